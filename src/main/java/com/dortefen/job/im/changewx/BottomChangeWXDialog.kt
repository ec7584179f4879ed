/*
 * A full-width dialog sized to its content, holding one text field whose text callers read through
 * weChatID. The keyboard is raised when the dialog shows or starts and hidden when it is
 * dismissed. The left button dismisses and reports onCancel, the right button runs the caller's
 * listener and then onOK, and show reports onShow. Callers may also show an error line or a
 * description line.
 */
package com.dortefen.job.im.changewx

import android.app.Activity
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.WindowManager
import android.widget.EditText
import android.widget.TextView
import com.dortefen.bangbang.uicomponents.utils.InputTools
import com.dortefen.bangjob.R
import com.dortefen.client.core.logger.core.Logger
import com.dortefen.client.framework.base.RxDialog

/**
 * Views are bound in init, before any setter below can run, so the setters always act on looked-up
 * views.
 */
class BottomChangeWXDialog(private val activity: Activity) : RxDialog(activity, R.style.client_framework_NoAnimationDialog) {
    private var etContent: EditText? = null
    private var tvTips: TextView? = null
    private var tvRight: TextView? = null
    private var ivClear: View? = null
    private var tvDesTips: TextView? = null

    init {
        var dialog = this
        setContentView(R.layout.dialog_bottom_change_wx)

        initView()
        initWindow()

        // Back presses and outside taps cannot close the dialog, so it closes through the left
        // button or a caller's dismiss call.
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        dialog.setOnDismissListener {
            Logger.d(">>>>BottomChangeWXDialog setOnDismissListener")
            InputTools.hideKeyboard(etContent)
        }

        dialog.setOnShowListener {
            // Posting waits until the field is attached to the window before the keyboard is
            // requested.
            etContent?.post{ InputTools.showKeyboard(etContent)}
        }
    }

    private fun initView(){
        etContent = findViewById(R.id.etContent)
        tvTips = findViewById(R.id.tvTips)
        val tvLeft = findViewById<TextView>(R.id.tvLeft)
        tvRight = findViewById(R.id.tvRight)
        ivClear = findViewById(R.id.ivClear)
        tvDesTips = findViewById(R.id.tvDes)
        etContent?.setOnClickListener {  }
        tvLeft.setOnClickListener {
            dismiss()
            // The dismiss comes first, so onCancel runs while the dialog is already closing.
            callback?.onCancel()
        }

        etContent?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}
            override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {
                // With "" the clear icon becomes GONE; with "a" it becomes VISIBLE.
                ivClear?.visibility = if (charSequence != null && charSequence.isNotEmpty()) View.VISIBLE else View.GONE
            }
            override fun afterTextChanged(editable: Editable?) {}
        })
        ivClear?.setOnClickListener {
            // Setting empty text fires onTextChanged, which hides the clear icon; the error tip is
            // hidden as well.
            etContent?.setText("")
            tvTips?.visibility = View.GONE
        }
    }


    fun setRightClickListener(clickListener: View.OnClickListener?) {
        // A null listener keeps whatever right-button handler was set before.
        if (clickListener == null) {
            return
        }

        tvRight?.setOnClickListener { view ->
            clickListener.onClick(view)
            // Nothing here dismisses the dialog, so the listener can check the text and call
            // setErrorTip while the dialog stays open.
            callback?.onOK()
        }
    }

    private fun initWindow() {
        val window = window
        if (window != null && window.attributes != null
                && window.windowManager != null) {
            val params = window.attributes
            params.height = WindowManager.LayoutParams.WRAP_CONTENT
            params.width = WindowManager.LayoutParams.MATCH_PARENT
            window.attributes = params
        }
    }

    val weChatID: String
        get() = etContent?.text.toString()

    fun setErrorTip(resID: Int) {
        tvTips?.setText(resID)
        tvTips?.visibility = View.VISIBLE
    }

    fun setErrorTip(tip: String?) {
        tvTips?.text = tip
        tvTips?.visibility = View.VISIBLE
    }

    fun setDesTips(desTips: String?) {
        // Null or empty text leaves the description line as it was.
        if (!isNullOrEmpty(desTips)){
            tvDesTips?.text = desTips
            tvDesTips?.visibility = View.VISIBLE
        }
    }

    override fun onStart() {
        super.onStart()
        // This repeats the show listener's keyboard request each time the dialog starts.
        etContent?.post {
            InputTools.showKeyboard(etContent)
            Logger.d(">>>>BottomChangeWXDialog onStart showKeyboard")
        }
    }

    override fun show() {
        super.show()
        callback?.onShow()
    }

    /**
     * Every call on callback is null-safe, so the dialog works without one.
     */
    private var callback: Callback? = null

    fun setCallback(callback: Callback) {
        this.callback = callback
    }

    interface Callback{
        fun onOK()
        fun onCancel()
        fun onShow()
    }

    private fun isNullOrEmpty(str: String?): Boolean {
        return str == null || str.isEmpty()
    }
}
