/*
 * Models a work-time form module. parseObject builds a MultiTypeWorkTime from the pubTO's
 * specialComponentData, reads the submit key and current value from the unit's inputUnit, and then
 * passes that value to the work-time object. The validity result from checkDataValid decides what
 * getModuleValue returns and what addParams writes. addAIParams builds on addParams and also adds
 * the text half of the submit pair. parseObject must run first, because the other methods read the
 * fields it sets.
 */
package com.dortefen.client.module.number.publish.bean.worktimenew

import android.content.Context
import com.dortefen.client.module.number.common.bean.PublishJobRequireVo
import com.dortefen.client.module.number.publish.Interface.IZPVerifyDataCallback
import com.dortefen.client.module.number.publish.bean.PublishModuleVo
import com.dortefen.client.module.number.publish.bean.inter.PublishModuleCallback
import com.dortefen.hrg.utils.json.JsonUtils
import org.json.JSONObject

class PublishModuleWorkTimeVo : PublishModuleVo() {
    companion object {
        private const val serialVersionUID = 8645260122375523148L
    }
    var newWorkTime: PublishJobRequireVo.MultiTypeWorkTime? = null
    var submitParam: String? = null
    var currValue: String? = null

    override fun parseObject(
        unit: JSONObject?,
        pubTO: JSONObject?
    ): PublishModuleVo {
        // The base class parses its shared fields first, and this same module object is returned
        // after this class has set its own fields.
        val module = super.parseObject(unit, pubTO)

        //用于 pubTo的 反序列化 构造
        pubTO?.let {
            val component = it.optJSONObject("specialComponentData")
            component?.let {
                val newWorkTimeJson = component.optJSONObject("newWorkTime")
                newWorkTimeJson?.let {
                    newWorkTime = JsonUtils.fromJson(
                        newWorkTimeJson.toString(),
                        PublishJobRequireVo.MultiTypeWorkTime::class.java
                    )
                }
            }
        }

        unit?.let {
            val jsonValue = it.optJSONObject("formUnitMap")
            jsonValue?.let {
                val inputUnit = it.optJSONObject("inputUnit")
                inputUnit?.let {
                    submitParam = inputUnit.optString("submitParam")
                    currValue = inputUnit.optString("currValue")
                }
            }
        }

        // This runs after both JSON sources are read, so currValue is applied to the newly built
        // work time; if newWorkTime is absent, nothing happens.
        newWorkTime?.parseCurrValue(currValue)
        return module
    }

    override fun getModuleValue(): String? {
        // A null newWorkTime counts as invalid, so the result is "". Only a valid work time
        // returns the first element of its submit pair, and that still falls back to "" if it is
        // null.
        val raito = newWorkTime?.checkDataValid(false) == true
        return if (raito) newWorkTime?.getWorkTimeSubmitValue()?.first ?: "" else ""
    }

    override fun getModuleTitle(): String {
        return modelTitle ?: newWorkTime?.title ?: ""
    }

    override fun getModuleDefaultValue(): String? {
        return ""
    }

    override fun getIsMust(): Boolean {
        return isMust
    }

    override fun showView(context: Context?, callback: PublishModuleCallback?) {
        if (this.isSingleOpenAction) {

        }
    }

    override fun addParams(params: MutableMap<String, Any?>?) {
        if (params == null) return
        val bool = newWorkTime?.checkDataValid(false) == true
        // Invalid or absent data returns before super.addParams, so the base class adds no params
        // in that case either.
        if (!bool) return
        newWorkTime?.let {
            submitParam?.let {
                //如果数据是无效的 其实就不需要传递参数了
                params[it] = newWorkTime?.getWorkTimeSubmitValue()?.first
            }
        }
        super.addParams(params)
    }

    override fun addAIParams(params: MutableMap<String, Any?>?) {
        addParams(params)
        if (params == null) return
        newWorkTime?.let {
            val maps = it.getWorkTimeSubmitValue()
            maps?.let {
                submitParam?.let {
                    // For a submitParam of "x", the text goes under "xtext", and both halves are
                    // also written under the fixed worktimenew keys.
                    params[it + "text"] = maps.second
                }
                params["worktimenew"] = maps.first
                params["worktimenewtext"] = maps.second
            }
        }
    }

    //校验当前编辑状态下 数据的有效性
    override fun checkEditSaveValid(
        context: Context?,
        callback: IZPVerifyDataCallback?
    ) {
        if (context == null || callback == null) {
            return
        }
        // Only an explicit false fails; a null newWorkTime reports success.
        if (newWorkTime?.checkDataValid(true) == false) {
            callback.callback(
                ZPPublishVerifyDataType.ZPPublishVerifyDataTypeFailed.dataType,
                null
            )
        } else {
            callback.callback(
                ZPPublishVerifyDataType.ZPPublishVerifyDataTypeSuccess.dataType,
                null
            )
        }
    }
}
