package com.dortefen.loginsdk.activity.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.dortefen.loginsdk.R;
import com.dortefen.loginsdk.data.LoginConfig;
import com.dortefen.loginsdk.external.LoginClient;
import com.dortefen.loginsdk.external.LoginSdk;
import com.dortefen.loginsdk.external.SimpleLoginCallback;
import com.dortefen.loginsdk.login.guide.LoginGuideCallback;
import com.dortefen.loginsdk.login.guide.LoginGuideFetcher;
import com.dortefen.loginsdk.login.guide.LoginGuideToken;
import com.dortefen.loginsdk.model.LoginSDKBean;
import com.dortefen.loginsdk.model.PassportCommonBean;
import com.dortefen.loginsdk.model.loginguide.LoginGuideItemBean;
import com.dortefen.loginsdk.model.loginguide.LoginGuideResponseBean;
import com.dortefen.loginsdk.network.PassportApi;
import com.dortefen.loginsdk.sheet.WLoginSecurityFixedAction;
import com.dortefen.loginsdk.sheet.WLoginSecuritySheetActionHandler;
import com.dortefen.loginsdk.sheet.WLoginSecuritySheetPresentationMode;
import com.dortefen.loginsdk.model.UserCenter;
import com.dortefen.loginsdk.sheet.WLoginSecuritySheet;
import com.dortefen.loginsdk.thirdapi.wxauth.IWXAuth;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import passport.PassportServer;

@RunWith(RobolectricTestRunner.class)
public class ThirdLoginActivityTest {

    private PassportServer server;
    private final List<LoginSDKBean> results = new ArrayList<>();
    private final List<Boolean> outcomes = new ArrayList<>();

    private final SimpleLoginCallback callback = new SimpleLoginCallback() {
        @Override
        public void onLoginFinished(boolean isSuccess, String msg, LoginSDKBean bean) {
            outcomes.add(isSuccess);
            results.add(bean);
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
                cb.onResult(0, "wx-openid-7", state);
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
        LoginSdk.register(app, new LoginSdk.LoginConfig().injectWxAuth(wechatApp));
        UserCenter.getUserInstance(app).clearLogin();
        LoginClient.register(callback);
    }

    @After
    public void tearDown() {
        WLoginSecuritySheet.dismiss();
        UserCenter.getUserInstance(RuntimeEnvironment.getApplication()).clearLogin();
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

    /** opens the WeChat sign-in page the way the SDK does, agrees to the terms, taps WeChat */
    private ThirdLoginActivity tapWeChat() {
        Application app = RuntimeEnvironment.getApplication();
        LoginClient.launch(app, 11);
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(ThirdLoginActivity.class.getName(), started.getComponent().getClassName());
        ThirdLoginActivity page = Robolectric.buildActivity(ThirdLoginActivity.class, started).setup().get();
        assertEquals(View.GONE, page.findViewById(R.id.layout_qq_login).getVisibility());
        ((CheckBox) page.findViewById(R.id.login_dialog_protocol_check)).setChecked(true);
        page.findViewById(R.id.layout_wx_login).performClick();
        return page;
    }

    @Test
    public void weChatSignInFromThePage() throws Exception {
        String uid = server.addUser("13800000020", "sun", "pw1");
        server.linkThird("wechat", "wx-openid-7", uid);

        ThirdLoginActivity page = tapWeChat();
        await(() -> !outcomes.isEmpty());
        assertTrue(outcomes.get(0));
        assertEquals(uid, LoginClient.getUserID());
        assertTrue(page.isFinishing());
    }

    @Test
    public void heldAccountShowsTheNoticeCardAndContactsService() throws Exception {
        String uid = server.addUser("13800000021", "zhou", "pw2");
        server.linkThird("wechat", "wx-openid-7", uid);
        server.hold(uid, "account on hold");

        ThirdLoginActivity page = tapWeChat();
        await(WLoginSecuritySheet::isShowing);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertFalse(LoginClient.isLogin());
        assertFalse(page.isFinishing());
        TextView message = page.findViewById(R.id.security_sheet_message);
        assertEquals("account on hold", message.getText().toString());
        View contact = page.findViewById(R.id.security_sheet_contact_container);
        assertEquals(View.VISIBLE, contact.getVisibility());

        outcomes.clear();
        results.clear();
        page.findViewById(R.id.security_sheet_contact_service).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(35, results.get(0).getRequestType());
        assertEquals("unlock " + uid, results.get(0).getMsg());

        page.findViewById(R.id.security_sheet_close).performClick();
        assertFalse(WLoginSecuritySheet.isShowing());
        assertEquals(null, page.findViewById(R.id.security_sheet_message));
    }

    @Test
    public void heldAccountIsGuidedToSmsSignIn() throws Exception {
        String uid = server.addUser("13800000022", "wu", "pw3");
        server.linkThird("wechat", "wx-openid-7", uid);
        server.hold(uid, "use another way");
        PassportCommonBean held = PassportApi.thirdLogin("wechat", "wx-openid-7", null).executeSync();
        assertEquals(2, held.getActionBean().getTipDisplayType());

        ThirdLoginActivity page = Robolectric.buildActivity(ThirdLoginActivity.class).setup().get();
        LoginGuideResponseBean[] guide = new LoginGuideResponseBean[1];
        LoginGuideFetcher.forActivity(page).fetch(LoginGuideToken.fromBean(held, "third"), new LoginGuideCallback() {
            @Override
            public void onSuccess(LoginGuideResponseBean data) {
                guide[0] = data;
            }
        });
        await(() -> guide[0] != null);

        List<LoginGuideItemBean> picked = new ArrayList<>();
        WLoginSecuritySheet.showLoading(page, WLoginSecuritySheetPresentationMode.MIDDLE, new WLoginSecuritySheetActionHandler() {
            @Override
            public void onGuideAction(LoginGuideItemBean item) {
                picked.add(item);
            }

            @Override
            public void onFixedAction(WLoginSecurityFixedAction action) {
            }
        });
        WLoginSecuritySheet.update(guide[0].getMsg(), guide[0].guideList, false);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        TextView sms = page.findViewById(R.id.security_sheet_button_1);
        assertEquals(page.getString(R.string.loginsdk_security_sheet_action_mobile_login), sms.getText().toString());
        assertEquals(View.GONE, page.findViewById(R.id.security_sheet_button_2).getVisibility());
        sms.performClick();
        assertEquals(1, picked.get(0).getLoginType());
        // the guide token is used once
        assertFalse(PassportApi.loginGuide(held.getLoginGuideToken(), "third", null).executeSync().isSucc());
    }

    @Test
    public void sheetIsReplacedByTheNextAndGoesWithItsActivity() {
        org.robolectric.android.controller.ActivityController<ThirdLoginActivity> first =
                Robolectric.buildActivity(ThirdLoginActivity.class).setup();
        WLoginSecuritySheet.showLoading(first.get(), WLoginSecuritySheetPresentationMode.BOTTOM, null);
        WLoginSecuritySheet.showLoading(first.get(), WLoginSecuritySheetPresentationMode.MIDDLE, null);
        android.view.ViewGroup content = first.get().findViewById(android.R.id.content);
        int sheets = 0;
        for (int i = 0; i < content.getChildCount(); i++) {
            if (content.getChildAt(i).findViewById(R.id.security_sheet_card) != null) {
                sheets++;
            }
        }
        assertEquals(1, sheets);
        assertTrue(WLoginSecuritySheet.isShowing());
        first.pause().stop().destroy();
        assertFalse(WLoginSecuritySheet.isShowing());
    }
}
