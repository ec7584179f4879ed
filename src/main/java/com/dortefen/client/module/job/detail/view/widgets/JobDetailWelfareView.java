package com.dortefen.client.module.job.detail.view.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dortefen.bangbang.uicomponents.v2.layoutmanager.FlowLayoutManager;
import com.dortefen.client.module.job.detail.R;
import com.dortefen.client.module.job.detail.vo.JonCompanyDataWelfareVo;

import java.util.ArrayList;
import java.util.List;

/**
 * Job detail welfare tags, laid out in flowing rows.
 */
public class JobDetailWelfareView extends LinearLayout {

    private final List<JonCompanyDataWelfareVo> mData = new ArrayList<>();
    private RecyclerView mRecycle;

    public JobDetailWelfareView(Context context) {
        this(context, null);
    }

    public JobDetailWelfareView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public JobDetailWelfareView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        inflate(context, R.layout.cm_jobdetail_welfare_view, this);
        mRecycle = (RecyclerView) findViewById(R.id.cm_detail_item_recyclerView);
        mRecycle.setLayoutManager(new FlowLayoutManager(0));
        mRecycle.setAdapter(new WelfareAdapter());
    }

    /**
     * A null or empty list hides the block; otherwise the tags replace the shown ones.
     */
    public void setWelfareData(List<JonCompanyDataWelfareVo> list) {
        mData.clear();
        if (list != null) {
            mData.addAll(list);
        }
        setVisibility(mData.isEmpty() ? GONE : VISIBLE);
        mRecycle.getAdapter().notifyDataSetChanged();
    }

    private class WelfareAdapter extends RecyclerView.Adapter<WelfareHolder> {
        @NonNull
        @Override
        public WelfareHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new WelfareHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.cm_jobdetail_welfare_item_view, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull WelfareHolder holder, int position) {
            holder.des.setText(mData.get(position).getName());
        }

        @Override
        public int getItemCount() {
            return mData.size();
        }
    }

    private static class WelfareHolder extends RecyclerView.ViewHolder {
        final TextView des;

        WelfareHolder(View itemView) {
            super(itemView);
            des = (TextView) itemView.findViewById(R.id.iv_walfare_item_des);
        }
    }
}
