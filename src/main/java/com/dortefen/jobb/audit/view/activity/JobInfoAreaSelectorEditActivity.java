/*
 * Lets the user pick a workplace address by moving a Baidu map, tapping a nearby-place list or
 * searching by keyword, then returns the chosen location to the caller. Each map pan
 * reverse-geocodes the map centre into a list of nearby places, while typed text drives a
 * suggestion search scoped to the current city name. Choosing a list entry moves the map, then
 * calls saveCurrentMap, which sets isReturn and posts the point to GetLocationCityInfoTask. The
 * parsed city, area and business ids are merged into resultVo, and the screen finishes with that
 * result only while isReturn is still set. The requestMoveCenter flag suppresses the lookup for
 * one programmatic map move, and one adapter serves both lists depending on whether the search box
 * holds text.
 */
package com.dortefen.jobb.audit.view.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BaiduMapOptions;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.baidu.mapapi.search.sug.OnGetSuggestionResultListener;
import com.baidu.mapapi.search.sug.SuggestionResult;
import com.baidu.mapapi.search.sug.SuggestionSearch;
import com.baidu.mapapi.search.sug.SuggestionSearchOption;
import com.dortefen.api.zp.permission.IPermissionCallback;
import com.dortefen.api.zp.permission.ZpPermission;
import com.dortefen.api.zp.trace.ZpTrace;
import com.dortefen.hrg.utils.log.Logger;
import com.dortefen.hrg.zpb.zrequest.bean.IBaseResponse;
import com.dortefen.jobb.audit.R;
import com.dortefen.jobb.audit.base.RxActivity;
import com.dortefen.jobb.audit.interfaces.ZpBAuditProxy;
import com.dortefen.jobb.audit.task.GetLocationCityInfoTask;
import com.dortefen.jobb.audit.utils.ErrorResultHelper;
import com.dortefen.client.core.utils.NumberUtils;
import com.dortefen.jobb.audit.view.adapter.SearchPoiAdapter;
import com.dortefen.jobb.audit.view.widgets.IMHeadBar;
import com.dortefen.jobb.audit.vo.CFWubaLocationBaseModel;
import com.dortefen.jobb.audit.vo.JobAreaVo;
import com.dortefen.jobb.audit.vo.JobDistrictVo;
import com.dortefen.jobb.audit.vo.JobFilterJobVo;
import com.dortefen.jobb.audit.vo.SearchPoiItem;
import com.dortefen.wand.spi.android.ServiceProvider;
import com.dortefen.wmda.autobury.WmdaAgent;
import com.dortefen.zpb.platform.api.location.IZPBLocationObserver;
import com.dortefen.zpb.platform.api.location.ZPBSafetyLocation;
import com.dortefen.zpb.platform.api.location.ZPLocation;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class JobInfoAreaSelectorEditActivity extends RxActivity implements
		BaiduMap.OnMapClickListener,
        OnGetGeoCoderResultListener,
		IMHeadBar.IOnBackClickListener,
		View.OnClickListener {

	public static final String TAG = "PublishAreaSelectorEditActivity";
	private MapView mMapView;
	private BaiduMap mBaiduMap;
    private GeoCoder mSearch;
	private ReverseGeoCodeOption mReverseGeoCodeOption;
	private RecyclerView searchLV, searchListLV;
	private LinearLayout ll_searchContainer;
	private RelativeLayout searchEmpty;
	private FrameLayout ll_mapcontainer;
	private TextView localNameCancle;
	private EditText localNameET;
	/**
	 * Set only by saveCurrentMap and cleared when a city lookup fails or is skipped. While it is
	 * true, a successful lookup finishes the screen with resultVo, and busy-state changes are
	 * applied.
	 */
	private boolean isReturn;  //是否返回

	/**
	 * Accumulates the answer sent back as the "resultVo" extra. It starts empty and is replaced by
	 * a copy of the incoming vo when that copy is not null.
	 */
	private JobAreaVo resultVo = new JobAreaVo();
	private IMHeadBar mHeadBar;
	private ImageView resetImg;
	/**
	 * When true, the next onMapStatusChangeFinish skips its reverse geocode and resets this flag,
	 * so one map move does not rebuild the nearby list.
	 */
	private boolean requestMoveCenter;
	private JobFilterJobVo currentCityVo = new JobFilterJobVo();  //当前选中的城市信息
	private JobDistrictVo currentAreaVo = new JobDistrictVo();  //当前选中的区域信息
	private int from = 0;
	private SuggestionSearch mSuggestionSearch;
	/**
	 * poiItems holds nearby places from the latest reverse geocode, and searchItems holds the
	 * latest suggestion results. The shared adapter shows searchItems while the search box has
	 * text and poiItems otherwise.
	 */
	private List<SearchPoiItem> poiItems = new ArrayList<SearchPoiItem>();
	private List<SearchPoiItem> searchItems = new ArrayList<SearchPoiItem>();
	private SearchPoiAdapter searchAdapter;
	/**
	 * currentPoi is the first nearby place or the tapped one, and currentSearch is the tapped
	 * suggestion. saveCurrentMap reads one of them depending on whether the search box is empty.
	 */
	private SearchPoiItem currentPoi;
	private SearchPoiItem currentSearch;
	private JobAreaVo vo;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// If the proxy call or SDK initialisation throws, the screen closes before any view or map
		// object is created.
		try {
			ServiceProvider.getService(ZpBAuditProxy.class).locationHookSwitch(true);
			SDKInitializer.initialize(this.getApplicationContext());
		} catch (Exception e) {
			finish();
			return;
		}
		Intent intent = getIntent();
		if(intent.hasExtra("vo") && intent.getSerializableExtra("vo") instanceof JobAreaVo){
			vo = (JobAreaVo) intent.getSerializableExtra("vo");
			if(vo != null) {
				// Only positive ids and coordinates and non-empty names are copied into
				// currentAreaVo, so missing fields keep their defaults.
				if (vo.copy() != null) {
					resultVo = vo.copy();
				}

				if (vo.getDispLocalId() > 0) {
					currentAreaVo.setDistrictId(vo.getDispLocalId());
				}
				if (!TextUtils.isEmpty(vo.getDispLocalName())) {
					currentAreaVo.setDistrictName(vo.getDispLocalName());
				}
				if (vo.getBussId() > 0) {
					currentAreaVo.setCommerialGroupId(vo.getBussId());
				}
				if (!TextUtils.isEmpty(vo.getBussName())) {
					currentAreaVo.setCommerialGroupName(vo.getBussName());
				}

				if (vo.getLongitude() > 0) {
					currentAreaVo.setLongitude(vo.getLongitude());
				}

				if (vo.getLatitude() > 0) {
					currentAreaVo.setLatitude(vo.getLatitude());
				}
			}
		}

		if(intent.hasExtra("from")){

			String s = intent.getSerializableExtra("from").toString();
			if(!TextUtils.isEmpty(s)){

				try{

					// An unparseable value is caught and from stays 0.
					from = NumberUtils.parseInt(s);
				}catch (NumberFormatException e){

					e.printStackTrace();
				}
			}
		}

		setContentView(R.layout.zpb_audit_area_selector_with_map_edit);
		initializeView();
		ZpTrace.build(
				this,
				"zpb_audit_company_workplace_mapedit_show",
				"zp_b_enterprise_audit")
				   .trace();
	}
	
	private void initializeView() {

		mHeadBar = (IMHeadBar) findViewById(R.id.job_jobmodify_area_selector_headbar);
		mHeadBar.setOnBackClickListener(this);
		mHeadBar.setTitle("公司地址");
		// The incoming city name becomes the scope of keyword suggestions until a city lookup
		// reports a different city id.
		if (vo != null && vo.getCityId() > 0){

			currentCityVo = new JobFilterJobVo();
			currentCityVo.setmId(String.valueOf(vo.getCityId()));
			currentCityVo.setmName(vo.getCityName());
		}

		ll_searchContainer = findViewById(R.id.layout_address_search_container);
		resetImg = findViewById(R.id.layout_reset_container);
		resetImg.setOnClickListener(this);
		ll_mapcontainer = findViewById(R.id.ll_mapcontainer);
		// ll_mapcontainer must be found before this call, because handlerBaiduMap adds the map
		// view and marker to it. initSearchView runs afterwards and creates the adapter used by
		// the search callbacks.
		initBaiduMap();
		initSearchView();

	}

	/**
	 * Map gestures are disabled and the cancel button is shown while the search box is focused or
	 * holds text. Gestures are restored only when the box is both unfocused and empty.
	 */
	private void switchGesture(){
		if (!localNameET.hasFocus() && TextUtils.isEmpty(localNameET.getText())){
			mBaiduMap.getUiSettings().setAllGesturesEnabled(true);
			localNameCancle.setVisibility(View.GONE);
		}else {
			mBaiduMap.getUiSettings().setAllGesturesEnabled(false);
			localNameCancle.setVisibility(View.VISIBLE);
		}

	}

	private void initSearchView() {
		localNameET = findViewById(R.id.job_local_name_txt);
		localNameET.setOnClickListener(this);
		localNameET.setOnFocusChangeListener((v, hasFocus) -> {
			switchGesture();
			if (hasFocus){
				ZpTrace.build(
						this,
						"zpb_audit_company_workplace_mapedit_search_click",
						"zp_b_enterprise_audit")
						.trace();

				ll_searchContainer.setVisibility(View.VISIBLE);
				// Opening the search panel with an empty box hides the result list, so only the
				// nearby list inside the container shows.
				if (TextUtils.isEmpty(localNameET.getText().toString().trim())){

					searchListLV.setVisibility(View.GONE);
				}else {

					searchListLV.setVisibility(View.VISIBLE);
				}
			}else {

				ll_searchContainer.setVisibility(View.GONE);
			}
		});

		localNameCancle = findViewById(R.id.search_locaion_cancle);
		localNameCancle.setOnClickListener(this);

		searchLV = findViewById(R.id.search_locaion_list);

		searchListLV = findViewById(R.id.search_location_search_list);
		searchEmpty = findViewById(R.id.search_location_list_empty);
		searchLV.setLayoutManager(new LinearLayoutManager(this));
		searchListLV.setLayoutManager(new LinearLayoutManager(this));
		// Both RecyclerViews share this adapter, so setData on it changes what either list
		// displays.
		searchAdapter = new SearchPoiAdapter(pageInfo(), this);
		searchLV.setAdapter(searchAdapter);
		searchListLV.setAdapter(searchAdapter);

		// The list is chosen by whether the search box has text, matching the data the adapter was
		// last given. Positions outside that list are ignored.
		searchAdapter.setOnItemClickListener((parent, position, item) -> {
			if(!TextUtils.isEmpty(localNameET.getText())){
				if(position < 0 || position >= searchItems.size()){
					return;
				}
				ZpTrace.build(
						this,
						"zpb_audit_company_workplace_map_search_item_click",
						"zp_b_enterprise_audit")
						.trace();

				SearchPoiItem sourcePoi = searchItems.get(position);
				// Suggestions that carried no point are skipped here when their lat and log are
				// both 0.
				if (sourcePoi.lat == 0 && sourcePoi.log == 0) {
					return;
				}
				currentSearch = sourcePoi;
				localNameET.clearFocus();
				hideKeyboard(localNameET);
				LatLng latLng = new LatLng(sourcePoi.lat, sourcePoi.log);
				mBaiduMap.setMapStatus(MapStatusUpdateFactory.newLatLng(latLng));
			}else {
				if(position < 0 || position >= poiItems.size()){
					return;
				}
				ZpTrace.build(
						this,
						"zpb_audit_company_workplace_map_location_item_click",
						"zp_b_enterprise_audit")
						.trace();

				SearchPoiItem sourcePoi = poiItems.get(position);
				currentPoi = sourcePoi;
				// Moving to a nearby place that is already listed should not trigger a new reverse
				// geocode, so the next map-move completion is told to skip it.
				requestMoveCenter = true;
				LatLng latLng = new LatLng(sourcePoi.lat, sourcePoi.log);
				mBaiduMap.setMapStatus(MapStatusUpdateFactory.newLatLng(latLng));
			}
			
			// Reached only after a valid selection, since the invalid cases return earlier. The
			// selection starts the city lookup that may close the screen.
			saveCurrentMap();
		});
		initTextChangedEvent();
	}

	/**
	 * 搜索框的改变事件
	 */
	private void initTextChangedEvent() {
		// Each edit re-evaluates gestures. Non-empty trimmed text sends a suggestion request,
		// whose results arrive in the listener set in initBaiduMap.
		localNameET.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
									  int count) {
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
										  int after) {
			}


			@Override
			public void afterTextChanged(Editable s) {
				Logger.d(TAG, "localNameET--afterTextChanged--:" + s.toString());
				String town = s.toString().trim();
				switchGesture();
				if (!TextUtils.isEmpty(town)) {

					mSuggestionSearch.requestSuggestion((new SuggestionSearchOption())
							.city(currentCityVo.getmName()).keyword(town));
				} else {
					searchEmpty.setVisibility(View.GONE);

					// When the box is cleared while focused, the result list is hidden. Otherwise
					// it stays visible.
					if (localNameET.hasFocus()){

						searchListLV.setVisibility(View.GONE);
					}else {

						searchListLV.setVisibility(View.VISIBLE);

					}
				}
			}
		});
	}


	public static void hideKeyboard(View v) {
		if (v == null)
			return;
		InputMethodManager imm = (InputMethodManager) v.getContext()
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		// The keyboard is hidden only when the input method reports itself active. A null view is
		// ignored.
		if (imm.isActive()) {
			imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
		}
	}


	private void initBaiduMap() {
		double latitude = 39.963175;  //纬度
		double longtitude = 116.400244;  //经度

		// A supplied point is used only when 0 < latitude <= 90 and 0 < longitude <= 180.
		// Otherwise the fixed default point is shown, and the device location is requested if
		// permission is granted.
		if(vo != null && vo.latitude > 0 && vo.longitude > 0 && vo.longitude <= 180 && vo.latitude <= 90){

			latitude = vo.latitude;
			longtitude = vo.longitude;
			requestMoveCenter = false;
			Logger.d(TAG, "initBaiduMap()外部传入的经纬度--》" + "latitude:" + latitude + ",longtitude:" + longtitude);
		}else {

			Logger.d(TAG,"获取当前定位城市");
			// requestMoveCenter becomes true so that moving to the default point does not trigger
			// a lookup. A supplied point leaves it false, so its first move-finish
			// reverse-geocodes it.
			checkoutLocationPermission();
			requestMoveCenter = true;
		}


		handlerBaiduMap(latitude,longtitude);

		mBaiduMap.setOnMapStatusChangeListener(new BaiduMap.OnMapStatusChangeListener() {
			@Override
			public void onMapStatusChangeStart(MapStatus mapStatus) {

			}

			@Override
			public void onMapStatusChangeStart(MapStatus mapStatus, int i) {

			}

			@Override
			public void onMapStatusChangeFinish(MapStatus mapStatus) {
				// Only the completion of a map move triggers a lookup, using the centre of the
				// visible bounds. Programmatic moves from setMapStatus also arrive here.
				if (!requestMoveCenter) {

					if (mapStatus != null && mapStatus.bound != null && mapStatus.bound.getCenter() != null) {
						Logger.d(TAG,"onMapStatusChangeFinish具体的经纬度--》mapStatus.bound.getCenter().latitude：" + mapStatus.bound.getCenter().latitude
							+ ",mapStatus.bound.getCenter().longitude:" + mapStatus.bound.getCenter().longitude);
						upDateMapLocation(mapStatus.bound.getCenter().latitude, mapStatus.bound.getCenter().longitude);
					}
				} else {
					requestMoveCenter = false;
				}


				if (mapStatus == null) {
					Logger.d(TAG,"mapStatus == null");
				} else if (mapStatus.bound == null) {
					Logger.d(TAG,"mapStatus.bound == null");
				} else if (mapStatus.bound.getCenter() == null) {
					Logger.d(TAG,"mapStatus.bound.getCenter() == null");
				}
			}

			@Override
			public void onMapStatusChange(MapStatus mapStatus) {

			}
		});

        // Results arrive asynchronously and may come after the text has changed.
        mSuggestionSearch = SuggestionSearch.newInstance();
        OnGetSuggestionResultListener listener = new OnGetSuggestionResultListener() {
            public void onGetSuggestionResult(SuggestionResult res) {
                //获取在线建议检索结果
				searchItems.clear();
				// The old results are cleared before rebuilding, so a null result or an empty
				// suggestion list leaves searchItems empty and shows the empty view.
				searchAdapter .notifyDataSetChanged();

				if(res != null) {

					if(res.getAllSuggestions()!=null){
						for (SuggestionResult.SuggestionInfo info : res.getAllSuggestions()){

							SearchPoiItem mSearchPoiItem = new SearchPoiItem();
							mSearchPoiItem.name = info.getKey();
							mSearchPoiItem.address = info.address;
							LatLng latlng = info.pt;
							// A suggestion without a point keeps the SearchPoiItem default
							// coordinates.
							if(latlng != null){

								mSearchPoiItem.log = latlng.longitude;
								mSearchPoiItem.lat = latlng.latitude;
							}
							searchItems.add(mSearchPoiItem);
						}
					}
				}

				if(searchItems.isEmpty()){
					searchEmpty.setVisibility(View.VISIBLE);
					searchListLV.setVisibility(View.GONE);
				}else{
					searchEmpty.setVisibility(View.GONE);
					searchListLV.setVisibility(View.VISIBLE);

					// If the box was emptied before the response arrived, the fresh results are
					// discarded instead of shown.
					String town = localNameET.getText().toString();
					if(!TextUtils.isEmpty(town)){
						searchAdapter.setData(searchItems);
						searchAdapter.setHightlight(town);
					}else{
						searchItems.clear();
						searchAdapter .notifyDataSetChanged();
					}
				}
            }
        };
        mSuggestionSearch.setOnGetSuggestionResultListener(listener);
	}

	/**
	 * 设置百度地图的具体展示内容
	 */
	private void handlerBaiduMap(double latitude,double longtitude){
		// Builds the map view only on the first call and the GeoCoder only when it is still null.
		// Each call stores a new reverse-geocode option with a 500 m radius and centres the map at
		// zoom 17 on the given point.
		LatLng cenpt = new LatLng(latitude, longtitude);
		if (mMapView == null) {
			Logger.d(TAG,"设置百度地图的具体展示内容");
			BaiduMapOptions option = new BaiduMapOptions();
			option.zoomControlsEnabled(false);
			option.scaleControlEnabled(false);

			mMapView = new MapView(this, option);

			mMapView.showScaleControl(false);
			mMapView.showZoomControls(false);

			// The marker is added after the map view, so the FrameLayout draws it above the map at
			// the container centre.
			ll_mapcontainer.addView(mMapView);

			// The map view is added before the marker so the marker stays visible.
			addMapMarker();

			mBaiduMap = mMapView.getMap();
		}

		if (mSearch == null) {
			mSearch = GeoCoder.newInstance();
			mSearch.setOnGetGeoCodeResultListener(this);
		}
		Logger.d(TAG,"通过ReverseGeoCodeOption进行查询");
		// This option object is reused and re-pointed by upDateMapLocation, which does nothing
		// until it exists.
		mReverseGeoCodeOption = new ReverseGeoCodeOption()
				.location(cenpt).newVersion(1).radius(500);
		MapStatusUpdate u = MapStatusUpdateFactory
				.newMapStatus(new MapStatus.Builder().target(cenpt).zoom(17).build());

		mBaiduMap.setMapStatus(u);
	}

	/**
	 * 添加地图的中心点
	 */
	private void addMapMarker() {
		// A fixed pin image in the container centre marks the point that map moves
		// reverse-geocode. The -27 top margin shifts it 27 pixels up.
		ImageView locMarkerView = new ImageView(this);
		locMarkerView
				.setImageResource(R.drawable.zpb_audit_icon_gcoding);
		FrameLayout.LayoutParams locMarkerParam = new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.WRAP_CONTENT,
				FrameLayout.LayoutParams.WRAP_CONTENT);

		locMarkerParam.gravity = Gravity.CENTER;
		locMarkerParam.setMargins(0, -27, 0, 0);

		ll_mapcontainer.addView(locMarkerView, locMarkerParam);
	}

	@Override
	public void onMapPoiClick(MapPoi poi) {

	}

	@Override
	public void onMapClick(LatLng latlng) {
		// Reverse-geocodes the tapped point without moving the map.
		upDateMapLocation(latlng.latitude, latlng.longitude);
	}

	@Override
	public void onGetGeoCodeResult(GeoCodeResult result) {
		//位置地理编码结果
		if (result != null && result.getLocation() != null) {
			upDateMapLocation(result.getLocation().latitude, result.getLocation().longitude);
		}
	}

	/**
	 * Stores the returned point in currentAreaVo and resultVo. It rebuilds poiItems, with the
	 * first place becoming currentPoi, and then requests city and area info for that point. A
	 * result without a location is ignored.
	 */
	@Override
	public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
		//反地理编码结果
		Logger.d(TAG,"ReverseGeoCodeResult");
		if (result.getLocation() != null && mBaiduMap != null) {

			StringBuffer sb = new StringBuffer();
			sb.append("地址反查结果：[");
			sb.append(String.valueOf(result.getLocation().latitude));
			sb.append(",");
			sb.append(String.valueOf(result.getLocation().longitude));
			sb.append("],");
			sb.append("address:");
			sb.append(result.getAddress());
			Logger.e(TAG,sb.toString());
			sb.setLength(0);

			currentAreaVo.setLatitude(result.getLocation().latitude);
			currentAreaVo.setLongitude(result.getLocation().longitude);

			// An empty or missing place list keeps the previous poiItems and currentPoi.
			if(result.getPoiList()!=null && !result.getPoiList().isEmpty()){
				poiItems.clear();
				searchAdapter .notifyDataSetChanged();
				int i = 0;
				while(i<result.getPoiList().size()){
					PoiInfo pi = result.getPoiList().get(i);
					SearchPoiItem mSearchPoiItem = new SearchPoiItem();
					mSearchPoiItem.name = pi.name;
					mSearchPoiItem.address = pi.address;
					LatLng latlng = pi.getLocation();
					if(latlng != null){
						mSearchPoiItem.lat = latlng.latitude;
						mSearchPoiItem.log = latlng.longitude;
					}
					if(i==0){
						currentPoi = mSearchPoiItem;
					}
					poiItems.add(mSearchPoiItem);
					i++;
				}
				// The nearby list is pushed to the adapter only while the search box is empty, so
				// active search results are not replaced.
				if(TextUtils.isEmpty(localNameET.getText())){
					searchAdapter.setData(poiItems);
					searchAdapter.setHightlight("");
				}
			}

			//resultVo从反查结果中获取经纬度
			resultVo.latitude = result.getLocation().latitude;
			resultVo.longitude = result.getLocation().longitude;

			// Whenever isReturn is already set from an earlier selection, this lookup can also
			// finish the screen.
			getLocationInfoByWuba(result.getLocation());
		}
	}

	/**
	 * 根据经纬度获取58的城市信息
	 */
	private void getLocationInfoByWuba(final LatLng latLng){
		// Only coordinates with 0 < longitude <= 180 and 0 < latitude <= 90 are sent. Anything
		// else, including a search item with no point, returns without a request, so isReturn
		// is cleared and the screen does not close.
		if (latLng == null || latLng.longitude <= 0 || latLng.latitude <= 0 || latLng.longitude > 180.0 || latLng.latitude > 90){
			isReturn = false;
			return;
		}

		// The subscription goes through addDisposable. The success path parses the response data
		// string, and the error path shows the error and clears isReturn.
		addDisposable(new GetLocationCityInfoTask(latLng.longitude, latLng.latitude)
						.method("POST")
						.exec()
						.subscribe(new Consumer<IBaseResponse<String>>() {
									   @Override
									   public void accept(IBaseResponse<String> baseResponse)
											   throws Exception {

										   // Busy state only changes when the request was started
										   // by a selection, because setOnBusyCondition checks
										   // isReturn.
										   setOnBusyCondition(false);

										   if (baseResponse == null){
										   	   return;
										   }

										   // An empty data string or malformed JSON yields null,
										   // and nothing further happens.
										   CFWubaLocationBaseModel model = deserialization(baseResponse.getData(),latLng);

										   if (model != null){

											   checkLocationSearchResult(model);
										   }

									   }
								   }, new Consumer<Throwable>() {
									   @Override
									   public void accept(Throwable throwable)
											   throws Exception {
										   setOnBusyCondition(false);
										   ErrorResultHelper.showErrorMsg(throwable);
										   isReturn = false;

									   }
								   }

						));
	}

	/***
	 * 根据是否为「保存前获取的地址信息」来设置忙碌条件
	 * @param isSet 是否设置忙碌条件
	 */
	private void setOnBusyCondition(boolean isSet){

		// Busy-state changes are ignored for lookups that do not finish the screen.
		if (!isReturn){
			return;
		}
		setOnBusy(isSet);
	}

	/**
	 * 将表示定位结果的JSONObject转成CFWubaLocationBaseModel
	 */
	private CFWubaLocationBaseModel deserialization(String jsonStr, LatLng latLng) {
		// Copies the queried point into a new model, then reads the "city", "area" and "buss"
		// objects. Each part is used only when its object has exactly three keys. For example,
		// {"city":{"dislocalid":5,"listname":"x","localname":"y"}} sets cityId "5", cityCode "x"
		// and cityName "y". Other parts keep their defaults.
		if (TextUtils.isEmpty(jsonStr)){

			return null;
		}

		try {
			CFWubaLocationBaseModel wubaLocationBaseModel = new CFWubaLocationBaseModel();
			wubaLocationBaseModel.setLatitude(latLng.latitude);
			wubaLocationBaseModel.setLongtitude(latLng.longitude);
			JSONObject localObj = new JSONObject(jsonStr);
			//城市
			JSONObject cityJo = localObj.optJSONObject("city");
			// A missing "dislocalid" makes optInt return 0, so the id becomes "0".
			if(cityJo != null && cityJo.length() == 3){
				wubaLocationBaseModel.setCityId(String.valueOf(cityJo.optInt("dislocalid")));
				wubaLocationBaseModel.setCityCode(cityJo.optString("listname"));
				wubaLocationBaseModel.setCityName(cityJo.optString("localname"));
			}

			//区域
			JSONObject areaJo = localObj.optJSONObject("area");
			if(areaJo != null && areaJo.length() == 3){
				wubaLocationBaseModel.setAreaId(String.valueOf(areaJo.optInt("dislocalid")));
				wubaLocationBaseModel.setAreaCode(areaJo.optString("listname"));
				wubaLocationBaseModel.setAreaName(areaJo.optString("localname"));
			}

			//商圈
			JSONObject bizJo = localObj.optJSONObject("buss");
			if(bizJo != null && bizJo.length() == 3){
				wubaLocationBaseModel.setBussId(String.valueOf(bizJo.optInt("dislocalid")));
				wubaLocationBaseModel.setBussCode(bizJo.optString("listname"));
				wubaLocationBaseModel.setBussName(bizJo.optString("localname"));
			}

			return wubaLocationBaseModel;
		} catch (JSONException e) {
			e.printStackTrace();
		}

		return null;
	}

	/**
	 * 根据解析后的资源类对象，判断请求的资源（定位|搜索）状态
	 * @param model 定位结果
	 */
	private void checkLocationSearchResult(CFWubaLocationBaseModel model) {

		// An empty city id or "0" keeps the current city. A different id replaces currentCityVo,
		// which changes the scope of later suggestion searches, and updates the city in resultVo.
		if(null != model) {

			//判断城市是否更改
			if(!TextUtils.isEmpty(model.getCityId()) && !"0".equals(model.getCityId())) {

				if (!currentCityVo.getmId().equals(model.getCityId())) {
					currentCityVo = new JobFilterJobVo();
					currentCityVo.setmId(model.getCityId());
					currentCityVo.setmName(model.getCityName());

					// If the id string does not parse as an int, the caught exception leaves
					// cityid at 0.
					int cityid = 0;
					if(!TextUtils.isEmpty(model.getCityId())){

						try{

							cityid = Integer.parseInt(model.getCityId());

						}catch (Exception e){
							e.printStackTrace();
						}
					}

					resultVo.setCityId(cityid);
					resultVo.setCityName(model.getCityName());

					Logger.e(TAG, "城市名称更改为:" + currentCityVo.getmName() + "--cityiD:" + currentCityVo.getmId());
				}
			}
			parse58LocationResp(model);

		}
	}

	/**
	 * Overwrites the area and business fields in currentAreaVo and resultVo with the looked-up
	 * values, even when the lookup returned none. Coordinates are written to resultVo only when
	 * positive.
	 */
	private void parse58LocationResp(CFWubaLocationBaseModel model) {
		currentAreaVo.setCityId(model.getCityIDInt());
		currentAreaVo.setCommerialGroupId(model.getBussIDInt());
		currentAreaVo.setCommerialGroupName(model.getBussName());

		//区域
		currentAreaVo.setDistrictId(model.getAreaIDInt());
		currentAreaVo.setDistrictName(model.getAreaName());
		currentAreaVo.setLatitude(model.getLatitude());  //纬度
		currentAreaVo.setLongitude(model.getLongtitude()); //经度

		//区域
		resultVo.setDispLocalName(currentAreaVo.getDistrictName());
		resultVo.setDispLocalId(currentAreaVo.getDistrictId());

		//区域地址经纬度
		if (currentAreaVo.getLatitude() > 0.00){

			resultVo.setLatitude(currentAreaVo.getLatitude());
		}

		if (currentAreaVo.getLongitude() > 0.00){

			resultVo.setLongitude(currentAreaVo.getLongitude());
		}
		//商圈
		resultVo.setBussId(currentAreaVo.getCommerialGroupId());
		resultVo.setBussName(currentAreaVo.getCommerialGroupName());

		//定位成功之后才回传结果
		if (isReturn){

			// The result is returned only after a lookup that a selection started has succeeded.
			Intent mIntent = new Intent();
			mIntent.putExtra("resultVo", resultVo);

			setResult(Activity.RESULT_OK, mIntent);
			finish();
		}

	}

	@Override
	public void onBackClick(View view) {
		ZpTrace.build(
				this,
				"zpb_audit_company_workplace_map_backbtn_click",
				"zp_b_enterprise_audit")
				   .trace();
		hideKeyboard(localNameET);
		finish();
	}


	/**
	 * Points where either coordinate is exactly 0 are skipped. The lookup needs the GeoCoder and
	 * option built by handlerBaiduMap, and its answer arrives in onGetReverseGeoCodeResult.
	 */
	private void upDateMapLocation(double latitude, double longitude) {

		if(latitude == 0.0 || longitude == 0.0){

			return;
		}

		if (mSearch != null && mReverseGeoCodeOption != null) {
			Logger.d(TAG,"upDateMapLocation更新当前的位置" + "latitude:" + latitude + ",longitude:" + longitude);
			LatLng latLng = new LatLng(latitude, longitude);
			mSearch.reverseGeoCode(mReverseGeoCodeOption.location(latLng)
									.newVersion(1).radius(500));
		}
	}


	@Override
	public void onClick(View v) {
		WmdaAgent.onViewClick(v);
		if(v.getId() == R.id.search_locaion_cancle){

			ZpTrace.build(
					this,
					"zpb_audit_company_workplace_mapedit_cancle_click",
					"zp_b_enterprise_audit")
					.trace();

			// Clearing the text fires afterTextChanged, which hides the empty view. The adapter is
			// then switched back to the nearby list with no highlight.
			localNameET.setText("");
			localNameET.setFocusable(true);
			localNameET.clearFocus();
			hideKeyboard(localNameET);
			searchAdapter.setData(poiItems);
			searchAdapter.setHightlight("");
		}else if (v.getId() == R.id.layout_reset_container){

			// The reset button recentres on the device location, but only after the permission
			// request is granted.
			checkoutLocationPermission();
		}
	}

	/**
	 * 保存地址列表中当前选中的地址
	 */
	public void saveCurrentMap(){

		// With text in the box the tapped suggestion is used, otherwise the current nearby place.
		// If that item is null, nothing is saved and isReturn is left unchanged.
		SearchPoiItem sourcePoi = null;
		if(!TextUtils.isEmpty(localNameET.getText())){
			sourcePoi = currentSearch;
		}else {
			sourcePoi = currentPoi;
		}

		if(sourcePoi != null){

			resultVo.placeName = sourcePoi.name;
			resultVo.placeAddress = sourcePoi.address;
			resultVo.setAddress(sourcePoi.address);

			//搜索列表中当前选中的地址的经纬度
			LatLng latLng = new LatLng(sourcePoi.lat, sourcePoi.log);
			// isReturn is set before the request so that the response finishes the screen. A point
			// outside the accepted range clears it again immediately.
			isReturn = true;
			getLocationInfoByWuba(latLng);
		}


	}

	/**
	 * Releases the map view, GeoCoder and suggestion search, then switches the location hook off
	 * to pair with onCreate.
	 */
	@Override
	protected void onDestroy() {
		// 在activity执行onDestroy时执行mMapView.onDestroy()，实现地图生命周期管理
		if(mMapView != null){
			mMapView.onDestroy();
		}

		if(mSearch != null){
			mSearch.destroy();
		}

		if (mSuggestionSearch != null){
			mSuggestionSearch.destroy();
		}
		ServiceProvider.getService(ZpBAuditProxy.class).locationHookSwitch(false);
		super.onDestroy();

	}

	/**
	 * onResume and onPause forward to the map view so it follows the activity lifecycle.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		//在activity执行onResume时执行mMapView.onResume ()，实现地图生命周期管理
		mMapView.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
		//在activity执行onPause时执行mMapView.onPause ()，实现地图生命周期管理
		mMapView.onPause();
	}

	/**
	 * 校验位置信息的相关权限
	 */
	private void checkoutLocationPermission() {
		// Requests fine and coarse location permission. The location fetch runs only when every
		// permission is granted, and denial or cancel does nothing.
		ZpPermission.requestPermission(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
				Manifest.permission.ACCESS_COARSE_LOCATION}, new IPermissionCallback() {
			@Override
			public void onGranted(boolean allGranted) {
				if (allGranted){

					getCurLocation();
				}
			}

			@Override
			public void onDenied(List<String> deniedPermissions) {
			}

			@Override
			public void onCancel() {
			}
		});
	}

	/*
	 * 获取当前定位位置
	 */
	public void getCurLocation(){

		// On success the map moves to the device point and that point is reverse-geocoded. On
		// failure requestMoveCenter is cleared so the next map move is looked up.
		ZPLocation.getZPLocationApi().getIZPLocationObserver(this, new IZPBLocationObserver() {
			@Override
			public void onSuccess(ZPBSafetyLocation zpbSafetyLocation) {

				if (zpbSafetyLocation != null){
					LatLng latLng = new LatLng(zpbSafetyLocation.lat, zpbSafetyLocation.lon);

					mBaiduMap.setMapStatus(MapStatusUpdateFactory.newLatLng(latLng));

					upDateMapLocation(zpbSafetyLocation.lat,zpbSafetyLocation.lon);
				}
			}

			@Override
			public void onFail(ZPBSafetyLocation zpbSafetyLocation) {
				requestMoveCenter = false;
			}
		});
	}

	public static int dp2px(Context context, float ph){
		DisplayMetrics dm = context.getResources().getDisplayMetrics();
		// The scale factor is densityDpi / 160. For example, 10 dp at 480 dpi gives 3.0 × 10 = 30
		// px, and the cast truncates any fraction.
		float density = (float)dm.densityDpi / DisplayMetrics.DENSITY_DEFAULT;
		int px = (int)(ph * density);
		return px;
	}

}
