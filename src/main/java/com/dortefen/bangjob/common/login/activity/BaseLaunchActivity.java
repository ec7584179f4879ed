/*
 * Decides the first screen at launch from the privacy-consent state and the cached user. If the
 * consent dialog is needed, it records cold-start timing and shows UserPrivacyDialog, and further
 * flow is left to the dialog listener. Otherwise, with consent given, a missing user leads to the
 * login page and a cached user to init. Without consent, a missing user leads to the simple-mode
 * pages and a cached user is marked as consenting. initSdk is reached only on the paths where
 * consent is given or has just been set.
 */
package com.dortefen.bangjob.common.login.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;

import com.dortefen.bangjob.App;
import com.dortefen.bangjob.AppLike;
import com.dortefen.bangjob.R;
import com.dortefen.bangjob.common.start.IMTask;
import com.dortefen.bangjob.common.start.JobNobleDialogTask;
import com.dortefen.bangjob.job.activity.JobMainInterfaceActivity;
import com.dortefen.bangjob.job.simple.LaunchSimpleActivity;
import com.dortefen.bangjob.job.simple.SimpleLoginActivity;
import com.dortefen.client.core.logger.core.Logger;
import com.dortefen.client.framework.AppTime;
import com.dortefen.client.framework.base.RxActivity;
import com.dortefen.client.framework.component.trace.ZCMTrace;
import com.dortefen.client.framework.miit.MiitManager;
import com.dortefen.client.framework.protoconfig.flavor.IProductFlavorConfig;
import com.dortefen.client.framework.user.User;
import com.dortefen.client.framework.user.UserComponent;
import com.dortefen.client.framework.user.UserLocalCache;
import com.dortefen.client.framework.user.login.wuba.view.LoginActivity;
import com.dortefen.client.framework.user.login.wuba.view.UserPrivacyDialog;
import com.dortefen.client.framework.utils.AgreePrivacyHelper;
import com.dortefen.client.framework.utils.MMKVHelper;
import com.dortefen.client.framework.utils.OpenSystemBrowserUtils;
import com.dortefen.hrg.zstartup.ZInitializer;
import com.dortefen.wand.spi.android.ServiceProvider;

import org.json.JSONObject;

public class BaseLaunchActivity extends RxActivity {

