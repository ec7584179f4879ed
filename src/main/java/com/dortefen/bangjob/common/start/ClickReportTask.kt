/*
 * Initializes ClickEventSDK on the diskIO thread that AbsAsyncTask supplies.
 */
package com.dortefen.bangjob.common.start

import com.dortefen.hrg.clickcheck.ClickEventSDK

class ClickReportTask : AbsAsyncTask() {
    override fun doRun() {
        ClickEventSDK.initialize()
    }
}
