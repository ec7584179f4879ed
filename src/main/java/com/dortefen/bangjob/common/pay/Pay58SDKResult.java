/*
 * Serializable holder pairing an integer outcome code with the SDK's PayResult, plus a text
 * message chosen from the code.
 */
package com.dortefen.bangjob.common.pay;

import com.telnetor.sdk.base.common.PayResult;

import java.io.Serializable;

public class Pay58SDKResult implements Serializable {

    /**
     * 支付结果码
     */
    public int resultCode;

    public  static final int SUCCESS = 0;
    /**
     * CANCEL and FAIL equal the numeric values of the string result codes in Pay58SDKLoggerConfig.
     */
    public  static final int CANCEL = -1002;
    public  static final int FAIL = -1001;
    public  static final int BACK = -1;

    /**
     * 支付结果信息
     */
    public PayResult result;

    private static final long serialVersionUID = 360725961215046966L;

    public Pay58SDKResult(int resultCode){
        this.result = new PayResult();
        this.resultCode = resultCode;
    }

    /**
     * BACK and any unlisted code fall back to the cancel text; for example, resultCode -1 yields
     * "取消支付".
     */
    public String getResultMsg(){
        String resultMsg = "取消支付";
        switch (resultCode) {
            case SUCCESS:
                resultMsg = "支付成功";
                break;
            case CANCEL:
                resultMsg = "取消支付";

                break;
            case FAIL:
                resultMsg = "支付失败";

                break;
        }
        return resultMsg;
    }

}
