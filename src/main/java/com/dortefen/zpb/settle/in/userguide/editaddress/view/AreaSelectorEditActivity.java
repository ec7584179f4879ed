package com.dortefen.zpb.settle.in.userguide.editaddress.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;
import com.dortefen.zpb.settle.in.R;
import com.dortefen.zpb.settle.in.common.view.activity.base.BusyDialogHelper;
import com.dortefen.zpb.settle.in.common.view.widgets.HeadBar;
import com.dortefen.zpb.settle.in.userguide.editaddress.inter.IAddressCallBack;
import com.dortefen.zpb.settle.in.userguide.editaddress.task.GetLocationCityInfoTask;
import com.dortefen.zpb.settle.in.userguide.selectcity.bean.JobAreaVo;
import com.dortefen.zpb.settle.in.util.JobLogger;
import com.dortefen.zpb.settle.in.util.NetUtils;
import com.dortefen.zpb.settle.in.util.rxlife.RxLife;

import org.json.JSONException;
import org.json.JSONObject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 地图选址：打开时定位到传入的经纬度，点击地图换点；确认后按所选点取城市、区域、商圈，以 JSON 回调并关闭页面。
 */
public class AreaSelectorEditActivity extends FragmentActivity implements BaiduMap.OnMapClickListener {

    private static final String EXTRA_LAT = "lat";
    private static final String EXTRA_LNG = "lng";

    /** The callback cannot travel in the Intent, so the page started last holds it. */
    private static IAddressCallBack sAddressCallBack;

    private MapView mapView;
    private BaiduMap baiduMap;
    private TextView pointTv;
    private TextView confirmTv;
    private LatLng selected;
    private BusyDialogHelper busyDialogHelper;

    public static void start(Context context, String lat, String lot, IAddressCallBack callBack) {
        if (context == null) {
            return;
        }
        sAddressCallBack = callBack;
        Intent intent = new Intent(context, AreaSelectorEditActivity.class);
        intent.putExtra(EXTRA_LAT, lat);
        intent.putExtra(EXTRA_LNG, lot);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.zpb_settle_in_area_selector_edit_activity);
        busyDialogHelper = new BusyDialogHelper(this);
        HeadBar headBar = findViewById(R.id.zpb_settle_in_area_head_bar);
        headBar.setTitle("选择地址");
        headBar.setOnBackClickListener(v -> finish());
        mapView = findViewById(R.id.zpb_settle_in_area_map_view);
        baiduMap = mapView.getMap();
        baiduMap.setOnMapClickListener(this);
        pointTv = findViewById(R.id.zpb_settle_in_area_point_tv);
        confirmTv = findViewById(R.id.zpb_settle_in_area_confirm_tv);
        confirmTv.setOnClickListener(v -> confirm());

        LatLng start = parse(getIntent().getStringExtra(EXTRA_LAT), getIntent().getStringExtra(EXTRA_LNG));
        if (start != null) {
            onMapClick(start);
        } else {
            confirmTv.setEnabled(false);
        }
    }

    private static LatLng parse(String lat, String lng) {
        if (TextUtils.isEmpty(lat) || TextUtils.isEmpty(lng)) {
            return null;
        }
        try {
            return new LatLng(Double.parseDouble(lat), Double.parseDouble(lng));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    @Override
    public void onMapClick(LatLng latLng) {
        if (latLng == null) {
            return;
        }
        selected = latLng;
        baiduMap.setMapStatus(MapStatusUpdateFactory.newLatLng(latLng));
        pointTv.setText(String.format(java.util.Locale.US, "%.6f, %.6f", latLng.latitude, latLng.longitude));
        confirmTv.setEnabled(true);
    }

    @Override
    public void onMapPoiClick(MapPoi mapPoi) {
        if (mapPoi != null) {
            onMapClick(mapPoi.getPosition());
        }
    }

    private void confirm() {
        if (selected == null) {
            return;
        }
        final LatLng point = selected;
        busyDialogHelper.setOnBusy(true, true);
        new GetLocationCityInfoTask(point.latitude, point.longitude).exec1()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLife.asOnMain(this))
                .subscribe(areaVo -> {
                    busyDialogHelper.setOnBusy(false, true);
                    if (sAddressCallBack != null) {
                        sAddressCallBack.onAddressCallBack(toResult(areaVo, point));
                        sAddressCallBack = null;
                    }
                    finish();
                }, e -> {
                    busyDialogHelper.setOnBusy(false, true);
                    NetUtils.INSTANCE.netErrorTip(e);
                    JobLogger.INSTANCE.e(e);
                });
    }

    /** The result uses the field names the calling page sends in. */
    private static String toResult(JobAreaVo areaVo, LatLng point) {
        JSONObject json = new JSONObject();
        try {
            json.put("cityId", String.valueOf(areaVo.cityId));
            json.put("cityName", areaVo.cityName);
            json.put("areaId", String.valueOf(areaVo.dispLocalId));
            json.put("areaName", areaVo.dispLocalName);
            json.put("businessId", String.valueOf(areaVo.bussId));
            json.put("businessName", areaVo.bussName);
            json.put("businessLatitude", String.valueOf(point.latitude));
            json.put("businessLongitude", String.valueOf(point.longitude));
        } catch (JSONException e) {
            JobLogger.INSTANCE.e(e);
        }
        return json.toString();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        mapView.onPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        mapView.onDestroy();
        super.onDestroy();
    }
}
