/*
 * Drives a form for composing and submitting a job post. onCreate reads the launch extras, builds
 * the views, and starts several requests: the user's last-used post data, the agent company list
 * and a new-user tip. It also applies the launch intent as if it were a job-name pick. Each field
 * tap opens a picker for a result; onActivityResult routes the reply by request code to a handler
 * that writes into the draft (publishVO) and its view. The publish button copies the salary, runs
 * checkParams over the shown fields in a fixed order, then doSubmit either routes to company
 * creation or submits through a proxy whose reply reaches onResponse. remoteVO holds the server
 * snapshot, used for defaults and change detection, and currentViews decides which fields are
 * shown, checked and sent.
 */
package com.dortefen.client.module.job.publish.view.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.dortefen.bangbang.uicomponents.IMAlert;
import com.dortefen.bangbang.uicomponents.IMHeadBar;
import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangbang.uicomponents.actionsheets.NormalActionSheet;
import com.dortefen.bangbang.uicomponents.actionsheets.OnNormalASItemClickListener;
import com.dortefen.bangbang.uicomponents.customtoast.IMCustomToast;
import com.dortefen.bangjob.job.component.FloatTipLayerView;
import com.dortefen.bangjob.job.component.JobLayerView;
import com.dortefen.client.core.rx.fun.subscriber.SimpleSubscriber;
import com.dortefen.client.core.rx.module.bus.RxBus;
import com.dortefen.client.core.rx.module.bus.event.EmptyEvent;
import com.dortefen.client.core.rx.module.bus.event.Event;
import com.dortefen.client.core.rx.module.bus.event.SimpleEvent;
import com.dortefen.client.core.rx.task.ErrorResult;
import com.dortefen.client.core.utils.AndroidUtil;
import com.dortefen.client.core.utils.DensityUtil;
import com.dortefen.client.core.utils.NumberUtils;
import com.dortefen.client.core.utils.StringUtils;
import com.dortefen.client.framework.base.ProxyEntity;
import com.dortefen.client.framework.base.RxActivity;
import com.dortefen.client.framework.base.listselector.ListSelectorVo;
import com.dortefen.client.framework.component.trace.ZCMTrace;
import com.dortefen.client.framework.constant.JobCache;
import com.dortefen.client.framework.constant.JobClassVo;
import com.dortefen.client.framework.constant.JobSalaryVo;
import com.dortefen.client.framework.docker.Docker;
import com.dortefen.client.framework.protoconfig.constant.ResultCode;
import com.dortefen.client.framework.protoconfig.module.compdetail.service.CompDetailService;
import com.dortefen.client.framework.protoconfig.module.compdetail.vo.JobComNameContactVo;
import com.dortefen.client.framework.protoconfig.module.compdetail.vo.JobCompanyInfoCheckResultVo;
import com.dortefen.jobb.information.vo.protoconfig.JobCompanyItemDataVo;
import com.dortefen.client.framework.protoconfig.module.jobauth.callback.JobAuthGuideShowListener;
import com.dortefen.client.framework.protoconfig.module.jobauth.vo.JobGuideAuthVo;
import com.dortefen.client.framework.protoconfig.module.jobpublish.service.JobPublishService;
import com.dortefen.client.framework.protoconfig.module.jobpublish.vo.JobPublishVO;
import com.dortefen.client.framework.protoconfig.module.jobpublish.vo.PubInfoVo;
import com.dortefen.client.framework.protoconfig.module.locationmap.vo.JobAreaVo;
import com.dortefen.client.module.number.publish.bean.address.JobWorkAddress;
import com.dortefen.client.framework.rx.retrofit.RequestParams;
import com.dortefen.client.framework.service.location.CFLocationBaseService;
import com.dortefen.client.framework.service.location.model.CFGJLocationInfo;
import com.dortefen.client.framework.service.location.model.CFWubaLocationBaseModel;
import com.dortefen.client.framework.user.User;
import com.dortefen.client.framework.user.login.wuba.user.JobUserInfo;
import com.dortefen.client.framework.utils.JobPublishParamsCheckUtils;
import com.dortefen.client.framework.utils.PhoneUtils;
import com.dortefen.client.framework.utils.sp.SpManager;
import com.dortefen.client.module.job.publish.R;
import com.dortefen.client.module.job.publish.common.JobPublishSuccessHelper;
import com.dortefen.client.module.job.publish.task.CheckNewUserGuideTask;
import com.dortefen.client.module.job.publish.task.GetPlatformDataTask;
import com.dortefen.client.module.job.publish.task.JobAgentCompanyListTask;
import com.dortefen.client.module.job.publish.task.JobDescribeTemplateStatusTask;
import com.dortefen.client.module.job.publish.task.JobGetLastedInfoTask;
import com.dortefen.client.module.job.publish.task.JobGetTypeTagTask;
import com.dortefen.client.module.job.publish.task.JobMatchJobTask;
import com.dortefen.client.module.number.publish.view.dialog.JobPublishCountLimitDialog;
import com.dortefen.client.module.job.publish.view.dialog.NormalListSingleSelectionActivity;
import com.dortefen.client.module.job.publish.view.widgets.JobPublishPlatformView;
import com.dortefen.client.module.job.publish.view.widgets.PublishSalaryLayout;
import com.dortefen.client.module.job.publish.vo.JobAgentComplayVo;
import com.dortefen.client.module.job.publish.vo.JobNormalSelectVo;
import com.dortefen.client.module.job.publish.vo.JobPublishPlatform;
import com.dortefen.bangjob.job.model.JobPublishShowItemUtils;
import com.dortefen.client.module.job.publish.vo.JobTypeData;
import com.dortefen.client.module.job.publish.vo.JobTypeTagVo;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rx.functions.Action1;

public class JobPublishActivity extends RxActivity implements View.OnClickListener, IMHeadBar.IOnBackClickListener, IMHeadBar.IOnRightBtnClickListener {

    /**
     * Suffix added to the user id to form a shared-preference key, so the average-wage tip in
     * jobNameFilterResult shows at most once per user id.
     */
    private static final String ShowWageTip = "ShowWageTip";
    private User user;
    /**
     * Set to true whenever the address picker is opened and back to false by the job-name result
     * handlers; while it is true and the workspace row is shown, getParams_2 adds change code "3".
     */
    private boolean workspaceChange; // 工作地址是否变更
    /**
     * Becomes true the first time the city-mismatch dialog is shown, so the dialog appears once
     * per job-name result. It also drives the "checklocation" parameter: "1" while false, "0"
     * after. jobNameFilterResult resets it to false.
     */
    private boolean placecheck;
    /**
     * True when the user info reports createqy "1". It selects the no-template item set and the
     * "with/without companyname" trace names, and onCreate sets it before initView reads it.
     */
    private boolean componyCreated;// 是否创建公司

    private IMHeadBar headBar;
    private ConstraintLayout workspaceLayout;// 工作地点选择地址
    private RelativeLayout jobNameLayout;
    private LinearLayout jobInfoLayout,mainLinearLayout;
    private IMTextView welfareTxt, workspaceTxt, worksAreaTxt, jobNameTxt, jobClassTxt, jobInfoTxt, educationTxt, experienceTxt;
    private EditText firmNameTxt, contactTxt, phoneTxt, peopleNumTxt;
    private Button publishBtn;
    /**
     * Only read at the start of checkParams, whose try block absorbs the case where it is still
     * null.
     */
    private View currentErrorView;
    private PublishSalaryLayout salary;
    private RelativeLayout welfareLayout, jobClassLayout, agentCompanyLayout, educationLayout, experienceLayout,
    companynameLayout, contactLayout, phoneLayout, peopleNumLayout;
    /**
     * The views whose text appearance clearWarningView() resets before setWarningView marks a
     * single one; entries that are not TextViews, such as the salary layout, are passed over.
     */
    private View[] needWarningView;
    private LinearLayout salaryLayout, desAddTagRoot;// 月薪
    private FloatTipLayerView wageTip;// 平均工资
    private IMTextView agentCompanyTxt;

    /**
     * Maps each show-item key ("salary", "welfare", "workspace", "title" and so on) to its row;
     * resetView shows exactly the rows whose key is in the given list.
     */
    private Map<String, View> showViewMap;
    /**
     * The key list last passed to resetView. checkParams and getParams_2 test it to decide which
     * fields to validate and send, so it must be set (initView does this) before either runs.
     */
    private List<String> currentViews;

    /**
     * Last data returned by the last-info request. It is the baseline for setPublishVODefaultValue
     * and for the contact and phone change codes; read it through getRemoteVO, which supplies an
     * empty object when no reply has arrived.
     */
    private JobPublishVO remoteVO;
    /**
     * The working draft that is edited and submitted. Most code reaches it through getPublishVO,
     * which creates it on demand. The picker launchers read the field directly and null-check it,
     * so before the first getPublishVO call they open without a preset value.
     */
    private JobPublishVO publishVO;

    /**
     * Parsed from a successful submit reply; its jobId is returned to the new-user guide or used
     * to open the post-publish pages.
     */
    private PubInfoVo mPubInfoVo;

    /**
     * 6 for VIP users and 0 otherwise (set in initData), sent as the "source" parameter;
     * reprotSuffix is the matching "_1"/"_0" ending for trace names.
     */
    private int source = 0;
    private String reprotSuffix = "";
    private String reportErrorMsg = "";

    /**
     * The agent company list; null until initAgentCompanyList replies, and stored even when the
     * user is not an agent.
     */
    private JobAgentComplayVo jobAgentComplayVo;
    /**
     * The agent company currently chosen; its id is sent as "dzcompanyid" when it is non-null.
     */
    private JobNormalSelectVo jobNormalSelectVo;

    /**
     * Read from the launch intent; getParams_2 sends "tjfrom" when it is non-empty and "slotfrom"
     * otherwise.
     */
    public String tjfrom;
    public String slotfrom;

    /**
     * Request codes that onActivityResult uses to route picker replies; each must stay distinct.
     */
    private final int JOB_NAME_FILTER_ACTIVITY_CODE = 0;
    private final int SALARY_ACTIVITY_CODE = 1;
    private final int WELFARE_ACTIVITY_CODE = 2;
    private final int JOB_TYPE_ACTIVITY_CODE = 3;
    private final int EDU_ACTIVITY_CODE = 4;
    private final int EXP_ACTIVITY_CODE = 5;
    private final int WORKSPACE_ACTIVITY_CODE = 6;
    private final int JOB_INFO_ACTIVITY_CODE = 7;
    private final int JOB_AGENT_COMPANY_ACTIVITY_CODE = 8;

    /**
     * Error code for which onResponse opens the city-mismatch dialog instead of a toast.
     */
    private final int ERROR_CODE_LOCATION_NOT_SAME = -11;// 地图和地址不一致时返回的

    /**
     * Compared with "batchPublish", "new_publish_guide", "new_user_guide" and "effect_position".
     * Its empty default keeps the plain equals calls from throwing when the launch intent has no
     * "from" extra.
     */
    private String fromWhere = "";//判断从哪个页面进入发布
    /**
     * Tags for the job type of the latest tag request, turned into JSON as "infoTags" by
     * onJobInfoCK; set to null when the reply has no tags or a request fails.
     */
    private JobTypeTagVo lastTypeTags;
    /**
     * Type id of the most recent tag request; tag replies whose cid differs are ignored, so an
     * older reply that arrives late cannot replace a newer one.
     */
    private int lastTypeId = 0;
    private String jobLabelId = "";
    private TextView mCheckBgTipTv;
    private View mCheckBgTipLayout;
    /**
     * Keeps the location callback in a field while the location request started from
     * onRequestPermissionsResult is pending.
     */
    private CFLocationBaseService.OnLocationResponse mLocationResp;

