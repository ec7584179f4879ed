/*
 * Backs a one-to-one chat screen by keeping a single in-memory list of UIMessage objects for the
 * friend set through setFriendInfo and publishing it, plus redraw, dialog and read-receipt
 * signals, through LiveData. History arrives in pages from IMMsgHelper; each page is reversed and
 * placed at the front of the list. New messages from bus events are appended at the end. While
 * pages load, getUserInfo looks for the other party's customer-service identity and keeps
 * requesting older pages until it finds one. setFriendInfo must run before the loading methods or
 * initListenerEvent, because they read mFriendInfo without a null check.
 */
package com.dortefen.bangjob.common.im.chat;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.common.gmacs.core.ContactsManager;
import com.common.gmacs.core.RecentTalkManager;
import com.common.gmacs.parse.contact.UserInfo;
import com.common.gmacs.parse.message.Message;
import com.common.gmacs.parse.talk.Talk;
import com.dortefen.bangjob.common.im.core.IMChatMgr;
import com.dortefen.bangjob.common.im.core.IMMessageMgr;
import com.dortefen.bangjob.common.im.helper.IMMsgHelper;
import com.dortefen.bangjob.common.im.interfaces.ChatListChangeCallback;
import com.dortefen.bangjob.common.im.interfaces.UIMessage;
import com.dortefen.bangjob.common.im.msg.AbstractMessage;
import com.dortefen.bangjob.common.im.userinfo.IMUserInfoPool;
import com.dortefen.bangjob.common.im.userinfo.IMUserToken;
import com.dortefen.bangjob.common.im.utils.IMLog;
import com.dortefen.bangjob.common.im.vo.IMChatBean;
import com.dortefen.bangjob.common.model.orm.IMUserInfo;
import com.dortefen.bangjob.job.mainmsg.BaseLiveData;
import com.dortefen.client.core.rx.fun.subscriber.SimpleSubscriber;
import com.dortefen.client.core.rx.module.bus.RxBus;
import com.dortefen.client.core.rx.module.bus.event.Event;
import com.dortefen.client.core.rx.module.bus.event.MultiEvent;
import com.dortefen.client.core.rx.module.bus.event.SimpleEvent;
import com.dortefen.client.framework.base.BaseViewModel;
import com.dortefen.client.framework.protoconfig.module.gjjob.vo.FriendInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;

/**
 * Acts as its own callback for chat-list changes, the async talk lookup and the async user-info
 * lookup, so each of those results arrives in one of the methods at the end of the class.
 */
