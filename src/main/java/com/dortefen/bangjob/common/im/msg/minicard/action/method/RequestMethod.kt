/*
 * Runs a card-requested network call and feeds its reply back into the dispatcher. invoke checks
 * the action's params and url, then builds a map with the JSON-serialized requestParams and, when
 * available, the friend's sessionInfo. It then starts JobXMINICardDynamicCommonTask. Each
 * DynamicAction the task emits triggers dispatchExtraTypeAction for the original action, followed
 * by dispatchMethodCall for the reply, with invokeTimes passed on unchanged. Errors in invoke and
 * in that final dispatch are logged, not thrown.
 */
package com.dortefen.bangjob.common.im.msg.minicard.action.method

import android.content.Context

import com.dortefen.bangjob.common.im.msg.minicard.action.IDynamicActionDispatcher
import com.dortefen.bangjob.job.proxy.JobXMINICardDynamicCommonTask
import com.dortefen.client.core.rx.`fun`.subscriber.SimpleSubscriber
import com.dortefen.client.framework.base.RxActivity
import com.dortefen.hrg.minicard.beans.DynamicAction
import com.dortefen.hrg.utils.json.JsonUtils
import com.dortefen.hrg.utils.log.Logger

class RequestMethod : INativeMethod {



    override fun invoke(
        context: Context,
        dynamicActionDispatcher: IDynamicActionDispatcher,
        actionData: DynamicAction,
        invokeTimes: Int
    ): Boolean {
        try {
            // No params: nothing is sent.
            val action = actionData.params ?: return false
            val url = action["url"]
            // A missing or non-String url is logged and rejected.
            if (url !is String) {
                Logger.d("RequestMethod#invoke>>URL不合法：" + url)
                return false
            }
            val requestParams = action["requestParams"]
            val params: HashMap<String, String> = HashMap<String, String>()
            // The whole requestParams value is serialized as one JSON string.
            params["requestParams"] = JsonUtils.toJson(requestParams)
            val sessionInfo = dynamicActionDispatcher?.getChatContext()?.friendInfo?.sessionInfo
            // sessionInfo is added only when the chat context and friend info resolve.
            if (null != sessionInfo) {
                params["sessionInfo"] = sessionInfo
            }

            requestDynamic(
                actionData,
                url,
                params,
                context,
                dynamicActionDispatcher,
                invokeTimes
            )
        } catch (e: Throwable) {
            Logger.e(e)
        }
        // False on every path, even after the request starts; the outcome reaches the dispatcher
        // asynchronously instead.
        return false
    }

    /**
     * 通用动态事件请求
     *
     * @param url
     * @param params
     */
    private fun requestDynamic(
        actionData: DynamicAction, url: String, params: HashMap<String, String>,
        context: Context,
        actionDispatcher: IDynamicActionDispatcher,
        invokeTimes: Int
    ) {
        val task = JobXMINICardDynamicCommonTask(url, params)
        val subscription = task.exeForObservable().subscribe(object : SimpleSubscriber<DynamicAction>() {
            override fun onNext(dynamicAction: DynamicAction) {
                super.onNext(dynamicAction)
                // The original action's extra type is dispatched before the reply's method call.
                actionDispatcher.dispatchExtraTypeAction(actionData)
                dispatchMethodInvoke(context, actionDispatcher, dynamicAction, invokeTimes)
            }
        })
        // Only an RxActivity context registers the subscription.
        if (context is RxActivity) {
            context.addSubscription(subscription)
        }
    }

    /**
     * 回调到原生方法层，执行最终调用分发
     *
     * @param actionData
     * @param invokeTimes
     */
    private fun dispatchMethodInvoke(
        context: Context,
        actionDispatcher: IDynamicActionDispatcher,
        actionData: DynamicAction,
        invokeTimes: Int
    ) {
        try {
            Logger.d("RequestMethod#dispatchMethodInvoke >>> actionData = $actionData！")
            actionDispatcher.dispatchMethodCall(context, actionData, invokeTimes)
        } catch (e: Throwable) {
            Logger.e(e)
        }
    }

    override fun cancel() {
    }
}
