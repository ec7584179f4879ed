/*
 * Holds a company info check result: name, address, phone and intro, plus a resultmsg that starts
 * with a default message and can be replaced through setMsg, which returns this for chaining. It
 * is Parcelable over the four company fields, which are written and read in the same order.
 */
package com.dortefen.bangjob.job.model.vo;

import android.os.Parcel;
import android.os.Parcelable;

import com.dortefen.client.core.logger.core.Logger;

import org.json.JSONObject;

public class JobCompanyInfoCheckResultVo implements Parcelable {
    public static final int RESULT_CODE = -51;
    // 提示信息
    public String resultmsg = "创建/保存资料失败，请修改后重新提交";
    private String enterprisename;
    private String address;
    private String telphone;
    private String intro;

    public JobCompanyInfoCheckResultVo() {
    }

    protected JobCompanyInfoCheckResultVo(Parcel in) {
        enterprisename = in.readString();
        address = in.readString();
        telphone = in.readString();
        intro = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order must match the Parcel constructor: enterprisename, address, telphone, intro.
        dest.writeString(enterprisename);
        dest.writeString(address);
        dest.writeString(telphone);
        dest.writeString(intro);
    }

    public static final Creator<JobCompanyInfoCheckResultVo> CREATOR = new Creator<JobCompanyInfoCheckResultVo>() {
        @Override
        public JobCompanyInfoCheckResultVo createFromParcel(Parcel in) {
            return new JobCompanyInfoCheckResultVo(in);
        }

        @Override
        public JobCompanyInfoCheckResultVo[] newArray(int size) {
            return new JobCompanyInfoCheckResultVo[size];
        }
    };

    public String getEnterprisename() {
        return enterprisename;
    }

    public void setEnterprisename(String enterprisename) {
        this.enterprisename = enterprisename;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getTelphone() {
        return telphone;
    }

    public void setTelphone(String telphone) {
        this.telphone = telphone;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public static JobCompanyInfoCheckResultVo parse(JSONObject jsonObject) {
        // The object is created before parsing, so the method never returns null.
        JobCompanyInfoCheckResultVo vo = new JobCompanyInfoCheckResultVo();
        try {
            // A null jsonObject throws here; the catch logs it and the caller gets an object whose
            // four fields are still null. Missing keys give "" instead.
            vo.setEnterprisename(jsonObject.optString("enterprisename", ""));
            vo.setAddress(jsonObject.optString("address", ""));
            vo.setTelphone(jsonObject.optString("telphone", ""));
            vo.setIntro(jsonObject.optString("intro", ""));
        } catch (Exception e) {
            Logger.te("JobCompanyInfoCheckResultVo", "parse have error~!");
        }
        return vo;
    }

    /**
     * Returns this so it can follow parse, e.g. parse(json).setMsg(text).
     */
    public JobCompanyInfoCheckResultVo setMsg(String msg) {
        this.resultmsg = msg;
        return this;
    }
}
