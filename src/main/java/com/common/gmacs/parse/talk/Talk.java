package com.common.gmacs.parse.talk;

import com.common.gmacs.parse.contact.Remark;
import com.common.gmacs.parse.contact.UserInfo;
import com.common.gmacs.parse.message.Message;

/**
 * 最近会话
 */
public class Talk {
    public String talkId;
    public String mTalkOtherUserId;
    public int mTalkOtherUserSource;
    public String mTalkOtherName;
    public UserInfo mTalkOtherUserInfo;
    public int mTalkType;
    public long mNoReadMsgCount;
    public long mTalkUpdateTime;
    public boolean isDeleted;
    /** 对方已看到的本方最后一条消息id，-1表示未知 */
    public long otherShowedLastMsgId = -1;
    /** 最后一条消息的id */
    public long lastMessageMsgId;
    private Message mLastMessage;

    public Message getLastMessage() {
        return mLastMessage;
    }

    public void setLastMessage(Message lastMessage) {
        mLastMessage = lastMessage;
    }

    public long getTalkUpdateTime() {
        return mTalkUpdateTime;
    }

    public boolean isStickPost() {
        return mTalkOtherUserInfo != null && mTalkOtherUserInfo.isStickPost;
    }

    public boolean isSilent() {
        return mTalkOtherUserInfo != null && mTalkOtherUserInfo.isSilent;
    }

    /**
     * 由sdk层的会话构造，selfId/selfSource为当前登录用户
     */
    public static Talk fromTalk(com.dortefen.wchat.api.bean.Talk t, String selfId, int selfSource) {
        Talk talk = new Talk();
        talk.mTalkOtherUserId = t.other_id;
        talk.mTalkOtherUserSource = t.other_source;
        talk.mTalkOtherName = t.other_name;
        talk.talkId = t.other_id + "_" + t.other_source;
        talk.mTalkType = t.talk_type;
        talk.mNoReadMsgCount = t.unread;
        talk.mTalkUpdateTime = t.update_time;
        talk.isDeleted = t.deleted;
        talk.otherShowedLastMsgId = t.other_showed_last_msg_id;
        UserInfo info = new UserInfo(t.other_id, t.other_source);
        info.name = t.other_name;
        info.isStickPost = t.top;
        info.isSilent = t.silent;
        if (t.other_remark != null) {
            info.remark = new Remark();
            info.remark.remark = t.other_remark;
        }
        talk.mTalkOtherUserInfo = info;
        if (t.last_msg != null) {
            talk.mLastMessage = Message.fromMsg(t.last_msg, selfId, selfSource);
            talk.lastMessageMsgId = t.last_msg.msg_id;
        }
        return talk;
    }

    @Override
    public String toString() {
        return "Talk{" + talkId + ", unread=" + mNoReadMsgCount + ", updateTime=" + mTalkUpdateTime
                + ", deleted=" + isDeleted + ", last=" + mLastMessage + '}';
    }
}
