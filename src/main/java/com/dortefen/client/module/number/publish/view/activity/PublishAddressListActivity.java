/*
 * Shows a paged list of saved work addresses for a job being published, lets the user pick one,
 * and returns the choice through a static callback. request stores the callback and passes the
 * address module in the intent; onCreate reads it back, builds the views, and initData creates the
 * list task and loads page 1. loadData fills the adapter, and checkSelect marks a default row. The
 * confirm button runs a server check that may show a limit dialog or a clear dialog before
 * setSelectResult writes the chosen address into jobArea and addressFinish calls the callback and
 * closes the page. Creating or editing an address opens PublishAreaEditActivity, and its result
 * resets the list and reloads it.
 */
package com.dortefen.client.module.number.publish.view.activity;

import android.app.Activity;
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
import com.dortefen.api.zp.trace.ITracePage;
import com.dortefen.api.zp.trace.ZpTrace;
import com.dortefen.client.module.number.publish.R;
import com.dortefen.client.module.number.publish.bean.address.AddressParse;
import com.dortefen.client.module.number.publish.bean.address.JobAddressDialog;
import com.dortefen.client.module.number.publish.bean.address.JobAreaVo;
import com.dortefen.client.module.number.publish.bean.address.JobWarningAddressVo;
import com.dortefen.client.module.number.publish.bean.address.JobWorkAddress;
import com.dortefen.client.module.number.publish.bean.address.PublishActionAddressVo;
import com.dortefen.client.module.number.publish.bean.address.PublishModuleAddressVo;
import com.dortefen.client.module.number.publish.bean.inter.PublishModuleCallback;
import com.dortefen.client.module.number.publish.net.manager.PublishUrlManager;
import com.dortefen.client.module.number.publish.net.model.ReqCmd;
import com.dortefen.client.module.number.publish.net.task.ZpAddressListTask;
import com.dortefen.client.module.number.publish.net.task.ZpPublishCheckAddressTask;
import com.dortefen.client.module.number.publish.net.task.ZpPublishClearAddressTask;
import com.dortefen.client.module.number.publish.net.task.ZpPublishModifyDialogTask;
import com.dortefen.zpb.common.business.devtrace.PageInfo;
import com.dortefen.client.module.number.publish.util.AddressAlertShowUtils;
import com.dortefen.client.module.number.publish.util.AndroidUtil;
import com.dortefen.client.module.number.publish.util.ArrayUtils;
import com.dortefen.client.core.utils.NetworkDetection;
import com.dortefen.client.module.number.publish.util.StatusBarUtil;
import com.dortefen.client.module.number.publish.utils.HeadTitleUtils;
import com.dortefen.client.module.number.publish.utils.NetUtils;
import com.dortefen.client.module.number.publish.view.activity.base.BaseActivity;
import com.dortefen.client.module.number.publish.view.adapter.base.BaseRecyclerAdapter;
import com.dortefen.client.module.number.publish.view.adapter.base.BaseViewHolder;
import com.dortefen.client.module.number.publish.view.dialog.ButtonType;
import com.dortefen.client.module.number.publish.view.dialog.DataVo;
import com.dortefen.client.module.number.publish.view.dialog.PublishCommonDialogNew;
import com.dortefen.bangbang.uicomponents.loading.LoadingHelper;
import com.dortefen.client.module.number.publish.view.widgets.AddressTipsView;
import com.dortefen.client.module.number.publish.view.widgets.PublishHeadBar;
import com.dortefen.hrg.zpb.zrequest.bean.IBaseResponse;
import com.dortefen.wmda.autobury.WmdaAgent;
import com.dortefen.zpb.platform.api.toast.ZPToast;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 岗位地址列表页面
 */
