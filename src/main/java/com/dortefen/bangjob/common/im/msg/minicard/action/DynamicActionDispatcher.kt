/*
 * Turns mini-card actions into native behaviour. requestDynamicAction sends the action params and
 * session info as JSON to a server task. A returned action with a type goes to dispatchMethodCall,
 * which picks a fresh INativeMethod from a two-level table keyed by type, then by action name. An
 * action with no entry in the table goes to actionInvoker. A method that reports success also
 * triggers dispatchExtraTypeAction, which forwards params["extraType"] to extraTypeInvoker.
 * release cancels the coroutine scope and every method instance that has been invoked.
 */
package com.dortefen.bangjob.common.im.msg.minicard.action

import android.content.Context
import android.text.TextUtils

import com.dortefen.bangjob.common.im.interfaces.ChatPage
import com.dortefen.bangjob.common.im.msg.minicard.action.method.INativeMethod
import com.dortefen.bangjob.common.im.msg.minicard.action.method.RequestMethod
import com.dortefen.bangjob.common.im.msg.minicard.action.method.RouteMethod
import com.dortefen.bangjob.common.im.msg.minicard.action.method.TextMessageSendMethod
import com.dortefen.bangjob.common.im.msg.minicard.action.method.ToastMethod
import com.dortefen.bangjob.job.proxy.GetMIniCardIDynamicTask
import com.dortefen.client.core.rx.`fun`.subscriber.SimpleSubscriber
import com.dortefen.client.core.utils.JsonUtils
import com.dortefen.client.core.utils.StringUtils
import com.dortefen.client.framework.base.BaseActivity
import com.dortefen.client.framework.rx.retrofit.ErrorResultHelper
import com.dortefen.hrg.minicard.beans.DynamicAction
import com.dortefen.hrg.minicard.beans.DynamicActionParams
import com.dortefen.hrg.utils.log.Logger

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

import rx.android.schedulers.AndroidSchedulers

/**
 *  事件分发处理器
 */
