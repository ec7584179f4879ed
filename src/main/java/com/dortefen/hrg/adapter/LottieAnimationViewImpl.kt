/*
 * Adapts MINICardLottieView to the IAnimationView interface and creates the view lazily on the
 * first getAnimationView call. Until that call, every setter and playback call does nothing and
 * repeatCount reads 0.
 */
package com.dortefen.hrg.adapter

import android.content.Context
import android.view.View

import com.dortefen.hrg.minicard.adapter.lottie.IAnimationView

internal class LottieAnimationViewImpl : IAnimationView {

    private var lottieView: MINICardLottieView? = null

    override fun setAnimationUrl(url: String?) {
        if (url.isNullOrEmpty()) {
            return
        }
        lottieView?.setAnimationFromUrl(url)
    }

    override fun playAnimation() {
        lottieView?.playAnimation()
    }

    override fun stopAnimation() {
        lottieView?.cancelAnimation()
    }

    override var repeatCount: Int
        get() = lottieView?.repeatCount ?: 0
        set(value) {
            lottieView?.repeatCount = value
        }

    override fun getAnimationView(context: Context): View {
        // Later calls return the same view and ignore the context they are given.
        return lottieView ?: MINICardLottieView(context).also {
            lottieView = it
        }
    }
}
