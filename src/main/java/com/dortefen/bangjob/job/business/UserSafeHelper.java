package com.dortefen.bangjob.job.business;

import com.dortefen.client.framework.component.trace.ZCMTrace;
import com.dortefen.client.framework.user.User;
import com.dortefen.client.framework.user.login.wuba.user.JobUserInfo;

/**
 * 主页启动时检查本地账号信息：已登录却没有招聘用户信息时记一次埋点，便于排查
 */
public class UserSafeHelper {

    public void checkInfo() {
        User user = User.getInstance();
        if (user != null && user.getUid() > 0 && JobUserInfo.getInstance() == null) {
            ZCMTrace.trace("zcm_user_info_missing").setEx1(String.valueOf(user.getUid())).trace();
        }
    }
}
