/*
 * Backs a publish-form module where the poster picks whether job seekers are charged, using a
 * charge-fee section and an employment-type section from the root JSON's specialComponentData.
 * parseObject keeps each section as a JSON string and also decodes it into a transient object,
 * which the ensure helpers rebuild from the string when it is null. The chosen option lives in
 * selectedChargeOptionId, read from currValue on parse and written back through updateSelection.
 * Title, required flag, display text, validation, request keys and submitted params all read
 * options through getResolvedChargeFeeModule.
 */
package com.dortefen.client.module.number.publish.bean.employmenttype

import android.content.Context
import android.text.TextUtils
import com.dortefen.client.module.number.common.bean.PublishJobRequireVo
import com.dortefen.client.module.number.publish.Interface.IZPVerifyDataCallback
import com.dortefen.client.module.number.publish.bean.PublishModuleVo
import com.dortefen.client.module.number.publish.bean.inter.PublishModuleCallback
import com.dortefen.client.module.number.publish.view.dialog.PublishChargeFeeDialog
import com.dortefen.hrg.utils.json.JsonUtils
import com.dortefen.zpb.platform.api.toast.ZPToast
import org.json.JSONObject

class PublishModuleEmploymentTypeVo: PublishModuleVo() {
    companion object {
        private const val serialVersionUID = 5181161941718504017L
        private const val EMPLOYMENT_SUBMIT_PARAM = "yonggongleixing"
        private const val CHARGE_SUBMIT_PARAM = "chargejobseekers"
        private const val CHARGE_MODULE_TITLE = "是否对求职者收费"
    }

    /**
     * The raw JSON copies are not transient, so they outlive serialization and let
     * ensureChargeFeeModule and ensureEmploymentType rebuild the decoded objects.
     */
    var chargeFeeModuleJson: String? = null
    var employmentTypeJson: String? = null
    /**
     * Either "employmentId_chargeId" or a bare charge id, and it is split by parseCurrValue.
     */
    var currValue: String? = null
    var selectedEmploymentOptionId: String? = null
    var selectedChargeOptionId: String? = null

    @Transient
    var chargeFeeModule: PublishJobRequireVo.ChargeFeeModuleVo? = null

    @Transient
    var employmentType: PublishJobRequireVo.EmploymentTypeVo? = null

    override fun parseObject(json: JSONObject?, rootJson: JSONObject?): PublishModuleVo {
        val resultVo = super.parseObject(json, rootJson)
        rootJson?.optJSONObject("specialComponentData")?.let { specialComponentData ->
            specialComponentData.optJSONObject("chargeFeeModule")?.let {
                chargeFeeModuleJson = it.toString()
                chargeFeeModule = JsonUtils.fromJson(chargeFeeModuleJson, PublishJobRequireVo.ChargeFeeModuleVo::class.java)
            }
            specialComponentData.optJSONObject("employmentType")?.let {
                employmentTypeJson = it.toString()
                employmentType = JsonUtils.fromJson(employmentTypeJson, PublishJobRequireVo.EmploymentTypeVo::class.java)
            }
        }
        json?.optJSONObject("formUnitMap")?.let {
            // The first unit present wins, in the order chargejobseekers, then employmenttype,
            // then inputUnit. optString yields an empty string when the key is absent, and
            // parseCurrValue then clears both ids.
            currValue = (
                it.optJSONObject(CHARGE_SUBMIT_PARAM)
                    ?: it.optJSONObject("employmenttype")
                    ?: it.optJSONObject("inputUnit")
                )?.optString("currValue")
        }
        // This runs even without formUnitMap. In that case currValue keeps whatever value it
        // already held.
        parseCurrValue(currValue)
        moduleLayout = "vertical"
        return resultVo
    }

    fun getEmploymentOptions(): List<PublishJobRequireVo.EmploymentTypeOption>? {
        return ensureEmploymentType()?.data?.options
    }

