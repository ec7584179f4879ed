/*
 * Hosts a map fragment and a search fragment for picking a job address, and returns the pick to
 * the caller. start and startForResult pass the mode, area and argument extras and keep the
 * callback in a static field. onCreate initializes the map SDK and lets MapEditVM read the intent.
 * It then requests location permission, which always ends in centering the map, and shows
 * MapLocationFrag. A selected POI is resolved to city data and returned through the callback and
 * RESULT_OK. When the city may not change and the resolved city differs, a dialog resets the map
 * to the original city instead. Back on the search page returns to the map rather than closing.
 */
package com.dortefen.client.module.number.publish.map;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import androidx.fragment.app.Fragment;

import com.baidu.mapapi.model.LatLng;
import com.dortefen.api.zp.permission.IPermissionCallback;
import com.dortefen.api.zp.permission.ZpPermission;
import com.dortefen.api.zp.trace.ITracePage;
import com.dortefen.client.module.number.publish.Interface.IAreaSelectCallback;
import com.dortefen.client.module.number.publish.Interface.permission.PermissionScene;
import com.dortefen.client.module.number.publish.R;
import com.dortefen.client.module.number.publish.address.AddrListArg;
import com.dortefen.client.module.number.publish.bean.address.City;
import com.dortefen.client.module.number.publish.bean.address.JobAreaVo;
import com.dortefen.client.module.number.publish.bean.address.JobWubaLocationBaseModel;
import com.dortefen.client.module.number.publish.bean.address.SearchPoiItem;
import com.dortefen.client.module.number.publish.trace.AddrTrace;
import com.dortefen.zpb.common.business.devtrace.PageInfo;
import com.dortefen.client.module.number.publish.util.NonStickyEvent;
import com.dortefen.client.module.number.publish.util.StatusBarUtil;
import com.dortefen.client.module.number.publish.utils.NetUtils;
import com.dortefen.client.module.number.publish.view.activity.PublishAreaEditActivity;
import com.dortefen.client.module.number.publish.view.activity.PublishCityListActivity;
import com.dortefen.client.module.number.publish.view.activity.base.BaseActivity;
import com.dortefen.client.module.number.publish.view.dialog.ButtonType;
import com.dortefen.client.module.number.publish.view.dialog.DataLRVo;
import com.dortefen.client.module.number.publish.view.dialog.PublishCommonDialogNew;
import com.dortefen.client.module.number.publish.view.widgets.PublishHeadBar;
import com.dortefen.hrg.utils.log.Logger;
import com.dortefen.zpb.platform.api.location.ZPLocation;
import com.dortefen.zpb.platform.api.toast.ZPToast;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.List;

public class PublishMapEditActivity extends BaseActivity implements ITracePage {

    public static final String TAG = "PublishAreaSelectorEditActivity";

    public boolean hasLocationPermission = false;

    /**
     * Static, so it is shared by every instance; each launch replaces it, and it fires once in
     * checkFinishAndResult.
     */
    private static IAreaSelectCallback iAreaSelectCallback;

    public static void start(Activity activity, JobAreaVo vo, AddrListArg arg,IAreaSelectCallback iAreaSelectCallback) {
        startForResult(activity, null, vo, arg, -1, iAreaSelectCallback);
    }

