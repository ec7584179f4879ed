/*
 * Lets the user pick a district and then a business area within a city for a job's work location,
 * and returns the chosen JobDistrictVo to the caller as the activity result. The incoming
 * JobAreaVo supplies the city id and the ids of the district and business area to preselect. A
 * single ZpPublishAreaStrTask is reused for every request. Its current line decides whether a
 * response fills the left district list or the right business-area list, and its local city id
 * holds either the city id or a district id. currentDistrictVo carries the selection that is
 * finally returned, with the business area's coordinates, id and name copied onto it.
 */
package com.dortefen.jobb.audit.publishmap.view;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dortefen.api.zp.trace.ITracePage;
import com.dortefen.api.zp.trace.ZpTrace;
import com.dortefen.hrg.zpb.zrequest.bean.IBaseResponse;
import com.dortefen.jobb.audit.R;
import com.dortefen.jobb.audit.base.BaseActivity;
import com.dortefen.jobb.audit.base.page.PageInfo;
import com.dortefen.jobb.audit.publishmap.adapter.PublishAreaAdapter;
import com.dortefen.jobb.audit.publishmap.adapter.PublishDistrictAdapter;
import com.dortefen.jobb.audit.publishmap.bean.AddressParse;
import com.dortefen.jobb.audit.publishmap.bean.JobAreaVo;
import com.dortefen.jobb.audit.publishmap.bean.JobDistrictVo;
import com.dortefen.jobb.audit.publishmap.task.ZpPublishAreaStrTask;
import com.dortefen.jobb.audit.utils.ArrayUtils;
import com.dortefen.jobb.audit.utils.JsonUtils;
import com.dortefen.client.module.number.publish.util.StatusBarUtil;
import com.dortefen.jobb.audit.view.widgets.PublishHeadBar;
import com.dortefen.zpb.platform.api.toast.ZPToast;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 修改工作地点位置
 */
public class PublishSelectAreaActivity extends BaseActivity implements ITracePage {

    /**
     * Toast text shown when the lists are empty or when the intent's district and business area
     * cannot both be found in them.
     */
    public static final String ERROR_TIPS = "至少选择一个商圈";

    /**
     * Intent extra key for the incoming JobAreaVo; its city id, district id and business-area id
     * seed the request and the preselection.
     */
    public static final String PARAM_JOB_AREA_VO = "param_jobAreaVo";

    /**
     * Key under which resultOk puts the chosen JobDistrictVo into the result intent.
     */
    public static final String PARAM_JOB_DISTRICT_VO = "result_JobDistrictVo";

    public View mTopStatusView;  //顶部的白条

    private PublishHeadBar mHeadBar; //顶部带回退的白条

    private TextView mSelectTv;

    private RecyclerView mRightDisRecycler;

    private PublishAreaAdapter mRightDisAdapter;

    private RecyclerView mLeftDisRecycler;

    private PublishDistrictAdapter mLeftDisAdapter;

    /**
     * City id sent with the first request; it stays 1 unless the intent carries a non-null
     * JobAreaVo, whose city id replaces it.
     */
    private int cid = 1;

    /**
     * Source of the preselection; when null, no list item is marked selected and confirming always
     * ends in the error toast.
     */
    private JobAreaVo mJobAreaVo;

    /**
     * 当前选中的行政区
     */
    private JobDistrictVo currentDistrictVo = null;

    /**
     * Created in initData; the listeners and loadLeftData change its line and local id before each
     * call to getAreaStrTask.
     */
    private ZpPublishAreaStrTask mZpPublishAreaStrTask;

