/*
 * Runs the put-job-on-shelf flow as one RxJava chain that emits a single Boolean and may show
 * several dialogs on the way. upShelf sends a request with the check type through upShelfNetTask.
 * If the server answers targetCode 1, the user picks premium or normal, and picking normal sends a
 * second request with the normal type. The result is then routed to the new guide dialog, the auth
 * alert, quick buy or quick use, the success guide dialog, or an error toast. Every request and
 * dialog uses the activity, page info, job id, entry flag and shelf state captured in the
 * constructor. Each request turns the RxActivity busy state on, and the result, an error or the
 * final value turns it off.
 */
package com.dortefen.client.module.job.detail.helper;

import android.app.Activity;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.dortefen.bangbang.uicomponents.IMAlert;
import com.dortefen.bangbang.uicomponents.customtoast.IMCustomToast;
import com.dortefen.bangbang.uicomponents.other.ActionSheet;
import com.dortefen.bangbang.uicomponents.other.IActionSheetListener;
import com.dortefen.client.framework.base.BaseActivity;
import com.dortefen.client.framework.base.RxActivity;
import com.dortefen.client.framework.component.trace.ZCMTrace;
import com.dortefen.client.framework.docker.Docker;
import com.dortefen.client.framework.docker.GlobalVisitor;
import com.dortefen.client.framework.jump.router.RouterPacketHelper;
import com.dortefen.client.framework.protoconfig.module.bangjob.vo.JobPromotionVo;
import com.dortefen.client.framework.protoconfig.module.jobdetail.listener.QuickResultListener;
import com.dortefen.client.framework.rx.retrofit.ErrorResultHelper;
import com.dortefen.client.framework.zlog.page.PageInfo;
import com.dortefen.client.module.job.detail.R;
import com.dortefen.client.module.job.detail.task.JobShelfUpTask;
import com.dortefen.client.module.job.detail.view.dialog.OnButtonClickListener;
import com.dortefen.client.module.job.detail.view.dialog.SingleUpShelveGuideDialog;
import com.dortefen.client.module.job.detail.view.dialog.UpShelveGuideDialog;
import com.dortefen.client.module.job.detail.vo.JobSpeedShelfUpDialogVo;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;

public class JobShelfUpHelper {

    /**
     * Type sent with the first request. The server may answer it with targetCode 1, which asks the
     * user to choose a listing type.
     */
    private static final int TYPE_UP_SHELF_NEED_CHECK = 0;
    /**
     * Type sent with the second request, which is made only after the user picks the normal
     * listing in upShelfWithSelectType.
     */
    private static final int TYPE_UP_SHELF_NORMAL = 1;

    /**
     * Set once in the constructor, so one helper serves one job on one screen, and every request
     * and dialog reads these fields.
     */
    private Activity mActivity;
    private PageInfo mPageInfo;
    private String jobId;
    private int entryFlag;
    private String jobshelfstate;

    public JobShelfUpHelper(Activity activity, String jobid, int entryflag, String jobshelfstate) {
        // Page info comes from the activity and tags every ZCMTrace event the flow sends.
        this.mPageInfo = PageInfo.get(activity);
        this.mActivity = activity;
        this.jobId = jobid;
        this.entryFlag = entryflag;
        this.jobshelfstate = jobshelfstate;
    }

    /**
     * 上下架统一网络接口
     *
     * @param selectedType 上架类型，参考TYPE_UP_SHELF_NEED_CHECK、TYPE_UP_SHELF_NORMAL
     */
    private Observable<JobShelfUpTask.JobShelfUpResult> upShelfNetTask(int selectedType) {
        // Busy is set before the request is built and cleared in the map below on success. On
        // failure the map is skipped, so upShelf's doOnError clears it instead.
        showLoading();
        JobShelfUpTask jobShelfUpTask = new JobShelfUpTask(jobId, entryFlag, selectedType,jobshelfstate);
        // A null result becomes a NullPointerException, so the chain ends in upShelf's doOnError,
        // which shows the error message, rather than passing null downstream.
        return jobShelfUpTask.exeForObservable().map(new Func1<JobShelfUpTask.JobShelfUpResult, JobShelfUpTask.JobShelfUpResult>() {
            @Override
            public JobShelfUpTask.JobShelfUpResult call(JobShelfUpTask.JobShelfUpResult jobShelfUpResult) {
                dismissLoading();
                if (jobShelfUpResult == null) {
                    throw new NullPointerException("null result");
                }
                return jobShelfUpResult;
            }
        });
    }

