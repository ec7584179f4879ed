/*
 * Pages through a store list so the user can pick at most one store, and returns the pick when the
 * screen is left. initData reads the preselected id, name and name-length limit, builds a list
 * task from request config 32 and loads page 1. Pull-to-refresh restarts at page 1, and load-more
 * advances currentPage, which failure paths roll back. Taps toggle mCurrentStoreId and
 * mCurrentStoreName, and a full rebind redraws the check icons. Every back path goes through
 * onBack, which returns RESULT_OK with the current selection, even if it is empty.
 */
package com.dortefen.client.module.number.NRPublish.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.dortefen.api.zp.trace.ITracePage;
import com.dortefen.client.module.number.NRPublish.manager.NRTrace;
import com.dortefen.client.module.number.publish.R;
import com.dortefen.client.module.number.publish.bean.store.PublishStoreVo;
import com.dortefen.client.module.number.publish.net.manager.PublishUrlManager;
import com.dortefen.client.module.number.publish.net.model.ReqCmd;
import com.dortefen.client.module.number.publish.net.task.ZpStoreListTask;
import com.dortefen.zpb.common.business.devtrace.PageInfo;
import com.dortefen.client.module.number.publish.util.ArrayUtils;
import com.dortefen.client.module.number.publish.util.FormatTextUtils;
import com.dortefen.client.core.utils.NetworkDetection;
import com.dortefen.client.module.number.publish.view.activity.base.BaseActivity;
import com.dortefen.client.module.number.publish.view.adapter.base.BaseRecyclerAdapter;
import com.dortefen.client.module.number.publish.view.adapter.base.BaseViewHolder;
import com.dortefen.bangbang.uicomponents.loading.LoadingHelper;
import com.dortefen.client.module.number.publish.view.widgets.HeadBar;
import com.dortefen.hrg.utils.log.Logger;
import com.dortefen.hrg.zpb.zrequest.bean.IBaseResponse;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public class NRStoreListActivity extends BaseActivity implements ITracePage {
    /**
     * Built from NRSpecialCateActivity's class, so this screen's log lines carry that class's
     * name.
     */
    public static final String TAG = NRSpecialCateActivity.class.getSimpleName();
    public static final String RESULT_STORE_ID = "result_store_id";
    public static final String RESULT_STORE_NAME = "result_store_name";
    public static final String PARAM_STORE_ID = "param_store_id"; //上一个页面需要传的数据
    public static final String PARAM_STORE_NAME = "param_store_name"; //上一个页面需要传的数据
    /**
     * Read into mTextMaxLimit and passed to FormatTextUtils.subStrByLen when store names are
     * bound.
     */
    public static final String PARAM_TEXT_MAX_LIMIT = "param_text_max_limit"; //店铺名字数过长，最多展示的字数

    private HeadBar headBar;
    private RecyclerView listView;
    private SmartRefreshLayout mSmartRefreshLayout;
    private LoadingHelper loadingHelper;
    private BaseRecyclerAdapter<PublishStoreVo.PublishStoreListVo> adapter;
    private ZpStoreListTask listTask;
    /**
     * Number of the last requested page, starting at 1. It is incremented before a load-more and
     * rolled back when that load fails.
     */
    private int currentPage = 1;
    /**
     * The preselected id passed in by the caller; it is sent with every request through setStoreId
     * and is not changed by taps.
     */
    private String mStoreId = ""; //当前选中的店铺Id
    private int mTextMaxLimit = Integer.MAX_VALUE; //店铺名字数过长，最多展示的字数
    /**
     * The selection returned on back; an empty string means nothing is selected.
     */
    private String mCurrentStoreId = "";
    private String mCurrentStoreName = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initData();
        NRTrace.build(this, "b_position_release_mendian_show", "zp_b_position_release").trace();
    }

    private void initView() {
        // The layout is set here, and initView runs before initData because loadData uses the
        // adapter, loadingHelper and refresh layout that are created below.
        setContentView(R.layout.cm_number_publish_nr_store_activity);
        headBar = findViewById(R.id.head_bar);
        headBar.setTitle("工作门店");
        headBar.setOnBackClickListener(new HeadBar.IOnBackClickListener() {
            @Override
            public void onBackClick(View v) {
                NRTrace.build(NRStoreListActivity.this, "b_position_release_mendian_back_click", "zp_b_position_release").trace();
                onBack();
            }
        });
        mSmartRefreshLayout = findViewById(R.id.cm_publish_number_smart_refresh);
        ViewGroup loadingParent = findViewById(R.id.loading_container);
        // Retrying from the loading view restarts at page 1.
        loadingHelper = new LoadingHelper(this, loadingParent, v -> loadData(currentPage = 1));
        adapter = new BaseRecyclerAdapter<PublishStoreVo.PublishStoreListVo>(this) {
            @Override
            public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                View view = mInflater.inflate(R.layout.cm_number_publish_job_store_item, parent, false);
                return new StoreViewHolder(view);
            }
        };
        listView = findViewById(R.id.listview);
        listView.setAdapter(adapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        listView.setLayoutManager(layoutManager);
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                currentPage = 1;
                loadData(currentPage);
            }
        });
        mSmartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The pre-increment advances the page before the request, so a failure must step
                // it back.
                loadData(++currentPage);
            }
        });
    }

    @Override
    public void onBackPressed() {
        onBack();
    }

    /**
     * Always sends RESULT_OK. It returns the initial values if the user never tapped, and empty
     * strings after a deselect.
     */
    private void onBack() {
        Intent intent = new Intent();
        intent.putExtra(RESULT_STORE_ID, mCurrentStoreId);
        intent.putExtra(RESULT_STORE_NAME, mCurrentStoreName);
        setResult(Activity.RESULT_OK, intent);
        finish();
        Logger.d(TAG, TAG + "---" + mCurrentStoreName);
    }

    private void initData() {
        Intent intent = getIntent();
        if (intent.hasExtra(PARAM_STORE_ID)) {
            // Both the returned selection and the id sent with requests start from the caller's
            // id.
            mCurrentStoreId = mStoreId = intent.getStringExtra(PARAM_STORE_ID);
        }
        if (intent.hasExtra(PARAM_STORE_NAME)) {
            mCurrentStoreName = intent.getStringExtra(PARAM_STORE_NAME);
        }
        if (intent.hasExtra(PARAM_TEXT_MAX_LIMIT)) {
            mTextMaxLimit = intent.getIntExtra(PARAM_TEXT_MAX_LIMIT, Integer.MAX_VALUE);
        }
        // Without a config no task is created and no load is started, so the list stays empty with
        // no loading state shown.
        ReqCmd reqCmd = PublishUrlManager.getPublishUrl(32);
        if (null == reqCmd) {
            return;
        }
        listTask = new ZpStoreListTask(reqCmd.reqUrl, reqCmd.reqParam);
        listTask.method(reqCmd.reqMethod);
        listTask.setStoreId(mStoreId);
        currentPage = 1;
        loadData(currentPage);
    }

    public void loadData(final int pageIndex) {
        if (!NetworkDetection.isNetworkAvailable(this)) {
            // With no network, finishLoad stops the indicator and rolls back the page, and the
            // failure view is shown.
            finishLoad(pageIndex);
            loadingHelper.onFailed();
            return;
        }
        if (listTask == null) {
            finishLoad(pageIndex);
            return;
        }
        // The full loading view appears only while the list is empty, so paging keeps the loaded
        // rows visible.
        if (ArrayUtils.isEmpty(adapter.getData())) {
            loadingHelper.onLoading();
        }
        listTask.setPage(pageIndex);
        Disposable disposable = listTask.exec().observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<IBaseResponse<PublishStoreVo>>() {
                    @Override
                    public void accept(IBaseResponse<PublishStoreVo> response) throws Exception {
                        if (response != null && response.getData() != null) {
                            ArrayList<PublishStoreVo.PublishStoreListVo> data = response.getData().storeList;
                            // Page 1 replaces the rows and later pages append to them; each path
                            // also stops its own indicator.
                            if (pageIndex == 1) {
                                mSmartRefreshLayout.finishRefresh();
                                adapter.setData(data);
                            } else {
                                mSmartRefreshLayout.finishLoadMore();
                                adapter.addData(data);
                            }
                            adapter.notifyDataSetChanged();
                            // Checked after merging, so an empty first page shows the no-data
                            // layout, while an empty later page keeps the existing rows.
                            if (adapter.getData().isEmpty()) {
                                loadingHelper.onNoData(R.layout.cm_number_publish_load_none_layout);
                            } else {
                                loadingHelper.onSucceed();
                            }
                        } else {
                            // A null response rolls back the page. The failure view appears only
                            // for page 1, so loaded rows are not hidden.
                            finishLoad(pageIndex);
                            if (pageIndex == 1) {
                                loadingHelper.onFailed();
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable reportError) throws Exception {
                        if (pageIndex == 1) {
                            mSmartRefreshLayout.finishRefresh();
                            loadingHelper.onFailed();
                        } else {
                            mSmartRefreshLayout.finishLoadMore();
                            // Example: if page 3 fails, currentPage returns to 2, so the next
                            // load-more requests page 3 again.
                            currentPage = pageIndex - 1;
                        }
                    }
                });
        addDisposable(disposable);
    }

    /**
     * Shared by the early exits in loadData: stops the matching indicator and, for later pages,
     * undoes the page advance.
     */
    private void finishLoad(int pageIndex) {
        if (pageIndex == 1) {
            mSmartRefreshLayout.finishRefresh();
        } else {
            mSmartRefreshLayout.finishLoadMore();
            currentPage = pageIndex - 1;
        }
    }

    public void clickStoreItem(PublishStoreVo.PublishStoreListVo item) {
        if (item == null) {
            return;
        }
        // Tapping the selected store clears the selection, and tapping another replaces it, so at
        // most one store is selected.
        if (mCurrentStoreId.equals(item.storeId)) {
            mCurrentStoreId = "";
            mCurrentStoreName = "";
        } else {
            mCurrentStoreId = item.storeId;
            mCurrentStoreName = item.storeName;
        }
        if (adapter != null) {
            // A full rebind is needed so the previously selected row also redraws its icon.
            adapter.notifyDataSetChanged();
        }
    }

    public class StoreViewHolder extends BaseViewHolder<PublishStoreVo.PublishStoreListVo> {
        private final ImageView imgSelected;
        private final TextView txtStore;

        public StoreViewHolder(View view) {
            super(view);
            imgSelected = view.findViewById(R.id.img_selected);
            txtStore = view.findViewById(R.id.txt_store);
        }

        @Override
        public void onBind(final PublishStoreVo.PublishStoreListVo item, int pos) {
            if (item == null) {
                return;
            }
            txtStore.setText(FormatTextUtils.subStrByLen(item.storeName, mTextMaxLimit));
            // The non-empty check stops rows with an empty storeId from showing as selected when
            // nothing is selected, since "" equals "".
            if (mCurrentStoreId.equals(item.storeId) && !TextUtils.isEmpty(mCurrentStoreId)) {
                imgSelected.setBackground(getResources().getDrawable(R.drawable.zpb_publish_store_selected_icon));
            } else {
                imgSelected.setBackground(getResources().getDrawable(R.drawable.publish_store_checkbox_no_selected));
            }
            // The click is traced with the store's id and name before the selection is toggled.
            itemView.setOnClickListener(v -> {
                LinkedHashMap<String, String> infoMap = new LinkedHashMap<>();
                infoMap.put("store_id", item.storeId);
                infoMap.put("store_name", item.storeName);
                NRTrace.build(NRStoreListActivity.this, "b_position_release_mendian_click", "zp_b_position_release", infoMap).trace();
                clickStoreItem(item);
            });
        }
    }

    @Override
    public String getTracePageName() {
        return new PageInfo(this).toPageInfoName();
    }
}
