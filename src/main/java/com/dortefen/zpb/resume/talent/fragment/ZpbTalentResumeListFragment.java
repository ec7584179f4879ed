/*
 * Shows a paged list of talent resume cards for one job info, with guide and operation entries
 * inserted at positions the server supplies. A refresh resets paging and calls getData, which
 * builds a GetTalentTask from the current page, the last card's seriesId and the filter ids of the
 * surrounding container, runs it on an io thread and handles the reply on the main thread. setData
 * appends each page to mAllResumeList, rebuilds the adapter-backed mResumeListDTOS through
 * setGuideListData and advances the page, while isRefreshRequest, isDataLoading and a request
 * counter keep overlapping requests from mixing. More pages come from the refresh footer, preLoad
 * or loadMore. Adapter callbacks handle routing, tracing, invitations, marking cards unfit and
 * remembering per user when an operation banner was closed.
 */
package com.dortefen.zpb.resume.talent.fragment;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.dortefen.api.zp.trace.ITracePage;
import com.dortefen.api.zp.trace.ZpTrace;
import com.dortefen.hrg.api.router.ZPRouterProvider;
import com.dortefen.hrg.utils.json.JsonUtils;
import com.dortefen.hrg.utils.log.Logger;
import com.dortefen.hrg.utils.ui.ScreenUtils;
import com.dortefen.wmda.autobury.WmdaAgent;
import com.dortefen.zpb.common.business.devtrace.JobBDevLogTrace;
import com.dortefen.zpb.common.business.devtrace.ZPBNetMapTools;
import com.dortefen.zpb.platform.api.storage.ZPStorager;
import com.dortefen.zpb.platform.api.toast.ZPToast;
import com.dortefen.zpb.resume.R;
import com.dortefen.zpb.resume.common.font.FontListener;
import com.dortefen.zpb.resume.common.log.PageInfo;
import com.dortefen.zpb.resume.common.rx.RxLife;
import com.dortefen.zpb.resume.common.view.dialog.ZpbResumeLoadingDialog;
import com.dortefen.zpb.resume.common.view.dialog.ZpbResumeShowUtil;
import com.dortefen.zpb.resume.common.view.fragment.JobBBaseFragment;
import com.dortefen.zpb.resume.common.view.fragment.interfaces.OnPreLoadListener;
import com.dortefen.zpb.resume.dialog.ganjiguide.JobBGuideToGanjiDialog;
import com.dortefen.zpb.resume.dialog.ganjiguide.JobBGuideToGanjiTask;
import com.dortefen.zpb.resume.helper.ResumeJobCateIndexHelper;
import com.dortefen.zpb.resume.helper.mark.MarkHelper;
import com.dortefen.zpb.resume.helper.mark.MarkPageSource;
import com.dortefen.zpb.resume.helper.realexp.PageRealExpHelper;
import com.dortefen.zpb.resume.search.log.ZpbTraceLogListener;
import com.dortefen.zpb.resume.search.log.beans.model.ZpbListDataBean;
import com.dortefen.zpb.resume.search.view.ZpbResumeEmptyView;
import com.dortefen.zpb.resume.support.ResumeApiFactory;
import com.dortefen.zpb.resume.talent.adapter.ZpbFindTalentListAdapter;
import com.dortefen.zpb.resume.talent.bean.Info;
import com.dortefen.zpb.resume.talent.bean.ZpbFindTalentBean;
import com.dortefen.zpb.resume.talent.bean.ZpbTalentNoMoreBean;
import com.dortefen.zpb.resume.talent.helper.ResetGuideListHelper;
import com.dortefen.zpb.resume.talent.interfaces.IFindDataBean;
import com.dortefen.zpb.resume.talent.interfaces.IFindGuideBean;
import com.dortefen.zpb.resume.talent.protocol.ITalentResumeList;
import com.dortefen.zpb.resume.talent.protocol.ITalentResumeListContainer;
import com.dortefen.zpb.resume.talent.task.GetTalentTask;
import com.dortefen.zpb.resume.talent.task.GuidePublishCloseTask;
import com.dortefen.zpb.resume.util.ArrayUtils;
import com.dortefen.zpb.resume.util.DpUtils;
import com.dortefen.zpb.resume.util.FragmentUtils;
import com.dortefen.zpb.resume.util.SafeOperateUtil;
import com.dortefen.zpb.resume.util.TimeUtils;
import com.dortefen.zpb.resume.widget.JobCommonRefreshFooter;
import com.dortefen.zpb.speed.refresh.base.HomePageSmartRefreshLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;

/**
 * A list fragment that is its own load-more listener, adapter click listener, trace source and
 * list protocol implementation, so the container and the adapter both drive it through this one
 * object.
 */
