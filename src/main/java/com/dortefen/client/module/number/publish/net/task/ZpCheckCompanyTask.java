/*
 * Checks an agent company against a category. Both IDs default to empty strings and are set
 * through chainable setters. processParams adds the caller map, then each ID only when it is
 * non-empty.
 */
package com.dortefen.client.module.number.publish.net.task;

import android.text.TextUtils;

import com.dortefen.client.module.number.publish.bean.agentCompany.JobCheckCompanyVo;
import com.dortefen.client.module.number.publish.net.base.ZpPublishBaseTask;

import java.util.Map;

public class ZpCheckCompanyTask extends ZpPublishBaseTask<JobCheckCompanyVo> {

    private String mCompanyId = "";
    private String mCateId = "";

     public static final String REQUEST_DAI_ZHAO_COMPANY_KEY = "daizhaogongsiid";

    private Map<String, Object> mParam;

    public ZpCheckCompanyTask(String url, Map<String, Object> hashMap) {
        mParam = hashMap;
        setUrl(url);
    }

    public ZpCheckCompanyTask setCompanyId(String companyId) {
        mCompanyId = companyId;
        return this;
    }

    public ZpCheckCompanyTask setCateId(String cateId) {
        mCateId = cateId;
        return this;
    }

    @Override
    protected void processParams() {
        if(null != mParam) {
            addParams(mParam);
        }
         // The company ID goes out under REQUEST_DAI_ZHAO_COMPANY_KEY and the category ID under
         // dispCateId. An empty or null value leaves its key out, so setCateId("") sends no
         // dispCateId.
         if (!TextUtils.isEmpty(mCompanyId)) {
            addParam(REQUEST_DAI_ZHAO_COMPANY_KEY, mCompanyId);
        }
        if (!TextUtils.isEmpty(mCateId)) {
            addParam("dispCateId", mCateId);
        }
    }


}
