package com.dortefen.hrg.adapter

import android.content.Context
import android.net.Uri
import android.view.View
import android.widget.ImageView
import com.facebook.drawee.drawable.ScalingUtils
import com.facebook.drawee.generic.RoundingParams
import com.dortefen.hrg.minicard.adapter.image.IAutoLoadImageView
import com.dortefen.hrg.minicard.adapter.image.ImageConfigs

/**
 * 小卡图片组件：按配置设置圆角、缩放方式与宽高比后加载网络图片
 */
internal class MINICardDraweeViewSupport(context: Context) : SimpleDraweeView(context), IAutoLoadImageView {

    override fun loadImage(url: String, configs: ImageConfigs) {
        hierarchy.roundingParams = if (configs.corner > 0f) roundingParams(configs.corner, configs.cornerType) else null
        hierarchy.actualImageScaleType = when (configs.scaleType) {
            ImageView.ScaleType.CENTER_CROP -> ScalingUtils.ScaleType.CENTER_CROP
            ImageView.ScaleType.CENTER_INSIDE -> ScalingUtils.ScaleType.CENTER_INSIDE
            ImageView.ScaleType.FIT_CENTER -> ScalingUtils.ScaleType.FIT_CENTER
            ImageView.ScaleType.CENTER -> ScalingUtils.ScaleType.CENTER
            else -> ScalingUtils.ScaleType.FIT_XY
        }
        if (configs.ratio > 0f) {
            aspectRatio = configs.ratio
        }
        setImageURI(Uri.parse(url))
    }

    override fun getView(context: Context): View = this

    private fun roundingParams(corner: Float, cornerType: String): RoundingParams {
        return when (cornerType) {
            "left_top" -> RoundingParams.fromCornersRadii(corner, 0f, 0f, 0f)
            "right_top" -> RoundingParams.fromCornersRadii(0f, corner, 0f, 0f)
            "right_bottom" -> RoundingParams.fromCornersRadii(0f, 0f, corner, 0f)
            "left_bottom" -> RoundingParams.fromCornersRadii(0f, 0f, 0f, corner)
            else -> RoundingParams.fromCornersRadius(corner)
        }
    }
}
