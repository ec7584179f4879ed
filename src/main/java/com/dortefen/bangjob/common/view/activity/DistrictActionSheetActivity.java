/*
 * Lets the user pick a work area for a job in two levels and hands the choice back to the caller.
 * onCreate reads a city id, an optional earlier selection whose city id wins, and a my-location
 * flag, then init wires both lists and loads the city's districts through getAreaList. Tapping a
 * district remembers it and loads that district's areas into the second list under a different
 * action tag. Tapping an area copies its coordinates and id onto the remembered district. The
 * result leaves as a JobDistrictVo under "resultVo" in the launching intent with RESULT_OK.
 */
package com.dortefen.bangjob.common.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;

import com.dortefen.bangbang.uicomponents.IMListView;
import com.dortefen.bangbang.uicomponents.actionsheets.ActionSheetType;
import com.dortefen.bangbang.uicomponents.actionsheets.ViewActionSheet;
import com.dortefen.bangbang.uicomponents.customtoast.IMCustomToast;
import com.dortefen.bangjob.R;
import com.dortefen.bangjob.job.adapter.JobDistrictSelectorAdapter;
import com.dortefen.client.core.rx.task.ErrorResult;
import com.dortefen.client.core.utils.StringUtils;
import com.dortefen.client.framework.base.BaseActionSheetActivity;
import com.dortefen.client.framework.docker.Docker;
import com.dortefen.client.framework.protoconfig.module.bangjob.vo.JobDistrictVo;
import com.dortefen.client.framework.service.location.CFLocationBaseService;
import com.dortefen.client.framework.utils.sp.SpManager;
import com.dortefen.client.module.job.publish.task.GetAreaListTask;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.util.List;

import rx.Subscriber;
import rx.Subscription;

public class DistrictActionSheetActivity extends BaseActionSheetActivity {

    /**
     * Intent extra key that onCreate reads as a literal; a value of zero or more routes init
     * through setMylocal.
     */
    public static final String SHOW_MY_LOCAL = "show_my_local";

    private IMListView mDistrictList;
    private IMListView mAreaList;
    private LinearLayout myLocalGroup;
    private Button myLocalBtn;
    private JobDistrictSelectorAdapter mDistrictAdapter;
    private JobDistrictSelectorAdapter mAreaAdapter;
    /**
     * District chosen in the first list. It becomes the returned result, so later steps fill its
     * area and location fields instead of building a new object.
     */
    private JobDistrictVo curreDistrictVo = null;
    private String bussName = "";
    private String bussId = "";
    private String disName = "";
    private String disId = "";
    /**
     * Index of the tapped district, or -1 before any tap; it is passed to the district adapter
     * when that district's areas arrive.
     */
    private int mCurrentPosition = -1;
    /**
     * City whose districts are loaded first; it stays 1 when neither the "cid" nor the "vo" extra
     * is present.
     */
    private int cid = 1;
    private int showMyLocal = -1;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();

        if (intent.hasExtra("cid")) {
            cid = intent.getIntExtra("cid", 1);
        }
        // Checked after "cid", so a passed selection's city id overrides an explicit cid. For
        // example, cid 5 together with a vo for city 12 loads city 12.
        if (intent.hasExtra("vo")) {
            JobDistrictVo districtVo = (JobDistrictVo) intent.getSerializableExtra("vo");
            cid = districtVo.getCityId();
        }
        if (intent.hasExtra("show_my_local")) {
            showMyLocal = intent.getIntExtra("show_my_local", -1);
        }

