/*
 * Drives a screen where a user composes and publishes a job posting, keeping every choice in one
 * GanjiJobPublishVO that the text views mirror. On creation it builds the views, restores any
 * per-user JSON draft from shared preferences, applies a job-name result carried in the launching
 * intent, and asynchronously fetches the last published posting to fill phone, contact and address
 * defaults. Tapping a row opens a selector activity, and onActivityResult routes the reply by
 * request code into a handler that writes the VO and updates the matching text view. Publishing
 * checks the visible fields in a fixed order, then either sends a user who has not created a
 * company to company creation or submits directly; a verification-code error opens a dialog that
 * resubmits with the code. The cancel button offers to quit or to save the VO as a draft.
 */
package com.dortefen.bangjob.ganji.publish.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.Selection;
import android.view.View;
import android.widget.TextView;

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
import com.dortefen.bangjob.common.model.bean.user.User;
import com.dortefen.bangjob.common.model.imservice.GJLocationService;
import com.dortefen.bangjob.common.model.vo.GJLocationInfo;
import com.dortefen.client.core.rx.module.bus.RxBus;
import com.dortefen.client.core.rx.module.bus.event.EmptyEvent;
import com.dortefen.client.core.rx.module.bus.event.Event;
import com.dortefen.client.core.rx.fun.subscriber.SimpleSubscriber;
import com.dortefen.bangjob.common.rx.view.RxActivity;
import com.dortefen.bangjob.common.utils.JsonUtils;
import com.dortefen.client.core.utils.StringUtils;
import com.dortefen.bangjob.common.utils.log.Logger;
import com.dortefen.bangjob.ganji.authentication.GanjiAuthGuide;
import com.dortefen.bangjob.ganji.authentication.vo.GanjiGuideAuthVo;
import com.dortefen.bangjob.ganji.common.model.user.GanJiUserInfoHelper;
import com.dortefen.bangjob.ganji.common.model.user.GanjiCache;
import com.dortefen.bangjob.ganji.common.utils.GanjiSharedPreferencesUtil;
import com.dortefen.bangjob.ganji.common.view.activity.GanjiAreaSelectorWithMapActivity;
import com.dortefen.bangjob.ganji.common.view.activity.GanjiListSelectorActivity;
import com.dortefen.bangjob.ganji.common.view.activity.GanjiMainInterfaceActivity;
import com.dortefen.bangjob.ganji.common.vo.GanjiJobAreaVo;
import com.dortefen.bangjob.ganji.common.vo.GanjiListSelectorVo;
import com.dortefen.bangjob.ganji.company.view.GanjiCompanyCreateForPublishActivity;
import com.dortefen.bangjob.ganji.publish.GanjiPublishHelper;
import com.dortefen.bangjob.ganji.publish.task.GanjiDoSubmitPublish;
import com.dortefen.bangjob.ganji.publish.task.GanjiGetLastInfoTask;
import com.dortefen.bangjob.ganji.publish.utils.GanjiJobPublishParamsCheckUtils;
import com.dortefen.bangjob.ganji.publish.utils.GanjiPublishShowItemUtils;
import com.dortefen.bangjob.ganji.publish.view.dialog.GanjiPublishBindPhoneDialog;
import com.dortefen.bangjob.ganji.publish.vo.GanjiJobClassFullVO;
import com.dortefen.bangjob.ganji.publish.vo.GanjiJobPublishVO;
import com.dortefen.bangjob.ganji.publish.vo.GanjiJobSalaryVo;
import com.dortefen.bangjob.ganji.publish.vo.GanjiPublishSuccessVO;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

/**
 * The activity is its own listener for the head bar's back and right buttons and for every row
 * click; onClick dispatches by view id.
 */
public class GanjiPublishActivity extends RxActivity implements IMHeadBar.IOnBackClickListener, IMHeadBar.IOnRightBtnClickListener, View.OnClickListener {
    public static final String FROM_EFFECT_POSITION = "effect_position";
    /**
     * Request codes passed to the selector activities and matched again in onActivityResult, so
     * each must stay distinct; the welfare code has an empty case there.
     */
    private static final int JOB_NAME_FILTER_ACTIVITY_CODE = 0;
    private static final int SALARY_ACTIVITY_CODE = 1;
    private static final int WELFARE_ACTIVITY_CODE = 2;
    private static final int JOB_TYPE_ACTIVITY_CODE = 3;
    private static final int EDU_ACTIVITY_CODE = 4;
    private static final int EXP_ACTIVITY_CODE = 5;
    private static final int WORKSPACE_ACTIVITY_CODE = 6;
    private static final int JOB_INFO_ACTIVITY_CODE = 7;
    /**
     * Base draft key; initData appends "_" and the user id, so each user has a separate draft,
     * e.g. uid 42 reads and writes "ganji_draft_key_42".
     */
    public static final String
            GANJI_DRAFT_KEY = "ganji_draft_key";
    private String draftKey = GANJI_DRAFT_KEY;
    private String reportErrorMsg = "";
    private boolean workspaceChange;
    private IMHeadBar headBar;
    private IMTextView workspaceTxt;
    private IMEditText contactTxt;
    private IMTextView educationTxt;
    private IMTextView experienceTxt;
    private IMTextView jobInfoTxt;
    private IMTextView jobNameTxt;
    private IMEditText peopleNumTxt;
    private IMEditText phoneTxt;
    private IMTextView salaryTxt;
    private IMButton publishBtn;
    private IMTextView jobClassTxt;
    /**
     * Form state, created lazily by getPublishVO and replaced wholesale when a draft is parsed;
     * code that reads this field directly checks it for null first.
     */
    private GanjiJobPublishVO publishVO;
    /**
     * Data of the last published posting from GanjiGetLastInfoTask, used as the source of default
     * phone, contact and address values.
     */
    private GanjiJobPublishVO remoteVO;
    private IMRelativeLayout jobNameLayout;
    private IMLinearLayout mainLinearLayout;
    private IMRelativeLayout salaryLayout;
    private IMRelativeLayout jobClassLayout;
    private IMRelativeLayout jobInfoLayout;
    private IMRelativeLayout educationLayout;
    private IMRelativeLayout experienceLayout;
    private IMRelativeLayout contactLayout;
    private IMRelativeLayout phoneLayout;
    private IMRelativeLayout workspaceLayout;
    private IMRelativeLayout peopleNumLayout;
    private User user;
    /**
     * True when the cached user info reports createqy "1"; set in onCreate.
     */
    private boolean componyCreated;
    /**
     * Set once the user opens the area selector, after which a late remote result no longer
     * overwrites the work address in setRemoteData.
     */
    private boolean addressClicked;
    /**
     * Text fields whose style clearWarningView resets, so at most one field is shown in the
     * warning style at a time.
     */
    private View[] needWarningView;
    /**
     * Row keys made visible by the last resetView; checkParams validates optional rows only when
     * their key is in this list.
     */
    private List<String> currentViews;
    private String fromWhere = "";
    /**
     * Maps each row key ("salary", "class", "phone", ...) to its layout so resetView can show or
     * hide rows by key.
     */
    private Map<String, View> showViewMap;


