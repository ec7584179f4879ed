package com.dortefen.bangjob.common.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.net.Uri;
import android.os.Looper;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import com.dortefen.client.framework.docker.Docker;
import com.dortefen.client.framework.jump.webviews.RichWebView;
import com.dortefen.client.framework.utils.ShadowMMKV;
import com.dortefen.hrg.offline_webclient.PackageManager;
import com.dortefen.hrg.offline_webclient.PackageManagerTest;
import com.dortefen.hrg.zstartup.ZInitializer;
import com.dortefen.wand.spi.android.ServiceProvider;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowStatFs;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.Map;

/** The start's offline-package task checks the server, installs the offered package, and the app's web view then loads the page from it. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class)
public class OfflineWebclientTaskTest {
    private HttpServer server;

    @After
    public void stop() {
        server.stop(0);
        System.clearProperty(PackageManager.UPDATE_URL_PROPERTY);
    }

    @Test
    public void aPackageFetchedAtStartIsServedToTheWebView() throws Exception {
        byte[] zip = PackageManagerTest.zip("me/ipack.json",
                "{\"projectId\":\"me\",\"projectName\":\"me\",\"version\":\"1\",\"files\":[{\"url\":\"/me/index.html\",\"path\":\"/index.html\"}]}",
                "me/index.html", "<html>me</html>");
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        String base = "http://127.0.0.1:" + server.getAddress().getPort();
        String config = "{\"data\":{\"cycle\":60,\"packages\":[{\"projectId\":\"me\",\"type\":\"2\",\"projectPath\":\"me\","
                + "\"latestPack\":{\"version\":\"1\",\"packSize\":1,\"packUrl\":\"" + base + "/me.zip\",\"md5\":\"" + PackageManagerTest.md5(zip) + "\"}}]}}";
        serve("/projects", config.getBytes(StandardCharsets.UTF_8));
        serve("/me.zip", zip);
        server.start();
        System.setProperty(PackageManager.UPDATE_URL_PROPERTY, base + "/projects");
        ShadowMMKV.reset();
        Application app = RuntimeEnvironment.getApplication();
        ServiceProvider.attach(app);
        Docker.attach(app);
        Docker.initModuleGlobalManager();
        ShadowStatFs.registerStats(app.getFilesDir(), 100000, 100000, 100000);

        ZInitializer.getInstance(app).addTask(OfflineWebclientTask.class).startInitialize();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        RichWebView page = new RichWebView(host);
        page.init(host);
        WebView web = page.getOrignalWebView();
        WebResourceResponse response = null;
        for (int i = 0; i < 600 && response == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
            response = shadowOf(web).getWebViewClient().shouldInterceptRequest(web, request("https://pages.example/me/index.html"));
        }
        assertNotNull(response);
        assertEquals("<html>me</html>", new String(response.getData().readAllBytes(), StandardCharsets.UTF_8));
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
}
