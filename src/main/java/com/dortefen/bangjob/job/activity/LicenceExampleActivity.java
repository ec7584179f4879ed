/*
 * Shows the licence example layout as a screen that closes when its licence_ex view is tapped.
 */
package com.dortefen.bangjob.job.activity;

import android.os.Bundle;
import android.view.View;

import com.dortefen.bangjob.R;
import com.dortefen.bangjob.common.rx.view.RxActivity;
import com.dortefen.wmda.autobury.WmdaAgent;

public class LicenceExampleActivity extends RxActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.licence_exaple);
        findViewById(R.id.licence_ex).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                LicenceExampleActivity.this.finish();
                // Passing 0 for both animations closes the screen with no transition;
                // onBackPressed does the same, so both exits look alike.
                LicenceExampleActivity.this.overridePendingTransition(0, 0);
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        this.overridePendingTransition(0, 0);
    }

}
