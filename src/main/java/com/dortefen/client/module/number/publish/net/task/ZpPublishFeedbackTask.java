package com.dortefen.client.module.number.publish.net.task;

import com.dortefen.client.module.number.publish.bean.check.PublishFeedbackVo;
import com.dortefen.client.module.number.publish.net.base.ZpPublishBaseTask;

import java.util.Map;

/**
 * 发布内容反馈
 */
public class ZpPublishFeedbackTask extends ZpPublishBaseTask<PublishFeedbackVo> {

    private Map<String, Object> mParam;

    public ZpPublishFeedbackTask(String url, Map<String, Object> param) {
        mParam = param;
        setUrl(url);
    }

    @Override
    protected void processParams() {
        if (mParam != null) {
            addParams(mParam);
        }
    }
}
