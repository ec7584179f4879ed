/*
 * Serializable value object for one message passed between two user ids. It carries the sender and
 * receiver ids, two timestamps, a local id, a business type, the payload string, the source type,
 * an image-captcha session and text, and a notice message. Fields are set either through the
 * all-arguments constructor or one by one through plain getters and setters, with no validation or
 * conversion.
 */
package com.dortefen.bangjob.common.model.bean.message;

import com.google.protobuf.ByteString;
import com.dortefen.client.hotfix.Hack;

import java.io.Serializable;

public class MessageInfo implements Serializable {
    /**
     * Fixed serialization id, so previously serialized instances still deserialize as long as the
     * field layout stays compatible.
     */
    private static final long serialVersionUID = 8892637419457695346L;
    /**
     * @fromUid 请求端uid
     */
    private long fromUid;
    /**
     * @toUid 接请求端uid
     */
    private long toUid;
    /**
     * @time 毫秒 时间
     */
    private long time;
    /**
     * @msgid 本地消息的唯一标示
     */
    private long msgid;
    /**
     * @msgType 业务定义type
     */
    private int msgType;
    /**
     * @msgData 数据包内容
     */
    private String msgData;
    /**
     * @time32 长连接返回的时间，s
     */
    private int time32;
    /**
     * @fromSource_type 发起方的类型，例如：客户端、聊客平台。。。
     */
    private int fromSource_type;

    /**
     * @vcodeSession 图形验证码请求会话
     */
    private ByteString vcodeSession;
    /**
     * @vcodeUstring 图形验证码内容
     */
    private String vcodeUstring;

    /**
     * Free-form notice text, stored exactly as passed in.
     */
    private String noticeMsg;

    /**
     * Leaves every field at its default (0 or null), so callers fill it in through the setters.
     * Boolean.FALSE unboxes to false, so the print never runs and only keeps a reference to
     * Hack.class here.
     */
    public MessageInfo() {
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    /**
     * The parameter order differs from the field order: msgData comes before msgType. A call that
     * passes the type and the data the other way round will not compile, because one is a String
     * and the other an int.
     */
    public MessageInfo(long fromUid, long toUid, long time, long msgid, String msgData, int msgType, int time32, int fromSource_type,
                       ByteString vcodeSession, String vcodeUstring, String noticeMsg) {
        this.fromUid = fromUid;
        this.toUid = toUid;
        this.time = time;
        this.msgid = msgid;
        this.msgData = msgData;
        this.msgType = msgType;
        this.time32 = time32;
        this.fromSource_type = fromSource_type;
        this.vcodeSession = vcodeSession;
        this.vcodeUstring = vcodeUstring;
        this.noticeMsg = noticeMsg;
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    public long getFromUid() {
        return fromUid;
    }

    public void setFromUid(long fromUid) {
        this.fromUid = fromUid;
    }

    public long getToUid() {
        return toUid;
    }

    public void setToUid(long toUid) {
        this.toUid = toUid;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public long getMsgid() {
        return msgid;
    }

    public void setMsgid(long msgid) {
        this.msgid = msgid;
    }

    public String getMsgData() {
        return msgData;
    }

    public void setMsgData(String msgData) {
        this.msgData = msgData;
    }

    public int getMsgType() {
        return msgType;
    }

    public void setMsgType(int msgType) {
        this.msgType = msgType;
    }

    public int getTime32() {
        return time32;
    }

    /**
     * Independent of setTime: neither setter updates the other, so the millisecond and second
     * timestamps can disagree.
     */
    public void setTime32(int time32) {
        this.time32 = time32;
    }

    public int getFromSource_type() {
        return fromSource_type;
    }

    public void setFromSource_type(int fromSource_type) {
        this.fromSource_type = fromSource_type;
    }

    public ByteString getVcodeSession() {
        return vcodeSession;
    }

    public void setVcodeSession(ByteString vcodeSession) {
        this.vcodeSession = vcodeSession;
    }

    public String getVcodeUstring() {
        return vcodeUstring;
    }

    public void setVcodeUstring(String vcodeUstring) {
        this.vcodeUstring = vcodeUstring;
    }

    public String getNoticeMsg() {
        return noticeMsg;
    }

    public void setNoticeMsg(String noticeMsg) {
        this.noticeMsg = noticeMsg;
    }
}
