/*
 * Carries publish guide information for a job between Android components: from reads it out of a
 * JSON object, and the Parcelable methods write it out and rebuild it. writeToParcel and the
 * Parcel constructor handle the same twelve fields in the same order, ten strings and two ints.
 * That matching order is what lets CREATOR restore an equal object.
 */
package com.dortefen.bangjob.job.model.vo;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

public class PubInfoVo implements Parcelable {
    public static final String KEY = "PubInfoVo";
    public String jobId;
    public String title;
    public String msg;
    public int type;
    public int bsType;
    public String bsUrl;
    public String bsPageTitle;
    public String confirmBtn;
    public String guideStr;
    public String eduShowKey;
    public String eduClickKey;
    public String serviceTel;

    /**
     * obj must not be null. Several fields are read under differently named JSON keys, such as
     * Jobid for jobId and guidecode for type. Every string read passes an explicit empty fallback
     * except serviceTel, which relies on the library's default.
     */
    public static PubInfoVo from(JSONObject obj) {
        PubInfoVo vo = new PubInfoVo();
        vo.jobId = obj.optString("Jobid", "");
        vo.title = obj.optString("guidetitle", "");
        vo.msg = obj.optString("guidemsg", "");
        vo.type = obj.optInt("guidecode");
        vo.bsType = obj.optInt("bsType");
        vo.bsUrl = obj.optString("bsUrl", "");
        vo.bsPageTitle = obj.optString("bsPageTitle", "");
        vo.confirmBtn = obj.optString("confirmBtn", "");
        vo.guideStr = obj.optString("publishText", "");
        vo.eduShowKey = obj.optString("edushowkey", "");
        vo.eduClickKey = obj.optString("educlickkey", "");
        vo.serviceTel = obj.optString("kfphone");
        return vo;
    }

    public PubInfoVo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Any field added here must also be read at the same position in the Parcel constructor,
     * because Parcel values are read back strictly by order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.jobId);
        dest.writeString(this.title);
        dest.writeString(this.msg);
        dest.writeInt(this.type);
        dest.writeInt(this.bsType);
        dest.writeString(this.bsUrl);
        dest.writeString(this.bsPageTitle);
        dest.writeString(this.confirmBtn);
        dest.writeString(this.guideStr);
        dest.writeString(this.eduShowKey);
        dest.writeString(this.eduClickKey);
        dest.writeString(this.serviceTel);
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; swapping two reads would shift
     * every later value.
     */
    protected PubInfoVo(Parcel in) {
        this.jobId = in.readString();
        this.title = in.readString();
        this.msg = in.readString();
        this.type = in.readInt();
        this.bsType = in.readInt();
        this.bsUrl = in.readString();
        this.bsPageTitle = in.readString();
        this.confirmBtn = in.readString();
        this.guideStr = in.readString();
        this.eduShowKey = in.readString();
        this.eduClickKey = in.readString();
        this.serviceTel = in.readString();
    }

    /**
     * Parcelable requires this so the framework can recreate instances. newArray only allocates
     * the array and leaves every slot null.
     */
    public static final Parcelable.Creator<PubInfoVo> CREATOR = new Parcelable.Creator<PubInfoVo>() {
        @Override
        public PubInfoVo createFromParcel(Parcel source) {
            return new PubInfoVo(source);
        }

        @Override
        public PubInfoVo[] newArray(int size) {
            return new PubInfoVo[size];
        }
    };
}
