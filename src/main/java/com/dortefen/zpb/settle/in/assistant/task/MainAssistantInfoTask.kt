/*
 * Configures the tab-tip request and exposes two factory calls that run it through exec1 as an
 * Observable of AssistantInfo.
 */
package com.dortefen.zpb.settle.`in`.assistant.task

import android.text.TextUtils

import com.dortefen.zpb.settle.`in`.common.net.SettleInBaseTask

import io.reactivex.Observable

class MainAssistantInfoTask(val scene: String? = null) : SettleInBaseTask<AssistantInfo>() {

    init {
        setUrl("https://kh.m.host.example/assistant/tabTip")
        // The enter parameter is added only for a non-empty scene, so the null scene from
        // resumeRequest sends none.
        if (!TextUtils.isEmpty(scene)) {
            addParam("enter", scene)
        }
    }

    companion object {
        /**
         * Sent as enter by initRequest.
         */
        private const val SCENE_INIT = "1"
        fun initRequest(): Observable<AssistantInfo> {
            return MainAssistantInfoTask(SCENE_INIT).exec1()
        }

        fun resumeRequest(): Observable<AssistantInfo> {
            return MainAssistantInfoTask().exec1()
        }
        var count = 0
    }

}
