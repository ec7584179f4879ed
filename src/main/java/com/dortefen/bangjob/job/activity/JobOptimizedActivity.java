/*
 * Shows the job upgrade screen. onCreate puts a JobManagementOptimizeFragment into the main
 * container, then reads the state of the JobOptimizeVo singleton. States 2 and 4 hide the info and
 * options area. State 3 can add up to three JobCustomizationOptimizedFragment sections (refresh,
 * set boutique, extend boutique), each in its own container, and each only when its OK flag is
 * true and its list is non-empty. The upgrade entry is hidden for VIP users, and the head bar's
 * back button closes the screen.
 */
package com.dortefen.bangjob.job.activity;

import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import android.view.View;

import com.dortefen.bangbang.uicomponents.IMHeadBar;
import com.dortefen.bangbang.uicomponents.IMLinearLayout;
import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangjob.R;
import com.dortefen.bangjob.job.fragment.JobCustomizationOptimizedFragment;
import com.dortefen.bangjob.job.fragment.JobManagementOptimizeFragment;
import com.dortefen.bangjob.job.model.vo.JobOptimizeVo;
import com.dortefen.client.framework.base.BaseActivity;
import com.dortefen.client.framework.base.IFragmentCallbackListener;
import com.dortefen.client.framework.base.ProxyEntity;
import com.dortefen.client.framework.user.login.wuba.user.JobUserInfo;

import java.util.ArrayList;

/**
 类 名：JobOptimizedActivity
 功 能：职位升级的主页面
 */
