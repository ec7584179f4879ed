/*
 * Recolours the text of an EditText in place with ForegroundColorSpan. highlightText colours each
 * occurrence of the given substrings, and applyFullColor colours the whole text. Both record the
 * selection, strip every existing ForegroundColorSpan, add the new spans and then restore the
 * recorded selection. Any exception is only logged.
 */
package com.dortefen.client.module.number.common.utils

import android.annotation.SuppressLint
import android.text.Editable
import android.text.Selection
import android.text.Spannable
import android.text.style.ForegroundColorSpan
import android.view.inputmethod.BaseInputConnection
import android.widget.EditText

import androidx.core.content.ContextCompat

import com.dortefen.hrg.utils.log.Logger

/**
 * 文本分段变色工具类
 */
object TextHighlightUtils {

    /**
     * 对 EditText 中的文本进行分段变色
     * @param editText 目标输入框
     * @param highlightSegments 需要变色的文本段列表
     * @param highlightColor 变色颜色
     */
    @SuppressLint("UseKtx")
    fun highlightText(
        editText: EditText,
        highlightSegments: List<String>?,
        highlightColor: Int = ContextCompat.getColor(editText.context, android.R.color.holo_red_dark)
    ) {
        try {
            val spannable = editText.editableText ?: return
            val text = spannable.toString()
            val textLength = spannable.length
            val selectionStart = Selection.getSelectionStart(spannable)
            val selectionEnd = Selection.getSelectionEnd(spannable)
            val composingStart = BaseInputConnection.getComposingSpanStart(spannable)
            // While an input method is composing, nothing is changed. This check comes after the
            // selection is read but before any span is removed, so earlier colours stay as they
            // are.
            if (composingStart != -1) return
            val existingSpans = spannable.getSpans(0, textLength, ForegroundColorSpan::class.java)
            for (span in existingSpans) {
                spannable.removeSpan(span)
            }
            // A null or empty list only clears the old colours. The selection is then reapplied
            // and the method returns.
            if (highlightSegments.isNullOrEmpty()) {
                if (selectionStart >= 0 && selectionEnd >= 0 &&
                    selectionStart <= spannable.length && selectionEnd <= spannable.length) {
                    Selection.setSelection(spannable, selectionStart, selectionEnd)
                }
                return
            }

            for (segment in highlightSegments) {
                // An empty segment would match at every index without endIndex ever advancing, so
                // the loop would never end.
                if (segment.isEmpty()) continue
                // The search runs on the string copy taken before any span was changed. Spans
                // don't change characters, so these indices stay valid.
                var startIndex = text.indexOf(segment)
                while (startIndex >= 0) {
                    val endIndex = startIndex + segment.length
                    if (startIndex >= 0 && endIndex <= spannable.length) {
                        spannable.setSpan(
                            ForegroundColorSpan(highlightColor),
                            startIndex, endIndex,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }
                    // The next search starts at endIndex, so matches never overlap. In "aaaa", the
                    // segment "aa" colours 0..2 and 2..4, not 1..3.
                    startIndex = text.indexOf(segment, endIndex)
                }
            }
            if (selectionStart >= 0 && selectionEnd >= 0 &&
                selectionStart <= spannable.length && selectionEnd <= spannable.length) {
                Selection.setSelection(spannable, selectionStart, selectionEnd)
            }
        }catch (e : Exception){
            Logger.d("TextHighlightUtils ", e.toString())
        }
    }

    /**
     * 给 EditText 全部文字设置同一种颜色（不按关键词分段）
     */
    @SuppressLint("UseKtx")
    fun applyFullColor(editText: EditText, color: Int) {
        try {
            val spannable = editText.editableText ?: return
            val textLength = spannable.length
            // With empty text the method returns at once, so the old spans stay and no zero-length
            // span is set.
            if (textLength == 0) return
            val selectionStart = Selection.getSelectionStart(spannable)
            val selectionEnd = Selection.getSelectionEnd(spannable)
            val existingSpans = spannable.getSpans(0, textLength, ForegroundColorSpan::class.java)
            for (span in existingSpans) {
                spannable.removeSpan(span)
            }
            // One span covers 0 to textLength. SPAN_EXCLUSIVE_EXCLUSIVE means text typed at either
            // end won't take the colour.
            spannable.setSpan(
                ForegroundColorSpan(color),
                0, textLength,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            if (selectionStart >= 0 && selectionEnd >= 0 &&
                selectionStart <= spannable.length && selectionEnd <= spannable.length) {
                Selection.setSelection(spannable, selectionStart, selectionEnd)
            }
        }catch (e : Exception){
            Logger.d("TextHighlightUtils ", e.toString())
        }
    }
}
