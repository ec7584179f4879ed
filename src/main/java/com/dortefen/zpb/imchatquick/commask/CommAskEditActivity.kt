/*
 * Screen for creating a new quick phrase or editing an existing one, returning the saved CommAsk
 * to the caller as an activity result. A caller launches it with start, passing a request code
 * and, for editing, the CommAsk to prefill. A missing CommAsk means add mode. While the user
 * types, a TextWatcher trims input to editMaxLength and updates the counter and clear button.
 * editMaxLength starts at 200 and may be replaced by a value fetched from the server. Saving runs
 * an add or update task and finishes with the result, while Back asks for confirmation whenever
 * isShowBlockConfirmDialog reports unsaved text.
 */
package com.dortefen.zpb.imchatquick.commask

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.dortefen.hrg.utils.ui.StatusBarHelper
import com.dortefen.zpb.imchatquick.R
import com.dortefen.zpb.imchatquick.base.ChatBaseActivity
import com.dortefen.zpb.imchatquick.commask.bean.CommAsk
import com.dortefen.zpb.imchatquick.commask.task.GetCommAskListTask
import com.dortefen.zpb.imchatquick.commask.task.UpdateCommAskTask
import com.dortefen.zpb.imchatquick.utils.extension.showUserError
import com.dortefen.zpb.imchatquick.widgets.dialog.ButtonType
import com.dortefen.zpb.imchatquick.widgets.dialog.CommonCenterDialog
import com.dortefen.zpb.imchatquick.widgets.dialog.DataLRVo
import com.dortefen.zpb.platform.api.toast.ZPToast
import io.reactivex.android.schedulers.AndroidSchedulers
import kotlin.jvm.JvmStatic

/**
 * 常用语 新增、编辑界面
 */
class CommAskEditActivity : ChatBaseActivity() {

    // 编辑的数据
    private var editData: CommAsk? = null

    // 最大输入长度
    private var editMaxLength = 200
    // 编辑框
    private var edit: EditText? = null

    /**
     * Held in a field so onDestroy can detach the same watcher instance it attached.
     */
    private var textWatcher: TextWatcher? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // Status bar styling is applied before super.onCreate and setContentView.
        StatusBarHelper.setBackgroundColor(this, Color.TRANSPARENT)
        StatusBarHelper.setTextAndIconDark(this)

        super.onCreate(savedInstanceState)

        setContentView(R.layout.zpb_quick_activity_common_ask_edit)

        val back: View? = findViewById(R.id.ask_top_back_btn)
        back?.setOnClickListener {
            onBackPressed()
        }

        val save: TextView? = findViewById(R.id.ask_top_right_btn)
        save?.setOnClickListener { doUpdate() }

        edit = findViewById(R.id.edit_text)

        val txtCount: TextView = findViewById(R.id.txt_count)
        val txtCountMax: TextView = findViewById(R.id.txt_count_max)
        txtCountMax.text = "/${editMaxLength}"

        val imgClear: View = findViewById(R.id.img_clear)
        imgClear.setOnClickListener {
            edit?.setText("")
        }

        textWatcher = object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Reads the EditText rather than s, so the count reflects the text after any
                // truncation done in onTextChanged.
                val len: Int = edit?.text?.length ?: 0

