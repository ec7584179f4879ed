/*
 * Request base that fixes the URL and the POST method at construction; execute emits only the data
 * field of each response.
 */
package com.dortefen.zpb.imchatquick.base

import com.dortefen.hrg.zpb.zrequest.base.ZpBaseTask
import io.reactivex.Observable

open class ZpIMQuickBaseTask<T>(netUrl: String) : ZpBaseTask<T>() {
    init {
        setUrl(netUrl)
        setMethod("POST")
    }

    open fun execute(): Observable<T> {
        return exec().map {
            it.data
        }
    }
}
