/*
 * Starts a third-party authorization by type code, and only "1" (Alipay) is acted on. For that
 * type it fetches auth info through a task and opens the returned URL in the system browser. A
 * null context is logged and ignored, and other types do nothing.
 */
package com.dortefen.bangjob.common.utils;

import android.content.Context;
import android.text.TextUtils;

import com.dortefen.bangjob.common.task.AliPayAuthInfoTask;
import com.dortefen.bangjob.common.task.vo.AliPayAuthInfo;
import com.dortefen.client.core.logger.core.Logger;
import com.dortefen.client.core.rx.fun.subscriber.SimpleSubscriber;
import com.dortefen.client.framework.rx.retrofit.ErrorResultHelper;
import com.dortefen.client.framework.utils.OpenSystemBrowserUtils;

import org.json.JSONObject;

/**
 * 第三方授权管理器
 */
public class ThirdAuthMrg {
    private static final String TAG = "ThirdAuthMrg";
    //支付宝
    private static final String AUTH_TYPE_ALIPAY = "1";

    /**
     * 打开第三方授权
     *
     * @param context  上下文
     * @param authType 授权类型
     * @param extInfo  预留信息，备用
     */
    public static void openThirdAuth(Context context, String authType, JSONObject extInfo) {
        if (context == null) {
            Logger.d(TAG, "openThirdAuth context == null");
            return;
        }
        // The constant comes first, so a null authType compares false without throwing.
        if (AUTH_TYPE_ALIPAY.equals(authType)) {
            //打开支付宝授权
            new AliPayAuthInfoTask().exeForObservable().subscribe(new SimpleSubscriber<AliPayAuthInfo>() {

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    // Shows the request's error message to the user, and no browser is opened.
                    ErrorResultHelper.showErrorMsg(e);
                }

                @Override
                public void onNext(AliPayAuthInfo aliPayAuthInfo) {
                    super.onNext(aliPayAuthInfo);
                    // A null or empty URL ends silently with no browser launch.
                    if (!TextUtils.isEmpty(aliPayAuthInfo.url)) {
                        //默认使用系统浏览器授权
                        OpenSystemBrowserUtils.openSystemBrowser(context, aliPayAuthInfo.url);
                    }
                }
            });
        }
    }
}
