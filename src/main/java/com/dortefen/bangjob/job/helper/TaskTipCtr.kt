/*
 * Drives a countdown tip for one task, identified by TaskNo.view_resume_1001. refreshTaskState
 * loads the task state, and updateData shows either a countdown sentence or a finished text with a
 * receive button. startProgress runs a CountDownResumeTimer that rewrites the sentence each
 * second; when it finishes, it reports completion, which triggers another refresh. Tapping the
 * receive view requests the reward, then shows a toast or queues a reward dialog through
 * OverflowCtr, and refreshes again. Boolean flags stop requests and countdowns from overlapping,
 * and the host must forward onResume, onPause and onDestroy.
 */
package com.dortefen.bangjob.job.helper

import android.app.Activity
import android.view.View
import android.widget.TextView
import com.dortefen.bangjob.R
import com.dortefen.bangjob.job.dialog.JobBRewardDialog
import com.dortefen.bangjob.job.helper.tasksys.task.FinishTaskReport
import com.dortefen.bangjob.job.helper.tasksys.task.GetRewardTask
import com.dortefen.bangjob.job.helper.tasksys.task.GetTaskState
import com.dortefen.bangjob.job.helper.tasksys.task.TaskInfo
import com.dortefen.bangjob.job.utils.CountDownResumeTimer
import com.dortefen.client.core.logger.core.Logger
import com.dortefen.client.framework.base.RxActivity
import com.dortefen.client.framework.component.trace.ZCMTrace
import com.dortefen.client.framework.dialogctr.IOverflow
import com.dortefen.client.framework.dialogctr.IOverflowCreate
import com.dortefen.client.framework.dialogctr.OverflowCtr
import com.dortefen.client.framework.zlog.page.PageInfo
import com.dortefen.job.zcm.tasksys.TaskNo
import com.dortefen.wmda.autobury.WmdaAgent
import com.dortefen.zpb.platform.api.toast.ZPToast
import com.dortefen.zpb.settle.`in`.util.JobStringUtils
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

/**
 * @desc 任务进度控制器
 */
class TaskTipCtr(private var fragmentActivity: RxActivity, private var overCtrlPageName: String, private val tipRootView: View, private val pageInfo: PageInfo) : View.OnClickListener {

    val TAG = TaskTipCtr::class.java.simpleName

    /**
     * Set true when a timer starts, and false in onFinish or onDestroy. onPause cancels the timer
     * but leaves this flag true, so onResume restarts the timer instead of refreshing.
     */
    private var isCountingDown: Boolean = false
    private var countDownTimer: CountDownResumeTimer? = null

    private var taskInfo: TaskInfo? = null
    /**
     * Each of these three flags is true while its request is in flight and is cleared on both
     * success and error.
     */
    private var reportTaskRequesting: Boolean = false
    private var getRewardRequesting: Boolean = false
    private var refreshTaskRequesting: Boolean = false

    private var task_tip_receive_tv: TextView? = null
    private var task_tip_desc: TextView? = null

    /**
     * The state, reward and report requests all use this same task number.
     */
    private val VIEW_RESUME_TASKNO = TaskNo.view_resume_1001

    init {
        task_tip_desc = tipRootView.findViewById(R.id.task_tip_desc)
        task_tip_receive_tv = tipRootView.findViewById(R.id.task_tip_receive_tv)
        task_tip_receive_tv?.setOnClickListener(this)

    }

    /**
     * Does nothing until a refresh has stored taskInfo, and starts only in the prepare-unfinished
     * state with no timer or request active.
     */
    fun startProgress() {
        taskInfo?.let {
            //未在倒计时中，未再刷新状态中，未上报完成，未领取奖励中
            if (it.isPrepareUnfinished() && !isCountingDown && !refreshTaskRequesting && !reportTaskRequesting && !getRewardRequesting) {
                Logger.d("startctrl", "startProgress()!!!!!")
                reStartProgress(taskInfo!!.countDownTime)
            }
        }
    }


