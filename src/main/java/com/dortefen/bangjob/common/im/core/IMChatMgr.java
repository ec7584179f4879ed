package com.dortefen.bangjob.common.im.core;

import com.common.gmacs.core.RecentTalkManager;
import com.common.gmacs.parse.message.Message;
import com.common.gmacs.parse.talk.Talk;
import com.dortefen.bangjob.common.im.helper.IMMsgHelper;
import com.dortefen.bangjob.common.im.interfaces.ChatListChangeCallback;
import com.dortefen.bangjob.common.im.userinfo.IMUserToken;
import com.dortefen.bangjob.common.im.vo.IMChatBean;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;

/**
 * 会话：会话列表、当前聊天对象、未读清除
 */
public class IMChatMgr {

    public static final IMChatMgr INSTANCE = new IMChatMgr();

    private volatile String curChatFriendId;

    private IMChatMgr() {
    }

    public static IMChatMgr getInstance() {
        return INSTANCE;
    }

    public void setCurChatFriendId(String friendId) {
        curChatFriendId = friendId;
    }

    public void clearCurChatFriendId() {
        curChatFriendId = null;
    }

    public String getCurChatFriendId() {
        return curChatFriendId;
    }

    /**
     * 看过与对方的会话，清掉未读
     */
    public void clearUnreadIdent(String friendId, int source) {
        RecentTalkManager.getInstance().ackTalkShow(friendId, source);
    }

    public void clearUnreadIdent(IMUserToken token) {
        if (token != null) {
            clearUnreadIdent(token.getMb(), token.getSource());
        }
    }

    /**
     * 缓存中被标记为不合适的会话
     */
    public Observable<List<IMChatBean>> getUnFitRecentTalksFromCache() {
        return Observable.fromCallable(() -> {
            List<IMChatBean> unfit = new ArrayList<>();
            for (IMChatBean chat : IMChatDataSource.INSTANCE.getLastChatListFromCache()) {
                if (IMMsgHelper.isUnfitData(chat)) {
                    unfit.add(chat);
                }
            }
            return unfit;
        });
    }

    public void reqRecentTalks() {
        IMChatDataSource.INSTANCE.reqRecentTalks();
    }

    public void deleteTalkByFriendId(String friendId, int source) {
        IMChatDataSource.INSTANCE.deleteTalkByFriendId(friendId, source);
    }

    /**
     * 缓存里有就直接给，没有时向 IM 查这个会话；查不到时 onNext(null)
     */
    public Observable<IMChatBean> getChat(final IMUserToken token) {
        IMChatBean cached = IMChatDataSource.INSTANCE.getByToken(token);
        if (cached != null) {
            return Observable.just(cached);
        }
        return Observable.create(new Observable.OnSubscribe<IMChatBean>() {
            @Override
            public void call(final Subscriber<? super IMChatBean> subscriber) {
                RecentTalkManager.getInstance().getTalkByIdAsync(token.getMb(), token.getSource(), (code, msg, talk) -> {
                    if (subscriber.isUnsubscribed()) {
                        return;
                    }
                    subscriber.onNext(code == 0 && talk != null ? new IMChatBean(talk) : null);
                    subscriber.onCompleted();
                });
            }
        });
    }

    /**
     * 对方会话是否设了免打扰；查不到按未设
     */
    public static Observable<Boolean> isOtherUserSilentAsync(final Message.MessageUserInfo other) {
        if (other == null) {
            return Observable.just(false);
        }
        return Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(final Subscriber<? super Boolean> subscriber) {
                RecentTalkManager.getInstance().getTalkByIdAsync(other.mUserId, other.mUserSource, (code, msg, talk) -> {
                    if (subscriber.isUnsubscribed()) {
                        return;
                    }
                    Talk t = code == 0 ? talk : null;
                    subscriber.onNext(t != null && t.isSilent());
                    subscriber.onCompleted();
                });
            }
        });
    }

    public void registerChatListChangeCallback(ChatListChangeCallback callback) {
        IMChatDataSource.INSTANCE.registerChatListChangeCallback(callback);
    }

    public void unRegisterChatListChangeCallback(ChatListChangeCallback callback) {
        IMChatDataSource.INSTANCE.unRegisterChatListChangeCallback(callback);
    }

    public void registerChangedChatListCallback(ChatListChangeCallback callback) {
        IMChatDataSource.INSTANCE.registerChangedChatListCallback(callback);
    }

    public void unRegisterChangedChatListCallback(ChatListChangeCallback callback) {
        IMChatDataSource.INSTANCE.unRegisterChangedChatListCallback(callback);
    }
}
