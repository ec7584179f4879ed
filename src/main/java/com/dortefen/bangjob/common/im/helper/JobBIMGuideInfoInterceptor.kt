/*
 * Router handler that requests IM guide data for the packet's scene and shows the result as a
 * dialog on the activity. It does this only when the route is opened from a FragmentActivity; any
 * other context is ignored. The scene is passed on exactly as read, and it is an empty string when
 * the packet lacks it. A failed request is only logged, and no dialog appears.
 */
package com.dortefen.bangjob.common.im.helper

import android.content.Context

import androidx.fragment.app.FragmentActivity

import com.dortefen.client.framework.jump.router.core.ZPRouterPacket
import com.dortefen.client.framework.jump.router.pathhandler.AbsUIRouterPathHandler
import com.dortefen.zpb.settle.`in`.guidereply.GuideReplyEntry
import com.dortefen.zpb.settle.`in`.guidereply.IIMGuideInfoListener
import com.dortefen.zpb.settle.`in`.guidereply.bean.IMGuideInfoVo
import com.dortefen.zpb.settle.`in`.guidereply.view.JobBIMGuideInfoDialog
import com.dortefen.zpb.settle.`in`.util.JobLogger
import com.dortefen.zpb.settle.`in`.util.ShowUtil

/**
 * Router：IM引导弹窗
 */
class JobBIMGuideInfoInterceptor : AbsUIRouterPathHandler() {

    companion object {
        const val ROUTE_PARAM_SCENE = "scene"
        const val SCENE_CHATDETAIL = "chatdetail"
    }

    override fun hand(context: Context, packet: ZPRouterPacket) {
        val scene = packet.dataJSONNoNull.optString(ROUTE_PARAM_SCENE, "")
        if (context is FragmentActivity) {
            callIMGuideInfo(context, scene)
        }

    }

    fun callIMGuideInfo(activity: FragmentActivity?, scene: String) {
        if (activity == null) {
            return
        }
        // The listener captures activity, so the dialog opens on the same activity that started
        // the request.
        GuideReplyEntry.requestIMGuideInfo(activity, scene, object : IIMGuideInfoListener {
            override fun onSuccess(guideVo: IMGuideInfoVo) {
                if (guideVo == null) {
                    return
                }
                val jobBIMGuideInfoDialog = JobBIMGuideInfoDialog(activity, guideVo, null)
                ShowUtil.showDialog(jobBIMGuideInfoDialog, activity)
            }

            override fun onFail(e: Throwable) {
                JobLogger.e(e)
            }
        })
    }

}
