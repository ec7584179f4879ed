/*
 * Drives a tip banner for the view-resume task. It fetches the task state and shows a countdown
 * while the task is prepared but unfinished. When the countdown ends it reports completion, and
 * once the task is finished it offers a button to claim the reward. The host forwards onResume,
 * onPause, onDestroy and startProgress, and onResume either restarts the running timer or
 * re-queries the server. The flag isCountingDown and three request-in-flight flags are shared by
 * the timer and the Rx callbacks so that these steps don't overlap. Both the reward and report
 * paths end in refreshTaskState, which redraws the banner from the server's current state.
 */
package com.dortefen.zpb.resume.talent.helper

import android.view.View
import android.widget.TextView

import androidx.fragment.app.FragmentActivity

import com.dortefen.api.zp.trace.ITracePage
import com.dortefen.api.zp.trace.ZpTrace
import com.dortefen.hrg.utils.log.Logger
import com.dortefen.wmda.autobury.WmdaAgent
import com.dortefen.zpb.platform.api.toast.ZPToast
import com.dortefen.zpb.resume.R
import com.dortefen.zpb.resume.common.rx.lifeOnMain
import com.dortefen.zpb.resume.support.ResumeApiFactory
import com.dortefen.zpb.resume.talent.tasksys.ZpbResumeTaskNo
import com.dortefen.zpb.resume.talent.tasksys.task.GetRewardTask
import com.dortefen.zpb.resume.talent.tasksys.task.ZpbResumeFinishTaskReport
import com.dortefen.zpb.resume.talent.tasksys.task.ZpbResumeGetTaskState
import com.dortefen.zpb.resume.talent.tasksys.task.ZpbResumeTaskInfo
import com.dortefen.zpb.resume.util.CountDownResumeTimer
import com.dortefen.zpb.resume.util.JobStringUtils

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/** 人才库任务系统tip
 **/
