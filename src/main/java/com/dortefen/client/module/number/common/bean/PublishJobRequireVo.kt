/*
 * Holds the job-requirement part of a publish form: age range, headcount, tags, work time, and
 * employment type with its charge-fee settings. The work-time model has a round trip.
 * parseCurrValue turns a stored "option_items" string back into selection state, checkDataValid
 * checks that state, and getWorkTimeSubmitValue turns it back into a value/name string pair.
 * Parsing looks values up in options and optionData, so those must be filled first. Charge-fee
 * settings may sit at the top level or inside the employment type, and the resolver methods choose
 * which one applies and whether it is mandatory.
 */
package com.dortefen.client.module.number.common.bean

import android.text.TextUtils
import com.dortefen.client.module.number.NRPublish.bean.common.DoubleWheelVo
import com.dortefen.client.module.number.NRPublish.bean.common.WheelPickDataVo
import com.dortefen.client.module.number.NRPublish.bean.dynamics.doublepick.DnyDoubleWheelVo
import com.dortefen.client.module.number.NRPublish.bean.jobTag.JobTagVo
import com.dortefen.client.module.number.NRPublish.bean.require.ChooseWorkTime
import com.dortefen.client.module.number.NRPublish.view.widgets.MultiTypeWorkTimeView
import com.dortefen.client.module.number.publish.bean.PublishActionListVo
import com.dortefen.client.module.number.publish.bean.wheelpick.WheelPickVo
import com.dortefen.client.module.number.publish.util.ArrayUtils
import com.dortefen.zpb.platform.api.toast.ZPToast
import kotlin.jvm.JvmStatic

class PublishJobRequireVo {

    var agePreference: DoubleWheelData? = null

    /**
     * 人数
     */
    var personnumber: WheelPickVo? = null

    /**
     * 标签 json
     */
    var tagDataList: List<JobTagVo> = ArrayList()

    /**
     * 工作时间 json
     */
    var worktimenew: MultiTypeWorkTime? = null

    var employmentType: EmploymentTypeVo? = null

    /**
     * Top-level charge-fee module; it is used only when resolvedOptions() gives a non-empty list,
     * otherwise the employment type's nested module is consulted.
     */
    var chargeFeeModule: ChargeFeeModuleVo? = null

    /**
     * Returns the top-level module if it resolves at least one option, else the employment type's
     * nested module under the same condition, else null. Example: top-level options = [] and
     * data.options = null resolves to null, so the nested module is tried.
     */
    val resolvedChargeFeeModule: ChargeFeeModuleVo? get() {
        val top = chargeFeeModule?.takeIf { !it.resolvedOptions().isNullOrEmpty() }
        if (top != null) {
            return top
        }
        return employmentType?.resolvedChargeFeeModule()?.takeIf { !it.resolvedOptions().isNullOrEmpty() }
    }

    /**
     * True exactly when resolvedChargeFeeModule exists, because that getter only returns modules
     * with a non-empty resolved option list.
     */
    fun hasChargeFeeModule(): Boolean {
        return !resolvedChargeFeeModule?.resolvedOptions().isNullOrEmpty()
    }

    /**
     * Delegates to the static rule so the top-level module, the resolved fallback and the
     * employment type's flag are weighed in one place.
     */
    fun isChargeFeeModuleRequired(): Boolean {
        return isChargeFeeRequired(
            topLevel = chargeFeeModule,
            resolved = resolvedChargeFeeModule,
            employmentTypeIsMust = employmentType?.isMust == true
        )
    }

    companion object {
        /**
         * These values are the first "_" segment of the work-time string and the dataValue of the
         * matching OptionItem: custom time ranges, standard shifts and flexible scheduling.
         */
        val ZIXUAN_CONST_VALUE = "1"
        val BANCI_CONST_VALUE = "2"
        val FLEXIBLE_CONST_VALUE = "3"

        /**
         * Marks curOptionPos before parseCurrValue finds a matching option.
         */
        val DEFAULT_SELECT_POS = -1

        /**
         * If the top-level module has options, it alone decides: an explicit isMust (its own
         * first, then data's) is used, and with none set the answer is true. Otherwise a null
         * resolved module gives false, a resolved isMust of true gives true, and anything else,
         * including false, defers to employmentTypeIsMust. Example: no top-level options, resolved
         * isMust = false and employmentTypeIsMust = true gives true.
         */
        @JvmStatic
        fun isChargeFeeRequired(
            topLevel: ChargeFeeModuleVo?,
            resolved: ChargeFeeModuleVo?,
            employmentTypeIsMust: Boolean
        ): Boolean {
            if (topLevel?.resolvedOptions().isNullOrEmpty().not()) {
                // Reaching this branch implies topLevel is non-null, since a null topLevel makes
                // isNullOrEmpty() true.
                return if (topLevel?.isMustExplicitlyConfigured() == true) {
                    topLevel.resolvedIsMust() == true
                } else {
                    true
                }
            }
            return when {
                resolved == null -> false
                resolved.resolvedIsMust() == true -> true
                else -> employmentTypeIsMust
            }
        }
    }

