/*
 * Shows a full-width, bottom-anchored dialog for entering a WeChat ID. It raises the soft keyboard
 * when shown and hides it on dismiss. Back presses and outside touches do not close it; only the
 * close, left and right buttons do. Callers read the text with getWeChatID, show validation
 * messages with setErrorTip, and receive cancel, OK and show events through Callback. The callback
 * must be set before show() for onShow to fire.
 */
package com.dortefen.bangjob.common.im.msg.exchangewechat

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.EditText
import android.widget.TextView
import com.dortefen.bangbang.uicomponents.utils.InputTools
import com.dortefen.bangjob.R
import com.dortefen.client.core.logger.core.Logger
import com.dortefen.client.framework.base.RxDialog

class BottomChangeWXDialog(private val activity: Context) :
    RxDialog(activity, R.style.client_framework_NoAnimationDialog) {
    private var etContent: EditText? = null
    private var ivClear: View? = null
    private var tvRight: TextView? = null
    private var tvTips: TextView? = null
    private var tvDesTips: TextView? = null
    /**
     * Optional: close and left call onCancel after dismissing, and right calls onOK after the
     * caller's listener.
     */
    private var callback: Callback? = null

    interface Callback {
        fun onCancel()
        fun onOK()
        fun onShow()
    }

    init {
        setContentView(R.layout.dialog_bottom_change_wx)
        initView()
        initWindow()
        //空白处不可以消失
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        setOnDismissListener {
            Logger.d(">>>>BottomChangeWXDialog setOnDismissListener")
            InputTools.hideKeyboard(etContent)
        }
        setOnShowListener {
            // Posting defers the keyboard request until the current message finishes; onStart
            // posts the same request as well.
            etContent?.post {
                InputTools.showKeyboard(etContent)
            }
        }
    }

    private fun initView() {
        etContent = findViewById(R.id.etContent)
        tvTips = findViewById(R.id.tvTips)
        val tvLeft = findViewById<TextView>(R.id.tvLeft)
        tvRight = findViewById(R.id.tvRight)
        ivClear = findViewById(R.id.ivClear)
        tvDesTips = findViewById(R.id.tvDes)
        findViewById<View>(R.id.ivClose).setOnClickListener {
            dismiss()
            callback?.onCancel()
        }
        etContent?.setOnClickListener {
        }
        tvLeft.setOnClickListener {
            dismiss()
            callback?.onCancel()
        }
        etContent?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // The clear icon tracks emptiness. Typing "a" shows it, and deleting back to ""
                // hides it again.
                ivClear?.visibility = if (s == null || s.isEmpty()) View.GONE else View.VISIBLE
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })
        ivClear?.setOnClickListener {
            // Setting "" fires onTextChanged, which hides ivClear; the error tip has to be hidden
            // explicitly here.
            etContent?.setText("")
            tvTips?.visibility = View.GONE
        }
    }

    /**
     * With a null listener, tvRight gets no click handler, so onOK can never fire. The dialog is
     * not dismissed here, so the caller can keep it open, for example to show setErrorTip.
     */
    fun setRightClickListener(clickListener: View.OnClickListener?) {
        if (clickListener == null) {
            return
        }
        tvRight?.setOnClickListener {
            clickListener.onClick(it)
            callback?.onOK()
        }
    }

    private fun initWindow() {
        val dialogWindow = window
        if (dialogWindow != null) {
            val lp = dialogWindow.attributes
            // The size and gravity change only when the window, its attributes and its manager all
            // exist; otherwise the default dialog layout stays.
            if (lp != null && dialogWindow.windowManager != null) {
                lp.height = WindowManager.LayoutParams.WRAP_CONTENT
                lp.width = WindowManager.LayoutParams.MATCH_PARENT
                dialogWindow.setGravity(Gravity.BOTTOM)
                dialogWindow.attributes = lp
            }
        }
    }

    fun getWeChatID(): String? {
        return etContent?.text.toString()
    }

    fun setErrorTip(resID: Int) {
        tvTips?.setText(resID)
        tvTips?.visibility = View.VISIBLE
    }

    fun setErrorTip(tip: String?) {
        tvTips?.text = tip
        tvTips?.visibility = View.VISIBLE
    }

    fun setDesTips(desTips: String?) {
        // Null or empty input leaves the description view as it was, so a tip shown earlier stays
        // visible.
        if (!isNullOrEmpty(desTips)) {
            tvDesTips?.text = desTips
            tvDesTips?.visibility = View.VISIBLE
        }
    }

    override fun onStart() {
        super.onStart()
        etContent?.post {
            InputTools.showKeyboard(etContent)
            Logger.d(">>>>BottomChangeWXDialog onStart showKeyboard")
        }
    }

    override fun show() {
        super.show()
        // onShow runs after super.show(), when the dialog is already on screen.
        callback?.onShow()
    }

    fun setCallback(callback: Callback) {
        this.callback = callback
    }

    private fun isNullOrEmpty(str: String?): Boolean {
        return str == null || str.isEmpty()
    }
}
