/*
 * Holds publish-guide data that from() reads out of a JSON object, and moves it between Android
 * components as a Parcelable. from() reads every field with optString or optInt, so a missing key
 * gives an empty string or 0 rather than an exception. The five new-style fields are filled only
 * when isNewStyle is 1. The Parcel constructor must read fields in exactly the order writeToParcel
 * writes them.
 */
package com.dortefen.client.framework.protoconfig.module.jobpublish.vo;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import org.json.JSONObject;

public class PubInfoVo implements Parcelable {

    public static final String KEY = "PubInfoVo";
    public String jobId;
    public String title;
    public String msg;
    /**
     * This field is filled from the "guidecode" key, not a key named "type".
     */
    public int type;

    public int bsType;
    public String bsUrl;
    public String bsPageTitle;
    public String confirmBtn;
    public String guideImg;
    /**
     * This field is read from the "publishText" key.
     */
    public String guideStr;
    public String eduShowKey;
    public String eduClickKey;

    /**
     * optString is called here with no fallback, which also yields an empty string when "kfphone"
     * is absent.
     */
    public String serviceTel;

    public String bsGraySrouce;
    public String bsSource;

    public int windowType;

    public int isNewGuid;

    public int shelfupCode;

    /**
     * Classify the jobs to be shelved
     */
    public int gjShelfupCode;

    /**
     * This stays 0 unless the JSON value of "isNewStyle" reads as 1, and in that case the four
     * strings below stay null.
     */
    public int isNewStyle;
    public String guidePortrait;
    public String headTitle;
    public String msgTitle;
    public String mainGuidemsg;

    /**
     * Indicate business promotion type
     */
    public static final int BUSINESS_PROMOTE_TYPE = 1;

    /**
     * A null argument throws NullPointerException at the first opt call; a missing key never
     * throws.
     */
    public static PubInfoVo from(JSONObject tempJsonPublish) {
        PubInfoVo vo = new PubInfoVo();
        vo.jobId = tempJsonPublish.optString("Jobid", "");
        vo.title = tempJsonPublish.optString("guidetitle", "");
        vo.msg = tempJsonPublish.optString("guidemsg", "");
        // optInt returns 0 when the key is absent or its value cannot be read as a number.
        vo.type = tempJsonPublish.optInt("guidecode");
        vo.bsType = tempJsonPublish.optInt("bsType");
        vo.bsUrl = tempJsonPublish.optString("bsUrl", "");
        vo.bsPageTitle = tempJsonPublish.optString("bsPageTitle", "");
        vo.confirmBtn = tempJsonPublish.optString("confirmBtn", "");
        vo.guideImg = tempJsonPublish.optString("guideImg", "");
        vo.guideStr = tempJsonPublish.optString("publishText", "");
        vo.eduShowKey = tempJsonPublish.optString("edushowkey", "");
        vo.eduClickKey = tempJsonPublish.optString("educlickkey", "");
        vo.serviceTel = tempJsonPublish.optString("kfphone");

        vo.bsGraySrouce = tempJsonPublish.optString("bsGraySrouce", "");
        vo.bsSource = tempJsonPublish.optString("bsSource", "");
        vo.windowType = tempJsonPublish.optInt("windowType");
        vo.isNewGuid = tempJsonPublish.optInt("isNewGuid");
        vo.shelfupCode = tempJsonPublish.optInt("shelfupCode");
        vo.gjShelfupCode = tempJsonPublish.optInt("gjShelfupCode");

        // The value is read as a string, so a numeric JSON 1 also arrives as "1". A non-numeric
        // value such as "yes" makes Integer.parseInt throw NumberFormatException, which from()
        // does not catch. With "1" the new-style strings are copied; with "2" or no key they stay
        // unset.
        String isNewStyleStr = tempJsonPublish.optString("isNewStyle");
        if (!TextUtils.isEmpty(isNewStyleStr) && Integer.parseInt(isNewStyleStr) == 1) {
            // This always stores 1, because the condition passes only for 1.
            vo.isNewStyle = Integer.parseInt(isNewStyleStr);
            vo.guidePortrait = tempJsonPublish.optString("guidePortrait");
            vo.headTitle = tempJsonPublish.optString("headTitle");
            vo.msgTitle = tempJsonPublish.optString("msgTitle");
            vo.mainGuidemsg = tempJsonPublish.optString("mainGuidemsg");
        }

        return vo;
    }

    /**
     * Adding a field means putting its read here and its write in writeToParcel at the same
     * position, or every later field is read from the wrong slot.
     */
    protected PubInfoVo(Parcel in) {
        jobId = in.readString();
        title = in.readString();
        msg = in.readString();
        type = in.readInt();
        bsType = in.readInt();
        bsUrl = in.readString();
        bsPageTitle = in.readString();
        confirmBtn = in.readString();
        // guideStr comes before guideImg here and in writeToParcel, the reverse of from() and of
        // the declarations, and the two lists must stay matched.
        guideStr = in.readString();
        guideImg = in.readString();
        eduShowKey = in.readString();
        eduClickKey = in.readString();

        serviceTel = in.readString();

        bsGraySrouce = in.readString();
        bsSource = in.readString();
        windowType = in.readInt();

        isNewGuid = in.readInt();

        shelfupCode = in.readInt();

        gjShelfupCode = in.readInt();
        // The new-style fields are always written and read, even when from() left them null, since
        // writeString and readString carry null through.
        isNewStyle = in.readInt();
        guidePortrait = in.readString();
        headTitle = in.readString();
        msgTitle = in.readString();
        mainGuidemsg = in.readString();

    }

    /**
     * from() uses this constructor; every field starts as null or 0.
     */
    public PubInfoVo() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(jobId);
        dest.writeString(title);
        dest.writeString(msg);
        dest.writeInt(type);
        dest.writeInt(bsType);
        dest.writeString(bsUrl);
        dest.writeString(bsPageTitle);
        dest.writeString(confirmBtn);
        dest.writeString(guideStr);
        dest.writeString(guideImg);
        dest.writeString(eduShowKey);
        dest.writeString(eduClickKey);

        dest.writeString(serviceTel);

        dest.writeString(bsGraySrouce);
        dest.writeString(bsSource);
        dest.writeInt(windowType);

        dest.writeInt(isNewGuid);

        dest.writeInt(shelfupCode);
        dest.writeInt(gjShelfupCode);

        dest.writeInt(isNewStyle);
        dest.writeString(guidePortrait);
        dest.writeString(headTitle);
        dest.writeString(msgTitle);
        dest.writeString(mainGuidemsg);

    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are set.
        return 0;
    }

    /**
     * The Parcelable contract requires this field; Android uses it to rebuild single instances and
     * arrays when unparcelling.
     */
    public static final Creator<PubInfoVo> CREATOR = new Creator<PubInfoVo>() {
        @Override
        public PubInfoVo createFromParcel(Parcel in) {
            return new PubInfoVo(in);
        }

        @Override
        public PubInfoVo[] newArray(int size) {
            return new PubInfoVo[size];
        }
    };
}
