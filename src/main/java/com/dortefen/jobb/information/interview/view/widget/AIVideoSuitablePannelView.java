/*
 * Panel that inflates a two-button choice layout into itself and lets the caller attach a click
 * listener to each button. The buttons are looked up in onFinishInflate, which Android calls only
 * after XML inflation. A panel built in code therefore keeps null buttons, and the add methods
 * attach nothing.
 */
package com.dortefen.jobb.information.interview.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.dortefen.jobb.information.R;

public class AIVideoSuitablePannelView extends LinearLayout {

    private View mSuitBtn;
    private View mUnSuitBtn;

    public AIVideoSuitablePannelView(Context context) {
        this(context, null);
    }

    public AIVideoSuitablePannelView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public AIVideoSuitablePannelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Attaches the inflated layout's children directly to this LinearLayout.
        inflate(context, R.layout.zpb_information_layout_ai_video_choice_pannel_view, this);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        mSuitBtn = findViewById(R.id.btn_suit);
        mUnSuitBtn = findViewById(R.id.btn_unsuit);
    }

    public void addSuitClickListener(OnClickListener btnSuitOnClickListener) {
        // The null check skips attaching when the buttons were never looked up.
        if (mSuitBtn != null) {
            mSuitBtn.setOnClickListener(btnSuitOnClickListener);
        }
    }

    public void addUnSuitClickListener(OnClickListener onClickListener) {
        if (mSuitBtn != null) {
            mUnSuitBtn.setOnClickListener(onClickListener);
        }
    }
}
