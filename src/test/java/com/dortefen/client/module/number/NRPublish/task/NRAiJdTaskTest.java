package com.dortefen.client.module.number.NRPublish.task;

import com.dortefen.wand.spi.android.TestServices;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.dortefen.client.module.number.publish.bean.PublishModuleSingle;
import com.dortefen.hrg.zpb.zrequest.interfaces.IZpEncryptGenerator;
import com.dortefen.hrg.zrequest.BackendUrl;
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
import java.util.List;
import java.util.Scanner;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import okhttp3.Response;
import okhttp3.sse.EventSource;
import okhttp3.sse.EventSourceListener;

/**
 * The AI job description streams in: the request goes to the backend on this machine with the
 * page's publish id, and each server event reaches the page in order.
 */
@RunWith(RobolectricTestRunner.class)
public class NRAiJdTaskTest {

    private HttpServer server;
    private final List<String> paths = new CopyOnWriteArrayList<>();
    private final List<String> bodies = new CopyOnWriteArrayList<>();

    @Before
    public void start() throws Exception {
        try {
            TestServices.restore(IZpEncryptGenerator.class);
        } catch (IllegalStateException registeredElsewhere) {
            // kept as it is
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            paths.add(exchange.getRequestURI().getPath());
            Scanner scanner = new Scanner(exchange.getRequestBody(), "UTF-8").useDelimiter("\\A");
            bodies.add(scanner.hasNext() ? scanner.next() : "");
            byte[] bytes = "data: 岗位职责\n\ndata: 任职要求\n\n".getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "text/event-stream");
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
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
    public void descriptionStreamsInOrder() throws Exception {
        PublishModuleSingle.getInstance().setPublishPolicyAlertId("policy-7");
        List<String> events = new CopyOnWriteArrayList<>();
        Throwable[] failure = new Throwable[1];
        CountDownLatch done = new CountDownLatch(1);

        NRAiJdTask task = new NRAiJdTask();
        task.setEncrypt(false);
        task.sseRequest(new EventSourceListener() {
            @Override
            public void onEvent(EventSource eventSource, String id, String type, String data) {
                events.add(data);
            }

            @Override
            public void onClosed(EventSource eventSource) {
                done.countDown();
            }

            @Override
            public void onFailure(EventSource eventSource, Throwable t, Response response) {
                failure[0] = t == null ? new AssertionError("HTTP " + response.code()) : t;
                done.countDown();
            }
        });

        assertTrue(done.await(20, TimeUnit.SECONDS));
        assertNull(failure[0]);
        assertEquals(List.of("岗位职责", "任职要求"), events);
        assertEquals(List.of("/multiPagePost/aiJD"), paths);
        assertTrue(bodies.get(0), bodies.get(0).contains("newpublish=policy-7"));
        assertTrue(bodies.get(0), bodies.get(0).contains("pbsdkversion="));
    }
}
