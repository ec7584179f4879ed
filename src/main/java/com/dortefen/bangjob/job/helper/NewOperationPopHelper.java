/*
 * Decides per popup position whether to fetch an operations popup, and shows it.
 * isNeedRequestNewPop reads two per-position values from the user preferences: when a response was
 * last handled and the interval in hours that came with it. loadNewPopDialog passes that gate,
 * runs NewOperationTask, shows the dialog whose part of the result matches the position, and
 * writes both values back. rxLoadNewPopDialog applies the same gate but returns the task's
 * observable, showing nothing and storing nothing.
 */
package com.dortefen.bangjob.job.helper;

import android.app.Activity;

import com.dortefen.bangjob.job.dialog.NewOperationPopDialog;
import com.dortefen.bangjob.job.model.vo.NewOperationVo;
import com.dortefen.bangjob.job.task.NewOperationTask;
import com.dortefen.client.core.rx.fun.subscriber.SimpleSubscriber;
import com.dortefen.client.framework.base.RxActivity;
import com.dortefen.client.framework.utils.sp.SpManager;

import rx.Observable;
import rx.Subscription;

/**
 * 运营弹窗管理
 *
 */

public class NewOperationPopHelper {
    /**
     * Used both to show the dialog and, when it is an RxActivity, to hold the request's
     * subscription.
     */
    private Activity activity;

    public NewOperationPopHelper(Activity activity) {
        this.activity = activity;
    }

    /**
     * 是否需要请求新的弹窗数据
     * 当前弹窗从未弹出过
     * 现在的时间距上次弹窗时间大于弹窗间隔时间（小时）
     * 满足以上至少1个条件时，需要请求新的弹窗数据
     */
    public boolean isNeedRequestNewPop(String popPosition) {
        //弹窗数据的间隔时间，单位小时
        long popInterval = SpManager.getUserSp().getLong("new_operation_pop_show_interval" + popPosition, 0);
        //当前弹窗上次弹出的时间
        long showTime = SpManager.getUserSp().getLong("new_operation_pop_show_time" + popPosition, 0);
        //当前时间 ms
        long currentTime = System.currentTimeMillis();
        // A stored time of 0, the default, always asks again. Otherwise the gap must strictly
        // exceed the interval: with 24 hours that is 86,400,000 ms, and with an interval of 0 any
        // gap above 0 ms passes.
        return showTime <= 0 || currentTime - showTime > popInterval * 60 * 60 * 1000;
    }


    /**
     * 运营弹窗
     *
     * @param position 弹窗位置，如 POPUP_IM、POPUP_NEARBY、POPUP_JOB
     */
    public void loadNewPopDialog(String position) {
        if (!isNeedRequestNewPop(position)) {
            return;
        }
        Subscription subscription = new NewOperationTask(position).exeForObservable()
                .subscribe(new SimpleSubscriber<NewOperationVo>() {
                    @Override
                    public void onNext(NewOperationVo operationVo) {
                        super.onNext(operationVo);
                        // A null response or result writes nothing, so the gate still passes on
                        // the next call.
                        if (operationVo != null && operationVo.result != null) {
                            // Stays 0 when the result has no entry for this position, so the gate
                            // opens again on the next call made even one millisecond later.
                            int interval = 0;
                            if (NewOperationTask.POPUP_IM.equals(position) && operationVo.result.popupIm != null) {
                                interval = operationVo.result.popupIm.interval;
                                NewOperationPopDialog.show(activity, position, operationVo);
                            } else if (NewOperationTask.POPUP_NEARBY.equals(position) && operationVo.result.popupNearby != null) {
                                interval = operationVo.result.popupNearby.interval;
                                NewOperationPopDialog.show(activity, position, operationVo);
                            }else if (NewOperationTask.POPUP_JOB.equals(position) && operationVo.result.popupJob != null) {
                                interval = operationVo.result.popupJob.interval;
                                NewOperationPopDialog.show(activity, position, operationVo);
                            }
                            // Written whenever a result arrives, even if no dialog matched, so the
                            // stored time marks the last response, not the last display.
                            SpManager.getUserSp().setLong("new_operation_pop_show_time" + position, System.currentTimeMillis());
                            SpManager.getUserSp().setLong("new_operation_pop_show_interval" + position, interval);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // An error stores nothing, so the next call will request again.
                        super.onError(e);
                    }
                });
        // Only an RxActivity receives the subscription; for any other activity it is not
        // registered anywhere here.
        if (activity instanceof RxActivity) {
            ((RxActivity) activity).addSubscription(subscription);
        }
    }

    //运营弹窗，链式调用
    public Observable<NewOperationVo> rxLoadNewPopDialog(String position) {
        if (!isNeedRequestNewPop(position)) {
            // Emits a single null item and completes, so a subscriber must handle a null value
            // instead of a popup.
            return Observable.just(null);
        }
        // Stores neither the time nor the interval, so this path leaves the gate as it was.
        return new NewOperationTask(position).exeForObservable();
    }
}
