/*
 * Lets the user pick one or more vehicle modes and reports each accepted change back through a
 * callback, without returning an activity result. The static request stores the callback in a
 * static field and passes a DnyCarVo through the intent. onCreate builds the list, reads that
 * object and parses its current pipe-separated ids, then fetches the mode list and pre-checks the
 * matching entries. Each tap toggles an item and is undone if it breaks the server's selection
 * limit. Otherwise the id and name strings are rebuilt, written into the DnyCarVo and passed to
 * the callback.
 */
package com.dortefen.client.module.number.NRPublish.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.didiglobal.booster.instrument.ShadowToast;
import com.dortefen.api.zp.trace.ITracePage;
import com.dortefen.client.module.number.NRPublish.bean.dynamics.car.DnyCarVo;
import com.dortefen.client.module.number.NRPublish.inter.NRDynCallBack;
import com.dortefen.client.module.number.NRPublish.manager.NRTrace;
import com.dortefen.client.module.number.publish.R;
import com.dortefen.client.module.number.publish.bean.carmode.PublishCarModeVo;
import com.dortefen.client.module.number.publish.bean.carmode.PublishResCarModeVo;
import com.dortefen.client.module.number.publish.net.manager.PublishUrlManager;
import com.dortefen.client.module.number.publish.net.model.ReqCmd;
import com.dortefen.client.module.number.publish.net.task.ZpCarModeTask;
import com.dortefen.zpb.common.business.devtrace.PageInfo;
import com.dortefen.client.module.number.publish.util.ArrayUtils;
import com.dortefen.client.module.number.publish.view.activity.base.BaseActivity;
import com.dortefen.client.module.number.publish.view.adapter.JobCarModeAdapter;
import com.dortefen.client.module.number.publish.view.widgets.HeadBar;
import com.dortefen.hrg.utils.log.Logger;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 车辆模式选择
 */
