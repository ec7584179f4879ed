/*
 * Lists jobs with each job's title and how many resumes it received, and the count is shown
 * through the live module's formatter. The adapter inflates the detail row layout, and the nested
 * holder does all the binding. It has no listener or other state of its own.
 */
package com.dortefen.client.module.video.live.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.client.framework.base.adapter.BaseViewHolder;
import com.dortefen.client.framework.base.adapter.ClickRecyclerAdapter;
import com.dortefen.client.framework.zlog.page.PageInfo;
import com.dortefen.client.module.video.live.R;
import com.dortefen.client.module.video.live.utils.LiveFormatUtils;
import com.dortefen.client.module.video.live.vo.JobInfoVo;

public class LiveReceiveResumeAdapter extends ClickRecyclerAdapter<JobInfoVo> {

    public LiveReceiveResumeAdapter(PageInfo pageInfo, Context context) {
        super(pageInfo, context);
    }

    @Override
    public BaseViewHolder<JobInfoVo> onCreateNormalViewHolder(ViewGroup parent, int viewType) {
        return new TotalDataViewHolder(mInflater.inflate(R.layout.item_live_receive_resume_detail, parent, false));
    }

    /**
     * Static because binding needs nothing from the adapter, so the holder keeps no reference to
     * it.
     */
    private static class TotalDataViewHolder extends BaseViewHolder<JobInfoVo> {
        private IMTextView mTvTitle;
        private IMTextView mTvCount;

        public TotalDataViewHolder(View itemView) {
            super(itemView);
            mTvTitle = itemView.findViewById(R.id.tv_title);
            mTvCount = itemView.findViewById(R.id.tv_count);
        }

        @Override
        public void onBind(JobInfoVo data, int position) {
            // Called before the null check so the base class still handles a null item. The row's
            // views then keep whatever text they had from an earlier bind.
            super.onBind(data, position);
            if (data == null) {
                return;
            }
            // The raw count goes through LiveFormatUtils rather than being shown as-is, so every
            // live screen displays counts the same way.
            mTvCount.setText(LiveFormatUtils.getFormatCount(data.resumeCount));
            mTvTitle.setText(data.title);
        }
    }
}