    class DoubleWheelData {
        var title: String = ""
        var placeholder: String = ""
        var isMust: Boolean = false
        var alertTitle: String = ""
        var leftData: WheelPickDataVo? = null
        var rightData: WheelPickDataVo? = null

        private var doubleWheelVo: DoubleWheelVo? = null
        /**
         * Built once both wheels are present and then cached; later changes to leftData, rightData
         * or alertTitle do not reach the cached instance.
         */
        fun getDoubleWheelVo(): DoubleWheelVo? {
            if (doubleWheelVo == null && leftData != null && rightData != null) {
                doubleWheelVo = DoubleWheelVo(leftData, rightData, alertTitle)
            }
            return doubleWheelVo
        }

        /**
         * Mandatory fields show the bare title; optional ones get the optional-field suffix
         * appended.
         */
        fun getWorkTitle(): String? {
            return if (isMust) {
                title
            } else title + "（选填）";
        }

    }

    class MultiTypeWorkTime {
        var title: String = ""
        var isMust: Boolean = false
        var data: WorkTimeData? = null

        /**
         * Expects "option_rest", where rest holds "|"-separated items. For the custom option each
         * item is "start-end", looked up in the chooseTime wheels; for the shift option each item
         * is a shift dataValue to mark selected. Example: "1_08-12|14-18" selects option "1" and
         * adds two time entries. Only curZixuanData is cleared first; uiSelected flags set earlier
         * stay set.
         */
        fun parseCurrValue(propertyValue: String?) {
            propertyValue?.let {
                val splitList = propertyValue.split("_")
                // split always returns at least one element, so the emptiness check on the first
                // segment below is what actually rejects input like "".
                if (splitList.isNotEmpty()) {
                    val mCurrentOptionValue = splitList[0]

                    data?.options?.let {
                        for (i in it.indices) {
                            // The first option whose dataValue matches is marked selected, and its
                            // object and index are stored; with no match curOption keeps its
                            // earlier value.
                            if (!TextUtils.isEmpty(mCurrentOptionValue) && mCurrentOptionValue == it[i]?.dataValue) {
                                it[i]?.uiSelected = true
                                data?.curOption = it[i]

                                data?.curOptionPos = i
                                break
                            }
                        }
                    }
                    if (splitList.size > 1) {
                        val rhs = splitList[1].split("|") // 分隔
                        if (rhs.isNotEmpty()) {
                            if (ZIXUAN_CONST_VALUE == mCurrentOptionValue) {
                                data?.curZixuanData?.clear()
                                for (item in rhs) {
                                    val zxDataParts = item.split("-")
                                    // Items without a "-" are skipped; extra "-" parts beyond the
                                    // second are ignored.
                                    if (ArrayUtils.getSize(zxDataParts) > 1) {
                                        val startKey: String = zxDataParts[0]
                                        val endKey: String = zxDataParts[1]
                                        // An unmatched key leaves startText or endText null, so
                                        // the added entry then carries null names and values for
                                        // that side.
                                        val startText: PublishActionListVo? =
                                            data?.optionData?.chooseTime?.leftData?.unitDataList?.firstOrNull {
                                                !TextUtils.isEmpty(
                                                    startKey
                                                ) && startKey == it?.dataValue
                                            }
                                        val endText: PublishActionListVo? =
                                            data?.optionData?.chooseTime?.rightData?.unitDataList?.firstOrNull {
                                                !TextUtils.isEmpty(
                                                    endKey
                                                ) && endKey == it?.dataValue
                                            }
                                        data?.curZixuanData?.add(
                                            ChooseWorkTime(
                                                ChooseWorkTime.ZIXUAN_TYPE_DATA,
                                                showText = null,
                                                leftName = startText?.dataName,
                                                rightName = endText?.dataName,
                                                leftValue = startText?.dataValue,
                                                rightValue = endText?.dataValue
                                            )
                                        )

                                    }
                                }
                                // Falls back to 5 when chooseTime or its maxSize is missing.
                                var maxTimeSize: Int =
                                    (data?.optionData?.chooseTime?.maxSize ?: 5)
                                // The add-time placeholder goes at index 0 only while the entry
                                // count is below the limit; with 5 entries and a limit of 5 it is
                                // left out.
                                if (ArrayUtils.getSize(data?.curZixuanData) < maxTimeSize) {
                                    data?.curZixuanData?.add(
                                        0,
                                        MultiTypeWorkTimeView.ADD_CUSTOM_TIME_CONST_VALUE
                                    )
                                }
                            } else if (BANCI_CONST_VALUE == mCurrentOptionValue) {
                                // Each item marks at most the first shift with an equal, non-empty
                                // dataValue; unknown items are ignored.
                                for (item in rhs) {
                                    val banciData = data?.optionData?.shift?.data
                                    banciData?.let {
                                        for (i in banciData.indices) {
                                            if (!TextUtils.isEmpty(item) && item == banciData[i]?.dataValue) {
                                                banciData[i]?.uiSelected = true
                                                break
                                            }
                                        }
                                    }

                                }
                            }
                        }
                    }

                }

            }


        }

