/*
 * Callback for taps on the sheet: a guide button reports its item, a fixed action its enum value.
 */
package com.dortefen.loginsdk.sheet

import com.dortefen.loginsdk.model.loginguide.LoginGuideItemBean

interface WLoginSecuritySheetActionHandler {
    fun onGuideAction(item: LoginGuideItemBean)

    fun onFixedAction(action: WLoginSecurityFixedAction)
}
