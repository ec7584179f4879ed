/*
 * Request task for the self-audit word-URL command; it always sends source 1, takes no input from
 * the caller and expects a String result.
 */
package com.dortefen.jobb.audit.task;

import com.dortefen.hrg.zpb.zrequest.base.ZpBaseTask;

public class AuditGetPdfUrlTask extends ZpBaseTask<String> {

    @Override
    protected void processParams() {
        getParams().put("source", 1);
    }

    @Override
    public String getBusinessTag() {
        return "ZP_B_AUDIT";
    }

    @Override
    public String getCmd() {
        return "selfaudit.getwordurl";
    }

    @Override
    public String getUrl() {
        return "https://audit.example/zcm/audit/api/security";
    }
}
