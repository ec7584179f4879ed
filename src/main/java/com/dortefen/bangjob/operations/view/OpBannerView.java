package com.dortefen.bangjob.operations.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dortefen.bangjob.R;

/**
 * 首页顶部的运营 banner（运营位类型 "banner"）：一张图和关闭按钮，数据与展示由 OperationManager 按类型配置的策略处理。
 */
public class OpBannerView extends BaseOperationsView {

    public OpBannerView(Context context) {
        super(context);
    }

    public OpBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public OpBannerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected OpViewHolder initHolder(Context context) {
        LayoutInflater.from(context).inflate(R.layout.op_banner_view, this);
        SimpleDraweeView image = (SimpleDraweeView) findViewById(R.id.op_banner_view_image);
        return new OpViewHolder(this, image, findViewById(R.id.op_banner_view_close));
    }

    @Override
    public String getType() {
        return "banner";
    }
}
