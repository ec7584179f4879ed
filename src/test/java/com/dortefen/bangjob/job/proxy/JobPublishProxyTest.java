package com.dortefen.bangjob.job.proxy;

import static org.junit.Assert.assertEquals;

import android.os.Handler;
import android.os.Looper;

import backend.BackendServer;

import com.dortefen.client.framework.miit.ShadowMiitManager;
import com.dortefen.client.framework.protoconfig.module.jobpublish.vo.JobPublishVO;
import com.dortefen.client.framework.base.ProxyEntity;
import com.dortefen.client.framework.docker.Docker;
import com.dortefen.client.framework.utils.ShadowMMKV;
import com.dortefen.hrg.zrequest.BackendUrl;
import com.dortefen.wand.spi.android.ServiceProvider;
import com.dortefen.zpb.resume.support.ResumeTestHost;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

/** The older publish page's requests against the backend stand-in: a submit, then where it was published. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowMMKV.class, ShadowMiitManager.class})
public class JobPublishProxyTest {
    private BackendServer server;

    @Before
    public void start() throws Exception {
        ShadowMMKV.reset();
        ServiceProvider.attach(RuntimeEnvironment.getApplication());
        Docker.attach(RuntimeEnvironment.getApplication());
        server = new BackendServer(0).start();
        System.setProperty(BackendUrl.PROPERTY, server.getUrl());
    }

    @After
    public void stop() {
        System.clearProperty(BackendUrl.PROPERTY);
        server.stop();
    }

    private static ProxyEntity await(AtomicReference<ProxyEntity> got) throws Exception {
        ResumeTestHost.await(() -> got.get() != null);
        ProxyEntity entity = got.get();
        got.set(null);
        return entity;
    }

    @Test
    public void aSubmittedJobIsStoredAndItsAddressComesBackAsTheLastPublished() throws Exception {
        AtomicReference<ProxyEntity> got = new AtomicReference<>();
        JobPublishProxy proxy = new JobPublishProxy(new Handler(Looper.getMainLooper(), msg -> {
            got.set((ProxyEntity) msg.obj);
            return true;
        }), RuntimeEnvironment.getApplication());
        Map<String, String> form = new HashMap<>();
        form.put("jobname", "厨师");
        form.put("salarystring", "5000-8000");
        form.put("cityid", "1");
        form.put("address", "朝阳路1号");
        // published at one of the company's saved addresses, as the form picks it
        String addressId = server.addAddress("北京", "朝阳", "朝阳路1号");
        form.put("addressid", addressId);

        proxy.doSubmit(form, "101");
        ProxyEntity submitted = await(got);
        assertEquals(0, submitted.getErrorCode());
        String infoId = ((JSONObject) submitted.getData()).getString("infoId");
        assertEquals("厨师", server.job(infoId).get("title"));
        assertEquals("5000-8000", server.job(infoId).get("salary"));

        proxy.getLastData();
        JobPublishVO last = (JobPublishVO) await(got).getData();
        assertEquals("朝阳路1号", last.address);
        assertEquals(addressId, last.addressId);
        assertEquals(1, last.cityId);
    }
}
