/*
 * Request task for the tab skin configuration that is parsed into HomeSkinResourceVo. It calls the
 * remote method "appskin.getconfig" with a single deviceType parameter and uses base URL selector
 * 1 of BaseEncryptTask.
 */
package com.dortefen.bangjob.job.skin.task;

import com.dortefen.bangjob.job.skin.vo.HomeSkinResourceVo;
import com.dortefen.client.framework.rx.task.BaseEncryptTask;

/**
 * 获取tab皮肤
 */
public class HomeSkinResourceTask extends BaseEncryptTask<HomeSkinResourceVo> {

    private int mDeviceType = 1;

    public HomeSkinResourceTask() {
        super("appskin.getconfig");
    }

    @Override
    protected void processParams() {
        addParams("deviceType", mDeviceType);
    }

    @Override
    protected int getRetrofitBaseUrl() {
        return 1;
    }
}
