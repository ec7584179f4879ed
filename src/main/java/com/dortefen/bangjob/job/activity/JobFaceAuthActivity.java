/*
 * Collects a name and an 18-character ID card number, checks them locally, then submits them
 * through an Rx task to get face-verification parameters. A success result (resultCode 1) passes
 * the returned appId, param and sign to JobFaceAuthSDKActivity, which is started for a result; any
 * other outcome shows a message. When that activity replies with its success code, this one
 * uploads the result, posts an "auth_success" RxBus event, and opens JobAuthenticationActivity
 * once the upload either returns or fails. Intent extras can pre-fill both fields, and doing so
 * switches the tip text.
 */
package com.dortefen.bangjob.job.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.dortefen.bangbang.uicomponents.IMButton;
import com.dortefen.bangbang.uicomponents.IMHeadBar;
import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangbang.uicomponents.crouton.Crouton;
import com.dortefen.bangbang.uicomponents.crouton.Style;
import com.dortefen.bangjob.R;
import com.dortefen.client.core.rx.module.bus.RxBus;
import com.dortefen.client.core.rx.module.bus.event.EmptyEvent;
import com.dortefen.client.core.rx.fun.subscriber.SimpleSubscriber;
import com.dortefen.client.core.rx.task.ErrorResult;
import com.dortefen.bangjob.common.rx.task.job.FaceIdCardNumAuth;
import com.dortefen.bangjob.common.rx.task.job.SubmitFaceAuthResult;
import com.dortefen.bangjob.common.rx.view.RxActivity;
import com.dortefen.client.core.utils.StringUtils;
import com.dortefen.bangjob.common.utils.log.Logger;
import com.dortefen.bangjob.job.component.DeletableEditText;
import com.dortefen.bangjob.job.model.vo.FaceIdCardNumAuthVO;
import com.dortefen.wmda.autobury.WmdaAgent;

public class JobFaceAuthActivity extends RxActivity implements IMHeadBar.IOnBackClickListener{

    /**
     * Extra keys read by initData to pre-fill the name and ID fields, so callers starting this
     * screen should use these constants.
     */
    public static final String NAME = "NAME";
    public static final String IDCARDNUM = "IDCARDNUM";
    private static final String TAG = "JobFaceAuthActivity";

    private IMHeadBar mFaceAuthHeadBar;
    private IMButton mAuthorizationButton;
    private IMTextView mAuthTip;
    private DeletableEditText mName;
    private DeletableEditText mIdCardNum;

    @Override
    public void onBackClick(View view) {
        onBackPressed();
    }

    @Override
    public void onClick(View v) {
        WmdaAgent.onViewClick(v);
        switch (v.getId()){
            case R.id.btn_authorization:
                Logger.trace("bjob_identify_rl_auth_click");
                // Only a form that passed validation is submitted. The task takes the ID number
                // first and the name second, runs with the busy indicator, and is registered
                // through addSubscription.
                if(checkInfoValid()){
                    addSubscription(submitForObservableWithBusy(new FaceIdCardNumAuth(mIdCardNum.getText().toString(),mName.getText().toString()))
                            .subscribe(new FaceIdCardAuthSubscriber()));
                }
                break;
            default:
                break;
        }
    }

    /**
     * Turns the ID-check response into either a jump to the face-verification screen or a visible
     * message; each failure path also logs the fail trace.
     */
    private class FaceIdCardAuthSubscriber extends SimpleSubscriber<FaceIdCardNumAuthVO>{

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            Logger.trace("bjob_identify_rl_auth_fail");
            // An ErrorResult carries a server message, which is shown if present, otherwise
            // fail_common_error; any other throwable goes to showErrormsg.
            if(e instanceof ErrorResult){
                String errormsg = ((ErrorResult)e).getMsg();
                showMsg(StringUtils.isEmpty(errormsg) ?  getResources().getString(R.string.fail_common_error) : errormsg);
            }else{
                showErrormsg();
            }
        }

