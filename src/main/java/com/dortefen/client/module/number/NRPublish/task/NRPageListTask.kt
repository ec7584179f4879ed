/*
 * Posts to the pageList endpoint with only the base parameters and parses a PublishPageListVo.
 */
package com.dortefen.client.module.number.NRPublish.task

import com.dortefen.client.module.number.NRPublish.bean.pageList.PublishPageListVo
import com.dortefen.client.module.number.NRPublish.task.base.ZpNRBaseTask

class NRPageListTask : ZpNRBaseTask<PublishPageListVo>() {
    init {
        url = "https://api.hire.example/multiPagePost/pageList"
    }
}
