package com.dortefen.jobb.position.share;

import android.text.TextUtils;

import com.dortefen.hrg.zrequest.exception.ServerApiException;
import com.dortefen.zpb.platform.api.toast.ZPToast;

/**
 * 请求失败的提示：服务端错误显示其文案，其余显示默认文案
 */
public class ErrorResultHelper {
    public static final String DEFAULT_NET_ERROR_TIP = "网络不给力呀，请稍后再试~";

    public static void showErrorMsg(Throwable error) {
        if (error instanceof ServerApiException && !TextUtils.isEmpty(error.getMessage())) {
            ZPToast.showToast(error.getMessage());
        } else {
            ZPToast.showToast(DEFAULT_NET_ERROR_TIP);
        }
    }
}
