/*
 * Records a feedback entry at /feedback/detainrecord for a user and a chat session.
 */
package com.dortefen.bangjob.common.im.view.task;

import android.text.TextUtils;

import com.dortefen.client.framework.rx.task.DemotionNewBaseEncryptTask;

public class IMReportDialogTask extends DemotionNewBaseEncryptTask<String> {

    private String mb;
    private String sessionInfo;

    public IMReportDialogTask(String mb,String sessionInfo) {
        super("/feedback/detainrecord");
        this.mb = mb;
        this.sessionInfo = sessionInfo;
    }

    @Override
    protected void processParams() {
        // A null or empty mb or sessionInfo is sent as "" rather than being left out.
        addParams("cuid", TextUtils.isEmpty(mb)?"":mb);
        addParams("sessionInfo",TextUtils.isEmpty(sessionInfo)?"":sessionInfo);
    }

    @Override
    protected int getRetrofitBaseUrl() {
        return 21;
    }
}
