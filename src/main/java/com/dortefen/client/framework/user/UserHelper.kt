/*
 * Wraps the LoginClient login SDK and reads its login state, user ID and PPU ticket, turning any
 * SDK exception into false, "" or 0. It registers login callbacks with the SDK and also keeps its
 * own synchronized set of them. checkPPU turns the SDK's callback-based PPU check into an
 * Observable: it registers a one-off callback, starts the check, and emits true or an error, with
 * a 30-second timeout. A shared clean step unregisters that callback when the check finishes,
 * fails, times out or is unsubscribed.
 */
package com.dortefen.client.framework.user

import android.text.TextUtils
import com.dortefen.hrg.utils.log.Logger
import com.dortefen.loginsdk.external.LoginCallback
import com.dortefen.loginsdk.external.LoginClient
import com.dortefen.loginsdk.external.SimpleLoginCallback
import com.dortefen.loginsdk.model.LoginSDKBean
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

object UserHelper {
    private const val TAG = "UserHelper"

    private const val LOGIN_TIMEOUT_SECONDS = 30L

    /**
     * Mirrors the callbacks passed to LoginClient.register. Its monitor also guards checkPPU's cb
     * slot.
     */
    private val fuckLoginSDKCbs =  HashSet<LoginCallback>()

    @JvmStatic
    fun registerCb(cb: LoginCallback?) {
        cb ?: return
        LoginClient.register(cb)
        synchronized(fuckLoginSDKCbs) { fuckLoginSDKCbs.add(cb) }
    }

    @JvmStatic
    fun unRegisterCb(cb: LoginCallback?) {
        cb ?: return
        LoginClient.unregister(cb)
        synchronized(fuckLoginSDKCbs) { fuckLoginSDKCbs.remove(cb) }
    }

    @JvmStatic
    fun checkPPU(): Observable<Boolean> {
        Logger.d(TAG, "checkPPU begin")

        // Fails at once, without calling the SDK, when the user is not logged in.
        if (!isLogin) {
            Logger.e(TAG, "checkPPU not login")
            return Observable.error(RuntimeException("not login"))
        }

        var cb: SimpleLoginCallback? = null
        // clean can be reached from the callback, the error handler, doOnTerminate and
        // doOnUnsubscribe. It swaps cb to null under the lock, so only the first caller still
        // holds the callback and unregisters it.
        fun clean() {
            val current = synchronized(fuckLoginSDKCbs) { cb.also { cb = null } }
            current?.let { unRegisterCb(it) }
        }

        // Because of subscribeOn below, this block runs on the main thread: registration, storing
        // cb and the SDK call all happen there. Results are observed on the io scheduler.
        return Observable.create<Boolean> { subscriber ->
            val callback = object : SimpleLoginCallback() {
                override fun onCheckPPUFinished(
                    isSuccess: Boolean,
                    msg: String?,
                    loginSDKBean: LoginSDKBean?
                ) {
                    super.onCheckPPUFinished(isSuccess, msg, loginSDKBean)
                    Logger.d(TAG, "checkPPU onCheckPPUFinished :$isSuccess;;msg=$msg;;")

                    // When the subscriber has already gone, nothing is emitted.
                    if (subscriber.isUnsubscribed) {
                        return
                    }
                    if (isSuccess) {
                        subscriber.onNext(true)
                    } else {
                        subscriber.onError(RuntimeException("check ppu err!!-> $msg"))
                    }
                    subscriber.onCompleted()
                    clean()
                }
            }.apply {
                registerCb(this)
            }
            // cb is set only after registration, so clean always finds a registered callback to
            // remove.
            synchronized(fuckLoginSDKCbs) { cb = callback }
            Logger.d(TAG, "checkPPU do check")
            LoginClient.checkPPU(true)
        }.observeOn(Schedulers.io())
            .subscribeOn(AndroidSchedulers.mainThread())
            .timeout(LOGIN_TIMEOUT_SECONDS, TimeUnit.SECONDS)
            .onErrorResumeNext {
                clean()
                // Errors other than a timeout pass through unchanged. A timeout is replaced by a
                // RuntimeException with a fixed message.
                if (it !is TimeoutException) return@onErrorResumeNext Observable.error<Boolean>(it)
                Logger.e(TAG, "checkPPU timeout!!!")
                Observable.error(RuntimeException("check ppu timeout!!!"))
            }
            .doOnTerminate { clean() }
            .doOnUnsubscribe { clean() }
    }

    @JvmStatic
    val isLogin: Boolean
        get() {
            return try {
                // Any exception from the SDK reads as not logged in.
                LoginClient.isLogin()
            } catch (e: Exception) {
                false
            }
        }

    @JvmStatic
    val uid: String
        get() {
            return try {
                LoginClient.getUserID()
            } catch (e: Exception) {
                ""
            }
        }

    @JvmStatic
    val uidLong: Long
        get() {
            // An empty ID gives 0L. A non-numeric ID makes toLong throw, which also gives 0L. For
            // example, "123" gives 123L.
            return try {
                val uid = LoginClient.getUserID()
                if (!TextUtils.isEmpty(uid)) {
                    uid.toLong()
                } else {
                    0L
                }
            } catch (e: Exception) {
                0L
            }
        }

    @JvmStatic
    val auth: String
        get() {
            return try {
                val ticketService = LoginClient.getTicketService()
                if (ticketService != null) {
                    // Reads the PPU ticket for that domain. A null ticket, a missing ticket
                    // service or any exception all give "".
                    val ppu = ticketService.getTicket(".58.com", "PPU")
                    ppu ?: ""
                } else {
                    ""
                }
            } catch (e: Exception) {
                ""
            }
        }

    @JvmStatic
    val ppu: String
        get() {
            // auth queries the ticket service again on each read. A ticket abc yields PPU="abc".
            if (TextUtils.isEmpty(auth)) {
                return ""
            }
            return "PPU=\"$auth\""
        }
}
