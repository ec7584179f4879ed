/*
 * Builds a publish-category request for a given URL from a caller-supplied parameter map.
 * companyId sets an optional company id and returns the same task, so calls can be chained.
 * processParams then adds the map entries and, when the id is non-empty, that id under
 * daizhaogongsiid.
 */
package com.dortefen.client.module.number.NRPublish.task;

import android.text.TextUtils;

import com.dortefen.client.module.number.publish.net.base.ZpPublishBaseTask;
import com.dortefen.client.module.number.publish.view.newcategory.bean.AllCateBean;

import java.util.Map;

public class NRAllCateTask extends ZpPublishBaseTask<AllCateBean> {

    private Map<String,Object> mParam;
    private String mSelectCompanyId;

    public NRAllCateTask(String url, Map<String,Object> params) {
        mParam = params;
        setUrl(url);
    }

    public NRAllCateTask companyId(String companyId) {
        mSelectCompanyId = companyId;
        return this;
    }

    @Override
    protected void processParams() {
        // A null map adds nothing, so the request may carry only the company id or no parameters
        // at all.
        if (mParam != null) {
            addParams(mParam);
        }
        if (!TextUtils.isEmpty(mSelectCompanyId)) {
            addParam("daizhaogongsiid",mSelectCompanyId);
        }
    }
}
