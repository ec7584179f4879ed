package com.dortefen.zpb.imchatquick.resprate

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.dortefen.zpb.imchatquick.ChatQuickHandlerActivity
import com.dortefen.zpb.imchatquick.R
import com.dortefen.zpb.imchatquick.dialog.ChatQuickDialogHelper
import com.dortefen.zpb.imchatquick.dialog.replytips.ZpbReplyRateQueryBean
import com.google.gson.Gson
import io.reactivex.Observable

/**
 * 会话列表顶部的回复率条：回复率进度、文案和待回复人数；点待回复进入快捷处理，点问号看回复率说明
 */
class RespRateWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val processTv: TextView?
    private val processBar: ColorAwareProgressBar?
    private val countTv: TextView?
    private val helpBtn: View?
    private var popup: String? = null
    private var enterCheckAction: (() -> Observable<Boolean>)? = null

    // RespRateDataSource 只软引用回调，这里持有它
    private val updateCb: (RespRateData) -> Unit = { post { update(it) } }

    init {
        LayoutInflater.from(context).inflate(R.layout.zpb_quick_layout_resp_rate, this, true)
        processTv = findViewById(R.id.resp_rate_process_tv)
        processBar = findViewById(R.id.resp_rate_process_bar)
        countTv = findViewById(R.id.resp_rate_enter_count_tv)
        helpBtn = findViewById(R.id.resp_rate_help_btn)
        findViewById<View>(R.id.resp_rate_enter_layout)?.setOnClickListener { enterQuickHandler() }
        helpBtn?.setOnClickListener { showRateDes() }
        update(RespRateDataSource.getRespRateDate())
    }

    /**
     * 进入快捷处理前的检查（如IM登录），结果为true才进入
     */
    fun setEnterCheckAction(action: (() -> Observable<Boolean>)?) {
        enterCheckAction = action
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        RespRateDataSource.registerUpdateCb(updateCb)
        update(RespRateDataSource.getRespRateDate())
    }

    private fun update(data: RespRateData) {
        if (data.isDefault) {
            visibility = View.GONE
            return
        }
        visibility = View.VISIBLE
        processTv?.text = data.replyRateContent ?: ""
        processBar?.progress = data.replyRate ?: 0
        val count = data.needReplyCount ?: 0
        countTv?.text = if (count > 0) "${count}人待回复" else "暂无待回复"
        popup = data.replyRatePopup
        helpBtn?.visibility = if (TextUtils.isEmpty(popup)) View.GONE else View.VISIBLE
    }

    private fun enterQuickHandler() {
        val check = enterCheckAction
        if (check == null) {
            ChatQuickHandlerActivity.start(context, TAG)
            return
        }
        check().subscribe({ ok ->
            if (ok) {
                ChatQuickHandlerActivity.start(context, TAG)
            }
        }, { it.printStackTrace() })
    }

    private fun showRateDes() {
        val activity = context as? FragmentActivity ?: return
        val bean = try {
            Gson().fromJson(popup, ZpbReplyRateQueryBean::class.java)
        } catch (e: Exception) {
            null
        } ?: return
        ChatQuickDialogHelper.showReplyRateQueryDialog(activity, bean)
    }

    companion object {
        const val TAG = "RespRateWidget"
    }
}
