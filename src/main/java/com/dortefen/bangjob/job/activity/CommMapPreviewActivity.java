/*
 * Opens a preview screen for one location. Callers pass a latitude, a longitude and an address
 * label through startMapPreview, and onCreate reads them back from the intent. initMap swaps in
 * the location service's coordinates when either value is zero, then calls showMap. addMaker
 * builds a styled label from the address when one is present, and the head bar's back button
 * finishes the screen.
 */
package com.dortefen.bangjob.job.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dortefen.bangbang.uicomponents.IMHeadBar;
import com.dortefen.bangbang.uicomponents.v2.utils.UIDensityUtil;
import com.dortefen.bangjob.R;
import com.dortefen.client.framework.base.RxActivity;
import com.dortefen.client.framework.docker.Docker;
import com.dortefen.client.framework.service.location.CFLocationBaseService;

public class CommMapPreviewActivity extends RxActivity implements IMHeadBar.IOnBackClickListener {

    private static final String ARG_MAP_LAT = "map_lat";
    private static final String ARG_MAP_LON = "map_lon";
    private static final String ARG_MAP_ADDRESS = "map_address";

    private FrameLayout mMapContainerFl;

    private double mLatitude = 0;
    private double mLongitude = 0;
    private String mAddress = "";

    /**
     * The extras use the same keys that onCreate reads back. When the context is not an Activity
     * (an application or service context, for example), FLAG_ACTIVITY_NEW_TASK is added, because
     * starting an activity from there needs a task to launch into.
     */
    public static void startMapPreview(Context context, double latitude, double longitude, String address) {
        Intent intent = new Intent(context, CommMapPreviewActivity.class);
        intent.putExtra(ARG_MAP_LAT, latitude);
        intent.putExtra(ARG_MAP_LON, longitude);
        intent.putExtra(ARG_MAP_ADDRESS, address);
        if (context instanceof Activity) {
            context.startActivity(intent);
        } else {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comm_map_preview);

        mMapContainerFl = findViewById(R.id.comm_map_container_fl);
        //返回
        IMHeadBar headBar = findViewById(R.id.map_pre_head_bar);
        headBar.setOnBackClickListener(this);


        //解析数据
        Intent intent = getIntent();
        // A missing coordinate extra stays at 0, which initMap treats as having no position.
        // getStringExtra returns null for a missing address, replacing the "" default, and
        // addMaker's TextUtils.isEmpty check accepts that null.
        if (intent != null) {
            mLatitude = intent.getDoubleExtra(ARG_MAP_LAT, 0);
            mLongitude = intent.getDoubleExtra(ARG_MAP_LON, 0);
            mAddress = intent.getStringExtra(ARG_MAP_ADDRESS);
        }

        initMap();
    }

    private void initMap() {
        // Either coordinate being exactly 0 counts as missing, so a point such as (30.5, 0) also
        // falls back to the device location. If Docker returns no service, both values stay as
        // they were.
        if (mLatitude == 0 || mLongitude == 0) {
            CFLocationBaseService locationBaseService = Docker.getService(CFLocationBaseService.class);
            if (locationBaseService != null) {
                mLatitude = locationBaseService.getNecessaryLatitude();
                mLongitude = locationBaseService.getNecessaryLongtitude();
            }
        }
        showMap();
    }


    @Override
    public void onBackClick(View view) {
        finish();
    }

    private void showMap() {
    }

    /**
     * A null or empty address skips building the label entirely.
     */
    private void addMaker() {
        if (!TextUtils.isEmpty(mAddress)) {
            TextView mNameTV = new TextView(this);
            mNameTV.setBackgroundResource(R.drawable.img_com_map_pre_maker_bg);
            mNameTV.setText(mAddress);
            //定位图标文字样式
            mNameTV.setGravity(Gravity.CENTER);
            // Padding is given in dp and converted to pixels for the current screen density.
            // setTextSize(12) below is read as sp.
            mNameTV.setPadding(UIDensityUtil.dip2px(this, 14),
                    UIDensityUtil.dip2px(this, 12.5f),
                    UIDensityUtil.dip2px(this, 14),
                    UIDensityUtil.dip2px(this, 17.5f));
            mNameTV.setTextColor(Color.parseColor("#12161A"));
            mNameTV.setTextSize(12);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