    public static void startForResult(Activity activity, PublishAreaEditActivity.Mode mode, JobAreaVo vo, AddrListArg arg, int reqCode, IAreaSelectCallback iAreaSelectCallback) {
        Intent intent = new Intent(activity, PublishMapEditActivity.class);
        if (mode != null) {
            intent.putExtra("extra_address_mode", mode);
        }
        if (vo != null) {
            intent.putExtra("vo", vo);
        }
        if (arg != null) {
            intent.putExtra("extra_address_arg", arg);
        }
        PublishMapEditActivity.iAreaSelectCallback = iAreaSelectCallback;
        // start passes -1, so the page opens with startActivity, its setResult reaches no one, and
        // the static callback is the only way the result gets back.
        if (reqCode > 0) {
            activity.startActivityForResult(intent, reqCode);
        } else {
            activity.startActivity(intent);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatus(true);

        try {
            // If the map SDK cannot be initialized, the page closes before any view model or
            // layout setup.
            ZPLocation.getZPLocationApi().initBaiduMap();
        } catch (Exception e){
            finish();
            return;
        }

        Intent intent = getIntent();

        // The view model reads the extras before the layout is set and before any fragment is
        // attached.
        vm().initParams(intent, this);
        setContentView(R.layout.cm_number_area_selector_with_map_edit);
        initView();

        checkLocationPermission();

        // commitAllowingStateLoss lets the swap proceed even after state has been saved; the same
        // applies to the other fragment swaps below.
        getSupportFragmentManager().beginTransaction().replace(R.id.location_container, MapLocationFrag.class, null).commitAllowingStateLoss();
    }

    private void gotoInitLocation() {

        // When the city may not change, no current-location centering is requested.
        if (vm().disallowModifyCity()){
            return;
        }
        Logger.d(MapEditVM.Companion.getTAG(),"gotoInitLocation");

        // Centers on the available location, and on any error falls back to the view model's
        // default location, so the map is always moved once.
        addDisposable(vm().getAvailableLocation(this).subscribe((location) -> {

            vm().toLocationMap(new MapEditVM.MapCtr(location, false, true));

        }, (e) -> {
            vm().toLocationMap(new MapEditVM.MapCtr(MapEditVM.getDefLocation(), false, true));

        }));
    }

    private void checkLocationPermission() {
        // All three outcomes call gotoInitLocation, so centering happens whether or not permission
        // is given; only hasLocationPermission differs. onGranted(false) also leaves it false.
        ZpPermission.requestPermission(this, PermissionScene.LOCAL_PERMISSION, new IPermissionCallback() {
            @Override
            public void onDenied(List<String> permissionDenied) {
                hasLocationPermission = false;
                Logger.d(MapEditVM.Companion.getTAG(),"onDenied");
                gotoInitLocation();
            }

            @Override
            public void onGranted(boolean granted) {
                hasLocationPermission = granted;
                Logger.d(MapEditVM.Companion.getTAG(),"onGranted");
                gotoInitLocation();
            }

            @Override
            public void onCancel() {
                hasLocationPermission = false;
                gotoInitLocation();
                Logger.d(MapEditVM.Companion.getTAG(),"onCancel");
            }
        });
    }

    private void initView() {
        setupStatusBar();

        PublishHeadBar vHead = findViewById(R.id.head_bar);
        vHead.setOnBackClickListener(v -> onBackPressed());
    }

    private void setupStatusBar() {
        View vStatusBar = findViewById(R.id.status_bar);
        ViewGroup.LayoutParams params = vStatusBar.getLayoutParams();
        // With no layout params, the status bar view keeps its layout height.
        if (params != null) {
            params.height = StatusBarUtil.getStatusBarHeight(this);
        }
    }

    private MapEditVM vm (){
        return MapEditVM.getVM(this);
    }

    public static void hideKeyboard(View view) {
        if (view == null) {
            return;
        }

        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // The keyboard is hidden only while the input method manager reports itself active.
        if (imm.isActive()) {
            imm.hideSoftInputFromWindow(view.getApplicationWindowToken(), 0);
        }
    }

    public void gotoSearchPage() {

        getSupportFragmentManager().beginTransaction().replace(R.id.location_container, SearchLocationFrag.class, null).commitAllowingStateLoss();
    }

    public void gotoMapPage() {
        getSupportFragmentManager().beginTransaction().replace(R.id.location_container, MapLocationFrag.class, null).commitAllowingStateLoss();
    }

    private boolean checkCurIsSearchPage(){

        try {
            // Any failure while looking up the current fragment counts as "not on the search
            // page".
            Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.location_container);
            if (fragment instanceof SearchLocationFrag) {
                return true;
            }
            return false;
        }catch (Exception e){
            return false;
        }
    }

    private void checkFinishAndResult(SearchPoiItem poi, JobWubaLocationBaseModel apiResult){
        // The callback gets the JS-form string before the RESULT_OK intent is set and the page
        // finishes.
        JobAreaVo areaVo  = vm().getResult(poi, apiResult);

        if(iAreaSelectCallback != null){
            iAreaSelectCallback.callback(vm().toJsResult(areaVo, poi).toString());
        }

        Intent intent = new Intent();
        intent.putExtra("resultVo", areaVo);
        setResult(RESULT_OK, intent);
        finish();
    }

