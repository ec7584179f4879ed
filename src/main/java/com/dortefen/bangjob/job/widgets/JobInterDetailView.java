package com.dortefen.bangjob.job.widgets;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 面试详情页的一行（标题与内容）
 */
public class JobInterDetailView extends LinearLayout {

    public JobInterDetailView(Context context) {
        super(context);
    }

    public JobInterDetailView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public JobInterDetailView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** 标题与内容显示在一行；内容为空时整行不显示 */
    public void setContent(String title, String content) {
        removeAllViews();
        setVisibility(TextUtils.isEmpty(content) ? GONE : VISIBLE);
        TextView text = new TextView(getContext());
        text.setText(title + content);
        text.setTextSize(14);
        text.setTextColor(0xFF666666);
        int padding = (int) (6 * getResources().getDisplayMetrics().density);
        text.setPadding(0, padding, 0, padding);
        addView(text);
    }
}
