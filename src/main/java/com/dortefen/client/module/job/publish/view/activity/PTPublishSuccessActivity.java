/*
 * Shows the screen that follows a part-time job publish. It asks the server whether the account is
 * authenticated. If so, it reveals the success layout with a share button; otherwise it shows an
 * authentication-guide layout. Tapping share fetches WeChat share data for the job id from the
 * intent, hands it to a ShareDevice with this activity as the response callback, and records the
 * job id in a per-day set kept in SpManager. The Done button, the Back key and any non-zero
 * onResponse error all run one exit path, which posts a bus event, finishes and switches the main
 * page tab.
 */
package com.dortefen.client.module.job.publish.view.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.dortefen.bangbang.uicomponents.IMHeadBar;
import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangbang.uicomponents.customtoast.IMCustomToast;
import com.dortefen.client.core.rx.fun.subscriber.SimpleSubscriber;
import com.dortefen.client.core.rx.module.bus.RxBus;
import com.dortefen.client.core.rx.task.ErrorResult;
import com.dortefen.bangjob.common.utils.DateUtil;
import com.dortefen.client.framework.base.ProxyEntity;
import com.dortefen.client.framework.base.RxActivity;
import com.dortefen.client.framework.component.trace.ZCMTrace;
import com.dortefen.client.framework.docker.Docker;
import com.dortefen.client.framework.jump.router.RouterPacketHelper;
import com.dortefen.bangjob.job.model.vo.JobAuthIsSuccessVO;
import com.dortefen.client.framework.protoconfig.module.share.service.ModuleShareService;
import com.dortefen.client.framework.protoconfig.module.share.vo.JobRequestWxShareResultVo;
import com.dortefen.client.framework.protoconfig.module.share.vo.ShareInfo;
import com.dortefen.client.framework.user.login.wuba.user.JobUserInfo;
import com.dortefen.client.framework.utils.sp.SpManager;
import com.dortefen.client.module.job.publish.R;
import com.dortefen.client.module.job.publish.task.LoadAuthGuideTask;
import com.dortefen.client.share.core.OnHandleResponse;
import com.dortefen.client.share.core.ShareDevice;
import com.dortefen.client.share.core.info.PicInfo;
import com.dortefen.client.share.core.info.WebInfo;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.util.Date;
import java.util.HashSet;

/**
 * 兼职发布成功
 */
public class PTPublishSuccessActivity extends RxActivity implements View.OnClickListener, IMHeadBar.IOnRightBtnClickListener, OnHandleResponse {

