/*
 * Shows a one-time guide dialog for the phone order list that cannot be canceled by back press or
 * an outside tap. checkShow reads a stored boolean and constructs the dialog only when that
 * boolean is unset. Because the constructor writes the boolean, later checks return early even if
 * the dialog is never dismissed. After layout, the guide image is resized to a fixed aspect ratio,
 * and both the show and the OK click are traced.
 */
package com.dortefen.zpb.resume.common.view.dialog

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import com.dortefen.api.zp.trace.ZpTrace
import com.dortefen.zpb.platform.api.storage.ZPStorager
import com.dortefen.zpb.resume.R

class CallPhoneListGuideDialog private constructor(context: Context) : BaseDialog(context) {

    init {
        // 标记引导已展示
        setCanceledOnTouchOutside(false)
        setCancelable(false)
        ZPStorager.getStorage().setBoolean(KEY_CALL_PHONE_LIST_GUIDE_SHOW, true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.zpb_resume_call_phone_list_guide_dialog)
        findViewById<View>(R.id.guide_ok_btn)?.setOnClickListener {
            ZpTrace.build(this, "b_applicantlist_lead_click", "zp_b_applicantlist").trace()
            dismiss()
        }
        findViewById<View>(R.id.guide_img)?.run {
            // post defers the resize until after layout, when width holds the measured value
            // instead of 0.
            post {
                val imageWidth = width
                // Height keeps a 279:375 ratio to width. For example, a width of 750 px gives 750
                // * 279 / 375 = 558 px, and integer division truncates any remainder.
                val imageHeight = imageWidth * 279 / 375
                var layoutParams = layoutParams
                if (layoutParams == null) {
                    layoutParams = ViewGroup.LayoutParams(imageWidth, imageHeight)
                } else {
                    layoutParams.width = imageWidth
                    layoutParams.height = imageHeight
                }
                setLayoutParams(layoutParams)
                invalidate()
            }
        }

        ZpTrace.build(this, "b_applicantlist_lead_show", "zp_b_applicantlist").trace()
    }

    companion object {

        private const val KEY_CALL_PHONE_LIST_GUIDE_SHOW = "key_call_phone_list_guide_show"

        @JvmStatic
        fun checkShow(context: Context?) {
            if (context == null) {
                return
            }
            val showTime = ZPStorager.getStorage().getBoolean(KEY_CALL_PHONE_LIST_GUIDE_SHOW, false)
            if (showTime) {
                return
            }

            CallPhoneListGuideDialog(context).show()
        }
    }
}
