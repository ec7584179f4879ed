/*
 * Asks the user for a set of runtime permissions through a permission library and reports the
 * outcome through either a callback or an RxJava Observable. Both paths cast the given Context to
 * FragmentActivity before the request, so the caller must pass an activity of that kind.
 * requestPermission also shows a dialog for denied permissions that leads to the settings screen
 * or to a toast. hasPermission only emits true or false and then completes.
 */
package com.dortefen.bangjob.job.impl.permission;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import com.dortefen.api.zp.permission.IPermissionCallback;
import com.dortefen.api.zp.permission.IPermissionSupport;
import com.dortefen.bangbang.uicomponents.customtoast.IMCustomToast;
import com.dortefen.client.core.xmpermission.OnPermission;
import com.dortefen.client.core.xmpermission.PermissionState;
import com.dortefen.client.framework.utils.PermissionAllowDialog;
import com.dortefen.client.framework.utils.ZCMPermissionTextUtils;
import com.dortefen.client.framework.utils.ZCMPermissions;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

public class PermissionSupport implements IPermissionSupport {

    @Override
    public void requestPermission(Context context, String[] permissions, IPermissionCallback permissionCallback) {
        // Returns without calling the callback when either argument is null; an empty array is
        // still passed on to the request.
        if (permissionCallback == null || permissions == null) {
            return;
        }
        ZCMPermissions.with((FragmentActivity) context).permission(permissions)
                .request(new OnPermission() {
                    @Override
                    public void hasPermission() {
                        permissionCallback.onGranted(true);
                    }

                    @Override
                    public void noPermission(List<PermissionState> denied) {
                        // A null denial list ends here, so none of the callback's methods fire for
                        // this request.
                        if (denied == null) {
                            return;
                        }
                        List<String> deniedList = new ArrayList<>();
                        for (PermissionState permissionState : denied) {
                            deniedList.add(permissionState.getName());
                        }
                        // The first handler always ends in onDenied with the collected permission
                        // names, whatever the dialog passes it; the second handler only reports
                        // onCancel.
                        PermissionAllowDialog.show(context, v -> {
                            // A null view opens the app's permission settings; a non-null one
                            // shows a toast naming the denied permissions instead.
                            if (v == null) {
                                ZCMPermissions.gotoPermissionSettings(context);
                            } else {
                                IMCustomToast.makeText(context, ZCMPermissionTextUtils.getPermissionStr(denied), IMCustomToast.TYPE_ALERT).show();
                            }
                            permissionCallback.onDenied(deniedList);
                        }, v -> permissionCallback.onCancel(), ZCMPermissionTextUtils.getPermissionStr(denied));
                    }
                });
    }

    @Override
    public Observable<Boolean> hasPermission(Context context, String[] permissions, boolean needToast) {
        // The body runs again for each subscription, so every subscriber starts its own request
        // and gets a single true or false followed by completion.
        return Observable.create(emitter -> {
            if (context == null || permissions == null || permissions.length == 0) {
                emitter.onError(new RuntimeException("context or permissions is null !!!"));
                return;
            }
            try {
                ZCMPermissions.with((FragmentActivity) context).permission(permissions)
                        .request(new OnPermission() {
                            @Override
                            public void hasPermission() {
                                emitter.onNext(true);
                                emitter.onComplete();
                            }

                            @Override
                            public void noPermission(List<PermissionState> denied) {
                                emitter.onNext(false);
                                emitter.onComplete();
                            }
                        });
            } catch (Exception e) {
                emitter.onError(e);
            }
        });
    }

}
