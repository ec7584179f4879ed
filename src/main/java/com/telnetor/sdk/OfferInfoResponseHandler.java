package com.telnetor.sdk;

import com.loopj.android.http.AsyncHttpResponseHandler;

/**
 * 充值营销查询的应答：有营销先提示，否则直接下单
 */
class OfferInfoResponseHandler extends AsyncHttpResponseHandler {
    private final RechargeActivity activity;

    OfferInfoResponseHandler(RechargeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(int statusCode, String content) {
        activity.handleOfferInfo(content);
    }

    @Override
    public void onFailure(Throwable error, String content) {
        activity.mHandler.removeMessages(17);
        activity.onHttpError(error, content);
        activity.canSubmit = true;
    }
}
