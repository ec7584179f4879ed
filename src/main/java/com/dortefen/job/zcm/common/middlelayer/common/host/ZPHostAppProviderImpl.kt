/*
 * Answers every getHostApp call with the same fixed value, ZPHostApp.AppZCM, for the platform host
 * interface.
 */
package com.dortefen.job.zcm.common.middlelayer.common.host

import com.dortefen.zpb.platform.api.host.IZPHostAppProvider
import com.dortefen.zpb.platform.api.host.ZPHostApp

class ZPHostAppProviderImpl : IZPHostAppProvider {
    override fun getHostApp(): ZPHostApp {
        return ZPHostApp.AppZCM
    }
}
