/*
 * Tells the dialog callback which control was clicked: left, right, middle or close.
 */
package com.dortefen.zpb.imchatquick.widgets.dialog

/**
 * 按钮类型
 */
enum class ButtonType {
    LEFT,
    RIGHT,
    MIDDLE,
    CLOSE
}
