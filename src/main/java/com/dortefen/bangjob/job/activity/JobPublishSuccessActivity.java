/*
 * Shows the screen that follows a successful job post. It reads the PubInfoVo passed in the
 * intent, shows a service phone row when a number is present, and asks JobWorkBenchProxy for
 * auth-guide data. The proxy reply arrives in onResponse, which may rewrite type to -1 and then
 * calls setFragment, so the fragment and head-bar setup wait for that reply. The right head-bar
 * button either opens the share panel (type 0) or finishes and returns to the main activity's
 * talent tab, as Back does. Every finish posts a bus event.
 */
package com.dortefen.bangjob.job.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import com.dortefen.bangbang.uicomponents.IMButton;
import com.dortefen.bangbang.uicomponents.IMHeadBar;
import com.dortefen.bangbang.uicomponents.IMLinearLayout;
import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangbang.uicomponents.customtoast.IMCustomToast;
import com.dortefen.bangjob.R;
import com.dortefen.bangjob.job.fragment.JobPublishAuthFragment;
import com.dortefen.bangjob.job.fragment.JobPublishBusinessFragment;
import com.dortefen.bangjob.job.fragment.JobPublishResumeFragment;
import com.dortefen.bangjob.job.fragment.JobPublishShareFragment;
import com.dortefen.bangjob.job.model.vo.JobAuthIsSuccessVO;
import com.dortefen.bangjob.job.model.vo.PubInfoVo;
import com.dortefen.bangjob.job.proxy.JobWorkBenchProxy;
import com.dortefen.client.core.rx.module.bus.RxBus;
import com.dortefen.client.core.utils.AndroidUtil;
import com.dortefen.client.core.utils.StringUtils;
import com.dortefen.client.framework.base.ProxyEntity;
import com.dortefen.client.framework.base.RxActivity;
import com.dortefen.client.framework.component.trace.ZCMTrace;
import com.dortefen.client.framework.constant.JobCache;
import com.dortefen.client.framework.docker.Docker;
import com.dortefen.client.framework.protoconfig.module.share.callback.OnJobPreformClickListener;
import com.dortefen.client.framework.protoconfig.module.share.callback.ShareWithJobIDListener;
import com.dortefen.client.framework.protoconfig.module.share.service.ModuleShareService;
import com.dortefen.client.framework.protoconfig.module.share.vo.JobRequestWxShareResultVo;
import com.dortefen.client.framework.user.User;
import com.dortefen.client.framework.user.login.wuba.user.JobUserInfo;
import com.dortefen.client.framework.utils.ZCMCrashReport;
import com.dortefen.wmda.autobury.WmdaAgent;

public class JobPublishSuccessActivity extends RxActivity implements View.OnClickListener, IMHeadBar.IOnRightBtnClickListener, IMHeadBar.IOnBackClickListener {
    /**
     * Guide codes compared with PubInfoVo.type. setFragment maps each one to a fragment, and
     * onResponse also writes -1 when auth fails or the request errors.
     */
    public static final int GUIDE_CODE_AUTH = -1;
    public static final int GUIDE_CODE_NOTHING = 0;
    public static final int GUIDE_CODE_TOP_1 = 1;
    public static final int GUIDE_CODE_TOP_2 = 2;
    public static final int GUIDE_CODE_TOP_3 = 3;
    public static final int GUIDE_CODE_REFRESH = 4;
    public static final int GUIDE_CODE_YOU_1 = 5;
    public static final int GUIDE_CODE_YOU_2 = 6;
    public static final int GUIDE_CODE_JING = 7;
    public static final int GUIDE_CODE_LIST = 8;
    public static final int GUIDE_CODE_BATCH_INVITE = 9;
    public static final int GUIDE_CODE_BUSINESS_1 = 10;
    public static final int GUIDE_CODE_BUSINESS_VIP_2 = 11;
    public static final int GUIDE_CODE_BUSINESS_NO_VIP_3 = 12;
    public static final int GUIDE_CODE_BUSINESS_3 = 13;

