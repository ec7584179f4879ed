/*
 * Describes one image by a domain, a url part and a label, and fits the BaseTagPicVo contract by
 * overriding getUrl and getTag. getUrl joins domain and url into the full address, getUrlStr
 * returns the url part alone, and getTag exposes the label name.
 */
package com.dortefen.jobb.information.vo.protoconfig;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * @description   企业图片
 **/
public class CompImgItemVo extends BaseTagPicVo implements Parcelable{

    private String domain;

    private String url ;
    private String labelId ;
    private String labelName ;

    public String getDomain() {
        return domain;
    }

    public void setDomain(String domain) {
        this.domain = domain;
    }

    @Override
    public String getUrl() {
        // This is plain concatenation with no separator added, so domain "d/" and url "a.jpg" give
        // "d/a.jpg", while domain "d" and url "a.jpg" give "da.jpg".
        return domain+url;
    }

    public String getUrlStr() {
        return url;
    }

    @Override
    public String getTag() {
        return labelName;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getLabelId() {
        return labelId;
    }

    public void setLabelId(String labelId) {
        this.labelId = labelId;
    }

    public void setLabelName(String labelName) {
        this.labelName = labelName;
    }

    public String getLabelName() {
        return labelName;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes url, labelId, labelName and domain in that order, and the Parcel constructor
        // reads them in the same order, so domain comes last on both sides.
        dest.writeString(url);
        dest.writeString(labelId);
        dest.writeString(labelName);
        dest.writeString(domain);
    }

    public CompImgItemVo() {
    }

    protected CompImgItemVo(Parcel in) {
        url = in.readString();
        labelId = in.readString();
        labelName = in.readString();
        domain = in.readString();
    }

    public static final Parcelable.Creator<CompImgItemVo> CREATOR = new Parcelable.Creator<CompImgItemVo>() {
        @Override
        public CompImgItemVo createFromParcel(Parcel source) {
            return new CompImgItemVo(source);
        }

        @Override
        public CompImgItemVo[] newArray(int size) {
            return new CompImgItemVo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
