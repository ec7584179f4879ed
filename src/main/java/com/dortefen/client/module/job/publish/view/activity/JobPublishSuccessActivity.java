/*
 * Shows the screen that follows a successful job post: it reads the publish result from the
 * launching intent, shows an optional service phone row and an optional quick use or buy prompt,
 * then asks asynchronously whether the user is authenticated before placing one of four guide
 * fragments in the container. The type code in mPubInfoVo is shared state: the auth answer can
 * overwrite it with GUIDE_CODE_AUTH before setFragment reads it, and the head bar's right button
 * reads it again at click time. Each fragment except the auth one triggers a consume request whose
 * message is handed to whichever fragment then fills the container. Closing by head bar, back key
 * or done button goes through finish, which posts a bus event, and a switch of the main page tab.
 */
package com.dortefen.client.module.job.publish.view.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.dortefen.bangbang.uicomponents.IMHeadBar;
import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangbang.uicomponents.customtoast.IMCustomToast;
import com.dortefen.client.core.rx.fun.subscriber.SimpleSubscriber;
import com.dortefen.client.core.rx.module.bus.RxBus;
import com.dortefen.client.core.utils.AndroidUtil;
import com.dortefen.client.core.utils.StringUtils;
import com.dortefen.client.framework.base.ProxyEntity;
import com.dortefen.client.framework.base.RxActivity;
import com.dortefen.client.framework.component.trace.ZCMTrace;
import com.dortefen.client.framework.docker.Docker;
import com.dortefen.bangjob.job.model.vo.JobAuthIsSuccessVO;
import com.dortefen.client.framework.protoconfig.module.jobdetail.listener.QuickResultListener;
import com.dortefen.client.framework.protoconfig.module.jobpublish.vo.PubInfoVo;
import com.dortefen.client.framework.protoconfig.module.share.callback.OnPrefromClickListener;
import com.dortefen.client.framework.protoconfig.module.share.callback.ShareWithJobIDListener;
import com.dortefen.client.framework.protoconfig.module.share.service.ModuleShareService;
import com.dortefen.client.framework.protoconfig.module.share.vo.JobRequestWxShareResultVo;
import com.dortefen.client.framework.user.User;
import com.dortefen.client.framework.user.login.wuba.user.JobUserInfo;
import com.dortefen.client.framework.utils.ZCMCrashReport;
import com.dortefen.client.module.job.publish.R;
import com.dortefen.client.module.job.publish.common.JobPublishSuccessHelper;
import com.dortefen.client.module.job.publish.listener.IJobPublishConsume;
import com.dortefen.client.module.job.publish.task.LoadAuthGuideTask;
import com.dortefen.client.module.job.publish.view.fragment.JobPublishAuthFragment;
import com.dortefen.client.module.job.publish.view.fragment.JobPublishBusinessFragment;
import com.dortefen.client.module.job.publish.view.fragment.JobPublishResumeFragment;
import com.dortefen.client.module.job.publish.view.fragment.JobPublishShareFragment;
import com.dortefen.wmda.autobury.WmdaAgent;

public class JobPublishSuccessActivity extends RxActivity implements View.OnClickListener, IMHeadBar.IOnRightBtnClickListener, IMHeadBar.IOnBackClickListener {

    /**
     * 使用
     */
    public static final int JOB_PUBLISH_SUCCESS_USE_TYPE = 1;

    /**
     * 购买
     */
    public static final int JOB_PUBLISH_SUCCESS_BUY_TYPE = 2;

    /**
     * Type code for which setFragment shows the share fragment and turns the head bar's right
     * button into a share action instead of done.
     */
    public static final int GUIDE_CODE_NOTHING = 0;

