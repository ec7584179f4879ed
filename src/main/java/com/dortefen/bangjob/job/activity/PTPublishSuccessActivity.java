/*
 * Shows the page after a part-time job is posted. It loads whether the user is authenticated, then
 * switches between a success layout with a WeChat share button and a layout that guides the user
 * to authentication. Both network requests come back through onResponse, which dispatches on the
 * action string; a nonzero error code instead leaves the page the same way the done button does.
 * Sharing fetches share data for the job, starts a WeChat share through ShareDevice and records
 * the job id in a per-day set kept in shared preferences. Leaving by the done button or the back
 * key posts an event and opens the main screen on a given tab.
 */
package com.dortefen.bangjob.job.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import com.dortefen.bangbang.uicomponents.IMHeadBar;
import com.dortefen.bangbang.uicomponents.IMLinearLayout;
import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangbang.uicomponents.customtoast.IMCustomToast;
import com.dortefen.bangjob.R;
import com.dortefen.bangjob.job.model.vo.JobAuthIsSuccessVO;
import com.dortefen.bangjob.job.proxy.JobJobManagerProxy;
import com.dortefen.bangjob.job.proxy.JobWorkBenchProxy;
import com.dortefen.client.core.rx.module.bus.RxBus;
import com.dortefen.bangjob.common.utils.DateUtil;
import com.dortefen.client.core.viewinjector.view.annotation.ContentView;
import com.dortefen.client.core.viewinjector.view.annotation.ViewInject;
import com.dortefen.client.framework.base.ProxyEntity;
import com.dortefen.client.framework.base.RxActivity;
import com.dortefen.client.framework.component.trace.ZCMTrace;
import com.dortefen.client.framework.constant.JobCache;
import com.dortefen.client.framework.protoconfig.module.share.vo.JobRequestWxShareResultVo;
import com.dortefen.client.framework.protoconfig.module.share.vo.ShareInfo;
import com.dortefen.client.framework.protoconfig.serviceapi.been.Wrapper02;
import com.dortefen.client.framework.user.login.wuba.user.JobUserInfo;
import com.dortefen.client.framework.utils.sp.SpManager;
import com.dortefen.client.share.core.OnHandleResponse;
import com.dortefen.client.share.core.ShareDevice;
import com.dortefen.client.share.core.info.PicInfo;
import com.dortefen.client.share.core.info.WebInfo;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.util.Date;
import java.util.HashSet;

@ContentView(R.layout.parttime_publish_success_activity)
public class PTPublishSuccessActivity extends RxActivity implements View.OnClickListener, IMHeadBar.IOnRightBtnClickListener, OnHandleResponse {

    public static final String JOB_ID = "jobid";
    public static final String TIP = "tip";
    @ViewInject(R.id.job_success_headbar)
    private IMHeadBar mHeadbar;

    @ViewInject(R.id.share_button)
    private IMLinearLayout shareTV;

    @ViewInject(R.id.auth_button)
    private IMTextView authButton;
    @ViewInject(R.id.publish_success_layout)
    private IMLinearLayout publishSuccessLayout;
    @ViewInject(R.id.publish_success_no_auth_layout)
    private IMLinearLayout publishSuccessNoAuthLayout;

    /**
     * Stays empty until the auth response arrives and initializeView reads the intent; an empty id
     * hides the share button.
     */
    private String mJobId = "";
    public static String activityName = "PTPublishSuccessActivity";

    private JobWorkBenchProxy mJobWorkBenchProxy;

    /**
     * Job ids shared on the current day; initShareState rebuilds it from preferences on each
     * share.
     */
    private HashSet<String> shareSet;

    private JobRequestWxShareResultVo wxShareResultVo;

