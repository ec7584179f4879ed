/*
 * Receives WeChat payment callbacks. onCreate and onNewIntent hand the intent to an IWXAPI built
 * with the static app id, and the API calls back onResp. onResp routes the response to
 * ZCMWXPayUtil when its usedWXPay flag is set, otherwise to Pay58SDKManager, then finishes the
 * activity.
 */
package com.dortefen.bangjob.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.dortefen.bangjob.R;
import com.dortefen.bangjob.common.pay.Pay58SDKManager;
import com.dortefen.bangjob.common.utils.ZCMWXPayUtil;
import com.dortefen.client.core.logger.core.Logger;
import com.dortefen.client.framework.protoconfig.constant.config.Config;
import com.dortefen.loginsdk.log.LOGGER;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    /**
     * Static, so setAppId affects activities created afterwards; onCreate reads it once when
     * building the API.
     */
    private static String mAppId = Config.WX_STRING;

    private IWXAPI api;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_wxapi);
        api = WXAPIFactory.createWXAPI(this, mAppId);
        api.handleIntent(getIntent(), this);
        Logger.td("onCreate", "WXPay onCreate");
    }

    public static void setAppId(String mAppId) {
        WXPayEntryActivity.mAppId = mAppId;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Keeps getIntent in step with the latest delivery while the same activity instance is
        // reused.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        Logger.td("test", "onResp： " + resp.toString());
        // The flag picks the handler; exceptions on the Pay58SDKManager path are caught and
        // logged, so finish still runs.
        if (ZCMWXPayUtil.usedWXPay) {
            ZCMWXPayUtil.onWXAPIEventHandler(resp);
        } else {
            try {
                Pay58SDKManager.getInstance().onWXAPIEventHandler(resp);
            } catch (Exception e) {
                LOGGER.e("WXPayEntryActivity", "onResp error" + e);
            }
        }
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ZCMWXPayUtil.onDestroy();
    }
}