        init();
    }

    @Override
    protected ActionSheetType getActionSheetType() {
        return ActionSheetType.Custom;
    }

    @Override
    protected void onCreateActionSheet(ViewActionSheet viewActionSheet) {
    }

    @Override
    protected String getDefaultTitleName() {
        return "工作区域";
    }

    @Override
    protected int getContentResources() {
        return R.layout.district_action_sheet_layout;
    }

    private void init() {
        mDistrictList = (IMListView) mContentView.findViewById(R.id.job_district_selector_list);
        mAreaList = (IMListView) mContentView.findViewById(R.id.job_area_selector_list);
        myLocalGroup = (LinearLayout) mContentView.findViewById(R.id.my_local_group);
        myLocalBtn = (Button) mContentView.findViewById(R.id.district_local_btn);
        myLocalBtn.setOnClickListener(new ButtonOnClick());
        // Any value below 0, including the default -1 when the extra is absent, takes the else
        // branch and hides the my-location row.
        if (showMyLocal >= 0) {
            setMylocal();
        } else {
            myLocalGroup.setVisibility(View.GONE);
        }
        mDistrictAdapter = new JobDistrictSelectorAdapter(this);
        mDistrictList.setAdapter(mDistrictAdapter);
        mDistrictList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(final AdapterView<?> parent, View view, int position, long id) {
                WmdaAgent.onItemClick(parent, view, position, id);
                // The district is stored before the request, so the response handler and a later
                // area tap both write into the same object.
                JobDistrictVo vo = mDistrictAdapter.getData().get(position);
                curreDistrictVo = vo;
                mCurrentPosition = position;
                getAreaList(vo.getDistrictId(), "get_job_district_list_data2");
                setOnBusy(true);
            }
        });
        mAreaAdapter = new JobDistrictSelectorAdapter(this);
        mAreaList.setAdapter(mAreaAdapter);
        mAreaList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                WmdaAgent.onItemClick(parent, view, position, id);
                // The tapped area's own district id and name become the commercial group fields,
                // and its coordinates replace the district's, so the result carries the finer
                // location.
                JobDistrictVo vo = mAreaAdapter.getData().get(position);
                if (vo != null) {
                    curreDistrictVo.setLatitude(vo.getLatitude());
                    curreDistrictVo.setLongitude(vo.getLongitude());
                    curreDistrictVo.setCommerialGroupId(vo.getDistrictId());
                    curreDistrictVo.setCommerialGroupName(vo.getDistrictName());
                }

                // Reuses the launching intent, so extras passed in, such as "cid" or "vo", travel
                // back alongside "resultVo".
                Intent intent = getIntent();
                intent.putExtra("resultVo", curreDistrictVo);
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        });
        getAreaList(cid, "get_job_district_list_data1");
    }

    /**
     * Loads the child regions of districtId and routes them by action. The first tag fills the
     * district list. The second fills the area list or, when the list comes back empty, returns
     * the chosen district at once.
     */
    private void getAreaList(int districtId, final String action) {
        GetAreaListTask areaListTask = new GetAreaListTask(String.valueOf(districtId));
        Subscription subscription = submitForObservableWithBusy(areaListTask).subscribe(new Subscriber<List<JobDistrictVo>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // Failures wrapped as ErrorResult show their own message in a fail toast; any
                // other throwable falls back to showErrormsg.
                if (e instanceof ErrorResult) {
                    IMCustomToast.makeText(DistrictActionSheetActivity.this, ((ErrorResult) e).getMsg(), IMCustomToast.TYPE_FAIL).show();
                } else {
                    showErrormsg();
                }
            }

            @Override
            public void onNext(List<JobDistrictVo> districtVoList) {
                try {
                    // Drops only the first entry named "不限". The break ends the loop right after
                    // remove, so the for-each iterator never advances over the changed list.
                    for (JobDistrictVo vo : districtVoList) {
                        if (TextUtils.equals("不限", vo.getDistrictName())) {
                            districtVoList.remove(vo);
                            break;
                        }
                    }
                    if ("get_job_district_list_data1".equals(action)) {
                        mDistrictAdapter.setData(districtVoList);
                        mDistrictAdapter.notifyDataSetChanged();
                    } else if ("get_job_district_list_data2".equals(action)) {
                        mAreaList.setVisibility(View.VISIBLE);
                        mDistrictAdapter.notifyDataSetChanged(mCurrentPosition);
                        // An empty list means the district has no finer areas, so the district
                        // itself is the result, with no commercial group fields set here.
                        if (districtVoList.size() >= 1) {
                            mAreaAdapter.setData(districtVoList);
                            mAreaAdapter.notifyDataSetChanged();
                        } else {
                            Intent intent = getIntent();
                            intent.putExtra("resultVo", curreDistrictVo);
                            setResult(Activity.RESULT_OK, intent);
                            finish();
                        }
                    }
                } catch (Exception e) {

                }
            }
        });
        addSubscription(subscription);
    }

    private void setMylocal() {
        myLocalGroup.setVisibility(View.GONE);
    }

    /**
     * Reads the cached located district and business area from SpManager. The my-location row is
     * shown only when the district name is non-blank, labelled either district-business or
     * district alone.
     */
    private void showLocaitonData() {
        bussName = SpManager.getSP().getString("locate_buss");
        bussId = SpManager.getSP().getString("locate_buss_id");
        disName = SpManager.getSP().getString("locate_district");
        disId = SpManager.getSP().getString("locate_district_id");
        if (!StringUtils.isBlank(disName) && !StringUtils.isEmpty(disName)) {
            myLocalGroup.setVisibility(View.VISIBLE);
            if (!StringUtils.isBlank(bussName) && !StringUtils.isEmpty(bussName)) {
                myLocalBtn.setText(getString(R.string.my_district_local) + "：" + disName + "-" + bussName);
            } else {
                myLocalBtn.setText(getString(R.string.my_district_local) + "：" + disName);
            }
        }
    }

    /**
     * Handles only the my-location button; clicks from other view ids are ignored.
     */
    private class ButtonOnClick implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            WmdaAgent.onViewClick(v);

            int id = v.getId();

            if (id == R.id.district_local_btn) {
                setSelectedResult();
            }
        }
    }

    /**
     * Builds the result from the cached location. District name and id come from the fields
     * showLocaitonData fills, and coordinates come from the location service when Docker provides
     * one. The business area is added only when its name is non-blank.
     */
    private void setSelectedResult() {
        if (curreDistrictVo == null) {
            curreDistrictVo = new JobDistrictVo();
        }
        curreDistrictVo.setDistrictName(disName);
        curreDistrictVo.setDistrictId(Integer.parseInt(disId));
        CFLocationBaseService locationBaseService = Docker.getService(CFLocationBaseService.class);
        if (locationBaseService != null) {
            curreDistrictVo.setLongitude(locationBaseService.getNecessaryLongtitude());
            curreDistrictVo.setLatitude(locationBaseService.getNecessaryLatitude());
        }

        if (!StringUtils.isBlank(bussName) && !StringUtils.isEmpty(bussName)) {
            curreDistrictVo.setCommerialGroupName(bussName);
            curreDistrictVo.setCommerialGroupId(Integer.parseInt(bussId));
        }
        Intent intent = getIntent();
        intent.putExtra("resultVo", curreDistrictVo);
        // Adds the cached city id and city name as the "cityId" and "cityName" extras, reading
        // each into disName before putting it.
        disName = SpManager.getSP().getString("locate_city_id");
        intent.putExtra("cityId", disName);
        disName = SpManager.getSP().getString("locate_city");
        intent.putExtra("cityName", disName);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }
}
