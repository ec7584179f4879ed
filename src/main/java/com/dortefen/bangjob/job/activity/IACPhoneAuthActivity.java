/*
 * Collects an 11-digit mobile number for company verification, shows it grouped 3-4-4 while the
 * user types, and enables the send button only for a full number that passes
 * RegexUtil.checkMobile. A click runs IACObtainPhoneVerificationCodeTask, and MySimpleSubscriber
 * calls back on a result of 1, which opens IACPhoneVerificationCodeActivity with the phone and
 * result. This page stays open underneath and listens on a local broadcast for
 * ACTION_PROCESS_CLOSE, which the code page sends after successful verification so the whole flow
 * closes. MySimpleSubscriber is public and static so the code page can reuse it for resending with
 * a different callback.
 */
package com.dortefen.bangjob.job.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.dortefen.bangbang.uicomponents.IMHeadBar;
import com.dortefen.bangjob.R;
import com.dortefen.bangjob.job.task.IACObtainPhoneVerificationCodeTask;
import com.dortefen.client.core.rx.fun.subscriber.SimpleSubscriber;
import com.dortefen.client.core.utils.RegexUtil;
import com.dortefen.client.framework.base.RxActivity;
import com.dortefen.client.framework.component.trace.ZCMTrace;
import com.dortefen.client.framework.user.User;
import com.dortefen.client.framework.user.login.wuba.user.JobUserInfo;

/**
 * @Description 公司认证-手机认证
 */
public class IACPhoneAuthActivity extends RxActivity {

    private IMHeadBar headBar;
    private EditText phoneEditTV;
    private TextView companyNameTV;
    private ImageView deleteImage;
    private Button sendButton;


    /**
     * Action the verification code page broadcasts after a successful auth; receiving it finishes
     * this page.
     */
    public static final String ACTION_PROCESS_CLOSE = "action_process_close";
    private MyBroadcastReceiver myBroadcastReceiver;

    /**
     * Called by MySimpleSubscriber only when the task result's getGetResult() is 1, with the phone
     * that was sent.
     */
    public interface ObtainPhoneVerificationCallBack {
        void onSuccess(String phone, IACObtainPhoneVerificationCodeTask.Result result);
    }

