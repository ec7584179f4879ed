/*
 * Runs a job-posting form: it restores a per-user draft or fetches the user's last posting, shows
 * only the rows the chosen template needs, collects each field from a picker screen, then
 * validates and submits. The form lives in one shared JobPublishVO (publishVO). Each picker is
 * started with startActivityForResult, and onActivityResult writes its answer back into publishVO
 * and the matching text view. remoteVO keeps the last published values, which are used as defaults
 * and to detect edited fields. currentViews holds the visible row keys, and both checkParams and
 * getParams_2 read it to decide which fields to validate and send. Network answers come back
 * through onResponse, keyed by action name, and lead to the company check, area fill, success or
 * error screens.
 */
package com.dortefen.bangjob.job.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import android.text.Editable;
import android.text.InputType;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dortefen.bangbang.uicomponents.IMAlert;
import com.dortefen.bangbang.uicomponents.IMAlertClickListener;
import com.dortefen.bangbang.uicomponents.IMButton;
import com.dortefen.bangbang.uicomponents.IMEditText;
import com.dortefen.bangbang.uicomponents.IMHeadBar;
import com.dortefen.bangbang.uicomponents.IMLinearLayout;
import com.dortefen.bangbang.uicomponents.IMRelativeLayout;
import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangbang.uicomponents.actionsheets.NormalActionSheet;
import com.dortefen.bangbang.uicomponents.actionsheets.OnNormalASItemClickListener;
import com.dortefen.bangbang.uicomponents.customtoast.IMCustomToast;
import com.dortefen.bangjob.job.component.FloatTipLayerView;
import com.dortefen.bangjob.job.component.JobLayerView;
import com.dortefen.bangbang.uicomponents.v2.custom.PublishSalaryLayout;
import com.dortefen.bangjob.R;
import com.dortefen.bangjob.job.authentication.JobAuthGuide;
import com.dortefen.bangjob.job.company.CompanyRelate;
import com.dortefen.bangjob.job.model.JobAgentComplayVo;
import com.dortefen.bangjob.job.model.JobNormalSelectVo;
import com.dortefen.bangjob.job.model.JobPublishShowItemUtils;
import com.dortefen.bangjob.job.model.JobTypeData;
import com.dortefen.bangjob.job.model.JobTypeTagVo;
import com.dortefen.bangjob.job.model.vo.JobCompanyItemDataVo;
import com.dortefen.bangjob.job.model.vo.JobDateTalentVO;
import com.dortefen.bangjob.job.model.vo.JobWorkAddress;
import com.dortefen.bangjob.job.model.vo.PubInfoVo;
import com.dortefen.bangjob.job.proxy.JobPublishProxy;
import com.dortefen.bangjob.job.task.CheckNewUserGuideTask;
import com.dortefen.bangjob.job.task.JobAgentCompanyListTask;
import com.dortefen.bangjob.job.task.JobGetTypeTagTask;
import com.dortefen.client.core.rx.fun.subscriber.SimpleSubscriber;
import com.dortefen.client.core.rx.module.bus.RxBus;
import com.dortefen.client.core.rx.module.bus.event.EmptyEvent;
import com.dortefen.client.core.rx.module.bus.event.Event;
import com.dortefen.client.core.rx.module.bus.event.SimpleEvent;
import com.dortefen.client.core.rx.task.ErrorResult;
import com.dortefen.client.core.utils.AndroidUtil;
import com.dortefen.client.core.utils.DensityUtil;
import com.dortefen.client.core.utils.JsonUtils;
import com.dortefen.client.core.utils.NumberUtils;
import com.dortefen.client.core.utils.StringUtils;
import com.dortefen.client.core.xmpermission.OnPermission;
import com.dortefen.client.core.xmpermission.Permission;
import com.dortefen.client.core.xmpermission.PermissionState;
import com.dortefen.client.core.xmpermission.XMPermissions;
import com.dortefen.client.framework.base.ProxyEntity;
import com.dortefen.client.framework.base.RxActivity;
import com.dortefen.client.framework.component.trace.ZCMTrace;
import com.dortefen.client.framework.constant.JobCache;
import com.dortefen.client.framework.constant.JobClassVo;
import com.dortefen.client.framework.constant.JobSalaryVo;
import com.dortefen.client.framework.docker.Docker;
import com.dortefen.client.framework.protoconfig.constant.ResultCode;
import com.dortefen.client.framework.protoconfig.module.compdetail.vo.JobComNameContactVo;
import com.dortefen.client.framework.protoconfig.module.compdetail.vo.JobCompanyInfoCheckResultVo;
import com.dortefen.client.framework.protoconfig.module.jobauth.callback.JobAuthGuideShowListener;
import com.dortefen.client.framework.protoconfig.module.jobauth.vo.JobGuideAuthVo;
import com.dortefen.client.framework.protoconfig.module.jobpublish.vo.JobPublishVO;
import com.dortefen.client.framework.protoconfig.module.locationmap.vo.JobAreaVo;
import com.dortefen.client.framework.base.listselector.ListSelectorVo;
import com.dortefen.client.framework.rx.retrofit.RequestParams;
import com.dortefen.client.framework.service.location.CFLocationBaseService;
import com.dortefen.client.framework.service.location.model.CFGJLocationInfo;
import com.dortefen.client.framework.service.location.model.CFWubaLocationBaseModel;
import com.dortefen.client.framework.user.User;
import com.dortefen.client.framework.user.login.wuba.user.JobUserInfo;
import com.dortefen.client.framework.utils.JobPublishParamsCheckUtils;
import com.dortefen.client.framework.utils.PermissionAllowDialog;
import com.dortefen.client.framework.utils.PhoneUtils;
import com.dortefen.client.framework.utils.sp.SpManager;
import com.dortefen.client.module.job.publish.task.JobMatchJobTask;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rx.Subscription;
import rx.functions.Action1;

/**
 * Registers the activity under this router path, so it can be opened by path as well as by class.
 */
@Route(path = "/bangjob/job_publish_activity")
public class JobPublishActivity extends RxActivity implements View.OnClickListener, IMHeadBar.IOnBackClickListener, IMHeadBar.IOnRightBtnClickListener {

    /**
     * Right head-bar button, also reached from onKeyDown with a null view. It asks whether to quit
     * (退出发布) or save a draft (保存草稿); dismissing the sheet does nothing.
     */
    @Override
    public void onRightBtnClick(View view) {
        NormalActionSheet as = new NormalActionSheet(this);
        List<String> items = new ArrayList<>();
        ZCMTrace.trace(pageInfo(), "bjob_ptfb_qux_click");
        items.add("退出发布");
        items.add("保存草稿");
        as.builder().setItems(items).setTitle("退出此次编辑？").setListener(new OnNormalASItemClickListener() {
            @Override
            public void onClick(String value) {
                if ("退出发布".equals(value)) {
                    ZCMTrace.trace(pageInfo(), "bjob_ptfb_tuic_click");
                    // In batch mode quitting goes back to the main screen through onCanelClick;
                    // otherwise the screen just finishes without saving anything.
                    if (fromWhere.equals(FROM_BATCH_PUBLISH_VIEW)) {
                        onCanelClick();
                    } else {
                        onBackClick(null);
                    }
                } else if ("保存草稿".equals(value)) {
                    ZCMTrace.trace(pageInfo(), "bjob_ptfb_baoccg_click");
                    saveDraft();
                }
            }
        }).show();

    }

    /**
     * Finishes at once; unlike the right button, no draft is offered or written.
     */
    @Override
    public void onBackClick(View v) {
        finish();
    }

    /**
     * Callback set in onRequestPermissionsResult and handed to the location service; its success
     * path fills only location fields that are still empty.
     */
    private CFLocationBaseService.OnLocationResponse mLocationResp;


    /**
     * Value of the "from" launch extra that shows the head-bar back button and makes both back
     * actions leave without the save-draft sheet.
     */
    public static final String FROM_BATCH_PUBLISH_VIEW = "batchPublish";

    /**
     * Value of the "from" launch extra that changes what happens after a successful post and which
     * mode JobCompanyCreateActivity is started in.
     */
    public static final String FROM_EFFECT_POSITION = "effect_position";


