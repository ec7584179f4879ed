/*
 * Shows the employer's jobs as a paged list under a competitiveness-score header, and sends each
 * item's action button into a shelving, refresh, edit, resume-search or paid-promotion flow.
 * getUpgradeCompetitive(int) loads a page, stores it in mJobUpgradeCompetitiveVo and page, then
 * refreshes the list, header, toast and no-data panel in a fixed order. Shelving and refresh
 * requests go through mProxy and come back in onResponse, which dispatches on the action string to
 * handleOnShelves or handleJobRefreshState. The field jobCompetitiveVo holds the last tapped item,
 * and later dialogs, the action sheet and single-item reloads read it. onResume and a job-modify
 * RxBus event both reload page 1.
 */
package com.dortefen.bangjob.job.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dortefen.bangbang.uicomponents.IMAlert;
import com.dortefen.bangbang.uicomponents.IMAlertClickListener;
import com.dortefen.bangbang.uicomponents.IMHeadBar;
import com.dortefen.bangbang.uicomponents.IMLinearLayout;
import com.dortefen.bangbang.uicomponents.IMListView;
import com.dortefen.bangbang.uicomponents.IMRelativeLayout;
import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangbang.uicomponents.customtoast.IMCustomToast;
import com.dortefen.bangbang.uicomponents.other.ActionSheet;
import com.dortefen.bangbang.uicomponents.other.IActionSheetListener;
import com.dortefen.bangbang.uicomponents.pulltorefresh.PullToRefreshBase;
import com.dortefen.bangbang.uicomponents.pulltorefresh.PullToRefreshListView;
import com.dortefen.bangjob.common.view.CirqueView;
import com.dortefen.bangbang.uicomponents.v2.utils.IMAlertUtil;
import com.dortefen.bangjob.R;
import com.dortefen.bangjob.business.BusinessProductHelper;
import com.dortefen.bangjob.common.task.TaskManager;
import com.dortefen.bangjob.job.adapter.JobUpgradeCompetitiveAdapter;
import com.dortefen.bangjob.job.authentication.JobAuthGuide;
import com.dortefen.bangjob.job.company.CompanyRelate;
import com.dortefen.bangjob.job.dialog.JobOnShelvesNotenoughtDialog;
import com.dortefen.bangjob.job.model.vo.JobCompetitiveVo;
import com.dortefen.bangjob.job.model.vo.JobOptimizePerfectVo;
import com.dortefen.bangjob.job.model.vo.JobUpgradeCompetitiveVo;
import com.dortefen.bangjob.job.proxy.JobJobManagerProxy;
import com.dortefen.bangjob.job.proxy.JobOptimizationOneInfoTask;
import com.dortefen.bangjob.job.proxy.JobOptimizationPageClickLogTask;
import com.dortefen.bangjob.job.proxy.JobUpgradeCompetitiveTask;
import com.dortefen.client.core.rx.fun.subscriber.SimpleSubscriber;
import com.dortefen.client.core.rx.module.bus.RxBus;
import com.dortefen.client.core.rx.module.bus.event.Event;
import com.dortefen.client.core.utils.StringUtils;
import com.dortefen.client.core.viewinjector.view.annotation.ContentView;
import com.dortefen.client.core.viewinjector.view.annotation.ViewInject;
import com.dortefen.client.framework.base.BaseActivity;
import com.dortefen.client.framework.base.CommonWebViewActivity;
import com.dortefen.client.framework.base.ProxyEntity;
import com.dortefen.client.framework.base.RxActivity;
import com.dortefen.client.framework.component.trace.ZCMTrace;
import com.dortefen.client.framework.protoconfig.module.bangjob.vo.JobPromotionVo;
import com.dortefen.client.framework.protoconfig.module.compdetail.vo.JobComNameContactVo;
import com.dortefen.client.framework.protoconfig.module.jobauth.callback.JobAuthGuideShowListener;
import com.dortefen.client.framework.protoconfig.module.jobauth.vo.JobGuideAuthVo;
import com.dortefen.bangjob.job.model.vo.JobOnShelvesVo;
import com.dortefen.bangjob.job.model.vo.JobRefreshStateVo;
import com.dortefen.client.framework.protoconfig.module.jobedit.vo.JobJobManagerListVo;
import com.dortefen.client.module.job.detail.view.dialog.JobNewRefreshDlg;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.util.ArrayList;

import rx.Subscription;

/**
 * 职位竞争力提升页
 */
@Route(path = "/jobup/job_up_grade_activity")
@ContentView(R.layout.activity_job_upgrade_competitive)
public class JobUpgradeCompetitiveActivity extends RxActivity implements View.OnClickListener {


    public static final String JOBUPGRADECOMPETITIVEACTIVITY = "JobUpgradeCompetitiveActivity";
    public static final int JOB_COMPANY_DETAIL_REQUEST_FOR_EDIT = 101;
    /**
     * Request code handed to BusinessProductHelper.simpleGoQuality when option 0 of the
     * put-on-shelves action sheet is chosen.
     */
    public static final int SET_BOUTIQUE_REQUEST_CODE = 12000;
    /**
     * Request code used when handleOnShelves opens JobMyShelfResourcePayActivity for targetcode
     * -2.
     */
    public static final int MY_SHELF_RESOURCE_REQUEST_CODE = 2110;//上架充值
    public static final int TO_JOB_DETAIL_REQUEST_CODE = 20000;

    /**
     * Option titles for toSelectPutOnShelvesType; mIActionSheetListenr maps index 0 to the
     * quality-product page and index 1 to putJobOnShelves with a second argument of 1.
     */
    private final static String[] mActionSheetTitle = {"上架精品职位，获得更多曝光", "上架普通职位"};
    /**
     * Backed by mJobCompetitiveVoArrayList, so every change to that list must be followed by
     * notifyDataSetChanged before it shows.
     */
    private JobUpgradeCompetitiveAdapter mJobUpgradeAdapter;

    /**
     * Shown instead of the list when the first page comes back with no jobs; this is separate from
     * jobUpgradeCompetitiveNoData, which is the network-failure view.
     */
    @ViewInject(R.id.optimize_upgrade_joblist_no_data_view)
    private IMLinearLayout jobUpgradeCompetitiveJobListNoData;

    @ViewInject(R.id.optimize_upgrade_competitive_headbar)
    private IMHeadBar jobUpgradeCompetitiveHeaderBar;

