/*
 * Shows a modal reply prompt built from a GuideReplyVo, with the user's avatar and name, a title,
 * and confirm and cancel buttons. onCreate binds and styles the views, fills them while calling
 * the listener's onShow, then records a show trace. Each of the two buttons first asks
 * IReplyListener whether it takes over the click. If the listener does not, the button routes to
 * its own action string, dismisses the dialog and sends its own trace event. Tapping outside the
 * card dismisses the dialog silently, while taps on the card are consumed.
 */
package com.dortefen.zpb.settle.`in`.guidereply.view

import android.app.Activity
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.dortefen.api.zp.trace.ZpTrace
import com.dortefen.wmda.autobury.WmdaAgent
import com.dortefen.zpb.settle.`in`.R
import com.dortefen.zpb.settle.`in`.common.view.dialog.BaseDialog
import com.dortefen.zpb.settle.`in`.common.view.widgets.JobDraweeView
import com.dortefen.zpb.settle.`in`.core.SettleInApiFactory
import com.dortefen.zpb.settle.`in`.guidereply.bean.GuideReplyVo
import com.dortefen.zpb.settle.`in`.util.DrawableGetUtil
import com.dortefen.zpb.settle.`in`.util.SafeOperateUtil
import com.dortefen.zpb.settle.`in`.util.ScreenUtils
import com.dortefen.zpb.settle.`in`.util.TextViewUtil

class JobBIMGuideReplyDialog(
    private val activity: Activity,
    private val replyVo: GuideReplyVo,
    private val askListener: IReplyListener?
) : BaseDialog(activity, R.style.zpb_settle_in_dialog_goku), View.OnClickListener {

    private var rootContainer: ViewGroup? = null
    private var bgContainer: ViewGroup? = null
    private var headIcon: JobDraweeView? = null
    private var userNameTv: TextView? = null
    private var contentTv: TextView? = null
    private var cancelTv: TextView? = null
    private var okTv: TextView? = null

    /**
     * initView runs first so the view fields are set before initData fills them. The show trace is
     * sent only after both have run.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        initData()
        ZpTrace.build(this, "notice_pop_im_certification_show", "zp_b_chat_list").trace()
    }

    private fun initView() {
        setContentView(R.layout.zpb_settle_in_guide_reply_dialog)
        rootContainer = findViewById(R.id.reply_root_container)
        rootContainer?.setOnClickListener(this)
        bgContainer = findViewById(R.id.reply_container)
        bgContainer?.setOnClickListener(this)
        // The card background is white with a 16dp corner radius converted to pixels for the
        // screen density.
        bgContainer?.background = DrawableGetUtil.getNeedDrawable(
            DrawableGetUtil.getCornersByType(
                0,
                ScreenUtils.dip2px(context, 16f),
            ),
            context.resources.getColor(R.color.zpb_settle_in_white),
        )
        headIcon = findViewById(R.id.reply_head_icon)
        userNameTv = findViewById(R.id.reply_tv_userName)
        contentTv = findViewById(R.id.reply_tv_content)
        cancelTv = findViewById(R.id.reply_btn_cancel)
        cancelTv?.setOnClickListener(this)
        okTv = findViewById(R.id.reply_btn_ok)
        // The confirm button gets a left-to-right gradient with a 12dp corner radius. The cancel
        // button keeps its layout styling.
        okTv?.background = DrawableGetUtil.getGradientDrawable(
            GradientDrawable.Orientation.LEFT_RIGHT,
            DrawableGetUtil.getCornersByType(
                0,
                ScreenUtils.dip2px(context, 12f),
            ),
            intArrayOf(
                context.resources.getColor(com.dortefen.hrg.interfacelayer.R.color.jobb_gradientbtn_color_start),
                context.resources.getColor(com.dortefen.hrg.interfacelayer.R.color.jobb_gradientbtn_color_end),
            ),
        )
        okTv?.setOnClickListener(this)
    }

    private fun initData() {
        // onShow is called once the views are bound but before any content is set on them.
        askListener?.onShow(replyVo)
        // The avatar URL is parsed through SafeOperateUtil rather than passed directly as a Uri.
        headIcon?.setImageURI(SafeOperateUtil.parseUri(replyVo.userIcon))
        TextViewUtil.setText(userNameTv, replyVo.userName)
        TextViewUtil.setText(contentTv, replyVo.title)
        okTv?.text = replyVo.confirmBtn
        cancelTv?.text = replyVo.cancelBtn
    }

    override fun onClick(v: View?) {
        WmdaAgent.onViewClick(v)
        when (v?.id) {
            R.id.reply_btn_ok -> {
                // A listener returning true handles the click itself
                askListener?.onOKBtnClick(replyVo, this)?.let {
                    if (it) {
                        return
                    }
                }
                // Routing only happens when confirmAction is non-empty, but the dialog is
                // dismissed and the confirm trace is sent in every case.
                replyVo.confirmAction?.let {
                    if (TextUtils.isEmpty(it).not()) {
                        SettleInApiFactory.getSettleInApi().router(activity, it)
                    }
                }
                dismiss()
                ZpTrace.build(this, "notice_pop_im_certification_mainbutton_click", "zp_b_chat_list").trace()
            }
            R.id.reply_btn_cancel -> {
                // The cancel button follows the same claim-first rule through onCancelBtnClick,
                // but with cancelAction and its own reject trace event.
                askListener?.onCancelBtnClick(replyVo, this)?.let {
                    if (it) {
                        return
                    }
                }
                replyVo.cancelAction?.let {
                    if (TextUtils.isEmpty(it).not()) {
                        SettleInApiFactory.getSettleInApi().router(activity, it)
                    }
                }
                dismiss()
                ZpTrace.build(this, "notice_pop_im_certification_rejectbutton_click", "zp_b_chat_list").trace()
            }
            // An outside tap closes the dialog without telling the listener and without sending
            // any trace.
            R.id.reply_root_container -> {
                dismiss()
            }
            // This empty branch consumes taps on the card so they are not handled as outside taps.
            R.id.reply_container -> {}
        }
    }

    /**
     * Callbacks from the dialog to its owner. Each button callback returns true to replace the
     * dialog's default route, dismiss and trace steps.
     */
    interface IReplyListener {
        fun onShow(replyVo: GuideReplyVo)
        fun onOKBtnClick(replyVo: GuideReplyVo, dialog: JobBIMGuideReplyDialog): Boolean
        fun onCancelBtnClick(replyVo: GuideReplyVo, dialog: JobBIMGuideReplyDialog): Boolean
    }

    companion object {
        /**
         * Returns null when the Activity is null, so callers must handle a missing dialog.
         * JvmStatic exposes this as a static method to Java callers.
         */
        @JvmStatic
        fun newDialog(activity: Activity?, replyVo: GuideReplyVo, listener: IReplyListener?): JobBIMGuideReplyDialog? =
            activity?.let { JobBIMGuideReplyDialog(it, replyVo, listener) }
    }
}
