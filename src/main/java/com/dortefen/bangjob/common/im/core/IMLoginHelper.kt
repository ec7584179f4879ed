/*
 * Runs IM sign-in for the user already signed in to passport: it fetches an IM token from a server
 * task, logs in to ClientManager with it, and tells registered listeners before login, after a
 * successful login and on logout. loginObservable chains fetchToken into loginByToken and fires
 * callLoginBefore at once, not at subscription. Listeners sit as soft references in a
 * copy-on-write list, so callbacks may register or unregister during a notification walk. The
 * companion's checkOrLogin shows a reconnect dialog on the main thread first, then hands login to
 * IMSDKMgr. A shared AtomicBoolean turns away a second dialog request while one is pending.
 */
package com.dortefen.bangjob.common.im.core

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Typeface
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import com.common.gmacs.core.ClientManager
import com.dortefen.bangbang.uicomponents.IMAlert
import com.dortefen.bangjob.App
import com.dortefen.bangjob.common.im.helper.WRTCHelper
import com.dortefen.bangjob.common.im.interfaces.IMLoginStatusListener
import com.dortefen.bangjob.common.im.utils.IMLog
import com.dortefen.bangjob.common.model.imservice.IMServiceManager
import com.dortefen.bangjob.common.push.PushHelper
import com.dortefen.bangjob.common.rx.task.im.GetIMWUBAToken
import com.dortefen.client.framework.component.trace.ZCMTrace
import com.dortefen.client.framework.jump.router.core.routerByPath
import com.dortefen.client.framework.protoconfig.serviceapi.been.Wrapper02
import com.dortefen.client.framework.user.UserComponent
import com.dortefen.client.framework.utils.AndroidUtil
import com.dortefen.hrg.utils.log.Logger
import com.dortefen.loginsdk.external.LoginClient
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.android.schedulers.AndroidSchedulers
import org.json.JSONObject
import java.lang.ref.SoftReference
import java.util.ArrayList
import java.util.concurrent.CancellationException
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicBoolean

/**
 * [Class] [IMLoginHelper]
 * [Description] [im 登陆辅助]
 */
class IMLoginHelper {
    /**
     * Soft references let an unregistered listener be reclaimed under memory pressure; iterCallFun
     * prunes entries whose referent is gone.
     */
    private val listener = CopyOnWriteArrayList<SoftReference<IMLoginStatusListener>>()

    fun registerListener(cb: IMLoginStatusListener?) {
        if (cb == null) {
            return
        }
        // Removing any existing entry first keeps one entry per listener, so registering the same
        // listener twice still gives one callback per event.
        unRegisterListener(cb)
        listener.add(SoftReference(cb))
    }

    fun unRegisterListener(cb: IMLoginStatusListener?) {
        if (cb == null) {
            return
        }
        // Matching is by equality with the referent; an entry whose referent was already collected
        // never matches and is left for iterCallFun to prune.
        val soft = listener.find { it.get() == cb }
        if (soft != null) {
            listener.remove(soft)
            soft.clear()
        }
    }

