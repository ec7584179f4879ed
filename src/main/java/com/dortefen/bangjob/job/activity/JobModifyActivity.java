/*
 * Edits an existing job posting. It loads the posting's last saved values through JobPublishProxy
 * and shows them in the form. Each field can be changed through a picker screen, and the picker
 * results come back through onActivityResult. The screen then validates the form and submits it
 * again. Proxy replies reach onResponse, which dispatches on the action name to the load, job-type
 * match or submit handling. One lazily created JobPublishVO, reached through getPublishVO, is the
 * shared draft that loading, pickers, validation and submit all write into, while the remote*
 * fields keep the loaded values so a change summary can be traced on submit. A separate close path
 * queries the close state, then closes, offers unshelving, or shows the server message.
 */
package com.dortefen.bangjob.job.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import androidx.annotation.NonNull;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.dortefen.bangbang.uicomponents.IMAlert;
import com.dortefen.bangbang.uicomponents.IMAlertClickListener;
import com.dortefen.bangbang.uicomponents.IMButton;
import com.dortefen.bangbang.uicomponents.IMEditText;
import com.dortefen.bangbang.uicomponents.IMHeadBar;
import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangbang.uicomponents.actionsheets.NormalActionSheet;
import com.dortefen.bangbang.uicomponents.actionsheets.OnNormalASItemClickListener;
import com.dortefen.bangbang.uicomponents.customtoast.IMCustomToast;
import com.dortefen.bangbang.uicomponents.v2.custom.PublishSalaryLayout;
import com.dortefen.bangbang.uicomponents.v2.utils.IMAlertUtil;
import com.dortefen.bangjob.App;
import com.dortefen.bangjob.R;
import com.dortefen.client.framework.protoconfig.module.locationmap.vo.City;
import com.dortefen.bangjob.common.view.activity.SelectAreaActivity;
import com.dortefen.bangjob.job.adapter.JobManagementListAdapter;
import com.dortefen.bangjob.job.authentication.JobAuthGuide;
import com.dortefen.bangjob.job.company.CompanyRelate;
import com.dortefen.bangjob.job.model.JobAgentComplayVo;
import com.dortefen.bangjob.job.model.JobNormalSelectVo;
import com.dortefen.bangjob.job.model.JobTypeTagVo;
import com.dortefen.bangjob.job.model.vo.JobCompanyItemDataVo;
import com.dortefen.bangjob.job.model.vo.JobDistrictVo;
import com.dortefen.bangjob.job.model.vo.JobWorkAddress;
import com.dortefen.bangjob.job.model.vo.ListSelectorVo;
import com.dortefen.bangjob.job.proxy.JobPositionCloseStateTask;
import com.dortefen.bangjob.job.proxy.JobPublishProxy;
import com.dortefen.bangjob.job.task.JobAgentCompanyListTask;
import com.dortefen.bangjob.job.task.JobGetTypeTagTask;
import com.dortefen.bangjob.job.utils.JobWubaShelvesUtils;
import com.dortefen.client.core.rx.fun.subscriber.SimpleSubscriber;
import com.dortefen.client.core.rx.module.bus.RxBus;
import com.dortefen.client.core.rx.module.bus.event.SimpleEvent;
import com.dortefen.client.core.utils.AndroidUtil;
import com.dortefen.client.core.utils.NumberUtils;
import com.dortefen.client.core.utils.StringUtils;
import com.dortefen.client.framework.base.BaseActivity;
import com.dortefen.client.framework.base.ProxyEntity;
import com.dortefen.client.framework.base.RxActivity;
import com.dortefen.client.framework.component.trace.ZCMTrace;
import com.dortefen.client.framework.constant.JobClassVo;
import com.dortefen.client.framework.docker.Docker;
import com.dortefen.client.framework.protoconfig.module.compdetail.vo.JobComNameContactVo;
import com.dortefen.client.framework.protoconfig.module.compdetail.vo.JobCompanyInfoCheckResultVo;
import com.dortefen.client.framework.protoconfig.module.jobauth.callback.JobAuthGuideShowListener;
import com.dortefen.client.framework.protoconfig.module.jobauth.callback.PositiveClickListener;
import com.dortefen.client.framework.protoconfig.module.jobauth.vo.JobGuideAuthVo;
import com.dortefen.client.framework.protoconfig.module.jobedit.vo.JobJobManagerListVo;
import com.dortefen.client.framework.protoconfig.module.jobpublish.vo.JobPublishVO;
import com.dortefen.client.framework.protoconfig.module.locationmap.vo.JobAreaVo;
import com.dortefen.client.framework.service.location.CFLocationBaseService;
import com.dortefen.client.framework.service.location.model.CFWubaLocationBaseModel;
import com.dortefen.client.framework.user.User;
import com.dortefen.client.framework.user.login.wuba.user.JobUserInfo;
import com.dortefen.client.framework.utils.JobPublishParamsCheckUtils;
import com.dortefen.client.framework.utils.PhoneUtils;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import rx.Subscription;

/**
 * Head bar back and right-button clicks arrive through onBackClick and onRightBtnClick; every
 * other view gets a lambda in initView.
 */
