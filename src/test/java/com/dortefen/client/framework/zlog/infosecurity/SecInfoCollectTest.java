package com.dortefen.client.framework.zlog.infosecurity;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.BatteryManager;
import android.os.Looper;
import android.util.Base64;

import com.dortefen.client.framework.docker.Docker;
import com.dortefen.client.framework.miit.ShadowMiitManager;
import com.dortefen.client.framework.utils.ShadowMMKV;
import com.dortefen.client.framework.zlog.ZLogInitTask;
import com.dortefen.hrg.zrequest.BackendUrl;
import com.dortefen.infosecurity.SecInfoService;
import com.dortefen.wand.spi.android.ServiceProvider;
import com.dortefen.zlog.ZLog;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * The security-info job: the switch config comes from the config server, the switched-on collectors
 * run in their service and each report is written to the info-security log.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowMMKV.class, ShadowMiitManager.class})
public class SecInfoCollectTest {
    private HttpServer server;

    @Before
    public void setUp() throws Exception {
        ShadowMMKV.reset();
        Application app = RuntimeEnvironment.getApplication();
        ServiceProvider.attach(app);
        Docker.attach(app);
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            // The switch config: on, battery collector only.
            byte[] bytes = exchange.getRequestURI().getPath().equals("/appconfig/two.json")
                    ? Base64.encode("{\"on\":1,\"collect\":[1]}".getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP) : new byte[0];
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        System.setProperty(BackendUrl.PROPERTY, "http://127.0.0.1:" + server.getAddress().getPort());
        new ZLogInitTask().create(app);
    }

    @After
    public void tearDown() {
        System.clearProperty(BackendUrl.PROPERTY);
        server.stop(0);
    }

    private static void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
    }

    @Test
    public void switchedOnCollectorReportIsWrittenToTheSecurityLog() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, 73));
        SecInfoHelper.init();
        waitFor(() -> shadowOf(app).peekNextStartedService() != null);
        Intent start = shadowOf(app).getNextStartedService();
        assertNotNull("collect service not started", start);
        Robolectric.buildService(SecInfoService.class, start).create().startCommand(0, 1);
        shadowOf(Looper.getMainLooper()).idle();
        Thread.sleep(500);

        File dir = new File(app.getFilesDir(), "zcm_zlog/infosec");
        String logged = "";
        for (int i = 0; i < 100 && !logged.contains("batteryLevel"); i++) {
            Thread.sleep(100);
            logged = "";
            File[] files = dir.listFiles((d, name) -> name.endsWith(".txt"));
            for (File file : files == null ? new File[0] : files) {
                logged += new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
            }
        }
        assertTrue(logged, logged.contains("\"batteryLevel\":73"));
    }
}
