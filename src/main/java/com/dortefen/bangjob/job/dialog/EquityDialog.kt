/*
 * Plays an opened-coupon sequence: an opening Lottie animation, a coupon card that grows in and
 * counts down, then a closing animation. Progress is kept in lastStep and advanced by
 * onStepChanged(lastStep + 1) from show(), Lottie end, cancel or load failure, the end of the
 * countdown, and the card button, which jumps straight to step_end. Once the step passes step_end,
 * the else branch dismisses the dialog, which opens data.url when it is not empty. The back key
 * and outside touches are turned off, so this sequence and dismiss() are the ways the dialog
 * closes.
 */
package com.dortefen.bangjob.job.dialog

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.CountDownTimer
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.view.animation.DecelerateInterpolator
import android.widget.LinearLayout
import android.widget.TextView

import com.facebook.drawee.view.SimpleDraweeView
import com.dortefen.bangbang.uicomponents.lottie.ZLottieLoader
import com.dortefen.bangbang.uicomponents.lottie.ZLottieNetListener
import com.dortefen.bangbang.uicomponents.lottie.ZLottieView
import com.dortefen.bangjob.R
import com.dortefen.bangjob.job.task.EquityResult
import com.dortefen.bangjob.job.widgets.getDp
import com.dortefen.client.framework.base.RxDialog
import com.dortefen.client.framework.component.trace.ZCMTrace
import com.dortefen.client.framework.jump.router.core.ZPRouter
import com.dortefen.client.framework.zlog.page.PageInfo

class EquityDialog(context: Context?, private val data: EquityResult) : RxDialog(context, R.style.dialog_goku) {

    /**
     * Step values kept in lastStep; onStepChanged treats any value outside 1..3, including 4
     * reached after the closing animation, as the end of the dialog.
     */
    companion object {
        const val step_none = 0
        const val step_begin = 1
        const val step_middle = 2
        const val step_end = 3
    }

    /**
     * Starts at step_none, so the first onStepChanged(lastStep + 1) from show() lands on
     * step_begin.
     */
    internal var lastStep = 0

    private val mediaPreview: ZLottieView
    private val mCouponLayout: View
    private val mCouponTopImg: SimpleDraweeView
    private val mCouponItems: LinearLayout
    /**
     * Counts down while the card is shown, then skips ahead to the closing animation when clicked.
     */
    internal val mCouponBtn: TextView

    /**
     * initWindow runs before setContentView because Android requires window features to be
     * requested before content is added.
     */
    init {
        initWindow()
        setContentView(R.layout.layout_equity_dialog)

        mediaPreview = findViewById(R.id.equity_media_lottie)

        mCouponLayout = findViewById(R.id.equity_dialog_layout)
        mCouponTopImg = findViewById(R.id.equity_dialog_top_img)
        mCouponItems = findViewById(R.id.equity_dialog_item_layout)
        mCouponBtn = findViewById(R.id.equity_dialog_btn)

        mCouponTopImg.setImageURI(data.bgImgUri)
        // Cancelling the timer first stops its onFinish from advancing the step a second time
        // after the jump to step_end.
        mCouponBtn.setOnClickListener {
            ZCMTrace.trace(PageInfo.get(context), "zp_b_xkyd_job_coupon_click")
            mTimer.cancel()
            onStepChanged(step_end)
        }

        val inflater = LayoutInflater.from(context)
        // Null entries are dropped, and null fields show as empty text; each row after the first
        // gets a 6 top margin from getDp so rows are spaced only between each other.
        data.equity?.filterNotNull()?.forEachIndexed { index, item ->
            val itemView = inflater.inflate(R.layout.layout_equity_dialog_item, mCouponItems, false)
            itemView.findViewById<TextView>(R.id.item_coupon_tv).text = item.couponNum ?: ""
            itemView.findViewById<TextView>(R.id.item_coupon_unit_tv).text = item.unit ?: ""
            itemView.findViewById<TextView>(R.id.item_coupon_desc_tv).text = item.name ?: ""
            itemView.findViewById<TextView>(R.id.item_coupon_validity_tv).text = item.validity ?: ""
            if (index != 0) {
                itemView.layoutParams.let {
                    if (it is ViewGroup.MarginLayoutParams) {
                        it.topMargin = getDp(6)
                    }
                }
            }
            mCouponItems.addView(itemView)
        }

        // The same Lottie view plays both the opening and closing animations, so either ending
        // moves to whichever step follows the current one.
        mediaPreview.addAnimatorListener(object : Animator.AnimatorListener {

            override fun onAnimationCancel(animation: Animator?) {
                onStepChanged(lastStep + 1)
            }

            override fun onAnimationEnd(animation: Animator?) {
                onStepChanged(lastStep + 1)
            }

            override fun onAnimationRepeat(animation: Animator?) {
            }

            override fun onAnimationStart(animation: Animator?) {
            }
        })

        setCancelable(false)
        setCanceledOnTouchOutside(false)
    }

