/*
 * Base fragment for the talent-finding page. It lays out a collapsing app bar with a workbench
 * header, a filter bar, a position tab strip and a ViewPager that holds one resume-list fragment
 * per position. Positions arrive through the filter view's listener, and setTabLayoutViewPagerData
 * rebuilds the tabs and the adapter from them. Page selection, filter confirms, pull-to-refresh
 * and auth callbacks all lead to findCurrentFragmentAndRefresh and refreshWorkbench. A view model
 * fetched through the host activity publishes the page state (loading, certify guide or list), and
 * workbench requests run only after it reports the list as shown. Subclasses supply the RxBus
 * registrations and the intent handling, which are called from onCreateView and lazyLoad.
 */
package com.dortefen.zpb.resume.talent.fragment;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.dortefen.api.zp.trace.ITracePage;
import com.dortefen.api.zp.trace.ZpTrace;
import com.dortefen.hrg.api.router.ZPRouterProvider;
import com.dortefen.hrg.clickcheck.view.ClickEventCaptureView;
import com.dortefen.hrg.sam.ScreenAnomalyMonitor;
import com.dortefen.hrg.sam.interfaces.IScreenAnomalyAction;
import com.dortefen.hrg.sam.interfaces.IViewScreenAnomalyMonitor;
import com.dortefen.hrg.utils.json.JsonUtils;
import com.dortefen.hrg.utils.log.Logger;
import com.dortefen.hrg.utils.ui.ScreenUtils;
import com.dortefen.wmda.autobury.WmdaAgent;
import com.dortefen.zpb.resume.R;
import com.dortefen.zpb.resume.common.listener.NoDoubleClickListener;
import com.dortefen.zpb.resume.common.loading.RequestLoadingWeb;
import com.dortefen.zpb.resume.common.log.PageInfo;
import com.dortefen.zpb.resume.common.risk.ActionScene;
import com.dortefen.zpb.resume.common.rx.RxLife;
import com.dortefen.zpb.resume.common.view.fragment.JobBBaseFragment;
import com.dortefen.zpb.resume.common.view.widgets.JobDraweeView;
import com.dortefen.zpb.resume.common.whitescreen.SAMonitorHelper;
import com.dortefen.zpb.resume.dialog.ganjiguide.JobBGuideToGanjiDialog;
import com.dortefen.zpb.resume.dialog.ganjiguide.JobBGuideToGanjiTask;
import com.dortefen.zpb.resume.helper.realexp.PageDefine;
import com.dortefen.zpb.resume.helper.realexp.PageRealExpHelper;
import com.dortefen.zpb.resume.search.ZpbTalentSearchActivity;
import com.dortefen.zpb.resume.search.bean.ZpbResumeTalentSearchFilterVo;
import com.dortefen.zpb.resume.search.bean.ZpbSearchFilterData;
import com.dortefen.zpb.resume.search.bean.ZpbTalentMutliFilterData;
import com.dortefen.zpb.resume.search.bean.ZpbTalentSelectedData;
import com.dortefen.zpb.resume.search.fliter.IMutliFilterListener;
import com.dortefen.zpb.resume.search.view.ZpbExFilterComponent;
import com.dortefen.zpb.resume.search.view.ZpbSelectedView;
import com.dortefen.zpb.resume.support.ResumeApiFactory;
import com.dortefen.zpb.resume.talent.adapter.ZpbTalentPagerAdapter;
import com.dortefen.zpb.resume.talent.bean.FilterJobBeanWrapper;
import com.dortefen.zpb.resume.talent.bean.Info;
import com.dortefen.zpb.resume.talent.bean.JobSeek;
import com.dortefen.zpb.resume.talent.bean.NewTalentUserBenchVo;
import com.dortefen.zpb.resume.talent.bean.OldTalentUserBenchVo;
import com.dortefen.zpb.resume.talent.bean.TalentGuideBean;
import com.dortefen.zpb.resume.talent.bean.WorkBenchVo;
import com.dortefen.zpb.resume.talent.dialog.ZpbTalentGuideListedDialog;
import com.dortefen.zpb.resume.talent.helper.ITalentAuth;
import com.dortefen.zpb.resume.talent.helper.InfoToast;
import com.dortefen.zpb.resume.talent.helper.JobBFindTalentHelper;
import com.dortefen.zpb.resume.talent.helper.TalentFilterCtr;
import com.dortefen.zpb.resume.talent.helper.ZpbResumeTaskTipCtr;
import com.dortefen.zpb.resume.talent.protocol.ITalentResumeList;
import com.dortefen.zpb.resume.talent.protocol.ITalentResumeListContainer;
import com.dortefen.zpb.resume.talent.strongguide.TalentStrongGuideEntryView;
import com.dortefen.zpb.resume.talent.task.GetWorkBenchTask;
import com.dortefen.zpb.resume.talent.view.ITalentsFilter;
import com.dortefen.zpb.resume.talent.view.JobBPausedPositionTipView;
import com.dortefen.zpb.resume.talent.view.TalentNewUserCard;
import com.dortefen.zpb.resume.talent.view.TalentOldUserCard;
import com.dortefen.zpb.resume.talent.view.TalentsFilterView;
import com.dortefen.zpb.resume.util.ArrayUtils;
import com.dortefen.zpb.resume.util.DialogUtils;
import com.dortefen.zpb.resume.util.DpUtils;
import com.dortefen.zpb.resume.util.DrawableGetUtil;
import com.dortefen.zpb.resume.util.FragmentUtils;
import com.dortefen.zpb.resume.util.SafeOperateUtil;
import com.dortefen.zpb.resume.util.TextViewUtil;
import com.dortefen.zpb.resume.util.ViewPagerUtil;
import com.dortefen.zpb.resume.util.ViewUtil;
import com.dortefen.zpb.speed.refresh.base.HomePageSmartRefreshLayout;
import com.dortefen.zpb.speed.refresh.view.JobRefreshHeaderView;

import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import kotlin.Unit;

/**
 * @description 人才页框架
 */
public abstract class ZpbFindTalentFragment extends JobBBaseFragment implements OnRefreshListener, View.OnClickListener, ITracePage, ITalentResumeListContainer, IViewScreenAnomalyMonitor {

    /**
     * Log tag used by the Logger calls in this class.
     */
    public static final String TAG = ZpbFindTalentFragment.class.getSimpleName();

    public static final String TRANSITION_TAG = "FindTalentTransition";
    public static final String PositionTab = "PositionTab";

    /**
     * Main-looper handler used by onPageSelected to run the current-page lookup on a later
     * message, after the pager has finished switching.
     */
    protected final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Passed to setHeaderHeight. With the trigger rate of 0.5 set in initView, a refresh fires
     * after a pull of about half this height, and the max drag rate of 1 limits the pull to this
     * height.
     */
    public static final int DEFAULT_HEADER_HEIGHT = 35;
    public static final float DEFAULT_HEADER_HEIGHT_RATE = 1f;


    private LinearLayout mSearchLayout;

    /**
     * Protected so subclasses can place their own content into this container.
     */
    protected FrameLayout hostContainer;
    protected View rootView;

    /**
     * Root of the task tip area. initData hands it to ZpbResumeTaskTipCtr, so initView must have
     * found it first.
     */
    protected View taskTipView;

    /**
     * Shown or hidden by updatePausedPositionTip, according to whether the currently selected
     * position is paused.
     */
    private JobBPausedPositionTipView pausedPositionTipView;

