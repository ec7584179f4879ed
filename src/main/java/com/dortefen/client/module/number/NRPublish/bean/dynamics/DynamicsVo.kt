/*
 * Holds a publish template list mapped by Gson. Each item keeps its form configuration as a raw
 * string in formUnitMap. parseBaseVo turns that string into a DynBaseVo subclass chosen by
 * moduleTypeCode. getPublishParams and getAIPublishParams then walk the items in template order,
 * and each parsed object writes its entries into one shared HashMap. parseBaseVo has to run on
 * each item before collecting, because an item whose baseVo is still null adds nothing.
 */
package com.dortefen.client.module.number.NRPublish.bean.dynamics

import com.google.gson.annotations.SerializedName
import com.dortefen.client.module.number.NRPublish.bean.dynamics.car.DnyCarVo
import com.dortefen.client.module.number.NRPublish.bean.dynamics.checkbox.DnyCheckBoxVo
import com.dortefen.client.module.number.NRPublish.bean.dynamics.doublepick.DnyDoubleWheelVo
import com.dortefen.client.module.number.NRPublish.bean.dynamics.range.DnyRangeSalaryVo
import com.dortefen.client.module.number.NRPublish.bean.dynamics.salary.DnySalarySingleVo
import com.dortefen.client.module.number.NRPublish.bean.dynamics.singlepick.DnySingleWheelVo
import com.dortefen.client.module.number.NRPublish.bean.dynamics.wheelpick.DnySalaryDoubleVo
import com.dortefen.hrg.utils.log.Logger
import java.io.Serializable

/**
 * 极速发布列表-类目信息
 */
class DynamicsVo : Serializable {

    // 模板信息
    @SerializedName("template")
    var template: List<DynamicsItemVo>? = null

    class DynamicsItemVo : Serializable {

        @SerializedName("moduleTypeCode")
        var moduleTypeCode: Int? = null

        @SerializedName("moduleTitle")
        var moduleTitle: String? = null

        @SerializedName("modulePlaceholder")
        var modulePlaceholder: String? = null

        @SerializedName("formUnitMap")
        var formUnitMap: String? = null

        @SerializedName("keyName")
        var keyName: String? = null

        @SerializedName("actionTitle")
        var actionTitle: String? = null

        /**
         * Nullable in the JSON; parseBaseVo treats null as not required.
         */
        @SerializedName("isMust")
        var isMust: Boolean? = false

        @SerializedName("moduleTitleTips")
        var moduleTitleTips: String? = null

        @SerializedName("moduleTitleTipsAction")
        var moduleTitleTipsAction: String? = null

        /**
         * Set only by parseBaseVo, and it stays null for unknown or missing type codes.
         */
        var baseVo: DynBaseVo? = null   //根据类型解析出对象

        fun getModuleValue(): String? = keyName

        fun getTitle(): String? = moduleTitle

        //转对象并设置参数
        fun parseBaseVo() {
            Logger.d("formUnitMap:$formUnitMap")
            // A null or unlisted moduleTypeCode yields null, so the safe calls below leave nothing
            // set.
            baseVo = when (moduleTypeCode) {
                DynamicsCode.CODE_RANGE_SALARY -> DnyRangeSalaryVo().parseObject(formUnitMap)
                DynamicsCode.CODE_DOUBLE_SALARY -> DnySalaryDoubleVo().parseObject(formUnitMap)
                DynamicsCode.CODE_SINGLE_SALARY -> DnySalarySingleVo().parseObject(formUnitMap)
                DynamicsCode.CODE_CHECK_BOX -> DnyCheckBoxVo().parseObject(formUnitMap)
                DynamicsCode.CODE_DOUBLE_WHEEL -> DnyDoubleWheelVo().parseObject(formUnitMap)
                DynamicsCode.CODE_SINGLE_WHEEL -> DnySingleWheelVo().parseObject(formUnitMap)
                DynamicsCode.CODE_CAR-> DnyCarVo().parseObject(formUnitMap)
                else -> null
            }
            // Copies the item-level fields onto the parsed object after construction, overriding
            // whatever parseObject set for them.
            baseVo?.keyName = keyName
            baseVo?.actionTitle = actionTitle
            baseVo?.isMust = isMust == true
        }

    }

    //-----------------------分割线-----------------------
    //数据操作

    //根据baseVo把需要发布的数据保存到map中
    fun getPublishParams(): HashMap<String, Any> {
        // A new map is built on each call, and it is empty when template is null.
        val beanMap = HashMap<String, Any>()
        if (template == null) return beanMap
        for (item in template!!) {
            item.baseVo?.getPublishParams(beanMap)
        }
        return beanMap
    }

    /**
     * Walks the same items as getPublishParams but calls getAIParams, so each item type decides
     * what it contributes here.
     */
    fun getAIPublishParams():HashMap<String, Any>{
        val beanMap = HashMap<String, Any>()
        if (template == null) return beanMap
        for (item in template!!) {
            item.baseVo?.getAIParams(beanMap)
        }
        return beanMap
    }

}
