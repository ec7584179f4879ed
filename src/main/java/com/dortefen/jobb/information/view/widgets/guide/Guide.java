package com.dortefen.jobb.information.view.widgets.guide;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

/**
 * 已展示的引导浮层，dismiss 时从父布局移除
 */
public class Guide {

    private final View mGuideView;

    public Guide(View guideView) {
        mGuideView = guideView;
    }

    public void dismiss() {
        ViewParent parent = mGuideView.getParent();
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(mGuideView);
        }
    }
}
