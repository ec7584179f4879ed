/*
 * Holds one medal's display data, with every field nullable and defaulting to null, and offers a
 * factory for the encrypted request that returns it.
 */
package com.dortefen.bangjob.job.task

import com.dortefen.client.framework.rx.task.AbsEncryptTask

data class MedalBean(
    var medalId :String? = null,
    var medalTitle:String? = null,
    var medalDesc:String? = null,
    var has: Boolean? = null,
    var getTime: String? = null,
    var imgUrl:String? = null,
    var lottieUrl:String? = null,
    var medalType :String? = null,
    var getTimeFormatter :String? = null,
    var totalTriggerTips :String? = null,
){
    companion object {
        @JvmStatic
        fun task(): AbsEncryptTask<MedalBean> {
            // Each call returns a new anonymous subclass that adds no params of its own.
            return object :
                AbsEncryptTask<MedalBean>(
                    "https://activity.example",
                    "/medal/popupWithSecurity"
                ) {
            }
        }
    }
}
