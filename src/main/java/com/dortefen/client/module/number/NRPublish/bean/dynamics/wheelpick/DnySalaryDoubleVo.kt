/*
 * Models a salary range picker made of a lower wheel, an upper wheel and a combined key, plus an
 * optional negotiable choice whose state is kept in `negotiableUnit` through
 * `SalaryNegotiableHelper`. After deserializing, `parseObject` either unselects negotiable when it
 * is disabled, or captures a restore baseline and then selects it when the combined `currValue` is
 * the negotiable literal. While negotiable is selected, every output method short-circuits:
 * publish params go through the helper, the AI text and the content become "-". Otherwise each
 * wheel's `currValue` is sent under its own key, the pair is joined as "left-right" under the
 * combined key, and labels are resolved by matching `dataValue`.
 */
package com.dortefen.client.module.number.NRPublish.bean.dynamics.wheelpick

import android.text.TextUtils
import com.dortefen.client.module.number.NRPublish.bean.dynamics.DynBaseVo
import com.dortefen.client.module.number.publish.bean.PublishActionListVo
import com.dortefen.client.module.number.publish.bean.wheelpick.DoubleWheelLimitPickVo
import com.dortefen.client.module.number.publish.bean.wheelpick.WheelPickVo
import com.dortefen.client.module.number.publish.helper.SalaryNegotiableHelper
import com.dortefen.client.module.number.publish.util.ArrayUtils
import com.dortefen.hrg.utils.json.JsonUtils

class DnySalaryDoubleVo : DynBaseVo() {

    var leftUnit: WheelPickVo? = null

    var rightUnit: WheelPickVo? = null

    var combinedparams: DoubleWheelLimitPickVo.SubmitParamsVo? = null

    var negotiableUnit: SalaryNegotiableHelper.NegotiableUnit? = null

    fun onDoubleWheelRangeConfirmed() {
        SalaryNegotiableHelper.applyRangeSelected(negotiableUnit)
    }

    /**
     * Returns true only when negotiable is not selected and the right wheel's `currValue` equals
     * the last node's `dataValue`, meaning the upper bound sits at the end of the list. A null
     * `currValue` or an empty list gives false.
     */
    fun isRightUpperLimit(): Boolean {
        if (SalaryNegotiableHelper.isSelected(negotiableUnit)) {
            return false
        }
        val currValue = rightUnit?.currValue ?: return false
        val nodeList = rightUnit?.unitDataList
        return if (nodeList.isNullOrEmpty()) {
            false
        } else nodeList.last().dataValue == currValue
    }

    override fun parseObject(json: String?): DynBaseVo? {
        // A failed parse returns null before any negotiable setup runs.
        val vo = JsonUtils.fromJson(json, DnySalaryDoubleVo::class.java) ?: return null
        if (!SalaryNegotiableHelper.isEnabled(vo.negotiableUnit)) {
            SalaryNegotiableHelper.unselect(vo.negotiableUnit)
        } else {
            // The baseline is taken from the freshly parsed wheels before `select` can change the
            // state.
            SalaryNegotiableHelper.captureRestoreBaseline(
                vo.negotiableUnit, vo.leftUnit, vo.rightUnit
            )
            val submitParams = vo.combinedparams
            if (SalaryNegotiableHelper.isNegotiableLiteral(
                    submitParams?.currValue
                )
            ) {
                SalaryNegotiableHelper.select(vo.negotiableUnit)
            }
        }
        return vo
    }

    override fun getPublishParams(requestMap: HashMap<String, Any>) {
        // The negotiable branch returns early, so none of the wheel or combined keys below are
        // written.
        if (SalaryNegotiableHelper.isSelected(negotiableUnit)) {
            SalaryNegotiableHelper.putNegotiableSubmit(
                requestMap,
                negotiableUnit,
                leftUnit,
                rightUnit,
                combinedparams?.submitParam
            )
            return
        }
        // Both wheels are required; if either is null, nothing is written.
        if (leftUnit == null || rightUnit == null) return
        val leftValue = leftUnit?.currValue ?: ""
        val rightValue = rightUnit?.currValue ?: ""
        leftUnit?.submitParam?.let { submitParam -> requestMap[submitParam] = leftValue }
        rightUnit?.submitParam?.let { submitParam -> requestMap[submitParam] = rightValue }
        // For example, left "3" and right "5" give "3-5". If either side is empty, the combined
        // value is "".
        combinedparams?.submitParam?.let { submitParam ->
            requestMap[submitParam] = getCombinedCurValue(leftValue, rightValue)
        }
    }

