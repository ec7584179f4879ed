/*
 * Shows a company home page: a header view holding company info above a pull-to-refresh list of
 * state items. onCreate builds the views, then fetches company info into the header and the first
 * page of states, then subscribes to bus events that reload the info or the header's user data.
 * Pull-down reloads both. Pull-up loads the next page using the last state's sortid as a cursor.
 * Each state result goes through a StateDataObserver into the shared dataList that the adapter
 * renders, and refreshListView toggles the header's add and retry controls. Screens started for a
 * result send their edits back through onActivityResult.
 */
package com.dortefen.bangjob.job.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;

import com.dortefen.bangbang.uicomponents.IMHeadBar;
import com.dortefen.bangbang.uicomponents.IMImageView;
import com.dortefen.bangbang.uicomponents.IMListView;
import com.dortefen.bangbang.uicomponents.customtoast.IMCustomToast;
import com.dortefen.bangbang.uicomponents.pulltorefresh.PullToRefreshBase;
import com.dortefen.bangbang.uicomponents.pulltorefresh.PullToRefreshListView;
import com.dortefen.bangjob.R;
import com.dortefen.bangjob.common.model.bean.user.User;
import com.dortefen.client.core.rx.module.bus.RxBus;
import com.dortefen.client.core.rx.module.bus.event.Event;
import com.dortefen.client.core.rx.fun.subscriber.SimpleSubscriber;
import com.dortefen.bangjob.common.rx.task.job.CircleGetRemoteStatesByPull;
import com.dortefen.bangjob.common.rx.task.job.CircleGetRemoteStatesByPush;
import com.dortefen.bangjob.common.rx.task.job.CompanyGetInfo;
import com.dortefen.bangjob.common.rx.task.job.GetCompnayShareInfo;
import com.dortefen.bangjob.common.rx.view.RxActivity;
import com.dortefen.bangjob.common.share.activity.CustomizeShareFragment;
import com.dortefen.bangjob.common.share.model.ShareInfo;
import com.dortefen.bangjob.common.task.TaskManager;
import com.dortefen.bangjob.common.utils.SharedPreferencesUtil;
import com.dortefen.bangjob.common.utils.log.Logger;
import com.dortefen.bangjob.job.adapter.JobCompanyHomeAdapter;
import com.dortefen.bangjob.job.company.CompanyRelate;
import com.dortefen.bangjob.job.component.FloatTipImageView;
import com.dortefen.bangjob.job.component.JobCompanyHomeTopView;
import com.dortefen.bangjob.job.component.JobLayerView;
import com.dortefen.bangjob.job.component.JobManagmentJobView;
import com.dortefen.bangjob.job.model.vo.JobAreaVo;
import com.dortefen.bangjob.job.model.vo.JobComNameContactVo;
import com.dortefen.client.framework.protoconfig.module.compdetail.vo.JobCompanyInfoVo;
import com.dortefen.bangjob.job.model.vo.JobStateVo;
import com.dortefen.bangjob.job.utils.JobUserInfoHelper;
import com.dortefen.job.dynamicupdate.DynamicUpdateApi;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Action1;

/**
 * Serves as its own listener for pull refresh, the head bar's right button and list item clicks;
 * button and view clicks arrive through onClick, which also calls the superclass.
 */
public class JobCompanyHomeActivity extends RxActivity implements PullToRefreshBase.OnRefreshListener2<IMListView>, IMHeadBar.IOnRightBtnClickListener, AdapterView.OnItemClickListener {
    /**
     * onActivityResult dispatches on these request codes, and each code decides which extras are
     * read from the returned intent.
     */
    public static final int REQUEST_FOR_ADD_ADRESS = 0x67;
    public static final int REQUEST_FOR_ADD_SUMMARY = 0x66;
    public static final int REQUEST_FOR_ADD_WELFARE = 0x65;
    public static final int REQUEST_FOR_DETAILS = 0x6a;
    public static final int REQUEST_FOR_EDIT = 0x69;
    //发布中
    public static final int REQUEST_FOR_PUBLISH = 0x68;
    /**
     * Appended to the current user's uid to build a per-user preference key, so the share tip is
     * tracked separately for each account.
     */
    private static final String ShowShareTip = "ShowShareTip";
    /**
     * The adapter is built with this same list instance, so changing the list and then calling
     * notifyDataSetChanged is what updates the screen.
     */
    private final List<JobCompanyHomeAdapter.DataInterface> dataList = new ArrayList<>();
    private JobCompanyHomeAdapter companyHomeAdapter;

