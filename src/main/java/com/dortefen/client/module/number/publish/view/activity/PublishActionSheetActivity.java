/*
 * Shows a two-level area picker inside a custom action sheet. The left list holds the districts of
 * a city; tapping one fetches its sub-areas into the right list, and tapping a sub-area returns
 * the chosen district under "resultVo". If a district has no sub-areas, it is returned as soon as
 * they load. One shared ZpPublishAreaStrTask serves both requests, and its current-line tag, set
 * before each call, tells the response handler which list to fill. A location button instead
 * returns stored district fields plus the saved city id and name.
 */
package com.dortefen.client.module.number.publish.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.dortefen.api.zp.trace.ITracePage;
import com.dortefen.api.zp.trace.ZpTrace;
import com.dortefen.client.module.number.publish.R;
import com.dortefen.client.module.number.publish.bean.address.AddressParse;
import com.dortefen.client.module.number.publish.bean.address.JobDistrictVo;
import com.dortefen.client.module.number.publish.net.manager.PublishUrlManager;
import com.dortefen.client.module.number.publish.net.model.ReqCmd;
import com.dortefen.client.module.number.publish.net.task.ZpPublishAreaStrTask;
import com.dortefen.zpb.common.business.devtrace.PageInfo;
import com.dortefen.jobb.audit.utils.SPManager;
import com.dortefen.client.module.number.publish.utils.StringUtils;
import com.dortefen.client.module.number.publish.view.adapter.JobDistrictSelectorAdapter;
import com.dortefen.client.module.number.publish.view.widgets.actionSheet.ActionSheetType;
import com.dortefen.client.module.number.publish.view.widgets.actionSheet.ViewActionSheet;
import com.dortefen.hrg.zpb.zrequest.bean.IBaseResponse;
import com.dortefen.wmda.autobury.WmdaAgent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;

@Deprecated
public class PublishActionSheetActivity extends BaseActionSheetActivity implements ITracePage {

    /**
     * Intent extra key; its int value is read into showMyLocal in onCreate, defaulting to -1.
     */
    public static final String SHOW_MY_LOCAL = "show_my_local";
    /**
     * District tapped in the left list. It gets the sub-area's coordinates and group id and name
     * before being returned, and setSelectedResult creates it when still null.
     */
    private JobDistrictVo curreDistrictVo = null;
    private JobDistrictSelectorAdapter mDistrictAdapter;    //左边adapter
    private JobDistrictSelectorAdapter mAreaAdapter;
    private ListView mDistrictList;  //区域list
    private ListView mAreaList;      //商业圈list
    private LinearLayout myLocalGroup;//我的位置
    private Button myLocalBtn;
    /**
     * These all start empty; setSelectedResult copies the district pair, and the business pair
     * when bussName is not blank, into the result.
     */
    private String bussName = "", bussId = "", disName = "", disId = "";
    /**
     * Index of the last tapped left row, passed to the district adapter after sub-areas load; -1
     * until the first tap.
     */
    private int mCurrentPosition = -1;
    /**
     * City id for the first request; defaults to 1 and can be replaced from the intent extras.
     */
    private int cid = 1;
    private int showMyLocal = -1;

    /**
     * Shared between both levels. Its current line and local id are changed before each exec, so
     * the reply handler reads back which request it answers.
     */
    private ZpPublishAreaStrTask zpPublishAreaStrTask;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        if (intent.hasExtra("cid")) {
            cid = intent.getIntExtra("cid", 1);
        }
        // Checked after "cid", so the city id of a "vo" extra wins when both extras are present.
        if (intent.hasExtra("vo")) {
            JobDistrictVo vo = (JobDistrictVo) intent.getSerializableExtra("vo");
            cid = vo.getCityId();
        }
        if (intent.hasExtra(SHOW_MY_LOCAL)) {
            showMyLocal = intent.getIntExtra(SHOW_MY_LOCAL, -1);
        }
        // cid must be settled first, because init issues the first request with it.
        init();

