/*
 * Links a WeChat account from a web page. For type WEIXIN only, invoke sends an OAuth request
 * through a new ShareDevice wired to the single MyOnOAuthResponse created in init. That object
 * turns the OAuth outcome into a BindAccountCallback code for the page. After a completed OAuth it
 * first asks the server through GetWXBindCode with the openId and unionId, and it reports success
 * only for a BIND_WX_SUCCESS reply. When the context is a BaseActivity, the busy state is switched
 * on at sending and off again on each terminal path.
 */
package com.dortefen.bangjob.common.webprotocol

import com.dortefen.bangjob.common.rx.task.job.GetWXBindCode
import com.dortefen.client.core.rx.`fun`.subscriber.SimpleSubscriber
import com.dortefen.client.core.rx.task.ErrorResult
import com.dortefen.client.core.utils.JsonUtils
import com.dortefen.client.framework.base.BaseActivity
import com.dortefen.client.framework.base.RxActivity
import com.dortefen.client.framework.hybrid.core.AbstractWebInvokeParser
import com.dortefen.client.framework.hybrid.core.WebContext
import com.dortefen.client.share.core.OnOAuthResponse
import com.dortefen.client.share.core.Platform
import com.dortefen.client.share.core.ShareDevice
import com.dortefen.client.share.core.info.OAuthInfo
import rx.Subscription

//跳转微信授权并绑定微信账号
class BindAccountFunc(context: WebContext) :
    AbstractWebInvokeParser<BindAccountFunc.Params>(context) {
    /**
     * One instance is shared by every invoke on this parser, and it reports through the outer
     * parser's context and callbackWeb.
     */
    private val onAuthResponse: MyOnOAuthResponse

    override fun parse(json: String): Params {
        return JsonUtils.getDataFromJson(json, Params::class.java)
    }

    override fun invoke(context: WebContext, data: Params?): Boolean {
        // Any other or missing type does nothing and never answers the page.
        if (data?.type == BindType.BIND_WEIXIN) {
            val shareDevice = ShareDevice()
            shareDevice.setOnAuthResponse(onAuthResponse)
            shareDevice.sendOAuthReqForWXPubic(context.context)
        }

        return true
    }

    interface BindAccountCallback {
        companion object {
            const val SUCCESS: String = "0"
            const val FAILED: String = "1"
            const val CANCEL: String = "2"
            const val NOINSTALL: String = "5"
        }
    }

    interface BindType {
        companion object {
            const val BIND_WEIXIN: String = "WEIXIN"
        }
    }

    class Params {
        var type: String? = null
    }

    inner class MyOnOAuthResponse : OnOAuthResponse {
        override fun onSending(type: Platform.OAuthType) {
            if (context is BaseActivity) {
                (context as BaseActivity).setOnBusy(true)
            }
        }

        /**
         * The subscription is passed to addSubscription only when the context is an RxActivity.
         */
        override fun onCompleted(type: Platform.OAuthType, info: OAuthInfo) {
            val sub: Subscription =
                GetWXBindCode(info.openId, info.unionId).exeForObservable().subscribe(
                    object : SimpleSubscriber<Any?>() {
                        // Reports failure and clears the busy state. By the Rx contract,
                        // onCompleted does not follow onError, so the busy flag has to be cleared
                        // here as well.
                        override fun onError(e: Throwable) {
                            super.onError(e)
                            callbackWeb(BindAccountCallback.FAILED)
                            if (context is BaseActivity) {
                                (context as BaseActivity).setOnBusy(false)
                            }
                        }

                        override fun onNext(o: Any?) {
                            super.onNext(o)
                            // A non-string reply, or any string other than BIND_WX_SUCCESS, throws
                            // ErrorResult instead of calling back, so SUCCESS is sent only for
                            // that exact value.
                            if (o !is String) {
                                throw ErrorResult()
                            }
                            if ("BIND_WX_SUCCESS" == o) {
                                callbackWeb(BindAccountCallback.SUCCESS)
                            } else {
                                throw ErrorResult()
                            }
                        }

                        override fun onCompleted() {
                            super.onCompleted()
                            if (context is BaseActivity) {
                                (context as BaseActivity).setOnBusy(false)
                            }
                        }
                    })
            if (context is RxActivity) {
                (context as RxActivity).addSubscription(sub)
            }
        }

        override fun onCanceled(type: Platform.OAuthType) {
            if (context is BaseActivity) {
                (context as BaseActivity).setOnBusy(false)
            }
            callbackWeb(BindAccountCallback.CANCEL)
        }

        override fun onFailed(type: Platform.OAuthType, reason: String) {
            if (context is BaseActivity) {
                (context as BaseActivity).setOnBusy(false)
            }
            callbackWeb(BindAccountCallback.FAILED)
        }

        /**
         * Clears the busy state, then sends NOINSTALL ("5"). onCanceled and onFailed follow the
         * same order: busy is cleared before the page is answered.
         */
        override fun onNoInstall(type: Platform.OAuthType?) {
            if (context is BaseActivity) {
                (context as BaseActivity).setOnBusy(false)
            }
            callbackWeb(BindAccountCallback.NOINSTALL)
        }
    }

    init {
        onAuthResponse = MyOnOAuthResponse()
    }
}
