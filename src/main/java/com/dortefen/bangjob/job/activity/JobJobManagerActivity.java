/*
 * Runs a screen that lists job entries in a pull-to-refresh list, narrowed by up to three filter
 * tabs (job class, position, status), with actions for publishing, refreshing entries and
 * recharging a balance. Requests go out through JobListPresenter or JobPublishRequester with the
 * proxy callback handler, and every reply comes back to onResponse. onResponse dispatches on the
 * action string, updates the adapter and often re-runs refreshJobList with the current filter ids.
 * Those three ids are the shared state: onFilterSelected changes them, and every refresh and
 * load-more reads them. The static methods at the end expose private fields and methods to code
 * that is handed the activity, and the detail screen reports back through onActivityResult.
 */
package com.dortefen.bangjob.job.activity;

import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;

import com.telnetor.sdk.api.Pay58;
import com.telnetor.sdk.api.Pay58ResultCallback;
import com.telnetor.sdk.order.Order;
import com.dortefen.bangbang.uicomponents.IMHeadBar;
import com.dortefen.bangbang.uicomponents.IMListView;
import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangbang.uicomponents.filtercomponent.IMExFilterComponent;
import com.dortefen.bangbang.uicomponents.filterentities.BaseFilterEntity;
import com.dortefen.bangbang.uicomponents.pulltorefresh.PullToRefreshBase;
import com.dortefen.bangbang.uicomponents.pulltorefresh.PullToRefreshListView;
import com.dortefen.bangjob.R;
import com.dortefen.client.framework.base.ProxyEntity;
import com.dortefen.bangjob.common.view.activity.InfomationDetailActivity;
import com.dortefen.bangjob.job.model.vo.JobJobManagerListVo;
import com.dortefen.bangjob.proguard.AlertDialogBuilder;
import com.dortefen.bangjob.proguard.ClickReporter;
import com.dortefen.bangjob.proguard.CommonDialog;
import com.dortefen.bangjob.proguard.FilterSelector;
import com.dortefen.bangjob.proguard.HeadBarBackListener;
import com.dortefen.bangjob.proguard.HeadBarRightListener;
import com.dortefen.bangjob.proguard.JobClassFilterListener;
import com.dortefen.bangjob.proguard.JobItemClickListener;
import com.dortefen.bangjob.proguard.JobListAdapter;
import com.dortefen.bangjob.proguard.JobListPresenter;
import com.dortefen.bangjob.proguard.JobManagerHelper;
import com.dortefen.bangjob.proguard.JobOptionListener;
import com.dortefen.bangjob.proguard.JobPublishRequester;
import com.dortefen.bangjob.proguard.JobPublishSelector;
import com.dortefen.bangjob.proguard.Logger;
import com.dortefen.bangjob.proguard.OnRefreshListener;
import com.dortefen.bangjob.proguard.OptionCancelListener;
import com.dortefen.bangjob.proguard.OptionConfirmListener;
import com.dortefen.bangjob.proguard.OptionDialogKeyListener;
import com.dortefen.bangjob.proguard.PayConfig;
import com.dortefen.bangjob.proguard.PayResultCallback;
import com.dortefen.bangjob.proguard.PositionFilterListener;
import com.dortefen.bangjob.proguard.PrefKeys;
import com.dortefen.bangjob.proguard.ProxyBaseActivity;
import com.dortefen.bangjob.proguard.ProxyHelper;
import com.dortefen.bangjob.proguard.RechargeConfirmListener;
import com.dortefen.bangjob.proguard.RechargeOrderBuilder;
import com.dortefen.bangjob.proguard.RefreshConditionOkListener;
import com.dortefen.bangjob.proguard.StatusFilterListener;
import com.dortefen.bangjob.proguard.StringUtil;
import com.dortefen.bangjob.proguard.TipToast;
import com.dortefen.bangjob.proguard.TipType;
import com.dortefen.bangjob.proguard.UserManager;
import com.dortefen.client.hotfix.Hack;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Implements the click, head-bar back, head-bar right button and refresh callbacks itself, so
 * initViews registers this same instance as the listener for each of them.
 */