    /**
     * The standalone module is used only if it resolves at least one option. Otherwise the module
     * nested in the employment type is used under the same rule, and the result is null when
     * neither has options.
     */
    fun getResolvedChargeFeeModule(): PublishJobRequireVo.ChargeFeeModuleVo? {
        val direct = ensureChargeFeeModule()
        if (direct?.resolvedOptions().orEmpty().isNotEmpty()) {
            return direct
        }
        return ensureEmploymentType()?.data?.chargeFeeModule?.takeIf { it.resolvedOptions().orEmpty().isNotEmpty() }
    }

    fun isChargeFeeModuleRequired(): Boolean {
        // The flow counts as required if either the employment type or this module is marked must.
        // PublishJobRequireVo.isChargeFeeRequired makes the final decision using both modules.
        val mustFlowRequired = ensureEmploymentType()?.isMust == true || isMust
        return PublishJobRequireVo.isChargeFeeRequired(
            ensureChargeFeeModule(),
            getResolvedChargeFeeModule(),
            mustFlowRequired
        )
    }

    fun getResolvedEmploymentTitle(): String {
        return ensureEmploymentType()?.resolvedTitle() ?: ""
    }

    fun getSelectedEmploymentOption(): PublishJobRequireVo.EmploymentTypeOption? {
        return getEmploymentOptions()?.firstOrNull { it.optionId == selectedEmploymentOptionId }
    }

    fun getSelectedChargeOption(): PublishJobRequireVo.ChargeFeeOption? {
        return getResolvedChargeFeeModule()?.resolvedOptions()?.firstOrNull { it.optionId == selectedChargeOptionId }
    }

    /**
     * The employment id is dropped, so currValue becomes just the charge id. A later
     * parseCurrValue then takes the single-part branch.
     */
    fun updateSelection(chargeOptionId: String?) {
        selectedEmploymentOptionId = null
        selectedChargeOptionId = chargeOptionId
        currValue = buildCurrValue()
    }

    override fun getModuleValue(): String {
        return chargeSummaryText(getSelectedChargeOption()?.optionName).orEmpty()
    }

    override fun getModuleDefaultValue(): String {
        return modulePlaceholder
    }

    override fun getModuleTitle(): String {
        return getResolvedChargeFeeModule()?.title.takeIf { !it.isNullOrEmpty() } ?: CHARGE_MODULE_TITLE
    }

    override fun getIsMust(): Boolean {
        return isChargeFeeModuleRequired()
    }

    override fun showView(context: Context, publishModuleCallback: PublishModuleCallback?) {
        // With no resolvable options, the dialog is not opened and a toast is shown instead.
        if (getResolvedChargeFeeModule() == null) {
            ZPToast.showToast("收费模块数据异常")
            return
        }
        PublishChargeFeeDialog.show(context, this, publishModuleCallback)
    }

    override fun addParams(map: MutableMap<String, Any>?) {
        map ?: return
        // The employment key is always removed, so only the charge choice is submitted.
        map.remove(EMPLOYMENT_SUBMIT_PARAM)
        val selectedChargeOption = getSelectedChargeOption()
        if (selectedChargeOption != null && !selectedChargeOptionId.isNullOrEmpty()) {
            // The option's own submitParam is the key when set, otherwise the default key. For
            // example, a blank submitParam with id "2" gives chargejobseekers = "2".
            map[selectedChargeOption.submitParam.takeIf { !it.isNullOrEmpty() } ?: CHARGE_SUBMIT_PARAM] = selectedChargeOptionId.orEmpty()
        } else {
            // Only the default key is removed here.
            map.remove(CHARGE_SUBMIT_PARAM)
        }
        super.addParams(map)
    }

    override fun addAIParams(map: MutableMap<String, Any>?) {
        // Reuses the normal params, then adds "<key>text" with the option name. For example,
        // chargejobseekers gives chargejobseekerstext.
        addParams(map)
        map ?: return
        val selectedChargeOption = getSelectedChargeOption()
        if (selectedChargeOption != null && !selectedChargeOptionId.isNullOrEmpty()) {
            map[(if (selectedChargeOption.submitParam.isNullOrEmpty()) CHARGE_SUBMIT_PARAM else selectedChargeOption.submitParam) + "text"] = selectedChargeOption.optionName.orEmpty()
        }
    }

