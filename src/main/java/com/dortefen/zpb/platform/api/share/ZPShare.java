package com.dortefen.zpb.platform.api.share;

import android.app.Activity;

import com.dortefen.wand.spi.android.ServiceProvider;
import com.dortefen.zpb.platform.api.share.api.IShareCallback;
import com.dortefen.zpb.platform.api.share.api.IZPShare;
import com.dortefen.zpb.platform.api.share.bean.ZPShareInfo;

/**
 * Static facade over the IZPShare service. The share type of the info is set from the call, and
 * a share that cannot be sent reports onShareFail.
 */
public final class ZPShare {
    private ZPShare() {
    }

    public static void shareImg2WeiXinFriend(Activity activity, String source, ZPShareInfo info, IShareCallback callback) {
        share(activity, source, IZPShare.PLATFORM_WEIXIN_FRIEND, ZPShareInfo.TYPE_IMAGE, info, callback);
    }

    public static void shareLink2WeiXinFriend(Activity activity, String source, ZPShareInfo info, IShareCallback callback) {
        share(activity, source, IZPShare.PLATFORM_WEIXIN_FRIEND, ZPShareInfo.TYPE_LINK, info, callback);
    }

    public static void shareMiniPro2WeiXinFriend(Activity activity, String source, ZPShareInfo info, IShareCallback callback) {
        share(activity, source, IZPShare.PLATFORM_WEIXIN_FRIEND, ZPShareInfo.TYPE_MINI_PROGRAM, info, callback);
    }

    public static void shareImg2WeiXinMoments(Activity activity, String source, ZPShareInfo info, IShareCallback callback) {
        share(activity, source, IZPShare.PLATFORM_WEIXIN_MOMENTS, ZPShareInfo.TYPE_IMAGE, info, callback);
    }

    public static void shareLink2WeiXinMoments(Activity activity, String source, ZPShareInfo info, IShareCallback callback) {
        share(activity, source, IZPShare.PLATFORM_WEIXIN_MOMENTS, ZPShareInfo.TYPE_LINK, info, callback);
    }

    private static void share(Activity activity, String source, String platform, int type, ZPShareInfo info, IShareCallback callback) {
        IZPShare share = ServiceProvider.getService(IZPShare.class);
        if (share == null || activity == null || info == null) {
            if (callback != null) {
                callback.onShareFail();
            }
            return;
        }
        info.shareType = type;
        share.share(activity, source, platform, info, callback);
    }
}
