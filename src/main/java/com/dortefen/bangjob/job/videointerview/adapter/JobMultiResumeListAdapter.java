package com.dortefen.bangjob.job.videointerview.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.dortefen.bangjob.R;
import com.dortefen.bangjob.job.videointerview.vo.JobMultiResumeItemVo;
import com.dortefen.client.framework.base.adapter.BaseRecyclerAdapter;
import com.dortefen.client.framework.base.adapter.BaseViewHolder;
import com.dortefen.client.framework.zlog.page.PageInfo;

/**
 * The candidates of one room.
 */
public class JobMultiResumeListAdapter extends BaseRecyclerAdapter<JobMultiResumeItemVo> {

    public JobMultiResumeListAdapter(PageInfo pageInfo, Context context) {
        super(pageInfo, context);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new JobMultiResumeViewHolder(mContext, mInflater.inflate(R.layout.job_multi_resume_list_item, parent, false));
    }
}
