/*
 * Shows the signed-in employer's job postings as a paged list, with filters, an empty or error
 * state, and an action bar on each item. Each load runs a GetJobListTask and feeds its result to a
 * GetListSubscriber. That subscriber either replaces the adapter data for page 1 or appends a
 * later page. The fields currentPage, currentRecruitmentStatus and currentStatus hold the paging
 * and filter state. refreshListData is the one reload path, reached from lifecycle callbacks,
 * RxBus events, a local broadcast, activity results and the shelf flows. onAttach must run first
 * to capture the host activity, then onCreate registers the broadcast receiver, then onCreateView
 * builds the views and starts the first load.
 */
package com.dortefen.bangjob.job.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dortefen.bangbang.uicomponents.IMAlert;
import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangbang.uicomponents.customtoast.IMCustomToast;
import com.dortefen.bangbang.uicomponents.filterentities.BaseFilterEntity;
import com.dortefen.bangjob.R;
import com.dortefen.bangjob.business.BusinessProductHelper;
import com.dortefen.bangjob.business.activity.BusinessProductWebActivity;
import com.dortefen.bangjob.common.rx.task.job.GetJobListTask;
import com.dortefen.bangjob.common.rx.task.job.GetJobRefreshList;
import com.dortefen.bangjob.common.task.TaskManager;
import com.dortefen.bangjob.common.view.activity.WebViewDialogActivity;
import com.dortefen.bangjob.job.activity.JobMainInterfaceActivity;
import com.dortefen.bangjob.job.activity.JobResumeListActivity;
import com.dortefen.bangjob.job.adapter.JobManagementListAdapter;
import com.dortefen.bangjob.job.authentication.JobAuthGuide;
import com.dortefen.bangjob.job.dialog.AllJobUpStatusDialog;
import com.dortefen.bangjob.job.dialog.JobBusinessRemindDialog;
import com.dortefen.bangjob.job.dialog.JobJobRefreshDlg;
import com.dortefen.bangjob.job.dialog.JobRefreshTipDialog;
import com.dortefen.bangjob.job.dialog.PromoteListDialog;
import com.dortefen.bangjob.job.model.vo.BusinessProVo;
import com.dortefen.bangjob.job.model.vo.FreeRefreshEffectVO;
import com.dortefen.bangjob.job.model.vo.JobJobManagerVo;
import com.dortefen.bangjob.job.model.vo.JobRefreshListVO;
import com.dortefen.bangjob.job.task.BusinessProTask;
import com.dortefen.bangjob.job.task.GetAuthForCompany;
import com.dortefen.bangjob.job.task.SuperJobCardTask;
import com.dortefen.bangjob.job.vo.JobBusinessRemindVo;
import com.dortefen.client.core.logger.core.Logger;
import com.dortefen.client.core.rx.fun.subscriber.SimpleSubscriber;
import com.dortefen.client.core.rx.module.bus.RxBus;
import com.dortefen.client.core.rx.module.bus.event.EmptyEvent;
import com.dortefen.client.core.rx.module.bus.event.Event;
import com.dortefen.client.core.rx.module.bus.event.SimpleEvent;
import com.dortefen.bangjob.common.utils.DateUtil;
import com.dortefen.client.framework.base.BaseActivity;
import com.dortefen.client.framework.base.CommonWebViewActivity;
import com.dortefen.client.framework.base.ProxyEntity;
import com.dortefen.client.framework.base.RxActivity;
import com.dortefen.client.framework.base.RxFragment;
import com.dortefen.client.framework.base.ViewModelHelper;
import com.dortefen.client.framework.base.loadrecyclerview.RecyclerLoadMoreHelper;
import com.dortefen.client.framework.component.trace.ZCMTrace;
import com.dortefen.client.framework.constant.JobSharedKey;
import com.dortefen.client.framework.docker.Docker;
import com.dortefen.client.framework.jump.router.RouterManager;
import com.dortefen.client.framework.jump.router.RouterPacketHelper;
import com.dortefen.client.framework.protoconfig.api.APIFactory;
import com.dortefen.client.framework.protoconfig.module.bangjob.APIBangjob;
import com.dortefen.client.framework.protoconfig.module.bangjob.vo.JobPromotionVo;
import com.dortefen.client.framework.protoconfig.module.jobauth.callback.JobAuthGuideShowListener;
import com.dortefen.bangjob.job.model.vo.JobAuthIsSuccessVO;
import com.dortefen.client.framework.protoconfig.module.jobauth.vo.JobGuideAuthVo;
import com.dortefen.client.framework.protoconfig.module.jobedit.vo.JobJobManagerListVo;
import com.dortefen.client.framework.protoconfig.module.jobpublish.service.JobPublishService;
import com.dortefen.client.framework.protoconfig.module.router.RouterType;
import com.dortefen.client.framework.protoconfig.module.share.callback.OnPrefromClickListener;
import com.dortefen.client.framework.protoconfig.module.share.callback.OnShareListener;
import com.dortefen.client.framework.protoconfig.module.share.service.ModuleShareService;
import com.dortefen.client.framework.protoconfig.module.share.vo.JobRequestWxShareResultVo;
import com.dortefen.client.framework.protoconfig.module.share.vo.ShareInfo;
import com.dortefen.client.framework.protoconfig.serviceapi.been.Wrapper02;
import com.dortefen.client.framework.roll.RollManager;
import com.dortefen.client.framework.rx.retrofit.ErrorResultHelper;
import com.dortefen.client.framework.user.login.wuba.user.JobUserInfo;
import com.dortefen.client.framework.utils.CollectionUtils;
import com.dortefen.client.framework.utils.sp.SpManager;
import com.dortefen.client.module.job.detail.helper.JobShelfDialogHelper;
import com.dortefen.client.module.job.detail.helper.JobShelfOffHelper;
import com.dortefen.client.module.job.detail.helper.ShelfViewModel;
import com.dortefen.client.module.job.detail.task.JobPositionRecoverTask;
import com.dortefen.client.module.job.detail.task.JobQWZBusinessTask;
import com.dortefen.client.module.job.detail.task.JobQWZPreShelfupTask;
import com.dortefen.client.module.job.detail.task.JobQWZShelfDownTask;
import com.dortefen.client.module.job.detail.task.JobQWZShelfupTask;
import com.dortefen.client.module.job.detail.task.JobShelfDownDialogTask;
import com.dortefen.client.module.job.detail.task.JobShelfUpTask;
import com.dortefen.client.module.job.detail.view.dialog.OnButtonClickListener;
import com.dortefen.client.module.job.detail.view.dialog.SingleUpShelveGuideDialog;
import com.dortefen.client.module.job.detail.view.dialog.UpShelveGuideDialog;
import com.dortefen.client.module.job.detail.vo.JobQWZBusinessVo;
import com.dortefen.client.module.job.detail.vo.JobQWZPreShelfupVo;
import com.dortefen.client.module.job.detail.vo.JobQWZShelfDownDialogVo;
import com.dortefen.client.module.job.detail.vo.JobQWZShelfDownVo;
import com.dortefen.client.module.job.detail.vo.JobQWZShelfupVo;
import com.dortefen.client.module.job.detail.vo.JobQWZpopupVo;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;

import org.json.JSONException;
import org.json.JSONObject;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

/**
 * Works with an optional parent fragment, set through setJobManagementFragment, for the navigation
 * reload, the hiring action, the expanded state and the resume-list launch. Every use of that
 * parent is guarded by a null check, so the list still loads without one.
 */
public class JobJobFragment extends RxFragment {

    private static final String TAG = "JobJobFragment";

    /**
     * Page size used to decide whether more pages exist. A response with 30 or more items keeps
     * load-more enabled. A response of 12 items marks the end of the list.
     */
    private static final int COUNT = 30;
    private RecyclerView mRecyclerView;
    private NestedScrollView mErrorLayout;
    private NestedScrollView mNoDataLayout;
    private IMTextView mTvTips;
    private Button mBtnPublish;
    private JobManagementListAdapter mJobManagementListAdapter;
    /**
     * Holds the item list of the most recent first page. Later pages go straight into the adapter
     * through addData and do not replace this field.
     */
    private ArrayList<JobJobManagerListVo> mDataArr;
    private JobManagementFragment mJobManagementFragment;
    /**
     * Makes sure the refresh-tip request in showGuaid runs at most once while this fragment
     * exists. onDestroy sets it back to false.
     */
    private boolean NOT_SHOW_REFRESH_ALERT = false;
    /**
     * One-based page index for GetJobListTask. It is reset to 1 on every reload and raised before
     * each load-more request. A failed load-more lowers it again.
     */
    private int currentPage = 1;
    /**
     * Recruitment-status filter sent with every list request. The value -1 is used on the first
     * load and whenever a filter id cannot be parsed.
     */
    private int currentRecruitmentStatus = -1;
    /**
     * Type filter sent with every list request. onFilterChange resets it to -1 when no type entity
     * is given or its id cannot be parsed.
     */
    private int currentStatus = -1;
    /**
     * Set in onAttach only when the host is a JobMainInterfaceActivity, and null otherwise. The
     * refresh alert and the to-top flow check it for null before use.
     */
    private JobMainInterfaceActivity activity;
    /**
     * Stays false until the first onResume, so that first resume does not reload the list that
     * initView has just requested. Every later resume reloads.
     */
    private boolean isNeedRefresh;
    public static final String SP_KEY_EXPIRE_DIALOG_SHOW = "expire_dialog_show";
    public static final int VALUE_EXPIRE_TRUE = 1;
    /**
     * One day in milliseconds: 24 * 60 * 60 * 1000 = 86,400,000.
     */
    public static final int TIME_EXPIRE_ONE_DAY = 24 * 60 * 60 * 1000;
    /**
     * Source value passed to every QWZ shelf-up, shelf-down and business task started from this
     * list.
     */
    public static final String SHELF_UP_DOWN_ZPFROM = "1";
    /**
     * Refresh-tip dialog, built once on first need in showRefreshAlert and reused after that.
     */
    private JobRefreshTipDialog dialog;
    /**
     * Set of shared positions for the current day, restored or reset by initShareState before the
     * first page can arrive.
     */
    private HashSet<String> shareSet;
    private JobRequestWxShareResultVo wxShareResultVo;
    private boolean hasAuthGuide;
    private String bsSource;
    /**
     * Receives onRefreshComplete after each first-page result or failure, and onExpanded after a
     * float-button scroll to the top settles.
     */
    private OnJobChildOperationListener mOnJobChildOperationListener;
    private RecyclerLoadMoreHelper mViewHelper;
    private TextView headCardDoAuthBtn;
    private View mAuthGuideHeader;
    /**
     * Receiver for local "job_status_change" broadcasts. It is registered in onCreate and
     * unregistered in onDestroy with the same instance.
     */
    private JobStatusChangeReceiver mJobStatusReceiver;
    private IntentFilter filter = new IntentFilter();
    /**
     * onActivityResult reloads the list whenever a result comes back for this code or any of the
     * three below it.
     */
    public static final int SET_BOUTIQUE_REQUEST_CODE = 12000;   //设置精聘
    public static final int TO_TOP_REQUEST_CODE = 12001;   //职位置顶
    public static final int AUTHENTICATION_REQUEST_CODE = 291;      //公司认证
    public static final int UPGRADE_COMPETITIVE_REQUEST_CODE = 2120;      //升级有竞争力信息

