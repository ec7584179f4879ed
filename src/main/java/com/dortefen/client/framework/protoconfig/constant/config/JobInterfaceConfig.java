/*
 * Holds absolute endpoint URLs and query-string fragments as static fields, several of them built
 * by concatenating a base string with a suffix when the class is initialized. Most fields are
 * public and non-final, and derived values are computed only once. Reassigning a base such as
 * BANG_JOB_API or CATERING after class load therefore leaves the fields already built from it
 * unchanged.
 */
package com.dortefen.client.framework.protoconfig.constant.config;

/**
 * 后台接口
 *
 */
public class JobInterfaceConfig {
    /**
     * 与58通用的个别接口
     */
    public static String GOKU_GET_MOBILE_VERIFY_CODE = "https://verifycode.58.com/captcha/getV2";// 获取图形验证码

    public static String GOKU_GET_MOBILE_CODE = "https://passport.58.com/mobile/getcode";// 获取手机验证码

    public static String GOKU_GET_CHECKPHONE = "https://pwebapp.58.com/repo/checkphoneV2";// 检查手机号码

    public static String GOKU_GET_VALIDCODE = "https://passport.58.com/validcode/get";// 获取验证码

    /**
     * 与58通用的个别接口_end
     */

    /**
     * 招聘帮帮
     */
    public static String BANG_JOB_API = "https://zpbb.58.com/bangbang/";
    /**
     * 餐饮服务
     */
    public static String CATERING ="https://zpbb.58.com/zcm/v1/catering/";
    /**
     * Built once at class initialization from CATERING; since CATERING ends with a slash, the
     * suffix is appended without a separator.
     */
    public static String JOB_CATERING_URL = CATERING + "getcateringservice";
    public static String JOB_CATERING_INTRO_URL = CATERING + "serviceintro";

    /**
     * 发布职位相关
     */
    // 招聘职位发布来源
    public static String MISC_CREATE_APPEND = "from=bb_openmeg";
    // 职位刷新
    public static String MISC_UPDATE_APPEND = "from=bb_jobupmeg";

    /**
     * 查看简历相关
     */
    // 简历发送检查
    public static String RESUME_RESUMESENDCHK = Config.URL_RESUME + "bangbang/ajax/resumeSendChk";
    // 下载简历包
    public static String RESUME_RESUMEDOWNLOAD = "https://jianli.58.com/mresumepackage/?from=zcm,notdetail,other";

    /**
     * bangbang
     */
    public static String MODIFY_JOB = BANG_JOB_API + "commonmodify";
    /**
     * Written out in full rather than derived from BANG_JOB_API, so changing that base at runtime
     * does not affect these two values.
     */
    public static String PUBLISH_EXPERIENCE_LIST = "https://zpbb.58.com/bangbang/postwordexperlist";// 招聘经历列表
    public static String POST_EDU_LIST = "https://zpbb.58.com/bangbang/postedulist";
    public static String JOB_VIP_REFRESH = "https://mrefreshmgr.vip.58.com/m/common/refresh";// vip刷新

    //反馈
    public static final String FEEDBACK_URL = "https://zpbb.58.com/zcm/api/v2/feedback";

    /**
     * These fields are final, unlike most above, so they cannot be reassigned at runtime.
     */
    public static final String BIND_WX_URL = "https://wxzcm.58.com/wxbinding";
    public static final String IS_BIND_WX_URL="https://wxzcm.58.com/isbinding";
    public static final String GET_ALL_CITIES_URL="https://jlzcm.58.com/zcm/cmcs/getallcities";
    public static final String GET_VIP_CITIES_URL="https://jlwbpro.58.com/resumesearch/pre";

}
