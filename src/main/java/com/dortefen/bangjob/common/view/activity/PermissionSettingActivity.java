/*
 * Shows the app's current state for the camera, microphone, storage, calendar, location,
 * overlay-window and install-other-apps permissions, and each row leads to the system permission
 * settings. initView binds every row and makes the activity itself the click listener. onClick
 * swaps short and full description text for some rows and sends every row tap to
 * ZCMPermissions.toPermissionSettings. onResume re-reads each permission and writes "已开启" or
 * "已禁止", with a matching color, into each row's switch text, so coming back from system settings
 * refreshes the page. Page creation and row taps are both recorded through ZCMTrace.
 */
package com.dortefen.bangjob.common.view.activity;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;

import com.dortefen.bangbang.uicomponents.IMHeadBar;
import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangjob.R;
import com.dortefen.bangjob.common.utils.CheckFloatWindowPermissionUtil;
import com.dortefen.client.framework.base.BaseActivity;
import com.dortefen.client.framework.component.trace.ZCMTrace;
import com.dortefen.client.framework.utils.ZCMPermissions;
import com.dortefen.wmda.autobury.WmdaAgent;

public class PermissionSettingActivity extends BaseActivity {
    /**
     * Set to this in onCreate before initView; used for the permission checks and the settings
     * jump, all of which run after that assignment.
     */
    private Context mContext;
    private IMHeadBar headBar;

    /**
     * Each permission row has a clickable layout, a short subtitle, a full subtitle and a switch
     * text that onResume fills in.
     */
    private RelativeLayout cameraLayout;
    private IMTextView cameraSubTitle;
    private IMTextView cameraSubTitleAll;
    private IMTextView cameraSubTitleSwitchText;

    private RelativeLayout micLayout;
    private IMTextView micSubTitle;
    private IMTextView micSubTitleAll;
    private IMTextView micSubTitleSwitchText;

    private RelativeLayout storageLayout;
    private IMTextView storageSubTitle;
    private IMTextView storageSubTitleAll;
    private IMTextView storageSubTitleSwitchText;

    private RelativeLayout calendarLayout;
    private IMTextView calendarSubTitle;
    private IMTextView calendarSubTitleAll;
    private IMTextView calendarSubTitleSwitchText;

    private RelativeLayout locationLayout;
    private IMTextView locationSubTitle;
    private IMTextView locationSubTitleAll;
    private IMTextView locationSubTitleSwitchText;

    /**
     * The overlay-window row also keeps a title view, and its subtitles get no click listener, so
     * only its layout reacts to taps.
     */
    private RelativeLayout permissionSuspensionLayout;
    private IMTextView permissionSuspensionTitle;
    private IMTextView permissionSuspensionSubTitle;
    private IMTextView permissionSuspensionSubTitleAll;
    private IMTextView permissionSuspensionSwitchText;

    private RelativeLayout installOtherLayout;
    private IMTextView installOtherSubTitle;
    private IMTextView installOtherSubTitleAll;
    private IMTextView installOtherSubTitleSwitchText;

