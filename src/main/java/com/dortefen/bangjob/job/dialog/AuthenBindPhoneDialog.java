/*
 * 认证场景下绑定或改绑手机号的弹窗。The mode depends on whether the encrypted phone is empty. In first-bind mode
 * the user types a number, which is checked with RegexUtil.checkMobile. In rebind mode the masked
 * number is shown locked and the encrypted value is what reaches the listener. Button clicks are
 * validated here and then passed to AuthenBindPhoneListener. After a code is sent, the caller is
 * expected to call startCountDown, which locks the code button for 300 seconds.
 */
package com.dortefen.bangjob.job.dialog;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;

import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangbang.uicomponents.customtoast.IMCustomToast;
import com.dortefen.bangjob.R;
import com.dortefen.client.core.utils.RegexUtil;
import com.dortefen.client.framework.base.RxDialog;
import com.dortefen.client.framework.component.trace.ZCMTrace;
import com.dortefen.client.framework.zlog.page.PageInfo;
import com.dortefen.job.dynamicupdate.jsengine.utils.CalcUtils;
import com.dortefen.wmda.autobury.WmdaAgent;

/**
 * 认证 -- 绑定手机号
 *
 */
public class AuthenBindPhoneDialog extends RxDialog implements
        View.OnClickListener {
    private IMTextView mDialogTitle;
    private EditText mPhoneEdit;
    private EditText mCodeEdit;
    private IMTextView mCodeBtn;
    private IMTextView mPositiveBtn;
    private IMTextView mNagativeBtn;

    /**
     * Empty means first-bind mode; non-empty switches onCreate, click handling and phone
     * validation to rebind mode.
     */
    private String mEncryptPhone;
    /**
     * Only displayed in the phone field in rebind mode; it is never sent to the listener.
     */
    private String mHidePhone;
    private int requestTag;

    private AuthenBindPhoneListener mListener;
    /**
     * 300000 ms total with 1000 ms ticks. A tick at 299999 ms shows "299s后重发" because integer
     * division drops the remainder.
     */
    private CountDownTimer timer = new CountDownTimer(300000, 1000) {

        @Override
        public void onTick(long millisUntilFinished) {
            setObtainValidateCodeTvValue((millisUntilFinished / 1000) + "s后重发");
        }

        @Override
        public void onFinish() {
            // When the countdown ends, the code button (and, in first-bind mode, the phone field)
            // is unlocked and the default label comes back.
            mPhoneEdit.setEnabled(TextUtils.isEmpty(mEncryptPhone));
            mCodeBtn.setEnabled(true);
            setObtainValidateCodeTvDefaultValue();
        }
    };

    public AuthenBindPhoneDialog(Context context, int themeResId, String encryptPhone, String hidePhone, int requestTag,
                                 AuthenBindPhoneListener listener) {
        super(context, themeResId);
        mListener = listener;
        mEncryptPhone = encryptPhone;
        mHidePhone = hidePhone;
        this.requestTag = requestTag;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the soft keyboard from popping up when the dialog opens.
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        setContentView(R.layout.dialog_auth_bind_phone_58_2gj);

        mDialogTitle = (IMTextView) findViewById(R.id.dialog_bind_phone_title);
        mPhoneEdit = (EditText) findViewById(R.id.phone_num);
        mCodeBtn = (IMTextView) findViewById(R.id.obtain_validate_code);
        mCodeEdit = (EditText) findViewById(R.id.et_volidate_code);
        mPositiveBtn = (IMTextView) findViewById(R.id.btn_ok);
        mNagativeBtn = (IMTextView) findViewById(R.id.btn_cancel);
        String title = getResStr(R.string.title_dialog_bind_phone_gj);
        boolean isEmpty = TextUtils.isEmpty(mEncryptPhone);
        // Rebind mode: title switches, the masked number fills the field and the field is locked
        // so the user cannot edit it.
        if (!isEmpty) {
            title = getResStr(R.string.title_dialog_rebind_phone_gj);
            mPhoneEdit.setText(mHidePhone);
            mPhoneEdit.setEnabled(false);
        }
        mDialogTitle.setText(title);
        mCodeBtn.setOnClickListener(this);
        mPositiveBtn.setOnClickListener(this);
        mNagativeBtn.setOnClickListener(this);

    }

    public static void show(PageInfo pageInfo, Context context, String encryptPhone, String hidePhone, int requestTag,
                            AuthenBindPhoneListener listener) {
        // The show trace is recorded only in first-bind mode.
        if (TextUtils.isEmpty(encryptPhone)) {
            ZCMTrace.trace(pageInfo, "bjob_gj_resume_down_bind_phone_show");
        }
        AuthenBindPhoneDialog dialog = new AuthenBindPhoneDialog(context, R.style.dialog_goku, encryptPhone, hidePhone,
                requestTag, listener);
        // Outside touches do not close it, so the user leaves only through the cancel or confirm
        // buttons.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    @Override
    public void onClick(View v) {
        WmdaAgent.onViewClick(v);
        // Rapid repeated taps are dropped before any validation or listener call.
        if (CalcUtils.isFastDoubleClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.btn_ok:
                String phone = mPhoneEdit.getText().toString().trim();
                String validateCode = mCodeEdit.getText().toString().trim();
                // The validators return true when input is rejected, after showing a toast; each
                // early return keeps the dialog open with the timer still running.
                if (TextUtils.isEmpty(mEncryptPhone)) {
                    if (isRightPhone(phone)) {
                        return;
                    }
                    if (isRightVerifyCode(validateCode)) {
                        return;
                    }
                    if (mListener != null) {
                        mListener.onPosClick(phone, validateCode);
                    }
                } else {
                    if (isRightVerifyCode(validateCode)) {
                        return;
                    }
                    if (mListener != null) {
                        mListener.onPosClick(mEncryptPhone, validateCode);
                    }
                }
                // Reached only after validation passes and the listener is told, so the countdown
                // stops before the dialog goes away.
                timer.cancel();
                dismiss();
                break;
            case R.id.btn_cancel:
                if (mListener != null) {
                    mListener.onNagClick();
                }
                // Cancel always notifies the listener and closes, with no validation.
                timer.cancel();
                dismiss();
                break;
            case R.id.obtain_validate_code:
                String phone1 = mPhoneEdit.getText().toString().trim();
                // In rebind mode the field holds the masked number, which this check accepts on
                // length alone.
                if (isRightPhone(phone1)) {
                    return;
                }
                // Sending a code does not start the countdown here; the caller calls
                // startCountDown once the request has gone out.
                if (mListener != null) {
                    if (TextUtils.isEmpty(mEncryptPhone)) {
                        mListener.onValidateCodeClick(phone1);
                    } else {
                        mListener.onValidateCodeClick(mEncryptPhone);
                    }
                }
                break;
            default:
                break;
        }
    }

    public interface AuthenBindPhoneListener {
        void onNagClick();

        void onPosClick(String bindPhone, String verifyCode);

        void onValidateCodeClick(String phone);
    }

    /**
     * Accepts either a rebind-mode input exactly 11 characters long, such as an 11-character
     * masked number, or a first-bind input that passes RegexUtil.checkMobile. Anything else shows
     * a toast and returns true.
     */
    private boolean isRightPhone(String phone) {
        if (!TextUtils.isEmpty(phone) && !TextUtils.isEmpty(mEncryptPhone)
                && phone.length() == 11) {
            return false;
        }
        if (!TextUtils.isEmpty(phone)
                && TextUtils.isEmpty(mEncryptPhone)
                && RegexUtil.checkMobile(phone)) {
            return false;
        }
        IMCustomToast.makeText(mPhoneEdit.getContext(),
                getResStr(R.string.tips_input_right_phonenum),
                IMCustomToast.TYPE_ALERT).show();
        return true;
    }

    /**
     * Accepts 4 to 6 characters inclusive: "1234" passes, while "123" and "1234567" show a toast
     * and return true.
     */
    private boolean isRightVerifyCode(String verifyCode) {
        if (!TextUtils.isEmpty(verifyCode) && verifyCode.length() >= 4
                && verifyCode.length() <= 6) {
            return false;
        }
        IMCustomToast.makeText(mPhoneEdit.getContext(),
                getResStr(R.string.tips_input_right_verify_code),
                IMCustomToast.TYPE_ALERT).show();
        return true;
    }

    private String getResStr(int resId) {
        // Before onCreate binds the views this yields an empty string, so early calls get ""
        // instead of failing.
        if (this.mPhoneEdit == null) {
            return "";
        }
        Resources resources = this.mPhoneEdit.getResources();
        return resources.getString(resId);
    }

    /**
     * 发送验证码后，开始倒计时
     */
    public void startCountDown() {
        mCodeBtn.setEnabled(false);
        timer.start();
    }

    private void setObtainValidateCodeTvValue(String resStr) {
        mCodeBtn.setText(resStr);
    }

    private void setObtainValidateCodeTvDefaultValue() {
        Resources resources = mCodeBtn.getContext().getResources();
        mCodeBtn.setText(resources.getString(R.string.tips_verify_code_default));
    }


    /*
     *利用链式返回构造者模式
     * build() 方法 在传入的上下文中构造一个弹窗
     */
    public static class Builder {
        private String mEncryptPhone;
        private String mHidePhone;
        private int mRequestTag;
        private AuthenBindPhoneListener mBindListener;
        private Context mContext;

        /**
         * Unlike show(), this only constructs the dialog: it neither shows it, records the trace
         * nor disables outside-touch cancel. Context must be set first; unset fields stay null or
         * 0.
         */
        public AuthenBindPhoneDialog build() {
            return new AuthenBindPhoneDialog(getmContext(), R.style.dialog_goku, getmEncryptPhone(), getmHidePhone(),
                    getmRequestTag(), mBindListener);
        }

        public String getmEncryptPhone() {
            return mEncryptPhone;
        }

        public Builder setmEncryptPhone(String mEncryptPhone) {
            this.mEncryptPhone = mEncryptPhone;
            return this;
        }

        public String getmHidePhone() {
            return mHidePhone;
        }

        public Builder setmHidePhone(String mHidePhone) {
            this.mHidePhone = mHidePhone;
            return this;
        }

        public int getmRequestTag() {
            return mRequestTag;
        }

        public Builder setmRequestTag(int mRequestTag) {
            this.mRequestTag = mRequestTag;
            return this;
        }

        public AuthenBindPhoneListener getmListener() {
            return mBindListener;
        }

        public Builder setmListener(AuthenBindPhoneListener mListener) {
            this.mBindListener = mListener;
            return this;
        }

        public Context getmContext() {
            return mContext;
        }

        public Builder setmContext(Context mContext) {
            this.mContext = mContext;
            return this;
        }
    }
}
