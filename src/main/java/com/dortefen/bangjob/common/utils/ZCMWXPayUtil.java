package com.dortefen.bangjob.common.utils;

import android.content.Context;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信支付：发起支付，结果由WXPayEntryActivity回传
 */
public class ZCMWXPayUtil {

    /** 支付结果：-2 取消，-1 失败，0 成功 */
    public interface WxPayResultCallBack {
        void callback(int state);
    }

    /** 本次支付由此类发起时为true，WXPayEntryActivity据此分发结果 */
    public static boolean usedWXPay = false;

    private static ZCMWXPayUtil instance;

    private final IWXAPI wxApi;

    private WxPayResultCallBack callBack;

    private ZCMWXPayUtil(Context context, String appId) {
        wxApi = WXAPIFactory.createWXAPI(context.getApplicationContext(), appId);
        wxApi.registerApp(appId);
    }

    public static synchronized ZCMWXPayUtil getInstance(Context context, String appId) {
        if (instance == null) {
            instance = new ZCMWXPayUtil(context, appId);
        }
        return instance;
    }

    public void pay(PayReq payReq, WxPayResultCallBack callBack) {
        this.callBack = callBack;
        if (!wxApi.isWXAppInstalled() || !payReq.checkArgs()) {
            notifyResult(-1);
            return;
        }
        usedWXPay = true;
        if (!wxApi.sendReq(payReq)) {
            usedWXPay = false;
            notifyResult(-1);
        }
    }

    private void notifyResult(int state) {
        WxPayResultCallBack cb = callBack;
        callBack = null;
        if (cb != null) {
            cb.callback(state);
        }
    }

    public static void onWXAPIEventHandler(BaseResp resp) {
        usedWXPay = false;
        if (instance != null && resp != null && resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            instance.notifyResult(resp.errCode);
        }
    }

    public static void onDestroy() {
        usedWXPay = false;
        if (instance != null) {
            instance.callBack = null;
        }
    }
}
