/*
 * Collects and verifies a company's legal-person details, then drives a face-recognition check.
 * mLicenseInfo is the shared record: it is prefilled from the intent or created empty, updated
 * from the editable fields on submit, and read by all three server tasks. Submitting validates the
 * editable fields and sends SubmitLegalPersonInfoTask. Result code 0 returns to
 * JobAuthenticationActivity, a positive code fetches face parameters and starts
 * JobFaceAuthSDKActivity with request code 90, and anything else shows the message. When that
 * activity returns result 100, the result is uploaded, an "auth_success" bus event is posted, and
 * the upload subscriber navigates back in both its success and error paths.
 */
package com.dortefen.bangjob.job.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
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
import com.dortefen.bangjob.common.rx.task.job.LegalAuthGetFaceParamTask;
import com.dortefen.bangjob.common.rx.task.job.SubmitLegalPersonAuthResultTask;
import com.dortefen.bangjob.common.rx.task.job.SubmitLegalPersonInfoTask;
import com.dortefen.bangjob.common.rx.view.RxActivity;
import com.dortefen.client.core.utils.StringUtils;
import com.dortefen.bangjob.common.utils.log.Logger;
import com.dortefen.bangjob.job.component.DeletableEditText;
import com.dortefen.bangjob.job.model.vo.LegalAuthGetFaceParam;
import com.dortefen.bangjob.job.model.vo.LegalPersonAuthLicenseVO;
import com.dortefen.bangjob.job.model.vo.SubmitLegalPersonInfoVO;
import com.dortefen.bangjob.job.utils.JobPublishParamsCheckUtils;
import com.dortefen.wmda.autobury.WmdaAgent;

public class JobLegalPersonAuthActivity extends RxActivity implements IMHeadBar.IOnBackClickListener {

    private static final String TAG = "JobLegalPersonAuthActivity";
    /**
     * Intent extra carrying the LegalPersonAuthLicenseVO used to prefill and lock the form.
     */
    public static final String LICENSE_INFO = "LICENSE_INFO";

    private IMHeadBar mLegalPersonAuthHeadBar;
    private DeletableEditText mCompanyName;
    private DeletableEditText mCompanyNum;
    private DeletableEditText mName;
    private DeletableEditText mIdNum;
    private IMButton mAuthorizationButton;
    private IMTextView mAuthTip;

