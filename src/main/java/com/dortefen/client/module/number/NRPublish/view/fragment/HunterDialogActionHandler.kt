/*
 * Handles button clicks on the common dialog by closing it and, for the left or right button,
 * routing to that button's URL from the error VO. It implements a three-argument function type, so
 * it can be passed directly as the dialog's click listener.
 */
package com.dortefen.client.module.number.NRPublish.view.fragment

import android.view.View

import androidx.fragment.app.FragmentActivity

import com.dortefen.client.module.number.publish.bean.contentError.PublishContentErrorVo
import com.dortefen.client.module.number.publish.view.dialog.ButtonType
import com.dortefen.client.module.number.publish.view.dialog.PublishCommonDialogNew
import com.dortefen.hrg.api.router.ZPRouterProvider

/**
 * 猎头通用弹窗按钮点击处理：
 * - LEFT / RIGHT：先 dismiss，再若 URL 非空则 ZPRouterProvider.jump 跳转
 * - 其它：仅 dismiss
 */
internal class HunterDialogActionHandler(
    private val vo: PublishContentErrorVo,
    private val activity: FragmentActivity
) : Function3<ButtonType, View, PublishCommonDialogNew, Unit> {

    override fun invoke(
        type: ButtonType,
        v: View,
        dialog: PublishCommonDialogNew
    ) {
        // The dialog is dismissed first for every button type, so it closes even when the URL is
        // null or empty and no jump happens.
        dialog.dismiss()
        when (type) {
            ButtonType.LEFT -> vo.leftUrl?.takeIf { it.isNotEmpty() }
                ?.let { ZPRouterProvider.jump(activity, it) }
            ButtonType.RIGHT -> vo.rightUrl?.takeIf { it.isNotEmpty() }
                ?.let { ZPRouterProvider.jump(activity, it) }
            else -> Unit
        }
    }
}
