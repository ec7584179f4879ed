/*
 * Shows a job poster's candidates in three tabs ("全部", "已收藏", "已约面试"), each backed by a
 * JobInterviewerFragment. It also shows a header bar that can list the poster's job titles, and a
 * banner that appears when the server reports too few candidates. onCreate creates the fragments,
 * then initView wires the pager and indicator. initData then creates the proxies and subscribes to
 * RxBus events, the intent extras pick the header title and starting tab, and initListener
 * attaches the click handlers. Publishing goes through selectorProxy.loadData, and its result
 * comes back through onResponse.
 */
package com.dortefen.bangjob.job.activity;

import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

import com.dortefen.bangbang.uicomponents.IMButton;
import com.dortefen.bangbang.uicomponents.IMHeadBar;
import com.dortefen.bangbang.uicomponents.IMImageView;
import com.dortefen.bangbang.uicomponents.IMLinearLayout;
import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangbang.uicomponents.crouton.Crouton;
import com.dortefen.bangbang.uicomponents.crouton.Style;
import com.dortefen.bangbang.uicomponents.filtercomponent.IMFilterListView;
import com.dortefen.bangjob.R;
import com.dortefen.bangjob.common.model.bean.user.User;
import com.dortefen.bangjob.common.model.config.Config;
import com.dortefen.client.framework.base.ProxyEntity;
import com.dortefen.client.core.rx.module.bus.RxBus;
import com.dortefen.client.core.rx.module.bus.event.Event;
import com.dortefen.client.core.rx.module.bus.event.SimpleEvent;
import com.dortefen.client.core.rx.fun.subscriber.SimpleSubscriber;
import com.dortefen.bangjob.common.rx.task.job.GetIsInterviewerEnough;
import com.dortefen.bangjob.common.rx.view.RxActivity;
import com.dortefen.bangjob.common.utils.javascript.JavaScriptUtils;
import com.dortefen.bangjob.common.utils.log.Logger;
import com.dortefen.bangjob.common.view.InterviewerListHeaderBar;
import com.dortefen.bangjob.common.view.activity.WebViewBaseActivity;
import com.dortefen.bangjob.common.view.fragment.BaseFragment;
import com.dortefen.bangjob.common.view.viewpager.InterviewerViewPagerIndicator;
import com.dortefen.bangjob.job.adapter.BaseFragmentPagerAdapter;
import com.dortefen.bangjob.job.fragment.JobInterviewerFragment;
import com.dortefen.bangjob.job.model.vo.InterviewerIsEnoughtVo;
import com.dortefen.bangjob.job.model.vo.JobCache;
import com.dortefen.bangjob.job.model.vo.KuaiZhaoJobInfoListVO;
import com.dortefen.bangjob.job.proxy.JobInterviewProxy;
import com.dortefen.bangjob.job.proxy.JobPublishSelectorProxy;
import com.dortefen.bangjob.job.utils.JobPublishPopWinUtils;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import rx.functions.Action1;

/**
 * 人才管理
 */
public class JobInterviewerListActivity extends RxActivity implements IMHeadBar.IOnBackClickListener, InterviewerViewPagerIndicator.OnItemClickListener {

    /**
     * Result code given to every back path (the header bar's back listener, onBackClick and the
     * system back key) just before finish().
     */
    public final static int JOB_INTERVIEW_LIST_RESULT_CODE = 1115;

    private IMLinearLayout content;
    private InterviewerViewPagerIndicator indicator;
    private ViewPager viewPager;
    private InterviewerListHeaderBar interviewerListHeaderBar;
    public final static String GET_ID = "GET_ID";
    /**
     * Extra key read in onCreate; a non-empty value replaces the header title with that name
     * followed by "候选人".
     */
    public final static String GET_TITLE = "GET_TITLE";
    private String jobname = "";
    /**
     * Extra key read only when a non-empty GET_TITLE is present; the value "1" opens the third
     * tab.
     */
    public final static String IS_SELECTER_INVITED = "is_select_invited";
    public String isSelect = "0";
    /**
     * Starts true, so a title click shows the no-job state until a non-empty job name list arrives
     * through getJobNameList.
     */
    public boolean nodata = true;

    private IMFilterListView jobList;
    private FragmentPagerAdapter fragmentPagerAdapter;
    /**
     * Order must match the order the fragments are added to mFragmentList in initView: all,
     * collected, dated.
     */
    private static final List<String> titles = new ArrayList<>(Arrays.asList("全部", "已收藏", "已约面试"));
    private List<BaseFragment> mFragmentList = new ArrayList<>();

