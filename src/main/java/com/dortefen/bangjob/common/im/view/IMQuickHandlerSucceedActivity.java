/*
 * Shows a completion screen after an IM quick-handle action. start() launches it, and onCreate
 * records a show trace and inflates the layout. It then wires both the head bar back arrow and the
 * confirm button to onBackPressed, so every exit from the screen takes the same path.
 */
package com.dortefen.bangjob.common.im.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.dortefen.bangbang.uicomponents.IMHeadBar;
import com.dortefen.bangjob.R;
import com.dortefen.client.framework.base.RxActivity;
import com.dortefen.client.framework.component.trace.ZCMTrace;
import com.dortefen.wmda.autobury.WmdaAgent;

public class IMQuickHandlerSucceedActivity extends RxActivity implements IMHeadBar.IOnBackClickListener {

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, IMQuickHandlerSucceedActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Logged on every onCreate, so a recreated activity, such as one rebuilt after a
        // configuration change, traces the show again.
        ZCMTrace.trace(pageInfo(), "zcm_im_fastHandle_complete_show");

        setContentView(R.layout.activity_im_quick_handler_succeed);

        IMHeadBar headBar = findViewById(R.id.quick_suc_headbar);
        headBar.setOnBackClickListener(this);


        findViewById(R.id.quick_suc_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click is reported to WmdaAgent before the screen closes.
                WmdaAgent.onViewClick(v);
                onBackPressed();
            }
        });
    }

    @Override
    public void onBackClick(View view) {
        onBackPressed();
    }
}