    private IMHeadBar mHeadbar;


    private IMLinearLayout mCallLayout;
    private IMTextView mTvTel;
    private IMButton mBtnCall;

    private JobWorkBenchProxy mJobWorkBenchProxy;

    /**
     * Set in initData and not null after it. Its type picks the fragment and may be overwritten
     * with GUIDE_CODE_AUTH in onResponse.
     */
    private PubInfoVo mPubInfoVo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.job_publish_success_activity);
        // Tells bus subscribers that the post-success screen has opened, before any view or data
        // is set up.
        RxBus.getInstance().postEmptyEvent("publish_guide_notify");
        initData();
        setListener();

        // Sets both flags to "1" on the cached user info. The step is skipped when no such info is
        // held.
        JobUserInfo jobUserInfo = (JobUserInfo) User.getInstance().getZcmInfo();
        if (jobUserInfo != null) {
            jobUserInfo.setCreatedJob("1");
            jobUserInfo.setCreateqy("1");
        }
        //埋点
        ZCMTrace.trace(pageInfo(), "zcm_job_post_success_show", mPubInfoVo.type + "", mPubInfoVo.bsType + "");
    }

    private void initData() {
        mHeadbar = (IMHeadBar) findViewById(R.id.job_publish_success_headbar);

        mCallLayout = (IMLinearLayout) findViewById(R.id.layout_call);
        mTvTel = (IMTextView) findViewById(R.id.tv_tel);
        mBtnCall = (IMButton) findViewById(R.id.btn_call);

        // The auth-guide request is sent here. Its reply drives onResponse, the only caller of
        // setFragment, so no fragment is shown until it arrives.
        mJobWorkBenchProxy = new JobWorkBenchProxy(getProxyCallbackHandler(), this);
        mJobWorkBenchProxy.loadAuthGuideData();

        mPubInfoVo = getIntent().getParcelableExtra("PubInfoVo");

        // A missing extra falls back to a default PubInfoVo, so later reads of type, bsType and
        // jobId never hit a null object; a caller that sends only the job ("from", "jobid") gives its id.
        if (mPubInfoVo == null) {
            mPubInfoVo = new PubInfoVo();
            mPubInfoVo.jobId = getIntent().getStringExtra("jobid");
        }

        setTelData(mPubInfoVo);
    }

    private void setTelData(PubInfoVo data) {
        // A null or empty number hides the whole call row. The call button then never gets a tag,
        // and callTel does nothing.
        if (TextUtils.isEmpty(data.serviceTel)) {
            mCallLayout.setVisibility(View.GONE);
            return;
        }

        mTvTel.setText(String.format("招聘咨询电话：%s", data.serviceTel));
        // Dashes are stripped for dialing, so "010-1234" becomes "0101234", while the label keeps
        // the original form.
        mBtnCall.setTag(data.serviceTel.replace("-", ""));
        mCallLayout.setVisibility(View.VISIBLE);
    }

    /**
     * First sets the head bar for the default finished state (right text, no sign-in image, no
     * back button), then picks a fragment by type. Each fragment gets the PubInfoVo in its
     * arguments.
     */
    void setFragment() {
        int type = mPubInfoVo.type;
        mHeadbar.setRightButtonText("完成");
        mHeadbar.showSignInImageView(false);
        mHeadbar.showBackButton(false);
        Bundle bundle = new Bundle();
        bundle.putParcelable("PubInfoVo", mPubInfoVo);
        Fragment fragment = null;
        switch (type) {
            case GUIDE_CODE_REFRESH:
            case GUIDE_CODE_YOU_1:
            case GUIDE_CODE_YOU_2:
            case GUIDE_CODE_JING:
            case GUIDE_CODE_TOP_1:
            case GUIDE_CODE_TOP_2:
            case GUIDE_CODE_TOP_3:
            case GUIDE_CODE_BUSINESS_1:
            case GUIDE_CODE_BUSINESS_3:
            case GUIDE_CODE_BUSINESS_VIP_2:
            case GUIDE_CODE_BUSINESS_NO_VIP_3:
                fragment = new JobPublishBusinessFragment();
                break;
            case GUIDE_CODE_LIST:
            case GUIDE_CODE_BATCH_INVITE:
                fragment = new JobPublishResumeFragment();
                break;
            // Type 0 is the only case with a back button and an image in the head bar, and its
            // right text is blanked. Image clicks go to onClick, which handles only the call
            // button itself and passes everything to the superclass first.
            case GUIDE_CODE_NOTHING:
                mHeadbar.setRightButtonText("");
                mHeadbar.showSignInImageView(true);
                mHeadbar.setSignInImageView("res://com.dortefen.bangjob/2131233013");
                mHeadbar.setSignInViewOnClickListener(this);
                mHeadbar.showBackButton(true);
                fragment = new JobPublishShareFragment();
                break;
            case GUIDE_CODE_AUTH:
                fragment = new JobPublishAuthFragment();
                break;
        }

        // An unknown type, for example 14, leaves fragment null. It is reported with the type in
        // the message, and the share fragment is shown instead.
        if (fragment == null) {
            String msg = "JobPublishSuccessActivity;;type=" + type;
            ZCMCrashReport.report(new NullPointerException(), msg);
            fragment = new JobPublishShareFragment();
        }
        fragment.setArguments(bundle);
        // commitAllowingStateLoss lets the swap go through even if the reply arrives after the
        // activity's state has been saved.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.job_publish_success_container, fragment)
                .commitAllowingStateLoss();
    }

    private void setListener() {
        mHeadbar.setOnRightBtnClickListener(this);
        mHeadbar.setOnBackClickListener(this);
        mBtnCall.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        WmdaAgent.onViewClick(v);
        super.onClick(v);
        switch (v.getId()) {
            case R.id.btn_call:
                callTel();
                break;
        }
    }

    /**
     * The tag is set only by setTelData, and only with a non-empty, dash-free number.
     */
    private void callTel() {
        String tel = (String) mBtnCall.getTag();
        if (!TextUtils.isEmpty(tel)) {
            ZCMTrace.trace(pageInfo(), "zcm_publish_success_call_click");
            AndroidUtil.call(tel, mContext);
        }
    }


    /**
     * A non-zero error code forces the auth fragment. A successful auth-guide reply keeps the
     * incoming type when isAuth is true and forces -1 otherwise. Replies with code 0 for any other
     * action change nothing and show no fragment.
     */
    @Override
    protected void onResponse(ProxyEntity entity) {
        super.onResponse(entity);
        if (entity.getErrorCode() != 0) {
            //请求失败默认就是认证失败
            mPubInfoVo.type = -1;
            setFragment();
        } else if (entity.getAction().equals("action_auth_guide")) {
            JobAuthIsSuccessVO data = (JobAuthIsSuccessVO) entity.getData();
            if (data.isAuth) {
                ZCMTrace.trace(pageInfo(), "new_publish_success_show");
            } else {
                mPubInfoVo.type = -1;
                ZCMTrace.trace(pageInfo(), "publish_success_authentication_guide_show");
            }
            setFragment();
        }
    }

    @Override
    public void onRightBtnClick(View v) {
        // Type 0 has a blank right-button text, yet a tap there opens sharing. Every other type
        // traces the tap, finishes and goes to the talent tab.
        if (mPubInfoVo.type == GUIDE_CODE_NOTHING) {
            openShare();
        } else {
            ZCMTrace.trace(pageInfo(), "new_publish_success_accomplish");
            finish();
            goToTabPage(JobMainInterfaceActivity.PATH_TANLENT_TALENT);
        }
    }

    @Override
    public void finish() {
        super.finish();
        RxBus.getInstance().postEmptyEvent("normal_publish_sucess_notify");
    }

    /**
     * Stores the tab path in JobCache for the main activity to read. CLEAR_TOP brings an existing
     * main activity forward by removing the activities above it in the task.
     */
    private void goToTabPage(String pagePath) {
        Intent i = new Intent(this, JobMainInterfaceActivity.class);
        JobCache.getInstance().mainAcitivtySkipPath = pagePath;
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(i);
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result;
        switch (keyCode) {
            // Back ends this screen and routes to the talent tab instead of the default back
            // navigation. super.onKeyDown is not called for this key.
            case KeyEvent.KEYCODE_BACK:
                finish();
                goToTabPage(JobMainInterfaceActivity.PATH_TANLENT_TALENT);
                result = false;
                break;
            default:
                result = super.onKeyDown(keyCode, event);
        }
        return result;
    }

    @Override
    protected void onDestroy() {
        // Tears down the proxy created in initData before the superclass cleanup runs.
        if (mJobWorkBenchProxy != null)
            mJobWorkBenchProxy.destroy();
        super.onDestroy();
    }

    public static void startPublishActivity(Context context, PubInfoVo pubInfoVo) {
        // A null argument starts nothing, so an activity opened through this method always has the
        // extra.
        if (pubInfoVo != null) {
            Intent intent = new Intent(context, JobPublishSuccessActivity.class);
            intent.putExtra("PubInfoVo", pubInfoVo);
            context.startActivity(intent);
        }
    }

    @Override
    public void onBackClick(View v) {
        finish();
        goToTabPage(JobMainInterfaceActivity.PATH_TANLENT_TALENT);
    }


    /**
     * Does nothing without a job id, or when Docker returns no share module. Of the share
     * callbacks, only onCompleted with data reacts: coin codes 2 or -2 are traced and show the
     * mission message as a toast, unless the activity is already destroyed.
     */
    public void openShare() {
        if (!StringUtils.isEmpty(mPubInfoVo.jobId)) {
            ModuleShareService moduleShareService = Docker.getModuleGlobalManager().getModuleApi(ModuleShareService.class);
            if (moduleShareService != null) {
                moduleShareService.openShareWithJobID(getSupportFragmentManager(), mPubInfoVo.jobId, true, new ShareWithJobIDListener() {
                    @Override
                    public void onSharing(int code) {
                    }

                    @Override
                    public void onCompleted(int code, JobRequestWxShareResultVo data) {
                        if (data != null && (data.getCoincode() == 2 || data.getCoincode() == -2)) {
                            ZCMTrace.trace(pageInfo(), "zcm_share_coin_notice_show");
                            if (!isDestroyed())
                                IMCustomToast.makeText(JobPublishSuccessActivity.this, data.getMissionmsg(), IMCustomToast.TYPE_SUCCESS).show();
                        }
                    }

                    @Override
                    public void onFailed(int code, String msg) {

                    }

                    @Override
                    public void onCompleted(int code) {

                    }

                    @Override
                    public void onCanceled(int code) {

                    }
                }, new OnJobPreformClickListener() {
                    // Each share target reports the same event with its own index, 1 to 5, in the
                    // order of these methods.
                    @Override
                    public void onClickPrefromToWeixin() {
                        ZCMTrace.trace(pageInfo(), "job_publish_success_right_click", "1");
                    }

                    @Override
                    public void onClickPrefromToWeixinGroup() {
                        ZCMTrace.trace(pageInfo(), "job_publish_success_right_click", "2");
                    }

                    @Override
                    public void onClickPrefromToQQZone() {
                        ZCMTrace.trace(pageInfo(), "job_publish_success_right_click", "3");
                    }

                    @Override
                    public void onClickPrefromToQQ() {
                        ZCMTrace.trace(pageInfo(), "job_publish_success_right_click", "4");
                    }

                    @Override
                    public void onClickCreatePoster() {
                        ZCMTrace.trace(pageInfo(), "job_publish_success_right_click", "5");
                    }
                });
            }
        }
    }
}
