/*
 * Lets the user pick several vehicle modes from a server-loaded list, with earlier choices
 * pre-checked, and reports each accepted change at once. Callers go through the static request
 * method: it stores the callback in a static field and passes the module bean in the intent.
 * onCreate builds the view, reads the bean and its current value (ids split on "|"), then loads
 * the list. Each tap toggles an item and reverts it if the checked count passes the server limit.
 * Otherwise it rebuilds ids joined by "|" and names joined by ", ", writes them into the bean and
 * hands the bean to the callback; no result intent is set.
 */
package com.dortefen.client.module.number.publish.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.didiglobal.booster.instrument.ShadowToast;
import com.dortefen.api.zp.trace.ITracePage;
import com.dortefen.api.zp.trace.ZpTrace;
import com.dortefen.client.module.number.publish.R;
import com.dortefen.client.module.number.publish.bean.carmode.PublishCarModeVo;
import com.dortefen.client.module.number.publish.bean.carmode.PublishModuleCarModeVo;
import com.dortefen.client.module.number.publish.bean.carmode.PublishResCarModeVo;
import com.dortefen.client.module.number.publish.bean.inter.PublishModuleCallback;
import com.dortefen.client.module.number.publish.net.manager.PublishUrlManager;
import com.dortefen.client.module.number.publish.net.model.ReqCmd;
import com.dortefen.client.module.number.publish.net.task.ZpCarModeTask;
import com.dortefen.zpb.common.business.devtrace.PageInfo;
import com.dortefen.client.module.number.publish.util.ArrayUtils;
import com.dortefen.client.module.number.publish.view.activity.base.BaseActivity;
import com.dortefen.client.module.number.publish.view.adapter.JobCarModeAdapter;
import com.dortefen.client.module.number.publish.view.widgets.HeadBar;
import com.dortefen.hrg.utils.log.Logger;
import com.dortefen.hrg.zpb.zrequest.bean.IBaseResponse;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PublishCarModeActivity extends BaseActivity implements ITracePage {

    public static final String EXTRA_CAR_MODE = "extra_car_mode";

    private RecyclerView recyclerView;

    private JobCarModeAdapter adapter;

    private PublishModuleCarModeVo moduleCarModeVo;

    /**
     * Static so request can hand it over before the activity exists. Each request call replaces
     * it, and it outlives the activity.
     */
    private static PublishModuleCallback moduleCallback;

    /**
     * Last non-empty server response; null until loaded, and taps are ignored while it is null.
     */
    private PublishResCarModeVo publishActionCarModeVo;

    private final String TAG = "PublishCarModeActivity";

    /**
     * 装选中的车辆模型ID列表
     */
    private List<String> currentCarIdList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cm_number_publish_car_mode_activity);
        // initView must run first, because initData attaches the adapter to recyclerView. initData
        // runs before loadData so the preselected ids exist when the list arrives.
        initView();
        initData();
        loadData();
        ZpTrace.build(this, "zp_b_model_view", "zp_b_model")
                .trace();
    }

    private void initView() {
        HeadBar headBar = findViewById(R.id.job_publish_car_mode_headbar);
        headBar.setTitle("选择模式");
        headBar.setOnBackClickListener(v -> onBackPressed());

        recyclerView = findViewById(R.id.job_publish_car_mode_list);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
    }

    private void initData() {
        Serializable serializableExtra = getIntent().getSerializableExtra(EXTRA_CAR_MODE);
        // The instanceof check keeps a missing or wrong-typed extra from being cast. Either case
        // leaves moduleCarModeVo null, which finishes the activity.
        if (serializableExtra instanceof PublishModuleCarModeVo) {
            this.moduleCarModeVo = (PublishModuleCarModeVo) getIntent().getSerializableExtra(EXTRA_CAR_MODE);
        }

        if (this.moduleCarModeVo == null) {
            finish();
            return;
        } else {
            //先记录回传的车辆模型ID
            setCarModeId(moduleCarModeVo);
        }


        adapter = new JobCarModeAdapter(this);
        recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener((view, position, item) -> {
            if (item == null) {
                return;
            }
            updateCarModeListData(item);
        });

    }

    public void loadData() {
        // Request config 33 supplies the URL, params and method; without it nothing loads and the
        // list stays empty.
        ReqCmd reqCmd = PublishUrlManager.getPublishUrl(33);
        if (reqCmd == null) {
            return;
        }

        ZpCarModeTask task = new ZpCarModeTask(reqCmd.reqUrl, reqCmd.reqParam);
        task.method(reqCmd.reqMethod);

        addDisposable(task.exec()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<IBaseResponse<PublishResCarModeVo>>() {
                    @Override
                    public void accept(IBaseResponse<PublishResCarModeVo> publishResCarModeVoIBaseResponse) throws Exception {
                        if (publishResCarModeVoIBaseResponse != null && publishResCarModeVoIBaseResponse.getData() != null) {
                            PublishResCarModeVo publishResCarModeVo = publishResCarModeVoIBaseResponse.getData();
                            // An empty list leaves publishActionCarModeVo unset, so later taps do
                            // nothing.
                            if (!ArrayUtils.isEmpty(publishResCarModeVo.vehicleModeInfoList)) {
                                publishActionCarModeVo = publishResCarModeVoIBaseResponse.getData();
                                //回显已选中的车辆模型
                                if (ArrayUtils.notEmpty(currentCarIdList)) {
                                    for (int i = 0; i < publishResCarModeVoIBaseResponse.getData().vehicleModeInfoList.size(); i++) {
                                        PublishCarModeVo publishCarModeVo = publishResCarModeVoIBaseResponse.getData().vehicleModeInfoList.get(i);
                                        // Ids are compared as strings. For example, a current
                                        // value of "3|7" checks the items whose id is 3 or 7.
                                        if (currentCarIdList.contains(String.valueOf(publishCarModeVo.id))) {
                                            publishCarModeVo.checked = true;
                                        }
                                    }
                                }
                                adapter.setData(publishActionCarModeVo.vehicleModeInfoList);
                                adapter.notifyDataSetChanged();
                            }
                        }
                    }
                }, e -> {
                    // A failure only clears busy and logs; the list stays as it was.
                    setOnBusy(false);
                    Logger.d(TAG, e.toString());
                }));
    }

    private void updateCarModeListData(PublishCarModeVo action) {
        if (publishActionCarModeVo == null || ArrayUtils.isEmpty(publishActionCarModeVo.vehicleModeInfoList)) {
            return;
        }
        // The item is toggled before counting, so the count below already includes the new state.
        action.checked = !action.checked;

        int count = publishActionCarModeVo.vehicleModeInfoList.size();
        //计算出当前已经选中的元素个数
        int currentCheckedCount = 0;
        for (int i = 0; i < count; i++) {
            PublishCarModeVo businessListAction = publishActionCarModeVo.vehicleModeInfoList.get(i);
            if (businessListAction == null) {
                continue;
            }
            if (businessListAction.checked) {
                currentCheckedCount++;
            }
        }

        // Example: with maxNumLimit 3 and three items checked, tapping a fourth gives a count of
        // 4, which is over 3. The toggle is undone and maxTipDesc is shown, and the bean and
        // callback are left untouched.
        if (currentCheckedCount > publishActionCarModeVo.maxNumLimit) {
            action.checked = !action.checked;
            Toast makeText = Toast.makeText(this,
                    publishActionCarModeVo.maxTipDesc,
                    Toast.LENGTH_SHORT);
            ShadowToast.show(makeText);
        } else {
            // Both lists are rebuilt in list order, not tap order, skipping null items.
            currentCarIdList = new ArrayList<>();
            List<String> currentCarNameList = new ArrayList<>();
            for (int i = 0; i < publishActionCarModeVo.vehicleModeInfoList.size(); i++) {
                PublishCarModeVo businessListAction = publishActionCarModeVo.vehicleModeInfoList.get(i);
                if (businessListAction == null) {
                    continue;
                }
                if (businessListAction.checked) {
                    currentCarIdList.add(String.valueOf(businessListAction.id));
                    currentCarNameList.add(businessListAction.vehicleModeName);
                }
            }

            // These casts hold because both lists were created as ArrayList just above.
            String currentCarIdStr = ArrayList2String((ArrayList<String>) currentCarIdList, "|");
            String currentCarNameStr = ArrayList2String((ArrayList<String>) currentCarNameList, ", ");

            Logger.d(TAG, " currValueIdStr：" +currentCarIdStr);
            Logger.d(TAG, " currValueNameStr：" + currentCarNameStr);

            if (moduleCarModeVo != null) {
                // The bean is updated in place, and that same object is then passed to the
                // callback.
                moduleCarModeVo.setActionCarModeVo(currentCarIdStr, currentCarNameStr);
            }

            if (moduleCallback != null) {
                moduleCallback.moduleCallback(moduleCarModeVo);
            }

            // Redraws the list so the accepted toggle shows.
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Joins the non-empty entries and adds the separator after any entry not at the last index; a
     * null or empty list gives "". Example: ["a", "", "b"] with "|" gives "a|b".
     */
    public String ArrayList2String(ArrayList<String> arrayList, String item) {
        String stringItem = "";
        if (arrayList == null || arrayList.size() == 0) {
            return "";
        }

        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < arrayList.size(); i++) {
            String s = arrayList.get(i);
            if (!TextUtils.isEmpty(s)) {
                sb.append(s);
                if (!TextUtils.isEmpty(item) && i < arrayList.size() - 1)
                    sb.append(item);
            }
        }
        stringItem = sb.toString();
        return stringItem;
    }

    private void setCarModeId(PublishModuleCarModeVo moduleCarModeVo) {
        // With a null bean or an empty current value, the list stays empty and nothing is
        // pre-checked.
        if (moduleCarModeVo == null || TextUtils.isEmpty(moduleCarModeVo.getCurrValue())) {
            return;
        }
        try {
            // split takes a regex, so the pipe is escaped to split literally, e.g. "3|7" gives
            // ["3", "7"].
            this.currentCarIdList = Arrays.asList((moduleCarModeVo.getCurrValue().split("\\|")));
        } catch (Exception e) {
            Logger.d(TAG, "setCarModeId error " + e);
        }
    }

    /**
     * A null bean returns without starting anything and leaves the previous callback in place.
     */
    public static void request(Context context, PublishModuleCarModeVo moduleCarModeVo,
                               PublishModuleCallback callback) {
        if (moduleCarModeVo == null) {
            return;
        }
        // The callback is stored before startActivity, so it is already set when the activity
        // handles taps.
        PublishCarModeActivity.moduleCallback = callback;
        Intent intent = new Intent(context, PublishCarModeActivity.class);
        intent.putExtra(EXTRA_CAR_MODE, moduleCarModeVo);
        context.startActivity(intent);
    }

    @Override
    public String getTracePageName() {
        return new PageInfo(this).toPageInfoName();
    }
}
