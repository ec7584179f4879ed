/*
 * Endpoint URLs for the multi-page publish flow, held as compile-time constants. Most are string
 * templates on NR_BASE_URL, so editing that one value moves all of them together. The AI endpoints
 * carry their own full host and must be changed one by one. Paths under data/ load a page's
 * content and paths under check/ save it, so each page usually has one of each.
 */
package com.dortefen.client.module.number.NRPublish.inter

/**
 * Every value is a const val, so the templates resolve at compile time and Kotlin callers get the
 * finished strings inlined.
 */
object NRPublishUrl {
    // 正式域名
    const val NR_BASE_URL = "https://api.example/multiPagePost"

    // 发布获取类目丰富信息接口
    const val PUBLISH_DATA_CATE = "$NR_BASE_URL/data/hotcate"

    // 发布获取工作地址接口
    const val PUBLISH_GET_ADDRESS_INFO = "$NR_BASE_URL/data/workAddress"

    // 职位标签获取接口
    const val PUBLISH_GET_TAG_LIST = "$NR_BASE_URL/data/jobTag"
    /**
     * Loads the job requirement page data; PUBLISH_CHECK_REQUIRE_LIST is its save counterpart.
     */
    const val PUBLISH_GET_REQUIRE_LIST = "$NR_BASE_URL/data/jobRequire"

    // 职位描述信息获取接口（与描述保存为一个接口）
    const val PUBLISH_GET_JD_INFO = "$NR_BASE_URL/data/content"

    // 联系方式获取接口
    const val PUBLISH_GET_CONTACT_INFO = "$NR_BASE_URL/data/contact"

    // 发布获取地址配置接口
    const val PUBLISH_GET_ADDRESS_CONFIG_INFO =
        "$NR_BASE_URL/getWorkAddressConfig"

    // 发布配置接口
    const val PUBLISH_CONFIG_INFO =
        "$NR_BASE_URL/getConfig"

    // 编辑JD/AI接口
    const val PUBLISH_GET_AI_JD = "https://ai.example/multiPagePost/aiJD"

    // 编辑标题AI接口
    const val PUBLISH_GET_AI_TITLE = "https://ai.example/multiPagePost/aiTitle"

    // 保存类目接口
    const val PUBLISH_CHECK_CATE = "$NR_BASE_URL/check/cate"

    // 保存工作地址接口
    const val PUBLISH_CHECK_ADDRESS_INFO = "$NR_BASE_URL/check/workAddress"

    // 保存职位标签接口
    const val PUBLISH_CHECK_TAG_LIST = "$NR_BASE_URL/check/jobTag"

    // 保存职位信息接口
    const val PUBLISH_CHECK_REQUIRE_LIST = "$NR_BASE_URL/check/jobRequire"

    // 保存职位描述信息接口
    const val PUBLISH_CHECK_JD_INFO = "$NR_BASE_URL/check/content"

    // 发布页信息接口
    const val PUBLISH_PAGE_LIST = "$NR_BASE_URL/pageList"

    // 同类型岗位代填数据接口
    const val PUBLISH_SAME_STYLE_PREFILL =
        "$NR_BASE_URL/data/sameStylePrefill"

    // 发布获取特殊类目接口
    const val PUBLISH_SPECIAL_CATE = "$NR_BASE_URL/data/cate"

    //-------------------------------  职位描述页改写功能 接口 --------------------------------------
    // 职位描述 大模型改写接口
    const val PUBLISH_JOB_DESC_AI_REWRITE = "https://ai.example/multiPagePostAI/getAIRewriteResp"
    // 职位描述 字段灰度校验接口
    const val PUBLISH_JOB_DESC_GREY_CHECK = "$NR_BASE_URL/singlePageCheck"

}