    private JobInterviewerFragment allInterviewerFM;
    private JobInterviewerFragment collectedFM;
    private JobInterviewerFragment datedFM;

    private ArrayList<View> mViewArray;
    private ArrayList<String> optionNameArr;
    private ArrayList<String> titleArr;

    private JobInterviewProxy mJobInterviewProxy;

    //popwin
    private JobPublishSelectorProxy selectorProxy = null;
    private int seleted = 0;

    /**
     * Views of the banner that reports too few candidates; found in initView, filled in
     * getIsEnough.
     */
    private IMLinearLayout enoughTipLayout;
    private IMTextView tipTV;
    private IMButton tipSetBT;
    private IMImageView tipClose;

    /**
     * On each "refresh_look_push_page" event, fades the content from opaque to transparent over
     * 500 ms. The push-status web page opens only in onAnimationEnd, so it starts after the fade
     * finishes. The subscription goes through addSubscription.
     */
    private void dumpPushPage() {
        Logger.trace("interviewer_list_refresh_jump_page_show");
        addSubscription(RxBus.getInstance().toObservableOnMain("refresh_look_push_page").subscribe(new Action1<Event>() {

            @Override
            public void call(Event event) {
                AlphaAnimation animation = new AlphaAnimation(1.0f, 0.0f);
                animation.setDuration(500);
                animation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        // The page address is the configured URL with a "uid" parameter holding
                        // the current user's id.
                        WebViewBaseActivity.startActivity(JobInterviewerListActivity.this, "我的职位推送", JavaScriptUtils.addKeyValueForUrl(Config.KUAIZHAO_MY_PUBLISH_POSTION_PUSH_STATUS, "uid", String.valueOf(User.getInstance().getUid())));
                        overridePendingTransition(R.anim.up_in, R.anim.slide_out_to_right);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });

                content.startAnimation(animation);
            }
        }));
    }

    /**
     * Requests the shortage status only while mJobInterviewProxy.getKuaiZhaoEnoughtShow() is true;
     * a response with isNotEnough other than 1 hides the banner.
     */
    private void getIsEnough() {
        if (mJobInterviewProxy.getKuaiZhaoEnoughtShow()) {
            addSubscription(submitForObservable(new GetIsInterviewerEnough()).subscribe(new SimpleSubscriber<InterviewerIsEnoughtVo>() {
                @Override
                public void onNext(InterviewerIsEnoughtVo interviewerIsEnoughtVo) {
                    super.onNext(interviewerIsEnoughtVo);
                    // Only the first three job titles are joined, each followed by "、". The
                    // trailing "、" is removed after the last shown entry, so titles A, B give
                    // "A、B".
                    if (interviewerIsEnoughtVo.isNotEnough == 1) {
                        StringBuilder name = new StringBuilder();
                        int count = 0;
                        // At most three titles are shown; with five jobs, count is 3 and indexes 0
                        // to 2 are read.
                        if (interviewerIsEnoughtVo.jobLists.size() > 3) {
                            count = 3;

                        } else {
                            count = interviewerIsEnoughtVo.jobLists.size();
                        }
                        for (int i = 0; i < count; i++) {
                            Map<String, String> jobs = interviewerIsEnoughtVo.jobLists.get(i);
                            if (!TextUtils.isEmpty(jobs.get("title"))) {
                                name.append(jobs.get("title"));
                                name.append("、");
                            }
                            // The trim runs at the last index even when that entry has an empty
                            // title. With titles "A" and "", the loop builds "A、" and the trim
                            // then leaves "A".
                            if (i == count - 1 && name.length() > 0) {
                                name.deleteCharAt(name.length() - 1);
                            }
                        }

                        String tipText = JobInterviewerListActivity.this.getString(R.string.kz_no_enough_tip);
                        // With three or fewer jobs the list is complete, so "等" is removed from
                        // the template. With more it stays, and "*" is then replaced by the joined
                        // names.
                        if (interviewerIsEnoughtVo.jobLists.size() <= 3) {
                            tipText = tipText.replace("等", "");
                        }
                        tipTV.setText(tipText.replace("*", name.toString()));
                        enoughTipLayout.setVisibility(View.VISIBLE);
                    } else {
                        enoughTipLayout.setVisibility(View.GONE);
                    }
                }
            }));
        }
    }

    /**
     * Feeds the header bar's job filter from the "kuaizhao_job_name_list" event on the main
     * thread. Events that are not SimpleEvent are ignored. A null or empty list sets nodata to
     * true, so a title click shows the no-job state.
     */
    private void getJobNameList() {
        addSubscription(RxBus.getInstance().toObservableOnMain("kuaizhao_job_name_list").subscribe(new Action1<Event>() {
            @Override
            public void call(Event event) {
                if (event != null && event instanceof SimpleEvent) {
                    ArrayList<KuaiZhaoJobInfoListVO> kzjobdraglist = (ArrayList<KuaiZhaoJobInfoListVO>) ((SimpleEvent) event).getAttachObj();
                    if (kzjobdraglist != null && kzjobdraglist.size() > 0) {
                        nodata = false;
                        interviewerListHeaderBar.setmData(kzjobdraglist);
                    } else {
                        nodata = true;
                    }
                }
            }
        }));
    }

    /**
     * Runs after initView because its callbacks touch views. The proxies are created first because
     * getIsEnough reads mJobInterviewProxy.
     */
    private void initData() {
        mJobInterviewProxy = new JobInterviewProxy(getProxyCallbackHandler(), this);
        selectorProxy = new JobPublishSelectorProxy(getProxyCallbackHandler(), this);

        getJobNameList();
        dumpPushPage();
        // When the data strategy flag is on, the shortage check is posted 4500 ms later on the
        // proxy callback handler; otherwise it runs at once.
        if (mJobInterviewProxy.getKuaiZhaoDataStrategyShow()) {
            getProxyCallbackHandler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    getIsEnough();
                }
            }, 4500);
        } else {
            getIsEnough();
        }
    }

    private void initListener() {
        interviewerListHeaderBar.setOnBackClickListener(new InterviewerListHeaderBar.IOnBackClickListener() {
            @Override
            public void onBackClick(View v) {
                setResult(JOB_INTERVIEW_LIST_RESULT_CODE);
                finish();
            }
        });

        interviewerListHeaderBar.setOnTitleLayoutClickListener(new InterviewerListHeaderBar.IOnTitleLayoutClickListener() {
            @Override
            public void onTitleLayoutClick(View v) {
                // Chooses between the no-job hint and the job filter list from the state last set
                // by getJobNameList.
                if (nodata) {
                    interviewerListHeaderBar.setNoKZJobDataVisibility();
                    Logger.trace("interviewer_list_header_no_job_click");
                } else {
                    interviewerListHeaderBar.setFilterListVisibility();
                }
            }
        });

        interviewerListHeaderBar.setIOnPublishClickListener(new InterviewerListHeaderBar.IOnPublishClickListener() {
            @Override
            public void onPublishClick(View v) {
                // The busy state set here is cleared in onResponse when the selector data returns.
                setOnBusy(true);
                selectorProxy.loadData();
            }
        });

        // Both banner views are handled by this activity's onClick.
        tipClose.setOnClickListener(this);
        tipSetBT.setOnClickListener(this);

    }

    /**
     * Expects the three fragments to exist already, because they are added to the pager adapter
     * here; onCreate creates them before calling this.
     */
    private void initView() {
        setContentView(R.layout.activity_job_interviewer_list_layout);
        content = (IMLinearLayout) findViewById(R.id.interviewer_content);
        indicator = (InterviewerViewPagerIndicator) findViewById(R.id.indicator);
        viewPager = (ViewPager) findViewById(R.id.view_pager);
        interviewerListHeaderBar = (InterviewerListHeaderBar) findViewById(R.id.interviewer_list_header_bar);
        interviewerListHeaderBar.setHeaderTitle("全部候选人");

        mFragmentList.add(allInterviewerFM);
        mFragmentList.add(collectedFM);
        mFragmentList.add(datedFM);
        indicator.setTitles(titles);
        fragmentPagerAdapter = new BaseFragmentPagerAdapter(getSupportFragmentManager(), mFragmentList);
        viewPager.setAdapter(fragmentPagerAdapter);
        indicator.setOnItemClickListener(this);

        // A limit of 2 with three pages keeps every tab's fragment alive while the user switches
        // between tabs.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setCurrentItem(0);
        indicator.setViewPager(viewPager, 0);

        enoughTipLayout = (IMLinearLayout) findViewById(R.id.kz_enough_layout);
        tipTV = (IMTextView) findViewById(R.id.kz_enough_text);
        tipSetBT = (IMButton) findViewById(R.id.kz_enough_setting);
        tipClose = (IMImageView) findViewById(R.id.kz_enough_tip_close);

        // Hidden until getIsEnough reports a shortage.
        enoughTipLayout.setVisibility(View.GONE);
    }

    @Override
    public void onBackClick(View view) {
        setResult(JOB_INTERVIEW_LIST_RESULT_CODE);
        finish();
    }

    /**
     * Routed through onBackClick so the system back key also sets the result code.
     */
    @Override
    public void onBackPressed() {
        onBackClick(null);
    }

    @Override
    public void onClick(View view) {
        WmdaAgent.onViewClick(view);
        super.onClick(view);
        switch (view.getId()) {
            case R.id.kz_enough_tip_close://提示关闭
                // Only closing a visible banner records the dismissal through
                // setKuaiZhaoEnoughtShow.
                if (enoughTipLayout.getVisibility() == View.VISIBLE) {
                    enoughTipLayout.setVisibility(View.GONE);
                    mJobInterviewProxy.setKuaiZhaoEnoughtShow();
                }
                break;
            case R.id.kz_enough_setting://设置
                Intent intent = new Intent(JobInterviewerListActivity.this, JobMainInterfaceActivity.class);
                // FLAG_ACTIVITY_CLEAR_TOP brings an existing main activity forward and clears the
                // activities above it. The skip path is stored in JobCache before starting it, so
                // the main activity can open job management.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                JobCache.getInstance().mainAcitivtySkipPath = JobMainInterfaceActivity.PATH_MANAGEMENT_JOB;
                startActivity(intent);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        Bundle extras = intent.getExtras();
        allInterviewerFM = new JobInterviewerFragment();
        // The type numbers do not follow tab order: tab 0 uses type 0, tab 1 (collected) uses type
        // 2, tab 2 (dated) uses type 1.
        allInterviewerFM.setCurrentType(0);
        collectedFM = new JobInterviewerFragment();
        collectedFM.setCurrentType(2);
        datedFM = new JobInterviewerFragment();
        datedFM.setCurrentType(1);
        initView();
        initData();
        // hasExtra returning true means the extras bundle exists, so extras is read only on this
        // branch.
        if (intent.hasExtra(GET_TITLE)) {
            jobname = extras.getString(GET_TITLE);
            if (!"".equals(jobname)) {
                interviewerListHeaderBar.setHeaderTitle(jobname + "候选人", true);
                if (intent.hasExtra(IS_SELECTER_INVITED)) {
                    isSelect = extras.getString(IS_SELECTER_INVITED);
                    if (isSelect.equals("1")) {
                        // Index 2 is the "已约面试" tab, for callers that ask for invited candidates.
                        viewPager.setCurrentItem(2);
                        Logger.trace("interviewer_list_invited_show");
                    } else {
                        Logger.trace("interviewer_list_all_show");
                    }
                }
            }

        } else {
            Logger.trace("interviewer_list_message_show");
        }
        initListener();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The proxies are created in initData, so these checks cover a destroy that happens before
        // initData has run.
        if (mJobInterviewProxy != null) {
            mJobInterviewProxy.destroy();
        }
        if (selectorProxy != null) {
            selectorProxy.destroy();
        }
    }

    /**
     * Indexes 0 and 1 get their own trace; any other position is logged as the invited tab.
     */
    @Override
    public void onItemClick(int position) {
        viewPager.setCurrentItem(position);
        if (position == 0) {
            Logger.trace("interviewer_list_tab_all_show");
        } else if (position == 1) {
            Logger.trace("interviewer_list_tab_collected_show");
        } else {
            Logger.trace("interviewer_list_tab_invited_show");
        }
    }

    @Override
    protected void onResponse(ProxyEntity entity) {
        // Busy is cleared first for every response, so the publish click's busy state ends even on
        // errors.
        setOnBusy(false);
        // A non-zero error code shows the response data as an alert, and only when that data is
        // present. On success, only the selector action opens the paid publish popup with the
        // returned data.
        if (entity.getErrorCode() != 0) {
            if (entity.getData() != null)
                Crouton.makeText(this, entity.getData().toString(), Style.ALERT).show();
        } else {
            if (entity.getAction().equals("show_job_publish_selector_action")) {
                //pop
                JobPublishPopWinUtils.popKzPayPublishWin(entity.getData(), this);
            }
        }
    }
}
