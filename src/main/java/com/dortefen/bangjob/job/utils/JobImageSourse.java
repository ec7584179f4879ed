/*
 * Gets image paths from the camera or from a picture picker after asking for the permissions they
 * need, and returns them as Rx streams of compressed file paths. Both public methods follow the
 * same order. They request permissions, and if write-storage access is denied they show an
 * explanation dialog and stop. Otherwise they start the activity through the RxActivity and
 * compress the result on the io scheduler. The camera path keeps its output file in the picFile
 * field, so a second capture started before the first finishes replaces it. The picker path reads
 * maxPictureCount when it builds its intent.
 */
package com.dortefen.bangjob.job.utils;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;

import com.dortefen.bangbang.uicomponents.customtoast.IMCustomToast;
import com.dortefen.client.core.utils.CompressUtils;
import com.dortefen.client.core.utils.StringUtils;
import com.dortefen.client.core.xmpermission.PermissionState;
import com.dortefen.client.core.xmpermission.XMPermissions;
import com.dortefen.client.framework.base.RxActivity;
import com.dortefen.client.framework.component.trace.CFTracer;
import com.dortefen.client.framework.utils.FileProviderUtils;
import com.dortefen.client.framework.utils.PermissionAllowDialog;
import com.dortefen.client.framework.view.activity.SelectPictureActivity;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class JobImageSourse {

    /**
     * Activity used to request permissions, show dialogs, and start the camera or picker for a
     * result.
     */
    private RxActivity context;
    /**
     * Limit passed to the picker as "SIZE". It starts at MAX_PICTURE_COUNT (9) unless a
     * constructor or the setter changes it.
     */
    private int maxPictureCount =  MAX_PICTURE_COUNT;
    private static final int MAX_PICTURE_COUNT = 9;
    /**
     * Camera output target. After a capture it is replaced by the compressed file when compression succeeds.
     */
    protected File picFile;

    public JobImageSourse(RxActivity activity) {
        context = activity;
    }

    public JobImageSourse(RxActivity activity, int maxPictureCount) {
        context = activity;
        this.maxPictureCount = maxPictureCount;
    }



    /**
     * Emits at most one path. That is the compressed photo, or the uncompressed photo when
     * compression returns null, or "" when the camera left the file empty. A denied write-storage
     * permission ends the stream with no item.
     */
    public Observable<String> getFromTakePicture() {
        // The directory and the timestamped target file are fixed as soon as this method is
        // called, before any permission is asked or the stream is subscribed.
        File file = new File(Environment.getExternalStorageDirectory() + "/58bangjob/images");
        if (!file.exists()) {
            file.mkdirs();
        }
        String fileName = String.valueOf(System.currentTimeMillis()) + ".jpg";
        picFile = new File(file , fileName);

        final Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The camera writes the photo into picFile through a content URI from FileProviderUtils,
        // instead of returning image data in the result intent.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProviderUtils.uriFromFile(context, picFile));

        return XMPermissions.with(context).request(Manifest.permission.CAMERA).map(new Func1<List<PermissionState>, String>() {
            @Override
            public String call(List<PermissionState> permissionStates) {
                // null means the single camera state is granted. Any other list, including an
                // empty one, yields the rationale message handed to PermissionAllowDialog.Filter.
                if(permissionStates != null && permissionStates.size() == 1 && permissionStates.get(0).isGranted()){
                    return null; //表示没有权限缺失
                }
                return "招才猫需要相机权限，用于拍摄图片或视频";
            }
        }).flatMap(new PermissionAllowDialog.Filter(context,"imagesoursecamera")).flatMap(new Func1<Object, Observable<List<PermissionState>>>() {
            @Override
            public Observable<List<PermissionState>> call(Object s) {
                // The incoming value is ignored; this only chains the storage request after the
                // camera step.
                return XMPermissions.with(context).request(Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
        }).filter(new Func1<List<PermissionState>, Boolean>() {
            @Override
            public Boolean call(List<PermissionState> permissionStates) {
                //是否有读写权限的message
                String storagePermissionMessage = null;
                // Only a denied WRITE_EXTERNAL_STORAGE blocks; a denied READ_EXTERNAL_STORAGE
                // alone lets the flow continue.
                for(PermissionState permissionState : permissionStates) {
                    if(!permissionState.isGranted()){
                        if("android.permission.WRITE_EXTERNAL_STORAGE".equals(permissionState.getName())){
                            storagePermissionMessage = "开启存储权限，不仅可以上传公司美照，还能节省流量哦~";
                        }
                    }
                }
                if(TextUtils.isEmpty(storagePermissionMessage)){
                    return true;
                }
                // Tracing, showing the dialog and returning false means the chain emits nothing
                // for this call, so the caller must start again after the user grants access.
                CFTracer.trace("zcm_permission_dialog_show_storage", "imagesoursecamera");
                PermissionAllowDialog.show(context, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        WmdaAgent.onViewClick(v);
                        // The branch depends only on whether the callback passes a null view: null
                        // opens the app's permission settings, and a non-null view shows a toast.
                        if(v == null){
                            CFTracer.trace("zcm_permission_dialog_gosetting_storage", "imagesoursecamera");
                            XMPermissions.gotoPermissionSettings(context);
                        } else{
                            CFTracer.trace("zcm_permission_dialog_cancel_storage", "imagesoursecamera");
                            IMCustomToast.makeText(context, "在设置中开启招才猫存储权限，才能上传头像哦~", IMCustomToast.TYPE_ALERT).show();
                        }
                    }
                }, storagePermissionMessage);
                return false;
            }
        })
                .flatMap(new Func1<List<PermissionState>, Observable<? extends String>>() {
                    @Override
                    public Observable<? extends String> call(List<PermissionState> permissionStates) {
                        // The result intent is ignored below; the outcome is read from picFile,
                        // which the camera filled through EXTRA_OUTPUT.
                        return context.startActivityForObservable(intent)
                                .observeOn(Schedulers.io())
                                .doOnNext(new Action1<Intent>() {
                                    @Override
                                    public void call(Intent intent) {
                                        // A zero length also covers a missing file, since
                                        // File.length returns 0 then. Compression is skipped, and
                                        // the map below returns "".
                                        if(picFile != null && !StringUtils.isNullOrEmpty(picFile.getPath()) && picFile.length() != 0){
                                            File compressed = CompressUtils.getCompressedBitmapFileSyc(picFile.getPath(), 512,512,"/58bangjob/images");
                                            if (compressed != null) {
                                                // From here on picFile points at the compressed
                                                // copy, and that is the path the map reports.
                                                picFile = compressed;
                                            }
                                        }
                                    }
                                }).map(new Func1<Intent, String>() {
                                    @Override
                                    public String call(Intent intent) {
                                        return (picFile.length() == 0) ? "" : picFile.getPath();
                                    }
                                });
                    }
                });
    }

    /**
     * Emits one path per picked image that compresses successfully, possibly none. Empty paths and
     * failed compressions are dropped rather than passed through uncompressed. selectedDataList
     * goes to the picker as its preselection.
     */
    public Observable<String> getFromSelectPicture(ArrayList<String> selectedDataList) {
        final Intent intent = new Intent(context, SelectPictureActivity.class);
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("SELECTED_PICTURE", selectedDataList);
        bundle.putInt("SIZE",maxPictureCount);
        intent.putExtras(bundle);

        // Only storage is requested here, with the same deny handling as the camera path but
        // traced under the "imagesoursepicture" tag.
        return XMPermissions.with(context).request(Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE).filter(new Func1<List<PermissionState>, Boolean>() {
            @Override
            public Boolean call(List<PermissionState> permissionStates) {
                //是否有读写权限的message
                String storagePermissionMessage = null;
                for(PermissionState permissionState : permissionStates) {
                    if(!permissionState.isGranted()){
                        if("android.permission.WRITE_EXTERNAL_STORAGE".equals(permissionState.getName())){
                            storagePermissionMessage = "开启存储权限，不仅可以上传公司美照，还能节省流量哦~";
                        }
                    }
                }
                if(TextUtils.isEmpty(storagePermissionMessage)){
                    return true;
                }
                CFTracer.trace("zcm_permission_dialog_show_storage", "imagesoursepicture");
                PermissionAllowDialog.show(context, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        WmdaAgent.onViewClick(v);
                        if(v == null){
                            CFTracer.trace("zcm_permission_dialog_gosetting_storage", "imagesoursepicture");
                            XMPermissions.gotoPermissionSettings(context);
                        } else{
                            CFTracer.trace("zcm_permission_dialog_cancel_storage", "imagesoursepicture");
                            IMCustomToast.makeText(context, "在设置中开启招才猫存储权限，才能上传头像哦~", IMCustomToast.TYPE_ALERT).show();
                        }
                    }
                }, storagePermissionMessage);
                return false;
            }
        })
                .flatMap(new Func1<List<PermissionState>, Observable<? extends String>>() {
                    @Override
                    public Observable<? extends String> call(List<PermissionState> permissionStates) {

                        return context.startActivityForObservable(intent)
                                .flatMap(new Func1<Intent, Observable<String>>() {
                                    @Override
                                    public Observable<String> call(Intent data) {
                                        // A missing result, or one without "dataList", completes
                                        // the stream without items.
                                        if (data != null && data.hasExtra("dataList")) {
                                            List<String> temp = (ArrayList<String>) data.getExtras().getSerializable(
                                                    "dataList");
                                            // Splits the list so that each path is compressed and
                                            // emitted separately.
                                            return Observable.from(temp);
                                        }
                                        return Observable.empty();
                                    }
                                })
                                .observeOn(Schedulers.io())
                                .flatMap(new Func1<String, Observable<String>>() {
                                    @Override
                                    public Observable<String> call(String path) {
                                        if(StringUtils.isEmpty(path)){
                                            return Observable.empty();
                                        }else{
                                            File f = CompressUtils.getCompressedBitmapFileSyc(
                                                    path, 512,512,"/58bangjob/images");
                                            // A null or non-existent result counts as a failed
                                            // compression, and that image is skipped.
                                            if(f != null && f.exists()){
                                                return Observable.just(f.getPath());
                                            }else{
                                                return Observable.empty();
                                            }
                                        }
                                    }
                                });
                    }
                });
    }

    public int getMaxPictureCount() {
        return maxPictureCount;
    }

    /**
     * Affects only getFromSelectPicture calls made afterwards, since the value is read when the
     * picker intent is built.
     */
    public void setMaxPictureCount(int maxPictureCount) {
        this.maxPictureCount = maxPictureCount;
    }

}
