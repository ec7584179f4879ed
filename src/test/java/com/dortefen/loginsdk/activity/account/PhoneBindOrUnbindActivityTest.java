package com.dortefen.loginsdk.activity.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.Button;
import android.widget.EditText;

import com.dortefen.loginsdk.R;
import com.dortefen.loginsdk.data.LoginConfig;
import com.dortefen.loginsdk.external.LoginClient;
import com.dortefen.loginsdk.external.LoginSdk;
import com.dortefen.loginsdk.external.SimpleLoginCallback;
import com.dortefen.loginsdk.model.LoginSDKBean;
import com.dortefen.loginsdk.model.UserCenter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

import passport.PassportServer;

@RunWith(RobolectricTestRunner.class)
public class PhoneBindOrUnbindActivityTest {

    private PassportServer server;
    private Boolean loginOk;
    private Boolean bindOk;
    private String bindMsg;

    private final SimpleLoginCallback callback = new SimpleLoginCallback() {
        @Override
        public void onLoginFinished(boolean isSuccess, String msg, LoginSDKBean bean) {
            loginOk = isSuccess;
        }

        @Override
        public void onBindPhoneFinished(boolean isSuccess, String msg) {
            bindOk = isSuccess;
            bindMsg = msg;
        }
    };

    @Before
    public void setUp() throws Exception {
        server = new PassportServer(0).start();
        LoginConfig.setPassportUrl(server.getUrl());
        Application app = RuntimeEnvironment.getApplication();
        LoginSdk.register(app, new LoginSdk.LoginConfig());
        UserCenter.getUserInstance(app).clearLogin();
        LoginClient.register(callback);
    }

    @After
    public void tearDown() {
        LoginClient.unregister(callback);
        server.stop();
        LoginConfig.setPassportUrl(null);
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 750 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("no result", done.getAsBoolean());
    }

    private String signIn(String mobile) throws InterruptedException {
        String uid = server.addUser(mobile, "zhou", "pw");
        LoginClient.requestLoginWithAccountPassword(null, "zhou", "pw");
        await(() -> loginOk != null);
        assertTrue(loginOk);
        return uid;
    }

    /** opens the page the way callers do, through the SDK's launcher */
    private Activity open(String bindOrUnbind) {
        Application app = RuntimeEnvironment.getApplication();
        PhoneBindOrUnbindActivity.launchBindOrUnbind(app, bindOrUnbind);
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(PhoneBindOrUnbindActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(PhoneBindOrUnbindActivity.class, intent).setup().get();
    }

    @Test
    public void bindsAPhoneWithTheSmsCode() throws Exception {
        String uid = signIn(null);
        Activity page = open("bind");
        ((EditText) page.findViewById(R.id.bind_phone_input)).setText("13900000001");
        Button send = page.findViewById(R.id.bind_send_code);
        send.performClick();
        await(() -> send.getText().toString().startsWith("重新发送"));

        EditText code = page.findViewById(R.id.bind_code_input);
        code.setText("000000".equals(server.lastSmsCode("13900000001")) ? "111111" : "000000");
        page.findViewById(R.id.bind_submit).performClick();
        await(() -> !page.findViewById(R.id.request_loading).isShown());
        assertNull("a wrong code leaves the page open", bindOk);
        assertFalse(page.isFinishing());

        code.setText(server.lastSmsCode("13900000001"));
        page.findViewById(R.id.bind_submit).performClick();
        await(() -> bindOk != null);
        assertTrue(bindOk);
        assertTrue(page.isFinishing());
        assertEquals(uid, server.findUserId("13900000001"));
    }

    @Test
    public void unbindsThePhone() throws Exception {
        signIn("13900000002");
        Activity page = open("unbind");
        assertFalse(page.findViewById(R.id.bind_phone_input).isShown());
        page.findViewById(R.id.bind_submit).performClick();
        await(() -> bindOk != null);
        assertTrue(bindOk);
        assertTrue(page.isFinishing());
        assertNull(server.findUserId("13900000002"));
    }

    @Test
    public void signedOutOrLeavingReportsFailure() throws Exception {
        Activity page = open("unbind");
        page.findViewById(R.id.bind_submit).performClick();
        await(() -> bindOk != null);
        assertFalse(bindOk);
        assertTrue(page.isFinishing());

        bindOk = null;
        Activity second = open("bind");
        second.onBackPressed();
        await(() -> bindOk != null);
        assertFalse(bindOk);
        assertEquals("绑定失败", bindMsg);
    }
}
