/*
 * Shows a paged, searchable list of trusted addresses fetched by ZpTrustedAddrListTask for
 * hrEntId, lets the user select rows, and imports the selection with ZpTrustedAddrImportTask,
 * handing the outcome back to the caller through setResult. A caller opens it with start, and
 * onCreate reads the extras, builds the views, then requests page zero. Search, pull-to-refresh,
 * load-more and a new city from PublishCityListActivity (request code 101) each set or keep
 * mPageIndex and then call getData, whose responses go through updateListUI. The adapter reports
 * the selection count back through onSelectionChanged, which relabels and recolors the import
 * button. Tapping that button sends the selection; a success or partial-success result finishes
 * the screen with RESULT_OK.
 */
package com.dortefen.client.module.number.publish.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dortefen.client.module.number.publish.R;
import com.dortefen.client.module.number.publish.address.AddrListArg;
import com.dortefen.client.module.number.publish.bean.address.City;
import com.dortefen.client.module.number.publish.bean.address.JobAreaVo;
import com.dortefen.client.module.number.publish.bean.address.JobWorkAddress;
import com.dortefen.client.module.number.publish.map.PublishMapPosActivity;
import com.dortefen.client.module.number.publish.net.task.ZpTrustedAddrImportTask;
import com.dortefen.client.module.number.publish.net.task.ZpTrustedAddrListTask;
import com.dortefen.client.module.number.publish.trace.AddrTrace;
import com.dortefen.client.module.number.publish.trace.ITraceActionPage;
import com.dortefen.client.module.number.publish.util.ArrayUtils;
import com.dortefen.client.module.number.publish.util.StatusBarUtil;
import com.dortefen.client.module.number.publish.view.activity.base.BaseActivity;
import com.dortefen.client.module.number.publish.view.adapter.AddressImportAdapter;
import com.dortefen.client.module.number.publish.view.widgets.PublishHeadBar;
import com.dortefen.client.module.number.publish.view.widgets.RefreshListWidget;
import com.dortefen.hrg.utils.log.Logger;
import com.dortefen.hrg.zpb.zrequest.bean.IBaseResponse;
import com.dortefen.hrg.zpwidgets.ShapeLinearLayout;
import com.dortefen.hrg.zpwidgets.ShapeTextView;
import com.dortefen.wmda.autobury.WmdaAgent;
import com.dortefen.zpb.platform.api.toast.ZPToast;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.io.Serializable;
import java.util.List;

/**
 * 地址导入
 */
public class AddressImportActivity extends BaseActivity implements AddressImportAdapter.OnSelectionChangedListener, View.OnClickListener, ITraceActionPage {
    public final static String TAG = AddressImportActivity.class.getSimpleName();
    /**
     * Extra keys shared with callers: source, isRadio and hrEntId are read in onCreate, while the
     * RESULT keys, resultVo and isRadio are written into the result intent.
     */
    public final static String EXT_SOURCE = "addressSource";
    public final static String EXT_isRadio = "isRadio";
    public final static String EXT_hrEntId = "hrEntId";
    public final static String EXT_RESULT_ID_LIST = "resultIdList";
    public final static String EXT_RESULT_FAILURE = "resultFailure";
    public final static String EXT_result_is_trusted_import = "result_is_trusted_import"; // 信任地址返回
    public final static String EXT_result_vo = "resultVo";
    /**
     * Page 0 marks a refresh: a response for it replaces the list instead of appending to it.
     */
    public static final int DEF_FIRST_PAGE = 0;
    private RefreshListWidget mRefreshWidget;
    private PublishHeadBar headBar;
    private EditText editQuery;
    private AddressImportAdapter mRecyclerAdapter;
    /**
     * Index of the next page to request. updateListUI advances it only when a non-empty page
     * arrives, so an empty load-more leaves it unchanged and the next load-more asks for the same
     * page.
     */
    private int mPageIndex = DEF_FIRST_PAGE;
    /**
     * Starts as the nationwide city set in initData. Its id is sent with every list request, and
     * its name is compared in onActivityResult.
     */
    private City mCurrentCity;
    private ShapeTextView stvLocation;
    private ShapeTextView stvImport;
    /**
     * True selects single mode. It is handed to the adapter and echoed back in the result intent.
     */
    private Boolean isRadio = false;
    private String hrEntId;
    private AddrListArg arg;
    private String mAddressSource;
    /**
     * Incremented by each getData call. Each subscriber keeps its own copy and drops its outcome
     * if a newer request has started, so a slow older page cannot overwrite results for a newer
     * query or city.
     */
    private int mRequestSeq;

