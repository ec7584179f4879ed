/*
 * Runs a contact-exchange request for a chat friend and turns the server's reply into UI: a busy
 * flag while the request runs, then a dialog, a toast or nothing, depending on the reply's code.
 * jobBExchangeWXTask subscribes to JobBExchangeWXTask. For code 2 it hands the reply's downAlert
 * to guideDownReusmeDialog, which shows a confirm/cancel alert whose confirm button opens
 * JobDownResumeActivity. Trace events are logged along both paths with the caller's PageInfo.
 */
package com.dortefen.bangjob.job.helper;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import com.dortefen.bangbang.uicomponents.IMAlert;
import com.dortefen.bangbang.uicomponents.customtoast.IMCustomToast;
import com.dortefen.bangjob.R;
import com.dortefen.bangjob.common.im.interfaces.ChatPage;
import com.dortefen.bangjob.job.activity.JobDownResumeActivity;
import com.dortefen.bangjob.job.dialog.JobAddWXDialog;
import com.dortefen.bangjob.job.model.vo.JobExchangeWXVo;
import com.dortefen.bangjob.job.task.JobBExchangeWXTask;
import com.dortefen.client.core.rx.fun.subscriber.SimpleSubscriber;
import com.dortefen.client.core.rx.task.ErrorResult;
import com.dortefen.client.core.utils.StringUtils;
import com.dortefen.client.framework.base.BaseActivity;
import com.dortefen.client.framework.base.RxActivity;
import com.dortefen.client.framework.component.trace.ZCMTrace;
import com.dortefen.client.framework.zlog.page.PageInfo;

import rx.Subscription;

public class JobBExchangeWXHelper {
    /**
     * Returns without sending a request when the context is null or friendId is empty. page must
     * be non-null, because its friend info supplies the refer passed to the task. The busy flag
     * set here is cleared by the subscriber on both error and success.
     */
    public static void jobBExchangeWXTask(final PageInfo pageInfo, final Context mContext, final String friendId, final String content, final ChatPage page) {
        if (mContext == null || TextUtils.isEmpty(friendId)) {
            return;
        }

        if (mContext instanceof BaseActivity) {
            ((BaseActivity) mContext).setOnBusy(true);
        }

        Subscription s = new JobBExchangeWXTask(friendId, content, page.getFriendInfo().getRefer()).exeForObservable().subscribe(new SimpleSubscriber<JobExchangeWXVo>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (mContext instanceof BaseActivity) {
                    ((BaseActivity) mContext).setOnBusy(false);
                }
                // An ErrorResult carries a server message, which is shown as a failure toast. Any
                // other throwable falls back to the activity's generic error message, and nothing
                // is shown if the context is not an RxActivity.
                if (e instanceof ErrorResult) {
                    IMCustomToast.makeText(mContext, ((ErrorResult) e).getMsg(), IMCustomToast.TYPE_FAIL);
                } else {
                    if (mContext instanceof RxActivity) {
                        ((RxActivity) mContext).showErrormsg();
                    }
                }
            }

            @Override
            public void onNext(JobExchangeWXVo jobExchangeWXVo) {
                super.onNext(jobExchangeWXVo);
                if (mContext instanceof BaseActivity) {
                    ((BaseActivity) mContext).setOnBusy(false);
                }
                // A null reply is handled like a failure and gets the generic error message.
                if (jobExchangeWXVo == null) {
                    if (mContext instanceof RxActivity) {
                        ((RxActivity) mContext).showErrormsg();
                    }
                    return;
                }
                // Code 2 leads to the download-resume guide, code 1 to JobAddWXDialog with the
                // reply's alert, and code 0 to no UI. Any other code, for example -1, first
                // records its trace event (only -1 and -2 have one) and then shows toastMsg.
                if (Integer.valueOf(2).equals(jobExchangeWXVo.code)) {
                    guideDownReusmeDialog(pageInfo, mContext, jobExchangeWXVo.downAlert);
                } else if (Integer.valueOf(1).equals(jobExchangeWXVo.code)) {
                    JobAddWXDialog.show(mContext, jobExchangeWXVo.alert);
                } else if(jobExchangeWXVo.code == 0){
                    // code 0: nothing to show
                }else {
                    if (Integer.valueOf(-1).equals(jobExchangeWXVo.code)) {
                        ZCMTrace.trace(pageInfo, "zcm_no_add_wx_toast_show");
                    } else if (Integer.valueOf(-2).equals(jobExchangeWXVo.code)) {
                        ZCMTrace.trace(pageInfo, "zcm_send_wx_toast_show");
                    }
                    // An empty toastMsg ends here with no UI, after any trace has already been
                    // recorded.
                    if (TextUtils.isEmpty(jobExchangeWXVo.toastMsg)) {
                        return;
                    }
                    IMCustomToast.showAlert(mContext, jobExchangeWXVo.toastMsg);
                }
            }
        });
        // Only an RxActivity keeps the subscription; for other Context types it is not retained
        // here.
        if (mContext instanceof RxActivity) {
            ((RxActivity) mContext).addSubscription(s);
        }
    }

    /**
     * Shows nothing unless the context, the alert data, its title and its content are all present.
     * Confirm opens JobDownResumeActivity with the alert's resumeId, resumeUrl and seriesId, and
     * cancel only records a trace. The showing and each button click log their own event.
     */
    public static void guideDownReusmeDialog(final PageInfo pageInfo, final Context mContext, final JobExchangeWXVo.JobExchangeDownAlertVo jobExchangeDownAlertVo) {
        if (mContext == null || jobExchangeDownAlertVo == null || StringUtils.isEmpty(jobExchangeDownAlertVo.downTitle) || StringUtils.isEmpty(jobExchangeDownAlertVo.downContent)) {
            return;
        }
        ZCMTrace.trace(pageInfo, "zcm_download_exchange_wx_alert_show");
        IMAlert.Builder builder = new IMAlert.Builder(mContext);
        builder.setTitle(jobExchangeDownAlertVo.downTitle);
        builder.setTitleStyle(R.style.im_normal_size_16_bold_text);
        builder.setMessage(jobExchangeDownAlertVo.downContent);
        builder.setEditable(false);
        builder.setPositiveButton(R.string.confirm_text, new IMAlert.IOnClickListener() {
            @Override
            public void onClick(View v, int which) {
                ZCMTrace.trace(pageInfo, "zcm_download_exchange_wx_alert_define_click");
                JobDownResumeActivity.startJobDownResumeActivity(mContext, jobExchangeDownAlertVo.resumeId, jobExchangeDownAlertVo.resumeUrl, jobExchangeDownAlertVo.seriesId);
            }
        });
        builder.setNegativeButton(R.string.job_dialog_btn_cancel, new IMAlert.IOnClickListener() {
            @Override
            public void onClick(View v, int which) {
                ZCMTrace.trace(pageInfo, "zcm_download_exchange_wx_alert_cancel_click");
            }
        });

        IMAlert alert = builder.create();
        // Consumes back-key events whose repeat count is 0, which covers the first press and its
        // release. Back therefore does not dismiss the alert through the default key handling, and
        // the user has to pick a button; all other keys pass through.
        alert.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
                    return true;
                }
                return false; // 默认返回 false
            }
        });
        alert.show();
    }
}
