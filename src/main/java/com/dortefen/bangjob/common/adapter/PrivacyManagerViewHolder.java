package com.dortefen.bangjob.common.adapter;

import android.view.View;
import android.widget.TextView;

import com.dortefen.bangjob.R;
import com.dortefen.bangjob.common.view.bean.PrivacyManageBean;
import com.dortefen.client.framework.base.adapter.BaseViewHolder;
import com.dortefen.client.framework.base.adapter.OnItemClickListener;

/**
 * 隐私管理列表项
 */
public class PrivacyManagerViewHolder extends BaseViewHolder<PrivacyManageBean> {

    private final TextView tvContent;

    public PrivacyManagerViewHolder(View itemView, OnItemClickListener<PrivacyManageBean> onItemClickListener) {
        super(itemView, onItemClickListener);
        tvContent = itemView.findViewById(R.id.tv_privacy_content);
        itemView.setOnClickListener(this);
    }

    @Override
    public void onBind(PrivacyManageBean data, int position) {
        super.onBind(data, position);
        tvContent.setText(data == null ? "" : data.content);
    }
}
