/*
 * Lets the user pick a work address from a paged list loaded by JobWorkAddressListTask, or create
 * one through the map area picker. The choice goes back to the caller as RESULT_OK with the
 * address under EXTRA_ADDRESS. The incoming JobAreaVo supplies the address id the task is built
 * with. loadData is the one path for first load, pull-down, pull-up and retry. Its subscriber owns
 * currentPage, switches the list mode and, on the first empty result, opens the map picker by
 * itself. A map pick comes back through onActivityResult, is wrapped as a JobWorkAddress and
 * returned the same way.
 */
package com.dortefen.bangjob.job.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.dortefen.bangbang.uicomponents.IMHeadBar;
import com.dortefen.bangbang.uicomponents.IMListView;
import com.dortefen.bangbang.uicomponents.loading.LoadingHelper;
import com.dortefen.bangbang.uicomponents.pulltorefresh.ILoadingLayout;
import com.dortefen.bangbang.uicomponents.pulltorefresh.PullToRefreshBase;
import com.dortefen.bangbang.uicomponents.pulltorefresh.PullToRefreshListView;
import com.dortefen.bangjob.R;
import com.dortefen.bangjob.job.model.vo.JobWorkAddress;
import com.dortefen.bangjob.job.task.JobWorkAddressListTask;
import com.dortefen.client.core.rx.fun.subscriber.SimpleSubscriber;
import com.dortefen.client.core.utils.NetworkDetection;
import com.dortefen.client.framework.base.RxActivity;
import com.dortefen.client.framework.base.adapter.BaseListAdapter;
import com.dortefen.client.framework.base.adapter.BaseViewHolder;
import com.dortefen.client.framework.component.trace.ZCMTrace;
import com.dortefen.client.framework.protoconfig.module.locationmap.vo.JobAreaVo;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.io.Serializable;
import java.util.List;

public class JobWorkAddressListActivity extends RxActivity implements IMHeadBar.IOnBackClickListener, AdapterView.OnItemClickListener {

    /**
     * The same key carries a JobAreaVo into this screen and a JobWorkAddress back out.
     */
    private static final String EXTRA_ADDRESS = "extra_address";
    private static final String EXTRA_ADDRESS_ID = "extra_address_id";
    /**
     * Last page that loaded. It is set only in onNext, so pull-down and retry reach 1 through a
     * successful page-1 load.
     */
    private int currentPage = 1;
    private BaseListAdapter<JobWorkAddress> adapter;
    private PullToRefreshListView listView;
    private LoadingHelper loadingHelper;
    private View btnNewWorkAddr;
    private IMHeadBar headBar;
    public final static int REQUEST_CODE_SELECT_MAP_AREA = 1;
    private JobWorkAddressListTask listTask;
    /**
     * Lets the map picker open by itself at most once per activity instance: the first time a load
     * ends with an empty list.
     */
    private boolean isAutoOpen = true;

