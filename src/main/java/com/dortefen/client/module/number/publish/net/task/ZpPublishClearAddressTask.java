/*
 * Sends a request carrying the constructor map and a work address ID. The reply is typed as a
 * plain String rather than a parsed object.
 */
package com.dortefen.client.module.number.publish.net.task;

import android.text.TextUtils;

import com.dortefen.client.module.number.publish.net.base.ZpPublishBaseTask;

import java.util.Map;

public class ZpPublishClearAddressTask extends ZpPublishBaseTask<String> {

    private String mWorkAddressId;

    private Map<String, Object> mParam;

    public ZpPublishClearAddressTask(String url, Map<String, Object> hashMap) {
        mParam = hashMap;
        setUrl(url);
    }

    public void setAddressId(String workAddressId) {
        mWorkAddressId = workAddressId;
    }

    @Override
    protected void processParams() {
        if(null != mParam) {
            addParams(mParam);
        }
        // Without a non-empty ID set through setAddressId, only the constructor map is sent.
        if (!TextUtils.isEmpty(mWorkAddressId)) {
            addParam("workAddressId", mWorkAddressId);
        }
    }
}
