package com.dortefen.bangjob.common.utils.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import backend.BackendServer;
import com.dortefen.bangjob.DockerInitialiser;
import com.dortefen.bangjob.R;
import com.dortefen.bangjob.common.operations.ScanDataHandleTask;
import com.dortefen.bangjob.common.router.ZPRouterInit;
import com.dortefen.bangjob.common.start.HybridMgrTask;
import com.dortefen.bangjob.job.activity.JobMainInterfaceActivity;
import com.dortefen.bangjob.job.fragment.JobPositionsFragment;
import com.dortefen.bangjob.job.helper.GetRecommendHelper;
import com.dortefen.client.framework.constant.JobCache;
import com.dortefen.client.framework.base.BaseActivity;
import com.dortefen.client.framework.docker.Docker;
import com.dortefen.client.framework.jump.webviews.RichWebView;
import com.dortefen.client.framework.miit.ShadowMiitManager;
import com.dortefen.client.framework.utils.MMKVHelper;
import com.dortefen.client.framework.utils.ShadowMMKV;
import com.dortefen.hrg.zrequest.BackendUrl;
import com.dortefen.wand.spi.android.ServiceProvider;

import org.json.JSONObject;
import java.lang.reflect.Method;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * A command from the management tab's web page reaches the app through the page's bridge
 * (zcmMApplication), its action runs, and the answer goes back to the page.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowMMKV.class, ShadowMiitManager.class})
public class WebPageCommandTest {
    private BackendServer server;
    private String backendUrl;

    @Before
    public void setUp() throws Exception {
        ShadowMMKV.reset();
        ServiceProvider.attach(RuntimeEnvironment.getApplication());
        Docker.attach(RuntimeEnvironment.getApplication());
        // the app's web engine (the global visitor) as the app sets it up
        DockerInitialiser.init(RuntimeEnvironment.getApplication());
        BaseActivity.isLive = true;
        server = new BackendServer(0).start();
        backendUrl = System.setProperty(BackendUrl.PROPERTY, server.getUrl());
        ScanDataHandleTask.setCfg(new JSONObject("{\"data\":{\"whiteDomainList\":[\"app.example\"]}}"));
    }

    @After
    public void tearDown() {
        if (backendUrl == null) {
            System.clearProperty(BackendUrl.PROPERTY);
        } else {
            System.setProperty(BackendUrl.PROPERTY, backendUrl);
        }
        BaseActivity.isLive = false;
        JobCache.getInstance().mainAcitivtySkipPath = null;
        GetRecommendHelper.sRecommendSwitch = false;
        ShadowMMKV.reset();
        server.stop();
    }

