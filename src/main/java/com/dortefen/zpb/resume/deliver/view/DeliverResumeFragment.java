/*
 * Shows a paged, filterable list of delivered resumes and handles the actions on its cards. Filter
 * selections become a GetDeliverTask.FilterCfg. filterToLoadData resets to page 1 and calls
 * getData, which requests a page, waits for the response's font download and then lets setData
 * replace or append rows and decide whether more pages exist. mCurrentPage, isRequestListData and
 * mRequestSeq are shared by the refresh, load-more, preload and filter paths, so only the newest
 * request's result is applied. Card clicks open details or routes and mark rows read, while
 * receive actions and receiving notifications update receivedStatus in place. Visibility callbacks
 * drive the page-view trace, the page-time trace and the real-exposure session.
 */
package com.dortefen.zpb.resume.deliver.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.dortefen.api.zp.trace.ITracePage;
import com.dortefen.api.zp.trace.ZpTrace;
import com.dortefen.hrg.api.router.ZPRouterProvider;
import com.dortefen.hrg.sam.ScreenAnomalyMonitor;
import com.dortefen.hrg.sam.interfaces.IScreenAnomalyAction;
import com.dortefen.hrg.sam.interfaces.IViewScreenAnomalyMonitor;
import com.dortefen.hrg.utils.AndroidUtils;
import com.dortefen.hrg.utils.CollectionUtil;
import com.dortefen.hrg.utils.ColorTools;
import com.dortefen.hrg.utils.json.JsonUtils;
import com.dortefen.hrg.utils.log.Logger;
import com.dortefen.hrg.utils.ui.ScreenUtils;
import com.dortefen.hrg.zpb.zrequest.bean.IBaseResponse;
import com.dortefen.zpb.common.business.devtrace.JobBDevLogTrace;
import com.dortefen.zpb.common.business.devtrace.ZPBNetMapTools;
import com.dortefen.zpb.common.business.timing.TimingTool;
import com.dortefen.zpb.platform.api.toast.ZPToast;
import com.dortefen.zpb.resume.R;
import com.dortefen.zpb.resume.common.font.FontListener;
import com.dortefen.zpb.resume.common.loading.RequestLoadingWeb;
import com.dortefen.zpb.resume.common.log.PageInfo;
import com.dortefen.zpb.resume.common.rx.RxLife;
import com.dortefen.zpb.resume.common.view.fragment.JobBBaseFragment;
import com.dortefen.zpb.resume.common.view.fragment.interfaces.IPageUserVisible;
import com.dortefen.zpb.resume.common.view.fragment.interfaces.OnPreLoadListener;
import com.dortefen.zpb.resume.common.whitescreen.SAMonitorHelper;
import com.dortefen.zpb.resume.deliver.bean.DeliverDownBean;
import com.dortefen.zpb.resume.deliver.bean.DeliverResumeReceivingBean;
import com.dortefen.zpb.resume.deliver.bean.ZpbResumeReceivingBean;
import com.dortefen.zpb.resume.deliver.task.GetDeliverTask;
import com.dortefen.zpb.resume.deliver.task.ReceivingResumeTask;
import com.dortefen.zpb.resume.deliver.task.SetResumeReadTask;
import com.dortefen.zpb.resume.deliver.view.adapter.DeliverResumeAdapter;
import com.dortefen.zpb.resume.deliver.view.adapter.interfaces.ResumeListListener;
import com.dortefen.zpb.resume.detail.manager.IResumeDetailCallback;
import com.dortefen.zpb.resume.detail.vo.ResumeDetailVo;
import com.dortefen.zpb.resume.helper.JobBEncryptCallForCallListManager;
import com.dortefen.zpb.resume.helper.mark.GetMarkGroupListTask;
import com.dortefen.zpb.resume.helper.mark.MarkGroupInfo;
import com.dortefen.zpb.resume.helper.realexp.PageDefine;
import com.dortefen.zpb.resume.helper.realexp.PageRealExpHelper;
import com.dortefen.zpb.resume.interf.router.JobBRouterCommonPath;
import com.dortefen.zpb.resume.support.ResumeApiFactory;
import com.dortefen.zpb.resume.support.ZpbResumeReceivingStatus;
import com.dortefen.zpb.resume.util.ArrayUtils;
import com.dortefen.zpb.resume.util.DrawableGetUtil;
import com.dortefen.zpb.resume.util.FragmentUtils;
import com.dortefen.zpb.resume.util.extension.NetUtils;
import com.dortefen.zpb.resume.widget.SpaceItemDecoration;
import com.dortefen.zpb.speed.refresh.base.HomePageSmartRefreshLayout;
import com.dortefen.zpb.speed.refresh.view.JobRefreshHeaderView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import kotlin.Pair;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The adapter reports card events and preload requests back here through ResumeListListener and
 * OnPreLoadListener. ZpbResumeReceivingStatus lets outside receive results reach
 * hasReceivingResume, and IViewScreenAnomalyMonitor exposes the screen monitor used for request
 * error reports.
 */