    public void selectLocationAndFinishPage(SearchPoiItem poi) {

        // A null POI shows a hint and leaves the page open.
        if (poi == null){
            ZPToast.showToast("暂无信息，换个关键词试试~");
            return;
        }
        LatLng location = new LatLng(poi.lat, poi.log);

        setOnBusy(true);

        String city;
        // A POI with no city name uses the view model's current city name for the lookup.
        if (TextUtils.isEmpty(poi.city)){
            city = vm().getCurCityName();
        }else {
            city = poi.city;
        }

        // The busy state lasts until the city lookup answers. On success the city check runs only
        // when the city may not change; on error a default network tip is shown.
        addDisposable(CityDataHelper.fetchCityInfoByLan(location, vm().getMCurCityId(), city).observeOn(AndroidSchedulers.mainThread()).subscribe((JobWubaLocationBaseModel result) -> {
            setOnBusy(false);

            if(vm().disallowModifyCity()) {

                modifyCheckSelectCity(poi, result);
            } else {

                checkFinishAndResult(poi , result);
            }
        }, (e) -> {
            setOnBusy(false);
            NetUtils.INSTANCE.netErrorDefaultTip(e, "当前地址无法定位，换一个试试");
        }));
    }

    private void modifyCheckSelectCity(SearchPoiItem poi, JobWubaLocationBaseModel result){

        // Both id and name must match the original. For example, original "1"/"北京" against a
        // result of "1"/"北京市" fails and shows the alert.
        if (TextUtils.equals(result.getCityId(),vm().getOriginCityIdStr()) && TextUtils.equals(result.getCityName(),vm().getOriginCityName())){
            checkFinishAndResult(poi, result);
            return;
        }
        showCheckCityAlert();
    }

    public void showCheckCityAlert(){
        String cityName = vm().getOriginCityName();
        String content = "您好，根据平台规则该帖子只能使用"+cityName+"的地址，其他城市地址暂不可用";
        // The dialog has no left label. The right button moves the map back to the original input
        // location and restores the city, using the pending checkCity event if it has content, or
        // else a City rebuilt from the original id, name and coordinates.
        PublishCommonDialogNew.show(this,new DataLRVo("提示",content,null,"确定"),(buttonType, tag, dialog) -> {
            dialog.dismiss();
            if (buttonType == ButtonType.RIGHT){
                vm().toLocationMap(new MapEditVM.MapCtr(vm().getOriginInputLocation(), false, true));
                NonStickyEvent<City> checkCity = vm().getCheckCityPostData().getValue();
                if (checkCity != null && checkCity.getContent() != null) {
                    vm().updateCityAndLocation(checkCity.getContent());
                } else {
                    City city = new City();
                    city.setId(vm().getOriginCityIdStr());
                    city.setName(vm().getOriginCityName());
                    city.setMapLocation(vm().getOriginLatlng());
                    vm().updateCityAndLocation(city);
                }
            }
            // The lambda returns null as its required result value.
            return null;
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 100 with RESULT_OK is handled, and it is read as a city from
        // PublishCityListActivity. A null city changes nothing.
        if (requestCode == 100) {
            if (resultCode == RESULT_OK) {
                City mSelectCity = PublishCityListActivity.getResultFromIntent(data);
                if (mSelectCity != null) {

                    vm().updateCityAndLocation(mSelectCity);

                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        // The back click is traced before deciding whether to swap fragments or leave the page.
        AddrTrace.build(vm().getScene(), this, "b_location_return_click", "zp_b_publish_address_location").trace();

        if (checkCurIsSearchPage()){

            gotoMapPage();
        }else{

            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    public static int dp2px(Context context, float dp) {
        // Scale is densityDpi / 160, and the result is truncated. For example, 480 dpi gives 3.0,
        // so 16 dp becomes 48 px and 0.3 dp becomes 0 px.
        float density = (float)context.getResources().getDisplayMetrics().densityDpi / 160.0F;
        return (int)(dp * density);
    }

    @Override
    public String getTracePageName() {
        return new PageInfo(this).toPageInfoName();
    }
}
