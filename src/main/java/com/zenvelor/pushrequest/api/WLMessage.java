package com.zenvelor.pushrequest.api;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A live-room message: its type (1-4 comments, 3000x room events), id, content and the two users.
 */
public class WLMessage implements Parcelable {
    public int messageType;
    public String messageId;
    public String messageContent;
    public UserInfo sender;
    public UserInfo receiver;
    public String sendTime;

    public WLMessage(int messageType, String messageId, String messageContent, UserInfo sender, UserInfo receiver) {
        this.messageType = messageType;
        this.messageId = messageId;
        this.messageContent = messageContent;
        this.sender = sender;
        this.receiver = receiver;
    }

    protected WLMessage(Parcel in) {
        messageType = in.readInt();
        messageId = in.readString();
        messageContent = in.readString();
        sender = in.readParcelable(UserInfo.class.getClassLoader());
        receiver = in.readParcelable(UserInfo.class.getClassLoader());
        sendTime = in.readString();
    }

    public int getMessageType() {
        return messageType;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(messageType);
        dest.writeString(messageId);
        dest.writeString(messageContent);
        dest.writeParcelable(sender, flags);
        dest.writeParcelable(receiver, flags);
        dest.writeString(sendTime);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        return "WLMessage{messageType=" + messageType + ", messageId='" + messageId + "', messageContent='"
                + messageContent + "', sender=" + sender + ", receiver=" + receiver + ", sendTime='" + sendTime + "'}";
    }

    public static final Creator<WLMessage> CREATOR = new Creator<WLMessage>() {
        @Override
        public WLMessage createFromParcel(Parcel in) {
            return new WLMessage(in);
        }

        @Override
        public WLMessage[] newArray(int size) {
            return new WLMessage[size];
        }
    };
}