class ZpbResumeTaskTipCtr(
    private val logTraceImp: ITracePage? = null,
    private val fragmentActivity: FragmentActivity,
    private val overCtrlPageName: String,
    private val tipRootView: View
) : View.OnClickListener {
    val TAG = ZpbResumeTaskTipCtr::class.java.simpleName

    /**
     * Every request in this class (state, report, reward) uses this one task number.
     */
    private val VIEW_RESUME_TASKNO = ZpbResumeTaskNo.view_resume_1001 // 查看简历taskNo

    /**
     * Views are looked up once from tipRootView, and the safe calls below skip any that are
     * missing.
     */
    private var task_tip_desc: TextView? = tipRootView.findViewById(R.id.task_tip_desc)
    private var task_tip_receive_tv: TextView? = tipRootView.findViewById(R.id.task_tip_receive_tv)

    private var countDownTimer: CountDownResumeTimer? = null // 倒计时

    /**
     * Set only by updateData after a successful refresh, and read by startProgress and by each
     * timer tick.
     */
    private var taskInfo: ZpbResumeTaskInfo? = null
    private var isCountingDown = false // 是否正在倒计时中
    private var refreshTaskRequesting = false // 是否正在刷新任务状态
    private var reportTaskRequesting = false// 是否正在上报任务完成
    private var getRewardRequesting = false// 是否正在获取任务奖励

    init {
        task_tip_receive_tv?.setOnClickListener(this)
    }

    /** 开始执行上一次的倒计时进度 **/
    fun startProgress() {
        // Resumes the countdown only when no timer is running and no request is in flight, so a
        // second timer cannot start alongside a refresh, report or reward call.
        if (taskInfo != null && taskInfo!!.isPrepareUnfinished && !isCountingDown && !refreshTaskRequesting && !reportTaskRequesting && !getRewardRequesting) {
            Logger.d("startctrl", "startProgress()!!!!!")
            reStartProgress(taskInfo!!.countDownTime)
        }
    }

    /** 重新开启倒计时 **/
    private fun reStartProgress(countDownTime: Int) {
        // A zero or negative time starts no timer, so no completion report is sent either.
        if (countDownTime <= 0) {
            return
        }
        isCountingDown = true
        // The previous timer is cancelled before being replaced, so two timers never tick into the
        // same TextView.
        countDownTimer?.cancel()
        // Adds one second: with countDownTime 60 the timer runs 61000 ms in 1000 ms steps, so the
        // integer division in onTick starts near 60 rather than 59.
        countDownTimer = object : CountDownResumeTimer((countDownTime + 1L) * 1000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                Logger.d(
                    TAG,
                    "onTick() called with: millisUntilFinished = $millisUntilFinished"
                )
                // Reads the field rather than a captured value, so the text uses whatever task
                // info the last refresh stored.
                setCountDownText(taskInfo, (millisUntilFinished / 1000).toInt())
            }

            override fun onFinish() {
                Logger.d(TAG, "onFinish() called")
                // Cleared before reporting because refreshTaskState returns early while
                // isCountingDown is true, and the report's callback depends on it.
                isCountingDown = false
                reportTaskFinished()// 上报完成任务
            }
        }
        countDownTimer?.start()
    }

    /**
     * 点击领取奖励
     */
    override fun onClick(v: View?) {
        WmdaAgent.onViewClick(v)
        when (v?.id) {
            R.id.task_tip_receive_tv -> {
                // 任务完成
                receiveReward()// 点击领取
                ZpTrace.build(logTraceImp, "zp_b_zhaorencai_60stc_button_click", "zp_b_find_talents").trace()
            }
        }
    }

    /** onResume执行，正在倒计时则重新启动倒计时，否则刷新任务状态 **/
    fun onResume() {
        // A paused timer is started again instead of re-querying the server, since
        // refreshTaskState would return early anyway while counting.
        if (isCountingDown) {
            countDownTimer?.start()
        } else {
            refreshTaskState()
        }
    }

    /** onPause执行，onPause时倒计时cancel，onResume时重新启动 **/
    fun onPause() {
        countDownTimer?.cancel()
    }

    /** 刷新任务状态 **/
    private fun refreshTaskState() {
        if (refreshTaskRequesting || isCountingDown) {
            return
        }
        refreshTaskRequesting = true
        ZpbResumeGetTaskState(VIEW_RESUME_TASKNO).exec1()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .lifeOnMain(fragmentActivity)
            .subscribe({ info ->
                refreshTaskRequesting = false
                // Only the prepared-unfinished and finished states show the tip, and a null result
                // or any other state hides the whole banner.
                if (info != null && (info.isPrepareUnfinished || info.isTaskFinished)) {
                    updateData(info)
                } else {
                    tipRootView.visibility = View.GONE
                }
            }, { throwable ->
                refreshTaskRequesting = false
                Logger.e(TAG, "refreshTaskState fail!!!")
                Logger.e(throwable)
            })
    }

    private fun updateData(info: ZpbResumeTaskInfo?) {
        if (info == null) {
            return
        }
        this.taskInfo = info
        tipRootView.visibility = View.VISIBLE
        task_tip_desc?.visibility = View.VISIBLE
        // The unfinished branch only draws the full starting time, and the timer itself runs only
        // after startProgress is called.
        if (info.isPrepareUnfinished){
            // 未开始/未完成
            task_tip_receive_tv?.visibility = View.GONE
            setCountDownText(info, info.countDownTime)
            ZpTrace.build(logTraceImp, "zp_b_zhaorencai_60stc_expo", "zp_b_find_talents").trace()
        }else if (info.isTaskFinished) {
            // 任务完成
            task_tip_receive_tv?.visibility = View.VISIBLE
            task_tip_desc?.text = info.finishText
            ZpTrace.build(logTraceImp, "zp_b_zhaorencai_60stc_button_expo", "zp_b_find_talents").trace()
        }
    }

    /** 倒计时 **/
    private fun setCountDownText(taskInfo: ZpbResumeTaskInfo?, time: Int) {
        if (taskInfo == null) {
            return
        }
        // The seconds value is wrapped in an HTML font colour tag, which fromHtml renders as
        // coloured text.
        val text =
            "${taskInfo.frontText}<font color=#FF552E>${time}s</font>${taskInfo.behindText}"
        task_tip_desc?.text = JobStringUtils.fromHtml(text)
        Logger.d(TAG, "text: $text")
    }

    /** 任务完成，点击领取领取任务奖励，需要显示对应的奖励弹框 **/
    private fun receiveReward() {
        if (getRewardRequesting) {
            return
        }
        getRewardRequesting = true
        GetRewardTask(VIEW_RESUME_TASKNO).exec1()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .lifeOnMain(fragmentActivity)
            .subscribe({ bean ->
                getRewardRequesting = false
                if (bean != null) {
                    // The toast case is checked before success, so a response flagged for a toast
                    // never opens the reward dialog.
                    if (bean.isShowToast()) {
                        ZPToast.showToast(bean.message)
                        refreshTaskState()
                        return@subscribe
                    }
                    // A response that is neither toast nor success changes nothing, and because
                    // the flag is already cleared the user can tap again.
                    if (bean.isSuccess()) { //返回成功:弹对应弹框
                        ResumeApiFactory.getResumeApi().findTalentWorkbenchRewardDialog(bean, logTraceImp)
                        // 领取成功后刷新一次数据
                        refreshTaskState()

                    }
                }
            }, { throwable ->
                getRewardRequesting = false
                Logger.e(TAG, "GetRewardTask fail!!!")
                Logger.e(throwable)
            })
    }

    /** 任务完成，上报完成任务 **/
    private fun reportTaskFinished() {
        if (reportTaskRequesting) {
            return
        }
        reportTaskRequesting = true
        ZpbResumeFinishTaskReport(VIEW_RESUME_TASKNO).exec1()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .lifeOnMain(fragmentActivity)
            .subscribe({ bean ->
                reportTaskRequesting = false
                // The response body is ignored, and success and failure both refresh so the banner
                // reflects whatever the server recorded.
                refreshTaskState()
            }, { throwable ->
                reportTaskRequesting = false
                Logger.e(TAG, "reportTaskFinished fail!!!")
                Logger.e(throwable)
                refreshTaskState()
            })
    }

    /**
     * Clearing isCountingDown along with cancelling the timer means a later onResume refreshes the
     * state instead of restarting a cancelled timer.
     */
    fun onDestroy() {
        countDownTimer?.cancel()
        isCountingDown = false
    }
}
