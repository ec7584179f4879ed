/*
 * Shows the unsuitable-feedback reasons as rounded grey text chips in a RecyclerView and passes
 * the tapped reason to a single optional listener. Items come from the base adapter's list, and a
 * null entry is hidden rather than skipped, so positions still match the list.
 */
package com.dortefen.zpb.resume.talent.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dortefen.zpb.resume.R;
import com.dortefen.zpb.resume.search.adapter.ZpbBaseRecyclerAdapter;
import com.dortefen.zpb.resume.talent.bean.ZpbFindTalentBean;
import com.dortefen.zpb.resume.util.DpUtils;
import com.dortefen.zpb.resume.util.DrawableGetUtil;
import com.dortefen.zpb.resume.util.SafeOperateUtil;

import java.util.List;

/**
 * （人才大池）不合适反馈Adapter
 */

public class ZpbTalentFeedbackAdapter extends ZpbBaseRecyclerAdapter<ZpbFindTalentBean.BlockReason.Reasons> {

    public interface OnFeedbackItemClickListener {
        void onItemClick(@NonNull ZpbFindTalentBean.BlockReason.Reasons bean);
    }

    /**
     * Null until setItemClickListener is called, and until then taps are ignored.
     */
    private OnFeedbackItemClickListener mListener;

    public ZpbTalentFeedbackAdapter(Context context, List<ZpbFindTalentBean.BlockReason.Reasons> beans) {
        super(context, beans);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View mView = LayoutInflater.from(getContext()).inflate(R.layout.zpb_resume_find_talent_card_feedback_item, parent, false);
        return new JobTalentFeedbackViewHolder(mView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only creates JobTalentFeedbackViewHolder.
        JobTalentFeedbackViewHolder jobFeedbackViewHolder = (JobTalentFeedbackViewHolder) holder;
        ZpbFindTalentBean.BlockReason.Reasons mBean = mBeans.get(position);
        // Holders are recycled, so a null entry must also drop any click listener left over from
        // an earlier item.
        if (mBean == null) {
            holder.itemView.setVisibility(View.GONE);
            holder.itemView.setOnClickListener(null);
            return;
        }
        // Undoes the GONE state a recycled holder may carry from a null entry.
        holder.itemView.setVisibility(View.VISIBLE);
        // 6dp corner radius on a light grey fill.
        jobFeedbackViewHolder.title.setBackground(DrawableGetUtil.getRoundRectDrawable(DpUtils.dip2px(mContext, 6), SafeOperateUtil.parseColor("#F4F5F5"), true, 0));
        jobFeedbackViewHolder.title.setText(mBean.reason);
        // The listener field is read at tap time, so a listener set after binding still receives
        // the click.
        jobFeedbackViewHolder.itemView.setOnClickListener(v -> {
           if (mListener != null) {
               mListener.onItemClick(mBean);
           }
        });

    }

    public void setItemClickListener(OnFeedbackItemClickListener listener) {
        this.mListener = listener;
    }

    /**
     * (人才大池)不合适反馈ViewHolder
     */
    public static class JobTalentFeedbackViewHolder extends RecyclerView.ViewHolder {

        private final TextView title;

        JobTalentFeedbackViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.job_feedback_item_title);
        }
    }
}
