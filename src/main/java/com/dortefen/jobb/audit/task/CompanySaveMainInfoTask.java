/*
 * Request task that saves company main information by sending a caller-built map to the
 * ent.setcominfov3 command on the user service endpoint, with a String result.
 */
package com.dortefen.jobb.audit.task;

import com.dortefen.hrg.zpb.zrequest.base.ZpBaseTask;
import com.dortefen.hrg.zpb.zrequest.bean.IBaseResponse;

import java.util.Map;

/**
 * 保存信息
 */
public class CompanySaveMainInfoTask extends ZpBaseTask<String> {

    private final Map<String, Object> mParam;

    public CompanySaveMainInfoTask(Map<String, Object> param) {
        this.mParam = param;
    }

    @Override
    protected void processParams() {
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
        return "ent.setcominfov3";
    }

    @Override
    public String getUrl() {
        return "https://user.example/zcm/user/api/security";
    }

    /**
     * Overrides the base hook so that it returns no exception for any response bean.
     */
    @Override
    protected RuntimeException getResponseException(IBaseResponse<String> responseBean) {
        return null;
    }
}
