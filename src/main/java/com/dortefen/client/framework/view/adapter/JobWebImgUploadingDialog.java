/*
 * Shows a progress dialog that cannot be cancelled while CFUploadInterface uploads local image
 * paths one by one, and exposes the outcome as an Observable of strings. showForData calls
 * requesDataBeforeCheck, which shows the dialog, copies the paths into failedPaths and attaches
 * progress handlers. Each result raises successIndex, drops the head of failedPaths, and updates
 * the bar and the done/total text. On error the dialog is dismissed and an alert offers to retry
 * the remaining paths or to cancel, which emits CANCLE_ACTION. showForData collects every result
 * and turns a cancel into an empty stream.
 */
package com.dortefen.client.framework.view.adapter;

import android.content.Context;
import android.os.Bundle;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dortefen.bangbang.uicomponents.IMAlert;
import com.dortefen.bangbang.uicomponents.v2.dialog.BaseDialog;
import com.dortefen.client.framework.R;
import com.dortefen.client.framework.rx.view.RxBangjob;
import com.dortefen.client.framework.service.imageupload.CFUploadConfig;
import com.dortefen.client.framework.upload.CFUploadInterface;
import com.dortefen.hrg.utils.log.Logger;
import com.dortefen.wand.spi.android.ServiceProvider;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.functions.Func1;

/**
 * 用于图片上传
 *
 */
public class JobWebImgUploadingDialog extends BaseDialog {


    protected ProgressBar progressBar;
    /**
     * Counts results received so far, and keeps counting across retries; together with maxNum it
     * drives the bar and the tips text, so 2 of 5 shows 2/5.
     */
    protected int successIndex = 0;
    protected int maxNum = 0;
    protected final String serverPath;
    protected final List<String> selectPaths;

    /**
     * Starts as a copy of the paths to upload and loses its first entry on every result, so after
     * an error it holds what a retry sends.
     */
    private List<String> failedPaths;
    private Context mContext;
    private TextView tips;

    public static final String CANCLE_ACTION = "cancle_action";

    public JobWebImgUploadingDialog(Context context, List<String> selectPaths) {
        // Uses the server path of the NO_WATERMARK upload config.
        this(context, CFUploadConfig.UploadServerPath.NO_WATERMARK.getPath(), selectPaths);
    }

    public JobWebImgUploadingDialog(Context context, String serverPath, List<String> selectPaths) {
        super(context, android.R.style.Theme_Translucent_NoTitleBar);
        this.serverPath = serverPath;
        this.selectPaths = selectPaths;
        // maxNum is fixed from the initial list and is not changed by retries.
        maxNum = selectPaths.size();
        mContext = context;
        // Back presses and outside taps cannot close the dialog; only the completion or error
        // handlers dismiss it.
        setCancelable(false);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.client_framework_dialog_img_uploading);
        progressBar = (ProgressBar) findViewById(R.id.progress);
        tips = (TextView) findViewById(R.id.tips);
        progressBar.setMax(maxNum);
        progressBar.setProgress(0);
        // Shows 0/maxNum before any upload runs.
        updateTips();
    }

    protected void updateTips() {
        tips.setText(successIndex + "/" + maxNum);
    }

    /**
     * 展示图片上传dialog
     *
     */
    public Observable<String> showForData() {

        Observable<String> stringObservable = requesDataBeforeCheck(selectPaths);
        // toList waits for the whole upload stream, retries included, before emitting; the caller
        // gets every result string, or nothing if the user cancelled.
        return stringObservable.toList().flatMap(new Func1<List<String>, Observable<String>>() {
            @Override
            public Observable<String> call(List<String> strings) {
                Logger.d("JobImageUploadingDialog", "strings = " + strings);
                if (strings.contains(CANCLE_ACTION)) {
                    return Observable.empty();
                }
                return Observable.from(strings);
            }
        });
    }

    /**
     * 进行上传功能
     *
     */
    protected Observable<String> requesDataBeforeCheck(List<String> selectImages) {
        // The dialog is shown on every call, so a retry reopens it after the error handler
        // dismissed it.
        super.show();

        // failedPaths is rebuilt from the given list on each call; the retry passes a copy so that
        // clearing here does not empty the list being added back.
        if (this.failedPaths == null) {
            this.failedPaths = new ArrayList<>();
        } else {
            this.failedPaths.clear();
        }

        if (selectImages != null && !selectImages.isEmpty()) {
            this.failedPaths.addAll(selectImages);
        }
        CFUploadInterface uploadService = ServiceProvider.getService(CFUploadInterface.class);
        // Without an upload service the dialog closes and one empty string is emitted, so
        // showForData yields a single empty entry.
        if (uploadService == null) {
            dismiss();
            return Observable.just("");
        }
        // Results are observed on the main thread so the handlers below can update views directly.
        return uploadService.execute1By1(CFUploadConfig.UploadClientType.WUBA, selectImages, serverPath)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Action1<String>() {
                    @Override
                    public void call(String o) {
                        Logger.d("JobImageUploadingDialog", "[doOnNext] s = " + o);
                        Logger.d("JobImageUploadingDialog", "[doOnNext] successIndex = " + successIndex);
                        // The count is raised before posting, so the posted Runnable reads the
                        // latest value when it runs.
                        successIndex++;
                        if (failedPaths != null && !failedPaths.isEmpty()) {
                            failedPaths.remove(0);
                        }
                        progressBar.post(new Runnable() {
                            @Override
                            public void run() {
                                progressBar.setProgress(successIndex);
                            }
                        });
                        updateTips();
                    }
                })
                .doOnCompleted(new Action0() {
                    @Override
                    public void call() {
                        Logger.d("JobImageUploadingDialog", "[doOnComplete] ");
                        // On completion the bar is filled to maxNum, and the context and
                        // failedPaths are dropped before the dialog closes.
                        progressBar.setProgress(maxNum);
                        releaseRes();
                        dismiss();
                    }
                })
                .onErrorResumeNext(new Func1<Throwable, Observable<? extends String>>() {
                    @Override
                    public Observable<? extends String> call(Throwable throwable) {
                        Logger.d("JobImageUploadingDialog", "[doOnError] ");
                        dismiss();
                        // The alert emits a Boolean: true retries with the remaining paths, false
                        // releases resources and emits CANCLE_ACTION for showForData to turn into
                        // an empty result.
                        return RxBangjob.imAlert(showErrorDlg(), "确定", "取消", false).flatMap(new Func1<Boolean, Observable<String>>() {
                            @Override
                            public Observable<String> call(Boolean aBoolean) {
                                if (aBoolean) {
                                    // 传副本，避免重试时清空失败列表本身
                                    return requesDataBeforeCheck(failedPaths == null ? null : new ArrayList<>(failedPaths));
                                } else {
                                    releaseRes();
                                    return Observable.just(CANCLE_ACTION);
                                }
                            }
                        });
                    }
                });
    }

    /**
     * Builds a non-editable alert titled with the not-all-uploaded message; it needs mContext, so
     * it must run before releaseRes.
     */
    protected IMAlert.Builder showErrorDlg() {
        IMAlert.Builder builder = new IMAlert.Builder(mContext);
        builder.setEditable(false);
        builder.setTitle(R.string.client_framework_picture_upload_not_all);
        return builder;
    }

    /**
     * Ends the flow's hold on the context and failure list; the retry branch checks failedPaths
     * for null because of this.
     */
    private void releaseRes() {

        mContext = null;
        failedPaths = null;
    }
}
