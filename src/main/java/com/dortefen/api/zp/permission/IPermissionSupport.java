/*
 * Declares a permission service that requests permissions through a callback or reports them as an
 * Observable of Boolean.
 */
package com.dortefen.api.zp.permission;

import android.content.Context;

import io.reactivex.Observable;

public interface IPermissionSupport {

  void requestPermission(Context context, String[] permissions, IPermissionCallback  callback);

  Observable<Boolean> hasPermission(Context context, String[] permissions, boolean requestIfNeed);

}
