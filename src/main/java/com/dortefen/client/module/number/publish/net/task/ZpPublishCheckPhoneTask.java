package com.dortefen.client.module.number.publish.net.task;

import com.dortefen.client.module.number.publish.net.model.ReqCmd;
import com.dortefen.hrg.zpb.zrequest.base.ZpStringTask;

import java.util.Map;

/**
 * goku验证：校验联系电话，返回接口原文
 */
public class ZpPublishCheckPhoneTask extends ZpStringTask {
    private Map<String, Object> mParam;
    private String phone;
    private boolean isadd;

    public ZpPublishCheckPhoneTask(String url, Map<String, Object> param) {
        this.mParam = param;
        setUrl(url);
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setIsadd(boolean isadd) {
        this.isadd = isadd;
    }

    @Override
    protected void processParams() {
        addParam(ReqCmd.KEY_PB_SDK_VERSION, ReqCmd.PBSDK_VERSION);
        if (mParam != null) {
            addParams(mParam);
        }
        addParam("phone", phone);
        addParam("isadd", isadd);
    }
}
