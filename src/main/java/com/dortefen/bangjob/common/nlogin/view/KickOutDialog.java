/*
 * Shows a single shared, non-cancelable "kicked out" alert, and remembers a request made while no
 * Activity is available. Calling show(null) only sets a pending flag. A later check(activity)
 * clears the flag and shows the alert. isShowing blocks duplicates: it becomes true as soon as
 * show posts the build to the main looper, so repeat calls made before the alert appears are also
 * ignored. Both buttons close the alert and log out through JobFunctionalUtils. PPUInvalidDialog
 * reads isShowing so the two alerts do not stack.
 */
package com.dortefen.bangjob.common.nlogin.view;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;

import com.dortefen.bangbang.uicomponents.IMAlert;
import com.dortefen.bangjob.R;
import com.dortefen.bangjob.job.utils.JobFunctionalUtils;

public class KickOutDialog {
    public static KickOutDialog INSTANCE = new KickOutDialog();
    private boolean isShowing = false;
    private boolean isTobDisplayed = false;

    private IMAlert dialog = null;

    private KickOutDialog() {}

    /**
     * Callers with no Activity, for example while the app is in the background, only record the
     * request here.
     */
    public void show(final Activity activity) {
        // 应用切到后台时需要记下该事件，切回前台需要显示dialog
        if (activity == null) {
            isTobDisplayed = true;
            return;
        }

        if (!isShowing) {
            showInner(activity);
            isShowing = true;
        }
    }

    /**
     * Resets isShowing so that a later show() can display the alert again.
     */
    private void close() {

        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }

        isShowing = false;
    }

    /**
     * Does nothing unless a request was recorded while no Activity was available. The flag is
     * cleared before show(), so each recorded request is shown at most once.
     */
    public void check(Activity context) {
        Log.d("KickOutDialog", "[check] context = " + context);
        Log.d("KickOutDialog", "[check] isTobDisplayed = " + isTobDisplayed);
        if (context != null && isTobDisplayed) {
            clearTobDisplayed();
            show(context);
        }
    }

    /**
     * 清除应用切至后台事件
     */
    public void clearTobDisplayed() {
        isTobDisplayed = false;
    }

    private void showInner(final Activity activity) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                IMAlert.Builder builder = new IMAlert.Builder(activity);
                builder.setEditable(false);
                builder.setTitle(R.string.login_kickout_alert_titie);
                builder.setMessage(R.string.login_kickout_alert_msg);
                builder.setPositiveButton(R.string.login_kickout_relogin_label, new IMAlert.IOnClickListener() {
                    @Override
                    public void onClick(View v, int which) {
                        close();
                        JobFunctionalUtils.logout(activity);
                    }
                });

                builder.setNegativeButton(R.string.login_kickout_console_label, new IMAlert.IOnClickListener() {
                    @Override
                    public void onClick(View v, int which) {
                        close();
                        JobFunctionalUtils.logout(activity);
                    }
                });

                dialog = builder.create();
                dialog.setCancelable(false);
                // If showing fails, the state is rolled back so that a later show() can try again
                // instead of being blocked by isShowing.
                try {
                    dialog.show();
                } catch (Exception e) {
                    e.printStackTrace();
                    dialog = null;
                    isShowing = false;
                }
            }
        });
    }

    boolean isShowing() {
        return isShowing;
    }
}
