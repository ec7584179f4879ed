/*
 * Request whose reply is parsed as PublishGrayVo. Its URL and base parameters both come from the
 * ReqCmd that PublishUrlManager returns for code 43, so callers pass nothing.
 */
package com.dortefen.client.module.number.publish.net.task;

import com.dortefen.client.module.number.publish.bean.gray.PublishGrayVo;
import com.dortefen.client.module.number.publish.net.base.ZpPublishBaseTask;
import com.dortefen.client.module.number.publish.net.manager.PublishUrlManager;
import com.dortefen.client.module.number.publish.net.model.ReqCmd;

import java.util.Map;

public class ZpPublishGrayTask extends ZpPublishBaseTask<PublishGrayVo> {

    private Map<String, Object> mParam;

    public ZpPublishGrayTask() {
        ReqCmd reqCmd = PublishUrlManager.getPublishUrl(43);
        setUrl(reqCmd.reqUrl);
        // Both values are read from the same ReqCmd at construction, but the parameters are merged
        // only when processParams runs.
        this.mParam = reqCmd.reqParam;
    }

    @Override
    protected void processParams() {
        if (mParam != null){
            addParams(mParam);
        }
    }
}
