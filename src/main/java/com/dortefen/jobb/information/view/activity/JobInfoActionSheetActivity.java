/*
 * Two-level work-area picker shown as an action sheet. onCreate picks a city id, and init starts a
 * request for that city's districts, which fill the left list; tapping a district requests its
 * commercial areas, which fill the right list. Picking an area, or getting an empty area list,
 * returns the tapped district object as resultVo with RESULT_OK and finishes. Both requests go
 * through getAreaStrTask, whose success handler uses the marker stored on mBAreaStrTask to choose
 * which list to fill. Busy state is set before each request and cleared in both callbacks.
 */
package com.dortefen.jobb.information.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.dortefen.api.zp.trace.ZpTrace;
import com.dortefen.hrg.zpb.zrequest.bean.IBaseResponse;
import com.dortefen.jobb.information.R;
import com.dortefen.jobb.audit.base.BaseActionSheetActivity;
import com.dortefen.jobb.audit.task.ZpBAreaStrTask;
import com.dortefen.jobb.audit.publishmap.bean.AddressParse;
import com.dortefen.jobb.information.utils.ErrorResultHelper;
import com.dortefen.client.core.utils.NumberUtils;
import com.dortefen.jobb.information.utils.SPUtils;
import com.dortefen.jobb.audit.utils.StringUtils;
import com.dortefen.jobb.information.view.adapter.JobDistrictSelectorAdapter;
import com.dortefen.jobb.audit.view.widgets.base.actionSheet.ActionSheetType;
import com.dortefen.jobb.audit.view.widgets.base.actionSheet.ViewActionSheet;
import com.dortefen.jobb.audit.publishmap.bean.JobDistrictVo;
import com.dortefen.wmda.autobury.WmdaAgent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;

public class JobInfoActionSheetActivity extends BaseActionSheetActivity {

    public static final String SHOW_MY_LOCAL = "show_my_local";  //是否显示我的工作区域
    /**
     * Holds the tapped district; an area pick copies its coordinates, id and name into this same
     * object before it is returned as resultVo.
     */
    private JobDistrictVo curreDistrictVo = null;//个人中心工作区域
    private Button myLocalBtn;
    private LinearLayout myLocalGroup;

    private String bussName = "";
    private String bussId = "";

    private String disName = "";
    private String disId = "";
    private ZpBAreaStrTask mBAreaStrTask;

    private JobDistrictSelectorAdapter mDistrictAdapter;
    private JobDistrictSelectorAdapter mAreaAdapter;
    private ListView mDistrictList;
    private ListView mAreaList;

