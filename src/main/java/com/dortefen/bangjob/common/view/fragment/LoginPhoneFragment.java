/*
 * Runs phone-number login with an SMS code. The user requests a code; once sending succeeds,
 * mCallback starts a 60-second countdown on the code button and keeps the returned token. The
 * login button then submits the number, the code and the token through LoginClient. A successful
 * login is followed by the same job-info check as the guide screen, with page state 2, and saves
 * the number for prefilling next time. The countdown ticks on a java.util.Timer thread and reaches
 * views only through runOnUiThread.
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

import java.util.Timer;
import java.util.TimerTask;

import rx.android.schedulers.AndroidSchedulers;

public class LoginPhoneFragment extends RxFragment {
	
	private TextView mLoginRegister;
	private Button mGetSmsCode;
	private TextView mLogin58;
	private TextView mLoginGJ;
	private EditText mPhoneNum;
	private EditText mSmsCode;
	private Button  mLoginPhone;
	/**
	 * Token from the last onSMSCodeSendFinished, stored whether or not sending succeeded, and sent
	 * along with the typed code to requestLoginWithPhone.
	 */
	private String mSMSTokenCode;
	private Timer mTimer;
	private TimerTask mTimerTask;

	/**
	 * Cancels and nulls both objects, so a second call finds nothing to cancel; it is also reached
	 * from the timer thread when the count hits zero.
	 */
	private void clearTimer() {
		if (mTimerTask != null) {
			mTimerTask.cancel();
			mTimerTask = null;
		}

		if (mTimer != null) {
			mTimer.cancel();
			mTimer = null;
		}
	}

	/**
	 * Seconds left on the countdown; decremented on the timer thread and reset to 60 by init.
	 */
	private int count = 60;

	/**
	 * A second successful send cancels the running timer first, so two timers never drive the
	 * button at once. The task runs at once and then every 1000 ms. The first tick drops count to
	 * 59, so 59 shows immediately. After the 60th tick count is 0, the button is re-enabled and
	 * the timer is cleared.
	 */
	private void init(){
		clearTimer();
		count = 60;
		mTimer = new Timer();
		mTimerTask = new TimerTask() {

			@Override
			public void run() {
				count --;
				setGetSmsCodeLastTime(count);
				if(count <= 0){
					clearTimer();
				}
			}
		};
		mTimer.schedule(mTimerTask, 0, 1000);
	}

	/**
	 * Called from the timer thread, so the view change is posted to the UI thread, and the button
	 * is null-checked before use.
	 */
	private void setGetSmsCodeLastTime(final int lastTime){
		Activity activity = getIMActivity();
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if(mGetSmsCode != null){
					// A positive value disables the button and shows the remaining seconds, for
					// example 42 gives "42S后获取". Zero or less re-enables the button with its
					// default label.
					if(lastTime > 0){
						mGetSmsCode.setEnabled(false);
						mGetSmsCode.setText(lastTime+"S后获取");
					}else{
						mGetSmsCode.setEnabled(true);
						mGetSmsCode.setText("获取验证码");
					}
				}
			}
		});
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
	}

	@Override
	public void onClick(View v) {
		WmdaAgent.onViewClick(v);
		switch(v.getId()) {
			case R.id.login_58:
				if(mActivity instanceof LoginActivity){
					((LoginActivity)mActivity).switchToFragment(1, true);
				}
				break;
			case R.id.login_register:
				((LoginActivity)mActivity).loginRegisterClickReport();
				LoginHelper.launchRegister(getActivity());
				break;
			case R.id.login_phone:
        		Logger.trace("login_phone_click");
				// Busy is set only when requestLoginWithPhone returns true; on false the screen
				// stays interactive.
				if(LoginClient.requestLoginWithPhone(getActivity(), mPhoneNum.getText().toString(), mSmsCode.getText().toString(), mSMSTokenCode))
					setOnBusy(true);
				break;
			case R.id.get_sms_code:
        		Logger.trace("login_phone_getcode_click");
				// The button is not disabled here; the countdown starts only after mCallback
				// reports that the code was sent.
				LoginClient.requestPhoneCodeForLogin(getActivity(), mPhoneNum.getText().toString());
				break;
			case R.id.login_phone_ganji:
				GanjiLoginActivity.startLoginActivity(getIMActivity());
				break;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		LoginClient.register(mCallback);
		Logger.trace("zcm_login_page_phone_show");
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_login_phone_layout, container, false);


        mLoginRegister = (TextView) view.findViewById(R.id.login_register);
        mLoginRegister.setOnClickListener(this);

        mGetSmsCode = (Button) view.findViewById(R.id.get_sms_code);
        mGetSmsCode.setOnClickListener(this);

        mLoginPhone = (Button) view.findViewById(R.id.login_phone);
        mLoginPhone.setOnClickListener(this);

        mLogin58 = (TextView) view.findViewById(R.id.login_58);
        mLogin58.setOnClickListener(this);

        mLoginGJ = (TextView) view.findViewById(R.id.login_phone_ganji);
        mLoginGJ.setOnClickListener(this);

        mPhoneNum = (EditText) view.findViewById(R.id.phone_num);
        mSmsCode = (EditText) view.findViewById(R.id.sms_code);
        // Prefills the number saved by an earlier successful login; skipped when it is null.
        String lastPhoneNum = LoginHelper.getLastPhoneNum();
        if(lastPhoneNum != null){
        	mPhoneNum.setText(lastPhoneNum);
        }
	    return view;
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		// Stops the countdown so no further ticks post UI updates after the fragment is destroyed.
		clearTimer();
    	LoginClient.unregister(mCallback);
	    LoginClient.cancelNonUIRequests(getActivity());
	}

    private LoginCallback mCallback = new SimpleLoginCallback() {


		@Override
		public void onSMSCodeSendFinished(boolean success, String info,
				int errcode, String token) {
			super.onSMSCodeSendFinished(success, info, errcode, token);
			if (success) {	// 验证码发送成功，开始倒计时
				init();
			}
			mSMSTokenCode = token;
		}

		@Override
		public void onLogin58Finished(boolean success, String info,
				final LoginSDKBean result) {
			super.onLogin58Finished(success, info, result);

			if (success) {	// 58登录正常返回
				// Only results with getRequestType() equal to 1 trigger loginPhoneSuccessReport;
				// the login continues for other types as well.
				if(result.getRequestType() == 1)
					((LoginActivity)mActivity).loginPhoneSuccessReport();
				LoginHelper.loadUser();
				new GetUserJobInfo().exeForObservable().observeOn(AndroidSchedulers.mainThread()).subscribe(new SimpleSubscriber<Void>() {

					@Override
					public void onNext(Void aVoid) {
						super.onNext(aVoid);
						// Same three-way split as the guide screen: null info, info for which
						// isZpUser is false, or success.
						JobUserInfo param = JobUserInfoHelper.getInstance().getJobUserInfo();

						if (param != null) {
							if (!JobUserInfoHelper.isZpUser()) {
								setOnBusy(false);
								((LoginActivity)mActivity).doHRErrorAction();
							} else {
								// Records page state 2, where the guide screen records 1. A
								// non-empty number is then saved so the next onCreateView can
								// prefill it.
								LoginHelper.setLoginPageState(2);
								if(mPhoneNum.getText().toString() != null && mPhoneNum.getText().toString().length()>0)
									LoginHelper.saveLastPhoneNum(mPhoneNum.getText().toString());
								setOnBusy(false);
								((LoginActivity)mActivity).doLoginSuccessAction();	
							}
						} else {
							setOnBusy(false);
							if(!NetworkDetection.getIsConnected(getActivity())){
								((LoginActivity)mActivity).doNetErrorAction();
							}else{
								((LoginActivity)mActivity).doLogicErrorAction(null);
							}
						}
					}

					@Override
					public void onError(Throwable e) {
						super.onError(e);
						setOnBusy(false);
						if(!NetworkDetection.getIsConnected(getActivity())){
							((LoginActivity)mActivity).doNetErrorAction();
						}else{
							((LoginActivity)mActivity).doLogicErrorAction(e);
						}
					}
				});
			} else {
				// A failed login clears busy and passes the SDK's info and result to
				// doLoginErrorAction.
				setOnBusy(false);
				((LoginActivity)mActivity).doLoginErrorAction(info, result);
			}
		}

    };
}
