/*
 * Gets pictures for the audit views from three sources: the system camera, a survey camera SDK and
 * an in-app picture picker. Each source is returned as an RxJava Observable of path or URL
 * strings. Every flow first requests runtime permissions through ZpPermission, then launches its
 * source through the RxActivity held in mContext, and does its later work on the io scheduler. The
 * camera and picker flows compress each image through CompressUtils. The camera and SDK flows can
 * also wait for a location fix: they pass the coordinates to the upload listener, or emit an empty
 * string when no fix is found. Tracking events from the SDK are parsed into TraceData and sent
 * either to sensor-augmented tracing or to plain tracing.
 */
package com.dortefen.jobb.audit.view.widgets.picture;

import android.content.Intent;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.dortefen.api.zp.permission.IPermissionCallback;
import com.dortefen.api.zp.permission.ZpPermission;
import com.dortefen.api.zp.trace.ZpTrace;
import com.dortefen.hrg.surveycamera.SurveyCamActivity;
import com.dortefen.hrg.surveycamera.SurveyCamSDK;
import com.dortefen.hrg.surveycamera.listener.OnPhotoUploadListener;
import com.dortefen.hrg.utils.log.Logger;
import com.dortefen.jobb.audit.base.RxActivity;
import com.dortefen.jobb.audit.common.BInfoPermissionScene;
import com.dortefen.jobb.audit.constant.Config;
import com.dortefen.jobb.audit.utils.AuditTraceUtils;
import com.dortefen.jobb.audit.utils.CompressUtils;
import com.dortefen.jobb.audit.utils.FileProviderUtils;
import com.dortefen.jobb.audit.utils.JsonUtils;
import com.dortefen.jobb.audit.view.activity.SelectPictureActivity;
import com.dortefen.jobb.audit.view.widgets.dialog.AuditPicturesObtainDialog;
import com.dortefen.jobb.audit.vo.TraceData;
import com.dortefen.wand.spi.android.ServiceProvider;
import com.dortefen.zpb.platform.api.location.IZPBLocationObserver;
import com.dortefen.zpb.platform.api.location.ZPBSafetyLocation;
import com.dortefen.zpb.platform.api.location.ZPLocation;
import com.dortefen.zpb.platform.api.toast.ZPToast;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * 获取图片的入口
 * 写图片文件的逻辑
 */
public class JobImageSourse {

    /**
     * Default limit used when the constructor gives no count; getFromSelectPicture passes the
     * limit to the picker under the "SIZE" key.
     */
    private static final int MAX_PICTURE_COUNT = 9;

    public static final String TAG = JobImageSourse.class.getSimpleName();

    private RxActivity mContext;

    private int maxPictureCount = MAX_PICTURE_COUNT;

    /**
     * Shared state for the camera flow: getFromTakePicture sets it before the camera starts, the
     * compression step replaces it with the compressed file, and the final step reads it. A second
     * call made before the first flow finishes overwrites it.
     */
    protected File picFile;

    /**
     * Toast text shown by both location-aware flows whenever the location lookup fails or, in the
     * camera flow, returns null.
     */
    String noLocationTip = "未获取到图片拍摄位置，请为App开启地理位置权限并重新进行拍摄，同时手机开启系统定位服务";

    /**
     * 需要追加传感器数据的埋点
     */
    private final List<String> logSensorData = java.util.Arrays.asList(
            "sdk_cameraPage_shot_click" //打卡
    );

    /**
     * Keeps the default limit of MAX_PICTURE_COUNT.
     */
    public JobImageSourse(RxActivity context) {
        mContext = context;
    }

    /**
     * picCount is stored as given, with no range check, and is later sent to the picker as its
     * selection limit.
     */
    public JobImageSourse(RxActivity context, int picCount) {
        mContext = context;
        maxPictureCount = picCount;
    }

