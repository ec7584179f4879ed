/*
 * Holds the base addresses of the backend services as compile-time constants in a companion
 * object, so each is read as a class-level value without creating an instance.
 */
package com.dortefen.zpb.settle.`in`.common.constant

/**
 * @Description 域名配置
 */
class SettleInDomain {
    companion object {
        /**
         * 招聘C端域名
         */
        const val KH_DOMAIN = "https://app-mobile.example"

        /**
         * 主站域名
         */
        const val ZCMUSER_DOMAIN = "https://user-center.example"

        const val ZP_DATA_CENTER_DOMAIN = "https://data-center-api.example" // 数据中台

        /**
         * 人岗匹配域名
         */
        const val ZPPOSITIO_DOMAIN = "https://position-api.example"


        const val ZPPOST_DOMAIN = "https://post-api.example" // 帖子详情
    }
}
