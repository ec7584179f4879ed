/*
 * Full-screen dialog with a transparent background that shows the reward image taken from a
 * ZpbReplyRewardBean. The no-title feature is requested in init, before onCreate sets the content,
 * because Android requires window features to be requested before content is added. Tapping either
 * the root layout or the image dismisses the dialog through ShowUtil. The image tap also records a
 * click trace, and show() records an exposure trace.
 */
package com.dortefen.zpb.imchatquick.dialog.replyreward

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import com.dortefen.api.zp.trace.ITracePage
import com.dortefen.api.zp.trace.ZpTrace
import com.dortefen.zpb.imchatquick.R
import com.dortefen.zpb.imchatquick.utils.NoDoubleClickListener
import com.dortefen.hrg.dialogctr.utils.ShowUtil
import com.dortefen.zpb.resume.common.view.widgets.JobDraweeView
import com.dortefen.zpb.resume.common.view.dialog.BaseDialog

class ZpbReplyRewardDialog(
    val fragmentActivity: FragmentActivity,
    val mBean: ZpbReplyRewardBean
) : BaseDialog(fragmentActivity, R.style.zpb_quick_job_dialog_common), ITracePage {
    private var rootView: ConstraintLayout? = null
    private var bgView: JobDraweeView? = null

    init {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.zpb_quick_reply_reward_dialog)
        initWindows()
        initView()
    }

    private fun initWindows() {
        window?.run {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // FLAG_NOT_TOUCH_MODAL lets touches outside this window's bounds reach the windows
            // behind it.
            setFlags(
                WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL,
                WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
            )
            addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            val params = attributes
            params.width = WindowManager.LayoutParams.MATCH_PARENT
            params.height = WindowManager.LayoutParams.MATCH_PARENT
        }
    }

    private fun initView() {
        rootView = findViewById(R.id.cl_quick_reply_reward)
        rootView?.setOnClickListener {
            ShowUtil.dismissDialog(this, fragmentActivity)
        }
        bgView = findViewById(R.id.sd_quick_reply_reward)
        bgView?.setupViewAutoScale(mBean.bgImgUrl)
        // The image tap sends its click trace before dismissing, whereas a tap on the root layout
        // only dismisses.
        bgView?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View) {
                ZpTrace.build(this@ZpbReplyRewardDialog, "zp_b_gzt_chat_jianglitanchuang_click", "zp_b_chat_list").trace()
                ShowUtil.dismissDialog(this@ZpbReplyRewardDialog, fragmentActivity)
            }
        })
    }

    override fun show() {
        super.show()
        ZpTrace.build(this, "zp_b_gzt_chat_jianglitanchuang_expo", "zp_b_chat_list").trace()
    }

    /**
     * Implemented by callers of showReplyRewardDialog, which invokes it for any non-null reward
     * result.
     */
    interface CallBack {
        fun refreshWorkbench()
    }
}
