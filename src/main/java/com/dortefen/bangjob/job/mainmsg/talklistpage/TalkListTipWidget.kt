/*
 * Shows one tip at a time above the conversation list, taken from a queue ordered by priority.
 * Callers add tips with showTip and withdraw them with removeTip, and both end in notifyUIRefresh.
 * That method hides the widget when the queue is empty, or else binds the head tip into one of two
 * lazily built child views and swaps that view in. Clicks on the child views are reported through
 * onTipClick.
 */
package com.dortefen.bangjob.job.mainmsg.talklistpage

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import com.dortefen.bangjob.R
import com.dortefen.bangjob.job.widgets.dp
import java.util.Objects
import java.util.PriorityQueue

/**
 * 对话列表顶部tip
 */
class TalkListTipWidget : FrameLayout {

    // region 枚举
    enum class Type {
        NETWORK,    // 网络提示
        PUSH,       // 系统通知
        IM_LOGIN    // IM登录失败
    }

    enum class EventType {
        CLOSE,      // 点击关闭
        JUMP,       // 内容跳转
        None
    }

    /**
     * Equality and hash use only type and text, so priority, icon flags and button text play no
     * part when a queued tip is matched or removed.
     */
    data class TipBean(
            val type: Type,
            val text: String,
            // 优先级 -> 值越大优先级越高
            val priority: Int = PRIORITY_NORMAL,
            val showIcon: Boolean = true,
            val showCloseIcon: Boolean = true,
            val btnRightText: String? = null
    ) : Comparable<TipBean> {
        /**
         * Subtracting in reverse puts the larger priority at the head of a PriorityQueue: network
         * (20) against push (10) gives 10 - 20 = -10, so network comes first.
         */
        override fun compareTo(other: TipBean): Int {
            return other.priority - priority
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false

            other as TipBean

            if (type != other.type) return false
            if (text != other.text) return false

            return true
        }

        override fun hashCode(): Int {
            var result = type.hashCode()
            result = 31 * result + text.hashCode()
            return result
        }

    }

    // endregion