    // 权益引导类型
    public static final int GUIDE_CODE_TOP_1 = 1;
    public static final int GUIDE_CODE_TOP_2 = 2;
    public static final int GUIDE_CODE_TOP_3 = 3;
    public static final int GUIDE_CODE_REFRESH = 4; // 刷新
    public static final int GUIDE_CODE_YOU_1 = 5;
    public static final int GUIDE_CODE_YOU_2 = 6;
    public static final int GUIDE_CODE_JING = 7;    // 精
    public static final int GUIDE_CODE_LIST = 8;

    /**
     * Maps to the resume fragment together with GUIDE_CODE_LIST in setFragment.
     */
    public static final int GUIDE_CODE_BATCH_INVITE = 9;

    //显示权益引导的类型
    public static final int GUIDE_CODE_BUSINESS_1 = 10;
    public static final int GUIDE_CODE_BUSINESS_VIP_2 = 11;
    public static final int GUIDE_CODE_BUSINESS_NO_VIP_3 = 12;
    public static final int GUIDE_CODE_BUSINESS_3 = 13;
    public static final int GUIDE_CODE_BUSINESS_UNIVERSAL = 14;
    /**
     * Jumps past 14 but is still in the group that setFragment maps to the business fragment.
     */
    public static final int GUIDE_CODE_BUSINESS_OTHER = 99;


    /**
     * 未认证
     */
    public static final int GUIDE_CODE_AUTH = -1;

    private IMHeadBar mHeadbar;

    private LinearLayout mCallLayout;

    private IMTextView mTvTel;

    private Button mBtnCall;

