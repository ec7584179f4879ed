/*
 * Shows the downloaded-resume list as a paged, pull-to-refresh RecyclerView, with an empty state
 * and a retry state. onCreateView inflates the layout and wraps it in a click-capture view,
 * initView wires the refresh layout, and initData binds the adapter to mList; lazyLoad then calls
 * getData for the first page. getData runs GetDownloadTask off the main thread and downloads the
 * response's font before setData merges the rows and advances mCurrentPage, while mRequestSeq
 * drops stale responses. Visibility callbacks drive page-view tracing, stay timing and trace-log
 * upload, and a shared view-model event triggers a delayed auto-refresh.
 */
package com.dortefen.zpb.resume.download;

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
import com.dortefen.hrg.utils.ui.ScreenUtils;
import com.dortefen.zpb.common.business.devtrace.JobBDevLogTrace;
import com.dortefen.zpb.common.business.devtrace.ZPBNetMapTools;
import com.dortefen.zpb.common.business.timing.TimingTool;
import com.dortefen.zpb.platform.api.toast.ZPToast;
import com.dortefen.zpb.resume.R;
import com.dortefen.zpb.resume.common.font.FontListener;
import com.dortefen.zpb.resume.common.loading.RequestLoadingWeb;
import com.dortefen.zpb.resume.common.log.PageInfo;
import com.dortefen.zpb.resume.common.risk.ActionScene;
import com.dortefen.zpb.resume.common.rx.RxLife;
import com.dortefen.zpb.resume.common.view.fragment.JobBBaseFragment;
import com.dortefen.zpb.resume.common.view.fragment.interfaces.OnPreLoadListener;
import com.dortefen.zpb.resume.common.whitescreen.SAMonitorHelper;
import com.dortefen.zpb.resume.deliver.bean.DeliverDownBean;
import com.dortefen.zpb.resume.deliver.task.SetResumeReadTask;
import com.dortefen.zpb.resume.download.adapter.DownloadResumeAdapter;
import com.dortefen.zpb.resume.download.task.GetDownloadTask;
import com.dortefen.zpb.resume.helper.JobBEncryptCallForCallListManager;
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
import com.dortefen.zpb.resume.widget.SpaceItemDecoration;
import com.dortefen.zpb.speed.refresh.base.HomePageSmartRefreshLayout;
import com.dortefen.zpb.speed.refresh.view.JobRefreshHeaderView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class DownloadResumeFragment extends JobBBaseFragment implements OnRefreshListener, OnLoadMoreListener, DownloadResumeAdapter.OnDownItemClickListener, OnPreLoadListener, ITracePage, IViewScreenAnomalyMonitor, ZpbTraceLogListener {
    /**
     * Static, so every onCreateView overwrites the session that all instances then use for data,
     * resume and destroy reports.
     */
    public static String realexpPageSession;
    private View rootView;
    HomePageSmartRefreshLayout mSmartRefreshLayout;
    private RecyclerView mRecyclerView;
    private DownloadResumeAdapter mDownloadResumeAdapter;
    /**
     * The adapter is built on this same list reference, so adding to or clearing it and then
     * notifying the adapter updates the rows.
     */
    private List<DeliverDownBean.DataDTO> mList;
    /**
     * Next page to request: it starts at 1, onRefresh resets it to 1, and setData raises it only
     * after a non-empty page is applied, so after a first page of 30 rows it becomes 2.
     */
    int mCurrentPage = 1;
    /** Incremented for each list request, so only the latest response is applied. */
    private int mRequestSeq = 0;
    private JobRefreshHeaderView mRefreshHeaderView;
    RequestLoadingWeb mRequestLoading;
    private TextView mWubaButton;
    private Group mGroupDownload;
    private ConstraintLayout mConstrainRoot;
    private FragmentActivity mHostActivity;
    /**
     * Last response passed to setData, read later only for its custom unable-call toast text.
     */
    private DeliverDownBean mCurrentDeliverDownBean;
    /**
     * Last visibility reported to onPageUserVisible; onResume logs a page view only while this is
     * true.
     */
    private boolean currentShow;
    /**
     * When true, preLoad stops asking for further pages.
     */
    private boolean isShowEnd;
    /**
     * Keeps the page-view trace to once per visible period; it is cleared in onStop and when the
     * page is hidden.
     */
    private boolean hasExposedPv;
    /**
     * 每页获取数量
     */
    private int mRequestCount = 30;

    /**
     * True while the empty state is on screen, so extracted also logs the no-data page view.
     */
    private boolean currentShowNoTalent = false;

    /**
     * Created lazily by the first non-empty page; until then the trace-log interface methods
     * return false or empty strings.
     */
    private ZpbListDataBean.TraceLog mTraceLog;
    /**
     * 是否允许线索日志上传
     */
    private boolean allowUploadTraceLog = false;

    /**
     * Acts only on events whose getIfNotHandled yields non-null; autoRefresh ends in onRefresh,
     * which restarts from page 1.
     */
    private final Observer<DownloadResumeShareVM.Event<Boolean>> onRefreshResumeListEvents = event -> {
        if (event != null && event.getIfNotHandled() != null) {
            // 收到[重置下载简历]消息后，触发刷新，延迟200ms等待简历数量变化
            if (mSmartRefreshLayout != null) {
                mSmartRefreshLayout.postDelayed(() -> mSmartRefreshLayout.autoRefresh(), 200);
            }
        }
    };

    /**
     * Returned by both monitor getters and passed to markUrlRequestError, so request failures are
     * reported against this page's anomaly monitor.
     */
    private ScreenAnomalyMonitor screenAnomalyMonitor = ScreenAnomalyMonitor.create("zpb_msg_intention_download_page", this, SAMonitorHelper.getBCommonBusinessMap());

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The session is created, stored in the static field and reported as created in one
        // expression, before the layout is inflated.
        PageRealExpHelper.pageCreate(realexpPageSession = PageDefine.bDownloadResumePage.createSession(this));
        rootView = inflater.inflate(R.layout.zpb_resume_fragment_download, container, false);
        // The wrapper is what the fragment returns as its view, while child lookups in initView
        // still run against rootView.
        View resultView = ClickEventCaptureView.Companion.generateWrapperView(
                requireActivity(),
                rootView,
                ActionScene.SCENE_RESUME_DOWNLOAD.getSceneName(),
                ActionScene.SCENE_RESUME_DOWNLOAD.getSceneDesc());
        initView(rootView);
        return resultView;
    }

    /**
     * 获取宿主activity
     */
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The host must be a FragmentActivity, or this cast throws; the stored activity feeds the
        // layout manager, talent page, call and empty-state actions.
        mHostActivity = (FragmentActivity) context;
    }

    /**
     * Must find every view before calling initData, which uses the RecyclerView, refresh layout
     * and loading view.
     */
    private void initView(View rootView) {
        mConstrainRoot = rootView.findViewById(R.id.const_root);
        mSmartRefreshLayout = rootView.findViewById(R.id.smart_refresh);
        mRecyclerView = rootView.findViewById(R.id.rv_content);
        mWubaButton = rootView.findViewById(R.id.wbt_no_resume);
        mGroupDownload = rootView.findViewById(R.id.group_download);
        mRequestLoading = new RequestLoadingWeb(rootView);
        mRefreshHeaderView = new JobRefreshHeaderView(getActivity());
        mRefreshHeaderView.setBackgroundColor(getResources().getColor(R.color.zpb_resume_color_transparent));
        mSmartRefreshLayout.setRefreshHeader(mRefreshHeaderView);
        // With a header height of 60 and a trigger rate of 0.7, releasing past 42 triggers a
        // refresh, and a max drag rate of 1 caps the pull at the header height.
        mSmartRefreshLayout.setHeaderHeight(60);
        mSmartRefreshLayout.setHeaderTriggerRate(0.7f);
        mSmartRefreshLayout.setHeaderMaxDragRate(1);
        initData();
    }

    private void initData() {
        mList = new ArrayList<>();
        // The fragment itself fills three listener roles of the adapter, receiving item clicks,
        // button clicks and pre-load requests.
        mDownloadResumeAdapter = new DownloadResumeAdapter(mList, this, this, this);
        // Adds 10dp spacing between items, with no space above the first item.
        SpaceItemDecoration spaceItemDecoration = new SpaceItemDecoration(ScreenUtils.dp2px(10f),
                0, 0, 0);
        spaceItemDecoration.setNeedFirstItemSpace(false);
        mRecyclerView.addItemDecoration(spaceItemDecoration);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mHostActivity, LinearLayoutManager.VERTICAL, false));
        mRecyclerView.setAdapter(mDownloadResumeAdapter);
        mSmartRefreshLayout.setEnableRefresh(true);
        mSmartRefreshLayout.setEnableLoadMore(true);
        mSmartRefreshLayout.setOnRefreshListener(this);
        mSmartRefreshLayout.setOnLoadMoreListener(this);
        // Shows the loading state before any request is made, so the page never appears blank.
        mRequestLoading.statuesToInLoading();
    }

    @Override
    public void onStart() {
        super.onStart();
        handleVM();
    }


    private void handleVM() {
        // onStart runs on every return to the foreground; removing first keeps the observer
        // registered once, with the current view lifecycle owner.
        DownloadResumeShareVM.get(this).onRefreshResumeListEvents().removeObserver(onRefreshResumeListEvents);
        DownloadResumeShareVM.get(this).onRefreshResumeListEvents().observe(getViewLifecycleOwner(), onRefreshResumeListEvents);
    }


    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        mRequestLoading.statuesToInLoading();
        // The first fetch happens here, not in onCreateView; mCurrentPage is still 1 at this
        // point.
        getData();
    }

    /**
     * Requests page mCurrentPage; only when the font download succeeds is the page applied through
     * setData, and every outcome closes the refresh header and load-more footer.
     */
    public void getData() {
        PageRealExpHelper.dataStart(realexpPageSession, "downloadList");
        GetDownloadTask task = new GetDownloadTask(mCurrentPage, mRequestCount);
        // Each request takes a new number, so if a load-more gets 3 and a refresh then gets 4, the
        // late response for 3 finds mRequestSeq at 4 and is dropped.
        final int requestSeq = ++mRequestSeq;
        task.exec1().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .as(RxLife.asOnMain(this))
                .subscribe(bean -> {
                    if (requestSeq != mRequestSeq) {
                        return;
                    }
                    // Rows are shown only after the font named in the response is downloaded, and
                    // each row is given that font's key first.
                    ResumeApiFactory.getResumeApi().downloadFont(bean.fontData.fontUrl, bean.fontData.fontKey, new FontListener() {
                        @Override
                        public void onFontDownloadSuccess(String fontUrl) {
                            if (requestSeq != mRequestSeq) {
                                return;
                            }
                            PageRealExpHelper.dataEnd(realexpPageSession, "downloadList", PageRealExpHelper.getDataResultOk());
                            // The data-end report comes before this check, so timing is recorded
                            // even when the fragment can no longer touch its views.
                            if (!FragmentUtils.INSTANCE.isFragmentSafeToUse(DownloadResumeFragment.this)) {
                                return;
                            }
                            //下载字体成功加载数据
                            mSmartRefreshLayout.finishRefresh();
                            mSmartRefreshLayout.finishLoadMore();
                            mRequestLoading.statuesToNormal();
                            // The null check is part of the loop condition, so a response without
                            // rows skips tagging and goes straight to setData.
                            for (int i = 0; bean.data != null && i < bean.data.size(); i++) {
                                DeliverDownBean.DataDTO dataDTO = bean.data.get(i);
                                dataDTO.fontKey = bean.fontData.fontKey;
                            }
                            setData(bean);
                        }

                        @Override
                        public void onDownloadFontFailed() {
                            if (requestSeq != mRequestSeq) {
                                return;
                            }
                            PageRealExpHelper.dataEnd(realexpPageSession, "downloadList", PageRealExpHelper.getDataResultErr());
                            if (!FragmentUtils.INSTANCE.isFragmentSafeToUse(DownloadResumeFragment.this)) {
                                return;
                            }
                            ResumeApiFactory.getResumeApi().markUrlRequestError(getWhiteScreenMonitor(), new Throwable("onDownloadFontFailed"), task.getUrl());
                            mRequestLoading.statuesToNormal();
                            mSmartRefreshLayout.finishRefresh();
                            mSmartRefreshLayout.finishLoadMore();
                            // On font failure only a first-page request can show the empty state,
                            // and showNoDown shows it only when no rows are already listed.
                            if (mCurrentPage == 1) {
                                showNoDown();
                            }
                        }
                    });
                    // Logged as soon as the list call succeeds, before the font outcome is known.
                    JobBDevLogTrace.trace(this, "download_resume_list", ZPBNetMapTools.getLogSuccessMap(bean));
                }, e -> {
                    if (requestSeq != mRequestSeq) {
                        return;
                    }
                    ResumeApiFactory.getResumeApi().markUrlRequestError(getWhiteScreenMonitor(), e, task.getUrl());
                    PageRealExpHelper.dataEnd(realexpPageSession, "downloadList", PageRealExpHelper.getDataResultErr());
                    mRequestLoading.statuesToNormal();
                    mSmartRefreshLayout.finishRefresh();
                    mSmartRefreshLayout.finishLoadMore();

                    // The error view with retry appears only for the first page; a failed
                    // load-more just closes the footer, and mCurrentPage is left as it was, so the
                    // next attempt asks for the same page.
                    if (mCurrentPage == 1) {
                        mRequestLoading.statuesToError();
                        mRequestLoading.setRetryTextVisibility(View.VISIBLE);
                        mRequestLoading.setAgainListener(v -> {
                            mRequestLoading.statuesToInLoading();
                            // Retry re-runs the same page because mCurrentPage was not changed by
                            // the failure.
                            getData();
                        });
                    }
                    JobBDevLogTrace.trace(this, "download_resume_list",ZPBNetMapTools.getLogErrorMap(e));
                });
    }

    /**
     * 展示无下载状态
     */
    final void showNoDown() {
        // A refresh that fails or returns nothing keeps any rows already shown rather than
        // switching to the empty state.
        if (mList.isEmpty()) {
            currentShowNoTalent = true;
            mGroupDownload.setVisibility(View.VISIBLE);
            mConstrainRoot.setBackgroundColor(Color.WHITE);
            // The listener is set again on each call, replacing the previous one, and opens the
            // main talent page.
            mWubaButton.setOnClickListener(v -> {
                ResumeApiFactory.getResumeApi().openMainTalent(mHostActivity);
                ZpTrace.build(this, "b_intention_list_download_find_talents_click", "zp_b_intention_list_download").trace();
            });
            setNoTalentPv();
        }
    }

    /**
     * 根据返回状态，渲染界面，及赋值刷新
     *
     * @param bean 请求返回实体类
     */
    final void setData(final DeliverDownBean bean) {
        // Stored even for empty or null responses, so the toast text comes from the latest reply.
        this.mCurrentDeliverDownBean = bean;

        if (mCurrentPage == 1) {
            // The empty state appears only when the first page is empty and nothing is listed; if
            // old rows remain, control falls through and returns below, leaving them on screen.
            if ((bean == null || bean.data == null || bean.data.size() == 0) && mList.size() == 0) {
                showNoDown();
                return;
            }
        } else {
            // An empty later page marks the list as ended; a null bean on a later page instead
            // falls through to the null return below.
            if (bean != null && ArrayUtils.isEmpty(bean.data)) {
                mSmartRefreshLayout.finishLoadMoreWithNoMoreData();
                isShowEnd = true;
                return;
            }
        }

        if (mCurrentPage == 1) {
            // For example, a first page of 12 rows against a page size of 30 shows the
            // no-more-data footer.
            if (bean != null && !ArrayUtils.isEmpty(bean.data) && bean.data.size() < mRequestCount) {
                mSmartRefreshLayout.finishLoadMoreWithNoMoreData();
                isShowEnd = true;
            }
        }
        if (bean == null || bean.data == null || bean.data.size() == 0) {
            return;
        }
        mGroupDownload.setVisibility(View.GONE);
        // Recomputed from this page alone, so a later page of 10 rows leaves it false, and preLoad
        // fetches once more until an empty page sets it.
        isShowEnd = mCurrentPage == 1 && bean.data.size() < mRequestCount;
        mConstrainRoot.setBackgroundColor(ColorTools.parseColor("#F2F2F2"));
        if (mCurrentPage == 1) {
            // Page 1 replaces the list, which is how a refresh discards old rows; later pages
            // append.
            mList.clear();
        }
        currentShowNoTalent = false;
        mList.addAll(bean.data);
        if (mTraceLog == null) {
            mTraceLog = TraceLogHelper.createTraceLog(TraceLogPageType.getDownloadPageType(), "");
        }
        if (mCurrentPage == 1) {
            // A fresh pid for each first page, so every refresh starts a new trace session while
            // load-more pages share it.
            mTraceLog.pid = TraceLogHelper.generateRandomPid();
        }
        ResumeApiFactory.getResumeApi().getJobCollectManager().updateConfig(mTraceLog);
        // Raised only after rows are added, so a failed or empty request repeats the same page
        // number next time.
        mCurrentPage++;
        mDownloadResumeAdapter.notifyDataSetChanged();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Resetting to 1 before fetching makes setData clear and replace the list when the
        // response arrives.
        mCurrentPage = 1;
        getData();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Load-more reuses mCurrentPage, which setData has already moved past the last applied
        // page.
        getData();
    }

    @Override
    public void onItemClick(DeliverDownBean.DataDTO item, int position) {
        // Items without a detail link do nothing; the read flag and tracking use the list entry at
        // position.
        if (TextUtils.isEmpty(item.detailUrl)) {
            return;
        }
        DeliverDownBean.DataDTO dataBean = mList.get(position);

        if (dataBean == null) {
            return;
        }

        // A readflag of 0 is flipped to 1 and the row is redrawn at once; the server call's
        // success and error results are both ignored.
        if (dataBean.readflag == 0) {
            dataBean.readflag = 1;
            mDownloadResumeAdapter.notifyItemChanged(position);
            // 标记已读
            SetResumeReadTask setResumeReadTask = new SetResumeReadTask(item.id, 0);
            setResumeReadTask.exec1()
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .as(RxLife.asOnMain(this))
                    .subscribe(openApiVoBase -> {
                        // nothing to do
                    }, throwable -> {
                        // nothing to do
                    });
        }
        // The detail page opens whether or not a read mark was sent.
        ZPRouterProvider.INSTANCE.jump(getContext(), item.detailUrl);
        ZpTrace.build(this, "b_intention_list_download_cv_click", "zp_b_intention_list_download").trace();
    }

    @Override
    public void onContentClick(int viewId, DeliverDownBean.DataDTO item) {
        if (viewId == R.id.wb_btn_phone) {
            ZpTrace.build(this, "b_intention_list_download_call_click", "zp_b_intention_list_download").trace();
            // An unableCall of 1 blocks the call, shows the toast and logs the resume id, instead
            // of fetching an encrypted number.
            if (item.unableCall == 1) {
                // 电话免打扰
                ZPToast.showToast(getUnableCallToastMessage());
                Map<String, String> map = new HashMap<>();
                map.put("rid", item.resumeid);
                ZpTrace.build(this, "b_intention_list_download_call_gory_click", "zp_b_intention_list_download")
                        .withEx1(JsonUtils.toJson(map))
                        .trace();
                return;
            }
            JobBEncryptCallForCallListManager.getEncryptNum(
                    mHostActivity,
                    item.resumeid,
                    String.valueOf(item.infoId),
                    item.id,
                    Integer.valueOf(item.type),
                    "downloadList");
        } else if (viewId == R.id.wb_btn_chat) {
            // Starts a chat invitation for this resume and then runs the feedback check and trace.
            ResumeApiFactory.getResumeApi()
                    .singleInvitation(this, item.resumeid, item.infoId, item.seriesid, item.confuseUserId, 0, null);
            //问题反馈打点
            ResumeApiFactory.getResumeApi().checkAndReport(getContext(), 0);
            ZpTrace.build(this, "b_intention_list_message_click", "zp_b_intention_list_download")
                    .trace();
        }
    }

    private void setNoTalentPv() {
        ZpTrace.build(this, "b_intention_list_nodata_download_page_view", "zp_b_intention_list_download").trace();
    }

    @Override
    public void preLoad() {
        // Called by the adapter as the list nears its end; once isShowEnd is set, no further pages
        // are requested.
        if (!isShowEnd) {
            getData();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        PageRealExpHelper.pageResume(realexpPageSession);
        // The hasExposedPv guard in extracted stops this from logging again after
        // onPageUserVisible(true) has already logged.
        if (currentShow) {
            extracted();
        }
        // Restarts the stay measurement for trace logs when the fragment comes back to the
        // foreground.
        ResumeJobCateIndexHelper.resetInfoTraceLog(mRecyclerView, this);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Clearing the guard lets the next resume or show log a new page view.
        hasExposedPv = false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Reports the page as broken off, using the session stored in the static field.
        PageRealExpHelper.pageBreak(realexpPageSession);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onPageUserVisible(boolean currentShow) {
        this.currentShow = currentShow;
        // On hide, the stay timer is finished, whose callback sends pageTime, and pending trace
        // logs are uploaded once.
        if (!currentShow) {
            hasExposedPv = false;
            TimingTool.Companion.insF(this).finish();
            // 如果有上传线索日志，切换到后台的时候需要上传
            if (allowUploadTraceLog) {
                ResumeJobCateIndexHelper.uploadInfoTraceLog(mRecyclerView, this, false);
                allowUploadTraceLog = false;
            }
        } else {
            // On show, the timer is started before the page view is logged, and upload is allowed
            // again for the next hide.
            expoTime();
            extracted();
            allowUploadTraceLog = true;
            // 方便离开再切入的时候，继续计算停留
            ResumeJobCateIndexHelper.resetInfoTraceLog(mRecyclerView, this);
        }
        super.onPageUserVisible(currentShow);
        // Passes visibility on to the shared view model after the base class has handled it.
        DownloadResumeShareVM.get(this).handlePageUserVisible(currentShow);
    }

    /**
     * Logs the page view at most once per visible period, and also the no-data view while the
     * empty state is shown.
     */
    private void extracted() {
        if (hasExposedPv) {
            return;
        }

        hasExposedPv = true;
        if (currentShowNoTalent) {
            setNoTalentPv();
        }
        ZpTrace.build(this, "b_intention_list_download_page_view", "zp_b_intention_list_download").trace();
    }


    private void expoTime() {
        // The callback runs when finish is called on hide and sends the measured time as pageTime.
        TimingTool.Companion.insF(this).init(time -> {
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("pageTime", time);
                ZpTrace.build(this, "b_intention_list_download_page_time", "zp_b_intention_list_download")
                        .withEx1(jsonObject.toString())
                        .trace();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        });
    }


    @Override
    public String getTracePageName() {
        return new PageInfo(getContext(), this).toPageInfoName();
    }

    /**
     * 电话功能禁止弹toast信息
     */
    private String getUnableCallToastMessage() {
        // Falls back to the built-in text when there is no response yet or the server text is
        // empty or "-".
        if (mCurrentDeliverDownBean == null || TextUtils.isEmpty(mCurrentDeliverDownBean.unableCallToast) || "-".equals(mCurrentDeliverDownBean.unableCallToast)) {
            return "该求职者设置了电话免打扰，\n建议先发起在线沟通";
        } else {
            return mCurrentDeliverDownBean.unableCallToast;
        }
    }

    @Override
    public IScreenAnomalyAction getMonitorAction() {
        return screenAnomalyMonitor;
    }

    @Override
    public View getScreenScanView() {
        // This is the click-capture wrapper returned from onCreateView, not rootView itself.
        return getView();
    }

    @Override
    public IScreenAnomalyAction getWhiteScreenMonitor() {
        return screenAnomalyMonitor;
    }

    @Override
    public boolean isOpen() {
        // Stays false until setData has created the trace log from a non-empty page.
        if(mTraceLog != null) {
            return mTraceLog.isOpen();
        }
        return false;
    }

    @Override
    public String pageType() {
        if(mTraceLog != null) {
            return mTraceLog.pagetype;
        }
        return "";
    }

    @Override
    public String pid() {
        if(mTraceLog != null) {
            return mTraceLog.pid;
        }
        return "";
    }

    @Override
    public String tabIndex() {
        // This page has no tab index, so it always returns an empty string.
        return "";
    }

    @Override
    public String targetUrl() {
        if(mTraceLog != null) {
            return mTraceLog.targeturl;
        }
        return "";
    }
}
