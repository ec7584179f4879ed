package com.dortefen.loginsdk.activity.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.util.Pair;

import com.dortefen.loginsdk.data.LoginConfig;
import com.dortefen.loginsdk.external.LoginClient;
import com.dortefen.loginsdk.external.LoginSdk;
import com.dortefen.loginsdk.external.Request;
import com.dortefen.loginsdk.external.SimpleLoginCallback;
import com.dortefen.loginsdk.internal.InternalRequestHelper;
import com.dortefen.loginsdk.login.AccountLoginBindPresenter;
import com.dortefen.loginsdk.model.LoginSDKBean;
import com.dortefen.loginsdk.model.PassportCommonBean;
import com.dortefen.loginsdk.model.UserCenter;
import com.dortefen.loginsdk.qqauth.QQAuthImpl;
import com.dortefen.loginsdk.thirdapi.wxauth.IWXAuth;
import com.dortefen.loginsdk.views.ImageCodeDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.function.BooleanSupplier;

import passport.PassportServer;

@RunWith(RobolectricTestRunner.class)
public class ThirdLoginNoUIActivityTest {

    private PassportServer server;
    private Boolean loginOk;
    private LoginSDKBean loginBean;
    /** the WeChat app: hands over this user's auth code */
    private String wxUser = "wx-openid-1";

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
        LoginConfig.setPassportUrl(server.getUrl());
        Application app = RuntimeEnvironment.getApplication();
        IWXAuth wechatApp = new IWXAuth() {
            @Override
            public String getOpenId() {
                return "wx-app";
            }

            @Override
            public void auth(String state, Callback cb) {
                cb.onResult(0, wxUser, state);
            }

            @Override
            public boolean checkInsert() {
                return true;
            }

            @Override
            public boolean openWXApp() {
                return true;
            }
        };
        LoginSdk.register(app, new LoginSdk.LoginConfig().injectWxAuth(wechatApp)
                .injectQQAuth(new QQAuthImpl(app, "qq-app")));
        UserCenter.getUserInstance(app).clearLogin();
        LoginClient.register(callback);
    }

    @After
    public void tearDown() {
        LoginClient.unregister(callback);
        UserCenter.getUserInstance(RuntimeEnvironment.getApplication()).clearLogin();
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

    private ThirdLoginNoUIActivity signIn(int operate) throws InterruptedException {
        loginOk = null;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ThirdLoginNoUIActivity.class);
        InternalRequestHelper.putRequest(intent, new Request.Builder().setOperate(operate).create());
        ActivityController<ThirdLoginNoUIActivity> controller =
                Robolectric.buildActivity(ThirdLoginNoUIActivity.class, intent).setup();
        await(() -> loginOk != null);
        assertTrue(controller.get().isFinishing());
        return controller.get();
    }

    @Test
    public void weChatSignInOfALinkedUser() throws Exception {
        String uid = server.addUser("13800000010", "wang", "pw1");
        server.linkThird("wechat", wxUser, uid);

        signIn(18);
        assertTrue(loginOk);
        assertEquals(uid, LoginClient.getUserID());
        assertEquals(18, loginBean.getRequest().getOperate());
    }

    @Test
    public void qqAndWeiboStandInsReportUnavailable() throws Exception {
        signIn(17);
        assertFalse(loginOk);
        assertFalse(LoginClient.isLogin());
        signIn(19);
        assertFalse(loginOk);
        assertFalse(LoginClient.isLogin());
    }

    @Test
    public void unlinkedWeChatUserBindsAnAccount() throws Exception {
        String uid = server.addUser("13800000011", "li", "pw2");
        ThirdLoginNoUIActivity activity = signIn(18);
        assertFalse(loginOk);
        String accessToken = loginBean.getRegToken();
        assertNotNull(accessToken);

        Pair<Boolean, PassportCommonBean>[] bound = new Pair[1];
        AccountLoginBindPresenter presenter = new AccountLoginBindPresenter(activity);
        presenter.attach(this);
        presenter.addLoginResponseAction(data -> bound[0] = (Pair<Boolean, PassportCommonBean>) data);
        presenter.setAccessToken(accessToken);
        presenter.loginWithAccountPassword("li", "pw2", "", "");
        await(() -> bound[0] != null);
        assertTrue(bound[0].first);
        assertEquals(uid, bound[0].second.getUserId());

        signIn(18);
        assertTrue(loginOk);
        assertEquals(uid, LoginClient.getUserID());
    }

    @Test
    public void bindReportsAFailedPasswordRequest() throws Exception {
        ThirdLoginNoUIActivity activity = signIn(18);
        Pair<Boolean, PassportCommonBean>[] bound = new Pair[1];
        AccountLoginBindPresenter presenter = new AccountLoginBindPresenter(activity);
        presenter.attach(this);
        presenter.addLoginResponseAction(data -> bound[0] = (Pair<Boolean, PassportCommonBean>) data);
        LoginConfig.setPassportUrl("http://127.0.0.1:1");
        presenter.loginWithAccountPassword("li", "pw2", "", "");
        await(() -> bound[0] != null);
        assertFalse(bound[0].first);
    }

    @Test
    public void bindAskForPictureCaptchaAfterWrongPasswords() throws Exception {
        server.addUser(null, "zhao", "pw3");
        ThirdLoginNoUIActivity activity = signIn(18);
        Pair<Boolean, PassportCommonBean>[] bound = new Pair[1];
        AccountLoginBindPresenter presenter = new AccountLoginBindPresenter(activity);
        presenter.attach(this);
        presenter.addLoginResponseAction(data -> bound[0] = (Pair<Boolean, PassportCommonBean>) data);
        presenter.setAccessToken(loginBean.getRegToken());
        for (int i = 0; i < PassportServer.FAILURES_BEFORE_CAPTCHA; i++) {
            bound[0] = null;
            presenter.loginWithAccountPassword("zhao", "bad", "", "");
            await(() -> bound[0] != null);
            assertFalse(bound[0].first);
        }
        bound[0] = null;
        presenter.loginWithAccountPassword("zhao", "pw3", "", "");
        await(() -> ShadowDialog.getLatestDialog() instanceof ImageCodeDialog
                && ShadowDialog.getLatestDialog().isShowing());
        ImageCodeDialog dialog = (ImageCodeDialog) ShadowDialog.getLatestDialog();
        ((android.widget.EditText) dialog.findViewById(com.dortefen.loginsdk.R.id.loginsdk_image_code_input))
                .setText(server.lastCaptchaText());
        dialog.findViewById(com.dortefen.loginsdk.R.id.loginsdk_image_code_confirm).performClick();
        await(() -> bound[0] != null);
        assertTrue(bound[0].first);
        assertFalse(dialog.isShowing());
    }
}
