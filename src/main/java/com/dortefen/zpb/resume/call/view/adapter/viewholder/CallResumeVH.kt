/*
 * Binds one CallResumeItem into a list row that shows the name, a brief line, the target line, tag
 * chips, a photo or video cover, a call button and an optional countdown. Clicks on the row, the
 * pictures and the button are forwarded to the CallResumeListListener along with the item and the
 * position captured at bind time. The one piece of state kept across binds is countDownTimer. It
 * is cancelled at the start of every countdown bind and in onViewRecycled, so a reused row never
 * keeps ticking for an earlier item. Every view whose look depends on the item is reset on each
 * bind, because holders are reused.
 */
package com.dortefen.zpb.resume.call.view.adapter.viewholder

import android.os.CountDownTimer
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.dortefen.hrg.utils.StringUtils
import com.dortefen.hrg.utils.log.Logger
import com.dortefen.hrg.utils.ui.ScreenUtils
import com.dortefen.zpb.resume.R
import com.dortefen.zpb.resume.call.bean.CallResumeItem
import com.dortefen.zpb.resume.call.view.CallCountDownTime
import com.dortefen.zpb.resume.call.view.adapter.interfaces.CallResumeListListener
import com.dortefen.zpb.resume.common.listener.NoDoubleClickListener
import com.dortefen.zpb.resume.common.view.widgets.JobDraweeView
import com.dortefen.zpb.resume.search.adapter.ZpbInfoViewHolder
import com.dortefen.zpb.resume.support.ResumeApiFactory
import com.dortefen.zpb.resume.util.ArrayUtils
import com.dortefen.zpb.resume.util.DrawableGetUtil
import com.dortefen.zpb.resume.widget.ResumeTagTextView

/**
 * mItemClickListener may be null, and in that case every click is ignored.
 */
class CallResumeVH(itemView: View, private val mItemClickListener: CallResumeListListener?) : ZpbInfoViewHolder(itemView) {
    private val tvTargetInfo: TextView = itemView.findViewById(R.id.tv_target_info)
    private val simHeart: JobDraweeView = itemView.findViewById(R.id.sim_heart)
    private val videoCover: JobDraweeView = itemView.findViewById(R.id.call_video_cover)
    private val videoCoverPlay: View = itemView.findViewById(R.id.call_video_cover_play)
    private val ivGender: ImageView = itemView.findViewById(R.id.iv_gender)
    private val tvName: TextView = itemView.findViewById(R.id.tv_name)
    private val wbtCall: TextView = itemView.findViewById(R.id.wb_btn_call)
    private val tvPersonalBrief: TextView = itemView.findViewById(R.id.tv_personal_brief)
    private val tvCountdown: CallCountDownTime = itemView.findViewById(R.id.tv_countdown)
    private val jobFlowContent: LinearLayout = itemView.findViewById(R.id.job_flow_content) // tags

    /**
     * Holds the timer for the currently bound item only, and is null after recycling.
     */
    private var countDownTimer: CountDownTimer? = null

    init {
        // Applies the enabled button style by default until onBindViewHolder chooses a style from
        // the item.
        canCallStyle()
    }

