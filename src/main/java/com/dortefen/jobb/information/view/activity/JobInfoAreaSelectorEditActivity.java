/*
 * Lets the user pick a company address on a Baidu map and returns it to the caller as a JobAreaVo.
 * The user can drag the map under a fixed center pin, tap a nearby place, or type a keyword to get
 * suggestions. A finished map move, or a located device position, triggers a reverse geocode that
 * refreshes the coordinates and the nearby-place list, and then a backend task resolves the city,
 * district and business area. Choosing a list item sets isReturn, so the next backend answer
 * copies those fields into resultVo and finishes with RESULT_OK. The search text and focus decide
 * what the single shared adapter shows and whether map gestures are allowed.
 */
package com.dortefen.jobb.information.view.activity;

import android.Manifest;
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
import com.dortefen.jobb.information.R;
import com.dortefen.jobb.audit.base.BaseActivity;
import com.dortefen.jobb.information.interfaces.ZpBInfoProxy;
import com.dortefen.jobb.audit.task.GetLocationCityInfoTask;
import com.dortefen.jobb.information.utils.ErrorResultHelper;
import com.dortefen.client.core.utils.NumberUtils;
import com.dortefen.jobb.audit.view.adapter.SearchPoiAdapter;
import com.dortefen.bangbang.uicomponents.IMHeadBar;
import com.dortefen.client.framework.service.location.model.CFWubaLocationBaseModel;
import com.dortefen.jobb.audit.publishmap.bean.JobDistrictVo;
import com.dortefen.jobb.audit.vo.JobFilterJobVo;
import com.dortefen.jobb.audit.vo.SearchPoiItem;
import com.dortefen.client.framework.protoconfig.module.locationmap.vo.JobAreaVo;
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

/**
 * Acts as its own reverse-geocode listener, head-bar back listener and click listener for the
 * search cancel button and the reset icon.
 */
public class JobInfoAreaSelectorEditActivity extends BaseActivity implements BaiduMap.OnMapClickListener, OnGetGeoCoderResultListener, IMHeadBar.IOnBackClickListener, View.OnClickListener {
    /**
     * Tag used by every Logger call in this class.
     */
    public static final String TAG = "PublishAreaSelectorEditActivity";
    private MapView mMapView;
    private IMHeadBar mHeadBar;
    private LinearLayout ll_searchContainer;
    private TextView localNameCancle;
    private RecyclerView searchLV;
    private RecyclerView searchListLV;
    private EditText localNameET;
    private FrameLayout ll_mapcontainer;
    private ImageView resetImg;
    private RelativeLayout searchEmpty;

    private GeoCoder mSearch;
    private SuggestionSearch mSuggestionSearch;
    private ReverseGeoCodeOption mReverseGeoCodeOption;
    /**
     * Value handed back to the caller; starts empty, is replaced by a copy of the incoming vo when
     * that copy is non-null, and is then updated by geocode and backend results.
     */
    private JobAreaVo resultVo  = new JobAreaVo();
    private SearchPoiAdapter searchAdapter;
    //控制开关的Map
    private BaiduMap mBaiduMap;
    // 是否需要移动到中心点
    private boolean requestMoveCenter;
    /**
     * Area passed in under the "vo" extra; stays null when the extra is missing or of another
     * type.
     */
    private JobAreaVo vo;
    /**
     * Its name is the city passed to the suggestion search; it is replaced whenever the backend
     * reports a different non-zero city id.
     */
    private JobFilterJobVo currentCityVo = new JobFilterJobVo();//当前城市
    /**
     * Seeded from vo's positive ids, positive coordinates and non-empty names, then overwritten by
     * reverse-geocode coordinates and by the backend's district and business fields.
     */
    private JobDistrictVo currentAreaVo = new JobDistrictVo();//当前区域商圈
    /**
     * Parsed from the "from" extra; stays 0 when that extra is absent, empty or fails to parse.
     */
    private int from = 0;

    /**
     * Nearby place used by saveCurrentMap when the search box is empty; set to the first POI of
     * each reverse geocode or to the item tapped in the nearby list.
     */
    private SearchPoiItem currentPoi;
    /**
     * Last tapped suggestion with non-zero coordinates; used by saveCurrentMap while the search
     * box holds text.
     */
    private SearchPoiItem currentSearch;
    /**
     * Set by saveCurrentMap. While it is true, the backend answer finishes the activity and the
     * busy indicator is toggled. It is cleared on a request error or when the point is out of
     * range.
     */
    private boolean isReturn;//是否返回

