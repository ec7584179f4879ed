package com.dortefen.loginsdk.sheet

import android.app.Activity
import com.dortefen.loginsdk.internal.LoginActionDispatcher
import com.dortefen.loginsdk.log.LOGGER
import com.dortefen.loginsdk.model.PassportCommonBean
import com.dortefen.loginsdk.model.loginguide.LoginGuideItemBean

/**
 * Decision helper for showing a security-sheet-style loading card after a
 * login/security request returns an [com.dortefen.loginsdk.model.ActionBean].
 *
 * The card is only shown when [com.dortefen.loginsdk.model.ActionBean.getTipDisplayType]
 * asks for client-side display (value `2`).
 */
object LoginTipDisplayHelper {

    const val TAG = "LoginTipDisplayHelper"

    /**
     * Shows the custom loading card when [com.dortefen.loginsdk.model.ActionBean.getTipDisplayType]
     * equals `2`, then renders the response message into it.
     *
     * @param activity Host activity. Must not be finishing or destroyed.
     * @param bean Response model. Must be non-null and carry a non-null `actionBean`.
     * @return `true` when the card is displayed.
     */
    @JvmStatic
    @JvmOverloads
    fun showLoginResultTip(
        activity: Activity?,
        bean: PassportCommonBean?,
        presentationMode: WLoginSecuritySheetPresentationMode = WLoginSecuritySheetPresentationMode.MIDDLE
    ): Boolean {
        LOGGER.d(TAG, "showLoginResultTip bean:${bean?.actionBean}")
        // A null bean skips this block and reaches the final return false; each return inside run
        // exits the whole function.
        bean?.run {
            val actionBean = this.actionBean ?: return false
            if (actionBean.tipDisplayType != 2) {
                LOGGER.d(TAG, "skip: tipDisplayType=${actionBean.tipDisplayType}")
                return false
            }
            // The activity is checked only after the display type, so a response that asks for no
            // tip returns false whatever the activity state.
            if (activity == null || activity.isFinishing || activity.isDestroyed) {
                LOGGER.d(TAG, "skip: activity invalid")
                return false
            }
            val msg = this.msg
            // Captured here so that the contact-service callback, which runs later, sends this
            // response's preset message.
            val presetMsg = actionBean.servicePresetMsg
            val showCardBtn = actionBean.cardBtnType == 1
            // The sheet opens in its loading state first. The update call below then renders the
            // message and button flag into it.
            WLoginSecuritySheet.showLoading(activity, presentationMode, object : WLoginSecuritySheetActionHandler {
                override fun onGuideAction(item: LoginGuideItemBean) {
                }

                // Only CONTACT_SERVICE is acted on. CLOSE and guide actions do nothing here.
                override fun onFixedAction(action: WLoginSecurityFixedAction) {
                    if (action == WLoginSecurityFixedAction.CONTACT_SERVICE) {
                        LOGGER.d(TAG, "contactService presetMsg:$presetMsg")
                        LoginActionDispatcher.dispatchAction(35, true, presetMsg, null)
                    }
                }
            })
            LOGGER.d(TAG, "takeover: cardBtn=$showCardBtn")
            WLoginSecuritySheet.update(msg, null, showCardBtn)
            return true
        }
        return false
    }

}
