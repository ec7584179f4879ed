/*
 * Shows a resume page in a RichWebView and triggers its download through a JavaScript call into
 * that page. startJobDownResumeActivity passes the resume id, url and series id; onCreate closes
 * the screen at once if the id or url is empty, and otherwise loads the url. The download button
 * first runs JobAuthGuide's check and calls the page's download function only when verification is
 * not required. A "bjob:resumeDownSuccess" bus event for the same resume closes the screen and
 * posts "im_zcm_exchange_wx_next_message". Both the head-bar back and the system back go through
 * handleBack, which lets BaseFragments consume the press first.
 */
package com.dortefen.bangjob.job.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import com.dortefen.bangbang.uicomponents.IMHeadBar;
import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangbang.uicomponents.customtoast.IMCustomToast;
import com.dortefen.bangjob.R;
import com.dortefen.bangjob.job.authentication.JobAuthGuide;
import com.dortefen.bangjob.permission.LogProxy;
import com.dortefen.client.core.rx.fun.subscriber.SimpleSubscriber;
import com.dortefen.client.core.rx.module.bus.RxBus;
import com.dortefen.client.core.rx.module.bus.event.Event;
import com.dortefen.client.core.rx.module.bus.event.SimpleEvent;
import com.dortefen.client.core.utils.StringUtils;
import com.dortefen.client.framework.base.BaseFragment;
import com.dortefen.client.framework.base.RxActivity;
import com.dortefen.client.framework.component.trace.ZCMTrace;
import com.dortefen.client.framework.jump.webviews.RichWebView;
import com.dortefen.client.framework.protoconfig.module.jobauth.callback.JobAuthGuideShowListener;
import com.dortefen.client.framework.protoconfig.module.jobauth.vo.JobGuideAuthVo;
import com.dortefen.client.framework.protoconfig.module.jobresume.vo.JobResumeListItemVo;

import java.util.List;

/**
 * 下载简历详情
 */

/**
 *  传人参数
 *  1.resumeID    简历id
 *  2.resumeUrl   简历url
 *  3.seriesId    系列id
 *
 */
