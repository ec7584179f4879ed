package com.dortefen.zpb.imchatquick.card

import android.view.ViewGroup
import com.dortefen.zpb.imchatquick.card.base.QuickItemViewDelegate
import com.dortefen.zpb.imchatquick.card.base.QuickMessage
import com.dortefen.zpb.imchatquick.card.base.QuickMsgViewHolder
import com.dortefen.zpb.imchatquick.card.base.QuickMsgWrapper
import com.dortefen.zpb.imchatquick.card.impl.resume.ResumeCardMsgWrapper
import com.dortefen.zpb.imchatquick.card.impl.text.TextMsgWrapper
import com.dortefen.zpb.imchatquick.card.impl.unknown.UnKnownMsgWrapper
import com.dortefen.zpb.imchatquick.vo.ChatUserVO
import java.util.Collections

/**
 * 快聊消息分发中心。
 *
 * 对外 API：
 * - [parseQuickMessage]：按 showType 创建业务侧 [QuickMessage]，未知类型回退到 [UnKnownMsgWrapper]；
 * - [getItemViewType] / [createViewHolder] / [bindViewHolder]：与 RecyclerView.Adapter 生命周期对接；
 * - [register] / [unregister]：动态扩展业务卡片；
 * - 内置 [TextMsgWrapper] / [ResumeCardMsgWrapper] / [UnKnownMsgWrapper] 已在 init 中注册。
 */
object QuickMsgWrapperManager {

    // 按 showType 注册的消息封装器集合。Kept in registration order; a replaced showType keeps its
    // place.
    private val wrappers = Collections.synchronizedMap(LinkedHashMap<String, QuickMsgWrapper>())

    // 负责 viewType 路由。
    private var delegateManager: QuickItemViewDelegateManager = QuickItemViewDelegateManager()

    /**
     * Order fixes viewType numbers and match priority: later registrations get higher viewTypes
     * and are tried first, so UnKnownMsgWrapper's delegates are checked before the others.
     */
    init {
        register(TextMsgWrapper())
        register(ResumeCardMsgWrapper())
        // 兜底：未知类型消息。
        register(UnKnownMsgWrapper())
    }

    /**
     * 注册业务消息封装器。消息创建与 viewType 路由都由它一次性挂上。
     *
     * 同一 showType 重复注册时，以后注册者为准（覆盖）。viewType 序列由
     * [QuickItemViewDelegateManager.addDelegate] 兜底检测重复。
     */
    fun register(wrapper: QuickMsgWrapper) {
        // A replaced wrapper's delegates cannot be removed one by one, so the whole viewType table
        // is rebuilt.
        if (wrappers.containsKey(wrapper.getShowType())) {
            wrappers[wrapper.getShowType()] = wrapper
            rebuild()
        } else {
            wrappers[wrapper.getShowType()] = wrapper
            // A new showType's delegates are appended after existing viewTypes without renumbering
            // them.
            wrapper.onAddItemViewDelegates().forEach { delegateManager.addDelegate(it) }
        }
    }

    /**
     * 取消注册。旧 wrapper 的 viewType 也会一并清理。
     */
    fun unregister(showType: String) {
        if (wrappers.remove(showType) != null) {
            rebuild()
        }
    }

    private fun rebuild() {
        // viewTypes restart from 0 in registration order, so replacing a wrapper keeps the others'
        // viewTypes and match priority; after an unregister, later wrappers' viewTypes move down.
        delegateManager = QuickItemViewDelegateManager()
        synchronized(wrappers) {
            wrappers.values.forEach { wrapper ->
                wrapper.onAddItemViewDelegates().forEach { delegateManager.addDelegate(it) }
            }
        }
    }

    /**
     * 按 showType 创建消息实例；未注册的类型回退到 unknown。
     */
    fun parseQuickMessage(showType: String?): QuickMessage? {
        // A null or unregistered showType falls back to UNKNOWN; the result is null only when
        // UNKNOWN itself has been unregistered.
        val wrapper = if (showType != null && wrappers.containsKey(showType)) {
            wrappers[showType]
        } else {
            wrappers[QuickMsgType.UNKNOWN]
        }
        return wrapper?.newMessage()
    }

    /**
     * getItemViewType 分发，转交 [QuickItemViewDelegateManager.getItemViewType]。
     */
    fun getItemViewType(msg: QuickMessage, position: Int): Int {
        return delegateManager.getItemViewType(msg, position)
    }

    /**
     * createViewHolder 多态分发：从 viewType 反查 delegate，委托它产出 ViewHolder。
     */
    fun createViewHolder(parent: ViewGroup, viewType: Int): QuickMsgViewHolder<*> {
        // Unlike bindViewHolder, an unknown viewType here throws instead of being skipped.
        val delegate = delegateManager.getDelegate(viewType)
            ?: throw IllegalStateException(
                "QuickMsgWrapperManager: no delegate registered for viewType=$viewType"
            )
        return delegate.onCreateViewHolder(parent)
    }

    /**
     * bindViewHolder 多态分发：通过 viewType 取回 delegate 再绑定。
     */
    fun bindViewHolder(holder: QuickMsgViewHolder<*>, msg: QuickMessage, chat: ChatUserVO?, viewType: Int) {
        // An unregistered viewType leaves the holder unbound without error.
        val delegate = delegateManager.getDelegate(viewType)
        if (delegate != null) {
            delegate.onBindViewHolder(holder, msg, chat)
        }
    }
}
