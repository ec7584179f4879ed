/*
 * Tracks the currently resumed activity and drives screen anomaly checks on activities that
 * implement IViewScreenAnomalyMonitor: resume calls countDownCheck and destroy calls check, each
 * only when a monitor action exists. The tracked activity sits in a static weak reference. All
 * instances share it, and it does not keep a finished activity from being collected.
 * getTopActivity reads it.
 */
package com.dortefen.hrg.sam;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.dortefen.hrg.sam.interfaces.IScreenAnomalyAction;
import com.dortefen.hrg.sam.interfaces.IViewScreenAnomalyMonitor;

import java.lang.ref.WeakReference;

public class SAMActivityMonitorLifecycleCallback implements Application.ActivityLifecycleCallbacks{

    private static WeakReference<Activity> mAttachActivity;

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

    }

    @Override
    public void onActivityStarted(Activity activity) {

    }

    @Override
    public void onActivityResumed(Activity activity) {
        mAttachActivity = new WeakReference<>(activity);

        if (activity instanceof IViewScreenAnomalyMonitor) {
            IScreenAnomalyAction screenMonitorAction = ((IViewScreenAnomalyMonitor) activity).getMonitorAction();
            if(screenMonitorAction != null) {
                screenMonitorAction.countDownCheck();
            }
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        // Clears the reference only when the paused activity is still the tracked one, so a late
        // pause of an older activity does not wipe the reference to an activity resumed after it.
        if(mAttachActivity != null && mAttachActivity.get() != null && mAttachActivity.get() == activity){
            mAttachActivity = null;
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        if (activity instanceof IViewScreenAnomalyMonitor) {
            IScreenAnomalyAction screenMonitorAction = ((IViewScreenAnomalyMonitor) activity).getMonitorAction();
            if(screenMonitorAction != null) {
                screenMonitorAction.check();
            }
        }
    }

    /**
     * Returns null when no activity is tracked or the tracked one has been collected.
     */
    public Activity getTopActivity(){
        return mAttachActivity == null ? null : mAttachActivity.get();
    }
}
