/*
 * Phone-verification dialog driven by a JobGokuValidatePhonePresenter. The presenter receives the
 * clicks from the get-code, cancel and publish views, and it updates the dialog through its
 * setters and getters (phone number, code text, get-code label and enabled state, error line).
 * initView must run before any setter or getter, because each view field stays null until it is
 * looked up there. Both input fields follow the same focus rule for their text color.
 */
package com.dortefen.bangjob.job.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.EditText;

import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangjob.R;
import com.dortefen.bangjob.job.utils.JobGokuHelper;
import com.dortefen.bangjob.mvp.BasePresenterDialog;
import com.dortefen.bangjob.mvp.job.p.JobGokuValidatePhonePresenter;

public class JobGokuValidatePhoneDlg extends BasePresenterDialog<JobGokuValidatePhonePresenter> implements JobGokuHelper.GokuDialog {

    private EditText phoneNumEt;
    private IMTextView obtainValidateCodeTv;
    private EditText validateCodeEt;
    private IMTextView validateErrorView;
    private IMTextView cancelView;
    private IMTextView publishView;

    public JobGokuValidatePhoneDlg(JobGokuValidatePhonePresenter mPresenter, Context mContext) {
        super(mPresenter, mContext, R.style.dialog_goku);
    }

    @Override
    public void initView() {
        setContentView(R.layout.dialog_goku_validate_phone);

        phoneNumEt = (EditText) findViewById(R.id.phone_num);
        obtainValidateCodeTv = (IMTextView) findViewById(R.id.obtain_validate_code);
        validateCodeEt = (EditText) findViewById(R.id.volidate_code);
        validateErrorView = (IMTextView) findViewById(R.id.volidate_code_error);
        cancelView = (IMTextView) findViewById(R.id.cancel);
        publishView = (IMTextView) findViewById(R.id.publish);
        // One presenter listens to all three buttons and gets the clicked View, so it can tell
        // them apart.
        obtainValidateCodeTv.setOnClickListener(mPresenter);
        cancelView.setOnClickListener(mPresenter);
        publishView.setOnClickListener(mPresenter);
        // Gaining focus switches to the focused text color. Losing focus restores the second color
        // only when the field is empty, so typed text keeps the focused color.
        phoneNumEt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    phoneNumEt.setTextColor(Color.parseColor("#030740"));
                } else {
                    if (phoneNumEt.getText().length() <= 0) {
                        phoneNumEt.setTextColor(Color.parseColor("#96A4B5"));
                    }
                }
            }
        });
        validateCodeEt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    validateCodeEt.setTextColor(Color.parseColor("#030740"));
                } else {
                    if (validateCodeEt.getText().length() <= 0) {
                        validateCodeEt.setTextColor(Color.parseColor("#96A4B5"));
                    }
                }
            }
        });
    }

    public void setPhoneNumEt(String value) {
        phoneNumEt.setText(value);
    }

    public String getPhoneNumEt() {
        return phoneNumEt.getText().toString();
    }

    public void setObtainValidateCodeTvValue(String value) {
        obtainValidateCodeTv.setText(value);
    }


    /**
     * Restores the default label 获取验证码 (get verification code) after setObtainValidateCodeTvValue
     * has replaced it.
     */
    public void setObtainValidateCodeTvDefaultValue() {
        setObtainValidateCodeTvValue("获取验证码");
    }

    public void enableObtainValidateCodeTv(boolean enable) {
        obtainValidateCodeTv.setEnabled(enable);
    }

    public String getValidateCodeEt() {
        return validateCodeEt.getText().toString();
    }

    /**
     * Hiding uses INVISIBLE rather than GONE, so the error line keeps its space and the layout
     * does not shift when an error appears or clears.
     */
    public void setValidateErrorViewVisiable(boolean visible) {
        if (visible) {
            validateErrorView.setVisibility(View.VISIBLE);
        } else {
            validateErrorView.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * The error line is made visible before its text is set, so a line hidden by
     * setValidateErrorViewVisiable(false) shows again with the new message.
     */
    @Override
    public void showValidateCodeError(String error) {
        setValidateErrorViewVisiable(true);
        validateErrorView.setText(error);
    }

    /**
     * Meets the GokuDialog contract by returning the Activity that the base dialog reports from
     * getAttachedActivity.
     */
    @Override
    public Activity getActivity() {
        return getAttachedActivity();
    }
}
