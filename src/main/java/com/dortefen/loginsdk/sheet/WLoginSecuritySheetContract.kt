/*
 * Declares how a security sheet is queried, shown in a loading state with or without a
 * presentation mode, updated through render, and dismissed.
 */
package com.dortefen.loginsdk.sheet

import android.app.Activity

interface WLoginSecuritySheetContract {
    fun isShowing(): Boolean

    fun showLoading(activity: Activity?, actionHandler: WLoginSecuritySheetActionHandler?)

    fun showLoading(
        activity: Activity?,
        presentationMode: WLoginSecuritySheetPresentationMode,
        actionHandler: WLoginSecuritySheetActionHandler?
    )

    fun render(state: WLoginSecuritySheetState)

    fun dismiss()
}
