/*
 * Hosts the job management tab: a header with a competitive-analysis button and a status bar
 * spacer, above a non-swiping view pager whose only page is a JobPositionsFragment web page.
 * Deep-link paths arrive through doSkipAction. A path that arrives before the view exists is kept
 * and replayed from onCreateView. Header data comes from JobManagementNavigationTask, which runs
 * on resume, on a click of the management tab and on two RxBus events. Its result sets the
 * button's visibility and may open the AI refresh or promotion dialogs. Page-exposure timing for
 * every step uses the session created in onCreate.
 */
package com.dortefen.bangjob.job.fragment;

import android.app.Activity;
import android.content.res.Configuration;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.PagerAdapter;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangbang.uicomponents.customtoast.IMCustomToast;
import com.dortefen.bangbang.uicomponents.utils.StatusBarHelper;
import com.dortefen.bangjob.R;
import com.dortefen.bangjob.common.rx.task.job.ShowBindEnterPriseCheckTask;
import com.dortefen.bangjob.job.activity.JobMainInterfaceActivity;
import com.dortefen.bangjob.job.company.CompanyRelate;
import com.dortefen.bangjob.job.dialog.JobAIRefreshDialog;
import com.dortefen.bangjob.job.dialog.JobManagementPromotionDialog;
import com.dortefen.bangjob.job.interfaces.IJobSkipPage;
import com.dortefen.bangjob.job.model.vo.JobTabManagementHeaderInfo;
import com.dortefen.bangjob.job.model.vo.ShowBindCheckVo;
import com.dortefen.bangjob.job.skin.util.HomeSkinUtils;
import com.dortefen.bangjob.job.skin.vo.HomeTabGrey;
import com.dortefen.bangjob.job.task.GetManagementBgTask;
import com.dortefen.bangjob.job.task.JobManagementNavigationTask;
import com.dortefen.bangjob.job.widgets.CustomViewPager;
import com.dortefen.client.core.logger.core.Logger;
import com.dortefen.client.core.rx.fun.subscriber.SimpleSubscriber;
import com.dortefen.client.core.rx.module.bus.RxBus;
import com.dortefen.client.core.rx.module.bus.event.Event;
import com.dortefen.client.core.rx.module.bus.event.SimpleEvent;
import com.dortefen.client.core.utils.StringUtils;
import com.dortefen.client.framework.base.BaseFragment;
import com.dortefen.client.framework.base.ProxyEntity;
import com.dortefen.client.framework.base.RxActivity;
import com.dortefen.client.framework.base.RxFragment;
import com.dortefen.client.framework.component.trace.ZCMTrace;
import com.dortefen.client.framework.constant.JobCache;
import com.dortefen.client.framework.constant.JobSharedKey;
import com.dortefen.client.framework.jump.router.core.ZPRouter;
import com.dortefen.client.framework.jump.router.core.ZPRouterPacket;
import com.dortefen.client.framework.protoconfig.api.APIFactory;
import com.dortefen.client.framework.protoconfig.module.bangjob.APIBangjob;
import com.dortefen.client.framework.protoconfig.module.bangjob.MsgPageCodeHelper;
import com.dortefen.client.framework.protoconfig.module.bangjob.vo.JobPromotionVo;
import com.dortefen.client.framework.protoconfig.module.compdetail.vo.JobComNameContactVo;
import com.dortefen.client.framework.util.realexp.PageDefine;
import com.dortefen.client.framework.utils.sp.SpManager;
import com.dortefen.client.module.job.publish.common.JobCheckPublishHelper;
import com.dortefen.hrg.lbscheck.LBSChecker;
import com.dortefen.hrg.realexp.PageRealExpCalculator;
import com.dortefen.hrg.sam.interfaces.IScreenAnomalyAction;
import com.dortefen.hrg.utils.ui.ScreenUtils;
import com.dortefen.wmda.autobury.WmdaAgent;
import com.dortefen.zp.tracecontrol.base.BaseObserver;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;

/**
 * 职位管理
 */
public class JobManagementFragment extends RxFragment implements IJobSkipPage {

    public static final String ROUTER_JOB_URL = "router_job_url";
    public static final String TAG = JobManagementFragment.class.getName();

