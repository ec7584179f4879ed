/*
 * Sends a complaint about one delivery: the delivery id, the reason ids as one string and free
 * reason text, with a plain String reply. The base processParams step is skipped.
 */
package com.dortefen.jobb.information.interview.task;

import com.dortefen.hrg.zpb.zrequest.base.ZpBaseTask;

public class AIVideoReportTask extends ZpBaseTask<String> {
    @Override
    public String getUrl() {
        return "https://aiboss.example/aiinter/client/complaint";
    }

    @Override
    public String getBusinessTag() {
        return "ZP_B_INFO";
    }

    @Override
    protected void processParams() {

    }

    public AIVideoReportTask(String deliverId, String reasonIds, String reasonstr) {
        addParam("deliverid", deliverId);
        addParam("reasonids", reasonIds);
        addParam("reasonstr", reasonstr);
    }
}