    /**
     * Publish result from the intent, never null after initData; it is put whole into each
     * fragment's arguments, and its type field may be rewritten to GUIDE_CODE_AUTH once the auth
     * answer arrives.
     */
    private PubInfoVo mPubInfoVo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cm_jobpublish_success_activity);
        RxBus.getInstance().postEmptyEvent("publish_guide_notify");
        initData();
        // Must follow initData, which looks up the head bar and call button these listeners are
        // attached to.
        setListener();

        // Marks the cached user info as having created a job, by setting both flags to "1", once
        // this screen opens.
        JobUserInfo jobUserInfo = (JobUserInfo) User.getInstance().getZcmInfo();
        if (jobUserInfo != null) {
            jobUserInfo.setCreatedJob("1");
            jobUserInfo.setCreateqy("1");
        }

        // The auth lookup started in initData is still pending here, so the traced type is the one
        // from the intent, not a later GUIDE_CODE_AUTH overwrite.
        ZCMTrace.trace(pageInfo(), "zcm_job_post_success_show", mPubInfoVo.type + "", mPubInfoVo.bsType + "");

    }


    private void initData() {
        mHeadbar = findViewById(R.id.job_publish_success_headbar);
        mCallLayout = findViewById(R.id.layout_call);
        mTvTel = findViewById(R.id.tv_tel);
        mBtnCall = findViewById(R.id.btn_call);
        mPubInfoVo = getIntent().getParcelableExtra("PubInfoVo");
        // Substitutes an empty result so later reads of mPubInfoVo fields need no null check.
        if (mPubInfoVo == null) {
            mPubInfoVo = new PubInfoVo();
        }
        // This is asynchronous: the fragment is placed only when the auth result arrives. If the
        // task fails, onError treats the user as not authenticated, as onResponse does.
        loadAuthGuideData();
        // Runs before the auth answer, so the phone row shows while the fragment container is
        // still empty.
        setTelData(mPubInfoVo);
        showQuickShowDialog();
    }

    private void loadAuthGuideData() {
        // Both callbacks change mPubInfoVo.type before calling setFragment, so the auth answer,
        // not only the intent, decides which fragment appears.
        addSubscription(new LoadAuthGuideTask().exeForObservable().subscribe(new SimpleSubscriber<JobAuthIsSuccessVO>() {

            @Override
            public void onNext(JobAuthIsSuccessVO jobAuthIsSuccessVO) {
                super.onNext(jobAuthIsSuccessVO);
                if (jobAuthIsSuccessVO.isAuth) {
                    // An authenticated user with isNewGuid 1 is handed to the helper, and this
                    // path places no fragment and starts no consume request.
                    if (mPubInfoVo.isNewGuid == 1) {
                        JobPublishSuccessHelper.startPublishGjSuccess(mPubInfoVo);
                        return;
                    } else {
                        ZCMTrace.trace(pageInfo(), "new_publish_success_show");
                    }
                } else {
                    // Overrides whatever code came in the intent; for example type 4 with isAuth
                    // false becomes -1, and setFragment then picks JobPublishAuthFragment.
                    mPubInfoVo.type = GUIDE_CODE_AUTH;
                    ZCMTrace.trace(pageInfo(), "publish_success_authentication_guide_show");
                }
                setFragment();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mPubInfoVo.type = GUIDE_CODE_AUTH;
                setFragment();
            }
        }));
    }

    private void showQuickShowDialog() {
        // Nothing is shown when windowType is 0 or there is no job id; 1 opens quick use, 2 opens
        // quick buy, and any other value falls through both branches.
        if (mPubInfoVo == null || mPubInfoVo.windowType == 0 || TextUtils.isEmpty(mPubInfoVo.jobId)) {
            return;
        }
        // The global visitor is checked once here and then fetched again for the call itself.
        if (Docker.getGlobalVisitor() == null) {
            return;
        }

        if (1 == mPubInfoVo.windowType) {
            Docker.getGlobalVisitor().jobQuickUse(this, mPubInfoVo.jobId, 2, new QuickResultListener() {
                @Override
                public void onSuccess() {

                }

                @Override
                public void onFailure() {

                }
            });
        } else if (2 == mPubInfoVo.windowType) {
            Docker.getGlobalVisitor().jobQuickBuy(this, mPubInfoVo.jobId, 2, new QuickResultListener() {
                @Override
                public void onSuccess() {

                }

                @Override
                public void onFailure() {

                }
            });
        }
    }

    private void setTelData(PubInfoVo mPubInfoVo) {
        if (TextUtils.isEmpty(mPubInfoVo.serviceTel)) {
            mCallLayout.setVisibility(View.GONE);
            return;
        }
        // The label shows the number as given, with hyphens.
        String tel = String.format("招聘咨询电话：%s", mPubInfoVo.serviceTel);
        mTvTel.setText(tel);
        // The call button's tag carries the number without hyphens, for example "010-1234" becomes
        // "0101234"; callTel reads it back from the tag.
        mBtnCall.setTag(mPubInfoVo.serviceTel.replace("-", ""));
        mCallLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Can run more than once, from the Rx callbacks and from onResponse; each run resets the head
     * bar to the done state and replaces the fragment in the container.
     */
    void setFragment() {
        int type = mPubInfoVo.type;
        Fragment fragment = null;
        mHeadbar.setRightButtonText("完成");
        mHeadbar.showSignInImageView(false);
        mHeadbar.showBackButton(false);
        Bundle bundle = new Bundle();
        bundle.putParcelable("PubInfoVo", mPubInfoVo);


        // A code outside every case, for example 15, leaves fragment null and is handled below.
        switch (type) {
            case GUIDE_CODE_REFRESH:  // 刷新
            case GUIDE_CODE_TOP_1:
            case GUIDE_CODE_TOP_2:
            case GUIDE_CODE_TOP_3:
            case GUIDE_CODE_YOU_1:
            case GUIDE_CODE_YOU_2:
            case GUIDE_CODE_JING:
            case GUIDE_CODE_BUSINESS_1:
            case GUIDE_CODE_BUSINESS_VIP_2:
            case GUIDE_CODE_BUSINESS_NO_VIP_3:
            case GUIDE_CODE_BUSINESS_3:
            case GUIDE_CODE_BUSINESS_UNIVERSAL:
            case GUIDE_CODE_BUSINESS_OTHER:
                fragment = new JobPublishBusinessFragment();
                break;
            case GUIDE_CODE_NOTHING:
                mHeadbar.setRightButtonText("");
                mHeadbar.showSignInImageView(true);
                mHeadbar.setSignInImageView("res://com.dortefen.bangjob/" + R.drawable.share_tip);
                mHeadbar.setSignInViewOnClickListener(this);
                mHeadbar.showBackButton(true);
                fragment = new JobPublishShareFragment();
                break;
            case GUIDE_CODE_LIST:
            case GUIDE_CODE_BATCH_INVITE:
                fragment = new JobPublishResumeFragment();
                break;
            case GUIDE_CODE_AUTH:   // 未认证
                fragment = new JobPublishAuthFragment();
                break;
        }
        if (fragment == null) {
            // The unmatched type is reported and the share fragment is used, but the head bar
            // keeps the done text because the GUIDE_CODE_NOTHING settings were never applied.
            ZCMCrashReport.report(new NullPointerException(), "JobPublishSuccessActivity" + ";" + ";" + "type=" + type);
            fragment = new JobPublishShareFragment();
        }

        fragment.setArguments(bundle);
        // commitAllowingStateLoss lets the transaction go through when the async result arrives
        // after the activity state was saved, at the cost that it may be lost if the state is
        // restored.
        getSupportFragmentManager().beginTransaction().replace(R.id.job_publish_success_container, fragment).commitAllowingStateLoss();

        // The auth fragment gets no consume request; every other fragment, including the fallback,
        // does.
        if (!(fragment instanceof JobPublishAuthFragment)) {
            requestConsumeTask();
        }
    }


    /**
     * 请求消耗状态
     */
    private void requestConsumeTask() {
        // The callback result may be null, in which case nothing is updated; otherwise
        // publishResMsg is forwarded whatever isConsume holds.
        JobPublishSuccessHelper.consume(this, mPubInfoVo.jobId, mPubInfoVo.shelfupCode, jobWubaShelfConsumeVo -> {

            if (jobWubaShelfConsumeVo != null) {
                if (1 == jobWubaShelfConsumeVo.isConsume) {
                    updateConsume(jobWubaShelfConsumeVo.publishResMsg);
                } else {
                    updateConsume(jobWubaShelfConsumeVo.publishResMsg);
                }
            }
        });
    }

    private void updateConsume(String consumMsg) {
        // The container is looked up when the answer arrives, so the message reaches the latest
        // fragment; one that does not implement IJobPublishConsume ignores it.
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.job_publish_success_container);
        if (fragment instanceof IJobPublishConsume) {
            ((IJobPublishConsume) fragment).updateConsume(consumMsg);
        }
    }

    private void setListener() {
        mHeadbar.setOnRightBtnClickListener(this);
        mHeadbar.setOnBackClickListener(this);
        mBtnCall.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        WmdaAgent.onViewClick(v);//点击埋点
        super.onClick(v);
        // Only the call button is acted on here; other views sent to this listener, such as the
        // head bar image set in setFragment, get just the click tracking and the base handling.
        if (v.getId() == R.id.btn_call) {
            callTel();
        }
    }

    private void callTel() {
        String tel = (String) mBtnCall.getTag();
        // The tag stays unset when there is no service phone, because setTelData returns before
        // setting it, so no call is made.
        if (!TextUtils.isEmpty(tel)) {
            ZCMTrace.trace(pageInfo(), "zcm_publish_success_call_click");
            AndroidUtil.call(tel, mContext);
        }
    }

    @Override
    protected void onResponse(ProxyEntity result) {
        super.onResponse(result);
        // Any nonzero error code is treated as an unauthenticated user, so the auth fragment is
        // shown.
        if (result.getErrorCode() != 0) {
            mPubInfoVo.type = GUIDE_CODE_AUTH;
            setFragment();
            return;
        }

        // Only the auth guide action is handled; other successful responses change nothing here.
        if (result.getAction().equals("action_auth_guide")) {
            JobAuthIsSuccessVO mAuthIsSuccessVO = (JobAuthIsSuccessVO) result.getData();
            if (mAuthIsSuccessVO.isAuth) {
                ZCMTrace.trace(pageInfo(), "new_publish_success_show");
            } else {
                mPubInfoVo.type = GUIDE_CODE_AUTH;
                ZCMTrace.trace(pageInfo(), "publish_success_authentication_guide_show");
            }

            setFragment();
            return;
        }

    }

    @Override
    public void onRightBtnClick(View v) {
        // The type is read at click time, so once the auth answer has rewritten it to
        // GUIDE_CODE_AUTH the button closes the screen instead of sharing.
        if (mPubInfoVo.type == GUIDE_CODE_NOTHING) {
            //类型为0的时候，done按钮为分享
            openShare();
        } else {
            //其他的时候done按钮为完成
            ZCMTrace.trace(pageInfo(), "new_publish_success_accomplish");
            finish();
            goToTabPage("tanlent_talent");
        }
    }

    @Override
    public void finish() {
        super.finish();
        // The bus event follows each call to finish, whichever path closed the screen.
        RxBus.getInstance().postEmptyEvent("normal_publish_sucess_notify");
    }

    private void goToTabPage(String tab) {
        // Asks the main page to switch to the given tab, then closes this screen.
        Docker.getGlobalVisitor().changeJobMainPageTab(this, tab);
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            // The back key is consumed here: the screen closes and moves to the tab, and the
            // default back handling in super is not run.
            case KeyEvent.KEYCODE_BACK: {
                finish();
                goToTabPage("tanlent_talent");
                return false;
            }
            default:
                return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onBackClick(View v) {
        finish();
        goToTabPage("tanlent_talent");
    }

    /**
     * 弹出分享弹窗
     */
    public void openShare() {
        // Without a job id no share sheet opens.
        if (StringUtils.isEmpty(mPubInfoVo.jobId)) {
            return;
        }
        ModuleShareService shareModuleAPI = Docker.getModuleGlobalManager().getModuleApi(ModuleShareService.class);
        if (shareModuleAPI != null) {
            // The listener only reacts to the completion that carries a share result; the other
            // callbacks are left empty.
            shareModuleAPI.openShareWithJobID(getSupportFragmentManager(), mPubInfoVo.jobId, true, new ShareWithJobIDListener() {
                @Override
                public void onCompleted(int platform, JobRequestWxShareResultVo jobRequestWxShareResultVo) {

                    if (jobRequestWxShareResultVo != null) {
                        // Only coin codes 2 and -2 show the mission message; the trace is logged
                        // even when the activity is already destroyed, but the toast is then
                        // skipped.
                        if (jobRequestWxShareResultVo.getCoincode() == 2 || jobRequestWxShareResultVo.getCoincode() == -2) {
                            ZCMTrace.trace(pageInfo(), "zcm_share_coin_notice_show");
                            if (isDestroyed()) {
                                return;
                            }
                            IMCustomToast.makeText(JobPublishSuccessActivity.this, jobRequestWxShareResultVo.getMissionmsg(), Toast.LENGTH_LONG).show();

                        }
                    }
                }

                @Override
                public void onSharing(int platform) {

                }

                @Override
                public void onCanceled(int platform) {

                }

                @Override
                public void onFailed(int platform, String errorMessage) {

                }

                @Override
                public void onCompleted(int platform) {

                }
            }, new OnPrefromClickListener() {
                @Override
                public void onPlatformClick(int state) {
                    // The share service is fetched again on each platform click, and the click is
                    // traced only when it is available.
                    ModuleShareService serviceAPI = Docker.getModuleGlobalManager().getModuleApi(ModuleShareService.class);
                    if (serviceAPI != null) {
                        String trace = serviceAPI.getTracePlatform(state);
                        ZCMTrace.trace(JobPublishSuccessActivity.this.pageInfo(), "job_publish_success_right_click", trace);
                    }
                }
            });
        }
    }
}
