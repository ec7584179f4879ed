/*
 * Shows the user's coin balance with a running-number animation and holds a single detail fragment
 * in the integral_list_tab container. onCreate sets up the views first, then installs the
 * fragment, then creates the header-data task. Each onResume either replays the animation from the
 * cached count or fetches the count through that task. Three tappable areas open a help page, open
 * a shop page in CommonWebViewActivity, or route to the task page, and each logs a trace event
 * first. A new intent rebuilds the fragment and is then passed on to any attached fragment that
 * implements IOnNewIntent.
 */
package com.dortefen.bangjob.job.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.dortefen.bangbang.uicomponents.IMHeadBar;
import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangbang.uicomponents.custom.text.RunNumTextView;
import com.dortefen.bangjob.R;
import com.dortefen.bangjob.common.rx.task.job.GetTaskHeaderDataTask;
import com.dortefen.bangjob.job.fragment.JobIntegralDetailFragment;
import com.dortefen.bangjob.job.model.vo.JobTaskHeaderData;
import com.dortefen.client.core.rx.fun.subscriber.SimpleSubscriber;
import com.dortefen.client.framework.base.CommonWebViewActivity;
import com.dortefen.client.framework.base.RxActivity;
import com.dortefen.client.framework.component.trace.ZCMTrace;
import com.dortefen.client.framework.jump.router.core.ZPRouterPacket;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.util.List;

/**
 * 元宝明细页面
 */

public class JobPersonalScoreActivity extends RxActivity implements IMHeadBar.IOnBackClickListener {

    public static final String KEY_MY_SCORE = "KEY_MY_SCORE";
    /**
     * Intent extra read by initData and onNewIntent; callers set it through
     * startPersonalScoreActivity.
     */
    public static final String KEY_TARGET_TAB = "KEY_TARGET_TAB";
    /**
     * Used when the extra is absent and by the no-argument starter.
     */
    public static final int DEFAULT_TAB = -1;//默认table

    public static final int DURATION_TOP_YB_ICON_ANIM = 5 * 1000;

    private final String[] mTitles = new String[]{"元宝明细"};

    private LayoutInflater mLayoutInflater;
    private RunNumTextView mTxtTopYbNum;
    private Button mBtnBack;
    private IMTextView mTxtDes;
    private FragmentManager mFragmentManager;

    /**
     * Tag under which gotoTargetTab places the detail fragment.
     */
    private final String SCORE_DETAIL_TAG = "SCORE_DETAIL_TAG";

    private final String[] mTags = new String[]{SCORE_DETAIL_TAG};     //如果有多个tab,那么要给每个tab一个tag
    private JobIntegralDetailFragment mIntegralFragment;
    private View mShopArea;
    private View mMakeIntegralArea;

