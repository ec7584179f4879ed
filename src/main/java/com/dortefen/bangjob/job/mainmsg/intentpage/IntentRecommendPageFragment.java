/*
 * Shows a paged, filterable list of recommended resumes, with an optional promotion card and a
 * bottom floating banner, and lets the user call a candidate or unlock their resume. Each load
 * runs a promotion-strategy request first. Only after it succeeds or fails does the resume-list
 * request for the current page and filter ids run, and the list is filled once the response's font
 * has downloaded. Filter popups, pull-to-refresh and the empty and error views all restart the
 * load through initData. Unlocking goes through a hidden web view, whose outcome returns as bus
 * events that update the shared list mArrayList in place. Scroll distance, with counters kept per
 * day in the user key-value store, decides when the banner slides in.
 */
package com.dortefen.bangjob.job.mainmsg.intentpage;

import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dortefen.bangbang.uicomponents.IMImageView;
import com.dortefen.bangbang.uicomponents.IMListView;
import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangbang.uicomponents.filtercomponent.IIMExFilterSelectListener;
import com.dortefen.bangbang.uicomponents.filtercomponent.IMExFilterComponent;
import com.dortefen.bangbang.uicomponents.filtercomponent.IMFilterListView;
import com.dortefen.bangbang.uicomponents.filterentities.BaseFilterEntity;
import com.dortefen.bangbang.uicomponents.pulltorefresh.PullToRefreshBase;
import com.dortefen.bangbang.uicomponents.pulltorefresh.PullToRefreshListView;
import com.dortefen.bangbang.uicomponents.utils.ScreenUtils;
import com.dortefen.bangjob.R;
import com.dortefen.bangjob.common.call.SecrectCallManager;
import com.dortefen.bangjob.common.im.msg.sysmsg.ResumeHelper;
import com.dortefen.bangjob.common.rx.task.job.GetRecommendResumeListTask;
import com.dortefen.bangjob.job.adapter.JobResumeFilterAdapterV2;
import com.dortefen.bangjob.job.authentication.JobAuthGuide;
import com.dortefen.bangjob.job.helper.JobResumeDetailHelper;
import com.dortefen.bangjob.job.helper.SAMonitorHelper;
import com.dortefen.bangjob.job.jobaction.action.InviteResumeNextAction;
import com.dortefen.bangjob.job.mainmsg.IPageUserVisible;
import com.dortefen.bangjob.job.mainmsg.unread.MainMsgUpdateManger;
import com.dortefen.bangjob.job.model.ScretNumberIsOfflineVo;
import com.dortefen.bangjob.job.model.vo.BusinessPromoteIntentDeliverVo;
import com.dortefen.bangjob.job.model.vo.JobRecommendResumeModel;
import com.dortefen.bangjob.job.model.vo.JobSearchFilterVo;
import com.dortefen.bangjob.job.task.GetSecretNumberIsOfflineTask;
import com.dortefen.client.core.logger.core.Logger;
import com.dortefen.client.core.rx.fun.subscriber.SimpleSubscriber;
import com.dortefen.client.core.rx.module.bus.RxBus;
import com.dortefen.client.core.rx.module.bus.event.Event;
import com.dortefen.client.core.rx.module.bus.event.SimpleEvent;
import com.dortefen.client.core.utils.JsonUtils;
import com.dortefen.client.core.xmpermission.OnPermission;
import com.dortefen.client.core.xmpermission.Permission;
import com.dortefen.client.core.xmpermission.PermissionState;
import com.dortefen.client.framework.base.RxActivity;
import com.dortefen.client.framework.component.trace.ZCMTrace;
import com.dortefen.client.framework.constant.JobSharedKey;
import com.dortefen.client.framework.docker.Docker;
import com.dortefen.client.framework.jump.router.RouterPacketHelper;
import com.dortefen.client.framework.jump.router.core.RouterSourceHelper;
import com.dortefen.client.framework.jump.router.core.ZPRouter;
import com.dortefen.client.framework.jump.webviews.IWebViewClient;
import com.dortefen.client.framework.jump.webviews.RichWebView;
import com.dortefen.client.framework.mvp.RxActionFragment;
import com.dortefen.client.framework.protoconfig.module.font.IFontManager;
import com.dortefen.client.framework.protoconfig.module.jobauth.callback.JobAuthGuideShowListener;
import com.dortefen.client.framework.protoconfig.module.jobauth.vo.JobGuideAuthVo;
import com.dortefen.client.framework.protoconfig.module.jobresume.ExposureBaseItem;
import com.dortefen.client.framework.protoconfig.module.jobresume.vo.JobResumeListItemVo;
import com.dortefen.client.framework.protoconfig.module.router.RouterSourceType;
import com.dortefen.client.framework.protoconfig.serviceapi.been.Wrapper02;
import com.dortefen.client.framework.user.UserHelper;
import com.dortefen.client.framework.util.realexp.PageDefine;
import com.dortefen.client.framework.utils.JSDownResumeUtils;
import com.dortefen.client.framework.utils.MMKVHelper;
import com.dortefen.client.framework.utils.PermissionAllowDialog;
import com.dortefen.client.framework.utils.ZCMPermissionTextUtils;
import com.dortefen.client.framework.utils.ZCMPermissions;
import com.dortefen.client.framework.utils.exposure.JobInfoCollectionManager;
import com.dortefen.client.framework.utils.exposure.calculator.SingleListViewItemActiveCalculator;
import com.dortefen.client.framework.utils.exposure.scroll.ListViewItemPositionGetter;
import com.dortefen.client.module.job.detail.task.BusinessPromoteTask;
import com.dortefen.hrg.clickcheck.ClickEventType;
import com.dortefen.hrg.clickcheck.view.ClickEventCaptureView;
import com.dortefen.hrg.envcheck.EnvReport;
import com.dortefen.hrg.realexp.PageRealExpCalculator;
import com.dortefen.hrg.sam.ScreenAnomalyMonitor;
import com.dortefen.hrg.sam.interfaces.IScreenAnomalyAction;
import com.dortefen.hrg.sam.interfaces.IViewScreenAnomalyMonitor;
import com.dortefen.hrg.zpwidgets.ShapeTextView;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

/**
 * The fragment is its own pull-to-refresh listener, item-click handler, filter-tab listener,
 * scroll-direction listener, visibility callback and screen-anomaly source, so all of that wiring
 * happens in initView and initFilter.
 */
public class IntentRecommendPageFragment extends RxActionFragment implements PullToRefreshBase.OnRefreshListener2<IMListView>, AdapterView.OnItemClickListener, IMExFilterComponent.OnButtonClickListener, PullToRefreshListView.scrollDirectionListener, IPageUserVisible, IViewScreenAnomalyMonitor {

    /**
     * Used as the log tag in onConfigurationChanged.
     */
    public static final String TAG = "IntentRecommendPageFragment";

    /**
     * Empty-state view; shown only when a load finishes with no items, and clicking it reloads
     * from page one.
     */
    private View noDataLayout;
    /**
     * Error view; shown only when page one fails to load, and clicking it reloads from page one.
     */
    private View errorLayout;
    private PullToRefreshListView refreshListView;
    /**
     * Filter bar with four tabs, in the order set up in initFilter: recommendation, job, gender
     * and age.
     */
    private IMExFilterComponent resumefilter;
    /**
     * Popup list views, kept in the same order as titleArr; onFilterChange uses indexOf on this
     * list to find which tab title to change.
     */
    private ArrayList<View> mViewArray;
    private ArrayList<String> titleArr;
    private LinearLayout authContainer;
    private TextView authTipTitle;
    /**
     * Last guide data from JobAuthGuide; its title fills the top auth banner.
     */
    private JobGuideAuthVo mJobGuideAuthVo;

