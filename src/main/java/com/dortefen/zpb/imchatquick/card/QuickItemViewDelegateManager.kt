/*
 * Maps integer viewTypes to item delegates kept in a SparseArrayCompat and resolves which delegate
 * handles a message. Delegates are added with an explicit viewType or with the current count as
 * viewType. Lookups by message scan from the highest key down, so the highest-keyed match wins,
 * while getDelegate looks up by key directly.
 */
package com.dortefen.zpb.imchatquick.card

import androidx.collection.SparseArrayCompat
import com.dortefen.zpb.imchatquick.card.base.QuickItemViewDelegate
import com.dortefen.zpb.imchatquick.card.base.QuickMessage

/**
 * 按 viewType 注册 [QuickItemViewDelegate]，提供 viewType -> delegate 的映射查询。
 *
 * 对 viewType 的约束：与已注册 delegate 重复的 viewType 视为非法，
 * 直接抛 [IllegalArgumentException]。
 */
class QuickItemViewDelegateManager {

    private val delegates = SparseArrayCompat<QuickItemViewDelegate>()

    val delegateCount: Int
        get() = delegates.size()

    /**
     * Uses the current count as viewType: after keys 0 and 1 the next is 2; if an explicit key
     * already equals the count, the require below throws.
     */
    fun addDelegate(delegate: QuickItemViewDelegate): QuickItemViewDelegateManager {
        return addDelegate(delegates.size(), delegate)
    }

    /**
     * 按显式 viewType 注册。重复的 viewType 视为编程错误。
     */
    fun addDelegate(viewType: Int, delegate: QuickItemViewDelegate): QuickItemViewDelegateManager {
        // A taken viewType throws IllegalArgumentException and leaves the map unchanged.
        require(delegates.get(viewType) == null) {
            "A QuickItemViewDelegate is already registered for viewType=$viewType. " +
                "Already registered: ${delegates.get(viewType)}"
        }
        delegates.put(viewType, delegate)
        return this
    }

    /**
     * 对 [item] 判定返回 viewType；找不到能处理的 delegate 时返回 0。
     */
    fun getItemViewType(item: QuickMessage, position: Int): Int {
        // SparseArrayCompat keeps keys sorted, so this scans from the highest key down; the
        // no-match result 0 is also the key the first implicitly added delegate receives.
        for (i in delegates.size() - 1 downTo 0) {
            val delegate = delegates.valueAt(i)
            if (delegate.isForViewType(item, position)) {
                return delegates.keyAt(i)
            }
        }
        return 0
    }

    /**
     * 返回能处理 [item] 的 delegate；后注册的优先（与 viewType 逆序遍历保持一致）。
     */
    fun getItemViewDelegate(item: QuickMessage, position: Int): QuickItemViewDelegate? {
        // Same order as getItemViewType, so both pick the same delegate for an item.
        for (i in delegates.size() - 1 downTo 0) {
            val delegate = delegates.valueAt(i)
            if (delegate.isForViewType(item, position)) {
                return delegate
            }
        }
        return null
    }

    /**
     * Null when no delegate is registered under viewType.
     */
    fun getDelegate(viewType: Int): QuickItemViewDelegate? = delegates.get(viewType)
}
