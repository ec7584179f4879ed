/*
 * Finds a tips container and its text view inside a given root view once, then passes text to that
 * text view and switches the container between visible and gone.
 */
package com.dortefen.bangjob.common.imtips;

import android.view.View;

import com.dortefen.bangbang.uicomponents.IMRelativeLayout;
import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangjob.R;

public class CommonTipsType implements IIMTipsType {
	
	private final  IMRelativeLayout mRelativeLayout;
	private final View rootView;
	private final IMTextView mTextView;
	
	public CommonTipsType (View view) {
		rootView = view;
		// Both lookups run only here, so the root view must already hold both ids; a missing id
		// leaves the field null and later calls throw NullPointerException.
		mRelativeLayout = (IMRelativeLayout) rootView.findViewById(R.id.im_common_tips_ll);
		mTextView = (IMTextView) rootView.findViewById(R.id.im_common_tips_text);
	}

	@Override
	public IMTextView getTextView() {
		return mTextView;
	}

	@Override
	public void setText(String tipsString) {
		mTextView.setText(tipsString);
	}

	@Override
	public void setText(int res) {
		mTextView.setText(res);
	}

	@Override
	public void setImageSrc(String srcString) {
		
	}

	@Override
	public void setImage(int res) {
		
	}

	@Override
	public void show(boolean b) {
		if (b) {
			mRelativeLayout.setVisibility(View.VISIBLE);
		} else {
			mRelativeLayout.setVisibility(View.GONE);
		}	
	}

}
