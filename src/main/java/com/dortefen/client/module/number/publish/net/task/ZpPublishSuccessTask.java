/*
 * Reports a finished publish to a URL given at construction and keeps the reply as a raw String.
 * It adds an info id and a content policy alert id to the base parameters, but only when they are
 * not empty.
 */
package com.dortefen.client.module.number.publish.net.task;

import android.text.TextUtils;

import com.dortefen.client.module.number.publish.net.base.ZpPublishBaseTask;

import java.util.Map;

public class ZpPublishSuccessTask extends ZpPublishBaseTask<String> {

    private Map<String, Object> mParam;
    private String infoId;
    private String contentPolicyAlertUniqId;

    public ZpPublishSuccessTask(String url, Map<String, Object> param) {
        this.mParam = param;
        setUrl(url);
    }

    public void setInfoId(String infoId) {
        this.infoId = infoId;
    }

    /**
     * The value is stored and sent under the key contentPolicyAlertUniqId.
     */
    public void setOnlyId(String onlyId) {
        this.contentPolicyAlertUniqId = onlyId;
    }

    @Override
    protected void processParams() {

        if (mParam != null){
            addParams(mParam);
        }

        // Each id is optional, and null and empty strings alike are left out.
        if (!TextUtils.isEmpty(infoId)){
            addParam("infoId", infoId);
        }
        if (!TextUtils.isEmpty(contentPolicyAlertUniqId)) {
            addParam("contentPolicyAlertUniqId", contentPolicyAlertUniqId);
        }
    }
}
