package com.dortefen.client.module.number.publish.view.widgets;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 底部弹窗的标题栏：左取消、中标题、右确定
 */
public class DialogTitleView extends LinearLayout {

    private final TextView mCancelTv;
    private final TextView mTitleTv;
    private final TextView mConfirmTv;

    public DialogTitleView(Context context) {
        this(context, null);
    }

    public DialogTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, getResources().getDisplayMetrics());
        setPadding(padding, padding, padding, padding);
        mCancelTv = createText(context, "取消", Color.parseColor("#666666"));
        mTitleTv = createText(context, "", Color.parseColor("#333333"));
        mTitleTv.setGravity(Gravity.CENTER);
        mConfirmTv = createText(context, "确定", Color.parseColor("#FF552E"));
        addView(mCancelTv, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(mTitleTv, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(mConfirmTv, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    private static TextView createText(Context context, String text, int color) {
        TextView textView = new TextView(context);
        textView.setText(text);
        textView.setTextColor(color);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        return textView;
    }

    public void setTitleTv(CharSequence title) {
        mTitleTv.setText(title);
    }

    public void setCancelListener(View.OnClickListener listener) {
        mCancelTv.setOnClickListener(listener);
    }

    public void setConfirmListener(View.OnClickListener listener) {
        mConfirmTv.setOnClickListener(listener);
    }
}