        ZpTrace.build(this, "zp_publish_select_area_page_show", "zp_b_publish_address_add")
                .trace();
    }

    @Override
    protected int getContentResources() {
        return R.layout.cm_number_publish_action_sheet_layout;
    }

    @Override
    protected void onCreateActionSheet(ViewActionSheet actionSheet) {

    }

    @Override
    protected ActionSheetType getActionSheetType() {
        return ActionSheetType.Custom;
    }

    private void init() {
        mDistrictList = mContentView.findViewById(R.id.job_district_selector_list);
        mAreaList = mContentView.findViewById(R.id.job_area_selector_list);

        myLocalGroup = mContentView.findViewById(R.id.my_local_group);
        myLocalBtn = mContentView.findViewById(R.id.district_local_btn);

        myLocalBtn.setOnClickListener(new ButtonOnClick());
        myLocalGroup.setVisibility(View.GONE);

        // Request config 12 supplies the URL, params and method. Without it, no adapters or click
        // listeners are attached and no request is made.
        ReqCmd reqCmd = PublishUrlManager.getPublishUrl(12);
        if (reqCmd == null) {
            return;
        }
        zpPublishAreaStrTask = new ZpPublishAreaStrTask(reqCmd.reqUrl, reqCmd.reqParam);

        //区域列表
        mDistrictAdapter = new JobDistrictSelectorAdapter(this);
        mDistrictList.setAdapter(mDistrictAdapter);
        mDistrictList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                WmdaAgent.onItemClick(adapterView, view, i, l);
                ZpTrace.build(PublishActionSheetActivity.this, "zp_publish_select_area_left_click", "zp_b_publish_address_add")
                        .trace();
                // Storing the district and its row lets loadRightData and the right-list click act
                // on it once the reply arrives.
                JobDistrictVo vo = (JobDistrictVo) mDistrictAdapter.getData().get(i);
                curreDistrictVo = vo;
                mCurrentPosition = i;
                // Switches the shared task to the sub-area request keyed by the tapped district
                // id; the method set in init stays on the task.
                zpPublishAreaStrTask.setCurrentLine(ZpPublishAreaStrTask.GET_JOB_DISTRICT_LIST_DATA2);
                zpPublishAreaStrTask.setLocalCityId(vo.getDistrictId());
                // Busy stays on until the reply or the error handler clears it.
                setOnBusy(true);
                getAreaStrTask();
            }
        });

        //商业圈列表
        mAreaAdapter = new JobDistrictSelectorAdapter(this);
        mAreaList.setAdapter(mAreaAdapter);
        mAreaList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                WmdaAgent.onItemClick(adapterView, view, i, l);
                ZpTrace.build(PublishActionSheetActivity.this, "zp_publish_select_area_right_click", "zp_b_publish_address_add")
                        .trace();
                JobDistrictVo vo = (JobDistrictVo) mAreaAdapter.getData().get(i);
                // A null row returns the district without sub-area details.
                if (vo != null) {
                    curreDistrictVo.setLatitude(vo.getLatitude());
                    curreDistrictVo.setLongitude(vo.getLongitude());
                    curreDistrictVo.setCommerialGroupId(vo.getDistrictId());
                    curreDistrictVo.setCommerialGroupName(vo.getDistrictName());
                }
                // The launching intent is reused as result data, so its original extras travel
                // back alongside "resultVo".
                Intent data = getIntent();
                data.putExtra("resultVo", curreDistrictVo);
                setResult(RESULT_OK, data);
                finish();
            }
        });

        // First request: the district list for cid, using the method from config 12.
        zpPublishAreaStrTask.setCurrentLine(ZpPublishAreaStrTask.GET_JOB_DISTRICT_LIST_DATA1);
        zpPublishAreaStrTask.setLocalCityId(cid);
        zpPublishAreaStrTask.method(reqCmd.reqMethod);
        setOnBusy(true);
        getAreaStrTask();
    }

    public void getAreaStrTask() {
        // Handles the reply on the main thread and clears busy on success and error alike. A null
        // reply or empty body changes nothing. The tag is read when the reply arrives, so if two
        // left taps overlap, both replies are routed by the latest tag.
        addDisposable(zpPublishAreaStrTask.exec()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<IBaseResponse<String>>() {
                    @Override
                    public void accept(IBaseResponse<String> response) throws Exception {
                        setOnBusy(false);
                        if (response != null && !TextUtils.isEmpty(response.getData())) {
                            if (ZpPublishAreaStrTask.GET_JOB_DISTRICT_LIST_DATA1.equals(zpPublishAreaStrTask.getCurrentLine())) {
                                loadLeftData(response.getData());
                            } else if (ZpPublishAreaStrTask.GET_JOB_DISTRICT_LIST_DATA2.equals(zpPublishAreaStrTask.getCurrentLine())) {
                                loadRightData(response.getData());
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        setOnBusy(false);
                    }
                }));
    }

    public void loadLeftData(String response) {

        // The same parser serves both levels, producing the same bean type for districts and
        // sub-areas.
        ArrayList<JobDistrictVo> leftData = AddressParse.getDistrictListAnalyzer(response);
        mDistrictAdapter.setData(leftData);
        mDistrictAdapter.notifyDataSetChanged();
    }

    public void loadRightData(String response) {
        ArrayList<JobDistrictVo> rightData = AddressParse.getDistrictListAnalyzer(response);
        mAreaList.setVisibility(View.VISIBLE);
        // Refreshes the left list, passing the tapped row position to the adapter.
        mDistrictAdapter.notifyDataSetChanged(mCurrentPosition);
        // An empty list means the district has no third level, so the district itself is returned
        // at once.
        if (rightData.size() < 1) { //无三级数据
            Intent data = getIntent();
            data.putExtra("resultVo", curreDistrictVo);
            setResult(RESULT_OK, data);
            finish();
        } else {
            mAreaAdapter.setData(rightData);
            mAreaAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Only the location button uses this listener; its id check ignores any other view.
     */
    private class ButtonOnClick implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            WmdaAgent.onViewClick(v);
            if (v.getId() == R.id.district_local_btn) {//点击地区
                setSelectedResult();
            }
        }
    }

    /**
     * Builds the result from disName and disId. The business name and id are added only when
     * bussName has visible text.
     */
    private void setSelectedResult() {
        if (curreDistrictVo == null) {
            curreDistrictVo = new JobDistrictVo();
        }
        curreDistrictVo.setDistrictName(disName);
        curreDistrictVo.setDistrictId(Integer.parseInt(disId));
        if (!StringUtils.isBlank(bussName) && !StringUtils.isEmpty(bussName)) {
            curreDistrictVo.setCommerialGroupName(bussName);
            curreDistrictVo.setCommerialGroupId(Integer.parseInt(bussId));
        }

        Intent data = getIntent();
        data.putExtra("resultVo", curreDistrictVo);

        // disName is reused to carry the saved city id and then the saved city name, which are
        // sent as the "cityId" and "cityName" extras.
        disName = SPManager.getSP(this).getString("locate_city_id");
        data.putExtra("cityId", disName);
        disName = SPManager.getSP(this).getString("locate_city");
        data.putExtra("cityName", disName);
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    public String getTracePageName() {
        return new PageInfo(this).toPageInfoName();
    }

    @Override
    protected String getDefaultTitleName() {
        return "工作区域";
    }
}
