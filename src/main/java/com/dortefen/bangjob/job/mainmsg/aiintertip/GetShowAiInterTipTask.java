/*
 * Sends an encrypted request to the /aiinter/cu/list path with no extra parameters and returns the
 * response as an AiCuidBean, using base-URL slot 34.
 */
package com.dortefen.bangjob.job.mainmsg.aiintertip;

import com.dortefen.bangjob.job.mainmsg.vo.AiCuidBean;
import com.dortefen.client.framework.rx.task.NewBaseEncryptTask;

public class GetShowAiInterTipTask extends NewBaseEncryptTask<AiCuidBean> {
    public GetShowAiInterTipTask() {
        super("/aiinter/cu/list");
    }

    @Override
    protected void processParams() {

    }

    @Override
    protected int getRetrofitBaseUrl() {
        return 34;
    }
}
