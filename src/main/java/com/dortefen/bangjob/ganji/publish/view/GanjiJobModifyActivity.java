/*
 * Loads an existing job posting from the server, lets the user edit its fields, validates them and
 * submits the change. onCreate reads the job id from the intent extras and binds the views, then
 * getLastJobInfo fetches the posting. The fetched GanjiJobPublishVO becomes the shared model
 * publishVO; if the fetch fails, the model is filled from the last known location instead. Picker
 * screens are opened with request codes, and onActivityResult writes their results back into the
 * model and the matching text views. Publishing runs checkParams, may ask once about a city
 * mismatch, then submits through doModifyJobInfo, which can loop through a verification-code
 * dialog before the success path posts a bus event and finishes.
 */
package com.dortefen.bangjob.ganji.publish.view;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import com.dortefen.bangbang.uicomponents.IMAlertClickListener;
import com.dortefen.bangbang.uicomponents.IMButton;
import com.dortefen.bangbang.uicomponents.IMEditText;
import com.dortefen.bangbang.uicomponents.IMHeadBar;
import com.dortefen.bangbang.uicomponents.IMLinearLayout;
import com.dortefen.bangbang.uicomponents.IMRelativeLayout;
import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangbang.uicomponents.actionsheets.NormalActionSheet;
import com.dortefen.bangbang.uicomponents.actionsheets.OnNormalASItemClickListener;
import com.dortefen.bangbang.uicomponents.crouton.Crouton;
import com.dortefen.bangbang.uicomponents.crouton.Style;
import com.dortefen.bangjob.R;
import com.dortefen.bangjob.common.model.imservice.GJLocationService;
import com.dortefen.bangjob.common.model.vo.GJLocationInfo;
import com.dortefen.client.core.rx.module.bus.RxBus;
import com.dortefen.client.core.rx.fun.subscriber.SimpleSubscriber;
import com.dortefen.bangjob.common.rx.view.RxActivity;
import com.dortefen.bangbang.uicomponents.v2.utils.IMAlertUtil;
import com.dortefen.client.core.utils.StringUtils;
import com.dortefen.bangjob.common.utils.log.Logger;
import com.dortefen.bangjob.ganji.authentication.GanjiAuthGuide;
import com.dortefen.bangjob.ganji.authentication.vo.GanjiGuideAuthVo;
import com.dortefen.bangjob.ganji.common.view.activity.GanjiAreaSelectorWithMapActivity;
import com.dortefen.bangjob.ganji.common.view.activity.GanjiListSelectorActivity;
import com.dortefen.bangjob.ganji.common.vo.GanjiJobAreaVo;
import com.dortefen.bangjob.ganji.common.vo.GanjiListSelectorVo;
import com.dortefen.bangjob.ganji.job.vo.GanjiJobManagerListVo;
import com.dortefen.bangjob.ganji.publish.task.GanjiGetLastInfoTask;
import com.dortefen.bangjob.ganji.publish.task.GanjiModifyJobTask;
import com.dortefen.bangjob.ganji.publish.utils.GanjiJobPublishParamsCheckUtils;
import com.dortefen.bangjob.ganji.publish.view.dialog.GanjiPublishBindPhoneDialog;
import com.dortefen.bangjob.ganji.publish.vo.GanjiJobPublishVO;
import com.dortefen.bangjob.ganji.publish.vo.GanjiJobSalaryVo;
import com.dortefen.bangjob.ganji.publish.vo.GanjiPublishSuccessVO;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * Handles its own row clicks and the head bar's back and right-button callbacks, so every entry
 * point into navigation or submission passes through the methods below.
 */
