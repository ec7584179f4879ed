/*
 * Request task that asks the audit-result command for the audit state of one edited field and
 * returns an AuditStateVo. The field type is fixed when the task is constructed and is sent as
 * "fieldType".
 */
package com.dortefen.jobb.audit.task;

import com.dortefen.hrg.zpb.zrequest.base.ZpBaseTask;
import com.dortefen.jobb.audit.vo.AuditStateVo;

import java.util.HashMap;
import java.util.Map;

public class CheckAuditStateTask extends ZpBaseTask<AuditStateVo> {

    /**
     * Field type values for the constructor: user info or company address.
     */
    public static final String SOURCE_USERINFO = "1";
    public static final String SOURCE_COMPANY_ADDRESS = "2";

    private final Map<String, Object> mParam = new HashMap<>();
    private final String mEditType;

    public CheckAuditStateTask(String editType) {
        this.mEditType = editType;
        mParam.put("fieldType", editType);
    }

    @Override
    protected void processParams() {
        // The base task's parameters are added first, then the fieldType entry.
        super.processParams();
        if (mParam != null) {
            addParams(mParam);
        }
    }

    @Override
    public String getBusinessTag() {
        return "ZP_B_AUDIT";
    }

    @Override
    public String getCmd() {
        return "applyaudit.auditresult";
    }

    @Override
    public String getUrl() {
        return "https://audit.example/zcm/audit/api/security";
    }
}
