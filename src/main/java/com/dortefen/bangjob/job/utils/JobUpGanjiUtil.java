package com.dortefen.bangjob.job.utils;

import android.content.Context;
import android.text.TextUtils;

import com.dortefen.bangbang.uicomponents.customtoast.IMCustomToast;
import com.dortefen.bangjob.common.rx.task.job.DownGanjiJobTask;
import com.dortefen.bangjob.common.rx.task.job.UpGanjiJobTask;
import com.dortefen.client.framework.base.BaseActivity;
import com.dortefen.client.framework.component.trace.ZCMTrace;
import com.dortefen.client.framework.protoconfig.module.jobedit.callback.JobDownGanjiListener;
import com.dortefen.client.framework.protoconfig.module.jobedit.callback.JobUpGanjiListener;
import com.dortefen.client.framework.protoconfig.serviceapi.been.Wrapper02;
import com.dortefen.client.framework.zlog.page.PageInfo;

import rx.functions.Action1;

/**
 * 职位在赶集网的上架/下架：resultcode 为 0 时回调成功，否则提示服务端文案
 */
public class JobUpGanjiUtil {

    public static void upGanjiJob(Context context, String jobId, JobUpGanjiListener listener) {
        upGanjiJob(context, jobId, listener, null);
    }

    public static void upGanjiJob(Context context, String jobId, JobUpGanjiListener listener, String eventRef) {
        if (!TextUtils.isEmpty(eventRef)) {
            ZCMTrace.trace(PageInfo.get(context), eventRef);
        }
        setBusy(context, true);
        new UpGanjiJobTask(jobId).exeForObservable().subscribe(wrapper -> {
            setBusy(context, false);
            if (wrapper != null && wrapper.resultcode == 0) {
                toast(context, wrapper.resultmsg, 1);
                if (listener != null) {
                    listener.jobUpGanjiSuccess(wrapper);
                }
            } else {
                toast(context, wrapper == null ? null : wrapper.resultmsg, 2);
                if (listener != null) {
                    listener.jobUpGanjiFailed();
                }
            }
        }, onError(context, () -> {
            if (listener != null) {
                listener.jobUpGanjiFailed();
            }
        }));
    }

    public static void downGanjiJob(Context context, String jobId, JobDownGanjiListener listener) {
        setBusy(context, true);
        new DownGanjiJobTask(jobId).exeForObservable().subscribe((Wrapper02 wrapper) -> {
            setBusy(context, false);
            if (wrapper != null && wrapper.resultcode == 0) {
                toast(context, wrapper.resultmsg, 1);
                if (listener != null) {
                    listener.jobDownGanjiSuccess(wrapper);
                }
            } else {
                toast(context, wrapper == null ? null : wrapper.resultmsg, 2);
            }
        }, onError(context, null));
    }

    private static Action1<Throwable> onError(Context context, Runnable failed) {
        return throwable -> {
            setBusy(context, false);
            toast(context, "请求异常,请稍后重试", 2);
            if (failed != null) {
                failed.run();
            }
        };
    }

    private static void setBusy(Context context, boolean busy) {
        if (context instanceof BaseActivity) {
            ((BaseActivity) context).setOnBusy(busy);
        }
    }

    private static void toast(Context context, String msg, int type) {
        if (context != null && !TextUtils.isEmpty(msg)) {
            IMCustomToast.makeText(context, msg, type).show();
        }
    }
}
