/*
 * Two side-by-side wheel pickers, each showing five rows from its own list, for choosing the left
 * and right bounds of a range. bindData installs adapters, registers listeners that record each
 * wheel's position and re-highlight its row, and then moves each wheel to the item matching the
 * given range.
 */
package com.dortefen.jobb.information.interview.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.dortefen.jobb.information.R;
import com.dortefen.jobb.information.interview.bean.AiInappropriateReasonBean;
import com.dortefen.jobb.information.interview.bean.CommonWheelBean;
import com.dortefen.jobb.information.interview.view.adapter.AiInterWheelViewAdapter;
import com.dortefen.jobb.information.interview.view.widget.wheelview.AiInterWheelView;

import java.util.List;

public class DoubleWheelView extends RelativeLayout {

	private AiInterWheelView leftWheel;
	private AiInterWheelView rightWheel;
	private Context mContext;
	public List<CommonWheelBean> mLeftDataList;
	public List<CommonWheelBean> mRightDataList;
	/**
	 * The last positions reported by each wheel's changing listener; they stay 0 until a listener
	 * fires.
	 */
	public int mSelectedLeftPosition;
	public int mSelectedRightPosition;

	public DoubleWheelView(Context context) {
		super(context);
		initView(context);
	}

	public DoubleWheelView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	public DoubleWheelView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		initView(context);
	}

	public void initView(Context context) {
		mContext = context;
		LayoutInflater.from(context).inflate(R.layout.zpb_information_double_wheel, this, true);
		leftWheel = findViewById(R.id.left_wheel);
		rightWheel = findViewById(R.id.right_wheel);
	}

	/**
	 * mSelectedRange must not be null, because its leftBound and rightBound are read at the end.
	 */
	public void bindData(List<CommonWheelBean> leftData, List<CommonWheelBean> rightData, String recordTime, AiInappropriateReasonBean.InappropriateBean.RangeValueDTO mSelectedRange) {
		mLeftDataList = leftData;
		mRightDataList = rightData;
		AiInterWheelViewAdapter leftAdapter = new AiInterWheelViewAdapter(mContext,
		mLeftDataList, leftWheel,recordTime);
		leftWheel.setViewAdapter(leftAdapter);
		AiInterWheelViewAdapter rightAdapter = new AiInterWheelViewAdapter(mContext,
		mRightDataList, rightWheel,recordTime);
		rightWheel.setViewAdapter(rightAdapter);
		leftWheel.setVisibleItems(5);
		rightWheel.setVisibleItems(5);
		// Resets both wheels to 0 before the listeners exist, so this reset is not reported to
		// them.
		leftWheel.setCurrentItem(0);
		rightWheel.setCurrentItem(0);

		leftWheel.addChangingListener((wheel, oldPosition, newPosition) -> {
			mSelectedLeftPosition = newPosition;
			refreshSelectItemColor(wheel, newPosition);
		});

		rightWheel.addChangingListener((wheel, oldPosition, newPosition) -> {
			mSelectedRightPosition = newPosition;
			refreshSelectItemColor(wheel, newPosition);
		});

		// Runs after the listeners are added, so a position change raised here reaches them and
		// updates the stored position and highlight.
		leftWheel.setCurrentItem(getDefaultSelect(mLeftDataList, mSelectedRange.leftBound));
		rightWheel.setCurrentItem(getDefaultSelect(mRightDataList, mSelectedRange.rightBound));
	}

	/**
	 * Returns the index of the first item whose itemContent equals content, or 0 when none matches
	 * or content is null. Example: items "1", "2", "3" with content "2" give 1.
	 */
	private int getDefaultSelect(List<CommonWheelBean> dataList, String content) {
		int defaultSelect = 0;
		for (int i = 0; i < dataList.size(); i++) {
			if (dataList.get(i).itemContent.equals(content)) {
				defaultSelect = i;
				break;
			}
		}
		return defaultSelect;
	}

	/**
	 * Clears every row's highlight and then marks only selectPosition, so exactly one row looks
	 * selected.
	 */
	private void refreshSelectItemColor(AiInterWheelView wheel, int selectPosition) {
		AiInterWheelViewAdapter adapter = (AiInterWheelViewAdapter) wheel.getViewAdapter();
		adapter.initAllToUnSelect();
		adapter.selectText(selectPosition, true);
	}
}
