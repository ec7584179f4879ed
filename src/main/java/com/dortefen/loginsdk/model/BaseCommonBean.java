package com.dortefen.loginsdk.model;

import org.json.JSONObject;

/**
 * 接口返回的外层：{"code":0,"msg":"","data":{...}}
 */
public abstract class BaseCommonBean implements IBaseCommonBeanAction {

    protected int code = -1;
    protected String msg;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public boolean isSucc() {
        return code == 0;
    }

    @Override
    public void decode(JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        code = jsonObject.optInt("code", -1);
        msg = jsonObject.optString("msg");
    }

    @Override
    public void encode(JSONObject jsonObject) {
        try {
            jsonObject.put("code", code);
            jsonObject.put("msg", msg);
        } catch (Exception ignored) {
        }
    }
}
