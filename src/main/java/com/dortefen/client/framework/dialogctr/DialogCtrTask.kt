/*
 * Builds a request task for the popup control path, sending the toast id, page id and page class
 * as parameters.
 */
package com.dortefen.client.framework.dialogctr

import com.dortefen.client.framework.rx.task.AbsEncryptTask

class DialogCtrTask internal constructor(toastId: String, pageId: String?, pageClass: String?) :
    AbsEncryptTask<DialogCtrTask.Result?>(
        "https://popupapi.example",
        "/popup/control"
    ) {

    data class Result(var canShow: Boolean? = null) {

        /**
         * A null or false canShow counts as false.
         */
        val isShow: Boolean
            get() = canShow == true

    }

    init {
        addParams("toastId", toastId)
        // The page id goes through mapOldPageName before it is sent.
        addParams("pageId", PageNameDefine.mapOldPageName(pageId))
        addParams("pageClass", pageClass)
    }

}