public class PublishAddressListActivity extends BaseActivity implements ITracePage {
    private PublishHeadBar headBar;
    private View btnNewWorkAddr;
    private SmartRefreshLayout mSmartRefreshLayout;
    private RecyclerView listView;
    private BaseRecyclerAdapter<JobWorkAddress> adapter;
    /**
     * 1-based page index. Load-more raises it before requesting, and every failed load-more steps
     * it back so the same page is asked for again.
     */
    private int currentPage = 1;
    private LoadingHelper loadingHelper;
    /**
     * Module passed in through the intent. setSelectResult writes into this same object, and
     * addressFinish hands this same object to the callback.
     */
    private PublishModuleAddressVo jobArea;
    /**
     * Built once per initData call and reused for every page by changing only its page number. It
     * keeps the address id that page 1 uses for the warning check.
     */
    private ZpAddressListTask listTask;
    /**
     * Makes the automatic opening of the new-address screen on an empty list happen at most once
     * per activity instance, because nothing in this class sets it back to true.
     */
    private boolean isAutoOpen = true;
    /**
     * Row currently marked as selected. The confirm button, the warning checks and the clear
     * request all read it, and onSelected and checkSelect keep it in step with the adapter's
     * selected flags.
     */
    private JobWorkAddress lastSelected = null;
    /**
     * Static, so it outlives the activity instance and is shared by all instances. Each request
     * call overwrites it, so only the most recent caller receives the result in addressFinish.
     */
    private static PublishModuleCallback moduleCallback;

    /**
     * A null module means nothing is launched and the stored callback is left unchanged. The
     * callback is stored before the activity starts, so it is in place when addressFinish runs.
     */
    public static void request(Context context, PublishModuleAddressVo jobArea, PublishModuleCallback moduleCallback) {
        if(jobArea==null){
            return;
        }
        PublishAddressListActivity.moduleCallback = moduleCallback;
        Intent intent = new Intent(context, PublishAddressListActivity.class);
        // The key must match the one onCreate reads back with getSerializableExtra.
        intent.putExtra("extra_address", jobArea);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cm_number_publish_address_list_activity);
        setStatus(true);

        // Resizes the status_bar placeholder view to the system status bar height, so the head bar
        // sits below it.
        setupStatusBar();
        // Read before initView because the head bar title is derived from this module.
        jobArea = (PublishModuleAddressVo) getIntent().getSerializableExtra("extra_address");

        // initView must run before initData, because loadData uses the adapter, loadingHelper,
        // refresh layout and new-address button that initView creates.
        initView();
        initData();

