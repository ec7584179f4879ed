/*
 * Holds a real-name verification result read from JSON: parse returns null for a null input and
 * otherwise fills each field, with missing keys giving 0 or "".
 */
package com.dortefen.bangjob.job.model.vo;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * 描述：实名认证数据对象
 */
public class FaceAuthVO implements Serializable {

    private static final long serialVersionUID = -971049160551838795L;

    /**
     * 结果码
     */
    public int resultCode;
    /**
     * 结果信息
     */
    public String resultMsg;

    /**
     * 真实姓名
     */
    public String name;

    /**
     * 身份证号
     */
    public String idNum;

    @Override
    public String toString() {
        // The output includes name and idNum in plain text.
        return "FaceAuthVO{" +
                "resultCode=" + resultCode +
                ", resultMsg='" + resultMsg + '\'' +
                ", name='" + name + '\'' +
                ", idNum='" + idNum + '\'' +
                '}';
    }

    public static FaceAuthVO parse(JSONObject respData) {

        FaceAuthVO data = null;

        if (respData != null) {
            data = new FaceAuthVO();
            data.name = respData.optString("name");
            // The JSON keys differ from the field names: idenCode feeds idNum, and resultcode and
            // resultmsg are all lower case.
            data.idNum = respData.optString("idenCode");
            data.resultCode = respData.optInt("resultcode");
            data.resultMsg = respData.optString("resultmsg");
        }

        return data;
    }
}
