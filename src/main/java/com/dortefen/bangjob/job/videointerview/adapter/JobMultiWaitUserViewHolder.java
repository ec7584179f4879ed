package com.dortefen.bangjob.job.videointerview.adapter;

import android.view.View;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dortefen.bangjob.R;
import com.dortefen.bangjob.job.videointerview.vo.JobMultiWaitListUserVo;
import com.dortefen.client.framework.base.adapter.BaseViewHolder;
import com.dortefen.client.module.boss.community.helper.ImagesHelper;

/**
 * One person of a room's strip; the "add" slot (isAdd) goes to the add listener instead.
 */
public class JobMultiWaitUserViewHolder extends BaseViewHolder<JobMultiWaitListUserVo> {
    private final SimpleDraweeView avatar;
    private final TextView nameTv;
    private final OnViewItemClickListener itemClickListener;
    private final OnAddClickListener addClickListener;

    public interface OnViewItemClickListener {
        void onItemClick(JobMultiWaitListUserVo item, int position);
    }

    public interface OnAddClickListener {
        void onAddClick(JobMultiWaitListUserVo item, int position);
    }

    public JobMultiWaitUserViewHolder(View itemView, OnViewItemClickListener itemClickListener, OnAddClickListener addClickListener) {
        super(itemView);
        avatar = itemView.findViewById(R.id.img_avatar);
        nameTv = itemView.findViewById(R.id.txt_name);
        itemView.findViewById(R.id.job_multi_resume_item_weixin_desc_tv).setVisibility(View.GONE);
        this.itemClickListener = itemClickListener;
        this.addClickListener = addClickListener;
    }

    @Override
    public void onBind(final JobMultiWaitListUserVo data, final int rowIndex) {
        super.onBind(data, rowIndex);
        if (data == null) {
            return;
        }
        nameTv.setText(data.name);
        ImagesHelper.setImageURI(avatar, data.icon);
        itemView.setOnClickListener(v -> {
            if (data.isAdd) {
                if (addClickListener != null) {
                    addClickListener.onAddClick(data, rowIndex);
                }
            } else if (itemClickListener != null) {
                itemClickListener.onItemClick(data, rowIndex);
            }
        });
    }
}
