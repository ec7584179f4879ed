package com.telnetor.sdk.pay;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.alipay.sdk.app.PayTask;
import com.telnetor.sdk.api.Pay58ResultCallback;
import com.telnetor.sdk.common.PayResult;
import com.telnetor.sdk.order.AlipaySignOrder;
import com.telnetor.sdk.utils.Utils;

/**
 * 支付宝支付：用支付中心签好的订单调起支付宝，结果在主线程交给监听者
 */
public class Alipay {
    private final Activity activity;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private Pay58ResultCallback listener;

    public Alipay(Activity activity) {
        this.activity = activity;
    }

    public void setPayResultListener(Pay58ResultCallback listener) {
        this.listener = listener;
    }

    public String getOrderInfo(AlipaySignOrder order) {
        return "partner=\"" + order.getPartner() + "\""
                + "&seller_id=\"" + order.getSellerId() + "\""
                + "&out_trade_no=\"" + order.getOutTradeNo() + "\""
                + "&subject=\"" + order.getSubject() + "\""
                + "&total_fee=\"" + order.getTotalFee() + "\""
                + "&notify_url=\"" + order.getNotifyUrl() + "\""
                + "&service=\"mobile.securitypay.pay\"&payment_type=\"1\"&_input_charset=\"utf-8\""
                + "&sign=\"" + order.getSign() + "\"&sign_type=\"RSA\"";
    }

    public void alipay(final String orderInfo) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                final String status = resultStatus(new PayTask(activity).pay(orderInfo, true));
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        deliver(status);
                    }
                });
            }
        }).start();
    }

    /** 9000 成功，8000 结果确认中，6001 用户取消，其余失败 */
    private void deliver(String status) {
        PayResult result = new PayResult();
        if ("9000".equals(status)) {
            result.result = 0;
            result.message = Utils.successMessage(activity);
        } else if ("8000".equals(status)) {
            result.result = 2;
            result.message = Utils.successMessage(activity);
        } else if ("6001".equals(status)) {
            result.result = -2;
            result.message = Utils.failMessage(activity);
        } else {
            result.result = -1;
            result.message = Utils.failMessage(activity);
        }
        if (listener != null) {
            listener.pay58ResultCallback(result);
        }
    }

    private static String resultStatus(String payResult) {
        if (payResult == null) {
            return null;
        }
        for (String part : payResult.split(";")) {
            if (part.startsWith("resultStatus=")) {
                return part.substring("resultStatus=".length()).replace("{", "").replace("}", "");
            }
        }
        return null;
    }
}
