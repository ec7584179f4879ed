package com.dortefen.client.module.number.publish.net.task;

import com.dortefen.client.module.number.publish.net.model.ReqCmd;
import com.dortefen.hrg.zpb.zrequest.base.ZpStringTask;

import java.util.Map;

/**
 * goku验证：用校验返回的加密key请求短信验证码，返回接口原文
 */
public class ZpPublishGetValidatePhoneTask extends ZpStringTask {
    private Map<String, Object> mParam;
    private String phone;
    private String key;

    public ZpPublishGetValidatePhoneTask(String url, Map<String, Object> param) {
        this.mParam = param;
        setUrl(url);
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setKey(String key) {
        this.key = key;
    }

    @Override
    protected void processParams() {
        addParam(ReqCmd.KEY_PB_SDK_VERSION, ReqCmd.PBSDK_VERSION);
        if (mParam != null) {
            addParams(mParam);
        }
        addParam("str", key);
        addParam("tel_number", phone);
    }
}
