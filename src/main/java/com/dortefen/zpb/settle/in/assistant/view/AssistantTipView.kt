/*
 * A FrameLayout that shows an assistant icon (a static image or a looping Lottie animation loaded
 * from a URL) with an optional text bubble and button, all filled in by setData. At rest the icon
 * sits shifted left and the bubble is hidden; playIconTextAnimation builds one sequence that
 * unfolds the icon and bubble, holds them for a number of seconds, then folds them back. The
 * shared state is assistantInfo, which the click listeners and animation builders read;
 * lastTaskName, which limits automatic replays to task changes; and iconTextAnimator, which allows
 * only one running sequence. The host calls onDestroy to cancel that sequence, and each click and
 * exposure is traced against this view as an ITracePage.
 */
package com.dortefen.zpb.settle.`in`.assistant.view

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.TextView
import com.dortefen.api.zp.trace.ITracePage
import com.dortefen.api.zp.trace.ZpTrace
import com.dortefen.hrg.api.router.ZPRouterProvider
import com.dortefen.hrg.utils.log.Logger
import com.dortefen.zpb.settle.`in`.R
import com.dortefen.zpb.settle.`in`.assistant.task.AssistantInfo
import com.dortefen.zpb.settle.`in`.common.log.PageInfo
import com.dortefen.zpb.settle.`in`.common.view.widgets.JobDraweeView
import com.dortefen.zpb.settle.`in`.common.view.widgets.JobLottieView
import com.dortefen.zpb.settle.`in`.util.DrawableGetUtil
import com.dortefen.zpb.settle.`in`.util.GsonUtils
import com.dortefen.zpb.settle.`in`.util.JobLogger
import com.dortefen.zpb.settle.`in`.util.JobStringUtils
import com.dortefen.zpb.settle.`in`.util.SafeOperateUtil
import com.dortefen.zpb.settle.`in`.util.ScreenUtils
import java.util.HashMap

/**
 * Implements ITracePage so the view can pass itself to ZpTrace.build as the traced page.
 */
class AssistantTipView : FrameLayout, ITracePage {

    /**
     * Simple name of the runtime class, used as the log tag and to build the trace page name.
     */
    private val TAG = this::class.java.simpleName
    /**
     * A tipIcon URL ending in this suffix goes to the Lottie view; any other URL goes to the image
     * view.
     */
    private val LOTTIE_URL_SUFFIX = ".json"
    /**
     * Distance in dp the icon is shifted left while folded; init applies it, and the fold and
     * unfold animators move between minus this value and 0.
     */
    private val ICON_ANIMATION_DISTANCE = 25f
    /**
     * Pivot Y in dp for scaling the bubble, so that with pivotX 0 it grows from its left edge at
     * this height.
     */
    private val TEXT_ANIMATION_PIVOTY = 140f

    private var iconLayout: View? = null
    private var iconDrawee: JobDraweeView? = null
    private var iconLottie: JobLottieView? = null
    private var contentEdgeLayout: View? = null
    private var contentLayout: View? = null
    private var tipContent: TextView? = null
    private var tipButton: TextView? = null
    /**
     * The sequence built by playIconTextAnimation, kept so a second one is not started while it
     * runs and so onDestroy can cancel it.
     */
    private var iconTextAnimator: AnimatorSet? = null
    /**
     * taskName from the previous setData call; comparing against it keeps a refresh with the same
     * task from replaying the animation.
     */
    private var lastTaskName: String? = null

    /**
     * Last non-null info passed to setData, read later by the animation builders, getWaitDuration
     * and the button's trace.
     */
    private var assistantInfo: AssistantInfo? = null

    constructor(context: Context): super(context) {
        init()
    }

    constructor(context: Context, attributeSet: AttributeSet): super(context, attributeSet) {
        init()
    }

    constructor(context: Context, attributeSet: AttributeSet, style: Int): super(context, attributeSet, style) {
        init()
    }

    /**
     * Inflates with attachToRoot true, so the layout's children become children of this
     * FrameLayout, then sets the folded offset so the first frame matches the end state of the
     * fold animation.
     */
    private fun init() {
        LayoutInflater.from(context).inflate(R.layout.zpb_settle_in_assistant_tip_layout, this, true)
        iconLayout = findViewById(R.id.icon_layout)
        iconLayout?.translationX = -ScreenUtils.dp2px(ICON_ANIMATION_DISTANCE).toFloat()
        iconDrawee = findViewById(R.id.icon_drawee)
        iconLottie = findViewById(R.id.icon_lottie)
        contentEdgeLayout = findViewById(R.id.tip_content_edge_layout)
        contentLayout = findViewById(R.id.tip_content_layout)
        // Rounded white background with a 16dp corner radius; the button below gets an 8dp radius.
        contentLayout?.background = DrawableGetUtil.getNeedDrawable(
            DrawableGetUtil.getCornersByType(0, ScreenUtils.dip2px(context, 16f)),
            context.resources.getColor(R.color.zpb_settle_in_white)
        )
        tipContent = findViewById(R.id.tip_text_tv)
        tipButton = findViewById(R.id.tip_bt)
        tipButton?.background = DrawableGetUtil.getNeedDrawable(
            DrawableGetUtil.getCornersByType(0, ScreenUtils.dip2px(context, 8f)),
            context.resources.getColor(com.dortefen.hrg.interfacelayer.R.color.jobb_font_d1_color)
        )
    }

