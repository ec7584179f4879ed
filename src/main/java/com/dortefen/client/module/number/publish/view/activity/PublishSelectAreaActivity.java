/*
 * Lets the user pick a district and then a business group inside a city, starting from a JobAreaVo
 * passed in the intent, and returns the chosen JobDistrictVo as the activity result. onCreate
 * reads the extras, builds the views and listeners, then initData sends the district request. Its
 * reply fills the left list, preselects the district matching the passed display id and at once
 * requests that district's business groups for the right list. Both requests share one
 * ZpPublishAreaStrTask, whose current line and id are set just before each send. A tap on a
 * business group, an empty business list, or a confirm whose passed ids both match the loaded
 * lists writes the choice into currentDistrictVo and hands it back through resultOk.
 */
package com.dortefen.client.module.number.publish.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dortefen.api.zp.trace.ITracePage;
import com.dortefen.client.module.number.publish.R;
import com.dortefen.client.module.number.publish.address.AddrListArg;
import com.dortefen.client.module.number.publish.bean.address.AddressParse;
import com.dortefen.client.module.number.publish.bean.address.JobAreaVo;
import com.dortefen.client.module.number.publish.bean.address.JobDistrictVo;
import com.dortefen.client.module.number.publish.net.manager.PublishUrlManager;
import com.dortefen.client.module.number.publish.net.model.ReqCmd;
import com.dortefen.client.module.number.publish.net.task.ZpPublishAreaStrTask;
import com.dortefen.client.module.number.publish.trace.AddrTrace;
import com.dortefen.zpb.common.business.devtrace.PageInfo;
import com.dortefen.client.module.number.publish.util.ArrayUtils;
import com.dortefen.client.module.number.publish.util.StatusBarUtil;
import com.dortefen.client.module.number.publish.view.activity.base.BaseActivity;
import com.dortefen.client.module.number.publish.view.adapter.PublishAreaAdapter;
import com.dortefen.client.module.number.publish.view.adapter.PublishDistrictAdapter;
import com.dortefen.client.module.number.publish.view.widgets.PublishHeadBar;
import com.dortefen.hrg.zpb.zrequest.bean.IBaseResponse;
import com.dortefen.zpb.platform.api.toast.ZPToast;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;

/**
 * Implements ITracePage so trace events raised here can ask the page for its name.
 */
public class PublishSelectAreaActivity extends BaseActivity implements ITracePage {

    /**
     * Result extra key; resultOk stores the chosen district under it in the returned intent.
     */
    public static final String PARAM_JOB_DISTRICT_VO   = "result_JobDistrictVo";
    /**
     * Required input extra; without a JobAreaVo under this key onCreate closes the screen at once.
     */
    public static final String PARAM_JOB_AREA_VO       = "param_jobAreaVo";
    /**
     * Toast text for a confirm that cannot resolve both a district and a business group.
     */
    public static final String ERROR_TIPS = "至少选择一个商圈";

    private RecyclerView mLeftDisRecycler;
    private RecyclerView mRightDisRecycler;
    private TextView mSelectTv;

    private PublishHeadBar mHeadBar;
    public View mTopStatusView;

    private PublishDistrictAdapter mLeftDisAdapter;
    private PublishAreaAdapter mRightDisAdapter;
    /**
     * Stays null when PublishUrlManager returns no request config, in which case initData loads
     * nothing.
     */
    private ZpPublishAreaStrTask mZpPublishAreaStrTask;