    @ViewInject(R.id.optimize_upgrade_competitive_job_listview)
    private PullToRefreshListView jobUpgradeCompetitiveListView;

    /**
     * Network-failure view; setListener makes a tap on it reload page 1.
     */
    @ViewInject(R.id.optimize_upgrade_no_data_view)
    private IMLinearLayout jobUpgradeCompetitiveNoData;

    /**
     * Inflated lazily by initHeaderView after the first successful load, then reused on later
     * loads.
     */
    private View headerView;

    /**
     * Widgets of the no-data panel, which mirrors the list header; setNoDataView fills them with
     * the same score and first optimize entry.
     */
    @ViewInject(R.id.job_optimize_no_data_perfect_bar)
    private CirqueView jobUpgradeCompetitiveNoDataCirqueView;
    @ViewInject(R.id.job_optimize_no_data_perfect_title)
    private TextView jobUpgradeCompetitiveNoDataTitleView;
    @ViewInject(R.id.job_optimize_no_data_perfect_content)
    private TextView jobUpgradeCompetitiveNoDataContentView;
    @ViewInject(R.id.job_optimize_nodata_perfect_daily)
    private TextView jobUpgradeCompetitiveNoDataDailyView;
    @ViewInject(R.id.job_optimize_no_data_perfect_container)
    private IMRelativeLayout jobUpgradePerfectNoDataContainer;
    @ViewInject(R.id.job_optimize_no_data_perfect_item_title)
    private IMTextView jobUpgradePerfectNoDataTitleView;
    @ViewInject(R.id.job_optimize_no_data_perfect_item_content)
    private IMTextView jobUpgradePerfectNoDataContentView;
    @ViewInject(R.id.job_optimize_no_data_perfect_item_btn)
    private IMTextView jobUpgradePerfectNoDataBtnView;

    /**
     * 列表头部视图控件
     */
    private CirqueView jobCirqueView;
    private TextView jobUpgradeHeaderTitleTv;
    private TextView jobUpgradeHeaderContentTv;

    private TextView jobUpgradeHeaderDailyTv;
    /**
     * Container for the first optimize-perfect entry; setHeaderView hides it when the response's
     * perfect list is empty.
     */
    private View jobUpgradeHeaderCompanyView;
    private TextView jobUpgradeHeaderCompanyTitleTv;
    private TextView jobUpgradeHeaderCompanyContentTv;
    private TextView jobUpgradeHeaderGoCompanyTv;

    /**
     * Shared with the adapter by reference: cleared on page 1, appended on later pages, and
     * indexed by onItemClick with an offset of two.
     */
    private ArrayList<JobCompetitiveVo> mJobCompetitiveVoArrayList;
    /**
     * Page number reported back by the server, not the one requested; RefreshListener asks for
     * page + 1 on the next pull.
     */
    private int page = 1;
    /**
     * Latest page response; null until the first load succeeds. The header, the no-data panel,
     * goJobPutShelves and checkAuthState all read it.
     */
    private JobUpgradeCompetitiveVo mJobUpgradeCompetitiveVo;
    private JobUpgradeCompetitiveBtnOnClick mJobUpgradeCompetitiveBtnOnClick;
    /**
     * Created in initData and destroyed in onDestroy; its shelving and refresh results reach
     * onResponse.
     */
    private JobJobManagerProxy mProxy;

    /**
     * Sets up the adapter, proxy, listeners and RxBus subscription, then traces the page show. It
     * also commits task id "1023" to TaskManager and traces that commit. No data is fetched here;
     * the first load happens in onResume.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initData();
        setListener();
        initRxEvent();
        ZCMTrace.trace(pageInfo(), "bjob_yjyh_page_show");
        TaskManager.commitTask("1023");
        ZCMTrace.trace(pageInfo(), "dev_task_manager_task_update_id_commit", getClass().getSimpleName() + ":1023");
    }

    /**
     * Inflates the header only when none exists or the current one is not VISIBLE. Every
     * successful load calls this, so a header that is already showing is reused and not added
     * again. It binds the header widgets and routes the daily and company buttons to this
     * activity's onClick.
     */
    private void initHeaderView() {
        if (null == headerView || (headerView.getVisibility()) != View.VISIBLE) {
            // AbsListView params are needed because the header lives inside the ListView, not in
            // an ordinary ViewGroup.
            AbsListView.LayoutParams layoutParams = new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Inflated against the list for correct layout params but not attached; addHeaderView
            // below does the attaching.
            headerView = getLayoutInflater().inflate(R.layout.activity_job_optimize_perfect_item, jobUpgradeCompetitiveListView, false);
            headerView.setLayoutParams(layoutParams);
            ListView lv = jobUpgradeCompetitiveListView.getRefreshableView();
            // Adding the header shifts item positions; onItemClick assumes the first job row is at
            // position 2.
            lv.addHeaderView(headerView);
            jobCirqueView = (CirqueView) headerView.findViewById(R.id.job_optimize_perfect_bar);
            jobUpgradeHeaderTitleTv = (TextView) headerView.findViewById(R.id.job_optimize_perfect_title);
            jobUpgradeHeaderContentTv = (TextView) headerView.findViewById(R.id.job_optimize_perfect_content);
            jobUpgradeHeaderDailyTv = (TextView) headerView.findViewById(R.id.job_optimize_perfect_daily);
            jobUpgradeHeaderCompanyView = headerView.findViewById(R.id.job_optimize_perfect_container);
            jobUpgradeHeaderCompanyTitleTv = (TextView) headerView.findViewById(R.id.job_optimize_perfect_item_title);
            jobUpgradeHeaderCompanyContentTv = (TextView) headerView.findViewById(R.id.job_optimize_perfect_item_content);
            jobUpgradeHeaderGoCompanyTv = (TextView) headerView.findViewById(R.id.job_optimize_perfect_item_btn);

            jobUpgradeHeaderDailyTv.setOnClickListener(this);
            jobUpgradeHeaderGoCompanyTv.setOnClickListener(this);
        }
    }

    /**
     * Builds the adapter first, limits pull-to-refresh to pulling from the end (load more only),
     * removes dividers, and creates the proxy with the activity's callback handler.
     */
    private void initData() {
        initUpgradeAdapter();
        jobUpgradeCompetitiveListView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        jobUpgradeCompetitiveListView.getRefreshableView().setDividerHeight(0);
        mProxy = new JobJobManagerProxy(getProxyCallbackHandler(), this);
    }

