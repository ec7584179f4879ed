/*
 * Runs the app's startup tasks and an automatic login side by side, then reports the login outcome
 * once both have finished. startAutoLogin hands the work to a network-IO executor thread. There,
 * startTask starts initTask on another executor thread, runs loginTask in place, then blocks on a
 * two-count latch. Each side counts the latch down once, and then postValue passes errorResult to
 * the listener on the main thread, where null means success.
 */
package com.dortefen.bangjob.common.login

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import com.dortefen.bangjob.common.start.CrashReportTask
import com.dortefen.bangjob.common.start.IMTask
import com.dortefen.bangjob.common.start.JobNobleDialogTask
import com.dortefen.client.core.logger.core.Logger
import com.dortefen.client.core.rx.`fun`.subscriber.SimpleSubscriber
import com.dortefen.client.core.rx.task.ErrorResult
import com.dortefen.client.framework.base.BaseActivity
import com.dortefen.client.framework.protoconfig.serviceapi.been.Wrapper02
import com.dortefen.client.framework.user.AuthStorage
import com.dortefen.client.framework.user.UserComponent
import com.dortefen.client.framework.user.UserHelper
import com.dortefen.client.framework.user.login.wuba.LoginHelper
import com.dortefen.client.framework.user.login.wuba.task.GetUserJobInfo
import com.dortefen.client.framework.util.AppExecutors
import com.dortefen.client.framework.zlog.page.PageInfo
import com.dortefen.hrg.zstartup.ZInitializer
import java.util.concurrent.CountDownLatch
import rx.android.schedulers.AndroidSchedulers

class MainViewModel {

    protected val TAG = "MainViewModel"

    interface LoginListener {
        fun onLogin(errorResult: ErrorResult?)
    }


    private val handler = Handler(Looper.getMainLooper())
    // Released once by the startup tasks and once by the login flow
    private var countDownLatch = CountDownLatch(2)
    private var loginListener:LoginListener ?= null
    /**
     * Outcome of the login flow: null after a successful user-info fetch, otherwise the error.
     * postValue reads it after the latch opens.
     */
    private var errorResult: ErrorResult?=null
    private var st = System.currentTimeMillis()


    /**
     * The latch is counted down only after startInitialize returns, so the startup side is
     * released once the three tasks have been started.
     */
    private fun initTask(activity: BaseActivity?) {
        ZInitializer.getInstance(activity as Context)
            .addTask(IMTask::class.java)
            .addTask(CrashReportTask::class.java)
            .addTask(JobNobleDialogTask::class.java)
            .startInitialize()
        countDownLatch.countDown()
    }


    private fun postValue() {
        Logger.td(TAG, "postValue:${errorResult}, cos:${System.currentTimeMillis()-st}")
        loginListener?.let {
            // Posted through the main-looper handler because postValue runs on a background
            // executor thread.
            handler.post { it.onLogin(errorResult) }
        }
    }


    /**
     * Returns at once, because the blocking wait in startTask happens on a network-IO thread and
     * not on the caller's thread.
     */
    fun startAutoLogin(activity: BaseActivity,loginListener: LoginListener) {
        this.loginListener = loginListener
        AppExecutors.getInstance().networkIO().execute {
            startTask(activity)
        }
    }


    private fun startTask(activity: BaseActivity) {
        st = System.currentTimeMillis()
        AppExecutors.getInstance().networkIO().execute {
            initTask(activity)
        }
        loginTask(activity as Context)

        // Blocks until initTask and the login flow have both counted down. On the doLogin path
        // this means waiting for the subscriber callback on the main thread.
        countDownLatch.await()
        postValue()
    }


    private fun loginTask(context: Context) {
        val curAuthInfo = AuthStorage.getCurAuthInfo()
        Logger.d(TAG, "autoLogin:$curAuthInfo")
        // Auto-login needs both stored auth info and a logged-in flag. Without them the login side
        // fails at once with an empty ErrorResult.
        if (null != curAuthInfo && UserHelper.isLogin) {
            doLogin(context)
        } else {
            Logger.d(TAG, "autoLogin.error")
            errorResult = ErrorResult("")
            countDownLatch.countDown()
        }
    }


    private fun doLogin(context: Context) {
        // Local timer that shadows the field st and times each login step. It is reset after
        // checkPPU, so the second log covers only the user-info request.
        var st = SystemClock.uptimeMillis()
        UserHelper.checkPPU().flatMap { a ->
            if (a == true) LoginHelper.prepareUser()
            Logger.td(TAG, String.format("checkPPU success:%s, cos:%s",
                errorResult, SystemClock.uptimeMillis() - st
            ))
            st = SystemClock.uptimeMillis()
            GetUserJobInfo.exeGetUserJobInfoTask(PageInfo.get(context))
        }.observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SimpleSubscriber<Wrapper02?>() {
                override fun onError(e: Throwable) {
                    super.onError(e)
                    Logger.d(TAG, "GetUserJobInfo.error:$e")
                    if (e is ErrorResult) {
                        errorResult = e
                    } else {
                        errorResult = ErrorResult("")
                    }

                    // Counted down after errorResult is written, so the thread released from await
                    // sees the new value.
                    countDownLatch.countDown()
                }

                override fun onNext(aVoid: Wrapper02?) {
                    super.onNext(aVoid)
                    Logger.td(TAG, String.format("GetUserJobInfo success:%s, cos:%s",
                        errorResult, SystemClock.uptimeMillis() - st
                    ))
                    UserComponent.INSTANCE.onAutoLoginsuccess(context, false)
                    // Cleared so that an earlier failure is not reported; a null value tells the
                    // listener the login succeeded.
                    errorResult = null
                    countDownLatch.countDown()
                }
            })
    }

}
