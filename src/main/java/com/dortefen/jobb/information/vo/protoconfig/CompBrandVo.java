/*
 * Carries a brand status code and two message strings between Android components as a Parcelable,
 * with plain accessors for the code that builds or reads it.
 */
package com.dortefen.jobb.information.vo.protoconfig;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * @description 商家品牌信息
 **/
public class CompBrandVo implements Parcelable {
    private int brandstatus ;
    private String brandtoastmsg ;
    private String brandmsg;

    public CompBrandVo() {
    }

    /**
     * Reads the int first and then the two strings, mirroring writeToParcel; this shared order is
     * the only link between written and read values.
     */
    protected CompBrandVo(Parcel in) {
        brandstatus = in.readInt();
        brandtoastmsg = in.readString();
        brandmsg = in.readString();
    }

    public static final Creator<CompBrandVo> CREATOR = new Creator<CompBrandVo>() {
        @Override
        public CompBrandVo createFromParcel(Parcel in) {
            return new CompBrandVo(in);
        }

        @Override
        public CompBrandVo[] newArray(int size) {
            return new CompBrandVo[size];
        }
    };

    public int getBrandstatus() {
        return brandstatus;
    }

    public void setBrandstatus(int brandstatus) {
        this.brandstatus = brandstatus;
    }

    public String getBrandtoastmsg() {
        return brandtoastmsg;
    }

    public void setBrandtoastmsg(String brandtoastmsg) {
        this.brandtoastmsg = brandtoastmsg;
    }

    /**
     * getBrandMsg and setBrandMsg use a capital M but read and write the brandmsg field.
     */
    public String getBrandMsg() {
        return brandmsg;
    }

    public void setBrandMsg(String brandMsg) {
        this.brandmsg = brandMsg;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(brandstatus);
        dest.writeString(brandtoastmsg);
        dest.writeString(brandmsg);
    }
}
