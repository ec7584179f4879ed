/*
 * Posts to the data/content endpoint with only the base parameters and parses a JdPageVo.
 */
package com.dortefen.client.module.number.NRPublish.task

import com.dortefen.client.module.number.NRPublish.task.base.ZpNRBaseTask
import com.dortefen.client.module.number.common.bean.jd.JdPageVo

class NRJdTask : ZpNRBaseTask<JdPageVo>() {
    init {
        url = "https://api.hire.example/multiPagePost/data/content"
    }
}
