/*
 * A TextView that draws a drawable icon in front of its text, using a TopOffsetImageSpan shifted
 * by 1dp. The icon's height is iconSize when that is positive; otherwise it is the smaller of the
 * font's line height and the drawable's own height, with the width scaled to keep the aspect
 * ratio. The icon is set from XML attributes or from setIcon. Both applyIcon and the setText
 * override build a two-space prefix with the span on its first character.
 */
package com.dortefen.jobb.information.interview.view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.dortefen.jobb.information.R;

public class IconTextView extends AppCompatTextView {
	private int iconResId = 0;
	private int iconSize = -1; // -1 表示根据文本高度计算

	public IconTextView(Context context) {
		super(context);
		init(null);
	}

	public IconTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(attrs);
	}

	public IconTextView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init(attrs);
	}

	/**
	 * 初始化方法，用于从布局属性加载icon资源
	 *
	 * @param attrs 布局文件中的属性集合
	 */
	private void init(@Nullable AttributeSet attrs) {
		// XML text is set during the superclass constructor while iconResId is still 0, so it
		// passes through setText unchanged; the icon is added to it here, once the attributes are
		// read.
		if (attrs != null) {
			TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.zpb_information_IconTextView);
			iconResId = a.getResourceId(R.styleable.zpb_information_IconTextView_aiIconSrc, 0);
			iconSize = a.getDimensionPixelSize(R.styleable.zpb_information_IconTextView_aiIconSize, -1); // -1 表示根据文本高度计算
			a.recycle();
		}
		if (iconResId != 0) {
			applyIcon();
		}
	}

	/**
	 * 应用icon到文本前，确保 iconSize 能正确生效
	 */
	private void applyIcon() {
		CharSequence text = getText();
		if (text == null) {
			return;
		}
		// An existing two-character icon prefix is dropped first, so re-applying after a setIcon
		// or setIconSize call does not stack icons.
		if (text instanceof Spanned && text.length() >= 2
				&& ((Spanned) text).getSpans(0, 1, TopOffsetImageSpan.class).length > 0) {
			text = text.subSequence(2, text.length());
		}
		// 1. 获取 Drawable
		Drawable drawable = ContextCompat.getDrawable(getContext(), iconResId);
		if (drawable == null) {
			return;
		}
		// 2. 计算文本高度
		Paint.FontMetrics fm = getPaint().getFontMetrics();
		// Example with iconSize -1: a 48x24 drawable and a line height of 20 give a height of 20
		// and a width of 48*20/24 = 40.
		int textHeight = (int) (fm.descent - fm.ascent);
		// 3. 确定 icon 高度
		int iconHeight = (iconSize > 0) ? iconSize : Math.min(textHeight, drawable.getIntrinsicHeight());
		// 4. 计算宽度，保持比例
		int iconWidth = drawable.getIntrinsicWidth() * iconHeight / drawable.getIntrinsicHeight();
		// 5. 设置 Drawable bounds
		drawable.setBounds(0, 0, iconWidth, iconHeight);
		// 6. 设置 1dp 的偏移
		int offset = dp2px(getContext(), 1f);
		TopOffsetImageSpan span = new TopOffsetImageSpan(drawable, offset);
		// 7. 拼接文本
		String spaceBeforeIcon = "  ";
		// The span covers only the first space; the second space is left as a gap between the icon
		// and the text.
		SpannableString spannable = new SpannableString(spaceBeforeIcon + text);
		spannable.setSpan(span, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		// 8. 更新文本显示
		super.setText(spannable, BufferType.SPANNABLE);
	}

	@Override
	public void setText(CharSequence text, BufferType type) {
		// With no icon, or null text, the text is stored as given; otherwise the same size rules
		// as applyIcon are used to prefix the icon.
		if (iconResId == 0 || text == null) {
			super.setText(text, type);
			return;
		}
		Drawable drawable = ContextCompat.getDrawable(getContext(), iconResId);
		if (drawable == null) {
			super.setText(text, type);
			return;
		}

		// 使用和 applyIcon 相同的计算逻辑
		Paint.FontMetrics fm = getPaint().getFontMetrics();
		int textHeight = (int) (fm.descent - fm.ascent);
		int baseSize = (iconSize > 0) ? iconSize : Math.min(textHeight, drawable.getIntrinsicHeight());
		int iconWidth = drawable.getIntrinsicWidth() * baseSize / drawable.getIntrinsicHeight();

		drawable.setBounds(0, 0, iconWidth, baseSize);

		// 使用 TopOffsetImageSpan 显示图标
		int offset = dp2px(getContext(), 1f); // 偏移 1dp
		TopOffsetImageSpan imageSpan = new TopOffsetImageSpan(drawable, offset);
		String spaceBeforeIcon = "  ";

		SpannableString spannable = new SpannableString(spaceBeforeIcon + text);
		spannable.setSpan(imageSpan, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		// Calls the superclass directly, so this prefixed text does not pass through this override
		// again and get a second icon.
		super.setText(spannable, BufferType.SPANNABLE);
	}

	/**
	 * 设置icon资源
	 *
	 * @param iconResId icon资源ID
	 */
	public void setIcon(@DrawableRes int iconResId) {
		this.iconResId = iconResId;
		applyIcon();
	}

	/**
	 * 设置icon大小
	 *
	 * @param iconSize icon大小，-1表示根据文本高度计算
	 */
	public void setIconSize(int iconSize) {
		this.iconSize = iconSize;
		if (iconResId != 0) {
			applyIcon();
		}
	}

	private int dp2px(Context context, float dpValue) {
		float scale = context.getResources().getDisplayMetrics().density;
		// Adds 0.5 to round to the nearest pixel: density 2.75 gives 2.75 + 0.5 = 3.25, truncated
		// to 3.
		return (int) (dpValue * scale + 0.5f);
	}
}
