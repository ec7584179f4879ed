/*
 * Shows overflow events, reports whether it is ready, and holds an optional status callback.
 */
package com.dortefen.client.framework.dialogctr

interface IOverflowShower {

    fun isReady(): Boolean

    fun show(event: OverflowEvent)

    var overflowStatusListener: IOverflowStatusCallback?
}
