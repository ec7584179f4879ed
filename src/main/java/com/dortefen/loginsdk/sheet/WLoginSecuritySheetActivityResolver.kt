/*
 * Picks an activity to host the sheet: the caller's candidate if it is usable, otherwise the most
 * recently resumed activity tracked through application lifecycle callbacks. Tracking starts
 * lazily on the first fallback, so nothing is recorded before then.
 */
package com.dortefen.loginsdk.sheet

import android.app.Activity
import android.app.Application
import android.os.Build
import android.os.Bundle
import com.dortefen.loginsdk.data.LoginConfig
import java.lang.ref.WeakReference

internal object WLoginSecuritySheetActivityResolver : Application.ActivityLifecycleCallbacks {

    private var installed = false
    private var currentActivityRef: WeakReference<Activity>? = null

    fun resolve(candidate: Activity?): Activity? {
        if (candidate.isAvailable()) {
            return candidate
        }
        ensureInstalled()
        // Registration happens just before this read, so an activity that was already resumed is
        // not recorded yet. The result is null when nothing has resumed since then or the tracked
        // activity is now finishing or destroyed.
        return currentActivityRef?.get().takeIf { activity ->
            activity.isAvailable()
        }
    }

    private fun ensureInstalled() {
        if (installed) {
            return
        }
        // If the context is not an Application, no callbacks are registered and the fallback
        // yields null.
        val application = LoginConfig.getContext() as? Application ?: return
        // The flag is checked again under the lock so two threads cannot register the callbacks
        // twice.
        synchronized(this) {
            if (installed) {
                return
            }
            application.registerActivityLifecycleCallbacks(this)
            installed = true
        }
    }

    private fun Activity?.isAvailable(): Boolean {
        if (this == null || isFinishing) {
            return false
        }
        // isDestroyed exists only from API 17, so older versions rely on isFinishing alone.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1 || !isDestroyed
    }

    override fun onActivityResumed(activity: Activity) {
        currentActivityRef = WeakReference(activity)
    }

    override fun onActivityPaused(activity: Activity) {
        // The reference is cleared only when it points to this activity, so a newer resume that
        // already replaced it is kept.
        if (currentActivityRef?.get() === activity) {
            currentActivityRef = null
        }
    }

    override fun onActivityDestroyed(activity: Activity) {
        if (currentActivityRef?.get() === activity) {
            currentActivityRef = null
        }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = Unit

    override fun onActivityStarted(activity: Activity) = Unit

    override fun onActivityStopped(activity: Activity) = Unit

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit
}
