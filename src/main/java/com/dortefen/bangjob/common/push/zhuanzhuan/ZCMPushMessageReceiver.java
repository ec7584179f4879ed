/*
 * Receives push events from the `ZZPushReceiver` base class. Pass-through messages are kept in
 * fields. Token results go to the base class. A notification click is turned into a
 * `ZCMPushMessage`, traced, flushed, and handed to the app's launch activity. Command results are
 * only logged.
 */
package com.dortefen.bangjob.common.push.zhuanzhuan;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.dortefen.bangjob.common.dynamicreport.ReportHelper;
import com.dortefen.bangjob.common.trace.logger.TraceService;
import com.dortefen.bangjob.common.utils.log.Logger;
import com.dortefen.zhuanzhuan.push.ZZPushReceiver;
import com.dortefen.zhuanzhuan.push.core.ZZPushEvent;
import com.dortefen.zhuanzhuan.push.core.ZZPushMessage;

/**
 * Description: 推送透传消息接收器
 */
public class ZCMPushMessageReceiver extends ZZPushReceiver {

    private final String TAG = "ZCMPushMessageReceiver";
    private String mMessage;
    private String mTopic;
    private String mAlias;
    private String mRegId;
    private String mStartTime;
    private String mEndTime;
    private String mReason;
    private String mCommand;
    private long mResultCode = -1;

    /**
     * 透传消息到来时会回调
     */
    @Override
    public void onReceivePassThroughMessage(Context context, ZZPushMessage message) {
        ReportHelper.report("8f5c38e3b6a8b1741f3f965cb0c00eba");
        // The content is always stored. Only one of topic or alias is recorded per message, topic
        // first, so a message with both leaves `mAlias` at its previous value.
        mMessage = message.getContent();

        if (!TextUtils.isEmpty(message.getTopic())) {
            mTopic = message.getTopic();
        } else if (!TextUtils.isEmpty(message.getAlias())) {
            mAlias = message.getAlias();
        }
    }

    /**
     * 初始化结果回调接口
     *
     * @param code     错误码，0为成功
     * @param context
     * @param token    具体的push token（华为：token，信鸽：DeviceToken，魅族：PushId，小米：regId）
     * @param bundle
     */
    @Override
    public void onToken(int code, Context context, String token, Bundle bundle) {
        ReportHelper.report("94469171d77d35587a508cfe43d969c5");
        // Only the report is added; token handling is left to `ZZPushReceiver`.
        super.onToken(code, context, token, bundle);
    }

    /**
     * 通知点击回调 具体参数参考 ZZPushMessage
     */
    @Override
    public void onNotificationMessageClicked(Context context, ZZPushMessage message) {
        ReportHelper.report("5cbae2826838de2f7255a46b35f60441");
        // The local variable shares the class's name, so `ZCMPushMessage.KEY` below reads the
        // static field through this instance.
        ZCMPushMessage ZCMPushMessage = new ZCMPushMessage();
        ZCMPushMessage.setContent(message.getContent());
        ZCMPushMessage.setMessageId(message.getMessageId());
        // `parse` runs after the setters because it fills only target, biz and url from the same
        // content string.
        ZCMPushMessage.parse(message.getContent());

        // 跳转页面设置
        TraceService.trace(context, "bjob_push_click", "", "type",
                ZCMPushMessage.getTarget(), "biz", ZCMPushMessage.getBiz());
        TraceService.trace(context, "bjob_zz_push_click", "", "type",
                ZCMPushMessage.getTarget(), "biz", ZCMPushMessage.getBiz());

        // Flushes the two click traces at once, before the app comes to the front.
        TraceService.uploadNow();

        // `PackageManager` already sets `FLAG_ACTIVITY_NEW_TASK` on a launch intent, which lets a
        // receiver context start it.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage("com.dortefen.bangjob");
        // `CLEAR_TOP` brings an existing launch activity forward and closes activities above it,
        // rather than stacking a new one.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        Bundle bundle = new Bundle();
        bundle.putSerializable(ZCMPushMessage.KEY, ZCMPushMessage);
        intent.putExtras(bundle);

        context.startActivity(intent);
    }

    @Override
    public void onCommandResult(Context context, ZZPushEvent pushEvent) {
        ReportHelper.report("c1327f1d50697918dfdd3e6895cba83e");
        Log.d(TAG, "onCommandResult() called with: context = [" + context + "], pushEvent = [" + pushEvent + "]");
        // A null event is logged and dropped; no command is handled.
        if (pushEvent == null) {
            Logger.d(TAG, "onCommandResult: event is null");
            return;
        }

        pushEvent.getCommand();
    }
}