    /**
     * Each check method follows the same pattern: the check utility returns an empty message when
     * the value is valid; otherwise the message is shown as an alert, the field is highlighted and
     * false is returned.
     */
    private boolean checkContact() {
        String chekMsg = GanjiJobPublishParamsCheckUtils.checkContact(contactTxt.getText().toString());
        if (!StringUtils.isNullOrEmpty(chekMsg)) {
            Crouton.makeText(GanjiPublishActivity.this, chekMsg,
                    Style.ALERT).show();
            setWarningView(contactTxt);
            return false;
        }

        return true;
    }

    /**
     * tagId is filled by jobTypeResult or by a normal job-name result; a value of zero or below
     * means no category has been chosen.
     */
    private boolean checkJobId() {
        if (getPublishVO().tagId <= 0) {
            Crouton.makeText(GanjiPublishActivity.this, "请选择职位类别",
                    Style.ALERT).show();
            setWarningView(jobClassTxt);
            return false;
        }
        return true;
    }

    private boolean checkJobInfo() {
        String chekMsg = GanjiJobPublishParamsCheckUtils.checkJobInfo(jobInfoTxt.getText().toString(), this);
        if (!StringUtils.isNullOrEmpty(chekMsg)) {
            Crouton.makeText(GanjiPublishActivity.this, chekMsg,
                    Style.ALERT).show();
            setWarningView(jobInfoTxt);
            return false;
        }

        return true;
    }

    private boolean checkJobName() {
        String chekMsg = GanjiJobPublishParamsCheckUtils.checkJobName(jobNameTxt.getText().toString());
        if (!StringUtils.isNullOrEmpty(chekMsg)) {
            Crouton.makeText(GanjiPublishActivity.this, chekMsg,
                    Style.ALERT).show();
            setWarningView(jobNameTxt);
            return false;
        }
        return true;
    }

    /**
     * Stops at the first failing check, so only one alert and one highlighted field appear per
     * tap. Title, salary and description are always checked; class, people count, workspace,
     * contact and phone only when their row is visible. Typed text is copied into the VO only
     * after its check passes.
     */
    private boolean checkParams() {
        if (!checkJobName()) {
            return false;
        } else {
            getPublishVO().title = jobNameTxt.getText().toString();
        }
        if (!checkSalary()) {
            return false;
        }
        // The category is checked only when the "class" row is shown; the other optional rows
        // below follow the same rule.
        if (currentViews.contains("class")) {
            if (!checkJobId()) {
                return false;
            }
        }
        if (!checkJobInfo()) {
            return false;
        } else {
            getPublishVO().description = jobInfoTxt.getText().toString();
        }
        if (currentViews.contains("peopleNum")) {
            if (!checkPeopleHireNumber()) {
                return false;
            } else {
                getPublishVO().needNum = peopleNumTxt.getText().toString();
            }
        }
        // The workspace is checked from the VO's address, district and street ids rather than from
        // the text view, because those values come from the area selector, the remote data or the
        // device location.
        if (currentViews.contains("workspace")) {
            if (!checkWorkPlace()) {
                return false;
            }
        }
        if (currentViews.contains("contact")) {
            if (!checkContact()) {
                return false;
            } else {
                getPublishVO().person = contactTxt.getText().toString();
            }
        }
        if (currentViews.contains("phone")) {
            if (!checkPhone()) {
                return false;
            } else {
                getPublishVO().phone = phoneTxt.getText().toString();
            }
        }

        return true;

    }

    private boolean checkPeopleHireNumber() {
        String chekMsg = GanjiJobPublishParamsCheckUtils.checkperpleNumber(peopleNumTxt.getText().toString());
        if (!StringUtils.isNullOrEmpty(chekMsg)) {
            Crouton.makeText(GanjiPublishActivity.this, chekMsg,
                    Style.ALERT).show();
            setWarningView(peopleNumTxt);
            return false;
        }

        return true;
    }

    private boolean checkPhone() {
        String chekMsg = GanjiJobPublishParamsCheckUtils.checkPhone(phoneTxt.getText().toString());
        if (!StringUtils.isNullOrEmpty(chekMsg)) {
            Crouton.makeText(GanjiPublishActivity.this, chekMsg,
                    Style.ALERT).show();
            setWarningView(phoneTxt);
            return false;
        }
        return true;
    }

