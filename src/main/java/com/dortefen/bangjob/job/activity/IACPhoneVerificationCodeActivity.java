/*
 * Reads the phone and first code task result from the launching intent, takes a 6-digit code in
 * six single-character fields, and counts down until a resend is allowed using the result's
 * remaining time. Confirm sends IACPhoneAuthTask with the joined code plus the current result's
 * response id and encrypted string. On auth result 1 it broadcasts ACTION_PROCESS_CLOSE to close
 * the phone entry page, opens the success page, posts REFRESH_AUTH_LIST on RxBus and finishes.
 * Resend reuses IACPhoneAuthActivity.MySimpleSubscriber, whose callback hands the new result to
 * updateTime so both the timer and the stored result are replaced.
 */
package com.dortefen.bangjob.job.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.dortefen.bangbang.uicomponents.IMHeadBar;
import com.dortefen.bangjob.R;
import com.dortefen.bangjob.job.task.IACObtainPhoneVerificationCodeTask;
import com.dortefen.bangjob.job.task.IACPhoneAuthTask;
import com.dortefen.client.core.rx.fun.subscriber.SimpleSubscriber;
import com.dortefen.client.core.rx.module.bus.RxBus;
import com.dortefen.client.core.utils.RegexUtil;
import com.dortefen.client.framework.base.RxActivity;
import com.dortefen.client.framework.component.trace.ZCMTrace;

/**
 * @Description 公司认证- 手机验证码
 */
public class IACPhoneVerificationCodeActivity extends RxActivity {

    /**
     * Intent extra keys written by startActivity and read back in initData.
     */
    private static final String VERIFICATION_PHONE_TEXT = "VERIFICATION_PHONE_TEXT";
    private static final String VERIFICATION_PHONE_DATA = "VERIFICATION_PHONE_DATA";

    private IMHeadBar headBar;
    private TextView phoneText;
    private TextView verificationEffectTimeText;
    private EditText editText1;
    private EditText editText2;
    private EditText editText3;
    private EditText editText4;
    private EditText editText5;
    private EditText editText6;
    private Button confirmButton;

    private String phone;
    /**
     * Latest code task result; confirmCode takes its response id and encrypted string, and each
     * successful resend replaces it.
     */
    private IACObtainPhoneVerificationCodeTask.Result result;