    private JobRefreshHeaderView mRefreshHeaderView;
    private HomePageSmartRefreshLayout mSmartRefreshLayout;
    /**
     * Last non-null workbench response. It stays null until the first successful request, and
     * checkShouldShowNavView, showSwitchToCView and isWorkbenchShow all read it.
     */
    private WorkBenchVo workBenchData;

    //viewpager
    private ViewPager talentViewPager;
    /**
     * setTabLayoutViewPagerData replaces this with a new adapter on every rebuild, so other code
     * should not keep a reference to an older instance.
     */
    private ZpbTalentPagerAdapter zpbTalentPagerAdapter;
    private TabLayout tabLayout;
    /**
     * Turned true the first time onPageUserVisible reports the page visible. Nothing in this class
     * sets it back to false.
     */
    protected boolean pageFirstVisible = false;

    /**
     * Handed to child resume lists through getContainerScrollListener. It relays their scroll
     * events to mOnTalentHostListener when one is set, and each scroll-state change also calls
     * startProgress on the task tip controller.
     */
    private RecyclerView.OnScrollListener recyclerScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            if (mOnTalentHostListener != null) {
                mOnTalentHostListener.onScrollStateChanged(recyclerView, newState);
            }
            if (mTaskTipCtr != null) {
                mTaskTipCtr.startProgress();
            }
        }

        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            if (mOnTalentHostListener != null) {
                mOnTalentHostListener.onScrolled(recyclerView, dx, dy);
            }
        }
    };

    /**
     * Mirrors the last value passed to setUserVisibleHint.
     */
    public boolean mCurrentVisible = false;
    /**
     * 是否正在获取引导状态，防止重复次引导
     */
    private boolean isGettingStrongGuideStatus = false;
    /**
     * 是否正在请求工作台，防止重复次工作台
     */
    private boolean isWorkbenchRequesting = false;
    /**
     * 用于当前页是否处于外层可见
     */
    protected boolean currentShow;
    /**
     * Limits page-view tracing to once per visible period. onPause and onPageUserVisible(false)
     * clear it, so the next resume or reveal traces again.
     */
    private boolean hasExposedPv;
    /**
     * Set in onAttach by casting the context. A context that is not a FragmentActivity throws
     * ClassCastException there.
     */
    protected FragmentActivity mHostActivity;

    /**
     * Filled lazily by getVM. Other code should go through getVM rather than read this field
     * directly.
     */
    public ZpbFindTalentShareVM viewModel;

    private AppBarLayout appBarLayout;
    private View navgationView;
    /**
     * 工作台容器
     */
    private View workbenchView;
    /**
     * Only one of the new-user and old-user cards is shown at a time. The switch methods toggle
     * them according to the workbench state.
     */
    private TalentNewUserCard mTalentNewUserCard;
    private TalentOldUserCard mTalentOldUserCard;
    protected ImageView navBackView;
    private TextView navLeftTitleView;
    private TextView navMidTitleTv;
    private View navMidTitleView;
    private JobDraweeView navRightImg;

    /**
     * Image and text entries that open the workbench's action link. showSwitchToCView shows them,
     * or hides them with INVISIBLE, which keeps their space in the layout.
     */
    private JobDraweeView sdvSwitchToRoleC;
    private TextView tvSwitchToRoleC;

    /**
     * Sized by fitStatusBar during initView. Each workbench switch method sets its background.
     */
    private View statusBarHolder;
    private JobDraweeView talentTopDrawee;


    /**
     * Multi-condition filter panel. TalentFilterCtr fills it and reads the selected keys back from
     * it.
     */
    private ZpbExFilterComponent<ZpbTalentMutliFilterData> mFilterComponent;
    private TalentsFilterView mFilterView;
    private View mIconExpend;
    private LinearLayout mBSelectedLayout;
    private ZpbSelectedView mSelectedView;
    private ZpbSelectedView mTodayCanChatView;

    /**
     * Full-page guide shown for the Certify page state. showFindTalentList hides it.
     */
    public TalentStrongGuideEntryView strongGuideView;
    private TalentFilterCtr talentFilterCtr;
    private JobBFindTalentHelper findTalentHelper;
    private ZpbResumeTaskTipCtr mTaskTipCtr;

    /**
     * Built when the fragment is constructed. initData passes it to the view model, and
     * getMonitorAction and getWhiteScreenMonitor both return it.
     */
    private final ScreenAnomalyMonitor screenAnomalyMonitor =
            ScreenAnomalyMonitor.create(
                    "zpb_find_talent_page",
                    this,
                    SAMonitorHelper.getBCommonBusinessMap());

    /**
     * Static, so it is shared by all instances and holds whichever session was created most
     * recently.
     */
    public static String mainJobPageSession = null;

    /**
     * Null until the first onCreateView. It is closed again in onDestroy.
     */
    private String pageSession = null;

    /**
     * Receives the scroll events that child resume lists send through recyclerScrollListener.
     */
    public interface OnTalentHostListener {

        void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState);

        void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy);
    }

    /**
     * Public and assigned by outside code. While it is null, the relayed scroll events are
     * dropped.
     */
    public OnTalentHostListener mOnTalentHostListener;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Each instance keeps its own session, closing the one from an earlier view first. The
        // static field mirrors the most recently created session.
        if (pageSession != null) {
            PageRealExpHelper.pageBreak(pageSession);
        }
        pageSession = PageDefine.ZPNearbyTalent.createSession(this);
        mainJobPageSession = pageSession;
        //初始化埋点Page
        PageRealExpHelper.pageCreate(pageSession);

        // The wrapper returned at the end, not rootView, becomes this fragment's view, so getView
        // and getScreenScanView yield the wrapper.
        rootView = inflater.inflate(R.layout.zpb_resume_fragment_find_talent, container, false);
        View wrapperView = ClickEventCaptureView.Companion.generateWrapperView(requireActivity(), rootView, ActionScene.SCENE_FIND_TALENT.getSceneName(), ActionScene.SCENE_FIND_TALENT.getSceneDesc());
        // initView must run before initData, because initData attaches listeners and controllers
        // to the views that initView looks up.
        initView(rootView);

        // Registers this fragment with the shared view model as the container that child resume
        // lists talk to.
        getVM().setTalentResumeListContainer(this);

        initData();
        // Subclass hooks, called after initData so the views and controllers they may touch
        // already exist.
        registerRefreshWorkbenchRxBus();
        registerTalentOldUserCardUpdateUnreadRxBus();
        registerRagRefreshTalentListRxBus();
        return wrapperView;
    }

    /**
     * 刷新工作台RxBus
     */
    public abstract void registerRefreshWorkbenchRxBus();

    /**
     * 处理人才页面Intent
     */
    public abstract void processTalentIntent();

    /**
     * 刷新常见人才列表RxBus
     */
    public abstract void registerRagRefreshTalentListRxBus();

    /**
     * 注册常见人才工作台数据变化RxBus
     */
    public abstract void registerTalentOldUserCardUpdateUnreadRxBus();

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Runs before onCreateView, so initView can already use mHostActivity for the workbench
        // cards and the refresh header.
        mHostActivity = (FragmentActivity) context;
    }

    /**
     * Looks up every view and configures it: refresh header, filter bar, search entry, pager and
     * tab strip. Order matters: posActionBar must be found before TalentsFilterView is built with
     * it, and the pager's first adapter is empty until setTabLayoutViewPagerData installs a real
     * one.
     */
    private void initView(View contentView) {
        strongGuideView = contentView.findViewById(R.id.v_find_talent_strong_guide_view);
        strongGuideView.setMListener(new TalentStrongGuideEntryView.Listener() {
            @Override
            public void onClickBack() {
                onBackViewClick();
            }
        });
        // Fills statusBarHolder, which the workbench switch methods later colour.
        fitStatusBar(contentView);
        hostContainer = contentView.findViewById(R.id.host_container);
        talentTopDrawee = contentView.findViewById(R.id.talent_top_bg);
        appBarLayout = contentView.findViewById(R.id.talent_app_bar_layout);
        // The listener is a final field set when the fragment is constructed, so it already exists
        // here.
        appBarLayout.addOnOffsetChangedListener(offsetChangedListener);
        navgationView = contentView.findViewById(R.id.talent_navigation);
        workbenchView = contentView.findViewById(R.id.talent_workbench_view);
        mTalentNewUserCard = contentView.findViewById(R.id.talent_new_work_card);
        mTalentNewUserCard.setLogTrace(mHostActivity, this, this);
        mTalentOldUserCard = contentView.findViewById(R.id.talent_old_work_card);
        mTalentOldUserCard.setLogTrace(mHostActivity, this, this);
        navBackView = contentView.findViewById(R.id.navi_back);
        navBackView.setOnClickListener(this);
        navLeftTitleView = contentView.findViewById(R.id.navi_left_title);
        navMidTitleView = contentView.findViewById(R.id.navi_middle_title_view);
        navMidTitleView.setOnClickListener(this);
        navMidTitleTv = contentView.findViewById(R.id.navi_middle_title_tv);
        navRightImg = contentView.findViewById(R.id.navi_right_img);
        sdvSwitchToRoleC = contentView.findViewById(R.id.sdv_navi_right_switch_to_rolec);
        tvSwitchToRoleC = contentView.findViewById(R.id.tv_navi_right_switch_to_rolec);

        posActionBarLayout = contentView.findViewById(R.id.action_bar_layout);
        posActionBar = contentView.findViewById(R.id.action_bar);
        // The filter view is created with posActionBar as an argument, which is why the action bar
        // lookups come first.
        mFilterView = new TalentsFilterView(getActivity(), this, posActionBar);
        mSelectedView = contentView.findViewById(R.id.talent_icon_selected);
        mTodayCanChatView = contentView.findViewById(R.id.today_can_chat);
        mBSelectedLayout = contentView.findViewById(R.id.talent_filter_layout_below);

        mFilterComponent = contentView.findViewById(R.id.talent_multi_filter_layout);
        mFilterComponent.setOutsideTouchable(true);
        mFilterComponent.setPopWinFocusable(true);
        mIconExpend = contentView.findViewById(R.id.find_talent_more_area);

        mSearchLayout = contentView.findViewById(R.id.find_talent_search_layout);
        mSmartRefreshLayout = contentView.findViewById(R.id.smart_refresh);
        mRefreshHeaderView = new JobRefreshHeaderView(mHostActivity);
        // A transparent header lets the page background show through while pulling.
        mRefreshHeaderView.setBackgroundColor(getResources().getColor(R.color.zpb_resume_color_transparent));
        mSmartRefreshLayout.setRefreshHeader(mRefreshHeaderView);
        mSmartRefreshLayout.setHeaderHeight(DEFAULT_HEADER_HEIGHT);
        mSmartRefreshLayout.setHeaderTriggerRate(0.5f);
        mSmartRefreshLayout.setHeaderMaxDragRate(DEFAULT_HEADER_HEIGHT_RATE);

        mSmartRefreshLayout.setEnableRefresh(true);
        // Only pull-to-refresh is enabled; loading more is turned off here.
        setResumeListLoadMore(false);

        // Created here because initVmObserver and getStrongGuideStatus switch it between loading
        // and normal.
        mRequestLoading = new RequestLoadingWeb(contentView);
        mRequestLoading.setLoadBg(Color.WHITE);
        mIconExpend.setOnClickListener(v -> {
            mFilterView.clickSwitch();
            ZpTrace.build(this, "zp_b_findlist_expand_click", "zp_b_find_talents").trace();
        });
        // If the current position's search switch equals "0", a guide dialog is shown and the
        // method returns, so no search-click trace is sent. Otherwise the guide task request is
        // made, its callback opens search, and the click is traced.
        mSearchLayout.setOnClickListener(v -> {
            Info mCurrentInfo = mFilterView.getCurrentInfo();
            if (mCurrentInfo != null
                && Objects.equals(mCurrentInfo.getSearchSwitch(), "0")) {
                // With no context the click is ignored and nothing is traced.
                if (getContext() == null) {
                    return;
                }
                DialogUtils.safeShow(ZpbTalentGuideListedDialog.create(getContext(),
                        new TalentGuideBean(mCurrentInfo.getSearchGuideTitle(),
                                mCurrentInfo.getSearchGuideButton(),
                                mCurrentInfo.getSearchGuideAction(),
                                mCurrentInfo.getInfoId())
                ), getActivity());
                return;
            }
            JobBGuideToGanjiTask.Companion.reqGuideToGJTask(getActivity(),
                    mFilterView.getCurrentInfoId(),
                    JobBGuideToGanjiDialog.GuideGanjiSource.SearchClick,
                    () -> {
                        gotoResumeSearch();
                        return Unit.INSTANCE;
                    });
            ZpTrace.build(this, "b_find_talents_search_click", "zp_b_find_talents").trace();
        });
        taskTipView = contentView.findViewById(R.id.task_tip_root);
        pausedPositionTipView = contentView.findViewById(R.id.paused_position_tip_view);

        talentViewPager = contentView.findViewById(R.id.talent_resume_pager);
        // Keeps one page on each side of the current one alive while paging.
        talentViewPager.setOffscreenPageLimit(1);
        zpbTalentPagerAdapter = new ZpbTalentPagerAdapter(mHostActivity, getChildFragmentManager(), this);
        talentViewPager.setAdapter(zpbTalentPagerAdapter);

        tabLayout = contentView.findViewById(R.id.talent_title_tablayout);

        // Extends TabLayout's page-change listener, so swipes move the tab indicator; the super
        // calls keep that sync working.
        talentViewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout) {
            // Sentinel meaning no drag is in progress. A page change reached through a tab click
            // scrolls without a drag state, so it leaves this value in place and is not traced as
            // a drag.
            private final int DEFAULT_BEFORE_DRAG_INDEX = -1;
            private int beforeDragIndex = DEFAULT_BEFORE_DRAG_INDEX;

            @Override
            public void onPageSelected(int position) {
                log("onPageSelected() called with: position = [" + position + "]");
                super.onPageSelected(position);
                // 投递到消息队列，在页面切换完成后再取当前Fragment
                mainHandler.post(() -> {
                    // Only pages that are ITalentResumeList update the filter's selected position,
                    // receive onPageSelected and trigger a workbench refresh.
                    Fragment currentFragment = ViewPagerUtil.findCurrentFragment(talentViewPager);
                    if (currentFragment instanceof ITalentResumeList) {
                        final ITalentResumeList resumeList = (ITalentResumeList) currentFragment;
                        final String infoId = resumeList.getInfoId();
                        mFilterView.notifySelectedInfo(infoId);
                        resumeList.onPageSelected();
                        refreshWorkbench();
                    }
                });
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                log("onPageScrollStateChanged() called with: state = [" + state + "]");
                super.onPageScrollStateChanged(state);

                // The index at drag start is compared with the index once the pager is idle. For
                // example, dragging from page 0 and settling on page 1 traces mode drag_pager with
                // the infoid of tab 1, while settling back on page 0 traces nothing.
                if (state == ViewPager.SCROLL_STATE_DRAGGING) {
                    beforeDragIndex = talentViewPager.getCurrentItem();
                } else if (state == ViewPager.SCROLL_STATE_IDLE) {
                    final int nowIndex = talentViewPager.getCurrentItem();
                    if (beforeDragIndex != DEFAULT_BEFORE_DRAG_INDEX && beforeDragIndex != nowIndex) {
                        Map<String, String> map = new HashMap<>();
                        map.put("mode", "drag_pager");
                        final ZpbTalentPagerAdapter.TabItem item = ArrayUtils
                                .getItem(zpbTalentPagerAdapter.getTabItems(), nowIndex);
                        // The infoid is empty when the tab item, its info or its id is missing.
                        map.put("infoid", item != null && item.info != null && item.info.getInfoId() != null ? item.info.getInfoId() : "");
                        ZpTrace.build(ZpbFindTalentFragment.this, "click_jobid", "zp_b_find_talents")
                                .withEx1(JsonUtils.toJson(map))
                                .trace();
                    }
                    // Reset on every idle, so the next settle is traced only if a new drag starts.
                    beforeDragIndex = DEFAULT_BEFORE_DRAG_INDEX;
                }
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                log("onPageScrolled() called with: position = [" + position + "], positionOffset = [" + positionOffset + "], positionOffsetPixels = [" + positionOffsetPixels + "]");
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }
        });
        // Extends TabLayout's tab-selected listener, so selecting a tab moves the pager. The
        // selected title becomes bold at 20sp and the unselected ones normal at 18sp.
        tabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(talentViewPager) {

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                log("tabhost onTabSelected() called with: tab = [" + tab + "]");
                super.onTabSelected(tab);
                if (tab.getCustomView() != null) {
                    TextView textView = tab.getCustomView().findViewById(R.id.tab_item_text);
                    if (textView != null) {
                        textView.setTextColor(mHostActivity.getResources().getColor(com.dortefen.hrg.interfacelayer.R.color.jobb_font_d1_color));
                        textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
                    }
                }

                // Tabs built by buildTab carry their Info as the tag, which is used here to show a
                // toast on selection.
                Object tag = tab.getTag();
                if (tag instanceof Info) {
                    InfoToast.showToast(mHostActivity, (Info) tag);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                log("tabhost onTabUnselected() called with: tab = [" + tab + "]");
                super.onTabUnselected(tab);
                if (tab.getCustomView() != null) {
                    TextView textView = tab.getCustomView().findViewById(R.id.tab_item_text);
                    if (textView != null) {
                        textView.setTextColor(mHostActivity.getResources().getColor(com.dortefen.hrg.interfacelayer.R.color.jobb_font_d3_color));
                        textView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                    }
                }
            }
        });


    }

    /**
     * Opens search for the current position id. It does nothing when the fragment has no activity.
     */
    public void gotoResumeSearch() {
        if (getActivity() != null) {
            ZpbResumeTalentSearchFilterVo filterVo = new ZpbResumeTalentSearchFilterVo();
            filterVo.infoId = mFilterView.getCurrentInfoId();
            ZpbTalentSearchActivity.startSearchActivity(getActivity(), filterVo);
        }
    }

    /**
     * Creates a tab and appends it to the strip right away, so tabs keep the order of the calls.
     * The first tab added to an empty TabLayout gets selected by TabLayout itself, which fires
     * onTabSelected.
     */
    private TabLayout.Tab buildTab(Info bean) {
        TabLayout.Tab tab = tabLayout.newTab().setCustomView(R.layout.zpb_resume_talent_position_item);
        tabLayout.addTab(tab);
        // This click listener only sends the click_jobid trace with mode click_tab; the page
        // switch comes from the tab-selected listener.
        ViewUtil.setOnClickListener(tab.view, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                Map<String, Object> map = new HashMap<>();
                map.put("mode", "click_tab");
                map.put("infoid", bean.getInfoId() == null ? "" : bean.getInfoId());
                ZpTrace.build(ZpbFindTalentFragment.this, "click_jobid", "zp_b_find_talents")
                        .withEx1(JsonUtils.toJson(map))
                        .trace();
            }
        });
        tab.setTag(bean);
        if (tab.getCustomView() != null) {
            TextView textView = tab.getCustomView().findViewById(R.id.tab_item_text);
            TextView pauseTipTextView = tab.getCustomView().findViewById(R.id.tab_item_paused_text);
            if (textView != null) {
                String infoName = bean.getInfoName();
                // Titles longer than six characters are cut and end with an ellipsis, so
                // "ABCDEFGH" is shown as "ABCDEF…" and "ABCDEF" stays as it is.
                int maxTitleLength = 6;
                if (infoName != null && infoName.length() > maxTitleLength) {
                    infoName = infoName.substring(0, maxTitleLength) + "…";
                }
                textView.setText(infoName);
            }
            if (pauseTipTextView != null) {
                // The paused label appears only for positions whose isPause is true.
                pauseTipTextView.setVisibility(bean.isPause() ? View.VISIBLE : View.GONE);
            }
        }
        return tab;
    }

    /**
     * Wires the controllers to the views found in initView, then resumes the task tip and starts
     * observing the page state. Protected, so subclasses may extend it.
     */
    protected void initData() {
        getVM().setScreenAnomalyMonitor(screenAnomalyMonitor);

        mTaskTipCtr = new ZpbResumeTaskTipCtr(this, mHostActivity, "main_find", taskTipView);
        // Confirming the multi-condition filter refreshes the current page with the dismiss flag
        // set to true.
        talentFilterCtr = new TalentFilterCtr(this, this, mFilterComponent, new IMutliFilterListener() {
            @Override
            public void onConfirmClick(List<ZpbTalentMutliFilterData> checkFilterList) {
                findCurrentFragmentAndRefresh(true);
            }
        });
        mSmartRefreshLayout.setOnRefreshListener(this);
        findTalentHelper = new JobBFindTalentHelper(getActivity());
        mFilterView.setListener(new ITalentsFilter() {
            @Override
            public void onRecFilterDataLoaded(ZpbSearchFilterData.RecSelectTag recSelectTag) {
                if (talentFilterCtr != null) {
                    talentFilterCtr.setData(recSelectTag);
                }
            }

            @Override
            public void setJingxuanFilter(ZpbTalentSelectedData filterName) {
                mSelectedView.setSelectedData(filterName, ZpbSelectedView.Source.JOB_B_TALENT, true);
            }

            @Override
            public void setTodayCanChat(ZpbTalentSelectedData filterName) {
                mTodayCanChatView.setSelectedData(filterName, ZpbSelectedView.Source.JOB_B_TALENT_CHAT, false);
            }

            // A null wrapper or job bean only hides the expand icon. A null list, or one equal to
            // mInfoList, returns early so the tabs are not rebuilt. More than three positions
            // shows the expand icon and traces its exposure: four positions show it, three hide
            // it.
            @Override
            public void onDataLoaded(FilterJobBeanWrapper wrapper, Info selectedInfo) {
                if (wrapper == null || wrapper.getFilterJobBean() == null) {
                    mIconExpend.setVisibility(View.GONE);
                } else {
                    List<Info> infoList = wrapper.getFilterJobBean().getInfoList();
                    if (infoList == null || infoList.equals(mInfoList)) {
                        return;
                    }
                    mInfoList = infoList;
                    setTabLayoutViewPagerData(infoList, selectedInfo);
                    boolean needExpend = ArrayUtils.getSize(infoList) > 3;
                    mIconExpend.setVisibility(needExpend ? View.VISIBLE : View.GONE);
                    if (needExpend) {
                        ZpTrace.build(ZpbFindTalentFragment.this, "zp_b_findlist_expand_expo", "zp_b_find_talents").trace();
                    }
                }
            }

            // Clearing mInfoList means the next successful load rebuilds the tabs even if its list
            // equals the one that was shown before.
            @Override
            public void failure() {
                mInfoList = null;
                setTabLayoutViewPagerData(mFilterView.buildDefaultInfo(), null);
                ZpTrace.build(ZpbFindTalentFragment.this, "zp_b_find_talents_jdfail_expo", "zp_b_find_talents")
                        .trace();
            }

            // When the filter changes, the pager jumps without animation to the index the adapter
            // finds for posId. The paused tip is updated either way.
            @Override
            public void onSelectedInfo(Info info, final String infoId, String posId, boolean needChangeFilter) {
                if (needChangeFilter) {
                    refreshWorkbench();
                    talentViewPager.setCurrentItem(zpbTalentPagerAdapter.getIndexFormPosId(posId), false);
                }
                updatePausedPositionTip();
            }

            @Override
            public void refresh() {
                findCurrentFragmentAndRefresh(true);
                refreshWorkbench();
            }
        });

        // Same wiring for both quick filters. Only the today-can-chat filter adds the isChecked
        // value to its click trace.
        setViewFilterListener(mSelectedView
                , "b_find_talents_excellent_resume_filter_click", "b_find_talents_excellent_resume_filter_qmark_click",
                "b_find_talents_excellent_resume_filter_show", false);
        setViewFilterListener(mTodayCanChatView
                , "b_find_talents_Chat_Today_filter_click", "b_find_talents_Chat_Today_filter_qmark_click",
                "b_find_talents_Chat_Today_filter_show", true);

        findTalentHelper.setListener(new ITalentAuth() {
            @Override
            public void refresh() {
                findCurrentFragmentAndRefresh(true);
                refreshWorkbench();
            }
        });
        taskTipCtrResume();
        initVmObserver();
    }

    private void initVmObserver() {
        // Tied to the view lifecycle. A null state only ends loading and clears the in-progress
        // flag. Loading shows the spinner.
        // Any other state ends loading and makes the loading background transparent. Certify shows
        // the strong guide, and every remaining state shows the talent list.
        getVM().getPageState().observe(getViewLifecycleOwner(), state -> {
            if (state == null) {
                mRequestLoading.statuesToNormal();
                isGettingStrongGuideStatus = false;
                return;
            } else if (state instanceof ZpbFindTalentState.Loading) {
                mRequestLoading.statuesToInLoading();
            } else {
                mRequestLoading.statuesToNormal();
                mRequestLoading.setLoadBg(Color.TRANSPARENT);
                if (state instanceof ZpbFindTalentState.Certify) {
                    ZpbFindTalentState.Certify certifyState = (ZpbFindTalentState.Certify) state;
                    strongGuideView.updateUI(certifyState.component1());
                    strongGuideView.setVisibility(View.VISIBLE);
                } else if (state instanceof ZpbFindTalentState.FindTalentList) {
                    showFindTalentList();
                } else {
                    showFindTalentList();
                }
            }
            // Also cleared for Loading, so any non-null state releases the guard that
            // getStrongGuideStatus set.
            isGettingStrongGuideStatus = false;
        });
    }

    /**
     * Rebuilds the tab strip and the pager from infoList. A null or empty list leaves the current
     * tabs untouched. Null entries are skipped, so the number of tabs equals the number of pages.
     */
    private void setTabLayoutViewPagerData(List<Info> infoList, Info mSelectedInfo) {
        if (!ArrayUtils.isEmpty(infoList)) {
            List<ZpbTalentPagerAdapter.TabItem> pageItems = new ArrayList<>();
            int size = ArrayUtils.getSize(infoList);
            TabLayout.Tab mSelectedTab = null;
            tabLayout.removeAllTabs();
            for (int i = 0; i < size; i++) {
                final Info info = ArrayUtils.getItem(infoList, i);
                if (info == null) {
                    continue;
                }
                final TabLayout.Tab tab = buildTab(info);
                // A tab is marked as selected only when its non-empty infoId equals the selected
                // info's id. If several match, the last one wins.
                if (mSelectedInfo != null
                        && !TextUtils.isEmpty(info.getInfoId())
                        && TextUtils.equals(info.getInfoId(), mSelectedInfo.getInfoId())) {
                    mSelectedTab = tab;
                }
                pageItems.add(new ZpbTalentPagerAdapter.TabItem(
                        ZpbTalentResumeListFragment.class.getName(), new Bundle(), info

                ));
            }
            // The old adapter is cleared and a new one is installed, rather than updating the old
            // adapter in place.
            zpbTalentPagerAdapter.clear();
            zpbTalentPagerAdapter = new ZpbTalentPagerAdapter(mHostActivity, getChildFragmentManager(), this);
            zpbTalentPagerAdapter.setTabItems(pageItems);
            talentViewPager.setAdapter(zpbTalentPagerAdapter);
            // Selecting the matched tab moves the pager through the tab listener. Without a match,
            // the selection TabLayout made when the first tab was added stays.
            if (mSelectedTab != null) {
                mSelectedTab.select();
            }
        }
    }

    /**
     * Last list applied to the tabs. onDataLoaded compares new lists with it using equals.
     */
    private List<Info> mInfoList;

    /**
     * The three string arguments are trace event names, and an empty name skips that trace.
     * mShouldTraceP1 adds the filter's checked state as 1 or 0.
     */
    private void setViewFilterListener(ZpbSelectedView filter, final String xiaoshouquanshangke,
            final String xiaoshoushangketips, final String xiaoshouquanshow,
            final boolean mShouldTraceP1) {
        filter.setOnRefreshListener(new ZpbSelectedView.OnRefreshListener() {
            @Override
            public void onRefresh() {
                findCurrentFragmentAndRefresh(true);
                if (!TextUtils.isEmpty(xiaoshouquanshangke)) {
                    ZpTrace trace = ZpTrace
                            .build(ZpbFindTalentFragment.this, xiaoshouquanshangke, "zp_b_find_talents");
                    if (mShouldTraceP1) {
                        HashMap<String, Object> map = new HashMap<>();
                        map.put("isChecked", filter.getIsSelect() ? 1 : 0);
                        trace.withEx1(JsonUtils.toJson(map));
                    }
                    trace.trace();
                }
            }

            @Override
            public void onVisibility(boolean visible) {
                if (visible) {
                    filter.setVisibility(View.VISIBLE);
                } else {
                    filter.setVisibility(View.GONE);
                }
                // Posted to the filter's message queue so the shared row is re-evaluated after
                // this visibility change is applied.
                filter.post(new Runnable() {
                    @Override
                    public void run() {
                        onSelectedViewVisibleChange();
                    }
                });
            }

            @Override
            public void onTipsClick() {
                if (!TextUtils.isEmpty(xiaoshoushangketips)) {
                    ZpTrace.build(ZpbFindTalentFragment.this, xiaoshoushangketips, "zp_b_find_talents").trace();
                }
            }

            @Override
            public void onSelectShow() {
                if (!TextUtils.isEmpty(xiaoshouquanshow)) {
                    ZpTrace.build(ZpbFindTalentFragment.this, xiaoshouquanshow, "zp_b_find_talents").trace();
                }
            }
        });
    }

    private boolean mBSelectedLayoutVisible;
    private View posActionBar;
    private View posActionBarLayout;

    /**
     * The action bar loses its bottom padding while the quick-filter row is visible and has 10dp
     * of padding otherwise.
     */
    private void onSelectedViewVisibleChange() {
        boolean selectedLayoutVisibility = getSelectedLayoutVisibility();
        mBSelectedLayoutVisible = selectedLayoutVisibility;
        posActionBar.setPadding(posActionBar.getPaddingLeft(), posActionBar.getPaddingTop(),
                posActionBar.getPaddingRight(), selectedLayoutVisibility ? 0 : DpUtils.dp2Px(10));
    }

    /**
     * Besides returning the result, it also shows or hides the row itself. The row is visible when
     * either quick filter is visible.
     */
    private boolean getSelectedLayoutVisibility() {
        boolean visibility = false;
        if (mSelectedView.getVisibility() == View.VISIBLE || mTodayCanChatView.getVisibility() == View.VISIBLE) {
            visibility = true;
        }
        mBSelectedLayout.setVisibility(visibility ? View.VISIBLE : View.GONE);
        return visibility;
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        processTalentIntent();
    }

    @Override
    public void onResume() {
        super.onResume();
        PageRealExpHelper.pageResume(pageSession);
        if (currentShow) {
            tracePageExposure();
            getStrongGuideStatus();
            refreshWorkbench();
            taskTipCtrResume();
        }
        if (findTalentHelper != null) {
            if (getVM().isShowingFindTalentList()) {
                findTalentHelper.getData();
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        taskTipCtrPause();
        hasExposedPv = false;
    }

    @Override
    public void onPageUserVisible(boolean visible) {
        Logger.d(TAG, "onPageUserVisible: " + visible);
        currentShow = visible;
        if (!currentShow) {
            hasExposedPv = false;
            taskTipCtrPause();
        } else {
            tracePageExposure();
            refreshWorkbench();
            getStrongGuideStatus();
            taskTipCtrResume();
        }
        if (currentShow && !pageFirstVisible) {
            pageFirstVisible = true;
        }
        super.onPageUserVisible(currentShow);
    }

    /**
     * Sends at most one page-view trace until hasExposedPv is cleared again.
     */
    private void tracePageExposure() {
        if (hasExposedPv) {
            return;
        }
        hasExposedPv = true;
        ZpTrace.build(this, "b_find_talents_page_view", "zp_b_find_talents").trace();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        Logger.d(TAG, "setUserVisibleHint: " + isVisibleToUser);
        mCurrentVisible = isVisibleToUser;
        if (!isVisibleToUser) {
            Logger.d(TAG, "第二个页面外层不可见！！！");
        }
    }

    /**
     * Ignored when the id is empty or the filter view has not been created yet; otherwise the
     * filter data is reloaded for that position.
     */
    public void getTalentDataByInfoId(String infoId) {
        if (mFilterView == null || TextUtils.isEmpty(infoId)) {
            return;
        } else {
            mFilterView.getData(true, infoId);
        }
    }

    private void setResumeListLoadMore(boolean isLoadMore) {
        mSmartRefreshLayout.setEnableLoadMore(isLoadMore);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        findCurrentFragmentAndRefresh(false);
        refreshWorkbench();
        taskTipCtrResume();
    }

    private void updatePausedPositionTip() {
        if (pausedPositionTipView != null) {
            if (mFilterView != null) {
                // Comparing with Boolean.TRUE treats a null result as not paused.
                boolean isCurrentInfoPaused = Boolean.TRUE.equals(mFilterView.curInfoIsPaused());
                String posId = mFilterView.getCurrentInfoId();
                pausedPositionTipView.updateVisibility(isCurrentInfoPaused, posId);
            } else {
                pausedPositionTipView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Asks the pager's current page to refresh if it is a resume list, and returns that list, or
     * null when there is none.
     */
    private ITalentResumeList findCurrentFragmentAndRefresh(final boolean hasDismissFilterPanel) {
        Fragment currentFragment = ViewPagerUtil.findCurrentFragment(talentViewPager);
        if (currentFragment instanceof ITalentResumeList) {
            final ITalentResumeList resumeList = (ITalentResumeList) currentFragment;
            resumeList.onRefresh(hasDismissFilterPanel);
            return resumeList;
        }
        return null;
    }

    private RequestLoadingWeb mRequestLoading;

    /**
     * Skips the request when there is no view model, the fragment is not usable, or a request is
     * still pending. The pending flag is cleared by the page-state observer, so the spinner
     * started here also ends there.
     */
    private void getStrongGuideStatus() {
        if (getVM() == null) {
            return;
        }
        if (!FragmentUtils.INSTANCE.isFragmentSafeToUse(this)) {
            return;
        }
        if (isGettingStrongGuideStatus) {
            return;
        }
        isGettingStrongGuideStatus = true;
        if (mRequestLoading != null) {
            mRequestLoading.statuesToInLoading();
        }
        getVM().getStrongGuideStatus(this);
    }

    /**
     * Loads the filter data, records in the view model that the list has been shown, and hides the
     * guide view with INVISIBLE.
     */
    private void showFindTalentList() {
        if (mFilterView != null) {
            mFilterView.getData(false);
        }
        getVM().setHadShowFindTalentList(true);
        strongGuideView.setVisibility(View.INVISIBLE);
    }

    /**
     * Runs only when the list is showing, no request is in flight and a current position id
     * exists. Results are delivered on the main thread and bound to this fragment's lifecycle. For
     * gray responses, the new-user state picks the new card, the old-user state the old card, and
     * anything else falls back to the original style, which is also used for every non-gray
     * response.
     */
    protected void refreshWorkbench() {
        if (!getVM().isShowingFindTalentList()) {
            return;
        }
        if (isWorkbenchRequesting) {
            return;
        }
        if (mFilterView != null && !TextUtils.isEmpty(mFilterView.getCurrentInfoId())) {
            isWorkbenchRequesting = true;
            final GetWorkBenchTask mTask = new GetWorkBenchTask("findTalents", mFilterView.getCurrentInfoId());
            mTask.exec1()
                    .subscribeOn(Schedulers.io())
                    .as(RxLife.asOnMain(this))
                    .subscribe(data -> {
                        // Cleared on both success and error, so a later call can start a new
                        // request.
                        isWorkbenchRequesting = false;
                        if (data == null) {
                            return;
                        }
                        workBenchData = data;
                        // An empty URL is passed on when the response has no background image.
                        String backgroundUrl = TextUtils.isEmpty(data.getBackgroundImg()) ? "" : data.getBackgroundImg();
                        talentTopDrawee.setupViewAutoScale(backgroundUrl);
                        if (!data.isGray()) {
                            switchOriginWorkbench();
                        } else {
                            if (data.isNewTalentState()) {
                                switchTalentNewUserWorkbench(data.getTalentNewWorkBench());
                            } else if (data.isOldTalentState()) {
                                switchTalentOldUserWorkbench(data.getOldWorkbenchNew());
                            } else {
                                switchOriginWorkbench();
                            }
                        }
                        // The switch-to-role views and the navigation row are updated after the
                        // workbench style is chosen, because both read workBenchData.
                        showSwitchToCView();
                        checkShouldShowNavView();
                    }, e -> {
                        isWorkbenchRequesting = false;
                        ResumeApiFactory.getResumeApi().markUrlRequestError(getWhiteScreenMonitor(), e,
                                mTask.getUrl());
                        Logger.e(TAG, "GetWorkBenchTask fail!!!" + e);
                    });
        }
    }

    /**
     * Also used by subclasses. The navigation row is rechecked only when the list is showing,
     * because that check depends on workbench data.
     */
    protected void setNavBackViewVisibility(boolean show) {
        navBackView.setVisibility(show ? View.VISIBLE : View.GONE);
        strongGuideView.setNavBackViewVisibility(show);
        if (getVM().isShowingFindTalentList()) {
            checkShouldShowNavView();
        }
    }

    /**
     * Without workbench data, the row follows the back button. With a workbench, it is always
     * shown. Otherwise it is hidden only when the back button is hidden and jobSeek has neither an
     * image nor a text. For example, with the back button gone and jobSeek text "x", the row is
     * visible.
     */
    private void checkShouldShowNavView() {
        boolean show = navBackView.getVisibility() == View.VISIBLE;
        if (workBenchData == null) {
            navgationView.setVisibility(show ? View.VISIBLE : View.GONE);
        } else {
            if (workBenchData.getHaveWorkbench()) {
                navgationView.setVisibility(View.VISIBLE);
            } else {
                JobSeek jobSeek = workBenchData.getJobSeek();
                boolean isShowC = jobSeek != null
                        && !(TextUtils.isEmpty(jobSeek.getImgUrl()) && TextUtils.isEmpty(jobSeek.getText()));
                navgationView.setVisibility((!show && !isShowC) ? View.GONE : View.VISIBLE);
            }
        }
    }

    /**
     * i runs from 0 when fully expanded to minus the scroll range when collapsed. With a range of
     * 200 and i of -50, alpha is 150/200 = 0.75 (the factors of 100 cancel), the workbench moves
     * down by 0.82 × 50 = 41, the middle title gets alpha 0.25 and moves up by a quarter of 10dp.
     */
    private final AppBarLayout.OnOffsetChangedListener offsetChangedListener = new AppBarLayout.OnOffsetChangedListener() {
        private int mLastDy = 0;
        private final int dp10 = ScreenUtils.dp2px(10f);

        @Override
        public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
            try {
                int mAppScrollRange = appBarLayout.getTotalScrollRange();
                // Repeated offsets and a zero range are skipped; the zero check also avoids
                // dividing by zero.
                if (i != mLastDy && mAppScrollRange > 0) {
                    // Returns before mLastDy is updated, so the same offset is applied again once
                    // a context exists.
                    if (getContext() == null) {
                        return;
                    }
                    mLastDy = i;
                    final float alpha1 = 1.0f * 100 * (mAppScrollRange + i) / (100 * mAppScrollRange);
                    workbenchView.setAlpha(alpha1);
                    workbenchView.setTranslationY(-i + i * 0.18f);
                    navLeftTitleView.setAlpha(alpha1);
                    navMidTitleView.setAlpha(1 - alpha1);
                    navMidTitleView.setTranslationY(
                            -dp10 * ((float) -i / mAppScrollRange));
                }
            } catch (Exception e) {
            }
        }
    };

    /**
     * Collapses the workbench container to zero height and hides both title views.
     */
    private void switchOriginWorkbench() {
        switchGrayActionBarStyle();
        statusBarHolder.setBackgroundColor(SafeOperateUtil.parseColor("#00ffffff"));
        ViewGroup.LayoutParams params = workbenchView.getLayoutParams();
        if (params != null) {
            params.height = 0;
            workbenchView.requestLayout();
        }

        ViewUtil.setVisibility(navLeftTitleView, View.GONE);
        ViewUtil.setVisibility(navMidTitleTv, View.GONE);
    }

    /**
     * Shows the new-user card and hides the old card, both titles and the right image, then lets
     * the container wrap its content. The middle title gets the response's left-top text through
     * setTextVisible.
     */
    private void switchTalentNewUserWorkbench(NewTalentUserBenchVo data) {
        ViewUtil.setVisibility(mTalentNewUserCard, View.VISIBLE);
        ViewUtil.setVisibility(mTalentOldUserCard, View.GONE);
        ViewUtil.setVisibility(navLeftTitleView, View.GONE);
        ViewUtil.setVisibility(navMidTitleTv, View.GONE);
        ViewUtil.setVisibility(navRightImg, View.GONE);

        switchGrayActionBarStyle();
        statusBarHolder.setBackgroundColor(SafeOperateUtil.parseColor("#00ffffff"));
        ViewGroup.LayoutParams params = workbenchView.getLayoutParams();
        if (params != null) {
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            workbenchView.requestLayout();
        }
        if (data != null) {
            TextViewUtil.setTextVisible(navMidTitleTv, data.getLeftTopText());
            mTalentNewUserCard.updateUi(data);
        }
    }

    /**
     * Mirrors the new-user switch with the old card. The card receives the current position id, or
     * an empty string when none is selected.
     */
    private void switchTalentOldUserWorkbench(OldTalentUserBenchVo benchVo) {
        ViewUtil.setVisibility(mTalentNewUserCard, View.GONE);
        ViewUtil.setVisibility(mTalentOldUserCard, View.VISIBLE);
        ViewUtil.setVisibility(navLeftTitleView, View.GONE);
        ViewUtil.setVisibility(navMidTitleTv, View.GONE);
        ViewUtil.setVisibility(navRightImg, View.GONE);
        switchGrayActionBarStyle();
        statusBarHolder.setBackgroundColor(SafeOperateUtil.parseColor("#00ffffff"));
        ViewGroup.LayoutParams params = workbenchView.getLayoutParams();
        if (params != null) {
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            workbenchView.requestLayout();
        }
        if (benchVo != null) {
            TextViewUtil.setTextVisible(navMidTitleTv, benchVo.getLeftTopText());
            String infoId = mFilterView.getCurrentInfoId() == null ? "" : mFilterView.getCurrentInfoId();
            mTalentOldUserCard.updateUi(benchVo, infoId);
        }
    }

    /**
     * Rounds the action bar layout with the corner type and a 16dp radius. The action bar gets a
     * top-to-bottom gradient between the two parsed colours; only the first four radius entries
     * are non-zero.
     */
    private void switchGrayActionBarStyle() {
        float cornerRadius = DpUtils.dip2px(mHostActivity, 16f);
        posActionBarLayout.setBackground(
                DrawableGetUtil.getNeedDrawable(DrawableGetUtil.getCornersByType(9, cornerRadius),
                        getResources().getColor(com.dortefen.hrg.interfacelayer.R.color.jobb_bg_color))
        );
        posActionBar.setBackground(DrawableGetUtil.getGradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new float[]{
                cornerRadius, cornerRadius,
                cornerRadius, cornerRadius,
                0, 0,
                0, 0}, new int[]{
                SafeOperateUtil.parseColor("#CCFFFFFF"),
                SafeOperateUtil.parseColor("#00FFFFFF")
        }));
    }

    /**
     * Hides both entries when there is no jobSeek or its action URL is empty. Otherwise the image
     * and the text are shown independently, and each opens the same action URL through a listener
     * that ignores double clicks.
     */
    private void showSwitchToCView() {
        if (workBenchData == null || workBenchData.getJobSeek() == null) {
            hideSwitchToRoleCViews();
            return;
        }
        final JobSeek jobSeek = workBenchData.getJobSeek();
        if (TextUtils.isEmpty(jobSeek.getActionUrl())) {
            hideSwitchToRoleCViews();
            return;
        }
        if (TextUtils.isEmpty(jobSeek.getImgUrl())) {
            sdvSwitchToRoleC.setVisibility(View.INVISIBLE);
        } else {
            sdvSwitchToRoleC.setVisibility(View.VISIBLE);
            sdvSwitchToRoleC.setupViewAutoScale(jobSeek.getImgUrl());
            sdvSwitchToRoleC.setOnClickListener(new NoDoubleClickListener() {
                @Override
                protected void onNoDoubleClick(View v) {
                    switchToRoleB(jobSeek.getActionUrl());
                }
            });
        }

        if (TextUtils.isEmpty(jobSeek.getText())) {
            tvSwitchToRoleC.setVisibility(View.INVISIBLE);
        } else {
            tvSwitchToRoleC.setText(jobSeek.getText());
            tvSwitchToRoleC.setVisibility(View.VISIBLE);
            tvSwitchToRoleC.setOnClickListener(new NoDoubleClickListener() {
                @Override
                protected void onNoDoubleClick(View v) {
                    switchToRoleB(jobSeek.getActionUrl());
                }
            });
        }
    }

    private void hideSwitchToRoleCViews() {
        sdvSwitchToRoleC.setVisibility(View.INVISIBLE);
        tvSwitchToRoleC.setVisibility(View.INVISIBLE);
    }

    /**
     * Traces and follows the link through the router only for a non-empty scheme.
     */
    private void switchToRoleB(String scheme) {
        if (!TextUtils.isEmpty(scheme)) {
            ZpTrace.build(this, "zp_b_find_talents_bcchange_click", "zp_b_find_talents")
                    .trace();
            ZPRouterProvider.INSTANCE.jump(mHostActivity, scheme);
        }
    }

    /**
     * mTaskTipCtr is created in initData, so visibility callbacks that arrive before that are
     * ignored here.
     */
    private void taskTipCtrResume() {
        if (mTaskTipCtr != null) {
            mTaskTipCtr.onResume();
        }
    }

    private void taskTipCtrPause() {
        if (mTaskTipCtr != null) {
            mTaskTipCtr.onPause();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mTaskTipCtr != null) {
            mTaskTipCtr.onDestroy();
        }
        PageRealExpHelper.pageBreak(pageSession);
    }

    @Override
    public void onClick(View v) {
        WmdaAgent.onViewClick(v);
        int id = v.getId();
        if (id == R.id.navi_back) {
            onBackViewClick();
        } else if (id == R.id.navi_middle_title_view) {
            smoothScrollToTop();
        }
    }

    /**
     * When the app bar is offset, its offset is reset to 0 and it expands with animation. The
     * current resume list is then asked to scroll to its top.
     */
    private void smoothScrollToTop() {
        ViewGroup.LayoutParams params = appBarLayout.getLayoutParams();
        if (params instanceof CoordinatorLayout.LayoutParams) {
            CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) params;
            CoordinatorLayout.Behavior behavior = layoutParams.getBehavior();
            if (behavior instanceof AppBarLayout.Behavior) {
                AppBarLayout.Behavior appBarLayoutBehavior = (AppBarLayout.Behavior) behavior;
                if (appBarLayoutBehavior.getTopAndBottomOffset() != 0) {
                    appBarLayoutBehavior.setTopAndBottomOffset(0);
                    appBarLayout.setExpanded(true, true);
                }
            }
        }
        Fragment rootFragment = ViewPagerUtil.findCurrentFragment(talentViewPager);
        if (rootFragment instanceof ITalentResumeList) {
            ITalentResumeList fragment = (ITalentResumeList) rootFragment;
            fragment.smoothScrollToTop();
        }
    }

    /**
     * 加入状态栏空PlaceHolder
     */
    private void fitStatusBar(View contentView) {
        // The height is set on the layout params during view creation, before the first layout, so
        // the placeholder is measured at the status bar height.
        int statusBarHeight = DpUtils.getStatusBarHeight(getActivity());
        statusBarHolder = contentView.findViewById(R.id.talent_status_bar_placeholder);
        ViewGroup.LayoutParams layoutParams = statusBarHolder.getLayoutParams();
        if (layoutParams != null) {
            layoutParams.height = statusBarHeight;
        }
    }

    /**
     * Shared by the navigation back button and the guide view's back callback. Protected, so
     * subclasses can change the behaviour.
     */
    protected void onBackViewClick() {
        if (getActivity() != null) {
            getActivity().onBackPressed();
        }
    }

    @Override
    public void refreshInfoList() {
        mFilterView.getData(true);
        mFilterView.initCurrentInfo();
    }

    @Override
    public boolean isWorkbenchShow() {
        return workBenchData != null && workBenchData.getHaveWorkbench();
    }

    @Override
    public String getJingxuanId() {
        if (mSelectedView != null) {
            return mSelectedView.getSelectedData();
        }
        return "";
    }

    @Override
    public String getJinrikeliaoId() {
        if (mTodayCanChatView != null) {
            return mTodayCanChatView.getSelectedData();
        }
        return "";
    }

    @Override
    public Map<String, Object> getSelectFilterParam() {
        if (talentFilterCtr != null) {
            return talentFilterCtr.getSelectKeyMap();
        }
        return null;
    }

    /**
     * Called from subclasses when unread counts change, to refresh the old-user card's unread
     * number.
     */
    protected void updateTalentOldUserCardUpdateUnread() {

        if (mTalentOldUserCard != null) {
            mTalentOldUserCard.updateUnReadNum();
        }
    }

    @Override
    public void onRefreshComplete() {
        if (mSmartRefreshLayout != null) {
            mSmartRefreshLayout.finishRefresh();
            mSmartRefreshLayout.finishLoadMore();
        }
    }

    @Override
    public RecyclerView.OnScrollListener getContainerScrollListener() {
        return recyclerScrollListener;
    }

    private ZpbFindTalentShareVM getVM() {
        // Caches the first model obtained for the host activity.
        if (viewModel == null) {
            viewModel = ZpbFindTalentShareVM.getVM(getActivity());
        }
        return viewModel;
    }

    @Override
    public String getTracePageName() {
        return new PageInfo(getContext(), this).toPageInfoName();
    }

    @Override
    public IScreenAnomalyAction getMonitorAction() {
        return screenAnomalyMonitor;
    }

    @Override
    public View getScreenScanView() {
        return getView();
    }

    @Override
    public IScreenAnomalyAction getWhiteScreenMonitor() {
        return screenAnomalyMonitor;
    }

    /**
     * Discards its message, so the pager and tab listener log calls produce no output.
     */
    private void log(String msg) {
    }
}
