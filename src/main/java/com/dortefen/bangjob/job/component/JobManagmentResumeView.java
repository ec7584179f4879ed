/*
 * Shows resumes in tabs tagged apply, download and, for VIP users, group, each backed by a lazily
 * created fragment in its own container. onFinishInflate runs initFirst, which picks the tags from
 * the VIP flag, then initCreate, which adds one tab per tag with a title from the matching string
 * array. TabHost calls onTabChanged on each switch; that method creates and commits a tab's
 * fragment the first time, refreshes it, records it as current and makes only its container
 * visible. onBackPressed uses the recorded tag and fragment to let the group tab consume the back
 * press.
 */
package com.dortefen.bangjob.job.component;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.TabHost;

import com.dortefen.bangbang.uicomponents.IMTabHost;
import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangjob.R;
import com.dortefen.bangjob.job.fragment.IJobHideTopFragment;
import com.dortefen.bangjob.job.fragment.IJobRefreshAble;
import com.dortefen.bangjob.job.fragment.JobResumeApplyFragment;
import com.dortefen.bangjob.job.fragment.JobResumeDownloadedFragment;
import com.dortefen.bangjob.job.fragment.JobResumeGroupFragment;
import com.dortefen.bangjob.job.fragment.JobWorkbenchFragment;
import com.dortefen.bangjob.job.proxy.JobWorkBenchProxy;
import com.dortefen.client.framework.base.BaseActivity;
import com.dortefen.client.framework.base.BaseFragment;
import com.dortefen.bangjob.job.component.IJobActivityProxy;
import com.dortefen.client.framework.base.ProxyEntity;
import com.dortefen.client.framework.component.trace.CFTracer;
import com.dortefen.client.framework.user.User;
import com.dortefen.client.framework.user.login.wuba.user.JobUserInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@SuppressWarnings("deprecation")
public class JobManagmentResumeView extends IMTabHost implements IJobActivityProxy, TabHost.OnTabChangeListener {
    private LayoutInflater mLayoutInflater;

    private FragmentManager mFragmentManager;

    private JobWorkBenchProxy mJobWorkBenchProxy;

    private User user;

    private JobResumeApplyFragment jobResumeApplyFragment;

    private JobResumeDownloadedFragment jobResumeDownloadedFragment;

    private JobResumeGroupFragment jobResumeGroupFragment;

    /**
     * Indexed in step with mTabTag: title i labels the tab with tag i, so the chosen array must
     * hold at least as many entries as there are tags.
     */
    private String[] mTabTitle;
    private List<String> mTabTag;

    /**
     * Null until the first onTabChanged; onBackPressed relies on its catch block to cover that
     * case.
     */
    private String currentTag;

    private Context context;
    private String TAB_APPLY = "apply";
    private String TAB_DOWNLOAD = "download";
    private String TAB_GROUP = "group";
    public static final String BACK ="back";
    /**
     * 切换tab时当前显示的fragment，按返回时使用，
     * 防止在当前分组fragment中弹出了popupwindow但是按了返回之后没有进行处理，而是去关闭了fragment
     */
    private BaseFragment currentFragment = null;

    public JobManagmentResumeView(Context context) {
        super(context);
        this.context = context;
    }

