package com.telnetor.sdk;

import com.loopj.android.http.AsyncHttpResponseHandler;

/**
 * 充值下单的应答
 */
class RechargeResponseHandler extends AsyncHttpResponseHandler {
    private final RechargeActivity activity;

    RechargeResponseHandler(RechargeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(int statusCode, String content) {
        activity.dismissLoadingDialog();
        if (!activity.checkAccountType(content)) {
            activity.checkResCode(content);
        }
    }

    @Override
    public void onFailure(Throwable error, String content) {
        activity.onHttpError(error, content);
        activity.dismissLoadingDialog();
    }
}
