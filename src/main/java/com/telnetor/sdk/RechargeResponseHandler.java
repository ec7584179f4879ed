package com.telnetor.sdk;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.telnetor.sdk.utils.JSONUtils;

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
        activity.mHandler.removeMessages(17);
        if (!activity.checkAccountType(content)) {
            if (!"0".equals(JSONUtils.getResCode(content))) {
                activity.canSubmit = true;
            }
            activity.checkResCode(content);
        }
    }

    @Override
    public void onFailure(Throwable error, String content) {
        activity.mHandler.removeMessages(17);
        activity.canSubmit = true;
        activity.onHttpError(error, content);
        activity.dismissLoadingDialog();
    }
}
