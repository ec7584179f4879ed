/*
 * Starts the Getui SDK and returns a PushInterface that maps the common push operations onto
 * Getui's PushManager. register initialises the SDK with PushDelegateService, then registers
 * GTPushService as the intent service for Getui callbacks, and returns the static clientInterface.
 * Only alias binding and push on/off reach Getui. The account, topic and accept-time operations
 * only log a warning. No operation here uses the extChannel argument.
 */
package com.dortefen.zhuanzhuan.push.getui;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.igexin.sdk.PushManager;
import com.dortefen.zhuanzhuan.push.core.PushConstants;
import com.dortefen.zhuanzhuan.push.core.PushInterface;
import com.dortefen.zhuanzhuan.push.core.PushLog;
import com.dortefen.zhuanzhuan.push.core.ZZPushEvent;
import com.dortefen.zhuanzhuan.push.core.ZZPushMessage;

public class GTPushClient {

    /**
     * 初始化个推并注册接收服务
     * @return 个推的推送操作接口
     */
    public static PushInterface register(Context mContext) {
        PushLog.i(PushConstants.TAG, "--------------------------------------------------------");
        PushManager.getInstance().initialize(mContext, PushDelegateService.class);
        PushManager.getInstance().registerPushIntentService(mContext, GTPushService.class);
        PushLog.i(PushConstants.TAG, "--------------------------------------------------------");
        // Every call returns the same static instance, so callers that call register twice share
        // one interface, though the two SDK calls above run again each time.
        return clientInterface;
    }

    protected static ZZPushMessage translate(@NonNull String msg) {
        return new ZZPushMessage(1);
    }

    protected static ZZPushEvent translate(@NonNull String miPushCommandMessage, @Nullable String command) {
        return new ZZPushEvent(4096);
    }

    /**
     * Holds no state of its own. Each method delegates with the context it is given, so it keeps
     * no reference to the context passed to register.
     */
    protected static final PushInterface clientInterface = new PushInterface() {
        @Override
        public void setAlias(Context context, String alias, String extChannel) {
            PushManager.getInstance().bindAlias(context, alias);
        }

        @Override
        public void unsetAlias(Context context, String alias, String extChannel) {
            PushManager.getInstance().unBindAlias(context, alias, false);
        }

        @Override
        public void setUserAccount(Context context, String userAccount, String extChannel) {
            // Unsupported operations return normally after logging, so the caller gets no
            // exception and no result to check.
            PushLog.w(PushConstants.TAG, "ge tui push not support set user account, operator fail !!!");
        }

        @Override
        public void unsetUserAccount(Context context, String userAccount, String extChannel) {
            PushLog.w(PushConstants.TAG, "ge tui push not support unset user account, operator fail !!!");
        }

        @Override
        public void subscribe(Context context, String topic, String extChannel) {
            PushLog.w(PushConstants.TAG, "ge tui push not support subscribe, operator fail !!!");
        }

        @Override
        public void unSubscribe(Context context, String topic, String extChannel) {
            PushLog.w(PushConstants.TAG, "ge tui push not support set unSubscribe, operator fail !!!");
        }

        @Override
        public void pausePush(Context context, String extChannel) {
            PushManager.getInstance().turnOffPush(context);
        }

        @Override
        public void resumePush(Context context, String extChannel) {
            PushManager.getInstance().turnOnPush(context);
        }

        @Override
        public void setAcceptTime(Context context, int startHour, int startMin, int endHour, int endMin, String extChannel) {
            PushLog.w(PushConstants.TAG, "ge tui push not support set user account, operator fail !!!");
        }
    };
}
