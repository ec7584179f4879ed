/*
 * Groups a title with a list of CompImgItemVo images and a flag for showing tags, and parcels all
 * three. On a new object the list starts empty and isShowTag starts true, so a caller that sets
 * nothing still gets a non-null list with tags shown.
 */
package com.dortefen.jobb.information.vo.protoconfig;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class CompanyImgVo implements Parcelable {
    private String title;

    private List<CompImgItemVo> companyUrls = new ArrayList<>();

    private boolean isShowTag = true;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<CompImgItemVo> getCompanyUrls() {
        return companyUrls;
    }

    public void setCompanyUrls(List<CompImgItemVo> companyUrls) {
        this.companyUrls = companyUrls;
    }

    public boolean isShowTag() {
        return isShowTag;
    }

    public void setShowTag(boolean showTag) {
        isShowTag = showTag;
    }

    public CompanyImgVo() {
    }

    protected CompanyImgVo(Parcel in) {
        title = in.readString();
        // readList appends into the list it is given, so a fresh ArrayList is made before reading.
        // The class loader lets the Parcel find CompImgItemVo when it rebuilds each element.
        companyUrls = new ArrayList<>();
        in.readList(companyUrls, CompImgItemVo.class.getClassLoader());
        // The boolean travels as a single byte, 1 for true and 0 for false, and any nonzero byte
        // reads back as true.
        isShowTag = in.readByte() != 0;
    }

    public static final Creator<CompanyImgVo> CREATOR = new Creator<CompanyImgVo>() {
        @Override
        public CompanyImgVo createFromParcel(Parcel in) {
            return new CompanyImgVo(in);
        }

        @Override
        public CompanyImgVo[] newArray(int size) {
            return new CompanyImgVo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeList(companyUrls);
        dest.writeByte((byte) (isShowTag ? 1 : 0));
    }
}
