/*
 * Maps resume mark status codes to tag colors, drawables and labels, and derives the tinted chat
 * background color.
 */
package com.dortefen.zpb.resume.deliver.view.adapter

import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import com.dortefen.zpb.resume.R
import com.dortefen.zpb.resume.helper.MarkTip
import com.dortefen.zpb.resume.support.ResumeApiFactory

fun getResumeMarkTagRes(markTip: Int): Pair<Int, Int> {
    // Undecided, Unfit and NotConnected share the unmatched color and drawable, and Interview gets
    // the matched pair. Any other code falls back to the primary color with the plain tag
    // drawable. The map is rebuilt on every call.
    return mapOf(
        MarkTip.Undecided.code to (R.color.zpb_resume_mark_tag_arrow_un_match to R.drawable.zpb_resume_mark_tag_un_match),
        MarkTip.Unfit.code to (R.color.zpb_resume_mark_tag_arrow_un_match to R.drawable.zpb_resume_mark_tag_un_match),
        MarkTip.NotConnected.code to (R.color.zpb_resume_mark_tag_arrow_un_match to R.drawable.zpb_resume_mark_tag_un_match),
        MarkTip.Interview.code to (R.color.zpb_resume_mark_tag_arrow_match to R.drawable.zpb_resume_mark_tag_match)
    )[markTip] ?: (com.dortefen.hrg.interfacelayer.R.color.jobb_primary_color to R.drawable.zpb_resume_mark_tag)
}

fun getResumeChatBgColor() : Int {
    // (255 * 0.1f).toInt() truncates 25.5 to alpha 25, about 10% opacity over the primary color.
    return ColorUtils.setAlphaComponent(
        ContextCompat.getColor(ResumeApiFactory.getResumeApi().getAppContext(), com.dortefen.hrg.interfacelayer.R.color.jobb_primary_color),
        (255 * 0.1f).toInt()
    )
}

fun getChatMarkStatusText(chatMarkStatus: Int):String {
    with(MarkTip.formCode(chatMarkStatus)) {
        // Code 0 shows the generic "标记" label instead of the status description.
        return if(this.code == 0) "标记" else this.desc
    }
}
