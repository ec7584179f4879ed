/*
 * Hosts the talent-finding tab of the main activity: it loads the employer's job positions, builds
 * one tab plus one paged JobInviteListFragment per position, and shows a workbench header card and
 * a filter bar above them. Loading runs in a fixed chain: refreshListAndTab(true) fetches
 * positions, createSeekerListTab builds tabs and pages and picks the selected job id, then
 * mObtainPositionData unlocks updateWorkBenchData for that id. The view model's page state decides
 * whether the strong-guide view or the list is shown, and most loads return early unless the view
 * model reports the list as showing. RxBus events, push messages and host-tab callbacks trigger
 * reloads and toggle the host's unread badge. mInfoList, mJobSeekerFragments and the tabs share
 * one index order, and the selected position is tracked by id in JobPositionStateManager.
 */
package com.dortefen.bangjob.job.talents;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.tabs.TabLayout;
import com.dortefen.bangbang.uicomponents.utils.FrescoGifUtils;
import com.dortefen.bangbang.uicomponents.utils.StatusBarHelper;
import com.dortefen.bangjob.R;
import com.dortefen.bangjob.common.rx.fun.xmlparse.InviteNewPushXml;
import com.dortefen.bangjob.common.rx.task.job.InviteListOptionTask;
import com.dortefen.bangjob.job.activity.JobMainInterfaceActivity;
import com.dortefen.bangjob.job.dialog.MedalShowDialog;
import com.dortefen.bangjob.job.helper.SAMonitorHelper;
import com.dortefen.bangjob.job.helper.TaskTipCtr;
import com.dortefen.bangjob.job.interfaces.IJobInviteInterface;
import com.dortefen.bangjob.job.model.vo.JobInviteFilterVo;
import com.dortefen.bangjob.job.model.vo.JobInviteJobListVO;
import com.dortefen.bangjob.job.model.vo.JobRobTalentVO;
import com.dortefen.bangjob.job.talents.adapter.JobListFragmentAdapter;
import com.dortefen.bangjob.job.talents.view.InfoToast;
import com.dortefen.zpb.resume.common.view.widgets.JobDraweeView;
import com.dortefen.bangjob.job.talents.view.PositionListPopupWindow;
import com.dortefen.bangjob.job.talents.viewmodel.JobPositionStateManager;
import com.dortefen.bangjob.job.talents.viewmodel.TalentListViewModel;
import com.dortefen.bangjob.job.talents.viewmodel.ZpbFindTalentState;
import com.dortefen.bangjob.job.task.GetWorkBenchTask;
import com.dortefen.bangjob.job.task.MedalBean;
import com.dortefen.bangjob.job.task.TalentJobPositionTask;
import com.dortefen.zpb.resume.util.ViewUtil;
import com.dortefen.bangjob.job.view.TalentViewPager;
import com.dortefen.bangjob.job.vo.JobPositionListBean;
import com.dortefen.client.core.logger.core.Logger;
import com.dortefen.client.core.rx.fun.subscriber.SimpleSubscriber;
import com.dortefen.client.core.rx.module.bus.RxBus;
import com.dortefen.client.core.rx.module.bus.event.Event;
import com.dortefen.client.core.rx.module.bus.event.SimpleEvent;
import com.dortefen.client.framework.base.RxActivity;
import com.dortefen.client.framework.base.RxLazyLoadFragment;
import com.dortefen.client.framework.base.ViewModelHelper;
import com.dortefen.client.framework.component.trace.ZCMTrace;
import com.dortefen.client.framework.constant.JobCache;
import com.dortefen.client.framework.dialogctr.OverflowCtr;
import com.dortefen.client.framework.jump.router.core.RouterSourceHelper;
import com.dortefen.client.framework.jump.router.core.ZPRouter;
import com.dortefen.client.framework.protoconfig.constant.config.JobRetrofitEncrptyInterfaceConfig;
import com.dortefen.client.framework.utils.CollectionUtils;
import com.dortefen.client.framework.utils.ZCMTextViewBoldUtils;
import com.dortefen.hrg.clickcheck.ClickEventType;
import com.dortefen.hrg.clickcheck.view.ClickEventCaptureView;
import com.dortefen.hrg.realexp.PageRealExpCalculator;
import com.dortefen.hrg.sam.ScreenAnomalyMonitor;
import com.dortefen.hrg.sam.interfaces.IScreenAnomalyAction;
import com.dortefen.hrg.sam.interfaces.IViewScreenAnomalyMonitor;
import com.dortefen.hrg.utils.ColorTools;
import com.dortefen.hrg.utils.ui.ScreenUtils;
import com.dortefen.wmda.autobury.WmdaAgent;
import com.dortefen.zpb.resume.common.loading.RequestLoadingWeb;
import com.dortefen.zpb.resume.search.ZpbTalentSearchActivity;
import com.dortefen.zpb.resume.search.bean.ZpbResumeTalentSearchFilterVo;
import com.dortefen.zpb.resume.talent.bean.TalentGuideBean;
import com.dortefen.zpb.resume.talent.bean.NewTalentUserBenchVo;
import com.dortefen.zpb.resume.talent.bean.OldTalentUserBenchVo;
import com.dortefen.zpb.resume.talent.dialog.ZpbTalentGuideListedDialog;
import com.dortefen.zpb.resume.talent.strongguide.TalentStrongGuideEntryView;
import com.dortefen.zpb.resume.talent.view.JobBPausedPositionTipView;
import com.dortefen.zpb.resume.util.DialogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/*
* 外部调用
*       1.来粉推送更新未读标记
*       2.推送角标显隐  mListener.onFragmentCallback(ACTION_SE_TABT_INVITE_UNREAD_SHOW/ACTION_SET_TABT_INVITE_UNREAD_HIDDEN)
*       3.支持任务倒计时  mTaskTipCtr.startProgress();
* 页面初始化加载
*       1.加载岗位列表 ,加载结束后加载工作台数据
*       2.加载筛选数据
* */
public class JobInviteFragment extends RxLazyLoadFragment implements IJobInviteInterface, IViewScreenAnomalyMonitor {

    public static final String TAG = JobInviteFragment.class.getSimpleName();

    public static final String FRAGMENT_INVITE_LIST = "fragment_invite_list";

    /**
     * Intent actions passed to mListener by setMainActivityTabUnreadNumber: SHOW when a push has
     * flagged unread content, HIDDEN once it has been consumed.
     */
    public static final String ACTION_SE_TABT_INVITE_UNREAD_SHOW = "ACTION_SE_TABT_INVITE_UNREAD_SHOW";

    public static final String ACTION_SET_TABT_INVITE_UNREAD_HIDDEN = "ACTION_SET_TABT_INVITE_UNREAD_HIDDEN";

    private JobMainInterfaceActivity activity;

    private OldUserCardView mOldUserCard;
    private TopFilterLayout mTopFilter;
    private SwipeRefreshLayout mRefreshLayout;

    private TabLayout tabJobPosition;
    private RelativeLayout mRlPosition;
    private RelativeLayout mWorkCard;

    private ImageView mIvJobSearch; //搜索
    private ImageView mIvPositionUnfold; //岗位下拉

    private JobDraweeView mTopBg; //顶部背景
    private FrameLayout fragemtnListContainer;

    private NewUserCard mCard;
    private View mScrollLayout;

    private View mHeadTitleBar;       // 头部标题
    private TextView mHeadBarLeftTitleTv;
    private SimpleDraweeView mHeadBarRightImg;
    private TextView mHeadBarMiddleTitleTv;

    /**
     * Set by setMainActivityTabUnreadNumber; true after a push arrives, and cleared again when the
     * tab is clicked or the page resumes while it is the current host tab.
     */
    private boolean hasNewData = false;
    /**
     * Reset to 1 before each refresh started from this class.
     */
    private int currentPage = 1;

    private TaskTipCtr mTaskTipCtr;

    private JobListFragmentAdapter mJobListFragmentAdapter;
    /**
     * One list fragment per entry of mInfoList, in the same order, so a pager index, a tab index
     * and an mInfoList index all name the same position; rebuilt by resetFragmentAdapter plus
     * createSeekerListTab.
     */
    private List<JobInviteListFragment> mJobSeekerFragments = new ArrayList<>();

    /**
     * Job positions currently shown as tabs; this same list instance is cleared and refilled by
     * refreshJobPositionList and handed to the state manager on every refill.
     */
    private List<JobPositionListBean.JobPositionBean> mInfoList = new ArrayList<>();

    /**
     * Index of the page selected last, kept so onPageSelected can clean that page's fragment
     * before the index moves.
     */
    private int mCurrentSelectPosition;

    private JobInviteListFragment listFragment;

