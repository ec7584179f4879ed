/*
 * Lifecycle callbacks that give each activity not implementing IOverflowPageExpose a PageExpose
 * wrapper. The wrapper is made in onActivityCreated, handed to OverflowCtr.onPageExpose on every
 * resume, and dropped in onActivityDestroyed. Wrappers are kept by the activity's hashCode behind
 * soft references, so one may be collected under memory pressure; found then returns null and that
 * resume reports nothing. Each wrapper lazily owns one SingleDialogShower for its activity and
 * names the page by the activity's canonical class name.
 */
package com.dortefen.client.framework.dialogctr

import android.app.Activity
import android.app.Application
import android.os.Bundle

import java.lang.ref.SoftReference
import java.util.HashMap

class OverflowPageExposeHandler : Application.ActivityLifecycleCallbacks {
    /**
     * Keyed by Activity.hashCode, so two live activities with equal hash codes would share one
     * entry.
     */
    private val mPageExposeMap = HashMap<Int, SoftReference<IOverflowPageExpose>>()

    private fun found(act: Activity): IOverflowPageExpose? {
        val exposeRef = mPageExposeMap[act.hashCode()] ?: return null
        return exposeRef.get()
    }

    private fun createOnNotFound(act: Activity) {
        // An existing, still reachable wrapper is kept, so a repeated create call does not replace
        // its shower.
        if (found(act) != null) return
        mPageExposeMap.put(act.hashCode(), SoftReference(PageExpose(act)))
    }

    private fun del(act: Activity) {
        val exposeRef = mPageExposeMap[act.hashCode()] ?: return
        // The reference is cleared before the entry is removed, so nothing still holding it can
        // reach the wrapper.
        exposeRef.clear()
        mPageExposeMap.remove(act.hashCode())
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        // Activities that implement the interface themselves are skipped here and never get a
        // wrapper.
        if (activity is IOverflowPageExpose) return
        createOnNotFound(activity)
    }

    override fun onActivityStarted(activity: Activity) {

    }

    override fun onActivityResumed(activity: Activity) {
        if (activity is IOverflowPageExpose) return
        val expose = found(activity) ?: return
        OverflowCtr.onPageExpose(expose)
    }

    override fun onActivityPaused(activity: Activity) {

    }

    override fun onActivityStopped(activity: Activity) {

    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {

    }

    override fun onActivityDestroyed(activity: Activity) {
        if (activity is IOverflowPageExpose) return
        del(activity)
    }

    private inner class PageExpose(val act: Activity) : IOverflowPageExpose {
        /**
         * The shower is built on first request and then reused for every popup on this activity.
         */
        val shower by lazy { SingleDialogShower(act) }
        override fun getOverflowShower(): IOverflowShower {
            return shower
        }

        override fun getOverflowPageName(): String {
            return act.javaClass.canonicalName
        }
    }
}
