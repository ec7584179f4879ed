package com.dortefen.zpb.platform.api.toast;

import com.dortefen.wand.spi.android.ServiceProvider;

/**
 * Static facade over the IZPToast service; without one the calls do nothing.
 */
public final class ZPToast {
    private ZPToast() {
    }

    public static void showToast(String msg) {
        IZPToast toast = ServiceProvider.getService(IZPToast.class);
        if (toast != null) {
            toast.showToast(msg);
        }
    }

    public static void netErrorTip(int code, String message) {
        IZPToast toast = ServiceProvider.getService(IZPToast.class);
        if (toast != null) {
            toast.netErrorTip(code, message);
        }
    }
}
