/*
 * Holds up to four welfare tag groups parsed from JSON and turns the enabled tags of each group
 * into pipe-joined strings for publishing, AI requests and display. parseObject gathers the
 * non-null checkbox fields into publishActionWelfareList, which every other method iterates. An
 * instance not built by parseObject keeps an empty list, so it contributes nothing.
 * getPublishParams and getAIParams also write each joined value back into the group's currValue
 * before putting it in the map.
 */
package com.dortefen.client.module.number.NRPublish.bean.dynamics.checkbox

import com.dortefen.client.module.number.NRPublish.bean.dynamics.DynBaseVo
import com.dortefen.client.module.number.publish.bean.PublishActionListVo
import com.dortefen.client.module.number.publish.bean.welfare.PublishActionWelfareVo
import com.dortefen.hrg.utils.json.JsonUtils

class DnyCheckBoxVo : DynBaseVo() {
    var checkboxA: PublishActionWelfareVo? = null
    var checkboxB: PublishActionWelfareVo? = null
    var checkboxC: PublishActionWelfareVo? = null
    var checkboxD: PublishActionWelfareVo? = null
    /**
     * Order follows checkboxA to checkboxD, and that order sets the order of groups in
     * getContentValue.
     */
    var publishActionWelfareList: ArrayList<PublishActionWelfareVo>? = ArrayList<PublishActionWelfareVo>()

    override fun parseObject(json: String?): DynBaseVo {
        // Returns a new instance and leaves this one unchanged.
        val dnyCheckBoxVo: DnyCheckBoxVo = JsonUtils.fromJson(
            json,
            DnyCheckBoxVo::class.java
        )
        // Rebuild the list from the present checkboxes, in A..D order
        dnyCheckBoxVo.publishActionWelfareList?.clear()
        if (dnyCheckBoxVo.checkboxA != null) {
            dnyCheckBoxVo.publishActionWelfareList?.add(dnyCheckBoxVo.checkboxA!!)
        }
        if (dnyCheckBoxVo.checkboxB != null) {
            dnyCheckBoxVo.publishActionWelfareList?.add(dnyCheckBoxVo.checkboxB!!)
        }
        if (dnyCheckBoxVo.checkboxC != null) {
            dnyCheckBoxVo.publishActionWelfareList?.add(dnyCheckBoxVo.checkboxC!!)
        }
        if (dnyCheckBoxVo.checkboxD != null) {
            dnyCheckBoxVo.publishActionWelfareList?.add(dnyCheckBoxVo.checkboxD!!)
        }
        return dnyCheckBoxVo
    }

    override fun getPublishParams(requestMap: HashMap<String, Any>) {
        // Groups whose unitDataList is empty are skipped, so their currValue and map entry are
        // left untouched.
        publishActionWelfareList?.forEach {
            it?.let { d: PublishActionWelfareVo ->
                if (d.unitDataList.isNotEmpty()) {
                    d.currValue = getTagListStr(d.unitDataList)
                    requestMap[d.submitParam] = d.currValue
                }
            }
        }
    }


    /**
     * Only enabled items count, e.g. dataValues "1", "2" (disabled) and "3" give "1|3". If none
     * are enabled, the result is "".
     */
    fun getTagListStr(list: List<PublishActionListVo>) = when {
        list.isEmpty() -> {
            ""
        }

        else -> {
            list.filterNotNull().filter {
                it.isEnable()
            }.joinToString("|") { it.dataValue }
        }
    }

    /**
     * Uses the same filter as getTagListStr but joins dataName, so names and values line up
     * position by position.
     */
    fun getTagListNameStr(list: List<PublishActionListVo>) = when {
        list.isEmpty() -> {
            ""
        }

        else -> {
            list.filterNotNull().filter {
                it.isEnable()
            }.joinToString("|") { it.dataName }
        }
    }

    override fun getAIParams(requestAIMap: HashMap<String, Any>) {
        publishActionWelfareList?.forEach {
            it?.let { d: PublishActionWelfareVo ->
                if (d.unitDataList.isNotEmpty()) {
                    d.currValue = getTagListStr(d.unitDataList)
                    requestAIMap[d.submitParam] = d.currValue
                    // The display names go under the same key plus "text", next to the value
                    // string.
                    requestAIMap[d.submitParam + "text"] = getTagListNameStr(d.unitDataList)
                }
            }
        }
    }

    override fun getContentValue(): String {
        val contentBuilder = StringBuilder()
        publishActionWelfareList?.forEach {
            it?.let { d: PublishActionWelfareVo ->
                if (d.unitDataList.isNotEmpty()) {
                    val str = getTagListNameStr(
                        d.unitDataList
                    )
                    // A "|" goes before each group's text once earlier text exists, e.g. "a|b"
                    // then "c" gives "a|b|c". An empty first group adds no separator.
                    if (contentBuilder.isNotEmpty()) {
                        contentBuilder.append("|")
                    }
                    contentBuilder.append(str)
                }
            }
        }

        return contentBuilder.toString().ifEmpty { "" }
    }
}
