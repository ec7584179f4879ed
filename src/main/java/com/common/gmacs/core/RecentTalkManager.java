package com.common.gmacs.core;

import com.common.gmacs.parse.contact.GmacsUser;
import com.common.gmacs.parse.talk.Talk;
import com.common.gmacs.utils.GmacsUtils;
import com.dortefen.wchat.api.Client;
import com.dortefen.wchat.api.Define;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 最近会话
 */
public class RecentTalkManager {

    /**
     * 会话变化监听，list为有变化的会话（被删除的会话isDeleted为true）
     */
    public interface TalkChangeListener {
        void onTalkListChanged(List<Talk> list);
    }

    public interface GetTalkByMsgTypeCb {
        void done(int errorCode, String errorMessage, List<Talk> talks, int totalUnreadCount);
    }

    public interface GetTalkByIdCb {
        void done(int errorCode, String errorMessage, Talk talk);
    }

    private static final RecentTalkManager INSTANCE = new RecentTalkManager();

    private final List<TalkChangeListener> listeners = new CopyOnWriteArrayList<>();

    public static RecentTalkManager getInstance() {
        return INSTANCE;
    }

    public void registerTalkListChangeListener(TalkChangeListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void unRegisterTalkListChangeListener(TalkChangeListener listener) {
        listeners.remove(listener);
    }

    void onTalksChanged(List<com.dortefen.wchat.api.bean.Talk> changed) {
        List<Talk> talks = convert(changed);
        for (TalkChangeListener listener : listeners) {
            listener.onTalkListChanged(talks);
        }
    }

    private static List<Talk> convert(List<com.dortefen.wchat.api.bean.Talk> list) {
        GmacsUser self = GmacsUser.getInstance();
        List<Talk> talks = new ArrayList<>();
        for (com.dortefen.wchat.api.bean.Talk t : list) {
            talks.add(Talk.fromTalk(t, self.getUserId(), self.getSource()));
        }
        return talks;
    }

    /**
     * 取指定会话类型的最近会话，按更新时间倒序
     */
    public void getTalkByMsgTypeAsync(int[] talkTypes, GetTalkByMsgTypeCb cb) {
        getTalkByMsgTypeAsync(talkTypes, 0, cb);
    }

    /**
     * @param max 最多取多少个会话，0为不限
     */
    public void getTalkByMsgTypeAsync(int[] talkTypes, int max, final GetTalkByMsgTypeCb cb) {
        Client.getDataApi().getTalks(talkTypes, max, (errorInfo, talks, totalUnread) ->
                cb.done(errorInfo.getErrorCode(), errorInfo.getErrorMessage(), convert(talks), totalUnread));
    }

    /**
     * 取与对方的会话，没有会话时talk为null；结果在主线程回调，调用方直接更新界面
     */
    public void getTalkByIdAsync(String otherId, int otherSource, final GetTalkByIdCb cb) {
        Client.getDataApi().getTalk(otherId, otherSource, (errorInfo, talk) -> {
            GmacsUser self = GmacsUser.getInstance();
            Talk result = talk == null ? null : Talk.fromTalk(talk, self.getUserId(), self.getSource());
            GmacsUtils.getInstance().runOnUiThread(() -> cb.done(errorInfo.getErrorCode(), errorInfo.getErrorMessage(), result));
        });
    }

    public void deleteTalkByIdAsync(String otherId, int otherSource, ClientManager.CallBack cb) {
        Client.getDataApi().deleteTalk(otherId, otherSource, callBack(cb));
    }

    /**
     * 告知已看到与对方的消息，未读数清零
     */
    public void ackTalkShow(String otherId, int otherSource) {
        Client.getDataApi().ackTalkShow(otherId, otherSource);
    }

    public void setTopAsync(String otherId, int otherSource, boolean top, ClientManager.CallBack cb) {
        Client.getDataApi().setTalkFlag(otherId, otherSource, "top", top, callBack(cb));
    }

    public void setSilenceAsync(String otherId, int otherSource, boolean silent, ClientManager.CallBack cb) {
        Client.getDataApi().setTalkFlag(otherId, otherSource, "silent", silent, callBack(cb));
    }

    static Define.ErrorCb callBack(final ClientManager.CallBack cb) {
        return errorInfo -> {
            if (cb != null) {
                cb.done(errorInfo.getErrorCode(), errorInfo.getErrorMessage());
            }
        };
    }
}
