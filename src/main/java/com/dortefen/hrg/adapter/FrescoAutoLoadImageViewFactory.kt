/*
 * Supplies Fresco-backed image views and network drawables to the mini-card image adapter.
 * Building the factory initializes Fresco, which must happen before its pipeline is used. It also
 * installs the builder that BaseMINICardTextImageSpan uses to create MINICardTextImageSpan
 * instances.
 */
package com.dortefen.hrg.adapter

import android.content.Context
import android.graphics.drawable.Drawable

import com.facebook.drawee.backends.pipeline.Fresco
import com.dortefen.hrg.minicard.adapter.image.DrawableConfig
import com.dortefen.hrg.minicard.adapter.image.IAutoLoadImageView
import com.dortefen.hrg.minicard.adapter.image.IAutoLoadImageViewFactory
import com.dortefen.hrg.minicard.adapter.textview.BaseMINICardTextImageSpan

internal class FrescoAutoLoadImageViewFactory : IAutoLoadImageViewFactory {

    internal constructor(context: Context) {
        Fresco.initialize(context)

        // Replaces the shared span builder; the lambda only forwards its arguments to
        // MINICardTextImageSpan.
        BaseMINICardTextImageSpan.builder = { context, text, textView,
                                               marginLeft, layoutWrapContent, maxWidth, maxHeight ->
            MINICardTextImageSpan(context, text, textView, marginLeft,
                layoutWrapContent, maxWidth, maxHeight)
        }
    }

    override fun createAutoLoadImageView(context: Context): IAutoLoadImageView {
        return MINICardDraweeViewSupport(context)
    }

    /**
     * Copies the url, scale type, corner type and radius from the config; no loading starts until
     * the drawable is first drawn.
     */
    override fun createAutoLoadImageDrawable(drawableConfig: DrawableConfig): Drawable {
        return MINICardNetImageDrawable(drawableConfig.url, drawableConfig.scaleType,
            drawableConfig.cornerType, drawableConfig.corner)
    }
}
