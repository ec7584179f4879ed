/*
 * Implements IZPToast by showing toasts against the application context from ServiceProvider, so
 * callers need no Context of their own.
 */
package com.dortefen.bangjob.layer;

import android.text.TextUtils;

import com.dortefen.bangbang.uicomponents.customtoast.IMCustomToast;
import com.dortefen.wand.spi.android.ServiceProvider;
import com.dortefen.zpb.platform.api.toast.IZPToast;

public class ZpToastImplement implements IZPToast {

    @Override
    public void showToast(String msg) {
        IMCustomToast.show(ServiceProvider.getApplication(),msg);
    }

    @Override
    public void netErrorTip(int code, String message) {
        // Code 302302 shows nothing. Any other code shows message, or the fixed fallback text when
        // message is null or empty.
        if (code == 302302) return;
        if (TextUtils.isEmpty(message)) message = "网络不给力呀，请稍后再试~";
        IMCustomToast.showFail(ServiceProvider.getApplication(),message);
    }
}
