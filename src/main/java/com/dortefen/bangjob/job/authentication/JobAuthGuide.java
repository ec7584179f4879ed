/*
 * Decides what authentication guidance a job-posting user sees, and sends them into the
 * company-mail authentication flow. The company-mail path fetches a status object and switches on
 * its status string to open a page or show an alert. The guide path runs a JobGuideAuthTask for an
 * action code and toggles the activity's busy indicator only for actions that isShowBusy allows.
 * It then hands the result to doGuideAuthLogic, which informs the listener, optionally shows the
 * guide dialog and posts an RxBus badge event. Subscriptions are registered with the activity when
 * it is an RxActivity; a live variant uses its own task and only reports to the listener.
 */
package com.dortefen.bangjob.job.authentication;

import android.app.Activity;
import android.view.View;

import com.dortefen.bangbang.uicomponents.IMAlert;
import com.dortefen.bangbang.uicomponents.customtoast.IMCustomToast;
import com.dortefen.bangjob.R;
import com.dortefen.bangjob.du.DynamicUpdateRouter;
import com.dortefen.bangjob.job.dialog.JobGuideAuthDialog;
import com.dortefen.bangjob.job.proxy.JobGuideAuthTask;
import com.dortefen.bangjob.common.rx.task.job.CheckCompanyMailAuthStatus;
import com.dortefen.client.core.rx.fun.subscriber.SimpleSubscriber;
import com.dortefen.client.core.rx.module.bus.RxBus;
import com.dortefen.client.core.rx.task.ErrorResult;
import com.dortefen.client.core.utils.JsonUtils;
import com.dortefen.client.core.utils.StringUtils;
import com.dortefen.client.framework.base.RxActivity;
import com.dortefen.client.framework.docker.visible.JobAuthGuidePage;
import com.dortefen.client.framework.protoconfig.module.jobauth.callback.JobAuthGuideShowListener;
import com.dortefen.client.framework.protoconfig.module.jobauth.callback.PositiveClickListener;
import com.dortefen.client.framework.protoconfig.module.jobauth.helper.JobAuthParseHelper;
import com.dortefen.client.framework.protoconfig.module.jobauth.vo.JobCompanyMailAuthVo;
import com.dortefen.client.framework.protoconfig.module.jobauth.vo.JobGuideAuthVo;
import com.dortefen.client.framework.rx.retrofit.ErrorResultHelper;
import com.dortefen.client.module.video.live.task.JobLiveGuideAuthTask;

import org.json.JSONObject;

import rx.Observable;
import rx.Subscription;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.subjects.ReplaySubject;

public class JobAuthGuide implements JobAuthGuidePage {
    /**
     * Two-step entry: it fetches the current company-mail auth status and forwards the result to
     * the two-argument overload. A null activity returns before any request is made.
     */
    public static void startCompanyMailAuth(final Activity activity) {
        if (activity == null) return;
        Subscription subscription = new CheckCompanyMailAuthStatus().exeForObservable().subscribe(new SimpleSubscriber<JobCompanyMailAuthVo>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);

                // An ErrorResult shows its own message when that message is non-empty, otherwise
                // the generic failure string; any other throwable always gets the generic string.
                if (e instanceof ErrorResult) {
                    String error = ((ErrorResult) e).getMsg();
                    if (StringUtils.isEmpty(error)) {
                        error = activity.getString(R.string.fail_common_error);
                    }
                    IMCustomToast.makeText(activity, error, IMCustomToast.TYPE_ALERT).show();
                } else {
                    IMCustomToast.makeText(activity, activity.getString(R.string.fail_common_error), IMCustomToast.TYPE_ALERT).show();
                }
            }

