/*
 * Banner pager adapter that shows each BeehiveOpData as a rounded, center-cropped image.
 * onCreateHolder builds a full-size image view for each page. onBindView loads the entry's picture
 * and sends a show trace using the keys that updateTraceInfo stamped on the entry. The page info
 * used for tracing can be set from outside; otherwise it is resolved once from the first bound
 * item view and then reused.
 */
package com.dortefen.bangjob.job.helper

import android.view.ViewGroup
import com.facebook.drawee.drawable.ScalingUtils
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder
import com.facebook.drawee.generic.RoundingParams
import com.facebook.drawee.view.SimpleDraweeView
import com.dortefen.bangbang.uicomponents.banner.adapter.BannerAdapter
import com.dortefen.bangbang.uicomponents.utils.ScreenUtils
import com.dortefen.client.framework.component.trace.ZCMTrace
import com.dortefen.client.framework.zlog.page.PageInfo

class OperateBannerImgAdapter(datas: List<BeehiveOpData>?) :
    BannerAdapter<BeehiveOpData, BannerImgVH>(datas) {

    var pageInfo: PageInfo? = null

    override fun onCreateHolder(parent: ViewGroup?, viewType: Int): BannerImgVH {
        val imgView = SimpleDraweeView(parent!!.context)
        imgView.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        // Crops to fill the page and rounds all four corners by 12dp, converted to pixels.
        imgView.hierarchy = GenericDraweeHierarchyBuilder(parent.context.resources)
            .setActualImageScaleType(ScalingUtils.ScaleType.CENTER_CROP)
            .setRoundingParams(RoundingParams.fromCornersRadius(ScreenUtils.dp2px(12f).toFloat())).build()
        return BannerImgVH(imgView)
    }

    override fun onBindView(holder: BannerImgVH?, data: BeehiveOpData?, position: Int, size: Int) {
        // A null entry returns before tracing, so no show event is sent for it.
        data ?: return
        val itemView = holder?.itemView
        // Resolved only while still null, so a value set from outside or found on an earlier bind
        // is kept.
        if (pageInfo == null && itemView != null) {
            pageInfo = PageInfo.get(itemView)
        }
        // Runs on every bind, so a page that is bound again reports another show event.
        ZCMTrace.trace(pageInfo, data.traceKeyShow, data.traceAdPlace, data.traceActionId)
        holder?.imgSDV?.setImageURI(data.pic)
    }
}
