package com.dortefen.client.module.job.publish.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dortefen.bangjob.common.router.ShadowARouterClassUtils;
import com.dortefen.bangjob.common.router.ZPRouterInit;
import com.dortefen.client.framework.base.BaseActivity;
import com.dortefen.client.framework.docker.Docker;
import com.dortefen.client.framework.jump.router.core.ZPRouter;
import com.dortefen.client.framework.miit.ShadowMiitManager;
import com.dortefen.client.framework.utils.ShadowMMKV;
import com.dortefen.client.module.job.publish.application.JobPublishModuleApplication;
import com.dortefen.hrg.zrequest.BackendUrl;
import com.dortefen.wand.spi.android.ServiceProvider;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Base64;

import rx.plugins.RxJavaHooks;
import rx.schedulers.Schedulers;

/** The publish push key reaches the publish form through the module's registered service and its publish check. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowMMKV.class, ShadowMiitManager.class, ShadowARouterClassUtils.class})
public class JobPublishServiceImplTest {
    private HttpServer server;

    @After
    public void stop() {
        BaseActivity.isLive = false;
        System.clearProperty(BackendUrl.PROPERTY);
        RxJavaHooks.reset();
        ARouter.openDebug();
        ARouter.getInstance().destroy();
        server.stop(0);
    }

    @Test
    public void publishKeyOpensThePublishFormWhenTheCheckAllows() throws Exception {
        ShadowMMKV.reset();
        ServiceProvider.attach(RuntimeEnvironment.getApplication());
        Docker.attach(RuntimeEnvironment.getApplication());
        Docker.initModuleGlobalManager();
        new JobPublishModuleApplication().onDockerCreate();
        BaseActivity.isLive = true;
        RxJavaHooks.setOnIOScheduler(s -> Schedulers.immediate());
        byte[] reply = Base64.getEncoder().encode(("{\"resultcode\":0,\"resultmsg\":\"\",\"result\":"
                + "{\"canpublish\":\"true\",\"ptcode\":0,\"createfirm\":true}}").getBytes(StandardCharsets.UTF_8));
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            boolean check = exchange.getRequestURI().getPath().endsWith("/commoncheckpublish");
            exchange.sendResponseHeaders(check ? 200 : 404, check ? reply.length : -1);
            if (check) {
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(reply);
                }
            }
            exchange.close();
        });
        server.start();
        System.setProperty(BackendUrl.PROPERTY, "http://127.0.0.1:" + server.getAddress().getPort());
        ARouter.init(RuntimeEnvironment.getApplication());
        ZPRouterInit.INSTANCE.initRouterConfig();
        BaseActivity host = Robolectric.buildActivity(BaseActivity.class).setup().get();

        ZPRouter.jump(host, "zp_post");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));

        Intent started = shadowOf(host).getNextStartedActivity();
        assertNotNull(started);
        assertEquals("com.dortefen.bangjob.job.activity.JobPublishActivity", started.getComponent().getClassName());
    }
}
