/*
 * Shows a screen for adding or editing one custom greeting template and saves it through
 * GreetTemplateVM. Callers open it with startCustomGreetPage and an add flag. onCreate reads the
 * flag, sets up the views, registers the LiveData observers and then asks the view model for the
 * current greeting. Loaded data fills the editor and the counter. The confirm button sends the
 * trimmed text, and the screen closes once the update LiveData emits a non-null value. A
 * TextWatcher keeps the character counter current and cuts input to 200 characters.
 */
package com.dortefen.zpb.imchatquick.greetings

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.widget.NestedScrollView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.dortefen.api.zp.trace.ITracePage
import com.dortefen.api.zp.trace.ZpTrace
import com.dortefen.hrg.utils.ui.ScreenUtils
import com.dortefen.zpb.imchatquick.R
import com.dortefen.zpb.imchatquick.greetings.tasks.bean.CustomGreet
import com.dortefen.zpb.imchatquick.widgets.HeadBar
import com.dortefen.zpb.imchatquick.widgets.ScrollEditText
import com.dortefen.zpb.imchatquick.widgets.StatusBarUtil
import com.dortefen.zpb.platform.api.toast.ZPToast

import org.json.JSONObject

class CustomGreetActivity : FragmentActivity() {
    /**
     * Created lazily, so the first access in initVMEvents binds the view model to this activity.
     */
    private val vm: GreetTemplateVM by lazy { ViewModelProvider(this).get(GreetTemplateVM::class.java) }
    private var headerBar: HeadBar? = null
    private var customGreet: CustomGreet? = null
    private var wordsNumber: TextView? = null
    private var textWatcher: WordsNumberCount? = null
    private var editView: ScrollEditText? = null
    private var topTips: TextView? = null
    var isAdd = false
    private var mScrollView: NestedScrollView? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        StatusBarUtil.initStatusBarWhite(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.zpb_quick_activity_custom_greet)
        // Must be read before initView because the title depends on it; the show trace also logs
        // state 1 for add and 0 for edit.
        isAdd = intent.getBooleanExtra(IS_ADD, false)
        initView()
        // Observers are attached before the fetch request is made.
        initVMEvents()
        vm.fetchCustomGreetData()
        ZpTrace.build(
            tracePage,
            "chat_b_greeting_custom_show",
            "zp_b_chat_greeting_custom"
        )
            .withEx1(JSONObject().apply {
                put("state", if (isAdd) 1 else 0)
            }.toString())
            .trace()
    }

    private fun initVMEvents() {
        vm.customGreet.observe(this, Observer {
            // Null emissions are ignored, so the fields keep whatever they last held.
            if (it == null) {
                return@Observer
            }
            customGreet = it
            topTips?.text = it.tip
            editView?.setText(it.customTemplate?.template)
            // Puts the caret at the end; a 12-character template gives selection 12 and a counter
            // of "12".
            editView?.setSelection(editView?.text?.length ?: 0)
            wordsNumber?.setText((editView?.text?.length ?: 0).toString())
        })
        vm.updatGreet.observe(this, Observer {
            if (it == null) {
                return@Observer
            }
            // Any non-null update result counts as success, so the toast shows and the screen
            // closes.
            ZPToast.showToast("已设置成功")
            finish()

        })
    }

    private fun initView() {
        headerBar = findViewById(R.id.job_ji_jian_publish_job_info_headbar)
        headerBar?.setTitle(if (isAdd) "添加打招呼语" else "编辑打招呼语")
        headerBar?.setRightButtonText("确定")
        headerBar?.enableDefaultBackEvent(this)
        headerBar?.setOnRightBtnClickListener {
            // Empty or whitespace-only input submits nothing.
            if (editView?.text?.trim().isNullOrEmpty()) {
                return@setOnRightBtnClickListener
            }
            // Sends id 0 when no template has been loaded or the loaded greeting has no
            // customTemplate.
            vm.updateCustomGreet(customGreet?.customTemplate?.id ?: 0, editView?.text?.trim().toString(), this)
        }
        wordsNumber = findViewById(R.id.words_number)
        editView = findViewById(R.id.job_ji_jian_publish_info_edit)
        topTips = findViewById(R.id.job_publish_tip)
        // Holds MATCH_PARENT and is used as the width; the height is a fixed 320dp.
        val height320 = RelativeLayout.LayoutParams.MATCH_PARENT
        val layoutParams = RelativeLayout.LayoutParams(height320, ScreenUtils.dp2px(320f))
        layoutParams.setMargins(ScreenUtils.dp2px(15f), 0, ScreenUtils.dp2px(15f), ScreenUtils.dp2px(10f))
        editView?.setLayoutParams(layoutParams)
        editView?.background = resources.getDrawable(R.drawable.shape_bg_f5f5f5_12dp)
        editView?.setHintTextColor(Color.parseColor("#999999"))
        textWatcher = WordsNumberCount()
        editView?.addTextChangedListener(textWatcher)
        mScrollView = findViewById(R.id.sv_container)
        // View.setOnScrollChangeListener needs API 23, so below that, scrolling leaves the
        // keyboard open.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            mScrollView?.setOnScrollChangeListener(View.OnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
                if (Math.abs(scrollY - oldScrollY) > 5) {
                    hideIMSoftKeyboard()
                }
            })
        }
    }

    fun hideIMSoftKeyboard() {
        // Exceptions are swallowed, and nothing happens when no view has focus.
        try {
            val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            if (imm.isActive) {
                currentFocus?.let {
                    imm.hideSoftInputFromWindow(it.windowToken, 0)
                }
            }
        } catch (e: Exception) {
        }

    }


    /**
     * An inner class so it can update the activity's counter and editor directly.
     */
    inner class WordsNumberCount : TextWatcher {
        private var temp: CharSequence? = null
        private var selectionStart: Int = 0
        private var selectionEnd: Int = 0
        private val WORDS_MAX = 200

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            // Keeps the latest text for the length check in afterTextChanged.
            temp = s
        }

        override fun afterTextChanged(s: Editable) {
            // An empty editor shows a grey "0"; otherwise the counter uses the primary colour and
            // the editor length.
            if (s.length == 0) {
                wordsNumber?.setTextColor(Color.parseColor("#bbbbbb"))
                wordsNumber?.text = "" + s.length
            } else {
                wordsNumber?.setTextColor(getResources().getColor(com.dortefen.hrg.interfacelayer.R.color.jobb_primary_color))
                wordsNumber?.text = editView?.text?.length.toString() + ""
            }

            // Truncate to the word limit and warn the user
            val len = temp!!.length
            // Pasting up to 230 characters resets the text to the first 200. That re-runs the
            // watcher with length 200, which does not pass this check, so it does not loop.
            if (len > WORDS_MAX) {
                editView?.let {
                    it.setText(temp.toString().substring(0, WORDS_MAX))
                }
                editView?.setSelection(WORDS_MAX)
                ZPToast.showToast("最多输入200字")
            }
        }

    }


    companion object {
        const val IS_ADD = "is_add"
        /**
         * A single lazily created page object, shared by every instance, that gives the trace page
         * name.
         */
        val tracePage: ITracePage by lazy {
            object : ITracePage {
                override fun getTracePageName(): String {
                    return "CustomGreetActivity"
                }
            }
        }

        /**
         * Lets Java callers invoke it as a static method on the class.
         */
        @JvmStatic
        fun startCustomGreetPage(context: Context, isAdd: Boolean) {
            val intent = Intent(context, CustomGreetActivity::class.java).apply {
                putExtra(IS_ADD, isAdd)
            }
            context.startActivity(intent)
        }

    }
}
