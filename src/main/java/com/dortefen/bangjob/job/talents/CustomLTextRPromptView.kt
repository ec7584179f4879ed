/*
 * Shows a left icon, a text label, an unread-count badge and a right arrow, inflated from a layout
 * and optionally filled from XML attributes. Setting a positive count with animation makes the
 * badge shake sideways for one second. After each shake, a handler posts a runnable 1.5 seconds
 * later that starts the same animator again. The shake keeps repeating until a new animation
 * replaces it or the view detaches. updateData recolors the text and arrow for a card style and
 * fills the icon and text from a button object.
 */
package com.dortefen.bangjob.job.talents

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Handler
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.facebook.drawee.view.SimpleDraweeView
import com.dortefen.bangjob.R
import com.dortefen.hrg.utils.ColorTools

class CustomLTextRPromptView : LinearLayout{

    private var tvContent: TextView? = null
    private var unreadCountTextView: TextView? = null
    private var ivLeft: SimpleDraweeView? = null
    private var arrowImageView: ImageView? = null
    private var mHandler = Handler()

    /**
     * Reads mTextTransAnimator when it runs, so it restarts whichever animator is current at that
     * moment.
     */
    private val mRunnable by lazy {
        Runnable {
            mTextTransAnimator?.cancel()
            mTextTransAnimator?.start()
        }
    }
    private var mTextTransAnimator: ObjectAnimator? = null

    constructor(context: Context) : super(context) {
        init(context, null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init(context, attrs)
    }

    private fun init(context: Context, attrs: AttributeSet?) {
        LayoutInflater.from(context).inflate(R.layout.item_custom_left_icon_right_prompt, this)
        ivLeft = findViewById(R.id.iv_left)
        tvContent = findViewById(R.id.tv_content)
        unreadCountTextView = findViewById(R.id.unreadCountTextView)
        arrowImageView = findViewById(R.id.arrowImageView)
        attrs?.also {
            // styleable indices: 0 = item text, 1 = left drawable, 2 = unread count
            context.obtainStyledAttributes(it, R.styleable.CustomLTextRPromptView).run {
                getDrawable(1)?.also { left ->
                    setLeftDrawable(left)
                }
                getString(0)?.also { itemText ->
                    setItemText(itemText)
                }
                // Without a count attribute the badge gets 0 and stays hidden, and no shake runs
                // during inflation.
                setUnreadCount(getInt(2, 0), false)
                recycle()
            }
        }
    }

    fun updateData(cardStyle: OldUserWorkBenchVo.CardStyle?, leftDownButtonDTO: OldUserWorkBenchVo.SimpleButtonDTO?) {
        // Nothing changes unless both arguments are present. A style other than BLACK or WHITE
        // keeps the current colors and arrow but still updates the icon and text.
        if (cardStyle != null && leftDownButtonDTO != null) {
            when (cardStyle) {
                OldUserWorkBenchVo.CardStyle.BLACK -> {
                    tvContent?.setTextColor(ColorTools.parseColor("#FF303740"))
                    arrowImageView?.setImageResource(R.drawable.icon_sys_action_right_black_arrow)
                }
                OldUserWorkBenchVo.CardStyle.WHITE -> {
                    tvContent?.setTextColor(ColorTools.parseColor("#FFFFFF"))
                    arrowImageView?.setImageResource(R.drawable.icon_sys_action_right_white_arrow)
                }
                else -> {}
            }
            ivLeft?.setImageURI(leftDownButtonDTO.icon)
            tvContent?.setText(leftDownButtonDTO.text)
        }
    }

    fun setLeftDrawable(leftDrawable: Drawable?) {
        ivLeft?.setImageDrawable(leftDrawable)
    }

    fun setItemText(itemText: String?) {
        tvContent?.text = itemText
    }

    fun setUnreadCount(unreadCount: Int, showAnimation: Boolean) {
        // The text is capped, so 150 shows "99+" and 42 shows "42". A count of zero or below hides
        // the badge entirely.
        if (unreadCount > 99) {
            unreadCountTextView?.text = "99+"
        } else {
            unreadCountTextView?.text = unreadCount.toString()
        }
        unreadCountTextView?.visibility = if (unreadCount > 0) View.VISIBLE else View.GONE
        if (unreadCount > 0 && showAnimation) {
            setAnimation(unreadCountTextView)
        }
    }

    private fun setAnimation(view: View?) {
        // The old loop is torn down first, so repeated calls leave a single shake loop instead of
        // several. Cancelling a running animator fires its onAnimationEnd, which posts the
        // runnable. The removeCallbacks that follows clears that post, so the order of these steps
        // matters.
        mTextTransAnimator?.cancel()
        view?.clearAnimation()
        mHandler?.removeCallbacks(mRunnable)
        // The keyframes swing the badge with shrinking amplitude and finish back at 0.
        mTextTransAnimator = ObjectAnimator.ofFloat(view, "translationX", -10f, 10f, -5f, 5f, -2f, 2f, 0f)
        mTextTransAnimator?.duration = 1000
        mTextTransAnimator?.interpolator = LinearInterpolator()
        mTextTransAnimator?.repeatCount = 0
        mTextTransAnimator?.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                // Every end, whether natural or from a cancel, schedules the next restart. This is
                // what makes the shake repeat with 1.5-second pauses.
                mHandler?.postDelayed(mRunnable, 1500)
            }
        })
        mTextTransAnimator?.start()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        if (mTextTransAnimator?.isRunning == true) {
            mTextTransAnimator?.cancel()
        }
        // This runs after the cancel because cancelling fires onAnimationEnd, which posts the
        // runnable again. In the reverse order, a restart would still be pending after detach.
        mHandler?.removeCallbacks(mRunnable)
    }
}
