/*
 * Receives Xiaomi push callbacks and re-broadcasts each as a "com.dortefen.zhuanzhuan.push.common"
 * intent, limited to holders of the package's ZZPUSH_RECEIVE permission. Pass-through, arrived and
 * clicked messages go out as push_type 0 with a translated ZZPushMessage. Command results go out
 * as push_type 1 with a translated ZZPushEvent. A successful "register" command instead stores the
 * token as "xm_token", re-sets any cached alias, counts down the shared CommonsUtil latch the
 * first time and broadcasts the token as push_type 2. Every callback calls the superclass first
 * and returns early when the context or message is null.
 */
package com.dortefen.zhuanzhuan.push.xiaomi;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.dortefen.zhuanzhuan.push.core.CommonsUtil;
import com.dortefen.zhuanzhuan.push.core.PushConstants;
import com.dortefen.zhuanzhuan.push.core.PushLog;
import com.xiaomi.mipush.sdk.MiPushClient;
import com.xiaomi.mipush.sdk.MiPushCommandMessage;
import com.xiaomi.mipush.sdk.MiPushMessage;
import com.xiaomi.mipush.sdk.PushMessageReceiver;

import java.util.List;

public class XMPushReceiver extends PushMessageReceiver {

    /**
     * Static across receiver instances. It is set on the first successful register while a latch
     * exists, so later successful registers skip the count-down.
     */
    private static transient volatile boolean reg;

    @Override
    public void onReceivePassThroughMessage(Context context, MiPushMessage miPushMessage) {
        super.onReceivePassThroughMessage(context, miPushMessage);
        if (context == null || miPushMessage == null) {
            return;
        }
        PushLog.e(PushConstants.TAG, "onReceivePassThroughMessage " + miPushMessage.toString());

        Intent intents = new Intent();
        intents.setAction("com.dortefen.zhuanzhuan.push.common");
        intents.putExtra("push_type", 0);
        // The three message callbacks differ only in push_action: 3 here, 5 for arrived and 4 for
        // clicked. The last is also the value GTPushService sends for its payloads.
        intents.putExtra("push_action", 3);
        intents.putExtra("push_value", XMPushClient.translate(miPushMessage));
        context.sendBroadcast(intents, context.getPackageName() + ".permission.ZZPUSH_RECEIVE");
    }

    @Override
    public void onNotificationMessageClicked(Context context, MiPushMessage miPushMessage) {
        super.onNotificationMessageClicked(context, miPushMessage);
        if (context == null || miPushMessage == null) {
            return;
        }
        PushLog.e(PushConstants.TAG, "onNotificationMessageClicked " + miPushMessage.toString());

        Intent intents = new Intent();
        intents.setAction("com.dortefen.zhuanzhuan.push.common");
        intents.putExtra("push_type", 0);
        intents.putExtra("push_action", 4);
        intents.putExtra("push_value", XMPushClient.translate(miPushMessage));
        context.sendBroadcast(intents, context.getPackageName() + ".permission.ZZPUSH_RECEIVE");
    }

    @Override
    public void onNotificationMessageArrived(Context context, MiPushMessage miPushMessage) {
        super.onNotificationMessageArrived(context, miPushMessage);
        if (context == null || miPushMessage == null) {
            return;
        }
        PushLog.e(PushConstants.TAG, "onNotificationMessageArrived " + miPushMessage.toString());

        Intent intents = new Intent();
        intents.setAction("com.dortefen.zhuanzhuan.push.common");
        intents.putExtra("push_type", 0);
        intents.putExtra("push_action", 5);
        intents.putExtra("push_value", XMPushClient.translate(miPushMessage));
        context.sendBroadcast(intents, context.getPackageName() + ".permission.ZZPUSH_RECEIVE");
    }

    @Override
    public void onReceiveRegisterResult(Context context, MiPushCommandMessage miPushCommandMessage) {
        super.onReceiveRegisterResult(context, miPushCommandMessage);
        if (context == null || miPushCommandMessage == null) {
            return;
        }
        PushLog.e(PushConstants.TAG, "onReceiveRegisterResult " + miPushCommandMessage.toString());
        String command = miPushCommandMessage.getCommand();
        // Only a "register" result is forwarded. translate has no branch for it, so it becomes
        // command -1 with the result code and reason kept.
        if ("register".equals(command)) {
            Intent intents = new Intent();
            intents.setAction("com.dortefen.zhuanzhuan.push.common");
            intents.putExtra("push_type", 1);
            intents.putExtra("push_action", 6);
            intents.putExtra("push_value", XMPushClient.translate(miPushCommandMessage, command));
            context.sendBroadcast(intents, context.getPackageName() + ".permission.ZZPUSH_RECEIVE");
        } else {
            // 注册结果的命令不是register
            PushLog.w(PushConstants.TAG, miPushCommandMessage.getReason());
        }
    }

    @Override
    public void onCommandResult(Context context, MiPushCommandMessage miPushCommandMessage) {
        super.onCommandResult(context, miPushCommandMessage);
        if (context == null || miPushCommandMessage == null) {
            return;
        }
        PushLog.d(PushConstants.TAG, "onCommandResult " + miPushCommandMessage.toString());
        String command = miPushCommandMessage.getCommand();
        List<String> args = miPushCommandMessage.getCommandArguments();
        // The first command argument, or null when there is none. For a successful register it is
        // the token.
        String cmdArg1 = args != null && args.size() > 0 ? args.get(0) : null;
        if ("register".equals(command)) {
            // A failed register is not stored, does not count the latch down and is not broadcast.
            if (miPushCommandMessage.getResultCode() == 0L) {
                SharedPreferences prefs = CommonsUtil.getSp(context);
                prefs.edit().putString("xm_token", cmdArg1).apply();

                // 如有缓存的alias则重新设置
                String alias = prefs.getString("alias", null);
                if (!TextUtils.isEmpty(alias)) {
                    try {
                        // The channel is passed as null. Any Throwable from the SDK is printed and
                        // swallowed, so the token is still broadcast below.
                        MiPushClient.setAlias(context, alias, null);
                    } catch (Throwable tw) {
                        tw.printStackTrace();
                    }
                }

                // The null check lets the receiver run when no latch has been created. reg stays
                // false then, so a later latch can still be counted down.
                if(null != CommonsUtil.countDownLatch && !reg){
                    reg = true;
                    CommonsUtil.countDownLatch.countDown();
                }

                Intent intents = new Intent();
                intents.setAction("com.dortefen.zhuanzhuan.push.common");
                intents.putExtra("push_type", 2);
                intents.putExtra("push_action", 2);
                // Sends 1 here, unlike the 4096 that GTPushService sends, so the two tokens can be
                // told apart.
                intents.putExtra("push_ext_channel", 1);
                intents.putExtra("push_value", cmdArg1);
                context.sendBroadcast(intents, context.getPackageName() + ".permission.ZZPUSH_RECEIVE");
            }
        } else {
            // Every other command, success or failure, is translated and broadcast as push_type 1
            // and push_action 6, the same pair used for register results.
            Intent intents = new Intent();
            intents.setAction("com.dortefen.zhuanzhuan.push.common");
            intents.putExtra("push_type", 1);
            intents.putExtra("push_action", 6);
            intents.putExtra("push_value", XMPushClient.translate(miPushCommandMessage, command));
            context.sendBroadcast(intents, context.getPackageName() + ".permission.ZZPUSH_RECEIVE");
        }
    }
}
