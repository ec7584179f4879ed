/*
 * Keeps one shared ThirdPartBackView and moves it between activities. show builds the view once
 * with the application context, placed at the bottom with a 20dp margin, or detaches the existing
 * one. It then refreshes the view's data but does not attach it. onResume attaches the view to the
 * decor view of the activity reported by LifeCycleManager, and onStop detaches it from the
 * stopping activity. The bar therefore follows the user across screens until remove drops it.
 */
package com.dortefen.bangjob.job.utils

import android.app.Activity
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.dortefen.hrg.utils.ui.ScreenUtils
import com.dortefen.wand.spi.android.ServiceProvider
import kotlin.jvm.JvmStatic

object ThirdPartyBackEventManager {

    @JvmStatic
    private var backView: ThirdPartBackView? = null

    @JvmStatic
    fun remove() {
        val view = backView ?: return
        (view.parent as? ViewGroup)?.run {
            removeView(view)
        }
        backView = null
    }

    @JvmStatic
    fun show(imageUrl: String?, appName: String?, backUrl: String, source: String) {
        // Nothing is shown without a back URL, or when there is neither an icon nor a name to
        // display.
        if (backUrl.isEmpty()) return
        if (imageUrl.isNullOrEmpty() && appName.isNullOrEmpty()) return
        if (backView == null) {
            backView = ThirdPartBackView(ServiceProvider.getApplication())
            val params = FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            params.gravity = Gravity.BOTTOM
            params.bottomMargin = ScreenUtils.dp2px(20F)
            backView?.layoutParams = params
        } else {
            (backView!!.parent as? ViewGroup)?.run {
                removeView(backView)
            }
        }
        backView?.setData(imageUrl, appName, backUrl, source)
    }

    fun onResume(activity: Activity) {
        val decorView = getDecorView() ?: return
        val view = backView ?: return
        view.parent?.let {
            if (it is ViewGroup) {
                // When the parent's context is this activity, the view is already in place. A
                // parent from another activity is detached first, because a view can have only one
                // parent.
                if (it.context == activity) return
                it.removeView(view)
            }
        }
        backView?.run {
            visibility = View.VISIBLE
            // The view is attached to the decor view of the activity from LifeCycleManager, which
            // may differ from the activity argument.
            decorView.addView(this)
        }
    }

    fun onStop(activity: Activity) {
        val view = backView ?: return
        view.parent?.let {
            if (it is ViewGroup) {
                // The view is detached only when its parent belongs to the stopping activity, so a
                // stop that arrives after the next activity's resume leaves the bar where it is.
                if (it.context == activity) it.removeView(view)
            }
        }
    }

    private fun getDecorView(): FrameLayout? {
        return LifeCycleManager.getAttachActivity()?.let {
            // Returns null when the decor view is not a FrameLayout, and onResume then skips
            // attaching.
            return if (it.window.decorView is FrameLayout) {
                it.window.decorView as FrameLayout
            } else {
                null
            }
        }
    }
}
