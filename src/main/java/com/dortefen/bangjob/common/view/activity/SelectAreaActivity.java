/*
 * Runs a two-level place picker: the left list shows a city's districts and the right list shows
 * the chosen district's sub-areas, and the pick is returned through setResult. onCreate reads the
 * starting city and district from the intent, builds both lists in initView, then calls
 * getAreaList with action "get_job_district_list_data1". When that district load succeeds and a
 * district is preselected, it chains a "get_job_district_list_data2" load for that district's
 * sub-areas. Tapping a sub-area writes it into currentDistrict and finishes. The header's right
 * button opens SelectCityActivity, and onSelectCityResult clears both lists and reloads districts
 * for the new city.
 */
package com.dortefen.bangjob.common.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.dortefen.bangbang.uicomponents.IMHeadBar;
import com.dortefen.bangbang.uicomponents.IMListView;
import com.dortefen.bangbang.uicomponents.customtoast.IMCustomToast;
import com.dortefen.bangbang.uicomponents.loading.LoadingHelper;
import com.dortefen.bangjob.R;
import com.dortefen.client.core.rx.task.ErrorResult;
import com.dortefen.client.framework.base.ProxyEntity;
import com.dortefen.client.framework.base.RxActivity;
import com.dortefen.client.framework.base.adapter.BaseListAdapter;
import com.dortefen.client.framework.base.adapter.BaseViewHolder;
import com.dortefen.client.framework.component.trace.ZCMTrace;
import com.dortefen.client.framework.protoconfig.module.bangjob.vo.JobDistrictVo;
import com.dortefen.client.framework.protoconfig.module.locationmap.vo.City;
import com.dortefen.client.module.job.publish.task.GetAreaListTask;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;

public class SelectAreaActivity extends RxActivity implements View.OnClickListener, IMHeadBar.IOnBackClickListener, IMHeadBar.IOnRightBtnClickListener {

    private static final int REQUEST_CODE_SELECT_CITY = 1;
    private String title;
    private String bussId = "";
    private String bussName = "";
    private String disId = "";
    private String disName = "";
    private IMHeadBar headBar;
    private City currentCity;
    /**
     * Holds the district that is returned. It is either the object from the intent or the tapped
     * row of mDistrictAdapter's data, and sub-area clicks write into that same object.
     */
    private JobDistrictVo currentDistrict = null;
    private LoadingHelper loadingHelper;
    private BaseListAdapter<JobDistrictVo> mDistrictAdapter;
    private BaseListAdapter<JobDistrictVo> mAreaAdapter;
    private IMListView mDistrictList;
    private IMListView mAreaList;
    private String cityUnableMsg;
    private String selectedDistrictName;

    /**
     * 0 means no district is preselected. LeftViewHolder highlights the row whose id equals this
     * value at bind time.
     */
    private int selectedDistrictId = 0;
    /**
     * -1 marks a district the user has just tapped and no sub-area chosen yet. Only in that state
     * may the data2 result finish the screen by itself.
     */
    private int selectedAreaId = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        title = intent.getStringExtra("extra_title");
        cityUnableMsg = intent.getStringExtra("extra_city_unable_msg");
        this.currentCity = (City) intent.getSerializableExtra("extra_city");
        if (currentCity == null) {
            // When no city extra is passed, this fallback city is used and any "extra_district"
            // extra is ignored.
            this.currentCity = new City("1", "北京", "B");
        } else {
            JobDistrictVo jobDistrictVo = (JobDistrictVo) intent.getSerializableExtra("extra_district");
            if (jobDistrictVo != null) {
                currentDistrict = jobDistrictVo;
                selectedDistrictId = jobDistrictVo.getDistrictId();
                selectedDistrictName = jobDistrictVo.getDistrictName();
                selectedAreaId = jobDistrictVo.getCommerialGroupId();
                // Non-positive commercial group ids are folded to 0. This keeps a preselected
                // district away from -1, so restoring its sub-areas never triggers the auto-finish
                // path.
                if (selectedAreaId <= 0) {
                    selectedAreaId = 0;
                }
            }
        }
        initView();
        getAreaList(currentCity.getId(), currentCity.getName(), "get_job_district_list_data1");

