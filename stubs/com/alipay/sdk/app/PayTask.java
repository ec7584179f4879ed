// Stand-in for the Alipay client SDK's PayTask (a payment service): there is no Alipay app or
// server here, so every payment answers resultStatus 4000 (order payment failed): unpaid.
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {

    public PayTask(Activity activity) {
    }

    public String pay(String orderInfo, boolean isShowPayLoading) {
        return "resultStatus={4000};memo={};result={}";
    }
}
