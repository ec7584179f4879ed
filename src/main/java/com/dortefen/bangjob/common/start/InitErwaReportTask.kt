/*
 * Hands PfInitializer an IPerfProtocol that supplies the signed-in user id, the app version and a
 * report sink, which sends each report through PfReportTask and ignores the outcome.
 */
package com.dortefen.bangjob.common.start

import android.content.Context
import com.dortefen.bangjob.common.performance.PfInitializer
import com.dortefen.bangjob.common.performance.PfReportTask
import com.dortefen.bangjob.common.performance.interf.IPerfProtocol
import com.dortefen.client.core.rx.`fun`.subscriber.SimpleSubscriber
import com.dortefen.client.core.utils.AndroidUtil
import com.dortefen.hrg.zstartup.BaseInitTask
import com.dortefen.loginsdk.external.LoginClient
import com.dortefen.wand.spi.android.ServiceProvider

class InitErwaReportTask : BaseInitTask() {
    override fun create(context: Context): Boolean {
        PfInitializer.init(object : IPerfProtocol {
            override fun getUid(): String {
                // A null user id from LoginClient becomes an empty string, so this method never
                // returns null.
                return LoginClient.getUserID() ?: ""
            }

            override fun getAppVersion(): String {
                return AndroidUtil.getVersionName(ServiceProvider.getApplication())
            }

            override fun report(url: String, map: HashMap<String, Any>) {
                // Each report builds a new PfReportTask and subscribes at once; both callbacks are
                // empty, so errors and responses are dropped.
                PfReportTask(url, map)
                    .exeForObservable()
                    .subscribe(object:SimpleSubscriber<String>(){
                        override fun onError(e: Throwable) {

                        }

                        override fun onNext(businessGuideVo: String) {

                        }
                    })
            }
        })
        return true
    }
}
