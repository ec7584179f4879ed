package com.dortefen.zpb.resume.common.view.activity.base;

import android.app.Activity;

import com.dortefen.zpb.resume.common.view.dialog.ZpbResumeLoadingDialog;

/**
 * 页面“加载中”浮层
 */
public class BusyDialogHelper {

    private final Activity mActivity;
    private ZpbResumeLoadingDialog mDialog;

    public BusyDialogHelper(Activity activity) {
        mActivity = activity;
    }

    /**
     * @param showLoadResultOnTopActivityEnable 加载中是否允许返回键取消
     */
    public void setOnBusy(boolean onBusy, boolean showLoadResultOnTopActivityEnable) {
        if (!onBusy) {
            if (mDialog != null && mDialog.isShowing()) {
                mDialog.dismiss();
            }
            return;
        }
        if (mActivity == null || mActivity.isFinishing() || mActivity.isDestroyed()) {
            return;
        }
        if (mDialog == null) {
            mDialog = new ZpbResumeLoadingDialog(mActivity);
        }
        mDialog.setCancelable(showLoadResultOnTopActivityEnable);
        if (!mDialog.isShowing()) {
            mDialog.show();
        }
    }
}