                txtCount.text = len.toString()
                imgClear.visibility = if (len <= 0) View.GONE else View.VISIBLE
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s == null) return
                // Example with a max of 200: pasting to reach 205 characters keeps the first 200.
                // The cursor moves to the end, and the re-entrant callback sees length 200 and
                // does nothing.
                if (s.length > editMaxLength) {
                    val newText = s.subSequence(0, editMaxLength).toString()
                    edit?.setText(newText)
                    edit?.setSelection(newText.length)
                }
            }
        }
        edit?.addTextChangedListener(textWatcher)

        // A null value here means add mode; doUpdate and isShowBlockConfirmDialog both branch on
        // it.
        editData = intent.getParcelableExtra(KEY_EDIT_DATA)

        if (editData != null) {
            // Set after the watcher is attached, so the counter and clear button reflect the
            // prefilled content.
            edit?.setText(editData?.content ?: "")
        }

        // A null result falls back to 200, and errors are swallowed by the empty handler, leaving
        // the current limit. The new limit only applies to later text changes.
        val task1 = GetCommAskListTask.fetchEditMaxLength()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                editMaxLength = it ?: 200
                txtCountMax.text = "/${editMaxLength}"
            }) {}
        addDisposable(task1)
    }

    private fun doUpdate() {
        val txt: String = edit?.text?.toString() ?: ""

        // Only a zero-length string is rejected here; whitespace-only text is passed to the task.
        if (TextUtils.isEmpty(txt)) {
            ZPToast.showToast("快捷消息不能为空, 请重新编辑")
            return
        }

        showLoading()

        // Add mode sends only the text, while edit mode also sends the original item's messageId.
        val task: UpdateCommAskTask = if (editData == null) UpdateCommAskTask(isAdd = true, msg = txt)
        else UpdateCommAskTask(isAdd = false, msg = txt, id = editData!!.messageId)

        val task2 = task.execute1()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                hideLoading()
                ZPToast.showToast("保存成功")
                val data: Intent = Intent().apply {
                    // The task's emitted value becomes the result that getResultData later reads
                    // back as a CommAsk.
                    putExtra(KEY_EDIT_RESULT, it)
                }
                setResult(RESULT_OK, data)
                finish()
            }) {
                // On failure the screen stays open with the text intact, so the user can retry.
                hideLoading()
                it.showUserError()
            }
        addDisposable(task2)
    }

    override fun onDestroy() {
        edit?.removeTextChangedListener(textWatcher)
        super.onDestroy()
    }

    override fun onBackPressed() {
        // The dialog replaces the default back behaviour, and only the right-hand button leaves.
        // The left button just dismisses the dialog.
        if (isShowBlockConfirmDialog()) {
            CommonCenterDialog.show(this, DataLRVo().apply {
                this.title = "还未保存，确定离开吗？"
                this.leftBtn = "取消"
                this.rightBtn = "确定离开"
            }) { type, _, attachedDialog ->
                attachedDialog.dismiss()

                if (type == ButtonType.RIGHT) {
                    hideSoftKeyboard()
                    finish()
                }
            }
            return
        }

        super.onBackPressed()
    }

    /**
     * 隐藏软键盘
     */
    fun hideSoftKeyboard() {
        val inputManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // The keyboard is hidden only when the input method is active and some view holds focus,
        // since the window token comes from that view.
        if (inputManager.isActive) {
            val focus = currentFocus
            if (focus != null) {
                inputManager.hideSoftInputFromWindow(focus.windowToken, 0)
            }
        }
    }

    /**
     * 是否需要离开确认对话框
     */
    private fun isShowBlockConfirmDialog(): Boolean {
        val text: String = edit?.text?.toString() ?: ""

        // In add mode any non-empty text counts as unsaved. In edit mode it counts only if the
        // text differs from the original content, so an untouched prefilled phrase exits without a
        // prompt.
        if (editData == null) {
            return !TextUtils.isEmpty(text)
        }

        return !TextUtils.equals(text, editData!!.content)
    }

    companion object {
        // 来自新增的请求码
        const val CODE_REQ_ADD = 100

        // 来自编辑的请求码
        const val CODE_REQ_MODIFY = 200

        private const val KEY_EDIT_DATA = "KEY_EDIT_DATA"
        const val KEY_EDIT_RESULT = "KEY_EDIT_RESULT"

        /**
         * 编辑、修改跳转使用
         */
        @JvmStatic
        fun start(context: FragmentActivity?, reqCode: Int, ask: CommAsk? = null) {
            // A null context makes the call a no-op.
            if (context == null) return

            val intent = Intent(context, CommAskEditActivity::class.java).apply {
                // When ask is null the extra is null, which the activity treats as add mode.
                putExtra(KEY_EDIT_DATA, ask)
            }
            context.startActivityForResult(intent, reqCode)
        }

        /**
         * 解析编辑结果数据
         */
        @JvmStatic
        fun getResultData(data: Intent?): CommAsk? {
            // Returns null both for a missing intent and for an intent without the result extra.
            if (data == null) return null

            return data.getParcelableExtra(KEY_EDIT_RESULT)
        }
    }
}