    /**
     * Handles the put-on-shelves type sheet for the item stored in jobCompetitiveVo. Index 0 opens
     * the quality-product page with SET_BOUTIQUE_REQUEST_CODE. Any other index requests shelving
     * with a second argument of 1. Busy is switched on before the proxy call and switched off in
     * the catch, because onResponse only clears it when a response arrives.
     */
    private IActionSheetListener mIActionSheetListenr = new IActionSheetListener() {

        @Override
        public void onOtherButtonClick(Fragment fragment, int index) {
            if (index == 0) {
                setJobCompetitiveProducts(JobUpgradeCompetitiveActivity.this, "" + jobCompetitiveVo.jobCompetitiveInfoid, SET_BOUTIQUE_REQUEST_CODE);
            } else {
                try {
                    setOnBusy(true);
                    mProxy.putJobOnShelves(jobCompetitiveVo.jobCompetitiveInfoid, 1, 1);
                } catch (Exception e) {
                    setOnBusy(false);
                }
            }
        }

        @Override
        public void onDismiss(Fragment fragment, boolean isCancelled) {

        }
    };


    /**
     * 初始化职位列表适配器
     */
    private void initUpgradeAdapter() {
        // Created once; the adapter keeps this same instance, which is why setUpgradeAdapter
        // mutates it in place and does not replace it.
        mJobCompetitiveVoArrayList = new ArrayList<JobCompetitiveVo>();
        mJobUpgradeAdapter = new JobUpgradeCompetitiveAdapter(JobUpgradeCompetitiveActivity.this, mJobCompetitiveVoArrayList);
        mJobUpgradeCompetitiveBtnOnClick = new JobUpgradeCompetitiveBtnOnClick();
        mJobUpgradeAdapter.setBtnOnClickListener(mJobUpgradeCompetitiveBtnOnClick);
        jobUpgradeCompetitiveListView.setAdapter(mJobUpgradeAdapter);
    }


