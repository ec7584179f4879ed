package com.dortefen.bangbang.uicomponents.ticker;

import android.content.Context;
import android.util.AttributeSet;

import com.dortefen.bangbang.uicomponents.IMTextView;

/**
 * Text of a changing figure, such as a probability.
 */
public class TickerView extends IMTextView {

    public TickerView(Context context) {
        super(context);
    }

    public TickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
