package com.telnetor.sdk;

import android.content.DialogInterface;

/**
 * 营销提示框被返回键取消：可再次提交
 */
class OfferDialogCancelListener implements DialogInterface.OnCancelListener {
    private final RechargeActivity activity;

    OfferDialogCancelListener(RechargeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        activity.canSubmit = true;
    }
}
