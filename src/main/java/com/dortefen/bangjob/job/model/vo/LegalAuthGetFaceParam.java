/*
 * Carries the fields of a face-verification parameter response, filled from JSON by parse and
 * printed by toString.
 */
package com.dortefen.bangjob.job.model.vo;

import java.io.Serializable;

import org.json.JSONObject;

public class LegalAuthGetFaceParam implements Serializable {

    private static final long serialVersionUID = -1329753432523305405L;
    public int resultCode;
    public String resultMsg;
    public String appId;
    public String param;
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

    /**
     * Returns null only when the argument is null. Missing keys fall back to org.json defaults: 0
     * for resultcode and an empty string for the text fields. The "signature" key is stored in
     * sign.
     */
    public static LegalAuthGetFaceParam parse(JSONObject jsonRespData) {
        LegalAuthGetFaceParam vo = null;
        if (jsonRespData != null) {
            vo = new LegalAuthGetFaceParam();
        vo.resultCode = jsonRespData.optInt("resultcode");
        vo.resultMsg = jsonRespData.optString("resultmsg");
            vo.appId = jsonRespData.optString("appId");
            vo.param = jsonRespData.optString("param");
            vo.sign = jsonRespData.optString("signature");

    }
        return vo;
}

}
