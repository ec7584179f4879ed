package com.dortefen.hrg.minicard.card.impl

import android.view.View
import com.dortefen.hrg.minicard.beans.MINICardTemplate
import com.dortefen.hrg.minicard.card.MINICard

/**
 * Pairs an item card type string with a rendered card, either of which may be null.
 */
data class CacheNode(
    val itemCardType: String?,
    val card: MINICard<out MINICardTemplate, out View>?
)
