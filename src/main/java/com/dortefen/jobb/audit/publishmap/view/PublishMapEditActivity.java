/*
 * Lets the user pick a work location on a map or by search, and returns it to the caller as a
 * JobAreaVo. start launches the page for a result. onCreate initialises the map SDK, passes the
 * intent to MapEditVM, shows the map fragment and asks for location permission; each permission
 * outcome then centres the map. The map and search fragments swap in one container. A chosen
 * SearchPoiItem is resolved to its city and compared with a reference city, with a confirmation
 * dialog when they differ, before the result is set and the page closes.
 */
package com.dortefen.jobb.audit.publishmap.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import com.baidu.mapapi.model.LatLng;
import com.dortefen.api.zp.permission.IPermissionCallback;
import com.dortefen.api.zp.permission.ZpPermission;
import com.dortefen.api.zp.trace.ITracePage;
import com.dortefen.api.zp.trace.ZpTrace;
import com.dortefen.hrg.utils.log.Logger;
import com.dortefen.jobb.audit.R;
import com.dortefen.jobb.audit.base.BaseActivity;
import com.dortefen.jobb.audit.base.page.PageInfo;
import com.dortefen.jobb.audit.config.PermissionScene;
import com.dortefen.jobb.audit.publishmap.CityDataHelper;
import com.dortefen.jobb.audit.publishmap.bean.City;
import com.dortefen.jobb.audit.publishmap.bean.JobAreaVo;
import com.dortefen.client.module.number.publish.bean.address.JobWubaLocationBaseModel;
import com.dortefen.jobb.audit.publishmap.bean.SearchPoiItem;
import com.dortefen.jobb.audit.publishmap.vm.MapEditVM;
import com.dortefen.jobb.audit.utils.JsonUtils;
import com.dortefen.jobb.audit.utils.NetUtils;
import com.dortefen.client.module.number.publish.util.StatusBarUtil;
import com.dortefen.jobb.audit.view.widgets.PublishHeadBar;
import com.dortefen.jobb.audit.view.widgets.dialog.ButtonType;
import com.dortefen.jobb.audit.view.widgets.dialog.DataVo;
import com.dortefen.jobb.audit.view.widgets.dialog.PublishCommonDialogNew;
import com.dortefen.zpb.platform.api.location.ZPLocation;
import com.dortefen.zpb.platform.api.toast.ZPToast;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PublishMapEditActivity extends BaseActivity implements ITracePage {
    public static final String TAG = "PublishAreaSelectorEditActivity";
    /**
     * Set by the permission callbacks: false on denial or cancel, and the callback's own flag on
     * grant.
     */
    public boolean hasLocationPermission = false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatus(true);
        // If the map SDK cannot be initialised, the page closes at once, before the intent, layout
        // or fragments are touched.
        try {
            ZPLocation.getZPLocationApi().initBaiduMap();
        } catch (Exception e) {
            finish();
            return;
        }
        Intent intent = getIntent();
        vm().initParams(intent, this);
        if (intent.hasExtra("bussFrom")) {
            bussFrom = intent.getStringExtra("bussFrom");
        }
        // The layout must be set before initView, which looks up the head bar and status bar
        // views.
        setContentView(R.layout.zpb_audit_number_area_selector_with_map_edit);
        initView();
        // Each of the three permission callbacks calls gotoInitLocation, so the map is positioned
        // whether permission is granted, denied or cancelled.
        checkLocationPermission();
        // commitAllowingStateLoss lets the commit go ahead even if the activity state has already
        // been saved.
        getSupportFragmentManager().beginTransaction().replace(R.id.location_container, MapLocationFrag.class, getFragmentBundle()).commitAllowingStateLoss();
        Map map = new HashMap();
        map.put("from", getBussFrom());
        // 埋点
        ZpTrace.build(this, "zpb_audit_choose_work_place_expo", "zp_b_enterprise_audit").withEx1(JsonUtils.toJson(map)).trace();
    }

    // 初始化定位，失败时使用默认位置
    private void gotoInitLocation() {
        // On success the map moves to the available location. On any error it falls back to
        // MapEditVM's default location.
        addDisposable(vm().getAvailableLocation(this).subscribe(lng -> {
            vm().toLocationMap(new MapEditVM.MapCtr(lng, false, true));
        }, e -> {
            vm().toLocationMap(new MapEditVM.MapCtr(MapEditVM.getDefLocation(), false, true));
        }));
    }

    /**
     * 检查定位权限
     */
    private void checkLocationPermission() {
        // 请求定位权限
        ZpPermission.requestPermission(PublishMapEditActivity.this, PermissionScene.LOCAL_PERMISSION, new IPermissionCallback() {
            @Override
            public void onDenied(List<String> permissions) {
                hasLocationPermission = false;
                // 自定义处理权限被拒绝事件
                Logger.d("onDenied", TAG);
                gotoInitLocation();
            }

            @Override
            public void onGranted(boolean onAuthGranted) {
                // Stores the flag that is passed in, which can be false even on this grant path.
                hasLocationPermission = onAuthGranted;
                // 自定义处理权限被授权事件
                Logger.d("onGranted", TAG);
                gotoInitLocation();
            }

            @Override
            public void onCancel() {
                hasLocationPermission = false;
                // 自定义处理取消事件
                gotoInitLocation();
                Logger.d("onCancel", TAG);
            }
        });
    }

    private void initView() {
        setupStatusBar();
        PublishHeadBar headBar = (PublishHeadBar) findViewById(R.id.head_bar);
        headBar.setOnBackClickListener(v -> onBackPressed());
    }

    private void setupStatusBar() {
        View statusBar = findViewById(R.id.status_bar);
        ViewGroup.LayoutParams params = statusBar.getLayoutParams();
        if (params != null) {
            // Sizes the placeholder view to the system status bar height; with no layout params,
            // the view keeps its layout height.
            params.height = StatusBarUtil.getStatusBarHeight(this);
        }
    }

    private MapEditVM vm() {
        return MapEditVM.getVM(this);
    }

    public static void hideKeyboard(View view) {
        if (view == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // The keyboard is hidden only while the input method is active; a null view is ignored
        // above.
        if (imm.isActive()) {
            imm.hideSoftInputFromWindow(view.getApplicationWindowToken(), 0);
        }
    }

    public void gotoSearchPage() {
        // Each switch creates a new fragment instance from its class, with a fresh bundle carrying
        // bussFrom.
        getSupportFragmentManager().beginTransaction().replace(R.id.location_container, SearchLocationFrag.class, getFragmentBundle()).commitAllowingStateLoss();
    }

    public void gotoMapPage() {
        getSupportFragmentManager().beginTransaction().replace(R.id.location_container, MapLocationFrag.class, getFragmentBundle()).commitAllowingStateLoss();
    }

    private Bundle getFragmentBundle() {
        Bundle bundle = new Bundle();
        bundle.putString("bussFrom", bussFrom);
        return bundle;
    }

    private boolean checkCurIsSearchPage() {
        boolean isSearchPage = false;
        try {
            // Any lookup failure counts as not being on the search page, so back falls through to
            // the default behaviour.
            isSearchPage = getSupportFragmentManager().findFragmentById(R.id.location_container) instanceof SearchLocationFrag;
        } catch (Exception ignore) {
        }
        return isSearchPage;
    }

    private void checkFinishAndResult(SearchPoiItem item, JobWubaLocationBaseModel model) {
        // The view model builds the result from the chosen item and its resolved city. The caller
        // reads it from the resultVo extra.
        JobAreaVo vo = vm().getResult(item, model);
        Intent it = new Intent();
        it.putExtra("resultVo", vo);
        setResult(Activity.RESULT_OK, it);
        finish();
    }

    public static int dp2px(Context ctx, float dp) {
        // densityDpi / 160 is the scale factor, so 10 dp at 480 dpi gives 10 × 3 = 30 px.
        // Fractions are dropped by the int cast.
        return (int) (dp * (ctx.getResources().getDisplayMetrics().densityDpi / 160f));
    }

    /**
     * Stays "" when the intent has no bussFrom extra. getBussFrom also guards against a null extra
     * value.
     */
    private String bussFrom = "";

    public static void start(Activity act, JobAreaVo vo, String from, int requestCode) {
        Intent it = new Intent(act, PublishMapEditActivity.class);
        it.putExtra("bussFrom", from);
        if (vo != null) {
            it.putExtra("vo", vo);
        }
        // The result reaches act.onActivityResult under requestCode, carrying a resultVo extra.
        act.startActivityForResult(it, requestCode);
    }

    public void selectLocationAndFinishPage(SearchPoiItem item) {
        if (item == null) {
            ZPToast.showToast("暂无信息，换个关键词试试~");
            return;
        }
        LatLng lng = new LatLng(item.lat, item.log);
        // The busy state is cleared on the error path below, or by either outcome in
        // checkSelectCity.
        setOnBusy(true);
        String cityName = item.city;
        // Falls back to the view model's current city when the item carries no city of its own.
        if (TextUtils.isEmpty(cityName)) {
            cityName = vm().getCurCityName();
        }
        // Resolves the city of the chosen point, passing the current city id and name, then checks
        // it against the reference city.
        addDisposable(CityDataHelper.fetchCityInfoByLan(lng, vm().getMCurCityId(), cityName).subscribe(model -> {
            checkSelectCity(item, model);
        }, e -> {
            setOnBusy(false);
            NetUtils.INSTANCE.netErrorDefaultTip(e, "当前地址无法定位，换一个试试");
        }));
    }

    /**
     * Compares the chosen point's city (model) with a reference city: the city at the originally
     * entered location, or the device's local city when there is none.
     */
    private void checkSelectCity(SearchPoiItem item, JobWubaLocationBaseModel model) {


        Consumer<JobWubaLocationBaseModel> consumer = cityModel -> {
            setOnBusy(false);
            // Both id and name must match to finish directly. For example, the same id with a
            // different name still asks for confirmation.
            if (TextUtils.equals(model.getCityId(), cityModel.getCityId()) && TextUtils.equals(model.getCityName(), cityModel.getCityName())) {
                checkFinishAndResult(item, model);
            } else {
                // The left button accepts the address and finishes the page. The other button only
                // closes the dialog, so the user can pick again.
                PublishCommonDialogNew.show(this, new DataVo("提示", "所选地址在" + model.getCityName() + "，是否选择此地址？", "确定", "重新选择"), (btn, type, c) -> {
                    c.dismiss();
                    if (btn == ButtonType.LEFT) {
                        checkFinishAndResult(item, model);
                    }
                    return null;
                });
            }
        };
        // If the reference city cannot be fetched, the user is asked to confirm in the same way
        // instead of being blocked.
        Consumer<Throwable> throwable = e -> {
            setOnBusy(false);
            PublishCommonDialogNew.show(this, new DataVo("提示", "所选地址在" + model.getCityName() + "，是否选择此地址？", "确定", "重新选择"), (btn, type, c) -> {
                c.dismiss();
                if (btn == ButtonType.LEFT) {
                    checkFinishAndResult(item, model);
                }
                return null;
            });
        };

        LatLng curLatLng = vm().getOriginInputLocation();
        if (curLatLng != null) {
            // Results are observed on the main thread because both consumers change the busy state
            // and show dialogs.
            addDisposable(CityDataHelper.fetchCityInfoByLan(curLatLng).observeOn(AndroidSchedulers.mainThread()).subscribe(consumer, throwable));
        } else {
            addDisposable(CityDataHelper.fetchLocalCityInfo(this, false).observeOn(AndroidSchedulers.mainThread()).subscribe(consumer, throwable));
        }
    }

    // ------------- 回调 --------------

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return for request code 100 is read, as a city choice from
        // PublishCityListActivity. A null city is ignored.
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            City city = PublishCityListActivity.getResultFromIntent(data);
            if (city != null) {
                vm().updateCityAndLocation(city);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back from the search page returns to the map instead of closing the page. The head bar's
        // back button also goes through here.
        if (checkCurIsSearchPage()) {
            gotoMapPage();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public String getTracePageName() {
        return PageInfo.get(this).getPageName();
    }

    private String getBussFrom() {
        // Never returns null, so the trace payload built in onCreate always has a from value.
        return bussFrom == null ? "" : bussFrom;
    }
}
