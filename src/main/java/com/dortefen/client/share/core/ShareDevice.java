/*
 * Starts share, login and WeChat mini-program requests on other apps and turns their later results
 * into listener calls. Each request method calls NotifyUtils.release and then a register method
 * with this instance. It then hands off to a WeChat proxy, a QQ callback or another platform
 * helper. Results come back to onReceive as a SubscribeEntity, whose action is mapped to a share
 * platform, OAuth type or mini-program type. The status prefix of its CallBackInfo picks the
 * handler. Handlers notify the matching listener and call release on final states, while
 * in-progress states keep the subscription.
 */
package com.dortefen.client.share.core;

import android.content.Context;
import android.text.TextUtils;

import com.dortefen.client.share.R;
import com.dortefen.client.share.core.info.OAuthInfo;
import com.dortefen.client.share.core.info.PicInfo;
import com.dortefen.client.share.core.info.ShareInfo;
import com.dortefen.client.share.core.info.WebInfo;
import com.dortefen.client.share.core.info.WxMiniInfo;
import com.dortefen.client.share.core.subscribe.SubscribeEntity;
import com.dortefen.client.share.core.subscribe.Subscriber;
import com.dortefen.client.share.platform.mm.MMSCallBack;
import com.dortefen.client.share.platform.qq.QQCallBack;
import com.dortefen.client.share.platform.url.UrlCallBack;
import com.dortefen.client.share.platform.wx.WXProxy;
import com.dortefen.client.share.utils.Util;
import com.dortefen.zpb.platform.api.toast.ZPToast;

/**
 * <p>
 * 作用描述：分享实现
 */
public class ShareDevice implements Subscriber {

    //分享相关的状态
    public static final String SHARE_STATE = "STATE_SHARE";
    /**
     * Every share status is built on SHARE_STATE, for example STATE_FAILED is
     * "STATE_SHARE_FAILED", so onReceive can route it with a single startsWith check.
     */
    public static final String STATE_CANCELED = SHARE_STATE + "_CANCELED";
    public static final String STATE_FAILED = SHARE_STATE + "_FAILED";
    public static final String STATE_COMPLETED = SHARE_STATE + "_COMPLETED";
    public static final String STATE_SHARING = SHARE_STATE + "_SHARING";

    //授权相关的状态
    public static final String STATE_OAUTH = "STATE_OAUTH";
    /**
     * OAuth statuses share the STATE_OAUTH prefix, which does not overlap SHARE_STATE, so the
     * startsWith checks in onReceive can never match both.
     */
    public static final String STATE_OAUTH_CANCELED = STATE_OAUTH + "_CANCELED";
    public static final String STATE_OAUTH_FAILED = STATE_OAUTH + "_FAILED";
    public static final String STATE_OAUTH_COMPLETED = STATE_OAUTH + "_COMPLETED";
    public static final String STATE_OAUTH_SENDING = STATE_OAUTH + "_SENDING";

    //拉起小程序相关的状态
    public static final String LAUNCH_MINI = "LAUNCH_MINI";
    /**
     * Only failed and sending statuses exist under LAUNCH_MINI, so handleLaunchMiniCallBack has no
     * success branch.
     */
    public static final String LAUNCH_MINI_PROGRAM_FAILED = LAUNCH_MINI + "_PROGRAM_FAILED";
    public static final String LAUNCH_MINI_PROGRAM_SENDING = LAUNCH_MINI + "_PROGRAM_SENDING";

    /**
     * Each listener is optional; when its field is null, the matching handler calls release and
     * drops the result without notifying anyone.
     */
    private OnOAuthResponse mOnAuthResponse;
    private OnHandleResponse mOnHandleResponse;
    private OnLaunchMiniProgramResponse launchMiniProgramResponse;

    /**
     * Registering in the constructor lets a new instance receive results before any request method
     * runs. Every request method repeats the same release-then-register pair.
     */
    public ShareDevice() {
        //释放通道.
        NotifyUtils.release();
        //订阅
        NotifyUtils.registerAll(this);
    }


    /**
     * 设置授权结果回调接口
     *
     * @param response 授权结果回调接口
     */
    public void setOnAuthResponse(OnOAuthResponse response) {
        mOnAuthResponse = response;
    }

    /**
     * 设置分享结果回调接口
     *
     * @param response 分享结果回调接口
     */
    public void setOnHandleResponse(OnHandleResponse response) {
        mOnHandleResponse = response;
    }

    /**
     * 设置打开小程序回调接口
     *
     * @param response 打开小程序回调接口
     */
    public void setOnLaunchMiniProgramResponse(OnLaunchMiniProgramResponse response) {
        this.launchMiniProgramResponse = response;
    }