public class DeliverResumeFragment extends JobBBaseFragment implements OnRefreshListener, OnLoadMoreListener, ResumeListListener, OnPreLoadListener, IPageUserVisible, ITracePage, IViewScreenAnomalyMonitor, ZpbResumeReceivingStatus {
    public static final String ZPB_RESUME_RECEIVING_NOTICE = "zpb_resume_receiving_notice";
    /**
     * Log tag for the receive-resume paths.
     */
    public static final String CURRENT_TAG = DeliverResumeFragment.class.getSimpleName();
    /** 卡片动作为此值时打开简历详情页 */
    private static final String FLAG_OPEN_RESUME_PAGE = "open_resume_desc";
    /**
     * Static, so each onCreateView replaces it for every instance; all PageRealExpHelper calls in
     * this class read it.
     */
    public static String realexpPageSession = null;
    /**
     * Source code passed to openResumePage when a card opens the detail page.
     */
    private static final int DETAIL_FROM_MSG_SUGGUESTION = 1016;
    /**
     * Next page to request. It starts at DefPageBegin, is reset by onRefresh and filterToLoadData,
     * and setData advances it only after accepting a page. After page 1 is shown it is 2, and an
     * empty later page leaves it unchanged.
     */
    int mCurrentPage = 1;
    public static final int DefPageBegin = 1;
    /**
     * Filter type ids used both as FilterItem types and as switch keys in onFilterChanged.
     */
    public static final int FILTER_ALL = 0;
    public static final int FILTER_UN_READ_RESUME = 1;
    public static final int FILTER_MARK = 2;
    public static final int FILTER_RECEIVE = 3;
    /**
     * Stops overlapping list requests. It is cleared in the font and error callbacks, and by
     * filterToLoadData and onRefresh.
     */
    boolean isRequestListData = false;
    /** Incremented for each list request, so only the latest response is applied. */
    private int mRequestSeq = 0;
    /**
     * Makes the page-view trace fire once per visible period. It is reset in onStop and when the
     * page becomes hidden.
     */
    private boolean hasExposedPv;
    /**
     * Set once setData detects the last page. preLoad stops requesting while it is true.
     */
    private boolean isShowEnd;
    /**
     * Page size sent with each request. A first page with fewer rows than this is treated as the
     * whole list.
     */
    private final static int DEF_PAGE_SIZE = 30;
    public static final String FILTER_UN_READ_RESUME_TITLE= "未读简历";
    private DeliverResumeAdapter mDeliverResumeAdapter;
    private DeliverResumeFilterListView mRootView;
    private ConstraintLayout mEmptyListLayout;
    /**
     * Last visibility reported by onPageUserVisible. onResume re-sends the page view only while it
     * is true.
     */
    private boolean currentShow;
    /**
     * True while the empty view is shown, so extracted also emits the no-data page view.
     */
    private boolean currentShowNoTalent = false;

    private ConstraintLayout mConstrainRoot;
    private TextView wbtNoResume;

