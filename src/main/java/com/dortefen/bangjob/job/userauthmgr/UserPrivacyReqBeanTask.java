/*
 * Encrypted request for the "user.getauthinfo" action that yields a PrivacyReqBean. It always
 * sends scope "6", and sends isManageView as "true" or an empty string, as chosen in the
 * constructor.
 */
package com.dortefen.bangjob.job.userauthmgr;

import com.dortefen.client.framework.rx.task.BaseEncryptTask;

public class UserPrivacyReqBeanTask extends BaseEncryptTask<UserPrivacyRightMgr.PrivacyReqBean> {

    private boolean mIsManageView;

    public UserPrivacyReqBeanTask(boolean isManageView) {
        super("user.getauthinfo");
        this.mIsManageView = isManageView;
    }

    @Override
    protected void processParams() {
        addParams("scope", "6");
        // 管理页请求时传 "true"，否则传空串
        addParams("isManageView", mIsManageView ? "true" : "");
    }

    @Override
    protected int getRetrofitBaseUrl() {
        return 1;
    }

}
