/*
 * Loads and shows a paged list of the user's job posts, filtered by a job type and a job status
 * chosen in a two-column dropdown, and swaps between that list and two empty-state lists depending
 * on whether any row came back. onFinishInflate runs init, which finds the views, then builds the
 * adapters and the proxy and fires the first load, then builds the filter from that proxy, then
 * subscribes to events. currentType, currentStatus and pageName are shared state: each fresh load
 * resets pageName to 1 and each non-empty page advances it, so a pull-up asks for the next page.
 * Row buttons go through one click listener that opens the resume list, the detail page, a refresh
 * web page, an expand lookup or a share sheet. Returning screens and RxBus events reload from page
 * one.
 */
package com.dortefen.bangjob.ganji.job.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;

import com.dortefen.bangbang.uicomponents.IMAlert;
import com.dortefen.bangbang.uicomponents.IMListView;
import com.dortefen.bangbang.uicomponents.filtercomponent.IIMExFilterSelectListener;
import com.dortefen.bangbang.uicomponents.filtercomponent.IMExFilterComponent;
import com.dortefen.bangbang.uicomponents.filtercomponent.IMFilterListView;
import com.dortefen.bangbang.uicomponents.filterentities.BaseFilterEntity;
import com.dortefen.bangbang.uicomponents.pulltorefresh.PullToRefreshBase;
import com.dortefen.bangbang.uicomponents.pulltorefresh.PullToRefreshListView;
import com.dortefen.bangjob.R;
import com.dortefen.client.framework.base.ProxyEntity;
import com.dortefen.client.core.rx.module.bus.RxBus;
import com.dortefen.client.core.rx.module.bus.event.Event;
import com.dortefen.client.core.rx.fun.subscriber.SimpleSubscriber;
import com.dortefen.client.core.rx.task.ErrorResult;
import com.dortefen.bangjob.common.rx.view.RxLinearLayout;
import com.dortefen.bangjob.common.share.activity.CustomizeShareFragment;
import com.dortefen.bangjob.common.share.model.ShareInfo;
import com.dortefen.client.core.utils.StringUtils;
import com.dortefen.bangjob.common.utils.log.Logger;
import com.dortefen.bangjob.du.DynamicUpdateRouter;
import com.dortefen.bangjob.ganji.common.utils.GanjiFunctionalUtils;
import com.dortefen.bangjob.ganji.common.view.activity.GanjiCommWebActivity;
import com.dortefen.bangjob.ganji.common.view.activity.GanjiMainInterfaceActivity;
import com.dortefen.bangjob.ganji.job.task.GanjiGetExpandInfoTask;
import com.dortefen.bangjob.ganji.job.task.GanjiGetJobListDataTask;
import com.dortefen.bangjob.ganji.job.task.GanjiGetJobShareInfoTask;
import com.dortefen.bangjob.ganji.job.task.GanjiGetJobStatusTask;
import com.dortefen.bangjob.ganji.job.task.GanjiManagementProxy;
import com.dortefen.bangjob.ganji.job.vo.ExpandInfo;
import com.dortefen.bangjob.ganji.job.vo.GanjiJobManagerListVo;
import com.dortefen.bangjob.ganji.job.vo.GanjiNoDataRefreshVO;
import com.dortefen.bangjob.ganji.publish.GanjiPublishHelper;
import com.dortefen.bangjob.ganji.publish.callback.IPublishCheckCallback;
import com.dortefen.bangjob.ganji.resume.GanjiResumeHelper;
import com.dortefen.bangjob.ganji.resume.view.GanjiManagementFragment;
import com.dortefen.bangjob.job.component.IJobActivityProxy;
import com.dortefen.client.framework.protoconfig.module.share.vo.JobRequestWxShareResultVo;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.util.ArrayList;

import org.json.JSONObject;

//干集职位管理模块
public class GanjiManagementJobView extends RxLinearLayout implements IJobActivityProxy, View.OnClickListener, PullToRefreshBase.OnRefreshListener2<IMListView> {

