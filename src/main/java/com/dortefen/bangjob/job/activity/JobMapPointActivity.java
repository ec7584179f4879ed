/*
 * Shows one location on a Baidu map. It reads a latitude, a longitude and an optional caption from
 * the launching Intent, builds a MapView centred on that point at zoom 15, adds a marker there
 * and, if the caption is present, shows it in an info window above the marker. The MapView is
 * created in code and placed in a frame layout. The activity's resume, pause and destroy callbacks
 * are forwarded to it so the map follows the activity lifecycle.
 */
package com.dortefen.bangjob.job.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.TextView;

import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BaiduMapOptions;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.dortefen.bangbang.uicomponents.IMFrameLayout;
import com.dortefen.bangbang.uicomponents.IMHeadBar;
import com.dortefen.bangjob.R;
import com.dortefen.client.core.utils.StringUtils;
import com.dortefen.bangjob.common.view.activity.BaseActivity;

/**
 * 职位地图点的显示页面
 */
public class JobMapPointActivity extends BaseActivity{

    //此地图点被哪种类型的页面跳转过来
    public static int FROM_TYPE_JOB = 1;//职位管理界面
    public static int FROM_TYPE_MATCH_JOB = 2;//牛人匹配职位 + 匹配推荐
    public static int FROM_TYPE_BOSS = 3;//boss界面
    public static int FROM_TYPE_CIRCLE = 4;
    //标题栏
    private IMHeadBar mHeadbar;
    //地图的主体布局
    private IMFrameLayout mFrameLayout;
    //百度地图相关
    private MapView mMapView;
    private BaiduMap mBaiduMap;
    

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The Baidu SDK must be initialised before the layout is inflated and before init()
        // constructs the MapView, so this call has to stay first.
        SDKInitializer.initialize(getApplicationContext());
        setContentView(R.layout.activity_map_point);
        init();
    }
    
    private void init(){
        Intent intent = getIntent();
        // If the Intent is null or the extras are missing, both coordinates stay 0 and the map
        // centres on latitude 0, longitude 0.
        double mLatitude = 0;
        double mLongitude = 0;
        if(intent != null){
            mLatitude = intent.getDoubleExtra("latitude",0);
            mLongitude = intent.getDoubleExtra("longitude",0);
            intent.getIntExtra("from_type",-1);
        }
        mHeadbar = (IMHeadBar)findViewById(R.id.map_point_headbar);
        mHeadbar.enableDefaultBackEvent(this);
        
        LatLng point = new LatLng(mLatitude, mLongitude);

        Log.d("MapPoint", "mLatitude = " + mLatitude + " mLongitude = " + mLongitude);
        mFrameLayout = (IMFrameLayout)findViewById(R.id.map_point_rl);
        // One MapStatus (zoom 15, centred on the point) is used twice: it is passed in the
        // construction options and applied again through setMapStatus below.
        MapStatus ms = new MapStatus.Builder().zoom(15).target(point).build();
        BaiduMapOptions options = new BaiduMapOptions().mapStatus(ms);
        //地图
        mMapView = new MapView(this, options);
        
        
        // The view is added to the frame layout here and mMapView is set, which the lifecycle
        // overrides later depend on.
        mFrameLayout.addView(mMapView);
        mBaiduMap = mMapView.getMap();
        MapStatusUpdate u = MapStatusUpdateFactory.newMapStatus(ms);
        mBaiduMap.setMapStatus(u);
        mBaiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
        
        // The marker uses the icon_gcoding drawable and sits at the same point the camera is
        // centred on.
        BitmapDescriptor bitmap = BitmapDescriptorFactory.fromResource(R.drawable.icon_gcoding);
        OverlayOptions ooA = new MarkerOptions().position(point).icon(bitmap);
        mBaiduMap.addOverlay(ooA);
        
        // The caption window appears only for a non-empty "text" extra. The -70 y-offset moves the
        // window upward so it sits above the marker icon instead of covering it.
        if(intent != null && !StringUtils.isNullOrEmpty(intent.getStringExtra("text"))){
            TextView textView = new TextView(this);
            textView.setText(intent.getStringExtra("text"));
            textView.setBackgroundResource(R.drawable.icon_map_tip_bg);
            textView.setTextColor(getResources().getColor(R.color.black));
            InfoWindow infoWindow = new InfoWindow(textView, point, -70);
            mBaiduMap.showInfoWindow(infoWindow);
        }
    }


    @Override
    protected void onDestroy() {
        // mMapView is assigned during onCreate, so it exists by the time destroy, resume or pause
        // reach it.
        super.onDestroy();
        //在activity执行onDestroy时执行mMapView.onDestroy()，实现地图生命周期管理
        mMapView.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        //在activity执行onResume时执行mMapView. onResume ()，实现地图生命周期管理
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        //在activity执行onPause时执行mMapView. onPause ()，实现地图生命周期管理
        mMapView.onPause();
    }

}