    /**
     * Created in onCreate; every PageRealExpCalculator call in this class is keyed by it, so
     * pageResume, pageBreak and the data start/end pairs all belong to one page session.
     */
    public String session;
    private View statusBar;
    private IMTextView mBtnCompeteAnalyse;
    private CustomViewPager mCustomViewPager;
    private RadioButton mJobRadioButton;
    private SimpleDraweeView mTobBarBg;
    /**
     * Last navigation result, or null before the first response or after a null one; onClick reads
     * its url.
     */
    private JobTabManagementHeaderInfo managementHeaderInfo;
    /**
     * Set only when the host is a JobMainInterfaceActivity; onCreate uses it to register the tab
     * click listener, and initViewPager passes it to the child fragment's onAttach.
     */
    private JobMainInterfaceActivity activity;
    private List<Fragment> mFragments = new ArrayList<>();
    private JobFragmentPagerAdapter jobFragmentPagerAdapter;
    /**
     * True while no enterprise-binding check is in flight; checkShowBindCheckVO sets it false and
     * onNext or onError resets it, so repeated tab clicks start at most one request at a time.
     */
    private boolean isLoadOver = true;
    private JobPositionsFragment mJobPositionsFragment;
    /**
     * Wall-clock millis of the last LBS report; 0 means none has been sent yet, so the first call
     * always reports.
     */
    private long lastLbsTime = 0;

    /**
     * Management path received while mJobRadioButton was still null; onCreateView replays it once
     * the views exist.
     */
    private String unHandlerPath = null;

