/*
 * Holds the fields every chat message carries: local and server ids, sender and receiver ids and
 * names, time, description, direction, send failure, send source, an AI identification and the SDK
 * Message it came from. Concrete message types subclass it and add only their own payload. No
 * setter validates, so unset fields keep Java defaults: zero for ids and time, false for flags,
 * null for strings and the original message.
 */
package com.dortefen.bangjob.common.im.msg;

import com.common.gmacs.parse.message.Message;
import com.dortefen.bangjob.common.im.interfaces.UIMessage;

/**
 * 实现一个IMSDK消息所必须携带的属性
 * 直接继承此类即可
 */
public abstract class AbstractMessage implements UIMessage {

    /**
     * localId and msgId are stored separately and nothing here links them, so each must be set on
     * its own.
     */
    private long localId;
    private long msgId;
    private String fromuid;
    private String touid;
    private String toname;
    private String fromname;
    private long time;
    private String description;
    private boolean isSelfSendMsg;
    private boolean isSendFail;
    private Message oriMsg;
    private String mSendFrom;
    private String mAiIdentification;

    /**
     * Lists known values for mSendFrom; only the AI chat marker is defined, and setSendFrom still
     * accepts any string.
     */
    public interface SendFrom {
        /**
         * AI聊天
         */
        String AI_CHAT = "aichat";
    }

    public String getSendFrom() {
        return mSendFrom;
    }

    public void setSendFrom(String sendFrom) {
        mSendFrom = sendFrom;
    }

    public String getAiIdentification() {
        return mAiIdentification;
    }

    public void setAiIdentification(String aiIdentification) {
        mAiIdentification = aiIdentification;
    }

    public long getLocalId() {
        return localId;
    }

    public void setLocalId(long localId) {
        this.localId = localId;
    }

    public void setMsgId(long msgId) {
        this.msgId = msgId;
    }

    public long getMsgId() {
        return this.msgId;
    }

    /**
     * Every subclass that does not override this reports false, so a message type must override it
     * to report that it needs resending.
     */
    @Override
    public boolean isNeedReSend() {
        return false;
    }

    public String getFromuid() {
        return fromuid;
    }

    public void setFromuid(String fromuid) {
        this.fromuid = fromuid;
    }

    public String getTouid() {
        return touid;
    }

    public void setTouid(String touid) {
        this.touid = touid;
    }

    public String getToname() {
        return toname;
    }

    public void setToname(String toname) {
        this.toname = toname;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public String getFromname() {
        return fromname;
    }

    public void setFromname(String fromname) {
        this.fromname = fromname;
    }

    public String getDescription() {
        return this.description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    @Override
    public boolean isSelfSendMsg() {
        return this.isSelfSendMsg;
    }

    public void setSelfSendMsg(boolean selfSendMsg) {
        isSelfSendMsg = selfSendMsg;
    }

    @Override
    public boolean isSendFail() {
        return this.isSendFail;
    }

    public void setSendFail(boolean sendFail) {
        isSendFail = sendFail;
    }

    /**
     * Null for any message built without a call to setOriMsg.
     */
    @Override
    public Message getOriMsg() {
        return this.oriMsg;
    }

    public void setOriMsg(Message message) {
        this.oriMsg = message;
    }
}
