package com.dortefen.bangbang.uicomponents;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

public class IMGridView extends GridView {

    public IMGridView(Context context) {
        super(context);
    }

    public IMGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public IMGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
