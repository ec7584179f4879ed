/*
 * Acts as the click handler of a PublishCommonDialogNew that shows a content error. It closes the
 * dialog, then routes to the URL tied to the pressed button.
 */
package com.dortefen.client.module.number.publish.view.activity

import android.view.View
import com.dortefen.client.module.number.publish.bean.contentError.PublishContentErrorVo
import com.dortefen.client.module.number.publish.view.dialog.ButtonType
import com.dortefen.client.module.number.publish.view.dialog.PublishCommonDialogNew
import com.dortefen.hrg.api.router.ZPRouterProvider

class EditJobDescActivityHunterDialogListener(
    private val publishContentErrorVo: PublishContentErrorVo,
    private val activity: EditJobDescActivity
) : Function3<ButtonType, View, PublishCommonDialogNew, Unit> {
    override fun invoke(
        buttonType: ButtonType,
        view: View,
        dialog: PublishCommonDialogNew
    ) {
        // The dialog is dismissed before the button type is checked, so a click closes it even
        // when no URL follows.
        dialog.dismiss()
        when (buttonType) {
            ButtonType.LEFT -> {
                // A null or empty leftUrl only closes the dialog; otherwise the router jumps from
                // the activity to that URL.
                publishContentErrorVo.leftUrl?.takeIf { it.isNotEmpty() }?.let {
                    ZPRouterProvider.jump(activity, it)
                }
            }

            ButtonType.RIGHT -> {
                // rightUrl follows the same rule: when it is null or empty, nothing is opened.
                publishContentErrorVo.rightUrl?.takeIf { it.isNotEmpty() }?.let {
                    ZPRouterProvider.jump(activity, it)
                }
            }

            else -> {}

        }
    }
}
