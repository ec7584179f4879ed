/*
 * Restores a job named by the packet's "jobid": it loads the job's list item, calls the recover
 * task, and reports the result with toasts and RxBus events. The outer chain runs
 * GetJobItemDataTask on io threads and flatMaps the loaded item into an inner Observable that
 * subscribes to JobPositionRecoverTask. The inner subscriber bridges that task's result into the
 * outer stream. On success the job list refresh event carries the updated item, and the outer
 * subscriber then posts the analysis refresh event on the main thread.
 */
package com.dortefen.bangjob.common.router.handlerouter;

import android.content.Context;

import com.dortefen.bangbang.uicomponents.customtoast.IMCustomToast;
import com.dortefen.client.core.rx.fun.subscriber.SimpleSubscriber;
import com.dortefen.client.core.rx.module.bus.RxBus;
import com.dortefen.client.core.rx.module.bus.event.EmptyEvent;
import com.dortefen.client.core.rx.module.bus.event.SimpleEvent;
import com.dortefen.client.core.rx.task.ErrorResult;
import com.dortefen.client.framework.jump.router.core.ZPRouterPacket;
import com.dortefen.client.framework.jump.router.pathhandler.AbsUIRouterPathHandler;
import com.dortefen.client.framework.protoconfig.constant.ResultCode;
import com.dortefen.client.framework.protoconfig.module.jobedit.vo.JobJobManagerListVo;
import com.dortefen.client.framework.protoconfig.serviceapi.been.Wrapper02;
import com.dortefen.client.module.job.detail.task.GetJobItemDataTask;
import com.dortefen.client.module.job.detail.task.JobPositionRecoverTask;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class JobRecoveryHandler extends AbsUIRouterPathHandler {

    @Override
    public void hand(final Context context, ZPRouterPacket packet) {
        try {
            // The -1 default makes a missing or non-numeric jobid fail the check below, so nothing
            // runs and no toast appears.
            final long jobid = packet.getDataJSONNoNull().optLong("jobid", -1);
            if (jobid > 0) {
                new GetJobItemDataTask(jobid).exeForObservable().subscribeOn(Schedulers.io()).observeOn(Schedulers.io())
                        .flatMap(new Func1<JobJobManagerListVo, Observable<Object>>() {
                            @Override
                            public Observable<Object> call(final JobJobManagerListVo jobJobManagerListVo) {
                                return Observable.create(new Observable.OnSubscribe<Object>() {
                                    @Override
                                    public void call(final Subscriber<? super Object> subscriber) {
                                        // The recover task takes the id as a string, and its
                                        // result is observed on the main thread, where onNext
                                        // shows a toast and posts an event.
                                        new JobPositionRecoverTask(String.valueOf(jobid)).exeForObservable().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                                                .subscribe(new SimpleSubscriber<Wrapper02>() {
                                                    @Override
                                                    public void onError(Throwable throwable) {
                                                        super.onError(throwable);
                                                        // A failed request becomes an ErrorResult built from
                                                        // code 800003, so the outer onError shows that
                                                        // message instead of the fixed text.
                                                        subscriber.onError(new ErrorResult(ResultCode.getError(800003)));
                                                    }

                                                    @Override
                                                    public void onNext(Wrapper02 wrapper) {
                                                        // Only resultcode 0 counts as success; a null
                                                        // wrapper or any other code takes the same error
                                                        // path as a failed request.
                                                        if (wrapper != null && wrapper.resultcode == 0) {
                                                            IMCustomToast.makeText(context, wrapper.resultmsg, IMCustomToast.TYPE_SUCCESS).show();
                                                            // The loaded item is set to state 1 before it is
                                                            // posted, so bus listeners receive it with that
                                                            // state.
                                                            jobJobManagerListVo.setJobState(1);
                                                            sendRefreshJobListEvent(jobJobManagerListVo);

                                                            // Emitting a placeholder object is what lets the
                                                            // outer subscriber post the analysis refresh.
                                                            subscriber.onNext(new Object());
                                                        } else {
                                                            subscriber.onError(new ErrorResult(ResultCode.getError(800003)));
                                                        }
                                                    }
                                                });
                                    }
                                });
                            }
                        })
                        .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new SimpleSubscriber<Object>() {
                            // Runs on the main thread once the recover step emits; if
                            // GetJobItemDataTask fails, both refresh events are skipped and
                            // onError below runs instead.
                            @Override
                            public void onNext(Object object) {
                                super.onNext(object);

                                sendRefreshAnalysisEvent();
                            }

                            @Override
                            public void onError(Throwable throwable) {
                                super.onError(throwable);

                                // ErrorResult errors show their own message; any other throwable
                                // shows the fixed text meaning "recovery failed".
                                if (throwable instanceof ErrorResult) {
                                    IMCustomToast.makeText(context, ((ErrorResult) throwable).getMsg(), IMCustomToast.TYPE_FAIL).show();
                                } else {
                                    IMCustomToast.makeText(context, "恢复失败", IMCustomToast.TYPE_FAIL).show();
                                }
                            }
                        });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Posts the updated item under the "job_list_refresh" tag; it is called only from the success
     * branch of the recover step.
     */
    private void sendRefreshJobListEvent(JobJobManagerListVo jobJobManagerListVo) {
        SimpleEvent<Object> event = new SimpleEvent<>("job_list_refresh", jobJobManagerListVo);
        RxBus.getInstance().postEvent(event);
    }

    /**
     * Posts a payload-free "job_analysis_refresh" event; here it runs only after a successful
     * recovery.
     */
    private void sendRefreshAnalysisEvent() {
        EmptyEvent event = new EmptyEvent("job_analysis_refresh");
        RxBus.getInstance().postEvent(event);
    }
}
