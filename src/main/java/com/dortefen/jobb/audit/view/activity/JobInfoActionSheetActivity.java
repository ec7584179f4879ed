/*
 * Lets the user pick a work district, and optionally a sub-area within it, for a city and returns
 * the choice to the caller. onCreate reads the city id from the intent extras and init starts the
 * first request for that city's districts, which fill the left list. A district click stores that
 * district and requests its sub-areas for the right list. An area click, or an empty sub-area
 * response, puts the stored district into the result as "resultVo" and finishes. A single task
 * field holds the latest request, and its response is routed by the request type.
 */
package com.dortefen.jobb.audit.view.activity;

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
import com.dortefen.jobb.audit.R;
import com.dortefen.jobb.audit.base.BaseActionSheetActivity;
import com.dortefen.jobb.audit.task.ZpBAreaStrTask;
import com.dortefen.jobb.audit.utils.AddressParse;
import com.dortefen.jobb.audit.utils.ErrorResultHelper;
import com.dortefen.client.core.utils.NumberUtils;
import com.dortefen.jobb.audit.utils.StringUtils;
import com.dortefen.jobb.audit.view.adapter.JobDistrictSelectorAdapter;
import com.dortefen.jobb.audit.view.widgets.base.actionSheet.ActionSheetType;
import com.dortefen.jobb.audit.view.widgets.base.actionSheet.ViewActionSheet;
import com.dortefen.jobb.audit.vo.JobDistrictVo;
import com.dortefen.wmda.autobury.WmdaAgent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;

/**
 * 区域选择响应类
 */
public class JobInfoActionSheetActivity extends BaseActionSheetActivity {

	/**
	 * District clicked in the left list. Area clicks and setSelectedResult write into it, and it
	 * is the object returned as "resultVo". It stays null until a district is clicked or
	 * setSelectedResult creates it.
	 */
	private JobDistrictVo curreDistrictVo = null;

	private LinearLayout myLocalGroup;
	private Button myLocalBtn;

	private ListView mDistrictList;
	private ListView mAreaList;
	private JobDistrictSelectorAdapter<JobDistrictVo> mDistrictAdapter;
	private JobDistrictSelectorAdapter<JobDistrictVo> mAreaAdapter;

	private String bussName = "";
	private String bussId = "";
	private String disName = "";
	private String disId = "";

	/**
	 * Index of the last clicked district, handed to the district adapter when its sub-areas
	 * arrive. -1 means no click yet.
	 */
	private int mCurrentPosition = -1;

	public static final String SHOW_MY_LOCAL = "show_my_local";
	/**
	 * City whose districts are loaded. Defaults to 1 when no intent extra supplies one.
	 */
	private int cid = 1;
	private int showMyLocal = -1;