public class JobDownResumeActivity extends RxActivity implements IMHeadBar.IOnBackClickListener {
    private static final String TAG = "JobDownResumeActivity";
    /**
     * These extra keys are shared by startJobDownResumeActivity and onCreate, so they must match
     * on both sides.
     */
    private static final String JOB_RESUME_ID = "JobResumeId";
    private static final String JOB_RESUME_URL = "JobResumeUrl";
    private static final String JOB_RESUME_SERIESID = "JobResumeSeriesId";
    private IMHeadBar mHeadBar;
    private RichWebView mWebView;
    private IMTextView mDownResumeTv;
    private LinearLayout mErrorLayout;
    /**
     * Set from the intent in onCreate. resumeID is also compared against bus events and passed to
     * the page's download function.
     */
    private String resumeID = "";
    private String resumeUrl = "";
    private String seriesId = "";
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_down_resume_detial);
        initView();
        initListener();
        // Subscribes before resumeID is read, but the handler reads resumeID only when an event
        // arrives, so it compares against the value set below.
        initEvent();
        resumeID = getIntent().getStringExtra(JOB_RESUME_ID);
        resumeUrl = getIntent().getStringExtra(JOB_RESUME_URL);
        seriesId = getIntent().getStringExtra(JOB_RESUME_SERIESID);
        // Only the id and url are required; seriesId can be absent and is passed to the page as
        // received.
        if(StringUtils.isEmpty(resumeID) || StringUtils.isEmpty(resumeUrl)){
            finish();
            return;
        }
        loadUrl(resumeUrl);
        ZCMTrace.trace(pageInfo(),"zcm_resume_detail_download_page_create");
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mWebView != null) {
            // Forwards the activity's resume to the WebView returned by getOrignalWebView, so the
            // page resumes its work.
            mWebView.getOrignalWebView().onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mWebView != null) {
            // Each time the activity pauses, the page steps back one history entry if it has one,
            // and then the WebView is paused.
            if (mWebView.canGoBack()) {
                mWebView.goBack();
            }
            mWebView.getOrignalWebView().onPause();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mWebView != null) {
            // The WebView is paused before destroy is called, while the activity is being torn
            // down.
            mWebView.getOrignalWebView().onPause();
            mWebView.destroy();
        }
    }

    private void initListener() {
        mDownResumeTv.setOnClickListener(view -> {
            getDownIsGuideAuth();
        });
    }

    private void initView() {
        mHeadBar = findViewById(R.id.down_resume_detail_headbar);
        mHeadBar.setOnBackClickListener(this);
        mWebView = findViewById(R.id.down_detail_web);
        mErrorLayout = findViewById(R.id.down_job_web_error_layout);
        // The error layout is attached before init runs.
        mWebView.setRichWebErrorLayout(mErrorLayout);
        mDownResumeTv = findViewById(R.id.down_resume_btn);
        mWebView.init(this);
    }
    
    private void loadUrl(String url) {
        // An empty url shows a failure toast and clears the busy state instead of loading.
        if (StringUtils.isNullOrEmpty(url)) {

            setOnBusy(false);
            IMCustomToast.makeText(this, "简历url为空！", IMCustomToast.TYPE_FAIL).show();
            return;
        }
        if (mWebView == null) {
            return;
        }
        mWebView.loadUrl(url);
    }

    /**
     * Does nothing if the context is null or the id or url is empty, which matches onCreate's own
     * check; seriesId is not checked.
     */
    public static void startJobDownResumeActivity(Context context, String resumeid, String resumeUrl,String seriesId) {
        if (context == null || TextUtils.isEmpty(resumeid) || TextUtils.isEmpty(resumeUrl)) {
            return;
        }
        Intent intent = new Intent(context, JobDownResumeActivity.class);
        intent.putExtra(JOB_RESUME_ID, resumeid);
        intent.putExtra(JOB_RESUME_URL,resumeUrl);
        intent.putExtra(JOB_RESUME_SERIESID,seriesId);
        context.startActivity(intent);
    }


    @Override
    public void onBackClick(View view) {
        // handleBack returns true when a fragment consumed the press; only when none did does the
        // screen finish and log the back click.
        if(!handleBack()){
            finish();
            ZCMTrace.trace(pageInfo(),"zcm_im_down_resume_back_click");
        }
    }


    @Override
    public void onBackPressed() {
        if(!handleBack()){
            finish();
            ZCMTrace.trace(pageInfo(),"zcm_im_down_resume_back_click");
        }
    }

    private void initEvent() {
        addSubscription(RxBus.getInstance().toObservableOnMain("bjob:resumeDownSuccess").
                subscribe(new SimpleSubscriber<Event>(){
                    @Override
                    public void onNext(Event event) {
                        super.onNext(event);
                        if(event instanceof SimpleEvent){
                            Object attachObj = ((SimpleEvent) event).getAttachObj();
                            if(attachObj!=null && attachObj instanceof JobResumeListItemVo){
                                JobResumeListItemVo itemVo = (JobResumeListItemVo)attachObj;
                                // Only an event for this same resume closes the screen; events for
                                // other resumes, or with an empty id, are ignored.
                                if(!TextUtils.isEmpty(itemVo.resumeID) && !TextUtils.isEmpty(resumeID) && resumeID.equals(itemVo.resumeID)){
                                    ZCMTrace.trace(pageInfo(),"zcm_im_down_resume_success");
                                    RxBus.getInstance().postEmptyEvent("im_zcm_exchange_wx_next_message");
                                    finish();
                                }
                            }
                        }
                    }
                }));
    }

    private void getDownIsGuideAuth(){
        ZCMTrace.trace(pageInfo(),"zcm_im_down_resume_click");
        // The value 13 is passed to JobAuthGuide unchanged, and the outcome arrives in the
        // listener below.
        JobAuthGuide.getIsAuthGuideDialog(this, 13, new JobAuthGuideShowListener() {
            @Override
            public void showJobAuthGuide(JobGuideAuthVo jobGuideAuthVo, boolean mustVerify) {
                // When mustVerify is true this callback does nothing further, and showError is
                // empty, so no download starts in either case.
                if(!mustVerify){
                    // The ids are placed inside quotes in a JavaScript URL. Example: resumeID
                    // "abc" and seriesId "s1" give javascript:download('abc','s1').
                    mWebView.loadUrl("javascript:download('" + resumeID + "','" + seriesId + "')");
                }
            }

            @Override
            public void showError() {
            }
        });
    }

    /**
     * Every BaseFragment is asked, even after one has already consumed the press. Returns true if
     * at least one returned true. Example: if the second of two fragments consumes it, the result
     * is true and the activity stays open.
     */
    private boolean handleBack(){
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        boolean isFromAct = true;
        if(fragments!=null && fragments.size()>0){
            for(Fragment fragment:fragments){
                if(fragment instanceof BaseFragment){
                    if(((BaseFragment)fragment).onAcitvityBackPressed()){
                        isFromAct = false;
                        LogProxy.d(TAG, "handleBack: intercept");
                    }
                }
            }
        }
        return !isFromAct;
    }
}