    private Runnable mTimeRunnable = new Runnable() {
        @Override
        public void run() {
            finish();
        }
    };


    /**
     * The order of steps matters here. fromWhere and componyCreated are read before initView,
     * which uses both. initView runs before initData because the request callbacks touch the
     * views. initPlatformData runs after jobNameFilterResult because it needs the job type id that
     * the launch intent may supply.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cm_jobpublish_publish_activity);
        Intent intent = getIntent();
        if (intent.hasExtra("from")) {
            fromWhere = getIntent().getStringExtra("from");
        }
        // Marks a launch from the new-user activity; onResponse and the tip callback in initData
        // branch on it, and onDestroy clears it.
        iSNewUserActivity = intent.getBooleanExtra("new_user_operate_act_flag", false);

        if (intent.hasExtra("tjfrom")) {
            tjfrom = getIntent().getStringExtra("tjfrom");
        }

        if (intent.hasExtra("slotfrom")) {
            slotfrom = getIntent().getStringExtra("slotfrom");
        }
        user = User.getInstance();
        JobUserInfo jobUserInfo = JobUserInfo.getInstance();
        if (jobUserInfo != null) {
            componyCreated = "1".equals(jobUserInfo.getCreateqy());//是否创建公司
        }
        initView();
        initData();
        initListener();
        // The launch intent goes through the same handler as a job-name picker reply. Without a
        // "data" extra it only hides the wage tip and leaves the draft alone.
        jobNameFilterResult(intent);
        initPlatformData();
        if (iSNewUserActivity) {
            ZCMTrace.trace(pageInfo(), "bjob_new_user_activity_publish_show", "0");
        }
        ZCMTrace.trace(pageInfo(), "zcmxk_zhiweibianji_show", isNewUserGuide() ? "0" : "1");
    }

    /**
     * Besides the base subscriptions, listens on the main thread for "update_company_home". A
     * SimpleEvent whose attached Integer is 2 (a save that succeeded) submits the post again
     * through doSubmit.
     */
    @Override
    protected void onInitAllRxBusEvent() {
        super.onInitAllRxBusEvent();
        //声明 更新公司首页资讯的成功事件监听
        addSubscription(RxBus.getInstance().toObservableOnMain("update_company_home")
                .subscribe(new SimpleSubscriber<Event>() {
                    @Override
                    public void onNext(Event eventBase) {
                        super.onNext(eventBase);
                        if (eventBase instanceof SimpleEvent) {
                            Integer finishValue = (Integer) ((SimpleEvent) eventBase).getAttachObj();
                            if (finishValue == 2) {    // 保存成功
                                doSubmit();
                            }
                        }
                    }
                }));
    }

    /**
     * Binds every view, registers each optional row in showViewMap under its show-item key, and
     * applies the default item set. Visibility of those rows is changed only through resetView
     * afterwards.
     */
    private void initView() {
        showViewMap = new HashMap<>();
        headBar = (IMHeadBar) findViewById(R.id.template_publish_headbar);
        wageTip = findViewById(R.id.job_layer_view);
        wageTip.setText(getText(R.string.job_publish_average_wage_tip));
        welfareTxt = (IMTextView) findViewById(R.id.template_welfare_txt);
        workspaceTxt = (IMTextView) findViewById(R.id.template_work_place_txt);
        worksAreaTxt = (IMTextView) findViewById(R.id.template_work_area_txt);
        jobNameTxt = (IMTextView) findViewById(R.id.template_job_name_txt);
        jobClassTxt = (IMTextView) findViewById(R.id.template_jobclass_txt);
        jobInfoTxt = (IMTextView) findViewById(R.id.template_jobinfo_txt);
        educationTxt = (IMTextView) findViewById(R.id.template_education_txt);
        // Education and experience start as "不限" ("no limit"), which matches the id-1 defaults set
        // by setPublishVODefaultValue.
        educationTxt.setText("不限");
        experienceTxt = (IMTextView) findViewById(R.id.template_experience_txt);
        experienceTxt.setText("不限");
        firmNameTxt = (EditText) findViewById(R.id.template_companyname_txt);
        contactTxt = (EditText) findViewById(R.id.template_contact_txt);
        phoneTxt = (EditText) findViewById(R.id.template_phone_txt);
        phoneTxt.setInputType(InputType.TYPE_CLASS_PHONE);
        peopleNumTxt = (EditText) findViewById(R.id.template_peoplenum_txt);
        publishBtn = (Button) findViewById(R.id.template_publish_btn);
        // Both guide entry points get a different publish button label and a trace of the guide
        // detail page.
        if ("new_publish_guide".equals(fromWhere) || "new_user_guide".equals(fromWhere)) {
            publishBtn.setText(R.string.cm_jobpublish_str_new_publish_one);
            ZCMTrace.trace(pageInfo(), "bjob_new_pub_detail_show");
        }
        salary = (PublishSalaryLayout) findViewById(R.id.salary);
        salary.setIsNewUserGuide("new_user_guide".equals(fromWhere));
        desAddTagRoot = (LinearLayout) findViewById(R.id.template_jobinfo_template_guide_layout);
        agentCompanyTxt = (IMTextView) findViewById(R.id.template_job_company_txt);
        // Tapping the agent company text opens the company selector; the row itself stays hidden
        // until initAgentCompanyList finds an agent user.
        agentCompanyTxt.setOnClickListener(this::selectAgentCompany);
        agentCompanyLayout = (RelativeLayout) findViewById(R.id.template_job_company_layout);
        mainLinearLayout= (LinearLayout) findViewById(R.id.job_publish_linearlayout);

        // 需求中设计的显示／隐藏的view
        salaryLayout = (LinearLayout) findViewById(R.id.template_salary_layout);
        showViewMap.put("salary", salaryLayout);
        welfareLayout = (RelativeLayout) findViewById(R.id.template_welfare_layout);
        showViewMap.put("welfare", welfareLayout);
        workspaceLayout = (ConstraintLayout) findViewById(R.id.template_work_place_layout);
        showViewMap.put("workspace", workspaceLayout);
        jobNameLayout = (RelativeLayout) findViewById(R.id.template_job_title_layout);
        showViewMap.put("title", jobNameLayout);
        jobClassLayout = (RelativeLayout) findViewById(R.id.template_jobclass_layout);
        showViewMap.put("class", jobClassLayout);
        jobInfoLayout = (LinearLayout) findViewById(R.id.template_jobinfo_layout);
        showViewMap.put("info", jobInfoLayout);
        educationLayout = (RelativeLayout) findViewById(R.id.template_education_layout);
        showViewMap.put("education", educationLayout);
        experienceLayout = (RelativeLayout) findViewById(R.id.template_experience_layout);
        showViewMap.put("experience", experienceLayout);
        companynameLayout = (RelativeLayout) findViewById(R.id.template_companyname_layout);
        showViewMap.put("companyname", companynameLayout);
        contactLayout = (RelativeLayout) findViewById(R.id.template_contact_layout);
        showViewMap.put("contact", contactLayout);
        phoneLayout = (RelativeLayout) findViewById(R.id.template_phone_layout);
        showViewMap.put("phone", phoneLayout);
        peopleNumLayout = (RelativeLayout) findViewById(R.id.template_peoplenum_layout);
        showViewMap.put("peopleNum", peopleNumLayout);

        // 初始化
        headBar.setRightButtonText("取消");
        headBar.setOnBackClickListener(this);

        // The head bar back button is shown only for batch publishing; all other entries leave
        // through the right-hand "取消" (cancel) button or the system back key.
        if (fromWhere.equals("batchPublish")) {
            headBar.showBackButton(true);
        } else {

            headBar.showBackButton(false);
        }

        // Starts with the default item set; each job-name result later swaps in its own set.
        resetView(JobPublishShowItemUtils.getShowItemKeyForDefault());
        String from = componyCreated ? "1" : "0";
        // The stored int counter is sent as the "from" value of the edit-page trace.
        String reportFrom = "" + SpManager.getSP().getInt("publish_button_click_reprot", 0);
        ZCMTrace.trace(pageInfo(), "bjob_ptfb_yemzx_click", "", "from", reportFrom, "firm", from);// 进入编辑页
        
     // On gaining focus, moves the cursor to the end of the people-count text; any exception from
     // the selection call is ignored.
     peopleNumTxt.setOnFocusChangeListener(new View.OnFocusChangeListener(){

		@Override
		public void onFocusChange(View v, boolean hasFocus) {
			if(hasFocus) {
				try {
					Editable etext = peopleNumTxt.getText();//将光标移至文字末尾  
					Selection.setSelection(etext, etext.length()); 
				} catch (Exception e) {
				}
			}
			
		}});
        
        needWarningView = new View[]{salary, welfareTxt, workspaceTxt, jobNameTxt, jobClassTxt, jobInfoTxt, educationTxt, experienceTxt,
                firmNameTxt, contactTxt, phoneTxt, peopleNumTxt};

        mCheckBgTipLayout = findViewById(R.id.publish_check_bg_show_ll);
        mCheckBgTipTv = findViewById(R.id.publish_check_bg_tv);
        platformView = findViewById(R.id.publish_bottom_platform);

    }

    private JobPublishPlatformView platformView;

    private boolean iSNewUserActivity = false;

    /**
     * 根据展示内容显示右边的输入区域
     *
     * @param viewKeys
     */
    private void resetView(List<String> viewKeys) {
        if (viewKeys == null || showViewMap == null) {
            return;
        }
        currentViews = viewKeys;
        Iterator<String> it = showViewMap.keySet().iterator();
        String key;
        while (it.hasNext()) {
            key = it.next();
            if (viewKeys.contains(key)) {
                showViewMap.get(key).setVisibility(View.VISIBLE);
            } else {
                showViewMap.get(key).setVisibility(View.GONE);
            }
        }
    }

    /**
     * 引导用户打开地址定位权限
     */
    public void guideGrantLocationPermission() {
        popWorkActivity();

    }

