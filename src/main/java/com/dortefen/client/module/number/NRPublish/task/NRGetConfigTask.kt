/*
 * Posts a scene string as the key parameter to the getConfig endpoint and parses the result as T,
 * so subclasses pick the config type.
 */
package com.dortefen.client.module.number.NRPublish.task

import com.dortefen.client.module.number.NRPublish.task.base.ZpNRBaseTask

open class NRGetConfigTask<T>(val scene: String) : ZpNRBaseTask<T>() {

    init {

        url = "https://api.hire.example/multiPagePost/getConfig"

        addParam("key", scene)
    }

    /**
     * Scene keys accepted by the constructor; PublishTypeTask passes publish_type_list.
     */
    companion object {
        val homepage_info = "homepage_info"
        val redeem_popup_info = "redeem_popup_info"
        val free_post_guide = "free_post_guide"
        val publish_type_list = "publish_type_list"
    }

}
