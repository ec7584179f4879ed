/*
 * Shows a paged list of AI video interview resumes, with a horizontal row of fixed filter chips, a
 * grouped filter panel, an optional auto-close tip row and an optional operation banner row above
 * the resumes. A load normally runs refreshDataVisible, then getFilterData (filter groups zipped
 * with the banner), then getCombinedAIVideoAndAutoCloseInfoAndRefreshOperation, which may fetch
 * auto-close state first, then requestListData, the font download, and finally
 * loadAIVideoListResult, which fills mAIVideoResumeList. The flags isRequest, isFilterRequest and
 * isAutoRequest block overlapping requests of each kind, and listRequestSeq drops list responses
 * that a newer request has replaced. RxBus subscriptions patch single rows in place after actions
 * taken on other screens.
 */
package com.dortefen.jobb.information.interview.view.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.dortefen.api.zp.trace.ZpTrace;
import com.dortefen.hrg.api.router.ZPRouterProvider;
import com.dortefen.hrg.lbscheck.LBSChecker;
import com.dortefen.hrg.utils.CollectionUtil;
import com.dortefen.hrg.utils.log.Logger;
import com.dortefen.hrg.zpb.zrequest.bean.IBaseResponse;
import com.dortefen.hrg.zpwidgets.ShapeTextView;
import com.dortefen.jobb.information.R;
import com.dortefen.jobb.information.base.BaseFragment;
import com.dortefen.jobb.information.interfaces.IPageInterviewUserVisible;
import com.dortefen.jobb.information.interfaces.ZpBAiVideoProxy;
import com.dortefen.jobb.information.interfaces.refresh.ZpbRefreshHeadAndFooter;
import com.dortefen.jobb.information.interview.adapter.InterviewAiVideoListAdapter;
import com.dortefen.jobb.information.interview.adapter.viewholder.JobResumeAiVideoViewHolder;
import com.dortefen.jobb.information.interview.bean.AiInterListOpePicBean;
import com.dortefen.jobb.information.interview.bean.AiInterViewStateBeans;
import com.dortefen.jobb.information.interview.bean.AiListFilterBean;
import com.dortefen.jobb.information.interview.bean.AiResumePhoneBean;
import com.dortefen.jobb.information.interview.bean.AiVideoListFilterBean;
import com.dortefen.jobb.information.interview.bean.AutoCloseBean;
import com.dortefen.jobb.information.interview.bean.ZpbAiVideoFontBean;
import com.dortefen.jobb.information.interview.events.AiVIdeoMarkedEvent;
import com.dortefen.jobb.information.interview.manager.OpenAiInterViewManager;
import com.dortefen.jobb.information.interview.manager.VirtualPhoneUtils;
import com.dortefen.jobb.information.interview.task.AIInterGetVirtualTask;
import com.dortefen.jobb.information.interview.task.AIInterListFilterTask;
import com.dortefen.jobb.information.interview.task.AiInterAutoClose;
import com.dortefen.jobb.information.interview.task.AiInterListPicOperationTask;
import com.dortefen.jobb.information.interview.task.GetAIVideoResumeListTask;
import com.dortefen.jobb.information.interview.task.SetAIVideoUnreadTask;
import com.dortefen.jobb.information.interview.utils.AiRoomTimeUtils;
import com.dortefen.jobb.information.interview.utils.TextViewUtil;
import com.dortefen.jobb.information.interview.utils.TraceMapJsonUtil;
import com.dortefen.jobb.information.interview.view.adapter.AiVideoItemFilterAdapter;
import com.dortefen.jobb.information.interview.view.dialog.AiReceiveResumeCallDialog;
import com.dortefen.jobb.information.interview.view.dialog.PromiseReminderDialog;
import com.dortefen.jobb.information.interview.view.dialog.ZPBCommonBottomDialog;
import com.dortefen.jobb.information.interview.view.helper.AISetSuitableHelper;
import com.dortefen.jobb.information.interview.view.helper.AIVideoPlayerHelper;
import com.dortefen.jobb.information.interview.view.widget.guide.AiVideoListGroupSecondFilter;
import com.dortefen.jobb.information.utils.ArrayUtils;
import com.dortefen.jobb.information.utils.ErrorResultHelper;
import com.dortefen.client.core.utils.JsonUtils;
import com.dortefen.jobb.information.utils.rxbus.Event;
import com.dortefen.jobb.information.utils.rxbus.RxBus;
import com.dortefen.jobb.information.utils.rxbus.SimpleEvent;
import com.dortefen.jobb.information.view.activity.video.vo.AIVideoListResultVo;
import com.dortefen.jobb.information.view.activity.video.vo.AIVideoPlayerVo;
import com.dortefen.jobb.information.view.activity.video.vo.AIVideoResumeItemVo;
import com.dortefen.jobb.information.view.widgets.base.OnItemClickListener;
import com.dortefen.jobb.information.view.widgets.guide.Guide;
import com.dortefen.jobb.information.vo.AiVideoMarkResultVo;
import com.dortefen.wand.spi.android.ServiceProvider;
import com.dortefen.wmda.autobury.WmdaAgent;
import com.dortefen.zpb.platform.api.storage.ZPStorager;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements IPageInterviewUserVisible so a host can report visibility changes through
 * onPageUserVisible. Views exist only after onCreateView, and most methods dereference view fields
 * without checking for null.
 */
public class JobResumeAiVideoFragment extends BaseFragment implements IPageInterviewUserVisible {

    public static final String TAG = JobResumeAiVideoFragment.class.getSimpleName();
    private View mLayoutRoot;
    private RecyclerView jobResumeAiVideoList;
    private SmartRefreshLayout smartRefreshLayout;
    private LinearLayout mErrorLayout;
    private RelativeLayout llNoData;
    private ImageView ivNoData;
    private TextView tvNoDataTitle;
    private TextView tvNoDataSubtitle;
    private ShapeTextView tvNoDataBtn;
    private RelativeLayout rlContent;
    private RelativeLayout rlTitleFilter;
    private RecyclerView rvTitleFilter;
    private ShapeTextView tvFilterCount;
    private TextView ivFilter;
    /**
     * Passed to the adapter when it is built in initData, and cleared and appended in place by
     * loadAIVideoListResult, so it is never reassigned. An empty list is the cue for
     * getAiVideoIntent and refreshDataVisible to treat the page as not yet loaded.
     */
    private List<AIVideoResumeItemVo> mAIVideoResumeList = new ArrayList<>();
    private InterviewAiVideoListAdapter mAdapter;
    /**
     * 1-based number of the next page to request. Every fresh load resets it to 1 before
     * requesting, and loadAIVideoListResult increments it after rendering a page.
     * filterDataMarkPageinfo stamps the value onto each row before that increment.
     */
    private int currentPageIndex = 1;
    /**
     * Filter groups shown in the panel. When this is null or empty, showFilterView hides the
     * panel, getSelectCount returns 0 and getSelectedItemsIds sends only the fixed chip.
     */
    private List<AiVideoListFilterBean.ListFilterDataDTO> mListFilterData;
    private AiVideoListGroupSecondFilter filterLayout;
    private Guide guideFirst;
    private Guide guideSecond;
    private Guide guideThird;
    /**
     * Makes the first refreshDataVisible call do a full reload from page 1. onDestroyView sets it
     * back to true so a recreated view reloads as well.
     */
    private boolean isFirstShow = true;
    /**
     * Last accepted auto-close state, starting from a default bean. analyzeAutoClose compares each
     * new response's status with it, and the first page's tip row is built from it.
     */
    private AutoCloseBean mAutoCloseBean = new AutoCloseBean();
    /**
     * Fixed chips shown in rvTitleFilter. Each filter load rebuilds the list from the response's
     * fixeds.
     */
    private List<AiVideoListFilterBean.ListFilterDataDTO.AiVideoItemFilterBean> mPermanentFilter = new ArrayList<>();
    AtomicInteger completedRequests = new AtomicInteger(0);
    /**
     * Set true in onResume and false in onStop, and otherwise set from onPageUserVisible.
     */
    protected boolean isIsCurrentShow = false;
    /**
     * Filter parameters parsed in getAiVideoIntent. analysisFilterData uses them once to preselect
     * a readstate item, and they are cleared after every filter load, whether it succeeds or
     * fails.
     */
    AiListFilterBean mAiListFilterBean;
    // 筛选项
    private AiVideoItemFilterAdapter mAiVideoItemFilterAdapter;
    /**
     * Currently chosen fixed chip. getSelectedItemsIds writes its groupKey and itemId into the
     * request JSON after the panel groups, so it replaces a panel value under the same key.
     */
    private AiVideoListFilterBean.ListFilterDataDTO.AiVideoItemFilterBean mCurrentFilter;
    // 当前marketing Banner 状态
    private AiInterListOpePicBean mAiInterListOpePicBean;


