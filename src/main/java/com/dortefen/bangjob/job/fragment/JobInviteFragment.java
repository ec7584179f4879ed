/*
 * Runs the nearby-talent screen inside JobMainInterfaceActivity: a header with a job picker, a
 * four-column filter bar and a child JobInviteListFragment that does the actual listing. The
 * filter and job state lives in the current* fields. onFilterChange, the job-picker item click,
 * onResume and the tab listener update that state, reset currentPage and call
 * refreshListDataEvent, which pushes both display names and request ids to the child. onCreateView
 * must run initView, initListner and initFilter in that order, because initFilter ends in
 * selectFragment, which needs the views and currentFragemtnTag. RxBus subscriptions made in
 * onCreate drive the unread badge (hasNewData) and auth-guide refreshes. Network tasks supply
 * filter options, the operations banner, search hints and expiring-coin tips.
 */
package com.dortefen.bangjob.job.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.dortefen.bangbang.uicomponents.IMImageView;
import com.dortefen.bangbang.uicomponents.IMListView;
import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangbang.uicomponents.filtercomponent.IIMExFilterSelectListener;
import com.dortefen.bangbang.uicomponents.filtercomponent.IMExFilterComponent;
import com.dortefen.bangbang.uicomponents.filtercomponent.IMFilterListView;
import com.dortefen.bangbang.uicomponents.filterentities.BaseFilterEntity;
import com.dortefen.bangbang.uicomponents.textbanner.TextBanner;
import com.dortefen.bangbang.uicomponents.textbanner.adapter.SimpleTextBannerAdapter;
import com.dortefen.bangbang.uicomponents.utils.ScreenUtils;
import com.dortefen.bangbang.uicomponents.utils.StatusBarHelper;
import com.dortefen.bangjob.App;
import com.dortefen.bangjob.R;
import com.dortefen.bangjob.common.rx.fun.xmlparse.InviteNewPushXml;
import com.dortefen.bangjob.common.rx.task.job.CoinExpireCatCoinTask;
import com.dortefen.bangjob.common.rx.task.job.InviteListOptionTask;
import com.dortefen.bangjob.common.rx.task.job.InviteSearchHintTask;
import com.dortefen.bangjob.common.view.component.IMNotToast;
import com.dortefen.bangjob.constant.CurrentConstant;
import com.dortefen.bangjob.job.activity.JobMainInterfaceActivity;
import com.dortefen.bangjob.job.activity.JobResumeSearchActivity;
import com.dortefen.bangjob.job.adapter.JobInviteJobListAdapter;
import com.dortefen.bangjob.job.authentication.JobAuthGuide;
import com.dortefen.bangjob.job.dialog.JobFirstLoginInGiftDialog;
import com.dortefen.bangjob.job.dialog.JobPresentCoinDialog;
import com.dortefen.bangjob.job.dialog.JobUncompleteDialog;
import com.dortefen.bangjob.job.interfaces.IJobInviteInterface;
import com.dortefen.bangjob.job.model.vo.JobExpireCatMoneyVo;
import com.dortefen.bangjob.job.model.vo.JobInviteBusinessVo;
import com.dortefen.bangjob.job.model.vo.JobInviteFilterVo;
import com.dortefen.bangjob.job.model.vo.JobInviteJobListVO;
import com.dortefen.bangjob.job.model.vo.JobRobTalentVO;
import com.dortefen.bangjob.job.model.vo.NewOperationVo;
import com.dortefen.bangjob.job.model.vo.SearchHint;
import com.dortefen.bangjob.job.task.NewOperationTask;
import com.dortefen.bangjob.job.vm.TalentViewModel;
import com.dortefen.bangjob.operations.callback.OpListenerAdapter;
import com.dortefen.bangjob.operations.view.OpLimitedTOView;
import com.dortefen.client.core.rx.fun.subscriber.SimpleSubscriber;
import com.dortefen.client.core.rx.module.bus.RxBus;
import com.dortefen.client.core.rx.module.bus.event.Event;
import com.dortefen.client.core.rx.module.bus.event.SimpleEvent;
import com.dortefen.client.core.rx.task.ErrorResult;
import com.dortefen.bangjob.common.utils.DateUtil;
import com.dortefen.client.core.utils.StringUtils;
import com.dortefen.client.framework.base.CommonWebViewActivity;
import com.dortefen.client.framework.base.RxActivity;
import com.dortefen.client.framework.base.RxLazyLoadFragment;
import com.dortefen.client.framework.component.trace.ZCMTrace;
import com.dortefen.client.framework.constant.JobCache;
import com.dortefen.client.framework.constant.JobSharedKey;
import com.dortefen.client.framework.constant.JobSwitchUtil;
import com.dortefen.client.framework.jump.router.RouterPacketHelper;
import com.dortefen.client.framework.protoconfig.module.jobauth.callback.JobAuthGuideShowListener;
import com.dortefen.client.framework.protoconfig.module.jobauth.helper.JobAuthParseHelper;
import com.dortefen.client.framework.protoconfig.module.jobauth.vo.JobGuideAuthVo;
import com.dortefen.client.framework.user.User;
import com.dortefen.client.framework.user.login.wuba.user.JobUserInfo;
import com.dortefen.client.framework.user.login.wuba.vo.LoginGiftVo;
import com.dortefen.client.framework.utils.MMKVHelper;
import com.dortefen.client.framework.utils.OpenSystemBrowserUtils;
import com.dortefen.client.framework.utils.sp.SpManager;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * 我的邀请列表界面
 */
public class JobInviteFragment extends RxLazyLoadFragment implements IJobInviteInterface {

    /**
     * Tag of the child list fragment in the fragment transaction, and the only value
     * currentFragemtnTag ever takes here. refreshListDataEvent and setInviteAuthVisibility act
     * only while the tag equals it.
     */
    public static final String FRAGMENT_INVITE_LIST = "fragment_invite_list";

    /**
     * Page label passed as the last argument of most trace calls from this screen.
     */
    public static final String NEARBY_PAGE = "nearby";

    /**
     * 附近的人设置监听投递列表未读数有新消息
     */
    public static final String ACTION_SE_TABT_INVITE_UNREAD_SHOW = "ACTION_SE_TABT_INVITE_UNREAD_SHOW";
    /**
     * 附近的人设置监听投递列表未读数被清空
     */
    public static final String ACTION_SET_TABT_INVITE_UNREAD_HIDDEN = "ACTION_SET_TABT_INVITE_UNREAD_HIDDEN";

    /**
     * 目前有新数据
     */
    private boolean hasNewData = false;

    /**
     * True after the last filter-option request succeeded, false after it failed. Set only by
     * getFilterData.
     */
    private boolean isRequestSuccess = false;

    /**
     * 界面相关属性
     */
    private IMExFilterComponent inviteFilter;
    /**
     * Drop-down list of the employer's jobs, held inside jobFilterLayout. It gets an adapter only
     * in updateJobList when there are two or more jobs.
     */
    private IMListView jobFilterList;
    /**
     * Created once by selectFragment during initFilter and null before that, which is why every
     * caller checks it for null.
     */
    private JobInviteListFragment listFragment;
    private LinearLayout jobFilterLayout;
    private RelativeLayout filterContainer;

    //head
    private LinearLayout headerTitleLayout;
    private IMTextView headerTitle;
    private IMImageView headerTitleIcon;
    private TextView mCatCoinTextView;
    private View mCatCoinLayout;
    private ImageView mChageView;
    /**
     * selectFragment always shows the list container and hides the card container, so only the
     * list form is reachable from this class.
     */
    private FrameLayout fragemtnListContainer;
    private FrameLayout fragemtnCardContainer;

