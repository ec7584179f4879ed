/*
 * A RelativeLayout whose measured height is capped at a fraction of the screen height, read from
 * the maxscreenHeightRatio attribute. With no positive ratio it measures like a plain
 * RelativeLayout.
 */
package com.dortefen.jobb.information.interview.view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.dortefen.hrg.utils.ui.ScreenUtils;
import com.dortefen.jobb.information.R;

public class MaxHeightRelativeLayout extends RelativeLayout {

	/**
	 * Ratio of screen height; 0, the default, means no cap.
	 */
	private float mHeightMax = 0;

	private Context mContext;


	/**
	 * This constructor reads no attributes, so the ratio stays 0 and the height is not capped.
	 */
	public MaxHeightRelativeLayout(Context context) {
		super(context);
		mContext = context;
	}

	public MaxHeightRelativeLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		initialize(context, attrs);
	}

	public MaxHeightRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		initialize(context, attrs);
	}

	private void initialize(Context context, AttributeSet attrs) {
		mContext = context;
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.zpb_information_maxHeight_View);

		mHeightMax = a.getFloat(R.styleable.zpb_information_maxHeight_View_maxscreenHeightRatio, mHeightMax);

		a.recycle();
	}


	/**
	 * A positive ratio replaces the parent's height spec with AT_MOST screen height times the
	 * ratio: a 2000 px screen and a ratio of 0.6 allow at most 1200 px.
	 */
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// 高度上限为屏幕高度乘以比例
		super.onMeasure(widthMeasureSpec, mHeightMax > 0 ? MeasureSpec.makeMeasureSpec(
				(int) (ScreenUtils.getScreenHeight(mContext) * mHeightMax), MeasureSpec.AT_MOST) : heightMeasureSpec);
	}


}
