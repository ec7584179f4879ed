/*
 * Lets the user pick a work address on a Baidu map with a fixed center pin, then resolves the
 * chosen point to a city, district and business area and returns it. The map center, a tapped
 * point or the device location is reverse-geocoded into a list of nearby POIs. Typing in the
 * search box instead fetches keyword suggestions limited to the current city, and both lists share
 * one adapter. Picking an item recenters the map and calls saveCurrentMap, which sets isReturn and
 * asks the server to resolve the coordinates; when that lookup succeeds, parse58LocationResp hands
 * resultVo to the static callback in callback mode, sets it as the activity result, and closes the
 * page. requestMoveCenter suppresses the reverse geocode for one map move, so recentering by code
 * does not replace the chosen POI.
 */
package com.dortefen.client.module.number.publish.view.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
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
import com.dortefen.api.zp.trace.ITracePage;
import com.dortefen.api.zp.trace.ZpTrace;
import com.dortefen.client.module.number.publish.Interface.IAreaSelectCallback;
import com.dortefen.client.module.number.publish.R;
import com.dortefen.client.module.number.publish.bean.address.JobAreaVo;
import com.dortefen.client.module.number.publish.bean.address.JobDistrictVo;
import com.dortefen.jobb.audit.vo.JobFilterJobVo;
import com.dortefen.client.module.number.publish.bean.address.JobWubaLocationBaseModel;
import com.dortefen.client.module.number.publish.bean.address.SearchPoiItem;
import com.dortefen.client.module.number.publish.net.manager.PublishUrlManager;
import com.dortefen.client.module.number.publish.net.model.ReqCmd;
import com.dortefen.client.module.number.publish.net.task.ZpPublishGetLocationCityInfoTask;
import com.dortefen.zpb.common.business.devtrace.PageInfo;
import com.dortefen.client.module.number.publish.utils.NetUtils;
import com.dortefen.client.module.number.publish.view.activity.base.BaseActivity;
import com.dortefen.client.module.number.publish.view.adapter.SearchPoiAdapter;
import com.dortefen.client.module.number.publish.view.widgets.HeadBar;
import com.dortefen.hrg.utils.log.Logger;
import com.dortefen.hrg.zpb.zrequest.bean.IBaseResponse;
import com.dortefen.wmda.autobury.WmdaAgent;
import com.dortefen.zpb.platform.api.location.IZPBLocationObserver;
import com.dortefen.zpb.platform.api.location.ZPBSafetyLocation;
import com.dortefen.zpb.platform.api.location.ZPLocation;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 选择地址(编辑)
 */
