package com.telnetor.sdk;

import android.content.DialogInterface;

/**
 * 营销提示框“取消”：关闭提示，可再次提交
 */
class OfferCancelButtonListener implements DialogInterface.OnClickListener {
    private final RechargeActivity activity;

    OfferCancelButtonListener(RechargeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.dismissOfferDialog();
        activity.canSubmit = true;
    }
}
