/*
 * Collects the server endpoints of the job-publishing module as string constants. Nearly all are
 * built by appending a path to BASE_URL. JOB_SUNMONKEY_VERIFY and GOKU_GET_MOBILE_VERIFY_CODE are
 * instead absolute and sit on other hosts. PublishUrlManager wraps these strings in ReqCmd objects
 * keyed by integer request codes, and that table, not this interface, decides which code reaches
 * which endpoint. JOB_DESC_MODEL and JOB_MODE_INFO share one path, so codes 7 and 14 reach the
 * same endpoint.
 */
package com.dortefen.client.module.number.publish.net;

/**
 * Interface fields are implicitly public, static and final. Each one here that concatenates
 * constants is a compile-time constant, so its value is inlined into the classes that use it, and
 * those classes must be recompiled after a change.
 */
public interface NumberPublishUrl {

    String DEFAULT = "default";
    /**
     * Every constant built on this prefix follows a change to it, while the absolute addresses of
     * JOB_SUNMONKEY_VERIFY and GOKU_GET_MOBILE_VERIFY_CODE do not.
     */
    String BASE_URL = "https://zppost.58.com";

    String AI_DOMAIN_URL = "https://zppostai.58.com";

    /**
     * h获取品类
     */
    String JOB_CATE = BASE_URL + "/newcategory/getAllCateNew";

    /**
     * h获取品类A/B
     */
    String JOB_CATE_ABTEST = BASE_URL + "/zcm/getTemplateByCate";

    /**
     * h搜索品类
     */
    String JOB_CATE_SEARCH = BASE_URL + "/newcategory/newsearchCates";

    String JOB_INFO_MODEL = "";

    /**
     * h职位模板
     */
    String JOB_DESC_MODEL = BASE_URL + "/zcmcate/getJobModeByCate";

    /**
     * h获取公司地址name,id
     */
    String JOB_PUBLISH_GET_WORK_ADDRESS = BASE_URL + "/zcm/ajax/getJobWorkAddress";

    /**
     * h获取城市列表
     */
    String JOB_PUBLISH_CITY_LIST = BASE_URL + "/zcm/ajax/allcities";

    /**
     * h招聘区域
     */
    String JOB_PUBLISH_TARGET_AREA = BASE_URL + "/zcm/ajax/targetarea";

    /**
     * h校验公司地址
     */
    String JOB_CHECK_ADDRESS = BASE_URL + "/zcm/ajax/checkAddressByLocal";

    /**
     * h添加营业执照
     */
    String JOB_PUBLISH_ADD_ADDRESS = BASE_URL + "/zcm/ajax/addaddress";

    /**
     * 详细地址校验
     */
    String JOB_ADDRESS_DETAIL_CHECK = BASE_URL + "/zcm/ajax/checkWorkAddressByKeyword";

    /**
     * h即时发布
     */
    String JOB_PUBLISH_SUBMIT = BASE_URL + "/zcm/publish";

    /**
     * h高效发布
     */
    String JOB_PARTTIME_PUBLISH_SUBMIT = BASE_URL + "/zcm/zj/jzpublish";

    /**
     * 轻招聘模板数据
     */
    String JOB_PARTTIME_MODEL = BASE_URL + "/zcm/getJzTemplate";


    /**
     * h职位修改
     */
    String JOB_MODIFY_SUBMIT = BASE_URL + "/zcm/modify";

    /**
     * 增量发布接口
     */
    String JOB_INCREMENT_MODIFY = BASE_URL + "/zcm/incrPublish";

    /**
     * 修改匹配品类的职位描述
     */
    String JOB_MODE_INFO = BASE_URL + "/zcmcate/getJobModeByCate";

    /**
     * Registered as request code 16 in PublishUrlManager, while the edit flow's delete-button
     * check and delete below use codes 26 and 27.
     */
    String JOB_EDIT_ABTEST = BASE_URL + "/zcm/getModifyModel";

    /**
     * 修改职位请求删除按钮是否可见
     */
    String JOB_EDIT_GET_DELETE = BASE_URL + "/app/zcmSdk/getDelButton";

    /**
     * Request code 27, and its visibility check JOB_EDIT_GET_DELETE is code 26.
     */
    String JOB_DELETE = BASE_URL + "/app/zcmSdk/deleteInfo";