    /**
     * Only a null or empty salaryId fails; the default "0" set by setPublishVODefaultValue passes.
     * Unlike the other checks, no field is highlighted here.
     */
    private boolean checkSalary() {
        if (StringUtils.isNullOrEmpty(getPublishVO().salaryId)) {
            Crouton.makeText(GanjiPublishActivity.this, "请选择月薪",
                    Style.ALERT).show();
            return false;
        }
        return true;
    }

    private boolean checkWorkPlace() {
        String chekMsg = GanjiJobPublishParamsCheckUtils.checkWorkPlace(getPublishVO().workAddress, getPublishVO().districtId, getPublishVO().streetId);
        if (!StringUtils.isNullOrEmpty(chekMsg)) {
            Crouton.makeText(GanjiPublishActivity.this, chekMsg,
                    Style.ALERT).show();
            setWarningView(workspaceTxt);
            return false;
        }

        return true;
    }


    /**
     * Restores the normal text style on every field in needWarningView before setWarningView
     * highlights the one that failed.
     */
    private void clearWarningView() {
        for (View v : needWarningView) {
            if (v instanceof TextView) {
                if (v != null) {
                    ((TextView) v).setTextAppearance(this, R.style.job_publish_item_style1);
                }
            }
        }
    }

    /**
     * When the cached user info reports createqy "0", publishing goes through company creation
     * first: the VO is handed over with mode 1 if launched from the effect position, otherwise 2.
     * This screen then finishes itself when the "ganji_publish_finish" bus event arrives. When
     * user info is null or createqy has any other value, the posting is submitted directly.
     */
    private void doSubmit() {
        if (GanJiUserInfoHelper.getInstance().getUserInfo() != null
                && "0".equals(GanJiUserInfoHelper.getInstance().getUserInfo().getCreateqy())) {
            if (fromWhere.equals(FROM_EFFECT_POSITION)) {
                GanjiCompanyCreateForPublishActivity
                        .startActivity(this, getPublishVO(), 1);
            } else {
                GanjiCompanyCreateForPublishActivity
                        .startActivity(this, getPublishVO(), 2);
            }
            // The subscription is added to the activity's subscriptions, so it is tied to this
            // screen and closes it once the company flow posts the finish event.
            addSubscription(RxBus.getInstance()
                    .toObservableOnMain("ganji_publish_finish")
                    .subscribe(new Action1<Event>() {
                        @Override
                        public void call(Event event) {
                            finish();
                        }
                    }));
            return;
        }
        submitPublish();
    }

    /**
     * The selector value is turned into an int through toString and Integer.parseInt, e.g. value 3
     * gives educationId 3; a non-numeric value would throw NumberFormatException. A null intent or
     * a missing "resultVo" extra leaves the VO unchanged.
     */
    private void eduResult(Intent intent) {
        if (intent != null) {
            if (intent.getSerializableExtra("resultVo") != null) {
                GanjiListSelectorVo eduVo = (GanjiListSelectorVo) intent.getSerializableExtra("resultVo");
                getPublishVO().educationId = Integer.parseInt(eduVo.getValue().toString());
                getPublishVO().educationName = eduVo.getLabel();
                educationTxt.setText(getPublishVO().educationName);
            }
        }
    }

    /**
     * Same flow as eduResult, but it fills the work-years fields.
     */
    private void expResult(Intent intent) {
        if (intent != null) {
            if (intent.getSerializableExtra("resultVo") != null) {
                GanjiListSelectorVo eduVo = (GanjiListSelectorVo) intent.getSerializableExtra("resultVo");
                getPublishVO().workYearId = Integer.parseInt(eduVo.getValue().toString());
                getPublishVO().workYearName = eduVo.getLabel();
                experienceTxt.setText(getPublishVO().workYearName);
            }
        }
    }

    /**
     * Runs after a successful submit and asks the auth guide, with type 3, whether to show the
     * guide. If it is shown, the auth success screen opens. Otherwise a launch from the effect
     * position shows a success message, posts the finish event that also closes a waiting
     * company-creation flow and sets the main screen's tab path; any other launch opens the
     * success screen with the new jobId. The activity finishes in every branch.
     */
    private void getIsGuideAuth(String jobId) {
        GanjiAuthGuide.getIsAuthGuide(this, 3, new GanjiAuthGuide.GanjiAuthGuideShowListener() {
            @Override
            public void showGanjiAuthGuide(GanjiGuideAuthVo vo, boolean isShow) {
                if (isShow) {
                    GanjiPublishHelper.startPublishAuthSuccessActivity(GanjiPublishActivity.this, vo);
                } else {
                    if (fromWhere.equals(FROM_EFFECT_POSITION)) {
                        Crouton.makeText(GanjiPublishActivity.this, "发布成功", Style.SUCCESS).show();
                        RxBus.getInstance().postEvent(new EmptyEvent("ganji_publish_finish"));
                        GanjiCache.getInstance().mainAcitivtySkipPath = GanjiMainInterfaceActivity.TAB_TANLENT;
                    } else {
                        GanjiPublishSuccessActivity.start(GanjiPublishActivity.this, jobId);
                    }
                }
                finish();
            }
        });

    }

    /**
     * Any exception from the location service is swallowed, so callers get null both when no
     * location is available and when the lookup fails.
     */
    private GJLocationInfo getLocationInfo() {
        GJLocationInfo ga = null;
        try {
            ga = GJLocationService.getInstance().getmLastLocationInfo();
        } catch (Exception e) {
        }
        return ga;
    }

