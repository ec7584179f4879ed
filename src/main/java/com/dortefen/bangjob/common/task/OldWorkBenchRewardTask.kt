/*
 * Calls /workbench/greetTaskReward with only the parameters the AbsEncryptTask base adds, and
 * yields an OldWorkBenchRewardBean.
 */
package com.dortefen.bangjob.common.task

import com.dortefen.bangjob.common.task.vo.OldWorkBenchRewardBean
import com.dortefen.client.framework.rx.task.AbsEncryptTask

class OldWorkBenchRewardTask :
    AbsEncryptTask<OldWorkBenchRewardBean>("https://api-two.example","/workbench/greetTaskReward") {

    override fun processParams() {
        super.processParams()
    }

}
