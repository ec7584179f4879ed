/*
 * Encrypted task that requests the enterprise authentication status. processParams adds no
 * parameters, and the nested Result counts success only when authStatus is 1.
 */
package com.dortefen.bangjob.job.task

import com.dortefen.client.framework.rx.task.AbsEncryptTask

class SettleAuthTask : AbsEncryptTask<SettleAuthTask.Result?>(
    "https://auth.example",
    "/auth/app/enterpriseAuthStatus"
) {
    override fun processParams() {

    }

    class Result {
        //认证状态 1-已认证
        var authStatus: Int? = null

        var redirectUrl: String? = null
            override fun toString(): String {
                return "Result(redirectUrl=$redirectUrl)"
            }

        fun isAuthSucceed(): Boolean {
            // A null authStatus, or any value other than 1, gives false instead of throwing.
            return authStatus?.let { it == 1 } ?: false
        }
    }
}
