/*
 * Shows a paged, filterable list of resumes sent to the user's jobs. It has pull-to-refresh,
 * load-more, a timed promotional float at the bottom, a promotional empty state and exposure
 * tracking of list rows. Every load runs as a chain. setFilterType, refresh or load-more calls
 * initToGetData, which fetches promotion data and then calls getListData. On page 1 of filter "0",
 * getListData first refetches a shelving guide item; then getData fetches one page. After a font
 * download, getData hands the page to loadResumeGetApplyList, which merges it into the adapter.
 * pageIndex, mFilterType, mShelving and mBusinessPromoteVo are shared by these steps and by RxBus
 * handlers that patch or scroll to rows.
 */
package com.dortefen.bangjob.job.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dortefen.bangbang.uicomponents.IMAlert;
import com.dortefen.bangbang.uicomponents.IMImageView;
import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangbang.uicomponents.customtoast.IMCustomToast;
import com.dortefen.bangbang.uicomponents.recyclerview.IMHorizontalRecyclerView;
import com.dortefen.bangjob.R;
import com.dortefen.bangjob.common.im.msg.sysmsg.ResumeHelper;
import com.dortefen.bangjob.common.rx.task.job.ResumeGetApplyList;
import com.dortefen.bangjob.common.task.TaskManager;
import com.dortefen.bangjob.job.adapter.JobResumeApplyFilterAdapter;
import com.dortefen.bangjob.job.adapter.JobResumeDeliverListAdapterNew;
import com.dortefen.bangjob.job.helper.JobResumeDetailHelper;
import com.dortefen.bangjob.job.helper.JobResumeDetailWebviewManager;
import com.dortefen.bangjob.job.helper.JobResumeMarkHelper;
import com.dortefen.bangjob.job.helper.OpenResumeDetailByListHelper;
import com.dortefen.bangjob.job.helper.SAMonitorHelper;
import com.dortefen.bangjob.job.jobaction.action.InviteResumeNextAction;
import com.dortefen.bangjob.job.model.vo.BusinessPromoteIntentDeliverVo;
import com.dortefen.bangjob.job.model.vo.JobRichResumeListVo;
import com.dortefen.bangjob.job.model.vo.JobSearchResumeConditionVo;
import com.dortefen.bangjob.job.model.vo.ResumeApplyFilterVo;
import com.dortefen.bangjob.job.model.vo.ResumeFeedbackStateVo;
import com.dortefen.bangjob.job.model.vo.ResumeFilterTabVo;
import com.dortefen.bangjob.job.proxy.JobResumeDelTask;
import com.dortefen.bangjob.job.task.GetGuideShelvingTask;
import com.dortefen.bangjob.job.task.GetResumeFilterTabTask;
import com.dortefen.client.core.rx.fun.subscriber.SimpleSubscriber;
import com.dortefen.client.core.rx.module.bus.RxBus;
import com.dortefen.client.core.rx.module.bus.event.Event;
import com.dortefen.client.core.rx.module.bus.event.SimpleEvent;
import com.dortefen.client.core.utils.JsonUtils;
import com.dortefen.client.framework.base.RxActivity;
import com.dortefen.client.framework.base.loadrecyclerview.ILoadMore;
import com.dortefen.client.framework.base.loadrecyclerview.RecyclerLoadMoreHelper;
import com.dortefen.client.framework.component.trace.ZCMTrace;
import com.dortefen.client.framework.constant.JobCache;
import com.dortefen.client.framework.constant.JobSharedKey;
import com.dortefen.client.framework.docker.Docker;
import com.dortefen.client.framework.jump.router.core.ZPRouter;
import com.dortefen.client.framework.mvp.RxActionFragment;
import com.dortefen.client.framework.protoconfig.constant.config.JobRetrofitEncrptyInterfaceConfig;
import com.dortefen.client.framework.protoconfig.module.font.IFontManager;
import com.dortefen.client.framework.protoconfig.module.jobdetail.service.JobDetailService;
import com.dortefen.client.framework.protoconfig.module.jobresume.ExposureBaseItem;
import com.dortefen.client.framework.protoconfig.module.jobresume.InfoIdExposureItem;
import com.dortefen.client.framework.protoconfig.module.jobresume.vo.GuideShelving;
import com.dortefen.client.framework.protoconfig.module.jobresume.vo.JobResumeListItemVo;
import com.dortefen.client.framework.protoconfig.module.jobresume.vo.ListChangedObj;
import com.dortefen.client.framework.protoconfig.module.router.RouterSourceType;
import com.dortefen.client.framework.protoconfig.serviceapi.been.Wrapper02;
import com.dortefen.client.framework.utils.MMKVHelper;
import com.dortefen.client.framework.utils.exposure.calculator.SingleListViewItemActiveCalculator;
import com.dortefen.client.framework.utils.exposure.scroll.RecyclerViewItemPositionGetter;
import com.dortefen.client.module.job.detail.task.BusinessPromoteTask;
import com.dortefen.hrg.sam.ScreenAnomalyMonitor;
import com.dortefen.hrg.sam.interfaces.IScreenAnomalyAction;
import com.dortefen.hrg.sam.interfaces.IViewScreenAnomalyMonitor;
import com.dortefen.hrg.utils.ColorTools;
import com.dortefen.wmda.autobury.WmdaAgent;
import com.dortefen.zpb.resume.detail.ResumeDetailhelper;
import com.dortefen.zpb.resume.detail.manager.IResumeDetailCallback;
import com.dortefen.zpb.resume.detail.vo.ResumeDetailVo;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Objects;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

/**
 * Fragment that owns the list, its filter tab strip and both promotion views. Network calls and
 * bus subscriptions are registered through addSubscription. It also supplies the screen anomaly
 * monitor and its scan view through IViewScreenAnomalyMonitor.
 */
@Deprecated
public class JobResumeApplyFragmentNew extends RxActionFragment implements IViewScreenAnomalyMonitor {
    private View mLayoutRoot;
    private RecyclerView mListView;
    private RecyclerLoadMoreHelper mLoadMoreHelper;
    private JobResumeDeliverListAdapterNew mJobResumeListAdapter;
    private SwipeRefreshLayout swipeRefreshLayout;
    private Button mSearchButton;
    private ViewGroup mNoresumeMsgGroup;

    private IMTextView mErrorLayout;
    /**
     * Count of pages already merged into the adapter. getData resets it to COUNT (0) when page 1
     * is requested, and loadResumeGetApplyList increments it after each page arrives, so load-more
     * asks for pageIndex + 1.
     */
    private int pageIndex = 0;
    private OnJobChildOperationListener mOnJobChildOperationListener;

    private View mFloatBtn;
    private JobManagementFragment mJobManagementFragment;
    private JobSearchResumeConditionVo mJobSearchResumeConditionVo;
    /**
     * Set when the float button starts a smooth scroll to the top. The first scroll listener
     * clears it on the next idle state and then calls onExpanded, so onExpanded fires only after
     * that scroll settles.
     */
    private boolean isFloatBtnClick;
    /**
     * Lets the first onResume skip the refresh check, because the initial load is already started
     * from onCreateView through initFilterData and setFilterType.
     */
    private boolean isFirstLoad = true;

