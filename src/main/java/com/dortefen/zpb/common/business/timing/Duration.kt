/*
 * Measures one uptime interval at a time: ready records the start, and finish returns the elapsed
 * milliseconds and clears the start, so a second finish returns -1.
 */
package com.dortefen.zpb.common.business.timing

import android.os.SystemClock

class Duration {
    private var clip = 0L

    private var total = 0L

    /**
     * 开始
     */
    fun ready() {
        clip = SystemClock.uptimeMillis()
    }

    /**
     * 结束
     * @return Long    由[ready]开始到[finish]的间隔时长（毫秒），未开始[ready]返回-1
     */
    fun finish(): Long {
        if (clip == 0L) {
            return -1
        }
        val value = SystemClock.uptimeMillis() - clip
        total = value
        clip = 0
        return value
    }
}