    /**
     * h职位行为校验
     */
    String JOB_ACTION_VERIFY = BASE_URL + "/zcm/ajax/postFormCheckCommon";

    /**
     * h获取职位标签
     */
    String JOB_GET_TAG = BASE_URL + "/zcmcate/getJobTagV2";

    /**
     * h验证码校验
     */
    String JOB_SUNMONKEY_VERIFY = "https://pwebapp.58.com/repo/checkphoneV2";

    /**
     * Registered as request code 19 in PublishUrlManager.
     */
    String JOB_GET_PUBLISH_SUCCESS = BASE_URL + "/app/zcmSdk/success";

    /**
     * 获取招聘区域弹窗机制
     */
    String JOB_GET_SHOW_PLATFORM = BASE_URL + "/zcm/ajax/showPlatform";

    /**
     * 公司地址弹窗提示修改
     */
    String JOB_ADDRESS_DIALOG = BASE_URL + "/zcm/ajax/updateAddressSyncPopup";

    /**
     * 公司地址修改
     */
    String JOB_ADDRESS_MODIFY = BASE_URL + "/zcm/ajax/updateWorkAddress";

    /**
     * 发不录入校验公司地址
     */
    String JOB_POST_BEFORE_CHECK = BASE_URL + "/app/zcmSdk/postBeforeCheck";


    /**
     * 职位地址反地理编码
     */
    String JOB_LOCATION_CITYINFO = BASE_URL + "/zcm/ajax/mapzbforbang";

    /**
     * 获取门店接口
     */
    String JOB_GET_STORE_LIST = BASE_URL + "/app/getStoreInfoList";

    /**
     * 车型列表相关
     */
    String JOB_CAR_MODE = BASE_URL + "/app/zcmSdk/vehicle/getModeListByUserId";

    /**
     * 职位名称查询
     */
    String JOB_SEARCH_TITLE_LIST = BASE_URL + "/zcm/ajax/recommendJobtitle";

    /**
     * 职位名称A/B
     */
    String JOB_GET_TITLE_GRAY = BASE_URL + "/zcm/ajax/recommendJobtitleGray";

    /**
     * 中介公司接口查询
     */
    String JOB_AGENT_COMPANY = BASE_URL + "/zcm/ajax/dzCompany";

    /**
     * 预算校验（新）
     */
    String JOB_CHECK_SALARY = BASE_URL + "/zcm/ajax/v2/salary-check";

    /**
     * 流水校验
     */
    String JOB_CHECK_WATER = BASE_URL + "/zcm/ajax/turnover-check";

    /**
     * AI生成预处理
     */
    String JD_PREGENERATE = BASE_URL + "/jd/preGenerate";
    /**
     * AI生成轮询
     */
    String JD_GENERATE = BASE_URL + "/jd/generate";
    /**
     * AI识别预处理
     */
    String JD_PRERECOGNIZE = BASE_URL + "/jd/preRecognize";
    /**
     * AI识别轮询
     */
    String JD_RECOGNIZE = BASE_URL + "/jd/recognize";


    /**
     * Request code 43. The gray switch on the address path, ADDR_COMMON_GRAY, is a different
     * endpoint registered as code 58, so the two are not interchangeable.
     */
    String COMMON_GRAY = BASE_URL + "/common/gray";
    /**
     * 获取职位描述结构化配置
     */
    String JOB_DESC_CONFIG = BASE_URL + "/zcm/ajax/getJobDescConfig";

    /**
     * Request code 64, while JOB_SEARCH_LOCATION, code 63, is a separate search endpoint on a
     * different path.
     */
    String JOB_ADDRESS_SEARCH = BASE_URL + "/zcm/ajax/address/search";

    /**
     * 智能地址库接口，需要用于前置校验
     */
    String JOB_CHECK_RULE = BASE_URL + "/zcm/ajax/work-address/check-rule";

    /**
     * 职位描述的校验接口
     */
    String JOB_POST_FORM_PRE_CHECK = BASE_URL + "/zcm/ajax/postFormPreCheck";

    /**
     * 薪资建议新接口
     */
    String JOB_SALARY_ADVICE_URL = BASE_URL + "/zcm/ajax/recommend-salary";

