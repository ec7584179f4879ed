/*
 * Shows a paged list of VisitMeBean rows fetched by GetVisitorMeTask, with an optional operation
 * entry at the top and an optional BannerResult placed just after it, all kept in one List<Object>
 * that the adapter reads. Each list response first waits for downloadFont, and only then is it
 * rendered through setData. Pull-to-refresh resets to the first page, while load-more and preLoad
 * fetch the next one, and a request sequence number drops any response that has been overtaken by
 * a newer request. Page-visibility callbacks drive page-view and timing traces. Item callbacks
 * mark rows read or invited and open router URLs.
 */
package com.dortefen.zpb.resume.visitor;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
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
import com.dortefen.hrg.clickcheck.view.ClickEventCaptureView;
import com.dortefen.hrg.sam.ScreenAnomalyMonitor;
import com.dortefen.hrg.sam.interfaces.IScreenAnomalyAction;
import com.dortefen.hrg.sam.interfaces.IViewScreenAnomalyMonitor;
import com.dortefen.hrg.utils.ColorTools;
import com.dortefen.hrg.utils.json.JsonUtils;
import com.dortefen.hrg.utils.log.Logger;
import com.dortefen.hrg.utils.ui.ScreenUtils;
import com.dortefen.zpb.common.business.devtrace.JobBDevLogTrace;
import com.dortefen.zpb.common.business.devtrace.ZPBNetMapTools;
import com.dortefen.zpb.common.business.timing.TimingTool;
import com.dortefen.zpb.resume.R;
import com.dortefen.zpb.resume.common.font.FontListener;
import com.dortefen.zpb.resume.common.loading.RequestLoadingWeb;
import com.dortefen.zpb.resume.common.log.PageInfo;
import com.dortefen.zpb.resume.common.risk.ActionScene;
import com.dortefen.zpb.resume.common.rx.RxLife;
import com.dortefen.zpb.resume.common.view.fragment.JobBBaseFragment;
import com.dortefen.zpb.resume.common.view.fragment.interfaces.OnPreLoadListener;
import com.dortefen.zpb.resume.common.whitescreen.SAMonitorHelper;
import com.dortefen.zpb.resume.deliver.bean.JobBIntentionOperationBean;
import com.dortefen.zpb.resume.deliver.utils.JobBOperationIntervalUtils;
import com.dortefen.zpb.resume.deliver.view.adapter.interfaces.ListItemClickListener;
import com.dortefen.zpb.resume.helper.ResumeJobCateIndexHelper;
import com.dortefen.zpb.resume.helper.realexp.PageDefine;
import com.dortefen.zpb.resume.helper.realexp.PageRealExpHelper;
import com.dortefen.zpb.resume.search.log.TraceLogHelper;
import com.dortefen.zpb.resume.search.log.TraceLogPageType;
import com.dortefen.zpb.resume.search.log.ZpbTraceLogListener;
import com.dortefen.zpb.resume.search.log.beans.model.ZpbListDataBean;
import com.dortefen.zpb.resume.support.ResumeApiFactory;
import com.dortefen.zpb.resume.util.ArrayUtils;
import com.dortefen.zpb.resume.util.FragmentUtils;
import com.dortefen.zpb.resume.visitor.adapter.VisitorResumeAdapter;
import com.dortefen.zpb.resume.visitor.bean.VisitMeBean;
import com.dortefen.zpb.resume.visitor.interf.ResumeInviteListener;
import com.dortefen.zpb.resume.visitor.task.Activity;
import com.dortefen.zpb.resume.visitor.task.BannerResult;
import com.dortefen.zpb.resume.visitor.task.GetVisitorMeTask;
import com.dortefen.zpb.resume.visitor.task.SetVisitResumeHasRead;
import com.dortefen.zpb.resume.visitor.task.VisitorBannerTask;
import com.dortefen.zpb.resume.widget.SpaceItemDecoration;
import com.dortefen.zpb.speed.refresh.base.HomePageSmartRefreshLayout;
import com.dortefen.zpb.speed.refresh.view.JobRefreshHeaderView;

import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Passes itself to the adapter in several listener roles. It also supplies trace-log fields
 * through the ZpbTraceLogListener getters near the end of the class.
 */