public class JobOptimizedActivity extends BaseActivity implements
        IMHeadBar.IOnBackClickListener, IFragmentCallbackListener {
    private IMTextView mOptimizedInfo;
    private IMLinearLayout mOptimizedOptionsLayout;
    private IMLinearLayout mUpgradeLayout;
    private IMLinearLayout mOptimizeOptionsRJLayout, mOptimizeOptionsSBLayout,
            mOptimizeOptionsEBLayout;
    private ArrayList<IMLinearLayout> mOptionsLayoutArr = new ArrayList<IMLinearLayout>();
    private IMHeadBar mHeadBar;
    private JobManagementOptimizeFragment mOptimizeFragment;
    private FragmentManager mFragmentManager;
    /**
     * Begun in onCreate and committed once in init; it is not reused afterwards.
     */
    FragmentTransaction mTransaction;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.job_optimized_activity);
        mFragmentManager = getSupportFragmentManager();
        // The transaction must be opened before init, because init adds the main fragment to it
        // and commits it.
        mTransaction = mFragmentManager.beginTransaction();
        init();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void init() {
        mHeadBar = (IMHeadBar) findViewById(R.id.zp_optimized_headbar);
        mHeadBar.setOnBackClickListener(this);
        mOptimizeFragment = new JobManagementOptimizeFragment(this);
        // replace clears whatever the container already holds before adding the fragment under an
        // empty tag.
        mTransaction.replace(R.id.zp_coptimized_layout, mOptimizeFragment, "")
                .commit();

        mOptimizedInfo = (IMTextView) findViewById(R.id.zp_optimized_info);
        mOptimizedOptionsLayout = (IMLinearLayout) findViewById(R.id.zp_optimized_options_layout);
        mOptimizeOptionsRJLayout = (IMLinearLayout) findViewById(R.id.zp_optimized_sublayout1);
        mOptimizeOptionsSBLayout = (IMLinearLayout) findViewById(R.id.zp_optimized_sublayout2);
        mOptimizeOptionsEBLayout = (IMLinearLayout) findViewById(R.id.zp_optimized_sublayout3);
        mOptionsLayoutArr.add(mOptimizeOptionsRJLayout);
        mOptionsLayoutArr.add(mOptimizeOptionsSBLayout);
        mOptionsLayoutArr.add(mOptimizeOptionsEBLayout);

        mUpgradeLayout = (IMLinearLayout) findViewById(R.id.zp_upgrade_vip_layout);
        mOptimizeFragment.setInWhere(4);
        initView();
    }

    @Override
    protected void onResponse(ProxyEntity entity) {

    }

    private void initView() {
        // States 2 and 4 hide the info text and the options area, and state 3 builds the option
        // sections; any other state leaves the inflated layout unchanged.
        switch (JobOptimizeVo.getInstance().state) {
            case 2:
            case 4:
                mOptimizedInfo.setVisibility(View.GONE);
                mOptimizedOptionsLayout.setVisibility(View.GONE);
                break;
            case 3:
                createOptions();
                break;
        }

        // 会员不显示升级入口
        JobUserInfo jobUserInfo = JobUserInfo.getInstance();
        if (jobUserInfo != null && jobUserInfo.isVip()) {
            mUpgradeLayout.setVisibility(View.GONE);
        } else {
            mUpgradeLayout.setVisibility(View.VISIBLE);
        }
    }

    private void createOptions() {
        // The refresh section gets a separator when either later list has items. For example, with
        // an empty set-boutique list and two extend items, the separator is true. These checks
        // look at list sizes only, not at the OK flags.
        if (JobOptimizeVo.getInstance().optimizeRefreshJobOK
                && JobOptimizeVo.getInstance().getNeedRefreshJobArr().size() > 0) {
            JobCustomizationOptimizedFragment f = new JobCustomizationOptimizedFragment();
            boolean isNeedSeparetor = false;
            if (JobOptimizeVo.getInstance().getNeedSetBoutiqueArr().size() > 0
                    || JobOptimizeVo.getInstance()
                    .getNeedExtendBoutiqueArr().size() > 0) {
                isNeedSeparetor = true;
            }
            f.setData("JOB_REFRESH", JobOptimizeVo
                            .getInstance().getNeedRefreshJobArr(),
                    isNeedSeparetor);
            // Each section is added in its own transaction, into the container that was found in
            // init.
            getSupportFragmentManager().beginTransaction()
                    .add(mOptimizeOptionsRJLayout.getId(), f).commit();
        }

        if (JobOptimizeVo.getInstance().optimizeSetBoutiqueOK
                && JobOptimizeVo.getInstance().getNeedSetBoutiqueArr().size() > 0) {
            JobCustomizationOptimizedFragment f = new JobCustomizationOptimizedFragment();
            boolean isNeedSeparetor = false;
            // The set-boutique section needs a separator only when the extend list, the last
            // section, has items.
            if (JobOptimizeVo.getInstance().getNeedExtendBoutiqueArr().size() > 0) {
                isNeedSeparetor = true;
            }

            f.setData("SET_BOUTIQUE", JobOptimizeVo
                            .getInstance().getNeedSetBoutiqueArr(),
                    isNeedSeparetor);
            getSupportFragmentManager().beginTransaction()
                    .add(mOptimizeOptionsSBLayout.getId(), f).commit();
        }
        if (JobOptimizeVo.getInstance().optimizeExtendBoutiqueOK
                && JobOptimizeVo.getInstance().getNeedExtendBoutiqueArr().size() > 0) {
            JobCustomizationOptimizedFragment f = new JobCustomizationOptimizedFragment();

            // The last section always passes false, so it never draws a separator.
            f.setData("EXTEND_BOUTIQUE_TIME",
                    JobOptimizeVo.getInstance()
                            .getNeedExtendBoutiqueArr(), false);

            getSupportFragmentManager().beginTransaction()
                    .add(mOptimizeOptionsEBLayout.getId(), f).commit();
        }

    }

    @Override
    public void onBackClick(View v) {
        // Closes the screen without setting a result.
        finish();
    }

    @Override
    public void onFragmentCallback(Intent intent) {
        // Only forwards the fragment's intent to the base activity.
        super.onFragmentCallback(intent);
    }

}
