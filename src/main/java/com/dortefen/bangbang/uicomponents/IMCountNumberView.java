package com.dortefen.bangbang.uicomponents;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Text view for the count figures of the work bench cards.
 */
public class IMCountNumberView extends IMTextView {

    public IMCountNumberView(Context context) {
        super(context);
    }

    public IMCountNumberView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
