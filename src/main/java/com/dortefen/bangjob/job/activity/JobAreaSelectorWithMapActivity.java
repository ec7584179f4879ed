/*
 * Lets a user set a job's work place: a city, a district with an optional business group, and a
 * free-text detail address, with a map preview centred on the chosen point. Values arrive from
 * three child screens through onActivityResult (request codes 1, 299 and 399) and from geocoder
 * callbacks. They are held in currentCityVo, currentAreaVo and resultVo, and collectCurrentInfo
 * merges them before saving. A reverse lookup fills the place labels and, unless justPoi is set,
 * also the detail address and a server lookup that can change the city and area. Saving checks the
 * city and address, checks that the point or address lies in the chosen city, then either posts
 * the address to a module service or returns resultVo to the caller, sometimes after an
 * audit-state prompt.
 */
package com.dortefen.bangjob.job.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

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
import com.baidu.mapapi.search.geocode.GeoCodeOption;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.dortefen.bangbang.uicomponents.IMAlert;
import com.dortefen.bangbang.uicomponents.IMAlertClickListener;
import com.dortefen.bangbang.uicomponents.IMHeadBar;
import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangbang.uicomponents.RegularEditText;
import com.dortefen.bangbang.uicomponents.customtoast.IMCustomToast;
import com.dortefen.bangbang.uicomponents.utils.InputTools;
import com.dortefen.bangbang.uicomponents.v2.utils.IMAlertUtil;
import com.dortefen.bangjob.R;
import com.dortefen.bangjob.common.rx.task.job.GetCoordinateByBaiduApi;
import com.dortefen.bangjob.common.rx.task.job.GetLocationCityInfoTask;
import com.dortefen.bangjob.common.view.activity.DistrictActionSheetActivity;
import com.dortefen.bangjob.common.view.activity.SelectCityActivity;
import com.dortefen.bangjob.job.model.vo.AuditStateVo;
import com.dortefen.bangjob.job.model.vo.JobCheckAddressVo;
import com.dortefen.bangjob.job.model.vo.JobFilterJobVo;
import com.dortefen.bangjob.job.proxy.JobAreaProxy;
import com.dortefen.bangjob.job.task.CheckAuditStateTask;
import com.dortefen.bangjob.job.task.JobDetailAddressCheckTask;
import com.dortefen.client.core.logger.core.Logger;
import com.dortefen.client.core.rx.fun.subscriber.SimpleSubscriber;
import com.dortefen.client.core.rx.task.ErrorResult;
import com.dortefen.client.core.utils.AndroidUtil;
import com.dortefen.client.core.utils.NumberUtils;
import com.dortefen.client.framework.base.RxActivity;
import com.dortefen.client.framework.component.trace.ZCMTrace;
import com.dortefen.client.framework.docker.Docker;
import com.dortefen.client.framework.protoconfig.module.bangjob.vo.JobDistrictVo;
import com.dortefen.client.framework.protoconfig.module.locationmap.service.ModuleLocationMapService;
import com.dortefen.client.framework.protoconfig.module.locationmap.vo.City;
import com.dortefen.client.framework.protoconfig.module.locationmap.vo.JobAreaVo;
import com.dortefen.jobb.information.view.activity.JobInfoAreaSelectorEditActivity;
import com.dortefen.client.framework.service.location.CFLocationBaseService;
import com.dortefen.client.framework.service.location.model.CFWubaLocationBaseModel;
import com.dortefen.client.framework.utils.JobPublishParamsCheckUtils;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.util.List;

import rx.Observable;
import rx.functions.Func1;

/**
 * 手工输入街道以及摆店位置
 */
public class JobAreaSelectorWithMapActivity extends RxActivity implements BaiduMap.OnMapClickListener, OnGetGeoCoderResultListener, IMHeadBar.IOnBackClickListener, View.OnClickListener {
    /**
     * Boolean intent extra. When true, address-length and address-validation traces are sent,
     * tagged with the user type from PARAM_ADDRESS_LOG_USER_TYPE.
     */
    public static final String PARAM_IS_NEED_ADDRESS_LOG = "JobAreaSelectorWithMapActivity.param_is_need_address_log";
    /**
     * String intent extra added as the extra argument of those traces. getStringExtra returns null
     * when it is absent, which replaces the field's "" default.
     */
    public static final String PARAM_ADDRESS_LOG_USER_TYPE = "JobAreaSelectorWithMapActivity.param_address_log_user_type";

    /**
     * Created lazily in handlerBaiduMap. Its lifecycle is forwarded from onResume, onPause and
     * onDestroy.
     */
    private MapView mMapView;
    private IMHeadBar mHeadBar;
    private JobAreaProxy mJobAreaProxy;
    private RegularEditText mDetailAddrTxt;
    /**
     * Controller of mMapView, set only once the map view exists. All gestures are turned off, so
     * the map moves only when code moves it.
     */
    private BaiduMap mBaiduMap;
    /**
     * Value handed back to the caller under "resultVo". It starts as vo.copy() when that is
     * non-null, is filled by collectCurrentInfo, and is replaced outright by a request-399 result.
     */
    private JobAreaVo resultVo = new JobAreaVo();
    /**
     * Only the string id (mId) and the name are used. An empty or "0" id means no city is chosen,
     * and the id is compared with the city ids that lookups return.
     */
    private JobFilterJobVo currentCityVo = new JobFilterJobVo();
    /**
     * Holds the district, the business group and the coordinates. It is fed by the incoming vo,
     * the point lookup, the district picker and the request-399 result.
     */
    private JobDistrictVo currentAreaVo = new JobDistrictVo();

    /**
     * Incoming value, or a new empty one when there is no "vo" extra. The reverse lookup updates
     * its coordinates, and it is passed to the edit screen.
     */
    private JobAreaVo vo;
    /**
     * Parsed from the "from" extra and compared with layout resource ids. It picks the title and
     * labels, and decides whether an audit check runs before the result is returned.
     */
    private int from = 0;
    /**
     * Copied from vo.fromType when a vo is passed. Otherwise it stays -1.
     */
    private int fromtype = -1;

