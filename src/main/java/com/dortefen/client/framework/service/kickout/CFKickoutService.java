package com.dortefen.client.framework.service.kickout;

import android.app.Activity;

import com.dortefen.client.framework.docker.BaseService;

/**
 * 踢下线：判断当前页面是否需要提示
 */
public class CFKickoutService extends BaseService<CFKickoutConfig> {
    private CFKickoutConfig mConfig;

    @Override
    protected void init(CFKickoutConfig config) {
        mConfig = config != null ? config : new CFKickoutConfig();
    }

    @Override
    protected void destory() {
    }

    public boolean shouldShowKickout(Activity activity) {
        return activity != null && !activity.isFinishing()
                && !mConfig.isIgnore(activity.getClass().getSimpleName());
    }
}