    public JobManagmentResumeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }


    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        init();
    }

    private void init(){
        // initFirst must run first because initCreate loops over the mTabTag list that it builds.
        initFirst();
        initCreate();
    }
    private void initFirst() {
        user = User.getInstance();
        JobUserInfo userInfo = JobUserInfo.getInstance();
        // Missing user info is treated like a non-VIP user: two tabs and no group tab.
        if (userInfo != null) {
            if (userInfo.isVip()) {
                mTabTag = new ArrayList<String>(Arrays.asList(TAB_APPLY,TAB_DOWNLOAD,TAB_GROUP));
            } else {
                mTabTag = new ArrayList<String>(Arrays.asList(TAB_APPLY,TAB_DOWNLOAD));
            }
        } else {
            mTabTag = new ArrayList<String>(Arrays.asList(TAB_APPLY,TAB_DOWNLOAD));
        }
    }

    @SuppressWarnings("rawtypes")
    private void initCreate() {
        mLayoutInflater = LayoutInflater.from(context);
        // Requires the view's context to be a BaseActivity; any other context fails this cast
        // during inflation.
        mFragmentManager = ((BaseActivity) context).getSupportFragmentManager();

        // The listener is registered before any tab is added because TabHost selects tab 0 when
        // the first tab is added and reports that through this listener, so the apply fragment is
        // already created during initCreate.
        setOnTabChangedListener(this);
        setup();

        JobUserInfo userInfo = JobUserInfo.getInstance();
        // VIP users get the VIP title array to match their three tags; for example, with tags
        // apply, download and group, indices 0 to 2 are read from zp_resume_manager_vip_tab.
        if (userInfo != null && userInfo.isVip()) {
            mTabTitle = getResources().getStringArray(R.array.zp_resume_manager_vip_tab);
        } else {
            mTabTitle = getResources().getStringArray(R.array.zp_resume_manager_tab);
        }
        for (int i = 0; i < mTabTag.size(); i++) {
            final TabHost.TabSpec tSpec = newTabSpec(mTabTag.get(i))
                    .setIndicator(getTabItemView(i)).setContent(
                            android.R.id.tabcontent);
            addTab(tSpec);
        }
    }

    @SuppressLint("InflateParams")
    private View getTabItemView(int index) {
        // The indicator is inflated without a parent because addTab attaches it to the tab widget.
        View view = mLayoutInflater.inflate(R.layout.job_tab_item_02, null);
        IMTextView textView = (IMTextView) view.findViewById(R.id.tab_item_text);
        textView.setText(mTabTitle[index]);
        return view;

    }

    @Override
    public void onTabChanged(String tabId) {
        setTabWithAnim(JobManagmentResumeView.this);
        currentTag = tabId;

        BaseFragment fragment = null;
        int rcId = 0;
        if (tabId.equals(TAB_APPLY)) {
            if(jobResumeApplyFragment==null){
                jobResumeApplyFragment = new JobResumeApplyFragment();
                // Each fragment is created once and kept in its field, with onAttach called by
                // hand before the transaction. Later visits reuse it and skip the transaction, so
                // its state survives tab switches.
                jobResumeApplyFragment.onAttach((Activity) context);
                mFragmentManager.beginTransaction()
                        .replace(R.id.rc_apply, jobResumeApplyFragment, tabId).commitAllowingStateLoss();
            }
            fragment = jobResumeApplyFragment;
            rcId = R.id.rc_apply;
            CFTracer.trace("bjob_qzzgl_toud_click");
        } else if (tabId.equals(TAB_DOWNLOAD)) {
            if(jobResumeDownloadedFragment==null){
                jobResumeDownloadedFragment = new JobResumeDownloadedFragment();
                jobResumeDownloadedFragment.onAttach((Activity) context);
                mFragmentManager.beginTransaction()
                        .replace(R.id.rc_download, jobResumeDownloadedFragment, tabId).commitAllowingStateLoss();
            }
            fragment = jobResumeDownloadedFragment;
            rcId = R.id.rc_download;
            CFTracer.trace("bjob_qzzgl_xiaz_click");
        } else if (tabId.equals(TAB_GROUP)) {
            if(jobResumeGroupFragment==null){
                jobResumeGroupFragment = new JobResumeGroupFragment();
                jobResumeGroupFragment.onAttach((Activity) context);
                mFragmentManager.beginTransaction()
                        .replace(R.id.rc_group, jobResumeGroupFragment, tabId).commitAllowingStateLoss();
            }
            fragment = jobResumeGroupFragment;
            rcId = R.id.rc_group;
            CFTracer.trace("bjob_qzzgl_fenz_click");
        } else {
            // Any other tag gets a new JobWorkbenchFragment that is never committed, and rcId
            // stays 0.
            fragment = new JobWorkbenchFragment();
        }
        if (fragment instanceof IJobHideTopFragment) {
            IJobHideTopFragment hideTopFragment = (IJobHideTopFragment) fragment;
            hideTopFragment.apply(true);
        }
        // refresh runs on every selection, not only on creation, so each return to a tab calls it
        // again.
        if (fragment instanceof IJobRefreshAble) {
            IJobRefreshAble refreshAble = (IJobRefreshAble) fragment;
            refreshAble.refresh();
        }

        currentFragment = fragment;
        resetContentVisiable(rcId);
    }

    /**
     * Holds every content container, including rc_interview, which no tab here selects; all of
     * them are hidden before the chosen one is shown.
     */
    private int[] rcIds = new int[]{R.id.rc_apply, R.id.rc_download, R.id.rc_group, R.id.rc_interview};

    private void resetContentVisiable(int showContentId) {
        // Hiding all and then showing one leaves one container visible: choosing download hides
        // rc_apply, rc_download, rc_group and rc_interview, then shows rc_download again.
        for (int i = 0; i < rcIds.length; i++) {
            findViewById(rcIds[i]).setVisibility(View.GONE);
        }
        findViewById(showContentId).setVisibility(View.VISIBLE);
    }


    @Override
    public void onCreate(Bundle savedInstanceData) {
    }

    @Override
    public void onPause() {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void onDestroy() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

    @Override
    public void onResponse(ProxyEntity entity) {

    }

    @Override
    public boolean onBackPressed() {
        try{
            // Only the group tab can consume the press, returning hiddenFilterComponent's result.
            // A null currentTag or a currentFragment of another type throws, the exception is
            // caught, and false is returned.
            if(currentTag.equals(TAB_GROUP)){
                JobResumeGroupFragment fragment = (JobResumeGroupFragment) currentFragment;
                return fragment.hiddenFilterComponent();
            }
        }catch(Exception e){

        }
        return false;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {

    }


    protected void setTabWithAnim(TabHost host) {
        if (host != null) {
            // fragment_in is loaded again on each call and played on the tab's current content
            // view.
            host.getCurrentView().startAnimation(
                    AnimationUtils.loadAnimation(context,
                            R.anim.fragment_in));
        }
    }
}