    private GanjiJobPublishVO getPublishVO() {
        if (publishVO == null) {
            publishVO = new GanjiJobPublishVO();
        }
        return publishVO;
    }

    private GanjiJobPublishVO getRemoteVO() {
        if (remoteVO == null) {
            remoteVO = new GanjiJobPublishVO();
        }
        return remoteVO;
    }

    /**
     * Unlike the other handlers it does not test that the extra is present; whatever "resultInfo"
     * holds goes into both the text view and the description.
     */
    private void infoResult(Intent intent) {
        if (intent != null) {
            String infoString = intent.getStringExtra("resultInfo");
            jobInfoTxt.setText(infoString);
            getPublishVO().description = infoString;
        }
    }

    /**
     * The draft key must include the user id before it is read. The draft is restored first, the
     * intent's job-name result is applied on top of it, and the remote defaults arrive last,
     * asynchronously, through setRemoteData.
     */
    private void initData() {
        draftKey = draftKey + "_" + user.getUid();
        reportErrorMsg = "zpshow_errormessage";
        GanjiSharedPreferencesUtil pre = GanjiSharedPreferencesUtil.getInstance(this);
        String drfaDate = pre.getString(draftKey);
        if (!StringUtils.isNullOrEmpty(drfaDate)) {
            initDraftData(drfaDate);
        }

        Logger.trace("gj_bjob_full_time_publish");
        jobNameFilterResult(getIntent());
        getLastData();
    }

    /**
     * Replaces publishVO with the parsed draft. If parsing yields null, publishVO stays null and
     * getPublishVO later creates an empty one, while the views keep their layout defaults.
     */
    private void initDraftData(String drfaDate) {
        publishVO = JsonUtils.getDataFromJson(drfaDate,
                GanjiJobPublishVO.class);
        if (publishVO != null) {
            resetView(GanjiPublishShowItemUtils.getShowItemKey());
            setDataIntoView(getPublishVO());

        }
    }

