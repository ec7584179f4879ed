/*
 * Points a base task that yields a ResultDeliveryVo at the effect window endpoint, and adds no
 * request parameters of its own.
 */
package com.dortefen.zpb.settle.`in`.guidereply.task

import com.dortefen.zpb.settle.`in`.common.net.SettleInBaseTask
import com.dortefen.zpb.settle.`in`.guidereply.bean.ResultDeliveryVo

class JobBResultDeliveryTask : SettleInBaseTask<ResultDeliveryVo>() {
    init {
        url = "https://zpdatacenterapi.service.example/zpeffect/window"
    }
}
