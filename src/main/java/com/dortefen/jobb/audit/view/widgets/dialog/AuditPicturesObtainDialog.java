/*
 * Offers camera and album choices in a bottom sheet and turns the user's choice into an RxJava 1
 * stream of picture results. showDialog shows the sheet and returns an Observable. Once that
 * Observable is subscribed, a PicturesOntainClickOnSubscribe installs itself as the click
 * listener, so the tapped button's id (1 for camera, 2 for album) is emitted once and flatMapped
 * through func1 to the matching JobImageSourse call. For the camera, a config request keyed by the
 * content type id chooses between a capture SDK and the plain camera, and a failed request falls
 * back to the plain camera. That request uses RxJava 2 and is bridged by hand into the RxJava 1
 * subscriber. setAddImageType must be called before showDialog, because button visibility is
 * applied there.
 */
package com.dortefen.jobb.audit.view.widgets.dialog;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.dortefen.hrg.utils.log.Logger;
import com.dortefen.hrg.zpb.zrequest.bean.IBaseResponse;
import com.dortefen.jobb.audit.R;
import com.dortefen.jobb.audit.base.RxActivity;
import com.dortefen.jobb.audit.listener.IPictureObtainListener;
import com.dortefen.jobb.audit.task.GetPhotoSDKConfigTask;
import com.dortefen.jobb.audit.utils.AuditTraceUtils;
import com.dortefen.jobb.information.view.widgets.base.RxBottomSheetDialog;
import com.dortefen.jobb.audit.view.widgets.picture.JobImageSourse;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import org.json.JSONObject;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func1;

/**
 * 通过拍照或者相册获取图片  自定义actionSheet
 */
public class AuditPicturesObtainDialog extends RxBottomSheetDialog {
    public static final String TAG = AuditPicturesObtainDialog.class.getSimpleName();
    private TextView cancelTxt;
    private TextView albumTxt;
    private TextView cameraTxt;

    private RxActivity mContext;
    private IPictureObtainListener listener;
    /**
     * True only when the type is 1 (camera only); read by each camera call in func1 at tap time.
     */
    boolean cameraNeedLocation = false;
    /**
     * Optional; gets click trace codes here and is passed to every camera call.
     */
    UploadListener uploadListener;

    /**
     * 1 shows only the camera button, 2 only the album button, and any other value (default 0)
     * shows both.
     */
    private int addImageType;
    private String result;

    /**
     * Created in the constructor with the maximum picture count and used for every capture and
     * album request.
     */
    final JobImageSourse imageSourse;

    public AuditPicturesObtainDialog(RxActivity context, int maxPictureCount) {
        super(context);
        mContext = context;
        setContentView(R.layout.zpb_audit_dialog_pictures_obtain);
        imageSourse = new JobImageSourse(mContext, maxPictureCount);

        //背景圆角处理
        setRadiusBg();

        initView();
        initListener();

    }

    private void initView() {
        cancelTxt = (TextView) findViewById(R.id.zpb_audit_pictures_cancel);
        albumTxt = (TextView) findViewById(R.id.zpb_audit_pictures_album);
        cameraTxt = (TextView) findViewById(R.id.zpb_audit_pictures_camera);
    }

    public void setListener(IPictureObtainListener listener) {
        this.listener = listener;
    }

    public void setUploadListener(UploadListener uploadListener) {
        this.uploadListener = uploadListener;
    }

    private void initListener() {
        cancelTxt.setOnClickListener(v -> {
            // Cancel sends no id, so the stream from showDialog gets neither an item nor
            // completion from this tap; only the trace code is reported.
            cancel();
            if (null != uploadListener) {
                uploadListener.clickEventTrace("zpb_audit_use_camera_cancel");
            }
        });
        // The camera tap reports id 1 before dismissing; if no subscriber has installed a listener
        // yet, the tap only closes the sheet.
        cameraTxt.setOnClickListener(v -> {
            AuditTraceUtils.traceThreeTimes();
            if (null != uploadListener) {
                uploadListener.clickEventTrace("zpb_self_audit_use_camera_click_confirm");
            }
            if (listener != null) {
                listener.onclick(1);
            }
            dismiss();
        });
        albumTxt.setOnClickListener(v -> {
            // The album tap reports id 2 and closes the sheet.
            if (listener != null) {
                listener.onclick(2);
            }
            dismiss();
        });
    }

    public AuditPicturesObtainDialog setMaxPictureCount(int maxPictureCount) {
        // Changes the limit on the existing image source and returns this, so the call can be
        // chained before showDialog.
        if (imageSourse != null)
            imageSourse.setMaxPictureCount(maxPictureCount);
        return this;
    }

    private void showAddImageViewByType() {
        switch (addImageType) {
            case 1:
                cameraTxt.setVisibility(View.VISIBLE);
                albumTxt.setVisibility(View.GONE);
                break;
            case 2:
                cameraTxt.setVisibility(View.GONE);
                albumTxt.setVisibility(View.VISIBLE);
                break;
            default:
                cameraTxt.setVisibility(View.VISIBLE);
                albumTxt.setVisibility(View.VISIBLE);
                break;
        }
    }