    public static void start(Activity activity, int requestCode, JobAreaVo addressVo) {
        Intent intent = new Intent(activity, JobWorkAddressListActivity.class);
        // A null addressVo sends no extra, and initData then falls back to address id "0".
        if (addressVo != null) {
            intent.putExtra(EXTRA_ADDRESS, addressVo);
        }
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * 获取选中的数据，设置到目标activity，
     * 在其onActivityResult中调用
     */
    public static JobWorkAddress getResultData(Intent intent) {
        // The cast has no check, so this must only get the intent from setSelectResult. An intent
        // without the extra yields null.
        Serializable result = intent.getSerializableExtra(EXTRA_ADDRESS);
        return (JobWorkAddress) result;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initData();
        ZCMTrace.trace(pageInfo(), "bjob_edit_workplace_list_show");
    }

    private JobAreaVo jobArea;

    private void initView() {
        setContentView(R.layout.activity_job_address_list);
        headBar = (IMHeadBar) findViewById(R.id.head_bar);
        headBar.setOnBackClickListener(this);
        btnNewWorkAddr = findViewById(R.id.btn_new_work_addr);
        btnNewWorkAddr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                onNewWorkAddrClick(v);
            }
        });


        // The retry click reloads page 1, and a success there sets currentPage back to 1.
        loadingHelper = new LoadingHelper(this, (ViewGroup) findViewById(R.id.loading_container), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                loadData(1);
            }
        });
        adapter = new BaseListAdapter<JobWorkAddress>(pageInfo(), this) {
            @Override
            public BaseViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
                View view = mInflater.inflate(R.layout.item_job_work_addr, viewGroup, false);
                return new AddrViewHolder(view);
            }
        };
        listView = (PullToRefreshListView) findViewById(R.id.listview);
        listView.setAdapter(adapter);
        // BOTH allows pull-down refresh and pull-up paging. The end-side loading layout below gets
        // empty labels.
        listView.setMode(PullToRefreshBase.Mode.BOTH);
        ILoadingLayout proxy = listView.getLoadingLayoutProxy(false, true);
        proxy.setPullLabel("");
        proxy.setRefreshingLabel("");
        proxy.setReleaseLabel("");
        listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<IMListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<IMListView> refreshView) {
                // Pull-down always restarts from page 1, and onNext then replaces the rows instead
                // of appending.
                currentPage = 1;
                loadData(currentPage);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<IMListView> refreshView) {
                // The page is advanced only once its request succeeds.
                loadData(currentPage + 1);
            }
        });
        listView.setOnItemClickListener(this);
    }

    private void initData() {
        jobArea = (JobAreaVo) getIntent().getSerializableExtra(EXTRA_ADDRESS);
        // The default id "0" is used when no area, or an area without an id, was passed.
        String localId = "0";
        if (jobArea != null && !TextUtils.isEmpty(jobArea.addressId)) {
            localId = jobArea.addressId;
        }
        listTask = new JobWorkAddressListTask(localId);
        loadData(currentPage);
    }

    private void loadData(final int pageIndex) {
        // Without a network, the failure view is shown and the new-address button hidden.
        // onRefreshComplete stops any pull spinner that triggered this call.
        if (!NetworkDetection.isNetworkAvailable(this)) {
            loadingHelper.onFailed();
            btnNewWorkAddr.setVisibility(View.INVISIBLE);
            listView.onRefreshComplete();
            return;
        }

        // The full-screen loading view appears only while the list is empty, so paging keeps the
        // rows already shown visible.
        if (adapter.getCount() == 0) {
            loadingHelper.onLoading();
        }
        // One task object is reused, and its page is changed before each submit.
        listTask.setPage(pageIndex);
        submitForObservable(listTask).subscribe(new SimpleSubscriber<List<JobWorkAddress>>() {
            @Override
            public void onNext(List<JobWorkAddress> data) {
                super.onNext(data);
                // Page 1 replaces the rows and any other page appends. For example, a pull-up
                // after page 2 requests page 3, and on success adds it and sets currentPage to 3.
                currentPage = pageIndex;
                if (pageIndex == 1) {
                    adapter.setData(data);
                } else {
                    adapter.addData(data);
                }
                btnNewWorkAddr.setVisibility(View.VISIBLE);
                adapter.notifyDataSetChanged();
                listView.onRefreshComplete();
                // After an empty result the no-data view is shown. The first time only, the map
                // picker opens 500 ms later, as if the new-address button were tapped.
                if (adapter.getData().isEmpty()) {
                    loadingHelper.onNoData(R.layout.layout_load_workplace_no_data);
                    if (isAutoOpen) {
                        isAutoOpen = false;
                        if (btnNewWorkAddr != null) {
                            btnNewWorkAddr.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    onNewWorkAddrClick(btnNewWorkAddr);
                                }
                            }, 500);
                        }
                    }
                } else {
                    loadingHelper.onSucceed();
                }
                // a page shorter than 20 items is the last one
                listView.setMode(data.size() < 20 ? PullToRefreshBase.Mode.PULL_FROM_START : PullToRefreshBase.Mode.BOTH);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                showErrormsg(e);
                if (pageIndex == 1)//如果第一页请求出错，显示loadfailed
                {
                    loadingHelper.onFailed();
                    btnNewWorkAddr.setVisibility(View.INVISIBLE);
                    listView.onRefreshComplete();
                } else {
                    // A failed later page keeps the rows shown and only stops the spinner.
                    // currentPage is unchanged, so the next pull-up asks for the same page again.
                    listView.onRefreshComplete();
                }
            }
        });
    }

    @Override
    public void onBackClick(View view) {
        super.onBackPressed();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        WmdaAgent.onItemClick(parent, view, position, id);
        // List positions count header views, so subtracting them gives the adapter index. With one
        // header, a tap at position 3 selects item 2.
        int offset = listView.getRefreshableView().getHeaderViewsCount();
        position = position - offset;
        JobWorkAddress target = adapter.getItem(position);
        setSelectResult(target);
    }

    /**
     * Returns the address under EXTRA_ADDRESS and closes. Both list taps and new map picks end
     * here.
     */
    private void setSelectResult(JobWorkAddress target) {
        Intent intent = new Intent();
        intent.putExtra(EXTRA_ADDRESS, target);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    private void onNewWorkAddrClick(View v) {
        // The pick comes back through onActivityResult with REQUEST_CODE_SELECT_MAP_AREA.
        JobAreaSelectorWithMapActivity.start(this, REQUEST_CODE_SELECT_MAP_AREA, null, true, false);
        ZCMTrace.trace(pageInfo(), "bjob_edit_workplace_list_new_workplace_click");
    }

    private void onNewAddrSelected(int resultCode, Intent data) {
        // A non-OK result, a missing intent, or a "resultVo" that is absent or not a JobAreaVo is
        // ignored, and the list stays open.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        if (data == null) {
            return;
        }
        Serializable resultVo = data.getSerializableExtra("resultVo");
        if (resultVo == null) {
            return;
        }
        if (!(resultVo instanceof JobAreaVo)) {
            return;
        }
        JobAreaVo selectedAddr = (JobAreaVo) resultVo;
        JobWorkAddress newAddr = new JobWorkAddress(selectedAddr);
        setSelectResult(newAddr);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_CODE_SELECT_MAP_AREA:
                onNewAddrSelected(resultCode, data);
                break;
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
        public void onBind(JobWorkAddress data, int position) {
            // Selected rows get a light gray background and the check image. Other rows are
            // transparent, and the image is removed from the layout.
            itemView.setBackgroundColor(data.isSelected() ? Color.parseColor("#F2F3F6") : Color.TRANSPARENT);
            imgSelected.setVisibility(data.isSelected() ? View.VISIBLE : View.GONE);
            txtArea.setText(getAreaText(data));
            txtDetail.setText(data.getAddress());
        }

        /**
         * Builds the city name followed by the non-empty local and circle names, joined by dashes:
         * "A-B-C", or just "A" when both are empty.
         */
        private String getAreaText(JobWorkAddress data) {
            StringBuilder title = new StringBuilder(data.getCityname());
            String localname = data.getLocalname();
            if (!TextUtils.isEmpty(localname)) {
                title.append("-").append(localname);
            }
            String circlename = data.getCirclename();
            if (!TextUtils.isEmpty(circlename)) {
                title.append("-").append(circlename);
            }
            return title.toString();
        }
    }

}
