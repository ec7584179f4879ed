package com.dortefen.zpb.platform.api.toast;

/**
 * Shows toasts for the platform layer; implemented by the host app.
 */
public interface IZPToast {

    void showToast(String msg);

    /**
     * @param code the server or network error code, 0 when none is known
     */
    void netErrorTip(int code, String message);
}