    /**
     * getIfNotHandled yields null once the event has been consumed, so each event triggers at most
     * one refresh here. autoRefresh runs 200 ms later and reaches onRefresh through the refresh
     * layout.
     */
    private final Observer<DeliverResumeShareVM.Event<Boolean>> onRefreshResumeListEvents = event -> {
        if (event == null || event.getIfNotHandled() == null) return;

        if (this.mSmartRefreshLayout !=null){
            this.mSmartRefreshLayout.postDelayed(() -> this.mSmartRefreshLayout.autoRefresh(), 200);
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A new real-exposure session is opened on every view creation, before any data timing
        // uses it.
        realexpPageSession = PageDefine.bDeliverResumePage.createSession(this);
        PageRealExpHelper.pageCreate(realexpPageSession);

        mRootView = (DeliverResumeFilterListView) inflater.inflate(R.layout.zpb_resume_fragment_deliver, container, false);
        ResumeApiFactory.getResumeApi().checkAndReport(getContext(), 2);
        // setupFilter and initView both work on mRootView, so they must run after the inflation
        // above.
        setupFilter();
        initView(mRootView);
        return mRootView;
    }

    /**
     *<p>
     * 更新未读简历筛选标题, 有未读数时带上数量
     * </P>
     *
     * @param unReadCount
     * 未读简历数量
     */
    private void updateUnReadResumeTitle(@Nullable Integer unReadCount) {
        // For example, a count of 5 gives the base title followed by "·5", while null or 0
        // restores the plain title. Both updates are posted to the root view's queue.
        if (unReadCount != null && unReadCount > 0) {
            mRootView.post(() -> mRootView.onlyUpdateTitle(FILTER_UN_READ_RESUME, IDisplayText.simple(FILTER_UN_READ_RESUME_TITLE + "·" + unReadCount)));
        } else {
            mRootView.post(() -> mRootView.onlyUpdateTitle(FILTER_UN_READ_RESUME, IDisplayText.simple(FILTER_UN_READ_RESUME_TITLE)));
        }
    }

    /**
     *<p>
     * setup filter
     *</P>
     */
    private void setupFilter() {
        // The callback supplies the title items, the expandable option lists and the handler for
        // selection changes.
        mRootView.setup(new IFilterDataCB() {
            @Override
            public List<DeliverResumeFilterListView.FilterItem> initTitleData() {
                List<DeliverResumeFilterListView.FilterItem> filterDataList = new ArrayList<>();
                // The "all" item starts as the selected entry.
                DeliverResumeFilterListView.FilterItem allItem = new DeliverResumeFilterListView.FilterItem(FILTER_ALL, IDisplayText.simple("全部"), "quanbu", false, true).setAllType();
                allItem.setSelect(true);
                filterDataList.add(allItem);
                filterDataList.add(new DeliverResumeFilterListView.FilterItem(FILTER_UN_READ_RESUME, IDisplayText.simple(FILTER_UN_READ_RESUME_TITLE), "weidujianli"));
                filterDataList.add(new DeliverResumeFilterListView.FilterItem(FILTER_RECEIVE, IDisplayText.simple("是否接收"), "shifoujieshou", true));
                filterDataList.add(new DeliverResumeFilterListView.FilterItem(FILTER_MARK, IDisplayText.simple("人才标记"), "biaoji", true));

                return filterDataList;
            }

            @Override
            public Observable<List<IDisplayText>> loadExpandData(int type, IDisplayText title) {
                // Mark options come from the mark group list. A null bean or null group list
                // yields an empty option list rather than an error.
                if (type == FILTER_MARK) {
                    return GetMarkGroupListTask.fetchUseCache(false).map(markGroupListBean -> {
                        List<IDisplayText> data = new ArrayList<>();
                        if (markGroupListBean != null && markGroupListBean.getGroupList() != null) {
                            data.addAll(markGroupListBean.getGroupList());
                        }
                        return data;
                    });
                } else if (type == FILTER_RECEIVE) {
                    // The receive options are fixed, and their int flags of 1 and 0 become
                    // receivedFlag in onFilterChanged.
                    return Observable.create(emitter -> {
                        List<IDisplayText> data = new ArrayList<>();
                        data.add(IDisplayText.simple("已接收").setIntFlag(1));
                        data.add(IDisplayText.simple("未接收").setIntFlag(0));
                        emitter.onNext(data);
                        emitter.onComplete();
                    });
                }

                // Other types emit no options and complete at once.
                return Observable.empty();
            }

            // Builds a fresh config from the current selection, and each selected pair sets one
            // field. For example, the selection [unread, mark group] gives readFlag 1 plus that
            // groupType.
            @Override public void onFilterChanged(List<Pair<Integer, IDisplayText>> selectedList) {
                GetDeliverTask.FilterCfg filterCfg = new GetDeliverTask.FilterCfg();
                // A null selection loads with a default FilterCfg.
                if (selectedList != null) {
                    for (Pair<Integer, IDisplayText> pair : selectedList) {
                        IDisplayText data = pair.getSecond();
                        switch (pair.getFirst()) {
                            case FILTER_UN_READ_RESUME:
                                filterCfg.readFlag = 1;
                                break;
                            case FILTER_MARK:
                                // Only MarkGroupInfo entries set groupType, and the chosen group
                                // id is also traced.
                                if (data instanceof MarkGroupInfo) {
                                    filterCfg.groupType = (((MarkGroupInfo) data).getGroupId());
                                    JSONObject exJson = new JSONObject();
                                    try {
                                        exJson.put("mark_value", filterCfg.groupType);
                                    } catch (JSONException ignore) {
                                    }
                                    ZpTrace.build(DeliverResumeFragment.this, "b_intention_list_deliver_mark_click", "pop-up")
                                            .withEx1((exJson.toString()))
                                            .trace();
                                }
                                break;
                            case FILTER_RECEIVE:
                                // Only SimpleDisplayText entries carry the 1/0 flag built in
                                // loadExpandData.
                                if (data instanceof SimpleDisplayText) {
                                    filterCfg.receivedFlag = ((SimpleDisplayText) data).getIntFlag();

                                    Map<String, Integer> map = new HashMap<>();
                                    map.put("accept_state", filterCfg.receivedFlag);
                                    ZpTrace.build(DeliverResumeFragment.this, "b_intention_list_deliver_accept_click", "zp_b_intention_list_deliver")
                                            .withEx1(JsonUtils.toJson(map))
                                            .trace();
                                }

                                break;
                            // Reaching the "all" entry loads at once with whatever fields earlier
                            // pairs set and skips the rest of the list, so [all] alone loads an
                            // empty config.
                            case FILTER_ALL:
                                filterToLoadData(filterCfg);
                                return;
                        }
                    }
                }

                // filterToLoadData ignores this config when Objects.equals reports it equal to the
                // last one.
                filterToLoadData(filterCfg);
            }
        });

        // Passes this fragment twice, since it is both the fragment and the
        // ZpbResumeReceivingStatus whose hasReceivingResume updates rows.
        ResumeApiFactory.getResumeApi().getResumeStatusListener(this, this);
    }

    private FragmentActivity mHostActivity;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The cast requires a FragmentActivity host. The stored activity is used for the adapter,
        // the layout manager and routing.
        this.mHostActivity = (FragmentActivity) context;
    }
    HomePageSmartRefreshLayout mSmartRefreshLayout;
    private RecyclerView mRecyclerView;
    /**
     * Backing list shared with the adapter through its constructor. setData, locationList and the
     * click handlers use this same instance, and only its DeliverDownBean.DataDTO entries are
     * acted on.
     */
    private List<Object> mDeliverList;
    private JobRefreshHeaderView mRefreshHeaderView;

