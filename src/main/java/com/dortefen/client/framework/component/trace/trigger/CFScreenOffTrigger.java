/*
 * Listens for the system screen-off broadcast and passes it on to the listener inherited from
 * CFBaseContextTrigger. register() sets up the receiver at most once per instance. The receiver
 * calls triggerHandler only when the action is ACTION_SCREEN_OFF and a listener has been set.
 */
package com.dortefen.client.framework.component.trace.trigger;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.dortefen.client.core.logger.core.Logger;
import com.dortefen.client.framework.utils.PermissionsManager;

/**
 * 息屏触发器
 */
public class CFScreenOffTrigger extends CFBaseContextTrigger {

    /**
     * Set by the first successful entry into register() and never reset here, so later calls
     * register no second receiver.
     */
    private boolean inited = false;

    public CFScreenOffTrigger(Context mContext) {
        super(mContext);
    }

    /**
     * 注册锁屏广播
     */
    @Override
    public void register() {
        if (!inited && null != mContext) {
            inited = true;
            Logger.td("Trigger", "注册息屏广播");
            IntentFilter wifiStateFilter = new IntentFilter();
            wifiStateFilter.addAction(Intent.ACTION_SCREEN_OFF);
            BroadcastReceiver receiver = new ScreenOffBroadcastReceiver();
            // The permission argument limits delivery to senders holding that permission; the null
            // scheduler runs onReceive on the main thread.
            mContext.registerReceiver(receiver, wifiStateFilter,
                    PermissionsManager.getSignaturePermission(), null);
        }
    }

    /**
     * 关屏监听
     */
    class ScreenOffBroadcastReceiver extends BroadcastReceiver {
        private final String TAG = "WakeupBroadcastReceiver";

        @Override
        public void onReceive(Context context, Intent intent) {
            Logger.td("Trigger", "CFScreenOffTrigger receive");
            if (null == intent) {
                return;
            }
            String action = intent.getAction();
            if (!action.equals(Intent.ACTION_SCREEN_OFF)) {
                return;
            }
            if (null != mListener) {
                Logger.td("Trigger", "息屏触发器触发上传操作");
                // Unqualified getClass() here refers to the inner receiver, so the name passed is
                // ScreenOffBroadcastReceiver, not CFScreenOffTrigger.
                mListener.triggerHandler(getClass().getSimpleName());
            }
        }
    }
}
