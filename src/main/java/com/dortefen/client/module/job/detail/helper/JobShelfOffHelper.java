/*
 * Drives taking a job off the shelf. offShelf turns on the activity's busy state and sends
 * JobOffShelfTask. A first response with resultcode -2 or -6 shows a confirmation dialog, and if
 * the user confirms, the request is sent again with the normal limit. The final response is
 * handled on the main thread: it is traced, and it leads to a toast, an error alert or a jump to
 * the promotion page. A cancelled dialog emits null, which that handler skips and passes on to the
 * subscriber. The static methods build dialogs from a response's result JSON and are left for
 * callers to invoke for the codes this class does not act on.
 */
package com.dortefen.client.module.job.detail.helper;

import android.app.Activity;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import com.dortefen.bangbang.uicomponents.IMAlert;
import com.dortefen.bangbang.uicomponents.customtoast.IMCustomToast;
import com.dortefen.client.framework.base.CommonWebViewActivity;
import com.dortefen.client.framework.base.RxActivity;
import com.dortefen.client.framework.component.trace.ZCMTrace;
import com.dortefen.client.framework.docker.Docker;
import com.dortefen.client.framework.docker.GlobalVisitor;
import com.dortefen.client.framework.protoconfig.module.bangjob.vo.JobPromotionVo;
import com.dortefen.client.framework.protoconfig.serviceapi.been.Wrapper02;
import com.dortefen.client.framework.zlog.page.PageInfo;
import com.dortefen.client.module.job.detail.R;
import com.dortefen.client.module.job.detail.task.JobOffShelfTask;
import com.dortefen.client.module.job.detail.view.dialog.ShelfDownResultDialog;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;

/**
 * 下架操作辅助类
 *
 */
public class JobShelfOffHelper {

    /**
     * Limit values sent to JobOffShelfTask: offShelf(true) sends 0 and offShelf(false) sends 1,
     * and every resend after a confirmation sends 1.
     */
    private static final int TYPE_OFF_SHELF_NEED_CHECK = 0;
    private static final int TYPE_OFF_SHELF_NORMAL = 1;

    /**
     * Codes listed here get no toast or alert in offShelf's handler, so the subscribing page must
     * react to them; -6 is also caught earlier in flatMap, so it reaches that handler only when
     * the resend returns it.
     */
    public static final int JINBAO_CODE = -3;
    public static final int URL_CODE = -4;
    public static final int WUBA_DOWN_CODE = -5;
    public static final int WUBA_DOWN_CONFIRM_CODE = -6;
    public static final int WUBA_DOWN_TIOUTIAO_CODE = -7;
    public static final int GANJI_DOWN_CODE = -14;
    public static final int GANJI_DOWN_TIOUTIAO_CODE = -15;

    /**
     * Request code given to the promotion page; downShelfUrlReport opens its web page with this
     * value plus 2, that is 12002.
     */
    public static final int SET_BOUTIQUE_REQUEST_CODE = 12000;


    private Activity mActivity;
    private String jobId;
    private String jobshelfstate;
    private String jobClass;
    /**
     * Taken once from the activity at construction and reused for every trace event.
     */
    private PageInfo mPageInfo;

    public JobShelfOffHelper(Activity activity, String jobId, String jobshelfstate, String jobClass) {
        this.mPageInfo = PageInfo.get(activity);
        this.mActivity = activity;
        this.jobId = jobId;
        this.jobshelfstate = jobshelfstate;
        this.jobClass = jobClass;
    }

    /**
     * 下架任务
     */
    private Observable<Wrapper02> offShelfTask(int limit) {
        // Each call builds a new task and Observable, and nothing is sent until something
        // subscribes.
        return new JobOffShelfTask(jobId, limit, jobshelfstate).exeForObservable();
    }


