package com.telnetor.sdk.api;

import android.app.Activity;
import android.content.Intent;

import com.telnetor.sdk.PayActivity;
import com.telnetor.sdk.RechargeActivity;
import com.telnetor.sdk.common.PayResult;
import com.telnetor.sdk.order.Order;
import com.telnetor.sdk.pay.WeChatPay;
import com.tencent.mm.opensdk.modelbase.BaseResp;

import java.util.HashMap;

/**
 * 支付入口：支付打开 PayActivity，充值打开 RechargeActivity，结果经回调交回业务方
 */
public class Pay58 {
    private static final Pay58 INSTANCE = new Pay58();

    private final HashMap<String, Boolean> payEnable = new HashMap<>();
    private boolean rechargeEditable = true;
    private boolean accountInformationAvailable = true;
    private boolean payResultsViewAvailable = true;
    private String balanceType;
    private int returnBackground = -1;
    private int titleBackground = -1;

    private Pay58() {
        payEnable.put("wechat", true);
        payEnable.put("alipay", true);
        payEnable.put("webpay", true);
    }

    public static Pay58 getInstance() {
        return INSTANCE;
    }

    public void pay58(Activity activity, Order order, Pay58ResultCallback callback) {
        PayActivity.setResultListener(callback);
        Intent intent = new Intent(activity, PayActivity.class);
        intent.putExtra("order", withBalanceType(order));
        intent.putExtra("payenable", new HashMap<>(payEnable));
        intent.putExtra("AccountInformationAvailable", accountInformationAvailable);
        activity.startActivity(intent);
    }

    public void pay58(Activity activity, Order order, com.telnetor.sdk.base.api.Pay58ResultCallback callback) {
        pay58(activity, order, adapt(callback));
    }

    public void pay58Recharge(Activity activity, Order order, Pay58ResultCallback callback) {
        RechargeActivity.setResultListener(callback);
        Intent intent = new Intent(activity, RechargeActivity.class);
        intent.putExtra("order", withBalanceType(order));
        intent.putExtra("payenable", new HashMap<>(payEnable));
        intent.putExtra("rechargeeditable", rechargeEditable);
        activity.startActivity(intent);
    }

    public void pay58Recharge(Activity activity, Order order, com.telnetor.sdk.base.api.Pay58ResultCallback callback) {
        pay58Recharge(activity, order, adapt(callback));
    }

    /** 只充值，不下业务单 */
    public void pay58PureRecharge(Activity activity, Order order, com.telnetor.sdk.base.api.Pay58ResultCallback callback) {
        pay58Recharge(activity, order, adapt(callback));
    }

    public void setPayEnable(String payType, boolean enable) {
        payEnable.put(payType, enable);
    }

    public void setRechargeEditable(boolean editable) {
        rechargeEditable = editable;
    }

    public void setBalanceType(String balanceType) {
        this.balanceType = balanceType;
    }

    public void setAccountInformationAvailable(boolean available) {
        accountInformationAvailable = available;
    }

    public void setPayResultsViewAvailable(boolean available) {
        payResultsViewAvailable = available;
    }

    /** 微信支付结果由业务方的 WXPayEntryActivity 转来 */
    public void onWXAPIEventHandler(BaseResp baseResp) {
        WeChatPay.onResp(baseResp);
    }

    public int getReturnBackground() {
        return returnBackground;
    }

    public int getTitleBackground() {
        return titleBackground;
    }

    private Order withBalanceType(Order order) {
        if (order != null && balanceType != null) {
            order.setParameter("balanceType", balanceType);
        }
        return order;
    }

    private static Pay58ResultCallback adapt(final com.telnetor.sdk.base.api.Pay58ResultCallback callback) {
        return new Pay58ResultCallback() {
            @Override
            public void pay58ResultCallback(PayResult result) {
                if (callback != null) {
                    com.telnetor.sdk.base.common.PayResult baseResult = new com.telnetor.sdk.base.common.PayResult();
                    baseResult.result = result.result;
                    baseResult.message = result.message;
                    callback.pay58ResultCallback(baseResult);
                }
            }
        };
    }
}