    /**
     * Init order matters: views are bound first, initData then creates mAdapter, and only after
     * that can initListener register callbacks on it.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment returns the view and the fragment manager
        // attaches it.
        mLayoutRoot = inflater.inflate(getRootViewId(), container, false);
        initView(mLayoutRoot);
        initData();
        // Must come after initData, since the first statement in initListener calls a method on
        // mAdapter, which is still null before initData runs.
        initListener();
        // Subscribes to the RxBus refresh and row-update topics that keep rows in step with other
        // screens.
        initEvent();
        return mLayoutRoot;
    }

    public int getRootViewId() {
        return R.layout.zpb_information_resume_ai_video_list;
    }

    /**
     * Binds every view field from the inflated root. All later init steps and callbacks read these
     * fields, so this must run first.
     */
    public void initView(View mLayoutRoot) {
        tvFilterCount = (ShapeTextView) mLayoutRoot.findViewById(R.id.tv_filter_count);
        smartRefreshLayout = (SmartRefreshLayout) mLayoutRoot.findViewById(R.id.smart_layout);
        jobResumeAiVideoList = (RecyclerView) mLayoutRoot.findViewById(R.id.job_resume_ai_video_list);
        mErrorLayout = mLayoutRoot.findViewById(R.id.job_resume_ai_video_layout_error);
        llNoData = mLayoutRoot.findViewById(R.id.ll_no_data);
        ivNoData = mLayoutRoot.findViewById(R.id.iv_no_data);
        tvNoDataTitle = mLayoutRoot.findViewById(R.id.tv_no_data_title);
        tvNoDataSubtitle = mLayoutRoot.findViewById(R.id.tv_no_data_subtitle);
        tvNoDataBtn = mLayoutRoot.findViewById(R.id.tv_no_data_btn);
        rlContent = mLayoutRoot.findViewById(R.id.rl_content);
        rlTitleFilter = mLayoutRoot.findViewById(R.id.rl_title_filter);
        rvTitleFilter = mLayoutRoot.findViewById(R.id.rv_title_filter);
        ivFilter = mLayoutRoot.findViewById(R.id.iv_filter);
        filterLayout = (AiVideoListGroupSecondFilter) mLayoutRoot.findViewById(R.id.filter_layout);
    }