    fun onBindViewHolder(item: CallResumeItem?, position: Int) {
        if (item == null) return
        ResumeApiFactory.getResumeApi().setCustomFontText(item.fontKey, tvName, item.resumeName)
        // 是否可以拨打用于设置按钮样式
        if (item.canCall()) {
            canCallStyle()
        }else{
            cannotCallStyle()
        }
        // 点击item
        itemView.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View) {
                mItemClickListener?.onItemClick(item, position)
            }
        })

        // tags
        jobFlowContent.removeAllViews()
        if (ArrayUtils.isEmpty(item.tags)) {
            jobFlowContent.setVisibility(View.GONE)
        } else {
            jobFlowContent.setVisibility(View.VISIBLE)
            val itemMargin: Int = ScreenUtils.dp2px(6f)
            for (tag in item.tags!!) {
                // Blank tags are skipped, but the container stays visible even if every tag was
                // blank.
                if (StringUtils.isTrimEmpty(tag)) continue
                // Each chip is single-line with ellipsis, 14sp text, a background with 4dp
                // corners, 4dp by 2dp padding and a 6dp right margin.
                val tagTextView: ResumeTagTextView = ResumeTagTextView(itemView.context)
                tagTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
                tagTextView.setText(tag)
                tagTextView.setLines(1)
                tagTextView.setEllipsize(TextUtils.TruncateAt.END)
                tagTextView.setTextColor(ContextCompat.getColor(
                    itemView.getContext(), com.dortefen.hrg.interfacelayer.R.color.jobb_font_d1_color))
                tagTextView.setBackground(DrawableGetUtil.getGradientDrawable(
                    ScreenUtils.dp2px(4f).toFloat(), 0, ContextCompat.getColor(
                        ResumeApiFactory.getResumeApi().getAppContext(), com.dortefen.hrg.interfacelayer.R.color.jobb_bg_color)))
                tagTextView.setPadding(ScreenUtils.dp2px(4f), ScreenUtils.dp2px(2f), ScreenUtils.dp2px(4f),
                    ScreenUtils.dp2px(2f))
                val layoutParams: LinearLayout.LayoutParams = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                layoutParams.rightMargin = itemMargin
                jobFlowContent.addView(tagTextView, layoutParams)
            }
        }
        // Null fields become empty strings so that the filter below drops them together with blank
        // values.
        val temp:MutableList<String> = mutableListOf()
        temp.add(item.age?:"")
        temp.add(item.workYear?:"")
        temp.add(item.edu?:"")
        temp.add(item.salary?:"")
        // 年龄 | 工作年限 | 学历 | 期望薪资, 如果未设置全部隐藏
        val personalBrief= temp.filter { !StringUtils.isTrimEmpty(it) }.joinToString(" | ")
        if (TextUtils.isEmpty(personalBrief)) {
            tvPersonalBrief.setVisibility(View.GONE)
        } else {
            tvPersonalBrief.setVisibility(View.VISIBLE)
            ResumeApiFactory.getResumeApi().setCustomFontText(item.fontKey, tvPersonalBrief, personalBrief)
        }
        // The same list is reused for the target line, so it must be cleared first.
        temp.clear()
        temp.add(item.targetAreaName?:"")
        temp.add(item.targetCateName?:"")
        val targetInfo= temp.filter { !StringUtils.isTrimEmpty(it) }.joinToString(" | ")
        if (TextUtils.isEmpty(targetInfo)) {
            tvTargetInfo.setVisibility(View.GONE)
        } else {
            tvTargetInfo.setVisibility(View.VISIBLE)
            tvTargetInfo.setText(targetInfo)
        }
        // resumePic
        bindResumePic(item)
        // listener
        videoCover.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View) {
                mItemClickListener?.onItemAvatarClick(item, position)
            }
        })
        simHeart.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View) {
                mItemClickListener?.onItemAvatarClick(item, position)
            }
        })
        wbtCall.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View) {
                mItemClickListener?.onItemCall(item, position)
            }
        })

        // countdown
        countDownTimer?.cancel()
        // Only callable items with an expiration point above 1000 get a countdown, and every other
        // item hides it.
        if (item.canCall() && item.expirationTimePoint != null && item.expirationTimePoint!! > 1000){

            tvCountdown.setVisibility(View.VISIBLE)
            // The expiration point is treated as an instant on the SystemClock.elapsedRealtime
            // clock. The timer length is its distance from now, which is zero or negative if that
            // instant has already passed.
            val countdowntimer=item.expirationTimePoint!! - SystemClock.elapsedRealtime()
            // 创建倒计时
            countDownTimer = object : CountDownTimer(countdowntimer, 1000) {
                override fun onTick(millisUntilFinished: Long) {
                    // Each tick recomputes the remaining time from the clock instead of trusting
                    // millisUntilFinished, so the displayed value stays tied to the expiration
                    // point.
                    val current = item.expirationTimePoint?.minus(SystemClock.elapsedRealtime()) ?: 0L
                    // 如果小于0，隐藏控件
                    if (current>0){
                        // 显示并更新UI
                        tvCountdown.setVisibility(View.VISIBLE)
                        tvCountdown.updateCountdown(current)
                    }else{
                        tvCountdown.setVisibility(View.GONE)
                    }
                }

                override fun onFinish() {
                    tvCountdown.setVisibility(View.GONE)
                }
            }
            // A CountDownTimer whose length is not positive calls onFinish right away on start,
            // which hides the countdown view shown above.
            countDownTimer?.start()
        }else{
            tvCountdown.setVisibility(View.GONE)
        }
    }

    /**
     * ViewHolder 回收
     */
    fun onViewRecycled() {
        Logger.d("CallResumeVH","onViewRecycled")
        // 取消旧的倒计时
        countDownTimer?.cancel()
        // Nulling the field makes the next bind's cancel a no-op instead of cancelling an old
        // timer again.
        countDownTimer = null
    }

    // 禁用样式
    fun cannotCallStyle(){
        // The disabled style uses a background with 8dp corners in the plain background color and
        // the d4 font color for the text.
        wbtCall.setBackground(
            DrawableGetUtil.getGradientDrawable(
                ScreenUtils.dp2px(8f).toFloat(), 0,
                ContextCompat.getColor(
                    ResumeApiFactory.getResumeApi().getAppContext(),
                    com.dortefen.hrg.interfacelayer.R.color.jobb_bg_color
                )
            )
        )
        wbtCall.setTextColor(ContextCompat.getColor(
                ResumeApiFactory.getResumeApi().getAppContext(),
                com.dortefen.hrg.interfacelayer.R.color.jobb_font_d4_color
            )
        )
    }
    // 启用  primary_color
    fun canCallStyle(){
        // The enabled style uses the same 8dp shape filled with getCallBgColor and the primary
        // color for the text.
        wbtCall.setBackground(
            DrawableGetUtil.getGradientDrawable(
                ScreenUtils.dp2px(8f).toFloat(),
                0,
                getCallBgColor()
            )
        )
        wbtCall.setTextColor(
            ContextCompat.getColor(
                ResumeApiFactory.getResumeApi().getAppContext(),
                com.dortefen.hrg.interfacelayer.R.color.jobb_primary_color
            )
        )
    }
    // 拨打按钮背景色
    fun getCallBgColor():Int{
        return ContextCompat.getColor(ResumeApiFactory.getResumeApi().getAppContext(),
        R.color.jobb_secondory_3_color)
    }

    /**
     * 格式化时间戳成 "天:时:分:秒" 字符串
     *
     * @param millisSeconds 毫秒时间戳
     * @return 格式化后的时间字符串
     */
    fun formatTimestamp(millisSeconds: Long): String {
        // 边界处理：不足一秒或负数
        if (millisSeconds < 1000) {
            return "00:00:00"
        }

        // 1. 计算总秒数（向下取整）
        val totalSeconds = millisSeconds/ 1000

        // 2. 提取各时间单位
        val days = totalSeconds / (24 * 3600)                // 天数（整）
        val secondsAfterDays = totalSeconds % (24 * 3600)    // 除去天数后剩余秒数
        val hours = secondsAfterDays / 3600                  // 小时数（0-23）
        val secondsAfterHours = secondsAfterDays % 3600      // 除去小时后剩余秒数
        val minutes = secondsAfterHours / 60                 // 分钟数（0-59）
        val seconds = secondsAfterHours % 60                 // 秒数（0-59）

        val format = "%02d:%02d:%02d"

        // 3. 格式化输出
        return if (days > 0) {
            // The day count is not zero-padded, while hours, minutes and seconds are always two
            // digits.
            String.format("%d天 $format", days, hours, minutes, seconds)
        } else {
            String.format(format, hours, minutes, seconds)
        }
    }

    private fun bindResumePic(item: CallResumeItem) {
        // All four picture views are hidden first, so nothing from a previous item remains; if
        // resumePic is null or empty, they stay hidden.
        simHeart.setVisibility(View.GONE)
        ivGender.setVisibility(View.GONE)
        videoCover.setVisibility(View.GONE)
        videoCoverPlay.setVisibility(View.GONE)
        if (!item.resumePic.isNullOrEmpty()) {
            // Video resumes show the cover with a play overlay, and other resumes show the photo
            // with a gender icon chosen by isMale.
            if (item.isVideoResume()) {
                videoCover.setVisibility(View.VISIBLE)
                videoCover.setupViewAutoScale(item.resumePic)
                videoCoverPlay.setVisibility(View.VISIBLE)
            }else{
                simHeart.setVisibility(View.VISIBLE)
                simHeart.setupViewAutoScale(item.resumePic)
                ivGender.setVisibility(View.VISIBLE)
                ivGender.setBackground(ContextCompat.getDrawable(
                    itemView.getContext(),
                    if (item.isMale()) R.drawable.zpb_resume_sex_male else R.drawable.zpb_resume_sex_female
                ))
            }
        }
    }
}
