/*
 * Request task that sends an operate code plus caller-supplied extra fields to the self-audit
 * command for getting survey task info, and is typed to return an AuditInfoVO.
 */
package com.dortefen.jobb.audit.task;

import com.dortefen.hrg.zpb.zrequest.base.ZpBaseTask;
import com.dortefen.jobb.audit.vo.AuditInfoVO;

import java.util.Map;

public class AuditGetInfoTask extends ZpBaseTask<AuditInfoVO> {
    /**
     * Operate codes accepted by the constructor: new, preview and modify.
     */
    public static final int OPERATE_NEW = 0;
    public static final int OPERATE_PREVIEW = 1;
    public static final int OPERATE_MODIFY = 2;

    private int operateCode;
    private final Map<String, Object> infos;

    public AuditGetInfoTask(int operateCode, Map<String, Object> infos) {
        this.operateCode = operateCode;
        this.infos = infos;
    }

    @Override
    protected void processParams() {
        // operateCode is put first, so an "operateCode" key in infos overwrites it; when infos is
        // null, only the code is sent.
        getParams().put("operateCode", operateCode);
        if (infos != null) {
            getParams().putAll(infos);
        }
    }

    @Override
    public String getBusinessTag() {
        return "ZP_B_AUDIT";
    }

    @Override
    public String getCmd() {
        return "selfaudit.getSelfAiSurveyTask";
    }

    @Override
    public String getUrl() {
        return "https://audit.example/zcm/audit/api/security";
    }
}
