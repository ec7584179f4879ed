/*
 * Shows a non-cancelable dialog whose text counts up once a second from 0% to 100% over a given
 * number of seconds, then closes it. setOnBusy starts or stops the countdown. A Runnable on a
 * main-looper Handler updates the text and reposts itself. dismissBusyDialog cancels the pending
 * tick before releasing the dialog, and onDestroy also drops the activity.
 */
package com.dortefen.jobb.audit.base;

import android.app.Activity;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import com.dortefen.hrg.utils.log.Logger;

public class AILoadingDialogHelper {

    private AILoadingDialog mBusyDialog;
    private Activity baseActivity;

    private Handler mHandler;
    private Runnable mProgressRunnable;
    private int maxSeconds = 5;
    private boolean isShowing = false;
    /**
     * Ticks counted since the last setOnBusy call, read and advanced by the posted Runnable.
     */
    private int currentSecond = 0;

    public AILoadingDialogHelper(Activity activity) {
        baseActivity = activity;
    }

    public void onDestroy() {
        dismissBusyDialog();
        // With the activity cleared, later setOnBusy calls return early on MR2 and newer, and
        // dismissBusyDialog skips dismiss().
        baseActivity = null;
    }

    public final void setOnBusy(boolean b, int maxSecond) {

        // 重置进度计时
        maxSeconds = maxSecond;
        // Reset before the guard, so a call while the dialog is up restarts the running countdown
        // from 0, still with the limit captured when it began.
        currentSecond = 0;

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR2 && (baseActivity == null || baseActivity.isDestroyed())) {
            return;
        }

        if (b) {
            if (mBusyDialog == null) {
                mBusyDialog = new AILoadingDialog.Builder(baseActivity)
                        .setCancelable(false)
                        .setCanceledOnTouchOutside(false)
                        .setText("提交进度0%...")
                        .setOnBusyDialog(true)
                        .create();
            }
            if (mBusyDialog.isShowing()) {
                return;
            }
            try {
                if (!baseActivity.isFinishing()) {
                    mBusyDialog.show();
                }
            } catch (Exception e) {
                Logger.d("", " mBusyDialog.show() error");
            }

            if (mHandler == null) {
                // The main looper keeps every tick on the UI thread, where the dialog text may be
                // changed.
                mHandler = new Handler(Looper.getMainLooper());
            }

            if (mProgressRunnable != null) {
                // Removing the previous tick keeps only one countdown running.
                mHandler.removeCallbacks(mProgressRunnable);
            }

            mProgressRunnable = new Runnable() {
                @Override
                public void run() {
                    // Example with maxSecond 5: ticks 1 to 5 show 20%, 40%, 60%, 80% and 100%, and
                    // tick 6 dismisses, about six seconds after the show. If the dialog is not
                    // showing, the chain just stops without dismissing.
                    currentSecond++;
                    if (currentSecond <= maxSecond) {
                        if (mBusyDialog != null && mBusyDialog.isShowing()) {
                            mBusyDialog.setText(getProgressText(currentSecond, maxSecond));
                            mHandler.postDelayed(this, 1000);
                        }
                    } else {
                        // 超过设定时间，自动关闭
                        dismissBusyDialog();
                    }
                }
            };
            mHandler.postDelayed(mProgressRunnable, 1000);
        } else {
            dismissBusyDialog();
        }
    }

    private String getProgressText(int currentSecond, int maxSeconds) {
        // Multiplying by 100f before dividing avoids integer truncation: 1 of 3 gives 33.33, cast
        // to 33.
        int progress = (int) (currentSecond * 100f / maxSeconds);
        return "提交进度" + progress + "%...";
    }

    /**
     * Removes the pending tick first so it can never run against a cleared dialog. The reference
     * is always dropped, so the next show builds a fresh dialog starting at 0%.
     */
    public void dismissBusyDialog() {
        if (mProgressRunnable != null) {
            if (mHandler != null) {
                mHandler.removeCallbacks(mProgressRunnable);
            }
            mProgressRunnable = null;
        }
        if (mBusyDialog != null) {
            try {
                if (mBusyDialog.isShowing() && baseActivity != null) {
                    mBusyDialog.dismiss();
                }
            } catch (Exception e) {
                Logger.d("", " mBusyDialog.dismiss() error");
            }
            mBusyDialog = null;
        }
    }
}
