/*
 * Serves as the loading screen shown while login finishes, and routes the user from there. If job
 * user info already exists for a recruiting ("zp") user when it opens, it goes straight to
 * JobMainInterfaceActivity and finishes without building any UI. Otherwise it shows a loading
 * animation and waits for the "stick_login_reach_end" bus event. When that event arrives it either
 * opens the main screen or shows one of three error panels: not a zp user, no user info while
 * offline, or no user info while online. The confirm button logs out, and Back sends the app to
 * the home screen rather than leaving this screen.
 */
package com.dortefen.bangjob.common.nlogin.view;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.dortefen.bangbang.uicomponents.IMButton;
import com.dortefen.bangbang.uicomponents.IMImageView;
import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangjob.R;
import com.dortefen.client.core.rx.module.bus.RxBus;
import com.dortefen.client.core.rx.module.bus.event.Event;
import com.dortefen.client.core.rx.fun.subscriber.SimpleSubscriber;
import com.dortefen.bangjob.common.rx.view.RxActivity;
import com.dortefen.client.core.utils.NetworkDetection;
import com.dortefen.bangjob.common.utils.log.Logger;
import com.dortefen.bangjob.job.activity.JobMainInterfaceActivity;
import com.dortefen.bangjob.job.utils.JobFunctionalUtils;
import com.dortefen.bangjob.job.utils.JobUserInfoHelper;
import com.dortefen.wmda.autobury.WmdaAgent;

public class LoginPrepareActivity extends RxActivity {

    private IMImageView loadingView;
    private IMTextView tipsView;
    private IMButton confirmView;
    private IMImageView errorIcon;
    private View errorLayout;
    //用来标记是否已经跳转到主页面
    private boolean isSkipToMain = false;
    private long startTime = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout, views and bus subscription are set up only when no jump happened. The other
        // methods touch views only after initView has run, so they rely on this order.
        if(!checkShouldSkipToMain()) {
            Logger.trace("bjob_sdk_login_enter_loading");
            // Start of the loading period, measured until the bus event arrives.
            startTime = System.currentTimeMillis();
            setContentView(R.layout.activity_login_prepare);
            initView();
            initJobUserInfoUpdateEvent();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back opens the launcher in a new task instead of finishing, so the user cannot step back
        // out of this login state.
        if(keyCode == KeyEvent.KEYCODE_BACK){
            Intent home = new Intent(Intent.ACTION_MAIN);
            home.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            home.addCategory(Intent.CATEGORY_HOME);
            startActivity(home,false);
            return true;
        }else{
            return super.onKeyDown(keyCode, event);
        }
    }

    private void initView() {
        loadingView = (IMImageView) findViewById(R.id.loading);
        // The cast requires the loading image's drawable in activity_login_prepare to be an
        // AnimationDrawable; any other drawable type throws here.
        AnimationDrawable animationDrawable = (AnimationDrawable) loadingView.getDrawable();
        animationDrawable.start();
        errorLayout = findViewById(R.id.error_layout);
        tipsView = (IMTextView) findViewById(R.id.tips);
        confirmView = (IMButton) findViewById(R.id.confirm);
        errorIcon = (IMImageView) findViewById(R.id.error_icon);
        confirmView = (IMButton) findViewById(R.id.confirm);
        confirmView.setOnClickListener(this);
    }


    /**
     * 异常处理
     */
    @Override
    public void onClick(View v) {
        WmdaAgent.onViewClick(v);
        super.onClick(v);
        switch (v.getId()){
            case R.id.confirm: //重新登陆
                JobFunctionalUtils.logout(this);
                break;
        }
    }

    private void initJobUserInfoUpdateEvent() {
        Logger.d("BJ_LOGIN", "[LoginPrepareActivity.initJobUserInfoUpdateEvent]");

        addSubscription(RxBus.getInstance().toStickObservableOnMain("stick_login_reach_end").subscribe(new SimpleSubscriber<Event>() {
            @Override
            public void onNext(Event event) {
                Logger.d("BJ_LOGIN", "[LoginPrepareActivity.initJobUserInfoUpdateEvent] onNext");
                //loading是自动的，这个时间保持一致就行了
                long time = System.currentTimeMillis() - startTime;
                Logger.trace("bjob_sdk_login_loading_time", "","time",time + "");
                checkHasJobUserInfoUpdateEvent();
            }
        }));
    }

    private void checkHasJobUserInfoUpdateEvent() {
        Logger.d("BJ_LOGIN", "[LoginPrepareActivity.checkHasJobUserInfoUpdateEvent]");
        // Present user info picks between the HR error and the main screen. Missing user info
        // picks the error by connectivity: offline shows the network error, online shows the
        // server error.
        if (JobUserInfoHelper.getInstance().getJobUserInfo() != null) {
            if (!JobUserInfoHelper.isZpUser()) {
                doHRErrorAction();
            } else {
                if(!isSkipToMain) {
                    Logger.trace("bjob_sdk_login_enter_table_fromloading");
                    //招聘用户从这里进入界面
                    Logger.trace("bjob_login_success");
                    startActivity(new Intent(this, JobMainInterfaceActivity.class));
                    finish();
                    isSkipToMain = true;
                }
            }
        } else {
            if (!NetworkDetection.getIsConnected(this)) {
                doNetErrorAction();
            } else {
                doLogicErrorAction();
            }
        }
    }

    private void doHRErrorAction() {
        Logger.trace("bjob_sdk_login_faild");
        // The reported type separates the failure causes: 1 for a non-zp user here, 2 for the
        // server error, 3 for the network error.
        Logger.trace("bjob_sdk_login_failed_type_person", "","type","1");
        errorLayout.setVisibility(View.VISIBLE);
        loadingView.setVisibility(View.GONE);
        tipsView.setText("HR版本正在开发中，暂请使用电脑登录58同城招人");
        errorIcon.setImageResource(R.drawable.icon_fail_01);
    }

    private void doLogicErrorAction() {
        Logger.trace("bjob_sdk_login_faild");
        Logger.trace("bjob_sdk_login_failed_type_person", "","type","2");
        errorLayout.setVisibility(View.VISIBLE);
        loadingView.setVisibility(View.GONE);
        tipsView.setText("服务器开小差，请重新登录");
        errorIcon.setImageResource(R.drawable.icon_fail_02);
    }

    private void doNetErrorAction() {
        Logger.trace("bjob_sdk_login_faild");
        Logger.trace("bjob_sdk_login_failed_type_person", "","type","3");
        errorLayout.setVisibility(View.VISIBLE);
        loadingView.setVisibility(View.GONE);
        tipsView.setText("网络不给力，请检查网络设置");
        errorIcon.setImageResource(R.drawable.icon_fail_03);
    }


    /**
     * Returns true only when user info exists and the user is a zp user; in that case it has also
     * opened the main screen and finished this activity. A false result tells onCreate to build
     * the loading UI instead.
     */
    private boolean checkShouldSkipToMain() {
        boolean isContinue = true;
        Logger.d("BJ_LOGIN", "[LoginPrepareActivity.checkShouldSkipToMain]");
        if (JobUserInfoHelper.getInstance().getJobUserInfo() == null || !JobUserInfoHelper.isZpUser()) {
            isContinue = false;
        } else {
            if(!isSkipToMain) {
                Logger.d("BJ_LOGIN", "[LoginPrepareActivity.checkShouldSkipToMain]do skip");

                Logger.trace("bjob_login_success");

                startActivity(new Intent(this, JobMainInterfaceActivity.class));
                finish();
                isSkipToMain = true;
            }
        }
        return isContinue;
    }
}
