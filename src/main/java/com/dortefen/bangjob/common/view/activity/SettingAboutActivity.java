/*
 * Runs the app's About screen, which shows the icon, the product name, the version name and code,
 * and report phone and email rows read from shared preferences. onCreate calls initView, initData
 * and setListener in that order because the last two use the view fields that initView assigns.
 * Some gestures are hidden. Seven taps on the title open a debug tools screen once privacy is
 * agreed. Multiple clicks on the icon run a network task and then open a part-time push screen. A
 * long press on the version name shows device details that can be copied. The agreement and
 * privacy links are traced and then opened in the system browser.
 */
package com.dortefen.bangjob.common.view.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.content.res.AppCompatResources;

import com.dortefen.bangbang.uicomponents.IMAlert;
import com.dortefen.bangbang.uicomponents.IMImageView;
import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangbang.uicomponents.customtoast.IMCustomToast;
import com.dortefen.bangjob.R;
import com.dortefen.bangjob.common.qa.DebugUtilsActivity;
import com.dortefen.bangjob.common.view.listener.OnMultipleClickListener;
import com.dortefen.bangjob.constant.CurrentConstant;
import com.dortefen.bangjob.job.activity.JobPushParttimeActivity;
import com.dortefen.bangjob.job.proxy.JobStartPustParttimeTask;
import com.dortefen.client.core.rx.fun.subscriber.SimpleSubscriber;
import com.dortefen.client.framework.base.RxActivity;
import com.dortefen.client.framework.component.trace.ZCMTrace;
import com.dortefen.client.framework.docker.Docker;
import com.dortefen.client.framework.miit.MiitManager;
import com.dortefen.client.framework.protoconfig.flavor.IProductFlavorConfig;
import com.dortefen.client.framework.protoconfig.serviceapi.been.Wrapper02;
import com.dortefen.client.framework.rx.task.RetrofitTask;
import com.dortefen.client.framework.user.User;
import com.dortefen.client.framework.user.UserHelper;
import com.dortefen.client.framework.utils.AgreePrivacyHelper;
import com.dortefen.client.framework.utils.AndroidUtil;
import com.dortefen.client.framework.utils.DeviceIdSDKHelper;
import com.dortefen.client.framework.utils.OpenSystemBrowserUtils;
import com.dortefen.client.framework.utils.sp.SpManager;
import com.dortefen.wand.spi.android.ServiceProvider;
import com.dortefen.wmda.autobury.WmdaAgent;

