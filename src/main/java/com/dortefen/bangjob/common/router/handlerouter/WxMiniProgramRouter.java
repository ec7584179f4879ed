/*
 * Route handler that launches a WX mini program through ShareDevice, using the id, path, version
 * type and app id from the packet data. It registers two callbacks on a fresh ShareDevice and then
 * starts the launch. The launch callback only logs the outcome. The auth callback acts only when
 * WX is reported as not installed, by recording a trace. A missing mini program id stops
 * everything with a failure toast before any ShareDevice is created.
 */
package com.dortefen.bangjob.common.router.handlerouter;

import android.content.Context;
import android.text.TextUtils;

import com.dortefen.bangbang.uicomponents.customtoast.IMCustomToast;
import com.dortefen.client.core.logger.core.Logger;
import com.dortefen.client.framework.component.trace.ZCMTrace;
import com.dortefen.client.framework.jump.router.core.ZPRouterPacket;
import com.dortefen.client.framework.jump.router.pathhandler.AbsUIRouterPathHandler;
import com.dortefen.client.framework.zlog.page.PageInfo;
import com.dortefen.client.share.core.OnLaunchMiniProgramResponse;
import com.dortefen.client.share.core.OnOAuthResponse;
import com.dortefen.client.share.core.Platform;
import com.dortefen.client.share.core.ShareDevice;
import com.dortefen.client.share.core.info.OAuthInfo;

import org.json.JSONObject;

/**
 * <p>
 * 路由跳转 微信小程序跳转
 * @params
 * data:{
 * "source": "wxminipro:rebang",
 * "wxminiproid": "MINI_PROGRAM_ID",
 * "wxminipropath": "pages/home/index"
 * }
 * </p>
 */
public class WxMiniProgramRouter extends AbsUIRouterPathHandler {


    @Override
    public void hand(Context context, ZPRouterPacket packet) {
        try {
            JSONObject data = packet.getDataJSONNoNull();
            String source = data.optString("source");
            // versiontype, which the data sample above omits, is read with optString like the
            // other keys, so any absent key becomes an empty string. The explicit empty default on
            // wxappid gives the same result.
            String versionType = data.optString("versiontype");
            String wxminiproid = data.optString("wxminiproid");
            String wxminipropath = data.optString("wxminipropath");
            String wxappId = data.optString("wxappid", "");

            // Only the mini program id is validated. An empty path, version type or app id is
            // passed to launchMiniProgramForWXPubic as it is.
            if (TextUtils.isEmpty(wxminiproid)) {
                IMCustomToast.showFail(context, "参数错误");
            } else {
                // A new ShareDevice is created per route. Both listeners are set before the launch
                // call, which is the last step, so its callbacks can reach them.
                ShareDevice shareDevice = new ShareDevice();
                shareDevice.setOnLaunchMiniProgramResponse(new OnLaunchMiniProgramResponse() {
                    @Override
                    public void onSending(Platform.MiniProgramType miniProgramType) {
                    }

                    @Override
                    public void onCompleted(Platform.MiniProgramType miniProgramType, String s) {
                        // Success and failure are only logged with the returned message, so the
                        // user gets no feedback from this handler either way.
                        Logger.d("WxMiniProgramRouter", "WxMiniProgramRouter-launchMiniProgramForWXPubic  onCompleted:" + s);
                    }

                    @Override
                    public void onFailed(Platform.MiniProgramType miniProgramType, String s) {
                        Logger.d("WxMiniProgramRouter", "WxMiniProgramRouter-launchMiniProgramForWXPubic  onFailed:" + s);
                    }
                });
                shareDevice.setOnAuthResponse(new OnOAuthResponse() {
                    @Override
                    public void onSending(Platform.OAuthType oAuthType) {

                    }

                    @Override
                    public void onCompleted(Platform.OAuthType oAuthType, OAuthInfo oAuthInfo) {

                    }

                    @Override
                    public void onFailed(Platform.OAuthType oAuthType, String s) {

                    }

                    @Override
                    public void onCanceled(Platform.OAuthType oAuthType) {

                    }

                    @Override
                    public void onNoInstall(Platform.OAuthType oAuthType) {
                        // Only the WX OAuth type records the trace. The page info comes from the
                        // route's context, which this anonymous class captures.
                        if (oAuthType == Platform.OAuthType.WX) {
                            ZCMTrace.trace(PageInfo.get(context), "b_wx_not_Installed_show");
                        }
                    }
                });
                shareDevice.launchMiniProgramForWXPubic(context, wxminiproid, wxminipropath, versionType, wxappId);

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
