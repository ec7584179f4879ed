package com.dortefen.bangbang.uicomponents;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageButton;

public class IMImageButton extends ImageButton {

    public IMImageButton(Context context) {
        super(context);
    }

    public IMImageButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public IMImageButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
