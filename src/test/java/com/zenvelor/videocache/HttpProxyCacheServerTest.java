package com.zenvelor.videocache;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.file.Files;
import java.util.Random;
import java.util.concurrent.atomic.AtomicInteger;

@RunWith(RobolectricTestRunner.class)
public class HttpProxyCacheServerTest {

    private final byte[] video = new byte[150 * 1024];
    private final AtomicInteger originHits = new AtomicInteger();
    private HttpServer origin;
    private HttpProxyCacheServer proxy;
    private String originUrl;

    @Before
    public void setUp() throws Exception {
        new Random(7).nextBytes(video);
        origin = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        origin.createContext("/v/clip.mp4", exchange -> {
            originHits.incrementAndGet();
            exchange.getResponseHeaders().add("Content-Type", "video/mp4");
            exchange.sendResponseHeaders(200, video.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(video);
            }
        });
        origin.start();
        originUrl = "http://127.0.0.1:" + origin.getAddress().getPort() + "/v/clip.mp4";
        File cacheDir = Files.createTempDirectory("videocache").toFile();
        proxy = new HttpProxyCacheServer.Builder(RuntimeEnvironment.getApplication())
                .cacheDirectory(cacheDir)
                .build();
    }

    @After
    public void tearDown() {
        proxy.shutdown();
        origin.stop(0);
    }

    @Test
    public void servesThroughProxyThenFromCache() throws Exception {
        String proxyUrl = proxy.getProxyUrl(originUrl);
        assertTrue(proxyUrl, proxyUrl.startsWith("http://127.0.0.1:"));
        assertArrayEquals(video, read(proxyUrl));

        for (int i = 0; i < 750 && !proxy.isCached(originUrl); i++) {
            Thread.sleep(20);
        }
        assertTrue(proxy.isCached(originUrl));
        assertArrayEquals(video, read(proxy.getProxyUrl(originUrl, false)));
        assertTrue(proxy.getProxyUrl(originUrl).startsWith("file:"));
        assertEquals(1, originHits.get());
    }

    private static byte[] read(String url) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try (InputStream in = connection.getInputStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        } finally {
            connection.disconnect();
        }
    }
}
