/*
 * Shows one resume in a web view and builds a bottom action bar from the button list returned by
 * JobDetailBtnTask. Most changes in invite, download or feedback state end with a call to
 * getBtnData, which merges the response into the shared vo and rebuilds the bar. setParams must
 * run before onCreateView, because view creation reads vo, from and isdownload to load the page,
 * send traces and possibly start the download flow. RxBus subscriptions keep vo and
 * mResumeFeedbackStateVo in step with other pages. The invite listener reports results and then
 * opens either chat or the batch-invite screens. A second, transparent web view loads a page and
 * then runs the download script in it.
 */
package com.dortefen.bangjob.job.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dortefen.bangbang.uicomponents.IMAlert;
import com.dortefen.bangbang.uicomponents.IMAlertClickListener;
import com.dortefen.bangbang.uicomponents.IMImageButton;
import com.dortefen.bangbang.uicomponents.customtoast.IMCustomToast;
import com.dortefen.bangjob.App;
import com.dortefen.bangjob.R;
import com.dortefen.bangjob.common.call.SecrectCallManager;
import com.dortefen.bangjob.common.im.conf.event.BaseOnChatPageEvent;
import com.dortefen.bangjob.common.im.conf.event.EventProtocol;
import com.dortefen.bangjob.common.im.core.IMSDKMgr;
import com.dortefen.bangjob.common.im.helper.IMChatHelper;
import com.dortefen.bangjob.common.im.interfaces.ChatPage;
import com.dortefen.bangjob.common.im.interfaces.OnChatPageEvent;
import com.dortefen.bangjob.common.invite.task.InviteRecommendResumeTask;
import com.dortefen.bangjob.common.rx.bus.event.PositionEvent;
import com.dortefen.bangjob.common.rx.task.job.GetRemainDataTask;
import com.dortefen.bangjob.common.view.component.IMNotToast;
import com.dortefen.bangjob.job.activity.JobBatchInviteActivity;
import com.dortefen.bangjob.job.activity.JobBatchInviteScuessActivity;
import com.dortefen.bangjob.job.activity.JobResumeDetailActivity;
import com.dortefen.bangjob.job.authentication.JobAuthGuide;
import com.dortefen.bangjob.job.business.JobInviteSuccessHelper;
import com.dortefen.bangjob.job.jobaction.action.InviteAction;
import com.dortefen.bangjob.job.jobaction.action.InviteResumeNextAction;
import com.dortefen.bangjob.job.model.FeedBackUseInterestVo;
import com.dortefen.bangjob.job.model.vo.InviteRecommendResumeVo;
import com.dortefen.bangjob.job.model.vo.JobBackgroundSearchVo;
import com.dortefen.bangjob.job.model.vo.JobInterestMeVo;
import com.dortefen.bangjob.job.model.vo.JobPushResumeVo;
import com.dortefen.bangjob.job.model.vo.JobRequestInviteResultVo;
import com.dortefen.bangjob.job.model.vo.JobResumeRemainVo;
import com.dortefen.bangjob.job.model.vo.ResumeFeedbackStateVo;
import com.dortefen.bangjob.job.task.FeedBackUserInterestTask;
import com.dortefen.bangjob.job.task.GetResumeFeedbackTask;
import com.dortefen.bangjob.job.task.JobDetailBtnTask;
import com.dortefen.bangjob.job.task.UpdateResumeFeedbackTask;
import com.dortefen.bangjob.job.utils.JobResumeFeedbackUtils;
import com.dortefen.bangjob.job.vo.ResumeDetailBtnParamVo;
import com.dortefen.bangjob.job.vo.ResumeDetailBtnVo;
import com.dortefen.bangjob.job.vo.ResumeDetailDataVo;
import com.dortefen.bangjob.job.widgets.ResumeDetailBottomMenuView;
import com.dortefen.bangjob.job.widgets.ResumeDetailMismatchReasonView;
import com.dortefen.bangjob.job.widgets.ResumeToastView;
import com.dortefen.client.core.logger.core.Logger;
import com.dortefen.client.core.rx.fun.subscriber.SimpleSubscriber;
import com.dortefen.client.core.rx.module.bus.RxBus;
import com.dortefen.client.core.rx.module.bus.event.Event;
import com.dortefen.client.core.rx.module.bus.event.SimpleEvent;
import com.dortefen.client.core.utils.NumberUtils;
import com.dortefen.client.core.utils.StringUtils;
import com.dortefen.client.framework.base.CommonWebViewActivity;
import com.dortefen.client.framework.base.RxActivity;
import com.dortefen.client.framework.component.trace.ZCMTrace;
import com.dortefen.client.framework.constant.JobCache;
import com.dortefen.client.framework.docker.Docker;
import com.dortefen.client.framework.jump.webviews.CommonWebViewClient;
import com.dortefen.client.framework.jump.webviews.IWebViewClient;
import com.dortefen.client.framework.jump.webviews.RichWebView;
import com.dortefen.client.framework.jump.webviews.javascript.JSMethodUtils;
import com.dortefen.client.framework.mvp.RxActionFragment;
import com.dortefen.client.framework.protoconfig.module.font.IFontManager;
import com.dortefen.client.framework.protoconfig.module.gjjob.vo.FriendInfo;
import com.dortefen.client.framework.protoconfig.module.jobauth.callback.JobAuthGuideShowListener;
import com.dortefen.client.framework.protoconfig.module.jobauth.vo.JobGuideAuthVo;
import com.dortefen.client.framework.protoconfig.module.jobinvite.vo.JobInviteOrderVo;
import com.dortefen.client.framework.protoconfig.module.jobresume.vo.JobResumeListItemVo;
import com.dortefen.client.framework.user.UserHelper;
import com.dortefen.client.framework.utils.CollectionUtils;
import com.dortefen.client.framework.utils.JSDownResumeUtils;
import com.dortefen.client.framework.utils.WeakCache;
import com.dortefen.client.framework.utils.sp.SpManager;
import com.dortefen.hrg.envcheck.EnvReport;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 简历详情页
 * <p>
 * getBtnData()接口数据统一用这个接口的结果来刷新bottom_bar。所有发生变动的地方都需要做刷新
 */
public class JobResumeDetailFragment extends RxActionFragment {

    /**
     * Event key that sendInviteEvent posts, carrying the invite result, only when from is 1015.
     */
    public static final String EVENT_INTERESTME = "interestme";
    public static final String TAG = "JobResumeDetailFragment";
    //webview加载地址
    private RichWebView mWebView;
    //错误页面
    private LinearLayout mErrorLayout;
    //提示TOAST
    private ResumeToastView resumeToastView;
    /**
     * Resume item that setParams reads from the intent; getBtnData later overwrites many of its
     * fields with server values. Most handlers read it without a null check, so it must be set
     * before the view is created.
     */
    private JobResumeListItemVo vo;
    //跳转来源
    private int from = 0;
    //跳转详细
    private int fromExt = 0;

    //操作菜单
    private LinearLayout mTabBottomLayout;
    /**
     * Dim overlay shown while the feedback menu or the mismatch-reason popup is open; the dismiss
     * listener of each popup hides it again.
     */
    private View mBackgroundView;
    /**
     * Created once, by updateBottomFeedbackLayout, and only when a feedback state carries a
     * non-empty reasonList. While it is null, choosing state 3 in the menu submits that state
     * directly with reason -1 instead of asking for a reason.
     */
    private ResumeDetailMismatchReasonView mMismatchReasonView;
    /**
     * Created lazily by whichever of showBottomMenu or updateBottomFeedbackLayout runs first; both
     * attach the same item listener and dismiss handling.
     */
    private ResumeDetailBottomMenuView mResumeDetailBottomMenuView;
    //标记
    private ResumeFeedbackStateVo mResumeFeedbackStateVo;
    private ImageView resumeRedPackageGuideIV;


    /**
     * Kept hidden until getInviteIsGuideAuth shows it and loads a page; the download success or
     * failure events, or a page error, hide it again.
     */
    private RichWebView resumeDownloadWebView;//下载简历webview

    /**
     * Cleared the first time the main page finishes loading with a download requested, so later
     * loads in the same web view do not start the download again.
     */
    private boolean isdownload;//是否下载简历
    /**
     * Source code from the intent; it is sent with several traces and is the fallback input of
     * getPageType.
     */
    private String fromReport = "";
    /**
     * getPageType returns this value unchanged whenever it is non-empty, ahead of any mapping from
     * fromReport.
     */
    private String pageType = "";//从哪里跳转过来的。（从监控的角度看）

    //页面位置
    private int position = -1;
    //是否禁止聊天
    private boolean forbidChatLine = false;

    private IMImageButton mBackgroundSearch;//背景调查
    /**
     * Assigned only by showBackgroundSearch; doBackgroundSearch does nothing while it is still
     * null.
     */
    private JobBackgroundSearchVo mJobBackgroundSearchVo;

    //底部控制layout
    private LinearLayout detailBottomBar;//底部控制layout
    /**
     * Assigned by addFeedbackBtn each time the bar is rebuilt with a feedback button;
     * updateBottomFeedbackLayout forwards each new feedback type to it when it is non-null.
     */
    private MarkHelper markHelper;//标记管理
    /**
     * Latest JobDetailBtnTask response, possibly null; addBottomBar reads its button list and
     * addNormalBtn reads its font data from it.
     */
    private ResumeDetailDataVo resumeDetailDataVo;//页面数据

