/*
 * Renders an "image" card through the image adapter on XMINICard.config. onCreateCardView asks the
 * adapter for an IAutoLoadImageView and stores it. onMeasure sizes the view from the template's
 * scale, height and width. onBindData then either hides the view or passes the url and corner
 * settings to the stored loader. With no adapter configured, no view is created and nothing is
 * loaded.
 */
package com.dortefen.hrg.minicard.card.impl

import android.content.Context
import android.view.View
import android.view.ViewGroup

import com.dortefen.hrg.minicard.XMINICard
import com.dortefen.hrg.minicard.adapter.image.IAutoLoadImageView
import com.dortefen.hrg.minicard.adapter.image.ImageConfigs
import com.dortefen.hrg.minicard.beans.ImageMINICardTemplate
import com.dortefen.hrg.minicard.card.MINICard
import com.dortefen.hrg.minicard.utils.XMINICardLog

import com.dortefen.hrg.minicard.utils.getDpf

/**
 * 图片组件
 */
internal class ImageMINCard : MINICard<ImageMINICardTemplate, View>() {

    override var cardType: String = "image"

    /**
     * This is set only in buildImageView, so a bind on a card whose view was never built loads
     * nothing.
     */
    private var autoLoadImageView: IAutoLoadImageView? = null

    override fun onCreateCardView(context: Context, parent: ViewGroup?): View? {
        return buildImageView(context)
    }

    override fun onMeasure(rootView: View, data: ImageMINICardTemplate) {
        super.onMeasure(rootView, data)
        ScaleCalculateUtils.onMeasure(rootView, data.scale, data.height, data.width)
    }

    private fun buildImageView(context: Context): View? {
        autoLoadImageView = XMINICard.config.autoLoadImageAdapter?.createAutoLoadImageView(context)
        return autoLoadImageView?.getView(context)
    }

    override fun onBindData(rootView: View, data: ImageMINICardTemplate, deep: Int) {
        val url = data.url
        // A null or empty url hides the view, whatever the template's visibility field says.
        if (url.isNullOrEmpty()) {
            rootView.visibility = View.GONE
            return
        }

        rootView.visibility = if (data.visibility == "visible") View.VISIBLE else View.GONE
        val corner = data.styleData?.attrs?.background?.corner?.toFloatOrNull() ?: 0F
        // Only positive corners are converted by getDpf. Zero, negative or unparsable values,
        // which become 0, pass through unchanged.
        val cornerF = if (corner > 0F) corner.getDpf() else corner
        val cornerType = data.styleData?.attrs?.background?.cornerType ?: "all"
        val imageConfigs = ImageConfigs(cornerF, cornerType)

        autoLoadImageView?.loadImage(data.url ?: "", imageConfigs)
        XMINICardLog.d("[ImageMINICard] 加载图片地址：$url")
    }
}