public class JobJobManagerActivity extends ProxyBaseActivity implements View.OnClickListener, HeadBarBackListener, HeadBarRightListener, OnRefreshListener<IMListView> {
    /**
     * Parallel lists handed to filterComponent.setup. Entry i of the titles, defaults and views
     * describes the same tab, so all three must be appended in the same order.
     */
    private ArrayList<String> filterTitles;
    private ArrayList<String> filterDefaults;
    private ArrayList<View> filterViews;
    private IMExFilterComponent filterComponent;
    private FilterSelector jobClassFilter;
    private FilterSelector positionFilter;
    private FilterSelector statusFilter;
    private IMHeadBar headBar;
    private IMTextView zeroTipView;
    private PullToRefreshListView listView;
    private JobListPresenter listPresenter;
    private JobItemClickListener itemClickListener;
    private JobOptionListener optionListener;
    private JobListAdapter listAdapter;
    private ArrayList<JobJobManagerListVo> jobList;
    private JobPublishRequester publishRequester = null;
    private JobManagerHelper jobManagerHelper;
    private FragmentTransaction ft = null;
    private int pendingIndex = -1;
    private ProxyHelper proxyHelper = null;

    /**
     * Current filter ids, sent with every refresh and load-more. They start as -1, 1 and -1 and
     * keep the last selected value until onFilterSelected overwrites one of them.
     */
    private int jobClassId = -1;
    private int positionId = 1;
    private int statusId = -1;
    /**
     * Set to 0 when the first loaded row has its option view shown; otherwise it changes only
     * through setOptionIndex.
     */
    private int optionIndex = -1;

