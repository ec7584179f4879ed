/*
 * Collects the job module's endpoint addresses as static strings. Some are absolute, and others
 * are built by appending a path to a shared base such as API, CATERING, BANG_JOB_API or
 * Config.URL_RESUME. Derived values are computed once, when the class is initialized, in the order
 * the fields are declared.
 */
package com.dortefen.bangjob.job.model;

import com.dortefen.bangjob.common.model.config.Config;

public class JobInterfaceConfig {

    public static final String BIND_WX_URL = "https://wx.recruit-service.example/wxbinding";
    public static final String FEEDBACK_URL = "https://api.recruit-service.example/zcm/api/v2/feedback";
    public static final String GET_ALL_CITIES_URL= "https://web.recruit-service.example/zhaopin/forwarding/allcities";
    /**
     * API and the other bases are not final and can be reassigned, but fields already built from
     * them keep the value they had at class initialization.
     */
    public static String API = "https://web.recruit-service.example/zhaopin/forwarding/";
    public static String VISITORAPI = "https://web.recruit-service.example/zhaopin/forwardingnologin/";
    public static String JOB_API = "https://web.recruit-service.example/zhaopin/";
    public static String BANG_JOB_API = "https://api.recruit-service.example/bangbang/";
    public static String BANG_JOB_NEW_API = "https://api.recruit-service.example/zcm/v1/";
    public static String BANG_JOB_ZCM_API = "https://api.recruit-service.example/zcm/v2/";
    public static String ZPBB_JOB_API = "https://api.recruit-service.example/zcm/api/v2/rec/";

    /**
     * These are query fragments, stored without a leading ? or &.
     */
    public static String MISC_CREATE_APPEND = "from=bb_openmeg";
    public static String MISC_UPDATE_APPEND = "from=bb_jobupmeg";

    public static String GOKU_GET_VALIDCODE = "https://passport.recruit-service.example/validcode/get";
    public static String GOKU_GET_MOBILE_CODE = "https://passport.recruit-service.example/mobile/getcode";
    public static String GOKU_GET_MOBILE_VERIFY_CODE = "https://verify.recruit-service.example/captcha/getV2";
    public static String GOKU_GET_CHECKPHONE = "https://pwebapp.recruit-service.example/repo/checkphoneV2";

    public static String CATERING = "https://api.recruit-service.example/zcm/v1/catering/";
    /**
     * CATERING ends in a slash, so appending getcateringservice gives a path one segment below
     * that base.
     */
    public static String JOB_CATERING_URL = CATERING + "getcateringservice";
    public static String JOB_CATERING_INTRO_URL = CATERING + "serviceintro";

    /**
     * Built from API, which ends with a slash, so each appended name becomes the last path segment
     * under that base.
     */
    public static String JOB_GET_ZP_USER_PARAMS = API + "getzpuserparams";
    public static String PUSH_JOBSEEKERLIST = API + "pushjobseekerlist";
    public static String GET_JURISDICTION_DATA = API + "canpublishjob";

    public static String JOB_BANGBANG_TEAM = "https://web.recruit-service.example/zhaopin/getteammsg";

    public static String PUBLISH_EXPERIENCE_LIST = API + "postwordexperlist";
    public static String POST_EDU_LIST = API + "postedulist";
    public static String GET_COMPANY_PROPERTY = API + "getnob";
    public static String GET_WELFARE_DATA = API + "getwelfare";
    public static String GET_COMPANY_INDUSTRY = API + "getcompanyindustry";
    public static String GET_COMPANY_SIZE = API + "getcompanysize";
    public static String GET_OPERATE_CIRCLE = "https://web.recruit-service.example/misc/operatenewzp/getoperatecircle";


    public static String JOB_VIP_REFRESH = "https://refresh.recruit-service.example/m/common/refresh";


    public static String TAB_WORK_DITRICTS = API + "targetarea";

    /**
     * Reads Config.URL_RESUME at class initialization and appends a relative path to it.
     */
    public static String RESUME_RESUMESENDCHK = Config.URL_RESUME + "bangbang/ajax/resumeSendChk";

    /**
     * This address already carries its own query string, so any further parameters would have to
     * be joined with & rather than ?.
     */
    public static String RESUME_RESUMEDOWNLOAD = "https://resume.recruit-service.example/mresumepackage/?from=zcm,notdetail,other";

    public static String MODIFY_JOB = BANG_JOB_API + "commonmodify";
}
