package com.dortefen.bangjob.common.im.helper;

import android.text.TextPaint;
import android.text.style.ForegroundColorSpan;

/**
 * 文字颜色，可选下划线
 */
public class ImForegroundColorSpan extends ForegroundColorSpan {

    private final boolean underline;

    public ImForegroundColorSpan(int color, boolean underline) {
        super(color);
        this.underline = underline;
    }

    @Override
    public void updateDrawState(TextPaint textPaint) {
        super.updateDrawState(textPaint);
        textPaint.setUnderlineText(underline);
    }
}
