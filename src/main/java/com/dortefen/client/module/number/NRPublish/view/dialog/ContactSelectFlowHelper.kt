/*
 * Shows a contact-selection bottom sheet for two kinds of caller and hands the chosen contact back
 * once. showForPublish passes the caller's values through and returns the result through a plain
 * lambda. showForEditModule reads the preset phone and switch state from a
 * PublishModuleContactBindVo and writes the user's choice back into it. Both entry points reduce
 * two flags to one switch state with ContactPageVo.isSwitchOpen and then go through showSheet,
 * which adapts the lambda to ContactSelectBottomSheet.Callback.
 */
package com.dortefen.client.module.number.NRPublish.view.dialog

import android.content.Context
import android.text.TextUtils

import com.dortefen.client.module.number.NRPublish.bean.contact.ContactPageVo
import com.dortefen.client.module.number.common.bean.ContactItem
import com.dortefen.client.module.number.publish.bean.address.PublishModuleContactBindVo
import com.dortefen.client.module.number.publish.bean.inter.PublishModuleCallback

/**
 * 通讯录选择流程辅助：把 "显示 [ContactSelectBottomSheet]" 这件事收敛起来，
 * 让调用方只需要处理一次回调即可。
 */
object ContactSelectFlowHelper {

    /**
     * 通过回调直接接收选中的联系人。
     *
     * @param selectedPhone 初始预选号码。
     * @param registerPhone 注册手机号。
     * @param initialIsNotOpenContact 初始是否不公开联系方式。
     * @param isOpenContact 是否公开联系方式的配置值。
     * @param publicContactTip 公开联系方式的提示文案。
     * @param onSelected 回传选中的联系人以及是否不公开联系方式。
     */
    @JvmStatic
    fun showForPublish(
        context: Context,
        selectedPhone: String?,
        registerPhone: String?,
        initialIsNotOpenContact: Boolean?,
        isOpenContact: String?,
        publicContactTip: String?,
        onSelected: (ContactItem, Boolean) -> Unit,
    ) {
        // The sheet takes a single boolean, so the caller's nullable flag and string setting are
        // combined before it is built.
        showSheet(
            context, selectedPhone, registerPhone,
            ContactPageVo.isSwitchOpen(initialIsNotOpenContact, isOpenContact), publicContactTip,
            onSelected
        )
    }

    /**
     * 走 PublishActionPhoneVo 数据驱动。
     *
     * 内部会根据 moduleVo 现有数据推导初始预选号码和开关状态，
     * 用户确认后写回 actionInputVo（currValue、selectedContact）以及 contactTypeVo.isCurrValue，
     * 并触发 [PublishModuleCallback.moduleCallback] 通知页面刷新。
     */
    @JvmStatic
    fun showForEditModule(
        context: Context,
        moduleVo: PublishModuleContactBindVo,
        moduleCallback: PublishModuleCallback,
    ) {
        val actionInputVo = moduleVo.actionInputVo

        // 预选号码：优先用现有 selectedContact，再退回 currValue
        val selectedContact = actionInputVo?.selectedContact
        // TextUtils.isEmpty is true for both null and "", so a contact whose phone is "" falls
        // back to currValue. If actionInputVo is null, the preset phone is null.
        val presetPhone = if (selectedContact != null && !TextUtils.isEmpty(selectedContact.phone))
            selectedContact.phone
        else
            actionInputVo?.currValue

        val contactTypeVo = moduleVo.contactTypeVo
        val switchOpen = ContactPageVo.isSwitchOpen(
            contactTypeVo?.isCurrValue,
            contactTypeVo?.currValue,
        )

        // On this path registerPhone and the tip are null. The ?. writes are skipped when
        // actionInputVo or contactTypeVo is null, but moduleCallback still fires. The writes
        // happen before the callback so the refreshed page reads the new values.
        showSheet(context, presetPhone, null, switchOpen, null) { item, isNotOpenContact ->
            actionInputVo?.currValue = item.phone
            actionInputVo?.selectedContact = item
            contactTypeVo?.isCurrValue = isNotOpenContact
            moduleCallback.moduleCallback(moduleVo)
        }
    }

    private fun showSheet(
        context: Context,
        selectedPhone: String?,
        registerPhone: String?,
        initialSwitchOpen: Boolean,
        publicContactTip: String?,
        onSelected: (ContactItem, Boolean) -> Unit,
    ) {
        ContactSelectBottomSheet(
            context, selectedPhone, registerPhone, initialSwitchOpen, publicContactTip,
            object : ContactSelectBottomSheet.Callback {

                override fun onSelected(item: ContactItem, isNotOpenContact: Boolean) {
                    onSelected.invoke(item, isNotOpenContact)
                }

                // Closing the sheet without choosing runs nothing, so onSelected never fires and
                // the bound VO keeps its old values.
                override fun onDismissed() {}
            }
        ).show()
    }
}
