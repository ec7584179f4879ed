package com.dortefen.client.framework.user.login.wuba.view

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import com.dortefen.client.framework.databinding.ClientFrameworkDialogDisagreePrivacyBinding

/**
 * 拒绝隐私协议后的挽留弹窗：同意则继续，仍不同意才算拒绝
 */
class UserRefuseToRetainDialog(
    context: Context,
    private val listener: UserPrivacyDialog.UserProtocolClickListener?
) : Dialog(context) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCancelable(false)
        val binding = ClientFrameworkDialogDisagreePrivacyBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.tvDialogTitle.text = "温馨提示"
        binding.tvDialogContent.text = "我们需要您同意隐私政策后才能继续提供服务。若不同意，将无法使用本应用的功能。"
        binding.tvDialogAgreeBtn.text = "同意并继续"
        binding.tvDialogDisagreeBtn.text = "仍不同意"
        binding.tvDialogAgreeBtn.setOnClickListener {
            dismiss()
            listener?.onAccept()
        }
        binding.tvDialogDisagreeBtn.setOnClickListener {
            dismiss()
            listener?.onDeny()
        }
    }

    companion object {
        @JvmStatic
        fun show(context: Context?, listener: UserPrivacyDialog.UserProtocolClickListener?) {
            if (context == null || (context is Activity && (context.isFinishing || context.isDestroyed))) {
                return
            }
            UserRefuseToRetainDialog(context, listener).show()
        }
    }
}