	private ZpBAreaStrTask mBAreaStrTask;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Portrait is requested on every SDK level except O and O_MR1, where the orientation is
		// left as it is.
		if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O && Build.VERSION.SDK_INT != Build.VERSION_CODES.O_MR1) {
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		}

		Intent intent = this.getIntent();
		if (intent.hasExtra("cid")) {
			cid = intent.getIntExtra("cid", 1);
		}
		// Read after "cid", so a passed JobDistrictVo's city id overrides a plain "cid" extra when
		// both are present.
		if (intent.hasExtra("vo")) {
			JobDistrictVo vo = (JobDistrictVo) intent.getSerializableExtra("vo");
			cid = vo.getCityId();
		}
		if (intent.hasExtra(SHOW_MY_LOCAL)) {
			showMyLocal = intent.getIntExtra(SHOW_MY_LOCAL, -1);
		}
		init();

		ZpTrace.build(this, "zpb_audit_company_area_show", "zp_b_enterprise_audit").trace();

	}

	@Override
	protected int getContentResources() {
		return R.layout.zpb_audit_action_sheet_layout;
	}

	@Override
	protected ActionSheetType getActionSheetType() {
		return ActionSheetType.Custom;
	}

	@Override
	protected void onCreateActionSheet(ViewActionSheet actionSheet) {
	}

	// 初始化数据
	private void init() {
		mDistrictList = (ListView) mContentView.findViewById(R.id.job_district_selector_list);
		mAreaList = (ListView) mContentView.findViewById(R.id.job_area_selector_list);

		myLocalGroup = (LinearLayout) mContentView.findViewById(R.id.my_local_group);
		myLocalBtn = (Button) mContentView.findViewById(R.id.district_local_btn);

		myLocalBtn.setOnClickListener(new ButtonOnClick());
		myLocalGroup.setVisibility(View.GONE);

		mDistrictAdapter = new JobDistrictSelectorAdapter<JobDistrictVo>(this);
		mDistrictList.setAdapter(mDistrictAdapter);
		mDistrictList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

				WmdaAgent.onItemClick(parent, view, position, id);
				JobDistrictVo vo = mDistrictAdapter.getData().get(position);
				curreDistrictVo = vo;
				mCurrentPosition = position;
				// The busy indicator is cleared in both the success and the error callback of
				// getAreaStrTask.
				setOnBusy(true);
				getAreaStrTask(vo.getDistrictId(), ZpBAreaStrTask.GET_JOB_DISTRICT_LIST_DATA2);
			}
		});

		mAreaAdapter = new JobDistrictSelectorAdapter<JobDistrictVo>(this);
		mAreaList.setAdapter(mAreaAdapter);
		mAreaList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

				WmdaAgent.onItemClick(parent, view, position, id);
				JobDistrictVo vo = mAreaAdapter.getData().get(position);
				if (vo != null) {
					// The chosen area's coordinates, id and name are stored as the district's
					// commerial group fields. The district's own id and name stay as loaded.
					curreDistrictVo.setLatitude(vo.getLatitude());
					curreDistrictVo.setLongitude(vo.getLongitude());
					curreDistrictVo.setCommerialGroupId(vo.getDistrictId());
					curreDistrictVo.setCommerialGroupName(vo.getDistrictName());
				}

				// The launching intent is reused as the result, so the caller gets back its own
				// extras plus "resultVo".
				setResult(RESULT_OK, getIntent().putExtra("resultVo", curreDistrictVo));
				finish();
			}
		});

		this.setOnBusy(true);
		// First request: the district list of cid goes to the left list through loadLeftData.
		getAreaStrTask(cid, ZpBAreaStrTask.GET_JOB_DISTRICT_LIST_DATA1);
	}

	/**
	 * Replaces mBAreaStrTask on every call and posts with the given id and type. The result is
	 * observed on the main thread, and the subscription goes through addDisposable. An empty or
	 * null response data only clears the busy state.
	 */
	public void getAreaStrTask(int cid, final String currentType) {
		mBAreaStrTask = new ZpBAreaStrTask();
		mBAreaStrTask.setLocalCityId(cid);

		mBAreaStrTask.setCurrentLine(currentType);
		addDisposable(mBAreaStrTask.method("POST").exec().observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<IBaseResponse<String>>() {
			@Override
			public void accept(IBaseResponse<String> response) throws Exception {
				setOnBusy(false);
				if (response != null && !TextUtils.isEmpty(response.getData())) {
					String responseString = response.getData();
					// The type is read from the field, not from currentType, so it always reflects
					// the most recently started task.
					if (ZpBAreaStrTask.GET_JOB_DISTRICT_LIST_DATA1.equals(mBAreaStrTask.getCurrentLine())) {
						loadLeftData(responseString);
					} else if (ZpBAreaStrTask.GET_JOB_DISTRICT_LIST_DATA2.equals(mBAreaStrTask.getCurrentLine())) {
						loadRightData(responseString);
					}

				}
			}
		}, new Consumer<Throwable>() {
			@Override
			public void accept(Throwable throwable) throws Exception {
				setOnBusy(false);
				ErrorResultHelper.showErrorMsg(throwable);
			}
		}));

	}

	public void loadLeftData(String data) {
		ArrayList<JobDistrictVo> t = AddressParse.getDistrictListAnalyzer(data);
		mDistrictAdapter.setData(t);
		mDistrictAdapter.notifyDataSetChanged();
	}

	/**
	 * Makes the right list visible and tells the district adapter which position was clicked. A
	 * district with no sub-areas (size 0) is returned at once, without an area step.
	 */
	public void loadRightData(String data) {
		ArrayList<JobDistrictVo> t = AddressParse.getDistrictListAnalyzer(data);
		mAreaList.setVisibility(View.VISIBLE);
		mDistrictAdapter.notifyDataSetChanged(mCurrentPosition);
		if (t.size() >= 1) {
			mAreaAdapter.setData(t);
			mAreaAdapter.notifyDataSetChanged();
		} else {

			setResult(RESULT_OK, getIntent().putExtra("resultVo", curreDistrictVo));
			finish();
		}
	}

	// 设置数据并返回
	private void setSelectedResult() {
		// Builds the result from disName/disId and creates a new JobDistrictVo when no district
		// was clicked yet.
		if (curreDistrictVo == null) {
			curreDistrictVo = new JobDistrictVo();
		}
		curreDistrictVo.setDistrictName(disName);
		curreDistrictVo.setDistrictId(NumberUtils.parseInt(disId));

		// The commerial group fields are overwritten only when bussName has text. With bussName
		// "", whatever an earlier area selection set is kept.
		if (!StringUtils.isBlank(bussName) && !StringUtils.isEmpty(bussName)) {
			curreDistrictVo.setCommerialGroupName(bussName);
			curreDistrictVo.setCommerialGroupId(NumberUtils.parseInt(bussId));
		}

		setResult(RESULT_OK, getIntent().putExtra("resultVo", curreDistrictVo));
        finish();
	}

	private class ButtonOnClick implements View.OnClickListener {
		@Override
		public void onClick(View v) {

			WmdaAgent.onViewClick(v);
			if (v.getId() == R.id.district_local_btn) {
				setSelectedResult();
			}
		}

	}

	@Override
	protected String getDefaultTitleName() {
		return "工作区域";
	}

}