public class ZpbTalentResumeListFragment extends JobBBaseFragment implements ITalentResumeList, OnLoadMoreListener, ZpbFindTalentListAdapter.OnTalentItemClickListener, ZpbTraceLogListener, View.OnClickListener, ITracePage, OnPreLoadListener {
    public static final String TAG = "PositionTab";
    /**
     * Arguments key under which a Serializable Info for the job is expected; parseArguments reads
     * it.
     */
    public static final String ARG_INFO = "arg_info";
    /**
     * Every resume card received since the last refresh, in page order and without guide or
     * operation items; mResumeListDTOS is always rebuilt from it, so a card removed only from the
     * adapter list would come back on the next page.
     */
    private List<ZpbFindTalentBean.ResumeListDTO> mAllResumeList;
    /**
     * Guide and operation placements from the first page's response; later pages reuse them
     * unchanged.
     */
    private List<IFindGuideBean> mFindGuideList;
    private Info info;
    private String infoId;
    private String infoName;
    private RecyclerView mRecyclerView;
    private HomePageSmartRefreshLayout mSmartRefreshLayout;
    private ZpbFindTalentListAdapter mResumeListAdapter;
    /**
     * One-based number of the page to request next; refreshData resets it to 1 and setData
     * increments it only after a non-empty page.
     */
    private int mCurrentPage;
    /**
     * The exact list instance passed to the adapter; it is cleared and refilled in place, so it
     * must not be replaced by a new list object.
     */
    private ArrayList<IFindDataBean> mResumeListDTOS;
    private FragmentActivity mHostActivity;
    private ZpbResumeEmptyView mResumeEmptyLayout;
    private ZpbListDataBean.TraceLog mTraceLog;
    /**
     * False until the first onResume after view creation, which lets onResume tell the first
     * showing from later returns.
     */
    private boolean pageFirstVisible = false;
    /**
     * Mirrors whether the refresh layout's load-more is enabled; loadMoreData and the unfit flow
     * read it instead of querying the layout.
     */
    private boolean resumeListCanLoadMore;
    private ZpbFindTalentShareVM mViewModel;
    private ITalentResumeListContainer resumeListContainerImpl;
    /**
     * Paging cursor sent with each request: the seriesId of the last card of the previous page,
     * null for the first page.
     */
    private String lastSeriesId;
    /**
     * Set while a refresh request is in flight so repeated refreshData calls are ignored; every
     * completion path of getData clears it.
     */
    private boolean isRefreshRequest;
    /**
     * Filter ids as they were when the last request was built; isFilterConditionChanged compares
     * them with the container's current values.
     */
    private String lastJingxuanId;
    private String lastJinrikeliaoId;
    private ZpbResumeLoadingDialog mLoadingDialog;
    private String resumeRecommendGray;
    /**
     * Set while a mark-unfit request runs so a second feedback tap is ignored until the first one
     * finishes.
     */
    private boolean isTalentResumeBlock = false;
    /**
     * Incremented for every request; each reply compares the id it captured with this value and is
     * dropped when a newer request has started.
     */
    private int mDataRequestId;
    /**
     * True from the start of getData until checkDefaultGuideCondition runs; load-more triggers
     * skip while it is set.
     */
    private boolean isDataLoading;

    /**
     * Resolves the container in three steps: the instance cached in onAttach, else a parent
     * fragment implementing the interface, else the one held by the shared view model; the two
     * fallback paths are traced, and null is returned when none is available.
     */
    private ITalentResumeListContainer getResumeListContainer() {
        if (resumeListContainerImpl != null) {
            return resumeListContainerImpl;
        }
        if (getParentFragment() instanceof ITalentResumeListContainer) {
            ZpTrace.build(this,"zp_b_tech_resume_list_container","zp_b_tech_pt").withEx1("getParentFragment").trace();
            return (ITalentResumeListContainer) getParentFragment();
        } else {
            ZpTrace.build(this,"zp_b_tech_resume_list_container","zp_b_tech_pt").withEx1("getVMResumeList").trace();
            return getVM() == null? null : getVM().getTalentResumeListContainer();
        }
    }

    @Override
    public String tabIndex() {
        return "";
    }

    @Override
    public void onAttach(Context context) {
        log("onAttach() called with: context = [" + context + "]");
        super.onAttach(context);
        mHostActivity = (FragmentActivity) context;
        if(getParentFragment() instanceof ITalentResumeListContainer){
            resumeListContainerImpl = (ITalentResumeListContainer) getParentFragment();
        }
    }


    @Override
    public void onDestroyView() {
        log("onDestroyView() called");
        super.onDestroyView();
        dismissLoading();
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.zpb_resume_talent_resume_list_layout, container, false);
        parseArguments();
        initPageField();
        log(" onCreateView() called with: inflater = [" + inflater + "], container = [" + container + "], savedInstanceState = [" + savedInstanceState + "]");
        initView(view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        log("onViewCreated() called with: view = [" + view + "], savedInstanceState = [" + savedInstanceState + "]");
        super.onViewCreated(view, savedInstanceState);
    }

    private void initPageField() {
        // Clearing this makes the next onResume take the first-resume path, which registers the
        // tag-refresh observer and loads page 1 again.
        pageFirstVisible = false;
        mAllResumeList = new ArrayList<>();
        mFindGuideList = new ArrayList<>();
        resumeListCanLoadMore = true;
        mCurrentPage = 1;
        lastSeriesId = null;
        isRefreshRequest = false;
        isDataLoading = false;
    }

    private void parseArguments() {
        // When arguments exist, the job id and name are copied from the Info stored under
        // ARG_INFO.
        if (getArguments() != null) {
            final Serializable serializable = getArguments().getSerializable(ARG_INFO);
            if (serializable instanceof Info) {
                info = (Info) serializable;
            }
            infoId = info.getInfoId();
            infoName = info.getInfoName();
        }
    }

    private void initView(View view) {
        // Pull-down refresh is disabled and only load-more is enabled; refreshes are started in
        // code through refreshData.
        mResumeEmptyLayout = view.findViewById(R.id.talent_resume_empty_layout);
        initRecyclerView(view);
        mSmartRefreshLayout = view.findViewById(R.id.talent_listview_smart_refresh);
        mSmartRefreshLayout.setRefreshFooter(new JobCommonRefreshFooter(mHostActivity));
        mSmartRefreshLayout.setEnableRefresh(false);
        mSmartRefreshLayout.setEnableLoadMore(true);
        mSmartRefreshLayout.setOnLoadMoreListener(this);
        mLoadingDialog = new ZpbResumeLoadingDialog(getContext());
    }

