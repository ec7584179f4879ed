/*
 * Shows a paged list of work addresses loaded by JobWorkAddressListTask and hands the row the user
 * taps back to the caller through setResult. Callers launch it with start, optionally passing a
 * JobAreaVo whose addressId seeds the task ("0" when absent), and read the picked address with
 * getResultData. loadData drives paging: pull-down reloads page 1, pull-up asks for currentPage +
 * 1, and currentPage moves only in onNext. The new-address button opens a map picker through
 * ARouter with request code 1, and its result is turned into a JobWorkAddress and returned the
 * same way as a tapped row. When a load leaves the list empty, the picker is opened automatically
 * once, 500 ms later.
 */
package com.dortefen.client.module.job.detail.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dortefen.bangbang.uicomponents.IMHeadBar;
import com.dortefen.bangbang.uicomponents.IMListView;
import com.dortefen.bangbang.uicomponents.loading.LoadingHelper;
import com.dortefen.bangbang.uicomponents.pulltorefresh.ILoadingLayout;
import com.dortefen.bangbang.uicomponents.pulltorefresh.PullToRefreshBase;
import com.dortefen.bangbang.uicomponents.pulltorefresh.PullToRefreshListView;
import com.dortefen.client.core.rx.fun.subscriber.SimpleSubscriber;
import com.dortefen.client.core.utils.AndroidUtil;
import com.dortefen.client.core.utils.NetworkDetection;
import com.dortefen.client.framework.base.RxActivity;
import com.dortefen.client.framework.base.adapter.BaseListAdapter;
import com.dortefen.client.framework.base.adapter.BaseViewHolder;
import com.dortefen.client.framework.component.trace.ZCMTrace;
import com.dortefen.client.framework.protoconfig.module.locationmap.vo.JobAreaVo;
import com.dortefen.client.module.number.publish.bean.address.JobWorkAddress;
import com.dortefen.client.module.job.detail.R;
import com.dortefen.client.module.job.detail.task.JobWorkAddressListTask;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.io.Serializable;
import java.util.List;

public class JobWorkAddressListActivity extends RxActivity implements IMHeadBar.IOnBackClickListener, AdapterView.OnItemClickListener {

    private IMHeadBar headBar;
    private PullToRefreshListView listView;
    private LoadingHelper loadingHelper;
    private View btnNewWorkAddr;

    /**
     * Holds every loaded row; its count decides whether the full-screen loading state is shown and
     * its emptiness decides the no-data state.
     */
    private BaseListAdapter<JobWorkAddress> adapter;
    private JobWorkAddressListTask listTask;
    private JobAreaVo jobArea;
    /**
     * Last page that loaded successfully, starting at 1; pull-up requests the page after it.
     */
    private int currentPage = 1;
    /**
     * Read from the "is_new_user_guide" extra and used only as a trace parameter, "0" when true
     * and "1" otherwise.
     */
    private boolean isNewUserGuide;
    /**
     * 是否自动打开新增工作地
     */
    private boolean isAutoOpen = true;
    /**
     * Same key in both directions: the incoming Intent carries a JobAreaVo, the result Intent
     * carries a JobWorkAddress.
     */
    public static final String EXTRA_ADDRESS = "extra_address";

    /**
     * A null area is simply not put in the Intent, so initData reads null and falls back to
     * address id "0".
     */
    public static void start(Activity activity, int requestCode, JobAreaVo jobAreaVo) {
        Intent intent = new Intent(activity, JobWorkAddressListActivity.class);
        if (jobAreaVo !=null ){
            intent.putExtra(EXTRA_ADDRESS,jobAreaVo);
        }
        activity.startActivityForResult(intent,requestCode);
    }

    /**
     * Reads the JobWorkAddress that setSelectResult stored under EXTRA_ADDRESS in the result
     * Intent.
     */
    public static JobWorkAddress getResultData(Intent data) {
        return (JobWorkAddress) data.getSerializableExtra(EXTRA_ADDRESS);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView must run first, because the loadData call at the end of initData uses
        // loadingHelper, adapter, btnNewWorkAddr and listView created there.
        initView();
        initData();
        ZCMTrace.trace(pageInfo(),"bjob_edit_workplace_list_show");
    }