public class GanjiJobModifyActivity extends RxActivity implements View.OnClickListener, IMHeadBar.IOnBackClickListener,
        IMHeadBar.IOnRightBtnClickListener {

    private IMHeadBar headBar;
    private IMTextView workspaceTxt;
    private IMEditText jobNameTxt;
    private IMTextView jobClassTxt;
    private IMTextView jobInfoTxt;
    private IMTextView educationTxt;
    private IMTextView experienceTxt;
    private IMEditText contactTxt;
    private IMEditText phoneTxt;
    private IMEditText peopleNumTxt;
    private IMButton publishBtn;
    private IMRelativeLayout workspaceLayout;
    private IMRelativeLayout salaryLayout;
    private IMRelativeLayout educationLayout;
    private IMRelativeLayout experienceLayout;
    private IMRelativeLayout jobClassLayout;
    private IMRelativeLayout jobInfoLayout;
    private IMLinearLayout mainLinearLayout;
    private IMTextView salary;

    /**
     * The view most recently marked red by isPassed. It stays null until the first failed check,
     * and checkParams clears its background at the start of each new pass.
     */
    private View currentErrorView;

    /**
     * The job passed in the "modifyVo" extra. When present, its job id wins over the plain "jobId"
     * extra in getLastJobInfo.
     */
    private GanjiJobManagerListVo modifyVo;

    /**
     * The single working model shared by every picker result, by checkParams and by
     * GanjiModifyJobTask. It is created lazily by getPublishVO and replaced wholesale when the
     * server returns the posting. Code that reads this field directly (popWorkActivity,
     * onEducationCk, onExperienceCk) skips its prefill while it is still null.
     */
    private GanjiJobPublishVO publishVO;

    /**
     * Request codes used when launching picker screens; onActivityResult routes results by these
     * values.
     */
    private static final int JOB_TYPE_ACTIVITY_CODE = 3;
    private static final int EDU_ACTIVITY_CODE = 4;
    private static final int EXP_ACTIVITY_CODE = 5;
    private static final int WORKSPACE_ACTIVITY_CODE = 6;
    private static final int JOB_INFO_ACTIVITY_CODE = 7;
    private static final int SALARY_ACTIVITY_CODE = 8;

    private String companyper = "";

    private String jobId;

    private String reprotSuffix = "";
    private String reportErrorMsg = "";

    /**
     * When the "type" extra equals this value, popWorkActivity passes it on to the area selector;
     * any other type passes -1 instead.
     */
    public static final int CITY_FORBID_EDIT_TYPE = 0;

    /**
     * Stays -1 when the intent has no "type" extra.
     */
    private int currentType = -1;

    private String remoteJobName;
    private String remoteContact;
    private String remotePhone;
    private String remoteNum;
    private String remoteInfo;
    private String remoteSalary;
    private String remoteAddress;
    private String remoteWelfare;
    private int remoteJobTypeId;
    private int remoteEduId;
    private int remoteExpId;
    private int remoteDispLocalId;
    private int remoteCircleId;


    /**
     * Set to true the first time the city-mismatch alert is shown. Any later tap on publish then
     * submits without asking again.
     */
    private boolean placecheck;

    /**
     * Posted by finishDelay to close the screen after the success message.
     */
    private Runnable mTimeRunnable = new Runnable() {
        @Override
        public void run() {
            GanjiJobModifyActivity.this.finish();
        }
    };

    /**
     * new Handler() binds to the looper of the calling thread, so the runnable runs on that same
     * thread after delay milliseconds.
     */
    private void finishDelay(long delay) {
        Handler handler = new Handler();
        handler.postDelayed(mTimeRunnable, delay);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case WORKSPACE_ACTIVITY_CODE:
                workspaceResult(data);
                break;
            case JOB_INFO_ACTIVITY_CODE:
                infoResult(data);
                break;
            case EDU_ACTIVITY_CODE:
                eduResult(data);
                break;
            case EXP_ACTIVITY_CODE:
                expResult(data);
                break;
            case SALARY_ACTIVITY_CODE:
                salaryResult(data);
                break;
        }
    }

    @Override
    public void onBackClick(View v) {
        finish();
    }


    /**
     * Lazy creation means a field written before the server load finishes goes into an empty model
     * that a successful load later replaces.
     */
    private GanjiJobPublishVO getPublishVO() {
        if (publishVO == null) {
            publishVO = new GanjiJobPublishVO();
        }

        return publishVO;
    }


    @Override
    public void onClick(View v) {
        WmdaAgent.onViewClick(v);
        switch (v.getId()) {
            case R.id.ganji_modify_salary_layout:
                onSalaryCk();
                break;
            case R.id.ganji_modify_jobinfo_layout:
                onJobInfoCK();
                break;
            case R.id.ganji_modify_education_layout:
                onEducationCk();
                break;
            case R.id.ganji_modify_experience_layout:
                onExperienceCk();
                break;
            case R.id.ganji_modify_work_place_layout:
                onWorkPlaceCk();
                break;
            case R.id.ganji_modify_btn:
                onPublishCk();
                break;
            case R.id.ganji_job_modify_linearlayout:
                hideIMSoftKeyboard();
                clearJobNameTxtFocus();
                break;
            default:
                break;
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ganji_job_modify_activity);
        Intent intent = getIntent();
        if (intent != null) {
            if (intent.getSerializableExtra("modifyVo") != null && intent.getSerializableExtra("modifyVo") instanceof GanjiJobManagerListVo) {
                modifyVo = (GanjiJobManagerListVo) intent.getSerializableExtra("modifyVo");
            }
            if (intent.hasExtra("type")) {
                currentType = intent.getIntExtra("type", -1);
            }
            if (intent.hasExtra("jobId")) {
                jobId = intent.getStringExtra("jobId");
            }
        }
        initView();
        initData();
        initListener();
    }

    /**
     * Back shows the leave confirmation only when no fragment is on the back stack. In that case
     * the key is consumed; otherwise it is passed on to super.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Opening the confirmation sheet here makes the hardware back key follow the same path as
        // the head bar's cancel button.
        if (keyCode == KeyEvent.KEYCODE_BACK && getSupportFragmentManager().getBackStackEntryCount() == 0) {
            onRightBtnClick(null);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRightBtnClick(View v) {
        final NormalActionSheet mActionSheet = new NormalActionSheet(this);
        final List<String> mlist = new ArrayList<String>();
        mlist.add("确定");
        mActionSheet.builder().setItems(mlist).setTitle("内容已发生改变，确定离开吗？").setListener(new OnNormalASItemClickListener() {

            @Override
            public void onClick(String desc) {
                onBackClick(null);
            }
        }).show();
    }


    /**
     * The head bar's back listener is set in initView; only the right button and the tappable rows
     * are registered here.
     */
    private void initListener() {
        headBar.setOnRightBtnClickListener(this);
        salaryLayout.setOnClickListener(this);
        workspaceLayout.setOnClickListener(this);
        educationLayout.setOnClickListener(this);
        experienceLayout.setOnClickListener(this);
        publishBtn.setOnClickListener(this);
        mainLinearLayout.setOnClickListener(this);
        jobInfoLayout.setOnClickListener(this);

    }

    private void initData() {
        getLastJobInfo();

    }

    /**
     * The head bar's back button is hidden, so the user leaves through the "cancel" right button
     * or the hardware back key, and both ask for confirmation.
     */
    private void initView() {
        headBar = (IMHeadBar) findViewById(R.id.ganji_modify_headbar);
        workspaceTxt = (IMTextView) findViewById(R.id.ganji_modify_work_place_txt);
        jobNameTxt = (IMEditText) findViewById(R.id.ganji_modify_job_name_txt);
        jobClassTxt = (IMTextView) findViewById(R.id.ganji_modify_jobclass_txt);
        jobInfoTxt = (IMTextView) findViewById(R.id.ganji_modify_jobinfo_txt);
        educationTxt = (IMTextView) findViewById(R.id.ganji_modify_education_txt);
        experienceTxt = (IMTextView) findViewById(R.id.ganji_modify_experience_txt);
        contactTxt = (IMEditText) findViewById(R.id.ganji_modify_contact_txt);
        phoneTxt = (IMEditText) findViewById(R.id.ganji_modify_phone_txt);
        peopleNumTxt = (IMEditText) findViewById(R.id.ganji_modify_peoplenum_txt);
        publishBtn = (IMButton) findViewById(R.id.ganji_modify_btn);
        jobInfoLayout = (IMRelativeLayout) findViewById(R.id.ganji_modify_jobinfo_layout);
        educationLayout = (IMRelativeLayout) findViewById(R.id.ganji_modify_education_layout);
        experienceLayout = (IMRelativeLayout) findViewById(R.id.ganji_modify_experience_layout);
        salaryLayout = (IMRelativeLayout) findViewById(R.id.ganji_modify_salary_layout);
        workspaceLayout = (IMRelativeLayout) findViewById(R.id.ganji_modify_work_place_layout);
        jobClassLayout = (IMRelativeLayout) findViewById(R.id.ganji_modify_jobclass_layout);
        mainLinearLayout = (IMLinearLayout) findViewById(R.id.ganji_job_modify_linearlayout);

        salary = (IMTextView) findViewById(R.id.ganji_salary);

        headBar.setRightButtonText("取消");
        headBar.setOnBackClickListener(this);
        headBar.showBackButton(false);
        headBar.setTitle("修改职位信息");

        jobNameTxt.requestFocus();

    }

    private void reportExp(String type) {
    }

    /**
     * Stores the salary id and its string form in the model, but shows getSalaryDisplay, so the
     * label on screen can differ from salaryName.
     */
    private void salaryResult(Intent data) {
        if (data != null) {
            GanjiJobSalaryVo gv = (GanjiJobSalaryVo) data.getSerializableExtra("resultVo");
            if (data != null && gv != null) {
                getPublishVO().salaryId = gv.getSalaryId();
                getPublishVO().salaryName = gv.getSalaryStr();
                salary.setText(gv.getSalaryDisplay());
            }
        }


    }

    /**
     * The picker value is turned into a string and then parsed, so an Integer 3 becomes "3" and
     * then 3. A non-numeric value throws NumberFormatException.
     */
    private void eduResult(Intent data) {
        if (data != null) {
            GanjiListSelectorVo gv = (GanjiListSelectorVo) data.getSerializableExtra("resultVo");
            if (data != null && gv != null) {
                getPublishVO().educationId = Integer.parseInt(gv.getValue().toString());
                getPublishVO().educationName = gv.getLabel();
                educationTxt.setText(getPublishVO().educationName);

            }
        }


    }

    /**
     * Same conversion as eduResult, but for the work-experience id and label.
     */
    private void expResult(Intent data) {
        if (data != null) {
            GanjiListSelectorVo gv = (GanjiListSelectorVo) data.getSerializableExtra("resultVo");
            if (data != null && gv != null) {
                getPublishVO().workYearId = Integer.parseInt(gv.getValue().toString());
                getPublishVO().workYearName = gv.getLabel();
                experienceTxt.setText(getPublishVO().workYearName);

            }
        }


    }

    /**
     * Maps the area picker's dispLocal fields to district and its buss fields to street;
     * popWorkActivity does the reverse mapping when reopening the picker.
     */
    private void workspaceResult(Intent data) {
        if (data != null) {
            GanjiJobAreaVo gv = (GanjiJobAreaVo) data.getSerializableExtra("resultVo");
            if (data != null && gv != null) {
                getPublishVO().cityId = gv.cityId;
                getPublishVO().cityName = gv.cityName;
                getPublishVO().districtId = gv.dispLocalId;
                getPublishVO().districtName = gv.dispLocalName;
                getPublishVO().streetId = gv.bussId;
                getPublishVO().streetName = gv.bussName;
                getPublishVO().workAddress = gv.address;
                getPublishVO().latitude = gv.latitude;
                getPublishVO().longitude = gv.longitude;

                workspaceTxt.setText(getPublishVO().workAddress);
            }
        }

    }

    /**
     * Writes the returned text to both the label and the model. If the "resultInfo" extra is
     * missing, both become null.
     */
    private void infoResult(Intent data) {
        if (data != null) {
            String info = data.getStringExtra("resultInfo");
            jobInfoTxt.setText(info);
            getPublishVO().description = info;
        }

    }

    /**
     * Passes the text currently shown, so the editor opens with the existing description.
     */
    private void onJobInfoCK() {
        Intent onJobInfoCK = new Intent(this,
                GanjiPublishJobInfoActivity.class);
        onJobInfoCK.putExtra("info", jobInfoTxt.getText().toString());
        startActivityForResult(onJobInfoCK, JOB_INFO_ACTIVITY_CODE);
    }

    private void onWorkPlaceCk() {
        clearJobNameTxtFocus();
        popWorkActivity(-1);
    }

    /**
     * fromType is -1 when the workspace row is tapped and 1 when the city-mismatch alert is
     * accepted; only values above -1 are forwarded. The city id falls back to 1 when the model is
     * missing or holds 0 or less; for example, a cityId of 0 is sent as 1.
     */
    private void popWorkActivity(int fromType) {
        GanjiJobAreaVo vo = new GanjiJobAreaVo();
        if (publishVO != null) {
            vo.cityId = publishVO.cityId > 0 ? publishVO.cityId : 1;
            vo.cityName = publishVO.cityName;
            vo.dispLocalId = publishVO.districtId;
            vo.dispLocalName = publishVO.districtName;
            vo.address = publishVO.workAddress;
            vo.bussId = publishVO.streetId;
            vo.bussName = publishVO.streetName;
            vo.latitude = publishVO.latitude;
            vo.longitude = publishVO.longitude;
            // The second assignment writes the same value again as the earlier address line.
            vo.address = publishVO.workAddress;
        }
        if (fromType > -1) {
            vo.fromType = fromType;
        }
        if (vo.cityId < 1) {
            vo.cityId = 1;
        }
        GanjiAreaSelectorWithMapActivity.startForResult(this, vo, currentType == CITY_FORBID_EDIT_TYPE ? CITY_FORBID_EDIT_TYPE : -1, 0, WORKSPACE_ACTIVITY_CODE);
    }

    /**
     * The current education id is preselected only when the model already exists.
     */
    private void onEducationCk() {
        GanjiListSelectorVo edu = new GanjiListSelectorVo();
        edu.setType("education");

        if (publishVO != null) {
            edu.setValue(publishVO.educationId);
        }

        GanjiListSelectorActivity.startForResult(this, edu, EDU_ACTIVITY_CODE);
    }

    /**
     * The current work-year id is preselected only when the model already exists.
     */
    private void onExperienceCk() {
        GanjiListSelectorVo exp = new GanjiListSelectorVo();
        exp.setType("experience");

        if (publishVO != null) {
            exp.setValue(publishVO.workYearId);
        }

        GanjiListSelectorActivity.startForResult(this, exp, EXP_ACTIVITY_CODE);
    }

    /**
     * Unlike the other pickers, this goes through getPublishVO, so it creates the model if it is
     * missing.
     */
    private void onSalaryCk() {
        GanjiSalarySelectorActivity.startSalaryActivityForResult(this, getPublishVO().salaryId, SALARY_ACTIVITY_CODE);
    }

    /**
     * The "修改" choice reopens the area picker with fromType 1. The user then has to tap publish
     * again, and because placecheck is already true, that tap submits directly.
     */
    IMAlertClickListener postClickListener = new IMAlertClickListener(true, null) {

        @Override
        public void onClick(View task, int which) {
            popWorkActivity(1);
        }
    };

    /**
     * The "不修改" choice submits the posting with its current city.
     */
    IMAlertClickListener negaClickListener = new IMAlertClickListener(false, null) {

        @Override
        public void onClick(View task, int which) {
            doModifyJobInfo();
        }
    };

    /**
     * Nothing happens unless checkParams passes. The located city id, a string, is compared with
     * the model's int cityId turned into a string. For example, "12" against 1 becomes "12"
     * against "1", which do not match, so the alert is shown. Each call to getLocationInfo queries
     * the location service again.
     */
    private void onPublishCk() {
        Logger.trace("gj_bjob_xg_fab_click");
        if (checkParams()) {
            // Ask once whether to change the place when the job's city differs from the located city
            if (!placecheck && getLocationInfo() != null && !getLocationInfo().getCityId().equals(getPublishVO().cityId + "")) {
                placecheck = true;

                IMAlertUtil.createAlert(this, "发布城市提醒",
                        "职位所属城市与当前定位所在城市不同，是否修改", "修改", "不修改", null,
                        postClickListener, negaClickListener).show();

            } else {
                doModifyJobInfo();
            }
        }
    }

    private void clearJobNameTxtFocus() {
        jobNameTxt.clearFocus();
    }

    /**
     * An empty or null reason counts as passing. Otherwise the view gets a red border and focus,
     * an EditText gets its cursor moved to the end, the view is remembered for the next reset, and
     * the reason appears as an alert crouton. Any exception while moving the cursor is ignored.
     */
    private boolean isPassed(String reson, View v) {
        if (StringUtils.isNullOrEmpty(reson)) {
            return true;
        } else {
            v.setBackgroundResource(R.drawable.red_edittext_border_background);
            v.requestFocus();
            try {
                if (v instanceof EditText) {
                    CharSequence txt = ((EditText) v).getText();
                    if (txt instanceof Spannable) {
                        Selection.setSelection((Spannable) txt, txt.length());
                    }
                }
            } catch (Exception e) {

            }
            currentErrorView = v;
            Crouton.makeText(this, reson, Style.ALERT)
                    .show();
        }
        return false;
    }

    /**
     * Clearing with resource 0 removes the last red border; the try block covers the null view
     * before any check has failed. The checks run in a fixed order and stop at the first failure,
     * so only one error shows at a time. Each text field is copied into the model only after its
     * own check passes, so fields before a failing check are already stored. The method returns
     * true only when all eight checks pass.
     */
    private boolean checkParams() {
        try {
            currentErrorView.setBackgroundResource(0);
        } catch (Exception e) {

        }
        if (isPassed(checkJobName(), jobNameTxt)) {
            getPublishVO().title = jobNameTxt.getText().toString();
            if (isPassed(checksalary(), salary)) {
                if (isPassed(checkperpleNumber(), peopleNumTxt)) {
                    getPublishVO().needNum = peopleNumTxt.getText().toString();
                    if (isPassed(checkWorkPlace(), workspaceTxt)) {
                        if (isPassed(checkJobId(), jobClassTxt)) {
                            if (isPassed(checkJobInfo(), jobInfoTxt)) {
                                getPublishVO().description = jobInfoTxt.getText().toString();
                                if (isPassed(checkContact(), contactTxt)) {
                                    getPublishVO().person = contactTxt.getText().toString();
                                    if (isPassed(checkPhone(), phoneTxt)) {
                                        getPublishVO().phone = phoneTxt.getText().toString();
                                        return true;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        return false;

    }

    /**
     * majorId comes only from the loaded model; a value of zero or below fails with the "choose a
     * job category" message.
     */
    private String checkJobId() {
        String msg = "";
        if (getPublishVO().majorId <= 0) {
            msg = "请选择职位类别";
        }
        return msg;
    }


    /**
     * A non-empty result is the failure text, and reportExp is called with a tag naming the field.
     */
    private String checkContact() {
        String result = GanjiJobPublishParamsCheckUtils.checkContact(contactTxt.getText().toString());
        if (!StringUtils.isNullOrEmpty(result)) {
            reportExp("contact");
        }
        return result;
    }

    /**
     * Validates the phone text through the shared utility; a failure is tagged "phone".
     */
    private String checkPhone() {
        String result = GanjiJobPublishParamsCheckUtils.checkPhone(phoneTxt.getText().toString());
        if (!StringUtils.isNullOrEmpty(result)) {
            reportExp("phone");
        }
        return result;
    }

    /**
     * salaryId is a string here, and TextUtils.isEmpty treats both null and "" as missing.
     */
    private String checksalary() {
        String result = "";
        if (TextUtils.isEmpty(getPublishVO().salaryId)) {
            result = "请选择月薪";
        }
        return result;
    }

    private String checkJobName() {
        String result = GanjiJobPublishParamsCheckUtils.checkJobName(jobNameTxt.getText().toString());
        if (!StringUtils.isNullOrEmpty(result)) {
            reportExp("jobname");
        }
        return result;
    }

    /**
     * Unlike the other text checks, a failure here calls no reportExp.
     */
    private String checkperpleNumber() {
        String result = GanjiJobPublishParamsCheckUtils.checkperpleNumber(peopleNumTxt.getText().toString());
        return result;
    }

    /**
     * The failure message is compared with the string resource for a bad area id to choose between
     * the "workspace_sq" and "workspace_name" tags.
     */
    private String checkWorkPlace() {
        String result = GanjiJobPublishParamsCheckUtils.checkWorkPlace(getPublishVO().workAddress, getPublishVO().districtId, getPublishVO().streetId);
        if (!StringUtils.isNullOrEmpty(result)) {
            if (result.equals(getString(R.string.job_check_work_space_id_error))) {
                reportExp("workspace_sq");
            } else {
                reportExp("workspace_name");
            }
        }
        return result;

    }

    /**
     * The utility also takes this activity, the only check that passes one in.
     */
    private String checkJobInfo() {
        String result = GanjiJobPublishParamsCheckUtils.checkJobInfo(jobInfoTxt.getText().toString(), this);
        if (!StringUtils.isNullOrEmpty(result)) {
            reportExp("jobinfo");
        }
        return result;
    }


    /**
     * The dialog is prefilled with the model's phone and cannot be dismissed by tapping outside
     * it. Its callback stores the entered code in yzcode and resubmits, so an invalid code loops
     * back here through doModifyJobInfo.
     */
    public void showBindTelDialog() {
        GanjiPublishBindPhoneDialog bindTelDialog = new GanjiPublishBindPhoneDialog(this, R.style.dialog_goku, getPublishVO().phone) {

            @Override
            public void callback(String yzcode) {
                Logger.d("ganjiPUblish", "输入的验证码是：" + yzcode);
                getPublishVO().yzcode = yzcode;
                doModifyJobInfo();
            }
        };
        bindTelDialog.setCanceledOnTouchOutside(false);
        bindTelDialog.show();
    }

    /**
     * The job id comes from modifyVo first, then the "jobId" extra; if neither is present, an
     * empty id is sent. The subscription is registered through addSubscription, and a failed load
     * falls through to getLastInfoResult with null.
     */
    void getLastJobInfo() {
        setOnBusy(true);
        String tempJobId = "";
        if (modifyVo != null) {
            tempJobId = modifyVo.getJobId();
        } else if (!TextUtils.isEmpty(jobId)) {
            tempJobId = jobId;
        }
        addSubscription(submitForObservableWithBusy(new GanjiGetLastInfoTask(tempJobId)).subscribe(new SimpleSubscriber<GanjiJobPublishVO>() {
            @Override
            public void onNext(GanjiJobPublishVO vo) {
                super.onNext(vo);
                getLastInfoResult(vo);
            }

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                getLastInfoResult(null);
            }
        }));

    }


    /**
     * A null model leaves every field unchanged.
     */
    private void setDataIntoView(GanjiJobPublishVO vo) {
        if (vo == null) return;

        salary.setText(vo.salaryName);
        workspaceTxt.setText(vo.workAddress);
        jobNameTxt.setText(vo.title);
        jobClassTxt.setText(vo.majorName);
        jobInfoTxt.setText(vo.description);
        educationTxt.setText(vo.educationName);
        experienceTxt.setText(vo.workYearName);
        contactTxt.setText(vo.person);
        phoneTxt.setText(vo.phone);
        peopleNumTxt.setText(vo.needNum);
    }

    /**
     * On success the returned model replaces publishVO and its values are copied into the remote*
     * fields before the views are filled. On failure the current model, created fresh if needed,
     * gets the last location before being shown.
     */
    private void getLastInfoResult(GanjiJobPublishVO result) {
        if (result != null) {
            publishVO = result;
            remoteEduId = getPublishVO().educationId;
            remoteExpId = getPublishVO().workYearId;
            remotePhone = getPublishVO().phone;
            remoteNum = getPublishVO().needNum;
            remoteInfo = getPublishVO().description;
            remoteJobName = getPublishVO().title;
            remoteContact = getPublishVO().person;
            remoteJobTypeId = getPublishVO().majorId;
            remoteWelfare = getPublishVO().getWelfareId();
            remoteSalary = getPublishVO().salaryId;
            remoteAddress = getPublishVO().workAddress;
            remoteDispLocalId = getPublishVO().districtId;
            remoteCircleId = getPublishVO().streetId;
            setDataIntoView(getPublishVO());
        } else {
            setLocationInfo();
            setDataIntoView(getPublishVO());
        }

    }

    /**
     * Any exception from the location service is swallowed, and the method returns null.
     */
    private GJLocationInfo getLocationInfo() {
        GJLocationInfo info = null;
        try {
            info = GJLocationService.getInstance().getmLastLocationInfo();
        } catch (Exception e) {

        }
        return info;

    }

    /**
     * The ids arrive as strings and are parsed as ints; a non-numeric id throws
     * NumberFormatException out of this method. The city name and the street and district names
     * are copied as they are.
     */
    private void setLocationInfo() {
        if (getLocationInfo() != null) {
            getPublishVO().workAddress = getLocationInfo().getAddrss();
            getPublishVO().cityId = Integer.parseInt(getLocationInfo().getCityId());
            getPublishVO().streetId = Integer.parseInt(getLocationInfo().getCityStreetId());
            getPublishVO().districtId = Integer.parseInt(getLocationInfo().getCityDistrictId());

            getPublishVO().cityName = getLocationInfo().getCityName();
            getPublishVO().streetName = getLocationInfo().getCityStreetName();
            getPublishVO().districtName = getLocationInfo().getCityDistrictName();
        }
    }

    /**
     * Submits the whole model. On success the auth guide runs. A missing verification code opens
     * the phone dialog; an invalid code shows its message and then reopens the dialog; any other
     * error only shows its message.
     */
    void doModifyJobInfo() {
        addSubscription(submitForObservableWithBusy(new GanjiModifyJobTask(this, getPublishVO())).subscribe(new SimpleSubscriber<GanjiPublishSuccessVO>() {
            @Override
            public void onNext(GanjiPublishSuccessVO publishSuccessInfo) {
                super.onNext(publishSuccessInfo);
                getIsGuideAuth();
            }

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                if (throwable instanceof GanjiModifyJobTask.NeedIdentifyCodeException) {
                    showBindTelDialog();
                } else if (throwable instanceof GanjiModifyJobTask.InvalidIdentifyCodeException) {
                    showErrormsg(throwable);
                    showBindTelDialog();
                } else if (throwable instanceof GanjiModifyJobTask.NeedAuthException) {
                    showErrormsg(throwable);
                } else {
                    showErrormsg(throwable);
                }
            }
        }));

    }

    /**
     * Success is reported when the guide says it does not need to show, or when the user taps
     * either of its buttons.
     */
    public void getIsGuideAuth() {
        GanjiAuthGuide.getIsAuthGuideDialog(this, 5, new GanjiAuthGuide.GanjiAuthGuideShowListener() {
            @Override
            public void showGanjiAuthGuide(GanjiGuideAuthVo ganjiGuideAuthVo, boolean isNeedShow) {
                if (!isNeedShow) {
                    onModifySuccess(true);
                }
            }
        },  new GanjiAuthGuide.PositiveClickListener() {
            @Override
            public void onClickPositive() {
                onModifySuccess(true);
            }

            @Override
            public void onClickCancel() {
                onModifySuccess(true);
            }
        });
    }

    /**
     * Posts "ganji_modify_job_finish" on RxBus so subscribers can react, then shows the success
     * crouton. With true the screen finishes after 1000 ms; with false it finishes at once. Every
     * caller shown here passes true.
     */
    private void onModifySuccess(boolean needFinishDelay) {
        RxBus.getInstance().postEmptyEvent("ganji_modify_job_finish");

        Crouton.makeText(this, "职位信息修改成功！", Style.SUCCESS)
                .show();

        if (needFinishDelay) {
            finishDelay(1000);
        } else {
            finish();
        }
    }

}