    private TextWatcher textWatcher;
    /**
     * Digits only, without the display spaces, at most 11; the watcher compares against it to
     * detect its own setText and sends this value to the task.
     */
    private String phone = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_iac_phone_auth_layout);
        initView();
        initData();
        initBroadcast();

        ZCMTrace.trace(pageInfo(),"company_phone_auth_page_create");
    }

    private void initView() {
        headBar=findViewById(R.id.auth_headbar);
        companyNameTV=findViewById(R.id.company_name);
        phoneEditTV=findViewById(R.id.phone_edit);
        sendButton=findViewById(R.id.send_verification_code);
        deleteImage=findViewById(R.id.delete_image);
    }

    private void initData(){
        headBar.setBackgroundColorDefaultId(android.R.color.transparent);
        headBar.setBackButtonLeftDrawable(R.drawable.black_back);
        headBar.setOnBackClickListener((view)->{
            finish();
            ZCMTrace.trace(pageInfo(),"company_phone_auth_back_click");
        });
        deleteImage.setOnClickListener(this::deleteClick);
        sendButton.setOnClickListener(this::obationVerificationCode);
        // Starting state matches an empty field: nothing to clear and nothing to send.
        deleteImage.setVisibility(View.GONE);
        sendButton.setEnabled(false);

        textWatcher= new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                //输入前监听
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Resetting phone on empty text means retyping the same number later is not
                // skipped by the equality check below.
                if(TextUtils.isEmpty(s)){
                    phone = "";
                    deleteImage.setVisibility(View.GONE);
                    sendButton.setEnabled(false);
                    return;
                }
                // Strips the spaces this watcher itself inserts, so only digits are compared and
                // counted.
                String phoneStr = s.toString().replace(" ", "");
                // The setText at the end fires onTextChanged again with the formatted text;
                // stripped, it equals phone, so returning here stops the recursion.
                if(phone.equals(phoneStr)){
                    return;
                }
                // Extra input such as a pasted 12-digit string keeps only the first 11 characters.
                if(phoneStr.length()>11){
                    phoneStr = phoneStr.substring(0, 11);
                }
                StringBuilder builder = new StringBuilder();
                // Puts a space before index 3 and index 7, e.g. "13812345678" becomes "138 1234
                // 5678".
                for (int i = 0; i < phoneStr.length(); i++) {
                    if(i==3||i==7){
                        builder.append(" ");
                    }
                    builder.append(phoneStr.charAt(i));
                }
                phone = phoneStr;
                if(phone.length()>0){
                    deleteImage.setVisibility(View.VISIBLE);
                    // The regex check runs only at full length; an 11-digit number that fails it
                    // keeps send disabled and shows a toast.
                    if(phone.length()==11){
                        if (RegexUtil.checkMobile(phone)) {
                            sendButton.setEnabled(true);
                        }else{
                            sendButton.setEnabled(false);
                            showMsg("请输入正确的手机号码～！");
                        }
                    }
                }else{
                    deleteImage.setVisibility(View.GONE);
                }
                // Covers deleting back from a valid full number, which must disable send again.
                if(phone.length()<11){
                    sendButton.setEnabled(false);
                }
                String phoneNew = builder.toString();
                phoneEditTV.setText(phoneNew);
                // Rewriting the text resets the cursor, so it is moved to the end of the formatted
                // string.
                phoneEditTV.setSelection(phoneNew.length());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        phoneEditTV.addTextChangedListener(textWatcher);

        // Focus and keyboard are requested after 500 ms rather than at once in onCreate.
        phoneEditTV.postDelayed(() -> {
            phoneEditTV.requestFocus();
            InputMethodManager inputManager = (InputMethodManager) phoneEditTV.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.showSoftInput(phoneEditTV, 0);
        }, 500);

        // The company name is shown only when the user info has a non-empty one; otherwise the
        // layout's own text stays.
        JobUserInfo zcmInfo = (JobUserInfo) User.getInstance().getZcmInfo();
        if(zcmInfo!=null&&!TextUtils.isEmpty(zcmInfo.getCompanyname())){
            companyNameTV.setText(zcmInfo.getCompanyname());
        }

    }

    /**
     * 初始化广播
     */
    private void initBroadcast() {
        // Registered here and unregistered in onDestroy with the same LocalBroadcastManager.
        myBroadcastReceiver = new MyBroadcastReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction(ACTION_PROCESS_CLOSE);
        LocalBroadcastManager.getInstance(this).registerReceiver(myBroadcastReceiver, filter);
    }

    private void deleteClick(View view){
        phoneEditTV.setText("");
        ZCMTrace.trace(pageInfo(),"company_phone_auth_clear_txt_click");
    }

    private void obationVerificationCode(View view){
        // Sends the stripped phone, not the spaced display text; on success the callback opens the
        // code page with the phone and result.
        addSubscription(submitForObservableWithBusy(new IACObtainPhoneVerificationCodeTask(phone))
                .subscribe(new MySimpleSubscriber(this, phone, (testPhone, result) -> IACPhoneVerificationCodeActivity.startActivity(this, testPhone, result))));
        ZCMTrace.trace(pageInfo(),"company_phone_auth_send_code_click");
    }

    @Override
    protected void onDestroy() {
        if (phoneEditTV != null) {
            // Detaches the watcher so no further text events reach it during teardown.
            phoneEditTV.removeTextChangedListener(textWatcher);
        }
        super.onDestroy();
        LocalBroadcastManager.getInstance(this).unregisterReceiver(myBroadcastReceiver);
    }


    /**
     * Turns the code task result into UI feedback: result 1 runs the callback and shows a
     * non-empty message as a success tip, any other value shows a non-empty message as a failure
     * tip, and a null result or an error shows the generic error.
     */
    public static class MySimpleSubscriber extends SimpleSubscriber<IACObtainPhoneVerificationCodeTask.Result> {

        private RxActivity activity;
        private String phone;
        private ObtainPhoneVerificationCallBack obtainPhoneVerificationCallBack;

        public MySimpleSubscriber(RxActivity activity, String phone, ObtainPhoneVerificationCallBack callBack) {
            this.activity = activity;
            this.phone = phone;
            this.obtainPhoneVerificationCallBack = callBack;
        }

        @Override
        public void onNext(IACObtainPhoneVerificationCodeTask.Result result) {
            super.onNext(result);
            if (result != null) {
                if (result.getGetResult() == 1) {
                    // The callback runs before the success tip is shown.
                    obtainPhoneVerificationCallBack.onSuccess(phone, result);
                    if (!TextUtils.isEmpty(result.getGetMsg())) {
                        activity.showSuccessTip(result.getGetMsg());
                    }
                } else {
                    if (!TextUtils.isEmpty(result.getGetMsg())) {
                        activity.showFailTip(result.getGetMsg());
                    }
                }
            } else {
                activity.showErrormsg();
            }
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            activity.showErrormsg(e);
        }
    }

    //接收关闭页面广播
    class MyBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Only ACTION_PROCESS_CLOSE is in the filter, so any delivery here means the flow is
            // complete.
            finish();
        }
    }

}
