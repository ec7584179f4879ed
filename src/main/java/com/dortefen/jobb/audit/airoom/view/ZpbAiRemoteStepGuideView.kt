/*
 * Shows a guide bubble with coloured keywords, a step counter and a progress bar for a flow of
 * steps. updateUi() passes one value object to updateGuide() and setProgress(). The back-step
 * control appears only from step two onward. Callers attach click handlers for the back and
 * example controls through the two setter methods.
 */
package com.dortefen.jobb.audit.airoom.view

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.dortefen.jobb.audit.R

/**
 * AI 审图进度引导视图
 */
class ZpbAiRemoteStepGuideView : ConstraintLayout {

    private val tvGuideBubble: TextView
    private val llBack: View
    private val llExample: View
    private val pbProgress: ProgressBar
    private val tvProgressText: TextView

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(context, attrs, defStyleAttr) {
        LayoutInflater.from(context).inflate(R.layout.zpb_audit_view_ai_remote_step_guide, this, true)

        tvGuideBubble = findViewById(R.id.tv_ai_remote_guide_bubble)
        llBack = findViewById(R.id.ll_ai_remote_guide_back)
        llExample = findViewById(R.id.ll_ai_remote_guide_example)
        pbProgress = findViewById(R.id.pb_ai_remote_guide_progress)
        tvProgressText = findViewById(R.id.tv_ai_remote_guide_progress_text)
        
    }

    fun updateUi(bean: ZpbAiRemoteStepGuideVo) {
        this.updateGuide(bean.fullText, bean.highlightText)
        this.setProgress(bean.current, bean.total)
    }
    
    /**
     * 设置引导文案
     * @param fullText 完整文案
     * @param highlightTexts 需要高亮的关键词列表（如MBA、负责）
     */
    fun updateGuide(fullText: String, highlightTexts: List<String>) {
        // With no keywords the plain string is set and no span object is made.
        if (highlightTexts.isEmpty()) {
            tvGuideBubble.text = fullText
            return
        }

        val spannableString = SpannableString(fullText)
        val primaryColor = ContextCompat.getColor(context, com.dortefen.hrg.interfacelayer.R.color.jobb_primary_color)

        // Every match of each keyword is coloured, and the search resumes at the end of the last
        // match, so overlaps are skipped: "aa" in "aaa" colours only indices 0–2. Empty keywords
        // are skipped because indexOf("", end) returns end and the loop would never finish.
        highlightTexts.forEach { highlight ->
            if (highlight.isNotEmpty()) {
                var index = fullText.indexOf(highlight)
                while (index >= 0) {
                    val endIndex = index + highlight.length
                    spannableString.setSpan(
                        ForegroundColorSpan(primaryColor),
                        index,
                        endIndex,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    index = fullText.indexOf(highlight, endIndex)
                }
            }
        }

        tvGuideBubble.text = spannableString
    }

    /**
     * 设置进度
     * @param curStep 当前进度（1开始）
     * @param total 总进度
     */
    fun setProgress(curStep: Int, total: Int) {
        // 是否显示返回上一步
        llBack.visibility = if (curStep <= 1) View.GONE else View.VISIBLE
        
        tvProgressText.text = "进度: $curStep/$total"
        
        if (total > 0) {
            // 使用浮点数计算百分比，向下取整
            pbProgress.progress = ((curStep.toFloat() / total.toFloat()) * 100).toInt()
        } else {
            pbProgress.progress = 0
        }
    }
    
    fun setOnBackStepClickListener(listener: OnClickListener) {
        llBack.setOnClickListener(listener)
    }
    
    fun setOnExampleClickListener(listener: OnClickListener) {
        llExample.setOnClickListener(listener)
    }
}
