/*
 * Displays usable resource entries. This delegate claims rows whose consumeMode is 0, inflates
 * job_b_select_resource_item_layout for each, and on bind passes the whole item to the
 * JobBCanConsumeView inside it in SELECT_RESOURCE_TYPE mode. Its two sibling delegates claim modes
 * 1 and 2, so the adapter picks among the three by that one field.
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
import com.dortefen.bangjob.common.invite.widgets.JobBCanConsumeView;

import java.util.List;

/**
 * Description: 可使用的资源位
 */
public class JobBCanConsumeDelegate extends AdapterItemDelegate<List<JobInviteResumeResourceVo>, JobInviteResumeResourceVo> {

    private final Context mContext;

    public JobBCanConsumeDelegate(Context context) {
        this.mContext = context;
    }

    @Override
    protected boolean isForItemViewType(JobInviteResumeResourceVo item, List<JobInviteResumeResourceVo> items, int position) {
        // Only consumeMode 0 matches here; modes 1 and 2 belong to the other two delegates
        // registered alongside this one.
        return item.consumeMode == 0;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        // Inflating with attachToRoot false lets the RecyclerView attach the row itself, while the
        // parent still supplies the layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.job_b_select_resource_item_layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    protected void onBindItemViewHolder(JobInviteResumeResourceVo item, List<JobInviteResumeResourceVo> items, int position, RecyclerView.ViewHolder holder, List<Object> payloads) {
        // The cast is guarded, so a holder built by another delegate is left untouched.
        if (holder instanceof ViewHolder) {
            ViewHolder viewHolder = (ViewHolder) holder;
            if (item == null) {
                viewHolder.itemView.setVisibility(View.GONE);
                return;
            }
            // Visibility is set back to VISIBLE because holders are recycled, and this one may
            // have been hidden by an earlier null item.
            viewHolder.itemView.setVisibility(View.VISIBLE);
            viewHolder.mJobBCanConsumeView.setCanConsumeData(item, JobBCanConsumeView.UseType.SELECT_RESOURCE_TYPE);
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        View itemView;
        JobBCanConsumeView mJobBCanConsumeView;


        public ViewHolder(View view) {
            super(view);
            itemView = view;
            mJobBCanConsumeView = itemView.findViewById(R.id.job_b_can_consume_container);
        }
    }
}