    /**
     * 职位上架
     */
    public Observable<Boolean> upShelf() {
        // First stage: only targetCode 1 leads to a second request. The user's choice decides the
        // value: true (normal) sends the request again with TYPE_UP_SHELF_NORMAL. Premium, or
        // closing the sheet, emits null, which the later stages pass through to a final null.
        return upShelfNetTask(TYPE_UP_SHELF_NEED_CHECK).flatMap(new Func1<JobShelfUpTask.JobShelfUpResult, Observable<JobShelfUpTask.JobShelfUpResult>>() {
            @Override
            public Observable<JobShelfUpTask.JobShelfUpResult> call(JobShelfUpTask.JobShelfUpResult jobShelfResult) {

                int code = jobShelfResult.targetCode;
                if (code == 1) {
                    return upShelfWithSelectType(jobShelfResult).flatMap(new Func1<Boolean, Observable<JobShelfUpTask.JobShelfUpResult>>() {
                        @Override
                        public Observable<JobShelfUpTask.JobShelfUpResult> call(Boolean aBoolean) {
                            if (aBoolean != null && aBoolean) {
                                return upShelfNetTask(TYPE_UP_SHELF_NORMAL);
                            }
                            return Observable.just(null);
                        }
                    });
                }
                // Any other code, including success 0 and error codes, goes on unchanged from the
                // first request.
                return Observable.just(jobShelfResult);
            }

        }).flatMap(new Func1<JobShelfUpTask.JobShelfUpResult, Observable<JobShelfUpTask.JobShelfUpResult>>() {
            // Second stage handles codes that need user action before the outcome is known. -100
            // shows the auth alert and always yields null whichever button is tapped. -5 and -4
            // start quick buy or quick use and yield a JobSpeedShelfUpDialogVo carrying the
            // success flag.
            @Override
            public Observable<JobShelfUpTask.JobShelfUpResult> call(JobShelfUpTask.JobShelfUpResult shelfUpResult) {
                if (shelfUpResult == null) {
                    return Observable.just(null);
                } else if (shelfUpResult.guidType == 1
                        || shelfUpResult.guidType == 2) { //新的上下架弹框
                    // guidType 1 or 2 is checked before targetCode. A result with guidType 2 and
                    // targetCode -100 goes to the new guide dialog, not to the auth alert.
                    return Observable.just(shelfUpResult);
                }else if (shelfUpResult.targetCode == -100) {
                    //只能通过认证后发布
                    return showAuthDialog(shelfUpResult.codemsg).flatMap(boolean1 -> Observable.just(null));
                } else if (shelfUpResult.targetCode == -5 || shelfUpResult.targetCode == -4) {
                    //-5:极速购买
                    //-4:极速使用
                    return showQuickShowSleepDialog(shelfUpResult.targetCode);
                }
                // Everything else reaches the final stage untouched, for example targetCode 0 or
                // -1.
                return Observable.just(shelfUpResult);
            }
        }).flatMap(new Func1<JobShelfUpTask.JobShelfUpResult, Observable<Boolean>>() {
            // Final stage maps each result to the emitted value: null stays null, a quick buy/use
            // result gives its success flag, targetCode 0 gives true, and any other code gives
            // false.
            @Override
            public Observable<Boolean> call(JobShelfUpTask.JobShelfUpResult shelfUpResult) {
                if (shelfUpResult == null) {
                    return Observable.just(null);
                } else if (shelfUpResult.guidType == 1
                        || shelfUpResult.guidType == 2) { //新的上下架弹框
                    // The dialog's value is ignored, so closing the new guide dialog by cancel or
                    // by its button both give true.
                    return doHandleNewGuide(shelfUpResult).flatMap(aBoolean -> Observable.just(true));
                } else if (shelfUpResult instanceof JobSpeedShelfUpDialogVo) {
                    //极速购买或极速使用的结果
                    return Observable.just(((JobSpeedShelfUpDialogVo) shelfUpResult).isSuccess());
                }
                // Success traces the event and shows the guide dialog. As with the new guide, true
                // is emitted whichever button closes it.
                if (shelfUpResult.targetCode == 0) {
                    //上架成功，处理引导信息
                    ZCMTrace.trace(mPageInfo, "bjob_ztd_onshelf_success");
                    return doHandleGuide(shelfUpResult).flatMap(new Func1<Boolean, Observable<Boolean>>() {
                        @Override
                        public Observable<Boolean> call(Boolean aBoolean) {
                            return Observable.just(true);
                        }
                    });
                } else {
                    //上下架失败的错误处理
                    doHandleErr(shelfUpResult);
                    // Any non-zero code not handled above, such as -1, shows the server message or
                    // a fallback toast and gives false.
                    return Observable.just(false);
                }
            }
        }).doOnError(throwable -> {
            // Clears busy here because an error skips the map that would otherwise clear it.
            dismissLoading();
            ErrorResultHelper.showErrorMsg(throwable);
        }).doOnNext(aBoolean -> {
            // Runs once for the final value, after any dialog has closed.
            dismissLoading();
        }).observeOn(AndroidSchedulers.mainThread());
    }

