/*
 * Turns request failures into toasts. In both Throwable-taking methods, a ServerApiException with
 * code 302302 produces no toast at all. For other server errors, showErrorMsg passes the server's
 * code and message to ZPToast.netErrorTip. netErrorDefaultTip ignores the server message and shows
 * the caller's tip or the default one. Any other throwable, including null, gets a failed toast
 * through the ZpBInfoProxy service using the application context.
 */
package com.dortefen.jobb.information.utils;

import android.text.TextUtils;

import com.dortefen.hrg.zrequest.exception.ServerApiException;
import com.dortefen.jobb.information.interfaces.ZpBInfoProxy;
import com.dortefen.jobb.audit.vo.ResultCode;
import com.dortefen.wand.spi.android.ServiceProvider;
import com.dortefen.zpb.platform.api.toast.ZPToast;

/**
 * Description: 异常结果处理类
 */
public class ErrorResultHelper {
    public static final String DEFAULT_NET_ERROR_TIP = "网络不给力呀，请稍后再试~";
    /**
     * Shows the message that ResultCode maps to 800002 and does not depend on any exception.
     */
    public static void showErrormsg() {
        ServiceProvider.getService(ZpBInfoProxy.class)
                .showFailedToast(ServiceProvider.getApplication(), ResultCode.getError(800002));
    }


    public static void showErrorMsg(Throwable e) {
        if (e != null && e instanceof ServerApiException) {

            ServerApiException exception = (ServerApiException) e;
            if(exception.getCode() == 302302){
                return;
            }

            ZPToast.netErrorTip(exception.getCode(), exception.getMessage());
        } else {
            ServiceProvider.getService(ZpBInfoProxy.class)
                           .showFailedToast(
                                   ServiceProvider.getApplication(), DEFAULT_NET_ERROR_TIP);
        }
    }

    public static void netErrorDefaultTip(Throwable e, String defaultTip) {
        // A null or empty tip falls back to the default. For example, netErrorDefaultTip(e, "")
        // shows DEFAULT_NET_ERROR_TIP.
        String showMsg  = TextUtils.isEmpty(defaultTip) ? DEFAULT_NET_ERROR_TIP : defaultTip;

        if (e != null && e instanceof ServerApiException) {
            ServerApiException exception = (ServerApiException) e;
            if(exception.getCode() == 302302){
                return;
            }
        }

        ServiceProvider.getService(ZpBInfoProxy.class)
                       .showFailedToast(
                               ServiceProvider.getApplication(), showMsg);
    }
}
