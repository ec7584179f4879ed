/*
 * Picks and opens the first screen of the new-user job publishing flow from a server A/B test
 * result. getUserABTest runs JobNewUserABTestTask and passes the response to jumpStrategy, which
 * maps the returned type string to one of the start methods. Each start method logs a trace event
 * and then opens its screen with a strategy constant, which later screens read back under
 * KEY_STRATEGY. If the request fails, the flow falls back to the company-adding screen.
 */
package com.dortefen.client.module.job.publish.common;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dortefen.client.core.rx.fun.subscriber.SimpleSubscriber;
import com.dortefen.client.framework.component.trace.ZCMTrace;
import com.dortefen.client.module.job.publish.task.JobNewUserABTestTask;
import com.dortefen.client.module.job.publish.view.activity.JobPublishSelectAddCompanyActivity;
import com.dortefen.client.module.job.publish.view.activity.JobPublishSelectIndActivity;
import com.dortefen.client.module.job.publish.view.activity.JobPublishSelectJobTagActivity;
import com.dortefen.client.module.job.publish.vo.JobPublishStrategyRespVo;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public class JobPublishStrategyHelper {



    public static final String KEY_STRATEGY = "key_strategy";
    public static final String KEY_CACHE_KEY = "key_cache_key";
    public static final int STRATEGY_ONE = 0;
    public static final int STRATEGY_A = 1;
    public static final int STRATEGY_B = 2;
    public static final int STRATEGY_C = 3;

    /**
     * The subscription goes into the caller's CompositeSubscription, so whoever owns cs controls
     * its lifetime; a request error routes to start3.
     */
    public void getUserABTest(final Context context, CompositeSubscription cs){
        Subscription subscription = new JobNewUserABTestTask().exeForObservable().subscribe(new SimpleSubscriber<JobPublishStrategyRespVo>(){

            @Override
            public void onNext(JobPublishStrategyRespVo type) {
                jumpStrategy(context,type);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                start3(context);
            }
        });
        cs.add(subscription);
    }

    /**
     * Type "1" opens the route, "2" the industry screen, and "3" either the tag screen or the
     * company screen. Any other type, including null, opens nothing.
     */
    public void jumpStrategy(Context context,JobPublishStrategyRespVo vo){

        String type = vo.getType();

        if("1".equals(type)){
            start1(context);
        }else if("2".equals(type)){
            start2(context);
        }else if("3".equals(type)) {
            // A type "3" response with a non-empty name skips straight to the tag screen with that
            // name; an empty or null name falls back to start3.
            if (!TextUtils.isEmpty(vo.getName())) {
                start4(context, vo.getName());
            } else {
                start3(context);
            }
        }
    }

    public void start1(Context context){
        ZCMTrace.trace("bjob_new_publish_strategy_a_open");
        // Navigation goes through the ARouter path, so the context argument is not used here.
        ARouter.getInstance().build("/bangjob/select_effect_position_select").navigation();
    }

    public void start2(Context context){
        ZCMTrace.trace("bjob_new_publish_strategy_b_open");
        JobPublishSelectIndActivity.start(context,STRATEGY_A);
    }

    public void start3(Context context){
        ZCMTrace.trace("bjob_new_publish_strategy_c_open");
        JobPublishSelectAddCompanyActivity.start(context,null,STRATEGY_B);
    }

    public void start4(Context context,String jobName){
        ZCMTrace.trace("bjob_new_publish_strategy_c_open");
        // STRATEGY_ONE goes in as the industry-id argument of the tag screen because no industry
        // has been chosen on this path.
        JobPublishSelectJobTagActivity.start(context,STRATEGY_ONE,STRATEGY_C,jobName);
    }




}
