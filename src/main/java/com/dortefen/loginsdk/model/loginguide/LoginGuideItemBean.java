/*
 * One entry of the guide list: decode records the login type and the raw "data" string, and a
 * payload decoded from them is kept only once a caller passes it to setPayload.
 */
package com.dortefen.loginsdk.model.loginguide;

import com.dortefen.loginsdk.model.IBaseCommonBeanAction;

import org.json.JSONObject;

public class LoginGuideItemBean implements IBaseCommonBeanAction {

    public int loginType;
    public String rawData;
    private LoginGuidePayload payload;

    @Override
    public void decode(JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        // A missing loginType reads as 0, which equals LOGIN_ACCOUNT_PWD.
        loginType = jsonObject.optInt("loginType");
        rawData = jsonObject.optString("data");
    }

    @Override
    public void encode(JSONObject jsonObject) {
        // no-op
    }

    public int getLoginType() {
        return loginType;
    }

    public String getRawData() {
        return rawData;
    }

    public LoginGuidePayload getPayload() {
        return payload;
    }

    public void setPayload(LoginGuidePayload payload) {
        this.payload = payload;
    }
}
