/*
 * Runs a JobSpeedPackTask request and, when the result's packDesc is non-empty, records a show
 * event and queues a dialog showing that text through RollManager. The dialog's OK and close
 * buttons each record their own click event and then dismiss. loadSpeedPack adds its subscription
 * to the caller's CompositeSubscription, so unsubscribing that object before the result arrives
 * means no dialog is queued.
 */
package com.dortefen.bangjob.job.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangjob.R;
import com.dortefen.bangjob.job.model.vo.SpeedPackData;
import com.dortefen.bangjob.job.task.JobSpeedPackTask;
import com.dortefen.client.core.rx.fun.subscriber.SimpleSubscriber;
import com.dortefen.client.core.utils.StringUtils;
import com.dortefen.client.framework.component.trace.ZCMTrace;
import com.dortefen.client.framework.roll.RollManager;
import com.dortefen.client.framework.roll.RollRxDialog;
import com.dortefen.client.framework.zlog.page.PageInfo;
import com.dortefen.wmda.autobury.WmdaAgent;

import rx.subscriptions.CompositeSubscription;

@Deprecated
public class JobAccelerateDialog extends RollRxDialog implements View.OnClickListener {

    private View btn_ok;
    private View img_close;
    private String des;
    private IMTextView txt_des;

    public JobAccelerateDialog(Activity activity, int theme, String des) {
        super(activity, theme);
        this.des = des;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_job_accelerate);
        btn_ok = findViewById(R.id.btn_ok);
        img_close = findViewById(R.id.img_close);
        txt_des = findViewById(R.id.des);
        btn_ok.setOnClickListener(this);
        img_close.setOnClickListener(this);
        initData();
    }

    @Override
    public void onClick(View v) {
        WmdaAgent.onViewClick(v);
        // The two buttons differ only in the trace event they record; both then dismiss.
        switch (v.getId()) {
            case R.id.btn_ok:
                ZCMTrace.trace(pageInfo(),"job_position_speedaccelerate_window_btn_click");
                dismiss();
                break;
            case R.id.img_close:
                ZCMTrace.trace(pageInfo(),"job_position_speedaccelerate_window_close_click");
                dismiss();
                break;
        }
    }

    private void initData() {
        // With an empty description, the text view keeps whatever the layout defines.
        if (StringUtils.isEmpty(des)) {
            return;
        }
        txt_des.setText(des);
    }

    @Override
    public void show() {
        super.show();

    }

    public static void show(Activity activity, String des, PageInfo info) {
        // The show event is recorded when the dialog is queued, which can be earlier than
        // RollManager actually displaying it.
        ZCMTrace.trace(info,"job_position_speedaccelerate_window_show");
        JobAccelerateDialog jobAccelerateDialog = new JobAccelerateDialog(activity,R.style.dialog_goku, des);
        // Outside taps are ignored; setCancelable is not called, so the back key can still cancel
        // the dialog by the Dialog default.
        jobAccelerateDialog.setCanceledOnTouchOutside(false);
        RollManager.enqueueApply(activity, jobAccelerateDialog.getRollHolder());
    }

    public static void loadSpeedPack(CompositeSubscription compositeSubscription, Activity activity, PageInfo info) {
        // The task's observable is subscribed here, and the subscription is held by the caller's
        // CompositeSubscription.
        compositeSubscription.add(new JobSpeedPackTask().exeForObservable().subscribe(new SimpleSubscriber<SpeedPackData>() {
            @Override
            public void onNext(SpeedPackData data) {
                // Each emitted result goes through showDialog, which drops it when packDesc is
                // empty.
                showDialog(activity, data.packDesc, info);
            }

            @Override
            public void onError(Throwable e) {
                // Errors go only to the SimpleSubscriber default handling, and no dialog or trace
                // follows.
                super.onError(e);
            }
        }));
    }


    private static void showDialog(Activity activity, String des, PageInfo info) {
        // Returning here skips both the show trace and the queueing in show.
        if (StringUtils.isEmpty(des)) {
            return;
        }
        show(activity, des, info);
    }

}
