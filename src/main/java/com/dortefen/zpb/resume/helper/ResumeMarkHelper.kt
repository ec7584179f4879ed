/*
 * Runs the deprecated resume-mark flow as one RxJava chain: a mark dialog, then an unfit-reason
 * dialog only when the Unfit tip is picked, then a ResumeMarkTask request with the chosen mark
 * code and an optional reason code. Each dialog is wrapped in Observable.create, so its callbacks
 * become stream events, and a user cancel becomes a ResumeMarkUserCancelError that skips every
 * later step. The chain emits the chosen mark code once the task emits.
 */
package com.dortefen.zpb.resume.helper

import android.content.Context
import com.dortefen.zpb.resume.deliver.task.ResumeMarkTask
import com.dortefen.zpb.resume.deliver.task.UnFitReasonData
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import kotlin.jvm.JvmStatic

/**
 * 简历标记功能
 */
@Deprecated("已弃用,请使用 com.dortefen.zpb.resume.helper.mark.MarkHelper")
object ResumeMarkHelper {

    /**
     * Emits Unfit paired with the chosen reason, which is null when the user commits without
     * tapping one.
     */
    private fun showUnfitReasonDialog(context: Context?): Observable<Pair<MarkTip, UnFitReasonData?>> {
        context ?: return Observable.error(RuntimeException("context is empty!!!"))
        // The dialog is created and shown on the thread that subscribes; observeOn moves only the
        // emissions to the main thread.
        return Observable.create<Pair<MarkTip, UnFitReasonData?>> { emitter ->
            UnFitReasonDialog(context,
                    onItemSelectCb = { data ->
                        emitter.onNext(Pair(MarkTip.Unfit, data))
                        emitter.onComplete()
                    },
                    onUserCancelCb = {
                        emitter.onError(ResumeMarkUserCancelError())
                        emitter.onComplete()
                    }).show()
        }.observeOn(AndroidSchedulers.mainThread())
    }

    private fun showMarkDialog(context: Context?, oldTip: MarkTip? = null): Observable<MarkTip> {
        context ?: return Observable.error(RuntimeException("context is empty!!!"))
        return Observable.create<MarkTip> {
            // A null tip from the dialog means the user cancelled, and it fails the stream instead
            // of emitting.
            ResumeMarkDialog(context, oldTip) { tip ->
                if (tip == null) it.onError(ResumeMarkUserCancelError())
                else {
                    it.onNext(tip)
                    it.onComplete()
                }
            }.show()
        }.observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * 已弃用,请使用 com.dortefen.zpb.resume.helper.mark.MarkHelper
     */
    @Deprecated("已弃用,请使用 com.dortefen.zpb.resume.helper.mark.MarkHelper")
    @JvmStatic
    fun mark(context: Context?,
             markType: Int, bizId: String, type: Int): Observable<Int> {
        context ?: return Observable.error(RuntimeException("context is empty!!!"))
        // The current markType is turned into a tip so the dialog opens with the existing mark.
        return showMarkDialog(context, MarkTip.formCode(markType))
                .flatMap { mark ->
                    if (mark == MarkTip.Unfit) {
                        showUnfitReasonDialog(context)
                    } else {
                        // Marks other than Unfit skip the reason dialog, so the task gets a null
                        // reason code.
                        Observable.just(Pair(mark, null))
                    }
                }.flatMap {
                    val mark = it.first
                    ResumeMarkTask(bizId, mark.code, type,
                            it.second?.code).exec1().map { mark.code }
                }
    }
}
