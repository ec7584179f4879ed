/*
 * Sends the dynamic action string and session info as parameters of an encrypted task whose
 * response is read as a DynamicAction.
 */
package com.dortefen.bangjob.job.proxy

import com.dortefen.client.framework.rx.task.AbsEncryptTask
import com.dortefen.hrg.minicard.beans.DynamicAction

class GetMIniCardIDynamicTask(var mDynamicAction: String?,
                              var sessionInfo: String?)
    : AbsEncryptTask<DynamicAction>("https://im-config.example", "/urlconfig/single") {
    override fun processParams() {
        addParams("dynamicAction", mDynamicAction)
        addParams("sessionInfo", sessionInfo)
    }
}
