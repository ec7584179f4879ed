/*
 * Requests the list of agent company names, sending only the constructor map. The reply is parsed
 * into the nested Result.
 */
package com.dortefen.client.module.number.publish.net.task;

import com.dortefen.client.module.number.publish.bean.PublishCompanyNameVo;
import com.dortefen.client.module.number.publish.net.base.ZpPublishBaseTask;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 请求代招公司列表
 */
public class ZpGetCompanyListTask extends ZpPublishBaseTask<ZpGetCompanyListTask.Result> {

    private Map<String, Object> mParam;


    public ZpGetCompanyListTask(String url, Map<String, Object> hashMap) {
        mParam = hashMap;
        setUrl(url);
    }

    @Override
    protected void processParams() {
        if (null != mParam) {
            addParams(mParam);
        }
    }

    /**
     * A non-static inner class, so each instance is tied to an enclosing task. Its list starts
     * empty rather than null.
     */
    public class Result {
        //代招公司名称列表
        public List<PublishCompanyNameVo> hrEntList = new ArrayList<>();

    }
}
