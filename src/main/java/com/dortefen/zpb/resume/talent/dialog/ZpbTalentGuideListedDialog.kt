/*
 * Shows a dialog filled from a TalentGuideBean, with a title, an action button and a close icon.
 * onCreate sets the layout, then initView, then bindData; that order matters because bindData
 * writes into the view fields that initView looks up. Showing records a trace event. A button
 * click records a second trace, opens the bean's btnRouter and dismisses the dialog. The close
 * icon only dismisses it.
 */
package com.dortefen.zpb.resume.talent.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.dortefen.api.zp.trace.ZpTrace
import com.dortefen.hrg.api.router.ZPRouterProvider
import com.dortefen.hrg.zpwidgets.ShapeTextView
import com.dortefen.zpb.resume.R
import com.dortefen.zpb.resume.common.view.dialog.BaseDialog
import com.dortefen.zpb.resume.talent.bean.TalentGuideBean

import org.json.JSONObject

/**
 * The constructor is private, so instances are made only through create.
 */
class ZpbTalentGuideListedDialog private constructor(
    context: Context,
    private val bean: TalentGuideBean
) : BaseDialog(context) {

    private var ivClose: ImageView? = null
    private var tvTitle: TextView? = null
    private var stvBtn: ShapeTextView? = null


    companion object {
        @JvmStatic
        fun create(context: Context, bean: TalentGuideBean): ZpbTalentGuideListedDialog {
            return ZpbTalentGuideListedDialog(context, bean)
        }
    }

    @SuppressLint("TrackPage_ClickListener")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.zpb_resume_dialog_talent_guide_listed)
        initView()
        bindData()
    }

    private fun initView() {
        ivClose = findViewById<View>(R.id.iv_close) as ImageView
        tvTitle = findViewById<View>(R.id.tv_title) as TextView
        stvBtn = findViewById<View>(R.id.stv_btn) as ShapeTextView

        // putOpt leaves out the key when infoId is null, so the ex1 payload can be an empty JSON
        // object "{}".
        val jsonObject = JSONObject().apply {
            putOpt("infoId", bean.infoId)
        }
        ZpTrace.build(
            this,
            "b_talents_to_search_blocking_dialog_show",
            "zp_b_find_talents"
        ).withEx1(jsonObject.toString()).trace()
    }

    private fun bindData() {
        tvTitle?.text = bean.title
        stvBtn?.text = bean.buttonText
        stvBtn?.setOnClickListener {
            ZpTrace.build(
                this,
                "b_talents_to_search_blocking_dialog_btn_click",
                "zp_b_find_talents"
            ).withEx1(JSONObject().apply {
                putOpt("infoId", bean.infoId)
            }.toString())
                .trace()
            // The jump uses the dialog's context and runs before dismiss, so the route starts
            // while the dialog is still showing.
            ZPRouterProvider.jump(context, bean.btnRouter)
            dismiss()
        }

        ivClose?.setOnClickListener {
            dismiss()
        }
    }
}
