/*
 * Lets the user pick an address from a Baidu map and returns it to the caller as a JobAreaVo.
 * onCreate reads the launch intent and centres the map on a passed-in, last-known or default
 * coordinate. It then wires a reverse geocoder, which turns a coordinate into an address shown in
 * an info window and the search box, and a nearby POI search whose results fill the list. Map
 * panning and edits to the search box each restart those lookups, and the latitude and longitude
 * fields hold the current centre. Choosing a list row or pressing the header's right button asks
 * AddressProxy to resolve the place; onResponse validates the reply, sets it as the activity
 * result and finishes. The state field tracks whether the user is browsing the map, typing a
 * search or has submitted typed text, and it decides both the search keyword and the trace event
 * logged.
 */
package com.dortefen.bangjob.common.view.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BaiduMapOptions;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiNearbySearchOption;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.dortefen.bangbang.uicomponents.IMEditText;
import com.dortefen.bangbang.uicomponents.IMFrameLayout;
import com.dortefen.bangbang.uicomponents.IMHeadBar;
import com.dortefen.bangbang.uicomponents.IMImageView;
import com.dortefen.bangbang.uicomponents.IMListView;
import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangbang.uicomponents.crouton.Crouton;
import com.dortefen.bangbang.uicomponents.crouton.Style;
import com.dortefen.bangbang.uicomponents.utils.InputTools;
import com.dortefen.bangjob.R;
import com.dortefen.bangjob.common.model.config.ReportLogData;
import com.dortefen.bangjob.common.model.imservice.IMLocaltionService;
import com.dortefen.bangjob.common.proxy.AddressProxy;
import com.dortefen.client.framework.base.ProxyEntity;
import com.dortefen.bangjob.common.rx.view.RxActivity;
import com.dortefen.client.core.utils.DensityUtil;
import com.dortefen.bangjob.common.utils.log.Logger;
import com.dortefen.bangjob.common.view.adapter.AddressSearchAdapter;
import com.dortefen.bangjob.job.model.vo.JobAreaVo;
import com.dortefen.bangjob.job.utils.JobPublishParamsCheckUtils;
import com.dortefen.cf.view.annotation.ContentView;
import com.dortefen.cf.view.annotation.ViewInject;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as its own listener for map clicks, geocoder results, list row clicks and the header's
 * right button.
 */
