package com.dortefen.bangjob.job.utils

import android.app.Activity
import android.app.Application
import android.os.Bundle
import java.lang.ref.WeakReference

/**
 * 记录当前前台（已 resume）的 Activity，并把 resume / stop 转给第三方回跳条
 */
object LifeCycleManager : Application.ActivityLifecycleCallbacks {

    private var attachActivity: WeakReference<Activity>? = null
    private var registered = false

    @JvmStatic
    fun register(application: Application) {
        if (registered) return
        registered = true
        application.registerActivityLifecycleCallbacks(this)
    }

    @JvmStatic
    fun getAttachActivity(): Activity? = attachActivity?.get()

    override fun onActivityResumed(activity: Activity) {
        attachActivity = WeakReference(activity)
        ThirdPartyBackEventManager.onResume(activity)
    }

    override fun onActivityStopped(activity: Activity) {
        ThirdPartyBackEventManager.onStop(activity)
    }

    override fun onActivityDestroyed(activity: Activity) {
        if (attachActivity?.get() === activity) {
            attachActivity = null
        }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivityStarted(activity: Activity) {}

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
}
