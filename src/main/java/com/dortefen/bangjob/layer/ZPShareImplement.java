package com.dortefen.bangjob.layer;

import android.app.Activity;
import android.text.TextUtils;

import com.dortefen.client.share.core.OnHandleResponse;
import com.dortefen.client.share.core.Platform;
import com.dortefen.client.share.core.ShareDevice;
import com.dortefen.client.share.core.info.PicInfo;
import com.dortefen.client.share.core.info.WebInfo;
import com.dortefen.client.share.core.info.WxMiniInfo;
import com.dortefen.zpb.platform.api.share.api.IShareCallback;
import com.dortefen.zpb.platform.api.share.api.IZPShare;
import com.dortefen.zpb.platform.api.share.bean.ZPShareInfo;

/**
 * zp 组件的微信分享交给应用的 ShareDevice：好友走会话，朋友圈走时间线
 */
public class ZPShareImplement implements IZPShare {

    @Override
    public void share(Activity activity, String source, String platform, ZPShareInfo info, IShareCallback callback) {
        int target = PLATFORM_WEIXIN_MOMENTS.equals(platform)
                ? Platform.SharePlatform.WEI_XIN_TIMELINE : Platform.SharePlatform.WEI_XIN_SESSION;
        ShareDevice device = new ShareDevice();
        device.setOnHandleResponse(new OnHandleResponse() {
            @Override
            public void onSharing(int platform) {
            }

            @Override
            public void onCompleted(int platform) {
                if (callback != null) {
                    callback.onShareSuccess();
                }
            }

            @Override
            public void onCanceled(int platform) {
                onFailed(platform, null);
            }

            @Override
            public void onFailed(int platform, String reason) {
                if (callback != null) {
                    callback.onShareFail();
                }
            }
        });
        if (info.shareType == ZPShareInfo.TYPE_IMAGE) {
            PicInfo pic = new PicInfo();
            pic.setImageUrl(TextUtils.isEmpty(info.localUrl) ? info.thumbUrl : info.localUrl);
            pic.setWxAppId(info.wxAppId);
            device.shareImg(activity, target, pic);
            return;
        }
        WebInfo web = new WebInfo();
        web.setTitle(info.title);
        web.setDescription(info.content);
        web.setActionUrl(info.linkUrl);
        web.setImageUrl(info.thumbUrl);
        web.setWxAppId(info.wxAppId);
        if (info.shareType == ZPShareInfo.TYPE_MINI_PROGRAM) {
            WxMiniInfo mini = new WxMiniInfo(info.wxMiniProId);
            mini.setWxAppId(info.wxAppId);
            mini.setPath(info.wxMiniProPath);
            mini.setWebpageUrl(info.linkUrl);
            mini.setTitle(info.title);
            mini.setDescription(info.content);
            mini.setImageUrl(info.wxMiniProPic);
            if (!TextUtils.isEmpty(info.wxMiniProVersionType) && TextUtils.isDigitsOnly(info.wxMiniProVersionType)) {
                mini.setMiniprogramType(Integer.parseInt(info.wxMiniProVersionType));
            }
            web.setWxMiniInfo(mini);
        }
        device.share(activity, target, web);
    }
}