    /**
     * Position of the last tapped district, handed to the district adapter when its areas arrive.
     */
    private int mCurrentPosition = -1;
    /**
     * City for the first district request; stays 1 when the intent has neither cid nor vo.
     */
    private int cid = 1;
    private int showMyLocal = -1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Portrait is forced on every API level except 26 and 27.
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O
                && Build.VERSION.SDK_INT != 27) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        Intent intent = getIntent();
        if (intent.hasExtra("cid")) {
            cid = intent.getIntExtra("cid", 1);
        }
        // Read after cid, so a vo extra wins; its value must be a JobDistrictVo for the cast to
        // succeed.
        if (intent.hasExtra("vo")) {
            cid = ((JobDistrictVo) intent.getSerializableExtra("vo")).getCityId();
        }
        if (intent.hasExtra(SHOW_MY_LOCAL)) {
            showMyLocal = intent.getIntExtra(SHOW_MY_LOCAL, -1);
        }
        init();
        // Sent after init has already started the first district request.
        ZpTrace trace = ZpTrace.build(this, "company_area_show", "zp_b_corporate_information");
        trace.trace();
    }

    @Override
    protected int getContentResources() {
        return R.layout.zpb_information_action_sheet_layout;
    }

    @Override
    protected ActionSheetType getActionSheetType() {
        return ActionSheetType.Custom;
    }

    @Override
    protected String getDefaultTitleName() {
        return "工作区域";
    }

    @Override
    protected void onCreateActionSheet(ViewActionSheet actionSheet) {

    }

    private void init() {

        // Views are looked up in mContentView, which the base class provides.
        mDistrictList = (ListView) mContentView.findViewById(R.id.job_district_selector_list);
        mAreaList = (ListView) mContentView.findViewById(R.id.job_area_selector_list);
        myLocalGroup = (LinearLayout) mContentView.findViewById(R.id.my_local_group);
        myLocalBtn = (Button) mContentView.findViewById(R.id.district_local_btn);
        myLocalBtn.setOnClickListener(new ButtonOnClick());
        myLocalGroup.setVisibility(View.GONE);

        //分局
        mDistrictAdapter = new JobDistrictSelectorAdapter(this);
        mDistrictList.setAdapter(mDistrictAdapter);
        mDistrictList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                WmdaAgent.onItemClick(adapterView, view, i, l);
                // Each tap replaces curreDistrictVo, so a later area pick writes into whichever
                // district was tapped last.
                final JobDistrictVo vo = (JobDistrictVo) mDistrictAdapter.getData().get(i);
                curreDistrictVo = vo;
                mCurrentPosition = i;
                setOnBusy(true);
                // The DATA2 marker routes the reply to loadRightData.
                getAreaStrTask(vo.getDistrictId(), ZpBAreaStrTask.GET_JOB_DISTRICT_LIST_DATA2);
            }
        });

        //商圈
        mAreaAdapter = new JobDistrictSelectorAdapter(this);
        mAreaList.setAdapter(mAreaAdapter);
        mAreaList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                WmdaAgent.onItemClick(parent, view, position, id);
                final JobDistrictVo vo = (JobDistrictVo) mAreaAdapter.getData().get(position);
                // curreDistrictVo is already set here because the right list is filled only after
                // a district tap assigns it; a null entry returns the district without area
                // fields.
                if (null != vo) {
                    curreDistrictVo.setLatitude(vo.getLatitude());
                    curreDistrictVo.setLongitude(vo.getLongitude());
                    curreDistrictVo.setCommerialGroupId(vo.getDistrictId());
                    curreDistrictVo.setCommerialGroupName(vo.getDistrictName());
                }

                // getIntent returns the launching intent, so the result carries every extra the
                // caller sent plus resultVo.
                Intent intent = getIntent();
                intent.putExtra("resultVo", curreDistrictVo);
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        });
        setOnBusy(true);
        // The DATA1 marker routes this reply to loadLeftData.
        getAreaStrTask(cid, ZpBAreaStrTask.GET_JOB_DISTRICT_LIST_DATA1);

    }

    public void getAreaStrTask(int local_city_id, String currentLine) {

        // Each call replaces mBAreaStrTask, and the success handler reads getCurrentLine from this
        // field when the reply arrives, so it sees the task started most recently.
        mBAreaStrTask = new ZpBAreaStrTask();
        mBAreaStrTask.setLocalCityId(local_city_id);
        mBAreaStrTask.setCurrentLine(currentLine);
        // Replies are observed on the main thread because the handlers touch adapters and views;
        // the Disposable is handed to addDisposable.
        Disposable disposable = mBAreaStrTask.method("POST").exec()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<IBaseResponse<String>>() {
                    @Override
                    public void accept(IBaseResponse<String> stringIBaseResponse) throws Exception {
                        setOnBusy(false);

                        // A null reply or an empty data string only clears busy state; neither
                        // list changes and the sheet stays open.
                        if (null == stringIBaseResponse || TextUtils.isEmpty(stringIBaseResponse.getData())) {
                            return;
                        }
                        if (ZpBAreaStrTask.GET_JOB_DISTRICT_LIST_DATA1
                                .equals(mBAreaStrTask.getCurrentLine())) {
                            loadLeftData(stringIBaseResponse.getData());
                        } else if (ZpBAreaStrTask.GET_JOB_DISTRICT_LIST_DATA2
                                .equals(mBAreaStrTask.getCurrentLine())) {
                            loadRightData(stringIBaseResponse.getData());
                        }

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        setOnBusy(false);
                        ErrorResultHelper.showErrorMsg(throwable);
                    }
                });
        addDisposable(disposable);

    }


    public void loadLeftData(String result) {
        // Replaces the whole left list with the parsed districts.
        ArrayList<JobDistrictVo> districtList = AddressParse.getDistrictListAnalyzer(result);
        mDistrictAdapter.setData(districtList);
        mDistrictAdapter.notifyDataSetChanged();
    }

    public void loadRightData(String result) {
        ArrayList<JobDistrictVo> districtList = AddressParse.getDistrictListAnalyzer(result);
        mAreaList.setVisibility(View.VISIBLE);
        // Passes the tapped position to the adapter's own overload that takes a position.
        mDistrictAdapter.notifyDataSetChanged(mCurrentPosition);
        // One or more areas fill the right list for a second tap; a list of size 0 ends the picker
        // at once with the district alone as resultVo.
        if (districtList.size() >= 1) {
            mAreaAdapter.setData(districtList);
            mAreaAdapter.notifyDataSetChanged();
        } else {
            Intent intent = getIntent();
            intent.putExtra("resultVo", curreDistrictVo);
            setResult(Activity.RESULT_OK, intent);
            finish();
        }
    }

    private class ButtonOnClick implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            WmdaAgent.onViewClick(v);
            final int i = v.getId();
            if (i == R.id.district_local_btn) {
                setSelectedResult();
            }

        }
    }

    private void setSelectedResult() {
        // Reuses the tapped district if one exists, otherwise a new one. The district name and id
        // come from disName and disId, and area fields are set only when bussName passes both the
        // isBlank and isEmpty checks.
        if (curreDistrictVo == null)
            curreDistrictVo = new JobDistrictVo();
        curreDistrictVo.setDistrictName(disName);
        curreDistrictVo.setDistrictId(NumberUtils.parseInt(disId));
        if (!StringUtils.isBlank(bussName) && !StringUtils.isEmpty(bussName)) {
            curreDistrictVo.setCommerialGroupName(bussName);
            curreDistrictVo.setCommerialGroupId(NumberUtils.parseInt(bussId));
        }
        Intent intent = getIntent();
        intent.putExtra("resultVo", curreDistrictVo);
        // Each putExtra also assigns its value to disName after disName was already copied into
        // the result, so disName ends holding the locate_city value.
        intent.putExtra("cityId", disName = SPUtils.getInstance().getString("locate_city_id"));
        intent.putExtra("cityName", disName = SPUtils.getInstance().getString("locate_city"));
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

}
