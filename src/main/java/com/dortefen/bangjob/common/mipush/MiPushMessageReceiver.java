/*
 * Handles MiPush SDK callbacks. In onReceiveMessage it copies the SDK message into a PushMessage,
 * traces a push click, and starts the app's launch intent with that PushMessage in the extras. The
 * pass-through, notification and command callbacks only record content, topic, alias, registration
 * ID and accept-time values in instance fields. onCommandResult also sets the device ID as the
 * push alias after a register result that carries exactly one argument.
 */
package com.dortefen.bangjob.common.mipush;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.dortefen.bangjob.common.trace.logger.TraceService;
import com.dortefen.client.framework.utils.AndroidUtil;
import com.dortefen.bangjob.common.utils.log.Logger;
import com.dortefen.client.hotfix.Hack;
import com.xiaomi.mipush.sdk.MiPushClient;
import com.xiaomi.mipush.sdk.MiPushCommandMessage;
import com.xiaomi.mipush.sdk.MiPushMessage;
import com.xiaomi.mipush.sdk.PushMessageReceiver;

import java.util.List;

public class MiPushMessageReceiver extends PushMessageReceiver {
    private final String TAG = "MiPushMessageReceiver";
    /**
     * The fields from here on hold the latest values reported by callbacks to this receiver
     * instance.
     */
    private String mRegId;
    private long mResultCode = -1;
    private String mReason;
    private String mCommand;
    private String mMessage;
    private String mAlias;
    private String mTopic;
    private String mStartTime;
    private String mEndTime;

