/*
 * Requests one page of contacts with no search filters. pageIndex and a fixed pageSize of 20 are
 * sent every time, and phone only when it is set.
 */
package com.dortefen.client.module.number.publish.net.task;

import android.text.TextUtils;

import com.dortefen.client.module.number.common.bean.ContactData;
import com.dortefen.client.module.number.publish.net.base.ZpPublishBaseTask;

/**
 * 获取联系人数据List
 */
public class ZpJobContactListTask extends ZpPublishBaseTask<ContactData> {

    private String mCurrentPhone;

    /**
     * Defaults to 0, which is still sent as pageIndex.
     */
    private int pageIndex;


    public ZpJobContactListTask(String url) {
        setUrl(url);
    }


    public void setCurrentPhone(String phone) {
        mCurrentPhone = phone;
    }

    public void setPageIndex(int index) {
        pageIndex = index;
    }

    @Override
    protected void processParams() {
        addParam("pageIndex", pageIndex);
        addParam("pageSize", 20);
        if(!TextUtils.isEmpty(mCurrentPhone)) {
            addParam("phone", mCurrentPhone);
        }
    }
}