        ZpTrace.build(this, "b_publish_address_list_page_view", "zp_b_publish_address_list").trace();
    }

    private void setupStatusBar() {
        View statusBarViewById = findViewById(R.id.status_bar);
        ViewGroup.LayoutParams layoutParams = statusBarViewById.getLayoutParams();
        // Without layout params the placeholder keeps the height set in the layout.
        if(layoutParams!=null) {
            layoutParams.height = StatusBarUtil.getStatusBarHeight(this);
        }
    }

    private void initView() {
        headBar = findViewById(R.id.head_bar);
        headBar.setTitle(HeadTitleUtils.getHeadTitle(jobArea));
        headBar.setOnBackClickListener(new PublishHeadBar.IOnBackClickListener() {
            @Override
            public void onBackClick(View v) {
                ZpTrace.build(PublishAddressListActivity.this, "zp_publish_address_list_back_click", "zp_b_publish_address_list").trace();
                onBackPressed();
            }
        });
        btnNewWorkAddr = findViewById(R.id.btn_new_work_addr);
        btnNewWorkAddr.setOnClickListener(v -> onNewWorkAddrClick(v));

        mSmartRefreshLayout = findViewById(R.id.cm_publish_number_smart_refresh);

        // The retry action on the loading or error page always restarts from page 1.
        loadingHelper = new LoadingHelper(this, findViewById(R.id.loading_container), view -> loadData(currentPage = 1));

        // Rows are drawn by AddrViewHolder, which reads its item from the row's tag, so the
        // holder's listeners follow recycled rows.
        adapter = new BaseRecyclerAdapter<JobWorkAddress>(this) {
            @Override
            public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                View view = mInflater.inflate(R.layout.cm_number_publish_job_address_item, parent, false);
                return new AddrViewHolder(view);
            }
        };

        listView = (RecyclerView) findViewById(R.id.listview);
        listView.setAdapter(adapter);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        listView.setLayoutManager(linearLayoutManager);

        // Pull-to-refresh resets to page 1, which makes loadData replace the adapter data instead
        // of appending to it.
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
                currentPage++;
                loadData(currentPage);
            }
        });

        findViewById(R.id.location_ok_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                ZpTrace.build(PublishAddressListActivity.this, "zp_publish_address_list_sure_click", "zp_b_publish_address_list").trace();
                // Covers both an empty list, where nothing has been selected, and a stale
                // reference whose flag is cleared. Either way the user is asked to create an
                // address and no request is sent.
                if(lastSelected==null || !lastSelected.isSelected()) {
                    ZPToast.showToast("请新建工作地址");
                    return;
                }
                okBtnCheckAddress();
            }
        });
    }

    private void initData() {
        // "0" is the fallback when the module has no current address id holder. Otherwise the id
        // from the module's current value is used for the list task and for the later page-1
        // warning check.
        String addressId = "0";
        if(jobArea != null && jobArea.actionAddressVo!= null && jobArea.actionAddressVo.addressid!=null){
            addressId = jobArea.actionAddressVo.addressid.currValue;
        }

        // A null lookup means no list task is created and nothing is loaded.
        ReqCmd reqCmd = PublishUrlManager.getPublishUrl(10);
        if(reqCmd == null){
            return;
        }
        // URL, parameters and HTTP method all come from the looked-up command. The address id is
        // set once here, and each loadData call changes only the page.
        listTask = new ZpAddressListTask(reqCmd.reqUrl, reqCmd.reqParam);
        listTask.method(reqCmd.reqMethod);
        listTask.setAddressId(addressId);
        currentPage = 1;
        loadData(currentPage);
    }

    /**
     * Page 1 replaces the adapter data and ends the refresh animation. Any higher page appends to
     * the data and ends the load-more footer. Every failure path on a page above 1 sets
     * currentPage back to pageIndex - 1. For example, a failed request for page 3 leaves
     * currentPage at 2.
     */
    public void loadData(final int pageIndex) {
        // When the device is offline, the error page is shown and the new-address button is hidden
        // whatever the page, even if rows are already listed.
        if (!NetworkDetection.isNetworkAvailable(this)) {
            loadingHelper.onFailed();
            btnNewWorkAddr.setVisibility(View.INVISIBLE);
            if (pageIndex == 1) {
                mSmartRefreshLayout.finishRefresh();
            } else {
                mSmartRefreshLayout.finishLoadMore();
                currentPage = pageIndex - 1;
            }
            return;
        }

        // The full-screen spinner is shown only when there is nothing to show, so a refresh over
        // existing rows keeps them visible.
        if(adapter.getData().size() == 0){
            loadingHelper.onLoading();
        }

        listTask.setPage(pageIndex);

        // Results are delivered on the main thread because both callbacks touch views and the
        // adapter.
        Disposable disposable = listTask.exec().observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<IBaseResponse<AddressParse.Result>>() {
                    @Override
                    public void accept(IBaseResponse<AddressParse.Result> rst) throws Exception {
                        // An empty response is handled like a failure, but the error page replaces
                        // the list only when no rows are shown yet.
                        if (rst == null || rst.getData() == null) {
                            if (pageIndex == 1) {
                                mSmartRefreshLayout.finishRefresh();
                            } else {
                                mSmartRefreshLayout.finishLoadMore();
                                currentPage = pageIndex - 1;
                            }
                            if (adapter.getData().isEmpty()) {
                                loadingHelper.onFailed();
                            }
                            return;
                        }
                        List<JobWorkAddress> list= rst.getData().list;
                        if(pageIndex == 1){
                            mSmartRefreshLayout.finishRefresh();
                            adapter.setData(list);
                        }else{
                            mSmartRefreshLayout.finishLoadMore();
                            adapter.addData(list);
                        }
                        // Runs before notifyDataSetChanged so the default selection is drawn in
                        // the same pass.
                        checkSelect();
                        btnNewWorkAddr.setVisibility(View.VISIBLE);
                        adapter.notifyDataSetChanged();
                        // Only the first page triggers the warning check, using the id the list
                        // task was built with, so load-more does not repeat it.
                        if(pageIndex == 1){
                            /**
                             * 检查选中地址的提示
                             */
                            itemCheckAddress(listTask.getAddressId());
                        }
                        // An empty result shows the no-data layout and, the first time only, opens
                        // the new-address screen after 500 ms.
                        if(adapter.getData().isEmpty()){
                            loadingHelper.onNoData(R.layout.cm_number_publish_load_none_layout);

                            if(isAutoOpen){
                                isAutoOpen = false;
                                if(btnNewWorkAddr != null){
                                    btnNewWorkAddr.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            onNewWorkAddrClick(btnNewWorkAddr);
                                        }
                                    },500);
                                }
                            }
                        }else{
                            loadingHelper.onSucceed();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        // Only a first-page failure replaces the list with the error page and
                        // hides the new-address button. A load-more failure stops the footer and
                        // steps the page back, so the next load-more asks for it again.
                        if(pageIndex == 1) {
                            mSmartRefreshLayout.finishRefresh();
                            loadingHelper.onFailed();
                            btnNewWorkAddr.setVisibility(View.INVISIBLE);
                        }else{
                            mSmartRefreshLayout.finishLoadMore();
                            currentPage = pageIndex - 1;
                        }
                    }
                });

        // Registers the subscription with the base activity through addDisposable.
        addDisposable(disposable);
    }

    /**
     * 检查列表的选中项-提示
     */
    private void itemCheckAddress(String addressId){
        // Uses request type 46, the same check that the confirm button uses. An empty id or a
        // missing command sends nothing.
        ReqCmd reqCmd = PublishUrlManager.getPublishUrl(46);
        if(reqCmd == null || TextUtils.isEmpty(addressId)) {
            return;
        }

        ZpPublishCheckAddressTask task = new ZpPublishCheckAddressTask(reqCmd.reqUrl, reqCmd.reqParam);
        task.setAddressId(addressId);
        task.method(reqCmd.reqMethod);

        Disposable disposable = task.exec().observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<IBaseResponse<JobWarningAddressVo>>() {
                    @Override
                    public void accept(IBaseResponse<JobWarningAddressVo> rst) {
                        // Nothing is shown if the list has been emptied while the request was in
                        // flight.
                        if(rst == null || adapter == null || ArrayUtils.isEmpty(adapter.getData())){
                            return;
                        }
                        JobWarningAddressVo data = rst.getData();
                        if (data == null || TextUtils.isEmpty(data.lbsAddressWarningText)) {
                            return;
                        }
                        // The tip is dropped unless the row that is selected when the response
                        // arrives has the checked id, so a late answer for a row the user has
                        // moved away from is ignored.
                        if(lastSelected==null || TextUtils.isEmpty(lastSelected.getAddressid()) || !addressId.equals(lastSelected.getAddressid())){
                            return;
                        }

                        // Every row with a matching id gets the tip text, then the selected row's
                        // position is redrawn. That position is the same row because its id
                        // matched just above.
                        for(int i=0;i<adapter.getData().size();i++) {
                            JobWorkAddress addr = ArrayUtils.getItem(adapter.getData(), i);
                            if(addr!=null){
                                if(addr.getAddressid().equals(addressId)) {
                                    ZpTrace.build(PublishAddressListActivity.this, "zp_publish_address_list_item_warning_tip_show", "zp_b_publish_address_list").trace();
                                    addr.checkTip = data.lbsAddressWarningText;
                                    int index = adapter.dataIndex(lastSelected);
                                    adapter.notifyItemChanged(index);
                                }
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    // A failed check leaves the rows without a tip and shows no error.
                    @Override
                    public void accept(Throwable e) {
                    }
                });

        addDisposable(disposable);
    }

    /**
     * 检查最终确认选择的地址
     */
    private void okBtnCheckAddress(){
        // Checks the finally chosen address. Without a command or a selected id, the confirm tap
        // does nothing.
        ReqCmd reqCmd = PublishUrlManager.getPublishUrl(46);
        if(reqCmd == null || lastSelected == null || TextUtils.isEmpty(lastSelected.getAddressid())) {
            return;
        }

        ZpPublishCheckAddressTask task = new ZpPublishCheckAddressTask(reqCmd.reqUrl, reqCmd.reqParam);
        task.setAddressId(lastSelected.getAddressid());
        task.method(reqCmd.reqMethod);
        // The busy state is cleared at the start of both the success and the error callback.
        setOnBusy(true);

        Disposable disposable = task.exec().observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<IBaseResponse<JobWarningAddressVo>>() {
                    @Override
                    public void accept(IBaseResponse<JobWarningAddressVo> rst) {
                        setOnBusy(false);
                        // A null response or null data leaves the user on the page without
                        // feedback.
                        if (rst == null) {
                            return;
                        }
                        JobWarningAddressVo data = rst.getData();
                        if (data == null) {
                            return;
                        }

                        // A limit alert shows the warning dialog only while
                        // AddressAlertShowUtils.isShowAlert allows it for maxLimit. When it is not
                        // allowed, the code falls through and commits the address. Because of the
                        // else-if, the coordinate-update alert is considered only when no limit
                        // alert is present.
                        if(data.lbsAddressAlert != null){
                            if(AddressAlertShowUtils.isShowAlert(data.lbsAddressAlert.maxLimit)) {
                                showWarningDialog(data);
                                return;
                            }
                        }else if (data.lngLatUpdateAlert != null) {
                            showClearDialog(data);
                            return;
                        }

                        // With no dialog to show, the selection is written with the server's
                        // warning text and the page closes.
                        setSelectResult(lastSelected, data.lbsAddressWarningText);
                        addressFinish();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) {
                        setOnBusy(false);
                        NetUtils.INSTANCE.netErrorTip(e);
                    }
                });

        addDisposable(disposable);
    }

    /**
     * 选择地址限制提示
     */
    private void showWarningDialog(JobWarningAddressVo data){
        // The trace is sent before the null check, so it is recorded even when no dialog appears.
        ZpTrace.build(PublishAddressListActivity.this, "zp_publish_address_list_check_alert_show", "zp_b_publish_address_list").trace();
        if(data == null || data.lbsAddressAlert == null){
            return;
        }
        JobWarningAddressVo.JobWarningAlertVo alert = data.lbsAddressAlert;
        // Each label falls back to a built-in default when the server leaves it empty.
        String title = "提示";
        if(!TextUtils.isEmpty(alert.title)){
            title = alert.title;
        }
        String cancel = "我要发布";
        if(!TextUtils.isEmpty(alert.cancelTitle)){
            cancel = alert.cancelTitle;
        }
        String confirm = "返回修改";
        if(!TextUtils.isEmpty(alert.confirmTitle)){
            confirm = alert.confirmTitle;
        }
        PublishCommonDialogNew.show(this,
                new DataVo(title,
                        alert.content,
                        cancel,
                        confirm,
                        false),
                (buttonType, view, dialog1) -> {
                    dialog1.dismiss();
                    // In this dialog the left button is the publish action. It commits the
                    // selected address with the warning text and closes the page. The right button
                    // only dismisses the dialog, so the user stays on the list.
                    if (buttonType == ButtonType.LEFT) {
                        ZpTrace.build(PublishAddressListActivity.this, "zp_publish_address_list_check_alert_publish_click", "zp_b_publish_address_list").trace();
                        //我要发布
                        setSelectResult(lastSelected, data.lbsAddressWarningText);
                        addressFinish();
                    } else if (buttonType == ButtonType.RIGHT) {
                        ZpTrace.build(PublishAddressListActivity.this, "zp_publish_address_list_check_alert_edit_click", "zp_b_publish_address_list").trace();
                        //返回修改
                    }
                    return null;
                });
        // Called right after the dialog is shown, not when a button is pressed.
        AddressAlertShowUtils.setAlertShowLimit();
    }

    /**
     * 清空地址提示
     */
    private void showClearDialog(JobWarningAddressVo data){
        ZpTrace.build(PublishAddressListActivity.this, "zp_publish_address_list_proofread_alert_show", "zp_b_publish_address_list").trace();
        if(data == null || data.lngLatUpdateAlert == null){
            return;
        }
        JobWarningAddressVo.JobWarningAlertVo alert = data.lngLatUpdateAlert;
        String title = "提示";
        if(!TextUtils.isEmpty(alert.title)){
            title = alert.title;
        }
        // The defaults are in reverse order to the warning dialog: here the left button means go
        // back and edit, and the right button means publish.
        String cancel = "返回修改";
        if(!TextUtils.isEmpty(alert.cancelTitle)){
            cancel = alert.cancelTitle;
        }
        String confirm = "我要发布";
        if(!TextUtils.isEmpty(alert.confirmTitle)){
            confirm = alert.confirmTitle;
        }
        PublishCommonDialogNew.show(this,
                new DataVo(title,
                        alert.content,
                        cancel,
                        confirm,
                        false),
                (buttonType, view, dialog1) -> {
                    dialog1.dismiss();
                    if (buttonType == ButtonType.LEFT) {
                        ZpTrace.build(PublishAddressListActivity.this, "zp_publish_address_list_proofread_alert_edit_click", "zp_b_publish_address_list").trace();
                        //返回修改
                    } else if (buttonType == ButtonType.RIGHT) {
                        ZpTrace.build(PublishAddressListActivity.this, "zp_publish_address_list_proofread_alert_publish_click", "zp_b_publish_address_list").trace();
                        //我要发布
                        clearAddressClearTask(data);
                    }
                    return null;
                });
    }

    /**
     * 清空地址
     */
    private void clearAddressClearTask(JobWarningAddressVo data){
        // Request type 52 is sent with the selected address id. Without a command or an id, the
        // dialog closes and nothing else happens.
        ReqCmd reqCmd = PublishUrlManager.getPublishUrl(52);
        if(reqCmd == null || lastSelected == null || TextUtils.isEmpty(lastSelected.getAddressid())) {
            return;
        }

        ZpPublishClearAddressTask task = new ZpPublishClearAddressTask(reqCmd.reqUrl, reqCmd.reqParam);
        task.setAddressId(lastSelected.getAddressid());
        task.method(reqCmd.reqMethod);
        setOnBusy(true);

        Disposable disposable = task.exec().observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<IBaseResponse<String>>() {
                    @Override
                    public void accept(IBaseResponse<String> rst) {
                        setOnBusy(false);
                        // The response body is not inspected. Any successful response commits the
                        // address, using the warning text from the earlier check result captured
                        // in data.
                        if (data == null) {
                            return;
                        }
                        setSelectResult(lastSelected, data.lbsAddressWarningText);
                        addressFinish();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) {
                        setOnBusy(false);
                        NetUtils.INSTANCE.netErrorTip(e);
                    }
                });

        addDisposable(disposable);
    }

    /**
     * 获取修改地址的信息
     */
    private void checkModifyDialog(final JobWorkAddress address) {
        // Request type 30 carries no address id, so the server's answer does not depend on which
        // row's modify button was tapped.
        final ReqCmd reqCmd = PublishUrlManager.getPublishUrl(30);
        if(reqCmd==null) {
            return;
        }
        ZpPublishModifyDialogTask task = new ZpPublishModifyDialogTask(reqCmd.reqUrl, reqCmd.reqParam);
        task.method(reqCmd.reqMethod);
        setOnBusy(true);
        Disposable disposable = task.exec().observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<IBaseResponse<JobAddressDialog>>() {
            @Override
            public void accept(IBaseResponse<JobAddressDialog> rst) throws Exception {
                setOnBusy(false);
                if (rst == null) {
                    return;
                }

                JobAddressDialog data = rst.getData();
                // With no message to show, the edit screen opens directly for this address.
                if (data == null || TextUtils.isEmpty(data.content)) {
                    JobAreaVo jobAreaVo = new JobAreaVo(address);
                    onAddrModifyClick(jobAreaVo);
                    return;
                }
                ZpTrace.build(PublishAddressListActivity.this,
                        "zp_publish_address_list_modify_dialog_show", "zp_b_publish_address_list").trace();
                PublishCommonDialogNew.show(PublishAddressListActivity.this,
                        new DataVo("提示", data.content, data.cancel, data.confirm),
                        (buttonType, view, dialog1) -> {
                            dialog1.dismiss();
                            // Cancelling only records a trace. Confirming opens the edit screen
                            // for the same address captured by this method.
                            if (buttonType == ButtonType.LEFT) {
                                ZpTrace.build(PublishAddressListActivity.this,
                                        "zp_publish_address_list_modify_dialog_canclk", "zp_b_publish_address_list").trace();
                            } else if (buttonType == ButtonType.RIGHT) {
                                ZpTrace.build(PublishAddressListActivity.this,
                                        "zp_publish_address_list_modify_dialog_conclk", "zp_b_publish_address_list").trace();
                                JobAreaVo jobAreaVo = new JobAreaVo(address);
                                onAddrModifyClick(jobAreaVo);
                            }
                            return null;
                        });
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable e) throws Exception {
                setOnBusy(false);
                NetUtils.INSTANCE.netErrorTip(e);
            }
        });
        addDisposable(disposable);
    }

    /**
     * 选择修改
     */
    private void setSelectModify(JobWorkAddress data){
        // A null row is ignored. Otherwise the modify flow always goes through the server dialog
        // check first.
        if(data==null){
            return;
        }
        checkModifyDialog(data);
    }

    /**
     * 选择结果
     */
    private void setSelectResult(JobWorkAddress data){
        // Writes the address with an empty tip, which clears any tip stored earlier in jobArea.
        setSelectResult(data, "");
    }

    /**
     * Copies id, address, city, area and circle values into the module's field holders. A holder
     * that is null is skipped, and the other holders are still written. The tip is replaced on
     * every call that gets past the guard.
     */
    private void setSelectResult(JobWorkAddress data,String lbsAddressTip) {
        if (data==null || jobArea == null || jobArea.actionAddressVo == null) {
            return;
        }

        PublishActionAddressVo actionVo = jobArea.actionAddressVo;
        if (actionVo.addressid!=null) {
            actionVo.addressid.currValue = data.getAddressid();
        }

        if (actionVo.address != null) {
            actionVo.address.currValue = data.getAddress();
        }

        if (actionVo.localcityid!=null) {
            actionVo.localcityid.currValue = data.getCityid();
            actionVo.localcityid.currValueName = data.getCityname();
        }

        if (actionVo.localareaid!=null) {
            actionVo.localareaid.currValue = data.getLocalid();
            actionVo.localareaid.currValueName = data.getLocalname();
        }

        if (actionVo.localdiduanid!=null) {
            actionVo.localdiduanid.currValue = data.getCircleid();
            actionVo.localdiduanid.currValueName = data.getCirclename();
        }

        jobArea.lbsAddressTip = lbsAddressTip;
    }

    /**
     * 设置数据回调，返回活动界面
     */
    private void addressFinish(){
        // The callback runs only when both the callback and the module exist, but the page closes
        // in every case.
        if(moduleCallback!=null) {
            if (jobArea != null) {
                moduleCallback.moduleCallback(jobArea);
            }
        }
        this.finish();
    }

    /**
     * 点击新建工作地址按钮
     */
    private void onNewWorkAddrClick(View v) {
        // The click trace comes before the fast-click guard, so rapid repeated taps are still
        // traced even though only one opens the screen.
        ZpTrace.build(PublishAddressListActivity.this, "b_publish_address_list_add_address_click", "zp_b_publish_address_list").trace();
        if (AndroidUtil.isFastClick()) {
            return;
        }
        // The 1 passed here equals the request code that onActivityResult handles. A null item
        // with true opens the screen for a new address.
        PublishAreaEditActivity.start(this, 1, null, true);
    }
    /**
     * 点击修改工作地址按钮
     */
    private void onAddrModifyClick(JobAreaVo jobAreaVo) {
        if (AndroidUtil.isFastClick()) {
            return;
        }
        // Same request code as creating an address, with the existing item and false, so the
        // result comes back through the same path.
        PublishAreaEditActivity.start(this, 1, jobAreaVo, false);
    }

    /**
     * 选择返回的地址
     */
    private void onNewAddrSelected(int resultCode, Intent data) {
        // Only an OK result that carries a JobAreaVo under "resultVo" is used. Cancelling or
        // returning another type leaves the list unchanged.
        if(resultCode== Activity.RESULT_OK){
            if(data !=null){
                Serializable vo = data.getSerializableExtra("resultVo");
                if(vo != null && vo instanceof JobAreaVo) {
                    JobAreaVo jobAreaVo = (JobAreaVo) vo;
                    JobWorkAddress address = new JobWorkAddress(jobAreaVo);
                    // The returned address is written into jobArea with an empty tip, but the page
                    // stays open. initData then reads the new address id back from jobArea, so the
                    // reloaded list and its page-1 warning check both use the new address.
                    setSelectResult(address);

                    //编辑修改新增地址后，地址列表刷新
                    if(adapter != null) {
                        // Clearing the rows first means loadData shows the full-screen spinner
                        // while the fresh list loads.
                        adapter.setData(new ArrayList<>());
                        adapter.notifyDataSetChanged();
                    }
                    initData();
                }
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 is routed here, and both the create and the edit screens use it.
        if(requestCode == 1){
            onNewAddrSelected(resultCode, data);
        }
    }

    @Override
    public String getTracePageName() {
        PageInfo pageInfo = new PageInfo(this);
        return pageInfo.toPageInfoName();
    }

    /**
     * 点击列表项
     */
    private void onSelected(JobWorkAddress data){
        // The tap is traced before the null check.
        ZpTrace.build(PublishAddressListActivity.this, "zp_publish_address_list_item_click", "zp_b_publish_address_list").trace();
        if(data==null){
            return;
        }
        //上一次选择项更新为未选
        if(lastSelected!=null) {
            // The previous row loses its flag and its tip. Tapping the row that is already
            // selected therefore clears its tip and sends no new check, because the ids are equal.
            lastSelected.setSelected(false);
            lastSelected.checkTip = "";
            int index = adapter.dataIndex(lastSelected);
            adapter.notifyItemChanged(index);
            if(!lastSelected.getAddressid().equals(data.getAddressid())){
                // The check starts before lastSelected is updated, but its response compares ids
                // with lastSelected at arrival time, which by then is this row. For example, with
                // A selected, tapping B clears A, requests a check for B and marks B, and the
                // answer for B is then accepted. When nothing was selected before, no check is
                // sent.
                itemCheckAddress(data.getAddressid());
            }
        }

        //选中项更新为已选
        data.setSelected(true);
        int index = adapter.dataIndex(data);
        adapter.notifyItemChanged(index);
        lastSelected = data;
    }

    /**
     * 缺省首项选中
     */
    private void checkSelect(){
        // Runs after every successful page load, on the full adapter data including appended
        // pages.
        List<JobWorkAddress> addressList = adapter.getData();
        if(addressList==null || addressList.isEmpty()){
            return;
        }

        // The loop does not stop early, so if several rows arrive flagged as selected, the last
        // one becomes lastSelected.
        for(JobWorkAddress address:addressList){
            if(address!= null && address.isSelected()) {
                lastSelected = address;
            }
        }

        // The first row is marked as the default only when no row is flagged and no earlier
        // selection is held.
        if(lastSelected==null) {
            lastSelected = addressList.get(0);
            lastSelected.setSelected(true);
        }
    }

    public class AddrViewHolder extends BaseViewHolder<JobWorkAddress> {
        private final View rootView;
        private final View selectedView;
        private final TextView txtArea;
        private final TextView txtDetail;
        private final View btnModify;
        private final AddressTipsView addressTipsView;

        public AddrViewHolder(View itemView) {
            super(itemView);
            rootView = itemView;
            selectedView = rootView.findViewById(R.id.selector_item_selected);
            txtArea = rootView.findViewById(R.id.selector_item_address);
            txtDetail = rootView.findViewById(R.id.selector_item_title);
            btnModify = rootView.findViewById(R.id.selector_item_modify_btn);
            addressTipsView = rootView.findViewById(R.id.selector_tips_view);
            btnModify.setOnClickListener((v) -> {
                // The item is read from the tag that onBind sets, so a click acts on the item
                // currently bound to this recycled row.
                if (rootView.getTag() instanceof JobWorkAddress) {
                    setSelectModify((JobWorkAddress) rootView.getTag());
                }
            });

            itemView.setOnClickListener((v) -> {
                if(rootView.getTag() instanceof JobWorkAddress){
                    onSelected((JobWorkAddress) rootView.getTag());
                }
            });
        }

        @Override
        public void onBind(JobWorkAddress data, int position) {
            rootView.setTag(data);
            // The selected marker is shown through the view's enabled state rather than its
            // visibility.
            selectedView.setEnabled(data.isSelected());
            txtArea.setText(getAreaText(data));
            txtDetail.setText(data.getAddress());

            // The tip view is shown only when a warning check has stored text on this item.
            if(TextUtils.isEmpty(data.checkTip)) {
                addressTipsView.setVisibility(View.GONE);
            }else{
                addressTipsView.setVisibility(View.VISIBLE);
                addressTipsView.setTipsTv(data.checkTip);
            }
        }

        /**
         * Joins the city, area and circle names with "-" and skips an empty area or circle. For
         * example, city "X", area "Y" and an empty circle give "X-Y".
         */
        private String getAreaText(JobWorkAddress data){
            StringBuilder areaInfo = new StringBuilder(data.getCityname());
            String area = data.getLocalname();
            if (!TextUtils.isEmpty(area)) {
                areaInfo.append("-");
                areaInfo.append(area);
            }

            String circle = data.getCirclename();
            if (!TextUtils.isEmpty(circle)) {
                areaInfo.append("-");
                areaInfo.append(circle);
            }
            return areaInfo.toString();
        }
    }
}