    private View mFloatBtn;
    public static boolean ISCLICKAUTHGUIDE = false;

    private JobFilterPopupWindow jobFilterPopupWindow = null;
    /**
     * Set when the float button starts a smooth scroll to the top. The scroll listener reads it
     * once the scroll goes idle, clears it and calls onExpanded, so that callback fires once per
     * button press.
     */
    private boolean isFloatBtnClick;
    /**
     * Debounce window for list-refresh events. mLastClickTime holds the time of the last event
     * that was let through by isFastReceive.
     */
    private static final int MIN_CLICK_INTERVAL = 500;
    private long mLastClickTime;

    private ShelfViewModel shelfViewModel;
        /**
         * Creates the shelf view model on first use, with this fragment passed as the owner, and
         * returns the same instance after that.
         */
        private ShelfViewModel getVM() {
            if (shelfViewModel == null) {
                shelfViewModel = ViewModelHelper.getVM(this, ShelfViewModel.class);
            }
            return shelfViewModel;

    }
    private JobManagerViewModel jobManagerViewModel;
    /**
     * Creates the manager view model on first use, with the host activity passed as the owner
     * rather than the fragment. This view model backs the filter loading and the type-filter
     * lookup.
     */
    private JobManagerViewModel getManagerVM() {
        if (jobManagerViewModel == null) {
            jobManagerViewModel = ViewModelHelper.getVM(getActivity(), JobManagerViewModel.class);
        }
        return jobManagerViewModel;
    }
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The cast is done only after the instanceof check. Any other host leaves the activity
        // field null.
        if (activity instanceof JobMainInterfaceActivity) {
            this.activity = (JobMainInterfaceActivity) activity;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The receiver is registered before any view exists, and it stays registered until
        // onDestroy.
        mJobStatusReceiver = new JobStatusChangeReceiver();
        filter.addAction("job_status_change");
        LocalBroadcastManager.getInstance(mActivity).registerReceiver(mJobStatusReceiver, filter);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // initView runs before onObserveVM, so the list and its adapter already exist when a
        // live-data value is delivered.
        View view = inflater.inflate(R.layout.fragment_job_job, container, false);
        initView(view, container);
        onObserveVM();
        return view;
    }

