/*
 * Loads the quick-reply list with its size and length limits, and caches those limits in companion
 * fields on each emitted result so fetchEditMaxLength can skip the network later.
 */
package com.dortefen.zpb.imchatquick.commask.task

import com.dortefen.zpb.imchatquick.base.ZpIMQuickBaseTask
import com.dortefen.zpb.imchatquick.commask.bean.CommAsk
import io.reactivex.Observable

class GetCommAskListTask :
    ZpIMQuickBaseTask<GetCommAskListTask.Result>("https://quickreply.example/fastReply/get") {

    override fun execute(): Observable<Result> {
        return super.execute().doOnNext {
            // A null limit is cached as null, so fetchEditMaxLength would request it again.
            editMaxLength = it.maxLength
            maxSize = it.maxSize
        }
    }

    inner class Result(
        var list: List<CommAsk?>? = null,
        var maxSize: Int? = null,
        var maxLength: Int? = null,
        var bSyncStatus: Int? = null
    ) {
        /**
         * True only when bSyncStatus is 0, so a null status means no sync.
         */
        val isNeedSync: Boolean
            get() = bSyncStatus?.let { it == 0 } ?: false
    }

    companion object {
        const val DEF_MAX_LENGTH = 200
        var editMaxLength: Int? = null
        var maxSize: Int? = null

        // Uses the cached limit if known, otherwise loads it from the server.
        fun fetchEditMaxLength(): Observable<Int> = editMaxLength?.let {
            Observable.just(it)
        } ?: GetCommAskListTask().execute().map {
            // Falls back to 200 when the server omits maxLength.
            it.maxLength ?: DEF_MAX_LENGTH
        }
    }
}
