package com.dortefen.bangjob.hotfix.util;

import com.tencent.tinker.entry.ApplicationLike;
import com.tencent.tinker.lib.tinker.Tinker;
import com.tencent.tinker.lib.tinker.TinkerApplicationHelper;
import com.dortefen.bangjob.hotfix.core.HotfixMgr;

/**
 * Tinker 的状态
 */
public class TinkerManager {

    /**
     * Tinker 已装好且没有被关掉（被关掉后不再拉配置、下补丁）
     */
    public static boolean isEnable() {
        ApplicationLike applicationLike = HotfixMgr.instance().getTinkerApplicationLike();
        return applicationLike != null && Tinker.isTinkerInstalled()
                && TinkerApplicationHelper.isTinkerEnableAll(applicationLike);
    }
}
