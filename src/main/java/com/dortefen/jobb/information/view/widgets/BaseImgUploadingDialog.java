/*
 * Shows a modal progress dialog while a list of local image paths is uploaded one at a time, and
 * exposes the result as an RxJava Observable. showForData runs requesDataBeforeCheck, which shows
 * the dialog, fills failedPaths with every path and subscribes to CFUploadService. Each success
 * advances successIndex, the progress bar and the "n/max" tip, and drops the head of failedPaths.
 * On an upload error the dialog closes and a confirm prompt either restarts the chain with the
 * remaining paths or ends it with CANCLE_ACTION, which showForData turns into an empty stream.
 */
package com.dortefen.jobb.information.view.widgets;

import android.content.Context;
import android.os.Bundle;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dortefen.hrg.utils.log.Logger;
import com.dortefen.jobb.information.R;
import com.dortefen.jobb.audit.upload.CFUploadConfig;
import com.dortefen.jobb.information.upload.CFUploadService;
import com.dortefen.jobb.information.view.widgets.base.BaseDialog;
import com.dortefen.jobb.information.view.widgets.dialog.RxBangjob;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.functions.Func1;

public class BaseImgUploadingDialog extends BaseDialog {

    protected ProgressBar progressBar;
    private TextView tips;
    /**
     * Counts successful uploads across every retry and is never reset, so after a retry it keeps
     * climbing toward maxNum.
     */
    protected int successIndex = 0;
    protected int maxNum = 0;
    protected final String serverPath;
    protected final List<String> selectPaths;
    /**
     * Paths not yet uploaded in the current attempt; created on first use and set to null by
     * releaseRes.
     */
    private List<String> failedPaths;
    private Context mContext;

    /**
     * Sentinel emitted when the user declines a retry; showForData sees it and emits nothing.
     */
    public final static String CANCLE_ACTION = "cancle_action";

    private Object launcher = null; //上传发起方

    public BaseImgUploadingDialog(Context context, String serverPath, List<String> selectPaths) {
        super(context, android.R.style.Theme_Translucent_NoTitleBar);
        this.serverPath = serverPath;
        this.selectPaths = selectPaths;
        // selectPaths must be non-null, because its size is read here.
        maxNum = selectPaths.size();
        mContext = context;

        // The back key cannot close the dialog, so it closes only through the completion or error
        // paths below.
        setCancelable(false);
    }

    public BaseImgUploadingDialog(Context context, List<String> selectPaths) {
        this(context, CFUploadConfig.UploadServerPath.NO_WATERMARK.getPath(), selectPaths);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.zpb_information_dialog_img_uploading);
        progressBar = (ProgressBar) findViewById(R.id.progress);
        tips = (TextView) findViewById(R.id.tips);

        progressBar.setMax(maxNum);
        progressBar.setProgress(0);
        updateTips();
    }

    protected void updateTips() {
        tips.setText(successIndex + "/" + maxNum);
    }

    public Observable<String> showForData() {
        // toList waits for the whole chain, retries included, so nothing reaches the caller until
        // uploading ends. Example: for paths A, B and C, if A's result arrives, B fails and the
        // user cancels, the list is A's result plus CANCLE_ACTION, and the caller receives
        // nothing.
        return requesDataBeforeCheck(selectPaths).toList().flatMap(new Func1<List<String>, Observable<String>>() {
            @Override
            public Observable<String> call(List<String> strings) {
                if (strings.contains(CANCLE_ACTION)) {
                    return Observable.empty();
                }

                return Observable.from(strings);
            }
        });
    }

    /**
     * 显示对话框并逐个上传图片，失败时询问是否重新上传未成功的部分
     */
    protected Observable<String> requesDataBeforeCheck(List<String> selectPaths) {
        // A retry calls back into this method, so the dialog shows again after the error handler
        // dismissed it.
        super.show();

        if (failedPaths == null) {
            failedPaths = new ArrayList<>();
        } else {
            failedPaths.clear();
        }

        if (selectPaths != null && !selectPaths.isEmpty()) {
            failedPaths.addAll(selectPaths);
        }

        // Uploads the paths in order to serverPath. Callbacks are moved to the main thread because
        // they update the progress bar and the tip view.
        return new CFUploadService().execute1By1(CFUploadConfig.UploadClientType.WUBA, selectPaths, serverPath)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Action1<String>() {
                    @Override
                    public void call(String s) {
                        Logger.d("JobImageUploadingDialog", "[doOnNext] s = " + s);
                        Logger.d("JobImageUploadingDialog", "[doOnNext] successIndex = " + successIndex);
                        // Example: with 5 paths, 2 successes and then a retry of the other 3,
                        // successIndex goes on 3, 4, 5 and the tip ends at "5/5".
                        successIndex++;

                        if (failedPaths != null && !failedPaths.isEmpty()) {
                            // Removing the head keeps failedPaths equal to the paths not yet
                            // uploaded only if successes arrive in the order the paths were
                            // passed.
                            failedPaths.remove(0);
                        }

                        // The runnable runs later from the bar's message queue and reads
                        // successIndex at that time.
                        progressBar.post(new Runnable() {
                            @Override
                            public void run() {
                                progressBar.setProgress(successIndex);
                            }
                        });

                        updateTips();
                    }
                }).doOnCompleted(new Action0() {
                    @Override
                    public void call() {
                        Logger.d("JobImageUploadingDialog", "[doOnComplete] ");
                        // Fills the bar on completion even if successIndex is below maxNum.
                        progressBar.setProgress(maxNum);

                        releaseRes();

                        dismiss();
                    }
                }).onErrorResumeNext(new Func1<Throwable, Observable<? extends String>>() {
                    @Override
                    public Observable<? extends String> call(Throwable throwable) {
                        dismiss();
                        return RxBangjob.imAlert(showErrorDlg(), "确定", "取消", false)
                                .flatMap(new Func1<Boolean, Observable<String>>() {
                                    @Override
                                    public Observable<String> call(Boolean aBoolean) {
                                        // true is the confirm choice. The new upload of the
                                        // remaining paths is chained into this same stream.
                                        if (aBoolean) {
                                            // 传入副本，避免重新上传前清空 failedPaths 时把待上传列表一起清空
                                            return requesDataBeforeCheck(new ArrayList<>(failedPaths));
                                        } else {
                                            logForUploadFail();
                                            releaseRes();

                                            // The sentinel makes showForData discard everything
                                            // collected, earlier successes included.
                                            return Observable.just(CANCLE_ACTION);
                                        }
                                    }
                                });
                    }
                });
    }

    /**
     * Builds the non-editable retry prompt. Subclasses may override it.
     */
    protected IMAlert.Builder showErrorDlg() {
        IMAlert.Builder alert = new IMAlert.Builder(mContext);
        alert.setEditable(false);
        alert.setTitle("部分图片上传失败，是否重新上传");

        return alert;
    }

    public void setLauncher(Object launcher) {
        this.launcher = launcher;
    }

    /**
     * Called only when the user declines a retry. Returns at once when no launcher was set.
     */
    protected void logForUploadFail() {
        if (launcher == null) {
            return;
        }

    }

    /**
     * Clears the context and failed-path list when an upload chain completes or is cancelled.
     */
    private void releaseRes() {
        mContext = null;
        failedPaths = null;
    }
}
