/*
 * Shows failure toasts for network errors through the ZpBResumeProxy service, using the
 * application context from ServiceProvider. Both methods that take a Throwable show nothing for a
 * ServerApiException with code 302302.
 */
package com.dortefen.zpb.resume.common.net;

import android.text.TextUtils;

import com.dortefen.hrg.zrequest.exception.ServerApiException;
import com.dortefen.wand.spi.android.ServiceProvider;
import com.dortefen.zpb.resume.common.ZpBResumeProxy;

public class ErrorResultHelper {
    public static final String DEFAULT_NET_ERROR_TIP = "网络不给力呀，请稍后再试~";

    public static void showErrorMsg(Throwable e) {
        String msg;
        // Only server API errors use their own message; any other Throwable, or null, gets the
        // default tip.
        if (e != null && e instanceof ServerApiException) {
            int errorCode = ((ServerApiException) e).getCode();
            if (errorCode == 302302) {
                return;
            }
            msg = !TextUtils.isEmpty(e.getMessage()) ? e.getMessage() : DEFAULT_NET_ERROR_TIP;
        } else {
            msg = DEFAULT_NET_ERROR_TIP;
        }
        ServiceProvider.getService(ZpBResumeProxy.class).showFailedToast(ServiceProvider.getApplication(), msg);
    }

    public static void showErrorMsg() {
        ServiceProvider.getService(ZpBResumeProxy.class).showFailedToast(ServiceProvider.getApplication(), DEFAULT_NET_ERROR_TIP);
    }

    /**
     * 错误码 302302 之外的异常都提示传入的文案，文案为空时使用默认文案
     */
    public static void netErrorDefaultTip(Throwable throwable, String default_tip) {
        // A null or empty tip falls back to the default text; the exception's own message is never
        // used here.
        if (TextUtils.isEmpty(default_tip)) {
            default_tip = DEFAULT_NET_ERROR_TIP;
        }
        if (throwable != null && throwable instanceof ServerApiException) {
            int errorCode = ((ServerApiException) throwable).getCode();
            if (errorCode == 302302) {
                return;
            }
        }
        ServiceProvider.getService(ZpBResumeProxy.class).showFailedToast(ServiceProvider.getApplication(), default_tip);
    }
}
