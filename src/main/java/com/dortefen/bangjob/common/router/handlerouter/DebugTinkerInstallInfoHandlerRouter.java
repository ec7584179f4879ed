/*
 * Debug route that installs a hotfix patch from a config URL in the packet's data. A toast is
 * shown when the URL arrives, when the patch is obtained, and when fetching or handling fails.
 * Exceptions thrown while starting the install are caught and printed.
 */
package com.dortefen.bangjob.common.router.handlerouter;

import android.content.Context;
import android.text.TextUtils;

import com.dortefen.bangbang.uicomponents.customtoast.IMCustomToast;
import com.dortefen.bangjob.hotfix.core.HotfixException;
import com.dortefen.bangjob.hotfix.core.HotfixMgr;
import com.dortefen.bangjob.hotfix.request.HotfixInfo;
import com.dortefen.client.core.rx.fun.subscriber.SimpleSubscriber;
import com.dortefen.client.framework.jump.router.core.ZPRouterPacket;
import com.dortefen.client.framework.jump.router.pathhandler.AbsUIRouterPathHandler;

import org.json.JSONObject;

public class DebugTinkerInstallInfoHandlerRouter extends AbsUIRouterPathHandler {

    @Override
    public void hand(final Context context, ZPRouterPacket packet) {
        try {
            JSONObject jsonObject = packet.getDataJSONNoNull();
            String url = jsonObject.optString("url", "");
            // An empty or missing "url" ends the route silently, before any toast is shown.
            if (TextUtils.isEmpty(url)) {
                return;
            }
            IMCustomToast.makeText(context, "接收到配置url\n" + url, 2000, IMCustomToast.TYPE_TEXT);
            //拉取补丁包
            HotfixMgr.instance().installWithObservable(url, true).subscribe(
                    new SimpleSubscriber<HotfixInfo>() {
                        @Override
                        public void onNext(HotfixInfo info) {
                            // onNext fires once patch info is obtained, and the toast tells the
                            // user installation is under way.
                            super.onNext(info);
                            IMCustomToast.makeText(context, "补丁包已获取，正在安装中", 2000, IMCustomToast.TYPE_TEXT);
                        }

                        @Override
                        public void onError(Throwable error) {
                            super.onError(error);
                            String s;
                            // A HotfixException reports its error code. Any other error reports
                            // its message, or an empty string when the error is null.
                            if (error instanceof HotfixException) {
                                s = "配置或者补丁包获取处理失败 ###" + ((HotfixException) error).errCode;
                            } else {
                                s = "配置或者补丁包获取处理失败 ###\n" + (null != error ? error.getMessage() : "");
                            }
                            IMCustomToast.makeText(context, s, 2000, IMCustomToast.TYPE_TEXT);
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