    /**
     * Picks source and reprotSuffix from VIP status. For guide entries it merges the location and
     * company carried in the "data" extra into the draft. It then starts the last-info,
     * new-user-tip and agent-company requests, all of which reply later.
     */
    private void initData() {
        JobUserInfo jobUserInfo = JobUserInfo.getInstance();
        if (jobUserInfo != null && jobUserInfo.isVip()) {
            source = 6;
            reprotSuffix = "_1";
        } else {
            source = 0;
            reprotSuffix = "_0";
        }

        if ("new_publish_guide".equals(fromWhere) || "new_user_guide".equals(fromWhere)) {// 首个职位发布或者是新故事线的日薪招聘后的引导
            // Guide entries are expected to carry a JobPublishVO under "data";
            // updateUpdateLocalPublishVo reads its fields directly.
            JobPublishVO jobPublishVO = (JobPublishVO) getIntent().getSerializableExtra("data");
            updateUpdateLocalPublishVo(jobPublishVO);
        }


        reportErrorMsg = "zpshow_errormessage";
        ZCMTrace.trace(pageInfo(), "bjob_full_time_publish", "0");// 以全职身份进入发布模块
        handleGetLastDataEvent();
        //是否需要显示发布背景调查提示
        addSubscription(new CheckNewUserGuideTask().exeForObservable().subscribe(new SimpleSubscriber<String>() {
            @Override
            public void onNext(String checkTip) {
                super.onNext(checkTip);
                if (!TextUtils.isEmpty(checkTip) && iSNewUserActivity) {
                    mCheckBgTipLayout.setVisibility(View.VISIBLE);
                    mCheckBgTipTv.setText(checkTip);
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
        initAgentCompanyList();
    }

    /**
     * Does nothing when there is no draft or its job type id is 0. Otherwise it fetches platform
     * tips for that type under a busy indicator and hands them to platformView; a failure is
     * reported through showErrormsg.
     */
    private void initPlatformData() {
        if (this.publishVO == null || this.publishVO.jobTypeId == 0) {
            return;
        }
        this.addSubscription(
                submitForObservableWithBusy(new GetPlatformDataTask(String.valueOf(this.publishVO.jobTypeId))).subscribe(new SimpleSubscriber<JobPublishPlatform>() {
                    @Override
                    public void onNext(JobPublishPlatform jobPublishPlatform) {
                        super.onNext(jobPublishPlatform);
                        platformView.setTipsVisibility(jobPublishPlatform);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        showErrormsg(e);
                    }
                })
        );
    }

    /**
     * 更新本地地点信息
     *
     * @param jobPublishVO
     */
    private void updateUpdateLocalPublishVo(JobPublishVO jobPublishVO) {
        if (jobPublishVO.cityId > 0) {
            getPublishVO().cityId = jobPublishVO.cityId;
        }
        if (!TextUtils.isEmpty(jobPublishVO.cityStr)) {
            getPublishVO().cityStr = jobPublishVO.cityStr;
        }
        if (!TextUtils.isEmpty(jobPublishVO.address)) {
            getPublishVO().address = jobPublishVO.address;
        }
        if (!TextUtils.isEmpty(jobPublishVO.addressId)) {
            getPublishVO().addressId = jobPublishVO.addressId;
        }
        if (jobPublishVO.latitude > 0) {
            getPublishVO().latitude = jobPublishVO.latitude;
        }
        if (jobPublishVO.longitude > 0) {
            getPublishVO().longitude = jobPublishVO.longitude;
        }
        if (jobPublishVO.dispLocalId > 0) {
            getPublishVO().dispLocalId = jobPublishVO.dispLocalId;
        }
        if (!TextUtils.isEmpty(jobPublishVO.dispLocalStr)) {
            getPublishVO().dispLocalStr = jobPublishVO.dispLocalStr;
        }
        if (jobPublishVO.circleId > 0) {
            getPublishVO().circleId = jobPublishVO.circleId;
        }
        if (!TextUtils.isEmpty(jobPublishVO.circleStr)) {
            getPublishVO().circleStr = jobPublishVO.circleStr;
        }

        if (!TextUtils.isEmpty(jobPublishVO.companyName)) {
            getPublishVO().companyName = jobPublishVO.companyName;
        }
        StringBuilder area = new StringBuilder();
        area.append(!TextUtils.isEmpty(jobPublishVO.cityStr) ? jobPublishVO.cityStr : "");
        area.append(!TextUtils.isEmpty(jobPublishVO.circleStr) ? "-" + jobPublishVO.circleStr : "");
        area.append(!TextUtils.isEmpty(jobPublishVO.dispLocalStr) ? "-" + jobPublishVO.dispLocalStr : "");
        getPublishVO().worklocalnames = area.toString();
    }

    /**
     * Asks for the user's last publish data; success and failure both end in getLastInfoResult, so
     * the draft always gets a location attempt either way.
     */
    private void handleGetLastDataEvent() {
        addSubscription(new JobGetLastedInfoTask("0").exeForObservable().subscribe(new SimpleSubscriber<JobPublishVO>() {
            @Override
            public void onNext(JobPublishVO jobPublishVO) {
                super.onNext(jobPublishVO);
                getLastInfoResult(jobPublishVO, true);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                getLastInfoResult(null, false);
            }
        }));
    }

    /**
     * When the server reply has an address, its location fields overwrite the draft's, including
     * any merged earlier from a guide intent. Without one, or on failure, the device location is
     * tried instead. The address and area views are then refreshed; empty values leave those views
     * as they were.
     */
    private void getLastInfoResult(JobPublishVO jobPublishVO, boolean success) {
        setOnBusy(false);
        if (success && jobPublishVO != null) {
            remoteVO = jobPublishVO;
            // 如果没有地址信息，那么从sdk中获取
            if (TextUtils.isEmpty(remoteVO.address)) {
                setLocationInfo();
            } else {
                //服务端构造的本地真实位置， 采用服务端的，如果服务端没有构造本地真实的位置用本地存储的位置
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
     * Shows the agent company row only for agent users and moves the wage tip down by 88dp when it
     * appears. The starting selection is the draft's dzcompanyid when that is set, otherwise the
     * id the list reports; its name fills the row.
     */
    private void initAgentCompanyList() {
        this.addSubscription(
                submitForObservable(new JobAgentCompanyListTask(null))
                        .subscribe(new SimpleSubscriber<JobAgentComplayVo>() {
                            @Override
                            public void onNext(JobAgentComplayVo jobAgentComplayVo) {
                                super.onNext(jobAgentComplayVo);
                                JobPublishActivity.this.jobAgentComplayVo = jobAgentComplayVo;
                                if (jobAgentComplayVo != null && jobAgentComplayVo.isAgentUser()) {
                                    agentCompanyLayout.setVisibility(View.VISIBLE);
                                    ZCMTrace.trace(pageInfo(), "zcm_ctfabu_daizhaogongsi_show");
                                    (((RelativeLayout.LayoutParams) wageTip.getLayoutParams())).topMargin = DensityUtil.dip2px(Docker.getGlobalContext(), 88);

                                    String defaultCompanyId = jobAgentComplayVo.getId();
                                    if (JobPublishActivity.this.publishVO != null && !TextUtils.isEmpty(JobPublishActivity.this.publishVO.dzcompanyid)) {
                                        defaultCompanyId = JobPublishActivity.this.publishVO.dzcompanyid;
                                    }
                                    jobNormalSelectVo = jobAgentComplayVo.getDataFormId(defaultCompanyId);
                                    agentCompanyTxt.setText(jobNormalSelectVo.getName());
                                }
                            }
                        })
        );
    }

    /**
     * Opens the single-choice list only when both the list and a current selection exist, passing
     * the current id so the picker can mark it.
     */
    private void selectAgentCompany(View v) {
        if (jobAgentComplayVo != null && jobNormalSelectVo != null) {
            ZCMTrace.trace(pageInfo(), "zcm_ctfabu_daizhaogongsi_click");
            NormalListSingleSelectionActivity.startForResult(JobPublishActivity.this, this.getString(R.string.cm_jobpublish_job_company), this.jobAgentComplayVo.getList(), jobNormalSelectVo.getId(), JOB_AGENT_COMPANY_ACTIVITY_CODE);
        }
    }

    /**
     * Reads the chosen id from "REPONSE_DATA". An empty id, a missing extra or a non-agent user
     * leaves the selection unchanged.
     */
    private void selectAgentCompanyResult(Intent intent) {
        if (intent != null) {
            if (intent.hasExtra("REPONSE_DATA")) {
                String selectId = intent.getStringExtra("REPONSE_DATA");
                if (!TextUtils.isEmpty(selectId)) {
                    if (this.jobAgentComplayVo != null && jobAgentComplayVo.isAgentUser()) {
                        jobNormalSelectVo = jobAgentComplayVo.getDataFormId(selectId);
                        agentCompanyTxt.setText(jobNormalSelectVo.getName());
                    }
                }
            }
        }
    }

    /**
     * Routes the proxy reply by error code first and by action second. -51 opens the same-name
     * company dialog and -109 routes to the area-filling page. A submit with 800003 opens the
     * post-count limit dialog. Any other non-zero code, except on the salary-match and last-data
     * actions, shows the city dialog or a toast. What remains is handled by action.
     */
    @Override
    protected void onResponse(ProxyEntity entity) {
        super.onResponse(entity);
        setOnBusy(false);
        // 如果是有同名公司存在的异常
        if (entity.getErrorCode() == -51) {
            setOnBusy(false);
            if (entity.getData() != null && entity.getData() instanceof JobCompanyInfoCheckResultVo) {
                JobCompanyInfoCheckResultVo jobCompanyInfoCheckResultVo = (JobCompanyInfoCheckResultVo) entity.getData();
                CompDetailService jobCompDetailService = Docker.getModuleGlobalManager().getModuleApi(CompDetailService.class);
                if (jobCompDetailService != null) {
                    jobCompDetailService.openCompanyDetailTipsDialog(this, jobCompanyInfoCheckResultVo, true);
                }
                if ("new_publish_guide".equals(fromWhere)) {
                    ZCMTrace.trace(pageInfo(), "bjob_pub_guide_publish_failure", "2");
                }
            }
            return;
        }else if(entity.getErrorCode() == -109) {
            ARouter.getInstance().build("/compdtl/fill_area")
                    .withInt("from", 2)
                    .navigation();
            return;
        }else if (entity.getAction().equals("action_do_submit")
                && entity.getErrorCode() == 800003) {
            // For this code the reply data must be a JSONObject carrying "limitmsg", "buyurl" and
            // "urltitle"; missing keys yield empty strings from optString.
            JSONObject b = (JSONObject) entity.getData();
            String title = b.optString("limitmsg");
            String url = b.optString("buyurl");
            String type = b.optString("urltitle");

            new JobPublishCountLimitDialog(this, title, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    WmdaAgent.onViewClick(v);
                    // The dialog reports which button was tapped through the view tag: 2 opens the
                    // purchase page, and 1 closes the publish flow, switches the main page to
                    // "management" and finishes this screen.
                    int dialogType = (int) v.getTag();
                    switch (dialogType) {
                        case 2:    // 购买
                            openWebPage(type, url);
                            break;
                        case 1:    // 我知道了
                            closePublishStrategy();
                            JobPublishActivity.this.sendChangeTabEvent("management");
                            JobPublishActivity.this.finish();
                            break;
                        default:
                            break;
                    }
                }
            }).show();
            if ("new_publish_guide".equals(fromWhere)) {
                ZCMTrace.trace(pageInfo(), "bjob_pub_guide_publish_failure", "1");
            }
            return;
        } else {
            // The salary-match and last-data actions are let through even with an error code, so
            // that matSalary and getLastInfoResult can apply their own fallbacks ("面议" salary and
            // device location).
            if (entity.getErrorCode() != 0 && !entity.getAction().equals("action_match_salary") && !"action_get_last_data".equals(entity.getAction().toString())) {
                setOnBusy(false);
                if (entity.getErrorCode() == ERROR_CODE_LOCATION_NOT_SAME) {
                    showCityDifDialog();
                } else {
                    try {
                        // The reply data's text is shown as a toast; any exception while building
                        // it, for example from null data, is swallowed and nothing is shown.
                        IMCustomToast.makeText(this, entity.getData().toString(), 2)
                                .show();
                    } catch (Exception e) {
                    }
                }
                return;

            } else {

                if (entity.getAction().equals("action_get_last_data")) {
                    getLastInfoResult(entity);
                } else if (entity.getAction().equals("action_do_submit")) {
                    // A submit success must carry a JSONObject; otherwise a server-data error
                    // message is shown and nothing is parsed.
                    if (entity.getData() == null || !(entity.getData() instanceof JSONObject)) {    // 返回数据有问题，返回
                        showMsg(ResultCode.getServerDataError());
                        return;
                    }
                    JSONObject data = (JSONObject) entity.getData();
                    mPubInfoVo = PubInfoVo.from(data);
                    JobComNameContactVo jobComNameContactVo = JobComNameContactVo.parse(data);
                    // 数据解析完成
                    if (Docker.getGlobalVisitor().handleCompanyRelateResult(this, jobComNameContactVo, 2)) {
                        ZCMTrace.trace(pageInfo(), "bjob_ptfb_success");
                        // 如果是新手任务的活动，
                        if (iSNewUserActivity) {
                            // 如果是新用户引导过来的 发布成功直接退出当前界面，带回jobId给引导界面发布成功回调
                            if ("new_user_guide".equals(fromWhere)) {
                                if (mPubInfoVo != null) {
                                    Intent intent = new Intent();
                                    intent.putExtra("jobId", mPubInfoVo.jobId);
                                    setResult(RESULT_OK, intent);
                                    finish();
                                    return;
                                }
                            }
                            // 进入发布背调页
                            if (mPubInfoVo != null && !StringUtils.isEmpty(mPubInfoVo.jobId)) {
                                JobPublishSuccessHelper.openAuthenGuideActivity(mPubInfoVo.jobId);
                            }
                            ZCMTrace.trace(pageInfo(), "bjob_new_user_activity_publish_succeed", "0");
                            finishWithoutAnim();
                        } else {
                            // Regular publishes ask getIsGuideAuth which success page to open.
                            getIsGuideAuth();
                        }
                    }
                } else if (entity.getAction().equals("action_match_salary")) {
                    matSalary(entity);
                }
            }
        }
    }

    /**
     * Posts "main_change_tab" with the target tab name as the attached object.
     */
    private void sendChangeTabEvent(String transfer) {
        Event eventBase = new SimpleEvent<>("main_change_tab", transfer);
        RxBus.getInstance().postEvent(eventBase);
    }

    /**
     * Posts "action_process_close" with no payload.
     */
    private void closePublishStrategy() {
        RxBus.getInstance().postEvent(new EmptyEvent("action_process_close"));
    }

    /**
     * Does the same as the other overload for replies that arrive through the proxy: success means
     * error code 0 with JobPublishVO data.
     */
    private void getLastInfoResult(ProxyEntity entity) {
        setOnBusy(false);
        if (entity.getErrorCode() == 0 && entity.getData() != null
                && entity.getData() instanceof JobPublishVO) {
            remoteVO = (JobPublishVO) entity.getData();
            // 如果没有地址信息，那么从sdk中获取
            if (TextUtils.isEmpty(remoteVO.address)) {
                setLocationInfo();
            } else {
                //服务端构造的本地真实位置， 采用服务端的，如果服务端没有构造本地真实的位置用本地存储的位置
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
     * 改变工作地点的文字样式
     *
     * @param text
     */
    private void workspaceChangeText(CharSequence text) {
        if (workspaceTxt != null && !TextUtils.isEmpty(text)) {
            workspaceTxt.setText(text);
        }
    }

    /**
     * 改变工作地区的文字样式
     *
     * @param text
     */
    private void worklocalNameTextChange(String text) {
        if (worksAreaTxt != null && !TextUtils.isEmpty(text)) {
            worksAreaTxt.setText(text);
        }
    }

    /**
     * 获得匹配的职位类别成功，展示在相应的职位类型位置
     *
     * @param result
     */
    private void mathJob(JobClassVo result) {
        setOnBusy(false);
        if (result != null) {
            getPublishVO().jobTypeId = Integer.parseInt(result.getId());
            getPublishVO().jobTypeStr = result.getJobTypeContent();
            jobClassTxt.setText(result.getJobTypeContent());
            final String jobDescribe = JobTypeData.getInstance().getJobDescription(result.getId());
            if (StringUtils.isNotEmpty(jobDescribe)) {
                jobInfoTxt.setText(jobDescribe);
            }
            //匹配职位数据返回后，联动显示职位标签
            checkJobTagById(1);
        }
    }

    /**
     * 匹配string返回
     *
     * @param entity
     */
    private void matSalary(ProxyEntity entity) {
        if (entity.getErrorCode() == 0) {
            JobSalaryVo result = (JobSalaryVo) entity.getData();
            if (!StringUtils.isNullOrEmpty(result.getSalaryStr())
                    && !StringUtils.isNullOrEmpty(result.getSalaryId())) {
                getPublishVO().salaryStr = result.getSalaryStr();
                getPublishVO().salaryId = result.getSalaryId();
            } else {
                getPublishVO().salaryStr = "面议";
                getPublishVO().salaryId = "面议-面议";
            }
        } else {
            getPublishVO().salaryStr = "面议";
            getPublishVO().salaryId = "面议-面议";
        }
        setDataIntoView(getPublishVO());
    }

    /**
     * Asks whether the post-publish authentication guide should show (type 3). When it should, the
     * auth success page opens. When it should not, or the check fails, "effect_position" entries
     * show a toast, broadcast "JobPublishActivity_finish", set the main page's skip path to
     * "tanlent" and finish; every other entry opens the regular success page.
     */
    private void getIsGuideAuth() {
        Docker.getGlobalVisitor().getIsAuthGuide(this, 3, new JobAuthGuideShowListener() {
            @Override
            public void showJobAuthGuide(JobGuideAuthVo vo, boolean isShow) {
                if(isShow){
                    JobPublishSuccessHelper.startPublishAuthSuccess(vo);
                    finishWithoutAnim();
                }else {
                    if (fromWhere.equals("effect_position")) {
                        IMCustomToast.makeText(JobPublishActivity.this, "发布成功", 1).show();
                        // The same event also ends the listener that doSubmit adds when it routes
                        // to company creation.
                        RxBus.getInstance().postEvent(new EmptyEvent("JobPublishActivity_finish"));
                        JobCache.getInstance().mainAcitivtySkipPath = "tanlent";
                        JobPublishActivity.this.finish();
                    } else {
                        startPublishSuccessActivity();
                    }
                }
            }

            @Override
            public void showError() {
                if (fromWhere.equals("effect_position")) {
                    IMCustomToast.makeText(JobPublishActivity.this, "发布成功", 1).show();
                    RxBus.getInstance().postEvent(new EmptyEvent("JobPublishActivity_finish"));
                    JobCache.getInstance().mainAcitivtySkipPath = "tanlent";
                    JobPublishActivity.this.finish();
                } else {
                    startPublishSuccessActivity();
                }
            }
        });
    }

    // 发布成功以后跳转的页面
    private void startPublishSuccessActivity() {
        JobPublishSuccessHelper.startPublishSuccess(mPubInfoVo);
        finishWithoutAnim();
    }

    /**
     * Copies the device location into the draft only when a record exists and reports itself
     * effective. addressId and worklocalnames are left as they were.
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
     * Returns null when the location service is missing, when it has no accurate record, or when
     * reading the record throws.
     */
    private CFWubaLocationBaseModel getLocationInfo() {
        CFLocationBaseService locationService = Docker.getService(CFLocationBaseService.class);
        if (locationService != null) {
            try {
                if (locationService.hasWuBaAccurateRecord()) {
                    return locationService.getLastRecord().get58LocationModel();
                }
            } catch (Exception e) {
            }
        }
        return null;
    }

    /**
     * Overwrites every field view from the draft, so empty draft fields blank their views. The
     * area text is the one exception and is set only when non-empty. This is why jobNameCK saves
     * the typed fields into the draft before leaving.
     */
    private void setDataIntoView(JobPublishVO jobPublishVO) {
        if (jobPublishVO != null) {
            salary.setSalary(jobPublishVO.salaryId);
            welfareTxt.setText(jobPublishVO.welfareStr);
            workspaceTxt.setText(jobPublishVO.address);
            jobNameTxt.setText(jobPublishVO.jobName);
            jobClassTxt.setText(jobPublishVO.jobTypeStr);
            jobInfoTxt.setText(jobPublishVO.jobContent);
            educationTxt.setText(jobPublishVO.eduStr);
            experienceTxt.setText(jobPublishVO.experienceStr);
            contactTxt.setText(jobPublishVO.contact);
            phoneTxt.setText(jobPublishVO.phone);
            peopleNumTxt.setText(jobPublishVO.personNumber);
            firmNameTxt.setText(jobPublishVO.companyName);
            if (!TextUtils.isEmpty(jobPublishVO.worklocalnames)) {
                worksAreaTxt.setText(jobPublishVO.worklocalnames);
            }
        }
    }

    /**
     * The workspace and area texts get separate listeners, and a tap on the page background hides
     * the soft keyboard.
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
        desAddTagRoot.setOnClickListener(this);
        wageTip.setOnCloseBtnClickListener(new JobLayerView.OnCloseBtnClickListener() {
            @Override
            public void onClick() {
                ZCMTrace.trace(pageInfo(), "pub_success_salary_tip_close_click");
            }
        });
    }

    private boolean isNewUserGuide() {
        return "new_user_guide".equals(fromWhere);
    }

    /**
     * Dispatches taps by view id; most branches first send a trace whose last value is "0" inside
     * the new-user guide and "1" otherwise.
     */
    @Override
    public void onClick(View v) {
        WmdaAgent.onViewClick(v);
        int i = v.getId();
        if (i == R.id.template_job_title_layout) {  //职位详情
            ZCMTrace.trace(pageInfo(), "zcmxk_zhiweibianji_djwyzpsrl_click", isNewUserGuide() ? "0" : "1");
            jobNameCK();

        } else if (i == R.id.template_work_place_txt || i == R.id.template_work_area_txt) {  //工作地点
            ZCMTrace.trace(pageInfo(), "zcmxk_zhiweibianji_djgzddsrl_click", isNewUserGuide() ? "0" : "1");
            guideGrantLocationPermission();

        } else if (i == R.id.template_welfare_layout) {    // 职位福利
            ZCMTrace.trace(pageInfo(), "zcmxk_zhiweibianji_djfldysrl_click", isNewUserGuide() ? "0" : "1");
            onWelfareCk();

        } else if (i == R.id.template_jobclass_txt) {    // 职位类别
            ZCMTrace.trace(pageInfo(), "zcmxk_zhiweibianji_djzwlbsrl_click", isNewUserGuide() ? "0" : "1");
            onJobTypeCk();

        } else if (i == R.id.template_jobinfo_layout) {  //职位描述
            ZCMTrace.trace(pageInfo(), "zcmxk_zhiweibianji_djzwmssrl_click", isNewUserGuide() ? "0" : "1");
            // The description editor is opened with showDialog "0" from the field and "1" from the
            // template guide row.
            onJobInfoCK("0");

        } else if (i == R.id.template_jobinfo_template_guide_layout) {
            onJobInfoCK("1");
            ZCMTrace.trace(pageInfo(), "zcm_publish_summary_template_guide_click", isNewUserGuide() ? "0" : "1");
        } else if (i == R.id.template_education_txt) {    // 学历要求
            ZCMTrace.trace(pageInfo(), "zcmxk_zhiweibianji_djxlyqsrl_click", isNewUserGuide() ? "0" : "1");
            onEducationCk();

        } else if (i == R.id.template_experience_txt) {   //工作年限
            ZCMTrace.trace(pageInfo(), "zcmxk_zhiweibianji_djgznxsrl_click", isNewUserGuide() ? "0" : "1");
            onExperienceCk();

        } else if (i == R.id.template_publish_btn) {   //职位发布
            // Outside both guides the normal publish trace is sent; inside a guide the
            // guide-detail trace is sent, with "0" added for the new-user guide.
            if (!"new_publish_guide".equals(fromWhere) && !isNewUserGuide()) {
                ZCMTrace.trace(pageInfo(), "bjob_publish_btn_click", "101");
            } else {
                if (isNewUserGuide()) {
                    ZCMTrace.trace(pageInfo(), "bjob_new_pub_detail_publish_click", "0");
                } else {
                    ZCMTrace.trace(pageInfo(), "bjob_new_pub_detail_publish_click");
                }
            }
            onPublishCk();

        } else if (i == R.id.job_publish_linearlayout) {
            hideIMSoftKeyboard();

        }
    }

    /**
     * Saves the typed contact, phone and people count into the draft before leaving. When the
     * picker returns, setDataIntoView rewrites those inputs from the draft, and typing that was
     * not saved would be lost. The current title and city id go to the picker as presets.
     */
    private void jobNameCK() {
        // 在跳转职位名称选择界面的时候，统一保存用户已输入的信息
        getPublishVO().contact = contactTxt.getText().toString();
        getPublishVO().phone = phoneTxt.getText().toString();
        getPublishVO().personNumber = peopleNumTxt.getText().toString();
        Intent intent = new Intent(this, JobPublishPositionSelectActivity.class);
        intent.putExtra("title", jobNameTxt.getText().toString());
        intent.putExtra("cityid", getPublishVO().cityId);
        intent.putExtra("fromWhere", "cm_jobpublish_publish_activity");
        startActivityForResult(intent, JOB_NAME_FILTER_ACTIVITY_CODE, true);
        ZCMTrace.trace(pageInfo(), "bjob_ptfb_zwss_show", "101");
    }

    /**
     * Only RESULT_OK with a JobWorkAddress under "extra_address" changes the draft; a cancel or a
     * missing address leaves it as it was. The ids are parsed with NumberUtils and the area text
     * is rebuilt by getAreaStr. The address view is cleared of its warning and set to 14sp only
     * when the address is non-empty.
     */
    private void workspaceResult(Intent intent, int resultCode) {
        switch (resultCode) {
            case RESULT_OK:
                if (intent != null) {
                    JobWorkAddress jobWorkAddress = (JobWorkAddress) intent.getSerializableExtra("extra_address");
                    if (jobWorkAddress == null) {
                        return;
                    }
                    getPublishVO().cityId = NumberUtils.parseInt(jobWorkAddress.getCityid());
                    getPublishVO().cityStr = jobWorkAddress.getCityname();
                    getPublishVO().dispLocalId = NumberUtils.parseInt(jobWorkAddress.getLocalid());
                    getPublishVO().dispLocalStr = jobWorkAddress.getLocalname();
                    getPublishVO().circleId = NumberUtils.parseInt(jobWorkAddress.getCircleid());
                    getPublishVO().circleStr = jobWorkAddress.getCirclename();
                    getPublishVO().address = jobWorkAddress.getAddress();
                    getPublishVO().addressId = jobWorkAddress.getAddressid();
                    getPublishVO().latitude = NumberUtils.parseDouble(jobWorkAddress.getLatitude());
                    getPublishVO().longitude = NumberUtils.parseDouble(jobWorkAddress.getLongitude());
                    getPublishVO().worklocalnames = getAreaStr();
                    worksAreaTxt.setText(getPublishVO().worklocalnames);
                    clearWarningView(workspaceTxt);
                    if (!TextUtils.isEmpty(getPublishVO().address)) {
                        workspaceTxt.setText(getPublishVO().address);
                        workspaceTxt.setTextSize(14);
                    }
                }
                break;
            case RESULT_CANCELED:
                break;
        }
    }

    /**
     * Joins city, local and circle names, adding "-" only before a non-empty part. City "X", empty
     * local and circle "Z" give "X-Z", while an empty city with local "Y" gives "-Y".
     */
    private String getAreaStr() {
        StringBuffer area = new StringBuffer();
        if (!TextUtils.isEmpty(getPublishVO().cityStr)) {
            area.append(getPublishVO().cityStr);
        }
        if (!TextUtils.isEmpty(getPublishVO().dispLocalStr)) {
            area.append("-");
            area.append(getPublishVO().dispLocalStr);
        }
        if (!TextUtils.isEmpty(getPublishVO().circleStr)) {
            area.append("-");
            area.append(getPublishVO().circleStr);
        }
        return area.toString();
    }

    /**
     * Hides the wage tip even when nothing came back. The returned description and tag ids replace
     * the draft's, and the description view shows the new text.
     */
    private void infoResult(Intent intent) {
        wageTip.setVisibility(View.GONE);
        if (intent == null) {
            return;
        }
        String result = intent.getStringExtra("resultInfo");
        jobInfoTxt.setText(result);
        getPublishVO().jobContent = result;
        /**
         * labelids 字符串格式 eg:11|12|13
         */
        String labelids = intent.getStringExtra("labelids");
        getPublishVO().jobtagid = labelids;
    }

    private void popWorkActivity(int type) {
        workspaceChange = true;
        JobAreaVo vo = new JobAreaVo();
        if (publishVO != null) {
            vo.cityId = publishVO.cityId > 0 ? getPublishVO().cityId : 1;
            vo.cityName = getPublishVO().cityStr;
            vo.dispLocalId = getPublishVO().dispLocalId;
            vo.dispLocalName = getPublishVO().dispLocalStr;
            vo.address = getPublishVO().address;
            vo.bussId = getPublishVO().circleId;
            vo.bussName = getPublishVO().circleStr;
            vo.latitude = getPublishVO().latitude;
            vo.longitude = getPublishVO().longitude;
        }
        if (type > -1) {
            vo.fromType = type;
        }
        if (vo.cityId < 1) {
            vo.cityId = 1;
        }
        resetView(currentViews);
        ARouter.getInstance().build("/bangjob/area_select_with_map_act")
            .withSerializable("vo", vo)
            .navigation(this, WORKSPACE_ACTIVITY_CODE);
    }

    /**
     * The draft's welfare text is stored with "/" separators, but the picker expects "|". "A/B" is
     * sent as "A|B", and welfareResult turns it back. Without a draft, the picker opens with no
     * preset.
     */
    private void onWelfareCk() {
        Postcard postcard = ARouter.getInstance().build("/bangjob/welfare_act");
        if (publishVO != null) {
            JobCompanyItemDataVo jobCompanyItemDataVo = new JobCompanyItemDataVo();

            jobCompanyItemDataVo.setId(publishVO.welfareId);
            String welfare = publishVO.welfareStr;
            jobCompanyItemDataVo.setData(!StringUtils.isNullOrEmpty(welfare) ? welfare.replaceAll("/", "\\|") : welfare);
            jobCompanyItemDataVo.setSelected(false);
            postcard.withSerializable("vo", jobCompanyItemDataVo);
        }
        postcard.withFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
                .navigation(this, WELFARE_ACTIVITY_CODE);
    }

    /**
     * Turns the picker's "|" separators back into "/", stores "" when nothing was picked, and
     * shows the result.
     */
    private void welfareResult(Intent intent) {
        if (intent == null)
            return;
        if (intent.getSerializableExtra("resultVo") != null) {
            JobCompanyItemDataVo result = (JobCompanyItemDataVo) intent.getSerializableExtra("resultVo");
            getPublishVO().welfareId = result.getId();
            if (!StringUtils.isNullOrEmpty(result.getData())) {
                String welfare = result.getData().replaceAll("\\|", "/");
                getPublishVO().welfareStr = welfare;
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
     * Hands the current description, tag ids, job type and the serialized lastTypeTags to the
     * description editor. Gson writes a null lastTypeTags as "null". Nothing opens when the
     * publish module service is missing.
     */
    private void onJobInfoCK(String showDialog) {
        JobPublishService jobPublishService = Docker.getModuleGlobalManager().getModuleApi(JobPublishService.class);
        if (jobPublishService != null) {
            Gson gson = new Gson();
            String infoTags = gson.toJson(lastTypeTags);
            Map<String, String> params = new HashMap<>();
            params.put("info", jobInfoTxt.getText().toString());
            params.put("from", "101");
            params.put("infoTags", infoTags);
            params.put("labelids", getPublishVO().jobtagid);
            params.put("jobTypeId", getPublishVO().jobTypeId + "");
            params.put("showDialog", showDialog);
            params.put("KEY_EXP_IS_NEW_USER", isNewUserGuide() + "");
            jobPublishService.openJijianInfo(params, this, JOB_INFO_ACTIVITY_CODE);
        }
    }

    /**
     * Choosing a different type clears the chosen tag ids, since they belong to the old type. The
     * type's template description replaces the text when one exists, and tags are fetched for the
     * new type.
     */
    private void jobTypeResult(Intent intent) {
        if (intent == null)
            return;
        if (intent.getSerializableExtra("resultVo") != null) {
            JobClassVo result = (JobClassVo) intent.getSerializableExtra("resultVo");
            if (getPublishVO().jobTypeId != result.getIdInt()) {
                // 清空上一个选中的标签
                getPublishVO().jobtagid = "";
            }
            getPublishVO().jobTypeId = result.getIdInt();
            getPublishVO().jobTypeStr = result.getJobTypeContent();
            jobClassTxt.setText(getPublishVO().jobTypeStr);

            final String jobDescribe = JobTypeData.getInstance().getJobDescription(getPublishVO().jobTypeId + "");
            if (!TextUtils.isEmpty(jobDescribe)) {
                jobInfoTxt.setText(jobDescribe);
            }

            // 选择职位类别后，获取职位标签
            checkJobTagById(2);
        }
    }

    /**
     * Opens the shared list selector in "education" mode with the draft's id as the preset; the
     * reply comes back under EDU_ACTIVITY_CODE.
     */
    private void onEducationCk() {
        ListSelectorVo listSelectorVo = new ListSelectorVo();
        listSelectorVo.setType("education");
        if (publishVO != null) {
            listSelectorVo.setValue(publishVO.eduId);
        }
        ARouter.getInstance().build("/bangjob/list_selector")
                .withSerializable("vo", listSelectorVo)
                .withFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
                .navigation(this, EDU_ACTIVITY_CODE);
        overridePendingTransition(-1, -1);

    }

    /**
     * The selector's value must parse as an int; its label becomes the shown education text.
     */
    private void eduResult(Intent intent) {
        if (intent == null)
            return;
        if (intent.getSerializableExtra("resultVo") != null) {
            ListSelectorVo result = (ListSelectorVo) intent.getSerializableExtra("resultVo");
            getPublishVO().eduId = Integer.parseInt(result.getValue().toString());
            getPublishVO().eduStr = result.getLabel();
            educationTxt.setText(getPublishVO().eduStr);
        }
    }

    /**
     * Same as onEducationCk, in "experience" mode, replying under EXP_ACTIVITY_CODE.
     */
    private void onExperienceCk() {
        ListSelectorVo experienceSelectorVo = new ListSelectorVo();
        experienceSelectorVo.setType("experience");
        if (publishVO != null) {
            experienceSelectorVo.setValue(publishVO.experienceId);
        }
        ARouter.getInstance().build("/bangjob/list_selector")
                .withSerializable("vo", experienceSelectorVo)
                .withFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
                .navigation(this, EXP_ACTIVITY_CODE);
        overridePendingTransition(-1, -1);
    }

    /**
     * The selector's value must parse as an int; its label becomes the shown experience text.
     */
    private void expResult(Intent intent) {
        if (intent == null)
            return;
        if (intent.getSerializableExtra("resultVo") != null) {
            ListSelectorVo result = (ListSelectorVo) intent.getSerializableExtra("resultVo");
            getPublishVO().experienceId = Integer.parseInt(result.getValue().toString());
            getPublishVO().experienceStr = result.getLabel();
            experienceTxt.setText(getPublishVO().experienceStr);
        }
    }

    /**
     * Routes each picker reply by request code. Only the workspace handler looks at resultCode;
     * the others act on whatever data comes back and return early when it is null.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case JOB_NAME_FILTER_ACTIVITY_CODE:
                jobNameFilterResult(data);
                break;
            case SALARY_ACTIVITY_CODE:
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
            case JOB_AGENT_COMPANY_ACTIVITY_CODE: {
                selectAgentCompanyResult(data);
                ZCMTrace.trace(pageInfo(), "zcm_ctfabu_daizhaogongsi_select");
            }
            break;
            default:
                break;
        }
    }

    /**
     * Reads the salary from the widget and stores it both as the id and, with "元" appended, as the
     * text: a widget value s becomes salaryStr s followed by 元. Submission happens only when every
     * check passes.
     */
    private void onPublishCk() {
        // 获得薪资数据
        getPublishVO().salaryId = salary.getSalary();
        getPublishVO().salaryStr = salary.getSalary() + "元";
        if (checkParams()) {
            doSubmit();
        }
    }

    private String getCityDifDialogMsg() {
        StringBuffer msg = new StringBuffer();
        msg.append("您选择的的地图位置与城市不一致，是否发布到");
        if (!TextUtils.isEmpty(getPublishVO().worklocalnames)) {
            msg.append(getPublishVO().worklocalnames);
        }
        msg.append("地区");
        return msg.toString();
    }

    /**
     * Shown once per job-name result, guarded by placecheck. "Continue" submits again, now with
     * checklocation "0", while "change address" opens the address picker.
     */
    private void showCityDifDialog() {
        if (!placecheck) {
            placecheck = true;
            ZCMTrace.trace(pageInfo(), "bjob_qzfb_tsdwtc_show", "101");
            IMAlert.Builder builder = new IMAlert.Builder(this);
            builder.setMessage(getCityDifDialogMsg());
            builder.setTitle(this.getString(R.string.cm_jobpublish_city_diff_title));
            builder.setEditable(false);
            builder.setNegativeButton(
                    getResources().getString(R.string.client_framework_str_publish_continue),
                    new IMAlert.IOnClickListener() {
                        @Override
                        public void onClick(View v, int witch) {
                            ZCMTrace.trace(pageInfo(), "bjob_qzfb_tsdwtc_noxg_click", "101");
                            doSubmit();
                        }
                    });
            builder.setPositiveButton(
                    getResources().getString(R.string.client_framework_str_change_address),
                    new IMAlert.IOnClickListener() {
                        @Override
                        public void onClick(View v, int witch) {
                            ZCMTrace.trace(pageInfo(), "bjob_qzfb_tsdwtc_xg_click", "101");
                            guideGrantLocationPermission();

                        }
                    });
            builder.create().show();
        }
    }

    /**
     * Users whose createqy is "0" are routed to company creation with the full publish parameters,
     * and this screen then waits for "JobPublishActivity_finish" to close itself; each pass
     * through that branch adds another such listener. Everyone else submits through the global
     * proxy with path "201" for a first-post guide and "101" otherwise, and the reply arrives in
     * onResponse.
     */
    private void doSubmit() {
        JobUserInfo jobUserInfo = JobUserInfo.getInstance();
        if (jobUserInfo != null && "0".equals(jobUserInfo.getCreateqy())) {

            // 尚未创建公司，带上发布参数先跳转创建公司页
            final RequestParams params = new RequestParams();
            params.put(getParams_2());

            Postcard postcard = ARouter.getInstance().build("/bangjob/create_act")
                    .withSerializable("params", params);
            if (fromWhere.equals("effect_position")) {
                postcard.withInt("from", 1).navigation();
            } else {
                postcard.withInt("from", 2).navigation();
            }
            addSubscription(RxBus.getInstance().toObservableOnMain("JobPublishActivity_finish").subscribe(new Action1<Event>() {
                @Override
                public void call(Event event) {
                    finish();
                }
            }));
            return;
        }
        setOnBusyWithString(true, "发布中……");

        String path = "101";
        if ("new_publish_guide".equals(fromWhere)) {// 首个职位发布
            path = "201";
        }

        Docker.getGlobalVisitor().jobPublishProxyDoSubmit(this, getProxyCallbackHandler(), getParams_2(), path);
    }

    /**
     * 检查Param的参数
     *
     * @return 是否通过
     */
    private boolean checkParams() {
        // 清除可能残留的背景
        try {
            currentErrorView.setBackgroundResource(0);
        } catch (Exception e) {
        }
        // 职位名称
        if (!checkJobName()) {
            return false;
        }

        getPublishVO().jobName = jobNameTxt.getText().toString();

        // 薪酬
        if (!checkSalary()) {
            return false;
        }
        // 招聘人数
        if (currentViews.contains("peopleNum")) {
            if (!checkPeopleHireNumber()) {
                return false;
            }
            getPublishVO().personNumber = peopleNumTxt.getText().toString();
        }
        // 工作地点
        if (currentViews.contains("workspace")
                && !checkWorkPlace()) {
            return false;
        }

        // 职位类别
        if (currentViews.contains("class") && !checkJobId()) {
            return false;
        }

        // 职位描述
        if (!checkJobInfo()) {
            return false;
        }
        getPublishVO().jobContent = jobInfoTxt.getText().toString();


        // 公司名称
        if (currentViews.contains("companyname")) {
            if (!checkCompanyName()) {
                return false;
            }
            getPublishVO().companyName = this.firmNameTxt.getText()
                    .toString();
        }

        // 联系人姓名
        if (currentViews.contains("contact")) {
            if (!checkContact()) {
                return false;
            }
            getPublishVO().contact = contactTxt.getText().toString();
        }

        // 电话
        if (currentViews.contains("phone")) {
            if (!checkPhone()) {
                return false;
            }
            getPublishVO().phone = phoneTxt.getText().toString();
        }

        // 同步地址id
        if (getPublishVO().getAddressIdLong() <= 0) {
            Resources res = getResources();
            String msg = res.getString(R.string.cm_jobpublish_str_address_id_error);
            if (!TextUtils.isEmpty(msg)) {
                IMCustomToast.makeText(this, msg, 2).show();
            }
            return false;
        }
        return true;
    }

    /**
     * 检查jobname的正确性
     *
     * @return 是否通过
     */
    private boolean checkJobName() {
        String msg = JobPublishParamsCheckUtils.checkJobName(jobNameTxt
                .getText().toString());
        if (!StringUtils.isNullOrEmpty(msg)) {
            reportExp("jobname");
            IMCustomToast.makeText(JobPublishActivity.this, msg, 2)
                    .show();
            setWarningView(jobNameTxt);
            return false;
        }
        return true;
    }
    /**
     * 检查salary的正确性
     *
     * @return 是否通过
     */
    private boolean checkSalary() {
        String msg = salary.checkSalary();
        if (!StringUtils.isNullOrEmpty(msg)) {
            reportExp("salary");
            IMCustomToast.makeText(JobPublishActivity.this, msg, 2)
                    .show();
            return false;
        }
        return true;
    }

    /**
     * 检查招聘人数的正确性
     *
     * @return 是否通过
     */
    private boolean checkPeopleHireNumber() {
        String msg = JobPublishParamsCheckUtils
                .checkperpleNumber(peopleNumTxt.getText().toString());
        if (!StringUtils.isNullOrEmpty(msg)) {
            IMCustomToast.makeText(JobPublishActivity.this, msg, 2)
                    .show();
            setWarningView(peopleNumTxt);
            return false;
        }
        return true;
    }

    /**
     * 检查职位id
     *
     * @return 是否通过
     */
    private boolean checkJobId() {
        if (getPublishVO().jobTypeId <= 0) {
            IMCustomToast.makeText(JobPublishActivity.this, "请选择职位类别", 2)
                    .show();
            setWarningView(jobClassTxt);
            return false;
        }
        return true;
    }

    /**
     * 检查工作地点
     *
     * @return 是否通过
     */
    private boolean checkWorkPlace() {
        String msg = JobPublishParamsCheckUtils.checkCompanyPlace(getPublishVO().address);
        if (!StringUtils.isNullOrEmpty(msg)) {
            if (msg.equals(getString(R.string.client_framework_job_check_work_space_id_error))) {
                reportExp("workspace_sq");
            } else {
                reportExp("workspace_name");
            }
            IMCustomToast.makeText(JobPublishActivity.this, msg, 2)
                    .show();
            setWarningView(workspaceTxt);
            return false;
        }

        msg = JobPublishParamsCheckUtils.checkWorkArea(getPublishVO().worklocalnames);
        if (!StringUtils.isNullOrEmpty(msg)) {
            IMCustomToast.makeText(JobPublishActivity.this, msg, 2)
                    .show();
            return false;
        }
        return true;
    }

    /**
     * 检查职位描述
     *
     * @return 是否通过
     */
    private boolean checkJobInfo() {
        String msg = JobPublishParamsCheckUtils.checkJobInfo(jobInfoTxt
                .getText().toString(), this);
        if (!StringUtils.isNullOrEmpty(msg)) {
            reportExp("jobinfo");
            IMCustomToast.makeText(JobPublishActivity.this, msg, 2)
                    .show();
            setWarningView(jobInfoTxt);
            return false;
        }
        return true;
    }

    /**
     * 检查公司名称
     *
     * @return 是否通过
     */
    private boolean checkCompanyName() {
        JobUserInfo info = JobUserInfo.getInstance();
        if (info != null) {
            if ("1".equals(info.getCreateqy())) {
                return true;
            }
        }
        String msg = JobPublishParamsCheckUtils.checkNewCompanyName(this.firmNameTxt.getText().toString());
        if (!StringUtils.isNullOrEmpty(msg)) {
            reportExp("companyname");
            IMCustomToast.makeText(JobPublishActivity.this, msg, 2)
                    .show();
            setWarningView(firmNameTxt);
            return false;
        }
        return true;
    }

    /**
     * 检查联系人
     *
     * @return 是否通过
     */
    private boolean checkContact() {
        String msg = JobPublishParamsCheckUtils.checkContact(contactTxt.getText().toString());
        if (!StringUtils.isNullOrEmpty(msg)) {
            reportExp("contact");
            IMCustomToast.makeText(JobPublishActivity.this, msg, 2)
                    .show();
            setWarningView(contactTxt);
            return false;
        }
        return true;
    }

    /**
     * 检查电话号码
     *
     * @return 是否通过
     */
    private boolean checkPhone() {
        String phone = PhoneUtils.optimize(phoneTxt.getText().toString());
        phoneTxt.setText(phone); // 把转换后的号码显示在输入框中

        String msg = JobPublishParamsCheckUtils.checkPhone(phone);
        if (!StringUtils.isNullOrEmpty(msg)) {
            reportExp("phone");
            IMCustomToast.makeText(JobPublishActivity.this, msg, 2)
                    .show();
            setWarningView(phoneTxt);
            return false;
        }
        return true;
    }

    /**
     * 修改项代码 0:招聘人数;1:学历要求;2:工作年限;3:工作地点;4:联系人;5:电话，
     * 使用“|”进行拼接用于帖子修改效果监控
     *
     * @return 发布参数
     */
    private Map<String, String> getParams_2() {
        Map<String, String> params = new HashMap<String, String>();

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
        params.put("jobtagid", getPublishVO().jobtagid);
        /**
         * 修改项代码，使用“|”进行拼接，用于帖子修改效果监控
         */
        String changeCodes = "";
        if (currentViews.contains("workspace")) {
            // 如果没有3级地点，那么使用2级地点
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
                changeCodes = appondStr(changeCodes, "3");
            }
        }
        if (currentViews.contains("companyname")) {
            params.put("companyname", getPublishVO().companyName);
        }
        if (currentViews.contains("contact")) {
            params.put("contact", getPublishVO().contact);
            // Contact and phone count as changed when they differ from the server snapshot; a
            // missing snapshot is an empty object from getRemoteVO.
            if (!getPublishVO().contact.equals(getRemoteVO().contact)) {
                changeCodes = appondStr(changeCodes, "4");
            }
        }
        if (currentViews.contains("phone")) {
            params.put("phone", getPublishVO().phone);
            if (!getPublishVO().phone.equals(getRemoteVO().phone)) {
                changeCodes = appondStr(changeCodes, "5");
            }
        }
        if (currentViews.contains("education")) {
            params.put("eduid", String.valueOf(getPublishVO().eduId));
            // Id 1 is the "不限" default from setPublishVODefaultValue, so any other education or
            // experience id counts as a change; the people count works the same way against "若干".
            if (getPublishVO().eduId != 1) {
                changeCodes = appondStr(changeCodes, "1");
            }
        }
        if (currentViews.contains("experience")) {
            params.put("experienceid", String.valueOf(getPublishVO().experienceId));
            if (getPublishVO().experienceId != 1) {
                changeCodes = appondStr(changeCodes, "2");
            }
        }

        if (currentViews.contains("peopleNum")) {
            params.put("personnumber", getPublishVO().personNumber);
            if (!"若干".equals(getPublishVO().personNumber)) {
                changeCodes = appondStr(changeCodes, "0");
            }
        }
        // Sends "1" until the city-mismatch dialog has been shown and "0" afterwards.
        params.put("checklocation", (!placecheck) ? 1 + "" : 0 + "");
        if (jobNormalSelectVo != null) {
            params.put("dzcompanyid", jobNormalSelectVo.getId());
        }

        if (!StringUtils.isNullOrEmpty(changeCodes)) {
            ZCMTrace.trace(pageInfo(), "bjob_ptfb_nrbg", changeCodes);
        }

        // "slotfrom" is put even when it is null, whenever "tjfrom" is empty.
        if (!TextUtils.isEmpty(tjfrom)) {
            params.put("tjfrom", tjfrom);
        } else {
            params.put("slotfrom", slotfrom);
        }

        return params;
    }

    /**
     * Appends second with a "|" separator, skipping the separator when str is empty: ("", "3")
     * gives "3", ("3", "4") gives "3|4", and an empty second returns str as it is.
     */
    private String appondStr(String str, String second) {
        if (StringUtils.isNullOrEmpty(second)) {
            return str;
        }
        String result;
        if (!StringUtils.isNullOrEmpty(str)) {
            result = str + "|" + second;
        } else {
            result = second;
        }
        return result;
    }

    private boolean isPassed(String msg, View errorView) {
        if (!StringUtils.isNullOrEmpty(msg)) {
            // 设置红色边框
            errorView.setBackgroundResource(R.drawable.red_edittext_border_background);
            errorView.requestFocus();
            try {
                if (errorView instanceof EditText) {
                    EditText editText = (EditText) errorView;
                    CharSequence txt = editText.getText();
                    if (txt instanceof Spannable) {
                        Spannable spanText = (Spannable) txt;
                        Selection.setSelection(spanText, txt.length());
                    }
                }
            } catch (Exception e) {

            }

            currentErrorView = errorView;
            IMCustomToast.makeText(this, msg, 2)
                    .show();
            ZCMTrace.trace(pageInfo(), reportErrorMsg + reprotSuffix);
            return false;
        }
        return true;
    }

    /**
     * 职位名称返回值的处理
     *
     * @param data
     */
    private void jobNameFilterResult(Intent data) {
        wageTip.setVisibility(View.GONE);
        if (data == null) {
            return;
        }
        this.placecheck = false;
        int type = data.getIntExtra("type", -1);

        JobPublishVO jobPublishVO = (JobPublishVO) data.getSerializableExtra("data");
        if (jobPublishVO == null)
            return;

        // 如果包含薪资，并且该用户未展示过提示，则展示平均薪资的提示
        if (showViewMap.containsKey("salary")) {
            if (!StringUtils.isNullOrEmpty(jobPublishVO.salaryStr)) {
                // 每个用户只展示一次该提示
                if (!SpManager.getSP().getBoolean(User.getInstance().getUid() + ShowWageTip, false)) {
                    SpManager.getSP().setBoolean(User.getInstance().getUid() + ShowWageTip, true);
                    wageTip.setVisibility(View.VISIBLE);
                    ZCMTrace.trace(pageInfo(), "pub_success_salary_tip_show");
                } else {
                    wageTip.setVisibility(View.GONE);
                }
            }
        }
        switch (type) {
            case 1:    // 常规职位名称选择后
                setNormaljobNameFilterResult(jobPublishVO);
                break;
            case 2:
                // 用户直接输入
                setInputjobNameFilterResult(jobPublishVO);
                break;
            case 3:    // 历史职位名后
                setHistoryjobNameFilterResult(jobPublishVO);
                break;
            default:
                break;
        }

        if (componyCreated) {// 已创建公司
            ZCMTrace.trace(pageInfo(), "bjob_ptfb_zwpt_show", "0");
        } else {
            ZCMTrace.trace(pageInfo(), "bjob_ptfb_zwpt_show", "1");
        }
    }

    /**
     * When the template type matches the draft's, only the name changes. Otherwise the draft is
     * reset to defaults. The old type id is kept only if the class view had text, and the salary
     * falls back to "面议". In that branch setDataIntoView writes the now-empty type text into the
     * class view, so the check below sees an empty class and asks for a match.
     */
    private void setInputjobNameFilterResult(JobPublishVO jobPublishVO) {
        if (jobPublishVO == null) {
            return;
        }
        // 如果两次模板一致的话, 只更新职位名称
        if (publishVO != null && publishVO.templateType == jobPublishVO.templateType) {
            getPublishVO().jobName = jobPublishVO.jobName;
            setDataIntoView(getPublishVO());
        } else {
            workspaceChange = false;
            // 用户直接输入的时候，3个字段默认值初始化
            // 如果用户已经选择过类别，那么需要保存他上一次选择的职位类别和职位信息
            int tempJobClassId = getPublishVO().jobTypeId;
            setPublishVODefaultValue();
            getPublishVO().jobName = jobPublishVO.jobName;
            if (!TextUtils.isEmpty(jobClassTxt.getText())) {
                getPublishVO().jobTypeId = tempJobClassId;
            }

            if (StringUtils.isNullOrEmpty(getPublishVO().salaryId)) {
                getPublishVO().salaryStr = "面议";
                getPublishVO().salaryId = "面议-面议";
            }
            setDataIntoView(getPublishVO());
        }
        // A type match is requested only for a name that passes the name check while no class is
        // shown.
        if (StringUtils.isNullOrEmpty(JobPublishParamsCheckUtils.checkJobName(jobNameTxt.getText().toString())) && StringUtils.isNullOrEmpty(jobClassTxt.getText().toString())) { // 职位名称校验通过且当前类别为空
            getMatchJobTypeData(jobNameTxt.getText().toString(), getPublishVO().cityId);
        }
        getPublishVO().jobtagid = "";
        if (getPublishVO().jobTypeId != 0 && !TextUtils.isEmpty(jobClassTxt.getText())) { // 职位类别Id不为0，且职位类别不为空，这里需要更新职位描述
            final String jobDescribe = JobTypeData.getInstance().getJobDescription(getPublishVO().jobTypeId + "");
            if (!TextUtils.isEmpty(jobDescribe)) {
                jobInfoTxt.setText(jobDescribe);
            }
        }
        // Typed names always end with template type 0 and the no-template item set, which adds the
        // company-related rows when no company exists.
        getPublishVO().templateType = 0;
        resetView(JobPublishShowItemUtils.getShowItemKeyNoTemplate(componyCreated));
    }

    /**
     * City ids of 1 or less are sent as 1. The last element of the reply array is used, with "id"
     * and "n" as the type id and name.
     */
    private void getMatchJobTypeData(final String jobname, int cityId) {
        cityId = cityId <= 1 ? 1 : cityId;
        JobMatchJobTask matchJobTask = new JobMatchJobTask(cityId, jobname);

        addSubscription(matchJobTask.exeForObservable().subscribe(new SimpleSubscriber<JSONArray>() {
            @Override
            public void onNext(JSONArray jsonArray) {
                super.onNext(jsonArray);

                if (jsonArray != null && jsonArray.length() > 0) {
                    JobClassVo jobClassVo = new JobClassVo();
                    try {
                        JSONObject jsonObject = jsonArray.getJSONObject(jsonArray.length() - 1);
                        jobClassVo.setId(jsonObject.optString("id"));
                        jobClassVo.setJobTypeContent(jsonObject.optString("n"));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    // A match for an empty job name, or for a name the user has since changed, is dropped.
                    if (StringUtils.isNullOrEmpty(jobname) || !jobname.equals(jobNameTxt.getText().toString())) { // 职位名称为空时不处理
                        return;
                    }
                    mathJob(jobClassVo);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                String errorMsg = "";
                if (e instanceof ErrorResult) {
                    errorMsg = ((ErrorResult) e).getMsg();
                }
                if (TextUtils.isEmpty(errorMsg)) {
                    errorMsg = ResultCode.getError(800003);
                }
            }
        }));

    }

    /**
     * Replaces the draft object with the history entry, so nothing typed earlier survives.
     * Template type 0 brings in the no-template item set; any other template type uses the default
     * set.
     */
    private void setHistoryjobNameFilterResult(JobPublishVO jobPublishVO) {
        publishVO = jobPublishVO;
        getPublishVO().templateType = jobPublishVO.templateType; // 因为需要判断两次模板一致的情况，所以在此更新模板id

        setDataIntoView(getPublishVO());
        workspaceChange = false;

        // 历史职位名称不为空则显示其他选项
        JobUserInfo jobUserInfo = JobUserInfo.getInstance();
        if (jobUserInfo != null && jobPublishVO.templateType == 0) { // 历史职位模板id为0才显示其他选项
            resetView(JobPublishShowItemUtils.getShowItemKeyNoTemplate("1".equals(jobUserInfo.getCreateqy())));
        } else {
            resetView(JobPublishShowItemUtils.getShowItemKeyForDefault());
        }
    }

    /**
     * The draft is rebuilt from the standard name only when the type id, template type or name
     * differs. Picking the same name again keeps the user's edits and skips the tag request.
     */
    private void setNormaljobNameFilterResult(JobPublishVO jobPublishVO) {
        // 不相同的则清空上次得数据
        if (publishVO == null
                || publishVO.jobTypeId != jobPublishVO.jobTypeId
                || publishVO.templateType != jobPublishVO.templateType
                || (publishVO.jobName == null || !publishVO.jobName.equals(jobPublishVO.jobName))) {
            // 标准职位名称
            // 重设data值
            setPublishVODefaultValue();
            getPublishVO().jobName = jobPublishVO.jobName;
            getPublishVO().jobTypeStr = jobPublishVO.jobTypeStr;
            getPublishVO().jobTypeId = jobPublishVO.jobTypeId;
            getPublishVO().jobContent = jobPublishVO.jobContent;
            getPublishVO().salaryId = jobPublishVO.salaryId;
            getPublishVO().salaryStr = jobPublishVO.salaryStr;

            // 选择常规职位后，需要获取职位标签数据
            checkJobTagById(3);
        }
        workspaceChange = false;
        getPublishVO().templateType = jobPublishVO.templateType; // 因为需要判断两次模板一致的情况，所以在此更新模板id

        setDataIntoView(getPublishVO());
        resetView(JobPublishShowItemUtils.getShowItemKeyForDefault());
    }

    /**
     * Contact, phone and welfare come from the server snapshot. The location also comes from the
     * snapshot when it has a city id or an address; address id and coordinates are left untouched
     * there. Otherwise the device location is used. Description, type and salary are cleared, and
     * education, experience and people count go back to "不限", "不限" and "若干".
     */
    private void setPublishVODefaultValue() {
        getPublishVO().phone = getRemoteVO().phone;
        getPublishVO().contact = getRemoteVO().contact;

        getPublishVO().welfareId = getRemoteVO().welfareId;
        getPublishVO().welfareStr = getRemoteVO().welfareStr;

        getPublishVO().jobContent = "";

        // 如果服务端有城市或地址，则使用服务端地址，否则重新获取本地定位信息
        if (getRemoteVO().cityId > 0
                || !StringUtils.isNullOrEmpty(getRemoteVO().address)) {
            getPublishVO().dispLocalId = getRemoteVO().dispLocalId;
            getPublishVO().dispLocalStr = getRemoteVO().dispLocalStr;
            getPublishVO().circleId = getRemoteVO().circleId;
            getPublishVO().circleStr = getRemoteVO().circleStr;
            getPublishVO().cityId = getRemoteVO().cityId;
            getPublishVO().cityStr = getRemoteVO().cityStr;
            getPublishVO().address = getRemoteVO().address;
        } else {
            setLocationInfo();
        }

        // 职位类别
        getPublishVO().jobTypeId = 0;
        getPublishVO().jobTypeStr = "";

        // 学历
        getPublishVO().eduId = 1;
        getPublishVO().eduStr = "不限";

        // 经验
        getPublishVO().experienceId = 1;
        getPublishVO().experienceStr = "不限";

        // 人数
        getPublishVO().personNumber = "若干";

        getPublishVO().salaryId = "";
        getPublishVO().salaryStr = "";

    }

    /**
     * Guide entries leave at once. Other entries get a one-item sheet confirming "退出发布" (exit
     * publishing), which for batch publishing also clears the main page tab before finishing.
     */
    @Override
    public void onRightBtnClick(View v) {
        ZCMTrace.trace(pageInfo(), "bjob_ptfb_qux_click", isNewUserGuide() ? "0" : "1");
        if ("new_publish_guide".equals(fromWhere) || "new_user_guide".equals(fromWhere)) {
            finish();
        } else {
            final NormalActionSheet sheet = new NormalActionSheet(this);
            final List<String> list = new ArrayList<String>();
            list.add("退出发布");
            sheet.builder().setItems(list).setTitle("退出此次编辑？").setListener(new OnNormalASItemClickListener() {
                @Override
                public void onClick(String item) {
                    if ("退出发布".equals(item)) {
                        ZCMTrace.trace(pageInfo(), "bjob_ptfb_tuic_click");
                        if (fromWhere.equals("batchPublish")) {
                            onCanelClick();
                        } else {
                            onBackClick(null);
                        }
                    }
                }
            }).show();
        }
    }

    @Override
    public void onBackClick(View v) {
        finish();
    }

    public void onCanelClick() {
        Docker.getGlobalVisitor().changeJobMainPageTab(this, "");
        finish();
    }

    /**
     * Creates the draft on first use, so callers can assign its fields without a null check.
     */
    private JobPublishVO getPublishVO() {
        if (publishVO == null) {
            publishVO = new JobPublishVO();
        }
        return publishVO;
    }

    private JobPublishVO getRemoteVO() {
        if (remoteVO == null) {
            remoteVO = new JobPublishVO();
        }
        return remoteVO;
    }

    /**
     * Handles the back key only when no fragment is on the back stack: batch publishing finishes
     * directly, and every other entry behaves like the cancel button. The key event is consumed in
     * both cases.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if (keyCode == KeyEvent.KEYCODE_BACK && getSupportFragmentManager().getBackStackEntryCount() == 0) {

            if (fromWhere.equals("batchPublish")) {
                onBackClick(null);
            } else {
                onRightBtnClick(null);
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Builds the trace name from the company state, the failing field and the VIP suffix: a
     * created company, field "phone" and a VIP user give "job_exp_err_with_companyname_phone_1".
     */
    private void reportExp(String errorDesc) {
        if (componyCreated) {
            ZCMTrace.trace(pageInfo(), "job_exp_err_with_companyname_" + errorDesc + reprotSuffix);
        } else {
            ZCMTrace.trace(pageInfo(), "job_exp_err_without_companyname_" + errorDesc + reprotSuffix);
        }
    }

    /**
     * Releases the base class proxy, when one exists, and clears the new-user activity flag.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mProxy != null) {
            mProxy.destroy();
        }

        iSNewUserActivity = false;
    }

    // 清除所有View的警告状态

    private void clearWarningView() {
        View[] views = needWarningView;
        for (View item : views) {
            clearWarningView(item);
        }
    }

    // 清除指定View的警告状态

    private void clearWarningView(View item) {
        if (item instanceof TextView && item != null) {
            ((TextView) item).setTextAppearance(this, R.style.job_publish_item_style1);
        }
    }

    // 设置某个view为警告状态
    private void setWarningView(View item) {
        clearWarningView();
        TextView edtView = (TextView) item;
        edtView.setTextAppearance(this, R.style.cm_jobpublish_item_test_warning_style);
    }

    /**
     * Sends two requests for the draft's current job type: its tags and whether a description
     * template exists. A tag reply is used only if its cid matches lastTypeId. With non-empty
     * label info it becomes lastTypeTags and, for any type other than 4, clears joblableid;
     * otherwise lastTypeTags becomes null.
     */
    private void checkJobTagById(int type) {
        int id = getPublishVO().jobTypeId;
        //更新最后一次请求的方向类型标签id
        lastTypeId = id;
        /**
         * 请求职位类别对应的标签数据
         */
        addSubscription(new JobGetTypeTagTask(id).exeForObservable().subscribe(new SimpleSubscriber<JobTypeTagVo>() {
            @Override
            public void onNext(JobTypeTagVo jobTypeTagVo) {
                super.onNext(jobTypeTagVo);
                //防止多次请求后的回调顺序不一致，只接受最后一次请求的回调数据
                if (jobTypeTagVo != null && jobTypeTagVo.getCid() == lastTypeId) {
                    if (jobTypeTagVo != null && jobTypeTagVo.getLabelinfo() != null && !jobTypeTagVo.getLabelinfo().isEmpty()) {
                        if (type != 4) { // 这次请求非职位描述 清空所有已选标签
                            getPublishVO().joblableid = "";
                        }
                        lastTypeTags = jobTypeTagVo;
                    } else {
                        lastTypeTags = null;
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                lastTypeTags = null;
            }
        }));


        // The template guide row is shown only when the status is exactly "1"; any other value or
        // a failure hides it, and a failure also drops lastTypeTags.
        addSubscription(new JobDescribeTemplateStatusTask(id).exeForObservable().subscribe(new SimpleSubscriber<String>() {
            @Override
            public void onNext(String s) {
                super.onNext(s);
                if (!TextUtils.isEmpty(s) && TextUtils.equals(s, "1")) {

                    desAddTagRoot.setVisibility(View.VISIBLE);
                }else {

                    desAddTagRoot.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                desAddTagRoot.setVisibility(View.GONE);
                lastTypeTags = null;
            }
        }));


    }

    /**
     * Marks the workspace as changed and opens the work address list with the draft's location.
     * The city id is at least 1 even when there is no draft or its city id is not positive. The
     * reply returns under WORKSPACE_ACTIVITY_CODE to workspaceResult.
     */
    private void popWorkActivity() {
        workspaceChange = true;
        JobAreaVo vo = new JobAreaVo();
        if (publishVO != null) {
            vo.cityId = publishVO.cityId > 0 ? getPublishVO().cityId : 1;
            vo.cityName = getPublishVO().cityStr;
            vo.dispLocalId = getPublishVO().dispLocalId;
            vo.dispLocalName = getPublishVO().dispLocalStr;
            vo.addressId = getPublishVO().addressId;
            vo.address = getPublishVO().address;
            vo.bussId = getPublishVO().circleId;
            vo.bussName = getPublishVO().circleStr;
            vo.latitude = getPublishVO().latitude;
            vo.longitude = getPublishVO().longitude;
        }
        vo.fromType = 1;
        if (vo.cityId < 1) {
            vo.cityId = 1;
        }
        ARouter.getInstance()
                .build("/jobdetail/work_address_list_activity")
                .withSerializable("extra_address", vo)
                .withBoolean("is_new_user_guide", isNewUserGuide())
                .navigation(this, WORKSPACE_ACTIVITY_CODE);
    }

    /**
     * Either a fine or a coarse location grant starts an accurate location request, but only when
     * both arrays are non-empty and of equal length. A failed location request changes nothing.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (permissions.length > 0 && grantResults.length > 0 && permissions.length == grantResults.length) {
            boolean requestSuc = false;
            for (int i = 0; i < permissions.length; i++) {
                String permission = permissions[i];
                int grantResult = grantResults[i];
                if ("android.permission.ACCESS_FINE_LOCATION".equals(permission) && grantResult == PackageManager.PERMISSION_GRANTED) {
                    requestSuc = true;
                }
                // COARSE 授权同样视为定位授权成功
                if ("android.permission.ACCESS_COARSE_LOCATION".equals(permission) && grantResult == PackageManager.PERMISSION_GRANTED) {
                    requestSuc = true;
                }
            }
            if (requestSuc) {
                CFLocationBaseService locationService = Docker.getService(CFLocationBaseService.class);
                if (locationService != null) {
                    mLocationResp = new CFLocationBaseService.OnLocationResponse() {
                        @Override
                        public void onSuccess(CFWubaLocationBaseModel location, CFGJLocationInfo gjLocationInfo) {
                            handleLocationModleResp(location);
                        }

                        @Override
                        public void onFailure(int errorCode) {

                        }
                    };
                    locationService.getAccurateLocation(mLocationResp);
                }
            }
        }
    }

    /**
     * Fills only what the draft lacks: coordinates that are 0 or less, an empty address, and a
     * city id of 0 or less, with the city name replaced together with its id. The address view is
     * updated only while it is empty, and the area text is left alone.
     */
    private void handleLocationModleResp(CFWubaLocationBaseModel model) {
        if (model != null) {
            //经纬度 如果地图已操作，则忽略。
            if (getPublishVO().longitude <= 0) {
                getPublishVO().longitude = model.getLongtitude();
            }
            if (getPublishVO().latitude <= 0) {
                getPublishVO().latitude = model.getLatitude();
            }
            //工作地点
            if (TextUtils.isEmpty(getPublishVO().address)) {
                getPublishVO().address = model.getAddrss();
            }
            if (getPublishVO().cityId <= 0) {
                //工作城市
                getPublishVO().cityId = model.getCityIDInt();
                getPublishVO().cityStr = model.getCityName();
            }

            if (TextUtils.isEmpty(workspaceTxt.getText().toString())) {
                workspaceChangeText(getPublishVO().address);
            }
        }
    }


    /**
     * Nothing opens when the URL is empty; the title is passed through as given.
     */
    private void openWebPage(final String title, final String url) {
        if (!TextUtils.isEmpty(url)) {
            Docker.getGlobalVisitor().openCatMoneyAct(JobPublishActivity.this, title, url);
        }
    }


}