public class VisitorResumeFragment extends JobBBaseFragment
        implements OnRefreshListener, OnLoadMoreListener, ListItemClickListener, OnPreLoadListener, ITracePage,IViewScreenAnomalyMonitor, ZpbTraceLogListener {

    private final String TAG = "VisitorResumeFragment";


    /**
     * 起始页
     */
    private final int FIRST_PAGE = 1;

    /**
     * 当前页
     */
    private int mCurrentPage = FIRST_PAGE;
    /** Incremented for each list request, so only the latest response is applied. */
    private int mRequestSeq = 0;
    /**
     * 第一页请求到数据之后为true 否则为false
     */
    private boolean firstPageDataLoaded = false;

    /**
     * 列表数据
     */
    private List<Object> mVisitMeDTOS;
    /**
     * setData sets a light background on it when rows are shown, and showNoResumeView sets it to
     * white for the empty state.
     */
    private ConstraintLayout mConstrainRoot;
    HomePageSmartRefreshLayout mSmartRefreshLayout;
    private RecyclerView mRecyclerView;

    /**
     * Wraps mVisitMeDTOS by reference, so every list change below is made in place and followed by
     * a notify call.
     */
    private VisitorResumeAdapter mVisitMeAdapter;
    /**
     * Assigned in onAttach, which runs before onCreateView, so initData can already pass it to the
     * adapter and the layout manager.
     */
    private FragmentActivity mHostActivity;

    /**
     * 请求动画
     */
    RequestLoadingWeb mRequestLoading;

    private View rootView;
    /**
     * Holds the empty-state views; showNoResumeView shows the group and setData hides it.
     */
    private Group groupDownload;
    private TextView wbtNoResume;
    /**
     * The operation entry accepted on the last non-empty first page. mergeBannerResult2List uses
     * its position as the anchor for the banner.
     */
    private VisitMeBean.OperationListData operationData;
    /**
     * The latest valid banner from VisitorBannerTask; removeBanner clears it.
     */
    private BannerResult banner = null;

    /**
     * 每页请求条数
     */
    private int mRequestCount = 30;

    /**
     * 是否展示过无数据界面
     */
    private boolean currentShowNoTalent = false;

    /**
     * 是否标记结束
     */
    private boolean isShowEnd;

    /**
     * Set on becoming visible and cleared after upload, so the trace log is uploaded at most once
     * per visible period.
     */
    private boolean allowUploadTraceLog = false;

    /**
     * Created lazily by the first non-empty setData; until then the listener getters return false
     * or an empty string.
     */
    private ZpbListDataBean.TraceLog mTraceLog;

    /**
     * Static, so one value is shared by all instances, and each onCreateView overwrites it; every
     * PageRealExpHelper call in this class passes it.
     */
    public static String realexpPageSession;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The session must exist before initView, because the data requests started later report
        // dataStart and dataEnd against it.
        realexpPageSession = PageDefine.bVisitorResumePage.createSession(this);
        PageRealExpHelper.pageCreate(realexpPageSession);
        rootView = inflater.inflate(R.layout.zpb_resume_fragment_visitor, container, false);
        // The wrapper is returned as the fragment's view, while initView searches the inflated
        // rootView; getView() therefore yields the wrapper.
        View wrapperRootView = ClickEventCaptureView.Companion.generateWrapperView(requireActivity(), rootView, ActionScene.SCENE_RESUME_VISITOR.getSceneName(),
                ActionScene.SCENE_RESUME_VISITOR.getSceneDesc());
        initView(rootView);
        return wrapperRootView;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if the host is not a FragmentActivity.
        mHostActivity = (FragmentActivity) context;
    }

    private void initView(View view) {
        mConstrainRoot = view.findViewById(R.id.const_root);
        mSmartRefreshLayout = view.findViewById(R.id.smart_refresh);
        mRecyclerView = view.findViewById(R.id.rv_content);
        groupDownload = view.findViewById(R.id.group_download);
        wbtNoResume = view.findViewById(R.id.wbt_no_resume);

        JobRefreshHeaderView header = new JobRefreshHeaderView(getActivity());
        header.setBackgroundColor(getResources().getColor(R.color.zpb_resume_color_transparent));
        // Kept in the field declared further down; the header set on the refresh layout is the
        // same object.
        mRefreshHeaderView = header;
        mSmartRefreshLayout.setRefreshHeader(header);
        // The library takes the height in dp. A trigger rate of 0.7 fires a refresh once the drag
        // reaches 0.7 × 60 = 42, and a max drag rate of 1 stops the drag at the full 60.
        mSmartRefreshLayout.setHeaderHeight(60f);
        mSmartRefreshLayout.setHeaderTriggerRate(0.7f);
        mSmartRefreshLayout.setHeaderMaxDragRate(1f);

        // Bound to the inflated view; lazyLoad and the retry listener switch it to loading, and
        // each response path returns it to normal.
        mRequestLoading = new RequestLoadingWeb(view);

        // Must run after the findViewById calls above, because it configures mRecyclerView and
        // mSmartRefreshLayout.
        initData();

    }

    private void initData() {
        // The one list object handed to the adapter; later code clears and refills it rather than
        // replacing it, so the adapter keeps seeing its contents.
        mVisitMeDTOS = new ArrayList<>();

        mVisitMeAdapter = new VisitorResumeAdapter(mHostActivity, this, mVisitMeDTOS, this, this, this);
        // The 10 dp gap is converted to pixels; first-item spacing is switched off, so the first
        // item has no gap.
        SpaceItemDecoration space = new SpaceItemDecoration(ScreenUtils.dp2px(10f), 0, 0, 0);
        space.setNeedFirstItemSpace(false);
        mRecyclerView.addItemDecoration(space);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mHostActivity, LinearLayoutManager.VERTICAL, false));
        mRecyclerView.setAdapter(mVisitMeAdapter);

        // This fragment handles both refresh and load-more; both routes end in getData.
        mSmartRefreshLayout.setOnRefreshListener(this);
        mSmartRefreshLayout.setOnLoadMoreListener(this);
    }

    /**
     * Built at field initialisation. Both getMonitorAction and getWhiteScreenMonitor return it,
     * and request and font failures in getData are reported to it.
     */
    private ScreenAnomalyMonitor screenAnomalyMonitor = ScreenAnomalyMonitor.create("zpb_msg_intention_visitor_page",
            this, SAMonitorHelper.getBCommonBusinessMap());

    private JobRefreshHeaderView mRefreshHeaderView;

    /**
     * Makes the list page-view trace fire once per visible period; onStop and becoming hidden
     * reset it.
     */
    private boolean hasExposedPv;

    @Override
    public void onStart() {
        super.onStart();
        // Subscribing in onStart renews the observer on every start; handleVM removes the earlier
        // registration first.
        handleVM();
    }

    /**
     * An event whose getIfNotHandled yields null is skipped. Otherwise the 200 ms delay is
     * followed by autoRefresh, which reaches onRefresh and reloads from the first page.
     */
    private final Observer<VisitorResumeShareVM.Event<Boolean>> onRefreshResumeListEvents = event -> {
        if (event == null || event.getIfNotHandled() == null) {
            return;
        }
        if (mSmartRefreshLayout != null) {
            mSmartRefreshLayout.postDelayed(() -> mSmartRefreshLayout.autoRefresh(), 200);
        }
    };

    private void handleVM() {
        // LiveData rejects the same observer under a different owner. Removing it first lets
        // observe succeed after the view, and so the view lifecycle owner, has been recreated.
        VisitorResumeShareVM.get(this).onRefreshResumeListEvents().removeObserver(onRefreshResumeListEvents);
        VisitorResumeShareVM.get(this).onRefreshResumeListEvents().observe(getViewLifecycleOwner(), onRefreshResumeListEvents);
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        // Shows the loading state before the first request; the response callbacks set it back to
        // normal or to error.
        mRequestLoading.statuesToInLoading();
        getData();
        // Reports with argument 1 here, whereas onContentClick passes 0.
        ResumeApiFactory.getResumeApi().checkAndReport(getContext(), 1);
    }

    public void getData() {
        // Cleared so that a banner arriving before the new first page is applied is not merged
        // into the old rows.
        if (isFirstPage()) {
            firstPageDataLoaded = false;
        }
        PageRealExpHelper.dataStart(realexpPageSession, "visitorList");
        GetVisitorMeTask task = new GetVisitorMeTask(mCurrentPage, mRequestCount);
        // Every callback compares its captured value with the field. For example, if load-more
        // starts request 2 and a refresh then starts request 3, the late answer to request 2 finds
        // 2 != 3 and is ignored.
        final int requestSeq = ++mRequestSeq;
        // Registered with addDisposable and bound to the fragment through RxLife, and the result
        // is observed on the main thread.
        addDisposable(task.exec1()
                        .subscribeOn(Schedulers.io())
                        .as(RxLife.asOnMain(this))
                        .subscribe(visitMeBean -> {
                                    // Stale responses are dropped before the font download starts,
                                    // so an outdated response never triggers it.
                                    if (requestSeq != mRequestSeq) {
                                        return;
                                    }
                                    //字体下载完成后进入回调，再展示数据
                                    ResumeApiFactory.getResumeApi().downloadFont(visitMeBean.fontData.fontUrl, visitMeBean.fontData.fontKey, new FontListener() {
                                        @Override
                                        public void onFontDownloadSuccess(String mFontFamilyName) {
                                            // The font download is asynchronous, so a newer
                                            // request may have started while it ran; that is why
                                            // the sequence is checked again here.
                                            if (requestSeq != mRequestSeq) {
                                                return;
                                            }
                                            // The success is recorded before the fragment check,
                                            // so it is counted even when the fragment can no
                                            // longer show the data.
                                            PageRealExpHelper.dataEnd(realexpPageSession, "visitorList", PageRealExpHelper.getDataResultOk());
                                            // The font may finish after the fragment is detached
                                            // or its view is gone, so the code stops before
                                            // touching any views.
                                            if (!FragmentUtils.INSTANCE.isFragmentSafeToUse(VisitorResumeFragment.this)) {
                                                return;
                                            }
                                            mRequestLoading.statuesToNormal();
                                            mSmartRefreshLayout.finishRefresh();
                                            mSmartRefreshLayout.finishLoadMore();
                                            // Copies the response's fontKey onto each row, so the
                                            // adapter can render every row with the downloaded
                                            // font.
                                            if (visitMeBean.list != null && visitMeBean.list.size() > 0) {
                                                for (VisitMeBean.ListDTO listDTO : visitMeBean.list) {
                                                    listDTO.fontKey = visitMeBean.fontData.fontKey;
                                                }
                                            }
                                            setData(visitMeBean);
                                        }

                                        @Override
                                        public void onDownloadFontFailed() {
                                            if (requestSeq != mRequestSeq) {
                                                return;
                                            }
                                            PageRealExpHelper.dataEnd(realexpPageSession, "visitorList", PageRealExpHelper.getDataResultErr());
                                            if (!FragmentUtils.INSTANCE.isFragmentSafeToUse(VisitorResumeFragment.this)) {
                                                return;
                                            }
                                            // A font failure is reported to the white-screen
                                            // monitor as a request error against the list task's
                                            // URL.
                                            ResumeApiFactory.getResumeApi().markUrlRequestError(getWhiteScreenMonitor(), new Throwable("onDownloadFontFailed"), task.getUrl());
                                            mSmartRefreshLayout.finishRefresh();
                                            mSmartRefreshLayout.finishLoadMore();
                                            mRequestLoading.statuesToNormal();
                                            // On the first page this shows the empty state.
                                            // showNoResumeView does nothing when rows already
                                            // exist, so a failed refresh keeps the old list.
                                            if (isFirstPage()) {
                                                showNoResumeView();
                                            }
                                        }
                                    });
                                    // Traced straight after downloadFont is called, without
                                    // waiting for the font callback.
                                    JobBDevLogTrace.trace(this, "interest_list", ZPBNetMapTools.getLogSuccessMap(visitMeBean));
                                }, throwable -> {
                                    if (requestSeq != mRequestSeq) {
                                        return;
                                    }
                                    // Errors on this path are reported and the realexp data step
                                    // is closed before any UI changes. mCurrentPage is not
                                    // advanced, so the same page is requested again next time.
                                    ResumeApiFactory.getResumeApi().markUrlRequestError(getWhiteScreenMonitor(), throwable, task.getUrl());
                                    PageRealExpHelper.dataEnd(realexpPageSession, "visitorList", PageRealExpHelper.getDataResultErr());
                                    mRequestLoading.statuesToNormal();
                                    mSmartRefreshLayout.finishRefresh();
                                    mSmartRefreshLayout.finishLoadMore();

                                    // Only a first-page failure shows the error view with retry. A
                                    // later page just stops the load-more spinner, and the next
                                    // load-more asks for the same page again.
                                    if (isFirstPage()) {
                                        //错误的情况下的加载提示
                                        mRequestLoading.statuesToError();
                                        mRequestLoading.setRetryTextVisibility(View.VISIBLE);
                                        // Retry runs getData with the current mCurrentPage, which
                                        // is still the first page here.
                                        mRequestLoading.setAgainListener(v -> {
                                            mRequestLoading.statuesToInLoading();
                                            getData();
                                        });
                                    }
                                    JobBDevLogTrace.trace(this, "interest_list", ZPBNetMapTools.getLogErrorMap(throwable));

                                }
                        ));

        if (isFirstPage()) {

            // Requested only with the first page, and in parallel with the list. Whichever arrives
            // second triggers the merge in mergeBannerResult2List.
            addDisposable(new VisitorBannerTask()
                    .exec1()
                    .subscribeOn(Schedulers.io())
                    .as(RxLife.asOnMain(this))
                    .subscribe(new Consumer<BannerResult>() {
                                   @Override
                                   public void accept(BannerResult bannerResult) throws Exception {
                                       if (bannerResult == null) return;

                                       // A valid result replaces the banner field and is merged
                                       // with notify; an invalid one removes the current banner
                                       // from the list.
                                       if (bannerResult.isValid()) {
                                           banner = bannerResult;
                                           mergeBannerResult2List(true);
                                       } else {
                                           removeBanner();
                                       }
                                   }
                               },
                            new Consumer<Throwable>() {
                                // Banner errors are ignored, so any banner already in the list
                                // stays.
                                @Override
                                public void accept(Throwable throwable) throws Exception {

                                }
                            }));
        }

    }

    /**
     * Merges the banner only after the first page has been applied, the list is non-empty and the
     * banner's interval allows showing it. It is called with notify true from the banner response,
     * and with false from setData, which notifies on its own.
     */
    private void mergeBannerResult2List(boolean notifyDataSetChanged) {

        Logger.d(TAG, "mergeBannerResult2List firstPageDataLoaded:" + firstPageDataLoaded + ", mVisitMeDTOS is empty: " + ArrayUtils.isEmpty(mVisitMeDTOS) + "notifyDataSetChanged: " + notifyDataSetChanged);
        if (!firstPageDataLoaded)
            return;

        if (ArrayUtils.isEmpty(mVisitMeDTOS)) {
            return;
        }

        if (banner == null) {
            return;
        }

        // Returns when the config or first activity is missing, or when JobBOperationIntervalUtils
        // says the interval since the last close has not passed.
        if (banner.getConfig() == null || banner.getFirstAct() == null
                || !JobBOperationIntervalUtils.isShowOperation(getActivity(), banner.getConfig().getAdPlaceDiv(), banner.getFirstAct().getActionid())) {
            Logger.d(TAG, "mergeBannerResult2List banner getFirstAct == null: " + notifyDataSetChanged);
            return;
        }

        // Already present, so it is not inserted twice.
        if (mVisitMeDTOS.contains(banner)) {
            Logger.d(TAG, "mergeBannerResult2List contains banner, " + notifyDataSetChanged);
            return;
        }

        // Removes any older BannerResult, so at most one banner is in the list after the insert.
        Iterator<Object> iterator = mVisitMeDTOS.iterator();
        while (iterator.hasNext()) {
            if (iterator.next() instanceof BannerResult) {
                iterator.remove();
            }
        }

        // Example: an operation entry at index 0 gives index 1 for the banner. Without one,
        // indexOf returns -1 and the banner goes to index 0.
        int operationPosition = mVisitMeDTOS.indexOf(operationData);
        int index = operationPosition >= 0 ? operationPosition + 1 : 0;

        mVisitMeDTOS.add(index, banner);
        if (notifyDataSetChanged) {
            mVisitMeAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Returns early on an empty list, in which case the banner field keeps its old value.
     */
    private void removeBanner() {
        if (ArrayUtils.isEmpty(mVisitMeDTOS)) {
            return;
        }
        mVisitMeDTOS.remove(banner);
        banner = null;
        mVisitMeAdapter.notifyDataSetChanged();
    }

    final boolean isFirstPage() {
        return mCurrentPage == FIRST_PAGE;
    }

    /**
     * Acts only when the list is empty. currentShowNoTalent makes extracted send the no-data page
     * view again on the next exposure.
     */
    final void showNoResumeView() {
        if (mVisitMeDTOS.isEmpty()) {
            setNoTalentPv();
            currentShowNoTalent = true;
            //如果从没有请求到数据
            groupDownload.setVisibility(View.VISIBLE);
            mConstrainRoot.setBackgroundColor(Color.WHITE);
            // The listener is replaced each time the empty state is shown.
            wbtNoResume.setOnClickListener(v -> {
                ResumeApiFactory.getResumeApi().openMainTalent(mHostActivity);
                ZpTrace.build(this, "b_intention_list_visitor_find_talents_click", "zp_b_intention_list_see").trace();
            });
        }
    }

    /**
     * Applies one response. An empty first page with no existing rows shows the empty state. An
     * empty later page marks the end. A non-empty page is appended after the list is cleared for
     * page one, and then the page counter advances.
     */
    final void setData(VisitMeBean visitMeBean) {

        // All three conditions must hold. An empty page one after existing rows falls through to
        // the check below and leaves the old rows in place.
        if (isFirstPage() && (visitMeBean == null || ArrayUtils.isEmpty(visitMeBean.list)) && mVisitMeDTOS.size() == 0) {
            showNoResumeView();
            return;
        }
        // Example: page 3 comes back empty; the footer switches to no more data and isShowEnd
        // stops preLoad.
        if (!isFirstPage() && visitMeBean != null && ArrayUtils.isEmpty(visitMeBean.list)) {
            //如果是第二页或者更多，如果返回的数据是空的
            mSmartRefreshLayout.finishLoadMoreWithNoMoreData();
            isShowEnd = true;
            return;
        }

        // A null response on a later page reaches here and returns without advancing the page.
        if (visitMeBean == null || ArrayUtils.isEmpty(visitMeBean.list)) {
            return;
        }

        // Example: 12 rows against a request count of 30 means 12 < 30, so the end is marked at
        // once.
        if (isFirstPage()) {
            // 如果是第一页并且返回的数据小于请求数则显示结束
            if (ArrayUtils.notEmpty(visitMeBean.list) && visitMeBean.list.size() < mRequestCount) {
                mSmartRefreshLayout.finishLoadMoreWithNoMoreData();
                isShowEnd = true;
            }
        }

        groupDownload.setVisibility(View.GONE);
        mConstrainRoot.setBackgroundColor(ColorTools.parseColor("#F2F2F2"));
        // The list is cleared only once a non-empty first page arrives, so during a refresh the
        // old rows stay visible until then.
        if (isFirstPage()) {
            Logger.d(TAG, "setData() mVisitMeDTOS.clear()");
            mVisitMeDTOS.clear();
            if (visitMeBean.operationData != null && ArrayUtils.getItem(visitMeBean.operationData, 0) != null) {
                VisitMeBean.OperationListData item = ArrayUtils.getItem(visitMeBean.operationData, 0);
                if (item.config != null && ArrayUtils.getItem(item.activities, 0) != null) {
                    // The operation entry is added at index 0 only if the interval check allows
                    // it; otherwise operationData keeps any earlier value, which is not in the
                    // list.
                    if (JobBOperationIntervalUtils.isShowOperation(getActivity(), item.config.adPlaceDiv, item.activities.get(0).actionId)) {
                        operationData = ArrayUtils.getItem(visitMeBean.operationData, 0);
                        mVisitMeDTOS.add(0, operationData);
                    }
                }
            }
        }

        // Recomputed for every page. On later pages it becomes false even when the page is short;
        // only the empty-page branch above sets it true there.
        isShowEnd = isFirstPage() && visitMeBean.list.size() < mRequestCount;
        currentShowNoTalent = false;
        if (ArrayUtils.notEmpty(visitMeBean.list)) {
            mVisitMeDTOS.addAll(visitMeBean.list);
        }

        //第一页数据加载完成后融合广告位与列表数据
        firstPageDataCompleteAndMergeBanner();

        // Created once and then reused; updateConfig receives this same object on every page.
        if (mTraceLog == null) {
            mTraceLog = TraceLogHelper.createTraceLog(TraceLogPageType.getVisitorPageType(), "");
        }

        if (isFirstPage()) {
            //仅在第一页时刷新pid
            mTraceLog.pid = TraceLogHelper.generateRandomPid();
        }

        // Passes the trace log after the first-page pid refresh, so the page's rows share that
        // pid.
        ResumeApiFactory.getResumeApi().getJobCollectManager().updateConfig(mTraceLog);

        // Advanced only after a non-empty page is applied, and after all the first-page checks
        // above, since isFirstPage turns false from here.
        mCurrentPage++;

        // A single full refresh covers the clear, the operation entry, the banner merge and the
        // appended rows.
        mVisitMeAdapter.notifyDataSetChanged();
    }

    /**
     * Called by setData before mCurrentPage++, so isFirstPage still describes the page just
     * applied.
     */
    private void firstPageDataCompleteAndMergeBanner() {
        if (isFirstPage()) {
            firstPageDataLoaded = true;
            mergeBannerResult2List(false);
        }
    }


    /**
     * Only the page counter is reset here; the rows are replaced when the new first page is
     * applied in setData.
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        mCurrentPage = FIRST_PAGE;
        getData();
    }

    /**
     * Requests mCurrentPage, which setData already advanced after the last non-empty page.
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        getData();
    }


    /**
     * Updates the row at position, while the server request uses fields of visitInfo. Only unread
     * rows, with isRead 0, trigger the request, so repeated clicks send at most one.
     */
    private void setHasRead(final VisitMeBean.ListDTO visitInfo, final int position) {
        final VisitMeBean.ListDTO item = (VisitMeBean.ListDTO) ArrayUtils.getItem(mVisitMeDTOS, position);
        if (item != null && item.isRead == 0) {
            item.isRead = 1;
            // The local flag is set before the server call returns, and the result of that call is
            // not used.
            mVisitMeAdapter.notifyItemChanged(position);
            //同步已读状态到服务端
            SetVisitResumeHasRead setVisitResumeHasRead = new SetVisitResumeHasRead(visitInfo.encryptUserId, visitInfo.confusedResumeId, visitInfo.resumeBrand);
            setVisitResumeHasRead.exec1().subscribeOn(Schedulers.io())
                    .as(RxLife.asOnMain(this))
                    .subscribe(o -> {

                    });
        }
    }

    /**
     * Marks the row invited only if it is not already "1", then redraws just that row.
     */
    private void setHasInvited(int position) {
        VisitMeBean.ListDTO item = (VisitMeBean.ListDTO) ArrayUtils.getItem(mVisitMeDTOS, position);
        if (item != null && !"1".equals(item.isInvited)) {
            item.isInvited = "1";
            mVisitMeAdapter.notifyItemChanged(position);
        }
    }


    private void setNoTalentPv() {
        ZpTrace.build(this, "b_intention_list_nodata_visitor_page_view", "zp_b_intention_list_see").trace();
    }

    /**
     * Called by the adapter to fetch the next page early. isShowEnd stops it after the last page.
     * Overlapping calls each raise mRequestSeq, so only the latest response is applied.
     */
    @Override
    public void preLoad() {
        if (isShowEnd) {
            return;
        }
        getData();
    }

    @Override
    public void onResume() {
        super.onResume();
        PageRealExpHelper.pageResume(realexpPageSession);
        // Sends the page view on resume only while the page is marked user-visible; hasExposedPv
        // keeps it to once.
        if (currentShow) {
            extracted();
        }
        // 重新赋值列表位置，用于混排角标、页面trace统计
        ResumeJobCateIndexHelper.resetInfoTraceLog(mRecyclerView, this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Closes the realexp session opened in onCreateView.
        PageRealExpHelper.pageBreak(realexpPageSession);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Reset so the next resume while visible sends the page view again.
        hasExposedPv = false;
    }

    @Override
    public void onPause() {
        super.onPause();

    }

    /**
     * The last value passed to onPageUserVisible; onResume reads it.
     */
    private boolean currentShow;

    @Override
    public void onPageUserVisible(boolean userVisible) {
        currentShow = userVisible;
        if (userVisible) {
            // Starts the stay-time measurement, whose callback is set up in expoTime. Hiding calls
            // finish on the same TimingTool instance.
            expoTime();
            extracted();

            allowUploadTraceLog = true;

            // 重新赋值列表位置，用于混排角标、页面trace统计
            ResumeJobCateIndexHelper.resetInfoTraceLog(mRecyclerView, this);

        } else {

            // Hiding resets the page-view guard and ends timing, and it uploads the trace log only
            // if it was armed during this visible period.
            hasExposedPv = false;
            TimingTool.Companion.insF(this).finish();

            if (allowUploadTraceLog) {
                ResumeJobCateIndexHelper.uploadInfoTraceLog(mRecyclerView, this, false);
                allowUploadTraceLog = false;
            }
        }
        super.onPageUserVisible(userVisible);
        // Forwards visibility to the shared view model after the parent handler.
        VisitorResumeShareVM.get(this).handlePageUserVisible(userVisible);
    }

    /**
     * Sends the list page view once per visible period, preceded by the no-data page view while
     * the empty state is showing.
     */
    private void extracted() {
        if (hasExposedPv) {
            return;
        }
        hasExposedPv = true;
        if (currentShowNoTalent) {
            setNoTalentPv();
        }
        ZpTrace.build(this, "b_intention_list_see_page_view", "zp_b_intention_list_see").trace();
    }

    private void expoTime() {
        // The callback wraps the received time in a JSON object under pageTime and sends it as the
        // trace's ex1 value.
        TimingTool.Companion.insF(this).init((time) -> {
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("pageTime", time);
                ZpTrace.build(VisitorResumeFragment.this, "b_intention_list_see_page_time", "zp_b_intention_list_see").withEx1(jsonObject.toString()).trace();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        });
    }

    @NonNull
    @Override
    public String getTracePageName() {
        // Builds the trace page name from the context and this fragment.
        return new PageInfo(getContext(), this).toPageInfoName();
    }

    /**
     * Only visitor rows react. A row without a detail URL is ignored completely and is not marked
     * read.
     */
    @Override
    public void onItemClick(Object extra, int position) {
        if (extra instanceof VisitMeBean.ListDTO) {
            VisitMeBean.ListDTO visitInfo = (VisitMeBean.ListDTO) extra;

            if (TextUtils.isEmpty(visitInfo.resumeDetailUrl)) {
                return;
            }

            setHasRead(visitInfo, position);
            ZPRouterProvider.INSTANCE.jump(getContext(), visitInfo.resumeDetailUrl);


            ZpTrace.build(this, "b_intention_list_visitor_cv_click", "zp_b_intention_list_see").trace();
        }
    }

    /**
     * The row is marked read before the invitation starts, and marked invited only in the success
     * callback, at the same position.
     */
    @Override
    public void onContentClick(final Object extra, final int position) {
        if (extra instanceof VisitMeBean.ListDTO) {
            VisitMeBean.ListDTO visitInfo = (VisitMeBean.ListDTO) extra;
            setHasRead(visitInfo, position);
            ResumeApiFactory.getResumeApi().singleInvitation(this, visitInfo.confusedResumeId, visitInfo.infoId, visitInfo.seriesId, visitInfo.encryptUserId, 1, new ResumeInviteListener() {
                @Override
                public void inviteSucceedCallback() {
                    setHasInvited(position);
                }

                @Override
                public void inviteFailedCallback() {

                }
            });
            // Reports with argument 0 here, whereas lazyLoad passes 1.
            ResumeApiFactory.getResumeApi().checkAndReport(getContext(), 0);
            ZpTrace.build(this, "b_intention_list_visitor_chat_click", "zp_b_intention_list_see").trace();

        }
    }

    /**
     * The click trace is sent only for operation entries, but the jump to
     * intentionOperationBean.url happens for any extra.
     */
    @Override
    public void onOperationClick(Object extra, JobBIntentionOperationBean intentionOperationBean) {
        if (extra instanceof VisitMeBean.OperationListData) {
            VisitMeBean.OperationListData operationListData = (VisitMeBean.OperationListData) extra;
            Map<String, String> xLogMap = new HashMap<>();
            if (!StringUtils.isEmpty(intentionOperationBean.actionId)) {
                xLogMap.put("operational_activity_id", intentionOperationBean.actionId);
            }
            if (operationListData.config != null) {
                xLogMap.put("operational_location_id", operationListData.config.adPlaceDiv);
            }
            ZpTrace.build(VisitorResumeFragment.this, "b_intention_list_see_topbanner_click", "zp_b_intention_list_see").withEx1(JsonUtils.toJson(xLogMap)).trace();
        }
        ZPRouterProvider.INSTANCE.jump(getActivity(), intentionOperationBean.url);
    }

    /**
     * Removes extra whatever its type. For an operation entry with a config and a first activity,
     * it records the next show time, so setData's isShowOperation check keeps it hidden until
     * showInterval has passed.
     */
    @Override
    public void onOperationClose(Object extra) {
        if (mVisitMeDTOS == null || mVisitMeDTOS.isEmpty())
            return;
        mVisitMeDTOS.remove(extra);
        if (mVisitMeAdapter != null)
            mVisitMeAdapter.notifyDataSetChanged();
        if (extra instanceof VisitMeBean.OperationListData) {
            VisitMeBean.OperationListData operationData = (VisitMeBean.OperationListData) extra;
            if (operationData.config != null && ArrayUtils.getItem(operationData.activities, 0) != null) {
                Map<String, String> xLogMap = new HashMap<>();
                if (operationData.config != null) {
                    xLogMap.put("operational_location_id", operationData.config.adPlaceDiv);
                }
                ZpTrace.build(VisitorResumeFragment.this, "b_intention_list_see_topbanner_close_click", "zp_b_intention_list_see").withEx1(JsonUtils.toJson(xLogMap)).trace();
                JobBOperationIntervalUtils.setNextShowOperationTime(getActivity(), operationData.config.adPlaceDiv, ArrayUtils.getItem(operationData.activities, 0).actionId, operationData.config.showInterval);
            }
        }
    }

    /**
     * Ignores clicks without an activity or URL. For a BannerResult extra it adds the location id
     * to the trace map.
     */
    @Override
    public void onIconTextBannerClick(Object extra, Activity act) {
        //点击活动跳转
        if (act == null || TextUtils.isEmpty(act.getUrl())) return;

        ZPRouterProvider.INSTANCE.jump(getContext(), act.getUrl());
        Map<String, String> xLogMap = new HashMap<>();
        if (!StringUtils.isEmpty(act.getActionid())) {
            xLogMap.put("operational_activity_id", act.getActionid());
        }
        if (extra instanceof BannerResult) {
            BannerResult bannerResult = (BannerResult) extra;
            if (bannerResult.getConfig() != null && !StringUtils.isEmpty(bannerResult.getConfig().getAdPlaceDiv())) {
                xLogMap.put("operational_location_id", bannerResult.getConfig().getAdPlaceDiv());
            }
        }
        ZpTrace.build(VisitorResumeFragment.this, "visitor_list_dynamic_text_operation_click", "zp_b_intention_list_see").withEx1(JsonUtils.toJson(xLogMap)).trace();
    }

    /**
     * Removes the banner row, but the banner field still holds it. The next show time recorded
     * below is what stops mergeBannerResult2List from putting it back before the interval ends.
     */
    @Override
    public void onIconTextBannerClose(Object extra, Activity act) {
        if (ArrayUtils.isEmpty(mVisitMeDTOS))
            return;

        if (extra instanceof BannerResult) {
            mVisitMeDTOS.remove(extra);
            if (mVisitMeAdapter != null)
                mVisitMeAdapter.notifyDataSetChanged();

            BannerResult bannerResult = (BannerResult) extra;
            if (bannerResult.getConfig() != null && bannerResult.getFirstAct() != null) {
                //设置下次展示时间
                JobBOperationIntervalUtils.setNextShowOperationTime(getActivity(), bannerResult.getConfig().getAdPlaceDiv(), bannerResult.getFirstAct().getActionid(), bannerResult.getConfig().getShowInterval());
                Map<String, String> xLogMap = new HashMap<>();
                if (!StringUtils.isEmpty(act.getActionid())) {
                    xLogMap.put("operational_activity_id", act.getActionid());
                }
                if (bannerResult.getConfig() != null && !StringUtils.isEmpty(bannerResult.getConfig().getAdPlaceDiv())) {
                    xLogMap.put("operational_location_id", bannerResult.getConfig().getAdPlaceDiv());
                }
                ZpTrace.build(VisitorResumeFragment.this, "visitor_list_dynamic_text_operation_close_click", "zp_b_intention_list_see").withEx1(JsonUtils.toJson(xLogMap)).trace();
            }
        }
    }

    @Override
    public IScreenAnomalyAction getMonitorAction() {
        // Returns the same monitor as getWhiteScreenMonitor.
        return screenAnomalyMonitor;
    }

    @Override
    public View getScreenScanView() {
        // Returns the click-capture wrapper returned from onCreateView.
        return getView();
    }

    @Override
    public IScreenAnomalyAction getWhiteScreenMonitor() {
        return screenAnomalyMonitor;
    }

    @NonNull
    @Override
    public String tabIndex() {
        // No tab index is used on this page.
        return "";
    }

    @Override
    public boolean isOpen() {
        // False until setData has created mTraceLog; after that it defers to the trace log itself.
        return mTraceLog != null && mTraceLog.isOpen();
    }

    @Override
    public String pageType() {
        // The page type, pid and target URL getters read the same lazily created trace log and
        // fall back to an empty string before it exists.
        return mTraceLog != null ? mTraceLog.pagetype : "";
    }

    @Override
    public String pid() {
        return mTraceLog != null ? mTraceLog.pid : "";
    }

    @Override
    public String targetUrl() {
        return mTraceLog != null ? mTraceLog.targeturl : "";
    }
}