    /**
     * Binds the views and configures the refresh header, then calls initData, which needs
     * mRecyclerView, mSmartRefreshLayout and mRequestLoading assigned first.
     */
    private void initView(View rootView) {
        mConstrainRoot = rootView.findViewById(R.id.const_root);
        mSmartRefreshLayout = rootView.findViewById(R.id.smart_refresh);
        mRecyclerView = rootView.findViewById(R.id.rv_content);
        mEmptyListLayout = rootView.findViewById(R.id.zpb_resume_no_data_view);
        mEmptyListLayout.setBackground(DrawableGetUtil.getGradientDrawable(ScreenUtils.dp2px(16), 0, getResources().getColor(R.color.zpb_resume_white)));
        wbtNoResume = rootView.findViewById(R.id.wbt_no_resume);

        // Created before initData because initData switches it to the loading state.
        mRequestLoading = new RequestLoadingWeb(rootView);
        mRefreshHeaderView = new JobRefreshHeaderView(getActivity());
        mRefreshHeaderView.setBackgroundColor(getResources().getColor(R.color.zpb_resume_color_transparent));
        mSmartRefreshLayout.setRefreshHeader(mRefreshHeaderView);
        mSmartRefreshLayout.setHeaderHeight(60);
        mSmartRefreshLayout.setHeaderTriggerRate(0.7f);
        mSmartRefreshLayout.setHeaderMaxDragRate(1.0f);
        mSmartRefreshLayout.setEnableRefresh(true);
        mSmartRefreshLayout.setEnableLoadMore(true);

        initData();
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        mRequestLoading.statuesToInLoading();
        getData();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start so the share-VM observer is bound to the current view lifecycle.
        handleVM();
    }

    private void handleVM() {
        // Removing before observing keeps repeated onStart calls from registering the observer
        // twice. Observing with the view lifecycle owner also detaches it when the view is
        // destroyed.
        DeliverResumeShareVM.get(this).onRefreshResumeListEvents().removeObserver(onRefreshResumeListEvents);
        DeliverResumeShareVM.get(this).onRefreshResumeListEvents().observe(getViewLifecycleOwner(), onRefreshResumeListEvents);
    }