    /**
     * Set to "2" when authenticated and "1" otherwise, then sent with the done trace; it is null
     * if the user leaves before the auth response.
     */
    private String type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RxBus.getInstance().postEmptyEvent("publish_guide_notify");
        initData();
        setListener();
        try {
            JobUserInfo jobuserinfo = JobUserInfo.getInstance();
            if (jobuserinfo != null) {
                // Marks locally that the user has created a job; a failure here is only logged, so
                // the page still opens.
                jobuserinfo.setCreatedJob("1");
                jobuserinfo.setCreateqy("1");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        ZCMTrace.trace(pageInfo(), "zcm_job_post_success_show");
    }

    private void initData() {
        mJobWorkBenchProxy = new JobWorkBenchProxy(getProxyCallbackHandler(), this);
        // The result arrives in onResponse under "action_auth_guide" and decides which layout is
        // shown.
        mJobWorkBenchProxy.loadAuthGuideData();
        mHeadbar.setRightButtonText("完成");
        // The back button is hidden because onKeyDown routes the back key to the done path.
        mHeadbar.showBackButton(false);
    }

    private void initializeView() {
        // Called only from the authenticated branch of onResponse, so the share button is hidden
        // only there.
        if (getIntent().hasExtra(JOB_ID)) {
            mJobId = getIntent().getStringExtra(JOB_ID);
        }
        if (TextUtils.isEmpty(mJobId)) {
            shareTV.setVisibility(View.GONE);
        }
    }

    private void setListener() {
        mHeadbar.setOnRightBtnClickListener(this);
        shareTV.setOnClickListener(this);
        authButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        WmdaAgent.onViewClick(view);
        switch (view.getId()) {
            case R.id.auth_button:
                // The page closes after starting authentication, so returning from it does not
                // land here.
                startActivity(new Intent(this, JobAuthenticationActivity.class));
                finish();
                ZCMTrace.trace(pageInfo(), "publish_success_authentication_guide_click");
                break;
            case R.id.share_button:
                // A new proxy is made on each tap; its reply reaches onResponse as
                // "action_get_shate_info".
                JobJobManagerProxy mProxy = new JobJobManagerProxy(getProxyCallbackHandler(), this);
                mProxy.getWXShareInfo(mJobId);
                ZCMTrace.trace(pageInfo(), "new_publish_success_sharetoweixin");
                break;
        }
    }

    @Override
    protected void onResponse(ProxyEntity entity) {
        super.onResponse(entity);
        // An error from either request exits through onRightBtnClick instead of showing the page.
        if (entity.getErrorCode() != 0) {
            onRightBtnClick(null);
            return;
        }
        if (entity.getAction().equals("action_get_shate_info")) {
            // On success the data is the share vo; a Wrapper02 carries a server message, which is
            // shown to the user instead.
            if (entity.getData() instanceof JobRequestWxShareResultVo) {
                shareToWXZone((JobRequestWxShareResultVo) entity.getData());
            } else if (entity.getData() instanceof Wrapper02) {
                showMsg(((Wrapper02) entity.getData()).resultmsg);
            }
        } else if (entity.getAction().equals("action_auth_guide")) {
            // Cast without a type check, since this action is expected to carry a
            // JobAuthIsSuccessVO.
            JobAuthIsSuccessVO jobAuthIsSuccessVO = (JobAuthIsSuccessVO) entity.getData();
            if (jobAuthIsSuccessVO.isAuth) {
                type = "2";
                ZCMTrace.trace(pageInfo(), "new_publish_success_show");
                publishSuccessNoAuthLayout.setVisibility(View.GONE);
                publishSuccessLayout.setVisibility(View.VISIBLE);
                initializeView();
            }else{
                type = "1";
                publishSuccessLayout.setVisibility(View.GONE);
                publishSuccessNoAuthLayout.setVisibility(View.VISIBLE);
                ZCMTrace.trace(pageInfo(), "publish_success_authentication_guide_show");
            }
        }
    }

    private void shareToWXZone(JobRequestWxShareResultVo data) {
        ShareInfo info = null;
        try {
            // An exception while copying the fields is ignored; the share below runs whenever both
            // info and the vo are non-null.
            wxShareResultVo = data;
            info = new ShareInfo();
            info.setUrl(wxShareResultVo.getShareUrl());
            info.setTitle(wxShareResultVo.getTitle());
            info.setText(wxShareResultVo.getDesc());
            info.setImageUrl(wxShareResultVo.getPicUrl());
        } catch (Exception ignored) {
        }
        if (info != null && wxShareResultVo != null) {
            ShareDevice mShareDevice = new ShareDevice();
            mShareDevice.setOnHandleResponse(this);
            mShareDevice.share(this, 1, getShareWeiXinInfo(info));
            // The job id is recorded when the share starts, not when onCompleted reports success.
            setShareState();
        }
    }

    private void setShareState() {
        initShareState();
        // A job id already in today's set is not written again, so preferences change only on the
        // first share of that job each day.
        if (!shareSet.contains(mJobId)) {
            shareSet.add(mJobId);
            SpManager.getSP().setStringSet("share_position_set", shareSet);
        }
    }

    private void initShareState() {
        Date currentTime = new Date(); //得到当前系统时间
        String currentDay = DateUtil.getFormatTime(currentTime.getTime(), "yyyy-MM-dd");
        String spDay = SpManager.getSP().getString("share_date");
        // On the same day the stored set is copied into a new HashSet before it is changed. On a
        // new day the stored date is overwritten and the set starts empty, so earlier ids are
        // dropped and the first share writes a set holding one id.
        if (currentDay.equals(spDay)) {
            shareSet = new HashSet<>(SpManager.getSP().getStringSet("share_position_set"));
        } else {
            SpManager.getSP().setString("share_date", currentDay);
            shareSet = new HashSet<>();
        }
    }

    private com.dortefen.client.share.core.info.ShareInfo getShareWeiXinInfo(ShareInfo info) {
        com.dortefen.client.share.core.info.ShareInfo shareInfo;
        // Type 1 gives an image-only share; any other type shares a web page whose title is the
        // title followed directly by the text, so "A" and "B" give "AB".
        if (info.getShareType() == 1) {
            PicInfo picInfo = new PicInfo();
            picInfo.setImageUrl(info.getImageUrl());
            shareInfo = picInfo;
        } else {
            WebInfo webInfo = new WebInfo();
            webInfo.setTitle(info.getTitle() + info.getText());
            webInfo.setImageUrl(info.getImageUrl());
            webInfo.setActionUrl(info.getUrl());
            webInfo.setDescription(info.getText());
            shareInfo = webInfo;
        }
        return shareInfo;
    }

    @Override
    public void onRightBtnClick(View v) {
        // type records which layout was shown, so the trace tells the two cases apart.
        ZCMTrace.trace(pageInfo(), "new_publish_success_accomplish",type);
        RxBus.getInstance().postEmptyEvent("normal_publish_sucess_notify");
        finish();
        goToTabPage(JobMainInterfaceActivity.PATH_TANLENT_TALENT);
    }

    private void goToTabPage(String path) {
        Intent chat = new Intent(this, JobMainInterfaceActivity.class);
        // The target tab path is left in the shared JobCache field for the main screen to read;
        // FLAG_ACTIVITY_CLEAR_TOP removes the activities above an existing main screen in the task
        // instead of stacking a new one on top.
        JobCache.getInstance().mainAcitivtySkipPath = path;
        chat.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(chat);
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onRightBtnClick(null);
            // Back never closes the page on its own; it goes through the done path and returns
            // false.
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 分享中回调接口
     *
     * @param platform 平台类型
     */
    @Override
    public void onSharing(int platform) {
        // Each share callback only shows a toast; the platform argument is not used.
        IMCustomToast
                .makeText(this,
                        getText(R.string.sharing),
                        1).show();
    }

    /**
     * @param platform 平台类型
     */
    @Override
    public void onCompleted(int platform) {
        IMCustomToast
                .makeText(this,
                        getText(R.string.share_completed),
                        1).show();
    }

    /**
     * @param platform 平台类型
     */
    @Override
    public void onCanceled(int platform) {
        IMCustomToast
                .makeText(this,
                        getText(R.string.share_cansol),
                        1).show();
    }

    /**
     * @param platform 平台类型
     * @param error    错误信息
     */
    @Override
    public void onFailed(int platform, String error) {
        IMCustomToast
                .makeText(this,
                        getText(R.string.share_failed),
                        2).show();
    }

    @Override
    protected void onDestroy() {
        // Only the proxy created in initData is destroyed here.
        if (mJobWorkBenchProxy!=null){
            mJobWorkBenchProxy.destroy();
        }
        super.onDestroy();
    }
}
