/*
 * Business-notice message item. The constructor stores the type string and display texts, then
 * immediately derives a numeric type code and an icon from that string. As a result, getType
 * reports the derived code, while the raw string stays available through getTypeString.
 */
package com.dortefen.bangjob.job.model.vo;

import android.support.annotation.DrawableRes;
import android.text.TextUtils;

import com.dortefen.bangjob.R;

public class JobMessageBusinessVO extends JobMessageVO {
	
	/**
	 * Short type strings expected in the constructor's type argument; parser maps each one to a
	 * distinct code from 201 to 206.
	 */
	public final static String ST_ZHI_DING = "zd";
	public final static String ST_YOU_XUAN = "yx";
	public final static String ST_JING_ZHUN = "jz";
	public final static String ST_ZHI_LIAO = "zl";
	public final static String ST_JIAN_LI = "jl";
	public final static String ST_JOB_SEO = "js";
	
	private String type;
	private String title;
	@DrawableRes
	private int iconRes;
	private int typeCode;
	private String subTitle;
	private String buttonTitle;

	public JobMessageBusinessVO(String type, String title, String subTitle, String buttonTitle) {
		this.type = type;
		this.title = title;
		this.subTitle = subTitle;
		this.buttonTitle = buttonTitle;
		parser();
	}

	/**
	 * TextUtils.equals handles null, so a null or unknown type falls to the last branch, with code
	 * 0 and the ST_ZHI_DING icon. For example, "js" gives code 206 but reuses the ST_YOU_XUAN
	 * icon.
	 */
	private void parser() {
		if (TextUtils.equals(type, ST_ZHI_DING)) {
			typeCode = 202;
			iconRes = R.drawable.icon_business_im_zhiding;
		} else if (TextUtils.equals(type, ST_YOU_XUAN)) {
			typeCode = 203;
			iconRes = R.drawable.icon_business_im_youxuan;
		} else if (TextUtils.equals(type, ST_JING_ZHUN)) {
			typeCode = 201;
			iconRes = R.drawable.icon_business_im_jingzhun;
		} else if (TextUtils.equals(type, ST_ZHI_LIAO)) {
			typeCode = 204;
			iconRes = R.drawable.icon_business_im_zhiliao;
		} else if (TextUtils.equals(type, ST_JIAN_LI)) {
			typeCode = 205;
			iconRes = R.drawable.icon_business_im_jianli;
		} else if (TextUtils.equals(type, ST_JOB_SEO)) {
			typeCode = 206;
			iconRes = R.drawable.icon_business_im_youxuan;
		} else {
			typeCode = 0;
			iconRes = R.drawable.icon_business_im_zhiding;
		}
	}
	
	@Override
	public int getType() {
		return typeCode;
	}

	public String getTypeString() {
		return type;
	}

	public String getTitle() {
		return title;
	}

	public String getSubTitle() {
		return subTitle;
	}

	public String getButtonTitle() {
		return buttonTitle;
	}
	
	@DrawableRes
	public int getIconRes() {
		return iconRes;
	}
}
