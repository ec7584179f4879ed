package com.dortefen.bangbang.uicomponents;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

public class IMProgressBar extends ProgressBar {

    public IMProgressBar(Context context) {
        super(context);
    }

    public IMProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public IMProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
