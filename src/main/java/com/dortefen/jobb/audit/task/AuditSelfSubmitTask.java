/*
 * Request task that submits a self-audit survey task by forwarding the caller's parameter map to
 * the submit command, with a String result.
 */
package com.dortefen.jobb.audit.task;

import com.dortefen.hrg.zpb.zrequest.base.ZpBaseTask;

import java.util.Map;

/**
 * 提交自助审核任务
 */
public class AuditSelfSubmitTask extends ZpBaseTask<String> {    
    private final Map<String, Object> mParams;

    public AuditSelfSubmitTask(Map<String, Object> params) {
        this.mParams = params;
    }

    @Override
    protected void processParams() {
        // When params is null, this task adds nothing beyond what the base task supplies.
        if (mParams != null) {
            addParams(mParams);
        }
    }

    @Override
    public String getBusinessTag() {
        return "ZP_B_AUDIT";
    }

    @Override
    public String getCmd() {
        return "selfaudit.submitSelfAiSurveyTask";
    }

    @Override
    public String getUrl() {
        return "https://audit.example/zcm/audit/api/security";
    }
}
