/*
 * A strip of round avatars that scrolls in a loop. It shows three avatars in left, centre and
 * right slots. On each tick it adds a fourth avatar at the right, slides the two right-hand
 * avatars left by one slot, and fades out the left one. A weakly referencing Handler posts the
 * ticks, and a small cache recycles the avatar views. Callers only use setImageUris, which needs
 * at least four URIs. Window attach and detach pause and resume the ticks.
 */
package com.dortefen.zpb.imchatquick.widgets

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.os.Handler
import android.os.Message
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.RelativeLayout

import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder
import com.facebook.drawee.generic.RoundingParams
import com.facebook.drawee.view.SimpleDraweeView
import com.dortefen.hrg.utils.log.Logger
import com.dortefen.hrg.utils.ui.ScreenUtils
import com.dortefen.zpb.imchatquick.R

import java.lang.ref.WeakReference

/**
 * The only message code this view posts. handleMessage does not check it, because stopLoop and
 * detach clear every pending message anyway.
 */
const val START_AVATAR_LOOP = 837

// 循环滚动头像
class LoopScrollAvatar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    /**
     * Set on detach. handleMessage reads it to decide whether to post the next tick.
     */
    private var isOnDetachedFromWindow: Boolean = false
    private var looping = false // 是否在轮播	
    private var scrollLength = 0f // 滚动长度
    private val animDuration = 1000L //动画执行时间
    private val animIntervalTime = 1000L //动画间隔时间
    private val scaleFrom = 0.7f
    private var imageUris: List<String> = arrayListOf()

    private var index = 0
    /**
     * Defaults to 20dp. The zpb_quick_avatarSize attribute read in init overrides it.
     */
    private var avatarSize = ScreenUtils.dp2px(20f) //头像大小
    private var contextWeak: WeakReference<Context>? = null

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.zpb_quick_LoopScrollAvatar)
        avatarSize = a.getDimensionPixelSize(
            R.styleable.zpb_quick_LoopScrollAvatar_zpb_quick_avatarSize,
            avatarSize
        )
        a.recycle()
        contextWeak = WeakReference(context)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // The distance between slots. For example, with a width of 200px and avatarSize of 40px,
        // (200-40)/2 = 80, so moving left by 80 takes the right avatar to the centre and the
        // centre avatar to the left.
        scrollLength = (width - avatarSize) / 2f
    }

    /**
     * 缓存ImageView
     */
    private val ivCache = mutableListOf(
        createImageView(),
        createImageView(),
        createImageView(),
        createImageView()
    )

    /** 创建ImageView */
    private fun createImageView(): SimpleDraweeView {
        val simpleDraweeView = SimpleDraweeView(context)
        val roundingParams = RoundingParams.asCircle()
        // The circle gets an opaque white border 1dp wide.
        roundingParams.setBorder(0xFFFFFFFF.toInt(), ScreenUtils.dp2px(1.0f).toFloat())
        val hierarchy = GenericDraweeHierarchyBuilder(context.resources)
            .setRoundingParams(roundingParams)
            .build()
        simpleDraweeView.hierarchy = hierarchy
        return simpleDraweeView
    }

    /** 添加ImageView */
    private fun addImageView(gravity: Int = ALIGN_PARENT_RIGHT) {
        try {
            // Reuses a cached view when one exists. If the view is newly created, remove does
            // nothing.
            val imageView = if (ivCache.size > 0) ivCache[0] else createImageView()
            ivCache.remove(imageView)
            imageView.animate().setListener(null)//取消animate监听
            imageView.clearAnimation()//取消动画

            // A view can have only one parent. It must be detached before addView, or addView
            // would throw.
            val parent = imageView.parent
            if (parent != null) {
                (parent as ViewGroup).removeView(imageView)
            }

            // The index advances before it is used and wraps around. With 4 URIs and index 0,
            // initialize loads URIs 1, 2 and 3, and the ticks then load 0, 1, 2 and so on. An
            // empty list throws ArithmeticException here, which the catch block logs.
            index = (index + 1) % imageUris.size
            val layoutParams = LayoutParams(avatarSize, avatarSize)
            layoutParams.addRule(gravity)
            imageView.layoutParams = layoutParams
            imageView.setImageURI(imageUris[index])
            addView(imageView)
        } catch (e: Exception) {
            // Any failure is logged and swallowed, so a tick goes ahead with one view fewer.
            Logger.d(e.message)
        }
    }

    /** 开始动画_移动 */
    private fun startAnimMove() {
        //添加一个ImageView, 并透明
        addImageView()
        //透明显示的 ImageView
        getChildAt(3)?.apply {
            // Child 3 is the avatar just added at the right edge. It starts transparent and 10px
            // to the right, then fades and slides into place.
            alpha = 0f
            translationX = 10f
            animate()
                .translationXBy(-10f)
                .alpha(1f)
                .setDuration(animDuration).start()
        }
        //正向移动的 ImageView
        getChildAt(1)?.animate()
            ?.translationXBy(-scrollLength)?.setDuration(animDuration)?.start()
        // 正向移动
        getChildAt(2)?.animate()
            ?.translationXBy(-scrollLength)?.setDuration(animDuration)?.start()
        // 淡出后移除并放回缓存
        getChildAt(0)?.apply {
            // Child 0 is the left avatar. When its fade ends, it is removed and returned to the
            // cache, so three children remain for the next tick.
            animate()
                .alpha(0f).setDuration(animDuration)
                .setListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        super.onAnimationEnd(animation)
                        try {
                            // Resets all transforms so a recycled view starts clean when
                            // addImageView reuses it.
                            this@apply.translationX = 0f
                            this@apply.scaleX = 1f
                            this@apply.scaleY = 1f
                            this@apply.alpha = 1f
                            this@apply.animate().setListener(null)//取消animate监听
                            this@apply.clearAnimation()//取消动画
                            this@LoopScrollAvatar.removeView(this@apply)
                            // The cast holds because every child is created by createImageView.
                            ivCache.add(this@apply as SimpleDraweeView)
                        } catch (e: Exception) {
                            Logger.e("LoopScrollAvatar onAnimationEnd error", e.message)
                        }
                    }
                })
                .start()

        }
    }

    /**
     * The delay is 1000 + 1000 = 2000ms, so each move finishes and then pauses for 1000ms before
     * the next tick.
     */
    private fun sendLoopMsg() = handler.sendEmptyMessageDelayed(
        START_AVATAR_LOOP,
        animIntervalTime + animDuration
    )

    /** 开始轮播 */
    private fun startLoop() {
        // Prevents a second chain of delayed messages, which would double the speed of the loop.
        if (looping) {
            Logger.d("startLoop cannot be called twice")
            return
        }
        looping = true
        sendLoopMsg()
    }

    /** 停止轮播 */
    private fun stopLoop() {
        looping = false
        // Clears every pending tick, including one that is already queued.
        handler.removeCallbacksAndMessages(null)
    }

    /** 初始化 */
    private fun initialize() {
        if (imageUris.isEmpty()) return
        val childCount = childCount
        for (i in 0 until childCount) {
            getChildAt(i)?.clearAnimation()
        }
        // After this, addImageView fills children 0, 1 and 2 with the left, centre and right
        // slots. startAnimMove relies on that order.
        removeAllViews()
        addImageView(ALIGN_PARENT_LEFT)
        addImageView(CENTER_HORIZONTAL)
        addImageView()
    }

    /** 设置圖片 **/
    fun setImageUris(uris: List<String>) {
        // Shorter lists are ignored, so the current avatars and loop stay as they are.
        if (uris.size < 4) {
            Logger.d("LoopScrollAvatar", "${imageUris.size}需要四个头像的图片")
            return
        }
        imageUris = uris
        initialize()
        // Restarting cancels any pending tick, so the new list gets a full delay before its first
        // move.
        if (looping) {
            stopLoop()
            startLoop()
        } else {
            startLoop()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        isOnDetachedFromWindow = true
        // Detaching stops future ticks and cancels running animations, but it leaves looping set
        // so onAttachedToWindow can resume.
        handler.removeCallbacksAndMessages(null)
        val childCount = childCount
        for (i in 0 until childCount) {
            getChildAt(i)?.clearAnimation()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        isOnDetachedFromWindow = false
        // Resumes only if a loop was running, because detach dropped its queued message.
        if (looping) {
            stopLoop()
            startLoop()
        }
    }

    /**
     * Lazy creation binds the handler to the looper of the thread that first reads it, which is
     * normally the UI thread.
     */
    private val handler: LoopHandler by lazy { LoopHandler(this) }

    class LoopHandler() : Handler() {
        /**
         * A weak reference, so queued messages do not keep the view alive.
         */
        private var lWeak: WeakReference<LoopScrollAvatar>? = null

        constructor(loopScrollAvatar: LoopScrollAvatar) : this() {
            lWeak = WeakReference(loopScrollAvatar)
        }

        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            // If the view was collected, the context is gone, or the activity is destroyed,
            // nothing is posted and the loop ends silently.
            lWeak?.get()?.apply {
                val context = contextWeak?.get()
                if (context != null) {
                    findActivity(context)?.apply {
                        if (!this.isDestroyed) {
                            startAnimMove()
                            if (!isOnDetachedFromWindow) {
                                sendLoopMsg()
                            }
                        }
                    }

                }

            }
        }

        /**
         * Unwraps the ContextWrapper chain until it finds an Activity. It returns null if the
         * chain ends without one.
         */
        private fun findActivity(context: Context): Activity? {
            var c: Context? = context
            while (c is ContextWrapper) {
                if (c is Activity) return c
                c = c.baseContext
            }
            return null
        }
    }
}
