package com.dortefen.bangbang.uicomponents.flowabletaglayout;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Tag flow that shows several lines of tags.
 */
public class MultiTagShowFlowLayout extends TagFlowLayout {

    public MultiTagShowFlowLayout(Context context) {
        super(context);
    }

    public MultiTagShowFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