    public MiPushMessageReceiver() {
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    @Override
    public void onReceiveMessage(Context context, MiPushMessage miPushMessage) {

        Logger.d(TAG, "小米通知点击处理");

        // Copies each SDK field into a PushMessage, then parses the content string. The trace
        // below reads getTarget and getBiz after the parse.
        PushMessage pushMessage = new PushMessage();
        pushMessage.setAlias(miPushMessage.getAlias());
        pushMessage.setCategory(miPushMessage.getCategory());
        pushMessage.setContent(miPushMessage.getContent());
        pushMessage.setDescription(miPushMessage.getDescription());
        pushMessage.setMessageId(miPushMessage.getMessageId());
        pushMessage.setMessageType(miPushMessage.getMessageType());
        pushMessage.setNotified(miPushMessage.isNotified());
        pushMessage.setNotifyId(miPushMessage.getNotifyId());
        pushMessage.setNotifyType(miPushMessage.getNotifyType());
        pushMessage.setPassThrough(miPushMessage.getPassThrough());
        pushMessage.setTitle(miPushMessage.getTitle());
        pushMessage.setTopic(miPushMessage.getTopic());
        pushMessage.parse(miPushMessage.getContent());

        TraceService.trace(context, "bjob_push_click", "",
                "type", pushMessage.getTarget(), "biz", pushMessage.getBiz());
        TraceService.uploadNow();

        // Starts the app through its package launch intent and carries the PushMessage as a
        // Serializable extra under the key pushmessage.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage("com.dortefen.bangjob");
        Bundle bundle = new Bundle();
        bundle.putSerializable("pushmessage", pushMessage);
        intent.putExtras(bundle);

        context.startActivity(intent);
    }

    @Override
    public void onReceivePassThroughMessage(Context context, MiPushMessage miPushMessage) {
        Logger.d(TAG, "onReceivePassThroughMessage");
        mMessage = miPushMessage.getContent();
        // Topic takes precedence: the alias is recorded only when the topic is empty, so a message
        // with both updates only mTopic. The two notification callbacks below follow the same
        // rule.
        if(!TextUtils.isEmpty(miPushMessage.getTopic())) {
            mTopic = miPushMessage.getTopic();
        } else if(!TextUtils.isEmpty(miPushMessage.getAlias())) {
            mAlias = miPushMessage.getAlias();
        }
    }

    @Override
    public void onNotificationMessageClicked(Context context, MiPushMessage miPushMessage) {
        Logger.d(TAG, "onNotificationMessageClicked");
        mMessage = miPushMessage.getContent();
        if(!TextUtils.isEmpty(miPushMessage.getTopic())) {
            mTopic = miPushMessage.getTopic();
        } else if(!TextUtils.isEmpty(miPushMessage.getAlias())) {
            mAlias = miPushMessage.getAlias();
        }
    }

    @Override
    public void onNotificationMessageArrived(Context context, MiPushMessage miPushMessage) {
        Logger.d(TAG, "onNotificationMessageArrived");
        mMessage = miPushMessage.getContent();
        if(!TextUtils.isEmpty(miPushMessage.getTopic())) {
            mTopic = miPushMessage.getTopic();
        } else if(!TextUtils.isEmpty(miPushMessage.getAlias())) {
            mAlias = miPushMessage.getAlias();
        }
    }

    @Override
    public void onCommandResult(Context context, MiPushCommandMessage miPushCommandMessage) {
        Logger.d(TAG, "onCommandResult");
        String command = miPushCommandMessage.getCommand();
        List<String> arguments = miPushCommandMessage.getCommandArguments();
        // Arguments may be missing or short, and absent positions become null. For example, a
        // one-argument command gives cmdArg2 = null.
        String cmdArg1 = ((arguments != null && arguments.size() > 0) ? arguments.get(0) : null);
        String cmdArg2 = ((arguments != null && arguments.size() > 1) ? arguments.get(1) : null);
        // Each recognised command updates its field only when the result code is 0. Any other
        // code, or an unknown command, leaves the fields unchanged.
        if ("register".equals(command)) {
            if (miPushCommandMessage.getResultCode() == 0L) {
                mRegId = cmdArg1;
            }
        } else if ("set-alias".equals(command)) {
            if (miPushCommandMessage.getResultCode() == 0L) {
                mAlias = cmdArg1;
            }
        } else if ("unset-alias".equals(command)) {
            if (miPushCommandMessage.getResultCode() == 0L) {
                mAlias = cmdArg1;
            }
        } else if ("subscribe-topic".equals(command)) {
            if (miPushCommandMessage.getResultCode() == 0L) {
                mTopic = cmdArg1;
            }
        } else if ("unsubscibe-topic".equals(command)) {
            if (miPushCommandMessage.getResultCode() == 0L) {
                mTopic = cmdArg1;
            }
        } else if ("accept-time".equals(command)) {
            if (miPushCommandMessage.getResultCode() == 0L) {
                mStartTime = cmdArg1;
                mEndTime = cmdArg2;
            }
        }
        // This step runs regardless of the result code. A register result with exactly one
        // argument sets the device ID as the alias, and any exception from that is printed and
        // swallowed.
        if (arguments != null) {
            try {
                if ("register".equals(command) && arguments.size() == 1) {
                    String alias = AndroidUtil.getDeviceId(context);
                    MiPushClient.setAlias(context.getApplicationContext(), alias, null);

                    Log.d(TAG, "将IMEI设置为设备别名：" + alias);

                } else if ("set-alias".equals(command) || "unset-alias".equals(command)) {
                    //预留
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onReceiveRegisterResult(Context context, MiPushCommandMessage miPushCommandMessage) {
        Logger.d(TAG, "onReceiveRegisterResult");
        String command = miPushCommandMessage.getCommand();
        List<String> arguments = miPushCommandMessage.getCommandArguments();
        String cmdArg1 = ((arguments != null && arguments.size() > 0) ? arguments.get(0) : null);
        String cmdArg2 = ((arguments != null && arguments.size() > 1) ? arguments.get(1) : null);
        // Same register handling as in onCommandResult, but without the alias step.
        if ("register".equals(command)) {
            if (miPushCommandMessage.getResultCode() == 0L) {
                mRegId = cmdArg1;
                //注册成功
            }
        }
    }
}
