/*
 * Manages one loading dialog per activity so a page can show and hide a busy indicator with a
 * repeated on/off flag. All four entry points share the single lazily built dialog held in
 * mBusyDialog. A hide call dismisses it and usually drops the reference, so the next show builds a
 * fresh one. onDestroy clears whatever is still showing so the dialog does not outlive its window.
 */
package com.dortefen.client.framework.base;

import android.app.Activity;
import android.os.Build;

import com.dortefen.hrg.utils.log.Logger;

public class BusyDialogHelper {

    /**
     * Shared by every overload and built only when null, so the text and cancel settings of
     * whichever overload created it stay in effect until a hide or onDestroy clears it.
     */
    private LoadingDialog mBusyDialog;
    private Activity baseActivity;

    public BusyDialogHelper(Activity activity) {
        baseActivity = activity;

    }

    /**
     * Dismisses only if showing, but always drops the reference so no later call reuses a dialog
     * bound to a dead window.
     */
    public void onDestroy() {
        if (mBusyDialog != null) {
            if (mBusyDialog.isShowing()) {
                mBusyDialog.dismiss();
            }
            mBusyDialog = null;
        }
    }
    /**
     * The cancelable flag only matters when the dialog is first built; a reused dialog keeps its
     * earlier setting.
     */
    public final void setOnBusy(boolean b,boolean cancelable) {
        // isDestroyed is only consulted on JELLY_BEAN_MR2 and newer; on older versions this whole
        // guard, including the null check, is skipped.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR2 && (baseActivity == null || baseActivity.isDestroyed())) {
            return;
        }

        if (b) {
            if (mBusyDialog == null) {
                mBusyDialog = new LoadingDialog.Builder(baseActivity)
                        .setCancelable(cancelable)
                        .setCanceledOnTouchOutside(false)
                        .setText("加载中…")
                        .setOnBusyDialog(true)
                        .create();
            }
            // Repeated show calls while the dialog is up return here, so one dialog is shown once.
            if (mBusyDialog.isShowing()) {
                return;
            }
            // A failing show is only logged, leaving the reference in place for the next call.
            try {
                if (!baseActivity.isFinishing()) {
                    mBusyDialog.show();
                }
            } catch (Exception e) {
                Logger.d("", " mBusyDialog.show() error");
            }
        } else {
            // If the dialog was already closed, for example cancelled by the user, the reference
            // is kept and the next show reuses it.
            if (mBusyDialog != null && mBusyDialog.isShowing()) {
                mBusyDialog.dismiss();
                mBusyDialog = null;
            }
        }
    }

    /**
     * 页面显示一个忙等待。
     */
    public final void setOnBusyWithString(boolean b, String busyMsg) {
        // Like setOnBusy, this does not show on a finishing or destroyed activity. A reused dialog
        // keeps its earlier text, not busyMsg.
        if (b) {
            if (mBusyDialog == null) {
                mBusyDialog = new LoadingDialog.Builder(baseActivity)
                        .setCancelable(false)
                        .setText(busyMsg)
                        .setOnBusyDialog(true)
                        .create();
            }
            if (!baseActivity.isFinishing() && !(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2 && baseActivity.isDestroyed())) {
                mBusyDialog.show();
            }
        } else {
            if (mBusyDialog != null) {
                mBusyDialog.dismiss();
                mBusyDialog = null;
            }
        }
    }

    /**
     * 页面显示一个忙等待。
     */
    public final void setOnBusy(boolean b, String busyMsg, boolean cancelable) {
        if (b) {
            // Unlike the other overloads, this builder does not call setOnBusyDialog(true).
            if (mBusyDialog == null) {
                mBusyDialog = new LoadingDialog.Builder(baseActivity)
                        .setCancelable(cancelable)
                        .setCanceledOnTouchOutside(false)
                        .setText(busyMsg)
                        .create();
            }
            if (!baseActivity.isFinishing() && !(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2 && baseActivity.isDestroyed())) {
                mBusyDialog.show();
            }
        } else {
            // Dismisses and drops the dialog whether or not it is currently showing.
            if (mBusyDialog != null) {
                mBusyDialog.dismiss();
                mBusyDialog = null;
            }
        }
    }

    /**
     * 页面显示一个忙等待。
     */
    public final void setOnBusy(boolean b, int busyMsg, boolean cancelable) {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR2 && (baseActivity == null || baseActivity.isDestroyed())) {
            return;
        }
        if (b) {
            if (mBusyDialog == null) {
                mBusyDialog = new LoadingDialog.Builder(baseActivity)
                        .setCancelable(cancelable)
                        .setText(baseActivity.getText(busyMsg).toString())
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
        } else {
            if (mBusyDialog != null && mBusyDialog.isShowing()) {
                try {
                    // While the activity is finishing, the dialog is kept for onDestroy to dismiss. If
                    // dismiss throws, the reference is kept.
                    if (!baseActivity.isFinishing()) {
                        mBusyDialog.dismiss();
                        mBusyDialog = null;
                    }
                } catch (Exception e) {
                    Logger.d("", " mBusyDialog.dismiss() error");
                }
            }
        }
    }
}
