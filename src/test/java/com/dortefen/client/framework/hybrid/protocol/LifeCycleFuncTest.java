package com.dortefen.client.framework.hybrid.protocol;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.webkit.WebView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.dortefen.bangjob.DockerInitialiser;
import com.dortefen.bangjob.common.start.HybridMgrTask;
import com.dortefen.client.framework.base.BaseActivity;
import com.dortefen.client.framework.docker.Docker;
import com.dortefen.client.framework.jump.webviews.RichWebView;
import com.dortefen.client.framework.jump.webviews.javascript.JSNewCmdResp;
import com.dortefen.client.framework.miit.ShadowMiitManager;
import com.dortefen.client.framework.utils.ShadowMMKV;
import com.dortefen.hrg.zstartup.ZInitializer;
import com.dortefen.wand.spi.android.ServiceProvider;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Method;
import java.util.concurrent.TimeUnit;

/** A page that follows the app's active status hears it become active in front and resign in the background. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowMMKV.class, ShadowMiitManager.class})
public class LifeCycleFuncTest {

    @After
    public void stop() {
        BaseActivity.isLive = false;
    }

    private ActivityController<FragmentActivity> front;
    private WebView web;

    /** the app started, a page open in front that asks, as session sessionId, to hear the app's active status */
    private void openPageHearingTheApp(String sessionId) throws Exception {
        ShadowMMKV.reset();
        Application app = RuntimeEnvironment.getApplication();
        ServiceProvider.attach(app);
        Docker.attach(app);
        DockerInitialiser.init(app);
        BaseActivity.isLive = true;
        ZInitializer.getInstance(app).addTask(HybridMgrTask.class).startInitialize();
        // what the library's start-up provider does in the app
        Method init = ProcessLifecycleOwner.class.getDeclaredMethod("init", Context.class);
        init.setAccessible(true);
        init.invoke(null, app);
        front = Robolectric.buildActivity(FragmentActivity.class).setup();
        FragmentActivity host = front.get();
        RichWebView page = new RichWebView(host);
        page.init(host);
        host.setContentView(page);
        web = page.getOrignalWebView();

        Object bridge = shadowOf(web).getJavascriptInterface("zcmMApplication");
        Method handleJS = bridge.getClass().getMethod("handleJS", String.class);
        handleJS.setAccessible(true);
        handleJS.invoke(bridge, "{\"sessionId\":\"" + sessionId + "\",\"cmd\":\"device_event\",\"args\":{\"type\":\"applicationActiveStatus\"}}");
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void thePageHearsTheAppBecomeActiveAndResign() throws Exception {
        openPageHearingTheApp("s7");
        assertEquals(new JSNewCmdResp("s7", "applicationDidBecomeActive").toString(), shadowOf(web).getLastLoadedUrl());

        front.pause();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(new JSNewCmdResp("s7", "applicationWillResignActive").toString(), shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void aClosedPageNoLongerHearsTheAppResign() throws Exception {
        openPageHearingTheApp("s8");
        assertEquals(new JSNewCmdResp("s8", "applicationDidBecomeActive").toString(), shadowOf(web).getLastLoadedUrl());

        // the page is closed; the app then goes to the background
        front.pause().stop().destroy();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(new JSNewCmdResp("s8", "applicationDidBecomeActive").toString(), shadowOf(web).getLastLoadedUrl());
    }
}
