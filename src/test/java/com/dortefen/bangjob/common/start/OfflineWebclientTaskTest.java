package com.dortefen.bangjob.common.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.net.Uri;
import android.os.Looper;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import backend.BackendServer;

import com.dortefen.bangjob.AppLike;
import com.dortefen.bangjob.AppStartTest;
import com.dortefen.bangjob.R;
import com.dortefen.bangjob.ShadowBuglyCrashReport;
import com.dortefen.bangjob.common.login.activity.LaunchActivity;
import com.dortefen.client.framework.jump.webviews.RichWebView;
import com.dortefen.client.framework.miit.ShadowMiitManager;
import com.dortefen.client.framework.utils.ShadowMMKV;
import com.dortefen.hrg.offline_webclient.PackageManager;
import com.dortefen.hrg.offline_webclient.PackageManagerTest;
import com.dortefen.hrg.zrequest.BackendUrl;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowStatFs;

import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.Map;

/** The start's offline-package check, once the terms are agreed, installs the package the backend offers, and the app's web view then loads the page from it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = OfflineWebclientTaskTest.BackendApp.class, shadows = {ShadowMMKV.class, ShadowMiitManager.class, ShadowBuglyCrashReport.class})
public class OfflineWebclientTaskTest {
    static BackendServer server;

    /** a fresh install whose backend, offering a package, is named before the App starts */
    public static class BackendApp extends AppStartTest.FreshInstallApp {
        @Override
        public void onCreate() {
            try {
                server = new BackendServer(0).start();
                server.offerPackage("me", "me", "1", PackageManagerTest.zip("me/ipack.json",
                        "{\"projectId\":\"me\",\"projectName\":\"me\",\"version\":\"1\",\"files\":[{\"url\":\"/me/index.html\",\"path\":\"/index.html\"}]}",
                        "me/index.html", "<html>me</html>"));
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
            System.setProperty(BackendUrl.PROPERTY, server.getUrl());
            // a new process: the one-time init and the package manager not yet there (earlier test classes ran them)
            AppLike.hasInit = false;
            try {
                java.lang.reflect.Field manager = PackageManager.class.getDeclaredField("sInstance");
                manager.setAccessible(true);
                manager.set(null, null);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
            // the device's free disk (the installer checks it; Robolectric reports none)
            ShadowStatFs.registerStats(getFilesDir(), 100000, 100000, 100000);
            super.onCreate();
        }
    }

    @After
    public void stop() throws Exception {
        new AppStartTest().finishLaunchTasks();
        System.clearProperty(BackendUrl.PROPERTY);
        server.stop();
    }

    @Test
    public void aPackageTheBackendOffersAtStartIsServedToTheWebView() throws Exception {
        LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        ShadowDialog.getLatestDialog().findViewById(R.id.launch_dialog_agree_btn).performClick();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        RichWebView page = new RichWebView(host);
        page.init(host);
        WebView web = page.getOrignalWebView();
        WebResourceResponse response = null;
        for (int i = 0; i < 800 && response == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
            response = shadowOf(web).getWebViewClient().shouldInterceptRequest(web, request("https://pages.example/me/index.html"));
        }
        assertNotNull(response);
        assertEquals("<html>me</html>", new String(response.getData().readAllBytes(), StandardCharsets.UTF_8));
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
