/*
 * Shows a bottom sheet asking the user to confirm swapping a WeChat ID or phone number in chat,
 * filled from an ExchangedBean. Empty text fields are made invisible but keep their space. The tip
 * can route to bean.tipAction, and the right button runs onRightBtnClick before dismissing.
 * Showing the sheet and each click are traced with the exchange type and the source's value.
 */
package com.dortefen.bangjob.common.im.msg.exchangewechat

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.dortefen.bangjob.R
import com.dortefen.client.framework.base.RxBottomSheetDialog
import com.dortefen.client.framework.component.trace.ZCMTrace
import com.dortefen.client.framework.jump.router.core.ZPRouter
import com.dortefen.hrg.utils.json.JsonUtils

class ExchangeApplyDialog(
    context: Context,
    val bean: ExchangedBean,
    val source: ExchangeApplySource,
    val onRightBtnClick: (() -> Unit)? = null
) : RxBottomSheetDialog(context, R.style.BottomSheetDialogStyle) {

    init {
        setContentView(R.layout.dialog_exchange_apply_layout)
        showText(findViewById(R.id.tvTitle), bean.title)
        findViewById<View>(R.id.ivClose)?.setOnClickListener {
            dismiss()
        }
        findViewById<ImageView>(R.id.iv_number_space)?.setImageResource(
            if (bean.isWeChat) R.drawable.ic_exchange_wx_none else R.drawable.ic_call_none
        )
        showText(findViewById(R.id.tv_number), bean.exNumber)
        showText(findViewById(R.id.tvDesc), bean.desc)
        findViewById<TextView?>(R.id.tvTips)?.apply {
            text = bean.tip
            // The tip becomes clickable only when tipAction is non-empty; a click dismisses the
            // sheet, traces, then routes to that action.
            if (!TextUtils.isEmpty(bean.tipAction)) {
                setOnClickListener {
                    dismiss()
                    traceEvent("zp_b_chat_detail_number_manage_click")
                    ZPRouter.navigation(this@ExchangeApplyDialog, bean.tipAction)
                }
            }
        }
        findViewById<TextView?>(R.id.tvLeft)?.apply {
            showText(this, bean.leftBtnText)
            setOnClickListener {
                traceEvent("zp_b_chat_detail_number_swap_cancel_click")
                dismiss()
            }
        }
        findViewById<TextView?>(R.id.tvRight)?.apply {
            showText(this, bean.rightBtnText)
            setOnClickListener {
                traceEvent("zp_b_chat_detail_number_swap_confirm_click")
                // The callback runs before dismiss(), so the sheet is still showing while it
                // executes.
                onRightBtnClick?.invoke()
                dismiss()
            }
        }
    }

    private fun showText(textView: TextView?, content: String?) {
        textView ?: return
        textView.text = content ?: ""
        if (TextUtils.isEmpty(content)) {
            // INVISIBLE rather than GONE keeps the view's space, so the layout does not shift when
            // a field is empty.
            textView.visibility = View.INVISIBLE
        } else {
            textView.visibility = View.VISIBLE
        }
    }

    override fun show() {
        super.show()
        traceEvent("zp_b_chat_detail_number_swap_show")
    }

    private fun traceEvent(s: String) {
        ZCMTrace.trace(
            pageInfo(), s, JsonUtils.toJson(
                mapOf(
                    "type" to if (bean.isWeChat) "wechat" else "phone",
                    "exchangeRole" to source.value
                )
            )
        )
    }

    data class ExchangedBean(
        val isWeChat: Boolean = true,
        val exNumber: String? = null,
        val title: String? = null,
        val desc: String? = null,
        val tip: CharSequence? = null,
        val tipAction: String? = null,
        val leftBtnText: String? = null,
        val rightBtnText: String? = null
    )
}
