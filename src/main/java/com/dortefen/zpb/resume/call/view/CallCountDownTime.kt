/*
 * Compound view that inflates its own layout and shows a remaining duration as an optional day
 * label plus zero-padded hour, minute and second fields. Callers call updateCountdown again for
 * each tick, because the view keeps no timer or time state of its own.
 */
package com.dortefen.zpb.resume.call.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import android.widget.TextView
import com.dortefen.hrg.zpwidgets.ShapeTextView
import com.dortefen.zpb.resume.R

/**
 *
 * Describe:倒计时
 */

class CallCountDownTime @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {
    private val tvLabel: TextView
    private val tvHour: ShapeTextView
    private val tvMinute: ShapeTextView
    private val tvSecond: ShapeTextView

    init {
        LayoutInflater.from(context).inflate(R.layout.zpb_resume_call_countdown_view, this, true)
        tvLabel = findViewById(R.id.tv_label)
        tvHour = findViewById(R.id.tv_hour)
        tvMinute = findViewById(R.id.tv_minute)
        tvSecond = findViewById(R.id.tv_second)
    }

    /**
     * Turns milliseconds into whole seconds, dropping the sub-second part, then splits them by
     * repeated division and remainder. For example, 90061000 ms gives 90061 s, then 1 day with
     * 3661 s left, then 1 hour with 61 s left, then 1 minute and 1 second.
     */
    fun updateCountdown(remainingMillis: Long) {
        var seconds = remainingMillis / 1000
        //day
        val day = seconds / (24 * 3600)
        seconds %= (24 * 3600)
        //hour
        val hour = seconds / 3600
        seconds %= 3600
        //minute
        val minute = seconds / 60
        //second
        seconds %= 60
        // The day label shows only for a full day or more; under a day only the three fields are
        // visible.
        if (day > 0) {
            tvLabel.visibility = VISIBLE
            tvLabel.text = "$day" + "天"
        } else {
            tvLabel.visibility = GONE
        }
        // %02d pads to two digits, so 5 shows as 05; the hour stays below 24 because whole days
        // were already removed.
        tvHour.text = String.format("%02d", hour)
        tvMinute.text = String.format("%02d", minute)
        tvSecond.text = String.format("%02d", seconds)
    }
}