public class SettingAboutActivity extends RxActivity implements View.OnClickListener {
    private IMTextView mAgreenmentButton;
    private Button backBtn;
    private IMImageView mAboutImg;
    private IMTextView mVersionTextView;
    private IMTextView mVersionCodeTextView;
    private IMTextView mVersionNameTextView;
    private IMTextView mTvHotfixPatchInfo;
    private IMTextView mTvReportTel;
    private IMTextView mTvReportEmail;
    private IMTextView titleView;
    /**
     * Counts title taps since the last launch of the debug screen. It is reset only when that
     * screen opens, so taps add up with no time window.
     */
    private int titleClickTimes = 0;
    private ClipboardManager clipboardManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.setting_about_view);

        initView();
        initData();
        setListener();
        ZCMTrace.trace(pageInfo(), "zcm_setting_about_page_create");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void initView() {
        mAgreenmentButton = (IMTextView) findViewById(R.id.user_agreement);
        mVersionTextView = (IMTextView) findViewById(R.id.about_version);
        mVersionCodeTextView = (IMTextView) findViewById(R.id.about_version_code);
        mVersionNameTextView = (IMTextView) findViewById(R.id.about_version_name);
        mTvHotfixPatchInfo = findViewById(R.id.about_hotfix_patch_info);
        mTvReportTel = (IMTextView) findViewById(R.id.tv_report_tel);
        mTvReportEmail = (IMTextView) findViewById(R.id.tv_report_email);
        mAboutImg = (IMImageView) findViewById(R.id.about_image1);
        backBtn = (Button) findViewById(R.id.head_bar_left_button);
        titleView = (IMTextView) findViewById(R.id.head_bar_text_view);

        mAboutImg.setImageDrawable(AppCompatResources.getDrawable(this, R.drawable.client_framework_app_icon));
        titleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                titleClickTimes++;
                // From the seventh tap onward, each tap tries again. If privacy is not yet agreed,
                // the method returns before the reset, so the counter stays at 7 or above. The
                // first tap after agreement then opens the screen at once.
                if (titleClickTimes >= 7) {
                    if (!AgreePrivacyHelper.isAgreePrivacy()) {
                        return;
                    }
                    titleClickTimes = 0;
                    Intent intent = new Intent(SettingAboutActivity.this, DebugUtilsActivity.class);
                    startActivity(intent);
                }
            }
        });
        mVersionTextView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                String hotfixPatchInfo = "";
                if (TextUtils.isEmpty(hotfixPatchInfo)) {
                    return false;
                }
                if (mTvHotfixPatchInfo.getVisibility() == View.VISIBLE) {
                    mTvHotfixPatchInfo.setVisibility(View.GONE);
                } else {
                    mTvHotfixPatchInfo.setVisibility(View.VISIBLE);
                    mTvHotfixPatchInfo.setText("补丁信息：\n" + hotfixPatchInfo);
                }
                return true;
            }
        });
    }

    private void initData() {
        // Two different AndroidUtil classes are in use. The imported framework one gives the
        // version name. The core one is written with its full package name because the short name
        // is already taken by the import.
        String versionName = AndroidUtil.showVersion();
        int versionCode = com.dortefen.client.core.utils.AndroidUtil.getVersionCode(getApplication());
        IProductFlavorConfig productFlavorConfig = ServiceProvider.getService(IProductFlavorConfig.class);
        mVersionTextView.setText(productFlavorConfig.getSimpleName());
        // Debuggable builds get a suffix: a version name of 3.0 shows as "版本号：3.0_debug", and a
        // release build shows "版本号：3.0".
        if (com.dortefen.client.core.utils.AndroidUtil.isApkDebugable(this)) {
            mVersionNameTextView.setText("版本号：" + versionName + "_debug");
        } else {
            mVersionNameTextView.setText("版本号：" + versionName);
        }
        mVersionCodeTextView.setText(String.valueOf(versionCode));

        // A missing or empty value for either preference key hides its row. TextUtils.isEmpty
        // treats null and "" alike.
        String tel = SpManager.getSP().getString("zcm_report_tel");
        String email = SpManager.getSP().getString("zcm_report_email");
        if (TextUtils.isEmpty(tel)) {
            mTvReportTel.setVisibility(View.GONE);
        } else {
            mTvReportTel.setVisibility(View.VISIBLE);
            // The string resource is a format pattern, and the stored phone number fills its
            // placeholder. The email row below works the same way.
            mTvReportTel.setText(String.format(getResources().getString(R.string.text_zcm_report_tel), tel));
        }
        if (TextUtils.isEmpty(email)) {
            mTvReportEmail.setVisibility(View.GONE);
        } else {
            mTvReportEmail.setVisibility(View.VISIBLE);
            mTvReportEmail.setText(String.format(getResources().getString(R.string.text_zcm_report_email), email));
        }
    }

    private void setListener() {
        backBtn.setOnClickListener(v -> finish());
        // Only the agreement and privacy rows are routed to this activity's onClick. The back
        // button, icon and version name have their own listeners.
        mAgreenmentButton.setOnClickListener(this);
        findViewById(R.id.user_privacy).setOnClickListener(this);
        // The arguments 2 and 1000L configure OnMultipleClickListener. The task runs only for
        // users where isWuba is true; for all others the gesture does nothing.
        mAboutImg.setOnClickListener(new OnMultipleClickListener(2, 1000L) {
            @Override
            public void onMultipleClick(View v) {
                if (User.getInstance().isWuba()) {
                    startPushPartTimeData(new JobStartPustParttimeTask());
                }
            }
        });
        // Returning true consumes the long press, so no ordinary click is delivered after it.
        mVersionNameTextView.setOnLongClickListener(v -> {
            showAppInfoDialog();
            return true;
        });
    }

    /**
     * Builds one line per field and shows them left-aligned in a dialog. The whole string is
     * assembled before it is assigned, so if any getter throws, verInfos stays "" and the dialog
     * opens with an empty message.
     */
    private void showAppInfoDialog() {
        String verInfos = "";
        try {
            verInfos = "uid: " + UserHelper.getUid()
                    + "\nappVer: " + AndroidUtil.showVersion()
                    + "\nappVerCode: " + com.dortefen.client.core.utils.AndroidUtil.getVersionCode(Docker.getGlobalContext())
                    + "\nappCpuArch: " + AndroidUtil.getCPUArch(Docker.getGlobalContext())
                    + "\nsysVer: " + com.dortefen.client.core.utils.AndroidUtil.getSystemVersion()
                    + "\nphoneBrand: " + com.dortefen.client.core.utils.AndroidUtil.getRom()
                    + "\nphoneModel: " + com.dortefen.client.core.utils.AndroidUtil.getModel()
                    + "\noaid: " + MiitManager.getInstance().getOAID()
                    + "\nxxid: " + DeviceIdSDKHelper.getXxId()
                    + "\nbbid: " + DeviceIdSDKHelper.getBbid();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A lambda can only capture locals that are effectively final, and verInfos is reassigned
        // inside the try. The copy gives the copy button's lambda a value it can capture.
        final String finVerInfos = verInfos;
        IMAlert.Builder builder = new IMAlert.Builder(this);
        builder.setMessage(verInfos);
        builder.setMessageGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
        builder.setNegativeButton("取消", (view, which) -> {
        });
        builder.setPositiveButton("复制", (view, which) -> {
            copyText(finVerInfos);
            IMCustomToast.show(SettingAboutActivity.this, "已复制");
        });
        IMAlert alert = builder.create();
        alert.show();
    }

    /**
     * Looks up the clipboard service through the application on first use and keeps it in a field
     * for later calls. Any exception is printed and swallowed, so the caller still shows its "已复制"
     * toast.
     */
    private void copyText(String content) {
        try {
            if (clipboardManager == null) {
                clipboardManager = (ClipboardManager) ServiceProvider.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
            }
            // "Label" is the user-visible description of the clip; the content is stored as plain
            // text.
            ClipData clipData = ClipData.newPlainText("Label", content);
            clipboardManager.setPrimaryClip(clipData);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Marks the screen busy, runs the task through submitForObservable, and registers the
     * subscription with addSubscription. Both onNext and onError clear the busy state before doing
     * anything else.
     */
    private void startPushPartTimeData(RetrofitTask<Wrapper02> task) {
        setOnBusy(true);
        addSubscription(submitForObservable(task)
                .subscribe(new SimpleSubscriber<Wrapper02>() {
                    @Override
                    public void onNext(Wrapper02 data) {
                        setOnBusy(false);
                        // Without privacy agreement the result is dropped: it returns before the
                        // screen is opened and before super.onNext runs.
                        if (!AgreePrivacyHelper.isAgreePrivacy()) {
                            return;
                        }
                        JobPushParttimeActivity.startJobPushParttimeActivity(SettingAboutActivity.this);
                        super.onNext(data);
                    }

                    @Override
                    public void onError(Throwable t) {
                        setOnBusy(false);
                        super.onError(t);
                    }
                }));
    }

    /**
     * Each of the two rows first reports the click to WmdaAgent, then records its own trace event,
     * then opens its constant URL.
     */
    @Override
    public void onClick(View v) {
        WmdaAgent.onViewClick(v);
        int id = v.getId();
        if (id == R.id.user_agreement) {
            ZCMTrace.trace(pageInfo(), "zcm_setting_about_job_my_cat_money_using_clk");
            OpenSystemBrowserUtils.openSystemBrowser(SettingAboutActivity.this, CurrentConstant.USER_USE_PROTOCOL);
        } else if (id == R.id.user_privacy) {
            ZCMTrace.trace(pageInfo(), "zcm_setting_about_personal_information_protect_clk");
            OpenSystemBrowserUtils.openSystemBrowser(SettingAboutActivity.this, CurrentConstant.USER_PRIVACY);
        }

    }
}
