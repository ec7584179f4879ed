/*
 * Base receiver that hands each push broadcast to MessageHandleService instead of handling it in
 * onReceive. Subclasses supply the callbacks, and only the click callback must be implemented.
 */
package com.dortefen.zhuanzhuan.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.dortefen.zhuanzhuan.push.core.ZZPushEvent;
import com.dortefen.zhuanzhuan.push.core.ZZPushMessage;

public abstract class ZZPushReceiver extends BroadcastReceiver {

    /**
     * Final, so every subclass queues its intent the same way. The job is added before the service
     * starts, so the queue already holds it when the service starts; a failure to start is only
     * printed.
     */
    @Override
    public final void onReceive(Context context, Intent intent) {
        MessageHandleService.addJob(new MessageHandleService.MessageJob(this, intent));
        final Intent workIntent = new Intent(context, MessageHandleService.class);
        try {
            context.startService(workIntent);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * 透传消息到达回调
     */
    public void onReceivePassThroughMessage(Context context, ZZPushMessage message) {
    }

    /**
     * 通知消息到达
     */
    public final void onNotificationMessageArrived(Context context, ZZPushMessage message) {

    }

    /**
     * 通知消息被点击回调
     */
    public abstract void onNotificationMessageClicked(Context context, ZZPushMessage message);

    /**
     * 命令执行结果回调
     */
    public void onCommandResult(Context context, ZZPushEvent event) {
    }

    /**
     * token 回调
     */
    public void onToken(int channel, Context context, String token, Bundle extra) {
    }
}
