/*
 * Shows a modal dialog, centred on screen, with an avatar, an optional progress badge, HTML
 * instruction text, an example image and a confirm button, all filled from one
 * ZpbAIRemoteExampleGuideData. The constructor runs view lookup, then data binding, then the click
 * listener. The later two steps read the lateinit views assigned during lookup. The companion show
 * builds the dialog, displays it and returns it. A null or empty field hides its view, except the
 * button text, which falls back to a default.
 */
package com.dortefen.jobb.audit.airoom.view.dialog

import android.app.Activity
import android.net.Uri
import android.os.Build
import android.text.Html
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.TextView
import com.dortefen.hrg.zpwidgets.ShapeTextView
import com.dortefen.jobb.audit.R
import com.dortefen.jobb.information.view.widgets.base.BaseDialog
import com.dortefen.jobb.audit.view.widgets.base.fresco.JobDraweeView

/**
 * AI虚拟直播间远程：拍摄图例引导弹窗
 */
class ZpbAIRemoteExampleGuideDialog(
    private val activity: Activity,
    private val data: ZpbAIRemoteExampleGuideData
) : BaseDialog(activity, R.style.zpb_audit_job_dialog_common) {

    private lateinit var ivAvatar: JobDraweeView
    private lateinit var tvProgressBadge: ShapeTextView
    private lateinit var tvInstruction: TextView
    private lateinit var ivExampleImage: JobDraweeView
    private lateinit var btnConfirm: ShapeTextView

    /**
     * Keep this order: initData and initListeners touch the lateinit views, so running them before
     * initView would throw UninitializedPropertyAccessException.
     */
    init {
        initView()
        initData()
        initListeners()
    }

    private fun initView() {
        val root = LayoutInflater.from(activity).inflate(R.layout.zpb_audit_view_ai_remote_example_guide, null)
        setContentView(root)

        ivAvatar = findViewById(R.id.zpb_audit_ai_remote_example_guide_avatar_image)
        tvProgressBadge = findViewById(R.id.zpb_audit_ai_remote_example_guide_progress_badge)
        tvInstruction = findViewById(R.id.zpb_audit_ai_remote_example_guide_instruction_text)
        ivExampleImage = findViewById(R.id.zpb_audit_ai_remote_example_guide_example_image)
        btnConfirm = findViewById(R.id.zpb_audit_ai_remote_example_guide_confirm_button)

        // With both flags off, back presses and outside taps do nothing, so the confirm button is
        // the only way out in this class.
        setCancelable(false)
        setCanceledOnTouchOutside(false)

        // 宽度固定为屏幕宽度的85%，高度自适应，居中展示
        val window: Window? = getWindow()
        if (window != null) {
            val params = window.attributes
            val metrics = activity.resources.displayMetrics
            // For example, a 1080 px wide screen gives 918 px; toInt drops any fractional part.
            params.width = (metrics.widthPixels * 0.85).toInt()
            params.height = WindowManager.LayoutParams.WRAP_CONTENT
            params.gravity = Gravity.CENTER
            window.attributes = params
        }
    }

    private fun initData() {
        setAvatar(data.avatarUrl)
        setProgressBadge(data.progressBadgeText)
        setInstruction(data.instructionText)
        setExampleImage(data.exampleImageUrl)
        setButtonText(data.buttonText)
    }

    private fun initListeners() {
        // The callback runs before dismiss, while the dialog is still on screen; with no callback
        // set, the button only dismisses.
        btnConfirm.setOnClickListener {
            data.onConfirmClick?.invoke()
            dismiss()
        }
    }

    private fun setAvatar(avatarUrl: String?) {
        if (avatarUrl.isNullOrEmpty()) {
            // INVISIBLE keeps the avatar's space in the layout, unlike the GONE used for the
            // badge, instruction and image.
            ivAvatar.visibility = View.INVISIBLE
        } else {
            ivAvatar.setImageURI(Uri.parse(avatarUrl))
            ivAvatar.visibility = View.VISIBLE
        }
    }

    private fun setProgressBadge(progressBadgeText: String?) {
        if (progressBadgeText.isNullOrEmpty()) {
            tvProgressBadge.visibility = View.GONE
        } else {
            tvProgressBadge.text = progressBadgeText
            tvProgressBadge.visibility = View.VISIBLE
        }
    }

    private fun setInstruction(instructionText: String?) {
        if (instructionText.isNullOrEmpty()) {
            tvInstruction.text = ""
            tvInstruction.visibility = View.GONE
        } else {
            // FROM_HTML_MODE_LEGACY needs API 24 (N), so older devices use the deprecated
            // one-argument overload instead.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                tvInstruction.text = Html.fromHtml(instructionText, Html.FROM_HTML_MODE_LEGACY)
            } else {
                @Suppress("DEPRECATION")
                tvInstruction.text = Html.fromHtml(instructionText)
            }
            tvInstruction.visibility = View.VISIBLE
        }
    }

    private fun setExampleImage(exampleImageUrl: String?) {
        if (exampleImageUrl.isNullOrEmpty()) {
            ivExampleImage.visibility = View.GONE
        } else {
            // Unlike the avatar, which goes through setImageURI, the example image is loaded
            // through setupViewAutoScale.
            ivExampleImage.setupViewAutoScale(exampleImageUrl)
            ivExampleImage.visibility = View.VISIBLE
        }
    }

    private fun setButtonText(buttonText: String?) {
        // Only null selects the default text; an empty string leaves the button blank.
        btnConfirm.text = buttonText ?: "收起图例，开始拍摄"
    }

    companion object {
        /**
         * The returned instance lets the caller keep a reference, for example to dismiss the
         * dialog from outside.
         */
        fun show(activity: Activity, data: ZpbAIRemoteExampleGuideData): ZpbAIRemoteExampleGuideDialog {
            val dialog = ZpbAIRemoteExampleGuideDialog(activity, data)
            dialog.show()
            return dialog
        }
    }
}
