package com.dortefen.bangjob.job.videointerview.vo;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.Serializable;

/**
 * A candidate picked for a multi-person interview. Equal by uid, so one person counts once
 * whichever tab picked them; toString is the JSON the invite and new-room requests send.
 */
public class JobMemberVo implements Serializable, Parcelable {
    public String uid;
    public String source;
    public String avatar;
    public String fontKey;
    public String name;
    public String other;
    public String position;
    public boolean noShowClose;

    public JobMemberVo() {
    }

    protected JobMemberVo(Parcel in) {
        uid = in.readString();
        source = in.readString();
        avatar = in.readString();
        fontKey = in.readString();
        name = in.readString();
        other = in.readString();
        position = in.readString();
        noShowClose = in.readByte() != 0;
    }

    public static final Creator<JobMemberVo> CREATOR = new Creator<JobMemberVo>() {
        @Override
        public JobMemberVo createFromParcel(Parcel in) {
            return new JobMemberVo(in);
        }

        @Override
        public JobMemberVo[] newArray(int size) {
            return new JobMemberVo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(uid);
        dest.writeString(source);
        dest.writeString(avatar);
        dest.writeString(fontKey);
        dest.writeString(name);
        dest.writeString(other);
        dest.writeString(position);
        dest.writeByte((byte) (noShowClose ? 1 : 0));
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        return o instanceof JobMemberVo && uid != null && uid.equals(((JobMemberVo) o).uid);
    }

    @Override
    public int hashCode() {
        return uid == null ? 0 : uid.hashCode();
    }

    @Override
    public String toString() {
        try {
            return new JSONObject().put("uid", uid).put("source", source).put("name", name).toString();
        } catch (JSONException e) {
            return "{}";
        }
    }
}