    /**
     * Optional source tag from the intent, reported as the "from" trace value.
     */
    private String bussFrom;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setStatus(true);
        setContentView(R.layout.zpb_audit_area_sheet_activity);
        // The order matters. getDataIntent sets cid and mJobAreaVo, which initData and
        // loadLeftData read. initView creates the adapters that initListener registers on, and
        // initData sends the first request.
        getDataIntent();
        initView();
        initListener();
        initData();
        ZpTrace.build(this, "zpb_audit_area_expo", "zp_b_enterprise_audit")
                .withEx1(JsonUtils.toJson(getBasicTraceParam())).trace();
    }

    private void getDataIntent() {
        Intent intent = getIntent();
        if (intent.hasExtra(PARAM_JOB_AREA_VO)) {
            mJobAreaVo = (JobAreaVo) intent.getSerializableExtra(PARAM_JOB_AREA_VO);

            if (mJobAreaVo != null) {
                cid = mJobAreaVo.getCityId();
            }
        }

        if(intent.hasExtra("bussFrom")){
            bussFrom = intent.getStringExtra("bussFrom");
        }
    }

    private void initView() {
        mTopStatusView = findViewById(R.id.status_bar);
        mHeadBar = findViewById(R.id.head_bar);
        // 设置镂空悬浮状态栏布局
        ViewGroup.LayoutParams params = mTopStatusView.getLayoutParams();
        // Sizes the placeholder view to the system status bar height so the header sits below it;
        // this is skipped when the view has no layout params.
        if (params != null) {
            // 填充状态栏
            params.height = StatusBarUtil.getStatusBarHeight(this);
        }

        mLeftDisRecycler = findViewById(R.id.cm_number_district_list);
        mLeftDisRecycler.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        mLeftDisAdapter = new PublishDistrictAdapter(this);
        mLeftDisRecycler.setAdapter(mLeftDisAdapter);

        mRightDisRecycler = findViewById(R.id.cm_number_area_list);
        mRightDisRecycler.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        mRightDisAdapter = new PublishAreaAdapter(this);
        mRightDisRecycler.setAdapter(mRightDisAdapter);

        mSelectTv = findViewById(R.id.cm_number_confirm_area_btn);
    }

    private void initListener() {
        mHeadBar.setOnBackClickListener(view -> onBackPressed());

        // Tapping a district makes it current and requests its business areas, switching the
        // shared task to the second line with the district id as local id; a later response or
        // error clears the busy state.
        mLeftDisAdapter.setOnBtnClickListener((view, districtVo) -> {
            if (districtVo != null) {
                Map<String, Object> params = getBasicTraceParam();
                params.put("areaId", districtVo.getDistrictId());
                ZpTrace.build(this, "zpb_audit_area_area_item_click", "zp_b_enterprise_audit")
                        .withEx1(JsonUtils.toJson(params))
                        .trace();

                currentDistrictVo = districtVo;
                mZpPublishAreaStrTask.setCurrentLine(ZpPublishAreaStrTask.GET_JOB_DISTRICT_LIST_DATA2);
                mZpPublishAreaStrTask.setLocalCityId(districtVo.getDistrictId());
                setOnBusy(true);
                getAreaStrTask();
            }
        });

        // Tapping a business area copies its coordinates, id and name onto the current district
        // and returns that district; a null item returns the current district unchanged.
        mRightDisAdapter.setOnBtnClickListener((view, districtVo) -> {
            if (districtVo != null) {
                Map<String, Object> params = getBasicTraceParam();
                params.put("bussId", districtVo.getDistrictId());
                ZpTrace.build(this, "zpb_audit_area_busi_item_click", "zp_b_enterprise_audit")
                        .withEx1(JsonUtils.toJson(params))
                        .trace();

                currentDistrictVo.setLatitude(districtVo.getLatitude());
                currentDistrictVo.setLongitude(districtVo.getLongitude());
                currentDistrictVo.setCommerialGroupId(districtVo.getDistrictId());
                currentDistrictVo.setCommerialGroupName(districtVo.getDistrictName());
            }

            resultOk(currentDistrictVo);
        });

        // Confirming succeeds only if the district list holds the intent's district id and the
        // business-area list holds the intent's business-area id; the matching area's details are
        // then copied onto the current district and returned.
        mSelectTv.setOnClickListener((view) -> {
            Map<String, Object> params = getBasicTraceParam();
            ZpTrace.build(this, "zpb_audit_area_sure_click", "zp_b_enterprise_audit")
                    .withEx1(JsonUtils.toJson(params))
                    .trace();

            boolean isLeft = false;
            boolean isRight = false;
            // An empty district list means nothing has loaded yet, so there is nothing to return.
            if (ArrayUtils.isEmpty(mLeftDisAdapter.getData())) {
                ZPToast.showToast(ERROR_TIPS);
                return;
            }

            for (JobDistrictVo districtVo : mLeftDisAdapter.getData()) {
                if (districtVo != null && mJobAreaVo != null && districtVo.getDistrictId() == mJobAreaVo.getDispLocalId()) {
                    isLeft = true;
                }
            }

            // An empty business-area list and a missing district match both stop here, before the
            // business-area scan.
            if (ArrayUtils.isEmpty(mRightDisAdapter.getData()) || !isLeft) {
                ZPToast.showToast(ERROR_TIPS);
                return;
            }

            for (JobDistrictVo districtVo : mRightDisAdapter.getData()) {
                if (districtVo != null && mJobAreaVo != null && districtVo.getDistrictId() == mJobAreaVo.getBussId()) {
                    currentDistrictVo.setLatitude(districtVo.getLatitude());
                    currentDistrictVo.setLongitude(districtVo.getLongitude());
                    currentDistrictVo.setCommerialGroupId(districtVo.getDistrictId());
                    currentDistrictVo.setCommerialGroupName(districtVo.getDistrictName());
                    isRight = true;
                }
            }

            if (isLeft && isRight) {
                resultOk(currentDistrictVo);
            } else {
                ZPToast.showToast(ERROR_TIPS);
            }
        });
    }

    /**
     * Prepares the first request: the first line, with the city id as local id, sent by POST. The
     * method is set only here, and later requests reuse this same task.
     */
    private void initData() {
        mZpPublishAreaStrTask = new ZpPublishAreaStrTask();
        mZpPublishAreaStrTask.setCurrentLine(ZpPublishAreaStrTask.GET_JOB_DISTRICT_LIST_DATA1);
        mZpPublishAreaStrTask.setLocalCityId(cid);
        mZpPublishAreaStrTask.method("POST");

        setOnBusy(true);
        getAreaStrTask();
    }

    /**
     * Runs the shared task with its current settings and handles the response on the main thread.
     * The response is routed by the line captured at call time, because the task's line may change
     * before the response arrives.
     */
    public void getAreaStrTask() {
        final String requestLine = mZpPublishAreaStrTask.getCurrentLine();
        // Records the district this request was made for, so a stale business-area response can be
        // recognised when it arrives.
        final JobDistrictVo requestDistrictVo = currentDistrictVo;
        addDisposable(mZpPublishAreaStrTask.exec().observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<IBaseResponse<String>>() {
                    @Override
                    public void accept(IBaseResponse<String> responseBeanZpm) throws Exception {
                        // A business-area response for a district that is no longer current is
                        // dropped without clearing the busy state, leaving that to the newer
                        // request. Example: the user taps district A, then district B; when A's
                        // answer arrives, currentDistrictVo is B, so A's answer is ignored.
                        if (ZpPublishAreaStrTask.GET_JOB_DISTRICT_LIST_DATA2.equals(requestLine) && requestDistrictVo != currentDistrictVo) {
                            return;
                        }
                        setOnBusy(false);

                        // Missing or empty data ends the request without changing either list.
                        if (responseBeanZpm == null || TextUtils.isEmpty(responseBeanZpm.getData()))
                            return;

                        if (ZpPublishAreaStrTask.GET_JOB_DISTRICT_LIST_DATA1.equals(requestLine)) {
                            loadLeftData(responseBeanZpm.getData());
                        } else if (ZpPublishAreaStrTask.GET_JOB_DISTRICT_LIST_DATA2.equals(requestLine)) {
                            loadRightData(responseBeanZpm.getData());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // On failure only the busy state is cleared; both lists keep their current
                        // content.
                        setOnBusy(false);
                    }
                }));
    }

    /**
     * Parses the districts and marks as selected the one whose id equals the intent's district id.
     * That district becomes current, and its business areas are requested at once, so the right
     * list fills without a tap.
     */
    private void loadLeftData(String data) {
        // 解析行政区
        final ArrayList<JobDistrictVo> disList = AddressParse.getDistrictListAnalyzer(data);
        for (JobDistrictVo districtVo : disList) {
            if (districtVo != null) {
                if (mJobAreaVo != null && districtVo.getDistrictId() == mJobAreaVo.getDispLocalId()) {
                    districtVo.setSelected(true);
                    currentDistrictVo = districtVo;
                    mZpPublishAreaStrTask.setCurrentLine(ZpPublishAreaStrTask.GET_JOB_DISTRICT_LIST_DATA2);
                    mZpPublishAreaStrTask.setLocalCityId(districtVo.getDistrictId());
                    getAreaStrTask();
                } else {
                    districtVo.setSelected(false);
                }
            }
        }

        mLeftDisAdapter.setData(disList);
        mLeftDisAdapter.notifyDataSetChanged();
    }

    /**
     * Parses the current district's business areas and marks as selected the one matching the
     * intent's business-area id.
     */
    private void loadRightData(String data) {
        ArrayList<JobDistrictVo> bussList = AddressParse.getBusinessListAnalyzer(data);
        for (JobDistrictVo districtVo : bussList) {
            if (districtVo != null) {
                if (mJobAreaVo != null && districtVo.getDistrictId() == mJobAreaVo.getBussId()) {
                    districtVo.setSelected(true);
                } else {
                    districtVo.setSelected(false);
                }
            }
        }

        // When a district has no business areas, the district alone is returned and the screen
        // closes.
        if (!ArrayUtils.isEmpty(bussList)) {
            mRightDisAdapter.setData(bussList);
            mRightDisAdapter.notifyDataSetChanged();
        } else {
            // 没有商圈时直接返回所选行政区
            resultOk(currentDistrictVo);
        }
    }

    /**
     * Puts the choice into the launching intent itself and returns it with RESULT_OK, so the
     * caller's own extras come back too; a null choice leaves the screen open.
     */
    private void resultOk(JobDistrictVo vo) {
        if (vo != null) {
            Intent data = getIntent();
            data.putExtra(PARAM_JOB_DISTRICT_VO, vo);
            setResult(RESULT_OK, data);
            finish();
        }
    }

    /**
     * Closes the screen without setting a result, so the caller receives RESULT_CANCELED.
     */
    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public String getTracePageName() {
        return PageInfo.get(this).getPageName();
    }

    /**
     * Builds a new mutable map on each call so that each click handler can add its own keys;
     * "from" is an empty string when no tag was passed.
     */
    public Map<String, Object> getBasicTraceParam() {
        Map<String, Object> params = new HashMap<>();
        params.put("from", bussFrom == null ? "" : bussFrom);
        return params;
    }
}
