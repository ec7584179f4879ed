package com.dortefen.client.module.number.publish.net.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.dortefen.hrg.zpb.zrequest.base.ZpBaseTaskTest;
import com.dortefen.hrg.zpb.zrequest.interfaces.IZpEncryptGenerator;
import com.dortefen.hrg.zrequest.BackendUrl;
import com.dortefen.hrg.zrequest.exception.ServerApiException;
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
import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicReference;

/** The work address rules the address page checks against, kept once fetched. */
@RunWith(RobolectricTestRunner.class)
public class CheckRuleTaskTest {
    private HttpServer server;
    private volatile String reply;

    @Before
    public void start() throws Exception {
        TestServices.replace(IZpEncryptGenerator.class, ZpBaseTaskTest.TestGenerator.class);
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            byte[] body = reply.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
            exchange.close();
        });
        server.start();
        System.setProperty(BackendUrl.PROPERTY, "http://127.0.0.1:" + server.getAddress().getPort());
        LoopbackOkHttpFactory.route(server.getAddress().getPort());
        forget();
    }

    @After
    public void stop() throws Exception {
        forget();
        TestServices.restore(IZpEncryptGenerator.class);
        System.clearProperty(BackendUrl.PROPERTY);
        server.stop(0);
    }

    /** the rules kept for the process: none from an earlier test, and none left for a later one */
    private static void forget() throws Exception {
        Field kept = CheckRuleTask.class.getDeclaredField("result");
        kept.setAccessible(true);
        kept.set(null, null);
    }

    private static Object fetch() throws Exception {
        AtomicReference<Object> got = new AtomicReference<>();
        CheckRuleTask.Companion.fetch().subscribe(got::set, got::set);
        ResumeTestHost.await(() -> got.get() != null);
        return got.get();
    }

    @Test
    public void aRefusedAnswerFailsAndIsNotKept() throws Exception {
        reply = "{\"code\":1,\"message\":\"系统繁忙\",\"data\":{\"floorNumberRegex\":\"^x$\"}}";
        assertEquals(1, ((ServerApiException) fetch()).getCode());

        reply = "{\"code\":0,\"data\":{\"floorNumberTip\":\"楼层需填写数字\"}}";
        CheckRuleTask.RuleData rules = (CheckRuleTask.RuleData) fetch();
        assertNull(rules.getFloorNumberRegex());
        assertEquals("楼层需填写数字", rules.getFloorNumberTip());
    }
}
