/*
 * Shows a paged list of resume search results under a tab filter bar, with an area picker, two
 * toggle filters and pull-to-refresh or load-more. The host pushes a query through
 * setRequestFilterVo, which is held back until the view exists and is then merged into the shared
 * mRequestFilterVo. refreshData starts a new search by resetting the page, bumping the search
 * generation, cancelling the pending search and clearing the list; getTalentData then requests the
 * current page, and setSearchData appends the results and advances the page. The filter tabs are
 * built once from ZpbSearchFilterTask, and a tab choice writes into filterMap and then calls
 * refreshData. The page exposure session and the latest trace log returned by the server feed the
 * tracing callbacks.
 */
package com.dortefen.zpb.resume.search.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.dortefen.api.zp.trace.ITracePage;
import com.dortefen.api.zp.trace.ZpTrace;
import com.dortefen.hrg.api.router.ZPRouterProvider;
import com.dortefen.hrg.clickcheck.view.ClickEventCaptureView;
import com.dortefen.hrg.sam.ScreenAnomalyMonitor;
import com.dortefen.hrg.sam.interfaces.IScreenAnomalyAction;
import com.dortefen.hrg.sam.interfaces.IViewScreenAnomalyMonitor;
import com.dortefen.hrg.utils.CollectionUtil;
import com.dortefen.hrg.utils.json.JsonUtils;
import com.dortefen.hrg.utils.log.Logger;
import com.dortefen.hrg.utils.ui.ScreenUtils;
import com.dortefen.hrg.zpb.zrequest.bean.IBaseResponse;
import com.dortefen.zpb.common.business.devtrace.JobBDevLogTrace;
import com.dortefen.zpb.common.business.devtrace.ZPBNetMapTools;
import com.dortefen.zpb.platform.api.toast.ZPToast;
import com.dortefen.zpb.resume.R;
import com.dortefen.zpb.resume.common.font.FontListener;
import com.dortefen.zpb.resume.common.log.PageInfo;
import com.dortefen.zpb.resume.common.risk.ActionScene;
import com.dortefen.zpb.resume.common.view.dialog.ZpbResumeLoadingDialog;
import com.dortefen.zpb.resume.common.view.dialog.ZpbResumeShowUtil;
import com.dortefen.zpb.resume.common.view.fragment.JobBBaseFragment;
import com.dortefen.zpb.resume.common.whitescreen.SAMonitorHelper;
import com.dortefen.zpb.resume.detail.vo.ResumeDetailVo;
import com.dortefen.zpb.resume.helper.mark.MarkHelper;
import com.dortefen.zpb.resume.helper.mark.MarkPageSource;
import com.dortefen.zpb.resume.helper.realexp.PageDefine;
import com.dortefen.zpb.resume.helper.realexp.PageRealExpHelper;
import com.dortefen.zpb.resume.search.ZpbTalentSearchActivity;
import com.dortefen.zpb.resume.search.adapter.ZpbTalentSearchAdapter;
import com.dortefen.zpb.resume.search.bean.ZpbResumeTalentSearchFilterVo;
import com.dortefen.zpb.resume.search.bean.ZpbSearchAreaInfo;
import com.dortefen.zpb.resume.search.bean.ZpbSearchBean;
import com.dortefen.zpb.resume.search.bean.ZpbSearchFilterData;
import com.dortefen.zpb.resume.search.bean.ZpbTalentMutliFilterData;
import com.dortefen.zpb.resume.search.bean.ZpbTalentSearchAreaBean;
import com.dortefen.zpb.resume.search.fliter.BaseMutliFilterView;
import com.dortefen.zpb.resume.search.fliter.IMutliFilterListener;
import com.dortefen.zpb.resume.search.fliter.ZpbBaseMutliFilterListData;
import com.dortefen.zpb.resume.search.log.ZpbTraceLogListener;
import com.dortefen.zpb.resume.search.log.beans.model.ZpbListDataBean;
import com.dortefen.zpb.resume.search.task.ZpbSearchDistrictTask;
import com.dortefen.zpb.resume.search.task.ZpbSearchFilterTask;
import com.dortefen.zpb.resume.search.task.ZpbSearchPreTask;
import com.dortefen.zpb.resume.search.task.ZpbSearchTask;
import com.dortefen.zpb.resume.search.utils.ZpbResumeSearchFileHelper;
import com.dortefen.zpb.resume.search.utils.ZpbResumeTraceMapJsonUtil;
import com.dortefen.zpb.resume.search.utils.ZpbSearchFlags;
import com.dortefen.zpb.resume.search.view.ZpbExFilterComponent;
import com.dortefen.zpb.resume.search.view.ZpbResumeEmptyView;
import com.dortefen.zpb.resume.search.view.ZpbSelectedView;
import com.dortefen.zpb.resume.search.view.ZpbTalentFilterToggleView;
import com.dortefen.zpb.resume.search.view.filter.IZpbFilterDoubleListerListener;
import com.dortefen.zpb.resume.search.view.filter.ZpbBaseFilterDoubleListView;
import com.dortefen.zpb.resume.search.view.filter.ZpbDoubleListSelectedData;
import com.dortefen.zpb.resume.search.view.filter.ZpbFilterDoubleListViewData;
import com.dortefen.zpb.resume.support.ResumeApiFactory;
import com.dortefen.zpb.resume.util.ArrayUtils;
import com.dortefen.zpb.resume.visitor.interf.ResumeInviteListener;
import com.dortefen.zpb.resume.widget.SpaceItemDecoration;
import com.dortefen.zpb.speed.refresh.base.HomePageSmartRefreshLayout;
import com.dortefen.zpb.speed.refresh.view.JobRefreshHeaderView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * b端人才搜索页过滤页
 */