    override fun checkModuleValid(context: Context, zpVerifyDataCallback: IZPVerifyDataCallback) {
        // With no charge module there is nothing to check, so validation passes.
        if (getResolvedChargeFeeModule() == null) {
            zpVerifyDataCallback.callback(ZPPublishVerifyDataType.ZPPublishVerifyDataTypeSuccess.dataType, null)
            return
        }
        if (!isChargeFeeModuleRequired() && TextUtils.isEmpty(selectedChargeOptionId)) {
            zpVerifyDataCallback.callback(ZPPublishVerifyDataType.ZPPublishVerifyDataTypeSuccess.dataType, null)
            return
        }
        // A required module with no selection fails with a toast. A selected id passes below
        // without being checked against the options.
        if (isChargeFeeModuleRequired() && TextUtils.isEmpty(selectedChargeOptionId)) {
            ZPToast.showToast("请选择是否对求职者收费")
            zpVerifyDataCallback.callback(ZPPublishVerifyDataType.ZPPublishVerifyDataTypeFailed.dataType, null)
            return
        }
        zpVerifyDataCallback.callback(ZPPublishVerifyDataType.ZPPublishVerifyDataTypeSuccess.dataType, null)
    }

    override fun clearCurrentValue(currentKeyList: List<String>) {
        // The selection is cleared when any given key is one of this module's request keys.
        if (currentKeyList.any { getRequestKey().contains(it) }) {
            updateSelection(null)
        }
    }

    override fun getRequestKey(): List<String> {
        // A linked set keeps the options' order and drops duplicate submitParams. The default key
        // is used when no option has one.
        val keys = linkedSetOf<String>()
        getResolvedChargeFeeModule()?.resolvedOptions().orEmpty().forEach { option ->
            option.submitParam?.takeIf { it.isNotEmpty() }?.let { keys += it }
        }
        if (keys.isEmpty()) {
            keys += CHARGE_SUBMIT_PARAM
        }
        return keys.toList()
    }

    private fun ensureChargeFeeModule(): PublishJobRequireVo.ChargeFeeModuleVo? {
        // Decoding is attempted only while the cached object is null. If decoding returns null, it
        // is retried on the next call.
        if (chargeFeeModule == null && !chargeFeeModuleJson.isNullOrEmpty()) {
            chargeFeeModule = JsonUtils.fromJson(chargeFeeModuleJson, PublishJobRequireVo.ChargeFeeModuleVo::class.java)
        }
        return chargeFeeModule
    }

    private fun ensureEmploymentType(): PublishJobRequireVo.EmploymentTypeVo? {
        if (employmentType == null && !employmentTypeJson.isNullOrEmpty()) {
            employmentType = JsonUtils.fromJson(employmentTypeJson, PublishJobRequireVo.EmploymentTypeVo::class.java)
        }
        return employmentType
    }

    // Value is either "employmentOptionId_chargeOptionId" or just the charge option id
    private fun parseCurrValue(value: String?) {
        if (value.isNullOrEmpty()) {
            selectedEmploymentOptionId = null
            selectedChargeOptionId = null
            return
        }
        // For example, "3_1" gives employment "3" and charge "1", "1" gives charge "1" only, and
        // with "a_b_c" only the first two parts are used.
        val parts = value.split("_")
        if (parts.size > 1) {
            selectedEmploymentOptionId = parts.getOrNull(0)
            selectedChargeOptionId = parts.getOrNull(1)
            return
        }
        selectedEmploymentOptionId = null
        selectedChargeOptionId = parts.getOrNull(0)
    }

    /**
     * The employment id is never written back, matching updateSelection clearing it.
     */
    private fun buildCurrValue(): String {
        return selectedChargeOptionId.orEmpty()
    }

    private fun chargeSummaryText(optionName: String?): String? {
        return optionName
    }
}
