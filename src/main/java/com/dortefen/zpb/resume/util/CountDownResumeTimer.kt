/*
 * Counts down on the main thread and can be paused and resumed, keeping the time that was left at
 * cancel. start turns the duration into an absolute stop time on the elapsedRealtime clock and
 * posts one message. The handler then reschedules itself each interval, calling onTick with the
 * remaining millis, and calls onFinish once none remain. cancel removes pending messages and
 * stamps the pause time, which the next start adds to the stop time. start, cancel and
 * handleMessage all hold the lock of the timer instance.
 */
package com.dortefen.zpb.resume.util

import android.os.Handler
import android.os.Looper
import android.os.Message
import android.os.SystemClock

abstract class CountDownResumeTimer(millisInFuture: Long, private var mCountdownInterval: Long) {

    /**
     * Absolute end time on the elapsedRealtime clock; it is 0 until the first start, so that start
     * sees it as already past.
     */
    private var mStopTimeInFuture: Long = 0
    private var mCancelled: Boolean = false
    /**
     * elapsedRealtime of the first cancel since the last start; 0 means no pause is recorded.
     */
    private var mCancelTimestamp: Long = 0

    private var mMillisInFuture = millisInFuture

    abstract fun onTick(millisUntilFinished: Long)
    abstract fun onFinish()

    @Synchronized
    fun cancel() {
        // The flag makes a message that is already being handled return without ticking.
        mCancelled = true
        recordCancelTimeStamp()
        mHandler.removeMessages(MSG)
    }

    @Synchronized
    fun start(): CountDownResumeTimer {
        mCancelled = false
        // A zero or negative duration finishes at once, on the caller's thread, without posting
        // anything.
        if (mMillisInFuture <= 0) {
            onFinish()
            return this
        }
        // Shifts the stop time by the pause length, e.g. stop at 60s, cancel at 10s and start at
        // 20s give a stop at 70s with 50s left.
        reCalculateStopTime()
        val tempMillisInFuture = mStopTimeInFuture - SystemClock.elapsedRealtime()

        // A stop time in the past, on the first start or after finishing, means there is no paused
        // run to resume, so a full duration starts from now.
        if (tempMillisInFuture <= 0) {
            //计时结束
            mStopTimeInFuture = SystemClock.elapsedRealtime() + mMillisInFuture
        }

        mHandler.sendMessage(mHandler.obtainMessage(MSG))
        return this
    }



    /**
     * Milliseconds since the recorded cancel, or 0 when none is recorded.
     */
    private fun getCancelTime(): Long {
        return if (mCancelTimestamp != 0L) {
            SystemClock.elapsedRealtime() - mCancelTimestamp
        } else
                0;
    }

    /**
     * 在timer重新开始后，重新开始计时
     *
     */
    private fun reCalculateStopTime() {
        mStopTimeInFuture += getCancelTime()
        mCancelTimestamp = 0
    }

    private fun recordCancelTimeStamp() {
        // Repeated cancels keep the first stamp, so the pause is measured from the first one.
        if (mCancelTimestamp <= 0) {
            // 只记录第一次点击cancel的时间
            mCancelTimestamp = SystemClock.elapsedRealtime()
        }
    }

    private val MSG = 1

    // handles counting down
    private val mHandler: Handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            // Same lock as start and cancel, so a cancel cannot interleave with a tick and its
            // rescheduling.
            synchronized(this@CountDownResumeTimer) {
                if (mCancelled) {
                    return
                }

                val millisLeft = mStopTimeInFuture - SystemClock.elapsedRealtime()

                if (millisLeft <= 0) {
                    onFinish()
                } else {
                    val lastTickStart = SystemClock.elapsedRealtime()
                    onTick(millisLeft)
                    // take into account user's onTick taking time to execute
                    val tickDuration = SystemClock.elapsedRealtime() - lastTickStart
                    val delay = mCountdownInterval - tickDuration
                    val realDelay = when {
                        // In the final interval the next message aims at the stop time, clamped to
                        // 0 so that it fires at once.
                        millisLeft < mCountdownInterval -> {
                            val tD = millisLeft - tickDuration;
                            if (tD < 0) 0L else tD
                        }
                        else -> {
                            // special case: user's onTick took more than interval to
                            // complete, skip to next interval
                            var nextDelay = delay
                            // E.g. an interval of 1000 and an onTick of 2500 ms give -1500, then
                            // -500, then 500, so missed ticks are skipped rather than queued.
                            while (nextDelay < 0) {
                                nextDelay += mCountdownInterval
                            }
                            nextDelay
                        }
                    }
                    sendMessageDelayed(obtainMessage(MSG), realDelay)
                }
            }
        }
    }
}
