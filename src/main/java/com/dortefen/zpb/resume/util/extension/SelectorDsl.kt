/*
 * Holds the settings for a two-state drawable: which view state to react to, as one of the STATE_
 * constants, plus one configuration block each for the normal shape and the stateful shape.
 */
package com.dortefen.zpb.resume.util.extension

class SelectorDsl {
    var stateType = STATE_SELECTED
    var normal: ((SelectorDsl.DrawableDsl) -> Unit)? = null
    var state: ((SelectorDsl.DrawableDsl) -> Unit)? = null

    class DrawableDsl {
        var radius = 0f
        var fillColor = 0
        var strokeColor = 0
        var strokeWidth = 0f
        var cornerType = 0
    }

    companion object {
        const val STATE_SELECTED = 1
        const val STATE_CHECKED = 2
        const val STATE_PRESSED = 3
        const val STATE_ENABLED = 4
    }
}
