package com.dortefen.bangjob.job.widgets;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * 带样式的标签：文字、文字颜色、背景渐变起止色、描边色；颜色为空或无法解析时不使用该项
 */
public class StyleTipData {
    private static final int DEFAULT_TEXT_COLOR = Color.parseColor("#566373");

    public final String name;
    public final Integer textColor;
    public final Integer bgStartColor;
    public final Integer bgEndColor;
    public final Integer strokeColor;

    public StyleTipData(String name, String textColor, String bgStartColor, String bgEndColor, String strokeColor) {
        this.name = name;
        this.textColor = parse(textColor);
        this.bgStartColor = parse(bgStartColor);
        this.bgEndColor = parse(bgEndColor);
        this.strokeColor = parse(strokeColor);
    }

    public StyleTipData(String name, int textColor, int bgColor) {
        this.name = name;
        this.textColor = textColor;
        this.bgStartColor = bgColor;
        this.bgEndColor = bgColor;
        this.strokeColor = null;
    }

    private static Integer parse(String color) {
        if (TextUtils.isEmpty(color)) {
            return null;
        }
        try {
            return Color.parseColor(color.trim());
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    /**
     * 生成标签控件，文字为空时返回null
     */
    public TextView createTv(Context context) {
        if (context == null || TextUtils.isEmpty(name)) {
            return null;
        }
        float density = context.getResources().getDisplayMetrics().density;
        TextView tv = new TextView(context);
        tv.setText(name);
        tv.setSingleLine(true);
        tv.setEllipsize(TextUtils.TruncateAt.END);
        tv.setGravity(Gravity.CENTER);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        tv.setTextColor(textColor != null ? textColor : DEFAULT_TEXT_COLOR);
        int h = (int) (4 * density);
        int v = (int) (1 * density);
        tv.setPadding(h, v, h, v);

        GradientDrawable bg = new GradientDrawable();
        bg.setCornerRadius(2 * density);
        if (bgStartColor != null || bgEndColor != null) {
            int start = bgStartColor != null ? bgStartColor : bgEndColor;
            int end = bgEndColor != null ? bgEndColor : bgStartColor;
            bg.setOrientation(GradientDrawable.Orientation.LEFT_RIGHT);
            bg.setColors(new int[]{start, end});
        }
        if (strokeColor != null) {
            bg.setStroke(Math.max(1, (int) (0.5f * density)), strokeColor);
        }
        tv.setBackground(bg);
        ViewGroup.MarginLayoutParams lp = new ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.rightMargin = (int) (4 * density);
        tv.setLayoutParams(lp);
        return tv;
    }
}
