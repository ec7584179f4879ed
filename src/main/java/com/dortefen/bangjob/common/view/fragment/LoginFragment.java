/*
 * Login screen offering account-and-password login, three social logins started through
 * LoginHelper, a phone-login page, the login_ganji page, registration and password change, each
 * reached through onClick. The fragment registers a LoginCallback with LoginClient in onCreate and
 * removes it in onDestroy; results of the requests it starts come back through that callback. A
 * successful onLogin58Finished loads the user, then fetches job user info and hands each outcome
 * to the hosting activity. That host must be a LoginActivity, since mActivity is cast to it. Every
 * outcome of onLogin58Finished closes the busy dialog.
 */
package com.dortefen.bangjob.common.view.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.dortefen.bangjob.R;
import com.dortefen.bangjob.common.login.activity.LoginActivity;
import com.dortefen.bangjob.common.model.bean.user.JobUserInfo;
import com.dortefen.bangjob.common.nlogin.LoginHelper;
import com.dortefen.client.core.rx.fun.subscriber.SimpleSubscriber;
import com.dortefen.bangjob.common.rx.task.job.GetUserJobInfo;
import com.dortefen.bangjob.common.rx.view.RxFragment;
import com.dortefen.client.core.utils.NetworkDetection;
import com.dortefen.bangjob.common.utils.log.Logger;
import com.dortefen.bangjob.ganji.login.view.GanjiLoginActivity;
import com.dortefen.bangjob.job.utils.JobUserInfoHelper;
import com.dortefen.loginsdk.external.LoginCallback;
import com.dortefen.loginsdk.external.LoginClient;
import com.dortefen.loginsdk.external.SimpleLoginCallback;
import com.dortefen.loginsdk.model.LoginSDKBean;
import com.dortefen.wmda.autobury.WmdaAgent;

import rx.android.schedulers.AndroidSchedulers;

public class LoginFragment extends RxFragment {

    private TextView mLoginRegister;
    private EditText mAccountName;
    private EditText mPassword;
    private TextView mFindPassword;
    private TextView mLoginGanji;
    private TextView mLoginPhone;
    private Button mLogin58;
    private TextView mLoginWX;
    private TextView mLoginQQ;
    private TextView mLoginWB;
    /**
     * Pending job-info request started after a successful login; it is unsubscribed in onDestroy
     * so its callbacks do not run after the fragment is gone.
     */
    private rx.Subscription mUserInfoSubscription;