    private static final String TAG = "BaseLaunchActivity";
    private UserPrivacyDialog privacyDialog;
    private UserPrivacyDialog.UserProtocolClickListener protocolClickListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Both liveness flags are set before super.onCreate runs.
        isLive = true;
        App.isLive = true;
        super.onCreate(savedInstanceState);
        if (AgreePrivacyHelper.isNeedPrivacyDialog()) {
            initPrivacyDialog();
        } else {
            User user = UserLocalCache.getCacheUser();
            if (AgreePrivacyHelper.isAgreePrivacy()) {
                if (user == null) {
                    toGatewayPage();
                } else {
                    init();
                }
            } else { // 不同意隐私政策
                if (user == null) {
                    toSimplePage();
                } else {
                    // 已登录用户视为已同意隐私政策，直接初始化
                    AgreePrivacyHelper.setAgreePrivacy(true);
                    init();
                }
            }
        }
    }

    public void initSdk() {
        MiitManager.getInstance().init(this, pageInfo());
        AppLike.getInstance().initBugly();
        AppLike.getInstance().initBaize();
        // applicationInit is skipped when AppLike reports it already ran, so reaching this from
        // several paths does not initialize the application twice.
        if (!AppLike.hasInit) {
            AppLike.applicationInit(getApplication());
        }
    }

    public void toGatewayPage() {
        initSdk();
        // The IM and noble-dialog startup tasks are queued and started before the login page
        // opens.
        ZInitializer
                .getInstance(this)
                .addTask(IMTask.class)
                .addTask(JobNobleDialogTask.class)
                .startInitialize();
        UserComponent.setLoginPageState(3);
        LoginActivity.startLoginActivity(BaseLaunchActivity.this);
        // Finishing removes the launch screen from the back stack, so pressing back on the login
        // page does not return to it.
        finish();
    }

    public void startMain() {
        // Launch extras are forwarded to the main screen. A null intent forwards a null bundle.
        Intent intent = getIntent();
        Bundle bundle = null;
        if (intent != null) {
            bundle = intent.getExtras();
        }
        JobMainInterfaceActivity.startActivity(BaseLaunchActivity.this, bundle);
        finishWithoutAnim();
    }

    /**
     * Only initializes the SDKs. It does not open the main screen itself.
     */
    public void init() {
        initSdk();
    }

    /**
     * 展示隐私弹窗
     */
    private void initPrivacyDialog() {
        // 冷启动上报隐私弹窗展示用时
        try {
            long startup = AppTime.record.startup;
            // The timing is reported once per cold start. A start time of 0 or less, or the -1
            // written below after reporting, skips it. For example, startup 1000 and now 1800 give
            // a consume value of 800.
            if (startup > 0) {
                long now = SystemClock.uptimeMillis();
                long consume = now - startup;
                if (consume > 0) {
                    JSONObject extendsInfoJson = new JSONObject();
                    // A, B and C split the total into application start, the gap up to activity
                    // creation, and the time from activity creation until the dialog.
                    extendsInfoJson.put("A", AppTime.record.startupAppEnd - AppTime.record.startTime);
                    extendsInfoJson.put("B", AppTime.record.startupActivityOncreate - AppTime.record.startupAppEnd);
                    extendsInfoJson.put("C", now - AppTime.record.startupActivityOncreate);
                    ZCMTrace.traceDev("dev_app_cold_start_user_time_1", String.valueOf(consume), "UserPrivacyDialog",
                            AppTime.Record.isFirstStartAfterInstalled ? "1" : "0",
                            "0", "1", extendsInfoJson.toString());
                    AppTime.record.startup = -1;
                }
            }
        } catch (Exception e) {
        }

        protocolClickListener = new UserPrivacyDialog.UserProtocolClickListener() {
            // 隐私协议点击
            @Override
            public void onPrivacyClick() {
                OpenSystemBrowserUtils.openSystemBrowser(BaseLaunchActivity.this,
                        ServiceProvider.getService(IProductFlavorConfig.class).getPrivateProtectPage());
            }

            // 使用协议点击
            @Override
            public void onUseProtocolClick() {
                OpenSystemBrowserUtils.openSystemBrowser(BaseLaunchActivity.this,
                        ServiceProvider.getService(IProductFlavorConfig.class).getUseProtocolPage());
            }

            // 第三方SDK列表点击
            @Override
            public void onSdkListClick() {
                OpenSystemBrowserUtils.openSystemBrowser(BaseLaunchActivity.this, "https://links.example/sdk-list");
            }

            // 同意按钮点击
            @Override
            public void onAccept() {
                // Both accept and deny clear the dialog flag. Deny also marks the login page as
                // shown, so toSimplePage later opens LaunchSimpleActivity instead of the login
                // page.
                MMKVHelper.getPrivacyKV().encode("key_privacy_dialog_is_show", false);
                Logger.td(TAG, "agree privacy.");
                agreePrivacy();
            }

            // 暂不使用点击
            @Override
            public void onDeny() {
                MMKVHelper.getPrivacyKV().encode("key_privacy_dialog_is_show", false);
                MMKVHelper.getPrivacyKV().encode("key_simple_has_shown_login_page", true);
                denyPrivacy();
            }
        };

        privacyDialog = new UserPrivacyDialog(this, R.style.client_framework_dialog_goku, false, protocolClickListener);
        // The dialog can only be closed through its own buttons, not by tapping outside it.
        privacyDialog.setCanceledOnTouchOutside(false);
        if (!privacyDialog.isShowing()) {
            privacyDialog.show();
        }
    }

    public void agreePrivacy() {
        // In this class both agreePrivacy and denyPrivacy only dismiss the dialog, and no
        // navigation follows.
        privacyDialog.dismiss();
    }

    public void denyPrivacy() {
        privacyDialog.dismiss();
    }

    public void toSimplePage() {
        // The flag is read and then set to true before branching. The first visit gets false and
        // opens SimpleLoginActivity, and every later visit opens LaunchSimpleActivity.
        boolean hasShownLoginPage = MMKVHelper.getPrivacyKV().decodeBool("key_simple_has_shown_login_page", false);
        Logger.dn(TAG, "hasShownLoginPage:" + hasShownLoginPage);
        MMKVHelper.getPrivacyKV().encode("key_simple_has_shown_login_page", true);
        if (hasShownLoginPage) {
            startActivity(new Intent(this, LaunchSimpleActivity.class));
        } else {
            // 直接去登录页面
            SimpleLoginActivity.start(this, true);
        }
        // Each branch leaves this launch screen without a transition animation.
        finishWithoutAnim();
    }

}
