package com.dortefen.client.module.number.publish.view.activity.base;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * 页面“加载中”浮层
 */
public class BusyDialogHelper {

    private final Activity mActivity;
    private Dialog mBusyDialog;
    private TextView mTextView;

    public BusyDialogHelper(Activity activity) {
        mActivity = activity;
    }

    public void setOnBusy(boolean onBusy) {
        setOnBusy(onBusy, true);
    }

    /**
     * @param cancelable 加载中是否允许返回键取消
     */
    public void setOnBusy(boolean onBusy, boolean cancelable) {
        if (onBusy) {
            show(null, cancelable);
        } else {
            dismiss();
        }
    }

    public void setOnBusyWithString(boolean onBusy, String text) {
        if (onBusy) {
            show(text, true);
        } else {
            dismiss();
        }
    }

    public boolean isBusy() {
        return mBusyDialog != null && mBusyDialog.isShowing();
    }

    public void onDestroy() {
        dismiss();
        mBusyDialog = null;
    }

    private void show(String text, boolean cancelable) {
        if (mActivity == null || mActivity.isFinishing() || mActivity.isDestroyed()) {
            return;
        }
        if (mBusyDialog == null) {
            LinearLayout content = new LinearLayout(mActivity);
            content.setOrientation(LinearLayout.VERTICAL);
            content.setGravity(Gravity.CENTER);
            content.addView(new ProgressBar(mActivity));
            mTextView = new TextView(mActivity);
            mTextView.setTextColor(Color.WHITE);
            content.addView(mTextView);
            mBusyDialog = new Dialog(mActivity);
            mBusyDialog.setContentView(content);
            if (mBusyDialog.getWindow() != null) {
                mBusyDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
        }
        mTextView.setText(text);
        mTextView.setVisibility(TextUtils.isEmpty(text) ? TextView.GONE : TextView.VISIBLE);
        mBusyDialog.setCancelable(cancelable);
        if (!mBusyDialog.isShowing()) {
            mBusyDialog.show();
        }
    }

    private void dismiss() {
        if (mBusyDialog != null && mBusyDialog.isShowing()) {
            mBusyDialog.dismiss();
        }
    }
}
