package com.dortefen.client.framework.utils;

import android.app.Activity;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 申请权限时在页面顶部显示的说明条，告诉用户权限的用途
 */
public class PermissionExplainBar {
    private final Activity mActivity;
    private LinearLayout mBar;

    public PermissionExplainBar(Activity activity) {
        mActivity = activity;
    }

    public void showExplainBar(PermissionExplainUtils.PermissionExplainBean bean) {
        dismissBar();
        if (bean == null || mActivity == null || mActivity.isFinishing()) {
            return;
        }
        ViewGroup decor = (ViewGroup) mActivity.getWindow().getDecorView();
        mBar = new LinearLayout(mActivity);
        mBar.setOrientation(LinearLayout.VERTICAL);
        mBar.setBackgroundColor(Color.WHITE);
        int padding = dp(16);
        mBar.setPadding(padding, dp(40), padding, padding);
        TextView title = new TextView(mActivity);
        title.setText(bean.getTitle());
        title.setTextColor(Color.parseColor("#333333"));
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        TextView content = new TextView(mActivity);
        content.setText(bean.getContent());
        content.setTextColor(Color.parseColor("#666666"));
        content.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        mBar.addView(title);
        mBar.addView(content);
        decor.addView(mBar, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP));
    }

    public void dismissBar() {
        if (mBar != null && mBar.getParent() instanceof ViewGroup) {
            ((ViewGroup) mBar.getParent()).removeView(mBar);
        }
        mBar = null;
    }

    private int dp(int value) {
        return (int) (value * mActivity.getResources().getDisplayMetrics().density);
    }
}
