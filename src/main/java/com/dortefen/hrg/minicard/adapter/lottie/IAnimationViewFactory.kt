/*
 * Creates IAnimationView instances for a Context, so the animation library can be swapped.
 */
package com.dortefen.hrg.minicard.adapter.lottie

import android.content.Context

interface IAnimationViewFactory {
    fun createAnimationView(context: Context): IAnimationView
}
