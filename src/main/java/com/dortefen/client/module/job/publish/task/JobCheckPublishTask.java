/*
 * Checks whether a job may be published by posting the VIP flag, source and city, along with fixed
 * fields, to the commoncheckpublish path on biz-api. The city is resolved once, at construction,
 * from the location service. deserializeByGenericType hands back the wrapper unchanged, so callers
 * see the raw code and body.
 */
package com.dortefen.client.module.job.publish.task;

import android.text.TextUtils;

import com.dortefen.client.framework.docker.Docker;
import com.dortefen.client.framework.protoconfig.serviceapi.been.Wrapper02;
import com.dortefen.client.framework.rx.task.AbsEncryptTask;
import com.dortefen.client.framework.service.location.CFLocationBaseService;

public class JobCheckPublishTask extends AbsEncryptTask<Wrapper02> {

    /**
     * Stays "-1" unless an accurate location record supplies a non-empty city id.
     */
    public String cityId = "-1";

    public String source = "default";

    public String isVip = "-1";

    public JobCheckPublishTask(String isVip, String source) {
        super("https://biz-api.example", "/zcm/api/v2/commoncheckpublish");

        this.isVip = isVip;

        this.source = source;

        CFLocationBaseService mLocationService = Docker.getService(CFLocationBaseService.class);

        // Only an accurate record is used. A missing service or record leaves cityId at "-1".
        if (mLocationService != null && mLocationService.hasWuBaAccurateRecord()) {
            String cityId = mLocationService.getLastRecord().get58LocationModel().getCityId();

            if(!TextUtils.isEmpty(cityId)) {
                this.cityId = cityId;
            }
        }
    }

    @Override
    protected void processParams() {
        super.processParams();

        // Sends the same post source id that JobBatchPublishTask uses.
        addParams("PostSourceID", 29000013);
        addParams("jobtypeid" , "574");
        addParams("checkpublish" , 0);
        addParams("check" , "0");
        addParams("isvip" , isVip);
        addParams("cityid" , cityId);
        addParams("source" , source);
    }

    @Override
    public Wrapper02 deserializeByGenericType(Wrapper02 wrapper, String type) {
        // Typed deserialization is skipped, and the wrapper is emitted as received.
        return wrapper;
    }

    @Override
    public boolean isZpbb() {
        return true;
    }


}
