/*
 * Clears the WebView databases, cookies and web storage. It then runs SettleAuthTask and routes
 * the activity to the redirect URL it returns. The clearing calls run before the task is
 * subscribed to, and the subscription is handed to the activity through addSubscription.
 */
package com.dortefen.bangjob.job.activity

import android.text.TextUtils
import android.webkit.CookieManager
import android.webkit.CookieSyncManager
import android.webkit.WebStorage
import com.dortefen.bangjob.job.task.SettleAuthTask
import com.dortefen.client.core.logger.core.Logger
import com.dortefen.client.core.rx.`fun`.subscriber.SimpleSubscriber
import com.dortefen.client.framework.base.RxActivity
import com.dortefen.client.framework.jump.router.core.ZPRouter

class SettleHelper {
    companion object {
        fun auth(context: RxActivity) {
            // An exception in any clearing step is only logged. It skips the steps after it, but
            // the auth request still runs.
            try {
                context.deleteDatabase("webview.db")
                context.deleteDatabase("webviewCache.db")
                CookieSyncManager.createInstance(context)
                CookieManager.getInstance().removeAllCookies(null)
                CookieManager.getInstance().flush()
                WebStorage.getInstance().deleteAllData()
            } catch (e: Exception) {
                Logger.d("SettleHelper", "Exception:${e}")
            }

            context.addSubscription(SettleAuthTask().exeForObservable().subscribe(object : SimpleSubscriber<SettleAuthTask.Result>() {
                override fun onError(e: Throwable) {
                    super.onError(e)
                    Logger.d("SettleHelper", "onError:${e}")
                }

                override fun onNext(result: SettleAuthTask.Result?) {
                    super.onNext(result)
                    Logger.d("SettleHelper", "${result}")
                    // A null result or an empty redirectUrl leaves the user where they are, with
                    // only the log entry.
                    if (result != null && !TextUtils.isEmpty(result.redirectUrl)) {
                        ZPRouter.jump(context, result.redirectUrl)
                    }
                }
            }))
        }
    }
}
