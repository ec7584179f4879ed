/*
 * Static entry points that look up the IPermissionSupport implementation from ServiceProvider on
 * every call and forward to it, without caching the service.
 */
package com.dortefen.api.zp.permission;

import android.content.Context;

import com.dortefen.wand.spi.android.ServiceProvider;

public class ZpPermission {

  public static void requestPermission(Context context, String[] permissions, IPermissionCallback callback) {
    ServiceProvider.getService(IPermissionSupport.class).requestPermission(context, permissions, callback);
  }

  public static IPermissionSupport getSupport() {
    return ServiceProvider.getService(IPermissionSupport.class);
  }
}
