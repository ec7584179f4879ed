package com.dortefen.bangbang.uicomponents;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

public class IMListView extends ListView {

    public IMListView(Context context) {
        super(context);
    }

    public IMListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public IMListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