    public AuditPicturesObtainDialog setAddImageType(int type) {
        addImageType = type;
        // Location is requested only in camera-only mode; types 2 and 0 clear the flag.
        cameraNeedLocation = (type == 1);
        return this;
    }

    int mContentTypeId;

    /**
     * 处理上传添加图片(拍照、相册)点击
     *
     * @param contentTypeId 请求id
     */
    public Observable<String> showDialog(int contentTypeId) {
        // Stored for func1, which sends it as a string to the camera config request when the
        // camera is chosen.
        mContentTypeId = contentTypeId;
        //相册或者相机按需显示
        showAddImageViewByType();
        show();
        // The sheet is shown before the Observable exists, and the click listener is installed
        // only on subscription, so the caller must subscribe before the user taps; a tap before
        // that emits nothing.
        return Observable.create(new PicturesOntainClickOnSubscribe(AuditPicturesObtainDialog.this))
                .flatMap(func1);

    }

    /**
     * Maps a button id to a picture stream: 1 to the camera flow, 2 to the album picker, and any
     * other id to an IllegalStateException, which flatMap turns into an error on the returned
     * stream.
     */
    private Func1<Integer, Observable<String>> func1 = new Func1<Integer, Observable<String>>() {

        @Override
        public Observable<String> call(final Integer integer) {

            switch (integer.intValue()) {
                case 1://拍照
                    return Observable.create(new Observable.OnSubscribe<String>() {
                        @Override
                        public void call(final Subscriber<? super String> subscriber) {
                            // The request runs in RxJava 2 and is observed on the main thread; its
                            // results are forwarded by hand to the RxJava 1 subscriber.
                            new GetPhotoSDKConfigTask(String.valueOf(mContentTypeId)).exec()
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(new Consumer<IBaseResponse<String>>() {
                                        @Override
                                        public void accept(IBaseResponse<String> response) throws Exception {
                                            // A null response or empty data emits an error without
                                            // trying any camera, unlike a failed request, which
                                            // falls back below.
                                            if (null != response && !TextUtils.isEmpty(response.getData()) && imageSourse != null) {

                                                String data = response.getData();

                                                JSONObject object = new JSONObject(data);
                                                // nativePhoto is read with a default of 0: 0 or a
                                                // missing key selects the capture SDK and passes it
                                                // the whole config object, and any other value
                                                // selects the plain camera.
                                                int isUseCommonAlbum = object.optInt("nativePhoto", 0);

                                                Observable<String> observable;

                                                if (isUseCommonAlbum == 0) {
                                                    observable = imageSourse.getFromSurveyCamSDK(cameraNeedLocation, uploadListener, object);
                                                } else {
                                                    observable = imageSourse.getFromTakePicture(cameraNeedLocation, uploadListener);
                                                }
                                                // Each forward checks isUnsubscribed, so events are
                                                // dropped once the caller has unsubscribed.
                                                observable.subscribe(s -> {
                                                    if (!subscriber.isUnsubscribed()) {
                                                        subscriber.onNext(s);
                                                    }
                                                }, e -> {
                                                    if (!subscriber.isUnsubscribed()) {
                                                        subscriber.onError(e);
                                                    }
                                                }, () -> {
                                                    if (!subscriber.isUnsubscribed()) {
                                                        subscriber.onCompleted();
                                                    }
                                                });


                                            } else {
                                                subscriber.onError(new Throwable("接口获取失败!!!"));
                                            }
                                        }
                                    }, new Consumer<Throwable>() {
                                        @Override
                                        public void accept(Throwable t) throws Exception {
                                            Logger.d(TAG, "接口获取失败：" + t.getMessage());
                                            // A failed config request falls back to the plain
                                            // camera, and its items and completion are forwarded
                                            // as on the success path.
                                            imageSourse.getFromTakePicture(cameraNeedLocation, uploadListener).subscribe(
                                                    s -> {
                                                        if (!subscriber.isUnsubscribed()) {
                                                            subscriber.onNext(s);
                                                        }
                                                    },
                                                    e -> {
                                                        if (!subscriber.isUnsubscribed()) {
                                                            Logger.d(TAG, t.getMessage());
                                                            subscriber.onError(t);
                                                        }
                                                    },
                                                    () -> {
                                                        if (!subscriber.isUnsubscribed()) {
                                                            subscriber.onCompleted();
                                                        }
                                                    });
                                        }
                                    });
                        }
                    });
                case 2://相册
                    // The album needs no config request; null is passed as the argument.
                    return imageSourse.getFromSelectPicture(null);
                default:
                    throw new IllegalStateException("不能产生这个状态");

            }

        }
    };

    /**
     * Supplied by the host; this class only calls clickEventTrace, and it passes the listener on
     * to the camera calls in JobImageSourse.
     */
    public interface UploadListener {
        void setUploadStatus(boolean uploading);

        void getLocation(double latitude, double longitude);

        void clickEventTrace(String actionCode);
    }


}