        /**
         * No selected option counts as valid. Custom needs at least one entry of type
         * ZIXUAN_TYPE_DATA, shift needs at least one uiSelected shift, and flexible is always
         * valid. Any other dataValue, or a failed check, falls through to false, and a toast is
         * shown only when showWarning is set.
         */
        fun checkDataValid(showWarning: Boolean): Boolean {
            if (data?.curOption == null) {
                return true
            } else {
                val option: OptionItem? = data?.curOption
                option?.let {
                    when (it.dataValue) {
                        ZIXUAN_CONST_VALUE -> {  //自定义
                            var findTime: Boolean = false
                            data?.let {
                                for (item in data!!.curZixuanData) {
                                    // Compares dataType by reference, so only entries whose
                                    // dataType is the same object as ZIXUAN_TYPE_DATA count.
                                    if (item.dataType === ChooseWorkTime.ZIXUAN_TYPE_DATA) {
                                        findTime = true
                                        break
                                    }
                                }
                            }
                            if (findTime) {
                                return true
                            } else {
                                if (showWarning) {
                                    ZPToast.showToast("请添加工作时间的时间段")
                                }
                            }
                        }
                        BANCI_CONST_VALUE -> {  //标准班次
                            var findBanci: Boolean = false
                            data?.optionData?.shift?.data?.let {
                                for (item in it) {
                                    if (item?.uiSelected == true) {
                                        findBanci = true
                                        break
                                    }

                                }
                            }

                            if (findBanci) {
                                return true
                            } else {
                                if (showWarning) {
                                    ZPToast.showToast("请选择班次")
                                }
                            }
                        }
                        FLEXIBLE_CONST_VALUE -> { //灵活排班
                            return true
                        }
                    }
                }


            }
            return false
        }

        /**
         * Returns Pair(value, name), value first. Each side joins the option part and the item
         * part with "_", dropping empty parts. Example: custom with two ranges gives value
         * "1_a|b"; flexible gives just "3"; no selection gives "" on both sides.
         */
        fun getWorkTimeSubmitValue(): Pair<String, String> {
            var selectName: String? = data?.curOption?.dataName ?: ""
            var selectValue: String? = data?.curOption?.dataValue ?: ""
            var itemVaueStr: String = ""
            var itemNameStr: String = ""
            if (!TextUtils.isEmpty(selectValue)) {
                when (selectValue) {
                    ZIXUAN_CONST_VALUE -> { //自定义
                        // Entries whose formatted name is empty are dropped, so the name list and
                        // the value list can end up with different lengths.
                        itemNameStr = data?.curZixuanData
                            ?.filter {
                                it.dataType === ChooseWorkTime.ZIXUAN_TYPE_DATA
                                        && !TextUtils.isEmpty(it.getFormatName())
                            }
                            ?.joinToString("|") { it.getFormatName().toString() } ?: ""

                        data?.curZixuanData?.filter {
                            it.dataType === ChooseWorkTime.ZIXUAN_TYPE_DATA
                                    && !TextUtils.isEmpty(it.getFormatValue())
                        }
                            ?.joinToString("|") { it.getFormatValue().toString() }?.let {
                                itemVaueStr = it
                            }
                    }
                    BANCI_CONST_VALUE -> {   //标准班次
                        // Shifts are read from their uiSelected flags rather than from a stored
                        // list, so the result follows whatever parseCurrValue or the UI last set.
                        itemVaueStr = data?.optionData?.shift?.data?.filter {
                            it?.uiSelected == true && !TextUtils.isEmpty(it.dataValue)
                        }?.joinToString("|") { it?.dataValue ?: "" } ?: ""

                        data?.optionData?.shift?.data?.filter {
                            it?.uiSelected == true && !TextUtils.isEmpty(it.dataName)
                        }?.joinToString("|") { it?.dataName ?: "" }?.let {
                            itemNameStr = it
                        }
                    }
                    FLEXIBLE_CONST_VALUE -> { //灵活排班
                    }
                }
            }

            // Dropping empty parts means a bare option value has no "_", which is why
            // parseCurrValue reads the second segment only when it exists.
            var propertyNameList = arrayListOf<String?>(
                selectName,
                itemNameStr
            ).filter { !TextUtils.isEmpty(it) }.joinToString(separator = "_") { it.toString() }

            var propertyValueList = arrayListOf<String?>(
                selectValue,
                itemVaueStr
            ).filter { !TextUtils.isEmpty(it) }.joinToString(separator = "_") { it.toString() }

            return Pair(propertyValueList, propertyNameList)

        }
    }

