/*
 * Runs a job invitation requested by the web page and reports the outcome back to it. invoke
 * copies the page's parameters into a JobInviteOrderVo, subscribes to the RxBus success and
 * failure events, and then executes InviteAction. Whichever event arrives first clears both
 * subscriptions and answers through callbackWeb. Each new invite clears listeners left from the
 * previous one.
 */
package com.dortefen.bangjob.common.webprotocol

import android.app.Activity
import com.google.gson.annotations.SerializedName
import com.dortefen.bangjob.job.jobaction.action.InviteAction
import com.dortefen.bangjob.job.model.vo.JobRequestInviteResultVo
import com.dortefen.client.core.rx.`fun`.subscriber.SimpleSubscriber
import com.dortefen.client.core.rx.module.bus.RxBus
import com.dortefen.client.core.rx.module.bus.event.Event
import com.dortefen.client.core.rx.module.bus.event.SimpleEvent
import com.dortefen.client.core.utils.JsonUtils
import com.dortefen.client.framework.hybrid.core.AbstractWebInvokeParser
import com.dortefen.client.framework.hybrid.core.WebContext
import com.dortefen.client.framework.hybrid.life.LifeType
import com.dortefen.client.framework.protoconfig.module.jobinvite.vo.JobInviteOrderVo
import rx.subscriptions.CompositeSubscription

class SingleInviteFunc(context: WebContext) : AbstractWebInvokeParser<SingleInviteFunc.Params>(context) {

    /**
     * Holds the bus subscriptions of the current invite made through this instance; they are
     * released on the first result, on the next invite, or when the host activity is destroyed.
     */
    private val mCompositeSubscription = CompositeSubscription()

    class Params {
        @SerializedName("cuserid")
        var mCuserid: String? = null

        @SerializedName("infoId")
        var mInfoId: Long = 0

        @SerializedName("seriesid")
        var mSeriesid: String? = null

        @SerializedName("entrance")
        var mEntrance = 0

        @SerializedName("resumeId")
        var mResumeId: String? = null

        @SerializedName("skipRoute")
        val skipRoute: String? = null
    }

    override fun parse(json: String): Params {
        return JsonUtils.getDataFromJson(json, Params::class.java)
    }

    override fun invoke(context: WebContext, bean: Params?): Boolean {
        bean?.run {
            val vo = JobInviteOrderVo()
            vo.userId = mCuserid
            vo.resumeId = mResumeId
            // The order takes entrance as text, so 3 becomes "3", and a missing entrance keeps its
            // default and becomes "0".
            vo.sourceType = mEntrance.toString()
            vo.appJobId = mInfoId
            vo.seriesId = mSeriesid
            val action = InviteAction(activity as Activity, null, vo, "0")

            // Dropping listeners from an earlier invite that never got a result means only the
            // current invite can answer the page.
            mCompositeSubscription.clear()
            val subFail = RxBus.getInstance().toObservableOnMain("zcm_invitation_fail_result")
                    .subscribe(object : SimpleSubscriber<Event>() {
                        override fun onNext(event: Event) {
                            super.onNext(event)
                            mCompositeSubscription.clear()
                            val baseFlow = JobRequestInviteResultVo()
                            baseFlow.code = -1
                            callbackWeb(JsonUtils.toJson(baseFlow))
                        }
                    })
            val subSuc = RxBus.getInstance().toObservableOnMain("zcm_invitation_success_result")
                    .subscribe(object : SimpleSubscriber<Event>() {
                        override fun onNext(event: Event) {
                            super.onNext(event)
                            mCompositeSubscription.clear()
                            val event1 = event as SimpleEvent<*>
                            // The success event's attachObj, cast to a String, goes to the page
                            // unchanged, so its format is whatever the event's sender put there.
                            callbackWeb(event1.attachObj as String?)
                        }
                    })
            mCompositeSubscription.add(subFail)
            mCompositeSubscription.add(subSuc)
            action.exec()
        }
        registerOnActivityLifeListener(context) {
            if (it == LifeType.onDestroy) {
                // Unlike clear, unsubscribe leaves the CompositeSubscription permanently
                // unsubscribed, so anything added to it later is unsubscribed at once.
                mCompositeSubscription.unsubscribe()
            }
        }
        return true
    }
}
