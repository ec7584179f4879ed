/*
 * Implements a chat input bar as a vertical LinearLayout. It lets the user type and send text,
 * hold a button to record and send voice, open a quick-reply panel, and pick actions from a grid
 * of tools (pictures, camera, job actions, video call, a web helper). The hosting context must be
 * an Activity that is also a ChatPage, and view setup also casts it to BaseActivity. Startup reads
 * page and friend info from that page, inflates the views, and registers a chat-page event
 * listener. That listener receives touch dispatch, destroy, and the activity results for the
 * camera, picture picker and post list, all keyed by request code. The custom-reply screen's
 * result arrives instead through this view's own onActivityResult, and every send goes through
 * IMMessageMgr or a business helper using the chat partner's friend info.
 */
package com.dortefen.bangjob.common.im.view;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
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
import com.dortefen.bangjob.common.im.reply.ChatReplyFragment;
import com.dortefen.bangjob.common.im.reply.ExpressReplyManagerActivity;
import com.dortefen.bangjob.common.im.utils.IMLog;
import com.dortefen.bangjob.common.im.utils.IMTrace;
import com.dortefen.bangjob.common.model.config.ConfigUtil;
import com.dortefen.bangjob.job.activity.JobSendInvitationActivity;
import com.dortefen.client.core.logger.core.Logger;
import com.dortefen.client.core.rx.fun.subscriber.SimpleSubscriber;
import com.dortefen.client.core.utils.AndroidUtil;
import com.dortefen.client.core.utils.StringUtils;
import com.dortefen.client.core.xmpermission.OnPermission;
import com.dortefen.client.core.xmpermission.PermissionState;
import com.dortefen.client.framework.base.BaseActivity;
import com.dortefen.client.framework.base.IOnActivityResultListener;
import com.dortefen.client.framework.component.trace.ZCMTrace;
import com.dortefen.client.framework.jump.router.core.RouterSourceHelper;
import com.dortefen.client.framework.jump.router.core.ZPRouter;
import com.dortefen.client.framework.protoconfig.constant.config.Config;
import com.dortefen.client.framework.protoconfig.module.gjjob.vo.FriendInfo;
import com.dortefen.client.framework.utils.FileProviderUtils;
import com.dortefen.client.framework.utils.PermissionAllowDialog;
import com.dortefen.client.framework.utils.ZCMPermissionTextUtils;
import com.dortefen.client.framework.utils.ZCMPermissions;
import com.dortefen.client.framework.view.activity.SelectPictureActivity;
import com.dortefen.client.framework.zlog.page.PageInfo;
import com.dortefen.bangjob.common.model.bean.post.PostInfo;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * One instance serves as click listener, touch listener, reply-list callback, grid item listener
 * and activity-result listener, so each handler switches on the source view id or request code to
 * tell its callers apart.
 */
public class InputOptBarQuickHandler extends LinearLayout implements View.OnClickListener, View.OnTouchListener, ChatReplyFragment.IOnReplyListItemClick, AdapterView.OnItemClickListener, IOnActivityResultListener {

    /**
     * Passed to the picture selector as the "SIZE" extra in openSelectPicture.
     */
    private final int MAX_PIC = 8;
    /**
     * Request codes 0 to 3 are matched in the page event listener's onActivityResult;
     * REQUEST_CODE_MORE_REPLY is handled separately by this class's own onActivityResult.
     */
    public static final int TACK_PICTURE = 0;
    public static final int SELECT_PICTURE = 1;
    private final int POST_LIST = 2;
    public static final int INVITATION = 3;
    /**
     * Only MODE_TEXT_INPUT is tested in changeInputMode; any other value, such as
     * MODE_AUDIO_INPUT, takes the permission-checked audio path.
     */
    private final int MODE_TEXT_INPUT = 1;
    private final int MODE_AUDIO_INPUT = 2;

    private Activity context;
    private EditText mMessageInputEditText;
    /**
     * Cached friend, set in init and replaced when the page's onCreate event fires; picture,
     * voice, post, invitation and video sends use this field, while text and quick-reply sends
     * read chatPage.getFriendInfo() afresh.
     */
    private FriendInfo fridInfo;

    private Button mRecordAudioButton;

    private IMGridView mMoreLayout;
    private MoreViewAdapter moreViewAdapter;
    private LinearLayout mShowReplyButton;
    private FrameLayout mShowMoreButton;
    private View mShowMoreWarn;