public class ImMessageVm extends BaseViewModel implements ChatListChangeCallback,
        RecentTalkManager.GetTalkByIdCb,
        ContactsManager.GetUserInfoCb {
    /**
     * Every post sends the same mMessageList instance after it has been changed in place, not a
     * copy.
     */
    private MutableLiveData<List<UIMessage>> mChatListLiveData = new BaseLiveData<>();
    /**
     * Asks the view to redraw rows whose data changed without changing the list, such as send
     * status, downloads, audio state or the friend icon.
     */
    private MutableLiveData<Boolean> refreshListLiveData = new MutableLiveData<>();
    private MutableLiveData<ChatDialogBean> showDialogLiveData = new MutableLiveData<>();
    /**
     * Carries the other party's last-read message id, from both the initial talk lookup and later
     * chat-list changes.
     */
    private MutableLiveData<Long> otherShowedLastMsgIdLiveData = new MutableLiveData<>();

    private MutableLiveData<UserInfo> mUserInfoMutableLiveData = new MutableLiveData<>();

    /**
     * Index 0 holds the message whose local id anchors the next history request. The list is
     * replaced once by the first page and then only changed in place.
     */
    private List<UIMessage> mMessageList = new ArrayList<>();

    private FriendInfo mFriendInfo;

    public MutableLiveData<UserInfo> getUserInfoMutableLiveData() {
        return mUserInfoMutableLiveData;
    }

    public MutableLiveData<ChatDialogBean> getShowDialogLiveData() {
        return showDialogLiveData;
    }


    public MutableLiveData<Boolean> getRefreshListLiveData() {
        return refreshListLiveData;
    }

    public MutableLiveData<Long> getOtherShowedLastMsgIdLiveData() {
        return otherShowedLastMsgIdLiveData;
    }

    public MutableLiveData<List<UIMessage>> getChatListLiveData() {
        return mChatListLiveData;
    }

    public void setFriendInfo(FriendInfo friendInfo) {
        mFriendInfo = friendInfo;
    }

    /**
     * Opens with the latest page for this friend and source. It replaces any list already held
     * rather than merging with it.
     */
    public void getFirstPageHistoryMsgs() {
        addSubscription(IMMsgHelper.getHistoryMessages(
                mFriendInfo.getFriendMB(), mFriendInfo.getSource())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<List<UIMessage>>() {
                    @Override
                    public void onNext(List<UIMessage> list) {
                        // Reversing the page before storing it gives the order the rest of the
                        // class expects, with new messages appended at the end and older pages
                        // placed at the front.
                        Collections.reverse(list);
                        mMessageList = list;

                        // Takes a snapshot of the counter so a rise after getUserInfo shows that a
                        // load-more call has already been made.
                        int loadCount = mLoadMoreCount;
                        getUserInfo(list);

                        mChatListLiveData.postValue(mMessageList);

                        // Fewer than five messages triggers one more page right away, unless
                        // getUserInfo has already requested it.
                        if ((mMessageList == null || mMessageList.size() < 5) && loadCount == mLoadMoreCount) {
                            loadMoreHistoryMsgs();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                }));
    }

    private int mLoadMoreCount;

    /**
     * Each call raises mLoadMoreCount, which getFirstPageHistoryMsgs compares to avoid asking for
     * the same page twice.
     */
    public void loadMoreHistoryMsgs() {
        mLoadMoreCount++;
        // An empty list sends -1 as the anchor because there is no local id to page from.
        long localId = -1;
        if (mMessageList.size() > 0) {
            localId = mMessageList.get(0).getLocalId();
        }
        addSubscription(IMMsgHelper.getHistoryMessages(
                mFriendInfo.getFriendMB(), mFriendInfo.getSource(), localId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<List<UIMessage>>() {
                    @Override
                    public void onNext(List<UIMessage> list) {
                        if (list != null && list.size() > 0) {
                            Collections.reverse(list);
                            // Putting the reversed page at index 0 keeps older history ahead of
                            // what is already shown, and its first element becomes the anchor for
                            // the next call.
                            mMessageList.addAll(0, list);
                            //通知刷新
                            getUserInfo(list);
                            mChatListLiveData.postValue(mMessageList);

                        } else {
                            // An empty page still posts the list so observers get a reply. It also
                            // skips getUserInfo, which ends the chain of automatic page loads.
                            mChatListLiveData.postValue(mMessageList);
                        }
                    }
                }));
    }

    /**
     * Set only when the user-info callback returns a non-null result. Until then, every new page
     * is scanned again.
     */
    private boolean hasGetUserInfo;

    /**
     * Scans only the page just passed in. It starts one async lookup for the first incoming
     * message with a non-empty customer-service id and then stops. If the page has none, it loads
     * the next older page, which scans again. For example, pages of only self-sent messages keep
     * loading until a page has a match or a page comes back empty.
     */
    private void getUserInfo(List<UIMessage> list) {
        if (hasGetUserInfo) {
            return;
        }
        for (UIMessage message : list) {
            if (message.getOriMsg().isSentBySelf) {
                // 忽略自己发出的消息
                continue;
            }

            // Both the id and the source from mKfRoleParams go to ContactsManager. The answer
            // arrives in done(int, String, UserInfo).
            if (message.getOriMsg().mKfRoleParams != null && !TextUtils.isEmpty(message.getOriMsg().mKfRoleParams.getKfId())) {
                String otherUserId = message.getOriMsg().mKfRoleParams.getKfId();
                int otherRole = message.getOriMsg().mKfRoleParams.getKfSource();
                ContactsManager.getInstance().getUserInfoAsync(otherUserId, otherRole, this);
                return;
            }
        }
        loadMoreHistoryMsgs();
    }

    public void clearUnread() {
        if (mFriendInfo != null) {
            IMChatMgr.INSTANCE.clearUnreadIdent(mFriendInfo.getFriendMB(), mFriendInfo.getSource());
        }
    }

    /**
     * The order matters: the bus subscriptions and the chat-list callback are registered before
     * getTalk and notifyFriendIcon run. Each of those two reads mFriendInfo, so it must already be
     * set.
     */
    public void initListenerEvent() {
        initReceiveNewMsgRxEvent();
        initSendMsgRxEvent();
        initLocalMessageRxEvent();
        initDownloadSuccessEvent();// 下载成功刷新
        initAudioPlayerStatusChange();// 音频切换事件

        initFriendInfoUpdateEvent();//头像名称刷新

        initMessageSendStatusEvent();

        IMChatMgr.getInstance().registerChatListChangeCallback(this);

        // The result comes back in done(int, String, Talk) and posts the initial read position.
        getTalk();
        notifyFriendIcon();
    }

    private void getTalk() {
        RecentTalkManager.getInstance().getTalkByIdAsync(mFriendInfo.getFriendMB(), mFriendInfo.getSource(), this);
    }

    private void initReceiveNewMsgRxEvent() {
        addSubscription(RxBus.getInstance().toObservableOnMain("im_receive_message")
                .subscribe(new SimpleSubscriber<Event>() {
                    @Override
                    public void onNext(Event event) {
                        super.onNext(event);

                        // Clears the unread mark before appending, because the screen is open when
                        // the message arrives.
                        clearUnread();
                        // The event must be a SimpleEvent carrying a UIMessage. Any other type
                        // makes these casts throw inside the subscriber.
                        SimpleEvent simpleEvent = (SimpleEvent) event;
                        // add data
                        mMessageList.add((UIMessage) simpleEvent.getAttachObj());

                        mChatListLiveData.postValue(mMessageList);
                    }
                }));
    }

    private void initSendMsgRxEvent() {
        addSubscription(RxBus.getInstance().toObservableOnMain("im_send_message")
                .subscribe(new SimpleSubscriber<Event>() {
                    @Override
                    public void onNext(Event event) {
                        super.onNext(event);

                        SimpleEvent simpleEvent = (SimpleEvent) event;
                        // add data
                        mMessageList.add((UIMessage) simpleEvent.getAttachObj());

                        mChatListLiveData.postValue(mMessageList);
                    }
                }));
    }

    private void initLocalMessageRxEvent() {
        addSubscription(RxBus.getInstance().toObservableOnMain("im_insert_local_message")
                .subscribe(new SimpleSubscriber<Event>() {
                    @Override
                    public void onNext(Event event) {
                        super.onNext(event);

                        SimpleEvent simpleEvent = (SimpleEvent) event;
                        // add data
                        mMessageList.add((UIMessage) simpleEvent.getAttachObj());

                        mChatListLiveData.postValue(mMessageList);
                    }
                }));
    }

    private void initDownloadSuccessEvent() {
        addSubscription(RxBus.getInstance().toObservableOnMain("im_download_success")
                .subscribe(new SimpleSubscriber<Event>() {
                    @Override
                    public void onNext(Event event) {
                        super.onNext(event);

                        refreshListLiveData.postValue(true);
                    }
                }));
    }

    private void initAudioPlayerStatusChange() {
        addSubscription(RxBus.getInstance().toObservableOnMain("im_from_audio_player_status_change")
                .subscribe(new SimpleSubscriber<Event>() {
                    @Override
                    public void onNext(Event event) {
                        super.onNext(event);

                        reDrawPage();
                    }
                }));
    }

    private void initFriendInfoUpdateEvent() {
        addSubscription(RxBus.getInstance().toObservableOnMain("im_friendinfo_update")
                .subscribe(new SimpleSubscriber<Event>() {
                    @Override
                    public void onNext(Event event) {
                        super.onNext(event);

                        notifyFriendIcon();
                    }
                }));
    }

    /**
     * The event is a MultiEvent whose map holds "errorCode", "errorMessage" and "message".
     * errorCode must be present, because the cast to int unboxes it. errorMessage is read but
     * never used.
     */
    private void initMessageSendStatusEvent() {
        addSubscription(RxBus.getInstance().toObservableOnMain("im_send_message_result_call_back")
                .subscribe(new SimpleSubscriber<Event>() {
                    @Override
                    public void onNext(Event event) {
                        super.onNext(event);

                        MultiEvent simpleEvent = (MultiEvent) event;
                        Map<String, Object> map = simpleEvent.getMap();
                        int errorCode = (int) map.get("errorCode");
                        String errorMessage = (String) map.get("errorMessage");
                        Message message = (Message) map.get("message");

                        if (40021 == errorCode) {
                            // 需要校验验证码,弹框
                            try {
                                showDialogLiveData.postValue(new ChatDialogBean(message, "validate_image_dg"));
                            } catch (Exception e) {
                            }
                        } else if (41103 == errorCode) {
                            // Error 41103 adds a local tip saying the user is blocked. Codes other
                            // than 40021 and 41103 only update the send status below.
                            IMMessageMgr.insertLocalTipMessage("该用户已被屏蔽，无法再接受消息",
                                    mFriendInfo.getFriendMB(), mFriendInfo.getRefer(), mFriendInfo.getSource());
                        }

                        // Matches the result to a shown row by local id, and stops at the first
                        // row that matches.
                        long localId = message.mLocalId;

                        for (UIMessage msg : mMessageList) {
                            if (localId == msg.getLocalId()) {
                                if (msg instanceof AbstractMessage) {
                                    ((AbstractMessage) msg).setSendFail(message.isMsgSendFailed());
                                }
                                break;
                            }
                        }
                        // The refresh is posted even when no row matched.
                        refreshListLiveData.postValue(true);
                    }
                }));
    }

    /**
     * Reads the friend's cached profile, keyed by friend id and source. If the pool has no entry,
     * nothing changes.
     */
    private void notifyFriendIcon() {

        IMLog.log("[ChatActivity.notifyFriendIcon]");

        IMUserInfo userInfo = IMUserInfoPool.INSTANCE.getUserInfo(
                new IMUserToken(mFriendInfo.getFriendMB(), mFriendInfo.getSource()));
        updateFriendInfo(userInfo);
    }

    /**
     * A non-empty icon updates the friend and redraws the list. A non-empty name is stored without
     * its own redraw, so it appears on the next refresh.
     */
    private void updateFriendInfo(IMUserInfo user) {
        if (user == null) {
            return;
        }

        String iconUrl = user.getIcon();
        String nickName = user.getName();
        if (!TextUtils.isEmpty(iconUrl)) {
            mFriendInfo.setFriendIcon(iconUrl);
            reDrawPage();
        }
        if (!TextUtils.isEmpty(nickName)) {
            mFriendInfo.setFriendName(nickName);
        }
    }

    public void reDrawPage() {
        refreshListLiveData.postValue(true);
    }

    /**
     * Handles chat-list changes that happen while the screen is open.
     */
    @Override
    public void onChatListChanged(List<IMChatBean> models) {
        //空数据
        if (models == null || models.size() == 0) {
            return;
        }

        for (IMChatBean bean : models) {
            Talk talk = bean.getTalk();
            // Matches by other-user id only. Only a positive last-read id is posted, so 0 never
            // overwrites a read position already known.
            if (TextUtils.equals(talk.mTalkOtherUserId, mFriendInfo.getFriendMB())) {
                if (talk.otherShowedLastMsgId > 0) {// 对方已读
                    otherShowedLastMsgIdLiveData.postValue(talk.otherShowedLastMsgId);
                }
            }
        }
    }

    /**
     * Unregisters the chat-list callback that initListenerEvent registered, and clears the unread
     * mark one last time for this friend.
     */
    @Override
    protected void onCleared() {
        super.onCleared();
        IMChatMgr.getInstance().unRegisterChatListChangeCallback(this);

        clearUnread();
    }

    /**
     * Talk lookup result. The code and message are ignored. Unlike onChatListChanged, the
     * last-read id is posted even when it is 0.
     */
    @Override
    public void done(int i, String s, Talk talk) {
        if (talk != null) {
            otherShowedLastMsgIdLiveData.postValue(talk.otherShowedLastMsgId);
        }
    }

    /**
     * User-info lookup result. A null userInfo leaves hasGetUserInfo false, so the next page
     * loaded scans for the customer-service id again.
     */
    @Override
    public void done(int errorCode, String error, UserInfo userInfo) {
        if (userInfo != null) {
            hasGetUserInfo = true;
            mUserInfoMutableLiveData.postValue(userInfo);
        }
    }
}
