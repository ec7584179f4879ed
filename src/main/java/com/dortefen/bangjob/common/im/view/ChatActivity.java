/*
 * Shows one conversation with a single counterpart described by the FriendInfo passed in the
 * intent, keeping the message list inside ChatViewModel and rendering it through ChatAdapter.
 * History pages arrive through view-model LiveData, while sent, received and locally inserted
 * messages arrive through RxBus events; both paths end in the two add methods, which filter by
 * counterpart uid, layout support and local id. A settings request (loadIMSettingInfo, repeated on
 * each resume and after most user actions) drives the header, top widgets, mark state, quick
 * replies, reply checks and whether the input bar is swapped for a locked fake bar. A static weak
 * reference lets a new page finish the previous live one, and registered OnChatPageEvent listeners
 * receive lifecycle, touch, back and message-add callbacks.
 */
package com.dortefen.bangjob.common.im.view;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.alibaba.android.arouter.launcher.ARouter;
import com.common.gmacs.core.ClientManager;
import com.common.gmacs.core.ContactsManager;
import com.common.gmacs.msg.IMMessage;
import com.common.gmacs.parse.contact.UserOnlineInfo;
import com.common.gmacs.parse.message.Message;
import com.common.gmacs.parse.talk.Talk;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.dortefen.bangbang.uicomponents.IMAlert;
import com.dortefen.bangbang.uicomponents.IMImageView;
import com.dortefen.bangbang.uicomponents.IMListView;
import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangbang.uicomponents.customtoast.IMCustomToast;
import com.dortefen.bangbang.uicomponents.pulltorefresh.PullToRefreshBase;
import com.dortefen.bangbang.uicomponents.refresh.ZcmCustomHeader;
import com.dortefen.bangbang.uicomponents.utils.StatusBarHelper;
import com.dortefen.bangjob.R;
import com.dortefen.bangjob.common.im.command.ImChatLockCommand;
import com.dortefen.bangjob.common.im.conf.event.EventProtocol;
import com.dortefen.bangjob.common.im.conf.media.AudioPlayer;
import com.dortefen.bangjob.common.im.core.IMChatDataSource;
import com.dortefen.bangjob.common.im.core.IMChatMgr;
import com.dortefen.bangjob.common.im.chat.ChatHeadrMenu;
import com.dortefen.bangjob.common.im.core.IMLayoutManager;
import com.dortefen.bangjob.common.im.core.IMMessageMgr;
import com.dortefen.bangjob.common.im.core.IMSDKMgr;
import com.dortefen.bangjob.common.im.helper.IMChatHelper;
import com.dortefen.bangjob.common.im.helper.IMMsgHelper;
import com.dortefen.bangjob.common.im.helper.IMUtils;
import com.dortefen.bangjob.common.im.helper.MessageReadStatusHelper;
import com.dortefen.bangjob.common.im.interfaces.ChatListChangeCallback;
import com.dortefen.bangjob.common.im.interfaces.ChatPage;
import com.dortefen.bangjob.common.im.interfaces.IMLoginStatusListener;
import com.dortefen.bangjob.common.im.interfaces.OnChatPageEvent;
import com.dortefen.bangjob.common.im.interfaces.UIMessage;
import com.dortefen.bangjob.common.im.msg.AbstractMessage;
import com.dortefen.bangjob.common.im.msg.exchangewechat.JobBChangeWeChatHelper;
import com.dortefen.bangjob.common.im.msg.minicard.action.DynamicActionDispatcher;
import com.dortefen.bangjob.common.im.msg.minicard.action.IDynamicActionDispatcher;
import com.dortefen.bangjob.common.im.msg.recall.RecallEditMessage;
import com.dortefen.bangjob.common.im.msg.suitable.SuitableGen;
import com.dortefen.bangjob.common.im.msg.superJobInvite.SuperJobInviteViewGen;
import com.dortefen.bangjob.common.im.msg.tip.IMTipUtils;
import com.dortefen.bangjob.common.im.operation.ExpressOperationRepository;
import com.dortefen.bangjob.common.im.refer.IMReferHelper;
import com.dortefen.bangjob.common.im.reply.ExpressReplyRepository;
import com.dortefen.bangjob.common.im.userinfo.IMUserInfoPool;
import com.dortefen.bangjob.common.im.userinfo.IMUserPositionRepository;
import com.dortefen.bangjob.common.im.userinfo.IMUserToken;
import com.dortefen.bangjob.common.im.userinfo.SetSJInviteCardStatueTask;
import com.dortefen.bangjob.common.im.utils.CommTools;
import com.dortefen.bangjob.common.im.utils.IMLog;
import com.dortefen.bangjob.common.im.utils.IMTrace;
import com.dortefen.bangjob.common.im.view.inputbar.ChatInputBar;
import com.dortefen.bangjob.common.im.view.inputbar.FakeInputBar;
import com.dortefen.bangjob.common.im.view.inputbar.InputOptBar;
import com.dortefen.bangjob.common.im.view.task.IMStatusMarkTask;
import com.dortefen.bangjob.common.im.vo.ChatOtherUserInfoBean;
import com.dortefen.bangjob.common.im.vo.IMChatBean;
import com.dortefen.bangjob.common.im.vo.IMStatusMarkResult;
import com.dortefen.bangjob.common.im.vo.ImComSessionInfoVo;
import com.dortefen.bangjob.common.im.vo.QuestionVo;
import com.dortefen.bangjob.common.im.vo.QuickReplyResponseVo;
import com.dortefen.bangjob.common.im.vo.SJInviteCardStatueVo;
import com.dortefen.bangjob.common.model.orm.IMUserInfo;
import com.dortefen.bangjob.job.activity.JobChatResumeVo;
import com.dortefen.bangjob.job.activity.JobInterDetailActivity;
import com.dortefen.bangjob.job.dialog.ChatUserStateLabelDialog;
import com.dortefen.bangjob.job.dialog.JobBottomDialog;
import com.dortefen.bangjob.job.dialog.JobHeartbeatDialog;
import com.dortefen.bangjob.job.helper.SAMonitorHelper;
import com.dortefen.bangjob.job.model.vo.DynamicVo;
import com.dortefen.bangjob.job.model.vo.JobInterTipsVo;
import com.dortefen.bangjob.job.model.vo.RecommondReplyVo;
import com.dortefen.bangjob.job.model.vo.ResumeFeedbackStateVo;
import com.dortefen.bangjob.job.proxy.GetIDynamicTask;
import com.dortefen.bangjob.job.proxy.GetInterTipsTask;
import com.dortefen.bangjob.job.publish.NumberPublishHelper;
import com.dortefen.bangjob.job.widgets.ChatMarkUnfitMenuView;
import com.dortefen.bangjob.job.widgets.ChatTopWidgets;
import com.dortefen.bangjob.job.widgets.ChatUnfitReasonMenuView;
import com.dortefen.client.core.logger.core.Logger;
import com.dortefen.client.core.rx.fun.subscriber.SimpleSubscriber;
import com.dortefen.client.core.rx.module.bus.RxBus;
import com.dortefen.client.core.rx.module.bus.event.Event;
import com.dortefen.client.core.rx.module.bus.event.MultiEvent;
import com.dortefen.client.core.rx.module.bus.event.SimpleEvent;
import com.dortefen.client.core.rx.task.ErrorResult;
import com.dortefen.client.core.utils.AndroidUtil;
import com.dortefen.client.core.utils.JsonUtils;
import com.dortefen.client.core.utils.NetworkDetection;
import com.dortefen.client.core.utils.StringUtils;
import com.dortefen.client.core.xmpermission.OnPermission;
import com.dortefen.client.core.xmpermission.PermissionState;
import com.dortefen.client.framework.base.RxActivity;
import com.dortefen.client.framework.base.ViewModelHelper;
import com.dortefen.client.framework.component.trace.ZCMTrace;
import com.dortefen.client.framework.constant.JobCache;
import com.dortefen.client.framework.dialogctr.OverflowCtr;
import com.dortefen.client.framework.docker.Docker;
import com.dortefen.client.framework.jump.router.core.ZPRouter;
import com.dortefen.client.framework.protoconfig.common.interfaces.OnlineNotificationHandler;
import com.dortefen.client.framework.protoconfig.module.gjjob.vo.FriendInfo;
import com.dortefen.client.framework.protoconfig.module.gjjob.vo.IMReferStructureHelper;
import com.dortefen.client.framework.protoconfig.module.jobresume.vo.JobResumeListItemVo;
import com.dortefen.client.framework.protoconfig.module.router.RouterSourceType;
import com.dortefen.client.framework.rx.retrofit.ErrorResultHelper;
import com.dortefen.client.framework.user.UserComponent;
import com.dortefen.client.framework.user.UserHelper;
import com.dortefen.client.framework.user.login.wuba.view.PPUInvalidDialog;
import com.dortefen.client.framework.util.realexp.PageDefine;
import com.dortefen.client.framework.utils.CollectionUtils;
import com.dortefen.client.framework.utils.PermissionAllowDialog;
import com.dortefen.client.framework.utils.ZCMPermissionTextUtils;
import com.dortefen.client.framework.utils.ZCMPermissions;
import com.dortefen.client.framework.zlog.page.PageInfo;
import com.dortefen.hrg.clickcheck.ClickEventType;
import com.dortefen.hrg.clickcheck.view.ClickEventCaptureView;
import com.dortefen.hrg.dialogctr.ZpDialogCtr;
import com.dortefen.hrg.lbscheck.LBSChecker;
import com.dortefen.hrg.minicard.XMINICard;
import com.dortefen.hrg.minicard.beans.DynamicActionParams;
import com.dortefen.hrg.minicard.render.IMINICardRenderEngine;
import com.dortefen.hrg.realexp.PageRealExpCalculator;
import com.dortefen.hrg.sam.ScreenAnomalyMonitor;
import com.dortefen.hrg.sam.interfaces.IScreenAnomalyAction;
import com.dortefen.hrg.sam.interfaces.IViewScreenAnomalyMonitor;
import com.dortefen.hrg.zpb.zrequest.bean.IBaseResponse;
import com.dortefen.jobb.position.share.TraceMapJsonUtil;
import com.dortefen.wmda.autobury.WmdaAgent;
import com.dortefen.zp.tracecontrol.base.BaseObserver;
import com.dortefen.zpb.platform.api.toast.ZPToast;
import com.dortefen.zpb.resume.common.view.dialog.ChatUnFitSetGuideDialog;
import com.dortefen.zpb.resume.deliver.bean.DeliverResumeReceivingBean;
import com.dortefen.zpb.resume.deliver.bean.ZpbResumeReceivingBean;
import com.dortefen.zpb.resume.deliver.task.ReceivingResumeTask;
import com.dortefen.zpb.resume.helper.JobBEncryptCallForCallListManager;
import com.dortefen.zpb.resume.helper.mark.MarkGroupInfo;
import com.dortefen.zpb.resume.helper.mark.MarkHelper;
import com.dortefen.zpb.resume.helper.mark.MarkPageSource;
import com.dortefen.zpb.resume.util.ZpbResumeJsonUtils;
import com.dortefen.zpb.settle.in.util.NetUtils;

import io.reactivex.functions.Consumer;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;

/**
 * Acts as the ChatPage host that message views and helpers call back into, as the
 * ChatListChangeCallback registered with IMChatMgr, and as the screen-anomaly target whose monitor
 * is built in the constructor.
 */
