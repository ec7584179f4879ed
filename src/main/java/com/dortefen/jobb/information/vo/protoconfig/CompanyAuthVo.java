/*
 * Holds one authentication entry as four strings and makes it Parcelable, so that CompanyInfoVo
 * can carry a list of entries through a Parcel.
 */
package com.dortefen.jobb.information.vo.protoconfig;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 企业认证item
 */
public class CompanyAuthVo implements Parcelable {

    private String authtype;
    private String authName;
    /**
     * This status is kept as a String, unlike the int status in CompanyInfoVo, so any check
     * against it has to be a string comparison.
     */
    private String authStatus;
    private String authDesc;

    public String getAuthtype() {
        return authtype;
    }

    public void setAuthtype(String authtype) {
        this.authtype = authtype;
    }

    public String getAuthName() {
        return authName;
    }

    public void setAuthName(String authName) {
        this.authName = authName;
    }

    public String getAuthStatus() {
        return authStatus;
    }

    public void setAuthStatus(String authStatus) {
        this.authStatus = authStatus;
    }

    public String getAuthDesc() {
        return authDesc;
    }

    public void setAuthDesc(String authDesc) {
        this.authDesc = authDesc;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The four strings are written in declaration order and read back in that same order by
        // the protected constructor; if either side changes alone, every value shifts into the
        // wrong field.
        dest.writeString(authtype);
        dest.writeString(authName);
        dest.writeString(authStatus);
        dest.writeString(authDesc);
    }

    public CompanyAuthVo() {
    }

    protected CompanyAuthVo(Parcel in) {
        authtype = in.readString();
        authName = in.readString();
        authStatus = in.readString();
        authDesc = in.readString();
    }

    /**
     * CompanyInfoVo passes this CREATOR to createTypedArrayList, which uses it to rebuild each
     * entry of its auth list.
     */
    public static final Parcelable.Creator<CompanyAuthVo> CREATOR = new Parcelable.Creator<CompanyAuthVo>() {
        @Override
        public CompanyAuthVo createFromParcel(Parcel source) {
            return new CompanyAuthVo(source);
        }

        @Override
        public CompanyAuthVo[] newArray(int size) {
            return new CompanyAuthVo[size];
        }
    };
}
