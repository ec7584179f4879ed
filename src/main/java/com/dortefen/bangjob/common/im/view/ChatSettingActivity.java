/*
 * Shows the chat settings for one partner, who arrives as a FriendInfo extra: a do-not-disturb
 * switch, a block switch, a greetings entry, a report entry and a server-driven list of extra
 * items. onCreate binds the views first and then starts three asynchronous loads. The talk record
 * fills the silence state, the IM SDK reports whether the partner is blocked, and a config task
 * fills the item list. Switch clicks read and update mMsgState and mBlackState, which choose the
 * next action, and pass the change to the IM SDK through asynchronous callbacks.
 */
package com.dortefen.bangjob.common.im.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.common.gmacs.core.ClientManager;
import com.common.gmacs.core.ContactsManager;
import com.common.gmacs.core.RecentTalkManager;
import com.common.gmacs.parse.contact.UserInfo;
import com.dortefen.bangbang.uicomponents.IMAlert;
import com.dortefen.bangbang.uicomponents.IMHeadBar;
import com.dortefen.bangbang.uicomponents.customtoast.IMCustomToast;
import com.dortefen.bangjob.R;
import com.dortefen.bangjob.common.im.core.IMSDKMgr;
import com.dortefen.bangjob.common.im.refer.IMReferHelper;
import com.dortefen.bangjob.common.im.view.task.ChatSettingConfigTask;
import com.dortefen.bangjob.common.im.view.task.IMVoteAddress;
import com.dortefen.bangjob.common.im.view.task.IMVoteTask;
import com.dortefen.bangjob.job.interfaces.IJobAllJobType;
import com.dortefen.client.core.logger.core.Logger;
import com.dortefen.client.core.rx.fun.subscriber.SimpleSubscriber;
import com.dortefen.client.core.utils.AndroidUtil;
import com.dortefen.client.core.utils.NetworkDetection;
import com.dortefen.client.framework.base.RxActivity;
import com.dortefen.client.framework.component.trace.ZCMTrace;
import com.dortefen.client.framework.jump.router.core.ZPRouter;
import com.dortefen.client.framework.protoconfig.module.gjjob.vo.FriendInfo;
import com.dortefen.client.framework.rx.retrofit.ErrorResultHelper;
import com.dortefen.client.framework.utils.sp.SpManager;
import com.dortefen.wmda.autobury.WmdaAgent;
import com.dortefen.zpb.imchatquick.greetings.GreetingsListActivity;

public class ChatSettingActivity extends RxActivity implements IJobAllJobType, IMHeadBar.IOnBackClickListener {

    public static final String TAG = "ChatSettingActivity";

    private IMHeadBar mHeadBar;

    /**
     * Intent extra key for the FriendInfo; startActivity writes it and initData reads it back as a
     * Serializable.
     */
    public static final String PARAM_FRIEND_INFO = "param_friend_info";
    private FriendInfo mFriendInfo;
    private ImageView mMsgSwitch;
    private ImageView mBlackSwitch;
    private View mGreetLayout;
    private View mGreetRedDot;
    private RelativeLayout mAccusationLayout;
    private ChatSettingList mSettingListView;
    /**
     * Mirrors the partner's silent flag. It stays false until the talk lookup returns, and every
     * click on the message switch flips it.
     */
    private boolean mMsgState;
    /**
     * Holds the blackType from checkBlock, or 1 or 0 after a successful block or unblock; 1 makes
     * the next switch click unblock, and it defaults to 0.
     */
    private int mBlackState;