    private IMTextView mInviteAuthTitle;
    private IMTextView mInviteAuthCardTitle;
    private IMTextView mInviteAuthCardSubTitle;
    private LinearLayout mInviteAuthContainer;
    private LinearLayout mInviteAuthCardContainer;
    /**
     * Shown together with mInviteAuthContainer when the auth guide is visible in list mode.
     */
    private View jobInviteAuthDefaultView;
    private LinearLayout headRoot;
    private View statusBar;

    private OpLimitedTOView opLimitedTOView;
    /**
     * Kept in a field so the same instance stays registered on inviteFilter for the fragment's
     * lifetime.
     */
    private FilterOnTabClickListener tabClickListener;

    private IMImageView mCompanyQualification;
    private FrameLayout superJobGJ;

    //新的人才界面
    private IMImageView mSearchResumeIV;
    private LinearLayout llTalentNewSearch;
    private TextBanner tbTalent;
    private static final String IS_DISPLAY_SUPER_JOB_PROMPT = "isDisplaySuperJobPrompt";

    /**
     * Empty until initListner sets it to FRAGMENT_INVITE_LIST. While it is empty,
     * refreshListDataEvent and the list branch of setInviteAuthVisibility do nothing.
     */
    private String currentFragemtnTag = "";

    /**
     * Always starts with a synthetic entry that has an empty job id, so picker position 0 clears
     * the job filter. Created in initListner before updateJobList can run.
     */
    private List<JobInviteJobListVO> jobListData;

    /**
     * Rebuilt on every updateJobList call that has two or more jobs. checkJobPositionGuideShow
     * reads it to decide whether the guide can open.
     */
    private JobInviteJobListAdapter mJobInviteJobListAdapter;

    /**
     * Guards updateExpireatcoin so the expiring-coin request runs at most once per fragment
     * instance.
     */
    private boolean hasExpireCatCoin = false;


    private View transpaarent;

    /**
     * Filter相关的数据
     */
    private JobInviteFilterVo filtervo;
    /**
     * Filter popups in column order: 0 sort, 1 sex, 2 experience, 3 education. This order must
     * match titleArr and optionNameArr, because onFilterChange gets the column from indexOf and
     * FilterOnTabClickListener treats index 3 as education.
     */
    private ArrayList<View> mViewArray;
    private ArrayList<String> titleArr;
    private ArrayList<String> optionNameArr;
    /**
     * Request ids sent to the list. The experience "-1" matches the unlimited entry that
     * getFilterData inserts at the top of the experience options.
     */
    private String currentSort = "0";
    private String currentSex = "-1";
    private String currentExperience = "-1";
    private String currentEducation = "0";
    /**
     * An empty id means all positions. JobCache, the job picker and updateJobList can each replace
     * it.
     */
    private String currentJobId = "";
    private String currentSortName = "";
    private String currentSexName = "";
    private String currentExperienceName = "";
    private String currentEducationName = "";
    private String currentJobName = "";
    /**
     * Reset to 1 before every refresh caused by a filter, job or new-data change.
     */
    private int currentPage = 1;

    /**
     * 附近页运营banner
     */
    private NewOperationVo.Result.BannerNearby mBannerVo;

    /**
     * Index of the open filter popup, or -1 when none is open. A tab click sets it, picking a
     * value or closing the filter clears it, and onConfigurationChanged uses it to reopen the
     * popup.
     */
    private int lastShowenFilterIndex = -1 ;


    /**
     * 职位列表显示引导
     */
    private int showPositionListGuide = 1;


    private IMTextView tvPublishBtn;

    /**
     * Makes two independent checks on the cached user. First, the unfinished-position dialog is
     * shown when a position is pending and the flag is not set. Second, the login gift is shown
     * only when the gift vo says so and no gift time is stored for this uid on today's date. This
     * method reads the gift key but does not write it.
     */
    public void checkNeedShowLoginGift() {
        JobUserInfo mUserInfo = JobUserInfo.getInstance();
        if (mUserInfo == null) {
            return;
        }

        //  未完成职位 dialog
        boolean hasShownPositionDialog = SpManager.getUserSp().getBoolean(JobSharedKey.JOB_DAY_COMPLETE_CHECK_POSITION_DIALOG_SHOW, false);

        if (!TextUtils.isEmpty(mUserInfo.uncompletePosition) && !hasShownPositionDialog) {
           // Both dialogs cast the host to RxActivity, so the fragment must live in an RxActivity
           // or the cast throws ClassCastException.
           Context context = getIMActivity();

            JobUncompleteDialog.show((RxActivity) context, pageInfo());

            // Records when the unfinished-position dialog was shown, under the date-suffixed key.
            SpManager.getUserSp().setLong(JobSharedKey.JOB_DAY_COMPLETE_CHECK_POSITION_DIALOG,
                    System.currentTimeMillis());
        }

        LoginGiftVo vo = mUserInfo.getLoginGiftVo();
        if (vo != null && vo.isShow()) {
            int giftType = vo.getGifttype();

            boolean flag;
            long old = SpManager.getSP().getLong(User.getInstance().getUid() + "Login_Gift_Dialog", -1);
            long currentTime = System.currentTimeMillis();
            // Compares by formatted day, not by elapsed time. For example, a stored 23:50 and a
            // current 00:10 on the next day give different day strings, so the gift shows again
            // after only 20 minutes. A stored -1 means it never showed.
            if (old == -1 || !DateUtil.formatDayDate(currentTime).equals(DateUtil.formatDayDate(old))) {
                flag = true;
            } else {
                flag = false;
            }
            if (flag) {
                // Only gift types 0 (first-login gift) and 2 (present-coin dialog) have a dialog.
                // Any other type shows nothing even when the day check passes.
                if (giftType == 0) {
                    Context context = getIMActivity();
                    JobFirstLoginInGiftDialog.show((RxActivity) context, vo);
                } else if (giftType == 2) {
                    Context context = getIMActivity();
                    JobPresentCoinDialog.show((RxActivity) context, vo);
                }
            }
        }
    }

    /**
     * Saves the flag and then tells the host through mListener with an action-only Intent that
     * carries no extras. The SHOW action turns the tab badge on and the HIDDEN action turns it
     * off. mListener comes from the base class and must be set by then.
     */
    private void setMainActivityTabUnreadNumber(boolean hasNewData) {
        this.hasNewData = hasNewData;
        Intent intent = new Intent();
        if(hasNewData) {
            intent.setAction(ACTION_SE_TABT_INVITE_UNREAD_SHOW);
        }else{
            intent.setAction(ACTION_SET_TABT_INVITE_UNREAD_HIDDEN);
        }
        mListener.onFragmentCallback(intent);
    }

