/*
 * A countdown timer that can be paused with cancel and resumed with start, keeping the remaining
 * time instead of restarting from the full duration. A main-looper Handler drives it: each message
 * computes the time left against mStopTimeInFuture, calls onTick or onFinish, and then reschedules
 * itself. cancel records the elapsed-realtime moment of the first cancel and drops pending
 * messages. start then shifts the stop time forward by the time spent cancelled. Subclasses supply
 * onTick and onFinish, which the handler calls on the main thread while holding the timer's lock.
 */
package com.dortefen.bangjob.job.utils

import android.os.Handler
import android.os.Looper
import android.os.Message
import android.os.SystemClock

abstract class CountDownResumeTimer(millisInFuture: Long, countDownInterval: Long) {
    /**
     * Total countdown duration in millis.
     */
    private var mMillisInFuture: Long = millisInFuture

    /**
     * Elapsed-realtime millis at which the countdown should stop.
     */
    private var mStopTimeInFuture: Long = 0

    /**
     * Elapsed-realtime millis at which the countdown was cancelled, 0 if not cancelled.
     */
    private var mCancelTimestamp: Long = 0

    /**
     * Interval between onTick callbacks in millis.
     */
    private var mCountdownInterval: Long = countDownInterval

    private var mCancelled = false

    private val MSG = 1


    // handles counting down
    private val mHandler: Handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            synchronized(this@CountDownResumeTimer) {
                // Checked under the same lock that cancel takes, so a message already queued when
                // cancel ran produces no tick.
                if (mCancelled) {
                    return
                }
                val millisLeft =
                    mStopTimeInFuture - SystemClock.elapsedRealtime()
                if (millisLeft <= 0) {
                    onFinish()
                } else {
                    val lastTickStart = SystemClock.elapsedRealtime()
                    onTick(millisLeft)

                    // take into account user's onTick taking time to execute
                    val lastTickDuration = SystemClock.elapsedRealtime() - lastTickStart
                    var delay: Long
                    // Example with interval 1000: if 2500 ms are left and onTick took 30 ms, the
                    // delay is 970. With 600 ms left, the next message aims at the end (600 minus
                    // tick time, floored at 0). If onTick took 2300 ms, the loop adds whole
                    // intervals (-1300, -300, 700), so missed ticks are skipped.
                    if (millisLeft < mCountdownInterval) {
                        delay = millisLeft - lastTickDuration
                        delay = if (delay < 0) {
                            0
                        } else {
                            delay
                        }
                    } else {
                        delay = mCountdownInterval - lastTickDuration
                        while (delay < 0) {
                            delay += mCountdownInterval
                        }
                    }
                    sendMessageDelayed(obtainMessage(MSG), delay)
                }
            }
        }
    }

    abstract fun onTick(millisUntilFinished: Long)
    abstract fun onFinish()

    /**
     * Cancel the countdown.
     */
    @Synchronized
    fun cancel() {
        mCancelled = true
        // Only the first cancel is recorded, so repeated cancels do not shorten the pause that is
        // credited on resume.
        recordCancelTimeStamp()
        mHandler.removeMessages(MSG)
    }

    /**
     * Start the countdown.
     *
     * @return the count down timer
     */
    @Synchronized
    fun start(): CountDownResumeTimer {
        mCancelled = false
        if (mMillisInFuture <= 0) {
            // A non-positive duration finishes at once, on the calling thread rather than through
            // the handler.
            onFinish()
            return this
        }
        //将获取取消时间的时候加上
        reCalculateStopTime()
        //如果计算出的终点已过，则从当前时间重新开始完整倒计时
        if (mStopTimeInFuture - SystemClock.elapsedRealtime() <= 0) {
            // Reached on the first start, because the stop time is still 0, and when the shifted
            // end already lies in the past. Example: a timer cancelled with 3000 ms left and
            // resumed 5000 ms later gets old stop plus 5000, which is still 3000 ms ahead, so this
            // line is skipped.
            mStopTimeInFuture = SystemClock.elapsedRealtime() + mMillisInFuture
        }
        mHandler.sendMessage(mHandler.obtainMessage(MSG))
        return this
    }


    /**
     * 获取取消倒计时和恢复倒计时之间时间间隔
     *
     * @return 时间间隔
     */
    private fun getCancelTime(): Long {
        var duration: Long = 0
        // 取消时间戳不为0时，计算取消至今的时间差
        if (mCancelTimestamp != 0L) {
            duration =
                SystemClock.elapsedRealtime() - mCancelTimestamp
        }
        return duration
    }

    /**
     * 重新计算停止时间
     */
    private fun reCalculateStopTime() {
        // 重新开始倒计时的终点 = 上次结束倒计时的终点 + 取消和恢复之间的时间间隔
        mStopTimeInFuture += getCancelTime()
        // 恢复倒计时
        mCancelTimestamp = 0
    }

    /**
     * 添加cancel时间戳
     */
    private fun recordCancelTimeStamp() {
        // 尚未记录取消时间时才记录
        if (mCancelTimestamp <= 0) {
            mCancelTimestamp = SystemClock.elapsedRealtime()
        }
    }
}
