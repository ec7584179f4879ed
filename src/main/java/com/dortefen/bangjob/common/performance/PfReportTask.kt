/*
 * Network task that sends the given map as plain, unencrypted parameters to the given url.
 */
package com.dortefen.bangjob.common.performance

import com.dortefen.client.framework.rx.task.AbsEncryptTask

class PfReportTask(url: String?, map: HashMap<String, Any>?) : AbsEncryptTask<String>(url) {
    init {
        isEncrypt = false
        addAllParams(map)
    }
}
