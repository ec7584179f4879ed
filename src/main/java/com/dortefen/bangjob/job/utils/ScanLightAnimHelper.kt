/*
 * Runs a looping scan-light effect on an ImageView: it slides the view along translationX, holds
 * for a pause, and repeats until cancelled. The AnimatorSet is held only through a WeakReference,
 * and isInLoop decides whether onAnimationEnd restarts it. The effect starts only when both
 * offsets are nonzero and the current user's stored date is not today. cancelAnimationAndSaveDate
 * stores today's date under a per-uid key, which blocks further starts that day.
 */
package com.dortefen.bangjob.job.utils

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.widget.ImageView
import com.dortefen.client.framework.user.UserHelper
import com.dortefen.client.framework.utils.MMKVHelper
import com.dortefen.hrg.utils.DateUtils
import java.lang.ref.WeakReference
import java.util.Date

class ScanLightAnimHelper {

    companion object {
        private const val DELAY_DURATION = 1500L // 停顿时间
        private const val MOVE_DURATION = 500L // 移动所用时间
        private const val SCAN_LIGHT_DATE_KEY = "scan_light_date_key"
    }

    private var mScanLightAnimatorRef: WeakReference<AnimatorSet>? = null  //扫光的动画

    private var isInLoop = false

    //开始扫光动画，同一个帐号一天只有一次，根据日期判断
    fun startAnimationIfDateValid(srcView: ImageView, startX: Float, endX: Float) {

        mScanLightAnimatorRef?.get()?.apply {
            if (this.isRunning) {
                this.cancel()
            }
        }

        // Set after the old set is cancelled, because cancel fires onAnimationCancel and then
        // onAnimationEnd. The flag must be false at that point so the old set does not restart
        // itself.
        isInLoop = true
        mScanLightAnimatorRef = WeakReference(AnimatorSet().apply {
            val moveAnim = ObjectAnimator.ofFloat(srcView, "translationX", startX, endX)
            // Alpha stays at 1, so this animator only adds a DELAY_DURATION pause after each move.
            val alphaAnim = ObjectAnimator.ofFloat(srcView, "alpha", 1f, 1f)
            moveAnim.duration = MOVE_DURATION
            alphaAnim.duration = DELAY_DURATION
            this.playSequentially(moveAnim, alphaAnim)
            this.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationCancel(animation: Animator?) {
                    isInLoop = false
                    // Cancelling also puts the view back at its start offset.
                    srcView.translationX = startX
                }

                override fun onAnimationEnd(animation: Animator) {
                    if (isInLoop) {
                        mScanLightAnimatorRef?.get()?.start()
                    }
                }
            })
        })
        // The set is built even when these checks fail, but it is then never started.
        if (isDateValid() && isMoveValid(startX, endX)) {
            mScanLightAnimatorRef?.get()?.start()
        }
    }

    //取消动画并保存日期
    fun cancelAnimationAndSaveDate() {
        MMKVHelper.getKV().putString(generateDateKey(), DateUtils.getStringDateShort(Date()))
        cancelAnimation()
    }

    //取消动画
    fun cancelAnimation() {
        mScanLightAnimatorRef?.get()?.apply {
            cancel()
        }
    }

    private fun isMoveValid(startX: Float, endX: Float): Boolean {
        // Both ends must be nonzero; for example, start 0 with end 300 blocks the animation.
        return Math.abs(startX) != 0.0f && Math.abs(endX) != 0.0f
    }

    private fun isDateValid(): Boolean {
        return DateUtils.getStringDateShort(Date()) != MMKVHelper.getKV().getString(generateDateKey(), "")
    }

    private fun generateDateKey(): String {
        return "SCAN_LIGHT_DATE_KEY_" + UserHelper.uid
    }
}
