package com.dortefen.client.framework.user.login.wuba.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;

import com.dortefen.bangbang.uicomponents.customtoast.IMCustomToast;
import com.dortefen.client.framework.R;
import com.dortefen.client.framework.base.RxActivity;
import com.dortefen.client.framework.base.ViewModelHelper;
import com.dortefen.client.framework.databinding.ClientFrameworkActivityRegisterBinding;
import com.dortefen.client.framework.user.UserComponent;
import com.dortefen.client.framework.user.login.AutoLoginViewModel;
import com.dortefen.client.framework.user.login.wuba.LoginHelper;
import com.dortefen.client.framework.user.login.wuba.user.JobUserInfo;
import com.dortefen.client.framework.utils.AgreePrivacyHelper;
import com.dortefen.loginsdk.external.LoginCallback;
import com.dortefen.loginsdk.external.LoginClient;
import com.dortefen.loginsdk.external.SimpleLoginCallback;
import com.dortefen.loginsdk.model.LoginSDKBean;
import com.dortefen.loginsdk.model.VerifyMsgBean;

/**
 * 注册页：手机号 + 短信或语音验证码，经登录SDK注册（291 即确认注册），随后如登录页一样登录并进入主界面
 */
public class RegisterActivity extends RxActivity {

  private ClientFrameworkActivityRegisterBinding binding;
  private String mTokenCode;
  private boolean mPwdVisible;

  private final LoginCallback mCallback = new SimpleLoginCallback() {
    @Override
    public void onSMSCodeSendFinished(boolean status, String message, VerifyMsgBean verifyMsgBean) {
      super.onSMSCodeSendFinished(status, message, verifyMsgBean);
      if (status && verifyMsgBean != null) {
        mTokenCode = verifyMsgBean.getTokenCode();
        binding.etUserVerifyCode.requestFocus();
      } else {
        binding.tvPhoneNumTips.setEnabled(true);
        binding.tvSendVoiceCode.setEnabled(true);
        if (!TextUtils.isEmpty(message)) {
          IMCustomToast.show(RegisterActivity.this, message);
        }
      }
    }

    @Override
    public void onLoginFinished(boolean status, String message, LoginSDKBean sdkLoginBean) {
      super.onLoginFinished(status, message, sdkLoginBean);
      // 291: the number has no account yet; the user asked to register, so it is confirmed with the password set here
      if (sdkLoginBean != null && sdkLoginBean.getCode() == 291) {
        LoginClient.requestRegisterConfirm(sdkLoginBean.getRegToken(), binding.etUserPassword.getText().toString());
        return;
      }
      if (status) {
        // signed in on the passport: the app's user is then prepared as the sign-in page does
        AgreePrivacyHelper.setAgreePrivacy(true);
        ViewModelHelper.getVM(RegisterActivity.this, AutoLoginViewModel.class).startPrepareAndLogin(RegisterActivity.this);
        return;
      }
      setOnBusy(false);
      if (!TextUtils.isEmpty(message)) {
        IMCustomToast.show(RegisterActivity.this, message);
      }
    }
  };

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    binding = ClientFrameworkActivityRegisterBinding.inflate(getLayoutInflater());
    setContentView(binding.getRoot());
    LoginClient.register(mCallback);
    binding.tvTopClose.setOnClickListener(v -> finish());
    binding.tvPhoneDelete.setOnClickListener(v -> binding.etUserPhone.setText(""));
    binding.btnPwClear.setOnClickListener(v -> binding.etUserPassword.setText(""));
    binding.tvPwEncript.setOnClickListener(v -> {
      mPwdVisible = !mPwdVisible;
      binding.etUserPassword.setTransformationMethod(mPwdVisible
              ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
    });
    binding.tvPhoneNumTips.setOnClickListener(v -> requestCode(false));
    binding.tvSendVoiceCode.setOnClickListener(v -> requestCode(true));
    binding.btnRegister58.setOnClickListener(v -> register());
    ViewModelHelper.getVM(this, AutoLoginViewModel.class).getLoginLiveData().observe(this, error -> {
      setOnBusy(false);
      // as on the sign-in page: a recruiter account goes on to the main screen, anything else is signed out
      JobUserInfo jobUserInfo = JobUserInfo.getInstance();
      if (error == null && jobUserInfo != null && jobUserInfo.isZpUser()) {
        UserComponent.INSTANCE.onLoginsuccess(this, true, true);
        setResult(RESULT_OK);
        finish();
      } else {
        UserComponent.INSTANCE.logout();
        IMCustomToast.showFail(this, error != null && !TextUtils.isEmpty(error.getMsg())
                ? error.getMsg() : getString(R.string.fail_other_server_msg));
      }
    });
  }

  /** the code is sent by SMS, or read out by a voice call */
  private void requestCode(boolean voice) {
    String phone = binding.etUserPhone.getText().toString().trim();
    if (phone.length() != 11) {
      IMCustomToast.show(this, "请输入正确的手机号");
      return;
    }
    if (voice ? LoginClient.requestVoiceCodeForLogin(this, phone) : LoginHelper.requestPhoneCode(this, phone)) {
      (voice ? binding.tvSendVoiceCode : binding.tvPhoneNumTips).setEnabled(false);
    }
  }

  private void register() {
    if (!binding.cbProtocolAgree.isChecked()) {
      IMCustomToast.show(this, "请先阅读并同意用户协议");
      return;
    }
    String phone = binding.etUserPhone.getText().toString().trim();
    String code = binding.etUserVerifyCode.getText().toString().trim();
    if (TextUtils.isEmpty(phone) || TextUtils.isEmpty(code) || TextUtils.isEmpty(mTokenCode)) {
      IMCustomToast.show(this, "请先获取并填写验证码");
      return;
    }
    if (LoginHelper.requestLoginWithPhone(this, phone, code, mTokenCode)) {
      setOnBusy(true);
    }
  }

  @Override
  protected void onDestroy() {
    LoginClient.unregister(mCallback);
    super.onDestroy();
  }
}
