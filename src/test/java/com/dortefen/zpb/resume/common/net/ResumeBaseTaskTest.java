package com.dortefen.zpb.resume.common.net;

import com.dortefen.wand.spi.android.TestServices;
import static org.junit.Assert.assertEquals;

import com.dortefen.hrg.zrequest.okhttp.LoopbackOkHttpFactory;
import com.dortefen.hrg.zpb.zrequest.base.ZpBaseTaskTest;
import com.dortefen.hrg.zpb.zrequest.interfaces.IZpEncryptGenerator;
import com.dortefen.hrg.zrequest.exception.ServerApiException;
import com.dortefen.wand.spi.android.ServiceProvider;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

@RunWith(RobolectricTestRunner.class)
public class ResumeBaseTaskTest {

    public static class Count {
        public int total;
    }

    private HttpServer server;
    private String reply;
    private String method;

    @Before
    public void start() throws Exception {
        TestServices.replace(IZpEncryptGenerator.class, ZpBaseTaskTest.TestGenerator.class);
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            method = exchange.getRequestMethod();
            byte[] body = reply.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        LoopbackOkHttpFactory.route(server.getAddress().getPort());
    }

    @After
    public void stop() {
        server.stop(0);
    }

    private ResumeBaseTask<Count> task() {
        ResumeBaseTask<Count> task = new ResumeBaseTask<Count>() {
        };
        task.setUrl("http://127.0.0.1:" + server.getAddress().getPort() + "/resume/list");
        return task;
    }

    @Test
    public void codeZeroGivesTheDataAndAnyOtherCodeTheServerMessageAsError() {
        reply = "{\"code\":0,\"data\":{\"total\":12}}";
        assertEquals(12, task().exec1().blockingFirst().total);
        assertEquals("POST", method);

        reply = "{\"code\":-3,\"message\":\"请先登录\"}";
        try {
            task().exec1().blockingFirst();
        } catch (ServerApiException e) {
            assertEquals(-3, e.getCode());
            assertEquals("请先登录", e.getMessage());
            return;
        }
        throw new AssertionError("no error for code -3");
    }
}
