package com.dortefen.loginsdk.activity.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;

import com.dortefen.loginsdk.R;
import com.dortefen.loginsdk.external.LoginClient;
import com.dortefen.loginsdk.external.LoginSdk;
import com.dortefen.loginsdk.external.Request;
import com.dortefen.loginsdk.login.redirect.RedirectCallback;
import com.dortefen.loginsdk.login.redirect.RedirectHandler;
import com.dortefen.loginsdk.login.redirect.RedirectParams;
import com.dortefen.loginsdk.model.PassportCommonBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class UserCommonWebActivityTest {

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        LoginSdk.register(app, new LoginSdk.LoginConfig());
    }

    private ActivityController<UserCommonWebActivity> openStarted() {
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(UserCommonWebActivity.class.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(UserCommonWebActivity.class, started).setup();
    }

    @Test
    public void protocolLinkOpensThePage() {
        String url = "http://127.0.0.1:8710/passport/protocol";
        LoginClient.launch(app, new Request.Builder().setOperate(22).setJumpLoginUrl(url).create());
        UserCommonWebActivity page = openStarted().get();
        WebView webView = page.findViewById(R.id.loginsdk_webview);
        assertEquals(url, shadowOf(webView).getLastLoadedUrl());
        page.findViewById(R.id.title_left_btn).performClick();
        assertTrue(page.isFinishing());
    }

    @Test
    public void redirectEndsInFailureWhenThePageIsLeft() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> events = new ArrayList<>();
        PassportCommonBean[] result = {new PassportCommonBean()};
        new RedirectHandler(host).handle(new RedirectParams.Builder("127.0.0.1:8710/passport/verify").build(),
                new RedirectCallback() {
                    @Override
                    public void onStart() {
                        events.add("start");
                    }

                    @Override
                    public void onFailure(PassportCommonBean data, Request request) {
                        events.add("failure");
                        result[0] = data;
                    }
                });
        ActivityController<UserCommonWebActivity> page = openStarted();
        WebView webView = page.get().findViewById(R.id.loginsdk_webview);
        assertEquals("https://127.0.0.1:8710/passport/verify", shadowOf(webView).getLastLoadedUrl());

        page.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("start", "failure"), events);
        assertNull(result[0]);
    }
}