    //底部按钮id
    private static final String BTN_ID_CALL = "call";//打电话
    /**
     * Button ids are matched against ResumeDetailBtnVo.getId() in addBottomBar and
     * clickBottomNormalBtn. A normal button with an id outside this set is still added to the bar,
     * but clicking it does nothing.
     */
    private static final String BTN_ID_DELIVERY = "delivery";//留电话
    private static final String BTN_ID_CHAT = "chat";//继续聊
    /**
     * Only this id is routed to addFeedbackBtn; every other id becomes a normal button.
     */
    private static final String BTN_ID_FEEDBACK = "feedback";//标记
    private static final String BTN_ID_INVITE = "invite";//打招呼
    private static final String BTN_ID_DOWNLOAD = "download";//下载简历

    //按钮样式
    public static final int STYLE_RED = 0;//红色渐变色
    /**
     * addNormalBtn only tests for STYLE_RED and styles every other value the same way, while
     * MarkHelper only tests for STYLE_GRAY.
     */
    public static final int STYLE_WEAK = 1;//浅绿色
    public static final int STYLE_GRAY = 2;//灰色

    /**
     * Copies the intent extras into fields. When from_new or fromExt are absent, they become -1.
     * isdownload and isdownloadReport both start from the same extra: isdownload is cleared once
     * the download is started, and isdownloadReport is cleared once the success trace fires.
     */
    public void setParams(Intent intent, int position) {
        this.position = position;
        isdownload = isdownloadReport = intent.getBooleanExtra("isdownload", false);
        fromReport = intent.getStringExtra("fromReport");
        pageType = intent.getStringExtra("pageType");
        from = intent.getIntExtra("from_new", -1);
        fromExt = intent.getIntExtra("fromExt", -1);
        vo = (JobResumeListItemVo) intent.getSerializableExtra("detail_vo");
        Logger.d(TAG, String.format("isdownload:%s,fromReport:%s,pageType:%s,from:%s, vo:%s", isdownload, fromReport, pageType, from, vo));
    }

