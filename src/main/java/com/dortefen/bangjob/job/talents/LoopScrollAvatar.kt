/*
 * Shows three round avatars in left, centre and right slots and, every 2000 ms, moves them one
 * slot left: the left one fades out, the other two slide left, and a new one fades in at the right
 * with the next URI in circular order. setImageUris builds the first three views and starts the
 * loop. Each LoopHandler message then runs startAnimMove and queues the next message. Views are
 * reused through a pool. Detaching pauses the loop, and attaching restarts it if looping is still
 * set.
 */
package com.dortefen.bangjob.job.talents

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
import com.facebook.drawee.generic.RoundingParams
import com.facebook.drawee.view.SimpleDraweeView
import com.dortefen.bangbang.uicomponents.utils.ScreenUtils
import com.dortefen.client.core.logger.core.Logger
import com.dortefen.client.framework.utils.CollectionUtils
import java.lang.ref.WeakReference

const val START_AVATAR_LOOP = 837

class LoopScrollAvatar : RelativeLayout {
    private val animDuration: Long = 1000
    private val animIntervalTime: Long = 1000
    private val avatarSize = ScreenUtils.dp2px(20f)
    //控制是否已经不需要再继续循环动画 (移出去时候就不用继续了)
    private var isOnDetachedFromWindow = false
    /**
     * True from startLoop until stopLoop. Detaching leaves it set, so onAttachedToWindow can
     * restart the loop.
     */
    private var looping = false
    /**
     * addImageView advances this before reading uris, so the first view shows uris[1], and after
     * the last entry it wraps back to uris[0].
     */
    private var index: Int = 0
    private var scrollLength = 0f
    private val scaleFrom = 0.7f
    /**
     * Holds detached views for reuse: addImageView takes the first one, and the fade-out end in
     * startAnimMove puts the removed view back.
     */
    private val ivCache = mutableListOf<SimpleDraweeView>()
    private var contextWeak: WeakReference<Context>? = null
    private var uris: List<String> = ArrayList()
    /**
     * Handler() binds to the Looper of the thread that first reads this lazy property.
     */
    private val handler by lazy { LoopHandler(this) }

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : super(context, attrs, defStyle) {
        contextWeak = WeakReference(context)
        // Four views cover one step: three on screen and one entering at the right.
        ivCache.add(createImageView())
        ivCache.add(createImageView())
        ivCache.add(createImageView())
        ivCache.add(createImageView())
    }

