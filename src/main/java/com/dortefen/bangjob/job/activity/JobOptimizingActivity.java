/*
 * Runs the job-optimizing screen. It requests optimization options through
 * JobOptimizingActivityProxy and shows an optimize fragment whose animation is driven by the
 * numeric action in each proxy response. onResponse records respAction, updates the shared
 * JobOptimizeVo state and starts the fragment animation with this activity as its end callback. On
 * action 0 it also starts a timed runnable that ticks off the visible optimize rows one by one.
 * When callback() runs, it broadcasts OPTIMIZE_COMPLETE and moves on to JobOptimizedActivity,
 * unless the back button has set readyFinish, in which case it only releases the proxy.
 */
package com.dortefen.bangjob.job.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import android.view.View;

import com.dortefen.bangbang.uicomponents.IMImageView;
import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangjob.R;
import com.dortefen.bangjob.job.fragment.JobManagementOptimizeFragment;
import com.dortefen.bangjob.job.model.vo.JobOptimizeVo;
import com.dortefen.bangjob.job.proxy.JobOptimizingActivityProxy;
import com.dortefen.client.core.logger.core.Logger;
import com.dortefen.client.framework.base.BaseActivity;
import com.dortefen.client.framework.base.IFragmentCallbackListener;
import com.dortefen.client.framework.base.ProxyEntity;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.util.ArrayList;

/**
 * 职位优化中
 *
 */