    /**
     * Nearby-place list, rebuilt by every reverse geocode that returns a non-empty POI list.
     */
    private List<SearchPoiItem> poiItems=new ArrayList<>();
    /**
     * Suggestion list, cleared at the start of every suggestion result.
     */
    private List<SearchPoiItem> searchItems=new ArrayList<>();
    /**
     * Turns on the location hook and initialises the map SDK first; if either throws, the activity
     * finishes before any view is set. It then reads the extras and inflates the layout, and only
     * then builds the views, because initializeView needs both vo and the layout.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            ZpBInfoProxy zpBInfoProxy = ServiceProvider.getService(ZpBInfoProxy.class);
            zpBInfoProxy.locationHookSwitch(true);
            ZPLocation.getZPLocationApi().initBaiduMap();
        } catch (Exception e) {
            finish();
            return;
        }
        // Both the presence check and the type check must pass, so a missing or differently typed
        // extra leaves vo null and the map falls back to device location.
        if (getIntent().hasExtra("vo") && getIntent().getSerializableExtra("vo") instanceof JobAreaVo) {
            vo = (JobAreaVo) getIntent().getSerializableExtra("vo");
            if (vo != null) {
                if(vo.copy()!=null){
                    resultVo = vo.copy();
                }
                // Only positive ids, non-empty names and positive coordinates are copied, so for
                // example a vo with longitude 0 leaves currentAreaVo's longitude at its default.
                if(vo.getDispLocalId()>0){
                    currentAreaVo.setDistrictId(vo.getDispLocalId());
                }
                if(!TextUtils.isEmpty(vo.getDispLocalName())){
                    currentAreaVo.setDistrictName(vo.getDispLocalName());
                }
                if(vo.getBussId()>0){
                    currentAreaVo.setCommerialGroupId(vo.getBussId());
                }
                if(!TextUtils.isEmpty(vo.getBussName())){
                    currentAreaVo.setCommerialGroupName(vo.getBussName());
                }
                if(vo.getLongitude()>0){
                    currentAreaVo.setLongitude(vo.getLongitude());
                }
                if(vo.getLatitude()>0){
                    currentAreaVo.setLatitude(vo.getLatitude());
                }
            }
        }
        if (getIntent().hasExtra("from")) {
            // The extra is read as Serializable and turned into a string, so both string and
            // numeric values are accepted; a NumberFormatException is caught and from stays 0.
            String s = getIntent().getSerializableExtra("from").toString();
            if (!TextUtils.isEmpty(s)) {
                try {
                    from = NumberUtils.parseInt(s);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
        }
        setContentView(R.layout.zpb_information_area_selector_with_map_edit);

        initializeView();
        ZpTrace.build(JobInfoAreaSelectorEditActivity.this, "company_workplace_mapedit_show", "zp_b_corporate_information").trace();
    }

    /**
     * Builds the head bar, the reset icon, the map and the search views. The city comes from vo
     * only when its id is positive; otherwise currentCityVo keeps an empty name, and suggestion
     * searches are skipped until the backend supplies a city.
     */
    private void initializeView() {
        mHeadBar = (IMHeadBar) findViewById(R.id.job_jobmodify_area_selector_headbar);
        mHeadBar.setOnBackClickListener(this);
        mHeadBar.setTitle("公司地址");
        if (vo != null && vo.getCityId() > 0) {
            currentCityVo = new JobFilterJobVo();
            currentCityVo.setmId(String.valueOf(vo.getCityId()));
            currentCityVo.setmName(vo.getCityName());
        }
        ll_searchContainer = (LinearLayout) findViewById(R.id.layout_address_search_container);
        resetImg = (ImageView) findViewById(R.id.layout_reset_container);
        resetImg.setOnClickListener(this);
        ll_mapcontainer = (FrameLayout) findViewById(R.id.ll_mapcontainer);
        initBaiduMap();
        initSearchView();
    }

