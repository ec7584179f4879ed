/*
 * Lets the user set a new password for the mobile number and verification code supplied in the
 * starting intent. A tap on the reset button checks that the two entries match and that
 * ValidationUtil accepts the format, marks the page busy and calls FindPwdProxy.resetPassword. The
 * result comes back to onResponse, where handleResetResult turns the error code into a toast. On
 * success it posts a jump entity to the callback handler with a two-second delay, and when that
 * entity returns through onResponse the login page opens with the number.
 */
package com.dortefen.bangjob.common.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;

import com.dortefen.bangbang.uicomponents.IMButton;
import com.dortefen.bangbang.uicomponents.IMEditText;
import com.dortefen.bangbang.uicomponents.IMHeadBar;
import com.dortefen.bangjob.R;
import com.dortefen.bangjob.common.login.activity.LoginActivity;
import com.dortefen.bangjob.common.proxy.FindPwdProxy;
import com.dortefen.client.framework.base.ProxyEntity;
import com.dortefen.bangjob.proguard.TipToast;
import com.dortefen.bangjob.proguard.TipType;
import com.dortefen.bangjob.proguard.ProxyFactory;
import com.dortefen.bangjob.proguard.CryptoUtils;
import com.dortefen.bangjob.proguard.ValidationUtil;
import com.dortefen.bangjob.proguard.StringUtil;
import com.dortefen.bangjob.proguard.ProxyBaseActivity;
import com.dortefen.client.hotfix.Hack;

/**
 * 
 * 重置密码
 */
public class ResetPwdActivity extends ProxyBaseActivity {

    /** 标题栏 */
    private IMHeadBar headBar;

    /** 新密码 */
    private IMEditText newPwdEdit;

    /** 确认密码 */
    private IMEditText confirmPwdEdit;

    /** 重置密码 */
    private IMButton resetButton;

    /** 电话号码 */
    private String mobileNumber;

    /** 验证码 */
    private String authCode;

    private boolean formSubmitting = false;

    /**
     * As in RegisterActivity, the branch never runs and only refers to Hack.
     */
    public ResetPwdActivity() {
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.common_reset_pwd_activity);
        initViews();
        // Also creates mProxy, so it must run before any click reaches submitNewPassword.
        readIntentExtras();
        bindListeners();
    }

    /**
     * 初始化UI
     */
    private void initViews() {
        headBar = (IMHeadBar) findViewById(R.id.headbar_findPwd);
        headBar.bindActivity(this);

        newPwdEdit = (IMEditText) findViewById(R.id.et_common_new_pwd);
        confirmPwdEdit = (IMEditText) findViewById(R.id.et_comm_confirm_pwd);
        resetButton = (IMButton) findViewById(R.id.bt_conmmon_reset_pwd);
    }

    /**
     * 绑定监听
     */
    private void bindListeners() {
        resetButton.setOnClickListener(this);
    }

    /**
     * 读取值
     */
    private void readIntentExtras(){
        mobileNumber = getIntent().getStringExtra("common_mobile_number");
        authCode = getIntent().getStringExtra("common_auth_code");

        mProxy = ProxyFactory.create(FindPwdProxy.class, getProxyCallbackHandler());
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.bt_conmmon_reset_pwd:
                submitNewPassword();
                break;

            default:
                break;
        }
    }

    /**
     * 重置密码
     */
    private void submitNewPassword() {
        CryptoUtils.hideSoftInput(this);
        String newPassword = newPwdEdit.getText().toString();
        String confirmPassword = confirmPwdEdit.getText().toString();
        // The match check comes first: 'abc123' against 'abc124' shows the mismatch toast, and the
        // format is never checked.
        if (!newPassword.equals(confirmPassword)) {
            TipToast.makeText(this, getResources().getString(R.string.invalidate_new_pwd), TipType.ERROR).show();
        } else if (!ValidationUtil.isValidPassword(newPassword)) { // 设置密码格式
            TipToast.makeText(this, getResources().getString(R.string.newpwd_error), TipType.ERROR).show();
        }else {
            // Busy is cleared in onResponse, which runs for every response, the delayed jump
            // included.
            setOnBusy(true);
            ((FindPwdProxy)mProxy).resetPassword(mobileNumber, authCode, newPassword);
        }
    }

    @Override
    protected void onResponse(ProxyEntity proxyEntity) {
        super.onResponse(proxyEntity);
        setOnBusy(false);

        String action = proxyEntity.getAction();
        // Two separate ifs; an action can match at most one of them.
        if (action.equals("FindPwdProxy.action_reset_pwd")) {
            handleResetResult(proxyEntity);
        }

        if (action.equals(key_action_jump)) {
            // 跳转到登陆页面
            Intent intent = new Intent(ResetPwdActivity.this, LoginActivity.class);
            // The login page receives the number and a flag saying it came from a reset.
            intent.putExtra("common_mobile_number", mobileNumber);
            intent.putExtra("ResetPwdActivity.from_reset_pwd", true);
            startActivity(intent);
        }

    }

    /**
     * Action of the entity that handleResetResult posts to itself on success.
     */
    private final static String key_action_jump = "ResetPwdActivity.key_action_jump";

    /**
     * 处理重置按钮点击事件的结果
     * 
     * @param proxyEntity
     */
    private void handleResetResult(ProxyEntity proxyEntity) {
        String message;
        // Data is cast to String; when it is null or empty, the common system error text is used,
        // and codes 32 to 34 and the default case then show that text.
        message = (String) proxyEntity.getData();
        int errorCode = proxyEntity.getErrorCode();
        if (StringUtil.isEmpty(message)) { // 没返回系统异常
            message = getResources().getString(R.string.common_system_error);
        }

        // 31 means success, 13 an unknown number, and 35 and 99 a fixed system error; 32 to 34 and
        // any other code show the message.
        switch (errorCode) {
            case 31: // Success
                // 延时跳转到登陆页面
                TipToast.makeText(this, getString(R.string.comm_resetPwd_OK), TipType.SUCCESS).show();
                // Error code -1 and null data; only the action is checked when it comes back.
                ProxyEntity entity = new ProxyEntity(key_action_jump, -1, null);
                Message msg = new Message();
                msg.obj = entity;
                // Delayed by 2000 ms, so the login page opens two seconds after the success toast
                // appears.
                getProxyCallbackHandler().sendMessageDelayed(msg, 2000);
                break;

            case 13:
                TipToast.makeText(this, getResources().getString(R.string.common_mobile_noexist), TipType.ERROR).show();
                break;

            case 32:
            case 33:
            case 34:
                TipToast.makeText(this, message, TipType.ERROR).show();
                break;

            case 35:
            case 99:
                TipToast.makeText(this, getResources().getString(R.string.common_system_error), TipType.ERROR).show();
                break;

            default:
                TipToast.makeText(this, message, TipType.ERROR).show();
                break;
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Both password fields are cleared each time the page stops, so the typed passwords are
        // gone on return.
        newPwdEdit.setText("");
        confirmPwdEdit.setText("");
    }
}