class DynamicActionDispatcher(
        private val chatContext:ChatPage?,
        private val actionInvoker: ((DynamicAction) -> Unit?)? = null,
        private val extraTypeInvoker: ((String,Map<String,String>) -> Unit?)? = null
) : IDynamicActionDispatcher {

    /**
     * 已注册方法集合
     */
    private val methods = hashMapOf<String, HashMap<String, () -> INativeMethod>>()
    /**
     * The SupervisorJob and the exception handler that ignores errors stop one failing launch from
     * cancelling the scope or crashing. release cancels the whole scope.
     */
    private val coroutineScope = newCoroutineScope("DynamicActionDispatcher")
    /**
     * Holds the method instances whose invoke returned without throwing, so that release can
     * cancel them later.
     */
    private val invokedMethods = arrayListOf<INativeMethod>()


    override fun getChatContext(): ChatPage? {
        return chatContext
    }


    /**
     * The table holds factories, so each dispatch builds a new instance. "landpage" has only
     * "route", because dispatchMethodCall rewrites its action to that name.
     */
    init {
        registerNativeMethod("landpage", "route", { RouteMethod() })
        registerNativeMethod("nativeMethod", "toast", { ToastMethod() })
        registerNativeMethod("nativeMethod", "requestAjax", { RequestMethod() })
        registerNativeMethod("nativeMethod", "sendText", { TextMessageSendMethod() })
    }

    /**
     * Gets or creates the inner map for the action type. Registering the same type and name again
     * replaces the earlier factory.
     */
    private fun registerNativeMethod(actionType: String, nativeCallType: String, nativeMethod: () -> INativeMethod) {
        var map = methods[actionType]
        if (null == map) {
            map = HashMap()
            methods[actionType] = map
        }
        map[nativeCallType] = nativeMethod
    }


    override fun requestDynamicAction(context: Context, dynamicActionParams: DynamicActionParams?, sessionInfo: Map<String, String>) {

        // The try block only catches errors thrown while building the subscription. Errors from
        // the request reach onError instead.
        coroutineScope.launch(Dispatchers.Main) {
            try {
                GetMIniCardIDynamicTask(JsonUtils.toJson(dynamicActionParams), JsonUtils.toJson(sessionInfo))
                        .exeForObservable()
                        .subscribeOn(AndroidSchedulers.mainThread())
                        .subscribe(object : SimpleSubscriber<DynamicAction>() {
                            override fun onNext(dynamicVo: DynamicAction?) {
                                super.onNext(dynamicVo)
                                if (context is BaseActivity) {
                                    // The busy state of a BaseActivity is cleared on both success
                                    // and error.
                                    context.setOnBusy(false)
                                }
                                // A response with an empty or missing type is dropped, and
                                // actionInvoker is not called.
                                if (StringUtils.isNullOrEmpty(dynamicVo?.type)) {
                                    return
                                }
                                dynamicVo?.let {
                                    // A server response starts a dispatch with invokeTimes set to
                                    // 0.
                                    dispatchMethodCall(context, it, 0)
                                }
                            }

                            override fun onError(e: Throwable) {
                                if (context is BaseActivity) {
                                    context.setOnBusy(false)
                                }
                                super.onError(e)
                                ErrorResultHelper.showErrorMsg(e)
                            }
                        })
            } catch (e: Throwable) {
                Logger.e(e)
            }
        }
    }

    override fun release() {
        // If any cancel call throws, the exception is logged and the remaining methods are not
        // cancelled.
        try {
            coroutineScope.cancel()
            invokedMethods.forEach {
                it.cancel()
            }
        } catch (e: Throwable) {
            Logger.e(e)
        }
    }

    override fun dispatchMethodCall(context: Context, data: DynamicAction, invokeTimes:Int) {
        Logger.d("WubaMINICardGestureHandler#dispatchMethodCall>事件分发调用次数：" + invokeTimes)
        // A null type returns here without calling actionInvoker.
        val type = data.type?:return
        val methodChildMap = methods[type]
        // Example: type "custom" has no entry in the table, so the whole action goes to
        // actionInvoker.
        if (null == methodChildMap || methodChildMap.isEmpty()) {
            actionInvoker?.invoke(data)
            Logger.d("WubaMINICardGestureHandler#dispatchMethodCall>没有找到对应实现：" + type)
            return
        }
        var action = data.action
        //type为landpage时，统一使用route方法
        if (TextUtils.equals(type, "landpage")) {
            // Example: type "landpage" with action "open" becomes "route" and runs RouteMethod.
            action = "route"
        }
        val findDynamicAction = methodChildMap[action]
        // Example: type "nativeMethod" with action "share" has no factory, so it goes to
        // actionInvoker.
        if (null == findDynamicAction) {
            actionInvoker?.invoke(data)
            Logger.d("WubaMINICardGestureHandler#dispatchMethodCall>没有找到对应方法实现：" + action)
            return
        }
        try {
            val nativeMethod = findDynamicAction()
            // Only a true result from invoke triggers the extraType dispatch.
            if (nativeMethod.invoke(context, this,data,invokeTimes)) {
                dispatchExtraTypeAction(data)
            }
            invokedMethods.add(nativeMethod)
        } catch (e: Exception) {
            Logger.e(e)
        }

    }

    override fun dispatchExtraTypeAction(data: DynamicAction){
        // Missing params or a missing "extraType" key does nothing. The value is passed as a
        // string together with an empty map.
        val params = data.params ?: return
        val extraType = params["extraType"]
        extraType?.let {
            extraTypeInvoker?.invoke(it.toString(),mapOf())
        }


    }

    private fun newCoroutineScope(curName: String): CoroutineScope {
        // Any exception from a coroutine in this scope is dropped without logging.
        val handler = CoroutineExceptionHandler { _, e ->
            // 协程异常静默忽略
        }
        return CoroutineScope(SupervisorJob() + CoroutineName(curName) + handler)
    }
}
