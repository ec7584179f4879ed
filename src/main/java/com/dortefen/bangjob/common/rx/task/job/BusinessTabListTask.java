/*
 * Fetches the business section's tab data for an openType and VIP flag that are fixed at
 * construction. processParams copies both into the request, and the base class maps the reply to
 * BusinessTabVo.
 */
package com.dortefen.bangjob.common.rx.task.job;

import com.dortefen.bangjob.job.model.vo.BusinessTabVo;
import com.dortefen.client.framework.rx.task.BaseEncryptTask;

public class BusinessTabListTask extends BaseEncryptTask<BusinessTabVo> {
    public BusinessTabListTask(String openType, String isVip) {
        super("businessaggreation.topaggreation");
        this.openType = openType;
        this.isVip = isVip;
    }

    private String openType;
    private String isVip;

    @Override
    protected void processParams() {
        addParams("openType", openType);
        addParams("isVip", isVip);
    }

    @Override
    protected int getRetrofitBaseUrl() {
        return 1;
    }
}