    /**
     * Parsed with Color.parseColor for each denied row; granted rows use
     * R.color.jobb_font_d1_color instead.
     */
    private String forbiddenColor = "#FF3D3D";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        // setContentView must come before initView, which looks up every view by id and would get
        // null without the layout.
        setContentView(R.layout.activity_permission_setting);
        initView();
        // Traced once per creation, after the views are built.
        ZCMTrace.trace(pageInfo(),"zcm_privacy_authorization_setting_page_create");
    }

    private void initView() {
        headBar = (IMHeadBar) findViewById(R.id.permissionSettingHB);
        // The back button is shown and bound to the head bar's default back handling.
        headBar.showBackButton(true);
        headBar.enableDefaultBackEvent(this);

        cameraLayout = (RelativeLayout) findViewById(R.id.permission_camera_layout);
        // The activity is the listener for every row layout and for most subtitles; the switch
        // texts get no listener and only display state.
        cameraLayout.setOnClickListener(this);
        cameraSubTitle = (IMTextView) findViewById(R.id.permission_camera_sub_title);
        cameraSubTitle.setOnClickListener(this);
        cameraSubTitleAll = (IMTextView) findViewById(R.id.permission_camera_sub_title_all);
        cameraSubTitleAll.setOnClickListener(this);
        cameraSubTitleSwitchText = (IMTextView) findViewById(R.id.permission_camera_switch_text);

        micLayout = (RelativeLayout) findViewById(R.id.permission_mic_layout);
        micLayout.setOnClickListener(this);
        micSubTitle = (IMTextView) findViewById(R.id.permission_mic_sub_title);
        micSubTitle.setOnClickListener(this);
        micSubTitleAll = (IMTextView) findViewById(R.id.permission_mic_sub_title_all);
        micSubTitleAll.setOnClickListener(this);
        micSubTitleSwitchText = (IMTextView) findViewById(R.id.permission_mic_switch_text);

        storageLayout = (RelativeLayout) findViewById(R.id.permission_storage_layout);
        storageLayout.setOnClickListener(this);
        storageSubTitle = (IMTextView) findViewById(R.id.permission_storage_sub_title);
        storageSubTitle.setOnClickListener(this);
        storageSubTitleAll = (IMTextView) findViewById(R.id.permission_storage_sub_title_all);
        storageSubTitleAll.setOnClickListener(this);
        storageSubTitleSwitchText = (IMTextView) findViewById(R.id.permission_storage_switch_text);

        calendarLayout = (RelativeLayout) findViewById(R.id.permission_calendar_layout);
        calendarLayout.setOnClickListener(this);
        calendarSubTitle = (IMTextView) findViewById(R.id.permission_calendar_sub_title);
        calendarSubTitle.setOnClickListener(this);
        calendarSubTitleAll = (IMTextView) findViewById(R.id.permission_calendar_sub_title_all);
        calendarSubTitleAll.setOnClickListener(this);
        calendarSubTitleSwitchText = (IMTextView) findViewById(R.id.permission_calendar_switch_text);

        locationLayout = (RelativeLayout) findViewById(R.id.permission_location_layout);
        locationLayout.setOnClickListener(this);
        locationSubTitle = (IMTextView) findViewById(R.id.permission_location_sub_title);
        locationSubTitle.setOnClickListener(this);
        locationSubTitleAll = (IMTextView) findViewById(R.id.permission_location_sub_title_all);
        locationSubTitleAll.setOnClickListener(this);
        locationSubTitleSwitchText = (IMTextView) findViewById(R.id.permission_location_switch_text);

        permissionSuspensionLayout = (RelativeLayout) findViewById(R.id.permission_suspension_layout);
        permissionSuspensionLayout.setOnClickListener(this);
        permissionSuspensionTitle = (IMTextView) findViewById(R.id.permission_suspension_title);
        // Unlike the other rows, these subtitle views are only looked up and not given listeners.
        permissionSuspensionSubTitle = (IMTextView) findViewById(R.id.permission_suspension_sub_title);
        permissionSuspensionSubTitleAll = (IMTextView) findViewById(R.id.permission_suspension_sub_title_all);
        permissionSuspensionSwitchText = (IMTextView) findViewById(R.id.permission_suspension_switch_text);

        installOtherLayout = (RelativeLayout) findViewById(R.id.permission_install_other_layout);
        installOtherLayout.setOnClickListener(this);
        installOtherSubTitle = (IMTextView) findViewById(R.id.permission_install_other_sub_title);
        installOtherSubTitle.setOnClickListener(this);
        installOtherSubTitleAll = (IMTextView) findViewById(R.id.permission_install_other_sub_title_all);
        installOtherSubTitleAll.setOnClickListener(this);
        installOtherSubTitleSwitchText = (IMTextView) findViewById(R.id.permission_install_other_switch_text);
    }

    @Override
    public void onClick(View view) {
        // Auto-tracking and BaseActivity's onClick run for every view id, before the switch.
        WmdaAgent.onViewClick(view);
        super.onClick(view);
        switch (view.getId()) {
            // Tapping a short subtitle hides it and shows the full one; tapping the full one
            // reverses this. Only camera, mic and storage have these cases, so taps on the other
            // rows' subtitles stop after the two calls above.
            case R.id.permission_camera_sub_title:
                cameraSubTitle.setVisibility(View.GONE);
                cameraSubTitleAll.setVisibility(View.VISIBLE);
                break;
            case R.id.permission_camera_sub_title_all:
                cameraSubTitleAll.setVisibility(View.GONE);
                cameraSubTitle.setVisibility(View.VISIBLE);
                break;
            case R.id.permission_mic_sub_title:
                micSubTitle.setVisibility(View.GONE);
                micSubTitleAll.setVisibility(View.VISIBLE);
                break;
            case R.id.permission_mic_sub_title_all:
                micSubTitleAll.setVisibility(View.GONE);
                micSubTitle.setVisibility(View.VISIBLE);
                break;
            case R.id.permission_storage_sub_title:
                storageSubTitle.setVisibility(View.GONE);
                storageSubTitleAll.setVisibility(View.VISIBLE);
                break;
            case R.id.permission_storage_sub_title_all:
                storageSubTitleAll.setVisibility(View.GONE);
                storageSubTitle.setVisibility(View.VISIBLE);
                break;
            // All seven row layouts share one action: open the app's system settings page and
            // trace the tap. Which row was tapped is not passed on.
            case R.id.permission_camera_layout:
            case R.id.permission_mic_layout:
            case R.id.permission_storage_layout:
            case R.id.permission_calendar_layout:
            case R.id.permission_location_layout:
            case R.id.permission_suspension_layout:
            case R.id.permission_install_other_layout:
                ZCMPermissions.toPermissionSettings(mContext);
                ZCMTrace.trace(pageInfo(),"zcm_privacy_authorization_setting_page_cell_clk");
                break;
        }
    }

    @Override
    protected void onResume() {
        // Reading state here rather than in onCreate means a change made in system settings after
        // a row tap shows up when the user returns.
        super.onResume();
        // 相机
        int cameraPermission = ContextCompat.checkSelfPermission(mContext, Manifest.permission.CAMERA);
        // Each check follows one rule: any result other than PERMISSION_GRANTED reads as forbidden
        // and gets forbiddenColor.
        if (cameraPermission != PackageManager.PERMISSION_GRANTED) {
            cameraSubTitleSwitchText.setText("已禁止");
            cameraSubTitleSwitchText.setTextColor(Color.parseColor(forbiddenColor));
        } else {
            cameraSubTitleSwitchText.setText("已开启");
            cameraSubTitleSwitchText.setTextColor(getResources().getColor(R.color.jobb_font_d1_color));
        }

        // 麦克风
        int micPermission = ContextCompat.checkSelfPermission(mContext, Manifest.permission.RECORD_AUDIO);
        if (micPermission != PackageManager.PERMISSION_GRANTED) {
            micSubTitleSwitchText.setText("已禁止");
            micSubTitleSwitchText.setTextColor(Color.parseColor(forbiddenColor));
        } else {
            micSubTitleSwitchText.setText("已开启");
            micSubTitleSwitchText.setTextColor(getResources().getColor(R.color.jobb_font_d1_color));
        }

        // 存储空间
        int storagePermission = ContextCompat.checkSelfPermission(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Storage state is judged by WRITE_EXTERNAL_STORAGE alone.
        if (storagePermission != PackageManager.PERMISSION_GRANTED) {
            storageSubTitleSwitchText.setText("已禁止");
            storageSubTitleSwitchText.setTextColor(Color.parseColor(forbiddenColor));
        } else {
            storageSubTitleSwitchText.setText("已开启");
            storageSubTitleSwitchText.setTextColor(getResources().getColor(R.color.jobb_font_d1_color));
        }

        // 日历
        int calendarPermission = ContextCompat.checkSelfPermission(mContext, Manifest.permission.READ_CALENDAR);
        if (calendarPermission != PackageManager.PERMISSION_GRANTED) {
            calendarSubTitleSwitchText.setText("已禁止");
            calendarSubTitleSwitchText.setTextColor(Color.parseColor(forbiddenColor));
        } else {
            calendarSubTitleSwitchText.setText("已开启");
            calendarSubTitleSwitchText.setTextColor(getResources().getColor(R.color.jobb_font_d1_color));
        }

        // 定位
        int locationPermission = ContextCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_FINE_LOCATION);
        // Location counts as granted only with ACCESS_FINE_LOCATION, so coarse location alone
        // shows as forbidden.
        if (locationPermission != PackageManager.PERMISSION_GRANTED) {
            locationSubTitleSwitchText.setText("已禁止");
            locationSubTitleSwitchText.setTextColor(Color.parseColor(forbiddenColor));
        } else {
            locationSubTitleSwitchText.setText("已开启");
            locationSubTitleSwitchText.setTextColor(getResources().getColor(R.color.jobb_font_d1_color));
        }

        // 悬浮窗
        boolean checkFloatPermission = CheckFloatWindowPermissionUtil.checkFloatWindowPermission(this);
        // The overlay state is a boolean from CheckFloatWindowPermissionUtil rather than a
        // checkSelfPermission result.
        if (!checkFloatPermission) {
            permissionSuspensionSwitchText.setText("已禁止");
            permissionSuspensionSwitchText.setTextColor(Color.parseColor(forbiddenColor));
        } else {
            permissionSuspensionSwitchText.setText("已开启");
            permissionSuspensionSwitchText.setTextColor(getResources().getColor(R.color.jobb_font_d1_color));

        }

        // 安装其他应用
        if (Build.VERSION.SDK_INT >= 26) {
            boolean b = mContext.getPackageManager().canRequestPackageInstalls();
            if (b) {
                installOtherSubTitleSwitchText.setText("已开启");
                installOtherSubTitleSwitchText.setTextColor(getResources().getColor(R.color.jobb_font_d1_color));
            } else {
                installOtherSubTitleSwitchText.setText("已禁止");
                installOtherSubTitleSwitchText.setTextColor(Color.parseColor("#FF3D3D"));
            }
        } else {
            // Same granted-or-forbidden rule as the rows above, applied to
            // REQUEST_INSTALL_PACKAGES on versions below 26.
            int rigthPromission = ContextCompat.checkSelfPermission(mContext, Manifest.permission.REQUEST_INSTALL_PACKAGES);
            if (rigthPromission != PackageManager.PERMISSION_GRANTED) {
                installOtherSubTitleSwitchText.setText("已禁止");
                installOtherSubTitleSwitchText.setTextColor(Color.parseColor("#FF3D3D"));
            } else {
                installOtherSubTitleSwitchText.setText("已开启");
                installOtherSubTitleSwitchText.setTextColor(getResources().getColor(R.color.jobb_font_d1_color));
            }
        }
    }
}