    /**
     * 授权请求
     *
     * @param context
     * @param type    登陆方式分平台（参见：Platform.OAuthType）
     */
    public void sendOAuthReq(Context context, Platform.OAuthType type) {
        //释放通道.
        NotifyUtils.release();
        //订阅
        NotifyUtils.registerAll(this);
        // Only QQ and WX are handled; any other type just re-registers and sends nothing.
        if (type == Platform.OAuthType.QQ) {
            QQCallBack.login(context);
        } else if (type == Platform.OAuthType.WX) {
            // Built with the false flag, and unlike sendOAuthReqForWXPubic this path checks only
            // that the app is installed, not API support.
            WXProxy proxy = new WXProxy(context, false);
            if (proxy.isWXAppInstalled()) {
                proxy.sendAuthReq();
            } else {
                // When the app is missing, onNoInstall is called only if a listener is set, but
                // the toast is shown either way.
                if (null != mOnAuthResponse) {
                    mOnAuthResponse.onNoInstall(Platform.OAuthType.WX);
                }
                ZPToast.showToast("你尚未安装微信，请安装微信后再试");
            }
        }
    }

    /**
     * 微信公众号的微信授权
     *
     * @param context
     */
    public void sendOAuthReqForWXPubic(Context context) {
        //释放通道.
        NotifyUtils.release();
        //订阅
        NotifyUtils.registerAll(this);
        // Built with the true flag; a missing app and missing API support both produce the same
        // not-installed report.
        WXProxy proxy = new WXProxy(context, true);
        if (proxy.isWXAppInstalled() && proxy.isWXAppSupportAPI()) {
            proxy.sendAuthReq();
        } else {
            if (null != mOnAuthResponse) {
                mOnAuthResponse.onNoInstall(Platform.OAuthType.WX);
            }
            ZPToast.showToast("你尚未安装微信，请安装微信后再试");
        }
    }

    /**
     * 微信小程序打开
     *
     * @param context
     * @param userName
     * @param path
     */
    public void launchMiniProgramForWXPubic(Context context, String userName, String path, String miniType, String wxAppId) {
        //小程序类型：0正式版，1测试版，2体验版
        int realMiniType = 0;
        // Only "1" and "2" change the type. Null, "", "0" or any other text such as "3" leaves
        // realMiniType at 0.
        if (!TextUtils.isEmpty(miniType)) {
            if ("1".equals(miniType)) {
                realMiniType = 1;
            } else if ("2".equals(miniType)) {
                realMiniType = 2;
            }
        }
        //释放通道.
        NotifyUtils.release();
        //订阅
        NotifyUtils.registerLaunchMiniWX(this);
        // Subscription here uses registerLaunchMiniWX, not registerAll. A non-empty wxAppId builds
        // a proxy for that id; otherwise the true-flag proxy from the public-account login is
        // used.
        WXProxy proxy;
        if (!TextUtils.isEmpty(wxAppId)) {
            proxy = new WXProxy(context, wxAppId);
        } else {
            proxy = new WXProxy(context, true);
        }
        if (proxy.isWXAppInstalled() && proxy.isWXAppSupportAPI()) {
            proxy.launchMiniProgram(userName, path, realMiniType);
        } else {
            // This failure is reported through mOnAuthResponse.onNoInstall, not
            // launchMiniProgramResponse, so a caller that set only the mini-program listener just
            // sees the toast.
            if (null != mOnAuthResponse) {
                mOnAuthResponse.onNoInstall(Platform.OAuthType.WX);
            }
            ZPToast.showToast("你尚未安装微信，请安装微信后再试");
        }
    }

    /**
     * 分享纯图片
     *
     * @param context
     * @param platform 分享平台（参见：Platform.SharePlatform）
     * @param info     分享内容-纯图片（参见：PicInfo）
     */
    public void shareImg(Context context, int platform, PicInfo info) {
        // A null context returns before release and register run, so the earlier subscription is
        // left as it was.
        if (null == context) {
            return;
        }
        //释放通道.
        NotifyUtils.release();
        //订阅
        NotifyUtils.registerAll(this);
        // Codes 0 and 1 pass the same number to WXProxy.share as its second argument. Codes 2 and
        // 3 check the QQ package before shareQQ or shareQZone. Every other code, including the 6
        // and 7 that share accepts, is ignored.
        switch (platform) {
            case 0: {
                // The one-argument WXProxy is used here; picture sharing never picks a proxy by
                // app id.
                WXProxy proxy = new WXProxy(context);
                if (proxy.isWXAppInstalled() && proxy.isWXAppSupportAPI()) {
                    proxy.share(info, 0);
                } else {
                    ZPToast.showToast(context.getResources().getString(R.string.not_install_or_support_current_wx_login));
                }
                break;
            }
            case 1: {
                WXProxy proxy = new WXProxy(context);
                if (proxy.isWXAppInstalled() && proxy.isWXAppSupportAPI()) {
                    proxy.share(info, 1);
                } else {
                    ZPToast.showToast(context.getResources().getString(R.string.not_install_or_support_current_wx_login));
                }
                break;
            }
            case 2: {
                // Util.checkApkExist looks up the package name before any QQ call, and a missing
                // package only shows a toast.
                if (Util.checkApkExist(context, "com.tencent.mobileqq")) {
                    QQCallBack.shareQQ(info, context);
                } else {
                    ZPToast.showToast(context.getResources().getString(R.string.not_install_qq_login));
                }
                break;
            }
            case 3: {
                if (Util.checkApkExist(context, "com.tencent.mobileqq")) {
                    QQCallBack.shareQZone(info, context);
                } else {
                    ZPToast.showToast(context.getResources().getString(R.string.not_install_qq_login));
                }

                break;
            }
            default:
                break;
        }
    }

