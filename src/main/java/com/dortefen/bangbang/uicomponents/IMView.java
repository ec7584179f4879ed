package com.dortefen.bangbang.uicomponents;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class IMView extends View {

    public IMView(Context context) {
        super(context);
    }

    public IMView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public IMView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
