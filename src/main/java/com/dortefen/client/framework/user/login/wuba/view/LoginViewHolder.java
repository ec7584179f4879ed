package com.dortefen.client.framework.user.login.wuba.view;

import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.LinkMovementMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.dortefen.bangbang.uicomponents.customtoast.IMCustomToast;
import com.dortefen.client.framework.R;
import com.dortefen.client.framework.base.BaseActivity;
import com.dortefen.client.framework.component.trace.ZCMTrace;
import com.dortefen.client.framework.user.login.wuba.LoginHelper;
import com.dortefen.client.framework.user.login.wuba.ProtocolHelper;
import com.dortefen.client.framework.utils.MMKVHelper;
import com.dortefen.client.framework.zlog.page.PageInfo;
import com.dortefen.wmda.autobury.WmdaAgent;

/**
 * 账号密码登录页（LoginActivity 的第 1 页）的视图与操作
 */
public class LoginViewHolder implements View.OnClickListener {

    static final String KEY_LAST_ACCOUNT = "client_framework_key_last_login_account";
    static final String LOGIN_PROTOCOL_TEXT = "登录即表示同意《使用协议》《个人信息保护政策》和《登录政策》";

    protected final BaseActivity mActivity;
    protected final Fragment mFragment;
    protected final PageInfo mPageInfo;
    private EditText mAccountName;
    private EditText mPassword;
    private boolean mPasswordVisible;

    public LoginViewHolder(BaseActivity activity, Fragment fragment, PageInfo pageInfo, View contentView) {
        mActivity = activity;
        mFragment = fragment;
        mPageInfo = pageInfo;
    }

    public void onCreateView(View view) {
        mAccountName = view.findViewById(R.id.account_name);
        mPassword = view.findViewById(R.id.password);
        String lastAccount = MMKVHelper.getKV().decodeString(KEY_LAST_ACCOUNT);
        if (!TextUtils.isEmpty(lastAccount)) {
            mAccountName.setText(lastAccount);
        }
        bindProtocol(view.findViewById(R.id.label), mActivity, mPageInfo);
        int[] ids = {R.id.login_58, R.id.btn_account_delete, R.id.btn_pw_clear, R.id.btn_pw_visiable,
                R.id.iv_account_login_back, R.id.login_register, R.id.update_password, R.id.login_gateway,
                R.id.login_simple};
        for (int id : ids) {
            View v = view.findViewById(id);
            if (v != null) {
                v.setOnClickListener(this);
            }
        }
    }

    static void bindProtocol(TextView label, BaseActivity activity, PageInfo pageInfo) {
        if (label == null) {
            return;
        }
        SpannableStringBuilder builder = new SpannableStringBuilder(LOGIN_PROTOCOL_TEXT);
        ProtocolHelper.setLoginSpan(builder, pageInfo, "1", "2", "3", activity, Color.parseColor("#030740"));
        label.setText(builder);
        label.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public void onClick(View v) {
        WmdaAgent.onViewClick(v);
        int id = v.getId();
        if (id == R.id.login_58) {
            String name = mAccountName.getText().toString().trim();
            String password = mPassword.getText().toString();
            if (TextUtils.isEmpty(name)) {
                IMCustomToast.show(mActivity, "请输入账号");
            } else if (TextUtils.isEmpty(password)) {
                IMCustomToast.show(mActivity, "请输入密码");
            } else if (mActivity instanceof LoginActivity) {
                ZCMTrace.trace(mPageInfo, "zcm_login_account_click");
                ((LoginActivity) mActivity).loginWith58(name, password);
            }
        } else if (id == R.id.btn_account_delete) {
            mAccountName.setText("");
        } else if (id == R.id.btn_pw_clear) {
            mPassword.setText("");
        } else if (id == R.id.btn_pw_visiable) {
            mPasswordVisible = !mPasswordVisible;
            mPassword.setTransformationMethod(mPasswordVisible
                    ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
            mPassword.setSelection(mPassword.getText().length());
        } else if (id == R.id.iv_account_login_back) {
            mActivity.onBackPressed();
        } else if (id == R.id.login_register) {
            if (mActivity instanceof LoginActivity) {
                ((LoginActivity) mActivity).openRegister();
            }
        } else if (id == R.id.update_password) {
            ((LoginActivity) mActivity).loginPasswordUpdateClickReport();
            LoginHelper.launchUpdatePassword(mActivity);
        } else if (id == R.id.login_gateway) {
            ((LoginActivity) mActivity).switchToFragment(3, false);
        } else if (id == R.id.login_simple) {
            ((LoginActivity) mActivity).switchToFragment(2, false);
        }
    }

    /**
     * 本页没有勾选框：登录按钮旁的文字写明登录即同意各项协议
     */
    public boolean isProtocolCheck() {
        return true;
    }

    /**
     * 账号登录成功后记住账号，下次进入本页时带出；第三方登录不记
     */
    public void handleLoginSuccess(boolean isFastLogin) {
        if (!isFastLogin && mAccountName != null) {
            MMKVHelper.getKV().encode(KEY_LAST_ACCOUNT, mAccountName.getText().toString().trim());
        }
    }

    public void onDestroyView() {
    }

    public void onDestroy() {
    }
}
