package com.dortefen.zpb.resume.common.view.widgets;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 与 com.dortefen.bangbang.uicomponents.flowabletaglayout.JobFlowLayout 相同，本包的调用方用这个名字。
 */
public class JobFlowLayout extends com.dortefen.bangbang.uicomponents.flowabletaglayout.JobFlowLayout {
    public JobFlowLayout(Context context) {
        super(context);
    }

    public JobFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
