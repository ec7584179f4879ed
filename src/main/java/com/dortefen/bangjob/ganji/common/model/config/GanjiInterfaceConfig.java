/*
 * Collects the server endpoint paths for the job-board API as string constants. Most of them join
 * GANJI_API, a relative prefix with no host, to a resource path, so a caller must put a host in
 * front; GanjiConfig builds its cat coin links the same way from GANJI_BASE_URL plus this prefix.
 * Because these static final fields are compile-time constants, Java copies their values into each
 * class that reads them, so changing a path only takes effect in classes that are recompiled.
 * GANJI_REFRESH_URL differs: it is an absolute, non-final field that may be reassigned at runtime.
 */
package com.dortefen.bangjob.ganji.common.model.config;

/**
 * Only fields and no methods: nothing here adds query parameters or ids, so callers supply them.
 * Some constants hold identical paths, for example GET_EXP_INFO_DATA and GJ_GET_EXPERIENCE_LIST
 * both resolve to job/gjpostwordexperlist; they are separate fields, so changing one leaves the
 * other as it was.
 */
public class GanjiInterfaceConfig {

    // 赶集接口api地址
    public static final String GANJI_API = "/zhaocaimaogj/v1/";
    //刷新网关接口地址
    public static String GANJI_REFRESH_URL = "https://refresh.example/mobile";

    // 校验sscode
    public static final String GJ_CHECK_SSCODE = GANJI_API + "login/checksscode";
    // 赶集获取uid和sscode
    public static final String GJ_GET_USER_SSCODE = GANJI_API + "login/getuidsscode";
    // 赶集登录成功后调服务端登录接口
    public static final String GJ_LOGIN_SUCCESS = GANJI_API + "login/gjloginsuccess";

    // 拉取帮帮团队消息
    public static final String GET_BANGBANGTEAM_MSGS = GANJI_API + "imcall/gjgetmsgflow";
    // 获取用户当前求职状态
    public static final String GET_USER_NOW_FIND = GANJI_API + "resume/getusernowfind";
    // 关闭某条职位
    public static final String CLOSE_JOB_POSITION = GANJI_API + "job/gjpositionclosestate";
    // 恢复某条职位
    public static final String RECOVER_JOB_POSITION = GANJI_API + "job/gjpositionrecover";
    // 赶集获取职位列表信息
    public static final String GET_JOB_LIST_DATA = GANJI_API + "job/gjgetjoblist";

    // 赶集获取邀请列表
    public static final String GJ_GET_INVITELIST = GANJI_API + "invite/gjgetinvitelist";
    // 获取所有城市
    public static final String GJ_GET_ALL_CITIES = GANJI_API + "job/gjallcities";

    // 获取 IMCall可用次数
    public static final String IM_CALL_AVA_COUNT = GANJI_API + "imcall/gjgetIMCallAvaCount";
    // 获取 IMCall邀请信息
    public static final String IM_GET_INVITATION_FOR_SEND = GANJI_API + "job/gjgetinvitationforsend";

    // 获取热门职位列表
    public static final String GJ_GET_HOT_POSITION = GANJI_API + "resume/gjhotpositionlist";
    // 岗位获取地址地区
    public static final String GJ_GET_WORK_DITRICTS = GANJI_API + "job/gjtargetarea";


    // 关闭猫币支付
    public static final String CAT_COIN_PAY_CLOSE = GANJI_API + "resource/gjcatcoinpayclose";
    // 使用猫币支付
    public static final String CAT_COIN_PAY = GANJI_API + "resource/catcoinpay";

    // 查看认证列表
    public static final String GET_AUTH_LIST = GANJI_API + "authenticate/getuserstatenew";

    // 获取认证引导信息
    public static final String GET_MY_GUIDEAUTH = GANJI_API + "authenticate/gjguideauth";

    // 获取邀请人才
    public static final String GJ_GET_INVITELIST_PERSION_FOR_SEND = GANJI_API + "invite/gjinviteperson";

    // 获取公司行业
    public static final String GET_COMPANY_INDUSTRY = GANJI_API + "enterprise/gjgetcompanyindustry";

    // 获取分类信息
    public static final String GJ_GET_CATEGORY_INFO = GANJI_API + "job/gjgetcategoryinfo";

    // 获取职位类型
    public static final String GET_JOB_TYPE = GANJI_API + "job/gjgetjobtype";

    // 获取工作经历
    public static final String GET_EXP_INFO_DATA = GANJI_API + "job/gjpostwordexperlist";

    // 获取学历信息
    public static final String GET_EDU_INFO_DATA = GANJI_API + "job/gjpostedulist";

    // 获取福利待遇
    public static final String GET_WELFARE_INFO_DATA = GANJI_API + "job/gjgetwelfare";

    // 获取薪资信息
    public static final String GET_SALARY_DATA = GANJI_API + "job/gjgetsalary";

    // 获取职位类型列表
    public static final String GET_JOB_TYPE_LIST = GANJI_API + "enterprise/gjgetjobtypelist";

    // 创建公司信息
    public static final String CREATE_COMPANY_INFO = GANJI_API + "enterprise/gjcreatecominfo";

    // 设置公司信息
    public static final String SET_COMPANY_INFO = GANJI_API + "enterprise/gjsetcominfo";

    // 计算符合的岗位
    public static final String GJ_GET_MATCH_JOBLIST = GANJI_API + "invite/gjinvitetalentsbyresume";

    // 根据简历列表邀请人才
    public static final String GJ_PUSH_RESUME = GANJI_API + "invite/gjinvitetalentsbyresumelist";

    // 根据简历批量邀请人才
    public static final String GJ_BATCH_PUSHRESUME = GANJI_API + "invite/gjbatchinvitetalentsbyresume";

