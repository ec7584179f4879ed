/*
 * Lets a MINICardRecyclePool be used with index syntax; assigning a null card is ignored rather
 * than stored.
 */
package com.dortefen.hrg.minicard.utils

import com.dortefen.hrg.minicard.card.MINICard

/**
 * MINICard重用池扩展
 *
 */
internal operator  fun MINICardRecyclePool.set(key: String, card: MINICard<*, *>?) {
    card ?: return
    this.putMINICard(key, card)
}

internal operator  fun MINICardRecyclePool.get(key: String): MINICard<*, *>? {
    return this.obtain(key)
}