    /**
     * A null argument is ignored and the previous content stays as it is.
     */
    fun setData(assistantInfo: AssistantInfo?) {
        if (assistantInfo == null) {
            return
        }
        this.assistantInfo = assistantInfo

        // Only the view's visibility depends on isShowTip; the rest still runs, so listeners and
        // lastTaskName are updated even while the view is hidden.
        visibility = if (assistantInfo.isShowTip) VISIBLE else GONE

        // Resets to the image view first; if tipIcon is empty, the image view stays visible with
        // whatever image it already holds.
        iconLottie?.visibility = View.GONE
        iconDrawee?.visibility = View.VISIBLE
        if (!TextUtils.isEmpty(assistantInfo.tipIcon)) {
            // For example, ".../a.json" is played as a looping Lottie animation, while ".../a.png"
            // is loaded into the image view.
            if (assistantInfo.tipIcon!!.endsWith(LOTTIE_URL_SUFFIX)) {
                iconDrawee?.visibility = View.GONE
                iconLottie?.visibility = View.VISIBLE
                iconLottie?.setAnimationFromUrl(assistantInfo.tipIcon)
                iconLottie?.setRepeatCount(ValueAnimator.INFINITE)
                // A failed Lottie load is only logged; the Lottie view stays visible.
                iconLottie?.setFailureListener { e ->
                    JobLogger.e(e)
                }
                iconLottie?.playAnimation()
            } else {
                iconLottie?.visibility = View.GONE
                iconDrawee?.visibility = View.VISIBLE
                iconDrawee?.setImageURI(SafeOperateUtil.parseUri(assistantInfo.tipIcon))
            }
        }

        // The icon toggles on its position: if folded it replays the sequence and logs "shouqi",
        // otherwise it opens tipJumpUrl and logs "zhankai"; the URL comes from the parameter
        // captured by this call.
        iconLayout?.setOnClickListener {
            val log = HashMap<String, String>()
            if (isFolded()) {
                playAnimation()
                log["status"] = "shouqi"
            } else {
                ZPRouterProvider.jump(context, assistantInfo.tipJumpUrl)
                log["status"] = "zhankai"
            }
            ZpTrace.build(this, "zp_b_assistant_click", "zp_b_main").withEx1(GsonUtils.toJson(log)).trace()
        }

        // With no tip text the bubble stays hidden and no animation is started here, but
        // lastTaskName is still updated below.
        if (!assistantInfo.hasTipText()) {
            contentEdgeLayout?.visibility = View.GONE
        } else {
            contentEdgeLayout?.visibility = View.VISIBLE

            tipContent?.text = JobStringUtils.fromHtml(assistantInfo.tipText)

            if (TextUtils.isEmpty(assistantInfo.tipButtonText)) {
                tipButton?.visibility = View.GONE
            } else {
                tipButton?.visibility = View.VISIBLE
                tipButton?.text = assistantInfo.tipButtonText
                // The button opens taskJumpUrl, which is separate from the icon's tipJumpUrl, and
                // traces the stored info's logParam, or an empty string if it is null.
                tipButton?.setOnClickListener {
                    ZPRouterProvider.jump(context, assistantInfo.taskJumpUrl)
                    ZpTrace.build(this, "zp_b_assistant_speak_click", "zp_b_main")
                        .withEx1(this.assistantInfo?.logParam ?: "")
                        .trace()
                }
            }

            // On the first call lastTaskName is null, so any non-null taskName plays the
            // animation; if both values are null, nothing plays.
            if (lastTaskName != assistantInfo.taskName) {
                playAnimation()
            }
        }
        lastTaskName = assistantInfo.taskName
    }

    /**
     * Reads the icon's on-screen x; a negative value means it starts past the left screen edge and
     * counts as folded. If iconLayout is null the location stays [0, 0] and the result is false.
     */
    private fun isFolded(): Boolean {
        val location = IntArray(2)
        iconLayout?.getLocationOnScreen(location)
        Logger.d(TAG, "isFolded location: ${location[0]}, ${location[1]}")
        if (location[0] < 0) {
            return true
        }
        return false
    }

    private fun playAnimation() {
        playIconTextAnimation()
    }