    // 搜索公司名称
    public static final String GET_SEARCH_COMLIST = GANJI_API + "enterprise/gjgetsearchcomlist";

    // 搜索公司岗位
    public static final String GET_SEARCH_JOBLIST = GANJI_API + "enterprise/gjgetsearchjoblist";

    // 获取企业性质
    public static final String GET_COMPANY_PROPERTY = GANJI_API + "enterprise/gjgetnob";

    // 获取企业规模
    public static final String GET_COMPANY_SIZE = GANJI_API + "enterprise/gjgetcompanysize";

    // 获取当前企业信息
    public static final String GET_COMPANY_INFO = GANJI_API + "enterprise/gjgetcompanyinfo";

    // 赶集发布验证码服务
    public static final String GJ_PUBLISH_VERIFICATION_CODE = GANJI_API + "job/gjpublishverificationcode";

    // 赶集岗位发布接口
    public static final String DO_SUBMIT_PUBLISH = GANJI_API + "job/gjcategorypublish";

    // 赶集岗位信息修改接口
    public static final String DO_SUBMINT_JOB_CHANGE = GANJI_API + "job/gjcommonmodify";

    // 获取职位筛选类型
    public static final String GET_JOB_STATUS_DATA = GANJI_API + "job/gjjobselecttype";

    // 查询企业邮箱认证状态
    public static final String COMPANY_MAIL_AUTH_CHECK_STATUS_URL = GANJI_API + "authenticate/getemailauthstate";

    // 获取金榜展会状态
    public static final String GET_EXPAND_INFO_URL = GANJI_API + "goldexhibition/getenterexhibtionstate";

    // 获取区域列表
    public static final String GET_LOCAL_LIST = GANJI_API + "resume/getlocallist";

    // 获取最新信息
    public static final String GET_JOB_LAST_INFO = GANJI_API + "job/gjgetlastedinfo";

    // 设置简历已读
    public static final String GJ_SET_RESUME_READ = GANJI_API + "resume/gjresumeread";

    // 赶集IM token校验
    public static final String GET_IM_TOKEN = GANJI_API + "imcall/gjimtokencheck";

    // 获取简历卡片信息
    public static final String GET_JOB_RESUME_CARD_INFO = GANJI_API + "resume/gjgetresumecard";

    // 获取职位分享信息
    public static final String GET_JOB_SHARE_INFO = GANJI_API + "job/gjwxshare";

    // 获取已发布列表
    public static final String GJ_CHAT_GET_POST_LIST = GANJI_API + "job/gjgetpostlist";

    // === 简历夹 ===
    // 简历夹工作经验的筛选项
    public final static String GJ_GET_RESUME_EXPER_LIST = GANJI_API + "resume/gjresumesearchexperlist";

    // 简历夹年龄的筛选项
    public final static String GJ_GET_RESUME_AGE_LIST = GANJI_API + "resume/gjresumesearchagelist";

    // 简历夹的获取api(resume)
    public final static String GJ_GET_RESUME_LIST = GANJI_API + "resume/{path}";
    // 简历夹获取候选人
    public final static String GJ_GET_RESUME_LIST_RESUME_URL = "gjresumelist";
    /**
     * This and the previous constant are bare path segments without the GANJI_API prefix, unlike
     * the other endpoint paths. GJ_GET_RESUME_LIST keeps a literal {path} token after resume/, and
     * nothing in this class replaces it, so a full resume folder path appears only when a caller
     * puts a segment such as gjresumelist or gjsearchlist in place of that token, giving e.g.
     * /zhaocaimaogj/v1/resume/gjsearchlist.
     */
    public final static String GJ_GET_RESUME_LIST_SEARCH_URL = "gjsearchlist";

    // 获取工作经历
    public static final String GJ_GET_EXPERIENCE_LIST = GANJI_API + "job/gjpostwordexperlist";

    // 简历夹下载简历前的确认框api（resume）
    public final static String GJ_GET_RESUME_DOWNLOAD = GANJI_API + "/resume/gjdownloadconfirm";

    // 查询消息简历列表
    public final static String GJ_MESSAGE_RESUME_LIST = GANJI_API + "resume/gjmessageresumelist";


    // === 简历夹 ===

    // 获取简历
    public final static String GJ_GET_CHAT_RESUMEINFO = GANJI_API + "resume/gjgetchatresumeinfo";

    // 发起职位前的格式化显示
    public static final String GET_JOB_INFO_FOR_SEND = GANJI_API + "job/gjgetjobinfoforsend";

    // 热门职位
    public final static String GJ_GET_HOT_JOB_NAME = GANJI_API + "resume/gethotjob";
    // 获取分类及其他信息
    public final static String GJ_CATE_AND_OTHER = GANJI_API + "resume/getcateandother";
    // 删除简历
    public final static String GJ_DELTET_RESUME = GANJI_API + "resume/gjdelresume";

    //下载简历信息
    public static final String RESUME_DOWNLOAD_CHECK = GANJI_API + "resume/gjdownloadready";
    //真正下载简历信息
    public static final String RESUME_DOWNLOAD_REAL = GANJI_API + "resume/gjdownload";
    //获取简历联系方式
    public static final String GET_RESUME_RESOURCE = GANJI_API + "resume/gjgetresource";
    //获取发送短信的内容
    public static final String GET_RESUME_SMS = GANJI_API + "resume/gjgetsms";
    // 校验短信
    public static final String GET_RESUME_CHECK_SMS = GANJI_API + "resume/gjchecksms";
    // 获取即将过期的猫币
    public static final String GJ_GET_CATCOIN = GANJI_API + "resource/gjexpirecatcoin";

    //根据uid获取图标和名称
    public static final String GET_ICONS_BY_UIDS = GANJI_API + "user/gjgeticonandnamebyuid";
}
