/*
 * Receives events from the push library as one shared listener and turns them into in-app tips,
 * notifications and app launches. register must run first: it stores the context, attaches this
 * listener, configures and starts the push library, and takes over NotifyManager's click callback.
 * Incoming messages go through onMessageArrived. Clicks from the push library and from
 * NotifyManager both end in handleNotifyClicked, which relaunches the app with the message
 * attached. The device id is filled in by a library callback and the context by register, and both
 * are shared through the single instance.
 */
package com.dortefen.bangjob.common.push.wpush;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.dortefen.bangbang.uicomponents.notification.ChannelProvider;
import com.dortefen.bangbang.uicomponents.notification.NotificationClickListener;
import com.dortefen.bangbang.uicomponents.notification.NotifyManager;
import com.dortefen.bangbang.uicomponents.notification.NotifyMsg;
import com.dortefen.bangjob.common.login.activity.LaunchActivity;
import com.dortefen.bangjob.common.push.NetworkMonitorUtils;
import com.dortefen.bangjob.common.push.PushJumpHelper;
import com.dortefen.bangjob.job.utils.PushTipsHelper;
import com.dortefen.bangjob.permission.LogProxy;
import com.dortefen.client.core.logger.core.Logger;
import com.dortefen.client.core.utils.RomUtils;
import com.dortefen.client.framework.component.trace.ZCMTrace;
import com.dortefen.client.framework.protoconfig.flavor.IProductFlavorConfig;
import com.dortefen.client.framework.utils.AndroidUtil;
import com.dortefen.client.framework.utils.OpFromHelper;
import com.dortefen.client.framework.zlog.page.PageInfo;
import com.dortefen.wand.spi.android.ServiceProvider;
import com.dortefen.wbpush.MessageType;
import com.dortefen.wbpush.Push;
import com.dortefen.wbpush.PushConfig;
import com.dortefen.wbpush.suppliers.getui.PushSupplierForGetui;

import java.util.Map;

public class WPush implements Push.WPushListener, NotificationClickListener {
    public static final String TAG = "WPush";
    /**
     * Created eagerly, so getInstance never returns null and every caller shares one context and
     * one device id.
     */
    private static WPush instance = new WPush();
    /**
     * Stays empty until the push library calls onDeviceIDAvailable, so getDeviceId returns ""
     * before that.
     */
    private String deviceId = "";

    /**
     * Null until register runs; the PushMessage click path checks it and drops the click when no
     * context has been stored.
     */
    private Context context;

    public static WPush getInstance() {
        return instance;
    }


    /**
     * 点击推送，打开app
     *
     * @param notifyMsg
     * @param context
     */
    private void handleNotifyClicked(NotifyMsg notifyMsg, Context context) {
        PageInfo pageInfo = PageInfo.get(WPush.class);
        ZCMTrace.trace(pageInfo, "bjob_push_click", notifyMsg.getTarget(), notifyMsg.getBiz());
        ZCMTrace.trace(pageInfo, "bjob_zz_push_click", notifyMsg.getTarget(), notifyMsg.getBiz());
        final IProductFlavorConfig service = ServiceProvider.getService(IProductFlavorConfig.class);
        // Uses the launcher intent of the package named by the flavor config, so a click opens the
        // app's normal entry point rather than a fixed activity.
        Intent mLaunchIntent = context.getPackageManager().getLaunchIntentForPackage(service.getPackageName());
        // CLEAR_TOP closes activities above an existing instance of the target in its task, so
        // that instance receives the message instead of a copy being stacked on top.
        mLaunchIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        Bundle bundle = new Bundle();
        // Stored as a Parcelable under "notifymsg"; whatever reads it on launch must use the same
        // key.
        bundle.putParcelable("notifymsg", notifyMsg);
        mLaunchIntent.putExtras(bundle);
        context.startActivity(mLaunchIntent);
        Logger.td(TAG,"handleNotifyClicked-->" + notifyMsg.getMessageID());
        ZCMTrace.trace(pageInfo,"zcm_app_external_launch","push",OpFromHelper.getOpFrom());
        // The push library is told about the click only after the launch has been started.
        Push.getInstance().reportPassThroughMessageClicked(notifyMsg.pushMessage);
    }

    /**
     * 检查是否是积分商城提示的推送消息
     *
     * @param imMsg
     * @return
     */
    private boolean checkTipsPush(NotifyMsg imMsg) {
        String target = imMsg.getTarget();
        if (TextUtils.isEmpty(target)) {
            return false;
        }
        //判断target是否为积分商城检测结果
        boolean isScoreMallTarget = "bjob:score_mall_tips".equals(target);
        return isScoreMallTarget;
    }

