/*
 * Shows a list of JobStatePraiseVo entries passed in the "data" extra, using
 * JobCircleAllAssessAdapter. onCreate sets the layout, then initView finds the head bar and list
 * and logs a show trace, then initValue reads the extra and attaches the adapter. That order
 * matters because initValue uses the list view that initView found. Item clicks are only forwarded
 * to WmdaAgent for tracking.
 */
package com.dortefen.bangjob.job.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.dortefen.bangbang.uicomponents.IMHeadBar;
import com.dortefen.bangbang.uicomponents.IMListView;
import com.dortefen.bangjob.R;
import com.dortefen.bangjob.common.utils.log.Logger;
import com.dortefen.bangjob.common.view.activity.BaseActivity;
import com.dortefen.bangjob.job.adapter.JobCircleAllAssessAdapter;
import com.dortefen.bangjob.job.model.vo.JobStatePraiseVo;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.util.ArrayList;

/**
 * Boss圈ListActivity
 *
 */

public class JobCircleAllAssessListActivity extends BaseActivity implements
        IMHeadBar.IOnBackClickListener{

    private IMHeadBar mHeadBar;
    private IMListView mLV;
    private ArrayList<JobStatePraiseVo> mData;
    private JobCircleAllAssessAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initView, since findViewById searches it.
        setContentView(R.layout.activity_boss_circle_myassess_list_layout);

        initView();
        initValue();
    }

    private void initView() {
        Logger.trace("bjob_quanz_zan_show");
        mHeadBar = (IMHeadBar) findViewById(R.id.assess_headbar);
        mHeadBar.setOnBackClickListener(this);
        mLV = (IMListView) findViewById(R.id.assess_list);
    }

    private void initValue() {

        if (getIntent().hasExtra("data")) {
            mData = (ArrayList<JobStatePraiseVo>) getIntent().getSerializableExtra("data");
        }

        // Covers both a missing extra and an extra holding null, so the adapter always receives a
        // list.
        if (mData == null) {
            mData = new ArrayList<JobStatePraiseVo>();
        }

        mAdapter = new JobCircleAllAssessAdapter(mData, this);
        mLV.setAdapter(mAdapter);
        mLV.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Only reports the click to WmdaAgent; no navigation follows.
                WmdaAgent.onItemClick(adapterView, view, i, l);
            }
        });

    }

    @Override
    public void onBackClick(View v) {
        finish();
    }


}
