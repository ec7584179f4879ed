package com.dortefen.api.zp.permission;

import java.util.List;

/**
 * Result of a permission request made through ZpPermission.
 */
public interface IPermissionCallback {

  void onGranted(boolean isOpen);

  default void onDenied(List<String> deniedList) {
  }

  default void onCancel() {
  }
}
