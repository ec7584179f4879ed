/*
 * Runs a one-to-one chat screen for a single contact. The contact's UID, name, portrait, resume
 * ID, chat type and action come in as intent extras. A ChatProxy does the messaging work and
 * reports back as ProxyEntity actions handled in onResponse. Those handlers append to, prepend to
 * or replace mMessageData, the list that MessageAdapter draws from. The input bar switches between
 * typing, hold-to-record voice, quick replies and a tool panel for photos, job posts and interview
 * invitations, whose picks return through onActivityResult. Resume cards and the paid invite order
 * run as Rx tasks, and their results show cards, dialogs and a success animation.
 */
package com.dortefen.bangjob.common.view.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.Editable;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bangbang.bean.message.MsgGetOnlineNewRequest;
import com.dortefen.bangbang.uicomponents.IMAlert;
import com.dortefen.bangbang.uicomponents.IMButton;
import com.dortefen.bangbang.uicomponents.IMHeadBar;
import com.dortefen.bangbang.uicomponents.IMImageView;
import com.dortefen.bangbang.uicomponents.IMLinearLayout;
import com.dortefen.bangbang.uicomponents.IMListView;
import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangbang.uicomponents.crouton.Crouton;
import com.dortefen.bangbang.uicomponents.crouton.Style;
import com.dortefen.bangbang.uicomponents.customtoast.IMCustomToast;
import com.dortefen.bangbang.uicomponents.pulltorefresh.PullToRefreshBase;
import com.dortefen.bangbang.uicomponents.pulltorefresh.PullToRefreshListView;
import com.dortefen.bangjob.R;
import com.dortefen.bangjob.common.model.audioplayer.AudioPlayer;
import com.dortefen.bangjob.common.model.bean.common.NewMessageItem;
import com.dortefen.bangjob.common.model.bean.post.PostInfo;
import com.dortefen.bangjob.common.model.bean.user.FriendInfo;
import com.dortefen.bangjob.common.model.bean.user.User;
import com.dortefen.bangjob.common.model.config.Config;
import com.dortefen.bangjob.common.model.config.ReportLogData;
import com.dortefen.bangjob.common.model.imservice.ConversationService;
import com.dortefen.bangjob.common.model.imservice.IMRecommendService;
import com.dortefen.bangjob.common.model.newnotify.NewNotify;
import com.dortefen.bangjob.common.model.newnotify.NotifyEntity;
import com.dortefen.bangjob.common.proxy.ChatProxy;
import com.dortefen.client.framework.base.ProxyEntity;
import com.dortefen.client.core.rx.module.bus.RxBus;
import com.dortefen.client.core.rx.module.bus.event.Event;
import com.dortefen.bangjob.common.rx.db.AccesserFactory;
import com.dortefen.bangjob.common.rx.db.HeadIconDaoAccesser;
import com.dortefen.bangjob.common.rx.fun.subscriber.NonNullSubscriber;
import com.dortefen.client.core.rx.fun.subscriber.SimpleSubscriber;
import com.dortefen.client.core.rx.task.ErrorResult;
import com.dortefen.bangjob.common.rx.task.job.GetHeadIconListData;
import com.dortefen.bangjob.common.rx.task.job.GetJobResumeCardInfo;
import com.dortefen.bangjob.common.rx.task.job.PostInviteAction;
import com.dortefen.bangjob.common.rx.view.RxActivity;
import com.dortefen.client.core.utils.AndroidUtil;
import com.dortefen.bangjob.common.utils.FunctionGuideUtils;
import com.dortefen.bangjob.common.utils.JsonUtils;
import com.dortefen.bangjob.common.utils.RSA.IDEncryptUtils;
import com.dortefen.bangjob.common.utils.SharedPreferencesUtil;
import com.dortefen.client.core.utils.StringUtils;
import com.dortefen.bangjob.common.utils.log.Logger;
import com.dortefen.bangjob.common.view.adapter.MessageAdapter;
import com.dortefen.bangjob.common.view.component.AudioRecordDialog;
import com.dortefen.bangjob.common.view.component.IMLocalImageView;
import com.dortefen.bangjob.common.view.fragment.ChatReplyFragment;
import com.dortefen.bangjob.job.activity.JobMyCatMoneyPayActivity;
import com.dortefen.bangjob.job.activity.JobResumeDetailActivity;
import com.dortefen.bangjob.job.activity.JobSendInvitationActivity;
import com.dortefen.bangjob.job.dialog.MiaoBiIntroduceDialog;
import com.dortefen.bangjob.job.model.vo.JobInvitationVO;
import com.dortefen.bangjob.job.model.vo.JobInviteOrderVo;
import com.dortefen.bangjob.job.model.vo.JobRequestInviteResultVo;
import com.dortefen.bangjob.job.model.vo.JobResumeListItemVo;
import com.dortefen.bangjob.job.model.vo.JobTalkAboutVO;
import com.dortefen.bangjob.job.proxy.JobPublishSelectorProxy;
import com.dortefen.bangjob.job.utils.JobPublishPopWinUtils;
import com.dortefen.bangjob.job.utils.JobSharedPrefencesUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import rx.Observable;
import rx.Subscription;
import rx.functions.Action1;
import rx.functions.Func1;

/**
 * The activity is its own listener for the head bar, view clicks and touches, adapter item
 * callbacks, audio player events, the reply fragment and pull-to-refresh. Every one of these
 * callbacks therefore reads and writes the same fields, above all mMessageData, mMessageAdapter
 * and the visibility of the panels.
 */
