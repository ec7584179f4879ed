/*
 * Shows a six-character SMS code as six cells, while a hidden EditText takes the real keyboard
 * input. Each text change redraws all cells from the field's full text and moves the blinking
 * cursor to the first empty cell. It also reports the text to the Callback, with a separate
 * completion event once six characters are present. Clicks on the view, the cell row or any cell
 * focus the hidden field and ask for the soft keyboard.
 */
package com.dortefen.client.module.number.NRPublish.view.widgets

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.dortefen.client.module.number.publish.R

/**
 * 联系方式短信验证码输入视图：
 *
 * [隐藏的 EditText: 承接键盘输入]
 * [可见的 6 个 cell: 展示数字 / 下划线 / 闪烁光标]
 *
 * 对外通过 [Callback] 通知输入变化与输入完成
 */
class ContactSmsCodeInputView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * onCodeChanged receives the full text after every edit; onCodeComplete fires once for each
     * distinct six-character code.
     */
    interface Callback {
        fun onCodeChanged(code: String)
        fun onCodeComplete(code: String)
    }

    private data class Cell(
        val root: View,
        val digitTv: TextView,
        val cursorView: View,
        val lineView: View
    )

    private var callback: Callback? = null

    private val hiddenInput: EditText
    private val cellsContainer: LinearLayout
    private val cells = ArrayList<Cell>(CODE_LENGTH)

    /**
     * Holds the code last reported as complete, so the same full code is not reported twice; it is
     * cleared whenever the text drops below six characters.
     */
    private var lastCompleteCode: String? = null
    private var activeCursorView: View? = null
    /**
     * The animator and activeCursorView are always set and cleared together by updateCursorBlink
     * and stopCursorBlink.
     */
    private var cursorBlinkAnimator: ObjectAnimator? = null

    init {
        LayoutInflater.from(context).inflate(
            R.layout.cm_number_publish_contact_sms_code_input, this, true
        )
        hiddenInput = findViewById(R.id.contact_sms_code_hidden_input)
        cellsContainer = findViewById(R.id.contact_sms_code_cells)
        buildCells()

        hiddenInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                renderCells()
                val code = s?.toString().orEmpty()
                callback?.onCodeChanged(code)
                // Typing "123456" fires onCodeComplete; deleting to "12345" clears
                // lastCompleteCode, so typing "6" again fires it a second time.
                if (code.length == CODE_LENGTH && code != lastCompleteCode) {
                    lastCompleteCode = code
                    callback?.onCodeComplete(code)
                } else if (code.length < CODE_LENGTH) {
                    lastCompleteCode = null
                }
            }
            override fun afterTextChanged(s: Editable?) {}
        })

        setOnClickListener { showKeyboard() }
        cellsContainer.setOnClickListener { showKeyboard() }
        renderCells()
    }

    fun setCallback(callback: Callback?) {
        this.callback = callback
    }

    fun getCode(): String = hiddenInput.text?.toString().orEmpty()

    fun clearCode() {
        lastCompleteCode = null
        hiddenInput.setText("")
        renderCells()
    }

    /** 申请输入焦点并拉起键盘 */
    fun requestInputFocus() {
        hiddenInput.requestFocus()
        showKeyboard()
    }

    private fun buildCells() {
        cellsContainer.removeAllViews()
        cells.clear()
        for (i in 0 until CODE_LENGTH) {
            val root = LayoutInflater.from(context).inflate(
                R.layout.cm_number_publish_contact_sms_code_cell, cellsContainer, false
            )
            // A width of 0 with weight 1 gives each of the six cells an equal share of the row
            // width.
            val lp = LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f)
            cellsContainer.addView(root, lp)
            cells.add(
                Cell(
                    root = root,
                    digitTv = root.findViewById(R.id.contact_sms_code_digit),
                    cursorView = root.findViewById(R.id.contact_sms_code_cursor),
                    lineView = root.findViewById(R.id.contact_sms_code_line)
                )
            )
            root.setOnClickListener { showKeyboard() }
        }
    }

    private fun renderCells() {
        val code = hiddenInput.text?.toString().orEmpty()
        var currentCursorView: View? = null
        cells.forEachIndexed { index, cell ->
            cell.digitTv.text = if (index < code.length) code[index].toString() else ""

            // For code "123", only cell 3 gets the cursor and the focus underline; with all six
            // digits present no cell does, and every line uses the normal drawable.
            val isCursor = index == code.length && code.length < CODE_LENGTH
            if (isCursor) {
                currentCursorView = cell.cursorView
            } else {
                cell.cursorView.visibility = View.INVISIBLE
            }
            cell.lineView.setBackgroundResource(
                if (isCursor) R.drawable.cm_number_publish_contact_sms_code_line_focus
                else R.drawable.cm_number_publish_contact_sms_code_line_normal
            )
        }
        updateCursorBlink(currentCursorView)
    }

    private fun updateCursorBlink(cursorView: View?) {
        // renderCells can run twice for the same text, since clearCode triggers it through the
        // watcher and again directly, so a running blink on the same cursor is kept rather than
        // restarted.
        if (activeCursorView == cursorView && cursorBlinkAnimator?.isRunning == true) return
        stopCursorBlink()
        // A null cursor means all six cells are filled, so the blink stays stopped.
        if (cursorView == null) return

        activeCursorView = cursorView
        cursorView.visibility = View.VISIBLE
        cursorView.alpha = 1f
        // Fades from 1 to 0 over 530 ms and then reverses, so one full blink takes 1060 ms and
        // repeats until cancelled.
        cursorBlinkAnimator = ObjectAnimator.ofFloat(cursorView, View.ALPHA, 1f, 0f).apply {
            duration = CURSOR_BLINK_DURATION_MS
            repeatMode = ValueAnimator.REVERSE
            repeatCount = ValueAnimator.INFINITE
            start()
        }
    }

    private fun stopCursorBlink() {
        cursorBlinkAnimator?.cancel()
        cursorBlinkAnimator = null
        // Restores full opacity so the previous cursor is not left half-faded when it is shown
        // again later.
        activeCursorView?.alpha = 1f
        activeCursorView = null
    }

    override fun onDetachedFromWindow() {
        // The blink repeats without end, so it is cancelled here when the view leaves the window.
        stopCursorBlink()
        super.onDetachedFromWindow()
    }

    private fun showKeyboard() {
        hiddenInput.requestFocus()
        // The soft-keyboard request is posted to run 100 ms after the focus request, not at once.
        postDelayed({
            (context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)
                ?.showSoftInput(hiddenInput, InputMethodManager.SHOW_IMPLICIT)
        }, 100)
    }

    companion object {
        private const val CODE_LENGTH = 6
        private const val CURSOR_BLINK_DURATION_MS = 530L
    }
}
