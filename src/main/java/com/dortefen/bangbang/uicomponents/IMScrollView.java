package com.dortefen.bangbang.uicomponents;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class IMScrollView extends ScrollView {

    public IMScrollView(Context context) {
        super(context);
    }

    public IMScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public IMScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
