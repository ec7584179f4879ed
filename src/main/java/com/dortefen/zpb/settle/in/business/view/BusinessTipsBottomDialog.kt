/*
 * Shows a fixed tips dialog that BusinessRenewalDialog opens when its countdown ends. onCreate
 * binds the views, then wires clicks and sets the title's text scale. The close icon, the OK
 * button and the root all just dismiss it.
 */
package com.dortefen.zpb.settle.`in`.business.view

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.dortefen.hrg.zpwidgets.ShapeTextView
import com.dortefen.wmda.autobury.WmdaAgent
import com.dortefen.zpb.settle.`in`.R
import com.dortefen.zpb.settle.`in`.common.view.dialog.BaseDialog
import com.dortefen.zpb.settle.`in`.util.ZpbSettleTvBoldUtils

/**
 * 续费倒计时结束后的提示弹窗
 */
class BusinessTipsBottomDialog(private val mContext: Context) : BaseDialog(mContext, R.style.zpb_settle_in_dialog_goku), View.OnClickListener {
    private var replyRootContainer: RelativeLayout? = null
    private var tvMainTitle: TextView? = null
    private var ivClose: ImageView? = null
    private var tvSubTitle: TextView? = null
    private var btnOk: ShapeTextView? = null

    /**
     * Views are bound before initData wires their listeners.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        initData()
    }

    /**
     * Each id must exist in the layout with the cast type, or the cast throws.
     */
    private fun initView() {
        setContentView(R.layout.zpb_settle_in_common_bottom_dialog)

        replyRootContainer = findViewById<View>(R.id.reply_root_container) as RelativeLayout
        tvMainTitle = findViewById<View>(R.id.tv_main_title) as TextView
        ivClose = findViewById<View>(R.id.iv_close) as ImageView
        tvSubTitle = findViewById<View>(R.id.tv_sub_title) as TextView
        btnOk = findViewById<View>(R.id.btn_ok) as ShapeTextView
    }

    private fun initData() {
        ivClose?.setOnClickListener(this)
        btnOk?.setOnClickListener(this)
        replyRootContainer?.setOnClickListener(this)

        ZpbSettleTvBoldUtils.setTextScaleX(tvMainTitle)
    }

    /**
     * After the WmdaAgent report, any of the three wired views closes the dialog; other ids are
     * ignored.
     */
    override fun onClick(v: View) {
        WmdaAgent.onViewClick(v)
        when (v.id) {
            R.id.iv_close, R.id.btn_ok, R.id.reply_root_container -> {
                dismiss()
            }
        }
    }

    companion object {
        fun newDialog(context: Context): BusinessTipsBottomDialog {
            return BusinessTipsBottomDialog(context)
        }
    }
}