    /**
     * 发送下架任务
     */
    public Observable<Wrapper02> offShelf(boolean toNewDonky) {
        // The busy state is set when offShelf is called, before any subscription; it is cleared in
        // doOnNext or doOnError and before each dialog.
        showLoading();
        return offShelfTask(toNewDonky ? TYPE_OFF_SHELF_NEED_CHECK : TYPE_OFF_SHELF_NORMAL)
                .flatMap(new Func1<Wrapper02, Observable<Wrapper02>>() {
                    @Override
                    public Observable<Wrapper02> call(final Wrapper02 response) {
                        //需要二次校验
                        if (response.resultcode == -2) {
                            // Example: the server answers -2 with a message, the message becomes
                            // the dialog title, confirming sends a second request with limit 1,
                            // and cancelling or pressing back emits null.
                            return showConfirmDialog(response.resultmsg).flatMap(new Func1<Boolean, Observable<Wrapper02>>() {
                                @Override
                                public Observable<Wrapper02> call(Boolean isConfirm) {
                                    if (isConfirm != null && isConfirm) {
                                        showLoading();
                                        return offShelfTask(TYPE_OFF_SHELF_NORMAL);
                                    } else {
                                        // Emits a single null item, so the chain completes
                                        // normally and the subscriber must accept null as "user
                                        // cancelled".
                                        return Observable.just(null);
                                    }
                                }
                            });

                        } else if (-6 == response.resultcode) {
                            //转转解耦下架弹窗
                            return showNewConfirmDialog(response).flatMap(isConfirm -> {
                                // Same confirm-and-resend flow as the -2 case, but the dialog text
                                // comes from the response's result JSON instead of resultmsg.
                                if (isConfirm != null && isConfirm) {
                                    showLoading();
                                    return offShelfTask(TYPE_OFF_SHELF_NORMAL);
                                } else {
                                    return Observable.just(null);
                                }
                            });
                        } else {
                            // Every other code passes through unchanged with no resend.
                            return Observable.just(response);
                        }
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Action1<Wrapper02>() {
                    @Override
                    public void call(Wrapper02 response) {
                        // This runs after observeOn, so it is on the main thread;
                        // dismissLoading posts to the UI thread as well.
                        dismissLoading();
                        // Null here comes only from a cancelled confirmation dialog.
                        if (response == null) {
                            return;
                        }
                        // Dispatch on the final code: 1 traces and opens the promotion page; 0
                        // shows the server message as a toast; -1 shows the server message or the
                        // generic failure text; -2 can only come from a resend, since a first -2
                        // is consumed by flatMap, and shows the generic text with no second
                        // dialog; the listed negative codes are silent; anything else shows the
                        // generic text.
                        if (response.resultcode == 1) {
                            //精品
                            ZCMTrace.trace(mPageInfo, "bjob_ztd_jipin_offshelf");
                            goBsQuality();
                        } else if (response.resultcode == 0) {
                            ZCMTrace.trace(mPageInfo, "bjob_ztd_offshelf_success");
                            //下架成功，弹框提示
                            IMCustomToast.makeText(mActivity, response.resultmsg, 1).show();
                        } else if (response.resultcode == -1) {
                            // An empty resultmsg for -1 falls back to the generic retry toast
                            // inside doHandleErr.
                            ZCMTrace.trace(mPageInfo, "bjob_ztd_offshelf_fail");
                            //下架失败
                            doHandleErr(response.resultmsg);
                        } else if (response.resultcode == -2) {
                            //不应该出现的状态
                            doHandleErr(null);
                        } else if (response.resultcode == JINBAO_CODE ||
                                response.resultcode == URL_CODE ||
                                response.resultcode == WUBA_DOWN_CODE ||
                                response.resultcode == WUBA_DOWN_CONFIRM_CODE ||
                                response.resultcode == WUBA_DOWN_TIOUTIAO_CODE ||
                                response.resultcode == GANJI_DOWN_CODE ||
                                response.resultcode == GANJI_DOWN_TIOUTIAO_CODE
                            ) {
                            //状态码没请求成功不弹提醒框，由页面弹对应错误码框
                        } else {
                            //兜底
                            doHandleErr(null);
                        }

                    }
                })
                .doOnError(new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Only the busy state is cleared; the throwable still travels on to the
                        // subscriber's onError.
                        dismissLoading();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * A non-empty message is shown as an alert; otherwise a fixed retry toast is shown with
     * duration argument 2.
     */
    private void doHandleErr(String errMsg) {

        if (!TextUtils.isEmpty(errMsg)) {
            IMCustomToast.showAlert(mActivity, errMsg);
        } else {
            IMCustomToast.makeText(mActivity, "下架失败，请重试", 2).show();
        }
    }

    /**
     * Only an RxActivity has the busy indicator, so other activities get no loading state.
     * runOnUiThread is needed because this also runs inside flatMap, on whatever thread the task
     * emitted on.
     */
    private void showLoading() {
        if (mActivity instanceof RxActivity) {
            mActivity.runOnUiThread(new Runnable() {

                @Override
                public void run() {
                    ((RxActivity) mActivity).setOnBusy(true);
                }
            });
        }

    }

    private void dismissLoading() {
        if (mActivity instanceof RxActivity) {
            mActivity.runOnUiThread(new Runnable() {

                @Override
                public void run() {
                    ((RxActivity) mActivity).setOnBusy(false);
                }
            });
        }
    }

    /**
     * Shows the dialog when subscribed, on the main thread because of subscribeOn. It emits true
     * when the user confirms and false when the user cancels or presses back, then completes.
     */
    private Observable<Boolean> showConfirmDialog(final String confirmMessage) {
        return Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(final Subscriber<? super Boolean> subscriber) {
                // The busy indicator is hidden while the dialog waits for the user, and it is
                // shown again only after a confirm.
                dismissLoading();
                IMAlert.Builder builder = new IMAlert.Builder(mActivity);
                builder.setEditable(false);
                builder.setTitle(confirmMessage);

                builder.setPositiveButton(mActivity.getResources().getString(R.string.ok), new IMAlert.IOnClickListener() {

                    @Override
                    public void onClick(View paramView, int paramInt) {
                        ZCMTrace.trace(mPageInfo, "bjob_pullDown_alert_confirm_click", JobShelfOffHelper.this.jobClass);
                        subscriber.onNext(true);
                        subscriber.onCompleted();
                    }
                });

                builder.setNegativeButton(mActivity.getResources().getString(R.string.cancel), new IMAlert.IOnClickListener() {

                    @Override
                    public void onClick(View paramView, int paramInt) {
                        ZCMTrace.trace(mPageInfo, "bjob_pullDown_alert_cancel_click", JobShelfOffHelper.this.jobClass);
                        subscriber.onNext(false);
                        subscriber.onCompleted();
                    }
                });

                IMAlert alert = builder.create();
                alert.setOnKeyListener(new DialogInterface.OnKeyListener() {
                    @Override
                    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                        // A repeat count of 0 ignores the auto-repeated events of a held back key.
                        if (keyCode == KeyEvent.KEYCODE_BACK
                                && event.getRepeatCount() == 0) {
                            dialog.dismiss();
                            subscriber.onNext(false);
                            subscriber.onCompleted();
                        }
                        // Returning false leaves the key event unconsumed, so the dialog's normal
                        // key handling still runs.
                        return false;
                    }
                });
                alert.show();
                ZCMTrace.trace(mPageInfo, "bjob_pullDown_alert_show", JobShelfOffHelper.this.jobClass);

            }
        })
                .subscribeOn(AndroidSchedulers.mainThread());
    }

    //转转解耦下架确认弹窗
    private Observable<Boolean> showNewConfirmDialog(Wrapper02 response) {
        return Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(final Subscriber<? super Boolean> subscriber) {
                dismissLoading();
                try {
                    // String.valueOf turns a null result into "null", which JSONObject rejects, so
                    // that case lands in the catch block and counts as a cancel.
                    JSONObject jsonObject = new JSONObject(String.valueOf(response.result));
                    // optString gives an empty string for a missing key, so a JSON object without
                    // these keys still shows a dialog, just with blank text.
                    String title = jsonObject.optString("msg");
                    String message = jsonObject.optString("timeMsg");
                    IMAlert.Builder builder = new IMAlert.Builder(mActivity);
                    builder.setTitle(title);
                    builder.setMessage(message);
                    builder.setEditable(false);
                    builder.setPositiveButton("确定", ((paramView, paramInt) -> {
                        ZCMTrace.trace(mPageInfo, "zcm_position_wuba_downshelf_dialog_click", "0");

                        subscriber.onNext(true);
                        subscriber.onCompleted();
                    }));
                    builder.setNegativeButton("取消", ((paramView, paramInt) -> {
                        ZCMTrace.trace(mPageInfo, "zcm_position_wuba_downshelf_dialog_click", "1");
                        subscriber.onNext(false);
                        subscriber.onCompleted();
                    }));

                    IMAlert alert = builder.create();
                    alert.setOnKeyListener(((dialog, keyCode, event) -> {
                        if (keyCode == KeyEvent.KEYCODE_BACK
                                && event.getRepeatCount() == 0) {
                            dialog.dismiss();
                            subscriber.onNext(false);
                            subscriber.onCompleted();
                        }
                        return false;
                    }));
                    alert.show();

                    ZCMTrace.trace(mPageInfo, "zcm_position_wuba_downshelf_dialog_show", "1");
                } catch (Exception e) {
                    // Any failure while building the dialog emits false, so offShelf treats it
                    // like a user cancel and emits null.
                    e.printStackTrace();
                    subscriber.onNext(false);
                    subscriber.onCompleted();
                }
            }
        })
                .subscribeOn(AndroidSchedulers.mainThread());
    }


    /**
     * Passes this helper's jobId and request code 12000 so the promotion page can return its
     * result to the activity.
     */
    private void goBsQuality() {
        //jump精品
        JobPromotionVo jobPromotionVo = new JobPromotionVo(1);
        jobPromotionVo.setBsJobId(jobId);
        jobPromotionVo.setReqActCode(SET_BOUTIQUE_REQUEST_CODE);
        gotoBsPage(jobPromotionVo);
    }

    private void gotoBsPage(JobPromotionVo jumpTransfer) {
        // If no global visitor is registered, nothing opens and no message is shown.
        GlobalVisitor globalVisitor = Docker.getGlobalVisitor();
        if (globalVisitor != null) {
            globalVisitor.openBusinessProductPage(this.mActivity, jumpTransfer);
        }

    }

    /**
     * Does nothing when result is null. Otherwise the dialog takes its content and button labels
     * from the result JSON, and malformed JSON is only logged.
     */
    public static void downShelfUrlReport(Wrapper02 response, final PageInfo pageInfo,
                                          final Activity activity) {
        if (response.result != null) {
            try {
                JSONObject jsonObject = new JSONObject(response.result.toString());
                final String url = jsonObject.optString("url");
                final String leftButton = jsonObject.optString("leftButton");
                final String rightButton = jsonObject.optString("rightButton");
                String content = jsonObject.optString("content");

                IMAlert.Builder builder = new IMAlert.Builder(activity);
                builder.setMessage(content);
                builder.setEditable(false);
                builder.setPositiveButton(rightButton, ((paramView, paramInt) -> {
                    ZCMTrace.trace(pageInfo, "zcm_position_wuba_downshelf_dialog_click", "3", "0");
                    // With an empty url the right button only records the trace event.
                    if (!TextUtils.isEmpty(url)) {
                        // Opens the url in a web view with request code 12002 (12000 + 2), so the
                        // activity can tell this return apart from the promotion page's 12000.
                        CommonWebViewActivity.startActivity(activity, "",
                                url, null, SET_BOUTIQUE_REQUEST_CODE + 2,
                                0, false, false);
                    }
                }));
                builder.setNegativeButton(leftButton, ((paramView, paramInt) -> {
                    ZCMTrace.trace(pageInfo, "zcm_position_wuba_downshelf_dialog_click", "3", "1");
                }));
                builder.create().show();
                ZCMTrace.trace(pageInfo, "zcm_position_wuba_downshelf_dialog_show", "3");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 下架结果引导框
     */
    public static void downShelfLimitReport(Wrapper02 obj, final Activity mActivity) {
        // Any exception, including one from a null obj, is only logged and no dialog is shown.
        try {
            JSONObject jsonObject = new JSONObject(String.valueOf(obj.result));
            String title = jsonObject.optString("errorLimitMsg");
            String button = jsonObject.optString("btnMsg");
            ShelfDownResultDialog.GuideVo vo = new ShelfDownResultDialog.GuideVo();
            vo.headTitle = title;
            vo.btnMsg = button;
            // The original resultcode is passed to the dialog alongside the texts read from the
            // result JSON.
            vo.resultcode = obj.resultcode;
            ShelfDownResultDialog.show(mActivity, vo);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
