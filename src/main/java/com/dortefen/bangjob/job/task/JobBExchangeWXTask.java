/*
 * Sends an exchange request through the MES_EXCHANGE_WX_BY_B interface and reads the reply as
 * JobExchangeWXVo. targetUid is always sent, while infoId and sessionInfo are added together and
 * only when infoId is not empty.
 */
package com.dortefen.bangjob.job.task;

import android.text.TextUtils;

import com.dortefen.bangjob.job.model.vo.JobExchangeWXVo;
import com.dortefen.client.framework.protoconfig.constant.config.JobRetrofitEncrptyInterfaceConfig;
import com.dortefen.client.framework.rx.task.NewBaseEncryptTask;

public class JobBExchangeWXTask extends NewBaseEncryptTask<JobExchangeWXVo> {

    private String cuid = "";
    private String infoId = "";
    private String mSessioninfo;

    public JobBExchangeWXTask(String cuid, String infoId, String sessioninfo) {
        super(JobRetrofitEncrptyInterfaceConfig.MES_EXCHANGE_WX_BY_B);
        this.cuid = cuid;
        this.infoId = infoId;
        this.mSessioninfo = sessioninfo;
    }

    @Override
    protected void processParams() {
        addParams("targetUid", cuid);
        // TextUtils.isEmpty is true for null or "", so, for example, a null infoId sends only
        // targetUid and drops the session info even if it was given.
        if (TextUtils.isEmpty(infoId)) {
            return;
        }
        addParams("infoId", infoId);
        addParams("sessionInfo", mSessioninfo);
    }

    @Override
    protected int getRetrofitBaseUrl() {
        return 21;
    }
}
