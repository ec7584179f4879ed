package com.dortefen.client.module.number.NRPublish.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import backend.BackendServer;

import com.dortefen.client.module.number.NRPublish.bean.pageData.cate.CatePageDataVo;
import com.dortefen.client.module.number.NRPublish.manager.PageDataManager;
import com.dortefen.client.module.number.common.bean.jd.JdSSEVo;
import com.dortefen.hrg.utils.json.JsonUtils;
import com.dortefen.hrg.zpb.zrequest.interfaces.IZpEncryptGenerator;
import com.dortefen.hrg.zrequest.BackendUrl;
import com.dortefen.wand.spi.android.TestServices;

import okhttp3.sse.EventSource;
import okhttp3.sse.EventSourceListener;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/** The step publish's AI title streams from the backend, written from the category the page holds, until the completion event. */
@RunWith(RobolectricTestRunner.class)
public class NRAiTitleTaskTest {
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
        PageDataManager.INSTANCE.clear();
        server.stop();
    }

    @Test
    public void theTitleStreamsFromThePagesCategory() throws Exception {
        CatePageDataVo cate = new CatePageDataVo();
        cate.setCateId("9");
        cate.setCateName("厨师");
        PageDataManager.INSTANCE.setPageData("cate", cate);
        StringBuilder title = new StringBuilder();
        CountDownLatch complete = new CountDownLatch(1);
        NRAiTitleTask task = new NRAiTitleTask();
        task.setEncrypt(false);
        task.sseRequest(new EventSourceListener() {
            @Override
            public void onEvent(EventSource eventSource, String id, String type, String data) {
                JdSSEVo event = JsonUtils.fromJson(data, JdSSEVo.class);
                if (event.isSuccess()) {
                    title.append(event.getData().getContent());
                } else if (event.genComplete()) {
                    complete.countDown();
                }
            }
        });
        assertTrue(complete.await(20, TimeUnit.SECONDS));
        assertEquals("厨师", title.toString());
    }
}
