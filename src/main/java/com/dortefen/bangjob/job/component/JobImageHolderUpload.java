package com.dortefen.bangjob.job.component;

import android.app.Activity;
import android.text.TextUtils;

import com.dortefen.bangbang.uicomponents.IMAlert;
import com.dortefen.bangjob.job.utils.JobImageSourse;
import com.dortefen.bangjob.job.utils.JobImageUploader;
import com.dortefen.client.framework.base.BaseActivity;
import com.dortefen.client.framework.base.RxActivity;
import com.dortefen.client.framework.rx.retrofit.ErrorResultHelper;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

/**
 * 选图（拍照或相册）后逐张上传，全部成功后把图片地址交给 UploadCallBack
 */
public class JobImageHolderUpload {
    private static final String SERVER_URL = "https://upload.images.example";

    public interface UploadCallBack {
        void onSuccess(List<String> picUrls);
    }

    private final BaseActivity activity;
    private UploadCallBack callBack;

    public JobImageHolderUpload(BaseActivity activity) {
        this.activity = activity;
    }

    public void setOnUpeloadCallBack(UploadCallBack callBack) {
        this.callBack = callBack;
    }

    /**
     * 只有 RxActivity 能拿到选图结果；其它页面由宿主选图后调用 handleActivityResult
     */
    public void show() {
        if (!(activity instanceof RxActivity)) {
            return;
        }
        final JobImageSourse source = new JobImageSourse((RxActivity) activity);
        new IMAlert.Builder(activity).setEditable(false)
                .setTitle("上传图片")
                .setPositiveButton("拍照", (v, which) -> upload(source.getFromTakePicture().filter(path -> !TextUtils.isEmpty(path))))
                .setNegativeButton("从相册选择", (v, which) -> upload(source.getFromSelectPicture(new ArrayList<>())))
                .create().show();
    }

    public void handleActivityResult(int requestCode, int resultCode, List pictureList) {
        if (resultCode != Activity.RESULT_OK || pictureList == null || pictureList.isEmpty()) {
            return;
        }
        List<String> paths = new ArrayList<>();
        for (Object o : pictureList) {
            if (o instanceof String && !TextUtils.isEmpty((String) o)) {
                paths.add((String) o);
            }
        }
        upload(Observable.from(paths));
    }

    private void upload(Observable<String> paths) {
        activity.setOnBusy(true);
        paths.concatMap(path -> JobImageUploader.INSTANCE.execute(path, SERVER_URL, JobImageUploader.DIR_P1BIG))
                .toList()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(urls -> {
                    activity.setOnBusy(false);
                    if (callBack != null && !urls.isEmpty()) {
                        callBack.onSuccess(urls);
                    }
                }, e -> {
                    activity.setOnBusy(false);
                    ErrorResultHelper.showErrorMsg(e);
                });
    }
}