        @Override
        public void onNext(FaceIdCardNumAuthVO faceIdCardNumAuthVo) {
            super.onNext(faceIdCardNumAuthVo);
            if(faceIdCardNumAuthVo != null){
                // Only resultCode 1 counts as success. For example, resultCode 0 with an empty
                // resultMsg shows fail_common_error.
                if(1 == faceIdCardNumAuthVo.resultCode){
                    Logger.trace("bjob_identify_rl_auth_succeed");
                    Intent intent = new Intent(JobFaceAuthActivity.this, JobFaceAuthSDKActivity.class);
                    intent.putExtra(JobFaceAuthSDKActivity.FACE_AUTH_APP_ID, faceIdCardNumAuthVo.appId);
                    intent.putExtra(JobFaceAuthSDKActivity.FACE_AUTH_PARAM, faceIdCardNumAuthVo.param);
                    intent.putExtra(JobFaceAuthSDKActivity.FACE_AUTH_SIGN, faceIdCardNumAuthVo.sign);
                    // This request code is what lets onActivityResult recognise the reply from the
                    // verification screen.
                    startActivityForResult(intent, JobFaceAuthSDKActivity.FACE_AUTH_REQUEST_CODE);
                }else {
                    Logger.trace("bjob_identify_rl_auth_fail");
                    String resultMsg = StringUtils.isEmpty(faceIdCardNumAuthVo.resultMsg) ?  getResources().getString(R.string.fail_common_error) : faceIdCardNumAuthVo.resultMsg;
                    showMsg(resultMsg);
                }

            }else{
                showMsg(getResources().getString(R.string.fail_common_error));
                Logger.trace("bjob_identify_rl_auth_fail");
            }

        }
    }

    /**
     * Opens the authentication screen; this activity is not finished here, so it stays on the back
     * stack.
     */
    private void backToJobAuthenticationActivity() {
        Intent intent = new Intent(this,JobAuthenticationActivity.class);
        startActivity(intent);
    }

    /**
     * Checks the name first, then the ID number, and the first failure shows an alert and returns
     * false. Only emptiness and length are tested: a 17-character number fails, while any
     * 18-character string passes, and a name of only spaces counts as non-empty.
     */
    private boolean checkInfoValid() {
        boolean isValid = false;
        if (TextUtils.isEmpty(mName.getText().toString())) {
            Crouton.makeText(JobFaceAuthActivity.this, "请输入姓名", Style.ALERT).show();
        }else{
            String cardNum = mIdCardNum.getText().toString();
            if (TextUtils.isEmpty(cardNum)) {
                Crouton.makeText(JobFaceAuthActivity.this, "请输入身份证号", Style.ALERT).show();
            } else if (!TextUtils.isEmpty(cardNum) && 18 != cardNum.length()) {
                Crouton.makeText(JobFaceAuthActivity.this, "身份证号长度不正确", Style.ALERT).show();
            }else{
                isValid = true;
            }
        }


        return isValid;
    }

    /**
     * Must run before setListener and initData, because both use the views found here.
     */
    private void initViewById() {
        setContentView(R.layout.activity_job_face_auth);
        mFaceAuthHeadBar = (IMHeadBar) findViewById(R.id.face_auth_headbar);
        mAuthorizationButton = (IMButton)findViewById(R.id.btn_authorization);
        mName = (DeletableEditText)findViewById(R.id.et_name_content);
        mIdCardNum = (DeletableEditText)findViewById(R.id.et_id_card_num);
        mAuthTip = (IMTextView)findViewById(R.id.face_auth_tip_tv);
    }

    /**
     * Reports that face verification finished; the task is built with no arguments, so nothing
     * from the form is sent with it.
     */
    private void uploadAuthResult(){
        addSubscription(submitForObservableWithBusy(new SubmitFaceAuthResult())
                .subscribe(new SubmitFaceAuthResultSubscriber()));
    }

    /**
     * Success and error both lead to the authentication screen, so a failed upload does not keep
     * the user here; only onError calls super first.
     */
    private class SubmitFaceAuthResultSubscriber extends SimpleSubscriber{
        @Override
        public void onError(Throwable e) {
            super.onError(e);
            backToJobAuthenticationActivity();
        }

        @Override
        public void onNext(Object o) {
            backToJobAuthenticationActivity();
        }
    }

    private void setListener() {
        mFaceAuthHeadBar.setOnBackClickListener(this);
        mAuthorizationButton.setOnClickListener(this);
    }

    /**
     * Each non-empty extra fills its own field and switches the tip to the confirm text, so one
     * extra alone is enough to change the tip.
     */
    private void initData() {
        Intent intent = this.getIntent();
        if (intent != null) {
            String name = intent.getStringExtra(NAME);
            String idcardnum = intent.getStringExtra(IDCARDNUM);
            if (StringUtils.isNotEmpty(name)) {
                mName.setText(name);
                showConfirmAuthTip();
            }
            if (StringUtils.isNotEmpty(idcardnum)) {
                mIdCardNum.setText(idcardnum);
                showConfirmAuthTip();
            }
        }
    }

    private void showConfirmAuthTip(){
        mAuthTip.setText(getResources().getString(R.string.face_auth_confirm));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views are bound first, then listeners, then data, since each step needs the one before
        // it.
        initViewById();
        setListener();
        initData();
        Logger.trace("bjob_identify_rl_page_show");
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Logger.d("JobFaceAuthActivity", "requestcode:" + requestCode + ", resultcode:" + resultCode);
        // The success code triggers the upload and the event; the cancel code only logs. Any other
        // code, such as 0 when the screen is closed with no result set, is ignored.
        if(requestCode == JobFaceAuthSDKActivity.FACE_AUTH_REQUEST_CODE
                && resultCode == JobFaceAuthSDKActivity.FACE_AUTH_RESULT_CODE){
            uploadAuthResult();
            // The event is posted right away and does not wait for the upload to finish.
            EmptyEvent updateFaceAuthEvent = new EmptyEvent("auth_success");
            RxBus.getInstance().postEvent(updateFaceAuthEvent);
        }else if(requestCode == JobFaceAuthSDKActivity.FACE_AUTH_REQUEST_CODE
                && resultCode == JobFaceAuthSDKActivity.FACE_AUTH_RESULT_CANCEL_CODE){
            Logger.trace("bjob_identify_rl_cancel");
        }
    }
}
