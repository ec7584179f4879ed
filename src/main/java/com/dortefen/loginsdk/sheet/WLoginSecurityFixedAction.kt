/*
 * Fixed sheet actions that reach onFixedAction, apart from guide-item taps.
 */
package com.dortefen.loginsdk.sheet

enum class WLoginSecurityFixedAction {
    CLOSE,
    CONTACT_SERVICE,
}
