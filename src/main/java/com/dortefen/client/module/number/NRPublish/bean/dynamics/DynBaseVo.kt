/*
 * Serializable base for fast-publish form items; DynamicsItemVo.parseBaseVo fills keyName,
 * actionTitle and isMust after building each subclass.
 */
package com.dortefen.client.module.number.NRPublish.bean.dynamics

import com.dortefen.client.module.number.NRPublish.inter.DynamicsDataInter
import java.io.Serializable

/**
 * 极速类目基类对象
 */
abstract class DynBaseVo : DynamicsDataInter, Serializable {

    var keyName: String? = null            //发布参数key
    var isMust: Boolean = false            //是否必填
    var actionTitle: String? = null       //输入提示语

    var isFirstAutoClick: Boolean = false //标识是否需要自动点击的widget

}