public class ChatActivity extends RxActivity
        implements ChatPage, View.OnClickListener, IViewScreenAnomalyMonitor, ChatListChangeCallback, PullToRefreshBase.OnRefreshListener2, OnlineNotificationHandler {

    private static final String TAG = "ChatActivity";

    /**
     * Points at the most recently created page; checkSingleInstance replaces it on every creation
     * and cleanInstance clears it only while it still refers to the page being destroyed, so an
     * older page's onDestroy cannot drop a newer page.
     */
    public static WeakReference<ChatActivity> reference;
    ChatUserStateLabelDialog chatUserStateLabelDialog;
    /**
     * Key inside the PARAM_REQUEST_EXT_DATA bundle; its string is copied to imPreExtend in
     * onCreate and later sent with every settings request.
     */
    public static final String PAGE_EXT_IM_PRE_EXTEND = "page_ext_imPreExtend";

    /**
     * Log tag shared by every trace of how refer and session info were obtained for this
     * conversation.
     */
    public static final String RECORD_REFER_LINK = "record_refer_link";
    /**
     * When this flag in the extra bundle is true, onCreate opens a JobHeartbeatDialog with the
     * text stored under PAGE_EXT_JOB_HEARTBEAT_DESC.
     */
    public static final String PAGE_EXT_IS_SHOW_HEARTBEAT_IMG = "page_ext_is_show_heartbeat_img";
    public static final String PAGE_EXT_JOB_HEARTBEAT_DESC = "page_ext_job_heartbeat_desc";

    /**
     * Page-exposure session created in onCreate and reported on resume and stop; being static, a
     * newer page overwrites it.
     */
    public static String session;

    /**
     * Required serializable extra: without it, or when its uid is empty, onCreate finishes the
     * page before any layout is built.
     */
    public static final String PARAM_FRIEND_INFO = "param_friend_info";
    /**
     * Integer extra holding a layout resource; initPromptView only inflates it into the top prompt
     * area when it is greater than zero.
     */
    public
    static final String PARAM_REQUEST_PROMPT = "param_request_prompt";
    /**
     * Key handed to EventProtocol.takeEventList to fetch OnChatPageEvent listeners prepared by the
     * caller.
     */
    public static final String PARAM_REQUEST_SERI = "param_request_seri";

    /**
     * Bundle extra read in onCreate for the heartbeat dialog and the imPreExtend value.
     */
    public static final String PARAM_REQUEST_EXT_DATA = "param_request_ext_data";

    /**
     * Returns false when no page has been registered; otherwise asks AndroidUtil.isActive about
     * the referent, which may already have been collected.
     */
    public static boolean hasInstance() {
        if (null == reference) {
            return false;
        } else {
            return AndroidUtil.isActive(reference.get());
        }
    }

    /**
     * Lazily fetches the view model and hands it the friend and page info on first access;
     * onCreate performs the same two steps itself, so later calls just return the cached instance.
     */
    public ChatViewModel getChatViewModel() {
        if (null == chatViewModel) {
            chatViewModel = ViewModelHelper.getVM(this, ChatViewModel.class);
            chatViewModel.setFriendInfo(mFriendInfo, pageInfo());
        }
        return chatViewModel;
    }

    /**
     * Finishes the previously registered page if it is still active, then records this one, so
     * opening a second conversation closes the first.
     */
    private static synchronized void checkSingleInstance(ChatActivity activity) {//尽量同一个吧
        if (null != reference) {
            ChatActivity ins = reference.get();
            if (AndroidUtil.isActive(ins)) {
                ins.finish();
            }
        }

        reference = new WeakReference<>(activity);
    }

    /**
     * Clears the static reference only when it still names the given page.
     */
    private static synchronized void cleanInstance(ChatActivity activity) {
        // no need to clean
        if (null == reference) {
            return;
        }
        ChatActivity ins = reference.get();
        if (ins == activity) {
            reference = null;
        }
    }

    private LinearLayout mChatContentArea;
    private LinearLayout mTopPromptLayout;
    private ZcmCustomHeader mCustomHeader;
    private SmartRefreshLayout mSmartRefreshLayout;
    private IMListView mMsgListView;

    private ChatViewModel chatViewModel;

    /**
     * Floating counter of messages that arrived while the user was scrolled away from the bottom;
     * tapping it jumps to the newest message.
     */
    private IMTextView mBubbleView;
    /**
     * Set by the list scroll listener when more than five rows lie below the visible window;
     * receiveNewMsg then counts into the bubble instead of scrolling.
     */
    private boolean isShouldShowBubbleView = false;
    /**
     * Number shown in the bubble; reset to zero whenever the list reaches the bottom or
     * moveToLastItem runs.
     */
    private int bubbleNum = 0;

    private ChatTopWidgets mTopViews;
    private ChatAdapter mChatAdapter = null;
    private HeadBarHolder mHeadBarHolder;
    /**
     * Counterpart description shared across the page; name, icon, refer and sessionInfo are filled
     * in or rewritten as cached user info, messages and settings arrive.
     */
    FriendInfo mFriendInfo;
    /**
     * Last settings result; stays null until the first successful loadIMSettingInfo, so every
     * reader checks for null first.
     */
    private JobInterTipsVo mImSettingInfo;
    private LayoutInflater mLayoutInflater;

    private ChatMarkUnfitMenuView mMarkUnfitMenuView;
    /**
     * Resume tied to this chat; its bizId decides which feedback-update events apply to this page.
     */
    JobChatResumeVo mJobChatResumeVo;
    /**
     * Callback supplied by requestDynamicSuitAction; it is told the outcome of unfit marking, and
     * whether it is null also picks the number passed to the reason menu.
     */
    private SuitableGen.DisAgreeCallBack mDisAgreeCallBack;
    /**
     * Non-null while the WeChat guide dialog is showing; the dismiss listener resets it so a later
     * settings result can show the dialog again.
     */
    private JobBottomDialog mWxGuidePop;
    private PPUInvalidDialog ppuInvalidDialog;
    /**
     * Main-thread handler used to deliver IM SDK callbacks to views and to schedule checkRunnable.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());
    private LinearLayout mBottomLayout;
    /**
     * Guess-reply card shown above the input bar; its visibility is coordinated with the
     * voice-call card and the option bar.
     */
    private LinearLayout mGuessBottomLayout;
    private TextView guessContent;
    private View guessEdit;
    private View guessClose;
    /**
     * Quick-reply data from the latest settings result, filtered by setQuickReplyLogic before it
     * is stored per friend.
     */
    private QuickReplyResponseVo quickReplyResponseVo;
    private IMTipUtils imTipUtils = new IMTipUtils();
    private IDynamicActionDispatcher actionDispatcher;
    private ScreenAnomalyMonitor screenAnomalyMonitor;
    /**
     * Derived from the talk by IMUtils.isNewHelloConv and applied to the position widget at the
     * end of updateTopViews.
     */
    private boolean isNewHelloConv;

    /**
     * Online voice-call prompt; several show/hide helpers read its visibility to decide whether
     * the option bar or other cards may appear.
     */
    private LinearLayout mVoiceCallLayout;
    private IMImageView voiceCallCloseBtn;
    private IMTextView voiceCallBtn;

    private Bundle pageExtData;

    /**
     * The monitor is created in the constructor, before onCreate, so getMonitorAction has a value
     * from the first moment the page exists.
     */
    public ChatActivity() {
        screenAnomalyMonitor = ScreenAnomalyMonitor.create("msg_detail_page", this);
    }

    /**
     * Wrapper whose proxy switchBarUI swaps between the real InputOptBar and the locked
     * FakeInputBar; calls made on it reach whichever proxy is current.
     */
    private final ChatInputBar mInputOptBar = new ChatInputBar();
    /**
     * Decides which messages this page can render; both add methods drop messages it does not
     * contain.
     */
    private IMLayoutManager layoutManager = new IMLayoutManager();

    /**
     * Mini-card render engine, built on first request by getMINICardRenderEngine and released in
     * onDestroy.
     */
    private IMINICardRenderEngine engine;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarHelper.setBackgroundColor(this, Color.WHITE);
        StatusBarHelper.setTextAndIconDark(this);

        // Runs before the intent is validated, so even a page that finishes at once for bad input
        // has already closed the previous chat page.
        checkSingleInstance(this);
        mFriendInfo = (FriendInfo) getIntent().getSerializableExtra(PARAM_FRIEND_INFO);
        // Returning right after finish skips all view setup; lifecycle methods that follow
        // onCreate must therefore cope with views that were never created.
        if (null == mFriendInfo) {
            IMLog.log("[ChatActivity.initFriendInfo] mFriendInfo == null ");
            finish();
            return;
        }
        // Page-exposure timing starts here and is resumed in onResume and broken in onStop.
        session = PageDefine.chat_detail_page.createSession(this);
        PageRealExpCalculator.pageCreate(session);
        // The view model needs the friend info before any history or settings request is made
        // through it.
        chatViewModel = ViewModelHelper.getVM(this, ChatViewModel.class);
        chatViewModel.setFriendInfo(mFriendInfo, pageInfo());

        if (actionDispatcher == null) {
            actionDispatcher = new DynamicActionDispatcher(this, null, null);
        }

        // An empty counterpart uid ends the page, since message filtering, blocking and all
        // requests depend on it.
        if (CommTools.isUidEmpty(mFriendInfo.getFriendMB())) {
            IMLog.log("[ChatActivity.initFriendInfo] friendUid is ERROR ");
            finish();
            return;
        }
        IMLog.logD(RECORD_REFER_LINK, "Record ChatActivity onCreate;current friendId is:" + mFriendInfo.getFriendMB() + "current refer is:" + mFriendInfo.getRefer() + " current sessionInfo is:" + mFriendInfo.sessionInfo);
        IMTrace.trace(pageInfo(), "zcm_chat_show", String.valueOf(mFriendInfo.getSource()));

        // Optional extras for the heartbeat dialog and imPreExtend, read further down.
        pageExtData = getIntent().getBundleExtra(PARAM_REQUEST_EXT_DATA);

        // Applies cached name and icon before the header is built, so initHeadBar shows them.
        updateUserInfo();

        // Wraps the inflated chat layout in a click-capture view tagged with the chat-page click
        // type.
        setContentView(ClickEventCaptureView.Companion.generateWrapperView(this, getLayoutInflater().inflate(com.dortefen.bangjob.R.layout.im_activity_chat, null), ClickEventType.CHAT_PAGE.getType(), ""));

        // The header holder needs mFriendInfo, which is why it is built only after validation.
        mHeadBarHolder = new HeadBarHolder(findViewById(R.id.im_chat_head_container));
        mHeadBarHolder.initHeadBar();

        // initView must come first: it creates the adapter over the view model's list, and the
        // observers attached in initDataAndEvent call add, which notifies that adapter.
        initView();
        initDataAndEvent();
        if (pageExtData != null) {
            if (pageExtData.getBoolean(PAGE_EXT_IS_SHOW_HEARTBEAT_IMG, false)) {
                String desc = pageExtData.getString(PAGE_EXT_JOB_HEARTBEAT_DESC);
                JobHeartbeatDialog dialog = new JobHeartbeatDialog(this, desc);
                dialog.show();
            }
            // imPreExtend is read after initDataAndEvent, which is still early enough because the
            // first settings request that uses it is made from onResume.
            imPreExtend = pageExtData.getString(PAGE_EXT_IM_PRE_EXTEND, null);
        }
        // Flags in the shared job cache that a chat page has been entered.
        JobCache.getInstance().setEnterChat(true);

        /** 隐藏输入框*/
        addSubscription(RxBus.getInstance().toObservable("ACTION_IM_CHAT_LOCK")
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<Event>() {
                    @Override
                    public void onNext(Event event) {
                        // The attached ImChatLockCommand only affects this page when its toChatId
                        // equals the counterpart uid; a locked command switches to the fake bar
                        // with its unlocking prompt, or an empty prompt when the command has no
                        // content.
                        SimpleEvent cmdReceivedEvent = (SimpleEvent) event;
                        if (cmdReceivedEvent.getAttachObj() != null &&
                                cmdReceivedEvent.getAttachObj() instanceof ImChatLockCommand) {
                            ImChatLockCommand immediateCommand = (ImChatLockCommand) cmdReceivedEvent.getAttachObj();
                            // Only the log call is wrapped; the uid comparison below runs whether
                            // or not logging threw.
                            try {
                                Logger.d(TAG, String.format("friendInfo.mb= %s, cmd.toChatId= %s",
                                        mFriendInfo.getFriendMB(), immediateCommand.toChatId));
                            } catch (Exception e) {
                                Logger.d(TAG, "mb 、 tochatid判断逻辑异常");

                            }
                            if (mFriendInfo.getFriendMB().equals(immediateCommand.toChatId)) {
                                Logger.d(TAG, "收到cmd命令，执行枷锁");
                                String prompt = immediateCommand.content == null ? "" : immediateCommand.content.unlockingPrompt;
                                switchBarUI(immediateCommand.isLock, prompt);
                            }
                        }
                    }
                }));
        // Starts the location check last, once the page is fully set up.
        lbsCheck();
    }

    /**
     * Runs LBSChecker with this page and its check number; a result that is not marked finished
     * closes the page, while errors are only printed.
     */
    private void lbsCheck() {
        addSubscription(LBSChecker.checkAndReport(this, 159)
                .subscribe(resultData -> {
                    if (!resultData.isFinish()) {
                        finish();
                    }
                }, Throwable::printStackTrace));
    }

    /**
     * Copies non-empty cached name and icon from IMUserInfoPool into mFriendInfo, then asks the
     * pool to refresh that user; the refreshed data is not read back here.
     */
    private void updateUserInfo() {
        IMUserInfo userInfo = IMUserInfoPool.INSTANCE.getUserInfo(new IMUserToken(mFriendInfo.getFriendMB(), mFriendInfo.getSource()));
        if (userInfo != null) {
            if (!TextUtils.isEmpty(userInfo.getName())) {
                mFriendInfo.setFriendName(userInfo.getName());
            }
            if (!TextUtils.isEmpty(userInfo.getIcon())) {
                mFriendInfo.setFriendIcon(userInfo.getIcon());
            }
        }
        IMUserInfoPool.INSTANCE.updateUserInfo(new IMUserToken(mFriendInfo.getFriendMB(), mFriendInfo.getSource()));
    }

    /**
     * Creates the menu on first use, syncs it with the current imFeedback once settings are
     * loaded, and anchors it on the content area.
     */
    private void showUnfitMenuView() {
        checkInitUnfitMenuView();

        if (null != mImSettingInfo) {
            mMarkUnfitMenuView.updateState(mImSettingInfo.imFeedback);
        }

        mMarkUnfitMenuView.showOnAnchor(mChatContentArea, 3, 0);
    }

    /**
     * The menu is built once; each item click marks that status through markStatus and records the
     * choice.
     */
    private void checkInitUnfitMenuView() {
        if (null == mMarkUnfitMenuView) {
            mMarkUnfitMenuView = new ChatMarkUnfitMenuView(ChatActivity.this);
            mMarkUnfitMenuView.setOnMenuItemListener(new ChatMarkUnfitMenuView.OnMenuItemListener() {
                @Override
                public void onItemClick(int styleId) {
                    markStatus(styleId);
                    ZCMTrace.trace(pageInfo(), "zcm_conversation_mark_handleview_click", String.valueOf(styleId), String.valueOf(mFriendInfo.getSource()));
                }
            });
        }
    }

    /**
     * Builds the state-label dialog once; its item clicks go through the same markStatus path as
     * the unfit menu, and the dialog is synced with imFeedback before showing.
     */
    private void chatUserSateLabelDialogShow() {
        if (null == chatUserStateLabelDialog) {
            chatUserStateLabelDialog = new ChatUserStateLabelDialog(pageInfo(), this, new ChatUserStateLabelDialog.OnMenuItemListener() {
                @Override
                public void onItemClick(int styleId) {
                    ZCMTrace.trace(pageInfo(), "zcm_im_voice_done_Mark-clk", String.valueOf(styleId));
                    markStatus(styleId);
                }
            });

        }

        if (null != mImSettingInfo) {
            chatUserStateLabelDialog.updateState(mImSettingInfo.imFeedback);
        }

        chatUserStateLabelDialog.show();
    }

    /**
     * Listens for a count attached to the voice-call state event and opens the state-label dialog
     * when that count is five or more, for example 5 or 7 but not 4.
     */
    private void initVoiceCallUserSateShowEvent() {
        addSubscription(RxBus.getInstance()
                .toObservable("chat_page_voice_call_user_state_dialog")
                .subscribe(new SimpleSubscriber<Event>() {
                    @Override
                    public void onNext(Event event) {
                        if (event != null && event instanceof SimpleEvent) {
                            Integer number = (Integer)((SimpleEvent) event).getAttachObj();
                            if (number >= 5) {
                                chatUserSateLabelDialogShow();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        Logger.e(e.getMessage());
                    }
                }));


    }

    /**
     * Each resume marks this friend as IMChatMgr's current chat, rechecks block status, reloads
     * settings and rechecks the overflow guide dialog.
     */
    @Override
    protected void onResume() {
        super.onResume();
        PageRealExpCalculator.pageResume(session);
        if (mFriendInfo != null) {
            IMChatMgr.INSTANCE.setCurChatFriendId(mFriendInfo.getFriendMB());
        }
        checkBlock();

        // Records a trace when no refer info id is stored for this friend.
        if (mFriendInfo != null && StringUtils.isEmpty(IMReferHelper.getReferInfoId(mFriendInfo.getFriendMB()))) {
            ZCMTrace.trace(pageInfo(), "zcm_chat_refer_infoId_null_show");
        }

        loadIMSettingInfo();

        checkShowIMGuideDialog();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registration here is paired with unregistration in onStop, so login events only reach a
        // started page.
        IMSDKMgr.getInstance().registerIMLoginStatusListener(imLoginStatusListener);
    }

    /**
     * After a successful IM login, another history page is requested if the list is still empty
     * and settings are reloaded; the other two callbacks do nothing.
     */
    private final IMLoginStatusListener imLoginStatusListener = new IMLoginStatusListener() {
        @Override
        public void onLoginBefore() {
        }

        @Override
        public void onLoginSucceed() {
            if (CollectionUtils.isEmpty(getChatViewModel().getMessageList())) {
                getChatViewModel().loadMoreHistoryMsgs();
            }
            loadIMSettingInfo();
        }

        @Override
        public void onLogout(int reason) {
        }
    };

    /**
     * Queries the blocked state through the SDK; the result is posted to the main thread and
     * counts as blocked only when code is 0 and data is 1.
     */
    private void checkBlock() {
        IMSDKMgr.isBlackedAsync(mFriendInfo.getFriendMB(), mFriendInfo.getSource(), new ContactsManager.IsBlackedCb() {
            @Override
            public void done(final int code, String msg, final int data) {
                mainHandler.post(() -> mHeadBarHolder.mChatHeadBarMenu.setBlockStatus(code == 0 && data == 1));
            }
        });
    }

    /**
     * Any registered listener returning true consumes the touch and the activity does not dispatch
     * it.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (exePageOnDispatchTouchEvent(ev)) {
            return true;
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Audio stops and IMChatMgr stops naming this friend as the current chat until the next
     * resume.
     */
    @Override
    protected void onPause() {
        super.onPause();
        AudioPlayer.INSTANCE.stop();
        IMChatMgr.INSTANCE.clearCurChatFriendId();
    }

    /**
     * Tears down in order: releases the static slot, hides the keyboard, releases the view model,
     * notifies listeners, recycles this friend's operations, unregisters the chat-list callback,
     * cancels any pending reply check and releases the dispatcher and render engine.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        cleanInstance(this);

        if (null != mInputOptBar) {
            mInputOptBar.hideSoftKeyboard();
        }

        getChatViewModel().onDestroy();
        exePageOnDestoryEvent();
        if (null != mFriendInfo) {
            ExpressOperationRepository.recycle(mFriendInfo.getFriendMB());
        }
        IMChatMgr.getInstance().unRegisterChangedChatListCallback(this);
        mainHandler.removeCallbacks(checkRunnable);
        // Clears guess-reply state so a pending check does not act after destruction.
        replySwitch = false;
        recommondReplyVo = null;

        if (actionDispatcher != null) {
            actionDispatcher.release();
        }
        if(engine != null){
            engine.release();
        }
    }

    /**
     * Unfit only once settings have loaded and report it; with no settings the page counts as not
     * unfit.
     */
    public boolean isUnfit() {
        return mImSettingInfo != null && mImSettingInfo.isUnfit();
    }

    /**
     * Back is consumed if any listener intercepts it; otherwise the default handling closes the
     * page.
     */
    @Override
    public void onBackPressed() {
        if (exePageOnBackClickEvent()) {
            return;
        }

        super.onBackPressed();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The input bar gets the result first; when it consumes it, page listeners are not told
        // about it.
        if (null != mInputOptBar && mInputOptBar.onActivityResult(this, requestCode, resultCode, data)) {
            return;
        }

        exePageOnActivityEvent(requestCode, resultCode, data);
    }


    private void initView() {
        mChatContentArea = (LinearLayout) findViewById(R.id.im_chat_content_area);
        mTopPromptLayout = (LinearLayout) findViewById(R.id.im_top_prompt_layout);
        mBubbleView = (IMTextView) findViewById(R.id.im_bubble_view);
        mBubbleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                moveToLastItem();
            }
        });
        mTopViews = (ChatTopWidgets) findViewById(R.id.im_top_views);
        mSmartRefreshLayout = findViewById(R.id.smart_refresh_layout);
        mCustomHeader = new ZcmCustomHeader(this);
        mSmartRefreshLayout.setRefreshHeader(mCustomHeader);
        mMsgListView = (IMListView) findViewById(R.id.im_msg_list_view);
        // Counts rows below the visible window: with 30 items, first visible 10 and 12 visible, 8
        // remain and bubble mode turns on; with first visible 15 only 3 remain, so the bubble
        // hides and its count resets.
        mMsgListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView absListView, int state) {
            }

            @Override
            public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItem, int totalItem) {
                int lastItem = totalItem - firstVisibleItem - visibleItem;
                if (lastItem > 5) {
                    isShouldShowBubbleView = true;
                } else {
                    isShouldShowBubbleView = false;
                    mBubbleView.setVisibility(View.GONE);
                    bubbleNum = 0;
                }
            }
        });
        // Any touch on the list collapses the input options; returning false leaves scrolling and
        // clicks to the list.
        mMsgListView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                retractInputOptBar();
                return false;
            }
        });

        initUserOnlineVoiceCallView();

        // Pulling down requests older messages; finishRefresh is called from the more-messages
        // observer when the result comes back.
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getChatViewModel().loadMoreHistoryMsgs();
            }
        });

        mBottomLayout = (LinearLayout) findViewById(R.id.im_bottom_layout);
        mGuessBottomLayout = (LinearLayout) findViewById(R.id.guess_bottom_layout);
        guessContent = (TextView) findViewById(R.id.guess_content);
        guessEdit = findViewById(R.id.guess_edit);
        guessClose = findViewById(R.id.guess_close);

        // Each guess-card button first records the card as shown and traces with the current
        // intention, because send and edit clear recommondReplyVo.
        guessContent.setOnClickListener(v -> {
            updateShown();
            if (recommondReplyVo != null) {
                ZCMTrace.trace(pageInfo(), "zcm_im_guess_reply_card_send_clk", recommondReplyVo.intention);
            }
            sendGuessMsg();
        });
        guessEdit.setOnClickListener(v -> {
            updateShown();
            if (recommondReplyVo != null) {
                ZCMTrace.trace(pageInfo(), "zcm_im_guess_reply_card_edit_clk", recommondReplyVo.intention);
            }
            editGuessMsg();
        });
        guessClose.setOnClickListener(v -> {
            updateShown();
            if (recommondReplyVo != null) {
                ZCMTrace.trace(pageInfo(), "zcm_im_guess_reply_card_close_clk", recommondReplyVo.intention);
            }
            hideGuessAnim();
        });

        // The adapter is built over the view model's own list object, so the add methods only need
        // to mutate that list and notify the adapter.
        mChatAdapter = new ChatAdapter(this, getChatViewModel().getMessageList(), layoutManager);
        // Avatar taps open associatedInfo.infoUrl for the other side and
        // associatedResume.detailUrl for the own side; nothing happens until settings with
        // associatedInfo have loaded.
        mChatAdapter.setOnHeaderClickListener((v, isOtherSide) -> {
            if (mImSettingInfo == null || mImSettingInfo.associatedInfo == null) {
                return;
            }
            if (isOtherSide) {
                String url = mImSettingInfo.associatedInfo.infoUrl;
                if (!TextUtils.isEmpty(url)) {
                    ZPRouter.navigation(ChatActivity.this, url);
                    ZCMTrace.trace(pageInfo(), "zp_b_chat_detail_b_profile_click");
                }
            } else {
                if (mImSettingInfo.associatedResume == null) {
                    return;
                }
                String url = mImSettingInfo.associatedResume.detailUrl;
                if (!TextUtils.isEmpty(url)) {
                    ZCMTrace.trace(pageInfo(), "zp_b_chat_detail_c_profile_click");
                    ZPRouter.navigation(ChatActivity.this, url);
                }
            }
        });
        mMsgListView.setAdapter(mChatAdapter);

        // Long-click handling and the default input bar are set up last, once the list and adapter
        // exist.
        setItemLongClick();

        setBottomToDefaultView();
    }

    /**
     * Both buttons on the voice-call prompt close it; the call button first starts the video call
     * flow.
     */
    private void initUserOnlineVoiceCallView() {
        mVoiceCallLayout = (LinearLayout)  findViewById(R.id.chat_page_voice_call_dialog);
        voiceCallBtn = (IMTextView)findViewById(R.id.voice_call_btn);
        voiceCallCloseBtn = (IMImageView) findViewById(R.id.voice_call_close);
        voiceCallCloseBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                WmdaAgent.onViewClick(view);
                ZCMTrace.trace(pageInfo(), "zcm_im_online_voice_close_clk");
                downCloseVoiceCallView(mVoiceCallLayout);
            }
        });

        voiceCallBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                WmdaAgent.onViewClick(view);
                ZCMTrace.trace(pageInfo(), "zcm_im_online_voice_call_clk");

                openVideoOnChat();

                downCloseVoiceCallView(mVoiceCallLayout);
            }
        });

    }

    /**
     * Requests camera and audio permissions; when granted the video call opens, otherwise a dialog
     * explains the denial, and its callback with a null view opens system settings while a
     * non-null view shows the permission text as a toast.
     */
    private void openVideoOnChat() {
        ZCMPermissions.with(this)
                .permission(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
                .request(new OnPermission() {
                    @Override
                    public void hasPermission() {
                        IMTrace.trace(pageInfo(), "bjob_chat_video_icon_click", String.valueOf(mFriendInfo.getSource()));
                        IMChatHelper.openVideoOnChatPage(ChatActivity.this, mFriendInfo);

                    }

                    @Override
                    public void noPermission(List<PermissionState> deniedPermissionStates) {
                        String permissionStr = ZCMPermissionTextUtils.getPermissionStr(deniedPermissionStates);
                        PermissionAllowDialog.show(ChatActivity.this, view -> {
                            if (view == null) {
                                ZCMPermissions.gotoPermissionSettings(ChatActivity.this);
                            } else {
                                IMCustomToast.showAlert(ChatActivity.this, permissionStr);
                            }
                        }, permissionStr);
                    }
                });
    }

    /**
     * Starts the online-state query; its result comes back through getUserOnlineInfoLiveData and
     * drives showVoiceCallLayout.
     */
    private void getUserOnlineVoiceCallIsDisplay() {
        if (mFriendInfo == null) {
            return;
        }
        getChatViewModel().getUserIsOnlineState(mFriendInfo.getFriendMB(),mFriendInfo.getSource());
    }

    /**
     * Adds the counterpart to the blacklist; on error code 0 the header menu switches to blocked
     * and settings are reloaded, any other code shows a failure tip.
     */
    private void setBlock() {
        IMSDKMgr.addBlackListAsync(mFriendInfo.getFriendMB(), mFriendInfo.getSource(), new ClientManager.CallBack() {
            @Override
            public void done(int errorCode, String errorMsg) {
                if (errorCode == 0) {
                    showSuccessTip("拉黑成功");
                    mHeadBarHolder.mChatHeadBarMenu.setBlockStatus(true);
                    // 拉黑成功后，刷新imsetting接口
                    loadIMSettingInfo();
                } else {
                    showFailTip("拉黑失败");
                }
            }
        });
    }

    /**
     * Mirror of setBlock for removing the counterpart from the blacklist.
     */
    private void setUnBlock() {
        IMSDKMgr.deleteBlackListAsync(mFriendInfo.getFriendMB(), mFriendInfo.getSource(), new ClientManager.CallBack() {
            @Override
            public void done(int errorCode, String errorMsg) {
                if (errorCode == 0) {
                    showSuccessTip("解除拉黑成功");
                    mHeadBarHolder.mChatHeadBarMenu.setBlockStatus(false);
                    loadIMSettingInfo();
                } else {
                    showFailTip("解除拉黑失败");
                }
            }
        });
    }

    /**
     * Confirmation dialog; only the positive button calls setBlock, the negative button just
     * closes.
     */
    private void showBlockSelect() {
        IMAlert.Builder builder = new IMAlert.Builder(this);
        builder.setTitle("拉黑后，你将不再接收对方的消息，同时你无法从人才库找到对方，对方也无法查看你的招聘信息，本次拉黑有效期60天。");
        builder.setEditable(false);
        builder.setPositiveButton("确认拉黑", (dialog, which) -> setBlock());
        builder.setNegativeButton("暂不拉黑", null);
        IMAlert dialog = builder.create();
        dialog.show();
    }

    /**
     * Opens the report page with the counterpart uid and source.
     */
    private void gotoReportPage() {
        ChatTousuActivity.start(this, "https://about.example/vote/weiliao/app", mFriendInfo.getFriendMB(), mFriendInfo.getSource());
    }

    /**
     * Subscriptions and observers are set up before the first history page is requested, so its
     * result reaches add through the observer.
     */
    private void initDataAndEvent() {

        mLayoutInflater = LayoutInflater.from(this);

        initRxEvent();

        // Unread count is cleared on entry and again for every received message.
        getChatViewModel().clearUnread();

        // 监听
        initPromptView();
        observeViewModel();

        // 拉取第一页消息.
        getChatViewModel().getFirstPageHistoryMsgs();
        // 根据协议创建内容
        getEventListForProtocol();
        getChatViewModel().checkShowGuideMask();
        getChatViewModel().getTalk();
        ExpressReplyRepository.loadData();

        getUserOnlineVoiceCallIsDisplay();
        initVoiceCallUserSateShowEvent();

        // Dynamic-action lock data from the view model is handed to the dispatcher with this page
        // as context.
        getChatViewModel().getDynamicActionLockData().observe(this, dynamicActionParams -> {
            if(actionDispatcher != null  && dynamicActionParams != null) {
                actionDispatcher.dispatchMethodCall(ChatActivity.this, dynamicActionParams, 0);
            }
        });

        // Records the unlock click with the counterpart uid and the info id from the refer.
        getChatViewModel().getUnLockTraceData().observe(this, s -> {
            ZCMTrace.trace(pageInfo(), "recommend_deliver_keyboard_click",
                    TraceMapJsonUtil.createJsonString("cuid", mFriendInfo.getFriendMB(), "infoId", IMReferHelper.getReferInfoId(mFriendInfo.getRefer()),"cardName", "job_im_new_connect_guide_card_v3"));
        });
    }

    private void observeViewModel() {
        getChatViewModel().getMessageListLiveData()
                .observe(this, (List<UIMessage> messageList) -> {
                    IMLog.logD(TAG, String.format("getFirstPageHistoryMsgs result friendId:%s,messageList.size():%s", mFriendInfo.getFriendMB(), messageList.size()));
                    getChatViewModel().checkSurveyServiceTipShow(imTipUtils);
                    getReferSessionInfo(messageList);//获取session
                    add(messageList);
                    moveToLastItem();
                    List<UIMessage> msgList = getMessageList();
                    // 消息较少，继续加载消息.
                    if (null != msgList && msgList.size() >= 5) {
                        checkMsg(0L);
                    } else {
                        getChatViewModel().loadMoreHistoryMsgs();
                    }
                });

        getChatViewModel().getMoreMessageListLiveData()
                .observe(this, (List<UIMessage> messageList) -> {
                    // The refresh spinner stops even when the older page is empty.
                    mSmartRefreshLayout.finishRefresh();
                    if (null != messageList && messageList.size() > 0) {
                        IMLog.logD(TAG, String.format("loadMoreHistoryMsgs result:%s,messageList.size():%s", mFriendInfo.getFriendMB(), messageList.size()));
                        // Refer lookup only runs while no refer is known yet.
                        if (TextUtils.isEmpty(mFriendInfo.getRefer())) {
                            getReferSessionInfo(messageList);//获取session
                        }
                        add(messageList);
                        // After prepending N older messages, selecting position N-1 keeps the
                        // message that was at the top just below the new batch instead of jumping
                        // to the start.
                        mMsgListView.setSelection(messageList.size() - 1);
                        checkMsg(CHECK_MSG_DELAY);
                    }
                });

        // Each talk update advances the read marker and recomputes whether this is a new hello
        // conversation.
        getChatViewModel().getTalkLiveData()
                .observe(this, talk -> {
                    if (null != talk) {
                        updateOtherShowedStatus(talk.otherShowedLastMsgId);
                        isNewHelloConv = IMUtils.isNewHelloConv(talk);
                    }
                });

        getChatViewModel().getRecommondReplyData().observe(this, recommondReplyVo -> showGuessMsg(recommondReplyVo));

        getChatViewModel().getUserOnlineInfoLiveData().observe(this, new Observer<UserOnlineInfo>() {
            @Override
            public void onChanged(UserOnlineInfo userOnlineInfo) {
                showVoiceCallLayout(userOnlineInfo);
            }
        });
    }

    /**
     * A null info changes nothing; online shows the voice-call prompt, offline hides it.
     */
    private void showVoiceCallLayout(UserOnlineInfo info) {
        if (info == null) {
            return;
        }
        if (info.isOnline()) {
            upShowVoiceCallView(mVoiceCallLayout);
        }else {
            downCloseVoiceCallView(mVoiceCallLayout);
        }
    }

    /**
     * Appends one message: it is skipped when the uid is empty, when the message is neither from
     * nor to the counterpart, when the layout manager cannot render it, or when its local id is
     * already listed; a duplicate RecallEditMessage replaces the listed entry instead.
     */
    @Override
    public void add(UIMessage data) {
        if (null == data) {
            return;
        }

        // Marks that a message has arrived, so later reply checks run with scene waiting instead
        // of enter.
        scene = "waiting";
        IMLog.log(String.format("[ChatActivity.add] msgid:%s", data.getLocalId()));
        String friendUid = mFriendInfo.getFriendMB();
        if (TextUtils.isEmpty(friendUid)) {
            return;
        }
        // 非聊天者的消息不显示
        if (!friendUid.equals(data.getFromuid()) && !friendUid.equals(data.getTouid())) {
            return;
        }

        if (layoutManager.contain(data) == false) {
            return;
        }

        for (int i = 0; i < getChatViewModel().getMessageList().size(); i++) {
            UIMessage item = getChatViewModel().getMessageList().get(i);
            if (data.getLocalId() == item.getLocalId()) {
                if (data instanceof RecallEditMessage) {
                    getChatViewModel().getMessageList().set(i, data);
                    mChatAdapter.notifyDataSetChanged();
                }
                return;
            }
        }

        getChatViewModel().getMessageList().add(data);
        mChatAdapter.notifyDataSetChanged();

        // Each newly appended message is checked by the view model for unfit handling and
        // announced to page listeners.
        getChatViewModel().checkUnfitMessage(data);

        exePageOnAddMessageEvent();

        // Only messages whose content show type is text reschedule the reply check, using the
        // interval from settings.
        Message msg = data.getOriMsg();
        if (msg != null) {
            IMMessage msgContent = msg.getMsgContent();
            if (msgContent != null && msgContent.message != null) {
                if (TextUtils.equals("text", msgContent.getShowType())) {
                    checkMsg(CHECK_MSG_DELAY);
                }
            }
        }
    }


    /**
     * Prepends a page of older messages; the caller's list is reversed in place first and then
     * filtered, so the caller sees both changes.
     */
    @Override
    public void add(List<? extends UIMessage> uiMsgList) {
        if (null == uiMsgList || uiMsgList.size() <= 0) {
            return;
        }

        scene = "waiting";
        IMLog.log(String.format("[ChatActivity.add list] size:%s", uiMsgList.size()));

        Collections.reverse(uiMsgList);

        String friendUid = mFriendInfo.getFriendMB();
        List<UIMessage> list = new ArrayList<>();
        // A message is dropped when the layout manager cannot render it, or while scanning the
        // current list when an entry has the same local id or the message is neither from nor to
        // the counterpart; removeAll takes out every dropped entry.
        for (UIMessage data : uiMsgList) {
            for (UIMessage item : getChatViewModel().getMessageList()) {
                if (data.getLocalId() == item.getLocalId()) {
                    list.add(data);
                    break;
                }
                // 非聊天者的消息不显示
                if (!friendUid.equals(data.getFromuid()) && !friendUid.equals(data.getTouid())) {
                    list.add(data);
                    break;
                }
            }
            if (layoutManager.contain(data) == false) {
                list.add(data);
            }
        }
        uiMsgList.removeAll(list);
        if (uiMsgList.size() <= 0) {
            return;
        }
        // When the page starts empty, the last message of the batch is the one handed to the unfit
        // check.
        boolean isFirstLoad = getChatViewModel().getMessageList().isEmpty();
        getChatViewModel().getMessageList().addAll(0, uiMsgList);

        mChatAdapter.notifyDataSetChanged();
        if (isFirstLoad == true) {
            UIMessage data = uiMsgList.get(uiMsgList.size() - 1);
            getChatViewModel().checkUnfitMessage(data);
        }
        exePageOnAddMessageEvent();
    }

    @Override
    public List<UIMessage> getMessageList() {
        return getChatViewModel().getMessageList();
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        getChatViewModel().loadMoreHistoryMsgs();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
    }

    /**
     * Fills refer and session from the best source available: both known goes straight on; only
     * refer known derives the session from it; otherwise the first message with a non-empty refer
     * supplies it, merging the invitation into the refer when a session already exists or deriving
     * a session when not.
     */
    public void getReferSessionInfo(List<UIMessage> messageList) {
        if (!TextUtils.isEmpty(mFriendInfo.getOrigRefer()) && !TextUtils.isEmpty(mFriendInfo.sessionInfo)) {
            //直接走上传refer和session
            requestAfterSession();
            return;
        }

        if (!TextUtils.isEmpty(mFriendInfo.getOrigRefer()) && TextUtils.isEmpty(mFriendInfo.sessionInfo)) {//这时refer有值，但是sessionInfo无值，所以需要单独使用refer获取session信息
            try {
                // Conversion failures are printed and the session stays empty, which
                // requestAfterSession then fills from uid and source.
                ImComSessionInfoVo imComSessionInfoVo = IMReferHelper.getSessionFromRefer(mFriendInfo.getOrigRefer(), mFriendInfo.getFriendMB(), mFriendInfo.getSource());
                mFriendInfo.sessionInfo = JsonUtils.toJson(imComSessionInfoVo);
            } catch (Exception e) {
                e.printStackTrace();
            }
            IMLog.logD(RECORD_REFER_LINK, "Record ChatActivity getReferSessionInfo_0:current friendId is:" + mFriendInfo.getFriendMB() + "current refer is:" + mFriendInfo.getRefer());
            requestAfterSession();
            return;
        }

        //这时refer无值
        for (int i = 0; i < messageList.size(); i++) {
            String refer = messageList.get(i).getOriMsg().getRefer();
            if (!TextUtils.isEmpty(refer)) {
                try {
                    mFriendInfo.setRefer(refer);
                    IMLog.logD(RECORD_REFER_LINK, "Record ChatActivity getReferSessionInfo_1:current friendId is:" + mFriendInfo.getFriendMB() + "current refer is:" + mFriendInfo.getRefer());
                    if (!TextUtils.isEmpty(mFriendInfo.sessionInfo)) {
                        upDateReferInvitation();
                        break;
                    }
                    ImComSessionInfoVo imComSessionInfoVo = IMReferHelper.getSessionFromRefer(refer, mFriendInfo.getFriendMB(), mFriendInfo.getSource());
                    mFriendInfo.sessionInfo = JsonUtils.toJson(imComSessionInfoVo);
                    break;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        // With still no original refer but a session present, the refer string is rebuilt from the
        // session info.
        if (TextUtils.isEmpty(mFriendInfo.getOrigRefer()) && !TextUtils.isEmpty(mFriendInfo.sessionInfo)) {
            String referStr = IMReferStructureHelper.getReferStrFromSessionInfo(mFriendInfo.sessionInfo);
            mFriendInfo.setRefer(referStr);
            IMLog.logD(RECORD_REFER_LINK, "Record ChatActivity getReferSessionInfo_2:current friendId is:" + mFriendInfo.getFriendMB() + "current refer is:" + mFriendInfo.getRefer());
        }

        // Every path ends in requestAfterSession, so page listeners get onCreate each time this
        // method runs.
        requestAfterSession();
    }

    /**
     * Copies the session's invitation object into the refer JSON: refer {"a":1} and session
     * {"invitation":{"x":2}} become {"a":1,"invitation":{"x":2}}; any parse failure is printed and
     * leaves the refer unchanged.
     */
    public void upDateReferInvitation() {
        try {
            String oldRefer = mFriendInfo.getRefer();

            JSONObject newJson = new JSONObject(oldRefer);

            JSONObject sessionJson = new JSONObject(mFriendInfo.sessionInfo);
            if (sessionJson.has("invitation")) {
                newJson.put("invitation", sessionJson.getJSONObject("invitation"));
                mFriendInfo.setRefer(newJson.toString());
                IMLog.logD(RECORD_REFER_LINK, "Record ChatActivity upDateReferInvitation:current friendId is:" + mFriendInfo.getFriendMB() + "current refer is:" + mFriendInfo.getRefer() + "current sessionInfo is:" + mFriendInfo.sessionInfo);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Falls back to a session built from uid and source when none exists, records the refer, then
     * notifies page listeners via onCreate.
     */
    public void requestAfterSession() {
        //补全session
        if (TextUtils.isEmpty(mFriendInfo.sessionInfo)) {
            ImComSessionInfoVo imComSessionInfoVo2 = IMReferHelper.buildSessionInfo(mFriendInfo.getFriendMB(), mFriendInfo.getSource());
            mFriendInfo.sessionInfo = JsonUtils.toJson(imComSessionInfoVo2);
        }

        ZCMTrace.traceDev("dev_zcm_record_im_get_refer", UserHelper.getUid() + ":" + mFriendInfo.getFriendMB(), mFriendInfo.getRefer());
        exePageOnCreateEvent();
    }

    /**
     * The option bar is always told to refresh its state, and additionally hidden while the
     * voice-call prompt is visible.
     */
    private void exPressOBHhideOrShow() {

        if (mVoiceCallLayout.getVisibility() == View.VISIBLE) {
            mInputOptBar.exOpBarNotifyShowStatus();
            mInputOptBar.exOpBarHide();
        } else {
            mInputOptBar.exOpBarNotifyShowStatus();
        }
    }

    /**
     * Filled by registerOnChatPageEvent and by the protocol list; every exePage helper walks it in
     * registration order.
     */
    private List<OnChatPageEvent> mOnChatPageEventList = new ArrayList<>();

    @Override
    public void registerOnChatPageEvent(OnChatPageEvent onChatPageEvent) {
        mOnChatPageEventList.add(onChatPageEvent);
    }

    @Override
    public void retractInputOptBar() {
        if (null != mInputOptBar) {
            mInputOptBar.retractInputOptBar();
        }
    }

    @Override
    public FriendInfo getFriendInfo() {
        return mFriendInfo;
    }

    /**
     * 设置bottom buttons的样式
     */
    @Override
    public void setBottomToDefaultView() {
        IMLog.log("[ChatActivity.setBottomToDefaultView]");

        // The default bottom is the unlocked real input bar with no prompt.
        switchBarUI(false, "");
    }

    /**
     * Locked mode swaps in the fake bar with the prompt and hides the top widgets, header right
     * side, voice-call prompt, guess card and keyboard; unlocked mode restores the real bar, top
     * widgets and header right side. Both then refresh the option bar, add community options when
     * needed, and attach the bottom layout.
     */
    private void switchBarUI(boolean isFakeUI, String msg) {
        Logger.d(TAG, String.format("isFakeUI = %s, msg= %s", isFakeUI, msg));
        if ( isFakeUI) {
            mInputOptBar.setProxy(getFakeInputBar());
            mInputOptBar.getProxy().setPrompt(msg);
            mTopViews.setVisibility(View.GONE);
            mHeadBarHolder.hideRightLayout();
            downCloseVoiceCallView(mVoiceCallLayout);
            hideGuessAnim();
            hideIMSoftKeyboard();
        } else {
            mInputOptBar.setProxy(getInputOptBar());
            mTopViews.setVisibility(View.VISIBLE);
            mHeadBarHolder.showRightLayout();
        }
        exPressOBHhideOrShow();
        if (getChatViewModel().isBossCommunity()) {
            mInputOptBar.initDiscoveryOptions();
        }
        mInputOptBar.addBottomLayout(mBottomLayout);

    }

    InputOptBar tempInputOptBar;

    /**
     * Reuses one InputOptBar across swaps; addTextWatcher runs on every switch back to it.
     */
    private InputOptBar getInputOptBar() {
        if (tempInputOptBar == null) {
            tempInputOptBar = new InputOptBar(this);
        }
        tempInputOptBar.addTextWatcher();
        return tempInputOptBar;
    }

    FakeInputBar tempFakeInputBar;

    private FakeInputBar getFakeInputBar() {
        if (tempFakeInputBar == null) {
            tempFakeInputBar = new FakeInputBar(this);
        }
        return tempFakeInputBar;
    }

    /**
     * 设置顶部提示view<br/>
     *
     * @param layout
     */
    @Override
    public void setTopPromptView(int layout) {
        IMLog.log("[ChatActivity.setTopPromptView]");
        if (layout == -1) {
            mTopPromptLayout.removeAllViews();
            mTopPromptLayout.setVisibility(View.GONE);
        } else {
            mTopPromptLayout.removeAllViews();
            mLayoutInflater.inflate(layout, mTopPromptLayout);
            mTopPromptLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showMoreLayout() {
        if (null != mInputOptBar) {
            mInputOptBar.showMoreLayout();
        }
    }

    @Override
    public void hideSendMessage() {
        if (null != mInputOptBar) {
            mInputOptBar.hideInputSendMessage();
        }
    }

    /**
     * When the requested state already matches, the callback and toast report success without a
     * request; otherwise markStatus is called with 3 whichever way sTag points.
     */
    @Override
    public void setUnfit(boolean sTag) {
        boolean unfit = isUnfit();
        if (sTag == unfit) {
            if (mDisAgreeCallBack != null) {
                mDisAgreeCallBack.disAgreeResult(true);
            }
            IMCustomToast.showSuccess(this, "已经标记为不合适啦~");
            return;
        }

        markStatus(3);
    }

    /**
     * Sends the mark request with uid, status and session; on a result the local status and
     * settings are refreshed, and when reasons exist and the view model allows it the reason menu
     * opens and remarkResult waits for a pick, otherwise it runs at once.
     */
    private void markStatus(final int status) {
        setOnBusy(true);
        addSubscription(new IMStatusMarkTask(getFriendInfo().getFriendMB(), status, mFriendInfo.sessionInfo)
                .exeForObservable()
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<IMStatusMarkResult>() {
                    @Override
                    public void onNext(final IMStatusMarkResult result) {
                        setOnBusy(false);
                        if (result != null) {
                            setMarkStatus(status);
                            loadIMSettingInfo();
                            if (result.reasonList != null && result.reasonList.size() > 0 && getChatViewModel().shouldShowUnfitReason()) {
                                ChatUnfitReasonMenuView chatUnfitReasonMenuView = new ChatUnfitReasonMenuView(ChatActivity.this, ChatActivity.this, result.reasonList, mDisAgreeCallBack == null ? 274 : 273);
                                chatUnfitReasonMenuView.showOnAnchor(mChatContentArea, 3, 0);
                                getChatViewModel().recodeUnfit();
                                chatUnfitReasonMenuView.setOnMenuItemListener(reasonList -> remarkResult(result, status));
                            } else {
                                remarkResult(result, status);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        setOnBusy(false);
                        showErrormsg(e);
                    }
                }));
    }

    /**
     * Acts only when the server reports updateFlag: it broadcasts the new feedback for the chat
     * resume, then status 3 tells the callback and closes the page while other statuses refresh
     * the option bar; since updateFlag is true here, any message uses style 1.
     */
    private void remarkResult(IMStatusMarkResult result, int status) {
        if (result.updateFlag) {
            if (mJobChatResumeVo != null && mJobChatResumeVo.resumeVo != null) {
                ResumeFeedbackStateVo resumeFeedbackStateVo = new ResumeFeedbackStateVo();
                resumeFeedbackStateVo.feedbackType = status;
                resumeFeedbackStateVo.bizId = mJobChatResumeVo.resumeVo.bizId;
                resumeFeedbackStateVo.resumeId = mJobChatResumeVo.resumeVo.resumeID;

                // This page also listens for this event and applies it when the bizId matches its
                // own resume.
                SimpleEvent simpleEvent = new SimpleEvent<ResumeFeedbackStateVo>("job_resume_operate_feedback_update_state", resumeFeedbackStateVo);
                RxBus.getInstance().postEvent(simpleEvent);
            }

            if (status == 3) {
                if (mDisAgreeCallBack != null) {
                    mDisAgreeCallBack.disAgreeResult(true);
                }
                finish();
            } else {
                exPressOBHhideOrShow();
            }

            if (StringUtils.isNotEmpty(result.msg)) {
                showMsg(result.msg, result.updateFlag == false ? 3 : 1);
            }
        }
    }


    @Override
    public void exchangeWX() {
        // Starts the WeChat exchange flow with session info built from this page.
        JobBChangeWeChatHelper.exchange(this, null, null, JobBChangeWeChatHelper.buildSessionInfoParam(this), null);
    }

    @Override
    public void reEditMsg(String content) {
        if (null != mInputOptBar) {
            IMTrace.trace(pageInfo(), "zcm_chat_message_revoke_reedit_tip_click");
            mInputOptBar.appendInputText(content);
        }
    }

    @Override
    public PageInfo getPageInfo() {
        return pageInfo();
    }

    /**
     * Stores whatever is passed, null included, but only forwards it to the view model when it
     * carries a resume.
     */
    @Override
    public void sendResumeInfo(JobChatResumeVo jobChatResumeVo) {
        this.mJobChatResumeVo = jobChatResumeVo;
        if (mJobChatResumeVo != null && mJobChatResumeVo.resumeVo != null) {
            getChatViewModel().setJobChatResumeVo(mJobChatResumeVo);
        }
    }

    @Override
    @Deprecated
    public void requestDynamicSuitAction(String param, SuitableGen.DisAgreeCallBack callBack) {
        setOnBusy(true);
        this.mDisAgreeCallBack = callBack;

        String sessionInfo = "";
        if (mFriendInfo != null) {
            sessionInfo = mFriendInfo.sessionInfo;
        }

        addSubscription(new GetIDynamicTask(param, sessionInfo)
                .exeForObservable()
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<DynamicVo>() {
                    @Override
                    public void onNext(DynamicVo dynamicVo) {
                        super.onNext(dynamicVo);
                        setOnBusy(false);
                        if (dynamicVo == null || StringUtils.isNullOrEmpty(dynamicVo.type)) {
                            return;
                        }

                        Logger.d(TAG, String.format("GetIDynamicTask success! data = %s", JsonUtils.toJson(dynamicVo)));

                        if (dynamicVo.type.equals("callback")) {
                            if (dynamicVo.action.equals("chat_mark_unfit")) {
                                setUnfit(true);
                            } else if (TextUtils.equals("zcmAddWechat", dynamicVo.action)) {
                                exchangeWX();
                            }
                        } else if (dynamicVo.type.equals("landpage")) {//跳落地页
                            if (!StringUtils.isNullOrEmpty(dynamicVo.action)) {
                                ZPRouter.jump(ChatActivity.this, dynamicVo.action, RouterSourceType.CHAT);
                            }
                        } else if (TextUtils.equals("nativeMethod", dynamicVo.type)) {
                            if (TextUtils.equals("toast", dynamicVo.action)) {
                                IMCustomToast.showAlert(ChatActivity.this, dynamicVo.getToast());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        setOnBusy(false);
                        super.onError(e);
                        ErrorResultHelper.showErrorMsg(e);
                    }
                }));

    }

    /**
     * Any successful reply tells the callback true; on error the message is shown and the callback
     * is not called.
     */
    @Override
    public void requestActionParam(String friendUid, final SuperJobInviteViewGen.NoNeedOrInterestCB noNeedOrInterestCB) {
        setOnBusy(true);
        addSubscription(new SetSJInviteCardStatueTask(friendUid, mFriendInfo.sessionInfo)
                .exeForObservable()
                .subscribe(new SimpleSubscriber<SJInviteCardStatueVo>() {
                    @Override
                    public void onError(Throwable e) {
                        setOnBusy(false);
                        ErrorResultHelper.showErrorMsg(e);
                    }

                    @Override
                    public void onNext(SJInviteCardStatueVo sjInviteCardStatueVo) {
                        setOnBusy(false);
                        if (noNeedOrInterestCB != null) {
                            noNeedOrInterestCB.NoNeedOrInterestResult(true);
                        }
                    }
                }));
    }

    @Override
    public ChatViewModel getCurrentViewModel() {
        return getChatViewModel();
    }

    /**
     * The show trace is recorded before the content check; when content and id are both present
     * the prompt area is replaced by the interview tip, whose tap opens that interview's details.
     */
    private void showInterTopView(String content, final String ID) {
        ZCMTrace.trace(pageInfo(), "zcm_chat_inter_top_tips_show");
        if (mTopPromptLayout != null && !TextUtils.isEmpty(content) && !TextUtils.isEmpty(ID)) {
            mTopPromptLayout.removeAllViews();
            View view = mLayoutInflater.inflate(R.layout.common_chat_inter_tip_view, mTopPromptLayout);
            TextView textView = view.findViewById(R.id.job_inter_top_tv);
            textView.setText(content);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ZCMTrace.trace(pageInfo(), "zcm_chat_inter_top_tips_click");
                    if(TextUtils.isEmpty(ID)) return;
                    JobInterDetailActivity.startJobInterDetailActivity(ID);
                }
            });
            mTopPromptLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Only positive layout ids from the intent are shown; the default -1 leaves the area
     * untouched.
     */
    private void initPromptView() {
        int layout = getIntent().getIntExtra(PARAM_REQUEST_PROMPT, -1);
        if (layout > 0) {
            setTopPromptView(layout);
        }
    }

    /**
     * Listeners prepared by the caller under the serial key are added to those registered
     * directly.
     */
    private void getEventListForProtocol() {
        String seri = getIntent().getStringExtra(PARAM_REQUEST_SERI);
        if (TextUtils.isEmpty(seri)) {
            return;
        }
        List<OnChatPageEvent> eventList = EventProtocol.INSTANCE.takeEventList(seri);
        if (null != eventList && eventList.size() > 0) {
            this.mOnChatPageEventList.addAll(eventList);
        }
    }

    /**
     * 弹出消息<br/>
     *
     * @param msg
     * @param style
     */
    @Override
    public void showMsg(String msg, int style) {
        IMLog.log("[ChatActivity.showMsg] msg = " + msg);
        super.showMsg(msg, style);
    }

    /**
     * 弹出消息<br/>
     */
    @Override
    public void showErrormsg() {
        IMLog.log("[ChatActivity.showErrormsg]");
        super.showErrormsg();
    }

    @Override
    public void reDrawPage() {
        IMLog.log("[ChatActivity.reDrawPage]");
        mChatAdapter.notifyDataSetChanged();
    }

    /**
     * Scrolls to the newest message and clears the bubble count.
     */
    @Override
    public void moveToLastItem() {
        Logger.td(mTag, "moveToLastItem");
        if (mMsgListView != null) {
            mMsgListView.toLastItem();
        }
        mBubbleView.setVisibility(View.GONE);
        bubbleNum = 0;
    }

    /**
     * All subscriptions observe on the main thread and are held by addSubscription; the receive,
     * send and local-insert events all carry a UIMessage that goes through add.
     */
    private void initRxEvent() {
        addSubscription(RxBus.getInstance().toObservableOnMain("im_receive_message")
                .subscribe(new SimpleSubscriber<Event>() {
                    @Override
                    public void onNext(Event event) {
                        super.onNext(event);
                        // Every received message clears unread, goes through receiveNewMsg and is
                        // checked for the survey tip.
                        getChatViewModel().clearUnread();
                        SimpleEvent simpleEvent = (SimpleEvent) event;
                        receiveNewMsg((UIMessage) simpleEvent.getAttachObj());

                        getChatViewModel().checkSurveyServiceTipShow((UIMessage) simpleEvent.getAttachObj(), imTipUtils);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        Logger.e(e.getMessage());
                    }
                }));

        addSubscription(RxBus.getInstance().toObservableOnMain("im_send_message")
                .subscribe(new SimpleSubscriber<Event>() {
                    @Override
                    public void onNext(Event event) {
                        super.onNext(event);
                        if (mGuessBottomLayout.getVisibility() == View.VISIBLE) {
                            if (recommondReplyVo != null) {
                                ZCMTrace.trace(pageInfo(), "zcm_im_guess_reply_card_auto_dismiss", recommondReplyVo.intention);
                            }
                            hideGuessAnim();
                        }

                        exPressOBHhideOrShow();
                        SimpleEvent simpleEvent = (SimpleEvent) event;
                        ChatActivity.this.add((UIMessage) simpleEvent.getAttachObj());
                        moveToLastItem();

                        getChatViewModel().checkSurveyServiceTipShow((UIMessage) simpleEvent.getAttachObj(), imTipUtils);
                        getChatViewModel().checkGuessTipShow((UIMessage) simpleEvent.getAttachObj());
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        Logger.e(e.getMessage());
                    }
                }));

        addSubscription(RxBus.getInstance().toObservableOnMain("im_insert_local_message")
                .subscribe(new SimpleSubscriber<Event>() {
                    @Override
                    public void onNext(Event event) {
                        super.onNext(event);
                        SimpleEvent simpleEvent = (SimpleEvent) event;
                        ChatActivity.this.add((UIMessage) simpleEvent.getAttachObj());
                        moveToLastItem();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        Logger.e(e.getMessage());
                    }
                }));

        // Finished downloads and audio status changes only redraw the list.
        addSubscription(RxBus.getInstance().toObservableOnMain("im_download_success")
                .subscribe(new SimpleSubscriber<Event>() {
                    @Override
                    public void onNext(Event event) {
                        super.onNext(event);
                        mChatAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        Logger.e(e.getMessage());
                    }
                }));

        addSubscription(RxBus.getInstance().toObservableOnMain("im_from_audio_player_status_change")
                .subscribe(new SimpleSubscriber<Event>() {
                    @Override
                    public void onNext(Event event) {
                        super.onNext(event);
                        reDrawPage();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        Logger.e(e.getMessage());
                    }
                }));


        addSubscription(RxBus.getInstance().toObservableOnMain("im_send_message_result_call_back")
                .subscribe(new SimpleSubscriber<Event>() {
                    @Override
                    public void onNext(Event event) {
                        // The attached map is read for errorCode, errorMessage and message, and a
                        // missing message ends handling. Error 40021 opens a validation dialog
                        // unless the page is finishing, and error 41103 inserts a local tip. After
                        // that, the listed message with the same local id takes the server's id and
                        // the send-failed flag from the result.
                        super.onNext(event);
                        MultiEvent multiEvent = (MultiEvent) event;
                        Map<String, Object> params = multiEvent.getMap();
                        int errorCode = (int) params.get("errorCode");
                        String errorMsg = (String) params.get("errorMessage");
                        Message restMsg = (Message) params.get("message");
                        if (restMsg == null) {
                            return;
                        }

                        if (40021 == errorCode) {
                            try {
                                if (!isFinishing()) {
                                    new ValidateImageDialog(ChatActivity.this, restMsg).show();
                                }
                            } catch (Exception e) {

                            }
                        } else if (41103 == errorCode) {
                            IMMessageMgr.insertLocalTipMessage("该用户已被屏蔽，无法再接受消息", mFriendInfo.getFriendMB(), mFriendInfo.getRefer(), mFriendInfo.getSource());
                        }

                        long localId = restMsg.mLocalId;

                        for (UIMessage data : getChatViewModel().getMessageList()) {
                            if (localId == data.getLocalId()) {
                                if (data instanceof AbstractMessage) {

                                    ((AbstractMessage) data).setMsgId(restMsg.mMsgId);
                                    ((AbstractMessage) data).setSendFail(restMsg.isMsgSendFailed());
                                }
                                break;
                            }
                        }

                        // 更新UI
                        mChatAdapter.notifyDataSetChanged();

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        Logger.e(e.getMessage());
                    }
                }));

        // Paired with unregistration in onDestroy; onChatListChanged then receives talk updates.
        IMChatMgr.getInstance().registerChangedChatListCallback(this);

        addSubscription(RxBus.getInstance().toObservableOnMain("im_zcm_exchange_wx_next_message")
                .subscribe(new SimpleSubscriber<Event>() {
                    @Override
                    public void onNext(Event event) {
                        super.onNext(event);
                        exchangeWX();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        Logger.e(e.getMessage());
                    }
                }));

        // Applies a feedback type to the mark state only when the event's bizId equals this chat's
        // resume bizId.
        addSubscription(RxBus.getInstance().toObservableOnMain("job_resume_operate_feedback_update_state")
                .subscribe(new SimpleSubscriber<Event>() {
                    @Override
                    public void onNext(Event event) {
                        super.onNext(event);
                        if (event instanceof SimpleEvent) {
                            SimpleEvent simpleEvent = (SimpleEvent) event;
                            if (simpleEvent.getAttachObj() instanceof ResumeFeedbackStateVo) {
                                ResumeFeedbackStateVo resumeFeedbackStateVo = (ResumeFeedbackStateVo) simpleEvent.getAttachObj();
                                if (resumeFeedbackStateVo != null && mJobChatResumeVo != null && mJobChatResumeVo.resumeVo != null) {
                                    if (mJobChatResumeVo.resumeVo.bizId == resumeFeedbackStateVo.bizId) {
                                        setMarkStatus(resumeFeedbackStateVo.feedbackType);
                                    }
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        Logger.e(e.getMessage());
                    }
                }));
    }

    /**
     * Adds the message and records its read status against the adapter's read marker; when the
     * user is scrolled up the bubble counts arrivals, showing 99 as "99" and 100 or more as "...",
     * otherwise the list scrolls down.
     */
    private void receiveNewMsg(UIMessage newRecMsg) {
        add(newRecMsg);
        if (newRecMsg != null && mChatAdapter != null) {
            MessageReadStatusHelper.checkRecordMessageReadStatus(newRecMsg.getOriMsg(), mChatAdapter.getOtherShowedLastMsgId());
        }

        if (isShouldShowBubbleView) {
            bubbleNum = bubbleNum + 1;
            String numStr = "";
            if (bubbleNum <= 99) {
                numStr = String.valueOf(bubbleNum);
            } else {
                numStr = "...";
            }
            mBubbleView.setVisibility(View.VISIBLE);
            mBubbleView.setText(numStr);
        } else {
            moveToLastItem();
        }
    }

    /**
     * Fetches session info first and then the settings with uid, session and imPreExtend; the
     * result replaces mImSettingInfo and in turn drives the top tip, quick replies, mark status,
     * header, reply settings, resume, reply check, virtual messages, top widgets, WeChat guide and
     * input lock.
     */
    final void loadIMSettingInfo() {
        addSubscription(getChatViewModel().fetchSessionInfo()
                .flatMap(new Func1<String, Observable<JobInterTipsVo>>() {
                    @Override
                    public Observable<JobInterTipsVo> call(String sessionInfo) {
                        return new GetInterTipsTask(mFriendInfo.getFriendMB(), sessionInfo, imPreExtend).exeForObservable();
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<JobInterTipsVo>() {
                    @Override
                    public void onNext(JobInterTipsVo result) {
                        mImSettingInfo = result;
                        if (null != result) {
                            ChatUnFitSetGuideDialog.checkShow(ChatActivity.this, result.getNewbieInverval());
                        }
                        setIMTopTips(result);
                        if (null != result) {
                            getChatViewModel().setJobInterTipsVo(result);
                            quickReplyResponseVo = mImSettingInfo.quickReply;
                            setQuickReplyLogic();

                            setMarkStatus(result.imFeedback);

                            mHeadBarHolder.updateWithSettingData(result);

                            // The interval arrives in seconds: 20 becomes 20000 ms. The delay
                            // field is static, so it also applies to later pages until replaced.
                            if (null != mImSettingInfo.reply) {
                                replySwitch = mImSettingInfo.reply.replySwitch == 1;
                                CHECK_MSG_DELAY = mImSettingInfo.reply.intervalTime * 1000L;
                            }

                            executeJobChatResume(result);

                            checkMsg(0L);

                            // 处理虚拟消息
                            if (result.isSendVirtualMsg() && null != result.virtualMsg && !result.virtualMsg.isEmpty()) {
                                for (JobInterTipsVo.IMMsgContent msgContent : result.virtualMsg) {
                                    IMMsgHelper.sendLocalMsgByJson(msgContent.content, mFriendInfo);
                                }
                            }
                            updateTopViews();
                            showWxGuidePop(result.wxGuidePop);
                        } else {
                            updateTopViews();
                        }
                        // Runs for null results too, where it restores the unlocked bar, so a
                        // result overrides any earlier lock command.
                        checkBlockUserInput(result);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Error code -8 logs the user out through the framework; other errors are
                        // shown, the top widgets are redrawn from the old settings and the monitor
                        // records the failed request.
                        if (e instanceof ErrorResult && ((ErrorResult) e).getCode() == -8) {
                            UserComponent.INSTANCE.onLogoutFromFramework(true);
                        } else {
                            showErrormsg(e);
                            super.onError(e);
                            updateTopViews();
                            try {
                                SAMonitorHelper.markUrlRequestError(screenAnomalyMonitor, e, "/zcmim/mes/imsetting/v2");
                            } catch (Exception ex){
                            }
                        }
                    }
                }));
    }

    /**
     * Removes tool buttons the remark record already holds for their group and id, editing the
     * response list in place, then stores the rest for this friend, refreshes the option bar,
     * traces each button, saves the user position and checks the video interview tip.
     */
    private void setQuickReplyLogic() {
        if (null != quickReplyResponseVo) {
            List<QuestionVo> tbButtons = quickReplyResponseVo.toolButton;
            ChatOtherUserInfoBean chatOtherUserInfoBean = getChatViewModel().getHasRemark(mFriendInfo.getFriendMB());
            if (tbButtons != null && chatOtherUserInfoBean != null) {
                Iterator<QuestionVo> itrTb = tbButtons.iterator();
                while (itrTb.hasNext()) {
                    QuestionVo item = itrTb.next();

                    if (item != null && chatOtherUserInfoBean.hasBtn(item.group, item.getId())) {
                        itrTb.remove();
                    }
                }
            }

            ExpressOperationRepository.setOperations(mFriendInfo.getFriendMB(), quickReplyResponseVo.toolButton);
            exPressOBHhideOrShow();
            if (CollectionUtils.isNotEmpty(quickReplyResponseVo.toolButton)) {
                for (int i = 0; i < quickReplyResponseVo.toolButton.size(); i++) {
                    ZCMTrace.trace(pageInfo(), "zcm_chat_intention_card_show", String.valueOf(quickReplyResponseVo.toolButton.get(i).getId()));
                }
            }
            IMUserPositionRepository.savePosition(mFriendInfo.getFriendMB(), quickReplyResponseVo.userPosition);

            getChatViewModel().checkVideoInterviewTip(quickReplyResponseVo.feedbackType);
        }
    }

    /**
     * Looks up this conversation's chat bean by uid and source; null when friend info is missing.
     */
    private IMChatBean getCurChatBean() {
        if (null == mFriendInfo) {
            return null;
        }
        return IMChatDataSource.INSTANCE.getByToken(new IMUserToken(mFriendInfo.getFriendMB(), mFriendInfo.getSource()));
    }

    /**
     * Builds the top widgets from settings; WeChat and phone exchange buttons take their icon and
     * label from the chat bean's remark display, and the recommend tip is dropped once it was
     * closed for this friend.
     */
    private void updateTopViews() {
        List<JobInterTipsVo.TopButtons> topBanners = null;
        JobInterTipsVo.AssociatedInfo associatedInfo = null;
        JobInterTipsVo.RecTipsIMData recTipsIMData = null;

        if (null != mImSettingInfo) {
            topBanners = mImSettingInfo.topBanner;
            associatedInfo = mImSettingInfo.associatedInfo;
            recTipsIMData = mImSettingInfo.recommendTip;
        }

        IMChatBean curChatBean = getCurChatBean();

        if (null != topBanners && !topBanners.isEmpty()) {
            for (JobInterTipsVo.TopButtons b : topBanners) {
                if (null == b) {
                    continue;
                }

                ZCMTrace.trace(pageInfo(), "chat_top_view_show", b.code, b.name);

                if (b.isExchangeWX()) {
                    if (null != curChatBean) {
                        b.localIconRes = curChatBean.getRemarkDisplay().getDisplayExWxStateIconRes();
                        b.name = curChatBean.getRemarkDisplay().getDisplayExWxStateName();
                    }
                } else if (b.isExchangePhone()) {
                    if (null != curChatBean) {
                        b.localIconRes = curChatBean.getRemarkDisplay().getDisplayExPhoneStateIconRes();
                        b.name = curChatBean.getRemarkDisplay().getDisplayExPhoneStateName();
                    }
                }
            }
        }

        if (getChatViewModel().containsRecResumeIsClose(mFriendInfo.getFriendMB())) {
            recTipsIMData = null;
        }
        mTopViews.update(topBanners, associatedInfo, recTipsIMData, pageInfo(), new ChatTopWidgets.CloseButtonClickListener() {
            @Override
            public void onCloseButtonClicked() {
                getChatViewModel().addRecResumeIsClose(mFriendInfo.getFriendMB());
            }
        });

        // Click handlers are installed once; values captured here, such as curChatBean, are those
        // of the first call that installed them.
        if (null == mTopViews.getOnBtnItemClick()) {
            mTopViews.setOnBtnItemClick((view, item) -> {
                if (item == null) {
                    return null;
                }
                ZCMTrace.trace(pageInfo(), "chat_top_view_click", item.code, item.name);
                if (item.isExchangeWX()) {
                    exchangeWX();
                    Map<String, String> params = new HashMap<>();
                    params.put("exchangeStatus", null != curChatBean ? curChatBean.getRemarkDisplay().getWxStateB().getEventValue() : "");
                    ZCMTrace.trace(pageInfo(), "zp_b_chat_detail_wechat_exchange_click", JsonUtils.toJson(params));
                } else if (item.isImFeedback()) {
                    toMark();
                } else if (item.isUnFit()) {
                    // Unfit and cancel-unfit build the mark ids, run the matching MarkHelper
                    // request and reload settings on success.
                    addSubscription(getChatViewModel().buildMarkIds()
                            .flatMap(list -> MarkHelper.setUnfitObservableRx1(ChatActivity.this, list, MarkPageSource.CHAT))
                            .subscribe(new SimpleSubscriber<MarkGroupInfo>() {
                                @Override
                                public void onNext(MarkGroupInfo markGroupInfo) {
                                    super.onNext(markGroupInfo);
                                    loadIMSettingInfo();
                                }

                                @Override
                                public void onError(Throwable e) {
                                    super.onError(e);
                                }
                            }));
                } else if (item.isUnFitCancel()) {
                    addSubscription(getChatViewModel().buildMarkIds()
                            .flatMap(list -> MarkHelper.cancelMarkObservableRx1(list, MarkPageSource.CHAT))
                            .subscribe(new SimpleSubscriber<MarkGroupInfo>() {
                                @Override
                                public void onNext(MarkGroupInfo s) {
                                    super.onNext(s);
                                    loadIMSettingInfo();
                                }
                            }));
                } else if (item.isCall()) {
                    JobChatResumeVo jobChatResumeVo = getChatViewModel().getJobChatResumeVo();
                    JobResumeListItemVo resume = null;
                    if (null != jobChatResumeVo) {
                        resume = jobChatResumeVo.resumeVo;
                    }
                    JobInterTipsVo.AssociatedInfo associatedInfo1 = null;
                    if (null != mImSettingInfo) {
                        associatedInfo1 = mImSettingInfo.associatedInfo;
                    }
                    JobInterTipsVo.AssociatedResume associatedResume = null;
                    if (null != mImSettingInfo) {
                        associatedResume = mImSettingInfo.associatedResume;
                    }

                    // The resume id prefers the chat resume's id and falls back to the confused
                    // id; bizId is passed only when greater than zero and bizType defaults to 0
                    // without an associated resume.
                    String resumeId = (resume != null && !TextUtils.isEmpty(resume.resumeID)) ? resume.resumeID :
                            (associatedResume != null ? associatedResume.confusedResumeId : null);
                    String jobId = associatedInfo1 != null ? associatedInfo1.infoId : null;
                    String bizId = (associatedResume != null && associatedResume.bizId > 0) ? String.valueOf(associatedResume.bizId) : null;
                    JobBEncryptCallForCallListManager.getEncryptNum(this, resumeId, jobId, bizId, (associatedResume != null)
                            ? associatedResume.bizType : 0, "imChat");
                } else {
                    ZPRouter.jump(ChatActivity.this, item.url);
                }
                return null;
            });
        }

        if (null == mTopViews.getOnPositionClick()) {
            // A non-empty position id opens the job overview with it as JSON; an empty id shows a
            // toast.
            mTopViews.setOnPositionClick((view, positionId) -> {
                if (!TextUtils.isEmpty(positionId)) {
                    ZCMTrace.trace(pageInfo(), "b_chat_detail_newpositiontooltip_cv_click");
                    ZPRouter.navigation(ChatActivity.this, "bjob:jobOverview", String.format("{\"jobid\":%s}", positionId));
                } else {
                    showMsg("找不到职位啦~", 2);
                }
                return null;
            });
        }

        // Posted so the position widget changes only after the widgets have been laid out.
        mTopViews.post(() -> {
            if (null != mTopViews) {
                mTopViews.setPositionVisibility(isNewHelloConv);
            }
        });
    }

    /**
     * When settings mark the entry as gray, the mark flow runs with the settings' group id and
     * reloads settings; otherwise the unfit menu opens.
     */
    final void toMark() {
        if (mImSettingInfo != null && mImSettingInfo.isMarkGray()) {
            addSubscription(getChatViewModel().buildMarkIds()
                    .flatMap(list -> MarkHelper.markObservableRx1(ChatActivity.this, list, MarkPageSource.CHAT, mImSettingInfo.getMarkGroupId()))
                    .subscribe(new SimpleSubscriber<MarkGroupInfo>() {
                        @Override
                        public void onNext(MarkGroupInfo markGroupInfo) {
                            super.onNext(markGroupInfo);
                            loadIMSettingInfo();
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                        }
                    }));
        } else {
            showUnfitMenuView();
        }
    }

    /**
     * All four texts are required and only one dialog exists at a time; button 2 dismisses and
     * closes the page, any other value just dismisses.
     */
    private void showWxGuidePop(JobInterTipsVo.WXGuidePop guidePop) {
        if (guidePop != null && !TextUtils.isEmpty(guidePop.title) &&
                !TextUtils.isEmpty(guidePop.text) && !TextUtils.isEmpty(guidePop.openButtonText) && !TextUtils.isEmpty(guidePop.ignoreButtonText)) {
            if (mWxGuidePop != null) {
                return;
            }
            mWxGuidePop = new JobBottomDialog(this,
                    new JobBottomDialog.Data(false, guidePop.title, guidePop.text,
                            guidePop.openButtonText, guidePop.ignoreButtonText,
                            guidePop.openButtonUrl, guidePop.ignoreButtonUrl, guidePop.traceActionId),
                    (integer, dialog) -> {
                        if (integer == 1) {
                            dialog.dismiss();
                        } else if (integer == 2) {
                            dialog.dismiss();
                            finish();
                        } else {
                            dialog.dismiss();
                        }
                        return null;
                    });
            mWxGuidePop.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    mWxGuidePop = null;
                }
            });
            mWxGuidePop.show();
        }
    }

    /**
     * 执行ChatResume的获取及各种操作
     *
     * @param result
     */
    private void executeJobChatResume(JobInterTipsVo result) {
        JobChatResumeVo resumeVo = getChatViewModel().changeRespVo2ChatResumeVo(result);
        sendResumeInfo(resumeVo);
    }

    /**
     * A shielded result shows the fake bar with the unlocking prompt, any other result the real
     * bar.
     */
    private void checkBlockUserInput(final JobInterTipsVo result) {
        if (null != result && result.isShieldBtn()) {
            runOnUiThread(() -> switchBarUI(true, result.unlockingPrompt));
        } else {
            runOnUiThread(() -> switchBarUI(false, ""));
        }
    }

    /**
     * Writes the status into settings and syncs both mark views and the option bar's unfit
     * display.
     */
    private void setMarkStatus(int status) {
        if (mImSettingInfo != null) {
            mImSettingInfo.imFeedback = status;
        }

        if (null != mMarkUnfitMenuView) {
            mMarkUnfitMenuView.updateState(status);
        }

        if (null != chatUserStateLabelDialog) {
            chatUserStateLabelDialog.updateState(status);
        }

        mInputOptBar.exOpBarUpdateUnfitStatus(isUnfit());
    }

    /**
     * The interview tip needs both text and id; otherwise the prompt area is cleared.
     */
    private void setIMTopTips(JobInterTipsVo result) {
        if (result != null && !TextUtils.isEmpty(result.timeText) && !TextUtils.isEmpty(result.interviewId)) {
            showInterTopView(result.timeText, result.interviewId);
        } else {
            setTopPromptView(-1);
        }
    }

    ///////////////////////////////////////////////////////////////////////////
// 响应通知接口
///////////////////////////////////////////////////////////////////////////

    private void exePageOnCreateEvent() {
        for (OnChatPageEvent loop : mOnChatPageEventList) {
            loop.onCreate(this);
        }
    }

    private void exePageOnDestoryEvent() {
        for (OnChatPageEvent loop : mOnChatPageEventList) {
            loop.onDestory(this);
        }
    }

    private void exePageOnActivityEvent(int requestCode, int resultCode, Intent data) {
        for (OnChatPageEvent loop : mOnChatPageEventList) {
            loop.onActivityResult(this, requestCode, resultCode, data);
        }
    }

    private void exePageOnAddMessageEvent() {
        for (OnChatPageEvent loop : mOnChatPageEventList) {
            loop.onAddMessage(this);
        }
    }

    /**
     * The non-short-circuit OR calls every listener even after one has intercepted.
     */
    private boolean exePageOnBackClickEvent() {
        boolean isIntercept = false;
        for (OnChatPageEvent loop : mOnChatPageEventList) {
            isIntercept |= loop.onBackClick(this);
        }
        return isIntercept;
    }

    private boolean exePageOnDispatchTouchEvent(MotionEvent ev) {
        boolean isIntercept = false;
        for (OnChatPageEvent loop : mOnChatPageEventList) {
            isIntercept |= loop.onDispatchTouchEvent(ev);
        }
        return isIntercept;
    }

    /**
     * Reuses one dialog instance and records a trace each time it is shown.
     */
    private void doPPUInvalidDialogShow() {
        if (ppuInvalidDialog == null) {
            ppuInvalidDialog = new PPUInvalidDialog();
        }
        ZCMTrace.trace(pageInfo(), "zcm_im_chat_imtokenfail_show");
        ppuInvalidDialog.show(this);
    }

    @Override
    public void onConfigurationChanged(Configuration paramConfiguration) {
        super.onConfigurationChanged(paramConfiguration);
    }

    /**
     * Only beans whose talk names this counterpart refresh the top widgets and the read marker.
     */
    @Override
    public void onChatListChanged(List<IMChatBean> beans) {
        for (IMChatBean bean : beans) {
            Talk talk = bean.getTalk();
            if (null == talk || !TextUtils.equals(talk.mTalkOtherUserId, mFriendInfo.getFriendMB())) {
                continue;
            }
            updateTopViews();
            updateOtherShowedStatus(talk.otherShowedLastMsgId);
        }
    }

    ///////////////////////////////////////////////////////////////////////////
// 可读状态
///////////////////////////////////////////////////////////////////////////

    private void updateOtherShowedStatus(long otherShowedLastMsgId) {
        if (otherShowedLastMsgId <= mChatAdapter.getOtherShowedLastMsgId()) {
            return;
        }
        mainHandler.post(() -> {
            mChatAdapter.setOtherShowedLastMsgId(otherShowedLastMsgId);
            mChatAdapter.notifyDataSetChanged();
        });

    }

    ///////////////////////////////////////////////////////////////////////////
// 设置消息长按处理
///////////////////////////////////////////////////////////////////////////

    private ChatOpPopupWindow chatOpPopupWindow;

    /**
     * Out-of-range or null items are ignored; the popup is built once, and its extra action adds
     * the message's plain text as a common tip. Returning false leaves the click available to the
     * list.
     */
    private void setItemLongClick() {
        mMsgListView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, final View view, int position, long id) {
                if (position < 0 || position >= getChatViewModel().getMessageList().size()) {
                    return false;
                }
                final UIMessage message = getChatViewModel().getMessageList().get(position);
                if (null == message) {
                    return false;
                }
                if (null == chatOpPopupWindow) {
                    chatOpPopupWindow = new ChatOpPopupWindow(ChatActivity.this, pageInfo());
                }
                chatOpPopupWindow.setItemLongClick(view, message, (v, data) -> {
                    if (message.getOriMsg() != null && message.getOriMsg().getMsgContent() != null) {
                        String tips = message.getOriMsg().getMsgContent().getPlainText();
                        mInputOptBar.addUserCommonTips(tips);
                    }
                });
                return false;
            }
        });
    }

    /**
     * Holds the header views and also serves as the item listener given to ChatHeadrMenu at
     * construction.
     */
    class HeadBarHolder implements ChatHeadrMenu.OnItemClickListener {
        private final ChatHeadrMenu mChatHeadBarMenu;

        private final View mRightLayout;
        private final View mBackView;
        private final IMTextView mTitleTv;
        private final TextView mSubTitleTv;
        private final IMImageView mRightMoreBtn;

        public HeadBarHolder(View rootView) {
            mChatHeadBarMenu = new ChatHeadrMenu(this, mFriendInfo);

            mRightLayout = rootView.findViewById(R.id.head_bar_right_layout);
            mBackView = rootView.findViewById(R.id.head_bar_left_button);
            mTitleTv = (IMTextView) rootView.findViewById(R.id.head_bar_text_view);
            mSubTitleTv = (TextView) rootView.findViewById(R.id.head_bar_subtitle_tv);
            mRightMoreBtn = rootView.findViewById(R.id.im_headbar_right_btn);
            // Tapping the title opens the resume details, but only when settings with
            // associatedInfo and associatedResume have loaded.
            rootView.findViewById(R.id.head_bar_title_layout).setOnClickListener(v -> {
                if (mImSettingInfo == null || mImSettingInfo.associatedInfo == null || mImSettingInfo.associatedResume == null) {
                    return;
                }
                String url = mImSettingInfo.associatedResume.detailUrl;
                if (!TextUtils.isEmpty(url)) {
                    ZCMTrace.trace(pageInfo(), "zp_b_chat_detail_top_summary_click");
                    ZPRouter.navigation(ChatActivity.this, url);
                }
            });
        }

        /**
         * Every tap on the more button installs a fresh listener on the menu; its switch performs
         * the same unfit, card, report, block and unblock actions as onItemClick below.
         */
        private void initHeadBar() {
            mBackView.setOnClickListener(v -> ChatActivity.this.onBackPressed());
            mRightMoreBtn.setOnClickListener(v -> {
                ChatHeadrMenu chatContextMenu = mChatHeadBarMenu;
                chatContextMenu.setOnMenuItemClickListener(new ChatHeadrMenu.OnItemClickListener() {
                    @Override
                    public void onItemClick(int type) {
                        switch (type) {
                            case ChatHeadrMenu.OnItemClickListener.ET_VIEW_UNFIT:
                                boolean isUnfit = isUnfit();
                                setUnfit(!isUnfit);
                                ZCMTrace.trace(pageInfo(), isUnfit ? "zcm_im_chat_right_button_cancel_unfit_click" : "zcm_im_chat_right_button_unfit_click");
                                break;
                            case ChatHeadrMenu.OnItemClickListener.ET_VIEW_CARD:
                                ARouter.getInstance().build("/community/business_card").withString("targetUid", mFriendInfo.getFriendMB()).navigation();
                                break;
                            case ChatHeadrMenu.OnItemClickListener.ET_REPORT:
                                if (!NetworkDetection.getIsConnected(ChatActivity.this)) {
                                    showFailTip("网络连接失败，举报失败");
                                    return;
                                }

                                gotoReportPage();
                                break;
                            case ChatHeadrMenu.OnItemClickListener.ET_BLOCK:
                                if (!getChatViewModel().isNetOrIMConnect(ChatActivity.this)) {
                                    showFailTip("网络连接失败，拉黑失败");
                                    return;
                                }
                                showBlockSelect();
                                break;
                            case ChatHeadrMenu.OnItemClickListener.ET_NOT_BLOCK:
                                if (!getChatViewModel().isNetOrIMConnect(ChatActivity.this)) {
                                    showFailTip("网络连接失败，取消拉黑失败");
                                    return;
                                }
                                setUnBlock();
                                break;
                        }
                    }
                });
                chatContextMenu.show(v, 0, 0);
            });

            if (getChatViewModel().isBossCommunity()) {
                mChatHeadBarMenu.setCanViewPersonalCard(true);
            }
            // A font key renders the name with that custom font; otherwise the plain name is
            // shown.
            if (StringUtils.isNotEmpty(mFriendInfo.getFontKey())) {
                Docker.getGlobalVisitor().getFontManager().setCustomFontText(mFriendInfo.getFontKey(), mTitleTv, mFriendInfo.getFriendName());
            } else {
                mTitleTv.setText(mFriendInfo.getFriendName());
            }

        }


        /**
         * Uses the associated resume for icon, name and subtitle; with group "A" and tags "B" the
         * subtitle is "「A」B", and with neither it is made invisible.
         */
        public void updateWithSettingData(JobInterTipsVo setting) {
            if (null != setting.associatedResume) {
                JobInterTipsVo.AssociatedResume resume = setting.associatedResume;

                if (!TextUtils.isEmpty(resume.avatar)) {
                    mFriendInfo.setFriendIcon(resume.avatar);
                }
                if (!TextUtils.isEmpty(resume.name)) {
                    mTitleTv.setText(resume.name);
                }
                if (!TextUtils.isEmpty(resume.tags) || !TextUtils.isEmpty(setting.getMarkGroupName())) {
                    mSubTitleTv.setText(TextUtils.isEmpty(setting.getMarkGroupName()) ? resume.tags : "「" + setting.getMarkGroupName() + "」" + resume.tags);
                    mSubTitleTv.setVisibility(View.VISIBLE);
                } else {
                    mSubTitleTv.setVisibility(View.INVISIBLE);
                }
            }
        }

        /**
         * Ids 1 to 5 map to block, unblock, report, business card and unfit toggle; block actions
         * need a network or IM connection, reporting needs a network.
         */
        @Override
        public void onItemClick(int id) {
            switch (id) {
                case 1:
                    if (!getChatViewModel().isNetOrIMConnect(ChatActivity.this)) {
                        showFailTip("网络连接失败，拉黑失败");
                        return;
                    }
                    showBlockSelect();
                    break;
                case 2:
                    if (!getChatViewModel().isNetOrIMConnect(ChatActivity.this)) {
                        showFailTip("网络连接失败，取消拉黑失败");
                        return;
                    }
                    setUnBlock();
                    break;
                case 3:
                    if (!NetworkDetection.getIsConnected(ChatActivity.this)) {
                        showFailTip("网络连接失败，举报失败");
                        return;
                    }
                    gotoReportPage();
                    break;
                case 4:
                    ARouter.getInstance().build("/community/business_card").withString("targetUid", mFriendInfo.getFriendMB()).navigation();
                    break;
                case 5:
                    boolean isUnfit = isUnfit();
                    setUnfit(!isUnfit);
                    ZCMTrace.trace(pageInfo(), isUnfit ? "zcm_im_chat_right_button_cancel_unfit_click" : "zcm_im_chat_right_button_unfit_click");
                    break;
            }
        }

        public void hideRightLayout() {
            if (null != mRightLayout) {
                mRightLayout.setVisibility(View.GONE);
            }
        }

        public void showRightLayout() {
            if (null != mRightLayout) {
                mRightLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Clears the recommendation before hiding, then sends the text still held by the card.
     */
    private void sendGuessMsg() {
        recommondReplyVo = null;
        hideGuessAnim();
        String content = guessContent.getText().toString();
        getChatViewModel().sendGuessMsg(content);
    }

    /**
     * Moves the card text into the input field instead of sending it.
     */
    private void editGuessMsg() {
        recommondReplyVo = null;
        hideGuessAnim();
        String content = guessContent.getText().toString();
        mInputOptBar.setInputText(content);
    }

    /**
     * A recommendation with text updates the card and slides it in when hidden; anything else
     * slides an open card away.
     */
    private void showGuessMsg(RecommondReplyVo recReplyVo) {
        recommondReplyVo = recReplyVo;
        if (recommondReplyVo != null && !TextUtils.isEmpty(recommondReplyVo.recommendReplyText)) {
            ZCMTrace.trace(pageInfo(), "zcm_im_guess_reply_card_show");
            if (mGuessBottomLayout.getVisibility() == View.GONE) {
                showGuussAnim();
            }
            guessContent.setText(recommondReplyVo.recommendReplyText);
        } else {
            if (mGuessBottomLayout.getVisibility() == View.VISIBLE) {
                hideGuessAnim();
            }
        }
    }

    /**
     * Hiding the card brings back the option bar unless the voice-call prompt is showing.
     */
    private void hideGuessAnim() {
        Animation animationDown = AnimationUtils.loadAnimation(ChatActivity.this, R.anim.guess_down);
        mGuessBottomLayout.setAnimation(animationDown);
        mGuessBottomLayout.setVisibility(View.GONE);
        if (mVoiceCallLayout.getVisibility() == View.VISIBLE) {
            mInputOptBar.exOpBarHide();
        }else {
            mInputOptBar.exOpBarShow();
        }
    }

    /**
     * The option bar is hidden either way, but the card itself stays gone while the voice-call
     * prompt is visible.
     */
    private void showGuussAnim() {
        Animation animationUp = AnimationUtils.loadAnimation(ChatActivity.this, R.anim.guess_up);
        mGuessBottomLayout.setAnimation(animationUp);
        mInputOptBar.exOpBarHide();
        if (mVoiceCallLayout.getVisibility() == View.VISIBLE) {
            mGuessBottomLayout.setVisibility(View.GONE);
        }else {
            mGuessBottomLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Cancels any pending check and reschedules only when settings enable replies; a delay of 0
     * runs on the next main-loop pass.
     */
    private void checkMsg(long delay) {
        mainHandler.removeCallbacks(checkRunnable);
        if (null != mImSettingInfo && null != mImSettingInfo.reply) {
            if (mImSettingInfo.reply.replySwitch == 1) {
                mainHandler.postDelayed(checkRunnable, delay);
            }
        }
    }

    private RecommondReplyVo recommondReplyVo;

    /**
     * Mirrors settings reply.replySwitch == 1 and gates checkRunnable even when it was already
     * queued.
     */
    private boolean replySwitch = false;
    private static long CHECK_MSG_DELAY = 15 * 1000;
    /**
     * Asks the view model to check recent messages for a reply suggestion, passing the current
     * scene.
     */
    private Runnable checkRunnable = () -> {
        if (replySwitch) {
            getChatViewModel().doCheckMsg(mChatAdapter, this.scene);
        }
    };
    /**
     * Starts as enter and becomes waiting once any message is added.
     */
    private String scene = "enter";
    String imPreExtend = null;

    private void updateShown() {
        getChatViewModel().updateShown(recommondReplyVo);
    }

    /**
     * Slides in the given invite view unless the voice-call prompt is visible, hiding the option
     * bar and guess card either way.
     */
    private void upShowAiVideoInviteView(View mAiVideoInviteView) {
        if (null == mAiVideoInviteView) return;
        Animation animationUp = AnimationUtils.loadAnimation(ChatActivity.this, R.anim.guess_up);
        mAiVideoInviteView.setAnimation(animationUp);
        mInputOptBar.exOpBarHide();
        mGuessBottomLayout.setVisibility(View.GONE);
        if (mVoiceCallLayout.getVisibility() == View.VISIBLE) {
            mAiVideoInviteView.setVisibility(View.GONE);
        }else {
            mAiVideoInviteView.setVisibility(View.VISIBLE);
        }
        ZCMTrace.trace(pageInfo(), "zcm_im_ai_invite_tips_show");
    }

    /**
     * Hides the given invite view and restores the option bar unless the voice-call prompt is
     * visible.
     */
    private void downCloseAiVideoInviteView(View mAiVideoInviteView) {
        if (null == mAiVideoInviteView) return;
        Animation animationDown = AnimationUtils.loadAnimation(ChatActivity.this, R.anim.guess_down);
        mAiVideoInviteView.setAnimation(animationDown);
        mAiVideoInviteView.setVisibility(View.GONE);
        if (mVoiceCallLayout.getVisibility() == View.VISIBLE) {
            mInputOptBar.exOpBarHide();
        } else {
            mInputOptBar.exOpBarShow();
        }
    }

    /**
     * Showing the voice-call prompt hides the option bar and guess card so they do not overlap.
     */
    private void upShowVoiceCallView(View mVoiceCallLayout) {
        if (null == mVoiceCallLayout) return;
        Animation animationUp = AnimationUtils.loadAnimation(ChatActivity.this, R.anim.guess_up);
        mVoiceCallLayout.setAnimation(animationUp);
        mInputOptBar.exOpBarHide();
        mGuessBottomLayout.setVisibility(View.GONE);
        mVoiceCallLayout.setVisibility(View.VISIBLE);
        ZCMTrace.trace(pageInfo(), "zcm_im_online_voice_tips_show");
    }

    /**
     * Hiding the prompt always brings the option bar back.
     */
    private void downCloseVoiceCallView(View mVoiceCallLayout) {
        if (null == mVoiceCallLayout) return;
        Animation animationDown = AnimationUtils.loadAnimation(ChatActivity.this, R.anim.guess_down);
        mVoiceCallLayout.setAnimation(animationDown);
        mVoiceCallLayout.setVisibility(View.GONE);
        mInputOptBar.exOpBarShow();
    }

    /**
     * Parses the action JSON and sends it through the dispatcher together with the current session
     * info.
     */
    @Override
    public void requestDynamicAction(String actionMap) {
        if (mFriendInfo == null || actionDispatcher == null) return;
        Map<String, String> params = new HashMap<>();
        params.put("sessionInfo", mFriendInfo.sessionInfo);
        DynamicActionParams dynamicActionParams = JsonUtils.getDataFromJson(actionMap, DynamicActionParams.class);
        if (actionDispatcher != null) {
            actionDispatcher.requestDynamicAction(this, dynamicActionParams,params);
        }
    }

    @Override
    public Context context() {
        return this;
    }

    @Override
    public LifecycleOwner getCurrentLifecycleOwner() {
        return this;
    }

    /**
     * Once session info is available, exposes the page and runs the dialog control check with
     * page, chat id, SDK version and an info id taken from the refer or, when empty, from the
     * session info.
     */
    private void checkShowIMGuideDialog(){
        addSubscription(getChatViewModel().fetchSessionInfo().subscribe(new SimpleSubscriber<String>() {
            @Override
            public void onNext(String s) {
                super.onNext(s);

                OverflowCtr.onPageExpose(ChatActivity.this);
                String source = getOverflowPageName();
                Map<String, String> eventMap = new HashMap<>();
                eventMap.put("page", "im_detail");
                eventMap.put("chatId", mFriendInfo.getFriendMB());
                eventMap.put("sdkVersion", NumberPublishHelper.PBSDK_VERSION);
                String infoId = IMReferHelper.getReferInfoId(mFriendInfo.getRefer());
                eventMap.put("infoId", TextUtils.isEmpty(infoId)? IMReferHelper.getReferInfoId(mFriendInfo.sessionInfo):infoId);
                ZpDialogCtr.check(ChatActivity.this, source,eventMap, null).subscribe(new BaseObserver());
            }
        }));
    }

    @Override
    public String getOverflowPageName() {
        return "im_detail";
    }

    /**
     * Shows the response toast; statuses 0 and 1 reload settings and broadcast the new state,
     * other statuses are only logged, and request errors show a network tip.
     */
    public void receiveResumeClick(String bizId) {
        addSubscription(new ReceivingResumeTask(bizId, "im_card").exec()
                .subscribe(new Consumer<IBaseResponse<DeliverResumeReceivingBean>>() {
                    @Override
                    public void accept(IBaseResponse<DeliverResumeReceivingBean> deliverResumeReceivingBeanIBaseResponse) throws Exception {
                        if (deliverResumeReceivingBeanIBaseResponse != null) {
                            DeliverResumeReceivingBean receivingBean = deliverResumeReceivingBeanIBaseResponse.getData();
                            if (receivingBean != null) {
                                ZPToast.showToast(receivingBean.getToast());
                                int receivedStatus = receivingBean.getReceivedStatus();
                                if (receivedStatus == 0 || receivedStatus == 1) {
                                    loadIMSettingInfo();
                                    sendReceiveStateBroadcaster(receivingBean, bizId);
                                }else {
                                    Logger.d(TAG, "onItemReceiveResume received invalid status: " + receivedStatus);
                                }
                            }else {
                                Logger.d(TAG, "receiveResumeClick  receivingBean is null !!!");
                            }
                        } else {
                            Logger.d(TAG, "receiveResumeClick  deliverResumeReceivingBeanIBaseResponse is null !!!");
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        NetUtils.INSTANCE.netErrorTip(throwable);
                    }
                }));
    }

    /**
     * Broadcasts phone, bizId and status as a JSON object so resume screens can update.
     */
    private void sendReceiveStateBroadcaster(DeliverResumeReceivingBean receivingResumeBean, String bizId) {
        if (receivingResumeBean == null) {
            return;
        }
        ZpbResumeReceivingBean resumeZpbReceivingBean = new ZpbResumeReceivingBean(receivingResumeBean.getPhone(), bizId, receivingResumeBean.getReceivedStatus());
        SimpleEvent simpleEvent = new SimpleEvent<>("zpb_resume_receiving_notice", ZpbResumeJsonUtils.toJsonObject(resumeZpbReceivingBean));
        RxBus.getInstance().postEvent(simpleEvent);
    }

    /**
     * Built on first use for the job IM scene and released in onDestroy.
     */
    @Override
    public IMINICardRenderEngine getMINICardRenderEngine() {
        if (engine == null) {
            engine = XMINICard.createMINICardRenderEngine("scene_job_im");
        }
        return engine;
    }

    @Override
    public IScreenAnomalyAction getMonitorAction() {
        return screenAnomalyMonitor;
    }

    /**
     * The content root is what the anomaly monitor scans.
     */
    @Override
    public View getScreenScanView() {
        return findViewById(android.R.id.content);
    }

    @Override
    protected void onStop() {
        super.onStop();
        PageRealExpCalculator.pageBreak(session);
        // Pairs with the registration in onStart.
        IMSDKMgr.getInstance().unRegisterIMLoginStatusListener(imLoginStatusListener);
    }

    /**
     * Returns false to every caller of the online-notification handler contract.
     */
    @Override
    public boolean isShowOnlineNotification() {
        return false;
    }
}
