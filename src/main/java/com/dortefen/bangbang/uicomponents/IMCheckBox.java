package com.dortefen.bangbang.uicomponents;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CheckBox;

public class IMCheckBox extends CheckBox {

    public IMCheckBox(Context context) {
        super(context);
    }

    public IMCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public IMCheckBox(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
