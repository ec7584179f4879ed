/*
 * Collects the string constants that name push-message types, grouped by bjob, zp and ad prefixes
 * and some plain words. Values follow no single format: some put a colon after the prefix and
 * others an underscore.
 */
package com.dortefen.bangjob.job.model.vo;

public class JobPushKey {

	public final static String BJOB_JOB_UPGRADE = "bjob:jobUpgrade"; // 招工升级
	/**
	 * Holds the same string as PUSH_TYPE_XIAOZS, so a switch over these values can carry only one
	 * case label for both.
	 */
	public final static String BJOB_XIAOZS = "zp_xiaozs"; // 小助手推送新增
	public final static String BJOB_COMPANEY = "bjob_company"; // 认证
	public final static String BJOB_PERSONAL_SCORE = "bjob:personalScore"; // 积分
	public final static String BJOB_WEB = "bjob_web"; // web界面推送
	public final static String BJOB_MYCATCOIN = "bjob_mycatcoin"; // 猫币
	public final static String BJOB_INTERESTME = "bjob_interestme"; // 猫币一招工
	public final static String BJOB_QUICKRECRUIT = "bjob_quickrecruit"; // 一键招工，改为预览模式
	public final static String BJOB_CATERING = "bjob_catering"; //我的-购买套餐-口令码领取成功
	public final static String BJOB_AUTH = "bjob_auth"; // 消息中心-认识推送-直达认识操作界面。
	public final static String BJOB_BUSINESS_ENTRY = "bjob_business_entry"; // 消息中心-见证奇迹入口推送。直达开车，车头箭头页面。其他指向见证奇迹
	public final static String BJOB_BUSINESSLICENSE = "bjob:kzbusinesslicense"; // 口子
	public final static String BJOB_ASSISTANT_PAGE = "bangjob:skipAssistantPage"; // 跳转到小助手
	public final static String BJOB_RESUME_DETIAL = "bjob:resumeDetailView"; // 简历详情

	public final static String JOB_CIRCLE_COMMENT = "bjob_circle_comment"; // 评论赏钱推送类型
	public final static String JOB_FOOT_PRINT = "bjob_footprint"; // 足迹推送
	public final static String JOB_PERSIONAL_LETTER = "bjob_persional_letter"; // 认识ta 曝光牌 推广
	/**
	 * Uses the colon form, like the other bjob: keys above, so code that matches on bjob_ alone
	 * will not catch it.
	 */
	public final static String INTEGRAL_TASK = "bjob:task"; // 任务跳转
	//IM消息中更多消息点击推送，处理为：给我最新认识的牌子
	public final static String BJOB_RESUME_DOWN = "bjob_resume_down";

	/**
	 * The four lottery keys share only the ad_ prefix; none of them start with bjob or zp.
	 */
	public final static String JOB_PUSH_TYPE_LOTTERY_DOOR = "ad_setting"; // 门
	public final static String JOB_PUSH_TYPE_LOTTERY_TOP = "ad_pagetitle";// top
	public final static String JOB_PUSH_TYPE_LOTTERY_FRONT = "ad_dialog"; // 前置
	public final static String JOB_PUSH_TYPE_LOTTERY_BTN = "ad_gift"; // button

	/**
	 * MSG, ZP and BB are bare codes, and PUST_TYPE_ACTIVITY is also bare; the others start with
	 * zp_, so ZP never equals any of them as a whole string.
	 */
	public final static String PUSH_TYPE_MSG = "msg";
	public final static String PUSH_TYPE_ZP = "zp";
	public final static String PUSH_TYPE_BB = "bb";// bab圈子
	public final static String PUSH_TYPE_ZS = "zp_zs";
	public final static String PUSH_TYPE_POST = "zp_post";
	public final static String PUSH_TYPE_APPLY = "zp_apply";
	public final static String PUSH_TYPE_JL = "zp_jl";
	public final static String PUSH_TYPE_TEL = "zp_tel";
	public final static String PUSH_TYPE_ROB = "zp_qiangren";
	public final static String PUSH_TYPE_RENCAILIST = "zp_rencai";
	public final static String PUSH_TYPE_FREE = "zp_freeresume";
	public final static String PUSH_TYPE_MANANGER = "zp_mgr";
	public final static String PUSH_TYPE_ZW = "zp_job";
	public final static String PUST_TYPE_ACTIVITY = "activity";//活动类
	public final static String PUSH_TYPE_XIAOZS = "zp_xiaozs";

}
