/*
 * Shows the full survey disclaimer page opened from the disclaimer text of
 * JobStaffBgSurveyActivity; its only behaviour is closing when the head bar's back button is
 * pressed.
 */
package com.dortefen.bangjob.job.activity;

import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dortefen.bangbang.uicomponents.IMHeadBar;
import com.dortefen.bangjob.R;
import com.dortefen.client.framework.base.RxActivity;

@Route(path = "/jobbgsurvey/disclaimer_activity")
public class JobSurveyDisclaimerActivity extends RxActivity implements IMHeadBar.IOnBackClickListener{

    private IMHeadBar mHeadBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_job_survey_disclaimer);

        initView();
    }

    private void initView() {
        mHeadBar = findViewById(R.id.layout_headbar);
        // Registering the activity here routes the back button to onBackClick below, which
        // finishes the page.
        mHeadBar.setOnBackClickListener(this);
    }

    @Override
    public void onBackClick(View v) {
        finish();
    }
}
