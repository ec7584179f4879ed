/*
 * Turns Getui SDK callbacks into permission-guarded app broadcasts. Pass-through payloads are
 * decoded as UTF-8 and wrapped in a ZZPushMessage. A new client id is stored under "gt_token" and
 * triggers re-binding of any cached alias. On the first id it also counts down the shared
 * CommonsUtil countDownLatch, and then the id is broadcast as a token event. Command results are
 * only logged, and only when PushConstants.DEBUG is on, with tag results turned into readable
 * text.
 */
package com.dortefen.zhuanzhuan.push.getui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import com.igexin.sdk.GTIntentService;
import com.igexin.sdk.PushManager;
import com.igexin.sdk.message.FeedbackCmdMessage;
import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTTransmitMessage;
import com.igexin.sdk.message.SetTagCmdMessage;
import com.dortefen.zhuanzhuan.push.core.CommonsUtil;
import com.dortefen.zhuanzhuan.push.core.PushConstants;
import com.dortefen.zhuanzhuan.push.core.PushLog;
import com.dortefen.zhuanzhuan.push.core.ZZPushMessage;

/**
 * Receives Getui SDK callbacks and re-broadcasts them as the "com.dortefen.zhuanzhuan.push.common"
 * action. The broadcast requires the package's ZZPUSH_RECEIVE permission, so only holders of that
 * permission get it.
 */
public class GTPushService extends GTIntentService {
    @Override
    public void onReceiveServicePid(Context context, int pid) {
        PushLog.d(PushConstants.TAG, "onReceiveServicePid -> " + pid);
    }

    @Override
    public void onReceiveMessageData(Context context, GTTransmitMessage gtTransmitMessage) {
        String appid = gtTransmitMessage.getAppid();
        String taskid = gtTransmitMessage.getTaskId();
        String messageid = gtTransmitMessage.getMessageId();
        byte[] payload = gtTransmitMessage.getPayload();
        String pkg = gtTransmitMessage.getPkgName();
        String cid = gtTransmitMessage.getClientId();

        // A missing or empty payload ends the callback here, so nothing is broadcast for it.
        if (payload == null || payload.length == 0) {
            PushLog.w(PushConstants.TAG, "payload is null or length is zero");
            return;
        }

        String data = null;
        try {
            PushLog.d(PushConstants.TAG, "receiver -> appid = " + appid + "\ntaskid = " + taskid + "\nmessageid = " + messageid + "\npkg = " + pkg + "\ncid = " + cid);
            // The charset-name constructor declares UnsupportedEncodingException. If decoding
            // fails, data stays null and a message with null content is still broadcast below.
            data = new String(payload, "UTF-8");

        } catch (Exception e) {
            e.printStackTrace();
        }

        PushLog.d(PushConstants.TAG, "onPushMsg = " + data);

        ZZPushMessage zzPushMessage = new ZZPushMessage(256);
        zzPushMessage.setContent(data);

        Intent intents = new Intent();
        intents.setAction("com.dortefen.zhuanzhuan.push.common");
        // Sends push_type 0 and push_action 4, the same pair XMPushReceiver sends for a clicked
        // notification, with the ZZPushMessage as push_value.
        intents.putExtra("push_type", 0);
        intents.putExtra("push_action", 4);
        intents.putExtra("push_value", zzPushMessage);
        context.sendBroadcast(intents, context.getPackageName() + ".permission.ZZPUSH_RECEIVE");
    }

