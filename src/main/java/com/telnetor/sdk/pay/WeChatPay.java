package com.telnetor.sdk.pay;

import android.app.Activity;

import com.telnetor.sdk.api.Pay58ResultCallback;
import com.telnetor.sdk.common.PayResult;
import com.telnetor.sdk.order.WeChatSignOrder;
import com.telnetor.sdk.utils.Utils;
import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信支付：发起支付请求，结果经 Pay58.onWXAPIEventHandler 回到发起的页面
 */
public class WeChatPay {
    private static Activity payingActivity;

    private final Activity activity;
    private final WeChatSignOrder order;
    private final IWXAPI api;

    public WeChatPay(Activity activity, WeChatSignOrder order) {
        this.activity = activity;
        this.order = order;
        this.api = WXAPIFactory.createWXAPI(activity, order.getAppId());
    }

    public boolean checkWXAppInstall() {
        return api.isWXAppInstalled();
    }

    public boolean checkPaySupported() {
        return api.getWXAppSupportAPI() >= Build.PAY_SUPPORTED_SDK_INT;
    }

    public void sendRequest() {
        PayReq req = new PayReq();
        req.appId = order.getAppId();
        req.partnerId = order.getPartnerId();
        req.prepayId = order.getPrePayId();
        req.nonceStr = order.getNonceStr();
        req.timeStamp = order.getTimeStamp();
        req.packageValue = order.getPackageValue();
        req.sign = order.getSign();
        api.registerApp(order.getAppId());
        payingActivity = activity;
        api.sendReq(req);
    }

    /** 微信返回：0 成功，-2 用户取消，其余失败 */
    public static void onResp(BaseResp resp) {
        Activity activity = payingActivity;
        payingActivity = null;
        if (!(activity instanceof Pay58ResultCallback) || resp == null) {
            return;
        }
        PayResult result = new PayResult();
        if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
            result.result = 0;
            result.message = Utils.successMessage(activity);
        } else if (resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
            result.result = -2;
            result.message = resp.errStr;
        } else {
            result.result = -1;
            result.message = Utils.failMessage(activity);
        }
        ((Pay58ResultCallback) activity).pay58ResultCallback(result);
    }
}
