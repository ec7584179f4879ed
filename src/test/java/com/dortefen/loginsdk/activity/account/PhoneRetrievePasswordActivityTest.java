package com.dortefen.loginsdk.activity.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.dortefen.loginsdk.R;
import com.dortefen.loginsdk.data.LoginConfig;
import com.dortefen.loginsdk.external.LoginClient;
import com.dortefen.loginsdk.external.LoginSdk;
import com.dortefen.loginsdk.external.SimpleLoginCallback;
import com.dortefen.loginsdk.network.PassportApi;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

import passport.PassportServer;

@RunWith(RobolectricTestRunner.class)
public class PhoneRetrievePasswordActivityTest {

    private static final String PHONE = "13800000030";
    private PassportServer server;
    private Boolean resetOk;

    private final SimpleLoginCallback callback = new SimpleLoginCallback() {
        @Override
        public void onResetPasswordFinished(boolean isSuccess, String msg) {
            resetOk = isSuccess;
        }
    };

    @Before
    public void setUp() throws Exception {
        server = new PassportServer(0).start();
        LoginConfig.setPassportUrl(server.getUrl());
        LoginSdk.register(RuntimeEnvironment.getApplication(), new LoginSdk.LoginConfig());
        server.addUser(PHONE, "qian", "oldpass1");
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

    /** opens the page as the SDK does (operate 20) and asks for an SMS code */
    private PhoneRetrievePasswordActivity openAndSendCode() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        LoginClient.launch(app, 20);
        Intent started = shadowOf(app).getNextStartedActivity();
        PhoneRetrievePasswordActivity page =
                Robolectric.buildActivity(PhoneRetrievePasswordActivity.class, started).setup().get();
        ((EditText) page.findViewById(R.id.retrieve_phone)).setText(PHONE);
        page.findViewById(R.id.retrieve_send_code).performClick();
        await(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        return page;
    }

    @Test
    public void resetsThePasswordWithTheSmsCode() throws Exception {
        PhoneRetrievePasswordActivity page = openAndSendCode();
        ((EditText) page.findViewById(R.id.retrieve_code)).setText(server.lastSmsCode(PHONE));
        page.findViewById(R.id.retrieve_verify).performClick();
        View passwordStage = page.findViewById(R.id.retrieve_password_stage);
        await(() -> passwordStage.getVisibility() == View.VISIBLE);

        EditText password = page.findViewById(R.id.retrieve_new_password);
        password.setText("abc def1");
        assertFalse(page.findViewById(R.id.retrieve_submit).isEnabled());
        password.setText("Abcdefg123");
        assertTrue(page.findViewById(R.id.retrieve_submit).isEnabled());
        page.findViewById(R.id.retrieve_submit).performClick();
        await(() -> resetOk != null);
        assertTrue(resetOk);
        assertTrue(page.isFinishing());
        assertEquals(0, PassportApi.loginWithPassword("qian", "Abcdefg123", null, null, null).executeSync().getCode());
    }

    @Test
    public void wrongCodeKeepsThePhoneStep() throws Exception {
        PhoneRetrievePasswordActivity page = openAndSendCode();
        String wrong = "000000".equals(server.lastSmsCode(PHONE)) ? "111111" : "000000";
        ((EditText) page.findViewById(R.id.retrieve_code)).setText(wrong);
        page.findViewById(R.id.retrieve_verify).performClick();
        await(() -> "验证码错误或已失效".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.GONE, page.findViewById(R.id.retrieve_password_stage).getVisibility());
    }
}
