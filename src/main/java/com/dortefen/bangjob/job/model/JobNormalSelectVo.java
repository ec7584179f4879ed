package com.dortefen.bangjob.job.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class JobNormalSelectVo implements Serializable, Parcelable {
    private String id;
    private String name;

    public JobNormalSelectVo() {
    }

    protected JobNormalSelectVo(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.name);
    }

    public static final Parcelable.Creator<JobNormalSelectVo> CREATOR = new Parcelable.Creator<JobNormalSelectVo>() {
        @Override
        public JobNormalSelectVo createFromParcel(Parcel source) {
            return new JobNormalSelectVo(source);
        }

        @Override
        public JobNormalSelectVo[] newArray(int size) {
            return new JobNormalSelectVo[size];
        }
    };
}
