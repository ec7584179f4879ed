package com.dortefen.bangjob.dexsoloader.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.robolectric.RuntimeEnvironment;

import com.dortefen.bangjob.dexsoloader.loader.entity.DexInfo;
import com.dortefen.bangjob.dexsoloader.reporter.DownloadReporter;
import com.dortefen.bangjob.dexsoloader.reporter.LoaderReporter;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * The IM filter's dex update: a download that fails its check is reported and never loaded.
 */
@RunWith(RobolectricTestRunner.class)
public class DexerTest {

    private HttpServer server;
    private final byte[] body = "not the dex that was announced".getBytes();

    @Before
    public void setUp() throws Exception {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/filter.dex", exchange -> {
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    @Test
    public void badChecksumOrMissingUrlIsReportedAndNothingLoads() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        int[] downloadCode = {1};
        String[] loaderMsg = {null};
        CountDownLatch done = new CountDownLatch(2);

        DexInfo bad = new DexInfo();
        bad.setClassName("x.Filter");
        bad.setDexUrl("http://127.0.0.1:" + server.getAddress().getPort() + "/filter.dex");
        bad.setDexMd5("00000000000000000000000000000000");
        DownloadReporter downloadReporter = (code, url, msg) -> {
            downloadCode[0] = code;
            done.countDown();
        };
        Dexer.Companion.install(app, new SimpleDownloader(),
                DexConfig.Companion.newBuilder().downloadReporter(downloadReporter).dexInfo(bad).build());

        LoaderReporter loaderReporter = new LoaderReporter() {
            @Override
            public void dexReport(int code, String name, String msg) {
                loaderMsg[0] = code + ":" + msg;
                done.countDown();
            }

            @Override
            public void soReport(int code, String name, String msg) {
            }
        };
        Dexer.Companion.install(app, new SimpleDownloader(),
                DexConfig.Companion.newBuilder().loaderReporter(loaderReporter).dexInfo(new DexInfo()).build());

        assertTrue(done.await(20, TimeUnit.SECONDS));
        assertEquals(Dexer.CODE_FAIL, downloadCode[0]);
        assertEquals(Dexer.CODE_FAIL + ":no dexUrl", loaderMsg[0]);
        assertFalse(Dexer.Companion.instance().getDexLoadedFlag());
        File dir = new File(app.getFilesDir(), "dexsoloader");
        String[] left = dir.list();
        assertTrue(left == null || left.length == 0);
    }
}