    /**
     * Request code 49, used with the poll endpoint on the next constant, code 50, and both share
     * the path prefix of the JD_* endpoints above.
     */
    String JOB_AI_JD_CONFIG_URL = BASE_URL + "/jd/preConfig";

    String JOB_AI_JD_POLL_URL = BASE_URL + "/jd/jdDescPoll";


    /**
     * Request code 51, and the v2 list on the next line is registered separately as code 73, so
     * both versions stay reachable.
     */
    String CONTACT_LIST = BASE_URL + "/zcm/contact/getpublishlist";
    String CONTACT_LIST_V2 = BASE_URL + "/zcm/contact/v2/getpublishlist";

    //刷新经纬度
    String JOB_ADDRESS_CLEAR_URL = BASE_URL + "/zcm/ajax/update/addrlnglattag";

    /**
     * 获取企业
     */
    String GET_COMPANY_LIST = BASE_URL + "/zcm/ajax/work-address-hr-enterprise";

    /**
     * 查看公司是否可以信任
     */
    String JOB_CHECK_COMPANY = BASE_URL + "/zcm/ajax/checkDaiZhaoCompanySupportCate";


    /**
     * 智能地址库首页相关 BEGIN
     */

    /**
     * 获取地址库的列表
     */
    String WORK_ADDRESS_PAGE_LIST = BASE_URL + "/zcm/ajax/work-address-page-list";

    /**
     * 删除地址库中的地址
     */
    String DELETE_WORK_ADDRESS = BASE_URL + "/zcm/ajax/delete-work-address";

    /**
     * 保存地址接
     */
    String SAVE_WORK_ADDRESS = BASE_URL + "/zcm/ajax/save-work-address";


    /**
     * Request code 58, distinct from COMMON_GRAY at code 43.
     */
    String ADDR_COMMON_GRAY = BASE_URL + "/zcm/ajax/common-gray";
    /**
     * 地址库私聊地址 BEGIN
     */
    String SEARCH_TRUSTED_ADDRESS = BASE_URL + "/zcm/ajax/searchTrustedAddress";
    /**
     * Codes 61 and 62 map this and IMPORT_TRUSTED_ADDRESS, and SEARCH_TRUSTED_ADDRESS above is
     * code 60.
     */
    String RECOMMEND_ADDRESS_DIALOG = BASE_URL + "/zcm/ajax/recommendAddress";
    String IMPORT_TRUSTED_ADDRESS = BASE_URL + "/zcm/ajax/importTrustedAddress";

    /**
     * 地址库私聊地址 END
     */

    /**
     * 保存前的风险校验
     */
    String SAVE_ADDRESS_PRE_CHECK = BASE_URL + "/zcm/ajax/risk-work-address";

    /**
     * 智能地址库接口 END
     */

    /**
     * 获取职位工作地链接
     */
    String JOB_SEARCH_LOCATION = BASE_URL + "/zcm/ajax/address/searchByLocation";

    /**
     * 删除申请电话
     */
    String JOB_CONTACT_DEL_TELEPHONE = BASE_URL + "/zcm/contact/delete";


    /**
     * 添加申请电话
     */
    String JOB_CONTACT_ADD_TELEPHONE = BASE_URL + "/zcm/contact/addoneselfphone";

    /**
     * 职位前置校验
     */
    String JOB_PRE_CHECK = BASE_URL + "/zcm/publish/preCheck";

    /**
     * Absolute address outside BASE_URL, registered as request code 18.
     */
    String GOKU_GET_MOBILE_VERIFY_CODE = "https://verifycode.58.com/captcha/getV2";

    /**
     * 发布梳理问卷- 查询
     */
    String GET_QUESTIONNAIRE = BASE_URL + "/survey/position/publish/get";
    /**
     * 发布梳理问卷- 上报
     */
    String SUBMIT_QUESTIONNAIRE =  BASE_URL + "/survey/position/publish/submit";

    /**
     * 发送信任方录屏检测短信
     */
    String CONTACT_SENDSMS =  BASE_URL + "/zcm/contact/sendsms";

    /**
     * 绑定地址或电话与录屏检测相关联关系
     */
    String CONTACT_BIND =  BASE_URL + "/zcm/contact/bind";

}
