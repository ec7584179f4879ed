package com.dortefen.loginsdk.activity.account;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dortefen.loginsdk.R;
import com.dortefen.loginsdk.activity.LoginBaseActivity;
import com.dortefen.loginsdk.broker.resetpassword.CompositeRuleExtend;
import com.dortefen.loginsdk.broker.resetpassword.ResetPasswordViewModel;
import com.dortefen.loginsdk.broker.resetpassword.view.RuleAdapter;
import com.dortefen.loginsdk.config.LoginTextProvider;
import com.dortefen.loginsdk.executor.TaskExecutor;
import com.dortefen.loginsdk.external.LoginClient;
import com.dortefen.loginsdk.external.Request;
import com.dortefen.loginsdk.internal.InternalRequestHelper;
import com.dortefen.loginsdk.model.PassportCommonBean;
import com.dortefen.loginsdk.model.VerifyMsgBean;
import com.dortefen.loginsdk.model.password.CompositeRule;
import com.dortefen.loginsdk.network.PassportApi;
import com.dortefen.loginsdk.network.RequestCallback;
import com.dortefen.loginsdk.utils.ToastUtils;

import org.json.JSONObject;

import java.util.ArrayList;

/**
 * 通过手机号找回密码：短信验证码验证手机号后设置新密码，新密码须通过密码规则
 */
public class PhoneRetrievePasswordActivity extends LoginBaseActivity implements View.OnClickListener {

    private EditText phoneView;
    private EditText codeView;
    private EditText passwordView;
    private View verifyStage;
    private View passwordStage;
    private View submitView;
    private final ArrayList<CompositeRuleExtend> rules = new ArrayList<>();
    private RuleAdapter ruleAdapter;
    private ResetPasswordViewModel viewModel;
    private String tokenCode;
    private String resetToken;

    public static void start(Activity activity, int requestCode, Request request) {
        Intent intent = new Intent(activity, PhoneRetrievePasswordActivity.class);
        InternalRequestHelper.putRequest(intent, request);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.loginsdk_retrieve_password_layout);
        ((TextView) findViewById(R.id.title)).setText(R.string.loginsdk_retrieve_title);
        findViewById(R.id.title_left_btn).setOnClickListener(this);
        phoneView = findViewById(R.id.retrieve_phone);
        codeView = findViewById(R.id.retrieve_code);
        passwordView = findViewById(R.id.retrieve_new_password);
        verifyStage = findViewById(R.id.retrieve_verify_stage);
        passwordStage = findViewById(R.id.retrieve_password_stage);
        submitView = findViewById(R.id.retrieve_submit);
        findViewById(R.id.retrieve_send_code).setOnClickListener(this);
        findViewById(R.id.retrieve_verify).setOnClickListener(this);
        submitView.setOnClickListener(this);

        if (LoginTextProvider.getPasswordRules().isEmpty()) {
            ResetPasswordViewModel.configDefault();
        }
        for (CompositeRule rule : LoginTextProvider.getPasswordRules()) {
            rules.add(new CompositeRuleExtend(rule, 0));
        }
        ruleAdapter = new RuleAdapter();
        RecyclerView ruleList = findViewById(R.id.retrieve_password_rules);
        ruleList.setLayoutManager(new LinearLayoutManager(this));
        ruleList.setAdapter(ruleAdapter);
        ruleAdapter.setRuleDataSource(rules);
        passwordView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                checkPassword(s.toString());
            }
        });
        checkPassword("");

        viewModel = new ViewModelProvider(this).get(ResetPasswordViewModel.class);
        viewModel.getForgetPwdResetPwdResult().observe(this, this::onResetResult);
    }

    private void checkPassword(String password) {
        boolean allPass = !rules.isEmpty();
        for (CompositeRuleExtend rule : rules) {
            if (rule.check(password) != 2 && rule.getCompositeRule().validateByFrontend) {
                allPass = false;
            }
        }
        ruleAdapter.notifyDataSetChanged();
        submitView.setEnabled(allPass);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.title_left_btn) {
            finish();
        } else if (id == R.id.retrieve_send_code) {
            sendCode();
        } else if (id == R.id.retrieve_verify) {
            verify();
        } else if (id == R.id.retrieve_submit) {
            submitView.setEnabled(false);
            viewModel.forgetPwdResetPwd(passwordView.getText().toString(), resetToken);
        }
    }

    private String mobile() {
        return phoneView.getText().toString().trim();
    }

    private void sendCode() {
        if (!mobile().matches("1\\d{10}")) {
            ToastUtils.showToast(this, R.string.loginsdk_retrieve_phone_invalid);
            return;
        }
        PassportApi.sendSmsCode(mobile(), null, null, new RequestCallback<VerifyMsgBean>() {
            @Override
            public void onSuccess(VerifyMsgBean result) {
                TaskExecutor.runOnUiThread(() -> {
                    if (result.getCode() == 0) {
                        tokenCode = result.getTokenCode();
                    }
                    ToastUtils.showToast(result.getMsg());
                });
            }

            @Override
            public void onError(Exception exception) {
                TaskExecutor.runOnUiThread(() -> ToastUtils.showToast(R.string.net_unavailable_exception_msg));
            }
        }).execute();
    }

    private void verify() {
        String code = codeView.getText().toString().trim();
        if (tokenCode == null || code.isEmpty()) {
            ToastUtils.showToast(this, R.string.loginsdk_retrieve_code_empty);
            return;
        }
        PassportApi.forgetPwdVerify(mobile(), code, tokenCode, new RequestCallback<PassportCommonBean>() {
            @Override
            public void onSuccess(PassportCommonBean result) {
                String token = null;
                try {
                    token = result.getCode() == 0 ? new JSONObject(result.getData()).optString("token", null) : null;
                } catch (Exception ignored) {
                    // 无 data 时按验证失败处理
                }
                String verified = token;
                TaskExecutor.runOnUiThread(() -> {
                    if (verified == null) {
                        ToastUtils.showToast(result.getMsg());
                        return;
                    }
                    resetToken = verified;
                    verifyStage.setVisibility(View.GONE);
                    passwordStage.setVisibility(View.VISIBLE);
                });
            }

            @Override
            public void onError(Exception exception) {
                TaskExecutor.runOnUiThread(() -> ToastUtils.showToast(R.string.net_unavailable_exception_msg));
            }
        }).execute();
    }

    private void onResetResult(PassportCommonBean result) {
        if (result != null && result.isSucc()) {
            LoginClient.deliverResetPasswordResult(true, result.getMsg());
            setResult(RESULT_OK);
            finish();
            return;
        }
        submitView.setEnabled(true);
        ToastUtils.showToast(result == null ? "" : result.getMsg());
    }
}