    class WorkTimeData {
        var options: ArrayList<OptionItem>? = null
        var curOption: OptionItem? = null
        /**
         * Index into options of curOption, set together with it during parsing.
         */
        var curOptionPos: Int? = DEFAULT_SELECT_POS

        var optionData: OptionData? = null

        /**
         * Mutated in place by parseCurrValue; index 0 may hold the add-time placeholder rather
         * than a real range.
         */
        val curZixuanData: ArrayList<ChooseWorkTime> = ArrayList()


    }

    class OptionData {
        var shift: OptionDataItem? = null
        var chooseTime: ChooseTimeData? = null
    }

    class ChooseTimeData {
        var maxSize: Int? = 5
        var defaultValue: String? = null
        var alertTitle: String = ""
        var leftData: WheelPickVo? = null
        var rightData: WheelPickVo? = null
        /**
         * Cached the same way as DoubleWheelData's wheel: built once both sides exist and never
         * rebuilt.
         */
        private var wheelVo: DnyDoubleWheelVo? = null
        fun getDnyDoubleWheelVo(): DnyDoubleWheelVo? {
            if (wheelVo == null && leftData != null && rightData != null) {
                wheelVo = DnyDoubleWheelVo().apply {
                    leftUnit = leftData
                    rightUnit = rightData
                    actionTitle = alertTitle
                }
            }
            return wheelVo
        }
    }

    class OptionDataItem {
        var maxSize: Int? = 3
        var defaultValue: String? = null
        var data: ArrayList<OptionItem>? = null
    }

    class OptionItem {
        var dataName: String? = null
        var dataValue: String? = null
        var uiSelected: Boolean = false
    }

    class EmploymentTypeVo {
        var title: String? = null
        var data: EmploymentTypeData? = null
        var isMust: Boolean? = null

        /**
         * The nested data title wins whenever it is non-null, even if it is empty.
         */
        fun resolvedTitle(): String? {
            val dataTitle = data?.title
            return if (dataTitle != null) {
                dataTitle
            } else {
                title
            }
        }

        fun resolvedChargeFeeModule(): ChargeFeeModuleVo? {
            return data?.chargeFeeModule
        }
    }

    class EmploymentTypeData {
        var title: String? = null
        var options: List<EmploymentTypeOption>? = null
        var chargeFeeModule: ChargeFeeModuleVo? = null
    }

    class EmploymentTypeOption {
        var title: String? = null
        var optionId: String? = null
        var submitParam: String? = null
        var showFeeModule: Boolean? = null
        var desc: String? = null
        var warningText: String? = null
    }

    class ChargeFeeModuleVo {
        var title: String? = null
        var isMust: Boolean? = null
        var options: List<ChargeFeeOption>? = null
        var data: ChargeFeeModuleData? = null

        /**
         * Top-level options are used only when non-empty; otherwise the nested data's list is
         * returned as is, which may be null or empty.
         */
        fun resolvedOptions(): List<ChargeFeeOption>? {
            return options?.takeIf { it.isNotEmpty() }
                ?: data?.options
        }

        /**
         * Counts as explicit when either level sets isMust, even to false, which lets
         * isChargeFeeRequired return false for a top-level module.
         */
        fun isMustExplicitlyConfigured(): Boolean {
            return isMust != null || data?.isMust != null
        }

        /**
         * The module's own isMust overrides the nested one, and null means neither is set.
         */
        fun resolvedIsMust(): Boolean? {
            return isMust ?: data?.isMust
        }
    }

    class ChargeFeeModuleData {
        var isMust: Boolean? = null
        var options: List<ChargeFeeOption>? = null
    }

    class ChargeFeeOption {
        var optionId: String? = null
        var submitParam: String? = null
        var optionName: String? = null
        var warningText: String? = null
        var linkText: String? = null
        var linkUrl: String? = null
    }
}
