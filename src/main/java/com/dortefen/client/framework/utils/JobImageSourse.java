/*
 * Provides job pictures as RxJava Observables of local file paths, taken either with the camera or
 * through SelectPictureActivity, driven by an RxActivity. Each flow first requests a runtime
 * permission whose granted callback emits true. It then flatMaps into
 * context.startActivityForObservable and, on the io scheduler, compresses the result before
 * emitting the compressed path. The camera flow keeps its target in the shared picFile field, so a
 * second capture started before the first result arrives overwrites the file the first one reads.
 * The picker flow passes maxPictureCount and the current selection, and expands the result through
 * IntentDataListFunc.
 */
package com.dortefen.client.framework.utils;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import com.dortefen.bangbang.uicomponents.customtoast.IMCustomToast;
import com.dortefen.client.core.utils.CompressUtils;
import com.dortefen.client.core.utils.StringUtils;
import com.dortefen.client.core.xmpermission.OnPermission;
import com.dortefen.client.core.xmpermission.Permission;
import com.dortefen.client.core.xmpermission.PermissionState;
import com.dortefen.client.framework.base.RxActivity;
import com.dortefen.client.framework.view.activity.SelectPictureActivity;
import com.dortefen.wand.spi.android.ServiceProvider;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class JobImageSourse {
    private static final int MAX_PICTURE_COUNT = 9;
    private int maxPictureCount = MAX_PICTURE_COUNT;
    private RxActivity context;
    /**
     * Target file of the current camera capture; it is replaced by the compressed copy after
     * capture and read by the last step to decide whether a path is emitted.
     */
    protected File picFile;

    public JobImageSourse(RxActivity context) {
        this.context = context;
    }

    public JobImageSourse(RxActivity context, int maxPictureCount) {
        this.context = context;
        this.maxPictureCount = maxPictureCount;
    }

    /**
     * Emits the compressed photo path after a capture, delivered on an io thread.
     */
    public Observable<String> getFromTakePicture() {
        //照时候文件临时存放路径
        File picPath = new File(ServiceProvider.getApplication().getExternalFilesDir(null) + "/58bangjob/images");
        if (!picPath.exists()) {
            picPath.mkdirs();
        }
        // Naming by the current millisecond count gives each capture its own file, such as a long
        // number followed by .jpg.
        String picName = System.currentTimeMillis() + ".jpg";
        picFile = new File(picPath, picName);
        Intent captureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The camera writes straight to this Uri for picFile; the returned Intent is never read
        // later, so the file alone carries the picture.
        Uri uri = FileProviderUtils.uriFromFile(context, picFile);
        captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        // The Intent and file are built when this method is called, but the permission request
        // runs only when a subscriber attaches.
        return Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> subscriber) {
                OnPermission o = new OnPermission() {
                    @Override
                    public void hasPermission() {
                        // Only the granted path emits; the true value is ignored and just triggers
                        // the flatMap.
                        subscriber.onNext(true);
                    }

                    @Override
                    public void noPermission(List<PermissionState> deniedPermissions) {
                        String permissionStr = ZCMPermissionTextUtils.getPermissionStr(deniedPermissions);
                        // On denial a dialog lists the denied permissions; a null callback
                        // argument opens the permission settings, any other argument shows a fail
                        // toast, and nothing is emitted into the stream.
                        PermissionAllowDialog.show(context,
                                v -> {
                                    if (v == null) {
                                        ZCMPermissions.gotoPermissionSettings(context);
                                    } else IMCustomToast.showFail(context, "在设置中开启赶集直招商家版存储权限，才能上传头像哦~");
                                }, permissionStr
                        );
                    }
                };
                ZCMPermissions.with(context).permission(Manifest.permission.CAMERA).request(o);
            }
        }).flatMap(new Func1<Boolean, Observable<String>>() {
            @Override
            public Observable<String> call(Boolean aBoolean) {
                // observeOn makes the compression and file checks below run on an io thread rather
                // than the thread that delivered the activity result.
                return context.startActivityForObservable(captureIntent).observeOn(Schedulers.io()).doOnNext(new Action1<Intent>() {
                    @Override
                    public void call(Intent intent) {//对照片文件进行压缩处理
                        // File.length() is 0 for a missing or empty file, so if the camera wrote
                        // nothing, compression is skipped and the last step emits nothing.
                        if (picFile != null && !StringUtils.isNullOrEmpty(picFile.getPath()) && picFile.length() != 0) {
                            // picFile is reassigned to the compressed file, so the next step emits
                            // the compressed path, not the original.
                            picFile = CompressUtils.getCompressedBitmapFileSyc(picFile.getPath(), 1024, 1024, "/58bangjob/images");
                        }
                    }
                }).flatMap(new Func1<Intent, Observable<String>>() {
                    @Override
                    public Observable<String> call(Intent intent) {//返回压缩后的文件路径
                        // A null or empty result completes the stream without emitting a path.
                        if (picFile != null && picFile.length() != 0) {
                            return Observable.just(picFile.getPath());
                        } else {
                            return Observable.empty();
                        }
                    }
                });
            }
        });
    }

    /**
     * Emits one compressed path per picture returned by the picker, skipping blank paths and
     * failed compressions; selectedPictureList is passed under SELECTED_PICTURE.
     */
    public Observable<String> getFromSelectPicture(ArrayList<String> selectedPictureList) {
        //从本地获取
        Intent intent = new Intent(context, SelectPictureActivity.class);
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("SELECTED_PICTURE", selectedPictureList);
        // maxPictureCount is read here at call time, so setMaxPictureCount affects only later
        // calls.
        bundle.putInt("SIZE", maxPictureCount);
        intent.putExtras(bundle);

        return Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> subscriber) {//校验权限
                OnPermission o = new OnPermission() {
                    @Override
                    public void hasPermission() {
                        subscriber.onNext(true);
                    }

                    @Override
                    public void noPermission(List<PermissionState> deniedPermissions) {
                        String permissionStr = ZCMPermissionTextUtils.getPermissionStr(deniedPermissions);
                        PermissionAllowDialog.show(context,
                                v -> {
                                    if (v == null) {
                                        ZCMPermissions.gotoPermissionSettings(context);
                                    } else IMCustomToast.showFail(context, "在设置中开启赶集直招商家版存储权限，才能上传头像哦~");
                                }, permissionStr
                        );
                    }
                };
                ZCMPermissions.with(context).permission(Permission.Group.STORAGE).request(o);
            }
        }).flatMap(b -> context.startActivityForObservable(intent)
                .flatMap(new IntentDataListFunc(this))
                .observeOn(Schedulers.io())
                .flatMap(path -> {//对照片文件进行压缩处理
                    if (StringUtils.isEmpty(path)) {
                        return Observable.empty();
                    }
                    File compressFile = CompressUtils.getCompressedBitmapFileSyc(path, 1024, 1024, "/58bangjob/images");
                    // A null or missing compressed file drops only that picture; the other
                    // selected pictures still pass through.
                    if (compressFile != null && compressFile.exists()) {
                        return Observable.just(compressFile.getPath());
                    } else {
                        return Observable.empty();
                    }
                }));
    }

    public int getMaxPictureCount() {
        return maxPictureCount;
    }

    public void setMaxPictureCount(int maxPictureCount) {
        this.maxPictureCount = maxPictureCount;
    }
}
