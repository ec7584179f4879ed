/*
 * Holds the reply of an ID-number verification request: a result code and message plus the appId,
 * param and signature strings read by parse, which returns null for a null input.
 */
package com.dortefen.bangjob.job.model.vo;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * 描述：实名认证数据对象
 */
public class FaceIdCardNumAuthVO implements Serializable {

    private static final long serialVersionUID = 4440018055339001241L;

    /**
     * 结果码
     */
    public int resultCode;
    /**
     * 结果信息
     */
    public String resultMsg;

    /**
     * 应用ID
     */
    public String appId;

    /**
     * 业务参数
     */
    public String param;

    /**
     * 数字签名
     */
    public String sign;

    @Override
    public String toString() {
        return "FaceIdCardNumAuthVO{" +
                "resultCode=" + resultCode +
                ", resultMsg='" + resultMsg + '\'' +
                ", appId='" + appId + '\'' +
                ", param='" + param + '\'' +
                ", sign='" + sign + '\'' +
                '}';
    }

    public static FaceIdCardNumAuthVO parse(JSONObject respData) {
        FaceIdCardNumAuthVO data = null;

        if (respData != null) {
            data = new FaceIdCardNumAuthVO();
            // A missing resultcode becomes 0 through optInt; missing strings become "".
            data.resultCode = respData.optInt("resultcode");
            data.resultMsg = respData.optString("resultmsg");
            data.appId = respData.optString("appId");
            data.param = respData.optString("param");
            // The JSON key is "signature" while the field is sign; the other keys match their
            // fields, apart from the lower-case resultcode and resultmsg.
            data.sign = respData.optString("signature");
        }

        return data;
    }
}