    /**
     * Base page number 0. COUNT + 1, which is 1, means "first page" throughout, and COUNT is also
     * the default for the persisted float show count and show day.
     */
    private static final int COUNT = 0;
    private ViewGroup noBusinessView = null;
    private ViewGroup noBusinessLayout = null;
    /**
     * Container that initBottomFloatView clears and refills each time usable promotion data
     * arrives.
     */
    private RelativeLayout bottom_layout;
    /**
     * The float view inside the inflated promotion layout. It stays null until a promotion
     * response carries both a template and a trigger, which is why the show, hide and decide
     * methods check it first.
     */
    private RelativeLayout mBottomLayout;
    private SimpleDraweeView mBottomLayoutIcon;
    private IMTextView mBottomLayoutTitle, mBottomLayoutContent, mBottomLayoutButton;
    private IMImageView mBottomLayoutClose;

    private IMTextView mEmptyBusinessTitle, mEmptyBusinessSubtitle, mEmptyBusinessButton;
    /*----------过滤----------*/
    //筛选
    private LinearLayout mResumeApplyFilterLayout;
    //筛选recyclerView
    private IMHorizontalRecyclerView mResumeFilterRecyclerView;
    private JobResumeApplyFilterAdapter jobResumeRadioTabAdapter;
    //筛选list
    private List<ResumeApplyFilterVo> resumeApplyFilterList = new ArrayList<>();
    /**
     * Extra filter entries from the dropdownCondition field of the tab response; they are only
     * handed to the tab adapter through setMoreData.
     */
    private List<ResumeApplyFilterVo> resumeApplyFilterMoreList = new ArrayList<>();
    /**
     * Exposure calculator fed by the second scroll listener and paused and resumed with the
     * fragment; it reports rows leaving the screen for tracing.
     */
    private SingleListViewItemActiveCalculator mCalculator;
    /**
     * Guide item from the last successful GetGuideShelvingTask. loadResumeGetApplyList inserts it
     * at index 0 of the first page of filter "0", and notifyShelvingState later replaces it in
     * place or removes it.
     */
    private GuideShelving mShelving;
    //0: 全部
    public static final String MANAGER_FIRST_TAB = "0";
    private BusinessPromoteIntentDeliverVo mBusinessPromoteVo;
    /**
     * Latest scroll state, recorded by the second scroll listener and passed to the exposure
     * calculator on every scroll step.
     */
    private int mScrollState;
    /**
     * True while the list is being dragged or is settling, and false once idle. The float can only
     * appear while this is true.
     */
    private boolean scrollFlag = false;
    /**
     * Trigger rules for the float. trigger1 is the multiple of the list height that must be
     * scrolled down before showing, with 0 turning the feature off. trigger2 is the most shows
     * allowed per day.
     */
    private BusinessPromoteIntentDeliverVo.BottomFloatData.TriggerEntity mTriggerEntity;
    /**
     * Downward scroll distance in pixels gathered since the float was last shown or hidden by
     * reaching the promotion row.
     */
    private int mTotalDy = 0;
    /**
     * List height taken from the first layout pass with a non-zero height. It is 0 until then, so
     * the threshold listHeight × trigger1 is 0 and any downward drag meets it.
     */
    private int listHeight = 0;
    /**
     * Shows already counted for today. It is loaded from storage (or reset to 0 on a new day)
     * before each threshold check, then incremented and written back whenever the float is shown.
     */
    private int times;
    /**
     * The pending auto-hide runnable from the latest show, kept so onDestroy can remove it from
     * the float's queue.
     */
    private Runnable hideAction;
    /**
     * Ensures the promotion row is appended to the end of the list at most once per reload;
     * getData clears it whenever page 1 is requested.
     */
    private boolean mHasAddBussPro = false;
    /**
     * String form of the selected tab type, sent as the feedback type of every list request. It is
     * "-1" when the tab request fails or returns no condition list.
     */
    private String mFilterType = "-1";
    /**
     * Created with this fragment as the view provider; getMonitorAction returns it and getData
     * reports list request errors to it.
     */
    private ScreenAnomalyMonitor screenAnomalyMonitor = ScreenAnomalyMonitor.create("mrg_deliver_page", this);
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Bus handlers are registered in onCreate, before any view or adapter exists, so each
        // handler null-checks the adapter and list before touching them.
        initEvent();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mLayoutRoot = inflater.inflate(R.layout.job_new_apply_resume_list_new, container, false);
        ZCMTrace.trace(pageInfo(), "bjob_qzzgl_toud_show");
        mListView = mLayoutRoot.findViewById(R.id.apply_resume_list);
        swipeRefreshLayout = mLayoutRoot.findViewById(R.id.swipe_refresh_layout);
        mResumeApplyFilterLayout = mLayoutRoot.findViewById(R.id.apply_resume_filter_layout);
        mResumeFilterRecyclerView = mLayoutRoot.findViewById(R.id.resume_apply_filter_recycler_view);
        // The filter tabs lay out horizontally, and this manager never scrolls vertically.
        LinearLayoutManager resumeFilterLinearLayoutManager = new LinearLayoutManager(getContext()){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        resumeFilterLinearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mResumeFilterRecyclerView.setLayoutManager(resumeFilterLinearLayoutManager);
        // Must run after mResumeFilterRecyclerView is found, since it sets the tab adapter on that
        // view.
        initResumeFilterAdapter();
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mListView.setLayoutManager(linearLayoutManager);
        mSearchButton = mLayoutRoot.findViewById(R.id.apply_job_noresume_search_button);
        mNoresumeMsgGroup = mLayoutRoot.findViewById(R.id.apply_job_noresume_msg_group);
        mNoresumeMsgGroup.setVisibility(View.GONE);
        mErrorLayout = mLayoutRoot.findViewById(R.id.apply_job_layout_error);
        mErrorLayout.setVisibility(View.GONE);
        mFloatBtn = mLayoutRoot.findViewById(R.id.bottom_float_btn);
        // The list adapter must exist before the load-more helper, initListener and the exposure
        // calculator are created, because all three take or use it.
        mJobResumeListAdapter = new JobResumeDeliverListAdapterNew(getActivity(), 2,pageInfo());
        mJobResumeListAdapter.setPageSource("7");
        mListView.setAdapter(mJobResumeListAdapter);
        swipeRefreshLayout.setColorSchemeColors(ColorTools.parseColor("#09D57E"));
        // Pull-to-refresh always reloads page 1 under the current filter.
        swipeRefreshLayout.setOnRefreshListener(() -> initToGetData(COUNT + 1));
        // Load-more asks for the page after the last merged one; e.g. with two pages merged,
        // pageIndex is 2 and page 3 is requested.
        mLoadMoreHelper = new RecyclerLoadMoreHelper<>(mListView, mJobResumeListAdapter, new ILoadMore() {

            @Override
            public void loadMore() {
                initToGetData(pageIndex + 1);
            }
        });
        // The listener removes itself once a positive height is seen. A zero-height pass keeps it
        // registered for the next layout.
        mListView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                int height = mListView.getHeight() ;
                if (height > 0) {
                    listHeight = height;
                    mListView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            }
        });

        // Text of the footer shown by the load-more helper when no more pages exist ("no more").
        mLoadMoreHelper.moreViewHolder.setTextNoneMore("没有更多了");
        // Added with addOnScrollListener, so it runs alongside the listener set later with
        // setOnScrollListener; RecyclerView calls both.
        mListView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // The back-to-top button shows once the first visible row index exceeds 10, i.e.
                // from row 11 on. It is updated only when the scroll state changes, not on every
                // scroll step.
                if (linearLayoutManager.findFirstVisibleItemPosition() > 10) {
                    mFloatBtn.setVisibility(View.VISIBLE);
                } else {
                    mFloatBtn.setVisibility(View.GONE);
                }

                if (newState == RecyclerView.SCROLL_STATE_IDLE && isFloatBtnClick) {
                    //说明是点击浮动按钮播放的动画
                    isFloatBtnClick = false;
                    //播放的完成时通知完成了
                    if (mOnJobChildOperationListener != null) {
                        mOnJobChildOperationListener.onExpanded();
                    }
                }

                // scrollFlag tracks motion for showOrHideBottomFloatView, which only shows the
                // float while the list moves.
                switch (newState){
                    case RecyclerView.SCROLL_STATE_IDLE:
                            //当从滚动切换到idle后，停止滑动
                        scrollFlag = false;
                        break;
                    case RecyclerView.SCROLL_STATE_DRAGGING:
                    case RecyclerView.SCROLL_STATE_SETTLING:
                        scrollFlag = true;
                        break;
                }

            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Only downward steps (dy > 0) count, and only when a trigger exists with a
                // non-zero trigger1.
                if (mTriggerEntity != null && mTriggerEntity.trigger1 != 0 && dy>0){

                    // Both the show count and the show day default to COUNT (0) when nothing is
                    // stored yet.
                    int count = MMKVHelper.getUserKV().decodeInt(JobSharedKey.JOB_BUSINESS_PROMOTE_FLOAT_SHOW_TIMES + "resume_apply_list",COUNT);
                    int dayOfYear = Calendar.getInstance().get(Calendar.DAY_OF_YEAR);
                    int saveDay = MMKVHelper.getUserKV().decodeInt(JobSharedKey.JOB_BUSINESS_PROMOTE_FLOAT_SHOW_DATE + "resume_apply_list",COUNT);
                    // On the same day, distance is only gathered while fewer than trigger2 shows
                    // have happened; e.g. trigger2 2 and a stored count of 2 stop further shows
                    // today. On a new day, times restarts at 0 in memory, and storage is
                    // overwritten only when the float next shows.
                    if (dayOfYear == saveDay){
                        //同一天的需要判断最大显示次数
                        if (count<mTriggerEntity.trigger2){
                            times = count;
                            mTotalDy = mTotalDy + dy;
                            showOrHideBottomFloatView(dayOfYear);
                        }
                    }else {
                        times = 0;
                        mTotalDy = mTotalDy + dy;
                        showOrHideBottomFloatView(dayOfYear);
                    }
                }

            }
        });
        // Wires the search button, float button, adapter callbacks and shelving action; it needs
        // the views and the adapter created above.
        initListener();
        // Subscribed here rather than in onCreate because its handler redraws the adapter created
        // above.
        initHeadIconUpdateBusEvent();
        // When a row leaves the tracked area, traces its infoId together with the row's bury JSON,
        // the current filter type and whether it was unhandled (1) or not (0).
        mCalculator = new SingleListViewItemActiveCalculator(new SingleListViewItemActiveCalculator.OnScrollStatusListener() {
            @Override
            public void onSelectExitPosition(ExposureBaseItem item, int position) {
                InfoIdExposureItem exposureItem = null;
                if (item instanceof InfoIdExposureItem) {
                    exposureItem = (InfoIdExposureItem) item;
                }
                int isOnceDeliver = 0;
                String bury = "";
                List<JobResumeListItemVo> data = mJobResumeListAdapter.getData();
                // Guards against positions outside the adapter data. Such rows trace an empty bury
                // string and 0 as the unhandled flag.
                if (data != null && position >= 0 && position < data.size()) {
                    JobResumeListItemVo resumeListItemVo = data.get(position);
                    if (resumeListItemVo != null) {
                        //未读
                        isOnceDeliver = resumeListItemVo.unDeal ? 1 : 0;
                        bury = resumeListItemVo.buryJson;
                    }
                }
                // Rows that are not InfoIdExposureItem, such as promotion or guide entries,
                // produce no exposure trace.
                if (exposureItem != null) {
                    String infoId = String.valueOf(exposureItem.infoId());
                    ZCMTrace.trace(pageInfo(), "bjob_qzzgl_toud_exposure", bury, infoId, mFilterType, String.valueOf(isOnceDeliver));
                }

            }

            @Override
            public void onSelectEnterPosition(ExposureBaseItem item, int position) {

            }
        }, mJobResumeListAdapter, new RecyclerViewItemPositionGetter(linearLayoutManager, mListView));

        mCalculator.setTimes(3000);
        mCalculator.setPercents(80);

        // The second listener stores each state change and feeds the exposure calculator on every
        // scroll step. setOnScrollListener keeps it apart from the listeners added with
        // addOnScrollListener.
        mListView.setOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                mScrollState = newState;
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                mCalculator.onScrolled(mScrollState);
            }
        });

        // Only the empty container is found here; initBottomFloatView fills it once promotion data
        // arrives.
        bottom_layout = mLayoutRoot.findViewById(R.id.bottom_layout);
        initNoBusinessPromoteView(mLayoutRoot);
        // Starts the load chain: the tab request's success and error paths both call
        // setFilterType, which runs initToGetData(1).
        initFilterData();
        return mLayoutRoot;
    }

    /**
     * Hides the float when the last visible row is the promotion row, then shows it again once
     * enough downward scroll has gathered while the list moves. Example: listHeight 1200 and
     * trigger1 2 need mTotalDy ≥ 2400. On showing, mTotalDy resets to 0, and the incremented count
     * and today's day of year are persisted.
     */
    private void showOrHideBottomFloatView(int dayOfYear) {
        // Nothing to show or hide until setBottomLayoutView has inflated a float.
        if (mBottomLayout == null)
            return;

        LinearLayoutManager layoutManager = (LinearLayoutManager) mListView.getLayoutManager();
        int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
        // getListItem returns the adapter entry at that position, which may be a resume, the guide
        // item or the promotion row.
        Object listItem = mJobResumeListAdapter.getListItem(lastVisibleItemPosition);
        //如果最后一个可见Item为增值信息且浮层处于显示状态，则隐藏浮层
        if (listItem instanceof BusinessPromoteIntentDeliverVo && mBottomLayout.getVisibility() == View.VISIBLE) {
            hideBottomViewAnim();
            //清零
            mTotalDy = 0;
        }

        //滑动距离达到触发值且正在滑动时，展示浮层
        if (mTotalDy >= (listHeight * mTriggerEntity.trigger1) && scrollFlag && mBottomLayout.getVisibility() == View.GONE) {
            showBottomViewAnim();
            //清零
            mTotalDy = 0;
            MMKVHelper.getUserKV().encode(JobSharedKey.JOB_BUSINESS_PROMOTE_FLOAT_SHOW_TIMES + "resume_apply_list", ++times);
            MMKVHelper.getUserKV().encode(JobSharedKey.JOB_BUSINESS_PROMOTE_FLOAT_SHOW_DATE + "resume_apply_list", dayOfYear);
        }
    }

    /**
     * styleType 1 picks the alternate float layout; any other value uses the default. Both layouts
     * are read with the same view ids, so each must contain all six of them.
     */
    private void initBottomFloatView(BusinessPromoteIntentDeliverVo.BottomFloatData bottomFloatData) {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        //先清空BottomLayout所有的子View
        bottom_layout.removeAllViews();
        View inflate;
        if (bottomFloatData.guideStrategyTemplate.styleType == 1) {
            inflate = inflater.inflate(R.layout.business_promote_bottom_float_layout_ganji, bottom_layout, false);
            bottom_layout.addView(inflate);
        } else {
            inflate = inflater.inflate(R.layout.business_promote_bottom_float_layout, bottom_layout, false);
            bottom_layout.addView(inflate);
        }
        //获取控件
        mBottomLayout = inflate.findViewById(R.id.job_promote_float);
        mBottomLayoutIcon = inflate.findViewById(R.id.job_promote_icon);
        mBottomLayoutTitle = inflate.findViewById(R.id.job_promote_title);
        mBottomLayoutContent = inflate.findViewById(R.id.job_promote_content);
        mBottomLayoutButton = inflate.findViewById(R.id.job_promote_btn);
        mBottomLayoutClose = inflate.findViewById(R.id.job_promote_close);
    }

    /**
     * Inflates the empty-state promotion into its container and attaches it at once.
     * noBusinessLayout is the list area, which loadResumeGetApplyList shows or hides opposite to
     * this view.
     */
    private void initNoBusinessPromoteView(View view) {
        noBusinessLayout = view.findViewById(R.id.list_layout);
        noBusinessView = view.findViewById(R.id.no_business_promote_view);
        LayoutInflater from = LayoutInflater.from(getContext());
        from.inflate(R.layout.job_no_business_deliver_view, noBusinessView);
        mEmptyBusinessTitle = (IMTextView) noBusinessView.findViewById(R.id.empty_business_title);
        mEmptyBusinessSubtitle = (IMTextView) noBusinessView.findViewById(R.id.empty_business_subtitle);
        mEmptyBusinessButton = (IMTextView) noBusinessView.findViewById(R.id.empty_business_button);
    }


    /**
     * Each time the fragment becomes visible, the list jumps to the top and the screen anomaly
     * monitor runs its visible-screen check. mListView can still be null if this is called before
     * onCreateView.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            if (mListView != null)
                mListView.scrollToPosition(0);
            checkWhiteScreenOnVisible(screenAnomalyMonitor);
        }
    }

    /**
     * The first resume only refreshes the shelving state, because the first load is already
     * running. Later resumes reload page 1 only while the shared JobCache flag mJobApplyRefresh is
     * true, and the flag is cleared here so it triggers a single reload.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (!isFirstLoad) {
            if (JobCache.getInstance().mJobApplyRefresh) {
                initToGetData(COUNT + 1);
                JobCache.getInstance().mJobApplyRefresh = false;
            }
        }
        // Runs on every resume, so the guide item in the list follows shelving changes made on
        // other screens.
        notifyShelvingState();
        isFirstLoad = false;
        // The exposure calculator is paused and resumed with the fragment.
        mCalculator.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mCalculator.onPause();
    }

    /**
     * Loads the filter tabs and marks as checked the first tab whose type equals recType.
     * setFilterType(recType) is called before the tab adapter gets its data, so the list request
     * is already under way when the tabs redraw.
     */
    private void initFilterData() {
        setOnBusy(true);
        addSubscription(submitForObservable(new GetResumeFilterTabTask()).subscribe(new SimpleSubscriber<ResumeFilterTabVo>() {
            @Override
            public void onNext(ResumeFilterTabVo resumeFilterTabVo) {
                super.onNext(resumeFilterTabVo);
                setOnBusy(false);
                // A null response or null condition list falls back to filter -1, so the list
                // still loads without tabs.
                if (resumeFilterTabVo != null && resumeFilterTabVo.condition != null) {
                    resumeApplyFilterList = resumeFilterTabVo.condition;
                    resumeApplyFilterMoreList = resumeFilterTabVo.dropDownCondition;
                    // Only the first tab matching recType is checked. If none matches, no tab
                    // appears selected but recType is still used as the filter.
                    if (resumeApplyFilterList != null && !resumeApplyFilterList.isEmpty()) {
                        for (ResumeApplyFilterVo filterVo : resumeApplyFilterList) {
                            if (filterVo.type == resumeFilterTabVo.recType) {
                                filterVo.isCheck = true;
                                break;
                            }
                        }
                    }
                    setFilterType(resumeFilterTabVo.recType);
                    jobResumeRadioTabAdapter.setData(resumeApplyFilterList);
                    jobResumeRadioTabAdapter.setMoreData(resumeApplyFilterMoreList);
                    jobResumeRadioTabAdapter.notifyDataSetChanged();
                }else setFilterType(-1);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                setOnBusy(false);
                setFilterType(-1);
            }
        }));
    }

    private void initListener() {
        mSearchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                // zcm 统计点击
                ZCMTrace.trace(pageInfo(), "bjob_search_resume_page_show", "3");
                // mJobSearchResumeConditionVo comes from the last loaded page, so tapping search
                // before any page arrives does nothing.
                if (mJobSearchResumeConditionVo != null) {
                    ResumeHelper.startSearchPageWithParameters(getIMActivity(), mJobSearchResumeConditionVo);
                }
            }
        });

        mFloatBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                if (mListView == null) {
                    return;
                }
                // isFloatBtnClick is set after starting the scroll; the first scroll listener sees
                // it when the scroll state returns to idle.
                mListView.smoothScrollToPosition(0);
                isFloatBtnClick = true;
            }
        });

        // Tapping a row opens its detail unless the resume is closed. An unread row first commits
        // task "1024", and every opened row is marked read and handled. fromReport is 1007 when a
        // JobManagementFragment was set, otherwise 1014.
        mJobResumeListAdapter
                .setOnResumeClickListener(new JobResumeDeliverListAdapterNew.OnResumeClickListener() {
                    @Override
                    public void onClick(View v, JobResumeListItemVo value, int position) {
                        //已屏蔽的简历无法点击查看
                        if (!value.isClose) {
                            if (!value.isRead) {
                                TaskManager.commitTask("1024");
                            }
                            setResumeRead(value);
                            if (mJobResumeListAdapter != null) {
                                int fromReport=mJobManagementFragment == null ? 1014 : 1007;
                                // Rows without a new detail URL open through the list-based helper
                                // with fromReport "108011", which initPositionChangeEvent later
                                // matches. Others open the resume detail screen, whose callback
                                // scrolls this list to the resume currently shown there.
                                if(TextUtils.isEmpty(value.getDetailNewUrl())) {
                                    OpenResumeDetailByListHelper.openDetailByList(getIMActivity(), mJobResumeListAdapter.getData(), value, "108011",fromReport, 0, "manage-delivery-list");
                                }else{
                                    ResumeDetailhelper.openResumeDetail(
                                            getIMActivity(),
                                            JobResumeDetailHelper.toDetailVo(value),
                                            JobResumeDetailHelper.toDetailVoListFromResume(mJobResumeListAdapter.getData()),
                                            fromReport,
                                            JobResumeDetailWebviewManager.class,
                                            new IResumeDetailCallback() {
                                                @Override
                                                public void CurrentShow(ResumeDetailVo resume, int position) {
                                                    handlerPositionChanged(resume);
                                                }
                                            }
                                    );
                                }
                            }
                        }

                        // The click trace runs for closed rows too, reporting whether the row was
                        // unhandled before any read-marking above.
                        boolean isUnDeal = value!=null&&value.unDeal ;
                        ZCMTrace.trace(pageInfo(), "bjob_qzz_toudi_list_click", value.buryJson, value.applypositionid,"manage-delivery-list", "delivery", String.valueOf(value.resumeBrand) ,String.valueOf(isUnDeal?1:0));
                    }
                });

        //点击聊天
        mJobResumeListAdapter.setOnResumeMsgClickListener(new JobResumeDeliverListAdapterNew.OnResumeMsgClickListener() {
            @Override
            public void onMsgClick(View v, JobResumeListItemVo value, int position) {
                //点击chat事件
                boolean isUnDeal = value!=null&&value.unDeal ;
                // Starts the chat or invite flow for this row. The row is then marked handled and
                // the whole list redrawn.
                InviteResumeNextAction action = new InviteResumeNextAction((RxActivity) getIMActivity(), position, value, 131);
                execNewAction(action);

                value.unDeal = false;
                mJobResumeListAdapter.notifyDataSetChanged();
                ZCMTrace.trace(pageInfo(), "zcm_gl_toudi_list_chat_click", value.buryJson, value.applypositionid,mFilterType,String.valueOf(isUnDeal?1:0));
            }

            @Override
            public void onFlagClick(View v, JobResumeListItemVo value, int position) {
                // Opens the mark menu for this row with the current filter type; the resulting
                // state change comes back through the feedback event handled in initEvent.
                JobResumeMarkHelper markHelper = new JobResumeMarkHelper(mActivity, value, 1);
                markHelper.setmFilterType(mFilterType);
                markHelper.showBottomMenu();

                boolean isUnDeal = value != null && value.unDeal;
                ZCMTrace.trace(pageInfo(), "zcm_gl_toudi_list_feedback_click", value.resumeID, value.applypositionid, mFilterType, String.valueOf(isUnDeal ? 1 : 0));
            }
        });
        //长按删除
        mJobResumeListAdapter
                .setOnResumeLongClickListener(new JobResumeDeliverListAdapterNew.OnResumeLongClickListener() {
                    @Override
                    public boolean onLongClick(View v, JobResumeListItemVo value,
                                               int position) {
                        // Open and closed rows both delete through the same confirmation dialog,
                        // using the adapter position at the moment of the long press.
                        deleteResume(value, position);
                        return true;
                    }

                });
        //长按删除
        mJobResumeListAdapter
                .setOnCloseResumeLongClickListener(new JobResumeDeliverListAdapterNew.OnCloseResumeLongClickListener() {
                    @Override
                    public boolean onLongClick(View v, JobResumeListItemVo value,
                                               int position) {
                        deleteResume(value, position);
                        return true;
                    }

                });
        //已屏蔽点击事件
        mJobResumeListAdapter
                .setOnCloseResumeClickListener(new JobResumeDeliverListAdapterNew.OnCloseResumeClickListener() {
                    @Override
                    public void onClick(View v, JobResumeListItemVo value, int position) {
                        // Closed rows open their detail only when they carry a new detail URL;
                        // without one, the tap does nothing.
                        if (value!=null&&!TextUtils.isEmpty(value.getDetailNewUrl()))
                        {
                            int fromReport=mJobManagementFragment == null ? 1014 : 1007;
                            if(TextUtils.isEmpty(value.getDetailNewUrl())) {
                                IMCustomToast.show(getIMActivity(),"求职者已关闭简历，不再找工作");
                            }else {
                                ResumeDetailhelper.openResumeDetail(
                                        getIMActivity(),
                                        JobResumeDetailHelper.toDetailVo(value),
                                        JobResumeDetailHelper.toDetailVoListFromResume(mJobResumeListAdapter.getData()),
                                        fromReport,
                                        JobResumeDetailWebviewManager.class,
                                        new IResumeDetailCallback() {
                                            @Override
                                            public void CurrentShow(ResumeDetailVo resume, int position) {
                                                handlerPositionChanged(resume);
                                            }
                                        }
                                );
                            }
                        }
                    }
                });
        // Putting the job back on the shelf posts two bus events on success, then refreshes the
        // guide item. A failure refreshes it too, so the list matches the server either way.
        mJobResumeListAdapter.setOnUpShelfClickListener(new JobResumeDeliverListAdapterNew.OnUpShelfClickListener() {
            @Override
            public void onUpShelfClick(GuideShelving shelving) {
                JobDetailService jobDetailService = Docker.getModuleGlobalManager()
                        .getModuleApi(JobDetailService.class);
                Observable<Boolean> booleanObservable = jobDetailService.upShelf(getIMActivity(), String.valueOf(shelving.infoId), 0, "2");
                booleanObservable.subscribe(new SimpleSubscriber<Boolean>(){
                    @Override
                    public void onNext(Boolean aBoolean) {
                        super.onNext(aBoolean);
                        // 上架成功
                        RxBus.getInstance().postEmptyEvent("job_put_qulity_shelve_on");
                        RxBus.getInstance().postEvent(new SimpleEvent<Object>("zcm_up_shelve_on", "zcm_up_shelve_on"));
                        notifyShelvingState();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        notifyShelvingState();
                    }
                });
            }
        });
    }

    /**
     * Removes the current guide item from the list if it is present. contains and remove match by
     * the element's equals.
     */
    private void deleteUpShelfItem() {
        //删除被上架操作后的遮罩inof
        if (mJobResumeListAdapter != null && mJobResumeListAdapter.getData() != null && mJobResumeListAdapter.getData().contains(mShelving)) {
            mJobResumeListAdapter.getData().remove(mShelving);
            mJobResumeListAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Tapping a tab selects its type, which reloads page 1, re-checks the tabs by position and
     * traces the tab type.
     */
    private void initResumeFilterAdapter() {
        jobResumeRadioTabAdapter = new JobResumeApplyFilterAdapter(pageInfo(), getContext());
        mResumeFilterRecyclerView.setAdapter(jobResumeRadioTabAdapter);
        jobResumeRadioTabAdapter.setOnResumeRadioOnItemClick(new JobResumeApplyFilterAdapter.ResumeRadioOnItemClick() {
            @Override
            public void onItemClick(int type, int position) {
                setFilterType(type);
                refreshFilterAdapterUI(position);
                ZCMTrace.trace(pageInfo(), "zcm_gl_toudi_screen_tab_click", String.valueOf(type));
            }
        });
    }

    /**
     * Checks only the tapped index and unchecks the rest. A null entry makes it return early,
     * leaving the tabs after it unchanged and skipping the redraw.
     */
    private void refreshFilterAdapterUI(int checkIndex) {
        if (resumeApplyFilterList.isEmpty())
            return;
        for (int i =0 ;i<resumeApplyFilterList.size();i++){
            ResumeApplyFilterVo filterVo = resumeApplyFilterList.get(i);
            if (filterVo == null)
                return;
            if (i== checkIndex ){
                filterVo.isCheck = true;
            }else {
                filterVo.isCheck = false;
            }
        }
        jobResumeRadioTabAdapter.notifyDataSetChanged();
    }

    /**
     * 删除简历
     */
    private void deleteResume(final JobResumeListItemVo data, final int position) {
        IMAlert.Builder builer = new IMAlert.Builder(getContext());
        builer.setEditable(false);
        builer.setTitle(R.string.job_resume_delete_tips);
        builer.setPositiveButton(R.string.ok, new IMAlert.IOnClickListener() {
            @Override
            public void onClick(View v, int which) {
                setOnBusy(true);
                deleteResumeTask(data, position);
                ZCMTrace.trace(pageInfo(), "bjob_qzz_delete_click",data.resumeID,data.applypositionid,"manage-delivery-list","delivery");
            }
        });
        builer.setNegativeButton(R.string.cancel, new IMAlert.IOnClickListener() {
            @Override
            public void onClick(View v, int which) {

            }
        });
        IMAlert mDlg = builer.create();
        mDlg.show();
    }

    /**
     * Re-binds every visible row whenever an "im_friendinfo_update" event arrives on the main
     * thread.
     */
    private void initHeadIconUpdateBusEvent() {
        addSubscription(RxBus.getInstance().toObservableOnMain("im_friendinfo_update").subscribe(new Action1<Event>() {
            @Override
            public void call(Event objectEvent) {
                if (mJobResumeListAdapter != null)
                    mJobResumeListAdapter.notifyDataSetChanged();
            }
        }));
    }

    /**
     * Runs for every reload and every next page. It fetches promotion data for post types C, D and
     * E with source "7", stores it and builds the bottom float, then always calls getListData,
     * whether the call succeeds, fails or returns JSON that cannot be parsed. The busy indicator
     * is raised only when the pull-to-refresh spinner is not already showing.
     */
    private void initToGetData(final int count) {
        String[] postType = {"C", "D", "E"};
        if (!swipeRefreshLayout.isRefreshing()) {
            setOnBusy(true);
        }
        addSubscription(new BusinessPromoteTask(postType, "7").exeForObservable().subscribe(new SimpleSubscriber<Wrapper02>() {
            @Override
            public void onNext(Wrapper02 wrapper02) {
                // Only resultcode 0 with a result replaces mBusinessPromoteVo. Any other response
                // keeps the promotion data from the previous load.
                if (wrapper02 != null && wrapper02.result != null && wrapper02.resultcode == 0) {
                    try {
                        mBusinessPromoteVo = JsonUtils.getDataFromJson(wrapper02.result.toString(), BusinessPromoteIntentDeliverVo.class);
                        if (mBusinessPromoteVo != null && mBusinessPromoteVo.bottomFloatData != null && mBusinessPromoteVo.bottomFloatData.triggerEntity != null) {
                            setBottomLayoutView(mBusinessPromoteVo.bottomFloatData);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                getListData(count);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                getListData(count);
            }
        }));

    }

    /**
     * Applies a float only when both a template and a trigger are present. mTriggerEntity is
     * replaced before the layout is rebuilt, so later scroll checks use the new rules.
     */
    private void setBottomLayoutView(BusinessPromoteIntentDeliverVo.BottomFloatData bottomFloatData) {

        //判断当前triggerEntity
        if (bottomFloatData.guideStrategyTemplate == null || bottomFloatData.triggerEntity == null) {
            return;
        }
        mTriggerEntity = bottomFloatData.triggerEntity;
        //初始化浮层
        initBottomFloatView(bottomFloatData);

        final BusinessPromoteIntentDeliverVo.BottomFloatData.GuideStrategyTemplate guideStrategyTemplate = bottomFloatData.guideStrategyTemplate;
        //设置值
        mBottomLayoutIcon.setImageURI(guideStrategyTemplate.iconUrl);
        mBottomLayoutTitle.setText(guideStrategyTemplate.title);
        mBottomLayoutContent.setText(guideStrategyTemplate.subtitle);
        mBottomLayoutButton.setText(guideStrategyTemplate.buttonName);

        //设置点击监听
        mBottomLayoutButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                //跳转链接
                ZPRouter.jump(getActivity(), guideStrategyTemplate.buttonJumpUrl, RouterSourceType.CHAT);
                // 按钮点击响应
                if (mBusinessPromoteVo.bottomFloatData != null) {
                    ZCMTrace.trace(pageInfo(), "zcm_dibufuchuang_click", "7",mBusinessPromoteVo.bottomFloatData.bsType+"");
                }
            }
        });

        mBottomLayoutClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                //直接把做大值存入Flag，
                MMKVHelper.getUserKV().encode(JobSharedKey.JOB_BUSINESS_PROMOTE_FLOAT_SHOW_TIMES + "resume_apply_list", mTriggerEntity.trigger2);
                //隐藏浮层
                hideBottomViewAnim();
                // 关闭按钮响应
                if (mBusinessPromoteVo.bottomFloatData != null) {
                    ZCMTrace.trace(pageInfo(), "zcm_dibufuchuang_close", "7", mBusinessPromoteVo.bottomFloatData.bsType + "");
                }
            }
        });

    }

    //隐藏底部浮动按钮
    private void hideBottomViewAnim() {
        // setAnimation followed by GONE plays the slide-down animation as the view leaves.
        if (mBottomLayout == null) {
            return;
        }
        Animation hideAnimation = AnimationUtils.loadAnimation(mActivity, R.anim.business_promote_down);
        mBottomLayout.setAnimation(hideAnimation);
        mBottomLayout.setVisibility(View.GONE);
    }

    /**
     * Makes the float visible, traces the show and plays the slide-up animation. It then posts an
     * auto-hide 3000 ms later on the float itself, keeping the runnable in hideAction for
     * onDestroy.
     */
    private void showBottomViewAnim() {
        if (mBottomLayout == null) {
            return;
        }
        Animation showAnimation = AnimationUtils.loadAnimation(mActivity, R.anim.business_promote_up);
        mBottomLayout.setVisibility(View.VISIBLE);
        if (mBusinessPromoteVo.bottomFloatData != null) {
            ZCMTrace.trace(pageInfo(), "zcm_dibufuchuang_show","7",mBusinessPromoteVo.bottomFloatData.bsType+"");
        }
        mBottomLayout.setAnimation(showAnimation);
        //三秒后自动隐藏
        if (mTriggerEntity != null) {
            hideAction = new Runnable() {
                @Override
                public void run() {
                    hideBottomViewAnim();
                }
            };
            mBottomLayout.postDelayed(hideAction, 3000);
        }
    }


    /**
     * On page 1 of filter "0", the guide item is refetched first. A response with a code other
     * than 0, or an error, leaves mShelving as it was, and getData runs in every case.
     */
    public void getListData(final int count) {
       //判断列表是否是全部列表
        if (count == COUNT + 1 && Objects.equals(mFilterType,MANAGER_FIRST_TAB)) {
            addSubscription(submitForObservable(new GetGuideShelvingTask()).subscribe(new SimpleSubscriber<GuideShelving>() {
                @Override
                public void onNext(GuideShelving guideShelving) {
                    super.onNext(guideShelving);
                    if (guideShelving != null && guideShelving.code == 0) {
                        mShelving = guideShelving;
                    }
                    getData(count);
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    getData(count);
                }
            }));
        }else getData(count);
    }
    /**
     * Page 1 resets pageIndex to 0 and allows the promotion row to be added again. Any other count
     * continues from the existing data.
     */
    private void getData(final int count) {
        if (count == COUNT + 1) {
            pageIndex = COUNT;
            mHasAddBussPro = false;
        }
        // count = 1表示第一次加载
        ResumeGetApplyList resumeGetApplyList = new ResumeGetApplyList(count);
        // Each request carries source type "2" and the current filter string as the feedback type.
        resumeGetApplyList.setSourceType("2");
        resumeGetApplyList.setFeedBackType(mFilterType);
        // Results are observed on the main thread because both callbacks change views.
        addSubscription(submitForObservable(resumeGetApplyList).observeOn(AndroidSchedulers.mainThread()).subscribe(new SimpleSubscriber<JobRichResumeListVo>() {
            @Override
            public void onNext(final JobRichResumeListVo jobRichResumeListVo) {
                super.onNext(jobRichResumeListVo);
                // Success hides the error and empty-promotion views and stops both loading
                // indicators before the font download. The page is merged only in the download
                // callback, whatever its success flag.
                mErrorLayout.setVisibility(View.GONE);
                noBusinessView.setVisibility(View.GONE);
                setOnBusy(false);
                swipeRefreshLayout.setRefreshing(false);
                Docker.getGlobalVisitor().getFontManager().downloadFont(jobRichResumeListVo.fontBean, new IFontManager.IFontDownloadCallback() {
                    @Override
                    public void onFontDownloadCompleted(boolean isFontSuccess) {
                        loadResumeGetApplyList(jobRichResumeListVo);
                    }
                });
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Failure shows the error view and hides the other states, tells the load-more
                // helper the page failed and reports the error to the screen anomaly monitor.
                // Exceptions thrown here are swallowed.
                try {
                    swipeRefreshLayout.setRefreshing(false);
                    showErrormsg(e);
                    mNoresumeMsgGroup.setVisibility(View.GONE);
                    noBusinessView.setVisibility(View.GONE);
                    noBusinessLayout.setVisibility(View.GONE);
                    mErrorLayout.setVisibility(View.VISIBLE);
                    mLoadMoreHelper.onFailed();
                    setOnBusy(false);
                    if (mOnJobChildOperationListener != null)
                        mOnJobChildOperationListener.onRefreshComplete();
                    SAMonitorHelper.markUrlRequestError(screenAnomalyMonitor, e, JobRetrofitEncrptyInterfaceConfig.RESUME_SEND_LIST);
                } catch (Exception e1) {
                }
            }
        }));
    }

    /**
     * 删除简历
     */
    private void deleteResumeTask(final JobResumeListItemVo value, final int deletePosition) {
        setOnBusy(true);
        addSubscription(submitForObservable(new JobResumeDelTask(value)).subscribe(new SimpleSubscriber<Wrapper02>() {

            @Override
            public void onNext(Wrapper02 data) {

                super.onNext(data);
                setOnBusy(false);
                if (mActivity != null) {
                    IMCustomToast.makeText(mActivity, "删除成功！", 1).show();
                }
                if (mJobResumeListAdapter == null) {
                    return;
                }
                mJobResumeListAdapter.getData().remove(deletePosition);
                mJobResumeListAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Throwable e) {

                super.onError(e);
                setOnBusy(false);

                showErrormsg(e);
            }
        }));
    }

    /**
     * Merges one page into the adapter through the load-more helper, then chooses among list,
     * promotion row, promotion empty state and no-resume message. Finally it may insert a search
     * guide row.
     */
    private void loadResumeGetApplyList(JobRichResumeListVo jobResumeList) {
        //如果是全部列表，且第一页，添加item
        if (Objects.equals(mFilterType, MANAGER_FIRST_TAB) && pageIndex == COUNT && mShelving != null) {
            jobResumeList.getList().add(0, mShelving);
        }
        // Incrementing before the comparison turns the first page into pageIndex 1, which is what
        // the load-more listener builds on.
        boolean isFirstPage = (++pageIndex) == 1;
        if (isFirstPage && mOnJobChildOperationListener != null) {
            mOnJobChildOperationListener.onRefreshComplete();
        }

        mJobSearchResumeConditionVo = jobResumeList.getCondition();
        // The page's item count decides both what the load-more helper is told and whether the
        // promotion row may be appended.
        boolean requestBusPro = jobResumeList.getList().size() > 0;
        mLoadMoreHelper.onSucceed(jobResumeList.getList(), isFirstPage, requestBusPro);

        if (mJobResumeListAdapter.getData() != null && mJobResumeListAdapter.getData().size() > 0) {
            mNoresumeMsgGroup.setVisibility(View.GONE);
            noBusinessLayout.setVisibility(View.VISIBLE);
            // The promotion row is appended only when a later page comes back empty, i.e. the end
            // of the list was reached. mHasAddBussPro keeps it from being appended twice before
            // the next page-1 reload.
            if (!requestBusPro && mBusinessPromoteVo != null && mBusinessPromoteVo.listBottomItem != null && !mHasAddBussPro) {
                mHasAddBussPro = true;
                mJobResumeListAdapter.getData().add(mBusinessPromoteVo);
            }

        } else {
            // With an empty list, the promotion empty state is shown when the response had an
            // empty-view template, and traced as shown; otherwise the plain no-resume message is
            // shown.
            if (mBusinessPromoteVo != null && mBusinessPromoteVo.emptyViewData != null && mBusinessPromoteVo.emptyViewData.guideStrategyTemplate != null) {
                noBusinessLayout.setVisibility(View.GONE);
                noBusinessView.setVisibility(View.VISIBLE);
                ZCMTrace.trace(pageInfo(), "zcm_yemianweikong_show","7",mBusinessPromoteVo.emptyViewData.bsType+"");
                final BusinessPromoteIntentDeliverVo.EmptyViewData.GuideStrategyTemplateX guideStrategyTemplate = mBusinessPromoteVo.emptyViewData.guideStrategyTemplate;
                mEmptyBusinessTitle.setText(guideStrategyTemplate.title);
                mEmptyBusinessSubtitle.setText(guideStrategyTemplate.subtitle);
                mEmptyBusinessButton.setText(guideStrategyTemplate.buttonName);
                mEmptyBusinessButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        WmdaAgent.onViewClick(v);
                        ZPRouter.jump(getActivity(), guideStrategyTemplate.buttonJumpUrl, RouterSourceType.CHAT);
                        ZCMTrace.trace(pageInfo(), "zcm_yemianweikong_click","7",mBusinessPromoteVo.emptyViewData.bsType+"");
                    }
                });
            } else {
                mNoresumeMsgGroup.setVisibility(View.VISIBLE);
                noBusinessLayout.setVisibility(View.GONE);
            }
        }


        // The search guide row goes to the top when effectDeliver is 0. For values up to 5, it is
        // appended when this page had fewer than 3 items, otherwise inserted at index 3 of the
        // adapter's whole data. Values above 5 add nothing. Example: effectDeliver 2 with 10 items
        // places it at index 3.
        if (jobResumeList.isJlssguide()) {
            JobResumeListItemVo jobResumeListItme = new JobResumeListItemVo();
            jobResumeListItme.jlssguide = true;
            mJobResumeListAdapter.setJobSearchResumeConditionVo(mJobSearchResumeConditionVo);
            if (jobResumeList.getEffectDeliver() == 0) {
                mJobResumeListAdapter.getData().add(0, jobResumeListItme);
            } else if (jobResumeList.getEffectDeliver() <= 5) {
                if (jobResumeList.getList().size() < 3) {
                    mJobResumeListAdapter.getData().add(jobResumeListItme);
                } else {
                    mJobResumeListAdapter.getData().add(3, jobResumeListItme);
                }
            }
        }
        // A single full redraw covers the helper's merge and any rows added above.
        mJobResumeListAdapter.notifyDataSetChanged();
    }

    /**
     * Removes the latest pending auto-hide so it does not run after the fragment is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (hideAction != null && mBottomLayout != null) {
            mBottomLayout.removeCallbacks(hideAction);
        }
    }

    /**
     * Refetches the guide item. If the current guide item is in the list and the server now
     * returns a different infoId, the new item replaces it at the same index. Any result other
     * than code 0 removes it from the list, and an error changes nothing.
     */
    public void notifyShelvingState() {
        addSubscription(submitForObservable(new GetGuideShelvingTask()).subscribe(new SimpleSubscriber<GuideShelving>() {
            @Override
            public void onNext(GuideShelving guideShelving) {
                super.onNext(guideShelving);
                if (guideShelving != null && guideShelving.code == 0) {
                    if (mJobResumeListAdapter != null && mJobResumeListAdapter.getData() != null && mJobResumeListAdapter.getData().contains(mShelving)) {
                        // When the current guide item is not in the list, mShelving is left
                        // unchanged even if the server returned a new one.
                        if (mShelving.infoId != guideShelving.infoId) {
                            int guideIndex = mJobResumeListAdapter.getData().indexOf(mShelving);
                            mShelving = guideShelving;
                            mJobResumeListAdapter.getData().set(guideIndex, mShelving);
                            mJobResumeListAdapter.notifyDataSetChanged();
                        }
                    }
                } else {
                    deleteUpShelfItem();
                }
            }
        }));
    }

    /**
     * Marks the row read and handled locally and redraws it; the server is not called here.
     */
    private void setResumeRead(JobResumeListItemVo value) {
        value.isRead = true;
        value.unDeal = false;
        mJobResumeListAdapter.notifyDataSetChanged();
    }


    /**
     * The listener receives onExpanded, onRefreshComplete and hiddenAppBar. Every call site
     * null-checks it, so it is optional.
     */
    public void setOnJobChildOperationListener(final OnJobChildOperationListener listener) {
        mOnJobChildOperationListener = listener;

    }

    /**
     * Public entry point for switching tabs. Every call stores the type as a string and reloads
     * page 1; e.g. 0 becomes "0", which selects the guide-item path.
     */
    public void setFilterType(int filterType) {
        mFilterType = String.valueOf(filterType);
        //刷新数据
        initToGetData(COUNT + 1);
    }

    /**
     * Only its presence matters here: it switches fromReport to 1007 when detail screens are
     * opened.
     */
    public void setJobManagementFragment(JobManagementFragment jobManagementFragment) {
        this.mJobManagementFragment = jobManagementFragment;
    }

    private void initEvent() {
        // When a feedback state change arrives, finds the row whose id equals bizId, copies the
        // new feedback type and marks it handled. Only the first match is updated.
        addSubscription(RxBus.getInstance().toObservableOnMain("job_resume_operate_feedback_update_state").subscribe(new SimpleSubscriber<Event>() {
            @Override
            public void onNext(Event event) {
                super.onNext(event);
                if (event instanceof SimpleEvent) {
                    ResumeFeedbackStateVo resumeFeedbackStateVo = (ResumeFeedbackStateVo) ((SimpleEvent<?>) event).getAttachObj();
                    //用来还原操作过的数据
                    if (resumeFeedbackStateVo != null && mJobResumeListAdapter != null && mJobResumeListAdapter.getData() != null && mJobResumeListAdapter.getData().size() > 0) {
                        List<JobResumeListItemVo> data = mJobResumeListAdapter.getData();
                        JobResumeListItemVo jobResumeListItemVo = null;
                        for (JobResumeListItemVo resumeListItemVo : data) {
                            if (resumeFeedbackStateVo.bizId == resumeListItemVo.id) {
                                resumeListItemVo.feedbacktype = resumeFeedbackStateVo.feedbackType;
                                // 已操作变为已阅之后，不显示
                                resumeListItemVo.unDeal =false;
                                jobResumeListItemVo = resumeListItemVo;
                                break;
                            }
                        }
                        //如果筛选了数据，没有弹出新数据位置，则操作后数据需要删除
                        if (!TextUtils.equals(mFilterType,"-1") && !TextUtils.equals(mFilterType, MANAGER_FIRST_TAB) && jobResumeListItemVo != null){
                            data.remove(jobResumeListItemVo);
                        }
                        mJobResumeListAdapter.notifyDataSetChanged();
                    }
                }
            }
        }));
        // The position-sync subscription is registered here, so both bus subscriptions start in
        // onCreate.
        initPositionChangeEvent();
    }

    /**
     * Called by the detail screen for the resume it shows. It finds the first row with the same
     * resume id and detail URL, then after 200 ms hides the app bar and scrolls that row to the
     * top edge. Nothing happens when either value is empty.
     */
    private void handlerPositionChanged(ResumeDetailVo vo) {
        if (vo == null)
            return;
        if (!TextUtils.isEmpty(vo.resumeId) && !TextUtils.isEmpty(vo.url) && mListView != null && mJobResumeListAdapter != null && mJobResumeListAdapter.getData() != null) {

            int listSize = mJobResumeListAdapter.getData().size();
            for (int i = 0; i < listSize; i++) {
                JobResumeListItemVo itemVo = mJobResumeListAdapter.getData().get(i);
                if (itemVo == null)
                    continue;

                if (vo.resumeId.equals(itemVo.resumeID) && vo.url.equals(itemVo.detailNewUrl)) {
                    final int finalIndex = i;
                    getProxyCallbackHandler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (mOnJobChildOperationListener != null) {
                                mOnJobChildOperationListener.hiddenAppBar();
                            }
                            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) mListView.getLayoutManager();
                            linearLayoutManager.scrollToPositionWithOffset(finalIndex, 0);
                        }
                    }, 200);
                    break;
                }
            }
        }
    }

    /**
     * Handles position updates coming from detail screens opened with fromReport "108011", the
     * value passed by the list-based helper in initListener. A row matches when its resumeID, as a
     * string, equals the event id and its infoId matches. After 200 ms the app bar is hidden and
     * the row scrolled to the top.
     */
    private void initPositionChangeEvent() {
        addSubscription(RxBus.getInstance().toObservableOnMain("resume_list_position_update").subscribe(new SimpleSubscriber<Event>() {
            @Override
            public void onNext(Event event) {
                super.onNext(event);
                if (event instanceof SimpleEvent) {
                    SimpleEvent<?> simpleEvent = (SimpleEvent<?>) event;
                    Object attach = simpleEvent.getAttachObj();
                    if (attach == null || !(attach instanceof ListChangedObj))
                        return;
                    ListChangedObj changedObj = (ListChangedObj) attach;
                    if (!"108011".equals(changedObj.fromReport))
                        return;
                    String id = changedObj.id;
                    if (mListView != null && mJobResumeListAdapter != null && mJobResumeListAdapter.getData() != null) {
                        int listSize = mJobResumeListAdapter.getData().size();
                        for (int i = 0; i < listSize; i++) {
                            JobResumeListItemVo itemVo = mJobResumeListAdapter.getData().get(i);
                            if (itemVo == null)
                                continue;

                            if (id.equals(String.valueOf(itemVo.resumeID)) && itemVo.infoId == changedObj.infoId) {
                                final int finalIndex = i;
                                getProxyCallbackHandler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (mOnJobChildOperationListener != null) {
                                            mOnJobChildOperationListener.hiddenAppBar();
                                        }
                                        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) mListView.getLayoutManager();
                                        linearLayoutManager.scrollToPositionWithOffset(finalIndex, 0);
                                    }
                                }, 200);
                                break;
                            }
                        }
                    }
                }
            }
        }));
    }


    /**
     * The monitor created at field initialisation is the action object given to the screen-anomaly
     * framework.
     */
    @Override
    public IScreenAnomalyAction getMonitorAction() {
        return screenAnomalyMonitor;
    }

    /**
     * The fragment's root view is what gets scanned; getView returns null before onCreateView or
     * after the view is destroyed.
     */
    @Override
    public View getScreenScanView() {
        return getView();
    }
}
