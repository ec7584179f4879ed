package com.dortefen.client.module.job.publish.view.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * 发布页的职位描述区域
 */
public class JobItemDesView extends LinearLayout {

    public JobItemDesView(Context context) {
        this(context, null);
    }

    public JobItemDesView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }
}
