/*
 * Builds a StateListDrawable from two drawables, keyed on one view state that stateType selects.
 */
package com.dortefen.zpb.resume.util.extension

import android.graphics.drawable.Drawable
import android.graphics.drawable.StateListDrawable

class StateListDrawableDecorator constructor(
    val stateType: Int,
    val normal: Drawable,
    val stateDrawable: Drawable
) : StateListDrawable() {
    init {
        val state: IntArray
        val noState: IntArray
        // The negated attribute matches while that state is off, e.g. STATE_PRESSED shows
        // stateDrawable while pressed and normal otherwise.
        when (this.stateType) {
            SelectorDsl.STATE_SELECTED -> {
                state = intArrayOf(android.R.attr.state_selected)
                noState = intArrayOf(-android.R.attr.state_selected)
            }
            SelectorDsl.STATE_CHECKED -> {
                state = intArrayOf(android.R.attr.state_checked)
                noState = intArrayOf(-android.R.attr.state_checked)
            }
            SelectorDsl.STATE_PRESSED -> {
                state = intArrayOf(android.R.attr.state_pressed)
                noState = intArrayOf(-android.R.attr.state_pressed)
            }
            SelectorDsl.STATE_ENABLED -> {
                state = intArrayOf(android.R.attr.state_enabled)
                noState = intArrayOf(-android.R.attr.state_enabled)
            }
            else -> {
                // An unknown type leaves both sets empty; an empty set matches every state, so
                // stateDrawable, which is added first, is the one shown.
                state = intArrayOf()
                noState = intArrayOf()
            }
        }
        // Order matters because the first matching entry wins, so the state entry goes before its
        // negated fallback.
        addState(state, stateDrawable)
        addState(noState, normal)
    }
}