    /**
     * Registered with LoginClient from onCreate to onDestroy; only onLogin58Finished and
     * onResetPasswordFinished add behaviour to SimpleLoginCallback.
     */
    private LoginCallback mCallback = new SimpleLoginCallback() {

        @Override
        public void onSMSCodeSendFinished(boolean isSuccess, String msg, int codeWaitTime, String requestCode) {
            super.onSMSCodeSendFinished(isSuccess, msg, codeWaitTime, requestCode);
        }

        @Override
        public void onLogin58Finished(boolean isSuccess, String msg, LoginSDKBean bean) {
            super.onLogin58Finished(isSuccess, msg, bean);
            // On success the login is reported, the user is loaded and job info is fetched; the
            // busy dialog stays up until that fetch ends.
            if (isSuccess) {
                ((LoginActivity) mActivity).login58FinishedReport(bean);
                LoginHelper.loadUser();
                //请求个人信息
                rx.Observable<Void> observable = new GetUserJobInfo().exeForObservable();
                // Results are observed on the main thread because onNext and onError touch views
                // and the dialog.
                mUserInfoSubscription = observable.observeOn(AndroidSchedulers.mainThread()).subscribe(new SimpleSubscriber<Void>() {
                    @Override
                    public void onNext(Void o) {
                        super.onNext(o);
                        JobUserInfo userInfo = JobUserInfoHelper.getInstance().getJobUserInfo();
                        if (userInfo != null) {
                            // A user that isZpUser rejects takes the HR error path and gets none
                            // of the success handling.
                            if (!JobUserInfoHelper.isZpUser()) {
                                setOnBusy(false);
                                ((LoginActivity) mActivity).doHRErrorAction();
                                return;
                            }
                            LoginHelper.setLoginPageState(1);
                            // The account name is saved only when non-empty, so the next
                            // onCreateView can prefill it.
                            if (mAccountName.getText().toString() != null && mAccountName.getText().toString().length() > 0) {
                                LoginHelper.saveLastAccountName(mAccountName.getText().toString());
                            }
                            setOnBusy(false);
                            ((LoginActivity) mActivity).doLoginSuccessAction();
                        } else {
                            setOnBusy(false);
                            // Missing user info is told apart by connectivity: no network gives
                            // the network error, otherwise a logic error with no throwable.
                            if (NetworkDetection.getIsConnected(getActivity()) == false) {
                                ((LoginActivity) mActivity).doNetErrorAction();
                            } else {
                                ((LoginActivity) mActivity).doLogicErrorAction(null);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        setOnBusy(false);
                        ((LoginActivity) mActivity).doLogicErrorAction(e);
                    }
                });
            } else {
                // A failed login passes the message and bean from the login callback on to the
                // activity.
                setOnBusy(false);
                ((LoginActivity) mActivity).doLoginErrorAction(msg, bean);
            }
        }


        @Override
        public void onResetPasswordFinished(boolean isSuccess, String msg) {

            // Only a successful reset is reported; a failed one does nothing here.
            if (isSuccess) {
                ((LoginActivity) mActivity).loginPasswordUpdateSuccessReport();
            }
        }
    };

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public void onClick(View v) {
        // Each click is reported to WmdaAgent before it is dispatched by view id; ids not listed
        // here are ignored.
        WmdaAgent.onViewClick(v);
        switch (v.getId()) {
            case R.id.login_register: {
                ((LoginActivity) mActivity).loginRegisterClickReport();
                LoginHelper.launchRegister(getActivity());
                break;
            }
            case R.id.login_ganji: {
                Logger.trace("bjob_login_ganji_click");
                GanjiLoginActivity.startLoginActivity(getIMActivity());
                break;

            }

            case R.id.update_password: {
                ((LoginActivity) mActivity).loginPasswordUpdateClickReport();
                LoginHelper.launchUpdatePassword(getActivity());
                break;
            }
            case R.id.login_58: {
                String accountName = mAccountName.getText().toString();
                String password = mPassword.getText().toString();
                // The busy dialog appears only when LoginHelper returns true for the request; on
                // false, none is shown.
                if (LoginHelper.requestLoginWithAccountPassword(getActivity(), accountName, password)) {
                    setOnBusy(true);
                }
                break;
            }

            case R.id.login_phone: {

                // Switches pages only when hosted by a LoginActivity; any other host ignores the
                // click.
                if (mActivity instanceof LoginActivity) {
                    ((LoginActivity) mActivity).switchToFragment(2, true);
                    break;
                }
                break;
            }
            case R.id.login_wx: {
                // The three social logins show the busy dialog right after the request, whatever
                // LoginHelper does with it.
                LoginHelper.requestLoginForWX(getActivity());
                setOnBusy(true);
                break;
            }

            case R.id.login_qq: {
                LoginHelper.requestLoginForQQ(getActivity());
                setOnBusy(true);
                break;
            }

            case R.id.login_wb: {
                LoginHelper.requestLoginForWB(getActivity());
                setOnBusy(true);
                break;
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered in onCreate, which runs before onCreateView wires the buttons, so the
        // callback is in place before any request starts.
        LoginClient.register(mCallback);
        // 登录页展示
        Logger.trace("zcm_login_page_show");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflated without attaching to the container, since the fragment manager adds the
        // returned view itself.
        View layout = inflater.inflate(R.layout.fragment_login_layout, container, false);

        mLoginRegister = (TextView) layout.findViewById(R.id.login_register);
        mLoginRegister.setOnClickListener(this);

        mAccountName = (EditText) layout.findViewById(R.id.account_name);
        mPassword = (EditText) layout.findViewById(R.id.password);

        mLoginPhone = (TextView) layout.findViewById(R.id.login_phone);
        mLoginPhone.setOnClickListener(this);

        mFindPassword = (TextView) layout.findViewById(R.id.update_password);
        mFindPassword.setOnClickListener(this);

        mLogin58 = (Button) layout.findViewById(R.id.login_58);
        mLogin58.setOnClickListener(this);

        mLoginGanji = (TextView) layout.findViewById(R.id.login_ganji);
        mLoginGanji.setOnClickListener(this);

        mLoginWX = (TextView) layout.findViewById(R.id.login_wx);
        mLoginWX.setOnClickListener(this);

        mLoginQQ = (TextView) layout.findViewById(R.id.login_qq);
        mLoginQQ.setOnClickListener(this);

        mLoginWB = (TextView) layout.findViewById(R.id.login_wb);
        mLoginWB.setOnClickListener(this);

        // Prefills the account field with the name saved after the last successful login, if there
        // is one.
        String lastAccountName = LoginHelper.getLastAccountName();
        if (lastAccountName != null) {
            mAccountName.setText(lastAccountName);
        }
        return layout;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering, unsubscribing and cancelling LoginClient's non-UI requests keep results
        // from reaching this fragment after it is destroyed.
        LoginClient.unregister(mCallback);
        if (mUserInfoSubscription != null) {
            mUserInfoSubscription.unsubscribe();
        }
        LoginClient.cancelNonUIRequests(getActivity());
    }


}
