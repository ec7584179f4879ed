package com.dortefen.bangjob.layer;

import android.app.Activity;
import android.text.TextUtils;

import com.dortefen.client.share.core.OnHandleResponse;
import com.dortefen.client.share.core.Platform;
import com.dortefen.client.share.core.ShareDevice;
import com.dortefen.client.share.core.info.PicInfo;
import com.dortefen.client.share.core.info.ShareInfo;
import com.dortefen.client.share.core.info.WebInfo;
import com.dortefen.client.share.core.info.WxMiniInfo;
import com.dortefen.zpb.platform.api.share.api.IShareCallback;
import com.dortefen.zpb.platform.api.share.api.IZPShare;
import com.dortefen.zpb.platform.api.share.bean.ZPShareInfo;

/**
 * 业务层的微信分享：把 ZPShareInfo 转成分享模块的图片 / 网页 / 小程序内容，经 ShareDevice 发给微信好友或朋友圈。
 */
public class ZPShareImplement implements IZPShare {

    @Override
    public void share(Activity activity, String source, String platform, ZPShareInfo info, final IShareCallback callback) {
        int target;
        if (PLATFORM_WEIXIN_FRIEND.equals(platform)) {
            target = Platform.SharePlatform.WEI_XIN_SESSION;
        } else if (PLATFORM_WEIXIN_MOMENTS.equals(platform)) {
            target = Platform.SharePlatform.WEI_XIN_TIMELINE;
        } else {
            target = -1;
        }
        ShareInfo shareInfo = info == null ? null : toShareInfo(info);
        if (activity == null || target < 0 || shareInfo == null) {
            if (callback != null) {
                callback.onShareFail();
            }
            return;
        }
        ShareDevice device = new ShareDevice();
        device.setOnHandleResponse(new OnHandleResponse() {
            @Override
            public void onSharing(int p) {
            }

            @Override
            public void onCompleted(int p) {
                if (callback != null) {
                    callback.onShareSuccess();
                }
            }

            @Override
            public void onCanceled(int p) {
                if (callback != null) {
                    callback.onShareFail();
                }
            }

            @Override
            public void onFailed(int p, String reason) {
                if (callback != null) {
                    callback.onShareFail();
                }
            }
        });
        device.share(activity, target, shareInfo);
    }

    private static ShareInfo toShareInfo(ZPShareInfo info) {
        ShareInfo shareInfo;
        switch (info.shareType) {
            case ZPShareInfo.TYPE_IMAGE: {
                PicInfo pic = new PicInfo();
                pic.setImageUrl(!TextUtils.isEmpty(info.localUrl) ? info.localUrl : info.thumbUrl);
                shareInfo = pic;
                break;
            }
            case ZPShareInfo.TYPE_LINK: {
                shareInfo = toWebInfo(info);
                break;
            }
            case ZPShareInfo.TYPE_MINI_PROGRAM: {
                WebInfo web = toWebInfo(info);
                WxMiniInfo mini = new WxMiniInfo(info.wxMiniProId);
                mini.setPath(info.wxMiniProPath);
                mini.setTitle(info.title);
                mini.setDescription(info.content);
                mini.setWebpageUrl(info.linkUrl);
                mini.setImageUrl(!TextUtils.isEmpty(info.wxMiniProPic) ? info.wxMiniProPic : info.thumbUrl);
                mini.setMiniprogramType(parseInt(info.wxMiniProVersionType));
                mini.setWxAppId(info.wxAppId);
                web.setWxMiniInfo(mini);
                shareInfo = web;
                break;
            }
            default:
                return null;
        }
        shareInfo.setWxAppId(info.wxAppId);
        return shareInfo;
    }

    private static WebInfo toWebInfo(ZPShareInfo info) {
        WebInfo web = new WebInfo();
        web.setTitle(info.title);
        web.setDescription(info.content);
        web.setActionUrl(info.linkUrl);
        web.setImageUrl(info.thumbUrl);
        return web;
    }

    private static int parseInt(String value) {
        try {
            return TextUtils.isEmpty(value) ? 0 : Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
