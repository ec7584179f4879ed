/*
 * Displays rows whose consumeMode is 1. Each row is inflated from
 * job_b_select_no_consume_item_layout, and binding passes the item to the JobBNoConsumeView it
 * contains through setNoConsumeData. It works like the mode-0 delegate except for the layout, the
 * view type and the bind call, and it is one of three delegates the selection adapter registers.
 */
package com.dortefen.bangjob.common.invite.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dortefen.bangjob.R;
import com.dortefen.zpb.resume.common.view.widgets.recycler.AdapterItemDelegate;
import com.dortefen.bangjob.common.invite.modle.JobInviteResumeResourceVo;
import com.dortefen.bangjob.common.invite.widgets.JobBNoConsumeView;

import java.util.List;

/**
 * Description: 资源位不可消耗，补充资源
 */
public class JobBNoConsumeDelegate extends AdapterItemDelegate<List<JobInviteResumeResourceVo>, JobInviteResumeResourceVo> {


    private final Context mContext;

    public JobBNoConsumeDelegate(Context context) {
        this.mContext = context;
    }

    @Override
    protected boolean isForItemViewType(JobInviteResumeResourceVo item, List<JobInviteResumeResourceVo> items, int position) {
        // Matches consumeMode 1 only, so the three delegates split the list by this value without
        // overlapping.
        return 1 == item.consumeMode;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.job_b_select_no_consume_item_layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    protected void onBindItemViewHolder(JobInviteResumeResourceVo item, List<JobInviteResumeResourceVo> items, int position, RecyclerView.ViewHolder holder, List<Object> payloads) {
        // Holders created by other delegates fail this check and are skipped.
        if (holder instanceof ViewHolder) {
            ViewHolder viewHolder = (ViewHolder) holder;
            if (item == null) {
                viewHolder.itemView.setVisibility(View.GONE);
                return;
            }
            // This is reset on every bind because a recycled holder may still be GONE from an
            // earlier null item.
            viewHolder.itemView.setVisibility(View.VISIBLE);
            viewHolder.mJobBNoConsumeView.setNoConsumeData(item);
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        View itemView;
        JobBNoConsumeView mJobBNoConsumeView;


        public ViewHolder(View view) {
            super(view);
            itemView = view;
            mJobBNoConsumeView = itemView.findViewById(R.id.job_b_no_can_consume_container);
        }
    }
}
