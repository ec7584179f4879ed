/*
 * Sends the guide info request: the scene, with null turned into an empty string, goes as a
 * one-key JSON object under the single parameter requestParams.
 */
package com.dortefen.zpb.settle.`in`.guidereply.task

import com.dortefen.zpb.settle.`in`.common.net.SettleInBaseTask
import com.dortefen.zpb.settle.`in`.guidereply.bean.IMGuideInfoVo
import com.dortefen.zpb.settle.`in`.util.GsonUtils

class JobBIMGuideInfoTask(private val scene: String?) : SettleInBaseTask<IMGuideInfoVo>() {
    init {
        url = "https://kh.m.service.example/ruzhuC2BAiChat/getZiZhuUserGuide"
        val maps = mapOf("scene" to scene.orEmpty())
        addParam("requestParams", GsonUtils.toJson(maps))
    }
}
