/*
 * Shows the screen reached after a job post is published. It marks the user as having created a
 * job, asks GanjiAuthenticationHelper whether the account is authenticated, and then shows either
 * the share panel or an authentication prompt. Tapping share fetches share content for the job id,
 * hands it to ShareDevice and records the job id in a per-day set kept in shared preferences. The
 * OnHandleResponse callbacks on this activity then show toasts, and for some coin codes they show
 * a mission dialog. The done button, the back key and that dialog's button all take the same exit
 * path: post a finish event on RxBus and return to the main activity's tab.
 */
package com.dortefen.bangjob.ganji.publish.view;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;

import com.dortefen.bangbang.uicomponents.IMAlert;
import com.dortefen.bangbang.uicomponents.IMHeadBar;
import com.dortefen.bangbang.uicomponents.IMLinearLayout;
import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangbang.uicomponents.customtoast.IMCustomToast;
import com.dortefen.bangjob.R;
import com.dortefen.client.core.rx.module.bus.RxBus;
import com.dortefen.client.core.rx.fun.subscriber.SimpleSubscriber;
import com.dortefen.bangjob.common.rx.view.RxActivity;
import com.dortefen.bangjob.common.utils.DateUtil;
import com.dortefen.client.core.utils.StringUtils;
import com.dortefen.bangjob.common.utils.log.Logger;
import com.dortefen.bangjob.common.view.activity.BaseActivity;
import com.dortefen.bangjob.ganji.authentication.GanjiAuthenticationHelper;
import com.dortefen.bangjob.ganji.authentication.IIsAuthListener;
import com.dortefen.bangjob.ganji.authentication.activity.GanjiAuthenticationActivity;
import com.dortefen.bangjob.ganji.common.model.user.GanJiUserInfoHelper;
import com.dortefen.bangjob.ganji.common.model.user.GanjiCache;
import com.dortefen.bangjob.ganji.common.utils.GanjiSharedPreferencesUtil;
import com.dortefen.bangjob.ganji.common.view.activity.GanjiMainInterfaceActivity;
import com.dortefen.bangjob.ganji.job.task.GanjiGetJobShareInfoTask;
import com.dortefen.client.framework.protoconfig.module.share.vo.JobRequestWxShareResultVo;
import com.dortefen.client.share.core.OnHandleResponse;
import com.dortefen.client.share.core.ShareDevice;
import com.dortefen.client.share.core.info.PicInfo;
import com.dortefen.client.share.core.info.ShareInfo;
import com.dortefen.client.share.core.info.WebInfo;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.util.Date;
import java.util.HashSet;

public class GanjiPublishSuccessActivity extends RxActivity implements View.OnClickListener, IMHeadBar.IOnRightBtnClickListener, OnHandleResponse {

