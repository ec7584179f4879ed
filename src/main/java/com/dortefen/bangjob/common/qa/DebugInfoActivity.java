/*
 * Debug menu screen: its header back button closes the activity, and each of its two buttons
 * reports the click to WmdaAgent and then opens a further debug screen, one for the log file list
 * and one for IM debugging.
 */
package com.dortefen.bangjob.common.qa;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.dortefen.bangbang.uicomponents.IMHeadBar;
import com.dortefen.bangjob.R;
import com.dortefen.bangjob.common.view.activity.BaseActivity;
import com.dortefen.wmda.autobury.WmdaAgent;

public class DebugInfoActivity extends BaseActivity implements IMHeadBar.IOnBackClickListener {
    private IMHeadBar mHeader;
    private Button GetlogBtn;
    private Button WFswitchBtn;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.qa_activity_debug_info);
        mHeader = (IMHeadBar) findViewById(R.id.qatest_debug_info_header);
        mHeader.setOnBackClickListener(this);

        GetlogBtn = (Button) findViewById(R.id.qatest_getlog_button);
        // The click is reported to WmdaAgent before navigating, so the analytics event is recorded
        // even if the new activity fails to start.
        GetlogBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                startActivity(new Intent(DebugInfoActivity.this,DebugLogInfoActivity.class));
            }
        });

        // This button is looked up and wired inline rather than kept in a field.
        findViewById(R.id.qatest_im_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                startActivity(new Intent(DebugInfoActivity.this, DebugIMActivity.class));
            }
        });

    }

    @Override
    public void onBackClick(View v) {
        finish();
    }
}
