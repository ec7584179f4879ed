/*
 * Lets the user pick a city, either from a letter-indexed list or with a one-tap located-city
 * button, and returns it to the caller as an activity result. onCreate builds the views first.
 * initData then marks the sheet busy, requests the city list through CityProxy and fills the
 * button from saved preferences. The list arrives in onResponse, which sorts it and loads it into
 * the view. A row tap is resolved back to a City by name, and both paths end in setSelectedResult,
 * which sets RESULT_OK and finishes.
 */
package com.dortefen.bangjob.common.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.dortefen.bangbang.uicomponents.IMButton;
import com.dortefen.bangbang.uicomponents.actionsheets.ActionSheetType;
import com.dortefen.bangbang.uicomponents.actionsheets.ViewActionSheet;
import com.dortefen.bangbang.uicomponents.custom.lettersortlist.IMLetterSortView;
import com.dortefen.bangbang.uicomponents.custom.lettersortlist.LetterSortEntity;
import com.dortefen.bangbang.uicomponents.custom.lettersortlist.NoneSort;
import com.dortefen.bangjob.R;
import com.dortefen.bangjob.common.model.vo.CityComparator;
import com.dortefen.bangjob.common.proxy.CityProxy;
import com.dortefen.client.core.logger.core.Logger;
import com.dortefen.client.core.utils.StringUtils;
import com.dortefen.client.framework.base.BaseActionSheetActivity;
import com.dortefen.client.framework.base.ProxyEntity;
import com.dortefen.client.framework.protoconfig.module.locationmap.vo.City;
import com.dortefen.client.framework.utils.sp.SpManager;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CityActionSheetActivity extends BaseActionSheetActivity implements View.OnClickListener {
	
	/**
	 * 页面跳转参数Code
	 */
	public static final int REQUEST_CODE = 1;
	
	/**
	 * 页面跳转参数Key 输入参数
	 */
	public static final String EXTRA_KEY_IN = "city_in";
	
	/**
	 * 页面跳转参数Key 输入参数
	 */
	public static final String TITLE_NAME = "title_name";
	
	/**
	 * 页面跳转参数Key 输出参数
	 */
	public static final String EXTRA_KEY_OUT = "city_out";

	private static final String DEFAULT_TITLE_NAME = "工作城市";
	
	/**
	 * 定位得到的城市
	 */
	private City mLocatedCity = null;
	
	/**
	 * 城市Proxy
	 */
	private CityProxy mCityProxy;
	
	/**
	 * 城市List数据
	 */
	private List<City> mCityListData;
	
	/**
	 * 城市列表
	 */
	private IMLetterSortView mCityListView;
	/**
	 * 当前定位的城市
	 */
	private IMButton mSelectBtn;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must run before initData, because getLocateCity writes to mSelectBtn, which is only
		// looked up here.
		initContentView();
		initData();
	}

	private void initData() {
		setOnBusy(true);
		
		//城市列表数据
		mCityProxy = new CityProxy(getProxyCallbackHandler(), this);
		mCityProxy.getCityList(false);
		
		// 读取本地保存的定位城市
		getLocateCity();
	}

    private void getLocateCity() {
		String mCityName = SpManager.getSP().getString("locate_city");
        String mCityId = SpManager.getSP().getString("locate_city_id");
		// A blank saved id replaces both name and id with the fallback values, so a saved name
		// without an id is discarded.
		if (StringUtils.isBlank(mCityId) || StringUtils.isEmpty(mCityId)) {
            mCityName = "北京";
			mCityId = "1";
        }
		mLocatedCity = new City(mCityId, mCityName, "");
		mSelectBtn.setText(mCityName);
		mSelectBtn.setOnClickListener(this);
	}

	private void initContentView() {

		// 搜索结果列表
		mCityListView = (IMLetterSortView) mContentView.findViewById(R.id.common_select_city_activity_lv);
		mCityListView.setSelector(android.R.color.transparent);
		mCityListView.setDivider(null);

		mSelectBtn = (IMButton) mContentView.findViewById(R.id.common_select_city_activity_locate_city);

		mCityListView.setIMLetterSortListener(new IMLetterSortView.IMLetterSortListener() {
			@Override
			public void onItemSelect(Object item, Object sortValue, View itemView) {
				// The sort value is used as a city name and mapped back to a City; a row with no
				// sort value is ignored.
				if (sortValue != null) {
					mCityListView.setSelected((String) sortValue);
					City city = getCityByName((String) sortValue);
					onCitySelected(city);
				}
			}
		});

	}

	private City getCityByName(String name) {
		// Linear scan that returns the first city whose name matches exactly, so duplicate names
		// resolve to the earlier entry in sorted order.
		if (name != null && mCityListData != null) {
			for (City city : mCityListData) {
				if (name.equals(city.getName())) {
					return city;
				}
			}
		}
		return null;
	}

	/**
	 * 城市选择后，返回给界面
	 *
	 * @param city
	 *            选中的城市
	 */
	private void onCitySelected(City city) {
		if (city != null) {
			setSelectedResult(city);
		} else {
			Logger.te(getTag(), "用户选择的城市为空");
		}
	}

	protected void setSelectedResult(City city) {
		// A null city or one with an empty id produces no result, and the sheet stays open.
		if (city != null && !TextUtils.isEmpty(city.getId())) {
			Intent intent = new Intent();
			intent.putExtra(EXTRA_KEY_OUT, city);
			// When the incoming intent carries a sessionId, the city is also put under resultVo
			// and the sessionId is copied into the result.
			if(getIntent().hasExtra("sessionId")){
				intent.putExtra("resultVo",city);
				intent.putExtra("sessionId",getIntent().getStringExtra("sessionId"));
			}
			setResult(RESULT_OK, intent);
			finish();
		}
	}

	@Override
	protected void onResponse(ProxyEntity proxyEntity) {
		super.onResponse(proxyEntity);
		// The busy state clears on every response, including errors and other actions, before the
		// action check.
		setOnBusy(false);
		if (proxyEntity.getAction().equals("city") && proxyEntity.getErrorCode() == 0) {
			mCityListData = (List<City>) proxyEntity.getData();
			// List entries are built in the order CityComparator leaves the cities.
			Collections.sort(mCityListData, new CityComparator());
			if (mCityListData != null) {
				
				List<LetterSortEntity> list = new ArrayList<LetterSortEntity>();
				
				for (City city : mCityListData) {
					LetterSortEntity entity = new LetterSortEntity();
					entity.setContent(city.getName());
					entity.setFirstLetter(city.getLetter());
					list.add(entity);
				}

				mCityListView.loadData(this, list, new NoneSort());
			}
		}
	}

	@Override
	public void onClick(View view) {
		WmdaAgent.onViewClick(view);
		// Only the locate-city button is handled; any other id has no effect.
		switch (view.getId()) {
		case R.id.common_select_city_activity_locate_city:
			setSelectedResult(mLocatedCity);
			break;
		}
	}

	@Override
	protected void onCreateActionSheet(ViewActionSheet viewActionSheet) {

	}

	@Override
	protected ActionSheetType getActionSheetType() {
		return ActionSheetType.Custom;
	}

	@Override
	protected int getContentResources() {
		// This layout must contain common_select_city_activity_lv and the locate button, which
		// initContentView reads through mContentView.
		return R.layout.common_actionsheet_select_city;
	}

	@Override
	protected String getDefaultTitleName() {
		return DEFAULT_TITLE_NAME;
	}

}