    /**
     * A request made while a sequence is running is dropped, so clicks during the animation do not
     * restart it.
     */
    private fun playIconTextAnimation() {
        if (iconTextAnimator != null && iconTextAnimator?.isRunning == true) {
            return
        }

        val iconUnfoldSet = AnimatorSet()
        var textUnfoldAnimator: Animator? = null
        // The bubble animates only when the stored info has tip text; otherwise only the icon
        // moves.
        if (assistantInfo != null && assistantInfo?.hasTipText() == true) {
            textUnfoldAnimator = contentUnfoldAnimation()
            // The bubble may be GONE, so it is made visible when the unfold starts, and each
            // unfold is traced as an exposure.
            textUnfoldAnimator.addListener(object : Animator.AnimatorListener{
                override fun onAnimationStart(animation: Animator) {
                    contentEdgeLayout?.visibility = View.VISIBLE
                    ZpTrace.build(this@AssistantTipView, "zp_b_assistant_speak_expo", "zp_b_main")
                        .withEx1(assistantInfo?.logParam ?: "")
                        .trace()
                }

                override fun onAnimationEnd(animation: Animator) {
                }

                override fun onAnimationCancel(animation: Animator) {
                }

                override fun onAnimationRepeat(animation: Animator) {
                }
            })
        }
        if (textUnfoldAnimator == null) {
            iconUnfoldSet.playTogether(iconUnfoldAnimation())
        } else {
            iconUnfoldSet.playTogether(iconUnfoldAnimation(), textUnfoldAnimator)
        }

        // 透明度不变的动画，只用作展开后的停留延时
        val waitAnimatorSet = ObjectAnimator.ofFloat(iconLayout, View.ALPHA, 1f, 1f)
        // Duration is in seconds, so the default of 5 gives 5000 ms.
        waitAnimatorSet.duration = getWaitDuration() * 1000L

        val iconFoldSet = AnimatorSet()
        var textFoldAnimator: Animator? = null
        if (assistantInfo != null && assistantInfo?.hasTipText() == true) {
            textFoldAnimator = contentFoldAnimation()
            // After the bubble shrinks to 0 it is set to GONE, matching the state that setData and
            // the next unfold expect.
            textFoldAnimator.addListener(object : Animator.AnimatorListener{
                override fun onAnimationStart(animation: Animator) {
                }

                override fun onAnimationEnd(animation: Animator) {
                    contentEdgeLayout?.visibility = View.GONE
                }

                override fun onAnimationCancel(animation: Animator) {
                }

                override fun onAnimationRepeat(animation: Animator) {
                }
            })
        }
        if (textFoldAnimator == null) {
            iconFoldSet.playTogether(iconFoldAnimation())
        } else {
            iconFoldSet.playTogether(iconFoldAnimation(), textFoldAnimator)
        }

        // Any previous set is cancelled before the field is replaced.
        iconTextAnimator?.cancel()
        iconTextAnimator = AnimatorSet()
        // Timing with the bubble: the unfold takes 450 ms (icon: 50 ms delay + 400 ms; bubble: 250
        // + 150 ms); the wait takes duration × 1000 ms; the fold takes 650 ms (bubble: 250 ms
        // delay + 150 + 250 ms). With the default that is 450 + 5000 + 650 = 6100 ms.
        iconTextAnimator?.playSequentially(iconUnfoldSet, waitAnimatorSet, iconFoldSet)
        iconTextAnimator?.start()
    }

    /**
     * The icon slides from minus 25dp to 0 and rises by 10 (raw pixels, not dp), both over 400 ms
     * with easing.
     */
    private fun iconUnfoldAnimation(): Animator {
        // x轴位移
        val distanceAnimator = ObjectAnimator.ofFloat(iconLayout, View.TRANSLATION_X, -ScreenUtils.dp2px(ICON_ANIMATION_DISTANCE).toFloat(), 0f)
        distanceAnimator.interpolator = AccelerateDecelerateInterpolator()
        distanceAnimator.duration = 400

        // y轴位移
        val yAxisMoveAnimator = ObjectAnimator.ofFloat(iconLayout, View.TRANSLATION_Y, 0f, -10f)
        yAxisMoveAnimator.interpolator = AccelerateDecelerateInterpolator()
        yAxisMoveAnimator.duration = 400

        val set = AnimatorSet()
        set.playTogether(distanceAnimator, yAxisMoveAnimator)
        set.startDelay = 50
        return set
    }

