package com.dortefen.client.module.job.publish.view.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 分步发布页的标题栏：左侧显示第几步/共几步，右侧一个文字按钮
 */
public class JobPublishStepTitle extends LinearLayout {

    private final TextView mStepTv;
    private final TextView mRightTv;

    public JobPublishStepTitle(Context context) {
        this(context, null);
    }

    public JobPublishStepTitle(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        mStepTv = new TextView(context);
        mStepTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        mStepTv.setTextColor(0xFF999999);
        addView(mStepTv, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        mRightTv = new TextView(context);
        mRightTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        mRightTv.setTextColor(0xFF333333);
        addView(mRightTv, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * @param count 总步数
     * @param index 当前步，从0开始
     */
    public void setIndexCount(int count, int index) {
        mStepTv.setText((index + 1) + "/" + count);
    }

    public void setRightText(String text) {
        mRightTv.setText(text);
    }

    public void setRightClickListener(View.OnClickListener listener) {
        mRightTv.setOnClickListener(listener);
    }
}