    //焦点不在搜索框且无输入时接受百度地图的手势，否则不接受百度地图的手势
    private void switchGesture() {
        // The cancel button is visible exactly when map gestures are off, that is, while the box
        // has focus or holds text.
        if (!localNameET.hasFocus() && TextUtils.isEmpty(localNameET.getText())) {
            mBaiduMap.getUiSettings().setAllGesturesEnabled(true);
            localNameCancle.setVisibility(View.GONE);
        } else {
            mBaiduMap.getUiSettings().setAllGesturesEnabled(false);
            localNameCancle.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Wires up the search box, both result lists and the item-click handler that selects a place
     * and starts the return path.
     */
    private void initSearchView() {
        localNameET = (EditText) findViewById(R.id.job_local_name_txt);
        localNameET.setOnClickListener(this);
        // On focus, the search container is shown, and the suggestion list is visible only when
        // the trimmed text is non-empty; losing focus hides the whole container.
        localNameET.setOnFocusChangeListener((v, hasFocus) -> {
            switchGesture();
            if (hasFocus) {
                ZpTrace.build(JobInfoAreaSelectorEditActivity.this, "company_workplace_mapedit_search_click", "zp_b_corporate_information").trace();
                ll_searchContainer.setVisibility(View.VISIBLE);
                String keywords = localNameET.getText().toString().trim();
                if (TextUtils.isEmpty(keywords)) {
                    searchListLV.setVisibility(View.GONE);
                } else {
                    searchListLV.setVisibility(View.VISIBLE);
                }
            } else {
                ll_searchContainer.setVisibility(View.GONE);
            }
        });
        localNameCancle = (TextView) findViewById(R.id.search_locaion_cancle);
        localNameCancle.setOnClickListener(this);
        searchLV = (RecyclerView) findViewById(R.id.search_locaion_list);
        searchListLV = (RecyclerView) findViewById(R.id.search_location_search_list);
        searchEmpty = (RelativeLayout) findViewById(R.id.search_location_list_empty);
        searchLV.setLayoutManager(new LinearLayoutManager(JobInfoAreaSelectorEditActivity.this));
        searchListLV.setLayoutManager(new LinearLayoutManager(JobInfoAreaSelectorEditActivity.this));

        // A single adapter backs both recycler views, so setData swaps the content of both at
        // once, and the visible list decides what the user sees.
        searchAdapter=new SearchPoiAdapter(pageInfo(),JobInfoAreaSelectorEditActivity.this);
        searchLV.setAdapter(searchAdapter);
        searchListLV.setAdapter(searchAdapter);
        // The current search text decides whether position indexes into searchItems or into
        // poiItems, so the same click is resolved against the list that setData last received for
        // that mode.
        searchAdapter.setOnItemClickListener((view, position, data) -> {
            if (!TextUtils.isEmpty(localNameET.getText())) {
                //搜索词条不为空时下列表模式
                if(position<0||position>=searchItems.size()){
                    return;
                }
                ZpTrace.build(JobInfoAreaSelectorEditActivity.this, "company_workplace_map_search_item_click", "zp_b_corporate_information").trace();
                SearchPoiItem searchPoiItem=searchItems.get(position);
                // Suggestions without a point keep coordinates 0,0 and are ignored, because
                // centering on them would be meaningless.
                if (searchPoiItem.lat == 0 && searchPoiItem.log == 0) {
                    return;
                }
                currentSearch=searchPoiItem;
                // Clearing focus hides the search container through the focus listener; gestures
                // stay off because the text is still non-empty.
                localNameET.clearFocus();
                hideKeyboard(localNameET);
                LatLng searchLatLng = new LatLng(searchPoiItem.lat, searchPoiItem.log);
                // requestMoveCenter is left unchanged here, so when it is false the finished move
                // reverse-geocodes the suggestion's point and refreshes the nearby list.
                mBaiduMap.setMapStatus(MapStatusUpdateFactory.newLatLng(searchLatLng));

            } else {
                if(position<0||position>=poiItems.size()){
                    return;
                }
                ZpTrace.build(JobInfoAreaSelectorEditActivity.this, "company_workplace_map_location_item_click", "zp_b_corporate_information").trace();
                //搜索词条为空时，点击Item居中位置
                SearchPoiItem searchPoiItem=poiItems.get(position);
                currentPoi=searchPoiItem;
                // Setting the flag makes the resulting map move skip reverse geocoding, so
                // re-centering on a tapped nearby place does not replace poiItems or currentPoi.
                requestMoveCenter = true;
                LatLng searchLatLng = new LatLng(searchPoiItem.lat, searchPoiItem.log);
                mBaiduMap.setMapStatus(MapStatusUpdateFactory.newLatLng(searchLatLng));

            }
            // Runs after either branch has accepted an item; it copies the place into resultVo and
            // asks the backend for district data, which then finishes the activity.
            saveCurrentMap();
        });
        initTextChangedEvent();
    }

    /**
     * Only afterTextChanged does work. A suggestion request needs non-empty trimmed keywords and a
     * known city name. Otherwise the empty view is hidden, and the suggestion list is hidden while
     * the box has focus; for example, deleting all typed text while focused hides the list.
     */
    private void initTextChangedEvent() {
        localNameET.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                Logger.d(TAG, "localNameET--afterTextChanged--:" + s.toString());
                String keywords = s.toString().trim();
                switchGesture();
                if (!TextUtils.isEmpty(keywords) && currentCityVo != null && !TextUtils.isEmpty(currentCityVo.getmName())) {
                    //根据关键字搜索
                    mSuggestionSearch.requestSuggestion((new SuggestionSearchOption())
                            .city(currentCityVo.getmName())
                            .keyword(keywords));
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
     * A null view is ignored, and the keyboard is hidden only when the input method manager
     * reports itself active.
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

    /**
     * Uses vo's point only when latitude is in (0, 90] and longitude in (0, 180]; for example, vo
     * latitude 95 is rejected. In that case the fixed fallback point is used, location permission
     * is requested, and requestMoveCenter is set so the first finished move is not geocoded. A
     * valid vo point clears the flag, so its first finished move is reverse-geocoded.
     */
    private void initBaiduMap() {
        double latitude = 39.963175;
        double longitude = 116.400244;
        if (vo != null && vo.latitude > 0 && vo.longitude > 0 && vo.longitude <= 180 && vo.latitude <= 90) {
            latitude = vo.latitude;
            longitude = vo.longitude;
            requestMoveCenter = false;
            Logger.d(TAG, "initBaiduMap()外部传入的经纬度--》latitude:" + latitude + ",longtitude:" + longitude);
        } else {
            Logger.d(TAG, "获取当前定位城市");
            //获取当前定位城市
            checkoutLocationPermission();
            requestMoveCenter = true;

        }
        handlerBaiduMap(latitude, longitude);
        // Only the finish callback acts; the start and change callbacks are left empty so that
        // geocoding runs once per gesture rather than continuously.
        mBaiduMap.setOnMapStatusChangeListener(new BaiduMap.OnMapStatusChangeListener() {
            @Override
            public void onMapStatusChangeStart(MapStatus mapStatus) {

            }

            @Override
            public void onMapStatusChange(MapStatus mapStatus) {

            }

            @Override
            public void onMapStatusChangeFinish(MapStatus mapStatus) {
                // A consumed flag skips exactly one finish event; otherwise the center of the
                // visible bounds, which lies under the pin, is reverse-geocoded.
                if (!requestMoveCenter) {
                    if (mapStatus != null && mapStatus.bound != null && mapStatus.bound.getCenter() != null) {
                        Logger.d(TAG, "onMapStatusChangeFinish具体的经纬度--》mapStatus.bound.getCenter().latitude：" + mapStatus.bound.getCenter().latitude + ",mapStatus.bound.getCenter().longitude:" + mapStatus.bound.getCenter().longitude);
                        upDateMapLocation(mapStatus.bound.getCenter().latitude, mapStatus.bound.getCenter().longitude);
                    }
                } else {
                    requestMoveCenter = false;
                }
                // Logging only, to show which part of the status was missing when no center could
                // be read.
                if (mapStatus == null) {
                    Logger.d(TAG, "mapStatus == null");
                } else if (mapStatus.bound == null) {
                    Logger.d(TAG, "mapStatus.bound == null");
                } else if (mapStatus.bound.getCenter() == null) {
                    Logger.d(TAG, "mapStatus.bound.getCenter() == null");
                }
            }

            @Override
            public void onMapStatusChangeStart(MapStatus mapStatus, int i) {

            }
        });


        // Turns each suggestion into a SearchPoiItem, then shows either the empty view or the
        // suggestion list.
        mSuggestionSearch = SuggestionSearch.newInstance();
        OnGetSuggestionResultListener listener = new OnGetSuggestionResultListener() {

            @Override
            public void onGetSuggestionResult(SuggestionResult suggestionResult) {
                // 获取在线建议检索结果
                searchItems.clear();
                // Refreshing right after clearing keeps the adapter from showing stale rows while
                // the new list is built.
                searchAdapter.notifyDataSetChanged();
                if (suggestionResult != null && suggestionResult.getAllSuggestions() != null) {
                    for (SuggestionResult.SuggestionInfo info : suggestionResult.getAllSuggestions()) {
                        SearchPoiItem searchPoiItem = new SearchPoiItem();
                        searchPoiItem.name = info.getKey();
                        searchPoiItem.address = info.address;
                        // A suggestion without a point keeps coordinates 0, and the item click
                        // later ignores it.
                        if (info.pt != null) {
                            searchPoiItem.log = info.pt.longitude;
                            searchPoiItem.lat = info.pt.latitude;
                        }
                        searchItems.add(searchPoiItem);
                    }
                }
                if (searchItems.isEmpty()) {
                    searchEmpty.setVisibility(View.VISIBLE);
                    searchListLV.setVisibility(View.GONE);
                } else {
                    searchEmpty.setVisibility(View.GONE);
                    searchListLV.setVisibility(View.VISIBLE);
                    String searchLocalName = localNameET.getText().toString();
                    // The box may have been emptied after the request was sent; the results are
                    // then dropped instead of overwriting the nearby list.
                    if (!TextUtils.isEmpty(searchLocalName)) {
                        searchAdapter.setData(searchItems);
                        searchAdapter.setHightlight(searchLocalName);
                    } else {
                        searchItems.clear();
                        searchAdapter.notifyDataSetChanged();
                    }
                }
            }
        };
        mSuggestionSearch.setOnGetSuggestionResultListener(listener);
    }

    /**
     * Creates the MapView lazily, only once, with zoom and scale controls off, and the geocoder
     * and its listener once. It stores the reverse-geocode option that upDateMapLocation needs,
     * then centers the map on the point at zoom 17. The option asks for the newer result version
     * with radius 500.
     */
    private void handlerBaiduMap(double latitude, double longitude) {
        LatLng point = new LatLng(latitude, longitude);
        if (mMapView == null) {
            //设置属性
            Logger.d(TAG, "设置百度地图的具体展示内容");
            BaiduMapOptions options = new BaiduMapOptions();
            options.zoomControlsEnabled(false);
            options.scaleControlEnabled(false);
            mMapView = new MapView(this, options);
            mMapView.showScaleControl(false);
            mMapView.showZoomControls(false);
            ll_mapcontainer.addView(mMapView);
            // Added after the MapView, so the pin is drawn on top at the container's center, the
            // point whose coordinates are geocoded after each move.
            addMapMarker();
            mBaiduMap = mMapView.getMap();
        }
        if (mSearch == null) {
            mSearch = GeoCoder.newInstance();
            mSearch.setOnGetGeoCodeResultListener(this);
        }
        Logger.d(TAG, "通过ReverseGeoCodeOption进行查询");
        mReverseGeoCodeOption = new ReverseGeoCodeOption().location(point).newVersion(1).radius(500);
        MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().target(point).zoom(17).build());
        mBaiduMap.setMapStatus(mapStatusUpdate);

    }

    private void addMapMarker() {
        ImageView markerImg = new ImageView(this);
        markerImg.setImageResource(R.drawable.zpb_information_icon_gcoding);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(

                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);

        params.gravity = Gravity.CENTER;
        // setMargins takes raw pixels, so the pin is raised by 27 px whatever the screen density.
        params.setMargins(0, -27, 0, 0);
        ll_mapcontainer.addView(markerImg, params);
    }

    /**
     * Scales by densityDpi divided by the default density of 160 and truncates; for example, 10 dp
     * at 480 dpi gives 30 px.
     */
    public static int dp2px(Context context, float dp) {
        final float scale = context.getResources().getDisplayMetrics().densityDpi;
        return (int) (dp * (scale / DisplayMetrics.DENSITY_DEFAULT));
    }

    @Override
    public void onMapPoiClick(MapPoi mapPoi) {

    }

    /**
     * Sends a tapped point to the same reverse-geocode path as a finished map move.
     */
    @Override
    public void onMapClick(LatLng latLng) {
        upDateMapLocation(latLng.latitude, latLng.longitude);
    }

    /**
     * A forward geocode hit is resolved through a reverse geocode so that the POI list and
     * district data are filled in the same way.
     */
    @Override
    public void onGetGeoCodeResult(GeoCodeResult result) {
        if (result != null && result.getLocation() != null) {
            upDateMapLocation(result.getLocation().latitude, result.getLocation().longitude);
        }
    }

    /**
     * Stores the resolved point in currentAreaVo and resultVo and rebuilds the nearby list only
     * when the POI list is non-empty, making its first entry currentPoi. The adapter receives the
     * new list only while the search box is empty, so visible suggestions are not replaced. It
     * then requests district data for the point.
     */
    @Override
    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
        Logger.d(TAG, "ReverseGeoCodeResult");
        if (result.getLocation() != null && mBaiduMap != null) {
            StringBuffer sb = new StringBuffer();
            sb.append("地址反查结果：[");
            sb.append(String.valueOf(result.getLocation().latitude));
            sb.append(",");
            sb.append(String.valueOf(result.getLocation().longitude));
            sb.append("],");
            sb.append("address:");
            sb.append(result.getAddress());
            Logger.e(TAG, sb.toString());
            sb.setLength(0);
            currentAreaVo.setLatitude(result.getLocation().latitude);
            currentAreaVo.setLongitude(result.getLocation().longitude);
            //经纬度的数据需要保存
            if (result.getPoiList() != null && !result.getPoiList().isEmpty()) {
                poiItems.clear();
                searchAdapter.notifyDataSetChanged();
                for (int i = 0; i < result.getPoiList().size(); i++) {
                    PoiInfo poiInfo = result.getPoiList().get(i);
                    SearchPoiItem searchPoiItem = new SearchPoiItem();
                    searchPoiItem.name = poiInfo.name;
                    searchPoiItem.address = poiInfo.address;
                    LatLng location = poiInfo.getLocation();
                    if (location != null) {
                        searchPoiItem.lat = location.latitude;
                        searchPoiItem.log = location.longitude;
                    }
                    if(i==0){
                        currentPoi=searchPoiItem;
                    }
                    poiItems.add(searchPoiItem);

                }
                // While the user is searching, poiItems is refreshed in the background and is
                // restored later by the cancel button.
                if (TextUtils.isEmpty(localNameET.getText())) {
                    searchAdapter.setData(poiItems);
                    searchAdapter.setHightlight("");
                }
            }
            resultVo.latitude = result.getLocation().latitude;
            resultVo.longitude = result.getLocation().longitude;
            // isReturn is not changed here, so if a selection is already pending, the answer to
            // this lookup can also finish the activity.
            getLocationInfoByWuba(result.getLocation());
        }
    }


    /**
     * Posts the point through GetLocationCityInfoTask and registers the subscription with
     * addDisposable. On success the body is parsed and applied through checkLocationSearchResult;
     * a null response or an unparsable body is ignored. On error, a message is shown and isReturn
     * is cleared, so the screen stays open.
     */
    private void getLocationInfoByWuba(final LatLng location) {
        // Only latitude in (0, 90] and longitude in (0, 180] are sent. Points outside that range
        // produce no request, leave the city and district fields unchanged and clear isReturn.
        if (location != null && location.longitude > 0 && location.latitude > 0 && location.longitude <= 180 && location.latitude <= 90) {
            addDisposable(new GetLocationCityInfoTask(location.longitude, location.latitude)
                    .method("POST")
                    .exec()
                    .subscribe(new Consumer<IBaseResponse<String>>() {
                        @Override
                        public void accept(IBaseResponse<String> iBaseResponse) throws Exception {
                            setOnBusyCondition(false);
                            if (iBaseResponse == null) {
                                return;
                            }
                            CFWubaLocationBaseModel response = deserialization(iBaseResponse.getData(), location);
                            //响应包分析
                            if (response != null) {
                                checkLocationSearchResult(response);
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            setOnBusyCondition(false);
                            ErrorResultHelper.showErrorMsg(throwable);
                            isReturn = false;
                        }
                    }));
        } else {
            isReturn = false;
        }
    }

    /**
     * The busy indicator is driven only while a selection is being returned; lookups triggered by
     * plain map moves leave it alone.
     */
    private void setOnBusyCondition(boolean isBusy) {
        if (!isReturn) {
            return;
        }
        setOnBusy(isBusy);
    }

    /**
     * Builds the model from the JSON body, taking the coordinates from the requested point rather
     * than the response. Each of city, area and buss is read only when it has exactly three keys.
     * A missing id becomes "0" through optInt; for example,
     * {"dislocalid":12,"listname":"a","localname":"b"} gives id "12", while a two-key object
     * leaves those fields unset. A malformed body returns null.
     */
    private CFWubaLocationBaseModel deserialization(String result, LatLng latLng) {
        if (TextUtils.isEmpty(result)) {
            return null;
        }
        try {
            CFWubaLocationBaseModel wmModel = new CFWubaLocationBaseModel();
            wmModel.setLatitude(latLng.latitude);
            wmModel.setLongtitude(latLng.longitude);
            JSONObject jsonObject = new JSONObject(result);
            JSONObject cityObject = jsonObject.optJSONObject("city");
            if (cityObject != null && cityObject.length() == 3) {
                wmModel.setCityId(String.valueOf(cityObject.optInt("dislocalid")));
                wmModel.setCityCode(cityObject.optString("listname"));
                wmModel.setCityName(cityObject.optString("localname"));
            }

            JSONObject areaObject = jsonObject.optJSONObject("area");
            if (areaObject != null && areaObject.length() == 3) {
                wmModel.setAreaId(String.valueOf(areaObject.optInt("dislocalid")));
                wmModel.setAreaCode(areaObject.optString("listname"));
                wmModel.setAreaName(areaObject.optString("localname"));
            }

            JSONObject bussObject = jsonObject.optJSONObject("buss");
            if (bussObject != null && bussObject.length() == 3) {
                wmModel.setBussId(String.valueOf(bussObject.optInt("dislocalid")));
                wmModel.setBussCode(bussObject.optString("listname"));
                wmModel.setBussName(bussObject.optString("localname"));
            }
            return wmModel;
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Replaces the city only when the backend id is non-empty, not "0" and different from the
     * current one; for example, "12" against a current "12" changes nothing. A non-numeric id is
     * stored in resultVo as 0. District and business data are applied in every case.
     */
    private void checkLocationSearchResult(CFWubaLocationBaseModel bodyModel) {
        if (bodyModel == null) {
            return;
        }
        if (!TextUtils.isEmpty(bodyModel.getCityId())) {
            //城市ID为0的情况下则不更新地图显示的城市名称
            if (!"0".equals(bodyModel.getCityId())) {
                if (!currentCityVo.getmId().equals(bodyModel.getCityId())) {
                    //选择省市后需要更新获取到的城市
                    currentCityVo = new JobFilterJobVo();
                    currentCityVo.setmId(bodyModel.getCityId());
                    currentCityVo.setmName(bodyModel.getCityName());
                    int cityId = 0;
                    if (!TextUtils.isEmpty(bodyModel.getCityId())) {
                        try {
                            cityId = Integer.parseInt(bodyModel.getCityId());
                        } catch (Exception exception) {
                            exception.printStackTrace();
                        }
                    }
                    resultVo.setCityId(cityId);
                    resultVo.setCityName(bodyModel.getCityName());
                    Logger.e(TAG, "城市名称更改为:" + currentCityVo.getmName() + "--cityiD:" + currentCityVo.getmId());

                }
            }
        }
        parse58LocationResp(bodyModel);

    }

    /**
     * Copies the backend ids, names and coordinates into currentAreaVo. District and business
     * fields always overwrite resultVo, but coordinates do so only when positive. When a selection
     * is pending, resultVo is returned under the "resultVo" extra with RESULT_OK and the activity
     * finishes.
     */
    private void parse58LocationResp(CFWubaLocationBaseModel bodylocation) {

        currentAreaVo.setCityId(bodylocation.getCityIDInt());
        currentAreaVo.setCommerialGroupId(bodylocation.getBussIDInt());
        currentAreaVo.setCommerialGroupName(bodylocation.getBussName());
        currentAreaVo.setDistrictId(bodylocation.getAreaIDInt());
        currentAreaVo.setDistrictName(bodylocation.getAreaName());
        currentAreaVo.setLatitude(bodylocation.getLatitude());
        currentAreaVo.setLongitude(bodylocation.getLongtitude());
        //更新区域商圈数据到结果
        resultVo.setDispLocalName(currentAreaVo.getDistrictName());
        resultVo.setDispLocalId(currentAreaVo.getDistrictId());

        if(currentAreaVo.getLatitude()>0){
            resultVo.setLatitude(currentAreaVo.getLatitude());
        }
        if(currentAreaVo.getLongitude()>0){
            resultVo.setLongitude(currentAreaVo.getLongitude());
        }
        resultVo.setBussId(currentAreaVo.getCommerialGroupId());
        resultVo.setBussName(currentAreaVo.getCommerialGroupName());
        if (isReturn) {
            Intent result = new Intent();
            result.putExtra("resultVo", resultVo);
            setResult(RESULT_OK, result);
            finish();
        }
    }

    /**
     * Finishes without setting a result, so the caller gets the default canceled result and its
     * own area stays unchanged.
     */
    @Override
    public void onBackClick(View imBack) {
        ZpTrace.build(JobInfoAreaSelectorEditActivity.this, "company_workplace_map_backbtn_click", "zp_b_corporate_information").trace();
        hideKeyboard(localNameET);
        finish();
    }

    /**
     * Skips points with a zero latitude or longitude, and does nothing before handlerBaiduMap has
     * created the geocoder and the option. The stored option object is reused with its location
     * replaced on each call.
     */
    private void upDateMapLocation(double latitude, double longitude) {
        if(latitude==0||longitude==0){
            return;
        }
        if(mSearch==null||mReverseGeoCodeOption==null){
            return;
        }
        Logger.d(TAG, "upDateMapLocation更新当前的位置latitude:" + latitude + ",longitude:" + longitude);
        LatLng latLng = new LatLng(latitude, longitude);
        mSearch.reverseGeoCode(mReverseGeoCodeOption.location(latLng).newVersion(1).radius(500));
    }

    /**
     * Cancel empties the box, which through the watcher hides the suggestion list, drops focus and
     * the keyboard, and puts the nearby list back into the shared adapter. The reset icon asks for
     * permission again and re-centers on the device position.
     */
    @Override
    public void onClick(View view) {
        WmdaAgent.onViewClick(view);
        if(view.getId()==R.id.search_locaion_cancle){
            ZpTrace.build(JobInfoAreaSelectorEditActivity.this, "company_workplace_mapedit_cancle_click", "zp_b_corporate_information").trace();
            localNameET.setText("");
            localNameET.setFocusable(true);
            localNameET.clearFocus();
            hideKeyboard(localNameET);
            searchAdapter.setData(poiItems);
            searchAdapter.setHightlight("");
        }else if(view.getId()==R.id.layout_reset_container){
            checkoutLocationPermission();
        }
    }

    /**
     * Picks the tapped suggestion while text is present, otherwise the current nearby place, and
     * does nothing if that is null. It copies the name and address into resultVo, sets isReturn
     * and requests district data. A point out of range clears isReturn again, so nothing is
     * returned.
     */
    public void saveCurrentMap() {
        SearchPoiItem searchPoiItem;
        if (!TextUtils.isEmpty(localNameET.getText())) {
            searchPoiItem = currentSearch;
        } else {
            searchPoiItem = currentPoi;
        }
        if (searchPoiItem != null) {
            resultVo.placeName = searchPoiItem.name;
            resultVo.placeAddress = searchPoiItem.address;
            resultVo.setAddress(searchPoiItem.address);
            LatLng location = new LatLng(searchPoiItem.lat,searchPoiItem.log);
            isReturn = true;
            getLocationInfoByWuba(location);
        }
    }

    /**
     * Releases the map view, the geocoder and the suggestion search, null-checked because onCreate
     * can finish before creating them, and turns the location hook off before the base class is
     * destroyed.
     */
    @Override
    protected void onDestroy() {
        if (mMapView != null) {
            mMapView.onDestroy();
        }
        if (mSearch != null) {
            mSearch.destroy();
        }
        if (mSuggestionSearch != null) {
            mSuggestionSearch.destroy();
        }
        ZpBInfoProxy zpBInfoProxy = ServiceProvider.getService(ZpBInfoProxy.class);
        zpBInfoProxy.locationHookSwitch(false);
        super.onDestroy();
    }

    /**
     * The MapView follows the activity's resume and pause, as the map SDK requires.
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
     * 申请定位权限，授权后获取当前位置
     */
    private void checkoutLocationPermission() {
        // The location is fetched only when every requested permission is granted; denial and
        // cancel do nothing, so the map stays where it is.
        ZpPermission.requestPermission(JobInfoAreaSelectorEditActivity.this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION}, new IPermissionCallback() {
            @Override
            public void onGranted(boolean allGranted) {
                if (allGranted) {
                    getCurLocation();
                }
            }

            @Override
            public void onDenied(List<String> deniedPermission) {

            }

            @Override
            public void onCancel() {

            }
        });
    }

    /**
     * 获取当前定位
     */
    public void getCurLocation() {
        // On success, centers the map on the device point and reverse-geocodes it directly; the
        // move itself is geocoded again only if requestMoveCenter is false. On failure the flag is
        // cleared, so the next finished map move is geocoded.
        ZPLocation.getZPLocationApi().getIZPLocationObserver(this, new IZPBLocationObserver() {

            @Override
            public void onFail(ZPBSafetyLocation zpbSafetyLocation) {
                requestMoveCenter = false;
            }

            @Override
            public void onSuccess(ZPBSafetyLocation zpbSafetyLocation) {
                if (zpbSafetyLocation == null) {
                    return;
                }
                LatLng point = new LatLng(zpbSafetyLocation.lat, zpbSafetyLocation.lon);
                mBaiduMap.setMapStatus(MapStatusUpdateFactory.newLatLng(point));
                upDateMapLocation(zpbSafetyLocation.lat, zpbSafetyLocation.lon);
            }
        });
    }
}
