/*
 * Shows job-name suggestions in a RecyclerView. refreshData copies a new list in and redraws,
 * onBindViewHolder styles each row by its type and position, and a row tap reports its position to
 * the OnItemClickListener. The listener can look the item up with getItemByPosition. Until
 * refreshData supplies items the adapter has no list and reports zero rows.
 */
package com.dortefen.client.module.job.publish.view.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dortefen.bangbang.uicomponents.IMImageView;
import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.client.framework.constant.JobNameFilterVO;
import com.dortefen.client.module.job.publish.R;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.util.ArrayList;
import java.util.List;

public class JobPublishSuggestionAdapter extends RecyclerView.Adapter<JobPublishSuggestionAdapter.ViewHolder> {

    private List<JobNameFilterVO> mData;

    private OnItemClickListener mListener;

    public void setItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cm_jobpublish_layout_suggest_pos_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {

        if (mData == null || mData.isEmpty()) {
            return;
        }
        JobNameFilterVO posItemVo = mData.get(position);

        if (posItemVo == null) {
            return;
        }

        // Type 2 rows show the name in quotes after a fixed prefix, in green and without the icon.
        // Other types show the plain name in dark grey with the icon. An empty jobName leaves the
        // title text unchanged.
        if (!TextUtils.isEmpty(posItemVo.jobName)) {
            String name;
            if (posItemVo.type == 2) {
                name = String.format("发布\"%s\"", posItemVo.jobName);
            } else {
                name = posItemVo.jobName;
            }
            holder.mTitle.setText(name);
        }

        if (posItemVo.type == 2) {
            holder.mTitle.setTextColor(Color.parseColor("#09D57E"));
            holder.mIcon.setVisibility(View.GONE);
        } else {
            holder.mTitle.setTextColor(Color.parseColor("#303740"));
            holder.mIcon.setVisibility(View.VISIBLE);
        }


        // The bottom divider is made invisible rather than gone on the last row, so that row keeps
        // the divider's layout space like the others.
        if (position == mData.size() - 1) {
            holder.mBtmSlide.setVisibility(View.INVISIBLE);
        } else {
            holder.mBtmSlide.setVisibility(View.VISIBLE);
        }

        // The top margin is hidden only for a single suggestion and shown again otherwise.
        if (mData != null && mData.size() == 1) {
            holder.mTopMargin.setVisibility(View.GONE);
        } else {
            holder.mTopMargin.setVisibility(View.VISIBLE);
        }

        // Captures the position at bind time. refreshData always calls notifyDataSetChanged, so
        // rows are rebound and the reported position matches the current list.
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                if (mListener != null) {
                    mListener.onItemClick(position, v);
                }
            }
        };

        holder.root.setOnClickListener(onClickListener);

    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        public View       root;
        public IMTextView mTitle;
        public IMImageView mIcon;
        public View mBtmSlide;
        public View mTopMargin;

        public ViewHolder(View itemView) {
            super(itemView);
            root = itemView;
            mTitle = itemView.findViewById(R.id.tv_item_title);
            mIcon = itemView.findViewById(R.id.iv_item_icon);
            mBtmSlide = itemView.findViewById(R.id.v_bottom_slide);
            mTopMargin = itemView.findViewById(R.id.v_title_top_margin);
        }
    }

    /**
     * Returns null when there is no data or the position is outside 0..size-1 (for example -1 or
     * size), so callers can pass a click position straight in.
     */
    public JobNameFilterVO getItemByPosition(int position) {
        if (mData == null) {
            return null;
        }

        if (position < 0 || position > mData.size() - 1) {
            return null;
        }

        return mData.get(position);
    }

    /**
     * Copies the items into the adapter's own list, so later edits to the caller's list do not
     * show until the next refreshData. Null or empty input clears the rows.
     */
    public void refreshData(List<JobNameFilterVO> data) {
        if (data == null || data.isEmpty()) {
            if (mData != null) {
                mData.clear();
            }
            notifyDataSetChanged();
            return;
        }
        if (mData == null) {
            mData = new ArrayList<>();
        } else {
            mData.clear();
        }

        mData.addAll(data);
        notifyDataSetChanged();
    }

    public int getDataCount() {
        return mData != null ? mData.size() : 0;
    }

    public interface OnItemClickListener {

        void onItemClick(int position, View view);

    }

}
