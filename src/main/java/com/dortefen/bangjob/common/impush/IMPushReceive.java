/*
 * Broadcast receiver that re-runs IMPushService's alarm check for every broadcast it gets except a
 * clock change; IMPushService switches it on in startFromApp and off in stop.
 */
package com.dortefen.bangjob.common.impush;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.dortefen.bangjob.common.utils.log.Logger;

public class IMPushReceive extends BroadcastReceiver{
    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        Logger.d("IMPushService", "onReceive action : " + action);
        //手机时间变化时不处理
        if(!Intent.ACTION_TIME_CHANGED.equals(action)){
            // START_OTHER_RECEIVER makes the service re-arm a pending alarm or, if the alarm time
            // has passed, push now when today had no push.
            IMPushService.startFromOtherReceiver(context);
        }
    }

    /**
     * DONT_KILL_APP keeps the running process alive while the component is switched off.
     */
    public static final void disabled(Context context) {
        ComponentName component = new ComponentName(context, IMPushReceive.class);
        context.getPackageManager().setComponentEnabledSetting(
                component, PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                PackageManager.DONT_KILL_APP);
    }

    public static final void enabled(Context context) {
        ComponentName component = new ComponentName(context, IMPushReceive.class);
        PackageManager packageManager = context.getPackageManager();
        packageManager.setComponentEnabledSetting(component, PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                PackageManager.DONT_KILL_APP);
    }

}
