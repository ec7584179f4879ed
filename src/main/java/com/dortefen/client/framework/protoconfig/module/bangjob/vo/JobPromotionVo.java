/*
 * Carries a promotion action: a type code together with a business URL, source, job id, title,
 * algorithm type, page source, target URL, request action code and open style. It is passed
 * between Android components as a Parcelable. Each constructor fills only the fields one kind of
 * action uses and leaves the rest at their defaults: type -100, reqActCode -1, openType 100, and
 * null or 0 for the others. writeToParcel and the Parcel constructor must list fields in the same
 * order, because Parcel returns values by position.
 */
package com.dortefen.client.framework.protoconfig.module.bangjob.vo;

import android.os.Parcel;
import android.os.Parcelable;

public class JobPromotionVo implements Parcelable {

    public static final String KEY_PARCEL = "key_parcel_promotion_vo";

    /**
     * INVALID 无效
     * PRIORITY 普通置顶
     * JOB_REFRESH  刷新
     * JOB_SCREEN //大招
     * URL
     * BTN 运营弹窗
     */
    private int type = -100;

    private String bsUrl;

    private String bsSource;

    private String bsJobId;

    private String title;

    private String algType;

    private int pageSource;

    /**
     * 运营位URL
     */
    private String targetUrl;

    /**
     * 刷新动作上报 大于0有效
     */
    private int reqActCode = -1;

    /**
     * 打开弹窗样式
     * URL_POPUP = 100;
     * URL_SYSTEM = 200;
     */
    private int openType = 100;


    /**
     * Leaves type at -100 and every other field at its declared default.
     */
    public JobPromotionVo() {
    }

    public JobPromotionVo(int type) {
        this.type = type;
    }

    /**
     * The only constructor that overrides openType; every other constructor keeps 100.
     */
    public JobPromotionVo(int type, String bsSource, int openType) {
        this.type = type;
        this.bsSource = bsSource;
        this.openType = openType;
    }

    /**
     * Stores url into targetUrl, not bsUrl, so bsUrl stays null for this kind of action.
     */
    public JobPromotionVo(int type, String url, String title) {
        this.type = type;
        this.targetUrl = url;
        this.title = title;
    }

    /**
     * Parameters come in the order source then url, while the body assigns url then source.
     * Passing them the other way round silently swaps the two strings. algType, pageSource and
     * targetUrl are left unset.
     */
    public JobPromotionVo(int type, String bsSource, String bsUrl, String jobId, String title) {
        this.type = type;
        this.bsUrl = bsUrl;
        this.bsSource = bsSource;
        this.bsJobId = jobId;
        this.title = title;
    }


    public int getType() {
        return type;
    }

    public String getBsUrl() {
        return bsUrl;
    }

    public String getBsSource() {
        return bsSource;
    }

    public String getBsJobId() {
        return bsJobId;
    }

    public String getAlgType() {
        return algType;
    }

    public int getPageSource() {
        return pageSource;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setBsUrl(String bsUrl) {
        this.bsUrl = bsUrl;
    }

    public void setBsSource(String bsSource) {
        this.bsSource = bsSource;
    }

    public void setBsJobId(String bsJobId) {
        this.bsJobId = bsJobId;
    }

    public void setAlgType(String algType) {
        this.algType = algType;
    }

    public void setPageSource(int pageSource) {
        this.pageSource = pageSource;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTargetUrl() {
        return targetUrl;
    }

    public void setTargetUrl(String targetUrl) {
        this.targetUrl = targetUrl;
    }

    public int getReqActCode() {
        return reqActCode;
    }

    public void setReqActCode(int reqActCode) {
        this.reqActCode = reqActCode;
    }

    public int getOpenType() {
        return openType;
    }

    public void setOpenType(int openType) {
        this.openType = openType;
    }

    /**
     * Includes every field and quotes the strings, so a null string prints as 'null'.
     */
    @Override
    public String toString() {
        return "JobPromotionVo{" +
                "type=" + type +
                ", bsUrl='" + bsUrl + '\'' +
                ", bsSource='" + bsSource + '\'' +
                ", bsJobId='" + bsJobId + '\'' +
                ", title='" + title + '\'' +
                ", algType='" + algType + '\'' +
                ", pageSource=" + pageSource +
                ", targetUrl='" + targetUrl + '\'' +
                ", reqActCode=" + reqActCode +
                ", openType=" + openType +
                '}';
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes ten values in a fixed order: four ints and six strings. A field added here must be
     * read at the same position in the Parcel constructor, or every later read picks up the wrong
     * value.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(type);
        dest.writeString(bsUrl);
        dest.writeString(bsSource);
        dest.writeString(bsJobId);
        dest.writeString(title);
        dest.writeString(algType);
        dest.writeInt(pageSource);
        dest.writeString(targetUrl);
        dest.writeInt(reqActCode);
        dest.writeInt(openType);
    }

    /**
     * Reads back in exactly the order writeToParcel wrote. A null string round-trips as null,
     * since writeString and readString carry nulls.
     */
    protected JobPromotionVo(Parcel in) {
        type = in.readInt();
        bsUrl = in.readString();
        bsSource = in.readString();
        bsJobId = in.readString();
        title = in.readString();
        algType = in.readString();
        pageSource = in.readInt();
        targetUrl = in.readString();
        reqActCode = in.readInt();
        openType = in.readInt();
    }

    /**
     * The Android framework looks this up to rebuild single instances and arrays from a Parcel, so
     * it must stay public static and named CREATOR.
     */
    public static final Creator<JobPromotionVo> CREATOR = new Creator<JobPromotionVo>() {
        @Override
        public JobPromotionVo createFromParcel(Parcel in) {
            return new JobPromotionVo(in);
        }

        @Override
        public JobPromotionVo[] newArray(int size) {
            return new JobPromotionVo[size];
        }
    };
}
