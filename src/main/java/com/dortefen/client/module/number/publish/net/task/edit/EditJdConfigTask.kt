/*
 * Defines an HTTP task for the multi-page content endpoint, typed to JdPageVo. It sets only the
 * URL, so the request carries just the base class's parameters.
 */
package com.dortefen.client.module.number.publish.net.task.edit

import com.dortefen.client.module.number.common.bean.jd.JdPageVo
import com.dortefen.client.module.number.common.task.ZpCommonHttpTask

class EditJdConfigTask :ZpCommonHttpTask<JdPageVo?>() {

    init {
        url = "https://post.example/multiPagePost/data/content"
    }
}
