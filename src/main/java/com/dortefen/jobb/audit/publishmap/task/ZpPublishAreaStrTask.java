/*
 * Request task that fetches target-area data from the endpoint returned by getUrl and yields the
 * raw String response. Callers pass a parameter map and may set a local city id. processParams
 * copies the map into the request, then adds localCityId only when it is non-zero.
 */
package com.dortefen.jobb.audit.publishmap.task;

import com.dortefen.jobb.audit.base.ZpAuditBaseTask;

import java.util.Map;

/**
 * 返回string
 */

public class ZpPublishAreaStrTask extends ZpAuditBaseTask<String> {

    private Map<String, Object> mParam;
    /**
     * Held for callers through its getter and setter; processParams does not send it.
     */
    private String currentLine;
    // 为0时不上传
    private int localCityId;

    public static String GET_JOB_DISTRICT_LIST_DATA1 = "get_job_district_list_data1";
    public static String GET_JOB_DISTRICT_LIST_DATA2 = "get_job_district_list_data2";

    public ZpPublishAreaStrTask() {
    }

    public ZpPublishAreaStrTask(String requestCode, Map<String, Object> mParam) {
        this.mParam = mParam;
        setUrl(requestCode);
    }


    public String getCurrentLine() {
        return currentLine;
    }

    public void setCurrentLine(String currentLine) {
        this.currentLine = currentLine;
    }

    public void setLocalCityId(int localCityId) {
        this.localCityId = localCityId;
    }

    @Override
    public String getUrl() {
        return "https://audit.example/zcm/ajax/targetarea";
    }

    @Override
    protected void processParams() {
        if (mParam != null) {
            addParams(mParam);
        }
        if (localCityId != 0) {
            addParam("localCityId", localCityId);
        }
    }
}
