package com.dortefen.bangbang.uicomponents;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

public class IMEditText extends EditText {

    public IMEditText(Context context) {
        super(context);
    }

    public IMEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public IMEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
