package com.dortefen.client.module.number.publish.net.task;

import com.dortefen.client.module.number.publish.bean.address.JobAddressDialog;
import com.dortefen.client.module.number.publish.net.base.ZpPublishBaseTask;

import java.util.Map;

/**
 * 地址修改弹窗
 */
public class ZpPublishModifyDialogTask extends ZpPublishBaseTask<JobAddressDialog> {

    private Map<String, Object> mParam;

    public ZpPublishModifyDialogTask(String url, Map<String, Object> param) {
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
