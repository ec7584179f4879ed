/*
 * Request task that checks a work address by keyword and returns a JobCheckAddressVo. It sends the
 * address text, its full path and the current user id. Call both setters before the request runs,
 * because processParams reads the fields at that point.
 */
package com.dortefen.jobb.audit.task;

import android.text.TextUtils;

import com.dortefen.hrg.zpb.zrequest.base.ZpBaseTask;
import com.dortefen.jobb.audit.interfaces.ZpBAuditProxy;
import com.dortefen.jobb.audit.vo.JobCheckAddressVo;
import com.dortefen.wand.spi.android.ServiceProvider;

import java.util.HashMap;
import java.util.Map;

public class JobDetailAddressCheckTask extends ZpBaseTask<JobCheckAddressVo> {

    private final Map<String, Object> mParam = new HashMap<>();
    private String mAddress;
    private String mfullPath;

    public void setmAddress(String address) {
        this.mAddress = address;
    }

    public void setFullPath(String path) {
        this.mfullPath = path;
    }

    @Override
    protected void processParams() {
        // The user id is read from the ZpBAuditProxy service at request time and is left out when
        // empty; the address and path are put even when null.
        String userId = ServiceProvider.getService(ZpBAuditProxy.class).getUserId();
        if (!TextUtils.isEmpty(userId)) {
            mParam.put("userId", userId);
        }
        mParam.put("addrtext", mAddress);
        mParam.put("fullpath", mfullPath);
        addParams(mParam);
    }

    @Override
    public String getBusinessTag() {
        return "ZP_B_AUDIT";
    }

    @Override
    public String getUrl() {
        return "https://post.example/zcm/ajax/checkWorkAddressByKeyword";
    }
}
