/*
 * Shows a list of feedback reasons as rounded rows and reports the tapped reason to an optional
 * listener. The base adapter holds the context and the bean list that binding reads by position. A
 * null reason hides its row and removes its click handler.
 */
package com.dortefen.zpb.resume.search.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dortefen.hrg.utils.ui.ScreenUtils;
import com.dortefen.zpb.resume.R;
import com.dortefen.zpb.resume.search.bean.ZpbSearchBean;
import com.dortefen.zpb.resume.util.DrawableGetUtil;
import com.dortefen.zpb.resume.util.SafeOperateUtil;

import java.util.List;

public class ZpbTalentSearchFeedbackAdapter extends ZpbBaseRecyclerAdapter<ZpbSearchBean.BlockReason.Reasons> {
    private OnFeedbackItemClickListener mListener;

    public interface OnFeedbackItemClickListener {
        void onItemClick(ZpbSearchBean.BlockReason.Reasons bean);
    }

    public ZpbTalentSearchFeedbackAdapter(Context context, List<ZpbSearchBean.BlockReason.Reasons> beans) {
        super(context, beans);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with the context from the base adapter instead of the parent's context.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.zpb_resume_job_find_talent_card_feedback_item, parent, false);
        return new JobTalentSearchFeedbackViewHolder(view);
    }

    @SuppressLint("RecyclerView")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        JobTalentSearchFeedbackViewHolder vh = (JobTalentSearchFeedbackViewHolder) holder;
        // Items are read straight from the inherited list by position, with no bounds check, so
        // the item count must match this list.
        ZpbSearchBean.BlockReason.Reasons bean = mBeans.get(position);
        if (null == bean) {
            vh.itemView.setVisibility(View.GONE);
            // Clearing the click handler stops a hidden row, reused from an earlier item, from
            // reporting that old reason.
            vh.itemView.setOnClickListener(null);
            return;
        }
        vh.itemView.setVisibility(View.VISIBLE);
        // Each bind builds a new rounded drawable with a 6dp radius and a fixed fill colour, so
        // rows never share drawable state.
        GradientDrawable gradientDrawable = DrawableGetUtil.getRoundRectDrawable(ScreenUtils.dp2px(6),
                SafeOperateUtil.parseColor("#F4F5F5"), true, 0);
        vh.title.setBackground(gradientDrawable);

        vh.title.setText(bean.reason);
        vh.itemView.setOnClickListener(v -> {
            // The listener is read at tap time, so setItemClickListener also works when it is
            // called after the rows are bound.
            if (mListener != null) {
                mListener.onItemClick(bean);
            }
        });
    }

    public void setItemClickListener(OnFeedbackItemClickListener listener) {
        mListener = listener;
    }


    public static class JobTalentSearchFeedbackViewHolder extends RecyclerView.ViewHolder {

        private final TextView title;

        JobTalentSearchFeedbackViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.job_feedback_item_title);
        }

    }
}
