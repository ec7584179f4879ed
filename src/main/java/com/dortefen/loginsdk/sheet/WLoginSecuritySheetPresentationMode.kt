/*
 * Selects the overlay placement; only ABOVE_KEYBOARD tracks insets, and only MIDDLE blocks all
 * touches.
 */
package com.dortefen.loginsdk.sheet

enum class WLoginSecuritySheetPresentationMode {
    BOTTOM,
    ABOVE_KEYBOARD,
    MIDDLE,
}
