package com.dortefen.client.framework.user.login.wuba.view;

import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.dortefen.bangbang.uicomponents.customtoast.IMCustomToast;
import com.dortefen.client.framework.R;
import com.dortefen.client.framework.base.BaseActivity;
import com.dortefen.client.framework.component.trace.ZCMTrace;
import com.dortefen.client.framework.user.login.wuba.LoginHelper;
import com.dortefen.client.framework.utils.MMKVHelper;
import com.dortefen.client.framework.zlog.page.PageInfo;
import com.dortefen.loginsdk.model.VerifyMsgBean;
import com.dortefen.wmda.autobury.WmdaAgent;

/**
 * 手机验证码登录页（LoginActivity 的第 2 页）：取验证码、倒计时、用验证码登录
 */
public class LoginPhoneViewHolder implements View.OnClickListener {

    static final String KEY_LAST_PHONE = "client_framework_key_last_login_phone";
    private static final int DEFAULT_COUNTDOWN_SECONDS = 60;

    protected final BaseActivity mActivity;
    protected final Fragment mFragment;
    protected final PageInfo mPageInfo;
    private EditText mPhoneNum;
    private EditText mSmsCode;
    private TextView mGetSmsCode;
    /**
     * 发验证码成功时服务端给的凭证，登录时一并带上
     */
    private String mTokenCode;
    private CountDownTimer mCountDownTimer;

    public LoginPhoneViewHolder(BaseActivity activity, Fragment fragment, PageInfo pageInfo, View contentView) {
        mActivity = activity;
        mFragment = fragment;
        mPageInfo = pageInfo;
    }

    public void onCreateView(View view) {
        mPhoneNum = view.findViewById(R.id.phone_num);
        mSmsCode = view.findViewById(R.id.sms_code);
        mGetSmsCode = view.findViewById(R.id.get_sms_code);
        String lastPhone = MMKVHelper.getKV().decodeString(KEY_LAST_PHONE);
        if (!TextUtils.isEmpty(lastPhone)) {
            mPhoneNum.setText(lastPhone);
        }
        LoginViewHolder.bindProtocol(view.findViewById(R.id.label), mActivity, mPageInfo);
        int[] ids = {R.id.get_sms_code, R.id.login_phone, R.id.btn_phone_delete, R.id.iv_phone_login_back,
                R.id.login_58, R.id.login_phone_simple, R.id.login_register};
        for (int id : ids) {
            View v = view.findViewById(id);
            if (v != null) {
                v.setOnClickListener(this);
            }
        }
    }

    @Override
    public void onClick(View v) {
        WmdaAgent.onViewClick(v);
        int id = v.getId();
        if (id == R.id.get_sms_code) {
            String phone = mPhoneNum.getText().toString().trim();
            if (!isPhone(phone)) {
                IMCustomToast.show(mActivity, "请输入正确的手机号");
                return;
            }
            ZCMTrace.trace(mPageInfo, "zcm_login_phone_code_click");
            if (LoginHelper.requestPhoneCode(mActivity, phone)) {
                mGetSmsCode.setEnabled(false);
            }
        } else if (id == R.id.login_phone) {
            String phone = mPhoneNum.getText().toString().trim();
            String code = mSmsCode.getText().toString().trim();
            if (!isPhone(phone)) {
                IMCustomToast.show(mActivity, "请输入正确的手机号");
            } else if (TextUtils.isEmpty(mTokenCode)) {
                IMCustomToast.show(mActivity, "请先获取验证码");
            } else if (TextUtils.isEmpty(code)) {
                IMCustomToast.show(mActivity, "请输入验证码");
            } else {
                ZCMTrace.trace(mPageInfo, "zcm_login_phone_click");
                ((LoginActivity) mActivity).loginWithPhoneCode(phone, code, mTokenCode);
            }
        } else if (id == R.id.btn_phone_delete) {
            mPhoneNum.setText("");
        } else if (id == R.id.iv_phone_login_back) {
            mActivity.onBackPressed();
        } else if (id == R.id.login_58) {
            ((LoginActivity) mActivity).switchToFragment(1, false);
        } else if (id == R.id.login_phone_simple) {
            ((LoginActivity) mActivity).switchToFragment(3, false);
        } else if (id == R.id.login_register) {
            ((LoginActivity) mActivity).openRegister();
        }
    }

    static boolean isPhone(String phone) {
        return phone != null && phone.length() == 11 && phone.startsWith("1") && TextUtils.isDigitsOnly(phone);
    }

    /**
     * 发送成功：记下凭证并开始倒计时，期间不能再取；失败：提示并可重新获取
     */
    public void handleSMSResp(boolean rs, String action, VerifyMsgBean verifyMsgBean) {
        if (mGetSmsCode == null) {
            return;
        }
        if (rs && verifyMsgBean != null) {
            mTokenCode = verifyMsgBean.getTokenCode();
            int seconds = verifyMsgBean.getCountdownTime() > 0 ? verifyMsgBean.getCountdownTime() : DEFAULT_COUNTDOWN_SECONDS;
            startCountDown(seconds);
            mSmsCode.requestFocus();
        } else {
            mGetSmsCode.setEnabled(true);
            if (!TextUtils.isEmpty(action)) {
                IMCustomToast.show(mActivity, action);
            }
        }
    }

    private void startCountDown(int seconds) {
        cancelCountDown();
        mGetSmsCode.setEnabled(false);
        mCountDownTimer = new CountDownTimer(seconds * 1000L, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                mGetSmsCode.setText((millisUntilFinished + 999) / 1000 + "s");
            }

            @Override
            public void onFinish() {
                mGetSmsCode.setText("重新获取");
                mGetSmsCode.setEnabled(true);
            }
        }.start();
    }

    private void cancelCountDown() {
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
            mCountDownTimer = null;
        }
    }

    /**
     * 本页没有勾选框：登录按钮旁的文字写明登录即同意各项协议
     */
    public boolean isProtocolCheck() {
        return true;
    }

    /**
     * 验证码登录成功后记住手机号，下次进入本页时带出
     */
    public void handleLoginSuccess(boolean isFastLogin) {
        if (!isFastLogin && mPhoneNum != null) {
            MMKVHelper.getKV().encode(KEY_LAST_PHONE, mPhoneNum.getText().toString().trim());
        }
    }

    public void onDestroyView() {
        cancelCountDown();
    }

    public void onDestroy() {
        cancelCountDown();
    }
}
