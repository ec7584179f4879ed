package com.dortefen.bangbang.uicomponents;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Empty-state view: a tip line in the middle of the page; tapping it usually reloads.
 */
public class IMNoDataView extends LinearLayout {

    private final TextView mTipsView;

    public IMNoDataView(Context context) {
        this(context, null);
    }

    public IMNoDataView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        mTipsView = new TextView(context);
        mTipsView.setGravity(Gravity.CENTER);
        mTipsView.setText(R.string.ui_no_data_tips);
        addView(mTipsView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public void setTips(CharSequence tips) {
        mTipsView.setText(tips);
    }

    public void setTipsClickListener(View.OnClickListener listener) {
        mTipsView.setOnClickListener(listener);
    }
}
