/*
 * Runs a server-side check before publishing and turns its answer into either a success callback
 * or a confirmation dialog. checkShowAlert marks the activity busy, fetches the request command
 * for a fixed id from PublishUrlManager, sends the given params and hands the subscription to the
 * activity's addDisposable. The response is handled on the main thread: a lngLatUpdateAlert in the
 * data goes to showClearAlertDialog, and any other data calls checkSuccess. The dialog builder
 * tells the callback an alert is showing, fills missing texts with defaults and forwards the
 * pressed button, tagged with its alert source.
 */
package com.dortefen.client.module.number.publish.helper;

import android.text.TextUtils;
import android.view.View;

import com.dortefen.client.module.number.publish.Interface.IPublishCheckCallBack;
import com.dortefen.client.module.number.publish.bean.check.JobWarningVo;
import com.dortefen.client.module.number.publish.net.manager.PublishUrlManager;
import com.dortefen.client.module.number.publish.net.model.ReqCmd;
import com.dortefen.client.module.number.publish.net.task.ZpPublishCheckTask;
import com.dortefen.client.module.number.publish.util.PublishAlertShowUtils;
import com.dortefen.client.module.number.publish.utils.NetUtils;
import com.dortefen.client.module.number.publish.view.activity.base.BaseActivity;
import com.dortefen.client.module.number.publish.view.dialog.ButtonType;
import com.dortefen.client.module.number.publish.view.dialog.DataLRVo;
import com.dortefen.client.module.number.publish.view.dialog.PublishCommonDialogNew;
import com.dortefen.hrg.zpb.zrequest.bean.IBaseResponse;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.Map;

public class PublishCheckHelper {

    public static void checkShowAlert(final BaseActivity mContext, Map<String, Object> params, IPublishCheckCallBack callBack) {
        if (mContext == null) {
            return;
        }
        // Busy is set before any early exit, so each exit path below has to clear it again.
        mContext.setOnBusy(true);

        ReqCmd publishCmd = PublishUrlManager.getPublishUrl(47);
        // With no command for this id, busy is cleared and the callback is never invoked.
        if (publishCmd == null) {
            mContext.setOnBusy(false);
            return;
        }
        ZpPublishCheckTask checkTask = new ZpPublishCheckTask(publishCmd.reqUrl, publishCmd.reqParam);
        checkTask.setParam(params);
        checkTask.method(publishCmd.reqMethod);
        // observeOn moves both result handlers onto the main thread, where the busy flag and
        // dialogs are touched.
        mContext.addDisposable(checkTask.exec().observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<IBaseResponse<JobWarningVo>>() {
                    @Override
                    public void accept(IBaseResponse<JobWarningVo> iBaseResponse) throws Exception {
                        mContext.setOnBusy(false);
                        // A null response or null data ends here: busy is already cleared, but
                        // neither checkSuccess nor any alert follows.
                        if (iBaseResponse == null) {
                            return;
                        }
                        JobWarningVo alertVo = iBaseResponse.getData();
                        if (alertVo == null) {
                            return;
                        }

                        // The alert takes precedence; checkSuccess is not called, and the dialog's
                        // buttons decide what follows.
                        if (alertVo.lngLatUpdateAlert != null) {
                            showClearAlertDialog(mContext, alertVo.lngLatUpdateAlert, callBack);
                            return;
                        }
                        callBack.checkSuccess();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mContext.setOnBusy(false);
                        // On failure only a network error tip is shown; the callback receives
                        // nothing.
                        NetUtils.INSTANCE.netErrorTip(throwable);
                    }
                }));
    }


    private static void showWarningDialog(final BaseActivity mContext, JobWarningVo.JobWarningAlertVo alertVo, IPublishCheckCallBack callBack) {
        if (alertVo == null) {
            return;
        }

        if (callBack != null) {
            callBack.checkAlertShow(IPublishCheckCallBack.AlertSource.WARNING);
        }

        String title = "提示";
        if (!TextUtils.isEmpty(alertVo.title)) {
            title = alertVo.title;
        }
        String leftTitle = "我要发布";
        if (!TextUtils.isEmpty(alertVo.cancelTitle)) {
            leftTitle = alertVo.cancelTitle;
        }
        String rightTitle = "返回修改";
        if (!TextUtils.isEmpty(alertVo.confirmTitle)) {
            rightTitle = alertVo.confirmTitle;
        }
        PublishCommonDialogNew.show(mContext, new DataLRVo(title, alertVo.content, leftTitle, rightTitle, false),
                (ButtonType type, View view, PublishCommonDialogNew publishCommonDialogNew) -> {
                    publishCommonDialogNew.dismiss();
                    if (type == ButtonType.LEFT) {
                        if (callBack != null) {
                            callBack.checkClickLeft(IPublishCheckCallBack.AlertSource.WARNING);
                        }
                    } else if (type == ButtonType.RIGHT) {
                        if (callBack != null) {
                            callBack.checkClickRight(IPublishCheckCallBack.AlertSource.WARNING);
                        }
                    }
                    return null;
                });
        //记录缓存
        PublishAlertShowUtils.setAlertShowSp(alertVo.maxLimit);
    }

    /**
     * Default labels are "返回修改" on the left and "我要发布" on the right; a left press reports
     * checkClickRight and a right press reports checkClickLeft, each with source CLEAR.
     */
    private static void showClearAlertDialog(final BaseActivity mContext, JobWarningVo.JobWarningAlertVo alertVo, IPublishCheckCallBack callBack) {
        if (alertVo == null) {
            return;
        }
        if (callBack != null) {
            // Called before the dialog is built, so the callback learns of the alert even before
            // any button is pressed.
            callBack.checkAlertShow(IPublishCheckCallBack.AlertSource.CLEAR);
        }
        String title = "提示";
        if (!TextUtils.isEmpty(alertVo.title)) {
            title = alertVo.title;
        }
        // Each default is used only when the server's text is empty.
        String leftTitle = "返回修改";
        if (!TextUtils.isEmpty(alertVo.cancelTitle)) {
            leftTitle = alertVo.cancelTitle;
        }
        String rightTitle = "我要发布";
        if (!TextUtils.isEmpty(alertVo.confirmTitle)) {
            rightTitle = alertVo.confirmTitle;
        }
        PublishCommonDialogNew.show(mContext, new DataLRVo(title, alertVo.content, leftTitle, rightTitle, false),
                (ButtonType type, View view, PublishCommonDialogNew publishCommonDialogNew) -> {
                    // The dialog is dismissed for every button type; a type other than LEFT or
                    // RIGHT only closes it.
                    publishCommonDialogNew.dismiss();
                    if (type == ButtonType.LEFT) {
                        if (callBack != null) {
                            callBack.checkClickRight(IPublishCheckCallBack.AlertSource.CLEAR);
                        }
                    } else if (type == ButtonType.RIGHT) {
                        if (callBack != null) {
                            callBack.checkClickLeft(IPublishCheckCallBack.AlertSource.CLEAR);
                        }
                    }
                    return null;
                });
    }

}
