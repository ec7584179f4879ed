/*
 * Compound view that inflates its layout into itself and renders an AI video-interview header from
 * DeliverAiItemVideoInfo. updateUi is the only entry point and first normalizes the avatar URL. A
 * deleted entry then gets a greyed avatar, and its score and duration are hidden. Otherwise the
 * match-score badge and duration are shown when present. The avatar URI is set last in both
 * branches.
 */
package com.dortefen.zpb.resume.deliver.view.adapter.view

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.facebook.drawee.view.SimpleDraweeView
import com.dortefen.hrg.utils.ui.ScreenUtils
import com.dortefen.zpb.resume.R
import com.dortefen.zpb.resume.util.DrawableGetUtil
import com.dortefen.zpb.resume.util.SafeOperateUtil

class DeliverAiItemVideoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val userIcon: SimpleDraweeView
    private val aiVideoDuration: TextView
    private val tvMatchScore: TextView

    private val clMatchScore: ConstraintLayout

    init {
        val view =
            LayoutInflater.from(context)
                .inflate(R.layout.zpb_resume_job_item_resume_ai_video, this)
        userIcon = view.findViewById(R.id.user_icon)
        aiVideoDuration = view.findViewById(R.id.ai_video_duration)
        tvMatchScore = view.findViewById(R.id.tvReportRatio)
        clMatchScore = view.findViewById(R.id.rl_matching_ratio)
    }

    fun updateUi(videoInfo: DeliverAiItemVideoInfo) {
        var headUrl = videoInfo.headImg
        if (!TextUtils.isEmpty(headUrl)) {
            if (!headUrl!!.startsWith("http") && !headUrl.startsWith("https")) {
                headUrl = "https:$headUrl"
            }
        }
        //头像
        if (videoInfo.isDel) {
            // Overlays the avatar with a drawable built from 12dp, transparent, and a grey at #80
            // alpha (about half opacity).
            userIcon.hierarchy.setOverlayImage(
                DrawableGetUtil.getGradientDrawable(
                    ScreenUtils.dp2px(12f).toFloat(),
                    Color.TRANSPARENT,
                    SafeOperateUtil.parseColor("#80ECECEC")
                )
            )
            clMatchScore.visibility = GONE
            aiVideoDuration.visibility = GONE
        } else {
            // Clears any overlay left from an earlier deleted entry when this view is bound again.
            userIcon.hierarchy.setOverlayImage(null)
            //匹配度
            if (videoInfo.matchScore != null && videoInfo.matchScore!! > 0) {
                // Reached only for a positive score: 85 renders as "85%", while null or 0 hides
                // the badge.
                clMatchScore.visibility = VISIBLE
                tvMatchScore.text = "${videoInfo.matchScore}%"
            } else {
                clMatchScore.visibility = GONE
            }
            //视频时长
            aiVideoDuration.visibility = if (TextUtils.isEmpty(videoInfo.videoDuration)) GONE else VISIBLE
            // The text is set even when hidden, so an empty duration clears stale text.
            aiVideoDuration.text = videoInfo.videoDuration
        }

        // Runs for deleted and live entries alike, and a null or empty URL is passed through
        // unchanged.
        userIcon.setImageURI(headUrl)
    }
}
