/*
 * Receives AI room commands from AiEventBus, moves them onto the main looper, drops any whose
 * roomid differs from the view model's room, and turns each accepted event type into LiveData
 * updates, traces or a hangup. Two delayed handler messages act as timers. The command timer quits
 * the room unless a valid command cancels it first. The detain timer re-arms itself and sends the
 * detain SEI each time, until its count reaches the configured maximum, then hangs up. Call
 * start() to register the listener and release() to unregister it and drop any pending work.
 */
package com.dortefen.jobb.audit.airoom.cmd

import android.os.Looper
import android.os.Message
import android.text.TextUtils
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.dortefen.api.zp.trace.ITracePage
import com.dortefen.hrg.utils.json.JsonUtils
import com.dortefen.hrg.utils.log.Logger
import com.dortefen.jobb.audit.airoom.activity.AiAuditRoomActivity
import com.dortefen.jobb.audit.airoom.bean.AiRoomQuit
import com.dortefen.jobb.audit.airoom.bean.WrtcRoomConfig
import com.dortefen.jobb.audit.airoom.dialog.ZpbAiRemoteDialogManager
import com.dortefen.jobb.audit.airoom.eventbus.AiEventBus
import com.dortefen.jobb.audit.airoom.middleware.AiPerformanceTrack
import com.dortefen.jobb.audit.airoom.trace.AiAuditTrace
import com.dortefen.jobb.audit.airoom.vm.AiAuditRoomViewModel
import com.dortefen.jobb.audit.airoom.wrtc.AiWRTCManager
import com.dortefen.zpb.resume.common.base.WubaHandler
import com.dortefen.zpb.platform.api.toast.ZPToast

/**
 * Ai审核房间 cmd 指令处理
 */
class JobAiRoomCMDProcess(private val activity: FragmentActivity, private val iTracePage: ITracePage) {
    /**
     * The message codes 1000 and 1001 tell the two timers apart in the handler; both durations are
     * in seconds and are multiplied by 1000 when scheduled.
     */
    companion object {
        const val TAG = "RemoteAiAudit"

        //cmd 命令超时
        const val CMD_TIME_OUT = 1000

        //程序无命令互动 兜底逻辑超时
        const val AI_DETAIN_TIMEOUT = 1001

        //cmd 命令默认超时时长（秒）
        const val DIGITAL_CMD_TIME_OUT_DURATION = 30

        //兜底超时默认时长（秒）
        const val AI_DETAIN_TIMEOUT_DURATION = 60

        //ai兜底超时的最大次数，达到最大次数挂断房间
        const val AI_DETAIN_MAX_COUNT = 3
    }

    /**
     * Scoped to the activity, so this shares the room state, roomId and roomConfig with the
     * activity's other users of the same view model.
     */
    private val viewModel: AiAuditRoomViewModel by lazy {
        ViewModelProvider(activity).get(AiAuditRoomViewModel::class.java)
    }

    /**
     * Assigned from outside; while it is null, a "ready" command skips dismissing dialogs.
     */
    var dialogManager: ZpbAiRemoteDialogManager? = null

    //记录兜底超时的次数，达到最大次数挂断房间
    private var aiDetainCount = 0

    private fun resetAiDetainCount() {
        aiDetainCount = 0
    }