public class JobModifyActivity extends RxActivity implements
		View.OnClickListener, IMHeadBar.IOnBackClickListener,
		IMHeadBar.IOnRightBtnClickListener {

	public static final int CITY_FORBID_EDIT_TYPE = 0;
	private IMHeadBar headBar;
	private IMTextView agentCompanyTxt;
	private IMTextView welfareTxt;
	private IMTextView workspaceTxt;
	private IMTextView jobClassTxt;
	private IMTextView jobInfoTxt;
	private IMTextView educationTxt;
	private IMTextView experienceTxt;
	private IMEditText jobNameTxt;
	private IMEditText peopleNumTxt;
	private IMEditText contactTxt;
	private IMEditText phoneTxt;
	private IMButton publishBtn;
	private IMButton closeBtn;
	private PublishSalaryLayout salary;
	private IMTextView workAreaText;
	private IMTextView publishAreaTxt;
	/**
	 * Publish area chosen apart from the work address; doSubmit copies its ids into the draft,
	 * overriding the city, district and circle ids that came from the work address.
	 */
	private JobDistrictVo publishAreaDistrict;
	private City publishAreaCity;
	private ViewGroup agentCompanyLayout;

	private LinearLayout desAddTagRoot;

	/**
	 * Posting passed in by the caller; when it is absent, the jobId extra identifies the posting
	 * instead. Its presence also gates closing and limits the publish area picker when its job
	 * class is non-zero.
	 */
	private JobJobManagerListVo modifyVo;
	private String jobId;
	/**
	 * Request codes routed by onActivityResult to the matching result handler, so each must stay
	 * distinct.
	 */
	private static final int REQUEST_CODE_WELFARE = 2;
	private static final int REQUEST_CODE_JOB_TYPE = 3;
	private static final int REQUEST_CODE_EDU = 4;
	private static final int REQUEST_CODE_EXP = 5;
	private static final int REQUEST_CODE_SELECT_WORK_ADDR = 6;
	private static final int REQUEST_CODE_JOB_INFO = 7;
	//职位发布选择区域
	private static final int REQUEST_CODE_SELECT_PUBLISH_AREA = 8;
	private static final int REQUEST_CODE__AGENT_COMPANY = 9;

	/**
	 * Values of closestate in the close-state reply, dispatched in handleJobCloseState; any other
	 * value just shows the reply's message.
	 */
	private static final int CLOSE_STATE_CLOSE_FAIL = -1;
	private static final int CLOSE_STATE_CLOSE_SUCCESS = 0;
	private static final int CLOSE_STATE_UNSHELF = 1;

	/**
	 * Submit error code that makes onResponse show the city-mismatch dialog instead of a plain
	 * alert.
	 */
	private final int ERROR_CODE_LOCATION_NOT_SAME = -11;

	private String headBarText;
	private String btnText;

	// 以下保存初始信息
	private String remoteAddress;
	/**
	 * Filled once in onGetLastInfoResult and compared field by field in reportModityChangeDetial.
	 * If loading returns no data they stay null and zero, so every string field then counts as
	 * changed.
	 */
	private int remoteDispLocalId;
	private int remoteCircleId;
	private String remoteSalary;
	private String remoteJobName;
	private int remoteJobTypeId;
	private String remoteInfo;
	private String remoteContact;
	private String remotePhone;
	private String remoteNum;
	private String remoteWelfare;
	private int remoteEduId;
	private int remoteExpId;

	private JobPublishProxy mProxy;
	/**
	 * Sent with the submit request: 6 for VIP users and 0 otherwise, as set in initData.
	 */
	private int source = 0;
	private String companyper = "";
	/**
	 * Appended to reportErrorMsg when isPassed traces a validation failure: "_1" for VIP users,
	 * "_0" otherwise.
	 */
	private String reprotSuffix = "";
	private String reportErrorMsg = "";
	/**
	 * When true, the close button is made visible; read from the openclose extra.
	 */
	private boolean openClose;
	private User user;

	private int currentType = -1;
	
	/**
	 * Chooses which success toast onModifySuccess shows.
	 */
	private boolean isExpire;

	/**
	 * Shared draft. Code that reads this field directly treats null as "nothing loaded yet"; all
	 * other code goes through getPublishVO, which creates it on demand.
	 */
	private JobPublishVO publishVO;
	/**
	 * Sub-account entry currently chosen for agent users; doSubmit sends its id as dzcompanyid.
	 */
	private JobNormalSelectVo jobNormalSelectVo;
	/**
	 * Sub-account list reply; it stays null until the list task returns, and until then
	 * selectAgentCompany does nothing.
	 */
	private JobAgentComplayVo jobAgentComplayVo;

	/**
	 * Traces the click, then starts the editor with the posting and flags as extras; onCreate
	 * turns type and openclose into currentType and openClose.
	 */
	public static void startModifyActivity(JobJobManagerListVo vo,
			BaseActivity context, int type, boolean openclose) {
		ZCMTrace.trace(pageInfo(), "bjob_zwgl_xiug_click");
		Intent in = new Intent(context, JobModifyActivity.class);
		Bundle bundle = new Bundle();
		bundle.putSerializable("modifyVo", vo);
		bundle.putInt("industryId", 4);
		bundle.putString("categoryId", "9224");
		bundle.putInt("type", type);
		bundle.putBoolean("openclose", openclose);
		in.putExtras(bundle);
		context.startActivity(in);
	}

	/**
	 * Overload that passes type -1 and no close button.
	 */
	public static void startModifyActivity(JobJobManagerListVo vo,
			BaseActivity context) {
		startModifyActivity(vo, context, -1, false);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.job_modify_activity);
		Intent intent = getIntent();
		if (intent != null) {
			// Each extra is read only when present, so the fields keep their defaults otherwise;
			// the instanceof check stops a wrongly typed extra from being cast.
			if (intent.getSerializableExtra("modifyVo") != null
					&& intent.getSerializableExtra("modifyVo") instanceof JobJobManagerListVo) {
				modifyVo = (JobJobManagerListVo) intent
						.getSerializableExtra("modifyVo");
			}
			if (intent.hasExtra("type")) {
				currentType = intent.getIntExtra("type", -1);
			}
			if (intent.hasExtra("jobId")) {
				jobId = intent.getStringExtra("jobId");
			}
			if (intent.hasExtra("openclose")) {
				openClose = intent.getBooleanExtra("openclose", false);
			}
			if (intent.hasExtra("headbartext")) {
				headBarText = intent.getStringExtra("headbartext");
			}

			if (intent.hasExtra("btntext")) {
				btnText = intent.getStringExtra("btntext");
			}

			if (intent.hasExtra("isexpire")) {
				isExpire = intent.getBooleanExtra("isexpire",
						false);
			}
		}
		user =  User.getInstance();
		// initView must run first, because initData's load reply and the agent-list callback write
		// into the views it looks up.
		initView();
		initData();
	}

	private void initView() {
			// The back button is hidden; the right button acts as cancel and goes through
			// onRightBtnClick's leave prompt.
			headBar = (IMHeadBar) findViewById(R.id.modify_headbar);
			headBar.setOnRightBtnClickListener(this);
			headBar.setRightButtonText("取消");
			headBar.setOnBackClickListener(this);
			headBar.showBackButton(false);
			// Uses the headbartext extra when given, otherwise the default edit title.
			if (!StringUtils.isEmpty(headBarText)) {
				headBar.setTitle(headBarText);
			} else {
				headBar.setTitle("修改职位信息");
			}

		agentCompanyTxt = (IMTextView) findViewById(R.id.modify_job_company_txt);
		welfareTxt = (IMTextView) findViewById(R.id.modify_welfare_txt);
		jobNameTxt = (IMEditText) findViewById(R.id.modify_job_name_txt);
		jobClassTxt = (IMTextView) findViewById(R.id.modify_jobclass_txt);
		jobInfoTxt = (IMTextView) findViewById(R.id.modify_jobinfo_txt);
		educationTxt = (IMTextView) findViewById(R.id.modify_education_txt);
		experienceTxt = (IMTextView) findViewById(R.id.modify_experience_txt);
		contactTxt = (IMEditText) findViewById(R.id.modify_contact_txt);
		phoneTxt = (IMEditText) findViewById(R.id.modify_phone_txt);
		peopleNumTxt = (IMEditText) findViewById(R.id.modify_peoplenum_txt);
		salary = (PublishSalaryLayout) findViewById(R.id.salary);

		desAddTagRoot = (LinearLayout) findViewById(R.id.template_jobinfo_tag_guide_layout);

		workspaceTxt = (IMTextView) findViewById(R.id.modify_work_place_txt);
		// The address text and the area text both open the work address picker; each listener here
		// reports the click to WmdaAgent before calling its handler.
		workspaceTxt.setOnClickListener(v -> {
            WmdaAgent.onViewClick(v);
            onWorkPlaceClick(v);
		});
		workAreaText = (IMTextView) findViewById(R.id.modify_work_area_txt);
		workAreaText.setOnClickListener(v -> {
            WmdaAgent.onViewClick(v);
            onWorkPlaceClick(v);
		});
		publishAreaTxt = (IMTextView) findViewById(R.id.modify_work_publish_place_txt);
		publishAreaTxt.setOnClickListener(v -> {
            WmdaAgent.onViewClick(v);
            onPublishAreaClick(v);
		});

		publishBtn = (IMButton) findViewById(R.id.modify_btn);
		publishBtn.setOnClickListener(v -> {
            WmdaAgent.onViewClick(v);
            onPublishCk(v);
		});
		// The layout's button label stays unless a btntext extra was passed.
		if (!StringUtils.isEmpty(btnText)) {
			publishBtn.setText(btnText);
		}
			
		closeBtn = (IMButton) findViewById(R.id.close_btn);
		closeBtn.setOnClickListener(v -> {
            WmdaAgent.onViewClick(v);
            goCloseJob(v);
		});
		// The close button keeps its layout visibility unless openclose was set.
		if (openClose) {
			closeBtn.setVisibility(View.VISIBLE);
		}

		findViewById(R.id.modify_jobinfo_layout).setOnClickListener(v -> {
            WmdaAgent.onViewClick(v);
            onJobInfoCK(v);
		});
		findViewById(R.id.modify_education_layout).setOnClickListener(v -> {
            WmdaAgent.onViewClick(v);
            onEducationCk(v);
		});
		findViewById(R.id.modify_experience_layout).setOnClickListener(v -> {
            WmdaAgent.onViewClick(v);
            onExperienceCk(v);
		});
		findViewById(R.id.modify_welfare_layout).setOnClickListener(v -> {
            WmdaAgent.onViewClick(v);
            onWelfareCk(v);
		});
		findViewById(R.id.modify_txt_work_place).setOnClickListener(v -> {
            WmdaAgent.onViewClick(v);
            onWorkPlaceExplainClick(v);
		});
		findViewById(R.id.modify_txt_work_publish_place). setOnClickListener(v -> {
            WmdaAgent.onViewClick(v);
            onPublishAreaExplainClick(v);
		});

		findViewById(R.id.modify_jobclass_layout).setOnClickListener(v -> {
            WmdaAgent.onViewClick(v);
            onJobTypeClick(v);
		});
		// A tap on the page background hides the keyboard and drops the focus from the title
		// field.
		findViewById(R.id.job_modify_linearlayout).setOnClickListener(v -> {
            WmdaAgent.onViewClick(v);
            onModifyClick(v);
		});
		// Shown only once the sub-account list reply says the user is an agent.
		agentCompanyLayout = (ViewGroup) findViewById(R.id.modify_job_company_layout);
		agentCompanyLayout.setOnClickListener(v -> {
            WmdaAgent.onViewClick(v);
            selectAgentCompany(v);
		});
		// Focus starts on the job title field.
		jobNameTxt.requestFocus();
	}

	/**
	 * VIP status picks both source and the trace suffix. The busy indicator is raised before the
	 * load request and cleared in onGetLastInfoResult or in onResponse's error branches. A load
	 * request is sent only when modifyVo or the jobId extra is present.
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
		// Proxy replies come back through the callback handler to onResponse.
		mProxy = new JobPublishProxy(getProxyCallbackHandler(), this);
		setOnBusy(true);
		if (modifyVo != null) {
			mProxy.getLastData(modifyVo.getJobId());
		} else if (!TextUtils.isEmpty(jobId)) {
			mProxy.getLastData(jobId);
		}
		// Base name of the validation-failure trace; isPassed appends reprotSuffix to it.
		reportErrorMsg = "zpshow_revise_errormessage";
		initAgentCompanyList();
	}

	@Override
	protected void onResponse(ProxyEntity entity) {
		super.onResponse(entity);
		if(entity.getErrorCode() == -51){
			setOnBusy(false);
			if (entity.getData() != null && entity.getData() instanceof JobCompanyInfoCheckResultVo) {
				JobCompanyInfoCheckResultVo vo = (JobCompanyInfoCheckResultVo) entity.getData();
				JobCompanyDetailActivity.startActivity(this,vo,true);
			}
		} else if (entity.getErrorCode() != 0) {
			setOnBusy(false);
			if (entity.getErrorCode() == ERROR_CODE_LOCATION_NOT_SAME) {
				showCityDifDialog();
			} else {
				// Any failure while building the alert, such as null reply data, is swallowed.
				try {
					IMAlertUtil.createAlert(this, entity.getData().toString(),
							"", "确定").show();
				} catch (Exception e) {

				}
			}
			return;
		}
		String action = entity.getAction();
		// Dispatches on the action name to the load reply, the job-type match reply or the submit
		// reply.
		if (action.equals("action_get_last_data")) {
			onGetLastInfoResult(entity);
		} else if (action.equals("action_match_job")) {
			mathJob(entity);
		} else if (action.equals("action_do_submit")) {
			setOnBusy(false);

			// On a submit reply, the JSON is parsed as a company name and contact result. The
			// auth-guide check runs only when CompanyRelate returns true, and that check is the
			// shown path to onModifySuccess, which finishes the screen.
			if (entity.getData() != null
					&& entity.getData() instanceof JSONObject) {
				JSONObject obj = (JSONObject) entity.getData();
				JobComNameContactVo jobComNameContactVo = JobComNameContactVo.parse(obj);

				if (CompanyRelate.handleCompanyRelateResult(this, jobComNameContactVo, 4)){
					getIsGuideAuth();
				}
			}
			// Broadcasts status 11 and the analysis refresh whatever the JSON held.
			notifyJobDetail(11);
			sendRefreshAnalysisEvent();
		}
	}

	//经纪人获取二级帐号列表
	private void initAgentCompanyList(){
		// Same job id order as initData: modifyVo first, then the jobId extra; the id may stay
		// null.
		String _jobId = null;
		if (modifyVo != null) {
			_jobId = modifyVo.getJobId();
		} else if (!TextUtils.isEmpty(jobId)) {
			_jobId = jobId;
		}
		Subscription s = submitForObservable(new JobAgentCompanyListTask(_jobId))
				.subscribe(new SimpleSubscriber<JobAgentComplayVo>(){
					@Override
					public void onNext(JobAgentComplayVo jobAgentComplayVo) {
						super.onNext(jobAgentComplayVo);
						// The reply is stored even for non-agent users. Only agents see the
						// layout, and they get a default entry looked up by the reply's own id.
						JobModifyActivity.this.jobAgentComplayVo = jobAgentComplayVo;
						if(jobAgentComplayVo!=null&&jobAgentComplayVo.isAgentUser()) {
							agentCompanyLayout.setVisibility(View.VISIBLE);
							jobNormalSelectVo = jobAgentComplayVo.getDataFormId(jobAgentComplayVo.getId());
							agentCompanyTxt.setText(jobNormalSelectVo.getName());
						}
					}
				});
		addSubscription(s);
	}

	//选择对应二级帐号
	private void selectAgentCompany(View view){
		// Does nothing until the list reply arrives, and also does nothing while no entry is
		// selected.
		if (jobAgentComplayVo == null) {
			return;
		}
		if(jobNormalSelectVo!=null){
			// Opens a single-choice list preselected with the current entry id; the chosen id
			// comes back under REPONSE_DATA.
			NormalListSingleSelectionActivity.startForResult(this, getString(R.string.publish_job_company),
					jobAgentComplayVo.getList(), jobNormalSelectVo.getId(), REQUEST_CODE__AGENT_COMPANY);
		}
	}

	//返回二级帐号内容
	private void selectAgentCompanyResult(Intent intent){
		// An empty id or a non-agent reply is ignored, which keeps the previous choice.
		if(intent!=null&&intent.hasExtra("REPONSE_DATA")){
			String id =intent.getStringExtra("REPONSE_DATA");
			if(!TextUtils.isEmpty(id)) {
				if(jobAgentComplayVo!=null&&jobAgentComplayVo.isAgentUser()){
					jobNormalSelectVo = jobAgentComplayVo.getDataFormId(id);
					agentCompanyTxt.setText(jobNormalSelectVo.getName());
				}
			}
		}
	}

	/**
	 * Shown at most once per screen. placecheck turns true when the dialog is shown, and doSubmit
	 * then sends checkLocation 0 instead of 1. With no location model nothing is shown, and
	 * onResponse has already cleared the busy state. Continue resubmits unchanged; change address
	 * opens the work address picker.
	 */
	private void showCityDifDialog() {
		if (placecheck == false) {
			if (getLocationInfo() != null) {
				placecheck = true;
				ZCMTrace.trace(pageInfo(), "bjob_qzfb_tsdwtc_show", "101");
				IMAlert.Builder builder = new IMAlert.Builder(this);

				builder.setMessage(getCityDifDialogMsg());
				builder.setTitle(getString(R.string.job_publish_city_diff_title));
				builder.setEditable(false);
				builder.setNegativeButton(
						(String) getResources().getString(
								R.string.client_framework_str_publish_continue),
						new IMAlert.IOnClickListener() {
							@Override
							public void onClick(View v, int which) {
								ZCMTrace.trace(pageInfo(), "bjob_qzfb_tsdwtc_noxg_click", "101");
								doSubmit();
							}
						});
				builder.setPositiveButton(
						(String) getResources().getString(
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
	}



	/**
	 * The message includes the draft's worklocalnames only when that value is non-empty.
	 */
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
	 * Passes 5 to JobAuthGuide. Both positive and cancel clicks, and a showJobAuthGuide call with
	 * isAuth false, finish the screen at once through onModifySuccess; showError does nothing, and
	 * neither does showJobAuthGuide with isAuth true.
	 */
	public void getIsGuideAuth() {
		JobAuthGuide.getIsAuthGuideDialog(this, 5,
				new JobAuthGuideShowListener() {
					@Override
					public void showError() {
					}

					@Override
					public void showJobAuthGuide(JobGuideAuthVo jobGuideAuthVo, boolean isAuth) {
						if (!isAuth) {
							onModifySuccess(false);
						}
					}
				}, new PositiveClickListener() {
					@Override
					public void onClickPositive() {
						onModifySuccess(false);
					}
					@Override
					public void onClickCancel() {
						onModifySuccess(false);
					}
				});
	}

	/**
	 * When the reply holds data, it becomes the draft and its values are copied into the remote*
	 * baseline and the last-label fields. The publish area is rebuilt from the loaded city, and
	 * from the district when one is set. Without data, the device location fills the draft
	 * instead.
	 */
	private void onGetLastInfoResult(ProxyEntity entity) {
		setOnBusy(false);

		if (entity.getData() != null
				&& entity.getData() instanceof JobPublishVO) {
			publishVO = initPublishVo((JobPublishVO) entity.getData());
			remoteEduId = publishVO.eduId;
			remoteExpId = publishVO.experienceId;
			remotePhone = publishVO.phone;
			remoteNum = publishVO.personNumber;
			remoteInfo = publishVO.jobContent;
			remoteJobName = publishVO.jobName;
			remoteContact = publishVO.contact;
			remoteJobTypeId = publishVO.jobTypeId;
			remoteWelfare = publishVO.welfareId;
			remoteSalary = publishVO.salaryId;
			remoteAddress = publishVO.address;
			remoteDispLocalId = publishVO.dispLocalId;
			remoteCircleId = publishVO.circleId;

			// Kept so checkJobTagById can restore the saved labels when the job type ends up the
			// same as the loaded one.
			lastJoblableid = publishVO.joblableid;
			lastJobCid = publishVO.jobTypeId;

			// For example, cityId 1 with a name gives a city-only publish area; adding dispLocalId
			// 5 with a name also sets the district, with the circle id and name copied as they
			// are.
			if (publishVO.cityId > 0 && !TextUtils.isEmpty(publishVO.cityStr)) {
				publishAreaCity = new City(publishVO.cityId + "",
						publishVO.cityStr, "");
				if (publishVO.dispLocalId > 0
						&& !TextUtils.isEmpty(publishVO.dispLocalStr)) {
					JobDistrictVo districtVo = new JobDistrictVo();
					districtVo.setDistrictId(publishVO.dispLocalId);
					districtVo.setDistrictName(publishVO.dispLocalStr);
					districtVo.setCommerialGroupId(publishVO.circleId);
					districtVo.setCommerialGroupName(publishVO.circleStr);
					publishAreaDistrict = districtVo;
				}
			}
			setDataIntoView(publishVO);
			// Fetches the label tags for the loaded job type.
			checkJobTagById(3);
		} else {
			// No prior data, so the draft is seeded from the device location.
			setLocationInfo();
			setDataIntoView(getPublishVO());
		}
	}

	/**
	 * Applies a matched job class to the draft and its label. It then refreshes the tags for the
	 * current type even when no class came back.
	 */
	private void mathJob(ProxyEntity entity) {
		setOnBusy(false);
		JobClassVo vo = (JobClassVo) entity.getData();
		if (vo != null) {
			getPublishVO().jobTypeId = Integer.parseInt(vo.getId());

			getPublishVO().jobTypeStr = vo.getJobTypeContent();
			jobClassTxt.setText(vo.getJobTypeContent());
		}
		checkJobTagById(2);
	}

	/**
	 * Posts the modify-success bus event and shows the restore or the modified toast, depending on
	 * isExpire. It then finishes either at once or after one second.
	 */
	private void onModifySuccess(boolean delay) {
		RxBus.getInstance().postEmptyEvent("notify_job_modify_success");

		if(isExpire){
			IMCustomToast.makeText(this, "恢复成功！", Toast.LENGTH_LONG).show();
		}else{
			IMCustomToast.makeText(this, "职位信息修改成功！", Toast.LENGTH_LONG).show();
		}
		if (delay) {
			finishDelay(1000);
		} else {
			finish();
		}
	}

	private void finishDelay(long time) {
		// new Handler() binds to the calling thread's looper, so this must run on a thread that
		// has one, such as the main thread.
		Handler handler = new Handler();
		handler.postDelayed(mTimeRunnable, time);
	}

	private Runnable mTimeRunnable = new Runnable() {

		@Override
		public void run() {
			finish();
		}
	};

	/**
	 * 定位城市
	 */
	private void setLocationInfo() {

		// Each getter call asks the location service again; when it yields null nothing is copied
		// and the draft keeps its defaults.
		if (getLocationInfo() != null) {
			getPublishVO().address = getLocationInfo().getAddrss();
			getPublishVO().cityId = getLocationInfo().getCityIDInt();
			getPublishVO().circleId = getLocationInfo().getBussIDInt();
			getPublishVO().dispLocalId = getLocationInfo().getAreaIDInt();
			getPublishVO().cityStr = getLocationInfo().getCityName();
			getPublishVO().circleStr = getLocationInfo().getBussName();
			getPublishVO().dispLocalStr = getLocationInfo().getAreaName();
		}
	}

	/**
	 * Any failure while looking up the service or the model yields null, which callers treat as
	 * "no location".
	 */
	private CFWubaLocationBaseModel getLocationInfo() {
		CFWubaLocationBaseModel locationBaseModel  = null;
		try{
			CFLocationBaseService locationService = Docker.getService(CFLocationBaseService.class);
			locationBaseModel = locationService.get58LocationModel();
		}catch (Exception e){}
		return locationBaseModel;
	}

	@NonNull
	private JobPublishVO initPublishVo(JobPublishVO data) {
		// Never returns null, which matches the NonNull annotation.
		return data == null ? new JobPublishVO() : data;
	}

	/**
	 * The work area text prefers worklocalnames; otherwise it joins city, district and circle. The
	 * publish area text is rebound even when data is null.
	 */
	private void setDataIntoView(JobPublishVO data) {
		if (data != null) {
			salary.setSalary(data.salaryId);
			welfareTxt.setText(data.welfareStr);
			workspaceTxt.setText(data.address);
			String areaText;

			if (!TextUtils.isEmpty(data.worklocalnames)) {
				areaText = data.worklocalnames;
			} else {
				areaText = getAreaText(data);
			}
			workAreaText.setText(areaText);

			jobNameTxt.setText(data.jobName);
			jobClassTxt.setText(data.jobTypeStr);
			jobInfoTxt.setText(data.jobContent);
			educationTxt.setText(data.eduStr);
			experienceTxt.setText(data.experienceStr);
			contactTxt.setText(data.contact);
			phoneTxt.setText(data.phone);
			peopleNumTxt.setText(data.personNumber);
		}
		onBindPublishAreaText(publishAreaCity, publishAreaDistrict);
	}

	/**
	 * Closing needs the posting passed as modifyVo; with only a jobId, the click is traced and
	 * nothing else happens.
	 */
	public void goCloseJob(View view) {
		ZCMTrace.trace(pageInfo(), "zcmpositionopt_close_click");
		if (modifyVo != null) {
			ZCMTrace.trace(pageInfo(), "bjob_zwgl_guanb_click");
			checkPositionCloseState(modifyVo.getJobId());
		}
	}

	private void checkPositionCloseState(String jobId) {
		// Runs the close-state task with the busy indicator shown; errors go to showErrormsg.
		Subscription s = submitForObservableWithBusy(new JobPositionCloseStateTask(jobId))
				.subscribe(new SimpleSubscriber<JSONObject>(){
					@Override
					public void onNext(JSONObject jsonObject) {
						super.onNext(jsonObject);
						if(jsonObject!=null){
							handleJobCloseState(jsonObject);
						}
					}

					@Override
					public void onError(Throwable e) {
						super.onError(e);
						showErrormsg(e);
					}
				});
		addSubscription(s);
	}

	private void handleJobCloseState(JSONObject jsonObject) {
		// optInt reads a missing closestate as 0, which lands in the close-success case.
		int state = jsonObject.optInt("closestate");
		final String msg = jsonObject.optString("closemsg");
		switch (state) {
			case CLOSE_STATE_CLOSE_FAIL:
				IMCustomToast.makeText(JobModifyActivity.this, msg, 3).show();
				break;
			// On success, the posting state is set to 0 in the list adapter, both buttons are
			// disabled, status 10 is broadcast, the list and analysis are refreshed, and the
			// screen finishes.
			case CLOSE_STATE_CLOSE_SUCCESS:
				IMCustomToast.makeText(JobModifyActivity.this, msg, 3).show();
				modifyVo.setJobState(0);
				JobManagementListAdapter.updateCurrentState(modifyVo);
				initButtonBar();
				notifyJobDetail(10);
				sendRefreshJobListEvent(null);
				sendRefreshAnalysisEvent();
				finish();
				break;
			// Hands the message to the shelves helper's confirmation. Confirming there shows a
			// toast and broadcasts status 12, but leaves this screen open.
			case CLOSE_STATE_UNSHELF:
				JobWubaShelvesUtils shelvesUtils = new JobWubaShelvesUtils(JobModifyActivity.this, modifyVo
						.getJobId(), new JobWubaShelvesUtils.DialogResultListener() {
					@Override
					public void onJobOffConfirm() {
						IMCustomToast.makeText(JobModifyActivity.this,
								getString(R.string.tip_job_off_success),
								Toast.LENGTH_LONG).show();
						notifyJobDetail(12);
					}
				});
				shelvesUtils.showJobOffTip(msg);
				break;
			default:
				IMCustomToast.makeText(JobModifyActivity.this, msg, 3).show();
				break;
		}
	}

	/**
	 * Bus event that asks the analysis view to refresh, with a fixed payload.
	 */
	private void sendRefreshAnalysisEvent() {
		SimpleEvent event = new SimpleEvent<>("job_analysis_refresh", "1014");
		RxBus.getInstance().postEvent(event);
	}

	private void sendRefreshJobListEvent(JobJobManagerListVo vo) {
		SimpleEvent event = new SimpleEvent<>("job_list_refresh", vo);
		RxBus.getInstance().postEvent(event);
	}

	/**
	 * Local job_status_change broadcast carrying a status code: 10 after a close, 11 after a
	 * submit reply, 12 after unshelving.
	 */
	private void notifyJobDetail(int status) {
		Intent i = new Intent();
		i.setAction("job_status_change");
		i.putExtra("key_job_status", status);
		LocalBroadcastManager.getInstance(JobModifyActivity.this).sendBroadcast(
				i);
	}

	/**
	 * onRightBtnClick checks for both buttons being disabled and then skips its leave prompt.
	 */
	private void initButtonBar() {
		publishBtn.setEnabled(false);
		closeBtn.setEnabled(false);
	}

	private void onWorkPlaceClick(View view) {
		clearJobNameTxtFocus();
		popWorkActivity();
	}

	/**
	 * 发布地区
	 *
	 * @param view
	 */
	public void onPublishAreaClick(View view) {
		// A posting with a non-zero job class gets an area-only picker within its current city;
		// any other posting may pick both city and area.
		if (modifyVo != null && modifyVo.getJobClass() != 0){
			SelectAreaActivity.startForAreaOnly(this,
					REQUEST_CODE_SELECT_PUBLISH_AREA, publishAreaCity,
					publishAreaDistrict, "选择发布区域","精品展示中的职位不能切换城市");
		} else{
			SelectAreaActivity.startForCityAndArea(this, REQUEST_CODE_SELECT_PUBLISH_AREA,
					publishAreaCity, publishAreaDistrict, "选择发布区域");
		}

		ZCMTrace.trace(pageInfo(), "bjob_edit_publishplace_click");
	}

	/**
	 * 发布地区说明
	 *
	 * @param view
	 */
	private void onPublishAreaExplainClick(View view) {
		IMAlertUtil.createAlert(this, "什么是发布地区？",
				"发布地区是面向哪个城市哪个地区的求职者发布招聘信息", "我知道了").show();
		ZCMTrace.trace(pageInfo(), "bjob_edit_publishplace_explain_click");
	}

	private void onWorkPlaceExplainClick(View view) {
		IMAlertUtil.createAlert(this, "什么是工作地点？", "工作地点是该职位的求职者上班地点", "我知道了")
				.show();
		ZCMTrace.trace(pageInfo(), "bjob_edit_workplace_explain_click");
	}

	/**
	 * Only RESULT_OK with a parsed address updates the draft's city, district, circle, address,
	 * address id and coordinates, along with both texts.
	 */
	private void onWorkAddrSelected(int resultCode, Intent data) {
		if (resultCode == RESULT_OK) {
			JobWorkAddress result = JobWorkAddressListActivity
					.getResultData(data);
			if (result != null) {
				JobPublishVO publishVO = getPublishVO();
				publishVO.cityId = NumberUtils.parseInt(result.getCityid());
				publishVO.cityStr = result.getCityname();
				publishVO.dispLocalId = NumberUtils.parseInt(result.getLocalid());
				publishVO.dispLocalStr = result.getLocalname();
				publishVO.circleId = NumberUtils.parseInt(result.getCircleid());
				publishVO.circleStr = result.getCirclename();
				publishVO.address = result.getAddress();
				publishVO.addressId = result.getAddressid();
				publishVO.latitude = result.getLatitudeDouble();
				publishVO.longitude = result.getLongitudeDouble();

				workspaceTxt.setText(result.getAddress());
				workAreaText.setText(getAreaText(result));
			}
		}
	}

	/**
	 * Puts the draft's names into a JobWorkAddress so both callers share one formatter.
	 */
	private String getAreaText(JobPublishVO vo) {
		JobWorkAddress data = new JobWorkAddress();
		data.setCityname(vo.cityStr);
		data.setCirclename(vo.circleStr);
		data.setLocalname(vo.dispLocalStr);
		return getAreaText(data);
	}

	/**
	 * Joins the parts with "-" and skips empty ones: city A, district B and an empty circle give
	 * "A-B". The city name must not be null, because the StringBuilder constructor rejects null.
	 */
	private String getAreaText(JobWorkAddress data) {
		StringBuilder builder = new StringBuilder(data.getCityname());
		String localname = data.getLocalname();
		if (!TextUtils.isEmpty(localname)) {
			builder.append("-").append(localname);
		}
		String circlename = data.getCirclename();
		if (!TextUtils.isEmpty(circlename)) {
			builder.append("-").append(circlename);
		}
		return builder.toString();
	}

	/**
	 * The description and the chosen label ids come back together. The tag guide hides once any
	 * label is chosen; otherwise it is shown and traced. A null intent leaves everything
	 * unchanged.
	 */
	private void infoResult(Intent data) {
		if (data != null) {
			String rInfo = data.getStringExtra("resultInfo");
			jobInfoTxt.setText(rInfo);
			getPublishVO().jobContent = rInfo;
			String labelIDs = data.getStringExtra("labelids");
			getPublishVO().joblableid = labelIDs;

			if (!TextUtils.isEmpty(getPublishVO().joblableid)) {
				desAddTagRoot.setVisibility(View.GONE);
			} else {
				desAddTagRoot.setVisibility(View.VISIBLE);
				ZCMTrace.trace(pageInfo(), "bjob_edit_tag_introduce_show");
			}
			hideIMSoftKeyboard();
		}
	}

	/**
	 * Seeds the address picker from the draft when one exists. The city id falls back to 1
	 * whenever it is not positive, so the picker always gets a city. isFastClick drops rapid
	 * repeat taps.
	 */
	private void popWorkActivity() {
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
		if (!AndroidUtil.isFastClick())
			JobWorkAddressListActivity.start(this, REQUEST_CODE_SELECT_WORK_ADDR,
					jobAreaVo);
	}

	/**
	 * Passes the current welfare text with "/" turned into "|" for the picker, so "A/B" becomes
	 * "A|B"; welfareResult converts it back.
	 */
	private void onWelfareCk(View view) {
		clearJobNameTxtFocus();
		Intent intent = new Intent(this, JobCompanyFlActivity.class);
		if (publishVO != null) {
			JobCompanyItemDataVo itemVo = new JobCompanyItemDataVo();
			itemVo.setId(publishVO.welfareId);
			String welfare = publishVO.welfareStr;
			if (!StringUtils.isNullOrEmpty(welfare)) {
				welfare = welfare.replaceAll("/", "\\|");
			}
			itemVo.setData(welfare);
			itemVo.setSelected(false);
			intent.putExtra("vo", itemVo);
		}
		startActivityForResult(intent, REQUEST_CODE_WELFARE, false);
	}

	/**
	 * Stores the picker's "|"-separated text with "/" separators, so "A|B" becomes "A/B"; empty
	 * text clears the welfare string.
	 */
	private void welfareResult(Intent data) {
		if (data != null && data.getSerializableExtra("resultVo") != null) {
			JobCompanyItemDataVo result = (JobCompanyItemDataVo) data
					.getSerializableExtra("resultVo");
			getPublishVO().welfareId = result.getId();
			if (!StringUtils.isNullOrEmpty(result.getData())) {
				String tempStr = result.getData().replaceAll("\\|", "/");
				getPublishVO().welfareStr = tempStr;
			} else {
				getPublishVO().welfareStr = "";
			}
			welfareTxt.setText(getPublishVO().welfareStr);
		}
	}

	private void onJobTypeClick(View view) {
		Intent intent = new Intent(this, JobClassSelectorActivity.class);
		startActivityForResult(intent, REQUEST_CODE_JOB_TYPE, false);
	}

	/**
	 * Refreshes the tags for the current type even when the picker returned nothing.
	 */
	private void jobTypeResult(Intent data) {
		if (data != null && data.getSerializableExtra("resultVo") != null) {
			JobClassVo result = (JobClassVo) data
					.getSerializableExtra("resultVo");
			getPublishVO().jobTypeId = Integer.parseInt(result.getId());
			getPublishVO().jobTypeStr = result.getJobTypeContent();
			jobClassTxt.setText(getPublishVO().jobTypeStr);
		}
		checkJobTagById(1);
	}

	/**
	 * When a draft exists, its education id preselects the list.
	 */
	private void onEducationCk(View view) {
		Intent intent = new Intent(this, ListSelectorActivity.class);
		ListSelectorVo vo = new ListSelectorVo();
		vo.setType("education");
		if (publishVO != null) {
			vo.setValue(publishVO.eduId);
		}
		intent.putExtra("vo", vo);
		startActivityForResult(intent, REQUEST_CODE_EDU, false);
	}

	private void eduResult(Intent data) {
		if (data != null && data.getSerializableExtra("resultVo") != null) {
			ListSelectorVo result = (ListSelectorVo) data
					.getSerializableExtra("resultVo");
			// The picker value must be an integer string, because it is parsed with parseInt.
			getPublishVO().eduId = Integer.parseInt(result.getValue().toString());
			getPublishVO().eduStr = result.getLabel();
			educationTxt.setText(getPublishVO().eduStr);
		}
	}

	private void onExperienceCk(View view) {
		Intent intent = new Intent(this, ListSelectorActivity.class);
		ListSelectorVo vo = new ListSelectorVo();
		vo.setType("experience");
		if (publishVO != null) {
			vo.setValue(publishVO.experienceId);
		}
		intent.putExtra("vo", vo);
		startActivityForResult(intent, REQUEST_CODE_EXP, false);
	}

	/**
	 * The editor gets the shown text, the tags cached for the current type (possibly null) and the
	 * chosen label ids.
	 */
	private void onJobInfoCK(View view) {
		Intent in = new Intent(JobModifyActivity.this,
				JobJiJianPublishJobInfoActivity.class);
		in.putExtra("info", jobInfoTxt.getText().toString());
		in.putExtra("infoTags", lastTypeTags);
		in.putExtra("labelids", getPublishVO().joblableid);
		startActivityForResult(in, REQUEST_CODE_JOB_INFO);
	}

	private void expResult(Intent data) {
		if (data != null && data.getSerializableExtra("resultVo") != null) {
			ListSelectorVo result = (ListSelectorVo) data
					.getSerializableExtra("resultVo");
			// As with education, the picker value must be an integer string.
			getPublishVO().experienceId = Integer
					.parseInt(result.getValue().toString());
			getPublishVO().experienceStr = result.getLabel();
			experienceTxt.setText(getPublishVO().experienceStr);
		}
	}

	private void onModifyClick(View view) {
		hideIMSoftKeyboard();
		clearJobNameTxtFocus();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
		case REQUEST_CODE_WELFARE: {
			welfareResult(data);
			break;
		}
		case REQUEST_CODE_JOB_TYPE: {
			jobTypeResult(data);
			break;
		}
		case REQUEST_CODE_EDU: {
			eduResult(data);
			break;
		}
		case REQUEST_CODE_EXP: {
			expResult(data);
			break;
		}
		case REQUEST_CODE_SELECT_WORK_ADDR: {
			onWorkAddrSelected(resultCode, data);
			break;
		}

		case REQUEST_CODE_SELECT_PUBLISH_AREA:
			onPublishAreaSelected(resultCode, data);
			break;

		case REQUEST_CODE_JOB_INFO:
			infoResult(data);
			break;
		case REQUEST_CODE__AGENT_COMPANY:
			selectAgentCompanyResult(data);
			break;
		default: {
			break;
		}
		}
	}

	/**
	 * Set once the mismatch dialog has been shown; after that, doSubmit sends checkLocation 0
	 * instead of 1.
	 */
	private boolean placecheck;// 城市校验

	/**
	 * Submits only after every field passes validation in order.
	 */
	private void onPublishCk(View view) {
		if (checkParams()) {
			doSubmit();
		}
	}

	/**
	 * When a publish area city is set, it overrides the draft's location ids. For example, city
	 * "12" with district 3 and circle 0 gives cityId 12, dispLocalId 3, circleId 0, and a city
	 * with no district zeroes both. A non-positive id is copied as is with district and circle
	 * zeroed. The request goes out under modifyVo's job id or the jobId extra, and then the change
	 * summary is traced.
	 */
	private void doSubmit() {
		setOnBusy(true);
		JobPublishVO publishVO = getPublishVO();
		if (publishAreaCity != null) {
			int cityId = NumberUtils.parseInt(publishAreaCity.getId());
			if (cityId > 0) {
				publishVO.cityId = cityId;
				if (publishAreaDistrict != null) {
					publishVO.dispLocalId = publishAreaDistrict.getDistrictId();
					publishVO.circleId = publishAreaDistrict
							.getCommerialGroupId();
				} else {
					publishVO.dispLocalId = 0;
					publishVO.circleId = 0;
				}
			} else {
				publishVO.cityId = cityId;
				publishVO.dispLocalId = 0;
				publishVO.circleId = 0;
			}
		}
		if(jobNormalSelectVo!=null){
			publishVO.dzcompanyid = jobNormalSelectVo.getId();
		}
		int checkLocation = placecheck ? 0 : 1;
		if (modifyVo != null) {
			mProxy.doSubmit(publishVO, true, source, modifyVo.getJobId(), "104", checkLocation);
		} else {
			mProxy.doSubmit(publishVO, true, source, jobId, "104", checkLocation);
		}
		reportModityChangeDetial();
	}

	/**
	 * Compares the draft with the loaded baseline and traces the changed field codes joined by
	 * "|". For example, changing only the name and the phone gives "1|11". An address, district or
	 * circle change maps to code 7. Any exception is swallowed, so tracing failures never reach
	 * doSubmit.
	 */
	private void reportModityChangeDetial() {

		try {
			String changeStr = "";
			if (getPublishVO().jobName == null
					|| !getPublishVO().jobName.equals(remoteJobName)) {
				changeStr = appondStr(changeStr, "1");
			}
			if (getPublishVO().salaryId == null
					|| !getPublishVO().salaryId.equals(remoteSalary)) {
				changeStr = appondStr(changeStr, "2");
			}
			if (getPublishVO().personNumber == null
					|| !getPublishVO().personNumber.equals(remoteNum)) {
				changeStr = appondStr(changeStr, "3");
			}
			// Int ids are compared directly; a string field counts as changed when it is null or
			// differs.
			if (remoteEduId != getPublishVO().eduId) {
				changeStr = appondStr(changeStr, "4");
			}

			if (remoteExpId != getPublishVO().experienceId) {
				changeStr = appondStr(changeStr, "5");
			}
			if (getPublishVO().welfareId == null
					|| !getPublishVO().welfareId.equals(remoteWelfare)) {
				changeStr = appondStr(changeStr, "6");
			}

			if (getPublishVO().address == null
					|| !getPublishVO().address.equals(remoteAddress)
					|| remoteDispLocalId != getPublishVO().dispLocalId
					|| remoteCircleId != getPublishVO().circleId) {
				changeStr = appondStr(changeStr, "7");
			}

			if (remoteJobTypeId != getPublishVO().jobTypeId) {
				changeStr = appondStr(changeStr, "8");
			}
			if (getPublishVO().jobContent == null
					|| !getPublishVO().jobContent.equals(remoteInfo)) {
				changeStr = appondStr(changeStr, "9");
			}
			if (getPublishVO().contact == null
					|| !getPublishVO().contact.equals(remoteContact)) {
				changeStr = appondStr(changeStr, "10");
			}
			if (getPublishVO().phone == null
					|| !getPublishVO().phone.equals(remotePhone)) {
				changeStr = appondStr(changeStr, "11");
			}

			// Nothing is traced when no field changed.
			if (!StringUtils.isNullOrEmpty(changeStr)) {
				ZCMTrace.trace(pageInfo(), "bjob_xg_fab_click", changeStr);
			}
		} catch (Exception e) {

		}
	}

	/**
	 * Joins with "|" when source is non-empty: ("", "1") gives "1", ("1", "2") gives "1|2", and
	 * two empty inputs give "".
	 */
	private String appondStr(String source, String value) {
		String result = "";
		if (StringUtils.isNullOrEmpty(source)
				&& StringUtils.isNullOrEmpty(value)) {
			return result;
		}

		if (!StringUtils.isNullOrEmpty(source)) {
			result = source + "|" + value;
		} else {
			result = value;
		}

		return result;

	}

	/**
	 * Clears the previous error highlight; the catch covers the first run, when no error view is
	 * set yet. Fields are then checked top to bottom, stopping at the first failure, and each
	 * passing field is written into the draft before the next check. The work place and job class
	 * checks use draft values that the pickers already set.
	 */
	private boolean checkParams() {
		try {
			currentErrorView.setBackgroundResource(0);
		} catch (Exception e) {
		}
		if (!isPassed(checkJobName(), jobNameTxt)) {
			return false;
		}
		getPublishVO().jobName = jobNameTxt.getText().toString();

		if (!isPassed(checksalary(), salary)) {
			return false;
		}
		publishVO.salaryId = salary.getSalary();

		if (!isPassed(checkperpleNumber(), peopleNumTxt)) {
			return false;
		}
		getPublishVO().personNumber = peopleNumTxt.getText().toString();

		if (!isPassed(checkWorkPlace(), workspaceTxt)) {
			return false;
		}

		if (!isPassed(checkJobId(), jobClassTxt)) {
			return false;
		}

		if (!isPassed(checkJobInfo(), jobInfoTxt)) {
			return false;
		}
		getPublishVO().jobContent = jobInfoTxt.getText().toString();

		if (!isPassed(checkContact(), contactTxt)) {
			return false;
		}
		getPublishVO().contact = contactTxt.getText().toString();

		if (!isPassed(checkPhone(), phoneTxt)) {
			return false;
		}
		getPublishVO().phone = phoneTxt.getText().toString();
		return true;
	}

	private String checkJobName() {
		String jobName = jobNameTxt.getText().toString();
		String msg = JobPublishParamsCheckUtils.checkJobName(jobName);
		if (!StringUtils.isNullOrEmpty(msg)) {
			reportExp("jobname");
		}
		return msg;
	}

	private String checksalary() {
		return salary.checkSalary();
	}

	private String checkperpleNumber() {
		String num = peopleNumTxt.getText().toString();
		return JobPublishParamsCheckUtils.checkperpleNumber(num);
	}

	/**
	 * An empty string means valid, following isPassed's rule.
	 */
	private String checkJobId() {
		return getPublishVO().jobTypeId <= 0 ? "请选择职位类别" : "";
	}

	/**
	 * A missing address id counts as 0, which fails the id check. The trace tells the id error
	 * apart from any other address message.
	 */
	private String checkWorkPlace() {
		long addressID = 0;
		if (!TextUtils.isEmpty(getPublishVO().addressId)) {
			addressID = Long.parseLong(getPublishVO().addressId);
		}
		String msg = checkWorkPlace(getPublishVO().address, addressID);
		if (!TextUtils.isEmpty(msg)) {
			if (msg.equals(getString(R.string.job_check_work_space_id_error))) {
				reportExp("workspace_sq");
			} else {
				reportExp("workspace_name");
			}
		}
		return msg;
	}

	/**
	 * Rules in order: empty address, fewer than 4 or more than 50 characters, then a non-positive
	 * address id. For example, a 10-character address returns the id error string with id 0 and an
	 * empty string with id 7.
	 */
	public static String checkWorkPlace(String address, long addressId) {
		String s;
		if (TextUtils.isEmpty(address)) {
			s = "请输入详细地址";
		}
				else {
					int size = address.length();
					s = size < 4 ? "公司或店铺地址不能少于4个字" : (size > 50 ? "公司或店铺地址不能多于50个字"
							: (addressId <= 0 ? App.getApp().getApplicationContext()
									.getString(R.string.job_check_work_space_id_error) : ""));
		}
		return s;
	}

	private String checkJobInfo() {
		String msg = JobPublishParamsCheckUtils.checkJobInfo(jobInfoTxt
				.getText().toString(), this);
		if (!StringUtils.isNullOrEmpty(msg)) {
			reportExp("jobinfo");
		}
		return msg;
	}

	private String checkContact() {
		String contact = contactTxt.getText().toString();
		String msg = JobPublishParamsCheckUtils.checkContact(contact);
		if (!StringUtils.isNullOrEmpty(msg)) {
			reportExp("contact");
		}
		return msg;
	}

	private String checkPhone() {
		// Normalizes the phone text and writes it back into the field before validating it, so
		// checkParams stores the normalized number.
		String phoneNumber = PhoneUtils.optimize(phoneTxt.getText().toString());
		phoneTxt.setText(phoneNumber);
		String msg = JobPublishParamsCheckUtils.checkPhone(phoneNumber);
		if (!StringUtils.isNullOrEmpty(msg)) {
			reportExp("phone");
		}
		return msg;
	}

	/**
	 * Last field highlighted by isPassed; checkParams resets its background on the next attempt.
	 */
	private View currentErrorView;

	/**
	 * A non-empty message means failure. The field gets a red border and focus, the cursor moves
	 * to the end of editable text, a toast shows the message, and a trace is sent named
	 * reportErrorMsg plus reprotSuffix (ending in "_1" for VIP users).
	 */
	private boolean isPassed(String msg, View view) {
		boolean ret = true;
		if (!StringUtils.isNullOrEmpty(msg)) {
			ret = false;
			view.setBackgroundResource(R.drawable.red_edittext_border_background);
			view.requestFocus();
			try {
				if (view instanceof EditText) {
					EditText editText = (EditText) view;
					CharSequence text = editText.getText();
					if (text instanceof Spannable) {
						Spannable spanText = (Spannable) text;
						Selection.setSelection(spanText, text.length());
					}
				}
			} catch (Exception e) {

			}
			currentErrorView = view;
			IMCustomToast.makeText(this, msg, 3).show();
			ZCMTrace.trace(reportErrorMsg + reprotSuffix);
		}
		return ret;
	}

	/**
	 * 清除标题焦点
	 */
	private void clearJobNameTxtFocus() {
		jobNameTxt.clearFocus();
	}

	// 取消时弹出确定框
	@Override
	public void onRightBtnClick(View view) {
		// When the close button is visible and both buttons are disabled, which happens after a
		// close, the screen leaves at once. Otherwise a one-item sheet asks for confirmation,
		// whether or not anything changed.
		if (closeBtn.getVisibility() == View.VISIBLE && !closeBtn.isEnabled()
				&& !publishBtn.isEnabled()) {
			onBackClick(null);
		} else {
			NormalActionSheet as = new NormalActionSheet(this);
			List<String> items = new ArrayList<>();
			ZCMTrace.trace(pageInfo(), "bjob_xg_qux_click");
			items.add("确定");
			as.builder()
					.setItems(items)
					.setTitle("内容已发生改变，确定离开吗？")
					.setListener(new OnNormalASItemClickListener() {
						@Override
						public void onClick(String value) {
							ZCMTrace.trace(pageInfo(), "bjob_xg_tuic_click");
							onBackClick(null);
						}
					}).show();
		}
	}

	IMAlertClickListener postClickListener = new IMAlertClickListener(true,
			null) {
		@Override
		public void onClick(View v, int which) {
			popWorkActivity();
		}
	};

	IMAlertClickListener negaClickListener = new IMAlertClickListener(false,
			null) {
		@Override
		public void onClick(View v, int which) {
			doSubmit();
		}
	};

	@Override
	public void onBackClick(View v) {
		finish();
	}

	/**
	 * Creates the draft on first use so callers never get null; code that reads publishVO directly
	 * sees null until the load reply arrives or this is first called.
	 */
	private JobPublishVO getPublishVO() {
		if (publishVO == null) {
			publishVO = new JobPublishVO();
		}

		return publishVO;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back with an empty fragment back stack goes through the same leave prompt, and the key
		// is consumed so the prompt decides; otherwise it is passed to super.
		if (keyCode == KeyEvent.KEYCODE_BACK
				&& getSupportFragmentManager().getBackStackEntryCount() == 0) {
			onRightBtnClick(null);
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	// ***********统计**************//

	private void reportExp(String reportKey) {
	}

	/**
	 * Releases the proxy; the null check covers the case where initData never ran.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (mProxy != null) {
			mProxy.destroy();
		}
	}

	/**
	 * 匹配的上一次职位类别id
	 */
	private int lastTypeId;
	/**
	 * 填充的上一次的信息内容
	 */
	private JobTypeTagVo lastTypeTags;
	/**
	 * 默认选择的上一次的标签id
	 */
	private String lastJoblableid;
	/**
	 * Job type id loaded from the server; it is compared with the current type to decide whether
	 * the saved labels still apply.
	 */
	private int lastJobCid;

	/**
	 * Records the requested type in lastTypeId so that replies for an older type are dropped;
	 * switching to type 3 and then 5 ignores a late reply for 3. A reply with labels is cached,
	 * and the guide shows only when no label is chosen yet. That visibility is decided before the
	 * label ids are reset to empty on a changed type, or restored to the loaded ones when the type
	 * matches the loaded type. A reply with no labels, or an error, hides the guide and clears the
	 * cache.
	 */
	private void checkJobTagById(final int index) {
		final int cid = getPublishVO().jobTypeId;
		lastTypeId = cid;
		Subscription s = new JobGetTypeTagTask(cid)
				.exeForObservable()
				.subscribe(new SimpleSubscriber<JobTypeTagVo>(){
					@Override
					public void onNext(JobTypeTagVo o) {
						super.onNext(o);
						if (o == null
								|| o.getCid() != lastTypeId) {
							return;
						}
						if (o != null && o.getLabelinfo() != null && !o.getLabelinfo().isEmpty()) {

							lastTypeTags = o;

							if (TextUtils.isEmpty(getPublishVO().joblableid)) {
								desAddTagRoot.setVisibility(View.VISIBLE);
							} else {
								desAddTagRoot.setVisibility(View.GONE);
							}
							ZCMTrace.trace(pageInfo(), "bjob_edit_tag_introduce_show");

							if (cid != lastJobCid) {// 修改后的职位类别与以前的不一样,则不给默认选择
								getPublishVO().joblableid = "";
							} else {
								getPublishVO().joblableid = lastJoblableid;
							}
						} else {
							// 不展示推荐标签
							desAddTagRoot.setVisibility(View.GONE);
							lastTypeTags = null;
						}
					}

					@Override
					public void onError(Throwable e) {
						super.onError(e);
						desAddTagRoot.setVisibility(View.GONE);
						lastTypeTags = null;
					}
				});
		addSubscription(s);
	}

	/**
	 * 职位发布选择地区回调
	 *
	 * @param resultCode
	 * @param data
	 */
	private void onPublishAreaSelected(int resultCode, Intent data) {
		// Only RESULT_OK with a city replaces the publish area; the district may come back null,
		// which means city only.
		if (resultCode == RESULT_OK) {
			City city = SelectAreaActivity.getResultCity(data);
			if (city != null) {
				publishAreaCity = city;
				publishAreaDistrict = SelectAreaActivity.getResultDistrict(data);
				onBindPublishAreaText(city, publishAreaDistrict);
			}
		}
	}

	/**
	 * 绑定发布地区
	 *
	 * @param city
	 * @param districtVo
	 */
	private void onBindPublishAreaText(City city, JobDistrictVo districtVo) {
		// The text grows with what is set: no city gives "", no usable district gives the city
		// name, no usable circle gives "city-district", and otherwise all three are joined by "-".
		// The middle check reads the publishAreaDistrict field, which is also what both callers
		// pass as districtVo.
		if (city == null) {
			publishAreaTxt.setText("");
		} else if (districtVo == null
				|| publishAreaDistrict.getDistrictId() == 0
				|| TextUtils.isEmpty(publishAreaDistrict.getDistrictName())) {
			publishAreaTxt.setText(city.getName());
		} else if (districtVo.getCommerialGroupId() <= 0
				|| TextUtils.isEmpty(districtVo.getCommerialGroupName())) {
			publishAreaTxt.setText(city.getName() + "-"
					+ districtVo.getDistrictName());
		} else {
			publishAreaTxt.setText(city.getName() + "-"
					+ districtVo.getDistrictName() + "-"
					+ districtVo.getCommerialGroupName());
		}
	}

}
