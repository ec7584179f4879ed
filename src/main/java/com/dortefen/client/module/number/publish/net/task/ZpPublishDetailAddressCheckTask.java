/*
 * Builds an address check request whose reply is parsed as JobCheckAddressVo. The caller supplies
 * the URL and base parameters, and may set an address text and a full path; processParams then
 * merges all of them into one request.
 */
package com.dortefen.client.module.number.publish.net.task;

import android.text.TextUtils;

import com.dortefen.client.module.number.publish.bean.address.JobCheckAddressVo;
import com.dortefen.client.module.number.publish.net.base.ZpPublishBaseTask;

import java.util.Map;

public class ZpPublishDetailAddressCheckTask extends ZpPublishBaseTask<JobCheckAddressVo> {

    private Map<String, Object> mParam;
    private String mAddress;
    private String mfullPath;

    public ZpPublishDetailAddressCheckTask(String url, Map<String, Object> param) {
        this.mParam = param;
        setUrl(url);
    }

    public void setAddress(String address) {
        this.mAddress = address;
    }

    public void setFullPath(String fullPath) {
        this.mfullPath = fullPath;
    }

    @Override
    protected void processParams() {
        if (mParam != null){
            addParams(mParam);
        }

        // Null and empty text are both left out, so addrtext is sent only when an address was
        // actually set; fullpath below follows the same rule.
        if (!TextUtils.isEmpty(mAddress)){
            addParam("addrtext", mAddress);
        }

        if (!TextUtils.isEmpty(mfullPath)) {
            addParam("fullpath", mfullPath);
        }

    }
}
