/*
 * Turns clicks on a BottomMenuActionSheet into an Rx stream of view ids. Subscribing installs a
 * menu click listener: the top button requests the camera permission and the bottom button the
 * storage permissions before emitting, while any other button emits its id at once, and each path
 * dismisses the sheet. The stream never completes; unsubscribing, on the main thread, clears the
 * listener and dismisses the sheet. The sheet holds a single listener, so a second subscription
 * replaces the first one's.
 */
package com.dortefen.client.framework.rx.view.component;

import android.Manifest;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.dortefen.bangbang.uicomponents.customtoast.IMCustomToast;
import com.dortefen.client.core.xmpermission.OnPermission;
import com.dortefen.client.core.xmpermission.PermissionState;
import com.dortefen.client.framework.R;
import com.dortefen.client.framework.utils.PermissionAllowDialog;
import com.dortefen.client.framework.utils.ZCMPermissionTextUtils;
import com.dortefen.client.framework.utils.ZCMPermissions;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.MainThreadSubscription;

/**
 * 头像选取面板
 */
public class AvatarSheetClickOnSubscribe implements Observable.OnSubscribe<Integer> {

    private BottomMenuActionSheet actionSheet;

    public AvatarSheetClickOnSubscribe(BottomMenuActionSheet actionSheet) {
        this.actionSheet = actionSheet;
    }

    @Override
    public void call(Subscriber<? super Integer> subscriber) {
        // With no sheet the subscriber receives no events and is never completed.
        if (actionSheet == null) return;
        actionSheet.setMenuClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                if (v != null) {
                    if (v.getId() == R.id.layout_action_sheet_pos_top_btn) {//拍照
                        guideGrantCameraPermission(subscriber,v);
                    } else if (v.getId() == R.id.layout_action_sheet_pos_bottom_btn) {//从相册选择
                        guideGrantStoragePermission(subscriber,v);
                    }  else {
                        subscriber.onNext(v.getId());
                        actionSheet.dismiss();
                    }
                }
            }
        });
        subscriber.add(new MainThreadSubscription() {
            @Override
            protected void onUnsubscribe() {
                actionSheet.setMenuClickListener(null);
                actionSheet.dismiss();
            }
        });
    }

    public void guideGrantCameraPermission(Subscriber<? super Integer> subscriber,View v){
        // The view's context is cast to FragmentActivity, so the sheet must be shown from one. On
        // grant the top button's id is emitted; on denial nothing is emitted, the sheet closes and
        // a dialog naming the denied permissions appears.
        ZCMPermissions.with((FragmentActivity) v.getContext()).permission(Manifest.permission.CAMERA)
                .request(new OnPermission() {
                    @Override
                    public void hasPermission() {
                        subscriber.onNext(v.getId());
                        actionSheet.dismiss();
                    }

                    @Override
                    public void noPermission(List<PermissionState> deniedList) {
                        actionSheet.dismiss();
                        PermissionAllowDialog.show(v.getContext(), listener -> {
                            // A null argument from the dialog opens the system permission
                            // settings; any other value shows a toast naming the denied
                            // permissions.
                            if (listener == null) {
                                ZCMPermissions.gotoPermissionSettings(v.getContext());
                            } else {
                                IMCustomToast toast = IMCustomToast.makeText(v.getContext(),
                                        ZCMPermissionTextUtils.getPermissionStr(deniedList),
                                        3);
                                toast.show();

                            }
                        }, ZCMPermissionTextUtils.getPermissionStr(deniedList));
                    }
                });
    }
    public void guideGrantStoragePermission(Subscriber<? super Integer> subscriber, View v){
        ZCMPermissions.with((FragmentActivity) v.getContext()).permission(Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.READ_EXTERNAL_STORAGE)
                .request(new OnPermission() {
                    @Override
                    public void hasPermission() {
                        subscriber.onNext(v.getId());
                        actionSheet.dismiss();
                    }

                    @Override
                    public void noPermission(List<PermissionState> deniedList) {
                        // Unlike the camera path, a storage denial still emits the bottom button's
                        // id, so subscribers get it whether or not access was granted.
                        subscriber.onNext(v.getId());
                        actionSheet.dismiss();
                    }
                });
    }

}