    /**
     * Does nothing when context is null. The AddrListArg goes under the literal key
     * extra_address_arg, which onCreate reads back, and the result reaches the caller's
     * onActivityResult under requestCode.
     */
    public static void start(Activity context, AddrListArg arg, String hrEntId, Boolean isRadio, String source, int requestCode) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, AddressImportActivity.class);
        intent.putExtra(AddressImportActivity.EXT_hrEntId, hrEntId);
        intent.putExtra(AddressImportActivity.EXT_isRadio, isRadio);
        intent.putExtra(AddressImportActivity.EXT_SOURCE, source);
        intent.putExtra("extra_address_arg", arg);
        context.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        if (intent != null) {
            hrEntId = intent.getStringExtra(EXT_hrEntId);
            isRadio = intent.getBooleanExtra(EXT_isRadio, false);
            mAddressSource = intent.getStringExtra(EXT_SOURCE);
            Serializable addrListArgSerializable = intent.getSerializableExtra("extra_address_arg");
            // Only an AddrListArg is kept; any other or missing value leaves arg null, and
            // getScene then yields null for every trace.
            if (addrListArgSerializable instanceof AddrListArg) {
                arg = (AddrListArg) addrListArgSerializable;
            }
        }
        setStatus(true);
        setContentView(R.layout.cm_number_publish_import_address_activity);
        // Order matters: initView looks up the widgets that initData wires, and initData creates
        // the adapter and starting city that getData uses.
        initView();
        initData();
        getData();
        AddrTrace.build(getScene(), this, "b_publish_addr_trusted_import_list_show", "source", mAddressSource).trace();
    }

    private void initView() {
        mRefreshWidget = findViewById(R.id.refreshLayout);
        View schStatusBarPlaceholder = findViewById(R.id.publish_status_bar_placeholder);
        headBar = findViewById(R.id.head_bar);
        TextView tvTitle = findViewById(R.id.tv_title);
        stvLocation = findViewById(R.id.stv_location);
        ShapeLinearLayout sllSearch = findViewById(R.id.sll_search);
        editQuery = findViewById(R.id.edit_query);
        stvImport = findViewById(R.id.stv_import);
        final ViewGroup.LayoutParams layoutParams = schStatusBarPlaceholder.getLayoutParams();
        // Sizes the placeholder to the status bar height so the content starts below it. This is
        // skipped if the view has no layout params.
        if (layoutParams != null) {
            layoutParams.height = StatusBarUtil.getStatusBarHeight(this);
        }
    }

    private void initData() {
        mCurrentCity = City.createNationwideCity();
        // The single or multi flag is given to the adapter at construction, so it is fixed for the
        // life of the screen.
        mRecyclerAdapter = new AddressImportAdapter(this, isRadio);
        mRefreshWidget.getRv().setAdapter(mRecyclerAdapter);
        mRefreshWidget.getRv().setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        headBar.setTitle("地址管理");
        headBar.setOnBackClickListener(v -> {
            finish();
        });
        stvLocation.setOnClickListener(this);
        stvImport.setOnClickListener(this);
        // 输入框绑定搜索事件
        editQuery.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // A search restarts at page zero so its response replaces the list. Returning
                // false keeps the editor's default handling of the action.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    mPageIndex = DEF_FIRST_PAGE;
                    getData();
                }
                return false;
            }
        });
        mRefreshWidget.setOnLoadDataCb(isRefresh -> {
            // True is pull-to-refresh, which restarts at page zero. False is load-more, which
            // reuses mPageIndex, already advanced past the last loaded page.
            if (isRefresh)
                mPageIndex = DEF_FIRST_PAGE;
            getData();
            return null;
        });
        // 滑动的时候收起键盘
        mRefreshWidget.getRv().setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Any change of scroll state hides the keyboard.
                hideKeyboard();
            }
        });
        // Previewing a row traces the click and opens PublishMapPosActivity with that row's job
        // area and the shared arg. The selection is not touched.
        mRecyclerAdapter.setOnMapPreviewCb(bean -> {
            AddrTrace.build(getScene(), this, "b_publish_addr_trusted_import_preview", "source", mAddressSource).trace();
            PublishMapPosActivity.start(this, bean.getJobArea(), arg);
            return null;
        });
    }

    private String getScene() {
        return arg == null ? null : arg.getScene();
    }

    @Override
    public String getTracePageName() {
        return getClass().getCanonicalName();
    }

    @Override
    public String getTracePageType() {
        return "zp_b_publish_address_recommend_list";
    }

    private void finishLoadView(boolean isRefresh) {
        mRefreshWidget.finishLoadView(isRefresh);
    }

    /**
     * A null or empty page clears the adapter and shows the empty layout on a refresh; on
     * load-more it only shows a toast. A non-empty page on a refresh first applies maxSelect and
     * clears the old rows. Either way, the rows are then appended and mPageIndex advances.
     * Example: a refresh returns 10 rows, mPageIndex goes from 0 to 1, and the next load-more asks
     * for page 1.
     */
    private void updateListUI(boolean isRefresh, List<ZpTrustedAddrListTask.TrustedAddrBean> list, Integer maxSelect) {
        if (list == null || list.isEmpty()) {
            if (isRefresh) {
                mRecyclerAdapter.clean();
                mRecyclerAdapter.notifyDataSetChanged();
                mRefreshWidget.showEmpty(null);
            } else {
                ZPToast.showToast("没有更多数据了");
            }
        } else {
            if (isRefresh) {
                mRefreshWidget.hideEmptyLayout();
                mRecyclerAdapter.setMaxSelectSize(maxSelect);
                mRecyclerAdapter.clean();
            }
            mPageIndex++;
            mRecyclerAdapter.addData(list);
            mRecyclerAdapter.notifyDataSetChanged();
        }
    }

    private void getData() {
        setOnBusy(true);
        // A missing field or text gives an empty query, and a null city sends an empty id.
        String query = editQuery != null ? editQuery.getText() != null ? editQuery.getText().toString() : "" : "";
        // The number is taken before subscribing, so both callbacks can tell whether they still
        // belong to the latest request.
        final int seq = ++mRequestSeq;
        addDisposable(new ZpTrustedAddrListTask(hrEntId, query, mCurrentCity != null ? mCurrentCity.getId() : "", mPageIndex).exec().observeOn(AndroidSchedulers.mainThread()).subscribe(response -> {
            // A newer getData call has started, so this response leaves the busy state and the
            // list for the newer one to settle.
            if (seq != mRequestSeq) {
                return;
            }
            setOnBusy(false);
            // Every reset of mPageIndex starts a new request, and only updateListUI advances it,
            // so its value here is the page this request asked for.
            boolean isRefresh = mPageIndex == DEF_FIRST_PAGE;
            finishLoadView(isRefresh);
            ZpTrustedAddrListTask.Result data = response.getData();
            // A response without data is handled like an empty page.
            if (data == null) {
                updateListUI(isRefresh, null, null);
                return;
            }
            List<ZpTrustedAddrListTask.TrustedAddrBean> trustedAddressList = data.getTrustedAddressList();
            Integer maxSum = data.getMaxImportCount();
            updateListUI(isRefresh, trustedAddressList, maxSum);
        }, e -> {
            // On failure only the loading indicator and busy state are reset. The list and
            // mPageIndex stay as they were, and no message is shown.
            if (seq != mRequestSeq) {
                return;
            }
            finishLoadView(mPageIndex == DEF_FIRST_PAGE);
            setOnBusy(false);
        }));
    }


    @Override
    public void onSelectionChanged(int sum) {
        if (stvImport == null) {
            return;
        }
        if (sum > 0) {
            stvImport.setVisibility(View.VISIBLE);
            if (isRadio) { // 单选
                stvImport.setText("导入");
            } else { // 多选显示num
                stvImport.setText("导入（" + sum + "）");
            }
            int[] color = new int[]{
                    getResources().getColor(com.dortefen.hrg.interfacelayer.R.color.jobb_gradientbtn_color_start),
                    getResources().getColor(com.dortefen.hrg.interfacelayer.R.color.jobb_gradientbtn_color_end)};
            stvImport.updateBgSolidGradient(color[0], color[1], 0, 0);
        } else {
            stvImport.setText("导入");
            int[] color = new int[]{
                    getResources().getColor(com.dortefen.hrg.interfacelayer.R.color.jobb_gradientbtn_1_color_start),
                    getResources().getColor(com.dortefen.hrg.interfacelayer.R.color.jobb_gradientbtn_1_color_end)};
            stvImport.updateBgSolidGradient(color[0], color[1], 0, 0);
        }
    }

    @Override
    public void onClick(View view) {
        // The click is reported to WmdaAgent before it is dispatched by view id.
        WmdaAgent.onViewClick(view);
        int id = view.getId();
        if (id == R.id.stv_location) {
            AddrTrace.build(getScene(), this, "b_publish_addr_trusted_import_city_filter_click", "source", mAddressSource).trace();
            handleLocationClick();
        } else if (id == R.id.stv_import) {
            AddrTrace.build(getScene(), this, "b_publish_addr_trusted_import_btn_click", "source", mAddressSource).trace();
            handleImportClick();
        }
    }

    private void handleLocationClick() {
        // Request code 101 must match the check in onActivityResult.
        PublishCityListActivity.start(this, 101, true, arg);
    }

    private void handleImportClick() {
        // Nothing is sent when the selection is empty.
        if (mRecyclerAdapter == null || !ArrayUtils.notEmpty(mRecyclerAdapter.getSelectList())) {
            return;
        }
        List<ZpTrustedAddrListTask.TrustedAddrBean> beans = mRecyclerAdapter.getSelectList();
        // The selected beans go to the import task with hrEntId and the source, and the outcome is
        // handled on the main thread.
        addDisposable(new ZpTrustedAddrImportTask(hrEntId, beans, mAddressSource).exec()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::handleImportResponse, this::handleImportError));
    }

    private void handleImportResponse(IBaseResponse<ZpTrustedAddrImportTask.Result> response) {
        // A missing response, data or result type ends here with no toast and no result, and the
        // screen stays open.
        if (response == null || response.getData() == null) {
            return;
        }
        ZpTrustedAddrImportTask.Result data = response.getData();
        Integer resultType = data.getResultType();
        if (resultType == null) {
            Logger.d(TAG, "Result type is null");
            return;
        }

        // The server message is shown for any non-null result type. Types other than success and
        // partial success leave the screen open.
        ZPToast.showToast(data.getResultMsg());

        // resultType was checked for null above, so unboxing it here cannot throw.
        if (resultType == ZpTrustedAddrImportTask.ImportResultType.SUCCESS.getCode()) {
            processSuccessfulImport(data);
        } else if (resultType == ZpTrustedAddrImportTask.ImportResultType.PARTIAL_SUCCESS.getCode()) {
            // Partial success returns the failure flag, the mode and the trusted-import marker,
            // but no id list and no resultVo.
            Intent resultIntent = new Intent();
            resultIntent.putExtra(EXT_RESULT_FAILURE, true);
            resultIntent.putExtra(EXT_isRadio, isRadio);
            resultIntent.putExtra(EXT_result_is_trusted_import, true);
            setResult(RESULT_OK, resultIntent);
            finish();
        }
    }

    private void processSuccessfulImport(ZpTrustedAddrImportTask.Result data) {
        Intent resultIntent = new Intent();
        // In single mode, a missing zpWorkAddress returns early without setResult or finish, so
        // the screen stays open. A null JobAreaVo only leaves out resultVo.
        if (isRadio) {
            // 1. 兼容单选发布地址
            JobWorkAddress workaddress = data.getZpWorkAddress();
            if (workaddress == null) {
                return;
            }
            JobAreaVo jobAreaVo = workaddress.toJobAreaVo();
            if (jobAreaVo != null) {
                resultIntent.putExtra(EXT_result_vo, jobAreaVo);
            }
        }
        // 2. 多选地址ID
        resultIntent.putExtra(EXT_RESULT_ID_LIST, String.valueOf(data.getAddressIdList()));
        resultIntent.putExtra(EXT_isRadio, isRadio);
        resultIntent.putExtra(EXT_result_is_trusted_import, true);
        setResult(RESULT_OK, resultIntent);
        finish();
    }

    private void handleImportError(Throwable error) {
        // The error is logged and a retry toast is shown. The screen and the current selection
        // stay as they are.
        Logger.e(TAG, "Import failed", error);
        ZPToast.showToast("导入失败，请稍后重试");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results from the city picker started in handleLocationClick are handled here.
        if (requestCode == 101 && resultCode == RESULT_OK) {
            City city = PublishCityListActivity.getResultFromIntent(data);
            // A city with the same name as the current one is ignored, so picking it again does
            // not reload. Otherwise the label is updated and the list reloads from page zero, and
            // the new sequence number makes that response the only one that counts.
            if (city != null && !mCurrentCity.getName().equals(city.getName())) {
                // 更新城市
                mCurrentCity = city;
                stvLocation.setText(city.text());
                // 重新加载地址列表
                mPageIndex = 0;
                getData();
            }
        }
    }

}