public class NRCarModeActivity extends BaseActivity implements ITracePage {
    /**
     * Intent key under which request stores the DnyCarVo and initData reads it back.
     */
    public static final String EXTRA_CAR_MODE = "extra_car_mode";
    private final String TAG = "NRCarModeActivity";
    private DnyCarVo moduleCarModeVo;
    private JobCarModeAdapter adapter;
    private RecyclerView recyclerView;
    /**
     * Selected mode ids as strings. setCarModeId replaces it with a fixed-size Arrays.asList list,
     * and each accepted tap replaces it again with a fresh ArrayList.
     */
    private List<String> currentCarIdList = new ArrayList<>();
    /**
     * Static so that the static request method can hand the callback over before the activity
     * exists. It is shared by all instances and overwritten by every request call.
     */
    private static NRDynCallBack moduleCallback;
    /**
     * Holds the server response; it stays null until a non-empty list arrives, and taps are
     * ignored until then.
     */
    private PublishResCarModeVo publishActionCarModeVo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cm_number_publish_nr_car_mode_activity);
        // initView must run first because initData attaches the adapter to the recyclerView.
        // loadData runs last so currentCarIdList is filled before the response is matched against
        // it.
        initView();
        initData();
        loadData();
        NRTrace.build(this, "zp_b_model_view", "zp_b_model").trace();
    }

    private void initView() {
        HeadBar headBar = findViewById(R.id.job_publish_car_mode_headbar);
        headBar.setTitle("选择模式");
        headBar.setOnBackClickListener(v -> onBackPressed());
        recyclerView = findViewById(R.id.job_publish_car_mode_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
    }

    private void initData() {
        // The instanceof test also covers a missing extra, since null is not an instance of
        // anything.
        if (getIntent().getSerializableExtra(EXTRA_CAR_MODE) instanceof DnyCarVo) {
            moduleCarModeVo = (DnyCarVo) getIntent().getSerializableExtra(EXTRA_CAR_MODE);
        }

        // Without a DnyCarVo there is nothing to write the selection into, so the screen closes.
        if (moduleCarModeVo == null) {
            finish();
            return;
        }
        setCarModeId(moduleCarModeVo);
        adapter = new JobCarModeAdapter(this);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener((view, position, data) -> {
            if (data == null) {
                return;
            }
            updateCarModeListData(data);
        });
    }

    public void loadData() {
        // If no request config is returned for this key, nothing is loaded and the list stays
        // empty.
        ReqCmd reqCmd = PublishUrlManager.getPublishUrl(33);
        if (null == reqCmd) {
            return;
        }
        ZpCarModeTask carModeTask = new ZpCarModeTask(reqCmd.reqUrl, reqCmd.reqParam);
        carModeTask.method(reqCmd.reqMethod);
        Disposable disposable = carModeTask.exec().observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // A missing or empty mode list leaves the adapter untouched and
                    // publishActionCarModeVo null.
                    if (response == null || response.getData() == null || ArrayUtils.isEmpty(response.getData().vehicleModeInfoList)) {
                        return;
                    }
                    publishActionCarModeVo = response.getData();
                    // Ids are compared as strings; for example, a currValue of "1|3" checks the
                    // items whose id is 1 or 3.
                    if (ArrayUtils.notEmpty(currentCarIdList)) {
                        for (int i = 0; i < response.getData().vehicleModeInfoList.size(); i++) {
                            PublishCarModeVo carModeVo = response.getData().vehicleModeInfoList.get(i);
                            if (currentCarIdList.contains(String.valueOf(carModeVo.id))) {
                                carModeVo.checked = true;
                            }
                        }
                    }
                    adapter.setData(publishActionCarModeVo.vehicleModeInfoList);
                    adapter.notifyDataSetChanged();
                }, reportError -> {
                    // On failure the error is only logged and the busy state cleared, so the list
                    // stays empty.
                    setOnBusy(false);
                    Logger.d(TAG, reportError.toString());
                });
        addDisposable(disposable);
    }

    private void updateCarModeListData(PublishCarModeVo data) {
        if (publishActionCarModeVo == null || ArrayUtils.isEmpty(publishActionCarModeVo.vehicleModeInfoList)) {
            return;
        }
        //单选、多选适应
        data.checked = !data.checked;
        int currentSelectCount = 0;
        int count = publishActionCarModeVo.vehicleModeInfoList.size();
        for (int i = 0; i < count; i++) {
            PublishCarModeVo carMode = publishActionCarModeVo.vehicleModeInfoList.get(i);
            if (carMode != null) {
                if (carMode.checked) {
                    currentSelectCount++;
                }
            }
        }
        // Example: with maxNumLimit 2 and two items already checked, checking a third gives a
        // count of 3 > 2. The toggle is reverted and maxTipDesc is shown, so with a limit of 1 the
        // user must uncheck before picking another.
        if (currentSelectCount > publishActionCarModeVo.maxNumLimit) {
            data.checked = !data.checked;
            ShadowToast.show(Toast.makeText(this, publishActionCarModeVo.maxTipDesc, Toast.LENGTH_SHORT));
            return;
        }
        // Rebuilt from scratch in list order, so the id and name lists stay aligned. Assigning a
        // real ArrayList here is what lets the cast below succeed; a list from Arrays.asList would
        // throw ClassCastException.
        currentCarIdList = new ArrayList<>();
        ArrayList<String> modeName = new ArrayList<>();
        for (int i = 0; i < publishActionCarModeVo.vehicleModeInfoList.size(); i++) {
            PublishCarModeVo carMode = publishActionCarModeVo.vehicleModeInfoList.get(i);
            if (carMode != null) {
                if (carMode.checked) {
                    currentCarIdList.add(String.valueOf(carMode.id));
                    modeName.add(carMode.vehicleModeName);
                }
            }
        }
        // Ids are joined with "|", matching the format setCarModeId splits on.
        String currValueIdStr = ArrayList2String((ArrayList<String>) currentCarIdList, "|");
        String currValueNameStr = ArrayList2String(modeName, ", ");
        Logger.d(TAG, " currValueIdStr：" + currValueIdStr);
        Logger.d(TAG, " currValueNameStr：" + currValueNameStr);
        if (moduleCarModeVo != null) {
            moduleCarModeVo.setActionCarModeVo(currValueIdStr, currValueNameStr);
        }

        // The callback fires on every accepted tap, not when the screen closes.
        if (moduleCallback != null) {
            moduleCallback.moduleCallback(moduleCarModeVo);
        }
        adapter.notifyDataSetChanged();
    }

    //ArrayList转为String
    public String ArrayList2String(ArrayList<String> list, String symbol) {
        if (list == null || list.size() == 0) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < list.size(); i++) {
            String str = list.get(i);
            if (TextUtils.isEmpty(str)) continue;
            builder.append(str);
            if (!TextUtils.isEmpty(symbol) && i < list.size() - 1) {
                builder.append(symbol);
            }
        }
        return builder.toString();
    }

    /**
     * Does nothing when currValue is empty, leaving currentCarIdList as the initial empty list.
     */
    private void setCarModeId(DnyCarVo moduleCarModeVo) {
        if (moduleCarModeVo == null || TextUtils.isEmpty(moduleCarModeVo.getCurrValue())) {
            return;
        }
        try {
            // The pipe is escaped because String.split takes a regex, in which a bare | means
            // alternation.
            currentCarIdList = Arrays.asList(moduleCarModeVo.getCurrValue().split("\\|"));
        } catch (Exception e) {
            Logger.d(TAG, "setCarModeId error " + e);
        }
    }

    /**
     * @param vo      选中车辆标签 id集合(1|2|3) 名称集合 （单选，多选中逗号隔开）
     */
    public static void request(Context context, DnyCarVo vo, NRDynCallBack callBack) {
        // A null vo returns before the callback is stored, so the previous callback stays in
        // place.
        if (vo == null) {
            return;
        }
        moduleCallback = callBack;
        Intent intent = new Intent(context, NRCarModeActivity.class);
        intent.putExtra(EXTRA_CAR_MODE, vo);
        context.startActivity(intent);
    }

    @Override
    public String getTracePageName() {
        return new PageInfo(this).toPageInfoName();
    }
}