    /**
     * Sentinel meaning no drag is in progress; beforeDragIndex returns to it each time the pager
     * settles.
     */
    private final int DEFAULT_BEFORE_DRAG_INDEX = -1;

    /**
     * Page index captured when a user drag starts, compared with the settled page to tell whether
     * the drag changed pages.
     */
    private int beforeDragIndex = DEFAULT_BEFORE_DRAG_INDEX;

    private TalentViewPager vpJobList;
    public TalentStrongGuideEntryView strongGuideView;

    private RequestLoadingWeb mRequestLoading;

    private ViewPager.OnPageChangeListener mOnPageChangeListener;

    private PositionListPopupWindow mPositionListPopupWindow;
    private JobPositionStateManager mJobStateListManager;

    private TalentListViewModel mTalentListViewModel;

    /**
     * Stays false until the first position load finishes (success or error); updateWorkBenchData
     * does nothing before that, because the workbench request needs the selected job id.
     */
    private boolean mObtainPositionData;

    /**
     * Last non-null workbench result; when a later request fails or returns null, the header is
     * collapsed only if this is still null, so an earlier card stays on screen.
     */
    private WorkBenchVo lastWorkBenchVo;

    public static final String NEARBY_PAGE = "nearby";
    private TalentDialogHelper mTalentDialogHelper;
    
    /**
     * Created lazily and bound to the view lifecycle owner, so the first call must happen while
     * the fragment has a view; lazyLoadOnce is the caller here.
     */
    public TalentDialogHelper getTalentDialogHelper(){
        if (mTalentDialogHelper == null) {
            mTalentDialogHelper = new TalentDialogHelper(getViewLifecycleOwner());
        }
        return mTalentDialogHelper;
    }


    @Override
    public void updateJobList(List<JobInviteJobListVO> list) {

    }

    @Override
    public void updateExpireatcoin() {

    }

    /**
     * Registers the tab-click and tab-visibility listeners only when the host is
     * JobMainInterfaceActivity, and keeps the host in activity for later use. It also handles a
     * job id another screen placed in JobCache: a known id is made the selection; an unknown one
     * is stored as not found and positions are refetched, so createSeekerListTab can select it
     * once the new list arrives. The cached id is not cleared here; onResume clears it.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof JobMainInterfaceActivity) {
            activity = (JobMainInterfaceActivity) context;
            activity.addOnTabClickListener(onTabClickListener);
            activity.addTabVisiableListener(onPageVisiableListener);
            if (!TextUtils.isEmpty(JobCache.getInstance().mJobId)) {
                if (getJobStateListManager().getJobPositionBean(JobCache.getInstance().mJobId) != null) {
                    // 把外部想看的岗位更新到lastSelectJob
                    getJobStateListManager().setLastJobId(JobCache.getInstance().mJobId);
                    setSelectPositionById(getJobStateListManager().getLastJobId());
                } else {
                    // 更新未找到的岗位
                    getJobStateListManager().setNotFoundJobId(JobCache.getInstance().mJobId);
                    // 刷新岗位列表
                    refreshListAndTab(true);
                }
            }
        }
    }


    /**
     * Built lazily over mInfoList, the same list instance that refreshJobPositionList refills;
     * after each refill updateStateManager is called with it.
     */
    public JobPositionStateManager getJobStateListManager() {
        if (mJobStateListManager == null) {
            mJobStateListManager = new JobPositionStateManager(mInfoList);
        }
        return mJobStateListManager;
    }

    /**
     * Runs on the host's tab clicks. It reloads only when the "tanlent" tab is clicked and a push
     * has set hasNewData; setMainActivityTabUnreadNumber(false) then also clears hasNewData, so a
     * second click does not reload again.
     */
    private final JobMainInterfaceActivity.OnTabClickListener onTabClickListener = action -> {
        if (TextUtils.equals(action, "tanlent") && hasNewData) {
            currentPage = 1;
            hasNewData = false;
            refreshListDataEvent();
            setMainActivityTabUnreadNumber(false);
            ZCMTrace.trace(pageInfo(), "zcm_nearby_p_show");
        }
    };

    /**
     * Entering the "tanlent" tab rechecks guide status and medals and resumes the countdown tip;
     * switching to any other tab pauses the tip.
     */
    private final JobMainInterfaceActivity.OnTabVisiableListener onPageVisiableListener = action -> {
        if (TextUtils.equals(action, "tanlent")) {
            getStrongGuideStatus();
            checkMedalDialogData();
            taskTipCtrResume();
        } else {
            taskTipCtrPause();
        }
    };
    
    private TalentNewUserCard mTalentNewUserCard;
    private TalentOldUserCard mTalentOldUserCard;

    /**
     * True while a medal request is in flight; both onNext and onError reset it, so at most one
     * request from this method runs at a time.
     */
    private boolean isCheckMedalReqDoing = false;
    /**
     * Requests medal data and queues a MedalShowDialog through OverflowCtr, only when the result
     * carries a non-empty lottie URL. The dialog is built later from the activity OverflowCtr
     * supplies, not shown directly here.
     */
    private void checkMedalDialogData() {
        //防止重复请求
        if (isCheckMedalReqDoing) {
            return;
        }
        isCheckMedalReqDoing =true;
        addSubscription(MedalBean.task().exeForObservable().subscribe(new SimpleSubscriber<MedalBean>() {
            @Override
            public void onNext(MedalBean bean) {
                isCheckMedalReqDoing = false;
                super.onNext(bean);
                if (bean != null && !TextUtils.isEmpty(bean.getLottieUrl())) {
                    ZCMTrace.trace(pageInfo(), "zp_b_xkyd_xunzhang_expo");
                    OverflowCtr.offerLocal(activity -> new MedalShowDialog(activity, bean));
                }
            }

            @Override
            public void onError(Throwable throwable) {
                isCheckMedalReqDoing = false;
                super.onError(throwable);
            }
        }));
    }
    
    /**
     * 设置筛选
     */
    public void onSortSwitchChanged(int selectExternalFilter) {
        // Passes the externally chosen sort option to the top filter bar, which applies it.
        mTopFilter.onSortSwitchChanged(selectExternalFilter);
    }

