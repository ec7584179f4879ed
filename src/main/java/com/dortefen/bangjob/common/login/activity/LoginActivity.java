/*
 * Login screen that shows one of three fragments in a single container. onCreate picks the first
 * page from LoginHelper, and a login-success event on RxBus closes the activity. The public
 * do*Action methods show toasts and log trace events for each kind of failure, or open the main
 * job screen on success. The report methods each log one trace event.
 */
package com.dortefen.bangjob.common.login.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;

import com.dortefen.bangbang.uicomponents.customtoast.IMCustomToast;
import com.dortefen.bangjob.R;
import com.dortefen.bangjob.common.nlogin.LoginHelper;
import com.dortefen.client.core.rx.module.bus.RxBus;
import com.dortefen.client.core.rx.module.bus.event.Event;
import com.dortefen.client.core.rx.fun.subscriber.SimpleSubscriber;
import com.dortefen.client.core.rx.task.ErrorResult;
import com.dortefen.bangjob.common.rx.view.RxActivity;
import com.dortefen.client.core.utils.StringUtils;
import com.dortefen.bangjob.common.utils.log.Logger;
import com.dortefen.bangjob.common.view.fragment.LoginFragment;
import com.dortefen.bangjob.common.view.fragment.LoginGuideFragment;
import com.dortefen.bangjob.common.view.fragment.LoginPhoneFragment;
import com.dortefen.bangjob.job.activity.JobMainInterfaceActivity;
import com.dortefen.loginsdk.model.LoginSDKBean;

import rx.Subscription;

/**
 * 用户登录页面
 */
public class LoginActivity extends RxActivity{

    /**
     * Page ids accepted by switchToFragment; the same values are stored in curState.
     */
    public static final int LOGIN_GUIDE_PAGE = 0;
    public static final int LOGIN_PAGE = 1;
    public static final int LOGIN_PHONE_PAGE = 2;


    private FragmentManager    mFragmentManager;
    private Fragment           mLoginFragment;
    private Fragment           mLoginGuideFragment;
    private Fragment           mLoginPhoneFragment;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // On KitKat and later the status bar is made translucent before the layout is set.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }

        setContentView(R.layout.activity_login);
        mFragmentManager = getSupportFragmentManager();

