package com.dortefen.client.module.job.publish.view.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 发布页的一行信息：左侧标题，右侧取值和图标，点击取值区域由外部处理
 */
public class JobItemInfoView extends LinearLayout {

    private final TextView mTitleTv;
    private final TextView mValueTv;
    private final ImageView mValueIcon;

    public JobItemInfoView(Context context) {
        this(context, null);
    }

    public JobItemInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        mTitleTv = new TextView(context);
        mTitleTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        mTitleTv.setTextColor(0xFF333333);
        addView(mTitleTv, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        mValueTv = new TextView(context);
        mValueTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        mValueTv.setTextColor(0xFF666666);
        mValueTv.setGravity(Gravity.END);
        addView(mValueTv, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        mValueIcon = new ImageView(context);
        addView(mValueIcon, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public void setItemTitle(String title) {
        mTitleTv.setText(title);
    }

    public void setValue(String value) {
        mValueTv.setText(value);
    }

    public String getValueStr() {
        return mValueTv.getText().toString();
    }

    public void setValueIcon(int resId) {
        mValueIcon.setImageResource(resId);
    }

    public void setValueClickListener(OnClickListener listener) {
        mValueTv.setOnClickListener(listener);
        mValueIcon.setOnClickListener(listener);
    }
}
