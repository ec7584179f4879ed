package com.telnetor.sdk;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.telnetor.sdk.utils.JSONUtils;
import com.telnetor.sdk.utils.Utils;

/**
 * 充值订单查询的应答：以支付中心的订单状态为准，结果交回业务方并关闭充值页
 */
class QueryOrderResponseHandler extends AsyncHttpResponseHandler {
    private final RechargeActivity activity;

    QueryOrderResponseHandler(RechargeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(int statusCode, String content) {
        activity.dismissLoadingDialog();
        if (JSONUtils.isPaid(content)) {
            activity.rechargeResult.result = 0;
            activity.rechargeResult.message = Utils.successMessage(activity);
        } else {
            activity.rechargeResult.result = -1;
            activity.rechargeResult.message = Utils.failMessage(activity);
        }
        activity.goBack();
    }

    @Override
    public void onFailure(Throwable error, String content) {
        activity.onHttpError(error, content);
        activity.dismissLoadingDialog();
        activity.goBack();
    }
}
