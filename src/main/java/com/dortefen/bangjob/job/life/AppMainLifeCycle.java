/*
 * Lifecycle observer whose only active callback is on resume, where it calls
 * LaunchViewModel.getZlogDebugInfo(); the start and stop callbacks are bound to their events but
 * have empty bodies.
 */
package com.dortefen.bangjob.job.life;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.dortefen.bangjob.common.login.proxy.LaunchViewModel;

public class AppMainLifeCycle implements LifecycleObserver {
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    private void onAppResume() {
        LaunchViewModel.getZlogDebugInfo();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    private void onAppForeground() {

    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    private void onAppBackground() {

    }

}
