/*
 * Builds the app's signature permission name from the flavor config's package name and caches it
 * in a static field.
 */
package com.dortefen.client.framework.utils;

import android.text.TextUtils;

import com.dortefen.client.framework.protoconfig.flavor.IProductFlavorConfig;
import com.dortefen.wand.spi.android.ServiceProvider;

public class PermissionsManager {

  private static String signaturePermission;

  public static String getSignaturePermission() {
    // The name is rebuilt while the cached value is null or empty: package a.b gives
    // a.b.signature.permission.
    if (TextUtils.isEmpty(signaturePermission))
      signaturePermission = ServiceProvider.getService(IProductFlavorConfig.class)
          .getPackageName() + ".signature.permission";

    return signaturePermission;
  }


}
