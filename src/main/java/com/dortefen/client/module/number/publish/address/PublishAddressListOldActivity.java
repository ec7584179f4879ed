/*
 * Shows the user's saved work addresses in a paged, pull-to-refresh list and lets one be selected,
 * building on PublishAddrListBaseActivity for the new-address button, the modify dialog and the
 * stored current item. The static request method stores the callback and starts the screen.
 * onCreate then builds the list and loads page 1. Each loadData call runs a ZpAddressListTask for
 * one page. Its response replaces or extends the adapter data and is kept in taskResult, which
 * getNewAddressAreaVo and disallowModifyCity read. Selection lives both in each item's selected
 * flag and in the base class's current item; onSelected and checkSelect keep the two in step.
 */
package com.dortefen.client.module.number.publish.address;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.dortefen.client.module.number.publish.Interface.annotation.ZpPublishNet;
import com.dortefen.client.module.number.publish.Interface.trace.ZpPageType;
import com.dortefen.client.module.number.publish.R;
import com.dortefen.client.module.number.publish.bean.address.AddressParse;
import com.dortefen.client.module.number.publish.bean.address.JobAreaVo;
import com.dortefen.client.module.number.publish.bean.address.JobWorkAddress;
import com.dortefen.client.module.number.publish.bean.address.PublishModuleAddressVo;
import com.dortefen.client.module.number.publish.bean.inter.PublishModuleCallback;
import com.dortefen.client.module.number.publish.net.manager.PublishUrlManager;
import com.dortefen.client.module.number.publish.net.model.ReqCmd;
import com.dortefen.client.module.number.publish.net.task.ZpAddressListTask;
import com.dortefen.client.module.number.publish.trace.AddrTrace;
import com.dortefen.client.core.utils.NetworkDetection;
import com.dortefen.client.core.utils.NumberUtils;
import com.dortefen.client.module.number.publish.utils.ViewUtil;
import com.dortefen.client.module.number.publish.view.adapter.base.BaseRecyclerAdapter;
import com.dortefen.client.module.number.publish.view.adapter.base.BaseViewHolder;
import com.dortefen.bangbang.uicomponents.loading.LoadingHelper;
import com.dortefen.client.module.number.publish.view.widgets.AddressTipsView;
import com.dortefen.client.module.number.publish.view.widgets.JobDraweeView;
import com.dortefen.hrg.zpb.zrequest.bean.IBaseResponse;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.List;

public class PublishAddressListOldActivity extends  PublishAddrListBaseActivity {

    private BaseRecyclerAdapter<JobWorkAddress> adapter;
    private SmartRefreshLayout mSmartRefreshLayout;
    private LoadingHelper loadingHelper;

    /**
     * Last page loaded with data. A refresh resets it to 1 at once; otherwise only a response with
     * data moves it, so a failed load-more asks for the same page again.
     */
    private int currentPage = 1;
    /**
     * Ensures the new-address flow opens by itself at most once per screen instance, the first
     * time a load leaves the list empty.
     */
    private boolean isAutoOpen = true;
    /**
     * Latest response with data, from page 1 or a later page, so the city rules below follow
     * whichever page came back last.
     */
    private AddressParse.Result taskResult;

    /**
     * Returns without storing the callback when vo is null. The callback is stored before the
     * activity starts; arg may be null, as the shorter overload passes.
     */
    public static void request(Context activity, PublishModuleAddressVo vo, AddrListArg arg, PublishModuleCallback callback) {
        if (null == vo) return;
        setModuleCallback(callback);
        Intent intent = new Intent(activity, PublishAddressListOldActivity.class);
        intent.putExtra("extra_address", vo);
        intent.putExtra("extra_address_arg", arg);
        activity.startActivity(intent);
    }


