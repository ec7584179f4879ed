/*
 * Builds a card background drawable from a `MINICardBackgroundAttr`. A network image made by the
 * configured auto-load image adapter wins when an image URL is set and the adapter returns a
 * drawable. Otherwise a `GradientDrawable` is built with per-corner radii, fill color, stroke,
 * gradient colors and orientation, or null is returned when the attribute fails its validity
 * check.
 */
package com.dortefen.hrg.minicard.view

import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import com.dortefen.hrg.minicard.XMINICard
import com.dortefen.hrg.minicard.adapter.image.DrawableConfig
import com.dortefen.hrg.minicard.beans.MINICardBackgroundAttr
import com.dortefen.hrg.minicard.utils.CornerUtils
import com.dortefen.hrg.minicard.utils.asColor
import com.dortefen.hrg.minicard.utils.getDp
import com.dortefen.hrg.minicard.utils.getDpf

object BackgroundFactory {
    fun create(backgroundAttr: MINICardBackgroundAttr): Drawable? {
        // 1. 优先网络图
        if (!backgroundAttr.imgUrl.isNullOrEmpty()) {
            val drawable = createNetImageDrawable(backgroundAttr)
            // A null result, for example when no adapter is configured, falls through to the
            // gradient path.
            if (drawable != null) return drawable
        }
        // 2. 渐变背景
        return createGradientDrawable(backgroundAttr)
    }

    private fun createNetImageDrawable(backgroundAttr: MINICardBackgroundAttr): Drawable? {
        val adapter = XMINICard.config.autoLoadImageAdapter ?: return null
        val config = DrawableConfig(
            backgroundAttr.imgUrl,
            backgroundAttr.imgScaleType,
            backgroundAttr.cornerType,
            backgroundAttr.corner.getDpf()
        )
        return adapter.createAutoLoadImageDrawable(config)
    }

    private fun createGradientDrawable(backgroundAttr: MINICardBackgroundAttr): Drawable? {
        // When `isValid` reports false, no drawable is made, so `create` returns null even with an
        // image URL set.
        if (!backgroundAttr.isValid()) return null
        return GradientDrawable().apply {
            // Eight entries hold x/y radius pairs for the four corners as `cornerRadii` expects;
            // each parsed corner type lets `getCornersByType` write its entries, and others stay
            // 0.
            val corners = floatArrayOf(0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f)
            CornerUtils.parseCornerType(backgroundAttr.cornerType).forEach {
                CornerUtils.getCornersByType(
                    it,
                    (backgroundAttr.corner.toFloatOrNull() ?: 0f).getDpf(),
                    corners
                )
            }
            cornerRadii = corners
            // 背景色
            backgroundAttr.fillColor?.let {
                setColor(it.asColor())
            }
            // 边框
            backgroundAttr.strokeColor?.takeIf { it.isNotEmpty() }?.let {
                val width = backgroundAttr.strokeWidth.getDp()
                // 宽度为 0 时使用 0.5dp
                setStroke((if (width == 0) 0.5f.getDp() else width), it.asColor())
            }

            // 渐变色
            backgroundAttr.gradientColors?.takeIf { it.isNotEmpty() }?.let {
                // Null colors stay 0 in the zero-initialised array, so three colors with the
                // middle one null give [c0, 0, c2]; being set after `setColor`, the gradient
                // replaces the solid fill.
                colors = it.map { color -> color?.asColor() }
                    .foldIndexed(IntArray(it.size)) { i, a, v ->
                        v?.apply {
                            a[i] = this
                        }
                        a
                    }
            }
            backgroundAttr.gradientAngle?.let {
                // Only "vertical" gives top-to-bottom; any other value gives left-to-right, and
                // null keeps the default orientation.
                orientation =
                    if (it == "vertical") GradientDrawable.Orientation.TOP_BOTTOM else GradientDrawable.Orientation.LEFT_RIGHT
            }
        }
    }
}
