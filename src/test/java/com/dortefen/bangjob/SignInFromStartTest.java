package com.dortefen.bangjob;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.TabHost;

import com.dortefen.bangbang.uicomponents.CustomDialog;
import com.dortefen.bangjob.common.login.activity.LaunchActivity;
import com.dortefen.bangjob.common.view.activity.CommonSettingActivity;
import com.dortefen.bangjob.common.model.bean.common.SettingEntity;
import com.dortefen.bangjob.common.view.activity.SettingAboutActivity;
import com.dortefen.bangjob.job.activity.BCSwitchActivity;
import com.dortefen.bangjob.job.activity.JobMainInterfaceActivity;
import com.dortefen.client.framework.utils.AgreePrivacyHelper;
import com.dortefen.client.framework.utils.MMKVHelper;
import com.dortefen.loginsdk.activity.account.DialogLoginActivity;
import com.dortefen.loginsdk.external.LoginClient;
import com.dortefen.loginsdk.external.SimpleLoginCallback;
import com.dortefen.loginsdk.model.LoginSDKBean;
import com.dortefen.loginsdk.views.ImageCodeDialog;
import com.dortefen.client.core.utils.AndroidUtil;
import com.dortefen.client.framework.R;
import com.dortefen.client.framework.miit.MiitManager;
import com.dortefen.client.framework.miit.ShadowMiitManager;
import com.dortefen.client.framework.user.UserComponent;
import com.dortefen.client.framework.user.UserHelper;
import com.dortefen.client.framework.user.login.wuba.LoginHelper;
import com.dortefen.client.framework.user.login.wuba.task.GetUserJobInfo;
import com.dortefen.client.framework.user.login.wuba.user.JobUserInfo;
import com.dortefen.client.framework.user.login.wuba.view.LoginActivity;
import com.dortefen.client.framework.user.login.wuba.view.RegisterActivity;
import com.dortefen.client.framework.user.login.wuba.view.UserPrivacyDialog;
import com.dortefen.client.framework.util.AppExecutors;
import com.dortefen.client.framework.utils.ShadowMMKV;
import com.dortefen.hrg.zrequest.BackendUrl;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import backend.BackendServer;
import com.bun.miitmdid.interfaces.IdSupplier;
import passport.PassportServer;

/** Signing in from the program's start: the sign-in page the launcher opens, then the main screen. */
@RunWith(RobolectricTestRunner.class)
@Config(application = SignInFromStartTest.ServedApp.class, shadows = {ShadowMMKV.class, ShadowMiitManager.class, ShadowBuglyCrashReport.class})
public class SignInFromStartTest {
    static PassportServer passport;
    static BackendServer backend;
    private final boolean[] signedIn = new boolean[1];
    private final int[] results = new int[1];
    private final SimpleLoginCallback callback = new SimpleLoginCallback() {
        @Override
        public void onLoginFinished(boolean ok, String msg, LoginSDKBean bean) {
            signedIn[0] = ok;
            results[0]++;
        }
    };

    /** App on a fresh install, its passport and backend on loopback */
    public static class ServedApp extends App {
        @Override
        public void onCreate() {
            ShadowMMKV.reset();
            Thread.setDefaultUncaughtExceptionHandler((thread, error) -> error.printStackTrace());
            try {
                passport = new PassportServer(0).start();
                backend = new BackendServer(0).start();
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
            System.setProperty("loginsdk.passport.url", passport.getUrl());
            System.setProperty(BackendUrl.PROPERTY, backend.getUrl());
            super.onCreate();
        }
    }

    /** pages the test opened; closed afterwards, so that none stays registered with the sign-in SDK */
    private static final List<ActivityController<?>> opened = new ArrayList<>();

    private static <T extends Activity> ActivityController<T> open(Class<T> page, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(page, intent).setup();
        opened.add(controller);
        return controller;
    }

