package com.dortefen.bangjob.job.videointerview.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.dortefen.bangjob.R;
import com.dortefen.bangjob.job.videointerview.vo.JobMultiWaitListUserVo;
import com.dortefen.client.framework.base.adapter.BaseRecyclerAdapter;
import com.dortefen.client.framework.base.adapter.BaseViewHolder;
import com.dortefen.client.framework.zlog.page.PageInfo;

/**
 * The people of one room in a horizontal strip.
 */
public class JobMultiWaitUserListAdapter extends BaseRecyclerAdapter<JobMultiWaitListUserVo> {
    private JobMultiWaitUserViewHolder.OnViewItemClickListener itemClickListener;
    private JobMultiWaitUserViewHolder.OnAddClickListener addClickListener;

    public JobMultiWaitUserListAdapter(PageInfo pageInfo, Context context) {
        super(pageInfo, context);
    }

    public void setOnViewItemClickListener(JobMultiWaitUserViewHolder.OnViewItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public void setOnAddClickListener(JobMultiWaitUserViewHolder.OnAddClickListener listener) {
        this.addClickListener = listener;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new JobMultiWaitUserViewHolder(mInflater.inflate(R.layout.job_multi_list_icon_item, parent, false),
                (item, position) -> {
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(item, position);
                    }
                },
                (item, position) -> {
                    if (addClickListener != null) {
                        addClickListener.onAddClick(item, position);
                    }
                });
    }
}
