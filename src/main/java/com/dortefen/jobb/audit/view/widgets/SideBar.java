/*
 * Draws a vertical letter index and maps a finger's height back to a letter. onDraw works out the
 * letter spacing, the total bar height and the bar's top offset, and stores the last two in fields
 * that dispatchTouchEvent uses to turn y into an index. A changed, in-range index notifies the
 * listener, updates the optional mTextDialog and redraws that letter highlighted; up or cancel
 * clears the highlight.
 */
package com.dortefen.jobb.audit.view.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.dortefen.hrg.interfacelayer.R;

public class SideBar extends View {

	private OnTouchingLetterChangedListener onTouchingLetterChangedListener;
	public String[] alphabets = { "A", "B", "C", "D", "E", "F",
			"G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S",
			"T", "U", "V", "W", "X", "Y","Z"};
	/**
	 * Index of the highlighted letter; -1 means none.
	 */
	private int choose = -1;
	private Paint paint = new Paint();

	private TextView mTextDialog;
	private float mScale;
	private int mMaxLetterHeight = 70; // 单个字母的最大高度
	private int mBarBeginY = 0; // 栏开始的地方
	private int mLetterBarHeight = 0; //字母总高度 （包含空格）

	public void setTextView(TextView mTextDialog) {
		this.mTextDialog = mTextDialog;
	}

	public SideBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		mScale = getContext().getResources().getDisplayMetrics().density;
		// Only this constructor sets a cap of 40 dp; the others keep the raw 70 px and compute
		// mScale on the first draw.
		setMaxLetterHeight(40);
	}

	public SideBar(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public SideBar(Context context) {
		super(context);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		int height = getHeight();// 获取对应高度
		int width = getWidth(); // 获取对应宽度

		if(alphabets.length == 0) {
			return;
		}

		//计算每个字母的平均文字高度
		int singleHeight = height / alphabets.length;
		if ( mMaxLetterHeight > 0 && singleHeight > mMaxLetterHeight) {
			singleHeight = mMaxLetterHeight;
		}

		//字体大小
		if ( mScale == 0) {
			mScale = getContext().getResources().getDisplayMetrics().density;
		}
		int fontHeight = (int) (mScale*12+0.5f);

		//全部字母的高度
		mLetterBarHeight = (alphabets.length -1) * singleHeight + fontHeight;
		// Example: height 1000, 26 letters, density 2 gives singleHeight 38 (under the 80 px cap),
		// fontHeight 24, a bar height of 25*38+24 = 974, and mBarBeginY 13, so letter i has its
		// baseline at 13 + 38i + 24.
		mBarBeginY = (height - mLetterBarHeight) /2;

		for (int i = 0; i < alphabets.length; i++) {
			paint.setColor(0xff666666);
			paint.setAntiAlias(true);
			if( mScale == 0){
				mScale = getContext().getResources().getDisplayMetrics().density;
			}
			paint.setTextSize(fontHeight);
			// 选中的状态
			if (i == choose) {
				paint.setColor(getContext().getResources().getColor(R.color.jobb_primary_color));
				paint.setFakeBoldText(true);
			}
			// x坐标等于中间-字符串宽度的一半.
			float xPos = width / 2 - paint.measureText( alphabets[i]) / 2;
			float yPos = mBarBeginY + singleHeight * i + fontHeight;

			canvas.drawText( alphabets[i], xPos, yPos, paint);
			// Reset after each letter so the chosen letter's color and bold do not carry over;
			// that is why color, anti-aliasing and size are set again at the top of the loop.
			paint.reset();// 重置画笔
		}

	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		final int action = event.getAction();
		final float y = event.getY();// 点击y坐标
		final int oldChoose = choose;
		final OnTouchingLetterChangedListener listener = onTouchingLetterChangedListener;
		// With the example from onDraw, y = 500 gives (487/974)*26 = 13, the letter N; the int
		// cast truncates toward zero, so a touch just above the bar still maps to A.
		final int c = (int) ((y - mBarBeginY)/mLetterBarHeight * alphabets.length);// 点击y坐标所占总高度的比例*alphabets数组的长度就等于点击alphabets中的第几个字母
		switch (action) {
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				choose = -1;
				invalidate();
				if (mTextDialog != null) {
					mTextDialog.setVisibility(View.INVISIBLE);
				}
				break;

			// Move events land here. The listener fires only when the index changes and
			// is in range. Out-of-range touches keep the previous choice.
			default:
				// ACTION_DOWN also takes this branch, so the first touch already selects a letter.
				if (oldChoose != c) {
					if (c >= 0 && c < alphabets.length) {
						if (listener != null) {
							listener.onTouchingLetterChanged(alphabets[c]);
						}
						if (mTextDialog != null) {
							mTextDialog.setText(alphabets[c]);
							mTextDialog.setVisibility(View.VISIBLE);
						}

						choose = c;
						invalidate();
					}
				}
				break;
		}
		// Each event is consumed, so the later moves and the final up of the gesture stay on this
		// view.
		return true;
	}

	/**
	 * @param onTouchingLetterChangedListener
	 */
	public void setOnTouchingLetterChangedListener(
			OnTouchingLetterChangedListener onTouchingLetterChangedListener) {
		this.onTouchingLetterChangedListener = onTouchingLetterChangedListener;
	}

	public interface OnTouchingLetterChangedListener {
		public void onTouchingLetterChanged(String s);
	}

	/**
	 * 设置单个字母的最大高度
	 *  值为0表示不限制
	 * @param maxHeight
	 */
	public void setMaxLetterHeight( int maxHeight) {
		// maxHeight is in dp and is turned into px with rounding: 40 at density 3 gives 120.
		// Negative values become 0.
		mMaxLetterHeight = maxHeight < 0 ? 0 : maxHeight;

		if ( mScale <= 0 ) {
			mScale = getContext().getResources().getDisplayMetrics().density;
		}

		if ( mScale > 0) {
			mMaxLetterHeight = (int) ( mMaxLetterHeight * mScale + 0.5);
		}
	}

	/**
	 * 设置显示的字母序号，默认显示 A-Z的字母
	 * @param alphabets 显示的字母
	 */
	public void setAlphabets(String[] alphabets) {
		// No invalidate here, so the new letters appear on the next redraw.
		this.alphabets = alphabets;
	}
}
