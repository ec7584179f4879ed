/*
 * In the 58 host app only, requests a popup config for an info id and scene, stamps the parsed
 * data with the requesting source, and decides whether to show a guide dialog. Every outcome that
 * does not show the dialog, including a failed request, logs a reason and calls the caller's
 * gotoNextPage callback right away. When the dialog is shown, the callback is deferred until the
 * dialog's listener fires. A busy dialog covers the request and is hidden in both the success and
 * the error handler.
 */
package com.dortefen.zpb.resume.dialog.ganjiguide

import androidx.fragment.app.FragmentActivity

import com.dortefen.hrg.utils.log.Logger
import com.dortefen.zpb.platform.api.host.ZPHostAppUtils
import com.dortefen.zpb.resume.common.net.ResumeBaseTask
import com.dortefen.zpb.resume.common.rx.RxLife
import com.dortefen.zpb.resume.common.view.activity.base.BusyDialogHelper
import com.dortefen.zpb.resume.dialog.ganjiguide.JobBGuideToGanjiDialog.GuideGanjiSource
import com.dortefen.zpb.resume.dialog.ganjiguide.JobBGuideToGanjiDialog.GuideListener
import com.dortefen.zpb.resume.util.ActivityUtils

import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

class JobBGuideToGanjiTask(infoId: String?, val reqSource:GuideGanjiSource) :
    ResumeBaseTask<JobBGuideToGanjiResp>() {
    /**
     * The endpoint and both parameters are set at construction, so they are already in place when
     * exec1 sends the request.
     */
    init {
        url = "https://api.jobs.example/ganjiVipInstructe/popup"
        addParam("sceneType", reqSource.id)
        addParam("infoId", infoId)
    }

    override fun exec1(): Observable<JobBGuideToGanjiResp> {
        return super.exec1()
            .map {
                // Stores the requesting source on the parsed data so it carries the scene it was
                // asked for; if data is null, nothing is set and the response passes through
                // unchanged.
                it.data?.source = reqSource
                it
            }
    }

    companion object {
        val TAG = JobBGuideToGanjiTask::class.java.simpleName

        @JvmStatic
        fun reqGuideToGJTask(
            activity: FragmentActivity?,
            infoId: String?,
            source:GuideGanjiSource,
            gotoNextPage: () -> Unit
        ) {
            // Hosts other than 58 skip the request entirely and continue straight to the next
            // page.
            if (ZPHostAppUtils.isApp58()) {
                if (activity == null) {
                    gotoNextPageWithReasonLog(source, gotoNextPage, "FragmentActivity is null")
                    return
                }

                val helper = BusyDialogHelper(activity)
                // The busy dialog must be hidden on both the success path and the error path, or
                // it would stay on screen.
                helper.setOnBusy(true, true)
                // The request runs on the io scheduler, and the stream is converted with
                // RxLife.asOnMain(activity) before subscribing.
                JobBGuideToGanjiTask(infoId, source).exec1()
                    .subscribeOn(Schedulers.io())
                    .`as`(RxLife.asOnMain(activity))
                    .subscribe(
                        {
                            helper.setOnBusy(false, true)

                            // Checks run in order and the first match wins: null response,
                            // destroyed activity, popupFlag not true (null counts as not true),
                            // then checkNeedShow rejecting the data.
                            when {
                                it == null -> gotoNextPageWithReasonLog(source, gotoNextPage, "resp is null" )
                                ActivityUtils.isActivityDestroyed(activity) ->
                                    gotoNextPageWithReasonLog(source, gotoNextPage, "Activity is null, " +
                                            "or activity is Finishing" )
                                !(it.popupFlag == true) -> gotoNextPageWithReasonLog(source, gotoNextPage, "resp.popupFlag is not true" )
                                !JobBGuideToGanjiDialog.checkNeedShow(it.data) -> gotoNextPageWithReasonLog(source, gotoNextPage, "not blocking, don't need show" )
                                else -> {
                                    // Only this branch does not call gotoNextPage immediately; the
                                    // dialog's listener calls it later.
                                    JobBGuideToGanjiDialog.show(activity, it.data, object : GuideListener {
                                        override fun gotoNextPage() {
                                            gotoNextPageWithReasonLog(source, gotoNextPage, "dialog close, is not blocking" )
                                        }
                                    })
                                }
                            }
                        },
                        {
                            helper.setOnBusy(false, true)

                            // Any request error still leads to the next page, so the caller's flow
                            // is never stalled by this popup.
                            gotoNextPageWithReasonLog(source, gotoNextPage, "req fail: ${it?.toString()}" )
                        }
                    )
            } else {
                gotoNextPageWithReasonLog(source, gotoNextPage, "not 58, cur app:${ZPHostAppUtils.current().readableName}" )
            }
        }

        /**
         * Single exit point for every path, so the reason is always logged before the callback
         * runs.
         */
        private fun gotoNextPageWithReasonLog(
            source: GuideGanjiSource,
            gotoNextPage: () -> Unit,
            reason: String?
        ) {
            Logger.d(TAG, "gotoNextPageWithReasonLog, source:${source.name}, reason: $reason")
            gotoNextPage()
        }
    }

}