public class PublishAreaSelectorEditActivity extends BaseActivity
    implements BaiduMap.OnMapClickListener, OnGetGeoCoderResultListener, HeadBar.IOnBackClickListener, View.OnClickListener, ITracePage {

    /**
     * Intent key for callback mode; start always sets it to true, and onCreate reads it with a
     * default of false.
     */
    public static final String EXTRA_ONLY_GET_DATA = "EXTRA_ONLY_GET_DATA";

    public static final String TAG = "PublishAreaSelectorEditActivity";

    /**
     * Static so the activity created by start can reach the caller's callback; each call to start
     * replaces the previous value, and parse58LocationResp is the only reader.
     */
    private static IAreaSelectCallback iAreaSelectCallback;
    // 地址信息实体
    private JobAreaVo vo;
    // 当前城市信息
    private JobFilterJobVo currentCityVo = new JobFilterJobVo();
    // 页面返回的地址信息
    private JobAreaVo resultVo = new JobAreaVo();
    /**
     * District, business area and coordinates of the selected point. It is seeded from vo in
     * onCreate, then overwritten by each reverse geocode and each server lookup.
     */
    private JobDistrictVo currentAreaVo = new JobDistrictVo();
    /**
     * Set only by saveCurrentMap and cleared when a lookup fails or gets invalid coordinates.
     * While true, the busy indicator is shown and a successful lookup closes the page.
     */
    private boolean isReturn;
    /**
     * Parsed from the optional "from" extra; it stays 0 when the extra is missing or not numeric.
     */
    private int from = 0;
    /**
     * When true, the next finished map move skips the reverse geocode once and clears the flag;
     * when false, each finished move reverse-geocodes the new map center.
     */
    private boolean requestMoveCenter;

    // 标题头
    private HeadBar mHeadBar;
    /**
     * Panel shown while the search box has focus and hidden when it loses focus.
     */
    private LinearLayout ll_searchContainer;

    // 百度地图相关
    private FrameLayout ll_mapcontainer;
    private MapView mMapView;
    private BaiduMap mBaiduMap;
    private GeoCoder mSearch;
    private ReverseGeoCodeOption mReverseGeoCodeOption;
    private SuggestionSearch mSuggestionSearch;
    private ImageView resetImg;
    /**
     * POIs near the last reverse-geocoded point, in result order; the first one becomes
     * currentPoi.
     */
    private List<SearchPoiItem> poiItems = new ArrayList<>();
    /**
     * Keyword suggestions for the current search text, rebuilt from scratch on each suggestion
     * result.
     */
    private List<SearchPoiItem> searchItems = new ArrayList<>();

    // 搜索框相关
    private EditText localNameET;
    private TextView localNameCancle;
    private RecyclerView searchLV;
    private SearchPoiAdapter searchAdapter;

    /**
     * POI used by saveCurrentMap when the search box is empty.
     */
    private SearchPoiItem currentPoi;
    /**
     * Suggestion used by saveCurrentMap when the search box has text.
     */
    private SearchPoiItem currentSearch;
    private RecyclerView searchListLV;
    private RelativeLayout searchEmpty;

    // 是否仅通过回调返回选中的地址数据
    private boolean onlyGetData;


    /**
     * Opens the page in callback mode and passes vo only when it is non-null; without vo,
     * initBaiduMap centers on the device location instead.
     */
    public static void start(Activity activity, JobAreaVo vo,
                             IAreaSelectCallback iAreaSelectCallback) {
        Intent intent = new Intent(activity, PublishAreaSelectorEditActivity.class);
        intent.putExtra(EXTRA_ONLY_GET_DATA, true);
        if (vo != null) {
            intent.putExtra("vo", vo);
        }
        PublishAreaSelectorEditActivity.iAreaSelectCallback = iAreaSelectCallback;
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // If the map SDK cannot initialize, the page closes before any layout or map is created.
        try {
            SDKInitializer.initialize(getApplicationContext());
        } catch (Exception e) {
            finish();
            return;
        }

        Intent intent = getIntent();
        onlyGetData = intent.getBooleanExtra(EXTRA_ONLY_GET_DATA, false);

        // Only positive IDs and coordinates and non-empty names from vo replace the defaults in
        // currentAreaVo, so zero or blank fields stay unset.
        if (intent.hasExtra("vo") && intent.getSerializableExtra("vo") instanceof JobAreaVo) {
            vo = (JobAreaVo) intent.getSerializableExtra("vo");
            if (vo != null) {
                // resultVo starts as a copy of vo, so any field the page never touches, such as
                // addressId, is carried unchanged into the result.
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
        // The extra is read as a Serializable and converted to text before parsing; for example
        // "2" gives from = 2, and "abc" leaves it at 0.
        if (intent.hasExtra("from")) {
            String intentExtra = intent.getSerializableExtra("from").toString();
            if (!TextUtils.isEmpty(intentExtra)) {
                try {
                    from = Integer.parseInt(intentExtra);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
        }
        setContentView(R.layout.cm_number_area_selector_with_map_edit);
        initializeView();
        ZpTrace.build(this, "b_location_view", "zp_b_publish_address_location").trace();
    }

    /**
     * 初始化视图
     */
    private void initializeView() {
        mHeadBar = findViewById(R.id.job_jobmodify_area_selector_headbar);
        mHeadBar.setOnBackClickListener(this);
        mHeadBar.setTitle(getString(R.string.cm_number_publish_work_edit));

        // The city is taken from vo only when its ID is positive. Its name later limits suggestion
        // searches, and its ID is compared in checkLocationSearchResult.
        if (vo != null) {
            if (vo.getCityId() > 0) {
                currentCityVo = new JobFilterJobVo();
                currentCityVo.setmId(String.valueOf(vo.getCityId()));
                currentCityVo.setmName(vo.getCityName());
            }
        }

        ll_searchContainer = this.findViewById(R.id.layout_address_search_container);
        resetImg = this.findViewById(R.id.layout_reset_container);
        resetImg.setOnClickListener(this);

        ll_mapcontainer = this.findViewById(R.id.ll_mapcontainer);

        initBaiduMap();
        initSearchView();
    }

    /**
     * While the search box has focus or holds text, map gestures are disabled and the cancel
     * button is shown. This keeps the map from moving, and from triggering reverse geocodes,
     * underneath the search list.
     */
    private void switchGesture() {
        if (localNameET.hasFocus() || !TextUtils.isEmpty(localNameET.getText())) {
            mBaiduMap.getUiSettings().setAllGesturesEnabled(false);
            localNameCancle.setVisibility(View.VISIBLE);
        } else {
            mBaiduMap.getUiSettings().setAllGesturesEnabled(true);
            localNameCancle.setVisibility(View.GONE);
        }
    }

    private void initSearchView() {
        localNameET = this.findViewById(R.id.job_local_name_txt);
        localNameET.setOnClickListener(this);

        // Gaining focus shows the search panel, but the result list appears only if there is
        // already trimmed text to show; losing focus hides the whole panel.
        localNameET.setOnFocusChangeListener((v, hasFocus) -> {
            switchGesture();
            if (hasFocus) {
                ZpTrace.build(PublishAreaSelectorEditActivity.this, "b_location_search_bar_click", "zp_b_publish_address_location").trace();
                ll_searchContainer.setVisibility(View.VISIBLE);
                if (TextUtils.isEmpty(localNameET.getText().toString().trim())) {
                    searchListLV.setVisibility(View.GONE);
                } else {
                    searchListLV.setVisibility(View.VISIBLE);
                }
            } else {
                ll_searchContainer.setVisibility(View.GONE);
            }
        });
        localNameCancle =findViewById(R.id.search_locaion_cancle);
        localNameCancle.setOnClickListener(this);


        // Both recycler views are bound to the same adapter below, so the data last passed to
        // setData appears in both. The item click decides whether it came from a suggestion or a
        // POI by whether the search text is empty, not by which view was tapped.
        searchLV = this.findViewById(R.id.search_locaion_list);
        searchListLV = findViewById(R.id.search_location_search_list);
        searchEmpty = this.findViewById(R.id.search_location_list_empty);

        LinearLayoutManager layoutManager = new LinearLayoutManager(PublishAreaSelectorEditActivity.this);
        searchLV.setLayoutManager(layoutManager);
        LinearLayoutManager layoutManagerSearch = new LinearLayoutManager(PublishAreaSelectorEditActivity.this);
        searchListLV.setLayoutManager(layoutManagerSearch);

        searchAdapter = new SearchPoiAdapter(this);
        searchLV.setAdapter(searchAdapter);
        searchListLV.setAdapter(searchAdapter);

        // Non-empty text means the tap refers to searchItems, and empty text means poiItems. A
        // position outside the current list is ignored.
        searchAdapter.setOnItemClickListener((itemView, pos, itemEntity) -> {
            if (!TextUtils.isEmpty(localNameET.getText())) {
                if (pos < 0 || pos >= searchItems.size()) {
                    return;
                }
                ZpTrace.build(PublishAreaSelectorEditActivity.this, "b_location_search_result_click", "zp_b_publish_address_location").trace();
                // Suggestions that came without a point keep 0/0 coordinates. They are ignored
                // here and never reach saveCurrentMap.
                if (searchItems.get(pos).lat == 0 && searchItems.get(pos).log == 0) {
                    return;
                }
                currentSearch = searchItems.get(pos);
                // Clearing focus hides the search panel through the focus listener. The text
                // stays, so saveCurrentMap still picks currentSearch.
                localNameET.clearFocus();
                hideKeyboard(localNameET);
                LatLng ll = new LatLng(currentSearch.lat, currentSearch.log);
                MapStatusUpdate u = MapStatusUpdateFactory.newLatLng(ll);
                mBaiduMap.setMapStatus(u);
            } else {

                if (pos < 0 || pos >= poiItems.size()) {
                    return;
                }
                ZpTrace.build(PublishAreaSelectorEditActivity.this, "b_location_result_click", "zp_b_publish_address_location").trace();
                currentPoi = poiItems.get(pos);
                // Set before recentering so that the resulting map move does not reverse-geocode
                // again, which would replace currentPoi with the first POI near the new center.
                requestMoveCenter = true;
                LatLng ll = new LatLng(currentPoi.lat, currentPoi.log);
                MapStatusUpdate u = MapStatusUpdateFactory.newLatLng(ll);
                mBaiduMap.setMapStatus(u);

            }
            // Starts the server lookup that closes the page on success. Both branches reach it
            // unless an early return above skipped the tap.
            saveCurrentMap();
        });

        initTextChangedEvent();
    }


    private void initTextChangedEvent() {
        localNameET.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            // Each edit re-evaluates gestures. Non-blank text starts a suggestion request in the
            // current city's name, for example typing "  cafe " searches "cafe". Blank text hides
            // the empty view and shows the list only when the box is not focused.
            @Override
            public void afterTextChanged(Editable editable) {
                Logger.d(TAG, "localNameET--afterTextChanged--:" + editable.toString());

                String str = editable.toString().trim();
                switchGesture();
                if (!TextUtils.isEmpty(str)) {
                    mSuggestionSearch.requestSuggestion(new SuggestionSearchOption().city(currentCityVo.getmName()).keyword(str));
                } else {
                    searchEmpty.setVisibility(View.GONE);
                    if (localNameET.hasFocus()) {
                        searchListLV.setVisibility(View.GONE);
                    } else {
                        searchListLV.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
    }

    /**
     * Does nothing for a null view, and hides the keyboard only when the input method reports
     * itself active.
     */
    public static void hideKeyboard(View v) {
        if (v == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm.isActive()) {
            imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
        }
    }

    private void initBaiduMap() {
        // Fallback center used when vo has no usable coordinates.
        double latitude = 39.963175;
        double longitude = 116.400244;

        // Coordinates count as usable only with latitude in (0, 90] and longitude in (0, 180]. For
        // example, 31.2/121.5 is used, while a latitude of 0 or a negative longitude falls back to
        // the device location.
        if (vo != null && (vo.latitude > 0 && vo.longitude > 0 && vo.longitude <= 180 && vo.latitude <= 90)) {
            latitude = vo.latitude;
            longitude = vo.longitude;

            // With given coordinates the flag is false, so the first finished map move
            // reverse-geocodes the given point.
            requestMoveCenter = false;
            Logger.d(TAG, "initBaiduMap()外部传入的经纬度--》latitude:" + latitude + ",longtitude:" + longitude);
        } else {
            Logger.d(TAG, "获取当前定位城市");
            getCurLocation();
            // Without coordinates, the move to the fallback center is skipped once. The location
            // callback then clears the flag and queries the real position itself.
            requestMoveCenter = true;
        }

        handlerBaiduMap(latitude, longitude);

        mBaiduMap.setOnMapStatusChangeListener(new BaiduMap.OnMapStatusChangeListener() {
            /**
             * 地图状态改变开始
             * @param mapStatus 地图状态改变开始时的地图状态
             */
            public void onMapStatusChangeStart(MapStatus mapStatus) {
            }

            /**
             * 地图状态因某种原因改变，包括用户手势、动画、SDK接口导致的状态变更
             * @param mapStatus 地图状态改变过程中的地图状态
             * @param reason 地图状态改变的原因。能够取得的值见 BaiduMap.OnMapStatusChangeListener中的常量 REASON_XXX
             */
            public void onMapStatusChangeStart(MapStatus mapStatus, int reason) {
            }

            /**
             * 地图状态改变过程
             * @param mapStatus 地图状态改变过程中的地图状态
             */
            public void onMapStatusChange(MapStatus mapStatus) {
            }

            /**
             * 地图状态改变结束
             * @param mapStatus 地图状态改变完成后的地图状态
             */
            public void onMapStatusChangeFinish(MapStatus mapStatus) {

                // For example, after a user drag with the flag false, the new center of the
                // visible bounds is reverse-geocoded. After a recenter by code with the flag true,
                // the flag is only reset and no query is made.
                if (!requestMoveCenter) {
                    if (mapStatus != null && mapStatus.bound != null && mapStatus.bound.getCenter() != null) {
                        Logger.d(TAG, "onMapStatusChangeFinish具体的经纬度--》mapStatus.bound.getCenter().latitude："
                                + mapStatus.bound.getCenter().latitude + ",mapStatus.bound.getCenter().longitude:" + mapStatus.bound.getCenter().longitude);
                        upDateMapLocation(mapStatus.bound.getCenter().latitude, mapStatus.bound.getCenter().longitude);
                    }
                } else {
                    requestMoveCenter = false;
                }

                // Logs which part of the map status was missing when no query could be made.
                if (mapStatus == null) {
                    Logger.d(TAG, "mapStatus == null");
                } else if (mapStatus.bound == null) {
                    Logger.d(TAG, "mapStatus.bound == null");
                } else if (mapStatus.bound.getCenter() == null) {
                    Logger.d(TAG, "mapStatus.bound.getCenter() == null");
                }
            }
        });

        mSuggestionSearch = SuggestionSearch.newInstance();
        OnGetSuggestionResultListener listener = new OnGetSuggestionResultListener() {
            // The previous suggestions are cleared first, so a null result or a result with no
            // suggestions shows the empty view instead of stale rows.
            public void onGetSuggestionResult(SuggestionResult res) {
                searchItems.clear();
                searchAdapter.notifyDataSetChanged();
                List<SuggestionResult.SuggestionInfo> searchList = res != null ? res.getAllSuggestions() : null;
                if(searchList!=null){
                    for(SuggestionResult.SuggestionInfo item :searchList){
                        SearchPoiItem poiItem=new SearchPoiItem();
                        poiItem.name=item.getKey();
                        poiItem.address=item.address;
                        LatLng  pos=item.pt;
                        if(pos!=null){
                            poiItem.log=pos.longitude;
                            poiItem.lat=pos.latitude;
                        }
                        searchItems.add(poiItem);
                    }
                }

                if (searchItems.isEmpty()){
                    searchEmpty.setVisibility(View.VISIBLE);
                    searchListLV.setVisibility(View.GONE);
                } else{
                    searchEmpty.setVisibility(View.GONE);
                    searchListLV.setVisibility(View.VISIBLE);

                    // If the text was cleared while the request was in flight, the results are
                    // discarded instead of being shown with no search term.
                    String str = localNameET.getText().toString();
                    if(!TextUtils.isEmpty(str)){
                        searchAdapter.setData(searchItems);
                        searchAdapter.setHightlight(str);
                    }else{
                        searchItems.clear();
                        searchAdapter.notifyDataSetChanged();
                    }

                }


            }
        };
        mSuggestionSearch.setOnGetSuggestionResultListener(listener);

    }

    /**
     * Centers the map on the point at zoom level 17. The map view, center pin and geocoder are
     * created only on the first call; later calls only rebuild the reverse-geocode option and move
     * the map.
     */
    private void handlerBaiduMap(double latitude, double longitude) {
        LatLng latLng = new LatLng(latitude, longitude);

        if (mMapView == null) {
            Logger.d(TAG, "设置百度地图的具体展示内容");
            //地图配置
            BaiduMapOptions options = new BaiduMapOptions();
            options.zoomControlsEnabled(false);// 设置是否允许显示缩放按钮
            options.scaleControlEnabled(false);

            mMapView = new MapView(PublishAreaSelectorEditActivity.this,options);
            mMapView .showScaleControl(false);
            mMapView.showZoomControls(false);

            ll_mapcontainer.addView(mMapView);

            // The pin is added to the container before the map is ready. It stays fixed over the
            // map, so the map center is the picked point.
            addMapMarker();

            mBaiduMap = mMapView.getMap();

        }
        //初始化 GeoCoder 实例并注册异步监听事件。
        if (mSearch == null) {
            mSearch = GeoCoder.newInstance();
            mSearch.setOnGetGeoCodeResultListener(this);
        }

        Logger.d(TAG, "通过ReverseGeoCodeOption进行查询");
        // 配置参数：参数 location：经纬度坐标、参数 newVersion：返回数据版本、参数 radius：返回结果召回半径
        mReverseGeoCodeOption = new ReverseGeoCodeOption().location(latLng).newVersion(1).radius(500);

        // 更新地图
        MapStatus mapStatus = new MapStatus.Builder()
                .target(latLng)
                .zoom(17)
                .build();
        MapStatusUpdate u = MapStatusUpdateFactory.newMapStatus(mapStatus);
        mBaiduMap.setMapStatus(u);
    }

    /**
     * Overlays a fixed pin centered in the map container. The -36 top margin shifts it upward so
     * the pin's tip, rather than its middle, sits near the map center.
     */
    private void addMapMarker() {
        // 创建一个地址图标的ImageView
        ImageView imageView = new ImageView(this);
        imageView.setImageResource(R.drawable.cm_number_publish_edit_red_icon);

        // 创建FrameLayout.LayoutParams，用于设置ImageView的位置
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
        );
        layoutParams.gravity = Gravity.CENTER; // 设置为中心对齐
        layoutParams.setMargins(0, -36, 0, 0);

        // 将地址图标添加到ll_mapcontainer上
        ll_mapcontainer.addView(imageView, layoutParams);
    }

    //地图点击监听
    @Override
    public void onMapClick(LatLng latLng) {
        // 按点击位置反查地址
        upDateMapLocation(latLng.latitude, latLng.longitude);
    }

    /**
     * POI taps on the map are ignored.
     */
    @Override
    public void onMapPoiClick(MapPoi mapPoi) {

    }

    /**
     * A forward geocode result is turned into a reverse geocode of the found location, so it fills
     * the same POI list and lookup.
     */
    @Override
    public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {
        if (geoCodeResult != null && geoCodeResult.getLocation() != null) {
            upDateMapLocation(geoCodeResult.getLocation().latitude, geoCodeResult.getLocation().longitude);
        }
    }

    /**
     * Handles every reverse geocode: it stores the point, rebuilds the nearby POI list, and starts
     * the server lookup for city, district and business area.
     */
    @Override
    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {// 反地址编译 poi地址结果
        Logger.d(TAG, "ReverseGeoCodeResult");
        if (result.getLocation() != null && mBaiduMap != null) {
            StringBuffer sb = new StringBuffer();
            sb.append("地址反查结果：[")
                    .append(String.valueOf(result.getLocation().latitude))
                    .append(",")
                    .append(String.valueOf(result.getLocation().longitude))
                    .append("],")
                    .append("address:")
                    .append(result.getAddress());
            Logger.e(TAG, sb.toString());
            //重置sb
            sb.setLength(0);

            currentAreaVo.setLatitude(result.getLocation().latitude);
            currentAreaVo.setLongitude(result.getLocation().longitude);

            // The previous POI list is replaced only when the new result has POIs; an empty list
            // keeps the old POIs and the old currentPoi.
            if (result.getPoiList() != null && !result.getPoiList().isEmpty()) {
                poiItems.clear();
                searchAdapter.notifyDataSetChanged();

                for(int i=0;i<result.getPoiList().size();i++){
                    PoiInfo poiInfo = result.getPoiList().get(i);
                    SearchPoiItem poi = new SearchPoiItem();
                    poi.name = poiInfo.name;
                    poi.address = poiInfo.address;
                    LatLng pos = poiInfo.getLocation();
                    if (pos != null) {
                        poi.lat = pos.latitude;
                        poi.log = pos.longitude;
                    }
                    if (i == 0) {
                        currentPoi = poi;
                    }
                    poiItems.add(poi);
                }
                // POIs are shown only while the search box is empty, so a running search is not
                // replaced by nearby POIs.
                if(TextUtils.isEmpty(localNameET.getText())){
                    searchAdapter.setData(poiItems);
                    searchAdapter.setHightlight("");
                }
            }

            // The geocoded point becomes the result position even before the server lookup
            // answers.
            resultVo.latitude = result.getLocation().latitude;
            resultVo.longitude = result.getLocation().longitude;
            //请求服务端获取城市区域信息
            getLocationInfoByWuba(result.getLocation());
        }
    }


    /**
     * Asks the server to resolve a point into city, area and business area. A successful response
     * goes through deserialization into checkLocationSearchResult, while a failure clears isReturn
     * and shows an error tip.
     */
    private void getLocationInfoByWuba(LatLng latLng) {

        // Points that are non-positive or out of range are ignored without a request, and
        // isReturn is cleared so a later lookup does not close the page.
        if (latLng == null || latLng.longitude <= 0 || latLng.latitude <= 0
                || latLng.longitude > 180 || latLng.latitude > 90) {
            isReturn = false;
            return;
        }

        // Request settings are looked up by the key 31; without them no request is made and
        // isReturn keeps its value.
        ReqCmd reqCmd = PublishUrlManager.getPublishUrl(31);
        if (reqCmd == null) {
            return;
        }
        ZpPublishGetLocationCityInfoTask locationCityInfoTask = new ZpPublishGetLocationCityInfoTask(reqCmd.reqUrl, reqCmd.reqParam);
        locationCityInfoTask.setLongtitude(latLng.longitude);
        locationCityInfoTask.setLatitude(latLng.latitude);
        locationCityInfoTask.method(reqCmd.reqMethod);
        // The busy indicator appears only when the lookup was started by saveCurrentMap; see
        // setOnBusyCondition.
        setOnBusyCondition(true);
        Disposable disposable = locationCityInfoTask.exec()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<IBaseResponse<String>>() {
                    @Override
                    public void accept(IBaseResponse<String> objectIBaseResponse) throws Exception {
                        setOnBusyCondition(false);
                        // A null response only clears the busy state; isReturn stays set, and the
                        // page stays open.
                        if (objectIBaseResponse == null) {
                            return;
                        }
                        JobWubaLocationBaseModel vo = deserialization(objectIBaseResponse.getData(), latLng);
                        if (vo != null) {
                            checkLocationSearchResult(vo);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        setOnBusyCondition(false);
                        isReturn=false;
                        NetUtils.INSTANCE.netErrorDefaultTip(throwable,"当前地址无法定位，换一个试试");
                    }
                });
        // Registered with the base activity so the subscription is tracked with the activity's
        // other disposables.
        addDisposable(disposable);
    }

    /**
     * Builds the model from the response JSON, while the coordinates come from the requested
     * point. Each of "city", "area" and "buss" is read only when it is an object with exactly
     * three keys. For example, {"city":{"dislocalid":12,"listname":"a","localname":"b"}} sets
     * cityId "12", but a city object with a fourth key leaves the city unset. Blank text or
     * malformed JSON gives null, so nothing is updated.
     */
    private JobWubaLocationBaseModel deserialization(String response, LatLng latLng) {
        if (TextUtils.isEmpty(response)) {
            return null;
        }
        try {
            JobWubaLocationBaseModel vo = new JobWubaLocationBaseModel();
            vo.setLatitude(latLng.latitude);
            vo.setLongtitude(latLng.longitude);
            JSONObject wholeObj = new JSONObject(response);
            JSONObject obj = wholeObj.optJSONObject("city");
            if (obj != null && obj.length() == 3) {
                vo.setCityId(String.valueOf(obj.optInt("dislocalid")));
                vo.setCityCode(obj.optString("listname"));
                vo.setCityName(obj.optString("localname"));
            }
            obj = wholeObj.optJSONObject("area");
            if (obj != null && obj.length() == 3) {
                vo.setAreaId(String.valueOf(obj.optInt("dislocalid")));
                vo.setAreaCode(obj.optString("listname"));
                vo.setAreaName(obj.optString("localname"));
            }
            obj = wholeObj.optJSONObject("buss");
            if (obj != null && obj.length() == 3) {
                vo.setBussId(String.valueOf(obj.optInt("dislocalid")));
                vo.setBussCode(obj.optString("listname"));
                vo.setBussName(obj.optString("localname"));
            }
            return vo;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }
    // 仅在返回流程中控制加载状态
    private void setOnBusyCondition(boolean isBusy) {
        if (!isReturn) {
            return;
        }
        setOnBusy(isBusy);
    }

    private void checkLocationSearchResult(JobWubaLocationBaseModel vo) {
        if (vo != null) {
            // The city is replaced only when the response has a non-zero ID that differs from the
            // current one. For example, current "1" and response "2" switch both currentCityVo and
            // resultVo, and later suggestion searches use the new city name.
            if (!TextUtils.isEmpty(vo.getCityId()) && !"0".equals(vo.getCityId()) && !currentCityVo.getmId().equals(vo.getCityId())) {
                currentCityVo = new JobFilterJobVo();
                currentCityVo.setmId(vo.getCityId());
                currentCityVo.setmName(vo.getCityName());
                int cid = 0;
                if (!TextUtils.isEmpty(vo.getCityId())) {
                    try {
                        // A non-numeric city ID leaves 0 as the result's city ID.
                        cid = Integer.parseInt(vo.getCityId());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                resultVo.setCityId(cid);
                resultVo.setCityName(vo.getCityName());
                Logger.e(TAG, "城市名称更改为:" + currentCityVo.getmName() + "--cityiD:" + currentCityVo.getmId());
            }
            // Runs whether or not the city changed, so district and business area are always
            // refreshed.
            parse58LocationResp(vo);
        }
    }

    private void parse58LocationResp(JobWubaLocationBaseModel vo) {
        // Unlike onCreate, these copy the response values as they are, so a missing area or
        // business area overwrites the earlier values with empty or zero ones.
        currentAreaVo.setCityId(vo.getCityIDInt());

        currentAreaVo.setCommerialGroupId(vo.getBussIDInt());
        currentAreaVo.setCommerialGroupName(vo.getBussName());

        currentAreaVo.setDistrictId(vo.getAreaIDInt());
        currentAreaVo.setDistrictName(vo.getAreaName());

        currentAreaVo.setLatitude(vo.getLatitude());
        currentAreaVo.setLongitude(vo.getLongtitude());


        resultVo.setDispLocalName(currentAreaVo.getDistrictName());
        resultVo.setDispLocalId(currentAreaVo.getDistrictId());

        // Coordinates are copied only when positive, so a zero from the model does not erase the
        // stored position.
        if(currentAreaVo.getLatitude()>0){
            resultVo.setLatitude(currentAreaVo.getLatitude());
        }
        if(currentAreaVo.getLongitude()>0){
            resultVo.setLongitude(currentAreaVo.getLongitude());
        }

        resultVo.setBussId(currentAreaVo.getCommerialGroupId());
        resultVo.setBussName(currentAreaVo.getCommerialGroupName());

        // Only a lookup started by saveCurrentMap closes the page; the lookups after map moves
        // just refresh the stored values.
        if (isReturn) {
            if (onlyGetData) {
                if (iAreaSelectCallback != null) {
                    // Field names of the JSON string passed to the callback. Errors while building
                    // it are swallowed, so the callback can receive a partly filled object.
                    JSONObject jsonObject = new JSONObject();
                    try {
                        jsonObject.put("cityId", resultVo.cityId);
                        jsonObject.put("cityName", resultVo.cityName);
                        jsonObject.put("areaId", resultVo.dispLocalId);
                        jsonObject.put("areaName", resultVo.dispLocalName);
                        jsonObject.put("businessLatitude", resultVo.latitude);
                        jsonObject.put("businessLongitude", resultVo.longitude);
                        jsonObject.put("address", resultVo.address);
                        jsonObject.put("addressId", resultVo.addressId);
                        jsonObject.put("businessId", resultVo.bussId);
                        jsonObject.put("businessName", resultVo.bussName);
                    }catch (Exception e){

                    }

                    iAreaSelectCallback.callback(jsonObject.toString());
                }
                finish();
            }
            // There is no return after the callback branch, so in callback mode the result intent
            // is also set, and finish is reached a second time.
            Intent intent = new Intent();
            intent.putExtra("resultVo", resultVo);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    @Override
    public void onBackClick(View v) {
        // Closes without setting a result, so the caller gets no address back.
        ZpTrace.build(PublishAreaSelectorEditActivity.this, "b_location_return_click", "zp_b_publish_address_location").trace();
        hideKeyboard(localNameET);
        finish();
    }

    //对指定坐标进行地址反查
    private void upDateMapLocation(double lat, double lonng) {
        // A zero in either coordinate skips the query; for example, 0/116.4 does nothing. The
        // query also waits until the geocoder and its option exist, which handlerBaiduMap sets up.
        if (lat != 0 && lonng != 0 && mSearch != null && mReverseGeoCodeOption != null) {
            Logger.d(TAG, "upDateMapLocation更新当前的位置latitude:" + lat + ",longitude:" + lonng);
            LatLng latLng = new LatLng(lat, lonng);
            // Reuses the stored option, changing its location on each call instead of building a
            // new one.
            mSearch.reverseGeoCode(mReverseGeoCodeOption.location(latLng).newVersion(1).radius(500)); // 配置参数参考地址反查结果说明
        }
    }

    @Override
    public void onClick(View v) {
        WmdaAgent.onViewClick(v);
        if (v.getId() == R.id.search_locaion_cancle) {
            ZpTrace.build(PublishAreaSelectorEditActivity.this, "b_location_cancel_click", "zp_b_publish_address_location").trace();
            // Clearing the text and the focus restores map gestures and hides the search panel
            // through the listeners above. The adapter then shows the nearby POIs again.
            localNameET.setText("");
            localNameET.setFocusable(true);
            localNameET.clearFocus();
            hideKeyboard(localNameET);
            searchAdapter.setData(poiItems);
            searchAdapter.setHightlight("");

        } else if (v.getId() == R.id.layout_reset_container) {
            // Recenters on the device location and reverse-geocodes it there.
            getCurLocation();
        }
    }


    /**
     * Uses the tapped suggestion while there is search text, and otherwise the current POI. It
     * copies that item's name and address into resultVo, then resolves its coordinates. If no item
     * has been chosen yet, nothing happens.
     */
    public void saveCurrentMap() {
        SearchPoiItem temp = null;
        if (!TextUtils.isEmpty(localNameET.getText())) {
            temp = currentSearch;
        } else {
            temp = currentPoi;
        }
        if (temp != null) {
            resultVo.placeName = temp.name;
            resultVo.placeAddress = temp.address;
            resultVo.setAddress(temp.address);
            LatLng latLng = new LatLng(temp.lat, temp.log);
            // Set before the lookup so that its success closes the page; if the lookup fails,
            // isReturn is cleared again.
            isReturn = true;
            getLocationInfoByWuba(latLng);
        }

    }

    @Override
    protected void onDestroy() {
        // Releases the map view, geocoder and suggestion search; each is checked because SDK
        // initialization can fail before they are created.
        if (mMapView != null) {
            mMapView.onDestroy();
        }
        if (mSearch != null) {
            mSearch.destroy();
        }
        if(mSuggestionSearch!=null){
            mSuggestionSearch.destroy();
        }
        super.onDestroy();
    }

    /**
     * The map view must receive the activity's resume and pause calls to manage its own rendering.
     */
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
     * Asks the platform location service for the device position. Either outcome clears
     * requestMoveCenter. On success, the map is moved to the position and that point is
     * reverse-geocoded directly.
     */
    public void getCurLocation() {
        ZPLocation.getZPLocationApi().getIZPLocationObserver(this,
                new IZPBLocationObserver() {
                    @Override
                    public void onSuccess(ZPBSafetyLocation loc) {
                        requestMoveCenter = false;
                        if (loc != null) {
                            LatLng latLng = new LatLng(loc.lat, loc.lon);
                            MapStatusUpdate u = MapStatusUpdateFactory.newLatLng(latLng);
                            mBaiduMap.setMapStatus(u);
                            upDateMapLocation(loc.lat, loc.lon);
                        }
                    }

                    @Override
                    public void onFail(ZPBSafetyLocation pLoc) {
                        requestMoveCenter = false;
                    }
                });
    }

    /**
     * Converts dp to pixels using densityDpi / 160 and truncates. For example, 20 dp at 480 dpi
     * gives 20 × 3 = 60 px.
     */
    public static int dp2px(Context context, float dpVal) {
        return (int) (dpVal * (context.getResources().getDisplayMetrics().densityDpi / 160.0F));
    }

    /**
     * Page name reported to the tracing calls made with this activity.
     */
    @Override
    public String getTracePageName() {
        return new PageInfo(this).toPageInfoName();
    }
}
