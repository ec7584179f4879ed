/*
 * Encrypted request sent from the greet-card button with the chat's session info; it returns an
 * optional route action and a button flag.
 */
package com.dortefen.bangjob.common.im.msg.greetCard

import com.dortefen.client.framework.rx.task.AbsEncryptTask

/**
 * 打招呼接口
 */
class GreetCardTask(sessionInfo: String?) : AbsEncryptTask<GreetCardTask.Result>("https://im-api.example", "/zcmim/mes/authentication") {

    data class Result(
            var action: String? = null, //点消息打开页面
            var btnEnable: Int? = null //按钮置灰控制位 0 置灰
    )

    init {
        addParams("sessionInfo", sessionInfo)
    }

}
