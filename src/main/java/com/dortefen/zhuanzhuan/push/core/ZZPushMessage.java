package com.dortefen.zhuanzhuan.push.core;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 各推送通道的消息统一转换为该类，pushType 为来源通道（PushConstants.PUSH_MI 等）
 */
public class ZZPushMessage implements Parcelable {
    private final int pushType;
    private int notifyId;
    private String messageId;
    private String content;
    private String alias;
    private String topic;

    public ZZPushMessage(int pushType) {
        this.pushType = pushType;
    }

    protected ZZPushMessage(Parcel in) {
        pushType = in.readInt();
        notifyId = in.readInt();
        messageId = in.readString();
        content = in.readString();
        alias = in.readString();
        topic = in.readString();
    }

    public static final Creator<ZZPushMessage> CREATOR = new Creator<ZZPushMessage>() {
        @Override
        public ZZPushMessage createFromParcel(Parcel in) {
            return new ZZPushMessage(in);
        }

        @Override
        public ZZPushMessage[] newArray(int size) {
            return new ZZPushMessage[size];
        }
    };

    public int getPushType() {
        return pushType;
    }

    public int getNotifyId() {
        return notifyId;
    }

    public void setNotifyId(int notifyId) {
        this.notifyId = notifyId;
    }

    public String getMessageId() {
        return messageId;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public String getTopic() {
        return topic;
    }

    public void setTopic(String topic) {
        this.topic = topic;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(pushType);
        dest.writeInt(notifyId);
        dest.writeString(messageId);
        dest.writeString(content);
        dest.writeString(alias);
        dest.writeString(topic);
    }

    @Override
    public String toString() {
        return "ZZPushMessage{pushType=" + pushType + ", notifyId=" + notifyId + ", messageId=" + messageId
                + ", content=" + content + ", alias=" + alias + ", topic=" + topic + "}";
    }
}
