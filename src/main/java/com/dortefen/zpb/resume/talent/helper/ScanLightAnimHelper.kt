/*
 * Loops a sweeping "scan light" across an ImageView: it slides from startX to endX, holds, then
 * restarts from onAnimationEnd while isInLoop stays true. Cancelling clears isInLoop and resets
 * the position, which stops the loop. The run happens at most until the user dismisses it for the
 * day: cancelAnimationAndSaveDate stores today's short date in user storage, and isDateValid
 * blocks later starts on that same date.
 */
package com.dortefen.zpb.resume.talent.helper

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.widget.ImageView

import com.dortefen.hrg.utils.DateUtils
import com.dortefen.zpb.platform.api.storage.ZPStorager

import java.lang.ref.WeakReference
import java.util.Date

class ScanLightAnimHelper {

    private var isInLoop = false
    /**
     * Holds the set only weakly, so each start, restart and cancel goes through get() and does
     * nothing if the set is gone.
     */
    private var mScanLightAnimatorRef: WeakReference<AnimatorSet>? = null

    /**
     * @param startX Float  开始位置
     * @param endX   Float  结束位置
     */
    fun startAnimationIfDateValid(srcView: ImageView?, startX: Float, endX: Float) {
        if (srcView == null) return
        // Cancelling an earlier set runs its cancel listener, which clears isInLoop; the next line
        // must set it back to true afterwards, or the new set would not loop.
        mScanLightAnimatorRef?.get()?.let {
            if (it.isRunning) {
                it.cancel()
            }
        }
        isInLoop = true

        val animSet = AnimatorSet()
        val moveAnim = ObjectAnimator.ofFloat(srcView, "translationX", startX, endX)
        // Animating alpha from 1 to 1 changes nothing visible; it only adds a 1500 ms pause after
        // the 500 ms sweep.
        val delayAnim = ObjectAnimator.ofFloat(srcView, "alpha", 1.0f, 1.0f)
        moveAnim.duration = MOVE_DURATION
        delayAnim.duration = DELAY_DURATION
        animSet.playSequentially(moveAnim, delayAnim)
        animSet.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationCancel(animation: Animator) {
                isInLoop = false
                srcView.translationX = startX
            }

            // Android calls onAnimationEnd after onAnimationCancel too, but isInLoop is already
            // false by then, so a cancelled set does not restart.
            override fun onAnimationEnd(animation: Animator) {
                if (isInLoop) {
                    mScanLightAnimatorRef?.get()?.start()
                }
            }
        })
        mScanLightAnimatorRef = WeakReference(animSet)
        // The set is always built and stored, but it starts only if not dismissed today and
        // neither position is zero; for example, startX = 0 leaves the view still.
        if (isDateValid() && isMoveValid(startX, endX)) {
            mScanLightAnimatorRef?.get()?.start()
        }
    }

    fun cancelAnimationAndSaveDate() {
        ZPStorager.getUserStorage().setString(SCAN_LIGHT_DATE_KEY, DateUtils.getStringDateShort(Date()))
        cancelAnimation()
    }

    fun cancelAnimation() {
        mScanLightAnimatorRef?.get()?.cancel()
    }

    private fun isMoveValid(startX: Float, endX: Float) = Math.abs(startX) != 0F && Math.abs(endX) != 0F

    // 是否是当天扫描效果
    private fun isDateValid(): Boolean {
        // Valid when the stored date is missing or from another day; an empty stored value never
        // equals today's string.
        return DateUtils.getStringDateShort(Date()) !=
                ZPStorager.getUserStorage().getString(SCAN_LIGHT_DATE_KEY, "")
    }

    companion object {
        private const val SCAN_LIGHT_DATE_KEY = "scan_light_date_key"
        private const val MOVE_DURATION = 500L
        private const val DELAY_DURATION = 1500L
    }


}
