/*
 * Category item, deserialized with Gson, that can nest child items through subCates and
 * rightListData. It provides display text, channel icon and free flag to the tree-select widgets
 * through INodeText. Its equality and hash cover almost every field, so mutating an item changes
 * how it compares.
 */
package com.dortefen.client.module.number.publish.view.newcategory.bean

import android.text.TextUtils
import com.google.gson.annotations.SerializedName
import com.dortefen.client.module.number.publish.view.widgets.treeselect.INodeText

class NewCateItem : INodeText {

    /**
     * 服务端下发的CateId，拼接于参数的PositionCateId上
     */
    var cateId: String? = null

    /**
     * 父CateId
     */
    var parentCateId: String? = null

    /**
     * 职位名称；
     * 如果是联想词标签，不展示
     * 标签词为CateId=-1，其他数据为正常的cateId
     */
    var cateName: String? = null

    var cateType: String? = null
    var fullpath: String? = null
    var iconUrl: String? = null
    var iconChannel: String? = null
    /**
     * Part of equals and hashCode, so toggling selection makes the item unequal to its earlier
     * copy and changes its hash.
     */
    var isSelected = false

    /**
     * 一级标题
     */
    @SerializedName("fullPath")
    var cateParentName: String? = null

    /**
     * 前端记录的itemType
     *
     * [UI_TYPE_BUTTON]、[UI_TYPE_TITLE]
     */
    var type = 0

    /**
     * 工种数据
     */
    var cateShowName: String? = null

    /**
     * 子工种数据
     */
    var subCates: List<NewCateItem>? = null

    /**
     * 排序索引，不参与序列化
     */
    @Transient
    var sortIndex = 0

    /**
     * 是否是搜索联想词对应的消耗一度点击
     */
    var isFocus = false

    /**
     * 渠道标签，1为免费
     */
    var freeChannelFlag = 0

    /**
     * 购买分类数据
     */
    var rightListData: ArrayList<NewCateItem>? = null

    //埋点需要
    var buryingPointKey: String? = null

    /**
     * 是否是推荐关键词数据
     *
     * [cateId] "-1"
     */
    val isRecommendData: Boolean
        get() = TextUtils.equals(cateId, "-1")

    /**
     * No-argument constructor leaves every field at its default.
     */
    constructor()

    /**
     * Sets only the name; every other field keeps its default, so type stays 0 rather than a
     * UI_TYPE value.
     */
    constructor(cateName: String?) {
        this.cateName = cateName
    }

    /**
     * A null cateName shows as an empty string, so the widget never receives null.
     */
    override fun displayName(): String = cateName ?: ""

    override fun getChannelIconUrl(): String? {
        return iconChannel
    }

    /**
     * Only a flag of exactly 1 counts as free; for example 0 or 2 both return false.
     */
    override fun isFree(): Boolean {
        return freeChannelFlag == 1
    }

    /**
     * Compares fields one by one and stops at the first difference; buryingPointKey is not
     * compared. subCates and rightListData are compared as lists, so nested items are compared
     * recursively with this same method.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as NewCateItem

        if (cateId != other.cateId) return false
        if (parentCateId != other.parentCateId) return false
        if (cateName != other.cateName) return false
        if (cateType != other.cateType) return false
        if (fullpath != other.fullpath) return false
        if (iconUrl != other.iconUrl) return false
        if (iconChannel != other.iconChannel) return false
        if (isSelected != other.isSelected) return false
        if (cateShowName != other.cateShowName) return false
        if (cateParentName != other.cateParentName) return false
        if (type != other.type) return false
        if (subCates != other.subCates) return false
        // sortIndex is transient, so Gson skips it, yet it still takes part in equality here.
        if (sortIndex != other.sortIndex) return false
        if (isFocus != other.isFocus) return false
        if (freeChannelFlag != other.freeChannelFlag) return false
        if (rightListData != other.rightListData) return false

        return true
    }

    /**
     * Combines the same fields as equals with a multiplier of 31 and uses 0 for null, so two equal
     * items hash alike; any field added to equals must be added here too.
     */
    override fun hashCode(): Int {
        var result = cateId?.hashCode() ?: 0
        result = 31 * result + (parentCateId?.hashCode() ?: 0)
        result = 31 * result + (cateName?.hashCode() ?: 0)
        result = 31 * result + (cateType?.hashCode() ?: 0)
        result = 31 * result + (fullpath?.hashCode() ?: 0)
        result = 31 * result + (iconUrl?.hashCode() ?: 0)
        result = 31 * result + (iconChannel?.hashCode() ?: 0)
        result = 31 * result + isSelected.hashCode()
        result = 31 * result + (cateShowName?.hashCode() ?: 0)
        result = 31 * result + (cateParentName?.hashCode() ?: 0)
        result = 31 * result + type
        result = 31 * result + (subCates?.hashCode() ?: 0)
        result = 31 * result + sortIndex
        result = 31 * result + isFocus.hashCode()
        result = 31 * result + freeChannelFlag
        result = 31 * result + (rightListData?.hashCode() ?: 0)
        return result
    }

    /**
     * Values stored in type to tell a button item from a title item.
     */
    companion object {
        const val UI_TYPE_BUTTON = 1

        /**
         * 标题item
         */
        const val UI_TYPE_TITLE = 2
    }
}
