/*
 * Gathers string key constants under one class, some documented by short comments. Only some are
 * final; the rest are public static fields that any code can reassign, which would change the key
 * every later reader sees.
 */
package com.dortefen.bangjob.job.model.vo;

public class JobSharedKey {

	
	/**
	 * The constant's name and its string differ; callers get the string shown here.
	 */
	public static final String JOB_PUBLISH_ACCOUNT = "job_publish_a_number_of_jobs";
	public static final String SMART_SERVICE_INITED = "smart_service_inited";
	
	/**
	 * The same key text as SMART_SERVICE_INITED with a _ver suffix added.
	 */
	public static final String SMART_SERVICE_INITED_VER = "smart_service_inited_ver";
	/**注册登录页响应按钮的出来*/
	public static final String GUIDE_REGISTER_LOGIN_KEY = "GUIDE_REGISTER_LOGIN_KEY";
	
	/** 简历提醒开关 */
	public static final String JOB_RESUME_REMIND_SWITCH = "job_resume_remind_switch";
	
	/** 抢人通知 */
	public static final String JOB_ROB_TALENT_SWITCH = "job_rob_talent_switch";
	/** 抢人设置 */
	public static String ROB_TALENT_KEY = "talentTime_";
	
	/** 抢人引导 **/
	public static String ROB_TALENT_GUIDE = "job_rob_talent";

    /** 认识界面引导对勾动画 */
    public static String JOB_INVITE_LIST_GUIDE_SHOW = "job_invite_list_guide_show";

    /** 简历详情赠送猫币引导 **/
    public static String JOB_RESUME_DETAIL_GUIDE_SHOW = "job_resume_detail_guide_show";

    /** 给TA发招呼 **/
    public static String JOB_INTEREST_ME_IS_SEND_GREET = "job_interest_me_is_send_greet";

    /** 是否是C1跳转B1 */
    public static String JOB_IS_NEW_LOGIN = "job_is_new_login";

    /** 上次点击查看app的时间 */
    public static String JOB_INTEREST_ME_LAST_CLIICK_TIME = "job_interest_me_last_cliick_time";

    /** 关于认识界面问题 **/
    public static String JOB_CHAT_ACTIVITY_GUIDE_SHOW = "job_chat_activity_guide_show";

	
	/** 认识设置 */
    public static String JOB_TALENT_GUIDE = "job_talent_guide";
    
    /** 免费简历数 */
    public static String FREE_RESUME = "freeResume_";
    
    /** bb 圈子，最新的消息被阅读的主键 */
    public static String BB_TEAM_LAST_READ_ID = "bbTeamLastRead_";
    
    /** 简历表最大请求时间间隔 */
    public static String MAX_RESUME_TIME = "max_resume_time_";
    
    /**
     * Not final, and like MAX_RESUME_TIME its value ends with an underscore.
     */
    public static String MAX_CHECK_PHONE_TIME = "max_check_phone_time_";

    
    //里面存入一串缓存 通讯录列表
    public static final String UNIQUELY_MSG_LIST_DATA = "uniquely_msg_list_data";
    
    /** 本地圈子*/
    public static String LOCAL_CIRCLE = "local_circle_";
    
    /**
     * Declared final, unlike the local-circle keys around it.
     */
    public static final String JOB_BUY_RESUME_PACKAGE = "job_buy_resume_package_";
    
    /** 记录本地圈子上次查看的最大时间*/
    public static String LOCAL_CRICLE_LAST_TIME = "local_cricle_last_time_";
    
    /** 职位修改原因*/
    public static String JOB_MODIFY_REASON_FIRST_SHOW = "job_modify_reason_first_show_";
    
    /**
     * The partner of JOB_MODIFY_REASON_FIRST_SHOW; the two differ only in show versus click.
     */
    public static String JOB_MODIFY_REASON_FIRST_CLICK = "job_modify_reason_first_click_";
    
    /**招工列表最大id**/
    public static String MAX_CIRCLE_LIST_TIME = "max_circle_list_time";
    
    /**
     * Shares its name with JobPushKey.JOB_PERSIONAL_LETTER but holds a different string, so the
     * class qualifier decides which value is used, and importing both statically would clash.
     */
    public static String JOB_PERSIONAL_LETTER = "job_persional_letter_";
    
    public static String INVITATION_TIP = "invitation_tip_";
    
    /**
     * Has no trailing underscore, unlike INVITATION_TIP just above.
     */
    public static String COMMENT_DIALOG_SHOW_TIMES = "comment_dialog_show_times";
    
    /***推荐列表引导次数*/
    public static String RECOMMEND_INVITE_LIST_GUIDE_TIMES = "recommend_invite_list_times";
    
    /***最新应聘列表引导次数*/
    public static String NEWEST_INVITE_LIST_GUIDE_TIMES = "newest_invite_list_times";
    
    /***就近找工人列表引导次数*/
    public static String NEARBY_INVITE_LIST_GUIDE_TIMES = "nearby_invite_list_times";
    
    /***立即认识他列表引导次数*/
    public static String IMMEDIATELY_INVITE_GUIDE_TIMES = "immediately_invite_guide_times";
    
    /***是否是第一次认识了多少人*/
    public static String IS_FIRST_INVITE_TIMES = "is_first_invite_times";
    
    /***成功认识了多少人引导*/
    public static String SUCCESS_INVITE_GUIDE_TIMES = "success_invite_guide_times";
    
    /***今天进入我要认识界面*/
    public static String ENTER_INVITE_VIEW_TODAY_TIMES = "enter_invite_view_today_times";
    
    /**进入认证页面 **/
    public static String ENTER_AUTHENTICATION_PAGE = "enter_authentication_page";
    
    /**进入到智能寻工*/
    public static String KUAI_ZHAO_DATA_STRATEGY_SHOW = "kuai_zhao_data_strategy_show";
    /**快招人数是否足够 */
    public static String KZAI_ZHAO_ENOUGH_SHOW = "kzai_zhao_enough_show";
    //判断IM中显示简历卡片关键字
    public static String IM_HAS_RESUME_CARD = "im_has_resume_card_";
    //判断IM中吊钱引导关键字
    public static String IM_HAS_DOWNLOAD_TIP = "im_has_download_tip_";
    
    //判断IM中吊钱正常时引导关键字
    public static String IM_HAS_DOWNLOAD_NORMAL_TIP = "im_has_download_normal_tip_";
    
    /**
     * Not final and without a trailing underscore, so its value is used exactly as written unless
     * code reassigns the field.
     */
    public static String ZRFB_LAST_RESULT_DATA = "zrfb_last_result_data";	//接口数据

}
