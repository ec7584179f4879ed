/*
 * Shows a pull-to-refresh list of praise entries with a back button, and opens the state detail
 * screen for a tapped item. onCreate sets the layout, then initData creates an empty list and
 * caches the User instance. initUI then binds the head bar and list and attaches a
 * JobCirclePraiseListAdapter built on a fresh empty list. Taps reach itemClick from the adapter.
 * Only the view with id job_circle_item acts: it logs a trace and starts
 * JobCircleStateDetailsActivity for a result.
 */
package com.dortefen.bangjob.job.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.dortefen.bangbang.uicomponents.IMHeadBar;
import com.dortefen.bangbang.uicomponents.pulltorefresh.PullToRefreshListView;
import com.dortefen.bangjob.R;
import com.dortefen.bangjob.common.model.bean.user.User;
import com.dortefen.bangjob.common.model.config.ReportLogData;
import com.dortefen.bangjob.common.utils.log.Logger;
import com.dortefen.bangjob.common.view.activity.BaseActivity;
import com.dortefen.bangjob.job.adapter.JobCirclePraiseListAdapter;
import com.dortefen.bangjob.job.model.vo.IJobCircleListVo;
import com.dortefen.bangjob.job.model.vo.JobStatePraiseVo;

import java.util.ArrayList;

/**
 * Boss圈点赞详情页
 *
 */

public class JobCirclePraiseListActivity extends BaseActivity implements
        IMHeadBar.IOnBackClickListener, JobCirclePraiseListAdapter.ICircleItemOnClickListener {

    /**
     * Request code used when opening the detail screen, so its result can be matched to that
     * request.
     */
    public static final int REQUESTCODE_DETAILS = 1001;
    private IMHeadBar mHeadBar;
    private PullToRefreshListView mListLv;
    private JobCirclePraiseListAdapter mAdapter;
    private ArrayList<IJobCircleListVo> mArrayList;
    private User user;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.job_activity_praise_circle_list);

        initData();
        initUI();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void initUI() {
        mHeadBar = (IMHeadBar) findViewById(R.id.job_circlepraise_list_headbar);
        mHeadBar.setOnBackClickListener(this);

        mListLv = (PullToRefreshListView) findViewById(R.id.job_circlepraise_list_view);

        // The adapter gets this activity as both its context and its ICircleItemOnClickListener,
        // which is how taps reach itemClick.
        mAdapter = new JobCirclePraiseListAdapter(this,
                new ArrayList<>(), this);
        mListLv.setAdapter(mAdapter);

    }

    private void initData() {
        mArrayList = new ArrayList<IJobCircleListVo>();
        user = User.getInstance();

    }

    @Override
    public void onBackClick(View v) {
        finish();
    }

    @Override
    public void itemClick(View v, JobStatePraiseVo data) {
        // Returns early because the switch needs the view's id and the detail screen needs the
        // item.
        if (v == null || data == null) {
            return;
        }

        switch (v.getId()) {
            case R.id.job_circle_item:
                Logger.trace(ReportLogData.BJOB_ZTLB_DIANQT_CLICK);
                Intent in = new Intent(this, JobCircleStateDetailsActivity.class);
                // The tapped item is passed to the detail screen under the key "vo".
                in.putExtra("vo", data);
                startActivityForResult(in, REQUESTCODE_DETAILS);
                break;

            default:
                break;
        }
    }

}
