/*
 * Android Parcelable snapshot of a room: user counts, the start time as a string, status strings
 * and codes, the users who joined and left, and the interval before the next push. Four public
 * constructors each fill a different subset of fields. Fields a constructor skips stay at 0 or
 * null, except the two lists, which keep the empty ArrayLists from their initializers.
 * writeToParcel and RoomInfo(Parcel) must list fields in the same order. message, channel_id,
 * prize_state and info_change are not written, so after a Parcel round trip they come back as 0 or
 * null.
 */
package com.zenvelor.pushrequest.api;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class RoomInfo implements Parcelable {
    private int onlineUser;
    private int totalUser;
    private int aonlineUser;
    private int atotalUser;
    private int ftotalUser;
    /**
     * Package-private, unlike the other fields, so code in this package can read it directly.
     */
    int nextPushInterval;
    private String beginTimeInMS;
    /**
     * Both lists start empty. The constructors that take lists replace them with the caller's
     * lists, null included. RoomInfo(Parcel) instead fills these initial lists in place.
     */
    private ArrayList<UserInfo> joinUserList = new ArrayList<>();
    private ArrayList<UserInfo> exitUserList = new ArrayList<>();
    private String status;
    private int stream_status;
    private int prize_state;
    private int info_change;
    private String message;
    private String channel_id;
    private int code;

    /**
     * Sets eight fields. stream_status, prize_state, info_change, aonlineUser, atotalUser,
     * ftotalUser, message and channel_id stay at 0 or null.
     */
    public RoomInfo(int code, String beginTimeInMS, int nextPushInterval, int onlineUser, String status, int totalUser, ArrayList<UserInfo> joinUserList, ArrayList<UserInfo> exitUserList) {
        this.code = code;
        this.beginTimeInMS = beginTimeInMS;
        this.nextPushInterval = nextPushInterval;
        this.onlineUser = onlineUser;
        this.status = status;
        this.totalUser = totalUser;
        this.joinUserList = joinUserList;
        this.exitUserList = exitUserList;
    }

    public int getAonlineUser() {
        return aonlineUser;
    }

    public int getAtotalUser() {
        return atotalUser;
    }

    public String getBeginTimeInMS() {
        return beginTimeInMS;
    }

    public String getChannel_id() {
        return channel_id;
    }

    public int getCode() {
        return code;
    }

    public ArrayList<UserInfo> getExitUserList() {
        return exitUserList;
    }

    public int getFtotalUser() {
        return ftotalUser;
    }

    public int getInfo_change() {
        return info_change;
    }

    public ArrayList<UserInfo> getJoinUserList() {
        return joinUserList;
    }

    public String getMessage() {
        return message;
    }

    public int getNextPushInterval() {
        return nextPushInterval;
    }

    public int getOnlineUser() {
        return onlineUser;
    }

    public int getPrize_state() {
        return prize_state;
    }

    public String getStatus() {
        return status;
    }

    /**
     * getStream_Status and getStream_status return the same field, so either name can be used.
     */
    public int getStream_Status() {
        return stream_status;
    }

    public int getStream_status() {
        return stream_status;
    }

    public int getTotalUser() {
        return totalUser;
    }

    public void setAonlineUser(int aonlineUser) {
        this.aonlineUser = aonlineUser;
    }

    public void setAtotalUser(int atotalUser) {
        this.atotalUser = atotalUser;
    }

    public void setBeginTimeInMS(String beginTimeInMS) {
        this.beginTimeInMS = beginTimeInMS;
    }

    public void setChannel_id(String channel_id) {
        this.channel_id = channel_id;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setExitUserList(ArrayList<UserInfo> exitUserList) {
        this.exitUserList = exitUserList;
    }

    public void setFtotalUser(int ftotalUser) {
        this.ftotalUser = ftotalUser;
    }

    public void setInfo_change(int info_change) {
        this.info_change = info_change;
    }

    public void setJoinUserList(ArrayList<UserInfo> joinUserList) {
        this.joinUserList = joinUserList;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setNextPushInterval(int nextPushInterval) {
        this.nextPushInterval = nextPushInterval;
    }

    public void setOnlineUser(int onlineUser) {
        this.onlineUser = onlineUser;
    }

    public void setPrize_state(int prize_state) {
        this.prize_state = prize_state;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Writes the same field as setStream_status below.
     */
    public void setStream_Status(int stream_status) {
        this.stream_status = stream_status;
    }

    public void setStream_status(int stream_status) {
        this.stream_status = stream_status;
    }

    public void setTotalUser(int totalUser) {
        this.totalUser = totalUser;
    }

    @Override
    public String toString() {
        // Prints every field, including those writeToParcel leaves out. Each list prints through
        // its elements' toString.
        return "RoomInfo{" +
                "onlineUser=" + onlineUser +
                ", totalUser=" + totalUser +
                ", aonlineUser=" + aonlineUser +
                ", atotalUser=" + atotalUser +
                ", ftotalUser=" + ftotalUser +
                ", nextPushInterval=" + nextPushInterval +
                ", beginTimeInMS='" + beginTimeInMS + '\'' +
                ", joinUserList=" + joinUserList +
                ", exitUserList=" + exitUserList +
                ", status='" + status + '\'' +
                ", stream_status=" + stream_status +
                ", prize_state=" + prize_state +
                ", info_change=" + info_change +
                ", message='" + message + '\'' +
                ", channel_id='" + channel_id + '\'' +
                ", code=" + code +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes twelve fields in this fixed order. Any field added here must be read at the same
        // position in RoomInfo(Parcel), or every later read is shifted.
        dest.writeInt(onlineUser);
        dest.writeInt(totalUser);
        dest.writeInt(aonlineUser);
        dest.writeInt(atotalUser);
        dest.writeInt(ftotalUser);
        dest.writeInt(nextPushInterval);
        dest.writeString(beginTimeInMS);
        dest.writeList(joinUserList);
        dest.writeList(exitUserList);
        dest.writeString(status);
        dest.writeInt(stream_status);
        dest.writeInt(code);
    }

    /**
     * The eight-argument form plus stream_status, taken last. The parameter beginTImeInMS still
     * sets beginTimeInMS.
     */
    public RoomInfo(int code, String beginTImeInMS, int nextPushInterval, int onlineUser, String status, int totalUser, ArrayList<UserInfo> joinUserList, ArrayList<UserInfo> exitUserList, int stream_status) {
        this.code = code;
        this.beginTimeInMS = beginTImeInMS;
        this.nextPushInterval = nextPushInterval;
        this.onlineUser = onlineUser;
        this.status = status;
        this.totalUser = totalUser;
        this.joinUserList = joinUserList;
        this.exitUserList = exitUserList;
        this.stream_status = stream_status;
    }

    /**
     * Takes message, channel_id and prize_state but no lists and no nextPushInterval, so the lists
     * stay empty and the interval is 0. stream_status comes before totalUser here, as in the
     * thirteen-argument form but not the nine-argument one; swapping these two ints at a call site
     * would still compile.
     */
    public RoomInfo(String message, int code, String beginTimeInMS, int onlineUser, String status, int stream_status, int totalUser, String channel_id, int prize_state) {
        this.message = message;
        this.code = code;
        this.beginTimeInMS = beginTimeInMS;
        this.onlineUser = onlineUser;
        this.status = status;
        this.stream_status = stream_status;
        this.totalUser = totalUser;
        this.channel_id = channel_id;
        this.prize_state = prize_state;
    }

    /**
     * Fullest constructor: sets every field except message, channel_id and prize_state.
     */
    public RoomInfo(int code, String beginTImeInMS, int nextPushInterval, int onlineUser, String status, int stream_status, int totalUser, ArrayList<UserInfo> joinUserList, ArrayList<UserInfo> exitUserList, int info_change, int aonlineUser, int atotalUser, int ftotalUser) {
        this.code = code;
        this.beginTimeInMS = beginTImeInMS;
        this.nextPushInterval = nextPushInterval;
        this.onlineUser = onlineUser;
        this.status = status;
        this.stream_status = stream_status;
        this.totalUser = totalUser;
        this.joinUserList = joinUserList;
        this.exitUserList = exitUserList;
        this.info_change = info_change;
        this.aonlineUser = aonlineUser;
        this.atotalUser = atotalUser;
        this.ftotalUser = ftotalUser;
    }

    protected RoomInfo(Parcel in) {
        // read in the same order as writeToParcel
        onlineUser = in.readInt();
        totalUser = in.readInt();
        aonlineUser = in.readInt();
        atotalUser = in.readInt();
        ftotalUser = in.readInt();
        nextPushInterval = in.readInt();
        beginTimeInMS = in.readString();
        // readList appends into the lists that the field initializers have already created, so the
        // read never targets null.
        in.readList(joinUserList, UserInfo.class.getClassLoader());
        in.readList(exitUserList, UserInfo.class.getClassLoader());
        status = in.readString();
        stream_status = in.readInt();
        code = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this static field by name when rebuilding a RoomInfo. createFromParcel goes
     * through the protected Parcel constructor.
     */
    public static final Creator<RoomInfo> CREATOR = new Creator<RoomInfo>() {
        @Override
        public RoomInfo createFromParcel(Parcel in) {
            return new RoomInfo(in);
        }

        @Override
        public RoomInfo[] newArray(int size) {
            return new RoomInfo[size];
        }
    };
}
