/*
 * Shows a result popup with content text, a row of overlapping circular avatars and confirm/cancel
 * buttons, all filled from a ResultDeliveryVo. onCreate finds the views, fills them and starts one
 * of two entrance styles, then records a show trace event. A click on either button is first
 * offered to the optional IResultListener. If the listener returns true nothing else happens;
 * otherwise the dialog routes to that button's URL, dismisses and records a click trace. The
 * endless breathing animation on the confirm button is kept in breathAnimatorSet so that dismiss
 * can cancel it.
 */
package com.dortefen.zpb.settle.`in`.guidereply.view

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.app.Activity
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.widget.TextView

import androidx.appcompat.widget.LinearLayoutCompat

import com.facebook.drawee.drawable.ScalingUtils
import com.facebook.drawee.generic.RoundingParams
import com.dortefen.api.zp.trace.ZpTrace
import com.dortefen.wmda.autobury.WmdaAgent
import com.dortefen.zpb.settle.`in`.R
import com.dortefen.zpb.settle.`in`.common.view.dialog.BaseDialog
import com.dortefen.zpb.settle.`in`.common.view.widgets.JobDraweeView
import com.dortefen.zpb.settle.`in`.common.view.widgets.JobLottieView
import com.dortefen.zpb.settle.`in`.core.SettleInApiFactory
import com.dortefen.zpb.settle.`in`.guidereply.bean.ResultDeliveryVo
import com.dortefen.zpb.settle.`in`.util.ArrayUtils
import com.dortefen.zpb.settle.`in`.util.DrawableGetUtil
import com.dortefen.zpb.settle.`in`.util.JobLogger
import com.dortefen.zpb.settle.`in`.util.SafeOperateUtil
import com.dortefen.zpb.settle.`in`.util.ScreenUtils
import com.dortefen.zpb.settle.`in`.util.TextViewUtil

/**
 * The activity is kept because button routing needs it; newDialog is the entry point that refuses
 * a null activity.
 */