        int state = LoginHelper.getLoginPageState();
        switchToFragment(state, false);
        initEvent();



    }

    private void initEvent() {
        // Finishes this screen when the login-success event arrives. The subscription is passed to
        // addSubscription rather than kept here.
        Subscription s = RxBus.getInstance().toObservableOnMain("ganji_login_success").subscribe(new SimpleSubscriber<Event>(){
            @Override
            public void onNext(Event event) {
                super.onNext(event);
                LoginActivity.this.finish();
            }
        });

        addSubscription(s);
    }

    /**
     * Last page id passed to switchToFragment, -1 until the first switch; the back key reads it.
     */
    int curState = -1;

    /*
    *  切换登录页面
    */
    public void switchToFragment(int tag, boolean isPlayAnim){
        // Each fragment is created once and reused, and replace swaps it into the same container,
        // so only one page shows at a time. An unknown tag still updates curState and commits a
        // transaction that replaces nothing.
        curState = tag;
        FragmentTransaction transaction = mFragmentManager.beginTransaction();

        switch (tag){

            case LOGIN_GUIDE_PAGE: {
                if (mLoginGuideFragment == null) {
                    mLoginGuideFragment = new LoginGuideFragment();
                }
                transaction.replace(R.id.login_root_layout, mLoginGuideFragment);
                break;

            }
            case LOGIN_PAGE: {
                if (mLoginFragment == null) {
                    mLoginFragment = new LoginFragment();
                }
                transaction.replace(R.id.login_root_layout, mLoginFragment);
                break;
            }
            case LOGIN_PHONE_PAGE: {
                if(mLoginPhoneFragment == null){
                    mLoginPhoneFragment = new LoginPhoneFragment();
                }
                transaction.replace(R.id.login_root_layout, mLoginPhoneFragment);
                break;
            }
        }

        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        // commitAllowingStateLoss lets the switch run even after state has been saved, though the
        // change may then be lost on restore.
        transaction.commitAllowingStateLoss();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public final boolean onKeyDown(final int keyCode, final KeyEvent event) {
        // Only the first back press is handled, not repeats from holding the key down.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            // From the phone page, back returns to the password login page, but only if that
            // fragment already exists in this instance.
            if (curState == LOGIN_PHONE_PAGE && mLoginFragment != null) {
                switchToFragment(LOGIN_PAGE, false);
                return true;
            } else if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
                getSupportFragmentManager().popBackStack();
                return true;
            } else {
                // With nothing to go back to, back sends the user to the home screen instead of
                // closing this screen; every branch consumes the key.
                Intent intent = new Intent(Intent.ACTION_MAIN);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addCategory(Intent.CATEGORY_HOME);
                startActivity(intent,false);
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Each failure action logs the shared failure event plus a typed event: type 1 here, 3 for
     * network errors and 2 for logic errors.
     */
    public void doHRErrorAction() {
        //58登录成功，判断是否为b端用户，如果是，给出提示
        IMCustomToast.makeText(this,
                "HR版本正在开发中，暂请使用电脑登录58同城招人", IMCustomToast.TYPE_ALERT)
                .show();
        Logger.trace("bjob_sdk_login_faild");
        Logger.trace("bjob_sdk_login_failed_type_person", "", "type" , "1");
    }

    public void doNetErrorAction() {
        Logger.trace("bjob_sdk_login_faild");
        Logger.trace("bjob_sdk_login_failed_type_person", "", "type" , "3");
        IMCustomToast.makeText(this,
                "网络不给力，请检查网络设置", IMCustomToast.TYPE_ALERT).show();
    }


    public void doLogicErrorAction(Throwable e) {
        Logger.trace("bjob_sdk_login_faild");
        Logger.trace("bjob_sdk_login_failed_type_person", "", "type" , "2");
        String message = "服务器开小差，请重新登录";
        // The server message is used only when the error is an ErrorResult with non-empty text;
        // otherwise the fixed fallback shows.
        if (null != e && e instanceof ErrorResult){
            ErrorResult _e = (ErrorResult) e;
            String _m = _e.getMsg();
            if (!TextUtils.isEmpty(_m)){
                message = _m;
            }
        }
        IMCustomToast.makeText(this, message,
                IMCustomToast.TYPE_ALERT).show();
    }

    public void doLoginErrorAction(String msg , LoginSDKBean loginSDKBean) {

        // The toast shows only when msg is non-empty and the bean is null or its code is not 101.
        // For example, msg "bad" with code 101 shows nothing but is still logged below.
        boolean b = false;
        if (!TextUtils.isEmpty(msg)){
            if (loginSDKBean == null){
                b = true;
            }else {
                if (loginSDKBean.getCode() != 101){
                    b = true;
                }
            }
        }

        if (b){
            IMCustomToast.makeText(this, msg,
                    IMCustomToast.TYPE_ALERT).show();
        }

        // Defaults used when there is no bean: code 101 with an empty name and message. With a
        // bean, the message falls back from its own text to msg, then to empty.
        String name = "";
        String message = "";
        int code = 101;

        if(loginSDKBean != null) {
            code = loginSDKBean.getCode();
            message = loginSDKBean.getMsg();
            if (StringUtils.isNullOrEmpty(message)){
                message = msg;
            }
            if (StringUtils.isNullOrEmpty(message)){
                message = "";
            }
            if (StringUtils.isNullOrEmpty(loginSDKBean.getName())){
                name = "";
            }else {
                name = loginSDKBean.getName();
            }
        }


        // The msg field joins name and message with a colon; for example, an empty name and
        // message x give :x.
        Logger.trace("bjob_sdk_login_faild","", "code", code + "", "msg", name+":"+message);
    }

    /**
     * Logs two success events, opens the main job screen and finishes, so back does not return
     * here.
     */
    public void doLoginSuccessAction() {

        Logger.trace("bjob_sdk_login_enter_table_fromloading");
        Logger.trace("bjob_login_success");
        startActivity(new Intent(this, JobMainInterfaceActivity.class));
        finish();
    }

    /**
     * Maps the bean's request type to one success event. A type outside the six listed logs
     * nothing, and the bean must not be null.
     */
    public void login58FinishedReport(LoginSDKBean loginSDKBean){
        switch (loginSDKBean.getRequestType()) {

            case 1:
                login58SuccessReport();
                break;
            case 2:
                loginRegisterSuccessReport();
                break;
            case 6:
                loginSDSuccessReport();
                break;
            case 17:
                loginQQSuccessReport();
                break;
            case 18:
                loginWXSuccessReport();
                break;
            case 19:
                loginWBSuccessReport();
                break;
        }
    }

    /**
     * This and the report methods below each log one fixed trace event and do nothing else.
     */
    public void login58SuccessReport(){
        Logger.trace("login_58_success");
    }

    public void loginSDSuccessReport(){
        Logger.trace("login_sd_success");
    }

    public void loginQQSuccessReport(){
        Logger.trace("login_qq_success");
    }

    public void loginWXSuccessReport(){
        Logger.trace("login_wx_success");
    }

    public void loginWBSuccessReport(){
        Logger.trace("login_wb_success");
    }

    public void loginPhoneSuccessReport(){
        Logger.trace("login_phone_success");
    }

    public void loginRegisterSuccessReport(){
        Logger.trace("login_register_success");
    }

    public void loginPasswordUpdateSuccessReport(){
        Logger.trace("login_password_update_success");
    }

    public void loginRegisterClickReport(){
        Logger.trace("login_register_click");
    }

    public void loginPasswordUpdateClickReport(){
        Logger.trace("login_password_update_click");
    }
}
