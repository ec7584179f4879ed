/*
 * Turns the job-requirement page state into request parameters, once for publishing
 * (getPublishParams) and once for the AI request (getAIParams). Both walk the same requireData:
 * the enabled tag in each tag group, the age range, the head count, the work time and an optional
 * charge option picked by selectedChargeOptionId. The AI variant also writes a matching "text"
 * entry for each value, and it never removes keys.
 */
package com.dortefen.client.module.number.NRPublish.bean.pageData

import com.dortefen.client.module.number.NRPublish.bean.jobTag.JobTagVo
import com.dortefen.client.module.number.common.bean.PublishJobRequireVo

class PageDataRequireVo : PageDataVo() {

    //职位要求PageData部分
    var requireData : PublishJobRequireVo? = null

    var selectedEmploymentOptionId: String? = null

    /**
     * Matched against optionId of the resolved charge options; null or empty means no charge entry
     * is written for publishing, and the publish path then removes any existing one.
     */
    var selectedChargeOptionId: String? = null


    override fun getPublishParams(requestMap: HashMap<String, Any?>) {
        // Groups with a null or empty submitParam, or with no enabled tag, add nothing to the map.
        requireData?.tagDataList?.forEach {
            it.submitParam?.takeIf { it.isNotEmpty() }?.also {key->
                getTagSelect(it)?.also {
                    requestMap[key] = it.entityId
                }
            }
        }
        // Age bounds are always written, so the keys exist even when their value is null.
        requestMap["submit_ageminimum"] = requireData?.agePreference?.leftData?.currValue
        requestMap["submit_agemaximum"] = requireData?.agePreference?.rightData?.currValue
        requireData?.personnumber?.also { itemData ->
            var submitValue = itemData.currValue
            // An empty head count is treated like a missing one, and the check below then leaves
            // the key out of the map.
            if (submitValue.isNullOrEmpty()) {
                submitValue = null
            }
            val key = itemData.submitParam
            if (!key.isNullOrEmpty() && !submitValue.isNullOrEmpty()){
                requestMap[key] = submitValue
            }
        }

        // Only the first component of the work-time value is sent; the AI path also sends the
        // second one as text.
        requestMap["worktimenew"] = requireData?.worktimenew?.getWorkTimeSubmitValue()?.first
        // Removes any entry already in the map under this key.
        requestMap.remove("yonggongleixing")
        if (requireData?.hasChargeFeeModule() == true && !selectedChargeOptionId.isNullOrEmpty()) {
            val currentChargeOption = requireData?.resolvedChargeFeeModule
                ?.resolvedOptions()
                ?.firstOrNull { it.optionId == selectedChargeOptionId }
            // Falls back to "chargejobseekers" when no option matches the id or the match has an
            // empty submitParam; for example, selected id "2" with no matching option still writes
            // "chargejobseekers" -> "2".
            val key = if (currentChargeOption?.submitParam.isNullOrEmpty()) {
                "chargejobseekers"
            } else {
                currentChargeOption?.submitParam.orEmpty()
            }
            requestMap[key] = selectedChargeOptionId
        } else {
            requestMap.remove("chargejobseekers")
        }
    }

    /**
     * Returns the first tag with enable set, or null when data, its tag list or every enabled flag
     * is missing.
     */
    private fun getTagSelect(data: JobTagVo?) : JobTagVo.TagItemVo?{
        if (data == null) return null
        data.tags?.forEach {
            if (it.enable) return it
        }
        return null
    }


    override fun getAIParams(requestAIMap: HashMap<String, Any?>) {
        requireData?.tagDataList?.forEach {
            it.submitParam?.takeIf { it.isNotEmpty() }?.also {key->
                getTagSelect(it)?.also {
                    requestAIMap[key] = it.entityId
                    requestAIMap[key + "text"] = it.entityName
                }
            }
        }
        requestAIMap["submit_ageminimum"] = requireData?.agePreference?.leftData?.currValue
        requestAIMap["submit_ageminimumtext"] = requireData?.agePreference?.leftData?.currName

        requestAIMap["submit_agemaximum"] = requireData?.agePreference?.rightData?.currValue
        requestAIMap["submit_agemaximumtext"] = requireData?.agePreference?.rightData?.currName

        requestAIMap["worktimenew"] = requireData?.worktimenew?.getWorkTimeSubmitValue()?.first
        requestAIMap["worktimenewtext"] = requireData?.worktimenew?.getWorkTimeSubmitValue()?.second

        requireData?.personnumber?.also { itemData ->
            itemData.submitParam
                ?.let {
                    if (it.isNotEmpty()) {
                        // Unlike the publish path, a null head count is sent as an empty string,
                        // not skipped.
                        requestAIMap[it] = itemData.currValue ?: ""
                        requestAIMap[it + "text"] = itemData.currName ?: ""
                    }
                }
        }

        if (requireData?.hasChargeFeeModule() == true && !selectedChargeOptionId.isNullOrEmpty()) {
            val currentChargeOption = requireData?.resolvedChargeFeeModule
                ?.resolvedOptions()
                ?.firstOrNull { it.optionId == selectedChargeOptionId }
            val key = currentChargeOption?.submitParam.takeUnless { it.isNullOrEmpty() } ?: "chargejobseekers"
            requestAIMap[key] = selectedChargeOptionId
            // The text is null when no option matches the selected id.
            requestAIMap["${key}text"] = currentChargeOption?.optionName
        }
    }

}
