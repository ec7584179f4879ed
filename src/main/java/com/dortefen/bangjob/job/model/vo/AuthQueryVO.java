/*
 * Holds a query result read from a response JSON object: parse copies resultcode, resultmsg and
 * authState into public fields, and toString prints them for logging.
 */
package com.dortefen.bangjob.job.model.vo;

import java.io.Serializable;

import org.json.JSONObject;

public class AuthQueryVO implements Serializable {

    private static final long serialVersionUID = 3593894723980059234L;
    public int resultCode;
    public String resultMsg;

    public int authState;

    @Override
    public String toString() {
        return "AuthQueryVO{" +
                "resultCode=" + resultCode +
                ", resultMsg='" + resultMsg + '\'' +
                ", authState=" + authState +
                '}';
    }

    /**
     * Returns null for a null object. Missing keys fall back to 0 from optInt and to an empty
     * string from optString, so a partial response still yields an object.
     */
    public static AuthQueryVO parse(JSONObject respData) {
        AuthQueryVO data = null;
        if (respData != null) {
            data = new AuthQueryVO();
            data.resultCode = respData.optInt("resultcode");
            data.resultMsg = respData.optString("resultmsg");

            data.authState = respData.optInt("authState");
        }
        return data;
    }

}
