/*
 * Holds a set of boolean flags, several strings and an mvip int. The flags are essence, top, cpc
 * and advt with their can* counterparts, two cap flags and priority push. One object can be passed
 * between Android components as a Parcelable or stored with Java serialization. The Parcel
 * constructor and writeToParcel together form one wire format, with each boolean carried as an int
 * of 1 or 0.
 */
package com.dortefen.bangjob.business.model.vo;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class BusinessProductDelegateVo implements Parcelable,Serializable {
    private int mvip;
    /**
     * Objects made with the no-argument constructor start with false and an empty string here. The
     * Parcel constructor replaces both with whatever was written, and the string can come back
     * null.
     */
    private boolean canEssence = false;
    private String essenceBtnStr = "";
    private boolean top;
    private boolean cpc;
    private boolean advt;
    private boolean canTop;
    private boolean isCap;
    private boolean isShowCap;
    private boolean canCpc;
    private boolean canAdvt;
    private String url;
    private String sourceId;
    private String postId;
    private String promotionStatus;
    private boolean isPriorityPush;
    /**
     * JobID and isShowHui are not part of the parcel format below, so an object rebuilt from a
     * Parcel has null and 0 here. Java serialization does carry them.
     */
    private String JobID;
    private int isShowHui;

    public BusinessProductDelegateVo() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them. A Parcel has no field
     * names, so adding, removing or moving a field on only one side shifts every later read. Each
     * boolean is decoded as value == 1: a written true (1) comes back true, and any other int
     * comes back false.
     */
    public BusinessProductDelegateVo(Parcel in) {
        canEssence = in.readInt() == 1;
        essenceBtnStr = in.readString();
        top = in.readInt() == 1;
        cpc = in.readInt() == 1;
        advt = in.readInt() == 1;
        canTop = in.readInt() == 1;
        isCap = in.readInt() == 1;
        isShowCap = in.readInt() == 1;
        canCpc = in.readInt() == 1;
        canAdvt = in.readInt() == 1;
        url = in.readString();
        sourceId = in.readString();
        postId = in.readString();
        promotionStatus = in.readString();
        isPriorityPush = in.readInt() == 1;
        mvip = in.readInt();
    }

    public String getJobID() {
        return JobID;
    }

    public void setJobID(String jobID) {
        JobID = jobID;
    }

    /**
     * Returns the int as stored, despite the is- prefix; no conversion to boolean happens here.
     */
    public int isShowHui() {
        return isShowHui;
    }

    public void setShowHui(int showHui) {
        isShowHui = showHui;
    }

    public int getMvip() {
        return mvip;
    }

    public void setMvip(int mvip) {
        this.mvip = mvip;
    }

    public boolean isCanEssence() {
        return canEssence;
    }

    public void setCanEssence(boolean essence) {
        canEssence = essence;
    }

    public boolean isPriorityPush() {
        return isPriorityPush;
    }

    public void setPriorityPush(boolean priorityPush) {
        isPriorityPush = priorityPush;
    }

    public String getEssenceBtnStr() {
        return essenceBtnStr;
    }

    public void setEssenceBtnStr(String essenceBtnStr) {
        this.essenceBtnStr = essenceBtnStr;
    }

    public boolean isTop() {
        return top;
    }

    public void setTop(boolean top) {
        this.top = top;
    }

    public boolean isCpc() {
        return cpc;
    }

    public void setCpc(boolean cpc) {
        this.cpc = cpc;
    }

    public boolean isAdvt() {
        return advt;
    }

    public void setAdvt(boolean advt) {
        this.advt = advt;
    }

    public boolean isCanTop() {
        return canTop;
    }

    public void setCanTop(boolean canTop) {
        this.canTop = canTop;
    }

    public boolean isIsCap() {
        return isCap;
    }

    public void setIsCap(boolean cap) {
        isCap = cap;
    }

    public boolean isIsShowCap() {
        return isShowCap;
    }

    public void setIsShowCap(boolean showCap) {
        isShowCap = showCap;
    }

    public boolean isCanCpc() {
        return canCpc;
    }

    public void setCanCpc(boolean canCpc) {
        this.canCpc = canCpc;
    }

    public boolean isCanAdvt() {
        return canAdvt;
    }

    public void setCanAdvt(boolean canAdvt) {
        this.canAdvt = canAdvt;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getSourceId() {
        return sourceId;
    }

    public void setSourceId(String sourceId) {
        this.sourceId = sourceId;
    }

    public String getPostId() {
        return postId;
    }

    public void setPostId(String postId) {
        this.postId = postId;
    }

    public String getPromotionStatus() {
        return promotionStatus;
    }

    public void setPromotionStatus(String promotionStatus) {
        this.promotionStatus = promotionStatus;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no special content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here defines the parcel layout: canEssence, essenceBtnStr, the eight flags
        // from top to canAdvt, four strings, isPriorityPush, then mvip. For example, top = true is
        // written as 1 in the third slot.
        dest.writeInt(canEssence ? 1 : 0);
        dest.writeString(essenceBtnStr);
        dest.writeInt(top ? 1 : 0);
        dest.writeInt(cpc ? 1 : 0);
        dest.writeInt(advt ? 1 : 0);
        dest.writeInt(canTop ? 1 : 0);
        dest.writeInt(isCap ? 1 : 0);
        dest.writeInt(isShowCap ? 1 : 0);
        dest.writeInt(canCpc ? 1 : 0);
        dest.writeInt(canAdvt ? 1 : 0);
        dest.writeString(url);
        dest.writeString(sourceId);
        dest.writeString(postId);
        dest.writeString(promotionStatus);
        dest.writeInt(isPriorityPush ? 1 : 0);
        dest.writeInt(mvip);
    }

    /**
     * Required by the Parcelable contract; Android looks up this static field by name to rebuild
     * single objects and arrays when unparcelling.
     */
    public static final Creator<BusinessProductDelegateVo> CREATOR = new Creator<BusinessProductDelegateVo>() {
        @Override
        public BusinessProductDelegateVo createFromParcel(Parcel in) {
            return new BusinessProductDelegateVo(in);
        }

        @Override
        public BusinessProductDelegateVo[] newArray(int size) {
            // Returns an array of nulls, which the framework then fills element by element.
            return new BusinessProductDelegateVo[size];
        }
    };

    @Override
    public String toString() {
        // Lists only the parcelled flags and strings, without mvip, JobID or isShowHui.
        return "BusinessProductDelegateVo{" +
                "canEssence=" + canEssence +
                ", essenceBtnStr='" + essenceBtnStr + '\'' +
                ", top=" + top +
                ", cpc=" + cpc +
                ", advt=" + advt +
                ", canTop=" + canTop +
                ", isCap=" + isCap +
                ", isShowCap=" + isShowCap +
                ", canCpc=" + canCpc +
                ", canAdvt=" + canAdvt +
                ", url='" + url + '\'' +
                ", sourceId='" + sourceId + '\'' +
                ", postId='" + postId + '\'' +
                ", promotionStatus='" + promotionStatus + '\'' +
                ", isPriorityPush=" + isPriorityPush +
                '}';
    }
}
