/*
 * Holds request path constants as compile-time values in a companion object. Most are paths that
 * start with a slash, while the domain constants end without one, so the two join directly into a
 * full address.
 */
package com.dortefen.zpb.settle.`in`.common.constant

/**
 * @Description url路径
 */
class SettleInUrlPath {
    companion object {
        const val GET_ALL_CATE_NEW: String = "/newcategory/getAllCateNew" //B端-获取所有类目及一级类目的热门类目

        const val INDUSTRY_SEARCH: String = "/industry/app/searchList" //B端-行业搜索接口

        const val JOB_LOCATION_CITY_INFO: String = "/zcm/ajax/mapzbforbang" // 接口：获取经纬度、省市代码、区域代码、城市名称、区域名称

        const val GUIDE_GET_CITY_LIST: String = "/address/city/list" //C端-城市信息获取

        const val GUIDE_GET_DISTRICT_LIST: String = "/address/district/list" //C端-城市区域搜索

        const val JOB_USER_API_SECURITY: String = "/zcm/user/api/security"

        /**
         * Unlike the other entries, this is a dotted command name with no leading slash, not a URL
         * path.
         */
        const val JOB_SECURITY_COMPANY_CMD: String = "ent.getcompanysize"

        const val  RESULT_DELIVERY_PATH: String = "/zpeffect/window"  //成果交付

        const val INCOME_RENEW_POPUP: String = "/common/renew-popup"    //收入提升弹窗接口

        const val INCOME_FREE_POPUP: String = "/common/free-try-popup"    //收入提升试用弹窗接口

        const val INFO_GUIDE_PATH: String = "/ruzhuC2BAiChat/getZiZhuUserGuide"  //C2B入住引导回复

        const val MAIN_ASSISTANT_INFO_URL: String = "/assistant/tabTip"

        /**
         * These three paths share the /app/jobtag prefix.
         */
        const val GUIDE_JOB_PUBLISH_INFO = "/app/jobtag/secondinfo" // 发帖配置

        const val GUIDE_JOB_TAG_INFO = "/app/jobtag/info" // 获取岗位标签

        const val JOB_TAG_SUBMIT = "/app/jobtag/submit" // 岗位标签提交

        const val INSURANCE_WORKBENCH_INSURANCEKNOWLEDGEPOPUP = "/insurance/workbench/insuranceKnowledgePopup" // 保险知识弹窗

        const val SELF_REPLY_GUIDE: String = "/ruzhuC2BAiChat/getZiZhuChatAlertInfo"    //IM引导内容获取
    }
}
