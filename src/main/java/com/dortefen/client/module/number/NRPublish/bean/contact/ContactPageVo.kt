/*
 * Holds contact page settings mapped from JSON by Gson. Derived properties turn the raw string
 * flags into booleans by comparing them with the companion constants. An isOpenContact of "1"
 * means not public, and any other value, null included, means public. contactGray selects the
 * invite mode with "2" and the new bind flow with "3".
 */
package com.dortefen.client.module.number.NRPublish.bean.contact

import com.google.gson.annotations.SerializedName
import com.dortefen.client.module.number.common.bean.ContactData
import kotlin.jvm.JvmStatic

class ContactPageVo {

    /*********************************************************/
    //状态1不公开
    @SerializedName("isOpenContact")
    var isOpenContact: String? = null

    //页面提示
    @SerializedName("tipsList")
    var tipsList: List<String>? = null

    //隐私协议
    @SerializedName("regexList")
    var regexList: List<String>? = null

    //联系人
    @SerializedName("name")
    var name: String? = null

    //免费电话
    @SerializedName("phone")
    var phone: String? = null

    //联系人显示模式配置字段 1填写联系人灰度 2邀请灰度 3新开关灰度
    @SerializedName("contactGray")
    var contactGray: String? = null

    //联系人弹窗配置
    @SerializedName("contactData")
    var contactData: ContactData? = null

    @SerializedName("pageTitle")
    var pageTitle: String? = null

    @SerializedName("subTitle")
    var subTitle: String? = null

    /*******************************************************/

    val isGray: Boolean get() = contactGray == GRAY_INVITE

    //是否新绑定流程
    val isNewContactFlow:Boolean get() = contactGray == GRAY_NEW_BIND

    /**
     * Recomputed on each read from the current isOpenContact string.
     */
    val isNotOpenContact: Boolean get() = isNotPublic(isOpenContact)

    companion object {

        const val GRAY_FILL: String = "1"  //灰度填写联系人
        const val GRAY_INVITE: String = "2" //灰度邀请
        const val GRAY_NEW_BIND: String = "3" //灰度新上线流程


        const val PUBLIC: String = "" // 公开       默认空值及其它，都是公开
        const val NOT_PUBLIC: String = "1" //不公开

        @JvmStatic
        fun isNotPublic(isOpenContact: String?): Boolean {
            return NOT_PUBLIC == isOpenContact
        }

        @JvmStatic
        fun isSwitchOpen(isNotOpenContact: Boolean?, isOpenContact: String?): Boolean {
            // An explicit boolean takes precedence over the string. For example,
            // isSwitchOpen(null, "1") is false, while isSwitchOpen(false, "1") is true.
            val not = isNotOpenContact ?: isNotPublic(isOpenContact)
            return !not
        }

    }
}
