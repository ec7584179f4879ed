/*
 * Uploads a list of phrases to the quick-reply sync endpoint, and checkAndSync decides whether to
 * sync and then reloads the list. Each sync first shows a toast on the main thread, then posts the
 * phrases, then fetches the list again so callers get the synced result.
 */
package com.dortefen.zpb.imchatquick.commask.task

import android.content.Context
import com.dortefen.zpb.imchatquick.base.ZpIMQuickBaseTask
import com.dortefen.zpb.platform.api.toast.ZPToast
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers

class SyncCommAskTask : ZpIMQuickBaseTask<String> {
    constructor(msg: List<String>?) : super("https://quickreply.example/fastReply/update/sync") {
        addParam("msg", msg)
    }

    companion object {
        private fun showUserDialog(context: Context): Observable<Boolean> {
            return Observable.create<Boolean> {
                ZPToast.showToast("正在为您同步常用语...")
                it.onNext(true)
                it.onComplete()
            }.subscribeOn(AndroidSchedulers.mainThread())
        }

        // With needSync unknown, the server's list result decides whether a sync is run.
        @JvmStatic
        fun checkAndSync(
            context: Context?,
            msg: List<String>?,
            needSync: Boolean? = null,
            needGet: Boolean = false
        ): Observable<GetCommAskListTask.Result> {
            return context?.let {
                // If needSync is true, the toast, sync and reload run; if it is false, the list is
                // reloaded only when needGet is set, else the stream completes empty.
                needSync?.let {
                    if (it) showUserDialog(context).flatMap {
                        SyncCommAskTask(msg).execute()
                    }.flatMap {
                        GetCommAskListTask().execute()
                    } else if (needGet) GetCommAskListTask()
                        .execute() else Observable.empty()
                } ?: GetCommAskListTask().execute()
                    .flatMap {
                        // isNeedSync is true only for bSyncStatus 0; otherwise the first list
                        // result is emitted as is.
                        if (it.isNeedSync) {
                            showUserDialog(context).flatMap {
                                SyncCommAskTask(msg).execute()
                            }.flatMap {
                                GetCommAskListTask().execute()
                            }
                        } else Observable.just(it)
                    }
            } ?: if (needGet) GetCommAskListTask().execute() else Observable.empty()
        }
    }
}