    private RelativeLayout mReplyLayout;
    /**
     * Set just before the camera is launched and consumed then cleared in tackPictureResult;
     * launching the camera again before a result arrives overwrites it.
     */
    private File tackPictureFile;

    /**
     * A single recorder shared by this view's touch handler and the page-wide dispatchTouchEvent
     * hook, so both see the same recording state.
     */
    private SoundRecord mRecord;
    private ChatPage chatPage;

    private TextWatcher textWatcher;
    private InputMoreViewConfig moreViewConfig;
    private PageInfo pageInfo;

    /**
     * Distinct from the 0 to 3 request codes so the two result paths never claim each other's
     * results.
     */
    private static final int REQUEST_CODE_MORE_REPLY = 1001;

    /**
     * Each constructor casts the context to Activity, so inflating this view with a non-Activity
     * context fails with ClassCastException.
     */
    public InputOptBarQuickHandler(Context context) {
        super(context);
        init((Activity) context);
    }

    public InputOptBarQuickHandler(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init((Activity) context);
    }

    public InputOptBarQuickHandler(Context context, AttributeSet attrs) {
        super(context, attrs);
        init((Activity) context);
    }

    /**
     * Order matters: context and chatPage must be set before initView, which inflates from context
     * and casts it to BaseActivity, and mRecord must exist before the touch hook is registered,
     * because that hook passes it to SoundRecordUtil.
     */
    private void init(Activity activity) {
        context = activity;
        chatPage = (ChatPage) activity;
        pageInfo = chatPage.getPageInfo();
        this.fridInfo = chatPage.getFriendInfo();
        mRecord = new SoundRecord();
        setOrientation(VERTICAL);
        initView();
        initOnActivityEvent();
    }