    /**
     * Container that initBottomFloatLayout clears and refills with one of two banner layouts.
     */
    private RelativeLayout bottom_layout;
    /**
     * Root of the inflated floating banner; it stays null until a promotion response with a
     * trigger entity arrives, and every show or hide helper returns early while it is null.
     */
    private RelativeLayout mBottomLayout;
    private SimpleDraweeView mBottomLayoutIcon;
    private IMTextView mBottomLayoutTitle;
    private IMTextView mBottomLayoutContent;
    private IMTextView mBottomLayoutButton;
    private IMImageView mBottomLayoutClose;
    /**
     * Scroll rules for the banner: trigger1 is the scroll distance in list heights, and trigger2
     * is the number of times the banner may show per day.
     */
    private BusinessPromoteIntentDeliverVo.BottomFloatData.TriggerEntity mTriggerEntity;
    /**
     * Parsed promotion response; its listBottomItem flag decides whether the object itself is
     * added as the last list row.
     */
    private BusinessPromoteIntentDeliverVo mBusinessPromoteVo;
    private ShapeTextView tvNoDataStvBtn;
    private TextView tvNoDataContent;
    private TextView tvNoDataTitle;
    /**
     * Wrapper around the list content; the auth banner pushes it down, and it is hidden on the
     * empty state and on a page-one error.
     */
    private ViewGroup noBusinessLayout = null;

    /**
     * 性别条件信息
     **/
    private ArrayList<BaseFilterEntity> sexTypeListData;
    /**
     * 职位条件信息
     **/
    private ArrayList<BaseFilterEntity> jobTypeListData;

    /**
     * 年龄条件信息
     **/
    private ArrayList<BaseFilterEntity> ageTypeListData;


    /**
     * 推荐条件信息
     **/
    private ArrayList<BaseFilterEntity> recommendTypeListData;

    /**
     * 展示性别选择的listview
     **/
    private IMFilterListView<BaseFilterEntity> sexTypeList;
    /**
     * 展示职位选择的listview
     **/
    private IMFilterListView<BaseFilterEntity> jobTypeList;

    /**
     * 展示年龄选择的listview
     **/
    private IMFilterListView<BaseFilterEntity> ageTypeList;

    /**
     * 展示推荐选择的listview
     **/
    private IMFilterListView<BaseFilterEntity> recommendTypeList;

    /**
     * 性别id 不限为-1
     **/
    private String sexType = "-1";
    /**
     * 职位id 不限为-1
     **/
    private String jobType = "-1";
    /**
     * 推荐类型
     **/
    private String recommendType = "-1";

    /**
     * 年龄id 不限为-1
     **/
    private String ageType = "-1";

    /**
     * 缓存标识符
     **/
    private String cacheflag = "";

    /**
     * 当前筛选条件
     **/
    private JobSearchFilterVo filterVo = new JobSearchFilterVo();

    /**
     * 当前请求的页码信息
     **/
    private int currentPageNumber = 0;

    /**
     * 简历列表包装类
     **/
    private JobResumeFilterAdapterV2 mAdapter;

    /**
     * 简历列表数据信息
     **/
    private ArrayList<JobResumeListItemVo> mArrayList = new ArrayList<>();


    /**
     * Mostly hidden web view that loads the resume-unlock page and then calls its download script;
     * it is shown only while an unlock is running.
     */
    private RichWebView resumeDownloadWebView;//下载简历

    /**
     * Exposure tracker for list rows; rows that scroll out of view are handed to
     * JobInfoCollectionManager.
     */
    private SingleListViewItemActiveCalculator mCalculator;

    /**
     * Row whose unlock is in progress; onPageFinished reads its ids to build the script call.
     */
    private JobResumeListItemVo clickToDownloadResumeVo;

    /**
     * Adapter index of the last tapped row, already corrected for list header views.
     */
    private int clickPosition = -1;

    /**
     * True until the first location permission request finishes; after that,
     * checkLocationPermission only checks and never asks again.
     */
    boolean isShowGuidePermissionDialog = true;

    /**
     * Index of the filter tab whose popup was last opened, or -1 once a choice is made; used to
     * reopen the popup after a configuration change.
     */
    private int lastShowenFilterIndex = -1;

    private JobResumeListItemVo mJobResumeListItemVo;

    /**
     * Upward scroll in pixels added up since the banner last showed or was hidden by reaching the
     * promotion row.
     */
    private int mTotalDy = 0;
    /**
     * Height of the list in pixels, captured once after the first layout with a non-zero height.
     */
    private int listHeight = 0;
    /**
     * How many times the banner has shown today; it is mirrored into the user key-value store each
     * time the banner shows.
     */
    private int times;
    /**
     * Guards against adding the promotion row more than once; reset when page one reloads.
     */
    private boolean mHasAddBussPro = false;
    /**
     * Page-timing session id; it is created before any PageRealExpCalculator call, and every later
     * call passes it.
     */
    private String session;

    /**
     * Handles the call/unlock button on each row; the button's tag holds the row index as a
     * string.
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            WmdaAgent.onViewClick(v);
            try {
                // A missing or non-numeric tag, or an index outside mArrayList, throws; the catch
                // below absorbs it, so the click does nothing.
                int position = Integer.valueOf(v.getTag().toString());
                clickToDownloadResumeVo = mArrayList.get(position);
                if (clickToDownloadResumeVo == null)
                    return;

                // An unlocked resume is called at once through the secret-call manager, and
                // protectphone equal to 1 asks for a protected number.
                if (clickToDownloadResumeVo.isDownloadedResume) {

                    ZCMTrace.trace(pageInfo(),"zcm_msg_intention_talent_list_call_b_click",clickToDownloadResumeVo.inviteDataKey,UserHelper.getUid(),String.valueOf(clickToDownloadResumeVo.isSkillCert));


                    SecrectCallManager.getInstance(getContext(), 8).exeCall(clickToDownloadResumeVo.phone, clickToDownloadResumeVo.resumeID, (clickToDownloadResumeVo.protectphone == 1),clickToDownloadResumeVo.resumeBrand);
                } else {
                    // A locked resume is unlocked by showing the web view and loading the mask
                    // page for this resume and job; the actual download starts in onPageFinished.
                    resumeDownloadWebView.setVisibility(View.VISIBLE);
                    String loadUrl = "https://resume.example/zcm/resumemask?id=" + clickToDownloadResumeVo.resumeID + "&infoId=" + clickToDownloadResumeVo.applyjobid;
                    resumeDownloadWebView.loadUrl(loadUrl);

                    traceClickToDownload();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Handles the online-chat button on each row, reading the row index from the tag in the same
     * way as clickListener.
     */
    private View.OnClickListener OnLinerChatListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            WmdaAgent.onViewClick(v);
            try {
                ZCMTrace.trace(pageInfo(), "zcm_msg_recommend_online_btn_click");

                int position = Integer.valueOf(v.getTag().toString());
                JobResumeListItemVo vo = mArrayList.get(position);
                if (vo == null)
                    return;
                // The invite flow runs as a framework action tied to this fragment's activity and
                // gets the row position so it can act on the right item.
                execNewAction(new InviteResumeNextAction((RxActivity) getIMActivity(), position, vo, 129));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fetches the secret-number state early so it is set before any call; initData fetches it
        // again on every load.
        initSecretNumberState();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The session must exist before pageCreate and before any data call, because every timing
        // call below passes it.
        session = PageDefine.mainMsgIntentRecommend.createSession(this);
        PageRealExpCalculator.pageCreate(session);

        // The inflated layout is wrapped in a click-capture view tagged with the recommend-page
        // type, and the wrapper is what the fragment returns.
        View view = ClickEventCaptureView.Companion.generateWrapperView(requireContext(),inflater.inflate(R.layout.fragment_main_msg_intent_recommend_page, container, false), ClickEventType.RECOMMEND_PAGE.getType(), "");
        // initView must run first: initFilter needs resumefilter, and the auth callback needs
        // noBusinessLayout.
        initView(view);
        initFilter();
        initCloseEvent();
        initNetWorkEvent();
        initEvent();
        initAuthGuide();
        EnvReport.checkAndReport(getContext(), 10014);
        return view;
    }

