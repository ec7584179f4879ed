package com.dortefen.bangbang.uicomponents;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

public class IMHorizontalScrollView extends HorizontalScrollView {

    public IMHorizontalScrollView(Context context) {
        super(context);
    }

    public IMHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public IMHorizontalScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
