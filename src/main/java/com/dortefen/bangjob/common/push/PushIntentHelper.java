/*
 * Handles an Intent that launched the app. It passes SMS short links, then web jump data, then any
 * notification message extra to PushSchemeManager. A notification click is also reported to the
 * server through PostPushClickReport, and that subscription is held by the activity.
 */
package com.dortefen.bangjob.common.push;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.dortefen.bangbang.uicomponents.notification.NotifyMsg;
import com.dortefen.bangjob.common.rx.task.job.PostPushClickReport;
import com.dortefen.client.core.logger.core.Logger;
import com.dortefen.client.core.rx.fun.subscriber.SimpleSubscriber;
import com.dortefen.client.framework.base.RxActivity;
import com.dortefen.client.framework.component.trace.ZCMTrace;
import com.dortefen.client.framework.user.login.PushSchemeManager;

public class PushIntentHelper {
    public static final String TAG = "PushIntentHelper";

    public static boolean isSMSHttp(String webJumpInfo) {
        // Matches the http and https forms of the SMS jump host by prefix.
        return webJumpInfo.startsWith("http://sms-jump.example") || webJumpInfo.startsWith("https://sms-jump.example");
    }

    public static void processIntent(Intent intent, RxActivity rxActivity) {

        String webJumpInfo = intent.getDataString();
        Logger.d(TAG, String.format("webJumpInfo:%s", webJumpInfo));
        if (!TextUtils.isEmpty(webJumpInfo) && isSMSHttp(webJumpInfo)) {
            Uri uri = Uri.parse(webJumpInfo);
            if (uri != null && !TextUtils.isEmpty(uri.getPath())) {
                // Drops the leading slash, so a path of /abc gives the key abc.
                String smsJumpKey = uri.getPath().substring(1);
                Logger.d(TAG, String.format("smsJumpKey:%s", smsJumpKey));
                PushSchemeManager.getInstance().callActionBySms(smsJumpKey);
            }
            ZCMTrace.traceDev("dev_applink_sms_wakeup_app");
            // Cleared so the SMS link is not also passed to callActionByWeb below.
            webJumpInfo = "";
        }

        //处理H5跳转信息
        PushSchemeManager.getInstance().callActionByWeb(webJumpInfo);

        //处理通知栏推送消息
        NotifyMsg notifyMsg = intent.getParcelableExtra("notifymsg");
        if (notifyMsg != null) {
            PushSchemeManager.getInstance().callActionByPush(notifyMsg.getMessageContent());
            Logger.td(TAG, String.format("小米通知启动应用，通知消息ID：%s,content:%s", notifyMsg.getMessageID(), notifyMsg.getMessageContent()));
            // The click report is added to the activity's subscriptions, and the empty subscriber
            // ignores its result.
            rxActivity.addSubscription(new PostPushClickReport(notifyMsg.getBiz(), notifyMsg.getTarget())
                    .exeForObservable()
                    .subscribe(new SimpleSubscriber()));
        } else {
            //正常启动应用
            Logger.td(TAG, "正常启动应用");
        }
    }
}
