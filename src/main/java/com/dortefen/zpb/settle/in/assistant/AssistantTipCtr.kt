/*
 * Fetches assistant tip data and passes it to an AssistantTipView. onCreate and onResume each
 * start one request on the io scheduler, observe the result on the main thread tied to the
 * activity through lifeOnMain, and pass it to setData. A shared isRequesting flag makes either
 * call return at once while an earlier request is still pending, so an onResume that arrives
 * before the onCreate request completes sends nothing.
 */
package com.dortefen.zpb.settle.`in`.assistant

import androidx.fragment.app.FragmentActivity

import com.dortefen.hrg.utils.log.Logger
import com.dortefen.zpb.settle.`in`.assistant.task.MainAssistantInfoTask
import com.dortefen.zpb.settle.`in`.assistant.view.AssistantTipView
import com.dortefen.zpb.settle.`in`.util.rxlife.lifeOnMain

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class AssistantTipCtr(private var fragmentActivity: FragmentActivity, private val assistantTipView: AssistantTipView) {

    /**
     * Cleared in both the success and the error callback, so the next onCreate or onResume can
     * send a request.
     */
    private var isRequesting = false
    private val TAG = "AssistantTipCtr"

    fun onCreate() {
        if (isRequesting) {
            return
        }
        isRequesting = true
        // initRequest sends the enter parameter with the init scene.
        MainAssistantInfoTask.initRequest().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).lifeOnMain(fragmentActivity).subscribe({ t ->
                    isRequesting = false
                    assistantTipView.setData(t)
                }) { t ->
                    isRequesting = false
                    Logger.e(TAG, "AssistantTipCtr oncreate MainAssistantInfoTask fail!!!")
                    Logger.e(t)
                }

    }

    fun onResume() {
        if (isRequesting) {
            return
        }
        isRequesting = true
        // resumeRequest builds the task without a scene, so no enter parameter is sent.
        MainAssistantInfoTask.resumeRequest().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).lifeOnMain(fragmentActivity).subscribe({ t ->
                    isRequesting = false
                    assistantTipView.setData(t)
                }) { t ->
                    isRequesting = false
                    Logger.e(TAG, "AssistantTipCtr onResume MainAssistantInfoTask fail!!!")
                    Logger.e(t)
                }
    }

}