    /**
     * Dispatches an item button by jobCompetitiveBtnState, read from the button's tag, which the
     * adapter must set to the row's JobCompetitiveVo. Each tap is logged to the server and traced
     * before the switch. States 1 to 10 each start one flow, and any other value does nothing.
     * Example: state 4 runs the auth-guide check, then asks the proxy for the refresh state, and
     * the answer arrives in onResponse as "position_refresh_state".
     */
    private class JobUpgradeCompetitiveBtnOnClick implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            WmdaAgent.onViewClick(view);
            // Stored in the shared field before anything else, because the later asynchronous
            // steps (onResponse, alerts, the action sheet and the single-item reload) read it from
            // there.
            jobCompetitiveVo = (JobCompetitiveVo) view.getTag();
            clickOperationReport(jobCompetitiveVo);
            ZCMTrace.trace(pageInfo(), "zcm_upgrade_competitiveness_page_btn_click", jobCompetitiveVo.jobCompetitiveBtnState + "");
            switch (jobCompetitiveVo.jobCompetitiveBtnState) {
                case 1:
                    reportItemClick("bjob_yjyh_item_onshelves_click");
                    goJobPutShelves(jobCompetitiveVo);
                    break;
                case 2:
                    reportItemClick("bjob_upgrade_optimize_alter_job_click");
                    startJobModifyActivity(jobCompetitiveVo);
                    break;
                case 3:
                    reportItemClick("bjob_yjyh_item_settop_click");
                    getToTopIsGuideAuth(jobCompetitiveVo);
                    break;

                case 4:
                    reportItemClick("bjob_yjyh_item_refresh_click");
                    getRefreshIsGuideAuth(jobCompetitiveVo);
                    break;

                case 5:
                    reportItemClick("bjob_yjyh_item_invite_click");
                    ZCMTrace.trace(pageInfo(), "bjob_search_resume_page_show", "7");
                    // States 5 and 6 both open resume search with the item's condition; state 5
                    // also traces a search page show with "7".
                    JobResumeSearchActivity.startSearchActivity(JobUpgradeCompetitiveActivity.this, jobCompetitiveVo.mConditionVo);
                    break;
                case 6:
                    reportItemClick("bjob_yjyh_item_searchresume_click");
                    JobResumeSearchActivity.startSearchActivity(JobUpgradeCompetitiveActivity.this, jobCompetitiveVo.mConditionVo);
                    break;

                case 7:
                    reportItemClick("bjob_yjyh_item_orderrefresh_click");
                    goJobOrderRefresh(jobCompetitiveVo);
                    break;

                case 8:
                    reportItemClick("bjob_yjyh_item_youxuan_click");
                    goJobYouxuan(jobCompetitiveVo);
                    break;

                case 9:
                    reportItemClick("bjob_yjyh_item_jingzhun_click");
                    ZCMTrace.trace(pageInfo(), "bjob_search_resume_page_show", "7");
                    goJobJingzhun(jobCompetitiveVo);
                    break;

                case 10:
                    // State 10 opens the business page directly, with no auth-guide or auth-state
                    // check, tagged with the source name "zcm-tishengjzl".
                    jumpBsPage(String.valueOf(jobCompetitiveVo.jobCompetitiveInfoid), "zcm-tishengjzl", jobCompetitiveVo.bsType, jobCompetitiveVo.bsUrl, jobCompetitiveVo.bsPageTitle);

                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Handles the buttons in the list header and in the no-data panel. Each pair of ids shares one
     * action: the daily buttons open a web page of recruiting data, and the optimize-item buttons
     * trace by entry type and then route to the company detail page. Unmatched ids only reach
     * super.onClick.
     */
    @Override
    public void onClick(View view) {
        WmdaAgent.onViewClick(view);
        switch (view.getId()) {
            case R.id.job_optimize_perfect_daily:
            case R.id.job_optimize_nodata_perfect_daily:
                ZCMTrace.trace(pageInfo(), "bjob_optimize_data_new_daily_click");
                CommonWebViewActivity.startActivity(mContext, "招聘效果数据", "https://qy.m.recruit.example/data/center?app=zcm");
                break;
            case R.id.job_optimize_no_data_perfect_item_btn:
            case R.id.job_optimize_perfect_item_btn:
                setOptimizePerfectOnClickReport();
                ARouter.getInstance().build("/compdtl/company_detail").navigation();
                break;
        }
        super.onClick(view);
    }


    @Override
    protected void onDestroy() {
        if (null != mProxy) {
            mProxy.destroy();
        }

        super.onDestroy();
    }

    /**
     * Item whose button was tapped last; null until the first tap. It is read by the action sheet,
     * alert types 1 and 4, handleOnShelves, reportItemClick and the single-item reloads.
     */
    private JobCompetitiveVo jobCompetitiveVo;

    /**
     * Loads one page of jobs with busy shown. On success, the response and its pageNum must be
     * stored before setUpgradeAdapter, which reads both. initHeaderView must run before
     * setHeaderView, which dereferences the header widgets. On error the failure view replaces the
     * list. The subscription is registered with addSubscription.
     */
    private void getUpgradeCompetitive(int requestPage) {
        setOnBusy(true);
        Subscription subscription = submitForObservable(new JobUpgradeCompetitiveTask(requestPage)).subscribe(new SimpleSubscriber<JobUpgradeCompetitiveVo>() {
            @Override
            public void onNext(JobUpgradeCompetitiveVo jobUpgradeCompetitiveVo) {
                setOnBusy(false);
                mJobUpgradeCompetitiveVo = jobUpgradeCompetitiveVo;
                // Example: requesting page 2 and getting pageNum 2 makes the next pull ask for
                // page 3.
                page = jobUpgradeCompetitiveVo.pageNum;
                setNetSuccessView();
                setUpgradeAdapter();
                initHeaderView();
                setHeaderView();
                setRefreshView();
                setNoDataView();
                super.onNext(jobUpgradeCompetitiveVo);
            }

            @Override
            public void onError(Throwable e) {
                setOnBusy(false);
                setNetFailedView();
                showErrormsg(e);
                // Stops the pull spinner here because setUpgradeAdapter, which normally stops it,
                // is not reached on error.
                jobUpgradeCompetitiveListView.onRefreshComplete();
                super.onError(e);
            }
        });
        addSubscription(subscription);
    }


    /**
     * 重新获取单个职位的竞争力信息，并更新列表项和头部
     */
    private void getUpgradeCompetitive(final JobCompetitiveVo jobCompetitive) {
        if (jobCompetitive != null) {
            Subscription subscription = submitForObservableWithBusy(new JobOptimizationOneInfoTask(String.valueOf(jobCompetitive.jobCompetitiveInfoid))).subscribe(new SimpleSubscriber<JobCompetitiveVo>() {
                @Override
                public void onNext(JobCompetitiveVo jobUpgradeCompetitiveV) {
                    super.onNext(jobUpgradeCompetitiveV);
                    jobCompetitive.copy(jobUpgradeCompetitiveV);
                    mJobUpgradeAdapter.notifyDataSetChanged();
                    initHeaderView();
                    if (jobUpgradeCompetitiveV.getHeaderInfo() != null) {
                        // Maps a 0–100 score to degrees: a score of 75 gives 75 / 100f * 360 =
                        // 270. The second argument is passed through unchanged.
                        jobCirqueView.setValue(jobUpgradeCompetitiveV.getHeaderInfo().competitive / 100f * 360, 3);
                        jobUpgradeHeaderTitleTv.setText(jobUpgradeCompetitiveV.getHeaderInfo().competitiveInfo);
                        jobUpgradeHeaderContentTv.setText(jobUpgradeCompetitiveV.getHeaderInfo().competitiveSecondInfo);
                    }
                }
            });

            addSubscription(subscription);
        }
    }


    /**
     * 网络连接成功，数据加载成功
     */
    private void setNetSuccessView() {
        // The list and the failure view are shown one at a time; setUpgradeAdapter can still swap
        // the list for the empty-jobs view afterwards.
        jobUpgradeCompetitiveListView.setVisibility(View.VISIBLE);
        jobUpgradeCompetitiveNoData.setVisibility(View.GONE);
    }

    /**
     * 数据加载失败，控件显示状态
     */
    private void setNetFailedView() {
        jobUpgradeCompetitiveListView.setVisibility(View.GONE);
        jobUpgradeCompetitiveNoData.setVisibility(View.VISIBLE);
    }

    /**
     * 数据加载成功，控件显示状态
     */
    private void setUpgradeAdapter() {

        if (jobUpgradeCompetitiveListView != null) {
            jobUpgradeCompetitiveListView.onRefreshComplete();
        }
        // Compares the server-reported page, so a response that reports page 1 always clears the
        // list.
        if (1 == page) {
            mJobCompetitiveVoArrayList.clear();
        }
        // 第一页没有职位时显示空列表视图
        if (mJobUpgradeCompetitiveVo.mJobCompetitiveVoList.isEmpty() && 1 == page) {
            jobUpgradeCompetitiveJobListNoData.setVisibility(View.VISIBLE);
            jobUpgradeCompetitiveListView.setVisibility(View.GONE);
        } else {
            jobUpgradeCompetitiveJobListNoData.setVisibility(View.GONE);
            jobUpgradeCompetitiveListView.setVisibility(View.VISIBLE);
            mJobCompetitiveVoArrayList.addAll(mJobUpgradeCompetitiveVo.mJobCompetitiveVoList);
            mJobUpgradeAdapter.notifyDataSetChanged();
            if (mJobUpgradeCompetitiveVo.mJobCompetitiveVoList.size() < 10) {
                jobUpgradeCompetitiveListView.setMode(PullToRefreshBase.Mode.DISABLED);
            } else {
                jobUpgradeCompetitiveListView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
            }
        }
    }

    /**
     * 设置列表头部的竞争力信息
     */
    private void setHeaderView() {
        if (mJobUpgradeCompetitiveVo != null) {
            jobCirqueView.setValue(mJobUpgradeCompetitiveVo.competitive / 100f * 360, 3);
            jobUpgradeHeaderTitleTv.setText(mJobUpgradeCompetitiveVo.competitiveInfo);
            jobUpgradeHeaderContentTv.setText(mJobUpgradeCompetitiveVo.competitiveSecondInfo);
            if (mJobUpgradeCompetitiveVo.mJobOptimizePerfectVoList.isEmpty()) {
                jobUpgradeHeaderCompanyView.setVisibility(View.GONE);
            } else {
                JobOptimizePerfectVo jobOptimizePerfectVo = mJobUpgradeCompetitiveVo.mJobOptimizePerfectVoList.get(0);
                jobUpgradeHeaderCompanyView.setVisibility(View.VISIBLE);
                jobUpgradeHeaderCompanyTitleTv.setText(jobOptimizePerfectVo.optimizePerfectNewTitle);
                jobUpgradeHeaderCompanyContentTv.setText(jobOptimizePerfectVo.optimizePerfectNewContent);
                jobUpgradeHeaderGoCompanyTv.setText(jobOptimizePerfectVo.optimizePerfectBtn);
            }
        }
    }

    /**
     * Applies the same score, texts and first optimize entry as setHeaderView, to the no-data
     * panel's widgets. It runs on every successful load, whichever view is currently visible.
     */
    private void setNoDataView() {
        if (mJobUpgradeCompetitiveVo != null) {
            jobUpgradeCompetitiveNoDataCirqueView.setValue(mJobUpgradeCompetitiveVo.competitive / 100f * 360, 3);
            jobUpgradeCompetitiveNoDataTitleView.setText(mJobUpgradeCompetitiveVo.competitiveInfo);
            jobUpgradeCompetitiveNoDataContentView.setText(mJobUpgradeCompetitiveVo.competitiveSecondInfo);
            if (mJobUpgradeCompetitiveVo.mJobOptimizePerfectVoList.isEmpty()) {
                jobUpgradePerfectNoDataContainer.setVisibility(View.GONE);
            } else {
                JobOptimizePerfectVo jobOptimizePerfectVo = mJobUpgradeCompetitiveVo.mJobOptimizePerfectVoList.get(0);
                jobUpgradePerfectNoDataContainer.setVisibility(View.VISIBLE);
                jobUpgradePerfectNoDataTitleView.setText(jobOptimizePerfectVo.optimizePerfectNewTitle);
                jobUpgradePerfectNoDataContentView.setText(jobOptimizePerfectVo.optimizePerfectNewContent);
                jobUpgradePerfectNoDataBtnView.setText(jobOptimizePerfectVo.optimizePerfectBtn);
            }
        }
    }


    /**
     * 显示自动刷新提示
     */
    private void setRefreshView() {
        if (mJobUpgradeCompetitiveVo != null && !StringUtils.isEmpty(mJobUpgradeCompetitiveVo.autorefreshcontent)) {
            ZCMTrace.trace(pageInfo(), "bjob_optimize_data_refresh_show");
            IMCustomToast.makeText(this, mJobUpgradeCompetitiveVo.autorefreshcontent, 1).show();
        }
    }

    /**
     * Wires back navigation, item clicks, load-more, a tap on the failure view to reload, and the
     * no-data panel's buttons to onClick.
     */
    private void setListener() {

        jobUpgradeCompetitiveHeaderBar.setOnBackClickListener(new IMHeadBar.IOnBackClickListener() {
            @Override
            public void onBackClick(View view) {
                finish();
            }
        });

        jobUpgradeCompetitiveListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                WmdaAgent.onItemClick(parent, view, position, id);
                // Positions 0 and 1 are not job rows, so position 2 maps to list index 0. The
                // detail page receives a JobJobManagerListVo built from the item under the key
                // "get_vo".
                if (position != 0 && 1 != position) {
                    JobCompetitiveVo jobCompetitiveVo = mJobCompetitiveVoArrayList.get(position - 2);
                    JobJobManagerListVo vo = new JobJobManagerListVo();
                    vo.setJobId("" + jobCompetitiveVo.jobCompetitiveInfoid);
                    vo.setJobClass(jobCompetitiveVo.jobCompetitiveClass);
                    vo.setJobState(jobCompetitiveVo.jobCompetitiveState);
                    vo.setJobType(jobCompetitiveVo.jobCompetitiveTypeState);
                    vo.setShelvesstate(jobCompetitiveVo.jobCompetitiveInfoState);
                    vo.setBusinessProductDelegateVo(jobCompetitiveVo.mBusinessProductDelegateVo);
                    ARouter.getInstance().build("/jobdetail/overview_activity").withSerializable("get_vo", vo).navigation();
                }
            }
        });

        jobUpgradeCompetitiveListView.setOnRefreshListener(new RefreshListener());
        jobUpgradeCompetitiveNoData.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                getUpgradeCompetitive(1);
            }
        });
        jobUpgradeCompetitiveNoDataDailyView.setOnClickListener(this);
        jobUpgradePerfectNoDataBtnView.setOnClickListener(this);
    }

    /**
     * The mode is only ever PULL_FROM_END or DISABLED, and the header check filters out a pull
     * from the start. Each pull requests the page after the last reported one.
     */
    private class RefreshListener implements PullToRefreshBase.OnRefreshListener<IMListView> {
        @Override
        public void onRefresh(PullToRefreshBase<IMListView> refreshView) {
            if (!refreshView.isHeaderShown()) {
                getUpgradeCompetitive(page + 1);
            }
        }
    }


    /**
     * Reloads page 1 whenever a "notify_job_modify_success" event is posted, so a successful edit
     * shows up in the list.
     */
    private void initRxEvent() {
        Subscription subscription = RxBus.getInstance().toObservableOnMain("notify_job_modify_success").subscribe(new SimpleSubscriber<Event>() {
            @Override
            public void onNext(Event event) {
                super.onNext(event);
                // 修改职位成功后，列表刷新
                getUpgradeCompetitive(1);
            }
        });
        addSubscription(subscription);
    }

    /**
     * 处理代理返回的上架和刷新结果
     *
     * @param entity
     */
    @Override
    public void onResponse(ProxyEntity entity) {
        setOnBusy(false);
        entity.getErrorCode();
        String action = entity.getAction();
        if ("action_put_on_shelves_success".equals(action)) {
            if (entity.getData() != null && entity.getData() instanceof JobOnShelvesVo) {
                JobOnShelvesVo jsonObject = (JobOnShelvesVo) entity.getData();
                handleOnShelves(jsonObject);
            } else {
                IMCustomToast.makeText(this, "上架失败，请重试", 2).show();
            }
        } else if ("action_put_on_shelves_fail".equals(action)) {
            IMCustomToast.makeText(this, "上架失败，请重试", 2).show();
        } else if ("position_refresh_state".equals(action)) {
            if (entity.getData() != null && entity.getData() instanceof JobRefreshStateVo) {
                JobRefreshStateVo jsonObject = (JobRefreshStateVo) entity.getData();
                JobComNameContactVo jobComNameContactVo = jsonObject.getJobComNameContactVo();
                if (CompanyRelate.handleCompanyRelateResult(this, jobComNameContactVo, 5)) {
                    handleJobRefreshState(jsonObject);
                }
            }
        }
    }

    /**
     * Refresh-state codes from the server: zero and negative values are outcomes, positive values
     * ask for a next step.
     */
    private static final int REFRESH_STATE_REFRESH_SUCCESS = 0;
    private static final int REFRESH_STATE_REFRESH_FAIL_ = -1;
    private static final int REFRESH_STATE_PARA_ERROR = -2;
    private static final int REFRESH_STATE_SERVER_ERROR = -3;

    private static final int REFRESH_STATE_GOTO_BUY_PAGE = 1;
    private static final int REFRESH_STATE_RECOMMEND_INTELLI_REFRESH = 2;
    private static final int REFRESH_STATE_AUTHENTICATION = 3;
    private static final int REFRESH_STATE_PUT_SHELF = 4;

    /**
     * Acts on the refresh-state code. On success it shows a toast and reloads only the tapped
     * item. Code 2 opens JobNewRefreshDlg with the response. Code 1 goes to the quality-refresh
     * purchase for the job id. Code 3 shows the verification dialog. Code 4 offers to put the job
     * on shelves through alert type 4. Failure codes and any unknown code show the server message
     * as a toast.
     */
    private void handleJobRefreshState(JobRefreshStateVo vo) {
        int state = vo.getRefreshstate();
        String msg = vo.getRefreshmsg();
        String jobId = vo.getJobId();
        switch (state) {
            case REFRESH_STATE_REFRESH_SUCCESS:
                reportItemClick("bjob_yjyh_item_refresh_success");
                ZCMTrace.trace(pageInfo(), "bjob_upgrade_optimize_refresh_job_success");
                IMCustomToast.makeText(this, msg, 1).show();
                getUpgradeCompetitive(jobCompetitiveVo);
                break;
            case REFRESH_STATE_RECOMMEND_INTELLI_REFRESH:
                ZCMTrace.trace(pageInfo(), "bjob_upgrade_optimize_refresh_job_success");
                JobNewRefreshDlg.show(this, vo);
                break;
            case REFRESH_STATE_GOTO_BUY_PAGE:
                BusinessProductHelper.simpleGoQualityRefresh(this, jobId);
                break;
            case REFRESH_STATE_AUTHENTICATION:
                recommendVerifyDialog(this, msg);
                break;
            case REFRESH_STATE_PUT_SHELF:
                initializeAlert(this, msg, getResources().getString(R.string.put_on_shevle), getResources().getString(R.string.cancel), 4);
                break;
            case REFRESH_STATE_REFRESH_FAIL_:
            case REFRESH_STATE_PARA_ERROR:
            case REFRESH_STATE_SERVER_ERROR:
            default:
                IMCustomToast.makeText(this, msg, 2).show();
                break;
        }
    }

    /**
     * Acts on targetcode. 0 shows a toast and reloads the item. 1 opens the shelf-type action
     * sheet. 2 confirms, then retries with a second argument of 2. -100 offers authentication.
     * -103 and -104 show the authentication dialog. -101 and -102 show a plain alert. -1 shows a
     * toast. -2 opens the pay page when a URL is present. -3 shows the not-enough dialog only when
     * an item was tapped. Other codes do nothing.
     */
    private void handleOnShelves(JobOnShelvesVo jobOnShelvesVo) {
        int code = jobOnShelvesVo.targetcode;
        switch (code)
        {
            case -3:
                if (jobCompetitiveVo != null) {
                    JobOnShelvesNotenoughtDialog.show(this, jobOnShelvesVo, "zcm-tishengjzl");
                }
                break;
            case -2:
                String url = jobOnShelvesVo.onshelvesurl;
                if (!TextUtils.isEmpty(url)) {
                    if (this instanceof BaseActivity) {
                        Intent intent = new Intent(this, JobMyShelfResourcePayActivity.class);
                        intent.putExtra("buy_page_url", url);
                        startActivityForResult(intent, MY_SHELF_RESOURCE_REQUEST_CODE);
                    }
                }
                break;
            case -1:
                IMCustomToast.makeText(this, jobOnShelvesVo.codemsg, 2).show();
                break;
            case 0:
                reportItemClick("bjob_yjyh_item_onshelves_ok");
                ZCMTrace.trace(pageInfo(), "bjob_upgrade_optimize_putaway_success");
                IMCustomToast.makeText(this, jobOnShelvesVo.codemsg, 1).show();
                getUpgradeCompetitive(jobCompetitiveVo);
                break;
            case 1:
                toSelectPutOnShelvesType();
                break;
            case 2:
                initializeAlert(this, jobOnShelvesVo.codemsg, getResources().getString(R.string.ok), getResources().getString(R.string.cancel), 1);
                break;
            case -100:
                initializeAlert(this, jobOnShelvesVo.codemsg, getResources().getString(R.string.ok), getResources().getString(R.string.cancel), 3);
                break;
            case -103:
                goAuthenticationDialog(jobOnShelvesVo.codemsg);
                break;
            case -101:
                IMAlertUtil.createAlert(this, jobOnShelvesVo.codemsg, "我知道了").show();
                break;
            case -102:
                IMAlertUtil.createAlert(this, jobOnShelvesVo.codemsg, "我知道了").show();
                break;
            case -104:
                goAuthenticationDialog(jobOnShelvesVo.codemsg);
                break;
            default:
                break;
        }

    }

    /**
     * Traces the event with the tapped item's stateType, or with an empty string when no item has
     * been tapped.
     */
    private void reportItemClick(String type) {
        String state = "";
        if (null != jobCompetitiveVo) {
            state = jobCompetitiveVo.stateType + "";
        }
        ZCMTrace.trace(type, state);
    }


    /**
     * Passes only the job id, once inside modifyVo and once as "jobId", with "openclose" set to
     * true. It is started without a result; the list refresh after an edit comes through the RxBus
     * event.
     */
    private void startJobModifyActivity(JobCompetitiveVo jobCompetitive) {
        Intent intent = new Intent();
        JobJobManagerListVo modifyVo = new JobJobManagerListVo();
        modifyVo.setJobId("" + jobCompetitive.jobCompetitiveInfoid);
        intent.setClass(this, JobModifyActivity.class);
        intent.putExtra("modifyVo", modifyVo);
        intent.putExtra("openclose", true);
        intent.putExtra("jobId", modifyVo.getJobId());
        startActivity(intent);
    }

    /**
     * Runs the auth-guide check with scene 11 and asks the proxy for the refresh state only when
     * isAuthValidate is false. Busy is switched on here and cleared in onResponse. showError does
     * nothing, so a failed check leaves the tap without effect.
     */
    public void getRefreshIsGuideAuth(final JobCompetitiveVo jobCompetitive) {
        JobAuthGuide.getIsAuthGuideDialog(this, 11, new JobAuthGuideShowListener() {
            @Override
            public void showJobAuthGuide(JobGuideAuthVo vo, boolean isAuthValidate) {
                // 不需要认证引导时才继续刷新
                if (!isAuthValidate) {
                    setOnBusy(true);// loading on
                    mProxy.getJobPositionRefreshState(jobCompetitive.jobCompetitiveInfoid + "");
                }
            }

            @Override
            public void showError() {

            }
        });
    }

    /**
     * Runs the auth-guide check with scene 8, then the local checkAuthState. Only when both pass
     * does it open the item's business page, with a null source name.
     */
    public void getToTopIsGuideAuth(final JobCompetitiveVo jobCompetitive) {
        JobAuthGuide.getIsAuthGuideDialog(this, 8, new JobAuthGuideShowListener() {
            @Override
            public void showJobAuthGuide(JobGuideAuthVo vo, boolean isAuthValidate) {
                if (!isAuthValidate) {
                    boolean isAuth = checkAuthState();
                    if (isAuth) {
                        jumpBsPage(String.valueOf(jobCompetitive.jobCompetitiveInfoid), null, jobCompetitive.bsType, jobCompetitive.bsUrl, jobCompetitive.bsPageTitle);
                    }
                }
            }

            @Override
            public void showError() {

            }
        });
    }


    /**
     * Dialog titled with the message. "去认证" starts authentication for a result, and "取消" only
     * closes it.
     */
    private void recommendVerifyDialog(Context context, String msg) {
        IMAlert.Builder builder = new IMAlert.Builder(context);
        builder.setTitle(msg);
        builder.setEditable(false);
        builder.setPositiveButton("去认证", new IMAlert.IOnClickListener() {
            @Override
            public void onClick(View v, int which) {
                JobAuthenticationActivity.startActivityForResult(JobUpgradeCompetitiveActivity.this);
            }
        });
        builder.setNegativeButton("取消", new IMAlert.IOnClickListener() {
            @Override
            public void onClick(View v, int which) {
            }
        });

        IMAlert imAlert = builder.create();
        imAlert.show();
    }


    /**
     * Thin wrapper that passes the job id and request code straight to
     * BusinessProductHelper.simpleGoQuality.
     */
    private void setJobCompetitiveProducts(Context context, String jobid, int code) {
        BusinessProductHelper.simpleGoQuality(context, jobid, code);
    }


    /**
     * 选择上架方式：精品职位或普通职位
     */
    private void toSelectPutOnShelvesType() {
        ActionSheet.createBuilder(this, getSupportFragmentManager())
                .setCancelButtonTitle(R.string.cancel)
                .setOtherButtonTitles(mActionSheetTitle)
                .setCancelableOnTouchOutside(true).setListener(mIActionSheetListenr).show();

    }

    /**
     * 职位上架
     */
    private void goJobPutShelves(JobCompetitiveVo jobCompetitiveVo) {
        // Any authState other than 1 blocks shelving here with alert type 3. This is stricter than
        // checkAuthState, which blocks only on 0. The stored response is set before any row
        // exists, so it is non-null once a button can be tapped.
        if (jobCompetitiveVo != null) {
            if (mJobUpgradeCompetitiveVo.authState != 1) {
                initializeAlert(this, "认证后才可上架职位", getResources().getString(R.string.ok), getResources().getString(R.string.cancel), 3);
            } else {
                try {
                    setOnBusy(true);
                    // The first shelving attempt passes 0; the retry paths pass 2 (alert type 1)
                    // or 1 (action sheet).
                    mProxy.putJobOnShelves(jobCompetitiveVo.jobCompetitiveInfoid, 0, 1);
                } catch (Exception e) {
                    setOnBusy(false);
                }
            }
        }

    }


    /**
     * The type picks the positive action. 1 retries shelving with 2, 3 opens authentication, 4
     * requests shelving with 0, and other types only close the dialog. Types 1 and 4 act on
     * jobCompetitiveVo. An empty negative title hides the negative button.
     */
    private void initializeAlert(Context context, String msg, String title, String Negativetitle, final int type) {
        IMAlert.Builder builder = new IMAlert.Builder(context);
        builder.setEditable(false);
        builder.setTitle(msg);
        builder.setPositiveButton(title, new IMAlert.IOnClickListener() {
            @Override
            public void onClick(View v, int which) {
                switch (type) {
                    case 1:
                        try {
                            setOnBusy(true);
                            mProxy.putJobOnShelves(jobCompetitiveVo.jobCompetitiveInfoid, 2, 1);
                        } catch (Exception e) {
                            setOnBusy(false);
                        }
                        break;
                    case 3:
                        JobAuthenticationActivity.startActivityForResult(JobUpgradeCompetitiveActivity.this);
                        break;
                    case 4:
                        try {
                            setOnBusy(true);
                            mProxy.putJobOnShelves(jobCompetitiveVo.jobCompetitiveInfoid, 0, 1);
                        } catch (Exception e) {
                            setOnBusy(false);
                        }
                        break;
                    default:
                        break;
                }
            }
        });

        if (TextUtils.isEmpty(Negativetitle)) {
            builder.setIsShowNegativeButton(View.GONE);
        } else {
            builder.setNegativeButton(Negativetitle, new IMAlert.IOnClickListener() {

                @Override
                public void onClick(View view, int which) {

                }
            });
        }
        IMAlert imAlert = builder.create();
        imAlert.setOnKeyListener(new DialogInterface.OnKeyListener() {// 按下物理键“后退键”关闭dialog
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Dismisses on the first back press only; returning false lets the key event
                // continue to other handlers.
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
                    dialog.dismiss();
                }
                return false;
            }
        });
        imAlert.show();
    }

    /**
     * Alert with an empty title and the message as body. Both buttons call super.alertClick first,
     * and only the positive one then starts authentication.
     */
    private void goAuthenticationDialog(String msg) {
        IMAlertUtil.createAlert(this, "", msg, "去认证", "取消", null,
                new IMAlertClickListener(true, null) {
                    @Override
                    protected void alertClick(View view, int which, Object data) {
                        super.alertClick(view, which, data);
                        JobAuthenticationActivity.startActivityForResult(JobUpgradeCompetitiveActivity.this);
                    }
                }, new IMAlertClickListener(true, null) {
                    @Override
                    protected void alertClick(View view, int which, Object data) {
                        super.alertClick(view, which, data);
                    }
                }).show();

    }


    /**
     * 精准推广
     */
    private void goJobJingzhun(final JobCompetitiveVo jobCompetitive) {
        JobAuthGuide.getIsAuthGuideDialog(this, 17, new JobAuthGuideShowListener() {
            @Override
            public void showJobAuthGuide(JobGuideAuthVo vo, boolean isAuthValidate) {
                if (!isAuthValidate) {
                    boolean isAuth = checkAuthState();
                    if (isAuth) {
                        jumpBsPage(String.valueOf(jobCompetitive.jobCompetitiveInfoid), null, jobCompetitive.bsType, jobCompetitive.bsUrl, jobCompetitive.bsPageTitle);
                    }
                }
            }

            @Override
            public void showError() {

            }
        });
    }

    /**
     * 优选职位
     */
    private void goJobYouxuan(final JobCompetitiveVo jobCompetitive) {
        JobAuthGuide.getIsAuthGuideDialog(this, 18, new JobAuthGuideShowListener() {
            @Override
            public void showJobAuthGuide(JobGuideAuthVo vo, boolean isAuthValidate) {
                if (!isAuthValidate) {
                    boolean isAuth = checkAuthState();
                    if (isAuth) {
                        jumpBsPage(String.valueOf(jobCompetitive.jobCompetitiveInfoid), "", jobCompetitive.bsType, jobCompetitive.bsUrl, jobCompetitive.bsPageTitle);
                    }
                }
            }

            @Override
            public void showError() {

            }
        });

    }

    /**
     * 预约刷新，跳转后关闭当前页
     */
    private void goJobOrderRefresh(final JobCompetitiveVo jobCompetitive) {
        JobAuthGuide.getIsAuthGuideDialog(this, 18, new JobAuthGuideShowListener() {
            @Override
            public void showJobAuthGuide(JobGuideAuthVo vo, boolean isAuthValidate) {
                if (!isAuthValidate) {
                    boolean isAuth = checkAuthState();
                    if (isAuth) {
                        jumpBsPage(String.valueOf(jobCompetitive.jobCompetitiveInfoid), "", jobCompetitive.bsType, jobCompetitive.bsUrl, jobCompetitive.bsPageTitle);
                        finish();
                    }
                }
            }

            @Override
            public void showError() {

            }
        });
    }

    /**
     * Traces by the type of the first optimize-perfect entry: 0 traces an upload click, 1 a
     * completion click, and other types are not traced.
     */
    private void setOptimizePerfectOnClickReport() {
        if (mJobUpgradeCompetitiveVo != null && !mJobUpgradeCompetitiveVo.mJobOptimizePerfectVoList.isEmpty()) {
            JobOptimizePerfectVo jobOptimizePerfectVo = mJobUpgradeCompetitiveVo.mJobOptimizePerfectVoList.get(0);
            if (jobOptimizePerfectVo != null) {
                if (jobOptimizePerfectVo.optimizePerfectType == 0) {
                    ZCMTrace.trace(pageInfo(), "bjob_optimize_data_upload_click");
                } else if (jobOptimizePerfectVo.optimizePerfectType == 1) {
                    ZCMTrace.trace(pageInfo(), "bjob_optimize_data_complete_click");
                }
            }
        }
    }

    /**
     * Reloads page 1 on every resume. This gives the first load, and it refreshes the data after
     * returning from the edit, authentication or purchase pages.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getUpgradeCompetitive(1);
    }


    /**
     * 未认证时弹出认证提示
     *
     * @return 是否可以继续操作
     */
    private boolean checkAuthState() {
        boolean isAuth = true;
        if (mJobUpgradeCompetitiveVo != null && mJobUpgradeCompetitiveVo.authState == 0) {
            recommendVerifyDialog(this, "通过认证后，才可对职位进行刷新和推广");
            isAuth = false;
        }
        return isAuth;
    }


    /**
     * 上报按钮点击日志
     */
    private void clickOperationReport(JobCompetitiveVo jobCompetitiveVo) {
        // Sends a server click log and does not keep its subscription: the empty subscriber
        // ignores the result, and the log is not registered with addSubscription. It also traces
        // the item's salaryType.
        if (jobCompetitiveVo != null) {
            new JobOptimizationPageClickLogTask(jobCompetitiveVo.jobCompetitiveInfoid, jobCompetitiveVo.jobCompetitiveBtnState, jobCompetitiveVo.stateType, jobCompetitiveVo.salaryType).exeForObservable().subscribe(new SimpleSubscriber());
            ZCMTrace.trace(pageInfo(), "bjob_yjyh_item_guide_salary_click", String.valueOf(jobCompetitiveVo.salaryType));
        }
    }

    /**
     * The context only builds the intent; the fragment starts the page, so the result returns to
     * that fragment.
     */
    public static void startJobUpadeCompetitiveActivity(Context context, Fragment fragment, int requestCode) {
        Intent intent = new Intent(context, JobUpgradeCompetitiveActivity.class);
        fragment.startActivityForResult(intent, requestCode);
    }


    /**
     * Starts the page with no extras; it loads all its data itself in onResume.
     */
    public static void startJobUpgradeCompetitiveActivity(Context context) {
        Intent intent = new Intent(context, JobUpgradeCompetitiveActivity.class);
        context.startActivity(intent);
    }

    /***
     * 打开商业产品页面
     *
     * @param jobCompetitiveId 职位id
     * @param sourceName       来源
     * @param sourceType       int 产品类型
     * @param bsUrl            String 页面地址
     * @param bsPageTitle      String 标题
     */
    private void jumpBsPage(String jobCompetitiveId, String sourceName, int sourceType, String bsUrl, String bsPageTitle) {
        BusinessProductHelper.openPage(this, new JobPromotionVo(sourceType, sourceName, bsUrl, jobCompetitiveId, bsPageTitle));
    }


}
