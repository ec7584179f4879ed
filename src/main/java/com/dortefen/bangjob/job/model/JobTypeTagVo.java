/*
 * Carries a list of JobTypeTagItemVo tags together with the front category id they were returned
 * for, and can be passed between Android components as a Parcelable.
 */
package com.dortefen.bangjob.job.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.dortefen.client.framework.protoconfig.module.jobpublish.vo.JobTypeTagItemVo;

import java.util.ArrayList;
import java.util.List;

/**
 * @description 标签实体
 */
public class JobTypeTagVo implements Parcelable {

    private List<JobTypeTagItemVo> labelinfos;
    private int cid;//哪个前台类目ID的返回值

    public JobTypeTagVo() {
        labelinfos = new ArrayList<>();
    }

    public List<JobTypeTagItemVo> getLabelinfo() {
        return labelinfos;
    }

    /**
     * Replaces the list reference itself, so a null argument leaves labelinfos null despite the
     * constructor's empty default.
     */
    public void setLabelinfo(List<JobTypeTagItemVo> labelinfo) {
        this.labelinfos = labelinfo;
    }

    public int getCid() {
        return cid;
    }

    public void setCid(int cid) {
        this.cid = cid;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The list is written before cid; the Parcel constructor must read in this same order, or
        // cid is read from the wrong position.
        dest.writeList(labelinfos);
        dest.writeInt(this.cid);
    }

    protected JobTypeTagVo(Parcel in) {
        this.labelinfos = new ArrayList<>();
        // The item class's loader lets readList recreate each JobTypeTagItemVo element.
        in.readList(this.labelinfos, JobTypeTagItemVo.class.getClassLoader());
        this.cid = in.readInt();
    }

    public static final Parcelable.Creator<JobTypeTagVo> CREATOR = new Parcelable.Creator<JobTypeTagVo>() {
        @Override
        public JobTypeTagVo createFromParcel(Parcel source) { return new JobTypeTagVo(source);
        }

        @Override
        public JobTypeTagVo[] newArray(int size) {
            return new JobTypeTagVo[size];
        }
    };
}
