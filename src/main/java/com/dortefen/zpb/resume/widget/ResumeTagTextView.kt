/*
 * A tag text view that hides itself during measuring when it is too narrow to show its text, and
 * shows itself again when new text is set.
 */
package com.dortefen.zpb.resume.widget

import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import com.dortefen.hrg.utils.log.Logger
import com.dortefen.hrg.utils.ui.ScreenUtils

/**
 * 简历标签自适应控件
 * 由于标签宽度有限，当标签字数长时，字符将无法显示，因此需要一个控件控制是否显示标签
 */
class ResumeTagTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : AppCompatTextView(context, attrs, defStyleAttr) {
    val TAG = ResumeTagTextView::class.java.simpleName

    // Set when onMeasure hides this view, so new text can bring it back for measuring.
    private var hiddenByMeasure = false

    /**
     * A GONE view is not measured, so onMeasure cannot bring it back; resetting here lets the next
     * layout pass judge the new text, while GONE set by callers is left alone.
     */
    override fun setText(text: CharSequence?, type: TextView.BufferType?) {
        if (hiddenByMeasure) {
            hiddenByMeasure = false
            visibility = View.VISIBLE
        }
        super.setText(text, type)
    }
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // A fresh Paint with only the text size gives the text width in pixels.
        val paint = Paint()
        paint.textSize = textSize
        val textWidth = paint.measureText(
            text.toString()
        )
        //规则1：控件宽度不足20dp时隐藏
        if(measuredWidth < ScreenUtils.dp2px(20f)){
            Logger.d(TAG, "text:$text,textWidth:$textWidth,measureWidth:$measuredWidth, GONE");
            hiddenByMeasure = true
            visibility = View.GONE
            return;
        }
        //规则2：文字宽于15dp且控件宽度不足33dp时隐藏
        if(textWidth > ScreenUtils.dp2px(15f) && measuredWidth < ScreenUtils.dp2px(33f)){
            Logger.d(TAG, "text:$text,textWidth:$textWidth,measureWidth:$measuredWidth, GONE");
            // E.g. with dp2px(15f)=30 and dp2px(33f)=66, a 50px view hides 40px text but keeps
            // 25px text.
            hiddenByMeasure = true
            visibility = View.GONE
            return;
        }
        Logger.d(TAG, "text:$text,textWidth:$textWidth,measureWidth:$measuredWidth, VISIBLE");
        hiddenByMeasure = false
        // Both rules passed, so the flag is cleared and the view is shown.
        visibility = View.VISIBLE
    }
}
