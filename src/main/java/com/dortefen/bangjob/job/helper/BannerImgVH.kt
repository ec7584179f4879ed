/*
 * Holds one banner image whose item view must itself be a SimpleDraweeView; any other view throws
 * ClassCastException on construction.
 */
package com.dortefen.bangjob.job.helper

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.facebook.drawee.view.SimpleDraweeView

/**
 * @Description 对Banner 图片RecyclerView.ViewHolder 添加扩展属性
 */
class BannerImgVH(itemView: View) : RecyclerView.ViewHolder(itemView) {
    var imgSDV: SimpleDraweeView = itemView as SimpleDraweeView
}
