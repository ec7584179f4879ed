/*
 * Shows a fixed Baidu map centred on a coordinate inside the subclass-provided mapParentView. The
 * first handlerBaiduMap call builds the MapView, overlays a centred pin and zooms to level 17, and
 * later calls only recentre it through changeLocation. Resume, pause and destroy are forwarded to
 * the map, and map taps go to mMapViewClick for subclasses to override.
 */
package com.dortefen.jobb.audit.view.fragment;

import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BaiduMapOptions;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.UiSettings;
import com.baidu.mapapi.model.LatLng;
import com.dortefen.jobb.audit.R;
import com.dortefen.jobb.audit.base.ZPBAuditBaseFragment;
import com.dortefen.jobb.audit.utils.ZPBAuditDensityUtil;

public class AuditBaseFragment extends ZPBAuditBaseFragment {
    private BaiduMap mBaiduMap;
    private MapView mMapView;
    protected FrameLayout mapParentView;
    /**
     * Guards map creation and teardown so handlerBaiduMap and onDestroyView do not interleave.
     */
    private final Object mLock = new Object();
    protected void handlerBaiduMap(double latitude, double longitude) {
        synchronized (mLock){
            // Without a container or an attached activity there is nowhere to build the view, so
            // the call is dropped rather than deferred.
            if(mapParentView == null || getActivity() == null)
                return;
            LatLng pos = new LatLng(latitude,longitude);
            if (mMapView == null) {
                BaiduMapOptions options;
                // If building the initial status throws, the map starts from default options, and
                // the status set below still centres it.
                try {
                    options = new BaiduMapOptions().mapStatus(new MapStatus.Builder().target(pos).build());
                } catch (Exception e) {
                    options = new BaiduMapOptions();
                }
                mMapView = new MapView(getActivity(), options);
                mMapView.showZoomControls(false);
                // The pin is added after the map view so that, as a later FrameLayout child, it
                // draws on top of the map.
                mapParentView.addView(mMapView);
                addMapMarker();
                mBaiduMap = mMapView.getMap();
                mBaiduMap.setOnMapClickListener(new BaiduMap.OnMapClickListener() {
                    @Override
                    public void onMapClick(LatLng latLng) {
                        mMapViewClick();
                    }

                    @Override
                    public void onMapPoiClick(MapPoi mapPoi) {

                    }
                });
                if(mBaiduMap != null){
                    UiSettings u = mBaiduMap.getUiSettings();
                    // Gestures are off so the map stays fixed on the point; taps still reach the
                    // click listener.
                    u.setAllGesturesEnabled(false);
                    u.setOverlookingGesturesEnabled(false);
                }
                MapStatusUpdate u = MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().target(pos).zoom(17).build());
                mBaiduMap.setMapStatus(u);
            } else {
                changeLocation(latitude,longitude);
            }
        }


    }

    @Override
    public void onResume() {
        super.onResume();
        if (mMapView != null) mMapView.onResume();
    }

    @Override
    public void onPause() {
        if (mMapView != null) mMapView.onPause();
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        synchronized (mLock) {
            if (mMapView != null) {
                mMapView.onDestroy();
                // Clearing both references makes the next handlerBaiduMap call create a fresh map
                // instead of moving a destroyed one.
                mMapView = null;
                mBaiduMap = null;
            }
        }
        super.onDestroyView();
    }

    protected void mMapViewClick() {

    }

    protected void changeLocation(double latitude, double longitude) {
        // Does nothing until handlerBaiduMap has built the map; uses the same zoom 17 as the first
        // display.
        if (mBaiduMap == null) return;
        LatLng pos = new LatLng(latitude, longitude);
        MapStatusUpdate u = MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().target(pos).zoom(17).build());
        mBaiduMap.setMapStatus(u);
    }

    private void addMapMarker(){
        if(mapParentView == null)
            return;
        ImageView ivMapPin = new ImageView(getActivity());
        ivMapPin.setImageResource(R.drawable.zpb_audit_icon_gcoding);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER;
        // With centre gravity, a top margin of -27 dp shifts the pin 27 dp above the container's
        // centre.
        params.setMargins(0, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, -27, getResources().getDisplayMetrics()), 0, 0);
        mapParentView.addView(ivMapPin, params);
    }
}
