/*
 * Requests the city for a longitude/latitude pair, parsed as ZpbResumeCityByLocalVo. Coordinates
 * come from the constructor or setRequestParams and are read only when processParams runs.
 * Coordinates never set are sent as 0.0.
 */
package com.dortefen.zpb.resume.search.task;

import com.dortefen.zpb.resume.common.net.ResumeBaseTask;
import com.dortefen.zpb.resume.search.bean.ZpbResumeCityByLocalVo;

public class ZpbCityByLocalTask extends ResumeBaseTask<ZpbResumeCityByLocalVo> {
    private double mLongitude;
    private double mLatitude;

    public ZpbCityByLocalTask() {
        setUrl("https://resume-api.example/wbpro/resumesearch/citybylocal");
    }

    public ZpbCityByLocalTask(double longitude, double latitude) {
        setUrl("https://resume-api.example/wbpro/resumesearch/citybylocal");
        mLongitude = longitude;
        mLatitude = latitude;
    }

    /**
     * Overwrites both coordinates; they take effect only if this is called before processParams
     * builds the parameters.
     */
    public void setRequestParams(double longitude, double latitude) {
        mLongitude = longitude;
        mLatitude = latitude;
    }

    @Override
    protected void processParams() {
        addParam("longitude", mLongitude);
        addParam("latitude", mLatitude);
    }
}