    /**
     * Listens for per-position updates. The invite listener posts this event for its own position,
     * and other pages can post it too. Only the fragment whose position matches takes the attached
     * values into vo and then reloads the buttons.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addSubscription(RxBus.getInstance()
                .toObservableOnMain("resume_detial_update")
                .subscribe(new SimpleSubscriber<Event>() {
                    @Override
                    public void onNext(Event event) {
                        super.onNext(event);
                        if (event instanceof PositionEvent) {
                            PositionEvent pEvent = (PositionEvent) event;
                            // Filters by position, so when several detail fragments are alive,
                            // only the one showing this resume reacts.
                            if (pEvent.getPosition() == position) {
                                Object obj = pEvent.getAttachObj();
                                // A list item carries the invited flag and both phone fields. An
                                // invite result carries only the invited flag, where 1 means
                                // invited.
                                if (obj instanceof JobResumeListItemVo) {
                                    JobResumeListItemVo vo = (JobResumeListItemVo) obj;
                                    JobResumeDetailFragment.this.vo.isInvited = vo.isInvited;
                                    JobResumeDetailFragment.this.vo.phone = vo.phone;
                                    JobResumeDetailFragment.this.vo.protectphone = vo.protectphone;
                                } else if (obj instanceof JobRequestInviteResultVo) {
                                    JobRequestInviteResultVo vo = (JobRequestInviteResultVo) obj;
                                    JobResumeDetailFragment.this.vo.isInvited = vo.isinvited == 1;
                                }
                                Logger.d(TAG, "RESUME_DETIAL_UPDATE.getBtnData");
                                getBtnData();
                            }
                        }
                    }
                }));

    }

    /**
     * The order matters. initView binds every view the later steps use. The download web view must
     * exist before initDownload or a button click can start a download. initViewState initialises
     * the main web view, starts loading the page and requests the buttons before initDownload
     * installs its page-finished hook.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View layout = inflater.inflate(R.layout.job_resume_detail_content_new, container, false);
        initView(layout);
        initViewListener();
        initDownloadResumeWebView(layout);
        initResumeDownEvent();
        initUserrResumeRemainEvent();
        initViewState();
        initDownload();
        onVisible();
        initEvent();
        return layout;
    }

    /**
     * 如果需要下载，在页面加载完成时候调用下载
     */
    private void initDownload() {
        // The hook is installed only when the intent asked for a download. Its overrides of page
        // start and URL loading only delegate to the base client.
        if (isdownload) {
            mWebView.setWebViewClientListener(new CommonWebViewClient() {

                @Override
                public void onPageStarted(WebView view, String url, Bitmap favicon) {
                    super.onPageStarted(view, url, favicon);
                }

                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                    // Page-finished can fire again, for example after going back in the page, so
                    // the flag makes sure the download starts only on the first finish.
                    if (isdownload) {
                        downloadResume();
                        isdownload = false;
                    }
                }

                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    return super.shouldOverrideUrlLoading(view, url);
                }

            });
        }
    }


    @Override
    public void onPause() {
        super.onPause();
        if (mWebView != null) {

            if (mWebView.canGoBack()) {
                mWebView.goBack();
            }

            mWebView.getOrignalWebView().onPause();
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        if (mWebView != null) {
            mWebView.getOrignalWebView().onResume();
        }
    }

    private void initView(View layout) {
        mWebView = (RichWebView) layout.findViewById(R.id.detail_web);
        mErrorLayout = (LinearLayout) layout.findViewById(R.id.job_web_error_layout);
        // The error layout is handed to the web view for display; onClick reloads vo.url when a
        // click arrives with this layout's id.
        mWebView.setRichWebErrorLayout(mErrorLayout);
        resumeToastView = (ResumeToastView) layout.findViewById(R.id.detail_resume_toast_view);


        mTabBottomLayout = (LinearLayout) layout.findViewById(R.id.tab_bottom_layout);
        mBackgroundView = layout.findViewById(R.id.view_background);

        resumeRedPackageGuideIV = (ImageView) layout.findViewById(R.id.resume_red_package_iv);
        // The click goes to this fragment's onClick.
        resumeRedPackageGuideIV.setOnClickListener(this);

        mBackgroundSearch = (IMImageButton) layout.findViewById(R.id.btn_background_search);
        //动态按钮
        detailBottomBar = (LinearLayout) layout.findViewById(R.id.job_resume_detail_bottom_bar);
    }

    /**
     * Receives feedback-state broadcasts from any page, including the one updateResumeFeedback
     * posts itself, so a change made here also comes back through this path and reloads the
     * buttons.
     */
    private void initEvent() {
        addSubscription(RxBus.getInstance().toObservableOnMain("job_resume_operate_feedback_update_state")
                .subscribe(new SimpleSubscriber<Event>() {
                    @Override
                    public void onNext(Event event) {
                        super.onNext(event);
                        if (event instanceof SimpleEvent) {
                            // The attached object is cast without a type check, so senders of this
                            // event must attach a ResumeFeedbackStateVo or null.
                            ResumeFeedbackStateVo resumeFeedbackStateVo = (ResumeFeedbackStateVo) ((SimpleEvent) event).getAttachObj();
                            if (resumeFeedbackStateVo != null) {
                                // The broadcast is matched by comparing its bizId with vo.id;
                                // getResumeFeedback and updateResumeFeedback store vo.id into
                                // bizId for this reason.
                                if (vo != null && resumeFeedbackStateVo.bizId == vo.id) {
                                    // Once the loaded state has feedbackType 5, incoming
                                    // broadcasts are ignored completely: vo is not changed and the
                                    // bar is not reloaded.
                                    if (mResumeFeedbackStateVo != null && 5 == mResumeFeedbackStateVo.feedbackType) {
                                        return;
                                    }
                                    // vo.feedbacktype is updated even before the feedback state
                                    // has been fetched; the cached state object is updated only
                                    // once it exists.
                                    vo.feedbacktype = resumeFeedbackStateVo.feedbackType;
                                    if (mResumeFeedbackStateVo != null) {
                                        mResumeFeedbackStateVo.feedbackType = resumeFeedbackStateVo.feedbackType;
                                    }
                                    updateBottomFeedbackLayout(resumeFeedbackStateVo);
                                    Logger.d(TAG, "JOB_RESUME_OPERATE_FEEDBACK_UPDATE_STATE.getBtnData");
                                    getBtnData();
                                }
                            }
                        }
                    }
                })
        );
    }

    private void initViewListener() {
        mBackgroundSearch.setOnClickListener(this);
    }

    private void initViewState() {
        // Without a resume, nothing is traced, the web view is not initialised and no buttons are
        // requested.
        if (vo == null) {
            return;
        }
        String extre = fromReport;
        // The call-state trace value is "1" when a phone number is known and "2" when it is empty;
        // for example, phone "" gives "2".
        String callState = TextUtils.isEmpty(vo.phone) ? "2" : "1";
        String jobid = "" + vo.applyjobid;
        String region = vo.district;
        String salary = vo.salary;
        ZCMTrace.trace(pageInfo(), "bjob_jlx_show", extre, callState, jobid, region, salary);
        ZCMTrace.trace(pageInfo(), "bjob_zxgt_resumeDetail_show", vo.resumeID, jobid, vo.ruserId);
        ZCMTrace.trace(pageInfo(), "bjob_jlx_58_show");
        //初始化webView
        mWebView.init(getIMActivity());
        if (!TextUtils.isEmpty(vo.url)) {
            loadUrl(vo.url);
        }
        //获取底部按钮数据
        getBtnData();

    }

    /**
     * 获取底部按钮数据，并动态添加按钮
     * getBtnData()接口数据统一用这个接口的结果来刷新bottom_bar。所有发生变动的地方都需要做刷新
     */
    private void getBtnData() {
        // Reads vo.seriesId and vo.resumeID immediately, so vo must be non-null. Requests the
        // button list and the resume parameters, and always ends by rebuilding or hiding the bar.
        addSubscription(new JobDetailBtnTask(vo.seriesId, vo.resumeID, from, "")
                .exeForObservable()
                .subscribe(new SimpleSubscriber<ResumeDetailDataVo>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // A failed request hides the whole bar, not just the buttons that would
                        // have changed.
                        detailBottomBar.setVisibility(View.GONE);
                    }

                    @Override
                    public void onNext(ResumeDetailDataVo resumeDetailDataVo) {
                        super.onNext(resumeDetailDataVo);
                        // The response is stored even when it is null, and addBottomBar then hides
                        // the bar.
                        JobResumeDetailFragment.this.resumeDetailDataVo = resumeDetailDataVo;
                        if (resumeDetailDataVo != null && resumeDetailDataVo.getParam() != null) {
                            ResumeDetailBtnParamVo paramVo = resumeDetailDataVo.getParam();

                            // String fields overwrite vo only when the server sends a non-empty
                            // value, so a blank reply keeps the value that came with the intent.
                            // For example, an empty bizId leaves vo.id unchanged.
                            if (!TextUtils.isEmpty(paramVo.getBizId())) {
                                JobResumeDetailFragment.this.vo.id = NumberUtils.parseLong(paramVo.getBizId());
                            }

                            if (!TextUtils.isEmpty(paramVo.getResumeId())) {
                                JobResumeDetailFragment.this.vo.resumeID = paramVo.getResumeId();
                            }

                            if (!TextUtils.isEmpty(paramVo.getRUserId())) {
                                JobResumeDetailFragment.this.vo.ruserId = paramVo.getRUserId();
                            }

                            // Unlike the guarded fields, feedbacktype, phone and protectphone are
                            // always overwritten with whatever the response holds.
                            JobResumeDetailFragment.this.vo.feedbacktype = paramVo.getFeedbackType();
                            JobResumeDetailFragment.this.vo.phone = paramVo.getPhone();
                            JobResumeDetailFragment.this.vo.protectphone = paramVo.getPhoneProtected();

                            if (!TextUtils.isEmpty(paramVo.getAddtime())) {
                                JobResumeDetailFragment.this.vo.createTime = NumberUtils.parseLong(paramVo.getAddtime());
                            }

                            if (!TextUtils.isEmpty(paramVo.getSeriesId())) {
                                JobResumeDetailFragment.this.vo.seriesId = paramVo.getSeriesId();
                            }

                            // The brand is taken only when it is positive, and the description
                            // list only when it has at least one entry; otherwise the earlier
                            // values stay.
                            if (paramVo.getResumeBrand() > 0) {
                                JobResumeDetailFragment.this.vo.resumeBrand = paramVo.getResumeBrand();
                            }

                            if (!TextUtils.isEmpty(paramVo.getIdsal())) {
                                JobResumeDetailFragment.this.vo.salary = paramVo.getIdsal();
                            }

                            if (paramVo.getDesc() != null && paramVo.getDesc().size() > 0) {
                                JobResumeDetailFragment.this.vo.descList = paramVo.getDesc();
                            }

                            if (!TextUtils.isEmpty(paramVo.getBusiness())) {
                                JobResumeDetailFragment.this.vo.district = paramVo.getBusiness();
                            }

                            // The source is always replaced; getSource falls back to the IM SDK's
                            // source when this is 0 or -1.
                            JobResumeDetailFragment.this.vo.source = paramVo.getSource();

                            if (!TextUtils.isEmpty(paramVo.isShow())) {
                                JobResumeDetailFragment.this.vo.isShow = paramVo.isShow();
                            }

                            if (!TextUtils.isEmpty(paramVo.getLetter())) {
                                JobResumeDetailFragment.this.vo.selfEvaluation = paramVo.getLetter();
                            }

                            if (!TextUtils.isEmpty(paramVo.getResumeCateId())) {
                                JobResumeDetailFragment.this.vo.resumeCateId = paramVo.getResumeCateId();
                            }

                            // isDownloadResume becomes true only for relate type "1".
                            // downloadResume returns early when it is true, and a successful
                            // invite opens chat instead of the push screen.
                            JobResumeDetailFragment.this.vo.isDownloadResume = TextUtils.equals("1", paramVo.getRelateType());
                        }
                        addBottomBar();
                    }
                }));
    }

    /**
     * 往详情页增加底部按钮
     */
    private void addBottomBar() {
        // Rebuilds the bar from scratch each time, in server order, with at most three buttons.
        // For example, with five entries, the loop returns after the third has been added.
        if (resumeDetailDataVo != null) {
            detailBottomBar.setVisibility(View.VISIBLE);
            detailBottomBar.removeAllViews();

            LayoutInflater inflater = getLayoutInflater();
            int btnCount = 0;//按钮个数
            for (final ResumeDetailBtnVo btnVo : resumeDetailDataVo.getBtnList()) {
                if (btnCount >= 3) {
                    return;
                }

                // A feedback entry gets the mark layout and a new MarkHelper; every other entry
                // becomes a normal button.
                if (BTN_ID_FEEDBACK.equals(btnVo.getId())) {
                    addFeedbackBtn(inflater, resumeDetailDataVo.getParam(), btnVo);
                } else {
                    addNormalBtn(inflater, btnVo);
                }
                btnCount++;
            }
        } else {
            detailBottomBar.setVisibility(View.GONE);
        }
    }

    /**
     * 初始化标记按钮
     */
    private void addFeedbackBtn(LayoutInflater inflater, ResumeDetailBtnParamVo param, ResumeDetailBtnVo vo) {
        // Inflated without attaching, so the parent's layout params apply, then added; the new
        // MarkHelper replaces any earlier one.
        View view = inflater.inflate(R.layout.job_resume_detail_bottom_mark, detailBottomBar, false);

        markHelper = new MarkHelper(view, param, vo);
        detailBottomBar.addView(view);
    }

    /**
     * 增加普通按钮
     */
    private void addNormalBtn(LayoutInflater inflater, final ResumeDetailBtnVo vo) {
        // Stores the button data as the view tag and adds the view before styling it.
        final LinearLayout btnView = (LinearLayout) inflater.inflate(R.layout.job_resume_detail_bottom_btn, detailBottomBar, false);
        btnView.setTag(vo);
        detailBottomBar.addView(btnView);

        final TextView tv_talk = (TextView) btnView.findViewById(R.id.tv_talk);

        //字体处理
        tv_talk.setText(vo.getContent());
        if (resumeDetailDataVo.getFontData() != null) {
            Docker.getGlobalVisitor().getFontManager().downloadFont(resumeDetailDataVo.getFontData(), new IFontManager.IFontDownloadCallback() {
                @Override
                public void onFontDownloadCompleted(boolean isSuccess) {
                    Docker.getGlobalVisitor().getFontManager().setCustomFontText(resumeDetailDataVo.getFontData().getFontKey(), tv_talk, vo.getContent());
                }
            });
        }

        // STYLE_RED gets the red gradient with white text; every other style, including STYLE_WEAK
        // and STYLE_GRAY, gets the light background with green text.
        if (vo.getStyle() == STYLE_RED) {
            btnView.setBackgroundResource(R.drawable.bg_gradient_ffff704f_ffff3229_10_radius);
            tv_talk.setTextColor(Color.parseColor("#FFFFFFFF"));
        } else {
            btnView.setBackgroundResource(R.drawable.bg_fffff3f3_10dp_cornor);
            tv_talk.setTextColor(Color.parseColor("#09D57E"));
        }
        // The lambda captures this button's data and views, so each button dispatches with its own
        // id.
        btnView.setOnClickListener(v -> clickBottomNormalBtn(vo, tv_talk, btnView));
    }

    /**
     * 点击普通按钮时候处理
     *
     * @param vo
     * @param tv_talk
     * @param btnView
     */
    private void clickBottomNormalBtn(ResumeDetailBtnVo vo, TextView tv_talk, LinearLayout btnView) {
        // Call and delivery run the same flow: send a trace, then either ask about interest or
        // call straight away.
        if (BTN_ID_CALL.equals(vo.getId())) {
            if (this.vo == null) {
                ZCMTrace.trace(pageInfo(), "bjob_jlxq_dadh_click", fromReport);
            } else {
                ZCMTrace.traceMap(pageInfo(), "bjob_jlxq_dadh_click", fromReport, this.vo.resumeID, this.vo.applypositionid, getPageType(), getResumeFrom(), getBuriedMap(this.vo));
            }
            // An unmarked resume (feedbacktype 0) with a positive getBizIdOrId() and a resume id
            // first gets the interest dialog, whose confirm path marks it and then calls. For
            // example, feedbacktype 0, id 42 and resumeID "r1" show the dialog; feedbacktype 2
            // calls directly.
            if (this.vo.feedbacktype == 0 && this.vo.getBizIdOrId() > 0 && !TextUtils.isEmpty(this.vo.resumeID)) {
                checkUserIsInterestDialog();
            } else {
                doCall();
            }
        } else if (BTN_ID_DELIVERY.equals(vo.getId())) {
            if (this.vo == null) {
                ZCMTrace.trace(pageInfo(), "bjob_jlxq_dadh_click", fromReport);
            } else {
                ZCMTrace.traceMap(pageInfo(), "bjob_jlxq_dadh_click", fromReport, this.vo.resumeID, this.vo.applypositionid, getPageType(), getResumeFrom(), getBuriedMap(this.vo));
            }
            if (this.vo.feedbacktype == 0 && this.vo.getBizIdOrId() > 0 && !TextUtils.isEmpty(this.vo.resumeID)) {
                checkUserIsInterestDialog();
            } else {
                doCall();
            }
        } else if (BTN_ID_DOWNLOAD.equals(vo.getId())) {
            SpManager.getSP().setInt("publish_button_click_reprot", 126);
            ZCMTrace.trace(pageInfo(), "bjob_jlxq_chaklxfs_click", fromReport);
            // downloadResume returns without doing anything when the resume is already marked as
            // downloaded.
            downloadResume();
        } else if (BTN_ID_INVITE.equals(vo.getId())) {
            invite(vo);
        } else if (BTN_ID_CHAT.equals(vo.getId())) {
            // The chat button does not open chat here; handleBack reports action 0 and the
            // position to the host through mListener.
            handleBack();
        }
    }

    /**
     * 打电话(留电话)
     */
    private void doCall() {
        if (vo == null) {
            return;
        }
        // A protected number (protectphone 1) goes through exCallMes, which also receives ruserId;
        // any other value dials through exeCall.
        if (1 == vo.protectphone) {
            SecrectCallManager.getInstance(getIMActivity(), 0).exCallMes(vo.phone, vo.resumeID, true, vo.ruserId, vo.resumeBrand);
        } else {
            SecrectCallManager.getInstance(getIMActivity(), 0).exeCall(vo.phone, vo.resumeID, false, vo.resumeBrand);
        }
    }

    /**
     * Sends the click traces before the forbid-chat check, so a blocked click is still traced.
     */
    private void invite(ResumeDetailBtnVo vo) {//点击及时聊
        bottomReportLogData();
        // Value "0" is traced as greet, and anything else as continue_chat.
        if ("0".equals(vo.getValue())) {
            ZCMTrace.traceMapFire(pageInfo(), "zcm_resume_detail_bottom_chat_click", "greet", getBuriedMap(this.vo));
        } else {
            ZCMTrace.traceMapFire(pageInfo(), "zcm_resume_detail_bottom_chat_click", "continue_chat", getBuriedMap(this.vo));
        }
        // forbidChatLine stays false until the remain request returns, so a click before that
        // proceeds to invite.
        if (forbidChatLine) {
            showForbidChatLineDialog();
            return;
        }

        // Both branches invite; only a value other than "0" sends the extra trace. A null value
        // becomes the text "null" here and takes the second branch.
        if (TextUtils.equals("0", String.valueOf(vo.getValue()))) {
            doInvite();
        } else {
            ZCMTrace.trace(pageInfo(), "bjob_jlxq_zaixjt_click", fromReport, this.vo.resumeID, this.vo.applypositionid, getPageType(), getResumeFrom());
            doInvite();
        }
    }


    @Override
    public void onClick(View v) {
        // The click is recorded first, then the base class handles it, and then this fragment
        // handles the three ids below.
        WmdaAgent.onViewClick(v);
        super.onClick(v);
        switch (v.getId()) {
            case R.id.btn_background_search://背景调查
                doBackgroundSearch();
                break;
            case R.id.job_web_error_layout:
                if (vo != null && !TextUtils.isEmpty(vo.url)) {
                    loadUrl(vo.url);
                }
                break;
            case R.id.layout_feedback_mark:
                ZCMTrace.trace(pageInfo(), "zcm_resume_detail_feedback_click");
                showBottomMenu();
                break;
        }
    }

    /**
     * 未标记时弹窗询问是否感兴趣
     */
    private void checkUserIsInterestDialog() {
        // Builds a new dialog on every call. Confirming marks the resume as interesting and then
        // always dials, through getFeedBackUserInterTask.
        if (vo == null) return;

        IMAlert.Builder builder = new IMAlert.Builder(getContext());
        builder.setEditable(false);
        builder.setTitle("对求职者感兴趣，需要马上获取电话号码联系对方吗？");
        builder.setNegativeButton("先算了", null);
        builder.setPositiveButton("感兴趣，立即致电", (dialog, which) -> {
            ZCMTrace.trace(pageInfo(), "zcm_resume_detail_bottom_callpop_yes");
            getFeedBackUserInterTask();
        });
        Dialog dialog = builder.create();
        // The back key dismisses the dialog on its first press; returning false also leaves the
        // key to the dialog's default handling.
        dialog.setOnKeyListener((dialogInterface, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
                dialogInterface.dismiss();
            }
            return false;
        });
        if (!dialog.isShowing()) {
            dialog.show();
            ZCMTrace.trace(pageInfo(), "zcm_resume_detail_bottom_callpop_show");
        }
    }

    private void getFeedBackUserInterTask() {
        // Marks the resume as interesting and dials in both onNext and onError, so the call
        // happens whether or not the marking succeeds.
        addSubscription(new FeedBackUserInterestTask(FeedBackUserInterestTask.INTEREST_TYPE, vo.getBizIdOrId(), vo.resumeID)
                .exeForObservable().subscribe(new SimpleSubscriber<FeedBackUseInterestVo>() {
                    @Override
                    public void onNext(FeedBackUseInterestVo vo) {
                        if (vo != null) {
                            // Local state and buttons are updated only when the server echoes the
                            // interest type back; any other reply leaves them as they were but
                            // still dials.
                            if (vo.feedbacktype == FeedBackUserInterestTask.INTEREST_TYPE) {
                                JobResumeDetailFragment.this.vo.feedbacktype = vo.feedbacktype;
                                // The mark and the menu are refreshed only once the feedback state
                                // has been loaded; vo.feedbacktype is updated either way.
                                if (mResumeFeedbackStateVo != null) {
                                    mResumeFeedbackStateVo.feedbackType = vo.feedbacktype;
                                    updateBottomFeedbackLayout(mResumeFeedbackStateVo);
                                    updateMenuView(mResumeFeedbackStateVo.feedbackType);
                                }
                                Logger.d(TAG, "FeedBackUserInterestTask.getBtnData");
                                getBtnData();
                            }
                        }
                        doCall();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        doCall();
                    }
                }));
    }

    /**
     * 发起邀约
     */
    private void doInvite() {
        // Needs the host activity to be an RxActivity because of the cast. The action receives the
        // position, vo and the value 103, and reports back through inviteListener.
        InviteResumeNextAction inviteNextAction = new InviteResumeNextAction((RxActivity) getIMActivity(), position, vo, 103);
        inviteNextAction.setTopFrom(from);
        inviteNextAction.setOnInviteListener(inviteListener);
        execNewAction(inviteNextAction);//推简历
    }

    /**
     * Ignores clicks until the feedback state has loaded and ignores the state that is already
     * set. State 3 opens the reason popup when one exists; any other state is submitted with
     * reason -1.
     */
    private ResumeDetailBottomMenuView.OnMenuItemListener mOnMenuItemListener = new ResumeDetailBottomMenuView.OnMenuItemListener() {
        @Override
        public void onItemClick(int state) {
            ZCMTrace.trace(pageInfo(), "zcm_resume_detail_select_state_click", String.valueOf(state));
            if (mResumeFeedbackStateVo != null) {
                if (mResumeFeedbackStateVo.feedbackType != state) {
                    if (state == 3 && mMismatchReasonView != null) {
                        mMismatchReasonView.showOnAnchor(mTabBottomLayout, 1, 0);
                        mBackgroundView.setVisibility(View.VISIBLE);
                    } else {
                        updateResumeFeedback(state, -1);
                    }
                }
            }
        }
    };


    /**
     * Tells the reason popup's dismiss handler whether it closed without a reason being chosen.
     * Choosing a reason sets it to false first, so the dismiss does not submit a second time; it
     * is then reset to true for the next showing.
     */
    boolean isTouchOutside = true;
    private PopupWindow.OnDismissListener mOnReasonDismissListener = new PopupWindow.OnDismissListener() {
        @Override
        public void onDismiss() {
            // Closing the popup without choosing a reason still submits state 3, with reason -1.
            if (isTouchOutside) { // 点击了外部
                updateResumeFeedback(3, -1);
            }
            isTouchOutside = true;
            mBackgroundView.setVisibility(View.GONE);
        }
    };

    private ResumeDetailMismatchReasonView.OnItemListener mOnReasonItemListener = new ResumeDetailMismatchReasonView.OnItemListener() {
        @Override
        public void onItemClick(int reasonCode) {
            // Cleared before the submit so the dismiss that follows the choice does not submit
            // again.
            isTouchOutside = false;
            ZCMTrace.trace(pageInfo(), "zcm_resume_detail_improper_reason_click", String.valueOf(reasonCode), UserHelper.getUid());
            updateResumeFeedback(3, reasonCode);
        }
    };

    /**
     * 显示底部菜单
     */
    private void showBottomMenu() {
        // Same lazy construction as in updateBottomFeedbackLayout; the overlay is shown along with
        // the menu and hidden when the menu is dismissed.
        if (mResumeDetailBottomMenuView == null) {
            mResumeDetailBottomMenuView = new ResumeDetailBottomMenuView(mActivity);
            mResumeDetailBottomMenuView.setOnMenuItemListener(mOnMenuItemListener);
            mResumeDetailBottomMenuView.setOnDismissListener(() -> mBackgroundView.setVisibility(View.GONE));
        }

        mResumeDetailBottomMenuView.showOnAnchor(mTabBottomLayout, 1, 0);
        mBackgroundView.setVisibility(View.VISIBLE);
    }

    /**
     * pageType wins when it is set. Otherwise fromReport is mapped in two steps: for example,
     * "10801" becomes "delivery" and then "manage-delivery-detail", "10802" ends as
     * "manage-download-detail", "123" as "zcm-im", and anything else or empty as "-".
     */
    private String getPageType() {
        if (!TextUtils.isEmpty(pageType)) {
            return pageType;
        }
        if (TextUtils.isEmpty(fromReport)) {
            return "-";
        }

        String page;
        switch (fromReport) {
            case "10801":
                page = "delivery";
                break;
            case "10802":
                page = "download";
                break;
            case "123":
                page = "im";
                break;
            default:
                page = "-";
        }

        switch (page) {
            case "download":
                page = "manage-download-detail";
                break;
            case "delivery":
                page = "manage-delivery-detail";
                break;
            case "im":
                page = "zcm-im";
                break;
            default:
                page = "-";
        }
        return page;
    }

    /**
     * Maps getFromType to a trace label: 2 gives "delivery", 3 gives "download", and 4 gives "-".
     * It reads vo without a null check.
     */
    private String getResumeFrom() {
        String from;
        switch (getFromType(vo)) {
            case 2:
                from = "delivery";
                break;
            case 3:
                from = "download";
                break;
            default:
                from = "-";
        }
        return from;
    }

    /**
     * Types 2, 7 and 8 are checked first and give 2, so type 7 with a phone still gives 2.
     * Otherwise, type 1 or any known phone gives 3, and everything else gives 4. For example, type
     * 5 with a phone gives 3, and without one gives 4.
     */
    private int getFromType(JobResumeListItemVo vo) {
        int fromType;
        if (vo.type == 2 || vo.type == 7 || vo.type == 8) {
            fromType = 2;
        } else if (vo.type == 1 || !TextUtils.isEmpty(vo.phone)) {
            fromType = 3;
        } else {
            fromType = 4;
        }
        return fromType;
    }

    /**
     * 底部功能埋点
     */
    private void bottomReportLogData() {
        // Passes the code 10010 to the environment check before the two click traces, which share
        // the same resume parameters.
        EnvReport.checkAndReport(getContext(), 10010);

        if (vo != null) {
            ZCMTrace.traceMap(pageInfo(), "bjob_zxqzz_jlxq_yy_click", vo.resumeID, vo.applyjobid + "", vo.ruserId, getBuriedMap(vo));
            ZCMTrace.traceMap(pageInfo(), "bjob_zxgt_resumeDetail_click", vo.resumeID, vo.applyjobid + "", vo.ruserId, getBuriedMap(vo));
        }
    }


    private void doBackgroundSearch() {
        if (mJobBackgroundSearchVo == null) {
            return;
        }
        ZCMTrace.trace(pageInfo(), "job_resume_detail_bs_click");
        // Does nothing more when the data has no jump URL; otherwise it opens that URL in the
        // common web view activity.
        if (!TextUtils.isEmpty(mJobBackgroundSearchVo.jumpUrl)) {
            CommonWebViewActivity.startActivity(mActivity, mJobBackgroundSearchVo.jumpUrl);
        }
    }

    private void showForbidChatLineDialog() {
        // Used by invite when the remain data forbids chat; the dialog's single button only
        // acknowledges.
        IMAlert.initializeAlert(getIMActivity(), null,
                "该用户不支持此功能，可以电话沟通哦~", "我知道了", null, null,
                new IMAlertClickListener(true, null));
    }

    private void getInviteIsGuideAuth() {
        if (getIMActivity() == null) {
            return;
        }
        // Passes 13 to the auth-guide check. When no guide is shown, the hidden web view is
        // revealed and loads the resume page; its page-finished handler then runs the download
        // script. When a guide is shown, or the check fails, nothing more happens here.
        JobAuthGuide.getIsAuthGuideDialog((RxActivity) getIMActivity(), 13, new JobAuthGuideShowListener() {
            @Override
            public void showJobAuthGuide(JobGuideAuthVo vo, boolean isShow) {
                if (!isShow) {
                    if (resumeDownloadWebView == null) {
                        return;
                    }
                    resumeDownloadWebView.setVisibility(View.VISIBLE);
                    // The page is addressed by the resume id and the applied job id taken from vo
                    // at the moment the answer arrives.
                    String url = "https://resume.example/zcm/resumemask?id=" + JobResumeDetailFragment.this.vo.resumeID + "&infoId=" + JobResumeDetailFragment.this.vo.applyjobid;
                    resumeDownloadWebView.loadUrl(url);
                }
            }

            @Override
            public void showError() {

            }
        });
    }


    private InviteResumeNextAction.OnGuideInviteListener inviteListener = new InviteResumeNextAction.OnGuideInviteListener() {
        @Override
        public void onInviteSuccess(JSONObject resultObj) {
            ((RxActivity) getIMActivity()).setOnBusy(false);
            JobRequestInviteResultVo inviteResultVo = JobRequestInviteResultVo.parse(resultObj);

            // The broadcast returns to this fragment's own onCreate subscription, which updates
            // vo.isInvited and reloads the buttons, and it also reaches any other subscriber of
            // this event key.
            PositionEvent event = new PositionEvent<JobRequestInviteResultVo>("resume_detial_update", position, inviteResultVo);
            RxBus.getInstance().postEvent(event);

            // A resume that is already downloaded goes straight to chat and closes the activity;
            // otherwise the recommended resumes are fetched for the push screens.
            if (vo.isDownloadResume) {
                int fromType = getFromType(vo);
                FriendInfo friendInfo = new FriendInfo();
                friendInfo.setFriendEB(vo.ruserId);
                friendInfo.setSessionInfo(vo.sessionInfo);
                friendInfo.setFriendName(vo.name);
                friendInfo.setFriendIcon(vo.portraitUrl);
                friendInfo.setSource(getSource());
                friendInfo.setFromType(fromType);
                // Time-based key sent with the chat bundle under param_request_seri.
                String requstSeri = "requst_" + System.currentTimeMillis();

                Bundle bundle = new Bundle();
                bundle.putString("param_request_seri", requstSeri);
                IMChatHelper.openChat(getIMActivity(), friendInfo, bundle);
                // For from 1022 or 1005, the activity reports RESULT_OK before finishing.
                if (from == 1022 || from == 1005) {
                    getIMActivity().setResult(Activity.RESULT_OK);
                }
                getIMActivity().finish();
            } else {
                getRecommendResumeData(JobPushResumeVo.parse(resultObj));
            }

            /**
             * 邀约红包
             */
            JobInviteSuccessHelper.showInviteSuccess(getIMActivity(), inviteResultVo.getJobGuideInviteRankVo());

            // These steps run in both branches, including after finish() has been called, because
            // finish does not stop the method.
            isInviteSuccess(inviteResultVo);
            normalInviteResult(inviteResultVo);

            Logger.d(TAG, "onInviteSuccess.getBtnData");
            // A final reload of the buttons, in addition to the one the broadcast above triggers.
            getBtnData();
        }

        @Override
        public void onInviteError() {

        }


        /**
         * 邀约成功：更新统计信息，消除本地推荐
         *
         * @param inviteResultVo 成功后返回的vo
         */
        private void isInviteSuccess(JobRequestInviteResultVo inviteResultVo) {
            //发送邀约相关事件
            sendInviteEvent(inviteResultVo);
            // Traces the success with from written as a string.
            ZCMTrace.trace(pageInfo(), "zcm_invite_success", "", "from", String.valueOf(from));
        }

        /**
         * 发送邀约相关事件
         *
         * @param resultVo
         */
        private void sendInviteEvent(JobRequestInviteResultVo resultVo) {
            // For from 1015, the result is marked as invited and given the ruserId, the cached
            // interest item is updated and EVENT_INTERESTME is posted. Every caller also gets a
            // delete notification keyed by ruserId, so from 1015 can post two delete
            // notifications, one keyed by createTime and one keyed by ruserId.
            Logger.d("sendInviteEvent:" + resultVo);
            if (from == 1015) {
                resultVo.isinvited = 1;
                resultVo.setRuserid(vo.ruserId);
                if (!TextUtils.isEmpty(vo.inviteDataKey)) {
                    // The cache entry is read by inviteDataKey and may already be gone, in which
                    // case only the events below are posted.
                    JobInterestMeVo meVo = (JobInterestMeVo) WeakCache.get(vo.inviteDataKey);
                    if (meVo != null) {
                        meVo.isinvited = 1;
                        if (meVo.getJobInviteOrderVo() != null) {
                            meVo.getJobInviteOrderVo().setIsdate(1);
                            SimpleEvent event = new SimpleEvent<String>("invite_scuess_delete_data_notify", vo.createTime + "");
                            RxBus.getInstance().postEvent(event);
                        }
                    }
                }
                SimpleEvent event = new SimpleEvent<JobRequestInviteResultVo>(EVENT_INTERESTME, resultVo);
                RxBus.getInstance().postEvent(event);
            }
            SimpleEvent event1 = new SimpleEvent<String>("invite_scuess_delete_data_notify", vo.ruserId);
            RxBus.getInstance().postEvent(event1);
        }


        /**
         * 普通邀约后的处理
         */
        private void normalInviteResult(JobRequestInviteResultVo resultVo) {
            // The trace fires before the null check, so it is sent even without a result.
            ZCMTrace.trace(pageInfo(), "bjob_invite_catmoney_success_show");
            if (resultVo == null) {
                return;
            }
            // A non-empty operations id takes the red-package path: the invite list and card
            // refresh, and a toast that, when tapped, opens the operations URL if it is http or
            // https. Otherwise the first-invite flag is set and the success text is shown.
            if (!TextUtils.isEmpty(resultVo.getOperationsid())) {
                //刷新邀约列表和职位卡片
                RxBus.getInstance().postEmptyEvent("refresh_invite_list_and_card_data");
                IMNotToast.makeText(App.getApp(), getResources().getString(R.string.invite_red_package), getResources().getString(R.string.invite_red_package_msg), 4353)
                        .setToastClickListener((view, args) -> {
                            if (!TextUtils.isEmpty(resultVo.getOperationsurl()) && StringUtils.isHttpOrHttpsUrl(resultVo.getOperationsurl())) {
                                CommonWebViewActivity.startActivity(getIMActivity(), "活动有礼", resultVo.getOperationsurl());
                            }
                        }).show();
            } else {//普通邀约成功
                if (InviteAction.isFirstInvite()) {
                    InviteAction.setHasInvite();
                }
                // Joins title and content with a full-width comma; for example, title "A" and
                // content "B" show "A，B", and an empty content shows just "A".
                String bin = resultVo.title;
                if (!TextUtils.isEmpty(resultVo.content)) {
                    bin += "，" + resultVo.content;
                }
                if (!TextUtils.isEmpty(bin)) {
                    IMCustomToast.showSuccess(getIMActivity(), bin);
                }
            }
        }

        /**
         * 推荐简历数据
         */
        private void getRecommendResumeData(JobPushResumeVo vo) {
            // Needs both the page's resume and a host activity. The request uses the resume id,
            // the applied job id and the tag zcm_singleinvite.
            if (JobResumeDetailFragment.this.vo == null || getIMActivity() == null) {
                return;
            }
            InviteRecommendResumeTask inviteRecommendResumeTask = new InviteRecommendResumeTask(JobResumeDetailFragment.this.vo.resumeID, JobResumeDetailFragment.this.vo.applyjobid, "zcm_singleinvite");
            inviteRecommendResumeTask.exeForObservable().subscribe(new SimpleSubscriber<InviteRecommendResumeVo>() {
                @Override
                public void onNext(InviteRecommendResumeVo vo1) {
                    // The vo here is the push result parameter, not the page's resume. The push
                    // screen opens only after the font download completes, whatever its outcome.
                    // A failed request opens it at once.
                    vo.otherdatas = vo1.otherdatas;
                    vo.exposureLog = vo1.exposureLog;
                    Docker.getGlobalVisitor().getFontManager().downloadFont(vo1.fontData, new IFontManager.IFontDownloadCallback() {
                        @Override
                        public void onFontDownloadCompleted(boolean isSuccess) {
                            handlePushResume(vo);
                            InviteResumeNextAction.handlePushResumeSuccess();
                        }
                    });
                }

                @Override
                public void onError(Throwable e) {
                    // A failed request still opens the push screens, using the push result without
                    // the recommended data.
                    handlePushResume(vo);
                    InviteResumeNextAction.handlePushResumeSuccess();
                }
            });
        }

        /**
         * 成功推简历后的处理
         */
        private void handlePushResume(JobPushResumeVo resultVo) {

            // Here vo is the fragment's resume, while resultVo is the push result filled in by
            // getRecommendResumeData.
            if (vo == null || resultVo == null) {
                return;
            }

            InviteResumeNextAction.logTrace((RxActivity) getActivity(), from, "bjob_dgyy_success_tip", InviteResumeNextAction.REPORT_FROM_ALL);
            InviteResumeNextAction.logTrace((RxActivity) getActivity(), from, "resumeinvite_invitesuccess", 1);

            // The invited flag is set on the shared resume and passed to the host through the
            // action_set_vo_update callback.
            vo.isInvited = true;
            //更新缓存
            Intent intent2 = new Intent();
            intent2.putExtra("vo", vo);
            onActionCallBack("action_set_vo_update", intent2);

            // Integer.parseInt throws on non-numeric text, so when leftnum is non-empty it must be
            // a decimal integer.
            if (resultVo.otherdatas != null) {
                if (!StringUtils.isEmpty(resultVo.leftnum)) {
                    JobCache.getInstance().mInvitenum = Integer.parseInt(resultVo.leftnum);
                }
            }

            // The batch screen opens only when there are recommended resumes and invites remain.
            // For example, three resumes with leftnum "2" open it; leftnum "0" or an empty list
            // opens the success screen.
            if (resultVo.otherdatas != null && resultVo.otherdatas.size() > 0 && !StringUtils.isEmpty(resultVo.leftnum) && Integer.parseInt(resultVo.leftnum) > 0) {
                Intent intent = new Intent(getIMActivity(), JobBatchInviteActivity.class);
                intent.putExtra("needdata", resultVo);
                intent.putExtra("resumeItemVo", vo);
                intent.putExtra("topFrom", from);
                intent.putExtra("sessionInfo", vo.sessionInfo);
                getIMActivity().startActivity(intent);
            } else {
                Intent intent1 = new Intent(getIMActivity(), JobBatchInviteScuessActivity.class);
                if (!StringUtils.isEmpty(resultVo.leftnum)) {
                    // The success screen gets the remaining count, or 0 when leftnum is empty,
                    // together with the title and content.
                    intent1.putExtra("needdata", Integer.parseInt(resultVo.leftnum));
                } else {
                    intent1.putExtra("needdata", 0);
                }
                intent1.putExtra("content", resultVo.content);
                intent1.putExtra("title", resultVo.title);
                getIMActivity().startActivity(intent1);
            }

        }
    };

    private void loadUrl(String url) {
        // An empty URL clears the busy state and shows a failure toast instead of loading.
        if (StringUtils.isNullOrEmpty(url)) {
            setOnBusy(false);
            IMCustomToast.showFail(getIMActivity(), "简历url为空！");
            return;
        }

        if (mWebView == null) {
            return;
        }
        // Groups of from values add from=1 or from=2 to the URL; for example, from 1005 loads the
        // URL with from=1, and from -1 loads it unchanged.
        if (from == 1016 || from == 1005 || from == 1023) {
            mWebView.loadUrl(formatURLwithFrom(url, 1));
        } else if (from == 1004 || from == 1020 || from == 1011 || from == 1022
                || from == 1010 || from == 1015) {
            mWebView.loadUrl(formatURLwithFrom(url, 2));
        } else {
            mWebView.loadUrl(url);
        }

    }

    /**
     * Chooses the separator by checking for an existing query. For example, "a/b" with 1 gives
     * "a/b?from=1", and "a/b?x=1" with 2 gives "a/b?x=1&from=2".
     */
    private String formatURLwithFrom(String oldUrl, int newFrom) {
        if (oldUrl.indexOf("?") == -1) {
            return oldUrl + "?from=" + newFrom;
        } else {
            return oldUrl + "&from=" + newFrom;
        }
    }

    private void handleBack() {
        // The host receives action 0 and this page's position through mListener, which must be
        // set.
        Intent resultIntent = new Intent();
        resultIntent.putExtra("action", 0);
        resultIntent.putExtra("position", position);
        mListener.onFragmentCallback(resultIntent);
    }


    /**
     * Starts equal to isdownload, but is cleared only after the download success trace fires, so
     * that trace is sent at most once per fragment.
     */
    private boolean isdownloadReport;

    /**
     * 通过会话信息打开聊天页
     */
    public static void openChatFromInvite(Context context, String sessionInfo, boolean isShowHeartbeatImg, String jobheartbeatDesc) {
        // The back handler is built before the empty check, so an empty sessionInfo returns with
        // nothing registered and no chat opened.
        BaseOnChatPageEvent chatPageEvent = new BaseOnChatPageEvent() {
            @Override
            public boolean onBackClick(ChatPage fragment) {
                JobCache.getInstance().mainAcitivtySkipPath = "tanlent";
                return false;
            }
        };
        if (TextUtils.isEmpty(sessionInfo)) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putBoolean("page_ext_is_show_heartbeat_img", isShowHeartbeatImg);
        bundle.putString("page_ext_job_heartbeat_desc", jobheartbeatDesc);
        FriendInfo friendInfo = new FriendInfo.Builder().
                buildSessionInfo(sessionInfo)
                .buildFromType(4).create();
        List<OnChatPageEvent> eventList = new ArrayList<>();
        eventList.add(chatPageEvent);
        // The same time-based key registers the back handler list in EventProtocol and goes into
        // the bundle, which ties the two together; the handler sets the main page's skip path and
        // returns false.
        String requstSeri = "requst_" + System.currentTimeMillis();
        EventProtocol.INSTANCE.put(requstSeri, eventList);
        bundle.putString("param_request_seri", requstSeri);
        IMChatHelper.openChat(context, friendInfo, bundle);
    }


    public int getSource() {
        // Falls back to the IM SDK's current source when there is no resume, or when its source is
        // 0 or -1; for example, source 7 is returned as is.
        return (vo == null || vo.source == 0 || vo.source == -1) ? IMSDKMgr.getCurrentSource() : vo.source;
    }

    @Override
    public void onDestroy() {
        // Both web views are paused and then destroyed; the download web view is paused only when
        // it has an underlying WebView.
        super.onDestroy();
        if (mWebView != null) {
            mWebView.getOrignalWebView().onPause();
            mWebView.destroy();
        }
        if (resumeDownloadWebView != null) {
            WebView originWebView = resumeDownloadWebView.getOrignalWebView();
            if (originWebView != null) {
                originWebView.onPause();
            }
            resumeDownloadWebView.destroy();
        }
    }

    private void showBackgroundSearch(JobBackgroundSearchVo mJobBackgroundSearchVo) {
        // A null value hides the button but keeps any earlier data, so doBackgroundSearch can
        // still use it.
        if (mJobBackgroundSearchVo == null) {
            mBackgroundSearch.setVisibility(View.GONE);
            return;
        }
        this.mJobBackgroundSearchVo = mJobBackgroundSearchVo;
        if (mJobBackgroundSearchVo.isShow) {
            ZCMTrace.trace(pageInfo(), "job_resume_detail_bs_show");
            mBackgroundSearch.setVisibility(View.VISIBLE);
        } else {
            mBackgroundSearch.setVisibility(View.GONE);
        }
    }

    /**
     * Download success always hides the download web view. Only a result whose resumeID matches
     * this page sends the one-time success trace, reloads the feedback state without opening the
     * menu, and reloads the buttons.
     */
    private void initResumeDownEvent() {
        addSubscription(RxBus.getInstance()
                .toObservableOnMain("bjob:resumeDownSuccess")
                .subscribe(new SimpleSubscriber<Event>() {
                    @Override
                    public void onNext(Event event) {
                        super.onNext(event);
                        Logger.d(TAG, "简历下载成功js回调");
                        if (resumeDownloadWebView != null) {
                            resumeDownloadWebView.setVisibility(View.GONE);
                        }
                        if (event instanceof SimpleEvent) {
                            SimpleEvent simpleEvent = (SimpleEvent) event;
                            if (simpleEvent.getAttachObj() instanceof JobResumeListItemVo) {
                                JobResumeListItemVo vo = (JobResumeListItemVo) simpleEvent.getAttachObj();
                                // Reads this page's vo.resumeID, so vo must be set when a success
                                // event arrives.
                                if (vo != null && TextUtils.equals(JobResumeDetailFragment.this.vo.resumeID, vo.resumeID)) {
                                    if (isdownloadReport) {
                                        ZCMTrace.trace(pageInfo(), "download_tips_success");
                                        isdownloadReport = false;
                                    }
                                    getResumeFeedback(false);
                                    Logger.d(TAG, "RESUME_DOWN_SUCCESS.getBtnData");
                                    getBtnData();
                                } else {
                                    Logger.d(TAG, "下载的简历与当前页面不一致:" + vo);
                                }
                            }
                        }
                    }
                }));
        // A failure only hides the download web view; the buttons and state stay as they are.
        addSubscription(RxBus.getInstance()
                .toObservableOnMain("bjob:resumeDownFail")
                .subscribe(new SimpleSubscriber<Event>() {
                    @Override
                    public void onNext(Event event) {
                        super.onNext(event);
                        Logger.d(TAG, "简历下载失败js回调");
                        if (resumeDownloadWebView != null) {
                            resumeDownloadWebView.setVisibility(View.GONE);
                        }
                    }
                }));
    }

    private void initUserrResumeRemainEvent() {
        // Without a resume id, nothing is requested, so forbidChatLine stays false and the
        // background-search button keeps its layout state.
        if (vo == null || TextUtils.isEmpty(vo.resumeID)) {
            return;
        }
        addSubscription(submitForObservable(new GetRemainDataTask(vo.resumeID, "zcm_xiangqing"))
                .subscribe(new SimpleSubscriber<JobResumeRemainVo>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // A failed request shows the error message and leaves forbidChatLine
                        // unchanged.
                        showErrormsg(e);
                    }

                    @Override
                    public void onNext(JobResumeRemainVo resumeRemainVo) {
                        super.onNext(resumeRemainVo);
                        if (resumeRemainVo != null) {
                            //是否禁止聊天
                            forbidChatLine = resumeRemainVo.isForbidChatLine();
                            //显示背景调查
                            showBackgroundSearch(resumeRemainVo.getJobBackgroundSearchVo());
                        }
                    }
                }));
    }

    private void downloadResume() {
        // Reads vo.resumeID in the log line, so vo must be non-null. An already-downloaded resume
        // stops here; otherwise the auth-guide check decides whether the download page loads.
        Logger.td(TAG, "download:" + isdownload + " resumeID:" + vo.resumeID);
        if (vo.isDownloadResume) {
            return;
        }
        getInviteIsGuideAuth();
        ZCMTrace.trace(pageInfo(), "bjob_jlxq_chaklxfs_58_click");
    }

    @Override
    public boolean onAcitvityBackPressed() {
        // Only the fragment at the activity's current position, or one with no position, handles
        // back; it steps back inside the web view, still runs the base handler and returns true to
        // consume the key.
        if (getIMActivity() instanceof JobResumeDetailActivity) {
            int currentPosition = ((JobResumeDetailActivity) getIMActivity()).getCurPosition();
            if (position == -1 || currentPosition == position) {
                if (mWebView.canGoBack()) {
                    mWebView.goBack();
                    super.onAcitvityBackPressed();
                    return true;

                }
            }
        }

        return super.onAcitvityBackPressed();
    }

    /**
     * 启动简历顶部提示
     */
    public void startResumeToastView() {
        //显示简历红包顶部悬浮
        if (this.vo != null && !StringUtils.isEmpty(this.vo.isShow) && !JobInviteOrderVo.RESUME_RED_PACKAGE_ID.equals(this.vo.operationId)) {

            // The banner needs a resume, a non-empty isShow and an operation id other than the
            // red-package one. With those, "0" hides it, and "1" with descriptions restarts the
            // scrolling; any other value leaves its visibility as it is.
            if ("0".equals(this.vo.isShow)) {
                //隐藏文字滚动
                resumeToastView.setVisibility(View.INVISIBLE);
            }

            // The view is stopped before the new list is set and restarted after it is shown, so
            // repeated calls restart the scrolling with the current descList.
            if ("1".equals(this.vo.isShow) && this.vo.descList != null && !this.vo.descList.isEmpty()) {
                Logger.e("devuser", "descList不为空");
                //显示文字滚动
                resumeToastView.stopView();
                resumeToastView.setDate(this.vo.descList);
                resumeToastView.setVisibility(View.VISIBLE);
                resumeToastView.startView();
            }

        } else {
            //隐藏文字滚动
            resumeToastView.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * 简历状态
     */
    private void getResumeFeedback(boolean show) {
        // Loads the feedback state for vo.resumeID and vo.bizId. When show is true and
        // hasDeliverOrDownload is 1 or 2, the menu opens once the state arrives.
        if (vo == null) {
            return;
        }
        addSubscription(submitForObservable(new GetResumeFeedbackTask(vo.resumeID, vo.bizId))
                .subscribe(new SimpleSubscriber<ResumeFeedbackStateVo>() {
                    @Override
                    public void onNext(ResumeFeedbackStateVo vo) {
                        super.onNext(vo);
                        if (vo != null) {
                            mResumeFeedbackStateVo = vo;
                            // The ids are overwritten with the page's resumeID and vo.id, which is
                            // the value initEvent compares incoming broadcasts against.
                            mResumeFeedbackStateVo.resumeId = JobResumeDetailFragment.this.vo.resumeID;
                            mResumeFeedbackStateVo.bizId = JobResumeDetailFragment.this.vo.id;

                            updateBottomFeedbackLayout(mResumeFeedbackStateVo);
                            updateMenuView(mResumeFeedbackStateVo.feedbackType);
                            if (show && (mResumeFeedbackStateVo.hasDeliverOrDownload == 1 || mResumeFeedbackStateVo.hasDeliverOrDownload == 2)) {
                                showBottomMenu();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failure leaves mResumeFeedbackStateVo as it was, so the next mark
                        // click requests the state again.
                        super.onError(e);
                    }

                }));
    }

    /**
     * 修改简历状态
     *
     * @param state
     */
    private void updateResumeFeedback(final int state, int reasonCode) {
        // Nothing is sent without a resume or a loaded state, or when the requested state is
        // already set. The request runs with the busy indicator, and both outcomes clear it.
        if (vo == null || mResumeFeedbackStateVo == null || mResumeFeedbackStateVo.feedbackType == state) {
            return;
        }

        ZCMTrace.trace(pageInfo(), "zcm_resume_detail_resume_feedback_click", String.valueOf(state), UserHelper.getUid());
        addSubscription(submitForObservableWithBusy(new UpdateResumeFeedbackTask(state, mResumeFeedbackStateVo.hasDeliverOrDownload, vo.resumeID, reasonCode, vo.bizId))
                .subscribe(new SimpleSubscriber<ResumeFeedbackStateVo>() {
                    @Override
                    public void onNext(ResumeFeedbackStateVo vo) {
                        super.onNext(vo);
                        setOnBusy(false);
                        if (vo != null) {
                            if (mResumeFeedbackStateVo == null) {
                                mResumeFeedbackStateVo = new ResumeFeedbackStateVo();
                                mResumeFeedbackStateVo.hasDeliverOrDownload = 1;
                            }
                            mResumeFeedbackStateVo.resumeId = JobResumeDetailFragment.this.vo.resumeID;
                            mResumeFeedbackStateVo.bizId = JobResumeDetailFragment.this.vo.id;
                            mResumeFeedbackStateVo.feedbackType = vo.feedbackType;
                            updateBottomFeedbackLayout(mResumeFeedbackStateVo);
                            updateMenuView(mResumeFeedbackStateVo.feedbackType);
                            //发送全局事件
                            SimpleEvent e = new SimpleEvent<ResumeFeedbackStateVo>("job_resume_operate_feedback_update_state", mResumeFeedbackStateVo);
                            RxBus.getInstance().postEvent(e);

                            if (mWebView != null) {
                                // Tells the loaded page the new type through a script call; for
                                // example, type 3 runs changeBasicResult('3').
                                mWebView.loadUrl("javascript:changeBasicResult('" + mResumeFeedbackStateVo.feedbackType + "')");
                            }
                            // The thank-you toast appears only for a mismatch submitted with a
                            // chosen reason, not for a dismissal or for a popup-less reason -1.
                            if (state == 3 && reasonCode != -1) {
                                IMCustomToast.showSuccess(mActivity, "提交成功，感谢您的反馈");
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        setOnBusy(false);
                        showErrormsg(e);
                    }
                }));
    }

    /**
     * 刷新菜单视图
     *
     * @param state
     */
    private void updateMenuView(int state) {
        // Does nothing until the menu exists; once it is created, the next state change updates
        // it.
        if (mResumeDetailBottomMenuView != null) {
            mResumeDetailBottomMenuView.updateState(state);
        }
    }

    /**
     * 更新底部菜单样式
     */
    private void updateBottomFeedbackLayout(ResumeFeedbackStateVo vo) {
        // Needs a non-null state. The reason popup is built from the first state that has reasons,
        // and reason lists in later states are ignored. The mark shows the new type only when a
        // feedback button is on the bar.
        if (mResumeDetailBottomMenuView == null) {
            mResumeDetailBottomMenuView = new ResumeDetailBottomMenuView(mActivity);
            mResumeDetailBottomMenuView.setOnMenuItemListener(mOnMenuItemListener);
            mResumeDetailBottomMenuView.setOnDismissListener(() -> mBackgroundView.setVisibility(View.GONE));
        }
        if (mMismatchReasonView == null && vo.reasonList != null && vo.reasonList.size() > 0) {
            mMismatchReasonView = new ResumeDetailMismatchReasonView(mActivity);
            mMismatchReasonView.addData(vo.reasonList);
            mMismatchReasonView.setOnItemListener(mOnReasonItemListener);
            mMismatchReasonView.setOnDismissListener(mOnReasonDismissListener);
        }

        if (markHelper != null) {
            markHelper.updateFeedback(vo.feedbackType);
        }
    }


    private void initDownloadResumeWebView(View layout) {
        resumeDownloadWebView = (RichWebView) layout.findViewById(R.id.resume_download_webview);
        resumeDownloadWebView.init(getActivity());
        // Colour 0 is fully transparent; the view, its background drawable and the inner WebView
        // are all cleared so the page draws over the resume.
        resumeDownloadWebView.setBackgroundColor(0);
        Drawable background = resumeDownloadWebView.getBackground();
        if (background != null) {
            background.setAlpha(0);
        }
        WebView originWebView = resumeDownloadWebView.getOrignalWebView();
        if (originWebView != null) {
            originWebView.setBackgroundColor(0);
            originWebView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }


        resumeDownloadWebView.setWebViewClientListener(new IWebViewClient() {

            // One flag per load: cleared at page start, set on any error and read at page finish.
            boolean isError = false;

            @Override
            public void onReceivedError(WebView view,
                                        int errorCode, String description, String failingUrl) {
                isError = true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                isError = false;
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning false lets the WebView itself load every URL the page navigates to.
                return false;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // A failed load shows the error message and hides the view. A successful one
                // builds the download call from resumeID, seriesId, the series key derived from
                // from, and applyjobid, and runs it in the page.
                if (isError) {
                    showErrormsg();
                    resumeDownloadWebView.setVisibility(View.GONE);
                    Logger.d(TAG, "调用js下载逻辑页面加载失败");
                } else {
                    if (vo == null) {
                        resumeDownloadWebView.setVisibility(View.GONE);
                        return;
                    }
                    String jsscript = JSMethodUtils.generateJSCall("download", vo.resumeID, vo.seriesId, JSDownResumeUtils.detailSeriesKey(from), "" + vo.applyjobid);
                    resumeDownloadWebView.loadUrl(jsscript);
                    Logger.d(TAG, "调用js下载逻辑");
                }
            }

            @Override
            public void onPageFinishedResult(boolean isSuccess) {

            }
        });
    }

    /**
     * Returns an empty map when there is no resume. The advantages and preferences entries are
     * booleans that tell whether those lists are non-empty.
     */
    private Map<String, Object> getBuriedMap(JobResumeListItemVo vo) {
        Map<String, Object> map = new HashMap<>();
        if (vo == null) {
            return map;
        }
        map.put("ganjiShow", vo.ganjiShow);
        map.put("hasAdvantages", CollectionUtils.isNotEmpty(vo.advantages));
        map.put("letter", vo.selfEvaluation);
        map.put("hasPreferences", CollectionUtils.isNotEmpty(vo.preferences));
        map.put("cateId", vo.resumeCateId);
        map.put("recommend", vo.reason);
        map.put("userID", vo.ruserId);
        return map;
    }

    /**
     * Binds the inflated feedback mark view and handles its clicks itself, opening the menu once
     * the feedback state is known.
     */
    private class MarkHelper implements View.OnClickListener {

        //底部菜单
        private LinearLayout mFeedbackMarkLayout;
        private ImageView mFeedbackState;
        private TextView mFeedbackName;

        private ImageView mFeedbackArrow;
        private ResumeDetailBtnVo resumeDetailBtnVo;

        public MarkHelper(View view, ResumeDetailBtnParamVo param, ResumeDetailBtnVo vo) {
            this.resumeDetailBtnVo = vo;

            mFeedbackMarkLayout = (LinearLayout) view.findViewById(R.id.layout_feedback_mark);
            mFeedbackState = (ImageView) view.findViewById(R.id.iv_feedback_state);
            mFeedbackName = (TextView) view.findViewById(R.id.tv_feedback_name);
            mFeedbackArrow = (ImageView) view.findViewById(R.id.iv_feedback_arrow);

            // The arrow is always hidden. A gray style gets the gray shape and any other style the
            // other shape; the text colour is fixed and the size is 16 in TextView's default sp
            // unit.
            mFeedbackArrow.setVisibility(View.GONE);

            if (STYLE_GRAY == vo.getStyle()) {
                mFeedbackMarkLayout.setBackgroundResource(R.drawable.bg_shape_rectangle_gray);
            } else {
                mFeedbackMarkLayout.setBackgroundResource(R.drawable.bg_shape_4dff6868_white);
            }

            mFeedbackName.setTextColor(Color.parseColor("#566373"));
            mFeedbackName.setTextSize(16);

            mFeedbackMarkLayout.setOnClickListener(this);

            // The button text is shown first and replaced by the state name when the response
            // includes the parameters.
            mFeedbackName.setText(vo.getContent());

            if (param != null) {
                updateFeedback(param.getFeedbackType());
            }
        }

        void updateFeedback(int type) {
            // A positive type selects the icon and shows that type's name; 0 or a negative type
            // deselects the icon and shows the unmarked label. Both cases take the drawable from
            // the same helper.
            if (type > 0) {
                mFeedbackState.setSelected(true);
                mFeedbackState.setImageResource(JobResumeFeedbackUtils.getFeedbackTypeDrawable(type));
                mFeedbackName.setText(JobResumeFeedbackUtils.getFeedbackTypeName(type));
            } else {
                mFeedbackState.setSelected(false);
                mFeedbackState.setImageResource(JobResumeFeedbackUtils.getFeedbackTypeDrawable(type));
                mFeedbackName.setText("未标记");
            }
        }

        @Override
        public void onClick(View v) {
            WmdaAgent.onViewClick(v);
            // With no button data, the click is ignored after being recorded.
            if (resumeDetailBtnVo == null) {
                return;
            }
            // When the state has not loaded yet, it is fetched with show=true, so the menu opens
            // after loading only when hasDeliverOrDownload is 1 or 2.
            if (mResumeFeedbackStateVo == null) {
                Logger.d(TAG, "onClick,mResumeFeedbackStateVo:" + String.valueOf(mResumeFeedbackStateVo));
                getResumeFeedback(true);
                return;
            }

            // Refreshes the mark and the menu from the cached state before opening the menu, so
            // the menu shows the current selection.
            updateBottomFeedbackLayout(mResumeFeedbackStateVo);
            updateMenuView(mResumeFeedbackStateVo.feedbackType);

            ZCMTrace.trace(pageInfo(), "zcm_resume_detail_feedback_click");
            showBottomMenu();
        }
    }
}