    // 标记：是否直接通过地图获取信息（非手动改变）。
    private boolean justPoi = false;
    private FrameLayout ll_mapcontainer;
    /**
     * One geocoder serves both the forward lookup (a city name) and the reverse lookup (a point).
     * Both results come back to this activity's listener callbacks.
     */
    private GeoCoder mSearch;
    /**
     * Placeholder shown in place of the map until coordinates are known or a location is picked.
     */
    private RelativeLayout ll_mapcontainerPlace;
    private IMTextView mTvSelectPlace;
    private IMTextView mTvSelectDetail;
    private IMTextView mTvSelectBtn;
    private IMTextView mTvBtnConfirm;
    private IMTextView mDetailAddrTip;
    private IMTextView mWorkCityLabel;
    private IMTextView mWorkAreaLabel;
    private IMTextView mWorkAreaTxt;
    private IMTextView mWorkCityTxt;
    private IMTextView mDetailAddrLabel;
    /**
     * Reused reverse-geocode request with a 500 radius; upDateMapLocation only changes its
     * location. It stays null until handlerBaiduMap runs, so earlier location updates are ignored.
     */
    private ReverseGeoCodeOption mReverseGeoCodeOption;
    private CFLocationBaseService.OnLocationResponse mLocationResp;

    /**
     * From the IS_NEW_USER_GUIDE extra. Click traces send "0" when it is true and "1" otherwise.
     */
    private boolean isNewUserGuide = false;

    private boolean isNeedAddressLog = false;
    private String addressLogUserType = "";

    /**
     * The "type" extra, read only when a vo extra is present. A value of 0 blocks changing the
     * city.
     */
    private int currentType = -1;

    //自动保存地址
    private boolean autoSave;

    /**
     * One task instance is reused for every detail-address check. Each call overwrites its address
     * and path before it is submitted.
     */
    private JobDetailAddressCheckTask addressCheckTask;

    /**
     * Region path sent with the address check. It stays empty until an area or a city is chosen.
     */
    private String fullPath = "";

    /**
     * Opens this screen for a result. On save, the caller gets RESULT_OK with the "resultVo"
     * extra. A null vo is left out, so the screen starts from an empty JobAreaVo.
     */
    public static void start(Activity context, int requestCode, JobAreaVo vo, boolean autoSave, boolean isFromGuider) {
        Intent intent = new Intent(context, JobAreaSelectorWithMapActivity.class);
        intent.putExtra("EXTRA_AUTO_SAVE", autoSave);
        intent.putExtra("IS_NEW_USER_GUIDE", isFromGuider);
        if (vo != null) {
            intent.putExtra("vo", vo);
        }
        context.startActivityForResult(intent, requestCode);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The map SDK must be set up before the MapView is built in initializeView. Any exception
        // is swallowed so the screen still opens.
        try {
            SDKInitializer.initialize(getApplicationContext());
        } catch (Exception e) {
            //NO
        }
        Intent intent = getIntent();
        autoSave = intent.getBooleanExtra("EXTRA_AUTO_SAVE", false);
        isNewUserGuide = intent.getBooleanExtra("IS_NEW_USER_GUIDE", false);
        if (intent.hasExtra("vo")) {
            vo = (JobAreaVo) intent.getSerializableExtra("vo");
            if (vo != null) {
                fromtype = vo.fromType;
                // resultVo is replaced only when copy() returns non-null. Otherwise it stays the
                // fresh empty instance made at the field.
                if (vo.copy() != null) {
                    resultVo = vo.copy();
                }
                // Only positive ids and coordinates and non-empty names are carried over, so zero
                // or blank values leave currentAreaVo's defaults in place.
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

            // Read only inside the vo branch. Without a vo, currentType stays -1 and city changes
            // are allowed.
            currentType = intent.getIntExtra("type", -1);
        } else {
            vo = new JobAreaVo();
        }
        // The extra is read as a Serializable and turned into a string, so either an Integer or a
        // String works. A non-numeric value leaves from at 0, which gives the default title.
        if (intent.hasExtra("from")) {
            Object objFrom = intent.getSerializableExtra("from");
            String from = objFrom.toString();
            if (!TextUtils.isEmpty(from)) {
                try {
                    this.from = Integer.parseInt(from);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
        }

        isNeedAddressLog = intent.getBooleanExtra(PARAM_IS_NEED_ADDRESS_LOG, false);
        addressLogUserType = intent.getStringExtra(PARAM_ADDRESS_LOG_USER_TYPE);

        setContentView(R.layout.job_activity_area_selector_with_map);

        // The task must exist before initializeView, because the text watcher added there calls
        // checkAddress, which uses addressCheckTask.
        initailizedTask();
        initializeView();
        initailizeData();
        ZCMTrace.trace(pageInfo(), "position_publish_workplace_new_page_create");
    }

    private void initailizedTask() {
        addressCheckTask = new JobDetailAddressCheckTask();
    }

    private void initailizeData() {
        mJobAreaProxy = new JobAreaProxy(getProxyCallbackHandler(), this);
    }

    private void initializeView() {
        mHeadBar = (IMHeadBar) findViewById(R.id.job_jobmodify_area_selector_headbar);
        mHeadBar.setOnBackClickListener(this);
        mWorkCityLabel = (IMTextView) findViewById(R.id.job_jobmodify_area_selector_city_label);
        mWorkAreaLabel = (IMTextView) findViewById(R.id.job_jobmodify_area_selector_area_label);
        mDetailAddrLabel = (IMTextView) findViewById(R.id.job_jobmodify_area_selector_address_label);
        mDetailAddrTip = (IMTextView) findViewById(R.id.job_jobmodify_area_selector_address_tip);
        mTvSelectPlace = (IMTextView) findViewById(R.id.tv_select_map_place);
        mTvSelectDetail = (IMTextView) findViewById(R.id.tv_select_map_detail);
        mTvSelectBtn = (IMTextView) findViewById(R.id.tv_select_map_btn);
        mTvSelectBtn.setOnClickListener(this);

        mWorkCityTxt = (IMTextView) findViewById(R.id.job_jobmodify_area_selector_city_txt);
        mWorkCityTxt.setOnClickListener(this);
        mWorkAreaTxt = (IMTextView) findViewById(R.id.job_jobmodify_area_selector_area_txt);
        mWorkAreaTxt.setOnClickListener(this);

        mTvBtnConfirm = (IMTextView) findViewById(R.id.tv_select_map_confirm);
        mTvBtnConfirm.setOnClickListener(this);

        mDetailAddrTxt = (RegularEditText) findViewById(R.id.job_jobmodify_area_selector_address_txt);


        // Hook that RegularEditText calls for its log event. It traces only when address logging
        // was requested.
        mDetailAddrTxt.setLogInterface(new RegularEditText.LogInterface() {
            @Override
            public void onLog() {
                if (isNeedAddressLog) {
                    ZCMTrace.trace(pageInfo(), "bjob_grzl_company_address_max", addressLogUserType);
                }
            }
        });
        mDetailAddrTxt.setOnClickListener(this);

        mDetailAddrTxt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b) {
                    ZCMTrace.trace(pageInfo(), "zcmxk_gongzuodizhi_djxxdzsrl_click", isNewUserGuide ? "0" : "1");
                }
            }
        });