    private void initRecyclerView(final View view) {
        mRecyclerView = view.findViewById(R.id.rv_content);
        // Builds a vertical list whose items are spaced by a top offset and whose scroll events
        // are forwarded to the container when one exists.
        final LinearLayoutManager layoutManager = new LinearLayoutManager(mHostActivity, RecyclerView.VERTICAL, false);
        mRecyclerView.setLayoutManager(layoutManager);
        // Ten density-independent pixels in pixels, e.g. 30 px on a 3.0-density screen, computed
        // once and reused by the decoration.
        final int dp10 = DpUtils.dip2px(mHostActivity, 10);
        mRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {

            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                int bottom = 0;
                outRect.bottom = bottom;
                int left = 0;
                outRect.left = left;
                int right = 0;
                outRect.right = right;
                int position = parent.getChildAdapterPosition(view);
                if (position == 0 && parent.getChildViewHolder(view) instanceof ZpbFindTalentListAdapter.GuideTopDataHolder) {
                    // 第一位吸顶引导条不用设置
                    return;
                }
                outRect.top = dp10;
            }
        });
        // The container's scroll listener is attached only if the container resolves at this
        // moment; it is not added later.
        if(getResumeListContainer() != null){
            mRecyclerView.addOnScrollListener(getResumeListContainer().getContainerScrollListener());
        }
        // The adapter is given the same list instance that setData and setGuideListData later
        // refill.
        mResumeListDTOS = new ArrayList<>();
        mResumeListAdapter = new ZpbFindTalentListAdapter(mHostActivity, this, this, this);
        mResumeListAdapter.setItems(mResumeListDTOS);
        mResumeListAdapter.setLifecycle(mHostActivity.getLifecycle());
        mRecyclerView.setAdapter(mResumeListAdapter);
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
    }

    @Override
    public void onResume() {
        log("onResume() called");
        super.onResume();
        if (!pageFirstVisible) {
            pageFirstVisible = true;
            onFirstResume();
        } else {
            onNextResume();
        }
        ResumeJobCateIndexHelper.resetInfoTraceLog(mRecyclerView, this);
    }

    private void onFirstResume() {
        // The observer is registered and load-more re-enabled before the first refresh runs.
        initTagRefreshList();
        setResumeListLoadMore(true);
        refreshData(true);
    }

    private void onNextResume() {

    }

    @Override
    public void onPause() {
        log("onPause() called");
        super.onPause();
        // Pairs with the reset in onResume, uploading the item trace log for the list when the
        // page is paused.
        ResumeJobCateIndexHelper.uploadInfoTraceLog(mRecyclerView, this,false);
    }

    private boolean isFilterConditionChanged() {
        // True only when a container exists and either the featured id or the today-chat id
        // differs from the value captured by the last request; TextUtils.equals treats two nulls
        // as equal.
        return getResumeListContainer() != null && (!TextUtils.equals(lastJingxuanId, getResumeListContainer().getJingxuanId()) || !TextUtils.equals(lastJinrikeliaoId, getResumeListContainer().getJinrikeliaoId()));
    }

    /**
     * 展示resume空页面
     */
    private void showNoTalentView(final ZpbFindTalentBean.EmptyMsg emptyMsg, ZpbResumeEmptyView.OnContainerClickListener mOnContainerClickListener) {
        // The empty view replaces the list only when nothing is shown and page 1 was requested; an
        // empty or failed later page leaves the current cards on screen.
        if (mResumeListDTOS.isEmpty() && mCurrentPage == 1) {
            mResumeListAdapter.setItems(mResumeListDTOS);
            mResumeListAdapter.notifyDataSetChanged();
            mRecyclerView.setVisibility(View.GONE);
            mResumeEmptyLayout.setVisibility(View.VISIBLE);
            setEmptyLayoutStyle();
            mResumeEmptyLayout.setContainerClickListener(mOnContainerClickListener);
            // A server emptyMsg drives the text and button; a null emptyMsg is the request-failure
            // path, which shows a fixed message and relies on the container click listener to
            // retry.
            if (emptyMsg != null) {
                ZpTrace.build(this,"b_find_talents_null_view","zp_b_find_talents").withEx1(emptyMsg.logParam).trace();
                // If either title or subtitle is present both are used, otherwise the single
                // content text is shown.
                if (!TextUtils.isEmpty(emptyMsg.title) || !TextUtils.isEmpty(emptyMsg.subTitle)) {
                    mResumeEmptyLayout.setContentData(emptyMsg.subTitle);
                    mResumeEmptyLayout.setTitleData(emptyMsg.title);
                } else {
                    mResumeEmptyLayout.setContentData(emptyMsg.content);
                }
                // The button click is traced and then routed to the server-supplied buttonAction.
                mResumeEmptyLayout.setBtnData(getContext(), emptyMsg.buttonTitle, new ZpbResumeEmptyView.OnBtnClickListener() {
                    @Override
                    public void onBtnClick() {
                        ZpTrace.build(ZpbTalentResumeListFragment.this,"b_find_talents_null_publishjob_click","zp_b_find_talents").withEx1(emptyMsg.logParam).trace();
                        ZPRouterProvider.INSTANCE.jump(getContext(), emptyMsg.buttonAction);
                    }
                });
            } else {
                ZpTrace.build(this,"zp_b_find_talents_none_expo","zp_b_find_talents").trace();
                mResumeEmptyLayout.setContentData("服务器异常，请稍后再试喔");
            }
        }
    }

    private void setEmptyLayoutStyle() {
        // In workbench mode the empty view is centred horizontally with 70dp of top padding;
        // otherwise its default style is restored.
        if (getResumeListContainer() != null && getResumeListContainer().isWorkbenchShow()) {
            mResumeEmptyLayout.setRootGravity(Gravity.CENTER_HORIZONTAL);
            mResumeEmptyLayout.setRootPadding(0, ScreenUtils.dp2px(70), 0, 0);
        } else {
            mResumeEmptyLayout.resetDefaultStyle();
        }
    }

    private void getData() {
        // Without a container there are no filter ids to send, so no request is made and the
        // loading state is closed as if a request had finished.
        if (getResumeListContainer() == null) {
            isRefreshRequest = false;
            checkDefaultGuideCondition();
            return;
        }
        // Started here and closed by dataEnd in both the success and the error branch.
        PageRealExpHelper.dataStart(ZpbFindTalentFragment.mainJobPageSession, "recommendResumeList");
        // The filter ids are stored before the task is built so isFilterConditionChanged compares
        // against what was actually requested.
        lastJingxuanId = getResumeListContainer().getJingxuanId();
        lastJinrikeliaoId = getResumeListContainer().getJinrikeliaoId();
        GetTalentTask task = new GetTalentTask(mCurrentPage, getInfoId(), lastJingxuanId,lastSeriesId, lastJinrikeliaoId,getResumeListContainer().getSelectFilterParam());
        // Example: page 2 goes out with id 3, then a refresh goes out with id 4; when page 2's
        // reply arrives, 3 != 4 and it is dropped, so old cards never mix into the refreshed list.
        final int requestId = ++mDataRequestId;
        isDataLoading = true;
        task.exec1()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLife.asOnMain(this))
                .subscribe(resumeResponseBean -> {
                    if (requestId != mDataRequestId) {
                        return;
                    }
                    isRefreshRequest = false;
                    PageRealExpHelper.dataEnd(ZpbFindTalentFragment.mainJobPageSession, "recommendResumeList", PageRealExpHelper.getDataResultOk());
                    // freshInfo means the job info has changed: the container reloads its info
                    // list, a toast is shown and loading ends without showing any cards.
                    if (resumeResponseBean.freshInfo) {
                        getResumeListContainer().refreshInfoList();
                        ZPToast.showToast(resumeResponseBean.infoInvalidToast == null ? "职位已更新" : resumeResponseBean.infoInvalidToast);
                        checkDefaultGuideCondition();
                        return;
                    } else {
                        resumeRecommendGray = resumeResponseBean.resumeRecommendGray;
                        // When the page uses a custom font, setData waits for the download; both
                        // callbacks recheck that the fragment is usable and that no newer request
                        // has started, because they can arrive late.
                        if (resumeResponseBean.fontData != null) {
                            ResumeApiFactory.getResumeApi().downloadFont(resumeResponseBean.fontData.fontUrl, resumeResponseBean.fontData.fontKey, new FontListener() {
                                @Override
                                public void onFontDownloadSuccess(final String fontPath) {
                                    if (!FragmentUtils.INSTANCE.isFragmentSafeToUse(ZpbTalentResumeListFragment.this) || requestId != mDataRequestId) {
                                        return;
                                    }
                                    setData(resumeResponseBean);
                                }

                                @Override
                                public void onDownloadFontFailed() {
                                    if (!FragmentUtils.INSTANCE.isFragmentSafeToUse(ZpbTalentResumeListFragment.this) || requestId != mDataRequestId) {
                                        return;
                                    }
                                    // A failed font download still shows the cards, then reports
                                    // the failure against the task's URL.
                                    setData(resumeResponseBean);
                                    ResumeApiFactory.getResumeApi().markUrlRequestError(getVM().getScreenAnomalyMonitor(), new Throwable("onDownloadFontFailed"), task.getUrl());
                                }
                            });
                        } else {
                            setData(resumeResponseBean);
                        }
                    }
                    // This trace runs as soon as the reply is handled; in the font case it is
                    // logged before the cards are set.
                    JobBDevLogTrace.trace(this,"nearby_talent_list", ZPBNetMapTools.getLogSuccessMap(resumeResponseBean));
                }, throwable -> {
                    // Failure path: stale replies are ignored; otherwise the refresh flag and
                    // loading state are cleared and the empty view with tap-to-retry appears only
                    // when the list is empty on page 1.
                    if (requestId != mDataRequestId) {
                        return;
                    }
                    isRefreshRequest = false;
                    checkDefaultGuideCondition();
                    showNoTalentView(null, new ZpbResumeEmptyView.OnContainerClickListener() {
                        @Override
                        public void onContainerClick() {
                            refreshData(true);
                            ZpTrace.build(ZpbTalentResumeListFragment.this,"zp_b_find_talents_refresh_click","zp_b_find_talents").trace();
                        }
                    });
                    JobBDevLogTrace.trace(this,"nearby_talent_list", ZPBNetMapTools.getLogErrorMap(throwable));
                    PageRealExpHelper.dataEnd(ZpbFindTalentFragment.mainJobPageSession, "recommendResumeList", PageRealExpHelper.getDataResultErr());
                    ResumeApiFactory.getResumeApi().markUrlRequestError(getVM().getScreenAnomalyMonitor(), throwable, task.getUrl());
                });
    }

    private void checkDefaultGuideCondition() {
        // Shared end of every request path: clears the loading flag, hides the dialog and finishes
        // the refresh and load-more animations on the layout and the container.
        isDataLoading = false;
        dismissLoading();
        onRefreshComplete();
    }


    private void showLoading() {
        ZpbResumeShowUtil.showDialog(mLoadingDialog, getActivity());
    }

    private void dismissLoading() {
        ZpbResumeShowUtil.dismissDialog(mLoadingDialog, getActivity());
    }

    /**
     * description ： 设置数据加载更多监听
     */
    private void setResumeListLoadMore(boolean resumeListEnable) {
        // The flag and the layout are set together so the footer and the preLoad and loadMore
        // triggers agree.
        resumeListCanLoadMore = resumeListEnable;
        mSmartRefreshLayout.setEnableLoadMore(resumeListEnable);
    }

    /**
     * description ：刷新请求完成
     */
    private void onRefreshComplete() {
        // The layout null check covers calls made before initView, for example from refreshData
        // before the list exists.
        if (mSmartRefreshLayout != null) {
            mSmartRefreshLayout.finishRefresh();
            mSmartRefreshLayout.finishLoadMore();
        }
        if (getResumeListContainer() != null) {
            getResumeListContainer().onRefreshComplete();
        }
    }

    /**
     * description ：设置数据
     */
    final void setData(final ZpbFindTalentBean resumeResponseBean) {
        // Loading state is closed first, so even a null or empty response stops the spinner and
        // clears isDataLoading.
        checkDefaultGuideCondition();
        if (resumeResponseBean == null) {
            return;
        }
        // Load-more is re-enabled for every reply and may be turned off again by the end-of-list
        // check below.
        setResumeListLoadMore(true);
        List<ZpbFindTalentBean.ResumeListDTO> resumeListDTOS = resumeResponseBean.resumeList;
        boolean isFirstPage = mCurrentPage == 1;
        // An empty first page shows the server's empty message and leaves mCurrentPage at 1.
        if (ArrayUtils.isEmpty(resumeListDTOS) && isFirstPage) {
            showNoTalentView(resumeResponseBean.emptyMsg, null);
            return;
        }

        // An empty later page adds nothing and does not advance the page, but still falls through
        // to the end-of-list check.
        if (!ArrayUtils.isEmpty(resumeListDTOS)) {
            // Each card gets the response's font key so the adapter can render it with the
            // downloaded font.
            if (resumeResponseBean.fontData != null) {
                for (ZpbFindTalentBean.ResumeListDTO bean : resumeResponseBean.resumeList) {
                    bean.fontKey = resumeResponseBean.fontData.fontKey;
                }
            }
            mRecyclerView.setVisibility(View.VISIBLE);
            mResumeEmptyLayout.setVisibility(View.GONE);
            if (isFirstPage) {
                // 设置引导项集合，第一页才设置，其他页保持不变即可
                mFindGuideList = ResetGuideListHelper.resetGuideList(resumeResponseBean.guideList);
            }
            // New cards are appended to the full list and the displayed list is rebuilt, so the
            // guide positions always count from the top of all pages.
            mAllResumeList.addAll(resumeResponseBean.resumeList);
            setGuideListData();
            // Cursor for the next page: the seriesId of this page's last card.
            lastSeriesId = resumeListDTOS.get(resumeListDTOS.size() - 1).seriesId;
            mResumeListAdapter.setItems(mResumeListDTOS);
            mResumeListAdapter.notifyDataSetChanged();
            mTraceLog = resumeResponseBean.traceLog;
            ResumeApiFactory.getResumeApi().getJobCollectManager().updateConfig(mTraceLog);
            // Example: a first page of 20 cards leaves mCurrentPage at 2 and lastSeriesId at the
            // twentieth card's seriesId.
            mCurrentPage++;
        }
        // 列表到底时追加没有更多的提示条目，并关闭加载更多
        if (resumeResponseBean.refreshCodeBlock() && mResumeListDTOS != null && resumeResponseBean.emptyMsg != null && resumeResponseBean.emptyMsg.isValid()) {
            // The no-more item is added only if the list does not already end with one, so
            // repeated end replies do not stack it; load-more is then switched off.
            boolean isAdded = !mResumeListDTOS.isEmpty() && mResumeListDTOS.get(mResumeListDTOS.size() - 1) instanceof ZpbTalentNoMoreBean;
            if (!isAdded) {
                mResumeListDTOS.add(new ZpbTalentNoMoreBean(resumeResponseBean.emptyMsg));
                mResumeListAdapter.setItems(mResumeListDTOS);
                mResumeListAdapter.notifyDataSetChanged();
            }
            setResumeListLoadMore(false);
        }
    }

    //将吸顶的置顶引导和运营数据设置到列表中
    private void setGuideListData() {
        // With no cards the displayed list is left as it is, so the guide items are never shown
        // alone.
        if (mAllResumeList == null || mAllResumeList.isEmpty()) {
            return;
        }
        // With no guides the displayed list is simply a copy of all cards.
        if (mFindGuideList == null || mFindGuideList.isEmpty()) {
            mResumeListDTOS.clear();
            mResumeListDTOS.addAll(mAllResumeList);
            return;
        }
        // Guides are inserted into a copy of the cards in list order, so each index counts
        // positions after earlier insertions; e.g. cards A,B,C with guides at 0 and 1 give
        // G0,G1,A,B,C.
        List<Object> findTalentDetailBeans = new ArrayList<>(mAllResumeList);
        for (int i = 0; i < mFindGuideList.size(); i++) {
            // A guide is skipped when its own list position is not below the card count; with 2
            // cards, a third guide is dropped whatever its index.
            if (i >= mAllResumeList.size()) {
                continue;
            }
            IFindGuideBean bean = ArrayUtils.getItem(mFindGuideList, i);
            // The index is checked against the card count, and the copy only grows, so add(index)
            // always stays within bounds.
            if (bean == null || bean.currentIndex < 0 || bean.currentIndex >= mAllResumeList.size()) {
                continue;
            }
            // An operation item is inserted only when isShowOperation allows it; guide-top and
            // publish items are inserted whenever they are present.
            if (bean.isOperation() && isShowOperation(bean.getOperationDTO())) {
                findTalentDetailBeans.add(bean.currentIndex, bean.getOperationDTO());
            } else if (bean.isGuideTopData()) {
                findTalentDetailBeans.add(bean.currentIndex, bean.getGuideTopDTO());
            } else if (bean.isGuidePublishData()) {
                findTalentDetailBeans.add(bean.currentIndex, bean.getGuidePublishDTO());
            }
        }
        mResumeListDTOS.clear();
        // The copy holds Object so it can mix cards and guide beans; the double cast moves it into
        // the adapter's IFindDataBean list without copying again.
        mResumeListDTOS.addAll((List<IFindDataBean>) (List<?>) findTalentDetailBeans);
    }

    private boolean isShowOperation(ZpbFindTalentBean.OperationListDTO operationListDTO) {
        // Visibility is keyed by the user and the first action's actionId, the same keys
        // onOperationCloseClick writes.
        if (operationListDTO == null) {
            return false;
        }
        if (operationListDTO.operationActionList == null || operationListDTO.operationActionList.size() <= 0) {
            return false;
        }
        ZpbFindTalentBean.OperationDTO operationDTO = operationListDTO.operationActionList.get(0);
        if(operationDTO == null){
            return false;
        }
        long find_operation_isShow = ZPStorager.getStorage().getLong(getFindOperationIsShowKey() + operationDTO.actionId, 0);
        long find_operation_next_show_time = ZPStorager.getStorage().getLong(getFindOperationNextShowTimeKey() + operationDTO.actionId, 0);
        // Never closed, or no interval stored, means the item is shown.
        if (find_operation_isShow == 0 || find_operation_next_show_time == 0) {
            return true;
        }
        // Shown again once the days since closing reach the stored interval; with interval 3, two
        // days gives 2 > 2, false, and three days gives 3 > 2, true.
        long showTimeInterval = TimeUtils.differentDays(new Date(find_operation_isShow), new Date());
        return showTimeInterval > find_operation_next_show_time - 1;
    }

    /**
     * description ：刷新数据
     */
    final void refreshData(boolean isNeedInitProgress) {
        log("refreshData() called with: isShowLoading = [" + isNeedInitProgress + "]");

        // Before the view builds the list there is nothing to reset, so only the refresh
        // animations are finished.
        if (mResumeListDTOS == null) {
            onRefreshComplete();
            return;
        }
        // While a refresh is in flight, further refresh calls are ignored rather than queued.
        if(isRefreshRequest){
            return;
        }
        isRefreshRequest = true;
        if (isNeedInitProgress) {
            showLoading();
        }
        // Paging and both lists are reset and the adapter is notified before the request, so old
        // cards disappear at once instead of when the reply arrives.
        mCurrentPage = 1;
        lastSeriesId = null;
        mAllResumeList.clear();
        mResumeListDTOS.clear();
        mResumeListAdapter.notifyDataSetChanged();
        getData();
    }



    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Footer trigger; only an active request is checked here, since the layout itself stops
        // offering load-more when it is disabled.
        if (!isDataLoading) {
            getData();
        }
    }

    /**
     * 埋点参数
     */
    private Map<String, Object> actionParam(ZpbFindTalentBean.ResumeListDTO resumeListDTO) {
        // Trace parameters for a card; resumeRecommendGray comes from the latest reply and is
        // added only when present.
        Map<String, Object> params = new HashMap<>();
        if (resumeRecommendGray != null) {
            params.put("resumeRecommendGray", resumeRecommendGray);
        }
        params.put("confuseUserId", resumeListDTO.confuseUserId);
        params.put("resumeId", resumeListDTO.resumeId);
        params.put("uid", ResumeApiFactory.getResumeApi().getUserId());
        params.put("logParam", resumeListDTO.logParam);
        return params;
    }

    private void loadMoreData() {
        // Used by preLoad and loadMore; both the end-of-list flag and an active request block it.
        if (resumeListCanLoadMore && !isDataLoading) {
            getData();
        }
    }


    @Override
    public void onItemClick(final ZpbFindTalentBean.ResumeListDTO infoDetailBean) {
        ZpTrace.build(this,"b_find_talents_cv_card_click","zp_b_find_talents").withEx1(JsonUtils.toJson(actionParam(infoDetailBean))).trace();
        if (!TextUtils.isEmpty(infoDetailBean.actionUrl)) {
            JobBGuideToGanjiTask.Companion.reqGuideToGJTask(getActivity(), infoId, JobBGuideToGanjiDialog.GuideGanjiSource.TalentResume, () -> {
                gotoResumeDetail(infoDetailBean.actionUrl);
                return Unit.INSTANCE;
            });
        } else {
            ZPToast.showToast(getResources().getString(R.string.zpb_resume_job_b_resume_not_exist));
        }
    }

    private void gotoResumeDetail(String actionUrl) {
        ZPRouterProvider.INSTANCE.jump(mHostActivity, actionUrl);
    }


    @Override
    public void onContentClick(final ZpbFindTalentBean.ResumeListDTO infoDetailBean) {
        ResumeApiFactory.getResumeApi().checkAndReport(getContext(), 10020);
        ZpTrace.build(this,"b_find_talents_chat_click","zp_b_find_talents").withEx1(JsonUtils.toJson(actionParam(infoDetailBean))).trace();
        ResumeApiFactory.getResumeApi().singleInvitation(this, infoDetailBean.resumeId, SafeOperateUtil.parseLongSafely(getInfoId()), infoDetailBean.seriesId, infoDetailBean.confuseUserId, 3, null);
    }

    @Override
    public void onOperationCloseClick(ZpbFindTalentBean.OperationListDTO operationListDTO) {
        Logger.d(TAG, "运行活动点击关闭按钮:" + operationListDTO.type);
        if (mResumeListDTOS == null || mResumeListDTOS.isEmpty()) {
            return;
        }
        mResumeListDTOS.remove(operationListDTO);
        if (mResumeListAdapter != null) {
            mResumeListAdapter.setItems(mResumeListDTOS);
            mResumeListAdapter.notifyDataSetChanged();
        }
        // Ends the method before indexing when there are no actions or currentShowPosition is
        // outside the action list.
        if (operationListDTO.operationActionList == null || operationListDTO.currentShowPosition >= operationListDTO.operationActionList.size()) {
            return;
        }
        if (operationListDTO.operationActionList.size() <= 0) {
            return;
        }
        final ZpbFindTalentBean.OperationDTO operationDTO = operationListDTO.operationActionList.get(operationListDTO.currentShowPosition);
        // The close time in milliseconds and the interval are stored under the first action's
        // actionId, which is the id isShowOperation reads back.
        ZPStorager.getStorage().setLong(getFindOperationIsShowKey() + operationListDTO.operationActionList.get(0).actionId, System.currentTimeMillis());
        ZPStorager.getStorage().setLong(getFindOperationNextShowTimeKey() + operationListDTO.operationActionList.get(0).actionId, operationListDTO.showInterval);
        // Trace parameters for the close tap: the shown action's id and the ad place are added
        // only when present, the banner index always.
        HashMap<String, Object> params = new HashMap<String, Object>();
        if (!TextUtils.isEmpty(operationDTO.actionId)) {
            params.put("operational_activity_id", operationDTO.actionId);
        }
        if (!TextUtils.isEmpty(operationListDTO.adPlaceDiv)) {
            params.put("operational_location_id", operationListDTO.adPlaceDiv);
        }
        params.put("index", String.valueOf(operationListDTO.index));
        ZpTrace.build(this,"b_find_talents_top_operation_position_close_click","zp_b_find_talents").withEx1(JsonUtils.toJson(params)).trace();
    }

    private String getFindOperationIsShowKey() {
        // Per-user key prefix; the actionId is appended at each use, so entries differ by both
        // user and action.
        return "job_find_operation_is_show" + ResumeApiFactory.getResumeApi().getUserId();
    }

    private String getFindOperationNextShowTimeKey() {
        // Per-user prefix for the stored interval, completed with the actionId in the same way.
        return "job_find_operation_next_show_time" + ResumeApiFactory.getResumeApi().getUserId();
    }

    @Override
    public void onOperationItemClick(ZpbFindTalentBean.OperationDTO operationDTO, ZpbFindTalentBean.OperationListDTO operationListDTO) {
        Logger.d(TAG, "运营活动的点击事件");
        if (operationDTO == null || operationListDTO == null) {
            return;
        }
        HashMap<String, Object> params = new HashMap<String, Object>();
        if (!TextUtils.isEmpty(operationDTO.actionId)) {
            params.put("operational_activity_id", operationDTO.actionId);
        }
        if (!TextUtils.isEmpty(operationListDTO.adPlaceDiv)) {
            params.put("operational_location_id", operationListDTO.adPlaceDiv);
        }
        params.put("index", String.valueOf(operationListDTO.index));
        ZpTrace.build(this,"b_find_talents_top_operation_position_click","zp_b_find_talents").withEx1(JsonUtils.toJson(params)).trace();
        if (TextUtils.isEmpty(operationDTO.url)) {
            return;
        }
        ZPRouterProvider.INSTANCE.jump(mHostActivity,operationDTO.url);
    }

    @Override
    public void onFeedbackItemClick(ZpbFindTalentBean.ResumeListDTO resumeListDTO, int position) {
        // Marks the card unfit and, on success, removes it from both lists so later rebuilds do
        // not bring it back; failure only clears the block flag and logs.
        if (resumeListDTO == null || isTalentResumeBlock) {
            return;
        }
        isTalentResumeBlock = true;
        Disposable requestDisposable = MarkHelper.setUnfitObservable(getActivity(), new MarkHelper.MarkIds(resumeListDTO.resumeId,null, getInfoId()), MarkPageSource.SEARCH_LIST)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(markGroupInfo -> {
                    isTalentResumeBlock = false;
                    mAllResumeList.remove(resumeListDTO);
                    mResumeListDTOS.remove(resumeListDTO);
                    mResumeListAdapter.setItems(mResumeListDTOS);
                    mResumeListAdapter.notifyItemRemoved(position);
                    // Positions after the removed one are rebound; e.g. 6 items with position 2
                    // removed leave 5 and rebind 3 items from position 2.
                    if (position != mResumeListDTOS.size()) { // 如果移除的是最后一个，忽略
                        mResumeListAdapter.notifyItemRangeChanged(position, mResumeListDTOS.size() - position);
                    }
                    // When 5 or fewer items remain and more pages exist, the next page is
                    // requested so the list is refilled.
                    if (mResumeListDTOS.size() <= 5 && resumeListCanLoadMore) {
                        getData();
                    }

                }, throwable -> {
                    isTalentResumeBlock = false;
                    Logger.e("throwable" + throwable);
                });
        addDisposable(requestDisposable);
    }

    /**
     * description ：处理 吸顶置顶引导点击事件，跳转到对应的页面
     */
    @Override
    public void onGuideTopDataItemClick(ZpbFindTalentBean.GuideTopDataListDTO guideTopDataListDTO) {
        if (guideTopDataListDTO == null) {
            return;
        }
        if (!TextUtils.isEmpty(guideTopDataListDTO.routerAction)) {
            ZPRouterProvider.INSTANCE.jump(getContext(),guideTopDataListDTO.routerAction);
        }
        Map<String, Object> params = new HashMap<>();
        params.put("tip_type", guideTopDataListDTO.type);
        ZpTrace.build(this,"b_find_talents_tip_click","zp_b_find_talents").withEx1(JsonUtils.toJson(params)).trace();

    }

    /**
     * 定投列表条目点击
     */
    @Override
    public void onGuidePublishItemClick(ZpbFindTalentBean.GuidePublishDataListDTO publishData, ZpbFindTalentBean.GuidePublishItem guidePublishItem) {
        if (publishData == null) {
            return;
        }
        if (!TextUtils.isEmpty(publishData.url)) {
            HashMap<String, Object> extParams = new HashMap<>();
            extParams.put("infoId", publishData.infoId);
            extParams.put("publishSource", "source_talent");
            if (guidePublishItem != null) {
                extParams.put("publishTagIds", String.valueOf(guidePublishItem.tagId));
            }
            String url = ResumeApiFactory.getResumeApi().routeWithUrlAndParams(publishData.url, extParams);
            ZPRouterProvider.INSTANCE.jump(getContext(),url);
        }
        String tagname = "";
        String tagid = "";
        if (guidePublishItem != null) {
            tagname = guidePublishItem.tagName;
            tagid = String.valueOf(guidePublishItem.tagId);
        }
        Map<String, Object> clickTraceMap = new HashMap<>();
        clickTraceMap.put("tagname", tagname);
        clickTraceMap.put("tagid", tagid);
        ZpTrace.build(this,"zp_b_find_talents_tagarea_click","zp_b_find_talents").withEx1(JsonUtils.toJson(clickTraceMap)).trace();
    }

    /**
     * 关闭定投列表
     */
    @Override
    public void onGuidePublishCloseClick(final ZpbFindTalentBean.GuidePublishDataListDTO publishData) {
        // The tap is traced before the null check, so every close tap is counted; the item is
        // removed locally only after the close request succeeds.
        ZpTrace.build(this, "zp_b_find_talents_tagarea_close_click", "zp_b_find_talents").trace();
        if (publishData == null) {
            return;
        }
        new GuidePublishCloseTask().exec1().subscribeOn(Schedulers.io()).as(RxLife.asOnMain(this)).subscribe(o -> {
            Logger.d(TAG, "引导标签点击关闭按钮:" + publishData.infoId);
            if (mResumeListDTOS == null || mResumeListDTOS.isEmpty()) {
                return;
            }
            mResumeListDTOS.remove(publishData);
            if (mResumeListAdapter != null) {
                mResumeListAdapter.setItems(mResumeListDTOS);
                mResumeListAdapter.notifyDataSetChanged();
            }
        }, throwable -> Logger.e("throwable" + throwable));
    }

    @Override
    public void onResumeCardShow(ZpbFindTalentBean.ResumeListDTO resumeListDTO) {
        ZpTrace.build(this,"b_find_nearby_list_item_show","zp_b_find_talents").withEx1(JsonUtils.toJson(actionParam(resumeListDTO))).trace();
    }

    @Override
    public boolean isOpen() {
        return mTraceLog != null && mTraceLog.isOpen();
    }

    @Override
    public String pageType() {
        return mTraceLog != null && mTraceLog.pagetype != null ? mTraceLog.pagetype : "";
    }

    @Override
    public String pid() {
        return mTraceLog != null && mTraceLog.pid != null ? mTraceLog.pid : "";
    }

    @Override
    public String targetUrl() {
        return mTraceLog != null && mTraceLog.targeturl != null ? mTraceLog.targeturl : "";
    }

    @Override
    public void onStart() {
        log("TalentResumeListFragment onStart() called");
        super.onStart();
    }

    @Override
    public void onStop() {
        log("TalentResumeListFragment onStop() called");
        super.onStop();
    }

    @Override
    public String getTracePageName() {
        return new PageInfo(getContext(), this).toPageInfoName();
    }

    private void initTagRefreshList() {
        // Observes the shared tag-refresh signal for the view's lifetime; only a non-null,
        // refresh-flagged event from the talent source shows its hint and reloads.
        getVM().getTagRefreshTalentList().observe(getViewLifecycleOwner(), repairListVo -> {
            if (repairListVo == null) {
                return;
            }
            if ("source_talent".equals(repairListVo.source)) {
                if (repairListVo.refresh) {
                    ZPToast.showToast(repairListVo.hintContent);
                    refreshData(true);
                }
            }
        });
    }

    /**
     * Lazily fetches the activity-scoped view model, so it needs mHostActivity from onAttach.
     */
    final ZpbFindTalentShareVM getVM() {
        if (mViewModel == null) {
            mViewModel = ZpbFindTalentShareVM.getVM(mHostActivity);
        }
        return mViewModel;
    }




    @Override
    public String getInfoId() {
        return infoId == null ? "" : infoId;
    }



    @Override
    public void preLoad() {
        loadMoreData();
    }

    @Override
    public Info getInfo() {
        return info;
    }

    @Override
    public void onRefresh(boolean isNeedInitProgress) {
        refreshData(isNeedInitProgress);
    }

    @Override
    public void onDestroy() {
        log("onDestroy() called");
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        log("onDetach() called");
        super.onDetach();
    }

    @Override
    public void loadMore() {
        loadMoreData();
    }

    @Override
    public void smoothScrollToTop() {
        mRecyclerView.smoothScrollToPosition(0);
    }

    @Override
    public void onPageSelected() {
        refreshData(true);
    }

    @Override
    public void onClick(View v) {
        WmdaAgent.onViewClick(v);
        v.getId();
    }
    

    private void log(String content){
    }
}
