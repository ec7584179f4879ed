package com.dortefen.bangjob.operations.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dortefen.bangjob.R;

/**
 * 首页左上角的运营角标（运营位类型 "top_left"）：一张图和关闭按钮，数据与展示由 OperationManager 按类型配置的策略处理。
 */
public class OpLeftTopView extends BaseOperationsView {

    public OpLeftTopView(Context context) {
        super(context);
    }

    public OpLeftTopView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public OpLeftTopView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected OpViewHolder initHolder(Context context) {
        LayoutInflater.from(context).inflate(R.layout.op_left_top_view, this);
        SimpleDraweeView image = (SimpleDraweeView) findViewById(R.id.op_left_top_view_image);
        return new OpViewHolder(this, image, findViewById(R.id.op_left_top_view_close));
    }

    @Override
    public String getType() {
        return "top_left";
    }
}