    /**
     * Replaced by the area's city id in getDataIntent before any request is built, because
     * onCreate stops when the area is missing.
     */
    private int cid = 1;
    private JobAreaVo mJobAreaVo;
    private AddrListArg addrListArg;
    /**
     * The left-list item whose business groups were last requested; the right-list tap and confirm
     * copy the group's coordinates, id and name onto this same object and return it.
     */
    private JobDistrictVo currentDistrictVo = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatus(true);
        setContentView(R.layout.cm_number_publish_area_sheet_activity);
        getDataIntent();
        // Nothing can be preselected or requested without the area, so the screen closes before
        // any view or listener is set up.
        if (mJobAreaVo == null) {
            finish();
            return;
        }
        initView();
        initListener();
        // Runs after initView and initListener because the response callbacks fill the adapters.
        initData();
        AddrTrace.build(getScene(),this,"zp_publish_select_area_page_show","zp_b_publish_address_add").trace();
    }

    private void getDataIntent() {
        Intent intent = getIntent();
        if (intent.hasExtra(PARAM_JOB_AREA_VO)) {
            mJobAreaVo = (JobAreaVo) intent.getSerializableExtra(PARAM_JOB_AREA_VO);
            if (mJobAreaVo != null) {
                cid = mJobAreaVo.getCityId();
            }
        }
        if (intent.hasExtra("extra_address_arg")) {
            addrListArg = (AddrListArg)intent.getSerializableExtra("extra_address_arg");
        }
    }

    private void initView() {
        mTopStatusView = findViewById(R.id.status_bar);
        mHeadBar = (PublishHeadBar) findViewById(R.id.head_bar);
        // Sizes the status bar placeholder to the real status bar height; a view with no layout
        // params keeps its layout size.
        ViewGroup.LayoutParams layoutParams = mTopStatusView.getLayoutParams();
        if (layoutParams != null) {
            layoutParams.height = StatusBarUtil.getStatusBarHeight(this);
        }

        mLeftDisRecycler = (RecyclerView) findViewById(R.id.cm_number_district_list);
        mLeftDisRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mLeftDisAdapter = new PublishDistrictAdapter(this);
        mLeftDisRecycler.setAdapter(mLeftDisAdapter);

        mRightDisRecycler = (RecyclerView) findViewById(R.id.cm_number_area_list);
        mRightDisRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mRightDisAdapter = new PublishAreaAdapter(this);
        mRightDisRecycler.setAdapter(mRightDisAdapter);

        mSelectTv = (TextView) findViewById(R.id.cm_number_confirm_area_btn);
    }

    private void initListener() {
        mHeadBar.setOnBackClickListener(new PublishHeadBar.IOnBackClickListener() {
            @Override
            public void onBackClick(View v) {
                AddrTrace.build(getScene(),PublishSelectAreaActivity.this,"zp_publish_select_area_back_click","zp_b_publish_address_add").trace();

                onBackPressed();
            }
        });

        mLeftDisAdapter.setOnBtnClickListener((view, districtVo) -> {
            if (districtVo != null) {

                AddrTrace.build(getScene(),PublishSelectAreaActivity.this,"zp_publish_select_area_left_click","zp_b_publish_address_add").trace();

                // Set before sending so the snapshot taken in getAreaStrTask ties the reply to
                // this district, and a late reply for an earlier tap is dropped.
                currentDistrictVo = districtVo;
                // The line must be set before getAreaStrTask snapshots it to route the reply to
                // the right list; the district id travels through the same setter that carries the
                // city id for the first request.
                mZpPublishAreaStrTask.setCurrentLine(ZpPublishAreaStrTask.GET_JOB_DISTRICT_LIST_DATA2);
                mZpPublishAreaStrTask.setLocalCityId(districtVo.getDistrictId());
                setOnBusy(true);
                getAreaStrTask();
            }
        });

        mRightDisAdapter.setOnBtnClickListener((view, districtVo) -> {
            if (districtVo != null) {
                AddrTrace.build(getScene(),PublishSelectAreaActivity.this,"zp_publish_select_area_right_click","zp_b_publish_address_add").trace();

                // Copies the group onto the selected district instead of returning the tapped
                // item, so the result keeps the district's own id and name alongside the group's
                // fields.
                currentDistrictVo.setLatitude(districtVo.getLatitude());
                currentDistrictVo.setLongitude(districtVo.getLongitude());
                currentDistrictVo.setCommerialGroupId(districtVo.getDistrictId());
                currentDistrictVo.setCommerialGroupName(districtVo.getDistrictName());
            }
            // Runs even when the tapped item is null; resultOk then returns the district without
            // group fields from this tap, or does nothing when no district is set.
            resultOk(currentDistrictVo);
        });

        mSelectTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                AddrTrace.build(getScene(),PublishSelectAreaActivity.this,"zp_publish_select_area_sure_click","zp_b_publish_address_add").trace();

                // Both checks compare the lists against the ids passed in mJobAreaVo, not against
                // what the user tapped.
                boolean isLeftMatch = false;
                boolean isRightMatch = false;

                if (ArrayUtils.isEmpty(mLeftDisAdapter.getData())) {
                    ZPToast.showToast(ERROR_TIPS);
                    return;
                } else {
                    for (JobDistrictVo districtVo: mLeftDisAdapter.getData()) {
                        // The loop does not break, so it keeps scanning after a match; any
                        // matching item makes isLeftMatch true.
                        if (districtVo != null && mJobAreaVo != null && districtVo.getDistrictId() == mJobAreaVo.getDispLocalId()) {
                            isLeftMatch = true;
                        }
                    }
                }

                // With an empty business list isRightMatch stays false, so this branch always ends
                // in the toast.
                if (ArrayUtils.isEmpty(mRightDisAdapter.getData())) {
                    if (!isLeftMatch) {
                        ZPToast.showToast(ERROR_TIPS);
                        return;
                    }
                } else {
                    if (!isLeftMatch) {
                        ZPToast.showToast(ERROR_TIPS);
                        return;
                    } else {
                        for (JobDistrictVo districtVo: mRightDisAdapter.getData()) {
                            // Example: dispLocalId 5 and bussId 12. The left list holds id 5 and
                            // the right list holds id 12, so group 12's fields are copied and the
                            // district is returned; if 12 is absent, the toast shows instead.
                            if (districtVo != null && mJobAreaVo != null && districtVo.getDistrictId() == mJobAreaVo.getBussId()) {
                                currentDistrictVo.setLatitude(districtVo.getLatitude());
                                currentDistrictVo.setLongitude(districtVo.getLongitude());
                                currentDistrictVo.setCommerialGroupId(districtVo.getDistrictId());
                                currentDistrictVo.setCommerialGroupName(districtVo.getDistrictName());
                                isRightMatch = true;
                            }
                        }
                    }
                }

                if (isLeftMatch && isRightMatch) {
                    resultOk(currentDistrictVo);
                } else {
                    ZPToast.showToast(ERROR_TIPS);
                }
            }
        });
    }

    private void initData() {
        // Without a request config there is no task, and the screen shows empty lists.
        ReqCmd publishUrl = PublishUrlManager.getPublishUrl(12);
        if (publishUrl == null) {
            return;
        }
        mZpPublishAreaStrTask = new ZpPublishAreaStrTask(publishUrl.reqUrl, publishUrl.reqParam);
        mZpPublishAreaStrTask.setCurrentLine(ZpPublishAreaStrTask.GET_JOB_DISTRICT_LIST_DATA1);
        // The first request is keyed by the city id.
        mZpPublishAreaStrTask.setLocalCityId(cid);
        mZpPublishAreaStrTask.method(publishUrl.reqMethod);
        // The busy state lasts until the first reply or error arrives.
        setOnBusy(true);
        getAreaStrTask();
    }

    public void getAreaStrTask() {
        // One task object serves both lists. Its current line and the current district are taken
        // when the request is sent; the line decides whether the data fills the left or the right
        // list, and a business-group response for a district that is no longer current is dropped.
        final String requestLine = mZpPublishAreaStrTask.getCurrentLine();
        final JobDistrictVo requestDistrictVo = currentDistrictVo;
        addDisposable(mZpPublishAreaStrTask.exec().observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<IBaseResponse<String>>() {
            @Override
            public void accept(IBaseResponse<String> baseModelBaseResponseData) throws Exception {
                // A stale business-group reply returns before clearing the busy state, leaving
                // that to the reply for the current district.
                if (ZpPublishAreaStrTask.GET_JOB_DISTRICT_LIST_DATA2.equals(requestLine) && requestDistrictVo != currentDistrictVo) {
                    return;
                }
                setOnBusy(false);
                // The busy state is cleared first, so a missing or empty payload leaves the lists
                // unchanged and the screen no longer busy.
                if (baseModelBaseResponseData == null || TextUtils.isEmpty(baseModelBaseResponseData.getData())) {
                    return;
                }

                if (ZpPublishAreaStrTask.GET_JOB_DISTRICT_LIST_DATA1.equals(requestLine)) {
                    loadLeftData(baseModelBaseResponseData.getData());
                } else if (ZpPublishAreaStrTask.GET_JOB_DISTRICT_LIST_DATA2.equals(requestLine)) {
                    loadRightData(baseModelBaseResponseData.getData());
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // An error only clears the busy state; the lists keep their previous contents and
                // no message is shown.
                setOnBusy(false);
            }
        }));
    }

    private void loadLeftData(String leftData) {
        // Each district matching the passed display id becomes current and selected, and every
        // other district is unselected.
        ArrayList<JobDistrictVo> districtList = AddressParse.getDistrictListAnalyzer(leftData);
        for (JobDistrictVo vo: districtList) {
            if (vo != null) {
                if (mJobAreaVo != null && vo.getDistrictId() == mJobAreaVo.getDispLocalId()) {
                    vo.setSelected(true);
                    // currentDistrictVo is set before the chained request so the stale check in
                    // getAreaStrTask accepts its reply.
                    currentDistrictVo = vo;
                    mZpPublishAreaStrTask.setCurrentLine(ZpPublishAreaStrTask.GET_JOB_DISTRICT_LIST_DATA2);
                    mZpPublishAreaStrTask.setLocalCityId(vo.getDistrictId());
                    // Chaining here opens the screen with the passed district's business groups
                    // already requested, before the left adapter is even filled.
                    getAreaStrTask();
                } else {
                    vo.setSelected(false);
                }
            }
        }
        // The whole parsed list replaces the adapter data, including null entries skipped by the
        // loop.
        mLeftDisAdapter.setData(districtList);
        mLeftDisAdapter.notifyDataSetChanged();
    }

    private void loadRightData(String rightData) {
        ArrayList<JobDistrictVo> businessList = AddressParse.getBusinessListAnalyzer(rightData);
        for (JobDistrictVo vo: businessList) {
            if (vo != null) {
                // Only the passed business group id is marked selected; the user's later taps are
                // not reflected in these flags.
                if (mJobAreaVo != null && vo.getDistrictId() == mJobAreaVo.getBussId()) {
                    vo.setSelected(true);
                } else {
                    vo.setSelected(false);
                }
            }
        }
        // A district with no business groups is returned at once, without commercial-group fields
        // set by this screen.
        if (ArrayUtils.isEmpty(businessList)) {
            resultOk(currentDistrictVo);
        } else {
            mRightDisAdapter.setData(businessList);
            mRightDisAdapter.notifyDataSetChanged();
        }
    }

    private void resultOk(JobDistrictVo districtVo) {
        // A null district leaves the activity open with no result set.
        if (districtVo != null) {
            Intent intent = getIntent();
            // Reuses the launch intent, so the returned intent also carries the original extras
            // such as the passed area.
            intent.putExtra(PARAM_JOB_DISTRICT_VO, districtVo);
            setResult(Activity.RESULT_OK, intent);
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // Closes without setResult, so the caller receives RESULT_CANCELED.
        finish();
    }

    @Override
    public String getTracePageName() {
        return new PageInfo(this).toPageInfoName();
    }

    public String getScene() {
        // The scene is null when no address argument was passed, and every trace event from this
        // page then carries a null scene.
        return addrListArg == null?null:addrListArg.getScene();
    }
}