    private LegalPersonAuthLicenseVO mLicenseInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViewById();
        setListener();
        initData();
    }

    private void initViewById() {
        setContentView(R.layout.activity_legal_person_info);

        mLegalPersonAuthHeadBar = (IMHeadBar) findViewById(R.id.legal_person_auth_headbar);
        mCompanyName = (DeletableEditText) findViewById(R.id.company_name_value);
        mCompanyNum = (DeletableEditText) findViewById(R.id.register_num_content);
        mName = (DeletableEditText) findViewById(R.id.legal_person_content);
        mIdNum = (DeletableEditText) findViewById(R.id.id_num_content);
        mAuthorizationButton = (IMButton) findViewById(R.id.legal_person_btn_authorization);
        mAuthTip = (IMTextView) findViewById(R.id.legal_person_auth_tip_tv);
    }

    private void setListener() {
        mLegalPersonAuthHeadBar.setOnBackClickListener(this);
        mAuthorizationButton.setOnClickListener(this);
    }

    private void initData() {
        Intent intent = getIntent();
        // The instanceof test also rejects a missing extra or a null value, so a caller may pass
        // vo as null and get an empty record.
        if (null != intent && intent.getSerializableExtra(LICENSE_INFO) instanceof LegalPersonAuthLicenseVO) {
            mLicenseInfo = (LegalPersonAuthLicenseVO) intent.getSerializableExtra(LICENSE_INFO);

            if (null != mLicenseInfo) {
                // Each field with a known value is disabled, filled and greyed out. Disabled
                // fields are later skipped both when copying input back and when validating, so
                // the record keeps the original values.
                if (StringUtils.isNotEmpty(mLicenseInfo.companyName)) {
                    mCompanyName.setEnabled(false);
                    mCompanyName.setText(mLicenseInfo.companyName);
                    mCompanyName.setTextColor(getResources().getColor(R.color.job_text_gray_9f));
                    mCompanyName.clearFocus();
                }
                if (StringUtils.isNotEmpty(mLicenseInfo.companyNum)) {
                    mCompanyNum.setEnabled(false);
                    mCompanyNum.setText(mLicenseInfo.companyNum);
                    mCompanyNum.setTextColor(getResources().getColor(R.color.job_text_gray_9f));
                    mCompanyNum.clearFocus();
                }
                if (StringUtils.isNotEmpty(mLicenseInfo.name)) {
                    String legalName = mLicenseInfo.name;
                    // Hides the first character of the displayed name only; e.g. "ABC" shows as
                    // "*BC". mLicenseInfo.name keeps the full value because the field is disabled.
                    if (StringUtils.isNotEmpty(legalName) && legalName.length() > 0) {
                        StringBuilder builder = new StringBuilder(legalName);
                        builder.replace(0, 1, "*");
                        legalName = new String(builder);
                    }

                    mName.setEnabled(false);
                    mName.setText(legalName);
                    mName.setTextColor(getResources().getColor(R.color.job_text_gray_9f));
                    mName.clearFocus();
                }
                if (StringUtils.isNotEmpty(mLicenseInfo.idCardNum)) {
                    String idnum = mLicenseInfo.idCardNum;
                    // Masks characters 5 to 9 only when the number is longer than 10; e.g.
                    // "abcdefghijkl" shows as "abcde*****kl", while a 10-character value is shown
                    // unmasked.
                    if (StringUtils.isNotEmpty(idnum) && idnum.length() > 10) {
                        StringBuilder builder = new StringBuilder(idnum);
                        builder.replace(5, 10, "*****");
                        idnum = new String(builder);
                    }

                    mIdNum.setEnabled(false);
                    mIdNum.setText(idnum);
                    mIdNum.setTextColor(getResources().getColor(R.color.job_text_gray_9f));
                    mIdNum.clearFocus();
                }

                // authType picks one of three tip strings; any other value leaves the tip text
                // from the layout.
                switch (mLicenseInfo.authType){
                    case 1:
                        mAuthTip.setText(getResources().getString(R.string.legal_person_auth_tip2));
                        break;
                    case 2:
                        mAuthTip.setText(getResources().getString(R.string.legal_person_auth_tip1));
                        break;
                    case 3:
                        mAuthTip.setText(getResources().getString(R.string.legal_person_auth_tip3));
                        break;
                }

                // Focus goes to the first editable field in form order, so the user starts typing
                // where input is still needed.
                if (mCompanyName.isEnabled()) {
                    mCompanyName.requestFocus();
                } else if (mCompanyNum.isEnabled()) {
                    mCompanyNum.requestFocus();
                } else if (mName.isEnabled()) {
                    mName.requestFocus();
                } else if (mIdNum.isEnabled()) {
                    mIdNum.requestFocus();
                }

            } else {
                mLicenseInfo = new LegalPersonAuthLicenseVO();
            }
        } else {
            mLicenseInfo = new LegalPersonAuthLicenseVO();
        }

        if (mLicenseInfo == null) {
            Logger.trace("bjob_legal_auth_show", "", "type", String.valueOf(3));
        } else {
            // Records a show event tagged with authType, 0 for a freshly created record.
            Logger.trace("bjob_legal_auth_show", "", "type", String.valueOf(mLicenseInfo.authType));
        }
    }

    /**
     * Does nothing with a null context; vo may be null, and the form then opens empty and fully
     * editable.
     */
    public static void gotoJobLegalPersonAuthActivity(Context context, LegalPersonAuthLicenseVO vo) {
        if (null != context) {
            Intent intent = new Intent(context, JobLegalPersonAuthActivity.class);
            intent.putExtra(LICENSE_INFO, vo);
            context.startActivity(intent);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Logger.d(TAG, "requestcode:" + requestCode + ", resultcode:" + resultCode);
        // Both codes must match: 90 is the request code used when launching
        // JobFaceAuthSDKActivity, and 100 is the result code that activity must return. The bus
        // event is posted right after the upload starts, not after it completes.
        if (requestCode == 90 && resultCode == 100) {
            //人脸认证成功后发出获取认证结果请求。
            uploadAuthResult();
            EmptyEvent event = new EmptyEvent("auth_success");
            RxBus.getInstance().postEvent(event);
        }
    }


    private void backToJobAuthenticationActivity() {
        Intent intent = new Intent(this, JobAuthenticationActivity.class);
        startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        WmdaAgent.onViewClick(v);
        switch (v.getId()) {
            // reportLog reads the widgets before the record is updated. Only enabled fields are
            // copied into mLicenseInfo, so masked display text never overwrites stored values.
            case R.id.legal_person_btn_authorization:
                reportLog();
                if (mCompanyName.isEnabled())
                    mLicenseInfo.companyName = mCompanyName.getText().toString().trim();
                if (mCompanyNum.isEnabled())
                    mLicenseInfo.companyNum = mCompanyNum.getText().toString().trim();
                if (mName.isEnabled())
                    mLicenseInfo.name = mName.getText().toString().trim();
                if (mIdNum.isEnabled())
                    mLicenseInfo.idCardNum = mIdNum.getText().toString().trim();

                if (checkInfoValid()) {
                    // The enterpriseId comes only from the intent record; the form has no field
                    // for it.
                    addSubscription(submitForObservableWithBusy(new SubmitLegalPersonInfoTask(
                            mLicenseInfo.companyName, mLicenseInfo.companyNum, mLicenseInfo.name
                            , mLicenseInfo.idCardNum, mLicenseInfo.enterpriseId)).subscribe(new SubmitLicenseInfoSubscriber()));
                }
                break;
        }
    }

    /**
     * Sends the same five record values as the info submission, after the face check has returned
     * success.
     */
    private void uploadAuthResult() {
        addSubscription(
                submitForObservableWithBusy(
                        new SubmitLegalPersonAuthResultTask(mLicenseInfo.companyName, mLicenseInfo.companyNum, mLicenseInfo.name, mLicenseInfo.idCardNum, mLicenseInfo.enterpriseId)
                ).subscribe(new SubmitLegalPersonAuthResultSubscriber())
        );
    }

    /**
     * 检查输入信息有效性，遇到第一项不通过即停止
     */
    private boolean checkInfoValid() {

        // Example: if the company name fails, b becomes false, one alert shows, and the later
        // checks are skipped by the b && guards.
        boolean b = true;

        if (mCompanyName.isEnabled()) {
            b = isPassed(JobPublishParamsCheckUtils.checkCompanyName(mLicenseInfo.companyName));
        }

        if (b && mCompanyNum.isEnabled()) {
            b = isPassed(JobPublishParamsCheckUtils.checkRegisterNum(mLicenseInfo.companyNum));
        }

        if (b && mName.isEnabled()) {
            b = isPassed(JobPublishParamsCheckUtils.checkLegalName(mLicenseInfo.name));
        }

        if (b && mIdNum.isEnabled()) {
            b = isPassed(JobPublishParamsCheckUtils.checkIDCardNum(mLicenseInfo.idCardNum));
        }

        return b;
    }

    /**
     * 如果结果不为空的话，给出提示，然后返回false;
     */
    private boolean isPassed(String msg) {
        // The check utilities return an error message for bad input and null or empty for valid
        // input.
        boolean b = true;
        if (!StringUtils.isNullOrEmpty(msg)) {
            Crouton.makeText(this, msg, Style.ALERT).show();
            b = false;
        }
        return b;
    }

    private void reportLog() {
        // Logs the next-step click only when all four widgets contain non-blank text, including
        // the masked text in locked fields.
        if (StringUtils.isNotEmpty(mCompanyName.getText().toString().trim()) && StringUtils.isNotEmpty(mCompanyNum.getText().toString().trim()) && StringUtils.isNotEmpty(mName.getText().toString().trim()) && StringUtils.isNotEmpty(mIdNum.getText().toString().trim())) {
            Logger.trace("bjob_legal_auth_next_step_click", "", "type", String.valueOf(mLicenseInfo.authType));
        }
    }

    @Override
    public void onBackClick(View backBtn) {
        onBackPressed();
    }


    /**
     * Handles the reply to SubmitLegalPersonInfoTask. Error messages from ErrorResult fall back to
     * the common failure string when blank; other throwables go to showErrormsg.
     */
    private class SubmitLicenseInfoSubscriber extends SimpleSubscriber<SubmitLegalPersonInfoVO> {
        @Override
        public void onError(Throwable ex) {
            super.onError(ex);
            if (ex instanceof ErrorResult) {
                ErrorResult et = ((ErrorResult) ex);
                String msg = et.getMsg();
                msg = StringUtils.isEmpty(msg) ? getResources().getString(R.string.fail_common_error) : msg;

                showMsg(msg);
            } else {
                showErrormsg();
            }
        }

        @Override
        public void onNext(SubmitLegalPersonInfoVO vo) {
            super.onNext(vo);
            if (null != vo) {
                // Code 0 means no face check is needed and returns straight to
                // JobAuthenticationActivity; a positive code starts fetching face parameters with
                // the stored ID number and name; a negative code only shows a message.
                if (vo.resultcode == 0) {
                    if (StringUtils.isNotEmpty(vo.resultmsg)) {
                        Crouton.makeText(JobLegalPersonAuthActivity.this, vo.resultmsg, Style.CONFIRM).show();
                    }

                    backToJobAuthenticationActivity();

                } else if (vo.resultcode > 0) {

                    addSubscription(submitForObservableWithBusy(new LegalAuthGetFaceParamTask(mLicenseInfo.idCardNum, mLicenseInfo.name)).subscribe(new LegalAuthFaceParamsSubscriber()));

                } else {
                    String msg = vo.resultmsg;
                    msg = StringUtils.isEmpty(vo.resultmsg) ? getResources().getString(R.string.fail_common_error) : msg;
                    showMsg(msg);
                }
            } else {
                showMsg(getResources().getString(R.string.fail_common_error));
            }
        }
    }

    private class LegalAuthFaceParamsSubscriber extends SimpleSubscriber<LegalAuthGetFaceParam> {

        @Override
        public void onError(Throwable ex) {
            super.onError(ex);
            if (ex instanceof ErrorResult) {
                ErrorResult et = ((ErrorResult) ex);
                String msg = et.getMsg();
                msg = StringUtils.isEmpty(msg) ? getResources().getString(R.string.fail_common_error) : msg;

                showMsg(msg);
            } else {
                showErrormsg();
            }
        }

        @Override
        public void onNext(LegalAuthGetFaceParam param) {
            super.onNext(param);
            if (null != param) {
                // Only resultCode 1 launches the face SDK screen, passing appId, param and sign
                // under the extra keys it reads. Request code 90 ties its result to
                // onActivityResult.
                if (1 == param.resultCode) {
                    Intent intent = new Intent(JobLegalPersonAuthActivity.this, JobFaceAuthSDKActivity.class);
                    intent.putExtra("FACE_AUTH_APP_ID", param.appId);
                    intent.putExtra("FACE_AUTH_PARAM", param.param);
                    intent.putExtra("FACE_AUTH_SIGN", param.sign);
                    startActivityForResult(intent, 90);
                } else {
                    String msg = StringUtils.isEmpty(param.resultMsg) ? getResources().getString(R.string.fail_common_error) : param.resultMsg;
                    showMsg(msg);
                }
            } else {
                showMsg(getResources().getString(R.string.fail_common_error));
            }
        }
    }

    /**
     * Both paths return to JobAuthenticationActivity; on success a non-empty server string is
     * shown first as a confirmation.
     */
    private class SubmitLegalPersonAuthResultSubscriber extends SimpleSubscriber<String> {
        @Override
        public void onError(Throwable e) {
            super.onError(e);
            backToJobAuthenticationActivity();
        }

        @Override
        public void onNext(String s) {
            super.onNext(s);
            if (StringUtils.isNotEmpty(s)) {
                Crouton.makeText(JobLegalPersonAuthActivity.this, s, Style.CONFIRM).show();
            }
            backToJobAuthenticationActivity();
        }
    }
}