    /**
     * Mirror of the unfold, with no start delay, so the icon starts moving back at once.
     */
    private fun iconFoldAnimation(): Animator {
        // x轴位移
        val distanceAnimator = ObjectAnimator.ofFloat(iconLayout, View.TRANSLATION_X, 0f, -ScreenUtils.dp2px(ICON_ANIMATION_DISTANCE).toFloat())
        distanceAnimator.interpolator = AccelerateDecelerateInterpolator()
        distanceAnimator.duration = 400

        // y轴位移
        val yAxisMoveAnimator = ObjectAnimator.ofFloat(iconLayout, View.TRANSLATION_Y, -10f, 0f)
        yAxisMoveAnimator.interpolator = AccelerateDecelerateInterpolator()
        yAxisMoveAnimator.duration = 400

        val set = AnimatorSet()
        set.playTogether(distanceAnimator, yAxisMoveAnimator)
        return set
    }

    /**
     * Scales the bubble from 0 to 1.02 over 250 ms, then settles it to 1 over 150 ms for a small
     * overshoot.
     */
    private fun contentUnfoldAnimation(): Animator {
        contentEdgeLayout?.pivotX = 0f
        contentEdgeLayout?.pivotY = ScreenUtils.dp2px(TEXT_ANIMATION_PIVOTY).toFloat()
        val unfoldXAnimator = ObjectAnimator.ofFloat(contentEdgeLayout, View.SCALE_X, 0f, 1.02f)
        val unfoldYAnimator = ObjectAnimator.ofFloat(contentEdgeLayout, View.SCALE_Y, 0f, 1.02f)
        unfoldXAnimator.interpolator = LinearInterpolator()
        unfoldYAnimator.interpolator = LinearInterpolator()
        unfoldXAnimator.duration = 250
        unfoldYAnimator.duration = 250

        val startSet = AnimatorSet()
        startSet.playTogether(unfoldXAnimator, unfoldYAnimator)

        val unfoldXAnimator2 = ObjectAnimator.ofFloat(contentEdgeLayout, View.SCALE_X, 1.02f, 1f)
        val unfoldYAnimator2 = ObjectAnimator.ofFloat(contentEdgeLayout, View.SCALE_Y, 1.02f, 1f)
        unfoldXAnimator2.interpolator = LinearInterpolator()
        unfoldYAnimator2.interpolator = LinearInterpolator()
        unfoldXAnimator2.duration = 150
        unfoldYAnimator2.duration = 150

        val endSet = AnimatorSet()
        endSet.playTogether(unfoldXAnimator2, unfoldYAnimator2)

        val set = AnimatorSet()
        set.playSequentially(startSet, endSet)
        return set
    }

    /**
     * Waits 250 ms, swells the bubble to 1.02 over 150 ms, then shrinks it to 0 over 250 ms. The
     * shrink starts at 400 ms, when the icon's 400 ms fold has just ended.
     */
    private fun contentFoldAnimation(): Animator {
        contentEdgeLayout?.pivotX = 0f
        contentEdgeLayout?.pivotY = ScreenUtils.dp2px(TEXT_ANIMATION_PIVOTY).toFloat()
        val unfoldXAnimator = ObjectAnimator.ofFloat(contentEdgeLayout, View.SCALE_X, 1f, 1.02f)
        val unfoldYAnimator = ObjectAnimator.ofFloat(contentEdgeLayout, View.SCALE_Y, 1f, 1.02f)
        unfoldXAnimator.interpolator = LinearInterpolator()
        unfoldYAnimator.interpolator = LinearInterpolator()
        unfoldXAnimator.duration = 150
        unfoldYAnimator.duration = 150

        val startSet = AnimatorSet()
        startSet.startDelay = 250
        startSet.playTogether(unfoldXAnimator, unfoldYAnimator)

        val unfoldXAnimator2 = ObjectAnimator.ofFloat(contentEdgeLayout, View.SCALE_X, 1.02f, 0f)
        val unfoldYAnimator2 = ObjectAnimator.ofFloat(contentEdgeLayout, View.SCALE_Y, 1.02f, 0f)
        unfoldXAnimator2.interpolator = LinearInterpolator()
        unfoldYAnimator2.interpolator = LinearInterpolator()
        unfoldXAnimator2.duration = 250
        unfoldYAnimator2.duration = 250

        val endSet = AnimatorSet()
        endSet.playTogether(unfoldXAnimator2, unfoldYAnimator2)

        val set = AnimatorSet()
        set.playSequentially(startSet, endSet)
        return set
    }

    /**
     * Number of seconds to hold the unfolded state; falls back to 5 when the value is null, for
     * example before setData has stored any info.
     */
    private fun getWaitDuration(): Int {
        return assistantInfo?.duration ?: 5
    }

    fun onDestroy() {
        // Cancels the running sequence, which also stops any pending fold and its end listener
        // from running later.
        iconTextAnimator?.cancel()
    }

    /**
     * Page name built from the context and TAG; used by every ZpTrace.build(this, ...) call in
     * this view.
     */
    override fun getTracePageName(): String {
        return PageInfo(context, TAG).toPageInfoName()
    }

}
