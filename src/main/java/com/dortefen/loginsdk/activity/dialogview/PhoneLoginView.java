package com.dortefen.loginsdk.activity.dialogview;

import android.app.Activity;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import com.dortefen.loginsdk.R;
import com.dortefen.loginsdk.external.LoginClient;
import com.dortefen.loginsdk.external.SimpleLoginCallback;
import com.dortefen.loginsdk.internal.InternalRequestHelper;
import com.dortefen.loginsdk.model.LoginSDKBean;
import com.dortefen.loginsdk.utils.DeviceUtils;
import com.dortefen.loginsdk.utils.LoginProtocolController;
import com.dortefen.loginsdk.utils.NetworkUtils;
import com.dortefen.loginsdk.utils.ToastUtils;
import com.dortefen.wmda.autobury.WmdaAgent;

/**
 * 登录弹层的手机号验证码登录
 */
public class PhoneLoginView extends BaseLoginView {

    private EditText mPhoneInput;
    private EditText mCodeInput;
    private Button mSendCodeBtn;
    private String mTokenCode;
    private CountDownTimer mCountDown;
    private boolean mLoggingIn;

    private final SimpleLoginCallback mLoginCallback = new SimpleLoginCallback() {
        @Override
        public void onSMSCodeSendFinished(boolean isSuccess, String msg, int codeWaitTime, String requestCode) {
            if (!isSuccess) {
                mSendCodeBtn.setEnabled(true);
                ToastUtils.showToast(msg);
                return;
            }
            mTokenCode = requestCode;
            startCountDown(codeWaitTime > 0 ? codeWaitTime : 60);
            mCodeInput.requestFocus();
        }

        @Override
        public void onLoginFinished(boolean isSuccess, String msg, LoginSDKBean loginSDKBean) {
            if (!mLoggingIn || loginSDKBean == null || loginSDKBean.getRequestType() != LoginClient.REQUEST_TYPE_PHONE) {
                return;
            }
            mLoggingIn = false;
            onLoadFinished();
            if (isSuccess) {
                finish();
            } else {
                ToastUtils.showToast(TextUtils.isEmpty(msg) ? mActivity.getString(R.string.login_check_fail) : msg);
            }
        }
    };

    public PhoneLoginView(Activity activity) {
        super(activity);
    }

    @Override
    public View createView() {
        return createView(null, false);
    }

    @Override
    public View createView(ViewGroup parentView, boolean attachToParentView) {
        loginView = LayoutInflater.from(mActivity).inflate(R.layout.loginsdk_dialog_phone_login_view, parentView, attachToParentView);
        mPhoneInput = loginView.findViewById(R.id.login_phone);
        mCodeInput = loginView.findViewById(R.id.login_sms_code);
        mSendCodeBtn = loginView.findViewById(R.id.btn_send_code);
        mSendCodeBtn.setOnClickListener(this);
        loginView.findViewById(R.id.btn_phone_login).setOnClickListener(this);
        loginView.findViewById(R.id.account_login).setOnClickListener(this);
        return loginView;
    }

    @Override
    public void onClick(View v) {
        WmdaAgent.onViewClick(v);
        int id = v.getId();
        if (id == R.id.btn_send_code) {
            sendCode();
        } else if (id == R.id.btn_phone_login) {
            if (!refuseDoLoginWithProtocol(new Bundle(), LoginProtocolController.LOGIN_TIPS, this::login)) {
                login();
            }
        } else if (id == R.id.account_login) {
            switchAccountLogin();
        }
    }

    private String phone() {
        return mPhoneInput.getText().toString().trim();
    }

    private void sendCode() {
        if (!NetworkUtils.isNetworkAvailable()) {
            ToastUtils.showToast(R.string.net_unavailable_exception_msg);
            return;
        }
        if (!phone().matches("1\\d{10}")) {
            ToastUtils.showToast(R.string.loginsdk_phone_format_error);
            return;
        }
        mSendCodeBtn.setEnabled(false);
        LoginClient.requestPhoneCodeForLogin(mActivity, phone());
    }

    private void login() {
        DeviceUtils.hideSoftInputFromWindow(mActivity);
        if (!NetworkUtils.isNetworkAvailable()) {
            ToastUtils.showToast(R.string.net_unavailable_exception_msg);
            return;
        }
        String code = mCodeInput.getText().toString().trim();
        if (!phone().matches("1\\d{10}")) {
            ToastUtils.showToast(R.string.loginsdk_phone_format_error);
            return;
        }
        if (TextUtils.isEmpty(code)) {
            ToastUtils.showToast(R.string.loginsdk_bind_code_hint);
            return;
        }
        mLoggingIn = true;
        onLoading();
        LoginClient.requestLoginWithPhone(mActivity, phone(), code, mTokenCode);
    }

    private void startCountDown(int seconds) {
        cancelCountDown();
        mCountDown = new CountDownTimer(seconds * 1000L, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                mSendCodeBtn.setText(mActivity.getString(R.string.loginsdk_bind_phone_resend, (int) (millisUntilFinished / 1000)));
            }

            @Override
            public void onFinish() {
                mSendCodeBtn.setEnabled(true);
                mSendCodeBtn.setText(R.string.loginsdk_bind_phone_send_code);
            }
        }.start();
    }

    private void cancelCountDown() {
        if (mCountDown != null) {
            mCountDown.cancel();
            mCountDown = null;
        }
    }

    @Override
    public void onViewAttachedToWindow(View v) {
        LoginClient.register(mLoginCallback);
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
        LoginClient.unregister(mLoginCallback);
    }

    @Override
    public void onExitLoginProcess() {
        InternalRequestHelper.notifyLoginFailed(mActivity.getString(R.string.loginsdk_login_cancel),
                InternalRequestHelper.getRequest(mActivity.getIntent()));
    }

    @Override
    public void release() {
        LoginClient.unregister(mLoginCallback);
        cancelCountDown();
    }
}
