/*
 * Saves a work area and returns a raw String reply. The request carries the base parameters from
 * the constructor plus the fields of a JobAreaVo, an optional address id and a force-check flag,
 * all of which must be set before the parameters are built.
 */
package com.dortefen.client.module.number.publish.net.task;

import android.text.TextUtils;

import com.dortefen.client.module.number.publish.bean.address.JobAreaVo;
import com.dortefen.client.module.number.publish.net.base.ZpPublishBaseTask;
import com.dortefen.client.core.utils.NumberUtils;

import java.util.Map;

/**
 * 保存区域接口
 */
public class ZpPublishSaveAreaStrTask extends ZpPublishBaseTask<String> {

    private Map<String, Object> mParam;
    private JobAreaVo address;
    /**
     * Sent as an int, and left at 0 unless setForceCheck is called.
     */
    private int forceCheck;
    private String addressId;

    public ZpPublishSaveAreaStrTask(String url, Map<String, Object> param) {
        this.mParam = param;
        setUrl(url);
    }

    public void setAddress(JobAreaVo address) {
        this.address = address;
    }

    public void setForceCheck(int forceCheck) {
        this.forceCheck = forceCheck;
    }

    public void setAddressId(String addressId) {
        this.addressId = addressId;
    }

    @Override
    protected void processParams() {
        if (mParam != null){
            addParams(mParam);
        }

        // Without an address, only the base map is sent. workAddressId and forceCheck are skipped
        // too, since they come after this return.
        if (address == null) {
            return;
        }
        if (!TextUtils.isEmpty(addressId)) {
            addParam("workAddressId", addressId);
        }
        addParam("forceCheck", forceCheck);
        addParam("cityid", address.getCityId());
        addParam("localid", address.getDispLocalId());
        addParam("circleid", address.getBussId());
        addParam("address", address.getAddress());
        addParam("workAddress", address.workAddress);
        addParam("floorNumber", address.floorNumber);
        addParam("addressDesc", address.addressDesc);
        // Both coordinates pass through NumberUtils.round before sending, while the text fields
        // above go out as stored.
        addParam("longitude", NumberUtils.round(address.getLongitude(), 6, 0));
        addParam("latitude", NumberUtils.round(address.getLatitude(), 6, 0));
    }
}
