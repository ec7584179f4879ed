/*
 * Lets a user submit a work email address for verification. Clicking the submit button checks the
 * typed address, passes a SubmitEmailInfo task to submitForObservableWithBusy, and hands the reply
 * to SubmitEmailObserver. On resultcode 0 a dialog is shown. Closing that dialog by its button or
 * the back key opens JobAuthenticationActivity and finishes this screen. Other outcomes show an
 * alert and leave the user on this page.
 */
package com.dortefen.bangjob.job.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import com.dortefen.bangbang.uicomponents.IMAlert;
import com.dortefen.bangbang.uicomponents.IMButton;
import com.dortefen.bangbang.uicomponents.IMHeadBar;
import com.dortefen.bangbang.uicomponents.crouton.Crouton;
import com.dortefen.bangbang.uicomponents.crouton.Style;
import com.dortefen.bangjob.R;
import com.dortefen.bangjob.common.model.config.ResultCode;
import com.dortefen.bangjob.common.rx.retrofit.been.Wrapper02;
import com.dortefen.bangjob.common.rx.task.job.SubmitEmailInfo;
import com.dortefen.bangjob.common.rx.view.RxActivity;
import com.dortefen.bangjob.common.task.TaskManager;
import com.dortefen.bangjob.common.utils.RegexUtil;
import com.dortefen.bangjob.common.utils.log.Logger;
import com.dortefen.bangjob.job.component.DeletableEditText;
import com.dortefen.wmda.autobury.WmdaAgent;

import rx.Subscriber;
import rx.Subscription;

/**
 * 邮箱认证
 */
public class JobWorkEmailAuthActivity extends RxActivity implements IMHeadBar.IOnBackClickListener {

    private IMHeadBar emailAuthHeadBar;
    private IMButton btnSubmit;
    private DeletableEditText etEmail;

    /**
     * Receives the submission result; a null reply in onNext and any error in onError are reported
     * the same way, with the message ResultCode gives for 800001.
     */
    private class SubmitEmailObserver extends Subscriber<Wrapper02> {

        @Override
        public void onNext(Wrapper02 wrapper) {
            if (wrapper != null) {
                Logger.trace("bjob_rz_email_submit_suc");
                // Only resultcode 0 counts as accepted; any other code shows the server's
                // resultmsg as an alert, while the success trace above is sent for any non-null
                // reply.
                if (wrapper.resultcode == 0) {
                    showNoteDialog("提交成功", wrapper.resultmsg, "确定");
                    // Commits task ids 1019 and 1003 to TaskManager, only after an accepted
                    // submission.
                    TaskManager.commitTask("1019");
                    TaskManager.commitTask("1003");
                } else {
                    Crouton.makeText(JobWorkEmailAuthActivity.this, wrapper.resultmsg, Style.ALERT).show();
                }
            } else {
                Logger.trace("bjob_rz_email_submit_fail");
                Crouton.makeText(JobWorkEmailAuthActivity.this, ResultCode.getError(800001), Style.ALERT).show();
            }
        }

        @Override
        public void onCompleted() {
        }

        @Override
        public void onError(Throwable e) {
            Logger.trace("bjob_rz_email_submit_fail");
            Crouton.makeText(JobWorkEmailAuthActivity.this, ResultCode.getError(800001), Style.ALERT).show();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Logger.trace("bjob_rz_email_page_show");
        // Views must be bound before setListener, which dereferences the head bar and button
        // fields.
        initViewById();
        setListener();
    }

    private void initViewById() {
        setContentView(R.layout.activity_work_email_auth);
        emailAuthHeadBar = (IMHeadBar) findViewById(R.id.email_auth_headbar);
        etEmail = (DeletableEditText) findViewById(R.id.et_email);
        btnSubmit = (IMButton) findViewById(R.id.btn_submit);
    }

    private void setListener() {
        emailAuthHeadBar.setOnBackClickListener(this);
        btnSubmit.setOnClickListener(this);
    }

    /**
     * Builds a non-editable alert with a single button; both that button and a back press call
     * redirect and then finish, so the user lands on JobAuthenticationActivity and this page is
     * closed rather than left underneath.
     */
    private void showNoteDialog(String title, String note, String sure) {
        IMAlert.Builder dialog = new IMAlert.Builder(this);
        dialog.setEditable(false);
        dialog.setTitle(title);
        dialog.setMessage(note);
        dialog.setNegativeButton(sure, new IMAlert.IOnClickListener() {

            @Override
            public void onClick(View view, int which) {
                redirect();
                finish();
            }
        });
        IMAlert mLicenceAlert = dialog.create();
        mLicenceAlert.setOnKeyListener(new DialogInterface.OnKeyListener() {

            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Repeat count 0 skips the auto-repeat events of a held back key; returning false
                // leaves the key event unconsumed.
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
                    dialog.dismiss();
                    redirect();
                    finish();
                }
                return false;
            }
        });
        mLicenceAlert.show();
    }

    private void redirect() {
        Intent intent = new Intent(JobWorkEmailAuthActivity.this, JobAuthenticationActivity.class);
        startActivity(intent);
    }

    @Override
    public void onBackClick(View view) {
        finish();
    }

    @Override
    public void onClick(View view) {
        WmdaAgent.onViewClick(view);
        switch (view.getId()) {
        // The click trace is logged whether or not validation passes; the request is sent only for
        // a valid address, and its subscription is registered with addSubscription.
        case R.id.btn_submit:
            String email = etEmail.getText().toString();
            if (checkEmailValid(email)) {
                Subscription subscription = submitForObservableWithBusy(new SubmitEmailInfo(email))
                        .subscribe(new SubmitEmailObserver());
                addSubscription(subscription);
            }
            Logger.trace("bjob_rz_email_submit_click");
            break;
        default:
            break;
        }
    }

    /**
     * Returns true only when the text is non-empty and passes RegexUtil.checkEmail; the empty
     * check runs first so an empty field gets its own message, and each failure shows exactly one
     * alert.
     */
    private boolean checkEmailValid(String email) {
        if (TextUtils.isEmpty(email)) {
            Crouton.makeText(this, "请填写邮箱地址", Style.ALERT).show();
            return false;
        } else if (!RegexUtil.checkEmail(email)) {
            Crouton.makeText(this, "请检查邮箱填写是否正确", Style.ALERT).show();
            return false;
        }
        return true;
    }


}