    /**
     * Other user of the talk record; it stays null until getTalkUserInfo finds a talk, and while
     * null, silence changes are not sent.
     */
    private UserInfo talkUserInfo;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat_setting_layout);

        // initView must run before initData because the asynchronous callbacks write into
        // mMsgSwitch, mBlackSwitch and mSettingListView.
        initView();
        initData();
        ZCMTrace.trace(pageInfo(), "chat_b_detai_setting_show");
    }

    private void initData() {
        // The three loads below dereference mFriendInfo without a null check, so callers must
        // supply this extra.
        mFriendInfo = (FriendInfo) getIntent().getSerializableExtra(PARAM_FRIEND_INFO);
        getTalkUserInfo();
        checkBlock();
        loadConfig();
    }

    private void loadConfig() {
        // Fetches the setting items for the session; errors fall through to the default
        // SimpleSubscriber handling.
        addSubscription(new ChatSettingConfigTask(mFriendInfo.sessionInfo).exeForObservable()
                .subscribe(new SimpleSubscriber<ChatSettingConfigTask.Result>() {

                    @Override
                    public void onNext(ChatSettingConfigTask.Result result) {
                        super.onNext(result);
                        // A null result is forwarded to the list as null rather than skipped.
                        mSettingListView.update(result == null ? null : result.getItems());
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                }));
    }

    /**
     * Looks the talk up by partner id and source. errCode is ignored; the switch only reflects
     * isSilent when both the talk and its other user info exist, otherwise mMsgState keeps its
     * false default.
     */
    public void getTalkUserInfo() {
        RecentTalkManager.getInstance().getTalkByIdAsync(mFriendInfo.getFriendMB(), mFriendInfo.getSource(),
                (errCode, errMsg, talk) -> {
                    if (talk != null) {
                        talkUserInfo = talk.mTalkOtherUserInfo;
                        if (null != talkUserInfo) {
                            mMsgState = talkUserInfo.isSilent;
                            mMsgSwitch.setSelected(mMsgState);
                        }
                    }
                });
    }

    private void initView() {
        mHeadBar = findViewById(R.id.caht_setting_head_bar);
        mHeadBar.setOnBackClickListener(this);
        mMsgSwitch = findViewById(R.id.chat_setting_msg_switch);
        mBlackSwitch = findViewById(R.id.chat_setting_black_switch);
        mGreetLayout = findViewById(R.id.layout_greet);
        // The red dot stays hidden once this user-level flag is true, and onClick sets it the
        // first time greetings are opened.
        boolean greetRedDotHide = SpManager.getUserSp().getBoolean("chat_setting_greet_red_dot_hide", false);

        mGreetRedDot = findViewById(R.id.greet_red_dot);
        mGreetRedDot.setVisibility(greetRedDotHide ? View.GONE : View.VISIBLE);

        mAccusationLayout = findViewById(R.id.layout_accusation);
        // All four views share this activity's onClick, which branches on view id.
        mMsgSwitch.setOnClickListener(this);
        mBlackSwitch.setOnClickListener(this);
        mGreetLayout.setOnClickListener(this);
        mAccusationLayout.setOnClickListener(this);
        mSettingListView = findViewById(R.id.chat_setting_rv);
        mSettingListView.setOnItemClickListener((view, vo) -> {
            // Navigation only happens for a non-empty action, but the click is traced either way,
            // with empty log params when vo is null.
            if (vo != null && !TextUtils.isEmpty(vo.getAction())) {
                ZPRouter.navigation(ChatSettingActivity.this, vo.getAction());
            }
            ZCMTrace.trace(pageInfo(), "chat_b_detai_setting_click", vo != null ? vo.getLogParams() : "");
            return null;
        });
    }

    @Override
    public void onClick(View v) {
        WmdaAgent.onViewClick(v);
        super.onClick(v);

        // The fast-click guard comes after WmdaAgent and super, so rapid repeats are still
        // recorded but do nothing here.
        if (AndroidUtil.isFastClick()) {
            return;
        }
        int id = v.getId();
        if (id == R.id.chat_setting_msg_switch) {
            ZCMTrace.trace(pageInfo(), "chat_b_detai_setting_click", "2");
            // The switch and toast change at once; the SDK result is only logged through
            // handleCallback and never rolls the UI back.
            if (mMsgState) {
                //关闭免打扰
                handleSilenceAction(false);
                mMsgSwitch.setSelected(false);
                IMCustomToast.show(mContext, "已关闭消息免打扰");
                ZCMTrace.trace(pageInfo(), "chat_b_detai_settingdisturb_click", "0");
            } else {
                //开启免打扰
                handleSilenceAction(true);
                mMsgSwitch.setSelected(true);
                IMCustomToast.show(mContext, "已开启消息免打扰");
                ZCMTrace.trace(pageInfo(), "chat_b_detai_settingdisturb_click", "1");
            }
            // Flipping after both branches keeps the state in step: false sends silence true,
            // selects the switch, and leaves mMsgState true.
            mMsgState = !mMsgState;
        } else if (id == R.id.chat_setting_black_switch) {
            ZCMTrace.trace(pageInfo(), "chat_b_detai_setting_click", "3");
            // State 1 unblocks immediately; any other value first asks for confirmation in a
            // dialog.
            if (mBlackState == 1) {
                setUnBlock();
            } else {
                showBlockSelect();
            }
        } else if (id == R.id.layout_greet) {
            ZCMTrace.trace(pageInfo(), "chat_b_detai_setting_click", "1");
            // The dot is hidden and the flag persisted before navigating, so it stays gone when
            // the user returns.
            mGreetRedDot.setVisibility(View.GONE);
            SpManager.getUserSp().setBoolean("chat_setting_greet_red_dot_hide", true);
            GreetingsListActivity.startGreetingsPage(this);
        } else if (id == R.id.layout_accusation) {
            ZCMTrace.trace(pageInfo(), "chat_b_detai_setting_click", "4");
            gotoReportPage();
        }
    }

    /**
     * Requests the report entrance URL for the partner and refer id, and shows a busy state until
     * onNext or onError clears it; a null address just clears it.
     */
    private void gotoReportPage() {
        if (mFriendInfo == null) {
            Logger.d(TAG, "gotoReportPage mFriendInfo is null !!!");
            return;
        }
        setOnBusy(true);
        addSubscription(new IMVoteTask(mFriendInfo.getFriendMB(), IMReferHelper.getReferInfoId(mFriendInfo.getRefer())).exeForObservable()
                .subscribe(new SimpleSubscriber<IMVoteAddress>() {

                    @Override
                    public void onNext(IMVoteAddress v) {
                        super.onNext(v);
                        ChatSettingActivity.this.setOnBusy(false);
                        if (v != null) {
                            ZPRouter.navigation(ChatSettingActivity.this, v.getVoteEntranceUrl());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        ChatSettingActivity.this.setOnBusy(false);
                        ErrorResultHelper.showErrorMsg(t);
                    }
                }));
    }

    private void checkBlock() {
        // The switch is selected only when the call succeeds and blackType is 1.
        IMSDKMgr.isBlackedAsync(mFriendInfo.getFriendMB(), mFriendInfo.getSource(), new ContactsManager.IsBlackedCb() {
            @Override
            public void done(int errCode, String errMsg, int blackType) {
                //blackType 为 1 代表对方在自己黑名单中
                mBlackSwitch.setSelected(errCode == 0 && blackType == 1);
                mBlackState = blackType;
            }
        });
    }

    private void showBlockSelect() {
        // The confirm button calls setBlock; the cancel button has no listener.
        IMAlert.Builder builder = new IMAlert.Builder(this);

        String tips = "拉黑后，你将不再接收对方的消息，同时你无法从人才库找到对方，对方也无法查看你的招聘信息，本次拉黑有效期60天。";
        builder.setTitle(tips);
        builder.setEditable(false);
        builder.setPositiveButton("确定拉黑", (dialog, which) -> setBlock());
        builder.setNegativeButton("暂不拉黑", null);

        builder.create().show();
        ZCMTrace.trace(pageInfo(), "chat_b_detai_settingblock_show");
    }

    /**
     * On errCode 0 the switch is selected and the state set to 1; any other code shows a failure
     * tip and leaves the state unchanged.
     */
    private void setBlock() {
        ZCMTrace.trace(pageInfo(), "chat_b_detai_settingblock_click");
        IMSDKMgr.addBlackListAsync(mFriendInfo.getFriendMB(), mFriendInfo.getSource(), new ClientManager.CallBack() {
            @Override
            public void done(int errCode, String errMsg) {
                if (errCode == 0) {
                    showSuccessTip("已拉黑求职者");
                    mBlackSwitch.setSelected(true);
                    mBlackState = 1;
                } else {
                    showFailTip("拉黑失败");
                }
            }
        });
    }

    private void setUnBlock() {
        // Mirror of setBlock: success clears the switch and sets the state to 0, and failure
        // changes nothing.
        IMSDKMgr.deleteBlackListAsync(mFriendInfo.getFriendMB(), mFriendInfo.getSource(), new ClientManager.CallBack() {
            @Override
            public void done(int errCode, String errMsg) {
                if (errCode == 0) {
                    showSuccessTip("解除拉黑成功");
                    mBlackSwitch.setSelected(false);
                    mBlackState = 0;
                } else {
                    showFailTip("解除拉黑失败");
                }
            }
        });
    }

    /**
     * Uses the id and source from the talk record rather than mFriendInfo, so nothing is sent
     * until the talk has loaded.
     */
    private void handleSilenceAction(boolean isSilence) {
        if (talkUserInfo != null) {
            RecentTalkManager.getInstance().setSilenceAsync(talkUserInfo.getId(), talkUserInfo.getSource(), isSilence, handleCallback("setSilent"));
        }
    }

    private ClientManager.CallBack handleCallback(final String str) {
        // Builds a callback that only logs the label with errCode and errMsg.
        return (errCode, errMsg) -> Logger.d(TAG, str + " result:" + errCode + ":::" + errMsg);
    }

    @Override
    public void onBackClick(View view) {
        finish();
    }


    /**
     * 启动聊天设置
     */
    public static void startActivity(Context context, FriendInfo mFriendInfo) {
        // The FriendInfo travels as a Serializable extra under PARAM_FRIEND_INFO.
        Intent intent = new Intent(context, ChatSettingActivity.class);
        intent.putExtra(ChatSettingActivity.PARAM_FRIEND_INFO, mFriendInfo);
        context.startActivity(intent);
    }

    /**
     * Returns false with no network; with a network, returns true only when the IM client is
     * logged in.
     */
    public boolean isNetOrIMConnect(Context context) {
        if (!NetworkDetection.getIsConnected(context)) {
            return false;
        }
        return !IMSDKMgr.getInstance().isIMNotLogin();
    }
}