    /**
     * Intent extra key for the job id. The id is read only on the authenticated path, so an
     * unauthenticated user keeps mJobId as an empty string.
     */
    public static final String JOB_ID = "jobid";
    private String mJobId = "";
    private IMHeadBar mHeadbar;
    private IMLinearLayout shareTV;
    private IMTextView authButton;
    private IMLinearLayout publishSuccessLayout;
    private IMLinearLayout publishSuccessNoAuthLayout;
    private String type;
    /**
     * Starts as true and is overwritten by the isAuth callback before initializeView runs.
     */
    private boolean authed = true;//默认认证
    /**
     * Job ids shared today, rebuilt from preferences by initShareState on every share.
     */
    private HashSet<String> shareSet;
    /**
     * Last share response, kept so that onCompleted can read its coin code and mission text after
     * the share returns.
     */
    private JobRequestWxShareResultVo wxShareResultVo;
    /**
     * Held in a field so the dialog's own button listener can dismiss it.
     */
    private IMAlert alert = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView must run first because the auth callback started in initData changes the
        // visibility of layouts looked up here.
        initView();
        initData();
        setListener();
    }

    private void initData() {
        // Any exception from the user info chain is printed and ignored, so the head bar and auth
        // check still get set up.
        try {
            GanJiUserInfoHelper.getInstance().getUserInfo().setCreatedJob("1");
            GanJiUserInfoHelper.getInstance().getUserInfo().setCreateqy("1");
        } catch (Exception e) {
            e.printStackTrace();
        }
        mHeadbar.setRightButtonText("完成");
        mHeadbar.showBackButton(false);
        // Which layout is visible is decided only inside this callback. The job id is also read
        // there.
        GanjiAuthenticationHelper.isAuth(GanjiPublishSuccessActivity.this, new IIsAuthListener() {
            @Override
            public void isAuth(boolean isAuth) {
                authed = isAuth;
                initializeView();
            }
        });
    }


    private void initShareState() {
        // The day key. When it differs from the stored "share_date", the set of shared ids starts
        // again from empty.
        String today = DateUtil.getFormatTime(new Date().getTime(), "yyyy-MM-dd");
        String shareDate = GanjiSharedPreferencesUtil.getInstance(this).getString("share_date");
        // Same day: the stored id set is copied into a new HashSet, which is then added to and
        // written back.
        if (today.equals(shareDate)) {
            shareSet = new HashSet<String>(GanjiSharedPreferencesUtil.getInstance().getStringSet("share_position_set"));
        } else {
            // New day: today's date is stored at once, while the old id set in preferences is only
            // replaced when setShareState writes the new one.
            GanjiSharedPreferencesUtil.getInstance().setString("share_date", today);
            shareSet = new HashSet<String>();
        }
    }

    private void setShareState() {
        initShareState();
        // Sharing the same job twice on one day writes the set only once.
        if (!shareSet.contains(mJobId)) {
            shareSet.add(mJobId);
            GanjiSharedPreferencesUtil.getInstance().setStringSet("share_position_set", shareSet);
        }
    }

    private void initView() {
        setContentView(R.layout.activity_ganji_publish_success);
        shareTV = (IMLinearLayout) findViewById(R.id.share_button);
        mHeadbar = (IMHeadBar) findViewById(R.id.job_success_headbar);
        authButton = (IMTextView) findViewById(R.id.auth_button);
        publishSuccessLayout = (IMLinearLayout) findViewById(R.id.publish_success_layout);
        publishSuccessNoAuthLayout = (IMLinearLayout) findViewById(R.id.publish_success_no_auth_layout);
    }

    private void initializeView() {
        if (authed) {//已认证
            publishSuccessNoAuthLayout.setVisibility(View.GONE);
            publishSuccessLayout.setVisibility(View.VISIBLE);
            // Without the extra, mJobId stays "" and the share button is hidden below.
            if (getIntent().hasExtra(JOB_ID)) {
                mJobId = getIntent().getStringExtra(JOB_ID);
            }
            // Covers both a missing extra and a null value returned by getStringExtra.
            if (TextUtils.isEmpty(mJobId)) {
                shareTV.setVisibility(View.GONE);
            } else {
                Logger.trace("gj_publish_success_share_guide_show");
            }
        } else {
            Logger.trace("gj_publish_success_authentication_guide_show");
            publishSuccessNoAuthLayout.setVisibility(View.VISIBLE);
            publishSuccessLayout.setVisibility(View.GONE);
        }
    }

    private void setListener() {
        mHeadbar.setOnRightBtnClickListener(this);
        shareTV.setOnClickListener(this);
        authButton.setOnClickListener(this);
    }

    @Override
    public void onRightBtnClick(View v) {
        // Broadcasts the "ganji_publish_finish" event on RxBus before leaving for the main
        // activity.
        RxBus.getInstance().postEmptyEvent("ganji_publish_finish");
        finish();
        goToTabPage(GanjiMainInterfaceActivity.TAB_TANLENT);
    }

    @Override
    public void onClick(View v) {
        // The click is passed to WmdaAgent before it is dispatched by view id.
        WmdaAgent.onViewClick(v);
        switch (v.getId()) {
            case R.id.share_button:
                handleShareEvent();
                Logger.trace("gj_new_publish_success_sharetoweixin");
                break;

            case R.id.auth_button:
                // The authentication screen opens and this one closes, so going back from it does
                // not return here.
                GanjiAuthenticationActivity.startActivity(this);
                finish();
                break;
        }
    }

    private void handleShareEvent() {
        // The task runs with a busy indicator and is given the job id and an empty string. The
        // subscription is added to the activity's list through addSubscription.
        addSubscription(submitForObservableWithBusy(new GanjiGetJobShareInfoTask(mJobId, "")).subscribe(new SimpleSubscriber<JobRequestWxShareResultVo>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                showErrormsg(e);
            }

            @Override
            public void onNext(JobRequestWxShareResultVo wxShareResultVo) {
                super.onNext(wxShareResultVo);
                shareToWXZone(wxShareResultVo);
            }
        }));
    }

    private void shareToWXZone(JobRequestWxShareResultVo vo) {
        com.dortefen.bangjob.common.share.model.ShareInfo shareInfo = null;
        // If vo is null, wxShareResultVo becomes null and the first getter throws. The exception
        // is swallowed, shareInfo is non-null, and the guard below stops the share.
        try {
            wxShareResultVo = vo;
            shareInfo = new com.dortefen.bangjob.common.share.model.ShareInfo();
            shareInfo.setUrl(wxShareResultVo.getShareUrl());
            shareInfo.setTitle(wxShareResultVo.getTitle());
            shareInfo.setText(wxShareResultVo.getDesc());
            shareInfo.setImageUrl(wxShareResultVo.getPicUrl());
        } catch (Exception e) {
        }
        if (shareInfo != null && wxShareResultVo != null) {
            ShareDevice device = new ShareDevice();
            device.setOnHandleResponse(this);
            // The response handler is this activity, so the result arrives in onCompleted,
            // onSharing, onFailed or onCanceled.
            device.share(this, 1, getShareWeiXinInfo(shareInfo));
            // The job id is recorded as soon as the share is launched, whatever its outcome.
            setShareState();
        }
    }


    private ShareInfo getShareWeiXinInfo(com.dortefen.bangjob.common.share.model.ShareInfo shareInfo) {
        ShareInfo vo = null;
        // A share type of 1 sends only a picture. Any other value builds a web card.
        if (shareInfo.getShareType() == 1) {
            vo = new PicInfo();
            ((PicInfo) vo).setImageUrl(shareInfo.getImageUrl());
        } else {
            // The card title joins title and text: title "A" with text "B" gives the title "AB"
            // and the description "B".
            vo = new WebInfo();
            ((WebInfo) vo).setTitle(shareInfo.getTitle() + shareInfo.getText());
            ((WebInfo) vo).setImageUrl(shareInfo.getImageUrl());
            ((WebInfo) vo).setActionUrl(shareInfo.getUrl());
            ((WebInfo) vo).setDescription(shareInfo.getText());
        }
        return vo;
    }

    private void goToTabPage(String tabId) {
        Intent intent = new Intent(this, GanjiMainInterfaceActivity.class);
        // The tab id is stored on the shared GanjiCache before the intent is started.
        GanjiCache.getInstance().mainAcitivtySkipPath = tabId;
        // CLEAR_TOP clears the activities above an existing GanjiMainInterfaceActivity in the task
        // instead of stacking a new copy on top of them.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }


    /**
     * Does nothing when activity is null. joId is passed as the JOB_ID extra.
     */
    public static void start(BaseActivity activity, String joId) {
        if (activity != null) {
            Intent intent = new Intent(activity, GanjiPublishSuccessActivity.class);
            intent.putExtra(GanjiPublishSuccessActivity.JOB_ID, joId);
            activity.startActivity(intent);
        }
    }

    @Override
    public void onCompleted(int platform) {
        IMCustomToast.makeText(this, getText(R.string.share_completed), 1).show();
        // The mission dialog appears only for coin code 2 or -2, while the activity is not
        // destroyed and both mission title and message are non-empty.
        if (wxShareResultVo != null && (wxShareResultVo.getCoincode() == 2 || wxShareResultVo.getCoincode() == -2)) {
            if (!isDestroyed() && !StringUtils.isNullOrEmpty(wxShareResultVo.getMissiontitle()) &&
                    !StringUtils.isNullOrEmpty(wxShareResultVo.getMissionmsg())) {
                IMAlert.Builder builder = new IMAlert.Builder(this);
                builder.setEditable(false);
                builder.setTitle(wxShareResultVo.getMissiontitle());
                builder.setMessage(wxShareResultVo.getMissionmsg());
                builder.setMessageGravity(Gravity.CENTER);
                builder.setNegativeButton("知道了", new IMAlert.IOnClickListener() {
                    @Override
                    public void onClick(View v, int index) {
                        // Dismisses the dialog, then leaves through the same path as the done
                        // button.
                        alert.dismiss();
                        onRightBtnClick(null);
                    }
                });
                alert = builder.create();
                alert.show();
            }
        }
    }

    @Override
    public void onSharing(int platform) {
        IMCustomToast.makeText(this, getText(R.string.sharing), 1).show();
    }


    @Override
    public void onFailed(int platform, String error) {
        IMCustomToast.makeText(this, getText(R.string.share_failed), 2).show();
    }


    @Override
    public void onCanceled(int platform) {
        IMCustomToast.makeText(this, getText(R.string.share_cansol), 1).show();
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK: // 监控/拦截/屏蔽返回键
                // The back key is sent through the done button's path, so back also posts the
                // finish event and opens the main activity's tab.
                onRightBtnClick(null);
                return false;
            default:
                return super.onKeyDown(keyCode, event);
        }
    }
}