@ContentView(R.layout.activity_address_search)
public class AddressSearchActivity extends RxActivity implements
		BaiduMap.OnMapClickListener, OnGetGeoCoderResultListener,
		AdapterView.OnItemClickListener,
		IMHeadBar.IOnRightBtnClickListener {

	/**
	 * Intent extra keys: a boolean that turns on logging of rejected work places in onResponse,
	 * and the user type string sent with that log.
	 */
	public static final String PARAM_IS_NEED_ADDRESS_LOG = "AddressSearchActivity.param_is_need_address_log";
	public static final String PARAM_ADDRESS_LOG_USER_TYPE = "AddressSearchActivity.param_address_log_user_type";
	/**
	 * Previously chosen area passed in as extra "vo"; its coordinates become the initial map
	 * centre when both are non-zero.
	 */
	private JobAreaVo vo;
	/**
	 * True until the first reverse geocode result arrives; that first result fills the search box
	 * only if it is still empty, and later results always overwrite it.
	 */
	private boolean isFirstEnter = true;
	/**
	 * Current map centre, updated by upDateMapLocation and read by searchNearAddress and
	 * onRightBtnClick.
	 */
	private double latitude = 39.963175; // 初始化的纬度
	private double longitude = 116.400244; // 初始化的经度
	/**
	 * Copied from vo.fromType and the "type" extra in initData.
	 */
	private int fromtype = -1;
	private int currentType = -1;
	private PoiSearch mPoiSearch;
	private List<PoiInfo> poiInfoList;
	private BaiduMap mBaiduMap;
	/**
	 * Layout id of the calling screen, from the "from" extra; initData uses it to pick the header
	 * title.
	 */
	private int from = 0;
	private boolean isNeedAddressLog = false;
	private String addressLogUserType = "";

	/**
	 * The nearby search asks for at most 10 results per page, within SEARCH_RADIUS of the map
	 * centre.
	 */
	private static final int SEARCH_NUM = 10;
	private static final int SEARCH_RADIUS = 100000;

	
	@ViewInject(R.id.job_address_search_header)
	private IMHeadBar job_address_search_header;
	@ViewInject(R.id.map_container)
	private IMFrameLayout map_container;
	@ViewInject(R.id.job_address_search_txt)
	private IMEditText job_address_search_txt;
	@ViewInject(R.id.job_address_search_txt_cancel)
	private IMImageView job_address_search_txt_cancel;

	private MapView mMapView;
	@ViewInject(R.id.list)
	private IMListView list;
	private AddressSearchAdapter adapter;
	private AddressProxy mProxy;
	/**
	 * STATE_MAP: browsing the map, and the nearby search uses a fixed keyword. STATE_SEARCH:
	 * search box focused, and the keyword is the typed text. STATE_INPUT: typed text submitted
	 * with the right button, and searches keep the previous keyword. onResponse logs a different
	 * trace event for each.
	 */
	private static final int STATE_MAP = 0;
	private static final int STATE_SEARCH = 1;
	private static final int STATE_INPUT = 2;
	private int state = STATE_MAP;

	//----------------百度地图GEO定位搜索---------------------
	private ReverseGeoCodeOption mReverseGeoCodeOption;
	/**
	 * Reverse geocoder; it stays null until handlerBaiduMap runs, and upDateMapLocation does
	 * nothing while it is null.
	 */
	private GeoCoder mSearch;
	private PoiNearbySearchOption nearbySearchOption;
	private SDKReceiver mReceiver;
	/**
	 * Order matters: initData must run before initBaiduMap, which reads vo, and initBaiduMap must
	 * run before initListener, which attaches to the mBaiduMap that handlerBaiduMap assigns.
	 */
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Logger.trace("bjob_mapview_show");
		SDKInitializer.initialize(getApplicationContext());
		hideKeyboard();

		initData();

		initBaiduMap();

		initListener();

        //注册 SDK 广播监听者
        initBaiduSDKReceiver();

	}

    /**
     * 构造广播监听类，监听 SDK key 验证以及网络异常广播
     */
    public class SDKReceiver extends BroadcastReceiver {
        /**
         * Matches only the two actions added in initBaiduSDKReceiver and only logs them; nothing
         * on screen changes.
         */
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
Log.d(getTag(), "jon SDKReceiver action: " + action);
            if (action.equals("permission check error")) {
                Logger.w(getTag(), "jon SDKReceiver key 验证出错! 请在 AndroidManifest.xml 文件中检查 key 设置");
			} else if (action.equals("network error")) {
				Logger.w(getTag(), "jon SDKReceiver网络出错");
            }
		}
	}

    /**
     * 初始化SDK key验证sdk广播监听
     */
    private void initBaiduSDKReceiver() {
        //注册广播监听者
        IntentFilter iFilter = new IntentFilter();
        iFilter.addAction("permission check error");
        iFilter.addAction("network error");
        // Registered here in onCreate and unregistered in onDestroy, so the two calls must stay
        // paired.
        mReceiver = new SDKReceiver();
        registerReceiver(mReceiver, iFilter);
    }

	private void initListener() {
		job_address_search_header.setRightButtonVisibility(View.GONE);
		job_address_search_header.setOnRightBtnClickListener(this);
		job_address_search_header.enableDefaultBackEvent(this);
		// Gaining focus switches to STATE_SEARCH: it shows the clear button and the right (submit)
		// button and drops the list's margins to zero. Losing focus does nothing here; the clear
		// button's handler restores the map layout.
		job_address_search_txt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if (hasFocus) {
					if (job_address_search_txt_cancel.getVisibility() == View.GONE) {
						job_address_search_txt_cancel.setVisibility(View.VISIBLE);
					}
					RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) list.getLayoutParams();
					layoutParams.setMargins(0, 0, 0, 0);
					job_address_search_header.setRightButtonVisibility(View.VISIBLE);
					state = STATE_SEARCH;
				}
			}
		});
		
		// Only the end of a pan or zoom is handled: its centre goes through upDateMapLocation,
		// which stores it and reverse-geocodes it.
		mBaiduMap.setOnMapStatusChangeListener(new BaiduMap.OnMapStatusChangeListener() {
			@Override
			public void onMapStatusChangeStart(MapStatus mapStatus) {
			}
			
			@Override
			public void onMapStatusChange(MapStatus mapStatus) {				
			}
			
			@Override
			public void onMapStatusChangeFinish(MapStatus mapStatus) {
				if (mapStatus != null && mapStatus.bound != null && mapStatus.bound.getCenter()!= null) {
					upDateMapLocation(
							mapStatus.bound.getCenter().latitude, 
							mapStatus.bound.getCenter().longitude);
				}
			}
		});
		job_address_search_txt.setOnClickListener(this);
		job_address_search_txt_cancel.setOnClickListener(this);
	}

	/**
	 * Centre priority: the passed vo when both its coordinates are non-zero, else the location
	 * service when its latitude is positive, else the defaults reset here. Example: a vo with
	 * latitude 0 and a service latitude of 31.2 centres the map on the service position.
	 */
	private void initBaiduMap() {
		latitude = 39.963175; // 初始化的纬度
		longitude = 116.400244; // 初始化的经度
		if (vo != null && vo.latitude != 0 && vo.longitude != 0 ) {
			latitude =  vo.latitude;
			longitude = vo.longitude;
		} else {
			if (IMLocaltionService.getInstance().getmLatitude() > 0) {
				latitude = IMLocaltionService.getInstance().getmLatitude();
				longitude = IMLocaltionService.getInstance().getmLongtitude();
			}
		}
		// On this first pass mSearch is still null, so the call returns without acting;
		// handlerBaiduMap below issues the first reverse geocode for the same centre.
		upDateMapLocation(latitude, longitude);
		handlerBaiduMap();
	}

	private void initData() {
		Intent intent = getIntent();
		if (intent.hasExtra("vo")) {
			vo = (JobAreaVo) intent.getSerializableExtra("vo");
			if (vo != null) {
				fromtype = vo.fromType;
			}
			currentType = intent.getIntExtra("type", -1);
		}
		if (intent.hasExtra("from")) {
			// The extra is read as Serializable and parsed from its string form, so both Integer
			// and numeric String values work; a non-numeric value throws NumberFormatException.
			from = Integer.parseInt(intent.getSerializableExtra("from").toString());
		}
		// Either of the two company-related calling layouts gets the company-place title; any
		// other caller, including a missing "from" that leaves 0, gets the work-place title.
		if(from == R.layout.job_company_detail)
		{
			job_address_search_header.setTitle(getString(R.string.job_componey_place));
		}else if(from == R.layout.activity_job_send_invitation){
			job_address_search_header.setTitle(getString(R.string.job_componey_place));
		}else
		{
			job_address_search_header.setTitle(getString(R.string.job_work_place));
		}
		isNeedAddressLog = intent.getBooleanExtra(PARAM_IS_NEED_ADDRESS_LOG,false);
		// getStringExtra returns null when the extra is absent, which replaces the "" default.
		addressLogUserType = intent.getStringExtra(PARAM_ADDRESS_LOG_USER_TYPE);

		mProxy = new AddressProxy(getProxyCallbackHandler(), this);
		poiInfoList = new ArrayList<>();
		adapter = new AddressSearchAdapter(this, poiInfoList);
		list.setAdapter(adapter);
		list.setOnItemClickListener(this);
	}

	/**
	 * The map view and geocoder are created only when their fields are null, while the PoiSearch
	 * and the text watcher are created on every call; onCreate calls this once.
	 */
	private void handlerBaiduMap() {
		LatLng cenpt = new LatLng(latitude, longitude);
		if (mMapView == null) {
			try {
				mMapView = new MapView(AddressSearchActivity.this, new BaiduMapOptions()
						.mapStatus(new MapStatus.Builder().target(cenpt).build())
						.zoomControlsEnabled(false)
				);
			} catch (Exception e) {
				e.printStackTrace();
			}
			// The marker is added after the map view so it draws above it in the frame.
			map_container.addView(mMapView);
			addMapMarker();
			mBaiduMap = mMapView.getMap();
		}
		//--------------------地图及坐标--------------------------
		// 初始化搜索模块，注册事件监听
		if (mSearch == null) {
			mSearch = GeoCoder.newInstance();
			mSearch.setOnGetGeoCodeResultListener(this);
		}
		// The option object is kept so upDateMapLocation can reuse it for later lookups.
		mReverseGeoCodeOption = new ReverseGeoCodeOption().location(cenpt);;
		mSearch.reverseGeoCode(mReverseGeoCodeOption);

		//--------------另一种地址搜索，编辑关键字及回调----------------------
		mPoiSearch = PoiSearch.newInstance();
		mPoiSearch.setOnGetPoiSearchResultListener(new MyOnGetPoiSearchResultListener());
		nearbySearchOption = new PoiNearbySearchOption();

		searchNearAddress();

		job_address_search_txt.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

			}

			@Override
			public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

			}

			@Override
			public void afterTextChanged(Editable editable) {
				// Every edit reruns the nearby search with the current state, including setText
				// from a reverse geocode result and from the clear button.
				searchNearAddress();
			}
		});
	}

	/** 搜索旁居的地址，以经纬度方式
	 *
	 */
	private void searchNearAddress() {
		// Centred on the stored latitude and longitude, which upDateMapLocation updates on every
		// pan.
		nearbySearchOption.location(new LatLng(latitude, longitude));
		nearbySearchOption.radius(SEARCH_RADIUS);
		// In STATE_INPUT neither branch runs, so the keyword set by the previous search is kept.
		if (state == STATE_SEARCH) {
			nearbySearchOption.keyword(getMyText());
		} else if (state == STATE_MAP) {
			nearbySearchOption.keyword("公司");
		}
		nearbySearchOption.pageNum(1);
		nearbySearchOption.pageCapacity(SEARCH_NUM);
		mPoiSearch.searchNearby(nearbySearchOption);
	}

	private String getMyText() {
		return job_address_search_txt.getText().toString();
	}


	private void addMapMarker() {
		ImageView mapMarkerImageView = new ImageView(this);
		mapMarkerImageView.setImageResource(R.drawable.icon_gcoding);

		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
		params.gravity = Gravity.CENTER;
		// The negative top margin lifts the centred pin 27 pixels above the exact middle of the
		// map container.
		params.setMargins(0, -27, 0, 0);
		map_container.addView(mapMarkerImageView, params);
	}

	@Override
	public void onClick(View v) {
		WmdaAgent.onViewClick(v);
		super.onClick(v);
		switch (v.getId()) {
		case R.id.job_address_search_txt: // 输入框
			break;
		// setText("") fires the text watcher while state is still STATE_SEARCH, so that search
		// runs with an empty keyword; state becomes STATE_MAP only at the end, after changeState
		// moves the list back down.
		case R.id.job_address_search_txt_cancel: // 输入框其他地理位置
			job_address_search_txt_cancel.setVisibility(View.GONE);
			job_address_search_txt.setText("");
			job_address_search_txt.setFocusable(true);
			job_address_search_txt.clearFocus();
			InputTools.hideKeyboard(job_address_search_txt);
			job_address_search_header.setRightButtonVisibility(View.GONE);
			changeState();
			state = STATE_MAP;
			break;
		}
	}

	@Override
	protected void onResponse(ProxyEntity entity) {
		super.onResponse(entity);
		if (entity.getErrorCode() != 0) {
			if ("ACTION_GET_ADDRESS".equals(entity.getAction())) {
				Crouton.makeText(this, "没有找到对应地址", Style.ALERT).show();
			}
		} else {
			if ("ACTION_GET_ADDRESS".equals(entity.getAction())) {
				if (!(entity.getData() instanceof JobAreaVo)) {
					return;
				}
				// This local shadows the vo field; the field itself is not updated.
				JobAreaVo vo = (JobAreaVo) entity.getData();

				String errorMsg = JobPublishParamsCheckUtils.checkWorkPlace(vo.address, vo.dispLocalId, vo.bussId);
				// A non-empty message means the place was rejected: the screen stays open, and the
				// message is logged only when the caller asked for address logging.
				if (!TextUtils.isEmpty(errorMsg)) {
					if (isNeedAddressLog) {
						JobPublishParamsCheckUtils.workPlaceLogger(errorMsg,addressLogUserType);
					}
					Crouton.makeText(this, errorMsg, Style.ALERT).show();
					return;
				}
				if (state == STATE_MAP) {
					Logger.trace("bjob_mapview_defaultAddress");
				} else if (state == STATE_INPUT) {
					Logger.trace("bjob_mapview_inputAddress");
				} else if (state == STATE_SEARCH) {
					Logger.trace("bjob_mapview_searchAddress");
				}
				Intent intent = getIntent();
				intent.putExtra("resultVo", vo);
				setResult(RESULT_OK, intent);
				finish();
			}
		}
	}

	private void changeState() {
		// Despite its name, dp10 holds 210 dp converted to pixels; this restores the list's top
		// margin that onFocusChange set to zero.
		int dp10 = DensityUtil.dip2px(this, 210);
		RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) list.getLayoutParams();
		layoutParams.setMargins(0, dp10, 0, 0);
	}


	private void hideKeyboard() {
		InputMethodManager mInputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		if (mInputMethodManager.isActive()) {
			//隐藏键盘
			View viewFocus = getCurrentFocus();
			if (viewFocus != null) {
				mInputMethodManager.hideSoftInputFromWindow(viewFocus.getWindowToken(), 0);
			}
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
        WmdaAgent.onItemClick(parent, view, position, id);
		// The proxy resolves the tapped POI, and its reply arrives in onResponse.
		PoiInfo poiInfo = adapter.getItem(position);
		mProxy.requestLocationInfo(poiInfo);
	}

	@Override
	public void onMapClick(LatLng latLng) {
		// Re-centres the lookup on the tapped point, then logs a map-click trace.
		upDateMapLocation(latLng.latitude, latLng.longitude);
		Logger.trace(ReportLogData.BJOB_DITU_CLICK);
	}

	@Override
	public boolean onMapPoiClick(MapPoi mapPoi) {
		return false;
	}

	@Override
	public void onRightBtnClick(View v) {
		// Sends the typed text with the current centre, with longitude before latitude in the
		// argument order. state is set to STATE_INPUT after the request so that onResponse logs
		// the input-address event.
		mProxy.requestLocationInfo("", job_address_search_txt.getText()
				.toString(), longitude, latitude);
		state = STATE_INPUT;
	}

	private void upDateMapLocation(double mlatitude, double mlongitude) {
		// A zero in either coordinate is treated as no position and ignored, and nothing happens
		// before handlerBaiduMap creates the geocoder and option. Otherwise the new centre is
		// stored before the lookup so later searches use it, and the answer arrives in
		// onGetReverseGeoCodeResult.
		if(mlatitude !=0 && mlongitude != 0 && mSearch != null && mReverseGeoCodeOption != null)
		{
			LatLng ptCenter = new LatLng(mlatitude, mlongitude);
			latitude = mlatitude;
			longitude = mlongitude;
			mReverseGeoCodeOption.location(ptCenter);
			mSearch.reverseGeoCode(mReverseGeoCodeOption);
		}
	}

	/**
	 * 地理编码的检索结果，不做处理
	 */
	@Override
	public void onGetGeoCodeResult(GeoCodeResult res) {
	}

    /**
     * 逆地理编码的检索结果，坐标到地址的转换
     */
	@Override
	public void onGetReverseGeoCodeResult(ReverseGeoCodeResult res) {
		Logger.d(getTag(), "jon ReverseGeoCodeResult");
		// Results without a location, or results that arrive before the map exists, are dropped.
		if ( res.getLocation() != null && mBaiduMap != null) {
			//初始化控件
			IMTextView loc_textView = new IMTextView(getApplicationContext());
			loc_textView.setBackgroundResource(R.drawable.icon_map_tip_bg);
			loc_textView.setTextColor(getResources().getColor(R.color.black));
			loc_textView.setText(res.getAddress());
			if (isFirstEnter){
				if(job_address_search_txt.getText().length() == 0 ){
					job_address_search_txt.setText(res.getAddress());
				}
				isFirstEnter = false;
			}else {
				// Writing the address into the box triggers the text watcher, so each reverse
				// geocode is followed by a nearby search.
				job_address_search_txt.setText(res.getAddress());
			}

			try {
				// clear() removes the previous info window so only one label shows, and the new
				// window is drawn 47 pixels above the point. A NullPointerException from the map
				// here is logged as a trace and otherwise ignored.
				mBaiduMap.clear();
				mBaiduMap.setMapStatus(MapStatusUpdateFactory.newLatLng(res.getLocation()));
				InfoWindow mInfoWindow = new InfoWindow(loc_textView, res.getLocation(), -47);
				mBaiduMap.showInfoWindow(mInfoWindow);
			} catch (NullPointerException e) {
				Logger.trace("Baidu Map clear null");
			}
		}
	}

	/**
	 * 周边检索的结果回调，刷新地址列表
	 */
	public class MyOnGetPoiSearchResultListener implements OnGetPoiSearchResultListener {

		@Override
		public void onGetPoiResult(PoiResult poiResult) {
			Log.d("address","onGetPoiResult: " + poiResult);
			// The field is replaced by the result list and handed to the adapter; when getAllPoi
			// returns null the adapter keeps its previous rows.
			poiInfoList = poiResult.getAllPoi();
			if (poiInfoList != null ) {
				adapter.notifyDatasetChanged(poiInfoList);
			}
		}
		@Override
		public void onGetPoiDetailResult(PoiDetailResult poiDetailResult) {
			Log.d("address","onGetPoiDetailResult: " + poiDetailResult);

		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The PoiSearch, the map view, the GeoCoder and the SDK receiver are released here.
		mPoiSearch.destroy();
		if (mMapView != null) {
			mMapView.onDestroy();
		}
		if (mSearch != null) {
			mSearch.destroy();
		}
		unregisterReceiver(mReceiver);
	}
}