        // Only in autoSave mode does each edit send a server check. The check runs for the
        // trimmed, non-empty text, and an edit is skipped whenever AndroidUtil.isFastClick reports
        // true.
        if (autoSave) {
            mDetailAddrTxt.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    if (AndroidUtil.isFastClick()) {
                        return;
                    }
                    String address = editable.toString().trim();
                    if (!TextUtils.isEmpty(address)) {
                        checkAddress(address);
                    }
                }
            });
        }

        mWorkCityLabel.setText(getString(R.string.job_work_city) + ":");
        mWorkAreaLabel.setText(getString(R.string.job_work_area) + ":");
        mDetailAddrLabel.setText(getString(R.string.job_work_detail_address) + ":");
        //初始值
        if (from == R.layout.job_company_detail) {
            mHeadBar.setTitle(getString(R.string.job_componey_place));
        } else if (from == R.layout.activity_job_send_invitation) {
            mHeadBar.setTitle(getString(R.string.job_componey_place));
            mWorkCityLabel.setText(getString(R.string.job_invitation_city) + ":");
            mWorkAreaLabel.setText(getString(R.string.job_invitation_area) + ":");
        } else {
            mHeadBar.setTitle(getString(R.string.job_work_place));
        }

        if (vo != null) {
            mDetailAddrTxt.addValue(vo.address);
            mTvSelectDetail.setText(vo.address);

            // The area label shows "district-group" when there is a group id and both names are
            // set. It shows the district name alone when there is only a district id, and is empty
            // otherwise. For example, district "A" with group "B" shows "A-B".
            if (vo.bussId > 0) {
                if (!TextUtils.isEmpty(vo.dispLocalName) && !TextUtils.isEmpty(vo.bussName)) {
                    mWorkAreaTxt.setText(vo.dispLocalName + "-" + vo.bussName);
                } else {
                    mWorkAreaTxt.setText("");
                }
            } else if (vo.getDispLocalId() > 0) {
                if (!TextUtils.isEmpty(vo.dispLocalName)) {
                    mWorkAreaTxt.setText(vo.dispLocalName);
                } else {
                    mWorkAreaTxt.setText("");
                }
            } else {
                mWorkAreaTxt.setText("");
            }

            // The city is preset only for a positive id. Otherwise currentCityVo stays the default
            // object with no id.
            if (vo.getCityId() > 0) {
                currentCityVo = new JobFilterJobVo();
                currentCityVo.setmId(String.valueOf(vo.getCityId()));
                mWorkCityTxt.setText(vo.cityName);
            }
        }

        ll_mapcontainer = (FrameLayout) findViewById(R.id.ll_mapcontainer);
        ll_mapcontainerPlace = (RelativeLayout) findViewById(R.id.ll_mapcontainer_placeholder);

        // The map is shown at once only when vo has both coordinates non-zero and autoSave is off.
        // Otherwise the placeholder stays up. The trace records "1" or "0" to match.
        if (null == vo || 0 == vo.latitude || 0 == vo.longitude || autoSave/*再次进入需要查询出位置*/) {
            ZCMTrace.trace(pageInfo(), "position_workplace_topbtn_show", "0");
        } else {
            ll_mapcontainer.setVisibility(View.VISIBLE);
            ll_mapcontainerPlace.setVisibility(View.GONE);
            ZCMTrace.trace(pageInfo(), "position_workplace_topbtn_show", "1");
        }
        initBaiduMap();
    }

    private void initBaiduMap() {
        // With no usable coordinates the map is still built, centred on 0,0.
        double lat = 0, lon = 0;
        if (null != vo && 0 != vo.latitude && 0 != vo.longitude) {
            lat = vo.latitude;
            lon = vo.longitude;
        }
        handlerBaiduMap(lat, lon);
    }

    /**
     * Builds the map view and the geocoder the first time only, rebuilds the reverse request on
     * every call, and recentres the map at zoom 17 on the given point.
     */
    private void handlerBaiduMap(double lat, double lon) {
        LatLng point = new LatLng(lat, lon);
        if (mMapView == null) {
            BaiduMapOptions options;
            // If building the status throws, default options are used and the later setMapStatus
            // still centres the map.
            try {
                options = new BaiduMapOptions()
                        .mapStatus(new MapStatus.Builder().zoom(17).target(point).build());
            } catch (Exception e) {
                options = new BaiduMapOptions();
            }
            mMapView = new MapView(this, options);
            mMapView.showScaleControl(false);
            mMapView.showZoomControls(false);
            ll_mapcontainer.addView(mMapView);

            //添加Maker
            addMapMarker();

            mBaiduMap = mMapView.getMap();
            // All gestures are disabled, so panning and zooming by hand do nothing.
            mBaiduMap.getUiSettings().setAllGesturesEnabled(false);
        }
        if (mSearch == null) {
            mSearch = GeoCoder.newInstance();
            mSearch.setOnGetGeoCodeResultListener(this);
        }
        mReverseGeoCodeOption = new ReverseGeoCodeOption()
                .location(point)
                .newVersion(1)
                .radius(500);

        // The first lookup runs only for positive coordinates outside autoSave. justPoi = true
        // makes its callback fill the place labels and coordinates without overwriting the typed
        // address or redoing the area lookup.
        if (!autoSave && lat > 0 && lon > 0) {
            justPoi = true;
            mSearch.reverseGeoCode(mReverseGeoCodeOption);
        }
        MapStatus mMapStatus = new MapStatus.Builder()
                .target(point)
                .zoom(17)
                .build();
        //定义MapStatusUpdate对象，以便描述地图状态将要发生的变化
        MapStatusUpdate mMapStatusUpdate = MapStatusUpdateFactory.newMapStatus(mMapStatus);
        mBaiduMap.setMapStatus(mMapStatusUpdate);
    }

    private void addMapMarker() {
        ImageView imgView = new ImageView(this);
        // 构建要在地图上显示的View
        imgView.setImageResource(R.drawable.icon_gcoding);

        FrameLayout.LayoutParams p = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        p.gravity = Gravity.CENTER;
        // The top margin is -27 raw pixels, which lifts the icon above the exact centre.
        p.setMargins(0, -27, 0, 0);
        ll_mapcontainer.addView(imgView, p);
    }

    @Override
    public void onMapPoiClick(MapPoi mapPoi) {

    }

    @Override
    public void onMapClick(LatLng latLng) {
        // Sends the point into the reverse lookup with justPoi unset, so the full update path
        // runs: address, recentre and server area lookup.
        upDateMapLocation(latLng.latitude, latLng.longitude);
        ZCMTrace.trace(pageInfo(), "bjob_ditu_click");
    }

    @Override
    public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {
        // Forward results come from afterSelectCityEvent's city-name geocode. Passing them to the
        // reverse lookup means a city pick refills the address and area from the city's point.
        if (geoCodeResult != null && geoCodeResult.getLocation() != null) {
            upDateMapLocation(geoCodeResult.getLocation().latitude, geoCodeResult.getLocation().longitude);
        }
    }

    @Override
    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
        Logger.d(getTag(), "ReverseGeoCodeResult");
        // On a missing location the flag is still reset, so the next lookup takes the full path.
        if (result.getLocation() == null || mBaiduMap == null) {
            justPoi = false;
            return;
        }

        StringBuffer sb = new StringBuffer();
        sb.append("地址反查结果：[");
        sb.append(String.valueOf(result.getLocation().latitude));
        sb.append(",");
        sb.append(String.valueOf(result.getLocation().longitude));
        sb.append("],");
        sb.append("address:");
        sb.append(result.getAddress());
        Logger.e(getTag(), sb.toString());
        sb.setLength(0);

        List<PoiInfo> data = result.getPoiList();
        // The labels change only when there is at least one POI. The first POI's name becomes the
        // place, and the whole result address becomes the detail line.
        if (null != data && !data.isEmpty()) {
            PoiInfo item = result.getPoiList().get(0);
            mTvSelectPlace.setText(item.getName());
            mTvSelectDetail.setText(result.getAddress());
            mTvSelectDetail.setVisibility(View.VISIBLE);
            mTvSelectBtn.setText("去修改");
        }
        // The coordinates are written to resultVo, vo and currentAreaVo so that saving, the edit
        // screen and collectCurrentInfo all see the same point.
        resultVo.latitude = result.getLocation().latitude;
        resultVo.longitude = result.getLocation().longitude;
        vo.setLatitude(result.getLocation().latitude);
        vo.setLongitude(result.getLocation().longitude);
        currentAreaVo.setLatitude(result.getLocation().latitude);
        currentAreaVo.setLongitude(result.getLocation().longitude);
        // Full path: hide the check tip, put the returned address into the detail field, recentre,
        // and ask the server which city and area the point lies in.
        if (!justPoi) {
            mDetailAddrTip.setVisibility(View.GONE);
            mDetailAddrTxt.addValue(result.getAddress());
            updateBaiduMapCenterTip(result.getAddress(), result.getLocation());
            getLocationInfoByWuba(result.getLocation());
        } else {
            justPoi = false;
        }
    }

    /**
     * 清空地图覆盖物并将地图中心移到指定位置
     */
    private void updateBaiduMapCenterTip(String tip, LatLng point) {
        // clear() removes map overlays only. The centre marker is a view, so it survives. A
        // NullPointerException from the SDK is traced, not thrown.
        if (mBaiduMap != null && !TextUtils.isEmpty(tip) && point != null) {
            try {
                mBaiduMap.clear();
                MapStatusUpdate status_L = MapStatusUpdateFactory.newLatLng(point);
                mBaiduMap.setMapStatus(status_L);
            } catch (NullPointerException e) {
                ZCMTrace.traceDev("dev_Baidu Map clear null");
            }
        }
    }

    private void getLocationInfoByWuba(LatLng point) {
        // The server lookup runs only when both coordinates are positive. Otherwise the city and
        // area stay as they are.
        if (point != null && point.longitude > 0 && point.latitude > 0) {
            Logger.d(getTag(), "start searchby58[" + point.latitude + "," + point.longitude + "]");
            addSubscription(
                    submitForObservable(new GetLocationCityInfoTask(point.longitude, point.latitude))
                            .subscribe(new SimpleSubscriber<CFWubaLocationBaseModel>() {
                                @Override
                                public void onNext(CFWubaLocationBaseModel locationResp) {
                                    super.onNext(locationResp);
                                    checkLocationSearchResult(locationResp);
                                }
                            })
            );
        }
    }

    private void checkLocationSearchResult(CFWubaLocationBaseModel locationResp) {
        if (null == locationResp) {
            return;
        }

        // Stamps the currently typed detail address onto the response before its fields are read.
        locationResp.setAddrss(mDetailAddrTxt.getText().toString());
        // The city is replaced only when the response has a non-empty, non-"0" id that differs
        // from the current one. The label and currentCityVo are then rebuilt from the response.
        if (!TextUtils.isEmpty(locationResp.getCityId()) && !"0".equals(locationResp.getCityId())) {
            if (!currentCityVo.getmId().equals(locationResp.getCityId())) {
                currentCityVo = new JobFilterJobVo();
                currentCityVo.setmId(locationResp.getCityId());
                currentCityVo.setmName(locationResp.getCityName());
                mWorkCityTxt.setText(currentCityVo.getmName());
                Logger.e(getTag(), "城市名称更改为:" + currentCityVo.getmName() + "--cityiD:" + currentCityVo.getmId());
            }
        }

        // The area is overwritten from the response whether or not the city changed.
        // handleAreaSelectResp then rebuilds the area label and fullPath.
        parse58LocationResp(locationResp);
        handleAreaSelectResp();
    }

    private void parse58LocationResp(CFWubaLocationBaseModel resp) {
        // Every area field is overwritten, including with zero or empty values the response
        // carries, so a point outside any known district clears the earlier district.
        currentAreaVo.setCityId(resp.getCityIDInt());
        currentAreaVo.setCommerialGroupId(resp.getBussIDInt());
        currentAreaVo.setCommerialGroupName(resp.getBussName());
        currentAreaVo.setDistrictId(resp.getAreaIDInt());
        currentAreaVo.setDistrictName(resp.getAreaName());
        currentAreaVo.setLatitude(resp.getLatitude());
        currentAreaVo.setLongitude(resp.getLongtitude());
    }

    /**
     * 返回
     */
    @Override
    public void onBackPressed() {
        // The system back key goes to the same save-or-leave dialog as the head-bar back button.
        onBackClick(null);
    }

    @Override
    public void onBackClick(View view) {
        InputTools.hideKeyboard(mDetailAddrTxt);
        ZCMTrace.trace(pageInfo(), "bjob_location_edit_back_dialog_show");
        // The first button saves through onSelBtnClick, whose checks may keep the screen open. The
        // second finishes with no result.
        IMAlertUtil.createAlert(mContext, "", "您还未保存工作地址，退出前是否需要保存地址？", "保存地址", "直接退出", null,
                new IMAlertClickListener(true, null) {
                    @Override
                    protected void alertClick(View v, int btn, Object tag) {
                        super.alertClick(v, btn, tag);
                        onSelBtnClick();
                        ZCMTrace.trace(pageInfo(), "bjob_location_edit_back_dialog_save");
                    }
                }, new IMAlertClickListener(true, null) {
                    @Override
                    protected void alertClick(View v, int btn, Object tag) {
                        super.alertClick(v, btn, tag);
                        finish();
                        ZCMTrace.trace(pageInfo(), "bjob_location_edit_back_dialog_cancle");
                    }
                }).show();
    }

    /**
     * Exact zero in either coordinate is rejected, as is any call before handlerBaiduMap has built
     * the geocoder and request. The same request object is reused with a new location.
     */
    private void upDateMapLocation(double lat, double lon) {
        if (lat == 0 || lon == 0 || mSearch == null || mReverseGeoCodeOption == null) {
            return;
        }
        LatLng point = new LatLng(lat, lon);
        mReverseGeoCodeOption.location(point);
        mSearch.reverseGeoCode(mReverseGeoCodeOption);
    }

    @Override
    public void onClick(View view) {
        // 点击事件插装
        WmdaAgent.onViewClick(view);
        // The request codes used below are 1 for the city picker, 299 for the district picker and
        // 399 for the map edit screen. onActivityResult tells them apart by these codes.
        switch (view.getId()) {
            case R.id.job_jobmodify_area_selector_city_txt:
                ZCMTrace.trace(pageInfo(), "position_workplace_choosecity_btn_clk", isNewUserGuide ? "0" : "1");
                // A currentType of 0 blocks changing the city and shows a toast instead.
                if (currentType != 0) {
                    Intent intent = new Intent(this, SelectCityActivity.class);
                    startActivityForResult(intent, 1);
                } else {
                    IMCustomToast.makeText(mContext, "请先下架职位", IMCustomToast.TYPE_ALERT).show();
                }
                break;
            case R.id.job_jobmodify_area_selector_area_txt:
                ZCMTrace.trace(pageInfo(), "position_workplace_choosearea_btn_clk", isNewUserGuide ? "0" : "1");
                // The district picker needs a city id that parses above zero. Otherwise a toast
                // asks for a city and nothing opens.
                if (null == currentCityVo) {
                    IMCustomToast.makeText(this, "请选择城市！", IMCustomToast.TYPE_FAIL).show();
                    return;
                }

                int cityId = NumberUtils.parseInt(currentCityVo.getmId());
                if (cityId <= 0) {
                    IMCustomToast.makeText(this, "请选择城市！", IMCustomToast.TYPE_FAIL).show();
                    return;
                }

                Intent intent = new Intent(this, DistrictActionSheetActivity.class);
                intent.putExtra("show_my_local", 1);
                Logger.td(getTag(), cityId);
                intent.putExtra("cid", cityId);
                startActivityForResult(intent, 299, false);
                break;
            case R.id.job_jobmodify_area_selector_address_txt:
                ZCMTrace.trace(pageInfo(), "zcmxk_gongzuodizhi_djxxdzsrl_click", isNewUserGuide ? "0" : "1");
                break;
            case R.id.tv_select_map_btn:

                // The trace reports "1" when vo already has both coordinates and "0" otherwise.
                if (null != vo && 0 != vo.latitude && 0 != vo.longitude) {
                    ZCMTrace.trace(pageInfo(), "position_workplace_topbtn_click", "1");
                } else {
                    ZCMTrace.trace(pageInfo(), "position_workplace_topbtn_click", "0");
                }

                // The edit screen gets the current vo and from. Its choice comes back as request
                // 399 under "resultVo".
                Intent resultIntent = new Intent(mContext, JobInfoAreaSelectorEditActivity.class);
                resultIntent.putExtra("from", from);
                resultIntent.putExtra("vo", vo);

                startActivityForResult(resultIntent, 399, false);
                break;
            case R.id.tv_select_map_confirm:
                ZCMTrace.trace(pageInfo(), "position_workplace_save_click");
                onSelBtnClick();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null data intent, which a cancelled child gives, is ignored for every request code.
        if (data == null) {
            return;
        }
        Logger.td(getTag(), requestCode, resultCode);
        // City pick: the map is shown, then afterSelectCityEvent clears the area and address and
        // geocodes the new city.
        if (requestCode == 1) {
            ll_mapcontainer.setVisibility(View.VISIBLE);
            ll_mapcontainerPlace.setVisibility(View.GONE);
            afterSelectCityEvent((City) data.getSerializableExtra("city_out"));
        } else if (requestCode == 299) {//选择区域
            // District pick: currentAreaVo is replaced outright, the label and path are rebuilt,
            // and the map moves only if the district carries coordinates.
            if (data.hasExtra("resultVo")) {
                currentAreaVo = (JobDistrictVo) data.getSerializableExtra("resultVo");
                handleAreaSelectResp();
                searchAreaByBD();
            }
            // An empty cityId becomes "0", which later fails the positive-id checks. The name is
            // set only when it is non-empty, and the label shows whatever name the new object
            // holds.
            if (data.hasExtra("cityId")) {
                currentCityVo = new JobFilterJobVo();
                String cityId = data.getStringExtra("cityId");
                if (!TextUtils.isEmpty(cityId)) {
                    currentCityVo.setmId(cityId);
                } else {
                    currentCityVo.setmId("0");
                }
                if (!TextUtils.isEmpty(data.getStringExtra("cityName"))) {
                    currentCityVo.setmName(data.getStringExtra("cityName"));
                }
                mWorkCityTxt.setText(currentCityVo.getmName());
            }
        } else if (requestCode == 399) {
            // The same returned object becomes both resultVo and vo. Its fields are then copied
            // into the city and area holders, and the labels come from its placeName and
            // placeAddress.
            JobAreaVo vo = (JobAreaVo) data.getSerializableExtra("resultVo");
            this.resultVo = vo;
            this.vo = vo;
            currentCityVo.setmId(String.valueOf(vo.cityId));
            currentCityVo.setmName(resultVo.cityName);

            currentAreaVo.setCityId(resultVo.cityId);
            currentAreaVo.setCommerialGroupId(resultVo.bussId);
            currentAreaVo.setCommerialGroupName(resultVo.bussName);
            currentAreaVo.setDistrictId(resultVo.dispLocalId);
            currentAreaVo.setDistrictName(resultVo.dispLocalName);

            currentAreaVo.setLatitude(resultVo.latitude);
            currentAreaVo.setLongitude(resultVo.longitude);

            mWorkCityTxt.setText(resultVo.cityName);
            // Example: district "A" with no group shows "A"; with group "B" it shows "A-B".
            if (TextUtils.isEmpty(resultVo.bussName)) {
                mWorkAreaTxt.setText(resultVo.dispLocalName);
            } else {
                mWorkAreaTxt.setText(resultVo.dispLocalName + "-" + resultVo.bussName);
            }
            mDetailAddrTxt.setText(resultVo.address);
            mTvSelectPlace.setText(resultVo.placeName);
            mTvSelectDetail.setText(resultVo.placeAddress);
            mTvSelectDetail.setVisibility(View.VISIBLE);
            mTvSelectBtn.setText("去修改");
            ll_mapcontainer.setVisibility(View.VISIBLE);
            ll_mapcontainerPlace.setVisibility(View.GONE);
            LatLng point = new LatLng(resultVo.latitude, resultVo.longitude);
            MapStatusUpdate status_L = MapStatusUpdateFactory.newLatLng(point);
            // The map only recentres here, with no reverse lookup, so the labels set above are not
            // overwritten.
            mBaiduMap.setMapStatus(status_L);
        }
    }

    /**
     * 处理区域/商圈选择
     */
    private void handleAreaSelectResp() {
        Logger.e(getTag(), "工作区域选择结果：[" + currentAreaVo.getLatitude() + "," + currentAreaVo.getLongitude()
                + "],dis:" + currentAreaVo.getDistrictName() + ",groupName:" + currentAreaVo.getCommerialGroupName() + ",groudID:" + currentAreaVo.getCommerialGroupId());
        // A positive group id gives a "district-group" label. Otherwise the district name alone is
        // shown.
        if (currentAreaVo.getCommerialGroupId() > 0) {
            mWorkAreaTxt.setText(currentAreaVo.getDistrictName() + "-" + currentAreaVo.getCommerialGroupName());
            // fullPath is rebuilt from the current city id: "、" and the district id, plus "、"
            // and the business-group id when that id is positive. For example, city 1 then
            // district 5 with group 12 gives "1、5、12", and a later pick of district 7 without a
            // group gives "1、7".
            fullPath = currentCityPathId() + "、" + String.valueOf(currentAreaVo.getDistrictId()) + "、" + String.valueOf(currentAreaVo.getCommerialGroupId());
        } else {
            mWorkAreaTxt.setText(currentAreaVo.getDistrictName());
            fullPath = currentCityPathId() + "、" + String.valueOf(currentAreaVo.getDistrictId());
        }
    }

    /**
     * Returns "" when there is no city id, so the path then starts with the "、" separator.
     */
    private String currentCityPathId() {
        if (currentCityVo == null || TextUtils.isEmpty(currentCityVo.getmId())) {
            return "";
        }
        return currentCityVo.getmId();
    }

    /**
     * Moves the map to the chosen district's point when it has positive coordinates. Otherwise it
     * only warns that the area cannot be placed on the map.
     */
    private void searchAreaByBD() {
        //如果有经纬度，地图直接跳转到该位置，如果没有就提示无法在地图上定位
        if (currentAreaVo == null) {
            return;
        }
        if (currentAreaVo.getLongitude() <= 0 || currentAreaVo.getLatitude() <= 0) {
            Logger.td(mTag, "区域名定位");
            // Makes sure currentCityVo has a name, falling back to the visible city label. If both
            // are empty, it asks for a city and stops before the warning.
            if (TextUtils.isEmpty(currentCityVo.getmName())) {
                String city_name = mWorkCityTxt.getText().toString();
                if (TextUtils.isEmpty(city_name)) {
                    IMCustomToast.makeText(mContext, "请先选择城市", IMCustomToast.TYPE_ALERT).show();
                    return;
                } else {
                    currentCityVo.setmName(city_name);
                }
            }
            IMCustomToast.makeText(mContext, "您所选择的区域无法在地图上定位到详细" + "\n" + "地址，建议您重新选择工作区域", IMCustomToast.TYPE_ALERT).show();
            ZCMTrace.trace(pageInfo(), "job_publish_improve_choice_address_page_latlng_0_show");
        } else {
            //如果有经纬度信息，直接更新地图
            upDateMapLocation(currentAreaVo.getLatitude(), currentAreaVo.getLongitude());
            Logger.td(mTag, "坐标定位");
        }
    }

    /**
     * Switches to the new city and wipes everything tied to the old one: area, labels, detail
     * address and place text. It then geocodes the city name so the map follows.
     */
    private void afterSelectCityEvent(City city) {
        if (city == null) {
            return;
        }
        currentCityVo = new JobFilterJobVo();
        currentCityVo.setmId(city.getId());
        currentCityVo.setmName(city.getName());
        mWorkCityTxt.setText(currentCityVo.getmName());
        // The area is reset in both currentAreaVo and resultVo, so an old district is never saved
        // with the new city.
        currentAreaVo.clear();
        if (resultVo != null) {
            resultVo.setDispLocalId(0);
            resultVo.setDispLocalName("");
            resultVo.setBussId(0);
            resultVo.setBussName("");
        }
        Logger.td(getTag(), "cityID==" + city.getId() + "cityName" + city.getName());
        mWorkAreaTxt.setText("");
        mDetailAddrTxt.setText("");
        mTvSelectDetail.setText("");
        mTvSelectPlace.setText("");
        // The area is cleared, so fullPath restarts from the new city id. For example, city 1
        // gives "1".
        fullPath = String.valueOf(city.getId());
        // The city name is used as both the address and the city. The point arrives later in
        // onGetGeoCodeResult.
        if (mSearch != null) {
            GeoCodeOption geoCodeOption = new GeoCodeOption();
            geoCodeOption.address(currentCityVo.getmName());
            geoCodeOption.city(currentCityVo.getmName());
            mSearch.geocode(geoCodeOption);
            Logger.d(getTag(), "afterSelectCityEvent : geocode");
        }
    }

    /**
     * Save flow: collect the fields, require a city id and name, check the address text, then
     * start the async check that the location lies in that city.
     */
    public void onSelBtnClick() {
        InputTools.hideKeyboard(mDetailAddrTxt);
        collectCurrentInfo();
        // Checked after collectCurrentInfo, so an unparsable or "0" city id, or an empty city
        // label, stops the save here.
        if (resultVo.cityId <= 0 || TextUtils.isEmpty(resultVo.cityName)) {
            IMCustomToast.makeText(this, "请选择城市！", IMCustomToast.TYPE_ALERT).show();
            return;
        }
        // A non-empty tip means the address failed the check. The tip is logged when requested and
        // shown as a toast.
        String tips = JobPublishParamsCheckUtils.checkWorkAddress(resultVo.address);
        if (!TextUtils.isEmpty(tips)) {
            if (isNeedAddressLog) {
                JobPublishParamsCheckUtils.workPlaceLogger(pageInfo(), tips, addressLogUserType);
            }
            IMCustomToast.makeText(this, tips, IMCustomToast.TYPE_FAIL).show();
            return;
        }

        // Async. The outcome is decided in LocationCityCheckSimpleSubscriber, which either
        // finishes the save or asks the user.
        checkAddressCity();
    }

    /**
     * In autoSave mode the address is posted to the server. Otherwise the result is returned
     * directly, or after the audit check.
     */
    private void onResultDataCheckSucceed() {
        if (autoSave) {
            saveResultToWorkAddrress();
        } else {
            checkAuditState();
        }
    }

    /**
     * 从公司详情修改工作地址时，先判断审核期状态
     */
    private void checkAuditState() {
        // Only the company-detail entry runs the audit check. Every other caller gets the result
        // at once.
        if (from != R.layout.job_company_detail){
            setResultAndFinish();
            return;
        }
        // A failed audit request does not block the save; it returns the result anyway.
        addSubscription(new CheckAuditStateTask("2").exeForObservable()
                .subscribe(new SimpleSubscriber<AuditStateVo>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        setResultAndFinish();
                    }

                    @Override
                    public void onNext(AuditStateVo auditStateVo) {
                        super.onNext(auditStateVo);

                        // After a successful audit, a server-worded dialog lets the user leave
                        // without saving (negative button) or return the result (positive button).
                        // Any other state returns the result at once.
                        if (auditStateVo != null && auditStateVo.isAuditSuccess) {
                            IMAlert dialog = new IMAlert.Builder(mContext)
                                    .setEditable(false)
                                    .setTitle(auditStateVo.promptTitle)
                                    .setMessage(auditStateVo.promptDesc)
                                    .setNegativeButton(auditStateVo.leftButtonDesc, new IMAlert.IOnClickListener() {
                                        @Override
                                        public void onClick(View v, int which) {
                                            finish();
                                        }
                                    })
                                    .setPositiveButton(auditStateVo.rightButtonDesc, new IMAlert.IOnClickListener() {
                                        @Override
                                        public void onClick(View v, int which) {
                                            setResultAndFinish();
                                        }
                                    }).create();

                            dialog.show();
                        } else {
                            setResultAndFinish();
                        }

                    }
                }));
    }

    private void setResultAndFinish() {
        try {
            // The launching intent is reused as the result carrier. An exception while filling it
            // is logged, and finish still runs.
            Intent intent = getIntent();
            intent.putExtra("resultVo", resultVo);
            setResult(RESULT_OK, intent);
        } catch (Exception e) {
            Logger.td(mTag, e.getMessage());
        }
        finish();
    }

    private void saveResultToWorkAddrress() {
        // When the module service is missing, nothing happens and the screen stays open.
        ModuleLocationMapService api = Docker.getModuleGlobalManager().getModuleApi(ModuleLocationMapService.class);
        if (api != null) {
            addSubscription(
                    api.addJobWorkress(resultVo).subscribe(new SimpleSubscriber<Long>() {
                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            // An ErrorResult with a message shows a modal alert for code -10 and
                            // showMsg for other codes. No message, or any other throwable, gets
                            // the generic error.
                            if (e != null && e instanceof ErrorResult) {
                                ErrorResult error = (ErrorResult) e;
                                if (TextUtils.isEmpty(error.getMsg())) {
                                    showErrormsg();
                                } else {
                                    if (error.getCode() == -10) {
                                        IMAlert alert = IMAlertUtil.createAlert(mContext, error.getMsg(), "我知道了");
                                        alert.show();
                                    } else {
                                        showMsg(error.getMsg());
                                    }
                                }
                            } else {
                                showErrormsg();
                            }
                        }

                        @Override
                        public void onNext(Long addressId) {
                            // The server's new id is stored on resultVo before it is returned to
                            // the caller.
                            resultVo.addressId = String.valueOf(addressId);
                            setResultAndFinish();
                        }
                    })
            );
        }
    }

    /**
     * Sends the typed address and the current fullPath to the server. A non-zero code shows the
     * server's bizMsg under the field, and a zero code or null response hides it.
     */
    private void checkAddress(String address) {
        addressCheckTask.setmAddress(address);
        addressCheckTask.setFullPath(fullPath);
        addSubscription(submitForObservableWithBusy(addressCheckTask)
                .subscribe(new SimpleSubscriber<JobCheckAddressVo>() {
                    @Override
                    public void onNext(JobCheckAddressVo o) {
                        super.onNext(o);

                        if (o != null && o.code != 0) {
                            ZCMTrace.trace(pageInfo(), "position_workplace_check_tip_show");
                            mDetailAddrTip.setVisibility(View.VISIBLE);
                            mDetailAddrTip.setText(o.bizMsg);
                        } else {
                            mDetailAddrTip.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        showErrormsg(throwable);
                    }
                }));
    }

    /**
     * Copies the city, area and coordinates from the holders into resultVo just before validation.
     */
    private void collectCurrentInfo() {
        if (currentCityVo != null) {
            try {
                String cityId = currentCityVo.getmId();
                int id = 0;
                // A missing or unparsable city id becomes 0, which onSelBtnClick then rejects.
                if (!TextUtils.isEmpty(cityId)) {
                    try {
                        id = Integer.parseInt(cityId);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                resultVo.setCityId(id);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        if (currentAreaVo != null) {
            resultVo.setDispLocalName(currentAreaVo.getDistrictName());
            resultVo.setDispLocalId(currentAreaVo.getDistrictId());
            // Coordinates overwrite resultVo only when positive, so an area without a point keeps
            // the coordinates resultVo already has.
            if (currentAreaVo.getLatitude() > 0) {
                resultVo.setLatitude(currentAreaVo.getLatitude());
            }
            if (currentAreaVo.getLongitude() > 0) {
                resultVo.setLongitude(currentAreaVo.getLongitude());
            }
            resultVo.setBussId(currentAreaVo.getCommerialGroupId());
            resultVo.setBussName(currentAreaVo.getCommerialGroupName());
        }
        // The city name and address come from the visible text views, not the holders, so what the
        // user sees is what is saved.
        resultVo.setCityName(mWorkCityTxt.getText().toString());
        resultVo.setAddress(mDetailAddrTxt.getText().toString());
    }


    @Deprecated
    private void checkLocationInfo(final String address) {
        this.addSubscription(
                submitForObservable(new GetCoordinateByBaiduApi(address))
                        .flatMap(new Func1<CFWubaLocationBaseModel, Observable<CFWubaLocationBaseModel>>() {
                            @Override
                            public Observable<CFWubaLocationBaseModel> call(CFWubaLocationBaseModel locationResp) {
                                if (locationResp != null) {
                                    CFWubaLocationBaseModel item = locationResp;
                                    Observable<CFWubaLocationBaseModel> observable = null;
                                    observable = submitForObservable(new GetLocationCityInfoTask(item.getLongtitude(), item.getLatitude()));
                                    return observable;
                                } else {
                                    Observable<CFWubaLocationBaseModel> result;
                                    result = Observable.empty();
                                    return result;
                                }
                            }
                        })
                        .subscribe(new LocationSimpleSubscriber())
        );
    }

    /**
     * Uses the stored coordinates when both are positive. Otherwise it geocodes the address first,
     * and a null geocode result becomes an ErrorResult that makes the subscriber show its alert.
     * With neither coordinates nor address nothing is sent, and the return value is false in every
     * case.
     */
    private boolean checkAddressCity() {
        if (resultVo.getLatitude() > 0 && resultVo.getLongitude() > 0) {
            addSubscription(
                    submitForObservable(new GetLocationCityInfoTask(resultVo.getLongitude(), resultVo.getLatitude()))
                            .subscribe(new LocationCityCheckSimpleSubscriber())
            );
        } else if (!TextUtils.isEmpty(resultVo.getAddress())) {
            addSubscription(
                    submitForObservable(new GetCoordinateByBaiduApi(resultVo.getAddress()))
                            .flatMap(new Func1<CFWubaLocationBaseModel, Observable<CFWubaLocationBaseModel>>() {
                                @Override
                                public Observable<CFWubaLocationBaseModel> call(CFWubaLocationBaseModel item) {
                                    if (item != null) {
                                        return submitForObservable(new GetLocationCityInfoTask(item.getLongtitude(), item.getLatitude()));
                                    } else {
                                        throw new ErrorResult(-100, "定位失败");
                                    }
                                }
                            })
                            .subscribe(new LocationCityCheckSimpleSubscriber())
            );
        }
        return false;
    }

    @Override
    protected void onDestroy() {
        mMapView.onDestroy();
        if (mJobAreaProxy != null) {
            mJobAreaProxy.destroy();
        }
        if (mSearch != null) {
            mSearch.destroy();
        }
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    /**
     * Compares a looked-up location with resultVo. It alerts when the city name differs, or when
     * the district (and group, when set) differs. An error alerts too.
     */
    private class LocationSimpleSubscriber extends SimpleSubscriber<CFWubaLocationBaseModel> {
        private boolean showAlert = false;

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            showAlert();
        }

        @Override
        public void onNext(CFWubaLocationBaseModel locationResp) {
            super.onNext(locationResp);
            showAlert = false;
            // Example: resultVo "A" with group "B" is compared as "A-B" with the response's
            // area-group pair. With no group, the district names are compared only when a district
            // id is set.
            if (!resultVo.getCityName().equals(locationResp.getCityName())) {
                showAlert = true;
            } else {
                if (resultVo.bussId > 0) {
                    String dispBuss = resultVo.dispLocalName + "-" + resultVo.bussName;
                    String respDispBuss = locationResp.getAreaName() + "-" + locationResp.getBussName();
                    if (!dispBuss.equals(respDispBuss)) {
                        showAlert = true;
                    }
                } else {
                    if (resultVo.getDispLocalId() > 0 && !resultVo.getDispLocalName().equals(locationResp.getAreaName())) {
                        showAlert = true;
                    }
                }
            }
        }

        /**
         * The decision waits for completion, so the last onNext wins. A stream with no items
         * proceeds to the save.
         */
        @Override
        public void onCompleted() {
            super.onCompleted();
            if (showAlert) {
                showAlert();
            } else {
                onResultDataCheckSucceed();
            }
        }

        private void showAlert() {
            ZCMTrace.trace(pageInfo(), "bjob_location_edit_save_dialog_show");
            IMAlert alert = IMAlertUtil.createAlert(
                    mContext,
                    "",
                    "工作详细地址与所选城市及区域不一致，是否需要修改？",
                    "修改",
                    "不修改",
                    null,
                    new IMAlertClickListener(true, null) {

                        @Override
                        protected void alertClick(View v, int btn, Object tag) {
                            super.alertClick(v, btn, tag);
                            ZCMTrace.trace(pageInfo(), "bjob_location_edit_save_dialog_ok");
                        }
                    }, new IMAlertClickListener(true, null) {
                        @Override
                        protected void alertClick(View v, int btn, Object tag) {
                            super.alertClick(v, btn, tag);
                            onResultDataCheckSucceed();
                            ZCMTrace.trace(pageInfo(), "bjob_location_edit_save_dialog_cancle");
                        }
                    }
            );
            alert.show();
        }
    }

    /**
     * Decides whether the looked-up location is in the user's chosen city. A mismatch or an error
     * asks the user before the save continues.
     */
    private class LocationCityCheckSimpleSubscriber extends SimpleSubscriber<CFWubaLocationBaseModel> {
        private boolean isSameCity = false;

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            showAlert();
        }

        @Override
        public void onNext(CFWubaLocationBaseModel locationResp) {
            super.onNext(locationResp);

            // Equal city ids match at once. Otherwise a longer response name must contain the
            // user's name: for example, "Shanghai City" contains "Shanghai", so it matches. If the
            // response has no positive coordinates it fails. In the remaining case, the user's
            // name must contain the response name.
            if (locationResp.getCityIDInt() == resultVo.getCityId()) {
                isSameCity = true;
            } else {
                String respCityName = locationResp.getCityName();
                String userCityName = resultVo.getCityName();
                if (respCityName.length() > userCityName.length()) {
                    isSameCity = respCityName.contains(userCityName);
                } else if (locationResp.getLatitude() <= 0 || locationResp.getLongtitude() <= 0) {
                    isSameCity = false;
                } else {
                    isSameCity = userCityName.contains(respCityName);
                }
            }
        }

        @Override
        public void onCompleted() {
            super.onCompleted();

            // isSameCity starts false, so a stream that completes with no item also shows the
            // alert.
            if (!isSameCity) {
                showAlert();
            } else {
                onResultDataCheckSucceed();
            }
        }

        private void showAlert() {
            ZCMTrace.trace(pageInfo(), "bjob_location_edit_save_dialog_show");
            IMAlert alert = IMAlertUtil.createAlert(
                    mContext,
                    "",
                    "您选择的地图位置与城市不一致，是否修改？",
                    "修改",
                    "不修改",
                    null,
                    new IMAlertClickListener(true, null) {

                        @Override
                        protected void alertClick(View v, int btn, Object tag) {
                            super.alertClick(v, btn, tag);
                            ZCMTrace.trace(pageInfo(), "bjob_location_edit_save_dialog_ok");
                        }
                    }, new IMAlertClickListener(true, null) {
                        @Override
                        protected void alertClick(View v, int btn, Object tag) {
                            super.alertClick(v, btn, tag);
                            onResultDataCheckSucceed();
                            ZCMTrace.trace(pageInfo(), "bjob_location_edit_save_dialog_cancle");
                        }
                    }
            );
            alert.show();
        }
    }
}