    /**
     * 猫币显示
     */
    public void expireCatCoin() {
        // Runs only for users with an effective job. A non-null result goes to showCatIconTips. An
        // ErrorResult shows its server message and any other failure shows the generic error.
        if (mUserInfo != null) {
            if (mUserInfo.isHasEffectJob()) {
                addSubscription(submitForObservable(new CoinExpireCatCoinTask()).subscribe(new SimpleSubscriber<JobExpireCatMoneyVo>() {
                    @Override
                    public void onNext(JobExpireCatMoneyVo jobExpireCatMoneyVo) {
                        super.onNext(jobExpireCatMoneyVo);
                        if (jobExpireCatMoneyVo != null) {
                            showCatIconTips(jobExpireCatMoneyVo);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (e instanceof ErrorResult) {
                            ErrorResult errorResult = (ErrorResult) e;
                            showMsg(errorResult.getMsg());
                        } else {
                            showErrormsg();
                        }
                    }
                }));
            }
        }

    }

    @Override
    public void onStart() {
        super.onStart();
        // Paired with stopAutoPlay in onStop, so the banner scrolls only while the fragment is
        // started.
        tbTalent.startAutoPlay();
    }

    @Override
    public void onResume() {
        super.onResume();

        // The banner is reloaded on every resume. The rest of onResume applies only when the
        // nearby-job tab is current.
        loadBannerOperation();
        if (activity.mTabIndicator.isCurTabNearbyJob()) {
            checkJobPositionGuideShow();
            // A job id left in JobCache is copied and then cleared, so it is applied to one
            // refresh only. Without a pending id, the list is refreshed only when a push has
            // flagged new data.
            if (!TextUtils.isEmpty(JobCache.getInstance().mJobId)) {
                currentJobId = JobCache.getInstance().mJobId;
                JobCache.getInstance().mJobId = "";
                refreshListDataEvent();
            } else if (hasNewData) {
                refreshListDataEvent();
            }
            // Clears the tab badge after the refresh, and only if it was set. The unconditional
            // reset below keeps the flag false even when the badge branch did not run.
            if (hasNewData) {
                setMainActivityTabUnreadNumber(false);
            }
            hasNewData = false;
        }
        // Hides the limited-offer view whenever "dismiss_oplimited_view" is posted on the
        // main-thread bus.
        addSubscription(RxBus.getInstance().toObservableOnMain("dismiss_oplimited_view")
                .subscribe(new SimpleSubscriber<Event>() {
                    @Override
                    public void onNext(Event event) {
                        super.onNext(event);
                        opLimitedTOView.setVisibility(View.GONE);
                    }
                }));
    }

    //looper binner数据预取
    public void loadBannerOperation(){
        // Only the first nearby banner is used. It replaces the held one when none is held, the
        // held picture is empty, or the picture differs, so a resume that returns the same picture
        // does not push it to the child again. An empty list or an error clears the held banner
        // and the child's banner.
        addSubscription(new NewOperationTask(NewOperationTask.BANNER_NEARBY)
                .exeForObservable().subscribe(new SimpleSubscriber<NewOperationVo>() {
            @Override
            public void onNext(NewOperationVo mNewOperationVo) {
                super.onNext(mNewOperationVo);
                if (mNewOperationVo != null && mNewOperationVo.result != null && mNewOperationVo.result.bannerNearby != null) {
                    ArrayList<NewOperationVo.Result.BannerNearby> bannerNearbyList = mNewOperationVo.result.bannerNearby;
                    if (!bannerNearbyList.isEmpty()) {
                        NewOperationVo.Result.BannerNearby bannerVo = bannerNearbyList.get(0);
                        // The short-circuit matters here: isNewUserRetentionVoNull is checked
                        // first, so mBannerVo.pic is read only when mBannerVo is non-null.
                        if (isNewUserRetentionVoNull() || TextUtils.isEmpty(mBannerVo.pic) || !mBannerVo.pic.equals(bannerVo.pic)) {
                            mBannerVo = bannerVo;
                            if (listFragment != null) {
                                listFragment.setBannerVo(mBannerVo);
                                // Re-applies auth-banner visibility after the child gets a new
                                // banner, so both header elements stay in step.
                                setInviteAuthVisibility();
                            }
                        }
                    } else if (!isNewUserRetentionVoNull()) {
                        mBannerVo = null;
                        if (listFragment != null) {
                            listFragment.setBannerVo(null);
                        }
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mBannerVo = null;
                if (listFragment != null) {
                    listFragment.setBannerVo(null);
                }
            }
        }));
    }

    /**
     * Set only when the host is JobMainInterfaceActivity. onResume dereferences it without a
     * check, so the fragment depends on that host.
     */
    private JobMainInterfaceActivity activity;

    /**
     * One instance is registered in onAttach and removed in onDestroy. It must stay the same
     * object so the removal matches.
     */
    private onTabVisiable onTabVisiableListener = new onTabVisiable();
    /**
     * Set in initListner to the cached user, or to an empty JobUserInfo when none exists, so it is
     * non-null from then on.
     */
    private JobUserInfo mUserInfo;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        if (context instanceof JobMainInterfaceActivity) {
            activity = (JobMainInterfaceActivity) context;
            // Registers for tab clicks so the fragment can refresh when its tab is chosen.
            // onDestroy unregisters it.
            activity.addOnTabClickListener(onTabVisiableListener);
            // The switch flag holds -1 once the job-picker guide has been shown, and
            // checkJobPositionGuideShow uses that value to show the guide only once.
            showPositionListGuide = JobSwitchUtil.getInstance().getFlag("job_invite_fragment_position_select_shwo");

            // Consumes a job id left in JobCache before the view exists, so the first list request
            // made in selectFragment is already filtered by that job.
            if (!TextUtils.isEmpty(JobCache.getInstance().mJobId)) {
                currentJobId = JobCache.getInstance().mJobId;
                JobCache.getInstance().mJobId = "";
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The bus subscriptions are made here, once per instance, and not in onResume. They feed
        // the unread badge and auth-guide refreshes.
        initRxBusEvent();

        // Runs after onAttach, so activity is already set when the auth state is read.
        checkShowLoginDialog();
        showBusinessToast();
    }

    /**
     * The flatMap re-emits each value unchanged. onErrorReturn maps any auth-state error to true,
     * so a failure still runs the login-gift check, and the gift check runs only on true.
     */
    private void checkShowLoginDialog() {
        if (activity != null) {
            addSubscription(activity.getAuthState()
                    .flatMap(new Func1<Boolean, Observable<Boolean>>() {
                        @Override
                        public Observable<Boolean> call(Boolean b) {
                            return Observable.just(b);
                        }
                    })
                    .onErrorReturn(new Func1<Throwable, Boolean>() {
                        @Override
                        public Boolean call(Throwable throwable) {
                            return true;
                        }
                    })
                    .subscribe(new SimpleSubscriber<Boolean>() {
                        @Override
                        public void onNext(Boolean isLogin) {
                            super.onNext(isLogin);
                            if (isLogin) {
                                checkNeedShowLoginGift();
                            }
                        }
                    }));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching, and returned for the framework to attach.
        View view = inflater.inflate(R.layout.job_invite_fragment_layout, container, false);

        // Order matters: initListner needs the views from initView, and initFilter calls
        // selectFragment, which needs currentFragemtnTag from initListner.
        initView(view);
        initListner();
        initFilter();
        // Called directly, so the filter, auth-guide and search-hint requests start as soon as the
        // view is built. lazyLoad also sets mHasLoadedOnce.
        lazyLoad();
        initIsDisplaySuperChatJob();

        return view;
    }

    private void initView(View view) {
        mSearchResumeIV = view.findViewById(R.id.search_resume);

        mCatCoinLayout = view.findViewById(R.id.invite_tips_layout);
        tvPublishBtn = view.findViewById(R.id.tv_publish_btn);

        mCatCoinTextView = view.findViewById(R.id.invite_tips_text);

        headRoot = view.findViewById(R.id.layout_head_root);
        statusBar = view.findViewById(R.id.status_bar);
        headerTitleLayout = view.findViewById(R.id.header_title_layout);
        headerTitle = view.findViewById(R.id.header_title);
        headerTitleIcon = view.findViewById(R.id.header_title_icon);
        jobFilterLayout = (LinearLayout) view.findViewById(R.id.job_filter_layout);
        jobFilterList = (IMListView) view.findViewById(R.id.job_filter_list);

        transpaarent = view.findViewById(R.id.transpaarent);

        inviteFilter = view.findViewById(R.id.invite_filter);
        fragemtnListContainer = (FrameLayout) view.findViewById(R.id.invite_fragment_list_container);
        fragemtnCardContainer = (FrameLayout) view.findViewById(R.id.invite_fragment_card_container);
        mChageView = (ImageView) view.findViewById(R.id.invite_change_card);
        filterContainer = (RelativeLayout) view.findViewById(R.id.job_filter_container);

        mInviteAuthContainer = (LinearLayout) view.findViewById(R.id.job_invite_auth_container);
        mInviteAuthTitle = (IMTextView) view.findViewById(R.id.job_invite_auth_title);

        mInviteAuthCardContainer = (LinearLayout) view.findViewById(R.id.job_invite_auth_card_container);
        mInviteAuthCardTitle = (IMTextView) view.findViewById(R.id.job_invite_auth_card_title);
        mInviteAuthCardSubTitle = (IMTextView) view.findViewById(R.id.job_invite_auth_card_subtitle);

        jobInviteAuthDefaultView = view.findViewById(R.id.job_invite_auth_card_default_view);

        opLimitedTOView = (OpLimitedTOView) view.findViewById(R.id.op_limit_view);
        // Started once the view is found. The listener is attached later in initListner.
        opLimitedTOView.start();
        mCompanyQualification = (IMImageView) view.findViewById(R.id.invite_company_qualification);

        superJobGJ = (FrameLayout) view.findViewById(R.id.nearby_super_job_ganji_recom);

        llTalentNewSearch = (LinearLayout) view.findViewById(R.id.ll_talent_new_search);
        tbTalent = (TextBanner) view.findViewById(R.id.tb_talent);



        // The older search icon is hidden and the newer search bar is shown. Both IDs share one
        // case in onClick.
        mSearchResumeIV.setVisibility(View.GONE);
        llTalentNewSearch.setVisibility(View.VISIBLE);
        llTalentNewSearch.setOnClickListener(this);


        initStatusBar();
    }

    /**
     * The header is raised to the status-bar height plus 48dp. For example, a 24px status bar at
     * density 3 gives 24 + 144 = 168px. The job drop-down is padded by the same status-bar height
     * so it starts below it.
     */
    private void initStatusBar() {
        int statusBarHeight = StatusBarHelper.getStatusBarHeight(getIMActivity());
        statusBar.getLayoutParams().height = statusBarHeight;
        headRoot.getLayoutParams().height = statusBarHeight + ScreenUtils.dp2px(48);
        jobFilterLayout.setPadding(0, statusBarHeight, 0, 0);
    }

    private void initListner() {
        // Created before any list callback can call updateJobList, which clears and refills it.
        jobListData = new ArrayList<JobInviteJobListVO>();
        mSearchResumeIV.setOnClickListener(this);
        headerTitleLayout.setOnClickListener(this);
        transpaarent.setOnClickListener(this);
        mChageView.setOnClickListener(this);
        mInviteAuthContainer.setOnClickListener(this);
        mInviteAuthCardContainer.setOnClickListener(this);
        mCompanyQualification.setOnClickListener(this);
        tvPublishBtn.setOnClickListener(this);
        // The local shadows the field until it is copied into it below.
        JobUserInfo mUserInfo = JobUserInfo.getInstance();

        if (mUserInfo != null) {
            this.mUserInfo = mUserInfo;
        } else {
            this.mUserInfo = new JobUserInfo();
        }
        // Must be set before initFilter runs, because selectFragment calls
        // setInviteAuthVisibility, which compares this tag.
        currentFragemtnTag = FRAGMENT_INVITE_LIST;
        tabClickListener = new FilterOnTabClickListener();
        inviteFilter.setOnTabClickListener(tabClickListener);

        opLimitedTOView.setOnOperateListener(new OpListenerAdapter() {
            @Override
            public void onOpClick(String vo) {
                // Only traces the click. Navigation is left to the view itself.
                ZCMTrace.trace(pageInfo(), "zcm_sf_flash_sale_right_corner_click");
            }
        });
        superJobGJ.setOnClickListener(this);
    }


    /**
     * Shows the super-job entry when TalentViewModel's static flag is set, and hides it otherwise.
     */
    private void initIsDisplaySuperChatJob() {
        if(TalentViewModel.TALENT_GANJI_HOME){
            superJobGJ.setVisibility(View.VISIBLE);
        }else{
            superJobGJ.setVisibility(View.GONE);
        }
    }


    /**
     * Records which filter popup opened, so onConfigurationChanged can reopen it.
     */
    class FilterOnTabClickListener implements IMExFilterComponent.OnButtonClickListener {

        @Override
        public void onClick(int index) {
            lastShowenFilterIndex = index;

            // Index 3 is the education column because of the order used in initFilter.
            if (index == 3) {
                ZCMTrace.trace(pageInfo(), "zcm_resume_nearby_education_filter_click");
            }
        }
    }

    /**
     * Called from onCreate, before any view exists. The handlers run only when events arrive.
     */
    private void initRxBusEvent() {
        initInvitePushNewMessage();
        initShowTabInvite();
        initAuthGuide();
    }


    /**
     * Refreshes the auth guide each time "REFRESH_AUTH_LIST" is posted.
     */
    private void initAuthGuide() {
        addSubscription(RxBus.getInstance()
                .toObservableOnMain("REFRESH_AUTH_LIST")
                .subscribe(new Action1<Event>() {
                    @Override
                    public void call(Event event) {
                        getIsGuideAuth();
                    }
                }));
    }

    /**
     * Creates the child list once, and gives it filter names and request ids before committing it,
     * so its first load already uses the current filters. commitAllowingStateLoss avoids an
     * exception when state is already saved. Later calls only reset visibility and notify the
     * child through onStateChange.
     */
    private void selectFragment() {
        FragmentManager fm = getChildFragmentManager();
        setInviteAuthVisibility();
        fragemtnListContainer.setVisibility(View.VISIBLE);
        fragemtnCardContainer.setVisibility(View.GONE);
        filterContainer.setVisibility(View.VISIBLE);
        mChageView.setImageResource(R.drawable.change_card);
        if (listFragment == null) {
            listFragment = new JobInviteListFragment();
            listFragment.setInviteFilterData(currentSortName, currentSexName,
                    currentExperienceName, currentEducationName, currentJobName);
            listFragment.getInviteData(currentSort, currentSex, currentExperience,
                    currentEducation, currentJobId, currentPage);
            fm.beginTransaction()
                    .replace(R.id.invite_fragment_list_container, listFragment, FRAGMENT_INVITE_LIST)
                    .commitAllowingStateLoss();
        }
        listFragment.onStateChange(FRAGMENT_INVITE_LIST);
    }

    /**
     * Used in loadBannerOperation to decide whether a banner is currently held.
     */
    private boolean isNewUserRetentionVoNull() {
        return mBannerVo == null;
    }

    /**
     * Hides both auth banners when no guide vo is held or its guideauth is not set. Otherwise, in
     * list mode, it shows only the list-style banner and its default view. The card banner is
     * never shown here.
     */
    private void setInviteAuthVisibility() {
        if (mJobGuideAuthVo == null) {
            mInviteAuthContainer.setVisibility(View.GONE);
            mInviteAuthCardContainer.setVisibility(View.GONE);
            return;
        }

        if(!JobAuthParseHelper.isAuthBoolean(mJobGuideAuthVo.guideauth)){
            mInviteAuthContainer.setVisibility(View.GONE);
            mInviteAuthCardContainer.setVisibility(View.GONE);
            return;
        }

        if (currentFragemtnTag.equals(FRAGMENT_INVITE_LIST)) {
            mInviteAuthContainer.setVisibility(View.VISIBLE);
            mInviteAuthCardContainer.setVisibility(View.GONE);
            jobInviteAuthDefaultView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Builds the four filter columns. Each block adds a title, an option name and a popup view in
     * the same order, so all three arrays stay index-aligned. filtervo starts from the default vo,
     * and getFilterData later fills the lists with server options.
     */
    private void initFilter() {
        titleArr = new ArrayList<String>();
        optionNameArr = new ArrayList<String>();
        mViewArray = new ArrayList<>();
        filtervo = JobInviteFilterVo.defalutVo();

        titleArr.add("精选");
        optionNameArr.add("精选");
        // The display names sent to the child start as the "unlimited" labels. Education uses a
        // literal instead of a resource.
        currentSortName = getResources().getString(R.string.selection_sort);
        initSortFilterList();

        titleArr.add("性别");
        optionNameArr.add("性别");
        currentSexName = getResources().getString(R.string.filter_sex);
        initSexFilterList();

        titleArr.add("经验");
        optionNameArr.add("经验");
        currentExperienceName = getResources().getString(R.string.filter_experience);
        initExperienceFilterList();

        titleArr.add("学历");
        optionNameArr.add("学历");
        currentEducationName = "学历不限";
        initEducationFilterList();


        // Hands all three arrays to the component together. They must be the same length and in
        // the same order.
        inviteFilter.setValue(optionNameArr, titleArr, mViewArray);
        // Runs here so the child list is created only after the filter names and defaults exist.
        selectFragment();
    }

    /**
     * Closes the popup and forgets its index. It then matches the popup instance against the four
     * fields to learn which filter changed, stores the picked id and name, traces the change,
     * resets currentPage to 1 and refreshes. Because the match is by instance, the fields must
     * point at the views currently in mViewArray, and updatemViewArray keeps them in step.
     */
    public void onFilterChange(IMFilterListView mFilterLayout, Object data) {

        inviteFilter.onPressBack();
        lastShowenFilterIndex = -1;

        if (data == null || !(data instanceof BaseFilterEntity || mFilterLayout == null)) {
            return;
        }
        // indexOf gives the column whose title is replaced. It is -1 when the view is not in
        // mViewArray.
        int index = mViewArray.indexOf(mFilterLayout);
        BaseFilterEntity vo = (BaseFilterEntity) data;
        if (mFilterLayout == null) {
            return;
        }

        if (mFilterLayout.equals(jobSortList)) {
            // The third argument is the default title text given to the component for this column.
            inviteFilter.setTitle(vo.getmName(), index, "精选排序");
            currentSort = vo.getmId();
            currentSortName = vo.getmName();
            ZCMTrace.trace(pageInfo(), "filter_recommend", currentSort, NEARBY_PAGE);
        } else if (mFilterLayout.equals(jobSexList)) {
            inviteFilter.setTitle(vo.getmName(), index, "性别不限");
            currentSex = vo.getmId();
            currentSexName = vo.getmName();
            ZCMTrace.trace(pageInfo(), "filter_sex", currentSex, NEARBY_PAGE);
        } else if (mFilterLayout.equals(jobExperienceList)) {
            inviteFilter.setTitle(vo.getmName(), index, "经验不限");
            currentExperience = vo.getmId();
            currentExperienceName = vo.getmName();
            ZCMTrace.trace(pageInfo(), "filter_experience", currentExperience, NEARBY_PAGE);
        } else if (mFilterLayout.equals(jobEducationList)) {
            inviteFilter.setTitle(vo.getmName(), index, "学历不限");
            currentEducation = vo.getmId();
            currentEducationName = vo.getmName();
            ZCMTrace.trace(pageInfo(), "filter_education", currentEducation, NEARBY_PAGE);
            ZCMTrace.trace(pageInfo(), "zcm_resume_nearby_education_filter_item_click", currentEducation, NEARBY_PAGE);
        }
        // A new filter always restarts from the first page.
        currentPage = 1;

        refreshListDataEvent();
    }

    /**
     * Lets the child trigger the expiring-coin request, and runs it at most once per instance.
     */
    @Override
    public void updateExpireatcoin() {
        if (!hasExpireCatCoin) {
            expireCatCoin();
            hasExpireCatCoin = true;
        }
    }

    /**
     * Rebuilds the job picker from the child's job list, which must be non-null. With no jobs, it
     * clears the job filter and hides the picker. With one job, it shows that job's name but keeps
     * currentJobId. With two or more, it enables the picker and restores the selection when
     * currentJobId is still present. Example: jobs A and B with currentJobId equal to B's id give
     * header "B" with B marked, and a list of all, A, B.
     */
    @Override
    public void updateJobList(List<JobInviteJobListVO> inviteJobList) {
        jobListData.clear();
        JobInviteJobListVO jobVo = new JobInviteJobListVO();
        jobVo.setJobId("");
        jobVo.setJobName("全部职位");
        jobListData.add(jobVo);

        if (inviteJobList.size() == 0) {
            headerTitle.setText("全部职位");
            currentJobId = "";
            currentJobName = "全部职位";
            headerTitleIcon.setVisibility(View.GONE);
            jobFilterLayout.setVisibility(View.GONE);
        } else if (inviteJobList.size() == 1) {
            headerTitle.setText(inviteJobList.get(0).getJobName());
            headerTitleIcon.setVisibility(View.GONE);
            jobFilterLayout.setVisibility(View.GONE);
        } else {
            // This check sees the adapter left by an earlier call, because the new one is created
            // below. On the first call that adapter is null, so the guide waits for onResume or
            // the tab listener.
            checkJobPositionGuideShow();

            headerTitleIcon.setVisibility(View.VISIBLE);
            jobFilterLayout.setVisibility(View.GONE);
            jobListData.addAll(inviteJobList);
            boolean isSelectJob = false;
            mJobInviteJobListAdapter = new JobInviteJobListAdapter(mActivity, jobListData);
            jobFilterList.setAdapter(mJobInviteJobListAdapter);
            for (int i = 0; i < inviteJobList.size(); i++) {
                // Compares each job's id with equals, so every job id must be non-null. The loop
                // stops at the first match.
                if (inviteJobList.get(i).getJobId().equals(currentJobId)) {
                    isSelectJob = true;
                    mJobInviteJobListAdapter.setIsSelectedJobId(currentJobId);
                    headerTitle.setText(inviteJobList.get(i).getJobName());
                    break;
                }

            }
            // If the remembered job id is no longer among the jobs, the header and the filter
            // fall back to all positions.
            if (!isSelectJob) {
                headerTitle.setText("全部职位");
                currentJobId = "";
                currentJobName = "全部职位";
            }

            // 超过7条时限制列表高度为7条
            if (jobListData.size() > 7) {
                View itemView = mJobInviteJobListAdapter.getView(0, null, jobFilterList);
                itemView.measure(0, 0);
                int totalHeight = (itemView.getMeasuredHeight() + jobFilterList.getDividerHeight()) * 7;
                ViewGroup.LayoutParams params = jobFilterList.getLayoutParams();
                params.height = totalHeight;
            }

            jobFilterList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // The position indexes jobListData, so position 0 is the synthetic
                    // all-positions row with an empty id, which clears the job filter.
                    WmdaAgent.onItemClick(parent, view, position, id);
                    headerTitle.setText(jobListData.get(position).getJobName());
                    headerTitleIcon.setRotation(0);
                    jobFilterLayout.setVisibility(View.GONE);

                    currentJobId = jobListData.get(position).getJobId();
                    currentJobName = jobListData.get(position).getJobName();
                    // Keeps the adapter's highlight in step with the new selection before the
                    // refresh starts.
                    mJobInviteJobListAdapter.setIsSelectedJobId(currentJobId);
                    currentPage = 1;
                    ZCMTrace.trace(pageInfo(), "click_jobid", currentJobId, NEARBY_PAGE);
                    refreshListDataEvent();
                }
            });

        }
    }

    /**
     * 初始化监听 system pull 的有新简历新消息
     */
    private void initInvitePushNewMessage() {
        // Listens for "job_workbench_have_rob_invite". Non-SimpleEvent events map to null and are
        // filtered out together with empty strings. The string is then parsed by InviteNewPushXml
        // and the result delivered on the main thread. Any parsed vo turns the badge on, whatever
        // it contains.
        addSubscription(RxBus.getInstance()
                .toObservableOnMain("job_workbench_have_rob_invite")
                .map(new Func1<Event, String>() {
                    @Override
                    public String call(Event event) {
                        if (event instanceof SimpleEvent) {
                            // The attached object is cast to String, so a SimpleEvent carrying
                            // another type throws here.
                            return (String) ((SimpleEvent) event).getAttachObj();
                        }
                        return null;
                    }
                })
                .filter(new Func1<String, Boolean>() {
                    @Override
                    public Boolean call(String s) {
                        return !TextUtils.isEmpty(s);
                    }
                })
                .subscribeOn(Schedulers.io())
                .map(new InviteNewPushXml())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<JobRobTalentVO>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                    @Override
                    public void onNext(JobRobTalentVO vo) {
                        setMainActivityTabUnreadNumber(true);
                    }
                }));
    }

    @Override
    protected void lazyLoad() {
        // Marks the lazy load as done in the base class, then starts the filter-option and
        // auth-guide requests.
        mHasLoadedOnce = true;
        getFilterData();
        getIsGuideAuth();
        // Posting to tbTalent defers the hint request until the view's message queue runs it, by
        // which time the banner view has been set up.
        tbTalent.post(new Runnable() {
            @Override
            public void run() {
                getSearchHintWord();
            }
        });
    }


    /**
     * A response with null or empty data leaves the current banner content unchanged, and errors
     * only reach the base subscriber.
     */
    private void getSearchHintWord() {
        addSubscription(new InviteSearchHintTask().exeForObservable()
                .subscribe(new SimpleSubscriber<SearchHint>() {

                    @Override
                    public void onNext(SearchHint obj) {
                        super.onNext(obj);
                        if (obj != null && obj.data != null && !obj.data.isEmpty()) {
                            setSearchBanner(obj);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                }));

    }

    private void setSearchBanner(final SearchHint obj) {
        // The adapter gets the hint list as returned by the server and uses
        // item_talnet_text_banner for each row.
        SimpleTextBannerAdapter simpleTextBannerAdapter = new SimpleTextBannerAdapter(getIMActivity(), R.layout.item_talnet_text_banner, obj.data);
        tbTalent.setAdapter(simpleTextBannerAdapter);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Stops the auto-play started in onStart.
        tbTalent.stopAutoPlay();
    }

    /**
     * 请求精选排序筛选项
     */
    public void getFilterData() {
        // Clears every option list in filtervo, then refills each one only when the server sent
        // entries, and updates the matching popup. Only experience gets an extra entry: for
        // example, server options [A, B] become [unlimited (-1), A, B]. The response and its four
        // arrays must be non-null. On error the job picker is hidden and the success flag is
        // cleared.
        addSubscription(submitForObservable(new InviteListOptionTask())
                .subscribe(new SimpleSubscriber<JobInviteFilterVo>() {

                    @Override
                    public void onNext(JobInviteFilterVo mFilterVo) {
                        super.onNext(mFilterVo);
                        isRequestSuccess = true;
                        filtervo.clear();
                        if (mFilterVo.fliterExperiencrArr.size() > 0) {
                            filtervo.fliterExperiencrArr.addAll(mFilterVo.fliterExperiencrArr);
                            filtervo.fliterExperiencrArr.add(0, new BaseFilterEntity("-1", App.getApp().getString(R.string.filter_experience_unlimit)));
                            jobExperienceList.updateData(filtervo.fliterExperiencrArr);
                        }

                        if (mFilterVo.fliterSortArr.size() > 0) {
                            filtervo.fliterSortArr.addAll(mFilterVo.fliterSortArr);
                            jobSortList.updateData(filtervo.fliterSortArr);
                        }

                        if (mFilterVo.fliterSexArr.size() > 0) {
                            filtervo.fliterSexArr.addAll(mFilterVo.fliterSexArr);
                            jobSexList.updateData(filtervo.fliterSexArr);
                        }

                        if (mFilterVo.fliterEducationArr.size() > 0) {
                            filtervo.fliterEducationArr.addAll(mFilterVo.fliterEducationArr);
                            jobEducationList.updateData(filtervo.fliterEducationArr);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        headerTitleIcon.setVisibility(View.GONE);
                        jobFilterLayout.setVisibility(View.GONE);
                        isRequestSuccess = false;
                    }
                }));
    }


    /**
     * Routes all clicks registered in initListner. Search closes any open filter first, so no
     * popup stays over the next screen.
     */
    @Override
    public void onClick(View view) {
        WmdaAgent.onViewClick(view);
        super.onClick(view);
        switch (view.getId()) {
            case R.id.search_resume:
            case R.id.ll_talent_new_search:

                closeFilter();
                if (getIMActivity() != null) {
                    JobResumeSearchActivity.startSearchActivity(getIMActivity());
                }
                ZCMTrace.trace(pageInfo(), "bjob_search_resume_page_show", "8");
                ZCMTrace.trace(pageInfo(), "click_resume_search", NEARBY_PAGE);
                break;
            case R.id.header_title_layout:
                ZCMTrace.trace(pageInfo(), "zcm_nearby_header_title_b_click");
                inviteFilter.onPressBack();
                lastShowenFilterIndex = -1;
                // The header toggles the drop-down only while the arrow icon is visible, that is,
                // when updateJobList found two or more jobs. The arrow turns 180 degrees while the
                // list is open and back to 0 when it closes.
                if (headerTitleIcon.getVisibility() == View.VISIBLE) {
                    jobFilterLayout.setVisibility(jobFilterLayout.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                    if (jobFilterLayout.getVisibility() == View.VISIBLE) {
                        headerTitleIcon.setRotation(180);
                    } else {
                        headerTitleIcon.setRotation(0);
                    }
                }
                break;
            // Tapping the transparent overlay uses the same toggle, but without closing the filter
            // popup.
            case R.id.transpaarent:
                if (headerTitleIcon.getVisibility() == View.VISIBLE) {
                    jobFilterLayout.setVisibility(jobFilterLayout.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                    if (jobFilterLayout.getVisibility() == View.VISIBLE) {
                        headerTitleIcon.setRotation(180);
                    } else {
                        headerTitleIcon.setRotation(0);
                    }
                }
                break;
            case R.id.job_invite_auth_container:
            case R.id.job_invite_auth_card_container:
                // The click is traced before the null check, so it is recorded even when no guide
                // vo exists and nothing opens.
                ZCMTrace.trace(pageInfo(), "auth_guide_tipTip_click", "2");
                if (mJobGuideAuthVo == null) {
                    return;
                }
                RouterPacketHelper.openAuthList(5).jump(getContext());
                break;
            case R.id.invite_company_qualification:
                ZCMTrace.trace(pageInfo(), "zcm_nearby_header_company_b_click", NEARBY_PAGE);
                OpenSystemBrowserUtils.openSystemBrowser(getContext(), CurrentConstant.USER_QUALIFY_SEARCH);
                break;
            case R.id.tv_publish_btn:
                // Asks the main screen, over the bus, to show the publish picker. The empty string
                // is the attached payload.
                SimpleEvent simpleEvent = new SimpleEvent<>("main_show_publish_select", "");
                RxBus.getInstance().postEvent(simpleEvent);
                break;
            case R.id.nearby_super_job_ganji_recom:
                // Stores the click time under "click_to_invite_list", then switches the parent to
                // the super-invite view. The switch happens only when the parent is
                // JobInviteConFragment.
                MMKVHelper.getUserKV().encode("click_to_invite_list", System.currentTimeMillis());
                ZCMTrace.trace(pageInfo(), "zcm_nearby_super_chat_job_click");
                if (getParentFragment() != null && getParentFragment() instanceof JobInviteConFragment) {
                    closeFilter();
                    ((JobInviteConFragment) getParentFragment()).switchTalent(JobInviteConFragment.TalentShow.SUPER_INVITE);
                }
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (activity != null) {
            // Removes the same listener instance that onAttach added, so the activity stops
            // calling into a destroyed fragment.
            activity.removeOnTabClickListener(onTabVisiableListener);
        }
    }

    /**
     * 监听界面是否可以显示，进行初始化界面数据
     */
    private class onTabVisiable implements JobMainInterfaceActivity.OnTabClickListener {
        /**
         * Reacts only to the "tanlent" tag. It checks the job guide and the business toast, and
         * when a push flagged new data it restarts from page 1, refreshes and clears the badge.
         */
        @Override
        public void onClick(String tagName) {
            if (TextUtils.equals(tagName, "tanlent")) {
                checkJobPositionGuideShow();
                showBusinessToast();
                if (hasNewData) {
                    currentPage = 1;
                    hasNewData = false;
                    refreshListDataEvent();
                    setMainActivityTabUnreadNumber(false);
                }
            }
        }
    }

    /**
     * 切换到邀约管理tab时刷新认证引导
     */
    private void initShowTabInvite() {
        // Each "tab_invite_management" event re-queries the auth guide, the same way
        // "REFRESH_AUTH_LIST" does.
        addSubscription(RxBus.getInstance()
                .toObservableOnMain("tab_invite_management")
                .subscribe(new Action1<Event>() {
                    @Override
                    public void call(Event event) {
                        getIsGuideAuth();
                    }
                }));
    }

    /**
     * 是否弹出掌上聘在线认证界面
     */
    private JobGuideAuthVo mJobGuideAuthVo;

    /**
     * Queries the auth guide with type 2. The host must be an RxActivity for the cast. Failures
     * are ignored and leave the banners as they were.
     */
    public void getIsGuideAuth() {
        JobAuthGuide.getIsAuthGuide((RxActivity)getIMActivity(), 2,
                new JobAuthGuideShowListener() {
                    @Override
                    public void showJobAuthGuide(JobGuideAuthVo authGuideVo, boolean isShow) {
                        // Stored before the visibility decision, because setInviteAuthVisibility
                        // and the banner click both read this field.
                        mJobGuideAuthVo = authGuideVo;
                        if (isShow) {
                            ZCMTrace.trace(pageInfo(), "auth_guide_topTip_show", "2");
                            setInviteAuthVisibility();
                            // Both banners get the same title, and the card subtitle takes the
                            // confirm-button text. Only the list banner can be made visible here.
                            mInviteAuthTitle.setText(authGuideVo.title);
                            mInviteAuthCardTitle.setText(authGuideVo.title);
                            mInviteAuthCardSubTitle.setText(authGuideVo.confirmbutton);
                        } else {
                            mInviteAuthContainer.setVisibility(View.GONE);
                            mInviteAuthCardContainer.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void showError() {

                    }
                });
    }

    /**
     * Shows the expiring-coin strip at most once per expiry date. When the date saved for this uid
     * equals dateExpiretime, ignoring case, the strip stays hidden. Otherwise it slides in from
     * -60px over 300ms, stays for 4000ms, slides out over 300ms and is then hidden. Only after
     * that is the date saved, so a strip whose close animation never finishes shows again next
     * time.
     */
    private void showCatIconTips(JobExpireCatMoneyVo jobExpireCatMoneyVo) {
        if (mCatCoinTextView != null) {
            if (mUserInfo != null && mUserInfo.isHasEffectJob()) {
                if (jobExpireCatMoneyVo != null) {
                    if (jobExpireCatMoneyVo.expirenum > 0) {
                        // The vo is kept in a field so the close-animation callback can read
                        // dateExpiretime after this method returns.
                        mCatMoney = jobExpireCatMoneyVo;
                        // expirenum is formatted into the string resource and rendered as HTML, so
                        // the resource may carry markup around the number.
                        String content = String.format(App.getApp().getString(R.string.invite_tips_text_string), jobExpireCatMoneyVo.expirenum);
                        mCatCoinTextView.setText(Html.fromHtml(content));
                        String getSaveDate = SpManager.getSP().getString("cat_coin_date_expire_time" + User.getInstance().getUid(), "");
                        if (StringUtils.isNotEmpty(getSaveDate) && getSaveDate.equalsIgnoreCase(jobExpireCatMoneyVo.dateExpiretime)) {
                            mCatCoinLayout.setVisibility(View.GONE);
                        } else {
                            ZCMTrace.trace(pageInfo(),"bjob_yylist_mbgq_show");
                            mCatCoinLayout.setVisibility(View.VISIBLE);

                            // The 60-pixel offset is used by both animations, so the strip leaves
                            // along the same path it came in.
                            TranslateAnimation translateAnimation = new TranslateAnimation(0, 0, -60, 0);
                            translateAnimation.setDuration(300);
                            translateAnimation.setAnimationListener(new Animation.AnimationListener() {
                                @Override
                                public void onAnimationStart(Animation animation) {

                                }

                                @Override
                                public void onAnimationEnd(Animation animation) {
                                    TranslateAnimation closeAnimation = new TranslateAnimation(0, 0, 0, -60);
                                    // The 4000ms start offset is the time the strip stays fully
                                    // visible before it slides out.
                                    closeAnimation.setStartOffset(4000);
                                    closeAnimation.setDuration(300);
                                    closeAnimation.setAnimationListener(new Animation.AnimationListener() {
                                        @Override
                                        public void onAnimationStart(Animation animation) {

                                        }

                                        @Override
                                        public void onAnimationEnd(Animation animation) {
                                            mCatCoinLayout.setVisibility(View.GONE);
                                            if (mCatMoney != null && StringUtils.isNotEmpty(mCatMoney.dateExpiretime)) {
                                                String dateExpiretime = StringUtils.isNotEmpty(mCatMoney.dateExpiretime) ? mCatMoney.dateExpiretime
                                                        : DateUtil.formatYYMMDD(System.currentTimeMillis());
                                                // Saving the expiry date under the uid-specific key
                                                // stops the strip from showing again for the same
                                                // date.
                                                SpManager.getSP().setString("cat_coin_date_expire_time" + User.getInstance().getUid(), dateExpiretime);
                                            }
                                        }

                                        @Override
                                        public void onAnimationRepeat(Animation animation) {

                                        }
                                    });
                                    mCatCoinLayout.startAnimation(closeAnimation);
                                }

                                @Override
                                public void onAnimationRepeat(Animation animation) {

                                }
                            });
                            mCatCoinLayout.startAnimation(translateAnimation);
                        }
                    }
                }
            }

        }
    }

    /**
     * Sends the display names first and then the request ids with the page, so the child can label
     * its filters for the request it is about to make. It does nothing until currentFragemtnTag is
     * set and the child exists.
     */
    public void refreshListDataEvent() {
        if (FRAGMENT_INVITE_LIST.equals(currentFragemtnTag)) {
            if (listFragment != null) {
                listFragment.setInviteFilterData(currentSortName, currentSexName,
                        currentExperienceName, currentEducationName, currentJobName);
                listFragment.getInviteData(currentSort, currentSex, currentExperience,
                        currentEducation, currentJobId, currentPage);
            }
        }
    }

    public String getCurrentFragemtnTag() {
        return currentFragemtnTag;
    }

    /**
     * Collapses the job drop-down without consuming the press. It then returns true when the
     * filter popup was closed, and otherwise defers to the base class. Because of the
     * short-circuit, the base is called only when no popup was open.
     */
    @Override
    public boolean onAcitvityBackPressed() {
        if (headerTitleIcon.getVisibility() == View.VISIBLE) {
            headerTitleIcon.setRotation(0);
            jobFilterLayout.setVisibility(View.GONE);
        }
        return inviteFilter.onPressBack() || super.onAcitvityBackPressed();
    }

    /**
     * Closes the filter popup and the job drop-down together, and resets the saved popup index.
     */
    private void closeFilter() {
        inviteFilter.onPressBack();
        lastShowenFilterIndex = -1;
        if (headerTitleIcon.getVisibility() == View.VISIBLE) {
            headerTitleIcon.setRotation(0);
            jobFilterLayout.setVisibility(View.GONE);
        }
    }
    /**
     * Last vo that showCatIconTips showed, read by its close animation.
     */
    private JobExpireCatMoneyVo mCatMoney;

    /**
     * Shows the business notice once per delivery of the shared JobInviteBusinessVo. It skips the
     * notice when isShow is 0 or any of title, content, url or urlTitle is empty. After showing,
     * it counts the show in preferences and calls set(null) on the shared vo, so later calls from
     * onCreate or the tab listener find nothing to show.
     */
    private void showBusinessToast() {
        JobInviteBusinessVo
                jobInviteBusinessVo = JobInviteBusinessVo.getInstance();
        if (jobInviteBusinessVo.isShow == 0) {
            return;
        }
        if (StringUtils.isEmpty(jobInviteBusinessVo.title)
                || StringUtils.isEmpty(jobInviteBusinessVo.content)
                || StringUtils.isEmpty(jobInviteBusinessVo.url)
                || StringUtils.isEmpty(jobInviteBusinessVo.urlTitle)
                ) {
            return;
        }
        IMNotToast.makeText(App.getApp(), jobInviteBusinessVo.title, jobInviteBusinessVo.content, 4354)
                .setToastClickListener(new IMNotToast.OnToastClickListener() {
                    @Override
                    public void onClick(View toast, int action) {
                        // The click opens the in-app web page only for an http or https url. Any
                        // other url makes the click do nothing.
                        if (!TextUtils.isEmpty(jobInviteBusinessVo.url)
                                && StringUtils.isHttpOrHttpsUrl(jobInviteBusinessVo.url)) {
                            CommonWebViewActivity.startActivity(activity, jobInviteBusinessVo.urlTitle, jobInviteBusinessVo.url);
                            ZCMTrace.trace(pageInfo(), "job_invite_business_click");
                        }
                    }
                }).setOnCloseToastListener(new IMNotToast.OnCloseToastListener() {
            @Override
            public void onClose(View view) {
                ZCMTrace.trace(pageInfo(), "job_invite_business_close");
            }
        }).show();
        ZCMTrace.trace(pageInfo(), "job_invite_business_show");
        // Increments a persistent counter of how many times the notice has been shown.
        int count = SpManager.getSP().getInt(JobSharedKey.JOB_INVITE_SHOW_COUNT, 0);
        SpManager.getSP().setInt(JobSharedKey.JOB_INVITE_SHOW_COUNT, count + 1);
        JobInviteBusinessVo.getInstance().set(null);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // After a configuration change such as rotation, reopens the popup the user had open, if
        // the component still reports it as shown.
        if (lastShowenFilterIndex >= 0) {
            if (inviteFilter.isPopWindowShow()) {
                inviteFilter.ReopenWithDelayTime(lastShowenFilterIndex);
            }
        }
    }

    /**
     * switchType 0 removes the nearby-sort entry, matched by name (the last match if there are
     * several). switchType 1 adds it with id "2" when it is missing. Any actual change rebuilds
     * all four popups and resets the component. Example: sort options [A, nearby] with type 0 give
     * rmIdx 1 and leave [A]. Other values do nothing.
     */
    public void onSortSwitchChanged(int switchType) {

        if (filtervo == null || filtervo.fliterExperiencrArr == null) {
            return;
        }

        if (switchType == 0) {
            int rmIdx = -1;
            for (int i = 0; i < filtervo.fliterSortArr.size(); i++) {
                BaseFilterEntity mVo = filtervo.fliterSortArr.get(i);
                if (App.getApp().getString(R.string.nearby_sort).equals(mVo.getmName())) {
                    rmIdx = i;
                }
            }
            if (rmIdx >= 0) {
                filtervo.fliterSortArr.remove(rmIdx);
                jobSortList.updateData(filtervo.fliterSortArr);
                updatemViewArray();
                inviteFilter.setValue(optionNameArr, titleArr, mViewArray);
            }

        } else  if (switchType == 1) {
            boolean hasAdded = false;
            for (int i = 0; i < filtervo.fliterSortArr.size(); i++) {
                BaseFilterEntity mVo = filtervo.fliterSortArr.get(i);
                if (App.getApp().getString(R.string.nearby_sort).equals(mVo.getmName())) {
                    hasAdded = true;
                    break;
                }
            }
            if (!hasAdded) {
                filtervo.fliterSortArr.add(new BaseFilterEntity("2", App.getApp().getString(R.string.nearby_sort)));
                jobSortList.updateData(filtervo.fliterSortArr);
                updatemViewArray();
                inviteFilter.setValue(optionNameArr, titleArr, mViewArray);
            }
        }
    }

    /**
     * Rebuilds all four popups in column order and reassigns their fields, so the instance
     * matching in onFilterChange sees the new views.
     */
    private void updatemViewArray() {
        mViewArray.clear();
        initSortFilterList();
        initSexFilterList();
        initExperienceFilterList();
        initEducationFilterList();
    }

    /**
     * Each init method binds a new popup to the shared list in filtervo and forwards selections to
     * onFilterChange with itself. It then appends the popup to mViewArray, so the call order fixes
     * the column order.
     */
    private void initSortFilterList() {
        jobSortList = new IMFilterListView<BaseFilterEntity>(getActivity(), filtervo.fliterSortArr);
        jobSortList.setOnSelectListener(new IIMExFilterSelectListener() {
            @Override
            public void getValue(Object vo) {
                onFilterChange(jobSortList, vo);
            }
        });
        mViewArray.add(jobSortList);
    }

    /**
     * Second column: its popup reads filtervo's sex list, which getFilterData refills.
     */
    private void initSexFilterList() {
        jobSexList = new IMFilterListView<BaseFilterEntity>(getActivity(), filtervo.fliterSexArr);
        jobSexList.setOnSelectListener(new IIMExFilterSelectListener() {
            @Override
            public void getValue(Object vo) {
                onFilterChange(jobSexList, vo);
            }
        });
        mViewArray.add(jobSexList);
    }

    /**
     * Third column: bound to the experience list that getFilterData prefixes with the unlimited
     * entry.
     */
    private void initExperienceFilterList() {
        jobExperienceList = new IMFilterListView<BaseFilterEntity>(getActivity(), filtervo.fliterExperiencrArr);
        jobExperienceList.setOnSelectListener(new IIMExFilterSelectListener() {
            @Override
            public void getValue(Object vo) {
                onFilterChange(jobExperienceList, vo);
            }

        });
        mViewArray.add(jobExperienceList);
    }
    /**
     * Fourth column, index 3, which FilterOnTabClickListener traces as education.
     */
    private void initEducationFilterList() {
        jobEducationList = new IMFilterListView<BaseFilterEntity>(getActivity(), filtervo.fliterEducationArr);
        jobEducationList.setOnSelectListener(new IIMExFilterSelectListener() {
            @Override
            public void getValue(Object vo) {
                onFilterChange(jobEducationList, vo);
            }
        });
        mViewArray.add(jobEducationList);
    }

    /**
     * Reassigned by updatemViewArray, so code must not keep older references to these views.
     */
    private IMFilterListView<BaseFilterEntity> jobSortList;
    private IMFilterListView<BaseFilterEntity> jobSexList;
    private IMFilterListView<BaseFilterEntity> jobExperienceList;
    private IMFilterListView<BaseFilterEntity> jobEducationList;

    /**
     * 职位列表显示引导，只展示一次
     */
    private void checkJobPositionGuideShow(){
        // Opens the job drop-down once, as a guide, when the flag is not -1 and the adapter has
        // more than one row. Since the adapter exists only with two or more jobs plus the
        // synthetic row, it then has at least three. Saving -1 to the switch flag stops the guide
        // in this and later instances.
        if (showPositionListGuide!= -1 && mJobInviteJobListAdapter != null && mJobInviteJobListAdapter.getCount() > 1) {
            if (jobFilterLayout != null && headerTitleIcon != null) {
                jobFilterLayout.setVisibility(View.VISIBLE);
                headerTitleIcon.setRotation(180);
                showPositionListGuide = -1;
                JobSwitchUtil.getInstance().setFlag("job_invite_fragment_position_select_shwo", showPositionListGuide);
            }
        }
    }
}
