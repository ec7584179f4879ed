/*
 * Always reports the click to WmdaAgent, but calls onNoDoubleClick only when more than
 * MIN_CLICK_DELAY_TIME ms have passed since the last accepted click of this instance.
 */
package com.dortefen.zpb.imchatquick.utils;

import android.view.View;

import com.dortefen.wmda.autobury.WmdaAgent;

import java.util.Calendar;

/**
 * 解决按钮快速点击触发两次的问题
 */
public abstract class NoDoubleClickListener implements View.OnClickListener {
    public static final int MIN_CLICK_DELAY_TIME = 1000;
    private long lastClickTime = 0;

    @Override
    public void onClick(View v) {
        WmdaAgent.onViewClick(v);
        long curClickTime = Calendar.getInstance().getTimeInMillis();
        // Strictly greater: a click exactly 1000 ms later is dropped; the first click passes since
        // lastClickTime starts at 0.
        if ((curClickTime - lastClickTime) > MIN_CLICK_DELAY_TIME) {
            lastClickTime = curClickTime;
            onNoDoubleClick(v);
        }
    }

    protected abstract void onNoDoubleClick(View v);

}
