/*
 * Shows and hides a loading dialog that cannot be cancelled, for one activity. create returns one
 * instance per activity from a static WeakHashMap, so repeated calls on the same screen share a
 * dialog. The activity is held only weakly, both as the map key and inside the instance.
 * setOnBusy(true) builds the dialog on first need and shows it; setOnBusy(false) dismisses it and
 * drops it, so the next busy call builds a fresh one.
 */
package com.dortefen.bangjob.job.dialog;

import android.app.Activity;
import android.os.Build;

import com.dortefen.bangbang.uicomponents.IMLoadingDialog;
import com.dortefen.bangjob.R;
import com.dortefen.bangjob.common.utils.log.Logger;

import java.lang.ref.WeakReference;
import java.util.WeakHashMap;

/**
 * 加载框
 */
public class JobBusyDialog {

    private static WeakHashMap<Activity, JobBusyDialog> keyMap = new WeakHashMap<>();

    public static final String mTag = "JobBusyDialog";

    private IMLoadingDialog mBusyDialog;
    private WeakReference<Activity> context;

    /**
     * Calling this constructor directly bypasses the per-activity map used by create.
     */
    public JobBusyDialog(Activity context) {
        this.context = new WeakReference<>(context);
    }

    public static JobBusyDialog create(Activity context) {
        JobBusyDialog dialog = keyMap.get(context);
        if (dialog == null) {
            dialog = new JobBusyDialog(context);
            keyMap.put(context, dialog);
        }
        return dialog;
    }

    public final void setOnBusy(boolean onBusy) {
        Activity context = this.context.get();
        if (context == null) {
            return;
        }
        // Skips all work once the activity has been collected, destroyed, or (for showing) is
        // finishing, since such a window can no longer host a dialog.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2 && context.isDestroyed()) {
            return;
        }
        if (onBusy) {

            if (mBusyDialog == null) {
                mBusyDialog = new IMLoadingDialog.Builder(context)
                        .setCancelable(false)
                        .setText(context.getText(R.string.loading_tip).toString())
                        .setOnBusyDialog(true).create();
            }
            // Errors from show are only logged, so a failed show leaves the caller running without
            // a visible dialog.
            try {
                if (!context.isFinishing()) {
                    mBusyDialog.show();
                }
            } catch (Exception e) {
                Logger.d(mTag, " mBusyDialog.show() error");
            }
        } else {
            // The dialog is dismissed and released only while it is showing. A built but hidden
            // dialog is kept for reuse.
            if (mBusyDialog != null && mBusyDialog.isShowing()) {
                mBusyDialog.dismiss();
                mBusyDialog = null;
            }
        }
    }
}
