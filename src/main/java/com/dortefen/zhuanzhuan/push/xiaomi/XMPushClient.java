/*
 * Starts Xiaomi push and converts its SDK objects into the module's own message and event types.
 * register calls MiPushClient.registerPush with the app id and key, then returns a static
 * PushInterface. That interface forwards each operation, extChannel included, to MiPushClient.
 * XMPushReceiver calls the two translate overloads. One copies a MiPushMessage into a
 * ZZPushMessage; the other maps a MiPushCommandMessage plus its command string to a ZZPushEvent
 * with a numeric command and a 0 or -1 result.
 */
package com.dortefen.zhuanzhuan.push.xiaomi;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.dortefen.zhuanzhuan.push.core.PushInterface;
import com.dortefen.zhuanzhuan.push.core.ZZPushEvent;
import com.dortefen.zhuanzhuan.push.core.ZZPushMessage;
import com.xiaomi.mipush.sdk.MiPushClient;
import com.xiaomi.mipush.sdk.MiPushCommandMessage;
import com.xiaomi.mipush.sdk.MiPushMessage;

import java.util.List;

public class XMPushClient {

    /**
     * 注册小米推送
     * @return 小米的推送操作接口
     */
    public static PushInterface register(Context mContext, String mAppID, String mAppKey) {
        MiPushClient.registerPush(mContext, mAppID, mAppKey);
        // The registration outcome arrives later through XMPushReceiver's callbacks, not through
        // this return value.
        return clientInterface;
    }

    protected static ZZPushMessage translate(@NonNull MiPushMessage miPushMessage) {
        // Created with 1, the same value XMPushReceiver sends as push_ext_channel. Only notify id,
        // content, alias and topic are copied.
        ZZPushMessage message = new ZZPushMessage(1);
        message.setNotifyId(miPushMessage.getNotifyId());
        message.setContent(miPushMessage.getContent());
        message.setAlias(miPushMessage.getAlias());
        message.setTopic(miPushMessage.getTopic());
        return message;
    }

    protected static ZZPushEvent translate(@NonNull MiPushCommandMessage miPushCommandMessage, @Nullable String command) {
        List<String> args = miPushCommandMessage.getCommandArguments();
        // arg1 is null when the argument list is null or empty; otherwise it is the first
        // argument, which the branches below store as alias, account or topic.
        String arg1 = args == null ? null : (args.size() > 0 ? args.get(0) : null);

        ZZPushEvent message = new ZZPushEvent(1);
        // Command codes set below: set-alias 0, subscribe-topic 1, set-account 2, unset-alias 3,
        // the topic-unsubscribe branch 4, unset-account 5, anything else -1.
        if("set-alias".equals(command)){
            message.setCommand(0);
            // Any non-zero result code becomes -1 and the SDK reason is copied; on success the
            // reason is left unset. For example, set-alias with result 0 and arguments ["home"]
            // gives command 0, alias "home", result 0.
            if (miPushCommandMessage.getResultCode() == 0L) {
                message.setAlias(arg1);
                message.setResultCode(0L);
            } else {
                message.setResultCode(-1L);
                message.setReason(miPushCommandMessage.getReason());
            }
        }else if("unset-alias".equals(command)){
            message.setCommand(3);
            if (miPushCommandMessage.getResultCode() == 0L) {
                message.setAlias(arg1);
                message.setResultCode(0L);
            } else {
                message.setResultCode(-1L);
                message.setReason(miPushCommandMessage.getReason());
            }
        }else if("set-account".equals(command)){
            message.setCommand(2);
            if (miPushCommandMessage.getResultCode() == 0L) {
                message.setUserAccount(arg1);
                message.setResultCode(0L);
            } else {
                message.setResultCode(-1L);
                message.setReason(miPushCommandMessage.getReason());
            }
        }else if("unset-account".equals(command)){
            message.setCommand(5);
            if (miPushCommandMessage.getResultCode() == 0L) {
                message.setUserAccount(arg1);
                message.setResultCode(0L);
            } else {
                message.setResultCode(-1L);
                message.setReason(miPushCommandMessage.getReason());
            }
        }else if("subscribe-topic".equals(command)){
            message.setCommand(1);
            if (miPushCommandMessage.getResultCode() == 0L) {
                message.setTopic(arg1);
                message.setResultCode(0L);
            } else {
                message.setResultCode(-1L);
                message.setReason(miPushCommandMessage.getReason());
            }
        }else if("unsubscibe-topic".equals(command)){
            message.setCommand(4);
            if (miPushCommandMessage.getResultCode() == 0L) {
                message.setTopic(arg1);
                message.setResultCode(0L);
            } else {
                message.setResultCode(-1L);
                message.setReason(miPushCommandMessage.getReason());
            }
        }else{
            // Every other command, including the "register" passed by onReceiveRegisterResult,
            // gets command -1. Unlike the branches above, this one copies the reason on success as
            // well.
            message.setCommand(-1);
            if (miPushCommandMessage.getResultCode() == 0L) {
                message.setResultCode(0L);
            } else {
                message.setResultCode(-1L);
            }
            message.setReason(miPushCommandMessage.getReason());
        }
        return message;
    }

    /**
     * Each method passes its arguments straight to the same-named MiPushClient call without
     * checks. Outcomes come back as command messages that XMPushReceiver handles.
     */
    protected static final PushInterface clientInterface = new PushInterface() {
        @Override
        public void setAlias(Context context, String alias, String extChannel) {
            MiPushClient.setAlias(context, alias, extChannel);
        }

        @Override
        public void unsetAlias(Context context, String alias, String extChannel) {
            MiPushClient.unsetAlias(context, alias, extChannel);
        }

        @Override
        public void setUserAccount(Context context, String userAccount, String extChannel) {
            MiPushClient.setUserAccount(context, userAccount, extChannel);
        }

        @Override
        public void unsetUserAccount(Context context, String userAccount, String extChannel) {
            MiPushClient.unsetUserAccount(context, userAccount, extChannel);
        }

        @Override
        public void subscribe(Context context, String topic, String extChannel) {
            MiPushClient.subscribe(context, topic, extChannel);
        }

        @Override
        public void unSubscribe(Context context, String topic, String extChannel) {
            MiPushClient.unsubscribe(context, topic, extChannel);
        }

        @Override
        public void pausePush(Context context, String extChannel) {
            MiPushClient.pausePush(context, extChannel);
        }

        @Override
        public void resumePush(Context context, String extChannel) {
            MiPushClient.resumePush(context, extChannel);
        }

        @Override
        public void setAcceptTime(Context context, int startHour, int startMin, int endHour, int endMin, String extChannel) {
            // Hours and minutes go to Xiaomi unchanged, so any range checking is left to the SDK.
            MiPushClient.setAcceptTime(context, startHour, startMin, endHour, endMin, extChannel);
        }
    };
}
