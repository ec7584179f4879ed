package com.dortefen.bangjob.job.videointerview.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.dortefen.bangjob.R;
import com.dortefen.bangjob.job.videointerview.task.GetMultiWaitListTask;
import com.dortefen.bangjob.job.videointerview.vo.JobMultiWaitListRoomVo;
import com.dortefen.client.framework.base.adapter.BaseRecyclerAdapter;
import com.dortefen.client.framework.base.adapter.BaseViewHolder;
import com.dortefen.client.framework.zlog.page.PageInfo;

/**
 * Rooms of one list type: waiting rooms (with delete and add) or finished ones.
 */
public class JobMultiRoomListAdapter extends BaseRecyclerAdapter<JobMultiWaitListRoomVo> {
    private final int listType;
    private JobMultiWaitViewHolder.OnDeleteClickListener deleteClickListener;
    private JobMultiWaitUserViewHolder.OnAddClickListener addClickListener;

    public JobMultiRoomListAdapter(PageInfo pageInfo, Context context, int listType) {
        super(pageInfo, context);
        this.listType = listType;
    }

    public void setOnDeleteClickListener(JobMultiWaitViewHolder.OnDeleteClickListener listener) {
        this.deleteClickListener = listener;
    }

    public void setOnAddClickListener(JobMultiWaitUserViewHolder.OnAddClickListener listener) {
        this.addClickListener = listener;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (listType == GetMultiWaitListTask.INTERVIEWED_LIST) {
            return new JobMultiDoneViewHolder(mContext, mInflater.inflate(R.layout.job_multi_done_list_item, parent, false));
        }
        JobMultiWaitViewHolder holder = new JobMultiWaitViewHolder(mContext, mInflater.inflate(R.layout.job_multi_wait_list_item, parent, false));
        holder.setOnDeleteClickListener((data, rowIndex) -> {
            if (deleteClickListener != null) {
                deleteClickListener.onDeleteClick(data, rowIndex);
            }
        });
        holder.setOnAddClickListener((item, position) -> {
            if (addClickListener != null) {
                addClickListener.onAddClick(item, position);
            }
        });
        return holder;
    }
}
