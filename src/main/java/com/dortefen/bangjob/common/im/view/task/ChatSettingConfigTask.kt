/*
 * Describes the request for the chat detail top-right menu configuration. The base task gets a
 * host and a path, and sessionInfo is registered as a parameter.
 */
package com.dortefen.bangjob.common.im.view.task

import com.dortefen.bangjob.common.im.view.ChatSettingItemVo
import com.dortefen.client.framework.rx.task.AbsEncryptTask

import java.util.ArrayList

//聊天详情菜单配置接口
class ChatSettingConfigTask(val sessionInfo: String?) :
    AbsEncryptTask<ChatSettingConfigTask.Result?>(
        "https://zcmim.example",
        "/im/detail/righttopconfig"
    ) {
    inner class Result(val items: ArrayList<ChatSettingItemVo>?)

    init {
        addParams("sessionInfo", sessionInfo)
    }
}
