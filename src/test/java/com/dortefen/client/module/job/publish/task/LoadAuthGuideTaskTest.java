package com.dortefen.client.module.job.publish.task;

import static org.junit.Assert.assertEquals;

import com.dortefen.client.core.rx.task.ErrorResult;
import com.dortefen.client.framework.docker.Docker;
import com.dortefen.client.framework.miit.ShadowMiitManager;
import com.dortefen.client.framework.utils.ShadowMMKV;
import com.dortefen.hrg.zrequest.BackendUrl;
import com.dortefen.wand.spi.android.ServiceProvider;
import com.dortefen.zpb.resume.support.ResumeTestHost;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.concurrent.atomic.AtomicReference;

/** The publish success page's auth guide request, against a loopback server. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowMMKV.class, ShadowMiitManager.class})
public class LoadAuthGuideTaskTest {
    private HttpServer server;
    private volatile String reply;

    @Before
    public void start() throws Exception {
        ShadowMMKV.reset();
        ServiceProvider.attach(RuntimeEnvironment.getApplication());
        Docker.attach(RuntimeEnvironment.getApplication());
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            // the keyless native stand-in decrypts a zpbb reply as Base64 of its JSON
            byte[] body = Base64.getEncoder().encode(reply.getBytes(StandardCharsets.UTF_8));
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
            exchange.close();
        });
        server.start();
        System.setProperty(BackendUrl.PROPERTY, "http://127.0.0.1:" + server.getAddress().getPort());
    }

    @After
    public void stop() {
        System.clearProperty(BackendUrl.PROPERTY);
        server.stop(0);
    }

    @Test
    public void aRefusedAnswerReachesTheCallerWithTheServersMessage() throws Exception {
        reply = "{\"respCode\":0,\"respData\":" + JSONObject.quote("{\"resultcode\":5,\"resultmsg\":\"认证服务繁忙\"}") + "}";
        AtomicReference<Object> got = new AtomicReference<>();
        new LoadAuthGuideTask().exeForObservable().subscribe(got::set, got::set);
        ResumeTestHost.await(() -> got.get() != null);

        assertEquals("认证服务繁忙", ((ErrorResult) got.get()).getMsg());
    }
}
