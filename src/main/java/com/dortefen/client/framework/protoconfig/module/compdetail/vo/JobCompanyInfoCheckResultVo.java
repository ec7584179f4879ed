/*
 * Holds the per-field messages returned when saving or submitting company details fails a check,
 * for enterprise name, address, phone and introduction, plus a general failure message. parse
 * fills the four fields from JSON, and the Parcelable methods carry the same four fields between
 * components.
 */
package com.dortefen.client.framework.protoconfig.module.compdetail.vo;

import android.os.Parcel;
import android.os.Parcelable;

import com.dortefen.bangjob.permission.PrintStreamProxy;

import org.json.JSONObject;

/**
 * 修改/提交公司资料时检查的结果
 * 
 */
public class JobCompanyInfoCheckResultVo implements Parcelable {
	private String enterprisename;
	private String address;
	private String telphone;
	private String intro;
	public static final int RESULT_CODE = -51;
	/**
	 * Public and not parcelled, so after unparcelling it holds this default text again, whatever
	 * setMsg stored.
	 */
	public String resultmsg = "创建/保存资料失败，请修改后重新提交";

	public JobCompanyInfoCheckResultVo() {

	}

	/**
	 * Returns this so the message can be set inline, for example new
	 * JobCompanyInfoCheckResultVo().setMsg(text).
	 */
	public JobCompanyInfoCheckResultVo setMsg(String str) {
		resultmsg = str;
		return this;
	}


	/**
	 * Missing keys become empty strings through the optString defaults. A null data object throws
	 * inside the try; the catch prints a line and the method still returns the instance, with its
	 * fields still null.
	 */
	public static JobCompanyInfoCheckResultVo parse(JSONObject data) {
		JobCompanyInfoCheckResultVo vo = new JobCompanyInfoCheckResultVo();
		try {
			vo.setEnterprisename(data.optString("enterprisename", ""));
			vo.setAddress(data.optString("address", ""));
			vo.setTelphone(data.optString("telphone", ""));
			vo.setIntro(data.optString("intro", ""));
		} catch (Exception e) {
			PrintStreamProxy.println(System.out, "JobCompanyInfoCheckResultVo parse have error~!"); //$NON-NLS-1$
		}

		return vo;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public String getAddress() {
		return address;
	}

	public String getEnterprisename() {
		return enterprisename;
	}


	public String getIntro() {
		return intro;
	}

	public String getTelphone() {
		return telphone;
	}


	public void setAddress(String address) {
		this.address = address;
	}


	public void setEnterprisename(String enterprisename) {
		this.enterprisename = enterprisename;
	}

	public void setIntro(String intro) {
		this.intro = intro;
	}

	public void setTelphone(String telphone) {
		this.telphone = telphone;
	}

	/**
	 * Reads the four strings in the order writeToParcel writes them. resultmsg is not read, so it
	 * keeps its field initializer.
	 */
	protected JobCompanyInfoCheckResultVo(Parcel in) {
		enterprisename = in.readString();
		address = in.readString();
		telphone = in.readString();
		intro = in.readString();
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



	/**
	 * The order must match the Parcel constructor: name, address, phone, then intro.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(enterprisename);
		dest.writeString(address);
		dest.writeString(telphone);
		dest.writeString(intro);
	}
}
