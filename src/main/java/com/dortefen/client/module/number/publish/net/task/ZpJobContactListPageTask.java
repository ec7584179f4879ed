/*
 * Requests one page of contacts, with optional filtering by phone number and by remark. It takes
 * no parameter map, so every parameter comes from the setters, which must be called before
 * processParams runs.
 */
package com.dortefen.client.module.number.publish.net.task;

import android.text.TextUtils;

import com.dortefen.client.module.number.common.bean.ContactData;
import com.dortefen.client.module.number.publish.net.base.ZpPublishBaseTask;

/**
 * 获取联系人数据List
 */
public class ZpJobContactListPageTask extends ZpPublishBaseTask<ContactData> {

    private String mSearchPhone;//根据手机号查询联系人

    private String mSearchRemark;//根据备注查询联系人

    private String mCurrentPhone;

    private int pageIndex;


    public ZpJobContactListPageTask(String url) {
        setUrl(url);
    }


    public void setCurrentPhone(String phone) {
        mCurrentPhone = phone;
    }

    public void setPageIndex(int index) {
        pageIndex = index;
    }

    public void setSearchPhone(String phone) {
        mSearchPhone = phone;
    }

    public void setSearchRemark(String remark) {
        mSearchRemark = remark;
    }

    @Override
    protected void processParams() {
        // pageIndex and pageSize are sent every time: an unset index goes out as 0, and the page
        // size is fixed at 20.
        addParam("pageIndex", pageIndex);
        addParam("pageSize", 20);
        if(!TextUtils.isEmpty(mCurrentPhone)) {
            addParam("phone", mCurrentPhone);
        }
        // Each search filter is added only when non-empty, so leaving both unset sends neither
        // key.
        if(!TextUtils.isEmpty(mSearchPhone)) {
            addParam("searchPhone", mSearchPhone);
        }
        if(!TextUtils.isEmpty(mSearchRemark)) {
            addParam("searchRemark", mSearchRemark);
        }
    }
}
