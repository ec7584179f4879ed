/*
 * Lists past live sessions, one row per session, with its time, a block of session statistics and
 * an optional block of resumes received per job. Each bind turns the session into statistic items
 * through LiveFormatUtils. It then hands them to a LiveSessionDataHolder that draws into the stats
 * layout, and it passes the job list to a LiveReceiveResumeDetailHolder when there is one. The
 * stored context reaches those helper holders through the non-static inner holder.
 */
package com.dortefen.client.module.video.live.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.dortefen.bangbang.uicomponents.IMLinearLayout;
import com.dortefen.bangbang.uicomponents.IMRelativeLayout;
import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.client.framework.base.adapter.BaseViewHolder;
import com.dortefen.client.framework.base.adapter.ClickRecyclerAdapter;
import com.dortefen.client.framework.zlog.page.PageInfo;
import com.dortefen.client.module.video.live.R;
import com.dortefen.client.module.video.live.holder.LiveReceiveResumeDetailHolder;
import com.dortefen.client.module.video.live.holder.LiveSessionDataHolder;
import com.dortefen.client.module.video.live.utils.LiveFormatUtils;
import com.dortefen.client.module.video.live.vo.LiveDataItemVo;
import com.dortefen.client.module.video.live.vo.LiveResultDataVo;

import java.util.List;

public class MyLiveAdapter extends ClickRecyclerAdapter<LiveResultDataVo> {

    /**
     * Kept here because the inner holder passes it to both helper holders on each bind.
     */
    private Context mContext;
    public int anchorType;


    public void setAnchorType(int anchorType) {
        this.anchorType = anchorType;
    }
    public MyLiveAdapter(PageInfo pageInfo, Context context) {
        super(pageInfo, context);
        this.mContext = context;
    }

    @Override
    public BaseViewHolder<LiveResultDataVo> onCreateNormalViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_live_my_list, parent, false);
        return new MyLiveViewHolder(view);
    }

    /**
     * Non-static so bind can use the adapter's context and page info.
     */
    class MyLiveViewHolder extends BaseViewHolder<LiveResultDataVo> {
        private IMTextView mTvTime;
        private IMRelativeLayout mSessionDataLayout;
        private IMRelativeLayout mResumeDataLayout;
        private IMLinearLayout mResumeInfoLayout;

        public MyLiveViewHolder(View itemView) {
            super(itemView);
            mTvTime = itemView.findViewById(R.id.tv_time);
            mSessionDataLayout = itemView.findViewById(R.id.layout_session_data);
            mResumeDataLayout = itemView.findViewById(R.id.layout_resume_data);
            mResumeInfoLayout = itemView.findViewById(R.id.layout_resume_info);
        }

        @Override
        public void onBind(LiveResultDataVo data, int position) {
            super.onBind(data, position);
            if (data == null) {
                return;
            }
            mTvTime.setText(data.liveTime);
            List<LiveDataItemVo> sessionDataList = LiveFormatUtils.prepareSessionData(data);
            // A new stats holder is built on every bind, so a recycled row is redrawn from this
            // session's data rather than keeping the previous one's.
            LiveSessionDataHolder.create(mContext, sessionDataList, 0).bind(pageInfo(), mSessionDataLayout);
            // A null or empty job list hides the whole resume section. In that case the resume
            // holder is never created, so no empty list is drawn.
            if (data.jobList == null || data.jobList.size() == 0) {
                mResumeInfoLayout.setVisibility(View.GONE);
            } else {
                mResumeInfoLayout.setVisibility(View.VISIBLE);
                // The resume section is made visible before binding, so a row that was hidden for
                // an earlier session shows again when reused.
                LiveReceiveResumeDetailHolder.create(pageInfo(), mContext, data.jobList).bind(mResumeDataLayout);
            }
        }
    }

}
