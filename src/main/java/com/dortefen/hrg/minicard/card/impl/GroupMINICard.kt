/*
 * Renders a "group" card as a PriorityDisplayLinearLayout. onCreateCardView builds the layout, and
 * onLayout, after the base layout step, turns the template's orientation and alignment strings
 * into LinearLayout orientation and gravity.
 */
package com.dortefen.hrg.minicard.card.impl

import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout

import com.dortefen.hrg.minicard.beans.GroupMINICardTemplate
import com.dortefen.hrg.minicard.card.MINICard
import com.dortefen.hrg.minicard.view.lifecycle.PriorityDisplayLinearLayout

/**
 * 布局组件
 */
internal class GroupMINICard : MINICard<GroupMINICardTemplate, PriorityDisplayLinearLayout>() {

    override var cardType: String = "group"

    override fun onCreateCardView(context: Context, parent: ViewGroup?): PriorityDisplayLinearLayout {
        return PriorityDisplayLinearLayout(context).apply {
            // Baseline alignment is off, so the children's text baselines do not shift their
            // positions within the row.
            isBaselineAligned = false
        }
    }

    override fun onLayout(rootView: PriorityDisplayLinearLayout, data: GroupMINICardTemplate) {
        super.onLayout(rootView, data)

        // Any value other than exactly "horizontal", including null, gives a vertical layout.
        val isHorizontal = data.orientation == "horizontal"
        if (isHorizontal) {
            rootView.orientation = LinearLayout.HORIZONTAL
        } else {
            rootView.orientation = LinearLayout.VERTICAL
        }

        val gravityVertical = when (data.verticalAlign) {
            "top" -> Gravity.TOP
            "center" -> Gravity.CENTER_VERTICAL
            "bottom" -> Gravity.BOTTOM
            else -> Gravity.TOP
        }

        val gravityHorizontal = when (data.horizontalAlign) {
            "left" -> Gravity.LEFT
            "center" -> Gravity.CENTER_HORIZONTAL
            "right" -> Gravity.RIGHT
            else -> Gravity.LEFT
        }

        // The flags for the two axes are OR-ed together. For example, "center" with "bottom" gives
        // CENTER_HORIZONTAL | BOTTOM, and unknown or null values fall back to LEFT | TOP.
        rootView.gravity = gravityHorizontal or gravityVertical
    }
}
