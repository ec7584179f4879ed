package com.dortefen.client.module.number.publish.ai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dortefen.hrg.zpb.zrequest.base.ZpBaseTaskTest;
import com.dortefen.hrg.zpb.zrequest.interfaces.IZpEncryptGenerator;
import com.dortefen.hrg.zrequest.BackendUrl;
import com.dortefen.hrg.zrequest.okhttp.LoopbackOkHttpFactory;
import com.dortefen.wand.spi.android.TestServices;
import com.dortefen.zpb.resume.support.ResumeTestHost;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/** The AI job description poll: each in-progress reply asks again, carrying on where the server stopped. */
@RunWith(RobolectricTestRunner.class)
public class JDPollDGenerateTest {
    private HttpServer server;
    private final List<String> polls = new ArrayList<>();

    @Before
    public void start() throws Exception {
        // the test generator, unencrypted: the form carries the poll's own values
        TestServices.replace(IZpEncryptGenerator.class, ZpBaseTaskTest.TestGenerator.class);
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            String form = URLDecoder.decode(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), "UTF-8");
            int n;
            synchronized (polls) {
                polls.add(form);
                n = polls.size();
            }
            // the first poll is still writing (up to index 3); the next one is done
            byte[] body = (n == 1 ? "{\"code\":0,\"data\":{\"bizCode\":1,\"jdDescInfo\":{\"index\":3}}}"
                    : "{\"code\":0,\"data\":{\"bizCode\":0}}").getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
            exchange.close();
        });
        server.start();
        System.setProperty(BackendUrl.PROPERTY, "http://127.0.0.1:" + server.getAddress().getPort());
        LoopbackOkHttpFactory.route(server.getAddress().getPort());
    }

    @After
    public void stop() {
        TestServices.restore(IZpEncryptGenerator.class);
        System.clearProperty(BackendUrl.PROPERTY);
        server.stop(0);
    }

    @Test
    public void aPollAskedForFromTheInProgressReplyContinuesFromItsIndex() throws Exception {
        JDPollDGenerate generate = new JDPollDGenerate(null, "厨师", "2001");
        AtomicReference<Object> done = new AtomicReference<>();
        generate.setGenerateCallBack(new IGenerateCallback() {
            @Override
            public void generateSuccess(Object data) {
                done.set(data);
            }

            @Override
            public void generateFail(Throwable throwable) {
                done.set(throwable);
            }

            @Override
            public void continueGenerate(Object msg) {
                generate.roll();
            }
        });
        generate.roll();
        ResumeTestHost.await(() -> done.get() != null);

        assertEquals(2, polls.size());
        assertTrue(polls.get(0), polls.get(0).contains("state=0"));
        assertTrue(polls.get(1), polls.get(1).contains("state=1") && polls.get(1).contains("index=3"));
    }
}