    /**
     * The work-place click is bound to the text view rather than its layout, matching the
     * ganji_work_place_txt case in onClick.
     */
    private void initListener() {

        headBar.setOnRightBtnClickListener(this);
        headBar.setOnBackClickListener(this);
        salaryLayout.setOnClickListener(this);
        experienceLayout.setOnClickListener(this);
        educationLayout.setOnClickListener(this);
        jobNameLayout.setOnClickListener(this);
        workspaceTxt.setOnClickListener(this);
        jobClassLayout.setOnClickListener(this);
        publishBtn.setOnClickListener(this);
        mainLinearLayout.setOnClickListener(this);
        jobInfoLayout.setOnClickListener(this);
        // When the people-count field gains focus the cursor moves to the end of its text; any
        // exception while doing so is ignored.
        peopleNumTxt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    try {
                        Editable etext = peopleNumTxt.getText();
                        Selection.setSelection(etext, etext.length());
                    } catch (Exception e) {
                    }

                }
            }
        });
    }


    /**
     * The map keys must match the keys returned by GanjiPublishShowItemUtils and tested in
     * checkParams, otherwise rows would never be shown or validated. The map is filled before
     * resetView runs here and before initData's draft restore calls it again.
     */
    private void initView() {
        showViewMap = new HashMap<String, View>();
        headBar = (IMHeadBar) findViewById(R.id.ganji_publish_headbar);
        workspaceTxt = (IMTextView) findViewById(R.id.ganji_work_place_txt);
        jobNameTxt = (IMTextView) findViewById(R.id.ganji_job_name_txt);
        jobClassTxt = (IMTextView) findViewById(R.id.ganji_jobclass_txt);
        jobInfoTxt = (IMTextView) findViewById(R.id.ganji_jobinfo_txt);
        salaryTxt = (IMTextView) findViewById(R.id.ganji_salary_txt);
        educationTxt = (IMTextView) findViewById(R.id.ganji_education_txt);
        experienceTxt = (IMTextView) findViewById(R.id.ganji_experience_txt);
        contactTxt = (IMEditText) findViewById(R.id.ganji_contact_txt);
        phoneTxt = (IMEditText) findViewById(R.id.ganji_phone_txt);
        phoneTxt.setInputType(InputType.TYPE_CLASS_PHONE);
        peopleNumTxt = (IMEditText) findViewById(R.id.ganji_peoplenum_txt);
        publishBtn = (IMButton) findViewById(R.id.ganji_publish_btn);
        mainLinearLayout = (IMLinearLayout) findViewById(R.id.job_publish_linearlayout);
        salaryLayout = (IMRelativeLayout) findViewById(R.id.ganji_salary_layout);
        showViewMap.put("salary", salaryLayout);
        educationLayout = (IMRelativeLayout) findViewById(R.id.ganji_education_layout);
        showViewMap.put("education", educationLayout);
        experienceLayout = (IMRelativeLayout) findViewById(R.id.ganji_experience_layout);
        showViewMap.put("experience", experienceLayout);
        workspaceLayout = (IMRelativeLayout) findViewById(R.id.ganji_work_place_layout);
        showViewMap.put("workspace", workspaceLayout);
        jobNameLayout = (IMRelativeLayout) findViewById(R.id.ganji_job_title_layout);
        showViewMap.put("title", jobNameLayout);
        jobClassLayout = (IMRelativeLayout) findViewById(R.id.ganji_jobclass_layout);
        showViewMap.put("class", jobClassLayout);
        jobInfoLayout = (IMRelativeLayout) findViewById(R.id.ganji_jobinfo_layout);
        showViewMap.put("info", jobInfoLayout);
        contactLayout = (IMRelativeLayout) findViewById(R.id.ganji_contact_layout);
        showViewMap.put("contact", contactLayout);
        phoneLayout = (IMRelativeLayout) findViewById(R.id.ganji_phone_layout);
        showViewMap.put("phone", phoneLayout);
        peopleNumLayout = (IMRelativeLayout) findViewById(R.id.ganji_peoplenum_layout);
        showViewMap.put("peopleNum", peopleNumLayout);
        headBar.setRightButtonText("取消");
        headBar.showBackButton(false);
        resetView(GanjiPublishShowItemUtils.getShowItemKey());
        if (componyCreated) {
        }

        String count = "" + GanjiSharedPreferencesUtil.getInstance(this).getInt("publish_button_click_reprot", 0);


        needWarningView = new View[]{salaryTxt, workspaceTxt, jobNameTxt,
                jobClassTxt, jobInfoTxt, contactTxt, phoneTxt, peopleNumTxt,};
    }

    /**
     * Typed contact, phone and people count are copied into the VO before leaving, because on
     * return setDataIntoView rewrites every text view from the VO and would otherwise erase
     * unsaved typing.
     */
    private void jobNameCK() {
        getPublishVO().person = contactTxt.getText().toString();
        getPublishVO().phone = phoneTxt.getText().toString();
        getPublishVO().needNum = peopleNumTxt.getText().toString();
        GanjiPublishPositionSelectActivity.startPublishSelectActivityForResult(GanjiPublishActivity.this,
                "ganji_job_publish_activity", jobNameTxt.getText().toString(), getPublishVO().cityId, JOB_NAME_FILTER_ACTIVITY_CODE);
    }

    /**
     * A result type of 1 applies a normal job selection and 2 applies a typed title; a missing
     * "data" extra or any other type, including the default -1, changes nothing.
     */
    private void jobNameFilterResult(Intent intent) {
        if (intent != null) {
            int retType = intent.getIntExtra("type", -1);
            GanjiJobPublishVO backVO = (GanjiJobPublishVO) intent.getSerializableExtra("data");
            if (backVO != null) {
                switch (retType) {
                    case 1:
                        setNormaljobNameFilterResult(backVO);
                        break;
                    case 2:
                        setInputjobNameFilterResult(backVO);
                        break;
                }
            }

        }
    }

    /**
     * tagId and majorId arrive as strings and are parsed to ints, e.g. "12" gives 12; a
     * non-numeric id would throw NumberFormatException.
     */
    private void jobTypeResult(Intent intent) {
        if (intent != null) {
            if (intent.getSerializableExtra("resultVo") != null) {
                GanjiJobClassFullVO catogory = (GanjiJobClassFullVO) intent.getSerializableExtra("resultVo");
                getPublishVO().tagId = Integer.parseInt(catogory.tagId);
                getPublishVO().tagName = catogory.tagName;
                getPublishVO().majorId = Integer.parseInt(catogory.majorId);
                getPublishVO().majorName = catogory.majorName;
                jobClassTxt.setText(getPublishVO().tagName);
            }
        }
    }

    /**
     * Reads publishVO directly, so no empty VO is created just to preselect the current value;
     * with no VO the selector opens without a preset.
     */
    private void onEducationCk() {
        GanjiListSelectorVo educationVo = new GanjiListSelectorVo();
        educationVo.setType("education");
        if (publishVO != null) {
            educationVo.setValue(publishVO.educationId);
        }
        GanjiListSelectorActivity.startForResult(GanjiPublishActivity.this,
                educationVo, EDU_ACTIVITY_CODE);
    }

    private void onExperienceCk() {
        GanjiListSelectorVo expVo = new GanjiListSelectorVo();
        expVo.setType("experience");
        if (publishVO != null) {
            expVo.setValue(publishVO.workYearId);
        }
        GanjiListSelectorActivity.startForResult(GanjiPublishActivity.this,
                expVo, EXP_ACTIVITY_CODE);
    }

    private void onJobInfoCK() {
        GanjiPublishJobInfoActivity.startInfoActivityForResult(GanjiPublishActivity.this, jobInfoTxt.getText().toString(), -1, JOB_INFO_ACTIVITY_CODE);
    }


    private void onJobTypeCk() {
        GanjiJobClassSelectorActivity.startSelectorActivityForResult(GanjiPublishActivity.this, JOB_TYPE_ACTIVITY_CODE);
    }

    /**
     * Every templateType takes the default branch, so any template is validated by checkParams and
     * then submitted through doSubmit.
     */
    private void onPublishCk() {
        switch (getPublishVO().templateType) {
            default:
                if (checkParams()) {
                    doSubmit();
                }
                break;
        }

    }

    private void onSalaryCk() {

        GanjiSalarySelectorActivity.startSalaryActivityForResult(GanjiPublishActivity.this,
                getPublishVO().salaryId, SALARY_ACTIVITY_CODE);
    }

    private void onWorkPlaceCk() {
        addressClicked = true;
        popWorkActivity(-1);
    }

    /**
     * Builds the selector input from the VO. cityId falls back to 1 when unset, e.g. cityId 0 is
     * sent as 1. The second check also covers a null publishVO, where the city would otherwise
     * stay unset. fromType -1 keeps the area object's own default.
     */
    private void popWorkActivity(int fromType) {
        GanjiJobAreaVo expVo = new GanjiJobAreaVo();
        if (publishVO != null) {
            expVo.cityId = getPublishVO().cityId > 0 ? publishVO.cityId : 1;
            expVo.cityName = getPublishVO().cityName;
            expVo.dispLocalId = getPublishVO().districtId;
            expVo.dispLocalName = getPublishVO().districtName;
            expVo.address = getPublishVO().workAddress;
            expVo.bussId = getPublishVO().streetId;
            expVo.bussName = getPublishVO().streetName;
            expVo.latitude = getPublishVO().latitude;
            expVo.longitude = getPublishVO().longitude;
        }

        if (fromType > -1) {
            expVo.fromType = fromType;
        }
        if (expVo.cityId < 1) {
            expVo.cityId = 1;
        }
        GanjiAreaSelectorWithMapActivity.startForResult(GanjiPublishActivity.this, expVo, WORKSPACE_ACTIVITY_CODE);
    }

    /**
     * A null list, or a map not yet built, leaves both visibility and currentViews unchanged.
     * Otherwise every mapped row is shown if its key is in the list and set to GONE if not, so
     * hidden rows take no space.
     */
    private void resetView(List<String> viewKeyBasedList) {
        if (viewKeyBasedList == null || showViewMap == null) {
            return;
        }
        currentViews = viewKeyBasedList;
        for (String k : showViewMap.keySet()) {
            if (viewKeyBasedList.contains(k)) {
                showViewMap.get(k).setVisibility(View.VISIBLE);
            } else {
                showViewMap.get(k).setVisibility(View.GONE);
            }

        }
    }

    private void salaryResult(Intent intent) {
        if (intent != null) {
            if (intent.getSerializableExtra("resultVo") != null) {
                GanjiJobSalaryVo salary = (GanjiJobSalaryVo) intent.getSerializableExtra("resultVo");
                getPublishVO().salaryId = salary.getSalaryId();
                getPublishVO().salaryName = salary.getSalaryStr();
                salaryTxt.setText(getPublishVO().salaryName);
            }
        }
    }

    /**
     * Copies typed fields into the VO, because selector results are already stored there but typed
     * text is not. Any nonzero templateType is saved as 2 while 0 is kept. The VO is then stored
     * as JSON under the per-user draft key and the screen closes.
     */
    private void saveDraft() {
        getPublishVO().title = jobNameTxt.getText().toString();
        if (getPublishVO().templateType != 0) {
            getPublishVO().templateType = 2;
        }
        getPublishVO().person = contactTxt.getText().toString();
        getPublishVO().phone = phoneTxt.getText().toString();
        getPublishVO().needNum = peopleNumTxt.getText().toString();
        String drfaDate = JsonUtils.makeDataToJson(getPublishVO());
        GanjiSharedPreferencesUtil pre = GanjiSharedPreferencesUtil.getInstance(this);
        pre.setString(draftKey, drfaDate);
        finish();
    }

    /**
     * Pushes every mirrored VO field into its view; null fields are passed to setText as they are.
     */
    private void setDataIntoView(GanjiJobPublishVO vo) {
        if (vo != null) {
            salaryTxt.setText(vo.salaryName);
            workspaceTxt.setText(vo.workAddress);
            jobNameTxt.setText(vo.title);
            jobClassTxt.setText(vo.tagName);
            jobInfoTxt.setText(vo.description);
            contactTxt.setText(vo.person);
            phoneTxt.setText(vo.phone);
            peopleNumTxt.setText(vo.needNum);
            educationTxt.setText(vo.educationName);
            experienceTxt.setText(vo.workYearName);
        }
    }


    /**
     * If there is no VO yet or the template type differs, the form is reset to defaults and only
     * the typed title is kept; otherwise just the title changes and all other edits stay. In both
     * cases the type becomes 2 and the row set from getShowItemKey(true) is shown.
     */
    private void setInputjobNameFilterResult(GanjiJobPublishVO vo) {
        if (vo != null) {
            if (publishVO == null || publishVO.templateType != vo.templateType) {
                workspaceChange = false;
                setPublishVODefaultValue();
                getPublishVO().title = vo.title;
                if (StringUtils.isNullOrEmpty(getPublishVO().salaryId)) {
                    getPublishVO().salaryName = "面议";
                    getPublishVO().salaryId = "0";
                }
                setDataIntoView(getPublishVO());
            } else {
                getPublishVO().title = vo.title;
                setDataIntoView(getPublishVO());
            }
            getPublishVO().templateType = 2;
            resetView(GanjiPublishShowItemUtils.getShowItemKey(true));
        }
    }

    /**
     * City, street and district ids arrive as strings, and empty ones become 0. Any exception,
     * such as a non-numeric id, silently stops the remaining assignments, so the address may be
     * set while later fields keep their old values.
     */
    private void setLocationInfo() {
        try {
            if (getLocationInfo() != null) {
                getPublishVO().workAddress = getLocationInfo().getAddrss();
                getPublishVO().cityId = StringUtils.isNullOrEmpty(getLocationInfo().getCityId()) ? 0 : Integer.parseInt(getLocationInfo().getCityId());
                getPublishVO().streetId = StringUtils.isNullOrEmpty(getLocationInfo().getCityStreetId()) ? 0 : Integer.parseInt(getLocationInfo().getCityStreetId());
                getPublishVO().districtId = StringUtils.isNullOrEmpty(getLocationInfo().getCityDistrictId()) ? 0 : Integer.parseInt(getLocationInfo().getCityDistrictId());
                getPublishVO().cityName = getLocationInfo().getCityName();
                getPublishVO().streetName = getLocationInfo().getCityStreetName();
                getPublishVO().districtName = getLocationInfo().getCityDistrictName();
            }
        } catch (Exception e) {
        }

    }


    /**
     * Template fields are reset to defaults and copied from the selection only when there is no VO
     * or the major id, template type or title differs, or the stored title is null. Picking the
     * same job again keeps the user's edits and only refreshes views and rows.
     */
    private void setNormaljobNameFilterResult(GanjiJobPublishVO vo) {
        if (publishVO == null || publishVO.majorId != vo.majorId || publishVO.templateType != vo.templateType || publishVO.title == null || !publishVO.title.equals(vo.title)) {
            setPublishVODefaultValue();
            getPublishVO().title = vo.title;
            getPublishVO().description = vo.description;
            getPublishVO().salaryId = vo.salaryId;
            getPublishVO().salaryName = vo.salaryName;
            getPublishVO().majorId = vo.majorId;
            getPublishVO().majorName = vo.majorName;
            getPublishVO().tagId = vo.tagId;
            getPublishVO().tagName = vo.tagName;
        }
        workspaceChange = false;
        getPublishVO().templateType = vo.templateType;
        setDataIntoView(getPublishVO());
        resetView(GanjiPublishShowItemUtils.getShowItemKey());
    }

    /**
     * The address comes from the remote VO when it has a positive cityId or a non-empty address,
     * otherwise from the device location. The description and major are cleared, and the people
     * count, salary, education and experience get their default labels. Title and tag are not
     * touched; callers set them afterwards.
     */
    private void setPublishVODefaultValue() {
        getPublishVO().phone = getRemoteVO().phone;
        getPublishVO().description = "";
        if (getRemoteVO().cityId <= 0 && StringUtils.isNullOrEmpty(getRemoteVO().workAddress)) {
            setLocationInfo();
        } else {
            getPublishVO().districtId = getRemoteVO().districtId;
            getPublishVO().districtName = getRemoteVO().districtName;
            getPublishVO().streetId = getRemoteVO().streetId;
            getPublishVO().streetName = getRemoteVO().streetName;
            getPublishVO().cityId = getRemoteVO().cityId;
            getPublishVO().cityName = getRemoteVO().cityName;
            getPublishVO().workAddress = getRemoteVO().workAddress;

        }
        getPublishVO().majorId = 0;
        getPublishVO().majorName = "";
        getPublishVO().needNum = "1";
        getPublishVO().salaryId = "0";
        getPublishVO().salaryName = "面议";
        getPublishVO().educationId = 0;
        getPublishVO().educationName = "不限";
        getPublishVO().workYearId = 0;
        getPublishVO().workYearName = "不限";
    }

    /**
     * Runs when the remote fetch returns, which may be after the user has started editing. Phone
     * and contact are filled only when empty, so typed or draft values win. The address is
     * replaced by the remote one, including a drafted address, unless the user has already opened
     * the area selector.
     */
    private void setRemoteData() {
        if (StringUtils.isNullOrEmpty(getPublishVO().phone)) {
            getPublishVO().phone = getRemoteVO().phone;
        }
        if (StringUtils.isNullOrEmpty(getPublishVO().person)) {
            getPublishVO().person = getRemoteVO().person;
        }
        if (!addressClicked) {
            if (getRemoteVO().cityId > 0 || !StringUtils.isNullOrEmpty(getRemoteVO().workAddress)) {
                getPublishVO().districtId = getRemoteVO().districtId;
                getPublishVO().districtName = getRemoteVO().districtName;
                getPublishVO().streetId = getRemoteVO().streetId;
                getPublishVO().streetName = getRemoteVO().streetName;
                getPublishVO().cityId = getRemoteVO().cityId;
                getPublishVO().cityName = getRemoteVO().cityName;
                getPublishVO().workAddress = getRemoteVO().workAddress;
            }

        }
        setDataIntoView(getPublishVO());
    }

    /**
     * Casts to TextView; every caller passes one of the TextView fields, since IMEditText fields
     * are cast the same way in clearWarningView.
     */
    private void setWarningView(View view) {
        clearWarningView();
        ((TextView) view).setTextAppearance(this, R.style.publish_item_test_warning_style);

    }

    /**
     * The "from" extra is added only for a non-empty value; FROM_EFFECT_POSITION changes where
     * doSubmit and getIsGuideAuth send the user after publishing.
     */
    public static void start(Activity activity, String fromWhere) {
        if (activity != null) {
            Intent startActivity = new Intent(activity, GanjiPublishActivity.class);
            if (!StringUtils.isNullOrEmpty(fromWhere)) {
                startActivity.putExtra("from", fromWhere);
            }
            activity.startActivity(startActivity);
        }
    }


    /**
     * Submits the VO behind a busy message and handles results on the main thread. A missing
     * verification code opens the bind-phone dialog; an invalid code shows the error and reopens
     * it; an auth requirement shows the server message; any other error is shown as is. On success
     * the cached user info is marked as having an active job before the auth-guide check.
     */
    private void submitPublish() {
        addSubscription(submitForObservableWithBusyMessage(new GanjiDoSubmitPublish(getPublishVO()), "发布中……")
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new SimpleSubscriber<GanjiPublishSuccessVO>() {

                    @Override
                    public void onError(Throwable e) {
                        Logger.trace("gj_bjob_job_publish_failt");
                        super.onError(e);
                        if (e instanceof GanjiDoSubmitPublish.NeedIdentifyCodeException) {
                            showBindTelDialog();
                        } else if (e instanceof GanjiDoSubmitPublish.InvalidIdentifyCodeException) {
                            showErrormsg(e);
                            showBindTelDialog();
                        } else if (e instanceof GanjiDoSubmitPublish.NeedAuthException) {
                            showMsg(((GanjiDoSubmitPublish.NeedAuthException) e).getMsg());
                        } else {
                            showErrormsg(e);
                        }
                    }

                    @Override
                    public void onNext(GanjiPublishSuccessVO ganjiPublishSuccessVO) {
                        super.onNext(ganjiPublishSuccessVO);
                        if (GanJiUserInfoHelper.getInstance().getUserInfo() != null) {
                            GanJiUserInfoHelper.getInstance().getUserInfo().setHasEffectJob(true);
                        }
                        getIsGuideAuth(ganjiPublishSuccessVO.jobId);
                    }
                }));

    }

    /**
     * Copies the chosen city, district, street, address and coordinates into the VO; only the
     * address text is shown on screen.
     */
    private void workspaceResult(Intent intent) {
        if (intent != null) {
            if (intent.getSerializableExtra("resultVo") != null) {
                GanjiJobAreaVo workSpace = (GanjiJobAreaVo) intent.getSerializableExtra("resultVo");
                getPublishVO().cityId = workSpace.cityId;
                getPublishVO().cityName = workSpace.cityName;
                getPublishVO().districtId = workSpace.dispLocalId;
                getPublishVO().districtName = workSpace.dispLocalName;
                getPublishVO().streetId = workSpace.bussId;
                getPublishVO().streetName = workSpace.bussName;
                getPublishVO().workAddress = workSpace.address;
                getPublishVO().latitude = workSpace.latitude;
                getPublishVO().longitude = workSpace.longitude;
                workspaceTxt.setText(getPublishVO().workAddress);
            }
        }
    }

    /**
     * Fetches the last posting with an empty argument. Only onNext is overridden, so errors fall
     * to SimpleSubscriber's default handling and the form keeps its current values.
     */
    public void getLastData() {
        Logger.d("ganjipublish", "getLastData");
        addSubscription(submitForObservable(new GanjiGetLastInfoTask("")).observeOn(AndroidSchedulers.mainThread()).subscribe(new SimpleSubscriber<GanjiJobPublishVO>() {

            @Override
            public void onNext(GanjiJobPublishVO ganjiJobPublishVO) {
                super.onNext(ganjiJobPublishVO);
                remoteVO = ganjiJobPublishVO;
                setRemoteData();
            }
        }));
    }

    /**
     * resultCode is not checked; each handler returns when data is null, which is how a cancelled
     * selector leaves the form unchanged.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case SALARY_ACTIVITY_CODE:
                salaryResult(data);
                break;
            case WELFARE_ACTIVITY_CODE:
                break;
            case JOB_NAME_FILTER_ACTIVITY_CODE:
                jobNameFilterResult(data);
                break;
            case JOB_TYPE_ACTIVITY_CODE:
                jobTypeResult(data);
                break;
            case EDU_ACTIVITY_CODE:
                eduResult(data);
                break;
            case EXP_ACTIVITY_CODE:
                expResult(data);
                break;
            case WORKSPACE_ACTIVITY_CODE:
                workspaceResult(data);
                break;
            case JOB_INFO_ACTIVITY_CODE:
                infoResult(data);
                break;
        }
    }

    @Override
    public void onBackClick(View v) {
        finish();
    }

    @Override
    public void onClick(View v) {
        // Reports the click to the analytics agent before dispatching by view id.
        WmdaAgent.onViewClick(v);
        switch (v.getId()) {
            case R.id.job_publish_linearlayout:
                hideIMSoftKeyboard();
                break;
            case R.id.ganji_job_title_layout:
                jobNameCK();
                break;
            case R.id.ganji_salary_layout:
                onSalaryCk();
                break;
            case R.id.ganji_jobclass_layout:
                onJobTypeCk();
                break;
            case R.id.ganji_jobinfo_layout:
                onJobInfoCK();
                break;
            case R.id.ganji_education_layout:
                onEducationCk();
                break;
            case R.id.ganji_experience_layout:
                onExperienceCk();
                break;
            case R.id.ganji_work_place_txt:
                onWorkPlaceCk();
                break;
            case R.id.ganji_publish_btn:
                Logger.trace("gj_bjob_publish_btn_click");
                onPublishCk();
                break;

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView must run before initData, because restoring a draft calls resetView and
        // setDataIntoView, which need the views and the row map.
        setContentView(R.layout.activity_ganji_publish);
        Intent intent = getIntent();
        user = User.getInstance();
        if (GanJiUserInfoHelper.getInstance().getUserInfo() != null)
            componyCreated = "1".equals(GanJiUserInfoHelper.getInstance().getUserInfo().getCreateqy());
        if (intent.hasExtra("from")) {
            fromWhere = getIntent().getStringExtra("from");
        }
        initView();
        initData();
        initListener();
        // The same intent was already applied in initData; for a type 1 result with a non-null
        // title the VO fields now match, so defaults are not applied again and only the views are
        // refreshed.
        jobNameFilterResult(intent);
    }

    @Override
    public void onRightBtnClick(View v) {
        // The chosen item is matched by its label string, so the labels added here must equal the
        // ones compared in the listener.
        NormalActionSheet nas = new NormalActionSheet(GanjiPublishActivity.this);
        List<String> itemList = new ArrayList<String>();
        itemList.add("退出发布");
        itemList.add("保存草稿");
        nas.builder().setItems(itemList).setTitle("退出此次编辑？")
                .setListener(new OnNormalASItemClickListener() {

                    @Override
                    public void onClick(String item) {
                        if (item.equals("退出发布")) {
                            onBackClick(null);
                        } else if (item.equals("保存草稿")) {
                            saveDraft();
                        }
                    }
                }).show();
    }

    /**
     * The dialog is prefilled with the VO's phone. Its callback stores the entered code in yzcode
     * and submits again, so the next request carries the code. Touching outside does not close it.
     */
    public void showBindTelDialog() {
        GanjiPublishBindPhoneDialog dialog = new GanjiPublishBindPhoneDialog(GanjiPublishActivity.this, R.style.dialog_goku, getPublishVO().phone) {
            @Override
            public void callback(String yzCode) {
                Logger.d("ganjiPUblish", "输入的验证码是：");
                getPublishVO().yzcode = yzCode;
                submitPublish();
            }
        };
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

}
