/*
 * A chat page's bottom input bar: it lets the user type text, hold a button to record voice, pick
 * or take pictures, open a quick-reply panel and a grid of extra functions, and it sends the
 * resulting messages to the current friend through IMMessageMgr. The hosting context must be an
 * RxActivity that also implements ChatPage, because init casts it to both. Chat-page callbacks
 * carry touch events to the voice recorder and route activity results to handlers by request code.
 * A text watcher switches the single right-hand button between sending text and opening or closing
 * the grid. Grid clicks are dispatched by item type string to permission checks, pickers, tasks
 * and routers.
 */
package com.dortefen.bangjob.common.im.view.inputbar;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dortefen.bangbang.uicomponents.IMAlert;
import com.dortefen.bangbang.uicomponents.customtoast.IMCustomToast;
import com.dortefen.bangbang.uicomponents.v2.custom.IMGridView;
import com.dortefen.bangjob.R;
import com.dortefen.bangjob.common.im.conf.busbeh.BusinessBehaviorProxy;
import com.dortefen.bangjob.common.im.conf.busbeh.WubaBusinessBehavior;
import com.dortefen.bangjob.common.im.conf.event.BaseOnChatPageEvent;
import com.dortefen.bangjob.common.im.conf.media.PathUtils;
import com.dortefen.bangjob.common.im.conf.media.SoundRecord;
import com.dortefen.bangjob.common.im.conf.media.SoundRecordUtil;
import com.dortefen.bangjob.common.im.conf.socket.FileDisposer;
import com.dortefen.bangjob.common.im.core.IMLoginCheckRouter;
import com.dortefen.bangjob.common.im.core.IMMessageMgr;
import com.dortefen.bangjob.common.im.core.IMSDKMgr;
import com.dortefen.bangjob.common.im.helper.IMChatHelper;
import com.dortefen.bangjob.common.im.helper.InputMoreViewConfig;
import com.dortefen.bangjob.common.im.interfaces.ChatPage;
import com.dortefen.bangjob.common.im.operation.ExpressOperationBarHolder;
import com.dortefen.bangjob.common.im.operation.IExpressOperationBar;
import com.dortefen.bangjob.common.im.refer.IMReferHelper;
import com.dortefen.bangjob.common.im.reply.ChatReplyFragment;
import com.dortefen.bangjob.common.im.reply.ExpressReplyEditActivity;
import com.dortefen.bangjob.common.im.reply.ExpressReplyManagerActivity;
import com.dortefen.bangjob.common.im.reply.ExpressReplyRepository;
import com.dortefen.bangjob.common.im.userinfo.GetImJobListTask;
import com.dortefen.bangjob.common.im.utils.IMLog;
import com.dortefen.bangjob.common.im.utils.IMTrace;
import com.dortefen.bangjob.common.im.view.ChatViewModel;
import com.dortefen.bangjob.common.model.config.ConfigUtil;
import com.dortefen.bangjob.job.activity.JobInterDetailActivity;
import com.dortefen.bangjob.job.activity.JobMainInterfaceActivity;
import com.dortefen.bangjob.job.activity.JobSendInvitationActivity;
import com.dortefen.bangjob.job.model.vo.JobInterTipsVo;
import com.dortefen.bangjob.job.proxy.JobInterClickTask;
import com.dortefen.client.core.logger.core.Logger;
import com.dortefen.client.core.rx.fun.subscriber.SimpleSubscriber;
import com.dortefen.client.core.utils.AndroidUtil;
import com.dortefen.client.core.utils.StringUtils;
import com.dortefen.client.core.xmpermission.OnPermission;
import com.dortefen.client.core.xmpermission.PermissionState;
import com.dortefen.client.framework.base.IOnActivityResultListener;
import com.dortefen.client.framework.base.RxActivity;
import com.dortefen.client.framework.component.trace.ZCMTrace;
import com.dortefen.client.framework.jump.router.core.RouterSourceHelper;
import com.dortefen.client.framework.jump.router.core.ZPRouter;
import com.dortefen.client.framework.protoconfig.constant.config.Config;
import com.dortefen.client.framework.protoconfig.module.gjjob.vo.FriendInfo;
import com.dortefen.client.framework.user.login.wuba.user.JobUserInfo;
import com.dortefen.client.framework.user.login.wuba.vo.ChatFunctionMark;
import com.dortefen.client.framework.utils.CollectionUtils;
import com.dortefen.client.framework.utils.FileProviderUtils;
import com.dortefen.client.framework.utils.MMKVHelper;
import com.dortefen.client.framework.utils.PermissionAllowDialog;
import com.dortefen.client.framework.utils.ZCMPermissionTextUtils;
import com.dortefen.client.framework.utils.ZCMPermissions;
import com.dortefen.client.framework.utils.sp.SpManager;
import com.dortefen.client.framework.view.activity.SelectPictureActivity;
import com.dortefen.client.framework.zlog.page.PageInfo;
import com.dortefen.bangjob.common.model.bean.post.PostInfo;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * 聊天界面操作底部栏（输入框、发送按钮、更多按钮等）
 */