    /**
     * Runs on the main looper, so timeouts and posted commands all execute on the main thread;
     * isFinished passes the activity's finishing state to the base handler.
     */
    private val mHandler = object : WubaHandler(Looper.getMainLooper()) {
        override fun isFinished(): Boolean {
            return activity.isFinishing
        }

        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            when (msg.what) {
                CMD_TIME_OUT -> {
                    handleCmdTimeout()
                }
                AI_DETAIN_TIMEOUT -> {
                    handleAiDetainTimeout()
                }
                else -> {
                    Logger.i(TAG, "ignore msg what: ${msg.what}")
                }

            }
        }
    }

    /**
     * Reached only if no valid command arrives within the window set by sendCMDTimeOut, because
     * dealCmd removes CMD_TIME_OUT whenever it accepts a command.
     */
    private fun handleCmdTimeout() {
        viewModel.quitAiRoomLiveData.value = AiRoomQuit()
        ZPToast.showToast("请确认网络状态良好，稍后再试~")
        trackExitEvent("6", "cmd timeout")
    }

    private fun handleAiDetainTimeout() {
        // Clears any other pending detain message, so the reschedule below leaves just one
        // pending.
        mHandler.removeMessages(AI_DETAIN_TIMEOUT)
        // With the default maximum of 3 and 60 s, a timer armed at 0 s fires at 60, 120 and 180 s
        // with counts 1 to 3, and hangs up at 240 s; a maximum of 0 hangs up on the first timeout.
        val max = viewModel.roomConfig?.maxDetainCount ?: AI_DETAIN_MAX_COUNT
        if (aiDetainCount < max) {
            aiDetainCount += 1
            Logger.i(TAG, "aiDetainCount: $aiDetainCount")
            AiWRTCManager.sendSEIData(viewModel.roomConfig?.detainSei)
            sendAiDetainTimeOut()
            AiAuditTrace.trace(viewModel, iTracePage, "zpb_remote_1min_no_reply")
        } else {
            // This branch does not re-arm, so the detain timer stops after hanging up.
            AiWRTCManager.hangup()
            viewModel.aiDetainLiveData.postValue(true)
            AiAuditTrace.trace(viewModel, iTracePage, "zpb_remote_3min_auto_end")
        }
    }

    private fun trackExitEvent(exitCode: String, exitMsg: String) {
        AiPerformanceTrack.appendTraceLog("exitCode:$exitCode, exitMsg:$exitMsg")
    }

    private var aiEventListener: AiEventBus.AiEventListener? = null

    /**
     * Keeps the listener so that release() can unregister the same instance.
     */
    fun start() {
        val listener = createAiEventListener()
        aiEventListener = listener
        AiEventBus.registerAiIMEvent(listener)
    }

    private fun createAiEventListener(): AiEventBus.AiEventListener {
        return object : AiEventBus.AiEventListener {
            override fun onNext(eventInfo: String) {
                // Posting moves command handling onto the main thread, whatever thread the bus
                // calls from.
                mHandler.post {
                    Logger.i(TAG, "ai> cmd eventInfo: $eventInfo")
                    if (eventInfo != null) {
                        dealCmd(eventInfo)
                    }
                }
            }
        }
    }

    fun release() {
        aiEventListener?.let {
            AiEventBus.unregisterAiIMEvent(it)
            aiEventListener = null
        }
        // A null token removes both timers and any posted commands that have not run yet.
        mHandler.removeCallbacksAndMessages(null)
    }

    private fun dealCmd(eventInfo: String) {
        try {
            Logger.d(TAG, "ai> dealCmd: $eventInfo")
            // Any exception thrown while parsing or handling is caught below and only logged, so a
            // bad command never reaches the callers.
            val aiCmd: AiCmd? = JsonUtils.fromJson(eventInfo, AiCmd::class.java)
            if (!isValidCommand(aiCmd)) {
                //ignore invalid command
                return
            }
            // Every valid command cancels the command timer, including event types that are
            // ignored below.
            mHandler.removeMessages(CMD_TIME_OUT)
            when (aiCmd?.eventtype) {
                "ready" -> {
                    (activity as? AiAuditRoomActivity)?.aiAuditCommonTrace("zpb_remote_formal_enter")
                    dialogManager?.dismissAll()
                    viewModel.requestNextStepStatus()
                    viewModel.readyLiveData.postValue(null)
                }
                "prologuePlayComplete" -> {
                    AiAuditTrace.trace(viewModel, iTracePage, "zpb_remote_digital_greeting")
                    viewModel.prologuePlayCompleteLiveData.postValue(true)
                }
                "mainSpeakerAction" -> {
                    // Speaker activity restarts the detain window and zeroes the count.
                    resetAiDetainTimeout()
                }
                "end" -> {
                    viewModel.quitAiRoomLiveData.value = AiRoomQuit(true, 2000)
                }
                "changeStep" -> {
                    handleChangeStep(aiCmd)
                }
                "digitalManOpenResult" -> { //锁定数字人动作执行结果
                    handleDigitalLockResult(aiCmd)
                }
                "photoAuditFailedMax" -> { // 拍照审核失败达到最大次数
                    handlePhotoAuditFailedMax(aiCmd)
                }
                else -> {
                    Logger.d(TAG, "ignore cmd type: ${aiCmd?.eventtype}")
                }
            }
        } catch (e: Exception) {
            Logger.e(TAG, "ai> dealCmd ex: ${e.message}")
        }
    }

    /**
     * Removes the pending detain message, schedules one with the full duration, and sets the count
     * back to zero.
     */
    fun resetAiDetainTimeout() {
        mHandler.removeMessages(AI_DETAIN_TIMEOUT)
        sendAiDetainTimeOut()
        resetAiDetainCount()
    }

    private fun handleDigitalLockResult(aiCmd: AiCmd?) {
        // An empty extend gives a null result, so the LiveData receives a null openResult.
        val digitalResult = if (TextUtils.isEmpty(aiCmd?.extend)) null else JsonUtils.fromJson(
            aiCmd!!.extend, AiCmd.DigitalResult::class.java)
        viewModel.lockDigitalLiveData.postValue(digitalResult?.openResult)
        AiPerformanceTrack.appendTraceLog("lockDigital:$digitalResult")
    }

    private fun handleChangeStep(aiCmd: AiCmd?) {
        val aiCmdChangeStepResult = if (TextUtils.isEmpty(aiCmd?.extend)) null else JsonUtils.fromJson(
            aiCmd!!.extend, AiCmd.ChangeStepResult::class.java)
        AiPerformanceTrack.appendTraceLog("handleChangeStep:$aiCmd, result:$aiCmdChangeStepResult")
        // A null changeStep is passed on when extend is empty or has no step.
        viewModel.requestJumpStepStatus(aiCmdChangeStepResult?.changeStep)
    }

    /**
     * 拍照审核失败达到最大次数
     */
    private fun handlePhotoAuditFailedMax(aiCmd: AiCmd?) {
        val result = if (TextUtils.isEmpty(aiCmd?.extend)) null else JsonUtils.fromJson(
            aiCmd!!.extend, AiCmd.PhotoAuditFailedMax::class.java)
        // Falls back to 5000 when extend is empty or carries no duration.
        val dur = result?.duration?.toLong() ?: 5000L
        Logger.d(TAG, "handlePhotoAuditFailedMax: duration=$dur")
        viewModel.photoAuditFailedMaxDuration.postValue(dur)
    }

    private fun isValidCommand(aiCmd: AiCmd?): Boolean {
        // Both conditions must hold: if the view model's roomId is empty, every command is
        // rejected, and a null command is rejected as well.
        val b = !TextUtils.isEmpty(viewModel.roomId) && aiCmd?.roomid == viewModel.roomId
        if (!b) {
            Logger.e(TAG, "cmd is illegal ignore: $aiCmd")
        }
        return b
    }

    fun sendCMDTimeOut() {
        // With no room config, 30 s is scheduled as 30000 ms.
        val duration = viewModel.roomConfig?.cmdTimeOutDur ?: DIGITAL_CMD_TIME_OUT_DURATION
        mHandler.sendEmptyMessageDelayed(CMD_TIME_OUT, duration * 1000L)
    }

    fun sendAiDetainTimeOut() {
        // Unlike resetAiDetainTimeout, this neither removes a pending detain message nor resets
        // the count.
        val duration = viewModel.roomConfig?.detainTimeoutDur ?: AI_DETAIN_TIMEOUT_DURATION
        mHandler.sendEmptyMessageDelayed(AI_DETAIN_TIMEOUT, duration * 1000L)
    }
}
