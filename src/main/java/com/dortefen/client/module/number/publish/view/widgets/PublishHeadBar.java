/*
 * Header bar with a title, a back image and a right text button, inflated from a layout in the
 * constructor. By default the back image finishes the hosting Activity, and does so only when the
 * context is an Activity. setOnBackClickListener replaces that handler with one that calls the
 * given listener, and setOnRightBtnClickListener does the same for the right button. Each handler
 * passes the clicked view to WmdaAgent.onViewClick before acting.
 */
package com.dortefen.client.module.number.publish.view.widgets;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dortefen.client.module.number.publish.R;
import com.dortefen.wmda.autobury.WmdaAgent;

public class PublishHeadBar extends LinearLayout {
	private TextView mTitleTextView;
	private ImageView mBackImg;
	private TextView mRightButton;
	private IOnBackClickListener mListener;
	private IOnRightBtnClickListener mRightListener;
	private Context mContext;
	private Activity mCurrentActivity;
	private View.OnClickListener titleClick;

	public PublishHeadBar(Context context) {
		this(context, null);
	}

	public PublishHeadBar(Context context, AttributeSet attr) {
		super(context, attr);
		mContext = context;
		// Only an Activity context can be finished by the default back handler; any other context
		// leaves mCurrentActivity null.
		if (context instanceof Activity) {
			mCurrentActivity = (Activity) context;
		}
		this.initView(context);
	}

	private View initView(Context context) {
		View headerBar = View.inflate(mContext, R.layout.cm_number_publish_new_head_bar, this);
		mTitleTextView = headerBar.findViewById(R.id.zpb_publish_header_title_tv);
		mBackImg = headerBar.findViewById(R.id.zpb_publish_header_back);
		mRightButton = headerBar.findViewById(R.id.zpb_publish_header_right_tv);
		// onBackBtnClick is a field initializer, which runs before this constructor body, so it is
		// already set here.
		mBackImg.setOnClickListener(onBackBtnClick);
		return headerBar;
	}

	public void setTitleClickListener(View.OnClickListener listener) {
		titleClick = listener;
		mTitleTextView.setOnClickListener(listener);
	}

	private View.OnClickListener onBackBtnClick = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			WmdaAgent.onViewClick(v);
			// mListener stays null until setOnBackClickListener is called, and that call also
			// swaps this handler out, so finishing happens only while no listener has been given.
			if (mListener == null) {
				if (mCurrentActivity != null) {
					mCurrentActivity.finish();
				}
			}
		}
	};

	public void setTitle(String title) {
		// Empty titles are ignored, and the previous text stays.
		if (mTitleTextView == null || TextUtils.isEmpty(title))
			return;
		mTitleTextView.setVisibility(View.VISIBLE);
		mTitleTextView.setText(title);
	}

	public TextView getTitle() {
		return mTitleTextView;
	}

	public void showBackButton(Boolean isShow) {
		mBackImg.setVisibility(isShow ? View.VISIBLE : View.GONE);
	}

	public void setRightButtonVisibility(int visibility) {
		if (mRightButton != null) {
			mRightButton.setVisibility(visibility);
		}
	}

	public void setRightButtonEnable(boolean isEnable) {
		if (mRightButton != null) {
			mRightButton.setEnabled(isEnable);
			// A disabled button is dimmed to 30% opacity as well as made unclickable.
			if (isEnable) {
				mRightButton.setAlpha(1f);
			} else {
				mRightButton.setAlpha(0.3f);
			}
		}
	}

	public void setRightButtonText(String rightText) {
		if (mRightButton == null || TextUtils.isEmpty(rightText))
			return;
		mRightButton.setText(rightText);
	}

	public TextView getRightButton() {
		return mRightButton;
	}

	public CharSequence getRightButtonText() {
		return mRightButton.getText();
	}

	public void setOnBackClickListener(IOnBackClickListener l) {
		mListener = l;
		// This replaces the default back handler, so the Activity is no longer finished
		// automatically.
		mBackImg.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				WmdaAgent.onViewClick(v);
				mListener.onBackClick(v);
			}
		});
	}

	public void setOnRightBtnClickListener(IOnRightBtnClickListener l) {
		mRightListener = l;
		mRightButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				WmdaAgent.onViewClick(v);
				mRightListener.onRightBtnClick(v);
			}
		});
	}

	public interface IOnBackClickListener {
		public void onBackClick(View view);
	}

	public interface IOnRightBtnClickListener {
		public void onRightBtnClick(View view);
	}
}
