/*
 * Shows a live room's job list, where each row has a title, salary and city plus either an
 * "explaining" marker or a "ready to explain" button. The adapter only inflates rows, and the
 * inner holder fills them and handles the button. Tapping the button hands that row's job to the
 * listener registered through the setter, so the host decides what changes.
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
import com.dortefen.client.module.video.live.listener.OnLiveJobExplainChangeListener;
import com.dortefen.client.module.video.live.vo.JobInfoVo;
import com.dortefen.wmda.autobury.WmdaAgent;

/**
 * 直播间职位讲解列表Adapter
 */
public class LiveJobExplainListAdapter extends ClickRecyclerAdapter<JobInfoVo> {

    /**
     * Stays null until the setter runs. While it is null, button taps are recorded by the tracking
     * agent but otherwise do nothing.
     */
    private OnLiveJobExplainChangeListener mOnLiveJobExplainChangeListener;

    public LiveJobExplainListAdapter(PageInfo pageInfo, Context context) {
        super(pageInfo, context);
    }

    /**
     * Can be called before or after rows exist, because each click handler reads this field at
     * click time rather than copying it.
     */
    public void setOnLiveJobCheckedChangeListener(OnLiveJobExplainChangeListener listener) {
        mOnLiveJobExplainChangeListener = listener;
    }

    @Override
    public BaseViewHolder<JobInfoVo> onCreateNormalViewHolder(ViewGroup parent, int viewType) {
        return new JobViewHolder(mInflater.inflate(R.layout.item_live_job_explain_list, parent, false));
    }

    /**
     * Non-static so that click handlers can reach the adapter's listener field.
     */
    class JobViewHolder extends BaseViewHolder<JobInfoVo> {
        private IMTextView mTvTitle;
        private IMTextView mTvSalary;
        private IMTextView mTvCity;
        private IMTextView mTvExplaining;
        private IMTextView mTvReadyExplain;

        public JobViewHolder(View itemView) {
            super(itemView);
            mTvTitle = itemView.findViewById(R.id.tv_title);
            mTvSalary = itemView.findViewById(R.id.tv_salary);
            mTvCity = itemView.findViewById(R.id.tv_city);
            mTvExplaining = itemView.findViewById(R.id.tv_explaining);
            mTvReadyExplain = itemView.findViewById(R.id.tv_ready_explain);
            // Registered once per holder, not on every bind. It reads the holder's data field at
            // click time, so a recycled row reports the job currently shown in it rather than an
            // earlier one.
            mTvReadyExplain.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    WmdaAgent.onViewClick(view);
                    if (data == null) {
                        return;
                    }
                    if (mOnLiveJobExplainChangeListener != null) {
                        mOnLiveJobExplainChangeListener.onExplainChanged(data);
                    }
                }
            });
        }

        @Override
        public void onBind(JobInfoVo data, int position) {
            // The base bind runs before the null check, so the base class sees even a null item.
            super.onBind(data, position);
            if (data == null) {
                return;
            }
            mTvTitle.setText(data.title);
            mTvSalary.setText(data.salary);
            mTvCity.setText(data.cityName);
            // Only the value 1 counts as explaining, and any other value shows the ready button.
            // The two views are always toggled together, so exactly one of them is visible after a
            // non-null bind.
            if (data.explaining == 1) {
                mTvExplaining.setVisibility(View.VISIBLE);
                mTvReadyExplain.setVisibility(View.GONE);
            } else {
                mTvExplaining.setVisibility(View.GONE);
                mTvReadyExplain.setVisibility(View.VISIBLE);
            }
        }
    }

}