    /**
     * Cached balance where -1 means not loaded yet; any value of 0 or below makes onResume fetch
     * again, so a real balance of 0 is refetched on every resume.
     */
    private int coinNum = -1;
    /**
     * Created in onCreate, and onResume always follows onCreate, so getTaskHeaderData finds it set
     * on the normal lifecycle path.
     */
    private GetTaskHeaderDataTask mTask1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_score);
        // initView must run before initData because gotoTargetTab uses mFragmentManager, which
        // initView assigns; in the other order it would throw a NullPointerException.
        initView();
        initData();
        mTask1 = new GetTaskHeaderDataTask();
        ZCMTrace.trace(pageInfo(), "zcm_task_my_scroe_page_create");
    }

    /**
     * Runs the header task with the busy indicator and registers it through addSubscription. A
     * non-null result updates the cache and starts the animation, and a null result changes
     * nothing. A failure only shows the error message and leaves coinNum as it was, so the next
     * resume tries again.
     */
    private void getTaskHeaderData() {
        addSubscription(submitForObservableWithBusy(mTask1)
                .subscribe(new SimpleSubscriber<JobTaskHeaderData>() {
                    @Override
                    public void onNext(JobTaskHeaderData data) {
                        if (data != null) {
                            coinNum = data.getAvailableNum();
                            initTopYbNumAnim(coinNum);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        showErrormsg(e);
                    }
                }));
    }

    private void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            int targetTab = intent.getIntExtra(KEY_TARGET_TAB, DEFAULT_TAB);
            gotoTargetTab(targetTab);
        }
    }

    /**
     * Example: after a fetch returns 120, coinNum is 120, and later resumes replay the animation
     * without submitting the task. With 0 or the initial -1, the task is submitted again.
     */
    private void loadPersonalScoreFromUser() {
        if (coinNum > 0) {
            initTopYbNumAnim(coinNum);
        } else {
            getTaskHeaderData();
        }
    }

    private void initView() {
        mBtnBack = findViewById(R.id.job_task_top_left_btn);
        mBtnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                WmdaAgent.onViewClick(view);
                ZCMTrace.trace(pageInfo(), "zcm_task_my_scroe_page_back_btn_clk");
                finish();
            }
        });

        mTxtDes = findViewById(R.id.job_task_yb_title);
        mTxtDes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                ZCMTrace.trace(pageInfo(), "zcm_task_my_scroe_page_score_description_btn_clk");
                // Opens the help page in CommonWebViewActivity, titled from R.string.integral_des.
                CommonWebViewActivity.startActivity(JobPersonalScoreActivity.this, getResources().getString(R.string.integral_des)
                        , "https://help.example/zcm/v4/mall/index#/qa", true);
            }
        });

        mTxtTopYbNum = findViewById(R.id.personal_score_txt_top_yb_num);

        mLayoutInflater = LayoutInflater.from(this);

        mShopArea = findViewById(R.id.integral_store_area);
        mShopArea.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                ZCMTrace.trace(pageInfo(), "zcm_wdjf_jfscandj");
                CommonWebViewActivity.startActivity(JobPersonalScoreActivity.this, getResources().getString(R.string.integral_shop)
                        , "https://shop.example?bizLine=10020202&utm_source=zcmapp", true);
            }
        });

        mMakeIntegralArea = findViewById(R.id.make_integral_area);
        mMakeIntegralArea.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                ZCMTrace.trace(pageInfo(), "zcm_wdjf_zqjfandj");
                // Navigates by router path rather than by an explicit Intent.
                ZPRouterPacket.buildByPath("bjob:task").navigation();
            }
        });

        mFragmentManager = getSupportFragmentManager();
    }

    @Override
    protected void onResume() {
        super.onResume();
        loadPersonalScoreFromUser();
    }

    @Override
    public void onBackClick(View view) {
        onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * Only the target-tab extra of the new intent is read here. setIntent is not called, so
     * getIntent() still returns the launching intent.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null) {
            int targetTab = intent.getIntExtra(KEY_TARGET_TAB, DEFAULT_TAB);
            gotoTargetTab(targetTab);
        }
        //通知实现了IOnNewIntent的Fragment
        if (mFragmentManager != null) {
            // Each fragment the manager currently holds is checked, and only those implementing
            // IOnNewIntent are notified.
            List<Fragment> fragmentList = mFragmentManager.getFragments();
            for (Fragment fragment : fragmentList) {
                if (fragment instanceof IOnNewIntent) {
                    ((IOnNewIntent) fragment).onNewIntent();
                }
            }
        }
    }

    /**
     * Each call builds a new JobIntegralDetailFragment, replaces the container's content under
     * SCORE_DETAIL_TAG, and logs the detail-tab trace event, including when called from
     * onNewIntent.
     */
    private void gotoTargetTab(int targetTab) {
        //元宝明细tab点击埋点
        ZCMTrace.trace(pageInfo(), "zcm_wdjf_jfmxandj");
        mIntegralFragment = new JobIntegralDetailFragment();
        // commitAllowingStateLoss does not throw once the activity state has been saved, for
        // example when onNewIntent arrives after onSaveInstanceState, but the change may then be
        // lost on restore. The commit is asynchronous, so the fragment attaches on a later pass.
        mFragmentManager.beginTransaction().replace(R.id.integral_list_tab, mIntegralFragment, SCORE_DETAIL_TAG).commitAllowingStateLoss();
    }

    /**
     * 启动元宝明细页面
     *
     * @param targetTab 跳转到那个tab页
     */
    public static void startPersonalScoreActivity(Context context, int targetTab) {
        // A null context does nothing; the extra is read back in initData or onNewIntent.
        if (context != null) {
            Intent intent = new Intent();
            intent.setClass(context, JobPersonalScoreActivity.class);
            intent.putExtra(KEY_TARGET_TAB, targetTab);
            context.startActivity(intent);
        }
    }

    public static void startPersonalScoreActivity(Context context) {
        startPersonalScoreActivity(context, DEFAULT_TAB);
    }

    /**
     * 设置顶部数字动画
     */
    private void initTopYbNumAnim(int coinNum) {
        // The count goes in as a string along with 0, and a run count of 50 is set before
        // startRun.
        mTxtTopYbNum.setShowNum(coinNum + "", 0);
        mTxtTopYbNum.setRunCount(50);
        mTxtTopYbNum.startRun();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * 在onNewIntent时通知Fragment
     */
    public interface IOnNewIntent {
        /**
         * Called from the activity's onNewIntent after the fragment replacement has been issued.
         * It carries no data, so an implementer re-reads whatever it needs.
         */
        void onNewIntent();
    }
}