public class ZpbSearchFilterFragment extends JobBBaseFragment implements OnRefreshListener,
        OnLoadMoreListener, ZpbTalentSearchAdapter.OnTalentItemClickListener,
        ZpbTraceLogListener, IViewScreenAnomalyMonitor, ITracePage {
    private final String TAG = ZpbSearchFilterFragment.class.getSimpleName();
    private HomePageSmartRefreshLayout mSmartRefreshLayout;
    private RecyclerView mRecyclerView;
    /**
     * Tab bar. Its tab positions are the indexes into mFilterTitleList and mFilterViewList, which
     * parseFilterData fills in step with each other.
     */
    private ZpbExFilterComponent<ZpbTalentMutliFilterData> mFilterComponent;
    /**
     * One entry per visible tab, in tab order. A tab index from the component can be used directly
     * as an index here, and parseFilterData clears and rebuilds the list.
     */
    private final ArrayList<ZpbExFilterComponent.FilterText<ZpbTalentMutliFilterData>> mFilterTitleList = new ArrayList<>();
    private final ArrayList<View> mFilterViewList = new ArrayList<>();
    /**
     * Request state shared by every search path: keyword, city, page counter and filterMap. Filter
     * keys persist from one search to the next unless a path removes them explicitly.
     */
    public final ZpbResumeTalentSearchFilterVo mRequestFilterVo = new ZpbResumeTalentSearchFilterVo();
    /**
     * All rows loaded so far, across pages. The adapter is given this same list instance, so a
     * change here shows up after notifyDataSetChanged.
     */
    private final List<ZpbSearchBean.SearchResumeBean> mAllSearchResumeList = new ArrayList<ZpbSearchBean.SearchResumeBean>();
    /**
     * The latest search subscription. refreshData disposes it so that a reply to an older query
     * cannot be appended to a new one.
     */
    private Disposable mSearchDisposable;

    /**
     * Holds a query that arrived before the view was ready. initData applies it and then sets it
     * back to null.
     */
    private ZpbResumeTalentSearchFilterVo mCachedFilterVo;
    /**
     * Static, so it holds the session of the most recently created view. getTalentData reports its
     * data start and end events against this field rather than pageSession.
     */
    public static String searchResultJobPageSession;
    private String pageSession;
    /**
     * True after processFilterVo has put videoResume into filterMap. The next multi-filter confirm
     * removes that key and resets this flag.
     */
    private boolean withVideoResume = false;
    /**
     * Incremented by every refreshData. Font-download callbacks compare it with the value captured
     * when their search began and drop stale results.
     */
    private int mSearchGeneration = 0;


    private ZpbBaseFilterDoubleListView<ZpbTalentSearchAreaBean> mAreaView;
    private ZpbTalentSearchAdapter mResumeListAdapter;
    private ZpbResumeLoadingDialog mLoadingDialog;
    private ZpbResumeEmptyView mResumeEmptyLayout;
    private List<ZpbTalentMutliFilterData> mFilterList;
    private ZpbSelectedView mBSelectedView;
    private ZpbSelectedView mBTodayCanChatView;
    private ZpbListDataBean.TraceLog mTraceLog;
    private LinearLayout mBSelectedLayout;

    /**
     * Positions of the area and city tabs, set while parseFilterData builds the tabs. Both stay 0
     * until the filter data has arrived.
     */
    private int mAreaIndex = 0;
    private int mCityIndex = 0;

    /**
     * Item spacing for the list. Spacing above the first item is switched on only while the
     * toggle-filter row is visible.
     */
    SpaceItemDecoration spaceItemDecoration = new SpaceItemDecoration(ScreenUtils.dp2px(10), 0, 0, 0);

    /**
     * Set in onCreateView once the child views are found, and cleared in onDestroy.
     * setRequestFilterVo checks it to decide whether to apply a query or cache it.
     */
    private boolean mIsViewCreated = false;
    /**
     * Blocks a second unfit-marking request until the first one succeeds or fails.
     */
    private boolean isTalentResumeBlock = false;
    /**
     * A single monitor instance, returned both as the monitor action and as the white-screen
     * monitor that request errors are reported to.
     */
    private final ScreenAnomalyMonitor screenAnomalyMonitor = ScreenAnomalyMonitor.create(
            "zpb_search_result_page", this, SAMonitorHelper.getBCommonBusinessMap());

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The static field mirrors the latest created session. pageCreate, pageResume and pageBreak
        // use this instance's own session, closing the one from an earlier view first.
        if (pageSession != null) {
            PageRealExpHelper.pageBreak(pageSession);
        }
        // Creates a new session, stores it in both the instance field and the static field, and
        // opens it for exposure tracking.
        PageRealExpHelper.pageCreate(pageSession = searchResultJobPageSession = PageDefine.bSearchResumeList.createSession(this));
        View rootView = inflater.inflate(R.layout.zpb_resume_fragment_talent_filter_layout, container, false);
        // The wrapper that captures clicks is what gets returned as the fragment's view. initView
        // still searches the inner rootView, because the child ids live there.
        View wrapperView = ClickEventCaptureView.Companion
                .generateWrapperView(requireActivity(), rootView,
                        ActionScene.SCENE_RESUME_SEARCH.getSceneName(),
                        ActionScene.SCENE_RESUME_SEARCH.getSceneDesc());
        initView(rootView);
        mIsViewCreated = true;
        // Needs the views from initView. It also starts the filter request and applies any query
        // cached before this point.
        initData();
        return wrapperView;
    }

    private void initView(View view) {
        mFilterComponent = view.findViewById(R.id.talent_search_filter_layout);
        mBSelectedView = view.findViewById(R.id.talent_icon_selected);
        mBTodayCanChatView = view.findViewById(R.id.today_can_chat);
        mBSelectedLayout = view.findViewById(R.id.talent_filter_layout_below);
        mSmartRefreshLayout = view.findViewById(R.id.smart_refresh);
        mRecyclerView = view.findViewById(R.id.rv_content);
        mResumeEmptyLayout = view.findViewById(R.id.talent_resume_empty_layout);

        // Starts with no space above the first item; onSelectedViewVisibleChange switches it on
        // once a toggle view is shown.
        spaceItemDecoration.setNeedFirstItemSpace(false);
        mRecyclerView.addItemDecoration(spaceItemDecoration);

        JobRefreshHeaderView headerView = new JobRefreshHeaderView(getActivity());
        headerView.setBackgroundColor(getResources().getColor(R.color.zpb_resume_color_transparent));
        mLoadingDialog = new ZpbResumeLoadingDialog(getContext());
        mSmartRefreshLayout.setRefreshHeader(headerView);
        // Header is 60 high. A refresh triggers after a pull of 0.7 of that height, which is 42,
        // and a drag stops at 1.0 times the height.
        mSmartRefreshLayout.setHeaderHeight(60f);
        mSmartRefreshLayout.setHeaderTriggerRate(0.7f);
        mSmartRefreshLayout.setHeaderMaxDragRate(1f);
        mSmartRefreshLayout.setEnableRefresh(true);
        // A pull-down calls onRefresh, which starts a new search through refreshData. Load-more
        // calls onLoadMore, which fetches the next page with getTalentData.
        mSmartRefreshLayout.setEnableLoadMore(true);
    }

    private void initData() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        // The lambda lets the adapter trigger another page fetch, using the current mCurrentPage.
        mResumeListAdapter = new ZpbTalentSearchAdapter(getContext(), this, () -> {
            getTalentData();
        }, this);
        mResumeListAdapter.setItems(mAllSearchResumeList);
        mResumeListAdapter.setLifecycle(getLifecycle());
        mRecyclerView.setAdapter(mResumeListAdapter);
        mSmartRefreshLayout.setOnRefreshListener(this);
        mSmartRefreshLayout.setOnLoadMoreListener(this);

        // One area picker shared by the area tab. The fields it displays and filters on, name and
        // id, are the fields the area callback later reads from the chosen bean.
        mAreaView = new ZpbBaseFilterDoubleListView<>(getActivity());
        mAreaView.setDisplayField("name");
        mAreaView.setFilterField("id");

        // The tab data arrives asynchronously. The tab click handlers are registered inside
        // getFilterData right away, before any reply comes back.
        getFilterData();

        // The last argument decides whether the click trace records the toggle's checked state.
        // Only the chat-today toggle sends it.
        setViewFilterListener(mBSelectedView,
                "b_talents_search_result_excellent_resume_filter_click",
                "b_talents_search_result_excellent_resume_filter_qmark_click",
                "b_talents_search_result_excellent_resume_filter_show", false);
        setViewFilterListener(mBTodayCanChatView,
                "b_talents_search_result_Chat_Today_filter_click",
                "b_talents_search_result_Chat_Today_filter_qmark_click",
                "b_talents_search_result_Chat_Today_filter_show", true);

        // Applies a query that arrived before the view existed, now that the list, adapter and
        // area view are ready.
        if (mCachedFilterVo != null) {
            processFilterVo(mCachedFilterVo);
            mCachedFilterVo = null;
        }
    }

    /**
     * Connects a toggle view to the page. Toggling it starts a new search, changes in its
     * visibility update the shared container and the list spacing, and tips or show events are
     * traced under the given event names.
     */
    private void setViewFilterListener(ZpbSelectedView view, String refreshLogParam,
                                       String tipsLogParam, String showLogParam, boolean hasRefreshP1) {
        view.setOnRefreshListener(new ZpbSelectedView.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Starts the search first; the click trace is sent after that.
                refreshData();
                if (!StringUtils.isEmpty(refreshLogParam)) {
                    // Stays empty when hasRefreshP1 is false, so only the chat toggle reports its
                    // checked state.
                    Map<String, Integer> paramMap = new HashMap();
                    if (hasRefreshP1) {
                        paramMap.put("isChecked", view.getIsSelect() ? 1 : 0);
                    }
                    ZpTrace.build(ZpbSearchFilterFragment.this, refreshLogParam, "zp_b_search_result")
                            .withEx1(JsonUtils.toJson(paramMap))
                            .trace();
                }
            }

            @Override
            public void onVisibility(boolean isShow) {
                if (isShow) {
                    view.setVisibility(View.VISIBLE);
                } else {
                    view.setVisibility(View.GONE);
                }
                // Deferred to a later main-thread pass. At that point it reads the visibility of
                // both toggle views, so a change to either one is reflected.
                view.post(new Runnable() {
                    @Override
                    public void run() {
                        onSelectedViewVisibleChange();
                    }
                });
            }

            @Override
            public void onTipsClick() {
                if (!StringUtils.isEmpty(tipsLogParam)) {
                    ZpTrace.build(ZpbSearchFilterFragment.this, tipsLogParam,
                            "zp_b_search_result").trace();
                }
            }

            @Override
            public void onSelectShow() {
                if (!StringUtils.isEmpty(showLogParam)) {
                    ZpTrace.build(ZpbSearchFilterFragment.this, showLogParam,
                            "zp_b_search_result").trace();
                }
            }
        });
    }

    /**
     * Brings the first-item spacing into line with whether the toggle row is showing.
     */
    private void onSelectedViewVisibleChange() {
        boolean shouldShowSelectedContent = getSelectedLayoutVisibility();
        spaceItemDecoration.setNeedFirstItemSpace(shouldShowSelectedContent);
    }

    /**
     * Besides returning the result, it shows or hides the container holding both toggles. For
     * example, if chat-today is visible and the other toggle is gone, the container is shown and
     * the method returns true.
     */
    private boolean getSelectedLayoutVisibility() {
        boolean shouldShowSelectedContent = mBSelectedView.getVisibility() == View.VISIBLE
                || mBTodayCanChatView.getVisibility() == View.VISIBLE;
        mBSelectedLayout.setVisibility(shouldShowSelectedContent ? View.VISIBLE : View.GONE);
        return shouldShowSelectedContent;
    }

    /**
     * Public entry point for a new query. A null is ignored, and before the view exists only the
     * most recent query is kept for initData.
     */
    public void setRequestFilterVo(ZpbResumeTalentSearchFilterVo filterVo) {
        if (filterVo == null) {
            return;
        }
        if (!mIsViewCreated || getView() == null) {
            mCachedFilterVo = filterVo;
            return;
        }

        processFilterVo(filterVo);
    }

    /**
     * Merges the incoming query into mRequestFilterVo and, when views exist, starts a new search.
     * filterMap keys that this method does not touch keep their earlier values.
     */
    private void processFilterVo(ZpbResumeTalentSearchFilterVo filterVo) {
        ZpTrace.build(this,
                        "b_talents_search_result_view", "zp_b_search_result")
                .trace();
        hideIMSoftKeyboard();

        // -1 means no value was given; in that case the existing videoResume entry in filterMap is
        // left as it is.
        if (filterVo.videoResume != -1) {
            mRequestFilterVo.filterMap.put("videoResume", String.valueOf(filterVo.videoResume));
            withVideoResume = true;
        }

        // A null or empty keyword is normalised to an empty string.
        if (!TextUtils.isEmpty(filterVo.keyword)) {
            mRequestFilterVo.keyword = filterVo.keyword;
        } else {
            mRequestFilterVo.keyword = "";
        }


        FragmentActivity activity = getActivity();
        // Runs only when the host is ZpbTalentSearchActivity. In grey mode worktype is dropped;
        // otherwise it takes the given value or "0". Under any other host, worktype is left
        // unchanged.
        if (activity instanceof ZpbTalentSearchActivity) {
            if (((ZpbTalentSearchActivity) activity).isGreyMode()) {
                mRequestFilterVo.filterMap.remove("worktype");
            } else if (!TextUtils.isEmpty(filterVo.workType)) {
                mRequestFilterVo.filterMap.put("worktype", filterVo.workType);
            } else {
                mRequestFilterVo.filterMap.put("worktype", "0");
            }
        }

        // Removing cateid when none is given keeps an earlier category out of this request.
        if (!TextUtils.isEmpty(filterVo.cateId)) {
            mRequestFilterVo.filterMap.put("cateid", filterVo.cateId);
        } else {
            mRequestFilterVo.filterMap.remove("cateid");
        }

        mRequestFilterVo.mCurrentPage = 1;
        String cityId = "";
        String cityName = "";
        // The city comes from the query, otherwise from storage, and otherwise from a fixed
        // default id and name. For example, an empty query city with nothing stored gives "1" and
        // "北京".
        if (!TextUtils.isEmpty(filterVo.cityId)) {
            cityId = filterVo.cityId;
            cityName = filterVo.cityName;
        } else {
            cityId = ZpbResumeSearchFileHelper.getCityId();
            cityName = ZpbResumeSearchFileHelper.getCityName();
            if (TextUtils.isEmpty(cityId)) {
                cityId = "1";
                cityName = "北京";
            }
        }
        // Compared before the overwrite. If the previous city was "1" and the new one is "2",
        // localid is reset to "2" and the district list is fetched again. If the city is
        // unchanged, a localid already in the map is kept.
        boolean cityChange = !TextUtils.equals(mRequestFilterVo.cityId, cityId);
        mRequestFilterVo.cityId = cityId;
        mRequestFilterVo.cityName = cityName;
        if (cityChange || !mRequestFilterVo.filterMap.containsKey("localid")) {
            mRequestFilterVo.filterMap.put("localid", cityId);
        }

        Activity hostActivity = getActivity();
        // In grey mode, infoId is also copied from the query.
        if (hostActivity instanceof ZpbTalentSearchActivity) {
            if (((ZpbTalentSearchActivity) hostActivity).isGreyMode()) {
                mRequestFilterVo.infoId = filterVo.infoId;
            }
        }

        // Districts are fetched only when the city changed, so the area picker follows the current
        // city.
        if (cityChange) {
            getDistractData();
        }

        // Starts the search and puts the city name on the city tab, at the position
        // parseFilterData recorded.
        if (mRecyclerView != null) {
            refreshData();
            if (mFilterComponent != null) {
                mFilterComponent.setTitle(mRequestFilterVo.cityName, mCityIndex);
            }
        }

        Logger.d(TAG + mRequestFilterVo);
    }

    /**
     * 获取人才数据
     */
    private void getTalentData() {
        // Loads the page named by mRequestFilterVo.mCurrentPage. refreshData resets it to 1, and
        // setSearchData increments it after each non-empty page.
        PageRealExpHelper.dataStart(searchResultJobPageSession, "resumeSearch");
        // Captured now so that the font callbacks can tell whether refreshData has started another
        // search since.
        final int searchGeneration = mSearchGeneration;

        // The request is built from the shared filter state plus the current selections of both
        // toggle views.
        ZpbSearchTask zpbSearchTask = new ZpbSearchTask(mRequestFilterVo,
                    mBSelectedView.getSelectedData(), mBTodayCanChatView.getSelectedData());
        // Stored as well as registered, so that refreshData can dispose this particular search.
        addDisposable(mSearchDisposable = zpbSearchTask
                .exec()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<IBaseResponse<ZpbSearchBean>>() {
                @Override
                public void accept(IBaseResponse<ZpbSearchBean> talentSearchBeanIBaseResponse) throws Exception {
                    JobBDevLogTrace.trace(ZpbSearchFilterFragment.this, "search_resume",
                            ZPBNetMapTools.getLogSuccessMap(talentSearchBeanIBaseResponse));
                    PageRealExpHelper.dataEnd(searchResultJobPageSession, "resumeSearch",
                            PageRealExpHelper.getDataResultOk());
                    if (talentSearchBeanIBaseResponse == null) {
                        return;
                    }
                    final ZpbSearchBean talentSearchBean = talentSearchBeanIBaseResponse.getData();
                    if (talentSearchBean == null) {
                        return;
                    }
                    // When a font is supplied, rows are shown only after the download succeeds or
                    // fails. Disposing the subscription does not stop these callbacks, so the
                    // generation check drops them: a search that captured 3 is ignored once
                    // refreshData has raised the counter to 4.
                    if (talentSearchBean.fontData != null) {
                        ResumeApiFactory.getResumeApi().downloadFont(talentSearchBean.fontData.fontUrl, talentSearchBean.fontData.fontKey, new FontListener() {
                            @Override
                            public void onFontDownloadSuccess(String fontFullPath) {
                                if (searchGeneration == mSearchGeneration) {
                                    setSearchData(talentSearchBean);
                                }
                            }

                            @Override
                            public void onDownloadFontFailed() {
                                if (searchGeneration == mSearchGeneration) {
                                    setSearchData(talentSearchBean);
                                }
                            }
                        });
                    } else {
                        // Without a font the result is applied at once. A search disposed by
                        // refreshData never reaches this point.
                        setSearchData(talentSearchBean);
                    }
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                    // Ends the loading state first. The empty view then appears only if this was
                    // page 1 and nothing is loaded.
                    finishRefresh();
                    ResumeApiFactory.getResumeApi().markUrlRequestError(getWhiteScreenMonitor(), throwable, zpbSearchTask.getUrl());
                    showNoTalentView(null);
                    JobBDevLogTrace.trace(ZpbSearchFilterFragment.this, "search_resume", ZPBNetMapTools.getLogErrorMap(throwable));
                    PageRealExpHelper.dataEnd(searchResultJobPageSession, "resumeSearch",
                            PageRealExpHelper.getDataResultErr());
                }
            }));

    }

    /**
     * Appends to mAllSearchResumeList; callers that need a fresh list go through refreshData,
     * which clears it first and drops the answer of a search still under way.
     */
    private void setSearchData(ZpbSearchBean talentSearchBean) {
        // Called before the page counter moves. Page 1 therefore ends the pull-refresh, while
        // later pages end the load-more footer.
        finishRefresh();
        List<ZpbSearchBean.SearchResumeBean> resumeBeansList = talentSearchBean.resumeList;
        // An empty page ends loading without advancing the page. The empty view is shown only when
        // it was page 1 and no rows exist.
        if (resumeBeansList == null || resumeBeansList.size() == 0) {
            showNoTalentView(talentSearchBean.guideMsg);
            return;
        }
        // Each non-null row gets the response's fontKey.
        if (talentSearchBean.fontData != null) {
            for (ZpbSearchBean.SearchResumeBean bean : talentSearchBean.resumeList) {
                if (bean != null) {
                    bean.fontKey = talentSearchBean.fontData.fontKey;
                }
            }
        }
        mRecyclerView.setVisibility(View.VISIBLE);
        mResumeEmptyLayout.setVisibility(View.GONE);
        // Appends to what is already loaded; only refreshData clears the list.
        mAllSearchResumeList.addAll(resumeBeansList);
        mResumeListAdapter.setItems(mAllSearchResumeList);
        mResumeListAdapter.notifyDataSetChanged();
        // This trace log backs isOpen, pageType, pid and targetUrl. It is also passed on to the
        // collect manager.
        mTraceLog = talentSearchBean.traceLog;
        ResumeApiFactory.getResumeApi().getJobCollectManager().updateConfig(mTraceLog);
        // For example, after page 1 loads the counter becomes 2, and the next load-more requests
        // page 2.
        mRequestFilterVo.mCurrentPage++;
    }

    /**
     * Hides the loading dialog, then ends whichever indicator is active for the current page.
     */
    private void finishRefresh() {
        ZpbResumeShowUtil.dismissDialog(mLoadingDialog, getActivity());
        if (mRequestFilterVo.mCurrentPage == 1) {
            mSmartRefreshLayout.finishRefresh();
        } else {
            mSmartRefreshLayout.finishLoadMore();
        }
    }

    /**
     * 获取二级地址数据
     */
    private void getDistractData() {
        if (TextUtils.isEmpty(mRequestFilterVo.cityId)) {
            mRequestFilterVo.cityId = "1";
            mRequestFilterVo.cityName = "北京";
        }
        addDisposable(new ZpbSearchDistrictTask(mRequestFilterVo.cityId)
                .exec()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<IBaseResponse<ZpbSearchDistrictTask.TalentSearchLocalListBean>>() {
                    @Override
                    public void accept(IBaseResponse<ZpbSearchDistrictTask.TalentSearchLocalListBean> talentSearchLocalListBeanIBaseResponse) throws Exception {
                        if (talentSearchLocalListBeanIBaseResponse == null) {
                            Logger.e(TAG, "talentSearchLocalListBeanIBaseResponse is null !!!");
                            return;
                        }
                        ZpbSearchDistrictTask.TalentSearchLocalListBean dataBean = talentSearchLocalListBeanIBaseResponse.getData();
                        if (dataBean == null || dataBean.data == null) {
                            return;
                        }

                        // Turns the flat district list into first-level and second-level data,
                        // using the current city id and name.
                        ZpbSearchAreaInfo changeResult = ZpbSearchDistrictTask.changeListToTree(
                                dataBean.data, mRequestFilterVo.cityId, mRequestFilterVo.cityName);
                        ZpbFilterDoubleListViewData doubleListViewData = new ZpbFilterDoubleListViewData<ZpbTalentSearchAreaBean>();
                        doubleListViewData.setFirstListData(changeResult.mFirstTreeData);
                        doubleListViewData.setSecondDataList(changeResult.mSecendTreeData);
                        mAreaView.setListsData(doubleListViewData);
                        mFilterComponent.setTitle("区域", mAreaIndex);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // On failure the error is only logged, and the area picker keeps whatever
                        // data it had before.
                        Logger.e(TAG, throwable.getMessage());
                    }
                }));
    }

    /**
     * 获取筛选条件
     */
    private void getFilterData() {

        addDisposable(new ZpbSearchFilterTask()
                .exec()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<IBaseResponse<ZpbSearchFilterData>>() {
                    @Override
                    public void accept(IBaseResponse<ZpbSearchFilterData> talentSearchFilterDataIBaseResponse) throws Exception {
                        if (talentSearchFilterDataIBaseResponse == null) {
                            return;
                        }
                        ZpbSearchFilterData talentSearchFilterData = talentSearchFilterDataIBaseResponse.getData();
                        Logger.d(TAG + "search filter task ok ");
                        if (talentSearchFilterData == null) {
                            return;
                        }
                        // Only a non-empty selectTag replaces mFilterList and rebuilds the tabs.
                        if (!ArrayUtils.isEmpty((talentSearchFilterData.selectTag))) {
                            mFilterList = talentSearchFilterData.selectTag;
                            parseFilterData(talentSearchFilterData.selectTag);
                        }
                        //筛选控件
                        mBSelectedView.setSelectedData(talentSearchFilterData.jingxuan,
                                ZpbSelectedView.Source.JOB_B_SEARCH, true);
                        // Both toggles get their data even when selectTag is empty. The third
                        // argument differs between them: true for the preferred-resume toggle,
                        // false for chat-today.
                        mBTodayCanChatView.setSelectedData(talentSearchFilterData.inviteLimitFilter,
                                ZpbSelectedView.Source.JOB_B_SEARCH_CHAT, false);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Logger.e(TAG, throwable.getMessage());
                    }
                }));
        // Each tab click hides the keyboard, clears the host's edit focus, and traces the name of
        // the clicked tab.
        mFilterComponent.setOnTabClickListener(new ZpbExFilterComponent.OnButtonClickListener() {
            @Override
            public void onClick(int which) {
                hideIMSoftKeyboard();
                Activity activity1 = getActivity();
                if (activity1 instanceof ZpbTalentSearchActivity) {
                    ((ZpbTalentSearchActivity) activity1).clearEditFocus();
                }
                // Guards tab indexes beyond the tab list. The tab index is used directly as the
                // index into mFilterTitleList.
                if (mFilterList == null || mFilterTitleList.size() <= which) {
                    return;
                }
                // A tab without data is traced with an empty name.
                ZpbTalentMutliFilterData talentMutliFilterData = mFilterTitleList.get(which).data;
                filterClickLogReport(talentMutliFilterData == null ? "" : talentMutliFilterData.name);
            }
        });
        // Returning true consumes the click. The city tab asks the host to change city instead of
        // opening a panel; every other case returns false, so the component handles the click
        // itself.
        mFilterComponent.interceptItemViewClick(true, new ZpbExFilterComponent.OnInterceptItemClick<ZpbTalentMutliFilterData>() {
            @Override
            public boolean onItemClick(int position, ZpbTalentMutliFilterData data) {
                if (data != null && TextUtils.equals("city", data.type)) {
                    Activity previewActivity = getActivity();
                    if (previewActivity == null) {
                        return true;
                    }

                    FragmentActivity activity = ZpbSearchFilterFragment.this.getActivity();
                    if (activity instanceof ZpbTalentSearchActivity) {
                        // In a grey search the city comes from the chosen job, so a toast is shown
                        // and the click is consumed.
                        if (((ZpbTalentSearchActivity) activity).searchGrey == ZpbSearchPreTask.SEARCH_GREY) {
                            ZPToast.showToast("根据所选职位的城市搜索简历，暂不支持更改城市范围");
                            return true;
                        }
                    }

                    changeCity();
                    filterClickLogReport("城市");
                    return true;
                } else if (data != null && TextUtils.equals("groupfilter", data.type)) {
                    // The first click on the group-filter tab while the video guide is due clears
                    // its red dot and marks the guide as clicked. The panel still opens.
                    if (ZpbResumeSearchFileHelper.shouldShowVideoGuide()) {
                        mFilterComponent.setRedBotDismiss(position);
                        ZpbResumeSearchFileHelper.setVideoGuideClicked();
                    }
                }
                return false;
            }
        });
    }

    /**
     * A null name is traced as an empty string.
     */
    private void filterClickLogReport(String filterName) {
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("filter_control_type", filterName == null ? "" : filterName);
        ZpTrace.build(this, "b_talents_search_filter_click", "zp_b_search_result")
                .withEx1(JsonUtils.toJson(paramMap))
                .trace();
    }

    /**
     * Builds the tab titles and the panel views in step with each other. Each tab's index is read
     * as the list size before the entry is added. For example, with city, area and filter entries
     * all named, the indexes are 0, 1 and 2; if the city entry has no name and is skipped, area
     * gets 0.
     */
    public void parseFilterData(List<ZpbTalentMutliFilterData> talentMutliFilterData) {
        if (talentMutliFilterData == null || talentMutliFilterData.size() == 0) {
            return;
        }
        mFilterTitleList.clear();
        mFilterViewList.clear();
        for (int i = 0; i < talentMutliFilterData.size(); i++) {
            final ZpbTalentMutliFilterData filterData = talentMutliFilterData.get(i);
            if (filterData == null) {
                continue;
            }
            // The city tab gets an empty placeholder view, because clicks on it are intercepted
            // and never open a panel.
            if (TextUtils.equals("city", filterData.type)) {
                // The position among the added tabs is used as the title position for this tab.
                mCityIndex = mFilterTitleList.size();
                // The tab shows the current city name when one is known, instead of the server
                // name.
                String cityName = getLocationCity();
                if (!TextUtils.isEmpty(cityName)) {
                    filterData.name = cityName;
                }
                if (TextUtils.isEmpty(filterData.name)) {
                    continue;
                }
                mFilterTitleList.add(new ZpbExFilterComponent.FilterText<ZpbTalentMutliFilterData>(filterData.name, filterData));
                mFilterViewList.add(new View(getActivity()));
                continue;
            }
            if (TextUtils.equals("area", filterData.type)) {
                mAreaIndex = mFilterTitleList.size();
                // The index this tab will have, captured for the callback's title update.
                final int finalI = mFilterTitleList.size();
                mAreaView.setListener(new IZpbFilterDoubleListerListener<ZpbTalentSearchAreaBean>() {
                    @Override
                    public void firstListOnclick(ZpbDoubleListSelectedData<ZpbTalentSearchAreaBean> data, int clickType) {

                    }

                    @Override
                    public void callback(ZpbDoubleListSelectedData<ZpbTalentSearchAreaBean> data) {
                        mFilterComponent.onPressBack();
                        ZpbTalentSearchAreaBean areaBean;
                        // The second-level choice wins when there is one; otherwise the
                        // first-level item is used.
                        if (data.getSecondData() == null) {
                            areaBean = data.getFirstData();
                        } else {
                            areaBean = data.getSecondData();
                        }
                        mFilterComponent.setTitle(areaBean.name, finalI);
                        // The chosen area id is stored under this entry's queryKey, and a new
                        // search starts.
                        mRequestFilterVo.filterMap.put(filterData.queryKey, areaBean.id);
                        refreshData();
                    }
                });
                if (TextUtils.isEmpty(filterData.name)) {
                    continue;
                }
                mFilterTitleList.add(new ZpbExFilterComponent.FilterText<ZpbTalentMutliFilterData>(filterData.name,
                        filterData));
                mFilterViewList.add(mAreaView);
            } else {
                // Every entry that is neither city nor area gets its own multi-select panel.
                BaseMutliFilterView mutliFilterView = new BaseMutliFilterView(getActivity());
                final int finalI = mFilterTitleList.size();
                mutliFilterView.setListener(new IMutliFilterListener() {
                    @Override
                    public void onConfirmClick(List<ZpbTalentMutliFilterData> filterDataList) {
                        onMutliFilterChange(finalI, filterDataList, filterData.type);
                    }
                });
                // A "filter" entry shows its own options as a single list with no title or confirm
                // button. onMutliFilterChange puts the chosen option's name on its tab.
                if (TextUtils.equals(filterData.type, "filter")) {
                    List<ZpbTalentMutliFilterData> mutliFilterData = new ArrayList<>();
                    mutliFilterData.add(filterData);
                    mutliFilterView.hideTitle();
                    mutliFilterView.hideConfirmBtn();
                    mutliFilterView.setFilterData(new ZpbBaseMutliFilterListData<ZpbTalentMutliFilterData>(mutliFilterData));
                } else {
                    if (ArrayUtils.notEmpty(filterData.childOptionList)) {
                        // Unless the stored guide status is already 2, records whether any child
                        // option uses the videoResume query key.
                        if (ZpbResumeSearchFileHelper.getVideoGuideStatus() != 2) {
                            boolean hasVideoResume = false;
                            for (ZpbTalentMutliFilterData talentMutliFilter : filterData.childOptionList) {
                                if (talentMutliFilter != null && "videoResume".equals(talentMutliFilter.queryKey)) {
                                    hasVideoResume = true;
                                    break;
                                }
                            }
                            ZpbResumeSearchFileHelper.setVideoGuideStatus(hasVideoResume);
                        }
                    }
                    mutliFilterView.setFilterData(new ZpbBaseMutliFilterListData<ZpbTalentMutliFilterData>(filterData.childOptionList));
                }
                if (TextUtils.isEmpty(filterData.name)) {
                    continue;
                }
                mFilterTitleList.add(new ZpbExFilterComponent.FilterText<ZpbTalentMutliFilterData>(filterData.name,
                        filterData));
                mFilterViewList.add(mutliFilterView);
            }
        }
        // Builds the tabs from the two lists. City titles are capped at length 4, and the
        // group-filter tab shows a red dot while the video guide is due.
        mFilterComponent.setValue(mFilterTitleList, mFilterViewList, new ZpbExFilterComponent.IOnComponentCreatedListener<ZpbTalentMutliFilterData>() {
            @Override
            public void onJobTalentFilterToggleViewCreated(ZpbTalentFilterToggleView view, ZpbExFilterComponent.FilterText<ZpbTalentMutliFilterData> text) {
                if (view == null || text == null || text.data == null) {
                    return;
                }
                if (TextUtils.equals("city", text.data.type)) {
                    view.setTextMaxLength(4);
                }
                if (TextUtils.equals("groupfilter", text.data.type)) {
                    view.setRedBotShow(ZpbResumeSearchFileHelper.shouldShowVideoGuide());
                }
            }
        });
    }

    /**
     * Does nothing unless this is page 1 with no rows loaded. With a null message, as on the error
     * path, the empty layout is shown without updating its content.
     */
    private void showNoTalentView(final ZpbSearchBean.EmptyMsg emptyMsg) {
        if (mRequestFilterVo.mCurrentPage != 1 || !mAllSearchResumeList.isEmpty()) {
            return;
        }
        ZpTrace.build(this,
                        "b_talents_search_resultnull_view", "zp_b_search_result")
                .withEx1(emptyMsg != null ? emptyMsg.logParam : "")
                .trace();
        mResumeListAdapter.setItems(mAllSearchResumeList);
        mResumeListAdapter.notifyDataSetChanged();
        mResumeEmptyLayout.setVisibility(View.VISIBLE);
        mRecyclerView.setVisibility(View.GONE);
        if (emptyMsg != null) {
            mResumeEmptyLayout.setContentData(emptyMsg.content);
            mResumeEmptyLayout.setTitleData(emptyMsg.title);
            // The button routes to the message's buttonAction, as long as the fragment is still
            // attached.
            mResumeEmptyLayout.setBtnData(getContext(), emptyMsg.buttonTitle, new ZpbResumeEmptyView.OnBtnClickListener() {
                @Override
                public void onBtnClick() {
                    ZpTrace.build(ZpbSearchFilterFragment.this,
                            "b_talents_search_resultnull_guide_click",
                            "zp_b_search_result").withEx1(emptyMsg.logParam).trace();
                    Activity previewActivity = getActivity();
                    if (previewActivity != null) {
                        ZPRouterProvider.INSTANCE.jump(previewActivity, emptyMsg.buttonAction);
                    }
                }
            });
        }
    }

    /**
     * Closes the panel and writes each selected option into filterMap under its entry's queryKey.
     * Several selected options under one key leave the last one, so options with ids 3 and then 5
     * store "5". A new search then starts.
     */
    private void onMutliFilterChange(int position, List<ZpbTalentMutliFilterData> mutliFilterInfos, String filterType) {
        mFilterComponent.onPressBack();
        if (mutliFilterInfos == null) {
            return;
        }
        for (final ZpbTalentMutliFilterData talentMutliFilterData : mutliFilterInfos) {
            if (talentMutliFilterData == null) {
                continue;
            }
            if (mRequestFilterVo != null && mRequestFilterVo.filterMap != null) {
                // A videoResume value that came from the host query is removed on the first
                // confirm of any multi-filter.
                if (withVideoResume) {
                    mRequestFilterVo.filterMap.remove("videoResume");
                    withVideoResume = false;
                }
            }
            for (ZpbTalentMutliFilterData.FilterSelectInfo selectInfo : talentMutliFilterData.selectInfoList) {
                if (selectInfo == null || !selectInfo.isSelect) {
                    continue;
                }
                Logger.d(TAG + selectInfo.name);
                if (TextUtils.equals(filterType, "filter")) {
                    mFilterComponent.setTitle(selectInfo.name, position);
                }
                mRequestFilterVo.filterMap.put(talentMutliFilterData.queryKey, selectInfo.id);
            }
        }
        refreshData();
    }

    /**
     * Continues from the page that setSearchData left in mCurrentPage.
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        getTalentData();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        refreshData();
    }

    @Override
    public void onResume() {
        // Reopens the exposure session each time the page resumes.
        super.onResume();
        PageRealExpHelper.pageResume(pageSession);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mIsViewCreated = false;
        // Closes this instance's session. onCreateView also closes a previous session when the
        // view is recreated.
        PageRealExpHelper.pageBreak(pageSession);
    }

    /**
     * 请求参数变化，刷新数据
     */
    private void refreshData() {
        if (mLoadingDialog != null) {
            ZpbResumeShowUtil.showDialog(mLoadingDialog, getActivity());
        }
        if (mRecyclerView != null) {
            mRecyclerView.scrollToPosition(0);
        }

        mRequestFilterVo.mCurrentPage = 1;
        mSearchGeneration++;
        if (mSearchDisposable != null) {
            mSearchDisposable.dispose();
        }
        mAllSearchResumeList.clear();
        mResumeListAdapter.setItems(mAllSearchResumeList);
        mResumeListAdapter.notifyDataSetChanged();
        getTalentData();
    }

    @Override
    public boolean isOpen() {
        // False until a search reply has supplied a trace log.
        return mTraceLog != null && mTraceLog.isOpen();
    }

    @Override
    public String pageType() {
        // Each of these trace getters returns an empty string until a trace log with that field
        // exists.
        if (mTraceLog != null && mTraceLog.pagetype != null) {
            return mTraceLog.pagetype;
        }
        return "";
    }

    @Override
    public String pid() {
        if (mTraceLog != null && mTraceLog.pid != null) {
            return mTraceLog.pid;
        }
        return "";
    }

    @Override
    public String targetUrl() {
        if (mTraceLog != null && mTraceLog.targeturl != null) {
            return mTraceLog.targeturl;
        }
        return "";
    }

    @Override
    public void onPageUserVisible(boolean isUserVisible) {
        super.onPageUserVisible(isUserVisible);
    }

    /**
     * Closes the open filter panel, if the component exists.
     */
    public void filterClose() {
        if (mFilterComponent == null) {
            return;
        }
        mFilterComponent.onPressBack();
    }

    /**
     * 关闭输入法
     */
    public void hideIMSoftKeyboard() {
        try {
            View currentFocus = getView();
            if (currentFocus != null) {
                currentFocus.clearFocus();
            }
            InputMethodManager imm = (InputMethodManager) requireContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null && currentFocus != null) {
                imm.hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
            }
        } catch (Exception ex) {
            Logger.d(TAG, "hideIMSoftKeyboard error !!!");
        }
    }


    /**
     * Sends two click traces, then opens the resume. A flagged actionUrl opens the detail page
     * directly, along with the whole loaded list converted to detail items; any other URL goes
     * through the router; and an empty URL shows a toast.
     */
    @Override
    public void onItemClick(ZpbSearchBean.SearchResumeBean searchResumeBean) {
        if (searchResumeBean == null) {
            Logger.e(TAG, "searchResumeBean is null !!!");
            return;
        }
        ZpTrace.build(this, "b_talents_search_resultcard_click",
                "zp_b_search_result").trace();
        ZpTrace.build(this, "b_search_videojd_page_click", "zp_b_search_result")
                .withEx1(ZpbResumeTraceMapJsonUtil.createJsonString(
                        "uid", ResumeApiFactory.getResumeApi().getUserId(),
                        "resumeId", searchResumeBean.resumeId,
                        "logParam", searchResumeBean.logParam))
                .trace();

        if (!TextUtils.isEmpty(searchResumeBean.actionUrl)) {
            if (ZpbSearchFlags.isOpenResumeWithoutRoute(searchResumeBean.actionUrl)){
                ResumeDetailVo resumeDetailVo = new ResumeDetailVo(searchResumeBean.url, searchResumeBean.resumeId);
                ResumeApiFactory.getResumeApi().openResumePage(getContext(), resumeDetailVo, covertListVo(), 1005, null);
            } else {
                ZPRouterProvider.INSTANCE.jump(getContext(), searchResumeBean.actionUrl);
            }
        } else {
            Logger.e(TAG, "searchResumeBean.cardAction is empty !!!");
            ZPToast.showToast(getResources().getString(R.string.zpb_resume_job_b_resume_not_exist));
        }
    }

    /**
     * 单ID沟通
     */
    @Override
    public void onContentClick(ZpbSearchBean.SearchResumeBean searchResumeBean) {
        // Reports a check, sends two button traces, then starts a single invitation. Both result
        // callbacks are empty, so the list does not change after the invite.
        ResumeApiFactory.getResumeApi().checkAndReport(getContext(), 10020);
        ZpTrace.build(this, "b_talents_search_resultcard_button_click",
                "zp_b_search_result").trace();
        ZpTrace.build(this, "b_search_videojd_chat_click", "zp_b_search_result")
                .withEx1(ZpbResumeTraceMapJsonUtil.createJsonString(
                        "uid", ResumeApiFactory.getResumeApi().getUserId(),
                        "resumeId", searchResumeBean.resumeId,
                        "logParam", searchResumeBean.logParam))
                .trace();
        ResumeApiFactory.getResumeApi().singleInvitation(this,
                searchResumeBean.resumeId,
                0L, searchResumeBean.seriesId, searchResumeBean.confuseUserId, 219,
                new ResumeInviteListener() {
                    @Override
                    public void inviteSucceedCallback() {

                    }

                    @Override
                    public void inviteFailedCallback() {

                    }
                });
    }

    /**
     * Marks a resume as unfit and, on success, removes it from the list. When five or fewer rows
     * remain, the next page is fetched and appended: six rows minus one leaves five, which
     * triggers a fetch.
     */
    @Override
    public void onFeedbackItemClick(final ZpbSearchBean.SearchResumeBean searchResumeBean, int position) {
        if (searchResumeBean == null || isTalentResumeBlock) {
            return;
        }
        isTalentResumeBlock = true;
        MarkHelper.MarkIds markIds = new MarkHelper.MarkIds(searchResumeBean.resumeId,
                null, null);
        addDisposable(
                MarkHelper.setUnfitObservable(getActivity(), markIds,
                        MarkPageSource.SEARCH_LIST)
                        .subscribeOn(AndroidSchedulers.mainThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(markInfo -> {
                            // The block flag is reset on both success and error, so the next mark
                            // can go through.
                            isTalentResumeBlock = false;
                            mAllSearchResumeList.remove(searchResumeBean);
                            mResumeListAdapter.setItems(mAllSearchResumeList);
                            mResumeListAdapter.notifyDataSetChanged();
                            if (mAllSearchResumeList.size() <= 5) {
                                getTalentData();
                            }
                        }, e -> {
                            isTalentResumeBlock = false;
                            Logger.e(TAG, e.getMessage());
                        })
        );
    }

    /**
     * Converts every non-null loaded row for the detail page, and returns an empty list when
     * nothing is loaded.
     */
    private List<ResumeDetailVo> covertListVo() {
        List<ResumeDetailVo> detailVos = new ArrayList<>();
        if (CollectionUtil.isEmpty(mAllSearchResumeList)) {
            return detailVos;
        }
        for (ZpbSearchBean.SearchResumeBean searchSoloBean : mAllSearchResumeList) {
            if (searchSoloBean == null) {
                continue;
            }
            detailVos.add(searchSoloBean.toResumeDetailVo());
        }
        return detailVos;
    }

    /**
     * Uses the query's city name only when both its id and its name are set; otherwise the stored
     * city name is used.
     */
    private String getLocationCity() {
        if (!TextUtils.isEmpty(mRequestFilterVo.cityName) && !TextUtils.isEmpty(mRequestFilterVo.cityId)) {
            return mRequestFilterVo.cityName;
        }
        return ZpbResumeSearchFileHelper.getCityName();
    }

    /**
     * Only a ZpbTalentSearchActivity host handles a city change; under any other host nothing
     * happens.
     */
    private void changeCity() {
        if (getActivity() instanceof ZpbTalentSearchActivity) {
            ((ZpbTalentSearchActivity) getActivity()).changeSearchCity();
        }
    }

    @Override
    public IScreenAnomalyAction getMonitorAction() {
        return screenAnomalyMonitor;
    }

    @Override
    public View getScreenScanView() {
        // The fragment's view, which is the click-capture wrapper returned by onCreateView.
        return getView();
    }

    @Override
    public IScreenAnomalyAction getWhiteScreenMonitor() {
        return screenAnomalyMonitor;
    }

    @Override
    public String getTracePageName() {
        // The trace page name is derived from the context and this fragment through PageInfo.
        return new PageInfo(getContext(), this).toPageInfoName();
    }

    @Override
    public String tabIndex() {
        return "";
    }
}