public class ChatActivity extends RxActivity implements IMHeadBar.IOnBackClickListener,
        View.OnClickListener, View.OnTouchListener, MessageAdapter.IMessageListListener,
        AudioPlayer.IAudioPlayerListener, ChatReplyFragment.IOnReplyListItemClick, IMHeadBar.IOnRightBtnClickListener,
        PullToRefreshBase.OnRefreshListener<IMListView> {

    /**
     * Intent extra keys that init reads and the static startActivity helpers write. TOUID and
     * KEY_RESUMEID are read with getLongExtra and default to -1, so callers must put long values;
     * an int or string extra would read as -1.
     */
    public static final String KEY_TYPE = "TYPE";
    public static final String KEY_ACTION = "ACTION";
    public static final String KEY_RESUMEID = "RESUMEID";
    public static final String TOUID = "TOUID";
    public static final String NICKNAME = "NICKNAME";
    public static final String PORTRAIT = "PORTRAIT";
    public static final String DATA_SHOW_JOB_TALKING_ABOUT = "DATA_SHOW_JOB_TALKING_ABOUT";

    /**
     * Values for the KEY_TYPE extra and for changeChatType. init always calls changeChatType with
     * TYPE_JOB first and then, when offline, with TYPE_NETWORK_DISABLED. mChatType from the extra
     * is only tested together with the action for the job-talk lookup in init.
     */
    public static final int TYPE_NETWORK_DISABLED = 1;
    public static final int TYPE_CLIENT_RECOMMEND = 2;
    public static final int TYPE_JOB = 3;
    public static final int TYPE_SELECT_CUSTOMERS = 4;
    public static final int TYPE_NETWORK_SUCCESS = 5;


    /**
     * Values for the KEY_ACTION extra. performAction handles only the send-message and send-post
     * values, reading text or a post ID from the DATA extra. checkShowResumeCard branches on the
     * card values. ACTION_SHOW_JOB_TALKING_ABOUT also starts the talk-about lookup in init.
     */
    public static final int ACTION_SEND_MESSAGE = 1;
    public static final int ACTION_SHOW_FROM_MESSAGE = 2;
    public static final int ACTION_SEND_POST = 3;
    public static final int ACTION_SHOW_JOB_TALKING_ABOUT = 5;
    public static final int ACTION_JOB_UPDATE_INFO = 6;
    public static final int ACTION_JOB_FROM_INVITATE = 7;
    public static final int ACTION_JOB_NORMAL_RESUME_CARD = 8;
    public static final int ACTION_JOB_RESUME_CARD = 9;

    public static final String IS_NEED_SHOW_GUIDE = "is_need_guide";

    // 图片数量上限与请求码
    private final int MAX_PIC = 8;
    /**
     * Request codes passed to startActivityForResult and dispatched in onActivityResult.
     * INVITE_ORDER_RESULT_FOR_PAY_ACTION, declared further down as 33, is handled in the same
     * method before the switch and must not collide with these.
     */
    private final int TACK_PICTURE = 0;
    private final int SELECT_PICTURE = 1;
    private final int INVITATION = 3;
    private final int POST_LIST = 2;

    /**
     * Values for changeInputMode. The current mode is written to shared preferences under
     * chat_input_mode in onDestroy.
     */
    private final int MODE_TEXT_INPUT = 1;
    private final int MODE_AUDIO_INPUT = 2;

    private IMHeadBar mHeadBar = null;
    private TextView mHeadText = null;

    private PullToRefreshListView mMessageList = null;
    /**
     * Backing list handed to MessageAdapter by reference. Every change here must be followed by
     * notifyDataSetChanged, and the positions the adapter callbacks pass back index straight into
     * this list.
     */
    private List<NewMessageItem> mMessageData = null;
    private MessageAdapter mMessageAdapter = null;

    private LinearLayout mPromptLayout = null; // 提示状态的布局
    private LayoutInflater mLayoutInflater = null;
    private AudioPlayer mAudioPlayer = null;

    private ListView mIntegrityHouseList = null;
    private LinearLayout mIntegrityHouseLoading = null;
    private TextView mIntegrityHousePromptText = null;

    // 输入
    private EditText mMessageInputEditText = null;
    private LinearLayout mChangeInputButton = null;
    private LinearLayout mShowReplyButton = null;
    private LinearLayout mShowMoreButton = null;

    private RelativeLayout mReplyLayout = null;
    private IMLinearLayout mMoreLayout = null;
    private RelativeLayout button_area;
    private IMTextView mInvitetext;
    private IMButton mInviteButton;
    private LinearLayout mInputLayout;
    // 更多功能表
    private TextView sendPostButton;
    private TextView inviteButton;
    private IMButton mGoResumeButton;

    // 对方简历信息
    private IMTextView mChatQipaoBT;
    private String resumeurl = ""; // 简历地址

    // 录制音频
    private Button mRecordAudioButton = null;
    private AudioRecordDialog mRecordAudioDialog = null;

    // 拍照
    private File tackPictureFile = null;

    /**
     * True while the edit text holds at least one character; the TextWatcher in init keeps it in
     * step. While it is true, the more button sends the typed text instead of opening the tool
     * panel.
     */
    private boolean isSendMode = false;
    /**
     * Zero until changeInputMode first runs, so a session that never toggles the input saves 0 in
     * onDestroy.
     */
    private int mNowInputMode;

    private String mFriendName;
    private String mFriendIcon;
    /**
     * -1 when the TOUID extra is absent, which makes init call finish.
     */
    private long mFriendUID;
    private long mResumeId;
    private int mChatType;
    private int mChatAction;
    private ChatProxy mProxy = null;


    /**
     * Set in onDestroy so that a proxy reply or Rx result arriving after teardown does not scroll
     * the list through moveToLastItem.
     */
    private boolean isDestroy = false;

    /**
     * Filled from QUERY_FRIEND_STATE_SUCCEED in onResponse and set back to null in onPause;
     * onResume queries it again.
     */
    private FriendInfo mFriendInfo = null;
    private boolean isShowOfflinePrompt = false;

    /**
     * Shared by all instances. openFriendUid is also the UID that init passes to the proxy for the
     * resume and message queries, so it must be assigned before those calls.
     */
    public static boolean isOpen = false;
    public static long openFriendUid = 0;

    /**
     * -1 means no clip is marked as playing. audioClick sets it, stopPlayer resets it, and
     * startPlayer uses it to flag the playing row.
     */
    private int mAudioPlayIndex = -1; // 正在播放的mAudioPlayIndex

    /**
     * Set by showResumeButton when the resume lookup succeeds with a JobResumeListItemVo. The
     * resume button passes it to the detail screen and stays unclickable until that lookup
     * succeeds.
     */
    private JobResumeListItemVo currentResumeVo;

    /**
     * Created as a field initializer, before onCreate; notifyFriendIcon subscribes to this
     * contact's icon through it.
     */
    private HeadIconDaoAccesser headIconDaoAccesser = AccesserFactory.createAccesser(HeadIconDaoAccesser.class);

    /**
     * 启动MIAOBI动画
     */
    private IMImageView flying_coin;
    private View mBottomline;
    private TextView invite_success_text;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.common_activity_chat);
        init();
        // The unread count for this contact is cleared on entry and again in onDestroy, so
        // messages that arrive while the screen is open do not stay counted.
        ConversationService.getInstance().clearUnread(mFriendUID, 1);
        if (getIntent().getBooleanExtra(IS_NEED_SHOW_GUIDE, false) && FunctionGuideUtils.isShown(this)) {
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();



        // hideSoftKeyboard uses mMessageInputEditText and the next line uses mProxy. Both are
        // assigned in init, which onCreate runs before this method can be reached.
        hideSoftKeyboard();

        mProxy.destroy();
        // Stores the last input mode. It is 0 when the user never switched modes during this
        // visit.
        SharedPreferencesUtil.getInstance(this).setInt(
                "chat_input_mode", mNowInputMode);
        isDestroy = true;
        Logger.d(mTag, "退出聊天界面");
        ConversationService.getInstance().clearUnread(mFriendUID, 1);
    }

    /**
     * Restores the foreground markers that onPause cleared. It also asks the proxy for the
     * contact's info again, which returns as QUERY_FRIEND_STATE_SUCCEED and refills the
     * mFriendInfo that onPause nulled.
     */
    @Override
    protected void onResume() {
        super.onResume();
        isOpen = true;
        openFriendUid = mFriendUID;
        mProxy.queryUserInfo();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // These statics tell other code which conversation is in the foreground. They are set in
        // init and onResume and cleared here on pause.
        isOpen = false;
        openFriendUid = 0;
        mFriendInfo = null;
        mAudioPlayer.stop();
        // Resets a static page size on the message request class, so the change applies to every
        // user of that class and not just this screen.
        MsgGetOnlineNewRequest.DOWN_PAGE_SIZE = 0;

    }

    /**
     * Reads the intent, builds the proxy and audio player, wires every view and listener, then
     * starts the loads. The order matters: mProxy must exist before the resume and message
     * queries. The adapter must be handed to the proxy before getChatMsg. mInputLayout,
     * mBottomline, the invite views and the guide views must all be found before
     * checkShowResumeCard touches them at the end.
     */
    @SuppressLint("InflateParams")
    private void init() {
        Logger.trace("bjob_lt_jinru");

        mFriendName = getIntent().getStringExtra(NICKNAME);
        mFriendUID = getIntent().getLongExtra(TOUID, -1);
        mFriendIcon = getIntent().getStringExtra(PORTRAIT);
        mResumeId = getIntent().getLongExtra(KEY_RESUMEID, -1);
        // finish only schedules the close, so the rest of init still runs with a UID of -1.
        if (mFriendUID == -1) {
            Logger.e(mTag, "打开聊天界面收到的好友UID错误");
            finish(); // 出现这种错误，直接关闭该界面
        }
        mChatType = getIntent().getIntExtra(KEY_TYPE, -1);
        mChatAction = getIntent().getIntExtra(KEY_ACTION, -1);
        isOpen = true;
        openFriendUid = mFriendUID;

        // Results of this proxy come back as ProxyEntity actions handled in onResponse. The
        // current user's name is passed along with the contact's UID and name.
        mProxy = new ChatProxy(getProxyCallbackHandler(), mFriendUID,
                mFriendName, User.getInstance().getUserName());

        // 布局填充类
        mLayoutInflater = LayoutInflater.from(this);
        // 语音播放类
        mAudioPlayer = new AudioPlayer();
        mAudioPlayer.setListener(this);

        {// 初始化头

            mHeadBar = (IMHeadBar) findViewById(R.id.common_chat_head_bar);
            mHeadBar.setTitle(mFriendName);
            mHeadBar.setOnBackClickListener(this);
            mHeadBar.setOnRightBtnClickListener(this);
            mHeadText = (TextView) mHeadBar.findViewById(R.id.head_bar_text_view);
        }

        {// 初始化对话列表

            mMessageList = (PullToRefreshListView) findViewById(R.id.common_chat_message_list);
            mMessageData = new ArrayList<>();
            mMessageAdapter = new MessageAdapter(ChatActivity.this,
                    mMessageData, this);
            // The adapter starts with the portrait URL from the intent. notifyFriendIcon and the
            // NOTIFYF_HENDICON_DATABASE branch of onResponse replace it later when a non-empty URL
            // appears.
            mMessageAdapter.friendIcon = mFriendIcon;
            mMessageList.setAdapter(mMessageAdapter);
            mMessageList.setOnRefreshListener(this);
            // Only pulling down from the top is enabled. onRefresh then asks for an earlier page,
            // which onResponse prepends to the list.
            mMessageList.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
            notifyFriendIcon();
            mMessageList.getRefreshableView().setOnScrollListener(
                    new AbsListView.OnScrollListener() {

                        @Override
                        public void onScrollStateChanged(AbsListView view,
                                                         int scrollState) {
                            // When scrolling settles with the last row visible, the new-message
                            // bubble is hidden and receiveMsgSize reset. For example, with 20 rows
                            // itemCount is 19, so the bubble clears only once row 19 is the last
                            // visible position.
                            int lastVisibleItem = mMessageList.getRefreshableView()
                                    .getLastVisiblePosition();
                            int itemCount = mMessageList.getRefreshableView()
                                    .getCount() - 1;
                            if (lastVisibleItem == itemCount) {
                                mChatQipaoBT.setVisibility(View.GONE);
                                receiveMsgSize = 0;
                            }
                        }

                        @Override
                        public void onScroll(AbsListView view,
                                             int firstVisibleItem, int visibleItemCount,
                                             int totalItemCount) {

                        }
                    });

        }

        {// 初始化输入区

            mInputLayout = (LinearLayout) findViewById(R.id.common_chat_input_layout);
            mInvitetext = (IMTextView) findViewById(R.id.common_chat_invite_text);
            flying_coin = (IMImageView) findViewById(R.id.common_chat_flying_coin);
            mInviteButton = (IMButton) findViewById(R.id.common_chat_invite_button);
            button_text = (LinearLayout) findViewById(R.id.button_text);
            invite_success_text = (TextView) findViewById(R.id.invite_success_text);
            mBottomline = (View) findViewById(R.id.common_bottom_line);
            mInviteButton.setOnClickListener(this);
            button_area = (RelativeLayout) findViewById(R.id.button_area);
            mMessageInputEditText = (EditText) findViewById(R.id.common_chat_message_input_edit_text);
            mMessageInputEditText.setOnTouchListener(this);
            mMessageInputEditText.addTextChangedListener(new TextWatcher() {

                @Override
                public void onTextChanged(CharSequence s, int start,
                                          int before, int count) {

                }

                @Override
                public void beforeTextChanged(CharSequence s, int start,
                                              int count, int after) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // 输入框有内容时显示发送按钮，否则显示更多按钮
                    if (mMessageInputEditText.getText().length() > 0) {
                        mShowMoreButton
                                .setBackgroundResource(R.drawable.common_chat_send_icon);
                        isSendMode = true;
                    } else {
                        mShowMoreButton
                                .setBackgroundResource(R.drawable.common_chat_more_icon);
                        isSendMode = false;
                    }
                }
            });

            // 录制声音
            mRecordAudioDialog = new AudioRecordDialog(this);
            // The record button is driven by touch rather than click. onTouch starts recording on
            // ACTION_DOWN and stops it on ACTION_UP or ACTION_CANCEL.
            mRecordAudioButton = (Button) findViewById(R.id.common_chat_record_audio_button);
            mRecordAudioButton.setOnTouchListener(this);

            mChangeInputButton = (LinearLayout) findViewById(R.id.common_chat_change_input_button);
            mChangeInputButton.setOnClickListener(this);
            mShowReplyButton = (LinearLayout) findViewById(R.id.common_chat_show_reply_button);
            mShowReplyButton.setOnClickListener(this);
            mShowMoreButton = (LinearLayout) findViewById(R.id.common_chat_show_more_button);
            mShowMoreButton.setOnClickListener(this);

            mMoreLayout = (IMLinearLayout) findViewById(R.id.common_chat_more_layout);

            // The fragment is looked up by ID after setContentView. Its item taps and custom
            // button reach onReplyItemClick and onDiyButtonClick through the listener set here.
            ChatReplyFragment replyFragment = (ChatReplyFragment) getSupportFragmentManager()
                    .findFragmentById(R.id.reply_fragment);
            replyFragment.setListener(this);
            mReplyLayout = (RelativeLayout) findViewById(R.id.chat_replay_layout);


            mChatQipaoBT = (IMTextView) findViewById(R.id.mChatQipaoBT); // 新消息气泡提醒
            // 发送职位信息
            sendPostButton = (TextView) findViewById(R.id.common_chat_send_post_button);
            sendPostButton.setText("职位信息");
            sendPostButton.setOnClickListener(this);
            // 发送面试邀请
            inviteButton = (TextView) findViewById(R.id.common_chat_tack_invite_button);
            inviteButton.setOnClickListener(this);
            // 选择照片
            findViewById(R.id.common_chat_select_picture_button).setOnClickListener(this);
            // 拍照
            findViewById(R.id.common_chat_tack_picture_button).setOnClickListener(this);
            mGoResumeButton = (IMButton) findViewById(R.id.goto_resume_view_button);
            // The resume button is shown but left inert with its default text color.
            // showResumeButton whitens the text and enables clicks once GET_CHAT_RESUME_INFO
            // succeeds.
            mGoResumeButton.setVisibility(View.VISIBLE);
            mGoResumeButton.setOnClickListener(this);
            mGoResumeButton.setClickable(false); // 默认不处理点击事件

            // 查询简历状态
            mProxy.getChatResumeinfo(openFriendUid);

            // 获取数据
            mProxy.getChatData();

            mInfoLayout = (LinearLayout) findViewById(R.id.common_chat_info_layout); // 个人简历信息

            immediatelyInviteGuideImageView = (ImageView) findViewById(R.id.immediately_invite_guide);
            immediatelyInviteGuideImageView.setOnClickListener(this);
            inviteGuideClose = (ImageView) findViewById(R.id.invite_guide_close);
            inviteGuideClose.setOnClickListener(this);

        }

        // TYPE_JOB changes nothing on screen but records lastChatType, so a later
        // TYPE_NETWORK_SUCCESS does not close a prompt that was never shown.
        changeChatType(TYPE_JOB); // 设置显示方式

        performAction(mChatAction);

        // If the socket is already down when the screen opens, the network prompt is shown and
        // typing is disabled. They stay that way until the login-success event in
        // initSocketStateChangedRxBus re-enables them.
        if (!User.getInstance().isOnline()) {
            changeChatType(TYPE_NETWORK_DISABLED);
            mMessageInputEditText.setEnabled(false);
            IMCustomToast.makeText(this, "服务器连接中断", 2)
                    .show();
        }

        mProxy.setMsgAdaper(mMessageAdapter);

        // 获取聊天数据
        mProxy.getChatMsg(openFriendUid, MsgGetOnlineNewRequest.DOWN_PAGE_NUMBER);

        // The talk-about lookup runs only for a job chat opened with this action. Its
        // JobTalkAboutVO is read from the DATA_SHOW_JOB_TALKING_ABOUT extra.
        if (mChatType == TYPE_JOB && mChatAction == ACTION_SHOW_JOB_TALKING_ABOUT) {
            JobTalkAboutVO aboutJobData = getIntent().getParcelableExtra(DATA_SHOW_JOB_TALKING_ABOUT);
            mProxy.getJobTalkAboutInfo(aboutJobData);
        }

        checkShowResumeCard(mChatAction); // 根据action判断显示哪张名片
        initSocketStateChangedRxBus();
    }

    /**
     * 监听网络连接状态改变的RxBus；
     */
    private void initSocketStateChangedRxBus() {
        // Both callbacks arrive on the main thread through toObservableOnMain, so they can touch
        // views directly. Both subscriptions go through addSubscription, like every Rx
        // subscription in this class.
        Subscription s = RxBus.getInstance().toObservableOnMain("com.dortefen.bangbang.common.login.success").subscribe(new Action1<Event>() {


            @Override
            public void call(Event event) {
                Logger.d(mTag, "Socket连接状态改变");
                if (mMessageInputEditText != null) {
                    // TYPE_NETWORK_SUCCESS closes the prompt only when the previous type was
                    // TYPE_NETWORK_DISABLED. The edit text is re-enabled and the contact info
                    // queried again either way.
                    changeChatType(TYPE_NETWORK_SUCCESS);
                    mMessageInputEditText.setEnabled(true);
                    IMCustomToast.makeText(ChatActivity.this, "服务器连接成功",
                            1).show();
                    mProxy.queryUserInfo();
                }
            }
        });

        Subscription s1 = RxBus.getInstance().toObservableOnMain("com.dortefen.bangbang.common.login.offline").subscribe(new Action1<Event>() {

            @Override
            public void call(Event event) {
                Logger.d(mTag, "Socket连接状态改变");
                if (mMessageInputEditText != null) {
                    changeChatType(TYPE_NETWORK_DISABLED);
                    mMessageInputEditText.setEnabled(false);
                    IMCustomToast.makeText(ChatActivity.this,
                            "服务器连接中断", 2).show();

                }
            }
        });

        addSubscription(s);
        addSubscription(s1);
    }


    /**
     * 监听好友头像的变化
     */
    private void notifyFriendIcon() {
        // Each icon string emitted for this UID is first applied to the adapter in doOnNext when
        // it is non-empty. The filter then drops empty values, and each remaining value submits a
        // GetHeadIconListData task with the busy indicator. An empty string therefore stops at the
        // filter and starts no task. The SimpleSubscriber lets the chain run without separate
        // handling of the task result.
        Subscription s = headIconDaoAccesser.getIconforObserVable(String.valueOf(mFriendUID)).doOnNext(new Action1<String>() {


            @Override
            public void call(String s) {
                if (!TextUtils.isEmpty(s) && mMessageAdapter != null) {
                    mMessageAdapter.friendIcon = s;
                    mMessageAdapter.notifyDataSetChanged();
                }
            }
        }).filter(new Func1<String, Boolean>() {


            @Override
            public Boolean call(String s) {
                return !TextUtils.isEmpty(s);
            }
        }).flatMap(new Func1<String, Observable<?>>() {


            @Override
            public Observable<?> call(String s) {
                return submitForObservableWithBusy(new GetHeadIconListData(String.valueOf(mFriendUID)));
            }
        }).subscribe(new SimpleSubscriber());

        addSubscription(s);


    }


    private LinearLayout mInfoLayout;
    private LinearLayout button_text;
    private ImageView inviteGuideClose;
    /**
     * -1 until changeChatType first runs. A TYPE_NETWORK_SUCCESS call that returns early leaves it
     * unchanged.
     */
    private int lastChatType = -1;


    /**
     * 判断显示名片的类型
     *
     * @param mChatAction
     */
    private void checkShowResumeCard(int mChatAction) {
        // Each case reads a shared-preferences flag whose key is card_resume_card plus the contact
        // UID and an optional suffix, and fetches or shows the card only while that flag is unset.
        // showREsumeCard sets the flags, so each card appears once per contact, resume or invite.
        // For example, UID 42 with resume ID 7 checks the key card_resume_card427.
        switch (mChatAction) {
            case ACTION_JOB_RESUME_CARD:
            case ACTION_SHOW_JOB_TALKING_ABOUT:
                // Also reached for ACTION_SHOW_JOB_TALKING_ABOUT. That action fetches the card as
                // ACTION_JOB_RESUME_CARD, so showREsumeCard sets the resume-specific flag for it
                // too.
                boolean resume_show = SharedPreferencesUtil.getInstance()
                        .getBoolean(
                                "card_resume_card"
                                        + String.valueOf(mFriendUID)
                                        + String.valueOf(mResumeId), false);
                if (!resume_show) {
                    getJobResumeCardInfo(ACTION_JOB_RESUME_CARD);
                }
                break;
            case ACTION_JOB_FROM_INVITATE:
                // The invite order and the text to send after a successful invite come from the
                // INVITEDATA and DATA extras. They stay in fields for pushInviteOrderToServer and
                // for the delayed send at the end of the success animation.
                inviteObj = (JobInviteOrderVo) getIntent().getSerializableExtra("INVITEDATA");
                inviteMg = (String) getIntent().getStringExtra("DATA");
                if (inviteObj != null) {
                    // When getIsdate returns 0, the text input bar and bottom line are swapped for
                    // the invite button and its explanation, whose coin word is a clickable span.
                    // The immediate-invite guide check runs only when getCreatedJob returns the
                    // string 1.
                    if (inviteObj.getIsdate() == 0) {
                        mInputLayout.setVisibility(View.GONE);
                        mBottomline.setVisibility(View.GONE);
                        mInviteButton.setVisibility(View.VISIBLE);
                        mInvitetext.setVisibility(View.VISIBLE);
                        button_area.setVisibility(View.VISIBLE);
                        mInvitetext.setText(getClickableInviteText());
                        // LinkMovementMethod is what lets a ClickableSpan receive taps at all. The
                        // transparent highlight stops the tapped span from flashing a background.
                        mInvitetext.setHighlightColor(Color.TRANSPARENT);
                        mInvitetext.setMovementMethod(LinkMovementMethod
                                .getInstance());
                        if (User.getInstance().getJobUserInfo().getCreatedJob().equals("1")) {
                            mProxy.checkImmediatelyInviteGuide();
                        }
                    }
                    boolean invite_show = SharedPreferencesUtil.getInstance()
                            .getBoolean(
                                    "card_resume_card"
                                            + String.valueOf(mFriendUID)
                                            + "invite", false);
                    if (!invite_show) {
                        // Unlike the other branches, the invite card is built from the intent's
                        // order object directly, without a network fetch.
                        showREsumeCard(ACTION_JOB_FROM_INVITATE, inviteObj);
                    }
                }
                break;
            default:
                // Covers every other action, including -1 when KEY_ACTION is absent. Only the
                // plain per-contact flag is checked, so the normal card shows once per contact.
                boolean normal_show = SharedPreferencesUtil.getInstance()
                        .getBoolean(
                                "card_resume_card"
                                        + String.valueOf(mFriendUID), false);
                if (!normal_show) {
                    getJobResumeCardInfo(ACTION_JOB_NORMAL_RESUME_CARD);
                }
                break;
        }
    }

    /**
     * Span placed over the coin word by getClickableInviteText. A tap logs a trace event and opens
     * MiaoBiIntroduceDialog with the WorkAuthDialog style.
     */
    class InviteTextClickable extends ClickableSpan implements View.OnClickListener {
        private final View.OnClickListener mListener;

        public InviteTextClickable(View.OnClickListener listener) {
            mListener = listener;
        }

        @Override
        public void onClick(View widget) {
            Logger.trace("bjob_inviteguide_chat_miaocoin_click");
            MiaoBiIntroduceDialog mbid = new MiaoBiIntroduceDialog(ChatActivity.this, R.style.WorkAuthDialog);
            mbid.show();
        }
    }

    /**
     * Html.fromHtml is concatenated into a plain String, so only its text survives and none of its
     * styling. The underline comes from ClickableSpan's default drawing, and the color from the
     * ForegroundColorSpan. The prefix before the coin word is 12 characters (up to and including
     * the space), so offsets 12 to 14 cover exactly the two coin characters. Any change to the
     * prefix text must move these offsets.
     */
    private SpannableString getClickableInviteText() {
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        };

        SpannableString inviteIext = new SpannableString("点击立即邀约，花费1个 " + Html.fromHtml("<span style='text-decoration:underline;'>喵币</span>") + " （或消耗1个邀约），立即与求职者沟通");

        int start = 12;
        int end = 14;

        // The text of a SpannableString cannot change, so INCLUSIVE_EXCLUSIVE and
        // EXCLUSIVE_EXCLUSIVE behave the same here.
        inviteIext.setSpan(new InviteTextClickable(listener),
                start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        inviteIext.setSpan(new ForegroundColorSpan(getResources()
                        .getColor(R.color.common_thirdlogin)), start, end,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        return inviteIext;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Checked before the switch. Code 33 falls to the switch's default, so a return from the
        // coin purchase page with result code 6 only resends the invite order.
        if (resultCode == 6 && requestCode == INVITE_ORDER_RESULT_FOR_PAY_ACTION) {
            pushInviteOrderToServer();
        }
        switch (requestCode) {
            case TACK_PICTURE: // 拍照
                tackPictureResult(resultCode);
                break;
            case SELECT_PICTURE: // 选择图片
                selectPictureResult(resultCode, data);
                break;
            case POST_LIST: // 选择职位信息
                selectPostlistItem(resultCode, data);
                break;
            case INVITATION: // 发送面试邀请
                invitationResult(data);
                break;
            default:
                break;
        }
    }

    /**
     * Request code for the coin purchase page opened from recommendMycatCoinDialog.
     * onActivityResult retries the invite order when that page returns.
     */
    public static final int INVITE_ORDER_RESULT_FOR_PAY_ACTION = 33;

    @Override
    protected void onResponse(ProxyEntity entity) {
        super.onResponse(entity);
        // Dispatches proxy results by action string. NOTIFY_CHAT_MESSAGE_UPDATE and
        // action_get_chat_msg replace the whole list, action_get_chat_msg_refresh prepends an
        // older page, and NOTIFY_CHAT_HAS_NEW_MESSAGE appends. The remaining actions drive the
        // record dialog, friend state, resume button, icon, publish selector and invite guides.
        if (entity.getAction().equals(
                "NOTIFY_CHAT_MESSAGE_UPDATE")) { // 批量数据更新
            updateChatMsg(entity, true);
        } else if ("action_get_chat_msg".equals(entity.getAction())) {
            updateChatMsg(entity, true);

        } else if ("action_get_chat_msg_refresh".equals(entity.getAction())) {
            updateChatMsg(entity, false);
            if (mMessageList.isRefreshing()) {
                mMessageList.onRefreshComplete();
            }
            ArrayList<NewMessageItem> messageItem = (ArrayList<NewMessageItem>) entity
                    .getData();
            // An empty page means there is no older history, so the selection goes to row 0.
            // Otherwise row 10 is selected, whatever the length of the page that was prepended.
            if (messageItem != null && messageItem.size() == 0) {
                mMessageList.getRefreshableView().setSelection(0);
            } else if (messageItem != null) {
                mMessageList.getRefreshableView().setSelection(10);

            }
        } else if (entity.getAction().equals(
                "NOTIFY_CHAT_HAS_NEW_MESSAGE")) { // 单条显示
            ArrayList<NewMessageItem> messageItem = (ArrayList<NewMessageItem>) entity
                    .getData();
            if (messageItem != null) {
                // The first item's getIsRecrived flag decides the path for the whole batch. When
                // it is false the batch is appended and the list scrolls. When it is true the list
                // scrolls only if the last row was already visible; otherwise the batch is
                // appended quietly and counted in receiveMsgSize. For example, with 30 rows and
                // row 25 last visible, itemCount is 29, so two incoming items add 2 to
                // receiveMsgSize without scrolling.
                if (!messageItem.get(0).getIsRecrived()) {
                    addNewMessage(messageItem);
                } else {
                    int lastItem = mMessageList.getRefreshableView()
                            .getLastVisiblePosition();
                    int itemCount = mMessageList.getRefreshableView().getCount() - 1;
                    if (lastItem != itemCount) {
                        receiveMsgSize = receiveMsgSize + messageItem.size();
                        mMessageData.addAll(messageItem);
                        mMessageAdapter.notifyDataSetChanged();
                    } else {
                        addNewMessage(messageItem);
                    }
                }
                // The invite-tip rule is re-evaluated after each new batch, since the count or a
                // keyword may now qualify.
                showInvitationTip();
            }
        } else if (entity.getAction().equals(
                "NOTIFY_REFRESH_LIST")) { // 刷新列表
            if (mMessageAdapter != null) {
                mMessageAdapter.notifyDataSetChanged();
            }
        } else if (entity
                .getAction()
                .equals(
                        "NOTIFY_RECORD_VOLUME_UPDATE")) { // 录音分贝数变化
            // The data for this action must be an Integer, since it is cast directly.
            mRecordAudioDialog.setAudioVolume((Integer) (entity.getData()));
        } else if (entity.getAction().equals(
                "NOTIFY_RECORD_TOO_SHORT")) { // 录音时间太短
            mRecordAudioDialog.setErrorPrompt();
        } else if (entity.getAction().equals(
                "NOTIFY_RECORD_TOO_LONG")) { // 录音时间太长
            // The dialog closes and the button label resets here just as in stopRecordAudio, but
            // without calling stopRecord on the proxy.
            mRecordAudioDialog.dismiss();
            mRecordAudioButton
                    .setText(R.string.common_chat_record_audio_down);
        } else if (entity.getAction().equals("QUERY_FRIEND_STATE_SUCCEED")) {
            mFriendInfo = (FriendInfo) entity.getData();
            checkStateAndAddOfflinePrompt();
        } else if (entity.getAction().equals("GET_CHAT_RESUME_INFO")) {
            showResumeButton(entity);
        } else if ("NOTIFYF_HENDICON_DATABASE".equals(entity.getAction())) {
            String url = (String) entity.getData();
            if (mMessageAdapter != null && !TextUtils.isEmpty(url)) {
                mMessageAdapter.friendIcon = url;
                mMessageAdapter.notifyDataSetChanged();
            }
        } else if (entity.getAction().equals(
                "show_job_publish_selector_action")) {
            // This is the reply to the JobPublishSelectorProxy started from
            // recommendPublishDialog, which turned busy on. Error code 0 pops the publish window;
            // any other code shows the data text as an alert Crouton when there is data.
            setOnBusy(false);
            switch (entity.getErrorCode()) {
                case 0:
                    JobPublishPopWinUtils.popPublishWin(entity.getData(), this);
                    break;
                default:
                    if (entity.getData() != null) {
                        Crouton.makeText(this, entity.getData().toString(), Style.ALERT)
                                .show();
                    }
                    break;
            }
        } else if (entity.getAction().equals(
                "action_immediately_invite_guide")) {
            showInviteListGuideView();
        } else if (entity.getAction().equals("action_success_invite_guide")) {
            setSuccessInviteTimes();
        }
    }

    private void setSuccessInviteTimes() {
        mProxy.setSuccessInviteGuideTimes();
    }

    /**
     * 立即邀约的引导框
     */
    private ImageView immediatelyInviteGuideImageView;

    private void showInviteListGuideView() {
        // The bubble and its close icon are hidden when isShowImmediatelyInviteGuide returns true
        // and shown when it returns false. The two views always change together.
        if (mProxy != null) {
            if (mProxy.isShowImmediatelyInviteGuide()) {
                immediatelyInviteGuideImageView.setVisibility(View.GONE);
                inviteGuideClose.setVisibility(View.GONE);
            } else {
                immediatelyInviteGuideImageView.setVisibility(View.VISIBLE);
                inviteGuideClose.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * isClear true replaces the list with the batch and scrolls to the end. isClear false inserts
     * it at index 0 without scrolling, for older history. A null batch leaves the list as it is
     * but still re-checks the invite tip and the friend state.
     */
    private void updateChatMsg(ProxyEntity entity, boolean isClear) {
        ArrayList<NewMessageItem> messages = (ArrayList<NewMessageItem>) (entity
                .getData());
        if (messages != null) {
            if (isClear) {
                mMessageData.clear();
                addNewMessage(messages);
            } else {
                mMessageData.addAll(0, messages);
                mMessageAdapter.notifyDataSetChanged();
            }
        }
        Logger.d(mTag, "updatechatmsg");
        showInvitationTip();
        checkStateAndAddOfflinePrompt();
    }

    /**
     * 显示好的建议，第一次显示
     * <p>
     * 规则：至少10条消息，或者消息中有面试字样
     */
    private void showInvitationTip() {
        // The per-contact flag is written before the proxy sends the tip, so the tip goes out once
        // per contact even as the conversation keeps growing.
        if (checkShowInvitationTip()) {
            JobSharedPrefencesUtil.getInstance().setInvitationTip(
                    "" + mFriendUID);
            mProxy.sendInvitationTip();
        }
    }

    /**
     * Returns false at once when the tip flag for this UID already exists. Otherwise it counts
     * items of types 1, 2 and 3 and ignores all other types. A type-1 item whose text contains 面试
     * returns true before counting ends. For example, nine type-2 items plus one type-5 item give
     * len 9 and false; one more type-3 item makes it true.
     */
    private boolean checkShowInvitationTip() {
        if (!JobSharedPrefencesUtil.getInstance().isInvitationTipExist(
                "" + mFriendUID)
                && mMessageData != null) {
            int len = 0;
            for (NewMessageItem item : mMessageData) {
                switch (item.getType()) {
                    case 1:
                        len++;
                        if (!StringUtils.isNullOrEmpty(item.getText())) {
                            if (item.getText().contains("面试")) {
                                return true;
                            }
                        }
                        break;
                    case 2:
                    case 3:
                        len++;
                        break;
                    default:
                        break;
                }

            }
            if (len >= 10) {
                return true;
            }
        }
        return false;
    }

    private void showResumeButton(ProxyEntity entity) {
        // Error code 0 enables the button with white text. The VO is taken only when the data is a
        // JobResumeListItemVo, so a success without one keeps any earlier currentResumeVo. Any
        // other code greys and disables the button and clears resumeurl, but leaves
        // currentResumeVo as it was.
        if (entity.getErrorCode() == 0) {
            mGoResumeButton.setTextColor(getResources().getColor(R.color.white));
            mGoResumeButton.setClickable(true);
            if (entity.getData() != null && entity.getData() instanceof JobResumeListItemVo) {
                currentResumeVo = (JobResumeListItemVo) entity.getData();
                resumeurl = currentResumeVo.url;
            }
        } else {
            mGoResumeButton.setTextColor(getResources().getColor(
                    R.color.light_gray));
            mGoResumeButton.setClickable(false);
            resumeurl = "";
        }
    }

    @Override
    public void onBackClick(View v) {
        // The keyboard is hidden before finish so it does not linger over the previous screen.
        hideSoftKeyboard();
        finish();
    }

    @Override
    public void onRightBtnClick(View v) {

    }

    @Override
    public void onClick(View v) {
        // One handler covers every view registered in init, chosen by view ID. In the input-bar
        // branches, opening the reply panel or the tool panel hides the other one.
        switch (v.getId()) {
            case R.id.goto_resume_view_button:// 查看简历详情
                // This case can only be reached after showResumeButton made the button clickable.
                // fromReport and from are fixed values that the detail screen receives.
                Intent intent = new Intent(this, JobResumeDetailActivity.class);
                intent.putExtra("fromReport", "123");
                intent.putExtra("from", 8);
                intent.putExtra("detail", currentResumeVo);
                startActivity(intent);
                break;
            case R.id.mChatQipaoBT:
                // The new-message bubble jumps to the newest row and resets receiveMsgSize, the
                // same reset the scroll listener does when the user reaches the bottom.
                mMessageList.onRefreshComplete();
                receiveMsgSize = 0;
                moveToLastItem();
                mChatQipaoBT.setVisibility(View.GONE);
                break;
            case R.id.common_chat_invite_button://发送邀约消息
                // Does nothing when no invite order came in the intent. Both guide views are
                // hidden, and the proxy records a use of the immediate-invite guide.
                pushInviteOrderToServer();
                immediatelyInviteGuideImageView.setVisibility(View.GONE);
                inviteGuideClose.setVisibility(View.GONE);
                mProxy.setImmediatelyInviteGuideTimes();
                Logger.trace("zcm_im_invite_click");
                break;
            case R.id.common_chat_change_input_button: // 切换语音键
                // The edit text's visibility serves as the mode test. When it is visible the tap
                // switches to voice and hides the keyboard; otherwise it switches back to text and
                // focuses the field with the keyboard up.
                if (mMessageInputEditText.getVisibility() == View.VISIBLE) {
                    Logger.trace("bjob_lt_yuyin_click");
                    changeInputMode(MODE_AUDIO_INPUT);
                    hideSoftKeyboard();
                } else {
                    changeInputMode(MODE_TEXT_INPUT);
                    mMessageInputEditText.requestFocus();
                    showSoftKeyboard(mMessageInputEditText);
                }
                mMoreLayout.setVisibility(View.GONE);
                if (mReplyLayout.getVisibility() == View.VISIBLE) {
                    mShowReplyButton.setBackgroundResource(R.drawable.common_chat_reply_icon);
                    mReplyLayout.setVisibility(View.GONE);
                }
                break;
            case R.id.common_chat_show_reply_button: // 切换回复键
                if (mReplyLayout.getVisibility() == View.GONE) {
                    if (mMoreLayout.getVisibility() == View.VISIBLE) {
                        mMoreLayout.setVisibility(View.GONE);
                    }
                    changeInputMode(MODE_TEXT_INPUT);
                    // 显示回复
                    mReplyLayout.setVisibility(View.VISIBLE);
                    mShowReplyButton.setBackgroundResource(R.drawable.common_chat_text_input_icon);
                    hideSoftKeyboard();
                    moveToLastItem();
                } else {
                    mShowReplyButton.setBackgroundResource(R.drawable.common_chat_reply_icon);
                    mReplyLayout.setVisibility(View.GONE);
                    mMessageInputEditText.requestFocus();
                    showSoftKeyboard(mMessageInputEditText);
                }
                Logger.trace("bjob_lt_kzhf_click");
                break;
            case R.id.common_chat_show_more_button: // 切换更多
                // In send mode the button sends the typed text; otherwise it toggles the tool
                // panel. The keyboard is hidden in both cases, including right after a send.
                if (isSendMode) {
                    sendMessage();
                } else {
                    if (mMoreLayout.getVisibility() == View.VISIBLE) {
                        mMoreLayout.setVisibility(View.GONE);
                    } else {
                        if (mReplyLayout.getVisibility() == View.VISIBLE) {
                            mReplyLayout.setVisibility(View.GONE);
                            mShowReplyButton.setBackgroundResource(R.drawable.common_chat_reply_icon);
                        }
                        Logger.trace(ReportLogData.BJOB_LTCK_JIAH_CLICK);
                        mMoreLayout.setVisibility(View.VISIBLE);
                        changeInputMode(MODE_TEXT_INPUT);
                        moveToLastItem();
                    }
                    Logger.trace("bjob_lt_more_click");
                }
                hideSoftKeyboard();
                break;
            case R.id.common_chat_send_post_button: // 职位信息
                Logger.trace("bjob_chat_tool_info_btn_click");
                // The list screen's title is taken from this button's text, set in init. The
                // chosen post comes back under POST_LIST to selectPostlistItem.
                Intent poselistIntent = new Intent(this,
                        ChatPostListActivity.class);
                poselistIntent
                        .putExtra("title", sendPostButton.getText());
                startActivityForResult(poselistIntent, POST_LIST);
                mMoreLayout.setVisibility(View.GONE);
                break;
            case R.id.common_chat_tack_invite_button: // 面试邀请
                sendInvitation();
                break;
            case R.id.common_chat_select_picture_button: // 选择图片
                Logger.trace("bjob_chat_tool_send_pic_btn_click");
                // Both picture actions require external storage to be ready. Without it a toast
                // appears and the tool panel stays open.
                if (AndroidUtil.isSdcardReady()) {
                    openSelectPicture();
                    mMoreLayout.setVisibility(View.GONE);
                } else {
                    IMCustomToast.makeText(ChatActivity.this, "没有SD卡",
                            1).show();
                }
                break;
            case R.id.common_chat_tack_picture_button: // 拍照
                Logger.trace("bjob_chat_tool_take_photo_btn_click");
                if (AndroidUtil.isSdcardReady()) {
                    openTackPicture();
                    mMoreLayout.setVisibility(View.GONE);
                } else {
                    IMCustomToast.makeText(ChatActivity.this, "没有SD卡",
                            1).show();
                }
                break;
            case R.id.immediately_invite_guide:
                // The guide bubble does the same as the invite button and differs only in the
                // trace event it logs.
                pushInviteOrderToServer();
                immediatelyInviteGuideImageView.setVisibility(View.GONE);
                inviteGuideClose.setVisibility(View.GONE);
                mProxy.setImmediatelyInviteGuideTimes();
                Logger.trace("bjob_inviteguide_chat_bubble_click");
                break;
            case R.id.invite_guide_close:
                Logger.trace("bjob_inviteguide_chat_close_click");
                immediatelyInviteGuideImageView.setVisibility(View.GONE);
                inviteGuideClose.setVisibility(View.GONE);
                mProxy.setImmediatelyInviteGuideTimes();
                break;
            default:
                break;
        }

    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // performClick runs for every event passed in, before the view ID checks. Returning false
        // at the end lets each view still handle the touch itself, so the edit text keeps its
        // normal focus and cursor behavior.
        v.performClick();
        if (v.getId() == R.id.common_chat_record_audio_button) {
            switch (event.getAction()) {
                // Pressing starts recording, and lifting or a cancelled gesture stops it.
                // stopRecordAudio runs on release even when startRecordAudio declined to start
                // because the user was offline or storage was missing.
                case MotionEvent.ACTION_DOWN:
                    startRecordAudio();
                    Logger.trace("bjob_lt_azsh_click");
                    break;
                case MotionEvent.ACTION_UP:
                    stopRecordAudio();
                    break;
                case MotionEvent.ACTION_CANCEL:
                    stopRecordAudio();
                    break;
                default:
                    break;
            }
        } else if (v.getId() == R.id.common_chat_message_input_edit_text) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                // A touch on the edit text closes both panels and scrolls to the newest message
                // before the view handles the touch.
                if (mMoreLayout.getVisibility() == View.VISIBLE) {
                    mMoreLayout.setVisibility(View.GONE);
                }
                if (mReplyLayout.getVisibility() == View.VISIBLE) {
                    mReplyLayout.setVisibility(View.GONE);
                }
                moveToLastItem();
            }
        } else if (v.getId() == R.id.common_chat_message_list) {
            hideSoftKeyboard();
            mMoreLayout.setVisibility(View.GONE);
        }
        return false;
    }

    @Override
    public void resumeCardClick(int position) {
        // Checks the adapter position against the list bounds, then parses the item text as JSON
        // into JobInviteOrderVo. The audio-time field is compared with ACTION_JOB_FROM_INVITATE.
        // When it matches, the detail screen opens through an explicit intent; otherwise it opens
        // through JobResumeDetailActivity.startActivity with the same 123 and 8 values. Nothing
        // opens when parsing yields null or the order has no URL.
        if (mMessageData != null && position >= 0
                && position <= mMessageData.size() - 1) {
            NewMessageItem item = mMessageData.get(position);
            if (!StringUtils.isNullOrEmpty(item.getText())) {

                if (item.getAudioTime() != null && item.getAudioTime() == ACTION_JOB_FROM_INVITATE) {
                    JobInviteOrderVo inviteObj = JsonUtils.getDataFromJson(
                            item.getText(), JobInviteOrderVo.class);
                    if (inviteObj != null && !StringUtils.isNullOrEmpty(inviteObj.getUrl())) {
                        JobResumeListItemVo voTemp = JobInviteOrderVo.changto(inviteObj);
                        Intent intent = new Intent(this, JobResumeDetailActivity.class);
                        intent.putExtra("fromReport", "123");
                        intent.putExtra("from", 8);
                        intent.putExtra("detail", voTemp);
                        startActivity(intent);
                    }
                } else {
                    JobInviteOrderVo inviteObj = JsonUtils.getDataFromJson(
                            item.getText(), JobInviteOrderVo.class);
                    if (inviteObj != null && !StringUtils.isNullOrEmpty(inviteObj.getUrl())) {
                        JobResumeDetailActivity.startActivity(this, "123", 8, JobInviteOrderVo.changto(inviteObj));
                    }
                }
            }
        }
    }

    @Override
    public void audioClick(int position) {
        // Tapping the clip that is already marked as playing stops it. Tapping another one stops
        // the current clip, records the new index and starts playback from the item's local path.
        // The index is reset only in stopPlayer.
        if (mMessageData != null && position >= 0
                && position <= mMessageData.size() - 1) {
            NewMessageItem item = mMessageData.get(position);
            // 本地化数据
            if (mAudioPlayIndex == position) {
                mAudioPlayer.stop();
            } else {
                mAudioPlayer.stop();
                mAudioPlayIndex = position;
                mAudioPlayer.start(item.getPath());
            }
        }
    }

    @Override
    public void pictureClick(int position) {
        if (mMessageData != null && position >= 0
                && position <= mMessageData.size() - 1) {
            // Shows the single tapped picture in a full-screen viewer by wrapping its local path
            // in a one-element list.
            NewMessageItem item = mMessageData.get(position);
            String picturePath = item.getPath();
            List<String> pictures = new ArrayList<String>(
                    Arrays.asList(picturePath));
            IMLocalImageView myView = new IMLocalImageView();
            myView.setData(pictures);
            myView.show(getSupportFragmentManager());
        }
    }

    @Override
    public void invitationTipClick() {
        sendInvitation();
    }

    @Override
    public void footprintReplyButtonClick(int position) {
        Logger.trace("bjob_quick_answer_button");
        // Hands the shared message list and the index to the proxy rather than the single item.
        if (position >= 0 && mMessageData != null) {
            mProxy.replyFootprint(mMessageData, position);
        }
    }

    @Override
    public void postClick(int position) {
        if (mMessageData != null && position >= 0
                && position <= mMessageData.size() - 1) {
            NewMessageItem item = mMessageData.get(position);
            // The item's path holds the post link. It opens through an ACTION_VIEW intent, so
            // whichever app handles that URI shows the post. The trace is logged even when the
            // path is empty.
            String url = item.getPath();
            if (!StringUtils.isNullOrEmpty(url)) {
                // 转到职位详情
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(url));
                startActivity(intent);
            }
            Logger.trace("bjob_chat_post_link_click");
        }
    }

    @Override
    public void jobTalkAboutReplyButtonClick(int position) {
        if (position >= 0 && mMessageData != null) {
            // Like footprintReplyButtonClick, this passes the shared list and the index to the
            // proxy.
            mProxy.JobTalkAboutChangeToIsSend(mMessageData, position);
        }
    }

    @Override
    public void clickEmptyArea() {
        hideSoftKeyboard();
        mShowReplyButton.setBackgroundResource(R.drawable.common_chat_reply_icon);
        mReplyLayout.setVisibility(View.GONE);
    }

    @Override
    public void startPlayer() {
        // Marks the item at mAudioPlayIndex as playing so the adapter can draw it that way. The
        // range check covers -1 and a list that has been replaced since the clip started.
        if (mAudioPlayIndex >= 0 && mAudioPlayIndex < mMessageData.size()) {
            mMessageData.get(mAudioPlayIndex).setPlaying(true);
            mMessageAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void stopPlayer() {
        // Clears the playing flag on the row if it is still in range, then resets the index to -1
        // in every case so the next tap on that row starts it again.
        if (mAudioPlayIndex >= 0) {
            if (mAudioPlayIndex < mMessageData.size()) {
                mMessageData.get(mAudioPlayIndex).setPlaying(false);
                mMessageAdapter.notifyDataSetChanged();
            }
            mAudioPlayIndex = -1;
        }
    }

    @Override
    public void onReplyItemClick(String text) {
        // The quick reply is appended to any draft already typed, so what gets sent is the draft
        // followed by the reply.
        mMessageInputEditText.append(text);
        sendMessage(true);
    }

    @Override
    public void onDiyButtonClick() {
        // Opens the quick-reply editor in edit mode with auto-save.
        Intent intent = new Intent(this, FastMsgActivity.class);
        intent.putExtra("editMode", true);
        intent.putExtra("autoSave", true);
        startActivity(intent);
        Logger.trace("bjob_lt_bjkjhf_click");
    }

    /**
     * 显示虚拟键盘
     *
     * @param editText 被聚焦的编辑框
     */
    private void showSoftKeyboard(EditText editText) {
        if (editText != null) {
            InputMethodManager inputManager = (InputMethodManager) this
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            // SHOW_FORCED keeps the keyboard up until it is explicitly hidden, which
            // hideSoftKeyboard does on the other paths.
            inputManager.showSoftInput(editText,
                    InputMethodManager.SHOW_FORCED);
        }
    }

    /**
     * 隐藏虚拟键盘
     */
    private void hideSoftKeyboard() {
        InputMethodManager imm = (InputMethodManager) getApplicationContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        // Uses the edit text's window token, which belongs to this activity's window. The keyboard
        // therefore also closes in voice mode, when the edit text is GONE but still attached.
        imm.hideSoftInputFromWindow(mMessageInputEditText.getWindowToken(), 0);
    }

    private void moveToLastItem() {
        if (!isDestroy) {
            Logger.d(mTag, "moveToLastItem");
            if (mMessageList != null) {
                mMessageList.getRefreshableView().toLastItem();
            }
        }
    }

    /**
     * 切换输入模式
     *
     * @param mode
     */
    private void changeInputMode(int mode) {
        // Text mode shows the edit text and hides the record button and reply panel. Any other
        // value counts as voice mode, which hides the edit text and tool panel. In both modes the
        // toggle shows the icon of the mode it would switch to: audio while typing, text while
        // recording.
        if (mode == MODE_TEXT_INPUT) { // 文字输入
            mChangeInputButton.setVisibility(View.VISIBLE);
            mShowMoreButton.setVisibility(View.VISIBLE);
            mMessageInputEditText.setVisibility(View.VISIBLE);
            mMessageInputEditText.setHint("");
            mRecordAudioButton.setVisibility(View.GONE);
            mNowInputMode = MODE_TEXT_INPUT;
            mChangeInputButton
                    .setBackgroundResource(R.drawable.common_chat_audio_icon);
            if (mReplyLayout.getVisibility() == View.VISIBLE) {
                mShowReplyButton.setBackgroundResource(R.drawable.common_chat_reply_icon);
                mReplyLayout.setVisibility(View.GONE);
            }
        } else {
            mMessageInputEditText.setVisibility(View.GONE);
            mRecordAudioButton.setVisibility(View.VISIBLE);
            mMessageInputEditText.setHint("");
            mMoreLayout.setVisibility(View.GONE);
            mNowInputMode = MODE_AUDIO_INPUT;
            mChangeInputButton
                    .setBackgroundResource(R.drawable.common_chat_text_input_icon);
        }
    }

    /**
     * 设置聊天的显示类型，目前分为1.网络中断提示；2.客户推荐提示
     *
     * @param type
     */
    private void changeChatType(int type) {
        // lastChatType keeps the type each call ends with. The exception is TYPE_NETWORK_SUCCESS
        // when the last type was not TYPE_NETWORK_DISABLED: that call returns early and stores
        // nothing. For example, DISABLED then SUCCESS closes the prompt and stores SUCCESS, and a
        // second SUCCESS then changes nothing. The default branch runs only for values outside the
        // five constants.
        switch (type) {
            case TYPE_NETWORK_DISABLED: // 网络不可用
                showNetWorkDisabledPrompt();
                break;
            case TYPE_CLIENT_RECOMMEND: // 客户推荐
                showClientRecommendPrompt();
                break;
            case TYPE_SELECT_CUSTOMERS:
                showSelectCustomerPrompt();
                break;
            case TYPE_JOB:
                break;
            case TYPE_NETWORK_SUCCESS:
                if (lastChatType == TYPE_NETWORK_DISABLED) {
                    closeNetWorkDisabledPrompt();
                } else {
                    return;
                }
                break;
            default: // 默认模式
                if (mPromptLayout != null) {
                    mPromptLayout.setVisibility(View.GONE);
                }
                ((Button) mHeadBar.findViewById(R.id.head_bar_right_button))
                        .setBackgroundResource(R.drawable.common_chat_headbar_right_button_background);
                break;
        }
        lastChatType = type;
    }

    private void showNetWorkDisabledPrompt() {
        // The prompt container is looked up on first use and shared by the three prompt builders.
        // Each builder empties it before inflating, so only one prompt shows at a time. inflate
        // with a root attaches the layout and returns that root, so the click listener is set on
        // the whole container.
        if (mPromptLayout == null) {
            mPromptLayout = (LinearLayout) findViewById(R.id.common_chat_title_prompt_layout);
        }
        mPromptLayout.removeAllViews();
        View view = mLayoutInflater.inflate(
                R.layout.common_chat_network_prompt_view, mPromptLayout);
        view.setOnClickListener(new View.OnClickListener() { // 设置网络
                    @Override
                    public void onClick(View v) {

                        // 跳转至网络设置
                        try {
                            // Falls back to the general settings screen when the wireless settings
                            // screen cannot be started.
                            startActivity(new Intent(Settings.ACTION_WIRELESS_SETTINGS));
                        } catch (Exception e) {
                            startActivity(new Intent(Settings.ACTION_SETTINGS));
                        }
                    }
                });
        mPromptLayout.setVisibility(View.VISIBLE);
    }

    private void closeNetWorkDisabledPrompt() {
        if (mPromptLayout == null) {
            mPromptLayout = (LinearLayout) findViewById(R.id.common_chat_title_prompt_layout);
        }
        mPromptLayout.setVisibility(View.GONE);
    }

    private void showSelectCustomerPrompt() {
        if (mPromptLayout == null) {
            mPromptLayout = (LinearLayout) findViewById(R.id.common_chat_title_prompt_layout);
        }
        mPromptLayout.removeAllViews();
        mLayoutInflater.inflate(
                R.layout.common_chat_selec_customer_prompt_view, mPromptLayout);
        mPromptLayout.setVisibility(View.VISIBLE);
    }

    private void showClientRecommendPrompt() {
        if (mPromptLayout == null) {
            mPromptLayout = (LinearLayout) findViewById(R.id.common_chat_title_prompt_layout);
        }
        mPromptLayout.removeAllViews();
        mLayoutInflater.inflate(
                R.layout.common_chat_client_recommend_prompt_view, mPromptLayout);
        mPromptLayout.setVisibility(View.VISIBLE);
    }

    private void performAction(int action) {
        // Performs the action the caller asked for on open. For ACTION_SEND_MESSAGE the DATA extra
        // is text, and for ACTION_SEND_POST it is a post ID. Missing or empty data sends nothing,
        // and the card actions are handled in checkShowResumeCard instead.
        switch (action) {
            case ACTION_SEND_MESSAGE:
                String textMessage = getIntent().getStringExtra("DATA");
                if (!StringUtils.isNullOrEmpty(textMessage)) {
                    mProxy.sendTextMessage(textMessage);
                }
                break;
            case ACTION_SEND_POST:
                String postID = getIntent().getStringExtra("DATA");
                if (!StringUtils.isNullOrEmpty(postID)) {
                    mProxy.sendPost(postID);
                }
                break;
            default:
                break;
        }
    }

    private void showFromMessage(List<String> data) {
        mProxy.insertFromMessage(data);
    }

    private void checkStateAndAddOfflinePrompt() {
        if (mFriendInfo == null) {
            return;
        }
    }

    private void addNewMessage(ArrayList<NewMessageItem> item) {
        // Appends, redraws and scrolls to the newest row; updateChatMsg and onResponse call it for
        // batches that should land in view.
        mMessageData.addAll(item);
        mMessageAdapter.notifyDataSetChanged();
        moveToLastItem();
    }

    /**
     * 发送消息
     */
    private void sendMessage() {
        sendMessage(false);
    }

    private void sendMessage(boolean isFastReply) {
        // The proxy sends the text, then runs its footprint check against the shared list. Only
        // after that is the box cleared, which also flips the more button back out of send mode
        // through the TextWatcher.
        String message = mMessageInputEditText.getText().toString();
        if (!StringUtils.isNullOrEmpty(message)) {
            mProxy.sendTextMessage(message);
            mProxy.sendMessageCheckHasNoReplyFootprint(mMessageData);
            mMessageInputEditText.setText(""); // 清空输入框
            mMessageList.onRefreshComplete();
            moveToLastItem();
        } else {
            // Queued Croutons are cancelled first so repeated empty sends do not stack alerts.
            Crouton.cancelAllCroutons();
            Crouton.makeText(this, "请输入消息内容", Style.ALERT).show();
        }
    }

    /**
     * 按住按钮录制语音
     */
    private void startRecordAudio() {
        // Checks the connection first and storage second. Only when both pass does it show the
        // dialog, relabel the button and start recording in the proxy.
        if (!User.getInstance().isOnline()) {
            IMCustomToast.makeText(ChatActivity.this,
                    "目前网络不可用，请稍后再试！",
                    2).show();
        } else if (AndroidUtil.isSdcardReady()) {
            mRecordAudioDialog.show();
            mRecordAudioButton
                    .setText(R.string.common_chat_record_audio_up);
            mProxy.startRecord();
        } else {
            Crouton.cancelAllCroutons();
            Crouton.makeText(this, "没有SD卡", Style.ALERT).show();
        }
    }

    /**
     * 停止录音
     */
    private void stopRecordAudio() {
        // Always asks the proxy to stop and runs the footprint check, whether or not a recording
        // was started.
        mRecordAudioDialog.dismiss();
        mRecordAudioButton.setText(R.string.common_chat_record_audio_down);
        mProxy.stopRecord();
        mProxy.sendMessageCheckHasNoReplyFootprint(mMessageData);
    }

    /**
     * 打开选择图片功能
     */
    private void openSelectPicture() {
        // 启动其他Activity
        Intent intent = new Intent(this, SelectPictureActivity.class);
        // The picker receives MAX_PIC, 8, under SIZE, and the chosen paths come back under
        // SELECT_PICTURE.
        Bundle bundle = new Bundle();
        bundle.putInt("SIZE", MAX_PIC);
        intent.putExtras(bundle);
        startActivityForResult(intent, SELECT_PICTURE);
    }

    /**
     * 打开拍照功能
     */
    private void openTackPicture() {
        // The capture file is the current time in milliseconds plus .jpg, placed in the app's
        // image directory. Its path is kept in tackPictureFile because tackPictureResult sends
        // that file and does not read the result intent. Nothing launches when the directory
        // cannot be created.
        File imageFileDir = Config.getDir(Config.DIR_IMAGE);
        if (!imageFileDir.exists()) {
            if (!imageFileDir.mkdirs()) {
                return;
            }
        }
        File imageFile = new File(imageFileDir,
                String.valueOf(System.currentTimeMillis()) + ".jpg");
        tackPictureFile = imageFile;
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(imageFile));
        startActivityForResult(intent, TACK_PICTURE);
    }

    /**
     * 拍照回调处理
     */
    private void tackPictureResult(int resultCode) {
        // Only RESULT_OK sends. The stored file is cleared in every case so a later result cannot
        // resend it.
        if (resultCode == RESULT_OK) {
            Logger.d(mTag, "拍照完成，准备发送图片");
            mProxy.sendPictureMessage(tackPictureFile);
            mProxy.sendMessageCheckHasNoReplyFootprint(mMessageData);
        }
        tackPictureFile = null;
    }

    /**
     * 选择图片回调处理
     */
    @SuppressWarnings("unchecked")
    private void selectPictureResult(int resultCode, Intent data) {
        // The picker's success code 51201 is compared as is, not RESULT_OK. Each returned path
        // becomes its own picture message, and the footprint check runs after each send.
        if (resultCode == 51201) { // 选择图片完成，准备发送图片

            List<String> temp = null;
            if (data != null && data.hasExtra("dataList")) {
                temp = (List<String>) data.getExtras().getSerializable(
                        "dataList");
                Logger.d(this.getTag(), "选中准备发送的图片：" + temp);
            }

            if (temp != null) {
                for (int i = 0; i < temp.size(); i++) {
                    File file = new File(temp.get(i));
                    mProxy.sendPictureMessage(file);
                    mProxy.sendMessageCheckHasNoReplyFootprint(mMessageData);
                }
            }

        }
    }

    /**
     * 将最新一条的招聘推荐设置为已读
     */
    private void markRecommendMessage() {
        // Walks from the newest item backwards and stops at the first type-5 item. Its recommend
        // time is reported to IMRecommendService and then set to -1, and the adapter is redrawn
        // even when no such item exists.
        mProxy.markRecommendIsRead();
        NewMessageItem item;
        for (int i = mMessageData.size() - 1; i >= 0; i--) {
            item = mMessageData.get(i);
            if (item.getType() == 5) {
                IMRecommendService.getInstance().updateHasRecommended(
                        mFriendUID, item.getRecommendTime());
                item.setRecommendTime(-1L);
                break;
            }
        }
        mMessageAdapter.notifyDataSetChanged();
    }

    /**
     * 回调，选择职位，然后生成职位信息返回给对方
     *
     * @param resultCode
     * @param data
     */
    private void selectPostlistItem(int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            // The chosen PostInfo comes back in the data extra; a null one sends nothing.
            PostInfo postInfo = (PostInfo) data
                    .getSerializableExtra("data");
            if (postInfo != null) {
                mProxy.sendPostInfo(postInfo);
                mProxy.sendMessageCheckHasNoReplyFootprint(mMessageData);
            }
        }
    }

    private void sendInvitation() {
        Logger.trace(ReportLogData.BJOB_LTCK_MIANSYQICON_CLICK);
        // The contact UID goes in as the string extra touid, and the invitation screen's result
        // comes back under INVITATION.
        Intent intent = new Intent(this, JobSendInvitationActivity.class);
        intent.putExtra("toUserName", mFriendName);
        intent.putExtra("touid", "" + mFriendUID);
        startActivityForResult(intent, INVITATION);
        mMoreLayout.setVisibility(View.GONE);
    }

    private void invitationResult(Intent data) {
        // The result code is not checked. The presence of the invitationvo extra alone decides
        // whether an invitation is sent.
        if (data != null && data.getSerializableExtra("invitationvo") != null) {
            JobInvitationVO item = (JobInvitationVO) data
                    .getSerializableExtra("invitationvo");
            mProxy.sendInvitation(item);
            mMessageList.onRefreshComplete();
            moveToLastItem();
        }
    }

    /**
     * Number of incoming messages appended while the list was not at the bottom. It is reset when
     * the user scrolls to the last row or taps the bubble.
     */
    private int receiveMsgSize = 0;

    @Override
    public void onRefresh(PullToRefreshBase<IMListView> refreshView) {
        // The pull hides the tool panel and requests an earlier page with the adapter and a true
        // flag. onResponse ends the refresh indicator when action_get_chat_msg_refresh arrives.
        mMoreLayout.setVisibility(View.GONE);
        mProxy.getChatMsg(mMessageAdapter, openFriendUid,
                MsgGetOnlineNewRequest.DOWN_PAGE_NUMBER, true);
    }

    /**
     * Set only on the ACTION_JOB_FROM_INVITATE path of checkShowResumeCard. While it is null, the
     * invite button and guide bubble send nothing.
     */
    private JobInviteOrderVo inviteObj = null;

    private String inviteMg;

    //发送邀约消息
    private void pushInviteOrderToServer() {
        if (inviteObj != null && inviteObj instanceof JobInviteOrderVo) {
            // Submits PostInviteAction with the order's user ID and sid while showing the busy
            // state. InviteOrderResultObserver turns busy off in both its outcomes.
            Subscription su = submitForObservableWithBusy(new PostInviteAction(inviteObj.getUserId(), inviteObj.getSid()))
                    .subscribe(new InviteOrderResultObserver());
            addSubscription(su);
        }
    }

    //发送邀约消息结果
    class InviteOrderResultObserver extends SimpleSubscriber<JobRequestInviteResultVo> {
        @Override
        public void onError(Throwable e) {
            setOnBusy(false);
            showToast(null, 2);
        }

        @Override
        public void onNext(JobRequestInviteResultVo info) {
            setOnBusy(false);
            if (info != null) {
                if (info.getInvitecode() == 0) {
                    if (info.getCoincode() == 1) {
                        Logger.trace("zcm_invite_success");
                        if (inviteObj != null && inviteObj instanceof JobInviteOrderVo) {
                            NotifyEntity notifyEntity = new NotifyEntity();
                            notifyEntity.setKey("invite_scuess_delete_data_notify");
                            notifyEntity.setObject(inviteObj.getUserId());
                            NewNotify.getInstance().sendNotify("invite_scuess_delete_data_notify", notifyEntity);
                        }
                        invite_success_text.setText(inviteSuccessMsg(info));
                        inviteSuccessAnimation();
                    } else if (info.getCoincode() == -1) {//喵币不足，提示切换到支付界面
                        recommendMycatCoinDialog(info);
                    }
                } else if (info.getInvitecode() != -302) {
                    if (info.getInvitecode() == -104) {
                        recommendKZDialog();
                    } else if (info.getInvitecode() == -103) {
                        recommendPublishDialog();
                    } else {
                        if (!TextUtils.isEmpty(info.getInvitemsg())) {
                            IMCustomToast.makeText(ChatActivity.this, info.getInvitemsg(), 3).show();
                        }
                    }
                }
            } else {
                IMCustomToast.makeText(ChatActivity.this, "操作异常请稍后重试", 3).show();
            }
        }
    }


    // 喵币不足弹框
    private void recommendMycatCoinDialog(JobRequestInviteResultVo result) {
        // The title and message come from the server reply. Buying opens the pay page under
        // INVITE_ORDER_RESULT_FOR_PAY_ACTION, and onActivityResult resends the order when that
        // page returns code 6. The key listener dismisses on the first back press (repeat count 0)
        // and returns false so default key handling still runs.
        Logger.trace("bjob_invite_catmoney_fail_show");
        IMAlert.Builder builder = new IMAlert.Builder(this);
        builder.setTitle(result.getCointitle());
        builder.setMessage(result.getCoinmsg());
        builder.setEditable(false);
        builder.setPositiveButton(R.string.mycatmoney_buy, new IMAlert.IOnClickListener() {
            @Override
            public void onClick(View v, int which) {
                Logger.trace("bjob_invite_catmoney_fail_ok_click");
                Intent intent = new Intent();
                intent.setClass(ChatActivity.this, JobMyCatMoneyPayActivity.class);
                intent.putExtra("buy_page_url", Config.CATMONEY_PAY);
                intent.putExtra("from", 1);
                startActivityForResult(intent, INVITE_ORDER_RESULT_FOR_PAY_ACTION);
            }
        });
        builder.setNegativeButton(R.string.cancel, new IMAlert.IOnClickListener() {
            @Override
            public void onClick(View v, int which) {
                Logger.trace("bjob_invite_catmoney_fail_canel_click");
            }
        });
        IMAlert imAlert = builder.create();
        imAlert.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode,
                                 KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK
                        && event.getRepeatCount() == 0) {
                    dialog.dismiss();
                }
                return false;
            }
        });
        imAlert.show();
    }

    // 已有kz职位的提示弹框
    private void recommendKZDialog() {
        // An information dialog with a single acknowledge button that only closes it.
        IMAlert.Builder builder = new IMAlert.Builder(this);
        builder.setEditable(false);
        builder.setTitle(R.string.job_push_invite_have_kz_job_msg);
        builder.setMessageGravity(Gravity.CENTER);
        builder.setNegativeButton(
                getResources().getString(R.string.job_date_talent_got_it),

                new IMAlert.IOnClickListener() {
                    @Override
                    public void onClick(View v, int which) {
                    }
                });

        IMAlert imAlert = builder.create();
        imAlert.show();
    }


    // 引导发布
    private void recommendPublishDialog() {
        // Publishing turns busy on and starts JobPublishSelectorProxy with this activity's
        // callback handler. The show_job_publish_selector_action branch of onResponse turns busy
        // off again and pops the window or an alert. Back dismisses the dialog in the same way as
        // in recommendMycatCoinDialog.
        Logger.trace("bjob_fjqzz_ydfbtc_show", "2");
        IMAlert.Builder builder = new IMAlert.Builder(this);
        builder.setTitle(R.string.job_date_talent_recommend_publish_dialog);
        builder.setEditable(false);
        builder.setPositiveButton(R.string.publish_immediately,
                new IMAlert.IOnClickListener() {
                    @Override
                    public void onClick(View v, int which) {
                        Logger.trace("bjob_fjqzz_ydfbtcljfban_click", "2");
                        setOnBusy(true);
                        new JobPublishSelectorProxy(
                                getProxyCallbackHandler(), ChatActivity.this).loadData();
                    }
                });

        builder.setNegativeButton(R.string.job_rethink,
                new IMAlert.IOnClickListener() {
                    @Override
                    public void onClick(View v, int which) {
                        Logger.trace("bjob_fjqzz_ydfbtczkkan_click", "2");
                    }
                });

        IMAlert imAlert = builder.create();
        imAlert.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode,
                                 KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK
                        && event.getRepeatCount() == 0) {
                    dialog.dismiss();
                }
                return false;
            }
        });
        imAlert.show();
    }

    /**
     * 简历卡片的详情
     */
    private void getJobResumeCardInfo(final int action) {
        // The contact UID is encrypted for the request. If encryption throws, ruid stays empty and
        // the request still goes out with it. The action is carried into the subscriber so
        // showREsumeCard knows which flags to set.
        String ruid = "";
        try {
            ruid = IDEncryptUtils.encryptIDWithBase64Decode(String.valueOf(mFriendUID));
            Logger.d("rsautils", "encrypt:" + mFriendUID + "        " + ruid);
        } catch (Exception e) {

        }
        Subscription su = submitForObservableWithBusy(new GetJobResumeCardInfo(ruid, mResumeId))
                .subscribe(new JobResumeCardInfoSubscriber(action));
        addSubscription(su);
    }


    /**
     * Sends the card into the chat through the proxy, scrolls to it, then sets the once-only flags
     * read by checkShowResumeCard. Every case sets the plain per-contact flag, so after any card
     * the default normal card is skipped too. The invite case adds the invite suffix, and the
     * resume case adds the resume ID suffix.
     */
    private void showREsumeCard(int action, JobInviteOrderVo vo) {
        setOnBusy(false);
        mProxy.sendChatCard(vo, action);
        mMessageList.onRefreshComplete();
        moveToLastItem();
        switch (action) {
            case ACTION_JOB_FROM_INVITATE:
                SharedPreferencesUtil.getInstance().setBoolean(
                        "card_resume_card" + String.valueOf(mFriendUID),
                        true);
                SharedPreferencesUtil.getInstance().setBoolean(
                        "card_resume_card" + String.valueOf(mFriendUID)
                                + "invite", true);
                break;
            case ACTION_JOB_NORMAL_RESUME_CARD:
                SharedPreferencesUtil.getInstance().setBoolean(
                        "card_resume_card" + String.valueOf(mFriendUID),
                        true);
                break;
            case ACTION_JOB_RESUME_CARD:
                SharedPreferencesUtil.getInstance().setBoolean(
                        "card_resume_card" + String.valueOf(mFriendUID),
                        true);
                SharedPreferencesUtil.getInstance().setBoolean(
                        "card_resume_card" + String.valueOf(mFriendUID)
                                + mResumeId, true);
                break;
            default:
                break;
        }
    }


    /**
     * An ErrorResult with code -1 skips both turning busy off and the toast. Any other error,
     * including a throwable that is not an ErrorResult, does both. Non-null results go to
     * showREsumeCard, which turns busy off itself.
     */
    class JobResumeCardInfoSubscriber extends NonNullSubscriber<JobInviteOrderVo> {
        int action = -1;

        public JobResumeCardInfoSubscriber(int action) {
            this.action = action;
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            ErrorResult error = null;
            if (e instanceof ErrorResult) {
                error = (ErrorResult) e;
            }
            if (error == null || error.getCode() != -1) {
                setOnBusy(false);
                showToast(null, 2);
            }
        }

        @Override
        public void nonNullNext(JobInviteOrderVo vo) {
            showREsumeCard(action, vo);
        }

    }

    /**
     * 名片展示跳转
     */
    public static void startActivity(Context context, long mFriendUID, String mFriendName, String mFriendIcon) {
        // Opens a chat with no resume ID. Passing -1 makes the overload below choose
        // ACTION_JOB_NORMAL_RESUME_CARD.
        startActivity(context, mFriendUID, mFriendName, mFriendIcon, -1l);
    }

    public static void startActivity(Context context, long mFriendUID, String mFriendName, String mFriendIcon, long resumeId) {
        // Writes the extras that init reads, with the UID and resume ID as longs to match
        // getLongExtra. Any resume ID other than -1 picks ACTION_JOB_RESUME_CARD, so
        // checkShowResumeCard fetches a card tied to that resume.
        Intent intent = new Intent(context, ChatActivity.class);
        intent.putExtra(KEY_TYPE, TYPE_JOB);
        intent.putExtra(TOUID, mFriendUID);
        intent.putExtra(NICKNAME, mFriendName);
        intent.putExtra(PORTRAIT, mFriendIcon);
        intent.putExtra(KEY_RESUMEID, resumeId);
        if (resumeId == -1) {
            intent.putExtra(KEY_ACTION, ACTION_JOB_NORMAL_RESUME_CARD);
        } else {
            intent.putExtra(KEY_ACTION, ACTION_JOB_RESUME_CARD);
        }
        context.startActivity(intent);
    }

    /**
     * 邀约成功动画
     */
    private void inviteSuccessAnimation() {
        // Timeline for the success text: it fades in from 0 to 220 ms, rises by twice its own
        // height from 220 to 1560 ms, and fades out from 1000 to 1535 ms. AnimationSet(false) lets
        // each child keep its own timing and interpolator. The coin frame animation starts at
        // once, and at 600 ms the button row slides down, which leads into restoring the input
        // bar.
        mInvitetext.setVisibility(View.INVISIBLE);
        AlphaAnimation alphaInAnimation = new AlphaAnimation(0, 1);
        alphaInAnimation.setDuration(220);
        AlphaAnimation alphaOutAnimation = new AlphaAnimation(1, 0);
        alphaOutAnimation.setDuration(535);
        alphaOutAnimation.setStartOffset(1000);
        alphaOutAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                invite_success_text.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        //向上移动自身高度的2倍
        Animation upAnimation = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0, TranslateAnimation.RELATIVE_TO_SELF, 0,
                TranslateAnimation.RELATIVE_TO_SELF, 0, TranslateAnimation.RELATIVE_TO_SELF, -2);
        upAnimation.setDuration(1340);
        upAnimation.setStartOffset(220);
        // 叠加动画
        AnimationSet animationSet = new AnimationSet(false);
        animationSet.addAnimation(alphaInAnimation);
        animationSet.addAnimation(upAnimation);
        animationSet.addAnimation(alphaOutAnimation);
        invite_success_text.setVisibility(View.VISIBLE);
        invite_success_text.startAnimation(animationSet);
        mInviteButton.setText("");

        // 启动MIAOBI动画
        final AnimationDrawable loadingAnimationDrawable = (AnimationDrawable) flying_coin.getDrawable();
        loadingAnimationDrawable.start();
        //垂直下移消失
        new Handler().postDelayed(new Runnable() {
            public void run() {
                button_text.startAnimation(createTranslationOutAnimation());
            }
        }, 600);
    }

    /**
     * 邀约成功消息1000ms后发送消息
     * 垂直下移消息
     */
    private Animation createTranslationOutAnimation() {
        // Slides the button row down by its own height over 600 ms. When it ends, the input bar
        // and bottom line come back and slide up, and the invite button area is removed. 1000 ms
        // later the stored inviteMg is sent as text and the success guide is checked; nothing is
        // sent when inviteMg is empty.
        TranslateAnimation an = new TranslateAnimation(
                TranslateAnimation.RELATIVE_TO_SELF, 0,
                TranslateAnimation.RELATIVE_TO_SELF, 0,
                TranslateAnimation.RELATIVE_TO_SELF, 0,
                TranslateAnimation.RELATIVE_TO_SELF, 1);
        an.setDuration(600);
        an.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                mInputLayout.setVisibility(View.VISIBLE);
                mBottomline.setVisibility(View.VISIBLE);
                mInviteButton.setVisibility(View.GONE);
                button_area.setVisibility(View.GONE);
                mInputLayout.startAnimation(createTranslationInAnimation());
                mBottomline.startAnimation(createTranslationInAnimation());

                new Handler().postDelayed(new Runnable() {

                    @Override
                    public void run() {

                        if (!StringUtils.isNullOrEmpty(inviteMg)) {
                            mProxy.sendTextMessage(inviteMg);
                            mProxy.checkSuccessInviteGuide();
                        }
                    }
                }, 1000);


            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        return an;
    }

    /**
     * 垂直上移消息
     */
    private Animation createTranslationInAnimation() {
        // Moves a view from one own-height below its place up to rest in 400 ms. A separate
        // instance is built for each of the two views that slide in.
        TranslateAnimation an = new TranslateAnimation(
                TranslateAnimation.RELATIVE_TO_SELF, 0,
                TranslateAnimation.RELATIVE_TO_SELF, 0,
                TranslateAnimation.RELATIVE_TO_SELF, 1,
                TranslateAnimation.RELATIVE_TO_SELF, 0);
        an.setDuration(400);
        return an;
    }

    /**
     * 邀约成功的提示文案
     */
    private String inviteSuccessMsg(JobRequestInviteResultVo info) {
        String inviteSuccessMsgString = null;
        // When the proxy's success-guide check is true, the server's coin title and message are
        // joined with a full-width comma; for example, title A and message B give A，B. Otherwise a
        // fixed cheer text with a line break is used.
        if (mProxy.isShowSuccessInviteGuide()) {
            inviteSuccessMsgString = info.getCointitle() + "，" + info.getCoinmsg();
        } else {
            inviteSuccessMsgString = "耶~~~\n成功邀请求职者哟~";
        }
        return inviteSuccessMsgString;
    }
}
