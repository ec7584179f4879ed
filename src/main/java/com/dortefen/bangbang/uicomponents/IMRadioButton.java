package com.dortefen.bangbang.uicomponents;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RadioButton;

public class IMRadioButton extends RadioButton {

    public IMRadioButton(Context context) {
        super(context);
    }

    public IMRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
