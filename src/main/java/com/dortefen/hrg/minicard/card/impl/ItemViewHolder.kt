package com.dortefen.hrg.minicard.card.impl

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.dortefen.hrg.minicard.card.MINICard

/**
 * Pairs an item view with the card rendered into it, which is null for placeholder views.
 */
internal class ItemViewHolder(itemView: View, val card: MINICard<*, *>?) : RecyclerView.ViewHolder(itemView)