    /**
     * Observes with the view lifecycle owner, so the observers are removed when the view is
     * destroyed and added again with a new view. A true shelf result reloads the list. Off-shelf
     * result codes are handled as follows: 0 reloads the list, -3 opens a page, -4 and -15 report
     * a URL, and -5, -7 and -14 report a limit. Any other code is ignored.
     */
    private void onObserveVM() {
        getVM().getShelfLiveData().observe(getViewLifecycleOwner(), aBoolean -> {
            if (aBoolean != null && aBoolean) {
                refreshListData();
            }
        });
        getVM().getOffShelfLiveData().observe(getViewLifecycleOwner(), wrapper -> {
            if (wrapper == null) {
                return;
            }
            if (wrapper.resultcode == 0) {
                // 下架成功
                refreshListData();
            } else if (-3 == wrapper.resultcode) {
                if (wrapper.result != null) {
                    try {
                        // The result is turned into a string and parsed as JSON to read its "url"
                        // field. A malformed result is caught, and no page is opened. An empty url
                        // also opens nothing.
                        JSONObject json = new JSONObject(wrapper.result.toString());
                        String url = json.optString("url");
                        if (!TextUtils.isEmpty(url)) {
                            CommonWebViewActivity.startActivity(activity, url);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
            } else if (-4 == wrapper.resultcode || -15 == wrapper.resultcode) {
                JobShelfOffHelper.downShelfUrlReport(wrapper, pageInfo(), getIMActivity());

            } else if (-5 == wrapper.resultcode || -7 == wrapper.resultcode
                    || -14 == wrapper.resultcode) {
                JobShelfOffHelper.downShelfLimitReport(wrapper, getIMActivity());
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        ZCMTrace.trace(pageInfo(), "bjob_jobmanage_show");
        if (isNeedRefresh) {
            refreshListData();
            if (mJobManagementFragment != null) {
                mJobManagementFragment.getJobNavigation();
            }
        } else {
            isNeedRefresh = true;
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Scrolls back to the top when the page becomes visible while the parent reports itself
        // expanded. With no parent, getExpanded returns true. The null check covers calls made
        // before the view exists.
        if (isVisibleToUser && mRecyclerView != null && getExpanded()) {
            mRecyclerView.scrollToPosition(0);
        }
    }

    /**
     * initShareState has to run first because GetListSubscriber logs shareSet.toString() on the
     * first page and would fail on a null set. The views, adapter, load-more helper and listeners
     * are all set up before the first request starts at the end of this method.
     */
    private void initView(View view, ViewGroup container) {
        initShareState();
        mRecyclerView = view.findViewById(R.id.management_job_recycler_view);
        mNoDataLayout = view.findViewById(R.id.layout_no_data);
        mErrorLayout = view.findViewById(R.id.layout_error);
        mTvTips = view.findViewById(R.id.tv_new_tips);
        mBtnPublish = view.findViewById(R.id.new_btn);
        // The tip's tag is the tips state that resetNoDataView stores just before it shows the
        // no-data layout, which holds this button. A state of 1 opens the promotion page, with the
        // last argument set to 14 for VIP users and 13 otherwise. Any other state starts the
        // parent's hiring action.
        mBtnPublish.setOnClickListener(v -> {
            // 设置职位投放
            if ((int) mTvTips.getTag() == 1) {
                if (isVipUser()) {
                    APIFactory.api(APIBangjob.class).gotoJobPromotionAct(new JobPromotionVo(8, getBsSource(), 14));
                } else {
                    APIFactory.api(APIBangjob.class).gotoJobPromotionAct(new JobPromotionVo(8, getBsSource(), 13));
                }
                ZCMTrace.trace(pageInfo(), "bjob_gl_promotion_guide_click");
            } else {
                if (mJobManagementFragment != null) {
                    mJobManagementFragment.doHiringAction();
                    ZCMTrace.trace(pageInfo(), "bjob_gl_guide_click");
                }
            }
        });
        mFloatBtn = view.findViewById(R.id.bottom_float_btn);
        headCardDoAuthBtn = view.findViewById(R.id.head_card_do_auth_btn);
        mAuthGuideHeader = LayoutInflater.from(mActivity).inflate(R.layout.header_manager_list_auth_guide_layout, container, false);

        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mJobManagementListAdapter = new JobManagementListAdapter(pageInfo(), mActivity);
        mRecyclerView.setAdapter(mJobManagementListAdapter);
        // The lambda reads the filter fields at the moment it is called, so load-more always asks
        // for the next page under the filters currently in force.
        mViewHelper = new RecyclerLoadMoreHelper<JobJobManagerListVo>(mRecyclerView, mJobManagementListAdapter,
                () -> getMoreJobList(currentRecruitmentStatus, currentStatus));

        // Default end-of-list text. GetListSubscriber replaces it with the server's pull-up
        // message when a short page arrives and the list is not empty.
        mViewHelper.moreViewHolder.setTextNoneMore("没有更多结果啦~");
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // The float button appears once the first visible item index is above 10, for
                // example at index 11, and is hidden again at index 10 or below. Visibility is
                // only updated when the scroll state changes.
                if (linearLayoutManager.findFirstVisibleItemPosition() > 10) {
                    mFloatBtn.setVisibility(View.VISIBLE);
                } else {
                    mFloatBtn.setVisibility(View.GONE);
                }

                if (newState == RecyclerView.SCROLL_STATE_IDLE && isFloatBtnClick) {
                    isFloatBtnClick = false;
                    if (mOnJobChildOperationListener != null) {
                        mOnJobChildOperationListener.onExpanded();
                    }
                }
            }
        });

        mFloatBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                if (mRecyclerView != null) {
                    // Starts a smooth scroll and marks the press, so the idle branch of the scroll
                    // listener can call onExpanded once the scroll ends.
                    mRecyclerView.smoothScrollToPosition(0);
                    isFloatBtnClick = true;
                }
            }
        });

        headCardDoAuthBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                ZCMTrace.trace(pageInfo(), "bjob_manager_position_auth_click");
                // Opens the authentication list page through the router, with 2 as its argument.
                RouterPacketHelper.openAuthList(2).jump(mActivity);
            }
        });
        // Every item action from the adapter is routed to onJobItemClick, with the action code,
        // the item, the button and the view.
        mJobManagementListAdapter.setJobManagerListener((action, vo, child, v) -> onJobItemClick(action, vo, child, v));

        // The busy indicator stays on until the first-page subscriber or its error path turns it
        // off.
        setOnBusy(true);
        // The first list request is started here, before the RxBus subscriptions below are
        // registered.
        initList();
        loadFilter();
        initPromoteTask();
        refreshJobListEvent();
        doInitRxEvent();
    }

    public void loadFilter() {
        getManagerVM().loadFilter();
    }

    /**
     * 获取初始化相关的推送及监听
     */
    private void doInitRxEvent() {
        // 获取认证状态成功监听事件；
        initAuthStateListenerEvent();
        initSetJingpinSucess();

        initUpdateCurrentLsitData();
        initNormalPublishSuccess();
        initShelfRxBus();
    }

    /**
     * 初始化列表数据
     */
    private void initList() {
        // Loads page 1 with no filters (-1, -1). It does not change the stored filter fields,
        // which keep their initial -1 values on first load.
        currentPage = 1;
        regetJobList(-1, -1, 1);
    }

    /**
     * Every call uses a first-page subscriber, so its result replaces the adapter data rather than
     * adding to it.
     */
    private void regetJobList(int recruitmentStatus, int status, int curPage) {
        addSubscription(new GetJobListTask(pageInfo(), recruitmentStatus, status, curPage)
                .exeForObservable()
                .subscribe(new GetListSubscriber(true)));
    }

    /**
     * 当天未展示过时，获取并展示推广弹窗
     */
    private void initPromoteTask() {
        // The stored value is the time the promote dialog was last shown. A value of 0 means it
        // has never been shown. A time from any earlier day also triggers the request.
        long dialogTime = SpManager.getUserSp().getLong(JobSharedKey.JOB_LIST_GUIDE_PROMOTE_SHOW, 0);
        if (0 == dialogTime ||
                !DateUtil.isToday(dialogTime)) {
            // The result is moved to the main thread because it may show a dialog. The dialog is
            // shown only when the response is not null and its isShow equals 1.
            addSubscription(submitForObservable(new BusinessProTask())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new SimpleSubscriber<BusinessProVo>() {
                        @Override
                        public void onNext(BusinessProVo businessProVo) {
                            super.onNext(businessProVo);
                            if (businessProVo == null) return;
                            if (1 != businessProVo.isShow) return;
                            PromoteListDialog.show(getIMActivity(), businessProVo);
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                        }
                    }));
        }
    }

    /**
     * 刷新列表数据
     */
    private void refreshListData() {
        // Reloads page 1 under the current filters and asks the parent to reload its navigation
        // data. Most reload triggers in this fragment end up here.
        refreshJobList(currentRecruitmentStatus, currentStatus);
        if (mJobManagementFragment != null) {
            mJobManagementFragment.getJobNavigation();
        }
    }

    /**
     * 刷新列表数据
     */
    private void refreshJobList(int recruitmentStatus, int status) {
        // Puts the page back to 1, so the next load-more asks for page 2.
        currentPage = 1;
        regetJobList(recruitmentStatus, status, 1);
    }

    /**
     * 下拉刷新
     */
    private void pullDownToRefresh() {
        refreshListData();
    }

    /**
     * 上拉加载
     */
    public void getMoreJobList(int recruitmentStatus, int status) {
        // The page number is raised before the request starts. If the request fails,
        // GetListSubscriber.onError lowers it again. For example, after page 1 a pull-up asks for
        // page 2. If that fails, the counter goes back to 1 and the next pull-up asks for page 2
        // again.
        currentPage++;
        addSubscription(new GetJobListTask(pageInfo(), recruitmentStatus, status, currentPage)
                .exeForObservable()
                .subscribe(new GetListSubscriber(false)));
    }

    @Override
    public void onResponse(ProxyEntity proxyEntity) {

        setOnBusy(false);
        int code = proxyEntity.getErrorCode();
        String action = proxyEntity.getAction();
        // This action is handled before the error-code check because its error code carries the
        // refresh state that handleGetJobRefreshState reads. A non-zero value here is not a
        // failure.
        if (proxyEntity.getAction().equals("get_job_refresh_state")) {
            handleGetJobRefreshState(proxyEntity);
            refreshListData();
            return;
        }
        // For every other action a non-zero code is a failure. Its data, when present, is shown as
        // a toast, and the refresh spinner is ended.
        if (proxyEntity.getErrorCode() != 0) {
            // 失败
            if (proxyEntity.getData() != null)
                IMCustomToast.makeText(mActivity, proxyEntity.getData().toString(), 2).show();
            if (mOnJobChildOperationListener != null) {
                mOnJobChildOperationListener.onRefreshComplete();
            }
            return;
        }
        if (proxyEntity.getAction().equals("GET_REFRESH_CONDITION_FAIL")) {
            IMCustomToast.makeText(mActivity, proxyEntity.getData().toString(), 2).show();
        } else if (proxyEntity.getAction().equals("refresh_or_essence_job")) { // 刷新职位success
            IMCustomToast.makeText(mActivity, proxyEntity.getData().toString(), 1).show();
            refreshListData();
        } else if (proxyEntity.getAction().equals("action_get_shate_info")) {
            // The data is either share content, which opens the share panel, or a Wrapper02, whose
            // message is shown instead. Both branches need a FragmentActivity host.
            if (mActivity instanceof FragmentActivity && proxyEntity.getData() instanceof JobRequestWxShareResultVo) {
                share((JobRequestWxShareResultVo) proxyEntity.getData(), (FragmentActivity) mActivity);
            } else if (mActivity instanceof FragmentActivity && proxyEntity.getData() instanceof Wrapper02) {
                showMsg(((Wrapper02) proxyEntity.getData()).resultmsg);
            }
        } else if ("action_auth_guide".equals(action)) {
            JobAuthIsSuccessVO data = (JobAuthIsSuccessVO) proxyEntity.getData();
            JobUserInfo.getInstance();
        }
    }

    /**
     * Decides which of the list, error layout or no-data layout is visible. A non-empty adapter
     * always shows the list. An empty one shows the error layout when isCerting is true, and the
     * no-data layout otherwise. vo is read only in the no-data branch, so a null vo is allowed
     * only together with isCerting true or a non-empty list.
     */
    private void resetNoDataView(boolean isCerting, String authFailMsg, JobJobManagerVo vo) {
        if (mJobManagementListAdapter.getData() != null && mJobManagementListAdapter.getData().size() != 0) {
            mErrorLayout.setVisibility(View.GONE);
            mNoDataLayout.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.VISIBLE);
        } else {
            if (isCerting) {
                mErrorLayout.setVisibility(View.VISIBLE);
                // The auth button on the error card is hidden when the parent already shows its
                // own certification button. When it is shown, its display is traced.
                if (mJobManagementFragment != null && mJobManagementFragment.showCertBtn) {
                    headCardDoAuthBtn.setVisibility(View.GONE);
                } else {
                    headCardDoAuthBtn.setVisibility(View.VISIBLE);
                    ZCMTrace.trace(pageInfo(), "bjob_manager_position_auth_show");
                }
                mNoDataLayout.setVisibility(View.GONE);
                TextView errorMsgTv = mErrorLayout.findViewById(R.id.layout_error_msg_tv);
                if (errorMsgTv != null) {
                    // An empty or null message falls back to a generic network-error text. This is
                    // the text shown when the list load itself fails.
                    errorMsgTv.setText(TextUtils.isEmpty(authFailMsg) ? "网络异常，刷新一下吧～" : authFailMsg);
                }

            } else {
                // A tips state of 1 shows the server's promotion tip with a "set now" button. Any
                // other state shows the plain "no job yet" tip with a "publish now" button.
                int newState = vo.getTipsState();
                if (newState == 1) {
                    String tipMessage = vo.getTipsMessage();
                    if (!TextUtils.isEmpty(tipMessage)) {
                        // Html.fromHtml collapses plain newlines like other whitespace, so the
                        // newlines are turned into <br> to keep the server's line breaks.
                        mTvTips.setText(Html.fromHtml(tipMessage.replace("\n", "<br>")));
                    }
                    mBtnPublish.setText("立即设置");
                    ZCMTrace.trace(pageInfo(), "bjob_gl_promotion_guide_show");
                } else {
                    mBtnPublish.setText("立即发布");
                    mTvTips.setText(Html.fromHtml("还没有职位"));
                    ZCMTrace.trace(pageInfo(), "bjob_gl_guide_show");
                }
                // The state is stored on the tip view so that the click handler of mBtnPublish can
                // choose between the promotion page and hiring.
                mTvTips.setTag(newState);
                mErrorLayout.setVisibility(View.GONE);
                mNoDataLayout.setVisibility(View.VISIBLE);
            }
            mRecyclerView.setVisibility(View.GONE);
        }
    }

    /**
     * 获取刷新提示
     */
    private void showGuaid() {

        // Only the first call in this fragment's lifetime sends the request. The flag is set right
        // after the request is started, without waiting for its result.
        if (!NOT_SHOW_REFRESH_ALERT) {
            // 判断弹框有没有弹出过
            initRefreshAlertShow();
            NOT_SHOW_REFRESH_ALERT = true;
        }
    }

    /**
     * 初始化弹框
     */
    private void initRefreshAlertShow() {
        // The tip text joins the server's count tip and cost tip with a " | " separator in a
        // colored font tag. For example, count text "A" and cost text "B" become "A<font
        // color='#cedaff'> | </font>B". Nothing is shown when the response or its job list is null
        // or empty.
        addSubscription(submitForObservable(new GetJobRefreshList())
                .subscribe(new SimpleSubscriber<FreeRefreshEffectVO>() {
                    @Override
                    public void onNext(FreeRefreshEffectVO freeRefreshEffectVO) {
                        if (freeRefreshEffectVO != null
                                && freeRefreshEffectVO.getJobList() != null
                                && freeRefreshEffectVO.getJobList().size() != 0) {   //如果数据不为空
                            String refreshcosttips = freeRefreshEffectVO.getRefreshcosttips();

                            String refreshtips = freeRefreshEffectVO.getRefreshnumtips()
                                    + "<font color='#cedaff'>" + " | " + "</font>" + refreshcosttips;
                            showRefreshAlert(freeRefreshEffectVO.getJobList(), refreshtips);
                        }
                    }
                }));
    }

    /**
     * 展示高效提供刷新的弹框
     */
    private void showRefreshAlert(ArrayList<JobRefreshListVO> jobList, String refreshtips) {
        if (jobList != null && jobList.size() != 0) {
            // The dialog is built with the first job list and tip text it receives. Later calls
            // reuse that dialog unchanged.
            if (dialog == null) {
                dialog = new JobRefreshTipDialog(mActivity,
                        R.style.dialog_goku,
                        jobList,
                        refreshtips);
            }
            // The dialog is queued through RollManager only while the host's current tab is the
            // management tab. A null host activity skips it.
            if (activity != null && activity.mTabIndicator.isCurTabManagement()) {
                RollManager.enqueueApply(getIMActivity(), dialog.getRollHolder());
            }
        }
    }

    public void setJobManagementFragment(JobManagementFragment jobManagementFragment) {
        this.mJobManagementFragment = jobManagementFragment;
    }

    public void setOnJobChildOperationListener(OnJobChildOperationListener onJobChildOperationListener) {
        this.mOnJobChildOperationListener = onJobChildOperationListener;
    }

    /**
     * Public entry that reloads page 1 with the current filters.
     */
    public void setOnRefresh() {
        refreshListData();
    }


    /**
     * Turns the filter entities into numeric ids and reloads. A null status entity keeps the
     * current recruitment status, while a null type entity resets the type to -1. An id of "2"
     * becomes 2, and "abc" becomes -1.
     */
    public void onFilterChange(BaseFilterEntity statusEntity, BaseFilterEntity typeEntity) {
        Logger.d(TAG, String.format("statusFilter:%s, typeFilter:%s", statusEntity, typeEntity));
        if (statusEntity != null) {
            try {
                currentRecruitmentStatus = Integer.parseInt(statusEntity.getmId());
            } catch (Exception ignore) {
                currentRecruitmentStatus = -1;
            }
        }

        if (typeEntity == null) {
            currentStatus = -1;
        } else {
            try {
                currentStatus = Integer.parseInt(typeEntity.getmId());
            } catch (Exception ignore) {
                currentStatus = -1;
            }
        }

        refreshListData();
        setOnBusy(true);
    }

    /**
     * Dispatches adapter actions by code. Codes 0, 5 and 8 open the detail page. Codes 2 and 9
     * open the button's URL. 22 opens the resume list, or the detail page when the job state is 7.
     * 23 follows the card's bottom guide type. Codes with no case of their own open the button's
     * URL and trace the button type.
     */
    private void onJobItemClick(int action, JobJobManagerListVo vo, JobJobManagerListVo.OptButton button, View view) {
        switch (action) {
            case 0://点击 item 进入详情
                startView(vo);
                break;
            case 1://刷新职位
                ZCMTrace.trace(pageInfo(), "zcm_position_mgr_list_bottom_btn_click", "1");
                superJobCard(vo);
                break;
            case 2:
                ZCMTrace.trace(pageInfo(), "zcm_position_mgr_list_bottom_btn_click", "2");
                if (button != null) {
                    RouterManager.getInstance().handRouter(getIMActivity(), button.url, RouterType.WEB);
                }
                break;
            case 3://点击职位置顶
                ZCMTrace.trace(pageInfo(), "zcm_position_mgr_list_bottom_btn_click", "3");
                getToTopIsGuideAuth(vo, button);
                break;
            case 4://职位恢复
                ZCMTrace.trace(pageInfo(), "zcm_position_mgr_list_bottom_btn_click", "14");
                setOnBusy(true);
                // The busy indicator is cleared on success and on error. A successful recover
                // always reloads the list and shows the server message only when it is not empty.
                addSubscription(new JobPositionRecoverTask(vo.getJobId())
                        .exeForObservable()
                        .subscribe(new SimpleSubscriber<Wrapper02>() {
                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                setOnBusy(false);
                            }

                            @Override
                            public void onNext(Wrapper02 wrapper) {
                                setOnBusy(false);
                                if (wrapper != null && !TextUtils.isEmpty(wrapper.resultmsg)) {
                                    IMCustomToast.show(getIMActivity(), wrapper.resultmsg);
                                }
                                refreshListData();
                            }
                        }));
                break;
            case 5://点击 item 进入详情
                ZCMTrace.trace(pageInfo(), "zcm_position_mgr_list_bottom_btn_click", "5");
                startView(vo);
                break;
            case 6://点击职位修改
                ZCMTrace.trace(pageInfo(), "zcm_position_mgr_list_bottom_btn_click", "6");
                JobPublishService jobInterfaceApi = Docker.getModuleGlobalManager().getModuleApi(JobPublishService.class);
                if (jobInterfaceApi != null) {
                    // The context is cast to BaseActivity, so this case needs a host of that type.
                    // A missing publish module makes the click do nothing.
                    jobInterfaceApi.openJobModifyAct((BaseActivity) getContext(), vo, false, -1);
                }
                break;
            case 8:
                ZCMTrace.trace(pageInfo(), "zcm_position_mgr_list_bottom_btn_click", "8");
                startView(vo);
                break;
            case 9:
                ZCMTrace.trace(pageInfo(), "zcm_position_mgr_list_bottom_btn_click", "9");
                if (button != null) {
                    RouterManager.getInstance().handRouter(getIMActivity(), button.url, RouterType.WEB);
                }
                break;
            case 10:
                ZCMTrace.trace(pageInfo(), "zcm_position_mgr_list_bottom_btn_click", String.valueOf(10));
                openJobSpread(vo);
                break;
            case 20://58上下架
                wubaShelf(vo);
                break;
            case 21://赶集上下架
                ganjiShelf(vo);
                break;
            case 22:
                ZCMTrace.trace(pageInfo(), "bjob_manage_job_card_resume_click", "" + vo.getUnreadNum(), vo.getJobId(), vo.getTitle());
                if (vo.getJobState() == 7) {
                    startView(vo);
                } else {
                    clickResume(vo);
                }
                break;
            case 23:
                if (vo.cardBottomGuide != null) {
                    // Guide type 0 opens the jump route, 1 refreshes the job, 2 puts the job on
                    // shelves with "2", 3 opens the modify page and 4 opens the field template
                    // editor. Any other type does nothing.
                    switch (vo.cardBottomGuide.guideType) {
                        case 0:
                            RouterManager.getInstance().handRouter(getIMActivity(), vo.cardBottomGuide.jumpRoute, RouterType.WEB);
                            break;
                        case 1:
                            superJobCard(vo);
                            break;
                        case 2:
                            getVM().putJobOnShelves((BaseActivity) getIMActivity(), vo.getJobId(), "2");

                            break;
                        case 3:
                            JobPublishService jobInterfaceApi1 = Docker.getModuleGlobalManager().getModuleApi(JobPublishService.class);
                            if (jobInterfaceApi1 != null) {
                                jobInterfaceApi1.openJobModifyAct((BaseActivity) getContext(), vo, false, -1);
                            }
                            break;
                        case 4://补充字段模版
                            if (Docker.getGlobalVisitor() != null) {
                                Docker.getGlobalVisitor().goToNumberFieldModify(getIMActivity(),
                                        vo.getJobId(), vo.cardBottomGuide.moduleKeyName);
                            }
                            break;
                        default:

                            break;
                    }
                }
                break;
            case 24://全网招
                ZCMTrace.trace(pageInfo(), "b_position_management_list_quanwangzhao_wenhao_click")
                        .setPageInfo(pageInfo()).setPageType("zp_b_position_management_list").traceForNew(false);
                showQWZJobStatusDialog(vo);
                break;
            case 25:
                clickStartOrStopJob(vo);
                break;
            default:
                if (button != null) {
                    RouterManager.getInstance().handRouter(getIMActivity(), button.url, RouterType.WEB);
                    ZCMTrace.trace(pageInfo(), "zcm_position_mgr_list_bottom_btn_click", String.valueOf(button.type));
                }
                break;
        }
    }


    private void openJobSpread(JobJobManagerListVo vo) {
        // Runs only when the context is an RxActivity. For any other context the click does
        // nothing.
        if (getContext() instanceof RxActivity) {
            RxActivity activity = (RxActivity) getContext();
            Docker.getGlobalVisitor().handleJobSpread(vo, 1, activity);
        }
    }


    /**
     * Refreshes one job. A result type of 0 shows the title as a failure toast. Any other type is
     * turned into guide data and shown in a dialog, and its positive button reloads the list. If
     * that guide data is null, nothing is shown.
     */
    private void superJobCard(JobJobManagerListVo vo) {
        // 刷新职位
        setOnBusy(true);
        addSubscription(new SuperJobCardTask(vo.getJobId()).exeForObservable()
                .subscribe(new SimpleSubscriber<JobShelfUpTask.JobShelfUpResult>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        setOnBusy(false);
                        ErrorResultHelper.showErrorMsg(e);
                    }

                    @Override
                    public void onNext(JobShelfUpTask.JobShelfUpResult result) {
                        super.onNext(result);
                        setOnBusy(false);
                        if (result.type == 0) {
                            IMCustomToast.showFail(mActivity, result.msgTitle);
                        } else {
                            SingleUpShelveGuideDialog.GuideVo vo = SingleUpShelveGuideDialog.GuideVo.shelfUpResultToGuideVo(result);
                            if (vo == null) return;
                            JobShelfDialogHelper.show(mActivity, vo, result, 1, new OnButtonClickListener() {
                                @Override
                                public void onClickPositive() {
                                    refreshListData();
                                }

                                @Override
                                public void onClickCancel() {

                                }
                            });
                        }
                    }
                })

        );
    }


    /**
     * 点击简历入口：打点并进入简历列表
     *
     * @param vo
     */
    private void clickResume(JobJobManagerListVo vo) {
        // The resume-list page is started through the parent fragment with request code 50002.
        // Without a parent the click is traced, but no page opens.
        logTaceForResumeClick(vo);

        Intent intent = new Intent(mActivity, JobResumeListActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("vo", vo);
        intent.putExtras(bundle);
        if (mJobManagementFragment != null) {
            mJobManagementFragment.startActivityForResult(intent, 50002);
        }
    }

    /**
     * Fills the share data from the server result. An exception while filling it is swallowed and
     * leaves the data partly set. Nothing opens when the result or its option list is null.
     */
    private void share(JobRequestWxShareResultVo shareResult, final FragmentActivity fragActivity) {
        ShareInfo shareInfo = null;
        try {
            // The result is kept in a field because the completion callback reads it later. A
            // newer share replaces it before an older callback can run.
            wxShareResultVo = shareResult;
            shareInfo = new ShareInfo();
            shareInfo.setUrl(wxShareResultVo.getShareUrl());
            shareInfo.setTitle(wxShareResultVo.getTitle());
            shareInfo.setText(wxShareResultVo.getDesc());
            shareInfo.setImageUrl(wxShareResultVo.getPicUrl());

        } catch (Exception e) {
        }
        if (shareInfo == null || null == wxShareResultVo || wxShareResultVo.shareOptionList == null) {
            return;
        }
        ModuleShareService moduleShareService = Docker.getModuleGlobalManager().getModuleApi(ModuleShareService.class);
            if (moduleShareService != null) {
                moduleShareService.openShare(fragActivity.getSupportFragmentManager(),
                        shareInfo, wxShareResultVo.shareOptionList, new OnShareListener() {
                            @Override
                            public void onSharing(int platformId) {

                            }

                            @Override
                            public void onCompleted(int platformId) {
                                String tracePlatform = "0";
                                // Maps the panel's platform id to a trace code: 0 becomes "2", 1
                                // becomes "1", 2 becomes "4" and 3 becomes "3". Any other id keeps
                                // "0".
                                switch (platformId) {
                                    case 0:
                                        tracePlatform = "2";
                                        break;
                                    case 1:
                                        tracePlatform = "1";
                                        break;
                                    case 2:
                                        tracePlatform = "4";
                                        break;
                                    case 3:
                                        tracePlatform = "3";
                                        break;
                                }
                                ZCMTrace.trace(pageInfo(), "zcm_joblist_share_success", tracePlatform);
                                TaskManager.commitTask("1029");
                                // A coin code of 2 or -2 shows the mission message. The toast is
                                // skipped when the activity is null or a destroyed BaseActivity,
                                // because the callback can come after the page has closed.
                                if (wxShareResultVo != null && (wxShareResultVo.getCoincode() == 2
                                        || wxShareResultVo.getCoincode() == -2)) {
                                    ZCMTrace.trace(pageInfo(), "zcm_share_coin_notice_show");
                                    if (mActivity == null) {
                                        return;
                                    }
                                    if (mActivity instanceof BaseActivity) {
                                        if (((BaseActivity) mActivity).isDestroyed()) {
                                            return;
                                        }
                                    }
                                    IMCustomToast.makeText(mActivity, wxShareResultVo.getMissionmsg(),
                                            1).show();

                                }
                            }

                            @Override
                            public void onFailed(int platformId, String msg) {

                            }

                            @Override
                            public void onCanceled(int platformId) {
                            }
                        }, new OnPrefromClickListener() {
                            @Override
                            public void onPlatformClick(int formId) {
                                ModuleShareService service = Docker.getModuleGlobalManager().getModuleApi(ModuleShareService.class);
                                ZCMTrace.trace(pageInfo(), "zcm_job_share_click", service == null ? "" : service.getTracePlatform(formId));
                            }
                        });
            } else {
                Logger.td("share", "ModuleShareService is null");
            }
    }


    /**
     * Chooses one trace event by priority. Unread resumes win, then any resumes, then none. For
     * example, 0 unread and 3 total traces the "has" event.
     */
    private void logTaceForResumeClick(JobJobManagerListVo vo) {
        int unReadNum = vo.getUnreadNum();
        int jobResumeNum = vo.getJobResume();
        if (unReadNum > 0) {
            ZCMTrace.trace(pageInfo(), "bjob_manage_unread_click");
        } else if (jobResumeNum > 0) {
            ZCMTrace.trace(pageInfo(), "bjob_manage_has_tdjl_click");
        } else {
            ZCMTrace.trace(pageInfo(), "bjob_manage_no_tdjl_click");
        }
    }


    /**
     * Opens the job overview through ARouter and passes the whole item as a serializable extra.
     */
    private void startView(JobJobManagerListVo vo) {
        ZCMTrace.trace(pageInfo(), "bjob_manage_job_card_click");

        ARouter.getInstance()
                .build("/jobdetail/overview_activity")
                .withSerializable("get_vo", vo)
                .withString("modify_source", "SourceModifyJobChoosePositions")
                .navigation();
    }

    /**
     * Builds a simple alert whose positive button reloads page 1 under the current filters. The
     * negative button is hidden when its name is empty or null.
     */
    private void initializeAlert(Context context, String Title, String PositiveName, String NegativeName) {
        IMAlert.Builder alertBuilder = new IMAlert.Builder(context);
        alertBuilder.setEditable(false);
        alertBuilder.setTitle(Title);
        alertBuilder.setPositiveButton(PositiveName, new IMAlert.IOnClickListener() {
            @Override
            public void onClick(View view, int position) {
                // Confirming reloads from page 1 with the current filters.
                refreshJobList(currentRecruitmentStatus, currentStatus);
            }
        });
        if (TextUtils.isEmpty(NegativeName)) {
            alertBuilder.setIsShowNegativeButton(View.GONE);
        } else {
            alertBuilder.setNegativeButton(NegativeName, new IMAlert.IOnClickListener() {
                @Override
                public void onClick(View view, int position) {
                }
            });
        }
        IMAlert appUpdateDialog = alertBuilder.create();
        // Dismisses on the first back-key press, ignoring repeats. The listener returns false, so
        // the key event is not marked as consumed.
        appUpdateDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
                    dialog.dismiss();
                }
                return false;
            }
        });
        appUpdateDialog.show();
    }

    private void ganjiShelf(JobJobManagerListVo vo) {
        // Does nothing without ganJiAttr. A state of 0 puts the job on shelves with "2". Any other
        // state takes it off with "4" and passes the job class.
        if (vo.ganJiAttr == null) {
            return;
        }
        if (vo.ganJiAttr.ganJiShelvesState == 0) {
            ZCMTrace.trace(pageInfo(), "zcm_position_mgr_list_shelf_click", "2");
            getVM().putJobOnShelves((BaseActivity) getIMActivity(), vo.getJobId(), "2");
        } else {
            ZCMTrace.trace(pageInfo(), "zcm_position_mgr_list_shelf_click", "4");
            getVM().gotoOffShelf((BaseActivity) getIMActivity(), vo.getJobId(), "4", String.valueOf(vo.getJobClass()));
        }
    }

    private void wubaShelf(JobJobManagerListVo vo) {
        // A missing wuBaAttr is handled like a non-zero state, so the job takes the off-shelf path
        // with "3". Only a present attribute with state 0 starts the shelf-up call.
        if (vo.wuBaAttr == null || vo.wuBaAttr.wubaShelvesState != 0) {
            ZCMTrace.trace(pageInfo(), "zcm_position_mgr_list_shelf_click", "3");
            getVM().gotoOffShelf((BaseActivity) getIMActivity(), vo.getJobId(), "3", String.valueOf(vo.getJobClass()));
        } else {
            ZCMTrace.trace(pageInfo(), "zcm_position_mgr_list_shelf_click", "1");
            getVM().wubaShelf((BaseActivity) getIMActivity(), vo, 0);
        }
    }

    private boolean isVipUser() {
        JobUserInfo info = JobUserInfo.getInstance();
        // A missing user instance counts as not VIP.
        return null != info && info.isVip();
    }


    /**
     * 判断是不是认证用户，让他去到职位置顶的页面
     *
     * @param vo
     * @param optButton
     */
    public void getToTopIsGuideAuth(JobJobManagerListVo vo, JobJobManagerListVo.OptButton optButton) {
        // Does nothing without the main host activity. The auth guide check gets 8 as its
        // argument, and the to-top page opens only when the check does not start an auth flow. An
        // error in the check is ignored.
        if (activity == null) {
            return;
        }
        JobAuthGuide.getIsAuthGuideDialog(activity, 8, new JobAuthGuideShowListener() {
            @Override
            public void showJobAuthGuide(JobGuideAuthVo authVo, boolean isAuthFlow) {
                if (!isAuthFlow) {
                    doToTopAction(vo, optButton);
                }
            }

            @Override
            public void showError() {

            }
        });
    }

    private void doToTopAction(JobJobManagerListVo vo, JobJobManagerListVo.OptButton optButton) {
        ZCMTrace.trace(pageInfo(), "bjob_manage_totop_click", vo.getBsGraySrouce(), String.valueOf(2));
        if (vo == null) {
            return;
        }
        if (optButton != null) {
            // Opens the promotion web page with the button's title and URL and type 2. A null
            // button opens nothing.
            JobPromotionVo promotionVo = new JobPromotionVo();
            promotionVo.setTitle(optButton.title);
            promotionVo.setTargetUrl(optButton.url);
            //职位置顶
            promotionVo.setType(2);
            BusinessProductWebActivity.start(getIMActivity(), promotionVo);
        }
    }

    private void initShareState() {
        // Compares dates as "yyyy-MM-dd" strings. On the same day, the stored set is copied into a
        // new HashSet. On a new day, the date is saved and an empty set replaces the stored one.
        String nowDate = DateUtil.getFormatTime(new Date().getTime(), "yyyy-MM-dd");
        String spDate = SpManager.getSP().getString("share_date");
        Logger.td(TAG, "nowDate =" + nowDate + "   spDate = " + spDate);
        if (nowDate.equals(spDate)) {
            shareSet = new HashSet<>(SpManager.getSP().getStringSet("share_position_set"));
            Logger.td(TAG, "shareSet1: " + shareSet.toString());
        } else {
            SpManager.getSP().setString("share_date", nowDate);
            shareSet = new HashSet<>();
            SpManager.getSP().setStringSet("share_position_set", shareSet);
            Logger.td(TAG, "shareSet2: " + shareSet.toString());
        }
    }
    /**
     * Reads the state from the error code and a string message from the data. 2 shows a success
     * toast, and -1, -2 and -3 show a failure toast. 1 passes the text before the first comma to
     * the quality refresh page. 3 splits at the first comma into two dialog texts. For example,
     * "A,B,C" gives "A" and "B,C". Any other state shows nothing.
     */
    private void handleGetJobRefreshState(ProxyEntity proxyEntity) {
        int state = proxyEntity.getErrorCode();
        String msg = (String) proxyEntity.getData();
        if (2 == state) {
            ZCMTrace.trace(pageInfo(), "bjob_zwgl_shuax_success_show");
            //刷新成功
            IMCustomToast.makeText(mActivity, msg, 1).show();
        } else if (-1 == state || -2 == state || -3 == state) {
            IMCustomToast.makeText(mActivity,
                    msg,
                    2).show();
        } else if (1 == state) {
            String firstMsg = msg.substring(0, msg.indexOf(","));
            BusinessProductHelper.simpleGoQualityRefresh(mActivity, firstMsg);
        } else if (3 == state) {
            ZCMTrace.trace(pageInfo(), "bjob_zwgl_shuax_success_show");
            int index = msg.indexOf(",");
            String first = msg.substring(0, index);
            String last = msg.substring(index + 1);
            new JobJobRefreshDlg(mActivity, first, last, pageInfo()).show();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Reloads for 30101 only when the result code is 1, 2 or 3, and for 30102 only when it is
        // 91201. The listed request codes reload for any result code.
        if (requestCode == 30101) {
            if (resultCode == 1
                    || resultCode == 2
                    || resultCode == 3) {
                refreshListData();
            }
        } else if (requestCode == 30102) {
            if (resultCode == 91201) {
                refreshListData();
            }
        } else if (requestCode == SET_BOUTIQUE_REQUEST_CODE
                || requestCode == TO_TOP_REQUEST_CODE
                || requestCode == 12002
                || requestCode == AUTHENTICATION_REQUEST_CODE
                || requestCode == 50002
                || requestCode == UPGRADE_COMPETITIVE_REQUEST_CODE) {
            refreshListData();
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Resets the one-time tip flag and removes the receiver registered in onCreate.
        NOT_SHOW_REFRESH_ALERT = false;
        LocalBroadcastManager.getInstance(mActivity).unregisterReceiver(mJobStatusReceiver);
    }

    private class JobStatusChangeReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // A missing extra, or the default -1, is ignored. Only a status above 0 reloads the
            // list.
            if (intent.hasExtra("key_job_status")) {
                int status = intent.getIntExtra("key_job_status", -1);
                if (status > 0) {
                    refreshListData();
                }
            }
        }
    }

    /**
     * Delivers a list result, either as a new first page or as the next page. The flag chosen at
     * creation decides whether the data replaces the adapter contents or is added to them.
     */
    private class GetListSubscriber extends SimpleSubscriber<JobJobManagerVo> {

        private boolean isFirstPage;

        public GetListSubscriber(boolean isFirstPage) {
            this.isFirstPage = isFirstPage;
        }

        @Override
        public void onNext(JobJobManagerVo managerVo) {
            // When the fragment is gone or its activity is finishing, only the refresh-complete
            // callback runs and no view is touched.
            if (isDestroy()) {
                if (mOnJobChildOperationListener != null) {
                    mOnJobChildOperationListener.onRefreshComplete();
                }
                return;
            }
            // The source of each response is stored, and getBsSource later passes it to the
            // promotion page.
            bsSource = managerVo.getBsSource();
            ArrayList<JobJobManagerListVo> arr = managerVo.getArr();
            if (isFirstPage) {
                setOnBusy(false);
                ZCMTrace.trace(pageInfo(), "bjob_jobdata_success");
                mDataArr = arr;

                // The refresh tip is requested only for a non-empty first page while the
                // management tab is current.
                if (mDataArr != null && mDataArr.size() > 0) {
                    if (activity != null
                            && activity.mTabIndicator.isCurTabManagement()) {
                        showGuaid(); // 展示刷新引导
                    }
                }

                Logger.td(TAG, "shareSet: = " + shareSet.toString());

                mJobManagementListAdapter.setData(mDataArr);
                if (mJobManagementListAdapter.getData() != null
                        && !mJobManagementListAdapter.getData().isEmpty()) {
                    // 有数据则显示界面
                    resetNoDataView(false, null, managerVo);
                } else {
                    // An empty first page checks the company's authentication. An unauthenticated
                    // company gets the error layout with the server message. An authenticated
                    // company, a null result or a failed check gets the no-data layout.
                    new GetAuthForCompany().exeForObservable()
                            .subscribe(new SimpleSubscriber<GetAuthForCompany.AuthInfo>() {
                                @Override
                                public void onNext(GetAuthForCompany.AuthInfo authInfo) {
                                    super.onNext(authInfo);
                                    if (authInfo != null && !authInfo.entauth) {
                                        resetNoDataView(true, authInfo.msg, managerVo);
                                    } else {
                                        resetNoDataView(false, null, managerVo);
                                    }
                                }

                                @Override
                                public void onError(Throwable e) {
                                    super.onError(e);
                                    resetNoDataView(false, null, managerVo);
                                }
                            });
                }
                // Signaled right after the data is set, even while the auth check for an empty
                // page is still running.
                if (mOnJobChildOperationListener != null) {
                    mOnJobChildOperationListener.onRefreshComplete();
                }
            } else {
                setOnBusy(false);
                mJobManagementListAdapter.addData(arr);
            }
            // More pages exist only when this response held at least COUNT items. A null response
            // counts as the end.
            boolean hasMore = (arr != null && arr.size() >= COUNT);
            if (!hasMore) {
                // At the end of the list, the server's pull-up message becomes the no-more text,
                // but only when the adapter is not empty.
                String lvl4TipMsg = managerVo.getPullUpMsg();
                if (mJobManagementListAdapter.getData() != null
                        && mJobManagementListAdapter.getData().size() > 0) {
                    ZCMTrace.trace(pageInfo(), "bjob_position_guide_pull_show");
                    mViewHelper.moreViewHolder.setTextNoneMore(lvl4TipMsg);
                }
            }
            mViewHelper.onSucceed(arr, isFirstPage, hasMore);
            mJobManagementListAdapter.notifyDataSetChanged();
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            // A failed next page is asked for again on the next pull-up instead of being skipped.
            if (!isFirstPage) {
                currentPage--;
            }
            if (mOnJobChildOperationListener != null) {
                mOnJobChildOperationListener.onRefreshComplete();
            }
            if (isDestroy()) {
                return;
            }
            setOnBusy(false);
            showErrormsg(e);
            if (mViewHelper != null) {
                mViewHelper.onFailed();
            }

            // Uses the error branch with a null message, so an empty list shows the generic
            // network-error text. A list that already has items stays visible.
            resetNoDataView(true, null, null);
        }
    }

    /**
     * Runs when the shelf-resource payment event arrives. The list is reloaded, and a confirm-only
     * alert then asks the user to wait for the shelf result.
     */
    private void payShlelfResourcePaySuccess() {
        Logger.td(TAG, "payShlelfResourcePaySuccess: ");
        // The list is reloaded first. The alert then has only a confirm button, which loads page 1
        // again with the current filters.
        refreshListData();
        initializeAlert(mActivity, "正在上架中，上架结果请等待系统消息通知，避免重复购买上架", getResources().getString(R.string.ok), null);
    }

    private void initAuthStateListenerEvent() {
        addSubscription(RxBus.getInstance().toObservableOnMain("auth_success").subscribe(new SimpleSubscriber<Event>() {
            @Override
            public void onNext(Event event) {
            }
        }));
    }

    /**
     * 设置精聘
     */
    private void initSetJingpinSucess() {
        addSubscription(RxBus.getInstance()
                .toObservableOnMain("set_jingpin_sucess_notify")
                .subscribe(new SimpleSubscriber<Event>() {
                    @Override
                    public void onNext(Event event) {
                        super.onNext(event);
                        pullDownToRefresh();
                    }
                }));
    }

    /**
     * Reloads page 1 whenever a normal publish success event arrives.
     */
    private void initNormalPublishSuccess() {
        addSubscription(RxBus.getInstance()
                .toObservableOnMain("normal_publish_sucess_notify")
                .subscribe(new SimpleSubscriber<Event>() {
                    @Override
                    public void onNext(Event event) {
                        super.onNext(event);
                        pullDownToRefresh();
                    }
                }));
    }

    /**
     * The subscriber is a plain Action1, so each payment event reloads the list and shows the
     * waiting alert.
     */
    private void initShelfRxBus() {
        Logger.td(TAG, "initShelfRxBus: ");
        addSubscription(RxBus.getInstance()
                .toObservableOnMain("bjob:buyShelfResourcePaySuccess")
                .subscribe(new Action1<Event>() {
                    @Override
                    public void call(Event event) {
                        payShlelfResourcePaySuccess();
                    }
                }));
    }

    /**
     * Reloads page 1 whenever the current-list update event arrives.
     */
    private void initUpdateCurrentLsitData() {
        addSubscription(RxBus.getInstance()
                .toObservableOnMain("update_current_lsit_data")
                .subscribe(new SimpleSubscriber<Event>() {
                    @Override
                    public void onNext(Event event) {
                        super.onNext(event);
                        pullDownToRefresh();
                    }
                }));
    }

    /**
     * Handles the list-refresh event. A SimpleEvent reloads and asks the parent for navigation,
     * while an EmptyEvent only reloads. Any other event type is ignored. Both are debounced by
     * isFastReceive. The job-modify event below is not debounced.
     */
    private void refreshJobListEvent() {
        addSubscription(RxBus.getInstance()
                .toObservableOnMain("job_list_refresh")
                .subscribe(new SimpleSubscriber<Event>() {
                    @Override
                    public void onNext(Event event) {
                        super.onNext(event);
                        if (event instanceof SimpleEvent && !isFastReceive()) {
                            refreshListData();;
                            if (mJobManagementFragment != null) {
                                mJobManagementFragment.getJobNavigation();
                            }
                        } else if (event instanceof EmptyEvent && !isFastReceive()) {
                            refreshListData();
                        }
                    }
                }));
        addSubscription(RxBus.getInstance().toObservableOnMain("notify_job_modify_success").subscribe(new SimpleSubscriber<Event>() {
            @Override
            public void onNext(Event event) {
                refreshListData();
            }
        }));
    }

    /**
     * With no parent the list counts as expanded, so a visible page still scrolls to the top.
     */
    private boolean getExpanded() {
        if (mJobManagementFragment != null) {
            return mJobManagementFragment.getExpanded();
        } else {
            return true;
        }
    }


    /**
     * Lets an event through only when at least 500 ms have passed since the last accepted one, and
     * records the time only then. Accepted at 0 ms, an event at 300 ms is dropped, and one at 600
     * ms is accepted.
     */
    private boolean isFastReceive() {
        long curTime = System.currentTimeMillis();
        if (curTime - mLastClickTime < MIN_CLICK_INTERVAL) {
            return true;
        }
        mLastClickTime = curTime;
        return false;
    }

    private boolean isDestroy() {
        // Counts as gone when the activity is missing or finishing, or when the fragment is not
        // added.
        return mActivity == null || mActivity.isFinishing() || !isAdded();
    }

    private String getBsSource() {
        // An empty or null source from the server falls back to a fixed default.
        if (TextUtils.isEmpty(bsSource)) {
            return "121117118";
        }
        return bsSource;
    }

    /**
     * Toggles the filter popup, which is built once on first use. The dismiss listener holds the
     * title view from that first call, so a later call with another view still resets the first
     * one on dismiss. The title arrow is updated to match the popup's state after the toggle.
     */
    public void showOrHideMsgWindow(View view, TextView tvTitle, BaseFilterEntity typeEntity, boolean isGaw) {
        if (jobFilterPopupWindow == null) {
            jobFilterPopupWindow = new JobFilterPopupWindow(getIMActivity(), pageInfo());
            jobFilterPopupWindow.setSelectListener((statusEntity, typeEntity1) -> onFilterChange(statusEntity, typeEntity1));
            jobFilterPopupWindow.setOnDismissListener(() -> updateTriangle(tvTitle, false));
        }

        if (jobFilterPopupWindow.isShowing()) {
            jobFilterPopupWindow.dismiss();
        } else {
            BaseFilterEntity typeEntity1 = getManagerVM().getTypeFilter(typeEntity);
            jobFilterPopupWindow.show(view, typeEntity, typeEntity1, isGaw);
        }

        updateTriangle(tvTitle, jobFilterPopupWindow.isShowing());
    }

    private void updateTriangle(TextView textView, boolean show) {
        // An open popup shows the highlight color and the yellow arrow. A closed popup shows the
        // dark color and the black arrow.
        if (show) {
            textView.setTextColor(Color.parseColor("#FFff704f"));
            textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_job_manager_filter_arrow_down_yellow, 0);
        } else {
            textView.setTextColor(Color.parseColor("#FF1C110E"));
            textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_job_manager_filter_arrow_down_black, 0);
        }
    }

    // 点击上下架按钮事件
    private void clickStartOrStopJob(JobJobManagerListVo item) {
        // Items without infoShelfState are ignored. A QWZ_SHELF_UP item goes to the shelf-down
        // flow, and any other item goes to the shelf-up flow.
        if (item == null || item.infoShelfState == null) return;

        if (item.isShelf == JobJobManagerListVo.QWZ_SHELF_UP) {
            ZCMTrace.trace(pageInfo(), "b_position_management_list_start_recruitment_click")
                    .setPageInfo(pageInfo()).setPageType("zp_b_position_management_list")
                    .traceForNew(false);
            //下架
            stopJobPreShelfDown(item);
        } else {
            ZCMTrace.trace(pageInfo(), "b_position_management_list_stop_recruitment_click")
                    .setPageInfo(pageInfo()).setPageType("zp_b_position_management_list")
                    .traceForNew(false);
            //上架
            startJobPreShelfUp(item);
        }
    }

    /**
     * Asks the server what shelf-up will need. A pre-consume popup opens the confirm dialog, and a
     * validity popup opens the guide dialog. No popup goes straight to the business recommendation
     * check. The list reloads after any non-null response.
     */
    private void startJobPreShelfUp(JobJobManagerListVo item) {
        if (item == null) return;
        addSubscription(
                new JobQWZPreShelfupTask(item.getJobId(), SHELF_UP_DOWN_ZPFROM)
                        .exeForObservable()
                        .subscribe(new SimpleSubscriber<JobQWZPreShelfupVo>() {
                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                ErrorResultHelper.showErrorMsg(e);
                            }

                            @Override
                            public void onNext(JobQWZPreShelfupVo vo) {
                                if (vo == null) return;
                                if (vo.popup != null) {
                                    if (vo.popup.type == JobQWZPreShelfupTask.Companion.getType_pre_consume()) {
                                        openConsumeTipDialog(item, vo);
                                    }
                                    if (vo.popup.type == JobQWZPreShelfupTask.Companion.getType_validity_term()) {
                                        newThreeValidityDialog(vo);

                                    }
                                } else {
                                    isQWZBusinessPromotion(item, vo);
                                }
                                refreshListData();
                            }
                        })
        );
    }

    /**
     * When the wubaNewBusiness state succeeded, the popup fills the head fields with dialog type
     * 0. Otherwise it fills the message fields with type 2. Only the first content entry is used,
     * and the cancel button reloads the list.
     */
    private void newThreeValidityDialog(JobQWZPreShelfupVo vo) {
        if (vo == null || vo.popup == null) return;
        UpShelveGuideDialog.GuideVo data = new UpShelveGuideDialog.GuideVo();
        int type = 0;
        if (vo.shelfUpStates != null && vo.shelfUpStates.wubaNewBusiness != null
                && vo.shelfUpStates.wubaNewBusiness.success) {
            data.headTitle = vo.popup.title;
            if (CollectionUtils.isNotEmpty(vo.popup.contents)) {
                data.headContent = vo.popup.contents.get(0).content;
            }
        } else {
            type = 2;
            data.msgTitle = vo.popup.title;
            if (CollectionUtils.isNotEmpty(vo.popup.contents)) {
                data.msgContent = vo.popup.contents.get(0).content;
            }
        }
        UpShelveGuideDialog.show(activity, data, new OnButtonClickListener() {
            @Override
            public void onClickPositive() {

            }

            @Override
            public void onClickCancel() {
                refreshListData();
            }
        }, type);

    }

    /**
     * Uses the first recommendation. pageType 1 opens a dialog page, which shows a success toast
     * on close when either platform succeeded. pageType 2 opens a full web page. With no
     * recommendation, only the success toast is shown, under the same condition.
     */
    private void isQWZBusinessPromotion(JobJobManagerListVo item, JobQWZPreShelfupVo vo) {
        if (item == null) return;
        addSubscription(
                new JobQWZBusinessTask(item.getJobId(), SHELF_UP_DOWN_ZPFROM)
                        .exeForObservable()
                        .subscribe(new SimpleSubscriber<JobQWZBusinessVo>() {
                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                ErrorResultHelper.showErrorMsg(e);
                            }

                            @Override
                            public void onNext(JobQWZBusinessVo businessVo) {
                                if (businessVo == null) return;
                                String url = "";
                                int pageType = 0; //1:弹窗推广2：feed推广
                                String title = "";

                                boolean isWubaSuc = false;
                                boolean isGanjiSuc = false;
                                if (vo != null && vo.shelfUpStates != null) {
                                    isWubaSuc = vo.shelfUpStates.wuba != null ? vo.shelfUpStates.wuba.success : false;
                                    isGanjiSuc = vo.shelfUpStates.ganji != null ? vo.shelfUpStates.ganji.success : false;
                                }

                                if (businessVo.haveRecommend) {
                                    if (CollectionUtils.isNotEmpty(businessVo.recommendList)) {
                                        JobQWZBusinessVo.recommendBusiness business = businessVo.recommendList.get(0);
                                        url = business.url;
                                        pageType = business.pageType;
                                        title = business.name;
                                    }
                                    // An empty recommendation list leaves pageType at 0, and no
                                    // case matches 0, so nothing opens and no toast is shown.
                                    switch (pageType) {
                                        case 1:
                                            if (TextUtils.isEmpty(url)) {
                                                return;
                                            }
                                            if (isWubaSuc || isGanjiSuc) {
                                                WebViewDialogActivity.Companion.startActivity(activity, "", url, new WebViewDialogActivity.FinishCallBack() {
                                                    @Override
                                                    public void onCloseClick() {
                                                        IMCustomToast.showSuccess(getIMActivity(), "上架成功");
                                                    }
                                                });
                                            }else {
                                                WebViewDialogActivity.Companion.startActivity(activity, "", url);
                                            }
                                            break;
                                        case 2:
                                            if (!TextUtils.isEmpty(url)) {
                                                CommonWebViewActivity.startActivity(activity, title != null ? title : "", url);
                                            }
                                            break;
                                    }
                                } else {
                                    if (isWubaSuc || isGanjiSuc) {
                                        IMCustomToast.showSuccess(getIMActivity(), "上架成功");
                                    }
                                }

                            }
                        })
        );
    }

    /**
     * 上架消耗资源提示弹窗
     */
    private void openConsumeTipDialog(JobJobManagerListVo item, JobQWZPreShelfupVo vo) {
        if (item == null || vo == null) return;
        IMAlert.Builder builder = new IMAlert.Builder(getContext());
        builder.setTitle(vo.popup.title);
        if (CollectionUtils.isNotEmpty(vo.popup.contents)) {
            builder.setMessage(vo.popup.contents.get(0).content);
        }
        builder.setNegativeButton("取消", new IMAlert.IOnClickListener() {
            @Override
            public void onClick(View view, int index) {
                // 打点
                ZCMTrace.trace(pageInfo(), "start_job_consume_resource_dialog_cancel")
                        .setPageInfo(pageInfo()).setPageType("zp_b_position_management_list")
                        .traceForNew(false);
                boolean isWubaSuc = false;
                boolean isGanjiSuc = false;
                if (vo != null && vo.shelfUpStates != null) {
                    isWubaSuc = vo.shelfUpStates.wuba != null ? vo.shelfUpStates.wuba.success : false;
                    isGanjiSuc = vo.shelfUpStates.ganji != null ? vo.shelfUpStates.ganji.success : false;
                }
                if (isWubaSuc || isGanjiSuc) {
                    IMCustomToast.showSuccess(getIMActivity(), "上架成功");
                }
                refreshListData();
            }
        });

        builder.setPositiveButton("确认", new IMAlert.IOnClickListener() {
            @Override
            public void onClick(View view, int index) {
                ZCMTrace.trace(pageInfo(), "start_job_consume_resource_dialog_confirm")
                        .setPageInfo(pageInfo()).setPageType("zp_b_position_management_list")
                        .traceForNew(false);
                startJobShelfUp(item, vo);
            }
        });
        Dialog create = builder.create();
        create.setCancelable(false);
        if (!create.isShowing()) {
            create.show();
            ZCMTrace.trace(pageInfo(), "start_job_consume_resource_dialog_show")
                    .setPageInfo(pageInfo()).setPageType("zp_b_position_management_list")
                    .traceForNew(false);
        }
    }

    /**
     * Runs the real shelf-up and shows its popup with the same head or message split as
     * newThreeValidityDialog. The success toast appears only when wubaNewBusiness is present and
     * failed while either platform succeeded. A null response or popup returns before the reload.
     */
    private void startJobShelfUp(JobJobManagerListVo item, JobQWZPreShelfupVo vo) {
        if (item == null) return;
        addSubscription(
                new JobQWZShelfupTask(item.getJobId(), SHELF_UP_DOWN_ZPFROM)
                        .exeForObservable()
                        .subscribe(new SimpleSubscriber<JobQWZShelfupVo>() {
                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                ErrorResultHelper.showErrorMsg(e);
                            }

                            @Override
                            public void onNext(JobQWZShelfupVo jobQWZShelfupVo) {
                                if (jobQWZShelfupVo == null || jobQWZShelfupVo.popup == null) return;
                                {
                                    UpShelveGuideDialog.GuideVo data = new UpShelveGuideDialog.GuideVo();
                                    int type = 0;
                                    if (jobQWZShelfupVo.shelfUpStates != null && jobQWZShelfupVo.shelfUpStates.wubaNewBusiness != null
                                            && jobQWZShelfupVo.shelfUpStates.wubaNewBusiness.success) {
                                        data.headTitle = jobQWZShelfupVo.popup.title;
                                        if (CollectionUtils.isNotEmpty(jobQWZShelfupVo.popup.contents)) {
                                            data.headContent = jobQWZShelfupVo.popup.contents.get(0).content;
                                        }
                                    } else {
                                        type = 2;
                                        data.msgTitle = jobQWZShelfupVo.popup.title;
                                        if (CollectionUtils.isNotEmpty(jobQWZShelfupVo.popup.contents)) {
                                            data.msgContent = jobQWZShelfupVo.popup.contents.get(0).content;
                                        }
                                    }
                                    UpShelveGuideDialog.show(activity, data, new OnButtonClickListener() {
                                        @Override
                                        public void onClickPositive() {

                                        }

                                        @Override
                                        public void onClickCancel() {
                                            refreshListData();
                                        }
                                    }, type);

                                }

                                if (jobQWZShelfupVo.shelfUpStates != null) {
                                    if (jobQWZShelfupVo.shelfUpStates.wubaNewBusiness != null
                                            && !jobQWZShelfupVo.shelfUpStates.wubaNewBusiness.success) {

                                        boolean isWubaSuc = jobQWZShelfupVo.shelfUpStates.wuba != null ? jobQWZShelfupVo.shelfUpStates.wuba.success : false;
                                        boolean isGanjiSuc = jobQWZShelfupVo.shelfUpStates.ganji != null ? jobQWZShelfupVo.shelfUpStates.ganji.success : false;

                                        if (isWubaSuc || isGanjiSuc) {
                                            IMCustomToast.showSuccess(getIMActivity(), "上架成功");
                                        }
                                    }
                                }

                                refreshListData();
                            }
                        })
        );
    }

    /**
     * Gets the shelf-down popup. Types 1 to 4 show the remind dialog, whose confirm button
     * performs the shelf-down. Type 0 shelves down at once without a dialog. The list reloads
     * after any response that has a popup.
     */
    private void stopJobPreShelfDown(JobJobManagerListVo item) {
        if (item == null) return;
        addSubscription(
                new JobShelfDownDialogTask(item.getJobId(), SHELF_UP_DOWN_ZPFROM)
                        .exeForObservable()
                        .subscribe(new SimpleSubscriber<JobQWZShelfDownDialogVo>() {
                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                ErrorResultHelper.showErrorMsg(e);
                            }

                            @Override
                            public void onNext(JobQWZShelfDownDialogVo vo) {
                                if (vo == null || vo.popup == null) return;
                                // 获取下架通用弹窗信息
                                if (vo.popup.type == JobBusinessRemindDialog.Companion.getTYPE_1() ||
                                        vo.popup.type == JobBusinessRemindDialog.Companion.getTYPE_2() ||
                                        vo.popup.type == JobBusinessRemindDialog.Companion.getTYPE_3() ||
                                        vo.popup.type == JobBusinessRemindDialog.Companion.getTYPE_4()) {
                                    String btnName = "确认";
                                    String title = vo.popup.title;
                                    String content = "";
                                    String highlightContent = "";
                                    if (vo.popup.contents != null) {
                                        // Each highlighted entry replaces highlightContent, and
                                        // each other entry replaces content, so the last entry of
                                        // each kind wins.
                                        for (JobQWZpopupVo.QWZDialogContent b : vo.popup.contents) {
                                            if (b.highlight) {
                                                highlightContent = b.content;
                                            } else {
                                                content = b.content;
                                            }
                                        }
                                    }
                                    int type = vo.popup.type;
                                    String url = "";
                                    int ganJiNewBusinessRight = 0;
                                    if (vo.popup.param != null) {
                                        // Only type 4 with params carries a jump URL and renames
                                        // the button to "推广管理". The ganJi right value is read for
                                        // any type that has params, and defaults to 0.
                                        if (type == JobBusinessRemindDialog.Companion.getTYPE_4()) {
                                            url = vo.popup.param.jumpUrl;
                                            btnName = "推广管理";
                                        }
                                        ganJiNewBusinessRight = vo.popup.param.ganJiNewBusinessRight;
                                    }

                                    JobBusinessRemindVo downVo = new JobBusinessRemindVo(item.getJobId(), title, content, highlightContent, btnName, url, type, ganJiNewBusinessRight);
                                    JobBusinessRemindDialog.Companion.show(getContext(), downVo, downJobListener);
                                }
                                if (vo.popup.type == JobBusinessRemindDialog.Companion.getTYPE_0()) {
                                    // 不弹窗
                                    stopJobShelfDown(item.getJobId(), vo.popup.type, vo.popup.param != null ? vo.popup.param.ganJiNewBusinessRight : 0);
                                }
                                refreshListData();
                            }
                        })
        );
    }

    /**
     * Takes the job down and reports the result. A missing platform state counts as success, so
     * the success toast needs all four states to be true. For example, wuba true, ganji missing
     * and wubaNewBusiness false gives a failure toast. The list reloads in both cases.
     */
    private void stopJobShelfDown(String jobId, int type, int ganJiNewBusinessRight) {
        addSubscription(
                new JobQWZShelfDownTask(jobId, SHELF_UP_DOWN_ZPFROM, type, ganJiNewBusinessRight)
                        .exeForObservable()
                        .subscribe(new SimpleSubscriber<JobQWZShelfDownVo>() {
                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                ErrorResultHelper.showErrorMsg(e);
                            }

                            @Override
                            public void onNext(JobQWZShelfDownVo vo) {
                                if (vo == null || vo.shelfUpStates == null) return;
                                boolean isWubaSuc = true;
                                boolean isGanjiSuc = true;
                                boolean isWubaNewSuc = true;
                                boolean isGanjiNewSuc = true;
                                isWubaSuc = vo.shelfUpStates.wuba != null ? vo.shelfUpStates.wuba.success : true;
                                isGanjiSuc = vo.shelfUpStates.ganji != null ? vo.shelfUpStates.ganji.success : true;

                                isWubaNewSuc = vo.shelfUpStates.wubaNewBusiness != null ? vo.shelfUpStates.wubaNewBusiness.success : true;
                                isGanjiNewSuc = vo.shelfUpStates.ganjiNewBusiness != null ? vo.shelfUpStates.ganjiNewBusiness.success : true;

                                if (isWubaSuc && isGanjiSuc && isWubaNewSuc && isGanjiNewSuc) {
                                    IMCustomToast.showSuccess(getIMActivity(), "下架成功");
                                } else {
                                    IMCustomToast.showFail(getIMActivity(), "下架失败");
                                }
                                refreshListData();
                            }
                        })
        );
    }

    /**
     * Used by the shelf-down remind dialog. The promotion button opens a non-empty jump URL, and
     * confirm takes the job down with the type and right value that the dialog was given.
     */
    private JobBusinessRemindDialog.ConfirmListener downJobListener = new JobBusinessRemindDialog.ConfirmListener() {

        @Override
        public void promotionJob(JobBusinessRemindVo vo) {
            if (vo != null) {
                if (!TextUtils.isEmpty(vo.getJumpUrl())) {
                    CommonWebViewActivity.startActivity(activity, vo.getJumpUrl());
                }
            }

        }

        @Override
        public void confirmBtnClick(JobBusinessRemindVo vo) {
            if (vo == null) return;
            stopJobShelfDown(vo.getJobId(), vo.getType(), vo.getGanJiNewBusinessRight());
        }
    };

    // 全网招上下架状态
    private void showQWZJobStatusDialog(JobJobManagerListVo item) {
        // Items without infoShelfState are ignored. Otherwise that state is shown in the QWZ
        // status dialog.
        if (item == null || item.infoShelfState == null) return;
        AllJobUpStatusDialog.Companion.show(activity, item.infoShelfState);
    }
}