    /**
     * Created on first use, which happens only after construction finishes. A 3000 ms run ticking
     * every 1000 ms; a tick with 2400 ms left shows "(2)" on the button.
     */
    private val mTimer by lazy {
        object : CountDownTimer(3000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // If the dialog has already been closed, the timer stops itself rather than
                // updating a dead view.
                if (isShowing) {
                    mCouponBtn.text = "(${(millisUntilFinished / 1000).toInt()})"
                } else {
                    cancel()
                }
            }

            override fun onFinish() {
                if (isShowing) {
                    onStepChanged(lastStep + 1)
                }
            }
        }
    }

    /**
     * Transparent, full-screen, title-less window; FLAG_NOT_TOUCH_MODAL lets touches outside the
     * window's bounds reach windows behind it.
     */
    private fun initWindow() {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        val window = this.window
        if (window != null) {
            window.setBackgroundDrawable(ColorDrawable(0))
            window.setFlags(
                WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL,
                WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
            )
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            val params = window.attributes
            params.width = WindowManager.LayoutParams.MATCH_PARENT
            params.height = WindowManager.LayoutParams.MATCH_PARENT
        }
    }

    /**
     * Starts the sequence only once the window is visible: 0 + 1 gives step_begin.
     */
    override fun show() {
        super.show()
        onStepChanged(lastStep + 1)
        ZCMTrace.trace(PageInfo.get(context), "zp_b_xkyd_job_coupon_expo")
    }

    /**
     * lastStep is written before branching so callbacks that fire later compute their next step
     * from the step now showing.
     */
    internal fun onStepChanged(step: Int) {
        lastStep = step
        when (step) {
            step_begin -> {
                loadLottie(data.animationOpen)
            }
            step_middle -> {
                mCouponLayout.visibility = View.VISIBLE
                mediaPreview.visibility = View.GONE

                // Alpha and scale share one value: from 0.5 it overshoots to 1.2 and settles at 1
                // over 400 ms.
                val animator = ValueAnimator.ofFloat(0.5f, 1.2f, 1f)
                animator.addUpdateListener {
                    val value = it.animatedValue as Float
                    mCouponLayout.alpha = value
                    mCouponLayout.scaleX = value
                    mCouponLayout.scaleY = value
                }
                animator.addListener(object : Animator.AnimatorListener {

                    override fun onAnimationCancel(animation: Animator) {}

                    override fun onAnimationEnd(animation: Animator) {
                        // The countdown starts only if the step has not moved on, for example via
                        // the button, while the card was animating.
                        if (lastStep == step_middle) {
                            mTimer.start()
                        }
                    }

                    override fun onAnimationRepeat(animation: Animator) {}

                    override fun onAnimationStart(animation: Animator) {}
                })
                animator.interpolator = DecelerateInterpolator()
                animator.duration = 400
                animator.start()
            }
            step_end -> {
                loadLottie(data.animationClose)
            }
            else -> {
                dismiss()
            }
        }
    }

    /**
     * Every close goes through here, so a non-empty data.url is opened however the dialog ends,
     * and the timer is always stopped.
     */
    override fun dismiss() {
        if (!TextUtils.isEmpty(data.url)) {
            ZPRouter.jump(context, data.url)
        }
        mTimer.cancel()
        super.dismiss()
    }

    /**
     * Hides the card and shows the Lottie view; if loading fails, the step advances so the
     * sequence never stalls on a missing animation.
     */
    private fun loadLottie(url: String?) {
        mCouponLayout.visibility = View.GONE
        mediaPreview.visibility = View.VISIBLE
        ZLottieLoader.loadFromUrl(mediaPreview, url, false, true, true, object : ZLottieNetListener {

            override fun onSuccess() {
            }

            override fun onFailure(url: String?, throwable: Throwable?) {
                onStepChanged(lastStep + 1)
            }
        })
    }
}
