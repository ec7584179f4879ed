/*
 * Runs AdRecommendTask and, when the result carries a jump route, records an exposure trace and
 * navigates to that route. A null route is logged and dropped, and task errors are shown through
 * ErrorResultHelper. An RxActivity host navigates directly and also takes the subscription into
 * its own list; any other activity navigates through RouterSourceHelper.of.
 */
package com.dortefen.bangjob.job.helper

import android.app.Activity
import com.dortefen.bangjob.job.task.AdRecommendTask
import com.dortefen.bangjob.job.task.ResultData
import com.dortefen.client.core.rx.`fun`.subscriber.SimpleSubscriber
import com.dortefen.client.framework.base.RxActivity
import com.dortefen.client.framework.component.trace.ZCMTrace
import com.dortefen.client.framework.jump.router.core.RouterSourceHelper
import com.dortefen.client.framework.jump.router.core.ZPRouter
import com.dortefen.client.framework.rx.retrofit.ErrorResultHelper
import com.dortefen.client.framework.zlog.page.PageInfo
import com.dortefen.hrg.utils.log.Logger
import kotlin.jvm.JvmStatic

object AdRecommendHelper {


    /**
     * JvmOverloads lets Java callers leave out categoryType, which then defaults to 0.
     */
    @JvmStatic
    @JvmOverloads
    fun requestAndNavigate(
        activity: Activity,
        sceneType: Int?,
        infoId: Long?,
        seriesId: String?,
        categoryType: Int = 0
    ) {

        val subscription =
            AdRecommendTask(sceneType, infoId, seriesId,categoryType).exeForObservable()
                .subscribe(object : SimpleSubscriber<ResultData>() {
                    override fun onNext(resultData: ResultData) {
                        super.onNext(resultData)
                        val jumpRouter = resultData.getJumpRouter()
                        // Returning here skips the trace as well, so an exposure is recorded only
                        // when navigation follows.
                        if (jumpRouter == null) {
                            Logger.d("数据异常，路由为空\"")
                            return
                        }
                        // 埋点曝光
                        ZCMTrace.trace(
                            PageInfo.get(activity),
                            "b_chat_pre_invite_expo",
                            resultData.getTraceLogParams()
                        )

                        // The navigation source is chosen by host type, the same check used below
                        // when keeping the subscription.
                        if (activity is RxActivity) {
                            ZPRouter.navigation(activity, jumpRouter)
                        } else {
                            ZPRouter.navigation(RouterSourceHelper.of(activity), jumpRouter)
                        }
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        ErrorResultHelper.showErrorMsg(e)
                    }

                })

        // Only an RxActivity takes the subscription into its subscription list; for other hosts
        // the subscription is not held here.
        if (activity is RxActivity) {
            activity.addSubscription(subscription)
        }
    }


}
