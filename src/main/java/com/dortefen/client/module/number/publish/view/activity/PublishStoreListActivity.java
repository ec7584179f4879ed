/*
 * Shows a paged, pull-to-refresh list of stores fetched from the server and lets the user pick one
 * store for a publish module. request() puts the callback in a static field and passes the store
 * value object through the intent. onCreate builds the views first, then reads that object back,
 * builds the list task from a request config and loads page 1. loadData keeps the refresh layout,
 * adapter and loading helper in step, and currentPage tracks the last requested page, stepping
 * back when a later page fails. Tapping a row writes the chosen store into the shared value
 * object, redraws every row and hands the object to the callback.
 */
package com.dortefen.client.module.number.publish.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.dortefen.api.zp.trace.ITracePage;
import com.dortefen.api.zp.trace.ZpTrace;
import com.dortefen.client.module.number.publish.R;
import com.dortefen.client.module.number.publish.bean.inter.PublishModuleCallback;
import com.dortefen.client.module.number.publish.bean.store.PublishModuleStoreVo;
import com.dortefen.client.module.number.publish.bean.store.PublishStoreVo;
import com.dortefen.client.module.number.publish.net.manager.PublishUrlManager;
import com.dortefen.client.module.number.publish.net.model.ReqCmd;
import com.dortefen.client.module.number.publish.net.task.ZpStoreListTask;
import com.dortefen.zpb.common.business.devtrace.PageInfo;
import com.dortefen.client.module.number.publish.util.FormatTextUtils;
import com.dortefen.client.core.utils.NetworkDetection;
import com.dortefen.client.module.number.publish.view.activity.base.BaseActivity;
import com.dortefen.client.module.number.publish.view.adapter.base.BaseRecyclerAdapter;
import com.dortefen.client.module.number.publish.view.adapter.base.BaseViewHolder;
import com.dortefen.bangbang.uicomponents.loading.LoadingHelper;
import com.dortefen.client.module.number.publish.view.widgets.HeadBar;
import com.dortefen.hrg.utils.json.JsonUtils;
import com.dortefen.hrg.zpb.zrequest.bean.IBaseResponse;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public class PublishStoreListActivity extends BaseActivity implements ITracePage {
    /**
     * Static, so it outlives this activity and is shared by all instances; each call to request()
     * overwrites it with the latest callback.
     */
    private static PublishModuleCallback moduleCallback;
    private PublishModuleStoreVo moduleStoreVo;
    private SmartRefreshLayout mSmartRefreshLayout;
    /**
     * One-based index of the page most recently requested. Load-more raises it before the request
     * and the failure paths lower it again.
     */
    private int currentPage = 1;
    private ZpStoreListTask listTask;
    private BaseRecyclerAdapter<PublishStoreVo.PublishStoreListVo> adapter;
    private HeadBar headBar;
    private RecyclerView listView;
    private LoadingHelper loadingHelper;

    /**
     * A null value object returns at once, so no screen opens and the previous callback stays in
     * place. The object travels as a Serializable extra under "extra_store", which initData reads
     * back.
     */
    public static void request(Context context, PublishModuleStoreVo moduleStoreVo,
                                         PublishModuleCallback callback) {
        if (moduleStoreVo == null){
            return;
        }
        moduleCallback = callback;
        Intent intent = new Intent(context, PublishStoreListActivity.class);
        intent.putExtra("extra_store", moduleStoreVo);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initData();

        // The exposure event is traced after the first page request has been started.
        ZpTrace.build(this, "b_position_release_mendian_show", "zp_b_position_release").trace();
    }

    private void initView() {

        setContentView(R.layout.cm_number_publish_store_list_activity);
        headBar = findViewById(R.id.head_bar);
        headBar.setTitle("工作门店");
        headBar.setOnBackClickListener(new HeadBar.IOnBackClickListener() {
            @Override
            public void onBackClick(View view) {

                ZpTrace.build(PublishStoreListActivity.this, "b_position_release_mendian_back_click", "zp_b_position_release").trace();

                PublishStoreListActivity.this.onBackPressed();
            }
        });

        mSmartRefreshLayout = findViewById(R.id.cm_publish_number_smart_refresh);

        // The retry action on the loading helper always restarts from page 1.
        loadingHelper = new LoadingHelper(this, findViewById(R.id.loading_container), view -> loadData(currentPage = 1));

        adapter = new BaseRecyclerAdapter<PublishStoreVo.PublishStoreListVo>(this) {
            @Override
            public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                View view = mInflater.inflate(R.layout.cm_number_publish_job_store_item,
                        parent,
                        false);

                return new StoreViewHolder(view);
            }
        };
        listView = findViewById(R.id.listview);
        listView.setAdapter(adapter);
        LinearLayoutManager layoutManger = new LinearLayoutManager(this);
        layoutManger.setOrientation(RecyclerView.VERTICAL);
        listView.setLayoutManager(layoutManger);

        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                currentPage = 1;
                loadData(currentPage);
            }
        });

        mSmartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Pre-increment, so after page 1 this asks for page 2. If that request fails,
                // finishLoad or the error handler brings currentPage back to 1.
                loadData(++currentPage);
            }
        });
    }

    private void initData() {

        moduleStoreVo = (PublishModuleStoreVo) getIntent().getSerializableExtra("extra_store");

        // With no value object the store id falls back to "0".
        String storeId = moduleStoreVo == null ? "0" : moduleStoreVo.getCurrValue();
        // If no request config comes back for this key, listTask stays null and no load starts. A
        // later refresh then reaches loadData, which only ends the spinner.
        ReqCmd cmd = PublishUrlManager.getPublishUrl(32);
        if (cmd == null) {
            return;
        }
        listTask = new ZpStoreListTask(cmd.reqUrl, cmd.reqParam);
        listTask.method(cmd.reqMethod);
        listTask.setStoreId(storeId);
        currentPage = 1;
        loadData(1);
    }

    public void loadData(int pageIndex) {

        // When offline, the spinner stops, a load-more page is rolled back and the failure view is
        // shown, whatever rows are already listed.
        if (!NetworkDetection.isNetworkAvailable(this)) {
            finishLoad(pageIndex);
            loadingHelper.onFailed();
            return;
        }
        if (listTask == null) {
            finishLoad(pageIndex);
            return;
        }
        // The full-screen loading view appears only while the list is empty. Otherwise the refresh
        // and load-more indicators show progress.
        if (adapter.getData().size() == 0) {
            loadingHelper.onLoading();
        }

        listTask.setPage(pageIndex);
        // The result is observed on the main thread because the callbacks touch views, and the
        // subscription is handed to addDisposable.
        addDisposable(listTask.exec().observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<IBaseResponse<PublishStoreVo>>() {
            @Override
            public void accept(IBaseResponse<PublishStoreVo> response) throws Exception {
                if (response == null || response.getData() == null) {
                    finishLoad(pageIndex);
                    // A null response or null data shows the failure view only for page 1 or when
                    // no rows exist, so rows already listed stay visible.
                    if (pageIndex == 1 || adapter.getData().isEmpty()) {
                        loadingHelper.onFailed();
                    }
                    return;
                }
                ArrayList<PublishStoreVo.PublishStoreListVo> dataList = response.getData().storeList;
                // Page 1 replaces all rows and later pages append. For example, page 3 adds its
                // stores after the rows from pages 1 and 2.
                if (pageIndex == 1) {
                    mSmartRefreshLayout.finishRefresh();
                    adapter.setData(dataList);
                } else {
                    mSmartRefreshLayout.finishLoadMore();
                    adapter.addData(dataList);
                }
                adapter.notifyDataSetChanged();
                // Checked after the merge, so an empty first page shows the no-data layout, but an
                // empty later page behind existing rows does not.
                if (adapter.getData().isEmpty())
                    loadingHelper.onNoData(R.layout.cm_number_publish_load_none_layout);
                else {
                    loadingHelper.onSucceed();
                }

            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // A failed first page switches to the failure view. A failed later page just
                // ends load-more and keeps the rows already shown; with no rows, its loading view
                // gives way to the failure view too.
                if (pageIndex == 1) {
                    mSmartRefreshLayout.finishRefresh();
                    loadingHelper.onFailed();
                } else {
                    mSmartRefreshLayout.finishLoadMore();
                    // The page steps back so that the next load-more asks for the same page again.
                    currentPage = pageIndex - 1;
                    if (adapter.getData().isEmpty()) {
                        loadingHelper.onFailed();
                    }
                }
            }
        }));
    }

    /**
     * Ends whichever indicator the page started. For a later page it also rolls currentPage back
     * one: a failed page 3 leaves it at 2, so the next load-more retries page 3.
     */
    private void finishLoad(int pageIndex) {
        if (pageIndex == 1) {
            mSmartRefreshLayout.finishRefresh();
        } else {
            mSmartRefreshLayout.finishLoadMore();
            currentPage = pageIndex - 1;
        }
    }

    /**
     * Inner class, so binding can read the activity's moduleStoreVo and resources.
     */
    public class StoreViewHolder extends BaseViewHolder<PublishStoreVo.PublishStoreListVo> {

        private final ImageView imgSelected;
        private final TextView txtStore;

        public StoreViewHolder(View itemView) {
            super(itemView);

            imgSelected = itemView.findViewById(R.id.img_selected);
            txtStore = itemView.findViewById(R.id.txt_store);
        }

        @Override
        public void onBind(PublishStoreVo.PublishStoreListVo vo, int position) {
            if (vo == null) {
                return;
            }

            if (moduleStoreVo != null) {
                // The name is cut to the value object's length limit. The selected icon goes to
                // the row whose store id equals the current value.
                txtStore.setText(FormatTextUtils.subStrByLen(vo.storeName, moduleStoreVo.getMaxLimit()));
                if (moduleStoreVo.getCurrValue().equals(vo.storeId)) {
                    imgSelected.setBackground(getResources().getDrawable(R.drawable.zpb_publish_store_selected_icon));
                } else {
                    imgSelected.setBackground(getResources().getDrawable(R.drawable.publish_store_checkbox_no_selected));
                }
            } else {
                txtStore.setText(vo.storeName);
            }
            // The listener is set again on each bind so that it captures this row's item. The
            // store id and name are sent as JSON in the trace before the selection is handled.
            itemView.setOnClickListener(v -> {
                LinkedHashMap<String, String> linkedHashMap = new LinkedHashMap();
                linkedHashMap.put("store_id", vo.storeId);
                linkedHashMap.put("store_name", vo.storeName);

                ZpTrace.build(PublishStoreListActivity.this, "b_position_release_mendian_click", "zp_b_position_release").withEx1(JsonUtils.toJson(linkedHashMap)).trace();

                clickStoreItem(vo);
            });
        }
    }

    /**
     * When the tapped store equals the current value, the action store is set to empty id and
     * name. Otherwise it is set to this store's id and name. All rows are then redrawn and the
     * same object, null or not, goes to the callback.
     */
    public void clickStoreItem(PublishStoreVo.PublishStoreListVo vo) {

        if (vo == null) {
            return;
        }

        if (moduleStoreVo != null) {
            if (moduleStoreVo.getCurrValue().equals(vo.storeId)) {
                moduleStoreVo.setActionStoreVo("", "");
            } else {
                moduleStoreVo.setActionStoreVo(vo.storeId, vo.storeName);
            }
        }
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }

        if (moduleCallback != null) {
            moduleCallback.moduleCallback(moduleStoreVo);
        }
    }

    @Override
    public String getTracePageName() {
        // The trace page name is built from this activity through PageInfo.
        return new PageInfo(this).toPageInfoName();
    }
}
