/*
 * Takes a job off the shelves through two confirmation dialogs and a network task. showJobOffTip
 * opens a first prompt, and its positive button opens showJobOffWarning. That dialog's confirm
 * button parses the stored id and calls putJobOffShelves with 1. The task runs on the io scheduler
 * and reports on the main thread. On success the listener is told and release clears the context
 * and id. On failure the warning dialog reopens with the server message or a default question, so
 * confirming again retries the call.
 */
package com.dortefen.bangjob.job.utils;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import com.dortefen.bangbang.uicomponents.IMAlert;
import com.dortefen.bangjob.R;
import com.dortefen.bangjob.job.jobaction.task.JobPutOffShelveTask;
import com.dortefen.client.core.rx.fun.subscriber.SimpleSubscriber;
import com.dortefen.client.core.rx.task.ErrorResult;
import com.dortefen.client.framework.component.trace.ZCMTrace;
import com.dortefen.client.framework.protoconfig.common.CommonRequestListener;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class JobWubaShelvesUtils {
    /**
     * The context shows every dialog and resolves its strings; the id is kept as a string and
     * parsed only when the warning dialog is confirmed.
     */
    private Context mContext;
    private String mJobID;
    private CommonRequestListener mListener;

    public JobWubaShelvesUtils(Context context, String jobId, CommonRequestListener listener) {
        mContext = context;
        mJobID = jobId;
        mListener = listener;
    }

    /**
     * The task gets this jobId argument, not mJobID; the warning dialog always calls it with the
     * parsed mJobID and offshelves 1.
     */
    public void putJobOffShelves(long jobId, final int offshelves) {
        new JobPutOffShelveTask(jobId, offshelves).exeForObservable().subscribeOn(Schedulers.io()).observeOn
                (AndroidSchedulers.mainThread()).subscribe(new SimpleSubscriber<String>() {
            @Override
            public void onNext(String resp) {
                super.onNext(resp);
                // The listener may be null; in that case success only releases the stored state.
                if (mListener != null) {
                    mListener.onSuccess(resp);
                }
                release();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // A throwable that is not an ErrorResult, or an ErrorResult with an empty message,
                // leaves errorMsg empty, and the default question is used below.
                String errorMsg = "";
                if (e instanceof ErrorResult) {
                    ErrorResult result = (ErrorResult) e;
                    errorMsg = result.getMsg();
                }

                if (TextUtils.isEmpty(errorMsg)) {
                    errorMsg = "是否下架该职位";
                }
                // Reopening the confirmation on failure lets the user retry; each confirm starts a
                // new task.
                showJobOffWarning(errorMsg);
            }
        });

    }

    public void showJobOffTip(String msg) {
        IMAlert.Builder builder = new IMAlert.Builder(mContext);
        builder.setEditable(false);
        builder.setTitle(msg);
        String navTitle = mContext.getResources().getString(R.string.cancel);
        String postTitle = mContext.getResources().getString(R.string.job_jobdetail_soldout);
        builder.setPositiveButton(postTitle, new IMAlert.IOnClickListener() {

            @Override
            public void onClick(View v, int which) {
                showJobOffWarning("是否下架该职位");
            }
        });
        builder.setNegativeButton(navTitle, new IMAlert.IOnClickListener() {

            @Override
            public void onClick(View v, int which) {

            }
        });
        IMAlert imAlert = builder.create();
        imAlert.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Only the first back-key event dismisses the dialog, because a held key repeats
                // with a count above 0. Returning false leaves the event to the default handling.
                if (keyCode == KeyEvent.KEYCODE_BACK && event
                        .getRepeatCount() == 0) {
                    dialog.dismiss();
                }
                return false;
            }
        });
        imAlert.show();
        // A trace event is recorded each time the first prompt is shown.
        ZCMTrace.trace(null, "bjob_ztd_offshelf_onclick", "0");
    }


    private void showJobOffWarning(String msg) {
        IMAlert.Builder builder = new IMAlert.Builder(mContext);
        builder.setEditable(false);
        builder.setTitle(msg);
        String navTitle = mContext.getResources().getString(R.string.cancel);
        String postTitle = mContext.getResources().getString(R.string.ok);
        builder.setPositiveButton(postTitle, new IMAlert.IOnClickListener() {

            @Override
            public void onClick(View v, int which) {
                // mJobID must be a decimal number string, or Long.parseLong throws
                // NumberFormatException.
                putJobOffShelves(Long.parseLong(mJobID), 1);
            }
        });
        builder.setNegativeButton(navTitle, new IMAlert.IOnClickListener() {

            @Override
            public void onClick(View v, int which) {
            }
        });
        IMAlert imAlert = builder.create();
        imAlert.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
                    dialog.dismiss();
                }
                return false;
            }
        });
        imAlert.show();
    }

    /**
     * Called after a successful request; it drops the context and id, so the instance is not meant
     * for another round.
     */
    public void release(){
        mContext = null;
        mJobID = null;
    }
}
