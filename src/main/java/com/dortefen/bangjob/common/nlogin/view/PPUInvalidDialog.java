/*
 * Shows a non-cancelable "identity invalid, log in again" alert whose only button closes it, logs
 * out through JobFunctionalUtils, and records a trace event. Each instance tracks its own
 * isShowing flag, unlike the shared KickOutDialog. A null Activity is dropped without remembering
 * the request. The alert is also skipped while KickOutDialog is already showing, because that
 * alert leads to logout as well. Building the alert is posted to the main looper, and isShowing is
 * set before that runs, so repeated calls in between are ignored.
 */
package com.dortefen.bangjob.common.nlogin.view;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.dortefen.bangbang.uicomponents.IMAlert;
import com.dortefen.bangjob.R;
import com.dortefen.bangjob.common.utils.log.Logger;
import com.dortefen.bangjob.job.utils.JobFunctionalUtils;

public class PPUInvalidDialog {
    private boolean isShowing = false;

    private IMAlert dialog = null;

    public void show(final Activity activity) {
        if (activity == null) {
            return;
        }

        // 被踢下线的弹窗正在显示时不再重复提示
        if (KickOutDialog.INSTANCE.isShowing()) {
            return;
        }

        if (!isShowing) {
            showInner(activity);
            isShowing = true;
        }
    }

    /**
     * Clearing isShowing lets this instance show the alert again later.
     */
    private void close() {

        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }

        isShowing = false;
    }

    private void showInner(final Activity activity) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                IMAlert.Builder builder = new IMAlert.Builder(activity);
                builder.setEditable(false);
                builder.setTitle("身份信息失效，请重新登陆后使用");
                builder.setPositiveButton(R.string.login_kickout_relogin_label, new IMAlert.IOnClickListener() {
                    @Override
                    public void onClick(View v, int which) {
                        close();
                        JobFunctionalUtils.logout(activity);
                        Logger.trace("zcm_im_chat_imtokenfail_registerclick");

                    }
                });

                dialog = builder.create();
                dialog.setCancelable(false);
                dialog.show();
            }
        });
    }
}
