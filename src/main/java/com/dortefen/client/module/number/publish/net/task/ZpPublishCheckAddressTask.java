/*
 * Runs an address check whose reply is typed as JobWarningAddressVo. processParams adds the
 * constructor map, then the address ID under workAddressId when it is non-empty.
 */
package com.dortefen.client.module.number.publish.net.task;

import android.text.TextUtils;

import com.dortefen.client.module.number.publish.bean.address.JobWarningAddressVo;
import com.dortefen.client.module.number.publish.net.base.ZpPublishBaseTask;

import java.util.Map;

public class ZpPublishCheckAddressTask extends ZpPublishBaseTask<JobWarningAddressVo> {

    private String mWorkAddressId;

    private Map<String, Object> mParam;

    public ZpPublishCheckAddressTask(String url, Map<String, Object> hashMap) {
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
         // The workAddressId key matches the one ZpPublishClearAddressTask uses, and a null or
         // empty ID is left out.
         if (!TextUtils.isEmpty(mWorkAddressId)) {
            addParam("workAddressId", mWorkAddressId);
        }
    }
}
