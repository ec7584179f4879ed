/*
 * Carries a candidate's quick card for one chat, every constructor field nullable and null by
 * default.
 */
package com.dortefen.zpb.imchatquick.vo

/**
 * 快捷卡片vo
 */
data class QuickCardVO (
        var cChatId: String? = null,
        var name: String? = null,//真实姓名
        var pic: String? = null,//头像
        var age: String? = null,//年龄
        var education: String? = null,//学历
        var workYear: String? = null,//工作年限
        var salary: String? = null,//期望薪资
        var infoId: String? = null,//职位id
        var infoName: String? = null,//职位名
        var isOnline: Boolean? = null,//是否在线
        var resumeUrl: String? = null,//简历地址
        var resumeConfusedId: String? = null
) {
        /**
         * Declared in the body, so equals, hashCode, toString and copy ignore it; it starts false.
         */
        var isNoData = false
}
