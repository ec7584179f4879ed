package com.dortefen.client.framework.user.login.wuba.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;

import com.dortefen.bangbang.uicomponents.customtoast.IMCustomToast;
import com.dortefen.client.framework.base.RxActivity;
import com.dortefen.client.framework.databinding.ClientFrameworkActivityRegisterBinding;
import com.dortefen.client.framework.user.login.wuba.LoginHelper;
import com.dortefen.loginsdk.external.LoginCallback;
import com.dortefen.loginsdk.external.LoginClient;
import com.dortefen.loginsdk.external.SimpleLoginCallback;
import com.dortefen.loginsdk.model.LoginSDKBean;
import com.dortefen.loginsdk.model.VerifyMsgBean;

/**
 * 注册页：手机号 + 短信验证码，经登录SDK注册；结果回到登录页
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
        if (!TextUtils.isEmpty(message)) {
          IMCustomToast.show(RegisterActivity.this, message);
        }
      }
    }

    @Override
    public void onLoginFinished(boolean status, String message, LoginSDKBean sdkLoginBean) {
      super.onLoginFinished(status, message, sdkLoginBean);
      setOnBusy(false);
      if (status) {
        setResult(RESULT_OK);
        finish();
      } else if (!TextUtils.isEmpty(message)) {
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
    binding.tvPhoneNumTips.setOnClickListener(v -> {
      String phone = binding.etUserPhone.getText().toString().trim();
      if (phone.length() != 11) {
        IMCustomToast.show(this, "请输入正确的手机号");
        return;
      }
      if (LoginHelper.requestPhoneCode(this, phone)) {
        binding.tvPhoneNumTips.setEnabled(false);
      }
    });
    binding.btnRegister58.setOnClickListener(v -> register());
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
