/*
 * Deletes a phone contact by sending the base parameters from the constructor plus one number, and
 * keeps the reply as a raw String.
 */
package com.dortefen.client.module.number.publish.net.task;

import com.dortefen.client.module.number.publish.net.base.ZpPublishBaseTask;
import com.dortefen.client.module.number.publish.utils.StringUtils;

import java.util.Map;

/**
 * 删除电话
 */

public class ZpTelephoneDelTask extends ZpPublishBaseTask<String> {

    private Map<String, Object> mParam;
    private String mTelephone;

    public ZpTelephoneDelTask(String url, Map<String, Object> param) {
        this.mParam = param;
        setUrl(url);
    }

    public void setTelephone(String telephone) {
        this.mTelephone = telephone;
    }

    @Override
    protected void processParams() {
        if (mParam != null){
            addParams(mParam);
        }

        // The value from setTelephone goes out under the key phone, and only when
        // StringUtils.isEmpty reports it non-empty.
        if (!StringUtils.isEmpty(mTelephone)){
            addParam("phone", mTelephone);
        }


    }
}
