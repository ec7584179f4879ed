/*
 * Times how long an activity or fragment stays resumed and hands each interval to a registered
 * ITiming. insA and insF keep one instance per owner in a shared map keyed by the owner's
 * hashCode, and every new instance observes the owner's lifecycle. Resume starts the clock and
 * pause stops it and reports. Destroy removes the observer, the map entry and the callback. Until
 * init sets a callback, intervals are only logged.
 */
package com.dortefen.zpb.common.business.timing

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.dortefen.hrg.utils.log.Logger

class TimingTool {

    companion object {

        /**
         * An entry lives until its owner's ON_DESTROY removes it.
         */
        private val pages = HashMap<Int, TimingTool>()

        fun insA(activity: FragmentActivity): TimingTool {
            var tt = pages[getCode(activity)]
            if (tt == null) {
                tt = TimingTool(activity)
                pages[getCode(activity)] = tt
            }
            return tt
        }

        fun insF(fragment: Fragment): TimingTool {
            var tt = pages[getCode(fragment = fragment)]
            if (tt == null) {
                tt = TimingTool(fragment)
                pages[getCode(fragment = fragment)] = tt
            }
            return tt
        }

        private fun getCode(
            activity: FragmentActivity? = null,
            fragment: Fragment? = null
        ): Int {
            // An activity takes precedence over a fragment; with neither, the key is 0.
            return activity?.hashCode() ?: fragment?.hashCode() ?: 0
        }
    }

    private var activity: FragmentActivity? = null
    private var fragment: Fragment? = null
    private val duration = Duration()

    private var iTiming: ITiming? = null

    private constructor(activity: FragmentActivity) {
        this.activity = activity
        start()
    }

    private constructor(fragment: Fragment) {
        this.fragment = fragment
        start()
    }

    fun init(iTiming: ITiming) {
        this.iTiming = iTiming

        // Restarts the clock, so the first interval after init counts from this call rather than
        // from an earlier resume.
        duration.ready()
    }

    private fun start() {
        (fragment?.lifecycle ?: activity?.lifecycle)?.addObserver(object : LifecycleEventObserver {

            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {

                when (event) {
                    Lifecycle.Event.ON_START -> {
                    }
                    Lifecycle.Event.ON_RESUME -> {
                        duration.ready()
                    }
                    Lifecycle.Event.ON_PAUSE -> {
                        finish()
                    }
                    Lifecycle.Event.ON_STOP -> {
                    }
                    Lifecycle.Event.ON_DESTROY -> {
                        source.lifecycle.removeObserver(this)
                        // Only one of activity and fragment is set by the constructors, so this
                        // key matches the one used when the entry was stored.
                        pages.remove(getCode(activity, fragment))
                        iTiming = null
                    }
                    else -> {
                    }
                }
            }
        })
    }

    fun finish() {
        val time = duration.finish()
        // A -1 from an unstarted Duration, or a 0, is not reported but is still logged.
        if (time > 0) {
            iTiming?.report(time.toString())
        }
        Logger.d("页面停留时长 : ${getName()}  -> $time")
    }

    private fun getName(): String {
        return activity?.localClassName ?: fragment?.javaClass.toString()
    }
}
