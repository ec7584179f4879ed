package com.dortefen.jobb.information.vo.protoconfig;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 公司 LOGO：url 为相对路径（本地裁剪后为文件路径），domain 为下载域名
 */
public class CompanyLogoVo implements Parcelable {
    private String url;
    private String domain;

    public CompanyLogoVo() {
    }

    protected CompanyLogoVo(Parcel in) {
        url = in.readString();
        domain = in.readString();
    }

    public static final Creator<CompanyLogoVo> CREATOR = new Creator<CompanyLogoVo>() {
        @Override
        public CompanyLogoVo createFromParcel(Parcel in) {
            return new CompanyLogoVo(in);
        }

        @Override
        public CompanyLogoVo[] newArray(int size) {
            return new CompanyLogoVo[size];
        }
    };

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getDomain() {
        return domain;
    }

    public void setDomain(String domain) {
        this.domain = domain;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(url);
        dest.writeString(domain);
    }
}
