/*
 * Shows a non-cancelable translucent progress dialog while image paths are uploaded one at a time
 * through the CFUploadInterface service. For each result it advances a progress bar and a
 * "done/total" caption. showForData gathers all results and re-emits them only if none is the
 * CANCLE_ACTION marker, so subscribers get either every result or an empty completion.
 * requesDataBeforeCheck tracks paths not yet confirmed in failedPaths. On error it closes the
 * dialog and asks through an IMAlert whether to retry; confirming recurses with the remaining
 * paths, and declining emits the marker.
 */
package com.dortefen.client.framework.base;

import android.content.Context;
import android.os.Bundle;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dortefen.bangbang.uicomponents.IMAlert;
import com.dortefen.client.core.logger.core.Logger;
import com.dortefen.client.framework.R;
import com.dortefen.client.framework.rx.view.RxBangjob;
import com.dortefen.client.framework.service.imageupload.CFUploadConfig;
import com.dortefen.client.framework.upload.CFUploadInterface;
import com.dortefen.wand.spi.android.ServiceProvider;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.functions.Func1;

public class BaseImgUploadingDialog extends BaseDialog {

    /**
     * Emitted when the user declines a retry, and makes showForData drop every result.
     */
    public static final String CANCLE_ACTION = "cancle_action";
    protected ProgressBar progressBar;
    private TextView tips;
    /**
     * successIndex is never reset, so a retry keeps counting. For example, with 5 paths, 2
     * successes and then an error, retrying the other 3 moves the caption from 3/5 to 5/5.
     */
    protected int successIndex = 0, maxNum = 0;
    private Context mContext;
    private Object launcher = null;
    protected final List<String> selectPaths;
    /**
     * Each result removes the first entry, so after paths a,b,c produce one result, b,c remain for
     * a retry.
     */
    private List<String> failedPaths;
    protected final String serverPath;

    public BaseImgUploadingDialog(Context context, List<String> selectPaths) {
        this(context, CFUploadConfig.UploadServerPath.NO_WATERMARK.getPath(), selectPaths);
    }

    public BaseImgUploadingDialog(Context context, String serverPath, List<String> selectPaths) {
        super(context, android.R.style.Theme_Translucent_NoTitleBar);
        this.serverPath = serverPath;
        this.selectPaths = selectPaths;
        // maxNum comes from the first list only, and selectPaths must be non-null here.
        maxNum = selectPaths.size();
        mContext = context;
        // Back presses and outside touches cannot dismiss the dialog; only completion or the error
        // handler does.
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
        updateTips();
    }

    protected void updateTips() {
        tips.setText(successIndex + "/" + maxNum);
    }

    /**
     * toList waits for the whole chain, retries included, to finish, so subscribers see nothing
     * until uploading ends.
     */
    public Observable<String> showForData() {
        return requesDataBeforeCheck(selectPaths)
                .toList()
                .flatMap(new Func1<List<String>, Observable<String>>() {
                    @Override
                    public Observable<String> call(List<String> strings) {
                        Logger.td("JobImageUploadingDialog", "strings = " + strings);
                        return strings.contains(CANCLE_ACTION) ? Observable.empty() : Observable.from(strings);
                    }
                });
    }

    protected Observable<String> requesDataBeforeCheck(List<String> selectPaths) {
        // Shown on every attempt, including retries, because the error handler dismisses the
        // dialog before showing the alert.
        super.show();
        // Copy first: on retry the argument is failedPaths itself, which is cleared below
        if (selectPaths != null) {
            // On retry the argument is failedPaths itself, so the copy must be made before the
            // clear below.
            selectPaths = new ArrayList<>(selectPaths);
        }
        if (failedPaths == null) {
            failedPaths = new ArrayList<>();
        } else {
            failedPaths.clear();
        }
        if (selectPaths != null && !selectPaths.isEmpty()) {
            failedPaths.addAll(selectPaths);
        }
        // Results are observed on the main thread, so doOnNext can update the caption directly.
        return ServiceProvider.getService(CFUploadInterface.class)
                .execute1By1(CFUploadConfig.UploadClientType.WUBA, selectPaths, serverPath)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Action1<String>() {
                    @Override
                    public void call(String s) {
                        Logger.td("JobImageUploadingDialog", "[doOnNext] s = " + s);
                        Logger.td("JobImageUploadingDialog", "[doOnNext] successIndex = " + successIndex);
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
                        Logger.td("JobImageUploadingDialog", "[doOnComplete] " );
                        // The bar is forced to full at completion, then the context and the
                        // remaining paths are released.
                        progressBar.setProgress(maxNum);
                        releaseRes();
                        dismiss();
                    }
                })
                .onErrorResumeNext(new Func1<Throwable, Observable<? extends String>>() {
                    @Override
                    public Observable<? extends String> call(Throwable throwable) {
                        Logger.td("JobImageUploadingDialog", "[doOnError] ");
                        dismiss();
                        return RxBangjob.imAlert(showErrorDlg(), "确定", "取消", false)
                                .flatMap(new Func1<Boolean, Observable<String>>() {
                                    @Override
                                    public Observable<String> call(Boolean ok) {
                                        if (ok) {
                                            // The retry's results, and any further retry prompt it
                                            // raises, feed into this same stream.
                                            return requesDataBeforeCheck(failedPaths);
                                        } else {
                                            logForUploadFail();
                                            // Declining releases the context and remaining paths
                                            // before the marker is emitted.
                                            releaseRes();
                                        }
                                        return Observable.just(CANCLE_ACTION);
                                    }
                                });
                    }
                });
    }

    /**
     * Subclasses can override this to change the alert text; the base dialog is non-editable with
     * a fixed title.
     */
    protected IMAlert.Builder showErrorDlg() {
        IMAlert.Builder builder = new IMAlert.Builder(mContext);
        builder.setEditable(false);
        builder.setTitle(R.string.client_framework_picture_upload_not_all);
        return builder;
    }

    public void setLauncher(Object launcher) {
        this.launcher = launcher;
    }

    protected void logForUploadFail() {
        if (launcher == null) {
        }
    }

    /**
     * Runs after success or a declined retry, once the dialog needs neither the context nor the
     * path list.
     */
    private void releaseRes() {
        mContext = null;
        failedPaths = null;
    }

}