    @After
    public void stop() throws Exception {
        closeOpenedPages();
        LoginClient.unregister(callback);
        UserComponent.INSTANCE.logout();
        ((ExecutorService) AppExecutors.getInstance().diskIO()).submit(() -> { }).get(60, TimeUnit.SECONDS);
        ((ExecutorService) AppExecutors.getInstance().networkIO()).submit(() -> { }).get(60, TimeUnit.SECONDS);
        Thread.setDefaultUncaughtExceptionHandler(null);
        System.clearProperty("loginsdk.passport.url");
        System.clearProperty(BackendUrl.PROPERTY);
        passport.stop();
        backend.stop();
    }

    /** the pages opened so far go, as they do when the app is started again */
    private static void closeOpenedPages() {
        for (ActivityController<?> page : opened) {
            try {
                page.pause().stop().destroy();
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        }
        opened.clear();
    }

    static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    static Intent next(Activity from, Class<?> page) throws Exception {
        Intent[] found = new Intent[1];
        await(() -> {
            Intent i = found[0] == null ? shadowOf(from).getNextStartedActivity() : found[0];
            found[0] = i != null && i.getComponent() != null && page.getName().equals(i.getComponent().getClassName()) ? i : null;
            return found[0] != null;
        });
        return found[0];
    }

    /** a fresh install: the launcher asks for consent, then opens the sign-in page */
    private LoginActivity openSignInPage() throws Exception {
        LaunchActivity launch = open(LaunchActivity.class, null).get();
        for (Dialog shown : ShadowDialog.getShownDialogs()) {
            if (shown instanceof UserPrivacyDialog) {
                shown.findViewById(R.id.launch_dialog_agree_btn).performClick();
            }
        }
        LoginActivity login = open(LoginActivity.class, next(launch, LoginActivity.class)).get();
        // the screen's fast-click guard counts from boot (its last click may be an earlier test's): the user taps a moment later
        ReflectionHelpers.setStaticField(AndroidUtil.class, "sLastClickTime", 0L);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        return login;
    }

    @Test
    @Config(qualifiers = "w360dp-h760dp-xhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void smsSignInFromTheSignInPageOpensTheMainScreen() throws Exception {
        String uid = passport.addUser("13800000007", null, null);
        // the passport asks this number's code requests for a picture captcha
        passport.guardSms("13800000007");
        LoginActivity login = openSignInPage();
        login.findViewById(R.id.login_by_phone).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) login.findViewById(R.id.phone_num)).setText("13800000007");
        login.findViewById(R.id.get_sms_code).performClick();
        await(() -> ShadowDialog.getLatestDialog() instanceof ImageCodeDialog);
        ImageCodeDialog captcha = (ImageCodeDialog) ShadowDialog.getLatestDialog();
        ((EditText) captcha.findViewById(com.dortefen.loginsdk.R.id.loginsdk_image_code_input)).setText(passport.lastCaptchaText());
        captcha.findViewById(com.dortefen.loginsdk.R.id.loginsdk_image_code_confirm).performClick();
        await(() -> passport.lastSmsCode("13800000007") != null);
        ((EditText) login.findViewById(R.id.sms_code)).setText(passport.lastSmsCode("13800000007"));
        // the code was sent: the button counts down
        TextView getCode = login.findViewById(R.id.get_sms_code);
        await(() -> getCode.getText().toString().endsWith("s"));
        login.findViewById(R.id.login_phone).performClick();
        // the first start after a sign-in asks whether the user recruits or looks for a job
        BCSwitchActivity ask = open(BCSwitchActivity.class, next(login, BCSwitchActivity.class)).get();
        assertEquals(uid, String.valueOf(UserHelper.getUid()));
        assertTrue(login.isFinishing());
        // each half says whose side it is: the recruiter's leads to the main screen
        StartHost.png(ask.getWindow().getDecorView(), "target/screens/bc-switch.png");
        ViewGroup toB = ask.findViewById(com.dortefen.bangjob.R.id.layout_btn_to_b);
        assertEquals("我要招人", ((TextView) toB.getChildAt(0)).getText().toString());
        assertEquals("我要找工作", ((TextView) ((ViewGroup) ask.findViewById(com.dortefen.bangjob.R.id.layout_btn_to_c)).getChildAt(0)).getText().toString());
        toB.performClick();
        assertSignedInMainScreen(next(ask, JobMainInterfaceActivity.class));
    }