    /**
     * 通用的分享接口
     *
     * @param platform 分享平台（参见：Platform.SharePlatform）
     * @param info     分享内容-通用模型（参见：ShareInfo）
     */
    public void share(Context context, int platform, ShareInfo info) {
        // Same null-context guard as shareImg: nothing is released or registered.
        if (null == context) {
            return;
        }
        //释放通道.
        NotifyUtils.release();
        //订阅
        NotifyUtils.registerAll(this);
        switch (platform) {
            // Example: a WebInfo with a WxMiniInfo whose app id is empty, and an info app id "a",
            // gives new WXProxy(context, "a"). If both ids are empty, the proxy stays null,
            // isWXPubic stays true and the fallback below uses the true flag.
            case 0: {
                WXProxy proxy = null;
                boolean isWXPubic = true;
                WebInfo webInfo = info instanceof WebInfo ? (WebInfo) info : null;
                if (webInfo != null && webInfo.getWxMiniInfo() != null) {
                    WxMiniInfo wxMiniInfo = webInfo.getWxMiniInfo();
                    if (!TextUtils.isEmpty(wxMiniInfo.getWxAppId())) {
                        proxy = new WXProxy(context, wxMiniInfo.getWxAppId());
                        isWXPubic = false;
                    } else if (!TextUtils.isEmpty(info.getWxAppId())) {
                        proxy = new WXProxy(context, info.getWxAppId());
                        isWXPubic = false;
                    }
                } else {
                    if (!TextUtils.isEmpty(info.getWxAppId())) {
                        proxy = new WXProxy(context, info.getWxAppId());
                    }
                    // Without mini-program info, isWXPubic is always false, so an empty info app
                    // id falls back to WXProxy(context, false).
                    isWXPubic = false;
                }
                // Reached only when no app id applied; the flag set above picks the proxy type.
                if (proxy == null) {
                    proxy = new WXProxy(context, isWXPubic);
                }
                if (proxy.isWXAppInstalled() && proxy.isWXAppSupportAPI()) {
                    proxy.share(info, 0);
                } else {
                    ZPToast.showToast(context.getResources().getString(R.string.not_install_or_support_current_wx_login));
                }
                break;
            }
            case 1: {
                WXProxy proxy = null;
                // Code 1 ignores any WxMiniInfo. It uses only the info's own app id, or the
                // one-argument proxy when that id is empty.
                if (!TextUtils.isEmpty(info.getWxAppId())) {
                    proxy = new WXProxy(context, info.getWxAppId());
                }
                if (proxy == null) {
                    proxy = new WXProxy(context);
                }
                if (proxy.isWXAppInstalled() && proxy.isWXAppSupportAPI()) {
                    proxy.share(info, 1);
                } else {
                    ZPToast.showToast(context.getResources().getString(R.string.not_install_or_support_current_wx_login));
                }
                break;
            }
            case 2: {
                if (Util.checkApkExist(context, "com.tencent.mobileqq")) {
                    QQCallBack.shareQQ(info, context);
                } else {

                    ZPToast.showToast(context.getResources().getString(R.string.not_install_qq_login));
                }
                break;
            }
            case 3: {
                if (Util.checkApkExist(context, "com.tencent.mobileqq")) {
                    QQCallBack.shareQZone(info, context);
                } else {
                    ZPToast.showToast(context.getResources().getString(R.string.not_install_qq_login));
                }
                break;
            }
            // Codes 7 and 6 are handed over with no install check and no toast on failure.
            case 7: {
                UrlCallBack.share(context, info);
                break;
            }
            case 6: {
                MMSCallBack.share(info, context);
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void onReceive(SubscribeEntity entity) {
        // A null entity still releases, so the subscription ends rather than waiting for another
        // result.
        if (null == entity) {
            //释放通道.
            NotifyUtils.release();
            return;
        }

        Integer platform = null;
        Platform.OAuthType oAuthType = null;
        Platform.MiniProgramType miniProgramType = null;
        // The action is looked up in all three maps; the status prefix below decides which result
        // is passed on, and the others are ignored.
        platform = Platform.sharePlatform.get(entity.getAction());
        oAuthType = Platform.oAuthPlatform.get(entity.getAction());
        miniProgramType = Platform.launchMiniPlatform.get(entity.getAction());
        // An action found in none of the maps releases the subscription and is dropped.
        if (platform == null && oAuthType == null && miniProgramType == null) {
            //释放通道.
            NotifyUtils.release();
            return;
        }
        Object info = entity.getData();
        // Data that is not a CallBackInfo, or an empty status, calls nothing and leaves the
        // subscription registered.
        if (info instanceof CallBackInfo) {
            CallBackInfo callBackInfo = (CallBackInfo) info;
            if (!TextUtils.isEmpty(callBackInfo.getStatue())) {
                // A status with none of the three prefixes falls to the else branch and releases.
                if (callBackInfo.getStatue().startsWith(SHARE_STATE)) {
                    handleShareCallBack(callBackInfo, platform);
                } else if (callBackInfo.getStatue().startsWith(STATE_OAUTH)) {
                    handleOauthCallBack(callBackInfo, oAuthType);
                } else if (callBackInfo.getStatue().startsWith(LAUNCH_MINI)) {
                    handleLaunchMiniCallBack(callBackInfo, miniProgramType);
                } else {
                    //释放通道.
                    NotifyUtils.release();
                }
            }
        }
    }

    /**
     * STATE_SHARING notifies but keeps the subscription so the final result can still arrive.
     * Completed, canceled and failed notify and then release. Any other status does nothing and
     * does not release.
     */
    private void handleShareCallBack(CallBackInfo callBackInfo, int platform) {
        if (mOnHandleResponse == null) {
            //释放通道.
            NotifyUtils.release();
            return;
        }
        if (STATE_SHARING.equals(callBackInfo.getStatue())) {
            mOnHandleResponse.onSharing(platform);
        } else if (STATE_COMPLETED.equals(callBackInfo.getStatue())) {
            mOnHandleResponse.onCompleted(platform);
            //释放通道.
            NotifyUtils.release();
        } else if (STATE_CANCELED.equals(callBackInfo.getStatue())) {
            mOnHandleResponse.onCanceled(platform);
            //释放通道.
            NotifyUtils.release();
        } else if (STATE_FAILED.equals(callBackInfo.getStatue())) {
            mOnHandleResponse.onFailed(platform, callBackInfo.getError());
            //释放通道.
            NotifyUtils.release();
        }
    }

    private void handleOauthCallBack(CallBackInfo callBackInfo, Platform.OAuthType oAuthType) {
        if (mOnAuthResponse == null) {
            //释放通道.
            NotifyUtils.release();
            return;
        }
        if (STATE_OAUTH_SENDING.equals(callBackInfo.getStatue())) {
            mOnAuthResponse.onSending(oAuthType);
        } else if (STATE_OAUTH_COMPLETED.equals(callBackInfo.getStatue())) {
            // When the result object is not an OAuthInfo, onCompleted still runs with null, so
            // listeners must handle a null info.
            Object object = callBackInfo.getObject();
            if (object instanceof OAuthInfo) {
                OAuthInfo oAuthInfo = (OAuthInfo) object;
                mOnAuthResponse.onCompleted(oAuthType, oAuthInfo);
            } else {
                mOnAuthResponse.onCompleted(oAuthType, null);
            }
            //释放通道.
            NotifyUtils.release();
        } else if (STATE_OAUTH_CANCELED.equals(callBackInfo.getStatue())) {
            mOnAuthResponse.onCanceled(oAuthType);
            //释放通道.
            NotifyUtils.release();
        } else if (STATE_OAUTH_FAILED.equals(callBackInfo.getStatue())) {
            mOnAuthResponse.onFailed(oAuthType, callBackInfo.getError());
            //释放通道.
            NotifyUtils.release();
        }
    }

    /**
     * Sending notifies and keeps the subscription; failed notifies and releases. Any other
     * LAUNCH_MINI status is ignored without releasing.
     */
    private void handleLaunchMiniCallBack(CallBackInfo callBackInfo, Platform.MiniProgramType miniProgramType) {
        if (launchMiniProgramResponse == null) {
            //释放通道.
            NotifyUtils.release();
            return;
        }
        if (LAUNCH_MINI_PROGRAM_SENDING.equals(callBackInfo.getStatue())) {
            launchMiniProgramResponse.onSending(miniProgramType);
        } else if (LAUNCH_MINI_PROGRAM_FAILED.equals(callBackInfo.getStatue())) {
            launchMiniProgramResponse.onFailed(miniProgramType, callBackInfo.getError());
            //释放通道.
            NotifyUtils.release();
        }
    }

}
