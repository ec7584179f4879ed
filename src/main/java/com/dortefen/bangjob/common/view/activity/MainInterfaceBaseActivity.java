/*
 * Base for main-interface screens. On each create it sets a transparent status bar with dark
 * icons, may prompt for notification permission, and shows the privacy agreement. The notification
 * prompt is either a one-time vendor permission request or an IMAlert whose buttons open the
 * system settings or switch the prompt off through JobSwitchUtil. The back key is turned into a
 * jump to the home screen, and every restart calls HotfixMgr's install.
 */
package com.dortefen.bangjob.common.view.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.dortefen.bangbang.uicomponents.IMAlert;
import com.dortefen.bangbang.uicomponents.IMAlertClickListener;
import com.dortefen.bangbang.uicomponents.notification.NotifyManager;
import com.dortefen.bangbang.uicomponents.utils.StatusBarHelper;
import com.dortefen.bangjob.common.push.PushHelper;
import com.dortefen.bangjob.hotfix.core.HotfixMgr;
import com.dortefen.client.framework.base.RxActivity;
import com.dortefen.client.framework.constant.JobSwitchUtil;
import com.dortefen.client.framework.utils.AgreePrivacyHelper;
import com.dortefen.client.framework.utils.sp.SpManager;

public class MainInterfaceBaseActivity extends RxActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        StatusBarHelper.setBackgroundColor(this, Color.TRANSPARENT);
        StatusBarHelper.setTextAndIconDark(this);
        super.onCreate(savedInstanceState);
        showNotifyPermission();
        AgreePrivacyHelper.showPrivacy(this);
    }

    private void showNotifyPermission() {
        boolean isOpen = NotifyManager.checkNotifyEnabled(this);
        // Nothing is shown when notifications are already enabled or when the switch has been
        // turned off by the cancel button below.
        if (!isOpen && JobSwitchUtil.isReqNotifyPermissionEnable()) {
            // The vendor request runs only while the first-setting preference still holds its
            // default true. The flag is cleared right after, and the early return skips the alert,
            // so on such devices the alert can appear only from the next create on.
            if (PushHelper.isSupportOppoPush(this) && SpManager.getSP().getBoolean("oppo_push_first_setting", true)) {
                PushHelper.requestOppoNotificationPermission();
                SpManager.getSP().setBoolean("oppo_push_first_setting", false);
                return;
            }
            String message = "请前往“设置-通知”界面开启新消息通知权限，以便获取更多优秀求职者信息";
            String okButtonText = "立即开启";
            String cancelButtonText = "不再提示";
            IMAlert.initializeAlert(this, "提示", message, okButtonText, cancelButtonText, null, new IMAlertClickListener(true, null) {
                @Override
                public void onClick(View v, int buttonIndex) {
                    // Only the positive button opens settings; any other index, including cancel,
                    // disables all future prompts.
                    if (buttonIndex == AlertDialog.BUTTON_POSITIVE) {
                        gotoSysSetting();
                    } else {
                        JobSwitchUtil.setReqNotifyPermissionDisable();
                    }
                }
            });
        }
    }

    private void gotoSysSetting() {
        boolean result = NotifyManager.startSystemNotificationSetting(this);
        // When the settings page cannot be opened, the same guidance text is shown as a message
        // instead.
        if (!result) {
            String errorMsg = "请前往“设置-通知”界面开启新消息通知权限，以便获取更多优秀求职者信息";
            showMsg(errorMsg);
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed and replaced by a home-screen Intent in a new task, so the back key
        // never finishes this activity.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent i = new Intent(Intent.ACTION_MAIN);
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            i.addCategory(Intent.CATEGORY_HOME);
            startActivity(i, false);
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Runs on every return from the stopped state, after super.onRestart.
        HotfixMgr.instance().install();
    }
}