    override fun getAIParams(requestAIMap: HashMap<String, Any>) {
        if (SalaryNegotiableHelper.isSelected(negotiableUnit)) {
            // Reuses the publish path so the AI map carries the same negotiable keys; only the
            // combined text is then set to "-".
            getPublishParams(requestAIMap)
            combinedparams?.submitParam?.let { submitParam ->
                requestAIMap[submitParam + "text"] = "-"
            }
            return
        }
        if (leftUnit == null || rightUnit == null) return
        val leftValue = leftUnit?.currValue ?: ""
        val rightValue = rightUnit?.currValue ?: ""
        val leftContent = getCurData(leftUnit?.unitDataList, leftUnit?.currValue)
        val rightContent = getCurData(rightUnit?.unitDataList, rightUnit?.currValue)
        leftUnit?.submitParam?.let { submitParam ->
            requestAIMap[submitParam] = leftValue
            requestAIMap[submitParam + "text"] = leftContent
        }
        rightUnit?.submitParam?.let { submitParam ->
            requestAIMap[submitParam] = rightValue
            requestAIMap[submitParam + "text"] = rightContent
        }
        combinedparams?.submitParam?.let { submitParam ->
            requestAIMap[submitParam] = getCombinedCurValue(leftValue, rightValue)
            // The combined text is the fully formatted range from `getContentValue`, not the raw
            // "left-right" value.
            requestAIMap[submitParam + "text"] = getContentValue() ?: ""
        }
    }

    override fun getContentValue(): String? {
        if (SalaryNegotiableHelper.isSelected(negotiableUnit)) {
            return "-"
        }
        if (leftUnit == null || rightUnit == null) return ""
        val leftContent = getCurData(leftUnit?.unitDataList, leftUnit?.currValue)
        val rightContent = getCurData(rightUnit?.unitDataList, rightUnit?.currValue)

        //待选择返回空，默认值才展示
        if (TextUtils.isEmpty(leftContent) || TextUtils.isEmpty(rightContent)) {
            // Falls back to `combinedparams.currValue`, adding its `unitSuffix` when one is set.
            // For example, currValue "3-5" with suffix "k" gives "3-5k"; an empty currValue gives
            // "".
            return if (TextUtils.isEmpty(combinedparams?.currValue)) {
                ""
            } else if (TextUtils.isEmpty(combinedparams?.unitSuffix)) {
                combinedparams?.currValue
            } else combinedparams?.currValue + combinedparams?.unitSuffix
        }
        val leftUnitPrefix = leftUnit?.unitPrefix ?: ""
        val leftUnitSuffix = leftUnit?.unitSuffix ?: ""
        val rightUnitPrefix = rightUnit?.unitPrefix ?: ""
        val rightUnitSuffix = rightUnit?.unitSuffix ?: ""
        // For example, labels "3" and "5", each with suffix "k" and no prefix, give "3k-5k". The
        // combined suffix, if any, is appended after this.
        var value = "$leftUnitPrefix$leftContent$leftUnitSuffix-$rightUnitPrefix$rightContent$rightUnitSuffix"
        return if (combinedparams == null || TextUtils.isEmpty(
                combinedparams?.unitSuffix
            )
        ) {
            value
        } else value + combinedparams?.unitSuffix
    }

    /**
     * Returns the `dataName` of the first non-null node whose `dataValue` equals `currValue`. It
     * returns "" for an empty list, a null `currValue`, no match or a null `dataName`.
     */
    private fun getCurData(nodeList: MutableList<PublishActionListVo>?, currValue: String?): String {
        if (ArrayUtils.isEmpty(nodeList)) return ""
        if (currValue == null) return ""
        if (nodeList == null) return ""
        val unitNode = nodeList.firstOrNull { ActionListVo ->
            ActionListVo != null && TextUtils.equals(ActionListVo.dataValue, currValue)
        } ?: return ""
        return unitNode.dataName ?: ""
    }

    companion object {
        /**
         * The two-argument form passes an empty suffix, so it yields plain "left-right".
         */
        @JvmStatic
        fun getCombinedCurValue(leftValue: String?, rightValue: String?): String {
            return getCombinedCurValue(leftValue, rightValue, "")
        }

        fun getCombinedCurValue(leftValue: String?, rightValue: String?, unitSuffix: String): String {
            // A range with either end empty yields "", so a half-picked range never produces a
            // joined value.
            if (TextUtils.isEmpty(leftValue) || TextUtils.isEmpty(rightValue)) {
                return ""
            }
            var currValue = "$leftValue-$rightValue"
            if (TextUtils.isEmpty(unitSuffix)) {
                return currValue
            }
            return currValue + unitSuffix
        }
    }
}
