package com.dortefen.client.module.job.publish.vo;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 单选列表的一项：id 与显示名称
 */
public class JobNormalSelectVo implements Parcelable {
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

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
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

    public static final Creator<JobNormalSelectVo> CREATOR = new Creator<JobNormalSelectVo>() {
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
