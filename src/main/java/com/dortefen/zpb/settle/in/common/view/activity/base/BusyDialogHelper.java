package com.dortefen.zpb.settle.in.common.view.activity.base;

import android.app.Activity;
import android.app.Dialog;
import android.os.Build;

import com.dortefen.zpb.settle.in.R;

/**
 * 页面上的忙等待弹窗，一个页面一个。
 */
public class BusyDialogHelper {

    private final Activity activity;
    private Dialog mBusyDialog;

    public BusyDialogHelper(Activity activity) {
        this.activity = activity;
    }

    public final void setOnBusy(boolean busy, boolean cancelable) {
        if (activity == null || activity.isDestroyed() || (busy && activity.isFinishing())) {
            return;
        }
        if (busy) {
            if (mBusyDialog == null) {
                mBusyDialog = new Dialog(activity, R.style.zpb_settle_in_dialog_goku);
                mBusyDialog.setContentView(Build.VERSION.SDK_INT > 22
                        ? R.layout.zpb_settle_in_im_busy_progress_dialog_22
                        : R.layout.zpb_settle_in_im_busy_progress_dialog);
                mBusyDialog.setCanceledOnTouchOutside(false);
            }
            mBusyDialog.setCancelable(cancelable);
            if (!mBusyDialog.isShowing()) {
                mBusyDialog.show();
            }
        } else if (mBusyDialog != null && mBusyDialog.isShowing()) {
            mBusyDialog.dismiss();
        }
    }
}
