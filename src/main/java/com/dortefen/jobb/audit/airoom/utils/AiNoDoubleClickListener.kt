/*
 * Ignores clicks that arrive too soon after the last accepted one. Accepted clicks go to the
 * wrapped listener or, if there is none, to the overridable onNoDoubleClick. Each instance keeps
 * its own lastClickTime, so one instance shared by several views throttles them together.
 */
package com.dortefen.jobb.audit.airoom.utils

import android.view.View
import com.dortefen.wmda.autobury.WmdaAgent

/**
 * AI审核专用防连点监听器
 * 
 * 功能：
 * 1. 防止用户短时间快速点击，避免重复触发点击事件
 * 2. 支持自定义防连点间隔时间
 * 3. 兼容直接设置监听器和作为基类继承两种使用方式
 * 
 * @param delayMillis 防连点间隔时间（毫秒），默认1000ms
 * @param realListener 实际的点击监听器，如果为null则需要子类重写onNoDoubleClick方法
 */
open class AiNoDoubleClickListener @JvmOverloads constructor(
    private val delayMillis: Int = DEFAULT_DELAY,
    private val realListener: View.OnClickListener? = null
) : View.OnClickListener {

    companion object {
        /** 默认防连点间隔时间：1000ms */
        private const val DEFAULT_DELAY = 1000
    }

    /** 上一次点击事件的时间戳 */
    private var lastClickTime: Long = 0L

    override fun onClick(v: View) {
        // Every click, including suppressed ones, is reported to WmdaAgent before the throttle
        // check.
        WmdaAgent.onViewClick(v)
        val currentTime = System.currentTimeMillis()
        // A zero or negative delay falls back to 1000ms rather than turning off the throttle. For
        // example, with 1000ms after an accepted click at t, a click at t+1000 is dropped (1000 is
        // not greater than 1000) and one at t+1001 is accepted.
        val validDelayMillis = if (delayMillis > 0) delayMillis else DEFAULT_DELAY
        
        // 检查当前点击时间是否已超过防连点间隔
        if (currentTime - lastClickTime > validDelayMillis) {
            // 更新最后点击时间
            lastClickTime = currentTime
            // realListener takes precedence, so overriding onNoDoubleClick has no effect when a
            // listener was passed in.
            if (realListener != null) {
                realListener.onClick(v)
            } else {
                onNoDoubleClick(v)
            }
        }
    }

    /**
     * 子类可以重写的方法，用于处理防连点后的点击事件
     * 
     * 子类可以按照这两种方式使用防连点监听器：
     * 1. 直接设置到View上：view.setOnClickListener(AiNoDoubleClickListener { ... })
     * 2. 继承此类并重写onNoDoubleClick方法
     * 
     * @param v 被点击的View，用于区分多个View点击场景的逻辑
     */
    open fun onNoDoubleClick(v: View) {
    }
}