    private void initView() {
        setContentView(R.layout.cm_jobdetail_address_list_activity);
        headBar = findViewById(R.id.head_bar);
        headBar.setOnBackClickListener(this);

        btnNewWorkAddr = findViewById(R.id.btn_new_work_addr);
        btnNewWorkAddr.setOnClickListener(this::onNewWorkAddrClick);

        ViewGroup loadingContainer = findViewById(R.id.loading_container);
        // The retry action of the loading view always reloads from page 1.
        loadingHelper = new LoadingHelper(this, loadingContainer, view -> loadData(1));
        adapter = new BaseListAdapter<JobWorkAddress>(pageInfo(), this) {
            @Override
            public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                View view = mInflater.inflate(R.layout.cm_jobdetail_item_job_work_addr, parent, false);
                return new AddrViewHolder(view);
            }
        };
        listView = findViewById(R.id.listview);
        listView.setAdapter(adapter);
        // Starts with both pull directions; each successful load narrows this to pull-down only
        // when the page came back short.
        listView.setMode(PullToRefreshBase.Mode.BOTH);

        // Blanks the pull, refreshing and release labels of the end (pull-up) loading layout only;
        // the start layout keeps its own labels.
        ILoadingLayout loadingLayoutProxy = listView.getLoadingLayoutProxy(false, true);
        loadingLayoutProxy.setPullLabel("");
        loadingLayoutProxy.setRefreshingLabel("");
        loadingLayoutProxy.setReleaseLabel("");

        listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<IMListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<IMListView> refreshView) {
                // Pull-down resets paging so onNext replaces the rows instead of appending.
                currentPage = 1;
                loadData(currentPage);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<IMListView> refreshView) {
                // The next page is requested; currentPage moves only once it succeeds.
                loadData(currentPage + 1);
            }
        });

        listView.setOnItemClickListener(this);

    }

    private void initData() {
        jobArea = (JobAreaVo) getIntent().getSerializableExtra(EXTRA_ADDRESS);
        // The flag arrives as a boxed Serializable; it is unboxed only when present, so a missing
        // extra leaves it false.
        Serializable extra = getIntent().getSerializableExtra("is_new_user_guide");
        if (extra != null) {
            isNewUserGuide = (boolean) extra;
        }
        String addressId;
        // A missing area or an empty addressId both become "0"; otherwise the area's own id is
        // sent.
        if (jobArea == null || TextUtils.isEmpty(jobArea.addressId)) {
            addressId = "0";
        } else {
            addressId = jobArea.addressId;
        }

        listTask = new JobWorkAddressListTask(addressId);

        loadData(currentPage);
    }

    private void loadData(final int pageIndex) {
        // Offline, no request is made: the failure state is shown, the new-address button hidden,
        // and any running pull is ended so its spinner stops.
        if (!NetworkDetection.isNetworkAvailable(this)) {
            loadingHelper.onFailed();
            btnNewWorkAddr.setVisibility(View.INVISIBLE);
            listView.onRefreshComplete();
            return;
        }
        // The full-screen loading view is used only when nothing is shown yet; for later pages the
        // existing rows stay visible.
        if (adapter.getCount() == 0) {
            loadingHelper.onLoading();
        }

        // The same task object is reused for every request, so its page is set right before each
        // submit.
        listTask.setPage(pageIndex);
        submitForObservable(listTask)
                .subscribe(new SimpleSubscriber<List<JobWorkAddress>>() {
                    @Override
                    public void onNext(List<JobWorkAddress> jobWorkAddresses) {
                        super.onNext(jobWorkAddresses);
                        // currentPage changes only on success, so a failed pull-up asks for the
                        // same page again next time.
                        currentPage = pageIndex;
                        if (pageIndex == 1) {
                            adapter.setData(jobWorkAddresses);
                        } else {
                            adapter.addData(jobWorkAddresses);
                        }

                        btnNewWorkAddr.setVisibility(View.VISIBLE);
                        adapter.notifyDataSetChanged();
                        listView.onRefreshComplete();

                        // Checks all loaded rows, not just this page; an empty page 2 after a full
                        // page 1 still ends in onSucceed.
                        if (adapter.getData().isEmpty()) {
                            loadingHelper.onNoData(R.layout.cm_jobdetail_load_workplace_no_data_layout);
                            // The flag is cleared before posting, so the picker opens by itself at
                            // most once per activity instance even if later loads are empty again.
                            if (isAutoOpen){
                                isAutoOpen = false;
                                if (btnNewWorkAddr != null) {
                                    btnNewWorkAddr.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            onNewWorkAddrClick(btnNewWorkAddr);
                                        }
                                    },500);
                                }
                            }
                        } else {
                            loadingHelper.onSucceed();
                        }

                        // Treats a page of 20 or more as "more may follow". For example, 20 rows
                        // keep pull-up on, and 7 rows switch to PULL_FROM_START, which
                        // disables pull-up but keeps pull-down.
                        boolean isHasMore = jobWorkAddresses.size() >= 20;
                        listView.setMode(isHasMore ? PullToRefreshBase.Mode.BOTH : PullToRefreshBase.Mode.PULL_FROM_START);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        showErrormsg(throwable);
                        // A failed first page switches to the error screen and hides the button; a
                        // failed later page only stops the pull-up and keeps the rows already
                        // shown.
                        if (pageIndex == 1) {
                            loadingHelper.onFailed();
                            btnNewWorkAddr.setVisibility(View.INVISIBLE);
                            listView.onRefreshComplete();
                        } else {
                            listView.onRefreshComplete();
                        }
                    }
                });
    }

    @Override
    public void onBackClick(View view) {
        onBackPressed();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        WmdaAgent.onItemClick(parent, view, position, id);
        // ListView positions count header views, so they are subtracted to get the adapter index;
        // with one header, position 1 maps to item 0.
        int selectedPos = position - listView.getRefreshableView().getHeaderViewsCount();
        JobWorkAddress workAddress = adapter.getItem(selectedPos);
        setSelectResult(workAddress);
    }

    /**
     * Returns RESULT_OK with the address under EXTRA_ADDRESS and closes the list; used for both
     * tapped rows and newly added addresses.
     */
    private void setSelectResult(JobWorkAddress workAddress) {
        Intent intent = new Intent();
        intent.putExtra(EXTRA_ADDRESS, workAddress);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    private void onNewWorkAddrClick(View view) {
        // The fast-click guard also applies to the automatic call posted from onNext.
        if (AndroidUtil.isFastClick()) {
            return;
        }
        // Request code 1 must match the check in onActivityResult; EXTRA_AUTO_SAVE asks the picker
        // to save the new address itself.
        ARouter.getInstance().build("/bangjob/area_select_with_map_act")
                .withBoolean("EXTRA_AUTO_SAVE", true)
                .navigation(JobWorkAddressListActivity.this, 1);
        ZCMTrace.trace(pageInfo(),"bjob_edit_workplace_list_new_workplace_click",isNewUserGuide ? "0":"1");
    }

    private void onNewAddrSelected(int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK && data != null) {
            // 新增地址后，选中刚新增的地址后退出
            Serializable extra = data.getSerializableExtra("resultVo");
            // Only a JobAreaVo under "resultVo" is accepted; the instanceof test also rejects
            // null, and anything else leaves the list open.
            if (extra != null && extra instanceof JobAreaVo) {
                JobAreaVo newAddr = (JobAreaVo) extra;
                JobWorkAddress workAddress = new JobWorkAddress(newAddr);
                setSelectResult(workAddress);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results from the map picker, launched with request code 1, are handled.
        if (requestCode == 1) {
            onNewAddrSelected(resultCode, data);
        }
    }

    public static class AddrViewHolder extends BaseViewHolder<JobWorkAddress> {

        private final View imgSelected;
        private final TextView txtArea;
        private final TextView txtDetail;

        public AddrViewHolder(View itemView) {
            super(itemView);
            imgSelected = itemView.findViewById(R.id.img_selected);
            txtArea = (TextView) itemView.findViewById(R.id.txt_area);
            txtDetail = (TextView) itemView.findViewById(R.id.txt_detail);
        }

        @Override
        public void onBind(JobWorkAddress workAddress, int position) {
            // Selected rows get a tinted background and the check view; others get a fully
            // transparent background and hide it.
            itemView.setBackgroundColor(workAddress.isSelected() ? Color.parseColor("#E1E8F0") : 0x00000000);
            imgSelected.setVisibility(workAddress.isSelected() ? View.VISIBLE : View.GONE);

            txtArea.setText(getAreaText(workAddress));
            txtDetail.setText(workAddress.getAddress());

        }

        /**
         * 北京-海淀-清河街道
         */
        private String getAreaText(JobWorkAddress workAddress) {
            // Joins city, local and circle names with "-", skipping an empty local or circle; for
            // example city "A", empty local and circle "C" give "A-C".
            String cityname = workAddress.getCityname();
            StringBuilder sb = new StringBuilder(cityname);
            String localname = workAddress.getLocalname();
            if (!TextUtils.isEmpty(localname)) {
                sb.append("-");
                sb.append(localname);
            }
            String circlename = workAddress.getCirclename();
            if (!TextUtils.isEmpty(circlename)) {
                sb.append("-");
                sb.append(circlename);
            }
            return sb.toString();
        }
    }
}
