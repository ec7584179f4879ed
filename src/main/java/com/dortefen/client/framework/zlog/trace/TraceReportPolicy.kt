/*
 * Works out how many log entries to upload in one batch from the size of the unreported backlog,
 * as a multiplier of 50 kept between 1 and 10. The first call adopts the multiplier recommended
 * for the backlog outright. Each later call moves the multiplier only one step toward the
 * recommendation, then holds it for a protection window: 20 seconds after a step up, 40 seconds
 * after a step down. All state lives in this singleton, so every caller shares one multiplier and
 * one window.
 */
package com.dortefen.client.framework.zlog.trace

import com.dortefen.hrg.utils.log.Logger

import java.util.concurrent.atomic.AtomicInteger

object TraceReportPolicy {
    //日志上报每次策略
    private val baseReportCount = 50  //默认每次上报50条

    private val tag = TraceReportPolicy::class.java.simpleName

    private val MAX_RATIO = 10
    private val MIN_RATIO = 1
    private var ratio: AtomicInteger? = null

    private var lastProtectTime: Long? = null

    private fun log(msg: String?) {
        Logger.dn(tag, msg)
    }

    /**
     * @param unReportCount 未上报的日志条数
     */
    fun fetchCurReportCount(unReportCount: Long): Int {
        // For example, on the first call with a backlog of 1500 the recommended ratio is 7, so the
        // batch size is 350.
        return getFitRatio(unReportCount) * baseReportCount
    }

    private fun getFitRatio(unReportCount: Long): Int {
        log("getFitRatio:$unReportCount")
        val recommendRatio = getRecommendRatio(unReportCount)
        //判断当前倍率
        if (ratio == null) {
            ratio = AtomicInteger(recommendRatio)
            log("未设置倍率，采用推荐倍率：$recommendRatio")
            return recommendRatio
        }
        val curRatio = getRatio()
        // Inside the window the ratio stays fixed even if the backlog has changed a lot.
        if (isProtectTime()) {
            log("在保护期内，不改变倍率：$curRatio")
            return curRatio
        }

        // The ratio moves only one step per call, so going from 10 down to 1 takes nine calls with
        // a 40 second wait between them.
        if (curRatio > recommendRatio) {
            usingLowerRatio()
            log( "推荐倍率大于当前倍率: $curRatio;;ratio:${getRatio()}")
            return getRatio()
        }
        if (curRatio < recommendRatio) {
            usingHigherRatio()
            log( "推荐倍率小于当前倍率,尝试提高倍率：$curRatio;;ratio:${getRatio()}")
            return getRatio()
        }
        log("当前倍率等于推荐倍率：$curRatio")
        return curRatio
    }

    private fun isProtectTime(): Boolean {
        // lastProtectTime holds an absolute deadline in milliseconds, and null means no step has
        // been made yet.
        return lastProtectTime != null && System.currentTimeMillis() < lastProtectTime!!
    }

    fun usingLowerRatio() {
        if (ratio == null) {
            return
        }
        // At the floor the ratio is clamped and no new protection window starts.
        if (getRatio() <= MIN_RATIO) {
            ratio?.set(MIN_RATIO)
            return
        }
        val curRatio = ratio?.decrementAndGet()
        log( "usingLowerRatio->$curRatio")
        // A step down holds the ratio twice as long as a step up.
        lastProtectTime = System.currentTimeMillis() + 2 * PROTECT_TIME
    }

    private fun usingHigherRatio() {
        if (ratio == null) {
            return
        }
        if (getRatio() >= MAX_RATIO) {
            ratio?.set(MAX_RATIO)
            return
        }
        val curRatio = ratio?.incrementAndGet()
        log("usingHigherRatio->$curRatio")
        lastProtectTime = (System.currentTimeMillis() + PROTECT_TIME)
    }

    /**
     * In milliseconds, so 20 seconds.
     */
    private const val PROTECT_TIME = 20 * 1000


    private fun getRatio(): Int {
        // Returns 1 until the first fetch has created the ratio.
        return ratio?.get() ?: MIN_RATIO
    }

    /**
     * 根据未上报日志的量，推荐用什么倍率
     */
    private fun getRecommendRatio(unReportCount: Long): Int {
        // The thresholds are: below 500 gives 1, below 1000 gives 4, below 2000 gives 7, and
        // anything else gives 10.
        if (unReportCount < 500) {
            return MIN_RATIO
        }
        if (unReportCount < 1000) {
            return MIN_RATIO + 3
        }
        if (unReportCount < 2000) {
            return MAX_RATIO - 3
        }
        return MAX_RATIO
    }
}
