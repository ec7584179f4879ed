/*
 * Holds one pending download request's parameters and its result callback as process-wide state; a
 * caller stores both, then triggerCallback delivers one result and clears them.
 */
package com.dortefen.certify.logic.file_download

internal object FileDownloadManager {
    var params: FileDownloadDataParams? = null
        private set
    private var callback: FileDownloadDataCallback? = null

    fun setCallbackAndParams(
        params: FileDownloadDataParams,
        callback: FileDownloadDataCallback
    ) {
        this.params = params
        this.callback = callback
    }

    /**
     * Clears even without a callback, so each stored pair serves one result.
     */
    fun triggerCallback(result: FileDownloadDataResult) {
        if (callback != null) {
            callback!!.onResult(result)
        }
        clear()
    }

    private fun clear() {
        callback = null
        params = null
    }

    fun onDestroy() {
        clear()
    }
}
