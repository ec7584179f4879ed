/*
 * Static entry point that forwards every call to one shared WLoginSecuritySheetController through
 * its contract, so showing, rendering, dismissing and the showing check all act on the same sheet.
 * LoginTipDisplayHelper calls showLoading first and then update, which turns its arguments into a
 * state and renders it.
 */
package com.dortefen.loginsdk.sheet

import android.app.Activity
import com.dortefen.loginsdk.model.loginguide.LoginGuideItemBean

object WLoginSecuritySheet {

    private val contract: WLoginSecuritySheetContract = WLoginSecuritySheetController()

    @JvmOverloads
    @JvmStatic
    fun showLoading(
        activity: Activity?,
        presentationMode: WLoginSecuritySheetPresentationMode = WLoginSecuritySheetPresentationMode.BOTTOM,
        actionHandler: WLoginSecuritySheetActionHandler?,
    ) {
        contract.showLoading(activity, presentationMode, actionHandler)
    }

    @JvmStatic
    fun update(
        message: String?,
        guideItems: Collection<LoginGuideItemBean>? = null,
        showsContactService: Boolean = false,
    ) {
        contract.render(
            createState(
                message = message,
                guideItems = guideItems,
                showsContactService = showsContactService,
            ),
        )
    }

    @JvmStatic
    fun dismiss() {
        contract.dismiss()
    }

    @JvmStatic
    fun isShowing(): Boolean = contract.isShowing()

    private fun createState(
        message: String?,
        guideItems: Collection<LoginGuideItemBean>?,
        showsContactService: Boolean,
    ): WLoginSecuritySheetState {
        // A null guideItems becomes an empty list, and a non-null collection is copied with
        // toList, so later changes to the caller's collection do not reach the state.
        return WLoginSecuritySheetState(
            message = message,
            guideItems = guideItems?.toList()
                ?: emptyList(),
            showsContactService = showsContactService,
        )
    }
}
