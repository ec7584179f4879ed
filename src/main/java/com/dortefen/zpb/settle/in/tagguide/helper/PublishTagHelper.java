/*
 * Fetches the tag-guide data for one posting and, on success, opens a non-cancelable
 * GuidePublishTagDialog filled with that data and the caller's refresh callback. A busy indicator
 * covers the request and is cleared on both the success and the error path. The request runs on
 * the io scheduler and both handlers run on the main thread, so they can touch views directly. A
 * failure either goes back to the callback as a refresh request or ends as a network-error tip
 * plus a log entry.
 */
package com.dortefen.zpb.settle.in.tagguide.helper;

import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.dortefen.hrg.zrequest.exception.ServerApiException;
import com.dortefen.zpb.settle.in.common.view.activity.base.BusyDialogHelper;
import com.dortefen.zpb.settle.in.tagguide.bean.TagAlertVo;
import com.dortefen.zpb.settle.in.tagguide.bean.TagSubmitVo;
import com.dortefen.zpb.settle.in.tagguide.inter.ITagRefreshCallBack;
import com.dortefen.zpb.settle.in.tagguide.task.GetTagInfoTask;
import com.dortefen.zpb.settle.in.tagguide.view.GuidePublishTagDialog;
import com.dortefen.zpb.settle.in.util.JobLogger;
import com.dortefen.zpb.settle.in.util.NetUtils;
import com.dortefen.zpb.settle.in.util.rxlife.RxLife;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class PublishTagHelper {
    /**
     * Server error code that moves a failure away from the generic error tip and over to the
     * refresh callback.
     */
    public static final int TAG_ERROR_CODE = -2;

    public static void showPublishTagDialog(final FragmentActivity activity,
                                            final TagAlertVo alertVo,
                                            final ITagRefreshCallBack mRefreshCallBack) {

        // The activity hosts the busy indicator and the dialog, and alertVo supplies the request
        // parameters. If either is null the call does nothing and shows no busy indicator.
        if (activity == null || alertVo == null) {
            return;
        }

        final BusyDialogHelper mBusyDialog = new BusyDialogHelper(activity);
        mBusyDialog.setOnBusy(true, true);
        new GetTagInfoTask(alertVo.infoId, alertVo.tagIds)
                .exec1()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLife.asOnMain(activity))
                .subscribe(guideTagInfoVo -> {
                    mBusyDialog.setOnBusy(false, true);
                    //弹出岗位引导窗
                    GuidePublishTagDialog mPagePositionDialog = new GuidePublishTagDialog(activity);
                    mPagePositionDialog.SetGuidePublishTagData(alertVo, guideTagInfoVo, mRefreshCallBack);
                    mPagePositionDialog.setCancelable(false);
                    mPagePositionDialog.show();

                }, throwable -> {
                    mBusyDialog.setOnBusy(false, true);
                    if (throwable instanceof ServerApiException) {
                        ServerApiException mException = (ServerApiException) throwable;
                        // This branch always returns, so no tip is shown and nothing is logged,
                        // even when the callback is null or the message is empty. For example,
                        // code -2 with message "x" gives the callback a TagSubmitVo with
                        // hintContent "x", refresh true and the alert's source.
                        if (TAG_ERROR_CODE == mException.getCode()) {
                            if (mRefreshCallBack != null && !TextUtils.isEmpty(mException.getMessage())) {
                                TagSubmitVo mTagSubmitVo = new TagSubmitVo();
                                mTagSubmitVo.hintContent = mException.getMessage();
                                mTagSubmitVo.refresh = true;
                                mTagSubmitVo.source = alertVo.source;
                                mRefreshCallBack.onRefresh(mTagSubmitVo);
                            }
                            return;
                        }
                    }
                    NetUtils.INSTANCE.netErrorTip(throwable);
                    JobLogger.INSTANCE.e(throwable);
                });
    }
}
