/*
 * Shows an app update prompt built from an UpdateInfo passed in the launching intent, and reports
 * the user's choice through RxBus events. onCreate inflates the layout, binds views, attaches
 * listeners and only then reads the intent extras, because initData writes into the bound views. A
 * missing or unreadable "info" extra closes the activity at once. The negative button posts a
 * cancel event and closes. The first positive tap posts a download event, and later taps only show
 * a wait message.
 */
package com.dortefen.bangjob.common.update;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangjob.R;
import com.dortefen.bangjob.permission.LogProxy;
import com.dortefen.client.core.logger.core.Logger;
import com.dortefen.client.core.rx.module.bus.RxBus;
import com.dortefen.client.framework.base.RxActivity;
import com.dortefen.wmda.autobury.WmdaAgent;

public class UpdateDialogActivity extends RxActivity implements View.OnClickListener{

    private IMTextView imAlertTitle;
    private IMTextView imAlertMessage;
    private Button imAlertNegative;
    private Button imAlertPositive;

    private UpdateInfo info;
    /**
     * Set after the first positive tap, so any further tap shows the wait message instead of
     * posting another download event.
     */
    private boolean isDownload = false;
    private boolean apkExist = false;

    private void initData() {
        try {
            info = getIntent().getParcelableExtra("info");
        } catch (Exception e) {
            e.printStackTrace();
            LogProxy.d("devtag", "initData: "+e.toString());
        }
        if(null == info){
            finish();
            return;
        }
        // The description carries literal backslash-n pairs; turning them into real newlines makes
        // the text view break lines, e.g. "a\\nb" shows as two lines.
        String premessage_station = info.getDescription().replace("\\n","\n");
        imAlertMessage.setText(premessage_station);
        // A true "apkexist" extra changes the positive label and lets even a forced-update dialog
        // close after the tap.
        apkExist = getIntent().getBooleanExtra("apkexist",false);
        String positiveText = "确定";
        if(apkExist){
            positiveText = "免流量更新";
        }
        imAlertPositive.setText(positiveText);
    }

    private void initListener() {
        imAlertNegative.setOnClickListener(this);
        imAlertPositive.setOnClickListener(this);
    }

    private void initView() {
        imAlertTitle = (IMTextView) findViewById(R.id.update_alert_title);
        imAlertMessage = (IMTextView) findViewById(R.id.update_alert_message);
        imAlertNegative = (Button) findViewById(R.id.update_alert_negative);
        imAlertPositive = (Button) findViewById(R.id.update_alert_positive);
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(-1, -1);
    }

    @Override
    public void onClick(View v) {
        WmdaAgent.onViewClick(v);
        switch (v.getId()) {
            case R.id.update_alert_negative:
                RxBus.getInstance().postEmptyEvent("action_cancel_click");
                finish();
                break;
            case R.id.update_alert_positive:
                if (isDownload) {
                    showMsg("正在下载安装包，请等待~！");
                }else {
                    Logger.td("update", "对话框点击确定，开始下载");
                    RxBus.getInstance().postEmptyEvent("download_apk_with_progress");
                    // The dialog stays open only when the update is forced and no local package
                    // exists, e.g. forceUpdate true and apkExist false; isDownload then turns
                    // further taps into the wait message.
                    if (!info.isForceUpdate() || apkExist){
                        finish();
                    }
                    isDownload = true;
                }
                break;
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dialog_update);
        initView();
        initListener();
        initData();
    }
}
