package com.dortefen.loginsdk.activity.account;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.dortefen.loginsdk.R;
import com.dortefen.loginsdk.data.LoginConfig;
import com.dortefen.loginsdk.executor.TaskExecutor;
import com.dortefen.loginsdk.external.Request;
import com.dortefen.loginsdk.internal.LoginResultHelper;
import com.dortefen.loginsdk.internal.ResultCallback;
import com.dortefen.loginsdk.model.PassportCommonBean;
import com.dortefen.loginsdk.model.UserCenter;
import com.dortefen.loginsdk.model.VerifyMsgBean;
import com.dortefen.loginsdk.network.PassportApi;
import com.dortefen.loginsdk.network.RequestCallback;
import com.dortefen.loginsdk.utils.ErrorCode;
import com.dortefen.loginsdk.utils.ToastUtils;
import com.dortefen.loginsdk.views.base.RequestLoadingView;

/**
 * 绑定手机（手机号 + 短信验证码）或解绑手机；结果交给宿主的 ResultCallback
 */
public class BindOrUnbindFragment extends Fragment {

    private boolean isBind;
    private String tokenCode;
    private EditText phoneInput;
    private EditText codeInput;
    private Button sendCodeBtn;
    private RequestLoadingView loadingView;
    private CountDownTimer countDownTimer;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.loginsdk_bind_phone_fragment, container, false);
        Bundle args = getArguments();
        String bind = args == null ? null : args.getString("isbind");
        if (bind == null) {
            Request request = LoginResultHelper.getRequest(getActivity().getIntent());
            isBind = request != null && request.getOperate() == LoginResultHelper.OPERATE_BIND_PHONE;
        } else {
            isBind = "bind".equals(bind);
        }
        ((TextView) view.findViewById(R.id.bind_phone_title)).setText(
                isBind ? R.string.loginsdk_bind_phone_title : R.string.loginsdk_unbind_phone_title);
        phoneInput = view.findViewById(R.id.bind_phone_input);
        codeInput = view.findViewById(R.id.bind_code_input);
        sendCodeBtn = view.findViewById(R.id.bind_send_code);
        loadingView = view.findViewById(R.id.request_loading);
        loadingView.stateToNormal();
        int inputs = isBind ? View.VISIBLE : View.GONE;
        phoneInput.setVisibility(inputs);
        codeInput.setVisibility(inputs);
        sendCodeBtn.setVisibility(inputs);
        sendCodeBtn.setOnClickListener(v -> sendCode());
        Button submit = view.findViewById(R.id.bind_submit);
        submit.setText(isBind ? R.string.loginsdk_bind_phone_submit : R.string.loginsdk_unbind_phone_submit);
        submit.setOnClickListener(v -> submit());
        return view;
    }

    private String ppu() {
        UserCenter user = UserCenter.getUserInstance(LoginConfig.getContext());
        return user.isLogin() ? user.getPpu() : null;
    }

    private void sendCode() {
        String phone = phoneInput.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showToast(getContext(), R.string.loginsdk_bind_phone_empty);
            return;
        }
        sendCodeBtn.setEnabled(false);
        PassportApi.sendSmsCode(phone, null, null, new RequestCallback<VerifyMsgBean>() {
            @Override
            public void onSuccess(VerifyMsgBean result) {
                TaskExecutor.runOnUiThread(() -> {
                    if (getView() == null) {
                        return;
                    }
                    if (result.getCode() == 0) {
                        tokenCode = result.getTokenCode();
                        startCountDown(result.getCountdownTime());
                    } else {
                        sendCodeBtn.setEnabled(true);
                    }
                    toast(result.getMsg());
                });
            }

            @Override
            public void onError(Exception exception) {
                TaskExecutor.runOnUiThread(() -> {
                    sendCodeBtn.setEnabled(true);
                    toast(ErrorCode.getErrorMsg(ErrorCode.NETWORK_ERROR));
                });
            }
        }).execute();
    }

    private void startCountDown(int seconds) {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        countDownTimer = new CountDownTimer(Math.max(seconds, 1) * 1000L, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                sendCodeBtn.setText(getString(R.string.loginsdk_bind_phone_resend, millisUntilFinished / 1000));
            }

            @Override
            public void onFinish() {
                sendCodeBtn.setText(R.string.loginsdk_bind_phone_send_code);
                sendCodeBtn.setEnabled(true);
            }
        }.start();
    }

    private void submit() {
        String ppu = ppu();
        if (ppu == null) {
            deliver(ResultCallback.TYPE_ERROR, ErrorCode.getErrorMsg(ErrorCode.NOT_LOGIN));
            return;
        }
        RequestCallback<PassportCommonBean> callback = new RequestCallback<PassportCommonBean>() {
            @Override
            public void onSuccess(PassportCommonBean result) {
                TaskExecutor.runOnUiThread(() -> {
                    loadingView.stateToNormal();
                    if (result.getCode() == 0) {
                        deliver(ResultCallback.TYPE_SUCCESS, result.getMsg());
                    } else if (result.getCode() == 1) {
                        // 登录态已失效，无法继续
                        deliver(ResultCallback.TYPE_FAILED, result.getMsg());
                    } else {
                        toast(result.getMsg());
                    }
                });
            }

            @Override
            public void onError(Exception exception) {
                TaskExecutor.runOnUiThread(() -> {
                    loadingView.stateToNormal();
                    toast(ErrorCode.getErrorMsg(ErrorCode.NETWORK_ERROR));
                });
            }
        };
        if (isBind) {
            String phone = phoneInput.getText().toString().trim();
            String code = codeInput.getText().toString().trim();
            if (TextUtils.isEmpty(phone) || TextUtils.isEmpty(code)) {
                ToastUtils.showToast(getContext(), R.string.loginsdk_bind_phone_empty);
                return;
            }
            loadingView.stateToLoading();
            PassportApi.bindPhone(ppu, phone, code, tokenCode, callback).execute();
        } else {
            loadingView.stateToLoading();
            PassportApi.unbindPhone(ppu, callback).execute();
        }
    }

    private void deliver(int type, String msg) {
        if (getActivity() instanceof ResultCallback) {
            ((ResultCallback) getActivity()).onResult(type, msg, loadingView);
        }
    }

    private void toast(String msg) {
        if (isAdded() && !TextUtils.isEmpty(msg)) {
            ToastUtils.showToast(getContext(), msg);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }
}
