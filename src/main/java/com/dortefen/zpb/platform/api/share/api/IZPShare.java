package com.dortefen.zpb.platform.api.share.api;

import android.app.Activity;

import com.dortefen.zpb.platform.api.share.bean.ZPShareInfo;

/**
 * Sends a share to a platform; implemented by the host app.
 */
public interface IZPShare {
    String PLATFORM_WEIXIN_FRIEND = "WEIXIN";
    String PLATFORM_WEIXIN_MOMENTS = "FRIENDS";

    /**
     * @param source   the business that shares, for the statistics
     * @param platform PLATFORM_WEIXIN_FRIEND or PLATFORM_WEIXIN_MOMENTS
     */
    void share(Activity activity, String source, String platform, ZPShareInfo info, IShareCallback callback);
}