    @Test
    public void passwordSignInGoesOnWithThePictureCaptchaAfterWrongPasswords() throws Exception {
        String uid = passport.addUser("13800000006", "boss6", "pass666");
        LoginActivity login = openSignInPage();
        LoginClient.register(callback);
        login.findViewById(R.id.login_by_account).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) login.findViewById(R.id.account_name)).setText("boss6");
        for (String password : new String[]{"wrong1", "wrong2", "pass666"}) {
            int before = results[0];
            ((EditText) login.findViewById(R.id.password)).setText(password);
            login.findViewById(R.id.login_58).performClick();
            await(() -> results[0] > before);
        }
        // the third try is answered with a picture captcha: typed in, the sign-in goes on
        await(() -> ShadowDialog.getLatestDialog() instanceof ImageCodeDialog);
        ImageCodeDialog captcha = (ImageCodeDialog) ShadowDialog.getLatestDialog();
        ((EditText) captcha.findViewById(com.dortefen.loginsdk.R.id.loginsdk_image_code_input)).setText(passport.lastCaptchaText());
        captcha.findViewById(com.dortefen.loginsdk.R.id.loginsdk_image_code_confirm).performClick();
        next(login, BCSwitchActivity.class);
        assertEquals(uid, String.valueOf(UserHelper.getUid()));
    }

    @Test
    public void anUnknownNumberIsRegisteredOnConfirm() throws Exception {
        LoginActivity login = openSignInPage();
        login.findViewById(R.id.login_by_phone).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) login.findViewById(R.id.phone_num)).setText("13800000005");
        login.findViewById(R.id.get_sms_code).performClick();
        TextView getCode = login.findViewById(R.id.get_sms_code);
        await(() -> getCode.getText().toString().endsWith("s"));
        ((EditText) login.findViewById(R.id.sms_code)).setText(passport.lastSmsCode("13800000005"));
        login.findViewById(R.id.login_phone).performClick();
        // no account has this number: the page asks before one is made
        await(() -> ShadowDialog.getLatestDialog() instanceof CustomDialog && ShadowDialog.getLatestDialog().isShowing());
        TextView goOn = ShadowDialog.getLatestDialog().findViewById(com.dortefen.bangbang.uicomponents.R.id.im_alert_positive);
        assertEquals("继续登录", goOn.getText().toString());
        goOn.performClick();
        next(login, BCSwitchActivity.class);
        assertEquals(passport.findUserId("13800000005"), String.valueOf(UserHelper.getUid()));
    }

    /** the sign-in page's 注册 opens the register page */
    private RegisterActivity openRegisterPage() throws Exception {
        LoginActivity login = openSignInPage();
        login.findViewById(R.id.login_gateway_register).performClick();
        return open(RegisterActivity.class, next(login, RegisterActivity.class)).get();
    }

    @Test
    @Config(qualifiers = "w360dp-h760dp-xhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aNewNumberRegistersOnTheRegisterPageAndIsSignedIn() throws Exception {
        RegisterActivity register = openRegisterPage();
        ((EditText) register.findViewById(R.id.et_user_phone)).setText("13800000004");
        register.findViewById(R.id.tv_phone_num_tips).performClick();
        // the code was sent: the page moves on to the code field
        await(() -> register.findViewById(R.id.et_user_verify_code).hasFocus());
        ((EditText) register.findViewById(R.id.et_user_verify_code)).setText(passport.lastSmsCode("13800000004"));
        ((CheckBox) register.findViewById(R.id.cb_protocol_agree)).setChecked(true);
        StartHost.png(register.getWindow().getDecorView(), "target/screens/register-filled.png");
        register.findViewById(R.id.btn_register_58).performClick();
        next(register, BCSwitchActivity.class);
        assertEquals(passport.findUserId("13800000004"), String.valueOf(UserHelper.getUid()));
        assertTrue(register.isFinishing());
    }

    /** the password set on the register page is the new account's: signing in with it on the account page works */
    @Test
    public void thePasswordSetOnTheRegisterPageSignsIn() throws Exception {
        RegisterActivity register = openRegisterPage();
        ((EditText) register.findViewById(R.id.et_user_phone)).setText("13699990000");
        register.findViewById(R.id.tv_phone_num_tips).performClick();
        await(() -> register.findViewById(R.id.et_user_verify_code).hasFocus());
        ((EditText) register.findViewById(R.id.et_user_verify_code)).setText(passport.lastSmsCode("13699990000"));
        ((EditText) register.findViewById(R.id.et_user_password)).setText("Reg#2024x");
        ((CheckBox) register.findViewById(R.id.cb_protocol_agree)).setChecked(true);
        register.findViewById(R.id.btn_register_58).performClick();
        next(register, BCSwitchActivity.class);
        // signed out and started again: the register page no longer hears the sign-in SDK
        closeOpenedPages();
        UserComponent.INSTANCE.logout();
        LoginActivity login = openSignInPage();
        login.findViewById(R.id.login_by_account).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) login.findViewById(R.id.account_name)).setText("13699990000");
        ((EditText) login.findViewById(R.id.password)).setText("Reg#2024x");
        login.findViewById(R.id.login_58).performClick();
        // the number was asked 我要招人 or 我要找工作 at registration: the sign-in goes on to the main screen
        next(login, JobMainInterfaceActivity.class);
        assertEquals(passport.findUserId("13699990000"), String.valueOf(UserHelper.getUid()));
    }

    /** the voice button refuses a bad number as the SMS button does; for a good one the passport calls with the code */
    @Test
    @Config(qualifiers = "w360dp-h760dp-xhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theRegisterPagesVoiceButtonRequestsTheCodeByACall() throws Exception {
        RegisterActivity register = openRegisterPage();
        TextView voice = register.findViewById(R.id.tv_send_voice_code);
        ((EditText) register.findViewById(R.id.et_user_phone)).setText("1380000");
        voice.performClick();
        assertTrue(voice.isEnabled());
        ((EditText) register.findViewById(R.id.et_user_phone)).setText("13800000003");
        voice.performClick();
        assertFalse(voice.isEnabled());
        await(() -> register.findViewById(R.id.et_user_verify_code).hasFocus());
        assertEquals(6, passport.lastVoiceCode("13800000003").length());
        StartHost.png(register.getWindow().getDecorView(), "target/screens/register-voice.png");
    }

    /** the main screen sets up its tabs once it holds a signed-in user */
    private static JobMainInterfaceActivity assertSignedInMainScreen(Intent intent) throws Exception {
        JobMainInterfaceActivity main = open(JobMainInterfaceActivity.class, intent).get();
        TabHost tabs = main.findViewById(com.dortefen.bangjob.R.id.zp_main_interface_tab);
        await(() -> tabs.getCurrentTabTag() != null);
        assertTrue(UserHelper.isLogin());
        return main;
    }

    /** signed in on an earlier run: the passport SDK keeps the ticket, the app its user; the terms and the B/C question answered */
    private void signedInEarlier(String name, String password) throws Exception {
        LoginClient.register(callback);
        LoginClient.requestLoginWithAccountPassword(null, name, password);
        await(() -> signedIn[0]);
        // what the sign-in page then stores: the user and its recruiter info; a new process holds no user
        LoginHelper.prepareUser(true);
        boolean[] stored = new boolean[1];
        GetUserJobInfo.exeGetUserJobInfoTask(null).subscribe(w -> stored[0] = true);
        await(() -> stored[0]);
        UserComponent.INSTANCE.onPrepareUser(null);
        MMKVHelper.getKV().encode("isBCSwitchPageShowed", true);
        AgreePrivacyHelper.setAgreePrivacy(true);
        MMKVHelper.getPrivacyKV().encode("key_privacy_dialog_is_show", false);
    }

    private JobMainInterfaceActivity start() throws Exception {
        LaunchActivity launch = open(LaunchActivity.class, null).get();
        return assertSignedInMainScreen(next(launch, JobMainInterfaceActivity.class));
    }

    @Test
    public void theSavedUserIsSignedInAgainAtStart() throws Exception {
        passport.addUser("13800000008", "boss8", "pass888");
        signedInEarlier("boss8", "pass888");
        start();
        assertEquals(passport.findUserId("boss8"), String.valueOf(UserHelper.getUid()));
    }

    /** the recruiter's info tells of the phone bound on the passport: the main screen asks for no binding */
    @Test
    public void aUserWithABoundPhoneIsNotSentToBindOne() throws Exception {
        passport.addUser("13800000008", "boss8", "pass888");
        signedInEarlier("boss8", "pass888");
        JobMainInterfaceActivity main = start();
        assertTrue(JobUserInfo.getInstance().isBindPhone());
        for (Intent i = shadowOf(main).getNextStartedActivity(); i != null; i = shadowOf(main).getNextStartedActivity()) {
            assertFalse(String.valueOf(i.getComponent()).contains("PhoneBindOrUnbindActivity"));
        }
    }

    @Test
    public void anExpiredTicketAtStartLeadsToTheSignInPage() throws Exception {
        passport.addUser("13800000008", "boss8", "pass888");
        signedInEarlier("boss8", "pass888");
        passport.expireTickets();
        LaunchActivity launch = open(LaunchActivity.class, null).get();
        JobMainInterfaceActivity main = open(JobMainInterfaceActivity.class, next(launch, JobMainInterfaceActivity.class)).get();
        next(main, LoginActivity.class);
        assertFalse(UserHelper.isLogin());
    }

    @Test
    public void switchingAccountInTheSettingsSignsTheOtherUserIn() throws Exception {
        passport.addUser("13800000008", "boss8", "pass888");
        String other = passport.addUser("13800000009", "boss9", "pass999");
        signedInEarlier("boss8", "pass888");
        start();
        CommonSettingActivity settings = open(CommonSettingActivity.class, null).get();
        settings.findViewById(com.dortefen.bangjob.R.id.mCommSettingBT).performClick();
        LinearLayout items = ShadowDialog.getLatestDialog()
                .findViewById(com.dortefen.bangbang.uicomponents.R.id.normal_as_linearlayout);
        TextView change = (TextView) items.getChildAt(1);
        assertEquals("换一个账号登录", change.getText().toString());
        change.performClick();
        open(DialogLoginActivity.class, next(settings, DialogLoginActivity.class));
        View sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ((CheckBox) sheet.findViewById(com.dortefen.loginsdk.R.id.login_dialog_protocol_check)).setChecked(true);
        ((EditText) sheet.findViewById(com.dortefen.loginsdk.R.id.login_username)).setText("boss9");
        ((EditText) sheet.findViewById(com.dortefen.loginsdk.R.id.login_password)).setText("pass999");
        sheet.findViewById(com.dortefen.loginsdk.R.id.btn_login).performClick();
        assertSignedInMainScreen(next(settings, JobMainInterfaceActivity.class));
        assertEquals(other, String.valueOf(UserHelper.getUid()));
    }

    @Test
    public void aFailedSignInWhileTheMainScreenIsOpenSignsOut() throws Exception {
        passport.addUser("13800000008", "boss8", "pass888");
        signedInEarlier("boss8", "pass888");
        JobMainInterfaceActivity main = start();
        // another account tried with a wrong SMS code: the result reaches the main screen too
        LoginClient.requestLoginWithPhone(main, "13800000009", "000000", "none");
        Intent login = next(main, LoginActivity.class);
        assertFalse(UserHelper.isLogin());
    }

    @Test
    public void loggingOutInTheSettingsEndsTheTicketAndOpensTheSignInPage() throws Exception {
        String uid = passport.addUser("13800000008", "boss8", "pass888");
        signedInEarlier("boss8", "pass888");
        start();
        CommonSettingActivity settings = open(CommonSettingActivity.class, null).get();
        settings.findViewById(com.dortefen.bangjob.R.id.mCommSettingBT).performClick();
        LinearLayout items = ShadowDialog.getLatestDialog()
                .findViewById(com.dortefen.bangbang.uicomponents.R.id.normal_as_linearlayout);
        TextView exit = (TextView) items.getChildAt(0);
        assertEquals("退出登录", exit.getText().toString());
        exit.performClick();
        next(settings, LoginActivity.class);
        assertFalse(UserHelper.isLogin());
        await(() -> !passport.hasSession(uid));
    }

    /** 注销账号, once confirmed, ends the account on the passport; the settings page gets the result and closes */
    @Test
    public void cancellingTheAccountInTheSettingsEndsItAndClosesTheSettings() throws Exception {
        passport.addUser("13800000008", "boss8", "pass888");
        signedInEarlier("boss8", "pass888");
        start();
        CommonSettingActivity settings = open(CommonSettingActivity.class, null).get();
        ListView list = settings.findViewById(com.dortefen.bangjob.R.id.mCommSettingLV);
        int row = 0;
        while (!"注销账号".equals(((SettingEntity) list.getAdapter().getItem(row)).getLeftTitle())) {
            row++;
        }
        list.performItemClick(list.getAdapter().getView(row, null, list), row, row);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(settings::isFinishing);
        assertEquals(null, passport.findUserId("boss8"));
    }

    private static String texts(View v) {
        if (v instanceof TextView) {
            return ((TextView) v).getText() + "\n";
        }
        StringBuilder all = new StringBuilder();
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            all.append(texts(((ViewGroup) v).getChildAt(i)));
        }
        return all.toString();
    }

    private static TextView shownText(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            return (TextView) v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            TextView found = shownText(((ViewGroup) v).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** the talent tab, which the main screen opens on, shows the resumes of its list on the screen */
    @Test
    @Config(qualifiers = "w360dp-h760dp-xhdpi")
    public void theTalentTabShowsItsResumesOnTheScreen() throws Exception {
        passport.addUser("13800000008", "boss8", "pass888");
        backend.postJob("厨师", "北京", "5000-8000");
        backend.addResume("李四", "厨师", "北京", "6000");
        signedInEarlier("boss8", "pass888");
        JobMainInterfaceActivity main = start();
        View talent = main.findViewById(com.dortefen.bangjob.R.id.zp_main_interface_tab2);
        await(() -> shownText(talent, "李四") != null);
        android.graphics.Rect onScreen = new android.graphics.Rect();
        assertTrue(shownText(talent, "李四").getGlobalVisibleRect(onScreen));
        assertTrue(onScreen.bottom <= main.getWindow().getDecorView().getHeight());
    }

    /** the device-id SDK stand-in answers "not supported" at launch; the vendor's later answer is kept and shown */
    @Test
    public void theAdvertisingIdTheDeviceGivesIsKeptAndShownOnTheAboutPage() throws Exception {
        passport.addUser("13800000008", "boss8", "pass888");
        signedInEarlier("boss8", "pass888");
        start();
        assertTrue(MiitManager.getInstance().getOAID() == null || MiitManager.getInstance().getOAID().isEmpty());
        MiitManager.getInstance().onSupport(new IdSupplier() {
            @Override public boolean isSupported() { return true; }
            @Override public boolean isLimited() { return false; }
            @Override public String getOAID() { return "0a1b-2c3d"; }
            @Override public String getVAID() { return ""; }
            @Override public String getAAID() { return ""; }
        });
        assertEquals("0a1b2c3d", MMKVHelper.getKV().decodeString(MiitManager.KEY_OAID));
        SettingAboutActivity about = open(SettingAboutActivity.class, null).get();
        about.findViewById(com.dortefen.bangjob.R.id.about_version_name).performLongClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("oaid: 0a1b2c3d"));
    }
}
