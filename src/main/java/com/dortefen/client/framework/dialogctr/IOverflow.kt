/*
 * Defines an overflow that can be shown, reports whether it is showing, and accepts dismiss
 * listeners.
 */
package com.dortefen.client.framework.dialogctr

import android.content.DialogInterface

interface IOverflow {
    fun show()
    fun addCloseListener(listener: DialogInterface.OnDismissListener)
    fun isOverflowShow():Boolean
}
