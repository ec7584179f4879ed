/*
 * Initialises ZLottieLoader with an error callback that logs selected loading failures and always
 * returns true from create. Network-type exceptions and debuggable builds produce no log.
 */
package com.dortefen.bangjob.common.start

import android.accounts.NetworkErrorException
import android.content.Context
import com.dortefen.bangbang.uicomponents.lottie.ZLottieLoader
import com.dortefen.client.core.logger.core.Logger
import com.dortefen.hrg.utils.AndroidUtils
import com.dortefen.hrg.zstartup.BaseInitTask
import java.net.SocketException
import java.net.UnknownHostException
import javax.net.ssl.SSLHandshakeException

class ZLottieInitTask : BaseInitTask() {
    override fun create(context: Context): Boolean {
        ZLottieLoader.init { error: String, throwable: Throwable? ->
            if (!AndroidUtils.isDebugable() && throwable != null && !isFilterException(throwable)) {
                Logger.e(throwable!!.message)
            }
        }
        return true
    }

    /**
     * True for UnknownHostException, SocketException (including its subclasses),
     * NetworkErrorException and SSLHandshakeException. For example, a ConnectException is a
     * SocketException, so it is filtered.
     */
    private fun isFilterException(result: Throwable?): Boolean {
        return result is UnknownHostException || result is SocketException ||
                result is NetworkErrorException || result is SSLHandshakeException
    }
}