    private final String TAG = "GanjiManaegmentJobView";
    private GanjiMainInterfaceActivity activity;
    private PullToRefreshListView mJobManagerLv;
    /**
     * Empty-state list shown when a filtered load returns nothing; the filter bar stays visible
     * beside it.
     */
    private PullToRefreshListView mNoJobInfoTips;
    /**
     * Empty-state list shown when a load returns nothing before any filter was picked; the filter
     * bar is hidden with it.
     */
    private PullToRefreshListView mNoJobInfoOutTips;
    private GanjiNoDataRefreshAdapter managementListNoDataAdapter;

    private View im_ex_filter_layout;
    private ArrayList<String> optionNameArr;
    private ArrayList<String> titleArr;
    private ArrayList<View> mViewArray;
    private IMFilterListView jobTypeList;
    private IMFilterListView jobStatusList;

    /**
     * Job type and status sent with every list request; only onFilterChange changes them, starting
     * from type 1 and status 3.
     */
    private int currentType = 1;//1:全职
    private int currentStatus = 3;
    private IMAlert alert = null;
    /**
     * Rows from the last first-page load; item clicks look rows up here by the position stored in
     * the clicked view's tag.
     */
    private ArrayList<GanjiJobManagerListVo> mDataArr;
    private GanjiManagerListAdapter managerListAdapter;
    private GanjiManagementProxy mProxy;
    /**
     * Both request codes are registered with the host activity in initData, and onActivityResult
     * switches on the same values.
     */
    private final int REQUEST_CODE_JOBINFO_DETAIL = 0x10;
    private final int REQUEST_CODE_MANAGMENT_RESUME_LIST = 0x11;


    private JobRequestWxShareResultVo wxShareResultVo;

    private GanjiJobManagerListVo currentItem;

    private IMExFilterComponent filterCom;
    /**
     * Next page number to request: 1 for every fresh load, incremented after each load whose
     * result leaves rows in the list.
     */
    private int pageName = 1;//页数
    /**
     * A page shorter than this is treated as the last one, which turns off pull-up loading.
     */
    private int pageSize = 20;//条数

    /**
     * Stays true until the user picks any filter value; resetViewByData reads it to choose which
     * empty state to show.
     */
    private boolean isOutNoData = true;
    private OnJobManagerItemOptionClick mJobManagerItemOptionClickListener;
    /**
     * Passed to the resume helper as the host that starts the resume list for a result.
     */
    private GanjiManagementFragment managementFragment;

    /**
     * Each constructor casts the context to GanjiMainInterfaceActivity, so inflating this view
     * under any other context throws ClassCastException.
     */
    public GanjiManagementJobView(Context context) {
        super(context);
        activity = (GanjiMainInterfaceActivity) context;
    }

    public GanjiManagementJobView(Context context, AttributeSet attrs) {
        super(context, attrs);
        activity = (GanjiMainInterfaceActivity) context;
    }

