/*
 * Holds one chosen work-time range for a list row. dataType tells a data row from the add-more
 * button. The display and submit strings are built from the optional left and right parts, joining
 * only the non-empty ones with a dash.
 */
package com.dortefen.client.module.number.NRPublish.bean.require

import android.text.TextUtils

class ChooseWorkTime(
        /**
         *  0为数据 1为添加按钮
         *  @link ChooseWorkTime.Companion#ZIXUAN_TYPE_DATA
         *  @link ChooseWorkTime.Companion#ZIXUAN_TYPE_ADD
         * */
        var dataType: Int = 0,
        /**
         * 展示文案 如 周一 - 周三
         * */
        var showText: String? = null,
        /**
         * 提交左侧文案
         * */
        var leftName: String? = null,
        /**
         * 提交右侧文案
         * */
        var rightName: String? = null,
        /**
         * 提交左侧value
         * */
        var leftValue: String? = null,
        /**
         * 提交右侧value
         * */
        var rightValue: String? = null
) {

    companion object {
        /**
         * 代表数据为选择好的数据
         * */
        val ZIXUAN_TYPE_DATA = 0
        /**
         * 代表点击的按钮为继续添加
         * */
        val ZIXUAN_TYPE_ADD = 1
    }

    /**
     * 展示文案
     */
    fun getShowTxt(): String {
        // Explicit showText wins; otherwise the text comes from the names, so a row with only
        // leftName "Mon" shows "Mon", and one with "Mon" and "Wed" shows "Mon-Wed". Reaching the
        // else branch means showText is non-null.
        return if (TextUtils.isEmpty(showText)) {
            getFormatName()
        } else {
            showText!!
        }
    }
    /**
     * 获取两段式文本 名称
     */
    fun getFormatName(): String {
        // Null and empty parts are dropped before joining, so when both are empty the result is an
        // empty string.
        return arrayListOf(leftName, rightName)
                .filter { !TextUtils.isEmpty(it) }
                .joinToString("-")
    }

    /**
     * 获取两段式文本 Value
     */
    fun getFormatValue(): String {
        return arrayListOf(leftValue, rightValue)
                .filter { !TextUtils.isEmpty(it) }
                .joinToString("-")
    }
}
