/*
 * Hosts the resume tab view, which it inflates from a ViewStub, and shows a top tip above it at
 * most once per SHOW_TIME_DIFF gap, acting as an activity proxy. After inflation, init inflates
 * the stub, keeps the JobManagmentResumeView, and subscribes on the main thread to the
 * "notify_job_manage_top_tips" bus event. Each such event runs setTopTips, which compares the
 * stored close time with the current time and shows the tip when the gap is large enough. Closing
 * the tip stores a new time. onDestroy releases the subscription and onBackPressed forwards to the
 * resume view.
 */
package com.dortefen.bangjob.job.component;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewStub;

import com.dortefen.bangbang.uicomponents.IMImageButton;
import com.dortefen.bangbang.uicomponents.IMRelativeLayout;
import com.dortefen.bangjob.R;
import com.dortefen.client.core.rx.fun.subscriber.SimpleSubscriber;
import com.dortefen.client.core.rx.module.bus.RxBus;
import com.dortefen.client.core.rx.module.bus.event.Event;
import com.dortefen.bangjob.common.utils.DateUtil;
import com.dortefen.bangjob.job.component.IJobActivityProxy;
import com.dortefen.client.framework.base.ProxyEntity;
import com.dortefen.client.framework.base.RxLinearLayout;
import com.dortefen.client.framework.component.trace.CFTracer;
import com.dortefen.client.framework.utils.sp.SpManager;
import com.dortefen.wmda.autobury.WmdaAgent;

import rx.Subscription;

public class JobManageResumeProxyView extends RxLinearLayout implements IJobActivityProxy {

    private Context mContext;
    private JobManagmentResumeView mManagmentResumeView;
    /**
     * Threshold for the value DateUtil.getDateifference returns: the tip shows only when that
     * value is strictly greater than 7.
     */
    private static final int SHOW_TIME_DIFF = 7;

    public JobManageResumeProxyView(Context context) {
        super(context);
        mContext = context;
    }

    public JobManageResumeProxyView(Context context,AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        init();
    }

    private void init(){
        ViewStub viewStub = findViewById(R.id.vs_resume);
        // The stub is inflated before the lookup below so that the views it brings in are present
        // when they are searched for.
        viewStub.inflate();
        mManagmentResumeView = findViewById(R.id.job_managment_resume_view);
        registerBus();
    }

    private void registerBus() {
        // The subscription is passed to addSubscription so that doUnsubscribeRxEvent in onDestroy
        // can release it; until then every event runs setTopTips again.
        Subscription subs = RxBus.getInstance().toObservableOnMain("notify_job_manage_top_tips").subscribe(new SimpleSubscriber<Event>(){
            @Override
            public void onNext(Event event) {
                super.onNext(event);
                setTopTips();
            }
        });
        addSubscription(subs);
    }

    private void setTopTips() {
        long lastPopTime = SpManager.getInstance().getSP().getLong("job_manage_resume_top_tips_time");
        long diff = DateUtil.getDateifference(System.currentTimeMillis(),lastPopTime);
        // A gap of exactly 7 does not show the tip; because closing the tip stores the current
        // time, the gap starts again near zero and the tip stays hidden until it grows past 7.
        if(diff > SHOW_TIME_DIFF){
            CFTracer.trace("bjob_manage_resume_top_tips_show");
            final IMRelativeLayout imLayoutTips = findViewById(R.id.layout_tips);
            IMImageButton imBtnClose = findViewById(R.id.btn_close);
            imLayoutTips.setVisibility(View.VISIBLE);
            // setOnClickListener replaces any earlier listener, so repeated events that show the
            // tip do not stack close handlers.
            imBtnClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    WmdaAgent.onViewClick(v);
                    CFTracer.trace("bjob_manage_resume_top_tips_close");
                    SpManager.getInstance().getSP().setLong("job_manage_resume_top_tips_time",System.currentTimeMillis());
                    imLayoutTips.setVisibility(View.GONE);
                }
            });
        }
    }

    @Override
    public void onCreate(Bundle data) {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void onDestroy() {
        doUnsubscribeRxEvent();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

    @Override
    public void onResponse(ProxyEntity proxyEntity) {

    }

    @Override
    public boolean onBackPressed() {
        if(mManagmentResumeView!=null){
            mManagmentResumeView.onBackPressed();
        }
        // The back press is always reported as unhandled, whatever the resume view does with it.
        return false;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {

    }
}