    public static void request(Context activity, PublishModuleAddressVo vo, PublishModuleCallback callback) {
        request(activity, vo, null, callback);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate, so anything the base onCreate does with views
        // already finds this content.
        setContentView(R.layout.cm_number_publish_address_list_old_activity);
        super.onCreate(savedInstanceState);
        initView();
        // The first load is a refresh: page 1, with the full-page loading view because the adapter
        // is still empty.
        loadData(true);
    }


    private void onSelected(JobWorkAddress item) {
        // The click is traced before any check, so taps on null or unselectable items are logged
        // too.
        AddrTrace.build(getScene(), this, "zp_publish_address_list_item_click", ZpPageType.ZP_B_PUBLISH_ADDRESS_LIST).trace();

        if (null == item) return;
        if (!item.canSelected()) return;
        // Swaps the base class's current item and then redraws both rows. Tapping the
        // already-selected item sets old to that same item: it is cleared, then set again, and
        // ends up selected.
        JobWorkAddress old = getCurSelectItem();
        setCurSelectItem(item);
        if (old != null) {
            old.setSelected(false);
            int index = adapter.dataIndex(old);
            adapter.notifyItemChanged(index);
        }

        item.setSelected(true);
        int index = adapter.dataIndex(item);
        adapter.notifyItemChanged(index);
    }


    /**
     * Syncs the base class's current item with the items' selected flags after a page arrives. It
     * only sets flags; the caller's notifyDataSetChanged redraws the rows.
     */
    private void checkSelect() {
        List<JobWorkAddress> list = adapter.getData();
        if (list == null || list.isEmpty()) {
            return;
        }

        for (JobWorkAddress address : list) {
            if (address == null) continue;

            // Every flagged item overwrites the current item, so with items 2 and 5 flagged, item
            // 5 becomes current.
            if (address.isSelected()) {
                setCurSelectItem(address);
            }
        }
        // With no selection so far, the first item becomes selected if it can be selected.
        if (null == getCurSelectItem()) {
            // The list is non-empty here because of the early return. Only the first item is
            // tried; if it cannot be selected, nothing is chosen.
            JobWorkAddress item = list.get(0);
            if (item != null && item.canSelected()) {
                item.setSelected(true);
                setCurSelectItem(item);
            }
        }
    }


    /**
     * Supplies the base class with a preset area only when the latest response forbids changing
     * the city. The area is built from that response's info city id, name, latitude and longitude,
     * parsed from strings. Otherwise it returns null.
     */
    @Override
    protected JobAreaVo getNewAddressAreaVo() {
        JobAreaVo vo = null;
        if (taskResult != null && taskResult.disallowModifyCity()) {
            vo = new JobAreaVo();
            vo.cityId = NumberUtils.parseInt(taskResult.infoCityId);
            vo.cityName = taskResult.infoCityName;
            vo.latitude = NumberUtils.parseDouble(taskResult.infoLat);
            vo.longitude = NumberUtils.parseDouble(taskResult.infoLon);
        }
        return vo;
    }

    /**
     * Returns false until a response with data has arrived.
     */
    @Override
    protected Boolean disallowModifyCity() {
        if (taskResult != null && taskResult.disallowModifyCity()) {
            return true;
        }
        return false;
    }

    private void initView() {
        mSmartRefreshLayout = findViewById(R.id.cm_publish_number_smart_refresh);
        ViewGroup loadingContainer = findViewById(R.id.loading_container);

        // The retry action on the failure view reloads from page 1.
        loadingHelper = new LoadingHelper(this, loadingContainer,
                v -> loadData(true));

        // Anonymous adapter subclass; rows are inflated with the adapter's own inflater and bound
        // by AddrViewHolder.
        adapter = new BaseRecyclerAdapter<JobWorkAddress>(this) {
            @Override
            public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                View view = mInflater.inflate(R.layout.cm_number_publish_job_address_item, parent, false);

                return new AddrViewHolder(view);
            }
        };

