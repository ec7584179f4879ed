/*
 * Says which of the dialog's two buttons a click came from.
 */
package com.dortefen.jobb.audit.view.widgets.dialog

enum class ButtonType {
    LEFT,RIGHT
}
