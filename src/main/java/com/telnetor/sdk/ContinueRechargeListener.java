package com.telnetor.sdk;

import android.content.DialogInterface;

/**
 * 营销提示框“继续充值”：关闭提示，生成充值订单
 */
class ContinueRechargeListener implements DialogInterface.OnClickListener {
    private final RechargeActivity activity;

    ContinueRechargeListener(RechargeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.dismissOfferDialog();
        activity.createRechargeOrder();
    }
}
