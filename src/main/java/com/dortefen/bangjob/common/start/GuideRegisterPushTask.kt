package com.dortefen.bangjob.common.start

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import com.dortefen.bangjob.common.rx.task.job.GetGuideRegisterInfo
import com.dortefen.bangjob.job.model.vo.GuideRegisterPushInfo
import com.dortefen.client.core.logger.core.Logger
import com.dortefen.client.core.rx.`fun`.subscriber.SimpleSubscriber
import com.dortefen.client.core.utils.TimeUtil
import com.dortefen.client.framework.component.trace.ZCMTrace
import com.dortefen.client.framework.docker.Docker
import com.dortefen.client.framework.service.notify.CFAwakeModel
import com.dortefen.client.framework.service.notify.CFTimingPush
import com.dortefen.client.framework.user.UserComponent
import com.dortefen.client.framework.utils.sp.SpManager
import com.dortefen.hrg.zstartup.BaseInitTask

/**
 * 未注册/登录时，首次进入后台安排三次引导注册推送（1分钟、4小时、次日10点）
 */
class GuideRegisterPushTask : BaseInitTask() {

    private var thisTurnIsPushed = false

    override fun create(context: Context): Boolean {
        val app = context.applicationContext as Application
        app.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            var startCount = 0
            var stopCount = 0

            override fun onActivityStarted(activity: Activity) {
                startCount++
            }

            override fun onActivityStopped(activity: Activity) {
                stopCount++
                if (startCount == stopCount) {
                    onBackground()
                }
            }

            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
            override fun onActivityResumed(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
            override fun onActivityDestroyed(activity: Activity) {}
        })
        return true
    }

    private fun onBackground() {
        val state = UserComponent.getLoginPageState()
        val isPushed = SpManager.getSP().getBoolean("GUIDE_REGISTER_LOGIN_KEY", false)
        Logger.td(TAG, "state: $state isPushed: $isPushed")
        if (state != 0 || isPushed || thisTurnIsPushed) {
            return
        }
        ZCMTrace.trace("running_but_not_register_or_login")
        thisTurnIsPushed = true
        GetGuideRegisterInfo().exeForObservable().subscribe(object : SimpleSubscriber<ArrayList<GuideRegisterPushInfo>>() {
            override fun onNext(infos: ArrayList<GuideRegisterPushInfo>?) {
                super.onNext(infos)
                if (infos == null || infos.size < 3) {
                    return
                }
                ZCMTrace.trace("guide_register_or_login_push_trigger")
                val now = System.currentTimeMillis()
                awaken(infos[0], now + 60 * 1000L, CFAwakeModel.SPName.PUSH_REGISTER1, 272)
                awaken(infos[1], now + 4 * 60 * 60 * 1000L, CFAwakeModel.SPName.PUSH_REGISTER2, 273)
                awaken(infos[2], TimeUtil.computerNextDayTime(1, 10 * 60 * 60 * 1000L), CFAwakeModel.SPName.PUSH_REGISTER3, 274)
            }
        })
    }

    private fun awaken(info: GuideRegisterPushInfo?, triggerTimeMilli: Long, spName: CFAwakeModel.SPName, requestCode: Int) {
        if (info == null) {
            return
        }
        val model = CFAwakeModel(triggerTimeMilli, spName, info.url, info.text, info.title)
        model.setRequestCode(requestCode)
        Docker.getService(CFTimingPush::class.java).startAwaken(model)
    }

    companion object {
        private const val TAG = "GuideRegisterPushTask"
    }
}
