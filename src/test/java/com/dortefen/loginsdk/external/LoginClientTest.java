package com.dortefen.loginsdk.external;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.dortefen.loginsdk.data.LoginConfig;
import com.dortefen.loginsdk.model.LoginSDKBean;
import com.dortefen.loginsdk.model.UserCenter;
import com.dortefen.loginsdk.model.VerifyMsgBean;
import com.dortefen.loginsdk.views.RegisterConfirmPresenter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

import passport.PassportServer;

@RunWith(RobolectricTestRunner.class)
public class LoginClientTest {

    private PassportServer server;
    private final Result result = new Result();

    static class Result extends SimpleLoginCallback {
        Boolean loginOk;
        String loginMsg;
        LoginSDKBean loginBean;
        Boolean smsOk;
        VerifyMsgBean smsBean;
        Boolean logoutOk;

        @Override
        public void onLoginFinished(boolean isSuccess, String msg, LoginSDKBean bean) {
            loginOk = isSuccess;
            loginMsg = msg;
            loginBean = bean;
        }

        @Override
        public void onSMSCodeSendFinished(boolean isSuccess, String msg, VerifyMsgBean bean) {
            smsOk = isSuccess;
            smsBean = bean;
        }

        @Override
        public void onLogoutFinished(boolean isSuccess, String msg) {
            logoutOk = isSuccess;
        }
    }

    /** starts the passport stand-in on a free loopback port and points the SDK at it */
    static PassportServer startPassport() throws Exception {
        PassportServer server = new PassportServer(0).start();
        LoginConfig.setPassportUrl(server.getUrl());
        LoginSdk.register(RuntimeEnvironment.getApplication(), new LoginSdk.LoginConfig());
        UserCenter.getUserInstance(RuntimeEnvironment.getApplication()).clearLogin();
        return server;
    }

    static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 750 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("no callback", done.getAsBoolean());
    }

    @Before
    public void setUp() throws Exception {
        server = startPassport();
        LoginClient.register(result);
    }

    @After
    public void tearDown() {
        LoginClient.unregister(result);
        server.stop();
        LoginConfig.setPassportUrl(null);
    }

    private String sendSms(String mobile) throws InterruptedException {
        result.smsOk = null;
        assertTrue(LoginClient.requestPhoneCodeForLogin(null, mobile));
        await(() -> result.smsOk != null);
        assertTrue(result.smsOk);
        return result.smsBean.getTokenCode();
    }

    @Test
    public void smsCodeSignInAcceptsTheCodeOnce() throws Exception {
        String uid = server.addUser("13800000000", null, null);
        String token = sendSms("13800000000");
        String code = server.lastSmsCode("13800000000");

        LoginClient.requestLoginWithPhone(null, "13800000000", code, token);
        await(() -> result.loginOk != null);
        assertTrue(result.loginOk);
        assertEquals(LoginClient.REQUEST_TYPE_PHONE, result.loginBean.getRequestType());
        assertEquals(uid, LoginClient.getUserID());
        assertNotNull(LoginClient.getTicketService().getTicket(".example", "PPU"));

        result.loginOk = null;
        LoginClient.requestLoginWithPhone(null, "13800000000", code, token);
        await(() -> result.loginOk != null);
        assertFalse(result.loginOk);
        assertEquals(2, result.loginBean.getCode());
    }

    @Test
    public void unknownPhoneRegistersAfterConfirm() throws Exception {
        String token = sendSms("13900000001");
        LoginClient.requestLoginWithPhone(null, "13900000001", server.lastSmsCode("13900000001"), token);
        await(() -> result.loginOk != null);
        assertFalse(result.loginOk);
        assertEquals(291, result.loginBean.getCode());
        assertFalse(LoginClient.isLogin());

        result.loginOk = null;
        IRegisterConfirmPresenter confirm = RegisterConfirmPresenter.get(result.loginBean.getRegToken());
        confirm.confirm();
        await(() -> result.loginOk != null);
        assertTrue(result.loginOk);
        assertEquals(server.findUserId("13900000001"), LoginClient.getUserID());
    }

    @Test
    public void passwordSignInThenLogout() throws Exception {
        server.addUser("13800000002", "alice", "secret");
        assertFalse(LoginClient.requestLoginWithAccountPassword(null, "alice", ""));
        assertTrue(LoginClient.requestLoginWithAccountPassword(null, "alice", "secret"));
        await(() -> result.loginOk != null);
        assertTrue(result.loginOk);
        assertEquals("alice", LoginClient.getUserName());

        LoginClient.logoutAccount();
        assertFalse(LoginClient.isLogin());
        await(() -> result.logoutOk != null);
        assertTrue(result.logoutOk);
        assertNull(LoginClient.getTicketService().getTicket(".example", "PPU"));
    }

    @Test
    public void pictureCaptchaAfterWrongPasswords() throws Exception {
        server.addUser(null, "bob", "pw");
        for (int i = 0; i < PassportServer.FAILURES_BEFORE_CAPTCHA; i++) {
            result.loginOk = null;
            LoginClient.requestLoginWithAccountPassword(null, "bob", "nope");
            await(() -> result.loginOk != null);
            assertEquals(3, result.loginBean.getCode());
        }
        result.loginOk = null;
        LoginClient.requestLoginWithAccountPassword(null, "bob", "pw");
        await(() -> result.loginOk != null);
        assertEquals(LoginClient.CODE_NEED_IMAGE_CODE, result.loginBean.getCode());
        String vcodekey = result.loginBean.getVcodekey();

        result.loginOk = null;
        LoginClient.requestLoginWithAccountPassword(null, "bob", "pw", "????", vcodekey);
        await(() -> result.loginOk != null);
        assertEquals(LoginClient.CODE_IMAGE_CODE_ERROR, result.loginBean.getCode());
        vcodekey = result.loginBean.getVcodekey();

        result.loginOk = null;
        LoginClient.requestLoginWithAccountPassword(null, "bob", "pw", server.captchaText(vcodekey), vcodekey);
        await(() -> result.loginOk != null);
        assertTrue(result.loginOk);
        assertEquals(server.findUserId("bob"), LoginClient.getUserID());
    }

    @Test
    public void badPhoneAndNetworkFailureReachTheCallback() throws Exception {
        LoginClient.requestPhoneCodeForLogin(null, "12345");
        await(() -> result.smsOk != null);
        assertFalse(result.smsOk);
        assertEquals(1, result.smsBean.getCode());

        server.stop();
        result.loginOk = null;
        LoginClient.requestLoginWithAccountPassword(null, "carol", "pw");
        await(() -> result.loginOk != null);
        assertFalse(result.loginOk);
        assertEquals(-101, result.loginBean.getCode());
        assertFalse(LoginClient.isLogin());
    }
}
