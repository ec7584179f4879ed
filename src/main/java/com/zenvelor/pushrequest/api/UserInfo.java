package com.zenvelor.pushrequest.api;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A live-room user: business line, extra JSON, user id, name and source, plus the time the
 * server saw the user join.
 */
public class UserInfo implements Parcelable {
    public String biz;
    public String extra;
    public String id;
    public String name;
    public int source;
    public String joinTime;

    public UserInfo(String biz, String extra, String id, String name, int source) {
        this.biz = biz;
        this.extra = extra;
        this.id = id;
        this.name = name;
        this.source = source;
    }

    protected UserInfo(Parcel in) {
        biz = in.readString();
        extra = in.readString();
        id = in.readString();
        name = in.readString();
        source = in.readInt();
        joinTime = in.readString();
    }

    public String getId() {
        return id;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(biz);
        dest.writeString(extra);
        dest.writeString(id);
        dest.writeString(name);
        dest.writeInt(source);
        dest.writeString(joinTime);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        return "UserInfo{biz='" + biz + "', extra='" + extra + "', id='" + id + "', name='" + name
                + "', source=" + source + ", joinTime='" + joinTime + "'}";
    }

    public static final Creator<UserInfo> CREATOR = new Creator<UserInfo>() {
        @Override
        public UserInfo createFromParcel(Parcel in) {
            return new UserInfo(in);
        }

        @Override
        public UserInfo[] newArray(int size) {
            return new UserInfo[size];
        }
    };
}
