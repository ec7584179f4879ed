/*
 * Builds IAutoLoadImageView instances for a Context and standalone Drawables from a
 * DrawableConfig, so the image loading can be swapped.
 */
package com.dortefen.hrg.minicard.adapter.image

import android.content.Context
import android.graphics.drawable.Drawable

interface IAutoLoadImageViewFactory {
    fun createAutoLoadImageView(context: Context): IAutoLoadImageView
    fun createAutoLoadImageDrawable(drawableConfig: DrawableConfig): Drawable
}
