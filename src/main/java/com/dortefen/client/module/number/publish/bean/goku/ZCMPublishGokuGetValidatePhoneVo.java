package com.dortefen.client.module.number.publish.bean.goku;

import org.json.JSONObject;

/**
 * 获取短信验证码的结果：验证码类型与本次验证码的id
 */
public class ZCMPublishGokuGetValidatePhoneVo {
    public int type;
    public String id;

    public ZCMPublishGokuGetValidatePhoneVo() {
    }

    public ZCMPublishGokuGetValidatePhoneVo(JSONObject data) {
        if (data == null) {
            return;
        }
        type = data.optInt("type");
        id = data.optString("id");
    }
}