    /**
     * Returns to JobMainInterfaceActivity with FLAG_ACTIVITY_CLEAR_TOP, which clears the
     * activities above it, then finishes this one.
     */
    public void onCanelClick() {
        Intent intent = new Intent();
        intent.setClass(JobPublishActivity.this, JobMainInterfaceActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }


    /**
     * Appended to the user's uid to form a preference key, so the average-wage tip appears only
     * once per user.
     */
    private static final String ShowWageTip = "ShowWageTip";

    /**
     * Request codes for the picker screens; onActivityResult sends each one to its own result
     * handler.
     */
    private static final int JOB_NAME_FILTER_ACTIVITY_CODE = 0;

    private static final int SALARY_ACTIVITY_CODE = 1;
    private static final int WELFARE_ACTIVITY_CODE = 2;
    private static final int JOB_TYPE_ACTIVITY_CODE = 3;
    private static final int EDU_ACTIVITY_CODE = 4;
    private static final int EXP_ACTIVITY_CODE = 5;
    private static final int WORKSPACE_ACTIVITY_CODE = 6;
    private static final int JOB_INFO_ACTIVITY_CODE = 7;
    private static final int JOB_AGENT_COMPANY_ACTIVITY_CODE = 8;

    private JobPublishProxy mProxy;
    private IMRelativeLayout jobNameLayout;
    private IMTextView welfareTxt;
    private IMTextView workspaceTxt;

    private IMTextView worksAreaTxt;
    private IMTextView jobNameTxt;
    private IMTextView jobClassTxt;
    private IMTextView jobInfoTxt;
    private IMTextView educationTxt;
    private IMTextView experienceTxt;
    private IMEditText firmNameTxt;
    private IMEditText contactTxt;
    private IMEditText phoneTxt;
    private IMEditText peopleNumTxt;

    private IMButton publishBtn;
    private FloatTipLayerView wageTip;
    private IMLinearLayout mainLinearLayout;
    private IMRelativeLayout welfareLayout;
    private ConstraintLayout workspaceLayout;
    private IMLinearLayout jobInfoLayout;
    private IMRelativeLayout jobClassLayout;
    private IMRelativeLayout educationLayout;
    private IMRelativeLayout experienceLayout;

    private IMRelativeLayout companynameLayout;

    private IMRelativeLayout peopleNumLayout;
    private IMRelativeLayout contactLayout;
    private IMRelativeLayout phoneLayout;
    /**
     * Salary input widget; onPublishCk reads its current value into salaryId and salaryStr just
     * before validation.
     */
    private PublishSalaryLayout salary;
    private PubInfoVo mPubInfoVo;
    private JobTypeTagVo lastTypeTags;
    private LinearLayout desAddTagRoot;
    /**
     * Maps row keys ("salary", "title", "workspace" ...) to their row layouts. The keys must match
     * the strings returned by JobPublishShowItemUtils, because resetView shows or hides rows by
     * these names.
     */
    private Map<String, View> showViewMap;

    private IMLinearLayout salaryLayout;
    /**
     * Set to true whenever an address picker is opened and reset when a job-name result rebuilds
     * the form; when true, getParams_2 adds code "3" to the changed-fields trace.
     */
    private boolean workspaceChange;
    /**
     * Sent as the "source" parameter: initData sets 6 for VIP users and 0 otherwise.
     */
    private int source = 0;
    /**
     * "_1" for VIP users and "_0" otherwise; appended to error trace keys in reportExp and
     * isPassed.
     */
    private String reprotSuffix = "";
    private String reportErrorMsg = "";
    /**
     * The field last outlined in red by isPassed. checkParams removes its background at the start;
     * while it is still null that call throws and the catch ignores it.
     */
    private View currentErrorView;
    private JobPublishVO publishVO;
    private JobNormalSelectVo jobNormalSelectVo;

    /**
     * True only when the user info reports createqy "1". It picks the row sets and the trace
     * values, so onCreate must set it before initView and initData run.
     */
    private boolean componyCreated;
    private User user;
    /**
     * Submit error code that opens the city-mismatch dialog instead of a toast.
     */
    private final int ERROR_CODE_LOCATION_NOT_SAME = -11;
    /**
     * Set once the city-mismatch dialog has been shown; it stops the dialog from reappearing and
     * makes getParams_2 send checklocation "0". A new job-name result sets it back to false.
     */
    private boolean placecheck;
    /**
     * Keys of the visible rows, set by resetView. Validation and parameter building skip any field
     * whose key is missing from it.
     */
    private List<String> currentViews;

    private ArrayList<JobDateTalentVO> mTalentList;

    private IMHeadBar headBar;

    /**
     * Binds every view and registers each row in showViewMap, then starts with the template-1
     * layout. It reads fromWhere, so onCreate must set that field first. Education and experience
     * begin as "不限" (no limit) until data is loaded.
     */
    private void initView() {
        showViewMap = new HashMap<>();
        headBar = findViewById(R.id.template_publish_headbar);
        wageTip = findViewById(R.id.job_layer_view);
        wageTip.setText(getText(R.string.job_publish_average_wage_tip));
        welfareTxt = findViewById(R.id.template_welfare_txt);
        workspaceTxt = findViewById(R.id.template_work_place_txt);

        worksAreaTxt = findViewById(R.id.template_work_area_txt);
        jobNameTxt = findViewById(R.id.template_job_name_txt);
        jobClassTxt = findViewById(R.id.template_jobclass_txt);
        jobInfoTxt = findViewById(R.id.template_jobinfo_txt);
        educationTxt = findViewById(R.id.template_education_txt);
        educationTxt.setText("不限");
        experienceTxt = findViewById(R.id.template_experience_txt);
        experienceTxt.setText("不限");
        firmNameTxt = findViewById(R.id.template_companyname_txt);
        contactTxt = findViewById(R.id.template_contact_txt);
        phoneTxt = findViewById(R.id.template_phone_txt);
        phoneTxt.setInputType(InputType.TYPE_CLASS_PHONE);
        peopleNumTxt = findViewById(R.id.template_peoplenum_txt);

        publishBtn = findViewById(R.id.template_publish_btn);

        salary = findViewById(R.id.salary);

        desAddTagRoot = findViewById(R.id.template_jobinfo_tag_guide_layout);

        agentCompanyTxt = findViewById(R.id.template_job_company_txt);
        agentCompanyTxt.setOnClickListener(view -> selectAgentCompany(view));


        agentCompanyLayout = findViewById(R.id.template_job_company_layout);

        mainLinearLayout = findViewById(R.id.job_publish_linearlayout);
        salaryLayout = findViewById(R.id.template_salary_layout);

        showViewMap.put("salary", salaryLayout);

        welfareLayout = findViewById(R.id.template_welfare_layout);
        showViewMap.put("welfare", welfareLayout);
        workspaceLayout = findViewById(R.id.template_work_place_layout);
        showViewMap.put("workspace", workspaceLayout);

        jobNameLayout = findViewById(R.id.template_job_title_layout);
        showViewMap.put("title", jobNameLayout);

        jobClassLayout = findViewById(R.id.template_jobclass_layout);
        showViewMap.put("class", jobClassLayout);
        jobInfoLayout = findViewById(R.id.template_jobinfo_layout);

        showViewMap.put("info", jobInfoLayout);

        educationLayout = findViewById(R.id.template_education_layout);
        showViewMap.put("education", educationLayout);
        experienceLayout = findViewById(R.id.template_experience_layout);
        showViewMap.put("experience", experienceLayout);
        companynameLayout = findViewById(R.id.template_companyname_layout);
        showViewMap.put("companyname", companynameLayout);
        contactLayout = findViewById(R.id.template_contact_layout);
        showViewMap.put("contact", contactLayout);
        phoneLayout = findViewById(R.id.template_phone_layout);
        showViewMap.put("phone", phoneLayout);
        peopleNumLayout = findViewById(R.id.template_peoplenum_layout);
        showViewMap.put("peopleNum", peopleNumLayout);

        headBar.setRightButtonText("取消");
        headBar.setOnBackClickListener(this);
        // The back arrow is shown only for batch publishing; otherwise the head bar offers just
        // the right-hand cancel button.
        if (fromWhere.equals(FROM_BATCH_PUBLISH_VIEW)) {
            headBar.showBackButton(true);
        } else {
            headBar.showBackButton(false);
        }
        // Starting layout; initData may replace it with the draft's layout shortly after.
        resetView(JobPublishShowItemUtils.getShowItemKeyForTemplate(1));

        String s = (componyCreated ? "1" : "0");
        String fromKey = "publish_button_click_reprot";
        // Reads a counter stored under this key (0 when absent) only to report it with the
        // page-view trace; this screen does not write it.
        int fromIndex = SpManager.getSP().getInt(fromKey, 0);
        String from = fromIndex + "";
        ZCMTrace.trace(pageInfo(), "bjob_ptfb_yemzx_click", "", "from", from, "firm", s);

        // When the headcount field gains focus the cursor moves to the end of its text. A failure
        // here is ignored so that focus changes never crash.
        peopleNumTxt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (hasFocus) {
                    try {
                        Editable etext = peopleNumTxt.getText();
                        Selection.setSelection(etext, etext.length());
                    } catch (Exception e) {

                    }
                }
            }
        });

        // Fields whose text style clearWarningView resets before a new one is marked; entries that
        // are not TextViews are skipped by the instanceof check.
        needWarningView = new View[]{salary, welfareTxt, workspaceTxt, jobNameTxt, jobClassTxt, jobInfoTxt, educationTxt
                , experienceTxt, firmNameTxt, contactTxt, phoneTxt, peopleNumTxt};

        mCheckBgTipLayout = findViewById(R.id.publish_check_bg_show_ll);
        mCheckBgTipTv = findViewById(R.id.publish_check_bg_tv);
    }

    private View[] needWarningView;

    /**
     * Shows each registered row whose key is in the list and hides the rest with GONE. Example:
     * ["title","salary"] leaves only those two rows visible. List keys with no registered row are
     * ignored. A null list, or a call before initView, changes nothing, and currentViews keeps its
     * old value.
     */
    private void resetView(List<String> list) {
        if (list == null || showViewMap == null)
            return;
        currentViews = list;
        for (String item : showViewMap.keySet()) {
            if (list.contains(item)) {
                showViewMap.get(item).setVisibility(View.VISIBLE);
            } else {
                showViewMap.get(item).setVisibility(View.GONE);
            }
        }
    }

    /**
     * Requests the location permission group. The granted callback is empty here; the location
     * fetch happens in onRequestPermissionsResult. On denial a dialog explains the need, and when
     * its callback receives a null view the app opens the system permission settings.
     */
    private void checkoutLocationPermission() {
        XMPermissions.with(this)
                .permission(Permission.Group.LOCATION)
                .request(new OnPermission() {
                    @Override
                    public void hasPermission() {

                    }

                    @Override
                    public void noPermission(List<PermissionState> denied) {

                        PermissionAllowDialog.show(JobPublishActivity.this, v -> {
                            if (v == null) {
                                XMPermissions.gotoPermissionSettings(JobPublishActivity.this);
                            }
                        }, "开启定位权限，享受最精准的附近求职者推荐及定位服务~");
                    }
                });
    }

    /**
     * Loads the starting data. It picks source and trace suffix by VIP status, creates the proxy,
     * and makes the draft key per user. It then restores a stored draft or asks the server for the
     * last posting, and starts the new-user tip and agent-company requests. It needs user set in
     * onCreate.
     */
    private void initData() {
        JobUserInfo info = JobUserInfo.getInstance();
        if (info != null && info.isVip()) {
            source = 6;
            reprotSuffix = "_1";
        } else {
            source = 0;
            reprotSuffix = "_0";
        }
        mProxy = new JobPublishProxy(getProxyCallbackHandler(), JobPublishActivity.this);
        // Appends "_<uid>" to the base key. The field is changed in place, so running this method
        // twice would add the suffix twice.
        draftKey += "_" + user.getUid();
        reportErrorMsg = "zpshow_errormessage";

        // A stored draft wins. Without one, getLastData answers through onResponse with action
        // "action_get_last_data", which leads to getLastInfoResult.
        String draftJsonData = SpManager.getSP().getString(draftKey);
        if (!StringUtils.isNullOrEmpty(draftJsonData)) {
            initDraftData(draftJsonData);
            ZCMTrace.trace(pageInfo(), "bjob_full_time_publish", "1");
        } else {
            ZCMTrace.trace(pageInfo(), "bjob_full_time_publish", "0");
            mProxy.getLastData();
        }

        // The tip row appears only when the server returns non-empty text and the screen was
        // launched with the new-user flag; an error or empty text hides it.
        addSubscription(new CheckNewUserGuideTask().exeForObservable().subscribe(new SimpleSubscriber<String>() {
            @Override
            public void onNext(String s) {
                super.onNext(s);
                //新用户关怀信息显示
                if (!TextUtils.isEmpty(s) && iSNewUserActivity) {
                    mCheckBgTipLayout.setVisibility(View.VISIBLE);
                    mCheckBgTipTv.setText(s);
                } else {
                    mCheckBgTipLayout.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mCheckBgTipLayout.setVisibility(View.GONE);
            }
        }));

        //初始化代招企业信息
        initAgentCompanyList();
    }


    /**
     * 代招企业
     */
    private IMTextView agentCompanyTxt;
    /**
     * Row for choosing the company recruited for; initAgentCompanyList makes it visible for agent
     * users only.
     */
    private IMRelativeLayout agentCompanyLayout;
    /**
     * Company list from the server. Both selectAgentCompany and selectAgentCompanyResult need it
     * before they act.
     */
    private JobAgentComplayVo jobAgentComplayVo;


    /**
     * 初始化代招企业列表
     */

    private void initAgentCompanyList() {
        // Fetches the agent company list. For agent users it shows the company row, sets the wage
        // tip's top margin to 88dp in pixels, and preselects a company. The draft's dzcompanyid is
        // used when present, otherwise the id given by the list.
        Subscription subscription = submitForObservable(new JobAgentCompanyListTask(null))
                .subscribe(new SimpleSubscriber<JobAgentComplayVo>() {
                    @Override
                    public void onNext(JobAgentComplayVo jobAgentComplayVo) {
                        super.onNext(jobAgentComplayVo);
                        JobPublishActivity.this.jobAgentComplayVo = jobAgentComplayVo;
                        if (jobAgentComplayVo != null && jobAgentComplayVo.isAgentUser()) {
                            agentCompanyLayout.setVisibility(View.VISIBLE);
                            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) wageTip.getLayoutParams();
                            params.topMargin = DensityUtil.dip2px(Docker.getGlobalContext(), 88);
                            String dzID = jobAgentComplayVo.getId();
                            // publishVO is non-null here only when a draft or earlier result
                            // created it; in that case the draft's saved company takes priority.
                            if (publishVO != null && !TextUtils.isEmpty(publishVO.dzcompanyid)) {
                                dzID = publishVO.dzcompanyid;
                            }
                            jobNormalSelectVo = jobAgentComplayVo.getDataFormId(dzID);
                            agentCompanyTxt.setText(jobNormalSelectVo.getName());
                        }
                    }
                });
        addSubscription(subscription);
    }

    /**
     * Opens the single-choice list with the current company preselected. It does nothing until the
     * list has loaded and a company has been chosen.
     */
    private void selectAgentCompany(View view) {
        if (jobAgentComplayVo != null && jobNormalSelectVo != null) {
            NormalListSingleSelectionActivity.startForResult(this,
                    this.getString(R.string.publish_job_company),
                    jobAgentComplayVo.getList(),
                    jobNormalSelectVo.getId(),
                    JOB_AGENT_COMPANY_ACTIVITY_CODE);
        }
    }

    /**
     * The picker returns the chosen id under "REPONSE_DATA". An empty id, or a user who is not an
     * agent, leaves the current selection as it is.
     */
    private void selectAgentCompanyResult(Intent intent) {
        if (intent != null && intent.hasExtra("REPONSE_DATA")) {
            String id = intent.getStringExtra("REPONSE_DATA");
            if (!TextUtils.isEmpty(id) && jobAgentComplayVo != null && jobAgentComplayVo.isAgentUser()) {
                jobNormalSelectVo = jobAgentComplayVo.getDataFormId(id);
                agentCompanyTxt.setText(jobNormalSelectVo.getName());
            }
        }
    }


    /**
     * 草稿箱相关参数
     */
    public static final String JOB_DRAFT_KEY = "job_draft_key";
    /**
     * Boolean launch extra that turns on the new-user tip and its traces.
     */
    public static final String NEW_USER_OPERATE_ACT_FLAG = "new_user_operate_act_flag";

    private String draftKey = JOB_DRAFT_KEY;

    private String fromWhere = "";
    /**
     * Category id of the most recent tag request; checkJobTagById drops any answer for a different
     * id.
     */
    private int lastTypeId = 0;

    private String jobLabelId = "";
    /**
     * 是否是新用户信息
     */
    private boolean iSNewUserActivity = false;

    //新用户关怀
    private View mCheckBgTipLayout;
    private TextView mCheckBgTipTv;

    /**
     * 用保存的草稿初始化界面
     */
    private void initDraftData(String jsonStr) {
        // Restores the form from draft JSON and lays it out by templateType. 0 uses the
        // no-template rows. 1 and 2 use their template rows. 101, which saveDraft writes when
        // templateType was -1, uses template 1 with the company flag forced on. Tag request type 4
        // keeps the draft's chosen label ids.
        publishVO = JsonUtils.getDataFromJson(jsonStr,
                JobPublishVO.class);
        if (publishVO != null) {
            switch (getPublishVO().templateType) {
                case 0: {
                    resetView(JobPublishShowItemUtils.getShowItemKeyNoTemplate(componyCreated));
                    setDataIntoView(getPublishVO());
                    break;
                }
                case 1:
                case 2: {
                    resetView(JobPublishShowItemUtils.getShowItemKeyForTemplate(publishVO.templateType, componyCreated));
                    setDataIntoView(getPublishVO());
                    break;
                }
                case 101: {
                    resetView(JobPublishShowItemUtils.getShowItemKeyForTemplate(1, true));
                    setDataIntoView(getPublishVO());
                    break;
                }
                default: {
                    // An unknown template clears the stored draft, but the parsed publishVO stays
                    // in memory, the views are not filled, and the tag request below still runs.
                    SpManager.getSP().setString(draftKey, "");
                }
            }
            checkJobTagById(4);
        }
    }

    /**
     * Another screen can post "update_company_home" with a SimpleEvent whose attached Integer is
     * 2, and this screen then submits again through doSubmit.
     */
    @Override
    protected void onInitAllRxBusEvent() {
        super.onInitAllRxBusEvent();
        addSubscription(RxBus.getInstance().toObservableOnMain("update_company_home").subscribe(new SimpleSubscriber<Event>() {
            @Override
            public void onNext(Event event) {
                super.onNext(event);
                if (event instanceof SimpleEvent) {
                    SimpleEvent<Integer> simpleEvent = (SimpleEvent<Integer>) event;
                    int jumpTo = simpleEvent.getAttachObj();
                    if (jumpTo == 2) {
                        doSubmit();
                    }
                }
            }
        }));
    }

    /**
     * Handles proxy answers in a fixed order. -51 opens company detail when the data is a company
     * check result; -109 opens the area fill screen. Success, or either of the two actions whose
     * handlers check the code themselves, goes to the handler for that action. Any other failure
     * shows the city dialog for -11, or otherwise a toast with the data text.
     */
    @Override
    protected void onResponse(ProxyEntity entity) {
        super.onResponse(entity);
        setOnBusy(false);
        if (entity.getErrorCode() == -51) {
            setOnBusy(false);
            if (entity.getData() != null && entity.getData() instanceof JobCompanyInfoCheckResultVo) {
                JobCompanyInfoCheckResultVo companyInfoCheckResultVo = (JobCompanyInfoCheckResultVo) entity.getData();
                JobCompanyDetailActivity.startActivity(JobPublishActivity.this, companyInfoCheckResultVo, true);
            }
        } else if (entity.getErrorCode() == -109) {
            JobFillAreaForPublish.startFillAreaActivity(JobPublishActivity.this, 2);
        } else if (entity.getErrorCode() == 0 || entity.getAction().equals("action_match_salary") || "action_get_last_data".equals(entity.getAction())) {
            if (entity.getAction().equals("action_get_last_data")) {
                getLastInfoResult(entity);
            } else if (entity.getAction().equals("action_do_submit")) {
                if (entity.getData() != null && entity.getData() instanceof JSONObject) {
                    JSONObject jsonObject = (JSONObject) entity.getData();
                    // Keeps the parsed result for the success page. The draft is cleared after any
                    // successful submit answer, even when CompanyRelate returns false and no
                    // success path follows.
                    mPubInfoVo = PubInfoVo.from(jsonObject);
                    JobComNameContactVo vo = JobComNameContactVo.parse(jsonObject);
                    if (CompanyRelate.handleCompanyRelateResult(JobPublishActivity.this, vo, 2)) {
                        ZCMTrace.trace(pageInfo(), "bjob_ptfb_success");
                        if (iSNewUserActivity) {
                            ZCMTrace.trace(pageInfo(), "bjob_new_user_activity_publish_succeed", "0");
                        }
                        getIsGuideAuth();

                    }
                    SpManager.getSP().setString(draftKey, "");
                } else {
                    showMsg(ResultCode.getServerDataError());
                }
            } else if (entity.getAction().equals("action_match_salary")) {
                matSalary(entity);
            }
        } else {
            setOnBusy(false);
            if (entity.getErrorCode() == ERROR_CODE_LOCATION_NOT_SAME) {
                showCityDifDialog();
            } else {
                try {
                    // A null data object makes toString throw, and the catch then skips the toast.
                    IMCustomToast.makeText(JobPublishActivity.this, entity.getData()
                            .toString(), IMCustomToast.TYPE_FAIL).show();
                } catch (Exception e) {

                }
            }
        }
    }

    /**
     * 获取上次填写的信息
     */
    private JobPublishVO remoteVO;

    /**
     * With a successful answer and a stored address, only the location fields are copied from the
     * last posting. Otherwise the device location is used. The address and area texts are then
     * refreshed, but an empty value leaves the existing text in place.
     */
    private void getLastInfoResult(ProxyEntity entity) {
        setOnBusy(false);
        if (entity.getErrorCode() == 0
                && entity.getData() != null
                && entity.getData() instanceof JobPublishVO) {
            remoteVO = (JobPublishVO) entity.getData();
            if (TextUtils.isEmpty(remoteVO.address)) {
                setLocationInfo();
            } else {
                getPublishVO().addressId = remoteVO.addressId;
                getPublishVO().address = remoteVO.address;
                getPublishVO().latitude = remoteVO.latitude;
                getPublishVO().longitude = remoteVO.longitude;
                getPublishVO().dispLocalId = remoteVO.dispLocalId;
                getPublishVO().dispLocalStr = remoteVO.dispLocalStr;
                getPublishVO().circleId = remoteVO.circleId;
                getPublishVO().circleStr = remoteVO.circleStr;
                getPublishVO().cityId = remoteVO.cityId;
                getPublishVO().cityStr = remoteVO.cityStr;
                getPublishVO().worklocalnames = remoteVO.worklocalnames;
            }
        } else {
            setLocationInfo();
        }
        workspaceChangeText(getPublishVO().address);
        worklocalNameTextChange(getPublishVO().worklocalnames);
    }


    /**
     * Skips empty text so that a missing address never wipes what the field already shows.
     */
    private void workspaceChangeText(CharSequence address) {
        if (workspaceTxt != null && !TextUtils.isEmpty(address)) {
            workspaceTxt.setText(address);
        }
    }

    private void worklocalNameTextChange(String address) {
        if (worksAreaTxt != null && !TextUtils.isEmpty(address)) {
            worksAreaTxt.setText(address);
        }
    }

    /**
     * Applies a matched job category: id (parsed as an int), label and, when one exists, the stock
     * description for that category. Tag request type 1 then clears any chosen labels if the new
     * category has tags.
     */
    private void mathJob(JobClassVo info) {
        setOnBusy(false);
        if (info != null) {
            getPublishVO().jobTypeId = Integer.parseInt(info.getId());
            getPublishVO().jobTypeStr = info.getJobTypeContent();
            jobClassTxt.setText(info.getJobTypeContent());
            String desc = JobTypeData.getInstance().getJobDescription(info.getId());
            if (StringUtils.isNotEmpty(desc)) {
                jobInfoTxt.setText(desc);
            }
            checkJobTagById(1);
        }
    }

    /**
     * Takes the matched salary, or the negotiable default: text 面议 and id "面议-面议". The default is
     * used when the request failed or either value came back empty. Every view is then refilled
     * from publishVO.
     */
    private void matSalary(ProxyEntity entity) {

        if (entity.getErrorCode() == 0) {
            JobSalaryVo info = (JobSalaryVo) entity.getData();
            if (StringUtils.isNullOrEmpty(info.getSalaryStr())
                    || StringUtils.isNullOrEmpty(info.getSalaryId())) {
                getPublishVO().salaryStr = "面议";
                getPublishVO().salaryId = "面议-面议";
            } else {
                getPublishVO().salaryStr = info.getSalaryStr();
                getPublishVO().salaryId = info.getSalaryId();
            }
        } else {
            getPublishVO().salaryStr = "面议";
            getPublishVO().salaryId = "面议-面议";
        }
        setDataIntoView(getPublishVO());
    }


    /**
     * Stores the target path in the JobCache singleton, then brings JobMainInterfaceActivity to
     * the top with CLEAR_TOP and finishes this screen.
     */
    private void goToTabPage(String path) {
        Intent chat = new Intent(this, JobMainInterfaceActivity.class);
        JobCache.getInstance().mainAcitivtySkipPath = path;
        chat.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(chat);
        finish();
    }

    /**
     * Runs after a successful post. An authentication-tab answer opens the auth success screen.
     * From the effect-position flow it shows a toast, posts the finish event, sets the talent tab
     * as the main screen's next path, and closes. Any other case, including a failed guide lookup,
     * opens the normal success page.
     */
    private void getIsGuideAuth() {
        JobAuthGuide.getIsAuthGuide(JobPublishActivity.this, 3, new JobAuthGuideShowListener() {
            @Override
            public void showJobAuthGuide(JobGuideAuthVo jobGuideAuthVo, boolean isAuthTab) {
                if (isAuthTab) {
                    JobPublishAuthSuccessActivity.startJobPublishAuthSuccessActivity(JobPublishActivity.this, jobGuideAuthVo);
                    finishWithoutAnim();
                } else {
                    if (fromWhere.equals(FROM_EFFECT_POSITION)) {
                        IMCustomToast.makeText(JobPublishActivity.this, "发布成功", IMCustomToast.TYPE_SUCCESS).show();
                        // Posts the same event name that doSubmit listens for, so any screen
                        // subscribed to it also finishes.
                        RxBus.getInstance().postEvent(new EmptyEvent("JobPublishActivity_finish"));
                        JobCache.getInstance().mainAcitivtySkipPath = JobMainInterfaceActivity.PATH_TANLENT;
                        finish();
                    } else {
                        startPublishSuccessActivity();

                    }
                }
            }

            @Override
            public void showError() {
                if (fromWhere.equals(FROM_EFFECT_POSITION)) {
                    IMCustomToast.makeText(JobPublishActivity.this, "发布成功", IMCustomToast.TYPE_SUCCESS).show();
                    RxBus.getInstance().postEvent(new EmptyEvent("JobPublishActivity_finish"));
                    JobCache.getInstance().mainAcitivtySkipPath = JobMainInterfaceActivity.PATH_TANLENT;
                    finish();
                } else {
                    startPublishSuccessActivity();
                }

            }
        });
    }

    /**
     * Hands the parsed PubInfoVo to the success screen and closes this one without the exit
     * animation.
     */
    private void startPublishSuccessActivity() {
        JobPublishSuccessActivity.startPublishActivity(this, mPubInfoVo);
        finishWithoutAnim();
    }

    /**
     * Writes "1" under a per-uid preference key and stores the company percentage on the user info
     * when that info exists.
     */
    private void JobCompanyPublishJobAccount(String companypercent) {
        SpManager.getSP().setString("job_publish_a_number_of_jobs" + User.getInstance().getUid(), "1");

        JobUserInfo info = JobUserInfo.getInstance();
        if (info != null) {
            info.setCompanyper(companypercent);
        }
    }

    /**
     * Finishes the activity; finishDelay schedules it.
     */
    private Runnable mTimeRunnable = new Runnable() {
        @Override
        public void run() {
            finish();
        }
    };

    /**
     * Dialog handler that opens the map-based area picker with fromType 1.
     */
    IMAlertClickListener postClickListener = new IMAlertClickListener(true, null) {
        @Override
        public void onClick(View v, int which) {
            popWorkActivity(1);
        }
    };

    /**
     * Dialog handler that submits the form unchanged.
     */
    IMAlertClickListener negaClickListener = new IMAlertClickListener(false, null) {
        @Override
        public void onClick(View v, int which) {
            doSubmit();
        }
    };

    /**
     * new Handler() binds to the calling thread's Looper, so this must be called on a thread that
     * has one, such as the main thread.
     */
    private void finishDelay(long delay) {
        Handler handler = new Handler();
        handler.postDelayed(mTimeRunnable, delay);
    }

    /**
     * Overwrites address, city, district, circle and coordinates from the device location, but
     * only when the location model is present and reports isEffective. addressId and
     * worklocalnames are left unchanged.
     */
    private void setLocationInfo() {
        if (getLocationInfo() != null && getLocationInfo().isEffective()) {
            getPublishVO().address = getLocationInfo().getAddrss();
            getPublishVO().cityId = getLocationInfo().getCityIDInt();
            getPublishVO().circleId = getLocationInfo().getBussIDInt();
            getPublishVO().dispLocalId = getLocationInfo().getAreaIDInt();
            getPublishVO().cityStr = getLocationInfo().getCityName();
            getPublishVO().circleStr = getLocationInfo().getBussName();
            getPublishVO().dispLocalStr = getLocationInfo().getAreaName();
            getPublishVO().longitude = getLocationInfo().getLongtitude();
            getPublishVO().latitude = getLocationInfo().getLatitude();
        }
    }

    /**
     * Any failure while getting the service or the model, including a missing service, returns
     * null. Each call asks the service again instead of caching the result.
     */
    private CFWubaLocationBaseModel getLocationInfo() {
        CFLocationBaseService service = null;
        try {
            service = Docker.getService(CFLocationBaseService.class);
            return service.get58LocationModel();
        } catch (Exception e) {
        }
        return null;
    }


    //填充界面数据
    private void setDataIntoView(JobPublishVO data) {
        // Writes every field's text from the VO, so empty VO values blank the fields. Only the
        // area text is kept when worklocalnames is empty. A null VO changes nothing.
        if (data != null) {
            salary.setSalary(data.salaryId);
            welfareTxt.setText(data.welfareStr);
            workspaceTxt.setText(data.address);
            jobNameTxt.setText(data.jobName);
            jobClassTxt.setText(data.jobTypeStr);
            jobInfoTxt.setText(data.jobContent);
            educationTxt.setText(data.eduStr);
            experienceTxt.setText(data.experienceStr);
            contactTxt.setText(data.contact);
            phoneTxt.setText(data.phone);
            peopleNumTxt.setText(data.personNumber);
            firmNameTxt.setText(data.companyName);
            if (!TextUtils.isEmpty(data.worklocalnames)) {
                worksAreaTxt.setText(data.worklocalnames);
            }
        }
    }

    /**
     * Needs initView to have run first, because every view it uses is bound there.
     */
    private void initListener() {
        headBar.setOnRightBtnClickListener(this);
        jobNameLayout.setOnClickListener(this);
        workspaceTxt.setOnClickListener(this);
        worksAreaTxt.setOnClickListener(this);
        welfareLayout.setOnClickListener(this);
        jobClassTxt.setOnClickListener(this);
        educationTxt.setOnClickListener(this);
        experienceTxt.setOnClickListener(this);
        publishBtn.setOnClickListener(this);
        mainLinearLayout.setOnClickListener(this);
        jobInfoLayout.setOnClickListener(this);
        wageTip.setOnCloseBtnClickListener(new JobLayerView.OnCloseBtnClickListener() {
            @Override
            public void onClick() {
                ZCMTrace.trace(pageInfo(), "pub_success_salary_tip_close_click");
            }
        });
    }

    /**
     * The click is reported to WmdaAgent before dispatch. The address field and the area field
     * both open the address-list picker.
     */
    @Override
    public void onClick(View v) {
        WmdaAgent.onViewClick(v);
        switch (v.getId()) {
            case R.id.template_job_title_layout:// 填写职位名称
                this.jobNameCK();
                break;
            case R.id.template_work_place_txt://填写工作地点
            case R.id.template_work_area_txt:
                this.popWorkActivity();
                break;
            case R.id.template_welfare_layout://填写福利待遇
                this.onWelfareCk();
                break;
            case R.id.template_jobclass_txt://选择职位类别
                onJobTypeCk();
                break;
            case R.id.template_education_txt://选择学历要求
                this.onEducationCk();
                break;
            case R.id.template_experience_txt: //选择工作经验
                this.onExperienceCk();
                break;
            case R.id.template_publish_btn://发布
                ZCMTrace.trace(pageInfo(), "bjob_publish_btn_click", "101");
                this.onPublishCk();
                break;
            case R.id.job_publish_linearlayout://空白处理
                hideIMSoftKeyboard();
                break;
            case R.id.template_jobinfo_layout://选择职位信息
                onJobInfoCK();
                break;
        }
    }

    /**
     * Stores the typed contact, phone and headcount in publishVO before leaving. The job-name
     * result calls setDataIntoView, which rewrites those fields from the VO, so typed values would
     * otherwise be lost.
     */
    private void jobNameCK() {
        getPublishVO().contact = contactTxt.getText().toString();
        getPublishVO().phone = phoneTxt.getText().toString();
        getPublishVO().personNumber = peopleNumTxt.getText().toString();

        Intent i = new Intent(this, JobPublishPositionSelectActivity.class);
        i.putExtra("title", jobNameTxt.getText().toString());
        i.putExtra("cityid", getPublishVO().cityId);

        i.putExtra("fromWhere", "job_publish_activity");
        startActivityForResult(i, JOB_NAME_FILTER_ACTIVITY_CODE, true);
        ZCMTrace.trace(pageInfo(), "bjob_ptfb_zwss_show", "101");
    }

    /**
     * Opens the map picker with -1, which leaves fromType at its default.
     */
    private void onWorkPlaceCk() {
        this.popWorkActivity(-1);
    }

    /**
     * Used only on RESULT_OK. It copies the chosen address into publishVO, parsing numeric strings
     * with NumberUtils, rebuilds the area label, and clears the address warning style. The detail
     * text is replaced, and set to 14sp, only when the new address is non-empty.
     */
    private void workspaceResult(Intent data, int resultCode) {
        if (resultCode == Activity.RESULT_OK && data != null) {
            //  职位信息：工作地点选择
            JobWorkAddress workAddress = JobWorkAddressListActivity.getResultData(data);
            if (workAddress != null) {
                //publishvo信息设置
                getPublishVO().cityId = NumberUtils.parseInt(workAddress.getCityid());
                getPublishVO().cityStr = workAddress.getCityname();
                getPublishVO().dispLocalId = NumberUtils.parseInt(workAddress.getLocalid());
                getPublishVO().dispLocalStr = workAddress.getLocalname();
                getPublishVO().circleId = NumberUtils.parseInt(workAddress.getCircleid());
                getPublishVO().circleStr = workAddress.getCirclename();
                getPublishVO().address = workAddress.getAddress();
                getPublishVO().addressId = workAddress.getAddressid();
                getPublishVO().latitude = NumberUtils.parseDouble(workAddress.getLatitude());
                getPublishVO().longitude = NumberUtils.parseDouble(workAddress.getLongitude());
                getPublishVO().worklocalnames = getAreaStr();
                worksAreaTxt.setText(getPublishVO().worklocalnames);
                clearWarningView(workspaceTxt);
                //详细地址显示
                if (!TextUtils.isEmpty(getPublishVO().address)) {
                    workspaceTxt.setText(getPublishVO().address);
                    workspaceTxt.setTextSize(14f);
                }
            }
        }

    }

    /**
     * Joins city, district and circle with "-", leaving out empty parts. Example: city "A",
     * district "B", empty circle gives "A-B". An empty city with district "B" gives "-B".
     */
    private String getAreaStr() {

        StringBuffer buffer = new StringBuffer();

        if (!TextUtils.isEmpty(getPublishVO().cityStr)) {
            buffer.append(getPublishVO().cityStr);
        }
        if (!TextUtils.isEmpty(getPublishVO().dispLocalStr)) {
            buffer.append("-");
            buffer.append(getPublishVO().dispLocalStr);
        }
        if (!TextUtils.isEmpty(getPublishVO().circleStr)) {
            buffer.append("-");
            buffer.append(getPublishVO().circleStr);
        }
        return buffer.toString();
    }


    /**
     * Hides the wage tip even when the editor returns no data. The tag guide is shown when the
     * category has tags and the user picked no label ids; otherwise it is hidden.
     */
    private void infoResult(Intent data) {
        wageTip.setVisibility(View.GONE);
        if (data != null) {
            String rInfo = data.getStringExtra("resultInfo");
            jobInfoTxt.setText(rInfo);
            getPublishVO().jobContent = rInfo;
            String labelids = data.getStringExtra("labelids");
            getPublishVO().joblableid = labelids;
            if (lastTypeTags != null && lastTypeTags.getLabelinfo().isEmpty() == false && TextUtils.isEmpty(getPublishVO().joblableid)) {
                desAddTagRoot.setVisibility(View.VISIBLE);
                ZCMTrace.trace(pageInfo(), "bjob_publish_tag_introduce_show");
            } else {
                desAddTagRoot.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Opens the map-based area picker seeded from publishVO. The city falls back to 1 when it is
     * not positive, and fromType is set only for values -1 and above. Unlike the no-argument
     * version, it sends no addressId.
     */
    private void popWorkActivity(int i) {
        this.workspaceChange = true;

        JobAreaVo jobAreaVo = new JobAreaVo();
        if (publishVO != null) {
            jobAreaVo.cityId = getPublishVO().cityId > 0 ? publishVO.cityId : 1;
            jobAreaVo.cityName = getPublishVO().cityStr;
            jobAreaVo.dispLocalId = getPublishVO().dispLocalId;
            jobAreaVo.dispLocalName = getPublishVO().dispLocalStr;
            jobAreaVo.address = getPublishVO().address;

            jobAreaVo.bussId = getPublishVO().circleId;
            jobAreaVo.bussName = getPublishVO().circleStr;
            jobAreaVo.latitude = getPublishVO().latitude;
            jobAreaVo.longitude = getPublishVO().longitude;
        }
        if (i > -1) {
            jobAreaVo.fromType = i;
        }
        if (jobAreaVo.cityId < 1) {
            jobAreaVo.cityId = 1;
        }

        // Applies the current row visibility again before leaving for the picker.
        resetView(currentViews);
        Intent intent = new Intent(this, JobAreaSelectorWithMapActivity.class);
        intent.putExtra("vo", jobAreaVo);
        startActivityForResult(intent, WORKSPACE_ACTIVITY_CODE);
    }

    /**
     * Welfare text is stored with "/" separators, but the picker expects "|". Example: "A/B" is
     * sent as "A|B". Without a publishVO the picker opens with no preset.
     */
    private void onWelfareCk() {
        Intent intent = new Intent(this, JobCompanyFlActivity.class);
        if (publishVO != null) {
            JobCompanyItemDataVo vo = new JobCompanyItemDataVo();
            vo.setId(publishVO.welfareId);
            String welfare = publishVO.welfareStr;
            if (!StringUtils.isNullOrEmpty(welfare)) {

                welfare = welfare.replaceAll("/", "\\|");
            }
            vo.setData(welfare);
            vo.setSelected(false);
            intent.putExtra("vo", vo);
        }
        // The three-argument startActivityForResult is an overload from RxActivity.
        startActivityForResult(intent, WELFARE_ACTIVITY_CODE, false);
    }

    /**
     * Reverses the separator change: "A|B" returns as "A/B". The regex "\\|" matches a literal
     * pipe, and empty data becomes "".
     */
    private void welfareResult(Intent data) {
        if (data != null && data.getSerializableExtra("resultVo") != null) {
            JobCompanyItemDataVo vo = (JobCompanyItemDataVo) data.getSerializableExtra("resultVo");
            getPublishVO().welfareId = vo.getId();

            if (!StringUtils.isNullOrEmpty(vo.getData())) {
                String tempStr = vo.getData().replaceAll("\\|", "/");
                getPublishVO().welfareStr = tempStr;
            } else {
                getPublishVO().welfareStr = "";
            }

            welfareTxt.setText(getPublishVO().welfareStr);
        }
    }

    private void onJobTypeCk() {
        Intent intent = new Intent(this, JobClassSelectorActivity.class);
        startActivityForResult(intent, JOB_TYPE_ACTIVITY_CODE, false);
    }


    /**
     * Passes the current description, the "101" marker, the category's tags and the chosen label
     * ids to the description editor.
     */
    private void onJobInfoCK() {
        Intent in = new Intent(this, JobJiJianPublishJobInfoActivity.class);
        in.putExtra("info", jobInfoTxt.getText().toString());
        in.putExtra("from", "101");
        in.putExtra("infoTags", lastTypeTags);
        in.putExtra("labelids", getPublishVO().joblableid);

        startActivityForResult(in, JOB_INFO_ACTIVITY_CODE);

    }

    /**
     * Applies the chosen category and, when one exists, its stock description. Tag request type 2
     * then clears chosen labels if the category has tags.
     */
    private void jobTypeResult(Intent data) {
        if (data != null && data.getSerializableExtra("resultVo") != null) {
            JobClassVo vo = (JobClassVo) data.getSerializableExtra("resultVo");
            getPublishVO().jobTypeId = Integer.parseInt(vo.getId());
            getPublishVO().jobTypeStr = vo.getJobTypeContent();
            jobClassTxt.setText(getPublishVO().jobTypeStr);

            String str = JobTypeData.getInstance().getJobDescription(
                    getPublishVO().jobTypeId + "");
            if (!TextUtils.isEmpty(str)) {
                jobInfoTxt.setText(str);
            }
            checkJobTagById(2);
        }
    }

    /**
     * Opens the shared list picker in "education" mode, preselecting the current eduId when
     * publishVO exists.
     */
    private void onEducationCk() {
        Intent intent = new Intent(this, ListSelectorActivity.class);
        ListSelectorVo vo = new ListSelectorVo();
        vo.setType("education");
        if (publishVO != null) {
            vo.setValue(publishVO.eduId);
        }
        intent.putExtra("vo", vo);
        startActivityForResult(intent, EDU_ACTIVITY_CODE, false);
    }

    /**
     * Copies the chosen id and label into publishVO and shows the label.
     */
    private void eduResult(Intent data) {
        if (data != null && data.getSerializableExtra("resultVo") != null) {
            ListSelectorVo vo = (ListSelectorVo) data.getSerializableExtra("resultVo");
            getPublishVO().eduId = vo.getValue();
            getPublishVO().eduStr = vo.getLabel();

            educationTxt.setText(getPublishVO().eduStr);
        }
    }

    /**
     * Same picker in "experience" mode, preselecting experienceId.
     */
    private void onExperienceCk() {
        Intent intent = new Intent(this, ListSelectorActivity.class);
        ListSelectorVo vo = new ListSelectorVo();
        vo.setType("experience");
        if (publishVO != null) {
            vo.setValue(publishVO.experienceId);
        }
        intent.putExtra("vo", vo);
        startActivityForResult(intent, EXP_ACTIVITY_CODE, false);
    }

    private void expResult(Intent data) {
        if (data != null && data.getSerializableExtra("resultVo") != null) {
            ListSelectorVo vo = (ListSelectorVo) data.getSerializableExtra("resultVo");
            getPublishVO().experienceId = vo.getValue();
            getPublishVO().experienceStr = vo.getLabel();
            experienceTxt.setText(getPublishVO().experienceStr);
        }
    }

    /**
     * Only the address handler checks resultCode. The other handlers act whenever data is present
     * and carries the expected extra.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case JOB_NAME_FILTER_ACTIVITY_CODE:
                jobNameFilterResult(data);
                break;
            case WELFARE_ACTIVITY_CODE:
                welfareResult(data);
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
                workspaceResult(data, resultCode);
                break;
            case JOB_INFO_ACTIVITY_CODE:
                infoResult(data);
                break;
            case JOB_AGENT_COMPANY_ACTIVITY_CODE:
                selectAgentCompanyResult(data);
                break;
        }
    }

    /**
     * The template trace is sent only for templates 0, 1 and 2. The salary is read from the widget
     * before validation, and its text is that value followed by 元. Submission happens only when
     * every visible field passes checkParams.
     */
    private void onPublishCk() {

        String templateType = "";

        switch (getPublishVO().templateType) {
            case 0: {
                templateType = "0";
                break;
            }
            case 1: {
                templateType = "1";
                break;
            }
            case 2: {
                templateType = "2";
                break;
            }
            default: {
            }
        }
        if (!StringUtils.isNullOrEmpty(templateType))
            ZCMTrace.trace(pageInfo(), "bjob_ptfb_faban_click", templateType);
        publishVO.salaryId = salary.getSalary();
        publishVO.salaryStr = salary.getSalary() + "元";
        if (checkParams()) {
            doSubmit();
        }
    }

    // 如果与定位城市不一样，提示是否修改
    private String getCityDifDialogMsg() {
        StringBuffer sb = new StringBuffer();
        sb.append("您选择的的地图位置与城市不一致，是否发布到");
        if (!TextUtils.isEmpty(getPublishVO().worklocalnames)) {
            sb.append(getPublishVO().worklocalnames);
        }
        sb.append("地区");
        return sb.toString();
    }

    /**
     * Shows the mismatch dialog at most once until placecheck is reset, and only when a device
     * location exists. "Continue" submits again, now with checklocation "0"; "change address"
     * opens the address-list picker.
     */
    private void showCityDifDialog() {
        if (placecheck == false) {

            if (getLocationInfo() == null) {
                return;
            }
            placecheck = true;
            ZCMTrace.trace(pageInfo(), "bjob_qzfb_tsdwtc_show", "101");

            IMAlert.Builder builder = new IMAlert.Builder(this);
            builder.setMessage(getCityDifDialogMsg());
            builder.setTitle(getString(R.string.job_publish_city_diff_title));
            builder.setEditable(false);
            builder.setNegativeButton(
                    getResources().getString(
                            R.string.client_framework_str_publish_continue),
                    new IMAlert.IOnClickListener() {

                        @Override
                        public void onClick(View v, int which) {
                            ZCMTrace.trace(pageInfo(), "bjob_qzfb_tsdwtc_noxg_click", "101");
                            doSubmit();
                        }
                    }
            );

            builder.setPositiveButton(
                    getResources().getString(
                            R.string.client_framework_str_change_address),
                    new IMAlert.IOnClickListener() {

                        @Override
                        public void onClick(View v, int which) {
                            ZCMTrace.trace(pageInfo(), "bjob_qzfb_tsdwtc_xg_click", "101");
                            popWorkActivity();
                        }
                    });
            builder.create().show();
        }
    }

    // 发布操作
    private void doSubmit() {

        JobUserInfo info = JobUserInfo.getInstance();
        if (info != null && "0".equals(info.getCreateqy())) {
            RequestParams params = new RequestParams();
            params.put(getParams_2());

            if (fromWhere.equals(FROM_EFFECT_POSITION)) {
                JobCompanyCreateActivity.startActivity(this, params, 1);
            } else {
                JobCompanyCreateActivity.startActivity(this, params, 2);
            }
            //监听返回信息
            Subscription subscription = RxBus.getInstance().toObservableOnMain("JobPublishActivity_finish").subscribe(new Action1<Event>() {
                @Override
                public void call(Event event) {
                    finish();
                }
            });
            addSubscription(subscription);
        } else {
            setOnBusyWithString(true, "发布中……");
            mProxy.doSubmit(getParams_2(), "101");
        }
    }

    /**
     * A do/while(false) block is used so that each failing check can break out with passed still
     * false. Checks run in this order: name, salary, headcount, address, category, description,
     * company, contact, phone, address id. Each passing field's text is copied into publishVO.
     * Rows missing from currentViews are neither checked nor copied; name, salary and description
     * are always checked.
     */
    private boolean checkParams() {

        boolean passed = false;
        try {
            // Removes the red border isPassed left on the previous error field; when there is
            // none, the resulting exception is ignored.
            currentErrorView.setBackgroundResource(0);
        } catch (Exception e) {

        }
        do {
            if (!checkJobName()) {
                break;
            }
            getPublishVO().jobName = jobNameTxt.getText().toString();

            if (!checkSalary()) {//薪资检查
                break;
            }
            if (currentViews.contains("peopleNum")) {
                if (!checkPeopleHireNumber()) {
                    break;
                }
                getPublishVO().personNumber = peopleNumTxt.getText().toString();
            }
            if (currentViews.contains("workspace") && !checkWorkPlace()) {//工作地址验证
                break;
            }
            if (currentViews.contains("class") && !checkJobId()) {//职位类别验证
                break;
            }
            if (!checkJobInfo()) {//职位信息
                break;
            }
            getPublishVO().jobContent = jobInfoTxt.getText().toString();

            if (currentViews.contains("companyname")) {
                if (!checkCompanyName()) {
                    break;
                }
                getPublishVO().companyName = firmNameTxt.getText().toString();
            }
            if (currentViews.contains("contact")) {
                if (!checkContact()) {
                    break;
                }
                getPublishVO().contact = contactTxt.getText().toString();
            }
            if (currentViews.contains("phone")) {
                if (!checkPhone()) {
                    break;
                }
                getPublishVO().phone = phoneTxt.getText().toString();
            }

            // A stored address id must be positive even after the address itself passed. The toast
            // appears only if the error string resource is non-empty.
            if (getPublishVO().getAddressIdLong() <= 0) {
                String tempString = getResources().getString(R.string.job_publish_str_address_id_error);
                if (!TextUtils.isEmpty(tempString))
                    IMCustomToast.makeText(this, tempString, IMCustomToast.TYPE_FAIL).show();
                break;
            }
            passed = true;
        } while (false);
        return passed;
    }

    /**
     * The helper returns an error message, or empty text for a valid name. A message fails the
     * check, sends a trace, shows a toast and marks the field.
     */
    private boolean checkJobName() {
        boolean passed = false;
        String tempStr = jobNameTxt.getText().toString();
        tempStr = JobPublishParamsCheckUtils.checkJobName(tempStr);
        if (!StringUtils.isNullOrEmpty(tempStr)) {
            reportExp("jobname");
            IMCustomToast.makeText(this, tempStr, IMCustomToast.TYPE_FAIL).show();
            setWarningView(jobNameTxt);
        } else {
            passed = true;
        }
        return passed;
    }

    /**
     * The salary widget validates itself; a failure shows a toast but marks no field.
     */
    private boolean checkSalary() {
        boolean passed = false;
        String tempStr = salary.checkSalary();
        if (!StringUtils.isNullOrEmpty(tempStr)) {
            reportExp("salary");
            IMCustomToast.makeText(this, tempStr, IMCustomToast.TYPE_FAIL).show();
        } else {
            passed = true;
        }
        return passed;
    }

    /**
     * A failure marks the field but sends no trace, unlike the other checks.
     */
    private boolean checkPeopleHireNumber() {
        boolean passed = false;
        String tempStr = peopleNumTxt.getText().toString();
        tempStr = JobPublishParamsCheckUtils.checkperpleNumber(tempStr);
        if (!StringUtils.isNullOrEmpty(tempStr)) {
            IMCustomToast.makeText(this, tempStr, IMCustomToast.TYPE_FAIL).show();
            setWarningView(peopleNumTxt);
        } else {
            passed = true;
        }
        return passed;
    }

    /**
     * Any category id of zero or below counts as not chosen.
     */
    private boolean checkJobId() {
        boolean passed = false;
        if (getPublishVO().jobTypeId <= 0) {
            IMCustomToast.makeText(this, "请选择职位类别", IMCustomToast.TYPE_FAIL).show();
            setWarningView(jobClassTxt);
        } else {
            passed = true;
        }
        return passed;
    }

    /**
     * Checks the address first, then the area label. When an address error matches the id-error
     * resource string, it is traced as "workspace_sq", otherwise as "workspace_name". An area
     * error shows only a toast.
     */
    private boolean checkWorkPlace() {
        boolean passed = false;
        String temp = JobPublishParamsCheckUtils.checkWorkPlace(getPublishVO().address,
                getPublishVO().dispLocalId,
                getPublishVO().circleId);
        if (!StringUtils.isNullOrEmpty(temp)) {
            if (temp.equals(getString(R.string.job_check_work_space_id_error))) {
                reportExp("workspace_sq");
            } else {
                reportExp("workspace_name");
            }
            IMCustomToast.makeText(this, temp, IMCustomToast.TYPE_FAIL).show();
            setWarningView(workspaceTxt);
        } else {
            temp = JobPublishParamsCheckUtils.checkWorkArea(getPublishVO().worklocalnames);
            if (!StringUtils.isNullOrEmpty(temp)) {
                IMCustomToast.makeText(this, temp, IMCustomToast.TYPE_FAIL).show();
            } else {
                passed = true;
            }
        }
        return passed;
    }

    private boolean checkJobInfo() {
        boolean passed = false;
        String temp = JobPublishParamsCheckUtils.checkJobInfo(jobInfoTxt.getText().toString(), this);
        if (!StringUtils.isNullOrEmpty(temp)) {
            reportExp("jobinfo");
            IMCustomToast.makeText(this, temp, IMCustomToast.TYPE_FAIL).show();
            setWarningView(jobInfoTxt);
        } else {
            passed = true;
        }
        return passed;
    }

    /**
     * Passes without checking when the user info reports createqy "1". With missing user info or
     * any other value, the typed company name must be valid.
     */
    private boolean checkCompanyName() {
        boolean passed = true;
        JobUserInfo info = JobUserInfo.getInstance();
        if (info == null || !"1".equals(info.getCreateqy())) {
            String temp = JobPublishParamsCheckUtils.checkNewCompanyName(firmNameTxt.getText().toString());
            if (!StringUtils.isNullOrEmpty(temp)) {
                reportExp("companyname");
                IMCustomToast.makeText(this, temp, IMCustomToast.TYPE_FAIL).show();
                setWarningView(firmNameTxt);
                passed = false;
            }
        }
        return passed;
    }

    private boolean checkContact() {
        boolean passed = false;
        String temp = contactTxt.getText().toString();
        temp = JobPublishParamsCheckUtils.checkContact(temp);
        if (!StringUtils.isNullOrEmpty(temp)) {
            reportExp("contact");
            IMCustomToast.makeText(this, temp, IMCustomToast.TYPE_FAIL).show();
            setWarningView(contactTxt);
        } else {
            passed = true;
        }
        return passed;
    }

    /**
     * The normalized phone number is written back into the field before validation, so the user
     * sees it even when the check fails, and checkParams then copies the normalized text.
     */
    private boolean checkPhone() {
        boolean checkPassed = false;
        String phoneNumber = PhoneUtils.optimize(phoneTxt.getText().toString());
        phoneTxt.setText(phoneNumber);
        String temp = JobPublishParamsCheckUtils.checkPhone(phoneNumber);
        if (!StringUtils.isNullOrEmpty(temp)) {
            reportExp("phone");
            IMCustomToast.makeText(this, temp, IMCustomToast.TYPE_FAIL).show();
            setWarningView(phoneTxt);
        } else {
            checkPassed = true;
        }
        return checkPassed;
    }

    /**
     * Builds the submit parameters, adding only the visible rows' fields. It also records which
     * fields differ from defaults or the last posting, using these codes: 3 address picker opened,
     * 4 contact changed, 5 phone changed, 1 education not id 1, 2 experience not id 1, 0 headcount
     * not 若干. Example: address opened and education id 3 gives "3|1". The trace is sent on every
     * call.
     */
    private Map<String, String> getParams_2() {
        int isCheckLocation = 1;
        Map<String, String> params = new HashMap<>();
        params.put("jobname", getPublishVO().jobName);
        params.put("appmac", AndroidUtil.getLocalMacAddress(this));
        params.put("source", String.valueOf(source));
        params.put("salaryid", getPublishVO().salaryId);
        params.put("salarystring", getPublishVO().salaryStr);

        params.put("welfareid", getPublishVO().welfareId);
        params.put("welfarestring", getPublishVO().welfareStr);
        params.put("jobtypeid", String.valueOf(getPublishVO().jobTypeId));
        params.put("jobcontent", getPublishVO().jobContent);
        params.put("postsourceid", String.valueOf(29000013));
        params.put("joblabelid", getPublishVO().joblableid);
        String reportStr = "";
        if (currentViews.contains("workspace")) {
            // Without a positive circle id the district id is sent as circleid. Example: circleId
            // 0 and dispLocalId 42 send "42".
            if (getPublishVO().circleId > 0) {
                params.put("circleid", String.valueOf(getPublishVO().circleId));
            } else {
                params.put("circleid", String.valueOf(getPublishVO().dispLocalId));
            }
            params.put("cityid", String.valueOf(getPublishVO().cityId));

            params.put("address", getPublishVO().address);

            params.put("addressid", getPublishVO().addressId);
            params.put("longitude", String.valueOf(getPublishVO().longitude));
            params.put("latitude", String.valueOf(getPublishVO().latitude));
            if (workspaceChange) {
                reportStr = appondStr(reportStr, "3");
            }
        }
        if (currentViews.contains("companyname")) {
            params.put("companyname", getPublishVO().companyName);  // 发布的时候传递公司名称
        }
        if (currentViews.contains("contact")) {
            params.put("contact", getPublishVO().contact);
            if (!getPublishVO().contact.equals(getRemoteVO().contact)) {
                reportStr = appondStr(reportStr, "4");
            }
        }

        if (currentViews.contains("phone")) {
            params.put("phone", getPublishVO().phone);
            if (!getPublishVO().phone.equals(getRemoteVO().phone)) {
                reportStr = appondStr(reportStr, "5");
            }
        }
        if (currentViews.contains("education")) {
            params.put("eduid", String.valueOf(getPublishVO().eduId));
            if (getPublishVO().eduId != 1) {
                reportStr = appondStr(reportStr, "1");
            }
        }
        if (currentViews.contains("experience")) {
            params.put("experienceid", String.valueOf(getPublishVO().experienceId));
            if (getPublishVO().experienceId != 1) {
                reportStr = appondStr(reportStr, "2");
            }
        }
        if (currentViews.contains("peopleNum")) {
            params.put("personnumber", getPublishVO().personNumber);
            if (!"若干".equals(getPublishVO().personNumber)) {
                reportStr = appondStr(reportStr, "0");

            }
        }
        // After the mismatch dialog has been shown, checklocation "0" is sent instead of "1".
        if (placecheck) {
            isCheckLocation = 0;
        }

        params.put("checklocation", String.valueOf(isCheckLocation));
        // The agent company id is sent only when one has been selected.
        if (jobNormalSelectVo != null) {
            params.put("dzcompanyid", jobNormalSelectVo.getId());
        }
        if (!StringUtils.isNullOrEmpty(reportStr))
            ZCMTrace.trace(pageInfo(), "bjob_ptfb_nrbg", reportStr);
        return params;
    }

    /**
     * Joins codes with "|": ("", "3") gives "3", and ("3", "1") gives "3|1". An empty value to add
     * returns the target unchanged.
     */
    private String appondStr(String target, String toAppond) {
        if (!StringUtils.isNullOrEmpty(toAppond)) {
            if (!StringUtils.isNullOrEmpty(target)) {
                target += "|";
                target += toAppond;
            } else {
                target = toAppond;
            }
        }
        return target;
    }

    /**
     * Returns true only when errorStr is empty. Otherwise it outlines the view in red, focuses it,
     * moves the cursor of an EditText to the end and stores the view for checkParams to clear
     * later. It then shows a toast and sends an error trace with the VIP suffix.
     */
    private boolean isPassed(String errorStr, View targetView) {
        boolean initialPassed = false;
        if (!StringUtils.isNullOrEmpty(errorStr)) {
            targetView
                    .setBackgroundResource(R.drawable.red_edittext_border_background);
            targetView.requestFocus();
            try {
                if (targetView instanceof EditText) {
                    CharSequence con = ((EditText) targetView).getText();
                    if (con instanceof Spannable) {
                        Spannable spanText = (Spannable) con;
                        Selection.setSelection(spanText, con.length());
                    }
                }
            } catch (Exception e) {
            }
            currentErrorView = targetView;
            IMCustomToast.makeText(this, errorStr, IMCustomToast.TYPE_FAIL).show();
            ZCMTrace.trace(reportErrorMsg + reprotSuffix);
        } else {
            initialPassed = true;
        }
        return initialPassed;
    }

    /**
     * 职位名称填写发布前回调
     */
    private void jobNameFilterResult(Intent intent) {
        wageTip.setVisibility(View.GONE);
        if (intent != null) {
            placecheck = false;
            int type = intent.getIntExtra("type", -1);
            JobPublishVO pVo = (JobPublishVO) intent
                    .getSerializableExtra("data");
            if (pVo != null) {
                //是否显示薪资提示
                if (showViewMap.containsKey("salary") && !StringUtils.isNullOrEmpty(pVo.salaryStr)) {
                    if (SpManager.getSP().getBoolean(User.getInstance().getUid() + ShowWageTip, false)) {
                        wageTip.setVisibility(View.GONE);
                    } else {
                        SpManager.getSP().setBoolean(User.getInstance().getUid() + ShowWageTip, true);
                        wageTip.setVisibility(View.VISIBLE);
                        ZCMTrace.trace(pageInfo(), "pub_success_salary_tip_show");
                    }
                }
                switch (type) {
                    case 1:
                        setNormaljobNameFilterResult(pVo);
                        break;
                    case 2:
                        setInputjobNameFilterResult(pVo);
                        break;
                    case 3:
                        setHistoryjobNameFilterResult(pVo);
                        break;
                }

                if (componyCreated) {
                    ZCMTrace.trace(pageInfo(), "bjob_ptfb_zwpt_show", "0");
                } else {
                    ZCMTrace.trace(pageInfo(), "bjob_ptfb_zwpt_show", "1");
                }
            }
        }
    }

    /**
     * 处理自定义模版返回值的功能
     *
     * @param pVo 输入界面返回的vo
     */
    private void setInputjobNameFilterResult(JobPublishVO pVo) {
        if (pVo != null) {
            if (publishVO != null
                    && publishVO.templateType == pVo.templateType) {

                getPublishVO().jobName = pVo.jobName;
                setDataIntoView(getPublishVO());
            } else {
                workspaceChange = false;
                int lastJobTypeId = getPublishVO().jobTypeId;
                setPublishVODefaultValue();
                getPublishVO().jobName = pVo.jobName;
                // Reads the category text before setDataIntoView below runs, so it reflects what
                // the field showed before the reset.
                if (!TextUtils.isEmpty(jobClassTxt.getText())) {
                    getPublishVO().jobTypeId = lastJobTypeId;
                }
                if (StringUtils.isNullOrEmpty(getPublishVO().salaryId)) {
                    getPublishVO().salaryStr = "面议";
                    getPublishVO().salaryId = "面议-面议";
                }

                setDataIntoView(getPublishVO());
            }
            // A category is matched from the server only when the name passes validation and no
            // category is shown yet.
            if (StringUtils.isNullOrEmpty(JobPublishParamsCheckUtils.checkJobName(jobNameTxt.getText().toString()))) {
                if (StringUtils.isNullOrEmpty(jobClassTxt.getText().toString())) {
                    getMatchJobTypeData(jobNameTxt.getText().toString(), getPublishVO().cityId);
                }
            }

            getPublishVO().joblableid = "";  //清空标签
            if (getPublishVO().jobTypeId != 0 && !TextUtils.isEmpty(jobClassTxt.getText())) {

                String desc = JobTypeData.getInstance().getJobDescription(getPublishVO().jobTypeId + "");
                if (!TextUtils.isEmpty(desc)) {
                    jobInfoTxt.setText(desc);
                    desAddTagRoot.setVisibility(View.VISIBLE);
                    ZCMTrace.trace(pageInfo(), "bjob_publish_tag_introduce_show");
                }
            } else {
                desAddTagRoot.setVisibility(View.GONE);
            }
            getPublishVO().templateType = 0;
            resetView(JobPublishShowItemUtils.getShowItemKeyNoTemplate(componyCreated));
        }

    }

    /**
     * 智能匹配职位分类
     */
    private void getMatchJobTypeData(final String currentJobName, int provinceId) {

        int cityPid;
        if (provinceId <= 1) {
            cityPid = 1;
        } else {
            cityPid = provinceId;
        }

        Subscription subscription = new JobMatchJobTask(cityPid, currentJobName).exeForObservable().subscribe(new SimpleSubscriber<JSONArray>() {
            @Override
            public void onNext(JSONArray jsonArray) {
                super.onNext(jsonArray);
                if (jsonArray != null && jsonArray.length() > 0) {
                    JobClassVo classVo = new JobClassVo();
                    try {
                        // org.json optString returns "" for a missing key, so an incomplete entry
                        // gives an empty id and label.
                        JSONObject jsonObject = jsonArray.getJSONObject(jsonArray.length() - 1);
                        classVo.setId(jsonObject.optString("id"));
                        classVo.setJobTypeContent(jsonObject.optString("n"));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    if (!StringUtils.isNullOrEmpty(currentJobName) && currentJobName.equals(jobNameTxt.getText().toString())) {
                        mathJob(classVo);
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                String msg = "";
                if (e instanceof ErrorResult) {
                    msg = ((ErrorResult) e).getMsg();
                }
                if (TextUtils.isEmpty(msg)) {
                    msg = ResultCode.getError(800003);
                }
            }
        });
        addSubscription(subscription);
    }

    /**
     * A history entry replaces publishVO as a whole; remoteVO is not touched. Template 0 with user
     * info present uses the no-template rows, with the company flag read from the user info. Any
     * other case uses the entry's template rows with componyCreated.
     */
    private void setHistoryjobNameFilterResult(JobPublishVO pVo) {
        this.publishVO = pVo;
        getPublishVO().templateType = pVo.templateType;
        setDataIntoView(getPublishVO());
        workspaceChange = false;
        JobUserInfo info = JobUserInfo.getInstance();
        if (info != null && pVo.templateType == 0) {
            resetView(JobPublishShowItemUtils.getShowItemKeyNoTemplate("1".equals(info.getCreateqy())));
        } else {
            List<String> tempList = JobPublishShowItemUtils.getShowItemKeyForTemplate(pVo.templateType, componyCreated);
            resetView(tempList);
        }
    }


    /**
     * The form is reset and filled from the pick only when something differs: no VO, another
     * category id, another template, or another name. Example: picking the same name, category and
     * template keeps the user's entries. Tag request type 3 clears chosen labels when the category
     * has tags.
     */
    private void setNormaljobNameFilterResult(JobPublishVO pVo) {
        if (publishVO == null
                || publishVO.jobTypeId != pVo.jobTypeId
                || publishVO.templateType != pVo.templateType
                || publishVO.jobName == null
                || !publishVO.jobName.equals(pVo.jobName)) {

            setPublishVODefaultValue();
            getPublishVO().jobName = pVo.jobName;
            getPublishVO().jobTypeStr = pVo.jobTypeStr;
            getPublishVO().jobTypeId = pVo.jobTypeId;
            getPublishVO().jobContent = pVo.jobContent;
            getPublishVO().salaryId = pVo.salaryId;
            getPublishVO().salaryStr = pVo.salaryStr;
            checkJobTagById(3);
        }
        workspaceChange = false;
        getPublishVO().templateType = pVo.templateType;
        setDataIntoView(getPublishVO());
        List<String> tempList = JobPublishShowItemUtils.getShowItemKeyForTemplate(pVo.templateType, componyCreated);
        resetView(tempList);

    }

    /**
     * Starts a fresh form. Contact, phone and welfare come from the last posting, and the
     * description is blanked. Location comes from the last posting unless it has neither a
     * positive city nor an address, in which case the device location is used. Category, salary,
     * education, experience and headcount (若干) are reset. The remote branch leaves addressId,
     * coordinates and area label untouched.
     */
    private void setPublishVODefaultValue() {

        getPublishVO().phone = getRemoteVO().phone;
        getPublishVO().contact = getRemoteVO().contact;
        getPublishVO().welfareId = getRemoteVO().welfareId;
        getPublishVO().welfareStr = getRemoteVO().welfareStr;
        getPublishVO().jobContent = "";
        if (getRemoteVO().cityId <= 0 && StringUtils.isNullOrEmpty(getRemoteVO().address)) {
            setLocationInfo();// 初始化地址为当前定位的地址
        } else {
            getPublishVO().dispLocalId = getRemoteVO().dispLocalId;
            getPublishVO().dispLocalStr = getRemoteVO().dispLocalStr;
            getPublishVO().circleId = getRemoteVO().circleId;
            getPublishVO().circleStr = getRemoteVO().circleStr;
            getPublishVO().cityId = getRemoteVO().cityId;
            getPublishVO().cityStr = getRemoteVO().cityStr;
            getPublishVO().address = getRemoteVO().address;
        }

        getPublishVO().jobTypeId = 0;
        getPublishVO().jobTypeStr = "";
        getPublishVO().eduId = 1;
        getPublishVO().eduStr = "不限";
        getPublishVO().experienceId = 1;
        getPublishVO().experienceStr = "不限";
        getPublishVO().personNumber = "若干";
        getPublishVO().salaryId = "";
        getPublishVO().salaryStr = "";
    }

    /**
     * 保存草稿
     */
    private void saveDraft() {
        getPublishVO().jobName = jobNameTxt.getText().toString();
        JobUserInfo info = JobUserInfo.getInstance();
        if (info != null) {
            if (!"1".equals(info.getCreateqy())) {
                getPublishVO().companyName = firmNameTxt.getText().toString();
            }
        }
        if (getPublishVO().templateType == -1) {
            getPublishVO().templateType = 101;
        }
        getPublishVO().contact = contactTxt.getText().toString();
        getPublishVO().phone = phoneTxt.getText().toString();
        getPublishVO().jobContent = jobInfoTxt.getText().toString();
        getPublishVO().personNumber = peopleNumTxt.getText().toString();

        if (jobNormalSelectVo != null) {
            getPublishVO().dzcompanyid = jobNormalSelectVo.getId();
        }
        try {
            String jsonStr = JsonUtils.makeDataToJson(getPublishVO());
            SpManager.getSP().setString(draftKey, jsonStr);
        } catch (Exception e) {
            e.printStackTrace();
        }
        finish();
    }

    /**
     * Creates the VO on first use, so callers never get null; code that reads the publishVO field
     * directly can still see null before that.
     */
    private JobPublishVO getPublishVO() {
        if (publishVO == null) {
            publishVO = new JobPublishVO();
        }
        return publishVO;
    }

    /**
     * Gives an empty VO when no last posting arrived, so comparisons and defaults read blank
     * values instead of failing.
     */
    private JobPublishVO getRemoteVO() {
        if (remoteVO == null) {
            remoteVO = new JobPublishVO();
        }
        return remoteVO;
    }

    /**
     * With no fragment back stack, the back key is consumed. Batch mode finishes at once;
     * otherwise the quit/save sheet appears.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK
                && getSupportFragmentManager().getBackStackEntryCount() == 0) {
            if (fromWhere.equals(FROM_BATCH_PUBLISH_VIEW)) {
                onBackClick(null);
            } else {
                onRightBtnClick(null);
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Order matters. fromWhere, user and componyCreated are set before initView and initData read
     * them, and initListener needs the views bound by initView. The launch intent then goes
     * through jobNameFilterResult, and the location permission is requested last.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.job_publish_activity);

        Intent intent = getIntent();
        // Without a "from" extra, fromWhere stays "", which matches neither mode constant.
        if (intent.hasExtra("from")) {
            fromWhere = getIntent().getStringExtra("from");
        }
        iSNewUserActivity = intent.getBooleanExtra(NEW_USER_OPERATE_ACT_FLAG,false);
        user = User.getInstance();
        JobUserInfo info = JobUserInfo.getInstance();
        if (info != null) {
            componyCreated = "1".equals(info.getCreateqy());
        }
        this.initView();

        this.initData();

        this.initListener();
        jobNameFilterResult(intent);
        if (iSNewUserActivity){               // 新用户关怀版本
            ZCMTrace.trace(pageInfo(), "bjob_new_user_activity_publish_show","0");
        }

        checkoutLocationPermission();
    }

    /**
     * Builds the error trace key from the company state, the field and the VIP suffix. Example:
     * company created, field "jobname", VIP gives "job_exp_err_with_companyname_jobname_1".
     */
    private void reportExp(String expPosition) {
        if (componyCreated) {
            ZCMTrace.trace(pageInfo(), "job_exp_err_with_companyname_" + expPosition + reprotSuffix);
        } else {
            ZCMTrace.trace(pageInfo(), "job_exp_err_without_companyname_" + expPosition + reprotSuffix);
        }
    }


    /**
     * Releases the proxy if initData created it, and clears the new-user flag.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mProxy != null) {
            mProxy.destroy();
        }
        //如果是新用户，销毁时需要销毁标志位
        iSNewUserActivity = false;
    }

    /**
     * Restores the normal text style on every field listed in needWarningView.
     */
    private void clearWarningView() {
        for (View item : needWarningView) {
            clearWarningView(item);
        }
    }

    /**
     * Views that are not TextViews are left unchanged.
     */
    private void clearWarningView(View view) {
        if (view instanceof TextView) {
            if (view != null) {
                ((TextView) view).setTextAppearance(this, R.style.job_publish_item_style1);
                return;
            }
        }
    }

    /**
     * Clears every warning first, so at most one field shows the warning style; the cast requires
     * a TextView.
     */
    private void setWarningView(View errorView) {
        clearWarningView();
        ((TextView) errorView).setTextAppearance(this, R.style.publish_item_test_warning_style);
    }

    /**
     * Same navigation as onCanelClick, but this screen stays open.
     */
    private void gotoWorkbench() {
        Intent intent = new Intent();
        intent.setClass(this, JobMainInterfaceActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    /**
     * 获取职位类别相关标签
     */
    private void checkJobTagById(final int type) {
        int cid = getPublishVO().jobTypeId;
        lastTypeId = cid;
        Subscription subscription = new JobGetTypeTagTask(cid).exeForObservable().subscribe(new SimpleSubscriber<JobTypeTagVo>() {
            @Override
            public void onNext(JobTypeTagVo tagsVo) {
                super.onNext(tagsVo);
                if (tagsVo != null && tagsVo.getCid() == lastTypeId) {

                    if (tagsVo != null && tagsVo.getLabelinfo() != null && tagsVo.getLabelinfo().isEmpty() == false) {
                        if (type != 4) {
                            getPublishVO().joblableid = "";
                        }
                        if (TextUtils.isEmpty(getPublishVO().joblableid)) {
                            desAddTagRoot.setVisibility(View.VISIBLE);
                            ZCMTrace.trace(pageInfo(), "bjob_publish_tag_introduce_show");
                        }
                        lastTypeTags = tagsVo;
                    } else {
                        desAddTagRoot.setVisibility(View.GONE);
                        lastTypeTags = null;
                    }
                }
            }

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                desAddTagRoot.setVisibility(View.GONE);
                lastTypeTags = null;
            }
        });
        addSubscription(subscription);
    }

    /**
     * Opens the saved-address list picker with fromType 1. It is seeded from publishVO, including
     * addressId, and the city falls back to 1 when it is not positive. It also sets
     * workspaceChange for the trace in getParams_2.
     */
    private void popWorkActivity() {
        this.workspaceChange = true;
        JobAreaVo jobAreaVo = new JobAreaVo();
        if (publishVO != null) {
            jobAreaVo.cityId = publishVO.cityId > 0 ? publishVO.cityId : 1;
            jobAreaVo.cityName = publishVO.cityStr;
            jobAreaVo.dispLocalId = publishVO.dispLocalId;
            jobAreaVo.dispLocalName = publishVO.dispLocalStr;
            jobAreaVo.addressId = publishVO.addressId;
            jobAreaVo.address = publishVO.address;

            jobAreaVo.bussId = publishVO.circleId;
            jobAreaVo.bussName = publishVO.circleStr;
            jobAreaVo.latitude = publishVO.latitude;
            jobAreaVo.longitude = publishVO.longitude;
        }
        jobAreaVo.fromType = 1;
        if (jobAreaVo.cityId < 1) {
            jobAreaVo.cityId = 1;
        }
        JobWorkAddressListActivity.start(this, WORKSPACE_ACTIVITY_CODE, jobAreaVo);
    }

    /**
     * Reacts only when the permission and result arrays are non-empty and the same length. If fine
     * or coarse location was granted, it asks the location service for a fix; failures are
     * ignored.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (permissions.length > 0 && grantResults.length > 0 && permissions.length == grantResults.length) {

            boolean requestLocaitonResult = false;
            for (int i = 0; i < permissions.length; i++) {
                String pTemp = permissions[i];
                int gTemp = grantResults[i];

                if (Manifest.permission.ACCESS_FINE_LOCATION.equals(pTemp) && gTemp == PackageManager.PERMISSION_GRANTED) {
                    requestLocaitonResult = true;
                }

                if (Manifest.permission.ACCESS_COARSE_LOCATION.equals(pTemp) && gTemp == PackageManager.PERMISSION_GRANTED) {
                    requestLocaitonResult = true;
                }
            }

            if (requestLocaitonResult) {
                CFLocationBaseService service = Docker.getService(CFLocationBaseService.class);
                if (service != null) {
                    mLocationResp = new CFLocationBaseService.OnLocationResponse() {
                        @Override
                        public void onSuccess(CFWubaLocationBaseModel locationBaseModel, CFGJLocationInfo locationInfo) {
                            handleLocationModleResp(locationBaseModel);
                        }

                        @Override
                        public void onFailure(int errCode) {}
                    };
                    service.getLocation(mLocationResp);
                }
            }
        }
    }

    /**
     * Fills only the location values that are still missing. Coordinates at or below zero, an
     * empty address, or a city id at or below zero count as missing, so values from a draft or the
     * last posting are kept. The address text is shown only if the field is still empty.
     */
    private void handleLocationModleResp(CFWubaLocationBaseModel locationBaseModel){
        if (locationBaseModel != null){
            if (getPublishVO().longitude <= 0d){
                getPublishVO().longitude = locationBaseModel.getLongtitude();
            }

            if (getPublishVO().latitude <= 0d){
                getPublishVO().latitude = locationBaseModel.getLatitude();
            }

            if (TextUtils.isEmpty(getPublishVO().address)){
                getPublishVO().address = locationBaseModel.getAddrss();
            }

            if (getPublishVO().cityId <= 0){
                getPublishVO().cityId = locationBaseModel.getCityIDInt();
                getPublishVO().cityStr = locationBaseModel.getCityName();
            }

            String currentAddress = workspaceTxt.getText().toString();
            if (TextUtils.isEmpty(currentAddress)) {
                workspaceChangeText(getPublishVO().address);
            }
        }
    }
}
