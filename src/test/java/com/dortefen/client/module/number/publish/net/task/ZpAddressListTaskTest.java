package com.dortefen.client.module.number.publish.net.task;

import static org.junit.Assert.assertEquals;

import backend.BackendServer;

import com.dortefen.bangjob.common.rx.retrofit.api.ZpbbApi;
import com.dortefen.client.framework.docker.Docker;
import com.dortefen.client.framework.miit.ShadowMiitManager;
import com.dortefen.client.framework.rx.retrofit.RetrofitApiFactory;
import com.dortefen.client.framework.utils.ShadowMMKV;
import com.dortefen.client.module.number.publish.bean.address.JobWorkAddress;
import com.dortefen.client.module.number.publish.net.NumberPublishUrl;
import com.dortefen.hrg.zpb.zrequest.interfaces.IZpEncryptGenerator;
import com.dortefen.hrg.zrequest.BackendUrl;
import com.dortefen.hrg.zrequest.okhttp.LoopbackOkHttpFactory;
import com.dortefen.wand.spi.android.ServiceProvider;
import com.dortefen.wand.spi.android.TestServices;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.HashMap;
import java.util.List;

/** Work addresses kept by the backend stand-in: one set, then listed on the publish page's address list. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowMMKV.class, ShadowMiitManager.class})
public class ZpAddressListTaskTest {
    private BackendServer server;

    @Before
    public void start() throws Exception {
        ShadowMMKV.reset();
        ServiceProvider.attach(RuntimeEnvironment.getApplication());
        Docker.attach(RuntimeEnvironment.getApplication());
        TestServices.restore(IZpEncryptGenerator.class);
        server = new BackendServer(0).start();
        System.setProperty(BackendUrl.PROPERTY, server.getUrl());
        LoopbackOkHttpFactory.route(server.getPort());
    }

    @After
    public void stop() {
        System.clearProperty(BackendUrl.PROPERTY);
        server.stop();
    }

    @Test
    public void aWorkAddressSetIsListedForThePublishPage() {
        assertEquals(0, RetrofitApiFactory.createApi(ZpbbApi.class)
                .setAddress(1L, "朝阳路1号", "116.4", "39.9", 1, 12, 345).toBlocking().first().resultcode);

        List<JobWorkAddress> list = new ZpAddressListTask(NumberPublishUrl.JOB_PUBLISH_GET_WORK_ADDRESS, new HashMap<>())
                .exec().blockingFirst().getData().list;
        assertEquals(1, list.size());
        assertEquals("朝阳路1号", list.get(0).getAddress());
        assertEquals("345", list.get(0).getCircleid());
    }
}
