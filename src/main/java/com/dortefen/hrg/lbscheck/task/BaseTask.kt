/*
 * Base for the location-check requests: each subclass posts to the URL it passes, tagged LBSCheck.
 */
package com.dortefen.hrg.lbscheck.task

import com.dortefen.hrg.zpb.zrequest.base.ZpBaseTask

open class BaseTask<DATA>(netUrl: String) : ZpBaseTask<DATA>() {
    override fun getBusinessTag(): String = "LBSCheck"

    init {
        setZCM(true)
        method = "POST"
        url = netUrl
    }
}
