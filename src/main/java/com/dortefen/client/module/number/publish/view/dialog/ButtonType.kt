/*
 * Names the four dialog buttons: left, right, middle and close.
 */
package com.dortefen.client.module.number.publish.view.dialog

enum class ButtonType {
    LEFT,
    RIGHT,
    MIDDLE,
    CLOSE
}