        ZCMTrace.trace(pageInfo(), "bjob_edit_publishplace_selection_show");
    }

    /**
     * id is the city id for data1 loads or the district id for data2 loads. name replaces any "不限"
     * entry, and action decides which list receives the result. For example, loading districts of
     * a city named X turns a "不限" row into "全X".
     */
    private void getAreaList(String id, final String name, final String action) {
        addSubscription(submitForObservableWithBusy(new GetAreaListTask(id)).subscribe(new Subscriber<List<JobDistrictVo>>() {

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                if (e instanceof ErrorResult) {
                    IMCustomToast.makeText(SelectAreaActivity.this, ((ErrorResult) e).getMsg(), IMCustomToast.TYPE_FAIL).show();
                } else
                    showErrormsg();
                // Only a failed district load switches the page to the failed and retry view. A
                // failed sub-area load only shows a toast.
                if ("get_job_district_list_data1".equals(action)) {
                    loadingHelper.onFailed();
                }
            }

            @Override
            public void onNext(final List<JobDistrictVo> data) {
                try {
                    //如果是不限，则改为全XXX
                    for (JobDistrictVo vo : data) {
                        // The left list's click handler depends on this renaming: a row with id 0
                        // whose name starts with "全" means the whole city.
                        if (TextUtils.equals("不限", vo.getDistrictName())) {
                            vo.setDistrictName("全" + name);
                        }
                    }

                    if ("get_job_district_list_data1".equals(action)) {
                        //如果数据为空，则显示空界面
                        mDistrictAdapter.setData(data);
                        mDistrictAdapter.notifyDataSetChanged();
                        // Restores the right-hand list for a preselected district as soon as its
                        // parent list is shown. After a city change the id is -1 but the name is
                        // empty, so no sub-area load is chained.
                        if (selectedDistrictId != 0 && !TextUtils.isEmpty(selectedDistrictName)) {
                            getAreaList(String.valueOf(selectedDistrictId), selectedDistrictName, "get_job_district_list_data2");
                        }
                        if (mDistrictAdapter.getData().isEmpty()) {
                            loadingHelper.onNoneData();
                        } else {
                            loadingHelper.onSucceed();
                        }
                    } else if ("get_job_district_list_data2".equals(action)) {

                        //如果二级地区减1个 全北京之类的东西
                        if (data.size() <= 1 && selectedAreaId == -1) {
                            // A freshly tapped district with at most one sub-area, such as only a
                            // renamed "全" row, is returned as it is, without showing the right
                            // list.
                            Intent intent = new Intent();
                            intent.putExtra("extra_city", currentCity);
                            intent.putExtra("extra_district", currentDistrict);
                            setResult(Activity.RESULT_OK, intent);
                            finish();
                        } else {
                            mAreaAdapter.setData(data);
                            mAreaAdapter.notifyDataSetChanged();
                        }
                    }
                } catch (Exception e) {
                }
            }
        }));
    }

    private void initView() {

        setContentView(R.layout.common_select_area_activity);
        loadingHelper = new LoadingHelper(this, (ViewGroup) findViewById(R.id.loading_container), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry from the failed view always reloads the districts of currentCity.
                getAreaList(currentCity.getId(), currentCity.getName(), "get_job_district_list_data1");
            }
        });
        headBar = (IMHeadBar) findViewById(R.id.head_bar);
        headBar.setmRightButtonDrawable(R.drawable.icon_arrow_down_solid_gray);
        headBar.setOnBackClickListener(this);
        if (!TextUtils.isEmpty(title)) {
            headBar.setTitle(title);
        }
        headBar.setRightButtonText(currentCity.getName());
        headBar.setOnRightBtnClickListener(this);

        mDistrictList = findViewById(R.id.job_district_selector_list);
        mAreaList = findViewById(R.id.job_area_selector_list);
        mAreaList.setVisibility(View.VISIBLE);

        mDistrictAdapter = new BaseListAdapter<JobDistrictVo>(pageInfo(), this) {
            @Override
            public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                View view = mInflater.inflate(R.layout.item_select_area, parent, false);
                return new LeftViewHolder(view);
            }
        };
        mDistrictList.setAdapter(mDistrictAdapter);
        mDistrictList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                WmdaAgent.onItemClick(adapterView, view, position, id);
                JobDistrictVo vo = mDistrictAdapter.getData().get(position);
                currentDistrict = vo;
                // Picking the "全" row with id 0 returns only the city, with no "extra_district",
                // so the caller receives the whole city.
                if (currentDistrict.getDistrictId() == 0 && currentDistrict.getDistrictName().startsWith("全")) {
                    Intent intent = new Intent();
                    intent.putExtra("extra_city", currentCity);
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                } else {
                    selectedDistrictId = vo.getDistrictId();
                    selectedDistrictName = vo.getDistrictName();
                    // The right list is cleared before the reload so sub-areas of the previous
                    // district cannot be tapped. selectedAreaId is also set to -1, which lets a
                    // district with at most one sub-area finish on its own.
                    selectedAreaId = -1;
                    mDistrictAdapter.notifyDataSetChanged();
                    mAreaAdapter.getData().clear();
                    mAreaAdapter.notifyDataSetChanged();
                    getAreaList(String.valueOf(selectedDistrictId), selectedDistrictName, "get_job_district_list_data2");
                    setOnBusy(true);
                }
            }
        });

        mAreaAdapter = new BaseListAdapter<JobDistrictVo>(pageInfo(), this) {
            @Override
            public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                View view = mInflater.inflate(R.layout.item_select_area, parent, false);
                return new RightViewHolder(view);
            }
        };
        mAreaList.setAdapter(mAreaAdapter);
        mAreaList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                WmdaAgent.onItemClick(adapterView, view, position, id);
                JobDistrictVo vo = mAreaAdapter.getData().get(position);
                // The chosen sub-area's coordinates, id and name are copied into currentDistrict
                // in place, so the returned district carries both levels.
                if (vo != null) {
                    currentDistrict.setLatitude(vo.getLatitude());
                    currentDistrict.setLongitude(vo.getLongitude());
                    // The sub-area's district id is stored as the commercial group id. onCreate
                    // reads this back into selectedAreaId to highlight that row when the screen is
                    // reopened with this district.
                    currentDistrict.setCommerialGroupId(vo.getDistrictId());
                    currentDistrict.setCommerialGroupName(vo.getDistrictName());
                }
                Intent intent = new Intent();
                intent.putExtra("extra_city", currentCity);
                intent.putExtra("extra_district", currentDistrict);
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        });
    }

    @Override
    public void onBackClick(View v) {
        this.onBackPressed();
    }

    @Override
    public void onRightBtnClick(View v) {
        // A non-empty cityUnableMsg turns off city switching: the message is shown and
        // SelectCityActivity is not opened.
        if (!TextUtils.isEmpty(cityUnableMsg)) {
            IMCustomToast.makeText(this, cityUnableMsg, IMCustomToast.TYPE_ALERT).show();
            return;
        }
        Activity ctx = this;
        Intent selectCityIntent = new Intent(ctx, SelectCityActivity.class);
        startActivityForResult(selectCityIntent, REQUEST_CODE_SELECT_CITY);

        ZCMTrace.trace(pageInfo(), "bjob_edit_publishplace_selection_switch_city_click");
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onResponse(ProxyEntity proxyEntity) {
        // Handles the same two action strings as onNext for results delivered as a ProxyEntity,
        // and also clears the busy state. On an error code, the failed view is shown only while no
        // districts are listed yet.
        if (proxyEntity.getErrorCode() != 0) {
            if (proxyEntity.getData() != null)
                IMCustomToast.makeText(this, proxyEntity.getData().toString(), IMCustomToast.TYPE_ALERT).show();
            setOnBusy(false);
            if (mDistrictAdapter.getData().isEmpty()) {
                loadingHelper.onFailed();
            }
            return;
        }
        // A null payload only clears the busy state and leaves both lists as they are.
        if (proxyEntity.getData() == null) {
            setOnBusy(false);
            return;
        }
        if (proxyEntity.getAction().equals("get_job_district_list_data1")) {
            // The payload is cast to ArrayList, so a result of any other type would throw here.
            ArrayList<JobDistrictVo> data = (ArrayList<JobDistrictVo>) proxyEntity.getData();
            //如果数据为空，则显示空界面
            mDistrictAdapter.setData(data);
            mDistrictAdapter.notifyDataSetChanged();
            // Same chaining as in onNext: a preselected district with a non-empty name triggers
            // its sub-area load.
            if (selectedDistrictId != 0 && !TextUtils.isEmpty(selectedDistrictName)) {
                getAreaList(String.valueOf(selectedDistrictId), selectedDistrictName, "get_job_district_list_data2");
            }
            if (mDistrictAdapter.getData().isEmpty()) {
                loadingHelper.onNoneData();
            } else {
                loadingHelper.onSucceed();
            }
            setOnBusy(false);

        } else if (proxyEntity.getAction().equals("get_job_district_list_data2")) {
            setOnBusy(false);

            ArrayList<JobDistrictVo> data = (ArrayList<JobDistrictVo>) proxyEntity.getData();
            //如果二级地区减1个 全北京之类的东西
            if (data.size() <= 1 && selectedAreaId == -1) {
                Intent intent = new Intent();
                intent.putExtra("extra_city", currentCity);
                intent.putExtra("extra_district", currentDistrict);
                setResult(Activity.RESULT_OK, intent);
                finish();
            } else {
                mAreaAdapter.setData(data);
                mAreaAdapter.notifyDataSetChanged();
            }
        }
    }

    private class LeftViewHolder extends BaseViewHolder<JobDistrictVo> {
        private final TextView mTitle;
        /**
         * The highlight background color is resolved once for each holder and reused on every
         * bind.
         */
        private int selectedColor = mContext.getResources().getColor(R.color.jobb_bg_color);

        public LeftViewHolder(View itemView) {
            super(itemView);
            mTitle = itemView.findViewById(R.id.selector_item_title);
        }

        @Override
        public void onBind(JobDistrictVo data, int position) {
            mTitle.setText(data.getDistrictName());
            // Compares against the activity's current selectedDistrictId when binding. Calling
            // notifyDataSetChanged after the field changes therefore moves the highlight, the
            // arrow and the text color to the new row.
            if (data.getDistrictId() == selectedDistrictId) {
                mTitle.setBackgroundColor(selectedColor);
                mTitle.setTextColor(mContext.getResources().getColor(R.color.jobb_primary_color));
                mTitle.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.icon_arrow_right_solid_orange, 0);
            } else {
                mTitle.setBackgroundColor(0);
                mTitle.setTextColor(mContext.getResources().getColor(R.color.ui_listview_item_text_color));
                mTitle.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
            }
        }
    }

    private class RightViewHolder extends BaseViewHolder<JobDistrictVo> {
        private final TextView mTitle;

        public RightViewHolder(View itemView) {
            super(itemView);
            mTitle = itemView.findViewById(R.id.selector_item_title);
        }

        @Override
        public void onBind(JobDistrictVo data, int position) {
            mTitle.setText(data.getDistrictName());
            // Only the text color marks the selected sub-area. Rows are matched by their district
            // id against selectedAreaId, which holds a commercial group id taken from the intent.
            if (data.getDistrictId() == selectedAreaId) {
                mTitle.setTextColor(mContext.getResources().getColor(R.color.jobb_primary_color));
            } else {
                mTitle.setTextColor(mContext.getResources().getColor(R.color.ui_listview_item_text_color));
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results from the city picker are handled. Other request codes go only to the
        // superclass.
        if (requestCode == REQUEST_CODE_SELECT_CITY) {
            onSelectCityResult(resultCode, data);
        }
    }

    private void onSelectCityResult(int resultCode, Intent data) {
        // A cancelled city picker leaves the current city, selections and lists unchanged.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        // The city picker returns the city under "city_out". A city without an id or a name is
        // ignored.
        City city = (City) data.getSerializableExtra("city_out");
        if (city == null || TextUtils.isEmpty(city.getId()) || TextUtils.isEmpty(city.getName())) {
            return;
        }
        //重置之前选中的数据
        currentCity = city;
        // -1 together with an empty name stops the data1 handler from chaining a sub-area load for
        // a district of the old city.
        selectedDistrictId = -1;
        selectedDistrictName = "";
        selectedAreaId = -1;
        // Both lists are emptied right away so entries from the old city are not shown or tappable
        // while the new districts load.
        mDistrictAdapter.getData().clear();
        mDistrictAdapter.notifyDataSetChanged();
        mAreaAdapter.getData().clear();
        mAreaAdapter.notifyDataSetChanged();
        // The header text and the reload run inside a try that only catches NumberFormatException.
        // Any other exception still propagates to the caller.
        try {
            headBar.setRightButtonText(city.getName());
            getAreaList(city.getId(), city.getName(), "get_job_district_list_data1");
            setOnBusy(true);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }
}
