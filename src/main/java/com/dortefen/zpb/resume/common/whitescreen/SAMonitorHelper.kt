/*
 * Helpers for fragment white-screen monitoring, plus a business map that tags the role as B. Both
 * checks ignore a null fragment and print, rather than throw, any exception.
 */
package com.dortefen.zpb.resume.common.whitescreen

import androidx.fragment.app.Fragment

import com.dortefen.zpb.resume.common.view.fragment.JobBBaseFragment

import kotlin.jvm.JvmStatic

object SAMonitorHelper {
    val businessParamRole = "role"
    val ROLE_B = "B"

    @JvmStatic
    fun getBCommonBusinessMap(): HashMap<String, Any> {

        return hashMapOf<String, Any>(businessParamRole to ROLE_B)
    }

    /**
     * 页面白屏检测
     */
    @JvmStatic
    fun fragmentCheck(fragment: Fragment?) {
        if (fragment == null) {
            return
        }
        // A fragment that is not a JobBBaseFragment, or one that has no monitor, throws here, and
        // the exception is only printed.
        try {
            (fragment as JobBBaseFragment).whiteScreenMonitor!!.check()
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }


    @JvmStatic
    fun fragmentCountDownCheck(fragment: Fragment?) {
        if (fragment == null) {
            return
        }
        // Here those same cases do nothing instead of throwing.
        try {
            (fragment as? JobBBaseFragment)?.whiteScreenMonitor?.countDownCheck()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
