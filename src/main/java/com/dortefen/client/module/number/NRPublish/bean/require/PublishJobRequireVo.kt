/*
 * Holds the job-requirement form state: a work-time section whose two wheel sides are combined
 * into a DoubleWheelVo on first read, plus a list of job tags.
 */
package com.dortefen.client.module.number.NRPublish.bean.require

import com.dortefen.client.module.number.NRPublish.bean.common.DoubleWheelVo
import com.dortefen.client.module.number.NRPublish.bean.common.WheelPickDataVo
import com.dortefen.client.module.number.NRPublish.bean.jobTag.JobTagVo

class PublishJobRequireVo {
    var workTime = WorkTimeVo()
    var tagDataList: MutableList<JobTagVo> = mutableListOf()

    class WorkTimeVo {
        var isMust = false
        var title = ""
        var alertTitle = ""
        var leftData : WheelPickDataVo? = null
        var rightData : WheelPickDataVo? = null
        // Built lazily once both wheel sides are available
        var doubleWheelVo : DoubleWheelVo? = null
            get() {
                if (field == null) {
                    // If either side is still null, the getter returns null and caches nothing, so
                    // a later read can still build it. Once built, later changes to leftData,
                    // rightData or alertTitle are ignored.
                    field = DoubleWheelVo(leftData ?: return null, rightData ?:return null,alertTitle)
                }
                return field
            }
            private set
        val workTitle : String
            get() {
                // When isMust is false, a suffix is appended to the title, so "时间" becomes
                // "时间（选填）".
                if (isMust) {
                    return title
                }else {
                    return "${title}（选填）"
                }
            }
    }


}
