/*
 * Base class a caller extends to receive one normalised payment outcome from both SDK channels:
 * the result callback and the tracking-event listener. Both write into the single payResult object
 * created with BACK, translate SDK codes into Pay58SDKResult constants and, for some events, hand
 * it to resuleCallBack. Tracking events are also logged and traced under the name set by
 * setInterName, and a page-load event with code "0" triggers loadPage, which does nothing unless
 * overridden. Because payResult is reused, a later event overwrites the code and PayResult left by
 * an earlier one.
 */
package com.dortefen.bangjob.common.pay;

import com.telnetor.sdk.base.api.Pay58ResultCallback;
import com.telnetor.sdk.base.buriedpoint.ActionCallBackListener;
import com.telnetor.sdk.base.common.PayResult;
import com.dortefen.client.core.logger.core.Logger;
import com.dortefen.client.framework.component.trace.ZCMTrace;
import com.dortefen.client.framework.zlog.page.PageInfo;

import java.util.HashMap;

public abstract class Pay58SDKManagerCallBack implements Pay58ResultCallback, ActionCallBackListener , Pay58LaunchCallBack{

    private String interName;

    /**
     * Shared between both channels; it starts as BACK with an empty PayResult, so a back press
     * before any result still has an object to write the message into.
     */
    protected Pay58SDKResult payResult;

    public Pay58SDKManagerCallBack() {
        payResult = new Pay58SDKResult(Pay58SDKResult.BACK);
    }

    public void setInterName(String interName){
        this.interName = interName;
    }

    /**
     * {@link PayResult#result}:58pay 回调
     * <p>
     * 0	支付成功
     * -2	 取消支付
     * 1	支付失败
     * 2	确认支付
     * 3	支付取消
     * -1	支付失败
     */
    @Override
    public void pay58ResultCallback(PayResult result) {
        payResult.result = result;
        // SDK result values fold into three outcomes: for example, 2 becomes SUCCESS and 3 becomes
        // CANCEL. Any other value stores the PayResult but notifies no one.
        switch (result.result) {
            case 0:
            case 2:
                payResult.resultCode = Pay58SDKResult.SUCCESS;
                this.resuleCallBack(payResult);
                break;
            case -1:
            case 1:
                payResult.resultCode = Pay58SDKResult.FAIL;
                this.resuleCallBack(payResult);
                break;
            case -2:
            case 3:
                payResult.resultCode = Pay58SDKResult.CANCEL;
                this.resuleCallBack(payResult);
                break;
            default:
                break;
        }
    }




    /**
     * SDK埋点数据回调
     */
    @Override
    public void onActionCallBack(String s, String s1, HashMap<String, String> hashMap, long l) {
        Logger.td("Pay58SDKManagerCallBack","onActionCallBack() called with: s = [" + s + "], s1 = [" + s1 + "], hashMap = [" + hashMap + "], l = [" + l + "]");
        // The SDK may pass no map; a fresh one lets the three fixed entries below still be traced.
        if (hashMap == null){
            hashMap = new HashMap<>();
        }
        // The entries are added to the passed map itself, so the map the SDK supplied is modified.
        hashMap.put("actionID",s);
        hashMap.put("pageID",s1);
        hashMap.put("time",String.valueOf(l));
        // The trace content is the map's toString, tagged with interName, which stays null until
        // setInterName is called.
        ZCMTrace.traceWithContent(PageInfo.get(Pay58SDKManagerCallBack.class),"zcm_58pay_",hashMap.toString(),interName);

        if (Pay58SDKLoggerConfig.ACTION_VIEW_BACK.equals(s)) {
            //点击返回
            payResult.resultCode = Pay58SDKResult.BACK;
            // BACK matches no case in getResultMsg, so the message becomes its default cancel
            // text; if a result arrived earlier, this overwrites that PayResult's message.
            payResult.result.message = payResult.getResultMsg();
            this.resuleCallBack(payResult);
        } else if (Pay58SDKLoggerConfig.ACTION_PAY_RESULT.equals(s)) {
            //支付结果
            String code = hashMap.get("code");
            if (Pay58SDKLoggerConfig.CODE_58PAY_PAY_RESULT_SUCCESS.equals(code)) {
                payResult.resultCode = Pay58SDKResult.SUCCESS;
            } else if (Pay58SDKLoggerConfig.CODE_58PAY_PAY_RESULT_CANCEL.equals(code)) {
                payResult.resultCode = Pay58SDKResult.CANCEL;
            } else if (Pay58SDKLoggerConfig.CODE_58PAY_PAY_RESULT_FAIL.equals(code)) {
                payResult.resultCode = Pay58SDKResult.FAIL;
            }
        } else if (Pay58SDKLoggerConfig.ACTION_LOAD_PAGE.equals(s)){
            // Only code "0" counts as a loaded page; other codes are ignored.
            String code = hashMap.get("code");
            if ("0".equals(code)){
                //加载页面
                loadPage();
            }
        }

    }

    @Override
    public void loadPage() {
    }

    /**
     * Receives the shared payResult. It is called for SDK success, failure or cancel results and
     * for a back press.
     */
    public abstract void resuleCallBack(Pay58SDKResult payResult);
}