    @Override
    public void doSkipAction(String path, String jobUrl) {
        // Null and empty paths are ignored, which also makes the replay from onCreateView a no-op
        // when nothing was deferred.
        if (TextUtils.isEmpty(path)) {
            return;
        }
        if ("management_job".equals(path) || "management".equals(path)) {
            if (mJobRadioButton != null) {
                // Posting runs the selection after the radio button's pending layout work; the
                // runnable clears the deferred path and hands jobUrl to the positions page, where
                // an empty URL falls back to that page's default.
                mJobRadioButton.post(new Runnable() {
                    @Override
                    public void run() {
                        unHandlerPath = null;
                        mJobRadioButton.setChecked(true);
                        if (mJobPositionsFragment != null) {
                            mJobPositionsFragment.loadUrl(jobUrl);
                        }
                    }
                });
            } else {
                // Only the path is kept; the replay passes an empty URL, so the positions page
                // opens its default address rather than the URL given here.
                unHandlerPath = path;
            }
        } else if ("management_resume".equals(path)) {
            // The cached management tab index picks the target: index 0 navigates by router path,
            // any other index starts the main activity with a page URI.
            if (JobCache.getInstance().mJobManagementTabIndex == 0) {
                ZPRouterPacket.buildByPath("bjob:main_msg_210").navigation();
            } else {
                JobMainInterfaceActivity.startActivity(getContext(), MsgPageCodeHelper.getPageUri(250));
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        session = PageDefine.job_manager.createSession(this);
        PageRealExpCalculator.pageCreate(session);
        checkShowBindCheckVO();
        if (activity != null) {
            // Registered only when onAttach stored the host activity; on the management tab it
            // reruns the binding check, refreshes the header and broadcasts the switch event.
            activity.addOnTabClickListener(tabIdentify -> {
                if ("management".equals(tabIdentify)) {
                    checkShowBindCheckVO();
                    getJobNavigation();
                    RxBus.getInstance().postEvent(new SimpleEvent<>("zcm_switch_to_job_manage", "zcm_switch_to_job_manage"));
                }
            });
        }
        FragmentActivity mActivity = getActivity();
        if (mActivity instanceof JobMainInterfaceActivity) {
            JobMainInterfaceActivity jobHomeActivity = (JobMainInterfaceActivity) mActivity;
            // Each time the management tab becomes visible, lbsReport runs; its five-minute window
            // keeps repeated tab switches from reporting again.
            jobHomeActivity.addTabVisiableListener(tabId -> {
                if (!TextUtils.equals(tabId, "management")) {
                    return;
                }
                lbsReport();
            });
        }
        lbsReport();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_job_management, container, false);
        // initView must run before the replay below, because doSkipAction needs mJobRadioButton
        // and mJobPositionsFragment to exist.
        initView(view);
        loadTopImgBg();
        doSkipAction(unHandlerPath, "");
        // With the FILTER_2 grey skin the whole inflated root is drawn through the grayscale paint
        // from setGrayTheme.
        if (HomeSkinUtils.isCurrentTabGrey(HomeTabGrey.HomeTabGreyEnum.FILTER_2)) {
            setGrayTheme(view);
        }
        return view;
    }

    private void lbsReport() {
        // 5分钟内只上报一次
        if (this.lastLbsTime > 0 && System.currentTimeMillis() - this.lastLbsTime < 300000) {
            return;
        }
        // The timestamp is stored before the asynchronous check, so a report that fails still
        // starts a new five-minute window.
        this.lastLbsTime = System.currentTimeMillis();
        LBSChecker.checkAndReport(getContext(), 178).subscribe(new BaseObserver());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ZCMTrace.trace(pageInfo(), "bjob_manager_tab_header_top_info");
    }

    private void loadTopImgBg() {
        addSubscription(new GetManagementBgTask().exeForObservable().subscribe(new SimpleSubscriber<GetManagementBgTask.Result>() {
            @Override
            public void onNext(GetManagementBgTask.Result result) {
                super.onNext(result);
                // A null result keeps whatever background the header already shows.
                if (result == null) {
                    return;
                }
                mTobBarBg.setImageURI(result.getPositionBgImgUri());
            }
            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        }));
    }

    /**
     * Both bus events refresh the header through getJobNavigation, delivered on the main thread.
     */
    private void initObserver() {
        Subscription subscription = RxBus.getInstance().toObservableOnMain("job_put_qulity_shelve_on").subscribe(new SimpleSubscriber<Event>() {
            @Override
            public void onNext(Event event) {
                super.onNext(event);
                getJobNavigation();
            }
        });
        Subscription shelveSubscription = RxBus.getInstance().toObservableOnMain("shelve_state_change").subscribe(new SimpleSubscriber<Event>() {
            @Override
            public void onNext(Event event) {
                super.onNext(event);
                getJobNavigation();
            }
        });
        addSubscription(subscription);
        addSubscription(shelveSubscription);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (activity instanceof JobMainInterfaceActivity) {
            this.activity = (JobMainInterfaceActivity) activity;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshing on every resume keeps the header and alert dialogs current after returning
        // from other screens; pageResume pairs with pageBreak in onStop.
        getJobNavigation();
        PageRealExpCalculator.pageResume(session);
    }

    @Override
    public void onStop() {
        super.onStop();
        PageRealExpCalculator.pageBreak(session);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Clears the busy state that initView turns on, so it is not left showing when navigation
        // does not finish before the pause.
        setOnBusy(false);
    }

    private void initView(View view) {
        mBtnCompeteAnalyse = view.findViewById(R.id.btn_compete_analyse);
        // The fragment itself is the click listener; onClick dispatches by view id.
        mBtnCompeteAnalyse.setOnClickListener(this);
        mCustomViewPager = view.findViewById(R.id.job_view_pager);
        // Disables user scrolling between pages, so the pager only changes pages from code.
        mCustomViewPager.setScanScroll(false);
        mJobRadioButton = view.findViewById(R.id.rb_job);
        statusBar = view.findViewById(R.id.status_bar3);
        mTobBarBg = view.findViewById(R.id.top_bar_bg);
        initViewPager();
        // Checked after initViewPager so the single page already exists; setOnBusy(true) below
        // stays on until getJobNavigation's onNext or onError.
        mJobRadioButton.setChecked(true);
        initStatusBar();
        initObserver();
        setOnBusy(true);
        ZCMTrace.trace(pageInfo(), "bjob_manager_tab_header_show");
    }

    private void initStatusBar() {
        // The spacer takes the status bar height and its parent that height plus 48 dp; for
        // example 72 px plus 144 px at 3x density gives a 216 px header.
        int statusBarH = StatusBarHelper.getStatusBarHeight(getIMActivity());
        ViewGroup.LayoutParams layoutParams = statusBar.getLayoutParams();
        layoutParams.height = statusBarH;
        View topRoot = (View) statusBar.getParent();
        if (topRoot != null) {
            ViewGroup.LayoutParams rootLayoutParams = topRoot.getLayoutParams();
            rootLayoutParams.height = statusBarH + ScreenUtils.dp2px(48);
        }
    }

    private void initViewPager() {
        // Removes every child fragment already in the child manager, for example ones restored
        // after recreation, before a new adapter is attached.
        clearFragments();
        mFragments.clear();
        // The positions fragment is created once and reused when the view is rebuilt; onAttach is
        // called by hand with the stored host activity.
        if (mJobPositionsFragment == null) {
            mJobPositionsFragment = new JobPositionsFragment();
            mJobPositionsFragment.onAttach(activity);
        }
        mFragments.add(mJobPositionsFragment);
        jobFragmentPagerAdapter = new JobFragmentPagerAdapter(getChildFragmentManager());
        mCustomViewPager.setAdapter(jobFragmentPagerAdapter);
        mCustomViewPager.setOffscreenPageLimit(1);
    }

    public void getJobNavigation() {
        // Each request is bracketed by dataStart and dataEnd under the same key, with 0 passed on
        // success and 1 on error.
        PageRealExpCalculator.dataStart(session, "job_navigation", "job.navigation");
        addSubscription(new JobManagementNavigationTask().exeForObservable().subscribe(new SimpleSubscriber<JobTabManagementHeaderInfo>() {
            @Override
            public void onNext(JobTabManagementHeaderInfo jobNavigationInfo) {
                super.onNext(jobNavigationInfo);
                setOnBusy(false);
                setHeaderData(jobNavigationInfo);
                // The AI refresh dialog appears only when the alert has a non-empty position. Its
                // button jumps to the alert URL, or calls the promotion API with a fixed
                // JobPromotionVo when the URL is empty.
                if (jobNavigationInfo != null && jobNavigationInfo.airefreshalert != null
                        && !StringUtils.isEmpty(jobNavigationInfo.airefreshalert.position)) {
                    ZCMTrace.trace(pageInfo(), "zcm_ai_refresh_pop_show");
                    JobAIRefreshDialog.show(mActivity, jobNavigationInfo.airefreshalert.position, v -> {
                        ZCMTrace.trace(pageInfo(), "zcm_ai_refresh_pop_button_click");
                        if (!StringUtils.isEmpty(jobNavigationInfo.airefreshalert.url)) {
                            ZPRouter.jump(getContext(), jobNavigationInfo.airefreshalert.url);
                        } else {
                            JobPromotionVo jobPromotionVo = new JobPromotionVo(8, "17131512", 2);
                            APIFactory.api(APIBangjob.class).gotoJobPromotionAct(jobPromotionVo);
                        }
                    });
                }
                PageRealExpCalculator.dataEnd(session, "job_navigation", 0);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                setOnBusy(false);
                PageRealExpCalculator.dataEnd(session, "job_navigation", 1);
            }
        }));
    }

    private void setHeaderData(JobTabManagementHeaderInfo info) {
        managementHeaderInfo = info;
        // A null result hides the analysis button; otherwise it shows only when info.url is
        // non-empty, the value onClick later jumps to.
        if (info == null) {
            mBtnCompeteAnalyse.setVisibility(View.GONE);
            return;
        }
        if (!TextUtils.isEmpty(info.url)) {
            mBtnCompeteAnalyse.setVisibility(View.VISIBLE);
        } else {
            mBtnCompeteAnalyse.setVisibility(View.GONE);
        }
        // An empty actionId is traced as "-1".
        ZCMTrace.trace(pageInfo(), "bjob_manager_tab_header_top_info_show", TextUtils.isEmpty(info.actionId) ? "-1" : info.actionId);
        // The promotion dialog opens only when the server marks it shown and the user preference
        // flag is still false; this method only reads that flag.
        if (info.promotioninfo != null && info.promotioninfo.isShow() && !SpManager.getUserSp().getBoolean(JobSharedKey.JOB_MANAGEMENT_PROMOTION_DIALOG_IS_SHOWN, false)) {
            new JobManagementPromotionDialog(mActivity, info.promotioninfo).show();
        }
    }

    @Override
    public void onResponse(ProxyEntity response) {
        setOnBusy(false);
        // Any non-zero error code toasts the response data as text when present and returns early,
        // so the superclass handles only successful responses.
        if (response.getErrorCode() != 0) {
            if (response.getData()!=null) {
                IMCustomToast.makeText(getActivity(), response.getData().toString(), IMCustomToast.TYPE_FAIL).show();
            }
            return;
        }
        super.onResponse(response);
    }

    public void doHiringAction() {
        // Stores a fixed marker in shared preferences before the publish check starts.
        SpManager.getSP().setInt("publish_button_click_reprot", 109);
        new JobCheckPublishHelper(getIMActivity(), pageInfo(), "SourceJobManagement").jobPublishLoadData();
    }

    private void checkShowBindCheckVO() {
        // Requests made while one is still in flight are dropped instead of queued.
        if (isLoadOver) {
            isLoadOver = false;
            addSubscription(submitForObservable(new ShowBindEnterPriseCheckTask()).subscribe(new SimpleSubscriber<ShowBindCheckVo>() {
                @Override
                public void onNext(ShowBindCheckVo showBindCheckVO) {
                    super.onNext(showBindCheckVO);
                    // The contact VO is passed to CompanyRelate with the host cast to RxActivity.
                    JobComNameContactVo companyNameContactVo = showBindCheckVO.getComNameContactVo();
                    CompanyRelate.handleCompanyRelateResult((RxActivity) getIMActivity(), companyNameContactVo, 6);
                    isLoadOver = true;
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    isLoadOver = true;
                }
            }));
        }
    }

    @Override
    public void onClick(View v) {
        // The click is reported to WmdaAgent and the superclass before the analysis button's jump,
        // which runs only for a non-empty header URL.
        WmdaAgent.onViewClick(v);
        super.onClick(v);
        if (v.getId() == R.id.btn_compete_analyse) {
            ZCMTrace.trace(pageInfo(), "bjob_manager_tab_header_zhaopin_click");
            if (!TextUtils.isEmpty(managementHeaderInfo.url)) {
                ZPRouter.jump(getContext(), managementHeaderInfo.url);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        Logger.td("dev_user", "JobManagementFragment :: onConfigurationChanged ");
    }

    private void clearFragments() {
        FragmentManager fragmentManager = getChildFragmentManager();
        // All child fragments are removed in one transaction; commitAllowingStateLoss lets this
        // run even after instance state was saved.
        if (fragmentManager.getFragments().size() > 0) {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            for (Fragment fragment : fragmentManager.getFragments()) {
                transaction.remove(fragment);
            }
            transaction.commitAllowingStateLoss();
        }
    }

    /**
     * Pages are read live from mFragments, so the count and items follow that list.
     */
    public class JobFragmentPagerAdapter extends FragmentPagerAdapter {
        /**
         * Example: calls number 0, 3 and 6 return POSITION_NONE, and calls 1, 2, 4 and 5 defer to
         * the superclass, whose default keeps the position unchanged.
         */
        final int totalSize = 3, targetIndex = 0; // 每 totalSize 次调用返回一次 POSITION_NONE
        int index = 0;

        JobFragmentPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int i) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            if (mFragments != null && mFragments.size() > position) {
                // Ids come from the fragment instance's hashCode, so the adapter tags a page by
                // instance; positions past the list fall back to the superclass id.
                return mFragments.get(position).hashCode();
            } else {
                return super.getItemId(position);
            }
        }

        @Override
        public int getItemPosition(Object object) {
            if (index++ % totalSize == targetIndex) {
                return POSITION_NONE;
            }
            return super.getItemPosition(object);
        }
    }

    /**
     * A saturation of 0 makes the color matrix grayscale; setting it as the hardware layer paint
     * renders the view and all its children in gray.
     */
    public static void setGrayTheme(View view) {
        Paint grayPaint = new Paint();
        ColorMatrix colorMatrix = new ColorMatrix();
        colorMatrix.setSaturation(0);
        grayPaint.setColorFilter(new ColorMatrixColorFilter(colorMatrix));
        view.setLayerType(View.LAYER_TYPE_HARDWARE, grayPaint);
    }

    @Override
    public IScreenAnomalyAction getWhiteScreenMonitor() {
        if(mCustomViewPager != null){
            int currentItem = mCustomViewPager.getCurrentItem();
            PagerAdapter pagerAdapter = mCustomViewPager.getAdapter();
            if (pagerAdapter instanceof FragmentPagerAdapter) {
                Fragment fragment = ((FragmentPagerAdapter) pagerAdapter).getItem(currentItem);
                if(fragment instanceof BaseFragment){
                    return ((BaseFragment)fragment).getWhiteScreenMonitor();
                }
            }
        }
        return null;
    }
}
