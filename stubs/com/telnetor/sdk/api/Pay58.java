// Stand-in for the 58 pay SDK entry (com.telnetor.sdk.api.Pay58), a billing service. No payment
// runs here: every payment and recharge is answered, on the main thread, as failed (result -1,
// unpaid), unless a test has called setStandInResult for the next one.
package com.telnetor.sdk.api;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.telnetor.sdk.base.api.Pay58ResultCallback;
import com.telnetor.sdk.order.Order;
import com.tencent.mm.opensdk.modelbase.BaseResp;

import java.util.HashMap;

public class Pay58 {
    private static final Pay58 INSTANCE = new Pay58();
    private static final int UNPAID = -1;

    private final HashMap<String, Boolean> payEnable = new HashMap<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private Integer standInResult;

    public static Pay58 getInstance() {
        return INSTANCE;
    }

    /** For tests: the result code the next payment or recharge answers with. */
    public synchronized void setStandInResult(int result) {
        standInResult = result;
    }

    private synchronized int nextResult() {
        int result = standInResult == null ? UNPAID : standInResult;
        standInResult = null;
        return result;
    }

    private void answer(final com.telnetor.sdk.api.Pay58ResultCallback callback) {
        final int result = nextResult();
        mainHandler.post(() -> {
            com.telnetor.sdk.common.PayResult payResult = new com.telnetor.sdk.common.PayResult();
            payResult.result = result;
            if (callback != null) {
                callback.pay58ResultCallback(payResult);
            }
        });
    }

    private void answer(final Pay58ResultCallback callback) {
        final int result = nextResult();
        mainHandler.post(() -> {
            com.telnetor.sdk.base.common.PayResult payResult = new com.telnetor.sdk.base.common.PayResult();
            payResult.result = result;
            if (callback != null) {
                callback.pay58ResultCallback(payResult);
            }
        });
    }

    public void pay58(Activity activity, Order order, com.telnetor.sdk.api.Pay58ResultCallback callback) {
        answer(callback);
    }

    public void pay58(Activity activity, Order order, Pay58ResultCallback callback) {
        answer(callback);
    }

    public void pay58Recharge(Activity activity, Order order, com.telnetor.sdk.api.Pay58ResultCallback callback) {
        answer(callback);
    }

    public void pay58Recharge(Activity activity, Order order, Pay58ResultCallback callback) {
        answer(callback);
    }

    public void pay58PureRecharge(Activity activity, Order order, Pay58ResultCallback callback) {
        answer(callback);
    }

    public void setPayEnable(String payType, boolean enable) {
        payEnable.put(payType, enable);
    }

    public void setRechargeEditable(boolean editable) {
    }

    public void setBalanceType(String balanceType) {
    }

    public void setAccountInformationAvailable(boolean available) {
    }

    public void setPayResultsViewAvailable(boolean available) {
    }

    public void onWXAPIEventHandler(BaseResp baseResp) {
    }

    public int getReturnBackground() {
        return -1;
    }

    public int getTitleBackground() {
        return -1;
    }
}
