package com.dortefen.bangbang.uicomponents;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

public class IMButton extends Button {

    public IMButton(Context context) {
        super(context);
    }

    public IMButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public IMButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
