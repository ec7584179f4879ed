/*
 * Hosts the job management screen as two tabs, a job view and a resume view, switched by a radio
 * group; each view comes from a stub inflated on its first selection. When the fragment is
 * created, and each time the host activity's management tab is clicked, it requests the company
 * binding check; isLoadOver guards this so only one request runs at a time. It also applies a
 * one-shot initial tab from JobCache and starts the job-publish selector through a proxy whose
 * result arrives in onResponse. It turns the lists and states of the shared JobOptimizeVo
 * singleton into toasts and an optimize-button state kept in onKeyToOptState.
 */
package com.dortefen.bangjob.job.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.dortefen.bangbang.uicomponents.customtoast.IMCustomToast;
import com.dortefen.bangjob.R;
import com.dortefen.bangjob.common.rx.task.job.ShowBindEnterPriseCheckTask;
import com.dortefen.bangjob.job.activity.JobMainInterfaceActivity;
import com.dortefen.bangjob.job.company.CompanyRelate;
import com.dortefen.bangjob.job.component.JobManageResumeProxyView;
import com.dortefen.bangjob.job.component.JobManagmentJobView;
import com.dortefen.bangjob.job.interfaces.IJobSkipPage;
import com.dortefen.bangjob.job.model.vo.CommercialbossfeedbackCVO;
import com.dortefen.bangjob.job.model.vo.JobComNameContactVo;
import com.dortefen.bangjob.job.model.vo.JobOptimizeVo;
import com.dortefen.bangjob.job.model.vo.RankingListRuntimeVO;
import com.dortefen.bangjob.job.model.vo.ShowBindCheckVo;
import com.dortefen.bangjob.job.proxy.JobPublishSelectorProxy;
import com.dortefen.bangjob.job.utils.JobPublishPopWinUtils;
import com.dortefen.client.core.logger.core.Logger;
import com.dortefen.client.core.rx.fun.subscriber.SimpleSubscriber;
import com.dortefen.client.framework.base.BaseActivity;
import com.dortefen.client.framework.base.IFragmentCallbackListener;
import com.dortefen.bangjob.job.fragment.JobLifeCycleFragment;
import com.dortefen.client.framework.base.ProxyEntity;
import com.dortefen.client.framework.base.RxActivity;
import com.dortefen.client.framework.component.trace.CFTracer;
import com.dortefen.client.framework.constant.JobCache;
import com.dortefen.client.framework.utils.sp.SpManager;
import com.dortefen.wmda.autobury.WmdaAgent;

public class JobManagementNewFragment extends JobLifeCycleFragment implements RadioGroup.OnCheckedChangeListener, IJobSkipPage {
    /**
     * Set only when the attached activity is a JobMainInterfaceActivity; otherwise it stays null,
     * and the tab-click hook and the delayed check are skipped.
     */
    private JobMainInterfaceActivity activity;
    private RadioGroup tabRadioGroup;
    private RadioButton jobRadioButton;
    private RadioButton jobResumeButton;
    /**
     * Each stub is set to null after its first inflate, so a non-null stub means that tab's view
     * has not been built yet.
     */
    private ViewStub jobStub;
    private JobManagmentJobView jobView;
    private ViewStub resumeStub;
    private JobManageResumeProxyView resumeView;
    private IFragmentCallbackListener fragmentCallbackListener;
    private View rootView;
    private CommercialbossfeedbackCVO commercialbossfeedbackCVO;
    private RankingListRuntimeVO rankingListRuntimeVO;

    private final int TAB_JOB = 1;
    private final int TAB_RESUME = 2;

    /**
     * Holds TAB_JOB or TAB_RESUME once a tab is chosen and starts at 0; the management tab hook
     * reads it to decide whether to call getJobManageGuideAuth.
     */
    private int currentTab;
    public static final String CLICK_CUSTOMIZATION_OPTIMIZE = "click_customization_optimize";
    public static final String CLICK_CHECK_AGAIN = "check_again";

    public static final String EXIST_JOB_DATA = "exist_job_data";
    public static final String NO_JOB_DATA = "no_job_data";