public class JobOptimizingActivity extends BaseActivity implements
        View.OnClickListener, IFragmentCallbackListener, JobManagementOptimizeFragment.OptimizeEndCallBack {
    private JobOptimizingActivityProxy mProxy;
    private IMTextView mHeadBar;
    private IMTextView mRefreshJob;
    private IMTextView mSetBoutique;
    private IMTextView mExtentBoutique;
    /**
     * Rows in the fixed order refresh, set boutique, extend boutique; the runnable walks them by
     * position.
     */
    private ArrayList<IMTextView> mOptimizeTypeArr = new ArrayList<IMTextView>();
    private IMImageView mRefreshJobIcon;
    private IMImageView mSetBoutiqueIcon;
    private IMImageView mExtentBoutiqueIcon;
    /**
     * Position of the next row the runnable checks; it is never reset.
     */
    private int index = 0;
    /**
     * Wait before the next runnable step: 1000 ms before the first, then 200 after a visible row
     * and 0 after a hidden one.
     */
    private int delayTime = 1000;
    public static final String OPTIMIZE_COMPLETE = "OPTIMIZE_COMPLETE";
    private JobManagementOptimizeFragment mOptimizeFragment;
    private FragmentManager mFragmentManager;
    FragmentTransaction mTransaction;
    /**
     * Set by the back button so that gotoOptimizedActivity releases the proxy instead of opening
     * the result page.
     */
    private boolean readyFinish = false;
    /**
     * Last action parsed from a proxy response; it stays -1 until the first response arrives.
     */
    private int respAction = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.job_optimizing_activity);
        mFragmentManager = getSupportFragmentManager();
        // The transaction is opened before init() because init() commits it to put the optimize
        // fragment in place.
        mTransaction = mFragmentManager.beginTransaction();
        JobOptimizeVo.getInstance().state = 1;
        init();
        // The proxy is created after init() so that mOptimizeFragment is already set before any
        // response reaches onResponse.
        mProxy = new JobOptimizingActivityProxy(getProxyCallbackHandler(),
                this);
        mProxy.optimizeOptions();
        visibleOptimizeType();//根据jobOptimizeVo的ID判断显示项
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Logger.td(getTag(), "destroy!");
    }

    /**
     * 初始化控件
     */
    private void init() {
        mHeadBar = (IMTextView) findViewById(R.id.optimize_back_txt);
        mHeadBar.setOnClickListener(this);
        mRefreshJob = (IMTextView) findViewById(R.id.zp_optimizing_refresh_job);
        mSetBoutique = (IMTextView) findViewById(R.id.zp_optimizing_set_boutique);
        mExtentBoutique = (IMTextView) findViewById(R.id.zp_optimizing_extend_boutique_time);
        mOptimizeTypeArr.add(mRefreshJob);
        mOptimizeTypeArr.add(mSetBoutique);
        mOptimizeTypeArr.add(mExtentBoutique);

        mRefreshJobIcon = (IMImageView) findViewById(R.id.job_option_refresh_job_selected_icon);
        mSetBoutiqueIcon = (IMImageView) findViewById(R.id.job_option_set_boutique_selected_icon);
        mExtentBoutiqueIcon = (IMImageView) findViewById(R.id.job_option_extend_boutique_selected_icon);
        //set fragment
        mOptimizeFragment = new JobManagementOptimizeFragment(this);
        mTransaction.replace(R.id.zp_coptimizing_layout, mOptimizeFragment, "").commit();
        mOptimizeFragment.setInWhere(3);
    }

    /**
     * Runs when the fragment animation ends, since this activity is passed to it as the callback.
     * Actions 0, 1 and 2 all broadcast and then leave. With respAction still at -1, or any other
     * value, only the animation is cleared.
     */
    @Override
    public void callback() {
        mOptimizeFragment.clearAnimation();
        switch (respAction) {
            case 0:
                sendBroadcast();
                gotoOptimizedActivity();
                break;
            case 1:
                sendBroadcast();
                gotoOptimizedActivity();
                break;
            case 2:
                sendBroadcast();
                gotoOptimizedActivity();
                break;
        }
    }

    @Override
    protected void onResponse(ProxyEntity entity) {
        // Integer.parseInt throws NumberFormatException if the action is not a decimal integer.
        // Example: action "1" sets state 2 and animates to 87; only action 0 also starts the row
        // tick-off.
        respAction = Integer.parseInt(entity.getAction());
        Logger.td(getTag(), "action:", respAction);
        switch (respAction) {
            case 0:
                JobOptimizeVo.getInstance().state = 3;
                mOptimizeFragment.setAnimationPerTopNum(100, this);
                optimizeComplete();
                break;
            case 1:
                JobOptimizeVo.getInstance().state = 2;
                mOptimizeFragment.setAnimationPerTopNum(87, this);
                break;
            case 2:
                JobOptimizeVo.getInstance().state = 4;
                mOptimizeFragment.setAnimationPerTopNum(88, this);
                break;
        }
    }

    private void sendBroadcast() {
        Intent intent = new Intent(OPTIMIZE_COMPLETE);
        sendBroadcast(intent);
    }

    private void optimizeComplete() {
        // Each step posts on a new Handler bound to the calling thread's Looper and waits the
        // current delayTime.
        Handler handler = new Handler();
        handler.postDelayed(runnable, delayTime);
    }

    /**
     * Maps the row's view id to its done text and shows the matching check icon; any other id
     * changes nothing.
     */
    private void setOptimizeComplete(IMTextView textView) {
        int txtId = textView.getId();
        switch (txtId) {
            case R.id.zp_optimizing_refresh_job:
                textView.setText(R.string.job_customization_optimize_refresh_job);
                mRefreshJobIcon.setVisibility(View.VISIBLE);
                break;
            case R.id.zp_optimizing_set_boutique:
                textView.setText(R.string.job_customization_optimize_set_boutique);
                mSetBoutiqueIcon.setVisibility(View.VISIBLE);
                break;
            case R.id.zp_optimizing_extend_boutique_time:
                textView.setText(R.string.job_customization_optimize_extend_boutique);
                mExtentBoutiqueIcon.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Each run handles one row and reschedules itself until index passes the last row. Example
     * with only set boutique visible: at 1000 ms, row 0 is hidden, so the delay becomes 0. Row 1
     * is then marked done with a delay of 200. At 1200 ms, row 2 is skipped, and the next run
     * finds index 3 and only logs.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            if (index < mOptimizeTypeArr.size()) {
                IMTextView textView = mOptimizeTypeArr.get(index);
                if (textView.getVisibility() == View.VISIBLE) {
                    setOptimizeComplete(textView);
                    delayTime = 200;
                }else {
                    delayTime = 0;
                }
                index++;
                optimizeComplete();
            } else {
                Logger.td(getTag(), "进入完成页面:", this);
            }
        }
    };

    /**
     * Shows each row whose id string from JobOptimizeVo is not the empty string. A null value also
     * counts, since "".equals(null) is false. Rows left hidden here are skipped by the runnable.
     */
    private void visibleOptimizeType(){
        if(!"".equals(JobOptimizeVo.getInstance().getRefreshJobIds())){
            mRefreshJob.setVisibility(View.VISIBLE);
        }
        if(!"".equals(JobOptimizeVo.getInstance().getSetBoutiqueIds())){
            mSetBoutique.setVisibility(View.VISIBLE);
        }
        if(!"".equals(JobOptimizeVo.getInstance().getExtendBoutiqueIds())){
            mExtentBoutique.setVisibility(View.VISIBLE);
        }
    }

    private void gotoOptimizedActivity() {
        // After a back click the activity is already finishing, so only the proxy is destroyed and
        // dropped.
        if (readyFinish) {
            mProxy.destroy();
            mProxy = null;
        } else {
            Intent intent = new Intent(JobOptimizingActivity.this, JobOptimizedActivity.class);
            startActivity(intent);
            finish();
            // Called right after finish() so the slide animation replaces the default transition.
            overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_to_left);
        }
    }

    /**
     * Only the head bar registers this listener, so any click here means back. Setting readyFinish
     * stops a later callback from opening the result page.
     */
    @Override
    public void onClick(View v) {
        WmdaAgent.onViewClick(v);
        Logger.td(getTag(), "onBackClick to finish");
        mOptimizeFragment.clearAnimation();
        readyFinish = true;
        finish();
    }

    @Override
    public void onFragmentCallback(Intent intent) {
        super.onFragmentCallback(intent);
    }
}