    public static       String           activityName = "PTPublishSuccessActivity";
    public static final String           JOB_ID       = "jobid";
    public static final String           TIP          = "tip";
    /**
     * Starts empty and is only filled from the intent on the authenticated path; the share request
     * and the per-day share set both use it as the key.
     */
    private             String           mJobId       = "";
    private             IMTextView       authButton;
    private             IMHeadBar        mHeadbar;
    private             LinearLayout     shareTV;
    private             LinearLayout     publishSuccessLayout;
    private             LinearLayout     publishSuccessNoAuthLayout;
    /**
     * Set to "2" when the account is authenticated and "1" otherwise once the auth check answers;
     * it stays null if Done is pressed before that, and it is sent with the Done trace.
     */
    private             String           type;
    /**
     * Today's shared job ids, rebuilt by initShareState before every update.
     */
    private HashSet<String>             shareSet;
    /**
     * Last share payload received; shareToWXZone reads every share field from it.
     */
    private JobRequestWxShareResultVo   wxShareResultVo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cm_jobpublish_parttime_publish_success_activity);
        initViews();
        // Posted on every creation, before the auth result is known.
        RxBus.getInstance().postEmptyEvent("publish_guide_notify");
        // initData and setListener both use the views found by initViews, so that call must come
        // first.
        this.initData();
        setListener();
        // Marks the signed-in user as having created a job; any exception is only printed, so the
        // screen still opens.
        try {
            JobUserInfo userInfo = JobUserInfo.getInstance();
            if (userInfo != null) {
                userInfo.setCreatedJob("1");
                userInfo.setCreateqy("1");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        ZCMTrace.trace(pageInfo(), "zcm_job_post_success_show");
    }

    /**
     * 初始化视图
     */
    private void initViews() {
        shareTV = (LinearLayout) this.findViewById(R.id.share_button);
        mHeadbar = (IMHeadBar) this.findViewById(R.id.job_success_headbar);
        authButton = (IMTextView) this.findViewById(R.id.auth_button);
        publishSuccessLayout = (LinearLayout) this.findViewById(R.id.publish_success_layout);
        publishSuccessNoAuthLayout = (LinearLayout) this.findViewById(R.id.publish_success_no_auth_layout);
    }

    /**
     * 初始化 页面数据
     */
    private void initData() {
        requestAuthenGuide();
        mHeadbar.setRightButtonText("完成");
        mHeadbar.showBackButton(false);
    }

    /**
     * This single response decides which layout shows. When authenticated, the success layout is
     * shown and the job id is read; otherwise the auth guide is shown. The subscription is
     * registered through addSubscription.
     */
    private void requestAuthenGuide() {
        addSubscription(new LoadAuthGuideTask().exeForObservable().subscribe(new SimpleSubscriber<JobAuthIsSuccessVO>() {
            @Override
            public void onNext(JobAuthIsSuccessVO jobAuthIsSuccessVO) {
                super.onNext(jobAuthIsSuccessVO);
                if (jobAuthIsSuccessVO.isAuth) {
                    type = "2";
                    ZCMTrace.trace(pageInfo(), "new_publish_success_show");
                    publishSuccessNoAuthLayout.setVisibility(View.GONE);
                    publishSuccessLayout.setVisibility(View.VISIBLE);
                    initializeView();
                } else {
                    type = "1";
                    publishSuccessLayout.setVisibility(View.GONE);
                    publishSuccessNoAuthLayout.setVisibility(View.VISIBLE);
                    ZCMTrace.trace(pageInfo(), "publish_success_authentication_guide_show");
                }
            }

            // On failure only the base subscriber runs, so neither layout's visibility is changed
            // here and type stays null.
            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
            }
        }));
    }

    /**
     * Called only on the authenticated path.
     */
    private void initializeView() {
        if (this.getIntent().hasExtra(JOB_ID)) {
            mJobId = this.getIntent().getStringExtra(JOB_ID);
        }
        // 校验是否可以分享朋友圈
        if (TextUtils.isEmpty(mJobId)) {
            shareTV.setVisibility(View.GONE);
        }
    }

    /**
     * 设置监听
     */
    private void setListener() {
        mHeadbar.setOnRightBtnClickListener(this);
        shareTV.setOnClickListener(this);
        authButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        WmdaAgent.onViewClick(v);
        int id = v.getId();
        // Two ids are handled here; the head bar's right button arrives through onRightBtnClick
        // instead.
        if (id == R.id.share_button) {
            ModuleShareService moduleShareService = Docker.getModuleGlobalManager().getModuleApi(ModuleShareService.class);
            // If the share module is not registered, nothing is requested, but the click is still
            // traced below.
            if (moduleShareService != null) {
                addSubscription(moduleShareService.requestWXShareData(mJobId, "").subscribe(new SimpleSubscriber<JobRequestWxShareResultVo>() {
                    @Override
                    public void onNext(JobRequestWxShareResultVo jobRequestWxShareResultVo) {
                        super.onNext(jobRequestWxShareResultVo);
                        if (null != jobRequestWxShareResultVo) {
                            shareToWXZone(jobRequestWxShareResultVo);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // Only ErrorResult failures with a non-empty message are shown; other
                        // errors stay silent.
                        if (t instanceof ErrorResult) {
                            String msg = ((ErrorResult) t).getMsg();
                            if (!TextUtils.isEmpty(msg)) {
                                showMsg(msg);
                            }
                        }
                    }
                }));
            }
            ZCMTrace.trace(pageInfo(), "new_publish_success_sharetoweixin");
        } else if (id == R.id.auth_button) {
            // Opens the authentication list and finishes this screen, so Back does not return
            // here.
            RouterPacketHelper.openAuthList(0).jump(v.getContext());
            finish();
            ZCMTrace.trace(pageInfo(), "publish_success_authentication_guide_click");

        }
    }

    @Override
    protected void onResponse(ProxyEntity entity) {
        super.onResponse(entity);
        // Any non-zero error code reaching this handler is treated like pressing Done.
        if (entity.getErrorCode() != 0)
            this.onRightBtnClick(null);
    }

    /**
     * 微信朋友圈弹出
     */
    private void shareToWXZone(JobRequestWxShareResultVo jobRequestWxShareResultVo) {

        ShareInfo shareinfo = null;
        // Exceptions while copying the fields are swallowed; the share goes ahead whenever both
        // shareinfo and the stored result are non-null.
        try {
            this.wxShareResultVo = jobRequestWxShareResultVo;
            shareinfo = new ShareInfo();
            shareinfo.setUrl(this.wxShareResultVo.getShareUrl());
            shareinfo.setTitle(this.wxShareResultVo.getTitle());
            shareinfo.setText(this.wxShareResultVo.getDesc());
            shareinfo.setImageUrl(this.wxShareResultVo.getPicUrl());
        } catch (Exception e) {

        }

        if (shareinfo != null && this.wxShareResultVo != null) {
            ShareDevice shareDevice = new ShareDevice();
            shareDevice.setOnHandleResponse(this);
            // Passes share type 1 and this activity as OnHandleResponse, so the toast callbacks
            // below report progress; the share state is recorded right after starting, not on
            // completion.
            shareDevice.share(this, 1, this.getShareWeiXinInfo(shareinfo));
            setShareState();
        }
    }

    /**
     * 设置职位分享状态
     */
    private void setShareState() {
        // Runs initShareState first, so a date change clears the previous day's ids before the
        // check.
        initShareState();
        // Writes back only when the id is new; sharing the same job twice in a day leaves storage
        // unchanged.
        if (!shareSet.contains(mJobId)) {
            shareSet.add(mJobId);
            SpManager.getSP().setStringSet("share_position_set", shareSet);
        }
    }

    private void initShareState() {
        // Compares today's yyyy-MM-dd string with the stored share_date. If the stored date is
        // from the previous day, they differ: the date is overwritten and the set starts empty. If
        // they match, a copy of the stored set is loaded.
        String todayStr = DateUtil.getFormatTime(new Date().getTime(), "yyyy-MM-dd");
        String oldDate = SpManager.getSP().getString("share_date");
        if (todayStr.equals(oldDate)) {
            shareSet = new HashSet<>(SpManager.getSP().getStringSet("share_position_set"));
        } else {
            SpManager.getSP().setString("share_date", todayStr);
            shareSet = new HashSet<>();
        }
    }

    private com.dortefen.client.share.core.info.ShareInfo getShareWeiXinInfo(ShareInfo info) {

        /**
         * 1 纯图片 2 文本+跳转
         */

        if (info.getShareType() == 1) {
            // Share type 1 yields an image-only payload. Any other type yields a web payload whose
            // title joins title and text with no separator, e.g. "Cook" + "Full day" becomes
            // "CookFull day", and whose description repeats the text.
            PicInfo picInfo = new PicInfo();
            picInfo.setImageUrl(info.getImageUrl());
            return picInfo;
        } else {
            WebInfo webInfo = new WebInfo();
            webInfo.setTitle(info.getTitle() + info.getText());
            webInfo.setImageUrl(info.getImageUrl());
            webInfo.setActionUrl(info.getUrl());
            webInfo.setDescription(info.getText());
            return webInfo;
        }
    }

    /**
     * 顶部按钮监听
     *
     * @param view
     */
    @Override
    public void onRightBtnClick(View view) {
        // Shared exit path for Done, Back and response errors. It traces with the auth type, posts
        // the publish notification, finishes, then asks the main page to show the talent tab.
        ZCMTrace.trace(pageInfo(), "new_publish_success_accomplish",type);
        RxBus.getInstance().postEmptyEvent("normal_publish_sucess_notify");
        this.finish();
        this.goToTabPage("tanlent_talent");
    }

    private void goToTabPage(String index) {
        Docker.getGlobalVisitor().changeJobMainPageTab(this, index);
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is routed through the Done path and the method returns false; other keys fall
        // through to the base class.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            this.onRightBtnClick(null);
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }
    @Override
    public void onSharing(int shareType) {
        // Each share callback shows a toast; failure uses duration argument 2, the others 1.
        IMCustomToast.makeText(this, getText(R.string.cm_jobpublish_str_sharing),
                1).show();
    }

    @Override
    public void onCompleted(int shareType) {
        IMCustomToast.makeText(this, getText(R.string.cm_jobpublish_str_share_completed),
                1).show();
    }

    @Override
    public void onCanceled(int shareType) {
        IMCustomToast.makeText(this, getText(R.string.cm_jobpublish_str_share_cansol),
                1).show();
    }

    @Override
    public void onFailed(int shareType, String error) {
        IMCustomToast.makeText(this, getText(R.string.cm_jobpublish_str_share_failed),
                2).show();
    }
}