    /**
     * Values stored in onKeyToOptState; the code here only ever sets NORMAL and CHECK_AGAIN.
     */
    public static final int OPTIMIZE_BUTTON_STATE_NORMAL = 0;
    public static final int OPTIMIZE_BUTTON_STATE_CHECK_AGAIN = 1;
    public static final int OPTIMIZE_BUTTON_STATE_CHECKING = 2;
    public static final int OPTIMIZE_BUTTON_STATE_OPTIMIZING = 3;
    public static final int OPTIMIZE_BUTTON_STATE_OPTIMIZED = 4;

    public static final String TAG = JobManagementNewFragment.class.getName();


    /**
     * Last state written by setOptimizeButton; it is public, and writing it has no other effect in
     * this class.
     */
    public int onKeyToOptState = 0;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (activity instanceof JobMainInterfaceActivity) {
            this.activity = (JobMainInterfaceActivity) activity;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before the tab hook is added, so the binding check happens once on creation even if
        // the user never taps the tab.
        checkShowBindCheckVO();
        if (null != activity) {
            activity.addOnTabClickListener(new JobMainInterfaceActivity.OnTabClickListener() {
                @Override
                public void onClick(String currentTabId) {
                    // Only the management tab id reacts; the guide call also needs the job tab to
                    // be showing and its view to exist.
                    if ("management".equals(currentTabId)) {
                        checkShowBindCheckVO();
                        if (TAB_JOB == currentTab && jobView != null) {
                            jobView.getJobManageGuideAuth();
                        }
                    }
                }
            });
        }
    }

