/*
 * Callbacks a host supplies to the audit module: toggling a location hook, the current user id,
 * URL routing, three toast styles and a coordinate check.
 */
package com.dortefen.jobb.audit.interfaces;

import android.content.Context;

public interface ZpBAuditProxy {
    void locationHookSwitch(boolean isOpen);
    String getUserId();
    void handleRouter(Context context, String url);
    void showSucceedToast(Context context, String msg);
    void showFailedToast(Context context, String msg);
    void showCommonToast(Context context, String msg);
    void checkVirtualLocation(String lng, String lat, int locationType, String address);
}
