package com.dortefen.client.module.number.publish.net.task.edit;

import static org.junit.Assert.assertEquals;

import backend.BackendServer;

import com.dortefen.client.module.number.common.bean.jd.JdSSEVo;
import com.dortefen.hrg.utils.json.JsonUtils;
import com.dortefen.hrg.zpb.zrequest.interfaces.IZpEncryptGenerator;
import com.dortefen.hrg.zrequest.BackendUrl;
import com.dortefen.wand.spi.android.TestServices;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import okhttp3.sse.EventSource;
import okhttp3.sse.EventSourceListener;

/** The AI job description, streamed by the backend stand-in from what the page sent. */
@RunWith(RobolectricTestRunner.class)
public class EditAiJdTaskTest {
    private BackendServer server;

    @Before
    public void start() throws Exception {
        TestServices.restore(IZpEncryptGenerator.class);
        server = new BackendServer(0).start();
        System.setProperty(BackendUrl.PROPERTY, server.getUrl());
    }

    @After
    public void stop() {
        System.clearProperty(BackendUrl.PROPERTY);
        server.stop();
    }

    private List<JdSSEVo> describe(HashMap<String, Object> form) throws Exception {
        List<JdSSEVo> events = new ArrayList<>();
        CountDownLatch done = new CountDownLatch(1);
        new EditAiJdTask(form).sseRequest(new EventSourceListener() {
            @Override
            public void onEvent(EventSource source, String id, String type, String data) {
                events.add(JsonUtils.fromJson(data, JdSSEVo.class));
            }

            @Override
            public void onClosed(EventSource source) {
                done.countDown();
            }

            @Override
            public void onFailure(EventSource source, Throwable t, okhttp3.Response response) {
                done.countDown();
            }
        });
        done.await(20, TimeUnit.SECONDS);
        return events;
    }

    @Test
    public void theDescriptionIsStreamedFromTheFormValuesThenCompletes() throws Exception {
        HashMap<String, Object> form = new HashMap<>();
        form.put("salarytext", "5000-8000元/月");
        form.put("salary", "5000_8000");
        List<JdSSEVo> events = describe(form);
        assertEquals(2, events.size());
        assertEquals("5000-8000元/月", events.get(0).getData().getContent());
        assertEquals(true, events.get(0).isSuccess());
        assertEquals(true, events.get(1).genComplete());

        assertEquals(true, describe(new HashMap<>()).get(0).genFail());
    }
}