public class InputOptBar extends LinearLayout implements IInputBar, View.OnClickListener, View.OnTouchListener,
        ChatReplyFragment.IOnReplyListItemClick, AdapterView.OnItemClickListener, IOnActivityResultListener {
    /** 照相 */
    public static final int TACK_PICTURE = 0;
    /** 选择图片 */
    public static final int SELECT_PICTURE = 1;
    /** 面试邀请 */
    public static final int INVITATION = 3;
    /**
     * Checked only in the IOnActivityResultListener override, where a RESULT_OK result sends the
     * selected reply straight away.
     */
    private static final int REQUEST_CODE_MORE_REPLY = 1001;

    /**
     * Passed to the picture picker under the "SIZE" extra as the number of pictures it may return.
     */
    private final int MAX_PIC = 8;// 最大的选择图片个数

    /**
     * Host activity, stored once in init; the same object is also held as chatPage, so
     * construction fails with a ClassCastException unless the context is an RxActivity that
     * implements ChatPage.
     */
    private RxActivity context;
    private ChatPage chatPage;
    /** 输入框切换（文字与语言） */
    private LinearLayout mChangeInputButton;
    /** 语音按钮 */
    private Button mRecordAudioButton;
    /** 输入框 */
    private EditText mMessageInputEditText;
    /** 发送/更多按钮（根据是否为发送文字状态切换） */
    private FrameLayout mShowMoreButton;
    /** 更多画面 */
    private IMGridView mMoreLayout;
    /**
     * Container of the quick-reply fragment; its visibility is the open or closed state that the
     * reply button, the grid button and the input touch handler check and change.
     */
    private RelativeLayout mReplyLayout;
    /** 更多画面的Adapter */
    private MoreViewAdapter moreViewAdapter;
    /** 更多画面红点 */
    private View mShowMoreWarn;
    /** 语音录制器 */
    private SoundRecord mRecord;
    /** 拍照的文件 */
    private File tackPictureFile;
    /**
     * Supplies the grid items; the adapter reads its list at construction and again whenever
     * setMoreViewList is called.
     */
    private InputMoreViewConfig moreViewConfig;
    /** 好友信息 */
    private FriendInfo fridInfo;
    /** 职位选择的请求码 */
    private final int POST_LIST = 2;
    /**
     * Modes for changeInputMode; any value other than MODE_TEXT_INPUT takes the audio branch.
     */
    private final int MODE_TEXT_INPUT = 1;
    private final int MODE_AUDIO_INPUT = 2;
    /**
     * Set only by the text watcher: true while the input holds at least one character, and then a
     * tap on mShowMoreButton sends the text instead of toggling the grid.
     */
    private boolean isSendMode;// 是否为发送文字状态

    /**
     * Page context passed to most trace calls in this class.
     */
    private PageInfo pageInfo;

    /**
     * Created lazily and reused, so the instance removed in onDetachedFromWindow is the same one
     * that initView and addTextWatcher add.
     */
    private TextWatcher textWatcher;
    private ImageView mShowReplyButton;
    /**
     * Looked up in the activity's fragment manager by R.id.reply_fragment and dereferenced at once
     * in initView, so the host layout must contain that fragment.
     */
    private ChatReplyFragment chatReplyFragment;
    /**
     * Quick-reply phrases: loaded in init, reloaded after a request-code-1 result, and appended by
     * addUserCommonTips, which caps the list at 10.
     */
    private List<String> replys;
    /**
     * Set to true only by initDiscoveryOptions; while true, the more-button red dot stays hidden
     * and grid cells skip the remote mark icons.
     */
    private boolean isBossCommunity = false;

    /**
     * Each constructor casts its context to RxActivity, so the view can only be inflated inside
     * such an activity.
     */
    public InputOptBar(Context context) {
        super(context);
        init((RxActivity) context);
    }

    public InputOptBar(Context context, AttributeSet attr) {
        super(context, attr);
        init((RxActivity) context);
    }

    public InputOptBar(Context context, AttributeSet attr, int defStyle) {
        super(context, attr, defStyle);
        init((RxActivity) context);
    }

    /**
     * Order matters: initView creates moreViewConfig and moreViewAdapter, and listenKeyBoardChange
     * uses both in its observer, so initView must run first.
     */
    private void init(RxActivity context) {
        this.context = context;
        chatPage = (ChatPage) context;
        pageInfo = PageInfo.get(this);
        // Cached friend info, refreshed when the page's onCreate event fires; picture, voice, post
        // and invitation sends read this field, while sendTextMessage and onReplyItemClick ask
        // chatPage each time.
        fridInfo = chatPage.getFriendInfo();
        mRecord = new SoundRecord();
        setOrientation(VERTICAL);
        initView();
        initOnActivityEvent();

        listenKeyBoardChange();

        replys = ExpressReplyRepository.getReplys();
    }

    /**
     * Registers one page-event listener that keeps fridInfo current, feeds touches to the
     * recorder, releases recording resources on destroy, and routes results for request codes 0 to
     * 3.
     */
    private void initOnActivityEvent() {
        ((ChatPage) context).registerOnChatPageEvent(new BaseOnChatPageEvent() {

            @Override
            public void onCreate(ChatPage chatPage) {
                super.onCreate(chatPage);
                fridInfo = chatPage.getFriendInfo();
            }

            @Override
            public boolean onDispatchTouchEvent(MotionEvent ev) {
                // Forwards every page-level touch, with the recorder and its button, to
                // SoundRecordUtil, and returns false without consuming the event.
                SoundRecordUtil.dispatchTouchEvent(ev, mRecord, mRecordAudioButton);
                return false;
            }

            @Override
            public void onDestory(ChatPage chatPage) {
                super.onDestory(chatPage);
                // Releases SoundRecordUtil's shared state when the page is destroyed.
                SoundRecordUtil.destory();
            }

            @Override
            public void onActivityResult(ChatPage chatPage, int requestCode, int resultCode, Intent data) {
                super.onActivityResult(chatPage, requestCode, resultCode, data);
                // Request codes: TACK_PICTURE (0) sends the captured file, SELECT_PICTURE (1)
                // sends the picked files, POST_LIST (2) sends the chosen job post, and INVITATION
                // (3) scrolls the list to its last item whatever the result code.
                switch (requestCode) {
                    case TACK_PICTURE:
                        tackPictureResult(resultCode);
                        break;
                    case SELECT_PICTURE:
                        selectPictureResult(resultCode, data);
                        break;
                    case POST_LIST:
                        selectPostlistItem(resultCode, data);
                        break;
                    case INVITATION:
                        chatPage.moveToLastItem();
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * Detaching removes the text watcher; a caller that reattaches this view can restore it with
     * addTextWatcher.
     */
    @Override
    protected void onDetachedFromWindow() {
        if (mMessageInputEditText != null) {
            mMessageInputEditText.removeTextChangedListener(textWatcher);
        }
        super.onDetachedFromWindow();
    }

    private void initView() {
        LayoutInflater.from(context).inflate(R.layout.im_input_opt_bar, this, true);
        // 文字输入
        mMessageInputEditText = (EditText) findViewById(R.id.common_chat_message_input_edit_text);
        mMessageInputEditText.setOnTouchListener(this);
        // Registers the lazily created watcher that keeps isSendMode and the send/more icon in
        // step with the input text.
        mMessageInputEditText.addTextChangedListener(getTextWatcher());

        // 语音
        mRecordAudioButton = (Button) findViewById(R.id.common_chat_record_audio_button);
        mRecordAudioButton.setOnTouchListener(this);

        // 切换文字与语音
        mChangeInputButton = (LinearLayout) findViewById(R.id.common_chat_change_input_button);
        mChangeInputButton.setOnClickListener(this);


        // 快捷回复
        mShowReplyButton = (ImageView) findViewById(R.id.common_chat_show_reply_button);
        mShowReplyButton.setOnClickListener(this);



        // 更多、图片、招聘职位
        mShowMoreButton = (FrameLayout) findViewById(R.id.common_chat_show_more_button);
        mShowMoreButton.setOnClickListener(this);


        moreViewConfig = new InputMoreViewConfig();
        moreViewConfig.init();
        mMoreLayout = (IMGridView) findViewById(R.id.common_chat_more_layout);
        moreViewAdapter = new MoreViewAdapter(moreViewConfig);
        mMoreLayout.setAdapter(moreViewAdapter);
        mMoreLayout.setOnItemClickListener(this);
        // A transparent selector, so grid cells show no highlight when pressed.
        mMoreLayout.setSelector(new ColorDrawable(0x00000000));

        // 更多Warn
        mShowMoreWarn = findViewById(R.id.common_chat_show_more_button_warn);
        // Runs while isBossCommunity is still false, so on the first construction for this user
        // the dot is shown and the one-time flag is stored; after that the flag is always set.
        setShowMoreWarnVisiable();


        // The fragment reports item, custom-add and manage clicks back through the
        // IOnReplyListItemClick callbacks below.
        chatReplyFragment = (ChatReplyFragment) context.getSupportFragmentManager().findFragmentById(R.id.reply_fragment);
        chatReplyFragment.setListener(this);
        mReplyLayout = findViewById(R.id.chat_replay_layout);

    }


    /**
     * Observes the view model's keyboard-function list for the activity's lifecycle; only the
     * first element is examined, and it adds a grid item only when its type is "zxms". Nothing is
     * observed when the page has no view model.
     */
    private void listenKeyBoardChange() {
        ChatViewModel chatViewModel = chatPage.getCurrentViewModel();
        if (chatViewModel == null) return;
        chatViewModel.getJobInterTipsLiveData().observe(context, new Observer<List<JobInterTipsVo.KeyBoardFun>>() {
            @Override
            public void onChanged(List<JobInterTipsVo.KeyBoardFun> keyBoardFuns) {
                if (CollectionUtils.isNotEmpty(keyBoardFuns)) {
                    JobInterTipsVo.KeyBoardFun keyBoardFun = keyBoardFuns.get(0);
                    if (keyBoardFun != null && Objects.equals("zxms", keyBoardFun.type)) {
                        moreViewConfig.addAiInter(keyBoardFun);
                        // The adapter is told to redraw after the config gains the item.
                        moreViewAdapter.notifyDataSetChanged();
                    }
                }
            }
        });
    }

    /**
     * Adds the shared watcher again, for example after onDetachedFromWindow has removed it.
     */
    public void addTextWatcher() {
        if (mMessageInputEditText != null) {
            mMessageInputEditText.addTextChangedListener(getTextWatcher());
        }
    }

    private TextWatcher getTextWatcher() {
        if (textWatcher == null) {
            textWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                }

                @Override
                public void afterTextChanged(Editable editable) {
                    // Reads the field's full text, not the editable argument: typing "a" gives
                    // length 1, which shows the send icon and sets isSendMode; deleting it gives
                    // length 0, which restores the more icon and clears the mode.
                    if (mMessageInputEditText.getText().length() > 0) {
                        mShowMoreButton.setBackgroundResource(R.drawable.icon_chat_detail_send_icon);
                        isSendMode = true;

                    } else {
                        mShowMoreButton.setBackgroundResource(R.drawable.icon_chat_detail_more_icon);
                        isSendMode = false;
                    }
                }
            };
        }
        return textWatcher;
    }

    /** 当更多功能里面有新功能时，请在这里更新Warn */
    private void setShowMoreWarnVisiable() {
        if (!SpManager.getUserSp().getBoolean("chat_more_red_icon_once", false) && !isBossCommunity) {
            mShowMoreWarn.setVisibility(View.VISIBLE);
            SpManager.getUserSp().setBoolean("chat_more_red_icon_once", true);
        } else {
            mShowMoreWarn.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        // Reports the click first, then dispatches on the view id.
        WmdaAgent.onViewClick(v);
        switch (v.getId()) {
            case R.id.common_chat_change_input_button:
                IMTrace.trace(pageInfo, "zcm_chat_toggle_click");
                // The edit text's visibility is the current mode: visible means text mode, so the
                // tap switches to voice and hides the keyboard; otherwise it returns to text,
                // focuses the field and raises the keyboard.
                if (mMessageInputEditText.getVisibility() == VISIBLE) {// 切换到语音
                    ZCMTrace.trace(pageInfo, "bjob_lt_yuyin_click");
                    changeInputMode(MODE_AUDIO_INPUT);
                    hideSoftKeyboard();
                } else {// 切换到文字
                    changeInputMode(MODE_TEXT_INPUT);
                    mMessageInputEditText.requestFocus();
                    showSoftKeyboard();
                }
                // Whichever way the mode switched, both the grid and the quick-reply panel end up
                // closed.
                mMoreLayout.setVisibility(GONE);
                if(mReplyLayout.getVisibility() == VISIBLE){
                    mReplyLayout.setVisibility(GONE);
                }

                break;
            case R.id.common_chat_show_more_button:
                // In send mode the tap only sends the text; the grid is not touched.
                if (isSendMode) {
                    sendTextMessage();
                } else {
                    if (mMoreLayout.getVisibility() == VISIBLE) {
                        mMoreLayout.setVisibility(GONE);
                    } else {
                        if (mReplyLayout.getVisibility() == VISIBLE) {
                            mReplyLayout.setVisibility(GONE);
                        }
                        ZCMTrace.trace(pageInfo, "bjob_ltck_jiah_click");
                        mMoreLayout.setVisibility(VISIBLE);
                        // Opening the grid puts the bar back into text layout, which also closes
                        // the reply panel if it is still open.
                        changeInputMode(MODE_TEXT_INPUT);
                        // 收集可变位置功能的类型
                        List<InputMoreViewConfig.Item> list = moreViewConfig.getList();
                        // Collects the types of extend items for one trace event; for example, two
                        // extend items of types "a" and "b" trace the string form of the map
                        // {types=[a, b]}. Nothing is traced when no item qualifies.
                        if (list != null) {
                            List<String> types = new ArrayList<>();
                            for (InputMoreViewConfig.Item item : list) {
                                if (item.isExtend() && !TextUtils.isEmpty(item.getType())) {
                                    types.add(item.getType());
                                }
                            }
                            if (CollectionUtils.isNotEmpty(types)) {
                                Map<String, String> map = new HashMap<>();
                                map.put("types", types.toString());
                                ZCMTrace.trace(pageInfo, "b_chat_detail_input_func_position_mutable_show", map.toString());
                            }
                        }
                        // Scrolls the message list to the end so the newest messages stay visible
                        // above the grid.
                        chatPage.moveToLastItem();
                    }
                    IMTrace.trace(pageInfo, "bjob_lt_more_click");
                    hideSoftKeyboard();
                    // 取消更多红logo
                    SpManager.getUserSp().setLong("CHAT_MORE_RED_ICON_EVERYDAY", System.currentTimeMillis());
                    setShowMoreWarnVisiable();
                }
                break;
            case R.id.common_chat_show_reply_button:
                // 快捷回复
                if(mReplyLayout.getVisibility() == GONE){
                    showQuickReplyLayout(true);
                }else{
                    showQuickReplyLayout(false);
                }
                ZCMTrace.traceFire(pageInfo, "bjob_lt_kzhf_click");
                break;
            default:
                break;
        }
    }

    /**
     * Opening closes the grid, switches to text layout, shows the panel, refreshes the fragment by
     * calling its onResume, hides the keyboard and scrolls to the end. Closing hides the panel and
     * raises the keyboard on the input.
     */
    public void showQuickReplyLayout(boolean isShow){
        if(isShow){
            if(mMoreLayout.getVisibility() == VISIBLE) {
                mMoreLayout.setVisibility(GONE);
            }
            // Must come before making the panel visible, because changeInputMode(MODE_TEXT_INPUT)
            // hides mReplyLayout whenever it is visible.
            changeInputMode(MODE_TEXT_INPUT);
            mReplyLayout.setVisibility(VISIBLE);
            chatReplyFragment.onResume();
            hideSoftKeyboard();
            chatPage.moveToLastItem();
        }else{
            mReplyLayout.setVisibility(GONE);
            mMessageInputEditText.requestFocus();
            showSoftKeyboard();
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Calls performClick for accessibility, then handles press state by view id; returning
        // false lets the views still process the touch themselves.
        v.performClick();
        if (v.getId() == R.id.common_chat_record_audio_button) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // Pressing down starts recording, or sends the user to the login route when
                    // the IM session is not logged in.
                    startRecordAudio();
                    ZCMTrace.trace(pageInfo, "bjob_lt_azsh_click");
                    break;
                case MotionEvent.ACTION_CANCEL:
                case MotionEvent.ACTION_UP:
                    // Lifting or cancelling always resets the button's look; stopRecord is skipped
                    // when the recorder reports that the user cancelled.
                    stopRecordAudio();
                    if (!mRecord.isUserCancelRecord()) {
                        mRecord.stopRecord();
                    }
                    break;
            }

        } else if (v.getId() == R.id.common_chat_message_input_edit_text) {
            // Touching the input closes the grid and reply panel and scrolls to the end, while the
            // field itself still receives the touch for focus and cursor placement.
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                if (mMoreLayout.getVisibility() == View.VISIBLE) {
                    mMoreLayout.setVisibility(View.GONE);
                }
                if (mReplyLayout.getVisibility() == VISIBLE) {
                    mReplyLayout.setVisibility(View.GONE);
                }
                chatPage.moveToLastItem();
            }
        }
        return false;
    }

    /**
     * Sends the chosen phrase directly, without going through the input; empty phrases are
     * ignored. Clearing the input also returns the right-hand button to its more state through the
     * watcher.
     */
    @Override
    public void onReplyItemClick(String msg) {
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        FriendInfo friendInfo = chatPage.getFriendInfo();
        mMessageInputEditText.setText("");
        IMLog.logD("Record  quickMsg refer", "current friendId is:" + friendInfo.getFriendMB() + "current refer is:" + friendInfo.getRefer());
        // Friend info is read fresh from chatPage here, not from the cached fridInfo.
        IMMessageMgr.sendIMTextMsg(msg, friendInfo.getFriendMB(), friendInfo.getRefer(), friendInfo.getSource());
        ZCMTrace.trace(pageInfo, "zcm_im_chat_fast_reply_click");
    }

    @Override
    public void onDiyButtonClick() {
        // Request code 2 comes back through this class's onActivityResult override, where the
        // returned text is added as a new phrase.
        ExpressReplyEditActivity.startForResult(context, 2);
    }

    @Override
    public void onManageButtonClick() {
        Intent intent = new Intent(context, ExpressReplyManagerActivity.class);
        // Request code 1 comes back through this class's onActivityResult override, where the
        // phrase list is reloaded from the repository.
        context.startActivityForResult(intent, 1);
    }

    /**
     * Stops at the login route when the IM session is not logged in, and shows a failure toast
     * when SD storage is not ready; otherwise it starts the recorder and switches the button to
     * its pressed look.
     */
    private void startRecordAudio() {
        if (IMSDKMgr.getInstance().isIMNotLogin()) {
            IMLoginCheckRouter.buildRouterPacket().navigation();
            return;
        }
        if (AndroidUtil.isSdcardReady()) {
            mRecord.startRecord(getContext(), true, new SoundRecord.RecordListener() {
                @Override
                public void onFailedRecord() {

                }

                @Override
                public void onSucessRecord(final String filePath, final int duration) {
                    // The success callback posts the button reset and the voice send onto this
                    // view's UI thread, so the listener may be called from another thread.
                    post(new Runnable() {
                        @Override
                        public void run() {
                            stopRecordAudio();
                            sendVoiceMessage(filePath, duration);
                        }
                    });
                }
            });
            mRecordAudioButton.setText(R.string.common_chat_record_audio_up);
            mRecordAudioButton.setBackgroundResource(R.drawable.chat_send_voice_background_pressed);
        } else {
            IMCustomToast.makeText(context, "没有SD卡", IMCustomToast.TYPE_FAIL).show();
        }
    }

    /** 检查录音权限 */
    private void checkRecordAudioPermission() {
        if (context != null && context instanceof FragmentActivity) {
            ZCMPermissions.with(context).permission(Manifest.permission.RECORD_AUDIO).request(new OnPermission() {
                @Override
                public void hasPermission() {
                    changeInputModeAudio();
                }

                @Override
                public void noPermission(List<PermissionState> deniedList) {
                    PermissionAllowDialog.show(context, view -> {
                        if (view == null) {
                            ZCMPermissions.gotoPermissionSettings(context);
                        } else {
                            IMCustomToast.showAlert(context, ZCMPermissionTextUtils.getPermissionStr(deniedList));
                        }
                    }, ZCMPermissionTextUtils.getPermissionStr(deniedList));
                }
            });
        } else {
            Logger.te("InputOptBar", "context isn't FragmentActivity");
        }
    }

    /**
     * Restores the button's idle text and background only; it does not stop the recorder.
     */
    private void stopRecordAudio() {
        mRecordAudioButton.setText(R.string.common_chat_record_audio_down);
        mRecordAudioButton.setBackgroundResource(R.drawable.chat_send_voice_background_normal);
    }

    /** 打开图片选择界面 */
    private void openSelectPicture() {
        if (context != null && context instanceof FragmentActivity) {
            ZCMPermissions.with(context).permission(Manifest.permission.READ_EXTERNAL_STORAGE).request(new OnPermission() {
                @Override
                public void hasPermission() {
                    Intent intent = new Intent(context, SelectPictureActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putInt("SIZE", MAX_PIC);
                    intent.putExtras(bundle);
                    context.startActivityForResult(intent, SELECT_PICTURE);
                }

                @Override
                public void noPermission(List<PermissionState> deniedList) {
                    PermissionAllowDialog.show(context, view -> {
                        if (view == null) {
                            ZCMPermissions.gotoPermissionSettings(context);
                        } else {
                            IMCustomToast.makeText(context, ZCMPermissionTextUtils.getPermissionStr(deniedList), IMCustomToast.TYPE_ALERT).show();
                        }
                    }, ZCMPermissionTextUtils.getPermissionStr(deniedList));

                }
            });
        }
    }

    /** 打开拍照界面 */
    private void openTackPicture() {
        // After CAMERA is granted, launches the system capture intent so that it writes to a new
        // file in the image directory.
        ZCMPermissions.with(context).permission(Manifest.permission.CAMERA).request(new OnPermission() {
            @Override
            public void hasPermission() {
                try {
                    File picDir = ConfigUtil.getDir(Config.DIR_IMAGE);
                    // Nothing is launched when the directory neither exists nor can be created.
                    if (picDir.exists() || picDir.mkdirs()) {
                        // The file is named by the current time in milliseconds plus ".jpg" and
                        // kept in tackPictureFile, so tackPictureResult knows which file to send
                        // when the capture returns.
                        File pic = new File(picDir, String.valueOf(System.currentTimeMillis()) + ".jpg");
                        tackPictureFile = pic;

                        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProviderUtils.uriFromFile(context, tackPictureFile));
                        context.startActivityForResult(intent, TACK_PICTURE);
                    }
                } catch (ActivityNotFoundException e) {
                    ZCMTrace.trace(pageInfo, "openTackPicture-ActivityNotFoundException");
                } catch (Exception e) {
                    ZCMTrace.trace(pageInfo, "openTackPicture-Exception");
                }
            }

            @Override
            public void noPermission(List<PermissionState> deniedList) {
                final String permissionStr = ZCMPermissionTextUtils.getPermissionStr(deniedList) ;
                PermissionAllowDialog.show(context, view -> {
                    if (view == null) {
                        ZCMPermissions.gotoPermissionSettings(context);
                    } else {
                        IMCustomToast.makeText(context, permissionStr , IMCustomToast.TYPE_ALERT).show();
                    }
                }, permissionStr );
            }
        });
    }

    /** 拍照返回 */
    private void tackPictureResult(int resultCode) {
        if (resultCode == Activity.RESULT_OK) {
            IMLog.log("拍照完成，准备发送图片");
            sendPictureMessage(tackPictureFile);
        }
        tackPictureFile = null;
    }

    /** 处理选择图片 */
    private void selectPictureResult(int resultCode, Intent data) {
        List<String> pics = null;
        if (resultCode == 51201) {// 图片选择画面返回
            if (data != null && data.hasExtra("dataList")) {
                Bundle bundle = data.getExtras();
                pics = (List<String>) bundle.getSerializable("dataList");
                IMLog.log("选中准备发送的图片：" + pics);
            }
            if (pics != null) {
                for (int i = 0; i < pics.size(); i++) {
                    File f = new File(pics.get(i));
                    sendPictureMessage(f);
                }
            }
        }
    }

    /**
     * On RESULT_OK, reads the chosen PostInfo from the "data" extra and sends its id; a null post
     * is ignored.
     */
    private void selectPostlistItem(int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK){
            PostInfo postInfo = (PostInfo) data.getSerializableExtra("data");
            if (postInfo == null){
                return;
            }
            sendPostInfo(postInfo);
        }
    }

    /** 切换输入框模式（不包含录音） */
    private void changeInputMode(int newMode) {
        // 文字输入
        if (newMode == MODE_TEXT_INPUT) {
            mChangeInputButton.setVisibility(VISIBLE);
            mShowMoreButton.setVisibility(VISIBLE);
            mMessageInputEditText.setVisibility(VISIBLE);
            mMessageInputEditText.setHint("和TA聊聊，增进了解");
            mRecordAudioButton.setVisibility(GONE);
            mChangeInputButton.setBackgroundResource(R.drawable.common_chat_detail_send_voice);
            mShowReplyButton.setVisibility(View.VISIBLE);
            if (mReplyLayout.getVisibility() == View.VISIBLE) {
                mReplyLayout.setVisibility(View.GONE);
            }
        }
        // 语音输入
        else {
            mShowReplyButton.setVisibility(View.GONE);
            checkRecordAudioPermission();
        }
    }

    /** 切换输入框模式为语音输入 */
    private void changeInputModeAudio() {
        mMessageInputEditText.setVisibility(GONE);
        mRecordAudioButton.setVisibility(VISIBLE);
        mMessageInputEditText.setHint("");
        mMoreLayout.setVisibility(GONE);
        mChangeInputButton.setBackgroundResource(R.drawable.common_chat_detail_input_icon);
    }

    /**
     * 显示（弹出）键盘
     */
    public void showSoftKeyboard() {
        IMLog.log("[ChatActivity.showSoftKeyboard]");
        ((InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(mMessageInputEditText,
                InputMethodManager.SHOW_FORCED);
    }

    /** 影藏键盘 */
    @Override
    public void hideSoftKeyboard() {
        ((InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(
                mMessageInputEditText.getWindowToken(), 0);
    }

    /** 发送文字消息 */
    private void sendTextMessage() {
        String messageText = mMessageInputEditText.getText().toString();
        if (!StringUtils.isNullOrEmpty(messageText)) {
            FriendInfo friendInfo = chatPage.getFriendInfo();
            if (IMMessageMgr.sendIMTextMsg(messageText, friendInfo.getFriendMB(), friendInfo.getRefer(), friendInfo.getSource())) {
                mMessageInputEditText.setText("");
            }
        } else {
            IMCustomToast.makeText(context, "请输入消息内容", IMCustomToast.TYPE_FAIL).show();
        }
    }

    /** 添加文字到输入框 */
    @Override
    public void appendInputText(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            showSoftKeyboard();
            String old = mMessageInputEditText.getText() + msg;
            mMessageInputEditText.setText(old);
            mMessageInputEditText.setSelection(mMessageInputEditText.getText().toString().length());
        }
    }

    /** 设定输入内容到输入框 */
    @Override
    public void setInputText(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            showSoftKeyboard();
            mMessageInputEditText.setText(msg);
            mMessageInputEditText.setSelection(mMessageInputEditText.getText().toString().length());
        }
    }

    @Override
    public void setCommonPhraseState(boolean isOpen) {

    }

    /**
     * 获取输入框内容
     */
    @Override
    public String getInputText() {
        // Returns null only when the input view does not exist; otherwise it returns the current
        // text, which may be empty.
        if (mMessageInputEditText == null) {
            return null;
        }
        return mMessageInputEditText.getText().toString();
    }

    /** 发送图片信息 */
    public void sendPictureMessage(final File pictureFile) {
        IMLog.log("[InputOptBar.sendPictureMessage] toUid : " + fridInfo.getFriendMB());
        if (pictureFile == null) {
            IMLog.log("发送图片消息，收到的图片文件为null");
            return;
        }
        if (!pictureFile.exists()) {
            IMLog.log("发送图片消息，文件不存在");
            return;
        }
        final Map<String, String> options = new HashMap<String, String>();
        // The emission moves to the IO scheduler, where the file is compressed and copied; an
        // empty result path is filtered out, so nothing is sent. The remaining path is turned into
        // an image path and sent on the main thread, and SimpleSubscriber ends the chain.
        Observable.just(1)
                .observeOn(Schedulers.io())
                .map(new Func1<Integer, String>() {
                    @Override
                    public String call(Integer integer) {
                        return FileDisposer.INSTANCE.compressAndCopyImg(pictureFile);
                    }
                })
                .filter(new Func1<String, Boolean>() {
                    @Override
                    public Boolean call(String s) {
                        return !TextUtils.isEmpty(s);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Action1<String>() {
                    @Override
                    public void call(String s) {
                        IMMessageMgr.sendIMImageMsg(PathUtils.getImagePath(s), fridInfo.getFriendMB(), fridInfo.getRefer(), fridInfo.getSource());
                    }
                })
                .subscribe(new SimpleSubscriber());
    }

    /** 发送录音消息 */
    public void sendVoiceMessage(String filePath, int duration) {
        // Uses the cached fridInfo, with the path and duration reported by the recorder.
        IMMessageMgr.sendIMVoiceMsg(filePath, duration, fridInfo.getFriendMB(), fridInfo.getRefer(), fridInfo.getSource());
    }

    /**
     * 发送职位信息
     */
    public void sendPostInfo(PostInfo info) {
        if (info == null) {
            return;
        }
        String postId = info.getPostId();
        WubaBusinessBehavior.sendPostInfo(chatPage, fridInfo, postId, pageInfo);
    }

    /** 发送面试邀请 */
    private void sendInvitation() {
        if (context == null) {
            return;
        }
        context.setOnBusy(true);
        ZCMTrace.trace(pageInfo, "bjob_ltck_miansyqIcon_click");
        new JobInterClickTask(chatPage.getFriendInfo().getFriendMB(), chatPage.getFriendInfo().sessionInfo, IMReferHelper.getReferInfoId(fridInfo.getRefer())).exeForObservable().subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<JobInterTipsVo>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (context == null) {
                            return;
                        }
                        context.setOnBusy(false);
                        // An error clears the busy state and shows the exception message, or a
                        // generic error when no throwable is given.
                        if (e != null)
                            chatPage.showMsg(e.getMessage(), 3);
                        else
                            chatPage.showErrormsg();
                    }

                    @Override
                    public void onNext(JobInterTipsVo jobInterTipsVo) {
                        if (jobInterTipsVo == null || chatPage == null || context == null) {
                            return;
                        }
                        context.setOnBusy(false);
                        if ("2".equals(jobInterTipsVo.interviewCode)) {
                            ZCMTrace.trace(pageInfo, "zcm_chat_order_inter_error_click");
                            if (TextUtils.isEmpty(jobInterTipsVo.interviewMsg))
                                return;
                            chatPage.showMsg(jobInterTipsVo.interviewMsg, 3);
                        } else if ("3".equals(jobInterTipsVo.interviewCode)) {
                            ZCMTrace.trace(pageInfo, "zcm_chat_order_inter_detail_click");
                            JobInterDetailActivity.startJobInterDetailActivity(jobInterTipsVo.interviewId);
                        } else if ("1".equals(jobInterTipsVo.interviewCode)) {
                            showInterDialog();
                        }
                    }
                });
    }

    /**
     * Does nothing without a host activity; otherwise it traces and opens the invitation screen
     * for the cached friend.
     */
    private void showInterDialog() {
        if (context == null) {
            return;
        }
        ZCMTrace.trace(pageInfo, "zcm_chat_order_inter_picker_offline_click");
        JobSendInvitationActivity.start(context, fridInfo);
    }

    /** 收回输入框底部模块 */
    @Override
    public void retractInputOptBar() {
        hideSoftKeyboard();
        mMoreLayout.setVisibility(GONE);

    }

    @Override
    public void setPrompt(String prompt) {

    }

    /**
     * Opens the grid directly, without switching the input mode or closing the reply panel as the
     * more-button path does, then hides the red dot.
     */
    @Override
    public void showMoreLayout() {
        // 取消更多红logo
        SpManager.getUserSp().setLong("CHAT_MORE_RED_ICON_EVERYDAY", System.currentTimeMillis());
        mMoreLayout.setVisibility(VISIBLE);
        setShowMoreWarnVisiable();
    }

    @Override
    public void hideInputSendMessage() {
        moreViewAdapter.setMoreViewList(moreViewConfig.removeSendMessage());
    }

    @Override
    public void initDiscoveryOptions() {
        if (moreViewConfig == null) {
            moreViewConfig = new InputMoreViewConfig();
        }
        moreViewConfig.initDiscoveryOptions();
        moreViewAdapter.setMoreViewList(moreViewConfig.getList());

        mShowReplyButton.setVisibility(GONE);
        isBossCommunity = true;
        setShowMoreWarnVisiable();
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Reports the click, then ignores positions whose item is missing or not an
        // InputMoreViewConfig.Item before switching on its type.
        WmdaAgent.onItemClick(parent, view, position, id);
        if (moreViewAdapter.getItem(position) == null || !(moreViewAdapter.getItem(position) instanceof InputMoreViewConfig.Item)) {
            return;
        }
        InputMoreViewConfig.Item item = (InputMoreViewConfig.Item) moreViewAdapter.getItem(position);
        switch (item.getType()) {
            // Traces the click and asks the current view model for its AI interview check data;
            // this does nothing when the page or view model is absent.
            case "zxms":
                Map<String, String> map = new HashMap<>();
                map.put("type", item.getType());
                ZCMTrace.trace(pageInfo, "b_chat_detail_input_func_position_mutable_click", map.toString());
                if (chatPage != null && chatPage.getCurrentViewModel() != null) {
                    chatPage.getCurrentViewModel().getAIInterviewCheckData();
                }
                break;
            case "图片":
                // The picture and camera entries both route to login when the IM session is not
                // logged in, and show a failure toast when SD storage is not ready.
                if (IMSDKMgr.getInstance().isIMNotLogin()) {
                    IMLoginCheckRouter.buildRouterPacket().navigation();
                    return;
                }
                IMTrace.trace(pageInfo, "zcm_chat_image_click");
                ZCMTrace.trace(pageInfo, "bjob_chat_tool_send_pic_btn_click");
                if (AndroidUtil.isSdcardReady()) {
                    openSelectPicture();
                    // The grid closes right after the picker request starts; the camera branch
                    // leaves it open.
                    mMoreLayout.setVisibility(GONE);
                } else {
                    IMCustomToast.makeText(context, "没有SD卡", 1).show();
                }
                break;
            case "拍照":
                if (IMSDKMgr.getInstance().isIMNotLogin()) {
                    IMLoginCheckRouter.buildRouterPacket().navigation();
                    return;
                }
                IMTrace.trace(pageInfo, "zcm_chat_carmera_click");
                ZCMTrace.trace(pageInfo, "bjob_chat_tool_take_photo_btn_click");
                if (AndroidUtil.isSdcardReady()) {
                    openTackPicture();
                } else {
                    IMCustomToast.makeText(context, "没有SD卡", 1).show();
                }
                break;
            case "视频面试":
                openVideoOnChat();
                break;
            case "预约面试":
                IMTrace.trace(pageInfo, "zcm_chat_inviteinterview_click");
                // Taps that AndroidUtil judges too fast are dropped after the first trace, so
                // repeated taps do not start several invitation requests.
                if (AndroidUtil.isFastClick()) return;

                IMTrace.trace(pageInfo, "zcm_chat_detail_interview_click",
                        String.valueOf(chatPage.getFriendInfo().getSource()));

                // When the friend's source equals 53, a toast is shown and no invitation is sent.
                if (chatPage.getFriendInfo().getSource() == 53) {
                    IMCustomToast.show(chatPage.context(), "暂不支持向英才求职者\n发送面试邀请哦～");
                } else {
                    sendInvitation();
                }
                break;
            case "邀请投递":
                IMTrace.trace(pageInfo, "zcm_chat_sendposition_click", String.valueOf(fridInfo.getSource()));
                openJobInviteOnChat();
                break;
            case "AI招聘助手": {
                // Opens the fixed web page through the router, using the activity as the source;
                // the trace uses the page's own PageInfo.
                ZPRouter.navigation(RouterSourceHelper.of(context), "https://h5.example/recruit-helper/index.html");
                ZCMTrace.trace(chatPage.getPageInfo(), "job_im_aihr_funtool_btn_click");
                break;
            }
            default:
                break;
        }
    }

    /**
     * Requests the job list for this session. When at least one post comes back, the job-invite
     * flow is handed to BusinessBehaviorProxy; when none do, a dialog offers to open job
     * management.
     */
    private void openJobInviteOnChat() {
        if (chatPage == null || chatPage.getFriendInfo() == null) return;
        new GetImJobListTask(1, 30,chatPage.getFriendInfo().sessionInfo).exeForObservable().subscribe(new SimpleSubscriber<ArrayList<PostInfo>>() {
            @Override
            public void onNext(ArrayList<PostInfo> postInfos) {
                if (postInfos != null && postInfos.size() > 0) {
                    BusinessBehaviorProxy.getInstance().doOnSendJobInfoClickListener(pageInfo, context, 2, mMoreLayout, chatPage.getFriendInfo());
                } else {
                    goToJobManagerDialog();
                }
            }
        });
    }

    /**
     * Builds a non-editable two-button alert: "cancel" just closes it, and the positive button
     * opens the job main screen on its "management" tab.
     */
    private void goToJobManagerDialog() {
        IMAlert.Builder builder = new IMAlert.Builder(context);
        builder.setEditable(false);
        builder.setMessage("暂无上架中职位，上架后可发送职位邀请");
        builder.setNegativeButton("取消", null);
        builder.setPositiveButton("去上架", new IMAlert.IOnClickListener() {

            @Override
            public void onClick(View view, int which) {
                ZCMTrace.trace(pageInfo, "zcm_put_job_shelves_put_up_click");
                JobMainInterfaceActivity.startActivity(context, "management");
            }
        });
        IMAlert dialog = builder.create();
        // Touches outside do not close the dialog, so only the buttons or the back key can dismiss
        // it.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Back dismisses on the first press and ignores auto-repeat; returning false
                // leaves the key event unconsumed.
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
                    dialog.dismiss();
                }
                return false;
            }
        });
        if (!dialog.isShowing()) {
            ZCMTrace.trace(pageInfo, "zcm_put_job_shelves_dialog_show");
            dialog.show();
        }

    }

    private void openVideoOnChat() {
        // Video needs both CAMERA and RECORD_AUDIO; it is opened for the cached friend only when
        // both are granted.
        ZCMPermissions.with(context).permission(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO).request(new OnPermission() {
            @Override
            public void hasPermission() {
                IMTrace.trace(pageInfo, "bjob_chat_video_icon_click", String.valueOf(fridInfo.getSource()));
                IMChatHelper.openVideoOnChatPage(chatPage, fridInfo);
            }

            @Override
            public void noPermission(List<PermissionState> deniedList) {
                final String permissionStr = ZCMPermissionTextUtils.getPermissionStr(deniedList) ;
                PermissionAllowDialog.show(context, view -> {
                    if (view == null) {
                        ZCMPermissions.gotoPermissionSettings(context);
                    } else {
                        IMCustomToast.showAlert(context, permissionStr);
                    }
                }, permissionStr);
            }
        });

    }

    /**
     * Grid adapter. Each cell shows the item's text and icon, plus either a red dot taken from the
     * item's warn flag or a remote mark image looked up by the item's text.
     */
    private class MoreViewAdapter extends BaseAdapter {

        private List<InputMoreViewConfig.Item> list = null;
        /**
         * Maps item text to mark-image URL. It is built once in the constructor, so lists set
         * later through setMoreViewList show marks only for texts already in the map.
         */
        private Map<String, String> iconMap = new HashMap<>();

        public MoreViewAdapter(InputMoreViewConfig viewConfig) {
            list = viewConfig.getList();
            initIconUrl();
        }

        private void initIconUrl() {
            JobUserInfo mJobUserInfo = JobUserInfo.getInstance();
            // With no marks for the user or no items, the map stays empty and every cell falls
            // back to the warn dot.
            if (mJobUserInfo == null || mJobUserInfo.getMarklist() == null || mJobUserInfo.getMarklist().size() <= 0) {
                return;
            }
            if (list == null || list.size() <= 0) {
                return;
            }
            for (InputMoreViewConfig.Item inputItem : list) {
                for (ChatFunctionMark item : mJobUserInfo.getMarklist()) {
                    // An item gets a mark when its non-empty text equals a mark's title, that
                    // mark's showmark is 1 and its URL is non-empty; when several marks share a
                    // title, the last match wins.
                    if (!TextUtils.isEmpty(inputItem.getText()) && inputItem.getText().equals(item.getTitle()) && item.getShowmark() == 1 && !TextUtils.isEmpty(item.getMarkurl())) {
                        iconMap.put(inputItem.getText(), item.getMarkurl());
                    }
                }
            }
        }

        public void setMoreViewList(List<InputMoreViewConfig.Item> list) {
            this.list = list;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            // Assumes a non-null list; the constructor and setMoreViewList set it straight from
            // the config.
            return list.size();
        }

        @Override
        public Object getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Positions serve as ids, so ids are not stable across list changes.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                // Reuses recycled cells and inflates new ones without a parent; views are looked
                // up again on every bind.
                convertView = LayoutInflater.from(context).inflate(R.layout.im_input_opt_bar_more_item, null);
            }
            TextView vText = convertView.findViewById(R.id.common_chat_textview);
            ImageView vImage = convertView.findViewById(R.id.common_chat_imviewview);
            View vWarn = convertView.findViewById(R.id.common_chat_warn);
            SimpleDraweeView wIcon = convertView.findViewById(R.id.common_chat_icon);
            InputMoreViewConfig.Item item = list.get(position);
            vText.setText(item.getText());
            vImage.setImageResource(item.getIcon());
            // In boss-community mode, or when no mark exists for the text, the remote icon is
            // hidden and the warn dot follows item.isWarn(); otherwise the mark image is shown and
            // the dot is always hidden.
            if (isBossCommunity || !iconMap.containsKey(item.getText())) {
                wIcon.setVisibility(GONE);
                if (item.isWarn()) {
                    vWarn.setVisibility(VISIBLE);
                } else {
                    vWarn.setVisibility(GONE);
                }
            } else {
                wIcon.setVisibility(VISIBLE);
                wIcon.setImageURI(Uri.parse(iconMap.get(item.getText())));
                vWarn.setVisibility(GONE);
            }
            return convertView;
        }
    }

    /**
     * Checks the limit before validating the text: with 10 phrases already stored, an alert is
     * shown even for an empty tip. Valid tips raise a per-user counter, for example from 4 to 5,
     * are added to the list and stored, and a toast confirms success.
     */
    @Override
    public void addUserCommonTips(String tip) {
        if (replySize() >= 10) {
            IMCustomToast.showAlert(getContext(), "常用语已达上限，您可以编辑或删除后重新添加");
            return;
        }
        if (TextUtils.isEmpty(tip) || replys == null)
            return;
        int tipStart = MMKVHelper.getUserKV().decodeInt("chat_user_common_tips",0);
        MMKVHelper.getUserKV().encode("chat_user_common_tips",++tipStart);
        replys.add(tip);
        saveData();
    }

    /**
     * Returns 0 while the phrase list is null.
     */
    public int replySize() {
        return replys == null ? 0 : replys.size();
    }

    /**
     * Stores the phrase list, showing a success toast on completion and the host's error display
     * on failure; it always returns true.
     */
    private boolean saveData() {
        return saveData(new SimpleSubscriber<Void>() {
            @Override
            public void onNext(Void aVoid) {
                IMCustomToast.showSuccess(context, "保存成功");
            }

            @Override
            public void onError(Throwable e) {
                context.showErrormsg(e);
            }
        });
    }

    private boolean saveData(Subscriber<Void> subscriber) {
        // Storage is tied to the activity's composite subscription together with the given
        // subscriber.
        ExpressReplyRepository.store(replys, context.getCompositeSubscription(), subscriber);
        return true;
    }

    /**
     * Returns true only for REQUEST_CODE_MORE_REPLY, whose OK result sends the selected phrase.
     * Code 2 adds the edited text as a new phrase on RESULT_OK; code 1 reloads the phrase list
     * whatever the result.
     */
    @Override
    public boolean onActivityResult(Activity activity, int requestCode, int resultCode, Intent i) {
        if (requestCode == REQUEST_CODE_MORE_REPLY) {
            if (resultCode == Activity.RESULT_OK) {
                onReplyItemClick(ExpressReplyManagerActivity.getSelectData(i));
            }
            return true;
        }
        if (requestCode == 2) {
            if (resultCode == Activity.RESULT_OK) {
                String result = ExpressReplyEditActivity.getContent(i);
                if (!TextUtils.isEmpty(result)) {
                    addUserCommonTips(result);
                }
            }
        } else if (requestCode == 1) {
            replys = ExpressReplyRepository.getReplys();
        }
        return false;
    }

    /**
     * Created on first request around the top floating container, then reused.
     */
    ExpressOperationBarHolder expressOperationBarHolder = null;

    @Override
    public IExpressOperationBar getExpressOperationBar() {
        if (expressOperationBarHolder == null) {
            expressOperationBarHolder = new ExpressOperationBarHolder((ViewGroup) findViewById(R.id.common_chat_input_top_float), chatPage, false);
        }
        return expressOperationBarHolder;
    }

    /**
     * Empties the given layout without requesting a layout pass, then adds this bar at full width
     * and its own height; a null layout is ignored.
     */
    @Override
    public void addBottomLayout(LinearLayout layout) {
        if (layout == null) return;

        layout.removeAllViewsInLayout();
        layout.addView(this, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * Lets the host show or hide the text/voice toggle; changeInputMode shows it again in text
     * mode.
     */
    public void setChangeInputButtonVisibility(int visibility) {
        mChangeInputButton.setVisibility(visibility);
    }
}
