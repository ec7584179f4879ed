package com.dortefen.client.framework.protoconfig.module.jobpublish.vo;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.io.Serializable;

/**
 * One description tag of a job category: id, name and the text it adds to the description.
 */
public class JobTypeTagItemVo implements Parcelable, Serializable {

    private String lid;
    private String lname;
    private String ldesc;

    public JobTypeTagItemVo() {
    }

    protected JobTypeTagItemVo(Parcel in) {
        lid = in.readString();
        lname = in.readString();
        ldesc = in.readString();
    }

    public String getLid() {
        return lid;
    }

    /**
     * The id as a number, 0 when it is missing or not numeric.
     */
    public int getLidInt() {
        if (TextUtils.isEmpty(lid)) {
            return 0;
        }
        try {
            return Integer.parseInt(lid.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public void setLid(String lid) {
        this.lid = lid;
    }

    public String getLname() {
        return lname;
    }

    public void setLname(String lname) {
        this.lname = lname;
    }

    public String getLdesc() {
        return ldesc;
    }

    public void setLdesc(String ldesc) {
        this.ldesc = ldesc;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(lid);
        dest.writeString(lname);
        dest.writeString(ldesc);
    }

    public static final Creator<JobTypeTagItemVo> CREATOR = new Creator<JobTypeTagItemVo>() {
        @Override
        public JobTypeTagItemVo createFromParcel(Parcel in) {
            return new JobTypeTagItemVo(in);
        }

        @Override
        public JobTypeTagItemVo[] newArray(int size) {
            return new JobTypeTagItemVo[size];
        }
    };
}
