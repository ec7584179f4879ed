/*
 * Asks for an audit result under the command applyaudit.auditresult, sending the edit type given
 * at construction as fieldType. The two constants name field type values for user info and for
 * company address.
 */
package com.dortefen.bangjob.job.task;

import com.dortefen.bangjob.job.model.vo.AuditStateVo;
import com.dortefen.client.framework.rx.task.AbsEncryptTask;

public class CheckAuditStateTask extends AbsEncryptTask<AuditStateVo> {

    public static final String SOURCE_USERINFO = "1";
    public static final String SOURCE_COMPANY_ADDRESS = "2";

    private String mEditType;

    public CheckAuditStateTask(String editType) {
        super("https://audit.example/zcm/audit/api/security");
        mEditType = editType;
    }

    @Override
    protected void processParams() {
        addParams("fieldType", mEditType);
    }

    @Override
    public String getCmd() {
        return "applyaudit.auditresult";
    }

}
