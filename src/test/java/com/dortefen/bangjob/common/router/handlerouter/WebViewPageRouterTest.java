package com.dortefen.bangjob.common.router.handlerouter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.dortefen.bangjob.DockerInitialiser;
import com.dortefen.bangjob.common.operations.ScanDataHandleTask;
import com.dortefen.bangjob.common.router.ZPRouterInit;
import com.dortefen.client.framework.base.BaseActivity;
import com.dortefen.client.framework.base.CommonWebViewActivity;
import com.dortefen.client.framework.docker.Docker;
import com.dortefen.client.framework.jump.router.core.ZPRouter;
import com.dortefen.client.framework.jump.webviews.RichWebView;
import com.dortefen.client.framework.miit.ShadowMiitManager;
import com.dortefen.client.framework.utils.ShadowMMKV;
import com.dortefen.hrg.zrequest.BackendUrl;
import com.dortefen.wand.spi.android.ServiceProvider;

import org.json.JSONObject;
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

import java.lang.reflect.Method;
import java.net.URLEncoder;

/**
 * An in-app web page: the web-page route opens the common web screen on the page (served from this
 * machine) with its title, and a command of the page's script reaches the app through the bridge.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowMMKV.class, ShadowMiitManager.class})
public class WebViewPageRouterTest {

    @Before
    public void setUp() throws Exception {
        ShadowMMKV.reset();
        ServiceProvider.attach(RuntimeEnvironment.getApplication());
        Docker.attach(RuntimeEnvironment.getApplication());
        DockerInitialiser.init(RuntimeEnvironment.getApplication());
        BaseActivity.isLive = true;
        System.setProperty(BackendUrl.PROPERTY, "http://127.0.0.1:8799");
        ScanDataHandleTask.setCfg(new JSONObject("{\"data\":{\"whiteDomainList\":[\"app.example\"]}}"));
    }

    @After
    public void tearDown() {
        System.clearProperty(BackendUrl.PROPERTY);
        BaseActivity.isLive = false;
    }

    private static <T extends View> T find(View view, Class<T> type, String text) {
        if (type.isInstance(view) && (text == null || text.equals(((TextView) view).getText().toString()))) {
            return type.cast(view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), type, text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void theRouteOpensThePageAndItsScriptReachesTheApp() throws Exception {
        ZPRouterInit.INSTANCE.initRouterConfig();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        String data = URLEncoder.encode("{\"url\":\"https://app.example/help/index.html\",\"title\":\"帮助中心\"}", "UTF-8");
        ZPRouter.jump(host, "bangjob://zcmclient/bjob:openWebPage?data=" + data);
        ShadowLooper.idleMainLooper();
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(CommonWebViewActivity.class.getName(), next.getComponent().getClassName());

        CommonWebViewActivity screen = Robolectric.buildActivity(CommonWebViewActivity.class, next).setup().get();
        View root = screen.getWindow().getDecorView();
        assertTrue(find(root, TextView.class, "帮助中心") != null);
        WebView page = find(root, RichWebView.class, null) == null ? null
                : find(root, RichWebView.class, null).getOrignalWebView();
        String loaded = shadowOf(page).getLastLoadedUrl();
        assertTrue(loaded, loaded.startsWith("http://127.0.0.1:8799/help/index.html"));

        Object bridge = shadowOf(page).getJavascriptInterface("zcmMApplication");
        Method executeCmd = bridge.getClass().getMethod("executeCmd", String.class);
        executeCmd.setAccessible(true);
        executeCmd.invoke(bridge, "{\"sessionId\":\"s1\",\"cmd\":\"zcm_showMessageDialog\",\"args\":"
                + "{\"message\":\"已提交\",\"okText\":\"好的\",\"cancelText\":\"取消\"}}");
        ShadowLooper.idleMainLooper();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertTrue(find(dialog.getWindow().getDecorView(), TextView.class, "已提交") != null);
    }
}
