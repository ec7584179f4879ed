package com.dortefen.hrg.minicard.card.impl

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dortefen.hrg.minicard.view.optimize.MINICardRenderOptimizeHelper

/**
 * Holds the helper that rendered its item view; placeholder holders leave it null, so binding
 * skips them.
 */
class FlowCellViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    var optimizeHelper: MINICardRenderOptimizeHelper? = null
}
