/*
 * Builds a request task under the ZP_B_AUDIT business tag for the targetarea endpoint, sending the
 * city id given to setLocalCityId as its localCityId parameter when processParams runs.
 */
package com.dortefen.jobb.audit.task;

import com.dortefen.hrg.zpb.zrequest.base.ZpBaseTask;

import java.util.HashMap;
import java.util.Map;

public class ZpBAreaStrTask extends ZpBaseTask<String> {
    private final Map<String, Object> mParam = new HashMap<>();
    public static String GET_JOB_DISTRICT_LIST_DATA1 = "get_job_district_list_data1";
    public static String GET_JOB_DISTRICT_LIST_DATA2 = "get_job_district_list_data2";
    private String currentLine;

    public String getCurrentLine() {
        return currentLine;
    }

    public void setCurrentLine(String currentLine) {
        this.currentLine = currentLine;
    }

    public void setLocalCityId(int localCityId) {
        this.localCityId = localCityId;
    }

    /**
     * Stays 0 unless setLocalCityId is called before processParams.
     */
    private int localCityId;
    @Override
    public String getBusinessTag() {
        return  "ZP_B_AUDIT";
    }

    @Override
    public String getUrl() {
        return "https://api.example/zcm/ajax/targetarea";
    }

    @Override
    protected void processParams() {
        // Put replaces any earlier localCityId in the reused map, so a later call sends the
        // current id.
        mParam.put("localCityId", localCityId);
        if(mParam != null){
            addParams(mParam);
        }
    }
}
