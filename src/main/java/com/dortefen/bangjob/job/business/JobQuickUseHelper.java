package com.dortefen.bangjob.job.business;

import android.app.Activity;
import android.text.TextUtils;

import com.dortefen.bangbang.uicomponents.customtoast.IMCustomToast;
import com.dortefen.bangjob.job.task.JobGuideQuickUseTask;
import com.dortefen.client.framework.protoconfig.module.jobdetail.listener.QuickResultListener;
import com.dortefen.client.framework.rx.retrofit.ErrorResultHelper;

import rx.android.schedulers.AndroidSchedulers;

/**
 * 极速使用：用已有的极速上架资源让职位上架
 */
public class JobQuickUseHelper {
    private final Activity activity;
    private final String jobId;
    private final int from;
    private final QuickResultListener listener;

    public JobQuickUseHelper(Activity activity, String encryptJobId, int from, QuickResultListener listener) {
        this.activity = activity;
        this.jobId = encryptJobId;
        this.from = from;
        this.listener = listener;
    }

    public void requestQuickUse() {
        new JobGuideQuickUseTask(jobId, from).exeForObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(vo -> {
                    if (vo != null && !TextUtils.isEmpty(vo.msg) && activity != null) {
                        IMCustomToast.makeText(activity, vo.msg, IMCustomToast.TYPE_SUCCESS).show();
                    }
                    if (listener != null) {
                        listener.onSuccess();
                    }
                }, e -> {
                    ErrorResultHelper.showErrorMsg(e);
                    if (listener != null) {
                        listener.onFailure();
                    }
                });
    }
}