    public JobJobManagerActivity() {
        // keeps the hotfix Hack class referenced
        if (Boolean.FALSE) {
            // Boolean.FALSE unboxes to false, so this print never runs.
            System.out.println(Hack.class);
        }
    }

    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.job_job_manager_activity);
        // initViews looks views up in the inflated layout, so it must run after setContentView.
        initViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // listPresenter is created in onCreate, so it exists here once onCreate has completed.
        listPresenter.destroy();
    }

    private void initViews() {
        headBar = (IMHeadBar) findViewById(R.id.zp_management_headbar);
        // The right button gets two handlers. Its view click goes to onClick, and the head bar's
        // own callback goes to onRightBtnClick; both start a publish request.
        headBar.findViewById(R.id.head_bar_right_button).setOnClickListener(this);
        listView = (PullToRefreshListView) findViewById(R.id.job_jobmanager_list);
        zeroTipView = (IMTextView) findViewById(R.id.job_jobmanager_list_zero_tip);
        itemClickListener = new JobItemClickListener(this, null);
        listView.setOnItemClickListener(itemClickListener);
        // At first only pull-from-end is allowed. onResponse later switches between this mode and
        // DISABLED depending on how many rows arrived.
        listView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        listView.setOnRefreshListener(this);
        // The presenter must exist before initFilters runs, because initFilters reads filter data
        // from it; calling initFilters above this line would hit a null presenter.
        listPresenter = new JobListPresenter(getProxyCallbackHandler(), this);
        listAdapter = new JobListAdapter(this);
        optionListener = new JobOptionListener(this, null);
        listAdapter.setOptionListener(optionListener);
        listView.setAdapter(listAdapter);
        ((IMHeadBar) findViewById(R.id.zp_management_headbar)).setOnRightBtnClickListener(this);
        // The first load starts before the filters are built. Busy state stays on until onResponse
        // clears it.
        listPresenter.loadJobList();
        setOnBusy(true);
        headBar.setOnBackClickListener(this);
        initFilters();
        jobManagerHelper = new JobManagerHelper(this);
    }


    private void initFilters() {
        filterComponent = (IMExFilterComponent) findViewById(R.id.im_ex_filter_com);
        filterTitles = new ArrayList<String>();
        filterDefaults = new ArrayList<String>();
        filterViews = new ArrayList<View>();
                /*职位列表筛选列表标题*/
        if (UserManager.getInstance().getJobClassCount() > 0) {
            // The job class tab is added only when the user has at least one job class, and the
            // later tabs shift with it. With it, position and status sit at indices 1 and 2;
            // without it, they sit at 0 and 1 and jobClassFilter stays null.
            filterTitles.add(getResources().getString(R.string.job_jobmanagement_jobclass));
            filterDefaults.add(getResources().getString(R.string.job_jobmanagement_unlimited));
            // getFilterData takes a fixed kind (0 job class, 1 position, 2 status), not the tab's
            // slot in filterViews.
            jobClassFilter = new FilterSelector<BaseFilterEntity>(JobJobManagerActivity.this,
                    listPresenter.getFilterData(0));
            filterViews.add(jobClassFilter);
            jobClassFilter.setOnSelectListener(new JobClassFilterListener(JobJobManagerActivity.this));
        }
        filterTitles.add(getResources().getString(R.string.job_jobmanagement_position));
        filterDefaults.add(getResources().getString(R.string.job_jobmanagement_fulltime));
        positionFilter = new FilterSelector<BaseFilterEntity>(JobJobManagerActivity.this,
                listPresenter.getFilterData(1));
        positionFilter.setOnSelectListener(new PositionFilterListener(JobJobManagerActivity.this));
        filterViews.add(positionFilter);
        filterTitles.add(getResources().getString(R.string.job_jobmanagement_jobstatus));
        filterDefaults.add(getResources().getString(R.string.job_jobmanagement_unlimited));
        statusFilter = new FilterSelector<BaseFilterEntity>(JobJobManagerActivity.this,
                listPresenter.getFilterData(2));
        statusFilter.setOnSelectListener(new StatusFilterListener(JobJobManagerActivity.this));
        filterViews.add(statusFilter);
        // Runs once, after all three lists are filled, so each title, default and view line up by
        // index.
        filterComponent.setup(filterTitles, filterDefaults, filterViews);
    }

    /**
     * Handles a choice from any filter tab. It closes the panel, renames the chosen tab, stores
     * the new id in the matching field and reloads from scratch with all three ids.
     */
    public void onFilterSelected(FilterSelector selector, Object data) {
        //关闭筛选器
        filterComponent.collapse();
        if (data != null && (data instanceof BaseFilterEntity || selector == null)) {
            //当前选择的模块索引
            int curIndex = filterViews.indexOf(selector);
            // curIndex comes from the tab's slot in filterViews. Status is at 2 when the job class
            // tab exists and at 1 when it does not, so the title always lands on the right tab.
            BaseFilterEntity curData = (BaseFilterEntity) data;
            //更新UI信息
            filterComponent.setTitle(curData.getmName(), curIndex);
            UserManager.getInstance();
            if (selector.equals(jobClassFilter)) {
                Logger.trace(PrefKeys.JOB_MANAGER_JOB_CLASS, "");
                // Entity ids are parsed as integers; a non-numeric id throws NumberFormatException
                // before any refresh is sent.
                jobClassId = Integer.parseInt(curData.getmId());
            } else if (selector.equals(statusFilter)) {
                Logger.trace(PrefKeys.JOB_MANAGER_STATUS, "");
                statusId = Integer.parseInt(curData.getmId());
            } else if (selector.equals(positionFilter)) {
                Logger.trace(PrefKeys.JOB_MANAGER_POSITION, "");
                positionId = Integer.parseInt(curData.getmId());
            }
            // Only one field changed above; the other two keep their earlier values. Picking
            // status 3 after job class 5 therefore sends (5, positionId, 3).
            listPresenter.refreshJobList(jobClassId, positionId, statusId);
            setOnBusy(true);
            if (zeroTipView.getVisibility() == View.VISIBLE) {
                zeroTipView.setVisibility(View.GONE);
            }
            // Empties the list and hides the empty-state text right away, so rows from the old
            // filter are not shown while the new request is pending.
            listAdapter.setData(new ArrayList<JobJobManagerListVo>());
            listAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onResponse(final ProxyEntity response) {
        // Clears busy state for every reply, including replies that start another refresh below;
        // that refresh then runs without the busy indicator.
        setOnBusy(false);
        //响应错误
        if (response.getErrorCode() != 0) {
            // Any non-zero error code shows the response data as the error text, whatever the
            // action was.
            TipToast.make(JobJobManagerActivity.this,
                    (String) response.getData().toString(),
                    TipType.ERROR).show();
            listView.j();
        }
        //响应成功
        else {
            if (response.getAction().equals("get_job_list")) {
                // jobList keeps only the last full load. Pages from get_more_job_list go to the
                // adapter but not into this field, so getJobList returns only the first page.
                jobList = (ArrayList<JobJobManagerListVo>) response.getData();
                listAdapter.setData(jobList);
                listAdapter.notifyDataSetChanged();
                // An empty first page shows the zero tip. optionIndex moves to 0 only when the
                // first row wants its option view, and it is never reset here.
                if (jobList.size() == 0) {
                    zeroTipView.setVisibility(View.VISIBLE);
                } else {
                    zeroTipView.setVisibility(View.GONE);
                    if (jobList.get(0) != null && jobList.get(0).isShowOptionView) {
                        optionIndex = 0;
                    }
                }
                listView.j();
                // Fewer than 30 rows disables further pulling. For example, 25 rows gives
                // DISABLED, while exactly 30 keeps PULL_FROM_END so the next pull asks for more.
                if (jobList.size() < 30) {
                    listView.setMode(PullToRefreshBase.Mode.DISABLED);
                } else {
                    listView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
                }
            } else if (response.getAction().equals("get_more_job_list")) {
                ArrayList<JobJobManagerListVo> moreJobList = (ArrayList<JobJobManagerListVo>) response.getData();
                listAdapter.addData(moreJobList);
                listAdapter.notifyDataSetChanged();
                listView.j();
                // The same threshold applies to an appended page: after pages of 30 and then 12
                // rows, the 12 disables loading more.
                if (moreJobList.size() < 30) {
                    listView.setMode(PullToRefreshBase.Mode.DISABLED);
                } else {
                    listView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
                }
            } else if (response.getAction().equals("GET_REFRESH_CONDITION_RESULT")) {
                handleRefreshCondition(response);
            } else if (response.getAction().equals("GET_REFRESH_CONDITION_FAIL")) {
                TipToast.make(JobJobManagerActivity.this,
                        response.getData().toString(),
                        TipType.ERROR).show();
            } else if (response.getAction().equals("refresh_or_essence_job")) {
                // Successful server-side actions end in a fresh refreshJobList with the current
                // filters, so the list shows the change.
                TipToast.make(JobJobManagerActivity.this,
                        response.getData().toString(),
                        TipType.SUCCESS).show();
                listPresenter.refreshJobList(jobClassId, positionId, statusId);
            } else if (response.getAction().equals("option_job")) {
                TipToast.make(JobJobManagerActivity.this,
                        response.getData().toString(),
                        TipType.SUCCESS).show();
                listPresenter.refreshJobList(jobClassId, positionId, statusId);
            } else if (response.getAction().equals("show_job_publish_selector_action")) {
                Logger.log(mTag, "职位列表，点击发布");
                // Hands the reply data to JobPublishSelector, which takes this activity as its
                // host.
                JobPublishSelector.show(response.getData(), this);
            } else if (response.getAction().equals("action_re_get_job_list")) {
                listPresenter.refreshJobList(jobClassId, positionId, statusId);
            }
            // This is a separate if, not part of the chain above, so close_job and recover_job are
            // tested after it. Their toast appears only when the data string is non-empty, but the
            // refresh always runs.
            if (response.getAction().equals("close_job")) {
                if (response.getData() != null && !StringUtil.isEmpty(response.getData().toString())) {
                    TipToast.make(JobJobManagerActivity.this,
                            response.getData().toString(),
                            TipType.INFO).show();
                }
                listAdapter.notifyDataSetChanged();
                listPresenter.refreshJobList(jobClassId, positionId, statusId);
            } else if (response.getAction().equals("recover_job")) {
                if (response.getData() != null && !StringUtil.isEmpty(response.getData().toString())) {
                    TipToast.make(JobJobManagerActivity.this,
                            response.getData().toString(),
                            TipType.INFO).show();
                }
                listAdapter.notifyDataSetChanged();
                listPresenter.refreshJobList(jobClassId, positionId, statusId);
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.head_bar_right_button: {
                if (filterComponent != null) {
                    //关闭筛选器
                    filterComponent.collapse();
                }
                UserManager.getInstance();
                setOnBusy(true);
                publishRequester = new JobPublishRequester(getProxyCallbackHandler(), JobJobManagerActivity.this);
                publishRequester.request();
                break;
            }
            default:
                break;

        }
    }

    /**
     * Builds a non-cancelable dialog. The left text labels the positive button, which is bound to
     * an OptionConfirmListener carrying infoId and vo. The right button appears only when
     * rightBtnText is non-null and non-empty; otherwise it is hidden.
     */
    private void showOptionDialog(String title, String msg, String leftBtnText, String rightBtnText, View optionView, JobJobManagerListVo vo, String infoId) {
        AlertDialogBuilder builder = new AlertDialogBuilder(this);
        builder.setCancelable(Boolean.FALSE);
        builder.setMessage(msg);
        builder.setContentView(optionView);
        builder.setPositiveButton(leftBtnText, new OptionConfirmListener(this, infoId, vo));
        if (StringUtil.isNotNull(rightBtnText) && StringUtil.isNotEmpty((CharSequence) rightBtnText)) {
            builder.setNegativeButton(rightBtnText, new OptionCancelListener(this));
        } else {
            builder.setNegativeButtonVisibility(View.GONE);
        }
        CommonDialog dialog = builder.create();
        dialog.setOnKeyListener(new OptionDialogKeyListener(this));
        dialog.show();
    }

    /**
     * Opens the job's web detail with a timestamp parameter, so each visit gets a distinct URL.
     * For example, job?id=7 becomes job?id=7&temp=<millis>, and job/7 becomes job/7?temp=<millis>.
     */
    private void openJobDetail(JobJobManagerListVo vo) {
        Intent intent = new Intent(this, InfomationDetailActivity.class);
        Bundle bundle = new Bundle();
        String url = vo.getJobUrl();
        if (url.indexOf("?") >= 0) {
            url = url + "&temp=" + System.currentTimeMillis();
        } else {
            url = url + "?temp=" + System.currentTimeMillis();
        }
        bundle.putString("GET_POST_URL", url);
        bundle.putString("GET_TITLE", getString(R.string.job_job_detail_title));
        bundle.putSerializable("GET_VO", vo);
        intent.putExtras(bundle);
        // Request code 2 is the one onActivityResult checks to refresh the list after the detail
        // screen closes.
        startActivityForResult(intent, 2);
    }

    private void handleRefreshCondition(ProxyEntity proxyEntity) {
        // Reads infoid, code and msg from the reply's map. A missing or non-numeric code makes
        // Integer.valueOf throw.
        HashMap<String, String> refreshCondition = (HashMap<String, String>) proxyEntity.getData();
        String infoId = refreshCondition.get("infoid");
        int code = Integer.valueOf(refreshCondition.get("code"));
        String msg = refreshCondition.get("msg");
        switch (code) {
            // Code 0 has an empty block with no break, so it falls through to case 1 and shows the
            // same OK/cancel dialog.
            case 0: {
            }
            case 1: {
                CommonDialog.showConfirmDialog(JobJobManagerActivity.this, msg, null, JobJobManagerActivity.this.getResources().getString(R.string.ok), JobJobManagerActivity.this.getResources().getString(R.string.cancel), null,
                        new RefreshConditionOkListener(JobJobManagerActivity.this, true, infoId));
                break;
            }
            /*职位余额不足*/
            case 2: {
                // Code 2 offers recharge instead of OK; any other code shows nothing.
                CommonDialog.showConfirmDialog(JobJobManagerActivity.this, msg, null, JobJobManagerActivity.this.getResources().getString(R.string.recharge), JobJobManagerActivity.this.getResources().getString(R.string.cancel), null,
                        new RechargeConfirmListener(JobJobManagerActivity.this, true, infoId));
                break;
            }
            default:
                break;
        }
    }

    private void startRecharge() {
        // Recharge runs only when PayConfig.payEnabled is set; otherwise an error toast is shown.
        boolean isPayEnable = PayConfig.payEnabled;
        if (isPayEnable) {
            RechargeOrderBuilder builder = new RechargeOrderBuilder(getProxyCallbackHandler(), this);
            // The order starts at 50.0 with the amount left editable, and the wechat channel is
            // switched off before the pay screen opens.
            Order order = builder.buildOrder(null, "充值", "余额充值", 50.0F);
            Pay58.getInstance().setPayEnable("wechat", false);
            Pay58.getInstance().setRechargeEditable(true);
            Pay58.getInstance().pay58Recharge(this, order, payCallback);
        } else {
            TipToast.make(this, getString(R.string.job_payenable), TipType.ERROR).show();
        }
    }

    /**
     * Initialized with the other fields when the activity is constructed, so it is ready before
     * any recharge starts, even though it is declared below startRecharge.
     */
    private Pay58ResultCallback payCallback = new PayResultCallback(this);
    @Override
    public void onRefresh(PullToRefreshBase<IMListView> refreshView) {
        if (refreshView.l()) {// 下拉刷新
            listPresenter.refreshJobList(jobClassId, positionId, statusId);
        } else {// 上拉加载更多
            UserManager.getInstance();
            listPresenter.loadMoreJobList(jobClassId, positionId, statusId);
        }
    }

    @Override
    public void onBackClick(View v) {
        Intent intent = new Intent();
        intent.setClass(this, JobMainInterfaceActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result = false;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (!filterComponent.collapse()) {
                onBackClick(null);
            }
        } else {
            result = super.onKeyDown(keyCode, event);
        }
        return result;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1) {
            if (resultCode == 1) {
                listPresenter.loadJobList();
            } else if (resultCode == 2) {
                listPresenter.loadJobList();
            } else if (resultCode == 3) {
                listPresenter.loadJobList();
            }
        }
        else if (requestCode == 2) {
            Logger.log(getTag(),
                    "从职位详情页返回resultCode:" + resultCode);
            // 91201 shows the detail screen's prompt extra when present and then refreshes; 91202
            // and 91203 only refresh; any other code leaves the list as it is.
            if (resultCode == 91201) {
                if (data != null && data.hasExtra("prompt")) {
                    TipToast.make(JobJobManagerActivity.this,
                            data.getStringExtra("prompt"),
                            TipType.SUCCESS).show();
                }
                listPresenter.refreshJobList(jobClassId, positionId, statusId);
            } else if (resultCode == 91202) {

                listPresenter.refreshJobList(jobClassId, positionId, statusId);
            } else if (resultCode == 91203) {
                listPresenter.refreshJobList(jobClassId, positionId, statusId);
            }
        }
    }

    /**
     * The static methods below give code holding the activity access to its private fields and
     * methods. setOptionIndex returns the value it just stored.
     */
    static public int setOptionIndex(JobJobManagerActivity activity, int value) {
        activity.optionIndex = value;
        return activity.optionIndex;
    }

    /**
     * Returns null when initFilters did not create the job class tab.
     */
    static public FilterSelector getJobClassFilter(JobJobManagerActivity activity) {
        return activity.jobClassFilter;
    }

    /**
     * Forwards to openJobDetail, so the detail screen opens with request code 2 and its result is
     * handled in onActivityResult.
     */
    static public void openJobDetailStatic(JobJobManagerActivity activity, JobJobManagerListVo vo) {
        activity.openJobDetail(vo);
    }

    /**
     * Arguments map in order to title, message, left text, right text, content view, row and
     * infoId.
     */
    static public void showOptionDialogStatic(JobJobManagerActivity activity, String s1, String s2, String s3, String s4, View v, JobJobManagerListVo vo, String s5) {
        activity.showOptionDialog(s1, s2, s3, s4, v, vo, s5);
    }

    static public FilterSelector getPositionFilter(JobJobManagerActivity activity) {
        return activity.positionFilter;
    }

    static public FilterSelector getStatusFilter(JobJobManagerActivity activity) {
        return activity.statusFilter;
    }

    static public int getOptionIndex(JobJobManagerActivity activity) {
        return activity.optionIndex;
    }

    static public JobListAdapter getListAdapter(JobJobManagerActivity activity) {
        return activity.listAdapter;
    }

    /**
     * Holds only the last full load, or null before the first get_job_list reply.
     */
    static public ArrayList getJobList(JobJobManagerActivity activity) {
        return activity.jobList;
    }

    static public JobListPresenter getListPresenter(JobJobManagerActivity activity) {
        return activity.listPresenter;
    }

    /**
     * Forwards to startRecharge, so the payEnabled check and the error toast still apply.
     */
    static public void startRechargeStatic(JobJobManagerActivity activity) {
        activity.startRecharge();
    }

    @Override
    public void onRightBtnClick(View v) {
        UserManager.getInstance();
        setOnBusy(true);
        publishRequester = new JobPublishRequester(getProxyCallbackHandler(), JobJobManagerActivity.this);
        publishRequester.request();
        ClickReporter.getInstance(this)
                .report("publish_button_click_reprot", 109);
    }
}
