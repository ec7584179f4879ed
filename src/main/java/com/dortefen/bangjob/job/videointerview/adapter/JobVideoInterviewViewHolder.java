/*
 * Binds one video interview entry into a row: name and description are shown only when non-empty,
 * the icon goes through ImagesHelper, and a tap opens the entry's actionUrl through ZPRouter.
 */
package com.dortefen.bangjob.job.videointerview.adapter;

import android.content.Context;
import android.view.View;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangjob.R;
import com.dortefen.bangjob.job.videointerview.vo.JobVideoInterviewItemVo;
import com.dortefen.client.core.utils.StringUtils;
import com.dortefen.client.framework.base.adapter.BaseViewHolder;
import com.dortefen.client.framework.jump.router.core.ZPRouter;
import com.dortefen.client.module.boss.community.helper.ImagesHelper;
import com.dortefen.wmda.autobury.WmdaAgent;

public class JobVideoInterviewViewHolder extends BaseViewHolder<JobVideoInterviewItemVo> {
    private Context context;

    private SimpleDraweeView itemImgIcon;
    private IMTextView nameTitleTv;
    private IMTextView descTv;

    public JobVideoInterviewViewHolder(Context context, View itemView) {
        super(itemView);
        this.context = context;
        itemImgIcon = (SimpleDraweeView) itemView.findViewById(R.id.job_video_item_img);
        nameTitleTv = (IMTextView) itemView.findViewById(R.id.job_video_item_name_tv);
        descTv = (IMTextView) itemView.findViewById(R.id.job_video_item_desc_tv);
    }

    @Override
    public void onBind(final JobVideoInterviewItemVo data, int rowIndex) {
        super.onBind(data, rowIndex);
        // Null data returns before the listener is set, so a recycled row keeps the previous
        // entry's click handler.
        if (data == null) {
            return;
        }

        if (!StringUtils.isEmpty(data.name)) {
            nameTitleTv.setText(data.name);
            nameTitleTv.setVisibility(View.VISIBLE);
        } else {
            nameTitleTv.setVisibility(View.GONE);
        }

        if (!StringUtils.isEmpty(data.desc)) {
            descTv.setText(data.desc);
            descTv.setVisibility(View.VISIBLE);
        } else {
            descTv.setVisibility(View.GONE);
        }

        ImagesHelper.setImageURI(itemImgIcon, data.icon);

        // The listener is replaced on every bind so it routes with this bind's data.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tap is reported to WmdaAgent before the url check, so taps without a url are
                // reported too.
                WmdaAgent.onViewClick(v);

                // An empty actionUrl makes the tap do nothing beyond that report.
                if (StringUtils.isEmpty(data.actionUrl)) {
                    return;
                }

                ZPRouter.jump(context, data.actionUrl);

            }
        });
    }
}
