package com.dortefen.bangbang.uicomponents;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TabHost;

/**
 * 切换标签前先通知监听者
 */
public class IMTabHost extends TabHost {

    public interface ChangeTabListener {
        void handleBeforeChangeTab(int oldTabIndex, int newTabIndex);
    }

    private ChangeTabListener mChangeTabListener;

    public IMTabHost(Context context) {
        super(context);
    }

    public IMTabHost(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setChangeTabListener(ChangeTabListener listener) {
        mChangeTabListener = listener;
    }

    @Override
    public void setCurrentTab(int index) {
        if (mChangeTabListener != null) {
            mChangeTabListener.handleBeforeChangeTab(getCurrentTab(), index);
        }
        super.setCurrentTab(index);
    }
}