    private fun reStartProgress(countDownTime: Int) {
        // A zero or negative time starts no timer and leaves isCountingDown false, so no report is
        // ever sent.
        if (countDownTime <= 0) return

        isCountingDown = true

        if (null != countDownTimer) {
            if (null != countDownTimer) {
                countDownTimer?.cancel()
            }
        }

        // One extra second is added to the span. With countDownTime 60, the span is 61000 ms, and
        // a tick with 60500 ms left shows 60s because the division truncates.
        countDownTimer = object : CountDownResumeTimer((countDownTime + 1L) * 1000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                Logger.d(TAG, "onTick() called with: millisUntilFinished = $millisUntilFinished")
                // Reads the field taskInfo rather than a captured value, so a later updateData
                // changes the texts mid-countdown.
                setCountDownText(taskInfo, (millisUntilFinished / 1000).toInt())
            }

            override fun onFinish() {
                Logger.d(TAG, "onFinish() called")
                isCountingDown = false
                // The flag is cleared before reporting, so the refresh that follows the report is
                // not blocked by isCountingDown.
                reportTaskFinished()
            }
        }
        countDownTimer?.start()
    }

    override fun onClick(v: View?) {
        WmdaAgent.onViewClick(v)
        if (v?.id == R.id.task_tip_receive_tv) {
            receiveReward()
            ZCMTrace.trace(pageInfo, "zp_b_zhaorencai_60stc_button_click")
        }
    }

    /**
     * On a fresh start isCountingDown is false, so this also performs the first load of the task
     * state.
     */
    fun onResume() {
        if (isCountingDown) {
            countDownTimer?.start()
        } else
            refreshTaskState()
    }

    fun onPause() {
        countDownTimer?.cancel()
    }

    /**
     * 刷新状态
     */
    private fun refreshTaskState() {
        //不重复请求,正在倒计时中不请求
        if (refreshTaskRequesting || isCountingDown) return

        refreshTaskRequesting = true
        val subscription: Subscription? =
                GetTaskState(VIEW_RESUME_TASKNO).exeForObservable()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({ info ->
                            refreshTaskRequesting = false
                            // Only the prepare-unfinished and finished states show the tip; a null
                            // info or any other state hides the whole root view.
                            if (info != null && (info.isPrepareUnfinished() || info.isTaskFinished())) {
                                //可更新UI
                                updateData(info)
                            } else {
                                //不显示view
                                tipRootView.visibility = View.GONE
                            }
                        }, { error ->
                            refreshTaskRequesting = false
                            // On error the tip keeps whatever visibility and text it already had.
                            Logger.e(TAG, "refreshTaskState fail!!!" + error?.message)
                        })


        fragmentActivity.addSubscription(subscription)
    }

    private fun updateData(info: TaskInfo?) {
        if (info == null) return

        // Stored here so that startProgress and the timer ticks read this latest state.
        taskInfo = info
        //进度不同处理
        tipRootView.visibility = View.VISIBLE
        task_tip_desc?.visibility = View.VISIBLE
        if (info.isPrepareUnfinished()) {
            //任务未完成，展示进度
            task_tip_receive_tv?.visibility = View.GONE
            // Shows the full countDownTime before any timer has ticked.
            setCountDownText(info, info.countDownTime)
            ZCMTrace.trace(pageInfo, "zp_b_zhaorencai_60stc_expo")
        } else if (info.isTaskFinished()) {
            //任务完成，可领取奖励
            task_tip_receive_tv?.visibility = View.VISIBLE
            ZCMTrace.trace(pageInfo, "zp_b_zhaorencai_60stc_button_expo")
            // In the finished state, the countdown sentence is replaced by finishText.
            task_tip_desc?.text = info.finishText
        }
    }


    private fun setCountDownText(taskInfo: TaskInfo?, time: Int) {
        if (taskInfo == null) return

        // The time sits in green between frontText and behindText and is then parsed as HTML; for
        // example, time 30 inserts <font color=#09D57E>30s</font>.
        val s = taskInfo.frontText + "<font color=#09D57E>${time}s</font>" + taskInfo.behindText
        task_tip_desc?.setText(JobStringUtils.fromHtml(s))
        Logger.d(TAG, "text: $s")
    }

    /**
     * 领取奖励
     */
    private fun receiveReward() {
        if (getRewardRequesting) return

        getRewardRequesting = true
        val subscription: Subscription? =
                GetRewardTask(VIEW_RESUME_TASKNO).exeForObservable()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({ bean ->
                            getRewardRequesting = false
                            // A null result clears the flag but shows nothing and does not
                            // refresh.
                            bean?.let {
                                // The toast case is checked before isSuccess; a result that
                                // neither shows a toast nor succeeds is ignored.
                                if (bean.isShowToast()) {
                                    //显示toast
                                    ZPToast.showToast(bean.message)
                                    refreshTaskState()
                                } else {
                                    if (bean.isSuccess()) {
                                        // The dialog is not shown directly; it is offered to
                                        // OverflowCtr under the key growth_reward for the page
                                        // overCtrlPageName.
                                        OverflowCtr.offer(object : IOverflowCreate {
                                            override fun createView(activity: Activity): IOverflow {
                                                return JobBRewardDialog(fragmentActivity, bean)
                                            }
                                        }, "growth_reward", overCtrlPageName, true)

                                        // The refresh lets the tip reflect the state after the
                                        // reward has been claimed.
                                        refreshTaskState()
                                    }
                                }
                            }
                        }, { error ->
                            getRewardRequesting = false
                            Logger.e(TAG, "GetRewardTask fail!!!" + error?.message)
                        })


        fragmentActivity.addSubscription(subscription)
    }

    /**
     * 结束任务，上报任务完成
     */
    private fun reportTaskFinished() {
        if (reportTaskRequesting) return

        reportTaskRequesting = true
        val subscription: Subscription? =
                FinishTaskReport(VIEW_RESUME_TASKNO).exeForObservable()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({
                            // Success and error both clear the flag and refresh, so the tip
                            // reloads the server state either way.
                            reportTaskRequesting = false
                            refreshTaskState()
                        }, { error ->
                            Logger.e(TAG, "GetRewardTask fail!!!" + error?.message)
                            reportTaskRequesting = false
                            refreshTaskState()
                        })


        fragmentActivity.addSubscription(subscription)
    }

    fun onDestroy() {
        countDownTimer?.cancel()
        // Clearing the flag means a later onResume refreshes the state rather than restarting the
        // cancelled timer.
        isCountingDown = false
    }

}