    /**
     * 通知首页tab未读标记显隐
     */
    private void setMainActivityTabUnreadNumber(boolean hasUnReadMessage) {
        boolean showNumber = true;
        if (hasUnReadMessage) {
            showNumber = true;
        } else {
            showNumber = false;
        }
        // hasNewData always ends equal to the argument. For example, a push calls this with true
        // (badge shown, next tab click reloads); a tab click then calls it with false (badge
        // hidden, flag cleared).
        hasNewData = hasUnReadMessage;
        Intent intent = new Intent();
        if (showNumber) {
            intent.setAction(ACTION_SE_TABT_INVITE_UNREAD_SHOW);
        } else {
            intent.setAction(ACTION_SET_TABT_INVITE_UNREAD_HIDDEN);
        }
        mListener.onFragmentCallback(intent);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Runs once on the first lazy load: it asks the view model for the strong-guide status, whose
     * answer arrives through the page-state observer, and shows any pending result-delivery
     * dialog.
     */
    @Override
    protected void lazyLoadOnce() {
        super.lazyLoadOnce();
        Logger.d(TAG, "lazyLoadOnce");
        //展示强引导
        getStrongGuideStatus();
        getTalentDialogHelper().onResultDeliveryDialog();
    }

    @Override
    public void onResume() {
        super.onResume();
        onVisible();
        // The body runs only while the host's current tab is this page; activity is dereferenced
        // here without a null check.
        if (activity.mTabIndicator.isCurTabNearbyJob()) {
            if (!TextUtils.isEmpty(JobCache.getInstance().mJobId)) {
                if (getJobStateListManager().getJobPositionBean(JobCache.getInstance().mJobId) != null) {
                    // 把外部想看的岗位更新到lastSelectJob
                    getJobStateListManager().setLastJobId(JobCache.getInstance().mJobId);
                    setSelectPositionById(JobCache.getInstance().mJobId);
                } else {
                    // 更新未找到岗位
                    getJobStateListManager().setNotFoundJobId(JobCache.getInstance().mJobId);
                    // 刷新岗位列表
                    refreshListAndTab(true);
                }
                // Clearing the cached id after handling it keeps the next resume from reselecting
                // the same position.
                JobCache.getInstance().mJobId = "";
            } else if (hasNewData) {
                refreshListDataEvent();
            }
            // A pending push flag is consumed here: the badge is hidden and the flag reset,
            // whichever branch ran above.
            if (hasNewData) {
                setMainActivityTabUnreadNumber(false);
            }
            hasNewData = false;
            taskTipCtrResume();
        }
        // The anomaly check runs on every resume, including resumes while another host tab is
        // current.
        screenAnomalyMonitor.countDownCheck();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // RxBus subscriptions are set up in onCreate, once per fragment instance, before the view
        // exists; onAttach has already run, so activity is available to checkShowLoginDialog.
        initRxBusEvent();

        //订阅认证状态
        checkShowLoginDialog();
    }

    /**
     * Only subscribes when onAttach found the expected host. Errors from the auth stream are
     * mapped to true, so the stream delivers a value instead of failing; the value goes only to
     * the base subscriber.
     */
    private void checkShowLoginDialog() {
        if (activity != null) {
            addSubscription(activity.getAuthState().flatMap(aBoolean -> Observable.just(aBoolean)).onErrorReturn(throwable -> true).subscribe(new SimpleSubscriber<Boolean>() {
                @Override
                public void onNext(Boolean authed) {
                    super.onNext(authed);
                }
            }));
        }
    }

    /**
     * Order matters: initView binds every view and builds the tab and pager listeners,
     * setupTopFilter wires filter callbacks, selectFragment starts the position load, the header
     * starts collapsed until a workbench result opens it, and lazyLoad fetches medals and filter
     * options.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View jobInviteFragmentLayout = inflater.inflate(R.layout.job_invite_fragment_layout, container, false);
        // The inflated layout is wrapped in a click-capture view for list-page click tracking; the
        // wrapper, not the inflated layout, is the fragment's root view.
        View mould = ClickEventCaptureView.Companion.generateWrapperView(requireContext(), jobInviteFragmentLayout, ClickEventType.LIST_PAGE.getType(),"");
        initView(mould);
        setupTopFilter();
        selectFragment();
        switchScrollEffect(false);
        lazyLoad();
        return mould;
    }

    /**
     * The page-state observer is attached here rather than in onCreateView, after the view
     * lifecycle owner exists.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initVmObserver();
    }

    /**
     * Null state just stops the spinner; Loading starts it; any other state stops it and then
     * shows the strong-guide view for Certify, or the talent list for FindTalentList and any
     * remaining type.
     */
    private void initVmObserver() {
        getVM().getPageState().observe(getViewLifecycleOwner(), viewState -> {
            if (viewState == null) {
                mRequestLoading.statuesToNormal();
                return;
            }
            if (viewState instanceof ZpbFindTalentState.Loading) {
                mRequestLoading.statuesToInLoading();
            } else {
                mRequestLoading.setLoadBg(0);
                mRequestLoading.statuesToNormal();
                if (viewState instanceof ZpbFindTalentState.Certify) {
                    strongGuideView.updateUI(((ZpbFindTalentState.Certify) viewState).component1());
                    strongGuideView.setVisibility(View.VISIBLE);
                } else if (viewState instanceof ZpbFindTalentState.FindTalentList) {
                    showFindTalentList();
                } else {
                    showFindTalentList();
                }
            }
            // Reset on every emission, including Loading and null, so the next
            // getStrongGuideStatus call is allowed once any state has arrived.
            isGettingStrongGuideStatus = false;
        });
    }

    /**
     * Both filter changes reload only the current page's list, not the position tabs. The lambdas
     * return null because the callback types expect a return value.
     */
    private void setupTopFilter() {
        mTopFilter.setOnFilterChanged(entity -> {
            // 刷新列表
            currentPage = 1;
            refreshTabList();
            return null;
        });
        mTopFilter.setOnAtterntionFilterChange(integer -> {
            currentPage = 1;
            refreshTabList();
            return null;
        });

    }

    /**
     * Copies every field into a new TopFilterCurrent, so the view model receives its own object
     * instead of the filter bar's current instance.
     */
    public void updateFilterData(TopFilterCurrent cur) {
        TopFilterCurrent topFilterCurrent = new TopFilterCurrent();
        topFilterCurrent.currentSort = cur.currentSort;
        topFilterCurrent.currentSex = cur.currentSex;
        topFilterCurrent.currentExperience = cur.currentExperience;
        topFilterCurrent.currentEducation = cur.currentEducation;
        topFilterCurrent.currentAtterntion = cur.currentAtterntion;
        topFilterCurrent.currentLimit = cur.currentLimit;
        getVM().setFilterData(topFilterCurrent);
    }

    /**
     * Binds all views before initData runs, which needs mTopFilter, the tabs and the pager already
     * assigned.
     */
    private void initView(View mould) {
        fragemtnListContainer = mould.findViewById(R.id.invite_fragment_list_container);
        mTopBg = mould.findViewById(R.id.invite_top_bg);
        // 设置刷新指示器的颜色
        mRefreshLayout = mould.findViewById(R.id.invite_refresh_layout);
        mRefreshLayout.setColorSchemeColors(ColorTools.parseColor("#FF704F"));
        // Pull-to-refresh reloads the current page's list instead of the positions, hides the
        // spinner after 500 ms whatever the load does, then refetches filter options and the
        // workbench and resumes the task tip.
        mRefreshLayout.setOnRefreshListener(() -> {
            currentPage = 1;
            refreshListAndTab(false);
            mRefreshLayout.postDelayed(() -> mRefreshLayout.setRefreshing(false), 500);
            // 更新筛选数据
            getFilterData();

            updateWorkBenchData();
            taskTipCtrResume();
        });
        mScrollLayout = mould.findViewById(R.id.invite_scroll_layout);
        mTopFilter = mould.findViewById(R.id.job_invite_top_filter);
        mHeadTitleBar = mould.findViewById(R.id.invite_head_title_layout);
        mHeadBarLeftTitleTv = mould.findViewById(R.id.navi_left_title);
        mHeadBarRightImg = mould.findViewById(R.id.navi_right_img);
        mHeadBarMiddleTitleTv = mould.findViewById(R.id.navi_middle_title);
        // Tapping the middle title only acts while the header card is folded: it unfolds the card
        // and scrolls the current page's list to the top.
        mould.findViewById(R.id.navi_middle_title).setOnClickListener(v -> {
            ScrollCardBehavior cardBehavior = getScrollCardBehavior();
            if (cardBehavior != null && cardBehavior.isFold()) {
                cardBehavior.unFold(null);
                // 当前列表滚动到顶部
                if (vpJobList != null && CollectionUtils.isNotEmpty(mInfoList) && mInfoList.get(vpJobList.getCurrentItem()) != null) {
                    JobInviteListFragment jobInviteListFragment = mJobSeekerFragments.get(vpJobList.getCurrentItem());
                    if (jobInviteListFragment != null) {
                        jobInviteListFragment.listScrollToPosition(0, true);
                    } else {
                        Logger.d(TAG, "jobInviteListFragment is null");
                    }
                }
            }
        });
        // 在view 生命周期中获取statusBarHeight进行赋值
        initStatusBar();
        mWorkCard = mould.findViewById(R.id.rl_head_card);
        mCard = mould.findViewById(R.id.invite_head_card);

        mOldUserCard = mould.findViewById(R.id.old_user_card);
        mTalentNewUserCard = mould.findViewById(R.id.talent_new_work_card);
        mTalentOldUserCard = mould.findViewById(R.id.talent_old_work_card);
        tabJobPosition = mould.findViewById(R.id.tab_job_position);
        tabJobPosition.setTabMode(TabLayout.MODE_SCROLLABLE);
        vpJobList = mould.findViewById(R.id.vp_job_list);

        mIvJobSearch = mould.findViewById(R.id.iv_job_search);
        mIvPositionUnfold = mould.findViewById(R.id.iv_position_unfold);
        mRlPosition = mould.findViewById(R.id.rl_position);

        // The strong-guide view is configured here but its visibility is driven by the page-state
        // observer.
        strongGuideView = mould.findViewById(R.id.v_find_talent_strong_guide_view);
        strongGuideView.hideSwitchToC();
        strongGuideView.setNavBackViewVisibility(false);

        mRequestLoading = new RequestLoadingWeb(mould);
        mRequestLoading.setLoadBg(-1);
        pausedPositionTipView = mould.findViewById(R.id.paused_position_tip_view);
        // initData is called last because it reads the filter bar's countdown view and attaches
        // listeners to the tabs and the pager bound above.
        initData();
    }

    /**
     * 初始化tab列表
     */
    public void initData() {
        // The countdown tip controller is tied to the filter bar's countdown view, so mTopFilter
        // must be bound first.
        View rlCountdown = mTopFilter.getRlCountdown();
        mTaskTipCtr = new TaskTipCtr((RxActivity) getIMActivity(), "main_find", rlCountdown, pageInfo());

        ZCMTrace.trace(pageInfo(), "bjob_search_resume_page_show", "8");

        mIvJobSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                JobPositionListBean.JobPositionBean jobPositionBean = getJobStateListManager().getJobPositionBean(getJobStateListManager().getLastJobId());
                // For the selected position, a searchSwitch of "0" shows the search guide dialog
                // instead of opening search; any other value, or no selected position, opens
                // search, carrying the position id when there is one.
                if (jobPositionBean != null && Objects.equals(jobPositionBean.searchSwitch, "0")) {
                    DialogUtils.safeShow(ZpbTalentGuideListedDialog.create(getIMActivity(), new TalentGuideBean(jobPositionBean.searchGuideTitle, jobPositionBean.searchGuideButton, jobPositionBean.searchGuideAction, jobPositionBean.infoId)), getActivity());
                } else {
                    ZpbResumeTalentSearchFilterVo vo = new ZpbResumeTalentSearchFilterVo();
                    if (jobPositionBean != null) {
                        vo.infoId = jobPositionBean.infoId;
                    }
                    ZpbTalentSearchActivity.startSearchActivity(getIMActivity(), vo);
                    ZCMTrace.trace(pageInfo(), "bjob_search_resume_page_show", "8");
                    ZCMTrace.trace(pageInfo(), "click_resume_search", NEARBY_PAGE);
                }
            }
        });
        mIvPositionUnfold.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                showOrHideJobWindow(mRlPosition);
            }
        });
        taskTipCtrResume();

        tabJobPosition.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Selected tabs get the larger, darker, bold text style; onTabUnselected restores
                // the smaller style.
                if (tab.getCustomView() != null) {
                    TextView textView = tab.getCustomView().findViewById(R.id.tab_item_text);
                    updateTextViewStyle(textView, true);
                }

                if (tab.getTag() != null) {
                    try {
                        JobPositionListBean.JobPositionBean jobPositionBean = (JobPositionListBean.JobPositionBean) tab.getTag();
                        if (jobPositionBean != null) {
                            // Tab selection is what records the current job id; the workbench
                            // request, the paused tip and the search button all read it later
                            // through the state manager.
                            getJobStateListManager().setLastJobId(jobPositionBean.infoId);
                            // The position toast is skipped for ids "-1" and "0"; "-1" is the id
                            // of the fallback entry that refreshJobPositionList adds when
                            // positions fail to load.
                            if (!jobPositionBean.infoId.equals("-1") && !jobPositionBean.infoId.equals("0")) {
                                InfoToast.showToast(getIMActivity(), jobPositionBean);
                            }
                        }
                        // The workbench reload runs for any tag that casts to a position bean,
                        // including a null one.
                        updateWorkBenchData();
                    } catch (Exception e) {
                        Logger.d(TAG, "onTabSelected tab.getTag cast exception " + e.getMessage());
                    }
                } else {
                    Logger.d(TAG, "onTabSelected tab.getTag is null " + tab.getText());
                }
                updatePausedPositionTip();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                if (tab.getCustomView() != null) {
                    TextView textView = tab.getCustomView().findViewById(R.id.tab_item_text);
                    if (textView != null) {
                        updateTextViewStyle(textView, false);
                    }
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // Keeps one page on each side of the current page alive in the pager.
        vpJobList.setOffscreenPageLimit(1);
        // Moves the tab indicator when the user swipes pages; the ViewPagerOnTabSelectedListener
        // set at the end does the reverse.
        vpJobList.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabJobPosition));
        mOnPageChangeListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Clears the data of the page that was selected before, then records the new
                // index. For example, going from page 0 to page 2 cleans fragment 0 and sets
                // mCurrentSelectPosition to 2.
                JobInviteListFragment fragmentAtPosition = getFragmentAtPosition(mCurrentSelectPosition);
                if (fragmentAtPosition != null) {
                    fragmentAtPosition.cleanData();
                }
                Logger.d(TAG, "vpJobList onPageSelected,current position is:" + position + ":::" + vpJobList.getCurrentItem());
                mCurrentSelectPosition = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // Pull-to-refresh is disabled while the pager is being dragged or is settling, and
                // enabled again once idle; it is left alone while a refresh is running.
                if (mRefreshLayout != null && !mRefreshLayout.isRefreshing()) {
                    mRefreshLayout.setEnabled(state == ViewPager.SCROLL_STATE_IDLE);
                }
                // A page change is traced as a drag only when a drag started on one page and the
                // pager came to rest on another. For example, dragging from 1 to 2 is traced; a
                // drag that snaps back to 1 is not. Programmatic changes never pass through
                // DRAGGING, so they are never traced here.
                if (state == ViewPager.SCROLL_STATE_DRAGGING) {
                    beforeDragIndex = vpJobList.getCurrentItem();
                } else if (state == ViewPager.SCROLL_STATE_IDLE) {
                    int afterCurrentItem = vpJobList.getCurrentItem();
                    if (beforeDragIndex != DEFAULT_BEFORE_DRAG_INDEX && beforeDragIndex != afterCurrentItem) {
                        HashMap<String, String> map = new HashMap<>();
                        map.put("mode", "drag_pager");
                        ZCMTrace.trace(pageInfo(), "click_jobid", getJobStateListManager().getLastJobId(), "drag_pager");
                    }
                    beforeDragIndex = DEFAULT_BEFORE_DRAG_INDEX;
                }
            }
        };
        vpJobList.addOnPageChangeListener(mOnPageChangeListener);
        // Selecting a tab moves the pager to that page; this is what lets setSelectPositionById
        // change pages by selecting a tab.
        tabJobPosition.setOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(vpJobList));
    }


    /**
     * get scroll behavior
     */
    private ScrollCardBehavior getScrollCardBehavior() {
        // Returns null unless the scroll layout sits in a CoordinatorLayout and carries a
        // ScrollCardBehavior.
        ViewGroup.LayoutParams layoutParams = mScrollLayout.getLayoutParams();
        if (!(layoutParams instanceof CoordinatorLayout.LayoutParams)) {
            return null;
        }
        CoordinatorLayout.LayoutParams coordinatorLayoutParams = (CoordinatorLayout.LayoutParams) layoutParams;
        CoordinatorLayout.Behavior behavior = coordinatorLayoutParams.getBehavior();
        if (behavior instanceof ScrollCardBehavior) {
            return ((ScrollCardBehavior) behavior);
        }
        return null;
    }


    /**
     * 是否开启吸顶效果
     */
    private void switchScrollEffect(boolean open) {
        // Switches between two header layouts: open shows the workbench card and title bar with a
        // collapsing ScrollCardBehavior, closed hides both and offsets the list statically. Params
        // other than CoordinatorLayout params make it a no-op.
        ViewGroup.LayoutParams layoutParams = mScrollLayout.getLayoutParams();
        if (!(layoutParams instanceof CoordinatorLayout.LayoutParams)) {
            return;
        }
        CoordinatorLayout.LayoutParams coordinatorLayoutParams = (CoordinatorLayout.LayoutParams) layoutParams;
        // When a behavior is already installed, opening returns early, calling unFold only if
        // isFold() reports false; the views, margin and behavior below are set up only on the
        // first open after a close.
        if (open) {
            // 已有behavior时只展开卡片，否则先配置margin再设置behavior
            if (coordinatorLayoutParams.getBehavior() != null) {
                ScrollCardBehavior cardBehavior = getScrollCardBehavior();
                if (cardBehavior != null && !cardBehavior.isFold()) {
                    cardBehavior.unFold(null);
                }
                return;
            }
            mWorkCard.setVisibility(View.VISIBLE);
            mHeadTitleBar.setVisibility(View.VISIBLE);
            mRlPosition.setBackgroundResource(R.drawable.bg_white_16_top_radius_gradient);
            mRefreshLayout.setEnabled(true);
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) fragemtnListContainer.getLayoutParams();
            if (params != null) {
                // The list container's bottom margin reserves room for the 45 dp title bar plus
                // the status bar, matching the height initStatusBar gives the title bar.
                params.bottomMargin = ScreenUtils.dp2px(45) + statusBarHeight;
            }

            // The behavior receives the ids of the title bar, the head card and the three
            // title-bar children it animates.
            coordinatorLayoutParams.setBehavior(new ScrollCardBehavior(R.id.invite_head_title_layout,
                    R.id.rl_head_card,
                    R.id.navi_left_title,
                    R.id.navi_middle_title,
                    R.id.navi_right_img));

        } else {
            // Closing removes the behavior, so the scroll layout no longer reacts to scrolling,
            // and it is then placed with a fixed translation.
            mWorkCard.setVisibility(View.GONE);
            mHeadTitleBar.setVisibility(View.GONE);
            mRlPosition.setBackgroundResource(android.R.color.white);
            mRefreshLayout.setEnabled(true);
            coordinatorLayoutParams.setBehavior(null);
            // initStatusBar may have left the height at 0 when reading it failed, so it is read
            // again here before use.
            if (statusBarHeight == 0) {
                statusBarHeight = StatusBarHelper.getStatusBarHeight(getIMActivity());
            }
            // The offset is the larger of the status bar height and 44 dp. For example, with a 72
            // px status bar and 44 dp at density 3 (132 px), both the translation and the bottom
            // margin become 132 px.
            mScrollLayout.setTranslationY(Math.max(statusBarHeight, ScreenUtils.dp2px(44)));

            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) fragemtnListContainer.getLayoutParams();
            if (params != null) {
                params.bottomMargin = Math.max(statusBarHeight, ScreenUtils.dp2px(44));
            }
        }

    }

    /**
     * Status bar height in pixels, filled by initStatusBar and reread by switchScrollEffect(false)
     * when still 0.
     */
    int statusBarHeight;

    /**
     * Makes the title bar 45 dp plus the status bar tall and pads its top by the status bar
     * height, so its content sits below the status bar. Any exception is swallowed, leaving
     * statusBarHeight at 0 if reading it failed.
     */
    private void initStatusBar() {
        try {
            statusBarHeight = StatusBarHelper.getStatusBarHeight(getIMActivity());

            // The title bar may have no layout params yet, so a match-parent params object is
            // created in that case.
            ViewGroup.LayoutParams params = mHeadTitleBar.getLayoutParams();
            if (params == null) {
                params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.dp2px(45) + statusBarHeight);
            } else {
                params.height = ScreenUtils.dp2px(45) + statusBarHeight;
            }
            mHeadTitleBar.setLayoutParams(params);
            mHeadTitleBar.setPadding(
                    mHeadTitleBar.getPaddingLeft(),
                    statusBarHeight,
                    mHeadTitleBar.getPaddingRight(),
                    mHeadTitleBar.getPaddingBottom());
        } catch (Exception e) {
        }
    }

    /**
     * Registers the push, workbench-refresh and job-publish subscriptions.
     */
    private void initRxBusEvent() {
        initInvitePushNewMessage();
        initWorkStateRefresh();
        initJobListRefresh();
    }

    /**
     * 岗位刷新
     */
    private void initJobListRefresh() {
        // A successful job publish reloads the position list, so the new position gets a tab.
        addSubscription(RxBus.getInstance().toObservable("zcm_publish_job_success").subscribe(new SimpleSubscriber<Event>() {
            @Override
            public void onNext(Event event) {
                super.onNext(event);
                currentPage = 1;
                refreshListAndTab(true);
            }
        }));
    }

    /**
     * Starts the first position load when the view is created; it only proceeds if the view model
     * already reports the list as showing.
     */
    private void selectFragment() {
        fragemtnListContainer.setVisibility(View.VISIBLE);
        refreshListAndTab(true);
    }

    /**
     * 收到来粉推送,更新tab未读标记
     */
    private void initInvitePushNewMessage() {
        // Each push event yields the string attached to a SimpleEvent (null for other event
        // types); empty strings are dropped, the rest are parsed by InviteNewPushXml and delivered
        // on the main thread.
        addSubscription(RxBus.getInstance().toObservableOnMain("job_workbench_have_rob_invite").map(new Func1<Event, String>() {
            @Override
            public String call(Event event) {
                String pushstr = null;
                if (event instanceof SimpleEvent) {
                    pushstr = (String) ((SimpleEvent) event).getAttachObj();
                }
                return pushstr;
            }
        }).filter(new Func1<String, Boolean>() {
            @Override
            public Boolean call(String pushstr) {
                return !TextUtils.isEmpty(pushstr);
            }
        }).subscribeOn(Schedulers.io()).map(new InviteNewPushXml()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SimpleSubscriber<JobRobTalentVO>() {

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            @Override
            public void onNext(JobRobTalentVO jobRobTalentVO) {
                // Any successfully parsed push turns the badge on and sets hasNewData, whatever
                // the parsed content is.
                setMainActivityTabUnreadNumber(true);
            }
        }));
    }

    /**
     * 处理工作台刷新事件
     */
    private void initWorkStateRefresh() {
        // A workbench-refresh event goes through the same guards as every other workbench reload.
        addSubscription(RxBus.getInstance().toObservable("job_workbench_refresh").subscribe(new SimpleSubscriber<Event>() {
            @Override
            public void onNext(Event event) {
                super.onNext(event);
                updateWorkBenchData();
            }
        }));
    }


    /**
     * Called directly from onCreateView as well as by the base class; it sets mHasLoadedOnce
     * itself before loading medals and filter options.
     */
    @Override
    protected void lazyLoad() {
        // mHasLoadedOnce is set before the loads start, whether or not they succeed.
        mHasLoadedOnce = true;
        checkMedalDialogData();
        getFilterData();
    }

    /**
     * Blocks repeat guide-status requests until the page-state observer receives a state.
     */
    private boolean isGettingStrongGuideStatus = false;

    /**
     * Shows the loading view until the view model publishes a state, which the observer then
     * handles; repeat calls are dropped while a request is pending.
     */
    private void getStrongGuideStatus() {
        if (isGettingStrongGuideStatus) {
            return;
        }
        isGettingStrongGuideStatus = true;
        if (mRequestLoading != null) {
            mRequestLoading.statuesToInLoading();
        }
        getVM().getStrongGuideStatus(this);
    }

    //进入到推荐人才列表
    private void showFindTalentList() {
        // Filter options are fetched only the first time the list is shown, while positions and
        // the workbench are reloaded every time.
        boolean shown = getVM().getHadShowFindTalentList();
        if (!shown) {
            getFilterData();
        }
        refreshListAndTab(true);
        // The pull-to-refresh spinner is stopped after 500 ms here too, since this path can follow
        // a refresh.
        mRefreshLayout.postDelayed(() -> mRefreshLayout.setRefreshing(false), 500);
        updateWorkBenchData();
        getVM().setHadShowFindTalentList(true);
        // INVISIBLE keeps the guide view in the layout while hiding it.
        strongGuideView.setVisibility(View.INVISIBLE);
    }

    /**
     * True between a workbench request and its result or error; calls made meanwhile return at
     * once and are not queued.
     */
    private boolean isWorkBenchReqDoing = false; //是否正在请求中

    /**
     * Fetches the workbench card for the selected job id and picks one of four header layouts from
     * the result. It is called from many places, so its guards decide whether anything happens:
     * the view model must exist and report the list as showing, positions must have loaded, no
     * request may be in flight, and a job id must be selected.
     */
    private void updateWorkBenchData() {
        if (getVM() == null) {
            return;
        }
        if (!getVM().isShowingFindTalentList()) {
            return;
        }
        if (!mObtainPositionData) {
            return;
        }
        if (isWorkBenchReqDoing) {
            return;
        }
        // The request is keyed to the job id selected at this moment; a tab change during the
        // request is dropped by the in-flight guard above.
        String lastJobId = getJobStateListManager().getLastJobId();
        if (TextUtils.isEmpty(lastJobId)) {
            return;
        }

        isWorkBenchReqDoing = true;

        // Starts timing for page-experience measurement; dataEnd closes it with 0 on the success
        // path and 1 on the error path.
        PageRealExpCalculator.dataStart(JobInviteConFragment.mainJobPageSession, "resume_workbench");

        addSubscription(new GetWorkBenchTask("findTalents", lastJobId).exeForObservable().subscribe(new SimpleSubscriber<WorkBenchVo>() {
            @Override
            public void onNext(WorkBenchVo workBenchVo) {
                super.onNext(workBenchVo);
                PageRealExpCalculator.dataEnd(JobInviteConFragment.mainJobPageSession, "resume_workbench", 0);
                isWorkBenchReqDoing = false;
                // A null result keeps any earlier card and collapses the header only when none was
                // ever shown.
                if (workBenchVo == null) {
                    if (lastWorkBenchVo == null) {
                        switchScrollEffect(false);
                    }
                    return;
                }
                lastWorkBenchVo = workBenchVo;
                // Only a gray result gets the rounded background on the filter bar.
                if (mTopFilter != null && workBenchVo.isGray()) {
                    mTopFilter.setBackgroundResource(R.drawable.bg_white_16_top_radius_gradient);
                }

                // A non-gray result always collapses the header and skips the cards, even if an
                // earlier card was shown.
                if (!workBenchVo.isGray()) {
                    switchScrollEffect(false);
                    return;
                } else {
                    mTopBg.setVisibility(View.VISIBLE);
                    mTopBg.setupViewAutoScale(workBenchVo.getBackgroundImg());
                }
                // The four user states are tested in this order and only the first match is
                // rendered; a result matching none leaves the header cards as they were.
                if (workBenchVo.isNewUserState()) {
                    updateNewUserData(workBenchVo.getNewWorkbench());
                } else if (workBenchVo.isOldUserState()) {
                    updateOldUserData(workBenchVo.getOldWorkbench());
                } else if (workBenchVo.isNewTalentState()) {
                    updateNewTalentUserData(workBenchVo.getTalentNewWorkBench());
                } else if (workBenchVo.isOldTalentState()) {
                    updateOldTalentUserData(workBenchVo.getOldWorkbenchNew());
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                isWorkBenchReqDoing = false;
                if (lastWorkBenchVo == null) {
                    switchScrollEffect(false);
                }
                PageRealExpCalculator.dataEnd(JobInviteConFragment.mainJobPageSession, "resume_workbench", 1);
                try {
                    SAMonitorHelper.markUrlRequestError(screenAnomalyMonitor, e, "/workbench/get");
                } catch (Exception err) {
                }
            }
        }));
    }

    //老用户数据
    private void updateOldUserData(OldUserWorkBenchVo workBenchVo) {
        // A missing payload collapses the header; otherwise the header is opened first, then the
        // old-user card is shown and the other three cards are hidden.
        if (workBenchVo == null) {
            switchScrollEffect(false);
            return;
        }
        switchScrollEffect(true);
        mCard.setVisibility(View.GONE);
        mOldUserCard.setVisibility(View.VISIBLE);

        mTalentNewUserCard.setVisibility(View.GONE);
        mTalentOldUserCard.setVisibility(View.GONE);

        // Both the left and middle title slots get the same text.
        mHeadBarLeftTitleTv.setVisibility(View.VISIBLE);
        mHeadBarLeftTitleTv.setText(workBenchVo.getLeftTopText());
        mHeadBarMiddleTitleTv.setVisibility(View.VISIBLE);
        mHeadBarMiddleTitleTv.setText(workBenchVo.getLeftTopText());

        OldUserWorkBenchVo.RightTopButtonDTO rightTopButton = workBenchVo.getRightTopButton();
        // The right icon is shown only when its icon URL is non-empty; tapping it jumps to the
        // button URL and traces the workbench action type.
        if (rightTopButton != null && !TextUtils.isEmpty(rightTopButton.getIcon())) {
            mHeadBarRightImg.setVisibility(View.VISIBLE);
            FrescoGifUtils.setGifImageWithAutoPlay(mHeadBarRightImg, Objects.requireNonNull(rightTopButton.getIcon()));
            mHeadBarRightImg.setOnClickListener(v -> {
                ZPRouter.jump(getIMActivity(), rightTopButton.getUrl());
                ZCMTrace.trace(pageInfo(), "zp_b_gzt_xgts_click", workBenchVo.getActionType());
            });
        } else {
            mHeadBarRightImg.setVisibility(View.GONE);
        }
        mOldUserCard.update(workBenchVo);
    }

    //新用户 - 引导界面
    private void updateNewUserData(NewUserWorkBenchVo workBenchVo) {
        // A missing payload collapses the header; otherwise only the new-user card is shown, and
        // the right-hand icon is always hidden.
        if (workBenchVo == null) {
            switchScrollEffect(false);
            return;
        }
        // The header is opened before the card is filled, unlike the two talent variants, which
        // open it in a posted task.
        switchScrollEffect(true);
        //新工作台的任务tip不展示
        mHeadBarRightImg.setVisibility(View.GONE);

        mCard.setVisibility(View.VISIBLE);
        mOldUserCard.setVisibility(View.GONE);

        mTalentNewUserCard.setVisibility(View.GONE);
        mTalentOldUserCard.setVisibility(View.GONE);

        mHeadBarLeftTitleTv.setVisibility(View.VISIBLE);
        mHeadBarLeftTitleTv.setText(workBenchVo.getTitleNotEmpty());
        mHeadBarMiddleTitleTv.setVisibility(View.VISIBLE);
        mHeadBarMiddleTitleTv.setText(workBenchVo.getTitleNotEmpty());


        mCard.update(workBenchVo);
    }

    //新人才用户数据
    private void updateNewTalentUserData(NewTalentUserBenchVo workBenchVo) {
        // Shows only the new-talent card and the middle title; a missing payload collapses the
        // header instead.
        if (workBenchVo == null) {
            switchScrollEffect(false);
            return;
        }
        mCard.setVisibility(View.GONE);
        mOldUserCard.setVisibility(View.GONE);

        mTalentNewUserCard.setVisibility(View.VISIBLE);
        mTalentOldUserCard.setVisibility(View.GONE);

        mHeadBarMiddleTitleTv.setVisibility(View.VISIBLE);
        mHeadBarLeftTitleTv.setVisibility(View.GONE);
        mHeadBarMiddleTitleTv.setText(workBenchVo.getLeftTopText());
        mTalentNewUserCard.updateUi(workBenchVo);
        // Opening the header is posted to the card's message queue, so it runs after the work
        // already queued by updateUi.
        mTalentNewUserCard.post(new Runnable() {
            @Override
            public void run() {
                switchScrollEffect(true);
            }
        });
    }

    //老人才用户数据
    private void updateOldTalentUserData(OldTalentUserBenchVo oldTalentUserBenchVo) {
        // Shows only the old-talent card and the middle title; a missing payload collapses the
        // header instead.
        if (oldTalentUserBenchVo == null) {
            switchScrollEffect(false);
            return;
        }
        mCard.setVisibility(View.GONE);
        mOldUserCard.setVisibility(View.GONE);

        mTalentNewUserCard.setVisibility(View.GONE);
        mTalentOldUserCard.setVisibility(View.VISIBLE);

        mHeadBarMiddleTitleTv.setVisibility(View.VISIBLE);
        mHeadBarLeftTitleTv.setVisibility(View.GONE);
        mHeadBarMiddleTitleTv.setText(oldTalentUserBenchVo.getLeftTopText());
        OldTalentUserBenchVo.RightTopButtonDTO rightTopButton = oldTalentUserBenchVo.getRightTopButton();
        // The right icon needs both a button object and getShowRtButton(); requireNonNull throws
        // if the icon URL is null in that case.
        if (rightTopButton != null && oldTalentUserBenchVo.getShowRtButton()) {
            mHeadBarRightImg.setVisibility(View.VISIBLE);
            FrescoGifUtils.setGifImageWithAutoPlay(mHeadBarRightImg, Objects.requireNonNull(rightTopButton.getIcon()));
            mHeadBarRightImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    WmdaAgent.onViewClick(v);
                    ZCMTrace.trace(pageInfo(), "zp_b_gzt_xgts_click", oldTalentUserBenchVo.getLogParamStr());
                    ZPRouter.navigation(RouterSourceHelper.of(getIMActivity()), rightTopButton.getUrl());
                }
            });
        } else {
            mHeadBarRightImg.setVisibility(View.GONE);
        }
        // The card is filled and the header opened only when the filter bar exists and a job id is
        // selected; otherwise the card is made visible but the header stays in its current mode.
        String lastJobId = getJobStateListManager().getLastJobId();
        if (mTopFilter != null && !TextUtils.isEmpty(lastJobId)) {
            // 传递数据给 TalentOldUserCard
            mTalentOldUserCard.updateUi(oldTalentUserBenchVo, lastJobId);
            mTalentOldUserCard.post(() -> {
                switchScrollEffect(true);
            });
        }

    }

    /**
     * Obtained through ViewModelHelper from the host activity and cached in a field; the cast
     * requires getIMActivity() to be a FragmentActivity.
     */
    private TalentListViewModel getVM() {
        if (mTalentListViewModel == null) {
            mTalentListViewModel = ViewModelHelper.getVM((FragmentActivity) getIMActivity(), TalentListViewModel.class);
        }
        return mTalentListViewModel;
    }

    /**
     * 任务提示恢复
     */
    private void taskTipCtrResume() {
        // The controller exists only after initData, so calls made before the view is built do
        // nothing.
        if (mTaskTipCtr != null) {
            mTaskTipCtr.onResume();
        }
    }

    /**
     * Paused both from onPause and when another host tab becomes visible.
     */
    private void taskTipCtrPause() {
        if (mTaskTipCtr != null) {
            mTaskTipCtr.onPause();
        }
    }

    /**
     * 外部调用支持 启动倒计时
     */
    public void taskTipCtrStart() {
        // Starts the countdown on an external request; does nothing before initData has created
        // the controller.
        if (mTaskTipCtr != null) {
            mTaskTipCtr.startProgress();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Pausing the tip here pairs with the resumes in onResume and the tab-visibility listener.
     */
    @Override
    public void onPause() {
        super.onPause();
        taskTipCtrPause();
    }


    //获取筛选数据
    public void getFilterData() {
        // Skipped entirely until the view model reports the talent list as showing;
        // showFindTalentList calls this again once it is.
        if (getVM() == null) {
            return;
        }
        if (!getVM().isShowingFindTalentList()) {
            return;
        }
        // Options are loaded through the base class's submitForObservable and pushed into the
        // filter bar on success.
        addSubscription(submitForObservable(new InviteListOptionTask()).subscribe(new SimpleSubscriber<JobInviteFilterVo>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Request failures are reported to the screen-anomaly monitor; an exception thrown
                // while reporting is swallowed so it cannot escape the error handler.
                try {
                    SAMonitorHelper.markUrlRequestError(screenAnomalyMonitor, e, JobRetrofitEncrptyInterfaceConfig.INVI_INVITE_LIST_OPTION);
                } catch (Exception err) {
                }
            }

            @Override
            public void onNext(JobInviteFilterVo jobInviteFilterVo) {
                super.onNext(jobInviteFilterVo);
                mTopFilter.update(jobInviteFilterVo);
            }
        }));
    }


    @Override
    public void onClick(View view) {
        WmdaAgent.onViewClick(view);
        super.onClick(view);
    }

    /**
     * Removes the tab-click listener added in onAttach and destroys the countdown controller.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (activity != null) {
            activity.removeOnTabClickListener(onTabClickListener);
        }
        if (mTaskTipCtr != null) {
            mTaskTipCtr.onDestroy();
        }
    }

    /**
     * 刷新关注 列表数据
     */
    public void refreshListDataEvent() {
        // Reloads only the current page's list, not the positions.
        refreshListAndTab(false);
    }

    /**
     * 获取招聘岗位列表信息
     */
    public void refreshJobPositionList() {
        // Fetches the positions and rebuilds tabs and pages only when the list has changed. An
        // empty or null result changes nothing. A list equal to the current one returns at once,
        // leaving tabs, pages and selection untouched and skipping the workbench and paused-tip
        // updates.
        PageRealExpCalculator.dataStart(JobInviteConFragment.mainJobPageSession, "nearby_position_list");
        addSubscription(new TalentJobPositionTask().exeForObservable().subscribe(new SimpleSubscriber<JobPositionListBean>() {
            @Override
            public void onNext(JobPositionListBean bean) {
                super.onNext(bean);
                PageRealExpCalculator.dataEnd(JobInviteConFragment.mainJobPageSession, "nearby_position_list", 0);
                if (bean != null && !CollectionUtils.isEmpty(bean.infoList)) {
                    // List equality compares element by element, so a refetch with the same
                    // positions in the same order skips the rebuild.
                    if (mInfoList.equals(bean.infoList)) {
                        return;
                    }
                    // Old pages and tabs are torn down before mInfoList is replaced, so no tab or
                    // page outlives its entry.
                    resetFragmentAdapter();
                    mInfoList.clear();
                    mInfoList.addAll(bean.infoList);
                    // The expand arrow appears only for more than three positions. For example, 3
                    // positions hide it; 5 show it and trace its exposure.
                    if (mInfoList.size() <= 3) {
                        mIvPositionUnfold.setVisibility(View.GONE);
                    } else {
                        ZCMTrace.trace(pageInfo(), "zp_b_findlist_expand_expo");
                        mIvPositionUnfold.setVisibility(View.VISIBLE);
                    }
                    // The state manager is refreshed before the tabs are built, because
                    // createSeekerListTab reads the selected and not-found ids from it.
                    getJobStateListManager().updateStateManager(mInfoList);
                    createSeekerListTab(mInfoList);
                    // Setting the flag before updateWorkBenchData lets that call pass its position
                    // guard.
                    mObtainPositionData = true;
                    updateWorkBenchData();  // 通过岗位触发工作台更新
                    updatePausedPositionTip();
                }
            }

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                // With positions already loaded, a failed refresh keeps them and only reloads the
                // workbench; this path returns before the timing and error reporting at the end.
                if (CollectionUtils.isNotEmpty(mInfoList)) {
                    mObtainPositionData = true;
                    updateWorkBenchData(); // 触发更新工作台
                    return;
                } else {
                    // With no positions at all, a single fallback entry with id "-1" is built so
                    // the pager still has one page and the workbench can load.
                    resetFragmentAdapter();
                    // 请求岗位失败加入默认热门岗位
                    JobPositionListBean.JobPositionBean jobPositionBean = new JobPositionListBean.JobPositionBean();
                    mInfoList.clear();
                    jobPositionBean.infoName = "热门人才推荐" ;
                    jobPositionBean.infoId = "-1";
                    mIvPositionUnfold.setVisibility(View.GONE);
                    mInfoList.add(jobPositionBean);
                    getJobStateListManager().updateStateManager(mInfoList);
                    createSeekerListTab(mInfoList);
                    mObtainPositionData = true;
                    updateWorkBenchData(); // 触发更新工作台
                }
                // Timing is closed with 1 and the error reported only on the fallback path.
                PageRealExpCalculator.dataEnd(JobInviteConFragment.mainJobPageSession, "nearby_position_list", 1);
                try {
                    SAMonitorHelper.markUrlRequestError(screenAnomalyMonitor, throwable, "/zcm/infolist/common");
                } catch (Exception err) {
                }
            }
        }));
    }

    /**
     * 刷新列表目前有两种，一种刷新岗位 一种是刷新当前选中的fragment页面
     */
    public void refreshListAndTab(boolean refreshPosition) {
        // Both kinds of refresh are skipped until the view model reports the list as showing.
        if (getVM() == null) {
            return;
        }
        if (!getVM().isShowingFindTalentList()) {
            return;
        }
        // true refetches positions, which also rebuilds tabs and pages; false reloads only the
        // current page with the current filter.
        if (refreshPosition) {
            refreshJobPositionList();
        } else {
            refreshTabList();
        }
    }

    /**
     * 刷新列表
     */
    public void refreshTabList() {
        // Needs built pages, the filter bar with a current selection, the pager, and a position at
        // the pager's current index; if any is missing it logs and returns without reloading.
        if (CollectionUtils.isNotEmpty(mJobSeekerFragments)) {
            if (mTopFilter != null) {
                TopFilterCurrent cur = mTopFilter.getCur();
                if (cur == null || vpJobList == null) {
                    Logger.d(TAG, "cur or mTopFilter.getMHead() is null");
                    return;
                }
                if (!(CollectionUtils.isNotEmpty(mInfoList) && mInfoList.get(vpJobList.getCurrentItem()) != null)) {
                    Logger.d(TAG, "mInfoList is empty or the item is null");
                    return;
                }
                // The filter snapshot goes to the view model before the page fragment reloads.
                updateFilterData(cur);
                JobInviteListFragment jobInviteListFragment = getFragmentAtPosition(vpJobList.getCurrentItem());
                if (jobInviteListFragment != null) {
                    jobInviteListFragment.lazyLoadData();
                } else {
                    Logger.d(TAG, "jobInviteListFragment is null");
                }
            }
        }
    }

    /**
     * 创建不同搜索岗位标签
     */
    private void createSeekerListTab(List<JobPositionListBean.JobPositionBean> infos) {
        //初始化每个岗位对应的fragment列表

        for (int i = 0; i < infos.size(); i++) {
            // Pages are created in list order, so page i belongs to infos.get(i).
            JobPositionListBean.JobPositionBean info = infos.get(i);
            mJobSeekerFragments.add(JobInviteListFragment.newInstance(info));
        }
        // The adapter receives both the fragment list and mInfoList.
        this.mJobListFragmentAdapter = new JobListFragmentAdapter(getChildFragmentManager(), this.mJobSeekerFragments, this.mInfoList);
        vpJobList.setAdapter(this.mJobListFragmentAdapter);
        for (int i = 0; i < infos.size(); i++) {
            // Tabs are added in the same order as the pages; buildTab selects tab 0.
            JobPositionListBean.JobPositionBean bean = infos.get(i);
            buildTab(tabJobPosition, bean, i);
        }

        // Selection priority: a stored not-found id first, then the last selected id, otherwise
        // the first position's id is recorded and tab 0 stays selected. For example, a not-found
        // id present in the new list selects its tab; one absent from it goes to the not-found
        // path of setSelectPositionById.
        String lastJobId = getJobStateListManager().getLastJobId();
        String notFoundJobId = getJobStateListManager().getNotFoundJobId();
        // The not-found id is not cleared here, so it keeps priority in later rebuilds.
        if (TextUtils.isEmpty(notFoundJobId)) {
            if (TextUtils.isEmpty(lastJobId)) {
                if (CollectionUtils.isNotEmpty(infos)) {
                    getJobStateListManager().setLastJobId(infos.get(0).infoId);
                }
            } else {
                setSelectPositionById(lastJobId);
            }
        } else {
            setSelectPositionById(notFoundJobId);
        }
    }

    /**
     * Clears the adapter, the fragment list, every tab and the pager's adapter.
     */
    private void resetFragmentAdapter() {
        if (mJobListFragmentAdapter != null) {
            mJobListFragmentAdapter.clear();
        }
        mJobSeekerFragments.clear();
        tabJobPosition.removeAllTabs();
        vpJobList.setAdapter(null);
    }


    /**
     * Banner shown when the selected position is paused; updatePausedPositionTip drives it.
     */
    private JobBPausedPositionTipView pausedPositionTipView;

    /**
     * 创建自定义tab
     */
    private void buildTab(TabLayout sdvJobListTab, JobPositionListBean.JobPositionBean info, int position) {
        // Builds a tab from the custom item layout and returns without adding anything when the
        // tab or its custom view is missing.
        TabLayout.Tab tab = tabJobPosition.newTab().setCustomView(R.layout.talent_position_tab_item);
        if (tab == null || tab.getCustomView() == null) {
            return;
        }
        TextView mTabItemText = tab.getCustomView().findViewById(R.id.tab_item_text);
        // Names longer than six characters are cut to six plus an ellipsis. For example, an
        // eight-character name keeps its first six characters followed by "…"; a name of six or
        // fewer is left as is.
        String infoName = info.infoName;
        // 水平滑动最多展示6个字
        infoName = infoName != null && infoName.length() > 6
                ? infoName.substring(0, 6) + "…"
                : infoName;
        mTabItemText.setText(infoName);
        // The click listener goes on the tab's own view and only traces the tap; moving the pager
        // is handled by the tab-selection listeners.
        ViewUtil.setOnClickListener(tab.view, v -> {
            ZCMTrace.trace(pageInfo(), "click_jobid", info.infoId, "click_tab");
        });
        // 当前岗位是否是暂停状态
        TextView mPausedText = tab.getCustomView().findViewById(R.id.tab_item_paused_text);
        // The paused label is shown only for positions that report curIsPaused().
        if (mPausedText != null) {
            mPausedText.setVisibility(info.curIsPaused() ? View.VISIBLE : View.GONE);
        }
        // Tab 0 is selected before it is added, and the tab is then added with setSelected false.
        if (position == 0) {
            tab.select();
        }
        sdvJobListTab.addTab(tab, false);
        // The position bean is stored as the tab's tag; onTabSelected reads it back to learn the
        // selected job id.
        tab.setTag(info);
    }

    /**
     * 更新岗位暂停中提示Tab信息
     */
    private void updatePausedPositionTip() {
        Logger.d(TAG, "updatePausedPositionTip() calle , mJobStateListManager.getLastJobId() = " + getJobStateListManager().getLastJobId() + ", view:" + pausedPositionTipView);
        // A selected position that cannot be found hides the banner; a found one lets the banner
        // decide from its paused state and id.
        if (pausedPositionTipView != null) {
            JobPositionListBean.JobPositionBean entity = getJobStateListManager().getJobPositionBean(getJobStateListManager().getLastJobId());
            if (entity != null) {
                pausedPositionTipView.updateVisibility(entity.curIsPaused(), entity.infoId);
            } else {
                pausedPositionTipView.setVisibility(View.GONE);
            }
        }
    }


    /**
     * The filter bar gets the back press first; only when it does not consume it does the base
     * class handle it.
     */
    @Override
    public boolean onAcitvityBackPressed() {
        return mTopFilter.onPressBack() || super.onAcitvityBackPressed();
    }

    /**
     * After a configuration change the filter bar is told to update for the new configuration.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        mTopFilter.onConfigurationChanged();
    }

    /**
     * Creates the position popup on first use, then toggles it. Its data is reloaded before every
     * show, so it lists the current positions and selection even after a refetch.
     */
    private void showOrHideJobWindow(View parentView) {

        // Tapping a popup item routes to onJobPositionSelected, which selects the matching tab.
        if (mPositionListPopupWindow == null) {
            mPositionListPopupWindow = new PositionListPopupWindow(getIMActivity(), pageInfo());
            mPositionListPopupWindow.setOnPopupItemClickListener(this::onJobPositionSelected);
            mPositionListPopupWindow.setJobPositionBeans(getJobStateListManager().getJobPositionList(), getJobStateListManager().getLastJobId());
        }

        if (mPositionListPopupWindow.isShowing()) {
            mPositionListPopupWindow.dismiss();
        } else {
            ZCMTrace.trace(pageInfo(), "zp_b_findlist_expand_click");
            // Data set at creation is set again here, so a popup created during this call is also
            // filled just before it shows.
            mPositionListPopupWindow.setJobPositionBeans(getJobStateListManager().getJobPositionList(), getJobStateListManager().getLastJobId());
            mPositionListPopupWindow.show(parentView);
        }
    }

    /**
     * Forwards the id chosen in the popup to setSelectPositionById.
     */
    private void onJobPositionSelected(String lastSelectJOBId) {
        setSelectPositionById(lastSelectJOBId);
    }

    /**
     * Selects the tab of the first position whose id matches, which also moves the pager through
     * the tab-selection listener; an empty id or an empty position list does nothing.
     */
    private void setSelectPositionById(String lastSelectJOBId) {
        if (TextUtils.isEmpty(lastSelectJOBId)) {
            return;
        }
        if (CollectionUtils.isNotEmpty(mInfoList)) {
            // The matched id is recorded in the state manager before the tab is selected.
            for (JobPositionListBean.JobPositionBean bean : mInfoList) {
                if (Objects.equals(bean.infoId, lastSelectJOBId)) {
                    getJobStateListManager().setLastJobId(bean.infoId);
                    int index = mInfoList.indexOf(bean);
                    if (index != -1) {
                        // If the tab at that index is missing, nothing is selected.
                        TabLayout.Tab tabAt = tabJobPosition.getTabAt(index);
                        if (tabAt != null) {
                            tabAt.select();
                        }
                    } else {
                        // When no position matches, the page listener's onPageSelected(0) is
                        // called directly: it cleans the fragment at mCurrentSelectPosition and
                        // sets that index to 0, but does not move the pager or change the tabs.
                        mOnPageChangeListener.onPageSelected(0);
                    }
                    return;
                }
            }
            // 到这个表示 未找到指定岗位
            mOnPageChangeListener.onPageSelected(0);

        }
    }

    /**
     * Selected tabs use the d1 color at 20 sp in bold, unselected ones the d3 color at 18 sp and
     * regular weight; setTextSize with a plain number is in sp.
     */
    private void updateTextViewStyle(TextView textView, boolean selected) {
        int color = ContextCompat.getColor(getIMActivity(), selected ? R.color.jobb_font_d1_color : R.color.jobb_font_d3_color);
        int textSize = selected ? 20 : 18;
        textView.setTextColor(color);
        textView.setTextSize(textSize);
        ZCMTextViewBoldUtils.setTextBold(textView, selected);

    }

    /**
     * Returns null and logs instead of throwing for any index outside the page list. For example,
     * index 3 with 3 pages gives null.
     */
    private JobInviteListFragment getFragmentAtPosition(int position) {
        if (mJobSeekerFragments == null) {
            Logger.e("Error", "Fragment list is null");
            return null;
        }
        int size = mJobSeekerFragments.size();
        // Index -1 and indexes at or past the size fall through to the error branch.
        if (position >= 0 && position < size) {
            return mJobSeekerFragments.get(position);
        } else {
            Logger.e("Error", "Index out of bounds: position " + position + ", size " + size);
            return null;
        }
    }
    /**
     * 添加SAM监控
     */
    private ScreenAnomalyMonitor screenAnomalyMonitor;
    {
        // Created in an instance initializer, so the monitor exists before any lifecycle callback;
        // onResume and the request error handlers use it without null checks.
        screenAnomalyMonitor = ScreenAnomalyMonitor.create("near_more_resume", this);
    }

    /**
     * The same monitor instance serves as both the monitor action and the white-screen monitor.
     */
    @Override
    public IScreenAnomalyAction getMonitorAction() {
        return screenAnomalyMonitor;
    }

    /**
     * The scanned view is the fragment's root view, which is null before onCreateView and after
     * the view is destroyed.
     */
    @Override
    public View getScreenScanView() {
        return getView();
    }

    /**
     * Returns the same monitor instance as getMonitorAction.
     */
    @Override
    public IScreenAnomalyAction getWhiteScreenMonitor() {
        return screenAnomalyMonitor;
    }
}