    private void initData() {
        // The adapter keeps this exact list, so it must be mutated rather than replaced.
        mDeliverList = new ArrayList<>();
        mDeliverResumeAdapter = new DeliverResumeAdapter(mHostActivity, mDeliverList, this, this);
        // Adds 10 dp between cards and no space above the first one.
        SpaceItemDecoration spaceItemDecoration = new SpaceItemDecoration(ScreenUtils.dp2px(10), 0, 0, 0);
        spaceItemDecoration.setNeedFirstItemSpace(false);
        mRecyclerView.addItemDecoration(spaceItemDecoration);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mHostActivity, LinearLayoutManager.VERTICAL, false));
        mRecyclerView.setAdapter(mDeliverResumeAdapter);
        mSmartRefreshLayout.setOnRefreshListener(this);
        mSmartRefreshLayout.setOnLoadMoreListener(this);
        mRequestLoading.statuesToInLoading();
    }

    @Override
    protected void onViewCreatedAndVisible() {
        super.onViewCreatedAndVisible();
    }

    @SuppressLint("SetTextI18n")
    final void showNoResumeView() {
        if (mDeliverList.isEmpty()) {
            currentShowNoTalent = true;
            mEmptyListLayout.setVisibility(View.VISIBLE);
            mConstrainRoot.setBackgroundColor(getResources().getColor(com.dortefen.hrg.interfacelayer.R.color.jobb_bg_color));
            wbtNoResume.setOnClickListener(v -> {
                ResumeApiFactory.getResumeApi().openMainTalent(mHostActivity);
                ZpTrace.build(this, "b_intention_list_deliver_find_talents_click", "zp_b_intention_list_deliver").trace();
            });
            setNoTalentPv();
        }
    }

    private void setNoTalentPv() {
        ZpTrace.build(this, "b_intention_list_nodata_deliver_page_view", "zp_b_intention_list_deliver").trace();
    }

    private GetDeliverTask.FilterCfg lastFilterCfg = null;

    /**
     * check filter condition and load data
     *
     * @param filterCfg
     */
    private void filterToLoadData(GetDeliverTask.FilterCfg filterCfg) {
        // Repeating the current config does nothing. lastFilterCfg starts null, so a non-null
        // first config always loads.
        if (Objects.equals(filterCfg, lastFilterCfg)) {
            return;
        }

        mCurrentPage = DefPageBegin;
        lastFilterCfg = filterCfg;
        // Clears the busy flag so a filter change is not blocked by a running request. The
        // sequence bump in getData then makes the older response ignored.
        isRequestListData = false;
        getData();
    }

    @SuppressWarnings("rawtypes")
    public void getData() {
        // Load-more and preload calls made while a request runs are dropped.
        if (isRequestListData) {
            return;
        }

        // Data timing opened here under DELIVER_LIST is closed with ok or err in the callbacks
        // below.
        PageRealExpHelper.dataStart(realexpPageSession, DELIVER_LIST);
        isRequestListData = true;
        // For example, if request 3 is running and a refresh starts request 4, request 3's
        // response, font callbacks and error all see 3 != 4 and return without touching the page.
        final int requestSeq = ++mRequestSeq;

        final GetDeliverTask deliverTask = new GetDeliverTask(mCurrentPage, DEF_PAGE_SIZE, lastFilterCfg);
        // Runs the request on the io scheduler and delivers results on the main thread, bound to
        // this fragment's lifecycle by RxLife.
        deliverTask.exec1()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLife.asOnMain(this))
                .subscribe(bean -> {
                    if (bean == null || requestSeq != mRequestSeq) {
                        return;
                    }

                    // The unread title is updated from the response before the font download
                    // finishes.
                    updateUnReadResumeTitle(bean.unReadCount);

                    // Rows are shown only after this font callback. On success the response's
                    // fontKey is copied onto every row before setData.
                    ResumeApiFactory.getResumeApi().downloadFont(bean.fontData.fontUrl, bean.fontData.fontKey, new FontListener() {
                        @SuppressLint("CheckResult")
                        @Override public void onFontDownloadSuccess(String filePath) {
                            if (requestSeq != mRequestSeq) {
                                return;
                            }
                            PageRealExpHelper.dataEnd(realexpPageSession, DELIVER_LIST, PageRealExpHelper.getDataResultOk());

                            // Cleared before the fragment check, so a fragment that is no longer
                            // usable does not keep getData blocked.
                            isRequestListData = false;
                            if (!FragmentUtils.INSTANCE.isFragmentSafeToUse(DeliverResumeFragment.this)) {
                                return;
                            }

                            // Stops both the refresh and load-more indicators, since the same path
                            // serves both.
                            mSmartRefreshLayout.finishRefresh();
                            mSmartRefreshLayout.finishLoadMore();
                            mRequestLoading.statuesToNormal();
                            if (bean.data != null) {
                                for (DeliverDownBean.DataDTO dataDTO : bean.data) {
                                    dataDTO.fontKey = bean.fontData.fontKey;
                                }
                            }

                            setData(bean);
                        }

                        // A failed font download leaves the current rows untouched. On page 1 the
                        // empty view appears only if the list is already empty, which
                        // showNoResumeView checks itself.
                        @Override public void onDownloadFontFailed() {
                            if (requestSeq != mRequestSeq) {
                                return;
                            }
                            PageRealExpHelper.dataEnd(realexpPageSession, DELIVER_LIST, PageRealExpHelper.getDataResultErr());

                            isRequestListData = false;
                            if (!FragmentUtils.INSTANCE.isFragmentSafeToUse(DeliverResumeFragment.this)) {
                                return;
                            }

                            // Reports the failure to the screen monitor together with the list
                            // request URL.
                            ResumeApiFactory.getResumeApi().markUrlRequestError(getWhiteScreenMonitor(), new Throwable("onDownloadFontFailed"), deliverTask.getUrl());
                            mRequestLoading.statuesToNormal();
                            mSmartRefreshLayout.finishRefresh();
                            mSmartRefreshLayout.finishLoadMore();

                            if (mCurrentPage == DefPageBegin) {
                                showNoResumeView();
                            }
                        }
                    });

                    // Logs the response as a success whether or not the font later downloads.
                    JobBDevLogTrace.trace(this, "receive_resume_list", ZPBNetMapTools.getLogSuccessMap(bean));
                }, e -> {
                    if (requestSeq != mRequestSeq) {
                        return;
                    }
                    ResumeApiFactory.getResumeApi().markUrlRequestError(getWhiteScreenMonitor(), e, deliverTask.getUrl());
                    PageRealExpHelper.dataEnd(realexpPageSession, DELIVER_LIST, PageRealExpHelper.getDataResultErr());

                    mRequestLoading.statuesToNormal();
                    mSmartRefreshLayout.finishRefresh();
                    mSmartRefreshLayout.finishLoadMore();
                    if (mCurrentPage == DefPageBegin) {
                        mRequestLoading.statuesToError();
                        mRequestLoading.setRetryTextVisibility(View.VISIBLE);
                        mRequestLoading.setAgainListener(view -> {
                            mRequestLoading.statuesToInLoading();
                            getData();
                        });
                    }
                    isRequestListData = false;
                    JobBDevLogTrace.trace(this, "receive_resume_list", ZPBNetMapTools.getLogErrorMap(e));
                });
    }

    /**
     * True only while the fragment is added, has an activity, and is neither being removed nor
     * detached.
     */
    private boolean isFragmentActive() {
        return isAdded()
                && getActivity() != null
                && !isRemoving()
                && !isDetached();
    }

    /**
     * Applies one page of results. Page 1 replaces the list; later pages append. Examples: page 1
     * with 12 rows marks no more data and sets isShowEnd; page 1 with 30 rows clears isShowEnd; an
     * empty page 3 marks no more data and returns without advancing mCurrentPage.
     */
    final void setData(DeliverDownBean bean) {
        // Clearing first is what makes a refresh or filter change replace the rows instead of
        // adding to them.
        if (mCurrentPage == DefPageBegin) {
            mDeliverList.clear();
            if (mDeliverResumeAdapter != null) mDeliverResumeAdapter.notifyDataSetChanged();
        }
        // An empty first page shows the empty view and keeps mCurrentPage at 1.
        if (mCurrentPage == DefPageBegin && (bean == null || ArrayUtils.isEmpty(bean.data))) {
            showNoResumeView();
            return;
        } else if (mCurrentPage != DefPageBegin && bean != null && ArrayUtils.isEmpty(bean.data)) {
            //说明翻页没数据
            mSmartRefreshLayout.finishLoadMoreWithNoMoreData();
            isShowEnd = true;
            return;
        } else if (mCurrentPage == DefPageBegin && bean != null && !ArrayUtils.isEmpty(bean.data) && bean.data.size() < DEF_PAGE_SIZE) {
            mSmartRefreshLayout.finishLoadMoreWithNoMoreData();
            isShowEnd = true;
        } else {
            isShowEnd = false;
        }

        mEmptyListLayout.setVisibility(View.GONE);
        mConstrainRoot.setBackgroundColor(ColorTools.parseColor("#F2F2F2"));
        currentShowNoTalent = false;
        // Advanced only once a page is accepted, so the next load-more asks for the following
        // page.
        mCurrentPage++;

        if (ArrayUtils.notEmpty(bean.data)) {
            mDeliverList.addAll(bean.data);
            // 通知本次返回的第一条数据的投递时间
            notifyListDataAddTime(bean.data.get(0));
        }
        mDeliverResumeAdapter.notifyDataSetChanged();
    }

    private void notifyListDataAddTime(DeliverDownBean.DataDTO data) {
        // postValue lets observers of the share VM receive the add time of the newest rows.
        DeliverResumeShareVM.get(this).getResumeListFirstDataTimeChanged().postValue(data.addtime);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Restarts from page 1. A request already running is superseded and its response ignored.
        mCurrentPage = DefPageBegin;
        isRequestListData = false;
        getData();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Asks for mCurrentPage, which setData has already advanced. It is dropped while a request
        // is running.
        getData();
    }

    /**
     * Converts every DataDTO row into a ResumeDetailVo so the detail page gets the whole list.
     * Other row types are skipped, and an empty or null list gives an empty result.
     */
    private List<ResumeDetailVo> covertListVo() {
        ArrayList<ResumeDetailVo> result = new ArrayList<>();
        if (mDeliverList == null || mDeliverList.isEmpty())
            return result;

        for (Object item : mDeliverList) {
            if (item instanceof DeliverDownBean.DataDTO) {
                result.add(((DeliverDownBean.DataDTO) item).toResumeDetailVo());
            }
        }

        return result;
    }

    /**
     * The detail page calls this back with the resume it reached, and locationList keeps the list
     * in step.
     */
    private final IResumeDetailCallback mPositionCb = (resumeDetailVo, __) -> locationList(resumeDetailVo);

    /**
     * Finds the first row whose detailUrl equals the returned url, scrolls to it and marks it
     * read. If no row matches, or the url is empty, nothing happens.
     */
    private void locationList(ResumeDetailVo returnData) {
        if (returnData == null || TextUtils.isEmpty(returnData.url))
            return;
        if (mDeliverList == null || mDeliverList.isEmpty())
            return;
        for (int i = 0; i < mDeliverList.size(); i++) {
            Object item = mDeliverList.get(i);
            if (item instanceof DeliverDownBean.DataDTO) {
                DeliverDownBean.DataDTO data = (DeliverDownBean.DataDTO) item;
                if (TextUtils.equals(data.detailUrl, returnData.url)) {
                    int position = i;
                    // position is a final copy for the lambda. Posting lets the scroll run after
                    // pending layout.
                    mRecyclerView.post(() -> mRecyclerView.scrollToPosition(position));
                    updateReadStatus(i, data);
                    break;
                }
            }
        }
    }

    @Override
    public void onItemClick(Object item, int position) {
        if (mDeliverList == null || ArrayUtils.getItem(mDeliverList, position) == null)
            return;

        if (ArrayUtils.getItem(mDeliverList, position) instanceof DeliverDownBean.DataDTO) {
            DeliverDownBean.DataDTO data = (DeliverDownBean.DataDTO) item;
            if (TextUtils.isEmpty(data.cardAction))
                return;

            DeliverDownBean.DataDTO itemData = (DeliverDownBean.DataDTO)
                    ArrayUtils.getItem(mDeliverList, position);
            if (itemData == null)
                return;

            updateReadStatus(position, itemData);
            jumpLogic(data.cardAction, data.detailUrl, data.resumeid);
            onEventTrace(data, "b_intention_list_deliver_cv_click");
        }
    }

    @Override
    public void onItemAvatarClick(Object item, int position) {
        if (mDeliverList == null || ArrayUtils.getItem(mDeliverList, position) == null)
            return;

        if (ArrayUtils.getItem(mDeliverList, position) instanceof DeliverDownBean.DataDTO) {
            DeliverDownBean.DataDTO data = (DeliverDownBean.DataDTO) item;
            if (TextUtils.isEmpty(data.headAction))
                return;

            DeliverDownBean.DataDTO itemData = (DeliverDownBean.DataDTO)
                    ArrayUtils.getItem(mDeliverList, position);
            if (itemData == null)
                return;

            updateReadStatus(position, itemData);
            jumpLogic(data.headAction, data.detailUrl, data.resumeid);
            onEventTrace(data, "b_intention_list_deliver_avatar_click");
        }
    }

    /**
     * 按卡片动作跳转: 打开简历详情页或走路由
     */
    private void jumpLogic(String resumeAction, String url, String resumeId) {
        if (TextUtils.equals(resumeAction, FLAG_OPEN_RESUME_PAGE)) {
            ResumeApiFactory.getResumeApi().openResumePage(getContext(), new ResumeDetailVo(url, resumeId), covertListVo(), DETAIL_FROM_MSG_SUGGUESTION, mPositionCb);
        } else {
            ZPRouterProvider.INSTANCE.jump(getContext(), resumeAction);
        }
    }

    /**
     * Only rows with readflag 0 change. The flag is set locally first so the card updates at once,
     * then the server is told without waiting. Errors are ignored, so the row stays read locally.
     * hasAiInter is sent as 1 or 0.
     */
    private void updateReadStatus(int position, DeliverDownBean.DataDTO item) {
        if (item.readflag == 0) {
            item.readflag = 1;
            mDeliverResumeAdapter.notifyItemChanged(position);

            boolean hasAiInter = item.hasAiInter;
            new SetResumeReadTask(item.id,
                            hasAiInter ? 1 : 0)
                    .exec1()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .as(RxLife.asOnMain(this))
                    .subscribe(bean1 -> { }, e -> { });
        }
    }

    @Override
    public void onItemCall(Object item, int position) {
        if (item == null || !(item instanceof DeliverDownBean.DataDTO)) {
            return;
        }

        DeliverDownBean.DataDTO data = (DeliverDownBean.DataDTO) item;
        JobBEncryptCallForCallListManager.getEncryptNum(getContext(), data.resumeid, String.valueOf(data.infoId), data.id, data.type, "deliverList", 1);
        // 有AI面试时额外跳转通话标记上报
        if (data.hasAiInter) {
            // Rows with an AI interview also open the call-mark report route, with infoId, the
            // delivery id and the encrypted resume id as parameters.
            Map<String, String> mpParam = new HashMap<>();
            mpParam.put("infoId", Long.toString(data.infoId));
            mpParam.put("resumeDeliverId", data.id);
            mpParam.put("encResumeId", data.resumeid);

            String url = JobBRouterCommonPath.INSTANCE.buildRouterUrl("zpb://client/zpCallPhoneMarkReport", mpParam);
            ZPRouterProvider.INSTANCE.jump(mHostActivity, url);
        }
        onEventTrace(data, "b_intention_list_deliver_call_click");
    }

    @Override
    public void onItemChat(Object item, int position) {
        if (item == null || !(item instanceof DeliverDownBean.DataDTO)) {
            return;
        }

        DeliverDownBean.DataDTO data = (DeliverDownBean.DataDTO) item;
        // Opens a single chat invitation using the row's resume, job and user ids.
        ResumeApiFactory.getResumeApi().singleInvitation(this, data.resumeid, data.infoId, data.seriesid, data.confuseUserId, 2, null);
        onEventTrace(data, "b_intention_list_deliver_chat_click");
    }

    /**
     * Shared trace payload for card actions. A null or empty buryJson is sent as "", and the AI
     * score is added only for rows with an AI interview.
     */
    private void onEventTrace(DeliverDownBean.DataDTO data, String traceLog) {
        Map<String, Object> map = new HashMap<>();
        String buryJson = TextUtils.isEmpty(data.buryJson) ? "" : data.buryJson;
        map.put("buryJson", buryJson);
        map.put("cardType", data.cardType);
        if (data.hasAiInter) { //插入AI面试全匹配度，针对现有卡片插入AI数据
            map.put("score", data.aiReportScore);
        }
        ZpTrace.build(this, traceLog, "zp_b_intention_list_deliver")
                .withEx1(JsonUtils.toJson(map)).trace();
    }

    /**
     * Marks the row read if needed, stores the new feedback value and redraws that row.
     */
    private void updateMarkStatus(int position, DeliverDownBean.DataDTO item, int flagStatus) {
        if (item.readflag == 0) {
            item.readflag = 1;
        }
        item.feedback = flagStatus;
        mDeliverResumeAdapter.notifyItemChanged(position);
    }

    @Override
    public void preLoad() {
        if (!isShowEnd) {
            getData();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Resetting here lets the next resume emit a fresh page view.
        hasExposedPv = false;
    }

    @Override public void onResume() {
        super.onResume();
        PageRealExpHelper.pageResume(realexpPageSession);

        // Re-sends the page view on resume only when the page is currently user-visible.
        if (currentShow) {
            extracted();
        }
    }

    @Override public void onDestroy() {
        super.onDestroy();
        // Ends the real-exposure session opened in onCreateView.
        PageRealExpHelper.pageBreak(realexpPageSession);
    }

    @Override
    public void onPageUserVisible(boolean isVisible) {
        currentShow = isVisible;
        if (isVisible) {
            extracted();
            expoTime();
        } else {
            hasExposedPv = false;
            TimingTool.Companion.insF(this).finish();
        }
        super.onPageUserVisible(isVisible);
        DeliverResumeShareVM.get(this).handlePageUserVisible(isVisible);
    }

    /**
     * Emits at most one page view until hasExposedPv is reset. While the empty view is shown it
     * also emits the no-data page view.
     */
    private void extracted() {
        if (hasExposedPv) {
            return;
        }

        hasExposedPv = true;
        if (currentShowNoTalent) { //没有简历的时候打点需要特殊
            setNoTalentPv();
        }
        ZpTrace.build(this, "b_intention_list_deliver_page_view", "zp_b_intention_list_deliver").trace();

    }

    private void expoTime() {
        // The callback traces the page time it is handed under pageTime. A JSON failure only
        // prints the stack trace.
        TimingTool.Companion.insF(this).init((PageTime -> {
            try {
                JSONObject jsonExObject = new JSONObject();
                jsonExObject.put("pageTime", PageTime);
                ZpTrace.build(this, "b_intention_list_deliver_page_time", "zp_b_intention_list_deliver")
                        .withEx1(jsonExObject.toString()).trace();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }));
    }

    @Override
    public String getTracePageName() {
        // The trace page name is built from the context and this fragment.
        return new PageInfo(getContext(), this).toPageInfoName();
    }

    RequestLoadingWeb mRequestLoading;
    /**
     * Created with the fragment. Both monitor getters return this same instance, and getData
     * reports request and font failures to it.
     */
    private ScreenAnomalyMonitor screenAnomalyMonitor = ScreenAnomalyMonitor.create("zpb_msg_intention_deliver_page",this, SAMonitorHelper.getBCommonBusinessMap());

    @Override
    public IScreenAnomalyAction getMonitorAction() {
        return screenAnomalyMonitor;
    }

    @Override public View getScreenScanView() {
        // The screen scan covers the whole fragment view.
        return getView();
    }

    @Override
    public IScreenAnomalyAction getWhiteScreenMonitor() {
        return screenAnomalyMonitor;
    }

    /**
     * 接收简历点击事件
     * 接收简历成功或者失败后会有toast提示
     *
     * @param item
     * @param position
     */
    @Override
    public void onItemReceiveResume(DeliverDownBean.DataDTO item, int position) {
        if (AndroidUtils.isFastClick()) {
            return;
        }

        if (item == null) {
            Logger.d(CURRENT_TAG, "onItemReceiveResume item is null !!!");
            return;
        }

        Map<String, String> map = new HashMap<>();
        map.put("resumeId", item.resumeid);
        ZpTrace.build(this, "b_intention_list_deliver_jieshou_click", "zp_b_intention_list_deliver").withEx1(JsonUtils.toJson(map)).trace();

        // The id is captured because the row's position can change before the response arrives.
        final String currentItemId = item.id;
        addDisposable(new ReceivingResumeTask(item.id, "delivery_list").exec()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<IBaseResponse<DeliverResumeReceivingBean>>() {
                    @Override
                    public void accept(IBaseResponse<DeliverResumeReceivingBean> baseResponse) throws Exception {
                        DeliverResumeReceivingBean data = baseResponse.getData();
                        if (data == null) {
                            return;
                        }
                        if (mDeliverResumeAdapter == null) {
                            return;
                        }
                        // 接收结果提示文字
                        ZPToast.showToast(data.getToast());
                        final int receivedStatus = data.getReceivedStatus();
                        if (receivedStatus != 0 &&
                                receivedStatus != 1) {
                            Logger.d(CURRENT_TAG, "onItemReceiveResume received invalid status: " + receivedStatus);
                            return;
                        }
                        // The row is looked up again by id, since the list may have been refreshed
                        // or paged while the request ran.
                        int index = mDeliverResumeAdapter.getItemIndexById(currentItemId);
                        boolean posValid = index >= 0 && index < mDeliverResumeAdapter.getItemCount();
                        if (!posValid) {
                            return;
                        }
                        DeliverDownBean.DataDTO dataItem = mDeliverResumeAdapter.getDataDTOAt(index);
                        if (dataItem == null) {
                            return;
                        }
                        dataItem.receivedStatus = receivedStatus;
                        mDeliverResumeAdapter.notifyItemChanged(index);

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable t) throws Exception {
                        // Network failures only show an error tip, and the row keeps its old
                        // status.
                        NetUtils.INSTANCE.netErrorTip(t);
                    }
                }));
    }

    /**
     * 有简历被接收了，将数据更新到列表上
     * @param bean
     */
    @Override
    public void hasReceivingResume(ZpbResumeReceivingBean bean) {
        if (bean == null) {
            return;
        }

        if (TextUtils.isEmpty(bean.getId())) {
            return;
        }

        if (CollectionUtil.isEmpty(mDeliverList) || mDeliverResumeAdapter == null) {
            return;
        }

        final int receivedStatus = bean.getReceivedStatus();
        // Only statuses 0 and 1 are applied, and others are logged and dropped, as in
        // onItemReceiveResume.
        if (receivedStatus != 0 &&
                receivedStatus != 1) {
            Logger.d(CURRENT_TAG, "onItemReceiveResume received invalid status: " + receivedStatus);
            return;
        }

        int index = -1;
        final List<Object> itemList = mDeliverResumeAdapter.getItemList();
        if (ArrayUtils.isEmpty(itemList)) {
            return;
        }

        // The first row whose id matches is updated, and the loop stops there.
        for (int i = 0; i < itemList.size(); i++) {
            Object item = itemList.get(i);
            if (item instanceof DeliverDownBean.DataDTO) {
                DeliverDownBean.DataDTO data = (DeliverDownBean.DataDTO) item;
                if (data == null) {
                    continue;
                }
                if (TextUtils.equals(data.id, bean.getId())) {
                    data.receivedStatus = receivedStatus;
                    index = i;
                    break;
                }
            }
        }

        final int position = index;
        final boolean posValid = position >= 0 && position < mDeliverResumeAdapter.getItemCount();
        if (!posValid) {

            return;
        }

        // The row notification is posted to the main looper, so it runs on the main thread
        // whichever thread delivered the callback.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (mDeliverResumeAdapter != null) {
                    mDeliverResumeAdapter.notifyItemChanged(position);
                }
            }
        });
    }

    /**
     * Key for the data timing that getData opens and its callbacks close.
     */
    private static final String DELIVER_LIST = "deliverList";

}
