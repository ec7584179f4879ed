package com.dortefen.client.module.number.NRPublish.view.dialog

import android.app.Activity
import android.os.Bundle
import android.widget.TextView
import com.dortefen.client.module.number.publish.R
import com.dortefen.client.module.number.publish.view.dialog.RxDialog

/**
 * 失效联系人的激活确认弹窗：确认后由调用方发短信激活，弹窗的关闭也交给调用方
 */
class ContactActivateConfirmDialog(
    activity: Activity,
    private val callback: Callback,
) : RxDialog(activity, R.style.cm_number_publish_dialog) {

    interface Callback {
        fun onActivate()
        fun onCancelled()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.cm_number_publish_contact_activate_confirm_dialog)
        setCanceledOnTouchOutside(false)
        findViewById<TextView>(R.id.contact_activate_cancel).setOnClickListener {
            dismiss()
            callback.onCancelled()
        }
        findViewById<TextView>(R.id.contact_activate_confirm).setOnClickListener {
            callback.onActivate()
        }
    }
}