    private CountDownTimer timer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_iac_phone_code_auth_layout);
        initView();
        initData();
        ZCMTrace.trace(pageInfo(), "zcm_verification_code_page_show");
    }

    private void initView() {
        headBar = findViewById(R.id.auth_headbar);
        headBar.setBackButtonLeftDrawable(R.drawable.black_back);
        headBar.setBackgroundColorDefaultId(android.R.color.transparent);
        headBar.enableDefaultBackEvent(this);
        phoneText = findViewById(R.id.phone_text);

        confirmButton = findViewById(R.id.confirmbutton);
        verificationEffectTimeText = findViewById(R.id.send_verification_code);
        editText1 = findViewById(R.id.phone_edit1);
        editText2 = findViewById(R.id.phone_edit2);
        editText3 = findViewById(R.id.phone_edit3);
        editText4 = findViewById(R.id.phone_edit4);
        editText5 = findViewById(R.id.phone_edit5);
        editText6 = findViewById(R.id.phone_edit6);
        verificationEffectTimeText.setOnClickListener(this::reSendCode);
        confirmButton.setOnClickListener(this::confirmCode);
    }

    private void initData(){
        if (getIntent() != null && !TextUtils.isEmpty(getIntent().getStringExtra(VERIFICATION_PHONE_TEXT))) {
            phone = getIntent().getStringExtra(VERIFICATION_PHONE_TEXT);
            result = getIntent().getParcelableExtra(VERIFICATION_PHONE_DATA);
        }
        // Without both extras the page cannot submit, so it closes before any view is bound.
        if (result == null || TextUtils.isEmpty(phone)) {
            finish();
            return;
        }
        phoneText.setText(phone);
        // Each listener gets its left and right neighbours; the first has no left and the last no
        // right, so filling the last field triggers the callback instead of moving focus.
        editText1.setOnKeyListener(new VerificationCodeChangeListener(null, editText1, editText2));
        editText2.setOnKeyListener(new VerificationCodeChangeListener(editText1, editText2, editText3));
        editText3.setOnKeyListener(new VerificationCodeChangeListener(editText2, editText3, editText4));
        editText4.setOnKeyListener(new VerificationCodeChangeListener(editText3, editText4, editText5));
        editText5.setOnKeyListener(new VerificationCodeChangeListener(editText4, editText5, editText6));
        VerificationCodeChangeListener listener = new VerificationCodeChangeListener(editText5, editText6, null);
        // Only the last field carries this callback, so the confirm button is enabled and disabled
        // by that field's events alone.
        listener.setCallBack(new VerificationCodeChangeListener.CallBack() {
            @Override
            public void complete() {
                hideIMSoftKeyboard();
                confirmButton.setEnabled(true);
            }

            @Override
            public void delete() {
                confirmButton.setEnabled(false);
            }
        });
        editText6.setOnKeyListener(listener);

        editText1.setFocusable(true);
        editText1.setFocusableInTouchMode(true);
        editText1.requestFocus();
        InputMethodManager inputManager = (InputMethodManager) editText1.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (null != inputManager) {
            editText1.postDelayed(() -> inputManager.showSoftInput(editText1, 0), 500);
        }
        // Stays disabled until the last field's complete callback fires.
        confirmButton.setEnabled(false);
        updateTime(result);
    }

    /**
     * Cancels the previous timer first so two countdowns never write the label at the same time.
     */
    public void updateTime(IACObtainPhoneVerificationCodeTask.Result result) {
        this.result = result;
        if (timer != null) {
            timer.cancel();
        }
        // Counts down from the remaining seconds converted to milliseconds, ticking each second;
        // onFinish passes -1 to switch the label into its resend state.
        timer = new CountDownTimer(result.getRemainTime() * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division truncates, e.g. 59500 ms shows 59.
                updateTime((int) (millisUntilFinished / 1000));
            }

            @Override
            public void onFinish() {
                updateTime(-1);
            }
        };
        timer.start();
    }


    /**
     * A value of zero or more shows the seconds left and disables the label, which is also the
     * resend button; a negative value enables it.
     */
    private void updateTime(int timer) {
        if (timer >= 0) {
            verificationEffectTimeText.setEnabled(false);
            verificationEffectTimeText.setText("发送验证码（" + timer + "）");
        } else {
            verificationEffectTimeText.setEnabled(true);
            verificationEffectTimeText.setText("重新发送验证码");
        }
    }

    private void confirmCode(View view){
        // Joins the six trimmed fields in order; an empty field makes the code shorter rather than
        // failing here.
        String code = editText1.getText().toString().trim() + editText2.getText().toString().trim()
                + editText3.getText().toString().trim() + editText4.getText().toString().trim()
                + editText5.getText().toString().trim() + editText6.getText().toString().trim();
        addSubscription(submitForObservableWithBusy(new IACPhoneAuthTask(code, result.getResponseId(), result.getEncryptStr(), phone)).subscribe(new SimpleSubscriber<IACPhoneAuthTask.Result>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                showErrormsg(e);
            }

            @Override
            public void onNext(IACPhoneAuthTask.Result result) {
                super.onNext(result);
                if (result != null) {
                    if (result.getAuthResult() == 1) {
                        if (!TextUtils.isEmpty(result.getAuthMsg())) {
                            showSuccessTip(result.getAuthMsg());
                        }
                        //关闭页面，广播退出
                        Intent intent = new Intent();
                        // The broadcast finishes the phone entry page, then the success page is
                        // started, the auth list refresh event posted, and this page finished.
                        intent.setAction(IACPhoneAuthActivity.ACTION_PROCESS_CLOSE);
                        LocalBroadcastManager.getInstance(IACPhoneVerificationCodeActivity.this).sendBroadcast(intent);

                        startActivity(new Intent(IACPhoneVerificationCodeActivity.this, IACPhoneAuthSuccessActivity.class));
                        RxBus.getInstance().postEmptyEvent("REFRESH_AUTH_LIST");
                        finish();

                    } else {
                        // A failure with an empty message shows nothing and leaves the page as is.
                        if (!TextUtils.isEmpty(result.getAuthMsg())) {
                            showFailTip(result.getAuthMsg());
                        }
                    }
                } else {
                    showErrormsg();
                }
            }
        }));
        ZCMTrace.trace(pageInfo(), "verification_code_confirm_btn_clk");
    }

    private void reSendCode(View view) {
        // The success callback ignores its phone argument and passes the new result to updateTime,
        // restarting the countdown.
        addSubscription(submitForObservableWithBusy(new IACObtainPhoneVerificationCodeTask(phone)).subscribe(new IACPhoneAuthActivity.MySimpleSubscriber(this, this.phone, (phone, result1) -> updateTime(result1))));
        ZCMTrace.trace(pageInfo(), "verification_resend_code_btn_clk");
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (timer != null) {
            // Stops the countdown so its ticks no longer update the label after the page is gone.
            timer.cancel();
        }
    }

    public static void startActivity(Activity activity, String phone, IACObtainPhoneVerificationCodeTask.Result result) {
        // Returns without starting anything for a null activity or a phone that is empty or fails
        // checkMobile; a null result still launches, and initData then finishes the new page.
        if (activity == null || TextUtils.isEmpty(phone) || !RegexUtil.checkMobile(phone)) {
            return;
        }
        Intent intent = new Intent(activity, IACPhoneVerificationCodeActivity.class);
        intent.putExtra(VERIFICATION_PHONE_TEXT, phone);
        intent.putExtra(VERIFICATION_PHONE_DATA, result);
        activity.startActivity(intent);
    }


    /**
     * 验证码输入监听
     */
    public static class VerificationCodeChangeListener implements View.OnKeyListener {
        private EditText rightView, currentView, leftView;
        /**
         * Text of the current field captured on DEL key down, so on key up it holds the content
         * from before the deletion.
         */
        private CharSequence charSequence;
        private CallBack callBack;

        VerificationCodeChangeListener(EditText leftView, EditText currentView, EditText rightView) {
            this.leftView = leftView;
            this.currentView = currentView;
            this.rightView = rightView;
            currentView.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Exactly one character moves focus to the right field, or on the last field
                    // fires complete.
                    if (s.length() == 1) {
                        if (rightView != null) {
                            rightView.requestFocus();
                        } else if (callBack != null) {
                            callBack.complete();
                        }
                    }

                }
            });
        }

        public void setCallBack(CallBack callBack) {
            this.callBack = callBack;
        }

        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event) {
            if (keyCode == KeyEvent.KEYCODE_DEL) {
                if (event.getAction() == KeyEvent.ACTION_UP) {//监听按键抬起事件
                    // A DEL on an already empty field moves focus left; e.g. on "5" the first DEL
                    // clears it and stays, the next one moves to the previous field.
                    if (TextUtils.isEmpty(charSequence)) {
                        if (leftView != null) {
                            leftView.requestFocus();
                        }
                    }
                    if (callBack != null) {
                        callBack.delete();
                    }
                } else if (event.getAction() == KeyEvent.ACTION_DOWN) {//检测按键按下事件
                    charSequence = currentView.getText().toString();
                }
            }
            // Returning false lets the EditText still handle the key itself.
            return false;
        }

        interface CallBack {
            void complete();

            void delete();
        }
    }
}
