/*
 * Holds shared route parameter keys and the dismiss flag value.
 */
package com.dortefen.hrg.dialogctr

internal class RouteParamsConfig {
    companion object {
        const val DISMISS_FLAG = "1"
        const val KEY_NO_DISMISS = "noDismiss"
        const val KEY_ROUTE = "route"
    }
}
