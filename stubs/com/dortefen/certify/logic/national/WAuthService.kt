/*
 * Stand-in for the national network identity (CTID) authentication SDK that the certify SDK's
 * identity page calls (an outside SDK that hands the check to the identity app; no registry
 * serves it). There is no identity app here: every check answers that it is not available.
 */
package com.dortefen.certify.logic.national

import android.content.Context
import com.dortefen.certify.logic.national.bean.WParams

class WAuthResult(val resultCode: String, val resultDesc: String, val resultData: WAuthResultData)

class WAuthResultData(val idCardAuthData: String?, val certPwdData: String?, val extrasData: String?)

class WAuthService(private val context: Context, private val params: WParams) {
    fun getAuthResult(callback: (WAuthResult) -> Unit) {
        callback(WAuthResult("E0000001", "identity app not available", WAuthResultData(null, null, null)))
    }
}