    public GanjiManagementJobView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        activity = (GanjiMainInterfaceActivity) context;
    }

    /**
     * Ends the refresh animation on all three lists, because any of them may have been pulled, and
     * clears the busy indicator; each list subscriber calls it on success and on error.
     */
    private void completeRefreshView() {
        mJobManagerLv.onRefreshComplete();
        mNoJobInfoOutTips.onRefreshComplete();
        mNoJobInfoTips.onRefreshComplete();
        activity.setOnBusy(false);
    }

    /**
     * tailFlag picks the subscriber: false replaces the adapter contents, true appends the page to
     * them.
     */
    private void getDataEvent(int jobType, int jobStatus, int pageNum, boolean tailFlag) {
        GanjiGetJobListDataTask task = new GanjiGetJobListDataTask(jobType, jobStatus, pageNum, pageSize);
        addSubscription(submitForObservable(task).subscribe(getSubscriber(tailFlag)));
    }

    /**
     * Fetches the status filter options; a non-empty result replaces the status choices through
     * mProxy, an empty one keeps the existing ones. An ErrorResult shows its own message, any
     * other error a generic one.
     */
    private void getJobStatusRxEvent() {
        addSubscription(submitForObservable(new GanjiGetJobStatusTask()).subscribe(new SimpleSubscriber<ArrayList<BaseFilterEntity>>() {

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (e instanceof ErrorResult) {
                    showMsg(((ErrorResult) e).getMsg());
                } else {
                    showErrormsg();
                }
            }

            @Override
            public void onNext(ArrayList<BaseFilterEntity> baseFilterEntities) {
                super.onNext(baseFilterEntities);
                if (baseFilterEntities.size() > 0) {
                    mProxy.updateFilterStatusValue(baseFilterEntities);
                }
            }
        }));
    }

    /**
     * A null row is ignored. The lookup sends the job id and the job type as a string; code "1"
     * opens the gold booth page, "2" its management page, "-1" and "-2" show the server message or
     * a generic one when it is empty, and any other code does nothing. Busy is cleared in onNext,
     * onError and onCompleted, so the indicator ends whichever terminal event arrives.
     */
    private void handleExpandClick(GanjiJobManagerListVo jobManagerListVo) {
        if (jobManagerListVo != null) {
            activity.setOnBusy(true);
            addSubscription(submitForObservable(new GanjiGetExpandInfoTask(jobManagerListVo.getJobId(), String.valueOf(jobManagerListVo.getJobType())))
                    .subscribe(new SimpleSubscriber<ExpandInfo>() {

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            activity.setOnBusy(false);
                            if (e instanceof ErrorResult) {
                                showMsg(((ErrorResult) e).getMsg());
                            } else {
                                showErrormsg();
                            }
                        }

                        @Override
                        public void onNext(ExpandInfo data) {
                            super.onNext(data);
                            activity.setOnBusy(false);
                            if (data != null) {
                                // Both routed pages receive jobid and jobtype in this JSON object;
                                // a failing put is swallowed and the object is passed on with
                                // whatever was set.
                                JSONObject jsData = new JSONObject();
                                try {
                                    jsData.put("jobid", jobManagerListVo.getJobId());
                                    jsData.put("jobtype", jobManagerListVo.getJobType());
                                } catch (Exception e) {
                                }
                                String msg = data.getMsg();
                                String code = data.getCode();
                                switch (code) {
                                    case "1":
                                        DynamicUpdateRouter.startGanjiGoldBoothActivity(activity, jsData);
                                        break;
                                    case "2":
                                        DynamicUpdateRouter.startGanjiGoldBoothManagementActivity(activity, jsData);
                                        break;
                                    case "-1":
                                        if (StringUtils.isNotEmpty(msg)) {
                                            showMsg(msg);
                                        } else {
                                            showErrormsg();
                                        }
                                        break;
                                    case "-2":
                                        if (StringUtils.isNotEmpty(msg)) {
                                            showMsg(msg);
                                        } else {
                                            showErrormsg();
                                        }
                                        break;
                                    default:
                                        break;
                                }
                            } else {
                                showErrormsg();
                            }
                        }

                        @Override
                        public void onCompleted() {
                            super.onCompleted();
                            activity.setOnBusy(false);
                        }

                    }));
        }
    }

    /**
     * Requests share data with the job id and its encrypted value, copies url, title, description
     * and picture url into a ShareInfo, and opens the share sheet.
     */
    private void handleShareEvent(GanjiJobManagerListVo jobInfo) {
        addSubscription(submitForObservable(new GanjiGetJobShareInfoTask(jobInfo.getJobId(), jobInfo.getEncrypted())).subscribe(new SimpleSubscriber<JobRequestWxShareResultVo>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (e instanceof ErrorResult) {
                    showMsg(((ErrorResult) e).getMsg());
                } else {
                    showErrormsg();
                }
            }

            @Override
            public void onNext(JobRequestWxShareResultVo data) {
                super.onNext(data);
                ShareInfo shareInfo = null;
                // If data is null the first getter throws inside this try after shareInfo was
                // already created, so the check on wxShareResultVo below is what keeps the sheet
                // from opening.
                try {
                    wxShareResultVo = data;
                    shareInfo = new ShareInfo();
                    shareInfo.setUrl(wxShareResultVo.getShareUrl());
                    shareInfo.setTitle(wxShareResultVo.getTitle());
                    shareInfo.setText(wxShareResultVo.getDesc());
                    shareInfo.setImageUrl(wxShareResultVo.getPicUrl());
                } catch (Exception e) {

                }

                if (null != shareInfo && wxShareResultVo != null) {
                    // Default share options plus SharePreClick, which logs the chosen channel; the
                    // share listener's callbacks are all empty, so share results are not acted on.
                    CustomizeShareFragment.Creator creator = new CustomizeShareFragment.Creator()
                            .injectOptions(CustomizeShareFragment.registerDefaultOptions())
                            .setOnClickPrefromListener(new SharePreClick());
                    creator.create().open(activity.getSupportFragmentManager(), shareInfo, new CustomizeShareFragment.OnShareListener() {
                        @Override
                        public void onSharing(int shareType) {

                        }

                        @Override
                        public void onCompleted(int shareType) {

                        }

                        @Override
                        public void onFailed(int shareType, String msg) {

                        }

                        @Override
                        public void onCanceled(int shareType) {

                        }
                    });
                }
            }
        }));
    }

    /**
     * Order matters: initData needs the views found by initView, and initFilterValue reads mProxy,
     * which initData creates.
     */
    private void init() {
        Logger.trace("gj_bjob_jobmanage_show");
        initView();
        initData();
        initFilterValue();
        initRxEvent();
    }

    private void initData() {
        // Both empty-state lists share this one adapter, whose button starts the publish check.
        GanjiNoDataRefreshVO vo = new GanjiNoDataRefreshVO.Builder().tipUpText("10秒快速发布职位").tipDownText("<font color = '#ff704f'>8</font>小时内马上招到人").btnText("立即发布").build();
        managementListNoDataAdapter = new GanjiNoDataRefreshAdapter(context, vo);
        activity.addActivityRequestCode(REQUEST_CODE_JOBINFO_DETAIL, "management");
        activity.addActivityRequestCode(REQUEST_CODE_MANAGMENT_RESUME_LIST, "management");
        managementListNoDataAdapter.setNoDataOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                Logger.trace("gj_bjob_gl_guide_click");
                startPublish();
            }
        });
        managerListAdapter = new GanjiManagerListAdapter(context);
        mJobManagerItemOptionClickListener = new OnJobManagerItemOptionClick();
        managerListAdapter.setOptionClickListener(mJobManagerItemOptionClickListener);
        mJobManagerLv.setAdapter(managerListAdapter);
        mNoJobInfoTips.setAdapter(managementListNoDataAdapter);
        mNoJobInfoTips.setVisibility(View.GONE);
        mNoJobInfoOutTips.setAdapter(managementListNoDataAdapter);
        mNoJobInfoOutTips.setVisibility(View.GONE);
        mProxy = new GanjiManagementProxy(context);
        // Busy is set before the first load and cleared by completeRefreshView in the list
        // subscriber.
        pageName = 1;
        activity.setOnBusy(true);
        getDataEvent(currentType, currentStatus, pageName, false);

        //监听编辑修改完成
        addSubscription(RxBus.getInstance().toObservableOnMain("ganji_modify_job_finish").subscribe(new SimpleSubscriber<Event>() {
            @Override
            public void onNext(Event event) {
                super.onNext(event);
                refreshJoblist();
            }
        }));

        //监听再发布成功回调
        addSubscription(RxBus.getInstance().toObservableOnMain("ganji_publish_finish").subscribe(new SimpleSubscriber<Event>() {
            @Override
            public void onNext(Event event) {
                super.onNext(event);
                refreshJoblist();
            }
        }));
    }

    /**
     * optionNameArr, titleArr and mViewArray are parallel: index 0 is the job type column, index 1
     * the status column, and onFilterChange uses indexOf on mViewArray to find which title to
     * replace. Selecting in either column clears isOutNoData, so later empty results keep the
     * filter bar visible.
     */
    private void initFilterValue() {
        filterCom = (IMExFilterComponent) findViewById(R.id.im_ex_filter_com);
        optionNameArr = new ArrayList<>();
        titleArr = new ArrayList<>();
        mViewArray = new ArrayList<>();
        optionNameArr.add(getResources().getString(R.string.job_jobmanagement_position));
        titleArr.add(getResources().getString(R.string.job_jobmanagement_fulltime));
        jobTypeList = new IMFilterListView(context, mProxy.getFliterItemListData(1));
        jobTypeList.setOnSelectListener(new IIMExFilterSelectListener() {
            @Override
            public void getValue(Object value) {
                onFilterChange(jobTypeList, value);
                isOutNoData = false;
            }
        });
        mViewArray.add(jobTypeList);

        optionNameArr.add(getResources().getString(R.string.job_jobmanagement_jobstatus));
        titleArr.add(getResources().getString(R.string.job_jobmanagement_unlimited));
        jobStatusList = new IMFilterListView(context, mProxy.getFliterItemListData(2));
        jobStatusList.setOnSelectListener(new IIMExFilterSelectListener() {
            @Override
            public void getValue(Object value) {
                onFilterChange(jobStatusList, value);
                isOutNoData = false;
            }
        });
        mViewArray.add(jobStatusList);
        filterCom.setValue(optionNameArr, titleArr, mViewArray);
    }

    /**
     * Starts the status-option fetch and reloads the list whenever a gold booth status change is
     * posted, for example after the expand pages opened by handleExpandClick.
     */
    private void initRxEvent() {
        getJobStatusRxEvent();
        addSubscription(RxBus.getInstance().toObservableOnMain("gold_booth_status_changed").subscribe(new SimpleSubscriber<Event>() {
            @Override
            public void onNext(Event event) {
                refreshJoblist();
            }
        }));
    }

    /**
     * The job list allows pull-down refresh and pull-up paging; the empty lists allow only
     * pull-down. All three report to this view's onPullDownToRefresh and onPullUpToRefresh.
     */
    private void initView() {
        mJobManagerLv = (PullToRefreshListView) findViewById(R.id.ganji_jobmanager_list);
        mNoJobInfoTips = (PullToRefreshListView) findViewById(R.id.list_nodata_view);
        mNoJobInfoOutTips = (PullToRefreshListView) findViewById(R.id.list_nodata_out_view);
        mJobManagerLv.setMode(PullToRefreshBase.Mode.BOTH);
        mJobManagerLv.setOnRefreshListener(this);
        mNoJobInfoTips.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        mNoJobInfoTips.setOnRefreshListener(this);
        mNoJobInfoOutTips.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        mNoJobInfoOutTips.setOnRefreshListener(this);
        im_ex_filter_layout = findViewById(R.id.im_ex_filter_layout);
    }

    /**
     * Restarts at page 1 with replace semantics; unlike onFilterChange it does not set the busy
     * indicator.
     */
    private void refreshJoblist() {
        pageName = 1;
        getDataEvent(currentType, currentStatus, pageName, false);
    }

    /**
     * Decides from the adapter count after each update. Empty with isOutNoData true hides the list
     * and filter bar and shows the outer empty state; empty after a filter pick shows the inner
     * one and keeps the bar so the filter can be changed; any rows show the list and the bar.
     * Example: picking a status with no jobs sets isOutNoData false, so the inner empty state
     * appears with the bar.
     */
    private void resetViewByData() {
        if (managerListAdapter.getCount() == 0) {
            Logger.trace("gj_bjob_gl_guide_show");
            if (isOutNoData) {
                mJobManagerLv.setVisibility(View.GONE);
                mNoJobInfoTips.setVisibility(View.GONE);
                im_ex_filter_layout.setVisibility(View.GONE);
                mNoJobInfoOutTips.setVisibility(View.VISIBLE);
                mNoJobInfoOutTips.onRefreshComplete();
            } else {
                mJobManagerLv.setVisibility(View.GONE);
                mNoJobInfoTips.setVisibility(View.VISIBLE);
                im_ex_filter_layout.setVisibility(View.VISIBLE);
                mNoJobInfoOutTips.setVisibility(View.GONE);
                mNoJobInfoTips.onRefreshComplete();
            }
        } else {
            im_ex_filter_layout.setVisibility(View.VISIBLE);
            mJobManagerLv.setVisibility(View.VISIBLE);
            mNoJobInfoOutTips.setVisibility(View.GONE);
            mNoJobInfoTips.setVisibility(View.GONE);
        }
    }

    /**
     * The callback clears the busy indicator whatever canPublish is.
     */
    private void startPublish() {
        GanjiPublishHelper.publishCheck(activity, new IPublishCheckCallback() {
            @Override
            public void checked(boolean canPublish) {
                activity.setOnBusy(false);
            }
        });
    }

    /**
     * filterCom is set only in initFilterValue, so the null check covers calls made before
     * inflation finishes.
     */
    public void filterComPressBack() {
        if (filterCom != null) {
            filterCom.onPressBack();
        }
    }

    public SimpleSubscriber getSubscriber(boolean tailFlag) {
        return tailFlag ? new GetMoreJobListSimpleSubscriber() : new GetJobListSimpleSubscriber();
    }

    /**
     * Returning from the detail page reloads only for result code 91201; returning from the resume
     * list always reloads; other codes are ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case REQUEST_CODE_JOBINFO_DETAIL:
                if (resultCode == 91201) {
                    refreshJoblist();
                }
                break;
            case REQUEST_CODE_MANAGMENT_RESUME_LIST:
                refreshJoblist();
                break;
        }
    }

    @Override
    public boolean onBackPressed() {
        // True only when the filter component exists and consumed the back press, for example by
        // closing an open dropdown.
        return (null != filterCom) && filterCom.onPressBack();
    }

    @Override
    public void onCreate(Bundle bundle) {

    }

    @Override
    public void onDestroy() {
        // Cancels the subscriptions collected through addSubscription when the host is destroyed.
        doUnsubscribeRxEvent();
    }

    /**
     * Closes the dropdown, shows the chosen name as the column title and parses the entity id as
     * an int into currentStatus or currentType; a non-numeric id throws NumberFormatException.
     * Example: a status entry with id "2" sets currentStatus to 2 and requests page 1 for
     * currentType and status 2, with busy shown. Data that is null or not a BaseFilterEntity is
     * ignored.
     */
    public void onFilterChange(IMFilterListView listView, Object data) {
        filterCom.onPressBack();
        if (data != null && (data instanceof BaseFilterEntity || listView == null)) {
            int index = mViewArray.indexOf(listView);
            BaseFilterEntity baseFilterEntity = (BaseFilterEntity) data;
            filterCom.setTitle(baseFilterEntity.getmName(), index);
            if (listView.equals(jobStatusList)) {
                Logger.trace("gj_bjob_zwgl_jobfilter_click");
                currentStatus = Integer.parseInt(baseFilterEntity.getmId());
            } else if (listView.equals(jobTypeList)) {
                currentType = Integer.parseInt(baseFilterEntity.getmId());
            }
            pageName = 1;
            activity.setOnBusy(true);
            getDataEvent(currentType, currentStatus, pageName, false);
        }
    }

    /**
     * Runs init here because findViewById only finds the children once inflation has finished.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        init();
    }

    @Override
    public void onPause() {

    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<IMListView> refreshView) {
        refreshJoblist();
    }

    /**
     * pageName already points at the next page after the last successful load, so it is sent
     * unchanged with tailFlag true.
     */
    @Override
    public void onPullUpToRefresh(PullToRefreshBase<IMListView> refreshView) {
        getDataEvent(currentType, currentStatus, pageName, true);
    }

    @Override
    public void onResponse(ProxyEntity response) {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {

    }

    public void setManagementFragment(GanjiManagementFragment managementFragment) {
        this.managementFragment = managementFragment;
    }

    @Override
    public void onClick(View v) {
        WmdaAgent.onViewClick(v);
    }

    /**
     * Replaces the whole list. Example with pageSize 20: 20 rows move pageName to 2 and keep
     * pull-up on; 7 rows move it to 2 and allow only pull-down; 0 rows leave pageName and the mode
     * unchanged and show an empty state.
     */
    private class GetJobListSimpleSubscriber extends SimpleSubscriber<ArrayList<GanjiJobManagerListVo>> {

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            if (e instanceof ErrorResult) {
                showMsg(((ErrorResult) e).getMsg());
            } else {
                showErrormsg();
            }
            completeRefreshView();
            resetViewByData();
        }

        @Override
        public void onNext(ArrayList<GanjiJobManagerListVo> data) {
            super.onNext(data);
            mDataArr = data;
            managerListAdapter.setData(mDataArr);
            if (mDataArr.size() > 0) {
                pageName++;
                if (mDataArr.size() < pageSize) {
                    mJobManagerLv.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                } else {
                    mJobManagerLv.setMode(PullToRefreshBase.Mode.BOTH);
                }
            }
            resetViewByData();
            completeRefreshView();
        }
    }

    /**
     * Appends a page. Example: pageName 3 and a full page of 20 rows move it to 4 with pull-up
     * kept; 5 rows move it to 4 and turn pull-up off. A null or empty page is treated as the last
     * one, and pageName still advances while earlier rows remain.
     */
    private class GetMoreJobListSimpleSubscriber extends SimpleSubscriber<ArrayList<GanjiJobManagerListVo>> {

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            if (e instanceof ErrorResult) {
                showMsg(((ErrorResult) e).getMsg());
            } else {
                showErrormsg();
            }
            resetViewByData();
            completeRefreshView();
        }

        @Override
        public void onNext(ArrayList<GanjiJobManagerListVo> data) {
            super.onNext(data);
            managerListAdapter.appendData(data);
            if (managerListAdapter.getCount() > 0) {
                pageName++;
                // a short page means there is nothing more to load
                if (data == null || data.size() < pageSize) {
                    mJobManagerLv.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                } else {
                    mJobManagerLv.setMode(PullToRefreshBase.Mode.BOTH);
                }
            }
            resetViewByData();
            completeRefreshView();
        }
    }

    /**
     * Logs one tracking event per share channel, with "from" set to 1 for Weixin, 2 for a Weixin
     * group, 3 for QQ and 4 for QQ zone, after the parent handling runs.
     */
    public static class SharePreClick extends CustomizeShareFragment.OnClickPrefromListener {
        private final String logDataKey = "gj_zcm_joblist_share_channel_clk";

        @Override
        public void onClickPrefromToWeixin() {
            super.onClickPrefromToWeixin();
            Logger.trace(logDataKey, "", "from", "1");
        }

        @Override
        public void onClickPrefromToWeixinGroup() {
            super.onClickPrefromToWeixinGroup();
            Logger.trace(logDataKey, "", "from", "2");
        }

        @Override
        public void onClickPrefromToQQ() {
            super.onClickPrefromToQQ();
            Logger.trace(logDataKey, "", "from", "3");
        }

        @Override
        public void onClickPrefromToQQZone() {
            super.onClickPrefromToQQZone();
            Logger.trace(logDataKey, "", "from", "4");
        }
    }

    /**
     * One listener serves every row button; the adapter must tag each button with its row
     * position, since the tag is parsed with Integer.parseInt. The row is kept in currentItem and
     * the view id picks the action.
     */
    private class OnJobManagerItemOptionClick implements OnClickListener {
        @Override
        public void onClick(View v) {
            WmdaAgent.onViewClick(v);
            int position = Integer.parseInt(v.getTag().toString());
            final GanjiJobManagerListVo dataItem = mDataArr.get(position);
            currentItem = dataItem;
            switch (v.getId()) {
                case R.id.ganji_job_mananger_item_resume_layout://查看投递简历
                    Logger.trace("gj_bjob_manage_has_tdjl_click");
                    GanjiResumeHelper.startGJJobResumeListForResult(context, dataItem, managementFragment, REQUEST_CODE_MANAGMENT_RESUME_LIST);
                    break;
                case R.id.ganji_job_mananger_item://跳转至详情页
                    Logger.trace("gj_bjob_manage_job_card_click");
                    GanjiJobinfoDetailActivity.startActivityForResult(activity, dataItem, REQUEST_CODE_JOBINFO_DETAIL);
                    break;
                case R.id.ganji_job_mananger_item_to_top:
                    Logger.trace("gj_bjob_manage_totop_click");
                    // The to-top button only logs the click and shows a not-yet-available message.
                    showMsg("暂未开放，敬请期待");
                    break;
                case R.id.ganji_job_mananger_item_refresh_butt://刷新仼务
                    Logger.trace("gj_bjob_zwgl_shuax_click");
                    // Opens a web page titled for job refresh at the refresh URL built from the
                    // job id.
                    GanjiCommWebActivity.startCommonWebActivity(activity, "职位刷新", GanjiFunctionalUtils.getRefreshUrl(dataItem.getJobId()));
                    break;
                case R.id.ganji_job_mananger_item_expand_butt:
                    Logger.trace("gj_bjob_zwgl_goldjob_click");
                    handleExpandClick(dataItem);
                    break;
                case R.id.ganji_job_mananger_item_share_butt:
                    Logger.trace("gj_zcm_joblist_share_clk");
                    handleShareEvent(currentItem);
                    break;
            }
        }
    }

}