    /** the management tab's page, loaded from the backend */
    private WebView openManagementPage(FragmentActivity host) {
        host.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, new JobPositionsFragment()).commitNow();
        WebView page = ((RichWebView) host.findViewById(R.id.job_position_webview)).getOrignalWebView();
        assertTrue(shadowOf(page).getLastLoadedUrl().startsWith(server.getUrl() + "/position/management/index.html"));
        return page;
    }

    @Test
    public void thePagesMessageDialogCommandShowsTheDialogAndAnswersThePage() throws Exception {
        WebView page = openManagementPage(Robolectric.buildActivity(FragmentActivity.class).setup().get());

        // what the page's script runs: zcmMApplication.executeCmd(json)
        Object bridge = shadowOf(page).getJavascriptInterface("zcmMApplication");
        Method executeCmd = bridge.getClass().getMethod("executeCmd", String.class);
        executeCmd.setAccessible(true);
        executeCmd.invoke(bridge,
                "{\"sessionId\":\"s7\",\"cmd\":\"zcm_showMessageDialog\",\"args\":"
                        + "{\"message\":\"确定下架这个职位吗？\",\"okText\":\"下架\",\"cancelText\":\"取消\"}}");
        ShadowLooper.idleMainLooper();

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertTrue(has(dialog.getWindow().getDecorView(), "确定下架这个职位吗？"));
        find(dialog.getWindow().getDecorView(), "下架").performClick();
        // the answer to session s7: "ok", Base64-encoded
        assertEquals("javascript:onZCMMAppResponse('s7','b2s=')", shadowOf(page).getLastLoadedUrl());
    }

    @Test
    public void thePagesMessageDialogWithoutCancelTextOffersACancelButtonThatAnswersThePage() throws Exception {
        WebView page = openManagementPage(Robolectric.buildActivity(FragmentActivity.class).setup().get());

        Object bridge = shadowOf(page).getJavascriptInterface("zcmMApplication");
        Method executeCmd = bridge.getClass().getMethod("executeCmd", String.class);
        executeCmd.setAccessible(true);
        executeCmd.invoke(bridge, "{\"sessionId\":\"s9\",\"cmd\":\"zcm_showMessageDialog\",\"args\":{\"message\":\"m\"}}");
        ShadowLooper.idleMainLooper();

        Button cancel = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "取消");
        assertNotNull(cancel);
        cancel.performClick();
        // the answer to session s9: "cancel", Base64-encoded
        assertEquals("javascript:onZCMMAppResponse('s9','Y2FuY2Vs')", shadowOf(page).getLastLoadedUrl());
    }

    @Test
    public void thePagesActivityMethodCommandRunsNoMethodOffTheList() throws Exception {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        WebView page = openManagementPage(host);

        Object bridge = shadowOf(page).getJavascriptInterface("zcmMApplication");
        Method executeCmd = bridge.getClass().getMethod("executeCmd", String.class);
        executeCmd.setAccessible(true);
        executeCmd.invoke(bridge, "{\"sessionId\":\"s10\",\"cmd\":\"invokeActivityMethod\",\"args\":[\"finish\"]}");
        ShadowLooper.idleMainLooper();

        assertFalse(host.isFinishing());
    }

    @Test
    public void thePagesReceivedResumesLinkOpensTheReceivedListOnTheMainScreen() {
        ZPRouterInit.INSTANCE.initRouterConfig();
        // not the first start (that one shows the switch page first)
        MMKVHelper.getKV().encode("isBCSwitchPageShowed", true);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        WebView page = openManagementPage(host);

        // a tap on the page's link href="bjob:main_msg_210"
        assertTrue(shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "bjob:main_msg_210"));
        ShadowLooper.idleMainLooper();

        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(JobMainInterfaceActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("bjob:main_msg_210", JobCache.getInstance().mainAcitivtySkipPath);
    }

    @Test
    public void thePagesRecommendSwitchNotificationTurnsTheSwitchOn() throws Exception {
        // the app's start registers the pages' new-protocol actions
        new HybridMgrTask().create(RuntimeEnvironment.getApplication());
        GetRecommendHelper.sRecommendSwitch = false;
        WebView page = openManagementPage(Robolectric.buildActivity(FragmentActivity.class).setup().get());

        // what the resume settings page runs: zcmMApplication.handleJS(json)
        Object bridge = shadowOf(page).getJavascriptInterface("zcmMApplication");
        Method handleJS = bridge.getClass().getMethod("handleJS", String.class);
        handleJS.setAccessible(true);
        handleJS.invoke(bridge, "{\"sessionId\":\"s8\",\"cmd\":\"zcm_send_notification\",\"args\":"
                + "{\"actionkey\":\"bjob:changeRecommendResumeStatus\",\"data\":{\"status\":1}}}");
        ShadowLooper.idleMainLooper();

        assertTrue(GetRecommendHelper.sRecommendSwitch);
    }

    private static boolean has(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (has(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    private static Button find(View view, String text) {
        if (view instanceof Button && text.contentEquals(((Button) view).getText())) {
            return (Button) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                Button b = find(((ViewGroup) view).getChildAt(i), text);
                if (b != null) {
                    return b;
                }
            }
        }
        return null;
    }
}
