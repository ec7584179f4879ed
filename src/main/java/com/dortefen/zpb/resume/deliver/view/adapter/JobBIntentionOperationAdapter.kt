/*
 * Banner pager adapter that shows each JobBIntentionOperationBean as a single image card.
 * getLayoutId names the card layout, createViewHolder wraps the inflated item, and onBind loads
 * the bean's pic into the card's image view. The holder looks up the image view once and keeps it
 * for later binds.
 */
package com.dortefen.zpb.resume.deliver.view.adapter

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dortefen.zpb.resume.R
import com.dortefen.zpb.resume.common.view.viewpager.BaseBannerAdapter
import com.dortefen.zpb.resume.common.view.widgets.JobDraweeView
import com.dortefen.zpb.resume.deliver.bean.JobBIntentionOperationBean

/**
 * 人才居间推广卡片适配器
 */
class JobBIntentionOperationAdapter  : BaseBannerAdapter<JobBIntentionOperationBean, JobBIntentionOperationAdapter.ViewHolder>() {

    override fun createViewHolder(
        parent: ViewGroup,
        itemView: View,
        viewType: Int
    ): ViewHolder {
        // Replaces any inflated layout params so the card fills the pager page in both directions.
        itemView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        return ViewHolder(itemView)
    }


    override fun onBind(
        holder: ViewHolder,
        data: JobBIntentionOperationBean,
        position: Int,
        pagerSize: Int
    ) {
        // Only the picture is bound, so position and pagerSize have no effect on the card.
        holder.mImage.setupViewAutoScale(data.pic)
    }

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.zpb_resume_item_find_operation_item_card
    }


    class ViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        var mImage: JobDraweeView = itemView.findViewById(R.id.find_operation_content_icon)
    }

}
