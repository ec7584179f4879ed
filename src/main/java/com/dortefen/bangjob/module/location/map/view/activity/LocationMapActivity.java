/*
 * Shows a map centred on a latitude and longitude passed in the launching intent, with an address
 * text view pinned at that point, and asks for location permission. onCreate runs its steps in
 * order: the address must be read from the intent before initOverlay inflates the address view.
 * initOverlay also creates the MapView that the onResume, onPause and onDestroy overrides forward
 * to, so it must run in onCreate before any of them. The head bar's back event finishes the
 * activity.
 */
package com.dortefen.bangjob.module.location.map.view.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMapOptions;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;
import com.dortefen.bangbang.uicomponents.IMHeadBar;
import com.dortefen.bangbang.uicomponents.customtoast.IMCustomToast;
import com.dortefen.bangjob.module.location.map.R;
import com.dortefen.bangjob.module.location.map.databinding.CmMapLocationActivityBinding;
import com.dortefen.client.core.xmpermission.OnPermission;
import com.dortefen.client.core.xmpermission.Permission;
import com.dortefen.client.core.xmpermission.PermissionState;
import com.dortefen.client.framework.base.ViewBindActivity;
import com.dortefen.client.framework.utils.PermissionAllowDialog;
import com.dortefen.client.framework.utils.ZCMPermissions;

import java.util.List;

public class LocationMapActivity extends ViewBindActivity<CmMapLocationActivityBinding>
        implements  IMHeadBar.IOnBackClickListener{

    /**
     * Parent view the MapView is added into; it must be found before initLocationData runs.
     */
    private FrameLayout mFrameContainer;
    /**
     * Address text from the "key_address_str" extra; it stays null when the extra is absent, and
     * TextView then shows empty text.
     */
    private String mAddressStr;
    /**
     * Created in initLocationData and used by the lifecycle overrides to keep the map's own
     * lifecycle in step with the activity's.
     */
    private MapView mMapView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mFrameContainer = findViewById(R.id.map_location_container);
        if(getIntent().hasExtra("key_address_str")) {
            mAddressStr = getIntent().getStringExtra("key_address_str");
        }
        initOverlay();
        initHeadBar();
        checkoutLocationPermission();

    }

    private void checkoutLocationPermission(){
        // Requests the location permission group; nothing extra happens when it is granted,
        // because the map is built in onCreate whatever the outcome.
        ZCMPermissions.with(this).permission(Permission.Group.LOCATION).request(new OnPermission() {
            @Override
            public void hasPermission() {
            }

            @Override
            public void noPermission(List<PermissionState> permissionStates) {
                // The dialog callback receives a view: a null one sends the user to the system
                // permission settings, and any other shows a location-permission tip toast.
                PermissionAllowDialog.show(LocationMapActivity.this, v -> {
                    if (v == null) {
                        ZCMPermissions.gotoPermissionSettings(LocationMapActivity.this);
                    } else {
                        IMCustomToast.showAlert(LocationMapActivity.this, PermissionAllowDialog.LOCATION_PERMISSION_TIPS);
                    }

                }, "开启定位权限，享受最精准的附近求职者推荐及定位服务~");
            }
        });
    }

    private void initHeadBar() {
        binding.mapLocationHeadBar.enableDefaultBackEvent(this);
        binding.mapLocationHeadBar.setOnBackClickListener(this);
    }

    @Override
    public void onBackClick(View v) {
        finish();
    }

    private void initOverlay() {
        LayoutInflater inflater = getLayoutInflater();
        LayoutInflater from = LayoutInflater.from(this);
        // Inflated without a parent, so it is laid out by the map's info window rather than by any
        // container.
        View view = from.inflate(R.layout.cm_map_location_address_layout,  null);
        TextView textView = view.findViewById(R.id.cm_map_adress_des);
        textView.setText(mAddressStr);
        initLocationData(view);
    }


    /** Centres a map in the container on the sent point and shows the address view at it. */
    private void initLocationData(View addressView){
        // Missing "key_lat" or "key_lon" extras default to 0, so the map then centres on latitude
        // 0, longitude 0.
        LatLng point = new LatLng(getIntent().getDoubleExtra("key_lat", 0), getIntent().getDoubleExtra("key_lon", 0));
        // The start status of zoom 15 at the point is set in the options, so the map opens already
        // centred instead of moving after creation.
        MapView mapView = new MapView(this, new BaiduMapOptions().mapStatus(new MapStatus.Builder().zoom(15).target(point).build()));
        mMapView = mapView;
        mFrameContainer.addView(mapView);
        // Shows the address view as an info window anchored at the same point, with a vertical
        // offset of -70.
        mapView.getMap().showInfoWindow(new InfoWindow(addressView, point, -70));
    }

    @Override
    protected void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        // The map is paused before the activity's super call, mirroring the order used in
        // onResume.
        mMapView.onPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        mMapView.onDestroy();
        super.onDestroy();
    }

}
