/*
 * Defines a POST request task that returns DialogResultData; its endpoint is fixed in getUrl
 * rather than passed in.
 */
package com.dortefen.hrg.dialogctr.dynamic.task

import com.dortefen.hrg.dialogctr.DialogResultData
import com.dortefen.hrg.zpb.zrequest.base.ZpBaseTask

class DynamicDialogTask: ZpBaseTask<DialogResultData>() {
    init {
        method("POST")
    }

    override fun getUrl(): String {
        return "https://api.example/dynamic/path"
    }
}
