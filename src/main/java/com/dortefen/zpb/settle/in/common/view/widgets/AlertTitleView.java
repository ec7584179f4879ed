package com.dortefen.zpb.settle.in.common.view.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * 底部选择弹窗的标题栏：左侧取消，中间标题，右侧保存。
 */
public class AlertTitleView extends RelativeLayout {

    private final TextView cancelTv;
    private final TextView titleTv;
    private final TextView saveTv;

    public AlertTitleView(Context context) {
        this(context, null);
    }

    public AlertTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        cancelTv = addText("取消", ALIGN_PARENT_LEFT, com.dortefen.hrg.interfacelayer.R.color.jobb_font_d3_color, padding);
        titleTv = addText("", CENTER_IN_PARENT, com.dortefen.hrg.interfacelayer.R.color.jobb_font_d1_color, padding);
        saveTv = addText("保存", ALIGN_PARENT_RIGHT, com.dortefen.hrg.interfacelayer.R.color.jobb_primary_color, padding);
    }

    private TextView addText(String text, int rule, int colorRes, int padding) {
        TextView tv = new TextView(getContext());
        tv.setText(text);
        tv.setGravity(Gravity.CENTER);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        tv.setTextColor(getResources().getColor(colorRes));
        tv.setPadding(padding, padding, padding, padding);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.addRule(rule);
        if (rule == CENTER_IN_PARENT) {
            lp.addRule(CENTER_VERTICAL);
        }
        addView(tv, lp);
        return tv;
    }

    public void setSuperTitleTv(String title) {
        titleTv.setText(title);
    }

    public void setTitleCancelClickListener(OnClickListener listener) {
        cancelTv.setOnClickListener(listener);
    }

    public void setTitleSaveClickListener(OnClickListener listener) {
        saveTv.setOnClickListener(listener);
    }
}
