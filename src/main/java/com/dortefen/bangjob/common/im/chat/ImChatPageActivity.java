/*
 * Hosts a one-to-one chat screen with the friend passed in the launching Intent, and finishes at
 * once if that friend or its uid is missing. The screen is wired to an ImMessageVm view model:
 * onCreate hands it the friend, starts history loading, then observes its LiveData to filter, show
 * and scroll messages, raise dialogs and update the title bar. Events taken from EventProtocol, or
 * added through registerOnChatPageEvent, receive activity results. The head bar menu blocks,
 * unblocks or reports the friend through IMSDKMgr calls. Only one instance is kept alive, and the
 * shared IMChatMgr current-friend id is set on resume and cleared on pause.
 */
package com.dortefen.bangjob.common.im.chat;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.common.gmacs.core.ClientManager;
import com.common.gmacs.core.ContactsManager;
import com.common.gmacs.parse.message.Message;
import com.dortefen.bangbang.uicomponents.IMAlert;
import com.dortefen.bangbang.uicomponents.IMHeadBar;
import com.dortefen.bangbang.uicomponents.IMListView;
import com.dortefen.bangbang.uicomponents.refresh.IMSmartRefreshLayout;
import com.dortefen.bangbang.uicomponents.refresh.ZcmCustomHeader;
import com.dortefen.bangjob.R;
import com.dortefen.bangjob.common.im.conf.event.EventProtocol;
import com.dortefen.bangjob.common.im.core.IMChatMgr;
import com.dortefen.bangjob.common.im.core.IMLayoutManager;
import com.dortefen.bangjob.common.im.core.IMSDKMgr;
import com.dortefen.bangjob.common.im.interfaces.ChatPage;
import com.dortefen.bangjob.common.im.interfaces.OnChatPageEvent;
import com.dortefen.bangjob.common.im.interfaces.UIMessage;
import com.dortefen.bangjob.common.im.msg.suitable.SuitableGen;
import com.dortefen.bangjob.common.im.msg.superJobInvite.SuperJobInviteViewGen;
import com.dortefen.bangjob.common.im.utils.CommTools;
import com.dortefen.bangjob.common.im.utils.IMLog;
import com.dortefen.bangjob.common.im.view.ChatTousuActivity;
import com.dortefen.bangjob.common.im.view.ChatViewModel;
import com.dortefen.bangjob.common.im.view.ValidateImageDialog;
import com.dortefen.bangjob.job.activity.JobChatResumeVo;
import com.dortefen.client.core.utils.AndroidUtil;
import com.dortefen.client.core.utils.DensityUtil;
import com.dortefen.client.core.utils.NetworkDetection;
import com.dortefen.client.framework.base.RxActivity;
import com.dortefen.client.framework.base.ViewModelHelper;
import com.dortefen.client.framework.component.trace.ZCMTrace;
import com.dortefen.client.framework.protoconfig.common.interfaces.OnlineNotificationHandler;
import com.dortefen.client.framework.protoconfig.module.gjjob.vo.FriendInfo;
import com.dortefen.client.framework.user.login.wuba.view.PPUInvalidDialog;
import com.dortefen.client.framework.zlog.page.PageInfo;
import com.dortefen.hrg.minicard.XMINICard;
import com.dortefen.hrg.minicard.render.IMINICardRenderEngine;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class ImChatPageActivity extends RxActivity implements ChatPage, ChatHeadrMenu.OnItemClickListener, IMHeadBar.IOnBackClickListener, OnlineNotificationHandler {

    private IMHeadBar mHeadBar;

    private ImageView mHeadBarRightBtn;

    private LinearLayout mIMBottomLayout;
    private ImInputOptBar mImInputOptBar;
    private ChatHeadrMenu mChatHeadBarMenu;

    private IMListView mContentListView;
    private ImChatContentListViewAdapter mAdapter;

    private IMLayoutManager layoutManager = new IMLayoutManager();

    private PPUInvalidDialog ppuInvalidDialog;
    private ImMessageVm mImMessageVm;
    private IMINICardRenderEngine engine;

    private IMSmartRefreshLayout mSmartRefreshLayout;
    private ZcmCustomHeader mCustomHeader;

    private LinearLayout imTopPromptLayout;

    /**
     * Scratch list reused by the chat-list observer; it is cleared at the end of each emission so
     * removals never leak into the next update.
     */
    private List<UIMessage> removeMsgList = new ArrayList<>();

    /**
     * Weak handle to the most recently created chat page, used by checkSingleInstance to finish
     * the previous page without keeping it from being collected.
     */
    public static WeakReference<ImChatPageActivity> reference;

    /**
     * Listeners that receive every onActivityResult of this page, in insertion order; filled from
     * the Intent's serial key and by registerOnChatPageEvent.
     */
    private List<OnChatPageEvent> mOnChatPageEventList = new ArrayList<>();
    private FriendInfo mFriendInfo;
    private LayoutInflater mLayoutInflater;

    /**
     * Messages currently shown by the adapter; replaced wholesale on each chat-list emission and
     * returned as is by getMessageList.
     */
    private List<UIMessage> mMessageList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before the friend checks, so an older chat page is finished even when this one then
        // closes itself for bad input.
        checkSingleInstance(this);
        setContentView(R.layout.activity_im_chat_page);
        ZCMTrace.trace(pageInfo(), "zcm_crm_conversation_session_show");

        mFriendInfo = (FriendInfo) getIntent().getSerializableExtra("param_friend_info");
        if (mFriendInfo == null) {
            IMLog.log("[ImChatPageActivity.initFriendInfo] mFriendInfo == null ");
            finish();
            return;
        }
        // A friend whose uid fails the CommTools check also closes the page, since the block,
        // report and current-chat calls all key on this uid.
        if (CommTools.isUidEmpty(mFriendInfo.getFriendMB())) {
            IMLog.log("[ImChatPageActivity.initFriendInfo] friendUid is ERROR ");
            finish();
            return;
        }
        // Order matters: views must exist before listeners and observers touch them, and events
        // are collected before any activity result can arrive.
        initView();
        initSmartListener();
        getEventListForProtocol();
        initDataAndEvent();
        onObserveVM();
    }

    private void initSmartListener() {
        // Pulling down asks the view model for older messages; the result comes back through the
        // chat-list LiveData, where finishRefresh ends the spinner.
        mSmartRefreshLayout.setOnRefreshListener(layout -> getVM().loadMoreHistoryMsgs());
    }

    private void getEventListForProtocol() {
        String seri = getIntent().getStringExtra("param_request_seri");
        if (TextUtils.isEmpty(seri)) {
            return;
        }

        // The serial string is a key into EventProtocol; nothing is added when it yields null or
        // an empty list.
        List<OnChatPageEvent> parse = EventProtocol.INSTANCE.takeEventList(seri);
        if (parse != null && parse.size() > 0) {
            mOnChatPageEventList.addAll(parse);
        }
    }

    private void onObserveVM() {
        getVM().getChatListLiveData().observe(this, list -> {
            for (UIMessage uiMessage : list) {
                // Matching is case-insensitive because the show type is lower-cased before the
                // checks.
                String showType = uiMessage.getOriMsg().getMsgContent().getShowType().toLowerCase();
                // Since && binds tighter than ||, a message is dropped if its type is exactly
                // zcm_download, or contains tip without being exactly tip or zcm_tip; so job_tip
                // is dropped while tip and zcm_tip stay.
                if (showType.equals("zcm_download") || showType.contains("tip") && !showType.equals("tip") && !showType.equals("zcm_tip")) {
                    removeMsgList.add(uiMessage);
                }
            }
            list.removeAll(removeMsgList);
            // filterMsg runs before mMessageList is replaced, so incoming messages are compared
            // against the list shown before this emission.
            filterMsg(list);
            mMessageList = list;
            mAdapter.update(mMessageList);

            // Auto-scroll to the newest message happens only for normal updates; during a
            // pull-to-refresh the user is reading older history, so the position is kept.
            if (!mSmartRefreshLayout.isRefreshing()) {
                mContentListView.toLastItem();
            }
            mSmartRefreshLayout.finishRefresh();

            removeMsgList.clear();
        });
        getVM().getRefreshListLiveData().observe(this, flag -> {
            if (flag) {
                mAdapter.notifyDataSetChanged();
            }
        });
        getVM().getShowDialogLiveData().observe(this, chatDialogBean -> {
            if (chatDialogBean.getDialogType() == null) return;
            showTypeDialog(chatDialogBean);
        });
        getVM().getOtherShowedLastMsgIdLiveData().observe(this, msgId -> {
            // The read mark only moves forward: an id equal to or below the adapter's current one
            // is ignored, so a late or repeated emission cannot roll it back.
            if (msgId <= mAdapter.getOtherShowedLastMsgId())
                return;
            mAdapter.setOtherShowedLastMsgId(msgId);
            mAdapter.notifyDataSetChanged();
        });
        getVM().getUserInfoMutableLiveData().observe(this, userInfo -> {
            // The subtitle is always the fixed app string, whatever the user info holds.
            mHeadBar.setTitle(userInfo.name);
            mHeadBar.setSubTitle(getString(R.string.crm_name));
            mFriendInfo.setFriendIcon(userInfo.avatar);
            // The avatar is written into the shared FriendInfo first, then the whole list is
            // redrawn so existing rows pick it up.
            reDrawPage();
        });
    }

    /**
     * Removes from addList, in place, messages whose id already appears in mMessageList and
     * messages the layout manager has no layout for.
     */
    private void filterMsg(List<UIMessage> addList) {
        if (addList == null || addList.size() <= 0) {
            return;
        }
        IMLog.log("[ImChatActivity.add list] size : " + addList.size());

        String friendUid = mFriendInfo.getFriendMB();
        List<UIMessage> removeMsgList = new ArrayList<>();

        for (UIMessage uiMessage : addList) {
            for (UIMessage item : mMessageList) {
                // The check that neither uid is the friend's sits inside the loop over the
                // previous list, so it only runs when that list has at least one entry; the first
                // match ends the inner loop.
                if (uiMessage.getMsgId() == item.getMsgId() || (!friendUid.equals(uiMessage.getFromuid()) && !friendUid.equals(uiMessage.getTouid()))) {
                    removeMsgList.add(uiMessage);
                    break;
                }
            }
            // Messages with no registered layout are removed too, so the adapter is never given a
            // type it cannot render.
            if (!layoutManager.contain(uiMessage)) {
                removeMsgList.add(uiMessage);
            }
        }
        addList.removeAll(removeMsgList);
    }

    private void showTypeDialog(ChatDialogBean chatDialogBean) {
        // Unknown dialog types fall through the switch and show nothing; null types are already
        // filtered by the observer.
        switch (chatDialogBean.getDialogType()) {
            case "show_ppu":
                // The PPU dialog is created once and reused on later failures, while the image
                // validation dialog is built fresh with the message it must validate.
                if (ppuInvalidDialog == null) {
                    ppuInvalidDialog = new PPUInvalidDialog();
                }
                ZCMTrace.trace(pageInfo(), "zcm_im_chat_imtokenfail_show");
                ppuInvalidDialog.show(this);
                break;
            case "validate_image_dg":
                ValidateImageDialog dialog = new ValidateImageDialog(ImChatPageActivity.this, (Message) chatDialogBean.getDialogContent());
                dialog.show();
                break;
        }
    }

    private void initView() {
        mSmartRefreshLayout = findViewById(R.id.smart_refresh_layout);
        imTopPromptLayout = findViewById(R.id.im_top_prompt_layout);
        mCustomHeader = new ZcmCustomHeader(this);
        mSmartRefreshLayout.setRefreshHeader(mCustomHeader);

        mContentListView = findViewById(R.id.frag_im_chat_content_list_view);
        mHeadBar = findViewById(R.id.im_headbar);
        mHeadBarRightBtn = findViewById(R.id.im_headbar_right_btn);

        mIMBottomLayout = findViewById(R.id.im_bottom_layout);
        mImInputOptBar = new ImInputOptBar(this);
        // The adapter shares layoutManager with filterMsg, so the same set of layouts decides both
        // what is kept and how rows are drawn.
        mAdapter = new ImChatContentListViewAdapter(this, layoutManager);

        mChatHeadBarMenu = new ChatHeadrMenu(this, mFriendInfo);
        mLayoutInflater = LayoutInflater.from(this);

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        mIMBottomLayout.addView(mImInputOptBar, layoutParams);

        mContentListView.setAdapter(mAdapter);
        //去掉ListView的默认拖动变蓝效果
        mContentListView.setSelector(new ColorDrawable(0));

        mHeadBarRightBtn.setOnClickListener(v -> {
            // The menu opens 5dp left of and 6dp below the button; on a screen with density 2 that
            // is about -10 and 12 pixels.
            int offsetX = -DensityUtil.dip2px(v.getContext(), 5);
            int offsetY = DensityUtil.dip2px(v.getContext(), 6);
            mChatHeadBarMenu.show(v, offsetX, offsetY);
        });
    }

    /**
     * Lazily fetches the view model once and caches it, so every caller in this page shares one
     * ImMessageVm instance.
     */
    private ImMessageVm getVM() {
        if (mImMessageVm == null) {
            mImMessageVm = ViewModelHelper.getVM(this, ImMessageVm.class);
        }
        return mImMessageVm;
    }

    private void initDataAndEvent() {
        //初始化基础数据
        if (mFriendInfo != null) {
            // The friend is set before listeners are registered and history is fetched, because
            // those steps work on that conversation.
            getVM().setFriendInfo(mFriendInfo);
            getVM().initListenerEvent();
            getVM().getFirstPageHistoryMsgs();
            getVM().clearUnread();
        }
        mHeadBar.setOnBackClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with onPause, which clears the id, so the current-chat id is set only while this
        // page is in front.
        IMChatMgr.INSTANCE.setCurChatFriendId(mFriendInfo.getFriendMB());
        // Re-queried on every resume so the menu's block state follows changes made while the page
        // was hidden.
        checkBlock();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        exePageOnActivityEvent(requestCode, resultCode, data);
    }

    private void exePageOnActivityEvent(int requestCode, int resultCode, Intent data) {
        // Every registered event sees each result; filtering by request code is left to the
        // events.
        for (OnChatPageEvent event : mOnChatPageEventList) {
            event.onActivityResult(this, requestCode, resultCode, data);
        }
    }

    @Override
    public void onBackClick(View v) {
        onBackPressed();
    }

    @Override
    public void setTopPromptView(int bubbleBgColor) {

    }

    @Override
    public FriendInfo getFriendInfo() {
        return mFriendInfo;
    }

    @Override
    public Context context() {
        return this;
    }

    @Override
    public void add(UIMessage uiMessage) {
    }

    @Override
    public void add(List<? extends UIMessage> addList) {
    }

    @Override
    public void sendResumeInfo(JobChatResumeVo jobResume) {
    }

    @Override
    public void setUnfit(boolean isUnfit) {
    }

    @Override
    public ChatViewModel getCurrentViewModel() {
        return null;
    }

    @Override
    public void setBottomToDefaultView() {

    }

    @Override
    public void hideSendMessage() {

    }

    @Override
    public void exchangeWX() {

    }

    @Override
    public void reEditMsg(String msg) {
    }

    @Override
    public void reDrawPage() {
        // A full adapter refresh; rows are redrawn from the current list without reloading
        // messages.
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void moveToLastItem() {
        mContentListView.toLastItem();
    }


    @Override
    public PageInfo getPageInfo() {
        return pageInfo();
    }


    @Override
    public List<UIMessage> getMessageList() {

        return mMessageList;
    }

    @Override
    public void showMoreLayout() {
    }

    @Override
    public void requestDynamicSuitAction(String param, SuitableGen.DisAgreeCallBack callBack) {
    }

    @Override
    public void requestActionParam(String param, SuperJobInviteViewGen.NoNeedOrInterestCB callBack) {
    }

    @Override
    public IMINICardRenderEngine getMINICardRenderEngine() {
        // Created on first use with the job IM scene and released in onDestroy.
        if (engine == null) {
            engine = XMINICard.createMINICardRenderEngine("scene_job_im");
        }
        return engine;
    }

    @Override
    public void registerOnChatPageEvent(OnChatPageEvent onChatPageEvent) {
        mOnChatPageEventList.add(onChatPageEvent);
    }

    @Override
    public void retractInputOptBar() {
        if (mImInputOptBar != null) {
            mImInputOptBar.hideSoftKeyboard();
        }
    }

    @Override
    public void onItemClick(int pos) {
        // Positions come from the head bar menu: 1 blocks, 2 unblocks, 3 opens the report page;
        // other values do nothing.
        switch (pos) {
            case 1://拉黑
                if (!isNetOrIMConnect()) {
                    showFailTip("网络连接失败，拉黑失败");
                    return;
                }
                showBlockSelect();
                break;
            case 2://解黑
                if (!isNetOrIMConnect()) {
                    showFailTip("网络连接失败，取消拉黑失败");
                    return;
                }
                setUnBlock();
                break;
            case 3://举报
                // Reporting needs only a network connection, unlike blocking and unblocking, which
                // also need the IM login checked by isNetOrIMConnect.
                if (!NetworkDetection.getIsConnected(this)) {
                    showFailTip("网络连接失败，举报失败");
                    return;
                }
                gotoReportPage();
                ZCMTrace.trace(pageInfo(), "zcm_crm_conversation_right_top_click","report_click");
                break;
        }
    }

    private void showBlockSelect() {
        ZCMTrace.trace(pageInfo(), "zcm_crm_conversation_right_top_click","lh_click");
        IMAlert.Builder builder = new IMAlert.Builder(this);
        builder.setTitle("拉黑后，将不再接收对方的消息，也不能向其发送消息");
        builder.setEditable(false);
        builder.setPositiveButton("确定拉黑",
                (dialog, which) -> setBlock());
        builder.setNegativeButton("暂不拉黑", null);
        IMAlert alert = builder.create();
        alert.show();
    }

    @Override
    public boolean isShowOnlineNotification() {
        return false;
    }

    /**
     * 设置拉黑
     */
    private void setBlock() {
        // On success the menu is switched to its blocked state; on any non-zero error only a
        // failure tip is shown and the menu keeps its state.
        IMSDKMgr.addBlackListAsync(mFriendInfo.getFriendMB(), mFriendInfo.getSource(), new ClientManager.CallBack() {
            @Override
            public void done(int error, String errorMsg) {
                if (error == 0) {
                    showSuccessTip("拉黑成功");
                    mChatHeadBarMenu.setBlockStatus(true);
                } else {
                    showFailTip("拉黑失败");
                }
            }
        });
    }

    public void checkBlock() {
        IMSDKMgr.isBlackedAsync(mFriendInfo.getFriendMB(), mFriendInfo.getSource(), new ContactsManager.IsBlackedCb() {
            @Override
            public void done(int error, String errorMsg, int isBlacked) {
                // Any error counts as not blocked; the menu shows blocked only when the call
                // succeeds and reports the value 1.
                mChatHeadBarMenu.setBlockStatus(error == 0 && isBlacked == 1);
            }
        });
    }

    /**
     * 解除拉黑
     */
    private void setUnBlock() {
        // Mirrors setBlock: a zero error clears the menu's blocked state and shows success,
        // anything else shows a failure tip.
        IMSDKMgr.deleteBlackListAsync(mFriendInfo.getFriendMB(), mFriendInfo.getSource(), new ClientManager.CallBack() {
            @Override
            public void done(int error, String errorMsg) {
                if (error == 0) {
                    showSuccessTip("解除拉黑成功");
                    mChatHeadBarMenu.setBlockStatus(false);
                } else {
                    showFailTip("解除拉黑失败");
                }
            }
        });
    }

    /**
     * 网络或者IM连通检测
     */
    private boolean isNetOrIMConnect() {
        // Both a live network and a logged-in IM session are needed; either one missing returns
        // false.
        if (!NetworkDetection.getIsConnected(this)) {
            return false;
        }
        if (IMSDKMgr.getInstance().isIMNotLogin()) {
            return false;
        }
        return true;
    }

    /**
     * 跳转到举报页面
     */
    private void gotoReportPage() {
        // Opens the report page with a fixed report address plus the friend's uid and source.
        ChatTousuActivity.start(this, "https://about.example/vote/weiliao/app", mFriendInfo.getFriendMB(), mFriendInfo.getSource());
    }

    @Override
    protected void onPause() {
        super.onPause();
        IMChatMgr.INSTANCE.clearCurChatFriendId();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mImInputOptBar != null) {
            // Hides the keyboard opened by the input bar and frees the card render engine when one
            // was created.
            mImInputOptBar.hideSoftKeyboard();
        }
        if (engine != null) {
            engine.release();
        }
    }

    /**
     * Static and synchronized so concurrent creations share one check; an earlier page still
     * active is finished, then this activity becomes the tracked one, leaving at most one live
     * chat page.
     */
    private synchronized static void checkSingleInstance(ImChatPageActivity activity) {
        if (reference != null) {
            ImChatPageActivity act = reference.get();
            if (AndroidUtil.isActive(act)) {
                act.finish();
            }
        }
        reference = new WeakReference<>(activity);
    }
}