            @Override
            public void onNext(JobCompanyMailAuthVo jobCompanyMailAuthVo) {
                super.onNext(jobCompanyMailAuthVo);

                startCompanyMailAuth(activity, jobCompanyMailAuthVo);


            }
        });


        // Registering with an RxActivity ties the subscription to that activity; for a plain
        // Activity the subscription is not tracked anywhere.
        if (activity instanceof RxActivity) {
            ((RxActivity) activity).addSubscription(subscription);
        }
    }

    /**
     * Maps vo.status to a destination page or alert; a null activity or vo returns without doing
     * anything.
     */
    public static void startCompanyMailAuth(final Activity activity, JobCompanyMailAuthVo vo) {
        if (activity == null || vo == null) return;

        JSONObject jsonObject = null;

        // The vo is serialized and rebuilt as a JSONObject so the routed pages receive all its
        // fields; if either step throws, jsonObject stays null and the routes are called with
        // null.
        try {
            String jsonParam = JsonUtils.toJson(vo);

            jsonObject = new JSONObject(jsonParam);
        } catch (Exception e) {
        }


        // Status "2", and any value not listed here, leads to no action.
        switch (vo.status) {
            case "1":
                DynamicUpdateRouter.startJobEmailSendSuccessActivity(activity, jsonObject);

                break;
            case "2":

                break;
            case "3":

                DynamicUpdateRouter.startJobCompanyRelateActivity(activity);

                break;
            case "4":

                DynamicUpdateRouter.startJobCompanySendingActivity(activity, jsonObject);

                break;
            case "5":
                // The alert is titled with vo.msg, cannot be edited and has only a negative button
                // whose handler is empty, so it only informs the user.
                IMAlert.Builder imAlert = new IMAlert.Builder(activity);
                imAlert.setEditable(false);
                imAlert.setTitle(vo.msg);
                imAlert.setNegativeButton("取消", new IMAlert.IOnClickListener() {

                    @Override
                    public void onClick(View v, int id) {
                    }
                });
                imAlert.create().show();


                break;
            case "6":

                DynamicUpdateRouter.startJobCompanyNewSendingActivity(activity, jsonObject);


                break;
            case "7":

                // Brand companies go through the overload that takes the extra int 32; other
                // companies use the plain overload.
                if (vo.isCompanyBrand) {
                    DynamicUpdateRouter.startJobEmailCreateBrandActivity(activity, 32, jsonObject);
                } else {
                    DynamicUpdateRouter.startJobEmailCreateBrandActivity(activity, jsonObject);
                }
                break;
        }

    }

    /**
     * Variant without a dialog: the listener is told the result, and no guide dialog is shown.
     */
    public static void getIsAuthGuide(RxActivity activity, int action, JobAuthGuideShowListener listener) {
        getIsAuthGuide(activity, action, listener, false);
    }

    /**
     * skipBizError only stops the busy indicator from being turned on at the start; the result
     * handling is the same.
     */
    public static void getIsAuthGuide(RxActivity activity, int action, JobAuthGuideShowListener listener, boolean skipBizError) {
        getJobGuideTask(activity, action, false, listener, null, skipBizError);
    }

    /**
     * Dialog variant with no positive-button listener.
     */
    public static void getIsAuthGuideDialog(Activity activity, int action, JobAuthGuideShowListener listener) {
        getJobGuideTask(activity, action, true, listener, null);

    }

    /**
     * 请求认证引导信息，需要时弹出认证引导框；发射 guideauth 判定取反的结果，出错时发射 true
     *
     * @param activity
     * @param action
     */
    public static Observable<Boolean> authGuideDialogObservable(final Activity activity, final int action) {
        // The busy indicator goes on before the request only for actions that isShowBusy accepts;
        // every later step that clears it checks the same condition.
        if (isShowBusy(action)) {
            setOnBusy(activity, true);
        }
        ReplaySubject subject = ReplaySubject.create();
        subject.hasObservers();
        // doOnNext runs before map, so the busy reset and doGuideAuthLogic (with the dialog
        // enabled and no listener) happen before the Boolean is emitted.
        Observable<JobGuideAuthVo> guideAuth = new JobGuideAuthTask(action).exeForObservable().doOnNext(new Action1<JobGuideAuthVo>() {
            @Override
            public void call(JobGuideAuthVo jobGuideAuthVo) {
                if (isShowBusy(action)) {
                    setOnBusy(activity, false);
                }
                doGuideAuthLogic(jobGuideAuthVo, action, activity, null, true, null);
            }
        });

        Observable<Boolean> dialogObservable = guideAuth.map(new Func1<JobGuideAuthVo, Boolean>() {
            @Override
            public Boolean call(JobGuideAuthVo jobGuideAuthVo) {
                // The flag isAuthBoolean reports for guideauth is inverted: a value it reports as
                // true opens the dialog in doGuideAuthLogic and makes this stream emit false.
                return !JobAuthParseHelper.isAuthBoolean(jobGuideAuthVo.guideauth);
            }
        }).onErrorReturn(new Func1<Throwable, Boolean>() {
            @Override
            public Boolean call(Throwable throwable) {
                // Errors never reach the subscriber; they become true. The error message and busy
                // reset run only for actions that showed busy, which matches the start.
                if (isShowBusy(action)) {
                    ErrorResultHelper.showErrorMsg(throwable);
                    setOnBusy(activity, false);
                }
                return true; // 如果guideAuth出错则直接返回true
            }

        });
        return dialogObservable;
    }

    /**
     * Does nothing when the activity is not an RxActivity, so callers can pass any Activity.
     */
    private static void setOnBusy(Activity activity, boolean busy) {
        if (activity instanceof RxActivity) {
            ((RxActivity) activity).setOnBusy(busy);
        }
    }


    public static void getIsAuthGuideDialog(Activity activity, int action, JobAuthGuideShowListener listener, PositiveClickListener positiveClickListener) {
        getJobGuideTask(activity, action, true, listener, positiveClickListener);
    }

    /**
     * Overload with isSkipBizError set to false, so busy handling depends only on the action.
     */
    public static void getJobGuideTask(Activity activity, int action, boolean isShowDialog, JobAuthGuideShowListener listener, PositiveClickListener positiveClickListener) {
        getJobGuideTask(activity, action, isShowDialog, listener, positiveClickListener, false);
    }

    public static void getJobGuideTask(final Activity activity, final int action, final boolean isShowDialog,
                                       final JobAuthGuideShowListener jobAuthGuideShowListener, final PositiveClickListener positiveClickListener,
                                       final boolean isSkipBizError) {

        // Busy goes on only when the action shows busy and the caller is not skipping; onNext and
        // onError turn it off by checking the action alone.
        if (isShowBusy(action) && !isSkipBizError) {
            setOnBusy(activity, true);
        }
        Subscription subscription = new JobGuideAuthTask(action).exeForObservable().subscribe(new SimpleSubscriber<JobGuideAuthVo>() {
            @Override
            public void onNext(JobGuideAuthVo jobGuideAuthVo) {
                if (isShowBusy(action)) {
                    setOnBusy(activity, false);
                }
                // The shared result handling runs before the base subscriber's onNext.
                doGuideAuthLogic(jobGuideAuthVo, action, activity, jobAuthGuideShowListener, isShowDialog, positiveClickListener);
                super.onNext(jobGuideAuthVo);
            }

            @Override
            public void onError(Throwable e) {
                // The listener hears about the error for every action, but the error message is
                // shown only for actions that show busy.
                if (jobAuthGuideShowListener != null) {
                    jobAuthGuideShowListener.showError();
                }
                if (isShowBusy(action)) {
                    ErrorResultHelper.showErrorMsg(e);
                    setOnBusy(activity, false);
                }

                super.onError(e);
            }
        });
        if (activity instanceof RxActivity) {
            ((RxActivity) activity).addSubscription(subscription);
        }


    }

    /**
     * Shared result handler for the subscribed path, the Observable path and the JS entry point;
     * the caller's listener and dialog flag decide which parts run.
     */
    private static void doGuideAuthLogic(JobGuideAuthVo jobGuideAuthVo, int action, Activity activity, JobAuthGuideShowListener jobAuthGuideShowListener, boolean isShowDialog, PositiveClickListener positiveClickListener) {
        if (jobAuthGuideShowListener != null) {
            // The listener gets the raw vo together with the parsed guideauth flag.
            jobAuthGuideShowListener.showJobAuthGuide(jobGuideAuthVo, JobAuthParseHelper.isAuthBoolean(jobGuideAuthVo.guideauth));
        }
        // The dialog opens only when the caller asked for it and the flag is true.
        if (isShowDialog && JobAuthParseHelper.isAuthBoolean(jobGuideAuthVo.guideauth)) {
            new JobGuideAuthDialog(action).showJobGuideAuthDialog(activity, jobGuideAuthVo, positiveClickListener);
        }

        // The badge is hidden only when both companyauth and companyInfoFinished equal 1; for
        // example, companyauth 1 with companyInfoFinished 0 posts the visible event.
        boolean hasAuth = (jobGuideAuthVo.companyauth == 1);
        boolean hasBusinessLicense = (jobGuideAuthVo.companyInfoFinished == 1);
        if (hasAuth && hasBusinessLicense) {
            RxBus.getInstance().postEmptyEvent("my_tab_unread_icon_gone");
        } else {
            RxBus.getInstance().postEmptyEvent("my_tab_unread_icon_visible");
        }
    }

    /**
     * Entry point for a vo that was already obtained, which skips the network request; there is no
     * listener, so only the dialog and badge steps can run.
     */
    public static void jsCallGuideAuthDialog(JobGuideAuthVo jobGuideAuthVo, int action, Activity activity, boolean isShowDialog) {
        doGuideAuthLogic(jobGuideAuthVo, action, activity, null, isShowDialog, null);
    }


    /**
     * The action argument is not used; the live task takes no action code.
     */
    public static void getIsAuthGuideForLive(Activity activity, int action, JobAuthGuideShowListener jobAuthGuideShowListener) {
        getLiveGuideTask(activity, jobAuthGuideShowListener);
    }

    /**
     * Busy is turned on for any RxActivity whatever the action, and this path shows no dialog and
     * posts no badge event.
     */
    public static void getLiveGuideTask(final Activity activity, final JobAuthGuideShowListener jobAuthGuideShowListener) {
        boolean isRxActivity = activity instanceof RxActivity;
        if (isRxActivity) {
            ((RxActivity) activity).setOnBusy(true);
        }
        Subscription subscription = new JobLiveGuideAuthTask().exeForObservable().subscribe(new SimpleSubscriber<JobGuideAuthVo>() {
            @Override
            public void onNext(JobGuideAuthVo jobGuideAuthVo) {
                super.onNext(jobGuideAuthVo);
                // Busy is cleared after the base onNext and before the listener runs.
                setOnBusy(activity, false);
                if (jobAuthGuideShowListener != null) {
                    jobAuthGuideShowListener.showJobAuthGuide(jobGuideAuthVo, JobAuthParseHelper.isAuthBoolean(jobGuideAuthVo.guideauth));
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                setOnBusy(activity, false);
                // Unlike getJobGuideTask, the error message is always shown here.
                ErrorResultHelper.showErrorMsg(e);
                if (jobAuthGuideShowListener != null) {
                    jobAuthGuideShowListener.showError();
                }
            }
        });
        if (isRxActivity) {
            ((RxActivity) activity).addSubscription(subscription);
        }
    }

    /**
     * Interface implementation that delegates to getJobGuideTask with the dialog enabled.
     */
    @Override
    public void isAuthGuideDialog(RxActivity activity, int action, JobAuthGuideShowListener listener) {
        getJobGuideTask(activity, action, true, listener, null);
    }

    /**
     * Interface implementation that delegates to getJobGuideTask with the dialog disabled.
     */
    @Override
    public void isAuthGuide(RxActivity activity, int action, JobAuthGuideShowListener listener) {
        getJobGuideTask(activity, action, false, listener, null);
    }

    /**
     * 该Action是否需要显示busy
     */
    public static boolean isShowBusy(int action) {
        // Actions 1, 2, 6 and 7 return false and every other value returns true; for example,
        // action 3 shows busy.
        boolean isShowBusy = true;
        if (1 == action || 2 == action
                || 6 == action
                || 7 == action) {
            isShowBusy = false;
        }
        return isShowBusy;
    }
}