    private View errorView;
    private IMHeadBar headBar;
    private PullToRefreshListView listView;
    private IMImageView shareBtn;
    private FloatTipImageView tipImageView;
    private JobCompanyHomeTopView topView;

    /**
     * Appends after the existing items and refreshes in non-error mode, so the header shows the
     * add control and hides retry.
     */
    private void addDataList(List<? extends JobCompanyHomeAdapter.DataInterface> listData) {
        dataList.addAll(listData);
        refreshListView(false);
    }

    /**
     * Inserts at index 0 so the item renders as the first row below the header.
     */
    private void addDataListFirst(JobStateVo vo) {
        dataList.add(0, vo);
        refreshListView(false);
    }

    /**
     * The returned intent is not read; the list is simply reloaded from the first page.
     */
    private void doPublishReturnAction(Intent data) {
        pullRemoteStates();
    }

    /**
     * Fetches company info with the busy indicator. doOnError shows the full-screen error view,
     * which retries when tapped, before the header receives the error. doOnNext hides the error
     * view before topView, acting as the subscriber, receives the info object.
     */
    private void getCompanyInfo() {
        addSubscription(
                submitForObservableWithBusy(
                        new CompanyGetInfo())
                        .doOnError(new Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {
                                errorView.setVisibility(View.VISIBLE);
                            }
                        })
                        .doOnNext(new Action1<JobCompanyInfoVo>() {
                            @Override
                            public void call(JobCompanyInfoVo jobCompanyInfoVo) {
                                // Sends the user-info update notification each time fresh company
                                // info arrives.
                                DynamicUpdateApi.sendNotify("job_user_info_update","");
                                errorView.setVisibility(View.GONE);
                            }
                        })
                        .subscribe(topView));
    }

    /**
     * Turns on the busy state before either request starts. The company info and state requests
     * are then sent one after the other without waiting for each other.
     */
    private void initData() {
        setOnBusy(true);
        if (null != getIntent()) {
            // This extra is set only by the two-argument startActivity; otherwise it is null when
            // handed on.
            JobComNameContactVo jobComNameContactVo = (JobComNameContactVo) getIntent().getSerializableExtra("jobComNameContactVo");
            CompanyRelate.handleCompanyRelateResult(this, jobComNameContactVo, 0);
        }
        getCompanyInfo();
        pullRemoteStates();
    }

    /**
     * Each "update_company_home" event, delivered on the main thread, re-fetches the company info.
     */
    private void initJobUpdateInfo() {
        //公司主页更新事件，重新获取公司信息
        addSubscription(
                RxBus.getInstance().toObservableOnMain("update_company_home").subscribe(new SimpleSubscriber<Event>() {
                    @Override
                    public void onNext(Event event) {
                        getCompanyInfo();
                    }
                })
        );
    }

    /**
     * Each "job_user_info_update" event makes the header refresh its user section, with no network
     * request here.
     */
    private void initJobUserInfoListenerEvent() {
        //个人信息更新监听
        addSubscription(
                RxBus.getInstance().toObservableOnMain("job_user_info_update").subscribe(new SimpleSubscriber<Event>() {
                    @Override
                    public void onNext(Event event) {
                        topView.setUserInfo();
                    }
                })
        );
    }

    /**
     * Must run after initView, because both handlers call into topView.
     */
    private void initRxBusEvent() {
        initJobUserInfoListenerEvent();
        initJobUpdateInfo();
    }

    private void initView() {
        listView = (PullToRefreshListView) findViewById(R.id.listView);
        listView.getRefreshableView().setDividerHeight(0);
        // Starts with pull-down only; StateDataObserver enables pull-up once a full page of states
        // arrives.
        listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        listView.setOnRefreshListener(this);
        listView.setOnItemClickListener(this);
        listView.getRefreshableView().setSelector(R.color.transparent);

        headBar = (IMHeadBar) findViewById(R.id.headBar);
        headBar.enableDefaultBackEvent(this);
        headBar.setRightButtonText("编辑");
        headBar.setOnRightBtnClickListener(this);

        // Inflated with no parent and handed to the adapter. The first two list positions are not
        // dataList rows, which is why onItemClick subtracts 2.
        topView = (JobCompanyHomeTopView) LayoutInflater.from(this).inflate(R.layout.job_company_home_topview, null);
        // The header's retry control reports to this activity's onClick under
        // job_company_refreshthings_retry.
        topView.setRefreshthingsRetryListener(this);
        companyHomeAdapter = new JobCompanyHomeAdapter(this, topView, dataList);
        listView.setAdapter(companyHomeAdapter);

        shareBtn = (IMImageView) findViewById(R.id.shareBtn);
        shareBtn.setOnClickListener(this);

        errorView = findViewById(R.id.errorView);
        errorView.setOnClickListener(this);

        tipImageView = (FloatTipImageView) findViewById(R.id.job_layer_view);
        tipImageView.setImageViewResource(R.drawable.homepage_share_guide);
        tipImageView.setOnCloseBtnClickListener(new JobLayerView.OnCloseBtnClickListener() {
            @Override
            public void onClick() {
            }
        });

        // The share tip shows once per uid. The first visit finds no flag, writes true and shows
        // the tip; later visits find true and hide it. For uid "42" the key is "42ShowShareTip".
        if (SharedPreferencesUtil.getInstance(this).getBoolean(User.getInstance().getUid() + ShowShareTip, false)) {
            tipImageView.setVisibility(View.GONE);
        } else {
            SharedPreferencesUtil.getInstance(this).setBoolean(User.getInstance().getUid() + ShowShareTip, true);
            tipImageView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Called with true after a load-more succeeds, which logs "1", and with false after it fails,
     * which logs "2".
     */
    private void logForActionPush(boolean isLoadMore) {
        if (isLoadMore) {
            Logger.trace("bjob_infooptimization_company_loadmorefresh_drag", "", "from", "1");
        } else {
            Logger.trace("bjob_infooptimization_company_loadmorefresh_drag", "", "from", "2");
        }
    }

    /**
     * Uses ACTION_PULL, so a successful result clears dataList and replaces it with the first
     * page.
     */
    private void pullRemoteStates() {
        Observable<List<JobStateVo>> observable = submitForObservableWithBusy(
                new CircleGetRemoteStatesByPull());
        addSubscription(observable
                .subscribe(new StateDataObserver(StateDataObserver.ACTION_PULL)));
    }

    /**
     * Needs a non-empty list whose last item is a JobStateVo, because that item's sortid is the
     * paging cursor. Pull-up is only enabled after a page of at least 20 states arrives.
     */
    private void pushRemoteStates() {
        JobStateVo from = (JobStateVo) dataList.get(dataList.size() - 1);
        String sortid = from.sortid;
        Observable<List<JobStateVo>> observable = submitForObservableWithBusy(
                new CircleGetRemoteStatesByPush(sortid));
        addSubscription(observable.subscribe(new StateDataObserver(StateDataObserver.ACTION_PUSH)));
    }

    /**
     * With errorFlag set and an empty list, the header hides the add control and shows retry. In
     * every other case it shows add and hides retry.
     */
    private void refreshListView(boolean errorFlag) {
        if (companyHomeAdapter != null)
            companyHomeAdapter.notifyDataSetChanged();

        if (errorFlag) {
            if (dataList.size() == 0) {
                topView.setJobCompanyRefreshthingsAddVisibility(View.GONE);
                topView.setRefreshthingsRetryVisibility(View.VISIBLE);
            } else {
                topView.setJobCompanyRefreshthingsAddVisibility(View.VISIBLE);
                topView.setRefreshthingsRetryVisibility(View.GONE);
            }
        } else {
            if (dataList.size() == 0) {
                topView.setJobCompanyRefreshthingsAddVisibility(View.VISIBLE);
                topView.setRefreshthingsRetryVisibility(View.GONE);
            } else {
                topView.setJobCompanyRefreshthingsAddVisibility(View.VISIBLE);
                topView.setRefreshthingsRetryVisibility(View.GONE);
            }
        }
    }

    /**
     * Hides the share tip if it is visible and stores the shown flag, so the tip does not return.
     * It then fetches share info and opens the share sheet with it; a failure goes to
     * showErrormsg.
     */
    private void shareHomePage() {
        Logger.trace("company_homepage_share_click");
        if (tipImageView.getVisibility() == View.VISIBLE) {
            tipImageView.setVisibility(View.GONE);
            SharedPreferencesUtil.getInstance(this).setBoolean(User.getInstance().getUid() + ShowShareTip, true);
        }

        Observable<ShareInfo> observable = submitForObservableWithBusy(
                new GetCompnayShareInfo());
        addSubscription(observable
                .subscribe(new SimpleSubscriber<ShareInfo>() {
                    @Override
                    public void onNext(final ShareInfo shareInfo) {
                        super.onNext(shareInfo);

                        CustomizeShareFragment shareFragment = new CustomizeShareFragment.Creator()
                                .injectOptions(CustomizeShareFragment.registerDefaultOptions())
                                .setOnClickPrefromListener(new JobManagmentJobView.JobManagmentSharePrefrom(shareInfo, "zcm_job_post_success_share_to_clk"))
                                .create();

                        shareFragment.open(getSupportFragmentManager(), shareInfo, new CustomizeShareFragment.OnShareListener() {
                            @Override
                            public void onSharing(int number) {
                                // Maps channel index 0, 1, 2 and 3 to the type codes "2", "1", "4"
                                // and "3"; any other index keeps "0". onCompleted uses the same
                                // mapping.
                                String type = "0";
                                switch (number) {
                                    case 0:
                                        type = "2";
                                        break;
                                    case 1:
                                        type = "1";
                                        break;
                                    case 2:
                                        type = "4";
                                        break;
                                    case 3:
                                        type = "3";
                                        break;
                                }
                                Logger.trace("company_homepage_share_channel_click", "", "type", type);
                            }

                            @Override
                            public void onCompleted(int number) {
                                String type = "0";
                                switch (number) {
                                    case 0:
                                        type = "2";
                                        break;
                                    case 1:
                                        type = "1";
                                        break;
                                    case 2:
                                        type = "4";
                                        break;
                                    case 3:
                                        type = "3";
                                        break;
                                }
                                Logger.trace("zcm_joblist_share_success", "", "type", type);
                                // After a completed share: commits the task, shows a toast, posts
                                // a bus event, sends a notification and stores a per-user
                                // "homepage_share" flag.
                                TaskManager.commitTask("1035");
                                IMCustomToast.makeText(JobCompanyHomeActivity.this, getText(R.string.share_success), 1).show();
                                RxBus.getInstance().postEmptyEvent("homepage_share_success");
                                DynamicUpdateApi.sendNotify("homepage_share_success","");
                                SharedPreferencesUtil.getInstance(JobCompanyHomeActivity.this).setBoolean(User.getInstance().getUid() + "homepage_share", true);
                            }

                            @Override
                            public void onCanceled(int number) {

                            }

                            @Override
                            public void onFailed(int number, String message) {

                            }
                        });
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        showErrormsg(e);
                    }
                }));
    }

    /**
     * 入口规则：
     * 已创建公司，进入公司主页；否则进入个人创建页
     *
     * @param context
     */
    public static void startActivity(Context context) {
        // Goes to the company home only when user info exists and getCreateqy() is "1"; with no
        // user info, or any other value, it opens the personal create page.
        if (null != JobUserInfoHelper.getInstance().getJobUserInfo() && JobUserInfoHelper.getInstance().getJobUserInfo().getCreateqy().equals("1")) {
            Intent intent = new Intent(context, JobCompanyHomeActivity.class);
            context.startActivity(intent);
        } else {
            Intent intent = new Intent(context, JobPersonalCreateActivity.class);
            context.startActivity(intent);
        }
    }

    /**
     * Opens the home page directly with the given vo as an extra and skips the check above;
     * initData passes the vo on.
     */
    public static void startActivity(Context context, JobComNameContactVo jobComNameContactVo) {
        Intent intent = new Intent(context, JobCompanyHomeActivity.class);
        intent.putExtra("jobComNameContactVo", jobComNameContactVo);
        context.startActivity(intent);
    }

    /**
     * Scans from the end and removes only the first matching state it meets, which is the last
     * match in list order, then stops. Items that are not states are skipped. An empty or null id
     * changes nothing and does not refresh.
     */
    public void deleteState(String stateid) {
        Logger.d("JobCircleListActivity", "deleteState stateid = " + stateid);
        if (!TextUtils.isEmpty(stateid)) {
            for (int i = dataList.size() - 1; i >= 0; i--) {
                JobCompanyHomeAdapter.DataInterface dataInterface = dataList.get(i);
                if (dataInterface instanceof JobStateVo) {
                    JobStateVo temp = (JobStateVo) dataInterface;
                    if (temp.stateid.equals(stateid)) {
                        dataList.remove(i);
                        break;
                    }
                }
            }
            refreshListView(false);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (RESULT_OK == resultCode) {
            if (REQUEST_FOR_ADD_WELFARE == requestCode) {
                // The welfare screen returns both an id and a display name, which are passed to
                // the header together.
                String welfareid = data.getStringExtra("JobCompanyWelfareActivity.param_selected_welfareid");
                String welfarename = data.getStringExtra("JobCompanyWelfareActivity.param_selected_welfare");
                topView.setWelfare(welfareid, welfarename);
            } else if (REQUEST_FOR_ADD_SUMMARY == requestCode) {
                topView.setSummary(data.getStringExtra("value"));
            } else if (REQUEST_FOR_ADD_ADRESS == requestCode) {
                JobAreaVo resultVo = (JobAreaVo) data.getSerializableExtra("resultVo");
                topView.setAddress(resultVo.address);
            } else if (REQUEST_FOR_PUBLISH == requestCode) {
                // A publish result reloads the state list; an edit result re-fetches company info;
                // a details result may carry delete_stateid, which removes that state locally
                // without a network call.
                doPublishReturnAction(data);
            } else if (REQUEST_FOR_EDIT == requestCode) {
                getCompanyInfo();
            } else if (REQUEST_FOR_DETAILS == requestCode) {
                if (data.hasExtra("delete_stateid")) {
                    String stateid = data.getStringExtra("delete_stateid");
                    deleteState(stateid);
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        WmdaAgent.onViewClick(v);
        super.onClick(v);
        switch (v.getId()) {
            case R.id.shareBtn:
                shareHomePage();
                break;
            case R.id.errorView:
                setOnBusy(true);
                getCompanyInfo();
                break;
            case R.id.job_company_refreshthings_retry:
                pullRemoteStates();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_job_company_home);
        initView();
        initData();
        initRxBusEvent();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        WmdaAgent.onItemClick(parent, view, position, id);
        if (position != 0 && position != 1) {
            JobCompanyHomeAdapter.DataInterface dataInterface = dataList.get(position - 2);
            if (dataInterface instanceof JobStateVo) {
                Logger.trace("bjob_infooptimization_company_freshlist_click");
                Intent intent = new Intent(this, JobCircleStateDetailsActivity.class);
                intent.putExtra("vo", (JobStateVo) dataInterface);
                startActivityForResult(intent, REQUEST_FOR_DETAILS);
            }
        }
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<IMListView> refreshView) {
        pullRemoteStates();
        getCompanyInfo();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<IMListView> refreshView) {
        pushRemoteStates();
    }

    @Override
    public void onRightBtnClick(View v) {
        Intent intent = new Intent(this, JobCompanyDetailActivity.class);
        intent.putExtra("activityName", "JobCompanyHomeActivity");
        intent.putExtra("companyInfo", topView.getCompanyInfoVo());
        startActivityForResult(intent, REQUEST_FOR_EDIT);
    }


    /**
     * The action given at construction decides how a result is merged into dataList. This activity
     * only constructs it with ACTION_PULL and ACTION_PUSH.
     */
    private class StateDataObserver extends Subscriber<List<JobStateVo>> {
        static final int ACTION_FIRST = 1; // 默认获取全部
        static final int ACTION_LOCAL = 0; // 获取本地全部
        static final int ACTION_PULL = 2; // 下拉刷新
        static final int ACTION_PUSH = 3; // 上拉加载更多
        /**
         * Holds -1 only until the constructor stores the real action.
         */
        int action = -1;

        StateDataObserver(int action) {
            this.action = action;
        }

        @Override
        public void onCompleted() {

        }

        @Override
        public void onError(Throwable e) {
            Logger.d("JobCompanyHomeActivity", "e : " + e);
            if (ACTION_PULL == action || ACTION_PUSH == action) {
                listView.onRefreshComplete();
            }
            refreshListView(true);

            if (ACTION_PUSH == action) {
                logForActionPush(false);
            }
        }

        @Override
        public void onNext(List<JobStateVo> jobStateVos) {
            if (ACTION_PUSH == action) {
                logForActionPush(true);
            }
            if (ACTION_LOCAL != action || dataList.size() <= 0) {
                if (ACTION_FIRST == action || ACTION_PULL == action) {
                    dataList.clear();
                }
                addDataList(jobStateVos);

                if (ACTION_PULL == action || ACTION_PUSH == action) {
                    listView.onRefreshComplete();
                }
                if (ACTION_FIRST == action || ACTION_PULL == action || ACTION_PUSH == action) {
                    // 不足一页时关闭上拉加载
                    if (jobStateVos.size() < 20) {
                        listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                    } else {
                        listView.setMode(PullToRefreshBase.Mode.BOTH);
                    }
                }
            }
        }
    }
}