    @Override
    protected void lazyLoadOnce() {
        initData(true);
    }

    /**
     * Stores the server's stopDown flag in a static field on ScretNumberIsOfflineVo, so it is
     * shared by everything that reads it; a null response leaves the old value.
     */
    private void initSecretNumberState() {
        Subscription subscription = submitForObservable(new GetSecretNumberIsOfflineTask()).subscribe(new SimpleSubscriber<ScretNumberIsOfflineVo>() {
            @Override
            public void onNext(ScretNumberIsOfflineVo ret) {
                if (ret != null) {
                    ScretNumberIsOfflineVo.curSecretNumberState = ret.stopDown;
                }
            }
        });
        // Registered with the fragment so the request is cleaned up together with its other
        // subscriptions.
        addSubscription(subscription);

    }


    private void initView(View view) {
        initDownloadResumeWebView(view);
        refreshListView = (PullToRefreshListView) view.findViewById(R.id.listview);
        authContainer = (LinearLayout) view.findViewById(R.id.fragment_recommend_auth_container);
        authTipTitle = (TextView) view.findViewById(R.id.fragment_recommend_title);
        // The fragment's own onClick handles the auth banner, the empty view and the error view,
        // telling them apart by view id.
        authContainer.setOnClickListener(this);

        resumefilter = (IMExFilterComponent) view.findViewById(R.id.resumefilter);
        resumefilter.setOnTabClickListener(this);

        noDataLayout = view.findViewById(R.id.resume_recommend_no_data_layout);
        errorLayout = view.findViewById(R.id.resume_recommend_error_layout);
        noDataLayout.setVisibility(View.GONE);
        errorLayout.setVisibility(View.GONE);
        noDataLayout.setOnClickListener(this);
        errorLayout.setOnClickListener(this);


        // The adapter shares mArrayList and filterVo, so changes to either show up after the next
        // notifyDataSetChanged.
        mAdapter = new JobResumeFilterAdapterV2(getContext(), mArrayList, pageInfo(), clickListener);
        mAdapter.setFilterVo(filterVo);
        mAdapter.setOnLineChatListener(OnLinerChatListener);
        refreshListView.setAdapter(mAdapter);
        refreshListView.setOnItemClickListener(this);
        // BOTH allows pull-down to reload and pull-up for the next page; loadRecommendResumeList
        // switches to PULL_FROM_START on the last page.
        refreshListView.setMode(PullToRefreshBase.Mode.BOTH);
        refreshListView.setOnRefreshListener(this);
        refreshListView.setScrollListener(this);
        // The height is zero before the first layout, so the listener waits for a non-zero value
        // and then removes itself. Until then listHeight is 0, which makes the banner's scroll
        // threshold 0.
        refreshListView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                int height = refreshListView.getHeight();
                if (height > 0) {
                    listHeight = height;
                    refreshListView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            }
        });
        // Needs mAdapter and refreshListView, so it has to come after both are set.
        setItemActiveCalculator();
        bottom_layout = view.findViewById(R.id.bottom_layout);
        noBusinessLayout = (ViewGroup) view.findViewById(R.id.empty_business_layout);
        tvNoDataTitle = view.findViewById(R.id.tv_no_data_title);
        tvNoDataContent = view.findViewById(R.id.tv_no_data_content);
        tvNoDataStvBtn = view.findViewById(R.id.tv_no_data_stv_btn);


    }

    /**
     * Asks once at creation whether to show the auth guide; initAuthGuide asks again on each
     * refresh event.
     */
    private void initEvent() {
        getIsGuideAuth();
    }

    /**
     * Each REFRESH_AUTH_LIST bus event asks again for the auth guide state, on the main thread.
     */
    private void initAuthGuide() {
        addSubscription(RxBus.getInstance().toObservableOnMain("REFRESH_AUTH_LIST").subscribe(new Action1<Event>() {
            @Override
            public void call(Event event) {
                getIsGuideAuth();
            }
        }));
    }


    /**
     * 获取是否需要展示认证引导
     */
    public void getIsGuideAuth() {
        // 23 is the page code passed to the guide query, and the same value is sent in its trace
        // events.
        JobAuthGuide.getIsAuthGuide((RxActivity) getIMActivity(), 23, new JobAuthGuideShowListener() {
            @Override
            public void showJobAuthGuide(JobGuideAuthVo vo, boolean show) {
                mJobGuideAuthVo = vo;
                // The banner shows only if the guide data is non-null; otherwise it is hidden even
                // when show is true.
                if (show && mJobGuideAuthVo != null) {
                    ZCMTrace.trace(pageInfo(), "auth_guide_topTip_show", "23");
                    authContainer.setVisibility(View.VISIBLE);
                    // Posted so the change runs after layout; the cast needs the wrapper's parent
                    // to be a LinearLayout. A 46dp top margin leaves room for the banner.
                    noBusinessLayout.post(new Runnable() {
                        @Override
                        public void run() {
                            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) noBusinessLayout.getLayoutParams();
                            int dp2px = ScreenUtils.dp2px(46);
                            layoutParams.setMargins(0, dp2px, 0, 0);
                            noBusinessLayout.setLayoutParams(layoutParams);

                        }
                    });
                    authTipTitle.setText(mJobGuideAuthVo.title);
                } else {
                    authContainer.setVisibility(View.GONE);
                    // Hiding the banner puts the wrapper's top margin back to zero, again after
                    // layout.
                    noBusinessLayout.post(new Runnable() {
                        @Override
                        public void run() {
                            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) noBusinessLayout.getLayoutParams();
                            layoutParams.setMargins(0, 0, 0, 0);
                            noBusinessLayout.setLayoutParams(layoutParams);
                        }
                    });
                }
            }

            @Override
            public void showError() {

            }
        });
    }

    /**
     * today is the day of the year, which is saved along with the show count when the banner
     * appears.
     */
    private void showOrHideBottomFloatView(int today) {
        if (mBottomLayout == null) {
            return;
        }
        int lastVisiblePosition = refreshListView.getLastVisiblePosition();
        // Once the promotion row is the last visible row, a visible banner slides away and the
        // scroll total restarts, so the two never show together.
        if (mAdapter.getListItem(lastVisiblePosition) instanceof BusinessPromoteIntentDeliverVo) {
            if (mBottomLayout.getVisibility() == View.VISIBLE) {
                hideBottomViewAnim();
                mTotalDy = 0;
            }
        }
        // Example: with trigger1 at 2 and listHeight at 800, the banner slides in after 1600 px of
        // upward scroll, if it is hidden. Each show raises times and stores both the count and the
        // day.
        if (mTotalDy >= mTriggerEntity.trigger1 * listHeight && mBottomLayout.getVisibility() == View.GONE) {
            showBottomViewAnim();
            mTotalDy = 0;
            times++;
            MMKVHelper.getUserKV().encode(JobSharedKey.JOB_BUSINESS_PROMOTE_FLOAT_SHOW_TIMES + "intent_recommend_page", times);
            MMKVHelper.getUserKV().encode(JobSharedKey.JOB_BUSINESS_PROMOTE_FLOAT_SHOW_DATE + "intent_recommend_page", today);
        }
    }

    private void hideBottomViewAnim() {
        if (mBottomLayout == null) {
            return;
        }
        // Loads the slide-down animation from the host activity and hides the view at once, so the
        // animation plays while it becomes GONE.
        Animation animation = AnimationUtils.loadAnimation(mActivity, R.anim.business_promote_down);
        mBottomLayout.setAnimation(animation);
        mBottomLayout.setVisibility(View.GONE);
    }

    private void showBottomViewAnim() {
        if (mBottomLayout == null) {
            return;
        }
        // The view is made visible before the animation is set, so the slide-up plays as it
        // appears.
        Animation animation = AnimationUtils.loadAnimation(mActivity, R.anim.business_promote_up);
        mBottomLayout.setVisibility(View.VISIBLE);
        if (mBusinessPromoteVo.bottomFloatData != null) {
            ZCMTrace.trace(pageInfo(), "zcm_dibufuchuang_show", "4", mBusinessPromoteVo.bottomFloatData.bsType + "");
        }
        mBottomLayout.setAnimation(animation);
        if (mTriggerEntity != null) {
            // Hides itself after 3000 ms; the runnable is kept in hideAction so onDestroy can
            // cancel it.
            mBottomLayout.postDelayed(hideAction = new Runnable() {
                @Override
                public void run() {
                    hideBottomViewAnim();
                }
            }, 3000);
        }
    }

    /**
     * Replaces any earlier banner: styleType 1 picks one layout and any other value picks the
     * default. Both layouts need the same child ids, because the lookups below do not depend on
     * style.
     */
    private void initBottomFloatLayout(BusinessPromoteIntentDeliverVo.BottomFloatData bottomFloatData) {
        LayoutInflater layoutInflater = LayoutInflater.from(getContext());
        bottom_layout.removeAllViews();
        View view = null;
        if (bottomFloatData.guideStrategyTemplate.styleType == 1) {
            view = layoutInflater.inflate(R.layout.business_promote_bottom_float_layout_ganji, bottom_layout, false);
            bottom_layout.addView(view);
        } else {
            view = layoutInflater.inflate(R.layout.business_promote_bottom_float_layout, bottom_layout, false);
            bottom_layout.addView(view);
        }
        mBottomLayout = view.findViewById(R.id.job_promote_float);
        mBottomLayoutIcon = view.findViewById(R.id.job_promote_icon);
        mBottomLayoutTitle = view.findViewById(R.id.job_promote_title);
        mBottomLayoutContent = view.findViewById(R.id.job_promote_content);
        mBottomLayoutButton = view.findViewById(R.id.job_promote_btn);
        mBottomLayoutClose = view.findViewById(R.id.job_promote_close);
    }

    private void setItemActiveCalculator() {
        mCalculator = new SingleListViewItemActiveCalculator(new SingleListViewItemActiveCalculator.OnScrollStatusListener() {
            @Override
            public void onSelectEnterPosition(ExposureBaseItem itemVal, int position) {
            }

            @Override
            public void onSelectExitPosition(ExposureBaseItem item, int position) {
                // Only the exit from view is recorded; entering is ignored.
                JobInfoCollectionManager.getInstance().put(item);
            }
        }, mAdapter, new ListViewItemPositionGetter(refreshListView.getMListView()));
    }

    /**
     * 初始化下载简历的webview控件
     */
    private void initDownloadResumeWebView(View rootView) {
        // Must run before the list setup, because clickListener and the bus subscriptions below
        // use this view.
        resumeDownloadWebView = (RichWebView) rootView.findViewById(R.id.resume_download_webview);
        resumeDownloadWebView.init(getActivity());
        // Three layers are made transparent (the HTML page, the view's background drawable and the
        // inner WebView) so that only what the page draws shows over the list.
        resumeDownloadWebView.setBackgroundColor(0);//（1） 设置html背景色，0为全透明

        Drawable background = resumeDownloadWebView.getBackground();//（2） 设置webview背景色
        if (background != null) {
            background.setAlpha(0);
        }

        WebView client = resumeDownloadWebView.getOrignalWebView();
        if (client != null) {
            client.setBackgroundColor(0);//（3） 设置其加载的页面的背景色-背景色全透明
            // Software drawing is set on the inner WebView right after its background is cleared.
            client.setLayerType(View.LAYER_TYPE_SOFTWARE, null);//（4） 使用软件绘制
        }


        resumeDownloadWebView.setWebViewClientListener(new IWebViewClient() {
            // Shared by this client's callbacks: cleared when a page starts, set on any load
            // error, and read when the page finishes.
            boolean isError = false;

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                isError = false;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // On a failed load, an error message is shown and the web view is hidden again, so
                // a broken page never covers the list.
                if (isError) {
                    showErrormsg();
                    resumeDownloadWebView.setVisibility(View.GONE);
                } else {
                    // With no pending row there is nothing to download, so the view is just
                    // hidden.
                    if (clickToDownloadResumeVo == null) {
                        resumeDownloadWebView.setVisibility(View.GONE);
                    } else {
                        // Calls the page's download function with four quoted values: resume id,
                        // series id, the series key for list source 1016, and the applied job id.
                        String jsStr = String.format("javascript:download('%s','%s','%s','%s')", new Object[]{clickToDownloadResumeVo.resumeID, clickToDownloadResumeVo.seriesId, JSDownResumeUtils.listSeriesKey(1016), clickToDownloadResumeVo.applyjobid});
                        resumeDownloadWebView.loadUrl(jsStr);
                    }
                }
            }

            @Override
            public void onPageFinishedResult(boolean isError) {

            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return false;
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                isError = true;
            }
        });

        // Listens for a successful unlock; the event may carry the unlocked resume with its phone
        // details.
        Subscription resumeDownSuccessSub = RxBus.getInstance().toObservableOnMain("bjob:resumeDownSuccess").subscribe(new SimpleSubscriber<Event>() {
            @Override
            public void onNext(Event event) {
                super.onNext(event);
                // The web view is hidden on every success event, even one without a resume
                // attached.
                resumeDownloadWebView.setVisibility(View.GONE);
                if (event instanceof SimpleEvent) {
                    SimpleEvent simpleEvent = (SimpleEvent) event;
                    Object extra = simpleEvent.getAttachObj();
                    if (extra != null && extra instanceof JobResumeListItemVo) {
                        JobResumeListItemVo vo = (JobResumeListItemVo) extra;
                        if (!TextUtils.isEmpty(vo.resumeID) && mArrayList != null) {
                            // Only the first row whose resumeID matches is updated; it gets the
                            // phone and protection flag and is marked downloaded, so the next
                            // button tap places a call instead of unlocking again.
                            for (JobResumeListItemVo itemVo : mArrayList) {
                                if (itemVo != null && vo.resumeID.equals(itemVo.resumeID)) {
                                    itemVo.resumeID = vo.resumeID;
                                    itemVo.phone = vo.phone;
                                    itemVo.protectphone = vo.protectphone;
                                    itemVo.isDownloadedResume = true;
                                    itemVo.isDownloadResume = true;
                                    if (null != mAdapter) {
                                        mAdapter.notifyDataSetChanged();
                                    }
                                    return;
                                }
                            }
                        }
                    }
                }
            }
        });

        addSubscription(resumeDownSuccessSub);

        // On a failed unlock the web view is simply hidden, and the row stays locked.
        Subscription resumeDownFailSub = RxBus.getInstance().toObservableOnMain("bjob:resumeDownFail").subscribe(new SimpleSubscriber<Event>() {
            @Override
            public void onNext(Event event) {
                super.onNext(event);
                resumeDownloadWebView.setVisibility(View.GONE);
            }
        });

        addSubscription(resumeDownFailSub);
    }

    /**
     * Builds the four filter popups; the order of titleArr and mViewArray decides the tab
     * positions, and each selection goes to onFilterChange.
     */
    private void initFilter() {
        titleArr = new ArrayList<>();
        mViewArray = new ArrayList<>();

        recommendTypeListData = ResumeHelper.getRecommendFilterData();

        recommendTypeList = new IMFilterListView<BaseFilterEntity>(getContext(), recommendTypeListData);
        recommendTypeList.setOnSelectListener(new IIMExFilterSelectListener() {
            @Override
            public void getValue(Object object) {
                onFilterChange(recommendTypeList, object);
            }
        });

        // The job list begins with only the "all" entry, id -1; updatJobTypeData fills in real
        // jobs from the first page of each load.
        jobTypeListData = new ArrayList<>();
        jobTypeListData.add(new BaseFilterEntity("-1", "全部职位"));
        jobTypeList = new IMFilterListView<BaseFilterEntity>(getContext(), jobTypeListData);
        jobTypeList.setOnSelectListener(new IIMExFilterSelectListener() {
            @Override
            public void getValue(Object object) {
                onFilterChange(jobTypeList, object);
            }
        });

        sexTypeListData = ResumeHelper.getSexFilterData();
        sexTypeList = new IMFilterListView<BaseFilterEntity>(getContext(), sexTypeListData);
        sexTypeList.setOnSelectListener(new IIMExFilterSelectListener() {
            @Override
            public void getValue(Object object) {
                onFilterChange(sexTypeList, object);
            }
        });


        ageTypeListData = ResumeHelper.getAgeFilterData();
        ageTypeList = new IMFilterListView<BaseFilterEntity>(getContext(), ageTypeListData);
        ageTypeList.setOnSelectListener(new IIMExFilterSelectListener() {
            @Override
            public void getValue(Object object) {
                onFilterChange(ageTypeList, object);
            }
        });

        titleArr.add("综合精选");
        titleArr.add("全部职位");
        titleArr.add("性别不限");
        titleArr.add("年龄不限");


        // filterVo holds the display names of the current choices; the adapter reads them through
        // setFilterVo.
        filterVo.sortName = "综合精选";
        filterVo.cateName = "全部职位";
        filterVo.genderName = "性别不限";
        filterVo.ageName = "年龄不限";


        mViewArray.add(recommendTypeList);
        mViewArray.add(jobTypeList);
        mViewArray.add(sexTypeList);
        mViewArray.add(ageTypeList);

        // Titles and popup views are paired by index, so the two lists must stay the same length
        // and order.
        resumefilter.setValue(titleArr, mViewArray);


    }

    /**
     * Closes the open popup, clears the remembered tab, stores the new id and name for the
     * matching filter, and reloads from page one. A null or non-entity selection only closes the
     * popup.
     */
    public void onFilterChange(IMFilterListView targetVO, Object object) {
        resumefilter.onPressBack();
        lastShowenFilterIndex = -1;
        if (object == null)
            return;
        if (targetVO != null && object instanceof BaseFilterEntity) {
            BaseFilterEntity vo = (BaseFilterEntity) object;
            // Uses the popup's position in mViewArray as the tab index, which matches titleArr by
            // construction.
            int index = mViewArray.indexOf(targetVO);
            String typeStr = vo.getmName();
            // Names longer than four characters are cut to their first three plus "..."; for
            // example a five-character name becomes three characters and the dots.
            if(typeStr.length() > 4){
                typeStr = typeStr.substring(0,3) + "...";
            }
            resumefilter.setTitle(typeStr, index);

            // Which popup sent the selection is checked by identity, so each branch updates only
            // its own id and filterVo name.
            if (targetVO == recommendTypeList) {
                recommendType = vo.getmId();
                filterVo.sortName = vo.getmName();
                ZCMTrace.trace(pageInfo(), "zcm_msg_intention_talent_filter_click","recType",vo.getmName(), vo.getmId());
            } else if (targetVO == jobTypeList) {
                jobType = vo.getmId();
                filterVo.cateName = vo.getmName();
                ZCMTrace.trace(pageInfo(), "zcm_msg_intention_talent_filter_click", "job", vo.getmName(), vo.getmId());
            } else if (targetVO == sexTypeList) {
                sexType = vo.getmId();
                filterVo.genderName = vo.getmName();
                ZCMTrace.trace(pageInfo(), "zcm_msg_intention_talent_filter_click", "sex",vo.getmName(),vo.getmId());
            } else if (targetVO == ageTypeList) {
                // For age the full name is shown again, replacing the shortened title set above.
                typeStr = vo.getmName();
                resumefilter.setTitle(typeStr, index);
                ageType = vo.getmId();
                filterVo.ageName = vo.getmName();
                ZCMTrace.trace(pageInfo(), "zcm_msg_intention_talent_filter_click", "age", vo.getmName(), vo.getmId());
            }
            // Any filter change starts over from page one with the new ids.
            initData(true);
        }
    }

    /**
     * @param isReset true 重新加载第一页，false 加载下一页
     */
    private void initData(final boolean isReset) {
        PageRealExpCalculator.dataStart(session, "business_strategy");
        initSecretNumberState();
        String[] mJobRoles = new String[]{"C", "D"};
        addSubscription(new BusinessPromoteTask(mJobRoles, "4").exeForObservable().subscribe(new SimpleSubscriber<Wrapper02>() {
            @Override
            public void onNext(Wrapper02 wrapper) {
                // Only a response with result code 0 and a non-null result is parsed; a parse
                // error is printed and the list still loads.
                if (wrapper!= null && wrapper.result != null && wrapper.resultcode == 0) {
                    try {
                        mBusinessPromoteVo = JsonUtils.getDataFromJson(wrapper.result.toString(), BusinessPromoteIntentDeliverVo.class);
                        // The banner is set up only when the float data carries a trigger entity;
                        // otherwise mTriggerEntity stays as it was.
                        if (mBusinessPromoteVo != null && mBusinessPromoteVo.bottomFloatData != null && mBusinessPromoteVo.bottomFloatData.triggerEntity != null) {
                            setBottomLayoutView(mBusinessPromoteVo.bottomFloatData);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // A reset goes back to page 1 and turns load-more back on; otherwise the page
                // number moves ahead by one before the request.
                if (isReset) {
                    currentPageNumber = 1;
                    refreshListView.setMode(PullToRefreshBase.Mode.BOTH);
                } else {
                    currentPageNumber++;
                }
                getData();

                PageRealExpCalculator.dataEnd(session, "business_strategy", 0);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (isReset) {
                    currentPageNumber = 1;
                    refreshListView.setMode(PullToRefreshBase.Mode.BOTH);
                } else {
                    currentPageNumber++;
                }
                getData();

                // Ends the strategy timing with status 1 on error and 0 on success.
                PageRealExpCalculator.dataEnd(session, "business_strategy", 1);
            }
        }));
    }

    /**
     * Fills the banner from the strategy template and wires its two buttons; without both a
     * template and a trigger entity nothing changes.
     */
    private void setBottomLayoutView(final BusinessPromoteIntentDeliverVo.BottomFloatData bottomFloatData) {
        if (bottomFloatData.guideStrategyTemplate != null && bottomFloatData.triggerEntity != null) {
            mTriggerEntity = bottomFloatData.triggerEntity;
            initBottomFloatLayout(bottomFloatData);
            final BusinessPromoteIntentDeliverVo.BottomFloatData.GuideStrategyTemplate guideStrategyTemplate = bottomFloatData.guideStrategyTemplate;
            mBottomLayoutIcon.setImageURI(guideStrategyTemplate.iconUrl);
            mBottomLayoutTitle.setText(guideStrategyTemplate.title);
            mBottomLayoutContent.setText(guideStrategyTemplate.subtitle);
            mBottomLayoutButton.setText(guideStrategyTemplate.buttonName);

            mBottomLayoutButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    WmdaAgent.onViewClick(view);
                    // The action button opens the template's jump URL with the chat source type.
                    ZPRouter.jump(getActivity(), guideStrategyTemplate.buttonJumpUrl, RouterSourceType.CHAT);
                    if (mBusinessPromoteVo.bottomFloatData != null) {
                        ZCMTrace.trace(pageInfo(), "zcm_dibufuchuang_click", "4", mBusinessPromoteVo.bottomFloatData.bsType + "");
                    }
                }
            });

            mBottomLayoutClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    WmdaAgent.onViewClick(view);
                    // Closing writes trigger2 as today's show count, so the times < trigger2 check
                    // in onScrollUpDistance stops the banner for the rest of the day.
                    MMKVHelper.getUserKV().encode(JobSharedKey.JOB_BUSINESS_PROMOTE_FLOAT_SHOW_TIMES + "intent_recommend_page", mTriggerEntity.trigger2);
                    hideBottomViewAnim();
                    if (mBusinessPromoteVo.bottomFloatData != null) {
                        ZCMTrace.trace(pageInfo(), "zcm_dibufuchuang_close", "4", mBusinessPromoteVo.bottomFloatData.bsType + "");
                    }
                }
            });
        }
    }

    /**
     * Requests one page with the four current filter ids, the page number and the cache flag from
     * the previous response, which is empty before the first one. A busy indicator shows while it
     * runs, and results arrive on the main thread.
     */
    public void getData() {
        PageRealExpCalculator.dataStart(session, "recommend_resume_list");

        GetRecommendResumeListTask tsk = new GetRecommendResumeListTask(sexType, jobType, recommendType, ageType, currentPageNumber, cacheflag);
        Subscription subscription = submitForObservableWithBusy(tsk).observeOn(AndroidSchedulers.mainThread()).subscribe(new SimpleSubscriber<JobRecommendResumeModel>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                showErrormsg(e);
                // A first-page failure swaps the content for the error view; a later-page failure
                // keeps the loaded rows visible.
                if (currentPageNumber == 1) {
                    noBusinessLayout.setVisibility(View.GONE);
                    errorLayout.setVisibility(View.VISIBLE);
                } else {
                    noBusinessLayout.setVisibility(View.VISIBLE);
                    errorLayout.setVisibility(View.GONE);
                }
                noDataLayout.setVisibility(View.GONE);
                refreshListView.onRefreshComplete();

                // Moves back from a failed later page, so the next pull-up asks for the same page
                // again.
                if (currentPageNumber > 1) {
                    currentPageNumber--;
                }

                PageRealExpCalculator.dataEnd(session, "recommend_resume_list", 1);

                // Reports the failed request to the screen-anomaly monitor under the list
                // endpoint.
                SAMonitorHelper.markUrlRequestError(screenAnomalyMonitor, e, "https://list.example/zcm/recommend/resumeList");
            }

            @Override
            public void onNext(final JobRecommendResumeModel jobRecommendResumeListModel) {
                super.onNext(jobRecommendResumeListModel);
                // 字体下载完成后再加载列表
                Docker.getGlobalVisitor().getFontManager().downloadFont(jobRecommendResumeListModel.getFontBean(), new IFontManager.IFontDownloadCallback() {
                    @Override
                    public void onFontDownloadCompleted(boolean success) {
                        loadRecommendResumeList(jobRecommendResumeListModel);
                    }
                });

                // The timing ends when the response arrives, before the rows are drawn.
                PageRealExpCalculator.dataEnd(session, "recommend_resume_list", 0);
            }
        });
        addSubscription(subscription);
    }

    /**
     * Merges one page into mArrayList: page 1 replaces all rows and rebuilds the job filter, later
     * pages append. It then picks which of the list, empty view or error view to show.
     */
    private void loadRecommendResumeList(JobRecommendResumeModel jobRecommendResumeListModel) {
        // Kept so the next page request sends it back to the server.
        cacheflag = jobRecommendResumeListModel.getCacheflag();
        if(currentPageNumber == 1){
            updatJobTypeData(jobRecommendResumeListModel.getJobList());
            mArrayList.clear();
            mHasAddBussPro = false;
        }
        mArrayList.addAll(jobRecommendResumeListModel.getList());
        // On the last page, pull-up is turned off, and the promotion object is added once as a
        // final row if the response asked for a list-bottom item.
        if(jobRecommendResumeListModel.isEndPage()) {
            refreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
            if (mBusinessPromoteVo != null && mBusinessPromoteVo.listBottomItem != null) {
                if (!mHasAddBussPro) {
                    mHasAddBussPro = true;
                    mArrayList.add(mBusinessPromoteVo);

                }
            }
        }
        if (jobRecommendResumeListModel != null) {
            // Only page 1 updates the unread record time, starting from its first item.
            if (jobRecommendResumeListModel.getList() != null &&!jobRecommendResumeListModel.getList().isEmpty() && currentPageNumber == 1) {
                updateRedRecord(jobRecommendResumeListModel.getList(), 0);
            }
        }
        mAdapter.notifyDataSetChanged();
        refreshListView.onRefreshComplete();
        // An empty list shows the no-data view with the server's guide text if there is any;
        // otherwise the list shows and a page-show event is traced.
        if (mArrayList.size() == 0) {
            noBusinessLayout.setVisibility(View.GONE);
            errorLayout.setVisibility(View.GONE);
            noDataLayout.setVisibility(View.VISIBLE);
            if (jobRecommendResumeListModel != null) {
                setNoDataGuide(jobRecommendResumeListModel.getEmptyMsg());
            }
        } else {
            noBusinessLayout.setVisibility(View.VISIBLE);
            errorLayout.setVisibility(View.GONE);
            noDataLayout.setVisibility(View.GONE);

            trace(false);
        }
        // Hands the response's exposure-log settings to the exposure collector after each page.
        JobInfoCollectionManager.getInstance().setup(jobRecommendResumeListModel.getExposureLog());
    }

    /**
     * Without a guide only the title is shown; with one, the title, subtitle and button are
     * filled, and the button goes to the guide's router action.
     */
    private void setNoDataGuide(JobRecommendResumeModel.EmptyMsgGuide emptyMsgGuide) {
        if (emptyMsgGuide == null) {
            tvNoDataTitle.setVisibility(View.VISIBLE);
            tvNoDataContent.setVisibility(View.GONE);
            tvNoDataStvBtn.setVisibility(View.GONE);
        } else {
            ZCMTrace.trace(pageInfo(),"zcm_resume_rec_null_view",emptyMsgGuide.logParam);
            tvNoDataTitle.setVisibility(View.VISIBLE);
            tvNoDataContent.setVisibility(View.VISIBLE);
            tvNoDataStvBtn.setVisibility(View.VISIBLE);
            tvNoDataTitle.setText(emptyMsgGuide.title);
            tvNoDataContent.setText(emptyMsgGuide.subTitle);
            tvNoDataStvBtn.setText(emptyMsgGuide.buttonTitle);
            tvNoDataStvBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    WmdaAgent.onViewClick(v);
                    ZCMTrace.trace(pageInfo(),"zcm_resume_rec_null_view_guide_click",emptyMsgGuide.logParam);
                    ZPRouter.navigation(RouterSourceHelper.of(getIMActivity()), emptyMsgGuide.buttonAction);
                }
            });
        }
    }

    /**
     * Rebuilds the job popup with "all" (id -1) first, then one entry per map entry, in the map's
     * iteration order. A null or empty map keeps the current entries.
     */
    private void updatJobTypeData(Map<String, String> jobList) {
        if (jobList != null && jobList.keySet().size() > 0) {
            ArrayList<BaseFilterEntity> newData = new ArrayList<>();
            newData.add(new BaseFilterEntity("-1", "全部职位"));
            for (Map.Entry<String, String> entry : jobList.entrySet()) {
                newData.add(new BaseFilterEntity(entry.getKey(), entry.getValue()));
            }
            jobTypeList.updateData(newData);
        }
    }


    @Override
    public void onPullDownToRefresh(PullToRefreshBase<IMListView> refreshView) {
        // Pull-down reloads from page one.
        initData(true);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<IMListView> refreshView) {
        // Pull-up loads the next page.
        initData(false);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
        WmdaAgent.onItemClick(parent, view, pos, id);

        try {
            // The list's header rows are counted in pos, so they are taken away; for example, pos
            // 3 with one header gives row 2.
            clickPosition = pos - refreshListView.getRefreshableView().getHeaderViewsCount();
            // An index outside the list throws and is only logged, so the tap is ignored.
            JobResumeListItemVo vo = mArrayList.get(clickPosition);
            if (vo == null)
                return;
            // The row is marked read before the detail opens, and the adapter refresh shows the
            // new state.
            vo.isRead = true;
            // Gives the detail screen the whole list, with source code 1016.
            JobResumeDetailHelper.open(getContext(), vo, mArrayList, 1016);
            mAdapter.notifyDataSetChanged();
            trace(true);

            ZCMTrace.trace(pageInfo(),"zcm_msg_intention_talent_list_item_click",vo.inviteDataKey,UserHelper.getUid(),String.valueOf(vo.isSkillCert));
        } catch (Exception e) {
            Logger.e(e.getMessage());
        }

    }


    @Override
    public void onClick(View v) {
        WmdaAgent.onViewClick(v);
        super.onClick(v);
        // Tells the fragment's own click targets apart by id; any other id is left to the base
        // class, called above.
        switch (v.getId()) {
            case R.id.resume_recommend_no_data_layout:
                ZCMTrace.trace(pageInfo(),"zcm_msg_intention_talent_list_empty_b_click");
                initData(true);
                break;
            case R.id.resume_recommend_error_layout:
                initData(true);
                break;
            case R.id.fragment_recommend_auth_container:
                ZCMTrace.trace(pageInfo(), "auth_guide_tipTip_click", "23");
                // The auth banner opens the auth list page with entry code 7.
                RouterPacketHelper.openAuthList(7).jump(getContext());
                break;
            default:
                break;
        }
    }

    /**
     * @param vos    招聘意向简历列表
     * @param offset 用于记录更新时间的条目下标
     */
    private void updateRedRecord(List<JobResumeListItemVo> vos, int offset) {
        if (vos == null || offset > vos.size() - 1)
            return;
        JobResumeListItemVo lastItem = vos.get(offset);
        // Items with no positive createTime are skipped without trying later ones.
        if (lastItem != null && lastItem.createTime > 0) {
            try {
                MainMsgUpdateManger.updateRecordTime(230, String.valueOf(lastItem.createTime));
            } catch (Exception e) {
                e.printStackTrace();
                if (offset < vos.size() - 1) {
                    updateRedRecord(vos, offset + 1);
                } else {
                    MainMsgUpdateManger.updateRecordTime(230, "");
                }
            }


        }
    }

    /**
     * recommendType "1" and "2" get their own event names, and every other value, including the
     * default "-1", uses the plain name.
     */
    private void trace(boolean isClick) {
        if ("1".equals(recommendType)) {
            ZCMTrace.trace(pageInfo(), isClick ? "job_recresume_item_click1" : "job_recresume_page_show1");
        } else if ("2".equals(recommendType)) {
            ZCMTrace.trace(pageInfo(), isClick ? "job_recresume_item_click2" : "job_recresume_page_show2");
        } else {
            ZCMTrace.trace(pageInfo(), isClick ? "job_recresume_item_click" : "job_recresume_page_show");
        }
    }

    /**
     * Maps the recommendation type to one of three download-click events, then always sends the
     * talent-list download event.
     */
    private void traceClickToDownload() {
        if ("1".equals(recommendType)) {
            ZCMTrace.trace(pageInfo(), "job_recresume_down_click");
        } else if ("2".equals(recommendType)) {
            ZCMTrace.trace(pageInfo(), "job_recresume_down_click1");
        } else {
            ZCMTrace.trace(pageInfo(), "job_recresume_down_click2");
        }

        ZCMTrace.trace(pageInfo(),"zcm_msg_intention_talent_list_download_click");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // The web view is detached from its parent before destroy, and is skipped if the view was
        // never created.
        if (resumeDownloadWebView != null) {
            ViewGroup parent = (ViewGroup) resumeDownloadWebView.getParent();
            if (parent != null) {
                parent.removeView(resumeDownloadWebView);
            }
            resumeDownloadWebView.destroy();
        }
        // Cancels a pending auto-hide so it cannot run after the fragment is gone.
        if (hideAction != null && mBottomLayout != null) {
            mBottomLayout.removeCallbacks(hideAction);
        }
        PageRealExpCalculator.pageBreak(session);
    }

    /**
     * Pending auto-hide task from showBottomViewAnim.
     */
    private Runnable hideAction;


    /*============================NetWorkVerification===============================*/
    private void initNetWorkEvent() {
        // When network verification succeeds, the list reloads from page one, but only if the page
        // is visible.
        Subscription subscription = RxBus.getInstance().toObservableOnMain("job_network_verification_success").subscribe(new SimpleSubscriber<Event>() {
            @Override
            public void onNext(Event event) {
                super.onNext(event);
                if (isVisible) {
                    initData(true);
                }
            }
        });
        addSubscription(subscription);
    }


    /**
     * 校验定位权限
     */
    private void checkLocationPermission() {
        // The first call asks the system; either answer clears the flag. A denial puts up the
        // permission explanation dialog, and then the banner row is added.
        if (isShowGuidePermissionDialog) {
            //弹出弹窗
            ZCMPermissions.with(getActivity()).permission(Permission.Group.LOCATION).request(new OnPermission() {
                @Override
                public void hasPermission() {
                    isShowGuidePermissionDialog = false;
                }

                @Override
                public void noPermission(List<PermissionState> pList) {
                    isShowGuidePermissionDialog = false;
                    String permissionMsg = ZCMPermissionTextUtils.getPermissionStr(pList);
                    // If the dialog's callback gets a null view, the app settings screen opens;
                    // the banner row is added either way.
                    PermissionAllowDialog.enqueueApply(getContext(), (view) -> {
                        if (view == null) {
                            ZCMPermissions.gotoPermissionSettings(getContext());
                        }
                        addPermisssionListView();
                    }, permissionMsg);
                }
            });
        } else {
            //直接判断是否有权限
            boolean hasStorage = ZCMPermissions.isHasPermission(getContext(), Permission.Group.LOCATION);
            if (!hasStorage) {
                addPermisssionListView();
            }
        }
    }

    /**
     * Adds a placeholder row with layout type 1 at the top, only when the list has rows and the
     * first row is not already that placeholder, so it is never added twice.
     */
    private void addPermisssionListView() {
        if (mAdapter != null && mArrayList != null && mArrayList.size() > 0) {
            // 1 为定位失败提示条目的布局类型
            if (mArrayList.get(0).getLayoutType() != 1) {
                JobResumeListItemVo model = new JobResumeListItemVo();
                model.setLayoutType(1);
                mArrayList.add(0, model);
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resumes exposure tracking and page timing together with the fragment.
        mCalculator.onResume();
        PageRealExpCalculator.pageResume(session);
    }

    @Override
    public void onPause() {
        super.onPause();
        mCalculator.onPause();

    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Each time the page becomes visible, it is checked for a blank screen through the anomaly
        // monitor.
        if(isVisibleToUser){
            checkWhiteScreenOnVisible(screenAnomalyMonitor);
        }
    }

    @Override
    public void onPageUserVisible() {
        ZCMTrace.trace(pageInfo(), "zcm_msg_intention_recommend_show");
        
        // Sets 230 as the current message page, then stops when there is no view yet or no unread
        // recommendations.
        MainMsgUpdateManger.getInstance().setMsgPageCode(230);
        if (refreshListView == null || !MainMsgUpdateManger.getInstance().hasRecdCount(230)) {
            return;
        }
        //清除未读数，有未读简历时刷新列表
        refreshListView.postDelayed(new Runnable() {
            @Override
            public void run() {
                // After 300 ms the unread count for code 230 is cleared, and a count above zero
                // starts the list's refreshing state.
                int unreadCount = MainMsgUpdateManger.getInstance().cleanRecdCountIfExist(230);
                if (unreadCount > 0) {
                    refreshListView.setRefreshing();
                }
            }
        }, 300);
    }

    @Override
    protected void lazyLoad() {
    }

    /**
     * 配置变化时，若筛选弹窗正在展示则重新打开
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        Logger.td(TAG, "index:" + lastShowenFilterIndex + "isShow:" + resumefilter.isPopWindowShow());
        // Reopens the same popup after a delay only if one was open and the user had not yet
        // chosen from it.
        if (lastShowenFilterIndex >= 0 && resumefilter.isPopWindowShow()) {
            resumefilter.ReopenWithDelayTime(lastShowenFilterIndex);
        }
    }

    @Override
    public void onClick(int index) {
        // Remembers the tab whose popup was just opened.
        lastShowenFilterIndex = index;
    }

    /*============================RefreshListViewScrollListener===============================*/
    @Override
    public void onScrollUp() {
        Logger.dn("onscrollchange","onScrollUp");
        // Scrolling up hides the filter bar and scrolling down brings it back, each only when it
        // is in the other state.
        if(resumefilter != null && resumefilter.getVisibility() == View.VISIBLE){
            resumefilter.setVisibility(View.GONE);
        }
    }

    @Override
    public void onScrollDown() {
        Logger.dn("onscrollchange","onScrollDown");
        if(resumefilter != null && resumefilter.getVisibility() == View.GONE){
            resumefilter.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onScrolled(int dy) {
        if (mCalculator != null) {
            // Passes each scroll step to the exposure tracker to detect rows entering and leaving
            // the screen.
            mCalculator.onScrolled(dy);
        }

    }

    @Override
    public void onScrollUpDistance(int dy) {
        // The banner needs a trigger entity with a non-zero distance, and only upward scroll
        // (positive dy) counts.
        if(mTriggerEntity == null || mTriggerEntity.trigger1 == 0){
            return;
        }
        if(dy <= 0){
            return;
        }
        int times = MMKVHelper.getUserKV().decodeInt(JobSharedKey.JOB_BUSINESS_PROMOTE_FLOAT_SHOW_TIMES + "intent_recommend_page", 0);
        int today = Calendar.getInstance().get(Calendar.DAY_OF_YEAR);
        int date = MMKVHelper.getUserKV().decodeInt(JobSharedKey.JOB_BUSINESS_PROMOTE_FLOAT_SHOW_DATE + "intent_recommend_page", 0);
        // A new day starts the count again at zero. On the same day the stored count is used, and
        // scrolling counts only while it is below trigger2; for example, with trigger2 at 2, a
        // third showing that day never happens.
        if (today != date) {
            this.times = 0;
            mTotalDy += dy;
            showOrHideBottomFloatView(today);
        } else {
            this.times = times;
            if (times < mTriggerEntity.trigger2) {
                mTotalDy += dy;
                showOrHideBottomFloatView(today);
            }
        }

    }

    public void initCloseEvent() {
        // A close-message bus event closes any open filter popup.
        Subscription subscription = RxBus.getInstance().toObservableOnMain("intent_recommend_close_message").subscribe(new Action1<Event>() {
            @Override
            public void call(Event event) {
                onTabChanged();
            }
        });
        addSubscription(subscription);
    }

    public void onTabChanged() {
        if (resumefilter != null && resumefilter.isPopWindowShow()) {
            resumefilter.onPressBack();
        }
    }

    /**
     * Created when the fragment is constructed and returned by both monitor getters, so the
     * blank-screen check and request-error reports use the same monitor.
     */
    private ScreenAnomalyMonitor screenAnomalyMonitor = ScreenAnomalyMonitor.create("msg_talent_page",this);

    @Override
    public IScreenAnomalyAction getMonitorAction() {
        return screenAnomalyMonitor;
    }

    @Override
    public View getScreenScanView() {
        // The fragment's root view is what the monitor scans.
        return getView();
    }

    @Override
    public IScreenAnomalyAction getWhiteScreenMonitor() {
        return screenAnomalyMonitor;
    }
}