        RecyclerView listView = findViewById(R.id.listview);
        listView.setAdapter(adapter);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(RecyclerView.VERTICAL);
        listView.setLayoutManager(manager);

        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadData(true);
            }
        });
        // Load-more asks for currentPage + 1, while pull-to-refresh asks for page 1.
        mSmartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadData(false);
            }
        });
    }

    @Override
    public String getTracePageType() {
        return ZpPageType.ZP_B_PUBLISH_ADDRESS_LIST;
    }

    /**
     * Inner, non-static holder, so its click handlers can call the activity's checkModifyDialog
     * and onSelected.
     */
    public class AddrViewHolder extends BaseViewHolder<JobWorkAddress> {

        private final TextView txtArea;
        private final TextView txtDetail;
        private final View rootView;
        private final View selectedView;
        private final View btnModify;

        private final AddressTipsView addressTipsView;
        private final JobDraweeView tvFreeTag;

        public AddrViewHolder(@NonNull View itemView) {
            super(itemView);
            rootView = itemView;
            selectedView = itemView.findViewById(R.id.selector_item_selected);
            txtArea = itemView.findViewById(R.id.selector_item_address);
            txtDetail = itemView.findViewById(R.id.selector_item_title);
            btnModify = itemView.findViewById(R.id.selector_item_modify_btn);

            addressTipsView = itemView.findViewById(R.id.selector_tips_view);
            tvFreeTag = itemView.findViewById(R.id.tv_free_tag);

            //修改按钮事件
            btnModify.setOnClickListener(v -> {
                // The listeners are set once and read the item from the row's tag, which onBind
                // sets. A recycled holder therefore acts on its current item, and a click before
                // the first bind does nothing.
                if (rootView.getTag() instanceof JobWorkAddress) {
                    checkModifyDialog((JobWorkAddress) rootView.getTag());
                }
            });

            //item点击事件
            itemView.setOnClickListener(v -> {
                if (rootView.getTag() instanceof JobWorkAddress) {
                    onSelected((JobWorkAddress) rootView.getTag());
                }
            });
        }

        @Override
        public void onBind(JobWorkAddress jobWorkAddress, int position) {
            rootView.setTag(jobWorkAddress);
            // The indicator's enabled state shows whether the item is selected.
            selectedView.setEnabled(jobWorkAddress.isSelected());
            boolean canSelected = jobWorkAddress.canSelected();
            // An unselectable item keeps the indicator's space (INVISIBLE) but removes the modify
            // button entirely (GONE).
            ViewUtil.setVisibility(selectedView, canSelected ? View.VISIBLE : View.INVISIBLE);
            ViewUtil.setVisibility(btnModify, canSelected ? View.VISIBLE : View.GONE);

            txtArea.setText(jobWorkAddress.getAreaText());
            txtDetail.setText(jobWorkAddress.getAddress());

            //提示视图
            if (TextUtils.isEmpty(jobWorkAddress.newWorkAddressCheckTip)) {
                addressTipsView.setVisibility(View.GONE);
            } else {
                addressTipsView.setVisibility(View.VISIBLE);
                addressTipsView.setTipsTv(jobWorkAddress.newWorkAddressCheckTip);
            }

            // The free tag needs both isFree() and a non-empty iconChannel.
            if (jobWorkAddress.isFree() && !TextUtils.isEmpty(jobWorkAddress.iconChannel)) {
                tvFreeTag.setVisibility(View.VISIBLE);
                tvFreeTag.setupViewAutoScale(jobWorkAddress.iconChannel);
            } else {
                tvFreeTag.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void loadData(boolean isRefresh) {
        if (isRefresh) {
            currentPage = 1;
        }
        // Refresh asks for page 1; with currentPage at 3, load-more asks for page 4. pageIndex is
        // fixed here, so the callbacks below see the page this call asked for.
        int pageIndex = isRefresh ? 1 : (currentPage + 1);

        // When offline, the failure view replaces the list on any load, including load-more, and
        // the new-address button is hidden.
        if (!NetworkDetection.isNetworkAvailable(this)) {
            loadingHelper.onFailed();
            btnNewWorkAddr.setVisibility(View.INVISIBLE);
            if (isRefresh) {
                mSmartRefreshLayout.finishRefresh();
            } else {
                mSmartRefreshLayout.finishLoadMore();
            }
            return;
        }

        //只有第一次进来的时候显示loading,其他为加载更多时的加载动画
        if (adapter.getData().isEmpty()) {
            loadingHelper.onLoading();
        }
        ReqCmd cmd = PublishUrlManager.getPublishUrl(ZpPublishNet.JOB_ADDRESS_LIST);
        if (cmd == null) return;
        ZpAddressListTask task = new ZpAddressListTask(cmd.reqUrl, cmd.reqParam);
        task.method( cmd.reqMethod);

        // Sends the base class's selected address id with every page request.
        task.setAddressId(getSelectAddressId());

        // The list argument is optional; without it, no info id or category id is sent.
        AddrListArg arg = getAddrListArg();
        if (null != arg) {
            task.setInfoId(arg.getInfoId());
            task.setCateId(arg.getCateId());
        }

        task.setPage(pageIndex);
        // The subscription is registered with the base class through addDisposable, and results
        // are handled on the main thread because they change views.
        addDisposable(task.exec()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<IBaseResponse<AddressParse.Result>>() {
                    @Override
                    public void accept(IBaseResponse<AddressParse.Result> result) throws Exception {
                        // A response without data only stops the spinner and the page does not advance.
                        if (null == result || result.getData() == null) {
                            if (pageIndex == 1) {
                                mSmartRefreshLayout.finishRefresh();
                            } else {
                                mSmartRefreshLayout.finishLoadMore();
                            }
                            // On the first load the full-page loading view is still up; show the retry page instead.
                            if (adapter.getData().isEmpty()) {
                                loadingHelper.onFailed();
                            }
                            return;
                        }

                        // currentPage advances only here, after a response carrying data.
                        currentPage = pageIndex;

                        AddressParse.Result data = result.getData();

                        taskResult = data;
                        List<JobWorkAddress> listData = data.list;
                        // Page 1 replaces the list, and later pages are appended.
                        if (pageIndex == 1) {
                            mSmartRefreshLayout.finishRefresh();
                            adapter.setData(listData);
                        } else {
                            mSmartRefreshLayout.finishLoadMore();
                            adapter.addData(listData);
                        }

                        checkSelect();
                        btnNewWorkAddr.setVisibility(View.VISIBLE);
                        // One full redraw after checkSelect, because checkSelect changes flags
                        // without notifying the adapter.
                        adapter.notifyDataSetChanged();
                        // An empty list after any page shows the no-data layout. On the first such
                        // result only, the new-address flow opens 500 ms later.
                        if (adapter.getData().isEmpty()) {
                            loadingHelper.onNoData(R.layout.cm_number_publish_load_none_layout);

                            if (isAutoOpen) {
                                isAutoOpen = false;
                                if (btnNewWorkAddr != null) {
                                    // The delayed task is posted through the new-address button's
                                    // view.
                                    btnNewWorkAddr.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            addNewWorkAddress();
                                        }
                                    }, 500);
                                }
                            }

                        } else {
                            loadingHelper.onSucceed();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // A page-1 failure shows the failure view and hides the new-address button
                        // even if rows were already shown.
                        if (pageIndex == 1) {
                            mSmartRefreshLayout.finishRefresh();

                            loadingHelper.onFailed();
                            btnNewWorkAddr.setVisibility(View.INVISIBLE);
                        } else {
                            // A failed load-more only stops the spinner and keeps currentPage. If
                            // page 3 fails with currentPage at 2, the next load-more asks for page
                            // 3 again.
                            mSmartRefreshLayout.finishLoadMore();
                        }
                    }
                }));
    }
}
