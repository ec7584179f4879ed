package com.dortefen.bangjob.common.wmda;

import com.dortefen.client.core.logger.core.Logger;
import com.dortefen.client.framework.user.UserHelper;
import com.dortefen.wmda.api.WMDA;

/**
 * 启动时设置统计的用户身份：已登录为 uid 与用户类型，未登录清空
 */
public final class WMDAHelper {

    private static final String TAG = "WMDAHelper";

    private WMDAHelper() {
    }

    public static void initWMDA() {
        try {
            if (UserHelper.INSTANCE.isLogin()) {
                WMDA.setUserID(UserHelper.getUid());
                WMDA.setUS1("usertype", "wuba");
            } else {
                WMDA.setUserID(null);
                WMDA.setUS1("usertype", "");
            }
        } catch (Exception e) {
            Logger.e(TAG, "initWMDA:" + e.getMessage());
        }
    }
}
