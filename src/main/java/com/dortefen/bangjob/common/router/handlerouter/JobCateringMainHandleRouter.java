/*
 * Opens a catering-service screen chosen by the status in a JobCateringOpenVO. For the
 * bjob:serviceComboView path the value is parsed straight from the packet JSON. For every other
 * path GetCateringInfo fetches it, and the host activity is marked busy first. Both routes feed
 * CateringInfoObserver, which clears the busy state and then either shows a toast or starts a
 * screen. When the host is an RxActivity, the subscription is added to it, so it is tracked with
 * that activity's other subscriptions.
 */
package com.dortefen.bangjob.common.router.handlerouter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.dortefen.bangbang.uicomponents.customtoast.IMCustomToast;
import com.dortefen.bangjob.R;
import com.dortefen.bangjob.common.rx.task.job.GetCateringInfo;
import com.dortefen.bangjob.job.activity.JobCateringActivity;
import com.dortefen.bangjob.job.activity.JobCateringPayWebActivity;
import com.dortefen.bangjob.job.activity.JobCompanyDetailActivity;
import com.dortefen.bangjob.job.model.vo.JobCateringOpenVO;
import com.dortefen.client.core.rx.fun.subscriber.SimpleSubscriber;
import com.dortefen.client.core.rx.task.ErrorResult;
import com.dortefen.client.core.utils.StringUtils;
import com.dortefen.client.framework.base.BaseActivity;
import com.dortefen.client.framework.base.RxActivity;
import com.dortefen.client.framework.docker.Docker;
import com.dortefen.client.framework.jump.router.core.ZPRouterPacket;
import com.dortefen.client.framework.jump.router.pathhandler.AbsUIRouterPathHandler;
import com.dortefen.client.framework.protoconfig.constant.ResultCode;
import com.dortefen.client.framework.protoconfig.constant.config.JobInterfaceConfig;

import org.json.JSONObject;

import java.lang.ref.WeakReference;

import rx.Observable;
import rx.Subscription;

public class JobCateringMainHandleRouter extends AbsUIRouterPathHandler {

    @Override
    public void hand(Context context, ZPRouterPacket zpRouterPacket) {
        // Non-activity contexts are ignored, because the observer needs an Activity to start
        // screens and the casts below assume one.
        if (!(context instanceof Activity)) {
            return;
        }

        Subscription subscription = null;
        // Observable.just emits at once, so onNext runs inside this subscribe call. If parsing
        // throws, the exception is printed, nothing is subscribed and no screen opens.
        if ("bjob:serviceComboView".equals(zpRouterPacket.getPath())){
            try {
                JSONObject jsonObject = zpRouterPacket.getDataJSONNoNull();
                subscription = Observable
                        .just(JobCateringOpenVO.parse(jsonObject))
                        .subscribe(new CateringInfoObserver(new WeakReference<>((Activity) context)));
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // Busy is set only on the fetch route. The observer's onNext and onError both clear
            // it.
            if (context instanceof BaseActivity) {
                ((BaseActivity) context).setOnBusy(true);
            }
            subscription = new GetCateringInfo().exeForObservable()
                    .subscribe(new CateringInfoObserver(new WeakReference<>((Activity) context)));

        }


        // subscription is still null when parsing threw, so nothing is registered in that case.
        if (context instanceof RxActivity && subscription != null) {
            ((RxActivity) context).addSubscription(subscription);
        }
    }

    /**
     * Used for errors that are not ErrorResult. It shows the ResultCode text for 800002.
     */
    public void showErrormsg() {
        String msg = ResultCode.getError(800002);
        showMsg(msg);
    }

    /**
     * Toasts on the global context rather than on an activity, so a message can still be shown
     * without an activity reference.
     */
    public void showMsg(String msg) {
        IMCustomToast.makeText(Docker.getGlobalContext(), msg,
                IMCustomToast.TYPE_ALERT).show();
    }

    /**
     * Holds the activity weakly so a pending request does not keep a closed screen alive. Once the
     * activity has been collected, both callbacks return without clearing busy or showing
     * anything.
     */
    private class CateringInfoObserver extends SimpleSubscriber<JobCateringOpenVO> {
        private WeakReference<Activity> activity;

        public CateringInfoObserver(WeakReference<Activity> activity) {
            this.activity = activity;
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            Activity activity = this.activity.get();
            if (activity == null) {
                return;
            }

            if (activity instanceof BaseActivity) {
                ((BaseActivity) activity).setOnBusy(false);
            }

            // An ErrorResult with an empty message falls back to the fail_common_error string. Any
            // other throwable shows the 800002 text.
            if (e instanceof ErrorResult) {
                String msg = ((ErrorResult) e).getMsg();
                showMsg(StringUtils.isEmpty(msg) ? activity.getResources().getString(R.string.fail_common_error) : msg);
            } else {
                showErrormsg();
            }
        }

        @Override
        public void onNext(JobCateringOpenVO jobCateringOpenVO) {
            super.onNext(jobCateringOpenVO);
            Activity activity = this.activity.get();
            if (activity == null) {
                return;
            }

            if (activity instanceof BaseActivity) {
                ((BaseActivity) activity).setOnBusy(false);
            }

            // A null value, possible when parse returns null on the direct route, ends in a
            // generic failure toast.
            if (jobCateringOpenVO == null) {
                showMsg(activity.getResources().getString(R.string.fail_common_error));
                return;
            }

            // Status 0 opens the company detail page with the message under showMsg. Statuses 1
            // and 2 only toast the message. Status 3 opens the pay web page at JOB_CATERING_URL,
            // and status 4 opens the catering page. Any other status does nothing after busy is
            // cleared.
            int status = jobCateringOpenVO.getStatus();
            switch (status) {
                case 0:
                    Intent toDetail = new Intent(activity,
                            JobCompanyDetailActivity.class);
                    toDetail.putExtra("showMsg", jobCateringOpenVO.getMsg());
                    activity.startActivity(toDetail);
                    break;
                case 1:
                case 2:
                    IMCustomToast.makeText(activity, jobCateringOpenVO.getMsg(),
                            IMCustomToast.TYPE_ALERT).show();
                    break;
                case 3:
                    Intent intent = new Intent(activity, JobCateringPayWebActivity.class);
                    intent.putExtra("buy_page_url", JobInterfaceConfig.JOB_CATERING_URL);
                    activity.startActivity(intent);
                    break;
                case 4:
                    Intent intent2 = new Intent(activity, JobCateringActivity.class);
                    activity.startActivity(intent2);
                    break;
            }
        }

    }
}
