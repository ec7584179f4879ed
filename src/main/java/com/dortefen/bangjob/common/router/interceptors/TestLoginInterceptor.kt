/*
 * In debug builds, stands in for a login check on packets whose common parameter needLogin is
 * true. A non-cancelable dialog asks whether login succeeded. A positive answer lets the chain
 * continue, and a negative one ends routing with FAILURE. When ZPRouter.isDebug is false, or
 * needLogin is absent or false, packets pass straight through.
 */
package com.dortefen.bangjob.common.router.interceptors

import android.app.Activity
import android.content.Context
import com.dortefen.bangbang.uicomponents.IMAlert
import com.dortefen.bangjob.AppLike
import com.dortefen.client.framework.docker.Docker
import com.dortefen.client.framework.jump.router.core.IRouterInterceptorChain
import com.dortefen.client.framework.jump.router.core.Result
import com.dortefen.client.framework.jump.router.core.ZPRouter
import com.dortefen.client.framework.jump.router.core.ZPRouterResult
import com.dortefen.client.framework.jump.router.interceptors.BaseRouterInterceptor
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers

class TestLoginInterceptor : BaseRouterInterceptor() {
    /**
     * Emits one Boolean and then completes: true for the positive button, false for the negative
     * one. The dialog is set non-cancelable, so the back key and outside taps do not dismiss it
     * without an answer.
     */
    private fun rxAlert(act: Context): Observable<Boolean> {
        return Observable.create<Boolean> { emitter ->
            val builder = IMAlert.Builder(act).setEditable(false)
            builder.setTitle("登录拦截")
            builder.setMessage("登录逻辑")
            builder.setPositiveButton("登录成功") { view, i ->
                emitter.onNext(true)
                emitter.onComplete()
            }
            builder.setNegativeButton("登录失败") { view, i ->
                emitter.onNext(false)
                emitter.onComplete()
            }
            val alert = builder.create()
            alert.setCancelable(false)
            alert.show()
        }.subscribeOn(AndroidSchedulers.mainThread())
    }

    override fun intercept(chain: IRouterInterceptorChain): Observable<ZPRouterResult> {
        if (!ZPRouter.isDebug) {
            return chain.onNext()
        }
        val needLogin = chain.packet.commonParamOptBool("needLogin",false)
        if (needLogin == true) {
            val context = chain.packet.context
            // Chooses the dialog context in this order: the packet context if it is an Activity,
            // otherwise AppLike.topActivity, then the packet context itself, then
            // Docker.getApplication(). Only if every candidate is null does the stream fail with
            // an error.
            var act: Context? = null
            if (context is Activity) {
                act = context
            } else {
                if (AppLike.topActivity != null) {
                    act = AppLike.topActivity
                }
            }
            if (act == null) {
                act = context
            }
            if (act == null) {
                act = Docker.getApplication()
            }
            if (act == null) {
                return Observable.error(RuntimeException("act is null"))
            }
            // On a positive answer the remaining chain runs. On a negative answer FAILURE is
            // returned without calling chain.onNext, so the rest of the chain is not invoked.
            return rxAlert(act).flatMap { success ->
                if (success) {
                    chain.onNext()
                } else {
                    Observable.just(ZPRouterResult(Result.FAILURE, chain.packet))
                }
            }
        } else {
            return chain.onNext()
        }
    }
}
