package com.dortefen.client.module.number.publish.net.task;


import com.dortefen.client.module.number.publish.net.base.ZpPublishBaseTask;

import java.util.Map;

/**
 * 区域列表，返回string
 */
public class ZpPublishAreaStrTask extends ZpPublishBaseTask<String> {

    private Map<String, Object> mParam;

    public static String GET_JOB_DISTRICT_LIST_DATA1 = "get_job_district_list_data1";
    public static String GET_JOB_DISTRICT_LIST_DATA2 = "get_job_district_list_data2";

    /**
     * 只给调用方区分请求，不上传
     */
    private String currentLine;
    // 为0时不上传
    private int localCityId;

    public ZpPublishAreaStrTask(String url, Map<String, Object> param) {
        mParam = param;
        setUrl(url);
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
    protected void processParams() {
        if (mParam != null) {
            addParams(mParam);
        }
        if (localCityId != 0) {
            addParam("localCityId", localCityId);
        }
    }
}
