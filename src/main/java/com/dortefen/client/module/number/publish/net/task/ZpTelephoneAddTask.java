/*
 * Adds a phone contact and keeps the reply as a raw String. The request holds the base parameters
 * from the constructor plus a telephone and a phone value, each sent only when StringUtils.isEmpty
 * reports it non-empty.
 */
package com.dortefen.client.module.number.publish.net.task;

import com.dortefen.client.module.number.publish.net.base.ZpPublishBaseTask;
import com.dortefen.client.module.number.publish.utils.StringUtils;

import java.util.Map;

/**
 * 添加电话
 */

public class ZpTelephoneAddTask extends ZpPublishBaseTask<String> {
    private Map<String, Object> mParam;
    private String mTelephone;
    private String mPhone;

    public ZpTelephoneAddTask(String url, Map<String, Object> param) {
        this.mParam = param;
        setUrl(url);
    }

    public void setTelephone(String telephone) {
        this.mTelephone = telephone;
    }

    public void setPhone(String phone) {
        this.mPhone = phone;
    }

    @Override
    protected void processParams() {
        if (mParam != null){
            addParams(mParam);
        }

        // The two values are checked separately, so either, both or neither may be sent.
        if (!StringUtils.isEmpty(mTelephone)){
            addParam("telephone", mTelephone);
        }

        if (!StringUtils.isEmpty(mPhone)) {
            addParam("phone", mPhone);
        }

    }
}
