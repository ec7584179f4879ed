/*
 * Bottom-anchored, full-width dialog that shows a title and up to two images from a
 * ZpbReplyQueryBean, plus a description view with a gradient background that closes the dialog.
 * onCreate sets the layout and window first. initView then looks up the views and paints their
 * backgrounds before initData fills them, so the view fields are assigned before any data is
 * bound. Showing the dialog and clicking the description each send a trace event, with this dialog
 * as the trace page.
 */
package com.dortefen.zpb.imchatquick.dialog.replyreward

import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import com.dortefen.api.zp.trace.ITracePage
import com.dortefen.api.zp.trace.ZpTrace
import com.dortefen.hrg.utils.StringUtils
import com.dortefen.zpb.imchatquick.R
import com.dortefen.zpb.imchatquick.utils.DrawableGetUtil
import com.dortefen.zpb.imchatquick.utils.SafeOperateUtil
import com.dortefen.zpb.imchatquick.utils.ScreenUtils
import com.dortefen.hrg.dialogctr.utils.ShowUtil
import com.dortefen.zpb.imchatquick.utils.extension.setTextEmptyGone
import com.dortefen.zpb.resume.common.view.widgets.JobDraweeView
import com.dortefen.zpb.resume.common.view.dialog.BaseDialog

class ZpbReplyQueryDialog(
    val fragmentActivity: FragmentActivity,
    val info: ZpbReplyQueryBean
) : BaseDialog(fragmentActivity, R.style.zpb_quick_job_dialog_common), ITracePage {
    private var rootView: ConstraintLayout? = null
    private var tvTitle: TextView? = null
    private var sdImage0: JobDraweeView? = null
    private var sdImage1: JobDraweeView? = null
    private var tvDesc: TextView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.zpb_quick_reply_query_dialog)
        // The window sits at the bottom with zero offsets and stretches to the screen width. The
        // edited attributes are assigned back so the window picks up the changes.
        window?.run {
            setGravity(Gravity.BOTTOM)
            val lp = attributes
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT
            lp.x = 0
            lp.y = 0
            attributes = lp
        }
        initView()
        initData()
    }

    private fun initView() {
        rootView = findViewById(R.id.cl_reply_tip_layout)
        rootView?.background = DrawableGetUtil.getGradientDrawable(
            GradientDrawable.Orientation.TOP_BOTTOM,
            DrawableGetUtil.getCornersByType(9, ScreenUtils.dp2px(16f)),
            intArrayOf(SafeOperateUtil.parseColor("#FFFFFF"), SafeOperateUtil.parseColor("#FFFFFF"))
        )
        tvTitle = findViewById(R.id.tv_reply_tip_title)
        sdImage0 = findViewById(R.id.sd_reply_tip_image_0)
        sdImage1 = findViewById(R.id.sd_reply_tip_image_1)
        tvDesc = findViewById(R.id.tv_reply_tip_desc)
        // The description background runs left to right, from the secondary theme color to the
        // primary theme color.
        tvDesc?.background = DrawableGetUtil.getGradientDrawable(
            GradientDrawable.Orientation.LEFT_RIGHT,
            DrawableGetUtil.getCornersByType(0, ScreenUtils.dp2px(12f)),
            intArrayOf(
                context.resources.getColor(com.dortefen.hrg.interfacelayer.R.color.jobb_secondory_2_color),
                context.resources.getColor(com.dortefen.hrg.interfacelayer.R.color.jobb_primary_color)
            )
        )
        // Dismissal goes through ShowUtil with the host activity rather than a direct dismiss(),
        // and the click trace is sent after that call.
        tvDesc?.setOnClickListener {
            ShowUtil.dismissDialog(this, fragmentActivity)
            ZpTrace.build(this, "zp_b_gzt_chat_tagquery_click", "zp_b_chat_list").trace()
        }
    }

    private fun initData() {
        tvTitle.setTextEmptyGone(info.title)
        // Each image loads only when its URL is not trim-empty; otherwise that image view is left
        // as the layout defines it, not cleared.
        if (!StringUtils.isTrimEmpty(info.imgUrl1)) {
            sdImage0?.setupViewAutoScale(info.imgUrl1!!)
        }
        if (!StringUtils.isTrimEmpty(info.imgUrl2)) {
            sdImage1?.setupViewAutoScale(info.imgUrl2!!)
        }
    }

    /**
     * The exposure trace is sent after super.show(), once for every call to show().
     */
    override fun show() {
        super.show()
        ZpTrace.build(this, "zp_b_gzt_chat_tagquery_expo", "zp_b_chat_list").trace()
    }
}
