/*
 * RecyclerView adapter that lists SuperTopPopInfo items, each shown as its guideDesc text. Taps on
 * a row's text are forwarded to the OnItemClickListener given to the constructor, along with the
 * tapped view, its position and its item. refresh replaces the list and redraws all rows.
 */
package com.dortefen.client.module.job.detail.view.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dortefen.client.framework.base.adapter.OnItemClickListener;
import com.dortefen.client.module.job.detail.R;
import com.dortefen.client.module.job.detail.vo.SuperTopPopInfo;

import java.util.List;

public class SuperTopItemAdapter extends RecyclerView.Adapter<SuperTopItemAdapter.ViewHolder> {
    private List<SuperTopPopInfo> mData;
    private OnItemClickListener onItemClickListener;
    public SuperTopItemAdapter(List<SuperTopPopInfo> mData,OnItemClickListener onItemClickListener) {
        this.mData = mData;
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated against the parent without attaching, so the item layout's own layout params
        // are kept.
        View view =  LayoutInflater.from(parent.getContext()).inflate(R.layout.cm_jobdetail_super_job_item_view,parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Nothing is bound for a null or empty list; getItemCount already reports 0 then.
        if(mData != null && !mData.isEmpty()){
            SuperTopPopInfo topPopInfo = mData.get(position);
            holder.mTextView.setText(topPopInfo.guideDesc);
            // A new listener is set on each bind and captures the position and item of that bind;
            // refresh calls notifyDataSetChanged, so rows are rebound and the captured values stay
            // current. The listener is checked for null at tap time, so a null listener makes taps
            // do nothing.
            holder.mTextView.setOnClickListener(view -> {
                if(onItemClickListener != null){
                    onItemClickListener.onItemClick(holder.mTextView,position,topPopInfo);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    public void refresh(List<SuperTopPopInfo> mData) {
        this.mData = mData;
        this.notifyDataSetChanged();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        public TextView mTextView;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            mTextView = itemView.findViewById(R.id.super_job_item);
        }
    }
}
