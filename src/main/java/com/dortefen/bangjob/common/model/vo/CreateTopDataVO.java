/*
 * Holds the fields of a request to pin a posting on top and turns a subset of them into HTTP form
 * parameters. Text fields that are still empty strings are left out.
 */
package com.dortefen.bangjob.common.model.vo;

import com.loopj.android.http.RequestParams;

public class CreateTopDataVO {

	/**
	 * 必填：置顶结束时间，eg:2014-04-02 23:59:59
	 */
	public String endTime;

	/**
	 * 必填：信息ID
	 */
	public String infoId;

	/**
	 * 必填：操作类型：1置顶2蹭房源
	 */
	public int opType;

	/**
	 * 必填：置顶类型：1帮帮大厅2周边职位
	 */
	public int topType;

	/**
	 * 必填：置顶计划类型：A置顶一小时B置顶三小时C置顶六小时D置顶十二小时E置顶24小时
	 */
	public String planType;

	/**
	 * (置顶1小时时必填)：置顶时间，当setHour为1时需要填写该参数
	 */
	public int setHour = 0;

	/**
	 * （三个、六个、十二个充值卡新添加参数）开始时间，置顶一天以及以下时必需
	 */
	public String startTime;

	/**
	 * 必填：支付各面值充值卡总额
	 */
	public int totalMoney;

	/**
	 * （置顶1小时时必填）：支付面值
	 */
	public int couponAmount = 10000;

	/**
	 * （置顶1小时时必填）：充值卡序列号
	 */
	public String couponPasswords = "COUPON_PASSWORD_PLACEHOLDER";

	/**
	 * 短信验证码
	 */
	public String smsInput;
	
	/**
	 * imei
	 */
	public String imei;
	
	/**
	 * 天天领取返金币优惠券类型
	 */
	public String couponType;
	
	/**
	 * uid
	 */
	public String userId;
	
	
	/**
	 * 优惠券选择阅读数量
	 */
	public int couponCount;

	/**
	 * Text fields start as empty strings so getRequestParams can skip them by comparing with "";
	 * opType starts at 1 and topType at 0.
	 */
	public CreateTopDataVO() {
		startTime = "";
		endTime = "";
		planType = "";

		couponAmount = 10000;
		couponPasswords = "COUPON_PASSWORD_PLACEHOLDER";
		topType = 0;
		infoId = "";
		opType = 1;
		smsInput = "";
		imei = "";
		userId = "";
		couponCount = 0;
	}

	public RequestParams getRequestParams() {
		RequestParams params = new RequestParams();
		// setHour defaults to 0, so it is sent unless it was set negative.
		if (setHour >= 0) {
			params.put("setHour", setHour);
		}
		if (!"".equals(startTime)) {
			params.put("startTime", startTime);
		}
		if (!"".equals(endTime)) {
			params.put("endTime", endTime);
		}
		if (!"".equals(planType)) {
			params.put("planType", planType);
		}
		if (!"".equals(couponPasswords)) {
			params.put("couponPasswords", couponPasswords);
		}
		// Integer division by 100 drops the remainder: the default 10000 is sent as 100, and 150
		// would be sent as 1.
		params.put("couponAmount", couponAmount / 100);
		params.put("infoId", infoId);
		params.put("topType", topType);
		params.put("opType", opType);
		// Only null is checked here, so an empty imei is still sent.
		if(imei != null){
		  params.put("imei", imei);	
		}
				
		return params;
	}
}
