/*
 * Shows a full-screen Lottie animation loaded from a URL and closes itself when the animation is
 * over. The constructor prepares the window, while onCreate creates the ZLottieView and starts the
 * load. Four paths lead to dismiss: a finished animation, a cancelled one, an empty URL and a
 * failed download. Back and outside touches are both disabled, so they never close it.
 */
package com.dortefen.bangjob.job.dialog

import android.animation.Animator
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView

import com.dortefen.bangbang.uicomponents.lottie.ZLottieLoader
import com.dortefen.bangbang.uicomponents.lottie.ZLottieNetListener
import com.dortefen.bangbang.uicomponents.lottie.ZLottieView
import com.dortefen.bangjob.R
import com.dortefen.client.framework.base.RxDialog

/**
 * Lottie 预览大图弹框
 *
 */
class LottiePreviewDialog(context: Context?, private val url: String?) : RxDialog(context, R.style.dialog_goku) {
    private var mPreviewView: ZLottieView? = null

    init {
        initWindow()
        setCancelable(false)
        setCanceledOnTouchOutside(false)
    }

    private fun initWindow() {
        // Runs from init, before any content view is set, because Android rejects requestFeature
        // once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        val window = window
        if (null != window) {
            // A color of 0 is fully transparent, so only the animation is visible.
            window.setBackgroundDrawable(ColorDrawable(0))
            // FLAG_NOT_TOUCH_MODAL lets touches outside the window's bounds pass to the windows
            // behind it.
            window.setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL,
                WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL)
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            val wlp = window.attributes
            wlp.width = WindowManager.LayoutParams.MATCH_PARENT
            wlp.height = WindowManager.LayoutParams.MATCH_PARENT
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mPreviewView = ZLottieView(context)
        mPreviewView?.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        mPreviewView?.scaleType = ImageView.ScaleType.CENTER_CROP
        mPreviewView?.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}
            override fun onAnimationEnd(animation: Animator) {
                dismiss()
            }

            override fun onAnimationCancel(animation: Animator) {
                dismiss()
            }

            override fun onAnimationRepeat(animation: Animator) {}
        })

        // The view is created a few lines above, so this assertion cannot fail.
        setContentView(mPreviewView!!)
        // A null or empty URL closes the dialog at once, and no load is started.
        if (TextUtils.isEmpty(url)) {
            dismiss()
            return
        }
        ZLottieLoader.loadFromUrl(mPreviewView, url, false, true, true,
            object : ZLottieNetListener {
                override fun onSuccess() {
                }

                override fun onFailure(url: String?, throwable: Throwable) {
                    dismiss()
                }
            })
    }
}