    @Override
    public void onReceiveClientId(Context context, String clientid) {
        Log.e("GTIntentService", "onReceiveClientId -> cid = " + clientid);
        // A null or empty id skips everything below except the error log: nothing is saved, no
        // alias is bound, the latch is not counted down and nothing is broadcast.
        if (!TextUtils.isEmpty(clientid)) {
            PushLog.d(PushConstants.TAG, "onToken = " + clientid);

            SharedPreferences prefs = CommonsUtil.getSp(context);
            // The token is saved before the alias check, so it is stored even when binding fails.
            prefs.edit().putString("gt_token", clientid).apply();

            // 如有缓存的alias则重新绑定
            String alias = prefs.getString("alias", null);
            if (!TextUtils.isEmpty(alias)) {
                // The boolean from bindAlias is only logged; a failed bind is not retried here.
                boolean isSuccess = PushManager.getInstance().bindAlias(context, alias);
                PushLog.d(PushConstants.TAG, "bindAlias " + isSuccess);
            }

            // reg is static and is set on the first non-empty id while a latch exists, so later
            // ids skip the count-down. With a null latch the flag stays false.
            if(null != CommonsUtil.countDownLatch && !reg){
                reg = true;
                CommonsUtil.countDownLatch.countDown();
            }

            Intent intents = new Intent();
            intents.setAction("com.dortefen.zhuanzhuan.push.common");
            intents.putExtra("push_type", 2);
            intents.putExtra("push_action", 2);
            // The 4096 here matches the value GTPushClient passes to ZZPushEvent, while
            // XMPushReceiver sends 1 for its token.
            intents.putExtra("push_ext_channel", 4096);
            intents.putExtra("push_value", clientid);
            context.sendBroadcast(intents, context.getPackageName() + ".permission.ZZPUSH_RECEIVE");
        }else{
            PushLog.e(PushConstants.TAG, "onToken = " + clientid);
        }
    }

    @Override
    public void onReceiveOnlineState(Context context, boolean online) {

    }

    @Override
    public void onReceiveCommandResult(Context context, GTCmdMessage gtCmdMessage) {
        PushLog.w(PushConstants.TAG, "onReceiveCommandResult -> " + gtCmdMessage);

        // Without DEBUG the result is only logged above. The casts below rely on the action code
        // matching the message subclass.
        if (gtCmdMessage != null && PushConstants.DEBUG) {
            int action = gtCmdMessage.getAction();
            // 10009: 设置标签结果, 10006: 第三方回执结果
            if (action == 10009) {
                setTagResult((SetTagCmdMessage) gtCmdMessage);
            } else if (action == 10006) {
                feedbackResult((FeedbackCmdMessage) gtCmdMessage);
            }
        }
    }

    /**
     * Static, so it is shared by all instances of this service; only onReceiveClientId writes it.
     */
    private static transient volatile boolean reg;

    /**
     * 标签设置结果
     */
    private void setTagResult(SetTagCmdMessage setTagCmdMsg) {
        String sn = setTagCmdMsg.getSn();
        String code = setTagCmdMsg.getCode();

        String text = "设置标签失败, 未知异常";
        // Integer.valueOf parses the code string, so a code of "20003" selects the duplicate-tag
        // text. Codes not listed keep the initial text.
        switch (Integer.valueOf(code)) {
            case 0:
                text = "设置标签成功";
                break;
            case 20001:
                text = "设置标签失败, tag数量过大, 最大不能超过200个";
                break;
            case 20002:
                text = "设置标签失败, 频率过快, 两次间隔应大于1s且一天只能成功调用一次";
                break;
            case 20003:
                text = "设置标签失败, 标签重复";
                break;
            case 20004:
                text = "设置标签失败, 服务未初始化成功";
                break;
            case 20005:
                text = "设置标签失败, 未知异常";
                break;
            case 20006:
                text = "设置标签失败, tag 为空";
                break;
            case 20008:
                text = "还未登陆成功";
                break;
            case 20009:
                text = "该应用已经在黑名单中,请联系售后支持!";
                break;
            case 20010:
                text = "已存 tag 超过限制";
                break;
            default:
                break;
        }

        // Tag results are only logged; nothing is broadcast for them.
        PushLog.w(PushConstants.TAG, "settag result sn = " + sn + ", code = " + code + ", text = " + text);
    }

    /**
     * 第三方回执执行的结果
     */
    private void feedbackResult(FeedbackCmdMessage feedbackCmdMsg) {
        String appid = feedbackCmdMsg.getAppid();
        String taskid = feedbackCmdMsg.getTaskId();
        String actionid = feedbackCmdMsg.getActionId();
        String result = feedbackCmdMsg.getResult();
        long timestamp = feedbackCmdMsg.getTimeStamp();
        String cid = feedbackCmdMsg.getClientId();

        // The fields are logged as received; the feedback result is not acted on.
        PushLog.w(PushConstants.TAG, "onReceiveCommandResult -> " + "appid = " + appid + "\ntaskid = " + taskid + "\nactionid = " + actionid + "\nresult = " + result + "\ncid = " + cid + "\ntimestamp = " + timestamp);
    }
}
