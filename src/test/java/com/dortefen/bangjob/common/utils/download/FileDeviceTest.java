package com.dortefen.bangjob.common.utils.download;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dortefen.wand.spi.android.ServiceProvider;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.concurrent.atomic.AtomicInteger;

@RunWith(RobolectricTestRunner.class)
public class FileDeviceTest {

    private HttpServer server;

    @After
    public void tearDown() {
        FileDevice.stopAll();
        if (server != null) {
            server.stop(0);
        }
    }

    private String serve(String path, int status, byte[] body, AtomicInteger hits) throws Exception {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext(path, exchange -> {
            hits.incrementAndGet();
            exchange.sendResponseHeaders(status, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        return "http://127.0.0.1:" + server.getAddress().getPort() + path;
    }

    private static void waitFor(AtomicInteger hits) throws InterruptedException {
        for (int i = 0; i < 750 && hits.get() == 0; i++) {
            Thread.sleep(20);
        }
        Thread.sleep(200);
    }

    @Test
    public void downloadedVoiceIsKeptUnderItsUrl() throws Exception {
        ServiceProvider.attach(RuntimeEnvironment.getApplication());
        FileDevice.init();
        byte[] voice = {1, 2, 3, 4, 5};
        AtomicInteger hits = new AtomicInteger();
        String url = serve("/voice.amr", 200, voice, hits);
        assertFalse(FileDevice.exists(url));

        FileDevice.startDownload(url);
        waitFor(hits);
        for (int i = 0; i < 750 && !FileDevice.exists(url); i++) {
            Thread.sleep(20);
        }

        assertTrue(FileDevice.exists(url));
        assertArrayEquals(voice, Files.readAllBytes(new File(FileDevice.getFilePath(url)).toPath()));
        // a kept file is not fetched again
        FileDevice.startDownload(url);
        Thread.sleep(200);
        assertEquals(1, hits.get());
    }

    @Test
    public void failedResponseKeepsNoFile() throws Exception {
        ServiceProvider.attach(RuntimeEnvironment.getApplication());
        FileDevice.init();
        AtomicInteger hits = new AtomicInteger();
        String url = serve("/missing.amr", 404, new byte[]{9}, hits);

        FileDevice.startDownload(url);
        waitFor(hits);

        assertFalse(FileDevice.exists(url));
    }
}
