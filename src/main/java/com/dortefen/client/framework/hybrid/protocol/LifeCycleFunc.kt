/*
 * Lets a page subscribe to app and page lifecycle events, chosen by the string in type. invoke
 * maps each type to one registration: foreground and background changes from
 * ProcessLifecycleOwner, a resident back-event callback on the web view, or pause and resume of
 * the hosting activity through registerOnActivityLifeListener. Later events are reported to the
 * page with callbackWeb. An empty, null or unknown type registers nothing.
 */
package com.dortefen.client.framework.hybrid.protocol

import android.text.TextUtils
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import com.dortefen.client.core.utils.JsonUtils
import com.dortefen.client.framework.hybrid.core.AbstractWebInvokeParser
import com.dortefen.client.framework.hybrid.core.WebContext
import com.dortefen.client.framework.hybrid.life.LifeType

class LifeCycleFunc(context: WebContext): AbstractWebInvokeParser<LifeCycleFunc.Params>(context) {

    class Params{
        var type:String? = null
    }

    override fun parse(json: String): Params {
        return JsonUtils.getDataFromJson(json, Params::class.java)
    }

    override fun invoke(context: WebContext, data: Params?): Boolean {
        if(data != null && !TextUtils.isEmpty(data.type)){
            when(data.type){
                // For applicationActiveStatus, a process ON_RESUME answers
                // "applicationDidBecomeActive" and ON_PAUSE answers "applicationWillResignActive",
                // so one registration reports both directions of change.
                LifeCallbackType.APPLICATION_ACTIVESTATUS -> {
                    // Each such call adds one more observer on the process-wide lifecycle, so
                    // repeated calls give repeated callbacks. The observer is removed when the
                    // page's activity is destroyed.
                    val appObserver = object : LifecycleObserver {
                        @OnLifecycleEvent(value = Lifecycle.Event.ON_RESUME)
                        private fun onResume() {
                            callbackWeb(LifeCallbackType.APPLICATION_DIDBECOME_ACTIVE)
                        }

                        @OnLifecycleEvent(value = Lifecycle.Event.ON_PAUSE)
                        private fun onPause() {
                            callbackWeb(LifeCallbackType.APPLICATION_WILL_RESIGN_ACTIVE)
                        }
                    }
                    ProcessLifecycleOwner.get().lifecycle.addObserver(appObserver)
                    context.activity?.lifecycle?.addObserver(object : LifecycleObserver {
                        @OnLifecycleEvent(value = Lifecycle.Event.ON_DESTROY)
                        private fun onDestroy() {
                            ProcessLifecycleOwner.get().lifecycle.removeObserver(appObserver)
                        }
                    })
                }
                // Unlike the other branches, this one does not call callbackWeb itself; it hands
                // the event name "new_back_event" and this call's sessionId to the web view.
                LifeCallbackType.GO_BACK -> {
                    //支持h5 监听back事件，精细化处理back的场景（暂不支持h5移除监听事件的情况）
                    context.webView.addResidentEventCallBack("new_back_event", context.sessionId)
                }
                // pagedisappear answers an empty string on each onPause of the hosting activity
                // and ignores other events; pageshow below does the same for onResume.
                LifeCallbackType.PAGE_DISAPPEAR -> registerOnActivityLifeListener(context) { type ->
                    when(type){
                        LifeType.onPause -> callbackWeb("")
                        else -> {}
                    }
                }
                LifeCallbackType.PAGE_SHOW -> registerOnActivityLifeListener(context) { type ->
                    when(type){
                        LifeType.onResume -> callbackWeb("")
                        else -> {}
                    }
                }
                else -> {}
            }
        }
       // Returns true even when no branch matched.
       return true
    }


    /**
     * Holds the strings a page may send as type, plus the two strings sent back when the
     * application state changes.
     */
    interface LifeCallbackType{
        companion object{
            const val PAGE_SHOW = "pageshow"
            const val PAGE_DISAPPEAR = "pagedisappear"
            const val APPLICATION_WILL_RESIGN_ACTIVE = "applicationWillResignActive"
            const val APPLICATION_DIDBECOME_ACTIVE = "applicationDidBecomeActive"
            const val APPLICATION_ACTIVESTATUS = "applicationActiveStatus"
            const val GO_BACK = "goback"
        }
    }

}
