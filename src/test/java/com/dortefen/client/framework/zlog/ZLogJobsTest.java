package com.dortefen.client.framework.zlog;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.BatteryManager;
import android.os.Looper;
import android.util.Base64;

import com.dortefen.client.framework.component.trace.ZCMTrace;
import com.dortefen.client.framework.docker.Docker;
import com.dortefen.client.framework.miit.ShadowMiitManager;
import com.dortefen.client.framework.utils.ShadowMMKV;
import com.dortefen.client.framework.zlog.infosecurity.SecInfoHelper;
import com.dortefen.client.framework.zlog.trace.ZCMTraceWorker;
import com.dortefen.hrg.zrequest.BackendUrl;
import com.dortefen.infosecurity.SecInfoService;
import com.dortefen.loginsdk.model.PassportCommonBean;
import com.dortefen.loginsdk.model.UserCenter;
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
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import backend.BackendServer;

/**
 * The log jobs once ZLogInitTask has set zlog up: traces are kept and sent to the log server when a
 * page asks for the upload (as a closing web page does); the security-info switch config comes from
 * the config server, the switched-on collectors run in their service and each report is written to
 * the info-security log.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowMMKV.class, ShadowMiitManager.class})
public class ZLogJobsTest {
    /** zlog starts once per process; its workers keep the log root of the first start. */
    private static File zlogRoot;

    private HttpServer server;
    private final Map<String, String> posted = new ConcurrentHashMap<>();

    @Before
    public void setUp() throws Exception {
        ShadowMMKV.reset();
        Application app = RuntimeEnvironment.getApplication();
        ServiceProvider.attach(app);
        Docker.attach(app);
        PassportCommonBean user = new PassportCommonBean();
        user.setPpu("ppu1");
        user.setUserId("7");
        UserCenter.getUserInstance(app).saveLogin(user);
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            posted.put(path, new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            // The security switch config: on, battery collector only.
            byte[] bytes = path.equals("/appconfig/two.json")
                    ? Base64.encode("{\"on\":1,\"collect\":[1]}".getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP)
                    : "{\"resultcode\":0,\"resultmsg\":\"ok\"}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        System.setProperty(BackendUrl.PROPERTY, "http://127.0.0.1:" + server.getAddress().getPort());
        if (zlogRoot == null) {
            new ZLogInitTask().create(app);
            zlogRoot = ZLog.getAppEnv().getZLogRootDir();
        }
    }

    @After
    public void tearDown() {
        UserCenter.getUserInstance(RuntimeEnvironment.getApplication()).clearLogin();
        System.clearProperty(BackendUrl.PROPERTY);
        server.stop(0);
    }

    @Test
    public void keptTraceIsUploadedWhenAPageAsksForIt() throws Exception {
        ZCMTrace.trace("job_publish_click", "42");
        Thread.sleep(1000);
        ZLog.getInstance().upload(ZCMTraceWorker.class, 110);
        String upload = null;
        for (int i = 0; i < 300 && upload == null; i++) {
            Thread.sleep(50);
            upload = posted.get("/api/post_log/security");
        }
        assertTrue(String.valueOf(upload), upload != null && upload.contains("job_publish_click"));
    }

    @Test
    public void switchedOnCollectorReportIsWrittenToTheSecurityLog() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, 73));
        SecInfoHelper.init();
        for (int i = 0; i < 600 && shadowOf(app).peekNextStartedService() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        Intent start = shadowOf(app).getNextStartedService();
        assertNotNull("collect service not started", start);
        Robolectric.buildService(SecInfoService.class, start).create().startCommand(0, 1);
        shadowOf(Looper.getMainLooper()).idle();

        File dir = new File(zlogRoot, "infosec");
        String logged = "";
        for (int i = 0; i < 150 && !logged.contains("batteryLevel"); i++) {
            Thread.sleep(100);
            logged = "";
            File[] files = dir.listFiles((d, name) -> name.endsWith(".txt"));
            for (File file : files == null ? new File[0] : files) {
                logged += new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
            }
        }
        assertTrue(logged, logged.contains("\"batteryLevel\":73"));
    }
    /** a fire trace goes out at once, its trace list encrypted with the build's key, which the log server reads */
    @Test
    public void aFireTraceIsSentAtOnceAndTheLogServerReadsIt() throws Exception {
        BackendServer backend = new BackendServer(0).start();
        System.setProperty(BackendUrl.PROPERTY, backend.getUrl());
        try {
            ZCMTrace.traceFire(null, "job_refresh_fire", "42");
            for (int i = 0; i < 300 && !backend.logUploads().toString().contains("job_refresh_fire"); i++) {
                Thread.sleep(50);
            }
            assertTrue(backend.logUploads().toString(), backend.logUploads().toString().contains("\"k\":\"job_refresh_fire\""));
        } finally {
            backend.stop();
        }
    }
}