class JobBResultDeliveryDialog(activity: Activity, replyVo: ResultDeliveryVo,
                               askListener: IResultListener?) : BaseDialog(activity, R.style.zpb_settle_in_dialog_goku), View.OnClickListener {
    
    private val activity: Activity = activity
    private val replyVo: ResultDeliveryVo = replyVo
    private val askListener: IResultListener? = askListener
    
    /**
     * View fields stay null until initView assigns them, so every later use goes through safe
     * calls.
     */
    private var rootContainer: View? = null
    private var bgContainer: ViewGroup? = null
    private var headIconLayout: ViewGroup? = null
    private var cancelTv: TextView? = null
    private var okTv: TextView? = null
    private var contentTv: TextView? = null
    private var bgLottieView: JobLottieView? = null
    
    // 存储呼吸效果动画集合，用于后续取消
    private var breathAnimatorSet: AnimatorSet? = null
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // initView must run before initData, because initData writes text and starts animations on
        // the views found here.
        initView()
        initData()
        ZpTrace.build(this, "xiaoguo_notice_pop_show", "zp_b_find_talents")
            .withEx1(getLogEx1Param()).trace()
    }
    
    private fun initView() {
        setContentView(R.layout.zpb_settle_in_result_delivery_dialog)
        rootContainer = findViewById(R.id.reply_root_container)
        rootContainer?.setOnClickListener(this)
        
        bgContainer = findViewById(R.id.reply_container)
        // This id has no branch in onClick, so a tap on the card is handled here and ends with
        // nothing more than the analytics call.
        bgContainer?.setOnClickListener(this)
        // The card's white background with 16dp corners is built in code, not taken from the
        // layout.
        bgContainer?.background = DrawableGetUtil.getNeedDrawable(
            DrawableGetUtil.getCornersByType(0, ScreenUtils.dip2px(context, 16f)),
            context.resources.getColor(R.color.zpb_settle_in_white)
        )
        bgLottieView = findViewById(R.id.reply_lottie_view)
        headIconLayout = findViewById(R.id.reply_head_icon_ll)
        contentTv = findViewById(R.id.reply_tv_content)
        
        cancelTv = findViewById(R.id.reply_btn_cancel)
        cancelTv?.setOnClickListener(this)
        okTv = findViewById(R.id.reply_btn_ok)
        // The confirm button gets a left-to-right two-color gradient with 12dp corners.
        okTv?.background = DrawableGetUtil.getGradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT,
            DrawableGetUtil.getCornersByType(0, ScreenUtils.dip2px(context, 12f)),
            intArrayOf(
                context.resources.getColor(com.dortefen.hrg.interfacelayer.R.color.jobb_gradientbtn_color_start),
                context.resources.getColor(com.dortefen.hrg.interfacelayer.R.color.jobb_gradientbtn_color_end)
            ))
        okTv?.setOnClickListener(this)
    }
    
    private fun initData() {
        // The listener hears onShow before any text or avatar is applied.
        askListener?.onShow(replyVo)
        TextViewUtil.setText(contentTv, replyVo.content)
        
        
        okTv?.text = replyVo.actionTxtYes
        cancelTv?.text = replyVo.actionTxtNo
        addHeadViews()
        
        // 根据动画类型处理不同的动画
        if (replyVo.isLottieAnimation) {
            // Lottie mode plays the background pop, an optional Lottie clip and the breathing
            // effect on the confirm button.
            playScaleLottieAnimation()
        } else if (replyVo.isTranslationAnimation) {
            // Translation mode hides the Lottie view. If neither flag is set, no animation runs
            // and the Lottie view keeps the visibility set by its layout.
            bgLottieView?.visibility = View.GONE
            playTranslationAnimation()
        }
    }
    
    private fun addHeadViews() {
        val headUrlList = replyVo.headPics
        // Avatars are added only when the list has at least one entry.
        if (ArrayUtils.getSize(headUrlList) > 0) {
            val headImageSize = ScreenUtils.dip2px(this@JobBResultDeliveryDialog.context, 60f)
            val headItemSpace = ScreenUtils.dip2px(this@JobBResultDeliveryDialog.context, 16f)
            headUrlList?.forEachIndexed { index, headImg ->
                val headView = createDraweeView()
                headView.visibility = View.VISIBLE
                headView.setImageURI(SafeOperateUtil.parseUri(headImg))
                val viewLp =
                    LinearLayoutCompat.LayoutParams(
                        headImageSize,
                        headImageSize
                    )
                if (index != 0) {
                    // Every avatar after the first gets a 16dp negative left margin so it overlaps
                    // the previous one. With 60dp avatars each step is 44dp, so three avatars span
                    // 60 + 44 + 44 = 148dp.
                    viewLp.setMargins(-headItemSpace, 0, 0, 0)
                }
                headView.layoutParams = viewLp
                headIconLayout?.addView(headView)
                headView.bringToFront()
                
                // 如果是平移缩放动画，添加从右向中间滑动的动画效果
                if (replyVo.isTranslationAnimation) {
                    // The animation is posted so that it reads parent.width after the layout pass;
                    // during onCreate the width would still be 0 and the slide would have no
                    // distance.
                    headIconLayout?.post {
                        animateView(headIconLayout!!, headView, index)
                    }
                }
            }
        }
    }
    
    private fun animateView(parent: ViewGroup, view: View, childIndex: Int) {
        if (!replyVo.isTranslationAnimation) return
        
        // 设置初始状态：从父布局右侧开始，完全透明
        view.translationX = parent.width.toFloat()
        view.alpha = 0f
        
        // 创建从右到左的滑动动画
        val slideAnim = ObjectAnimator.ofFloat(
            view,
            View.TRANSLATION_X,
            parent.width.toFloat(),
            0f
        )
        
        // 添加渐现动画
        val alphaAnim = ObjectAnimator.ofFloat(
            view,
            View.ALPHA,
            0f,
            1f
        )
        
        // 组合动画
        val animatorSet = AnimatorSet().apply {
            playTogether(slideAnim, alphaAnim)
            duration = 500L
            // Delays are staggered by index. Index 0 starts at once and index 2 starts after
            // 300ms, so it finishes at 300 + 500 = 800ms.
            startDelay = childIndex * 150L // 每个头像有不同的延迟
            interpolator = DecelerateInterpolator()
        }
        
        // 启动动画
        animatorSet.start()
    }
    
    private fun createDraweeView(): JobDraweeView {
        val headView = JobDraweeView(context)
        // Each avatar is drawn as a circle with a 2dp white border, and the image is
        // center-cropped to fill it.
        val circleWith2ColorBorder = RoundingParams.asCircle()
        circleWith2ColorBorder.borderColor = context.resources.getColor(R.color.zpb_settle_in_white)
        circleWith2ColorBorder.borderWidth = ScreenUtils.dip2px(context, 2f).toFloat()
        headView.hierarchy?.roundingParams = circleWith2ColorBorder
        headView.hierarchy?.actualImageScaleType = ScalingUtils.ScaleType.CENTER_CROP
        return headView
    }
    
    private fun playScaleLottieAnimation() {
        playBgScaleAnimation()
        val animUrl: String? = replyVo.animationConfigUrl
        // An empty or null URL hides the Lottie view, but the background pop and the breathing
        // effect still run.
        if (TextUtils.isEmpty(animUrl)) {
            bgLottieView?.visibility = View.GONE
        } else {
            bgLottieView?.visibility = View.VISIBLE
            bgLottieView?.setAnimationFromUrl(animUrl)
            // With repeatCount 0 the clip plays once; a load failure is only logged.
            bgLottieView?.repeatCount = 0
            bgLottieView?.setFailureListener { throwable: Throwable? ->
                JobLogger.e(throwable)
            }
            bgLottieView?.playAnimation()
        }
        
        // 为确定按钮添加呼吸效果
        playBreathAnimation(okTv)
    }
    
    private fun playTranslationAnimation() {
        // 不播放Lottie动画，只播放背景缩放动画
        playBgScaleAnimation()
    }
    
    /**
     * The card grows from scale 0 to 1.1 in 200ms, then settles back to 1 in another 200ms, giving
     * a 400ms overshoot pop.
     */
    private fun playBgScaleAnimation() {
        bgContainer?.let { container ->
            container.scaleX = 0f
            container.scaleY = 0f
            container.animate()
                .setDuration(200)
                .scaleX(1.1f)
                .scaleY(1.1f)
                .withEndAction {
                    container.animate()
                        .setDuration(200)
                        .scaleX(1f)
                        .scaleY(1f)
                        .start()
                }.start()
        }
    }
    
    private fun playBreathAnimation(view: View?) {
        view?.let {
            // Each axis goes from 1.0 to 1.1 and back within 800ms and repeats without end until
            // cancelled.
            val scaleX = ObjectAnimator.ofFloat(it, View.SCALE_X, 1.0f, 1.1f, 1.0f)
            scaleX.duration = 800
            scaleX.repeatCount = ValueAnimator.INFINITE
            
            val scaleY = ObjectAnimator.ofFloat(it, View.SCALE_Y, 1.0f, 1.1f, 1.0f)
            scaleY.duration = 800
            scaleY.repeatCount = ValueAnimator.INFINITE
            
            // 取消之前的动画
            breathAnimatorSet?.cancel()
            
            breathAnimatorSet = AnimatorSet().apply {
                playTogether(scaleX, scaleY)
            }
            breathAnimatorSet?.start()
        }
    }
    
    override fun onClick(v: View?) {
        WmdaAgent.onViewClick(v);
        when (v?.id) {
            R.id.reply_btn_ok -> {
                // A listener that returns true takes over the click completely: there is no
                // routing, no dismiss and no trace. A null listener or a false result falls
                // through to the default handling.
                if (askListener?.onOKBtnClick(replyVo, this) == true) {
                    return
                }
                // With no URL the button only dismisses the dialog and records the trace.
                if (!TextUtils.isEmpty(replyVo.actionURLYes)) {
                    SettleInApiFactory.getSettleInApi().router(activity, replyVo.actionURLYes)
                }
                dismiss()
                ZpTrace.build(this, "xiaoguo_notice_pop_mainbutton_click", "zp_b_find_talents")
                    .withEx1(getLogEx1Param()).trace()
            }
            
            R.id.reply_btn_cancel -> {
                if (askListener?.onCancelBtnClick(replyVo, this) == true) {
                    return
                }
                // The cancel button mirrors the confirm button, using actionURLNo and its own
                // trace event.
                if (!TextUtils.isEmpty(replyVo.actionURLNo)) {
                    SettleInApiFactory.getSettleInApi().router(activity, replyVo.actionURLNo)
                }
                dismiss()
                ZpTrace.build(this, "xiaoguo_notice_pop_rejectbutton_click", "zp_b_find_talents")
                    .withEx1(getLogEx1Param()).trace()
            }
            
            R.id.reply_root_container -> {
                // Tapping outside the card dismisses the dialog without consulting the listener or
                // recording a trace.
                dismiss()
            }
        }
    }
    
    private fun getLogEx1Param(): String {
        // A null logparam is sent as an empty string.
        return replyVo.logparam ?: ""
    }
    
    override fun dismiss() {
        super.dismiss()
        // 停止呼吸动画
        breathAnimatorSet?.cancel()
    }
    
    /**
     * The two click methods return true to suppress the dialog's default routing, dismiss and
     * trace.
     */
    interface IResultListener {
        fun onShow(resultVo: ResultDeliveryVo)
        fun onOKBtnClick(resultVo: ResultDeliveryVo, dialog: JobBResultDeliveryDialog): Boolean
        fun onCancelBtnClick(resultVo: ResultDeliveryVo, dialog: JobBResultDeliveryDialog): Boolean
    }
    
    companion object {
        @JvmStatic
        fun newDialog(activity: Activity?, resultVo: ResultDeliveryVo, listener: IResultListener?): JobBResultDeliveryDialog? {
            // A null activity yields a null dialog, so callers must check the result before
            // showing it.
            return if (activity == null) {
                null
            } else JobBResultDeliveryDialog(activity, resultVo, listener)
        }
    }
    
}
