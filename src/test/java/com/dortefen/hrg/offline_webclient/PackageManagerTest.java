package com.dortefen.hrg.offline_webclient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.net.Uri;
import android.os.Looper;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;

import org.robolectric.RuntimeEnvironment;

import com.dortefen.hrg.offline_webclient.core.IResContext;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowStatFs;

import java.io.ByteArrayOutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Collections;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

@RunWith(RobolectricTestRunner.class)
public class PackageManagerTest {

    private HttpServer server;

    @After
    public void tearDown() {
        if (server != null) {
            server.stop(0);
        }
        System.clearProperty(PackageManager.UPDATE_URL_PROPERTY);
    }

    /** A package from the update check is downloaded, installed and then served to the web view. */
    @Test
    public void updateInstallsPackageAndServesItsFiles() throws Exception {
        byte[] zip = zip("app/ipack.json",
                "{\"projectId\":\"p1\",\"projectName\":\"app\",\"version\":\"3\","
                        + "\"files\":[{\"url\":\"/m/index.html\",\"path\":\"/index.html\"}]}",
                "app/index.html", "<html>offline</html>");
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        String base = "http://127.0.0.1:" + server.getAddress().getPort();
        String config = "{\"data\":{\"cycle\":60,\"packages\":[{\"projectId\":\"p1\",\"type\":\"2\",\"projectPath\":\"app\","
                + "\"latestPack\":{\"version\":\"3\",\"packSize\":1,\"packUrl\":\"" + base + "/p1.zip\",\"md5\":\"" + md5(zip) + "\"}}]}}";
        serve("/projects", config.getBytes(StandardCharsets.UTF_8));
        serve("/p1.zip", zip);
        server.start();
        System.setProperty(PackageManager.UPDATE_URL_PROPERTY, base + "/projects");

        Application app = RuntimeEnvironment.getApplication();
        ShadowStatFs.registerStats(app.getFilesDir(), 100000, 100000, 100000);
        PackageManager manager = new PackageManager();
        manager.init(app, new IOfflineParam.DefaultOfflineParam());
        IResContext page = new IResContext() { };

        assertNull(manager.getResource(page, request("https://pages.example/m/index.html")));
        manager.requestUpdate();
        WebResourceResponse response = null;
        for (int i = 0; i < 600 && response == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
            response = manager.getResource(page, request("https://pages.example/m/index.html?x=1"));
        }
        assertNotNull(response);
        assertEquals("text/html", response.getMimeType());
        assertEquals("<html>offline</html>", new String(readAll(response), StandardCharsets.UTF_8));
        assertNull(manager.getResource(page, request("https://pages.example/m/other.html")));
    }

    private void serve(String path, byte[] body) {
        server.createContext(path, exchange -> {
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
    }

    private static WebResourceRequest request(String url) {
        return new WebResourceRequest() {
            @Override public Uri getUrl() { return Uri.parse(url); }
            @Override public boolean isForMainFrame() { return true; }
            @Override public boolean isRedirect() { return false; }
            @Override public boolean hasGesture() { return false; }
            @Override public String getMethod() { return "GET"; }
            @Override public Map<String, String> getRequestHeaders() { return Collections.singletonMap("Accept", "text/html"); }
        };
    }

    public static byte[] zip(String... nameAndContent) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(out)) {
            for (int i = 0; i < nameAndContent.length; i += 2) {
                zip.putNextEntry(new ZipEntry(nameAndContent[i]));
                zip.write(nameAndContent[i + 1].getBytes(StandardCharsets.UTF_8));
                zip.closeEntry();
            }
        }
        return out.toByteArray();
    }

    public static String md5(byte[] data) throws Exception {
        StringBuilder sb = new StringBuilder();
        for (byte b : MessageDigest.getInstance("MD5").digest(data)) {
            sb.append(String.format("%02x", b));
        }
        return sb.toString();
    }

    private static byte[] readAll(WebResourceResponse response) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        int len;
        while ((len = response.getData().read(buffer)) != -1) {
            out.write(buffer, 0, len);
        }
        return out.toByteArray();
    }
}
