package com.dortefen.zhuanzhuan.push.core;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 推送命令（设置别名、订阅话题等）的执行结果；resultCode 为 0 表示成功
 */
public class ZZPushEvent implements Parcelable {
    private final int pushType;
    private int command = -1;
    private long resultCode = -1;
    private String reason;
    private String alias;
    private String topic;
    private String userAccount;

    public ZZPushEvent(int pushType) {
        this.pushType = pushType;
    }

    protected ZZPushEvent(Parcel in) {
        pushType = in.readInt();
        command = in.readInt();
        resultCode = in.readLong();
        reason = in.readString();
        alias = in.readString();
        topic = in.readString();
        userAccount = in.readString();
    }

    public static final Creator<ZZPushEvent> CREATOR = new Creator<ZZPushEvent>() {
        @Override
        public ZZPushEvent createFromParcel(Parcel in) {
            return new ZZPushEvent(in);
        }

        @Override
        public ZZPushEvent[] newArray(int size) {
            return new ZZPushEvent[size];
        }
    };

    public int getPushType() {
        return pushType;
    }

    public int getCommand() {
        return command;
    }

    public void setCommand(int command) {
        this.command = command;
    }

    public long getResultCode() {
        return resultCode;
    }

    public void setResultCode(long resultCode) {
        this.resultCode = resultCode;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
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

    public String getUserAccount() {
        return userAccount;
    }

    public void setUserAccount(String userAccount) {
        this.userAccount = userAccount;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(pushType);
        dest.writeInt(command);
        dest.writeLong(resultCode);
        dest.writeString(reason);
        dest.writeString(alias);
        dest.writeString(topic);
        dest.writeString(userAccount);
    }

    @Override
    public String toString() {
        return "ZZPushEvent{pushType=" + pushType + ", command=" + command + ", resultCode=" + resultCode
                + ", reason=" + reason + ", alias=" + alias + ", topic=" + topic + ", userAccount=" + userAccount + "}";
    }
}
