/*
 * Starts a payment for script code. The first argument, a JSONObject, is turned into an Order by
 * PayUtils and paid through the payment manager singleton. The context is cast to Activity without
 * a check, so it must be one. Progress and outcome come back through the callback as plain
 * strings.
 */
package com.dortefen.bangjob.du.extensible;

import android.app.Activity;
import android.content.Context;

import com.telnetor.sdk.order.Order;
import com.dortefen.bangjob.common.pay.Pay58SDKManager;
import com.dortefen.bangjob.common.pay.Pay58SDKResult;
import com.dortefen.bangjob.common.pay.PayUtils;
import com.dortefen.bangjob.common.pay.Pay58SDKManagerCallBack;
import com.dortefen.bangjob.permission.LogProxy;
import com.dortefen.job.dynamicupdate.extensible.ICallback;
import com.dortefen.job.dynamicupdate.extensible.IGeneralContext;

import org.json.JSONObject;

public class Pay58SDKImpl extends IGeneralContext {

    public static final String TAG = "Pay58SDKImpl";

    @Override
    public void call(final ICallback callback, Context context, Object... args) throws Exception {
        JSONObject param = (JSONObject) args[0];
        Order order = PayUtils.OrderParse(param);
        Pay58SDKManager.getInstance().pay58((Activity) context, order, new Pay58SDKManagerCallBack() {
            @Override
            public void loadPage() {
                // Sent when the payment page loads, before any result arrives.
                callback.callBack("load");
            }

            @Override
            public void resuleCallBack(Pay58SDKResult result) {
                LogProxy.d(TAG, result.resultCode + "");

                // Result code 0 answers "success", -1001 answers "fail" and -1 answers "back"; any
                // other code produces no callback at all.
                if (result.resultCode == 0) {
                    callback.callBack("success");
                } else if (result.resultCode == -1001) {
                    callback.callBack("fail");
                } else if (result.resultCode == -1) {
                    callback.callBack("back");
                }
            }
        });
    }
}
