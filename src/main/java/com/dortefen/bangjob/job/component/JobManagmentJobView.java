/*
 * A custom LinearLayout that shows a recruiter's job postings as a paged pull-to-refresh list. The
 * list has a header of guidance cards, a filter bar that scrolls with the list, a floating filter
 * bar, and per-row actions for listing, delisting, refreshing, pinning, sharing and opening
 * resumes. init runs from onFinishInflate. It wires the views, proxies and adapters, requests page
 * 1 and subscribes to bus events. List pages come back through GetListSubscriber, and proxy
 * results come back to onResponse keyed by an action string. Filter picks, dialog confirmations,
 * activity results and bus events mostly end in refreshListData, which reloads page 1 using the
 * current filter fields. Row clicks store currentItem, which later dialog and proxy callbacks
 * read.
 */
package com.dortefen.bangjob.job.component;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dortefen.bangbang.uicomponents.IMAlert;
import com.dortefen.bangbang.uicomponents.IMAlertClickListener;
import com.dortefen.bangbang.uicomponents.IMButton;
import com.dortefen.bangbang.uicomponents.IMLinearLayout;
import com.dortefen.bangbang.uicomponents.IMListView;
import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangbang.uicomponents.customtoast.IMCustomToast;
import com.dortefen.bangbang.uicomponents.filtercomponent.IIMExFilterSelectListener;
import com.dortefen.bangbang.uicomponents.filtercomponent.IMExFilterComponent;
import com.dortefen.bangbang.uicomponents.filtercomponent.IMFilterListView;
import com.dortefen.bangbang.uicomponents.filterentities.BaseFilterEntity;
import com.dortefen.bangbang.uicomponents.other.ActionSheet;
import com.dortefen.bangbang.uicomponents.other.IActionSheetListener;
import com.dortefen.bangbang.uicomponents.pulltorefresh.PullToRefreshBase;
import com.dortefen.bangbang.uicomponents.pulltorefresh.PullToRefreshListView;
import com.dortefen.bangjob.common.view.CirqueView;
import com.dortefen.bangbang.uicomponents.v2.utils.IMAlertUtil;
import com.dortefen.bangjob.R;
import com.dortefen.bangjob.business.activity.BusinessProductWebActivity;
import com.dortefen.bangjob.business.proxy.BusinessProductDelegate;
import com.dortefen.bangjob.common.im.utils.IMWorker;
import com.dortefen.bangjob.common.rx.task.job.GetJobListTask;
import com.dortefen.bangjob.common.rx.task.job.GetJobRefreshList;
import com.dortefen.bangjob.common.task.TaskManager;
import com.dortefen.bangjob.common.view.actionsheet.BaseActionSheet;
import com.dortefen.bangjob.common.view.activity.InfomationDetailActivity;
import com.dortefen.bangjob.du.DynamicUpdateRouter;
import com.dortefen.bangjob.ganji.common.dialog.GanjiCommDialog;
import com.dortefen.bangjob.job.activity.JobAuthenticationActivity;
import com.dortefen.bangjob.job.activity.JobCommWebActivity;
import com.dortefen.bangjob.job.activity.JobCompanyDetailActivity;
import com.dortefen.bangjob.job.activity.JobMainInterfaceActivity;
import com.dortefen.bangjob.job.activity.JobModifyActivity;
import com.dortefen.bangjob.job.activity.JobRankingListActivity;
import com.dortefen.bangjob.job.activity.JobResumeListActivity;
import com.dortefen.bangjob.job.activity.JobUpgradeCompetitiveActivity;
import com.dortefen.bangjob.job.adapter.JobJobManagerListAdapter;
import com.dortefen.bangjob.job.adapter.JobManagementListNoDataAdapter;
import com.dortefen.bangjob.job.adapter.PutShelvesAdatper;
import com.dortefen.bangjob.job.authentication.JobAuthGuide;
import com.dortefen.bangjob.job.company.CompanyRelate;
import com.dortefen.bangjob.job.dialog.JobExpireTipDialog;
import com.dortefen.bangjob.job.dialog.JobFullScreenGuideDialog;
import com.dortefen.bangjob.job.dialog.JobGuideAuthDialog;
import com.dortefen.bangjob.job.dialog.JobJobRefreshDlg;
import com.dortefen.bangjob.job.dialog.JobNewRefreshDlg;
import com.dortefen.bangjob.job.dialog.JobRefreshTipDialog;
import com.dortefen.bangjob.job.dialog.UpShelveTopGuideDialog;
import com.dortefen.bangjob.job.fragment.JobManagementNewFragment;
import com.dortefen.bangjob.job.fragment.JobWorkbenchFragment;
import com.dortefen.bangjob.job.model.vo.AuthGuideVO;
import com.dortefen.bangjob.job.model.vo.FreeRefreshEffectVO;
import com.dortefen.bangjob.job.model.vo.JobAuthIsSuccessVO;
import com.dortefen.bangjob.job.model.vo.JobComNameContactVo;
import com.dortefen.bangjob.job.model.vo.JobJobManagerVo;
import com.dortefen.bangjob.job.model.vo.JobManageGuideAuthVo;
import com.dortefen.bangjob.job.model.vo.JobOnShelvesVo;
import com.dortefen.bangjob.job.model.vo.JobOptimizeContentVo;
import com.dortefen.bangjob.job.model.vo.JobRankingListRuntimeArrayVO;
import com.dortefen.bangjob.job.model.vo.JobRefreshListVO;
import com.dortefen.bangjob.job.model.vo.JobRefreshStateVo;
import com.dortefen.bangjob.job.model.vo.RankingListRuntimeVO;
import com.dortefen.bangjob.job.proxy.JobJobManagerProxy;
import com.dortefen.bangjob.job.proxy.JobManageGuideAuthTask;
import com.dortefen.bangjob.job.proxy.JobPublishSelectorProxy;
import com.dortefen.bangjob.job.proxy.JobRankingListRunTimeTask;
import com.dortefen.bangjob.job.proxy.JobWorkBenchProxy;
import com.dortefen.bangjob.job.utils.JobFunctionalUtils;
import com.dortefen.bangjob.job.utils.JobUpGanjiUtil;
import com.dortefen.bangjob.job.widgets.VerticalSwitcherTextView;
import com.dortefen.client.core.logger.core.Logger;
import com.dortefen.client.core.rx.fun.subscriber.SimpleSubscriber;
import com.dortefen.client.core.rx.module.bus.RxBus;
import com.dortefen.client.core.rx.module.bus.event.Event;
import com.dortefen.client.core.rx.module.bus.event.SimpleEvent;
import com.dortefen.bangjob.common.utils.DateUtil;
import com.dortefen.client.core.utils.DensityUtil;
import com.dortefen.client.core.utils.JsonUtils;
import com.dortefen.client.core.utils.StringUtils;
import com.dortefen.client.framework.base.BaseActivity;
import com.dortefen.client.framework.base.BaseWebViewActivity;
import com.dortefen.bangjob.job.component.IJobActivityProxy;
import com.dortefen.client.framework.base.ProxyEntity;
import com.dortefen.client.framework.base.RxActivity;
import com.dortefen.client.framework.base.RxLinearLayout;
import com.dortefen.client.framework.component.trace.CFTracer;
import com.dortefen.client.framework.constant.JobSharedKey;
import com.dortefen.client.framework.docker.Docker;
import com.dortefen.client.framework.protoconfig.constant.trace.ReportLogData;
import com.dortefen.bangjob.business.model.vo.BusinessProductDelegateVo;
import com.dortefen.client.framework.protoconfig.module.jobauth.callback.JobAuthGuideShowListener;
import com.dortefen.client.framework.protoconfig.module.jobauth.vo.JobGuideAuthVo;
import com.dortefen.client.framework.protoconfig.module.jobedit.callback.JobDownGanjiListener;
import com.dortefen.client.framework.protoconfig.module.jobedit.callback.JobUpGanjiListener;
import com.dortefen.client.framework.protoconfig.module.jobedit.vo.JobJobManagerListVo;
import com.dortefen.client.framework.protoconfig.module.share.callback.OnJobPreformClickListener;
import com.dortefen.client.framework.protoconfig.module.share.callback.OnPrefromClickListener;
import com.dortefen.client.framework.protoconfig.module.share.callback.OnShareListener;
import com.dortefen.client.framework.protoconfig.module.share.callback.ShareWithJobIDListener;
import com.dortefen.client.framework.protoconfig.module.share.service.ModuleShareService;
import com.dortefen.client.framework.protoconfig.module.share.vo.JobRequestWxShareResultVo;
import com.dortefen.client.framework.protoconfig.module.share.vo.ShareInfo;
import com.dortefen.client.framework.protoconfig.serviceapi.been.Wrapper02;
import com.dortefen.client.framework.recommendlog.RecLog;
import com.dortefen.client.framework.user.User;
import com.dortefen.client.framework.user.login.wuba.user.JobUserInfo;
import com.dortefen.client.framework.utils.StringListValueCheckUtils;
import com.dortefen.client.framework.utils.sp.CouponSPContents;
import com.dortefen.client.framework.utils.sp.SpManager;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class JobManagmentJobView extends RxLinearLayout implements
		IJobActivityProxy, View.OnClickListener, PullToRefreshBase.OnRefreshListener2<IMListView> {

	private static final String TAG = "JobManagmentJobView";

	/**
	 * Container of the ranking-list entry. getRankingListSortData shows it when the runtime data
	 * says so, and hides it when no descriptions come back.
	 */
	View jobManagerEnter;
	private IMTextView mOptimizeTvTitle;
	private IMTextView mOptimizeTvContent;
	private IMButton mOptimizeTvBtn;
	private IMTextView mFooterTv;
	private IMTextView userEducationBtn;
	private ImageView rankingListGuideIv;
	private VerticalSwitcherTextView rankListEnter;
	private VerticalSwitcherTextView userEducationScrollTv;
	private CirqueView mOptimizeImg;
	/**
	 * SharedPreferences key holding the set of job ids shared today. initShareState empties the
	 * set when the stored date is not today.
	 */
	public static final String SHARE_POSITION_SET = "share_position_set";
	/**
	 * Host activity injected by setActivity. Dialogs, the toast, fragment managers and the
	 * "management" tab check read it.
	 */
	private JobMainInterfaceActivity activity;
	private JobJobManagerProxy mProxy;
	private JobPublishSelectorProxy selectorProxy = null;
	private PullToRefreshListView mJobManagerLv;
	private PullToRefreshListView mNoJobInfoTips;
	private PullToRefreshListView mNoJobInfoOutTips;//没有岗位数据提醒
	private View mFooterLayout;
	private View mFooterLayoutEmpty;
	private JobJobManagerListAdapter mManagerListAdapter;
	/**
	 * Rows of the latest first page. Row clicks, refreshJobListEvent and the secondary-shelf
	 * callbacks index into it by position, so positions must match what the adapter shows.
	 */
	private ArrayList<JobJobManagerListVo> mDataArr;//外层 用来添加实际数据
	private FragmentTransaction ft = null;
	/**
	 * Both flags make setHeaderView and setFilterHeaderView add their list headers once, even
	 * though onResponse calls them on every proxy result.
	 */
	private boolean isAddFilterHeadView = false;
	private boolean isAddHeadView = false;
	/**
	 * Filter ids passed to GetJobListTask. They start at -1, the same values initList requests,
	 * and onFilterChange overwrites them with parsed item ids.
	 */
	private int currentClass = -1;
	private int currentType = -1;
	private int currentStatus = -1;
	/**
	 * Display names of the chosen filters. getRecommendSelectParams sends them in click logs, with
	 * "-" standing in while one is still null or empty.
	 */
	private String currentClassName;
	private String currentTypeName;
	private String currentStatusName;
	/**
	 * 1-based page of the last list request. refreshJobList resets it to 1, getMoreJobList
	 * increments it, and a failed next-page load steps it back.
	 */
	private int currentPage = 1;// 当前页
	/**
	 * Filter panels of the floating filterCom, in the same order as optionNameArr and titleArr.
	 * The indexes must line up with mFilterViewArray, because onFilterChange uses one index for
	 * both bars.
	 */
	private ArrayList<View> mViewArray;
	private ArrayList<String> optionNameArr;
	private ArrayList<String> titleArr;
	private ArrayList<View> mFilterViewArray;// 筛选组件的view数组
	private ArrayList<String> filterOptionNameArr;// 筛选组件的类别名字
	private ArrayList<String> filterTitleArr;// 筛选组件的类别子名字（例如全部）
	private IMFilterListView jobClassList;
	private IMFilterListView jobTypeList;
	private IMFilterListView jobStatusList;
	private IMLinearLayout filterView;
	private IMExFilterComponent filterCom;
	/**
	 * Copy of the filter bar placed inside the list header. Its clicks are intercepted and
	 * forwarded to filterCom, so only filterCom's panels change the filter fields.
	 */
	private IMExFilterComponent filterHeaderCom;//筛选 头部筛选（和listView同步滚动）
	private IMFilterListView jobFilterTypeList;
	private IMFilterListView jobFilterStatusList;
	private IMFilterListView jobFtilterClassList;

	/**
	 * Listing/delisting action sheet. It is kept so that onBackPressed can dismiss it while it is
	 * showing.
	 */
	private BaseActionSheet mUpactionSheet;
	private JobManagementNewFragment jobManagementNewFragment;

	private View jobFilterHeadView;
	private View jobHeaderView;

	private View mOptimizeView;

	private View userEducationView;

	private JobWorkBenchProxy mJobWorkBenchProxy;
	private JobOptimizeContentVo jobOptimizeContentVo;
	private JobManageGuideAuthVo jobManageGuideAuthVo;

	private Context context;

	private HashSet<String> shareSet;

	/**
	 * Makes setUserEducationDate start the auto-scroll of the education text once, even though the
	 * guide data is reloaded many times.
	 */
	private boolean userIsScroll;

	private BusinessProductDelegate businessProductDelegate;

	/**
	 * Stops the refresh-effect alert from being fetched and shown more than once. onDestroy resets
	 * it to false.
	 */
	private boolean NOT_SHOW_REFRESH_ALERT = false;

	/**
	 * Becomes true when the first page arrives. Until then resetNoDataView changes nothing, and
	 * getJobManageGuideAuth may trigger a reload of an empty list.
	 */
	private boolean isLoadOldData = false;
	private IMAlert alert = null;
	/**
	 * Values of refreshstate handled in handleJobRefreshState. REFRESH_STATE_REFRESH_SUCCESS (0)
	 * and REFRESH_STATE_GOTO_BUY_PAGE (1) are also reused as trace types and as a shelf-call
	 * argument.
	 */
	private static final int REFRESH_STATE_REFRESH_SUCCESS = 0;
	private static final int REFRESH_STATE_GOTO_BUY_PAGE= 1;
	private static final int REFRESH_STATE_RECOMMEND_INTELLI_REFRESH = 2;
	private static final int REFRESH_STATE_REFRESH_FAIL_ = -1;
	private static final int REFRESH_STATE_PARA_ERROR = -2;
	private static final int REFRESH_STATE_SERVER_ERROR = -3;
	private static final int REFRESH_STATE_AUTHENTICATION= 3;
	private static final int REFRESH_STATE_PUT_SHELF = 4;


	/**
	 * While true, an empty list shows the outer empty view and hides the filter bar. Any filter
	 * selection sets it to false, so an empty filtered result keeps the filter bar visible and the
	 * filter can be changed again.
	 */
	private boolean isOutNoData = true;//默认是当没有数据时显示 外部没数据提醒
	private int guideClickNum = 0;

	/**
	 * Request codes passed to startActivityForResult. onActivityResult reloads the list for these
	 * codes, together with 50002, 30101 and 30102.
	 */
	public static final int AUTHENTICATION_REQUEST_CODE = 291;
	public static final int TO_TOP_REQUEST_CODE = 12001;
	public static final int SET_BOUTIQUE_REQUEST_CODE = 12000;
	public static final int UPGRADE_COMPETITIVE_REQUEST_CODE = 2120;
	public static final int MY_SHELF_RESOURCE_REQUEST_CODE = 2110;
	/**
	 * RxBus tag whose events trigger pullDownToRefresh, see initUpdateCurrentLsitData.
	 */
	public static final String UPDATE_CURRENT_LSIT_DATA = "update_current_lsit_data";
	private JobRequestWxShareResultVo wxShareResultVo;
	private OnJobManagerItemOptionClick mJobManagerItemOptionClickListener;
	private RankingListRuntimeVO rankingListRuntimeVO;
	/**
	 * Window, in milliseconds, in which isFastReceive drops repeated "job_list_refresh" events.
	 */
	private static final int MIN_CLICK_INTERVAL = 500;
	private long mLastClickTime;

	//获取排行榜榜单运营数据
	private void getRankingListSortData() {
		// Asks for the ranking-list runtime data on the main thread. When isShow is set, it
		// collects each entry's desc into the switcher's text list. It then starts the switcher's
		// scrolling through rankListEnterHandler and may play the guide shake. Errors are passed
		// to the base subscriber only.
		new JobRankingListRunTimeTask().exeForObservable()
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new SimpleSubscriber<RankingListRuntimeVO>() {
					@Override
					public void onError(Throwable e) {
						super.onError(e);
					}

					@Override
					public void onNext(RankingListRuntimeVO runtimeVO) {
						super.onNext(runtimeVO);
						if (runtimeVO != null) {
							if (runtimeVO.isShow()) {
								jobManagerEnter.setVisibility(View.VISIBLE);
								if (runtimeVO.getText().size()>0){
									ArrayList<String> textList = new ArrayList<>();
									for (int i=0;i<runtimeVO.getText().size();i++){
										// The text list is cast per element to
										// JobRankingListRuntimeArrayVO. An element of any other
										// type would throw a ClassCastException inside onNext.
										JobRankingListRuntimeArrayVO arrayVO = (JobRankingListRuntimeArrayVO) runtimeVO.getText().get(i);
										textList.add(arrayVO.getDesc());
									}
									if (textList.size() ==0) {
										jobManagerEnter.setVisibility(View.GONE);
									} else {
										rankListEnter.setTextList(textList);
										Message message = rankListEnterHandler.obtainMessage();
										message.what = 1;
										rankListEnterHandler.sendMessage(message);
										checkRankingListGuide();
									}
								}

							}
						}
					}
				});
	}

	/**
	 * The guide shakes only if the entry has never been clicked and the stored show time is not
	 * today. The first view of a day plays it, and later views that day skip it.
	 */
	private void checkRankingListGuide() {
		//前提:未点击过排行榜入口，且引导动画当天未展示过
		boolean isClicked = SpManager.getInstance().getSP().getBoolean(JobSharedKey.getClickRankingListGuideKey(), false);
		long animationShowTime = SpManager.getInstance().getSP().getLong(JobSharedKey.getRankingListAnimationShowKey(), -1);
		if (!isClicked && !DateUtil.isToday(animationShowTime)) {
			//晃动动画
			TranslateAnimation translateAnimation1 = new TranslateAnimation(Animation.ABSOLUTE, 0f,
					Animation.ABSOLUTE, 0f,
					Animation.ABSOLUTE, 10f,
					Animation.ABSOLUTE, -10f);
			translateAnimation1.setDuration(500);

			TranslateAnimation translateAnimation2 = new TranslateAnimation(Animation.ABSOLUTE, 0f,
					Animation.ABSOLUTE, 0f,
					Animation.ABSOLUTE, -10f,
					Animation.ABSOLUTE, 10f);
			translateAnimation2.setDuration(500);
			translateAnimation2.setStartOffset(500);

			TranslateAnimation translateAnimation3 = new TranslateAnimation(Animation.ABSOLUTE, 0f,
					Animation.ABSOLUTE, 0f,
					Animation.ABSOLUTE, 10f,
					Animation.ABSOLUTE, -10f);
			translateAnimation3.setDuration(500);
			translateAnimation3.setStartOffset(1000);

			TranslateAnimation translateAnimation4 = new TranslateAnimation(Animation.ABSOLUTE, 0f,
					Animation.ABSOLUTE, 0f,
					Animation.ABSOLUTE, -10f,
					Animation.ABSOLUTE, 10f);
			translateAnimation4.setDuration(500);
			translateAnimation4.setStartOffset(1500);

			TranslateAnimation translateAnimation5 = new TranslateAnimation(Animation.ABSOLUTE, 0f,
					Animation.ABSOLUTE, 0f,
					Animation.ABSOLUTE, 10f,
					Animation.ABSOLUTE, -10f);
			translateAnimation5.setDuration(500);
			translateAnimation5.setStartOffset(2000);

			TranslateAnimation translateAnimation6 = new TranslateAnimation(Animation.ABSOLUTE, 0f,
					Animation.ABSOLUTE, 0f,
					Animation.ABSOLUTE, -10f,
					Animation.ABSOLUTE, 10f);
			translateAnimation6.setDuration(500);
			translateAnimation6.setStartOffset(2500);

			AnimationSet animationSet = new AnimationSet(true);
			animationSet.addAnimation(translateAnimation1);
			animationSet.addAnimation(translateAnimation2);
			animationSet.addAnimation(translateAnimation3);
			animationSet.addAnimation(translateAnimation4);
			animationSet.addAnimation(translateAnimation5);
			animationSet.addAnimation(translateAnimation6);
			animationSet.setAnimationListener(new Animation.AnimationListener() {
				@Override
				public void onAnimationStart(Animation animation) {

				}

				@Override
				public void onAnimationEnd(Animation animation) {
					rankingListGuideIv.setVisibility(GONE);
				}

				@Override
				public void onAnimationRepeat(Animation animation) {

				}
			});
			// Clearing any running animation before startAnimation restarts the shake from its
			// first step instead of mixing it with an earlier one.
			rankingListGuideIv.clearAnimation();
			rankingListGuideIv.setVisibility(VISIBLE);
			rankingListGuideIv.startAnimation(animationSet);
			//更新展示时间
			SpManager.getInstance().getSP().setLong(JobSharedKey.getRankingListAnimationShowKey(), System.currentTimeMillis());
		}
	}


	/**
	 * Saves the clicked flag, so checkRankingListGuide never plays the shake again, then traces
	 * the click and opens the ranking list screen.
	 */
	private void onClickRankingListEntry() {
		//用户点击了排行榜入口，更新点击状态，并取消引导展示
		SpManager.getInstance().getSP().setBoolean(JobSharedKey.getClickRankingListGuideKey(), true);
		rankingListGuideIv.setVisibility(GONE);

		CFTracer.trace("zcm_rank_rk_click");
		Intent intent = new Intent(context, JobRankingListActivity.class);
		context.startActivity(intent);
	}



	/**
	 * Message what=1, sent from getRankingListSortData after the text list is set, starts the
	 * entry switcher's auto scroll. Other message codes are ignored.
	 */
	Handler rankListEnterHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			if (msg.what == 1) {
				rankListEnter.startAutoScroll();
			}
		}
	};

	/**
	 * All three constructors keep the Context, which the code later casts to BaseActivity,
	 * RxActivity, Activity or FragmentActivity. The view must therefore be inflated with such an
	 * activity as its context.
	 */
	public JobManagmentJobView(Context context) {
		super(context);
		this.context = context;
	}

	public JobManagmentJobView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
	}

	public JobManagmentJobView(Context context, AttributeSet attrs,
			int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		this.context = context;
	}

	/**
	 * Listener for the two-button sheet from toSelectPutOnShelvesType, which reads currentItem.
	 * Index 0 (the first title) opens the premium-job page. Any other index requests a listing
	 * with argument 1, and the busy indicator is cleared only when parsing the job id fails.
	 */
	private IActionSheetListener mIActionSheetListenr = new IActionSheetListener() {
		@Override
		public void onDismiss(Fragment fragment, boolean isCancel) {
		}

		@Override
		public void onOtherButtonClick(Fragment fragment, int index) {
			if (index == 0) {
				setJobCompetitiveProducts(context,currentItem.getJobId(), SET_BOUTIQUE_REQUEST_CODE);
				CFTracer.trace("bjob_ztd_jipin_onshelf_onclick", "", "type", REFRESH_STATE_GOTO_BUY_PAGE+"");
				return;

			} else {
				try {
					((BaseActivity) context).setOnBusy(true);
					mProxy.putJobOnShelves(Long.parseLong(currentItem
							.getJobId()), 1);
					CFTracer.trace("bjob_ztd_jipin_onshelf_onclick", "", "type", REFRESH_STATE_REFRESH_SUCCESS+"");
					return;
				} catch (Exception e) {
					((BaseActivity) context).setOnBusy(false);
				}

			}

		}
	};

	/**
	 * Child views exist only after inflation, so init and the ranking request run here and not in
	 * the constructors.
	 */
	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		init();
		getRankingListSortData();
	}

	public void setActivity(JobMainInterfaceActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResume() {
		CFTracer.trace("bjob_jobmanage_show");
	}

	@Override
	public void onPause() {
	}

	@Override
	public void onStart() {
	}

	@Override
	public void onStop() {
	}

	/**
	 * Releases both proxies and the bus subscriptions and re-arms the one-time refresh alert. It
	 * assumes init ran, because mProxy and mJobWorkBenchProxy are used without null checks.
	 */
	@Override
	public void onDestroy() {
		mProxy.destroy();
		mJobWorkBenchProxy.destroy();
		doUnsubscribeRxEvent();
		NOT_SHOW_REFRESH_ALERT = false;
	}

	/**
	 * Returns true if the open filter panel used up the back press or if the shelf action sheet
	 * was showing, in which case the sheet is dismissed. Otherwise the host handles back.
	 */
	@Override
	public boolean onBackPressed() {
		boolean isBackPressed = false;
		if (filterCom != null) {
			if (filterCom.onPressBack()) {
				isBackPressed = true;
			}
		}

		if (mUpactionSheet != null && !mUpactionSheet.isDismissed()) {
			isBackPressed = true;
			mUpactionSheet.dismiss();
		}

		return isBackPressed;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
	}

	/**
	 * Single callback for every proxy result. It clears the busy indicator, makes sure both list
	 * headers are attached, then branches on the action string. "get_job_refresh_state" is checked
	 * before the error code, because that result carries its state in the error code. For any
	 * other action, a non-zero error code shows the data as a toast, stops the pull spinner and
	 * returns.
	 */
	@Override
	public void onResponse(ProxyEntity entity) {
		((BaseActivity) context).setOnBusy(false);
		int errorCode = entity.getErrorCode();
		String action = entity.getAction();
		setHeaderView();
		setFilterHeaderView();

		if (entity.getAction().equals("get_job_refresh_state")) {
			handleGetJobRefreshState(entity);
			refreshListData();

		} else {
			// 请求失败
			if (entity.getErrorCode() != 0) {
				if (entity.getData() != null) {
					IMCustomToast.makeText((Activity) context, entity.getData().toString(), 2).show();
				}
				mJobManagerLv.onRefreshComplete();
				return;
			} else if (entity.getAction().equals("GET_REFRESH_CONDITION_FAIL")) {
				IMCustomToast.makeText((Activity) context, entity.getData().toString(), 2).show();
			} else if (entity.getAction().equals("refresh_or_essence_job")) {
				IMCustomToast.makeText((Activity) context, entity.getData().toString(), 1).show();
				refreshListData();
			}
			// 重新获取列表
			else if (entity.getAction().equals("action_re_get_job_list")) {
				refreshJobList(currentType, currentClass, currentStatus);
			}
			// 分享数据
			else if (entity.getAction().equals("action_get_shate_info")) {
				if (context instanceof FragmentActivity
						&& entity.getData() instanceof JobRequestWxShareResultVo) {
					share((JobRequestWxShareResultVo) entity.getData(),
							(FragmentActivity) context);
				} else if (context instanceof FragmentActivity
						&& entity.getData() instanceof Wrapper02) {
					Wrapper02 wrapper04 = (Wrapper02) entity.getData();
					showMsg(wrapper04.resultmsg);
				}
			}
			// 下架成功
			else if ("action_put_off_shelves_success"
					.equals(action)) {
				if (entity.getData() != null
						&& entity.getData() instanceof Wrapper02) {
					Wrapper02 wrapper02 = (Wrapper02) entity.getData();
					if (wrapper02.resultcode == 1) {
						CFTracer.trace("bjob_ztd_jipin_offshelf");
						setJobCompetitiveProducts(context,currentItem.getJobId(), SET_BOUTIQUE_REQUEST_CODE);
					}else if(wrapper02.resultcode == -2){
						//提示
						initializeAlert(context,wrapper02.resultmsg, getResources().getString(R.string.ok), getResources().getString(R.string.cancel),2);
					} else if (wrapper02.resultcode == 0) {
						CFTracer.trace("bjob_ztd_offshelf_success");
						getJobManageGuideAuth(); //下架成功之后 更新认证引导信息
						IMCustomToast.makeText(context, wrapper02.resultmsg, 1).show();
						refreshListData();
					} else if (wrapper02.resultcode == -1) {
						CFTracer.trace("bjob_ztd_offshelf_fail");
						IMCustomToast.makeText(context, wrapper02.resultmsg, 2).show();
					}
				} else {
					IMCustomToast.makeText(context, "下架失败，请重试", 2).show();
				}
			}else if ("action_put_off_shelves_fail".equals(action)){
				IMCustomToast.makeText(context, "下架失败，请重试", 2).show();

			} else if ("action_put_on_shelves_success".equals(action)) {
				// Listing results are parsed in handleOnShelves. A missing or wrongly typed
				// payload falls back to the generic failure toast.
				if (entity.getData() != null && entity.getData() instanceof JobOnShelvesVo) {
					handleOnShelves((JobOnShelvesVo) entity.getData());
				}else{
					IMCustomToast.makeText(context, "上架失败，请重试", 2).show();
				}
			} else if ("action_put_on_shelves_fail".equals(action)){
				IMCustomToast.makeText(context, "上架失败，请重试", 2).show();
			} else if ("position_refresh_state".equals(action)) {
				// Per-job refresh state requested by goRefresh. CompanyRelate gets the first say
				// with code 5. When it returns false, the refresh state is dropped and nothing
				// more is shown.
				if (entity.getData() != null && entity.getData() instanceof JobRefreshStateVo) {
					JobRefreshStateVo stateVo = (JobRefreshStateVo)entity.getData();
					JobComNameContactVo companyContact = stateVo.getJobComNameContactVo();
					if (!CompanyRelate.handleCompanyRelateResult(this.activity, companyContact, 5)) {
						return;
					}
					handleJobRefreshState(stateVo);
				}
			} else if ("action_auth_guide".equals(action)) {
				// The auth guide row in the list is shown only when the server asks for it and the
				// user has an active job. Once JobWorkbenchFragment.ISCLICKAUTHGUIDE is set, which
				// happens after the guide button is clicked, the row stays hidden whatever the
				// server returns.
				JobAuthIsSuccessVO success = (JobAuthIsSuccessVO) entity.getData();
				JobUserInfo jobUserInfo = JobUserInfo.getInstance();
				if (success == null || jobUserInfo == null) {
					return;
				}
				boolean isShow = success.needAuthGuide;
				if(JobWorkbenchFragment.ISCLICKAUTHGUIDE){
					mManagerListAdapter.setAuthGuideDismiss();
				} else {
					if (isShow && jobUserInfo.isHasEffectJob()) {
						AuthGuideVO authGuideVO= new AuthGuideVO();
						authGuideVO.buttonText = "认证得免费上架资源";
						authGuideVO.textMsg = "您发布的职位未上架";
						mManagerListAdapter.setAuthGuideVO(authGuideVO);
						CFTracer.trace("bjob_manage_tab_authguide_show");
					} else {
						mManagerListAdapter.setAuthGuideDismiss();
					}
				}
			}
		}
	}

	//处理刷新状态
	private void handleJobRefreshState(JobRefreshStateVo refreshStateVo) {
		// Maps each refreshstate code to its UI. 0 shows a success toast and reloads the guide
		// card. 1 opens the purchase web page for this job. 2 opens the smart-refresh dialog. -1,
		// -2 and -3 show an error toast. 3 suggests verification. 4 asks to list the job with
		// initializeAlert type 4. Unknown codes also show an error toast.
		int refreshState = refreshStateVo.getRefreshstate();
		String refreshMsg = refreshStateVo.getRefreshmsg();
		String jobId = refreshStateVo.getJobId();
		switch (refreshState){
			case REFRESH_STATE_REFRESH_SUCCESS:
				CFTracer.trace(ReportLogData.BJOB_ZWGL_SHUAX_SUCCESS_SHOW);
				IMCustomToast.makeText(context, refreshMsg, 1).show();
				getJobManageGuideAuth();
				break;
			case REFRESH_STATE_GOTO_BUY_PAGE:
				Intent intent = new Intent(context, JobCommWebActivity.class);
				intent.putExtra("JobCommWebActivity.param_string_title", "购买刷新");
				intent.putExtra("JobCommWebActivity.param_boolean_isppu", true);
				intent.putExtra("JobCommWebActivity.param_string_url", JobFunctionalUtils.getVipRefreshUrl(jobId, "zcm1"));
				context.startActivity(intent);
				break;
			case REFRESH_STATE_RECOMMEND_INTELLI_REFRESH://智能刷新，弹出推荐刷新框
				CFTracer.trace(ReportLogData.BJOB_ZWGL_SHUAX_SUCCESS_SHOW);
				JobNewRefreshDlg.show((Activity)context,refreshStateVo);
				break;
			case REFRESH_STATE_REFRESH_FAIL_:
			case REFRESH_STATE_PARA_ERROR:
			case REFRESH_STATE_SERVER_ERROR:
				//失败，弹出错误提示
				IMCustomToast.makeText((Activity)context, refreshMsg, 2).show();
				break;
			case REFRESH_STATE_AUTHENTICATION:
				recommendVerifyDialog(context,refreshMsg);
				break;
			case REFRESH_STATE_PUT_SHELF:
				initializeAlert(context
						, refreshMsg
						, getResources().getString(R.string.put_on_shevle)
						, getResources().getString(R.string.cancel)
						, 4);
				break;
			default:
				IMCustomToast.makeText((Activity)context, refreshMsg, 2).show();
				break;
		}
	}

	//处理智能刷新状态回调
	private void handleGetJobRefreshState(ProxyEntity entity) {
		// Same states as handleJobRefreshState, but carried in the error code, with the text as
		// data. For codes 1 and 3 the text must start with the job id followed by a comma. For
		// example, with "123,try smart refresh", code 3 opens JobJobRefreshDlg with job id "123"
		// and the content "try smart refresh".
		int errorCode = entity.getErrorCode();
		String message = (String)entity.getData();
		if(2 == errorCode){
			CFTracer.trace(ReportLogData.BJOB_ZWGL_SHUAX_SUCCESS_SHOW);
			IMCustomToast.makeText((Activity)context,message,1).show();
		}else if (-1 == errorCode || -2 == errorCode
				|| -3 == errorCode) {
			IMCustomToast.makeText((Activity)context,message,2).show();
		}else if (1 == errorCode) {
			String jobId = message.substring(0,message.indexOf(","));
			Intent intent = new Intent(context,JobCommWebActivity.class);
			intent.putExtra("JobCommWebActivity.param_string_title","购买刷新");
			intent.putExtra("JobCommWebActivity.param_boolean_isppu",true);
			intent.putExtra("JobCommWebActivity.param_string_url", JobFunctionalUtils.getVipRefreshUrl(jobId,"zcm1"));
			context.startActivity(intent);
		}else if (3 == errorCode) {
			CFTracer.trace(ReportLogData.BJOB_ZWGL_SHUAX_SUCCESS_SHOW);
			int index = message.indexOf(",");
			String jobId = message.substring(0,index);
			String intelligentContent = message.substring(index+1);
			new JobJobRefreshDlg(context,jobId,intelligentContent).show();
		}
	}

	/**
	 * Starts verification through the fragment, so the result comes back with request code 291.
	 * onActivityResult reloads the list only when the result code is 292.
	 */
	private void goAuthentication() {
		Intent intent = new Intent(context, JobAuthenticationActivity.class);
		jobManagementNewFragment.startActivityForResult(intent, JobManagmentJobView.AUTHENTICATION_REQUEST_CODE);
	}

	/**
	 * Dispatches on targetcode. 2 asks to confirm a listing with argument 2 (initializeAlert type
	 * 1). -2 means the free listing quota is used up. -1 shows the error. 0 is success. 1 opens
	 * the listing-type sheet. -100 prompts for verification. -101 to -104 show notices, and the
	 * last two offer verification.
	 */
	private void handleOnShelves(JobOnShelvesVo jobOnShelvesVo){
		switch (jobOnShelvesVo.targetcode){
			case 2: //单独弹窗
				initializeAlert(context,jobOnShelvesVo.codemsg, getResources().getString(R.string.ok), getResources().getString(R.string.cancel),1);
				break;
			case -2:
				// When quota is used up and the job is already pinned (istop 1), only a notice is
				// shown. Otherwise the dialog offers the pin page for the job.
				if (jobOnShelvesVo.istop==1) {
					IMAlert.initializeAlert(context,"您的" + jobOnShelvesVo.shelvenum + "条免费上架资源已用完",
							"该职位正在置顶中，效果优于上架","我知道了",
							null,null,new IMAlertClickListener(true, null));
				}else{
					CFTracer.trace("bjob_ztd_nores_up_tips_show");

					final GanjiCommDialog.ViewDataVo viewData = new GanjiCommDialog.Builder()
							.setTitle("已无免费资源，使用\n置顶推广职位")
							.setContent("你的" + jobOnShelvesVo.shelvenum + "条免费上架资源已用完")
							.setConfirmButton("置顶推广")
							.setTitleImgContent(R.drawable.rock_icon)
							.setTitleImgMargin(GanjiCommDialog.Builder.ImgMarginStyle.CPC_PAY_MARGIN)
							.build();

					GanjiCommDialog.show(activity, viewData, new GanjiCommDialog.OnButtonClickListener() {
						@Override
						public void onClickCancel() {

						}

						@Override
						public void onClickPositive() {
							CFTracer.trace("bjob_ztd_nores_up_tips_click");
							startWebPageToTop(jobOnShelvesVo.jobid);
						}
					});
				}
				break;
			case -1://异常
				CFTracer.trace("bjob_ztd_onshelf_fail");
				IMCustomToast.makeText(context,jobOnShelvesVo.codemsg,2).show();
				break;
			case 0://上架成功
				CFTracer.trace("bjob_ztd_onshelf_success");
				// On success, a pinned job gets a short toast and an unpinned one gets a dialog
				// offering the pin page. Both then reload the list and the guide data and commit
				// task "1022".
				if (jobOnShelvesVo.istop==1) {
					showUpShelveToast(jobOnShelvesVo.jobname);
				}else {
					CFTracer.trace("bjob_ztd_res_up_tips_show");
					UpShelveTopGuideDialog.show(activity, jobOnShelvesVo.jobname, new UpShelveTopGuideDialog.OnButtonClickListener() {
						@Override
						public void onClickCancel() {

						}

						@Override
						public void onClickPositive() {
							CFTracer.trace("bjob_ztd_res_up_tips_click");
							startWebPageToTop(jobOnShelvesVo.jobid);
						}
					});
				}
				refreshListData();
				getJobManageGuideAuth(); //上架成功 更新上架引导信息
				TaskManager.commitTask("1022");//提交上架任务
				break;
			case 1://选择上架类型
				toSelectPutOnShelvesType();
				break;
			case -100://未认证，去认证
				initializeAlert(context,jobOnShelvesVo.codemsg, getResources().getString(R.string.ok), getResources().getString(R.string.cancel),3);
				break;
			case -101:
				CFTracer.trace("bjob_mz_qybh1_show");
				IMAlertUtil.createAlert(context,
						jobOnShelvesVo.codemsg,
						"我知道了"
				).show();
				break;
			case -102:
				CFTracer.trace("bjob_mz_qybh2_show");
				IMAlertUtil.createAlert(context,
						jobOnShelvesVo.codemsg,
						"我知道了"
				).show();
				break;
			case -103:
				CFTracer.trace("bjob_mz_qybh3_show");
				IMAlertUtil.createAlert(context,
						"",
						jobOnShelvesVo.codemsg,
						"去认证",
						"取消",
						null,
						new IMAlertClickListener(true, null){
							@Override
							protected void alertClick(View source, int which, Object data) {
								super.alertClick(source,which,data);
								CFTracer.trace("bjob_mz_qybh3_auth_click");

								goAuthentication();
							}
						},
						new IMAlertClickListener(true, null){
							@Override
							protected void alertClick(View source, int which, Object data) {
								super.alertClick(source,which,data);
								CFTracer.trace("bjob_mz_qybh3_cancel_click");
							}
						}
				).show();
				break;
			case -104:
				CFTracer.trace("bjob_mz_qybh4_show");
				IMAlertUtil.createAlert(context,
						"",
						jobOnShelvesVo.codemsg,
						"去认证",
						"取消",
						null,
						new IMAlertClickListener(true, null){
							@Override
							protected void alertClick(View source, int which, Object data) {
								super.alertClick(source,which,data);
								CFTracer.trace("bjob_mz_qybh4_auth_click");
								goAuthentication();
							}

						},
						new IMAlertClickListener(true, null){
							@Override
							protected void alertClick(View source, int which, Object data) {
								super.alertClick(source,which,data);
								CFTracer.trace("bjob_mz_qybh4_cancel_click");
							}

						}
				).show();
				break;
			default:
				break;
		}

	}

	/**
	 * 进入置顶推广h5页
	 * @param jobID 职位ID
	 */
	private void startWebPageToTop(String jobID) {
		// The s query parameter is the current time in milliseconds, which gives each opening a
		// distinct URL. The same URL and job id also travel as the BusinessProductDelegateVo in
		// the extras.
		Intent intent = new Intent(context, BusinessProductWebActivity.class);
		intent.putExtra("title", context.getString(R.string.business_product_set_top));
		String url = "https://cube.jobsite.example/cube/m/pm/3/17131402/" + jobID + "?s=" + System.currentTimeMillis();
		intent.putExtra("url", url);
		intent.putExtra("introduceUrl", "https://intro.jobsite.example/zcm_intropage/settop");
		intent.putExtra("optionType", "3");
		BusinessProductDelegateVo vo = new BusinessProductDelegateVo();
		vo.setPostId(jobID);
		vo.setUrl(url);
		Bundle bundle = new Bundle();
		bundle.putParcelable("vo", vo);
		intent.putExtras(bundle);
		// Started through the fragment with TO_TOP_REQUEST_CODE, so returning from the page
		// reloads the list in onActivityResult.
		jobManagementNewFragment.startActivityForResult(intent, TO_TOP_REQUEST_CODE);
	}

	/**
	 * Two-button alert whose positive button runs goAuthentication. Cancel only closes it.
	 */
	private void recommendVerifyDialog(Context context,String alertText) {
		IMAlert.Builder builder = new IMAlert.Builder(context);
		builder.setTitle(alertText);
		builder.setEditable(false);
		builder.setPositiveButton("去认证", new IMAlert.IOnClickListener() {
			@Override
			public void onClick(View v, int which) {
				goAuthentication();
			}
		});
		builder.setNegativeButton("取消", new IMAlert.IOnClickListener() {
			@Override
			public void onClick(View v, int which) {

			}
		});

		builder.create().show();
	}

	/**
	 * Toast通知上架
	 */
	private void showUpShelveToast(String jobName) {
		// Custom centered toast showing the job name. The inflate call uses the decor view only
		// for layout params and does not attach the view to it.
		Toast toast = new Toast(activity);
		toast.setDuration(Toast.LENGTH_SHORT);
		View view = LayoutInflater.from(activity).inflate(R.layout.up_shelve_toast_layout, (FrameLayout) activity.getWindow().getDecorView(),false);
		TextView jobNameTv = (TextView) view.findViewById(R.id.up_shelve_job_name);
		// Names longer than 7 characters keep their first 6 characters plus "..". For example, a
		// 10-character name turns into 6 characters followed by "..", while a 7-character name is
		// shown whole.
		if (jobName.length() > 7) {
			jobName = jobName.substring(0, 6) + "..";
		}
		jobNameTv.setText("职位：" + jobName);
		toast.setGravity(Gravity.CENTER, 0, 0);
		toast.setView(view);
		toast.show();
	}

	/**
	 * 职位上架
	 */
	private void toSelectPutOnShelvesType() {
		// Shows the two mActionSheetTitle entries. mIActionSheetListenr handles the choice using
		// currentItem.
		ActionSheet.createBuilder(getContext(),((BaseActivity)context).getSupportFragmentManager())
				.setCancelButtonTitle(R.string.cancel)
				.setOtherButtonTitles(mActionSheetTitle)//上架title
				.setCancelableOnTouchOutside(true)
				.setListener(mIActionSheetListenr).show();
	}

	public void filterComPressBack() {
		if (filterCom != null) {
			filterCom.onPressBack();
		}
	}

	/**
	 * Clicks on the header bar, the optimize card and the education button. For the header button,
	 * the filter panel is closed before the selector data is loaded. The optimize card acts only
	 * when its state style is authentication or optimize.
	 */
	@Override
	public void onClick(View v) {
		WmdaAgent.onViewClick(v);
		switch (v.getId()) {
			case R.id.head_bar_right_button:
				if (filterCom != null) {
					filterCom.onPressBack();
				}
				((BaseActivity)context).setOnBusy(true);
				selectorProxy.loadData();
				break;
			case R.id.im_ex_optimize_img:
			case R.id.im_ex_optimize_btn:
				// jobOptimizeContentVo is built only by setOptimizeView. The card is visible only
				// after that has happened.
				if (JobOptimizeContentVo.JobStateStyle.JOB_STATE_AUTHENTICATION == jobOptimizeContentVo.jobStateStyle) {
					CFTracer.trace("bjob_management_job_tab_optimize_authen_click");
					if (jobManageGuideAuthVo != null && jobManageGuideAuthVo.jobGuideAuthVo != null) {
						JobGuideAuthDialog.startAuthenticate((BaseActivity) context, jobManageGuideAuthVo.jobGuideAuthVo);
					}
				} else if (JobOptimizeContentVo.JobStateStyle.JOB_STATE_OPTIMIZE == jobOptimizeContentVo.jobStateStyle) {
					CFTracer.trace("bjob_management_job_tab_upgrade_optimize_click");
					JobUpgradeCompetitiveActivity.startJobUpadeCompetitiveActivity(context, jobManagementNewFragment,UPGRADE_COMPETITIVE_REQUEST_CODE);
				}
				break;
			case R.id.job_guide_user_education_btn:
				CFTracer.trace("bjob_recruit_skill_click");
				if (context != null) {
					DynamicUpdateRouter.startJobSelectSpreadActivity(context);
				}
				break;
			default:
				break;
		}
	}

	@Override
	public void onPullDownToRefresh(
			PullToRefreshBase<IMListView> refreshView) {
		// Runs the reload through IMWorker with a delay argument of 100 instead of calling it
		// directly inside the pull callback.
		IMWorker.getInstance().runOnUiThread(new Runnable() {
			@Override
			public void run() {
				pullDownToRefresh();
			}
		}, 100);
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<IMListView> refreshView) {
		// Job type 2 has no further pages here. The spinner is just stopped, so the pull-up
		// gesture ends at once.
		if (currentType != 2) {
			getMoreJobList(currentClass, currentType, currentStatus);
		} else {
			mJobManagerLv.onRefreshComplete();
		}
	}

	/**
	 * The first time it runs, it adds the guidance header above the filter header and loads the
	 * guide data that fills it. Later calls do nothing.
	 */
	private void setHeaderView() {
		if (!isAddHeadView) {
			IMListView refreshableView = mJobManagerLv.getRefreshableView();
			refreshableView.addHeaderView(jobHeaderView);

			//更新认证引导内容
			getJobManageGuideAuth();

			isAddHeadView = true;
		}

	}

	/**
	 * 添加筛选头部
	 */
	private void setFilterHeaderView() {
		// Added after jobHeaderView, because setHeaderView runs first in onResponse. The scroll
		// listener in initFilterHeaderView depends on that header order.
		if (!isAddFilterHeadView) {
			((ListView) mJobManagerLv.getRefreshableView()).addHeaderView(jobFilterHeadView);
			isAddFilterHeadView = true;
		}

	}

	/**
	 * Adds the pull-up hint footer when msg is not empty. It then pads a short list with a grey
	 * filler so the rows plus the filter header fill the list height. The filler height is list
	 * height minus filter header height minus row height times row count. For example, with 1600 -
	 * 120 - 3*300 = 580, a 580-pixel filler is added. With 6 rows the result is negative and the
	 * filler is removed.
	 */
	private void setFooterView(String msg) {
		if (mFooterLayout == null) {
			mFooterLayout = View.inflate(getContext(), R.layout.business_refresh_footer_layout, null);
			mFooterTv = (IMTextView) mFooterLayout.findViewById(R.id.business_refresh_footer_tv);
		}
		if (!TextUtils.isEmpty(msg)) {
			CFTracer.trace("bjob_position_guide_pull_show");
			mFooterTv.setText(Html.fromHtml(msg));
			mJobManagerLv.getRefreshableView().addFooterView(mFooterLayout);
		}

		if(mFooterLayoutEmpty == null){
			// 设置列表 灰色的填充背景
			AbsListView.LayoutParams params = new AbsListView.LayoutParams(-1, -2);
			mFooterLayoutEmpty = ((BaseActivity)context).getLayoutInflater().inflate(R.layout.job_management_footer_view, mJobManagerLv, false);
			mFooterLayoutEmpty.setLayoutParams(params);
			mFooterEmptyContainer = mFooterLayoutEmpty.findViewById(R.id.job_management_footer_container);
		}

		// Every row is assumed to be as tall as row 0, measured with unspecified size. The caller
		// only calls this when the adapter has data.
		View itemView = mManagerListAdapter.getView(0, null, mJobManagerLv);
		itemView.measure(0, 0);
		int itemHeight = itemView.getMeasuredHeight();
		int listViewH = mJobManagerLv.getHeight();
		int headerViewH = jobFilterHeadView.getHeight();
		int totalItemHeight = itemHeight * mManagerListAdapter.getCount();
		int diff = listViewH - headerViewH - totalItemHeight;
		if (diff > 0) {
			mJobManagerLv.getRefreshableView().addFooterView(mFooterLayoutEmpty);
			mFooterEmptyContainer.setLayoutParams(new LinearLayout.LayoutParams(-1, diff));
			mFooterEmptyContainer.setVisibility(View.VISIBLE);
		} else {
			mFooterEmptyContainer.setVisibility(View.GONE);
			mJobManagerLv.getRefreshableView().removeFooterView(mFooterLayoutEmpty);
		}
	}

	/**
	 * Detaches both footers so the next page result can add them again without stacking copies. It
	 * is safe to call before any footer was built.
	 */
	private void removeFootView() {
		if (mJobManagerLv == null || mFooterLayout == null) {
			return;
		}
		IMListView refreshableView = mJobManagerLv.getRefreshableView();
		if (refreshableView != null) {
			refreshableView.removeFooterView(mFooterLayout);
			if(mFooterLayoutEmpty != null){
				refreshableView.removeFooterView(mFooterLayoutEmpty);
			}
		}
	}

	/**
	 * Order matters here. The share set is loaded before any page arrives, because setShareState
	 * reads it. The proxies exist before initValue and initFilterValue, which read filter data
	 * from mProxy. The adapter is attached before the first request. The busy indicator stays on
	 * until page 1 returns.
	 */
	private void init() {
		initShareState();
		mJobManagerLv = (PullToRefreshListView) findViewById(R.id.job_jobmanager_list);
		mNoJobInfoTips = (PullToRefreshListView) findViewById(R.id.list_nodata_view);
		mNoJobInfoOutTips = (PullToRefreshListView) findViewById(R.id.list_nodata_out_view);
		jobManagerEnter = findViewById(R.id.ll_job_manager_enter);
		rankingListGuideIv = findViewById(R.id.ranking_list_guide_iv);
		rankListEnter = findViewById(R.id.tv_ranking_list_enter);
		rankListEnter.setTextStillTime(3000);
		rankListEnter.setAnimTime(300);
		rankListEnter.setOnItemClickListener(new VerticalSwitcherTextView.OnItemClickListener() {
			@Override
			public void onItemClick(int position) {
				onClickRankingListEntry();
			}
		});

		// The main list allows pulling in both directions. The two empty-state lists allow only
		// pulling down, so they can reload but never page.
		mJobManagerLv.setMode(PullToRefreshBase.Mode.BOTH);
		mJobManagerLv.setOnRefreshListener(this);
		mJobManagerLv.getRefreshableView().setDividerHeight(0);
		mJobManagerLv.getRefreshableView().setSelector(R.color.transparent);
		mNoJobInfoTips.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
		mNoJobInfoTips.setOnRefreshListener(this);
		mNoJobInfoTips.setShowIndicator(false);
		mNoJobInfoOutTips.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
		mNoJobInfoOutTips.setOnRefreshListener(this);
		mNoJobInfoOutTips.setShowIndicator(false);

		mProxy = new JobJobManagerProxy(JobProxyCallbackHandlerProvider.get(this), context);
		selectorProxy = new JobPublishSelectorProxy(JobProxyCallbackHandlerProvider.get(this), context);
		mManagerListAdapter = new JobJobManagerListAdapter(context);
		mJobManagementListNoDataAdapter = new JobManagementListNoDataAdapter(context);
		mJobWorkBenchProxy = new JobWorkBenchProxy(JobProxyCallbackHandlerProvider.get(this), context);
		mJobWorkBenchProxy.loadAuthGuideData();

		mJobManagerItemOptionClickListener = new OnJobManagerItemOptionClick();
		mManagerListAdapter.setOptionClickListener(mJobManagerItemOptionClickListener);
		// The auth-guide row opens verification and sets the static ISCLICKAUTHGUIDE flag, which
		// keeps the row hidden from then on (see the "action_auth_guide" branch).
		mManagerListAdapter.setOnAuthGuideButtonClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				WmdaAgent.onViewClick(v);
				CFTracer.trace("bjob_manage_tab_authguide_click");
				Intent intent = new Intent(context,JobAuthenticationActivity.class);
				intent.putExtra("auth_guide",true);
				context.startActivity(intent);

				//标记已点击认证引导，之后不再展示引导
				JobWorkbenchFragment.ISCLICKAUTHGUIDE = true;
			}
		});
		mJobManagerLv.setAdapter(mManagerListAdapter);
		mJobManagementListNoDataAdapter.setOnPublishButtonClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				WmdaAgent.onViewClick(v);
				if (jobManagementNewFragment != null) {
					jobManagementNewFragment.doHiringAction();
					CFTracer.trace("bjob_gl_guide_click");
				}
			}
		});
		mNoJobInfoTips.setAdapter(mJobManagementListNoDataAdapter);
		mNoJobInfoTips.setVisibility(View.GONE);
		// The inner and outer empty views share one no-data adapter. Which one is visible is
		// decided in resetNoDataView.
		mNoJobInfoOutTips.setAdapter(mJobManagementListNoDataAdapter);
		mNoJobInfoOutTips.setVisibility(View.GONE);
		initHeaderView();
		initFilterHeaderView();
		initList();
		((BaseActivity)context).setOnBusy(true);
		initValue();
		businessProductDelegate = new BusinessProductDelegate((FragmentActivity) context);
		refreshJobListEvent();
		doInitRxEvent();
	}

	/**
	 * Each of these bus subscriptions is added through addSubscription, so doUnsubscribeRxEvent in
	 * onDestroy can release them.
	 */
	private void initUpdateCurrentLsitData() {
		this.addSubscription(RxBus.getInstance()
				.toObservableOnMain(UPDATE_CURRENT_LSIT_DATA)
				.subscribe(new SimpleSubscriber<Event>() {
					@Override
					public void onNext(Event event) {
						super.onNext(event);
						pullDownToRefresh();
					}
				}));
	}

	/**
	 * After a verification success event, only the auth guide data is reloaded. The list itself is
	 * not reloaded here.
	 */
	private void initAuthStateListenerEvent() {
		this.addSubscription(RxBus.getInstance()
				.toObservableOnMain("auth_success")
				.subscribe(new SimpleSubscriber<Event>() {
					@Override
					public void onNext(Event event) {
						mJobWorkBenchProxy.loadAuthGuideData();
					}
				}));
	}
	private void initSetJingpinSucess() {
		this.addSubscription(RxBus.getInstance()
				.toObservableOnMain("set_jingpin_sucess_notify")
				.subscribe(new SimpleSubscriber<Event>() {
					@Override
					public void onNext(Event event) {
						super.onNext(event);
						pullDownToRefresh();
					}
				}));
	}

	private void initNormalPublishSuccess() {
		this.addSubscription(RxBus.getInstance()
				.toObservableOnMain("normal_publish_sucess_notify")
				.subscribe(new SimpleSubscriber<Event>() {
					@Override
					public void onNext(Event event) {
						super.onNext(event);
						pullDownToRefresh();
					}
				}));
	}

	/**
	 * Titles of toSelectPutOnShelvesType's sheet. Index 0 leads to the premium-job page and index
	 * 1 to an ordinary listing, see mIActionSheetListenr.
	 */
	private static final String[] mActionSheetTitle = {
			"上架精品职位，获得更多曝光",
			"上架普通职位"
	};

	/**
	 * 接收付费服务购买页发出的上架资源购买成功event
	 */
	private void initShelfRxBus() {
		// Listens for the purchase-success event of the listing resource. The result of the
		// purchase shows up later, so the user is told to wait instead of buying again.
		Logger.td("JobManagmentJobView", "initShelfRxBus: ");
		this.addSubscription(RxBus.getInstance().toObservableOnMain("bjob:buyShelfResourcePaySuccess").subscribe(new Action1<Event>() {
			@Override
			public void call(Event event) {
				payShlelfResourcePaySuccess();
			}
		}));
	}

	/**
	 * 付费服务购买页面 免费上架购买成功。
	 */
	private void payShlelfResourcePaySuccess() {
		// Reloads the list first. The single-button alert that follows is type 0, so its OK button
		// reloads the list again.
		Logger.td("JobManagmentJobView", "payShlelfResourcePaySuccess: ");
		refreshListData();
		initializeAlert(context, "正在上架中，上架结果请等待系统消息通知，避免重复购买上架", getResources().getString(R.string.ok),null,0);
	}

	//点击分享按钮后定义一个集合 保存点击过的岗位ID  SharedPreferences保存集合
	//获取当前的date，获取SharedPreferences里的date进行比较。若不同则清空集合，并讲当前的date添加保存到SharedPreferences
	private void initShareState() {
		// Compares today's date in yyyy-MM-dd form with the stored share_date. On the same day,
		// the stored ids are loaded into shareSet. On a new day, the date is updated and an empty
		// set is stored, so share guides reappear for every job.
		String formatTime = DateUtil.getFormatTime(new Date().getTime(), "yyyy-MM-dd");
		final String shareDate = SpManager.getInstance().getSP().getString("share_date");
		Logger.td(TAG, "nowDate =" + formatTime + "   spDate = " + shareDate);
		if (formatTime.equals(shareDate)) {
			shareSet = new HashSet<>();
			if (SpManager.getInstance().getSP().getStringSet(JobManagmentJobView.SHARE_POSITION_SET) != null) {
				shareSet.addAll(SpManager.getInstance().getSP().getStringSet(JobManagmentJobView.SHARE_POSITION_SET));
			}
			Logger.td(TAG, "shareSet1: " + shareSet.toString());
		} else { //新的一天
			SpManager.getInstance().getSP().setString("share_date", formatTime);
			shareSet = new HashSet<>();
			SpManager.getInstance().getSP().setStringSet(JobManagmentJobView.SHARE_POSITION_SET, shareSet);
			Logger.td(TAG, "shareSet2: " + shareSet.toString());
		}
	}

	/**
	 * Always loads page 1 and resets the page counter, so the next pull-up asks for page 2.
	 * Parameter order is type, class, status, unlike getMoreJobList.
	 */
	private void refreshJobList(final int currentType, final int currentClass, final int currentStatus) {
		currentPage = 1;
		regetJobList(currentType, currentClass, currentStatus, 1);
	}

	/**
	 * Handles "job_list_refresh" events whose payload is a JobJobManagerListVo. Within 500 ms of
	 * the last accepted event, events are dropped. A payload with a real position replaces that
	 * row at once, and then page 1 is reloaded.
	 */
	private void refreshJobListEvent() {
		this.addSubscription(RxBus.getInstance().toObservableOnMain("job_list_refresh").subscribe(new SimpleSubscriber<Event>() {
			@Override
			public void onNext(Event event) {
				super.onNext(event);
				if (event instanceof SimpleEvent) {
					if (isFastReceive()) {
						return;
					}
					Object dataObj = ((SimpleEvent) event).getAttachObj();

					if (dataObj == null || !(dataObj instanceof JobJobManagerListVo))
						return;
					JobJobManagerListVo vo = (JobJobManagerListVo) dataObj;
					if (vo.getPosition() != -1) {
						mDataArr.set(vo.getPosition(), vo);
						mManagerListAdapter.notifyDataSetChanged();
					}
					refreshListData();
				}
			}

		}));
	}

	private void refreshListData() {
		refreshJobList(currentType, currentClass, currentStatus);
	}

	/**
	 * The pull-down path reloads both the list and the auth guide data. refreshListData alone
	 * reloads only the list.
	 */
	private void pullDownToRefresh() {
		refreshListData();
		//刷新引导权限
		mJobWorkBenchProxy.loadAuthGuideData();
	}

	/**
	 * Builds the shared confirm alert. The type value picks the positive action: 0 reload, 1 list
	 * with argument 2, 2 delist with argument 1, 3 start verification, 4 list with argument 0.
	 * Types 1, 2 and 4 read currentItem only when the button is pressed.
	 */
	private void initializeAlert(Context context,String msg, String value, String negative,final int type) {
		IMAlert.Builder builder = new IMAlert.Builder(context);
		builder.setEditable(false);
		builder.setTitle(msg);
		builder.setPositiveButton(value, new IMAlert.IOnClickListener() {
			@Override
			public void onClick(View view, int i) {
				// Requests page 1 with the current filter fields, which match the shown titles.
				if (type == 0) {
					refreshListData();
				} else if (type == 1) {
					// A bad job id throws in Long.parseLong before the request goes out. The catch
					// clears the busy indicator so it does not stay on.
					try {
						((BaseActivity)context).setOnBusy(true);
						mProxy.putJobOnShelves(Long.parseLong(currentItem.getJobId()), 2);
					} catch (Exception e) {
						((BaseActivity)context).setOnBusy(false);
					}
				} else if (type == 2) {
					try {
						((BaseActivity)context).setOnBusy(true);
						mProxy.putJobOffShelves(Long.parseLong(currentItem.getJobId()),1);
					} catch (Exception e) {
						((BaseActivity)context).setOnBusy(false);
					}
				}else if(type == 3){
					goAuthentication();
				}else if(type == 4){
					try {
						((BaseActivity)context).setOnBusy(true);
						mProxy.putJobOnShelves(Long.parseLong(currentItem.getJobId()),0);
						CFTracer.trace("bjob_ztd_onshelf_onclick", "", "type", "1");
					} catch (Exception e) {
						((BaseActivity)context).setOnBusy(false);
					}
				}
			}
		});
		// An empty negative label gives a single-button alert, as payShlelfResourcePaySuccess
		// uses.
		if (TextUtils.isEmpty(negative)) {
			builder.setIsShowNegativeButton(View.GONE);
		} else {
			builder.setNegativeButton(negative, new IMAlert.IOnClickListener() {
				@Override
				public void onClick(View view, int i) {
				}
			});
		}
		IMAlert alert = builder.create();
		// Returning false lets the dialog handle back as well. The first non-repeat back press
		// dismisses it here.
		alert.setOnKeyListener(new DialogInterface.OnKeyListener() {

			@Override
			public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
				if (keyCode == KeyEvent.KEYCODE_BACK
						&& event.getRepeatCount() == 0) {
					dialog.dismiss();
				}
				return false;
			}
		});
		alert.show();
	}

	/**
	 * Reloads the list for the request codes this view starts with: verification (291 with result
	 * 292), premium 12000, pin 12001, resume list 50002, upgrade 2120, code 30101 with results 1
	 * to 3, and job detail 30102 with result 91201. Guide data is reloaded for every result.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {

		if (requestCode == AUTHENTICATION_REQUEST_CODE && resultCode == 292) {
			refreshListData();
		}else if (requestCode == SET_BOUTIQUE_REQUEST_CODE
				|| requestCode == TO_TOP_REQUEST_CODE
				|| requestCode == 50002
				|| requestCode == UPGRADE_COMPETITIVE_REQUEST_CODE) {
			refreshListData();
		} else if (requestCode == 30101) {
				if (resultCode == 1) {
					refreshListData();
				} else if (resultCode == 2) {
					refreshListData();
				} else if (resultCode == 3) {
					refreshListData();
				}
			} else if (requestCode == 30102) {
			if (resultCode == 91201) {
				refreshListData();
			}
		}
		getJobManageGuideAuth();
	}

	/**
	 * Builds the floating filter bar. The class column exists only for VIP users, so there are
	 * three or two columns. The type and status columns follow in that order. initFilterValue must
	 * use the same order and condition, or the shared indexes in onFilterChange would not match.
	 */
	private void initValue() {
		filterView = (IMLinearLayout) findViewById(R.id.im_ex_filter_layout);
		filterCom = (IMExFilterComponent) findViewById(R.id.im_ex_filter_com);
		optionNameArr = new ArrayList<String>();
		titleArr = new ArrayList<String>();
		mViewArray = new ArrayList<View>();

		JobUserInfo jobUserInfo = JobUserInfo.getInstance();
		if (jobUserInfo != null && jobUserInfo.isVip()) {
			optionNameArr.add(getResources().getString(R.string.job_jobmanagement_jobclass));
			// 职位类别
			titleArr.add(getResources().getString(R.string.job_jobmanagement_unlimited));
			
			// Arguments 0, 1 and 2 of getFliterItemListData select the class, type and status
			// items. initFilterValue uses the same mapping.
			jobClassList = new IMFilterListView<>(context, mProxy.getFliterItemListData(0));
			mViewArray.add(jobClassList);
			jobClassList.setOnSelectListener(new IIMExFilterSelectListener() {
				@Override
				public void getValue(Object obj) {
					onFilterChange(jobClassList, obj);
					isOutNoData = false;
				}
			});
		}

		// 职位类型
		optionNameArr.add(getResources().getString(R.string.job_jobmanagement_position));
		titleArr.add(getResources().getString(R.string.job_jobmanagement_unlimited));
		jobTypeList = new IMFilterListView<>(context, mProxy.getFliterItemListData(1));
		jobTypeList.setOnSelectListener(new IIMExFilterSelectListener() {
			@Override
			public void getValue(Object obj) {
				onFilterChange(jobTypeList, obj);
				isOutNoData = false;
			}
		});
		mViewArray.add(jobTypeList);
		// 职位状态
		optionNameArr.add(getResources().getString(R.string.job_jobmanagement_jobstatus));
		titleArr.add(getResources().getString(R.string.job_jobmanagement_unlimited));
		jobStatusList = new IMFilterListView<>(context,mProxy.getFliterItemListData(2));
		jobStatusList.setOnSelectListener(new IIMExFilterSelectListener() {
			@Override
			public void getValue(Object obj) {
				onFilterChange(jobStatusList, obj);
				isOutNoData = false;
			}
		});
		mViewArray.add(jobStatusList);
		
		
		filterCom.setValue(optionNameArr, titleArr, mViewArray);
	}

	/**
	 * Loads the guide card data and stores it in jobManageGuideAuthVo for the click handlers and
	 * setUserEducationDate. If the first page has not arrived yet and the visible list is empty,
	 * it starts a pull-down reload. On error, the card is redrawn from the previously stored
	 * value.
	 */
	public void getJobManageGuideAuth() {
		((RxActivity)context).setOnBusy(true);
		this.addSubscription(new JobManageGuideAuthTask()
				.exeForObservable()
				.subscribe(new SimpleSubscriber<JobManageGuideAuthVo>() {
					@Override
					public void onNext(JobManageGuideAuthVo jobManageGuideAuthVo) {
						((RxActivity)context).setOnBusy(false);
						JobManagmentJobView.this.jobManageGuideAuthVo = jobManageGuideAuthVo;
						setOptimizeView(jobManageGuideAuthVo);
						// 列表数据尚未加载且列表为空时，刷新列表
						if (!isLoadOldData) {
							if (mManagerListAdapter.getCount() == 0
									&& mJobManagerLv.getVisibility() == View.VISIBLE) {
								pullDownToRefresh();
							}
						}
						super.onNext(jobManageGuideAuthVo);
					}

					@Override
					public void onError(Throwable e) {
						((RxActivity)context).setOnBusy(false);
						((RxActivity)context).showErrormsg(e);
						setOptimizeView(jobManageGuideAuthVo);
						super.onError(e);
					}

				}));
	}

	/**
	 * Receives one page of jobs. The first page replaces the rows, runs the guide and trace checks
	 * and updates the empty state. Later pages are appended. Both paths then rebuild the footers
	 * and choose the pull mode from the page size.
	 */
	private class GetListSubscriber extends SimpleSubscriber<JobJobManagerVo> {
		private boolean isFirstPage;

		public GetListSubscriber(boolean isFirstPage) {
			this.isFirstPage = isFirstPage;
		}

		@Override
		public void onNext(JobJobManagerVo vo) {
			showExpireDialog(vo);

			ArrayList<JobJobManagerListVo> tepArray = vo.getArr();
			if (isFirstPage) {
				isLoadOldData = true;
				((BaseActivity) context).setOnBusy(false);
				CFTracer.trace("bjob_jobdata_success");
				mDataArr = tepArray;
				if (mDataArr != null && mDataArr.size() > 0) {
					if (activity != null && "management".equals(activity.getCurrentTag())) {
						showGuaid();
					}
				}
				// shareSet was set by initShareState during init, before this first request was
				// sent.
				Logger.td(TAG, "shareSet: = " +shareSet.toString());
				setShareState(mDataArr);
				mManagerListAdapter.setData(mDataArr);
				mManagerListAdapter.notifyDataSetChanged();
				if (!TextUtils.isEmpty(vo.getDropDownMsg())) {
					mJobManagerLv.setHeaderLabel(Html.fromHtml(vo.getDropDownMsg()), true, false, 3000);
					CFTracer.trace("bjob_position_guide_drop_show");
				}
				// resetNoDataView is called only for the first page, because appending can never
				// make the list empty.
				resetNoDataView(true);
				mJobManagerLv.onRefreshComplete();
				if(isShowHuiInData(mDataArr)){
					Map<String, String> map = new HashMap<>();
					map.put("type ", "1");
					CFTracer.trace("job_top_discount_entry_show", "",map);
				}
			} else {
				((BaseActivity) context).setOnBusy(false);
				setShareState(tepArray);
				mManagerListAdapter.appendData(tepArray);
				mManagerListAdapter.notifyDataSetChanged();
			}
			removeFootView();
			// A page holds 30 rows. Fewer than 30 means the last page: the footer hint is shown if
			// there are rows and pull-up is turned off. Exactly 30 keeps both directions, so 30 +
			// 12 rows would need one extra, short page to stop paging.
			if (tepArray.size() < 30) { // 不足一页，没有更多数据
				String pullUpStr = vo.getPullUpMsg();
				if (!mManagerListAdapter.getData().isEmpty()) {
					setFooterView(pullUpStr);
				}
				mJobManagerLv.onRefreshComplete();
				mJobManagerLv.setMode(PullToRefreshBase.Mode.PULL_FROM_START);// 取消上拉加载
			} else {
				mJobManagerLv.onRefreshComplete();
				mJobManagerLv.setMode(PullToRefreshBase.Mode.BOTH);// 支持下拉和上拉
			}
		}

		@Override
		public void onError(Throwable e) {
			super.onError(e);
			((BaseActivity) context).setOnBusy(false);
			if (!isFirstPage) {
				currentPage--;
			}
			mJobManagerLv.onRefreshComplete();
			JobManagmentJobView.this.showErrormsg(e);
		}
	}

	/**
	 * 设置职位的是否需要显示分享引导
	 *
	 * @param dataArr
	 */
	private void setShareState(ArrayList<JobJobManagerListVo> dataArr) {
		// Rows whose job id was shared today get the share guide turned off, and all other rows
		// get it turned on. Null or empty input does nothing.
		if (dataArr == null || dataArr.size() == 0) {
			return;
		}
		for (JobJobManagerListVo data:dataArr) {
			if (shareSet.contains(data.getJobId())) {
				data.setShareGuide(false);
			} else {
				data.setShareGuide(true);
			}
		}
	}

	/**
	 * Row the user last acted on, set in OnJobManagerItemOptionClick. Dialog buttons and proxy
	 * results (listing, delisting, premium page) read it later. A click on another row before the
	 * reply arrives moves it to that row.
	 */
	private JobJobManagerListVo currentItem;

	/**
	 * Always uses the first-page subscriber, so any reload replaces the list, whatever PageNumber
	 * is.
	 */
	private void regetJobList(int currentType, int currentClass,
			int currentStatus, final int PageNumber) {
		this.addSubscription(submitForObservable(
				new GetJobListTask(currentType, currentClass, currentStatus,
						PageNumber)).observeOn(AndroidSchedulers.mainThread())
				.subscribe(new GetListSubscriber(true)));
	}

	// 加载下一页岗位
	public void getMoreJobList(final int currentClass, final int currentType,
			final int currentStatus) {

		// The counter is incremented before the request. The subscriber's onError steps it back if
		// this page fails.
		currentPage++;

		this.addSubscription(submitForObservable(new GetJobListTask(currentType, currentClass, currentStatus, currentPage))
				.observeOn(AndroidSchedulers.mainThread()).subscribe(new GetListSubscriber(false)));
	}

	/**
	 * 初始化加载岗位列表
	 */
	private void initList() {
		// First load, with no filter values (-1 for all three).
		currentPage = 1;
		regetJobList(-1, -1, -1, 1);
	}

	/**
	 * Registers the bus listeners for verification success, premium set, list-data update, normal
	 * publish, listing resource purchase and guide refresh.
	 */
	@Override
	protected void onInitRxEvent() {
		super.onInitRxEvent();
		initAuthStateListenerEvent();
		initSetJingpinSucess();
		initUpdateCurrentLsitData();
		initNormalPublishSuccess();
		initShelfRxBus();
		initAuthGuideEvent();
	}

	/**
	 * 职位业务列表
	 */
	private class OnJobManagerItemOptionClick implements OnClickListener {

		/**
		 * Each row button carries its row position as a tag string. Positions outside mDataArr are
		 * ignored. Click logs use the 1-based position with codes 803 (shelf), 805 (refresh), 804
		 * (pin) and 806 (share).
		 */
		@Override
		public void onClick(View v) {
			WmdaAgent.onViewClick(v);

			String tag = v.getTag().toString();
			int pos = Integer.parseInt(tag);
			if(mDataArr == null||pos>=mDataArr.size()){
				return;
			}
			final JobJobManagerListVo data = mDataArr.get(pos);
			currentItem = data;
			switch (v.getId()) {
				case R.id.job_job_mananger_item_expand_butt: {// 上下架
					checkJopPutShelves(data);
					String jobexternal = data.getRecommendData();
					String jobinternal = data.getInfoRecommendData();
					Map<String, String> params = getRecommendSelectParams(pos + 1, 803);
					RecLog.traceClickLog(jobexternal, jobinternal, params);
				}
				break;
				case R.id.job_job_mananger_item_refresh_butt:// 刷新
				{
					CFTracer.trace(ReportLogData.BJOB_ZWGL_SHUAX_CLICK, "");
					getRefreshIsGuideAuth(data);
					if (data != null) {
						String jobexternal = data.getRecommendData();
						String jobinternal = data.getInfoRecommendData();
						Map<String, String> params = getRecommendSelectParams(pos + 1, 805);
						RecLog.traceClickLog(jobexternal, jobinternal, params);
					}
				}
				break;
				case R.id.job_job_mananger_item_to_top: {// 置顶
					getToTopIsGuideAuth(data);
					String jobexternal = data.getRecommendData();
					String jobinternal = data.getInfoRecommendData();
					Map<String, String> params = getRecommendSelectParams(pos + 1, 804);
					RecLog.traceClickLog(jobexternal, jobinternal, params);
				}
				break;
				case R.id.job_job_mananger_item_to_gjtop:{//赶集上榜推广
					CFTracer.trace("zcm_joblist_gjsettop_click");
					promptExposure(data);
				}
				break;
				case R.id.job_job_mananger_item_resume_layout: {// 简历信息
					logTaceForResumeClick(data);
					Intent intent = new Intent(context, JobResumeListActivity.class);
					Bundle bundle = new Bundle();
					bundle.putSerializable("vo", data);
					intent.putExtras(bundle);
					jobManagementNewFragment.startActivityForResult(intent,50002);
				}
				break;
				case R.id.job_job_mananger_item: // 职位信息
					startView(data);
					break;

				// The job is marked as shared and saved before the share guide check finishes. The
				// row's share hint goes away even if the guide stops the share window from
				// opening.
				case R.id.job_job_mananger_item_share_butt:{ // 分享
					JobAuthGuide.getIsAuthGuideDialog(activity, 14, new JobAuthGuideShowListener() {
						@Override
						public void showJobAuthGuide(JobGuideAuthVo jobGuideAuthVo, boolean isShowAuthGuide) {
							if (!isShowAuthGuide) {
								openShareWindow(data);
							}
						}

						@Override
						public void showError() {

						}
					});

					if (!shareSet.contains(data.getJobId())) {
						shareSet.add(data.getJobId());
						SpManager.getInstance().getSP().setStringSet(JobManagmentJobView.SHARE_POSITION_SET, shareSet);
						final HashSet<String> saveUser = (HashSet<String>) SpManager.getInstance().getSP().getStringSet(JobManagmentJobView.SHARE_POSITION_SET);
						data.setShareGuide(false);
						mManagerListAdapter.notifyDataSetChanged();
						Logger.td(TAG, "shareSet: = " + shareSet.toString());
						Logger.td(TAG, "saveUser: = " + saveUser.toString());
					}

					CFTracer.trace("zcm_joblist_share_clk");
					if (data != null) {
						String jobexternal = data.getRecommendData();
						String jobinternal = data.getInfoRecommendData();
						Map<String, String> params = getRecommendSelectParams(pos + 1, 806);
						RecLog.traceClickLog(jobexternal, jobinternal, params);
					}
					break;
				}
				default:
					break;
			}
		}
	}

	/**
	 * Exactly one trace fires: unread resumes come first, then any resumes, then none.
	 */
	private void logTaceForResumeClick(JobJobManagerListVo data) {
		int unReadCount = data.getUnreadNum();
		int resumeCount = data.getJobResume();
		if(unReadCount > 0){
			CFTracer.trace("bjob_manage_unread_click");
		}else if(resumeCount > 0){
			CFTracer.trace("bjob_manage_has_tdjl_click");
		}else {
			CFTracer.trace("bjob_manage_no_tdjl_click");
		}
	}

	/**
	 * Packs the position, the click code and a JSON object of the three filter names. For example,
	 * with no filters picked it sends "-" for jobclass, jobtype and jobstate.
	 */
	private Map<String, String> getRecommendSelectParams(int pos, int code) {
		Map<String, String> params = new HashMap<String, String>();
		String jobclassstr = StringUtils.getSafeStringFromEmpty(currentClassName, "-");
		String jobtypestr = StringUtils.getSafeStringFromEmpty(currentTypeName, "-");
		String jobstatestr = StringUtils.getSafeStringFromEmpty(currentStatusName, "-");

		Map kv = new HashMap<String, String>();
		kv.put("jobclass", jobclassstr);
		kv.put("jobtype", jobtypestr);
		kv.put("jobstate", jobstatestr);
		JSONObject jsonObject = new JSONObject(kv);
		params.put("pos", String.valueOf(pos));
		params.put("selectparam", jsonObject.toString());
		params.put("clickbehavior", String.valueOf(code));
		return params;
	}

	/**
	 * Opens the share module for the job id. When the share module is not registered, only a log
	 * entry is written. On completion, platform codes 0, 1, 2 and 3 are traced as types "2", "1",
	 * "4" and "3", other codes as "0". Task "1029" is committed.
	 */
	private void openShareWindow(final JobJobManagerListVo item) {
		CFTracer.trace(ReportLogData.BJOB_ZWGL_FENX_CLICK, "");
		if (item != null) {
			ModuleShareService service = Docker.getModuleGlobalManager().getModuleApi(ModuleShareService.class);
			if (service != null) {
				service.openShareWithJobID(activity.getSupportFragmentManager(),
						item.getJobId(),
						true,
						new ShareWithJobIDListener() {
							@Override
							public void onSharing(int platformCode) {
							}

							@Override
							public void onCompleted(int platformCode) {
							}

							@Override
							public void onCompleted(int platformCode, JobRequestWxShareResultVo vo) {
								String type = "0";
								switch (platformCode) {
									case 0:
										type = "2";
										break;
									case 1:
										type = "1";
										break;
									case 2:
										type = "4";
										break;
									case 3:
										type = "3";
										break;
								}
								CFTracer.trace("zcm_joblist_share_success", "", "type", type);
								TaskManager.commitTask("1029");//提交分享任务

								// Coin codes 2 and -2 show the mission message. The toast is
								// skipped when the host BaseActivity is already destroyed.
								if (vo != null && (vo.getCoincode() == 2 || vo.getCoincode() == -2)) {//后台返回给用户增币提示
									CFTracer.trace("zcm_share_coin_notice_show");
									if (context != null && (!(context instanceof BaseActivity) || !((BaseActivity) context).isDestroyed())) {
										IMCustomToast.makeText((Activity) context, vo.getMissionmsg(), 1).show();
									}
								}
							}

							@Override
							public void onCanceled(int platformCode) {
							}

							@Override
							public void onFailed(int platformCode, String text) {
							}
						},
						new OnJobPreformClickListener() {
							@Override
							public void onClickCreatePoster() {
								CFTracer.trace("zcm_job_share_click", "", "type", "5");
							}

							@Override
							public void onClickPrefromToWeixin() {
								CFTracer.trace("zcm_job_share_click", "", "type", "1");
							}

							@Override
							public void onClickPrefromToWeixinGroup() {
								CFTracer.trace("zcm_job_share_click", "", "type", "2");
							}

							@Override
							public void onClickPrefromToQQ() {
								CFTracer.trace("zcm_job_share_click", "", "type", "4");
							}

							@Override
							public void onClickPrefromToQQZone() {
								CFTracer.trace("zcm_job_share_click", "", "type", "3");
							}
						});
			} else {
				Logger.td("openShareWindow", "ModuleShareService is null");
			}
		}

	}

	private View mFooterEmptyContainer;
	private JobManagementListNoDataAdapter mJobManagementListNoDataAdapter;

	/**
	 * 职位上下架操作入口
	 * @param item
	 */
	private void checkJopPutShelves(final JobJobManagerListVo item) {
		// An authtype below 1 gets the verification prompt (type 3). Otherwise a sheet built on
		// the row lists the available actions: 1 verify, 2 company detail, 3 and 4 secondary
		// listing and delisting, 5 and 6 normal listing or delisting.
		if (item.getAuthtype()<1) { //未实名认证
			initializeAlert(context, "认证后才可上下架职位", getResources().getString(R.string.ok), getResources().getString(R.string.cancel),3);
		}else{
				mUpactionSheet = BaseActionSheet.createBuilder(getContext(), activity.getSupportFragmentManager()).setTitle("职位管理")
						.setTag("upShelves")
						.setCancelableOnTouchOutside(true)
						.setShowCancleButton(false).setDivider(getResources().getDrawable(R.color.kz_yx_divier_back), DensityUtil.dip2px(context,0.5f))
						.setListener(new BaseActionSheet.ActionSheetAdapter())
						.setListAdapter(new PutShelvesAdatper(getContext(), item, new PutShelvesAdatper.OnUpShelvesListener() {
							@Override
							public void onActionClick(View v, int which, JobJobManagerListVo vo) {
								mUpactionSheet.dismiss();
								switch (which) {
									case 1:
										goAuthentication();
										return;
									case 2:
										JobCompanyDetailActivity.startActivity(getContext());
										return;

									case 3://赶集网上架
									{
										showGanjiAlert(true,vo);
										return;
									}

									case 4://下架赶集网
									{
										showGanjiAlert(false,vo);
										return;
									}
									case 5:
									case 6:
									{
										goJobPutShelves(vo);
										return;
									}
									default:
										return;
								}
							}
						}))
						.build();
				mUpactionSheet.show();
		}
	}

	//显示赶集网上架对话框
	private void showGanjiAlert(final boolean nextState,final JobJobManagerListVo itemVo){
		// Confirms the secondary listing or delisting. The row travels as the listener's data
		// object and is cast back when the positive button is pressed.
		String msg = "";
		if(nextState) {
			msg = "是否上架该职位";
		}else{
			msg="是否下架该职位";
		}

		IMAlert.initializeAlert(getContext(), msg, null, "确定", "取消", null, new IMAlertClickListener(true, itemVo){
			@Override
			protected void alertClick(View source, int which, Object data) {
				super.alertClick(source, which, data);
				if(which==DialogInterface.BUTTON_POSITIVE){
					JobJobManagerListVo itemVo = (JobJobManagerListVo)data ;
					goGanjiPutShelves(itemVo);
				}
			}
		});
	}


	//赶集网上架（下架）操作
	 private void goGanjiPutShelves(final JobJobManagerListVo itemVo){
		 // gjshelfstate 1 means the row is currently on the secondary shelf and is taken down. 0
		 // means it is put up. On success the local state flips, the row is written back at its
		 // position and the list reloads. Other states do nothing.
		 if(itemVo==null)
		 	return;
		 if(itemVo.getGjshelfstate()==1){//下架赶集网
			 CFTracer.trace("bjob_ganji_offshelf_onclick");
			 JobUpGanjiUtil.downGanjiJob(context, itemVo.getJobId(), new JobDownGanjiListener(){
				 @Override
				 public void jobDownGanjiSuccess(Wrapper02 result) {
					 JobJobManagerListVo dataVo = itemVo;
					 dataVo.setGjshelfstate(0);
					 if(dataVo.getPosition()!=-1){
						 mDataArr.set(dataVo.getPosition(), dataVo);
						 mManagerListAdapter.notifyDataSetChanged();
					 }
					 refreshListData();
				 }

			 });

		 }else if(itemVo.getGjshelfstate()==0){//上架赶集网

			 CFTracer.trace("bjob_ganji_onshelf_onclick");
			 JobUpGanjiUtil.upGanjiJob(context, itemVo.getJobId(), new JobUpGanjiListener() {

				 @Override
				 public void jobUpGanjiSuccess(Wrapper02 result) {
					 JobJobManagerListVo dataVo = itemVo;
					 dataVo.setGjshelfstate(1);
					 if(dataVo.getPosition()!=-1){
						 mDataArr.set(dataVo.getPosition(), dataVo);
						 mManagerListAdapter.notifyDataSetChanged();
					 }
					 refreshListData();
				 }

				 @Override
				 public void jobUpGanjiFailed(){
				 }
			 });
		 }

	 }

	/**
	 * Rows in state 4 or 6 are listed and all others are delisted. Both calls pass 0, the value of
	 * REFRESH_STATE_REFRESH_SUCCESS. The reply comes back to onResponse.
	 */
	private void goJobPutShelves(JobJobManagerListVo item) {
		if (item != null) {
			if (item.getCurrentState() == 4 || item.getCurrentState() == 6) {
				CFTracer.trace("bjob_ztd_onshelf_onclick", "", "type", REFRESH_STATE_REFRESH_SUCCESS + "");
				try {
					((BaseActivity) context).setOnBusy(true);
					mProxy.putJobOnShelves(Long.parseLong(item.getJobId()), REFRESH_STATE_REFRESH_SUCCESS);
				} catch (Exception e) {
					((BaseActivity) context).setOnBusy(false);
				}
			} else {
				CFTracer.trace("bjob_ztd_offshelf_onclick", "", "type", REFRESH_STATE_REFRESH_SUCCESS + "");
				try {
					((BaseActivity) context).setOnBusy(true);
					mProxy.putJobOffShelves(Long.parseLong(item.getJobId()), REFRESH_STATE_REFRESH_SUCCESS);
				} catch (Exception e) {
					e.printStackTrace();
					((BaseActivity) context).setOnBusy(false);
				}

			}
		}
	}

	/**
	 * 获取职位刷新状态
	 */
	private void goRefresh(JobJobManagerListVo item) {
		((BaseActivity)context).setOnBusy(true);
		// The reply comes back to onResponse as "position_refresh_state" and goes on to
		// handleJobRefreshState.
		mProxy.getJobPositionRefreshState(item.getJobId());
	}

	/**
	 * Scene code 11 asks whether an auth guide must be shown first. Only when none is shown does
	 * the refresh go ahead. Jobs with jobClass 11 and mvip 1 open the premium refresh page, and
	 * all others request a refresh state.
	 */
	public void getRefreshIsGuideAuth(final JobJobManagerListVo item) {
		if (activity != null) {
			JobAuthGuide.getIsAuthGuideDialog(activity, 11, new JobAuthGuideShowListener() {
				@Override
				public void showJobAuthGuide(JobGuideAuthVo jobGuideAuthVo, boolean isShowAuthGuide) {
					if (!isShowAuthGuide) {
						if (item.getJobClass() == 11 && item.getBusinessProductDelegateVo().getMvip() == 1) {
							JobCommWebActivity.startActivity(activity, JobFunctionalUtils.getVipRefreshUrl(item.getJobId()), "精品职位");
						} else {
							goRefresh(item);
						}
					}
				}

				@Override
				public void showError() {

				}
			});
		}
	}

	/**
	 * Scene code 8 plays the same guide check before pinning. Without an activity nothing happens.
	 */
	public void getToTopIsGuideAuth(final JobJobManagerListVo item) {
		if (activity != null) {
			JobAuthGuide.getIsAuthGuideDialog(activity, 8, new JobAuthGuideShowListener() {
				@Override
				public void showJobAuthGuide(JobGuideAuthVo jobGuideAuthVo, boolean isShowAuthGuide) {
					if (!isShowAuthGuide) {
						doToTopAction(item);
					}
				}

				@Override
				public void showError() {

				}
			});
		}
	}

	/**
	 * 置顶操作
	 */
	private void doToTopAction(JobJobManagerListVo item) {
		// Pinning is offered only for states 4, 5, 6 and 7. An authstate of 0 leads to
		// verification instead.
		CFTracer.trace("bjob_manage_totop_click");
		if (item != null && (item.getCurrentState() == 7 || item.getCurrentState() == 4
				|| item.getCurrentState() == 6 || item.getCurrentState() == 5)) {
			if (item.getAuthstate() == 0) {
				recommendVerifyDialog(context, "通过认证后，才可对职位进行刷新和推广");
			} else {
				// 记录点击过置顶的职位ID
				String spKey = User.getInstance().getUid() + CouponSPContents.KEY_COUPON_POSITION_CLICKED_ID_LIST;
				List<String> clickedIds = StringListValueCheckUtils.addValueToSpStringList(
						SpManager.getInstance().getSP("job.coupon").getString(spKey, ""), item.getJobId());
				if (clickedIds == null) {
					clickedIds = new ArrayList<>();
				}
				clickedIds.add(item.getJobId());
				if (clickedIds != null) {
					String json = JsonUtils.toJson(clickedIds);
					SpManager.getInstance().getSP("job.coupon").setString(spKey, json);
				}
				startWebPageToTop(item.getJobId());
				if (item.isShowTopDiscount()) {
					Map<String, String> map = new HashMap<>();
					map.put("type ", "1");
					CFTracer.trace("job_top_discount_entry_click", "", map);
				}
			}
		}
	}

	/**
	 * 查看职位详情
	 */
	private void startView(JobJobManagerListVo data) {
		// Job type 1 opens the detail screen through the router. Other types open a web detail
		// with a temp query parameter set to the current time. For example, "…/job?id=5" becomes
		// "…/job?id=5&temp=<millis>", and a URL without '?' gets "?temp=" instead. That screen's
		// result comes back as 30102.
		CFTracer.trace("bjob_manage_job_card_click");
		if (1 == data.getJobType()) {
			ARouter.getInstance()
				.build("/jobdetail/overview_activity")
				.withSerializable("get_vo", data)
				.navigation();
		} else {
			Intent intent = new Intent(context, InfomationDetailActivity.class);
			Bundle bundle = new Bundle();
			String url = data.getJobUrl();
			if (url.indexOf("?") >= 0)
				url = url + "&temp=" + System.currentTimeMillis();
			else
				url = url + "?temp=" + System.currentTimeMillis();
			bundle.putString("GET_POST_URL", url);
			bundle.putString("GET_TITLE", context.getString(R.string.job_job_detail_title));
			bundle.putSerializable("GET_VO", data);
			intent.putExtras(bundle);
			((BaseActivity) context).startActivityForResult(intent, 30102);
		}
	}

	/**
	 * 赶集推广
	 */
	private void promptExposure(JobJobManagerListVo data) {
		// A cangjsettop of "1" shows a notice that listing must happen first, and "2" opens the
		// promotion URL. Other values do nothing.
		if (data != null) {
			if ("1".equals(data.getZcmGjPromotionTopModel().getCangjsettop())) {
				IMAlertUtil.createAlert(context, "请先赶集上架再操作", "确定").show();
			} else if ("2".equals(data.getZcmGjPromotionTopModel().getCangjsettop())) {
				BaseWebViewActivity.startActivity(activity, "赶集推广", data.getZcmGjPromotionTopModel().getGjsettopurl());
			}
		}
	}

	/**
	 * 职位过期提醒弹窗，每天最多一次
	 */
	private void showExpireDialog(JobJobManagerVo vo) {
		// The expiry dialog appears only when the server sets showexpire to 1 and more than
		// 86,400,000 ms (24 hours) have passed since the last display recorded for this user id. A
		// display 23 hours ago therefore blocks it.
		int showExpire = vo.getShowexpire();
		long mSave_showExpireDate = SpManager.getInstance().getSP().getLong("expire_dialog_show" + User.getInstance().getUid());
		boolean isOneDay = (System.currentTimeMillis() - mSave_showExpireDate) > (1000 * 60 * 60 * 24);
		if (showExpire == 1 && isOneDay) {
			JobExpireTipDialog dialog1 = new JobExpireTipDialog(context,
					R.style.dialog_goku);
			dialog1.show();
			CFTracer.trace("bjob_positionList_expire_show");
			SpManager.getInstance().getSP().setLong("expire_dialog_show" + User.getInstance().getUid(), System.currentTimeMillis());
		}
	}

	/**
	 * Default overload, which passes -1 as the type.
	 */
	public static void startModifyActivity(JobJobManagerListVo vo, BaseActivity activity) {
		startModifyActivity(vo, activity, -1);
	}

	/**
	 * Opens the job editor with the row plus fixed industry and category values and the given
	 * type. The editor is started without a result code, so no reload follows from
	 * onActivityResult.
	 */
	public static void startModifyActivity(JobJobManagerListVo vo, BaseActivity activity, int type) {
		CFTracer.trace("bjob_zwgl_xiug_click");
		Intent intent = new Intent(activity, JobModifyActivity.class);
		Bundle bundle = new Bundle();
		bundle.putSerializable("modifyVo", vo);
		bundle.putInt("industryId", 4);
		bundle.putString("categoryId", "9224");
		bundle.putInt("type", type);
		intent.putExtras(bundle);
		activity.startActivity(intent);
	}

	/**
	 *  根据列表数据切换列表与无数据提示的显示
	 **/
	private void resetNoDataView(boolean isSwitchTab) {
		// Chooses which list shows once the first page has arrived. Rows present: the main list
		// and the filter bar show. Empty with isOutNoData: only the outer empty view shows. Empty
		// after a filter was used: the inner empty view shows and the filter bar stays.
		if (isLoadOldData) {
			if (mManagerListAdapter.getCount() == 0) {
				if(isOutNoData){
					mJobManagerLv.setVisibility(View.GONE);
					mNoJobInfoTips.setVisibility(View.GONE);
					filterCom.setVisibility(View.GONE);
					mNoJobInfoOutTips.setVisibility(View.VISIBLE);
					mNoJobInfoOutTips.onRefreshComplete();

				}else{
					mJobManagerLv.setVisibility(View.GONE);
					mNoJobInfoTips.setVisibility(View.VISIBLE);

					filterCom.setVisibility(View.VISIBLE);
					mNoJobInfoOutTips.setVisibility(View.GONE);
					mNoJobInfoTips.onRefreshComplete();
				}
				CFTracer.trace("bjob_gl_guide_show");

			} else {
				filterCom.setVisibility(View.VISIBLE);
				mJobManagerLv.setVisibility(View.VISIBLE);
				mNoJobInfoOutTips.setVisibility(View.GONE);
				mNoJobInfoTips.setVisibility(View.GONE);
				
				if (isSwitchTab && mDataArr != null && mDataArr.size() > 0
						&& mDataArr.get(0) != null
						&& mDataArr.get(0).isShowOptionView) {
					currentSelectedItemIndex = 0;
				}
			}
		}
	}

	private int currentSelectedItemIndex = -1;

	/**
	 * The in-list filter bar only forwards clicks. A click shows the floating bar, jumps the list
	 * to position 2 and opens the same column on filterCom.
	 */
	private void initFilterHeaderView(){
		AbsListView.LayoutParams params = new AbsListView.LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
		jobFilterHeadView = ((BaseActivity)context).getLayoutInflater().inflate(R.layout.job_management_filter_head_view, mJobManagerLv,false);
		
		jobFilterHeadView.setLayoutParams(params);
		filterHeaderCom = (IMExFilterComponent) jobFilterHeadView.findViewById(R.id.im_ex_filter_head_com);
		filterHeaderCom.interceptItemViewClick(true, new IMExFilterComponent.OnInterceptItemClick() {	
			@Override
			public void onItemClick(int position) {
				filterView.setVisibility(View.VISIBLE);
				IMListView kzHeadListView = (IMListView) mJobManagerLv.getRefreshableView();
				kzHeadListView.setSelection(2);
				filterCom.performItemClick(position);
			}
		});
		
		initFilterValue();

		// 列表滚过筛选头部后显示悬浮的筛选栏
		mJobManagerLv.setOnScrollListener(new AbsListView.OnScrollListener() {

			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {

			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
					int totalItemCount) {
				if(firstVisibleItem > 1){
					filterView.setVisibility(View.VISIBLE);
				}else{
					filterView.setVisibility(View.INVISIBLE);
				}
			}
		});
	}
	
	/**
	 * Mirrors initValue for the in-list bar. It uses the same VIP check and column order so the
	 * indexes in mFilterViewArray match mViewArray. Its panels get no select listener.
	 */
	private void initFilterValue(){
		filterOptionNameArr = new ArrayList<String>();
		filterTitleArr = new ArrayList<String>();
		mFilterViewArray = new ArrayList<View>();
		
		JobUserInfo info = JobUserInfo.getInstance();
		if (info != null && info.isVip()) {
			filterOptionNameArr.add(getResources().getString(R.string.job_jobmanagement_jobclass));
			//职位类别
			filterTitleArr.add(getResources().getString(R.string.job_jobmanagement_unlimited));
			jobFtilterClassList = new IMFilterListView<>(context, mProxy.getFliterItemListData(0));
			mFilterViewArray.add(jobFtilterClassList);
		}
		
		//职位类型
		filterOptionNameArr.add(getResources().getString(R.string.job_jobmanagement_position));
		filterTitleArr.add(getResources().getString(R.string.job_jobmanagement_unlimited));
		jobFilterTypeList = new IMFilterListView<>(context, mProxy.getFliterItemListData(1));
		mFilterViewArray.add(jobFilterTypeList);
		//职位状态
		filterOptionNameArr.add(getResources().getString(R.string.job_jobmanagement_jobstatus));
		filterTitleArr.add(getResources().getString(R.string.job_jobmanagement_unlimited));
		jobFilterStatusList = new IMFilterListView<>(context, mProxy.getFliterItemListData(2));
		mFilterViewArray.add(jobFilterStatusList);
		
		filterHeaderCom.setValue(filterOptionNameArr, filterTitleArr, mFilterViewArray);
	}
	
	
	/**
	 * Inflates the guidance header: the optimize card with its ring image, title, content and
	 * button, and the scrolling education strip. Its click targets are routed to this view's
	 * onClick.
	 */
	private void initHeaderView(){
		AbsListView.LayoutParams params = new AbsListView.LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
		jobHeaderView = ((BaseActivity)context).getLayoutInflater().inflate(R.layout.job_management_head_view, mJobManagerLv,false);
		jobHeaderView.setLayoutParams(params);
		mOptimizeView = jobHeaderView.findViewById(R.id.im_ex_optimize_layout);
		mOptimizeImg = (CirqueView) jobHeaderView.findViewById(R.id.im_ex_optimize_img);
		mOptimizeTvTitle = (IMTextView) jobHeaderView.findViewById(R.id.im_ex_optimize_title);
		mOptimizeTvContent = (IMTextView) jobHeaderView.findViewById(R.id.im_ex_optimize_content);
		mOptimizeTvBtn = (IMButton) jobHeaderView.findViewById(R.id.im_ex_optimize_btn);

		userEducationView = jobHeaderView.findViewById(R.id.job_guide_user_education_container);
		userEducationScrollTv = (VerticalSwitcherTextView) jobHeaderView.findViewById(R.id.job_guide_user_education_scroll_tv);
		userEducationScrollTv.setTextSize(12);
		userEducationScrollTv.setMaxLines(1);
		userEducationScrollTv.setTextStillTime(4000);
		userEducationScrollTv.setAnimTime(500);
		userEducationBtn = (IMTextView) jobHeaderView.findViewById(R.id.job_guide_user_education_btn);
		mOptimizeImg.setOnClickListener(this);
		mOptimizeTvBtn.setOnClickListener(this);
		userEducationBtn.setOnClickListener(this);
	}

	/**
	 * The card shows only when tabstate is positive and the guide content is present. The tabstate
	 * is converted to a state style that decides the ring mode and the click action.
	 */
	private void setOptimizeView(JobManageGuideAuthVo vo) {
		if (jobHeaderView == null || mOptimizeView == null)
			return;
		if (null != vo && vo.tabstate > 0 && vo.jobGuideAuthVo != null) {
			jobOptimizeContentVo = new JobOptimizeContentVo.Builder()
					.setJobOptimizeTitle(vo.jobGuideAuthVo.title)
					.setJobOptimizeContent(vo.jobGuideAuthVo.content)
					.setJobOptimizeBtnTv(vo.jobGuideAuthVo.confirmbutton)
					.setJobOptimizeCompetitive(vo.competitive)
					.setJobOptimizeRevcompetitive(vo.revcompetitive)
					.setJobStateStyle(JobOptimizeContentVo.getJobStateStyle(vo.tabstate))
					.build();
			setOptimizeVisible();
		} else {
			setOptimizeGone();
		}
	}

	/**
	 * The ring angle is competitive as a percentage of 360 degrees. For example, competitive 75
	 * gives 0.75 * 360 = 270 degrees. Mode 2 is used for the authentication style and mode 1 for
	 * the optimize style.
	 */
	private void setOptimizeData() {
		if (mOptimizeImg != null) {
			if (JobOptimizeContentVo.JobStateStyle.JOB_STATE_AUTHENTICATION == jobOptimizeContentVo.jobStateStyle) {//设置认证动画
				mOptimizeImg.setValue(jobManageGuideAuthVo.competitive / 100.f * 360f, 2);
			} else if (JobOptimizeContentVo.JobStateStyle.JOB_STATE_OPTIMIZE == jobOptimizeContentVo.jobStateStyle) {//设置优质职位动画
				mOptimizeImg.setValue(jobManageGuideAuthVo.competitive / 100.f * 360f, 1);
			}
		}

		// Each text is set in its own try block, so a failure on one field does not stop the
		// others.
		try {
			mOptimizeTvTitle.setText(jobOptimizeContentVo.jobOptimizeTitle);
		} catch (Exception e) {
		}
		try {
			mOptimizeTvContent.setText(jobOptimizeContentVo.jobOptimizeContent);
		} catch (Exception e) {
		}
		try {
			mOptimizeTvBtn.setText(jobOptimizeContentVo.jobOptimizeBtnTv);
		} catch (Exception e) {
		}

	}

	/**
	 * Hiding the card still refreshes the education strip, which is shown on its own terms.
	 */
	private void setOptimizeGone() {
		mOptimizeView.setVisibility(View.GONE);
		setUserEducationDate();
	}

	private void setOptimizeVisible() {
		setOptimizeData();
		setUserEducationDate();
		if (mOptimizeView != null) {
			mOptimizeView.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * 筛选变化
	 *
	 * @param value
	 */
	public void onFilterChange(IMFilterListView filterList, Object value) {
		// Closes the filter panel, then sets the same title at the same index on both bars and
		// ticks the matching item in the in-list panel. The chosen list decides which filter field
		// takes the item's parsed id. The list then reloads from page 1.
		filterCom.onPressBack();
		if (value != null && (value instanceof BaseFilterEntity || filterList == null)) {
			BaseFilterEntity item = (BaseFilterEntity) value;
			int index = mViewArray.indexOf(filterList);
			filterCom.setTitle(item.getmName(), index);
			filterHeaderCom.setTitle(item.getmName(), index);
			//刷新头部筛选列表的选中状态
			invokeFilterListView((IMFilterListView) mFilterViewArray.get(index), item.getmName());
			if (filterList.equals(jobClassList)) {//职位类别
				currentClass = Integer.parseInt(item.getmId());
				currentClassName = item.getmName();
				CFTracer.trace("bjob_gl_zw_zwlx_click", "", "type", currentClass + "");
			} else if (filterList.equals(jobStatusList)) {//职位状态
				currentStatus = Integer.parseInt(item.getmId());
				currentStatusName = item.getmName();
				CFTracer.trace("bjob_gl_zw_zwzt_click", "", "type", currentStatus + "");
			} else if (filterList.equals(jobTypeList)) {//职位类型
				currentType = Integer.parseInt(item.getmId());
				currentTypeName = item.getmName();
				CFTracer.trace("bjob_gl_zw_qz_click", "", "type", currentType + "");
			}
			
			refreshListData();
			((BaseActivity)context).setOnBusy(true);
			mNoJobInfoTips.setVisibility(View.GONE);
		}

	}

	/**
	 * 通过反射调用筛选列表adapter的私有方法
	 */
	public void invokeFilterListView(IMFilterListView mView, String value) {
		// Reaches the in-list panel's private "adapter" field by reflection and calls its
		// setIsChecked(String) and notifyDataSetChanged. Any failure is swallowed, which leaves
		// the in-list selection as it was.
		try {
			Field mField = mView.getClass().getDeclaredField("adapter"); // 获取对象
			mField.setAccessible(true);
			Object mAdapter = mField.get(mView);
			// 通过反射调用对应的方法
			Class<? extends Object> mAdapterClazz = mAdapter.getClass();
			Method setIsChanged = mAdapterClazz.getDeclaredMethod("setIsChecked", String.class);
			setIsChanged.invoke(mAdapter, value);
			Method notifyDataSetChanged = mAdapterClazz.getDeclaredMethod("notifyDataSetChanged");
			notifyDataSetChanged.invoke(mAdapter);
		} catch (Exception e1) {
		}
	}

	/**
	 * Builds ShareInfo from the server's share result and keeps the result in wxShareResultVo for
	 * the completion callback. Nothing opens when the option list is missing.
	 */
	private void share(JobRequestWxShareResultVo jobRequestWxShareResultVo, FragmentActivity activity) {

		JobRequestWxShareResultVo vo = null;
		ShareInfo shareInfo = null;
		try {
			vo = jobRequestWxShareResultVo;

			this.wxShareResultVo = vo;
			shareInfo = new ShareInfo();
			shareInfo.setUrl(wxShareResultVo.getShareUrl());
			shareInfo.setTitle(wxShareResultVo.getTitle());
			shareInfo.setText(wxShareResultVo.getDesc());
			shareInfo.setImageUrl(wxShareResultVo.getPicUrl());
		} catch (Exception e) {
		}

		if (shareInfo == null || wxShareResultVo == null || wxShareResultVo.shareOptionList == null) {
			return;
		}

		ModuleShareService service = Docker.getModuleGlobalManager().getModuleApi(ModuleShareService.class);
		if (service != null) {
			service.openShare(activity.getSupportFragmentManager(), shareInfo, wxShareResultVo.shareOptionList, new OnShareListener() {
				@Override
				public void onSharing(int platformCode) {
				}

				@Override
				public void onCompleted(int platformCode) {
					// Same platform-to-type mapping and coin notice as in openShareWindow, but the
					// coin codes are read from the stored wxShareResultVo.
					String type = "0";
					switch (platformCode) {
					case 0:
						type = "2";
						break;
					case 1:
						type = "1";
						break;
					case 2:
						type = "4";
						break;
					case 3:
						type = "3";
						break;
					}
					CFTracer.trace("zcm_joblist_share_success", "", "type", type);
					TaskManager.commitTask("1029");//提交分享任务

					if (wxShareResultVo != null && (wxShareResultVo.getCoincode() == 2 || wxShareResultVo.getCoincode() == -2)) {//后台返回给用户增币提示
						CFTracer.trace("zcm_share_coin_notice_show");
						if (context != null && (!(context instanceof BaseActivity) || !((BaseActivity) context).isDestroyed())) {
							IMCustomToast.makeText((Activity) context, wxShareResultVo.getMissionmsg(), 1).show();
						}
					}
				}

				@Override
				public void onCanceled(int platformCode) {

				}

				@Override
				public void onFailed(int platformCode, String text) {

				}
			}, new OnPrefromClickListener() {
				@Override
				public void onClickPrefromToWeixin() {
					CFTracer.trace("zcm_job_share_click", "", "type", "1");
				}

				@Override
				public void onClickPrefromToWeixinGroup() {
					CFTracer.trace("zcm_job_share_click", "", "type", "2");
				}

				@Override
				public void onClickPrefromToQQ() {
					CFTracer.trace("zcm_job_share_click", "", "type", "4");
				}

				@Override
				public void onClickPrefromToQQZone() {
					CFTracer.trace("zcm_job_share_click", "", "type", "3");
				}
			});
		} else {
			Logger.td("share", "ModuleShareService is null");
		}
	}

	/**
	 * Opens the premium-job page through the fragment with the given request code. Returning with
	 * SET_BOUTIQUE_REQUEST_CODE reloads the list.
	 */
	private void setJobCompetitiveProducts(Context context,String jobId, int requestCode){
		Intent intent = new Intent(context, JobCommWebActivity.class);

		intent.putExtra("JobCommWebActivity.param_string_title", "精品职位");
		intent.putExtra("JobCommWebActivity.param_string_url", JobFunctionalUtils.getSetPromotionUrl(jobId));
		intent.putExtra("JobCommWebActivity.param_boolean_isppu", true);
		jobManagementNewFragment.startActivityForResult(intent, requestCode);
	}

	/**
	 * Full-screen guide 3 is shown only once. Clicking it leads on to the refresh-effect alert.
	 * After guide 3 has been seen, the alert is fetched once per lifetime of this view, since
	 * onDestroy re-arms it.
	 */
	private void showGuaid() {
		if (!JobFullScreenGuideDialog.isShowed(3)) {
			JobFullScreenGuideDialog.show(activity, 3, new OnClickListener() {

				@Override
				public void onClick(View v) {
					WmdaAgent.onViewClick(v);
					initRefreshAlertShow();
					NOT_SHOW_REFRESH_ALERT = true;
				}
			});
		} else {
			if (!NOT_SHOW_REFRESH_ALERT) {
				initRefreshAlertShow();
				NOT_SHOW_REFRESH_ALERT = true;
			}
		}
	}

	/**
	 * Fetches jobs eligible for free refresh. The alert text is the count tip, a colored HTML
	 * separator and the cost tip, shown only when the list is not empty.
	 */
	private void initRefreshAlertShow() {
		this.addSubscription(submitForObservable(new GetJobRefreshList()).subscribe(new SimpleSubscriber<FreeRefreshEffectVO>() {
			@Override
			public void onNext(FreeRefreshEffectVO freeRefreshEffectVO) {
				if (freeRefreshEffectVO == null || freeRefreshEffectVO.getJobList() == null || freeRefreshEffectVO.getJobList().size() == 0) {
					return;
				}
				String refreshcosttips = freeRefreshEffectVO.getRefreshcosttips();
				String refreshnumtips = freeRefreshEffectVO.getRefreshnumtips();
				String colorText = "<font color='#cedaff'> | </font>";
				String showText = refreshnumtips + colorText + refreshcosttips;
				showRefreshAlert(freeRefreshEffectVO.getJobList(), showText);
			}
		}));
	}

	/**
	 * Created on the first call to showRefreshAlert with that call's jobs and text. Later calls
	 * show the same instance.
	 */
	private JobRefreshTipDialog dialog;

	/**
	 * Shows the alert only while the host's current tab tag is "management".
	 */
	private void showRefreshAlert(ArrayList<JobRefreshListVO> jobList,String showText) {
		if (jobList == null || jobList.size() == 0) {
			return;
		}
		if (dialog == null) {
			dialog = new JobRefreshTipDialog(context, R.style.dialog_goku, jobList, showText);
		}
		if (activity != null && "management".equals(activity.getCurrentTag())) {
			dialog.show();
		}
	}

	/**
	 * The education strip is hidden when there is no data or isShow is "0". Its button appears
	 * only when isMoreShow is 1 and the label is not empty.
	 */
	private void setUserEducationDate() {
		if (jobManageGuideAuthVo == null ||jobManageGuideAuthVo.jobUserEducationVo==null  || "0".equals(jobManageGuideAuthVo.jobUserEducationVo.isShow)) {
			userEducationView.setVisibility(View.GONE);
			return;
		} else {
			CFTracer.trace("bjob_recruit_skill_show");
			userEducationView.setVisibility(View.VISIBLE);
		}

		if (jobManageGuideAuthVo.jobUserEducationVo.isMoreShow == 1&&!TextUtils.isEmpty(jobManageGuideAuthVo.jobUserEducationVo.btnDes)) {
			userEducationBtn.setVisibility(View.VISIBLE);
			userEducationBtn.setText(jobManageGuideAuthVo.jobUserEducationVo.btnDes);
		} else {
			userEducationBtn.setVisibility(View.GONE);
		}

		userEducationScrollTv.setTextList(jobManageGuideAuthVo.jobUserEducationVo.scrolllist);
		if(!userIsScroll) {
			userEducationScrollTv.startAutoScroll();//轮播
			userIsScroll = true;
		}
	}

	public void setJobManagementNewFragment(JobManagementNewFragment jobManagementNewFragment) {
		this.jobManagementNewFragment = jobManagementNewFragment;
	}

	//接收刷新认证引导的事件
	private void initAuthGuideEvent() {
		// Reloads the guide card whenever "REFRESH_AUTH_LIST" is posted on the bus.
		addSubscription(RxBus.getInstance()
				.toObservableOnMain("REFRESH_AUTH_LIST")
				.subscribe(new Action1<Event>() {
					@Override
					public void call(Event event) {
						getJobManageGuideAuth();
					}
				}));
	}

	/**
	 * Returns true for calls less than 500 ms after the last accepted one, and only accepted calls
	 * move the mark. For example, events at 0, 300 and 600 ms: 300 is dropped and 600 is accepted.
	 */
	private boolean isFastReceive(){
		long currentClickTime = System.currentTimeMillis() ;
		boolean result =  currentClickTime - mLastClickTime < MIN_CLICK_INTERVAL;
		if (!result) {
			mLastClickTime = currentClickTime;
		}
		return result;
	}

	/**
	 * True if any row has job state 1 and the top-discount flag set. Used to trace that the
	 * discount entry was shown.
	 */
	private boolean isShowHuiInData(List<JobJobManagerListVo> mDataArr) {
		if (mDataArr == null || mDataArr.isEmpty()) {
			return false;
		}
		for (JobJobManagerListVo tempVo : mDataArr) {
			if (tempVo.getJobState() == 1 && tempVo.isShowTopDiscount()) {
				return true;
			}
		}
		return false;
	}

}
