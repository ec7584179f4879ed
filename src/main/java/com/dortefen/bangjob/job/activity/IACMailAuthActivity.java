/*
 * Collects a company email address and requests a verification mail for it. A TextWatcher enables
 * the send button only while the text passes RegexUtil.checkEmail, and shows or hides the clear
 * icon. sendMailCode checks the address again, submits IACMailAuthTask, and on sendResult 1 opens
 * IACMailAuthSuccessActivity with the address, posts REFRESH_AUTH_LIST and finishes. The company
 * name shown comes from the cached JobUserInfo, and the watcher is detached in onDestroy.
 */
package com.dortefen.bangjob.job.activity;

import android.content.Context;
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

import com.dortefen.bangbang.uicomponents.IMHeadBar;
import com.dortefen.bangjob.R;
import com.dortefen.bangjob.job.task.IACMailAuthTask;
import com.dortefen.client.core.rx.fun.subscriber.SimpleSubscriber;
import com.dortefen.client.core.rx.module.bus.RxBus;
import com.dortefen.client.core.utils.RegexUtil;
import com.dortefen.client.framework.base.RxActivity;
import com.dortefen.client.framework.component.trace.ZCMTrace;
import com.dortefen.client.framework.user.User;
import com.dortefen.client.framework.user.login.wuba.user.JobUserInfo;

public class IACMailAuthActivity extends RxActivity {

    private TextWatcher textWatcher;
    private IMHeadBar headBar;
    private TextView companyNameTV;
    private EditText mailEditTV;
    private ImageView deleteIV;
    private Button sendButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_iac_mail_auth_layout);
        initView();
        initData();


        ZCMTrace.trace(pageInfo(), "ompany_email_auth_page_create");
    }

    private void initView() {
        headBar = findViewById(R.id.auth_headbar);
        companyNameTV = findViewById(R.id.company_name);
        mailEditTV = findViewById(R.id.mail_edit);
        deleteIV = findViewById(R.id.delete_image);
        sendButton = findViewById(R.id.send_verification_code);

    }

    private void initData() {
        headBar.setBackButtonLeftDrawable(R.drawable.black_back);
        headBar.setOnBackClickListener(view -> {
            finish();
            ZCMTrace.trace(pageInfo(), "company_email_auth_back_click");
        });
        headBar.setBackgroundColorDefaultId(android.R.color.transparent);

        deleteIV.setVisibility(View.GONE);
        deleteIV.setOnClickListener(view -> {
            mailEditTV.setText("");
            ZCMTrace.trace(pageInfo(), "company_email_clear_txt_click");

        });

        // The button starts disabled because the field starts empty and the watcher only runs on
        // later changes.
        sendButton.setEnabled(false);
        textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Empty text disables sending and hides the clear icon. Non-empty text shows the
                // clear icon, and sending is enabled only when checkEmail accepts the whole
                // string.
                if (!TextUtils.isEmpty(editable)) {
                    deleteIV.setVisibility(View.VISIBLE);
                    sendButton.setEnabled(RegexUtil.checkEmail(editable.toString()));
                } else {
                    sendButton.setEnabled(false);
                    deleteIV.setVisibility(View.GONE);
                }
            }

        };
        mailEditTV.addTextChangedListener(textWatcher);
        // Posting with a 500 ms delay gives the view time to be laid out and attached before focus
        // and the soft keyboard are requested.
        mailEditTV.postDelayed(() -> {
            mailEditTV.requestFocus();
            InputMethodManager inputManager = (InputMethodManager) mailEditTV.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.showSoftInput(mailEditTV, 0);
        }, 500);

        sendButton.setOnClickListener(view -> sendMailCode(view));

        // The user info is cast to JobUserInfo. If it is null or has an empty company name, the
        // TextView keeps its layout text.
        JobUserInfo userInfo = (JobUserInfo) User.getInstance().getZcmInfo();
        if (userInfo != null && !TextUtils.isEmpty(userInfo.getCompanyname())) {
            companyNameTV.setText(userInfo.getCompanyname());
        }
    }

    @Override
    protected void onDestroy() {
        // Detaching the watcher stops text callbacks from reaching the views once the screen is
        // destroyed.
        if (mailEditTV != null) {
            mailEditTV.removeTextChangedListener(textWatcher);
        }
        super.onDestroy();
    }

    /**
     * Repeats the watcher's rule, so an empty or invalid address shows a prompt instead of sending
     * a request. The click is traced in both cases.
     */
    private void sendMailCode(View view) {
        if (TextUtils.isEmpty(mailEditTV.getText()) || !RegexUtil.checkEmail(mailEditTV.getText().toString())) {
            showMsg("请输入正确的邮箱格式");
        } else {
            sendMailCode(mailEditTV.getText().toString());
        }
        ZCMTrace.trace(pageInfo(), "company_email_send_email_code_click");

    }

    private void sendMailCode(String mail) {
        addSubscription(submitForObservableWithBusy(new IACMailAuthTask(mail)).subscribe(new SimpleSubscriber<IACMailAuthTask.Result>() {
            @Override
            public void onNext(IACMailAuthTask.Result result) {
                super.onNext(result);

                // A null result shows a generic error. A sendResult other than 1 shows a failure
                // tip only when a message is present, and the screen stays open for another try.
                if (result != null) {
                    // 1 means the verification mail was sent
                    if (result.getSendResult() == 1) {
                        if (!TextUtils.isEmpty(result.getSendMsg())) {
                            showSuccessTip(result.getSendMsg());
                        }
                        // The success screen is started before this one finishes, so the user
                        // lands on it. The empty REFRESH_AUTH_LIST event goes to any bus
                        // listeners.
                        IACMailAuthSuccessActivity.startActivity(IACMailAuthActivity.this, mail);
                        RxBus.getInstance().postEmptyEvent("REFRESH_AUTH_LIST");

                        finish();
                    } else {
                        if (!TextUtils.isEmpty(result.getSendMsg())) {
                            showFailTip(result.getSendMsg());
                        }
                    }
                } else {
                    showErrormsg();
                }

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);

                showErrormsg(e);
            }

        }));
    }


}
