package com.dortefen.bangjob.job.videointerview.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.dortefen.bangjob.R;
import com.dortefen.bangjob.job.videointerview.vo.JobVideoInterviewItemVo;
import com.dortefen.client.framework.base.adapter.BaseRecyclerAdapter;
import com.dortefen.client.framework.base.adapter.BaseViewHolder;
import com.dortefen.client.framework.zlog.page.PageInfo;

/**
 * The entries of the video interview page.
 */
public class JobVideoInterviewAdapter extends BaseRecyclerAdapter<JobVideoInterviewItemVo> {

    public JobVideoInterviewAdapter(PageInfo pageInfo, Context context) {
        super(pageInfo, context);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new JobVideoInterviewViewHolder(mContext, mInflater.inflate(R.layout.job_video_interview_list_item, parent, false));
    }
}
