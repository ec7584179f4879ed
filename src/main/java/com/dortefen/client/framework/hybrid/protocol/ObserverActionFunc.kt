/*
 * Bridges RxBus events to the page. With method add, it subscribes through toObservableOnMain to
 * the bus key given as actionkey and forwards each SimpleEvent's attached object through
 * callbackWeb. All subscriptions made by one instance share a CompositeSubscription, which is
 * unsubscribed when the hosting activity is destroyed.
 */
package com.dortefen.client.framework.hybrid.protocol

import com.dortefen.client.core.rx.`fun`.subscriber.SimpleSubscriber
import com.dortefen.client.core.rx.module.bus.RxBus
import com.dortefen.client.core.rx.module.bus.event.Event
import com.dortefen.client.core.rx.module.bus.event.SimpleEvent
import com.dortefen.client.core.utils.JsonUtils
import com.dortefen.client.framework.hybrid.core.AbstractWebInvokeParser
import com.dortefen.client.framework.hybrid.core.WebContext
import com.dortefen.client.framework.hybrid.life.IActivityLifeHandler
import com.dortefen.client.framework.hybrid.life.LifeType
import rx.subscriptions.CompositeSubscription

class ObserverActionFunc(context: WebContext) : AbstractWebInvokeParser<ObserverActionFunc.Params>(context){

    /**
     * Shared by every add call on this instance; once a CompositeSubscription is unsubscribed in
     * RxJava, it also unsubscribes anything added to it later.
     */
    private val mCompositeSubscription = CompositeSubscription()

    class Params{
        var method:String? = null
        var actionkey:String? = null
        var cmdid : String? = null
    }

    interface MethodType{
        companion object{
            const val ADD = "add"
            const val REMOVE = "remove"
            const val REMOVE_ALL = "removeAll"
        }
    }

    override fun parse(json: String): Params? {
        return JsonUtils.getDataFromJson(json, ObserverActionFunc.Params::class.java)
    }

    override fun invoke(context: WebContext, data: Params?): Boolean {

        if(data?.method.equals(MethodType.ADD)){
            val subscription = RxBus.getInstance()
                .toObservableOnMain(data?.actionkey).subscribe(object : SimpleSubscriber<Event>() {
                    override fun onNext(event: Event?) {
                        super.onNext(event)
                        // Events that are not a SimpleEvent are dropped. A String attachment is
                        // passed as it is; any other attachment is first serialized with
                        // JsonUtils.toJson.
                        if(event is SimpleEvent<*>){
                            val attachObj = event.attachObj
                            if(attachObj is String){
                                callbackWeb(attachObj)
                            }else{
                                callbackWeb(JsonUtils.toJson(attachObj))
                            }
                        }
                    }
                })

            mCompositeSubscription.add(subscription)
        }
        // A listener is added on every invoke, whatever the method. Each one unsubscribes the same
        // composite on onDestroy, and a repeated unsubscribe has no further effect.
        registerOnActivityLifeListener(context, object : IActivityLifeHandler{
            override fun lifeCycle(type: LifeType?) {
                if (type == LifeType.onDestroy){
                    mCompositeSubscription.unsubscribe()
                }
            }
        })
        return true
    }
}
