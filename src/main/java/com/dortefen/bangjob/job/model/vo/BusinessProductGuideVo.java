/*
 * Parcelable holder for a guide page's preferences key, clicked flag and background image resource
 * id. The setters return this so values can be chained. writeToParcel and the Parcel constructor
 * must handle the three fields in the same order, string, byte, int, or reading back would
 * misalign.
 */
package com.dortefen.bangjob.job.model.vo;

import android.os.Parcel;
import android.os.Parcelable;

public class BusinessProductGuideVo implements Parcelable {
    /**
     * 获取对应的页面的sp的key
     */
    private String spKey;
    /**
     * 新人指引是否已点击
     */
    private boolean clickFlag;

    /**
     * 新人指引页的背景图片，一个指引页对应器整个的指引图片
     */
    private int guideResID;

    public String getSpKey() {
        return spKey;
    }

    public BusinessProductGuideVo setSpKey(String spKey) {
        this.spKey = spKey;
        return this;
    }

    public boolean isClickFlag() {
        return clickFlag;
    }

    public BusinessProductGuideVo setClickFlag(boolean clickFlag) {
        this.clickFlag = clickFlag;
        return this;
    }

    public int getGuideResID() {
        return guideResID;
    }

    public BusinessProductGuideVo setGuideResID(int guideResID) {
        this.guideResID = guideResID;
        return this;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.spKey);
        // The boolean travels as one byte, 1 for true and 0 for false; the Parcel constructor
        // treats any nonzero byte as true.
        dest.writeByte(this.clickFlag ? (byte) 1 : (byte) 0);
        dest.writeInt(this.guideResID);
    }


    /**
     * Android uses CREATOR to rebuild instances from a Parcel through the protected constructor.
     */
    public static final Parcelable.Creator<BusinessProductGuideVo> CREATOR = new Parcelable.Creator<BusinessProductGuideVo>() {
        @Override
        public BusinessProductGuideVo createFromParcel(Parcel source) {
            return new BusinessProductGuideVo(source);
        }

        @Override
        public BusinessProductGuideVo[] newArray(int size) {
            return new BusinessProductGuideVo[size];
        }
    };

    public BusinessProductGuideVo() {
    }

    protected BusinessProductGuideVo(Parcel in) {
        this.spKey = in.readString();
        this.clickFlag = in.readByte() != 0;
        this.guideResID = in.readInt();
    }
}
