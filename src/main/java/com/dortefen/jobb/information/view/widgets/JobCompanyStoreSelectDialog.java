/*
 * Shows a paged, selectable list of company store names in a dialog, lets the user save one store
 * as the chosen one or delete one after a confirmation, and announces each successful change
 * through the RxBus "company_main_update" event. onCreate builds the views, requests page one and
 * then wires the listeners. Each page request posts pageIndex and PAGE_SIZE. Results go into
 * listData, which the adapter also receives: its first entry is the response url and the rest are
 * store entries. Scrolling to the bottom requests the next page while total exceeds the stores
 * held. Save and delete both post a shopType JSON string; a successful delete reloads from page
 * one, and a successful save closes the dialog.
 */
package com.dortefen.jobb.information.view.widgets;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.dortefen.hrg.zpb.zrequest.bean.IBaseResponse;
import com.dortefen.jobb.information.R;
import com.dortefen.jobb.information.interfaces.ZpBInfoProxy;
import com.dortefen.jobb.information.task.CompanyGetStoreListTask;
import com.dortefen.jobb.audit.task.CompanySaveMainInfoTask;
import com.dortefen.jobb.information.utils.ErrorResultHelper;
import com.dortefen.jobb.information.utils.rxbus.RxBus;
import com.dortefen.jobb.information.view.adapter.JobCompanyStoreSelectAdapter;
import com.dortefen.jobb.information.view.widgets.base.BaseDialog;
import com.dortefen.jobb.information.view.widgets.view.refresh.ZcmCustomFooter;
import com.dortefen.jobb.information.vo.protoconfig.CompanyAllStoreVo;
import com.dortefen.jobb.information.vo.protoconfig.CompanyStoreSelectVo;
import com.dortefen.wand.spi.android.ServiceProvider;
import com.dortefen.wmda.autobury.WmdaAgent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class JobCompanyStoreSelectDialog extends BaseDialog {
    /**
     * Sent as the "type" value inside the shopType JSON: 1 when saving the chosen store, 2 when
     * deleting one.
     */
    public static final String STORE_MODIFY_TYPE = "1";
    public static final String STORE_DELETE_TYPE = "2";
    // 每页20条数据
    public static final int PAGE_SIZE = 20;
    /**
     * Next page to request. initData resets it to 1, and it advances only after a page arrives, so
     * a failed request asks for the same page again.
     */
    public int pageIndex = 1;

    private TextView saveButton;
    private TextView tipsTV;
    private RecyclerView storeRv;
    /**
     * Shown when fewer than three stores are listed or when no more pages remain; hidden while
     * more pages are being loaded or once the list is scrolled.
     */
    private ImageView bottomLine;
    private ZcmCustomFooter zcmCustomFooter;
    private SmartRefreshLayout smartRefreshLayout;

    JobCompanyStoreSelectAdapter adapter;
    /**
     * Row 0 holds the response url and the later rows hold CompanyStoreSelectVo entries, which is
     * why store counts elsewhere use size() - 1.
     */
    private List<Object> listData = new ArrayList<>();
    /**
     * The server's count of all stores, refreshed by every page response and compared with the
     * loaded stores to decide whether to load more.
     */
    private int total = 0;
    /**
     * True while a load-more request is in flight, so a second scroll does not ask for the same page.
     */
    private boolean isLoadingMore = false;

    public JobCompanyStoreSelectDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.zpb_information_comp_dtl_store_select_dialog);
        // initView must run first, because the request callbacks and the listeners use adapter,
        // bottomLine, tipsTV and smartRefreshLayout.
        initView();
        initData();
        initEvent();
    }

    private void initView() {
        adapter = new JobCompanyStoreSelectAdapter(pageInfo(), mContext, listData);
        saveButton = findViewById(R.id.store_dialog_save);
        tipsTV = findViewById(R.id.store_dialog_tips);
        storeRv = findViewById(R.id.store_dialog_store_rv);
        bottomLine = findViewById(R.id.store_dialog_have_bottom_line);
        storeRv.setLayoutManager(new LinearLayoutManager(mContext));
        storeRv.setAdapter(adapter);

        smartRefreshLayout = findViewById(R.id.store_dialog_store_refresh);
        zcmCustomFooter = new ZcmCustomFooter(mContext);
        smartRefreshLayout.setRefreshFooter(zcmCustomFooter);
        // Pull-to-refresh is off and only the load-more footer is active; a reload from page one
        // happens only through initData.
        smartRefreshLayout.setEnableRefresh(false);
        smartRefreshLayout.setEnableLoadMore(true);
    }

    private void initData() {
        // Resetting to page 1 lets this method also serve as a full reload after a delete.
        pageIndex = 1;
        HashMap<String, Object> param = new HashMap<>();
        param.put("pageIndex", pageIndex);
        param.put("pageSize", PAGE_SIZE);
        addDisposable(new CompanyGetStoreListTask(param).method("POST")
                .exec().observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<IBaseResponse<CompanyAllStoreVo>>() {
                    @Override
                    public void accept(IBaseResponse<CompanyAllStoreVo> companyAllStoreVoZpResponse) throws Exception {
                        CompanyAllStoreVo companyStoreSelectVo = companyAllStoreVoZpResponse.getData();
                        if(companyStoreSelectVo == null) {
                            return;
                        }
                        if (companyStoreSelectVo == null || companyStoreSelectVo.shopTypeList == null){
                            return;
                        }
                        // 判断商店列表是否有数据
                        if (companyStoreSelectVo.shopTypeList.size() > 0){
                            // The list is rebuilt rather than appended to, because this callback
                            // always handles page one.
                            listData.clear();
                            listData.add(companyStoreSelectVo.url);
                            // If the server marks no store as selected, the first store is flagged
                            // as selected by default.
                            if (!checkIsHasSelectStore(companyStoreSelectVo.shopTypeList)
                                    && companyStoreSelectVo.shopTypeList.get(0) !=null ){
                                companyStoreSelectVo.shopTypeList.get(0).isSelected = true;
                            }
                            // Example: with 2 stores the line is shown; with 3 or more it is
                            // hidden until the end of the list is reached.
                            if (companyStoreSelectVo.shopTypeList.size() < 3){
                                bottomLine.setVisibility(View.VISIBLE);
                            }else {
                                bottomLine.setVisibility(View.GONE);
                            }
                            listData.addAll(companyStoreSelectVo.shopTypeList);
                            adapter.setData(listData);
                            adapter.notifyDataSetChanged();
                            total = companyStoreSelectVo.total ;
                            tipsTV.setText(companyStoreSelectVo.tips);
                            // The next load-more asks for page 2.
                            pageIndex ++;
                            // show is called only when the dialog is not already showing, so a
                            // reload after a delete brings the dialog back if it had been hidden.
                            if (!isShowing()){
                                show();
                            }
                        }else {
                            // An empty store list leaves nothing to choose from, so other screens
                            // are told to refresh and the dialog closes.
                            RxBus.getInstance().postEmptyEvent("company_main_update");
                            dismiss();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        ErrorResultHelper.showErrorMsg(throwable);
                    }
                }));
    }

    /**
     * Returns true at the first entry flagged as selected; a null or empty list gives false.
     */
    private boolean checkIsHasSelectStore(List<CompanyStoreSelectVo> infos){
        if (infos != null && infos.size() > 0) {
            for(CompanyStoreSelectVo selectItem: infos) {
                if (selectItem.isSelected) {
                    return true;
                }
            }
        }
        return  false;
    }

    private void initEvent() {
        if (storeRv == null) {
            return;
        }
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // listData.size() - 1 leaves out the url row. Example: total 45 with 20 stores
                // loaded asks for page 2; once 45 stores are held, 45 > 45 is false and the bottom
                // line is shown instead.
                if (total > (listData.size() -1)) {
                    getStoreListData();
                    bottomLine.setVisibility(View.GONE);
                } else {
                    bottomLine.setVisibility(View.VISIBLE);
                }
                // Ends the footer animation after 1000 ms, whether or not a request was sent or
                // has finished.
                refreshLayout.finishLoadMore(1000);
            }
        });
        //Android M新增接口，通过继承View的class调用，监听View的滚动
        //此接口只支持api 大于等于23，api小于23时不可调用
        if (Build.VERSION.SDK_INT >= 23) {
            storeRv.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                @Override
                public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    // Any scroll that starts from a non-zero offset hides the line that was shown
                    // for a short or fully loaded list.
                    if (oldScrollY > 0 && bottomLine.getVisibility() == View.VISIBLE) {
                        bottomLine.setVisibility(View.GONE);
                    }

                }
            });

        }
        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                JSONObject jsonObject =new JSONObject();
                // With no store selected, the JSON object stays empty and "{}" is still sent as
                // shopType.
                CompanyStoreSelectVo selectStoreData = adapter.getSelectStoreData();
                if (selectStoreData != null) {
                    try {
                        jsonObject.put("typeId", String.valueOf(selectStoreData.typeId));
                        jsonObject.put("typeName", selectStoreData.typeName);
                        jsonObject.put("type", STORE_MODIFY_TYPE);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                Map<String,Object> maps =new HashMap<>();
                maps.put("shopType", jsonObject.toString());
                Disposable subscribe = new CompanySaveMainInfoTask(maps).method("POST")
                        .exec().observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<IBaseResponse<String>>() {
                            @Override
                            public void accept(IBaseResponse<String> stringZpResponse) throws Exception {
                                String data = stringZpResponse.getData();
                                // The response data is itself a JSON string, and a non-empty
                                // errorMessage in it means the save was refused, so the dialog
                                // stays open. If this throws while parsing, RxJava passes the
                                // exception to the error consumer below.
                                JSONObject jsonData = new JSONObject(data);
                                String errorMsg = jsonData.optString("errorMessage", "");
                                if (!TextUtils.isEmpty(errorMsg)) {
                                    ServiceProvider.getService(ZpBInfoProxy.class).showFailedToast(mContext, errorMsg);
                                } else {
                                    RxBus.getInstance().postEmptyEvent("company_main_update");
                                    dismiss();
                                }

                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                ErrorResultHelper.showErrorMsg(throwable);
                            }
                        });
                addDisposable(subscribe);
            }
        });
        // A delete action from an adapter row always goes through a confirmation before any
        // request is sent.
        adapter.setStoreSelectListener(new JobCompanyStoreSelectAdapter.StoreSelectListener() {
            @Override
            public void deleteStore(CompanyStoreSelectVo items, int position) {
                confirmDeleteDialog(items, position);
            }
        });
    }

    /**
     * 删除门店名称前的确认弹窗
     */
    private void confirmDeleteDialog(final CompanyStoreSelectVo po, final int position) {

        // The cancel button shows this store dialog again if it is hidden; the confirm button
        // sends the delete request.
        IMAlert.Builder builder = new IMAlert.Builder(mContext);
        builder.setEditable(false);
        builder.setTitle("您确认删除该店铺名称吗？删除后该门店名称无法找回");
        builder.setNegativeButton("暂不删除", new IMAlert.IOnClickListener() {
            @Override
            public void onClick(View v, int which) {
                if (!isShowing()){
                    show();
                }
            }
        });
        builder.setPositiveButton("确认删除", new IMAlert.IOnClickListener() {
            @Override
            public void onClick(View v, int which) {
                saveDeleteStoreInfo(po,position);
            }
        });
        Dialog dlg = builder.create();
        dlg.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Only the first press of the back key is handled, not an auto-repeat; returning
                // false still lets the dialog's default key handling run.
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
                    // 返回键关闭确认框后，重新显示门店选择弹窗
                    dialog.dismiss();
                    if (!isShowing()){
                        show();
                    }
                }
                return false;
            }
        });
        if (dlg.isShowing() == false) {
            dlg.show();
        }
    }

    private void saveDeleteStoreInfo(CompanyStoreSelectVo po,final int position) {
        // A null entry sends no request.
        if (po == null) {
            return;
        }
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("typeId", po.typeId);
            jsonObject.put("typeName", po.typeName);
            jsonObject.put("type", STORE_DELETE_TYPE);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Map<String, Object> maps = new HashMap<>();
        maps.put("shopType", jsonObject.toString());
        addDisposable( new CompanySaveMainInfoTask(maps).method("POST")
                .exec().observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<IBaseResponse<String>>() {
                    @Override
                    public void accept(IBaseResponse<String> stringZpResponse) throws Exception {
                        String data = stringZpResponse.getData();
                        JSONObject jsonData = new JSONObject(data);
                        String errorMsg = jsonData.optString("errorMessage", "");
                        if (!TextUtils.isEmpty(errorMsg)) {
                            ServiceProvider.getService(ZpBInfoProxy.class).showFailedToast(mContext, errorMsg);
                        } else {
                            // Reloads from page one so that the deleted store disappears and the
                            // default selection is worked out again; if no stores remain, initData
                            // closes the dialog.
                            initData();
                            RxBus.getInstance().postEmptyEvent("company_main_update");
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        ErrorResultHelper.showErrorMsg(throwable);
                    }
                }));
    }

    private void getStoreListData() {
        if (isLoadingMore) {
            return;
        }
        isLoadingMore = true;
        HashMap<String, Object> param = new HashMap<>();
        param.put("pageIndex", pageIndex);
        param.put("pageSize", PAGE_SIZE);
        addDisposable(new CompanyGetStoreListTask(param).method("POST")
                .exec().observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<IBaseResponse<CompanyAllStoreVo>>() {
                    @Override
                    public void accept(IBaseResponse<CompanyAllStoreVo> companyAllStoreVoZpResponse) throws Exception {
                        // The flag is cleared first, so a response without a list still lets the
                        // next scroll retry this page.
                        isLoadingMore = false;
                        CompanyAllStoreVo companyStoreSelectVo = companyAllStoreVoZpResponse.getData();
                        if(companyStoreSelectVo == null || companyStoreSelectVo.shopTypeList == null) {
                            return;
                        }
                        // Rows are appended without a call to setData, so new rows appear only if
                        // the adapter reads the same listData object it was given.
                        listData.addAll(companyStoreSelectVo.shopTypeList);
                        adapter.notifyDataSetChanged();
                        total = companyStoreSelectVo.total ;
                        pageIndex ++;
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        isLoadingMore = false;
                        ErrorResultHelper.showErrorMsg(throwable);
                    }
                }));

    }

    /**
     * Entry point: the first show() triggers onCreate, which starts the page-one request. A null
     * context does nothing.
     */
    public static void show(Context mContext) {
        if (mContext != null) {
            JobCompanyStoreSelectDialog dlg = new JobCompanyStoreSelectDialog(mContext, R.style.zpb_information_dialog_goku);
            if (dlg.isShowing() == false) {
                dlg.show();
            }
        }
    }
}
