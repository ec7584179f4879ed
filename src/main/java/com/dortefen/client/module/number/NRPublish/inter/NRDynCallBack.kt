/*
 * Callback through which a dynamic module hands back its DynBaseVo, possibly null.
 */
package com.dortefen.client.module.number.NRPublish.inter

import com.dortefen.client.module.number.NRPublish.bean.dynamics.DynBaseVo

interface NRDynCallBack {
    fun moduleCallback(baseVo: DynBaseVo?)
}
