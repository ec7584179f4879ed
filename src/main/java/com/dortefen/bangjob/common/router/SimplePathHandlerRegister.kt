/*
 * Registers a fixed set of router paths with ZPRouter, each mapped to a lambda that takes the
 * routing packet and returns an Observable of the routing result. Most handlers open a page or URL
 * and report success at once. Two handlers go through pathHandlerOnUIThread, so their work runs on
 * the main thread. One uses pathCall, which reports success unless the call throws. register() has
 * to run before these paths are dispatched, or no handler exists for them.
 */
package com.dortefen.bangjob.common.router

import android.text.TextUtils
import com.dortefen.bangjob.R
import com.dortefen.bangjob.common.im.userinfo.IMUserInfoPool
import com.dortefen.bangjob.job.activity.BCSwitchActivity
import com.dortefen.client.core.logger.core.Logger
import com.dortefen.client.framework.jump.router.RouterPacketHelper
import com.dortefen.client.framework.jump.router.core.Result
import com.dortefen.client.framework.jump.router.core.ZPRouter
import com.dortefen.client.framework.jump.router.core.ZPRouterResult
import com.dortefen.client.framework.utils.sp.SpManager
import com.dortefen.hrg.envcheck.EnvReport
import com.dortefen.zpb.imchatquick.block.IMBlockListActivity
import io.reactivex.Observable

object SimplePathHandlerRegister {
    fun register() {
        // Each distinct expiry token is handled once. The last handled token is kept in user
        // preferences under the path name, so a repeated token is skipped and yields FAILURE, as
        // does an empty one.
        pathHandler("bjob:update_all_im_expire") { packet ->
            Observable.just(packet)
                .map {
                    val token = packet.dataOptString("imExpireToken")
                    if (TextUtils.isEmpty(token)) {
                        Logger.e("IM_HEADER_DATA_CACHE_INVALID", "token is empty!!!")
                        return@map false
                    }

                    if (TextUtils.equals(token, SpManager.getUserSp().getString("bjob:update_all_im_expire"))) {
                        Logger.d("IM_HEADER_DATA_CACHE_INVALID", "token is already handled!!!")
                        return@map false
                    }

                    // The cache is invalidated before the token is stored, so if this throws, the
                    // token stays unrecorded and a later packet with the same token is processed
                    // again.
                    IMUserInfoPool.INSTANCE.updateCacheInvalid()
                    SpManager.getUserSp().setString("bjob:update_all_im_expire", token)
                    true
                }
                .map { ZPRouterResult(if (it) Result.SUCCEED else Result.FAILURE, packet) }
        }

        pathHandler("bjob:aihr_job_analysis") {
            ZPRouter.jump(it.context, "https://cdn.example/recruit-analysis/index.html")
            Observable.just(ZPRouterResult(Result.SUCCEED, it))
        }

        pathHandler("bjob:callmanagement") {
            ZPRouter.jump(it.context, "https://webapp.example/tel-manage/")
            Observable.just(ZPRouterResult(Result.SUCCEED, it))
        }

        pathHandler("imBlockListPage") {
            IMBlockListActivity.start(it.tryGetActContext(), R.drawable.ic_no_data)
            Observable.just(ZPRouterResult(Result.SUCCEED, it))
        }

        pathHandlerOnUIThread("bjob:task") {
            RouterPacketHelper.alertDialog(null,
                "自2025年11月18日起，元宝商城相关功能将停止维护，请您及时完成资源兑换",
                "知道了").navigation(it.routerSource)
            Observable.just(ZPRouterResult(Result.SUCCEED, it))
        }

        // B去C页
        pathHandlerOnUIThread("jumpBCSwitchPage") {
            BCSwitchActivity.start(it.tryGetActContext(),
                it.dataOptString("jumpB"),
                it.dataOptString("jumpC"))
            Observable.just(ZPRouterResult(Result.SUCCEED, it))
        }

        // Success is reported once checkAndReport returns. An exception from it becomes an error
        // on the Observable instead.
        pathCall("environmental_data_collection") {
            EnvReport.checkAndReport(it.tryGetActContext(), it.dataOptInt("sceneId"))
        }
    }
}