    /**
     * Walks the list's iterator snapshot and calls func on each live listener. An exception from
     * one listener is printed and the walk goes on to the rest. Entries whose referent has been
     * collected are gathered and removed from the live list only after the walk.
     */
    private fun iterCallFun(target: CopyOnWriteArrayList<SoftReference<IMLoginStatusListener>>, func: (IMLoginStatusListener) -> Unit) {
        val iter = target.iterator()
        val recycleList = ArrayList<SoftReference<IMLoginStatusListener>>()
        while (iter.hasNext()) {
            val next = iter.next() ?: continue
            val call = next.get()
            if (call == null) {
                next.clear()
                recycleList.add(next)
                continue
            }
            try {
                func.invoke(call)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        recycleList.forEach {
            target.remove(it)
        }
    }

    @SuppressLint("CheckResult")
    fun login() {
        // Both handlers are empty, so a failed login shows up only through the logging and trace
        // in loginObservable's doOnError.
        loginObservable().subscribe({}, {})
    }

    fun isIMLogin(): Boolean {
        return ClientManager.getInstance().isLoggedIn
    }

    fun loginObservable(): Observable<Boolean> {
        // An existing session returns true at once, with no listener callbacks; a missing passport
        // login fails before any listener is called.
        if (ClientManager.getInstance().isLoggedIn) {
            return Observable.just(true)
        }
        if (!LoginClient.isLogin()) {
            return Observable.error(RuntimeException("passport 未登录"))
        }
        try {
            // This runs when loginObservable is called, so listeners get onLoginBefore even if the
            // returned Observable is never subscribed; a failure here is printed and does not stop
            // the login chain.
            callLoginBefore()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // fetchToken emits one non-empty token or an error; flatMap passes it to loginByToken, and
        // a true result runs callLoginSucceed through doOnNext.
        return fetchToken().flatMap { loginByToken(it) }
                .doOnNext {
                    if (it) {
                        IMLog.logD(TAG, "im login succeed")
                        ZCMTrace.traceDev("dev_zcm_im_login_success")
                        callLoginSucceed()
                    } else {
                        IMLog.logD(TAG, "im login failure.")
                        ZCMTrace.traceDev("dev_zcm_im_login_failed","false")
                    }
                }
                .doOnError {
                    // Guarded so that a failure while logging or tracing cannot replace the login
                    // error the subscriber receives.
                    try {
                        IMLog.logD(TAG, "im login failure. $it")
                        ZCMTrace.traceDev("dev_zcm_im_login_failed",it.toString())
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }


    }

    /**
     * Cleanup failures are only logged, so routing and listener notification still happen. Code 2
     * opens the IMLoginCheckRouter packet, code 1 navigates nowhere, and any other code, for
     * example 0, opens the "imLoginCheck" route. Listeners get onLogout(code) in every case.
     */
    fun logout(code: Int) {
        try {
            IMLog.logD(TAG, "logout code:$code")
            IMSDKMgr.clearIMToken()
            PushHelper.unBindPush()
            ClientManager.getInstance().cleanup()
        } catch (e: Exception) {
            Logger.e(e)
        }
        when (code) {
            2 -> IMLoginCheckRouter.buildRouterPacket(true).navigation()
            1 -> {
                //登出#暂时无处理
            }
            else -> "imLoginCheck".routerByPath().navigation()
        }
        iterCallFun(listener) {
            it.onLogout(code)
        }
    }

    /**
     * Push binding, service start and SDK info update run before listeners are told, and a failure
     * among them is printed without skipping the onLoginSucceed callbacks.
     */
    private fun callLoginSucceed() {
        try {
            IMLog.logD(TAG, "callLoginSucceed")
            PushHelper.bindPush()
            IMServiceManager.getInstance().startService()
            IMSDKMgr.updateSmartInfoForIMSDK()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        iterCallFun(listener) {
            it.onLoginSucceed()
        }
    }

    private fun callLoginBefore() {
        IMLog.logD(TAG, "callLoginBefore")
        // WRTCHelper listens for the sign-in from its constructor: made first, it hears it and takes the IM token and uid
        WRTCHelper.getInstance()
        iterCallFun(listener) {
            it.onLoginBefore()
        }
    }

    /**
     * Wraps the callback-based loginAsync in an Observable. A code of 0 saves the token before
     * emitting true and completing; any other code becomes an error that carries the code and
     * message.
     */
    private fun loginByToken(token: String): Observable<Boolean> {
        return Observable.create {
            val userId = LoginClient.getUserID()
            val androidId = AndroidUtil.getDeviceId(App.getApp())
            ZCMTrace.traceDev("dev_zcm_start_Im_login")
            ClientManager.getInstance().loginAsync(userId, 2, androidId, token) { code, msg ->
                if (code == 0) {
                    IMSDKMgr.saveIMToken(token)
                    it.onNext(true)
                    it.onComplete()
                } else {
                    it.onError(RuntimeException("im login failure. code:$code;;msg:$msg"))
                }
            }
        }
    }

    /**
     * userId and androidId are read when fetchToken is called, while the GetIMWUBAToken request
     * starts only when the returned Observable is subscribed.
     */
    private fun fetchToken(): Observable<String> {
        val userId = LoginClient.getUserID()
        val androidId = AndroidUtil.getDeviceId(App.getApp())
        return Observable.create {
            GetIMWUBAToken(userId,
                    2,
                    "app_cat",
                    androidId,
                    TTL_MAX_VALUE,
                    1,
                    "APP_SOURCE_PLACEHOLDER"
            )
                    .exeForObservable().subscribe({ result ->
                        if (result != null && result.resultcode == 0) {
                            try {
                                // The result is used as is when it is already a JSONObject;
                                // otherwise its string form is parsed, and a parse failure reaches
                                // the catch and becomes onError.
                                val jsonObject = if (result.result is JSONObject) {
                                    result.result as JSONObject
                                } else {
                                    JSONObject(result.result.toString())
                                }
                                val token = jsonObject.optString("token")
                                // optString gives an empty string for a missing key, so a missing
                                // token and an empty token both end in the "parser token err"
                                // error.
                                if (!TextUtils.isEmpty(token)) {
                                    it.onNext(token)
                                    it.onComplete()
                                } else {
                                    it.onError(RuntimeException("parser token err"))
                                }
                            } catch (e: Exception) {
                                it.onError(e)
                            }
                        } else {
                            // A resultcode of -8 also signs the user out of the framework before
                            // the error is emitted; a null result only errors.
                            if (result?.resultcode == -8) {
                                UserComponent.INSTANCE.onLogoutFromFramework(true)
                            }
                            it.onError(RuntimeException("resultcode !=0"))
                        }
                    }) { e ->
                        it.onError(e)
                    }
        }
    }

    companion object {
        const val TAG = "IMLoginHelper"

        /**
         * Equals 7,776,000, the number of seconds in 90 days.
         */
        private const val TTL_MAX_VALUE = 60 * 60 * 24 * 90

        /**
         * Lives in the companion, so one flag covers every caller. showUserDialog claims it; a
         * button press, dismissal, the failed-show check and doFinally each clear it.
         */
        private val isInProcess = AtomicBoolean(false)

        @JvmStatic
        @Synchronized
        fun checkOrLogin(context: Context?): Observable<Boolean> {
            // Passes false for isKickedOut, so the dialog shows the shorter message without the
            // too-many-devices text.
            return checkOrLogin(context, false)
        }

        @JvmStatic
        @Synchronized
        fun checkOrLogin(context: Context?, isKickedOut: Boolean): Observable<Boolean> {
            // When IMSDKMgr reports a session, true is emitted with no dialog. Otherwise a null
            // context fails at once, and confirming the dialog leads into IMSDKMgr's
            // loginObservable, observed on the main thread.
            return if (!IMSDKMgr.getInstance().isIMNotLogin()) {
                Observable.just(true)
            } else {
                val context = context ?: return Observable.error(RuntimeException("context is null!!!"))
                showUserDialog(context, isKickedOut).flatMap { IMSDKMgr.getInstance().loginObservable() }
                        .observeOn(AndroidSchedulers.mainThread())

            }
        }

        @Synchronized
        private fun showUserDialog(act: Context, isKickedOut: Boolean): Observable<Boolean> {
            // The flag is claimed atomically when showUserDialog is called, before subscription,
            // so a concurrent second call gets an error instead of a second dialog.
            if (!isInProcess.compareAndSet(false, true)) {
                return Observable.error(RuntimeException("showUserDialog is in process!!!"))
            }

            val showContent = if (isKickedOut) {
                "当前账号连接设备过多，" + "为保证您的聊天功能稳定，请重新连接"
            } else {
                "为保证您的聊天功能稳定，请重新连接"
            }
            // subscribeOn the main thread makes this body build and show the dialog on the main
            // looper, as the Handler and IMAlert need.
            return Observable.create<Boolean> { emitter ->
                val handler = Handler(Looper.getMainLooper())
                val alert = IMAlert.Builder(act)
                        .setEditable(false)
                        .setTitle("连接断开")
                        .setTitleTextStyle(Typeface.BOLD)
                        .setMessage(showContent)
                        .setPositiveButton("立即连接") { _, _ ->
                            handler.removeCallbacksAndMessages(null)
                            // Clearing the handler's callbacks first cancels the pending 300 ms
                            // show check, so it cannot emit a second error after this result.
                            isInProcess.set(false)
                            emitter.onNext(true)
                            emitter.onComplete()
                        }
                        .setNegativeButton("取消") { _, _ ->
                            handler.removeCallbacksAndMessages(null)
                            isInProcess.set(false)
                            emitter.onError(RuntimeException("User cancel"))
                            // The emitter has already ended with onError, so this onComplete is
                            // ignored by RxJava.
                            emitter.onComplete()
                        }
                        .create()

                // Disposing the subscription dismisses the dialog, posting to the main looper when
                // disposal happens on another thread.
                emitter.setCancellable {
                    if (Looper.myLooper() == Looper.getMainLooper()) {
                        if (alert.isShowing) alert.dismiss()
                    } else {
                        handler.post { if (alert.isShowing) alert.dismiss() }
                    }
                }

// 设置不可取消
                alert.setCancelable(false)
                alert.setCanceledOnTouchOutside(false)

// 关闭时重置状态
                alert.setOnDismissListener {
                    // After a button press the emitter has already ended and reports disposed, so
                    // only a dismissal with no result yet emits the CancellationException.
                    handler.removeCallbacksAndMessages(null)
                    isInProcess.set(false)
                    if (!emitter.isDisposed) {
                        emitter.onError(CancellationException("Dialog dismissed"))
                    }
                }

                alert.show()

// 检查显示状态
                handler.postDelayed({
                    // If, 300 ms after show, the dialog is not showing and nothing has ended the
                    // stream yet, the flag is freed and the stream fails.
                    if (!alert.isShowing && !emitter.isDisposed) {
                        isInProcess.set(false)
                        emitter.onError(RuntimeException("Dialog failed to show"))
                    }
                }, 300)
            }
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doFinally { isInProcess.set(false) }  // 结束时重置状态
        }
    }


}
