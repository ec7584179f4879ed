/*
 * Builds a request to the audit endpoint with command applyaudit.auditresult and expects an
 * AuditStateVo result. The constructor stores the edit type under fieldType. processParams first
 * runs the base class's parameter step and then adds that map to the request.
 */
package com.dortefen.jobb.information.task;

import com.dortefen.hrg.zpb.zrequest.base.ZpBaseTask;
import com.dortefen.jobb.audit.vo.AuditStateVo;

import java.util.HashMap;
import java.util.Map;

public class CheckAuditStateTask extends ZpBaseTask<AuditStateVo> {

    public static final String SOURCE_USERINFO = "1";
    public static final String SOURCE_COMPANY_ADDRESS = "2";

    private Map<String, Object> mParam = new HashMap<>();
    private String mEditType;

    public CheckAuditStateTask(String editType) {
        mEditType = editType;
        mParam.put("fieldType", mEditType);
    }



    @Override
    protected void processParams() {
        // The base parameters go in before fieldType is added.
        super.processParams();
        if (mParam != null) {
            addParams(mParam);
        }
    }

    @Override
    public String getUrl() {
        return "https://audit.example/zcm/audit/api/security";
    }

    @Override
    public String getCmd() {
        return "applyaudit.auditresult";
    }

    @Override
    public String getBusinessTag() {
        return "ZP_B_INFO";
    }
}
