package com.dortefen.bangbang.uicomponents;

import android.content.Context;
import android.util.AttributeSet;

import com.dortefen.bangbang.uicomponents.flowabletaglayout.JobFlowLayout;

/**
 * Tabs laid out left to right, wrapping to a new line when the next one doesn't fit.
 */
public class IMCustomFlowLayout extends JobFlowLayout {

    public IMCustomFlowLayout(Context context) {
        super(context);
    }

    public IMCustomFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
