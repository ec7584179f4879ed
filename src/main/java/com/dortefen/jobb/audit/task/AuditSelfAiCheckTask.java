/*
 * Request task that forwards a parameter map built by the caller to the self-audit content-check
 * command and yields an AuditAICheckResponseVo. The constructor keeps the caller's map itself
 * rather than building its own.
 */
package com.dortefen.jobb.audit.task;

import com.dortefen.hrg.zpb.zrequest.base.ZpBaseTask;
import com.dortefen.jobb.audit.vo.AuditAICheckResponseVo;

import java.util.Map;

public class AuditSelfAiCheckTask extends ZpBaseTask<AuditAICheckResponseVo> {    
    private final Map<String, Object> mParams;

    public AuditSelfAiCheckTask(Map<String, Object> params) {
        this.mParams = params;
    }

    @Override
    protected void processParams() {
        // A null map adds no parameters of its own.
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
        return "selfaudit.checkSelfAiTaskContent";
    }

    @Override
    public String getUrl() {
        return "https://audit.example/zcm/audit/api/security";
    }
}
