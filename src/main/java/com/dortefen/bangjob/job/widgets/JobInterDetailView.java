package com.dortefen.bangjob.job.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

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
}