    /**
     * Wires the row callbacks (open video, call, suitable or unsuitable, chat), pull-to-refresh,
     * load-more and the two filter entry points.
     */
    private void initListener() {
        mAdapter.setOnRightOrWrongClickListener(new JobResumeAiVideoViewHolder.OnRightOrWrongClickListener() {
            @Override
            public void onRightOrWrong(AIVideoResumeItemVo resumeItem, int type, int position) {
                if (resumeItem == null) {
                    return;
                }
                // The same trace payload is built for every type, but only type 1 sends it here.
                String traceMap = TraceMapJsonUtil.createJsonString("isnewcover", String.valueOf(resumeItem.isNewCover), "deliverid", resumeItem.getDeliverid());
                // Type 1 opens the video detail, type 2 opens the call dialog, and any other type
                // does nothing.
                if (1 == type) {
                    ZpTrace.build(JobResumeAiVideoFragment.this, "zp_b_aiinterview_list_page_video_detail_click", "zp_b_aiinterview").withEx1(traceMap).trace();
                    if (getContext() == null) {
                        return;
                    }
                    // The busy state is set before the asynchronous location check and cleared in
                    // both the result and error handlers.
                    setOnBusy(true);
                    addDisposable(LBSChecker.checkAndReport(getContext(), Integer.valueOf(203)).subscribe(
                            lbsResultData -> {
                                setOnBusy(false);
                                // If the location check did not finish, nothing happens: the row
                                // stays unread and no player opens.
                                if (!lbsResultData.isFinish()) {
                                    return;
                                }
                                // The row is marked read locally before playback starts, so the
                                // list already shows it as read when the user comes back.
                                resumeItem.setReadstate(1);
                                mAdapter.notifyDataSetChanged();
                                startAIVideoPlay(resumeItem, position);
                            },
                            throwable -> {
                                setOnBusy(false);
                                Logger.e(TAG, "AI面试列表 LBS 校验失败", throwable);
                            }
                    ));
                } else if (2 == type) {
                    AiReceiveResumeCallDialog.create(JobResumeAiVideoFragment.this.getActivity(), resumeItem.getDeliverid()).show();
                }
            }

            // position is used as a direct index into the adapter data, and that data can include
            // the banner and tip rows at the top. status 1 marks the row suitable, and every other
            // value marks it unsuitable.
            @Override
            public void onsuitableClick(int status, int position) {
                if (mAdapter == null || mAdapter.getData() == null || mAdapter.getData().isEmpty()) {
                    return;
                }
                AIVideoResumeItemVo item = mAdapter.getData().get(position);
                // Rows without a deliverid are ignored, because both suitability calls identify
                // the delivery by it.
                if (item == null || item.getDeliverid() == null) {
                    return;
                }
                if (status == 1) {
                    handlerSuit(item);
                } else {
                    handerUnSuit(item);
                }
            }

            @Override
            public void onChatClick(AIVideoResumeItemVo item) {
                if (item == null || item.getDeliverid() == null) {
                    return;
                }
                // infoid must be a numeric string; otherwise the invite is skipped. Only deliverid
                // is checked above.
                long infoId;
                try {
                    infoId = Long.parseLong(item.getInfoid());
                } catch (NumberFormatException e) {
                    return;
                }
                // Sends the invitation with the row's resumeId, seriesId and ruserid together with
                // the parsed infoid.
                ServiceProvider.getService(ZpBAiVideoProxy.class)
                        .singleInvitation(JobResumeAiVideoFragment.this, item.resumeId, infoId, item.seriesId, item.ruserid, 137, null);
            }
        });
        // Pull-to-refresh clears the AI interview red point when the proxy reports a delivery,
        // then reloads from page 1 with the auto-close check first.
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                if (ServiceProvider.getService(ZpBAiVideoProxy.class).hasAiInterviewDelivery()) {
                    ServiceProvider.getService(ZpBAiVideoProxy.class).clearAiInterviewRedPoint();
                }
                currentPageIndex = 1;
                getCombinedAIVideoAndAutoCloseInfo(true);
            }
        });
        // Load-more skips the auto-close check and requests the page held in currentPageIndex,
        // which the previous render already advanced.
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                getCombinedAIVideoAndAutoCloseInfo(false);
            }
        });
        // The filter icon and the count badge both open the same panel.
        ivFilter.setOnClickListener(view -> showFilterView());

        tvFilterCount.setOnClickListener(view -> showFilterView());
    }

    /**
     * Types 0 and 3 are resume rows. Types 1 (auto-close tip) and 2 (banner) are rows this
     * fragment inserts itself, and this test keeps them out of the page-full count.
     */
    private boolean isNormalData(AIVideoResumeItemVo resumeItem) {
        if (resumeItem == null) {
            return false;
        }
        return resumeItem.mCurrentType == 0 || resumeItem.mCurrentType == 3;
    }

    /**
     * Sends the suitable mark on the io scheduler. The success value is ignored, and this method
     * changes no row.
     */
    private void handlerSuit(AIVideoResumeItemVo item) {
        if (item == null) {
            return;
        }
        AISetSuitableHelper.setSuitable(getContext(), item.getDeliverid(), true)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        success -> {
                        },
                        error -> Logger.e(TAG, "setSuitable error: " + error.getMessage())
                );
    }

    /**
     * Sends the unsuitable mark with the row's infoid, deliverid and its unsuitable tag list. As
     * with handlerSuit, only errors are acted on, and they are only logged.
     */
    private void handerUnSuit(AIVideoResumeItemVo item) {
        if (item == null) {
            return;
        }
        AISetSuitableHelper.setUnSuitable(getContext(), item.getInfoid(), item.getDeliverid(), item.unsuitTagNewList, true)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        success -> {
                        },
                        error -> Logger.e(TAG, "setSuitable error: " + error.getMessage())
                );
    }


    /**
     * Sets up the refresh header from the service, enables refresh and load-more, and binds the
     * adapter to mAIVideoResumeList with a vertical linear layout.
     */
    private void initData() {
        smartRefreshLayout.setRefreshHeader(ServiceProvider.getService(ZpbRefreshHeadAndFooter.class).getRefreshHeader(getBaseActivity()));
        smartRefreshLayout.setEnableRefresh(true);
        smartRefreshLayout.setEnableLoadMore(true);
        mAdapter = new InterviewAiVideoListAdapter(getActivity(), mAIVideoResumeList);
        jobResumeAiVideoList.setAdapter(mAdapter);
        jobResumeAiVideoList.setLayoutManager(new LinearLayoutManager(getBaseActivity()));
    }

    /**
     * With no filter groups the panel is hidden and never shown. Otherwise the panel is filled
     * with the current groups and the confirm and cancel callbacks before it becomes visible.
     */
    private void showFilterView() {
        if (ArrayUtils.isEmpty(mListFilterData)) {
            filterLayout.setVisibility(View.GONE);
            return;
        }
        filterLayout.updateData(mListFilterData, new AiVideoListGroupSecondFilter.OnConfirmFilterListener() {
            @Override
            public void onConfirm(List<String> selectedItems) {
                filterLayout.setVisibility(View.GONE);
                if (mAiVideoItemFilterAdapter != null) {
                    // Rebinds the chip row after a confirm so it redraws with the updated filter
                    // state.
                    mAiVideoItemFilterAdapter.notifyDataSetChanged();
                }
                showFilterCount();
                // Clears the guard so the confirmed filter always starts a new load, even while an
                // older list request is in flight. That older response is then dropped by the
                // listRequestSeq check.
                isRequest = false;
                currentPageIndex = 1;
                getCombinedAIVideoAndAutoCloseInfo(true);
                // Traces the same filter JSON that the new list request sends.
                String filterParams = TraceMapJsonUtil.createJsonString("filterParams", getSelectedItemsIds());
                ZpTrace.build(JobResumeAiVideoFragment.this, "zp_b_aiinterview_list_screen_sure_click", "zp_b_aiinterview").withEx1(filterParams).trace();
            }

            @Override
            public void onCancel(List<String> selectedItems) {
                // Cancel only hides the panel. No reload and no badge update happen.
                filterLayout.setVisibility(View.GONE);
            }
        });
        filterLayout.setVisibility(View.VISIBLE);
    }

    /**
     * The badge shows the number of selected non-exclusive panel items. It is hidden at 0, so a
     * default exclusive item alone never shows a badge.
     */
    private void showFilterCount() {
        if (getSelectCount() == 0) {
            tvFilterCount.setVisibility(View.GONE);
        } else {
            tvFilterCount.setVisibility(View.VISIBLE);
            tvFilterCount.setText(String.valueOf(getSelectCount()));
        }
    }


    /**
     * Posts the deliverid to mark it unread. The response is ignored and errors are only logged.
     */
    public void setAIVideoUnread(String deliverId) {
        SetAIVideoUnreadTask setAIVideoUnreadTask = new SetAIVideoUnreadTask();
        setAIVideoUnreadTask.setDeliverId(deliverId);
        addDisposable(setAIVideoUnreadTask.method("POST").exec()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<IBaseResponse<String>>() {
                    @Override
                    public void accept(IBaseResponse<String> response) throws Exception {
                    }
                }, throwable -> Logger.d(TAG, "setAIVideoUnread error:" + throwable.getMessage())));
    }

    /**
     * True while a filter load is in flight. It is cleared in both the success and error handlers
     * of getFilterData.
     */
    boolean isFilterRequest = false;

    /**
     * When a filter load is already running, this only clears the busy state and returns, because
     * the running load ends in its own list request.
     */
    public void getFilterData() {
        if (isFilterRequest) {
            setOnBusy(false);
            return;
        }
        isFilterRequest = true;
        AIInterListFilterTask task = new AIInterListFilterTask();
        Observable<IBaseResponse<AiVideoListFilterBean>> filterObservable = task.method("POST").exec();

        // Banner 请求并处理错误
        AiInterListPicOperationTask bannerTask = new AiInterListPicOperationTask();
        // A banner failure is replaced by a placeholder response, so only a filter failure can
        // fail the zip and reach the error handler.
        Observable<IBaseResponse<AiInterListOpePicBean>> bannerObservable = bannerTask
                .method("POST")
                .exec()
                .onErrorReturn(new Function<Throwable, IBaseResponse<AiInterListOpePicBean>>() {
                    @Override
                    public IBaseResponse<AiInterListOpePicBean> apply(Throwable t) throws Exception {
                        // The placeholder has code 0 and a banner with state -1. Because the list
                        // code accepts a banner only with state 0, a failed banner request shows
                        // no banner row.
                        return new IBaseResponse<AiInterListOpePicBean>() {
                            @Override
                            public int getCode() {
                                return 0;
                            }

                            @Override
                            public String getMessage() {
                                return "";
                            }

                            @Override
                            public AiInterListOpePicBean getData() {
                                return new AiInterListOpePicBean(-1, "", "");
                            }
                        };
                    }
                });

        // 合并两个请求
        Observable<Pair<IBaseResponse<AiVideoListFilterBean>, IBaseResponse<AiInterListOpePicBean>>> zip = Observable.zip(filterObservable, bannerObservable,
                new BiFunction<IBaseResponse<AiVideoListFilterBean>, IBaseResponse<AiInterListOpePicBean>,
                        Pair<IBaseResponse<AiVideoListFilterBean>, IBaseResponse<AiInterListOpePicBean>>>() {
                    @Override
                    public Pair<IBaseResponse<AiVideoListFilterBean>, IBaseResponse<AiInterListOpePicBean>>
                    apply(IBaseResponse<AiVideoListFilterBean> response1, IBaseResponse<AiInterListOpePicBean> response2)
                            throws Exception {
                        return new Pair<>(response1, response2);
                    }
                });
        // Both responses are handled on the main thread because the handler touches views.
        addDisposable(zip.observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Pair<IBaseResponse<AiVideoListFilterBean>, IBaseResponse<AiInterListOpePicBean>>>() {
            @Override
            public void accept(Pair<IBaseResponse<AiVideoListFilterBean>, IBaseResponse<AiInterListOpePicBean>> pair) throws Exception {
                try {
                    // Cleared first, so a later call can retry even if the code below throws.
                    isFilterRequest = false;
                    Logger.d(TAG, "getFilterData result");
                    AiVideoListFilterBean data = pair.first.getData();
                    // Stored whatever its state is. loadAIVideoListResult inserts it only when
                    // state is 0 and bannerImg is non-empty.
                    mAiInterListOpePicBean = pair.second.getData();
                    if (data != null) {
                        // Non-empty groups show the filter bar and run the preselection. Empty
                        // groups only hide the bar.
                        if (ArrayUtils.notEmpty(data.groups)) {
                            rlTitleFilter.setVisibility(View.VISIBLE);
                            mListFilterData = data.groups;
                            analysisFilterData();
                        } else {
                            rlTitleFilter.setVisibility(View.GONE);
                        }
                        // Fixed chips are handled whenever the response has data, even without
                        // groups.
                        handleFixedItems(data.fixeds);
                    } else {
                        rlTitleFilter.setVisibility(View.GONE);
                    }
                    // Pending intent params apply to this filter load only.
                    mAiListFilterBean = null;
                    currentPageIndex = 1;
                    // Every filter load ends in a page-1 list load that fetches auto-close state
                    // first.
                    getCombinedAIVideoAndAutoCloseInfo(true);
                } catch (Exception e) {
                    // A failure here is only logged, so the list load above may never start.
                    Logger.d(TAG, e.toString());
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                Logger.d(TAG, "getFilterData error");
                isFilterRequest = false;
                mAiListFilterBean = null;
                rlTitleFilter.setVisibility(View.GONE);
                // 降级处理，不展示筛选
                currentPageIndex = 1;
                getCombinedAIVideoAndAutoCloseInfo(true);
            }
        }));
    }

    /**
     * Copies each group's key onto its items, then preselects items. The readstate item whose
     * itemId equals the intent's readstate is selected. Other items are selected only when
     * exclusive is 1, and no existing selection is cleared. Example: with intent readstate "1",
     * the readstate item "1" is selected, and so is every exclusive item, including one in the
     * readstate group.
     */
    private void analysisFilterData() {
        for (AiVideoListFilterBean.ListFilterDataDTO filterBean : mListFilterData) {
            for (AiVideoListFilterBean.ListFilterDataDTO.AiVideoItemFilterBean itemFilterBean : filterBean.itemList) {
                itemFilterBean.groupKey = filterBean.groupKey;
                if (mAiListFilterBean != null && mAiListFilterBean.filterparams != null
                        && itemFilterBean.groupKey.equals("readstate")
                        && itemFilterBean.itemId.equals(mAiListFilterBean.filterparams.readstate)) {
                    itemFilterBean.isSelected = true;
                } else {
                    if (itemFilterBean.exclusive == 1) {
                        itemFilterBean.isSelected = true;
                    }
                }
            }
        }
        // Clears the intent params so later filter loads do not apply them again.
        if (mAiListFilterBean != null) {
            mAiListFilterBean = null;
        }
    }


    /**
     * Replaces the fixed chips with the new list. When no chip was chosen yet, the first fixed
     * item marked selected becomes mCurrentFilter, and an earlier choice is kept.
     */
    private void handleFixedItems(List<AiVideoListFilterBean.ListFilterDataDTO.AiVideoItemFilterBean> fixedItems) {
        mPermanentFilter.clear();
        if (fixedItems != null && !fixedItems.isEmpty()) {
            mPermanentFilter.addAll(fixedItems);
        }
        if (mCurrentFilter == null && !ArrayUtils.isEmpty(mPermanentFilter)) {
            for (AiVideoListFilterBean.ListFilterDataDTO.AiVideoItemFilterBean bean : mPermanentFilter) {
                if (bean != null && bean.isSelected) {
                    mCurrentFilter = bean;
                    break;
                }
            }
        }
        setPermanentFilter();
    }

    /**
     * Builds a new chip adapter on each call. A chip click makes that item mCurrentFilter, traces
     * the choice, reloads from page 1 with the auto-close check and updates the badge. With no
     * fixed chips the row is hidden.
     */
    private void setPermanentFilter() {
        if (ArrayUtils.notEmpty(mPermanentFilter)) {
            rvTitleFilter.setVisibility(View.VISIBLE);
            mAiVideoItemFilterAdapter = new AiVideoItemFilterAdapter(pageInfo(), getBaseActivity(), mPermanentFilter, new OnItemClickListener<AiVideoListFilterBean.ListFilterDataDTO.AiVideoItemFilterBean>() {
                @Override
                public void onItemClick(View v, int position, AiVideoListFilterBean.ListFilterDataDTO.AiVideoItemFilterBean item) {
                    mCurrentFilter = item;
                    String eventExt = TraceMapJsonUtil.createJsonString("itemId", item.itemId, "groupKey", item.groupKey);
                    ZpTrace.build(JobResumeAiVideoFragment.this, "zp_b_aiinterview_list_filter_btn_click", "zp_b_aiinterview").withEx1(eventExt).trace();
                    currentPageIndex = 1;
                    getCombinedAIVideoAndAutoCloseInfo(true);
                    showFilterCount();
                }
            });
            rvTitleFilter.setAdapter(mAiVideoItemFilterAdapter);
            rvTitleFilter.setLayoutManager(new LinearLayoutManager(getBaseActivity(), LinearLayoutManager.HORIZONTAL, false));
        } else {
            rvTitleFilter.setVisibility(View.GONE);
        }
    }


    //电话
    public void getResumePhone(String deliverId) {
        // Requests the virtual phone number for the delivery. Non-null data goes to
        // VirtualPhoneUtils, and an error shows the default network tip.
        addDisposable(new AIInterGetVirtualTask(deliverId).exec()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<IBaseResponse<AiResumePhoneBean>>() {
                    @Override
                    public void accept(IBaseResponse<AiResumePhoneBean> response) throws Exception {
                        AiResumePhoneBean data = response.getData();
                        if (data != null) {
                            VirtualPhoneUtils.virtualDeal(getBaseActivity(), data, deliverId);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        ErrorResultHelper.netErrorDefaultTip(throwable, throwable.getMessage());
                    }
                }));
    }

    /**
     * Registers five RxBus topics on the main thread. One reloads the whole list, and the other
     * four patch matching resume rows in place.
     */
    private void initEvent() {
        addDisposable(RxBus.getInstance().toObservableOnMain("resume_ai_video_list_refresh").subscribe(new Consumer<Event>() {
            @Override
            public void accept(Event event) throws Exception {
                // A full refresh restarts at page 1 and fetches the auto-close state and the
                // banner together with the list.
                currentPageIndex = 1;
                getCombinedAIVideoAndAutoCloseInfoAndRefreshOperation(true, true);
            }
        }));
        addDisposable(RxBus.getInstance().toObservableOnMain("resume_ai_video_list_refresh_item").subscribe(new Consumer<Event>() {
            @Override
            public void accept(Event event) throws Exception {
                // The payload is cast to AIVideoPlayerVo. Resume rows whose deliverid matches get
                // its suitablestate, and then the whole list is redrawn.
                if (event instanceof SimpleEvent) {
                    SimpleEvent simpleEvent = (SimpleEvent) event;
                    if (simpleEvent.getData() != null) {
                        AIVideoPlayerVo aiVideoPlayerVo = (AIVideoPlayerVo) simpleEvent.getData();
                        if (aiVideoPlayerVo != null) {
                            if (mAdapter != null && mAdapter.getData() != null && !mAdapter.getData().isEmpty()) {
                                List<AIVideoResumeItemVo> data = mAdapter.getData();
                                for (AIVideoResumeItemVo resumeItem : data) {
                                    // Only resume rows are compared. The banner and tip rows built
                                    // in this fragment never get a deliverid set.
                                    if (resumeItem.mCurrentType == 0 || resumeItem.mCurrentType == 3) {
                                        if (resumeItem.getDeliverid().equals(aiVideoPlayerVo.deliverid)) {
                                            resumeItem.setSuitablestate(aiVideoPlayerVo.suitablestate);
                                        }
                                    }
                                }
                                mAdapter.notifyDataSetChanged();
                            }
                        }
                    }
                }
            }
        }));

        // Handles a mark result. The event must be an AiVIdeoMarkedEvent and its payload an
        // AiVideoMarkResultVo, and anything else is ignored.
        addDisposable(RxBus.getInstance().toObservableOnMain("resume_ai_video_marked").subscribe(new Consumer<Event>() {
            @Override
            public void accept(Event event) throws Exception {
                if (!(event instanceof AiVIdeoMarkedEvent)) {
                    return;
                }
                AiVideoMarkResultVo data = null;
                try {
                    data = (AiVideoMarkResultVo) ((SimpleEvent) event).getData();
                } catch (ClassCastException e) {
                    return;
                }
                if (data == null) {
                    return;
                }
                if (mAdapter == null || mAdapter.getData() == null || mAdapter.getData().isEmpty()) {
                    return;
                }
                List<AIVideoResumeItemVo> data1 = mAdapter.getData();
                for (int i = 0; i < data1.size(); i++) {
                    AIVideoResumeItemVo aiVideoResumeItemVo = data1.get(i);
                    if (aiVideoResumeItemVo == null) {
                        continue;
                    }
                    // The first resume row with the same deliverid gets the state, animation flag
                    // and reasons, and is marked read. Only that row is redrawn, and the loop
                    // stops there.
                    if (aiVideoResumeItemVo.mCurrentType == 0
                            || aiVideoResumeItemVo.mCurrentType == 3) {
                        if (data.deliverid != null && data.deliverid.equals(aiVideoResumeItemVo.getDeliverid())) {
                            aiVideoResumeItemVo.setSuitablestate(data.suitableState);
                            aiVideoResumeItemVo.playAnimation = data.playAnimation;
                            aiVideoResumeItemVo.suitablereasons = data.reasonList;
                            aiVideoResumeItemVo.setReadstate(1);
                            mAdapter.notifyItemChanged(i);
                            break;
                        }
                    }

                }
            }
        }));
        // The payload is cast to AiInterViewStateBeans. Matching resume rows take its markState
        // and are marked read.
        addDisposable(RxBus.getInstance().toObservableOnMain("external_resume_ai_video_list_refresh_item").subscribe(new Consumer<Event>() {
            @Override
            public void accept(Event event) throws Exception {
                if (event instanceof SimpleEvent) {
                    SimpleEvent simpleEvent = (SimpleEvent) event;
                    if (simpleEvent.getData() != null) {
                        AiInterViewStateBeans aiInterViewStateBeans = (AiInterViewStateBeans) simpleEvent.getData();
                        if (aiInterViewStateBeans != null) {
                            if (mAdapter != null && mAdapter.getData() != null && !mAdapter.getData().isEmpty()) {
                                List<AIVideoResumeItemVo> data = mAdapter.getData();
                                for (AIVideoResumeItemVo resumeItem : data) {
                                    if (resumeItem.mCurrentType == 0 || resumeItem.mCurrentType == 3) {
                                        if (resumeItem.getDeliverid().equals(aiInterViewStateBeans.deliverId)) {
                                            resumeItem.setSuitablestate(aiInterViewStateBeans.markState);
                                            resumeItem.setReadstate(1);
                                        }
                                    }
                                }
                                mAdapter.notifyDataSetChanged();
                            }
                        }
                    }
                }
            }
        }));

        // The payload is cast to AIVideoPlayerVo. Matching resume rows are set to read, not
        // unread.
        addDisposable(RxBus.getInstance().toObservableOnMain("resume_ai_video_list_unread_refresh").subscribe(new Consumer<Event>() {
            @Override
            public void accept(Event event) throws Exception {
                if (event instanceof SimpleEvent) {
                    SimpleEvent simpleEvent = (SimpleEvent) event;
                    if (simpleEvent.getData() != null) {
                        AIVideoPlayerVo aiVideoPlayerVo = (AIVideoPlayerVo) simpleEvent.getData();
                        if (aiVideoPlayerVo != null) {
                            if (mAdapter != null && mAdapter.getData() != null && !mAdapter.getData().isEmpty()) {
                                List<AIVideoResumeItemVo> data = mAdapter.getData();
                                for (AIVideoResumeItemVo resumeItem : data) {
                                    if (resumeItem.mCurrentType == 0 || resumeItem.mCurrentType == 3) {
                                        if (resumeItem.getDeliverid().equals(aiVideoPlayerVo.deliverid)) {
                                            resumeItem.setReadstate(1);
                                        }
                                    }
                                }
                                mAdapter.notifyDataSetChanged();

                            }
                        }
                    }
                }
            }
        }));
    }

    /**
     * Parses the params into mAiListFilterBean. When no rows are loaded yet, the next
     * refreshDataVisible consumes them through getFilterData. Otherwise the filters are reloaded
     * right away. If parsing fails, the error is logged and the earlier value is kept.
     */
    public void getAiVideoIntent(String mAiVideoParams) {
        if (!TextUtils.isEmpty(mAiVideoParams)) {
            Logger.d(TAG, "getAiVideoIntent:" + mAiVideoParams);
            try {
                mAiListFilterBean = JsonUtils.getDataFromJson(mAiVideoParams, AiListFilterBean.class);
                if (CollectionUtil.isEmpty(mAIVideoResumeList)) {
                    // 等待页面初始化
                    return;
                } else {
                    getFilterData();
                }
            } catch (Exception e) {
                Logger.d(TAG, "getAiVideoIntent error：" + e.getMessage());
            }
        }
    }

    /**
     * True from the start of a combined load until its list response or error is handled, so
     * overlapping combined loads are dropped.
     */
    boolean isRequest = false;

    /**
     * Incremented by each list request; only the latest one is rendered.
     */
    private int listRequestSeq = 0;

    /**
     * With needAutoColseRefreshOpe, auto-close state is fetched and analyzed before the list is
     * requested. Without it, the list is requested alone and needRefreshOperation has no effect.
     * The busy state is set here and cleared in the auto-close handlers or in the list handlers.
     */
    public void getCombinedAIVideoAndAutoCloseInfoAndRefreshOperation(boolean needAutoColseRefreshOpe, boolean needRefreshOperation) {
        if (isRequest) {
            return;
        }
        isRequest = true;
        setOnBusy(true);
        if (needAutoColseRefreshOpe) {
            Observable<IBaseResponse<AutoCloseBean>> autoCloseObservable = createAutoCloseObservable();
            addDisposable(autoCloseObservable
                    .subscribe(
                            res -> {
                                // This local shadows the field. analyzeAutoClose compares it with
                                // the stored field value.
                                AutoCloseBean mAutoCloseBean = res.getData();
                                analyzeAutoClose(mAutoCloseBean, true);
                                // isRequest stays true here and is cleared only when the list
                                // response or error is handled.
                                requestListData(needRefreshOperation);
                                setOnBusy(false);
                            },
                            error -> {
                                Logger.d(TAG, "handleAutoCloseError:" + error.getMessage());
                                setOnBusy(false);
                                isRequest = false;
                                requestListData(needRefreshOperation);
                            }
                    ));
        } else {
            requestListData();
        }
    }

    /**
     * Convenience form that never requests the banner together with the list.
     */
    public void getCombinedAIVideoAndAutoCloseInfo(boolean needAutoColseRefreshOpe) {
        getCombinedAIVideoAndAutoCloseInfoAndRefreshOperation(needAutoColseRefreshOpe, false);
    }

    private void requestListData() {
        requestListData(false);
    }

    private void requestListData(boolean needRefreshOperation) {
        // Intent params are waiting but no filter groups are loaded yet, so the filters are loaded
        // first and their success handler then requests the list. This avoids a list request that
        // ignores the params.
        if (ArrayUtils.isEmpty(mListFilterData) && mAiListFilterBean != null) {
            // Reset so the list load that getFilterData starts is not blocked by this guard.
            isRequest = false;
            // 重新请求筛选项数据
            getFilterData();
            Logger.d(TAG, "requestListData() mListFilterData return");
            return;
        }
        Logger.d(TAG, ArrayUtils.isEmpty(mListFilterData) ? "" : "mListFilterData size is %s" + mListFilterData.size());
        // Each response compares this captured number with listRequestSeq and is dropped if a
        // newer request has started since.
        final int requestSeq = ++listRequestSeq;

        
        // The banner is fetched together with the list. Its errors become a state -1 placeholder,
        // so only a list error reaches the error handler.
        if (needRefreshOperation) {
            // 同时请求运营位 Banner 与列表数据
            Observable<IBaseResponse<AiInterListOpePicBean>> operationPicObservable = new AiInterListPicOperationTask()
                    .method("POST")
                    .exec()
                    .onErrorReturn(new Function<Throwable, IBaseResponse<AiInterListOpePicBean>>() {
                        @Override
                        public IBaseResponse<AiInterListOpePicBean> apply(Throwable t) throws Exception {
                            return new IBaseResponse<AiInterListOpePicBean>() {
                                @Override
                                public int getCode() {
                                    return 0;
                                }

                                @Override
                                public String getMessage() {
                                    return "";
                                }

                                @Override
                                public AiInterListOpePicBean getData() {
                                    return new AiInterListOpePicBean(-1, "", "");
                                }
                            };
                        }
                    });
            Observable<IBaseResponse<AIVideoListResultVo>> aiVideoListObservable =
                    new GetAIVideoResumeListTask(currentPageIndex, getSelectedItemsIds()).exec();

            addDisposable(Observable.zip(
                            operationPicObservable,
                            aiVideoListObservable,
                            (opResponse, listResponse) -> new Pair<>(opResponse, listResponse)
                    )
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            pair -> {
                                if (requestSeq != listRequestSeq) {
                                    return;
                                }
                                // OperationPic
                                IBaseResponse<AiInterListOpePicBean> o = pair.first;
                                AiInterListOpePicBean ops = o != null ? o.getData() : null;
                                // A banner is kept only when its state is 0. Otherwise the field
                                // is cleared so that the first page gets no banner row.
                                if (ops != null && ops.state == 0) {
                                    mAiInterListOpePicBean = ops;
                                } else {
                                    mAiInterListOpePicBean = null;
                                }
                                // ListData
                                handleAIVideoResponse(pair.second);
                            },
                            error -> {
                                if (requestSeq == listRequestSeq) {
                                    handleAIVideoError(error);
                                }
                            }
                    )
            );
        } else {
            // 只请求列表数据
            Observable<IBaseResponse<AIVideoListResultVo>> listObservable =
                    new GetAIVideoResumeListTask(currentPageIndex, getSelectedItemsIds()).exec();
            // The list is requested alone. mAiInterListOpePicBean keeps its last value, so a first
            // page inserts the last known banner again.
            addDisposable(listObservable
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            response -> {
                                if (requestSeq == listRequestSeq) {
                                    handleAIVideoResponse(response);
                                }
                            },
                            error -> {
                                if (requestSeq == listRequestSeq) {
                                    handleAIVideoError(error);
                                }
                            }
                    ));
        }
    }


    /**
     * Clears the request guard and the busy state. Non-null data is rendered only after the font
     * download step.
     */
    private void handleAIVideoResponse(IBaseResponse<AIVideoListResultVo> response) {
        isRequest = false;
        setOnBusy(false);
        if (response != null) {
            Logger.d(TAG, "GetAIVideoResumeListTask result");
            AIVideoListResultVo data = response.getData();
            if (data != null) {
                downloadFontAndLoadData(data);
            }
        }
    }

    /**
     * The auto-close request is delivered on the main thread, because its handlers change the
     * adapter and show dialogs.
     */
    private Observable<IBaseResponse<AutoCloseBean>> createAutoCloseObservable() {
        AiInterAutoClose aiInterAutoClose = new AiInterAutoClose();
        return aiInterAutoClose.exec().observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Rendering waits for the download callback but happens whether or not it succeeded. Rows only
     * carry the font key, which loadAIVideoListResult sets.
     */
    private void downloadFontAndLoadData(AIVideoListResultVo data) {
        ZpBAiVideoProxy aiVideoProxy = ServiceProvider.getService(ZpBAiVideoProxy.class);
        aiVideoProxy.downloadFont(
                new ZpbAiVideoFontBean(data.getFontKey(), data.getFontUrl()),
                new ZpBAiVideoProxy.IFontDownloadCallback() {
                    @Override
                    public void onFontDownloadCompleted(boolean success) {
                        loadAIVideoListResult(data);
                    }
                }
        );
    }

    /**
     * Clears the guard and busy state, stops both indicators, shows the network tip and switches
     * to the error layout. Rows already loaded stay in the list but are hidden.
     */
    private void handleAIVideoError(Throwable e) {
        Logger.d(TAG, "handleAIVideoError:" + e.getMessage());
        isRequest = false;
        setOnBusy(false);
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadMore();
        ErrorResultHelper.netErrorDefaultTip(e, e.getMessage());
        rlContent.setVisibility(View.GONE);
        mErrorLayout.setVisibility(View.VISIBLE);
        llNoData.setVisibility(View.GONE);
    }

    /**
     * Applies a new auto-close state. Stored 1 with a different new status removes the tip row,
     * stores the new bean and returns without a popup. Stored 0 with a different status stores the
     * new bean only when it has tips, and outside a refresh it also reloads. When both statuses
     * are equal, the stored bean is not replaced.
     */
    private void analyzeAutoClose(AutoCloseBean mAutoCloseBean, boolean isFromRefresh) {
        if (mAutoCloseBean == null || this.mAutoCloseBean == null) {
            return;
        }
        if (this.mAutoCloseBean.autoCloseStatus != mAutoCloseBean.autoCloseStatus) {
            if (this.mAutoCloseBean.autoCloseStatus == 1) {
                if (mAdapter != null) {
                    List<AIVideoResumeItemVo> data = mAdapter.getData();
                    if (!ArrayUtils.isEmpty(data)) {
                        // The tip row is at index 0, or at index 1 when a banner is first.
                        // Example: rows [banner, tip, resume] give null at index 0, so the tip at
                        // index 1 is removed.
                        if (data.get(0).mAutoCloseBean != null) {
                            data.remove(0);
                            mAdapter.notifyItemRemoved(0);
                        } else {
                            if (data.size() > 1 && data.get(1) != null && data.get(1).mAutoCloseBean != null) {
                                data.remove(1);
                                mAdapter.notifyItemRemoved(1);
                            }
                        }
                    }
                }
                this.mAutoCloseBean = mAutoCloseBean;
                return;
            } else if (this.mAutoCloseBean.autoCloseStatus == 0) {
                if (mAutoCloseBean.aiInterviewTips != null) {
                    this.mAutoCloseBean = mAutoCloseBean;
                    // A refresh is already requesting the list, so only the standalone check
                    // reloads. It reloads the filters when no rows exist and otherwise reloads
                    // page 1 without the auto-close step.
                    if (!isFromRefresh) {
                        currentPageIndex = 1;
                        if (ArrayUtils.isEmpty(mAIVideoResumeList)) {
                            getFilterData();
                        } else {
                            getCombinedAIVideoAndAutoCloseInfo(false);
                        }
                    }

                }
            }
        }
        // The open-reminder popup is considered only when auto-close is on and the unread count is
        // 0.
        if (mAutoCloseBean.autoCloseStatus == 1
                && mAutoCloseBean.unReadCount == 0) {
            AutoCloseBean.PopupWinTips tips = mAutoCloseBean.popUpWindow;
            // Reads the time the popup was last shown, with 0 when it was never shown.
            long guideShowTime = ZPStorager.getStorage().getLong("guide_open_show_time", 0L);
            boolean isToday = AiRoomTimeUtils.isToday(guideShowTime);
            // Shown once per day at most, and only with at least two buttons: index 0 is a cancel
            // button that does nothing, and index 1 opens the promise reminder.
            if (!isToday && mAutoCloseBean != null && tips != null && tips.buttonList != null && tips.buttonList.size() >= 2) {
                List<AutoCloseBean.PopupWinTips.Button> buttonList = tips.buttonList;
                new ZPBCommonBottomDialog.Builder(getBaseActivity())
                        .setTitle(tips.title)
                        .setContent(tips.subTitle)
                        .setCancelButton(buttonList.get(0).buttonName, (view) -> {
                        })
                        .setConfirmButton(buttonList.get(1).buttonName, (view) -> {
                            openPromiseReminder();
                        })
                        .build().show();

                // Stores the current time so the isToday check suppresses the popup for the rest
                // of the day.
                ZPStorager.getStorage().setLong("guide_open_show_time", AiRoomTimeUtils.getCurrentTimestamp());
                AiRoomTimeUtils.getCurrentTimestamp();
            }
        }
    }

    /**
     * True while a standalone auto-close check is in flight. It is cleared in both handlers.
     */
    boolean isAutoRequest = false;

    /**
     * Standalone auto-close check. It passes isFromRefresh false, so a change from status 0 to a
     * state with tips starts its own reload.
     */
    public void getAutoCloseInfo() {
        if (isAutoRequest) {
            return;
        }
        isAutoRequest = true;
        Observable<IBaseResponse<AutoCloseBean>> autoCloseObservable = createAutoCloseObservable();
        addDisposable(autoCloseObservable.observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        res -> {
                            AutoCloseBean mAutoCloseBean = res.getData();
                            isAutoRequest = false;
                            analyzeAutoClose(mAutoCloseBean, false);
                        },
                        error -> {
                            isAutoRequest = false;
                            Logger.d(TAG, "getAutoCloseInfo error:" + error.getMessage());
                        }
                ));
    }

    /**
     * Updates only the banner row, without reloading the list. It is skipped while a list or
     * filter load runs, because those loads place the banner themselves.
     */
    private void refreshOpePicData() {
        if (isRequest || isFilterRequest) {
            return;
        }
        // 检查 Adapter 初始化状态
        if (mAdapter == null || mAdapter.getData() == null) {
            return;
        }

        addDisposable(
                new AiInterListPicOperationTask()
                        .method("POST")
                        .exec()
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                response -> {
                                    AiInterListOpePicBean newData = response.getData();
                                    // 确保数据有效性并正确初始化列表
                                    if (newData == null || mAdapter == null || mAdapter.getData() == null) {
                                        return;
                                    }
                                    mAiInterListOpePicBean = newData;
                                    List<AIVideoResumeItemVo> data = mAdapter.getData();
                                    // A banner counts as valid only with state 0 and a non-empty
                                    // bannerImg, the same test the first-page render applies.
                                    boolean isDataValid = (newData.state == 0
                                            && !TextUtils.isEmpty(newData.bannerImg));
                                    // 查找 Operation 类型数据的位置
                                    int opePicIndex = -1;
                                    // Finds the first type-2 row. Only one banner row is expected.
                                    for (int i = 0; i < data.size(); i++) {
                                        if (data.get(i).mCurrentType == 2) {
                                            opePicIndex = i;
                                            break;
                                        }
                                    }
                                    if (isDataValid) {
                                        // 数据有效：更新或添加 Operation 类型数据
                                        if (opePicIndex != -1) {
                                            data.get(opePicIndex).mAiInterListOpePicBean = newData;
                                            mAdapter.notifyItemChanged(opePicIndex);
                                        } else {
                                            AIVideoResumeItemVo operationItem = new AIVideoResumeItemVo();
                                            operationItem.mCurrentType = 2;
                                            operationItem.mAiInterListOpePicBean = newData;
                                            // Inserted at index 0, so the banner stays above the
                                            // tip row, which matches the order
                                            // loadAIVideoListResult builds.
                                            data.add(0, operationItem);

                                            mAdapter.notifyItemInserted(0);
                                        }
                                    } else {
                                        // 数据无效：移除 Operation 类型数据
                                        if (opePicIndex != -1) {
                                            // An invalid banner removes an existing banner row. If
                                            // there is none, nothing changes.
                                            data.remove(opePicIndex);
                                            mAdapter.notifyItemRemoved(opePicIndex);
                                        }
                                    }
                                },
                                error -> {
                                    Logger.e(TAG, "refreshOpePicData error: " + error.getMessage());
                                }
                        )
        );
    }


    /**
     * Builds the filter JSON sent with the list request: each group key maps to its selected ids
     * joined by commas, and "-1" ids are skipped. For example, ids 2 and 5 selected in group "a"
     * give {"a":"2,5"}. Without filter groups, only the current fixed filter is sent, or an empty
     * string when there is none.
     */
    public String getSelectedItemsIds() {
        Logger.d(TAG, "getSelectedItemsIds()  start");
        if (ArrayUtils.isEmpty(mListFilterData)) {
            Logger.d(TAG, "getSelectedItemsIds null");
            if (mCurrentFilter != null && !"-1".equals(mCurrentFilter.itemId) && !TextUtils.isEmpty(mCurrentFilter.groupKey)) {
                JsonObject fixedOnly = new JsonObject();
                fixedOnly.addProperty(mCurrentFilter.groupKey, mCurrentFilter.itemId);
                return fixedOnly.toString();
            }
            return "";
        }
        JsonObject result = new JsonObject();

        for (AiVideoListFilterBean.ListFilterDataDTO group : mListFilterData) {
            // Groups without a key are skipped, since their selections cannot be sent.
            if (group == null || TextUtils.isEmpty(group.groupKey)) continue;

            List<String> selectedIds = new ArrayList<>();
            for (AiVideoListFilterBean.ListFilterDataDTO.AiVideoItemFilterBean item : group.itemList) {
                if (item != null && item.isSelected && !"-1".equals(item.itemId)) {
                    selectedIds.add(item.itemId);
                }
            }

            if (!selectedIds.isEmpty()) {
                // TextUtils.join keeps the selection order, for example ids 2 then 5 give "2,5".
                String joinedIds = TextUtils.join(",", selectedIds);
                result.addProperty(group.groupKey, joinedIds);
            }
        }
        // addProperty replaces a key that already exists, so the chip wins. Example: panel
        // "a":"2,5" and chip group "a" item 7 give {"a":"7"}.
        if (mCurrentFilter != null && !"-1".equals(mCurrentFilter.itemId) && !TextUtils.isEmpty(mCurrentFilter.groupKey)) {
            result.addProperty(mCurrentFilter.groupKey, mCurrentFilter.itemId);
        }
        Logger.d(TAG, "getSelectedItemsIds: " + result.toString());
        return result.toString();
    }

    /**
     * Counts selected panel items that are not exclusive, across all groups. Fixed chips are not
     * counted. Example: a selected exclusive item plus two other selected items gives 2.
     */
    public int getSelectCount() {
        if (ArrayUtils.isEmpty(mListFilterData)) {
            return 0;
        }
        int count = 0;
        for (AiVideoListFilterBean.ListFilterDataDTO filterBean : mListFilterData) {
            for (AiVideoListFilterBean.ListFilterDataDTO.AiVideoItemFilterBean itemFilterBean : filterBean.itemList) {
                if (itemFilterBean.exclusive != 1 && itemFilterBean.isSelected) {
                    count++;
                }
            }
        }
        return count;
    }


    private void loadAIVideoListResult(AIVideoListResultVo data) {
        // Stamps the page number onto the rows before currentPageIndex is incremented below.
        filterDataMarkPageinfo(data);
        mErrorLayout.setVisibility(View.GONE);
        // Decided before the increment: a load that was reset to 1 replaces the list, and any
        // other page appends.
        boolean isFirstPage = (currentPageIndex == 1);
        List<AIVideoResumeItemVo> items = data.getList();
        if (isFirstPage) {
            ServiceProvider.getService(ZpBAiVideoProxy.class).itemAiVideoRead();
            mAIVideoResumeList.clear();
            // An empty first page shows the empty state and returns without incrementing the page,
            // so the next load asks for page 1 again.
            if (items == null || items.isEmpty()) {
                setNoDataViewShow(data);
                mAdapter.notifyDataSetChanged();
                smartRefreshLayout.finishRefresh();
                smartRefreshLayout.finishLoadMore();
                return;
            }
            // The tip row is inserted and then the banner, both at index 0, so the final order is
            // banner, tip, resumes. The response's own list is modified.
            if (mAutoCloseBean != null && mAutoCloseBean.autoCloseStatus == 1
                    && mAutoCloseBean.aiInterviewTips != null) {
                AIVideoResumeItemVo autoCloseVo = new AIVideoResumeItemVo();
                autoCloseVo.mCurrentType = 1;
                autoCloseVo.mAutoCloseBean = mAutoCloseBean;
                items.add(0, autoCloseVo);
            }
            if (mAiInterListOpePicBean != null && mAiInterListOpePicBean.state == 0
                    && !TextUtils.isEmpty(mAiInterListOpePicBean.bannerImg)) {
                AIVideoResumeItemVo operationVo = new AIVideoResumeItemVo();
                operationVo.mCurrentType = 2;
                operationVo.mAiInterListOpePicBean = mAiInterListOpePicBean;
                items.add(0, operationVo);
            }
        }
        // Incremented after every rendered page that reaches this point, including a later page
        // that came back empty.
        currentPageIndex++;

        rlContent.setVisibility(View.VISIBLE);
        llNoData.setVisibility(View.GONE);
        // Only resume rows are counted. Example: with a page size of 20, a first page with 20
        // resumes plus a banner and a tip has 22 rows, counts 20, and keeps load-more enabled.
        int normalItemCount = 0;
        if (items != null && !items.isEmpty()) {
            for (AIVideoResumeItemVo itemVo : items) {
                if (itemVo != null) {
                    if (isNormalData(itemVo)) {
                        normalItemCount++;
                    }
                    // Every non-null row, header rows included, gets the page's font key.
                    itemVo.setFontKey(data.getFontKey());
                }
            }
        }

        if (items != null) {
            mAIVideoResumeList.addAll(items);
        }
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadMore();
        mAdapter.notifyDataSetChanged();
        if (isFirstPage) {
            jobResumeAiVideoList.scrollToPosition(0);
        }
        // Fewer resume rows than the page size means the server has no more, so load-more ends
        // with no-more-data. A full page enables it again.
        boolean isPageFull = (items != null && normalItemCount == GetAIVideoResumeListTask.getPageSize());
        if (isPageFull) {
            smartRefreshLayout.setNoMoreData(false);
            smartRefreshLayout.setEnableRefresh(true);
            smartRefreshLayout.setEnableLoadMore(true);
        } else {
            smartRefreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    /**
     * Shows the empty state. interviewstate 1 and 0 pick different icons, and 0 also traces that
     * the open button was shown. Any other value keeps the previous image. The button opens the
     * promise reminder in every state.
     */
    public void setNoDataViewShow(AIVideoListResultVo data) {
        if (data == null) {
            return;
        }
        rlContent.setVisibility(View.GONE);
        mErrorLayout.setVisibility(View.GONE);
        llNoData.setVisibility(View.VISIBLE);
        ivNoData.setVisibility(View.VISIBLE);
        // String.valueOf makes the comparison work whether interviewstate is held as a number or a
        // string.
        if ("1".equals(String.valueOf(data.getInterviewstate()))) {
            ivNoData.setImageResource(R.drawable.zpb_information_job_interview_no_data_icon);
        } else if ("0".equals(String.valueOf(data.getInterviewstate()))) {
            ivNoData.setImageResource(R.drawable.zpb_information_closed_ai_interview_icon);
            ZpTrace.build(this, "zp_b_aiinterview_list_page_open_btn_show", "zp_b_aiinterview").trace();
        }
        TextViewUtil.setTextVisible(tvNoDataTitle, data.getTitle());
        TextViewUtil.setTextVisible(tvNoDataSubtitle, data.getSubtitle());
        TextViewUtil.setTextVisible(tvNoDataBtn, data.getBtntext());
        tvNoDataBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                ZpTrace.build(JobResumeAiVideoFragment.this, "zp_b_aiinterview_list_page_open_btn_click", "zp_b_aiinterview").trace();
                openPromiseReminder();
            }
        });
    }

    /**
     * Builds the reminder dialog asynchronously and shows it on the main thread if one is emitted.
     * Errors are only logged.
     */
    private void openPromiseReminder() {
        addDisposable(
                OpenAiInterViewManager.getInstance().aiSwitchPopWindow(getBaseActivity(), 0, 1, null)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<PromiseReminderDialog>() {
                            @Override
                            public void accept(PromiseReminderDialog promiseReminderDialog) throws Exception {
                                if (promiseReminderDialog != null) {
                                    promiseReminderDialog.show();
                                }
                            }
                        }, throwable -> Logger.d(TAG, "openPromiseReminder error:" + throwable.getMessage()))
        );
    }

    /**
     * Records each row's page number and the page size so the player can page through the same
     * list.
     */
    private void filterDataMarkPageinfo(AIVideoListResultVo data) {
        if (data == null || data.getList() == null || data.getList().size() <= 0) {
            return;
        }
        List<AIVideoResumeItemVo> list = data.getList();
        for (AIVideoResumeItemVo item : list) {
            item.pageIndex = currentPageIndex;
            item.pageSize = GetAIVideoResumeListTask.pageSize;
        }
    }

    /**
     * Collects the deliverids of every row with deletestate 0 across all loaded pages. itemVo is
     * only checked for null, and position is not used.
     */
    public List<String> getCurrentPageDeliverIdList(AIVideoResumeItemVo itemVo, int position) {
        List<String> deliverIdList = new ArrayList<>();
        if (itemVo == null || mAdapter == null || mAdapter.getData().isEmpty()) {
            return deliverIdList;
        }
        List<AIVideoResumeItemVo> data = mAdapter.getData();
        for (int i = 0; i < data.size(); i++) {
            AIVideoResumeItemVo vo = data.get(i);
            if (vo.getDeletestate() == 0) {
                deliverIdList.add(vo.getDeliverid());
            }
        }
        return deliverIdList;
    }

    /**
     * Returns the pageIndex of the last row in list order with deletestate 0, or 1 when there is
     * none. Example: rows from pages 1, 2, 2 with the final row deleted give 2.
     */
    public int getLastNoDeletePageSize() {
        int lastPageIndex = 1;
        List<AIVideoResumeItemVo> list = mAdapter.getData();
        for (int i = 0; i < list.size(); i++) {
            AIVideoResumeItemVo aiVideoResumeItemVo = list.get(i);
            if (aiVideoResumeItemVo.getDeletestate() == 0) {
                lastPageIndex = aiVideoResumeItemVo.pageIndex;
            }
        }
        return lastPageIndex;
    }


    /**
     * A non-empty reportAction is opened through the router. Otherwise the player gets the
     * deliverid list and paging data so it can move across loaded and later pages.
     */
    private void startAIVideoPlay(AIVideoResumeItemVo itemVo, int position) {
        if (itemVo == null) {
            return;
        }
        JSONObject json = new JSONObject();
        try {
            json.put("readed", itemVo.getReadstate());
            json.put("score", itemVo.getReportScore());
            json.put("deliverid", itemVo.getDeliverid());
        } catch (JSONException e) {
        }
        ZpTrace.build(this, "zp_b_aiinterview_list_page_video_detail_click", "zp_b_aiinterview").withEx1(json.toString()).trace();
        if (!TextUtils.isEmpty(itemVo.reportAction)) {
            ZPRouterProvider.INSTANCE.jump(getContext(), itemVo.reportAction);
        } else {
            AIVideoPlayerVo aiVideoPlayerVo = new AIVideoPlayerVo();
            aiVideoPlayerVo.deliverid = itemVo.getDeliverid();
            aiVideoPlayerVo.deliverIdList = getCurrentPageDeliverIdList(itemVo, position);
            aiVideoPlayerVo.pageIndex = itemVo.pageIndex;
            aiVideoPlayerVo.pageSize = itemVo.pageSize;
            aiVideoPlayerVo.lastNoDeletePageIndex = getLastNoDeletePageSize();
            aiVideoPlayerVo.resumeState = itemVo.getResumeState();
            AIVideoPlayerHelper.startAIVideoPlayHelper(aiVideoPlayerVo, getBaseActivity());
        }
    }

    /**
     * Marks the next refreshDataVisible as a first show, so a recreated view reloads.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        isFirstShow = true;
    }

    /**
     * Clears the red point, runs the lazy load, checks auto-close state, and refreshes the banner
     * only when no load was started. refreshDataVisible may start a filter load, which sets
     * isFilterRequest and skips the banner refresh.
     */
    @Override
    public void onResume() {
        super.onResume();
        Logger.d(TAG, "onResume");
        isIsCurrentShow = true;
        // 刷新redpoint
        ServiceProvider.getService(ZpBAiVideoProxy.class).itemAiVideoRead();
        resumeLazyLoad();
        // If refreshDataVisible already started this check, the isAutoRequest guard makes this
        // second call return at once.
        getAutoCloseInfo();
        if (!isRequest && !isFilterRequest) {
            refreshOpePicData();
        }
    }

    /**
     * Dismisses guides when the page stops, so none stay attached to a hidden screen.
     */
    @Override
    public void onStop() {
        super.onStop();
        Logger.d(TAG, "onStop");
        isIsCurrentShow = false;
        disMissGuideView();
    }

    /**
     * Hiding dismisses the guides, and showing runs the same refresh as onResume's lazy load.
     */
    @Override
    public void onPageUserVisible(boolean isCurrentVisible) {
        this.isIsCurrentShow = isCurrentVisible;
        if (!isCurrentVisible) {
            disMissGuideView();
        } else {
            refreshDataVisible();
        }
    }

    /**
     * Dismisses each guide that exists, in the order third, second, first.
     */
    public void disMissGuideView() {
        if (guideThird != null) {
            guideThird.dismiss();
        }
        if (guideSecond != null) {
            guideSecond.dismiss();
        }
        if (guideFirst != null) {
            guideFirst.dismiss();
        }
    }

    public void resumeLazyLoad() {
        refreshDataVisible();
    }

    /**
     * Returns before onCreateView has bound the views. A first show or an empty list reloads
     * everything through the filters. Otherwise missing filter groups are reloaded, and when
     * filters exist only the auto-close state is checked.
     */
    protected void refreshDataVisible() {
        if (smartRefreshLayout == null) return;
        Logger.d(TAG, "refreshDataVisible");
        ZpTrace.build(this, "zp_b_aiinterview_list_page_show", "zp_b_aiinterview").trace();
        if (isFirstShow || CollectionUtil.isEmpty(mAIVideoResumeList)) {
            isFirstShow = false;
            currentPageIndex = 1;
            getFilterData();
        } else {
            if (ArrayUtils.isEmpty(mListFilterData)) {
                getFilterData();
            } else {
                getAutoCloseInfo();
            }
        }
    }

    public static final String ROUTER_PARAMS = "router_params";

}