    protected override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Gap between slot positions, which stays 0 until the first size change. For example, a
        // width of 100 px and an avatar of 20 px give (100 - 20) / 2 = 40 px, the shift from the
        // right slot to the centre.
        scrollLength = ((width - avatarSize)/2f)
    }

    private fun createImageView(): SimpleDraweeView {
        val pic = SimpleDraweeView(context)
        val roundingParams = RoundingParams.asCircle()
        pic.hierarchy.roundingParams = roundingParams
        return pic
    }

    /**
     * 首先都从最后面添加，然后才移动位置
     */
    private fun addImageView(rule: Int = RelativeLayout.ALIGN_PARENT_RIGHT) {
        try {
            val sdv = if (ivCache.isNotEmpty()) ivCache[0] else createImageView()
            ivCache.remove(sdv)
            // Dropping the listener keeps a reused view from rerunning the fade-out handler of an
            // earlier step.
            sdv.animate().setListener(null)
            sdv.clearAnimation()
            val parent = sdv.parent as ViewGroup?
            parent?.removeView(sdv)
            index = (index + 1) % uris.size
            val parms = RelativeLayout.LayoutParams(avatarSize, avatarSize)
            parms.addRule(rule)
            sdv.layoutParams = parms
            sdv.setImageURI(uris[index])
            // addView appends, so the new view becomes the last child, and startAnimMove relies on
            // that order.
            addView(sdv)
        } catch (e: Exception) {
            Logger.d(e.message)
        }
    }

    private fun startAnimMove() {
        // Before this call the children are left, centre and right (indices 0 to 2), and the new
        // view becomes child 3.
        addImageView()
        getChildAt(3)?.let { it ->
            it.alpha = 0f
            it.translationX = 10f
            it.animate().translationXBy(-10f).alpha(1f).setDuration(animDuration).start()
        }
        // Layout rules never change, so only translation builds up: a view added at the right
        // moves by -scrollLength twice, first to the centre and then to the left slot.
        getChildAt(1)?.let { it ->
            it.animate().translationXBy(0 - scrollLength).setDuration(animDuration).start()
        }
        //原来的位置左移
        getChildAt(2)?.let { it ->
            it.animate().translationXBy(0 - scrollLength).setDuration(animDuration).start()
        }
        // The fade takes 1000 ms and the next step comes 2000 ms after this one, so the left view
        // is normally removed and pooled before child indices are read again.
        getChildAt(0)?.let { it ->
            it.animate().alpha(0f).setDuration(animDuration).setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    try {
                        // A pooled view is re-added with only its layout rule, so leftover
                        // translation, scale or alpha would misplace or hide it.
                        it.translationX = 0f
                        it.scaleX = 1f
                        it.scaleY = 1f
                        it.alpha = 1f
                        it.animate().setListener(null)
                        it.clearAnimation()
                        removeView(it)
                        ivCache.add(it as SimpleDraweeView)
                    } catch (e: Exception) {
                        Logger.e("LoopScrollAvatar onAnimationEnd error", e.message)
                    }
                }
            }).start()
        }
    }

    private fun sendLoopMsg() {
        // The delay is 1000 + 1000 = 2000 ms, so each step's 1000 ms animation ends before the
        // next step starts.
        handler.sendEmptyMessageDelayed(START_AVATAR_LOOP, animIntervalTime+animDuration)
    }

    private fun startLoop() {
        if(looping){
            Logger.d("startLoop cannot be called twice")
            return
        }
        looping = true
        sendLoopMsg()
    }

    private fun stopLoop() {
        looping = false
        handler.removeCallbacksAndMessages(null)
    }

    private fun initialize() {
        //直接移除全部 然后添加
        if (uris.isNotEmpty()) {
            val childCount = childCount
            for (i in 0 until childCount) {
                val childAt = getChildAt(i)
                childAt?.clearAnimation()
            }
            removeAllViews()
            addImageView(RelativeLayout.ALIGN_PARENT_LEFT)
            addImageView(RelativeLayout.CENTER_HORIZONTAL)
            addImageView()
        }
    }

    fun setImageUris(uris: List<String>) {
        if(CollectionUtils.isEqualCollection(this.uris,uris)){
            Logger.d("LoopScrollAvatar", "相同的list不重新设置动画")
            return
        }
        if (uris.size < 4) {
            Logger.d("LoopScrollAvatar", "${this.uris.size}需要四个头像的图片")
            return
        }
        this.uris = uris
        initialize()
        // startLoop returns early while looping is set, so stopLoop clears the flag and the
        // pending messages first. Either branch schedules the first step 2000 ms later.
        if (looping) {
            stopLoop()
            startLoop()
        } else {
            startLoop()
        }
    }

    /**
     * Holds the view weakly, so a pending delayed message does not keep it alive.
     */
    class LoopHandler : Handler {
        constructor() : super()
        private var lWeak: WeakReference<LoopScrollAvatar>? = null

        constructor(loopScrollAvatar: LoopScrollAvatar) : super() {
            lWeak = WeakReference(loopScrollAvatar)
        }

        /**
         * Each message, whatever its what value, runs one step and queues the next, which forms
         * the loop. If the view or its context has been collected, the chain ends silently.
         */
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            lWeak?.get()?.let { l ->
                val context = l.contextWeak?.get()
                if (context != null) {
                    //宿主Activity不存在或已销毁时不再继续动画
                    val avatar = l
                    val activity = findActivity(context)
                    // A context with no Activity behind it also stops the loop, and nothing new is
                    // queued.
                    if (activity == null || activity.isDestroyed) {
                        return
                    }
                    avatar.startAnimMove()
                    // After detach the step still runs, but no next step is queued. Reattaching
                    // queues the loop again.
                    if (!avatar.isOnDetachedFromWindow) {
                        avatar.sendLoopMsg()
                    }
                }
            }
        }

        private fun findActivity(context: Context): Activity? {
            var c: Context? = context
            // Unwraps baseContext until an Activity appears. A context that is not a
            // ContextWrapper ends the walk with null.
            while (c is ContextWrapper) {
                if (c is Activity) return c
                c = c.baseContext
            }
            return null
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        isOnDetachedFromWindow = true
        // Pending steps are dropped while looping stays set, so onAttachedToWindow can restart the
        // loop.
        handler.removeCallbacksAndMessages(null)
        val childCount = childCount
        for (i in 0 until childCount) {
            val childAt = getChildAt(i)
            childAt?.clearAnimation()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        isOnDetachedFromWindow = false
        if (looping) {
            stopLoop()
            startLoop()
        }
    }

}
