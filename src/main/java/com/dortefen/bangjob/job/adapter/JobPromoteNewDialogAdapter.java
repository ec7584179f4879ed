package com.dortefen.bangjob.job.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dortefen.bangjob.R;
import com.dortefen.client.framework.component.trace.ZCMTrace;
import com.dortefen.client.framework.protoconfig.module.bangjob.vo.BusinessInfoVO;
import com.dortefen.client.framework.zlog.page.PageInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 商机推广弹窗中的业务列表，每项显示标题和副标题
 */
public class JobPromoteNewDialogAdapter extends RecyclerView.Adapter<JobPromoteNewDialogAdapter.ItemHolder> {

    public interface OnItemClickListener {
        void onClick(BusinessInfoVO.BizItem item, int position);
    }

    private final PageInfo mPageInfo;
    private final LayoutInflater mInflater;
    private final List<BusinessInfoVO.BizItem> mData = new ArrayList<>();
    private OnItemClickListener mListener;

    public JobPromoteNewDialogAdapter(PageInfo pageInfo, Context context) {
        mPageInfo = pageInfo;
        mInflater = LayoutInflater.from(context);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    public void setData(List<BusinessInfoVO.BizItem> items) {
        mData.clear();
        if (items != null) {
            mData.addAll(items);
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ItemHolder(mInflater.inflate(R.layout.job_promote_new_dialog_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ItemHolder holder, int position) {
        final BusinessInfoVO.BizItem item = mData.get(position);
        holder.title.setText(item.title);
        holder.subTitle.setText(item.subTitle);
        holder.subTitle.setVisibility(TextUtils.isEmpty(item.subTitle) ? View.GONE : View.VISIBLE);
        holder.itemView.setOnClickListener(v -> {
            ZCMTrace.trace(mPageInfo, "zcm_business_product_select_float_item_click", String.valueOf(item.bsType));
            if (mListener != null) {
                mListener.onClick(item, holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    static class ItemHolder extends RecyclerView.ViewHolder {
        final TextView title;
        final TextView subTitle;

        ItemHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.job_promote_item_title);
            subTitle = itemView.findViewById(R.id.job_promote_item_subtitle);
        }
    }
}
