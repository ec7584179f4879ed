/*
 * Sends an agree or decline answer through the MES_EXCHANGE_WX_BY_C interface and reads the reply
 * as JobExchangeWXVo. targetUid, isAgree and sessionInfo are always sent, and infoId only when it
 * is not empty.
 */
package com.dortefen.bangjob.job.task;

import android.text.TextUtils;

import com.dortefen.bangjob.job.model.vo.JobExchangeWXVo;
import com.dortefen.client.framework.protoconfig.constant.config.JobRetrofitEncrptyInterfaceConfig;
import com.dortefen.client.framework.rx.task.NewBaseEncryptTask;

public class JobCExchangeWXTask extends NewBaseEncryptTask<JobExchangeWXVo> {

    /**
     * Values callers pass as isAgree; the constructor stores any int without checking it and
     * always overwrites the -1 field default.
     */
    public static final int USER_CLICK_NO_AGREE = 0;
    public static final int USER_CLICK_AGREE = 1;
    private String cuid = "";
    private String infoId = "";
    private int isAgree = -1;
    private String mSessioninfo;

    public JobCExchangeWXTask(String cuid, int isAgree,String infoId, String sessioninfo) {
        super(JobRetrofitEncrptyInterfaceConfig.MES_EXCHANGE_WX_BY_C);
        this.cuid = cuid;
        this.isAgree = isAgree;
        this.infoId = infoId;
        this.mSessioninfo = sessioninfo;
    }

    @Override
    protected void processParams() {
        addParams("targetUid", cuid);
        addParams("isAgree", isAgree);
        if (!TextUtils.isEmpty(infoId)) {
            addParams("infoId", infoId);
        }
        // Unlike JobBExchangeWXTask, sessionInfo here is sent whether or not infoId is present.
        addParams("sessionInfo", mSessioninfo);
    }

    @Override
    protected int getRetrofitBaseUrl() {
        return 21;
    }
}
