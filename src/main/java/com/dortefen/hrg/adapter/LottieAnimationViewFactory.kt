/*
 * Returns a new LottieAnimationViewImpl on each call; that wrapper creates its real view later, in
 * getAnimationView.
 */
package com.dortefen.hrg.adapter

import android.content.Context

import com.dortefen.hrg.minicard.adapter.lottie.IAnimationView
import com.dortefen.hrg.minicard.adapter.lottie.IAnimationViewFactory

internal class LottieAnimationViewFactory : IAnimationViewFactory {

    override fun createAnimationView(context: Context): IAnimationView {
        return LottieAnimationViewImpl()
    }
}