    companion object {
        private const val PRIORITY_LOW = 0
        private const val PRIORITY_NORMAL = 10
        private const val PRIORITY_HIGH = 20

        /**
         * These priorities rank network (20) above IM login (15) above push (10), which decides
         * which tip shows when several are queued.
         */
        @JvmStatic
        val networkTip: TipBean = TipBean(Type.NETWORK, "网络连接失败，请检查网络连接或稍后重试", priority = PRIORITY_HIGH)
        @JvmStatic
        val pushTip: TipBean = TipBean(Type.PUSH, "消息接受不及时？点我接收消息推送", priority = PRIORITY_NORMAL, showCloseIcon = true, btnRightText = "去看看 >")
        @JvmStatic
        val imLoginTip: TipBean = TipBean(Type.IM_LOGIN, "您的聊天连接中断，点击重新连接", priority = 15, showCloseIcon = true)
    }

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes)

    /**
     * Receives the tip bound to the clicked view. The widget does not drop a tip on CLOSE, so the
     * listener must call removeTip if the tip should go.
     */
    var onTipClick: ((TipBean, EventType) -> Unit)? = null

    private val tipNormal: BaseTipView by lazy { NormalTipView() }
    private val tipRightJump: BaseTipView by lazy { RightJumpTipView() }

    /**
     * The tip currently bound on screen. It is not cleared when the queue empties, and the child
     * view stays attached while the widget is GONE.
     */
    private var last: TipBean? = null
    // 按照tip的优先级，排队展示
    private val queue: PriorityQueue<TipBean> = PriorityQueue<TipBean>()

    /**
     * Only PUSH tips get the layout with close and right buttons. NETWORK and IM_LOGIN share the
     * plain layout.
     */
    private fun view(type: Type): BaseTipView {
        return when (type) {
            Type.NETWORK -> tipNormal
            Type.PUSH -> tipRightJump
            Type.IM_LOGIN -> tipNormal
            else -> tipNormal
        }
    }

    fun showTip(tip: TipBean?) {
        if (tip == null) return

        if (queue.isEmpty()) {
            queue.offer(tip)
            notifyUIRefresh()
            return
        }

        val peek = queue.peek()
        // Only the head's type is compared, so a new tip of the same type as the one on screen is
        // dropped even if its text differs.
        if (peek?.type == tip.type) {
            // 显示UI类型相同
            return
        }

        // Removing first replaces any queued tip with the same type and text, so its new priority
        // and flags take effect without a duplicate.
        queue.run {
            remove(tip)
            offer(tip)

            notifyUIRefresh()
        }
    }

    private fun notifyUIRefresh() {
        if (queue.isEmpty()) {
            visibility = View.GONE
            return
        }

        val poll: TipBean? = queue.peek()
        if (poll == null) {
            queue.poll()
            notifyUIRefresh()
            return
        }

        if (visibility != View.VISIBLE) {
            visibility = View.VISIBLE
        }

        // If the head has the same type and text as what is bound, nothing is redrawn, so a change
        // in flags alone does not rebind. A tip shown again after removal reappears just by
        // becoming visible.
        if (Objects.equals(poll, last)) return

        val view = view(poll.type)
        view.bindData(poll)

        // Clears whichever child view was attached before adding the new root.
        removeAllViews()
        addView(view.rootView)
        last = poll
    }

    /**
     * Removes the queued tip that is equal by type and text, and the next highest-priority tip
     * takes over. For example, removing the network tip while push is queued brings push back.
     */
    fun removeTip(tip: TipBean?) {
        if (tip == null) return

        queue.run {
            remove(tip)
            notifyUIRefresh()
        }
    }

    //==================================================
    // region tip子view 封装
    private abstract inner class BaseTipView constructor(
            val rootView: View,
            leftMargin: Int? = null,
            rightMargin: Int? = null
    ) {
        init {
            rootView.run rootView@{
                // Views inflated with a null parent have no layout params, so fresh FrameLayout
                // params are made here. Either way, the root fills the widget.
                layoutParams = (layoutParams ?: FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.MATCH_PARENT
                )).run {
                    width = FrameLayout.LayoutParams.MATCH_PARENT
                    height = FrameLayout.LayoutParams.MATCH_PARENT

                    // Margins apply only to margin-capable params. RightJumpTipView passes 10.dp
                    // on both sides, and NormalTipView passes none.
                    if (leftMargin != null || rightMargin != null) {
                        if (this is ViewGroup.MarginLayoutParams) {
                            this.leftMargin = leftMargin ?: 0
                            this.rightMargin = rightMargin ?: 0
                        }
                    }

                    this
                }
            }
        }

        abstract fun bindData(tip: TipBean)
    }

    /**
     * 普通类型tip View
     */
    private inner class NormalTipView : BaseTipView(LayoutInflater.from(context).inflate(R.layout.layout_talk_list_tip_widget, null, false)) {
        val icon: View = rootView.findViewById(R.id.tip_icon)
        val textTv: TextView = rootView.findViewById(R.id.tip_text)

        init {
            // The whole tip is clickable. It reads the bound tip from the tag that bindData sets.
            rootView.setOnClickListener {
                onTipClick?.invoke(rootView.tag as TipBean, EventType.JUMP)
            }
        }

        /**
         * This layout ignores showCloseIcon and btnRightText.
         */
        override fun bindData(tip: TipBean) {
            rootView.tag = tip

            textTv.text = tip.text
            icon.visibility = if (tip.showIcon) View.VISIBLE else View.GONE
        }
    }

    /**
     * 内容右跳走tip View
     */
    private inner class RightJumpTipView : BaseTipView(LayoutInflater.from(context).inflate(R.layout.layout_talk_list_tip_right_jump_widget, null, false), 10.dp, 10.dp) {
        val leftCloseBtn: View = rootView.findViewById(R.id.tip_close_btn)
        val rightBtn: TextView = rootView.findViewById(R.id.tip_right_btn)
        val textTv: TextView = rootView.findViewById(R.id.tip_text)

        init {
            // The close button reports CLOSE and the right button reports JUMP, each with the tip
            // held in the tag.
            leftCloseBtn.setOnClickListener {
                onTipClick?.invoke(rootView.tag as TipBean, EventType.CLOSE)
            }

            rightBtn.setOnClickListener {
                onTipClick?.invoke(rootView.tag as TipBean, EventType.JUMP)
            }
        }

        override fun bindData(tip: TipBean) {
            rootView.tag = tip

            textTv.text = tip.text
            leftCloseBtn.visibility = if (tip.showCloseIcon) View.VISIBLE else View.GONE

            rightBtn.apply {
                // The right button is hidden when its text is null or empty.
                visibility = if (TextUtils.isEmpty(tip.btnRightText)) View.GONE else View.VISIBLE
                text = tip.btnRightText ?: ""
            }
        }
    }

    // endregion
    //================================================
}
