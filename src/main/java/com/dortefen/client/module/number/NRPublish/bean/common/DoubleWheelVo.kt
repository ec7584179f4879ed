/*
 * Builds the display text for a two-wheel picker. Each side's current value is looked up in that
 * side's option list to get its display name. The name is wrapped in that side's unit prefix and
 * suffix, and the two sides are joined with a hyphen. The companion helpers join raw values
 * instead, add an optional suffix, and return an empty string when either side is empty.
 */
package com.dortefen.client.module.number.NRPublish.bean.common

import android.text.TextUtils
import com.dortefen.client.module.number.publish.bean.PublishActionListVo
import com.dortefen.client.module.number.publish.util.ArrayUtils
import kotlin.jvm.JvmStatic

class DoubleWheelVo(

    /**————————————————————————————————————————————————————————————————————————————————*/

    var leftData: WheelPickDataVo?,
    var rightData: WheelPickDataVo? = null,
    var title: String? = null

    /**————————————————————————————————————————————————————————————————————————————————*/
) {

    /**
     * Returns "" unless both sides are set and both current values match an option. Example: left
     * name "10" with suffix "k" and right name "20" with suffix "k" give "10k-20k".
     */
    fun getContentValue(): String {
        if (leftData != null && rightData != null) {
            val leftCur = getCurData(leftData!!.list, leftData!!.currValue)
            val rightCur = getCurData(rightData!!.list, rightData!!.currValue)
            if (!TextUtils.isEmpty(leftCur) && !TextUtils.isEmpty(rightCur)) {
                var fixL = ""
                var fixSL = ""
                var fixR = ""
                var fixRS = ""
                if (leftData != null) {
                    fixL = leftData!!.unitPrefix ?: ""
                    fixSL = leftData!!.unitSuffix ?: ""
                }
                if (rightData != null) {
                    fixR = rightData!!.unitPrefix ?: ""
                    fixRS = rightData!!.unitSuffix ?: ""
                }
                return "$fixL$leftCur$fixSL-$fixR$rightCur$fixRS"
            }
        }
        return ""
    }

    //按当前值查找对应的显示名称，找不到时返回空串
    private fun getCurData(unitDataList: List<PublishActionListVo>?, currValue: String?): String {
        if (ArrayUtils.isEmpty(unitDataList) || currValue == null) return ""
        if (unitDataList != null) {
            for (info in unitDataList) {
                // The first option whose dataValue matches wins, so later duplicates are never
                // reached.
                if (info.dataValue == currValue) {
                    return info.dataName
                }
            }
        }
        return ""
    }

    companion object {
        /**
         * Passes an empty suffix, so the result is just "left-right".
         */
        @JvmStatic
        fun getCombinedCurValue(leftValue: String?, rightValue: String?): String {
            return getCombinedCurValue(leftValue, rightValue, "")
        }

        /**
         * Example: ("3", "5", "k") gives "3-5k". With an empty suffix nothing is appended, and a
         * null or empty side gives "".
         */
        fun getCombinedCurValue(leftValue: String?, rightValue: String?, unitSuffix: String): String {
            if (TextUtils.isEmpty(leftValue) || TextUtils.isEmpty(rightValue)) return ""
            var value = "$leftValue-$rightValue"
            if (!TextUtils.isEmpty(unitSuffix)) {
                value += unitSuffix
            }
            return value
        }

    }

}
