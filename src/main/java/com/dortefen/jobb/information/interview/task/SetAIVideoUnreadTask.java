/*
 * Marks an AI video delivery as unread through the unreadvideo endpoint. The deliver id is only
 * added by setDeliverId, and processParams adds nothing. Without that call the request carries no
 * deliverid.
 */
package com.dortefen.jobb.information.interview.task;

import com.dortefen.hrg.zpb.zrequest.base.ZpBaseTask;

public class SetAIVideoUnreadTask extends ZpBaseTask<String> {

    private String deliverid;

    public void setDeliverId(String videoResumeId) {
        addParam("deliverid", videoResumeId);
    }

    @Override
    protected void processParams() {
    }

    @Override
    public String getUrl() {
        return "https://api.example/aiinter/client/unreadvideo";
    }

    @Override
    public String getBusinessTag() {
        return "ZP_B_INFO";
    }
}
