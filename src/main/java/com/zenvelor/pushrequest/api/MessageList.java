/*
 * Android Parcelable reply that carries a code, a channel id, the interval before the next push
 * and a list of WLMessage items. Instances are created either by the constructor or by CREATOR
 * from a Parcel, and writeToParcel and the Parcel constructor must handle the fields in the same
 * order.
 */
package com.zenvelor.pushrequest.api;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class MessageList implements Parcelable{
    int code;
    String channelID;
    int nextPushInterval;
    /**
     * Public, and reassigned by the constructor and the setter, so it holds whatever list the
     * caller passed, null included.
     */
    public ArrayList<WLMessage> WLMessageList = new ArrayList<>();

    public MessageList(int code, String channelID, ArrayList<WLMessage> wlMessageList, int nextPushInterval) {
        this.code = code;
        this.channelID = channelID;
        WLMessageList = wlMessageList;
        this.nextPushInterval = nextPushInterval;
    }

    public String getChannelID() {
        return channelID;
    }

    public int getNextPushInterval() {
        return nextPushInterval;
    }

    public ArrayList<WLMessage> getWLMessageList() {
        return WLMessageList;
    }

    public void setChannelID(String channelID) {
        this.channelID = channelID;
    }

    public void setNextPushInterval(int nextPushInterval) {
        this.nextPushInterval = nextPushInterval;
    }

    public void setWLMessageList(ArrayList<WLMessage> wlMessageList) {
        WLMessageList = wlMessageList;
    }

    @Override
    public String toString() {
        // With a null list the result is an empty string, not just the code.
        if (WLMessageList!=null) {
            return "code:"+ code +",WLMessageList:"+WLMessageList.size();
        }
        return "";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order code, channelID, nextPushInterval, list must match the reads in
        // MessageList(Parcel); a mismatch shifts every later read.
        dest.writeInt(code);
        dest.writeString(channelID);
        dest.writeInt(nextPushInterval);
        dest.writeList(WLMessageList);
    }

    protected MessageList(Parcel in) {
        code = in.readInt();
        channelID = in.readString();
        nextPushInterval = in.readInt();
        // readList appends into the list made by the field initializer, which runs before this
        // body, so the target list is never null here.
        in.readList(WLMessageList, WLMessage.class.getClassLoader());
    }

    /**
     * Android looks up this static field by name to rebuild a MessageList from a Parcel.
     */
    public static final Creator<MessageList> CREATOR = new Creator<MessageList>() {
        @Override
        public MessageList createFromParcel(Parcel in) {
            return new MessageList(in);
        }

        @Override
        public MessageList[] newArray(int size) {
            return new MessageList[size];
        }
    };
}