    private void showLoading() {
        // Only RxActivity hosts show a busy state. The call is posted with runOnUiThread because
        // the map callback runs on whatever thread the request emits on.
        if (mActivity instanceof RxActivity) {
            mActivity.runOnUiThread(() -> ((RxActivity) mActivity).setOnBusy(true));
        }
    }

    private void dismissLoading() {
        if (mActivity instanceof RxActivity) {
            mActivity.runOnUiThread(() -> ((RxActivity) mActivity).setOnBusy(false));
        }
    }

    /**
     * 处理上架成功信息弹框引导
     */
    private Observable<Boolean> doHandleGuide(final JobShelfUpTask.JobShelfUpResult shelfUpResult) {
        return Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(final Subscriber<? super Boolean> subscriber) {

                // showType selects the dialog layout. Examples: shelved with isNewStyle "1" gives
                // 3. Shelved with another isNewStyle and a non-empty iconPath gives 1. Shelved
                // with neither stays 0. Not shelved gives 2.
                int showType = 0;
                if (shelfUpResult.isShelf) {
                    if ("1".equals(shelfUpResult.isNewStyle) && !TextUtils.isEmpty(shelfUpResult.isNewStyle)) {
                        //新样式
                        showType = 3;
                    } else if (!TextUtils.isEmpty(shelfUpResult.iconPath)) {
                        showType = 1;
                    }
                } else {
                    showType = 2;
                }

                // Copies the display fields one to one into the dialog model.
                UpShelveGuideDialog.GuideVo vo = new UpShelveGuideDialog.GuideVo();
                vo.headTitle = shelfUpResult.headTitle;
                vo.headContent = shelfUpResult.headContent;
                vo.msgTitle = shelfUpResult.msgTitle;
                vo.msgContent = shelfUpResult.msgContent;
                vo.iconName = shelfUpResult.iconName;
                vo.iconPath = shelfUpResult.iconPath;
                vo.isNewStyle = shelfUpResult.isNewStyle;
                vo.guideImg = shelfUpResult.guideImg;
                vo.headerContent = shelfUpResult.headerContent;

                final JobShelfUpTask.JobShelfUpResult.BtnInfo btnInfo = shelfUpResult.button;
                // The button is optional. When it is present, its label is shown and a "show"
                // event is traced, named by the success or failure of the shelf attempt, with the
                // button type, subtype and log point.
                if (btnInfo != null) {
                    vo.btnMsg = btnInfo.buttonName;
                    //埋点
                    String event = shelfUpResult.isShelf ?
                            "zcm_job_put_on_shelf_succeed_bs_show" :
                            "zcm_job_put_on_shelf_failure_bs_show";
                    ZCMTrace.trace(mPageInfo, event, String.valueOf(btnInfo.type), String.valueOf(btnInfo.bsSubType), shelfUpResult.logPoint);
                }

                // Cancel emits null, and positive emits true. Only positive with a button opens
                // the product page, with request code 12002, and traces the matching click event.
                // Either way the stream completes after one value.
                UpShelveGuideDialog.show(mActivity, vo, new OnButtonClickListener() {
                    @Override
                    public void onClickCancel() {
                        subscriber.onNext(null);
                        subscriber.onCompleted();
                        ZCMTrace.trace(mPageInfo, "zcm_postion_pull_shelf_success_alert_close_button_click");
                    }

                    @Override
                    public void onClickPositive() {
                        if (btnInfo != null) {
                            JobPromotionVo promotionVo = new JobPromotionVo();
                            promotionVo.setType(btnInfo.type);
                            promotionVo.setTargetUrl(btnInfo.targetUrl);
                            promotionVo.setBsJobId(btnInfo.bsJobId);
                            promotionVo.setReqActCode(12002);
                            gotoBsPage(promotionVo);
                            //埋点
                            String event = shelfUpResult.isShelf ?
                                    "zcm_job_put_on_shelf_succeed_bs_click" :
                                    "zcm_job_put_on_shelf_failure_bs_click";
                            ZCMTrace.trace(mPageInfo, event, String.valueOf(btnInfo.type), String.valueOf(btnInfo.bsSubType), shelfUpResult.logPoint);
                        }
                        subscriber.onNext(true);
                        subscriber.onCompleted();
                    }
                }, showType);
            }
        }).subscribeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Fills the single guide dialog model, renaming some fields (firstPoint to headTitle,
     * secondPoint to headContent, headTitle to cardTitle), and shows it through
     * JobShelfDialogHelper. Cancel emits null and positive emits true, and both complete the
     * stream. upShelf replaces either value with true.
     */
    private Observable<Boolean> doHandleNewGuide(final JobShelfUpTask.JobShelfUpResult result) {
        return Observable.<Boolean>create(subscriber -> {
            SingleUpShelveGuideDialog.GuideVo guideVo = new SingleUpShelveGuideDialog.GuideVo();
            guideVo.headTitle = result.firstPoint;
            guideVo.headContent = result.secondPoint;
            guideVo.guideImg = result.guideImg;
            guideVo.cardTitle = result.headTitle;

            guideVo.guidType = result.guidType;
            guideVo.type = result.type;
            guideVo.isShelf = result.isShelf;
            guideVo.isGjShelf = result.isGjShelf;
            guideVo.showType = result.showType;
            guideVo.infoId = result.infoId;
            guideVo.msgTitle = result.msgTitle;
            guideVo.msgContent = result.msgContent;
            guideVo.source = result.source;
            guideVo.linkOne = result.linkOne;
            guideVo.linkTwo = result.linkTwo;
            guideVo.packageList = result.packageList;

            // The button is optional. Without it the model's button label and target URL stay
            // unset.
            final JobShelfUpTask.JobShelfUpResult.BtnInfo button = result.button;
            if (button != null) {
                guideVo.btnMsg = button.buttonName;
                guideVo.targetUrl = button.targetUrl;
            }

            JobShelfDialogHelper.show(mActivity, guideVo, result, 1, new OnButtonClickListener() {
                @Override
                public void onClickCancel() {
                    //取消
                    subscriber.onNext(null);
                    subscriber.onCompleted();
                }

                @Override
                public void onClickPositive() {
                    //点击弹框按钮
                    subscriber.onNext(true);
                    subscriber.onCompleted();
                }
            });
        }).subscribeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 极速购买or极速使用 dialog
     * -4:极速使用
     * -5:极速购买
     */
    private Observable<JobShelfUpTask.JobShelfUpResult> showQuickShowSleepDialog(int targetCode) {
        return Observable.create(new Observable.OnSubscribe<JobShelfUpTask.JobShelfUpResult>() {
            @Override
            public void call(Subscriber<? super JobShelfUpTask.JobShelfUpResult> subscriber) {

                JobSpeedShelfUpDialogVo jobSpeedShelfUpDialogVo = new JobSpeedShelfUpDialogVo();
                // With no activity or an empty job id, a failed result is emitted right away and
                // no purchase flow starts. upShelf then turns it into false.
                if (mActivity == null || TextUtils.isEmpty(jobId)) {
                    jobSpeedShelfUpDialogVo.setSuccess(false);
                    subscriber.onNext(jobSpeedShelfUpDialogVo);
                    subscriber.onCompleted();
                    return;
                }

                // Without a registered global visitor, quick buy or use cannot start, so a failed
                // result is emitted the same way.
                if (Docker.getGlobalVisitor() == null) {
                    jobSpeedShelfUpDialogVo.setSuccess(false);
                    subscriber.onNext(jobSpeedShelfUpDialogVo);
                    subscriber.onCompleted();
                    return;
                }

                // upShelf routes only -5 and -4 here. Each listener copies onSuccess or onFailure
                // into the result's success flag and completes after one value.
                if (targetCode == -5) {
                    //极速购买
                    Docker.getGlobalVisitor().jobQuickBuy(mActivity, jobId, 1, new QuickResultListener() {
                        @Override
                        public void onSuccess() {
                            jobSpeedShelfUpDialogVo.setSuccess(true);
                            subscriber.onNext(jobSpeedShelfUpDialogVo);
                            subscriber.onCompleted();
                        }

                        @Override
                        public void onFailure() {
                            jobSpeedShelfUpDialogVo.setSuccess(false);
                            subscriber.onNext(jobSpeedShelfUpDialogVo);
                            subscriber.onCompleted();
                        }
                    });
                } else if (targetCode == -4) {
                    //极速使用
                    Docker.getGlobalVisitor().jobQuickUse(mActivity, jobId, 1, new QuickResultListener() {
                        @Override
                        public void onSuccess() {
                            jobSpeedShelfUpDialogVo.setSuccess(true);
                            subscriber.onNext(jobSpeedShelfUpDialogVo);
                            subscriber.onCompleted();
                        }

                        @Override
                        public void onFailure() {
                            jobSpeedShelfUpDialogVo.setSuccess(false);
                            subscriber.onNext(jobSpeedShelfUpDialogVo);
                            subscriber.onCompleted();
                        }
                    });
                }
            }
        }).subscribeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 处理上下架错误信息
     */
    private void doHandleErr(JobShelfUpTask.JobShelfUpResult shelfUpResult) {
        // A server message is shown as an alert. Otherwise a generic retry toast is shown.
        if (!TextUtils.isEmpty(shelfUpResult.codemsg)) {
            IMCustomToast.showAlert(mActivity, shelfUpResult.codemsg);
        } else {
            IMCustomToast.makeText(mActivity, "上架失败，请重试", 2).show();
        }
    }

    /**
     * 资质审核dialog
     */
    private Observable<Boolean> showAuthDialog(String msg) {

        // OK opens the auth list page and emits true. Cancel and the back key emit null. upShelf
        // maps every outcome to null, so the flow ends with no shelf result.
        return Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> subscriber) {
                IMAlert.Builder builder = new IMAlert.Builder(mActivity);
                builder.setEditable(false);
                builder.setTitle(msg);
                builder.setPositiveButton(mActivity.getResources().getString(R.string.ok), new IMAlert.IOnClickListener() {
                    @Override
                    public void onClick(View view, int whichButton) {
                        RouterPacketHelper.openAuthList(0, 291).jump(mActivity);
                        subscriber.onNext(true);
                        subscriber.onCompleted();
                    }
                });
                builder.setNegativeButton(mActivity.getResources().getString(R.string.cancel), new IMAlert.IOnClickListener() {
                    @Override
                    public void onClick(View view, int whichButton) {
                        subscriber.onNext(null);
                        subscriber.onCompleted();
                    }
                });

                IMAlert alert = builder.create();
                alert.setOnKeyListener(new DialogInterface.OnKeyListener() {
                    @Override
                    public boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
                        // Only the first back press event (repeat count 0) dismisses and emits, so
                        // holding the key does not emit again. Returning false leaves the key to
                        // the dialog's default handling.
                        if (i == KeyEvent.KEYCODE_BACK && keyEvent.getRepeatCount() == 0) {
                            dialogInterface.dismiss();
                            subscriber.onNext(null);
                            subscriber.onCompleted();
                        }
                        return false;
                    }
                });
                alert.show();
            }
        }).subscribeOn(AndroidSchedulers.mainThread());

    }

    /**
     * 选择招聘类型
     */
    private Observable<Boolean> upShelfWithSelectType(final JobShelfUpTask.JobShelfUpResult shelfUpResult) {
        return Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(final Subscriber<? super Boolean> subscriber) {
                // Index 0 is the premium listing and index 1 is the normal listing.
                // onOtherButtonClick below depends on this order.
                String[] items = new String[]{"上架精品职位，获得更多曝光", "上架普通职位"};
                FragmentManager fm = null;
                // A fragment manager is available only when the host is a BaseActivity. Any other
                // host gets a "#1" failure toast and null, so no second request is made.
                if (mActivity instanceof BaseActivity) {
                    fm = ((BaseActivity) mActivity).getSupportFragmentManager();
                }

                if (fm == null) {
                    IMCustomToast.makeText(mActivity, "上架失败，请重试#1", 2).show();
                    subscriber.onNext(null);
                    subscriber.onCompleted();
                    return;
                }

                ActionSheet.createBuilder(mActivity, fm).setCancelButtonTitle(R.string.cancel).setOtherButtonTitles(items).setCancelableOnTouchOutside(true)
                        .setListener(new IActionSheetListener() {
                            @Override
                            public void onDismiss(Fragment fragment, boolean isCancel) {
                                subscriber.onNext(null);
                                subscriber.onCompleted();
                            }

                            @Override
                            public void onOtherButtonClick(Fragment fragment, int index) {
                                // Premium opens the product page built from the server's
                                // bsGuidInfo and emits null, so no normal request follows. Normal
                                // emits true, which triggers the TYPE_UP_SHELF_NORMAL request.
                                // Both trace the choice as "1" or "0".
                                if (index == 0) {
                                    JobPromotionVo bsGuidInfo = new JobPromotionVo();
                                    JobShelfUpTask.JobShelfUpResult.BsGuidInfo vo = shelfUpResult.bsGuidInfo;
                                    bsGuidInfo.setType(vo.type);
                                    bsGuidInfo.setBsJobId(vo.bsJobId);
                                    bsGuidInfo.setBsUrl(vo.bsUrl);
                                    bsGuidInfo.setTargetUrl(vo.targetUrl);
                                    bsGuidInfo.setTitle(vo.title);
                                    bsGuidInfo.setReqActCode(12002);
                                    gotoBsPage(bsGuidInfo);
                                    ZCMTrace.trace(mPageInfo, "bjob_ztd_jipin_onshelf_onclick", "1");
                                    subscriber.onNext(null);
                                    subscriber.onCompleted();
                                } else {
                                    ZCMTrace.trace(mPageInfo, "bjob_ztd_jipin_onshelf_onclick", "0");
                                    subscriber.onNext(true);
                                    subscriber.onCompleted();
                                }
                            }
                        }).show();
            }
        }).subscribeOn(AndroidSchedulers.mainThread());
    }

    private void gotoBsPage(JobPromotionVo vo) {
        // With no registered global visitor the tap does nothing.
        GlobalVisitor visitor = Docker.getGlobalVisitor();
        if (visitor != null)
            visitor.openBusinessProductPage(mActivity, vo);
    }
}