    private void printMsg(Push.PushMessage message) {
        LogProxy.d(TAG, "messageContent->" + message.messageContent);
        if (message.messageInfos != null) {
            for (Map.Entry<String, String> entry : message.messageInfos.entrySet()) {
                LogProxy.d(TAG, "map->" + entry.getKey() + "=" + entry.getValue());
            }
        }

        LogProxy.d(TAG, "alert->" + message.alert);
        LogProxy.d(TAG, "sound->" + message.sound);
        LogProxy.d(TAG, "badge->" + message.badge);
        LogProxy.d(TAG, "messageType->" + message.messageType.name());
        LogProxy.d(TAG, "OnMessage mPushListener is null message:" + message.messageID);
    }

    public String getDeviceId() {
        return deviceId;
    }

    @Override
    public void onDeviceIDAvailable(String s) {
        LogProxy.d(TAG, "onDeviceIDAvalible s : " + s);
        deviceId = s;
    }

    @Override
    public void onError(int i, String s) {
        LogProxy.d(TAG, "onError code : " + i + " msg : " + s);
    }

    @Override
    public void onMessageArrived(Push.PushMessage message) {
        printMsg(message);
        NotifyMsg notifyMsg = NotifyMsg.build(
                message.messageID, message.messageContent, message);
        // A message is saved as a tip when it targets the score mall or its NotifyMsg asks to be
        // shown in the app; this check is independent of the notification branch below.
        if (checkTipsPush(notifyMsg) || notifyMsg.isNeedShowInApp()) {
            PushTipsHelper.savePushTips(notifyMsg);
        }

        // Only pass-through messages get a notification built here; every other type is just
        // logged.
        if (message.messageType == MessageType.PassThrough) {
            PushJumpHelper.sendPicNotify(notifyMsg, context);
        } else {
            LogProxy.d(TAG, "not need send notify; msg type:Notify");
        }

        // Set for every arrived message, so the most recent push decides what OpFromHelper
        // reports, including in the launch trace of a later click.
        OpFromHelper.setOpFrom(notifyMsg.getOpFrom());
    }

    @Override
    public void onNotificationStatus(int i) {

    }

    @Override
    public void onRequiredPermissions(String[] permissions) {
        // A null array is ignored; the permissions are only logged, never requested.
        if (null == permissions) return;
        for (String permission : permissions) {
            LogProxy.d(TAG, "onRequiredPermissions : " + permission);
        }
    }


    @Override
    public void onNotificationClicked(Context context, NotifyMsg msg) {
        // NotifyManager supplies its own context, so this path works even if register has not
        // stored one.
        handleNotifyClicked(msg, context);
    }

    @Override
    public void onNotificationClicked(Push.PushMessage mm) {
        Logger.d(TAG, "onNotificationClicked messageid:"+mm.messageID + " messageContent: " +mm.messageContent + " messageType: " + mm.messageType );
        if (context == null){
            Logger.w(TAG,"onNotificationClicked context == null");
            return;
        }
        // The message is built the same way as in onMessageArrived, so both click sources pass
        // handleNotifyClicked the same kind of NotifyMsg.
        NotifyMsg msg = NotifyMsg.build(mm.messageID, mm.messageContent,mm);
        handleNotifyClicked(msg,context);
    }

    public void register(Context context) {
        LogProxy.d(TAG, "register");
        this.context = context;
        ChannelProvider.initNotificationChannel(context);
        // The listener is added before initPush, so it is already in place when the library
        // starts.
        Push.getInstance().addPushListener(this);
        // Log output is off and the online environment is used; MiPush is enabled only on MIUI
        // ROMs, and the app channel is passed as the pn value.
        PushConfig config = new PushConfig()
                .addSuppliers(new PushSupplierForGetui())
                .setAppId("YOUR_PUSH_APP_ID").setAppKey("YOUR_PUSH_APP_KEY").
                        setLauncherActivityName(LaunchActivity.class.getName())
                .setEnableMiPush(RomUtils.isMiuiRom()).setBackgroundStartCompatEnable(true)
                .setAppPn(AndroidUtil.getChannel(context)).setEnableLog(false).setOnlineEnvironment(true)
                .setEnableJump(false);
        Push.getInstance().initPush(context, config);
        // After this, clicks on notifications shown through NotifyManager arrive at
        // onNotificationClicked(Context, NotifyMsg).
        NotifyManager.INSTANCE.setNotificationClickListener(this);
        NetworkMonitorUtils.getInstance(context).startMonitoring();
    }

}
