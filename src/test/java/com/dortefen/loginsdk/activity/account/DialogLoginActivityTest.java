package com.dortefen.loginsdk.activity.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

import passport.PassportServer;

@RunWith(RobolectricTestRunner.class)
public class DialogLoginActivityTest {

    private PassportServer server;
    private Boolean loginOk;
    private LoginSDKBean loginBean;

    private final SimpleLoginCallback callback = new SimpleLoginCallback() {
        @Override
        public void onLoginFinished(boolean isSuccess, String msg, LoginSDKBean bean) {
            loginOk = isSuccess;
            loginBean = bean;
        }
    };

    @Before
    public void setUp() throws Exception {
        server = new PassportServer(0).start();
        server.addUser("13800000000", "demo", "demo123");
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

    /** switching account opens the sign-in dialog page through the SDK's launcher */
    private DialogLoginActivity open() {
        Application app = RuntimeEnvironment.getApplication();
        LoginClient.launch(app, 23);
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(DialogLoginActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(DialogLoginActivity.class, intent).setup().get();
    }

    private static void typeAndLogin(View content, String user, String password) {
        ((EditText) content.findViewById(R.id.login_username)).setText(user);
        ((EditText) content.findViewById(R.id.login_password)).setText(password);
        content.findViewById(R.id.btn_login).performClick();
    }

    @Test
    public void signsInWithAccountAndPassword() throws Exception {
        DialogLoginActivity page = open();
        View content = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ((CheckBox) content.findViewById(R.id.login_dialog_protocol_check)).setChecked(true);

        typeAndLogin(content, "demo", "wrong-pass");
        await(() -> loginOk != null || ShadowToast.getLatestToast() != null);
        assertEquals("用户名或密码错误", ShadowToast.getTextOfLatestToast());
        assertNull("a wrong password leaves the dialog open", loginOk);
        assertFalse(page.isFinishing());

        typeAndLogin(content, "demo", "demo123");
        await(() -> loginOk != null);
        assertTrue(loginOk);
        assertEquals("demo", loginBean.getUserName());
        assertTrue(UserCenter.getUserInstance(page).isLogin());
        assertTrue(page.isFinishing());
    }

    @Test
    public void badInputIsRefusedBeforeAnyRequest() throws Exception {
        open();
        View content = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ((CheckBox) content.findViewById(R.id.login_dialog_protocol_check)).setChecked(true);
        typeAndLogin(content, "demo", "12345");
        assertEquals("密码长度为6-16位", ShadowToast.getTextOfLatestToast());
        typeAndLogin(content, "de mo#", "demo123");
        assertEquals("用户名含有非法字符", ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(loginOk);
    }

    @Test
    public void loginWaitsForTheProtocolConsent() throws Exception {
        DialogLoginActivity page = open();
        View content = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        typeAndLogin(content, "demo", "demo123");
        Dialog consent = ShadowDialog.getLatestDialog();
        assertTrue(consent instanceof AlertDialog);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull("no request before consent", loginOk);

        ((AlertDialog) consent).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(() -> loginOk != null);
        assertTrue(loginOk);
        assertTrue(((CheckBox) content.findViewById(R.id.login_dialog_protocol_check)).isChecked());
        assertTrue(page.isFinishing());
    }

    @Test
    public void switchesToSmsCodeSignIn() throws Exception {
        DialogLoginActivity page = open();
        View content = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ((CheckBox) content.findViewById(R.id.login_dialog_protocol_check)).setChecked(true);
        content.findViewById(R.id.phone_login).performClick();
        ((CheckBox) content.findViewById(R.id.login_dialog_protocol_check)).setChecked(true);

        ((EditText) content.findViewById(R.id.login_phone)).setText("13800000000");
        content.findViewById(R.id.btn_send_code).performClick();
        Button send = content.findViewById(R.id.btn_send_code);
        await(() -> send.getText().toString().startsWith("重新发送"));
        ((EditText) content.findViewById(R.id.login_sms_code)).setText(server.lastSmsCode("13800000000"));
        content.findViewById(R.id.btn_phone_login).performClick();
        await(() -> loginOk != null);
        assertTrue(loginOk);
        assertEquals("demo", loginBean.getUserName());
        assertTrue(page.isFinishing());
    }
}
