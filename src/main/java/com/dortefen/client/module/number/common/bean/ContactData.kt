/*
 * Gson model for one page of the user's contacts. It also carries the registered and bound phone
 * numbers, a footer tip, an invite link and the filter options. The list fields start out as null,
 * while the string fields start out empty.
 */
package com.dortefen.client.module.number.common.bean

import com.google.gson.annotations.SerializedName
import java.util.ArrayList

class ContactData {
    /**
     * 用户联系人列表
     */
    @SerializedName("list")
    var list: ArrayList<ContactItem?>? = null

    /**
     * 第几页
     */
    @SerializedName("pageIndex")
    var pageIndex: Int = 0

    /**
     * 每页条数
     */
    @SerializedName("pageSize")
    var pageSize: Int = 0

    /**
     * 主动注册手机号
     */
    @SerializedName("registerPhone")
    var registerPhone: String = ""

    /**
     * 绑定手机号
     */
    @SerializedName("telePhone")
    var telePhone: String = ""

    /**
     * 底部提示
     */
    @SerializedName("tip")
    var tip: String = ""

    @SerializedName("inviteUrl")
    var inviteUrl: String = ""

    /**
     * 过滤选项
     */
    @SerializedName("filterList")
    var filterList: List<ContactFilterOption?>? = null
}