    private void checkShowBindCheckVO() {
        // isLoadOver works as a busy flag: it is cleared before the request and set again in both
        // onNext and onError, so taps during a pending request start no second one.
        if (isLoadOver) {
            isLoadOver = false;
            addSubscription(submitForObservable(new ShowBindEnterPriseCheckTask()).subscribe(new SimpleSubscriber<ShowBindCheckVo>() {
                @Override
                public void onNext(ShowBindCheckVo showBindCheckVo) {
                    super.onNext(showBindCheckVo);
                    JobComNameContactVo comNameContactVo = showBindCheckVo.getComNameContactVo();
                    // The company contact data is handed to CompanyRelate with the fixed code 6,
                    // and CompanyRelate decides what to show; the host is cast to RxActivity.
                    CompanyRelate.handleCompanyRelateResult((RxActivity) getIMActivity(), comNameContactVo, 6);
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

    /**
     * Declared after its first use, but as a field it is already true when onCreate first calls
     * checkShowBindCheckVO.
     */
    boolean isLoadOver = true;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Logger.d(TAG, "onCreateView: ");
        // rootView is assigned only after initializeView returns, so the tab handlers called
        // during initialization still see it as null.
        rootView = initializeView(inflater, container);
        return rootView;
    }

    public void setFragmentCallbackListener(IFragmentCallbackListener fragmentCallbackListener) {
        this.fragmentCallbackListener = fragmentCallbackListener;
    }

    private View initializeView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_job_new_management, container, false);

        // The stubs must be found before the radio group is checked, because check fires
        // onCheckedChanged, which inflates jobStub straight away.
        jobStub = view.findViewById(R.id.stub_job);
        resumeStub = view.findViewById(R.id.stub_resume);

        tabRadioGroup = view.findViewById(R.id.manager_fragment_radiogroup);
        tabRadioGroup.setOnCheckedChangeListener(this);
        // Triggers tabSelectJob synchronously: jobStub is inflated and set to null, but rootView
        // is still null so jobView is not looked up there, which is why it is looked up below.
        tabRadioGroup.check(R.id.manager_fragment_job_radiobutton);

        jobView = view.findViewById(R.id.job_managment_job_view);
        jobView.setJobManagementNewFragment(this);
        jobView.setActivity(activity);
        enableCircleMethods(jobView);
        // The host activity is cast to IFragmentCallbackListener, so a host that does not
        // implement it throws ClassCastException here.
        setFragmentCallbackListener((IFragmentCallbackListener) getActivity());

        jobRadioButton = view.findViewById(R.id.manager_fragment_job_radiobutton);
        // These click listeners only trace taps; the tab switch itself goes through the radio
        // group's checked-change listener.
        jobRadioButton.setOnClickListener(this);
        jobResumeButton = view.findViewById(R.id.manager_fragment_resume_radiobutton);
        jobResumeButton.setOnClickListener(this);

        // Runs last, after both buttons exist, since it may post a click on either of them.
        doSkipAction();
        return view;
    }

    public void checked() {
        // Waits one second on a new Handler before reading the optimize data; the callback does
        // nothing if no host activity was attached.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (null != activity) {
                    resetOnKeyToOptView();
                }
            }
        }, 1000);
    }

    public void doHiringAction() {
        // Marks the fragment busy until onResponse or onPause clears it; the stored int value is
        // left for other code to read.
        setOnBusy(true);
        new JobPublishSelectorProxy(getProxyCallbackHandler(), getActivity()).loadData();
        SpManager.getInstance().getSP().setInt("publish_button_click_reprot", 109);
    }

    private void resetOnKeyToOptView() {
        CFTracer.trace("bjob_gl_zw_yjyh_show");
        // A non-empty list of refresh, set-boutique or extend-boutique jobs means something can be
        // optimized; for example, sizes 0, 2, 0 show the can-optimize toast and set NORMAL.
        int refreshJobArrSize = JobOptimizeVo.getInstance().getRefreshJobArr().size();
        int setBoutiqueJobs = JobOptimizeVo.getInstance().getSetBoutiqueArr().size();
        int extendBoutiqueJobs = JobOptimizeVo.getInstance().getExtendBoutiqueArr().size();
        if (refreshJobArrSize > 0 || setBoutiqueJobs > 0 || extendBoutiqueJobs > 0) {
            if (null != getActivity()) {
                IMCustomToast.makeText(getActivity(), getResources().getString(R.string.job_management_can_optimize), 1).show();
            }
            setOptimizeButton(OPTIMIZE_BUTTON_STATE_NORMAL);
            return;
        } else {

            // With all three lists empty, the toast depends on loadState: 1 shows the status
            // message, 2 or 3 the failure message, and any other value no toast; in every case the
            // state becomes CHECK_AGAIN.
            if (JobOptimizeVo.getInstance().loadState == 1) {
                if (null != getActivity()) {
                    IMCustomToast.makeText(getActivity(), getResources().getString(R.string.job_management_optimize_status), 1).show();
                }
            } else if (JobOptimizeVo.getInstance().loadState == 2 || JobOptimizeVo.getInstance().loadState == 3) {
                if (null != getActivity()) {
                    IMCustomToast.makeText(getActivity(), getResources().getString(R.string.job_management_optimize_fail_status), 1).show();
                }
            }
            setOptimizeButton(OPTIMIZE_BUTTON_STATE_CHECK_AGAIN);
        }

    }

    private void setOptimizeButton(int state) {
        onKeyToOptState = state;
    }

    /**
     * Makes the same decision as resetOnKeyToOptView but shows no toast, so only the trace and
     * onKeyToOptState change.
     */
    private void resetOnKeyToOpt() {
        CFTracer.trace("bjob_gl_zw_yjyh_show");
        int refreshJobArrSize = JobOptimizeVo.getInstance().getRefreshJobArr().size();
        int setBoutiqueJobs = JobOptimizeVo.getInstance().getSetBoutiqueArr().size();
        int extendBoutiqueJobs = JobOptimizeVo.getInstance().getExtendBoutiqueArr().size();
        if (refreshJobArrSize > 0 || setBoutiqueJobs > 0 || extendBoutiqueJobs > 0) {
            setOptimizeButton(OPTIMIZE_BUTTON_STATE_NORMAL);
            return;
        } else {
            if (JobOptimizeVo.getInstance().loadState == 1) {
            } else if (JobOptimizeVo.getInstance().loadState == 2 || JobOptimizeVo.getInstance().loadState == 3) {
            }
            setOptimizeButton(OPTIMIZE_BUTTON_STATE_CHECK_AGAIN);
        }
    }

    @Override
    protected void onResponse(ProxyEntity proxyEntity) {
        setOnBusy(false);
        // A non-zero error code shows the data's text as a toast when the data is present and
        // skips super, so only successful responses reach the base handler.
        if (proxyEntity.getErrorCode() != 0) {
            if (proxyEntity.getData() != null) {
                IMCustomToast.makeText(getActivity(), proxyEntity.getData().toString(), 2).show();

            }
        } else {
            // For the publish-selector action, the data is handed to JobPublishPopWinUtils
            // together with the host cast to BaseActivity.
            if (proxyEntity.getAction().equals("show_job_publish_selector_action")) {
                JobPublishPopWinUtils.popPublishWin(proxyEntity.getData(), (BaseActivity) getActivity());
            }
            super.onResponse(proxyEntity);
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.manager_fragment_job_radiobutton:
                tabSelectJob();

                break;
            case R.id.manager_fragment_resume_radiobutton:
                tabSelectResume();
                break;
        }
    }


    private void tabSelectJob() {
        currentTab = TAB_JOB;
        // The first selection inflates the stub, sets it to null and looks the view up under
        // rootView; later selections only toggle visibility.
        if (jobStub != null) {
            jobStub.inflate();
            jobStub = null;
            if (rootView != null) {
                jobView = rootView.findViewById(R.id.job_managment_job_view);
                enableCircleMethods(jobView);
            }
        }
        // The null checks cover a view that is not built yet, such as the resume view before its
        // tab has ever been opened.
        if (jobView != null) {
            jobView.setVisibility(View.VISIBLE);
        }
        if (resumeView != null) {
            resumeView.setVisibility(View.GONE);
        }
    }

    private void tabSelectResume() {
        currentTab = TAB_RESUME;
        if (resumeStub != null) {
            resumeStub.inflate();
            resumeStub = null;
            if (rootView != null) {
                resumeView = rootView.findViewById(R.id.job_manage_resume_view);
                enableCircleMethods(resumeView);
            }
        }
        if (resumeView != null) {
            resumeView.setVisibility(View.VISIBLE);
        }
        if (jobView != null) {
            jobView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Clears the busy state when the fragment leaves the foreground, so it does not stay set
        // while the fragment is paused.
        setOnBusy(false);
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onClick(View view) {
        WmdaAgent.onViewClick(view);
        // Base click handling runs first; this switch adds tracing, and for the resume tab it also
        // calls filterComPressBack on the job view.
        super.onClick(view);
        switch (view.getId()) {
            case R.id.manager_fragment_job_radiobutton:
                CFTracer.trace("bjob_gl_zwtab_click");
                break;
            case R.id.manager_fragment_resume_radiobutton:
                CFTracer.trace("bjob_gl_qzztab_click");
                jobView.filterComPressBack();
                break;
            default:
                break;

        }
    }

    public void optimized() {
        // Reads the singleton's state: 2 or 4 count as failure, 3 as success, and any other value
        // does nothing.
        switch (JobOptimizeVo.getInstance().state) {
            case 2:
            case 4:
                optimizedFail();
                break;
            case 3:
                optimizedSuccess();
                break;
        }
    }

    //优化失败
    private void optimizedFail() {
        IMCustomToast.makeText(getActivity(), getResources().getString(R.string.job_optimized_fail_title), 1).show();
        setOptimizeButton(OPTIMIZE_BUTTON_STATE_CHECK_AGAIN);
    }

    //优化成功
    private void optimizedSuccess() {
        String info = getResources().getString(R.string.job_optimized_info) + getResources().getString(R.string.job_optimized_effect);
        IMCustomToast.makeText(getActivity(), info, 1).show();
        // Success also ends in CHECK_AGAIN; it differs from failure only in the combined message
        // shown.
        setOptimizeButton(OPTIMIZE_BUTTON_STATE_CHECK_AGAIN);
    }

    @Override
    public void doSkipAction() {
        // The path is a one-shot request left in the shared JobCache; it is cleared at the end
        // whether or not it matched a known path.
        String path = JobCache.getInstance().mainAcitivtySkipPath;
        if (!TextUtils.isEmpty(path)) {
            if (JobMainInterfaceActivity.PATH_MANAGEMENT_JOB.equals(path) || JobMainInterfaceActivity.PATH_MANAGEMENT.equals(path)) {
                // The click is posted to the button's queue so it runs after the current setup;
                // performClick checks the radio button, so it passes through onCheckedChanged as
                // well as onClick.
                jobRadioButton.post(new Runnable() {
                    @Override
                    public void run() {
                        jobRadioButton.performClick();
                    }
                });
            } else if (JobMainInterfaceActivity.PATH_MANAGEMENT_RESUME.equals(path)) {
                jobResumeButton.post(new Runnable() {
                    @Override
                    public void run() {
                        jobResumeButton.performClick();
                    }
                });
            }
            JobCache.getInstance().mainAcitivtySkipPath = null;
        }

    }


}
