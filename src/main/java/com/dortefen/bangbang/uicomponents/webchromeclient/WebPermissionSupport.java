/*
 * Static entry point that looks up the IPermissionSupport service through ServiceProvider on each
 * call and forwards the context, permissions and callback to it unchanged.
 */
package com.dortefen.bangbang.uicomponents.webchromeclient;

import android.content.Context;

import com.dortefen.api.zp.permission.IPermissionCallback;
import com.dortefen.api.zp.permission.IPermissionSupport;
import com.dortefen.wand.spi.android.ServiceProvider;

public class WebPermissionSupport {

    public static void requestPermission(Context context, String[] permission, IPermissionCallback callback) {
        ServiceProvider.getService(IPermissionSupport.class).requestPermission(context, permission, callback);
    }
}
