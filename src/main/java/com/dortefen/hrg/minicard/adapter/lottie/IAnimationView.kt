/*
 * Animation view abstraction with a nullable url, a mutable repeatCount, play and stop controls,
 * and a View accessor.
 */
package com.dortefen.hrg.minicard.adapter.lottie

import android.content.Context
import android.view.View

interface IAnimationView {
    fun setAnimationUrl(url: String?)

    var repeatCount: Int

    fun playAnimation()

    fun stopAnimation()

    fun getAnimationView(context: Context): View
}
