package com.dortefen.client.framework.user.login.wuba.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.CheckBox;
import android.widget.TextView;

import com.dortefen.client.core.utils.AndroidUtil;
import com.dortefen.client.framework.base.BaseActivity;
import com.dortefen.client.framework.utils.ShadowMMKV;
import com.dortefen.client.framework.R;
import com.dortefen.client.framework.docker.Docker;
import com.dortefen.client.framework.miit.ShadowMiitManager;
import com.dortefen.client.framework.user.UserComponent;
import com.dortefen.client.framework.utils.AgreePrivacyHelper;
import com.dortefen.client.framework.utils.MMKVHelper;
import com.dortefen.hrg.zrequest.BackendUrl;
import com.dortefen.loginsdk.data.LoginConfig;
import com.dortefen.loginsdk.external.LoginClient;
import com.dortefen.loginsdk.external.LoginSdk;
import com.dortefen.loginsdk.external.SimpleLoginCallback;
import com.dortefen.loginsdk.model.LoginSDKBean;
import com.dortefen.loginsdk.gateway.CarrierAuthService;
import com.dortefen.loginsdk.model.UserCenter;
import com.dortefen.wand.spi.android.ServiceProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import backend.BackendServer;
import passport.PassportServer;

/** One-tap sign-in on the gateway page of the sign-in screen, the carrier giving the SIM's number. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowMMKV.class, ShadowMiitManager.class})
public class LoginGateWayFragmentTest {
    private PassportServer passport;
    private BackendServer backend;
    private final LoginSDKBean[] signedIn = new LoginSDKBean[1];
    private final SimpleLoginCallback callback = new SimpleLoginCallback() {
        @Override
        public void onLoginFinished(boolean ok, String msg, LoginSDKBean bean) {
            if (ok) {
                signedIn[0] = bean;
            }
        }
    };

    @Before
    public void setUp() throws Exception {
        ShadowMMKV.reset();
        ServiceProvider.attach(RuntimeEnvironment.getApplication());
        Docker.attach(RuntimeEnvironment.getApplication());
        BaseActivity.isLive = true;
        passport = new PassportServer(0).start();
        LoginConfig.setPassportUrl(passport.getUrl());
        LoginSdk.register(RuntimeEnvironment.getApplication(), new LoginSdk.LoginConfig());
        UserCenter.getUserInstance(RuntimeEnvironment.getApplication()).clearLogin();
        backend = new BackendServer(0).start();
        System.setProperty(BackendUrl.PROPERTY, backend.getUrl());
        AgreePrivacyHelper.setAgreePrivacy(true);
        UserComponent.setLoginPageState(3);
        LoginClient.register(callback);
        // the fast-click guard keeps the other test's last tap (a static field on the test's clock)
        ReflectionHelpers.setStaticField(AndroidUtil.class, "sLastClickTime", 0L);
    }

    @After
    public void tearDown() {
        LoginClient.unregister(callback);
        CarrierAuthService.setSim(null, 0);
        BaseActivity.isLive = false;
        System.clearProperty(BackendUrl.PROPERTY);
        LoginConfig.setPassportUrl(null);
        passport.stop();
        backend.stop();
    }

    static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 750 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    @Test
    public void oneTapSignsInWithTheSimsNumber() throws Exception {
        String uid = passport.addUser("13800000005", null, null);
        CarrierAuthService.setSim("13800000005", 1);

        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        TextView phone = activity.findViewById(R.id.user_phone_text);
        await(() -> phone.getText().toString().equals("+86 138****0005"));
        assertEquals("本机号码", ((TextView) activity.findViewById(R.id.phone_label)).getText().toString());

        // the screen's fast-click guard counts from boot: the user taps a moment later
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        ((CheckBox) activity.findViewById(R.id.cb_protocol_agree)).setChecked(true);
        activity.findViewById(R.id.login_gateway).performClick();
        await(() -> signedIn[0] != null);
        // the sign-in page counts type 33 as the one-tap ("quicklogin") sign-in
        assertEquals(33, signedIn[0].getRequestType());
        assertEquals(uid, signedIn[0].getUserId());
        // the page goes on to the backend's login-success call and the main screen (SignInFromStartTest)
    }

    @Test
    public void withoutASimThePageOffersTheOtherSignIns() throws Exception {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        TextView phone = activity.findViewById(R.id.user_phone_text);
        String error = activity.getString(R.string.client_framework_gateway_error_tips);
        await(() -> error.contentEquals(phone.getText()));
        // the prefetch was tried twice, then the carrier's refusal is shown as an alert
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // 注册 opens the register page, whose tip names what its voice-code button is for
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        activity.findViewById(R.id.login_gateway_register).performClick();
        ActivityController<RegisterActivity> register = Robolectric.buildActivity(RegisterActivity.class, shadowOf(activity).getNextStartedActivity()).setup();
        assertEquals("收不到短信验证码？", ((TextView) register.get().findViewById(R.id.tv_voice_verify_code_tips)).getText().toString());
        register.pause().stop().destroy();
    }

    @Test
    public void agreeingAfterTappingQqGoesOnToTheQqSignIn() throws Exception {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        TextView phone = activity.findViewById(R.id.user_phone_text);
        String error = activity.getString(R.string.client_framework_gateway_error_tips);
        await(() -> error.contentEquals(phone.getText()));
        ShadowDialog.getLatestDialog().dismiss();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // the agreement is not ticked: QQ asks for it first, and agreeing goes on with QQ
        activity.findViewById(R.id.login_qq).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof LoginCheckPrivacyDialog);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_agree_btn).performClick();
        // the QQ sign-in is launched as operation 17
        assertEquals(17, MMKVHelper.getKV().decodeInt("key_login_from_type"));
    }
}
