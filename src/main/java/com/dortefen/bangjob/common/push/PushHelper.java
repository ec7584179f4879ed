/*
 * Static entry points for the push service: once-only initialisation, binding, unbinding, and
 * notification permission calls to the heytap PushManager SDK. initPush does nothing if the user
 * has not agreed to push in the privacy settings. Otherwise it connects the service, refreshes the
 * push filter settings, and binds at once if IM is already logged in. bindPush does nothing until
 * initPush has completed. The heytap wrappers catch SDK exceptions.
 */
package com.dortefen.bangjob.common.push;

import android.app.Activity;
import android.content.Context;

import com.heytap.mcssdk.PushManager;
import com.dortefen.bangjob.common.im.conf.busbeh.BusinessBehaviorProxy;
import com.dortefen.bangjob.common.im.core.IMSDKMgr;
import com.dortefen.bangjob.common.push.wpush.WPush;
import com.dortefen.bangjob.permission.LogProxy;
import com.dortefen.client.core.logger.core.Logger;
import com.dortefen.client.framework.user.login.PushSchemeManager;
import com.dortefen.client.framework.utils.AgreePrivacyHelper;
import com.dortefen.wbpush.Push;

/**
 * 推送注册管理
 */
public class PushHelper {

    public final static String TAG = "PushHelper";

    //是否已初始化过推送
    private static boolean hasInitPush = false;

    public static void connectService(Activity activity) {
        Push.getInstance().connectService(activity);
    }

    public static void initPush(Activity activity) {
        if (hasInitPush) {
            return;
        }
        boolean isPushAgree = AgreePrivacyHelper.isPushAgree();
        Logger.dn(TAG, "initPush agree?:" + isPushAgree);
        if(!isPushAgree){
            return;
        }

        connectService(activity);


        //登录后再初始化一次推送过滤参数
        PushSchemeManager.getInstance().initFilterPushAfterLogin();
        // Set before the bind below because bindPush checks this flag and would otherwise return
        // early.
        hasInitPush = true;
        //IM已登录则直接绑定,否则等IM登录成功后再绑定
        if (!IMSDKMgr.getInstance().isIMNotLogin()) {
            bindPush();
        }
    }

    /**
     * 绑定推送
     */
    public static void bindPush() {
        Logger.dn(TAG, "hasInitPush:" + hasInitPush);
        if (!hasInitPush) {
            return;
        }
        BusinessBehaviorProxy.getInstance().bindPush();
    }

    public static void register(Context context) {
        WPush.getInstance().register(context);
    }

    public static void unBindPush() {
        //只解绑用户和alias，不解绑tag
        try {
            // Failures are printed and swallowed, so callers never see an exception from
            // unbinding.
            Push.getInstance().bindUser("", "");
            Push.getInstance().bindAlias("");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 请求oppo应用通知权限
     */
    public static void requestOppoNotificationPermission() {
        try {
            PushManager.getInstance().requestNotificationPermission();
        } catch (Exception e) {
            LogProxy.e(TAG, e + "  in requestNotificationPermission");
        }
    }

    public static boolean isSupportOppoPush(Context context) {
        try {
            // Any SDK exception counts as no support.
            return PushManager.isSupportPush(context);
        } catch (Exception e) {
        }
        return false;
    }

    public static void getOppoNotificationStatus() {
        try {
            PushManager.getInstance().getNotificationStatus();
        } catch (Exception e) {
            LogProxy.e(TAG, e + "  in getNotificationStatus");
        }
    }

    public static void openOppoNotificationSetting() {
        try {
            PushManager.getInstance().openNotificationSettings();
        } catch (Exception e) {
            LogProxy.e(TAG, e + "  in openNotificationSetting");

        }
    }
}
