package com.common.gmacs.parse.message;

import com.common.gmacs.msg.IMMessage;
import com.common.gmacs.parse.contact.GmacsUser;
import com.dortefen.wchat.api.Define;

import java.util.concurrent.atomic.AtomicLong;

/**
 * 一条聊天消息：收发双方、时间、服务端id与本地id，内容与状态在MessageDetail中
 */
public class Message {

    private static final AtomicLong LOCAL_ID = new AtomicLong(System.currentTimeMillis());

    /** 服务端分配的消息id，未发送成功时为0 */
    public long mMsgId;
    /** 本地唯一id，创建时分配 */
    public long mLocalId;
    /** 会话中前一条消息的id，-3表示这是会话的第一条消息 */
    public long mLinkMsgId;
    public long mMsgUpdateTime;
    public int mTalkType;
    public MessageUserInfo mSenderInfo;
    public MessageUserInfo mReceiverInfo;
    /** 是否为当前登录用户发出 */
    public boolean isSentBySelf;
    public MessageDetail mMsgDetail;
    /** 客服会话中实际接待的客服，非客服消息为null */
    public KfRoleParams mKfRoleParams;

    public Message() {
        mLocalId = LOCAL_ID.incrementAndGet();
        new MessageDetail(this);
    }

    public IMMessage getMsgContent() {
        return mMsgDetail.getmMsgContent();
    }

    public void setMsgContent(IMMessage content) {
        mMsgDetail.setMsgContent(content);
        if (content != null) {
            content.message = this;
        }
    }

    public long getLocalId() {
        return mLocalId;
    }

    public String getRefer() {
        return mMsgDetail.getRefer();
    }

    public void setRefer(String refer) {
        mMsgDetail.setRefer(refer);
    }

    public boolean isMsgSendFailed() {
        return mMsgDetail.isMsgSendFailed();
    }

    public boolean isMsgSending() {
        return mMsgDetail.isMsgSending();
    }

    public boolean isMsgSendSuccess() {
        return mMsgDetail.isMsgSendSuccess();
    }

    public void setMsgSendStatus(int status) {
        mMsgDetail.setMsgSendStatus(status);
    }

    public int getSendStatus() {
        return mMsgDetail.getSendStatus();
    }

    public boolean isMsgRead() {
        return mMsgDetail.getReadStatus() == Define.ReadStatus.MSG_READ.getValue();
    }

    public boolean isMsgPlayed() {
        return mMsgDetail.getMsgPlayStatus() == Define.PlayStatus.MSG_PLAYED.getValue();
    }

    /**
     * 会话对方：自己发出的消息是接收方，否则是发送方
     */
    public MessageUserInfo getTalkOtherUserInfo() {
        return isSentBySelf ? mReceiverInfo : mSenderInfo;
    }

    /**
     * 由sdk层的消息构造，selfId/selfSource为当前登录用户
     */
    public static Message fromMsg(Define.Msg msg, String selfId, int selfSource) {
        Message message = new Message();
        message.mMsgId = msg.msg_id;
        if (msg.local_id != 0) {
            message.mLocalId = msg.local_id;
        }
        message.mLinkMsgId = msg.link_msg_id;
        message.mMsgUpdateTime = msg.update_time;
        message.mTalkType = msg.talk_type;
        message.mSenderInfo = new MessageUserInfo(msg.sender_id, msg.sender_source, msg.sender_device);
        message.mReceiverInfo = new MessageUserInfo(msg.receiver_id, msg.receiver_source, "");
        message.isSentBySelf = msg.sender_id.equals(selfId) && msg.sender_source == selfSource;
        message.mMsgDetail.parseFromMsg(msg, message.isSentBySelf);
        message.mMsgDetail.parseRefer(msg);
        message.setMsgContent(message.mMsgDetail.parseMsgContent(msg));
        if (msg.kf_id != null && !msg.kf_id.isEmpty()) {
            message.mKfRoleParams = new KfRoleParams(msg.kf_id, msg.kf_source);
        }
        return message;
    }

    /**
     * 转为sdk层的消息
     */
    public Define.Msg toMsg() {
        Define.Msg msg = new Define.Msg();
        msg.local_id = mLocalId;
        msg.msg_id = mMsgId;
        msg.talk_type = mTalkType;
        if (mSenderInfo != null) {
            msg.sender_id = mSenderInfo.mUserId == null ? "" : mSenderInfo.mUserId;
            msg.sender_source = mSenderInfo.mUserSource;
            msg.sender_device = mSenderInfo.mDeviceId == null ? "" : mSenderInfo.mDeviceId;
        }
        if (mReceiverInfo != null) {
            msg.receiver_id = mReceiverInfo.mUserId == null ? "" : mReceiverInfo.mUserId;
            msg.receiver_source = mReceiverInfo.mUserSource;
        }
        mMsgDetail.putIntoMsg(msg);
        return msg;
    }

    @Override
    public String toString() {
        return "Message{mMsgId=" + mMsgId + ", mLocalId=" + mLocalId + ", sender=" + mSenderInfo
                + ", receiver=" + mReceiverInfo + ", detail=" + mMsgDetail + '}';
    }

    /**
     * 消息收发方
     */
    public static class KfRoleParams {
        private final String kfId;
        private final int kfSource;

        public KfRoleParams(String kfId, int kfSource) {
            this.kfId = kfId;
            this.kfSource = kfSource;
        }

        public String getKfId() {
            return kfId;
        }

        public int getKfSource() {
            return kfSource;
        }
    }

    public static class MessageUserInfo {
        public String mUserId;
        public int mUserSource;
        public String mDeviceId;

        public MessageUserInfo() {
        }

        public MessageUserInfo(String userId, int userSource, String deviceId) {
            mUserId = userId;
            mUserSource = userSource;
            mDeviceId = deviceId;
        }

        /**
         * 在 client 上登录的用户；本 SDK 只有一个客户端
         */
        public static MessageUserInfo createLoginUserInfo(com.common.gmacs.core.ClientManager client) {
            return createLoginUserInfo();
        }

        /**
         * 当前登录用户
         */
        public static MessageUserInfo createLoginUserInfo() {
            GmacsUser user = GmacsUser.getInstance();
            return new MessageUserInfo(user.getUserId(), user.getSource(), user.getDeviceId());
        }

        @Override
        public String toString() {
            return mUserId + ":" + mUserSource;
        }
    }
}
