/*
 * Shows a first-time guide: an intro panel, then up to five full-screen pages stepped through by
 * tapping the image. pageIndex tracks the current page, and getImgResId maps 1..5 to a drawable.
 * Tapping past the last page, or pressing the skip button, closes the dialog and stores true under
 * "new_user_guide_dialog_show" in the user key-value store. Each view traces its position as
 * pageIndex + 1, so the intro reports 1 and page n reports n + 1.
 */
package com.dortefen.bangjob.job.dialog

import android.content.Context
import android.view.View

import com.dortefen.bangjob.R
import com.dortefen.client.framework.component.trace.ZCMTrace
import com.dortefen.client.framework.roll.RollRxDialog
import com.dortefen.client.framework.utils.MMKVHelper
import com.dortefen.client.framework.zlog.page.PageInfo

class NewUserGuideDialog(context: Context) : RollRxDialog(context, R.style.dialog_goku) {

    private val mDialog: View
    private var mBtnJump: View? = null
    private var mImg: View? = null

    /**
     * 0 while the intro panel shows, then 1..5 for the guide pages.
     */
    private var pageIndex = 0

    init {
        priority = 1
        setCancelable(false)
        setContentView(R.layout.dialog_new_user_guide)
        mDialog = findViewById(R.id.guide_dialog)
        mBtnJump = findViewById<View>(R.id.guide_btn_jump)?.apply {
            setOnClickListener {
                this.visibility = View.GONE
                closePage(true)
            }
        }
        // The intro button hides the intro and turns the background image into the tap target that
        // advances pages.
        findViewById<View>(R.id.guide_dialog_btn).setOnClickListener { toShowGuideUI() }
        ZCMTrace.trace(PageInfo.get(context), "zp_b_job_list_newguidance_view", "${pageIndex + 1}")
    }

    private fun toShowGuideUI() {
        mDialog.visibility = View.GONE
        mImg = findViewById<View>(R.id.guide_bg_img)?.apply {
            visibility = View.VISIBLE
            setOnClickListener { nextPage() }
        }
        nextPage()
    }

    private fun getImgResId(index: Int): Int? = when (index) {
        1 -> R.drawable.bg_new_user_guide_1
        2 -> R.drawable.bg_new_user_guide_2
        3 -> R.drawable.bg_new_user_guide_3
        4 -> R.drawable.bg_new_user_guide_4
        5 -> R.drawable.bg_new_user_guide_5
        else -> null
    }

    private fun nextPage() {
        // On a tap past page 5, pageIndex reaches 6, getImgResId returns null, the index is set
        // back to 5 and the guide closes without a skip trace.
        pageIndex += 1
        val resId = getImgResId(pageIndex) ?: run {
            pageIndex -= 1
            closePage(false)
            return
        }
        mImg?.setBackgroundResource(resId)
        // The last page hides the skip button, so a tap on the image is then the only way to
        // close.
        if (pageIndex >= 5) {
            mBtnJump?.visibility = View.GONE
        }
        ZCMTrace.trace(PageInfo.get(context), "zp_b_job_list_newguidance_view", "${pageIndex + 1}")
    }

    /**
     * The skip click is traced only when isJump is true; either way the dialog closes and the
     * shown flag is set to true.
     */
    private fun closePage(isJump: Boolean) {
        if (isJump) {
            ZCMTrace.trace(PageInfo.get(context), "zp_b_job_list_newguidance_jump_click", "${pageIndex + 1}")
        }
        dismiss()
        MMKVHelper.getUserKV().encode("new_user_guide_dialog_show", true)
    }
}