    /**
     * 拍照获取图片
     * 并进行后台压缩
     * 返回压缩后的图片地址
     */
    public Observable<String> getFromTakePicture(boolean withLocation, AuditPicturesObtainDialog.UploadListener uploadListener) {
        // The output folder is the images subfolder of the app's own external files directory, so
        // the camera result and compressed copies share one place.
        File picDir = new File(ServiceProvider.getApplication().getExternalFilesDir(null)+"/58bangjob/images");
        // The folder is created before the camera starts, so the camera app has somewhere to write
        // the file.
        if (!picDir.exists()) {
            picDir.mkdirs();
        }
        // The file is named after the current time in milliseconds: a clock value of 1234 gives
        // 1234.jpg, so each capture gets a fresh file.
        String picFileName = System.currentTimeMillis() + ".jpg";
        picFile = new File(picDir, picFileName);

        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // EXTRA_OUTPUT hands the camera a FileProvider uri, so the full-size photo is written
        // straight into picFile; the returned Intent is only used as a signal.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProviderUtils.uriFromFile(mContext, picFile));

        // The list is copied into an ArrayList because the list from Arrays.asList is fixed-size,
        // and addAll on it would throw UnsupportedOperationException.
        List<String> permissions = new ArrayList<>(Arrays.asList(BInfoPermissionScene.ALL_CAMERA));

        if (withLocation) {
            permissions.addAll((Arrays.asList(BInfoPermissionScene.LOCATION)));
        }

        final String[] permissionsArray = permissions.toArray(new String[permissions.size()]);

        // A grant emits true but never completes. Denial and cancel emit nothing, so in those
        // cases the camera is never launched and the stream stays silent.
        return Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(final Subscriber<? super Boolean> subscriber) {
                IPermissionCallback mCallback = new IPermissionCallback() {
                    @Override
                    public void onGranted(boolean allGranted) {
                        subscriber.onNext(true);
                    }

                    @Override
                    public void onDenied(List<String> permissionsDeniedForever) {

                    }

                    @Override
                    public void onCancel() {

                    }
                };
                ZpPermission.requestPermission(mContext, permissionsArray, mCallback);
            }
        }).flatMap(new Func1<Boolean, Observable<String>>() {
            @Override
            public Observable<String> call(Boolean granted) {
                // The activity result is moved to the io scheduler, so compression and the file
                // length checks run off the main thread.
                return mContext.startActivityForObservable(intent)
                        .observeOn(Schedulers.io())
                        .doOnNext(new Action1<Intent>() {
                            @Override
                            public void call(Intent intent) {
                                // A zero-length file means the camera wrote nothing, for example
                                // when the user backed out. In that case compression and the
                                // upload-status flag are both skipped.
                                if ((picFile != null && !TextUtils.isEmpty(picFile.getPath())) && picFile.length() != 0) {
                                    if(uploadListener != null){
                                        uploadListener.setUploadStatus(true);
                                    }
                                    // The compressed copy replaces picFile. If compression yields
                                    // null, the null check in the next step turns that into an
                                    // empty result.
                                    picFile = CompressUtils.getCompressedBitmapFileSyc(picFile.getPath(), Config.IMAGE_WIDTH, Config.IMAGE_HEIGHT, "/58bangjob/images");
                                }
                            }
                        })
                        .flatMap(new Func1<Intent, Observable<String>>() {
                            @Override
                            public Observable<String> call(Intent intent) {
                                // With no usable image, the flow completes without any value
                                // rather than emitting a path.
                                if (picFile != null && picFile.length() != 0) {
                                    if (withLocation) {
                                        return Observable.create(new Observable.OnSubscribe<String>() {
                                            @Override
                                            public void call(final Subscriber<? super String> subscriber) {
                                                // The location lookup is wrapped in its own
                                                // Observable, so the path is emitted only after the
                                                // lookup answers.
                                                ZPLocation.getZPLocationApi().getIZPLocationObserver(mContext, new IZPBLocationObserver() {

                                                    @Override
                                                    public void onFail(ZPBSafetyLocation zpbSafetyLocation) {
                                                        Logger.d(TAG, "ZPLocation.getZPLocationApi fail");
                                                        ZPToast.showToast(noLocationTip);
                                                        // On failure an empty string is emitted, not an
                                                        // error, so subscribers must tell "" apart from a
                                                        // real path.
                                                        subscriber.onNext("");
                                                        subscriber.onCompleted();
                                                    }

                                                    @Override
                                                    public void onSuccess(ZPBSafetyLocation zpbSafetyLocation) {
                                                        Logger.d(TAG, "ZPLocation.getZPLocationApi success");
                                                        if (zpbSafetyLocation != null) {
                                                            if (uploadListener != null) {
                                                                uploadListener.getLocation(zpbSafetyLocation.lon, zpbSafetyLocation.lat);
                                                            }
                                                            // The path is emitted only after the coordinates
                                                            // have been handed to the listener, so the listener
                                                            // already holds them when the path arrives.
                                                            subscriber.onNext(picFile.getPath());
                                                        } else {
                                                            ZPToast.showToast(noLocationTip);
                                                            subscriber.onNext("");
                                                        }
                                                        subscriber.onCompleted();
                                                    }
                                                });
                                            }
                                        });
                                    } else {
                                        // Without the location requirement, the compressed path is
                                        // emitted right away.
                                        return Observable.just(picFile.getPath());
                                    }

                                } else {
                                    return Observable.empty();
                                }

                            }
                        });
            }
        });

    }

    /**
     * 圈点打卡图片采集
     */
    public Observable<String> getFromSurveyCamSDK(boolean withLocation, AuditPicturesObtainDialog.UploadListener uploadListener, JSONObject params) {
        // The list is copied so that the location permissions can be appended; the list from
        // Arrays.asList alone would reject addAll.
        List<String> scene = new ArrayList<>(Arrays.asList(BInfoPermissionScene.ALL_CAMERA));

        if (withLocation) {
            scene.addAll(Arrays.asList(BInfoPermissionScene.LOCATION));
        }

        String[] permissionsArray = scene.toArray(new String[0]);

        // Unlike the camera flow, this checks for unsubscription and completes after a grant.
        // Cancel completes with no value, so the SDK is never started. Denial emits nothing.
        return Observable.<Boolean>create(subscriber -> {
                    // 第一步：请求权限
                    ZpPermission.requestPermission(mContext, permissionsArray, new IPermissionCallback() {
                        @Override
                        public void onGranted(boolean b) {
                            if (!subscriber.isUnsubscribed()) {
                                subscriber.onNext(true);
                                subscriber.onCompleted();
                            }
                        }

                        @Override
                        public void onDenied(List<String> list) {

                        }

                        @Override
                        public void onCancel() {
                            if (!subscriber.isUnsubscribed()) {
                                subscriber.onCompleted();
                            }
                        }

                    });
                })
                .flatMap(hasPermission -> {
                    // The SDK does both capture and upload, and reports the result only through
                    // the listener callbacks below.
                    return Observable.<String>create(subscriber -> {
                        // 第二步：启动
                        new SurveyCamSDK.Builder()
                                .setParamsJson(params.toString())
                                .setNeedShowErrTip(false)
                                .setGlobalUploadListener(new OnPhotoUploadListener() {
                                    // The SDK's tracking events go to handleTrackingEvent on each
                                    // callback.
                                    @Override
                                    public void onSuccess(String response) {
                                        // The upload status is set before the unsubscribed check,
                                        // so the listener is told even if nobody still listens to
                                        // the stream.
                                        if(uploadListener != null){
                                            uploadListener.setUploadStatus(true);
                                        }
                                        if (!subscriber.isUnsubscribed()) {
                                            try {
                                                JSONObject jsonObject = new JSONObject(response);
                                                // optString returns an empty string when photoUrl is
                                                // absent, so a response without that key still
                                                // counts as success with "" as the URL.
                                                String photoUrl = jsonObject.optString("photoUrl");
                                                subscriber.onNext(photoUrl);
                                                subscriber.onCompleted();
                                            } catch (JSONException e) {
                                                Logger.d("getFromSurveyCamSDK error:" + e.getMessage());
                                                // A response that is not valid JSON ends the stream
                                                // with the parse exception.
                                                subscriber.onError(e);
                                            }
                                        }
                                    }

                                    @Override
                                    public void onError(String error) {
                                        if (!subscriber.isUnsubscribed()) {
                                            // The SDK's error text is wrapped in an Exception, so
                                            // subscribers receive it through onError.
                                            subscriber.onError(new Exception(error));
                                        }
                                    }

                                    @Override
                                    public void onCancel() {
                                        // Cancel completes with no URL, so the location step below
                                        // never runs.
                                        subscriber.onCompleted();
                                    }
                                })
                                .setGlobalTrackEventListener(trackJson -> handleTrackingEvent(trackJson))
                                .start(mContext);
                    });
                })
                .observeOn(Schedulers.io())
                .flatMap(url -> {
                    // The location check runs after the upload has succeeded. Without a fix, "" is
                    // emitted in place of the URL that was already uploaded.
                    if (withLocation) {
                        return Observable.create(new Observable.OnSubscribe<String>() {
                            @Override
                            public void call(final Subscriber<? super String> locationSubscriber) {
                                ZPLocation.getZPLocationApi().getIZPLocationObserver(mContext, new IZPBLocationObserver() {
                                    @Override
                                    public void onFail(ZPBSafetyLocation zpbSafetyLocation) {
                                        // 首先展示一个toast再设定失败标志
                                        ZPToast.showToast(noLocationTip);
                                        locationSubscriber.onNext("");
                                        locationSubscriber.onCompleted();
                                    }

                                    @Override
                                    public void onSuccess(ZPBSafetyLocation zpbSafetyLocation) {
                                        // A null location emits "" with no toast, unlike onFail
                                        // and unlike the camera flow's null branch.
                                        if (zpbSafetyLocation == null) {
                                            locationSubscriber.onNext("");
                                            locationSubscriber.onCompleted();
                                            return;
                                        }
                                        if (uploadListener != null) {
                                            uploadListener.getLocation(zpbSafetyLocation.lon, zpbSafetyLocation.lat);
                                        }
                                        locationSubscriber.onNext(url);
                                        locationSubscriber.onCompleted();
                                    }
                                });
                            }
                        });
                    } else {
                        // Without the location requirement, the uploaded URL passes straight
                        // through.
                        return Observable.just(url);
                    }
                });
    }

    /**
     * 从本地相册获取图片
     *
     * @param imageList 已选图片地址
     * @return 压缩后的新图片地址
     */
    public Observable<String> getFromSelectPicture(ArrayList<String> imageList) {
        // The picker receives the pictures already chosen and the current limit, so it can show
        // the existing selection and cap new choices.
        Intent intent = new Intent(mContext, SelectPictureActivity.class);

        Bundle bundle = new Bundle();
        bundle.putStringArrayList("SELECTED_PICTURE", imageList);
        bundle.putInt("SIZE", maxPictureCount);
        intent.putExtras(bundle);

        // As in the camera flow, only a grant emits; it never completes, and denial or cancel
        // leave the picker unopened.
        return Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(final Subscriber<? super Boolean> subscriber) {
                IPermissionCallback mCallback = new IPermissionCallback() {
                    @Override
                    public void onGranted(boolean allGranted) {
                        subscriber.onNext(true);
                    }

                    @Override
                    public void onDenied(List<String> permissionsDeniedForever) {

                    }

                    @Override
                    public void onCancel() {

                    }
                };
                // Only the storage permission set is requested here, because the picker reads
                // existing files.
                ZpPermission.requestPermission(mContext, BInfoPermissionScene.ALL_STORAGE, mCallback);
            }
        }).flatMap(granted -> mContext.startActivityForObservable(intent).flatMap(new Func1<Intent, Observable<String>>() {
            @Override
            public Observable<String> call(Intent intent) {
                // A null result or one without "dataList", as when the picker is closed without
                // choosing, ends with no emissions.
                if (intent == null || !intent.hasExtra("dataList")) {
                    return Observable.empty();
                }
                // The chosen list is split into one emission per path, so each picture is
                // compressed and delivered on its own.
                return Observable.from((ArrayList<String>) intent.getExtras().getSerializable("dataList"));
            }
        }).observeOn(Schedulers.io()).flatMap(picPath -> {
            // Blank entries in the list are skipped.
            if (TextUtils.isEmpty(picPath)) {
                return Observable.empty();
            }

            // Each picture is compressed into the same images folder used by the camera flow.
            File temp = CompressUtils.getCompressedBitmapFileSyc(picPath, Config.IMAGE_WIDTH, Config.IMAGE_HEIGHT, "/58bangjob/images");
            // A picture whose compression fails is dropped without an error. If 3 are chosen and 1
            // fails, only 2 paths are emitted.
            if (temp == null || !temp.exists()) {
                return Observable.empty();
            }
            return Observable.just(temp.getPath());
        }));
    }

    /**
     * 处理打卡日志埋点请求
     */
    private void handleTrackingEvent(String trackJson) {
        // The raw JSON is logged before parsing, so an event that fails to parse still leaves a
        // trace in the log.
        Logger.d(TAG, String.format("TRACKING_埋点数据: %s", trackJson));
        // A parse failure gives null, which tryTraceWithSensor ignores, so a malformed event is
        // logged but never traced.
        TraceData data = parseTrackData(trackJson);
        tryTraceWithSensor(data);
    }

    /**
     * 判断是否需要增加埋点数据
     */
    private boolean isAddNeedSensorData(String actionType) {
        // An exact string match against logSensorData decides the choice; a null action type
        // always picks plain tracing.
        return actionType != null && logSensorData.contains(actionType);
    }


    /**
     * 根据列表判断是否需要追加传感器数据埋点
     */
    private void tryTraceWithSensor(TraceData data) {
        // Events with no data or a blank action type are dropped.
        if (data != null && !TextUtils.isEmpty(data.actionType)) {
            if (isAddNeedSensorData(data.actionType)) {
                // The sensor variant takes params and reportId as direct arguments, while the
                // plain path below attaches them as ex1 and ex2.
                AuditTraceUtils.traceWithSensorData(SurveyCamActivity.class::getSimpleName,
                        data.actionType,
                        data.pageType,
                        data.params,
                        data.reportId
                );
            } else {
                // Both branches tag events with the SurveyCamActivity class name, so SDK events
                // are grouped under that page.
                ZpTrace.build(SurveyCamActivity.class::getSimpleName,
                                data.actionType,
                                data.pageType
                        )
                        .withEx1(data.params)
                        .withEx2(data.reportId)
                        .trace();
            }
        }
    }


    /**
     * 将 JSON 字符串解析为 TraceData 对象
     *
     * @param trackJson 埋点 JSON 字符串
     * @return TraceData 对象，解析失败返回 null
     */
    private TraceData parseTrackData(String trackJson) {
        try {
            // Any exception thrown during parsing is caught and logged, and null is returned in
            // its place.
            return JsonUtils.fromJsonWithStringAdapter(trackJson, TraceData.class);
        } catch (Exception e) {
            Logger.e(TAG, "Failed to parse track data: " + e.getMessage());
            return null;
        }
    }
    /**
     * Returns the limit that the next picker launch will use.
     */
    public int getMaxPictureCount() {
        return maxPictureCount;
    }

    /**
     * This only affects picker launches made later, because the limit is read when
     * getFromSelectPicture builds its Intent.
     */
    public void setMaxPictureCount(int maxPictureCount) {
        this.maxPictureCount = maxPictureCount;
    }

}