    /**
     * Registers one listener on the host page; it does the work of lifecycle callbacks this view
     * would not otherwise receive.
     */
    private void initOnActivityEvent() {
        ((ChatPage) context).registerOnChatPageEvent(new BaseOnChatPageEvent() {
            @Override
            public void onCreate(ChatPage page) {
                fridInfo = page.getFriendInfo();
            }

            @Override
            public boolean onDispatchTouchEvent(MotionEvent ev) {
                SoundRecordUtil.dispatchTouchEvent(ev, mRecord, mRecordAudioButton);
                return false;
            }

            @Override
            public void onDestory(ChatPage page) {
                super.onDestory(page);
                // Tears down shared recording state when the page is destroyed, not when this view
                // detaches.
                SoundRecordUtil.destory();
            }

            @Override
            public void onActivityResult(ChatPage page, int requestCode, int resultCode, Intent data) {
                super.onActivityResult(page, requestCode, resultCode, data);
                // Maps the request code back to the flow that started it: TACK_PICTURE from
                // openTackPicture, SELECT_PICTURE from openSelectPicture, POST_LIST from the
                // grid's job-info action; INVITATION only scrolls the chat to the last item.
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
                        page.moveToLastItem();
                    default:
                        break;

                }
            }
        });
    }

    public ChatPage getChatPage() {
        return chatPage;
    }

    @Override
    protected void onDetachedFromWindow() {
        // The watcher was added in initView; removing it here pairs the two for each attach cycle.
        if (this.mMessageInputEditText != null) {
            this.mMessageInputEditText.removeTextChangedListener(textWatcher);
        }
        super.onDetachedFromWindow();
    }

    /**
     * Requires the inflated layout to contain every id looked up here and the host activity to
     * hold a ChatReplyFragment under R.id.reply_fragment; if that fragment is absent, the
     * setListener call throws.
     */
    private void initView() {
        LayoutInflater.from(context).inflate(R.layout.im_input_opt_bar_quick_handler, this, true);

        mMessageInputEditText = (EditText) findViewById(R.id.common_chat_message_input_edit_text);
        mMessageInputEditText.setOnTouchListener(this);
        textWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        mMessageInputEditText.addTextChangedListener(textWatcher);

        mRecordAudioButton = (Button) findViewById(R.id.common_chat_record_audio_button);
        mRecordAudioButton.setOnTouchListener(this);

        mShowReplyButton = (LinearLayout) findViewById(R.id.common_chat_show_reply_button);
        mShowReplyButton.setOnClickListener(this);

        mShowMoreButton = (FrameLayout) findViewById(R.id.common_chat_show_more_button);
        mShowMoreButton.setOnClickListener(this);

        // The config is initialised before the adapter is built, because the adapter's constructor
        // takes its list from moreViewConfig.getList().
        moreViewConfig = new InputMoreViewConfig();
        moreViewConfig.init();
        mMoreLayout = (IMGridView) findViewById(R.id.common_chat_more_layout);
        moreViewAdapter = new MoreViewAdapter(moreViewConfig);
        mMoreLayout.setAdapter(moreViewAdapter);
        mMoreLayout.setOnItemClickListener(this);
        // A transparent selector, so grid cells show no pressed or focus highlight.
        mMoreLayout.setSelector(new ColorDrawable(0));

        mShowMoreWarn = findViewById(R.id.common_chat_show_more_button_warn);
        // The warn dot's visibility is read from the config once here; later list swaps do not
        // refresh it.
        setShowMoreWarnVisiable();

        ChatReplyFragment fragment = (ChatReplyFragment) ((BaseActivity)context).getSupportFragmentManager()
                .findFragmentById(R.id.reply_fragment);
        fragment.setListener(this);
        mReplyLayout = (RelativeLayout) findViewById(R.id.chat_replay_layout);
    }

    private void setShowMoreWarnVisiable() {
        if (moreViewConfig.hasWarn()) {
            mShowMoreWarn.setVisibility(VISIBLE);
        } else {
            mShowMoreWarn.setVisibility(GONE);
        }
    }

    @Override
    public void onClick(View view) {
        // Reports the click to the analytics agent before the click is handled.
        WmdaAgent.onViewClick(view);
        switch (view.getId()) {
            case R.id.common_chat_change_input_button:
                IMTrace.trace(pageInfo, "zcm_chat_toggle_click");
                // The text field's visibility is the only record of the current mode: visible
                // means text mode, so this toggles to audio, otherwise back to text.
                if (mMessageInputEditText.getVisibility() == VISIBLE) {//text to audio
                    ZCMTrace.trace(pageInfo, "bjob_lt_yuyin_click");
                    changeInputMode(MODE_AUDIO_INPUT);
                    hideSoftKeyboard();
                } else {
                    changeInputMode(MODE_TEXT_INPUT);
                    mMessageInputEditText.requestFocus();
                    showSoftKeyboard();
                }
                // Whichever mode is chosen, the tool grid and any open reply panel are closed so
                // only one panel shows.
                mMoreLayout.setVisibility(GONE);
                if (mReplyLayout.getVisibility() == View.VISIBLE) {
                    mShowReplyButton.setBackgroundResource(R.drawable.common_chat_reply_icon);
                    mReplyLayout.setVisibility(View.GONE);
                }
                break;

            case R.id.common_chat_show_more_button:
                // The show-more button acts as the send button here, sending whatever is typed.
                sendTextMessage();
                ZCMTrace.trace(pageInfo, "zcm_im_fastHandle_common_message_button_click");
                break;
            case R.id.common_chat_show_reply_button:
                // Reply panel visibility decides the toggle: GONE opens it, any other state closes
                // it.
                if (mReplyLayout.getVisibility() == View.GONE) {
                    showQuickReplyLayout(true);
                } else {
                    showQuickReplyLayout(false);
                }
                ZCMTrace.trace(pageInfo, "zcm_im_fastHandle_keyboard_button_click");
                break;

            default:
                break;
        }
    }

    /**
     * Opening runs changeInputMode(MODE_TEXT_INPUT) first; that call hides the reply panel if it
     * is visible, so it must come before the panel is made visible, or the panel would be hidden
     * again at once.
     */
    public void showQuickReplyLayout(boolean isShow) {
        if (isShow) {
            if (mMoreLayout.getVisibility() == View.VISIBLE) {
                mMoreLayout.setVisibility(GONE);
            }
            changeInputMode(MODE_TEXT_INPUT);
            mReplyLayout.setVisibility(View.VISIBLE);
            mShowReplyButton.setBackgroundResource(R.drawable.common_chat_text_input_icon);
            hideSoftKeyboard();
            chatPage.moveToLastItem();
        } else {
            mShowReplyButton.setBackgroundResource(R.drawable.common_chat_reply_icon);
            mReplyLayout.setVisibility(View.GONE);
            mMessageInputEditText.requestFocus();
            showSoftKeyboard();
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Calls performClick for accessibility on every touch event, which is why the lint warning
        // is suppressed.
        v.performClick();
        if (v.getId() == R.id.common_chat_record_audio_button) {
            switch (event.getAction()) {
                // Pressing the record button starts recording; releasing or cancelling the gesture
                // restores the button's idle look through stopRecordAudio.
                case MotionEvent.ACTION_DOWN:
                    startRecordAudio();
                    break;
                case MotionEvent.ACTION_UP:
                    stopRecordAudio();
                    //如果是录音结束那么就把录音停止了，如果是取消是走的下一句，并不会把录音停止
                    if (!mRecord.isUserCancelRecord()) {
                        mRecord.stopRecord();
                    }
                    break;
                case MotionEvent.ACTION_CANCEL:
                    stopRecordAudio();
                    // Same handling as ACTION_UP, so a gesture cancelled by the system still stops
                    // a recording the user did not cancel.
                    if (!mRecord.isUserCancelRecord()) {
                        mRecord.stopRecord();
                    }
                    break;
            }
        } else if (v.getId() == R.id.common_chat_message_input_edit_text) {
            // A tap on the text field closes the tool grid and reply panel and scrolls the chat to
            // its end; returning false below lets the field still take focus and place the cursor.
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                if (mMoreLayout.getVisibility() == View.VISIBLE)
                    mMoreLayout.setVisibility(View.GONE);
                if (mReplyLayout.getVisibility() == View.VISIBLE) {
                    mReplyLayout.setVisibility(View.GONE);
                }
                chatPage.moveToLastItem();
                ZCMTrace.trace(pageInfo, "zcm_im_fastHandle_textview_click");
            }
        }
        return false;
    }

    /**
     * Blank items and a missing friend both return early without touching the input field;
     * otherwise the field is cleared and the item is sent as a plain text message, independent of
     * what was typed.
     */
    @Override
    public void onReplyItemClick(String item) {
        if (TextUtils.isEmpty(item)) {
            return;
        }
        FriendInfo friendInfo = chatPage.getFriendInfo();
        if (friendInfo == null) {
            return;
        }
        mMessageInputEditText.setText("");
        IMMessageMgr.sendIMTextMsg(item, friendInfo.getFriendMB(), friendInfo.getRefer(), friendInfo.getSource());
        ZCMTrace.trace(pageInfo, "zcm_im_fastHandle_common_message_click", String.valueOf(friendInfo.getSource()));
    }

    @Override
    public void onManageButtonClick() {

    }

    /**
     * Opens the reply management screen with REQUEST_CODE_MORE_REPLY; the chosen phrase returns
     * through this class's onActivityResult.
     */
    @Override
    public void onDiyButtonClick() {
        Intent intent = new Intent(context, ExpressReplyManagerActivity.class);
        context.startActivityForResult(intent, REQUEST_CODE_MORE_REPLY);
        IMTrace.trace(pageInfo, "zcm_im_chat_edit_fast_reply_click");
    }

    /**
     * If the IM session is not logged in, this routes to the login check and returns before the
     * recorder starts or the button changes, so the later stopRecordAudio call only resets an
     * unchanged button.
     */
    private void startRecordAudio() {
        if (IMSDKMgr.getInstance().isIMNotLogin()) {
            IMLoginCheckRouter.buildRouterPacket().navigation();
            return;
        }
        //检测sd卡
        if (AndroidUtil.isSdcardReady()) {
            mRecord.startRecord(getContext(), true, new SoundRecord.RecordListener() {
                @Override
                public void onSucessRecord(final String filePath, final int audioDuration) {
                    // The success callback is posted to the view's message queue, so the button
                    // reset and the voice send run on the UI thread.
                    post(new Runnable() {
                        @Override
                        public void run() {
                            stopRecordAudio();
                            sendVoiceMessage(filePath, audioDuration);
                        }
                    });
                }

                @Override
                public void onFailedRecord() {
                }
            });
            // The button switches to its pressed look only after startRecord has been called, and
            // only when storage is ready.
            mRecordAudioButton.setText(R.string.common_chat_record_audio_up);
            mRecordAudioButton.setBackgroundResource(R.drawable.chat_send_voice_background_pressed);
        } else {
            IMCustomToast.makeText(context, "没有SD卡", 2).show();
        }
    }

    /**
     * Audio mode is entered only from hasPermission; on denial a dialog is shown whose callback
     * opens system settings when given a null view and otherwise shows the denied permission
     * names. A context that is not a FragmentActivity just logs and leaves the mode unchanged.
     */
    private void checkRecordAudioPermission() {
        if (context != null && context instanceof FragmentActivity) {
            ZCMPermissions.with((FragmentActivity) context)
                    .permission(Manifest.permission.RECORD_AUDIO)
                    .request(new OnPermission() {
                        @Override
                        public void hasPermission() {
                            changeInputModeAudio();
                        }

                        @Override
                        public void noPermission(List<PermissionState> allPermissionStates) {
                            PermissionAllowDialog.show(context, (view) -> {
                                if (null == view) {
                                    ZCMPermissions.gotoPermissionSettings(context);
                                } else {
                                    IMCustomToast.showAlert(context, (ZCMPermissionTextUtils.getPermissionStr(allPermissionStates)));
                                }
                            }, (String) ZCMPermissionTextUtils.getPermissionStr(allPermissionStates));
                        }
                    });
        } else {
            Logger.te("InputOptBar", "context isn't FragmentActivity");
        }
    }

    /**
     * Resets the button's text and background only; stopping the recorder is done separately by
     * the touch handler.
     */
    private void stopRecordAudio() {
        mRecordAudioButton.setText(R.string.common_chat_record_audio_down);
        mRecordAudioButton.setBackgroundResource(R.drawable.chat_send_voice_background_normal);
    }

    /**
     * Does nothing when the context is not a FragmentActivity; once storage read permission is
     * granted, it launches the picker with SELECT_PICTURE so the result reaches
     * selectPictureResult.
     */
    private void openSelectPicture() {
        if (context != null && context instanceof FragmentActivity) {
            ZCMPermissions.with((FragmentActivity) context)
                    .permission(Manifest.permission.READ_EXTERNAL_STORAGE)
                    .request(new OnPermission() {
                        @Override
                        public void hasPermission() {
                            Intent intent = new Intent(context, SelectPictureActivity.class);
                            Bundle b = new Bundle();
                            b.putInt("SIZE", MAX_PIC);
                            intent.putExtras(b);
                            ((BaseActivity) context).startActivityForResult(intent, SELECT_PICTURE);
                        }

                        @Override
                        public void noPermission(List<PermissionState> allPermissionStates) {
                            PermissionAllowDialog.show(context, (view) -> {
                                if (null == view) {
                                    ZCMPermissions.gotoPermissionSettings(context);
                                } else {
                                    IMCustomToast.makeText(context, (ZCMPermissionTextUtils.getPermissionStr(allPermissionStates)), 3).show();
                                }
                            }, (String) ZCMPermissionTextUtils.getPermissionStr(allPermissionStates));
                        }
                    });
        }
    }

    /**
     * Needs camera plus storage read and write permissions. The photo file is named from the
     * current millisecond clock, for example 123456789.jpg inside the image directory, and handed
     * to the camera through EXTRA_OUTPUT as a FileProvider URI.
     */
    private void openTackPicture() {
        ZCMPermissions.with((BaseActivity) context)
                .permission(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .request(new OnPermission() {
                    @Override
                    public void hasPermission() {
                        try {
                            File dir = ConfigUtil.getDir(Config.DIR_IMAGE);
                            if (!dir.exists()) {
                                boolean mkdirs = dir.mkdirs();
                                // If the image directory cannot be created, it returns without
                                // launching the camera, and tackPictureFile keeps its previous
                                // value.
                                if (!mkdirs) {
                                    return;
                                }
                            }
                            File file = new File(dir, String.valueOf(System.currentTimeMillis()) + ".jpg");
                            tackPictureFile = file;
                            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                            intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProviderUtils.uriFromFile(context, file));
                            ((BaseActivity) context).startActivityForResult(intent, TACK_PICTURE);
                        } catch (ActivityNotFoundException exp) {
                            ZCMTrace.trace(pageInfo, "openTackPicture-ActivityNotFoundException");
                        } catch (Exception exp) {
                            ZCMTrace.trace(pageInfo, "openTackPicture-Exception");
                        }
                    }

                    @Override
                    public void noPermission(List<PermissionState> allPermissionStates) {
                        String permissionStr = ZCMPermissionTextUtils.getPermissionStr(allPermissionStates);
                        PermissionAllowDialog.show(context, (view) -> {
                            if (null == view) {
                                ZCMPermissions.gotoPermissionSettings(context);
                            } else {
                                IMCustomToast.makeText(context, permissionStr, 3).show();
                            }
                        }, (String) permissionStr);
                    }
                });
    }

    /**
     * Sends only on RESULT_OK, but clears the file reference on every result so a cancelled
     * capture can never resend an older file.
     */
    private void tackPictureResult(int resultCode) {
        if (resultCode == Activity.RESULT_OK) {
            IMLog.log("拍照完成，准备发送图片");
            sendPictureMessage(tackPictureFile);
        }
        tackPictureFile = null;
    }

    private void selectPictureResult(int resultCode, Intent data) {
        // Only result code 51201 is accepted; every other code, including RESULT_OK, is ignored.
        if (resultCode != 51201) {
            return;
        }
        List<String> picList = null;
        if (data != null && data.hasExtra("dataList")) {
            picList = (ArrayList<String>) data.getExtras().getSerializable("dataList");
            IMLog.log("选中准备发送的图片：" + picList);
        }
        // Each selected path becomes its own picture message, started in list order; a missing or
        // absent list sends nothing.
        if (picList != null) {
            for (int i = 0; i < picList.size(); i++) {
                sendPictureMessage(new File(picList.get(i)));
            }
        }
    }

    /**
     * On RESULT_OK the intent is read without a null check, so a success result must carry a data
     * intent whose "data" extra holds a PostInfo.
     */
    private void selectPostlistItem(int resultCode, Intent data) {
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        PostInfo postInfo = (PostInfo) data.getSerializableExtra("data");
        if (postInfo == null) {
            return;
        }
        sendPostInfo(postInfo);
    }

    /**
     * Text mode is applied synchronously; audio mode is applied later, only after the permission
     * callback runs changeInputModeAudio, so callers that hide the keyboard right after asking for
     * audio mode do so before the views switch.
     */
    private void changeInputMode(int mode) {
        if (mode == MODE_TEXT_INPUT) {
            mShowMoreButton.setVisibility(View.VISIBLE);
            mMessageInputEditText.setVisibility(View.VISIBLE);
            mMessageInputEditText.setHint("请输入内容");
            mRecordAudioButton.setVisibility(View.GONE);
            if (mReplyLayout.getVisibility() == View.VISIBLE) {
                mShowReplyButton.setBackgroundResource(R.drawable.common_chat_reply_icon);
                mReplyLayout.setVisibility(View.GONE);
            }

        } else {
            checkRecordAudioPermission();
        }
    }

    /**
     * Hides the text field and tool grid and shows the record button; the hint is cleared while
     * audio mode is active.
     */
    private void changeInputModeAudio() {
        mMessageInputEditText.setVisibility(View.GONE);
        mRecordAudioButton.setVisibility(View.VISIBLE);
        mMessageInputEditText.setHint("");
        mMoreLayout.setVisibility(View.GONE);
    }

    public void showSoftKeyboard() {
        IMLog.log("[ChatActivity.showSoftKeyboard]");
        InputMethodManager inputMgr = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // SHOW_FORCED asks the input method to show even when the field was focused
        // programmatically rather than by a tap.
        inputMgr.showSoftInput(mMessageInputEditText, InputMethodManager.SHOW_FORCED);
    }

    public void hideSoftKeyboard() {
        InputMethodManager inputMgr = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hides using the text field's window token, so it works whichever view currently holds
        // focus in that window.
        inputMgr.hideSoftInputFromWindow(mMessageInputEditText.getWindowToken(), 0);
    }

    /**
     * Empty text shows a prompt; with text but no friend, nothing is sent and the text stays in
     * the field; otherwise the field is cleared before the send.
     */
    private void sendTextMessage() {
        String text = mMessageInputEditText.getText().toString();
        if (StringUtils.isNullOrEmpty(text)) {
            IMCustomToast.makeText(context, "请输入消息内容", 2).show();
            return;
        }

        FriendInfo friendInfo = chatPage.getFriendInfo();
        if (friendInfo != null) {
            mMessageInputEditText.setText("");
            IMMessageMgr.sendIMTextMsg(text, friendInfo.getFriendMB(), friendInfo.getRefer(), friendInfo.getSource());
        }
    }

    public void sendPictureMessage(final File file) {
        // Without a cached friend nothing is sent; this is checked before the file checks.
        if (fridInfo == null) {
            return;
        }
        IMLog.log("[InputOptBar.sendPictureMessage] toUid : " + fridInfo.getFriendMB());

        if (file == null) {
            IMLog.log("发送图片消息，收到的图片文件为null");
            return;
        }
        if (!file.exists()) {
            IMLog.log("发送图片消息，文件不存在");
            return;
        }

        // Builds a new map without storing it.
        new HashMap<String, String>();

        //发送图片消息
        Observable.just(1)
                .observeOn(Schedulers.io())
                .map(new Func1<Integer, String>() {
                    @Override
                    public String call(Integer integer) {
                        return FileDisposer.INSTANCE.compressAndCopyImg(file);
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
                        // fridInfo is read again after the asynchronous compression, because the
                        // page's onCreate event can replace or clear it in the meantime.
                        if (fridInfo == null) {
                            return;
                        }
                        IMMessageMgr.sendIMImageMsg(PathUtils.getImagePath(s), fridInfo.getFriendMB(), fridInfo.getRefer(), fridInfo.getSource());
                    }
                })
                .subscribe(new SimpleSubscriber());

    }

    /**
     * Called from the recorder's success callback with the recorded file and its duration; nothing
     * is sent without a cached friend.
     */
    public void sendVoiceMessage(String filePath, int audioDuration) {
        if (fridInfo == null) {
            return;
        }
        IMMessageMgr.sendIMVoiceMsg(filePath, audioDuration, fridInfo.getFriendMB(), fridInfo.getRefer(), fridInfo.getSource());
    }


    /**
     * Only the post id is forwarded; the chat page, cached friend and page info go to
     * WubaBusinessBehavior, which does the sending.
     */
    public void sendPostInfo(PostInfo postInfo) {
        if (postInfo == null) {
            return;
        }
        String postId = postInfo.getPostId();
        WubaBusinessBehavior.sendPostInfo(chatPage, fridInfo, postId, pageInfo);
    }

    /**
     * The fresh friend from chatPage must exist with a non-empty FriendMB, otherwise the page
     * shows its error message and nothing is launched; the grid is closed only after a launch.
     */
    private void sendInvitation() {
        ZCMTrace.trace(pageInfo, "bjob_ltck_miansyqIcon_click");
        FriendInfo currentFriend = chatPage.getFriendInfo();
        if (currentFriend == null || TextUtils.isEmpty(currentFriend.getFriendMB())) {
            chatPage.showErrormsg();
            return;
        }
        JobSendInvitationActivity.start(context, fridInfo);
        mMoreLayout.setVisibility(GONE);
    }

    /**
     * Closes the keyboard and the tool grid but leaves the reply panel as it is.
     */
    public void retractInputOptBar() {
        hideSoftKeyboard();
        mMoreLayout.setVisibility(View.GONE);
    }

    public void showMoreLayout() {
        mMoreLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Swaps the grid's list for the one removeSendMessage returns; the adapter then redraws.
     */
    public void hideInputSendMessage() {
        moreViewAdapter.setMoreViewList(moreViewConfig.removeSendMessage());
    }

    /**
     * Creates the config if it is missing (without calling its init), loads the discovery options
     * into the grid, and hides the reply button.
     */
    public void initDiscoveryOptions() {
        if (moreViewConfig == null) {
            moreViewConfig = new InputMoreViewConfig();
        }
        moreViewConfig.initDiscoveryOptions();
        moreViewAdapter.setMoreViewList(moreViewConfig.getList());
        mShowReplyButton.setVisibility(View.GONE);
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        WmdaAgent.onItemClick(parent, view, position, id);
        // A null item or one that is not an InputMoreViewConfig.Item is ignored.
        if (moreViewAdapter.getItem(position) == null) {
            return;
        }
        if (!(moreViewAdapter.getItem(position) instanceof InputMoreViewConfig.Item)) {
            return;
        }
        InputMoreViewConfig.Item item = (InputMoreViewConfig.Item) moreViewAdapter.getItem(position);
        String itemTitle = item.getText();
        int sign = -1;

        // The item's title text is matched against fixed labels to get an action number; for
        // example, an item titled "拍照" sets sign to 4 and takes the camera branch below. A title
        // with no match leaves sign at -1, which no case handles, so nothing happens.
        switch (itemTitle) {
            case "图片":
                sign = 3;
                break;
            case "拍照":
                sign = 4;
                break;
            case "\u9080\u8bf7\u6295\u9012":
                sign = 0;
                break;
            case "\u9884\u7ea6\u9762\u8bd5":
                sign = 1;
                break;
            case "\u89c6\u9891\u9762\u8bd5":
                sign = 2;
                break;
            case "AI\u62db\u8058\u52a9\u624b":
                sign = 5;
                break;
        }

        switch (sign) {
            case 0:
                // POST_LIST is passed as the request code so the chosen post returns through
                // selectPostlistItem.
                BusinessBehaviorProxy.getInstance().doOnSendJobInfoClickListener(pageInfo, context, InputOptBarQuickHandler.POST_LIST, mMoreLayout, chatPage.getFriendInfo());
                break;
            case 1:
                IMTrace.trace(pageInfo, "zcm_chat_inviteinterview_click");
                sendInvitation();
                break;
            case 2:
                openVideoOnChat();
                break;
            case 3:
                IMTrace.trace(pageInfo, "zcm_chat_image_click");
                ZCMTrace.trace(pageInfo, "bjob_chat_tool_send_pic_btn_click");
                // Storage must be ready before the picker opens; unlike the camera branch, this
                // one also closes the grid.
                if (!AndroidUtil.isSdcardReady()) {
                    IMCustomToast.makeText(context, "没有SD卡", 1).show();
                    return;
                }
                openSelectPicture();
                mMoreLayout.setVisibility(View.GONE);
                break;
            case 4:
                IMTrace.trace(pageInfo, "zcm_chat_carmera_click");
                ZCMTrace.trace(pageInfo, "bjob_chat_tool_take_photo_btn_click");
                if (!AndroidUtil.isSdcardReady()) {
                    IMCustomToast.makeText(context, "没有SD卡", 1).show();
                    return;
                }
                openTackPicture();
                break;

            case 5:
                // Opens a web helper page through the router, using this activity as the
                // navigation source.
                ZPRouter.navigation(RouterSourceHelper.of(context), "https://h5-cdn.example/zcm-recruit-helper/index.html");
                ZCMTrace.trace(pageInfo, "job_im_aihr_funtool_btn_click");
        }
    }

    /**
     * Video needs both camera and microphone permission; on success the page opens a video chat
     * with the cached friend.
     */
    private void openVideoOnChat() {
        ZCMPermissions.with((BaseActivity) context)
                .permission(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
                .request(new OnPermission() {
                    @Override
                    public void hasPermission() {
                        IMChatHelper.openVideoOnChatPage(chatPage, fridInfo);
                    }

                    @Override
                    public void noPermission(List<PermissionState> allPermissionStates) {
                        String permissionStr = ZCMPermissionTextUtils.getPermissionStr(allPermissionStates);
                        PermissionAllowDialog.show(context, (view) -> {
                            if (null == view) {
                                ZCMPermissions.gotoPermissionSettings(context);
                            } else {
                                IMCustomToast.showAlert(context, permissionStr);
                            }
                        }, (String) permissionStr);
                    }
                });
    }

    @Override
    public boolean onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        // Claims REQUEST_CODE_MORE_REPLY whatever the result code, returning true so no other
        // listener handles it; a non-OK result sends nothing, and an empty selection is dropped by
        // onReplyItemClick.
        if (requestCode == REQUEST_CODE_MORE_REPLY) {
            if (resultCode == Activity.RESULT_OK) {
                String message = ExpressReplyManagerActivity.getSelectData(data);
                onReplyItemClick(message);
            }
            return true;
        }
        // Other request codes return false so they can be handled elsewhere.
        return false;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
    }

    public void setInputable(boolean inputable) {
    }

    /**
     * Holds a reference to the config's item list; positions index it directly, and an item's id
     * is its position.
     */
    private class MoreViewAdapter extends BaseAdapter {
        private List<InputMoreViewConfig.Item> list = null;

        public MoreViewAdapter(InputMoreViewConfig moreViewConfig) {
            list = moreViewConfig.getList();
        }

        /**
         * Replaces the list reference rather than copying it, then notifies the grid so visible
         * cells rebind.
         */
        public void setMoreViewList(List<InputMoreViewConfig.Item> moreList) {
            this.list = moreList;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                // Inflated without a parent, so the item layout's root layout params are not
                // applied from the grid.
                convertView = LayoutInflater.from(context).inflate(R.layout.im_input_opt_bar_more_item, null);
            }
            TextView moreNameText = (TextView) convertView.findViewById(R.id.common_chat_textview);
            ImageView moreIconImageView = (ImageView) convertView.findViewById(R.id.common_chat_imviewview);
            View warnView = convertView.findViewById(R.id.common_chat_warn);
            // Every bind sets the text, the icon and the warn dot, so a recycled cell never keeps
            // the previous item's state.
            InputMoreViewConfig.Item info = list.get(position);
            moreNameText.setText(info.getText());
            moreIconImageView.setImageResource(info.getIcon());
            if (info.isWarn()) {
                warnView.setVisibility(VISIBLE);
            } else {
                warnView.setVisibility(GONE);
            }
            return convertView;
        }

    }

}
