package com.dortefen.bangbang.uicomponents;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class IMRelativeLayout extends RelativeLayout {

    public IMRelativeLayout(Context context) {
        super(context);
    }

    public IMRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public IMRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
