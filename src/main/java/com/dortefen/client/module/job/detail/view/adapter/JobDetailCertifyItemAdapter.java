/*
 * RecyclerView adapter that shows certification entries as an icon plus a text, colouring the text
 * by whether the entry is active. refresh swaps in a new list and redraws every row.
 */
package com.dortefen.client.module.job.detail.view.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dortefen.client.module.job.detail.R;
import com.dortefen.client.module.job.detail.view.widgets.JobDetailCertificationView;

import java.util.List;

public class JobDetailCertifyItemAdapter extends RecyclerView.Adapter<JobDetailCertifyItemAdapter.ViewHolder> {
    private List<JobDetailCertificationView.DetailCertificationData> mData;

    /**
     * Keeps the caller's list reference as is; later changes to that list show only after refresh
     * or a notify call.
     */
    public JobDetailCertifyItemAdapter(List<JobDetailCertificationView.DetailCertificationData> mData) {
        this.mData = mData;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated without a parent, so the root's layout_ attributes are not applied and
        // RecyclerView supplies default layout params.
        View view = View.inflate(parent.getContext(), R.layout.cm_jobdetail_certify_item_view,null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // With a null or empty list nothing is bound; getItemCount returns 0 in that case, so this
        // is not reached in practice.
        if(mData != null && !mData.isEmpty()){
            JobDetailCertificationView.DetailCertificationData mCertificationData = mData.get(position);
            holder.mItemIcon.setImageResource(mCertificationData.getImgID());
            holder.mTextView.setText(mCertificationData.getDesValue());

            // Active entries use jobb_font_d1_color, inactive ones cm_jobdetail_color_c7cad3; both
            // branches set a colour so recycled rows never keep the old one.
            if(mCertificationData.isActive()){
                holder.mTextView.setTextColor(holder.mTextView.getContext().getResources().getColor(R.color.jobb_font_d1_color));
            }
            else{
                holder.mTextView.setTextColor(holder.mTextView.getContext().getResources().getColor(R.color.cm_jobdetail_color_c7cad3));
            }
        }
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    public void refresh(List<JobDetailCertificationView.DetailCertificationData> mData) {
        this.mData = mData;
        notifyDataSetChanged();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        public TextView mTextView;
        public ImageView mItemIcon;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            mTextView = itemView.findViewById(R.id.tv_certify_item_des);
            mItemIcon = itemView.findViewById(R.id.iv_item_left_icon);
        }
    }
}
